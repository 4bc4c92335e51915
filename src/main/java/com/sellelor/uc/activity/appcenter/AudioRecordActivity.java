/*
 * Records a voice clip to an .amr file or plays one back, depending on the extra_is_voice_record
 * flag. In record mode the buttons move the user through recording, reviewing by playback,
 * re-recording, and finishing with the file path and measured duration returned as the result. In
 * playback mode the clip plays at once and is downloaded first when no local copy exists. Three
 * java.util.Timer instances run tasks off the main thread that post numbered messages to
 * AudioRecordHandler, which updates the views. The player listeners and the download callback also
 * reach into the package-visible fields here. onDestroy releases the recorder, the player and all
 * timers.
 */
package com.sellelor.uc.activity.appcenter;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.file.FileTransportManager;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.DigestUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.VoiceUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.IOException;
import java.util.Timer;

public class AudioRecordActivity extends BaseActivity implements View.OnClickListener, MediaRecorder.OnInfoListener {
    static String TAG = "AudioRecordActivity";
    /**
     * Current recorder, created by VoiceUtils.startRecording; it is null when recording could not
     * start, and is released and nulled on the first play and in onDestroy.
     */
    MediaRecorder recorder;
    MediaPlayer player;
    String audioPath; // 录制音频文件路径
    private int audioDuration; // 录制音频文件时长
    /**
     * Ticks once a second while recording; AudioRecordHandler also cancels it when the length
     * limit is hit.
     */
    Timer recordTimer;
    /**
     * The time update timer ticks each second during playback to drive the clock, and the progress
     * timer every 100 ms to drive the seek bar.
     */
    private Timer timeUpdateTimer, progressUpdateTimer;
    TextView tipText, durationText, playTimeText, maxTimeTipText;
    private Button restartButton, completeButton; // 重录/完成
    LinearLayout controlCompleteLayout;
    private LinearLayout seekBarLayout;
    SeekBar seekBar;
    private TextView titleView;
    private ImageView backButton, startButton;
    ImageView stopButton, playButton, pauseButton;
    private boolean isVoiceRecord = false; // 是否用于录制语音
    /**
     * Set by PlayerCompletionListener; it decides whether play resumes the paused player or starts
     * the file over.
     */
    boolean playCompleted = false; // 是否播放完成
    /**
     * Stays true until play is first pressed; while it is true, play first tears down the
     * recording state.
     */
    private boolean recordingMode = true; // 是否处于录音状态
    /**
     * Seconds since recording started. RecordTimeTask increments it, and being static it is one
     * counter shared by all instances.
     */
    static int recordSeconds = 0; // 录音时长
    /**
     * Created on the thread that builds the activity, the main thread, so the timer tasks post
     * here to reach the views.
     */
    Handler handler = new AudioRecordHandler(this);

    private void stopProgressTimer() {
        if (progressUpdateTimer != null) {
            progressUpdateTimer.cancel();
            progressUpdateTimer = null;
        }
    }

    private void stopRecordTimer() {
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
    }

    /**
     * Callers check for a non-null player first; afterwards player is null, so later null checks
     * see no player.
     */
    private void releasePlayer() {
        player.stop();
        player.release();
        player = null;
    }

