package net.galtenex.gongwucang.activity;

/**
 * Request and result codes of the city picker.
 */
public class Constants {
    public static final int REQUEST_CHOOSECITY = 100;
    /** result code of a chosen city (not RESULT_OK or RESULT_CANCELED, which mean other things) */
    public static final int RETURN_CITYNAME = 101;
}
