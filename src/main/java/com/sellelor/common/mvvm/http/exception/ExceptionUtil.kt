/*
 * Turns any Throwable into a KThrowable by matching its exact simple class name against ERROR. An
 * unmatched throwable gets code -1300 with its own message, or an empty one, and every call prints
 * the stack and logs the result.
 */
package com.sellelor.common.mvvm.http.exception

import com.sellelor.common.utils.LogUtil
import retrofit2.HttpException

object ExceptionUtil {

    fun handle(e: Throwable): KThrowable {
        var throwable =
            KThrowable(ERROR.DEFAULT.code, e.message ?: "")
        val exceptionName = e.javaClass.simpleName
        for (error in ERROR.values()) {
            // Subclasses do not match: FileNotFoundException stays -1300 although IOException is
            // listed.
            if (exceptionName == error.exception) {
                throwable = if (error.exception == ERROR.E_1600.exception) {
                    val httpException = e as HttpException
                    KThrowable(httpException.code(), httpException.message())
                } else {
                    KThrowable(error)
                }
            }
        }
        e.printStackTrace()
        LogUtil.e("ExceptionUtil", throwable.toString())
        return throwable
    }

}
