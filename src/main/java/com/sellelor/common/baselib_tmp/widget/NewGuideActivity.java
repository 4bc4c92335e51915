/*
 * Shows a first-use guide dialog whose text and image come from resource ids in the launching
 * intent. Tapping skip goes back. Tapping play looks up a video URL in the newguide_video_url
 * preferences, chosen by the fromwhere extra and whether the language is English, then opens it in
 * an external player and closes the guide. onCreate sets the layout before initView finds the
 * views, and initView runs before initData fills them.
 */
package com.sellelor.common.baselib_tmp.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.common.baselib_tmp.R;
import com.sellelor.common.baselib_tmp.util.LanguageUtil;
import com.sellelor.common.baselib_tmp.util.LogBaseUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NewGuideActivity extends Activity implements View.OnClickListener {
    private static final int FAST_CLICK_DELAY_TIME = 500; //快速点击时间间隔
    private long lastClickTimeBack = 0; //点击返回键的时间
    /**
     * Starts at zero, so the first play tap always passes the 500 ms check.
     */
    private long lastClickTimePlay = 0; //点击播放键的时间
    private ImageView ivCancel;
    private LinearLayout linearLayout_videodialog;
    private TextView leadingtv;
    private ImageView leadingiv;
    private RelativeLayout playbutton;
    private DisplayMetrics displayMetrics; //设备信息
    private LinearLayout.LayoutParams params; //布局参数
    /**
     * contentId and imageId hold resource ids from the intent; zero means none was supplied.
     */
    private int contentId;
    private int fromwhere;
    private int imageId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops taps outside the dialog from closing it, so only skip or back leaves.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.bl_newguide_dialog);
        //android 8.0 上不锁定屏幕方向
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // This local params shadows the field. It widens the window itself, while initView narrows
        // the inner layout.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化、加载布局资源
     */
    private void initView() {
        ivCancel = findViewById(R.id.cancel_videodialog);
        linearLayout_videodialog = findViewById(R.id.linearLayout_videodialog);
        leadingtv = findViewById(R.id.leadingtv_videodialog);
        leadingiv = findViewById(R.id.leadingiv_videodialog);
        playbutton = findViewById(R.id.leading_playbutton);

        ivCancel.setOnClickListener(this);
        playbutton.setOnClickListener(this);

        displayMetrics = this.getResources().getDisplayMetrics();
        params = (LinearLayout.LayoutParams) linearLayout_videodialog.getLayoutParams();
        // On a 1080-pixel-wide screen the cast gives 864; the fraction is truncated, not rounded.
        params.width = (int) (displayMetrics.widthPixels * 0.8);//根据设备宽度修改新手引导框的宽度
        linearLayout_videodialog.setLayoutParams(params);
    }

    /**
     * 初始化导航弹框的数据
     */
    private void initData() {
        // A missing extra reads as 0, which selects the calendar video.
        fromwhere = getIntent().getIntExtra("extra_new_guide_fromwhere", 0);
        contentId = getIntent().getIntExtra("extra_new_guide_content", 0);
        imageId = getIntent().getIntExtra("extra_new_guide_image", 0);
        // getString fails on id 0, so the text keeps its layout default when no id was passed.
        if (contentId != 0) {
            leadingtv.setText(getString(contentId));
            LogBaseUtil.INSTANCE.d("NewGuideActivity-> contentId :" + contentId);
        } else {
            LogBaseUtil.INSTANCE.d("NewGuideActivity-> contentId is null");
        }

        // Likewise, the image keeps its layout default when no id was passed.
        if (imageId != 0) {
            leadingiv.setImageResource(imageId);
            LogBaseUtil.INSTANCE.d("NewGuideActivity-> imageId :" + imageId);
        } else {
            LogBaseUtil.INSTANCE.d("NewGuideActivity-> imageId is null");
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_videodialog) { //点击了导航弹框的“跳过”按钮
            onBackPressed();
        } else if (id == R.id.leading_playbutton) { //点击了导航弹框的“播放”按钮
            playVideo();
        }
        // Tracking runs after either handler, so it records the tap even when a play tap was
        // throttled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTimeBack) < FAST_CLICK_DELAY_TIME) { //快速点就退出
            return;
        }
        lastClickTimeBack = curClickTime;
    }

    /**
     * 点击了导航弹框的“播放”按钮，就播放对应的视频
     */
    private void playVideo() {
        long curPlayTime = System.currentTimeMillis();
        // With taps at 1000 and 1300 ms, the second is dropped; a tap at 1600 ms passes, since 600
        // is not below 500.
        if ((curPlayTime - lastClickTimePlay) < FAST_CLICK_DELAY_TIME) { //快速点就不能重新播放
            return;
        }
        // The time is stored before the URL lookup, so even a tap that finds no URL blocks retries
        // for 500 ms.
        lastClickTimePlay = curPlayTime;
        String url = findVideoUrl(); //根据所选语言的类型和客户端的类型来获取不同的视频url
        if (url != null) {
            LogBaseUtil.INSTANCE.d("NewGuideActivity-> url :" + url);
            /*
             * 调用系统播放器打开网络流媒体
             * */
            Intent it = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            it.setDataAndType(uri, "video/mp4");
            try {
                startActivity(it); //调用Android系统中内置的播放器播放
                // finish runs only when a player started; if none exists, the exception skips it
                // and the guide stays open.
                finish();
            } catch (ActivityNotFoundException e) {
                LogBaseUtil.INSTANCE.d("NewGuideActivity-> no video player available");
            }
        } else {
            LogBaseUtil.INSTANCE.d("NewGuideActivity-> url is null");
        }
    }

    /**
     * 根据所选语言的类型和客户端的类型来获取不同的视频url
     */
    private String findVideoUrl() {
        boolean isEn = LanguageUtil.INSTANCE.isEn(getApplicationContext());
        String nguideKey;
        if (fromwhere == 0) {
            nguideKey = isEn ? "tb_calendar_guide_url_en" : "tb_calendar_guide_url";
        } else if (fromwhere == 1) {
            nguideKey = isEn ? "tb_wiki_guide_url_en" : "tb_wiki_guide_url";
        } else {
            nguideKey = isEn ? "tb_todo_guide_url_en" : "tb_todo_guide_url";
        }
        // Returns null when the key was never stored; playVideo then logs that instead of opening
        // anything.
        return getSharedPreferences("newguide_video_url", Context.MODE_PRIVATE).getString(nguideKey, null); //根据KEY获取对应视频的url
    }

}
