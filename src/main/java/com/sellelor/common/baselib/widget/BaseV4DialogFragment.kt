/*
 * A DialogFragment whose Dialog is built by an OnCallDialog supplied through newInstance, with the
 * cancel listener fired from onCancel. onCreate retains the instance, and onActivityCreated
 * attaches the view, the owner activity and the saved dialog state itself. onStart sets a 0.3 dim,
 * and showAllowingStateLoss marks the base class as shown through reflection before committing the
 * add without state checks. Lifecycle callbacks also report to the SensorsData auto-track helper.
 */
package com.sellelor.common.baselib.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.sellelor.common.baselib.util.LogUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * DialogFragment 基类，Dialog 由 OnCallDialog 提供。
 *
 */
open class BaseV4DialogFragment : DialogFragment() {
    /**
     * Reflection looks up fields on DialogFragment itself, because getDeclaredField does not
     * search superclasses and this class may be subclassed.
     */
    private val fragmentClass: Class<DialogFragment> = DialogFragment::class.java

    /**
     * 取消监听。
     */
    protected var mCancelListener: DialogHelper.OnDialogCancelListener? = null
    /**
     * Set only by newInstance and never saved to arguments, so an instance re-created by the
     * system has it null, and onCreateDialog then falls back to the default dialog.
     */
    protected var mOnCallDialog: OnCallDialog? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Showing-dialog is switched off around super.onActivityCreated and back on afterwards, so
        // the superclass call runs in its non-dialog mode and the view, owner and saved-state
        // wiring below happens here.
        if (getShowsDialog()) {
            setShowsDialog(false)
        }
        super.onActivityCreated(savedInstanceState)
        setShowsDialog(true)

        val view: View? = this.view
        if (view != null) {
            if (view.parent != null) {
                // A view that already has a parent cannot become the dialog's content, so this
                // fails early.
                throw IllegalStateException("DialogFragment can not be attached to a container view")
            }
            dialog?.setContentView(view)
        }
        val activity = activity
        if (activity != null) {
            dialog?.setOwnerActivity(activity)
        }
        if (savedInstanceState != null) {
            // Reads the bundle stored under DialogFragment's saved-dialog key; it is absent on
            // first creation.
            val dialogState: Bundle? = savedInstanceState.getBundle(SAVED_DIALOG_STATE_TAG)
            if (dialogState != null) {
                dialog?.onRestoreInstanceState(dialogState)
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        mCancelListener?.onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retained across configuration changes, so mOnCallDialog and mCancelListener survive
        // rotation.
        setRetainInstance(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogOld = mOnCallDialog

        // 如果上下文或Dialog为空，显示界面可能有问题，打个日志，并调用super.onCreateDialog(savedInstanceState);
        if (dialogOld == null || context == null) {
            LogUtil.e(TAG, "onCallDialog is null: ${dialogOld == null}" +
                    ", context is null: ${context == null}")
            return super.onCreateDialog(savedInstanceState)
        }
        return dialogOld.getDialog(requireContext())
    }

    override fun onStart() {
        super.onStart()

        if (dialog == null) {
            return
        }

        // 4.4及以下版本设置透明背景
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val window: Window? = dialog?.window

        val params: WindowManager.LayoutParams? = window?.attributes

        // Dims the content behind the dialog to 30 percent; the attributes are written back so the
        // window applies the change.
        params?.dimAmount = 0.3f

        window?.attributes = params
    }

    /**
     * 显示弹框
     * 通过反射设置 mDismissed、mShownByMe 后，以事务方式添加本 Fragment。
     *
     * @param manager
     * @param tag
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String) {
        try {
            // Sets the base class's private state to not dismissed and shown by me; if a field is
            // missing or inaccessible, only the stack trace is printed and the transaction below
            // still runs.
            var field = fragmentClass.getDeclaredField("mDismissed")
            field.isAccessible = true
            field.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        try {
            var field = fragmentClass.getDeclaredField("mShownByMe")
            field.isAccessible = true
            field.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        var ft = manager.beginTransaction()
        ft.add(this, tag)
        // commitAllowingStateLoss lets the add go through after the host has saved its state,
        // where a plain commit throws; the add may then be lost if that saved state is restored.
        ft.commitAllowingStateLoss()
    }

    interface OnCallDialog {
        /**
         * 获取Dialog。
         *
         * @return Dialog 。
         */
        fun getDialog(context: Context): Dialog
    }

    companion object {

        const val TAG = "BaseV4DialogFragment"

        private const val SAVED_DIALOG_STATE_TAG = "android:savedDialogState"

        /**
         * 创建一个实例。
         *
         * @param callDialog     获取Dialog。
         * @param cancelable     Dialog是否可以被取消。
         * @param cancelListener 取消监听。
         * @return BaseV4DialogFragment 。
         */
        @JvmOverloads
        fun newInstance(callDialog: OnCallDialog, cancelable: Boolean, cancelListener: DialogHelper.OnDialogCancelListener? = null): BaseV4DialogFragment {
            var fragment = BaseV4DialogFragment()
            fragment.setCancelable(cancelable)
            fragment.mCancelListener = cancelListener
            fragment.mOnCallDialog = callDialog
            return fragment
        }

    }

    /**
     * Each of these overrides calls super first and then forwards the event to the SensorsData
     * helper for page tracking.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
