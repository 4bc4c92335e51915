/*
 * Translates numeric return codes from four sources (an SDK, the network and server interface, a
 * log uploader and PSTN audio calls) into one shared set of long error constants. The constants
 * are plain static fields grouped by numeric range. A static initializer fills four SparseArray
 * tables keyed by each source's int code, and it runs once when the class is initialized, before
 * any convert method can run. Each convert method reads one table and returns the matching common
 * code, or a fallback when the source code has no entry. There is no instance state; everything
 * goes through the static tables and methods.
 */
package com.FenteFen.QSShareDefinition.ShareRemoteController;

import android.util.SparseArray;

/**
 * All members are static. Constants are long while the table keys are int, so a source code and
 * the common code it becomes belong to different number spaces even when their digits match.
 */
public class CCommonErrorCode {

    /**
     * The SDK, network and uploader tables all map source code 0 to this value; the PSTN table
     * maps its source code 0 to UNKNOWN_ERROR instead.
     */
    public static final long NONE_ERROR = 0;//无错误
    /**
     * Every convert method returns this value when a code has no table entry, except the
     * two-argument network overload, which returns its caller-supplied default.
     */
    public static final long UNKNOWN_ERROR = 1;                // 未知错误
    public static final long VERSION_ERROR = 2;                // 版本错误。如被要求升级
    /**
     * Values are assigned explicitly rather than by position, so LOGIC_ERROR (4) sits above
     * PARAM_ERROR (3); compare codes by value, never by declaration order.
     */
    public static final long LOGIC_ERROR = 4;    // 逻辑错误。提示的是小凯内部异常
    /**
     * The uploader table maps its source code 1 here, so convertLogUploaderErrorCode(1) returns 3.
     */
    public static final long PARAM_ERROR = 3;                // 参数错误
    public static final long NETWORK_ERROR = 5;                // 网络故障
    public static final long STATUS_ERROR = 6;                // 状态错误
    public static final long LOGIN_ERROR = 7;                    // 登陆错误
    public static final long PRIVILEGE_ERROR = 8;                // 权限错误
    public static final long SDK_API_ERROR = 9;                // API错误
    public static final long SERVER_RESP_ERROR = 10;                // 服务器返回错误
    // 帐号相关 1000-1999＊
    public final static long GET_CALLSTRING_ERROR = 1000;        // 获取号串错误
    public final static long CALLSTRING_INVALID_ERROR = 1001;    // 号串无效(录音号串等)
    public final static long NOT_IN_CONFERENCE = 1002;            // 没有在会议中
    public final static long DIFFERENT_CONF_PASSWORD = 1003;    // 会议密码错误
    public final static long DIFFERENT_ACCOUNT = 1004;            // 用户名错误
    public final static long ENTER_TIMEOUT_ERROR = 1005;        // 登陆超时
    public final static long ACCOUNT_NOACTIVE = 1006;            // 账号尚未激活
    public final static long ACCOUNT_DISABLE = 1008;            // 账号已被禁用
    public final static long ACCOUNT_EXPIRED = 1009;            // 账号已过期
    /**
     * Reached from two network source codes, 50408 and 50703, so a result of 1010 cannot be traced
     * back to a single server code.
     */
    public final static long ACCOUNT_ARREARAGE = 1010;            // 账号已欠费
    /**
     * Declared after 1008 to 1010 but numbered 1007; network source code 50405 maps here.
     */
    public final static long ACCOUNT_RELOGIN = 1007;            // 存在该账号的并发登录
    public final static long ACCOUNT_SIMPLE_LOGIN_ERROR = 1011;    // 简单登录错误
    public final static long UNIFORM_LOGIN_ERROR = 1012;        // 统一登录错误
    public final static long UNREGISTER_ERROR = 1013;            // 注销失败
    // 会议相关
    public final static long MASTER_CONNOT_REENTER = 1014;        // 主持人不能重复进入
    public final static long ENTER_CONFERENCE_ERROR = 1015;        // 进入会议失败
    public final static long CONFERENCE_OVERDUE = 1016;            // 会议超时
    public final static long CONFERENCE_UNEXIST = 1017;            // 会议不存在
    public final static long CONFERENCE_ENDED = 1018;            // 会议已结束
    public final static long CONFERENCE_ENTER_EARLY = 1019;        // 会议尚未开始，请稍后入会
    public final static long MASTER_EXISTED = 1020;                // 主持人已存在
    public final static long CONFUSER_EXISTED = 1021;            // 呼叫者已存在
    public final static long CONFERENCE_LOCKED = 1022;            // 会议已被锁定
    public final static long CONFUSER_OVERFLOW = 1023;            // 类人帐号超出限制
    // 配置文件相关
    public final static long WEBSITE_DISABLE = 1024;            // 网点已禁用
    public final static long WEBSITE_ERROR = 1025;                // 网点错误
    public final static long MATER_EMAIL_PW_ERROR = 1026;        // 一码通邮箱密码错误
    /**
     * Both network source codes 50401 and 50719 map to this value.
     */
    public final static long AUTHCODE_ERROR = 1027;                // 验证码错误
    public final static long CONFERENCE_CANCEL = 1028;            // 会议取消
    public final static long CONFERENCE_NOT_START = 1029;        // 会议未开始
    public final static long CONFERENCE_UNLOCKED_FAILED = 1030;    // 会议解锁失败
    public final static long CMS_ERROR = 1031;                    // CMS服务器返回错误
    public final static long BILLING_CODE_ERROR = 1032;            // 计费号错误
    public final static long CONFERENCE_LOCKED_FAILED = 1033;    // 会议锁定失败
    public final static long CONFERENCE_RECORD_UNEXIST = 1034;    // 会议录制不存在
    public final static long TEMP_CONFID_ERROR = 1035;            // 临时会议id错误
    public final static long CONFTABLE_UNEXIST = 1036;            // 会议记录表不存在
    public final static long UNREG_CONFUSER_ERROR = 1037;        // 注销端点失败
    public final static long UNREG_ENTERPRISE_ERROR = 1038;        // 注销企业失败
    // 藤云帐号相关
    public final static long BOX_AUTH_FAILED = 1039;            // 盒子鉴权失败
    public final static long CONF_CODE_ERROR = 1040;            // 接口密码错误
    public final static long ACC_BOX_IN_CONF = 1041;            // 账号已在会议中,禁止注销
    public final static long INCOMPATIBALE_ENV = 1042;            // 接口环境不兼容(过期环境登录高版本会议)
    public final static long WRONG_OLD_PASSWORD = 1043;            // 密码修改失败, 原密码错误
    /**
     * Network codes 50731 and 50732 map to these two constants in that order.
     */
    public final static long USE_OTHER_PCODE1 = 1044;            // 相同帐号通过其它Pcode登陆; 免提盒专用
    public final static long USE_SELF_PCODE2 = 1045;            // 相同帐号通过其它Pcode登陆; 免提盒专用
    public final static long IMMEDIATELY_MASTER_IN_CONF = 1046;        // 会议类型不对,即时会议请更换主持人入会
    /**
     * Two network source codes, 52230 and 52231, both collapse to this value.
     */
    public final static long PHONE_ACC_ERROR = 1047;            // 认证会议服务器错误
    /**
     * 1048 is skipped in this run; it is PHONE_ACC_LOGIN_DENY, declared further down.
     */
    public final static long HOST_ARREARS_DISABLE = 1049;          // 会议模板欠费,入会失败
    public final static long GUEST_ARREARAGE_DISABLE = 1050;       // 来宾账号欠费，入会失败
    public final static long CONFERENCE_ACCOUNT_DISABLE = 1051;   // 来宾账号被禁用，入会失败

