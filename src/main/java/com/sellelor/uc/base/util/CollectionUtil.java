package com.sellelor.uc.base.util;

/**
 * Emptiness and length checks on strings and collections.
 */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(java.util.Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(org.json.JSONArray array) {
        return array == null || array.length() == 0;
    }

    public static boolean isEmpty(java.util.Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmptyList(java.util.List<?> list) {
        return isEmpty(list);
    }

    public static boolean isEmptyText(String text) {
        return isEmpty(text);
    }

    public static boolean isEmptyString(String text) {
        return isEmpty(text);
    }

    public static boolean isNullOrEmpty(String text) {
        return isEmpty(text);
    }

    public static boolean isNotEmptyText(String text) {
        return !isEmpty(text);
    }

    /**
     * The display length of a text: a character outside ASCII (a Chinese character) counts 2, any other 1.
     */
    public static int measureLength(String text) {
        if (text == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) > 0x7f ? 2 : 1;
        }
        return length;
    }

    private static final java.util.regex.Pattern EMAIL =
            java.util.regex.Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final java.util.regex.Pattern MAINLAND_MOBILE = java.util.regex.Pattern.compile("^1[3-9]\\d{9}$");
    private static final java.util.regex.Pattern PHONE = java.util.regex.Pattern.compile("^\\+?[0-9][0-9\\- ]{4,19}$");
    private static final java.util.regex.Pattern DIGITS = java.util.regex.Pattern.compile("^[0-9]+$");
    private static final java.util.regex.Pattern URL =
            java.util.regex.Pattern.compile("^(https?://)?[A-Za-z0-9.-]+\\.[A-Za-z]{2,}(:[0-9]+)?(/\\S*)?$");

    /** An e-mail address: name@domain.tld. */
    public static boolean isValidEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    /** A mainland China mobile number: 11 digits starting 13-19. */
    public static boolean isMainlandPhoneNumber(String text) {
        return text != null && MAINLAND_MOBILE.matcher(text.trim()).matches();
    }

    public static boolean isMobileNumber(String text) {
        return isMainlandPhoneNumber(text);
    }

    /** A telephone number: digits, perhaps a leading +, dashes and spaces, 5 to 20 long. */
    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text.trim()).matches();
    }

    public static boolean isValidPhoneNumber(String text) {
        return isPhoneNumber(text);
    }

    public static boolean isNumeric(String text) {
        return text != null && DIGITS.matcher(text).matches();
    }

    /** A web address, with or without http(s)://. */
    public static boolean isUrl(String text) {
        return text != null && URL.matcher(text.trim()).matches();
    }

    /*
     * Field checks for the login, password and contact screens. Each returns 0 when the text is
     * accepted, else the error code the caller maps to its message (the codes of
     * com.sellelor.sdk.control.common.ErrorCodeConstants: e-mail 3001-3005, phone 3006-3010,
     * password 2021/3020).
     */

    public static int checkEmail(android.content.Context context, String text) {
        if (isEmpty(text)) {
            return 3001;
        }
        String email = text.trim();
        if (email.length() > 64) {
            return 3003;
        }
        if (email.endsWith(".")) {
            return 3004;
        }
        return isValidEmail(email) ? 0 : 3002;
    }

    /** An account given as an e-mail address. */
    public static int checkEmailAccount(android.content.Context context, String account) {
        return checkEmail(context, account);
    }

    /** An account given as a telephone number. */
    public static int checkPhoneAccount(android.content.Context context, String account) {
        if (isEmpty(account)) {
            return 3006;
        }
        return isPhoneNumber(account) ? 0 : 3009;
    }

    /** A contact entered by hand: an e-mail address or a telephone number. */
    public static int checkContactFormat(android.content.Context context, String content) {
        if (isEmpty(content)) {
            return 3001;
        }
        if (content.indexOf('@') >= 0) {
            return checkEmail(context, content);
        }
        return checkPhoneAccount(context, content);
    }

    /** The password typed at sign-in: only an empty one is refused here. */
    public static int verifyPassword(android.content.Context context, String password) {
        return isEmpty(password) ? 3020 : 0;
    }

    /** A new password: 6 to 32 characters without blanks. */
    public static int checkPassword(android.content.Context context, String password) {
        if (isEmpty(password)) {
            return 3020;
        }
        if (password.length() < 6 || password.length() > 32 || password.matches(".*\\s.*")) {
            return 2021;
        }
        return 0;
    }
}
