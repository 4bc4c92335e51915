/*
 * Shows the raised-hand list for a meeting, with a title counting the entries still waiting to
 * speak, and lets the user act on each entry or stop every speaker. initData reads the list from
 * handUpViewModel into the adapter that initView creates, so it fails on the lateinit adapter if
 * it runs before initView. dataObserver keeps the adapter and title current from three streams:
 * whole-list replacements, single add/change/remove actions and speaking/total counts.
 */
package com.cydelix.meeting.handup

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.cydelix.media.GNetMedia
import com.cydelix.media.MediaHelper
import com.cydelix.service.ConfigService
import com.cydelix.tangmeeting.R
import kotlinx.android.synthetic.main.gnet_activity_handup_list.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class HandUpListActivity : BaseSkinCompactActivity() {

    @BindViewModel lateinit var handUpViewModel : HandUpViewModel

    private lateinit var handUpListAdapter: HandUpListAdapter

    override fun getLayoutId(): Int {
         return R.layout.gnet_activity_handup_list
    }

    override fun initData() {
        super.initData()
        val dataList = handUpViewModel.getHandUpList()
        val dataSize = dataList.size
        // The title first shows the full list size, then the coroutine below lowers it by the
        // number of entries currently speaking.
        handUpListAdapter.setData(dataList)
        gnet_handup_bar_title.text = getString(
            R.string.gnet_meeting_handup_title, dataSize)
        MainScope().launch {
            // state 2: the participant is currently speaking
            val speakingCount = dataList.count { it.state == 2 }
            gnet_handup_status.visibility = View.GONE
            if(speakingCount > 0) {
                // Speakers are left out of the waiting count, e.g. 5 entries with 2 speaking gives
                // a title count of 3.
                gnet_handup_bar_title.text = getString(R.string.gnet_meeting_handup_title, dataSize - speakingCount)
            } else {
                gnet_handup_stop_all.visibility = View.GONE
            }
        }
    }

    override fun initListener() {
        super.initListener()
        gnet_handup_close.setOnClickListener {
            finish()
        }
        gnet_handup_stop_all.setOnClickListener {
            handUpViewModel.handleStopAllSpeak()
        }
    }

    override fun initView() {
        gnet_handup_list_rv.layoutManager = LinearLayoutManager(this)
        handUpListAdapter = HandUpListAdapter()
        // Entry clicks go to the view model, which decides the hand-up action; photo previews are
        // opened here in the activity.
        handUpListAdapter.onClickCallBack = (object: HandUpListAdapter.OnClickCallBack {
            override fun onClick(data: HandUpData) {
                handUpViewModel.handleHandUpAction(data)
            }

            override fun onPreviewPhoto(path: String) {
                path?.let {
                    MediaHelper.previewPhoto(this@HandUpListActivity, GNetMedia(it, ""))
                }
            }
        })
        gnet_handup_list_rv.adapter = handUpListAdapter
        // With no item animator, changeData updates redraw in place without an animation.
        gnet_handup_list_rv.itemAnimator = null
        // 横屏时，不显示任何的 statusBar
        hideStatusWhenLandscape()
    }

    override fun enableImmersionBar(): Boolean {
        return true
    }

    override fun dataObserver() {
        handUpViewModel.handUpListData.observe(this, Observer {
            // The list is shown only while ConfigService allows it; otherwise any list update
            // closes the screen.
            if (ConfigService.hasShowHandUpListRole()) {
                handUpListAdapter.setData(it)
            } else {
                finish()
            }
        })
        handUpViewModel.handUpActionData.observe(this, Observer {
            // Action 1 adds, 2 changes and 3 removes one entry; any other code is ignored.
            when(it.action) {
                1 -> {
                    handUpListAdapter.addData(it.data)
                }
                2 -> {
                    handUpListAdapter.changeData(it.data)
                }
                3 -> {
                    handUpListAdapter.removeData(it.data)
                }
            }
        })

        handUpViewModel.handUpCountData.observe(this, Observer {
            gnet_handup_status.visibility = View.GONE
            // Unlike initData, this also shows the stop-all button again, since the speaking count
            // can rise after the screen opens.
            if(it.speaking > 0) {
                gnet_handup_bar_title.text = getString(R.string.gnet_meeting_handup_title, it.total - it.speaking)
                gnet_handup_stop_all.visibility = View.VISIBLE
            } else {
                gnet_handup_bar_title.text = getString(R.string.gnet_meeting_handup_title, it.total)
                gnet_handup_stop_all.visibility = View.GONE
            }
        })
    }
}
