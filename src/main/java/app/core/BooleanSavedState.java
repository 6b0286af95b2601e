/*
 * Saves a single checked flag after the view superclass's saved state. The flag is written as one
 * byte after the parent state and read back in the same order, so writeToParcel and the Parcel
 * constructor must stay in step.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class BooleanSavedState extends View.BaseSavedState
{
    public static final Parcelable.Creator<BooleanSavedState> CREATOR;
    public boolean checked;
    
    static {
        CREATOR = new BooleanSavedStateCreator(2);
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        super.writeToParcel(parcel, flags);
        // true is written as 1 and false as 0. On reading, any nonzero byte counts as true.
        parcel.writeByte((byte) (this.checked ? 1 : 0));
    }
    
    public BooleanSavedState(final Parcel parcel) {
        super(parcel);
        this.checked = parcel.readByte() != 0;
    }
    
    public BooleanSavedState(final Parcelable superState) {
        super(superState);
    }
}
