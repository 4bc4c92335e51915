/*
 * Turns a blocking Retrofit call into a ResponseData that always carries a status, so callers
 * check codes instead of catching exceptions.
 */
package com.cydelix.sdk.linkjoin

import com.cydelix.sdk.linkjoin.bean.ResponseData
import java.net.UnknownHostException
import retrofit2.Call

private const val TAG = "ResponseHandler"

/**
 * 获取Response,抛异常的时候返回指定status码
 */
fun <T: Any> Call<ResponseData<T>>.getResponse(): ResponseData<T> {
	return try {
		val response = execute()
		if (response.isSuccessful) {
			response.body()!!
		} else {
			// A non-2xx reply keeps its HTTP code; a DNS failure maps to NO_NETWORK.
			ResponseData(response.code())
		}
	} catch (e: Throwable) {
		if (e is UnknownHostException)
			ResponseData(ErrorCode.NO_NETWORK.code)
		else
			ResponseData(ErrorCode.ERROR.code)
	}
}
