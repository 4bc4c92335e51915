/*
 * Connects a meeting's video stream service to app listeners and to on-screen rendering. The
 * constructor calls resetMeeting, which takes the stream service from the meeting and registers
 * this object for video stream events; construction fails if that step fails. Native events arrive
 * through the overridden On methods and go to every registered VideoCallBack, and stream-added
 * events are first filtered by the mode that TangService reports. View calls pair each stream with
 * a MemoryRender kept by RenderManager. startView reuses or creates that render. stopView either
 * tears it down at once or, in its delayed form, detaches the surface and schedules the teardown
 * on a timer that a later startView for the same stream cancels.
 */
package com.cydelix.sdk.manager;

import com.cydelix.sdk.callback.VideoCallBack;
import com.cydelix.sdk.device.VideoDeviceManager;
import com.cydelix.sdk.render.MemoryRender;
import com.cydelix.sdk.utils.CommonUtil;
import com.cydelix.sdk.utils.TangHandler;
import com.cydelix.sdk.widget.TangGLSurfaceView;
import com.tang.meetingsdk.IMeeting;
import com.tang.meetingsdk.IMeetingGroup;
import com.tang.meetingsdk.IMemeoryRender;
import com.tang.meetingsdk.IQSStream;
import com.tang.meetingsdk.IQSStreamHelper;
import com.tang.meetingsdk.IQSStreamService;
import com.tang.meetingsdk.IQSStreamVector;
import com.tang.meetingsdk.IQSVideoStream;
import com.tang.meetingsdk.IQSVideoStreamEvent;
import com.tang.meetingsdk.QSStreamType;
import com.tang.meetingsdk.bean.StreamInfo;
import com.tang.meetingsdk.utils.TangLogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoManager extends IQSVideoStreamEvent implements IManager {

    /**
     * Set by resetMeeting. getVideoStreamList, getVideoSourceId and both stopView forms check it
     * for null. The share, resolution, quality and startView methods call it directly, so they
     * need a successful resetMeeting first.
     */
    private IQSStreamService streamService;

    /**
     * Copy-on-write, so a listener can add or remove listeners while a dispatch loop is running;
     * each loop iterates a snapshot and never throws ConcurrentModificationException.
     */
    private List<VideoCallBack> videoCallBackList = new CopyOnWriteArrayList<>();

    /**
     * Recreates the list if the field is ever null, so every dispatch loop and registration call
     * has a list to work on.
     */
    private List<VideoCallBack> getVideoCallBackList() {
        if (videoCallBackList == null) {
            videoCallBackList = new CopyOnWriteArrayList<>();
        }

        return videoCallBackList;
    }

    /**
     * 添加 VideoCallBack 监听
     *
     * @param videoCallBack
     */
    public void addVideoCallBackList(VideoCallBack videoCallBack) {
        // Matches by equals, so adding the same listener twice keeps one entry and that listener
        // is notified once per event.
        if (!getVideoCallBackList().contains(videoCallBack))
            getVideoCallBackList().add(videoCallBack);
    }

    /***
     * 删除 VideoCallBack 监听
     *
     * @param videoCallBack
     */
    public void removeVideoCallBackList(VideoCallBack videoCallBack) {
        // Removing a listener that was never added does nothing.
        if (getVideoCallBackList().contains(videoCallBack))
            getVideoCallBackList().remove(videoCallBack);
    }

    /***
     * 清空 VideoCallBack 监听
     */
    public void clearVideoCallBackList() {
        getVideoCallBackList().clear();
    }


    /**
     * Throws a RuntimeException carrying the class name when the meeting is null or has no stream
     * service, so a built instance starts with streamService set and itself registered for video
     * events.
     */
    VideoManager(IMeeting meeting) {
        if (!resetMeeting(null, meeting)) {
            throw new RuntimeException(VideoManager.class.getName());
        }
    }

    @Override
    public void OnStreamAdded(QSStreamType type, long streamId) {

        // Looked up for every event type, but only mode 1 uses it. getVideoSourceId returns 0 when
        // the stream id is 0 or there is no service.
        Long videoSourceId = getVideoSourceId(streamId);
        // Mode 1 reports only video streams whose source TangService calls a speaker. Mode 2
        // reports no added streams. Any other value reports every video stream. For example, in
        // mode 2 a new video stream never reaches onVideoStreamAdded.
        int curStreamFilterMode = TangService.getInstance().getStreamFilterMode();
        if (curStreamFilterMode == 1) {
            if (type == QSStreamType.video && TangService.getInstance().isSpeaker(videoSourceId)) {
                for (VideoCallBack videoCallBack : getVideoCallBackList())
                    if (videoCallBack != null) {
                        videoCallBack.onVideoStreamAdded(streamId);
                    }
            }
        } else if (curStreamFilterMode == 2) {
        } else {
            if (type == QSStreamType.video) {
                for (VideoCallBack videoCallBack : getVideoCallBackList())
                    if (videoCallBack != null) {
                        videoCallBack.onVideoStreamAdded(streamId);
                    }
            }
        }

    }

    @Override
    public void OnStreamRemoved(QSStreamType type, long streamId) {
        // Removals are not filtered by mode, so a listener can get onVideoStreamRemoved for a
        // stream it was never told was added.
        if (type == QSStreamType.video) {
            for (VideoCallBack videoCallBack : getVideoCallBackList())
                if (videoCallBack != null) {
                    videoCallBack.onVideoStreamRemoved(streamId);
                }
        }
    }

    @Override
    public void OnQueryVideoAssignedToHardwareResult(long l, long l1) {
        // This and the result events below pass their arguments unchanged to each non-null
        // listener, in registration order.
        for (VideoCallBack videoCallBack : getVideoCallBackList())
            if (videoCallBack != null) {
                videoCallBack.onQueryVideoAssignedToHardwareResult(l, l1);
            }
    }

    @Override
    public void OnAssignVideoToHardwareResult(long l, long l1) {
        for (VideoCallBack videoCallBack : getVideoCallBackList())
            if (videoCallBack != null) {
                videoCallBack.onAssignVideoToHardwareResult(l, l1);
            }
    }

    @Override
    public void OnStartCarouselResult(long l) {
        for (VideoCallBack videoCallBack : getVideoCallBackList())
            if (videoCallBack != null) {
                videoCallBack.onStartCarouselResult(l);
            }
    }

    @Override
    public void OnQueryCarouselStatusResult(long l, long l1) {
        for (VideoCallBack videoCallBack : getVideoCallBackList())
            if (videoCallBack != null) {
                videoCallBack.onQueryCarouselStatusResult(l, l1);
            }
    }

    @Override
    public void OnStopCarouselResult(long l) {
        for (VideoCallBack videoCallBack : getVideoCallBackList())
            if (videoCallBack != null) {
                videoCallBack.onStopCarouselResult(l);
            }
    }

    @Override
    public void OnViewResolutionChangedResult(long l, boolean b) {
        for (VideoCallBack videoCallBack : getVideoCallBackList())
            if (videoCallBack != null) {
                videoCallBack.onViewResolutionChangedResult(l, b);
            }
    }

    @Override
    public void OnVideoShareStarted(String s, long l, boolean b) {
        for (VideoCallBack videoCallBack : getVideoCallBackList())
            if (videoCallBack != null) {
                videoCallBack.onVideoShareStarted(s, l, b);
            }
    }

    @Override
    public void OnVideoShareStopped(long l, boolean b) {
        for (VideoCallBack videoCallBack : getVideoCallBackList())
            if (videoCallBack != null) {
                videoCallBack.onVideoShareStopped(l, b);
            }
    }

    @Override
    public void OnVideoViewStarted(long l, boolean b) {
        for (VideoCallBack videoCallBack : getVideoCallBackList())
            if (videoCallBack != null) {
                videoCallBack.onVideoViewStarted(l, b);
            }
    }

    @Override
    protected void finalize() {
        super.finalize();
        // Logs the native pointer in hex after the base finalize has run, so the release of this
        // event object shows in the log.
        TangLogUtil.w(String.format(Locale.getDefault(), "%s finalize:ox%s", VideoManager.class.getSimpleName(), Long.toHexString(IQSVideoStreamEvent.getCPtr(this))), true);
    }

    @Override
    public synchronized void delete() {
        // The pointer is read before super.delete() so the log shows the address that was freed,
        // not what the object holds after deletion.
        long cPtr = IQSVideoStreamEvent.getCPtr(this);
        super.delete();
        TangLogUtil.w(String.format(Locale.getDefault(), "%s delete:ox%s", getClass().getSimpleName(), Long.toHexString(cPtr)), true);
    }

    /***
     * 获取所有视频流列表
     *
     * @return
     */
    public List<StreamInfo> getVideoStreamList() {
        List<StreamInfo> streamInfos = new ArrayList<>();
        // Without a stream service the caller gets an empty list rather than null.
        if (streamService == null) {
            return streamInfos;
        }

        // Count() is evaluated again on each pass. Entries of other types are skipped. The device
        // id is filled in only when the stream converts to a video stream; otherwise it keeps the
        // StreamInfo default.
        IQSStreamVector iqsStreamVector = streamService.LoadStreamList();
        if (iqsStreamVector.Count() > 0) {
            for (int i = 0; i < iqsStreamVector.Count(); i++) {
                IQSStream iqsStream = iqsStreamVector.GetAt(i);
                if (iqsStream.GetStreamType() == QSStreamType.video) {
                    StreamInfo streamInfo = new StreamInfo(iqsStream.GetStreamType(), iqsStream.GetStreamId(), iqsStream.GetSourceId());
                    IQSVideoStream iqsVideoStream = IQSStreamHelper.convert2IQSVideoStream(streamService.GetStream(QSStreamType.video, iqsStream.GetStreamId()));
                    if (iqsVideoStream != null) {
                        streamInfo.setDeviceId(iqsVideoStream.GetDeviceId());
                    }
                    streamInfos.add(streamInfo);
                }
            }
        }

        // Releases the native vector only after every entry has been read into a StreamInfo, so
        // the returned list holds values copied out beforehand.
        iqsStreamVector.Destroy();
        return streamInfos;
    }

    /***
     * 获取video视频流对应的参会人员ID
     *
     * @param streamId
     * @return
     */
    public long getVideoSourceId(long streamId) {
        if (streamService == null || streamId == 0)
            return 0;

        // Expects GetStream to return a stream for a nonzero id; its source id is the participant
        // id returned to callers such as OnStreamAdded.
        IQSStream iqsStream = streamService.GetStream(QSStreamType.video, streamId);
        return iqsStream.GetSourceId();
    }

    @Override
    public boolean releaseOnQuit() {
        clearVideoCallBackList();
        TangLogUtil.d("VideoManager releaseOnQuit", true);
        return true;
    }

    /**
     * 开始预览
     *
     * @param var
     * @param tangGLSurfaceView
     * @return
     */
    public int startPreview(String var, TangGLSurfaceView tangGLSurfaceView) {
        // Makes the previewed device the default video device too, then passes the preview to the
        // DeviceManager that TangService holds and returns its int result.
        VideoDeviceManager.getInstance().SetDefaultDevice(var);
        return TangService.getInstance().getDeviceManager().startPreview(var, tangGLSurfaceView);
    }

    /**
     * 停止预览
     *
     * @param var
     * @return
     */
    public boolean stopPreview(String var) {
        DeviceManager deviceManager = TangService.getInstance().getDeviceManager();
        // Returns false when TangService has no device manager.
        if (deviceManager != null)
            return deviceManager.stopPreview(var);
        return false;
    }

    /**
     * 停止预览
     *
     * @param var
     * @param streamId
     */
    public void stopPreview(String var, Long streamId) {
        // Unboxes streamId, so passing a null Long throws NullPointerException.
        TangService.getInstance().getDeviceManager().stopPreview(var, streamId.longValue());
    }

    /**
     * 开始观看
     *
     * @param streamId
     * @param tangGLSurfaceView
     * @return 0 未开始或失败, 1 成功, 2 复用已有渲染器
     */
    public int startView(long streamId, TangGLSurfaceView tangGLSurfaceView) {
        //停止定时器
        TangHandler.getInstance().stopTimer((int) streamId);
        int ret;
        // The stopTimer call above cancels a pending teardown from stopView(streamId,
        // delayMillis), so a render parked by that call is still found here and only gets the new
        // surface (result 2). Timer keys are the stream id cast to int.
        MemoryRender render = RenderManager.getInstance().findRender(streamId);
        if (render != null) {
            //渲染器尚未释放,只需要重新设置SurfaceView
            render.setSurfaceView(tangGLSurfaceView);
            ret = 2;
        } else {
            // On a fresh start, returns 0 before any render is created if the id does not resolve
            // to a video stream.
            IQSVideoStream iqsVideoStream = IQSStreamHelper.convert2IQSVideoStream(streamService.GetStream(QSStreamType.video, streamId));
            if (iqsVideoStream == null)
                return 0;
            // The render is created and registered before StartView is tried; StartView's true
            // maps to 1 and false to 0.
            render = RenderManager.getInstance().createRender(streamId, tangGLSurfaceView, QSStreamType.video);
            ret = iqsVideoStream.StartView(render) ? 1 : 0;
            TangLogUtil.i(String.format(Locale.getDefault(), "startView:%d render=0x%s result=%s..", streamId, Long.toHexString(CommonUtil.getSwigPointer(render)), ret), true);

        }
        return ret;
    }

    /**
     * 延时停止观看
     *
     * @param streamId
     * @param delayMillis
     */
    public void stopView(long streamId, long delayMillis) {
        // Does nothing, and starts no timer, when there is no service or no render exists for the
        // stream.
        if (streamService == null)
            return;

        MemoryRender render = RenderManager.getInstance().findRender(streamId);
        if (render != null) {
            // Detaching the surface stops drawing into a view that may be going away, while the
            // render and native view stay alive until the timer fires.
            render.setSurfaceView(null);
            // Example: stopView(42, 3000) followed by startView(42, view) within 3000 ms cancels
            // timer 42, finds the render, sets the view and returns 2 without a new StartView.
            TangHandler.getInstance().startTimer((int) streamId, delayMillis, new TangHandler.Callback() {
                @Override
                public void OnTimeOut(int args1) {
                    // args1 is the (int) streamId passed to startTimer; the full streamId
                    // captured from the enclosing call is used for the stream and render.
                    long timeoutStreamId = streamId;
                    // Uses the same teardown order as stopView(long): look up the stream, release
                    // the render, stop the native view, then delete the render.
                    IQSVideoStream iqsVideoStream = IQSStreamHelper.convert2IQSVideoStream(streamService.GetStream(QSStreamType.video, timeoutStreamId));
                    RenderManager.getInstance().releaseRender(timeoutStreamId);
                    if (iqsVideoStream != null)
                        iqsVideoStream.StopView();
                    RenderManager.getInstance().deleteRender(timeoutStreamId);
                }
            });
        }
    }

    /**
     * 停止观看
     *
     * @param streamId
     * @return
     */
    public boolean stopView(long streamId) {
        // Returns false without a service. Otherwise it returns StopView's result, which stays
        // false when the id is not a video stream; the render is released and deleted in both
        // cases.
        if (streamService == null)
            return false;
        boolean ret = false;
        IQSVideoStream iqsVideoStream = IQSStreamHelper.convert2IQSVideoStream(streamService.GetStream(QSStreamType.video, streamId));

        // The render is released before StopView and deleted only afterward.
        RenderManager.getInstance().releaseRender(streamId);
        if (iqsVideoStream != null)
            ret =  iqsVideoStream.StopView();

        RenderManager.getInstance().deleteRender(streamId);
        TangLogUtil.d("VideoManager--->stopView--->streamId=" + streamId +"\t\tstopResult=" +ret);
        return ret;
    }

    /**
     * 停止共享
     *
     * @param streamId
     * @return
     */
    public boolean stopShare(long streamId) {
        IQSVideoStream iqsVideoStream = IQSStreamHelper.convert2IQSVideoStream(streamService.GetStream(QSStreamType.video, streamId));
        // Returns false when the id does not resolve to a video stream.
        if (iqsVideoStream != null)
            return iqsVideoStream.StopShare();
        return false;
    }


    /**
     * 开始共享
     *
     * @param deviceId
     * @return
     */
    public boolean startShare(String deviceId) {
        // Looks up stream id 0 rather than an id from the caller; setVideoQualityLevelSupport uses
        // the same lookup.
        IQSVideoStream iqsVideoStream = IQSStreamHelper.convert2IQSVideoStream(streamService.GetStream(QSStreamType.video, 0));
        if (iqsVideoStream != null)
            return iqsVideoStream.StartShare(deviceId);
        return false;
    }

    /***
     * 共享切换摄像头
     *
     * @param var
     * @return
     */
    public boolean changeShareDevice(long streamId, String var) {
        // The default device changes even when the stream lookup fails and false is returned.
        VideoDeviceManager.getInstance().SetDefaultDevice(var);
        IQSVideoStream iqsVideoStream = IQSStreamHelper.convert2IQSVideoStream(streamService.GetStream(QSStreamType.video, streamId));
        if (iqsVideoStream != null)
            return iqsVideoStream.ChangeShareDevice(var);
        return false;
    }

    /***
     * 修改接收分辨率
     *
     * @param maxWidth
     * @param minWidth
     * @return
     */
    public boolean changeViewResolution(long streamId, int maxWidth, int minWidth) {
        IQSVideoStream iqsVideoStream = IQSStreamHelper.convert2IQSVideoStream(streamService.GetStream(QSStreamType.video, streamId));
        if (iqsVideoStream != null)
            return iqsVideoStream.ChangeViewResolution(CommonUtil.list2Vector(new long[]{maxWidth}), CommonUtil.list2Vector(new long[]{minWidth}));
        return false;
    }

    /***
     * 选择视频共享质量
     *
     * @param var
     * @return
     */
    public boolean setVideoQualityLevelSupport(long var) {
        IQSVideoStream iqsVideoStream = IQSStreamHelper.convert2IQSVideoStream(streamService.GetStream(QSStreamType.video, 0));
        if (iqsVideoStream != null)
            return iqsVideoStream.SetVideoQualityLevelSupport(var);
        return false;
    }

    public boolean changeViewResolution(long streamId, long resolution) {
        // Always returns false and touches no stream.
        return false;
    }


    public boolean startView(long streamId, IMemeoryRender render) {
        // Unlike the surface-view form, this cancels no timer and creates no render through
        // RenderManager; the caller's render goes straight to StartView.
        IQSVideoStream iqsVideoStream = IQSStreamHelper.convert2IQSVideoStream(streamService.GetStream(QSStreamType.video, streamId));
        if (iqsVideoStream != null)
            return iqsVideoStream.StartView(render);
        return false;
    }


    @Override
    public boolean resetMeeting(IMeetingGroup meetingGroup, IMeeting meeting) {
        if (meeting == null)
            return false;
        streamService = meeting.GetStreamService();
        if (streamService == null) {
            return false;
        }
        // Registering only for the video type means OnStreamAdded and OnStreamRemoved carry video
        // streams from this service.
        streamService.AddStreamEvent(QSStreamType.video, this);
        return true;
    }

    @Override
    public boolean isMeetingGroupRelated() {
        return false;
    }

    @Override
    public boolean isMeetingRelated() {
        return true;
    }


}
