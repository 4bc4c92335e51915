/*
 * Lists the integer error codes for input checks, grouped by field: email 3001 to 3005, phone
 * number 3006 to 3010, user name 3011 to 3013 and conference name 3014 to 3016. Two password codes
 * sit next to the shared 0 success and -1 failure values. The class is final and holds only static
 * constants.
 */
package com.sellelor.sdk.control.common;

/**
 * 类功能简述:错误码定义
 */
public final class ErrorCodeConstants {

    public static final int RESULT_OK = 0;

    public static final int RESULT_FAILURE = -1;

    public static final int RESULT_EMAIL_NULL = 3001;
    public static final int RESULT_EMAIL_INVALID = 3002;
    public static final int RESULT_EMAIL_TOOLONG = 3003;
    public static final int RESULT_EMAIL_LAST_CHARS_IS_DOT = 3004;
    public static final int RESULT_EMAIL_NOT_TWO_DOT = 3005;

    public static final int RESULT_PHONENUM_NULL = 3006;
    public static final int RESULT_PHONENUM_COUNTRY_CODE_ERROR = 3007;
    public static final int RESULT_PHONENUM_EXT_NO_ERROR = 3008;
    public static final int RESULT_PHONENUM_INVALID = 3009;
    public static final int RESULT_PHONENUM_LENGTH_ERROR = 3010;

    public static final int RESULT_USERNAME_NULL = 3011;
    public static final int RESULT_USERNAME_INVALID = 3012;
    public static final int RESULT_USERNAME_LENGTH_ERROR = 3013;

    public static final int RESULT_CONFERENCE_NAME_NULL = 3014;
    public static final int RESULT_CONFERENCE_NAME_INVALID = 3015;
    public static final int RESULT_CONFERENCE_NAME_LENGTH_ERROR = 3016;
    /**
     * The two password codes lie outside the 3001 to 3016 run, at 2021 and 3020.
     */
    public static final int RESULT_PASSWORD_INVALID = 2021;
    public static final int RESULT_PASSWORD_NULL = 3020;
}
