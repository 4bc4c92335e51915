package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.sellelor.uc.base.log.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Timer;

/**
 * The camera preview of the video-capture screen, which records a video into a file of the app's
 * cache. A timer counts the seconds recorded (mTimeCount); at mRecordMaxTime the finish listener
 * is told. A failure to open the camera or to start the recorder goes to the exception listener.
 * changeCamera switches between back and front camera, changeLightMode turns the torch on and off.
 */
public class VideoRecorderView extends SurfaceView implements SurfaceHolder.Callback {
    static final String TAG = "VideoRecorderView";

    /** Told when the maximum time is reached. */
    public interface RecordFinishListener {
        void onRecordFinish();
    }

    /** Told when the camera or the recorder fails. */
    public interface RecordExceptionListener {
        void onRecordException();
    }

    volatile int mTimeCount;
    int mRecordMaxTime = 10;
    RecordFinishListener mOnRecordFinishListener;
    private RecordExceptionListener exceptionListener;

    private Camera camera;
    private MediaRecorder mediaRecorder;
    private Timer timer;
    private File recordFile;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean lightOn;
    /** True from a started recording until it stops; the capture screen also clears it when it stops one. */
    public boolean isRecording;

    public VideoRecorderView(Context context) {
        this(context, null);
    }

    public VideoRecorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoRecorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getHolder().addCallback(this);
    }

    public void setOnExceptionListener(RecordExceptionListener listener) {
        this.exceptionListener = listener;
    }

    /** Seconds. */
    public void setRecordMaxTime(int maxTime) {
        this.mRecordMaxTime = maxTime;
    }

    public int getTimeCount() {
        return mTimeCount;
    }

    public File getRecordFile() {
        return recordFile;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        freeCameraResource();
    }

    private void openCamera() {
        if (camera != null) {
            freeCameraResource();
        }
        try {
            camera = Camera.open(cameraId);
            if (camera == null) {
                throw new IOException("no camera " + cameraId);
            }
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (Exception e) {
            LogUtil.e(TAG, "openCamera->failed", e);
            freeCameraResource();
            if (exceptionListener != null) {
                exceptionListener.onRecordException();
            }
        }
    }

    /** Starts recording into a new file; the listener hears when the maximum time is reached. */
    public void record(RecordFinishListener listener) {
        this.mOnRecordFinishListener = listener;
        try {
            if (camera == null) {
                openCamera();
            }
            recordFile = File.createTempFile("recording", ".mp4", getContext().getCacheDir());
            mediaRecorder = new MediaRecorder();
            if (camera != null) {
                camera.unlock();
                mediaRecorder.setCamera(camera);
            }
            mediaRecorder.setPreviewDisplay(getHolder().getSurface());
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOrientationHint(cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90);
            mediaRecorder.setOutputFile(recordFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            isRecording = true;
            mTimeCount = 0;
            timer = new Timer();
            timer.schedule(new RecordTimerTask(this), 1000, 1000);
        } catch (Exception e) {
            LogUtil.e(TAG, "record->failed", e);
            releaseRecord();
            if (exceptionListener != null) {
                exceptionListener.onRecordException();
            }
        }
    }

    /** Stops the timer and the recorder; the file keeps what was recorded. */
    public void stop() {
        isRecording = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                LogUtil.e(TAG, "stop->nothing recorded", e);
            }
        }
        releaseRecord();
    }

    private void releaseRecord() {
        if (mediaRecorder != null) {
            mediaRecorder.setPreviewDisplay(null);
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    public void freeCameraResource() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.lock();
            camera.release();
            camera = null;
        }
    }

    /** Back to front camera or front to back; the torch goes off. */
    public void changeCamera() {
        if (Camera.getNumberOfCameras() < 2) {
            return;
        }
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        lightOn = false;
        openCamera();
    }

    /**
     * The torch on or off, where the camera has one. Returns the flash mode now set, or null when
     * nothing changed.
     */
    public String changeLightMode() {
        if (camera == null) {
            return null;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes == null || !modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            return null;
        }
        lightOn = !lightOn;
        String mode = lightOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
        return mode;
    }
}
