/*
 * Carries one boolean through a Parcel on top of the base saved state. It is written as 1 or 0
 * after the base data and read back in the same order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Saved state that adds one boolean after the base state.
 */
public final class FlagSavedState extends BaseSavedState {

    public final static Parcelable.Creator<FlagSavedState> CREATOR;
    public boolean flag;

    public FlagSavedState(Parcel parcel, ClassLoader classLoader) {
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
        // CREATOR is the static field that Android's Parcelable machinery looks up to rebuild
        // instances from a Parcel.
        CREATOR = new SavedStateCreator(2);
    }

    /**
     * Built from a superstate only, so the flag starts false.
     */
    public FlagSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
