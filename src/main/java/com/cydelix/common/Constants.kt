/*
 * Holds app-wide compile-time constants in two groups: a companion object with preference keys,
 * intent extra and action names, call-screen modes and numeric sync or status keys, and a nested
 * ErrorCodeConstants object with numeric result codes. Each const val is inlined into its callers
 * at compile time, so changing a value only reaches callers that are recompiled.
 */
package com.cydelix.common

class Constants {
    /**
     * Members are read as Constants.NAME without creating an instance.
     */
    companion object {
        const val JOIN_CAMERA_ON = "CAMERA_ON"
        const val MEETING_USER_ORDER = "meetingUserOrder"
        const val TEMP_EMAIL = "TEMP_EMAIL"
        const val TEMP_PHONE = "TEMP_PHONE"
        const val TEMP_SECOND_PHONE = "TEMP_SECOND_PHONE"
        const val QS_PHONE_NUMBER = "400-000-0000"  //拨打电话服务电话
        const val SPF_KEY_SHOW_VIEW_PAGE_TIP = "hasShowViewPageTip"  //是否显示查看页码提示,默认不显示

        /**
         * PSTN values do not follow declaration order: PSTN_CALL is 0 and PSTN_NONE is 1, so
         * callers must compare by name and not by position.
         */
        const val PSTN_NONE = 1 // 自由呼叫
        const val PSTN_CALL = 0 // 呼叫
        const val PSTN_HISTORY = 2  // 历史通话
        const val PSTN_CALL_IN = 3  // 呼入通话

        /**
         * Declared as Long to match the other numeric keys below.
         */
        const val RAISE_HAND_RIGHT_40 = 40L  //允许发言权限：文档、同声传译消息，举手

        const val INTENT_PARAM_PHONE_NUM = "phoneNum"
        const val INTENT_PARAM_DATA_STATE = "dataState"
        const val INTENT_ACTION_DATA_STATE_CHANGE = "dataStateChange"
        /**
         * INTENT_ACTION_PHONE_STATE and INTENT_PARAM_PHONE_STATE hold the same string, so one
         * value serves as both the action and the extra key.
         */
        const val INTENT_ACTION_PHONE_STATE = "phoneState"
        const val INTENT_PARAM_PHONE_STATE = "phoneState"
        /**
         * The numeric keys below are all distinct Longs. KEY_MEETING_SYNC_MODE (86) and SYNC_MODE
         * (72) have the same note but are separate keys and cannot be swapped.
         */
        const val KEY_POWER_LIST = 4L //权限列表key
        const val KEY_ROLL_CALL_STATUS = 30L //点名状态
        const val KEY_MEETING_STATUS = 66L //修改会议状态
        const val KEY_MEETING_SYNC_CONFIG = 74L //视频布局
        const val KEY_MEETING_SYNC_MODE = 86L //同步模式
        const val KEY_MEETING_SYNC_INFO = 96L //同步信息
        const val KEY_LIVE_CHANNEL = 135L //直播云通道key
        const val SHARE_STATUS = 71L //共享状态
        const val SYNC_MODE = 72L //同步模式
        const val SYNC_SHARE_STATUS = 131L // 同步共享状态
        const val SYNC_LIST_INFO = 132L // 视频布局信息
        /**
         * Kept as Int because Android activity request codes are Ints.
         */
        const val REQ_OVERLAY_CODE = 101 // 授权悬浮窗权限码
    }

    /**
     * 错误码常量
     */
    object ErrorCodeConstants {

        /**
         * SUCCESS has the same value 0 as MEETING_ERROR_VOIP_TIMEOUT, so a bare 0 only means
         * something within the code family it came from.
         */
        const val SUCCESS = 0                  //操作成功

