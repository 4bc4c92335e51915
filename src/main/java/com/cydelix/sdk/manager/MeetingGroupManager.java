/*
 * Owns one native meeting group created from a server address and user name, receives its events,
 * and keeps the set of IManager objects that SDK callers reach through getManager. Group-level
 * managers (plugin, device, team) are created once in the constructor after the audio and video
 * engines start. Meeting-level managers are built when a join succeeds with the notify flag set,
 * after the old meeting-related ones are removed; when the flag is clear, the existing managers
 * are rebound to the new meeting with resetMeeting. joinMeeting stores the callback that later
 * receives join results, and releaseOnQuit lets every manager release before the meeting-related
 * ones are dropped.
 */
package com.cydelix.sdk.manager;

import com.cydelix.sdk.callback.MeetingGroupCallBack;
import com.cydelix.sdk.utils.CommonUtil;
import com.tang.meetingsdk.IAudioEngine;
import com.tang.meetingsdk.ILogger;
import com.tang.meetingsdk.IMeeting;
import com.tang.meetingsdk.IMeetingGroup;
import com.tang.meetingsdk.IMeetingGroupEvent;
import com.tang.meetingsdk.IVideoEngine;
import com.tang.meetingsdk.config.QSRoomConfig;
import com.tang.meetingsdk.meetingsdk;
import com.tang.meetingsdk.utils.TangLogUtil;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * 会议工作组管理类
 * 需要注意的是，一个meetingGroup代表一个wemeet通道，同时只维护一个{@link IMeeting}实例.
 */
public class MeetingGroupManager extends IMeetingGroupEvent implements IManager {

    /**
     * getManager returns the first instance whose class matches exactly, and HashSet iteration
     * order is unspecified, so one instance per class is expected here.
     */
    private Set<IManager> managers = new HashSet<>();
    /**
     * Set by joinMeeting and null before the first join; each use checks for null.
     */
    private MeetingGroupCallBack meetingGroupCallBack;
    private IMeetingGroup iMeetingGroup;
    /**
     * The meeting most recently reported by OnJoinMeetingSucceed, used to rebind managers when the
     * notify flag is false.
     */
    private IMeeting iMeeting;
    private QSRoomConfig qsRoomConfig;

    /**
     * Instantiates a new Meeting group manager.
     * 一般不需要初始化该类对象
     *
     * @param serverAddr the server address
     * @param userName   the user name
     * @param logPath    the log path
     */
    MeetingGroupManager(String serverAddr, String userName, String logPath) {
        // If CreateMeetingGroup returns null, the object keeps no managers and iMeetingGroup stays
        // null; only cancelMeeting, enableLogEncryption and setMeetingModuleConfigFile check for
        // that.
        qsRoomConfig = new QSRoomConfig(userName, serverAddr);
        iMeetingGroup = meetingsdk.CreateMeetingGroup(qsRoomConfig, this);
        if (iMeetingGroup != null) {
            if (iMeetingGroup.GetLogger() != null) {
                iMeetingGroup.GetLogger().Info(String.format(Locale.getDefault(), "Create endpoint on [%s]. IEndpointEvent=0x%s Env=%s",
                        getVersion(), Long.toHexString(IMeetingGroupEvent.getCPtr(this)), endpointDesc()));
            }
            // The engines are started before any manager is constructed.
            getAudioEngine().Startup(CommonUtil.getAudioEngineLogPath(logPath));
            getVideoEngine().Startup(CommonUtil.getVideoEngineLogPath(logPath), 46079);
            managers.add(new PluginManager(iMeetingGroup));
            managers.add(new DeviceManager(iMeetingGroup));
            managers.add(new TeamManager(iMeetingGroup));
        }
    }

    private String endpointDesc() {
        // Produces a string such as {brand,android-30,pid=1234} for the creation log.
        return "{" + android.os.Build.BRAND + ",android-" + android.os.Build.VERSION.SDK_INT + ",pid=" + android.os.Process.myPid() + "}";
    }

    private String enumManagers() {
        // Each manager's toString is appended with no separator, in the set's iteration order.
        StringBuilder builder = new StringBuilder();
        for (IManager manager : managers) {
            builder.append(manager);
        }
        return builder.toString();
    }

    private void releaseMeetingManagers() {
        // Matches are gathered first and removed afterwards, because removing from a HashSet while
        // iterating it throws ConcurrentModificationException.
        Set<IManager> deleted = new HashSet<>();
        for (IManager manager : managers) {
            if (manager != null && manager.isMeetingRelated()) {
                deleted.add(manager);
            }
        }
        for (IManager manager : deleted) {
            managers.remove(manager);
        }
        TangLogUtil.i(String.format(Locale.getDefault(), "releaseMeetingManagers %s", enumManagers()), true);
    }

    @Override
    public void OnJoinMeetingFailed(long l, long l1, String s) {
        // The log labels the three arguments as meeting id, error code and error message, and the
        // callback receives them in that order.
        TangLogUtil.w(String.format(Locale.getDefault(), "meeting:%d join failed. errCode=%d errMsg=%s", l, l1, s), true);
        if (meetingGroupCallBack != null) {
            meetingGroupCallBack.onJoinMeetingFailed(l, l1, s);
        }

    }

