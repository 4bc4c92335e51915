/*
 * Plays a chat video message full screen through a MediaPlayer that draws on a SurfaceView.
 * initData turns the message into a playable local file in one of three ways: it uses the path
 * directly when the URL starts with "/", reuses a cached copy under the video directory, or
 * downloads the file first. Over mobile data, a download above 1 MB waits for the user to confirm.
 * Playback begins in startPlay, and every surfaceChanged calls startPlay again. While the video
 * plays, a 100 ms timer task updates the progress, and ControlView seeks report back through
 * onProgressManualChanged.
 */
package com.sellelor.uc.activity.chat;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.common.CommonErrorHandler;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.file.FileTransportManager;
import com.sellelor.uc.base.log.JobHandler;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.DigestUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.NetworkUtil2;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.view.ControlView;

import java.io.File;
import java.util.Timer;

public class VideoPlayActivity extends BaseActivity implements View.OnClickListener, ControlView.OnSeekBarChangeListener {
    SurfaceView surfaceView;
    ImageView playButton;
    ControlView controlView;
    /**
     * Absolute path of the file being played; empty or null until a local or downloaded file is
     * known, and onClick will not start playback without it.
     */
    String localPath;
    MediaPlayer mediaPlayer;
    Dialog dialog;
    Context context;
    /**
     * Id of the current download task as returned by fsDownload; stays 0 until a download has been
     * accepted.
     */
    long downloadTaskId = 0L;
    /**
     * Receives the JOB_START message with the task id once downloadMedia has queued a download.
     */
    JobHandler handler = new VideoDownloadHandler(this);
    private TextView saveButton;
    private SurfaceHolder surfaceHolder;
    /**
     * At most one timer runs at a time because startProgressTimer cancels any previous one before
     * creating a new one.
     */
    private Timer progressTimer;
    private View previewMask;

    /**
     * Needs surfaceView from initView and context from onCreate, and must run before initListeners
     * because it creates the MediaPlayer that those listeners attach to.
     */
    private void initData() {
        this.surfaceHolder = this.surfaceView.getHolder();
        this.mediaPlayer = new MediaPlayer();

        // The push-buffers type lets MediaPlayer render straight into the surface.
        this.surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // The callback restarts playback on each surface change, so a file found here may be
        // started twice.
        this.surfaceView.getHolder().addCallback(new SurfaceCallback());

        Message message = (Message) getIntent().getSerializableExtra("extra_message");
        if (message != null && message.getContent() instanceof MediaContent) {
            final MediaContent mediaContent = (MediaContent) message.getContent();
            LogUtil.info("VideoPlayActivity", "media_url: " + mediaContent.media_down_url);

            // Only video messages are played; any other media type ends in the not-found error
            // dialog.
            if (mediaContent.media_type.getValue() != ChatMediaType.MediaTypeVideo.getValue()) {
                showErrorMsg(getString(R.string.chat_mediaview_notfound_msg));
            } else if (mediaContent.media_down_url.startsWith("/")) {
                this.localPath = mediaContent.media_down_url;
                startPlay();
            } else {
                String mediaUrl = mediaContent.media_down_url;
                // The cache name is the MD5 of the URL plus ".mp4", so the same URL always maps to
                // the same cached file.
                final String videoPath = AppDirectories.getVideoDir() + DigestUtil.md5(mediaUrl) + ".mp4";
                long localLen = FileUtil.getFileLength(videoPath);
                LogUtil.info("VideoPlayActivity", "video localPath: " + videoPath);

                // A cached file counts as complete only when its length reaches the size declared
                // in the message; a shorter partial file is downloaded again.
                if (FileUtil.fileExists(videoPath) && localLen >= mediaContent.media_filesize) {
                    LogUtil.info("VideoPlayActivity", "media file exist.");
                    this.localPath = videoPath;
                    startPlay();
                } else {
                    long fileSize = mediaContent.getMedia_filesize();
                    LogUtil.info("VideoPlayActivity", "download media file, length = " + fileSize);

                    // Ask before downloading more than 1 MB without wifi
                    if (!NetworkUtil2.isWifiConnected(this.context)
                            && fileSize > 1048576L) {
                        // One listener serves as both the positive and the negative button
                        // handler, and it carries the URL and target path needed to start the
                        // download later.
                        VideoPlayDialogListener2 listener = new VideoPlayDialogListener2(this, mediaContent, videoPath);
                        DialogUtil2.showDialog(getString(R.string.common_prompt_dialog_title), getString(R.string.chat_largemedia_send_prompt_msg, TextHelper.formatSize(fileSize)), this.context, listener, listener, false);
                    } else {
                        downloadMedia(mediaUrl, videoPath);
                    }
                }
            }
        } else {
            showErrorMsg(getString(R.string.chat_mediaview_notfound_msg));
        }
    }

