/*
 * Shows two dialogs through a FragmentManager: a note-limit dialog inflated from a custom layout,
 * and an alert that offers to call a phone number. The note-limit dialog's contact button
 * dismisses that dialog and then opens the call alert with the same context and fragment manager,
 * so the two dialogs run in sequence. The call alert's cancel listener does nothing, and only its
 * confirm listener dials the number.
 */
package com.sellelor.wikisdk.util

import android.app.AlertDialog
import android.app.Dialog
import android.app.FragmentManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.sellelor.common.baselib_tmp.widget.BaseDialogFragment
import com.sellelor.common.baselib_tmp.widget.DialogHelper
import com.sellelor.wikisdk.R

object DialogUtil {
    private const val TAG_NOTE_LIMIT_DIALOG = "TAG_NOTE_LIMIT_DIALOG"

    fun showContactAdminDialog(context: Context, fragmentManager: FragmentManager) {
        DialogHelper.alert(fragmentManager, null,
            context.getString(R.string.wk_admin_phone_number),
            true, DialogHelper.Styles(context.getString(R.string.wk_cancel),
            R.color.wk_black_88),
            DialogHelper.Styles(context.getString(R.string.wk_call),
                R.color.bl_clear_blue),
            object : DialogHelper.OnDialogCancelListener {
                override fun onCancel() {}
            },
            object : DialogHelper.OnDialogConfirmListener {
                override fun onConfirm() {
                    // Dashes are stripped before dialing, so "400-000-0000" reaches
                    // IntentUtil.callNumber as "4000000000".
                    IntentUtil.callNumber(context, "400-000-0000".replace("-", ""))
                }
            })
    }

    fun showNoteLimitAlertDialog(fragmentManager: FragmentManager) {
        // Wrapping the AlertDialog in BaseDialogFragment lets the FragmentManager show it under
        // TAG_NOTE_LIMIT_DIALOG, and showAllowingStateLoss lets it show even after state has been
        // saved.
        BaseDialogFragment.newInstance(object : BaseDialogFragment.OnCallDialog {
            override fun getDialog(context: Context): Dialog {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.wk_widget_dialog_note_limit, null)
                val dialog = AlertDialog.Builder(context, R.style.BL_Base_AlertDialog)
                    .setView(view)
                    .create()
                val gotItBtn = view.findViewById<TextView>(R.id.tv_got_it)
                gotItBtn.setOnClickListener {
                    dialog.dismiss()
                }

                val contactBtn = view.findViewById<TextView>(R.id.tv_contact)
                contactBtn.setOnClickListener {
                    // Dismissing first keeps the note-limit dialog from staying open beneath the
                    // contact alert.
                    dialog.dismiss()
                    showContactAdminDialog(context, fragmentManager)
                }
                return dialog
            }
        }, true).showAllowingStateLoss(fragmentManager, TAG_NOTE_LIMIT_DIALOG)
    }
}
