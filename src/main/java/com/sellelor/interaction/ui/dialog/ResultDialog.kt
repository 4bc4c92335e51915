/*
 * Displays a result popup with an optional image, two titles, an action button and a close button.
 * Builder collects the values and packs them into the fragment's arguments bundle. onCreate reads
 * them back into fields, so a dialog re-created by the framework keeps its content. onCreateView
 * then writes only the non-empty values into the inflated layout. The companion's instance is set
 * by build and cleared in onDestroy, but only while it still points to the dialog being destroyed.
 */
package com.sellelor.interaction.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import com.sellelor.common.baselib.extension.gone
import com.sellelor.common.utils.LogUtil
import com.sellelor.interaction.R
import com.sellelor.interaction.RealInteraction
import com.sellelor.interaction.ui.dialog.redpacket.TransparentDialogFragment
import com.sellelor.interaction.vm.InteractionViewModel

/**
 * 通用活动信息弹窗
 */
class ResultDialog: TransparentDialogFragment() {

    /**
     * Zero means no image was chosen, and onCreateView then leaves the ImageView as inflated.
     */
    @DrawableRes private var imageResource = 0
    /**
     * An empty title leaves the layout's text in place, and an empty actionText hides the action
     * button.
     */
    private var titleMain = ""
    private var titleSecondary = ""
    private var actionText = ""
    private var needContactHost = false

    private var interactionViewModel: InteractionViewModel? = null

    /**
     * 弹窗中点击事件回调
     */
    interface OnDialogClickListener {
        /**
         * onClosed has an empty default body, so an implementer only has to provide
         * onActionBtnClicked.
         */
        fun onClosed() {}
        fun onActionBtnClicked()
    }

    /**
     * Holds the same fields with the same defaults as the dialog. Each setter returns this same
     * Builder so calls can be chained.
     */
    class Builder {
        @DrawableRes private var imageResource = 0
        private var titleMain = ""
        private var titleSecondary = ""
        private var actionText = ""
        private var needContactHost = false

        fun needContactHost(needContactHost: Boolean): Builder {
            this.needContactHost = needContactHost
            return this
        }

        fun setActionText(txt: String): Builder {
            actionText = txt
            return this
        }

        fun setImageResource(@DrawableRes imageResource: Int): Builder {
            this.imageResource = imageResource
            return this
        }

        fun setTitleMain(txt: String): Builder {
            titleMain = txt
            return this
        }

        fun setTitleSecondary(txt: String): Builder {
            titleSecondary = txt
            return this
        }

        /**
         * Values travel through arguments, not through direct field writes, so they survive
         * re-creation. Each build overwrites instance, so a second build replaces the reference
         * even if the first dialog is still showing.
         */
        fun build(): ResultDialog {
            val dialog = ResultDialog()
            val args = Bundle()
            args.putInt(IMAGE_RES, imageResource)
            args.putString(TITLE_MAIN, titleMain)
            args.putString(TITLE_SECONDARY, titleSecondary)
            args.putString(ACTION_TEXT, actionText)
            args.putBoolean(NEED_CONTACT_HOST, needContactHost)
            dialog.arguments = args
            instance = dialog
            return dialog
        }
    }

    /**
     * parentFragmentManager is only read when isAdded, because reading it on a fragment that is
     * not attached to a manager throws.
     */
    override fun dismiss() {
        LogUtil.i(TAG, "on dismiss")
        if(isAdded) {
            LogUtil.i(TAG, "dismiss parent fragment manager is $parentFragmentManager")
        } else {
            LogUtil.e(TAG, "parent fragment manager is null")
        }
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        interactionViewModel = RealInteraction.interactionViewModel
        // Missing arguments fall back to the Builder's defaults. For example, a dialog created
        // without a Bundle gets image 0, empty texts and no contact-host step.
        imageResource = arguments?.getInt(IMAGE_RES) ?: 0
        titleMain = arguments?.getString(TITLE_MAIN) ?: ""
        titleSecondary = arguments?.getString(TITLE_SECONDARY) ?: ""
        actionText = arguments?.getString(ACTION_TEXT) ?: ""
        needContactHost = arguments?.getBoolean(NEED_CONTACT_HOST) ?: false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check stops an older dialog's destruction from clearing the reference to a
        // newer dialog built after it.
        if (instance === this) {
            instance = null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        LogUtil.e(TAG, "onCreateView")
        LogUtil.i(TAG, ("onCreateView parent fragment manager is $parentFragmentManager"))
        val view = inflater.inflate(R.layout.gnet_layout_result_dialog, container, false)
        if(imageResource != 0) {
            view.findViewById<ImageView>(R.id.gnet_result_img).setImageResource(imageResource)
        }
        if(!TextUtils.isEmpty(titleMain)) {
            view.findViewById<TextView>(R.id.gnet_result_title_main).text = titleMain
        }
        if(!TextUtils.isEmpty(titleSecondary)) {
            view.findViewById<TextView>(R.id.gnet_result_title_secondary).text = titleSecondary
        }
        // With no action text the button is hidden, so needContactHost then has no effect.
        if (!TextUtils.isEmpty(actionText)) {
            view.findViewById<AppCompatTextView>(R.id.gnet_result_action_txt).apply {
                text = actionText
                setOnClickListener {
                    // Dismissal is requested before contactHost runs, so the popup is already
                    // closing when the host is contacted.
                    dismiss()
                    if(needContactHost) {
                        LogUtil.i(TAG, "action button click, contact host")
                        RealInteraction.contactHost()
                    }
                }
            }
        } else {
            view.findViewById<View>(R.id.gnet_result_action_txt).gone()
        }

        view.findViewById<View>(R.id.gnet_result_close).setOnClickListener {
            dismiss()
        }
        return view
    }


    companion object {
        val TAG = "Interaction"

        /**
         * These keys are shared by Builder.build and onCreate, so renaming one without the other
         * would drop that value silently.
         */
        const val IMAGE_RES = "IMAGE_RES"
        const val TITLE_MAIN = "TITLE_MAIN"
        const val TITLE_SECONDARY = "TITLE_SECONDARY"
        const val ACTION_TEXT = "ACTION_TEXT"
        const val NEED_CONTACT_HOST = "NEED_CONTACT_HOST"

        /**
         * Static reference to the most recently built dialog until that dialog is destroyed.
         */
        var instance: ResultDialog? = null
    }
}
