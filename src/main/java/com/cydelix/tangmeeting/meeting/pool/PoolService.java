/*
 * Connects meeting stream events to whichever pool mode is active, and passes that mode's page
 * updates on to UI observers. init creates three PoolStatus objects in precedence order (video
 * sign, master control, default) and maps each to an IPoolMode class. resetPoolModeStatus runs on
 * init and on every onPoolStatusChanged, and builds the mode of the first active status. The
 * video, desktop and document observers turn SDK callbacks into ViewInstance objects and call the
 * mode's addMedia or removeMedia. The mode reports back through mediaListUpdateHandler, which
 * refreshes mediaList and notifies the observers added with observerMediaListChange; the
 * observable is only created there, and notifyMediaListChanged uses it directly.
 */
package com.cydelix.tangmeeting.meeting.pool;

import android.arch.core.util.Function;

import com.cydelix.client.bean.CbTangUser;
import com.cydelix.client.bean.StreamShareInfo;
import com.cydelix.client.tangsdkwapper.MainBusiness;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.tangmeeting.meeting.control.MasterControlPoolMode;
import com.cydelix.tangmeeting.meeting.pool.desktop.DesktopStreamObserver;
import com.cydelix.tangmeeting.meeting.pool.document.DocumentStreamObserver;
import com.cydelix.tangmeeting.meeting.pool.status.DefaultPoolStatus;
import com.cydelix.tangmeeting.meeting.pool.status.MasterControlPoolStatus;
import com.cydelix.tangmeeting.meeting.pool.status.PoolStatus;
import com.cydelix.tangmeeting.meeting.pool.status.VideoSignPoolStatus;
import com.cydelix.tangmeeting.meeting.pool.video.UserVideoObserver;
import com.cydelix.tangmeeting.meeting.pool.videosign.VideoSignEventsCallback;
import com.cydelix.tangmeeting.meeting.pool.videosign.VideoSignManager;
import com.cydelix.tangmeeting.meeting.pool.videosign.VideoSignPoolMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 使用视频池服务
 */
public class PoolService extends PoolServiceDelegate {

    /**
     * Turns per-user video start and stop events into type 1 ViewInstances for the current mode;
     * the two SDK instance callbacks reuse the same path.
     */
    private UserVideoObserver userVideoObserver = new UserVideoObserver() {
        @Override
        public void startView(CbTangUser user, long instanceId) {
            ViewInstance instance = ViewInstance.newVideoInstance(user, instanceId);
            // Replaces the group id the factory took from instanceId with the SDK's per-user video
            // instance id. Tiles created here, in onUserRoleChanged and in ViewInstanceInitializer
            // therefore share one key for the same user.
            instance.setGroupId(MainBusiness.getInstance().getVideoInstanceId(user.getUserId()));
            // With no mode (before init or after release) the event is dropped, not queued.
            if (poolMode != null) {
                poolMode.addMedia(instance);
            }
        }

        @Override
        public void stopView(CbTangUser user, long instanceId) {
            // Removal matches on type and group id only (see ViewInstance.equals), so the group id
            // is set the same way as in startView.
            ViewInstance instance = ViewInstance.newVideoInstance(user, instanceId);
            instance.setGroupId(MainBusiness.getInstance().getVideoInstanceId(user.getUserId()));
            if (poolMode != null) {
                poolMode.removeMedia(instance);
            }
        }

        @Override
        public void onVideoInstanceAdded(CbTangUser user, long instanceId) {
            startView(user, instanceId);
        }

        @Override
        public void onVideoInstanceRemoved(CbTangUser user, long instanceId) {
            stopView(user, instanceId);
        }

    };

    private DocumentStreamObserver documentStreamObserver;

    private DesktopStreamObserver desktopStreamObserver;

    private VideoSignEventsCallback videoSignEventsCallback;

    private static final String TAG = "PoolService";

    private List<MeetingBarListener> meetingBarListeners;

    /**
     * Last page's media, replaced on every update and emptied when the mode reports a null page.
     */
    private List<ViewInstance> mediaList = new ArrayList<>();

