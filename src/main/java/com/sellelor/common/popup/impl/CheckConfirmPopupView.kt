/*
 * A confirm popup with a checkbox: checked and checkContent are applied to the views in
 * initPopupContent, and confirming reports the checkbox state to checkConfirmListener.
 */
package com.sellelor.common.popup.impl

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.sellelor.common.R
import com.sellelor.common.popup.interfaces.OnCheckConfirmListener

/**
 * Description: 确认框，带一个CheckBox
 */
class CheckConfirmPopupView(context: Context) :
    ConfirmPopupView(context, 0) {

    var checkContent: CharSequence? = null
    var checked: Boolean? = false
    var checkConfirmListener: OnCheckConfirmListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.gnet_center_check_confirm
    }

    override fun initPopupContent() {
        super.initPopupContent()

        // A null checked value starts the box unticked; changes to checked or checkContent after
        // this point are not reflected in the views.
        findViewById<CheckBox>(R.id.tv_chk).isChecked = checked ?: false
        findViewById<TextView>(R.id.tv_check_content).text = checkContent
    }

    override fun onClick(v: View) {
        // Confirm passes the box's current state and dismisses unconditionally; every other click,
        // such as cancel, is handled by the parent class.
        if (v == findViewById<TextView>(R.id.tv_confirm)) {
            //点击确定
            checkConfirmListener?.onConfirm(findViewById<CheckBox>(R.id.tv_chk).isChecked)
            dismiss()
        } else {
            super.onClick(v)
        }
    }
}
