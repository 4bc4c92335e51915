package com.sellelor.interaction.data

import com.sellelor.interaction.model.UserInfo

//签到
data class SignUserReq(
    val signId:Long,
    val userInfo: UserInfo,
)
