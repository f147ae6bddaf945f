package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient: the device's position is read from the
 * system properties location.lat / location.lng (default: 天安门, Beijing, a place of the places
 * file). Once started it reports a fix on the main thread, then one every scan span while started.
 */
public class LocationClient {

    static final String DEFAULT_LAT = "39.915119", DEFAULT_LNG = "116.403963";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            BDLocation location = new BDLocation();
            location.latitude = Double.parseDouble(System.getProperty("location.lat", DEFAULT_LAT));
            location.longitude = Double.parseDouble(System.getProperty("location.lng", DEFAULT_LNG));
            location.radius = option.openGps ? 10f : 40f;
            if (option.needAddress) {
                List<PoiInfo> near = Places.near(new LatLng(location.latitude, location.longitude), 50000);
                location.addrStr = near.isEmpty() ? null : near.get(0).address;
            }
            for (BDLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(fix);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }
}
