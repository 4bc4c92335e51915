/*
 * Screen where the user types a new password twice and submits it. onCreate makes the activity the
 * click, focus and editor-action listener for its views. initData then reads the intent: with
 * extra_user_account, the account, captcha, verify type and country code come from extras and the
 * change goes through loginWithPhone; otherwise the account comes from the session user and
 * updatePassword receives the cached old password. submitPassword checks the input, PwdModifyTask
 * sends the request off the main thread, and handleResult turns the returned code into a timed
 * success message or an error dialog.
 */
package com.sellelor.uc.activity.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.biz.settings.UserSessionManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 初始密码修改界面
 */

public class InitialPwdModifyActivity extends BaseActivity implements OnClickListener, OnFocusChangeListener,
        OnEditorActionListener {
    private View parentView;
    EditText newPwdEdit;
    EditText pwdAgainEdit;
    Button completeButton;
    TextView backButton;
    View instructArea;
    TextView instructText;
    /**
     * Nulled in onDestroy; handleResult tests it to skip UI work when a task finishes after the
     * screen is gone.
     */
    Context context;

    String userAccount;
    /**
     * True only when the intent supplied extra_user_account. It picks the request in
     * doInBackground and hides the instruction area.
     */
    boolean accountFromExtras;
    String captchaCode;
    String countryCode;
    //验证码类型
    private int verifyType = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.init_pwd_modify);
        context = this;

        parentView = findViewById(R.id.parent_view);
        newPwdEdit = (EditText) findViewById(R.id.init_initialpwd_newpwd_tv);
        pwdAgainEdit = (EditText) findViewById(R.id.init_initialpwd_pwdagain_tv);
        completeButton = (Button) findViewById(R.id.common_complete_btn);
        backButton = (TextView) findViewById(R.id.common_back_btn);
        instructArea = findViewById(R.id.init_initialpwd_instruct_area);
        instructText = (TextView) findViewById(R.id.init_initialpwd_instruct_tv);

        parentView.setOnClickListener(this);
        completeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        newPwdEdit.setOnFocusChangeListener(this);
        pwdAgainEdit.setOnFocusChangeListener(this);
        newPwdEdit.setOnEditorActionListener(this);
        pwdAgainEdit.setOnEditorActionListener(this);
        pwdAgainEdit.addTextChangedListener(pwdTextWatcher);

        // 设置初始焦点
        newPwdEdit.requestFocus();

        initData();
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through the back button's click path, so it also calls
        // logout(false) and returns to login rather than just closing.
        backButton.performClick();
    }

    @Override
    protected void onDestroy() {
        context = null;
        super.onDestroy();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_complete_btn) {
            submitPassword();

        } else if (v.getId() == R.id.common_back_btn) {
            // 返回登录界面
            UserSessionManager.getInstance().logout(false);

            Intent intent = new Intent(context, LoginActivity.class);
            // CLEAR_TOP removes any activities above an existing LoginActivity in the task before
            // it is shown.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

        }else if (v.getId() == R.id.parent_view) {
            hideSoftInputPanel(this.parentView);
        }
        // Every click is reported to the analytics helper, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initData() {
        // Only 1, 2 or 3 set the instruction text; a missing extra reads as 0 and leaves the
        // layout's own text. For example, 2 selects the reset message.
        int extraFlag = getIntent().getIntExtra("extra_flag", 0);
        if (extraFlag > 0 && extraFlag <= 3) {
            switch (extraFlag) {
            case 1:
                instructText.setText(R.string.login_initialpwdmodify_instruct_msg);
                break;
            case 2:
                instructText.setText(R.string.login_pwd_reset_need_modify_msg);
                break;
            case 3:
                instructText.setText(R.string.login_pwd_outofday_need_modify_msg);
                break;
            default:
                break;
            }
        }

        if (getIntent().hasExtra("extra_user_account")) {
            this.userAccount = getIntent().getStringExtra("extra_user_account");
            this.captchaCode = getIntent().getStringExtra("extra_captcha");
            // A missing extra gives 0 here, replacing the field's initial 2.
            this.verifyType = getIntent().getIntExtra("extra_verify_type", 0);
            this.countryCode = getIntent().getStringExtra("extra_country_code");
            this.accountFromExtras = true;
        } else {
            // Without a session user, userAccount stays null and the problem is only logged.
            Contacter contacter = SessionManager3.getInstance().getUser();
            if (contacter != null) {
                this.userAccount = contacter.accountName;
            } else {
                LogUtil.e("InitialPwdModifyActivity", "initData->not found user info");
            }
        }

        if (accountFromExtras) { // hide if account was passed in extras
            this.instructArea.setVisibility(View.GONE);
        }

    }

    /**
     * Attached only to the repeat field, so the button state is recomputed after edits there.
     */
    private TextWatcher pwdTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateCompleteButton();
        }
    };

    final void updateCompleteButton() {
        // Both fields must be non-empty. For example, lengths 6 and 0 leave the button unclickable
        // with the normal background.
        boolean clickable = newPwdEdit.length() > 0 && pwdAgainEdit.length() > 0;
        completeButton.setClickable(clickable);
        if (clickable) {
            completeButton.setBackground(getResources().getDrawable(R.drawable.login_button_pressed));
        } else {
            completeButton.setBackground(getResources().getDrawable(R.drawable.login_button_normal));
        }
    }

    /**
     * 根据返回码提示修改结果
     * 
     * @param resultCode
     */
    void handleResult(int resultCode) {
        // The task can finish after onDestroy; a null context means there is no window left to
        // show dialogs on.
        if (context == null) {
            LogUtil.e("InitialPwdModifyActivity", "handleResult->activity has been destroyed");
            return;
        }

        String errorMsg = null;
        switch (resultCode) {
        // Code 0 is the only success path. It leaves errorMsg null, so no error dialog follows the
        // timed message.
        case 0:
            DialogUtil2.showTimedMessage(context, context.getString(R.string.common_sendok_msg),
                    Toast.LENGTH_SHORT, new InitialPwdDismissListener(this));
            break;

        case 3002:
            errorMsg = context.getString(R.string.login_initialpwdmodify_failure_msg);
            break;
        case 10146:
        case 20126:
            errorMsg = this.context.getString(R.string.password_complex_length_invalid_msg);
            break;
        case 10147:
        case 20128:
            errorMsg = this.context.getString(R.string.password_complex_1_invalid_msg);
            break;
        case 10148:
        case 20129:
            errorMsg = this.context.getString(R.string.password_complex_2_invalid_msg);
            break;
        case 10149:
        case 20130:
            errorMsg = this.context.getString(R.string.password_complex_3_invalid_msg);
            break;
        case 10130:
        case 20120:
            // The integer 3 is passed as the format argument of this message.
            errorMsg = this.context.getString(R.string.login_initialpwdmodify_notsameas_nold_msg, 3);
            break;
        case 10126:
        case 20117:
            errorMsg = this.context.getString(R.string.login_initialpwdmodify_newpwd_notsameasold_msg);
            break;
        case 10109:
        case 20121:
            errorMsg = this.context.getString(R.string.login_initialpwdmodify_failure_msg);
            break;
        // Any code not listed, including the 171 fallback from doInBackground, shows the generic
        // failure message.
        default:
            errorMsg = context.getString(R.string.login_initialpwdmodify_failure_msg);

        }

        if (errorMsg != null)
            DialogUtil2.showMessage(null, errorMsg, this.context);
    }

    /**
     * Runs CollectionUtil.checkPassword on the field's text. Code 0 clears any error and returns
     * true; 2021 and 3020 show a toast and refocus the field; any other code is logged and returns
     * false with no message to the user.
     */
    private boolean verifyPassword(EditText editText) {
        String pwd = editText.getText().toString();
        int verifyCode = CollectionUtil.checkPassword(context, pwd);
        switch (verifyCode) {
        case 2021:
            String errorMsg = this.context.getString(R.string.login_password_pattern_errormsg);
            DialogUtil2.showToast(errorMsg, this.context, true);
            requestFocus(editText);
            return false;
        case 3020:
            errorMsg = this.context.getString(R.string.login_initialpwdmodify_newpwd_empty_msg);
            DialogUtil2.showToast(errorMsg, this.context, true);
            requestFocus(editText);
            return false;
        case 0:
            editText.setError(null);
            return true;
        default:
            LogUtil.e("InitialPwdModifyActivity", "unknown verifyCode = %d", verifyCode);
            return false;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        LogUtil.d("InitialPwdModifyActivity", "onFocusChange->view.id = %d, hasFocus = %s", v.getId(), hasFocus);
        switch (v.getId()) {
        case R.id.init_initialpwd_newpwd_tv:

            // Validation runs when a field loses focus, not while typing.
            if (!hasFocus) {
                this.verifyPassword(newPwdEdit);
            }
            break;
        case R.id.init_initialpwd_pwdagain_tv:
            if (!hasFocus) {
                this.verifyPassword(pwdAgainEdit);
            }
            break;
        default:
            break;
        }
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        LogUtil.d("InitialPwdModifyActivity", "onEditorAction -> view.id = %d, actionId = %d", view.getId(), actionId);
        boolean handled = false;
        // The IME action on the first field moves focus to the second, and on the second it
        // submits, so the keyboard alone can finish the form.
        if (view.getId() == R.id.init_initialpwd_newpwd_tv) {
            this.requestFocus(pwdAgainEdit);
            handled = true;
        } else if (view.getId() == R.id.init_initialpwd_pwdagain_tv) {
            submitPassword();
            handled = true;
        }
        return handled;
    }

    /**
     * Checks run in order (empty first field, empty second field, mismatch), and only the first
     * failure shows a dialog. For example, "abc" and "abd" pass both empty checks and stop at the
     * mismatch.
     */
    private void submitPassword() {
        String newPwd = newPwdEdit.getText().toString();
        String pwdAgain = pwdAgainEdit.getText().toString();

        // 确认第一次输入密码
        if (TextUtils.isEmpty(newPwd)) {
            String errorMsg = this.getString(R.string.login_initialpwdmodify_newpwd_empty_msg);
            DialogUtil2.showMessage(null, errorMsg, this.context);
            return;
        }

        // 确认再次输入密码
        if (TextUtils.isEmpty(pwdAgain)) {
            String errorMsg = this.getString(R.string.login_initialpwdmodify_pwdagain_empty_msg);
            DialogUtil2.showMessage(null, errorMsg, this.context);
            return;
        }

        // 确认两次密码相同
        if (!newPwd.equals(pwdAgain)) {
            String errorMsg = this.getString(R.string.login_initialpwdmodify_twice_different_msg);
            DialogUtil2.showMessage(null, errorMsg, this.context);
            return;
        }

        PwdModifyTask pwdModifyTask = new PwdModifyTask();
        // The two values arrive in doInBackground as params[0] and params[1]; the task runs on
        // ExecutorUtil.defaultExecutor.
        pwdModifyTask.executeOnExecutor(ExecutorUtil.defaultExecutor, newPwd, pwdAgain);

    }

    class PwdModifyTask extends AsyncTask<String, Void, Integer> {
        /**
         * Created in onPreExecute on the main thread and dismissed in onPostExecute before
         * handleResult runs.
         */
        Dialog waitingDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            waitingDialog = DialogUtil2.showWaitingDialog(context.getString(R.string.common_waiting_msg), context, null);
        }

        @Override
        protected void onPostExecute(Integer resultCode) {
            super.onPostExecute(resultCode);

            if (waitingDialog != null) {
                waitingDialog.dismiss();
                waitingDialog = null;
            }

            handleResult(resultCode.intValue());

        }

        @Override
        protected Integer doInBackground(String... params) {
            // 171 is the result when fewer than two params arrive or the request returns null.
            Integer result = 171;
            if (params != null && params.length >= 2) {
                String password = params[0];
                String repassword = params[1];

                ReturnMessage rtnMessage;

                // In the extras path the captcha, verify type and country code go with both
                // passwords. In the other path the old password can be null if no user is cached,
                // which is only logged.
                if (accountFromExtras) {
                    rtnMessage = SessionManager2.getUserSessionManager().loginWithPhone(
                            userAccount, password, repassword, captchaCode, verifyType, countryCode);
                } else {
                    String oldPassword = null;
                    UserInfo userInfo = SessionManager3.getInstance().getUser();
                    if (userInfo != null)
                        oldPassword = userInfo.password;
                    else
                        LogUtil.e("InitialPwdModifyActivity",
                                "pwdModifyTask->can't found user info in application cache");

                    rtnMessage = SessionManager2.getUserSessionManager().updatePassword(oldPassword, password, repassword);
                }

                // After a success, a cached user whose session is no longer valid is logged out.
                if (rtnMessage != null && rtnMessage.isSuccess()) {
                    UserInfo userInfo = SessionManager3.getInstance().getUser();
                    if (userInfo != null && !userInfo.isSessionValid()) {
                        SessionManager2.getUserSessionManager().logoutCurrentUser();
                    }
                }

                result = rtnMessage != null ? rtnMessage.errorCode : result;
            } else {
                result = 171;
            }

            return result;
        }

    }

    /**
     * Opens LoginActivity with the account and a boolean extra_flag of true, then finishes this
     * screen.
     */
    void showNextActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("extra_user_account", userAccount);
        intent.putExtra("extra_flag", true);
        this.startActivity(intent);
        finish();

    }
}
