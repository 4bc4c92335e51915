/*
 * AndroidX counterpart of the platform dialog wrapper: an OnCallDialog supplied through
 * newInstance builds the Dialog, and the cancelable flag and an optional cancel listener are kept
 * as instance fields. onCreateDialog calls the builder only when both it and the fragment's
 * context exist, onStart sets the window's dim, and onCancel relays cancellation.
 * showAllowingStateLoss forces two private DialogFragment flags via reflection, then adds itself
 * with a commit that tolerates saved state.
 */
package com.sellelor.common.baselib_tmp.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.lang.reflect.Field

/**
 * 解决第二次显示的Bug
 *
 */
open class BaseV4DialogFragment : DialogFragment() {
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
        ): BaseV4DialogFragment {
            val df = BaseV4DialogFragment()
            df.isCancelable = cancelable
            df.mCancelListener = listener
            df.mOnCallDialog = callDialog
            return df
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        mCancelListener?.onCancel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to the default Dialog when no builder was set or the fragment is not
        // attached, since the builder needs a non-null Context.
        if (mOnCallDialog == null || context == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        return mOnCallDialog!!.getDialog(context!!)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val dialogWindow = dialog?.window
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // The attributes are read, changed and written back so the 0.3 dim amount takes
            // effect; the ?. calls skip this when the dialog has no window.
            val lp = dialogWindow?.getAttributes()
            lp?.dimAmount = 0.3f
            dialogWindow?.setAttributes(lp)
        }
    }

    private val clz: Class<DialogFragment> = DialogFragment::class.java

    fun showAllowingStateLoss(manager: FragmentManager, tag: String) {
        try {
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

        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
