/*
 * Tagged frame with id "PRIV" holding an owner string and a raw byte payload. Both are written to
 * a Parcel and read back in the same order. equals and hashCode compare the owner and the byte
 * contents rather than array identity.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PrivFrame extends TaggedFrame {
    public static final Parcelable.Creator<PrivFrame> CREATOR = new IndexedCreator(19);
    public final String owner;

    public final byte[] data;

    public PrivFrame(final Parcel parcel) {
        super("PRIV");
        final String string = parcel.readString();
        final int level = ValueUtil.SDK_LEVEL;
        this.owner = string;
        // The read order must match writeToParcel: the owner string first, then the byte array.
        this.data = parcel.createByteArray();
    }

    public PrivFrame(String ow, byte[] dt) {
        super("PRIV");
        owner = ow;
        data = dt;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            final Class class1 = o.getClass();
            // Requires the exact PrivFrame class; the byte arrays are compared element by element.
            if (PrivFrame.class == class1) {
                final PrivFrame privFrame = (PrivFrame)o;
                if (ValueUtil.areEqual(this.owner, privFrame.owner) && Arrays.equals(this.data, privFrame.data)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final String owner = this.owner;
        int hashCode;
        // A null owner contributes 0 to the hash.
        if (owner != null) {
            hashCode = owner.hashCode();
        }
        else {
            hashCode = 0;
        }
        // Combines the fields as 31 * (17 * 31 + ownerHash) + dataHash, since 527 is 17 * 31. A
        // frame with a null owner and null data therefore hashes to 16337.
        return (527 + hashCode) * 31 + Arrays.hashCode(this.data);
    }

    @Override
    public final String toString() {
        // The payload is left out of the text.
        return this.id + ": owner=" + this.owner;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeString(this.owner);
        parcel.writeByteArray(this.data);
    }
}
