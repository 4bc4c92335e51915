/*
 * Provides a dialog fragment whose Dialog comes from a caller-supplied OnCallDialog factory, with
 * a listener that runs when the dialog is cancelled. newInstance sets both on the instance,
 * onCreateDialog calls the factory, and onStart dims the window behind the dialog.
 * showAllowingStateLoss sets DialogFragment's private show flags by reflection and commits the add
 * even after state is saved. Several lifecycle overrides only forward to the analytics
 * auto-tracking helper after calling super.
 */
package com.sellelor.uc.view

import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager
import android.app.FragmentTransaction
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

open class BaseDialogFragment : DialogFragment() {
    protected var mOnCallDialog: OnCallDialog? = null
    protected var mListener: OnDialogListener? = null
    /**
     * Reflection must target DialogFragment itself, because getDeclaredField sees only fields
     * declared on that exact class, not on its subclasses.
     */
    private val clz = DialogFragment::class.java
    override fun onCancel(di: DialogInterface?) {
        super.onCancel(di)
        // Cancelling by back press or by touching outside reaches here with a null view; dismiss()
        // alone does not call onCancel.
        if (mListener != null) {
            mListener!!.OnClick(null)
        }
    }

    interface OnDialogListener {
        fun OnClick(view: View?)
    }

    interface OnCallDialog {
        fun getDialog(context: Context): Dialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // mOnCallDialog is set by newInstance; a fragment the system recreates has it null and
        // gets the default dialog.
        if (mOnCallDialog == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        return mOnCallDialog!!.getDialog(getActivity())
    }

    override fun onStart() {
        super.onStart()
        if (getDialog() != null) {
            // On API 19 and lower the window background is made transparent; on every version the
            // dim behind the dialog is set to 0.3.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                getDialog().getWindow().setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            val win: Window = getDialog().getWindow()
            val winlp: WindowManager.LayoutParams = win.getAttributes()
            winlp.dimAmount = 0.3f
            win.setAttributes(winlp)
        }
    }

    override fun showAllowingStateLoss(manager: FragmentManager, tag: String) {
        // These two flags are what show() normally sets. If either lookup or write fails, the
        // stack trace is printed and the fragment is still added.
        try { //通过反射把mDismissed设置为false
            val mDismiss = clz.getDeclaredField("mDismissed")
            mDismiss.setAccessible(true)
            mDismiss.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try { //通过反射把mShownByMe设置为true
            val mShownByMe = clz.getDeclaredField("mShownByMe")
            mShownByMe.setAccessible(true)
            mShownByMe.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        // commitAllowingStateLoss avoids the IllegalStateException a normal commit throws after
        // onSaveInstanceState, at the cost of the add being lost if state is restored.
        ft.commitAllowingStateLoss()
    }

    companion object {
        /**
         * JvmOverloads also gives Java a two-argument overload with no listener. The values are
         * stored on the instance only.
         */
        @JvmOverloads
        fun newInstance(callDialog: OnCallDialog, cancelable: Boolean, listener: OnDialogListener?=null): BaseDialogFragment {
            val dialog = BaseDialogFragment()
            dialog.setCancelable(cancelable)
            dialog.mListener = listener
            dialog.mOnCallDialog = callDialog
            return dialog
        }
    }

    /**
     * 自动采集注册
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
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