    // PSTN
    public final static long AUDIO_SELECTOR_INVALID_ERROR = 1200; // 选择器错误
    /**
     * Besides the PSTN table, the SDK table also yields this value, for its source code -10.
     */
    public final static long AUDIO_SESSION_INVALID_ERROR = 1201;  // PSTN呼叫错误
    /**
     * PSTN source codes 1 through 10 map in order onto 1202 through 1211, so the source code plus
     * 1201 gives the result; e.g. source 4 gives AUDIO_PSTN_BUSY (1205). Each pairing is an
     * explicit put, not arithmetic.
     */
    public final static long AUDIO_PSTN_HANGUP_BY_API = 1202;  // PSTN主动挂断
    public final static long AUDIO_PSTN_HANGUP_BY_REMOTE = 1203;  // PSTN被动挂断
    public final static long AUDIO_PSTN_NO_REPLY = 1204; // PSTN无应答
    public final static long AUDIO_PSTN_BUSY = 1205; // PSTN忙
    public final static long AUDIO_NO_RESOURCE = 1206; // PSTN没有资源
    public final static long AUDIO_ACC_ERROR = 1207; // ACC-2-SDK 服务器认证失败
    public final static long AUDIO_NO_CONF_RES = 1208; // 会议密码或口令错误

    public final static long AUDIO_SAFE_CONF = 1209; // 认证回应拨号超时,三方呼叫被挂断
    public final static long AUDIO_NOT_ALLOW_CALLUP = 1210; // 未开放三方呼叫up接口,三方呼叫被挂断(猜测原因不开放三方呼叫)
    public final static long AUDIO_VPN_ERROR = 1211; // 由于无可用VPN通道而引起的(死定VPN这里不需要),三方呼叫被挂断(虚拟拨打被拒绝这里是:这里是虚拟电话被拒绝);
    /**
     * Comes from PSTN source code 50, the only PSTN key outside 0 to 10; codes 11 to 49 have no
     * entry and fall back to UNKNOWN_ERROR.
     */
    public final static long AUDIO_REFUSED = 1212;     // 权限和地区不对(被拒绝,这里是虚拟电话被拒绝)
    // 网络相关
    public final static long NETWORK_CONNECT_FAILED = 1100;    // 网络连接失败
    public final static long NETWORK_AUTH_FAILED = 1101;        // 网络鉴权失败
    public final static long GET_CONFINFO_FAILED = 1102;        // 获取会议信息失败
    public final static long GET_USERINFO_FAILED = 1103;        // 获取用户信息失败
    // 音视频内核故障
    public final static long CONF_AUDIO_OVERRUN_16MIX = 1400; // 语音通道混音数量超限

    // 盒子升级相关
    public final static long LANGUAGE_SYNC_NO_NEED = 101;        // 不需要同步语言包
    public final static long TRANFROM_PREVIEW_FAIL = 102;        // 无法获取多语言预览

    // 上传日志
    public final static long LOG_INIT = 2000;                    // 日志未初始化
    public final static long LOG_UPLOADING = 2001;                // 日志上传处理中

    // 会议关闭时原因
    public final static long LEFTCONFREASON_HOSTENDMEETING = 4000;// 主持人结束会议
    public final static long LEFTCONFREASON_HOSTKICKOUT = 4001;    // 被主持人踢出
    public final static long LEFTCONFREASON_SERVERSTOPPED = 4002;// 服务器停机
    public final static long LEFTCONFREASON_NETWORKDISCONNECT = 4003;// 网络断开

    // 固件升级服务器接入错误码定义
    public final static long FIRMWARE_UPDATE_SERVER_ACCESS_FAIL = 5000; //访问固件升级服务器失败
    public final static long FIRMWARE_UPDATE_SERVER_ACCESS_ECONNREFUSED = FIRMWARE_UPDATE_SERVER_ACCESS_FAIL + 1; //访问固件升级服务器失败(连接被拒绝)
    public final static long FIRMWARE_UPDATE_SERVER_ACCESS_UNKNOWNHOSTEXCEPTION = FIRMWARE_UPDATE_SERVER_ACCESS_FAIL + 2; //无法识别的主机IP地址
    public final static long FIRMWARE_UPDATE_SERVER_ACCESS_EHOSTUNREACH = FIRMWARE_UPDATE_SERVER_ACCESS_FAIL + 3; //网络不可达
    public final static long FIRMWARE_UPDATE_SERVER_ACCESS_TIMEOUTERROR = FIRMWARE_UPDATE_SERVER_ACCESS_FAIL + 4; //链接超时异常

    // 盒子软件升级服务器接入错误码定义
    public final static long BOX_UPDATE_SERVER_ACCESS_FAIL = 5010; //访问盒子软件升级服务器失败
    public final static long BOX_UPDATE_SERVER_ACCESS_ECONNREFUSED = BOX_UPDATE_SERVER_ACCESS_FAIL + 1; //访问盒子软件升级服务器失败(连接被拒绝)
    public final static long BOX_UPDATE_SERVER_ACCESS_UNKNOWNHOSTEXCEPTION = BOX_UPDATE_SERVER_ACCESS_FAIL + 2; //无法识别的主机IP地址
    public final static long BOX_UPDATE_SERVER_ACCESS_EHOSTUNREACH = BOX_UPDATE_SERVER_ACCESS_FAIL + 3; //网络不可达
    public final static long BOX_UPDATE_SERVER_ACCESS_TIMEOUTERROR = BOX_UPDATE_SERVER_ACCESS_FAIL + 4; //链接超时异常

    // 盒子账号服务器接入错误码定义
    public final static long BOX_ACCOUNT_SERVER_ACCESS_FAIL = 5020; //访问盒子账号服务器失败
    public final static long BOX_ACCOUNT_SERVER_ACCESS_ECONNREFUSED = BOX_ACCOUNT_SERVER_ACCESS_FAIL + 1; //访问盒子账号服务器失败(连接被拒绝)
    public final static long BOX_ACCOUNT_SERVER_ACCESS_UNKNOWNHOSTEXCEPTION = BOX_ACCOUNT_SERVER_ACCESS_FAIL + 2; //无法识别的主机IP地址
    public final static long BOX_ACCOUNT_SERVER_ACCESS_EHOSTUNREACH = BOX_ACCOUNT_SERVER_ACCESS_FAIL + 3; //网络不可达
    public final static long BOX_ACCOUNT_SERVER_ACCESS_TIMEOUTERROR = BOX_ACCOUNT_SERVER_ACCESS_FAIL + 4; //链接超时异常

