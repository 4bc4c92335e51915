/*
 * Runs as an activity styled as a dialog. It reads a CommonAlertFrom from the launching intent
 * under "extra_alert_from", copies its texts into the layout and sends button clicks to that
 * object's onConfirm or onCancel before finishing. onCreate must call findViews before
 * bindListeners and initData, because both use the view fields it sets.
 */
package com.sellelor.uc.base.widget;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CommonAlertDialog extends Activity implements View.OnClickListener
{
    private TextView confirmButton;
    private TextView cancelButton;
    private TextView messageText;
    private CommonAlertFrom alertFrom;

    /**
     * 初始化数据
     *
     */
    private void initData() {
        // With no extra, the layout's default texts stay, the cancel button keeps its layout
        // visibility, and clicks only finish the activity.
        this.alertFrom = (CommonAlertFrom) this.getIntent().getSerializableExtra(
                "extra_alert_from");
        if (this.alertFrom == null) {
            LogUtil.error("CommonAlertDialog","initData->invalid alertFrom extra: null");
            return;
        }

        // Null or empty strings leave the layout's own text in place, so callers set only the
        // parts they want to change.
        if (!TextUtils.isEmpty(alertFrom.message)) {
            this.messageText.setText(alertFrom.message);
        }

        if (!TextUtils.isEmpty(alertFrom.confirmText)) {
            this.confirmButton.setText(alertFrom.confirmText);
        }

        if (!TextUtils.isEmpty(alertFrom.cancelText)) {
            this.cancelButton.setText(alertFrom.cancelText);
        }

        // The flag decides visibility on every launch; GONE also frees the button's space in the
        // layout.
        this.cancelButton.setVisibility(alertFrom.showCancelButton ? View.VISIBLE : View.GONE);
    }

    /**
     * 绑定事件
     *
     */
    private void bindListeners() {
        this.confirmButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
    }

    /**
     * findview
     *
     */
    private void findViews() {
        this.confirmButton = (TextView) this.findViewById(R.id.common_confirm_btn);
        this.cancelButton = (TextView) this.findViewById(R.id.common_cancel_btn);
        this.messageText = (TextView) this.findViewById(R.id.common_alert_msg);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        LogUtil.debug("CommonAlertDialog", "onClick->view.id = %d", v.getId());
        int viewId = v.getId();
        // Any other view id skips both branches and is only tracked below.
        if (viewId == R.id.common_confirm_btn) {
            if (this.alertFrom != null) {
                this.alertFrom.onConfirm();
            }
            this.finish();
        } else if (viewId == R.id.common_cancel_btn) {
            if (this.alertFrom != null) {
                this.alertFrom.onCancel();
            }
            this.finish();
        }
        // finish() does not stop this method, so the click is still tracked after either callback.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debug("CommonAlertDialog", "onCreate");
        // Window features must be requested before any content is set, so this precedes
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_alert_dialog2);
        // Orientation is locked to portrait on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        findViews();
        bindListeners();
        initData();
    }

    @Override
    protected void onDestroy() {
        LogUtil.info("CommonAlertDialog", "onDestroy");
        super.onDestroy();
    }
}
