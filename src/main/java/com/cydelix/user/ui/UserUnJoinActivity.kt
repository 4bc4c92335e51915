/*
 * Shows the meeting invitees who have not joined yet, and lets the user call them one at a time or
 * in a batch. initBefore first turns any launch extra (one number or an invitee list) into calls.
 * initData then asks InviteViewModel for the list of invitees who have not joined, and each result
 * refreshes the title, the adapter and the batch button through updateInvitee. The page closes
 * when that list is empty, on any quit result, or when selfHostResult emits false.
 */
package com.cydelix.user.ui

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.cydelix.net.http.resp.bean.MeetingInviteeInfoResp
import com.cydelix.service.bean.CallingState
import com.cydelix.tangmeeting.R
import com.cydelix.user.adapter.UserUnJoinListAdapter
import com.cydelix.user.vm.InviteViewModel
import kotlinx.android.synthetic.main.gnet_activity_user_unjoin.*
import java.io.Serializable

class UserUnJoinActivity : BaseSkinCompactActivity() {

    companion object {
        private const val CALL_NUMBER = "mobile"
        private const val CALL_LIST = "invitees"

        /**
         * 传号码进行呼叫成员
         */
        fun start(context: Context?, mobile: String) {
            context?.let {
                val intent = Intent(it, UserUnJoinActivity::class.java)
                intent.putExtra(CALL_NUMBER, mobile)
                context.startActivity(intent)
            }
        }

        /**
         * 传数据 - 本地存在用户列表
         */
        fun start(context: Context?, inviteeList: List<MeetingInviteeInfoResp.MeetingInvitee>) {
            context?.let {
                val intent = Intent(it, UserUnJoinActivity::class.java)
                // The list is cast to Serializable so it can travel as an Intent extra. initBefore
                // reads it back with getSerializableExtra and an unchecked cast.
                intent.putExtra(CALL_LIST, inviteeList as Serializable)
                context.startActivity(intent)
            }
        }
    }

    @BindViewModel
    lateinit var inviteViewModel: InviteViewModel
    private lateinit var unJoinAdapter: UserUnJoinListAdapter

    override fun getLayoutId(): Int = R.layout.gnet_activity_user_unjoin

    override fun dataObserver() {
        // Each emission replaces all adapter data, and a null or empty list closes the page.
        inviteViewModel.unJoinListResult.observe(this, Observer {
            updateInvitee(it)
        })

        inviteViewModel.quitResult.observe(this, Observer {
            // 退会成功/失败都直接退出当前页面
            finish()
        })

        inviteViewModel.selfHostResult.observe(this, Observer {
            // 不再是主持人时关闭页面
            if(!it) {
                finish()
            }
        })
    }

    override fun initView() {
        gnet_user_unjoin_list_rv.layoutManager = LinearLayoutManager(this)
        // Each row's call button passes just that invitee to doUserCall, separate from the batch
        // path.
        unJoinAdapter = UserUnJoinListAdapter().also {callback ->
            callback.userCallClickCallBack = (object: UserUnJoinListAdapter.OnUserCallClickCallBack {
                override fun onUserCallClick(user: MeetingInviteeInfoResp.MeetingInvitee) {
                    inviteViewModel.doUserCall(user)
                }
            })
        }
        gnet_user_unjoin_list_rv.adapter = unJoinAdapter
        // 默认文案
        gnet_user_unjoin_call_action.text = getString(R.string.gnet_batch_call)
        hideStatusWhenLandscape()
    }

    override fun initData() {
        super.initData()
        inviteViewModel.getUnJoinList()
    }

    override fun initListener() {
        super.initListener()
        gnet_user_unjoin_call_action.setOnClickListener {
            doBatchCall(it as TextView)
        }
        gnet_user_unjoin_close.setOnClickListener {
            finish()
        }
    }

    override fun initBefore() {
        // Each extra is checked on its own, so whichever start overload was used decides which
        // call is made before the list loads.
        val number = intent.getStringExtra(CALL_NUMBER)
        if(number != null) {
            inviteViewModel.callInvitee(number)
        }

        val list = intent.getSerializableExtra(CALL_LIST)
        if(list != null) {
            inviteViewModel.callInvitees(list as List<MeetingInviteeInfoResp.MeetingInvitee>)
        }
    }

    /**
     * The selected flag is flipped before it is tested, so it records the mode just entered:
     * selected calls the pending invitees, unselected cancels every listed invitee. Null data does
     * nothing and leaves the flag unchanged.
     */
    private fun doBatchCall(view: TextView) {
        val listData = unJoinAdapter.getData()
        if(listData != null) {
            view.isSelected = !view.isSelected
            if(view.isSelected) {
                inviteViewModel.callInvitees(getToCallCount(listData))
            } else {
                inviteViewModel.cancelInvitees(listData)
            }
        }
    }

    /**
     * 获取待呼叫成员列表
     */
    private fun getToCallCount(list: List<MeetingInviteeInfoResp.MeetingInvitee>?): List<MeetingInviteeInfoResp.MeetingInvitee> {
        if(list == null) {
            return ArrayList()
        }
        val maxSize = list.size
        // The limit cuts the list before filtering, so only the first limit entries are
        // considered. For example, with 10 invitees, a limit of 5 and two of those first five
        // CALLING, 3 invitees are returned.
        return list.subList(0, minOf(maxSize, inviteViewModel.getCurrOutCallLimit())).filterTo(ArrayList()) {
            it.callState != CallingState.CALLING
        }
    }

    /**
     * 更新批量呼叫按钮文案
     */
    private fun updateBatchCallText() {
        val size = getToCallCount(unJoinAdapter.getData()).size
        // Setting selected to true here means the next tap flips it to false, which takes the
        // cancel branch in doBatchCall.
        if(size == 0) {
            // 全部外呼中或没有未加入成员
            gnet_user_unjoin_call_action.text = getString(R.string.gnet_calls_all_hangup)
            gnet_user_unjoin_call_action.isSelected = true
        } else {
            gnet_user_unjoin_call_action.text =
                getString(R.string.gnet_batch_call_formatter, size, inviteViewModel.getCurrOutCallLimit())
            gnet_user_unjoin_call_action.isSelected = false
        }
    }

    /**
     * 更新用户列表
     */
    private fun updateInvitee(list: List<MeetingInviteeInfoResp.MeetingInvitee>?) {
        if(list == null || list.isEmpty()) {
            finish()
            return
        }
        gnet_user_unjoin_bar.text = getString(R.string.gnet_user_unjoin_title, list.size)
        // The data must be set before updateBatchCallText, which counts from the adapter's data
        // rather than from the list passed in.
        unJoinAdapter.setData(list)
        updateBatchCallText()
    }

    override fun enableImmersionBar(): Boolean = true
}
