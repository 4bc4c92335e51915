/*
 * A centered popup whose content is the gnet_layout_loading layout, supplied through
 * getImplLayoutId.
 */
package com.sellelor.common.popup.common

import android.content.Context

import com.sellelor.common.R
import com.sellelor.common.popup.core.CenterPopupView

/**
 * Description: 加载中弹窗
 */
class LoadingDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.gnet_layout_loading
    }
}
