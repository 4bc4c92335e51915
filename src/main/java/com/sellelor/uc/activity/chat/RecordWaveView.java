/*
 * Records microphone audio to an AMR file through MediaRecorder and draws a scrolling bar graph of
 * its loudness, plus elapsed time, on a SurfaceView. startRecord configures the recorder and
 * launches WaveDrawTask, which polls the amplitude every 80 ms on a background thread, stores
 * decibel values in recordInBuf and publishes progress so the UI thread redraws. Recording ends
 * through finishRecord, through recorder info events in onInfo, or after 20 silent polls in a row.
 * Stop releases the recorder and clears the buffer, and Cancel also deletes the file. recordInBuf
 * is shared between threads and guarded by locking on itself, and isRecording is the flag both
 * sides use to end the loop.
 */
package com.sellelor.uc.activity.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.DigestUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.PermissionUtil2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class RecordWaveView extends LinearLayout implements MediaRecorder.OnInfoListener {
    private String TAG = RecordWaveView.class.getSimpleName();
    private boolean cancelable;
    private MediaSendCallback finishedRecordPanelListener;
    private Paint mPaint;
    private MediaRecorder mediaRecorder;
    private SimpleCallback onStopPreVoicePlayerListener;
    private SurfaceView sfv;
    private WaveDrawTask recordTask;
    private LinearLayout recordWaveLayout;
    private String mFileName = null;

    public int rateX = 30;
    /**
     * 麦克是否启动
     */
    private boolean isRecording = false;

    private boolean isWriting = false;

    /**
     * 是否取消录制
     */
    private boolean isCanceled = false;

    int draw_time = 100;// 每个画音频频谱的时间间隔
    int min_record_time = 1000;// 最小录制时间，单位是毫秒

    /**
     * Pixel spacing between bars. The buffer is trimmed to width / divider entries, so a 400 px
     * surface shows at most 50 bars.
     */
    int divider = 8;
    /**
     * Zero means no recording is timed; onProgressUpdate only updates record_during while this is
     * positive.
     */
    long startRecordTime = 0;
    long record_during = 0;

    /**
     * Time of the last frame actually drawn, used to space redraws at least draw_time apart.
     */
    long c_time;

    /**
     * Set by changeBg and read by drawWave when it paints each frame, so a colour change shows on
     * the next drawn frame.
     */
    private int paintBgColor;

    private int paintColor;
    private String timeString = "0:00";

    private Context context;

    /**
     * 存储实时录音得到的分贝容器，用于绘制当前曲线值, 隔8点一个元素
     */
    private ArrayList<Integer> recordInBuf = new ArrayList<Integer>();

    public RecordWaveView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RecordWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public RecordWaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * 停止录制，释放资源
     */
    private void Cancel() {
        isCanceled = true;
        Stop();
        // 删除文件
        FileUtil.deleteFile(mFileName);
    }


    /**
     * MediaRecorder.stop throws a RuntimeException when no valid audio was captured, so the
     * partial file is deleted in that case. Releasing and nulling the recorder makes a second call
     * a no-op, and clearing isRecording lets the background loop exit after its current sleep.
     */
    private void Stop() {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                LogUtil.debug(TAG, "stopRecording->exception: %s", e.getMessage());
                FileUtil.deleteFile(mFileName);
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        isRecording = false;
        startRecordTime = 0;
        record_during = 0;
        synchronized (recordInBuf) {
            recordInBuf.clear();
        }
    }

    /**
     * Sets the layout background and stores the background and text colours that drawWave uses for
     * the surface.
     */
    private void changeBg(int bgColor, Drawable imagesId, int textColor, String textString, int closeTextColor) {
        recordWaveLayout.setBackgroundColor(bgColor);

        paintBgColor = bgColor;
        paintColor = textColor;
    }

    /**
     * Inflates the layout into this view; sfv and recordWaveLayout must be found here before
     * changeBg or any drawing, which use them without checks.
     */
    private void init() {
        LayoutInflater.from(context).inflate(R.layout.record_wave_view, this, true);

        sfv = (SurfaceView) findViewById(R.id.record_surface_view);
        recordWaveLayout = (LinearLayout) findViewById(R.id.record_wave_ly);
    }

    public void changeToRecordRedBg() {
        Drawable imagesId = context.getResources().getDrawable(R.drawable.round_red_bg_shape);
        changeBg(context.getResources().getColor(R.color.base_bg_red), imagesId, context.getResources().getColor(R.color.base_bg_white), context.getResources()
                .getString(R.string.chat_voicecancel_instruct_msg2), context.getResources().getColor(R.color.base_bg_red));
    }

    public void changeToRecordYellowdBg() {
        Drawable imagesId = context.getResources().getDrawable(R.drawable.round_yellow_bg_shape);
        changeBg(context.getResources().getColor(R.color.mg_text_yellow_color), imagesId, context.getResources().getColor(R.color.base_bg_dark_blue), context
                .getResources().getString(R.string.chat_voicecancel_instruct_msg1), context.getResources().getColor(R.color.base_text_color_grey));
    }


    /**
     * With the cancel flag set, the file is deleted and onSendError is reported. Otherwise the
     * recorder is stopped, and onSendError is sent if the file is missing, or onSendStartText with
     * the path is sent, which includes a null path. A running draw task is then cancelled with
     * interruption, which breaks its sleep and ends the loop.
     */
    public void finishRecord(boolean paraCancelable) {
        LogUtil.debug(TAG, "finishRecord");
        cancelable = paraCancelable;
        if (cancelable) {
            Cancel();
            if (finishedRecordPanelListener != null) {
                finishedRecordPanelListener.onSendError();
            }
        } else {
            Stop();
            if (finishedRecordPanelListener != null) {
                if (mFileName != null && !new File(mFileName).exists()) {
                    finishedRecordPanelListener.onSendError();
                } else {
                    finishedRecordPanelListener.onSendStartText(mFileName);
                }
            }

        }

        cancelable = false;
        if (recordTask != null && recordTask.getStatus() == AsyncTask.Status.RUNNING) {
            recordTask.cancel(true);
            recordTask = null;
        }
    }

    /**
     * Reads the height dimension through the application context and truncates it to whole pixels.
     */
    public int getRecordWaveViewHeight() {
        Context ctx = MyApplication.getAppContext();
        return (int) ctx.getResources().getDimension(R.dimen.BaseWaveViewHeight);
    }


    /**
     * 媒体录制过程中的监听处理
     */
    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        LogUtil.info(TAG, "onInfo->what = %d, extra = %d", what, extra);
        switch (what) {
            case MediaRecorder.MEDIA_RECORDER_INFO_UNKNOWN:
                if (finishedRecordPanelListener != null) {
                    finishedRecordPanelListener.onSendEnd();
                }
                Cancel();

                break;
            case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED:
                if (finishedRecordPanelListener != null) {
                    finishedRecordPanelListener.onSendErrorText(mFileName);
                }
                Stop();
                break;
            case MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED:
                if (finishedRecordPanelListener != null) {
                    finishedRecordPanelListener.onSendEndText(mFileName);
                }
                Stop();
                break;
        }
    }

    public void setOnFinishedRecordPanelListener(MediaSendCallback finishedRecordPanelListener) {
        this.finishedRecordPanelListener = finishedRecordPanelListener;
    }

    public void setOnStopPreVoicePlayerListener(SimpleCallback onStopPreVoicePlayerListener) {
        this.onStopPreVoicePlayerListener = onStopPreVoicePlayerListener;
    }

    /**
     * startRecord replaces this path with a generated one, so a value set here does not survive a
     * new recording.
     */
    public void setSavePath(String path) {
        mFileName = path;
    }

    /**
     * 开启录制并显示
     */
    public boolean startRecord() {
        LogUtil.debug(TAG, "startRecording start");

        // 检查录音权限
        if (getContext() instanceof Activity) {
            PermissionUtil2.requestRecordAudioPermission((Activity) getContext());
            if (!PermissionUtil2.hasRecordAudioPermission())
                return false;
        }

        cancelable = false;
        // The file name is the voice directory followed by a fresh UUID and ".amr", so each take
        // gets its own file.
        mFileName = AppDirectories.getVoiceDir().concat(DigestUtil.generateUuid()).concat(".amr");
        mPaint = new Paint();
        mPaint.setColor(context.getResources().getColor(R.color.base_bg_dark_blue));
        mPaint.setStrokeWidth(4f);
        mPaint.setTextSize(context.getResources().getDimension(R.dimen.LargerTextSize));
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // After 60 000 ms the recorder raises MAX_DURATION_REACHED, which onInfo turns into a
            // stop.
            mediaRecorder.setMaxDuration(60 * 1000);
            mediaRecorder.setOnInfoListener(this);// 录音的时候同时监听录音状态
            // MediaRecorder requires source, format, encoder and output file to be set in this
            // order before prepare; changing the order makes prepare or start fail.
            mediaRecorder.setOutputFile(mFileName);
            changeToRecordYellowdBg();
            if (onStopPreVoicePlayerListener != null) {
                // Lets the owner stop any voice playback before the microphone starts.
                onStopPreVoicePlayerListener.onComplete();
            }

            // The start time is taken before prepare, so elapsed time includes recorder
            // preparation.
            startRecordTime = DateTimeUtil.getCurrentMillis();
            record_during = 0;

            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException e) {
            LogUtil.error(TAG, "startRecording->exception: %s", e.getMessage());
            return false;
        } catch (IllegalStateException e) {
            LogUtil.error(TAG, "startRecording->exception: %s", e.getMessage());
            return false;
        } catch (Exception e) {
            LogUtil.error(TAG, "startRecording->exception: %s", e.getMessage());
            return false;
        }
        // The task constructor sets isRecording to true on this thread before execute, so the
        // background loop does not exit at once.
        recordTask = new WaveDrawTask(mediaRecorder, mPaint);
        recordTask.execute();

        LogUtil.debug(TAG, "startRecording over");
        return true;
    }


    /**
     * Background poller and UI-thread painter: doInBackground samples the amplitude, and
     * onProgressUpdate draws the bars and the time or clears the surface once recording has ended.
     */
    class WaveDrawTask extends AsyncTask<Object, Object, Object> {

        private MediaRecorder mediaRecorder;
        private Paint paint;

        /**
         * Counts consecutive zero-amplitude polls. Twenty polls of 80 ms, about 1.6 s of silence,
         * stop the recording.
         */
        private int noVolumeCount = 0;
        private boolean noVolumeStopped = false;

        public WaveDrawTask(MediaRecorder mediaRecorder, Paint paint) {
            this.mediaRecorder = mediaRecorder;
            this.paint = paint;
            noVolumeStopped = false;
            isRecording = true;
        }

        @Override
        protected Object doInBackground(Object... params) {
            try {
                while (isRecording) {
                    try {
                        Thread.sleep(80);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        LogUtil.info(TAG, "Thread.sleep InterruptedException = %s", e.getMessage());
                        isRecording = false;
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.info(TAG, "Thread.sleep exception = %s", e.getMessage());
                        isRecording = false;
                        break;
                    }
                    if (!isRecording) {
                        LogUtil.info(TAG, "after sleep isRecording = %s", isRecording);
                        break;
                    }

                    if (mediaRecorder == null) {
                        break;
                    }

                    // getMaxAmplitude gives the peak since the previous call, so zero means
                    // nothing was heard during the last 80 ms.
                    int ratio = mediaRecorder.getMaxAmplitude();
                    if (ratio != 0) {
                        noVolumeCount = 0;
                        // Converts the peak to 10·log10(ratio). For example, 1000 becomes 30 and
                        // 32767 becomes 45.
                        int db = (int) (10 * Math.log(ratio) / Math.log(10));
                        LogUtil.debug(TAG, "mic f = %d", db);
                        synchronized (recordInBuf) {
                            recordInBuf.add(db);
                        }
                    } else {
                        noVolumeCount++;
                        if (noVolumeCount >= 20) {
                            LogUtil.warn(TAG, " ObtainDecibelThread-> noVolumerCount = %d ", noVolumeCount);
                            noVolumeStopped = true;
                            isRecording = false;
                            break;
                        }
                    }
                    publishProgress();
                }
                // A take stopped after running for less than min_record_time is flagged as
                // cancelled.
                if (record_during > 0 && record_during < min_record_time) {
                    isCanceled = true;
                }
                // The final publish runs after isRecording is false, so the UI side clears the
                // surface and reports onSendStart if silence ended the take.
                publishProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Object... values) {
            // When recording is no longer active, the surface is cleared instead of drawn. The
            // silence callback fires only when the loop stopped for silence.
            if (!isRecording) {// 停止录音
                clearSurface();
                if (noVolumeStopped) {
                    noVolumeCount = 0;
                    if (finishedRecordPanelListener != null) {
                        finishedRecordPanelListener.onSendStart();
                    }
                }
                return;
            }

            long new_time = DateTimeUtil.getCurrentMillis();
            if (startRecordTime > 0) {
                record_during = new_time - startRecordTime;
            }
            // Polls come every 80 ms but frames need 100 ms spacing. A poll 80 ms after a draw is
            // skipped, and the next one at 160 ms draws.
            if ((new_time - c_time) < draw_time) {
                return;
            }

            timeString = DateTimeUtil.formatMinuteSecond(record_during);
            ArrayList<Integer> recordIn = new ArrayList<Integer>();
            synchronized (recordInBuf) {
                if (recordInBuf.size() == 0) {
                    return;
                }
                // Drops the oldest values until the bars fit the width, so the graph scrolls left
                // as new values arrive.
                while (recordInBuf.size() > (sfv.getWidth() / divider)) {
                    recordInBuf.remove(0);
                }
                // Copies the buffer under the lock so that drawing happens outside it while the
                // background thread keeps adding.
                recordIn = (ArrayList<Integer>) recordInBuf.clone();
            }

            drawWave(recordIn);

            c_time = DateTimeUtil.getCurrentMillis();
            super.onProgressUpdate(values);
        }

        /**
         * 清除顔色，柱狀圖
         */
        private void clearSurface() {
            // Fills the whole surface with the yellow colour and leaves no bars or text.
            try {
                Rect viewRect = new Rect(0, 0, sfv.getWidth(), sfv.getHeight());
                Canvas canvas = sfv.getHolder().lockCanvas(viewRect);
                if (canvas != null) {
                    canvas.drawColor(context.getResources().getColor(R.color.mg_text_yellow_color));
                    sfv.getHolder().unlockCanvasAndPost(canvas);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.error(TAG, " initSurfaceView Exception-> ", e.toString());
            }
        }

        /**
         * Bar length scales with surface height: at 200 px, multiple is 2.0, so 30 dB becomes
         * zoomIn(30, 2.0) = 72, a line from center-36 to center+36. A zero height falls back to
         * multiple 1.0.
         */
        void drawWave(ArrayList<Integer> buffer) {
            try {
                if (sfv == null || paint == null || buffer == null) {
                    return;
                }
                int viewWidth_2 = sfv.getHeight();
                double multiple = viewWidth_2 / 100.0;

                int center = sfv.getHeight() / 2;

                if (multiple == 0) {
                    multiple = 1.0;
                }
                Rect viewRect = new Rect(0, 0, sfv.getWidth(), sfv.getHeight());
                SurfaceHolder sfh = sfv.getHolder();
                Canvas canvas = sfh.lockCanvas(viewRect);
                if (sfv.getBackground() != null) {
                    // A background drawable on a SurfaceView is drawn over the surface content, so
                    // it is removed before painting.
                    sfv.setBackgroundDrawable(null);
                }
                if (canvas == null) {
                    return;
                }
                canvas.drawColor(paintBgColor);
                paint.setColor(paintColor);

                // The time text is drawn at x = 21. limitWidth adds 21 px on each side of the
                // text, and bars at or left of that x are skipped.
                canvas.drawText(timeString, 0, timeString.length(), 21, center + 10, paint);
                int textWidth = (int) paint.measureText(timeString);
                int limitWidth = textWidth + 42;

                // Right-aligns the bars. With a width of 400 and 30 values, the start is 400 - 240
                // = 160, and the bars fall at 160, 168, …, 392.
                int size = (sfv.getWidth() - buffer.size() * divider);// 开始画的位置开始
                for (int index = 0; index < buffer.size(); index++) {

                    int f = zoomIn(buffer.get(index), multiple);// 取出分贝的纵坐标值，并且转化成当前view的坐标值，原始是100，然后乘以屏幕高度viewWidth_2 / 100.0之后得出坐标值再乘以缩放因子zoomIn

                    float xo = index * divider + size;

                    // 只画时间文字右侧的部分
                    if (xo > limitWidth) {
                        canvas.drawLine(xo, (center - f / 2), xo, (f / 2 + center), paint);
                    }
                }

                sfv.getHolder().unlockCanvasAndPost(canvas);
            } catch (Exception e) {
                e.printStackTrace();
                // Any drawing failure is reported to the owner as a send error.
                if (finishedRecordPanelListener != null) {
                    finishedRecordPanelListener.onSendError();
                }
            }
        }
    }

    /**
     * Caps the decibel value at 100 and then scales it by the height factor and 1.2.
     */
    private int zoomIn(int db, double multiple) {
        int th = 100;
        db = (db > th) ? th : db;
        return (int) (db * multiple * 1.2);
    }
}