    //会议列表服务器接入错误码定义
    public final static long REMOTE_SERVER_LIST_SERVER_ACCESS_FAIL = 5030; //访问会议列表服务器失败
    public final static long REMOTE_SERVER_LIST_SERVER_ACCESS_ECONNREFUSED = REMOTE_SERVER_LIST_SERVER_ACCESS_FAIL + 1; //访问会议列表服务器失败(连接被拒绝)
    public final static long REMOTE_SERVER_LIST_SERVER_ACCESS_UNKNOWNHOSTEXCEPTION = REMOTE_SERVER_LIST_SERVER_ACCESS_FAIL + 2; //无法识别的主机IP地址
    public final static long REMOTE_SERVER_LIST_SERVER_ACCESS_EHOSTUNREACH = REMOTE_SERVER_LIST_SERVER_ACCESS_FAIL + 3; //网络不可达
    public final static long REMOTE_SERVER_LIST_SERVER_ACCESS_TIMEOUTERROR = REMOTE_SERVER_LIST_SERVER_ACCESS_FAIL + 4; //链接超时异常

    //远程服务器名称错误码定义
    public final static long REMOTE_SERVER_NAME_SERVER_ACCESS_FAIL = 5040; //访问服务器名称服务器失败
    public final static long REMOTE_SERVER_NAME_SERVER_ACCESS_ECONNREFUSED = REMOTE_SERVER_NAME_SERVER_ACCESS_FAIL + 1; //访问服务器名称服务器失败(连接被拒绝)
    public final static long REMOTE_SERVER_NAME_SERVER_ACCESS_UNKNOWNHOSTEXCEPTION = REMOTE_SERVER_NAME_SERVER_ACCESS_FAIL + 2; //无法识别的主机IP地址
    public final static long REMOTE_SERVER_NAME_SERVER_ACCESS_EHOSTUNREACH = REMOTE_SERVER_NAME_SERVER_ACCESS_FAIL + 3; //网络不可达
    public final static long REMOTE_SERVER_NAME_SERVER_ACCESS_TIMEOUTERROR = REMOTE_SERVER_NAME_SERVER_ACCESS_FAIL + 4; //链接超时异常

    //藤云-会议服务器接入错误码定义
    public final static long CONFERENCE_LOGIN_SERVER_ACCESS_FAIL = 5050; //登陆成功，会议连接失败
    public final static long CONFERENCE_LOGIN_SERVER_ACCESS_ECONNREFUSED = CONFERENCE_LOGIN_SERVER_ACCESS_FAIL + 1; //访问会议服务器失败(连接被拒绝)
    public final static long CONFERENCE_LOGIN_SERVER_ACCESS_UNKNOWNHOSTEXCEPTION = CONFERENCE_LOGIN_SERVER_ACCESS_FAIL + 2; //无法识别的主机IP地址
    public final static long CONFERENCE_LOGIN_SERVER_ACCESS_EHOSTUNREACH = CONFERENCE_LOGIN_SERVER_ACCESS_FAIL + 3; //网络不可达
    public final static long CONFERENCE_LOGIN_SERVER_ACCESS_TIMEOUTERROR = CONFERENCE_LOGIN_SERVER_ACCESS_FAIL + 4; //链接超时异常


    //NOTE: 盒子-是否设置登陆密码-错误码定义
    public final static long PHONE_ACC_LOGIN_DENY = 1048;                   //禁止手机号码登陆
    public final static long PHONE_ACC_LOGIN_DENY_50737 = 50737;            //禁止手机号码登陆
    public final static long PHONE_ACC_LOGIN_DENY_52232 = 52232;            //禁止手机号码登陆


    //非错误码定义
    public final static long TIME_CHECK_ERR = 53040L; // 设备时间非法错误 (固件升级不在服务器允许的时间内)

    /***以下是JRD数据接口错误码***/
    public final static long DATABASE_OPERATION_FAILED = 6001;                  //数据库操作失败
    public final static long FILE_CORRUPTED = 6002;                           //文件损坏
    public final static long FILE_SIZE_EXCEEDS_LIMIT = 6003;                //文件大小超出限制
    public final static long FILE_MISSING_FIELD = 6004;                       //文件缺少字段
    public final static long DATA_WRONG_FORMAT = 6005;                       //数据写入文件格式错误
    /**
     * The name Group_Empty is used as declared; network code 50020 maps to its value 6020.
     */
    public final static long Group_Empty = 6020;                             //未选择或分组为空
    public final static long UPPER_LIMIT_ALLOWED_TO_CREATE_GROUP = 6021;    //分组创建数量超过上限
    public final static long INVALID_GROUP_NAME = 6022;                     //分组名称非法
    public final static long GROUP_NAME_ALREADY_EXISTS = 6023;              //分组名称已经存在
    public final static long GROUP_DOES_NOT_EXIST = 6024;                   //分组不存在
    public final static long FAILED_ADD_GROUP = 6025;                       //添加分组失败
    public final static long EDIT_GROUP_FAILED = 6026;                       //编辑分组失败
    public final static long DELETE_GROUP_FAILED = 6027;                       //删除分组失败
    public final static long FAILED_GET_GROUP = 6028;                       //获取分组失败
    public final static long NO_CONTACTS_IN_ADDRESS_BOOK = 6040;             //通讯录中无联系人
    public final static long RECORD_EXCEEDED_LIMIT = 6041;                   //记录超出上限
    public final static long RECORD_LESS_THAN_LOWER_LIMIT = 6042;            //记录少于下限
    public final static long ADD_CONTACT_FAILED = 6043;                       // 添加联系人失败
    public final static long EDIT_CONTACT_FAILED = 6044;                       // 编辑联系人失败
    public final static long MOVE_CONTACT_FAILED = 6045;                       // 移动联系人失败
    public final static long DELETE_CONTACT_FAILED = 6046;                   // 删除联系人失败
    public final static long EMAIL_ADDRESS_ALREADY_EXISTS = 6047;            // 邮箱地址已经存在
    public final static long CONTACT_PHONE_NUMBER_ALREADY_EXISTS = 6048;    // 联系人号码已经存在
    public final static long INVALID_EMAIL_ADDRESS = 6049;                   // 无效的邮箱地址
    public final static long FAILED_ADD_ADDRESS_BOOK_VERSION = 6060;            //添加通讯录版本号失败
    public final static long FAILED_UPDATE_ADDRESS_BOOK_VERSION = 6061;            //更新通讯录版本号失败

