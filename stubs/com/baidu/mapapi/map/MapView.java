package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's MapView: an ordinary view with no map tiles. It draws a plain
 * ground, the markers and the my-location dot at their places around the map's centre, holds the
 * info window's view as a child above its point, and turns taps into map clicks.
 */
public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (map.clickListener != null) {
                    map.clickListener.onMapClick(pointAt(e.getX(), e.getY()));
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (map.doubleClickListener != null) {
                    map.doubleClickListener.onMapDoubleClick(pointAt(e.getX(), e.getY()));
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (map.longClickListener != null) {
                    map.longClickListener.onMapLongClick(pointAt(e.getX(), e.getY()));
                }
            }
        });
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The stand-in map has no zoom buttons or scale bar to show. */
    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    /**
     * The real MapView pauses and resumes its map rendering here; this stub renders nothing that
     * needs it, so both do nothing.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Unlike the real MapView, which releases the map's native resources, this only removes the
     * overlays and the info window.
     */
    public void onDestroy() {
        map.clear();
    }

    void showWindowView(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Pixels per degree at the current zoom (256 pixels span the world at zoom 0). */
    private double scale() {
        // Degrees map to pixels at a flat rate, with none of the real map's Mercator stretch; at
        // zoom 12 this is 256·4096/360 ≈ 2913 px per degree.
        return 256 * Math.pow(2, map.status.zoom) / 360;
    }

    private float x(LatLng p) {
        return (float) (getWidth() / 2.0 + (p.longitude - map.status.target.longitude) * scale());
    }

    private float y(LatLng p) {
        return (float) (getHeight() / 2.0 - (p.latitude - map.status.target.latitude) * scale());
    }

    private LatLng pointAt(float px, float py) {
        return new LatLng(map.status.target.latitude - (py - getHeight() / 2.0) / scale(),
                map.status.target.longitude + (px - getWidth() / 2.0) / scale());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        InfoWindow window = map.infoWindow;
        if (window != null && window.view.getParent() == this) {
            View v = window.view;
            int l = Math.round(x(window.position)) - v.getMeasuredWidth() / 2;
            int b = Math.round(y(window.position)) + window.yOffset;
            v.layout(l, b - v.getMeasuredHeight(), l + v.getMeasuredWidth(), b);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        for (OverlayOptions o : map.overlays) {
            if (o instanceof MarkerOptions && ((MarkerOptions) o).icon != null && o.point() != null) {
                Bitmap b = BitmapFactory.decodeResource(getResources(), ((MarkerOptions) o).icon.resId);
                if (b != null) {
                    canvas.drawBitmap(b, x(o.point()) - b.getWidth() / 2f, y(o.point()) - b.getHeight(), paint);
                }
            }
        }
        MyLocationData me = map.myLocationData;
        if (map.myLocationEnabled && me != null) {
            LatLng p = new LatLng(me.latitude, me.longitude);
            paint.setColor(Color.rgb(0x33, 0x66, 0xCC));
            canvas.drawCircle(x(p), y(p), 12, paint);
        }
        if (map.uiSettings.compassEnabled) {
            paint.setColor(Color.RED);
            canvas.drawText("N", 24, 36, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps, double taps and long presses are acted on; unlike the real map, dragging or
        // pinching neither moves nor zooms it.
        return gestures.onTouchEvent(event);
    }
}
