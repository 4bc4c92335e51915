/*
 * Shows the sign-in dialog with its countdown already advanced by the time passed since the sign
 * event was created. It stores the sign id on the sign view model and closes any open result or
 * sign dialog. It also consumes RealInteraction.signReachTime, which is used once and then reset.
 */
package com.sellelor.interaction

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.TimeUtils
import com.sellelor.common.utils.LogUtil
import com.sellelor.interaction.model.SignInfo
import com.sellelor.interaction.ui.dialog.ResultDialog
import com.sellelor.interaction.ui.dialog.sign.SignDialog

internal class SignDialogAction(
    private val signInfo: SignInfo
) : (AppCompatActivity) -> Unit {

    override fun invoke(activity: AppCompatActivity) {
        RealInteraction.signViewModel.currentSignId = signInfo.signId

        ResultDialog.instance?.dismiss()
        SignDialog.instance?.dismiss()

        // A server time of 0 means none was sent, so the device clock is used instead.
        val serverTime = if (signInfo.serverTime != 0L) signInfo.serverTime else System.currentTimeMillis()
        var time = TimeUtils.getTimeSpan(serverTime, signInfo.createDate.time, TimeConstants.MSEC)
        // Clamped so that a creation time later than the server time never yields negative elapsed
        // time.
        if (time < 0L) {
            time = 0L
        }
        // Adds the time since signReachTime was set; for example, 6000 ms from creation to server
        // time plus 1500 ms since arrival gives 7500 ms.
        if (RealInteraction.signReachTime != 0L) {
            time += (System.currentTimeMillis() - RealInteraction.signReachTime)
        }
        // Reset so that a later sign dialog does not add this delay again.
        RealInteraction.signReachTime = 0L
        LogUtil.i(
            "Interaction",
            "passedTime: $time, createTime: ${signInfo.createDate.time}, serverTime: ${signInfo.serverTime}"
        )
        SignDialog.Builder()
            .setTitleMain(signInfo.title)
            .setActionText(activity.getString(R.string.it_title_sign))
            .setTimeDuation(signInfo.duration)
            .setPassedTime(time)
            .build()
            .show(
                activity.supportFragmentManager,
                SignDialog::class.java.simpleName
            )
    }
}
