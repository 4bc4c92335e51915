/*
 * Activity shown as a full-width dialog that displays a guide text and an image, both passed by
 * resource id in the launching Intent, with a cancel button and a play button. onCreate fixes the
 * window settings, initView binds the views and sizes the box, and initData then fills it from the
 * extras. The play button looks up a video URL in the newguide_video_url SharedPreferences. The
 * key depends on the guide source in fromwhere and on whether the app language is English, and the
 * URL is opened with an ACTION_VIEW intent. Repeat taps on play within FAST_CLICK_DELAY_TIME ms
 * are ignored.
 */
package com.sellelor.common.baselib.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.common.baselib.R;
import com.sellelor.common.baselib.util.LanguageUtil;
import com.sellelor.common.baselib.util.LogBaseUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NewGuideActivity extends Activity implements View.OnClickListener {
    private static final int FAST_CLICK_DELAY_TIME = 500; // 快速点击间隔
    private ImageView ivCancel;
    private LinearLayout linearLayout_videodialog;
    private DisplayMetrics d;
    private LinearLayout.LayoutParams params;
    private TextView leadingtv;
    private ImageView leadingiv;
    private RelativeLayout playbutton;
    private int fromwhere;//0：创建电子课表的引导 1：创建知识库的引导 2：创建待办的引导
    private int contentId, imageId;

    private long lastClickTimeBack = 0; // 上次按下返回的时间
    private long lastClickTimePlay = 0; // 上次点击播放视频的时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Touches outside the dialog window do not close the activity.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.bl_newguide_dialog);

        /** 在Android8.0上面不强制竖屏 */
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        /** 窗口宽度铺满屏幕 */
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        // initView must run before initData, because initData writes into the views that initView
        // binds.
        initView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        /**拿到创建引导的来源id*/
        fromwhere = intent.getIntExtra("extra_new_guide_fromwhere", 0);
        /**拿到文字内容id*/
        contentId = intent.getIntExtra("extra_new_guide_content", 0);
        /**拿到图片id*/
        imageId = intent.getIntExtra("extra_new_guide_image", 0);

        // 0 is the default when the extra is missing, so the layout's own text is kept; a non-zero
        // value must be a valid string resource, or getString throws.
        if (contentId != 0) {
            leadingtv.setText(getString(contentId));
            LogBaseUtil.INSTANCE.d("NewGuideActivity-> contentId :" + contentId);
        } else {
            LogBaseUtil.INSTANCE.d("NewGuideActivity-> contentId is null");
        }
        // Same rule for the image: 0 keeps the layout's own image.
        if (imageId != 0) {
            leadingiv.setImageResource(imageId);
            LogBaseUtil.INSTANCE.d("NewGuideActivity-> imageId :" + imageId);
        } else {
            LogBaseUtil.INSTANCE.d("NewGuideActivity-> imageId is null");
        }

    }

    private void initView() {
        ivCancel = (ImageView) findViewById(R.id.cancel_videodialog);
        linearLayout_videodialog = (LinearLayout) findViewById(R.id.linearLayout_videodialog);
        leadingtv = (TextView) findViewById(R.id.leadingtv_videodialog);
        leadingiv = (ImageView) findViewById(R.id.leadingiv_videodialog);
        playbutton = (RelativeLayout) findViewById(R.id.leading_playbutton);

        ivCancel.setOnClickListener(this);
        playbutton.setOnClickListener(this);

        /**获取屏幕参数*/
        d = getResources().getDisplayMetrics();
        params = (LinearLayout.LayoutParams) linearLayout_videodialog.getLayoutParams();
        /**弹出框宽度为屏幕宽度的80%*/
        params.width = (int) (d.widthPixels * 0.8);
        // Applies the width; for a 1080 px wide screen, 1080 * 0.8 = 864 px, and the int cast
        // truncates any fraction.
        linearLayout_videodialog.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /*
     * 查找视频的url，有的返回非null的，没有的返回null
     * */
    private String findVideoUrl() {
        String vidoeurl = null;
        boolean isEn = LanguageUtil.INSTANCE.isEn(this.getApplicationContext());
        String prefKey = "";
        switch (fromwhere) {
            case 0:
                if (isEn) {
                    prefKey = "tb_calendar_guide_url_en";
                } else {
                    prefKey = "tb_calendar_guide_url";
                }
                break;
            case 1:
                if (isEn) {
                    prefKey = "tb_wiki_guide_url_en";
                } else {
                    prefKey = "tb_wiki_guide_url";
                }
                break;
            default:
                if (isEn) {
                    prefKey = "tb_todo_guide_url_en";
                } else {
                    prefKey = "tb_todo_guide_url";
                }
        }
        SharedPreferences sp = getSharedPreferences("newguide_video_url", Context.MODE_PRIVATE);
        // Returns null when the key was never stored, which playVideo treats as having no video.
        vidoeurl = sp.getString(prefKey, null);
        return vidoeurl;
    }


    /**
     * 点击返回键, 记录上次按下返回键的时间
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Within 500 ms of the last recorded press, only the timestamp update is skipped;
        // super.onBackPressed has already run either way.
        if (System.currentTimeMillis() - lastClickTimeBack < FAST_CLICK_DELAY_TIME) {
            return;
        }

        lastClickTimeBack = System.currentTimeMillis();
    }

    /**
     * 响应点击事件，返回键或者播放视频
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_videodialog) {
            // Cancel goes through onBackPressed, so it closes the activity the same way as the
            // back key.
            onBackPressed();
        } else if (id == R.id.leading_playbutton) {
            playVideo();
        }
        // Reports every click to the Sensors Data analytics SDK after dispatch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * lastClickTimePlay starts at 0, so the first tap always passes; after a tap at time t, a tap
     * at t+300 ms returns early and one at t+600 ms proceeds.
     */
    private void playVideo() {
        /**快速点击检测*/
        if (System.currentTimeMillis() - lastClickTimePlay < FAST_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTimePlay = System.currentTimeMillis();

        String url = findVideoUrl();
        /**找到响应的url才会启动播放*/
        if (url != null) {
            LogBaseUtil.INSTANCE.d("NewGuideActivity-> url :" + url);
            // The URL is handed to whichever installed app handles the video/mp4 type.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), "video/mp4");
            try {
                startActivity(intent);
                // finish runs only when startActivity succeeds; if no app can play the video, the
                // exception is logged and the dialog stays open.
                finish();
            } catch (ActivityNotFoundException e) {
                LogBaseUtil.INSTANCE.d("NewGuideActivity-> no activity to play url");
            }
        } else {
            LogBaseUtil.INSTANCE.d("NewGuideActivity-> url is null");
        }
    }


}
