/*
 * Login-security settings screen with two switches, one for login notification and one for
 * PC-online notification, plus a row that opens PwdModifyActivity. initData seeds the PC switch
 * from a session attribute, shows the password row only when the user may change the password,
 * starts a settings sync, and registers a receiver for the PC-online broadcast, which onDestroy
 * unregisters. Toggling a switch starts a SwitchUpdateTask that sends the new value. On success
 * the value is stored in the session; otherwise the switch is flipped back. The set*Checked
 * helpers let code change a switch without starting another task.
 */
package com.sellelor.uc.activity.settings;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.sellelor.common.baselib_tmp.ui.TitleBar;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.api.UcApi;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 登录安全设置页面
 */
public class SettingLoginSecurityActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    private TitleBar titleBar;

    private Switch loginNotifySwitch;
    private Switch pcNotifySwitch;
    private Context context;
    private RelativeLayout pwdUpdateLayout;
    private BroadcastReceiver pcOnlineReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        setContentView(R.layout.setting_login_security_layout);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastHelper.unregisterReceiver(pcOnlineReceiver);
    }

    /**
     * The listener is detached while setChecked runs, so a programmatic change such as the revert
     * after a failed update does not reach onCheckedChanged and send a second request; it is
     * reattached afterwards.
     */
    final void setLoginNotifyChecked(boolean checked) {
        loginNotifySwitch.setOnCheckedChangeListener(null);
        loginNotifySwitch.setChecked(checked);
        loginNotifySwitch.setOnCheckedChangeListener(this);
    }

    /**
     * Same detach, set and reattach steps as setLoginNotifyChecked, for the PC-online switch.
     */
    final void setPcNotifyChecked(boolean checked) {
        pcNotifySwitch.setOnCheckedChangeListener(null);
        pcNotifySwitch.setChecked(checked);
        pcNotifySwitch.setOnCheckedChangeListener(this);
    }

    private void initData() {
        UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
        Object isReceiveNotifyObj = SessionManager3.getInstance().getAttribute("dnpush_pconline");
        // Only an Integer attribute is used: 1 checks the switch and any other integer unchecks
        // it. A missing or non-Integer value leaves the switch as the layout set it.
        if (isReceiveNotifyObj != null && isReceiveNotifyObj instanceof Integer) {
            setPcNotifyChecked((Integer)isReceiveNotifyObj == 1);
        }
        if (userInfo != null) {
            // Without a session user, the password row keeps its layout visibility.
            pwdUpdateLayout.setVisibility(userInfo.allowChangePwd ? View.VISIBLE : View.GONE);
        }
        // SyncSettingsTask gets a LoginNotifyCallback bound to this activity and null as its
        // second argument; the login switch is not seeded from stored data in this method.
        new SyncSettingsTask(new LoginNotifyCallback(SettingLoginSecurityActivity.this), null).executeOnExecutor(
                ExecutorUtil.DEFAULT_EXECUTOR);

        // The receiver is kept in a field so onDestroy unregisters the same instance.
        pcOnlineReceiver = new PushOnlineReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sellelor.uc.action.dn_push_pc_online_notify");
        BroadcastHelper.registerReceiver(pcOnlineReceiver, intentFilter);
    }

    /**
     * 初始化view
     */
    private void initView() {
        loginNotifySwitch = (Switch)findViewById(R.id.setting_loginnotify_cb);
        pcNotifySwitch = (Switch)findViewById(R.id.setting_pc_notify_cb);
        pwdUpdateLayout = (RelativeLayout)findViewById(R.id.pwdupdate);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.uc_setting_login_security_label);

        loginNotifySwitch.setOnCheckedChangeListener(this);
        pcNotifySwitch.setOnCheckedChangeListener(this);
        pwdUpdateLayout.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Switch ids map to task types, 1 for login notification and 2 for PC-online notification,
        // and the checked state becomes the task's single parameter.
        switch (buttonView.getId()) {
            case R.id.setting_loginnotify_cb: {
                SwitchUpdateTask switchOpenTask = new SwitchUpdateTask(1);
                switchOpenTask.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, isChecked);
                break;
            }

            case R.id.setting_pc_notify_cb: {
                SwitchUpdateTask switchOpenTask = new SwitchUpdateTask(2);
                switchOpenTask.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, isChecked);
                break;
            }

            default: {
                break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pwdupdate: {
                Intent intent = new Intent(SettingLoginSecurityActivity.this, PwdModifyActivity.class);
                startActivity(intent);
                break;
            }

            default: {
                break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sends one switch change and brings the UI in line with the result; switchType must be 1 or
     * 2, and the sent value is kept in newValue for onPostExecute.
     */
    public class SwitchUpdateTask extends AsyncTask<Boolean, Void, Integer> {
        private Dialog progressDialog;
        private boolean newValue;
        private int switchType;

        public SwitchUpdateTask(int switchType) {
            this.switchType = switchType;
        }

        @Override
        protected Integer doInBackground(Boolean... params) {
            // 101 is returned when no parameter is given or switchType is neither 1 nor 2, and 171
            // when the API returns null. Neither is 0 or 170, so both end in the default branch,
            // which reverts the switch.
            int errCode = 101;
            if (params != null && params.length > 0) {
                if (switchType == 1) {
                    this.newValue = params[0]; // when is true,is open,else is not open;
                    ReturnMessage ret = UcApi.getInstance().updateLoginNotify(newValue);
                    if (ret != null) {
                        errCode = ret.errorCode;
                    } else {
                        errCode = 171;
                    }
                } else if (switchType == 2) {
                    this.newValue = params[0]; // when is true,is open,else is not open;
                    ReturnMessage ret = UcApi.getInstance().updatePcNotify(newValue);
                    if (ret != null) {
                        errCode = ret.errorCode;
                    } else {
                        errCode = 171;
                    }
                }

                return errCode;
            }
            return errCode;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = DialogUtil2.showProgressDialog(getString(R.string.common_sending_msg), context, null);
        }

        @SuppressLint("WrongThread")
        @Override
        protected void onPostExecute(Integer errCode) {
            super.onPostExecute(errCode);
            // The dialog is closed before the context check, so it never stays on screen.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (context == null) {
                LogUtil.warn("SettingLoginSecurityAct", "onPostExecute -> Activity has been destroyed!");
                return;
            }

            // Example: turning login notification on and getting 170 sets the switch back to off
            // without a new request and shows the network error tip; getting 0 instead stores
            // login_notify as "1".
            switch (errCode) {
                case 0: {
                    if (switchType == 1) {
                        // Login notification is saved as a "1" or "0" setting string, while the
                        // PC-online flag is saved as the Integer attribute that initData reads
                        // back.
                        SessionManager2.getInstance().updateSetting("login_notify", newValue ? "1" : "0");
                    } else if (switchType == 2) {
                        SessionManager3.getInstance().setAttribute("dnpush_pconline", newValue ? 1 : 0);
                    }
                    break;
                }

                case 170: {
                    if (switchType == 1) {
                        setLoginNotifyChecked(!newValue);
                    } else if (switchType == 2) {
                        setPcNotifyChecked(!newValue);
                    }
                    DialogUtil2.showTip(getString(R.string.common_network_error_msg), false);
                    break;
                }
                default:
                    if (switchType == 1) {
                        setLoginNotifyChecked(!newValue);
                    } else if (switchType == 2) {
                        setPcNotifyChecked(!newValue);
                    }
                    DialogUtil2.showTip(getString(R.string.common_failure), false);
                    break;
            }
        }
    }
}
