/*
 * Drives meeting video through the MainBusiness singleton. It starts and stops local camera or
 * hardware preview and sharing, views remote users' streams with a resolution request that depends
 * on the layout, switches cameras and applies device orientation. Per-view events go back to the
 * VideoEventsObserver registered for each group id, and start, stop, added and removed user events
 * fan out through a UserVideoObservable. Each view start or stop is also broadcast locally. The
 * constructor subscribes to OrientationSensor, and release unsubscribes and drops all observers.
 */
package com.cydelix.tangmeeting.meeting.pool.video;

import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.cydelix.TangSdkApp;
import com.cydelix.client.bean.CbTangUser;
import com.cydelix.client.tangsdkwapper.MainBusiness;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.sdk.TangInterface;
import com.cydelix.tangmeeting.meeting.pool.ViewInstance;
import com.cydelix.tangmeeting.meeting.sensor.OrientationListener;
import com.cydelix.tangmeeting.meeting.sensor.OrientationSensor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VideoService implements IVideoService {

    private static final String TAG = VideoService.class.getSimpleName();

    /**
     * Camera id used for local preview and sharing. It starts at 1, and toggleCamera flips it
     * between 1 and 0.
     */
    private int currentCameraId = 1;

    private OrientationListener orientationListener;

    /**
     * Maps a view's group id to the observer passed to startViewVideo; only release removes
     * entries.
     */
    private Map<Long, VideoEventsObserver> videoEventsObserverMap = new ConcurrentHashMap<>();

    private UserVideoObservable userVideoObservable = new UserVideoObservable();

    /**
     * Last layout type from notifyPoolLayoutType, read only when choosing a remote resolution.
     */
    private int currentLayoutType;

    public VideoService() {
        OrientationSensor orientationSensor = OrientationSensor.getInstance();
        orientationListener = new OrientationListener() {
            @Override
            public void onOrientationChanged(int cameraOrientation) {
                // Orientation events go straight to changeCameraOrientation, which ignores them
                // unless this user is sharing video.
                changeCameraOrientation(cameraOrientation);
            }
        };
        orientationSensor.registerListener(orientationListener);
    }

    @Override
    public void release() {
        // Drops the per-view and user video observers, then unsubscribes the orientation listener
        // registered in the constructor.
        videoEventsObserverMap.clear();
        userVideoObservable.deleteObservers();
        if (orientationListener != null) {
            OrientationSensor.getInstance().unregisterListener(orientationListener);
        }
    }

    public static boolean isUserShareVideo(long userId) {
        CbTangUser tangUser = MainBusiness.getInstance().getUserByID(userId);
        // An unknown user id counts as not sharing.
        if (tangUser != null) {
            return tangUser.isVideoShare();
        }
        return false;
    }

    @Override
    public void notifyPoolLayoutType(int layoutType) {
        this.currentLayoutType = layoutType;
    }

    @Override
    public void observerUserVideoEvents(UserVideoObserver observer) {
        if (observer != null) {
            userVideoObservable.addObserver(observer);
        }
    }

    public void cancelObserveUserVideoEvents(UserVideoObserver observer) {
        if (observer != null) {
            userVideoObservable.deleteObserver(observer);
        }
    }

    /**
     * 广播通知会议界面视频状态变化
     *
     * @param userId 用户ID
     * @param isOpen 视频状态
     */
    public void notifyVideoViewStatus(long userId, boolean isOpen) {
        // Sent with LocalBroadcastManager, so only receivers registered in this app process get
        // it. The action encodes isOpen, and the extra carries the user id.
        Intent data = new Intent();
        data.setAction(isOpen ? "video_view_started" : "video_view_stopped");
        data.putExtra("local_data_user_id", userId);
        LocalBroadcastManager.getInstance(TangSdkApp.getAppContext()).sendBroadcast(data);
    }

    @Override
    public void onViewSuccess(long videoInstanceId) {
        // Ids of zero or below, and ids with no registered observer, are ignored; the two error
        // callbacks below use the same check.
        if (videoInstanceId > 0L && videoEventsObserverMap.containsKey(videoInstanceId)) {
            VideoEventsObserver observer = videoEventsObserverMap.get(videoInstanceId);
            if (observer != null) {
                observer.onViewSuccess(videoInstanceId);
            }
        }
    }

    @Override
    public void onSessionError(long videoInstanceId, String errorId, String errorDesc) {
        if (videoInstanceId > 0L && videoEventsObserverMap.containsKey(videoInstanceId)) {
            VideoEventsObserver observer = videoEventsObserverMap.get(videoInstanceId);
            if (observer != null) {
                observer.onSessionError(videoInstanceId, errorId, errorDesc);
            }
        }
    }

    @Override
    public void onChannelAuthError(long videoInstanceId) {
        if (videoInstanceId > 0L && videoEventsObserverMap.containsKey(videoInstanceId)) {
            VideoEventsObserver observer = videoEventsObserverMap.get(videoInstanceId);
            if (observer != null) {
                observer.onChannelAuthError(videoInstanceId);
            }
        }
    }

    @Override
    public void stopShare() {
        // Sharing stops with the current camera id, and then observers get stopView for this
        // user's instance. The local preview is not stopped here.
        CbTangUser myUser = MainBusiness.getInstance().getconfMyUser();
        long myUserId = MainBusiness.getInstance().getconfMyUserId();
        MainBusiness.getInstance().stopVideoShare(myUserId, currentCameraId);
        stopView(myUser, MainBusiness.getInstance().getVideoInstanceId(myUserId));
    }

    @Override
    public void toggleCamera() {
        // Any id other than 1 becomes 1, so after setCurrentCameraId(5) a toggle gives 1. For
        // example, 1 becomes 0 and changeShareCamera(1, 0) is called.
        int oldCameraId = currentCameraId;
        if (currentCameraId == 1) {
            currentCameraId = 0;
        } else {
            currentCameraId = 1;
        }
        LogUtil.i(TAG, "--> toggle camera: " + currentCameraId);
        MainBusiness.getInstance().changeShareCamera(oldCameraId, currentCameraId);
    }

    @Override
    public void startView(CbTangUser cbTangUser, long videoInstanceId) {
        // This only notifies observers; startViewVideo starts the SDK view itself.
        userVideoObservable.startView(cbTangUser, videoInstanceId);
    }

    @Override
    public void startView(CbTangUser cbTangUser) {
        if (cbTangUser != null) {
            // Looks up the user's video instance id before notifying. A null user is ignored, as
            // in the stopView overload below.
            startView(cbTangUser, MainBusiness.getInstance().getVideoInstanceId(cbTangUser.getUserId()));
        }
    }

    @Override
    public void stopView(CbTangUser cbTangUser, long videoInstanceId) {
        userVideoObservable.stopView(cbTangUser, videoInstanceId);
    }

    @Override
    public void stopView(CbTangUser cbTangUser) {
        if (cbTangUser != null) {
            stopView(cbTangUser, MainBusiness.getInstance().getVideoInstanceId(cbTangUser.getUserId()));
        }
    }

    @Override
    public void onVideoInstanceAdded(CbTangUser cbTangUser, long videoInstanceId) {
        userVideoObservable.onVideoInstanceAdded(cbTangUser, videoInstanceId);
    }

    @Override
    public void onVideoInstanceRemoved(CbTangUser cbTangUser, long videoInstanceId) {
        userVideoObservable.onVideoInstanceRemoved(cbTangUser, videoInstanceId);
    }

    /**
     * Sets the id without telling MainBusiness, unlike toggleCamera.
     */
    public void setCurrentCameraId(int currentCameraId) {
        this.currentCameraId = currentCameraId;
    }

    @Override
    public int getCurrentCameraId() {
        return currentCameraId;
    }

    @Override
    public void startShareMyVideo() {
        final CbTangUser selfContact = MainBusiness.getInstance().getconfMyUser();
        if (selfContact != null) {
            // Shares at 640 by 360 with the currently selected camera; nothing happens if the own
            // user is unknown.
            MainBusiness.getInstance().startVideoShare(selfContact.getUserId(), currentCameraId,
                    640L, 360L);
        }
    }

    @Override
    public void startViewVideo(final ViewInstance viewInstance, SurfaceView surfaceView, VideoEventsObserver videoEventsObserver) {
        // A null observer or view instance makes this a no-op: nothing is registered, started or
        // broadcast.
        if (videoEventsObserver == null || viewInstance == null) {
            return;
        }
        long groupId = viewInstance.getGroupId();
        CbTangUser contact = viewInstance.getUser();
        long contactId = contact.getUserId();
        if (videoEventsObserverMap != null) {
            // The observer is registered before any start call so that the onViewSuccess calls
            // below can find it under this group id.
            videoEventsObserverMap.put(groupId, videoEventsObserver);
        }
        // The own tile previews the local source; any other user gets a remote view and a
        // resolution request.
        if (contact.getUserId() == MainBusiness.getInstance().getconfMyUserId()) {
            if (MainBusiness.getInstance().getconfMyUser().isVideoShare()) {
                // If already sharing with hardware joined, the hardware starts at 1280 by 720 only
                // if it is not running, it is previewed as device 1000, and success is reported
                // only while it is sharing. Otherwise the current camera is previewed and success
                // is reported at once.
                if (TangInterface.isJoinHardware()) {
                    if (!MainBusiness.getInstance().isHardwareRunning()) {
                        MainBusiness.getInstance().startHardware(1280, 720);
                    }
                    MainBusiness.getInstance().startVideoPreview(1000, surfaceView, 2);
                    if (MainBusiness.getInstance().isHardwareSharing()) {
                        onViewSuccess(viewInstance.getGroupId());
                    }
                } else {
                    MainBusiness.getInstance().startVideoPreview(currentCameraId, surfaceView, 2);
                    onViewSuccess(viewInstance.getGroupId());
                }
                // Applies the sensor's current orientation now rather than waiting for the next
                // change event.
                changeCameraOrientation(OrientationSensor.getInstance().getCurrentOrientation());
            } else {
                // If not yet sharing, the hardware path starts hardware, preview and a 1280 by 720
                // share but reports no success here. The native path shares the current camera at
                // 640 by 360 and reports success at once.
                if (TangInterface.isJoinHardware()) {    //开启共享硬件视频
                    MainBusiness.getInstance().startHardware(1280, 720);
                    MainBusiness.getInstance().startVideoPreview(1000, surfaceView, 2);
                    MainBusiness.getInstance().startVideoShare(contactId, 1000, 1280L, 720L);
                } else {  //直接开启native视频
                    MainBusiness.getInstance().startVideoPreview(currentCameraId, surfaceView, 2);
                    MainBusiness.getInstance().startVideoShare(contactId, currentCameraId, 640L, 360L);
                    onViewSuccess(viewInstance.getGroupId());
                }
                changeCameraOrientation(OrientationSensor.getInstance().getCurrentOrientation());
            }

        } else {
            //开始视频
            MainBusiness.getInstance().startVideoView(viewInstance.getGroupId(), surfaceView, 2);
            //根据视频中设备类型设定分辨率
            if (contact.getClientType() == 6L)
            {
                // Both device-id branches request the same sizes: 320 by 180 for layout type 9,
                // otherwise 640 by 360.
                String videoDeviceId = MainBusiness.getInstance().getVideoDeviceId(contactId);
                if (TextUtils.equals(videoDeviceId, "1000")) {
                    if (currentLayoutType == 9) {
                        MainBusiness.getInstance().requestResolution(contactId, 320L, 180L);
                    } else {
                        MainBusiness.getInstance().requestResolution(contactId, 640L, 360L);
                    }
                } else {
                    if (currentLayoutType == 9) {
                        MainBusiness.getInstance().requestResolution(contactId, 320L, 180L);
                    } else {
                        MainBusiness.getInstance().requestResolution(contactId, 640L, 360L);
                    }
                }
            } else if (contact.getClientType() == 14L)
            {
                // Client type 14 gets the larger 960 by 540 outside layout 9. For example, client
                // type 14 in layout 4 requests 960 by 540 and in layout 9 requests 320 by 180,
                // while any other type in layout 4 requests 640 by 360.
                if (currentLayoutType == 9) {
                    MainBusiness.getInstance().requestResolution(contactId, 320L, 180L);
                } else {
                    MainBusiness.getInstance().requestResolution(contactId, 960L, 540L);
                }
            } else {
                //根据布局选择分辨率
                if (currentLayoutType == 9) {
                    MainBusiness.getInstance().requestResolution(contactId, 320L, 180L);
                } else {
                    MainBusiness.getInstance().requestResolution(contactId, 640L, 360L);
                }
            }
        }
        // Broadcast for every started view, own or remote, after the SDK calls above.
        notifyVideoViewStatus(contact.getUserId(), true);
    }

    @Override
    public void stopViewVideo(ViewInstance viewInstance) {
        if (viewInstance == null) {
            return;
        }
        // The own tile stops the preview on device 1000 when hardware is joined, otherwise on the
        // current camera; a remote tile stops its view by group id. The group's observer stays in
        // the map.
        if (viewInstance.getUserId() == MainBusiness.getInstance().getconfMyUserId()) {
            if (TangInterface.isJoinHardware()) {
                MainBusiness.getInstance().stopVideoPreview(1000);
            } else {
                MainBusiness.getInstance().stopVideoPreview(currentCameraId);
            }
        } else {
            MainBusiness.getInstance().stopVideoView(viewInstance.getGroupId());
        }
        notifyVideoViewStatus(viewInstance.getUserId(), false);
    }

    @Override
    public void changeCameraOrientation(int cameraOrientation) {
        CbTangUser myUser = MainBusiness.getInstance().getconfMyUser();
        // Applies only while this user's video is being shared, and is also skipped when the own
        // user is unknown.
        if (myUser == null || !myUser.isVideoShare()) {
            return;
        }

        // 横屏方向 3 与 4 互换后传给摄像头
        if (cameraOrientation == 4) {
            MainBusiness.getInstance().changeCameraOrientation(3, currentCameraId);
        } else if (cameraOrientation == 3) {
            MainBusiness.getInstance().changeCameraOrientation(4, currentCameraId);
        } else {
            // Any value other than 3 or 4 passes through unchanged, together with the current
            // camera id.
            MainBusiness.getInstance().changeCameraOrientation(cameraOrientation, currentCameraId);
        }
    }

}
