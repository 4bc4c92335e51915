/*
 * Turns the URL response into the view model's urlLiveData, adding a language parameter; a failed
 * response or a non-String body posts null.
 */
package com.sellelor.uc.biz.login.applyaccount

import android.app.Application
import com.sellelor.uc.activity.ItemCallback
import com.sellelor.uc.base.common.ReturnMessage
import com.sellelor.uc.base.util.DeviceInfoUtil

/**
 * 账号申请回调
 */
internal class ApplyAccountUrlCallback(
    private val owner: ApplyAccountViewModel
) : ItemCallback<ReturnMessage> {

    override fun onItem(item: ReturnMessage) {
        var applyAccountUrl: String? = null
        if (item.isSuccess) {
            val body = item.body
            if (body is String) {
                var applyAccountUrl0 = body
                // An English locale appends ?lang=en_US; any other locale appends ?lang=zh_cn.
                applyAccountUrl0 += if (DeviceInfoUtil.isEnglishLocale(owner.getApplication<Application>())) "?lang=en_US" else "?lang=zh_cn"
                applyAccountUrl = applyAccountUrl0
            }
        }
        owner.urlLiveData.postValue(applyAccountUrl)
    }
}
