/*
 * Keeps a BarcodeView's stored preview size in step with its surface: each size change stores the
 * new width and height in the view's p field and then calls its g method, and destroying the
 * surface clears p.
 */
package unnamed;

import android.util.Log;
import android.view.SurfaceHolder;

import com.journeyapps.barcodescanner.BarcodeView;

public final class BarcodeSurfaceCallback implements SurfaceHolder.Callback {
    public final BarcodeView barcodeView;

    public BarcodeSurfaceCallback(BarcodeView barcodeView) {
        this.barcodeView = barcodeView;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A null holder is only logged, so p keeps its earlier value and g is not called.
        if (holder == null) {
            Log.e("BarcodeView", "*** WARNING *** surfaceChanged() gave us a null surface!");
            return;
        }
        this.barcodeView.p = new PreviewSize(width, height);
        this.barcodeView.g();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.barcodeView.p = null;
    }
}
