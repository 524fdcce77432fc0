/*
 * Holds a latitude and longitude as floats and can be written to and read from a Parcel. The
 * public constructor rejects a latitude outside -90..90 or a longitude outside -180..180. The
 * Parcel constructor reads the two floats back without that check.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLng2 implements MetadataEntry {
   public static final Parcelable.Creator<LatLng2> CREATOR = new IndexedCreator(11);
   public final float latitude;
   public final float longitude;

   public LatLng2(float latitude, float longitude) {
      // NaN fails every comparison, so it is rejected as well.
      boolean valid = latitude >= -90.0F && latitude <= 90.0F && longitude >= -180.0F && longitude <= 180.0F;
      Checks.checkArgument("Invalid latitude or longitude", valid);
      this.latitude = latitude;
      this.longitude = longitude;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      boolean var2;
      if (this == other) {
         var2 = true;
      } else if (other != null && LatLng2.class == other.getClass()) {
         LatLng2 a = (LatLng2)other;
         var2 = this.latitude == a.latitude && this.longitude == a.longitude;
      } else {
         var2 = false;
      }

      return var2;
   }

   @Override
   public final int hashCode() {
      // Adding 0.0F turns -0.0 into 0.0, so values that equals treats as equal also get the same
      // hash.
      int var1 = Float.valueOf(this.latitude + 0.0F).hashCode();
      int var2 = Float.valueOf(this.longitude + 0.0F).hashCode();
      return (var1 + 527) * 31 + var2;
   }

   @Override
   public final String toString() {
      return "xyz: latitude=" + this.latitude + ", longitude=" + this.longitude;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int i) {
      // Latitude is written first and longitude second, which is the order the Parcel constructor
      // reads them.
      parcel.writeFloat(this.latitude);
      parcel.writeFloat(this.longitude);
   }

   public LatLng2(Parcel parcel) {
      this.latitude = parcel.readFloat();
      this.longitude = parcel.readFloat();
   }
}
