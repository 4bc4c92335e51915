/*
 * Lets the user crop a picture and returns the result. initData loads the image either from the
 * file path in extra_file_name, decoded with options sized to the screen and corrected for
 * orientation, or from raw bytes in the data extra, and hands it to the ClipImageLayout. Use
 * crops, compresses and saves a PNG in the avatar directory and returns its path as
 * extra_media_content with RESULT_OK. Retake simply goes back. initViews must run before initData
 * because initData calls clipLayout.setSrc.
 */
package com.sellelor.uc.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.DigestUtil;
import com.sellelor.uc.base.widget.ClipImageLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ClipPhotoActivity extends BaseActivity
    implements View.OnClickListener {
    static final String TAG = ClipPhotoActivity.class.getSimpleName();

    Context context;

    String filePath;

    // 图片裁剪布局
    private ClipImageLayout clipLayout;

    View useButton;
    View retakeButton;

    /**
     * Runs on the main thread when "use" is tapped; the saved path is the only thing handed back
     * to the caller.
     */
    private void cropAndSave() {
        LogUtil.info(TAG, "start crop photo");
        //开始裁剪
        Bitmap croppedBitmap = clipLayout.clip();
        croppedBitmap = BitmapUtil.compressBitmap(croppedBitmap, 90 * 1000);
        String avatarPath = AppDirectories.getAvatarDir() + DigestUtil.generateUuid() + ".png";
        LogUtil.info(TAG, "avatarPath:%s", avatarPath);
        BitmapUtil.saveBitmap(croppedBitmap, avatarPath);
        Intent data = new Intent();
        data.putExtra("extra_media_content", avatarPath);
        setResult(RESULT_OK, data);
        LogUtil.info(TAG, "crop photo completed!");
        finish();
    }

    private void initData() {
        Intent recvIntent = getIntent();
        filePath = recvIntent.getStringExtra("extra_file_name");
        Bitmap theBmp;

        if (filePath != null) {
            // 高效获取裁剪的图片
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // The screen pixel count goes to getDecodeOptions with the path, for example 1080 x
            // 1920 = 2073600.
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();
            BitmapFactory.Options opts = BitmapUtil.getDecodeOptions(filePath, width * height);
            theBmp = BitmapFactory.decodeFile(filePath, opts);
            theBmp = BitmapUtil.correctOrientation(filePath, theBmp);
        } else {
            // Without a path, the image is expected as encoded bytes in the data extra.
            byte[] data = recvIntent.getByteArrayExtra("data");
            theBmp = BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        clipLayout.setSrc(theBmp);
    }

    private void initViews() {
        clipLayout = (ClipImageLayout) findViewById(R.id.clipImageLayout);
        clipLayout.setWidth(600);
        useButton = findViewById(R.id.use_photo_btn);
        useButton.setOnClickListener(this);
        retakeButton = findViewById(R.id.retake_btn);
        retakeButton.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.retake_btn) {
            // Going back without calling setResult leaves the caller with RESULT_CANCELED.
            onBackPressed();
        } else if (id == R.id.use_photo_btn) {
            cropAndSave();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clip_photo_view);
        context = this;
        initViews();
        initData();
    }
}
