package com.cydelix.service.bean

/**
 *  自定义角色
 */

object UserCustomizedRole {

    //master
    val ROLE_MASTER = "3"

    //host
    val ROLE_HOST = "4"

    //speaker
    val ROLE_SPEAKER = "5"

    //attendee
    val ROLE_ATTENDEE = "6"

    //enableChat
    val ROLE_ENABLE_CHAT = "7"

    //enableViewUserList
    val ROLE_ENABLE_VIEW_USER_LIST = "8"

    //enableDownload
    val ROLE_ENABLE_DOWNLOAD = "9"

    //enableDocOperation
    val ROLE_ENABLE_DOC_OPERATION = "10"

    //enableComment
    val ROLE_ENABLE_COMMENT = "11"

    //enableTurnPage
    val ROLE_ENABLE_TURN_PAGE = "12"

    //enablePrint
    val ROLE_ENABLE_PRINT = "13"

    //enableShareVideo
    val ROLE_ENABLE_SHARE_VIDEO = "14"

    //enableRecord
    val ROLE_ENABLE_RECORD = "15"

    //enableSelfUnMute
    val ROLE_ENABLE_SELF_UNMUTE = "16"

    //handUp
    val ROLE_HANDUP = "20"

    //handUpSpeak
    //权限类型 举手的用户私有权限，无set处理，仅在举手场景处理
    val ROLE_HANDUP_SPEAK = "21"

    //拥有 执行定时启动录制的权限
    val ROLE_MANUAL_MONITOR = "99"

    //showTips
    //Attendee(6)与Speaker(5)不能查看提示信息，拥有此权限才可查看
    val ROLE_SHOW_TIPS = "30"

    //jointHost
    //云会议 联席主持人权限

    val ROLE_JOINT_HOST = "26"


    //inviteSpeaking
    //云会议 邀请用户 打开端口 权限

    val ROLE_INVITE_SPEAKING = "25"

    //guest 仅拥有查看共享权限

    val ROLE_GUEST="28"

    //直播网页端权限
    val ROLE_LIVE_WEB = "102"
}