    private MediaListChangeObservable mediaListChangeObservable;

    /**
     * The single active mode, replaced by resetPoolModeStatus; null before init and after release.
     */
    private IPoolMode poolMode;

    /**
     * Keyed by the status objects created in init, so lookups rely on those same instances.
     */
    private Map<PoolStatus, Class<? extends IPoolMode>> poolStatusClassMap;

    /**
     * List order is precedence: the first active status decides the mode.
     */
    private List<PoolStatus> poolStatusList;

    /**
     * Kept here so that each newly created mode also receives the current VIP list.
     */
    private List<Long> conferenceVips;

    /**
     * Starts visible until updateMeetingBarVisible changes it.
     */
    private boolean isBarVisible = true;

    // 视频位列表更新的消息传递
    private MediaListUpdateHandler mediaListUpdateHandler = new MediaListUpdateHandler() {
        @Override
        public void onMediaListChanged(ViewPage page) {
            notifyMediaListChanged(page);
        }
    };

    /***
     * @return 获取当前会议与会VIP人员列表
     */
    public List<Long> getConferenceVips() {
        return conferenceVips;
    }

    /***
     * 设置当前会议与会VIP人员
     * @param conferenceVips
     */
    public void setConferenceVips(List<Long> conferenceVips) {
        // Stored first so a later mode switch hands over the same list; the current mode is also
        // updated at once.
        this.conferenceVips = conferenceVips;
        if (poolMode != null) {
            poolMode.notifyConferenceVips(conferenceVips);
        }
    }
    /**
     * poll模式发生变化
     */
    @Override
    public void onPoolStatusChanged() {
        resetPoolModeStatus();
    }

