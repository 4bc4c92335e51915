/*
 * Hold-to-talk button that records AMR voice clips while the user keeps a finger on it. On press
 * it builds a new instructional dialog and starts a MediaRecorder, and a background thread samples
 * the amplitude every 200 ms. That thread posts level updates to a UI-thread handler, which swaps
 * the microphone icon. Dragging above the button arms cancellation. Releasing either cancels or
 * finishes, and finishing hands the file path to the listener only if the clip lasted at least one
 * second. Dismissing the dialog always stops the recorder through RecordDialogDismissListener,
 * which reads the package-private view and dialog fields.
 */
package com.sellelor.uc.activity.chat;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sellelor.uc.R;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.DigestUtil;
import com.sellelor.uc.base.util.FileUtil;

import java.io.File;
import java.io.IOException;

public class RecordButton extends Button implements MediaRecorder.OnInfoListener {
    /** 日志TAG */
    String tag = RecordButton.class.getSimpleName();
    /** 录音文件保存路径 */
    private String savePath = null;
    /** 录音器 */
    private MediaRecorder recorder;

    /**
     * Wall-clock milliseconds taken just after recorder.start() succeeds; finishRecord subtracts
     * it to reject clips shorter than one second.
     */
    private long startTime;
    /** 录音按按钮高度 */
    private int buttonHeight;
    /** 手机屏幕高度 */
    private int screenHeight;

    /** 麦克风大小对应的图标(12个级别) */
    static int[] micLevelIcons = {
        R.drawable.mic_01, R.drawable.mic_02, R.drawable.mic_03, R.drawable.mic_04,
        R.drawable.mic_05, R.drawable.mic_06, R.drawable.mic_07, R.drawable.mic_08,
        R.drawable.mic_09, R.drawable.mic_10, R.drawable.mic_11, R.drawable.mic_12
    };

    /** 是否在录音中 */
    private boolean recording;
    /** 是否在放弃录音区 */
    private boolean inCancelZone;

    /** 录音提示view */
    View micInstructView;

    /** 录音提示语TextView */
    TextView micInstructTv;
    /** 音频大小反映图标ImageView */
    ImageView micInstructIv;
    /** 音频输入设备图标ImageView */
    ImageView micIcon;

    /** 录音窗口 */
    Dialog dialog;
    /** 麦克风音量消息处理 */
    private MicHandler handler;
    /**
     * Called only by finishRecord, and only for clips of one second or more; cancelled, too-short
     * or failed recordings never reach it.
     */
    private OnRecordFinishedListener finishedRecordListener;
    /**
     * Invoked before every new recording starts, so any voice message already playing can be
     * stopped first.
     */
    private SimpleCallback stopPreVoicePlayerListener;

    /** 监听录音dialog消失事件 */
    private DialogInterface.OnDismissListener dismissListener = new RecordDialogDismissListener(this);

    /** 音量采样线程 */
    private VolumeMonitorThread volumeThread;

