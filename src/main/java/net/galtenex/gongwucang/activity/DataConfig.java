package net.galtenex.gongwucang.activity;

/**
 * Keys of the extras that the place and city pickers return.
 */
public class DataConfig {
    public static final String mCityName = "cityName";
    public static final String mAddress = "address";
    public static final String mPoint = "point";
}
