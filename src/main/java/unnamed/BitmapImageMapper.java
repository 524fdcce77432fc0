/*
 * Maps a loaded Bitmap to a zzbmg image record by wrapping it in a BitmapDrawable and pairing it
 * with the stored URI, density, width and height.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.google.android.gms.internal.ads.zzbmg;
import com.google.android.gms.internal.ads.zzgub;

public final class BitmapImageMapper implements zzgub {
    public final double density;
    public final String imageUri;
    public final int width;
    public final int height;
    /**
     * The constructor takes width, height, URI and density, but zzbmg receives them in the order
     * URI, density, width, height.
     */
    public BitmapImageMapper(int width, int height, String imageUri, double density) {
        this.imageUri = imageUri;
        this.density = density;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object apply(Object input) {
        Bitmap bitmap = (Bitmap) input;
        // Resources.getSystem() needs no app context, and the URI string is parsed again on every
        // call.
        return new zzbmg(new BitmapDrawable(Resources.getSystem(), bitmap), Uri.parse(this.imageUri), this.density, this.width, this.height, null);
    }
}