        /**
         * The three upgrade codes are distinct, and each one names its own upgrade target.
         */
        const val FORCE_UPGRADE = 52229             //需要强制升级
        const val FORCE_UPGRADE_TOBEE = 55555       //需要强制升级到Bee
        const val FORCE_UPGRADE_TO_SPACE = 55566    //需要强制升级到Space
        /**
         * Sits beside the 15000-range join failures declared further down.
         */
        const val JOIN_MEETING_CANCEL = 15007
        const val SYSTEM_TIME_ERROR = 53040             // 系统时间有问题

        const val NOT_ALLOW_AMP_LOGIN = 52231           //不允许amp登录

        //参会人需要先登录才能加入会议
        const val ERROR_PARTICIPANT_NEED_LOGIN = 40000

        //麦克风权限不足
        const val ERROR_AUDIO_MICRO = 40001

        //模拟器错误
        const val ERROR_SYSTEM_X86 = 40020

        //进入会议失败
        const val ERROR_ENTERING_MEETING = 17001

        //会议不存在
        const val ERROR_GET_MEETING_INFO_FAIL = 40011

        //配置空指针
        const val ERROR_EMPTY_CMDLINE = 40010

        // 包含特殊字符
        const val ERROR_CONTAINS_SPECIAL_CHARACTERS = 40012

        //会议并发限制
        const val ERROR_JOINED_FAILED_TOO_MANY_USERS = 50715

        //credit-balance not enough
        const val BALANCE_ENOUGH = 131089

        //Internal access denied! Need login
        const val JOIN_MEETING_LOGIN = 15009

        //进入会议失败
        const val ERROR_JOINED_FAILED = 15000

        //网络连接失败
        const val ERROR_JOINED_FAILED_NETWORKCONNECTFAILED = 15001

        //网络认证失败
        const val ERROR_JOINED_FAILED_NETWORKAUTHFAILED = 15002

        //获取会议配置信息失败
        const val ERROR_JOINED_FAILED_GETCONFINFOFAILED = 15003

        //获取userinfo信息失败
        const val ERROR_JOINED_FAILED_GETUSERINFOFAILED = 15004

        //没有语音权限
        const val ERROR_JOINED_FAILED_NOAUDIOPERM = 15005

        //被叫超时
        const val ERROR_JOINED_FAILED_TIMEOUT = 15006

        //获取会议信息失败，调用getConfInfo未成功，并无法验证用户信息，主要是网络上的问题
        const val ERROR_JOINED_FAILED_GET_MEETING_INFO_FAILED = 15008

        //获取会议配置信息为空
        const val ERROR_JOINED_FAILED_CALL_ERR = 15010

        //获取会议配置信息json解析异常
        const val ERROR_JOINED_FAILED_JSON_ERROR = 15011

        //注册VOIP失败(电话接入号码不存在)
        const val ERROR_JOINED_FAILED_INVALIDE_PCODE = 50701

        /*************通迅录相关错误码**************/
        //没有同步联系人读写权限
        const val READE_CONTACTS_NO_PERMISSION = 196610

        //上传联系人失败
        const val UPLOAD_CONTACTS_FAILED = 196611

        //没有上传联系人读写权限
        const val UPLOAD_CONTACTS_NO_PERMISSION = 196609

        //本地无联系人
        const val EMPTY_LOCAL_CONTACT = 196608

        //联系人应该同步
        const val CONTACT_SHOULE_CON_SYNC = 196612

        //服务器返回RESULT_USER_JOINMEETING的原因
        const val ERROR_SET_USER_CHOOSE_VOICE_TYPE = 17000     //设置用户选择语音类型:语音断开,上报事件
        //会议加入失败-1300
        const val NetworkError = -1300

        /**
         * 通话错误码
         */
        const val MEETING_ERROR_VOIP_TIMEOUT = 0
        /**
         * Call error codes run 0 to 2 and overlap the general codes, such as SUCCESS, by value.
         */
        const val MEETING_ERROR_LACK_AUDIO_PERM = 1
        const val MEETING_ERROR_CALL_ERR = 2

        // 试用 30 方已停止，即时会议暂时不可用，请联系主持人将您加入联盟
        const val ERROR_JOINED_FAILED_BY_TRAIL = 40013
    }
}
