/*
 * Shows a notice that cannot be cancelled, telling the user that a prize draw is about to start,
 * and keeps the prize id it was created for. newInstance puts the id into the arguments bundle and
 * sets instance. onCreate sets instance again and reads the id back, so a dialog re-created by the
 * framework also becomes the current instance. onDestroy clears instance only while it still
 * refers to this dialog.
 */
package com.sellelor.interaction.ui.dialog.prize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellelor.common.utils.LogUtil
import com.sellelor.interaction.R
import com.sellelor.interaction.ui.dialog.redpacket.TransparentDialogFragment

/**
 * 抽奖即将开始提示弹窗
 *
 */
class PrizeStartDialog: TransparentDialogFragment() {

    private var prizeId = ""
    /**
     * Returns an empty string until onCreate has read the arguments.
     */
    fun getPrizeId(): String {
        return prizeId
    }

    companion object {
        const val PRIZE_ID = "PRIZE_ID"

        /**
         * Points to the latest created or re-created dialog until that dialog is destroyed.
         */
        var instance: PrizeStartDialog? = null

        fun newInstance(prizeId: String): PrizeStartDialog {
            instance = PrizeStartDialog().also {
                val args = Bundle()
                args.putString(PRIZE_ID, prizeId)
                it.arguments = args
            }
            return instance!!
        }
    }

    override fun dismiss() {
        super.dismiss()
        LogUtil.i("Interaction", "prize start dialog has dismiss")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        arguments?.let {
            prizeId = it.getString(PRIZE_ID, "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (instance === this) {
            instance = null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With isCancelable false, back presses and outside touches do not close the dialog, so
        // only an explicit dismiss does.
        isCancelable = false
        super.onCreateView(inflater, container, savedInstanceState)
        LogUtil.i("Interaction", "prize start dialog has shown")
        return inflater.inflate(R.layout.gnet_layout_prize_start, container, false)
    }
}
