package com.sellelor.uc.base.util;

/**
 * What an account application's input is: an e-mail address or a mobile number (else it is a name).
 */
public final class ValidateUtil {

    private ValidateUtil() {
    }

    public static boolean isEmail(String input) {
        return CollectionUtil.isValidEmail(input);
    }

    public static boolean isPhone(String input) {
        return CollectionUtil.isMobileNumber(input);
    }
}
