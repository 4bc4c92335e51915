/*
 * Shows the settings and feedback popup for the login screens, and wires up the button that opens
 * it. setupFeedbackButton either hides that button or attaches SettingButtonClickListener. The
 * menu's entries depend on two flags: the custom_client resource and AppConfig's feedbackEnabled.
 * The chosen item goes to SettingPopupResultListener together with the site URL.
 * startFeedbackCheck runs QueryEnvTask on the shared executor and passes its result to
 * SettingAsyncResultCallback.
 */
package com.sellelor.uc.activity.login

import android.app.Activity
import android.view.View
import com.sellelor.common.baselib_tmp.widget.Menu
import com.sellelor.common.baselib_tmp.widget.PopupWindowHelper
import com.sellelor.uc.R
import com.sellelor.uc.activity.login.logo.QueryEnvTask
import com.sellelor.uc.base.util.ExecutorUtil
import com.sellelor.uc.config.AppConfig

object FeedbackHelper {

    fun showFeedbackMenu(activity: Activity, siteUrl: String, anchor: View) {
        buildFeedbackMenu(activity, siteUrl, anchor)
    }

    @JvmStatic
    fun setupFeedbackButton(activity: Activity, button: View) {
        val isCustomClient = activity.resources.getBoolean(R.bool.custom_client)
        // The button is hidden in exactly the case where the menu would be empty: a custom client
        // with feedback switched off gets neither entry.
        if (isCustomClient && !AppConfig.get().feedbackEnabled) {
            button.visibility = View.GONE
        } else {
            button.setOnClickListener(SettingButtonClickListener(activity, button))
        }
    }

    private fun loadFeedbackStatus(activity: Activity, anchor: View) {
        val callback = SettingAsyncResultCallback(activity, anchor)
        QueryEnvTask(callback).executeOnExecutor(ExecutorUtil.defaultExecutor)
    }

    fun startFeedbackCheck(activity: Activity, anchor: View) {
        loadFeedbackStatus(activity, anchor)
    }

    private fun buildFeedbackMenu(activity: Activity, siteUrl: String, anchor: View) {
        val data = ArrayList<Menu>()
        val isCustom = activity.resources.getBoolean(R.bool.custom_client)
        if (!isCustom) {
            data.add(Menu(activity.getString(R.string.setting_base_feature), R.color.bl_black_88))
        }
        val feedbackEnabled = AppConfig.get().feedbackEnabled
        if (feedbackEnabled) {
            data.add(Menu(activity.getString(R.string.setting_base_feed_back), R.color.bl_black_88))
        }
        // The popup is anchored to the given view with zero x and y offsets. When both flags allow
        // it, the menu has two entries, with the feature entry first and feedback second.
        PopupWindowHelper.showCustomMenu(
            activity,
            data,
            SettingPopupResultListener(activity, siteUrl),
            anchor,
            0,
            0
        )
    }
}