    public final static long INPUT_ERROR = 6080; // 输入错误
    public final static long DATA_UNCONFORMITY = 6081; // 数据不一致
    public final static long FILE_DOES_NOT_EXIST = 6082; // 文件不存在
    public final static long FILE_UNREADABLE = 6083; // 文件不可读
    public final static long KEY_NOT_FOUND_IN_FILE = 6084; // 文件中找不到key
    public final static long FILE_UPLOAD_FAILED = 6085;                        // 文件上传失败
    public final static long REQUEST_ERROR = 6101; // 请求错误
    public final static long REQUEST_DATA_IS_EMPTY = 6102; // 请求数据为null(服务端返回空)
    public final static long INVALID_REQUEST_PARAMETER = 6103; // 非法请求参数
    public final static long SERVER_EXCEPTION = 6104; // 服务器异常
    public final static long REQUEST_TIMEOUT = 6105; // 请求超时
    public final static long DATA_COULD_NOT_BE_RESOLVED_PROPERLY = 6106; // 数据无法解析
    public final static long PARAMETER_MISSING_FIELD = 6107; // 接口参数缺少字段
    /**
     * 6201 to 6209 come from 50201 to 50209. Their neighbour 6200 (USER_NOT_LOGIN, from 50200) is
     * declared further down.
     */
    public final static long FAILED_TO_GET_HISTORY_SESSION = 6201; // 获取历史会议失败
    public final static long FAILED_TO_INTRODUCE_PARTICIPANTS = 6202; // 介绍参会人失败
    public final static long FILE_AVAILABLE_FOR_RECORD_ZERO = 6203; // 可用于录音的文件数量为0
    public final static long PARTICIPANTS_EXCEEDED_UPPER_LIMIT = 6204; // 参会人超过上限
    public final static long FAILED_TO_GET_MEETING_BASIC_INFORMATION = 6205; // 获取会议基本信息失败
    public final static long INVITE_PARTICIPANTS_FAILED = 6206;                // 打电话邀请参会人失败
    public final static long REMIND_THE_FAILURE = 6207;                      // 给参会人发送短信提醒失败
    public final static long PARTICIPANTS_IN_THE_MEETING_FAILED = 6208;      // 会议获取参会人信息失败
    public final static long NO_MEETING_FOUND = 6209;                        // 会议不存在
    /**
     * The 668x and 669x codes here and in the sign-in group come from network codes 50781 to 50794
     * at a gap of 44100, e.g. 50789 becomes 6689. They are declared out of numeric order, so
     * search by value.
     */
    public final static long FAILED_TO_GET_SIGN_IN_INFORMATION = 6689; // 获取用户签到信息失败
    public final static long FAILED_TO_UPDATE_SIGN_IN_INFORMATION = 6687; // 更新用户签到信息失败 
    /**
     * Reached from network code 50503; the other 650x values, from 50501, 50502, 50504 and 50505,
     * are declared with the L suffix below.
     */
    public final static long APPOINTMENT_MEETING_FAILED = 6503;               //预约会议失败
    public final static long OPEN_CALL_FAILURE = 6681; //开启呼叫失败
    public final static long DELAYED_CALL_FAILURE = 6682; //延邀失败
    public final static long FAILED_TO_GET_CALL_INFORMATION = 6684; //获取呼叫信息失败
    public final static long QUERY_NOT_MEETING_ID = 6690; //查询不到会议ID
    public final static long UNRECOGNIZED_END_CANCELLATION_INDICATOR = 6692; //无法识别的结束/取消标识
    public final static long UNRECOGNIZED_SIGN_TYPE_IDENTIFICATION = 6693; //无法识别的签到类型标识

    /*** 签到点名接口错误码 ***/
    public final static long CANNOT_REPEAT_SIGN_IN = 6686;                // 已签到不能重复签到 
    public final static long ROLL_CALL_OVER_NOT_ALLOWED_TO_SIGN_IN = 6685; // 点名已结束不能签到
    public final static long ROLL_OFF = 6683; // 录音已结束/停止，不能点名

    /**
     * Network code 50312 maps to this value.
     */
    public final static long NO_IDENTITY_MASTER_ENTER = 6312;
    /*** 用户账号管理接口错误号***/
    public final static long FAILED_TO_CREATE_ACCOUNT = 6301;                // 用户账号创建失败
    public final static long GET_NO_SITE_INFORMATION = 6302;                 // 没有获取到网点信息
    public final static long PHONE_NUMBER_CAN_NOT_BE_EMPTY = 6303;            // 手机号码不能为空
    public final static long ACCESS_TO_CUSTOMER_INFORMATION = 6304;           // 访问客户信息失败

    public final static long USER_NOT_LOGIN = 6200L; // 用户尚未登录
    public final static long FAILED_TO_SAVE_SIGN_IN_INFORMATION = 6688L;     // 保存签到信息失败 
    public final static long FAILED_TO_UPDATE_USER_PRODUCT_INFORMATION = 6711L;    // 更新用户产品信息失败 
    public final static long FAILED_TO_GET_UMS_ACCOUNT_INFORMATION = 6310L;  // 获取UMS账号信息失败
    public final static long FAILED_TO_GET_PARTICIPANTS_INFORMATION = 6694L;  // 获取参会人信息失败
    public final static long QSBOSS_FAILED_TO_CREATE_ACCOUNT = 6715L;        // QSBOSS创建账号失败
    public final static long SAVE_CALL_RECORD_FAILED = 6691L;                 // 保存通话记录失败
    public final static long MEETING_LASTED_MORE_THAN_24_HOURS = 6501L;               //会议历时超过24小时
    public final static long START_TIME_LESS_THAN_CURRENT_TIME = 6502L;               //开始时间小于当前时间
    public final static long BOOKING_MEETING_CONFLICT = 6504L;                           //会议时间与预约会议时间冲突
    public final static long MEETING_TIME_MORE_THAN_SIX_MONTHS = 6505L;               //预定会议的时间不能大于6个月

    /* 服务器profile接口定义*/
    public final static long GET_SITE_INFORMATION_IS_EMPTY = 6717L;                   //网点信息为空
    public final static long GET_USER_INFORMATION_IS_EMPTY = 6718L;                  //用户信息为空
    public final static long GET_USER_PRODUCT_INFORMATION_IS_EMPTY = 6719L;           //用户产品信息数据为空
    public final static long UMS_SERVER_CONNECTION_FAILED = 6716L;                   //UMS服务器连接失败
    public final static long SERVER_CONNECTION_FAILED = 6714L;                        //服务器连接失败
    public final static long FAILED_TO_SET_LOGIN_PASSWORD = 6713L;                    //设置登陆密码失败
    public final static long URL_EXPIRED = 6712L;                                     //URL已过期
    public final static long ERROR_IN_USER_CONFERENCE = 6720L;                          //用户所在网点会议出错
    public final static long MAILBOX_ALREADY_EXISTS = 6721L;                          //邮箱已存在
    public final static long FAILED_TO_GET_USER_INFORMATION = 6705L;                   //获取用户信息失败