    private void initView() {
        this.surfaceView = this.findViewById(R.id.common_media_surface);
        this.playButton = this.findViewById(R.id.video_play_control_btn);
        this.saveButton = this.findViewById(R.id.video_save_btn);
        this.controlView = this.findViewById(R.id.control_view);
        this.previewMask = this.findViewById(R.id.video_preview_mask);

    }

    /**
     * Must run after initData, because mediaPlayer is null until initData creates it.
     */
    private void initListeners() {
        this.mediaPlayer.setOnErrorListener(new VideoPlayErrorListener(this));
        this.mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this));
        this.mediaPlayer.setOnPreparedListener(new VideoPlayPreparedListener(this));
        this.mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(this));
        this.previewMask.setOnClickListener(this);
        this.playButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
    }

    private void startProgressTimer() {
        cancelProgressTimer();
        this.progressTimer = new Timer();
        // The task first runs with no delay and then repeats every 100 ms on the Timer's own
        // background thread.
        this.progressTimer.schedule(new VideoProgressTimerTask(this), 0, 100);
    }

    @Override
    public void onBackPressed() {
        LogUtil.debug("VideoPlayActivity", "onBackPressed");
        // Stops a playing video and cancels any open dialog before the activity finishes.
        if (this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.stop();
        }

        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.cancel();
            this.dialog = null;
        }

        super.onBackPressed();
    }

    void showDownloadConfirm() {
        VideoPlayDialogListener listener = new VideoPlayDialogListener(this);
        DialogUtil2.showDialog(getString(R.string.common_prompt_dialog_title), getString(R.string.project_video_download_now), this.context, listener, listener, false);
    }

    @Override
    public void onClick(View v) {
        // The play button toggles between pause and resume and swaps its icon. Resuming is skipped
        // while localPath is still empty, for example during a download.
        int viewId = v.getId();
        if (viewId == R.id.video_play_control_btn) {
            if (this.mediaPlayer.isPlaying()) {
                this.playButton.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_video_play_btn));
                this.mediaPlayer.pause();
                this.cancelProgressTimer();
            } else if (!TextUtils.isEmpty(this.localPath)) {
                this.playButton.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_video_stop_btn));
                this.mediaPlayer.start();
                this.startProgressTimer();
            }
        } else if (viewId == R.id.video_save_btn) {
            this.saveMedia();
        }

    }

    /**
     * reset() returns the player to its idle state so this method can run again for the same or a
     * new path. prepare() is synchronous, so the duration is known when ControlView is set up.
     */
    final void startPlay() {
        LogUtil.debug("VideoPlayActivity", "startPlay, mPath = %s", this.localPath);
        if (this.mediaPlayer != null && !TextUtils.isEmpty(this.localPath)) {
            this.mediaPlayer.reset();
            try {
                LogUtil.debug("VideoPlayActivity", "start play record");
                this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                this.mediaPlayer.setDataSource(this.localPath);
                this.mediaPlayer.setDisplay(this.surfaceHolder);
                this.mediaPlayer.prepare();
                this.mediaPlayer.start();
                this.startProgressTimer();
                this.controlView.setVisibility(View.VISIBLE);
                this.controlView.init(this.mediaPlayer.getDuration(), this);
            } catch (Exception e) {
                LogUtil.error("VideoPlayActivity", "mediaPlayer play exception!");
                showErrorMsg(getString(R.string.chat_mediaview_notfound_msg));
            }

        } else {
            LogUtil.error("VideoPlayActivity", "invalid mediaPlayer");
        }
    }

    final void cancelProgressTimer() {
        if (this.progressTimer != null) {
            this.progressTimer.cancel();
            this.progressTimer = null;
        }
    }

    final void dismissDialog() {
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }
    }

    /**
     * Result codes: 0 saved, -1 failure, 201 storage full, 202 no sdcard, 203 file not found.
     */
    public void saveMedia() {
        ReturnMessage rm = BitmapUtil.saveMediaFile(this.context, this.localPath);
        // Result codes: 0 saved, -1 failure, 201 storage full, 202 no sdcard, 203 file not found
        switch (rm.errorCode) {
            case 0:
                String filePath = (String) rm.body;
                // Only the folder is shown to the user: for "/sdcard/Movies/a.mp4" the text uses
                // "/sdcard/Movies".
                DialogUtil2.showMessage(getString(R.string.chat_video_savetophone_msg, filePath.substring(0, filePath.lastIndexOf(File.separatorChar))), this.context, true);
                break;
            case 201:
                DialogUtil2.showMessage(getString(R.string.common_sdcard_full_msg), this.context, true);
                break;
            case 202:
                DialogUtil2.showMessage(getString(R.string.common_sdcard_notfound_msg), this.context, true);
                break;
            case 203:
                DialogUtil2.showMessage(getString(R.string.chat_mediasave_notfound_msg), this.context, true);
                break;
            case -1:
                DialogUtil2.showMessage(getString(R.string.chat_media_save_failure_msg), this.context, true);
                break;
            default:
                break;
        }
    }

    /**
     * The method only queues the download; the file is written to saveFileName, and
     * VideoDownloadCallback receives the outcome.
     */
    final void downloadMedia(String mediaUrl, String saveFileName) {
        final String downUrl = mediaUrl;
        final String localPath = saveFileName;
        LogUtil.info("VideoPlayActivity", "downloadMedia->downUrl = %s, localPath = %s", downUrl, localPath);


        VideoDownloadCallback callback = new VideoDownloadCallback(this);
        ReturnMessage rm = FileTransportManager.instance().fsDownload(downUrl, null, localPath, (long) (Math.random() * 10000D), callback);
        // When the queue call fails, the error code goes to the common handler and no task id is
        // stored.
        if (!rm.isSuccess()) {
            CommonErrorHandler.handleDbError(this.context, rm.errorCode);
        } else {
            this.downloadTaskId = (Long) rm.body;
            // The JOB_START message carries the new task id as a Long.
            this.handler.sendMessage(android.os.Message.obtain(this.handler, JobHandler.JOB_START, Long.valueOf(this.downloadTaskId)));
            LogUtil.info("VideoPlayActivity", "downloadTask id: " + this.downloadTaskId);
        }
    }

    final void showErrorMsg(String errorMsg) {
        LogUtil.info("VideoPlayActivity", "showErrorMsg->errorMsg: %s", errorMsg);
        // The ErrorDismissListener controls what happens once the user dismisses the error.
        DialogUtil2.showMessageDialog(this.context, errorMsg, -1, new ErrorDismissListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.chat_video_view);

        this.context = this;
        this.initView();
        this.initData();
        this.initListeners();
    }

    @Override
    public void onPause() {
        LogUtil.debug("VideoPlayActivity", "onPause");
        // Paused on onPause only while it is playing.
        if (this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        LogUtil.debug("VideoPlayActivity", "onStart");
        AudioManager am = (AudioManager) this.getSystemService(AUDIO_SERVICE);
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        super.onStart();
    }

    @Override
    protected void onStop() {
        LogUtil.debug("VideoPlayActivity", "onStop");
        AudioManager audioManager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
        audioManager.abandonAudioFocus(null);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        LogUtil.info("VideoPlayActivity", "onDestroy");
        this.cancelProgressTimer();
        this.mediaPlayer.release();
        this.mediaPlayer = null;
        super.onDestroy();
    }

    @Override
    public void onProgressManualChanged(int progress) {
        try {
            int dragPosition = this.mediaPlayer.getDuration() * progress / 100;
            this.mediaPlayer.seekTo(dragPosition);
            this.mediaPlayer.start();
            this.playButton.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_video_stop_btn));
            this.startProgressTimer();
        } catch (Exception e) {
            LogUtil.warn("VideoPlayActivity", "onProgressManualChanged -> error: ", e);
        }

    }

    /**
     * Restarts playback whenever the surface changes; creation and destruction of the surface need
     * no action here.
     */
    private class SurfaceCallback implements SurfaceHolder.Callback {
        private SurfaceCallback() {
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            VideoPlayActivity.this.startPlay();
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    }
}
