/*
 * Lets the user choose between the call-in and call-out access types and submit the choice to the
 * server. The starting choice comes from the launching intent. Taps on the two rows update a
 * shared flag and the checkmarks. The complete button runs ModifyAccessTypeTask on a background
 * executor; its progress dialog and result dialog run on the UI side. appContext is cleared in
 * onDestroy so a late result can tell the screen is gone.
 */
package com.sellelor.uc.activity.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

// 修改接入设备类型活动类
public class AccessTypeOptionsActivity extends BaseActivity implements View.OnClickListener {

    ImageView checkOne;
    ImageView checkTwo;
    RelativeLayout callInArea;
    RelativeLayout callOutArea;
    TextView titleText;
    ImageView backButton;
    Button completeButton;
    /**
     * True means call-out is chosen. This is the value submitAccessType sends.
     */
    boolean accessTypeChosen;
    /**
     * Holds this activity while it lives. onDestroy sets it to null, and onPostExecute checks for
     * that before showing anything.
     */
    private Context appContext;

    /**
     * Only one checkmark is visible at a time: checkOne marks call-out and checkTwo marks call-in,
     * and the flag follows the choice.
     */
    private void showAccessType(boolean callOutChoosed) {
        if (callOutChoosed) {
            checkOne.setImageResource(R.drawable.check_item_selected);
            checkOne.setVisibility(View.VISIBLE);
            checkTwo.setVisibility(View.GONE);
            accessTypeChosen = true;
        } else {
            checkTwo.setImageResource(R.drawable.check_item_selected);
            checkTwo.setVisibility(View.VISIBLE);
            checkOne.setVisibility(View.GONE);
            accessTypeChosen = false;
        }
    }

    private void initView() {
        callInArea = (RelativeLayout) findViewById(R.id.call_in);
        callOutArea = (RelativeLayout) findViewById(R.id.call_out);
        titleText = (TextView) findViewById(R.id.common_title_tv);
        backButton = (ImageView) findViewById(R.id.common_back_btn);
        checkOne = (ImageView) findViewById(R.id.common_right_imgone);
        checkTwo = (ImageView) findViewById(R.id.common_right_imgtwo);
        titleText.setText(R.string.setting_access_type_title);
        backButton.setVisibility(View.VISIBLE);
        completeButton = (Button) findViewById(R.id.common_complete_btn);
        completeButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        callInArea.setOnClickListener(this);
        callOutArea.setOnClickListener(this);
        completeButton.setOnClickListener(this);
    }

    private void loadAccessType() {
        Intent intent = getIntent();
        // Without the extra, call-out is preselected.
        boolean callOutChoosed = intent.getBooleanExtra("access_type", true);

        showAccessType(callOutChoosed);
    }

    /**
     * Runs on the shared executor with the current choice as the only parameter.
     */
    public void submitAccessType() {
        ModifyAccessTypeTask modifyAccessTypeTask = new ModifyAccessTypeTask();
        modifyAccessTypeTask.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR,
                accessTypeChosen);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.common_back_btn) {
            onBackPressed();

        } else if (viewId == R.id.common_complete_btn) {
            submitAccessType();

        } else if (viewId == R.id.call_in) {
            showAccessType(false);

        } else if (viewId == R.id.call_out) {
            showAccessType(true);

        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_update_access_type);

        appContext = this;

        initView();

        loadAccessType();
    }

    @Override
    protected void onDestroy() {
        LogUtil.info("AccessTypeOptionsActivity", "onDestroy");
        appContext = null;
        super.onDestroy();
    }

    public class ModifyAccessTypeTask extends AsyncTask<Boolean, Void, Integer> {
        final AccessTypeOptionsActivity activity = AccessTypeOptionsActivity.this;

        Dialog progressDialog;

        @Override
        protected Integer doInBackground(Boolean... params) {
            int errCode;
            ReturnMessage response = new ReturnMessage();

            // A missing parameter gives code 101 and a null reply gives 171. Both fall into the
            // default branch of onPostExecute.
            if (params != null && params.length > 0) {
                boolean value = params[0];
                // The flag is inverted for the server. Call-out (true) gives quickCall 1 and sends
                // 0; call-in sends 1.
                int quickCall = value ? 1 : 0;
                SessionManager2 sessionManager = SessionManager2.getInstance();
                response = sessionManager.updateAccessType(quickCall == 1 ? 0 : 1);

                if (response != null) {
                    errCode = response.errorCode;
                } else {
                    errCode = 171;
                }
            } else {
                errCode = 101;
            }

            return Integer.valueOf(errCode);
        }

        @Override
        protected void onCancelled() {
            progressDialog = null;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = DialogUtil2.showProgressDialog(
                    getString(R.string.common_sending_msg), appContext, null);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            // The progress dialog is dismissed before the destroyed check, so it is closed even
            // when the screen has already gone away.
            if (null != progressDialog && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            // Stops here after onDestroy has cleared appContext, so no dialog is attached to a
            // finished activity.
            if (null == appContext) {
                LogUtil.warn("AccessTypeOptionsActivity",
                        "onPostExecute -> Activity has been destroyed!");
                return;
            }

            // 0 shows the success dialog, whose dismiss listener receives this task. 170 shows the
            // network error message. Every other code, including 101 and 171, shows the timeout
            // message.
            switch (result) {
                case 0:
                    DialogUtil2.showMessageDialog(appContext, getString(R.string.common_modifyok_msg), 0,
                            new AccessTypeDismissListener(this));
                    break;

                case 170:
                    DialogUtil2.showMessageDialog(appContext, appContext.getString(
                            R.string.common_network_error_msg),
                            170, null);
                    break;

                default:
                    DialogUtil2.showMessageDialog(appContext, appContext.getString(
                            R.string.login_network_timeout_msg),
                            -1, null);
                    break;
            }
        }
    }
}
