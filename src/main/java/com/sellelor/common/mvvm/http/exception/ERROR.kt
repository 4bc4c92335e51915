/*
 * Pairs exception simple class names with negative error codes. ExceptionUtil.handle picks the
 * entry whose exception text equals a thrown exception's simple class name.
 */
package com.sellelor.common.mvvm.http.exception

/**
 * 异常错误码
 */
enum class ERROR(var code: Int, val exception: String) {

    /**
     * 未知错误
     */
    DEFAULT(-1300, "Exception"),

    /**
     * 网络错误
     */
    E_1001(-1001, "TimeoutException"),
    /**
     * Three names share -1001, so the code alone cannot tell a timeout from a socket failure.
     */
    E_1001_1(-1001, "SocketException"),
    E_1001_2(-1001, "SocketTimeoutException"),
    E_1002(-1002, "IOException"),
    E_1003(-1003, "UnknownHostException"),

    /**
     * 协议出错
     */
    E_1200(-1200, "SSLException"),

    /**
     * 服务器错误
     */
    E_1301(-1301, "ConnectException"),
    E_1302(-1302, "CompositeException"),

    /**
     * 解析出错
     */
    E_1400(-1400, "GnetJsonParseException"),
    E_1401(-1401, "JSONException"),
    E_1402(-1402, "ParseException"),
    E_1403(-1403, "MalformedJsonException"),
    E_1405(-1405, "JsonParseException"),

    E_1500(-1500, "EOFException"),
    E_1501(-1501, "NullPointerException"),
    E_1502(-1502, "IllegalArgumentException"),

    /**
     * http请求错误
     */
    E_1600(-1600, "HttpException"), ;

}