    /**
     * Walks poolStatusList in order and stops at the first active status that has a mapped class.
     * It releases the old mode, creates a new one by reflection (this needs a public no-arg
     * constructor), then wires the handler and VIPs before initList, so anything initList reports
     * already reaches observers. Example: if video sign and master control are both active,
     * VideoSignPoolMode wins because it is listed first. A fresh mode is built even when the class
     * is unchanged. If no status is active, the current mode is kept.
     */
    private void resetPoolModeStatus() {
        try {
            for (PoolStatus status : poolStatusList) {
                if (status.isActive()) {
                    Class clsMode = poolStatusClassMap.get(status);
                    if (clsMode != null) {
                        if (poolMode != null) {
                            poolMode.release();
                        }
                        poolMode = (IPoolMode) clsMode.newInstance();
                        poolMode.addUpdateHandler(mediaListUpdateHandler);
                        poolMode.notifyConferenceVips(conferenceVips);
                        poolMode.initList();
                        return;
                    }
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

    }

    public UserVideoObserver getUserVideoObserver() {
        return userVideoObserver;
    }

    /**
     * Created lazily under this object's lock so callers share one instance. Desktop tiles use the
     * share's instance id as the group id, so a stop event matches its start event by type 2 and
     * that id.
     */
    public DesktopStreamObserver getDesktopStreamObserver() {
        synchronized (this) {
            if (desktopStreamObserver == null) {
                desktopStreamObserver = new DesktopStreamObserver() {
                    @Override
                    public void onDesktopShareStarted(StreamShareInfo streamShareInfo) {
                        if (streamShareInfo != null) {
                            ViewInstance instance = ViewInstance.newDesktopViewInstance(streamShareInfo.getUser(), streamShareInfo.getInstanceId());
                            poolMode.addMedia(instance);
                        }
                    }

                    @Override
                    public void onDesktopShareStopped(StreamShareInfo streamShareInfo) {
                        if (streamShareInfo != null) {
                            ViewInstance instance = ViewInstance.newDesktopViewInstance(streamShareInfo.getUser(), streamShareInfo.getInstanceId());
                            poolMode.removeMedia(instance);
                        }
                    }
                };
            }
            return desktopStreamObserver;
        }
    }

    /**
     * Document tiles always use group id 0, so their key is always "3-0". Any document stop
     * removes whichever document tile is present, because equality checks only type and group id.
     */
    public DocumentStreamObserver getDocumentStreamObserver() {
        synchronized (this) {
            if (documentStreamObserver == null) {
                documentStreamObserver = new DocumentStreamObserver() {
                    @Override
                    public void onDocShareStarted(StreamShareInfo streamShareInfo) {
                        if (streamShareInfo != null) {
                            ViewInstance instance = ViewInstance.newDocumentViewInstance(streamShareInfo.getUser(), 0);
                            poolMode.addMedia(instance);
                        }
                    }

                    @Override
                    public void onDocShareStopped(StreamShareInfo streamShareInfo) {
                        if (streamShareInfo != null) {
                            ViewInstance instance = ViewInstance.newDocumentViewInstance(streamShareInfo.getUser(), 0);
                            poolMode.removeMedia(instance);
                        }
                    }

                };
            }
            return documentStreamObserver;
        }
    }

    /**
     * 数据源发生变化，界面更新
     * @param viewPage
     */
    private void notifyMediaListChanged(final ViewPage viewPage) {
        if (viewPage == null) {
            mediaList.clear();
            mediaListChangeObservable.notifyObservers(new Function<MediaListChangeObserver, Void>() {
                @Override
                public Void apply(MediaListChangeObserver mediaListChangeObserver) {
                    mediaListChangeObserver.onMediaListChanged(ViewPage.createEmptyPage(), 0);
                    mediaListChangeObserver.onMediaCountChanged(0);
                    return null;
                }
            });
        } else {
            mediaList.clear();
            mediaList.addAll(viewPage.getMediaList());
            mediaListChangeObservable.notifyObservers(new Function<MediaListChangeObserver, Void>() {
                @Override
                public Void apply(MediaListChangeObserver mediaListChangeObserver) {
                    mediaListChangeObserver.onMediaListChanged(viewPage, poolMode.getMediaCount());
                    mediaListChangeObserver.onMediaCountChanged(poolMode.getRealMediaCount());
                    return null;
                }
            });
        }
    }

    /**
     * 注册点名事件变更
     */
    public void registerVideoSignEvents() {
        if (videoSignEventsCallback == null) {
            LogUtil.i(TAG, "registerVideoSignEvents()");
            videoSignEventsCallback = new VideoSignEventsCallback() {
                @Override
                public void onCurrentUserChanged(CbTangUser cbTangUser) {
                    // A null current user yields a bare ViewInstance (type 0, group 0, no
                    // priority), which is still handed to the mode.
                    ViewInstance instance = cbTangUser == null ? new ViewInstance() : ViewInstance.newVideoInstance(cbTangUser, MainBusiness.getInstance().getVideoInstanceId(cbTangUser.getUserId()));
                    poolMode.addViewInstanceManual(instance);
                }
            };
            VideoSignManager.getManager().registerVideoSignEvents(videoSignEventsCallback);
        }
    }

    /**
     * 解注册事件变更
     */
    public void unregisterVideoRollCallEvents() {
        if (videoSignEventsCallback != null) {
            VideoSignManager.getManager().unRegisterVideoSignEvents(videoSignEventsCallback);
            videoSignEventsCallback = null;
        }
    }

    /**
     * Null observers are ignored; the observable is created on first registration.
     */
    public void observerMediaListChange(MediaListChangeObserver observer) {
        if (observer != null) {
            synchronized (this) {
                if (mediaListChangeObservable == null) {
                    mediaListChangeObservable = new MediaListChangeObservable();
                }
                mediaListChangeObservable.addObserver(observer);
            }
        }
    }

    /**
     * The list is created lazily and accepts duplicates, so a listener added twice is notified
     * twice.
     */
    public void addMeetingBarVisibleListener(MeetingBarListener listener) {
        if (meetingBarListeners == null) {
            meetingBarListeners = new ArrayList<>();
        }
        meetingBarListeners.add(listener);
    }

    public void removeMeetingBarVisibleListener(MeetingBarListener listener) {
        if (meetingBarListeners != null) {
            meetingBarListeners.remove(listener);
        }
    }

    public void fetchNextPage() {
        if (poolMode != null) {
            poolMode.fetchNextPage();
        }
    }

    public void fetchPrevPage() {
        if (poolMode != null) {
            poolMode.fetchPrevPage();
        }
    }


    /**
     * Both queries answer false while there is no mode.
     */
    public boolean canLoadNextPage() {
        if (poolMode != null) {
            return poolMode.canLoadNextPage();
        }
        return false;
    }

    public boolean containShareInstance() {
        if (poolMode != null) {
            return poolMode.containShareInstance();
        }
        return false;
    }

    /**
     * Builds a video tile only for users whose video is shared. Nothing happens when neither user
     * qualifies. Otherwise the mode gets both values, one of which may be null; for example, if
     * only the new user shares video, oldInstance stays null.
     */
    public void onUserRoleChanged(CbTangUser oldUser, CbTangUser currentUser) {
        ViewInstance oldInstance = null, currentInstance = null;
        if (oldUser != null && oldUser.isVideoShare()) {
            oldInstance = ViewInstance.newVideoInstance(oldUser, MainBusiness.getInstance().getVideoInstanceId(oldUser.getUserId()));
        }
        if (currentUser != null && currentUser.isVideoShare()) {
            currentInstance = ViewInstance.newVideoInstance(currentUser, MainBusiness.getInstance().getVideoInstanceId(currentUser.getUserId()));
        }
        if (oldInstance != null || currentInstance != null) {
            poolMode.changeMediaPosition(oldInstance, currentInstance);
        }
    }

    public void hideVideo(ViewInstance instance) {
        poolMode.hideVideo(instance);
    }

    /**
     * 更新会议栏可见状态，并通知监听者
     */
    public void updateMeetingBarVisible(boolean isVisible) {
        this.isBarVisible = isVisible;
        if (meetingBarListeners != null) {
            for (MeetingBarListener listener : meetingBarListeners) {
                listener.onBarVisibleChanged(isVisible);
            }
        }
    }

    /**
     * 更新人员信息
     * @param user
     */
    public void onUserNameChanged(CbTangUser user) {
        if (poolMode != null) {
            poolMode.updateViewConfig(user);
        }
    }

    public boolean isBarVisible() {
        return isBarVisible;
    }


    /**
     * Must run before onPoolStatusChanged, since resetPoolModeStatus iterates poolStatusList. Each
     * status receives this service, so it can report changes back.
     */
    public void init() {
        poolStatusList = new ArrayList<>();
        MasterControlPoolStatus masterControlPoolStatus = new MasterControlPoolStatus(this);
        VideoSignPoolStatus videoSignPoolStatus = new VideoSignPoolStatus(this);
        DefaultPoolStatus defaultPoolStatus = new DefaultPoolStatus(this);
        poolStatusList.add(videoSignPoolStatus);
        poolStatusList.add(masterControlPoolStatus);
        poolStatusList.add(defaultPoolStatus);

        poolStatusClassMap = new HashMap<>();
        poolStatusClassMap.put(defaultPoolStatus, DefaultPoolMode.class);
        poolStatusClassMap.put(videoSignPoolStatus, VideoSignPoolMode.class);
        poolStatusClassMap.put(masterControlPoolStatus, MasterControlPoolMode.class);
        resetPoolModeStatus();
    }


    /**
     * Drops observers, listeners and the stream observers, then releases the mode and clears it.
     * After this, calls that check poolMode do nothing, and getUserVideoObserver returns null.
     */
    public void release() {
        if (mediaListChangeObservable != null) {
            mediaListChangeObservable.deleteObservers();
        }
        if (meetingBarListeners != null) {
            meetingBarListeners.clear();
        }
        mediaList.clear();
        documentStreamObserver = null;
        desktopStreamObserver = null;
        userVideoObserver = null;
        if (poolMode != null) {
            poolMode.release();
        }
        poolMode=null;
    }
}