    /**
     * Stopping first keeps a single progress timer; the new task fires at once and then every 100
     * ms.
     */
    private void startProgressTimer() {
        stopProgressTimer();
        progressUpdateTimer = new Timer();
        progressUpdateTimer.schedule(new ProgressUpdateTask(this), 0, 100);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.common_back_btn) {
            onBackPressed();
        } else if (viewId == R.id.record_control_start_btn) {
            // Releases the recorder made in initData or by an earlier start before VoiceUtils
            // creates one that writes to audioPath.
            if (recorder != null) {
                recorder.release();
            }
            recorder = VoiceUtils.startRecording(audioPath, this);
            // A null recorder means recording could not start: a permission dialog is shown, and
            // the click is tracked before the early return.
            if (recorder == null) {
                DialogUtil2.showMessage(getString(R.string.uc_camera_shoot_no_record_permission), this, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            startButton.setVisibility(View.GONE); // then stop button show
            stopButton.setVisibility(View.VISIBLE);
            tipText.setText(getString(R.string.media_audio_pause_record_label)); // record...
            // Resets recordSeconds to 0 and starts the one-second tick that updates durationText.
            startRecordTimer();
        } else if (viewId == R.id.record_control_stop_btn) {
            LogUtil.info(TAG, "stop voice record");
            stopButton.setVisibility(View.GONE); // hide
            playButton.setVisibility(View.VISIBLE); // show
            tipText.setText(getString(R.string.media_play_audio_label));
            controlCompleteLayout.setVisibility(View.VISIBLE);
            // Finishes the file at audioPath and stops the tick; the seek bar starts at zero for
            // review playback.
            VoiceUtils.stopRecording(recorder, audioPath);
            stopRecordTimer();
            seekBar.setProgress(0);
        } else if (viewId == R.id.restart_record_action_btn) {
            LogUtil.info(TAG, "restart voice record");
            // Restart discards the last take, including its playback, timers and file, then
            // records to a fresh UUID-named .amr file in the voice directory.
            if (player != null) {
                releasePlayer();
            }
            stopTimeUpdateTimer();
            stopProgressTimer();
            deleteRecordedFile();
            audioPath = AppDirectories.getVoiceDir() + DigestUtil.generateUuid() + ".amr";
            recorder = VoiceUtils.startRecording(audioPath, this);
            if (recorder == null) {
                DialogUtil2.showMessage(getString(R.string.uc_camera_shoot_no_record_permission), this, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            durationText.setText(getString(R.string.media_init_timevalue_text));
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(getString(R.string.media_audio_pause_record_label));
            stopButton.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.GONE);
            controlCompleteLayout.setVisibility(View.GONE);
            seekBarLayout.setVisibility(View.GONE);
            maxTimeTipText.setVisibility(View.GONE);
            pauseButton.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
            startRecordTimer();
            // Puts the play button back on its first-press path, which releases the recorder.
            recordingMode = true;
        } else if (viewId == R.id.voice_play_btn) {
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
            maxTimeTipText.setVisibility(View.GONE);
            // On the first play after recording, the recorder and its timer are released and the
            // tip text gives way to the seek bar.
            if (recordingMode) {
                // 释放资源
                if (recorder != null) {
                    recorder.release();
                    recorder = null;
                }
                stopRecordTimer();// 停止录音计时器
                // 播放录音状态显示设置
                tipText.setVisibility(View.INVISIBLE);
                seekBarLayout.setVisibility(View.VISIBLE);
            }
            // 开始还是继续播放
            if (!recordingMode && !playCompleted && player != null) {
                player.start();
                startTimeUpdateTimer();// 启动计时器
                startProgressTimer();
            } else {
                startPlaying(audioPath);
            }
            // From here on, play presses resume or restart playback instead of ending a recording.
            recordingMode = false;
        } else if (viewId == R.id.voice_pause_btn) {
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
            // pause not stop, save playing postion
            if (player != null) {
                player.pause();
            }
        } else if (viewId == R.id.complete_record_btn) {
            LogUtil.info(TAG, "complete record to send to server");
            // The result carries the file path and a duration read from the file by VoiceUtils,
            // not from recordSeconds.
            Intent intent = new Intent();
            intent.putExtra("extra_audio_path", audioPath);
            intent.putExtra("extra_audio_duration", VoiceUtils.getVoiceDuration(audioPath));
            setResult(RESULT_OK, intent);
            this.finish();
        }

        // Every click reaches this line except the two early returns, which track before
        // returning.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_audio_record_layout);

        titleView = (TextView) findViewById(R.id.common_title_tv);
        // 返回 & 单击事件
        backButton = (ImageView) findViewById(R.id.common_back_btn);
        startButton = (ImageView) findViewById(R.id.record_control_start_btn);
        stopButton = (ImageView) findViewById(R.id.record_control_stop_btn);
        playButton = (ImageView) findViewById(R.id.voice_play_btn);
        pauseButton = (ImageView) findViewById(R.id.voice_pause_btn);
        tipText = (TextView) findViewById(R.id.audio_record_tip);
        durationText = (TextView) findViewById(R.id.record_duration_txt);
        playTimeText = (TextView) findViewById(R.id.voice_play_time_progress_txt);
        restartButton = (Button) findViewById(R.id.restart_record_action_btn);
        completeButton = (Button) findViewById(R.id.complete_record_btn);
        controlCompleteLayout = (LinearLayout) findViewById(R.id.voice_control_complete_layout);
        seekBarLayout = (LinearLayout) findViewById(R.id.seek_progress_bar_layout);
        seekBar = (SeekBar) findViewById(R.id.seek_progress_bar);
        maxTimeTipText = (TextView) findViewById(R.id.max_record_time_limit_tip_tv);

        // Title for record mode; initData replaces it in playback mode.
        titleView.setText(R.string.phone_call_sound_records_title); // default title for call
        backButton.setVisibility(View.VISIBLE);
        // Views must be bound before initData, which uses them and attaches the listeners.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Each resource is checked or handled by a null-aware helper, so this works from either
        // mode and any point in the flow.
        super.onDestroy();
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (player != null) {
            releasePlayer();
        }
        stopTimeUpdateTimer();
        stopProgressTimer();
        stopRecordTimer();
    }

    /**
     * Picks the playback source. A path starting with "/" is played directly. Anything else is
     * treated as a remote address and mapped to its local path, which is played if the file exists
     * or else downloaded, with playback started later by the download callback. Empty input shows
     * a failure message and closes the screen.
     */
    private void playVoice(String voiceUrl) {
        LogUtil.info(TAG, "play voice: " + voiceUrl);
        if (TextUtils.isEmpty(voiceUrl)) {
            DialogUtil2.showMessage(getString(R.string.chat_voice_playfail_msg), true);
            finish();
            return;
        }
        if (voiceUrl.startsWith("/")) {// download success and start play voice
            startPlaying(voiceUrl);
        } else {
            String filePath = VoiceUtils.getVoiceLocalPath(voiceUrl);
            if (FileUtil.fileExists(filePath)) {
                startPlaying(filePath);// play voice file
            } else {
                LogUtil.info(TAG, "downUrl isn't exist in local, start load from server.");
                downloadVoice(voiceUrl, filePath);
            }
        }
    }

    /**
     * Deletes the current take at audioPath if it exists; the result of delete is not checked.
     */
    private void deleteRecordedFile() {
        File file = new File(audioPath);
        if (FileUtil.fileExists(audioPath)) {// delete previous audio file (record voice)
            LogUtil.info(TAG, "discard recorded voice file: " + audioPath);
            file.delete();
        }
    }

    /**
     * The intent extra fixes the mode once. Record mode creates a fresh file path. Playback mode
     * reads the path and duration from the intent, shows the total duration and starts playing at
     * once, which is why pause is shown instead of start.
     */
    private void initData() {
        isVoiceRecord = getIntent().getBooleanExtra("extra_is_voice_record", false);
        if (isVoiceRecord) {
            recorder = new MediaRecorder();
            audioPath = AppDirectories.getVoiceDir() + DigestUtil.generateUuid() + ".amr";
        } else {
            audioPath = getIntent().getStringExtra("voice/");
            audioDuration = getIntent().getIntExtra("extra_audio_duration", 0);
            titleView.setText(getString(R.string.media_play_voice_label));
            durationText.setText(DateTimeUtil.formatClock(audioDuration, false));
            seekBarLayout.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.INVISIBLE);
            playVoice(audioPath);
        }
        controlCompleteLayout.setVisibility(View.GONE); // 默认隐藏，暂停或者录音结束后出现

        LogUtil.info(TAG, "audio path: " + audioPath);

        // Listeners are attached in both modes, and every click goes to onClick.
        backButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);
        restartButton.setOnClickListener(this);
    }

