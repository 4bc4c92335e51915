/*
 * Shows a Dialog produced by a caller-supplied OnCallDialog inside a platform DialogFragment.
 * newInstance stores the builder, the cancelable flag and an optional cancel listener.
 * onCreateDialog asks the builder for the Dialog, onStart dims its window, and onCancel forwards
 * cancellation. showAllowingStateLoss resets two private superclass flags by reflection before
 * adding the fragment.
 */
package com.sellelor.common.baselib_tmp.widget

import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import java.lang.reflect.Field

/**
 * 解决第二次显示的Bug
 *
 */
open class BaseDialogFragment : DialogFragment() {
    protected var mOnCallDialog: OnCallDialog? = null
    /**
     * 取消监听
     */
    protected var mCancelListener: DialogHelper.OnDialogCancelListener? = null

    interface OnCallDialog {
        fun getDialog(context: Context): Dialog
    }

    companion object {
        @JvmOverloads
        fun newInstance(
            callDialog: OnCallDialog, cancelable: Boolean,
            listener: DialogHelper.OnDialogCancelListener? = null
        ): BaseDialogFragment {
            val df = BaseDialogFragment()
            df.isCancelable = cancelable
            df.mCancelListener = listener
            df.mOnCallDialog = callDialog
            return df
        }
    }

    override fun onCancel(dialog: DialogInterface?) {
        super.onCancel(dialog)
        // Fires only on cancellation, such as the back key or an outside touch, not on a plain
        // dismiss.
        mCancelListener?.onCancel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Null when the instance was not built through newInstance; the superclass's default
        // Dialog is then used.
        if (mOnCallDialog == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        return mOnCallDialog!!.getDialog(activity)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val dialogWindow = dialog!!.window
            // Only API 19 and below get a transparent background; the 0.3 dim applies on every
            // version.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                dialogWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            val lp = dialogWindow!!.attributes
            lp.dimAmount = 0.3f
            dialogWindow.attributes = lp
        }
    }

    private val clz: Class<DialogFragment> = DialogFragment::class.java

    override fun showAllowingStateLoss(manager: FragmentManager, tag: String) {
        try {
            // Writes the private flag through reflection; a missing or inaccessible field only
            // prints a trace, and showing still goes ahead.
            val dismissed: Field = clz.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        try {
            val shownByMe = clz.getDeclaredField("mShownByMe")
            shownByMe.isAccessible = true
            shownByMe.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        // commitAllowingStateLoss keeps the commit from throwing after the manager has saved its
        // state.
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