    public final static long ASSOCIATED_USER_PRODUCT_INFORMATION_FAILED = 6710L;        //用户产品信息失败
    public final static long ACTIVATION_CODE_INCORRECT = 6708L;                   //激活码错误
    public final static long ACTIVATION_CODE_EXPIRED = 6707L;                     //激活码过期
    public final static long ACCOUNT_DOES_NOT_EXIST = 6706L;                      //账户不存在
    public final static long USER_CREATION_FAILED = 6703L;                        //用户创建失败
    public final static long MAILBOX_INCONSISTENCY = 6702L;                    //邮箱不一致
    public final static long CELL_PHONE_NUMBER_NOT_CONSISTENT = 6701L;            //手机号不一致
    public final static long USER_HAS_BEEN_OPENED = 6700L;                      //用户已被开通
    public final static long BIND_MAILBOX = 6704L;                            //绑定邮箱
    public final static long ACCOUNT_IS_ACTIVATED = 6709L;                        //账号已激活
    public final static long PHONE_NUMBER_ALREADY_EXISTS = 6722L;                     //电话号码已存在
    /**
     * Network code 90008 maps here, outside the 52000-based run that covers 6700 to 6722.
     */
    public final static long PHONE_NUMBER_HAS_BEEN_OCCUPIED = 6723L;                     //电话号码已被占用

    // 各模块返回码到通用错误码的映射表
    protected static SparseArray<Long> TANGSDK_ERRORCODE_MAP = new SparseArray<>();
    protected static SparseArray<Long> TANGNETWORK_ERRORCODE_MAP = new SparseArray<>();
    protected static SparseArray<Long> UPLOADER_ERRORCODE_MAP = new SparseArray<>();
    /**
     * Keys are call-result codes from the PSTN layer; values are the AUDIO_ constants from 1202 to
     * 1212, or UNKNOWN_ERROR for key 0.
     */
    protected static SparseArray<Long> AUDIO_PSTN_ERRORCODE_MAP = new SparseArray<>();

