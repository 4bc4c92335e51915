package com.sellelor.interaction.service

import com.sellelor.interaction.api.API
import com.sellelor.interaction.data.BaseResponse
import com.sellelor.interaction.data.EmptyEntity
import com.sellelor.interaction.data.SignUserReq
import com.sellelor.interaction.model.SignStatus
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Sign-in: whether this user has signed, and signing.
 */
interface SignService {

    @POST(API.SIGN_USER)
    suspend fun isSigned(@Body req: SignUserReq): BaseResponse<SignStatus>

    @POST(API.SIGN_USER_SUBMITTED)
    suspend fun signUser(@Body req: SignUserReq): BaseResponse<EmptyEntity>
}
