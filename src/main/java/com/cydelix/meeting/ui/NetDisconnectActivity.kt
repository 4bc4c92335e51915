/*
 * Shows the no-network screen by supplying its layout and making the status bar translucent with
 * the transparent color resource.
 */
package com.cydelix.meeting.ui

import com.sellelor.common.base.BaseMvmActivity
import com.sellelor.common.utils.ResUtils
import com.sellelor.common.utils.helper.StatusBarHelper
import com.cydelix.tangmeeting.R

/**
 * 无网络页面
 */
class NetDisconnectActivity : BaseMvmActivity() {

    override fun getLayoutId(): Int {
        return R.layout.gnet_activity_net_disconnect
    }

    override fun initWidows() {
        StatusBarHelper.translucent(this, ResUtils.getColor(this, R.color.gnet_transparent))
    }

}
