/*
 * Captures a bottom sheet's state, height and three flags so they survive view state saving,
 * either read off a BottomSheetBehavior or restored from a Parcel. The Parcel constructor and
 * writeToParcel must keep the same five-int order after the superclass data, or restored fields
 * land in the wrong place.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSavedState
extends SavedStateParcel {
    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR;
    public final boolean fitsContent;
    public final boolean canHide;
    public final boolean skipsCollapsed;
    public final int state;
    public final int height;

    static {
        SavedStateCreator creator = new SavedStateCreator(1);
        CREATOR = creator;
    }

    public BottomSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.state = parcel.readInt();
        this.height = parcel.readInt();
        // Booleans travel as ints, and only the value 1 reads back as true, matching the 1 or 0
        // written below.
        this.fitsContent = parcel.readInt() == 1;
        this.canHide = parcel.readInt() == 1;
        this.skipsCollapsed = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        super.writeToParcel(parcel, n);
        parcel.writeInt(this.state);
        parcel.writeInt(this.height);
        parcel.writeInt(this.fitsContent ? 1 : 0);
        parcel.writeInt(this.canHide ? 1 : 0);
        parcel.writeInt(this.skipsCollapsed ? 1 : 0);
    }

    public BottomSheetSavedState(BottomSheetBehavior bottomSheetBehavior) {
        // Starts from an empty superclass state, so no parent view state is carried along.
        super(AbsSavedState.EMPTY_STATE);
        this.state = bottomSheetBehavior.P;
        this.height = bottomSheetBehavior.f;
        this.fitsContent = bottomSheetBehavior.b;
        this.canHide = bottomSheetBehavior.J;
        this.skipsCollapsed = bottomSheetBehavior.K;
    }
}
