/*
 * Keeps the online-service state: a few boolean flags and the source of the latest pending message
 * are stored through SharedUtils. Whether a message arrived during the meeting is held only in a
 * static field. Changes are announced by LocalBroadcastManager on two actions, ACTION_OSMR from
 * update and ACTION_OSMR_MEETING from updateOnMeeting, with the Source as a serializable extra.
 * Screens attach an OnlineServiceReceiver through register or registerOnMeeting to hear one action
 * each, and detach it with unRegister.
 */
package com.cydelix.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.cydelix.TangSdkApp;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.tangmeeting.util.SharedUtils;
import com.cydelix.tangmeeting.util.StatUtil;

public class OnlineServiceManager {
    private static final String TAG = OnlineServiceManager.class.getSimpleName();
    //SharedPreferences对应的Key
    public static String SP_IS_FIRST_LOGINED = "sp_is_first_logined";//第一次登錄
    public static String SP_IS_AUTO = "sp_is_auto";//是否自動回復在線客服
    public static String SP_IS_NEED_SHOW_SERVICE = "sp_is_need_show_service";//是否需要在会议结束的时候弹出在线客服
    public static String SP_HAS_NEW_MESSAGE = "sp_has_new_message";
    public static String SP_IS_END_MEETING = "sp_is_end_meeting";
    public static final int MEETING_PRE = 0;//会前
    public static final int MEETING = 1;//会中

    /**
     * In memory only, so it starts false on each process start, unlike the message source, which
     * persists.
     */
    private static boolean hasNewMessageOnMeeting = false;//在会中的时候是否有新消息推送进来
    public static final int MAX_COUNT = 15;

    public enum Source {
        FROM_UN_LOGIN("未登录", 1),
        FROM_PRE_MEETING("会前", 2),
        FROM_MEETING("会中", 3),
        FROM_FIRST_LOGIN("首次登录", 4),
        FROM_END_MEETING_SURVEY("会后调研", 5),
        FROM_NOT_MUTE("会中人数多没静音", 6);

        public String source;
        /**
         * This number is what gets persisted; getNewMessageType maps it back by search, so each
         * type must stay unique, and hasNewMessage counts only values above zero.
         */
        public int type;

        Source(String source, int type) {
            this.source = source;
            this.type = type;
        }
    }


    public static void guideShowed() {
        SharedUtils.put(SP_IS_FIRST_LOGINED, false);
    }

    public static boolean needShowGuide() {//需要显示引导界面
        // Defaults to true until guideShowed stores false, so the guide shows once per stored
        // preferences.
        return (boolean) SharedUtils.get(SP_IS_FIRST_LOGINED, true);
    }

    /**
     * 设置是否自动回复
     */
    public static void setAutoOnlineService(boolean needAuto) {
        SharedUtils.put(SP_IS_AUTO, needAuto);
    }

    /**
     * 是否需要自動回復
     */
    public static boolean isAutoOnlineService() {
        return (boolean) SharedUtils.get(SP_IS_AUTO, true);//默认自动回复
    }

    /**
     * 设置是否有新消息
     *
     * @param source 新消息来源
     */
    private static void setNewMessage(Source source) {
        LogUtil.d(TAG, "setHasNewMessage===>" + source);
        if (source == null) {
            // -1 marks no pending message; it is below every Source type, so hasNewMessage reads
            // it as false.
            SharedUtils.put(NEW_MESSAGE_TYPE, -1);
        } else {
            SharedUtils.put(NEW_MESSAGE_TYPE, source.type);
        }
    }

    /**
     * 是否有新消息
     */
    public static boolean hasNewMessage() {
        // e.g. a stored FROM_PRE_MEETING gives 2 and true; a cleared or never-set value gives -1
        // and false.
        boolean hasNewMessage = (int) SharedUtils.get(NEW_MESSAGE_TYPE, -1) > 0;
        LogUtil.d(TAG, "hasNewMessage===>" + hasNewMessage);
        return hasNewMessage;
    }

    /**
     * 获取新消息类型
     */
    public static Source getNewMessageType() {
        int newMessageType = (int) SharedUtils.get(NEW_MESSAGE_TYPE, -1);
        if (newMessageType < 0) {
            return null;
        }
        // Linear search over the enum; a positive stored value that matches no type also yields
        // null.
        for (int i = 0; i < Source.values().length; i++) {
            if (Source.values()[i].type == newMessageType) {
                return Source.values()[i];
            }
        }

        return null;
    }

