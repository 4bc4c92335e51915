/*
 * Builds and shows dialogs through BaseV4DialogFragment. Each public method passes an OnCallDialog
 * whose getDialog inflates a layout and fills it from a config object, then shows the fragment
 * under a fixed tag. Confirm and action-list dialogs share TAG_CONFIRM_DIALOG and the confirm
 * theme. The loading dialog has its own tag, which showLoading and hideLoading use to find the
 * existing fragment, so at most one loading fragment is added by these methods. Cancel callbacks
 * are routed through OnDialogCancelListener, and the loading methods catch any Throwable and log
 * it instead of throwing.
 */
package com.sellelor.common.baselib.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.sellelor.common.baselib.R
import com.sellelor.common.baselib_tmp.util.LogUtil
import com.sellelor.common.baselib_tmp.widget.BaseV4DialogFragment
import com.sellelor.common.baselib_tmp.widget.BaseV4DialogFragment.OnCallDialog
import com.sellelor.common.baselib_tmp.widget.DialogHelper.OnDialogCancelListener

object DialogHelper {
    private val TAG = DialogHelper::class.java.simpleName
    /**
     * Style resources passed to the Dialog and AlertDialog.Builder constructors, so every dialog
     * built here takes its look from one of these two themes.
     */
    private val THEME_CONFIRM_DIALOG = R.style.BL_Base_AlertDialog
    private val THEME_LOADING_DIALOG = R.style.BL_Base_LoadingDialog

    // tag
    private val TAG_CONFIRM_DIALOG = "$TAG:alert_dialog"
    /**
     * showLoading and hideLoading both look up the loading fragment by this tag. Confirm and
     * action-list dialogs all share the other tag, so findFragmentByTag with it returns only one
     * of several such dialogs.
     */
    private val TAG_LOADING_DIALOG = "$TAG:tag_loading_dialog"

