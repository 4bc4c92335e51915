/*
 * Gives one shared entry point to a meeting SDK. It creates a MeetingGroupManager in init and
 * hands out feature managers, user lists and meeting properties through it. Each feature manager
 * is fetched lazily from the group manager and cached in a field. The cached managers that report
 * themselves as meeting related are dropped by reflection after each successful join and on
 * release, so the next getter call fetches fresh ones. Before init every delegating method returns
 * a fallback value (null, 0, -1, false, "" or "unknown") instead of failing.
 */
package com.cydelix.sdk.manager;

import com.cydelix.sdk.TangSDKWrapper;
import com.cydelix.sdk.callback.MeetingGroupCallBack;
import com.tang.meetingsdk.IMeeting;
import com.tang.meetingsdk.IUser;
import com.tang.meetingsdk.VariantValue;
import com.tang.meetingsdk.meetingsdk;
import com.tang.meetingsdk.utils.TangLogUtil;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 所有功能实例管理类，功能实例均通过此类获取
 * <p>
 * 注意：与会议相关的Manager会被释放，所以需要每次获取前判空，然后从{@link MeetingGroupManager}获取
 */
public class TangService {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to an instance that is only partly built.
     */
    private static volatile TangService instance;
    /**
     * Set once by the first init call and never reset here; every getter and delegating method
     * checks it for null, because nothing works before init.
     */
    private MeetingGroupManager meetingGroupManager;
    /**
     * One shared buffer that getAllUsers and getOnLineUsers clear and refill; the copy-on-write
     * list lets a caller iterate a snapshot while another call rewrites it.
     */
    private List<IUser> tangUserList = new CopyOnWriteArrayList<>();
    /**
     * Only stored and returned here; release puts it back to 0.
     */
    private int streamFilterMode = 0;
    /**
     * Lazy caches filled by the matching getters; deleteManagers clears the ones whose manager
     * says it is meeting related.
     */
    private ChatManager chatManager;
    private MeetingManager meetingManager;
    private HandsupManager handsupManager;
    private UserManager userManager;
    private WhiteboardManager whiteboardManager;
    private AudioManager audioManager;
    private VideoManager videoManager;
    private DeviceManager deviceManager;
    private DesktopManager desktopManager;
    private TeamManager teamManager;
    private StreamManager streamManager;
    private String meetingLogPath;
    private PluginManager pluginManager;
    private SttManager sttManager;

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private TangService() {
    }


