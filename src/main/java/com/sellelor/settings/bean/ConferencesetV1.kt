/*
 * Holds one set of conference settings as a single serializable value object. Most settings are
 * Int? values and a few are String? values, and no field is interpreted or checked here. Because
 * it is a data class, equals, hashCode, toString and copy all compare or carry every constructor
 * property, including box_spc. Without an explicit serialVersionUID, Java serialization derives
 * one from the class shape, so adding, removing or retyping a field can stop earlier serialized
 * instances from being read back.
 */
package com.sellelor.settings.bean

import java.io.Serializable

/**
 * Every parameter defaults to null, so ConferencesetV1() builds an all-null instance and callers
 * pass only the settings they have, by name. The val properties, such as joinType or passwordSet,
 * can be set only here or through copy(). The var properties, such as autoRecord or confLength,
 * can also be changed later in place.
 */
data class ConferencesetV1(var advanceHours: String? = null,
                           val allowHandFun: Int? = null,
                           var allowMobile: Int? = null,
                           val allowNameFun: Int? = null,
                           var autoRecord: Int? = null,
                           var confTips: Int? = null,
                           val enableDoc: Int? = null,
                           val enableWhiteboard: Int? = null,
                           var isFreeChat: Int? = null,
                           var isFreeJoin: Int? = null,
                           var isInviteBox: Int? = null,
                           var isInviteHardVideo: Int? = null,
                           val joinType: Int? = null,
                           var muteSoundMsg: Int? = null,
                           var activeService: Int? = null,
                           val openLock: Int? = null,
                           val openMonitor: Int? = null,
                           val passwordSet: Int? = null,
                           var relieveMute: Int? = null,
                           val saveShare: Int? = null,
                           val shareDoc: Int? = null,
                           var shareNotes: Int? = null,
                           val sharePageTurn: Int? = null,
                           var showWholeAttendList: Int? = null,
                           val useExcel: Int? = null,
                           var videoConferenceMode: Int? = null,
                           var videoControl: Int? = null,
                           var localVideoDisplayScale: Int? = null,
                           var videoStandardSet: Int? = null,
                           var watermark: Int? = null,
                           var meetingMode: Int? = null,
                           var confRemindAhead: String? = null,
                           var confLength: Int? = null,
                           var confMute: Int? = null,
                           var videoModeType: Int? = null,
                           var share: Int? = null,
                           var attendeeSeq: Int? = null,
                           var emailLang: String? = null,
                           var remindAhead: String? = null,
                           var schedulePush: Int? = null,
                           var scheduleVisible: Int? = null,
                           var jointHost: Int? = null,
                           var showJointHost: Int? = null,
                           var rename: Int? = null,
                           var showRename: Int? = null,
                           val box_spc: Int? = null): Serializable
