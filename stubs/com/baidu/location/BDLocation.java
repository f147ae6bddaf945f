package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocation: one fix of the device's position.
 */
public class BDLocation {
    double latitude;
    double longitude;
    float radius;
    String addrStr;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** accuracy in metres */
    public float getRadius() {
        return radius;
    }

    /** the address of the fix, when the option asked for it (else null) */
    public String getAddrStr() {
        return addrStr;
    }
}
