/*
 * Screen that records a video with the camera. onCreate binds the controls and initData reads the
 * chat session and an optional time limit from the intent. Tapping shoot starts recording, a
 * blinking dot and a one-second timer task, and locks rotation; tapping stop, or pausing after
 * more than one counted second, calls stopRecord, which marks the stop and posts message 2 to the
 * handler. finishRecord checks the recorded file and opens VideoPreviewActivity, or shows a limit
 * dialog first when the time limit was hit. Recordings that are too short or empty are deleted
 * instead of previewed.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.Timer;

public class VideoCaptureActivity extends BaseActivity implements View.OnClickListener {
    private static String TAG = "VideoCaptureActivity";
    /**
     * 录制视频增加保护, 防止录制结束后
     */
    private boolean recordable = true;
    VideoRecorderView recordView;
    //录制按钮
    ImageView shootButton;
    //停止按钮
    ImageView stopButton;
    //录制显示时间
    private ImageView recordingPoint;
    TextView recordingTime;
    private LinearLayout recordingTimeLayout;
    //切换摄像头按钮
    private ImageView switchCameraButton;
    //开关闪光灯按钮
    private ImageView lightButton;
    //录制最大时长，单位: s
    private int maxTime;
    /**
     * 视频录制限时是否已达到
     */
    boolean limitReached;

    /**
     * Set by stopRecord and cleared once a stop completes or is abandoned; onClick and onPause
     * check it so stopRecord is not started twice.
     */
    boolean stopping = false;
    /**
     * 录制的视频路径
     */
    private String videoPath;
    private ChatRoomSession chatSession;
    /**
     * 暂停时是否停止录制
     */
    boolean stopOnPause = true;
    private AudioManager audioManager;
    /**
     * 上次点击时间
     */
    private static long lastClickTime;

    /**
     * Receives message 2 from stopRecord; VideoCaptureHandler holds a reference to this activity.
     */
    Handler handler = new VideoCaptureHandler(this);

    /**
     * Acts only on a recording that is still running and that no stop is already handling: it
     * stops the recorder, frees the camera and deletes the file, so nothing is previewed. Example:
     * back pressed mid-recording with stopping false leaves no file behind.
     */
    private void discardRecording() {
        if (recordView.isRecording && !stopping) {
            recordView.stop();
            recordView.freeCameraResource();
            recordView.getRecordFile().delete();
            stopping = false;
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        chatSession = (ChatRoomSession) intent.getSerializableExtra("extra_chat_session");
        // Defaults to 0 when the extra is absent; 0 means no limit is passed to the view and
        // finishRecord never shows the limit dialog.
        maxTime = intent.getIntExtra("extra_record_time", 0);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        shootButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        switchCameraButton.setOnClickListener(this);
        lightButton.setOnClickListener(this);

        // Recorder exceptions are reported to VideoCaptureFinishListener, which holds this
        // activity.
        recordView.setOnExceptionListener(new VideoCaptureFinishListener(this));

        if (maxTime != 0) {
            recordView.setRecordMaxTime(maxTime);
        }
    }

    /**
     * Does nothing while recordable is false. Otherwise it stops the recorder, frees the camera
     * and checks the file: an empty file shows a hint, is deleted and closes the screen. If the
     * limit was reached and a limit is set, the flag is cleared and a dialog is shown, returning
     * before stopping is cleared; otherwise the preview opens and stopping is reset.
     */
    final void finishRecord() {
        if (recordable) {
            LogUtil.info(TAG, "finishRecord action");
            recordView.stop();
            recordView.freeCameraResource();
            videoPath = recordView.getRecordFile().getPath();
            // 检测文件的有效性
            File recordFile = recordView.getRecordFile();
            // A null file skips the size check and goes on to the limit check.
            if ((recordFile != null) && (recordFile.length() <= 0)) {
                // 录制的视频为无效文件
                Toast.makeText(this, getString(R.string.video_invalid_videofile_hint), Toast.LENGTH_LONG).show();
                LogUtil.info(TAG, "delete size 0 file!");
                recordFile.delete();
                stopping = false;
                finish();
                return;
            }

            if (limitReached && maxTime != 0) {
                limitReached = false;
                //视频时长达到最大时长限制
                DialogUtil2.showDialog(null, getString(R.string.bbs_task_video_reached_limit_tip), getString(R.string.uc_common_ok),
                        null, this, new VideoCaptureDialogClickListener(this), null, false);
                return;
            } else {
                openPreview();
            }

        }
        stopping = false;
    }

    /**
     * 打开预览
     */
    final void openPreview() {
        // Type 2 and the file path tell VideoPreviewActivity what to show.
        // FLAG_ACTIVITY_FORWARD_RESULT makes any result set by the preview go back to whoever
        // started this capture screen, which then finishes.
        Intent intent = new Intent(this, VideoPreviewActivity.class);
        intent.putExtra("extra_video_preview_type", 2);
        intent.putExtra("extra_file_path", videoPath);
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        IntentUtil2.setIntentSession(intent, getIntent());
        startActivity(intent);
        finish();
    }

    /**
     * Only flags the stop and clears isRecording here; stopping the recorder itself is left to
     * whatever handles message 2 on the handler.
     */
    final void stopRecord() {
        stopping = true;
        recordView.isRecording = false;
        Message message = Message.obtain();
        message.what = 2;
        handler.sendMessage(message);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first, and discardRecording then still stops and deletes any
        // recording in progress.
        discardRecording();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.change_camera_light_btn) {
            // Both camera toggles share isFastClick with a 3000 ms window: taps at 0 s and 2 s
            // accept only the first, and a tap at 3.5 s is accepted again. Each early return still
            // reports the click to the tracker.
            if (isFastClick(3000)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            String lightModeResult = recordView.changeLightMode();
            // On a null result the flash icon is left as it is.
            if (lightModeResult == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (Camera.Parameters.FLASH_MODE_OFF.equals(lightModeResult)) {
                lightButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_camera_light_off_btn));
            } else {
                lightButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_camera_light_on_btn));
            }
        } else if (i == R.id.change_camera_surface_btn) {
            if (isFastClick(3000)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            recordView.changeCamera();
        } else if (i == R.id.shoot_button) {
            // On Android N and later this installs a default, empty VM policy, which replaces any
            // VM checks set earlier.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }

            shootButton.setVisibility(View.GONE);
            stopButton.setVisibility(View.VISIBLE);

            recordingTimeLayout.setVisibility(View.VISIBLE);
            switchCameraButton.setVisibility(View.GONE);
            lightButton.setVisibility(View.GONE);

            // The dot fades between full and 10% opacity over 500 ms, reversing without end until
            // onDestroy clears it.
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.1f);
            alphaAnimation.setDuration(500);
            alphaAnimation.setRepeatMode(AlphaAnimation.REVERSE);
            alphaAnimation.setRepeatCount(AlphaAnimation.INFINITE);
            recordingPoint.startAnimation(alphaAnimation);

            recordView.record(new VideoCaptureRecordStartListener(this));

            // VideoCaptureTimerTask first runs after one second and then every second.
            new Timer().schedule(new VideoCaptureTimerTask(this), 1000, 1000);

            //录制的过程不能旋转
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        } else if (i == R.id.video_stop_btn) {
            //恢复屏幕旋转
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            // A pause after stop has been pressed no longer triggers stopRecord from onPause.
            stopOnPause = false;

            // More than one counted second is required: a count of 2 goes through stopRecord,
            // while 1 or 0 deletes the temporary file, stops the recorder and shows a too-short
            // toast.
            if (recordView.getTimeCount() > 1) {
                if (!stopping) {
                    stopRecord();
                }
            } else {
                stopping = false;
                if (recordView.getRecordFile() != null) {
                    LogUtil.info(TAG, "temp record file: " + recordView.getRecordFile().toString());
                    recordView.getRecordFile().delete();
                }
                recordView.stop();
                Toast.makeText(this, this.getString(R.string.video_recording_too_short), Toast.LENGTH_SHORT).show();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.video_record_layout);
        // Keeps the screen on during capture; onPause clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        recordView = (VideoRecorderView) findViewById(R.id.movieRecorderView);
        shootButton = (ImageView) findViewById(R.id.shoot_button);
        stopButton = (ImageView) findViewById(R.id.video_stop_btn);
        recordingPoint = (ImageView) findViewById(R.id.recording_point_img);
        recordingTime = (TextView) findViewById(R.id.recording_time_text);
        recordingTimeLayout = (LinearLayout) findViewById(R.id.recording_time_layout);
        switchCameraButton = (ImageView) findViewById(R.id.change_camera_surface_btn);
        lightButton = (ImageView) findViewById(R.id.change_camera_light_btn);

        initData();
        LogUtil.info(TAG, "onCreate");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清除动画
        recordingPoint.clearAnimation();
        LogUtil.info(TAG, "onDestroy");

    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.info(TAG, "onPause");
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Leaving the screen mid-recording ends it through stopRecord, unless stop was already
        // pressed, a stop is in progress, or the recording has one counted second or less.
        if (stopOnPause && recordView.getTimeCount() > 1) {
            if (!stopping) {
                stopRecord();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming re-arms finishRecord and deletes whatever file the recorder currently points
        // to.
        recordable = true;
        if (recordView.getRecordFile() != null) {
            recordView.getRecordFile().delete();
        }
        LogUtil.info(TAG, "onResume");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.info(TAG, "onStop");
    }

    /**
     * Static and synchronized, so one last-accepted time is shared by both camera buttons and all
     * instances. A rejected click does not move lastClickTime, so the window always counts from
     * the last accepted click.
     */
    public static synchronized boolean isFastClick(int clickInterval) {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < clickInterval) {
            return true;
        }

        lastClickTime = time;
        return false;
    }
}
