/*
 * Demo screen that exercises the calendar SDK through CalendarClient. onCreate binds the views,
 * fills the login fields, registers CalendarManager for share callbacks and installs a relogin
 * handler; when started by a VIEW intent, it opens the conference named in the URI and finishes.
 * Each button then reaches one CalendarClient call through onClick, while the two radio groups in
 * onCheckedChanged rewrite the server host and product type in global config. A successful
 * sdkLogin stores the id, token and phone in the "demo" SharedPreferences, which the relogin
 * handler reads later.
 */
package com.cydelix.sdkalone.module;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.calendar.CalendarClient;
import app.calendar.LoginCallback;
import app.calendar.TaskCallback;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sellelor.calendar.R;
import com.sellelor.sdkalone.entity.SessionInfo2;
import com.sellelor.sdkalone.entity.UCCalendarError;
import com.sellelor.tudouservice.ui.TudouActivity;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.PermissionUtil2;
import com.sellelor.uc.biz.conf.JoinConfUtil;
import com.sellelor.wikiservice.ui.WikiActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * ARouter registers this activity under this path and group, so other modules can start it by path
 * without referencing the class.
 */
@Route(path = "/path/sdk/SDKMainActivity", group = "sdk")
public class SDKMainActivity extends Activity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "SDKMainActivity";
    private EditText userId_edt;
    private EditText userToken_edt;
    private EditText phone_edt;
    private Button login_btn;
    private Button calendar_btn;
    private Button create_calendar_btn;
    private Button logUpload_btn;
    private Button log_out_btn;
    private Button show_calendar;
    private Button phone_btn;
    private TextView status_tv;
    private Context mContext;
    private EditText feedback_edt;
    private RadioGroup envRg;
    private RadioGroup productRg;
    private SharedPreferences preferences;
    private CheckBox writeSysCalCb;
    /**
     * Starts true and follows the checkbox, but it reaches the SDK config through setEnabled only
     * in initData and when the settings button is pressed; toggling the box alone leaves the
     * config unchanged.
     */
    private boolean isWriteSysCalendar = true;
    private Button join_conf_btn;
    private Button wiki_btn;
    private Button task_btn;

    /**
     * ContentUris.parseId reads the last path segment as a long: ".../123" gives 123. A URI with
     * no path segment, a non-numeric segment or no URI at all gives -1.
     */
    private void checkScheme() {
        String action = getIntent().getAction();
        // Only VIEW launches are handled here; for any other action the method returns at once and
        // the screen opens as normal.
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = getIntent().getData();
            LogUtil.e(TAG, "sdk scheme mode: " + uri);
            long confId;
            try {
                confId = uri == null ? -1 : ContentUris.parseId(uri);
            } catch (NumberFormatException e) {
                confId = -1;
            }
            // The conference is opened even when confId is -1, and finish() then removes this
            // screen from the back stack.
            CalendarClient.openConference(this, confId);
            finish();
        }
    }

    /**
     * Needs the layout from setContentView first; each button bound here routes to onClick and
     * both radio groups route to onCheckedChanged, which dispatch on the view id.
     */
    private void findViews() {
        userId_edt = findViewById(R.id.demo_user_id_edt);
        userToken_edt = findViewById(R.id.demo_user_token_edt);
        phone_edt = findViewById(R.id.demo_user_phone_edt);
        login_btn = findViewById(R.id.demo_login_btn);
        login_btn.setOnClickListener(SDKMainActivity.this);

        calendar_btn = findViewById(R.id.demo_calendar_btn);
        calendar_btn.setOnClickListener(this);

        create_calendar_btn = findViewById(R.id.demo_create_calendar_btn);
        create_calendar_btn.setOnClickListener(this);

        feedback_edt = findViewById(R.id.feedback_content);
        logUpload_btn = findViewById(R.id.demo_upload_log_btn);
        logUpload_btn.setOnClickListener(this);

        log_out_btn = findViewById(R.id.demo_logout_btn);
        log_out_btn.setOnClickListener(this);
        phone_btn = findViewById(R.id.demo_setting_config_btn);
        phone_btn.setOnClickListener(this);
        status_tv = findViewById(R.id.demo_login_status);

        join_conf_btn = findViewById(R.id.demo_join_conf_btn);
        join_conf_btn.setOnClickListener(this);
        wiki_btn = findViewById(R.id.demo_show_wiki_btn);
        task_btn = findViewById(R.id.demo_show_task_btn);

        wiki_btn.setOnClickListener(this);
        task_btn.setOnClickListener(this);

        writeSysCalCb = findViewById(R.id.setting_write_sys_cal_check);

        writeSysCalCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isWriteSysCalendar = isChecked;
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });

        envRg = findViewById(R.id.env_rg);
        productRg = findViewById(R.id.product_rg);
        envRg.setOnCheckedChangeListener(this);
        productRg.setOnCheckedChangeListener(this);
    }

    private void initData() {
        CalendarManager.getInstance().init();
        preferences = getSharedPreferences("demo", MODE_PRIVATE);
        String id = preferences.getString("id", null);
        String token = preferences.getString("token", null);
        String phone = preferences.getString("phone", null);
        // The id and token are restored only as a pair, while the phone is restored on its own; a
        // field whose value was never saved keeps its current text.
        if (id != null && token != null) {
            userId_edt.setText(id);
            userToken_edt.setText(token);
        }
        if (phone != null) {
            phone_edt.setText(phone);
        }
        userId_edt.setText("12345678");
        userToken_edt.setText("YOUR_USER_TOKEN");

        // Fully qualified because this is the SDK's CalendarManager, not the one in this package;
        // every use of getConfig in this class checks the result for null first.
        SessionInfo2 sessionInfo2 = app.calendar.CalendarManager.getInstance().getConfig();
        if (sessionInfo2 != null) {
            sessionInfo2.setEnabled(isWriteSysCalendar);
        }

        // Logs in again with the saved credentials when the SDK reports an invalid session
        CalendarClient.setSdkCallback(() -> CalendarClient.login(preferences.getString("id", null),
                preferences.getString("token", null), new LoginCallback() {
            // The lambda reads preferences each time the SDK fires it, so the relogin uses the id
            // and token saved by the latest successful sdkLogin, not the values present when
            // initData ran.
            @Override
            public void onError(UCCalendarError err) {
                LogUtil.info(TAG, "session invalid, relogin fail");
            }

            @Override
            public void onNoop() {
                LogUtil.info(TAG, "User has login");
            }

            @Override
            public void onSuccess() {
                LogUtil.info(TAG, "session invalid, relogin succ");
            }
        }));
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    private void initPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // The granted flag is not used; storage access is checked again through
                    // PermissionUtil2, and the toast needs mContext, which is set just before this
                    // method runs.
                    if (!PermissionUtil2.hasStoragePermission()) {
                        LogUtil.e(TAG, "onCreate -> showDeniedToast(UCPermission.REQ_CODE.STORAGE)");
                        Toast.makeText(mContext, "请打开SD卡存储权限！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * login reports through the callbacks, each of which sets status_tv; its boolean return only
     * decides whether the "start login..." message appears.
     */
    private void sdkLogin(final String userId, final String token) {

        boolean logined = CalendarClient.login(userId, token, new LoginCallback() {
            @Override
            public void onError(UCCalendarError err) {
                status_tv.setText("login failed");
            }

            @Override
            public void onNoop() {
                status_tv.setText("User has login");
            }

            @Override
            public void onSuccess() {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("id", userId);
                editor.putString("token", token);
                // The phone is trimmed, so input of only spaces becomes empty. In that case
                // neither the config userId nor the saved phone changes and any earlier saved
                // phone stays, while the id and token are still saved by apply().
                String phone = phone_edt.getText().toString().trim();

                if (!TextUtils.isEmpty(phone)) {
                    SessionInfo2 sessionInfo2 = app.calendar.CalendarManager.getInstance().getConfig();
                    if (sessionInfo2 != null) {
                        sessionInfo2.setUserId(phone);
                        editor.putString("phone", phone);
                    }
                }
                editor.apply();
                status_tv.setText("login success");
            }
        });

        if (logined) {
            DialogUtil2.showMessage("start login...", false);
        }
    }

    private void settingCallPhone() {
        // Unlike sdkLogin, there is no emptiness check here: an empty field sets an empty userId
        // in the config and passes an empty number to setPhoneNumber.
        String callPhone = phone_edt.getText().toString().trim();
        SessionInfo2 sessionInfo2 = app.calendar.CalendarManager.getInstance().getConfig();
        if (sessionInfo2 != null) {
            sessionInfo2.setUserId(callPhone);
        }
        CalendarClient.setPhoneNumber(callPhone);
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Runs for a change in either group, so any switch clears this stored flag.
        ConfigManager.getInstance().removeValue("global_need_pre_upload");
        // initTangEnvironment reruns after every environment change, even when checkedId matches
        // neither button and the host stays as it was.
        if (group.getId() == R.id.env_rg) {
            if (checkedId == R.id.offline_rb) {
                Constants2.configServerHost = "testtbcas.calendar.example";
            } else if (checkedId == R.id.online_rn) {
                Constants2.configServerHost = "tbcas.calendar.example";
            }
            JoinConfUtil.initTangEnvironment();
        } else if (group.getId() == R.id.product_rg) {
            // The first product choice removes the stored type, and the second stores "timebook".
            if (checkedId == R.id.bee_rn) {
                ConfigManager.getInstance().removeValue("global_login_product_type");
            } else if (checkedId == R.id.workspace_rb) {
                ConfigManager.getInstance().setString("global_login_product_type", "timebook");
            }
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // Dispatches on the view id; every path, including an id matched by no branch, ends in the
        // trackViewOnClick call at the end.
        int i = v.getId();
        if (i == R.id.demo_login_btn) {
            // The field text is passed untrimmed, unlike the phone, so any spaces reach login as
            // typed.
            sdkLogin(userId_edt.getText().toString(), userToken_edt.getText().toString());

        } else if (i == R.id.demo_calendar_btn) {
            CalendarClient.openCalendar(this);

        } else if (i == R.id.demo_create_calendar_btn) {
            // Opens the new-conference screen with a one-entry list built from a fixed value.
            ArrayList<String> list = new ArrayList<>(1);
            list.add("87654321");
            CalendarClient.openAddConference(this, list);

        } else if (i == R.id.demo_setting_config_btn) {
            // Saving settings applies the phone field first and then the checkbox state to the SDK
            // config; the confirmation is shown whether or not a config exists.
            settingCallPhone();
            SessionInfo2 sessionInfo2 = app.calendar.CalendarManager.getInstance().getConfig();
            if (sessionInfo2 != null) {
                sessionInfo2.setEnabled(isWriteSysCalendar);
            }
            DialogUtil2.showMessage("设置保存成功", false);

        } else if (i == R.id.demo_join_conf_btn) {
            // Joins using fixed arguments, and the result callback only shows a success or failure
            // toast.
            CalendarClient.joinConference(this, 0, "guest", "96619879", result -> {
                if (result.isSuccess()) {
                    Toast.makeText(this, "success", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "failure", Toast.LENGTH_SHORT).show();
                }
            });

        } else if (i == R.id.demo_show_wiki_btn) {
            startActivity(new Intent(mContext, WikiActivity.class));

        } else if (i == R.id.demo_show_task_btn) {
            startActivity(new Intent(mContext, TudouActivity.class));

        } else if (i == R.id.demo_upload_log_btn) {
            // The feedback text is sent with the log upload; progress is only logged, and the
            // final result appears in a dialog, with the error code on failure.
            CalendarClient.uploadLog(feedback_edt.getText().toString(), new TaskCallback() {
                @Override
                public void onFail(int errCode) {
                    DialogUtil2.showMessage("upload err: " + errCode, true);
                }

                @Override
                public void onProcess() {
                    LogUtil.info(TAG, "upload on progress..");
                }

                @Override
                public void onSuccess() {
                    DialogUtil2.showMessage("upload complete", true);
                }
            });

        } else if (i == R.id.demo_logout_btn) {
            // This button runs syncSettings and shows the outcome in status_tv as logout text,
            // with the error code on failure; progress events are ignored.
            CalendarClient.syncSettings(this, new TaskCallback() {
                @Override
                public void onFail(int i) {
                    status_tv.setText("logout failed: " + i);
                }

                @Override
                public void onSuccess() {
                    status_tv.setText("logout succ");
                }

                @Override
                public void onProcess() {

                }
            });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView, and findViews must come before
        // initData, which writes into the fields that findViews binds.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.demo);
        findViews();
        initData();
        // finish() inside checkScheme does not end onCreate, so the two lines below still run on a
        // scheme launch.
        checkScheme();
        // Set before initPermission because its callback shows a toast with it; the wiki and task
        // buttons also start their activities from it.
        mContext = this;
        initPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the CalendarManager share listener added in initData; after this, share requests
        // no longer open its dialogs.
        CalendarManager.getInstance().uninit();
    }
}
