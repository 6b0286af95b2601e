package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Saved state that adds one boolean after the base state.
 */
public final class BooleanSavedState2 extends BaseSavedState {

    public final static Parcelable.Creator<BooleanSavedState2> CREATOR;
    public boolean flag;

    public BooleanSavedState2(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The read order must mirror writeToParcel: base state first, then the flag as an int,
        // where only 1 means true.
        this.flag = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.flag ? 1 : 0);
    }

    static {
        CREATOR = new SavedStateCreator(2);
    }

    /**
     * Built from a superstate only, so the flag starts false.
     */
    public BooleanSavedState2(Parcelable parcelable) {
        super(parcelable);
    }
}
