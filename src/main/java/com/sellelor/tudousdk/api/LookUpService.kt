/*
 * Retrofit endpoint that posts a user account as a form field and emits the parsed LookUpResponse
 * through a Flowable.
 */
package com.sellelor.tudousdk.api

import io.reactivex.Flowable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LookUpService {
    @FormUrlEncoded
    @POST("cas/casapi/auth/lookUp")
    fun lookUp(@Field("user_account") user_account:String): Flowable<LookUpResponse>
}
