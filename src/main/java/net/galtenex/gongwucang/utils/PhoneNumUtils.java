/*
 * Delegates to StringUtils.isMobileNO, so null gives false.
 */
package net.galtenex.gongwucang.utils;

public class PhoneNumUtils {

    public static boolean isPhoneNumber(String phone) {
        return StringUtils.isMobileNO(phone);
    }
}