    static {
        // SDK返回码
        TANGSDK_ERRORCODE_MAP.put(0, NONE_ERROR);
        // Negative keys are stored like any other int, so convertSDKErrorCode(-30) returns
        // SDK_API_ERROR (9).
        TANGSDK_ERRORCODE_MAP.put(-10, AUDIO_SESSION_INVALID_ERROR);
        TANGSDK_ERRORCODE_MAP.put(-20, GET_CALLSTRING_ERROR);
        TANGSDK_ERRORCODE_MAP.put(-30, SDK_API_ERROR);
        TANGSDK_ERRORCODE_MAP.put(507, CONF_AUDIO_OVERRUN_16MIX);

        // 网络接口返回码
        TANGNETWORK_ERRORCODE_MAP.put(0, NONE_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(-1, UNKNOWN_ERROR);
        // These keys are network source codes, not common codes. Key 1001 yields NETWORK_ERROR
        // (5), while the constant numbered 1001 is CALLSTRING_INVALID_ERROR, which this table
        // reaches from key 1004.
        TANGNETWORK_ERRORCODE_MAP.put(1001, NETWORK_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(1002, SERVER_RESP_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(1003, STATUS_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(1004, CALLSTRING_INVALID_ERROR);
        // Login-related server codes 50401 to 50411 each have one entry here.
        TANGNETWORK_ERRORCODE_MAP.put(50401, AUTHCODE_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(50402, LOGIN_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(50403, ACCOUNT_NOACTIVE);
        TANGNETWORK_ERRORCODE_MAP.put(50404, WEBSITE_DISABLE);
        TANGNETWORK_ERRORCODE_MAP.put(50405, ACCOUNT_RELOGIN);
        TANGNETWORK_ERRORCODE_MAP.put(50406, ACCOUNT_DISABLE);
        TANGNETWORK_ERRORCODE_MAP.put(50407, ACCOUNT_EXPIRED);
        TANGNETWORK_ERRORCODE_MAP.put(50408, ACCOUNT_ARREARAGE);
        TANGNETWORK_ERRORCODE_MAP.put(50409, ACCOUNT_SIMPLE_LOGIN_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(50410, UNIFORM_LOGIN_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(50411, UNREGISTER_ERROR);
        // 50702 has no entry, so convertTangNetWorkErrorCode(50702) returns UNKNOWN_ERROR (1).
        TANGNETWORK_ERRORCODE_MAP.put(50701, CONF_CODE_ERROR);
        // These two targets repeat ones already reached from 50408 and 50407 above.
        TANGNETWORK_ERRORCODE_MAP.put(50703, ACCOUNT_ARREARAGE);
        TANGNETWORK_ERRORCODE_MAP.put(50704, ACCOUNT_EXPIRED);
        // The later put of 50705 in this block replaces this entry with the same value. A lookup
        // of 50705 returns CONFERENCE_ACCOUNT_DISABLE (1051), not ACCOUNT_DISABLE (1008).
        TANGNETWORK_ERRORCODE_MAP.put(50705, CONFERENCE_ACCOUNT_DISABLE);
        TANGNETWORK_ERRORCODE_MAP.put(50706, MASTER_CONNOT_REENTER);
        TANGNETWORK_ERRORCODE_MAP.put(50707, ENTER_CONFERENCE_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(50708, CONFERENCE_OVERDUE);
        TANGNETWORK_ERRORCODE_MAP.put(50709, CONFERENCE_UNEXIST);
        TANGNETWORK_ERRORCODE_MAP.put(50710, CONFERENCE_ENDED);
        TANGNETWORK_ERRORCODE_MAP.put(50711, CONFERENCE_ENTER_EARLY);
        TANGNETWORK_ERRORCODE_MAP.put(50712, MASTER_EXISTED);
        TANGNETWORK_ERRORCODE_MAP.put(50713, CONFUSER_EXISTED);
        TANGNETWORK_ERRORCODE_MAP.put(50714, CONFERENCE_LOCKED);
        TANGNETWORK_ERRORCODE_MAP.put(50715, CONFUSER_OVERFLOW);
        TANGNETWORK_ERRORCODE_MAP.put(50716, WEBSITE_DISABLE);
        TANGNETWORK_ERRORCODE_MAP.put(50717, WEBSITE_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(50718, MATER_EMAIL_PW_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(50719, AUTHCODE_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(50720, CONFERENCE_CANCEL);
        TANGNETWORK_ERRORCODE_MAP.put(50721, CONFERENCE_NOT_START);
        TANGNETWORK_ERRORCODE_MAP.put(50722, CONFERENCE_UNLOCKED_FAILED);
        TANGNETWORK_ERRORCODE_MAP.put(50723, CMS_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(50724, BILLING_CODE_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(50725, CONFERENCE_LOCKED_FAILED);
        TANGNETWORK_ERRORCODE_MAP.put(50726, CONFERENCE_RECORD_UNEXIST);
        TANGNETWORK_ERRORCODE_MAP.put(50727, TEMP_CONFID_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(50728, CONFTABLE_UNEXIST);
        TANGNETWORK_ERRORCODE_MAP.put(50729, UNREG_CONFUSER_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(50730, UNREG_ENTERPRISE_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(50731, USE_OTHER_PCODE1);
        TANGNETWORK_ERRORCODE_MAP.put(50732, USE_SELF_PCODE2);
        // 50733 has no entry and falls back to the default; 50734 yields 1046.
        TANGNETWORK_ERRORCODE_MAP.put(50734, IMMEDIATELY_MASTER_IN_CONF);
        TANGNETWORK_ERRORCODE_MAP.put(50735, HOST_ARREARS_DISABLE);
        TANGNETWORK_ERRORCODE_MAP.put(50736, GUEST_ARREARAGE_DISABLE);
        // Both entries map a code to a constant of the same value, so the number comes back
        // unchanged.
        TANGNETWORK_ERRORCODE_MAP.put(50737, PHONE_ACC_LOGIN_DENY_50737);
        TANGNETWORK_ERRORCODE_MAP.put(52232, PHONE_ACC_LOGIN_DENY_52232);
        // These keys are put after the larger 52232; sorted storage makes that order irrelevant to
        // lookups.
        TANGNETWORK_ERRORCODE_MAP.put(54001, BOX_AUTH_FAILED);
        TANGNETWORK_ERRORCODE_MAP.put(54002, INCOMPATIBALE_ENV);
        TANGNETWORK_ERRORCODE_MAP.put(52230, PHONE_ACC_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(52231, PHONE_ACC_ERROR);

        // 日志上传返回码
        UPLOADER_ERRORCODE_MAP.put(0, NONE_ERROR);
        UPLOADER_ERRORCODE_MAP.put(1, PARAM_ERROR);
        UPLOADER_ERRORCODE_MAP.put(3, LOG_UPLOADING);
        UPLOADER_ERRORCODE_MAP.put(8, LOG_INIT);

        // PSTN返回码
        AUDIO_PSTN_ERRORCODE_MAP.put(0, UNKNOWN_ERROR);
        AUDIO_PSTN_ERRORCODE_MAP.put(1, AUDIO_PSTN_HANGUP_BY_API);
        AUDIO_PSTN_ERRORCODE_MAP.put(2, AUDIO_PSTN_HANGUP_BY_REMOTE);
        AUDIO_PSTN_ERRORCODE_MAP.put(3, AUDIO_PSTN_NO_REPLY);
        AUDIO_PSTN_ERRORCODE_MAP.put(4, AUDIO_PSTN_BUSY);
        AUDIO_PSTN_ERRORCODE_MAP.put(5, AUDIO_NO_RESOURCE);
        AUDIO_PSTN_ERRORCODE_MAP.put(6, AUDIO_ACC_ERROR);
        AUDIO_PSTN_ERRORCODE_MAP.put(7, AUDIO_NO_CONF_RES);
        AUDIO_PSTN_ERRORCODE_MAP.put(8, AUDIO_SAFE_CONF);
        AUDIO_PSTN_ERRORCODE_MAP.put(9, AUDIO_NOT_ALLOW_CALLUP);
        AUDIO_PSTN_ERRORCODE_MAP.put(10, AUDIO_VPN_ERROR);
        AUDIO_PSTN_ERRORCODE_MAP.put(50, AUDIO_REFUSED);

        // 数据接口返回码
        TANGNETWORK_ERRORCODE_MAP.put(50001, DATABASE_OPERATION_FAILED);
        TANGNETWORK_ERRORCODE_MAP.put(50002, FILE_CORRUPTED);
        TANGNETWORK_ERRORCODE_MAP.put(50003, FILE_SIZE_EXCEEDS_LIMIT);
        TANGNETWORK_ERRORCODE_MAP.put(50004, FILE_MISSING_FIELD);
        TANGNETWORK_ERRORCODE_MAP.put(50005, DATA_WRONG_FORMAT);
        TANGNETWORK_ERRORCODE_MAP.put(50020, Group_Empty);
        TANGNETWORK_ERRORCODE_MAP.put(50021, UPPER_LIMIT_ALLOWED_TO_CREATE_GROUP);
        TANGNETWORK_ERRORCODE_MAP.put(50022, INVALID_GROUP_NAME);
        TANGNETWORK_ERRORCODE_MAP.put(50023, GROUP_NAME_ALREADY_EXISTS);
        TANGNETWORK_ERRORCODE_MAP.put(50024, GROUP_DOES_NOT_EXIST);
        TANGNETWORK_ERRORCODE_MAP.put(50025, FAILED_ADD_GROUP);
        TANGNETWORK_ERRORCODE_MAP.put(50026, EDIT_GROUP_FAILED);
        TANGNETWORK_ERRORCODE_MAP.put(50027, DELETE_GROUP_FAILED);
        TANGNETWORK_ERRORCODE_MAP.put(50028, FAILED_GET_GROUP);
        TANGNETWORK_ERRORCODE_MAP.put(50040, NO_CONTACTS_IN_ADDRESS_BOOK);
        TANGNETWORK_ERRORCODE_MAP.put(50041, RECORD_EXCEEDED_LIMIT);
        TANGNETWORK_ERRORCODE_MAP.put(50042, RECORD_LESS_THAN_LOWER_LIMIT);
        TANGNETWORK_ERRORCODE_MAP.put(50043, ADD_CONTACT_FAILED);
        TANGNETWORK_ERRORCODE_MAP.put(50044, EDIT_CONTACT_FAILED);
        TANGNETWORK_ERRORCODE_MAP.put(50045, MOVE_CONTACT_FAILED);
        TANGNETWORK_ERRORCODE_MAP.put(50046, DELETE_CONTACT_FAILED);
        TANGNETWORK_ERRORCODE_MAP.put(50047, EMAIL_ADDRESS_ALREADY_EXISTS);
        TANGNETWORK_ERRORCODE_MAP.put(50048, CONTACT_PHONE_NUMBER_ALREADY_EXISTS);
        TANGNETWORK_ERRORCODE_MAP.put(50049, INVALID_EMAIL_ADDRESS);
        TANGNETWORK_ERRORCODE_MAP.put(50060, FAILED_ADD_ADDRESS_BOOK_VERSION);
        TANGNETWORK_ERRORCODE_MAP.put(50061, FAILED_UPDATE_ADDRESS_BOOK_VERSION);
        TANGNETWORK_ERRORCODE_MAP.put(50080, INPUT_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(50081, DATA_UNCONFORMITY);
        TANGNETWORK_ERRORCODE_MAP.put(50082, FILE_DOES_NOT_EXIST);
        TANGNETWORK_ERRORCODE_MAP.put(50083, FILE_UNREADABLE);
        TANGNETWORK_ERRORCODE_MAP.put(50084, KEY_NOT_FOUND_IN_FILE);
        TANGNETWORK_ERRORCODE_MAP.put(50085, FILE_UPLOAD_FAILED);
        TANGNETWORK_ERRORCODE_MAP.put(50101, REQUEST_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(50102, REQUEST_DATA_IS_EMPTY);
        TANGNETWORK_ERRORCODE_MAP.put(50103, INVALID_REQUEST_PARAMETER);
        TANGNETWORK_ERRORCODE_MAP.put(50104, SERVER_EXCEPTION);
        TANGNETWORK_ERRORCODE_MAP.put(50105, REQUEST_TIMEOUT);
        TANGNETWORK_ERRORCODE_MAP.put(50106, DATA_COULD_NOT_BE_RESOLVED_PROPERLY);
        TANGNETWORK_ERRORCODE_MAP.put(50107, PARAMETER_MISSING_FIELD);
        TANGNETWORK_ERRORCODE_MAP.put(50200, USER_NOT_LOGIN);
        TANGNETWORK_ERRORCODE_MAP.put(50201, FAILED_TO_GET_HISTORY_SESSION);
        TANGNETWORK_ERRORCODE_MAP.put(50202, FAILED_TO_INTRODUCE_PARTICIPANTS);
        TANGNETWORK_ERRORCODE_MAP.put(50203, FILE_AVAILABLE_FOR_RECORD_ZERO);
        TANGNETWORK_ERRORCODE_MAP.put(50204, PARTICIPANTS_EXCEEDED_UPPER_LIMIT);
        TANGNETWORK_ERRORCODE_MAP.put(50205, FAILED_TO_GET_MEETING_BASIC_INFORMATION);
        TANGNETWORK_ERRORCODE_MAP.put(50206, INVITE_PARTICIPANTS_FAILED);
        TANGNETWORK_ERRORCODE_MAP.put(50207, REMIND_THE_FAILURE);
        TANGNETWORK_ERRORCODE_MAP.put(50208, PARTICIPANTS_IN_THE_MEETING_FAILED);
        TANGNETWORK_ERRORCODE_MAP.put(50209, NO_MEETING_FOUND);
        // 50310 is put before 50301; since keys are kept sorted, lookups of either still find
        // their own entry.
        TANGNETWORK_ERRORCODE_MAP.put(50310, FAILED_TO_GET_UMS_ACCOUNT_INFORMATION);
        TANGNETWORK_ERRORCODE_MAP.put(50301, FAILED_TO_CREATE_ACCOUNT);
        TANGNETWORK_ERRORCODE_MAP.put(50302, GET_NO_SITE_INFORMATION);
        TANGNETWORK_ERRORCODE_MAP.put(50303, PHONE_NUMBER_CAN_NOT_BE_EMPTY);
        TANGNETWORK_ERRORCODE_MAP.put(50304, ACCESS_TO_CUSTOMER_INFORMATION);
        TANGNETWORK_ERRORCODE_MAP.put(50312, NO_IDENTITY_MASTER_ENTER);
        TANGNETWORK_ERRORCODE_MAP.put(50501, MEETING_LASTED_MORE_THAN_24_HOURS);
        TANGNETWORK_ERRORCODE_MAP.put(50502, START_TIME_LESS_THAN_CURRENT_TIME);
        TANGNETWORK_ERRORCODE_MAP.put(50503, APPOINTMENT_MEETING_FAILED);
        TANGNETWORK_ERRORCODE_MAP.put(50504, BOOKING_MEETING_CONFLICT);
        TANGNETWORK_ERRORCODE_MAP.put(50505, MEETING_TIME_MORE_THAN_SIX_MONTHS);
        // 50781 to 50794 map to the 668x and 669x constants; for example 50783 yields ROLL_OFF
        // (6683) and 50786 yields CANNOT_REPEAT_SIGN_IN (6686).
        TANGNETWORK_ERRORCODE_MAP.put(50781, OPEN_CALL_FAILURE);
        TANGNETWORK_ERRORCODE_MAP.put(50782, DELAYED_CALL_FAILURE);
        TANGNETWORK_ERRORCODE_MAP.put(50783, ROLL_OFF);
        TANGNETWORK_ERRORCODE_MAP.put(50784, FAILED_TO_GET_CALL_INFORMATION);
        TANGNETWORK_ERRORCODE_MAP.put(50785, ROLL_CALL_OVER_NOT_ALLOWED_TO_SIGN_IN);
        TANGNETWORK_ERRORCODE_MAP.put(50786, CANNOT_REPEAT_SIGN_IN);
        TANGNETWORK_ERRORCODE_MAP.put(50787, FAILED_TO_UPDATE_SIGN_IN_INFORMATION);
        TANGNETWORK_ERRORCODE_MAP.put(50788, FAILED_TO_SAVE_SIGN_IN_INFORMATION);
        TANGNETWORK_ERRORCODE_MAP.put(50789, FAILED_TO_GET_SIGN_IN_INFORMATION);
        TANGNETWORK_ERRORCODE_MAP.put(50790, QUERY_NOT_MEETING_ID);
        TANGNETWORK_ERRORCODE_MAP.put(50791, SAVE_CALL_RECORD_FAILED);
        TANGNETWORK_ERRORCODE_MAP.put(50792, UNRECOGNIZED_END_CANCELLATION_INDICATOR);
        TANGNETWORK_ERRORCODE_MAP.put(50793, UNRECOGNIZED_SIGN_TYPE_IDENTIFICATION);
        TANGNETWORK_ERRORCODE_MAP.put(50794, FAILED_TO_GET_PARTICIPANTS_INFORMATION);
        // These puts repeat keys 50701 through 50730 from earlier in the block. Because they run
        // later, their values are the ones lookups return. All of them equal the earlier values.
        TANGNETWORK_ERRORCODE_MAP.put(50701, CONF_CODE_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(50703, ACCOUNT_ARREARAGE);
        TANGNETWORK_ERRORCODE_MAP.put(50704, ACCOUNT_EXPIRED);
        // This put overwrites the earlier 50705 entry with the same value,
        // CONFERENCE_ACCOUNT_DISABLE (1051).
        TANGNETWORK_ERRORCODE_MAP.put(50705, CONFERENCE_ACCOUNT_DISABLE);
        TANGNETWORK_ERRORCODE_MAP.put(50706, MASTER_CONNOT_REENTER);
        TANGNETWORK_ERRORCODE_MAP.put(50707, ENTER_CONFERENCE_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(50708, CONFERENCE_OVERDUE);
        TANGNETWORK_ERRORCODE_MAP.put(50709, CONFERENCE_UNEXIST);
        TANGNETWORK_ERRORCODE_MAP.put(50710, CONFERENCE_ENDED);
        TANGNETWORK_ERRORCODE_MAP.put(50711, CONFERENCE_ENTER_EARLY);
        TANGNETWORK_ERRORCODE_MAP.put(50712, MASTER_EXISTED);
        TANGNETWORK_ERRORCODE_MAP.put(50713, CONFUSER_EXISTED);
        TANGNETWORK_ERRORCODE_MAP.put(50714, CONFERENCE_LOCKED);
        TANGNETWORK_ERRORCODE_MAP.put(50715, CONFUSER_OVERFLOW);
        TANGNETWORK_ERRORCODE_MAP.put(50716, WEBSITE_DISABLE);
        TANGNETWORK_ERRORCODE_MAP.put(50717, WEBSITE_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(50718, MATER_EMAIL_PW_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(50719, AUTHCODE_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(50720, CONFERENCE_CANCEL);
        TANGNETWORK_ERRORCODE_MAP.put(50721, CONFERENCE_NOT_START);
        TANGNETWORK_ERRORCODE_MAP.put(50722, CONFERENCE_UNLOCKED_FAILED);
        TANGNETWORK_ERRORCODE_MAP.put(50723, CMS_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(50724, BILLING_CODE_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(50725, CONFERENCE_LOCKED_FAILED);
        TANGNETWORK_ERRORCODE_MAP.put(50726, CONFERENCE_RECORD_UNEXIST);
        TANGNETWORK_ERRORCODE_MAP.put(50727, TEMP_CONFID_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(50728, CONFTABLE_UNEXIST);
        TANGNETWORK_ERRORCODE_MAP.put(50729, UNREG_CONFUSER_ERROR);
        TANGNETWORK_ERRORCODE_MAP.put(50730, UNREG_ENTERPRISE_ERROR);
        // The 52000 run continues without gaps to 52022. 52230 to 52232 are entered separately
        // above.
        TANGNETWORK_ERRORCODE_MAP.put(52000, USER_HAS_BEEN_OPENED);
        TANGNETWORK_ERRORCODE_MAP.put(52001, CELL_PHONE_NUMBER_NOT_CONSISTENT);
        TANGNETWORK_ERRORCODE_MAP.put(52002, MAILBOX_INCONSISTENCY);
        TANGNETWORK_ERRORCODE_MAP.put(52003, USER_CREATION_FAILED);
        TANGNETWORK_ERRORCODE_MAP.put(52004, BIND_MAILBOX);
        TANGNETWORK_ERRORCODE_MAP.put(52005, FAILED_TO_GET_USER_INFORMATION);
        TANGNETWORK_ERRORCODE_MAP.put(52006, ACCOUNT_DOES_NOT_EXIST);
        TANGNETWORK_ERRORCODE_MAP.put(52007, ACTIVATION_CODE_EXPIRED);
        TANGNETWORK_ERRORCODE_MAP.put(52008, ACTIVATION_CODE_INCORRECT);
        TANGNETWORK_ERRORCODE_MAP.put(52009, ACCOUNT_IS_ACTIVATED);
        TANGNETWORK_ERRORCODE_MAP.put(52010, ASSOCIATED_USER_PRODUCT_INFORMATION_FAILED);
        TANGNETWORK_ERRORCODE_MAP.put(52011, FAILED_TO_UPDATE_USER_PRODUCT_INFORMATION);
        TANGNETWORK_ERRORCODE_MAP.put(52012, URL_EXPIRED);
        TANGNETWORK_ERRORCODE_MAP.put(52013, FAILED_TO_SET_LOGIN_PASSWORD);
        TANGNETWORK_ERRORCODE_MAP.put(52014, SERVER_CONNECTION_FAILED);
        TANGNETWORK_ERRORCODE_MAP.put(52015, QSBOSS_FAILED_TO_CREATE_ACCOUNT);
        TANGNETWORK_ERRORCODE_MAP.put(52016, UMS_SERVER_CONNECTION_FAILED);
        TANGNETWORK_ERRORCODE_MAP.put(52017, GET_SITE_INFORMATION_IS_EMPTY);
        TANGNETWORK_ERRORCODE_MAP.put(52018, GET_USER_INFORMATION_IS_EMPTY);
        TANGNETWORK_ERRORCODE_MAP.put(52019, GET_USER_PRODUCT_INFORMATION_IS_EMPTY);
        TANGNETWORK_ERRORCODE_MAP.put(52020, ERROR_IN_USER_CONFERENCE);
        TANGNETWORK_ERRORCODE_MAP.put(52021, MAILBOX_ALREADY_EXISTS);
        TANGNETWORK_ERRORCODE_MAP.put(52022, PHONE_NUMBER_ALREADY_EXISTS);
        // Maps 53040 to a constant whose value is also 53040.
        TANGNETWORK_ERRORCODE_MAP.put(53040, TIME_CHECK_ERR);
        // The largest key in any of the four tables; it still fits easily in an int.
        TANGNETWORK_ERRORCODE_MAP.put(90008, PHONE_NUMBER_HAS_BEEN_OCCUPIED);
    }

    // 未找到对应项时返回UNKNOWN_ERROR
    public static long convertAudioPSTNErrorCode(int errorCode) {
        // The table is read into a local once, so the null check and the get use the same
        // reference.
        SparseArray<Long> map = AUDIO_PSTN_ERRORCODE_MAP;
        if (map != null) {
            return map.get(errorCode, UNKNOWN_ERROR);
        }
        return UNKNOWN_ERROR;
    }

    /**
     * Same lookup pattern over the uploader table. Example: 3 gives LOG_UPLOADING (2001), 8 gives
     * LOG_INIT (2000), and 2 gives 1.
     */
    public static long convertLogUploaderErrorCode(int errorCode) {
        SparseArray<Long> map = UPLOADER_ERRORCODE_MAP;
        if (map != null) {
            return map.get(errorCode, UNKNOWN_ERROR);
        }
        return UNKNOWN_ERROR;
    }

    /**
     * Same lookup over the SDK table. Only 0, -10, -20, -30 and 507 have entries; for example 507
     * gives 1400 and -30 gives 9.
     */
    public static long convertSDKErrorCode(int errorCode) {
        SparseArray<Long> map = TANGSDK_ERRORCODE_MAP;
        if (map != null) {
            return map.get(errorCode, UNKNOWN_ERROR);
        }
        return UNKNOWN_ERROR;
    }

    /**
     * Same lookup over the network table, which also holds the data-interface and account codes.
     * Example: 50709 gives 1017, and 50702 gives 1.
     */
    public static long convertTangNetWorkErrorCode(int errorCode) {
        SparseArray<Long> map = TANGNETWORK_ERRORCODE_MAP;
        if (map != null) {
            return map.get(errorCode, UNKNOWN_ERROR);
        }
        return UNKNOWN_ERROR;
    }

    /**
     * A null string returns UNKNOWN_ERROR without parsing. Other input goes through
     * Integer.parseInt, which accepts a sign and digits only. Text such as "abc" or " 4" throws
     * NumberFormatException, which is not caught here. "10" gives AUDIO_VPN_ERROR (1211), and "-1"
     * gives 1 because it has no entry.
     */
    public static long convertAudioPSTNErrorCode(String errorCode) {
        SparseArray<Long> map = AUDIO_PSTN_ERRORCODE_MAP;
        if (map != null && errorCode != null) {
            return map.get(Integer.parseInt(errorCode), UNKNOWN_ERROR);
        }
        return UNKNOWN_ERROR;
    }

    // 未找到对应项时返回传入的默认值
    public static long convertTangNetWorkErrorCode(int errorCode, long defaultCode) {
        SparseArray<Long> map = TANGNETWORK_ERRORCODE_MAP;
        if (map != null) {
            return map.get(errorCode, defaultCode);
        }
        return defaultCode;
    }
}