    /**
     * Each handled code ends the recording the same way a normal release would, keeping the file
     * and notifying the listener. With the 60000 ms cap set in startRecording, a one-minute clip
     * arrives here through code 800.
     */
    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        LogUtil.info(tag, "onInfo->what = %d, extra = %d", what, extra);
        switch (what) {
            case 800: // MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 说明录音已经达到时长限制
                finishRecord();
                setText(R.string.chat_voicebtn_notclick_title);
                break;
            case 801: // MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED, 说明录音已经达到文件大小限制
                finishRecord();
                setText(R.string.chat_voicebtn_notclick_title);
                break;
            case 1: // MEDIA_RECORDER_INFO_UNKNOWN
                finishRecord();
                setText(R.string.chat_voicebtn_notclick_title);
                break;
        }
    }

    public void setOnFinishedRecordListener(OnRecordFinishedListener listener) {
        this.finishedRecordListener = listener;
    }

    public void setOnStopPreVoicePlayerListener(SimpleCallback listener) {
        this.stopPreVoicePlayerListener = listener;
    }

    public SimpleCallback getOnStopPreVoicePlayerListener() {
        return this.stopPreVoicePlayerListener;
    }

    /**
     * Only useful until the next press, because startRecording overwrites savePath with a fresh
     * UUID-based path each time.
     */
    public void setSavePath(String path) {
        this.savePath = path;
    }

    /**
     * Always returns true, even for unhandled actions, so the button keeps receiving the MOVE, UP
     * and CANCEL events of the same gesture.
     */
    @Override
    @SuppressLint("MissingPermission")
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                setText(R.string.chat_voicebtn_longclick_title);
                setTextColor(getContext().getResources().getColor(R.color.white));
                setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.chat_voice_btn_pressed));
                initDialogAndStartRecord();
                break;

            case MotionEvent.ACTION_MOVE:
                // Y is relative to the button's top edge, so a negative value means the finger has
                // slid above the button; that area is the cancel zone.
                int y = (int) event.getY();
                // The dismiss listener nulls these views, so moves that arrive after the dialog
                // has closed are ignored here instead of crashing.
                if (micInstructView == null) {
                    LogUtil.warn(tag, "onTouchEvent->micInstructView is null");
                    return true;
                }
                if (y < 0) {
                    inCancelZone = true;
                    micInstructTv.setText(R.string.chat_voicecancel_instruct_msg2);
                    micInstructTv.setBackgroundResource(R.drawable.chat_mic_cancel_bg);
                    micInstructIv.setVisibility(View.GONE);
                    micIcon.setImageResource(R.drawable.chat_mic_cancel_icon);
                }
                else {
                    inCancelZone = false;
                    micInstructTv.setText(R.string.chat_voicecancel_instruct_msg1);
                    micInstructTv.setBackgroundResource(0);
                    micInstructIv.setVisibility(View.VISIBLE);
                    micIcon.setImageResource(R.drawable.chat_mic_icon);
                }
                break;

            case MotionEvent.ACTION_UP:
                setTextColor(getContext().getResources().getColor(R.color.darkgrey));
                setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.chat_voice_btn_normal));
                // The zone flag is whatever the last MOVE left; with no MOVE at all it is still
                // false from initDialogAndStartRecord, so the release finishes the clip.
                if (inCancelZone) {
                    cancelRecord();
                }
                else {
                    finishRecord();
                }
                setText(R.string.chat_voicebtn_notclick_title);
                break;

            // A gesture taken away by the system always discards the clip, wherever the finger
            // was.
            case MotionEvent.ACTION_CANCEL:
                setTextColor(getContext().getResources().getColor(R.color.darkgrey));
                setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.chat_voice_btn_normal));
                cancelRecord();
                setText(R.string.chat_voicebtn_notclick_title);
                break;

            default:
                break;
        }

        return true;
    }

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so volume messages
     * from the sampling thread are applied on the UI thread. If the global screen-height value is
     * absent, screenHeight stays 0.
     */
    private void init() {
        handler = new MicHandler();
        buttonHeight = (int) getContext().getResources().getDimension(R.dimen.ChatFooterBarHeight);

        Integer heightPx = SessionManager3.getInstance().getGlobalValues().getAsInteger("global_screen_heigthpx");
        if (heightPx != null) {
            screenHeight = heightPx;
        }

        LogUtil.debug(tag, "init->recordBtnHeight = %d, screenHeight = %d", buttonHeight, screenHeight);
    }

    public RecordButton(Context context) {
        super(context);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 初始化对话框并开始录制，并监听录制状态
     */
    private void initDialogAndStartRecord() {
        LogUtil.debug(tag, "initDialogAndStartRecord->start");
        // A new Dialog is made on every press; the dismiss listener compares against this
        // reference to ignore dismissals of older dialogs.
        dialog = new Dialog(getContext(), R.style.like_toast_dialog_style);
        // 对话框显示麦克风图标等提示
        micInstructView = LayoutInflater.from(getContext())
            .inflate(R.layout.chat_voice_mic, null);
        micIcon = (ImageView) micInstructView.findViewById(R.id.chat_mic_icon);
        micInstructIv = (ImageView) micInstructView.findViewById(R.id.chat_mic_instruct_iv);
        micInstructTv = (TextView) micInstructView.findViewById(R.id.chat_mic_instruct_tv);

        micInstructIv.setImageResource(R.drawable.mic_01);
        micInstructIv.setVisibility(View.VISIBLE);
        micInstructTv.setText(R.string.chat_voicecancel_instruct_msg1);
        micInstructTv.setBackgroundResource(0);
        micIcon.setImageResource(R.drawable.chat_mic_icon);

        dialog.setContentView(micInstructView, new WindowManager.LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT));

        // Dismissal is the one place that always stops the recorder and clears the view fields,
        // whichever path closed the dialog.
        dialog.setOnDismissListener(dismissListener);
        WindowManager.LayoutParams lp = dialog.getWindow()
            .getAttributes();
        lp.gravity = Gravity.CENTER;

        // Reset on each press so an earlier gesture's drag state cannot cancel this one.
        inCancelZone = false;

        if (stopPreVoicePlayerListener != null)
            stopPreVoicePlayerListener.onComplete();

        // The dialog is shown only if the recorder actually started; otherwise the user gets the
        // no-permission prompt and no recording state is set.
        if (startRecording()) {
            dialog.show();
            LogUtil.info(tag, "initDialogAndStartRecording->over");
        }
        else {
            showNoRecordPermissionMsg();
        }
    }

    /**
     * Reached through MicHandler after about two seconds of zero amplitude, which is read as a
     * lack of recording permission; the file is deleted and an alert is shown.
     */
    private void cancelRecordNoPermission() {
        LogUtil.debug(tag, "cancelRecord");
        dialog.dismiss();

        if (!recording) {
            LogUtil.info(tag, "cancelRecord->not need to cancel, recording: %b", recording);
            return;
        }

        stopRecording();

        FileUtil.deleteFile(savePath);
        DialogUtil2.showAlertDialog(getContext().getString(R.string.chat_media_no_record_permission_title),
            getContext().getString(R.string.chat_media_no_record_permission_msg), getContext());
    }

    private void showNoRecordPermissionMsg() {
        DialogUtil2.showPromptDialog(getContext().getString(R.string.uc_camera_shoot_no_record_permission),
                getContext(),true);
    }

    /**
     * 开始录音，并监听音量
     *
     * @return 是否录音开始成功
     */
    @SuppressLint("MissingPermission")
    private boolean startRecording() {
        LogUtil.debug(tag, "startRecording start");

        // Each clip gets a unique name such as voiceDir + uuid + ".amr", so a previous clip's file
        // is never overwritten.
        savePath = AppDirectories.getVoiceDir()
            .concat(DigestUtil.generateUuid())
            .concat(".amr");
        recorder = new MediaRecorder();
        // 判断是否有录音权限，有权限则能正常录音成功，无权限则不能录音成功
        try {
            // MediaRecorder requires this order: audio source, then output format, then encoder,
            // with the output file set before prepare().
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // 60000 ms caps a clip at one minute; reaching it triggers onInfo, which finishes
            // normally.
            recorder.setMaxDuration(60000);
            recorder.setOnInfoListener(this);
            recorder.setOutputFile(savePath);

            recorder.prepare();
            recorder.start();
        }
        catch (IOException e) {
            LogUtil.error(tag, "startRecording->exception: %s", e.getMessage());
            // On any failure the half-configured recorder is released and nulled, so stopRecording
            // and the sampling thread see no recorder.
            recorder.release();
            recorder = null;
            return false;
        }
        catch (IllegalStateException e) {
            LogUtil.error(tag, "startRecording->exception: %s", e.getMessage());
            recorder.release();
            recorder = null;
            return false;
        }
        catch (Exception e) {
            LogUtil.error(tag, "startRecording->exception: %s", e.getMessage());
            recorder.release();
            recorder = null;
            return false;
        }

        // The start time and the recording flag are set only after a successful start, so a failed
        // start leaves finish and cancel as no-ops.
        startTime = System.currentTimeMillis();

        volumeThread = new VolumeMonitorThread();
        volumeThread.start();

        recording = true;
        LogUtil.debug(tag, "startRecording over");

        return true;
    }

    /**
     * 停止录音
     */
    final void stopRecording() {
        // Safe to call repeatedly, for example from a release and then from the dialog's dismiss
        // listener; the null checks turn the second call into a no-op.
        LogUtil.debug(tag, "stopRecording start");
        if (volumeThread != null) {
            volumeThread.stopRunning();
            volumeThread = null;
        }

        if (recorder != null) {
            try {
                // stop() throws a RuntimeException when no valid audio was captured; the partial
                // file is then deleted, and release still runs.
                recorder.stop();
            }
            catch (RuntimeException e) {
                LogUtil.debug(tag, "stopRecording->exception: %s", e.getMessage());
                FileUtil.deleteFile(savePath);
            }
            recorder.release();
            recorder = null;
        }

        recording = false;
        LogUtil.debug(tag, "stopRecording over");
    }

    /**
     * 完成录音
     */
    private void finishRecord() {
        LogUtil.debug(tag, "finishRecord");
        dialog.dismiss();

        if (!recording) {
            LogUtil.info(tag, "finishRecord->not need to finish, recording: %b", recording);
            return;
        }
        // The end time is read before stopRecording so the duration check measures the user's
        // hold, not the time spent stopping the recorder.
        long intervalTime = System.currentTimeMillis();
        stopRecording();
        // Example: press at t, release at t+800 ms gives 800 < 1000, so the file is deleted and
        // the listener is not called; release at t+1500 ms passes the check.
        if (intervalTime - startTime < 1000) {
            Toast.makeText(getContext(), getContext().getString(R.string.chat_voice_tooshort_msg),
                Toast.LENGTH_SHORT)
                .show();
            new File(savePath).delete();
            return;
        }
        if (finishedRecordListener != null) {
            finishedRecordListener.onFinished(savePath);
        }
    }

    /**
     * 取消录音
     */
    private void cancelRecord() {
        LogUtil.debug(tag, "cancelRecord");
        // Dismissing first stops the recorder through the dismiss listener; the flag check below
        // then covers a dialog that was shown without recording.
        dialog.dismiss();

        if (!recording) {
            LogUtil.info(tag, "cancelRecord->not need to cancel, recording: %b", recording);
            return;
        }

        stopRecording();

        Toast.makeText(getContext(), getContext().getString(R.string.chat_voicecancel_msg),
            Toast.LENGTH_SHORT)
            .show();
        // The file is deleted after the recorder has stopped, so the recorder is no longer writing
        // to it.
        FileUtil.deleteFile(savePath);
    }

    /** 消息：录音音量过小 */
    private int msgNoVolume = 2;

    /** 消息：录音音量变化 */
    private int msgVolume = 1;
    /** 音量监听处理线程 */
    private class VolumeMonitorThread extends Thread {

        /**
         * Volatile so that stopRunning, called on the UI thread, is seen by the sampling loop
         * without further locking.
         */
        private volatile boolean running = true;

        /** 无音量次数计数 */
        private int noVolumeCount = 0;

        public void stopRunning() {
            running = false;
        }

        @Override
        public void run() {
            noVolumeCount = 0;
            while (running) {
                try {
                    // An interrupt only ends the current sleep early; the loop still exits through
                    // the running flag or the recorder checks.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // The recorder field is read once into a local because the UI thread may null it
                // at any moment during stopRecording.
                MediaRecorder current = recorder;
                if (current == null || !running) {
                    break;
                }

                int amplitude;
                try {
                    // getMaxAmplitude returns the peak since the previous call, so each 200 ms
                    // sample covers the interval since the last one.
                    amplitude = current.getMaxAmplitude();
                }
                catch (RuntimeException e) {
                    break;
                }

                // Any non-zero sample resets the silence count, so only ten consecutive zero
                // samples (about two seconds) count as no input.
                if (amplitude != 0) {
                    noVolumeCount = 0;
                    // Roughly ten times log10 of the amplitude. Example: amplitude 1000 gives f =
                    // 30 and index 7; the maximum 32767 gives f = 45 and index 11; amplitude 1
                    // gives index 0.
                    int f = (int) (10 * Math.log(amplitude) / Math.log(10));
                    LogUtil.debug(tag, "mic f = %d", f);

                    int micIndex = f / 4;
                    // Clamps the index to the 12 icons, so it can never go past index 11.
                    if (micIndex >= micLevelIcons.length) {
                        micIndex = micLevelIcons.length - 1;
                    }
                    // The level travels as the message object, and the UI update happens in
                    // MicHandler on the handler's thread.
                    Message msg = new Message();
                    msg.what = msgVolume;
                    msg.obj = micIndex;
                    handler.sendMessage(msg);
                }
                else {
                    noVolumeCount += 1;
                    if (noVolumeCount >= 10) {
                        // 获取不到音量，则返回提示
                        LogUtil.warn(tag, " ObtainDecibelThread-> noVolumerCount = %d ", noVolumeCount);
                        Message msg = new Message();
                        msg.what = msgNoVolume;
                        handler.sendMessage(msg);
                        // The thread ends after reporting silence once, so the no-volume alert is
                        // sent at most once per recording.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Message codes 1 and 2 match msgVolume and msgNoVolume set by the sampling thread.
     */
    class MicHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Level messages can arrive after the dismiss listener has nulled the views;
                    // such late updates are dropped.
                    if (micInstructIv != null) {
                        int level = (Integer) msg.obj;
                        micInstructIv.setImageResource(micLevelIcons[level]);
                    }
                    else {
                        LogUtil.warn(tag, "handleMsg->micInstructIV is null");
                    }
                    break;
                case 2:
                    cancelRecordNoPermission();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Receives the absolute path of the finished .amr file; it is called on the UI thread from a
     * release or from onInfo.
     */
    public interface OnRecordFinishedListener {
        void onFinished(String savePath);
    }
}
