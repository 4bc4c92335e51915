/*
 * Maps an integer code to an error object carrying an ErrCode and a readable message. fromCode is
 * the only place shown that fills the two private fields, and it sets them together, so a known
 * code always yields both.
 */
package com.sellelor.sdkalone.entity;

public class UCCalendarError {

    // 错误码
    private ErrCode errCode;
    // 错误信息
    private String errMessage;

    public enum ErrCode {

        ERR_LOGIN_EMPTY_PARAM,
        ERR_LOGIN_ERROR_PARAM,
        ERR_INVALID_USER_ID,
        ERR_INVALID_USER_TOKEN,
        ERR_SERVER_ERR,
    }

    public static UCCalendarError fromCode(int code) {
        UCCalendarError error = new UCCalendarError();

        switch (code) {
            case 10137:
                error.errCode = ErrCode.ERR_LOGIN_EMPTY_PARAM;
                error.errMessage = "user id or user token cannot be empty";
                break;
            // Two codes share one outcome by fall-through: fromCode(20104) gives the same
            // ERR_INVALID_USER_ID and message as 10101.
            case 10101:
            case 20104:
                error.errCode = ErrCode.ERR_INVALID_USER_ID;
                error.errMessage = "invalid user account";
                break;
            case 90003:
                error.errCode = ErrCode.ERR_INVALID_USER_TOKEN;
                error.errMessage = "invalid user token";
                break;
            case 90004:
            case 90001:
                error.errCode = ErrCode.ERR_SERVER_ERR;
                error.errMessage = "server wrong";
                break;
            // Any unlisted code, such as 12345, ends here and returns a non-null object whose
            // errCode and errMessage are both still null.
            default:
                break;
        }
        return error;
    }
}
