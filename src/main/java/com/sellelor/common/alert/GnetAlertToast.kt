/*
 * Shows toast-style alerts at the top of the screen, built on FakeToast. The four status helpers
 * each pick an icon drawable and go through showAlert, while showLoading turns on a loading
 * indicator instead of an icon. Each method shows the toast at once and returns it, so the caller
 * can still act on it.
 */
package com.sellelor.common.alert

import android.content.Context
import android.view.Gravity

import com.sellelor.common.R

object GnetAlertToast {
    /**
     * duration defaults to 1500L and offsetY to 0. The other three status helpers use the same
     * defaults.
     */
    fun showSuccess(context: Context?, message: String, duration: Long = 1500L, offsetY: Int = 0): FakeToast {
        return showAlert(context, R.drawable.gnet_ic_alert_success, message, duration, offsetY)
    }

    fun showError(context: Context?, message: String, duration: Long = 1500L, offsetY: Int = 0): FakeToast {
        return showAlert(context, R.drawable.gnet_ic_alert_error, message, duration, offsetY)
    }

    fun showInfo(context: Context?, message: String, duration: Long = 1500L, offsetY: Int = 0): FakeToast {
        return showAlert(context, R.drawable.gnet_ic_alert_info, message, duration, offsetY)
    }

    fun showWarning(context: Context?, message: String, duration: Long = 1500L, offsetY: Int = 0): FakeToast {
        return showAlert(context, R.drawable.gnet_ic_alert_warning, message, duration, offsetY)
    }

    /**
     * The default duration is -1L rather than 1500L. It is passed on unchanged to
     * FakeToast.duration.
     */
    fun showLoading(context: Context?, message: String, duration: Long = -1L, offsetY: Int = 0): FakeToast {
        val fakeToast = FakeToast(context).message(message).gravity(Gravity.TOP).enableLoading().duration(duration).offsetY(offsetY)
        fakeToast.show()
        return fakeToast
    }

    /**
     * 通用推荐模式
     *
     * @param message 消息内容
     * @param duration 持续时间
     */
    private fun showAlert(context: Context?, resId: Int, message: String, duration: Long, offsetY: Int): FakeToast {
        // The chain always sets gravity to TOP, so offsetY moves the toast relative to the top
        // edge as FakeToast applies it.
        val fakeToast = FakeToast(context).message(message).icon(resId).gravity(Gravity.TOP).duration(duration).offsetY(offsetY)
        fakeToast.show()
        return fakeToast
    }
}