    /**
     * Stops any earlier clock timer first; the new task fires at once and then every second.
     */
    final void startTimeUpdateTimer() {
        stopTimeUpdateTimer();
        timeUpdateTimer = new Timer();
        timeUpdateTimer.schedule(new TimeUpdateTask(this), 0, 1000);
    }

    /**
     * The counter is reset before the timer starts, so the first tick reports 0 seconds.
     */
    private void startRecordTimer() {
        recordSeconds = 0;
        stopRecordTimer();
        recordTimer = new Timer();
        recordTimer.schedule(new RecordTimeTask(this), 0, 1000);
    }

    final void stopTimeUpdateTimer() {
        if (timeUpdateTimer != null) {
            timeUpdateTimer.cancel();
            timeUpdateTimer = null;
        }
    }

    /**
     * Always uses a fresh MediaPlayer and clears playCompleted. prepareAsync returns before the
     * file is ready, so start and the clock timer run from PlayerPreparedListener. The progress
     * timer starts here but posts nothing until the player is playing.
     */
    final void startPlaying(String path) {
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        playCompleted = false;
        try {
            player.setDataSource(path);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.prepareAsync();

            player.setOnPreparedListener(new PlayerPreparedListener(this));

            player.setOnCompletionListener(new PlayerCompletionListener(this));
            startProgressTimer();
        } catch (IOException e) {
            LogUtil.error(TAG, "startPlaying failed");
            releasePlayer();
        }
    }

    // voiceurl is accurate file url, downPath is outPut url
    private void downloadVoice(String voiceUrl, String downPath) {
        VoiceDownloadCallback callback = new VoiceDownloadCallback(this);
        // The task id is a random number from 0 to 9999; progress and the result arrive at
        // VoiceDownloadCallback.
        FileTransportManager.instance().fsDownload(voiceUrl, null, downPath, (long) (Math.random() * 10000), callback);
    }
}
