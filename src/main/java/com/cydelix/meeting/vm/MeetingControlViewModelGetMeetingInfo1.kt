/*
 * Builds the meeting invitation text and passes it to a callback on the main thread. When the user
 * is logged in and simpleInfo is still null, it first fetches that summary once from the API
 * behind a loading indicator and keeps it on the view model. It then appends sections in a fixed
 * order: title, topic, time, rooms, join links, phone numbers, passcode, watchword, hardware
 * address, remark and extra entries. Each section draws on ConfigService.meetingInfo, simpleInfo
 * or meetingReq extras and depends on ConfigService flags. It must run inside a coroutine because
 * of the suspend calls.
 */
package com.cydelix.meeting.vm

import com.sellelor.common.utils.ResUtils
import com.cydelix.TangSdkApp
import com.cydelix.common.utils.MeetingUtil
import com.cydelix.data.MeetingInfoReq2
import com.cydelix.sdk.ExtraInfo
import com.cydelix.service.ConfigService
import com.cydelix.service.ServiceManager
import com.cydelix.tangmeeting.R
import com.cydelix.tangmeeting.util.LanguageSettingUtil
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MeetingControlViewModel.getMeetingInfo(copy: (copyText: String) -> Unit) {
    // A successful response (kCode 0 with data) stores simpleInfo, so later calls skip the
    // request; any other result leaves it null, and the next call tries again.
    if (isLogin && simpleInfo == null) {
        showLoading()
        val req = MeetingInfoReq2(ConfigService.cmdline?.cid, ConfigService.cmdline?.huid?.toIntOrNull())
        val res = ServiceManager.apiService().getMeetingInfo2(req)
        if (res.kCode == 0) {
            res.kData?.let { simpleInfo = it }
        }
        hideLoading()
    }
    /**
     * 计算分享的内容
     */
    var shareText: StringBuffer? = java.lang.StringBuffer()
    val meetingInfo = ConfigService.meetingInfo
    val meetingStartTimeUnix = meetingInfo?.meetingStartTimeUnix
    val isChinese = LanguageSettingUtil.getInstance(TangSdkApp.appContext).isSimpleChinese
    // An eventSource of 2 selects the room title; in Chinese, the host-name title comes before it.
    // Any other value, including a null simpleInfo, uses only the host-name title.
    if (simpleInfo?.eventSource == 2) {
        //中文时先填充主持人名称
        if (isChinese) {
            shareText?.append(ResUtils.getString(TangSdkApp.appContext, R.string.gnet_meeting_invitation_share_title).format(meetingInfo?.confHostName))
            shareText?.append(ResUtils.getString(TangSdkApp.appContext, R.string.gnet_meeting_invitation_share_title_with_room))
        } else {
            shareText?.append(ResUtils.getString(TangSdkApp.appContext, R.string.gnet_meeting_invitation_share_title_with_room))
        }
    } else {
        shareText?.append(ResUtils.getString(TangSdkApp.appContext, R.string.gnet_meeting_invitation_share_title).format(meetingInfo?.confHostName))
    }
    meetingInfo?.conferenceTitle?.let {
        shareText?.appendLine()?.append(TangSdkApp.appContext.getString(R.string.gnet_meeting_conf_info_topic, it))
    }
    // Without a start time, shareTime stays null and is still passed to the time format resource.
    val shareTime = if (meetingInfo != null && meetingStartTimeUnix != null) {
        MeetingUtil.getMeetingTimeString(TangSdkApp.appContext, meetingStartTimeUnix, meetingInfo.meetingEndTimeUnix)
    } else {
        null
    }
    val time = TangSdkApp.appContext.getString(R.string.gnet_meeting_conf_info_copy_time, shareTime)
    shareText?.append("\n")?.append(time)?.append("\n")
    //显示会议室
    if (simpleInfo?.detailHouseList?.isEmpty() == false) {
        val roomStringBuffer = StringBuffer()
        simpleInfo?.detailHouseList?.forEach {
            if (roomStringBuffer.isEmpty()) {
                roomStringBuffer.append(it.roomName)
            } else {
                roomStringBuffer.append("/").append(it.roomName)
            }
        }
        shareText?.appendLine()?.append(TangSdkApp.appContext.getString(R.string.gnet_meeting_conf_info_meeting_room, roomStringBuffer.toString()))
    }
    val meetingReq = ConfigService.meetingReq
    // A LINK extra entry suppresses the built-in join URL because the final loop appends LINK
    // entries itself.
    val isSetExtraUrl = meetingReq?.extraInfoList?.any { it.type == ExtraInfo.TYPE.LINK } ?: false
    if (!isSetExtraUrl && !meetingInfo?.conferenceJoinUrl.isNullOrEmpty()) {
        shareText?.appendLine()?.append(TangSdkApp.appContext.getString(R.string.gnet_meeting_conf_info_join_link, meetingInfo?.conferenceJoinUrl))
    }
    //web 参会展示
    if (!meetingInfo?.webRTCUrl.isNullOrEmpty() && ConfigService.enableShowWebrtc()) {
        shareText?.appendLine()?.append(TangSdkApp.appContext.getString(R.string.gnet_meeting_conf_info_join_web, meetingInfo?.webRTCUrl))
    }
    if (!meetingInfo?.accessNumList.isNullOrEmpty() && ConfigService.enableShowPhone()) {
        val phoneStringBuffer = StringBuffer()
        // Only the first two access numbers are used, each on its own line as
        // number,,passcode#(area), for example 4001,,123456#(X).
        meetingInfo?.accessNumList?.forEachIndexed { index, it ->
            if (index < 2) {
                phoneStringBuffer.appendLine().append(it.number).append(",,").append(meetingInfo?.pcode2).append("#").append("(").append(it.area).append(")")
            }
        }
        shareText?.appendLine()?.appendLine()?.append(TangSdkApp.appContext.getString(R.string.gnet_meeting_conf_info_join_phone, phoneStringBuffer.toString()))
    }

    // A PCODE extra entry suppresses both the built-in passcode line and the watchword line below.
    val isSetExtraPCode = meetingReq?.extraInfoList?.any { it.type == ExtraInfo.TYPE.PCODE } ?: false
    if (ConfigService.enableShowPCode() && !isSetExtraPCode) {
        if (!ConfigService.cmdline?.isHidePCode!! && !meetingInfo?.pcode2.isNullOrEmpty()) {
            shareText?.appendLine()?.appendLine()?.append(TangSdkApp.appContext.getString(R.string.gnet_meeting_conf_info_copy_pwd, meetingInfo?.pcode2))
        }
    }
    // The watchword counts only when openWatchword is 1, and it is shown only alongside a
    // non-empty passcode.
    val eventWatchword = if (meetingInfo?.openWatchword == 1) meetingInfo.eventWatchword else null
    if (ConfigService.enableShowPCode() && !isSetExtraPCode) {
        if (!ConfigService.cmdline?.isHidePCode!! && !meetingInfo?.pcode2.isNullOrEmpty() && !eventWatchword.isNullOrEmpty()) {
            shareText?.appendLine()?.append(TangSdkApp.appContext.getString(R.string.gnet_meeting_conf_info_copy_join_word, eventWatchword))
        }
    }
    // The hardware line appears only for non-cloud setups with hardware enabled and allowed,
    // formatted as pcode2@h323_ip.
    if (!ConfigService.isCloud() && ConfigService.enableHardWare() && ConfigService.isAllowHardWare()) {
        if (!meetingInfo?.h323_ip.isNullOrEmpty()) {
            shareText?.appendLine()?.append(TangSdkApp.appContext.getString(R.string.gnet_meeting_conf_info_mcu, "${meetingInfo?.pcode2}@${meetingInfo?.h323_ip}"))
        }
    }
    if (!simpleInfo?.summary.isNullOrEmpty()) {
        shareText?.appendLine()?.appendLine()?.append(TangSdkApp.appContext.getString(R.string.gnet_meeting_conf_info_remark, URLDecoder.decode(simpleInfo?.summary)))
    }
    // num limits visible DESC entries to five. LINK entries are always appended, and PCODE entries
    // only when visible, with no limit. All are written in list order as "name: value".
    var num = 0
    meetingReq?.extraInfoList?.forEach {
        if (it.type == ExtraInfo.TYPE.DESC && it.isVisible) {
            if (it.isVisible && num < 5) {
                shareText?.appendLine()?.append(String.format("%s: %s", it.propertyName, it.propertyValue))
                num++
            }
        }
        if (it.type == ExtraInfo.TYPE.LINK || (it.type == ExtraInfo.TYPE.PCODE && it.isVisible)) {
            shareText?.appendLine()?.append(String.format("%s: %s", it.propertyName, it.propertyValue))
        }
    }
    // copy runs on Dispatchers.Main, so it may update views with the finished text.
    withContext(Dispatchers.Main) {
        copy(shareText.toString())
    }
}
