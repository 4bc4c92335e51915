/*
 * Holds a set of conference settings, one nullable Status value per setting, in a single object
 * that can go through Java serialization. Each property starts as null unless it is passed, except
 * box_spc, which has no default and so must appear in every constructor call, even if only as
 * null. Properties declared with var can be reassigned on an existing instance. Those declared
 * with val keep their construction value, so changing one means calling copy(), which returns a
 * new object.
 */
package com.sellelor.settings.bean

import java.io.Serializable

/**
 * As a data class, equals, hashCode, toString and copy are generated from all of these constructor
 * properties, so two instances are equal only when every matching pair of Status values is equal
 * under Status's own equals. Java serialization writes each non-null Status along with this
 * object, so serializing throws NotSerializableException if any set value's runtime class does not
 * implement Serializable. Named arguments keep calls readable and avoid mixing up the long run of
 * same-typed parameters.
 */
data class Conferenceset(
    var advanceHours: Status? = null,
    //允许白板批注
    val allowHandFun: Status? = null,
    //允许手机号加入
    var allowMobile: Status? = null,
    //允许白板批注同时显示姓名
    val allowNameFun: Status? = null,
    //自动录像
    var autoRecord: Status? = null,
    //弹幕信息显示位置
    var barrageShowLocation: Status? = null,
    //美颜
    var beauty: Status? = null,
    //模糊背景
    var blurBg: Status? = null,
    //会议节点类型
    var confNodeType: Status? = null,

    var confTag: Status? = null,
    var confTips: Status? = null,
    //会中白板
    val enableDoc: Status? = null,
    //网络监控
    val enableMonitor: Status? = null,
    //启用视频共享
    val enableShareVideo: Status? = null,
    //会议白板
    val enableWhiteboard: Status? = null,
    val h323: Status? = null,
    //主持人Layout
    val hostsLayout: Status? = null,
    //高级互动
    val interactiveCard: Status? = null,
    //订阅话音控制
    var isFreeChat: Status? = null,
    //允许开会自由加入 是否自由加入会议
    var isFreeJoin: Status? = null,
    //是否允许自由保存会议资料 会后资料自由保存
    val isFreeSave: Status? = null,
    //允许本地视频邀请入会 是否允许邀请盒子视频加入
    var isInviteBox: Status? = null,
    //邀请硬件终端加入
    var isInviteHardVideo: Status? = null,
    //加入会议控制
    val joinType: Status? = null,
    //直播弹幕
    val livingBarrage: Status? = null,
    //直播回放
    val livingPlayback: Status? = null,
    //直播回放有效时长
    val livingPlaybackTime: Status? = null,
    //轮回
    val loop: Status? = null,
    //抽奖
    val lottery: Status? = null,
    //监控模式
    val monitorMode: Status? = null,
    var muteSoundMsg: Status? = null,
    var activeService: Status? = null,
    //云控会锁功能
    val openLock: Status? = null,
    //开启会议监控
    val openMonitor: Status? = null,
    val passwordSet: Status? = null,
    //会控红包
    val redEnvelope: Status? = null,
    val redEnvelopeScope: Status? = null,
    var relieveMute: Status? = null,
    //奖品管理
    val reward: Status? = null,
    val saveShare: Status? = null,
    val shareDoc: Status? = null,
    var shareNotes: Status? = null,
    val sharePageTurn: Status? = null,
    val showInvite: Status? = null,
    val showLoop: Status? = null,
    val showVideoCloseAttendee: Status? = null,
    var showWholeAttendList: Status? = null,
    val signIn: Status? = null,
    //会议助手
    val sync: Status? = null,
    val tourLimit: Status? = null,
    val useExcel: Status? = null,
    //视频会议模式
    var videoConferenceMode: Status? = null,
    var videoControl: Status? = null,
    //视频排序
    val videoSort: Status? = null,
    //本地视频镜像
    var localVideoDisplayScale: Status? = null,
    //视频标准设置
    var videoStandardSet: Status? = null,
    //视频水印
    var watermark: Status? = null,
    var confRemindAhead: Status? = null,
    var confLength: Status? = null,
    var confMute: Status? = null,
    var followMute: Status? = null,
    var videoModeType: Status? = null,
    var share: Status? = null,
    var attendeeSeq: Status? = null,
    var emailLang: Status? = null,
    var remindAhead: Status? = null,
    val schedulePush: Status? = null,
    var scheduleVisible: Status? = null,
    var jointHost: Status? = null,
    var showJointHost: Status? = null,
    var rename: Status? = null,
    var showRename: Status? = null,
    var meetingInfoShowScope: Status? = null,
    var parJoinConfLogined: Status? = null,
    var chatMsgNotify: Status? = null,
    var showMsgDetails: Status? = null,
    var subtitles: Status? = null,
    var rstt: Status? = null,
    val box_spc: Status?,
) : Serializable
