/*
 * Centered popup that only supplies the loading layout and adds no behavior of its own.
 */
package com.cydelix.common.dialog

import android.content.Context

import com.sellelor.common.popup.core.CenterPopupView
import com.cydelix.tangmeeting.R

/**
 * 加载弹框
 */
class LoadingDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.gnet_layout_loading
}
