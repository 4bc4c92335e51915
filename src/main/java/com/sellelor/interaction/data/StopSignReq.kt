/*
 * Pairs a sign-in id, which defaults to zero, with a UserInfo.
 */
package com.sellelor.interaction.data

import com.sellelor.interaction.model.UserInfo

data class StopSignReq(val signId: Long=0,val userInfo:UserInfo)