    @Override
    public void OnJoinMeetingSucceed(IMeeting iMeeting, boolean b) {
        try {
            TangLogUtil.i(String.format(Locale.getDefault(), "meeting:%d joined, notify:%s", iMeeting.ID(), b), true);
            this.iMeeting = iMeeting;
            // A true flag replaces the meeting-level managers with fresh ones; a false flag keeps
            // them and points each one at the new meeting.
            if (b) {
                releaseMeetingManagers();
                // A constructor that throws (HandsupManager does when binding fails) skips the
                // remaining additions, while managers added earlier stay in the set.
                managers.add(new HandsupManager(iMeeting));
                managers.add(new WhiteboardManager(iMeeting));
                managers.add(new MeetingManager(iMeeting));
                managers.add(new DesktopManager(iMeeting));
                managers.add(new StreamManager(iMeeting));
                managers.add(new VideoManager(iMeeting));
                managers.add(new AudioManager(iMeeting));
                managers.add(new ChatManager(iMeeting));
                managers.add(new UserManager(iMeeting));
                managers.add(new SttManager(iMeeting));
            } else {
                for (IManager manager : managers) {
                    if (manager == null) {
                        // A null entry is logged as a reset failure, and the loop continues with
                        // the other managers.
                        TangLogUtil.e(String.format(Locale.getDefault(), "meeting:%d reset failed", iMeeting.ID()), true);
                    } else {
                        manager.resetMeeting(null, this.iMeeting);
                    }
                }
            }
            TangLogUtil.i(String.format(Locale.getDefault(), "meeting:%d, %d, %s",
                    iMeeting.ID(), managers.size(), enumManagers()), true);
        } catch (Exception e) {
            // The exception is logged only when the native group has a logger.
            if (getLogger() != null) {
                TangLogUtil.e("OnJoinMeetingSucceed error.", e, true);
            }
        } finally {
            // Runs even after an exception, so the caller hears of success whenever the flag is
            // true, including when only some managers were built.
            if (meetingGroupCallBack != null && b) {
                meetingGroupCallBack.onJoinMeetingSucceed(iMeeting);
            }
        }
    }

    boolean cancelMeeting(long meetingId) {
        // Returns false when no native group exists instead of calling into it.
        if (iMeetingGroup == null) {
            return false;
        }
        return iMeetingGroup.CancelMeeting(meetingId);
    }

    @Override
    public boolean resetMeeting(IMeetingGroup iMeetingGroup, IMeeting iMeeting) {
        // The group manager is bound to its group for its whole life and is not rebound per
        // meeting.
        return false;
    }

    @Override
    public boolean isMeetingRelated() {
        return false;
    }

    @Override
    public boolean isMeetingGroupRelated() {
        return true;
    }

    @Override
    public synchronized void delete() {
        // As in HandsupManager, the pointer is read before super.delete() resets it.
        long cPtr = IMeetingGroupEvent.getCPtr(this);
        super.delete();
        TangLogUtil.w(String.format(Locale.getDefault(), "%s delete:ox%s",
                getClass().getSimpleName(), Long.toHexString(cPtr)), true);
    }

    /**
     * 设置是否加密meeting_sdk的log.
     *
     * @param enable the enable 是否加密
     */
    public void enableLogEncryption(boolean enable) {
        if (iMeetingGroup != null) {
            iMeetingGroup.EnableLogEncryption(enable);
        }
    }

    @Override
    protected void finalize() {
        super.finalize();
        TangLogUtil.w(String.format(Locale.getDefault(), "%s finalize:ox%s",
                getClass().getSimpleName(), Long.toHexString(IMeetingGroupEvent.getCPtr(this))), true);
    }

    IAudioEngine getAudioEngine() {
        return iMeetingGroup.GetAudioEngine();
    }

    ILogger getLogger() {
        return iMeetingGroup.GetLogger();
    }

    <T extends IManager> T getManager(Class<T> clazz) {
        // Uses exact class equality, so asking for a supertype or interface returns null; the
        // unchecked cast holds because the class was compared.
        for (IManager manager : managers) {
            if (manager.getClass() == clazz) {
                return (T) manager;
            }
        }
        TangLogUtil.w(String.format(Locale.getDefault(), "getManager failed %s, %s", clazz, enumManagers()), true);
        return null;
    }

    long getMeetingModuleConfigFileVersion() {
        return iMeetingGroup.GetMeetingModuleConfigFileVersion();
    }

    String getVersion() {
        return iMeetingGroup.GetVersion();
    }

    IVideoEngine getVideoEngine() {
        return iMeetingGroup.GetVideoEngine();
    }

    long joinMeeting(String accessCode, MeetingGroupCallBack meetingGroupCallback) {
        // The callback is stored before JoinMeeting so the join events it may trigger find it; the
        // native result is returned as is.
        this.meetingGroupCallBack = meetingGroupCallback;
        return iMeetingGroup.JoinMeeting(accessCode);
    }

    @Override
    public boolean releaseOnQuit() {
        TangLogUtil.i(String.format(Locale.getDefault(), "MeetingGroupManager releaseOnQuit %s",
                enumManagers()), true);
        // Returns false when there are no managers to release.
        if (managers == null || managers.isEmpty()) {
            return false;
        }

        for (IManager manager : managers) {
            // Group-level managers run their release step too but stay in the set; only
            // meeting-related ones are removed next.
            manager.releaseOnQuit();
        }
        releaseMeetingManagers();
        return true;
    }

    @Deprecated
    void setMeetingModuleConfigFile(String fileName) {
        // Does nothing when no native group exists.
        if (iMeetingGroup == null) {
            return;
        }
        iMeetingGroup.LoadMeetingModuleConfigFile();
    }

    void updateMeetingModuleConfigFile(String configInfo) {
        // Unlike setMeetingModuleConfigFile, this does not check for a missing native group.
        iMeetingGroup.UpdateMeetingModuleConfigFile(configInfo);
    }
}
