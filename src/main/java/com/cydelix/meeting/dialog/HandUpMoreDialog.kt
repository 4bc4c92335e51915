/*
 * A small popup attached beside a view, offering edit and clear. Clear dismisses the popup and
 * calls clear immediately. Edit only sets isEdit; onDismiss then calls openEditor once the popup
 * has closed and resets the flag, so each edit tap triggers at most one openEditor.
 */
package com.cydelix.meeting.dialog

import android.content.Context
import android.widget.TextView
import com.sellelor.common.popup.core.HorizontalAttachPopupView
import com.cydelix.tangmeeting.R

class HandUpMoreDialog(
    context: Context,
    private val moreListener: HandUpMoreListener?) : HorizontalAttachPopupView(context) {
    /**
     * 是否进入编辑模式
     */
    private var isEdit: Boolean = false

    override fun getImplLayoutId(): Int = R.layout.gnet_handup_more_dialog

    override fun onCreate() {
        super.onCreate()
        // Setting the flag instead of calling openEditor here means the editor opens from
        // onDismiss, after this popup's dismissal completes.
        findViewById<TextView>(R.id.gnet_handup_msg_edit_tv).setOnClickListener {
            dismiss()
            isEdit = true
        }
        findViewById<TextView>(R.id.gnet_handup_msg_clear_tv).setOnClickListener {
            dismiss()
            moreListener?.clear()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        if (isEdit) {
            isEdit = false
            moreListener?.openEditor()
        }
    }

    interface HandUpMoreListener {
        fun openEditor()

        fun clear()
    }

}
