/*
 * Shows the signed-in user's QR code card. initView binds the views and sets the title. initData
 * then reads UserInfo from the session, fills in the avatar and name, builds a share URL from the
 * customer code, user ID, site ID and device ID, and renders it as a QR bitmap. The back button is
 * the only view given a click listener, and it gets it only after the QR code is set.
 */
package com.sellelor.uc.activity.settings;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.common.QrCodeUtil;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.DensityUtil2;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.widget.CircleImageView;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class QRCodeShowActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backIv;
    private CircleImageView qrCiv;
    private TextView titleTv;
    private TextView qrNameTv;

    private TextView commonPortraitTv;

    private ImageView qrCodePicIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_code_showing_layout);

        initView();
        initData();
    }

    /**
     * 初始化页面以及事件
     */
    private void initView() {
        backIv = (ImageView) findViewById(R.id.back_btn_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);

        qrCiv = (CircleImageView) findViewById(R.id.qr_civ);
        qrNameTv = (TextView) findViewById(R.id.qr_name_tv);
        qrCodePicIv = (ImageView) findViewById(R.id.qr_code_pic_iv);

        commonPortraitTv = (TextView) findViewById(R.id.common_portrait_tv);

        titleTv.setText(getString(R.string.uc_info_qr_code));
    }

    private void initData() {
        UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
        // Without a session user there is nothing to build the URL from, so the screen shows a
        // load-failure tip and closes; the return keeps the rest of the method from running after
        // finish.
        if (userInfo == null) {
            DialogUtil2.showTip(getString(R.string.uc_info_qr_load_failed), false);
            finish();
            return;
        }
        AvatarUtil.setAvatarAndName(qrCiv, userInfo.avatarUrl, commonPortraitTv, userInfo.displayName);
        qrNameTv.setText(userInfo.displayName);
        // The query puts fixed client_type and product_name values next to the user-specific ones;
        // string concatenation writes the text null for any field that is null.
        String url = "share.example/?customer_code=" + userInfo.customCode + "&profile_id=" + userInfo.userID
                + "&site_id=" + userInfo.siteId + "&client_type=2&client_id="
                + DeviceInfoUtil.getDeviceId() + "&product_name=timebook";
        LogUtil.info("QRCodeShowActivity", "qr_code load url: " + url);
        // The bitmap is 260 dp on each side, converted to pixels for the current screen density.
        Bitmap codeBitmap = QrCodeUtil.createQrCode(url, DensityUtil2.dpToPx(260), DensityUtil2.dpToPx(260));
        qrCodePicIv.setImageBitmap(codeBitmap);
        backIv.setOnClickListener(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn_iv) {
            onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
