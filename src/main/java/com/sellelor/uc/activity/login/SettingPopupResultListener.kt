/*
 * Acts on the label picked in the settings popup by matching it against localized strings, so the
 * popup's labels must equal these resources exactly. The feature-intro choice opens
 * FeatureIntroActivity only for a non-blank introduceUrl and otherwise just logs a warning. The
 * feedback choice opens FeedBackActivity with extra_upload_before_login set to true. Any other
 * result, including null, does nothing.
 */
package com.sellelor.uc.activity.login

import android.app.Activity
import android.content.Intent
import com.sellelor.common.baselib_tmp.widget.PopupWindowHelper
import com.sellelor.uc.R
import com.sellelor.uc.activity.settings.FeatureIntroActivity
import com.sellelor.uc.activity.settings.FeedBackActivity
import com.sellelor.uc.base.log.LogUtil
import com.sellelor.uc.base.util.TextHelper

class SettingPopupResultListener internal constructor(val activity: Activity, val introduceUrl: String?) : PopupWindowHelper.IDialogResultListener<String> {

    override fun onDataResult(result: String?) {
        when {
            result == activity.getString(R.string.setting_base_feature) -> { // popupWindow 点击 "功能介绍"
                if (TextHelper.isNullOrBlank(introduceUrl)) {
                    LogUtil.warn("SettingButtonHelper", "showSettingPopupWindow -> empty introduceUrl")
                } else {
                    FeatureIntroActivity.start(activity, introduceUrl ?: "")
                }
            }
            result == activity.getString(R.string.setting_base_feed_back) -> { // popupWindow 点击 "意见反馈"
                Intent(activity, FeedBackActivity::class.java).apply {
                    putExtra("extra_upload_before_login", true)
                }.also {
                    activity.startActivity(it)
                }
            }
        }
    }
}