    /**
     * 释放与会议相关的功能管理类
     */
    private void deleteManagers() {
        try {
            // getDeclaredFields returns only fields declared in this class, static ones included,
            // so every cache field above is scanned.
            Field[] fields = this.getClass().getDeclaredFields();
            for (Field field : fields) {
                // getInterfaces lists only the interfaces a type declares directly, so a field is
                // handled only when its declared type itself lists IManager.
                Class<?>[] interfaces = field.getType().getInterfaces();
                for (Class<?> anInterface : interfaces) {
                    if (anInterface == IManager.class) {
                        field.setAccessible(true);
                        IManager obj = (IManager) field.get(this);
                        // Null fields and managers that are not meeting related are kept; a
                        // cleared field is refilled the next time its getter runs.
                        if (obj != null && obj.isMeetingRelated()) {
                            field.set(this, null);
                            break;
                        } else {
                            field.setAccessible(false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception stops the scan, so fields after the failing one keep their old
            // managers; it is only logged.
            TangLogUtil.e("deleteManagers failed.");
        }
    }

    /**
     * TangService 单例
     *
     * @return TangService
     */
    public static TangService getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (TangService.class) {
                if (instance == null) {
                    instance = new TangService();
                }
            }
        }
        return instance;
    }

    /**
     * 取消会议
     *
     * @param meetingId 会议ID
     * @return true：接口调用成功，会议取消
     */
    public boolean cancelMeeting(long meetingId) {
        // Returns false without calling anything when init has not run.
        if (meetingGroupManager != null) {
            return meetingGroupManager.cancelMeeting(meetingId);
        }
        TangLogUtil.e("endpointManager is null,please init");
        return false;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Only logs when the garbage collector finalizes this object; it releases nothing.
        TangLogUtil.w(String.format(Locale.getDefault(), "%s finalize.", this), true);
    }

    /**
     * 获取所有用户
     *
     * @return List<IUser>
     */
    public List<IUser> getAllUsers() {
        // Clearing and refilling the shared list means a list returned earlier by this method or
        // getOnLineUsers changes under the caller; copy it to keep it.
        tangUserList.clear();
        UserManager um = getUserManager();
        if (um != null) {
            // Reads users by index from 0 to count() - 1; with no UserManager the returned list is
            // empty.
            for (int i = 0; i < um.count(); i++) {
                IUser user = um.getAt(i);
                tangUserList.add(user);
            }
        }
        return tangUserList;
    }

    /**
     * 获取 AudioManager
     *
     * @return AudioManager
     */
    public AudioManager getAudioManager() {
        // Every manager getter follows this pattern: return the cached manager, or ask the group
        // manager when the cache is null; before init it returns null and caches nothing.
        if (audioManager == null) {
            if (meetingGroupManager != null) {
                audioManager = meetingGroupManager.getManager(AudioManager.class);
            }
        }
        return audioManager;
    }

    /**
     * 根据用户，获取用户麦克风音状态
     *
     * @param iUser IUser
     * @return long
     */
    public long getAudioStatusByUser(IUser iUser) {
        if (iUser == null) return -1;
        // Each property getter that takes a user fills a VariantValue, reads its unsigned 32-bit
        // field as a long and then clears it; a null user gives -1.
        VariantValue audioStatus = new VariantValue();
        iUser.GetPropertyValue("audioStatus", audioStatus);
        long ui4Val = audioStatus.getM_ui4Val();
        // Cleared only after the value has been copied into ui4Val, so the returned number does
        // not depend on the cleared holder.
        meetingsdk.VariantValueClear(audioStatus);
        return ui4Val;
    }

    /**
     * 根据用户，获取摄像头数量
     *
     * @param iUser IUser
     * @return long
     */
    public long getCameraNumByUser(IUser iUser) {
        if (iUser == null) return -1;
        VariantValue cameraNum = new VariantValue();
        iUser.GetPropertyValue("cameraNum", cameraNum);
        long ui4Val = cameraNum.getM_ui4Val();
        meetingsdk.VariantValueClear(cameraNum);
        return ui4Val;
    }

    /**
     * 获取 ChatManager
     *
     * @return ChatManager
     */
    public ChatManager getChatManager() {
        if (chatManager == null) {
            if (meetingGroupManager != null) {
                chatManager = meetingGroupManager.getManager(ChatManager.class);
            }
        }
        return chatManager;
    }

    /**
     * 根据用户，获取其客户端类型
     *
     * @param iUser IUser
     * @return long
     */
    public long getClientTypeByUser(IUser iUser) {
        if (iUser == null) return -1;
        VariantValue clientType = new VariantValue();
        iUser.GetPropertyValue("clientType", clientType);
        long ui4Val = clientType.getM_ui4Val();
        meetingsdk.VariantValueClear(clientType);
        return ui4Val;
    }

    /**
     * 获取 DesktopManager
     *
     * @return DesktopManager
     */
    public DesktopManager getDesktopManager() {
        if (desktopManager == null) {
            if (meetingGroupManager != null) {
                desktopManager = meetingGroupManager.getManager(DesktopManager.class);
            }
        }
        return desktopManager;
    }

    /**
     * 获取 DeviceManager
     *
     * @return DeviceManager
     */
    public DeviceManager getDeviceManager() {
        if (deviceManager == null) {
            if (meetingGroupManager != null) {
                deviceManager = meetingGroupManager.getManager(DeviceManager.class);
            }
        }
        return deviceManager;
    }

    /**
     * 获取结束录像/直播的时间
     *
     * @return long
     */
    public long getEndRecordTime() {
        // Meeting property getters ask MeetingManager with a default; here 0 comes back both for a
        // missing property and when there is no MeetingManager.
        if (getMeetingManager() != null) {
            return getMeetingManager().getPropertyValue("endRecordTime", 0L);
        }
        return 0;
    }

    /**
     * 获取 HandsupManager
     *
     * @return HandsupManager
     */
    public HandsupManager getHandsupManager() {
        if (handsupManager == null) {
            if (meetingGroupManager != null) {
                handsupManager = meetingGroupManager.getManager(HandsupManager.class);
            }
        }
        return handsupManager;
    }

    /**
     * Returns the liveDuration property, or 0 when there is no MeetingManager.
     */
    public long getLiveDuration() {
        if (getMeetingManager() != null) {
            return getMeetingManager().getPropertyValue("liveDuration", 0L);
        }
        return 0;
    }

    /**
     * 获取直播结束时间
     *
     * @return long
     */
    public long getLiveEndTime() {
        if (getMeetingManager() != null) {
            return getMeetingManager().getPropertyValue("liveEndTime", 0L);
        }
        return 0;
    }

    /**
     * 获取直播开始时间
     *
     * @return long
     */
    public long getLiveStartTime() {
        if (getMeetingManager() != null) {
            return getMeetingManager().getPropertyValue("liveStartTime", 0L);
        }
        return 0;
    }

    /**
     * 获取会议ID
     *
     * @return long
     */
    public long getMeetingId() {
        MeetingManager mm = getMeetingManager();
        // -1 means no MeetingManager could be obtained, for example before init.
        return mm != null ? mm.id() : -1;
    }

    /**
     * 获取会议录像中状态
     *
     * @return boolean true：录像中；false：未录像
     */
    public boolean getMeetingIsRecording() {
        if (getMeetingManager() != null) {
            return getMeetingManager().getPropertyValue("recording", false);
        }
        return false;
    }

    /**
     * 获取 MeetingManager
     *
     * @return MeetingManager
     */
    public MeetingManager getMeetingManager() {
        if (meetingManager == null) {
            if (meetingGroupManager != null) {
                meetingManager = meetingGroupManager.getManager(MeetingManager.class);
            }
        }
        return meetingManager;
    }

    /**
     * 获取会议配置文件版本号
     *
     * @return long
     */
    public long getMeetingModuleConfigFileVersion() {
        if (meetingGroupManager != null) {
            return meetingGroupManager.getMeetingModuleConfigFileVersion();
        }
        TangLogUtil.e("endpointManager is null,please init");
        return 0;
    }

    /**
     * 获取会议状态
     *
     * @return long
     */
    public long getMeetingStatus() {
        if (getMeetingManager() != null) {
            // Uses -1 both as the property default and as the result with no MeetingManager, so
            // callers cannot tell the two apart.
            return getMeetingManager().getPropertyValue("status", -1L);
        }
        return -1;
    }

    /**
     * 获取会议标题
     *
     * @return String
     */
    public String getMeetingTitle() {
        if (getMeetingManager() != null) {
            return getMeetingManager().getPropertyValue("title", "");
        }
        return "";
    }

    /**
     * 获取用户的静音状态
     *
     * @param iUser IUser
     * @return long
     */
    public long getMuteStateByUser(IUser iUser) {
        if (iUser == null) return -1;
        VariantValue muteState = new VariantValue();
        iUser.GetPropertyValue("muteState", muteState);
        long ui4Val = muteState.getM_ui4Val();
        meetingsdk.VariantValueClear(muteState);
        return ui4Val;
    }

    /**
     * 获取在线人员列表
     *
     * @return List<IUser>
     */
    public List<IUser> getOnLineUsers() {
        // Rewrites the same shared list as getAllUsers, so the last of the two calls decides what
        // both returned references hold.
        tangUserList.clear();
        if (getUserManager() != null) {
            tangUserList.addAll(getUserManager().getOnLineUsers());
        }
        return tangUserList;
    }

    /**
     * 获取 PluginManager
     *
     * @return PluginManager
     */
    public PluginManager getPluginManager() {
        if (pluginManager == null) {
            if (meetingGroupManager != null) {
                pluginManager = meetingGroupManager.getManager(PluginManager.class);
            }
        }
        return pluginManager;
    }

    /**
     * 获取自己的账号
     *
     * @return IUser
     */
    public IUser getSelf() {
        // Null when no UserManager is available.
        if (getUserManager() == null) return null;
        return getUserManager().self();
    }

    /**
     * 获取开始录像/直播的时间
     *
     * @return long
     */
    public long getStartRecordTime() {
        if (getMeetingManager() != null) {
            return getMeetingManager().getPropertyValue("startRecordTime", 0L);
        }
        return 0;
    }

    /**
     * 获取用户状态
     *
     * @param iUser IUser
     * @return long
     */
    public long getStatusByUser(IUser iUser) {
        if (getUserManager() == null) return -1;
        // Returns -1 when no UserManager is available; otherwise iUser is passed on as given, even
        // when null.
        return getUserManager().getUserStatus(iUser);
    }

    /**
     * Holds the value last given to setStreamFilterMode, or 0 after construction or release.
     */
    public int getStreamFilterMode() {
        return streamFilterMode;
    }

    /**
     * 获取 StreamManager
     *
     * @return StreamManager
     */
    public StreamManager getStreamManager() {
        if (streamManager == null) {
            if (meetingGroupManager != null) {
                streamManager = meetingGroupManager.getManager(StreamManager.class);
            }
        }
        return streamManager;
    }

    /**
     * 获取 SttManager
     *
     * @return SttManager
     */
    public SttManager getSttManager() {
        if (sttManager == null) {
            if (meetingGroupManager != null) {
                sttManager = meetingGroupManager.getManager(SttManager.class);
            }
        }
        return sttManager;
    }

    /**
     * 获取TangMeetingSDK版本号
     *
     * @return String
     */
    public String getTangSdkVersion() {
        if (meetingGroupManager == null) {
            // Returns "unknown" before init instead of asking the SDK.
            return "unknown";
        }
        return meetingGroupManager.getVersion();
    }

    /**
     * 获取 TeamManager
     *
     * @return TeamManager
     */
    public TeamManager getTeamManager() {
        if (teamManager == null) {
            if (meetingGroupManager != null) {
                teamManager = meetingGroupManager.getManager(TeamManager.class);
            }
        }
        return teamManager;
    }

    /**
     * 获取总录像时间
     *
     * @return long
     */
    public long getTotalRecordTime() {
        if (getMeetingManager() != null) {
            return getMeetingManager().getPropertyValue("totalRecordTime", 0L);
        }
        return 0;
    }

    /**
     * 根据Id获取IUser
     *
     * @param userId long
     * @return IUser
     */
    public IUser getUserById(long userId) {
        if (getUserManager() == null) return null;
        return getUserManager().find(userId);
    }

    /**
     * 判断用户是否正在说话
     *
     * @param iUser IUser
     * @return boolean
     */
    public boolean getUserIsSpeaking(IUser iUser) {
        if (iUser == null) return false;
        if (getUserManager() == null) return false;
        return getUserManager().getUserIsSpeaking(iUser);
    }

    /**
     * 获取 UserManager
     *
     * @return UserManager
     */
    public UserManager getUserManager() {
        if (userManager == null) {
            if (meetingGroupManager != null) {
                userManager = meetingGroupManager.getManager(UserManager.class);
            }
        }
        return userManager;
    }

    /**
     * 获取 VideoManager
     *
     * @return VideoManager
     */
    public VideoManager getVideoManager() {
        if (videoManager == null) {
            if (meetingGroupManager != null) {
                videoManager = meetingGroupManager.getManager(VideoManager.class);
            }
        }
        return videoManager;
    }

    /**
     * 获取 WhiteboardManager
     *
     * @return WhiteboardManager
     */
    public WhiteboardManager getWhiteboardManager() {
        if (whiteboardManager == null) {
            if (meetingGroupManager != null) {
                whiteboardManager = meetingGroupManager.getManager(WhiteboardManager.class);
            }
        }
        return whiteboardManager;
    }

    /**
     * 初始化会议，加入会议前必须调用
     *
     * @param address       服务器地址
     * @param authorization 授权码
     * @param logFilePath   日志存储路径
     */
    public void init(String address, String authorization, String logFilePath) {
        // The log path is handed to native code and the network is set up on every call, before
        // the group manager is created.
        setMeetingLogPath(logFilePath);
        TangSDKWrapper.getInstance().initNetwork();
        // Only the first call creates the group manager, so address, authorization and logFilePath
        // passed to later calls are not used for it.
        if (meetingGroupManager == null) {
            meetingGroupManager = new MeetingGroupManager(address, authorization, logFilePath) {
                @Override
                public void OnJoinMeetingSucceed(IMeeting imeeting, boolean restart) {
                    super.OnJoinMeetingSucceed(imeeting, restart);
                    // Runs after the parent handler, so cached managers from an earlier meeting
                    // are dropped and the next getter call fetches those for the meeting just
                    // joined.
                    TangService.this.deleteManagers();
                }
            };
        }
        // Runs on every init call, pointing the shared log utility at the group manager's logger.
        TangLogUtil.logger = meetingGroupManager.getLogger();
    }

    /**
     * 判断用户是否为主持人
     *
     * @param iUser IUser
     * @return boolean
     */
    public boolean isMaster(IUser iUser) {
        // Tests bit 4 of the role mask, for example Roles() of 6 gives 6 & 4 = 4 > 0, so true,
        // while 3 gives 0, so false.
        boolean isMaster = iUser != null && (iUser.Roles() & 4L) > 0;
        return isMaster;
    }

    /**
     * 判断会议是否已锁定
     *
     * @return boolean
     */
    public boolean isMeetingLocked() {
        if (getMeetingManager() != null) {
            return getMeetingManager().getPropertyValue("locked", false);
        }
        return false;
    }

    /**
     * 会议是否已准备好
     *
     * @return boolean
     */
    public boolean isMeetingReady() {
        if (getMeetingManager() != null) {
            return getMeetingManager().getPropertyValue("meetingReady", false);
        }
        return false;
    }

    /**
     * 判断用户是否为主讲人
     *
     * @param iUser IUser
     * @return boolean
     */
    public boolean isSpeaker(IUser iUser) {
        // Tests bit 2 of the role mask, for example Roles() of 6 gives 6 & 2 = 2 > 0, so true,
        // while 4 gives 0, so false.
        boolean isSpeaker = iUser != null && (iUser.Roles() & 2L) > 0;
        return isSpeaker;
    }

    /**
     * 加入会议
     *
     * @param meetingNum 会议号
     * @param CallBack   {@link MeetingGroupCallBack}
     * @return long
     */
    public long joinMeeting(String meetingNum, MeetingGroupCallBack CallBack) {
        // Returns 0 without joining when init has not run; otherwise returns what the group
        // manager returns.
        if (meetingGroupManager != null) {
            return meetingGroupManager.joinMeeting(meetingNum, CallBack);
        }
        TangLogUtil.e("endpointManager is null,please init");
        return 0;
    }


    /**
     * 离开会议或结束会议，释放相关资源功能
     */
    public void release() {
        TangLogUtil.e("TangService release");
        if (meetingGroupManager != null) {
            // The group manager is released first, then the cached managers that are meeting
            // related are dropped, so later getters fetch new ones.
            meetingGroupManager.releaseOnQuit();
        }
        deleteManagers();
        // Puts the filter mode back to 0 so the next meeting does not carry the old setting.
        streamFilterMode = 0;
    }


    /**
     * 设置会议配置文件
     *
     * @param filePath String
     */
    @Deprecated
    public void setMeetingModuleConfigFile(String filePath) {
        // Only logs when init has not run, so the config file is not applied.
        if (meetingGroupManager != null) {
            meetingGroupManager.setMeetingModuleConfigFile(filePath);
        } else {
            TangLogUtil.e("endpointManager is null,please init");
        }
    }

    /**
     * Implemented in native code; init calls it first with the log file path.
     */
    private native void setMeetingLogPath(String filePath);

    /**
     * 设置本地流过滤模式
     *
     * @param streamFilterMode int
     */
    public void setStreamFilterMode(int streamFilterMode) {
        // Only stores the value; release resets it to 0.
        this.streamFilterMode = streamFilterMode;
    }

    /**
     * 更新会议配置文件
     *
     * @param filePath String
     */
    public void updateMeetingModuleConfigFile(String filePath) {
        if (meetingGroupManager != null) {
            meetingGroupManager.updateMeetingModuleConfigFile(filePath);
        } else {
            TangLogUtil.e("endpointManager is null,please init");
        }
    }

    /**
     * 判断自己是否为主持人
     *
     * @return boolean
     */
    public boolean isMaster() {
        IUser self = getSelf();
        // Same bit 4 test as isMaster(IUser), applied to the local user; false when there is no
        // UserManager or no self.
        boolean isMaster = self != null && (self.Roles() & 4L) > 0;
        return isMaster;
    }

    /**
     * 判断IUser是否为主讲人
     *
     * @return boolean
     */
    public boolean isSpeaker(Long userId) {
        // The Long is unboxed to long for getUserById, so a null userId throws
        // NullPointerException; the bit 2 test then matches isSpeaker(IUser).
        IUser speaker = getUserById(userId);
        boolean isSpeaker = speaker != null && (speaker.Roles() & 2L) > 0;
        return isSpeaker;
    }

    /**
     * 判断自己是否为主讲人
     *
     * @return boolean
     */
    public boolean isSpeaker() {
        IUser self = getSelf();
        boolean isSpeaker = self != null && (self.Roles() & 2L) > 0;
        return isSpeaker;
    }
}
