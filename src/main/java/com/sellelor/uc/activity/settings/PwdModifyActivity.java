/*
 * Lets a user change their password. Three EditTexts collect the old, new and repeated passwords,
 * and submitPasswordChange checks them locally before running PwdModifyTask on
 * ExecutorUtil.DEFAULT_EXECUTOR. The task calls the session manager's updatePassword off the main
 * thread. On success it saves the new password to ConfigManager and to the stored UserInfo, then
 * maps the returned error code to a dialog. The context field also marks whether the activity is
 * alive: onCreate sets it, onDestroy clears it, and the task's onPostExecute stops once it is
 * null.
 */
package com.sellelor.uc.activity.settings;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 密码变更activity
 */
public class PwdModifyActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = "PwdModifyActivity";

    TextView titleTv;
    ImageView backBtn;
    Button completeBtn;

    EditText oldPwdEt;
    EditText newPwdEt;
    EditText againPwdEt;

    /**
     * Copies of the three field texts, taken each time the complete button is pressed and cleared
     * in onDestroy.
     */
    String oldPwd;
    String newPwd;
    String againPwd;

    Context context;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        LogUtil.info(TAG, "onDestroy");

        // Clearing the context here is what makes a still-running PwdModifyTask skip its result
        // dialog.
        oldPwd = null;
        newPwd = null;
        againPwd = null;
        context = null;

        super.onDestroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.setting_person_upd_password);
        initView();
        context = this;
    }

    /**
     * 密码修改异步任务
     */
    class PwdModifyTask extends AsyncTask<String, Void, Integer> {
        final PwdModifyActivity activity = PwdModifyActivity.this;

        Dialog progressDialog;

        @Override
        protected Integer doInBackground(String... pwdArr) {
            // Returned when fewer than three strings arrive; no switch case matches it, so
            // onPostExecute shows the generic server error message.
            int errorCode = 176;

            if (pwdArr != null && pwdArr.length >= 3) {
                String oldPwd = pwdArr[0];
                String newPwd = pwdArr[1];
                String againPwd = pwdArr[2];

                // Runs on the worker thread; ret is used without a null check, so updatePassword
                // is expected to return a message.
                ReturnMessage ret = SessionManager2.getUserSessionManager().updatePassword(oldPwd, newPwd, againPwd);
                if (ret.isSuccess()) {
                    // 记忆密码修改后的密码
                    ConfigManager.getInstance().setString("last_login_user_pwd", newPwd);

                    UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
                    // SSO logins leave the stored UserInfo untouched; only other accounts get the
                    // new password written into it and saved again.
                    if (userInfo != null && !userInfo.isSsoLogin()) {
                        userInfo.password = newPwd;

                        SessionManager3.getInstance().saveUserInfo(userInfo);
                    }
                }

                // The server's error code is returned whether the change succeeded or not;
                // onPostExecute treats 0 as success.
                return ret.errorCode;
            }

            return errorCode;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground; the dialog shown here is dismissed
            // first thing in onPostExecute.
            progressDialog = DialogUtil2.showProgressDialog(context.getString(R.string.common_waiting_msg), context, null);
        }

        @Override
        protected void onPostExecute(Integer errorCode) {
            super.onPostExecute(errorCode);

            // The dialog is dismissed before the context check, so it closes even if the activity
            // is already gone.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            if (context == null) {
                LogUtil.warn(TAG, "onPostExecute -> Activity has been destroyed!");
                return;
            }

            // Each known code picks a message resource: 10110 shows the old-password error, 170
            // the network error, and 10146 to 10149 the password-complexity messages. Any unlisted
            // code, such as the fallback 176, shows the generic server error.
            switch (errorCode) {
                case 0:
                    String msg = getString(R.string.common_modifyok_msg);
                    // Only the success dialog gets a dismiss listener, built from this task; every
                    // other dialog has none.
                    DialogUtil2.showMessageDialog(PwdModifyActivity.this.context, msg, 0, new LogoutOnDismissListener(this));
                    break;
                case 10110:
                    msg = getString(R.string.setting_pwdmodify_oldpwd_error_msg);
                    DialogUtil2.showMessageDialog(PwdModifyActivity.this.context, msg, -1, null);
                    break;
                case 10130:
                    msg = getString(R.string.setting_pwd_notsame_three_msg);
                    DialogUtil2.showMessageDialog(PwdModifyActivity.this.context, msg, -1, null);
                    break;
                case 170:
                    msg = context.getString(R.string.common_network_error_msg);
                    DialogUtil2.showMessageDialog(context, msg, -1, null);
                    break;
                case 10146:
                    msg = context.getString(R.string.password_complex_length_invalid_msg);
                    DialogUtil2.showMessageDialog(context, msg, -1, null);
                    break;
                case 10147:
                    msg = context.getString(R.string.password_complex_1_invalid_msg);
                    DialogUtil2.showMessageDialog(context, msg, -1, null);
                    break;
                case 10148:
                    msg = context.getString(R.string.password_complex_2_invalid_msg);
                    DialogUtil2.showMessageDialog(context, msg, -1, null);
                    break;
                case 10149:
                    msg = context.getString(R.string.password_complex_3_invalid_msg);
                    DialogUtil2.showMessageDialog(context, msg, -1, null);
                    break;
                default:
                    msg = context.getString(R.string.common_server_errorresponse_msg);
                    DialogUtil2.showMessageDialog(context, msg, -1, null);
                    break;
            }
        }
    }

    /**
     * 提交修改密码请求
     */
    private void submitPasswordChange() {
        oldPwd = oldPwdEt.getText().toString();
        newPwd = newPwdEt.getText().toString();
        againPwd = againPwdEt.getText().toString();

        // Checks run in this order, and the first failure shows one toast and stops: each field
        // empty, then new and repeated passwords differing, then new equal to old. For example,
        // old "a", new "b", repeat "c" fails the second check, so no request is sent.
        if (TextUtils.isEmpty(oldPwd)) {
            DialogUtil2.showToastWithContext(context.getString(R.string.setting_oldpassword_empty_msg), context, true);
            return;
        } else if (TextUtils.isEmpty(newPwd)) {
            DialogUtil2.showToastWithContext(context.getString(R.string.setting_newpassword_empty_msg), context, true);
            return;
        } else if (TextUtils.isEmpty(againPwd)) {
            DialogUtil2.showToastWithContext(context.getString(R.string.setting_againpassword_empty_msg), context, true);
            return;
        } else if (!newPwd.equals(againPwd)) {
            DialogUtil2.showToastWithContext(context.getString(R.string.login_initialpwdmodify_twice_different_msg), context, true);
            return;
        } else if (oldPwd.equals(newPwd)) {
            DialogUtil2.showToastWithContext(context.getString(R.string.login_initialpwdmodify_newpwd_notsameasold_msg), context, true);
            return;
        }

        // The repeated password is passed as the third element, which doInBackground needs before
        // it sends anything.
        new PwdModifyTask().executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR,
                new String[] { oldPwd, newPwd, againPwd });
    }

    /**
     * 初始化页面以及事件
     */
    private void initView() {
        titleTv = (TextView) findViewById(R.id.common_title_tv);
        titleTv.setText(R.string.setting_base_update_pwd);
        backBtn = (ImageView) findViewById(R.id.common_back_btn);
        backBtn.setVisibility(View.VISIBLE);
        completeBtn = (Button) findViewById(R.id.common_complete_btn);
        completeBtn.setVisibility(View.VISIBLE);

        oldPwdEt = (EditText) findViewById(R.id.old_pwd_ev);
        // Each setSoftInputMode call replaces the previous mode, so the last one applies: the
        // keyboard stays hidden on entry and the window resizes when it opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        newPwdEt = (EditText) findViewById(R.id.new_pwd_ev);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        againPwdEt = (EditText) findViewById(R.id.again_pwd_ev);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        backBtn.setOnClickListener(this);
        completeBtn.setOnClickListener(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        LogUtil.debug(TAG, "onClick->view.id = %d", v.getId());

        // Only the back and complete buttons are routed here; after handling, the click is
        // reported to the analytics helper.
        switch (v.getId()) {
            case R.id.common_back_btn:
                onBackPressed();
                break;
            case R.id.common_complete_btn:
                submitPasswordChange();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
