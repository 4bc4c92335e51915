/*
 * Handles the result of the async settings fetch. A ContentValues item is cached into
 * ConfigManager, and any other item or null is ignored. After caching, it shows the feedback menu
 * with the fetched introduce URL, unless the activity has already finished.
 */
package com.sellelor.uc.activity.login

import android.app.Activity
import android.content.ContentValues
import android.view.View
import com.sellelor.uc.activity.ItemCallback
import com.sellelor.uc.base.common.ConfigManager
import com.sellelor.uc.base.log.LogUtil
import com.sellelor.uc.base.util.ViewUtil2

internal class SettingAsyncResultCallback(val activity: Activity, val view: View) : ItemCallback<Any> {

    override fun onItem(item: Any?) {
        (item as? ContentValues)?.also {
            // 是否需要预上传
            ConfigManager.getInstance().setBoolean("global_need_pre_upload", true)
            // 缓存默认的配置信息
            ConfigManager.getInstance().setString("global_default_fs_domain", it.getAsString("fs_domain"))
            ConfigManager.getInstance().setString("global_default_cluster_url", it.getAsString("uc_cluster_url"))
            // 缓存global_new_introduce_url
            val introduceUrl = it.getAsString("tb_new_introduce_url")
            // Cached so SettingButtonClickListener can open the menu at once on later clicks,
            // without a new fetch.
            ConfigManager.getInstance().setString("global_new_introduce_url", introduceUrl)
            // show the popup menu after async task success
            if (!ViewUtil2.isActivityFinished(activity)) {
                FeedbackHelper.showFeedbackMenu(activity, introduceUrl, view)
            } else {
                LogUtil.warn("SettingButtonHelper", "showSettingPopupWindowAfterAsyncTask -> activity destroyed")
            }
        }
    }
}
