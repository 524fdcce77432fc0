// Stand-in for Google Maps (play-services-maps; needs Play services on a device): com.google.android.gms.maps.SupportMapFragment,
// a Fragment whose view draws the map's markers around the camera target (Web Mercator at the
// camera zoom) on a plain background. getMapAsync calls back on the main looper with the
// fragment's one GoogleMap.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @NonNull
    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    /**
     * Calls back on the next main-loop turn even before onCreateView has run, whereas the library
     * waits until the map is ready.
     */
    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        MarkerView view = new MarkerView(inflater.getContext(), map);
        map.setOnChange(view::invalidate);
        return view;
    }

    @Override
    public void onDestroyView() {
        map.setOnChange(null);
        super.onDestroyView();
    }

    /** Draws the markers; a tap near one goes to the map's marker-click listener. */
    private static final class MarkerView extends View {
        private final GoogleMap map;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MarkerView(Context context, GoogleMap map) {
            super(context);
            this.map = map;
            setBackgroundColor(Color.rgb(229, 227, 223));
        }

        /** Web Mercator pixel position of a point relative to the camera target at the view centre. */
        private PointF toScreen(LatLng point, CameraPosition camera) {
            double scale = 256.0 * Math.pow(2.0, camera.zoom) * getResources().getDisplayMetrics().density;
            double x = (point.longitude - camera.target.longitude) / 360.0 * scale;
            double y = (mercatorY(camera.target.latitude) - mercatorY(point.latitude)) * scale;
            return new PointF((float) (getWidth() / 2.0 + x), (float) (getHeight() / 2.0 + y));
        }

        private static double mercatorY(double latitude) {
            double sin = Math.sin(Math.toRadians(Math.max(-85.0, Math.min(85.0, latitude))));
            return Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            CameraPosition camera = map.getCameraPosition();
            float radius = 6f * getResources().getDisplayMetrics().density;
            for (Marker marker : map.getMarkers()) {
                PointF p = toScreen(marker.getPosition(), camera);
                Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
                if (icon != null) {
                    canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
                } else {
                    paint.setColor(Color.RED);
                    canvas.drawCircle(p.x, p.y, radius, paint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return true;
            }
            CameraPosition camera = map.getCameraPosition();
            float slop = 24f * getResources().getDisplayMetrics().density;
            for (Marker marker : map.getMarkers()) {
                PointF p = toScreen(marker.getPosition(), camera);
                if (Math.abs(p.x - event.getX()) < slop && Math.abs(p.y - event.getY()) < slop) {
                    map.onMarkerTapped(marker);
                    return true;
                }
            }
            return performClick();
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }
    }
}
