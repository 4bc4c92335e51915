/*
 * Shows a centered popup with the current meeting's details, all read from ConfigService: title,
 * host, time, password, H323 address, join word and extra info items. It also has two copy buttons
 * that hand off to the caller's OnClickListener and then close the popup. onCreate fills the views
 * and registers the dialog with UserService and ConfigService. Host changes and config syncs then
 * re-run updatePwdVisible, which recomputes the password, H323 and join-word rows from current
 * state. Both dismiss and onDismiss unregister, and a screen rotation closes the popup.
 */
package com.cydelix.meeting.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.sellelor.common.popup.core.CenterPopupView
import com.sellelor.common.utils.helper.DisplayHelper
import com.sellelor.skin.SkinManager
import com.cydelix.common.utils.MeetingUtil
import com.cydelix.sdk.ExtraInfo
import com.cydelix.service.ConfigService
import com.cydelix.service.ServiceManager
import com.cydelix.service.UserService
import com.cydelix.service.bean.GNetUser
import com.cydelix.tangmeeting.R

/**
 * 会议信息弹窗
 */
@SuppressLint("ViewConstructor")
class MeetingInfoDialog(
  context: Context,
  private val click: OnClickListener,
) :

  CenterPopupView(context), UserService.UserServiceCallBack {
  /**
   * If the service map has no UserService, one is made by reflection and stored, so later reads of
   * the map return that same instance.
   */
  private val userService: UserService by lazy {
    // 服务未注册时先创建实例并放入服务表
    if (ServiceManager.serviceMap[UserService::class.java] == null) {
      // Class.newInstance needs an accessible no-arg constructor and throws otherwise.
      ServiceManager.serviceMap[UserService::class.java] = UserService::class.java.newInstance()
    }
    ServiceManager.serviceMap[UserService::class.java] as UserService
  }

  /**
   * The join-word row shows only when both flags are true. showPCode comes from enablePwdVisible
   * and showWord from meetingInfo in onCreate.
   */
  private var showPCode = true
  private var showWord = true
  override fun getImplLayoutId(): Int {
    return R.layout.gnet_dialog_meeting_info
  }

  /**
   * 是密码显示判断逻辑
   */
  private fun enablePwdVisible(): Boolean {
    // Config permission or the host role turns the password on. Any PCODE-type extra item, or a
    // cloud meeting, then forces it off even for the host. For example, a host in a cloud meeting
    // gets false.
    var showPwd = ConfigService.enableShowPCode() || ConfigService.isHost()
    ConfigService.meetingReq?.extraInfoList?.let { extra ->
      if (extra.any { it.type == ExtraInfo.TYPE.PCODE }) {
        showPwd = false
      }
    }
    if (ConfigService.isCloud()) {
      showPwd = false
    }

    return showPwd
  }

  /**
   * 加入口令信息显示控制逻辑
   */
  private fun updateJoinWordVisible() {
    // Hiding the password also hides the join word, whatever showWord says.
    if (showPCode && showWord) {
      findViewById<TextView>(R.id.join_word).visibility = View.VISIBLE
      findViewById<TextView>(R.id.title_join_word).visibility = View.VISIBLE
    } else {
      findViewById<TextView>(R.id.join_word).visibility = View.GONE
      findViewById<TextView>(R.id.title_join_word).visibility = View.GONE
    }
  }


  /**
   * 密码信息显示控制逻辑
   */
  private fun updatePwdVisible() {
    // Always re-read from ConfigService, so a callback picks up new host or scope state instead of
    // a cached value.
    showPCode = enablePwdVisible()
    findViewById<Group>(R.id.pwdGroup).visibility = if (showPCode) View.VISIBLE else View.GONE

    // 非云会议、硬件入会开启且允许，并且有H323地址时才显示H323信息
    val enableHardWare = !ConfigService.isCloud() && ConfigService.enableHardWare() && ConfigService.isAllowHardWare()
    // For example, a non-cloud meeting with hardware enabled and allowed but an empty h323_ip
    // still hides the row.
    findViewById<Group>(R.id.h323Group).visibility = if (enableHardWare && !ConfigService.meetingInfo?.h323_ip.isNullOrEmpty()) {
       View.VISIBLE
    }else {
      View.GONE
    }
    // Runs last so the join word follows the showPCode value just computed.
    updateJoinWordVisible()
  }

  /**
   * Nullable so that dismiss and onDismiss can each check it. After the first removal it is null
   * and the second pass skips it.
   */
  private var configSyncCallback: ConfigService.ConfigSyncCallBack? =
    object : ConfigService.ConfigSyncCallBack {
      override fun onMeetingInfoShowScopeChanged() {
        updatePwdVisible()
      }

      override fun onSettingInitialed() {
        updatePwdVisible()
      }
    }

  /**
   * Sizes set in onCreate depend on orientation, so a shown popup is closed rather than resized.
   */
  override fun onConfigurationChanged(newConfig: Configuration) {
    if (isShown) dismiss() // 屏幕旋转关闭弹窗
  }

  /**
   * showPCode is set before the text is filled so that updateJoinWordVisible further down uses the
   * real permission.
   */
  override fun onCreate() {
    super.onCreate()
    // 密码显示权限判断
    showPCode = enablePwdVisible()
    // 横竖屏分别设置弹窗宽高
    if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      // Landscape sizes from screen height. A 1080 px height gives width 864 and height 972, while
      // portrait with a 1080 px width gives 864 by 1080.
      findViewById<ConstraintLayout>(R.id.gnet_meeting_dialog_content).layoutParams.width =
        (DisplayHelper.getScreenHeight(context) * 0.8f).toInt()
      findViewById<ConstraintLayout>(R.id.gnet_meeting_dialog_content).layoutParams.height =
        (DisplayHelper.getScreenHeight(context) * 0.9f).toInt()
    } else {
      findViewById<ConstraintLayout>(R.id.gnet_meeting_dialog_content).layoutParams.width =
        (DisplayHelper.getScreenWidth(context) * 0.8f).toInt()
      findViewById<ConstraintLayout>(R.id.gnet_meeting_dialog_content).layoutParams.height =
        (DisplayHelper.getScreenWidth(context) * 1.0f).toInt()
    }

    ConfigService.meetingInfo?.let { meetInfo ->
      // 会议主题
      findViewById<TextView>(R.id.title).text = meetInfo.conferenceTitle
      // 主持人名称
      findViewById<TextView>(R.id.host).text = meetInfo.confHostName
      //会议起止时间
      MeetingUtil.getMeetingTimeString(context, meetInfo.meetingStartTimeUnix, meetInfo.meetingEndTimeUnix) { time, date ->
        findViewById<TextView>(R.id.time).text = time
        // The time and date text are set inside the callback MeetingUtil passes them to.
        findViewById<TextView>(R.id.date).text = date
      }
      // 密码
      findViewById<TextView>(R.id.pwd).text = meetInfo.pcode2?.let {
        // A null pcode2 leaves the password text null.
        MeetingUtil.format(it)
      }
      // H323
      findViewById<TextView>(R.id.h323).text = context.getString(R.string.gnet_meeting_conf_info_mcu_value, meetInfo.pcode2?.let { "$it@" }.orEmpty() + meetInfo.h323_ip)
      // 进会口令信息
      findViewById<TextView>(R.id.join_word).text = meetInfo.eventWatchword

      // 口令开启且不为空时显示
      showWord = (meetInfo.openWatchword == 1 && !meetInfo.eventWatchword.isNullOrEmpty())
      // showWord is only computed here, so meetings without meetingInfo keep its initial true.
      updateJoinWordVisible()
      // Set again by updatePwdVisible at the end of onCreate.
      findViewById<Group>(R.id.pwdGroup).visibility =  if (showPCode) View.VISIBLE else View.GONE
    }
    // 会中拓展信息
    ConfigService.meetingReq?.extraInfoList?.filter { it.isVisible }?.let { extraInfoList ->
      var descCount = 0
      // Only items with isVisible are shown, in list order. DESC items stop after five while all
      // other types are added. For example, 7 DESC plus 2 others shows 5 plus 2.
      extraInfoList.forEach {
        // extra item
        val extra = View.inflate(context, R.layout.gnet_dialog_meeting_info_item, null)
        // 拼接key的冒号
        val key = it.propertyName + ": "
        extra.findViewById<TextView>(R.id.tv_key).text = key
        extra.findViewById<TextView>(R.id.tv_value).text = it.propertyValue
        // 描述类信息最多展示5条
        if (it.type == ExtraInfo.TYPE.DESC) {
          if (descCount < 5) {
            findViewById<LinearLayout>(R.id.ll_extra).addView(extra)
            descCount++
          }
        }
        if (it.type != ExtraInfo.TYPE.DESC) {
          findViewById<LinearLayout>(R.id.ll_extra).addView(extra)
        }
      }
    }

    // 关闭弹窗
    findViewById<ImageView>(R.id.close).setOnClickListener {
      // dismiss also unregisters the config and user callbacks.
      dismiss()
    }
    // 复制会议信息
    findViewById<TextView>(R.id.copy_info).setOnClickListener {
      // The listener runs before the popup closes.
      click.onCopyInfoClicked()
      dismiss()
    }
    // 复制会议链接
    findViewById<TextView>(R.id.copy_link).setOnClickListener {
      click.onCopyLinkClicked()
      dismiss()
    }

    // Both registrations are undone in dismiss and onDismiss.
    userService.addUserCallback(this)
    ConfigService.addSyncConfigCallback(configSyncCallback!!)

    // 云会议与普通会议的按钮样式不同
    if (ConfigService.isCloud()) {

      // Cloud meetings get their own styling and text, and copy_link is visible only to the host.
      findViewById<TextView>(R.id.copy_info).setBackgroundResource(R.drawable.gnet_bg_share_link)
      findViewById<TextView>(R.id.copy_info).setTextColor(SkinManager.getColor2(context, R.color.gnet_paint_blue))
      // 复制会议链接
      findViewById<TextView>(R.id.copy_link).setBackgroundResource(R.drawable.gnet_bg_share_link)
      findViewById<TextView>(R.id.copy_link).setTextColor(SkinManager.getColor2(context, R.color.gnet_paint_blue))
      // 文案
      findViewById<TextView>(R.id.copy_info).setText(R.string.gnet_meeting_conf_audience_copy)
      findViewById<TextView>(R.id.copy_link).setText(R.string.gnet_dialog_meeting_guest_link_copy)
      // 仅主持人显示复制链接
      if (ConfigService.isHost()) {
        findViewById<TextView>(R.id.copy_link).visibility = View.VISIBLE
      }else {
        findViewById<TextView>(R.id.copy_link).visibility = View.GONE
      }
    } else {
      // In non-cloud meetings copy_link visibility is left as the layout sets it.
      findViewById<TextView>(R.id.copy_info).setBackgroundResource(R.drawable.gnet_action_btn_bg)
      findViewById<TextView>(R.id.copy_info).setTextColor(SkinManager.getColor2(context, R.color.gnet_white))
      // 复制会议链接
      findViewById<TextView>(R.id.copy_link).setBackgroundResource(R.color.gnet_transparent)
      findViewById<TextView>(R.id.copy_link).setTextColor(SkinManager.getColor2(context, R.color.gnet_sky_blue))
      // 文案
      findViewById<TextView>(R.id.copy_info).setText(R.string.gnet_meeting_conf_info_copy)
      findViewById<TextView>(R.id.copy_link).setText(R.string.gnet_dialog_meeting_conf_link_copy)
    }

    // Applies the final password, H323 and join-word visibility after all views are filled.
    updatePwdVisible()
  }

  /**
   * Unregisters before the parent dismiss runs, so no callback can reach the closing views.
   */
  override fun dismiss() {
    configSyncCallback?.let {
      ConfigService.removeSyncConfigCallback(it)
      configSyncCallback = null
    }

    userService.removeUserCallback(this)
    super.dismiss()
  }

  /**
   * Repeats the cleanup for closes that skip dismiss. The null check keeps the config callback
   * from being removed twice.
   */
  override fun onDismiss() {
    configSyncCallback?.let {
      ConfigService.removeSyncConfigCallback(it)
      configSyncCallback = null
    }
    userService.removeUserCallback(this)
    super.onDismiss()
  }

  /**
   * A host change can flip isHost, which changes whether the password shows.
   */
  override fun onHostChanged(oldHost: GNetUser?, newHost: GNetUser?) {
    updatePwdVisible()
  }

  /**
   * Re-runs the same visibility check as onHostChanged.
   */
  override fun onJointHostChanged(gnetUser: GNetUser, isJointHost: Boolean) {
    updatePwdVisible()
  }

  /**
   * Supplied by the caller. Each method is called just before the popup dismisses itself.
   */
  interface OnClickListener {
    fun onCopyInfoClicked()
    fun onCopyLinkClicked()
  }
}
