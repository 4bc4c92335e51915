/*
 * Integer result codes used by the JS bridge, each constant holding a fixed int value; buildCode
 * maps an int back to its constant.
 */
package com.sellelor.common.baselib_tmp.ui.jsbridge;

public enum ApiErrorCode {
    // 未知
    UNKNOWN(-1),
    // 成功
    SUCCESS(0),
    // 消息发送失败
    SEND_MSG_FAIL(1),
    // 无效的Token
    INVALID_TOKEN(2),
    // Session过期
    INVALID_SESSION(3),
    // 请求参数错误
    INVALID_PARMETER(4),
    // file_Id错误
    ERROR_FILE_ID(5),
    // 文件路径错误
    ERROR_FILE_PATH(6),
    // 空文件
    BLANK_FILE(7),
    // 分配内存空间失败，图片文件至少是原来的两倍,这里内存不够，直接报错解决
    UP_IMG_OOM(8),
    // 图片加载到view内存不够
    DOWN_IMG_OOM(9),
    // 网络链接断开
    NETWORK_ERROR(10),
    // 无效的json
    INVALID_JSON(11),
    // 原生状态无效的app token
    INVALID_APP_TOKEN(50001);

    /**
     * The wire value returned by getValue; buildCode is its inverse.
     */
    private final int intVal;

    private ApiErrorCode(int value) {
        intVal = value;
    }

    public int getValue() {
        return intVal;
    }

    /**
     * Reverses getValue through an explicit switch, so for example 50001 gives INVALID_APP_TOKEN
     * and 4 gives INVALID_PARMETER; a value with no constant, such as 12 or -2, returns null, so
     * callers must check the result. A new constant also needs a case here.
     */
    public static ApiErrorCode buildCode(int errorCode) {
        switch (errorCode) {
            case -1:
                return UNKNOWN;
            case 0:
                return SUCCESS;
            case 1:
                return SEND_MSG_FAIL;
            case 2:
                return INVALID_TOKEN;
            case 3:
                return INVALID_SESSION;
            case 4:
                return INVALID_PARMETER;
            case 5:
                return ERROR_FILE_ID;
            case 6:
                return ERROR_FILE_PATH;
            case 7:
                return BLANK_FILE;
            case 8:
                return UP_IMG_OOM;
            case 9:
                return DOWN_IMG_OOM;
            case 10:
                return NETWORK_ERROR;
            case 11:
                return INVALID_JSON;
            case 50001:
                return INVALID_APP_TOKEN;
            default:
                return null;
        }
    }
}
