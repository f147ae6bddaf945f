package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Not an SDK class: the map server behind the Baidu search stand-ins (geocoder, suggestion and POI
 * search). It answers from the places file shipped beside it (places.txt: name, address, city,
 * lat, lng) by matching and nearest-point search, and delivers results on the main thread as the
 * SDK does.
 */
public final class Places {

    private static List<PoiInfo> places;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Places() {
    }

    private static synchronized List<PoiInfo> all() {
        if (places == null) {
            places = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    Places.class.getResourceAsStream("places.txt"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    String[] f = line.split("\t", -1);
                    if (line.startsWith("#") || f.length < 5) {
                        continue;
                    }
                    PoiInfo p = new PoiInfo();
                    p.name = f[0];
                    p.address = f[1];
                    p.city = f[2];
                    p.location = f[3].isEmpty() ? null
                            : new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
                    places.add(p);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return places;
    }

    /** Metres between two points (haversine). */
    private static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** The places with a point within radius metres of center, nearest first. */
    public static List<PoiInfo> near(LatLng center, double radius) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo p : all()) {
            if (p.location != null && distance(center, p.location) <= radius) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparingDouble(p -> distance(center, p.location)));
        return found;
    }

    /** Whether a place lies in the named city ("北京" and "北京市" name the same city). */
    private static boolean inCity(PoiInfo p, String city) {
        return city != null && !city.isEmpty() && strip(p.city).equals(strip(city));
    }

    /** The places of the city whose name or address holds the keyword, in file order. */
    public static List<PoiInfo> match(String city, String keyword) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo p : all()) {
            if ((city == null || inCity(p, city)) && keyword != null && !keyword.isEmpty()
                    && (p.name.contains(keyword) || p.address.contains(keyword))) {
                found.add(p);
            }
        }
        return found;
    }

    private static String strip(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    /** Runs a result delivery on the main thread, after the caller returns. */
    public static void deliver(Runnable r) {
        MAIN.post(r);
    }
}
