package net.galtenex.gongwucang.utils;

import java.util.regex.Pattern;

public class StringUtils {

    /** Null, empty, or only white space. */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** A mainland mobile number: 11 digits starting 13-19. */
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && Pattern.matches("1[3-9]\\d{9}", mobiles);
    }

    /** A password of 6 to 16 letters or digits (the rule R.string.psw_right tells the user). */
    public static boolean isPsw(String password) {
        return password != null && Pattern.matches("[A-Za-z0-9]{6,16}", password);
    }

    public static boolean isEmail(String email) {
        return email != null && Pattern.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+", email);
    }
}
