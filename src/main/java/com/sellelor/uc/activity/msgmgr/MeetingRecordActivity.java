/*
 * Plays a conference recording passed in through the Intent. A URL that is not a direct .mp4 or
 * .m3u8 file is shown in a WebView; otherwise it plays in a VideoView with a MediaController.
 * onCreate runs parseIntent, initViews and initData in that order: parseIntent fills confSummary,
 * confVideoInfo and videoUrl; initViews picks the visible view from videoUrl; and initData sets
 * the title, wires the player listeners, then plays, warns or asks before playing on a non-Wi-Fi
 * network. A more menu offers opening in a browser, sharing and deleting; the delete runs on an IO
 * thread, and its observer is kept in compositeDisposable, which onDestroy disposes.
 */
package com.sellelor.uc.activity.msgmgr;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.sellelor.common.baselib_tmp.widget.Menu;
import com.sellelor.common.baselib_tmp.widget.PopupWindowHelper;
import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.conf.ConfRecordingShareWindow;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.NetworkUtil2;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.conf.ConfSummary;
import com.sellelor.uc.biz.msgmgr.ConfVideoInfo;
import com.sellelor.uc.biz.msgmgr.ForwardMsgHelper;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.conf.parser.ConferenceApiClient;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MeetingRecordActivity extends BaseActivity implements View.OnClickListener {

    private final String TAG = "MeetingRecordActivity";

    private ImageView backButton;

    /**
     * Package-private, like dialog, progressBar and mediaController, so other classes in this
     * package can reach it directly.
     */
    VideoView videoView;

    private WebView webView;

    private ImageView moreButton;

    private TextView titleView;

    private View shadowView;

    /** 会议录像url */
    private String videoUrl;

    /**
     * Taken from the extra_message extra; when non-null, forwarding sends this message as is
     * instead of building new media content.
     */
    private Message message;

    private View actionBarView;

    /**
     * Defaults to 0 when the Intent has no extra_event_id; it is sent together with the summary id
     * when deleting.
     */
    private long eventId;

    /**
     * Null when extra_conf_video_info is missing; initData dereferences it and confVideoInfo
     * without checks, so callers must supply a summary with video info.
     */
    private ConfSummary confSummary;

    private ConfVideoInfo confVideoInfo;

    Dialog dialog;

    ProgressBar progressBar;

    /**
     * Playback position in milliseconds, restored from the saved state under the key Position.
     */
    private int position;

    MediaController mediaController;

    /**
     * Holds delete subscriptions so onDestroy can dispose them and no result is delivered to a
     * destroyed activity.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private void initData() {
        // The title template depends on whether the summary is pending; both templates insert the
        // recording's file name.
        if (confSummary.isStatusPending()) {
            titleView.setText(String.format(getString(R.string.chatoption_summary_title), confVideoInfo.fileName));
        } else {
            titleView.setText(String.format(getString(R.string.chatoption_broadcasting_des), confVideoInfo.fileName));
        }
        // Player listeners and the MediaController are needed only for direct media files; web
        // URLs are played by the WebView instead.
        if (!isWebUrl(videoUrl)) {
            videoView.setOnErrorListener(new MeetingRecordErrorListener(this));
            videoView.setOnPreparedListener(new MeetingRecordPreparedListener(this));
            // The info listener is registered only on API 17 (JELLY_BEAN_MR1) and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                videoView.setOnInfoListener(new MeetingRecordInfoListener(this));
            } else {
                progressBar.setVisibility(View.GONE);
            }
            progressBar.setVisibility(View.VISIBLE);
            // An anonymous subclass whose hide only calls the parent, so it behaves like a plain
            // MediaController.
            mediaController = new MediaController(this) {
                @Override
                public void hide() {
                    super.hide();
                }
            };
            // Links controller and player in both directions so the on-screen controls drive this
            // VideoView.
            videoView.setMediaController(mediaController);
            mediaController.setMediaPlayer(videoView);
        }
        Resources resources = getResources();
        // An empty URL means the recording was deleted, so a notice is shown and nothing plays.
        // Its button also hides the progress bar, which was made visible above because an empty
        // URL takes the non-web branch.
        if (TextUtils.isEmpty(videoUrl)) {
            DialogUtil2.showDialog(null, resources.getString(R.string.meeting_record_has_delete),
                    resources.getString(R.string.meeting_record_known),
                    null,
                    this, (dialog, which) -> {
                        dialog.dismiss();
                        progressBar.setVisibility(View.GONE);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }, null, false);
            return;
        }
        // The checks run in order. With no network an error is shown and nothing plays; a
        // connection other than Wi-Fi asks for confirmation first; Wi-Fi plays at once.
        if (!NetworkUtil2.isNetworkConnected(this)) {
            DialogUtil2.showDialog(null,
                    resources.getString(R.string.meeting_record_init_err),
                    resources.getString(R.string.meeting_record_known),
                    null, this, (dialog, which) -> {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }, null, false);
            return;
        }
        if (!NetworkUtil2.isWifiConnected(this)) {
            DialogUtil2.showDialog(resources.getString(R.string.common_prompt_dialog_title),
                    resources.getString(R.string.meeting_record_play_in_net),
                    resources.getString(R.string.common_continue_btn_title),
                    resources.getString(R.string.common_cancel_btn_title), this,
                    (dialog, which) -> {
                        // Only the continue button starts playback; cancel just closes the dialog.
                        playVideo();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }, (dialog, which) -> {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    },
                    false);
        } else {
            playVideo();
        }

    }

    /**
     * Turns on JavaScript, zoom and DOM storage for the recording page, lets media start without a
     * tap on API 17 and later, and attaches the chrome client built with this activity.
     */
    private void initWebViewSetting(WebView webView) {
        WebSettings setting = webView.getSettings();
        setting.setBuiltInZoomControls(true);
        setting.setJavaScriptEnabled(true);
        setting.setSupportZoom(true);
        setting.setSaveFormData(true);
        setting.setLoadWithOverviewMode(true);
        setting.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setting.setMediaPlaybackRequiresUserGesture(false);
        }
        // Removes the searchBoxJavaBridge_ object that older Android WebViews expose to page
        // JavaScript.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        /** 设置webView加载本地缓存 */
        webView.getSettings().setAppCacheEnabled(true);
        webView.setWebChromeClient(new MeetingRecordChromeClient(this));
        // Set last, so pages always load from the network even though the app cache was enabled
        // above.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    private void refreshActionBar() {
        // In landscape the action bar is hidden and the VideoView stretched to fill its parent; in
        // portrait the bar is shown and the layout is left unchanged.
        if (!isPortrait()) {
            actionBarView.setVisibility(View.GONE);
            adjustVideoLayout();
        } else {
            actionBarView.setVisibility(View.VISIBLE);
        }
    }

    /** 初始化视图组件 */
    @SuppressLint("NewApi")
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.common_back_btn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        moreButton = (ImageView) findViewById(R.id.common_more_btn);
        moreButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.common_title_tv);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        actionBarView = findViewById(R.id.chat_action_bar);
        webView = (WebView) findViewById(R.id.meeting_record_webview);
        videoView = (VideoView) findViewById(R.id.meeting_record_videoview);
        shadowView = findViewById(R.id.bg_shadow_view);
        // Runs before the URL check, so orientation handling applies even when there is nothing to
        // play.
        refreshActionBar();
        // With a blank URL neither player is made visible; initData then reports the missing
        // recording.
        if (TextHelper.isNullOrBlank(videoUrl)) {
            return;
        }
        // moreButton is made visible only on the web branch, so the browser, share and delete menu
        // is offered only for web URLs.
        if (isWebUrl(videoUrl)) {
            moreButton.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);
            initWebViewSetting(webView);
        } else {
            videoView.setVisibility(View.VISIBLE);
        }

    }

    private void parseIntent() {
        Intent intent = getIntent();
        message = (Message) intent.getSerializableExtra("extra_message");
        confSummary = (ConfSummary) intent.getSerializableExtra("extra_conf_video_info");
        eventId = intent.getLongExtra("extra_event_id", 0);
        // Each link depends on the one before it: confVideoInfo is read only from a non-null
        // confSummary, and videoUrl only from a non-null confVideoInfo. A missing link leaves
        // videoUrl null.
        if (confSummary != null) {
            confVideoInfo = confSummary.videoInfo;
        }
        if (confVideoInfo != null) {
            videoUrl = confVideoInfo.url;
        }
    }

    public boolean isPortrait() {
        int ori = getResources().getConfiguration().orientation;
        // Any orientation other than portrait, including undefined, counts as landscape for
        // refreshActionBar.
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }
        return false;
    }

    protected void playVideo() {
        if (TextHelper.isNullOrBlank(videoUrl)) {
            LogUtil.error(TAG, "video url is null");
            return;
        }
        if (isWebUrl(videoUrl)) {
            // Appends to the stored URL itself, so the menu's browser option later opens the
            // extended URL as well. Using & assumes the URL already has a query string; for
            // example, ...?id=1 becomes ...?id=1&from=qsspace.
            videoUrl += "&from=qsspace";
            webView.loadUrl(videoUrl);
        } else {
            // Direct files go to the VideoView; the prepared, info and error listeners set in
            // initData react to this start.
            videoView.setVideoURI(Uri.parse(videoUrl));
            videoView.start();
        }
    }

    public void adjustVideoLayout() {
        // Match-parent size pinned to all four edges makes the video fill the RelativeLayout;
        // refreshActionBar applies this in landscape.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        videoView.setLayoutParams(params);

    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.common_back_btn) {
            onBackPressed();

        } else if (id == R.id.common_more_btn) {
            showMoreMenu(v);

        } else if (id == R.id.forward) {
            // A received message is forwarded unchanged. Otherwise a MediaContent of type
            // MediaTypeMeetingRecord is built from confVideoInfo's duration, operator, file name,
            // URL and thumbnail. When both are null, nothing is forwarded.
            if (message != null) {
                ForwardMsgHelper.forwardMessage(MeetingRecordActivity.this, message);
            } else if (confVideoInfo != null) {
                MediaContent mediaContent = new MediaContent();
                mediaContent.setMedia_duration(confVideoInfo.duration);
                mediaContent.setOperatorId(confVideoInfo.operatorId);
                mediaContent.setMedia_filename(confVideoInfo.fileName);
                mediaContent.setMedia_down_url(confVideoInfo.url);
                mediaContent.setMedia_type(ChatMediaType.MediaTypeMeetingRecord);
                mediaContent.setMedia_thumb(confVideoInfo.thumb);
                ForwardMsgHelper.forwardContentAgain(MeetingRecordActivity.this, mediaContent);
            }
        }
        // Every click is reported to the analytics helper, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meeting_record_video);
        /** 获取Activity间传递的参数值 */
        parseIntent();
        // initViews and initData both read the fields that parseIntent just set, so this order
        // must be kept.
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending delete results from reaching the observer after the activity is
        // gone.
        compositeDisposable.dispose();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The key must match the one written in onSaveInstanceState.
        position = savedInstanceState.getInt("Position");
        videoView.seekTo(position);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the current VideoView position in milliseconds; for a web URL the VideoView was
        // never started.
        outState.putInt("Position", videoView.getCurrentPosition());
        super.onSaveInstanceState(outState);
    }

    private boolean isWebUrl(String url) {
        // A blank URL is not web. The suffix test is case-sensitive, so rec.mp4 counts as a direct
        // file but rec.MP4 is treated as a web page.
        if (TextHelper.isNullOrBlank(url)) {
            return false;
        }
        return !url.endsWith(".mp4") && !url.endsWith(".m3u8");
    }

    /** 展示"..."弹出菜单 */
    private void showMoreMenu(final View anchor) {
        List<Menu> menuGroups = new ArrayList<>();
        menuGroups.add(new Menu(getString(R.string.msg_open_with_brower), R.color.bl_black_88));
        menuGroups.add(new Menu(getString(R.string.uc_conf_share_recording), R.color.bl_black_88));
        menuGroups.add(new Menu(getString(R.string.common_del_btn_title), R.color.bl_black_88));

        // The listener receives the selected label text, so each branch below compares it with the
        // same string resource used to build that entry.
        PopupWindowHelper.INSTANCE.showCustomMenu(this, menuGroups, (PopupWindowHelper.IDialogResultListener<String>) result -> {
            if (getString(R.string.msg_open_with_brower).equals(result)) {
                // Opens whatever videoUrl holds now, including the from parameter if playVideo has
                // already run for a web URL.
                if (!TextHelper.isNullOrBlank(videoUrl)) {
                    Uri uri = Uri.parse(videoUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            } else if (getString(R.string.uc_conf_share_recording).equals(result)) {
                ConfRecordingShareWindow confRecordingShareWindow = new ConfRecordingShareWindow();
                // The share window dims the screen through shadowView and receives the current
                // confVideoInfo.
                confRecordingShareWindow.setup(MeetingRecordActivity.this, anchor, shadowView, false);
                confRecordingShareWindow.setVideoInfo(confVideoInfo);
                confRecordingShareWindow.showWindow();
            } else if (getString(R.string.common_del_btn_title).equals(result)) {
                Observable<Integer> observable = Observable.create(e -> {
                    // Without a summary the emitter returns without signalling, so the observer
                    // receives neither completion nor error.
                    if (confSummary == null) {
                        return;
                    }
                    // Deletes the summary file for eventId and the summary id on the IO thread.
                    // Success completes the stream and failure calls onError.
                    if (ConferenceApiClient.getInstance().deleteSummaryFile(eventId, confSummary.summaryId, 0).isSuccess()) {
                        e.onComplete();
                    } else {
                        e.onError(null);
                    }
                });
                // The observer runs on the main thread and is added to compositeDisposable so
                // onDestroy can cancel it.
                MeetingRecordDeleteObserver observer = new MeetingRecordDeleteObserver(this);
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
                compositeDisposable.add(observer);
            }
        }, anchor, 0, 0);
    }

}
