/*
 * Shows a sign-in prompt that the user cannot cancel, with a title, an optional action button, a
 * close button and a countdown. Builder packs its values into the argument Bundle under the
 * companion keys, onCreate reads them back into fields, and onCreateView binds those fields to the
 * layout. The action button dismisses the dialog and sends a SignUserReq built from the shared
 * view model's currentSignId and RealInteraction.userInfo. The countdown finishing also dismisses
 * it. The companion instance points at the latest dialog until that dialog is destroyed.
 */
package com.sellelor.interaction.ui.dialog.sign

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.sellelor.common.baselib.extension.gone
import com.sellelor.common.utils.LogUtil
import com.sellelor.interaction.R
import com.sellelor.interaction.RealInteraction
import com.sellelor.interaction.data.SignUserReq
import com.sellelor.interaction.ui.dialog.redpacket.TransparentDialogFragment
import com.sellelor.interaction.ui.view.CountDownTimerView
import com.sellelor.interaction.vm.SignViewModel

class SignDialog : TransparentDialogFragment() {

    /**
     * Taken from RealInteraction in onCreate rather than created here, so the sign request goes
     * through the same view model other code uses.
     */
    private lateinit var signViewModel: SignViewModel

    private var titleMain = ""
    private var actionText = ""
    /**
     * Handed to the countdown view as its duration; stays 0 when no arguments are set.
     */
    private var timeDuation = 0
    private var passedTime = 0L
    private lateinit var countDownTimer: CountDownTimerView

    companion object {
        /**
         * Holds the most recently built or created dialog until that dialog is destroyed. Both
         * build() and onCreate overwrite it, so a recreated fragment replaces the earlier one.
         */
        var instance: SignDialog? = null
        /**
         * These keys are shared by Builder.build and onCreate; a key changed on one side only
         * silently falls back to the defaults.
         */
        const val TITLE_MAIN = "TITLE_MAIN"
        const val ACTION_TEXT = "ACTION_TEXT"
        const val TIME_DUATION = "TIME_DUATION"
        const val TIME_PASSED = "TIME_PASSED"
    }

    /**
     * Overridden only to log; both the close button and the action button go through here.
     */
    override fun dismiss() {
        LogUtil.i("Interaction", "sign start dialog has dismiss")
        super.dismiss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Also set here, not only in build(), so a fragment the system re-creates from saved state
        // is still reachable through instance.
        instance = this
        signViewModel = RealInteraction.signViewModel
        titleMain = arguments?.getString(TITLE_MAIN) ?: ""
        actionText = arguments?.getString(ACTION_TEXT) ?: ""
        // getInt and getLong already return 0 for a missing key, so the elvis fallbacks only
        // matter when arguments is null.
        timeDuation = arguments?.getInt(TIME_DUATION) ?: 0
        passedTime = arguments?.getLong(TIME_PASSED) ?: 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps a dialog that is destroyed late from clearing a newer dialog
        // that has already registered itself.
        if (instance === this) {
            instance = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back press and outside touches cannot close the dialog, so it closes only through the
        // buttons or the timer.
        isCancelable = false
        LogUtil.i("Interaction", "sign start dialog has shown")
        super.onCreateView(inflater, container, savedInstanceState)
        val root: View = inflater.inflate(R.layout.gnet_layout_sign_dialog, container, false)
        // An empty title leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(titleMain)) {
            root.findViewById<TextView>(R.id.gnet_result_title_main).text = titleMain
        }
        if (!TextUtils.isEmpty(actionText)) {
            root.findViewById<AppCompatTextView>(R.id.gnet_result_action_txt).apply {
                text = actionText
                setOnClickListener {
                    // The dialog is dismissed first, and the sign request is still sent
                    // afterwards.
                    dismiss()
                    val signUserReq = SignUserReq(signViewModel.currentSignId, RealInteraction.userInfo!!)
                    signViewModel.signUser(signUserReq)
                }
            }
        } else {
            // With no action text the button is removed, so the only ways out are close and the
            // timer.
            root.findViewById<View>(R.id.gnet_result_action_txt).gone()
        }
        root.findViewById<View>(R.id.gnet_result_close).setOnClickListener {
            dismiss()
        }
        countDownTimer = root.findViewById(R.id.countDownTimer)
        countDownTimer.setTimeFinishListener {
            // The timer can fire after the host has saved its state, and plain dismiss() throws in
            // that case.
            dismissAllowingStateLoss()
        }
        countDownTimer.setTimeDuation(timeDuation).start(passedTime)
        return root
    }

    /**
     * Unset fields keep these defaults: an empty title, a hidden action button, and zero for both
     * duration and passed time.
     */
    class Builder {

        private var titleMain = ""
        private var actionText = ""
        private var timeDuation = 0
        private var passedTime = 0L

        fun build(): SignDialog {
            val args = Bundle()
            args.putString(TITLE_MAIN, titleMain)
            args.putString(ACTION_TEXT, actionText)
            args.putInt(TIME_DUATION, timeDuation)
            args.putLong(TIME_PASSED, passedTime)
            val signDialog = SignDialog()
            signDialog.arguments = args
            // build() registers the dialog as instance before it is shown, and onCreate sets it
            // again later.
            instance = signDialog
            return signDialog
        }

        fun setTitleMain(txt: String): Builder {
            this.titleMain = txt
            return this
        }

        fun setActionText(txt: String): Builder {
            this.actionText = txt
            return this
        }

        fun setTimeDuation(timeDuation: Int): Builder {
            this.timeDuation = timeDuation
            return this
        }

        fun setPassedTime(passedTime: Long): Builder {
            this.passedTime = passedTime
            return this
        }

    }

    interface OnDialogClickListener {

        fun onActionBtnClicked()

        /**
         * The empty default body means implementers only have to supply onActionBtnClicked.
         */
        fun onClosed() {}

    }

}
