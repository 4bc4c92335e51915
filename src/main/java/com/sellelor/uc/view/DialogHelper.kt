/*
 * Shows a confirm dialog with an image, a message and two buttons. The dialog is built inside a
 * BaseDialogFragment factory and shown with state loss allowed under a fixed tag.
 */
package com.sellelor.uc.view

import android.app.AlertDialog
import android.app.Dialog
import android.app.FragmentManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sellelor.uc.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

object DialogHelper {
    private val DIALOG_POSITIVE:String = "确定"
    private val DIALOG_NEGATIVE:String = "取消"
    private val TAG_HEAD:String = DialogHelper::class.java.simpleName
    private val USERCONFIRM_THEME = R.style.Base_AlertDialog
    private val USERCONFIRM_TAG = TAG_HEAD + ":userconfirm"

    /**
     * cancelListener is used twice: by the cancel button, with that button as the view, and as the
     * fragment listener for back-press or outside-touch cancels, with a null view, so it must
     * accept null.
     */
    fun showUserConfirmDialog(fragmentManager: FragmentManager, imageResId: Int, message: String, confirmBtnText:String, cancelBtnText:String,cancelable: Boolean, cancelListener: BaseDialogFragment.OnDialogListener?, confirmListener: BaseDialogFragment.OnDialogListener?) {
        // When cancelable is false the fragment cannot be cancelled, so cancelListener is reached
        // only through the cancel button.
        BaseDialogFragment.newInstance(
                object : BaseDialogFragment.OnCallDialog{
                    override fun getDialog(context: Context): Dialog {
                        val layoutInflater:LayoutInflater = LayoutInflater.from(context)
                        val convertView:View = layoutInflater.inflate(R.layout.widget_dialog_confirm, null)
                        // Safe casts yield null when an id is missing or has another view type,
                        // and the matching setter below is then skipped.
                        val imageView:ImageView? = convertView.findViewById<View>(R.id.iv_userconfirm_image) as? ImageView
                        val messageView:TextView? = convertView.findViewById<View>(R.id.tv_userconfirm_message) as? TextView
                        val btnUserconfirmConfirm:TextView? = convertView.findViewById<View>(R.id.btn_userconfirm_confirm) as? TextView
                        val btnUserconfirmCancel:TextView? = convertView.findViewById<View>(R.id.btn_userconfirm_cancel) as? TextView
                        if (imageView != null) imageView.setImageResource(imageResId)
                        if (messageView != null) messageView.setText(message)
                        if (btnUserconfirmConfirm != null) btnUserconfirmConfirm.setText(confirmBtnText)
                        if (btnUserconfirmCancel != null) btnUserconfirmCancel.setText(cancelBtnText)

                        // The dialog is created before the click handlers so they can dismiss it.
                        // dismiss does not trigger the fragment's onCancel, so each button
                        // listener runs once per click.
                        val dialog = AlertDialog.Builder(context, USERCONFIRM_THEME).setView(convertView).create()

                        btnUserconfirmConfirm?.setOnClickListener{ view ->
                            dialog.dismiss()
                            if (confirmListener != null) {
                                confirmListener.OnClick(btnUserconfirmConfirm)
                            }
                            // The analytics click event is recorded last, after dismissal and the
                            // caller's listener.
                            SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        }
                        btnUserconfirmCancel?.setOnClickListener{ view ->
                            dialog.dismiss()
                            if (cancelListener != null) {
                                cancelListener.OnClick(btnUserconfirmCancel)
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        }
                        return dialog
                    }
                }
                ,cancelable,cancelListener
        ).showAllowingStateLoss(fragmentManager, USERCONFIRM_TAG)
    }
}
