/*
 * Holds the shared constant values of the remote control SDK: result and leave-reason codes, item
 * and group type codes, display limits and person thresholds for prompts, keys for saved tip times
 * and preferences, intent extra names, and localized week day names. Every field is static final.
 * All but WEEK_DAYS are compile-time constants, so WEEK_DAYS is the only one whose setup needs
 * QSRemoteControllerSDK to supply a context when the class is first initialized.
 */
package com.sellelor.sdk.control.common;

import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;

/**
 * 类功能简述: 常量定义
 */
public class Constants {

    /**
     * RESULT_OK 0 and RESULT_FAILURE -1 have the same values as the same-named codes in
     * ErrorCodeConstants.
     */
    public final static int RESULT_OK = 0;// 结果成功
    public final static int RESULT_FAILURE = -1;// 结果失败
    public final static String JOINCONFERENCE_PARAM = "joinConferenceWithBoxId";
    public static final String JOINCONFERENCE_BOXID = "joinConference_BoxId";
    /**
     * Neither prefix begins with the other: after the shared "GN3288" one goes on with "B" and the
     * other with "V", so an ID can start with at most one of them.
     */
    public final static String BOX_ID_PREFIX = "GN3288BOX"; // 老款导播台id前缀
    public final static String BOX_ID_PREFIX_NEW = "GN3288V"; // 新款导播台id前缀
    public final static String APP_ID = "6";
    public final static String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    public final static int REMOTECONTROL = 0;
    public final static String GETREMOTECONTROL = "getRemoteControl";
    public final static String TRANSFER_SPEAKER = "transferSpeaker";
    public final static String GET_CONTROL = "GetControl";

    /**
     * The two values are separate bits, so they can be combined with OR, giving 0x3 when both are
     * set, and each can be tested on its own with AND.
     */
    public final static int IGNOREPCODECOMPERE = 0x1;// 旁听主持人
    public final static int IGNOREPCODEATTENDEE = 0x2;// 旁听参会人员

    /**
     * Leave reasons are long values numbered 1000 to 1003, kept apart from the 0 and -1 result
     * codes.
     */
    public static final long LEAVE_REASON_GET_SERVER_LIST_FAILED = 1000;
    public static final long LEAVE_REASON_CANCEL = 1001;
    public static final long LEAVE_REASON_BOX_ALREADY_OCCUPIED = 1002;
    public static final long LEAVE_REASON_CONTROL_KICK_OUTED = 1003;

    /**
     * These item IDs cover 0 to 5, with ACCOUNT_ID written out of order at 1; all six values are
     * distinct.
     */
    public static final int BOX_ID = 0;
    public static final int SPEAKER_ID = 2;
    public static final int MIC_ID = 3;
    public static final int VIDEO_ID = 4;
    public static final int VIDEO_RESOLUTION_ID = 5;
    public static final int ACCOUNT_ID = 1;

    public static final int BOX_DOWNLOAD_ID = 12;
    public static final int BOX_NETWORK_INFO_ID = 13;
    public static final int ATTENDEES_LIST_ID = 17;

    /**
     * Item type codes run 4 to 7 without gaps, through TYPE_LAYOUT_OTHER_ATTENDEE_ITEM below.
     */
    public static final int TYPE_CHARACTER_ITEM = 4;
    public static final int TYPE_LAYOUT_SHOW_ITEM = 5;
    public static final int TYPE_LAYOUT_UNSHOW_ITEM = 6;
    /**
     * 共享、显示页面标识
     **/
    public static final int TYPE_LAYOUT_OTHER_ATTENDEE_ITEM = 7;
    /**
     * 参会人员列表共享、显示类型区别，0：共享类型 1:其他页面
     **/
    public static final int TYPE_SHOW_GROUP = 0;
    /**
     * Group type codes run 0 to 2; TYPE_SHOW_GROUP shares the value 0 with SHOW_GROUP at the end
     * of the class, so the two cannot be told apart by value alone.
     */
    public static final int TYPE_UN_SHOW_GROUP = 1;
    public static final int TYPE_OTHER_PARTICIPANT_GROUP = 2;

