/*
 * Unwraps server responses: a code of SERVER_ERR_SUCCESS (0) lets the call pass, and any other
 * code throws an ApiException built from the response message. Callers therefore get either the
 * result or an exception, never an error code.
 */
package com.sellelor.tudousdk.api

object CydelixApiResponseHandle {

    const val SERVER_ERR_SUCCESS = 0

    /**
     * 返回数据碰装
     */
    @Throws(ApiException::class)
    fun <T> baseResponseHandle(response: BaseResponse<T>): T {
        //code不是SERVER_ERR_SUCCESS时抛出异常
        if (response.code != SERVER_ERR_SUCCESS) {
            throw ApiException.fail(response.msg)
        }
        return response.data
    }

    /**
     * 返回数据碰装，不需要接收data
     */
    @Throws(ApiException::class)
    fun emptyResponseHandle(response: EmptyResponse): Boolean {
        //code不是SERVER_ERR_SUCCESS时抛出异常
        if (response.code != SERVER_ERR_SUCCESS) {
            throw ApiException.fail(response.msg)
        }
        // Never returns false, because failure is signalled only by the exception above.
        return true
    }
}
