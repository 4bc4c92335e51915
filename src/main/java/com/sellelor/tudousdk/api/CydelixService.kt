/*
 * Declares the Retrofit endpoints for user login and user properties. Each is a form-encoded POST
 * whose path resolves against the base URL of the Retrofit instance that creates this interface.
 * login delivers its LoginResponse through an RxJava Flowable.
 */
package com.sellelor.tudousdk.api

import com.sellelor.tudouservice.bean.UserPropertiesResponse

import io.reactivex.Flowable

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CydelixService {
    @FormUrlEncoded
    @POST("uccserver/uccapi/user/login")
    fun login(
        @Field("user_account") user_account:String,
        @Field("password") password:String,
        @Field("client_type") client_type:Int,
        @Field("notify") notify:Int,
        @Field("encrypt") encrypt:Int,
        @Field("device_name") device_name:String,
        @Field("client_info") client_info:String,
        @Field("product_type") product_type:String
    ): Flowable<LoginResponse>

    /**
     * This returns a Call and not a Flowable, so the caller must run it, then check its code through
     * baseResponseHandle.
     */
    @FormUrlEncoded
    @POST("uccserver/uccapi/user/properties")
    fun getUserProperties(
        @Field("session_id") session_id:String,
        @Field("user_id") user_id:Long
    ): Call<BaseResponse<UserPropertiesResponse>>
}
