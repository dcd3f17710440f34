/*
 * Rebuilds a ViewPager2.SavedState from a parcel: the state is constructed from the parcel, then
 * two ints and a nested parcelable are read in a fixed order; the two-argument variant passes its
 * class loader through to both steps.
 */
package androidx.viewpager2.widget;

import android.os.Parcel;
import android.os.Parcelable;

public final class Oooo000_2 implements Parcelable.ClassLoaderCreator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // With no class loader supplied, null is passed both to the constructor and to
        // readParcelable below.
        ViewPager2.SavedState savedState = new ViewPager2.SavedState(parcel, null);
        // Parcel reads are sequential, so these three reads must keep the exact order used when
        // the state was written.
        savedState.o00Ooo = parcel.readInt();
        savedState.o00o0O = parcel.readInt();
        savedState.o00ooo = parcel.readParcelable(null);
        return savedState;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Only sizes the array; every slot starts as null.
        return new ViewPager2.SavedState[size];
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        ViewPager2.SavedState savedState = new ViewPager2.SavedState(parcel, classLoader);
        savedState.o00Ooo = parcel.readInt();
        savedState.o00o0O = parcel.readInt();
        savedState.o00ooo = parcel.readParcelable(classLoader);
        return savedState;
    }
}