    public static final int DIALOG_DISPLAY_TIME = 4000;
    public static final int DIALOG_DISPLAY_TIME_SUCCESS = 3000;
    public static final int DIALOG_CLOSE_TIMES = 60000;

    public static final int MAX_SHOW_VIDEO_NUM = 4;
    public static final int MIN_SHOW_VIDEO_NUM = 1;

    public static final String INTENT_PARAM_CONTRYCODE = "country_code";
    public static final String INTENT_PARAM_CONTRYNAME = "country_name";
    public static final String INTENT_PARAM_NAME = "name";
    public static final String INTENT_PARAM_PHONE = "phone";
    public static final String INTENT_PARAM_ACTION = "action";
    public static final String INTENT_ACTION_DIALING = "dialing";

    /**
     * RESULT_NONE and SHARE_TIPS sit at the top of the int range and MORE_THAN_MAXIMUM_DISPLAY at
     * -2, so none of these three equals RESULT_OK 0 or RESULT_FAILURE -1.
     */
    public static final int RESULT_NONE = Integer.MAX_VALUE;
    public static final int MORE_THAN_MAXIMUM_DISPLAY = -2;//大于五画面显示
    public static final int SHARE_TIPS = Integer.MAX_VALUE - 1;//共享提示
    public static final int TIPS_ALL_MUTE_PERSONS = 3;//全体禁言提示人数3人
    public static final int SELF_MUTE_PROMPT_PERSONS_10 = 10;//举手、邀请提示人数
    public static final int BIG_MODE_PROMPT_PERSONS_15 = 15;//超大会议模式提示人数
    public static final int BIG_MODE_PROMPT_PERSONS_50 = 50;//大会议模式提示人数
    public static final int BIG_MODE_PROMPT_PERSONS_400 = 400;//普通模式最大与会人数
    /**
     * These are selector codes 1 and 2, not the person counts 15 and 50, which are held in
     * BIG_MODE_PROMPT_PERSONS_15 and BIG_MODE_PROMPT_PERSONS_50.
     */
    public static final int BIG_MODE_PROMPT_15 = 1;//超大会议模式提示15
    public static final int BIG_MODE_PROMPT_50 = 2;//大会议模式提示50

    public static final int MAX_TIPS_DAYS = 30;//提示最多保存1个月
    /**
     * Each key string below is distinct, so every saved tip time is stored under its own key.
     */
    public static final String TIPS_ALL_MUTE_TIME_KEY = "allMuteTipsTime";//全体禁言提示保存key
    public static final String SELF_MUTE_TIPS_TIME_KEY = "selfMuteTipsTime";//自我禁言提示保存key
    public static final String BIG_MODE_TIPS_TIME_KEY = "bigModeTipsTime";//超大会议模式提示保存key
    public static final String BIG_MODE_OPERATION_TIPS_TIME = "bigModeOperationTipsTime";//超大会议是否显示切换视频画面、
    public static final String FIRST_ENTRY_BIG_MODE_TIME_KEY = "firstEntryBigModeTipsTime";//第一次切换超大会议模式提示保存key
    public static final String ENTRY_BIG_MODE_TIME_KEY = "entryBigModeTipsTime";//第二次切换超大会议提示保存
    public static final String SHOWCASE_PROMPT = "showcase_prompt";
    public static final int SHOW_GUIDE_ATTENDEES_LIST = 0;
    public static final int SHOW_GUIDE_FOCUS = 1;
    public static final int SHOW_GUIDE_DIRECTION_ADJUST = 2;
    public static final String PREFS_NAME = "Control_Phone_List";
    public static final String CAMERA_PERMISSION_FLAG = "camera_permission_flag";
    /**
     * Built once when the class is first initialized, which calls
     * QSRemoteControllerSDK.getContext() seven times, so a context must be available before any
     * code reads this array. The names are resolved only at that moment and do not follow a later
     * change of language. Index 0 is Saturday, followed by Sunday through Friday.
     */
    public static final String[] WEEK_DAYS = {QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_saturday), QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_sunday), QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_monday),
            QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_tuesday), QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_wednesday),
            QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_thursday), QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_friday)};

    /*设置隐藏群组，显示群组标识*/
    public static final int HIDDEN_GROUP = 1;
    public static final int SHOW_GROUP = 0;
}
