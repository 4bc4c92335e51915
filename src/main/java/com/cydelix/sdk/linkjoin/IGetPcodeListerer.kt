/*
 * Callback that reports either a ready MeetingReq or an integer failure code.
 */
package com.cydelix.sdk.linkjoin

import com.cydelix.sdk.MeetingReq

//某些异常回调
interface IGetPcodeListerer{
    fun onSuccessGetPcode(req: MeetingReq)
    fun onFail(code: Int)
}