    /**
     * 当前是否收到新消息
     */
    public static boolean hasNewMessageOnMeeting() {
        return hasNewMessageOnMeeting;
    }

    /**
     * 更新是否在会中收到新消息
     */
    public static void updateOnMeeting(boolean hasNewMessage) {
        if (hasNewMessage) {
            StatUtil.trackOnlineService("人多未静音", "MeetingActivity");
        }

        // Only the static field changes here; the persisted message source is left as it was.
        hasNewMessageOnMeeting = hasNewMessage;
        LogUtil.d(TAG, "updateOnMeeting===>" + hasNewMessage);
        Intent intent = new Intent();
        intent.setAction(ACTION_OSMR_MEETING);
        // Receivers see FROM_NOT_MUTE for true and FROM_MEETING for false, never null, and only
        // those added by registerOnMeeting get it.
        intent.putExtra(NEW_MESSAGE_TYPE, hasNewMessage ? Source.FROM_NOT_MUTE : Source.FROM_MEETING);
        LocalBroadcastManager.getInstance(TangSdkApp.getAppContext()).sendBroadcast(intent);
    }

    static String ACTION_OSMR = "action_online_service";
    static String ACTION_OSMR_MEETING = "action_online_service_meeting";
    static String NEW_MESSAGE_TYPE = "new_message_type";


    /**
     * 会后是否需要弹出在线客服
     */
    public static boolean isNeedShowServiceAfterMeeting() {
        return (boolean) SharedUtils.get(SP_IS_NEED_SHOW_SERVICE, false);
    }

    /**
     * 注册信息变化
     */
    public static void register(OnlineServiceReceiver receiver) {
        if (receiver != null) {
            IntentFilter intentFilter = new IntentFilter();
            // Hears only update broadcasts; meeting changes need registerOnMeeting, and one
            // receiver may be added with both.
            intentFilter.addAction(ACTION_OSMR);
            LocalBroadcastManager.getInstance(TangSdkApp.getAppContext()).registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * 注册会中的信息变化
     */
    public static void registerOnMeeting(OnlineServiceReceiver receiver) {
        if (receiver != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_OSMR_MEETING);
            LocalBroadcastManager.getInstance(TangSdkApp.getAppContext()).registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * 移出注册
     */
    public static void unRegister(OnlineServiceReceiver receiver) {
        if (receiver != null) {
            // Removes the receiver from every action it was registered for.
            LocalBroadcastManager.getInstance(TangSdkApp.getAppContext()).unregisterReceiver(receiver);
        }
    }

    /**
     * 注销一些必要逻辑
     */
    public static void logout() {
        // Reads the stored source twice; a pending survey message is cleared with a broadcast of
        // null, while a pending first-login message only marks the guide shown and leaves that
        // source stored.
        if (getNewMessageType() == Source.FROM_END_MEETING_SURVEY) {
            update(null);
        } else if (getNewMessageType() == Source.FROM_FIRST_LOGIN) {
            guideShowed();
        }
    }

    /**
     * 保存新消息来源并发送广播通知变化
     *
     * @param source 新消息来源
     */
    public static void update(Source source) {
        LogUtil.d(TAG, "update===>" + source);
        // Tracking is sent only for these two sources; the value is persisted and broadcast for
        // every source, null included.
        if (source == Source.FROM_END_MEETING_SURVEY) {
            StatUtil.trackOnlineService("不满意", "UserSurveyActivity");
        } else if (source == Source.FROM_FIRST_LOGIN) {
            StatUtil.trackOnlineService("首次登录", "MainActivity");
        }
        setNewMessage(source);
        Intent intent = new Intent();
        intent.setAction(ACTION_OSMR);
        intent.putExtra(NEW_MESSAGE_TYPE, source);
        LocalBroadcastManager.getInstance(TangSdkApp.getAppContext()).sendBroadcast(intent);
    }

    public static class OnlineServiceReceiver extends BroadcastReceiver {
        private OnMessageUpdateListener mOnMessageUpdateListener;

        public interface OnMessageUpdateListener {
            /**
             * 消息更新通知
             *
             * @param source 新消息来源
             */
            void update(@Nullable Source source);
        }

        public OnlineServiceReceiver(OnMessageUpdateListener updateListener) {
            mOnMessageUpdateListener = updateListener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Null when update was called with null, which the listener is allowed to receive.
            Source source = (Source) intent.getSerializableExtra(NEW_MESSAGE_TYPE);
            if (mOnMessageUpdateListener != null) {
                mOnMessageUpdateListener.update(source);
            }
        }
    }

}
