/*
 * Shows an encrypted recording's summary: title, watch password and a menu with share and delete.
 * onCreate reads the summary and event id from the intent, then initView builds the title bar and
 * password row. That order matters because initView reads the lateinit confVideoInfo. The public
 * fields are the state that the click listeners read.
 */
package com.sellelor.uc.activity.conf

import android.os.Bundle
import com.sellelor.common.baselib_tmp.widget.Menu
import com.sellelor.uc.R
import com.sellelor.uc.activity.BaseActivity
import com.sellelor.uc.base.log.LogUtil
import com.sellelor.uc.biz.conf.ConfSummary
import com.sellelor.uc.biz.msgmgr.ConfVideoInfo
import kotlinx.android.synthetic.main.meeting_encrypt_layout.*

class MeetingEncryptActivity : BaseActivity() {
    var  eventId  : Long = 0
    lateinit var  confSummary: ConfSummary
    lateinit var  confVideoInfo: ConfVideoInfo


    fun initView() {
        val title = String.format(getString(R.string.chatoption_summary_title), confVideoInfo.title)
        val menuList = ArrayList<Menu>()
        val share = getString(R.string.uc_conf_share_recording)
        // These labels are the strings MenuItemResultListener compares against, so labels and
        // handler must stay in sync.
        menuList.add(Menu(share, R.color.bl_black_88))
        val del = getString(R.string.common_del_btn_title)
        menuList.add(Menu(del, R.color.bl_black_88))
        title_bar.setTitle(title).setLeftClickListener(BackClickListener(this))
        title_bar.setRightIcon(R.drawable.title_more_icon).setRightClickListener(MenuClickListener(this, menuList))
        recording_pwd_tv.text = String.format(getString(R.string.uc_conf_recording_watch_password), confVideoInfo.password)
        recording_pwd_tv.setOnClickListener(CopyPasswordClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.info(TAG, "init")
        setContentView(R.layout.meeting_encrypt_layout)
        // The extra carries a ConfSummary; the cast throws if it is missing or of another type.
        val summary = intent.getSerializableExtra("extra_conf_video_info")
        confSummary = summary as ConfSummary
        // Defaults to 0 when absent; the id goes to the delete call.
        eventId = intent.getLongExtra("extra_event_id",0)
        confVideoInfo = confSummary.videoInfo
        initView()
    }


    companion object {
        private const val TAG = "MeetingEncryptActivity"
    }

}
