/*
 * Exposes a meeting group's device service as one facade for microphones, cameras and speakers.
 * Each public call looks up a device by type and id through deviceService, converts it to the
 * matching device interface and forwards the request; a failed lookup gives false, 0, an empty
 * string or a negative code instead. resetMeeting, which the constructor calls, gets the service
 * and registers three listeners that pass each device event on to the matching callback list.
 * Camera preview calls also keep RenderManager's render for each numeric stream id in step, and
 * use TangHandler timers so that a delayed stop can be cancelled by a later start on the same id.
 */
package com.cydelix.sdk.manager;

import com.cydelix.sdk.callback.CameraCallBack;
import com.cydelix.sdk.callback.MicrophoneCallBack;
import com.cydelix.sdk.callback.SpeakerCallBack;
import com.cydelix.sdk.render.MemoryRender;
import com.cydelix.sdk.utils.TangHandler;
import com.cydelix.sdk.widget.TangGLSurfaceView;
import com.tang.meetingsdk.IMeeting;
import com.tang.meetingsdk.IMeetingGroup;
import com.tang.meetingsdk.IQSCamera;
import com.tang.meetingsdk.IQSCameraEvent;
import com.tang.meetingsdk.IQSDevice;
import com.tang.meetingsdk.IQSDeviceHelper;
import com.tang.meetingsdk.IQSDeviceService;
import com.tang.meetingsdk.IQSMicrophone;
import com.tang.meetingsdk.IQSMicrophoneEvent;
import com.tang.meetingsdk.IQSSpeaker;
import com.tang.meetingsdk.IQSSpeakerEvent;
import com.tang.meetingsdk.QSDeviceType;
import com.tang.meetingsdk.QSStreamType;
import com.tang.meetingsdk.ReferenceHelper;
import com.tang.meetingsdk.SWIGTYPE_p_bool;
import com.tang.meetingsdk.VideoEncodeType;
import com.tang.meetingsdk.VideoEngineConf;
import com.tang.meetingsdk.VideoSourceType;
import com.tang.meetingsdk.utils.TangLogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeviceManager implements IManager {

    /**
     * Changed only by setPreviewOn and by a successful stopPreview(String), which sets it to
     * false; the delayed stopPreview never touches it. It is a boxed Boolean, so getPreviewOn
     * returns null after setPreviewOn(null).
     */
    private Boolean                  isPreviewOn         = Boolean.valueOf(false);
    /**
     * Assigned only in resetMeeting. Methods that call it without a null check need a successful
     * resetMeeting first. A group that returns no service leaves this field null.
     */
    private IQSDeviceService         deviceService;
    /**
     * Copy-on-write lists let dispatch loop over a snapshot, so callbacks added or removed during
     * an event take effect from the next event on.
     */
    private List<MicrophoneCallBack> microphoneCallBackList = new CopyOnWriteArrayList<>();
    private List<CameraCallBack>     cameraCallBackList = new CopyOnWriteArrayList<>();
    private List<SpeakerCallBack>    speakerCallBackList = new CopyOnWriteArrayList<>();

    /**
     * Package-private. Throws a RuntimeException whose message is the class name when the group is
     * null or has no device service. Any instance that is built therefore starts with a service
     * and all three listeners registered.
     */
    DeviceManager(IMeetingGroup iMeetingGroup) {
        if (!resetMeeting(iMeetingGroup, null)) {
            throw new RuntimeException(DeviceManager.class.getName());
        }
    }

    /**
     * Each of these three getters recreates its list if the field is null. Every add, remove,
     * clear and dispatch goes through them, so no caller reads the field directly.
     */
    private List<CameraCallBack> getCameraCallBackList() {
        if (cameraCallBackList == null) {
            cameraCallBackList = new CopyOnWriteArrayList<>();
        }
        return cameraCallBackList;
    }

    private List<MicrophoneCallBack> getMicrophoneCallBackList() {
        if (microphoneCallBackList == null) {
            microphoneCallBackList = new CopyOnWriteArrayList<>();
        }
        return microphoneCallBackList;
    }

    private List<SpeakerCallBack> getSpeakerCallBackList() {
        if (speakerCallBackList == null) {
            speakerCallBackList = new CopyOnWriteArrayList<>();
        }
        return speakerCallBackList;
    }

    /*----------------------------add or remove callback--------------------------------*/
    public void addCameraCallBackList(CameraCallBack cameraCallBack) {
        // Membership uses equals, so a callback already in the list is not added a second time.
        // Callbacks are later called in the order they were added.
        if (!getCameraCallBackList().contains(cameraCallBack)) {
            getCameraCallBackList().add(cameraCallBack);
        }
    }

    public void addMicrophoneCallBack(MicrophoneCallBack microphoneCallBack) {
        if (!getMicrophoneCallBackList().contains(microphoneCallBack)) {
            getMicrophoneCallBackList().add(microphoneCallBack);
        }
    }

    public void addSpeakerCallBackList(SpeakerCallBack speakerCallBack) {
        if (!getSpeakerCallBackList().contains(speakerCallBack)) {
            getSpeakerCallBackList().add(speakerCallBack);
        }
    }

    /**
     * Removes one matching entry, and does nothing if the callback was never registered.
     */
    public void removeCameraCallBackList(CameraCallBack cameraCallBack) {
        if (getCameraCallBackList().contains(cameraCallBack)) {
            getCameraCallBackList().remove(cameraCallBack);
        }
    }

    public void removeMicrophoneCallBack(MicrophoneCallBack microphoneCallBack) {
        if (getMicrophoneCallBackList().contains(microphoneCallBack)) {
            getMicrophoneCallBackList().remove(microphoneCallBack);
        }
    }

    public void removeSpeakerCallBackList(SpeakerCallBack speakerCallBack) {
        if (getSpeakerCallBackList().contains(speakerCallBack)) {
            getSpeakerCallBackList().remove(speakerCallBack);
        }
    }

    /**
     * Drops every camera callback at once; releaseOnQuit calls this and its two siblings.
     */
    public void cleanCameraCallBackList() {
        getCameraCallBackList().clear();
    }

    public void cleanMicrophoneCallBacks() {
        getMicrophoneCallBackList().clear();
    }

    public void cleanSpeakerCallBackList() {
        getSpeakerCallBackList().clear();
    }


    /*----------------------------callback--------------------------------*/
    private IQSMicrophoneEvent microphoneEvent = new IQSMicrophoneEvent() {
        @Override
        public void OnDeviceAdded(QSDeviceType deviceType, String deviceId) {
            // The listener gets a device type with each add and remove event, and only microphone
            // events reach microphone callbacks. Callbacks run one after another on the thread
            // that fires the event, so an exception from one skips the callbacks after it.
            if (deviceType == QSDeviceType.microphone) {
                for (MicrophoneCallBack microphoneCallBack : getMicrophoneCallBackList()) {
                    microphoneCallBack.onMicrophoneAdded(deviceId);
                }
            }
        }

        @Override
        public void OnDeviceRemoved(QSDeviceType deviceType, String deviceId) {
            if (deviceType == QSDeviceType.microphone) {
                for (MicrophoneCallBack microphoneCallBack : getMicrophoneCallBackList()) {
                    microphoneCallBack.onMicrophoneRemoved(deviceId);
                }
            }
        }

        @Override
        public void OnMicrophoneErrorCodeReport(long errorCode) {
            // Error, volume and current-device events carry no device type, so every registered
            // microphone callback gets them without filtering.
            for (MicrophoneCallBack microphoneCallBack : getMicrophoneCallBackList()) {
                microphoneCallBack.onMicrophoneErrorCodeReport(errorCode);
            }
        }

        @Override
        public void OnMicrophoneRealtimeVolumeReport(long volume) {
            for (MicrophoneCallBack microphoneCallBack : getMicrophoneCallBackList()) {
                microphoneCallBack.onMicrophoneRealtimeVolumeReport(volume);
            }
        }

        @Override
        public void OnMicrophoneVolumeReport(long volume) {
            for (MicrophoneCallBack microphoneCallBack : getMicrophoneCallBackList()) {
                microphoneCallBack.OnMicrophoneVolumeReport(volume);
            }
        }

        @Override
        public void OnSysCurrentMicrophoneChanged(String lastDeviceId, String deviceId) {
            for (MicrophoneCallBack microphoneCallBack : getMicrophoneCallBackList()) {
                microphoneCallBack.onSysCurrentMicrophoneChanged(lastDeviceId, deviceId);
            }
        }
    };

    private IQSCameraEvent cameraEvent = new IQSCameraEvent() {
        @Override
        public void OnCameraPreviewStarted(String deviceId) {
            // Preview-started events are not filtered; only add and remove events are checked for
            // the camera type.
            for (CameraCallBack cameraCallBack : getCameraCallBackList()) {
                cameraCallBack.onCameraPreviewStarted(deviceId);
            }
        }

        @Override
        public void OnDeviceAdded(QSDeviceType deviceType, String deviceId) {
            if (deviceType == QSDeviceType.camera) {
                for (CameraCallBack cameraCallBack : getCameraCallBackList()) {
                    cameraCallBack.onCameraAdded(deviceId);
                }
            }
        }

        @Override
        public void OnDeviceRemoved(QSDeviceType deviceType, String deviceId) {
            if (deviceType == QSDeviceType.camera) {
                for (CameraCallBack cameraCallBack : getCameraCallBackList()) {
                    cameraCallBack.onCameraRemoved(deviceId);
                }
            }
        }
    };

    private IQSSpeakerEvent speakerEvent = new IQSSpeakerEvent() {
        @Override
        public void OnDeviceAdded(QSDeviceType deviceType, String deviceId) {
            // Same filtering as the microphone listener: only speaker add and remove events reach
            // the speaker callbacks.
            if (deviceType == QSDeviceType.speaker) {
                for (SpeakerCallBack speakerCallBack : getSpeakerCallBackList()) {
                    speakerCallBack.onSpeakerAdded(deviceId);
                }
            }
        }

        @Override
        public void OnDeviceRemoved(QSDeviceType deviceType, String deviceId) {
            if (deviceType == QSDeviceType.speaker) {
                for (SpeakerCallBack speakerCallBack : getSpeakerCallBackList()) {
                    speakerCallBack.onSpeakerRemoved(deviceId);
                }
            }
        }

        @Override
        public void OnSpeakerRealtimeVolumeReport(long volume) {
            // Volume and current-speaker-changed events go to every speaker callback without a
            // type check.
            for (SpeakerCallBack speakerCallBack : getSpeakerCallBackList()) {
                speakerCallBack.onSpeakerRealtimeVolumeReport(volume);
            }
        }

        @Override
        public void OnSpeakerVolumeReport(long volume) {
            for (SpeakerCallBack speakerCallBack : getSpeakerCallBackList()) {
                speakerCallBack.onSpeakerVolumeReport(volume);
            }
        }

        @Override
        public void OnSysCurrentSpeakerChanged(String lastDeviceId, String deviceId) {
            for (SpeakerCallBack speakerCallBack : getSpeakerCallBackList()) {
                speakerCallBack.onSysCurrentSpeakerChanged(lastDeviceId, deviceId);
            }
        }
    };


    /*----------------------------public api--------------------------------*/
    public IQSCamera getQsCamera(String id) {
        // Returns whatever the conversion gives for the lookup, which may be null, so callers must
        // check the result before using it.
        return IQSDeviceHelper.convert2IQSCamera(deviceService.GetDevice(QSDeviceType.camera, id));
    }

    /**
     * The && short-circuit means EnableAGC runs only on a device that was found; a failed lookup
     * returns false.
     */
    public boolean enableAGC(boolean enable) {
        IQSMicrophone microphone = IQSDeviceHelper
                .convert2IQSMicrophone(deviceService.GetDevice(QSDeviceType.microphone, ""));
        return microphone != null && microphone.EnableAGC(enable);
    }

    public String getDefaultCamera() {
        IQSDevice camera = IQSDeviceHelper
                .convert2IQSCamera(deviceService.GetDevice(QSDeviceType.camera, ""));
        // A failed lookup gives an empty string instead of null, so callers need no null check.
        return camera != null ? camera.GetDeviceId() : "";
    }

    public String getDefaultMicrophone() {
        IQSDevice microphone = IQSDeviceHelper
                .convert2IQSMicrophone(deviceService.GetDevice(QSDeviceType.microphone, ""));
        return microphone != null ? microphone.GetDeviceId() : "";
    }

    public String getDefaultSpeaker() {
        IQSDevice speaker = IQSDeviceHelper
                .convert2IQSSpeaker(deviceService.GetDevice(QSDeviceType.speaker, ""));
        return speaker != null ? speaker.GetDeviceId() : "";
    }

    public boolean getMicrophoneMuteStatus() {
        IQSMicrophone microphone = IQSDeviceHelper
                .convert2IQSMicrophone(deviceService.GetDevice(QSDeviceType.microphone, ""));
        return microphone != null && microphone.GetMicrophoneMuteStatus();
    }

    /**
     * Returns 0 both when no microphone matches deviceId and when the device reports zero volume,
     * so 0 alone can't tell the two cases apart.
     */
    public long getMicrophoneVolume(String deviceId) {
        IQSMicrophone microphone = IQSDeviceHelper
                .convert2IQSMicrophone(deviceService.GetDevice(QSDeviceType.microphone, deviceId));
        long volume = 0;
        if (microphone != null) {
            volume = microphone.GetVolume();
        }
        return volume;
    }

    public Boolean getPreviewOn() {
        return this.isPreviewOn;
    }

    public long getSpeakerVolume(String deviceId) {
        IQSSpeaker speaker = IQSDeviceHelper
                .convert2IQSSpeaker(deviceService.GetDevice(QSDeviceType.speaker, deviceId));
        long volume = 0;
        if (speaker != null) {
            volume = speaker.GetVolume();
        }
        return volume;
    }

    public boolean isAGCEnable() {
        IQSMicrophone microphone = IQSDeviceHelper
                .convert2IQSMicrophone(deviceService.GetDevice(QSDeviceType.microphone, ""));
        return microphone != null && microphone.IsAGCEnable();
    }

    /**
     * ReferenceHelper.CreateBOOL gives a native bool that GetLoudspeakerStatus fills; the call's
     * own return value only reports success. The expression reads as (speaker found && query
     * succeeded) ? filled value : false. So a found speaker with a failed query returns false,
     * whatever the bool holds.
     */
    public boolean isLoudSpeakerEnable() {
        IQSSpeaker iqsSpeaker = IQSDeviceHelper
                .convert2IQSSpeaker(deviceService.GetDevice(QSDeviceType.speaker, ""));
        SWIGTYPE_p_bool swigtype_p_bool = ReferenceHelper.CreateBOOL();
        return iqsSpeaker != null && iqsSpeaker.GetLoudspeakerStatus(swigtype_p_bool) ? ReferenceHelper
                .Value4BOOL(swigtype_p_bool) : false;
    }

    public boolean isStereoMix() {
        IQSMicrophone microphone = IQSDeviceHelper
                .convert2IQSMicrophone(deviceService.GetDevice(QSDeviceType.microphone, ""));
        return microphone != null && microphone.IsStereoMix();
    }

    public void setPreviewOn(Boolean previewOn) {
        this.isPreviewOn = previewOn;
    }

    public String GetSysCurrentDevice() {
        return "1";
    }

    public boolean setAec3Level(int level) {
        IQSMicrophone microphone = IQSDeviceHelper
                .convert2IQSMicrophone(deviceService.GetDevice(QSDeviceType.microphone, ""));
        return microphone != null && microphone.SetAec3Level(level);
    }

    /**
     * Return codes: -1 when there is no service, -2 when no camera matches deviceId, otherwise the
     * camera's own result.
     */
    public int setAiResPath(String deviceId, String path) {
        if (deviceService == null) {
            return -1;
        }

        IQSCamera camera = IQSDeviceHelper
                .convert2IQSCamera(deviceService.GetDevice(QSDeviceType.camera, deviceId));
        if (camera == null) {
            return -2;
        }

        return camera.SetAiResPath(path);
    }


    public boolean setDefaultCamera(String deviceId) {
        IQSDevice camera = IQSDeviceHelper
                .convert2IQSCamera(deviceService.GetDevice(QSDeviceType.camera, deviceId));
        return camera != null && camera.SetDefault();
    }

    public boolean setDefaultMicrophone(String deviceId) {
        IQSDevice microphone = IQSDeviceHelper
                .convert2IQSMicrophone(deviceService.GetDevice(QSDeviceType.microphone, deviceId));
        return microphone != null && microphone.SetDefault();
    }

    public boolean setDefaultSpeaker(String deviceId) {
        IQSDevice speaker = IQSDeviceHelper
                .convert2IQSSpeaker(deviceService.GetDevice(QSDeviceType.speaker, deviceId));
        return speaker != null && speaker.SetDefault();
    }

    public boolean setMicrophoneVolume(String deviceId, long volume) {
        IQSMicrophone microphone = IQSDeviceHelper
                .convert2IQSMicrophone(deviceService.GetDevice(QSDeviceType.microphone, deviceId));
        return microphone != null && microphone.SetVolume(volume);
    }

    /**
     * String.valueOf on a null deviceId yields the text "null" for the lookup. The rotation id
     * must parse as an int, or Integer.parseInt throws NumberFormatException.
     */
    public boolean rotation(String deviceId, String id) {
        if (deviceService == null) {
            return false;
        }

        IQSCamera camera = IQSDeviceHelper
                .convert2IQSCamera(deviceService.GetDevice(QSDeviceType.camera, String.valueOf(deviceId)));
        return camera != null && camera.Rotation(Integer.parseInt(id));
    }

    /**
     * Does nothing, and reports nothing, when the service or the camera is missing.
     */
    public void setRotationForTransform(String deviceId, int degree) {
        if (deviceService != null) {
            IQSCamera camera = IQSDeviceHelper
                    .convert2IQSCamera(deviceService.GetDevice(QSDeviceType.camera, deviceId));
            if (camera != null) {
                camera.SetRotationForTransform(degree);
            }
        }
    }

    public boolean setSpeakerVolume(String deviceId, long volume) {
        IQSSpeaker speaker = IQSDeviceHelper
                .convert2IQSSpeaker(deviceService.GetDevice(QSDeviceType.speaker, deviceId));
        return speaker != null && speaker.SetVolume(volume);
    }

    public boolean startMicrophoneRealtimeVolumeReport() {
        IQSMicrophone microphone = IQSDeviceHelper
                .convert2IQSMicrophone(deviceService.GetDevice(QSDeviceType.microphone, ""));
        return microphone != null && microphone.StartRealtimeVolumeReport();
    }

    public boolean startPlaySound(String filePath, boolean loop) {
        IQSSpeaker speaker = IQSDeviceHelper
                .convert2IQSSpeaker(deviceService.GetDevice(QSDeviceType.speaker, ""));
        return speaker != null && speaker.StartPlaySound(filePath, loop);
    }

    public boolean startPlaySoundVolumeReport() {
        IQSSpeaker speaker = IQSDeviceHelper
                .convert2IQSSpeaker(deviceService.GetDevice(QSDeviceType.speaker, ""));
        return speaker != null && speaker.StartPlaySoundVolumeReport();
    }

    /**
     * Returns 2 when a render for this stream id already exists and only gets the new surface,
     * with no camera call. Returns 1 when the camera's StartPreview returns 1, and 0 when no
     * camera matches or StartPreview returns anything else. Example: after stopPreview("7",
     * delay), calling startPreview("7", view) before the timer fires cancels timer 7, reuses the
     * render and returns 2.
     */
    public int startPreview(String surfaceViewId, TangGLSurfaceView tangGLSurfaceView) {
        int status = 0;
        // The id is parsed as an int here and as a long further down, so it must fit in an int; a
        // non-numeric id throws NumberFormatException.
        long sid = Integer.parseInt(surfaceViewId);
        TangHandler.getInstance().stopTimer((int) sid);
        MemoryRender render = RenderManager.getInstance().findRender(sid);
        if (render != null) {
            render.setSurfaceView(tangGLSurfaceView);
            status = 2;
        } else {
            // The camera is looked up with the same id as the surface, so a stream id is also used
            // as a camera device id.
            IQSCamera camera = IQSDeviceHelper
                    .convert2IQSCamera(deviceService.GetDevice(QSDeviceType.camera, String.valueOf(surfaceViewId)));
            if (camera == null) {
                return status;
            }
            // Fixed capture settings for this overload: 640x480 at 15 fps, I420 source frames, svc
            // encoding.
            VideoEngineConf conf = new VideoEngineConf();
            conf.setM_uWidth(640);
            conf.setM_uHeight(480);
            conf.setM_fps(15);
            conf.setM_eSourceType(VideoSourceType.I420);
            conf.setM_eEncodeType(VideoEncodeType.svc);
            render = RenderManager.getInstance().createRender(Long.parseLong(surfaceViewId), tangGLSurfaceView, QSStreamType.video);
            int tempValue = camera.StartPreview(render, conf, 0);
            // The new render becomes the preview render whatever StartPreview returned, so it
            // stays registered even when the status is 0.
            RenderManager.getInstance().setPreviewRender(render);
            if (tempValue == 1) {
                status = 1;
            }
        }
        return status;
    }

    /**
     * Works like the fixed-size startPreview, except that the caller supplies width, height and
     * fps for the engine settings; the return codes and the reuse of an existing render are the
     * same.
     */
    public int startPreview(String surfaceViewId, Long width, Long height, Long fps, TangGLSurfaceView tangGLSurfaceView) {
        int status = 0;
        long sid = Integer.parseInt(surfaceViewId);
        TangHandler.getInstance().stopTimer((int) sid);
        MemoryRender render = RenderManager.getInstance().findRender(sid);
        if (render != null) {
            render.setSurfaceView(tangGLSurfaceView);
            status = 2;
        } else {
            IQSCamera camera = IQSDeviceHelper
                    .convert2IQSCamera(deviceService.GetDevice(QSDeviceType.camera, String.valueOf(surfaceViewId)));
            if (camera == null) {
                return status;
            }
            VideoEngineConf conf = new VideoEngineConf();
            conf.setM_uWidth(width);
            conf.setM_uHeight(height);
            conf.setM_fps(fps);
            conf.setM_eSourceType(VideoSourceType.I420);
            conf.setM_eEncodeType(VideoEncodeType.svc);
            render = RenderManager.getInstance().createRender(Long.parseLong(surfaceViewId), tangGLSurfaceView, QSStreamType.video);
            int tempValue = camera.StartPreview(render, conf, 0);
            RenderManager.getInstance().setPreviewRender(render);
            if (tempValue == 1) {
                status = 1;
            }
        }
        return status;
    }

    public boolean startSpeakerRealtimeVolumeReport() {
        IQSSpeaker speaker = IQSDeviceHelper
                .convert2IQSSpeaker(deviceService.GetDevice(QSDeviceType.speaker, ""));
        return speaker != null && speaker.StartRealtimeVolumeReport();
    }

    public boolean stopMicrophoneRealtimeVolumeReport() {
        IQSMicrophone microphone = IQSDeviceHelper
                .convert2IQSMicrophone(deviceService.GetDevice(QSDeviceType.microphone, ""));
        return microphone != null && microphone.StopRealtimeVolumeReport();
    }

    public boolean stopPlaySound() {
        IQSSpeaker speaker = IQSDeviceHelper
                .convert2IQSSpeaker(deviceService.GetDevice(QSDeviceType.speaker, ""));
        return speaker != null && speaker.StopPlaySound();
    }

    public boolean stopPlaySoundVolumeReport() {
        IQSSpeaker speaker = IQSDeviceHelper
                .convert2IQSSpeaker(deviceService.GetDevice(QSDeviceType.speaker, ""));
        return speaker != null && speaker.StopPlaySoundVolumeReport();
    }

    /**
     * Works on the render before and after the camera call: the render is released, the camera is
     * stopped, then the render is deleted and the preview render cleared. The render steps run
     * even when no camera matches, but isPreviewOn is cleared only if StopPreview returned true.
     */
    public boolean stopPreview(String para) {
        if (deviceService == null) {
            return false;
        }

        IQSCamera camera = IQSDeviceHelper
                .convert2IQSCamera(deviceService.GetDevice(QSDeviceType.camera, String.valueOf(para)));
        // The id must parse as a long; this is parsed again for each RenderManager call.
        RenderManager.getInstance().releaseRender(Long.parseLong(para));
        boolean status = camera != null && camera.StopPreview();
        RenderManager.getInstance().deleteRender(Long.parseLong(para));
        RenderManager.getInstance().setPreviewRender(null);
        if (status) {
            isPreviewOn = false;
        }
        return status;
    }

    public boolean stopSpeakerRealtimeVolumeReport() {
        IQSSpeaker speaker = IQSDeviceHelper
                .convert2IQSSpeaker(deviceService.GetDevice(QSDeviceType.speaker, ""));
        return speaker != null && speaker.StopRealtimeVolumeReport();
    }

    /**
     * The int id is turned into text for the lookup, so 3 looks up camera "3".
     */
    public boolean mirrorPreviewUpDown(int para, boolean isMirrorUpDown) {
        if (deviceService == null) {
            return false;
        }

        IQSCamera camera = IQSDeviceHelper
                .convert2IQSCamera(deviceService.GetDevice(QSDeviceType.camera, String.valueOf(para)));
        return camera != null && camera.MirrorPreviewUpDown(isMirrorUpDown);
    }

    public boolean isMirrorUpDown(int para) {
        if (deviceService == null) {
            return false;
        }

        IQSCamera camera = IQSDeviceHelper
                .convert2IQSCamera(deviceService.GetDevice(QSDeviceType.camera, String.valueOf(para)));
        return camera != null && camera.IsMirrorUpDown();
    }

    /**
     * Detaches the surface at once but leaves the camera running until the timer fires. If no
     * render exists for the id, no timer is started and the call does nothing. A non-numeric id
     * makes Integer.valueOf throw NumberFormatException.
     */
    public void stopPreview(String surfaceViewId, long delayed) {

        if (deviceService == null) {
            return;
        }

        final int sid = Integer.valueOf(surfaceViewId);
        final MemoryRender render = RenderManager.getInstance().findRender(sid);
        if (render != null) {
            render.setSurfaceView(null);

            // the preview is stopped only when the timer is not cancelled by a new startPreview
            TangHandler.getInstance().startTimer(sid, delayed, new TangHandler.Callback() {
                @Override
                public void OnTimeOut(int code) {
                    // Runs when the timer fires and reads deviceService at that moment, not when
                    // the timer was started. The code passed to OnTimeOut is used as both the
                    // camera id and the render id. The teardown order matches stopPreview(String),
                    // but isPreviewOn is left as it is.
                    IQSCamera camera = IQSDeviceHelper
                            .convert2IQSCamera(deviceService.GetDevice(QSDeviceType.camera, String.valueOf(code)));
                    RenderManager.getInstance().releaseRender((long) code);
                    if (camera != null) {
                        camera.StopPreview();
                    }
                    RenderManager.getInstance().deleteRender((long) code);
                    RenderManager.getInstance().setPreviewRender(null);
                }
            });
        }
    }

    /**
     * The render is moved from the source id to the destination id before the camera is asked to
     * change, and even when no camera matches. Both ids must parse as longs.
     */
    public boolean changePreview(String srcStreamId, String dstSteamId) {
        if (deviceService == null) {
            return false;
        }

        IQSCamera camera = IQSDeviceHelper
                .convert2IQSCamera(deviceService.GetDevice(QSDeviceType.camera, srcStreamId));
        RenderManager.getInstance().switchStreamIdByRender(Long.parseLong(srcStreamId), Long.parseLong(dstSteamId));
        return camera != null && camera.ChangePreview(dstSteamId);
    }

    /**
     * Only swaps the surface on an existing render; the camera and any pending stop timer are left
     * alone. Does nothing when no render exists for the id.
     */
    public void resetPreviewSurface(String streamId, TangGLSurfaceView mSurfaceView) {
        MemoryRender render = RenderManager.getInstance().findRender(Long.parseLong(streamId));
        if (render != null) {
            render.setSurfaceView(mSurfaceView);
        }
    }

    /**
     * The int id is turned into text for the lookup. isFrontCamera is passed on to the camera
     * together with the mirror flag.
     */
    public boolean mirrorPreviewLeftRight(int deviceId, boolean isMirror, boolean isFrontCamera) {
        if (deviceService == null) {
            return false;
        }

        IQSCamera camera = IQSDeviceHelper
                .convert2IQSCamera(deviceService.GetDevice(QSDeviceType.camera, String.valueOf(deviceId)));
        return camera != null && camera.MirrorPreviewLeftRight(isMirror, isFrontCamera);
    }

    public boolean isMirrorLeftRight(int deviceId) {
        if (deviceService == null) {
            return false;
        }

        IQSCamera camera = IQSDeviceHelper
                .convert2IQSCamera(deviceService.GetDevice(QSDeviceType.camera, String.valueOf(deviceId)));
        return camera != null && camera.IsMirrorLeftRight();
    }

    /**
     * Passes the service's result straight back, with no device lookup first.
     */
    public boolean resetDefaultMicrophone() {
        return deviceService.ResetDefaultDevice(QSDeviceType.microphone);
    }

    public boolean resetDefaultSpeaker() {
        return deviceService.ResetDefaultDevice(QSDeviceType.speaker);
    }

    /**
     * Uses the same codes as the other camera effect methods: -1 when there is no service, -2 when
     * no camera matches id, otherwise the camera's result. The four numeric parameters are passed
     * on unchanged.
     */
    public int enableBeauty(String id, boolean enable, String path, double bright, double curve, double skin, double chin) {
        if (deviceService == null) {
            return -1;
        }

        IQSCamera camera = IQSDeviceHelper
                .convert2IQSCamera(deviceService.GetDevice(QSDeviceType.camera, id));
        if (camera == null) {
            return -2;
        }
        return camera.EnableBeauty(enable, path, bright, curve, skin, chin);
    }

    public int enableBlur(String id, boolean enable) {
        if (deviceService == null) {
            return -1;
        }


        IQSCamera camera = IQSDeviceHelper
                .convert2IQSCamera(deviceService.GetDevice(QSDeviceType.camera, id));
        if (camera == null) {
            return -2;
        }
        return camera.EnableBlur(enable);
    }

    public int enableFaceMask(String id, boolean enable, String path, int maskId) {
        if (deviceService == null) {
            return -1;
        }

        IQSCamera camera = IQSDeviceHelper
                .convert2IQSCamera(deviceService.GetDevice(QSDeviceType.camera, id));
        if (camera == null) {
            return -2;
        }
        return camera.EnableFaceMask(enable, path, maskId);
    }

    public int enableGesture(String id, boolean enable, String path, int fun) {
        if (deviceService == null) {
            return -1;
        }

        IQSCamera camera = IQSDeviceHelper
                .convert2IQSCamera(deviceService.GetDevice(QSDeviceType.camera, id));
        if (camera == null) {
            return -2;
        }
        return camera.EnableGesture(enable, path, fun);
    }

    /**
     * The r, g and b values and pairs go to the camera as given; no range check happens here.
     */
    public int enableGreenBackground(String id, boolean enable, int r, int g, int b, String path, int pairs) {

        if (deviceService == null) {
            return -1;
        }

        IQSCamera camera = IQSDeviceHelper
                .convert2IQSCamera(deviceService.GetDevice(QSDeviceType.camera, id));
        if (camera == null) {
            return -2;
        }
        return camera.EnableGreenBackground(enable, r, g, b, path, pairs);
    }

    /**
     * Sets the loudspeaker state; the result comes from the speaker's own call, or false if no
     * speaker is found.
     */
    public boolean enableLoudSpeaker(boolean enable) {
        IQSSpeaker speaker = IQSDeviceHelper
                .convert2IQSSpeaker(deviceService.GetDevice(QSDeviceType.speaker, ""));
        return speaker != null && speaker.SetLoudspeakerStatus(enable);
    }

    public int enablePropSticker(String id, boolean enable, String path, int fun) {
        if (deviceService == null) {
            return -1;
        }

        IQSCamera camera = IQSDeviceHelper
                .convert2IQSCamera(deviceService.GetDevice(QSDeviceType.camera, id));
        if (camera == null) {
            return -2;
        }
        return camera.EnablePropSticker(enable, path, fun);
    }

    public int enableVideoDecorate(String id, boolean enable, String path, int fun) {
        if (deviceService == null) {
            return -1;
        }

        IQSCamera camera = IQSDeviceHelper
                .convert2IQSCamera(deviceService.GetDevice(QSDeviceType.camera, id));
        if (camera == null) {
            return -2;
        }
        return camera.EnableVideoDecorate(enable, path, fun);
    }

    public int enableVirtualBg(String id, boolean enable, String path, int fun) {
        if (deviceService == null) {
            return -1;
        }

        IQSCamera camera = IQSDeviceHelper
                .convert2IQSCamera(deviceService.GetDevice(QSDeviceType.camera, id));
        if (camera == null) {
            return -2;
        }
        return camera.EnableVirtualBg(enable, path, fun);
    }


    /**
     * Empties all three callback lists and releases idle renders, then always returns true. The
     * device listeners stay registered with the service, so later events still arrive but reach no
     * callbacks.
     */
    @Override
    public boolean releaseOnQuit() {
        cleanMicrophoneCallBacks();
        cleanCameraCallBackList();
        cleanSpeakerCallBackList();
        RenderManager.getInstance().releaseOnIdle();
        TangLogUtil.d("DeviceManager releaseOnQuit", true);
        return true;
    }

    @Override
    public boolean isMeetingRelated() {
        return false;
    }

    @Override
    public boolean isMeetingGroupRelated() {
        return true;
    }

    /**
     * Ignores the IMeeting argument and uses only the group. A null group returns false and leaves
     * deviceService as it was. A group without a service sets deviceService to null and returns
     * false. Listeners registered with an earlier service are not removed here.
     */
    @Override
    public boolean resetMeeting(IMeetingGroup iMeetingGroup, IMeeting iMeeting) {
        if (iMeetingGroup == null) {
            return false;
        }
        deviceService = iMeetingGroup.GetDeviceService();
        if (deviceService == null) {
            return false;
        }
        deviceService.AddDeviceEvent(QSDeviceType.microphone, microphoneEvent);
        deviceService.AddDeviceEvent(QSDeviceType.camera, cameraEvent);
        deviceService.AddDeviceEvent(QSDeviceType.speaker, speakerEvent);
        return true;
    }

}
