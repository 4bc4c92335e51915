/*
 * Holds only string constants: extra keys for user id, group id and view type, plus action names
 * for own-audio open and none, video view start and stop, and single and double taps on media.
 */
package com.cydelix.tangmeeting.util;

/***********************************************************************************
 * 同一进程内部意图传递(即时性通信)
 注册 > 发送 > (接收) > 注销
 ************************************************************************************/

public class LocalIntent {

    /**
     * The DATA_ values name extras carried alongside an action, and the ACTION_ values name the
     * events themselves.
     */
    public static final String DATA_USER_ID = "gnet_local_data_user_id";
    public static final String DATA_GROUP_ID = "gnet_local_data_group_id";
    public static final String DATA_VIEW_TYPE = "gnet_local_data_view_type";

    public static final String ACTION_AUDIO_MY_OPENED = "audio_my_opened";
    public static final String ACTION_AUDIO_MY_NONE = "audio_my_none";

    public static final String ACTION_VIDEO_STARTED = "video_view_started";
    public static final String ACTION_VIDEO_STOPPED = "video_view_stopped";

    public static final String ACTION_SINGLE_TAP = "gnet_base_media_single_tap";
    public static final String ACTION_DOUBLE_TAP = "gnet_base_media_double_tap";

}
