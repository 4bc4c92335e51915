/*
 * Shows a just-shot photo in a zoomable touch view with send and retake buttons; the photo's path
 * arrives in the "extra_file_path" intent extra. Send passes the path to a MediaCompressTask on
 * the default executor, with a result callback bound to this activity. Retake and back each open a
 * confirmation dialog, and that dialog's listener handles the answer. Tapping the image goes
 * through ShootImagePreviewClickListener, which is given this activity. onCreate sets the layout
 * and context before initViews and reads the path before showMedia, because each step depends on
 * the one before it.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import external.touchgallery.TouchView.FileTouchImageView;

/**
 * 拍照后的图片预览界面Activity
 * 
 */
public class ShootImagePreviewActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "ShootImagePreviewActivity";

    FileTouchImageView touchView;
    /**
     * Set in onCreate from the intent extra; it is null if the extra is missing.
     */
    String filePath;
    /**
     * Set to this activity in onCreate and used to build the dialogs and the compress task.
     */
    Context context;
    Button retakeButton;
    Button sendButton;

    private View topBar;// 顶部栏
    private View selectBar;// 媒体选择时的底部栏（预览与发送栏）
    /**
     * Starts as true, so the first toggle hides the select bar.
     */
    private boolean barVisible = true;

    /**
     * 初始化控件并设置事件监听器
     */
    private void initViews() {
        touchView = (FileTouchImageView) findViewById(R.id.common_touch_view);
        touchView.setOnClickListener(new ShootImagePreviewClickListener(this));
        retakeButton = (Button) findViewById(R.id.common_retake_btn);
        sendButton = (Button) findViewById(R.id.common_send_btn);
        sendButton.setOnClickListener(this);
        retakeButton.setOnClickListener(this);
        topBar = findViewById(R.id.common_top_bar);
        selectBar = findViewById(R.id.common_select_bar);
    }

    /**
     * 重拍
     */
    private void retakeMedia() {
        LogUtil.debug(TAG, "retakeMedia");
        // One listener object is passed for both dialog buttons, so it must tell them apart
        // itself.
        DeleteFileOnConfirmListener confirmLis = new DeleteFileOnConfirmListener(this);
        DialogUtil2.showDialog(getString(R.string.common_prompt_dialog_title), getString(R.string.chat_image_retake_prompt_msg),
                context, confirmLis, confirmLis, false);
    }

    /**
     * 发送
     */
    private void sendMedia() {
        LogUtil.debug(TAG, "sendMedia->mPath = %s", filePath);

        ShootImageResultCallback resultCallback = new ShootImageResultCallback(this);
        // Compression runs on the executor instead of the main thread, and the outcome reaches
        // ShootImageResultCallback.
        new MediaCompressTask(context, 3, resultCallback, true).executeOnExecutor(ExecutorUtil.defaultExecutor, filePath);
    }

    /**
     * 底部选择栏切换显示和隐藏
     */
    final void toggleBars() {
        if (barVisible) {
            // INVISIBLE hides the bar but keeps its space in the layout.
            selectBar.setVisibility(View.INVISIBLE);
        } else {
            selectBar.setVisibility(View.VISIBLE);
        }
        barVisible = !barVisible;
    }

    /**
     * 显示图片
     */
    private void showMedia() {
        LogUtil.debug(TAG, "showMedia, mPath = %s", filePath);
        touchView.setUrl(filePath, 1);
    }

    @Override
    public void onBackPressed() {
        LogUtil.debug(TAG, "onBackPressed");
        // super.onBackPressed is not called, so leaving the screen depends on what the dialog
        // listener does.
        ShootImageDeleteDialogListener confirmLis = new ShootImageDeleteDialogListener(this);
        DialogUtil2.showDialog(getString(R.string.common_prompt_dialog_title), getString(R.string.chat_image_return_prompt_msg),
                context, confirmLis, confirmLis, false);
    }

    /**
     * View点击事件处理
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        LogUtil.debug(TAG, "onClick");
        int id = v.getId();
        if (id == R.id.common_send_btn) {// 发送
            sendMedia();
        } else if (id == R.id.common_retake_btn) {// 重拍
            retakeMedia();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, or every findViewById there would return null.
        setContentView(R.layout.chat_image_preview);

        context = this;

        initViews();

        // The path is read after initViews because showMedia passes it to the touch view found
        // there.
        filePath = getIntent().getStringExtra("extra_file_path");
        showMedia();
    }

    @Override
    protected void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        touchView = null;
        super.onDestroy();
    }
}
