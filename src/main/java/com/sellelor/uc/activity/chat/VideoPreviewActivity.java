/*
 * Previews a local video file in a VideoView before it is sent, using a VideoController as the
 * media controller. previewType decides the mode. With type 1 the preview is view-only and hides
 * the retake and send buttons, while type 2 asks for confirmation before leaving on back. Sending
 * pauses the video and may ask about mobile data. It then runs MediaCompressTask on the shared
 * executor with the file path. onCreate wires the views and the controller before initData starts
 * playback, so the listeners exist when the first events fire.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.NetworkUtil2;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.base.util.VideoUtil;

import java.io.File;

public class VideoPreviewActivity extends BaseActivity implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, View.OnClickListener {
    static final String TAG = "VideoPreviewActivity";
    private VideoView videoView;
    private Button retakeButton;
    private Button sendButton;
    private ImageView playButton;
    private Context context;
    String filePath;
    int previewType;
    /**
     * Held here for the listener classes that take this activity.
     */
    boolean wifiAlertShown;
    /**
     * Set from the intent. When true, any non-wifi send is confirmed first, whatever the file
     * size.
     */
    boolean showNoWifiAlert;
    VideoController controller;

    private void initData() {
        // Without the extra, the preview falls back to type 1, the view-only mode.
        this.previewType = getIntent().getIntExtra("extra_video_preview_type", 1);
        this.filePath = getIntent().getStringExtra("extra_file_path");
        this.showNoWifiAlert = getIntent().getBooleanExtra("extra_show_no_wifi_alert", false);
        this.showMedia();
    }

    private void initListener() {
        this.sendButton.setOnClickListener(this);
        this.retakeButton.setOnClickListener(this);
        this.playButton.setOnClickListener(this);

        // The controller needs videoView, so initView must run before this method.
        controller = new VideoController(this.videoView.getContext(), false);
        controller.setAnchorView(videoView);
        controller.setMediaPlayer(videoView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceInfoUtil.dpToPx(this, 40.0F));

        // The bottom margin is the screen height minus 30 dp: for a 1920 px screen at density 3,
        // the result is 1920 - 90 = 1830 px.
        int ch = DeviceInfoUtil.getScreenHeight(this) - DeviceInfoUtil.dpToPx(this, 30.0F);
        params.bottomMargin = ch;
        controller.setLayoutParams(params);

        videoView.setMediaController(controller);
        videoView.setOnErrorListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setKeepScreenOn(true);
        videoView.setOnTouchListener(new VideoTouchListener(this));
        videoView.setOnSystemUiVisibilityChangeListener(new VideoPreviewUiVisibilityListener(this));
    }

    private void initView() {
        this.videoView = this.findViewById(R.id.common_media_surface);
        this.retakeButton = this.findViewById(R.id.common_retake_btn);
        this.sendButton = this.findViewById(R.id.common_send_btn);
        this.playButton = this.findViewById(R.id.video_play_control_btn);
    }

    /**
     * Passes the file path to MediaCompressTask on the default executor, and
     * VideoPreviewResultCallback receives the result.
     */
    final void uploadMedia() {
        (new MediaCompressTask(this.context, 2, new VideoPreviewResultCallback(this), true)).executeOnExecutor(ExecutorUtil.defaultExecutor, this.filePath);
    }

    private void pauseVideo() {
        if (this.videoView.isPlaying()) {
            this.videoView.pause();
        }
    }

    /**
     * The retake happens only through the listener, after the user answers the prompt.
     */
    private void confirmRetake() {
        LogUtil.info(TAG, "retakeMedia");
        VideoPreviewExitDialogListener listener = new VideoPreviewExitDialogListener(this);
        DialogUtil2.showDialog(getString(R.string.common_prompt_dialog_title), getString(R.string.chat_video_retake_prompt_msg), context, listener, listener, false);
    }

    /**
     * Pausing first keeps the video from playing behind any confirmation dialog.
     */
    private void sendMedia() {
        LogUtil.info(TAG, "sendMedia->mPath = %s", this.filePath);
        this.pauseVideo();

        // 如果当前有wifi，或者文件小于预设值，则直接上传/转码
        VideoPreviewWifiDialogListener listener = new VideoPreviewWifiDialogListener(this);
        // This alert comes before the size check, so with the flag set even a small file asks for
        // confirmation.
        if (this.showNoWifiAlert && !NetworkUtil2.isWifiConnected(this.context)) {
            DialogUtil2.showDialog(null, getString(R.string.uc_upload_video_no_wifi_tip), context, listener, listener, false);
            return;
        }

        // 非wifi网络，并且文件大于1M
        if (!NetworkUtil2.isWifiConnected(this.context)) {
            // Without wifi, files up to 1048576 bytes (1 MB) go straight to upload, and larger
            // ones show their formatted size in the prompt.
            long fileSize = FileUtil.getFileLength(filePath);
            if (fileSize > 1048576L) {
                DialogUtil2.showDialog(getString(R.string.common_prompt_dialog_title), getString(R.string.chat_largemedia_send_prompt_msg, TextHelper.formatSize(fileSize)), context, listener, listener, false);
                return;
            }
        }

        this.uploadMedia();
    }

    /**
     * Sets the view height to fit the screen width at the thumbnail's aspect ratio. For example, a
     * 1280x720 thumbnail on a 1080 px wide screen gives 720/1280 * 1080 = 607.5, so the height
     * becomes 607. A missing file only logs a warning and nothing plays.
     */
    private void showMedia() {
        LogUtil.info(TAG, "showMedia, mPath = %s", this.filePath);
        File file = new File(this.filePath);
        if (file.exists()) {
            Bitmap bitmap = VideoUtil.getVideoThumbnail(filePath);
            double height = (double) bitmap.getHeight();
            double width = (double) bitmap.getWidth();
            double rate = height / width;
            double displayHeight = rate * (double) DeviceInfoUtil.getScreenWidth(this);
            ViewGroup.LayoutParams videoParams = this.videoView.getLayoutParams();
            videoParams.height = (int) displayHeight;
            LogUtil.info(TAG, "videoView height = %f", displayHeight);
            this.videoView.setLayoutParams(videoParams);
            this.videoView.setVideoPath(this.filePath);
            this.videoView.requestFocus();
            this.videoView.start();
        } else {
            LogUtil.warn(TAG, "file is not exist");
        }
    }

    @Override
    public void onBackPressed() {
        switch (this.previewType) {
            case 1:
                super.onBackPressed();
                break;
            case 2:
                this.confirmRetake();
                break;
            default:
                super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.common_send_btn) {
            this.sendMedia();
        } else if (viewId == R.id.common_retake_btn) {
            this.confirmRetake();
        } else if (viewId == R.id.video_play_control_btn) {
            // Toggles playback and shows the icon for the action that will happen on the next tap.
            if (!this.videoView.isPlaying()) {
                this.playButton.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_video_stop_btn));
                this.videoView.start();
            } else {
                this.playButton.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_video_play_btn));
                this.pauseVideo();
            }
        } else if (viewId == R.id.common_back_btn) {
            this.onBackPressed();
        }

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        LogUtil.info(TAG, "onCompletion");
        this.playButton.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_video_play_btn));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.chat_video_preview);
        this.context = this;
        this.initView();
        this.initListener();
        this.initData();
    }

    @Override
    protected void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        this.videoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtil.error(TAG, "onError, what: " + what + ", extra: " + extra);
        this.showErrorMsg(this.getString(R.string.chat_mediaview_playerror_msg));
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        LogUtil.info(TAG, "onPrepared");
        this.controller.show(0);
    }

    @Override
    public void onStart() {
        AudioManager am = (AudioManager) this.getSystemService(AUDIO_SERVICE);
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (this.previewType == 1) {
            retakeButton.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);
        } else {
            retakeButton.setVisibility(View.VISIBLE);
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        AudioManager am = (AudioManager) this.getSystemService(AUDIO_SERVICE);
        am.abandonAudioFocus(null);
        super.onStop();
    }

    /**
     * VideoPreviewDismissListener decides what follows once the user closes the error.
     */
    private void showErrorMsg(String errorMsg) {
        LogUtil.info(TAG, "showErrorMsg->errorMsg: %s", errorMsg);
        DialogUtil2.showMessageDialog(this.context, errorMsg, -1, new VideoPreviewDismissListener(this));
    }
}