    /**
     * Only creates the fragment. The Dialog itself is built later, when the fragment calls
     * getDialog with a context, and cancelable is fixed at this point for the fragment's lifetime.
     */
    private fun getLoadingDialog(
        cancelable: Boolean,
    ) = BaseV4DialogFragment.newInstance(
        callDialog = object : OnCallDialog {
            override fun getDialog(context: Context): Dialog {
                val dialog = Dialog(context, THEME_LOADING_DIALOG)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.bl_dialog_loading)
                // Clears the window background so only the layout's own drawing shows around the
                // spinner.
                dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)
                // loading image animation
                val animation =
                    RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                // The pivot is 0.5 of the view's own width and height, so the image spins about
                // its centre. With a linear interpolator it turns at a constant 360 degrees per
                // 1000 ms and repeats without end.
                animation.apply {
                    duration = 1000
                    repeatMode = Animation.RESTART
                    fillAfter = true
                    interpolator = LinearInterpolator()
                    repeatCount = Animation.INFINITE
                }
                // Looked up after setContentView so the view exists. If no ImageView has this id,
                // the safe calls skip the animation and the dialog still shows.
                dialog.window?.decorView?.findViewById<ImageView>(R.id.dialog_loading_img)?.startAnimation(animation)
                return dialog
            }
        },
        cancelable = cancelable,
    )

    // show confirm dialog
    fun showConfirmDialog(fragmentManager: FragmentManager, config: ConfirmDialogConfig): BaseV4DialogFragment {
        val newFragment = BaseV4DialogFragment.newInstance(
            callDialog = object : OnCallDialog {
                override fun getDialog(context: Context): Dialog {
                    // Inflated with a null parent, so the root's layout params from XML are not
                    // applied. The AlertDialog then sizes the view as its content.
                    val contentView = LayoutInflater.from(context)
                        .inflate(R.layout.bl_dialog_alert, null)
                    // These casts throw if the layout lacks a view with the id or it is not of the
                    // cast type.
                    val ivBanner = contentView.findViewById<View>(R.id.iv_banner) as ImageView
                    val tvTitle = contentView.findViewById<View>(R.id.tv_title) as TextView
                    val tvContent = contentView.findViewById<View>(R.id.tv_content) as TextView
                    val tvActionLeft = contentView.findViewById<View>(R.id.tv_action_left) as TextView
                    val tvActionRight = contentView.findViewById<View>(R.id.tv_action_right) as TextView

                    // The dialog is created before the views are filled so the click listeners
                    // below can capture it and dismiss it.
                    val dialog = AlertDialog.Builder(context, THEME_CONFIRM_DIALOG)
                        .setView(contentView)
                        .create()
                    // Each part is made visible only when its config value is non-null. Otherwise
                    // it keeps whatever visibility the layout gives it.
                    config.image?.let {
                        ivBanner.visibility = View.VISIBLE
                        ivBanner.setImageResource(it)
                    }
                    config.title?.let {
                        tvTitle.visibility = View.VISIBLE
                        tvTitle.setText(it)
                    }
                    // Runs after the resource title, so when both title and titleStr are set the
                    // string text replaces the resource text.
                    config.titleStr?.let {
                        tvTitle.visibility = View.VISIBLE
                        tvTitle.text = it
                    }

                    // contentStr is applied after content, so the string wins when both are set.
                    // The darker colour depends only on the resource title: a dialog with just
                    // titleStr still gets it.
                    if (config.content != null || config.contentStr != null) {
                        tvContent.visibility = View.VISIBLE
                        config.content?.let { tvContent.setText(it) }
                        config.contentStr?.let { tvContent.text = it }

                        // without a title resource, the content uses a darker text color
                        if (config.title == null) {
                            tvContent.setTextColor(ContextCompat.getColor(context, R.color.bl_black_90))
                        }
                    }
                    config.leftBtn?.let {
                        tvActionLeft.visibility = View.VISIBLE
                        tvActionLeft.setText(it)
                    }
                    config.rightBtn?.let {
                        tvActionRight.visibility = View.VISIBLE
                        tvActionRight.setText(it)

                        // Only recolours the right button, and only when rightBtn is set, because
                        // this check sits inside that let block.
                        if (config.alert) {
                            tvActionRight.setTextColor(ContextCompat.getColor(context, R.color.bl_strawberry))
                        }
                    }
                    // Listeners are attached even when a button stays hidden. Dismiss runs before
                    // the callback, so the callback fires while the dialog is already going away.
                    tvActionLeft.setOnClickListener {
                        dialog.dismiss()
                        config.leftBtnClickListener?.invoke(it)
                    }
                    tvActionRight.setOnClickListener {
                        dialog.dismiss()
                        config.rightBtnClickListener?.invoke(it)
                    }

                    return dialog
                }
            },
            cancelable = config.cancelable,
            listener = object : OnDialogCancelListener {
                override fun onCancel() {
                    config.cancelCallback?.invoke()
                }
            },
        )
        // Shown with state loss allowed, so a call after the host has saved its state does not
        // throw. The fragment is returned so the caller can dismiss it later.
        newFragment.showAllowingStateLoss(fragmentManager, TAG_CONFIRM_DIALOG)
        return newFragment
    }

    /**
     * Unlike showConfirmDialog, this returns nothing. The shown fragment can only be reached
     * through the shared confirm tag.
     */
    fun showConfirmActionListDialog(fragmentManager: FragmentManager, config: ConfirmActionListDialogConfig) {
        BaseV4DialogFragment.newInstance(
            callDialog = object : OnCallDialog {
                override fun getDialog(context: Context): Dialog {
                    val contentView = LayoutInflater.from(context)
                        .inflate(R.layout.bl_dialog_alert_with_action_list, null)
                    val ivBanner = contentView.findViewById<View>(R.id.iv_banner) as ImageView
                    val tvTitle = contentView.findViewById<View>(R.id.tv_title) as TextView
                    val tvContent = contentView.findViewById<View>(R.id.tv_content) as TextView
                    val tvAction1 = contentView.findViewById<View>(R.id.tv_action_1) as TextView
                    val tvAction2 = contentView.findViewById<View>(R.id.tv_action_2) as TextView
                    val tvAction3 = contentView.findViewById<View>(R.id.tv_action_3) as TextView

                    val dialog = AlertDialog.Builder(context, THEME_CONFIRM_DIALOG)
                        .setView(contentView)
                        .create()
                    config.image?.let {
                        ivBanner.visibility = View.VISIBLE
                        ivBanner.setImageResource(it)
                    }
                    config.title?.let {
                        tvTitle.visibility = View.VISIBLE
                        tvTitle.text = it
                    }
                    config.content?.let {
                        tvContent.visibility = View.VISIBLE
                        tvContent.setText(it)

                        // without a title, the content uses a darker text color
                        if (config.title == null) {
                            tvContent.setTextColor(ContextCompat.getColor(context, R.color.bl_black_90))
                        }
                    }

                    // contentStr is set after content, so a string replaces a resource id when
                    // both are given. The title checked here is the String field, since this
                    // config has no resource title.
                    if (config.content != null || config.contentStr != null) {
                        tvContent.visibility = View.VISIBLE
                        config.content?.let { tvContent.setText(it) }
                        config.contentStr?.let { tvContent.text = it }

                        // without a title, the content uses a darker text color
                        if (config.title == null) {
                            tvContent.setTextColor(ContextCompat.getColor(context, R.color.bl_black_90))
                        }
                    }

                    // at most three actions are shown
                    config.actionList?.let { list ->
                        list.forEachIndexed { index, item ->
                            when (index) {
                                // Items after index 2 match no branch and are dropped. For
                                // example, a list of four shows three actions. The first action
                                // view's visibility is never set, so it shows as the layout
                                // defines it. With a null or empty list it keeps its layout text
                                // and has no listener.
                                0 -> {
                                    tvAction1.setText(item.text)
                                    tvAction1.setOnClickListener {
                                        // With autoDismiss false, tapping an action only runs
                                        // itemClick and the dialog stays open.
                                        if (config.autoDismiss) {
                                            dialog.dismiss()
                                        }
                                        item.itemClick?.invoke(it)
                                    }
                                }
                                1 -> {
                                    tvAction2.visibility = View.VISIBLE

                                    tvAction2.setText(item.text)
                                    tvAction2.setOnClickListener {
                                        if (config.autoDismiss) {
                                            dialog.dismiss()
                                        }
                                        item.itemClick?.invoke(it)
                                    }
                                }
                                2 -> {
                                    tvAction3.visibility = View.VISIBLE
                                    tvAction3.setText(item.text)
                                    tvAction3.setOnClickListener {
                                        if (config.autoDismiss) {
                                            dialog.dismiss()
                                        }

                                        item.itemClick?.invoke(it)
                                    }
                                }
                            }
                        }
                    }
                    return dialog
                }
            },
            cancelable = config.cancelable,
            listener = object : OnDialogCancelListener {
                override fun onCancel() {
                    config.cancelCallback?.invoke()
                }
            }
        ).showAllowingStateLoss(fragmentManager, TAG_CONFIRM_DIALOG)
    }

    // show loading dialog
    fun showLoading(fragmentManager: FragmentManager, cancelable: Boolean = true) {
        // Reuses the fragment already registered under the loading tag. cancelable only matters
        // when a new one is built, so a loading dialog first shown with true stays cancelable when
        // showLoading is later called with false.
        try {
            var dialog = fragmentManager.findFragmentByTag(TAG_LOADING_DIALOG) as? DialogFragment
            if (dialog == null) {
                dialog = getLoadingDialog(cancelable)
            }
            // Returns if the fragment is already added, so repeated calls do not stack loading
            // dialogs.
            if (dialog.isAdded) return
            // showNow commits at once, so a lookup by tag right after finds the fragment. It
            // throws if state is already saved, and the catch below logs that case instead.
            dialog.showNow(fragmentManager, TAG_LOADING_DIALOG)
        } catch (e: Throwable) {
            LogUtil.w(TAG, "showLoading -> $e")
        }
    }

    // hide loading dialog
    fun hideLoading(fragmentManager: FragmentManager) {
        try {
            val dialog = fragmentManager.findFragmentByTag(TAG_LOADING_DIALOG) as? DialogFragment
            // Nothing is done when no loading fragment exists or it is not added, so calling
            // hideLoading without showLoading is a no-op.
            dialog ?: return
            if (!dialog.isAdded) return

            // The dismiss transaction is queued here. The call below runs it now, so the fragment
            // leaves the manager before this method returns.
            dialog.dismissAllowingStateLoss()

            try {
                // Without this, a showLoading right after hideLoading could still find the old
                // fragment added and return without showing. Failures here have their own catch,
                // so they are logged apart from the dismiss itself.
                fragmentManager.executePendingTransactions()
            } catch (e: Throwable) {
                LogUtil.w(TAG, "hideLoading -> executePendingTransactions: $e")
            }
        } catch (e: Throwable) {
            LogUtil.w(TAG, "hideLoading -> $e")
        }
    }


    // The confirm dialog info
    data class ConfirmDialogConfig(
        // image resource id
        var image: Int? = null,

        // title resource id
        var title: Int? = null,

        // title text
        var titleStr: String? = null,
        // content resource id
        var content: Int? = null,

        // content text
        var contentStr: String? = null,

        // left button resource id
        var leftBtn: Int? = null,

        // left button click function
        var leftBtnClickListener: ((view: View) -> Unit)? = null,

        // right button resource id
        var rightBtn: Int? = null,

        // right button click function
        var rightBtnClickListener: ((view: View) -> Unit)? = null,

        // set the whether the dialog can be closed
        var cancelable: Boolean = true,

        // When you set the true,it means your dialog is alert and the right button is highlighted
        var alert: Boolean = false,

        // called when the dialog is cancelled
        var cancelCallback: (() -> Unit)? = null
    )


    /**
     * Here title is a plain String rather than a resource id, and actions come from actionList
     * instead of fixed left and right buttons.
     */
    data class ConfirmActionListDialogConfig(
        // image resource id
        var image: Int? = null,

        // title text
        var title: String? = null,

        // content resource id
        var content: Int? = null,

        // content text
        var contentStr: String? = null,

        // set the whether the dialog can be closed
        var cancelable: Boolean = true,

        // action list
        var actionList: List<ActionItem>? = null,

        // called when the dialog is cancelled
        var cancelCallback: (() -> Unit)? = null,

        // Whether to automatically close the Dialog after selecting an Action,default is true.
        var autoDismiss: Boolean = true,
    )

    /**
     * text is a string resource id passed to setText. When itemClick is null, a tap only dismisses
     * the dialog, and only if autoDismiss is true.
     */
    data class ActionItem(
        val text: Int,
        val itemClick: ((view: View) -> Unit)?
    )

}
