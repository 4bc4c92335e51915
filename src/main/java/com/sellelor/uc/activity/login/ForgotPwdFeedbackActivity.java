/*
 * Second step of password recovery: it shows where a code was sent, lets the user type it and
 * verify it, and lets them ask for a resend once the countdown is over. initData reads the
 * account, phone, email, country code and verify type from the intent and schedules a timer task
 * that fires every second on a Timer thread, while updateResendButton renders the countdown value.
 * Resend and verify each run as an AsyncTask on ExecutorUtil.defaultExecutor that calls
 * SessionManager2.authenticateForgotPwd and hands the ReturnMessage to handleSendResult or
 * handleVerifyResult on the UI thread. onDestroy stops the timer and nulls context, which both
 * handlers check before touching views.
 */
package com.sellelor.uc.activity.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.CommonErrorHandler;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AnimationHelper;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ForgotPwdFeedbackActivity extends BaseActivity implements View.OnClickListener {

    static final String TAG = "ForgotPwdFeedbackActivity";
    /**
     * Set in onCreate and cleared in onDestroy; a null value is how the result handlers detect
     * that the activity is gone.
     */
    Context context;

    //界面控件
    private RelativeLayout parentLayout;
    private ImageView codeImage;
    TextView instructText;
    TextView durationTimeText;
    Button completeButton;
    EditText captchaEdit;  //验证码
    private TextWatcher captchaWatcher;
    TextView errorText;
    RelativeLayout errLayout;
    TextView backToLoginText;

    //变量参数
    Timer timer;
    String userAccount;
    String countryCode;
    String phoneNumber;
    String captchaInput;
    TimerTask countdownTask;
    /**
     * Starts at 60; while it is positive, taps on the resend text are ignored and
     * updateResendButton shows the remaining seconds.
     */
    int countdown = 60; // 重发倒计时（秒）
    /**
     * Overwritten in initData from the intent, falling back to 0 when the extra is absent; onStart
     * treats 1 as email and any other value as phone.
     */
    int verifyType = 2;  //获取验证码类型
    String email;

    /**
     * The watcher is built here, before onCreate, so it already exists when onCreate attaches it
     * to captchaEdit.
     */
    public ForgotPwdFeedbackActivity() {
        captchaWatcher = new CaptchaTextWatcher(this);
    }

    private void initData() {
        timer = new Timer();
        phoneNumber = getIntent().getStringExtra("extra_phone_number");
        userAccount = getIntent().getStringExtra("extra_user_account");
        email = getIntent().getStringExtra("extra_email");
        verifyType = getIntent().getIntExtra("extra_verify_type", 0);
        countryCode = getIntent().getStringExtra("extra_country_code");
        // countdown still holds its initial 60 at this point, so the task is scheduled on each
        // onCreate; timer is created first because startCountdown schedules on it.
        if (countdown > 0) {
            startCountdown();
        }
    }

    /**
     * The button becomes clickable with the pressed drawable as soon as captchaEdit holds any
     * character; an empty box makes it unclickable with the normal drawable.
     */
    final void updateConfirmButton() {
        boolean buttonClickable = ((captchaEdit.length() > 0) && (captchaEdit.length() > 0));
        completeButton.setClickable(buttonClickable);
        if (buttonClickable) {
            completeButton.setBackground(getResources().getDrawable(R.drawable.login_button_pressed));
        } else {
            completeButton.setBackground(getResources().getDrawable(R.drawable.login_button_normal));
        }
    }

    /**
     * Example: with countdown 42 the text is the request title formatted with 42 in black_30; at 0
     * or below it becomes the resend title in black_88, which is also when onClick accepts a
     * resend tap.
     */
    final void updateResendButton() {
        if (countdown > 0) {
            durationTimeText.setText(String.format(getString(R.string.login_forgotpwd_request_btn_title), countdown));
            durationTimeText.setTextColor(getResources().getColor(R.color.black_30));
        } else {
            durationTimeText.setText(getString(R.string.common_resend_btn_title));
            durationTimeText.setTextColor(getResources().getColor(R.color.black_88));
        }
    }

    /**
     * 显示错误提示信息
     */
    private void showErrorLayout() {
        errLayout.setVisibility(View.VISIBLE);
        AnimationHelper.slideAndFadeIn(errLayout);
    }

    /**
     * The first run is immediate (delay 0) and later runs follow every 1000 ms on the Timer's own
     * thread, not the UI thread.
     */
    final void startCountdown() {
        countdownTask = new FeedbackTimerTask(this);
        timer.scheduleAtFixedRate(countdownTask, 0, 1000);
    }

    /**
     * Cancels only the current task; the Timer itself stays alive, so startCountdown can schedule
     * a new task on it until onDestroy cancels the Timer.
     */
    public void cancelCountdown() {
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.parent_view) {
            hideSoftInputPanel(parentLayout);
        } else if (id == R.id.duration_time_tip_text) {
            if (countdown > 0) {
                return;
            }
            // The resend sends whatever is typed in the box, trimmed, with the account and verify
            // type; SendCodeTask sets needCaptcha to true.
            String verifyCaptcha = captchaEdit.getText().toString().trim();
            SendCodeTask sendCodeTask = new SendCodeTask(verifyCaptcha);
            sendCodeTask.executeOnExecutor(ExecutorUtil.defaultExecutor, userAccount, String.valueOf(verifyType));
        } else if (id == R.id.backto_login_text) {
            // Starts a new LoginActivity; this activity is not finished here.
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        } else if (id == R.id.common_complete_btn) {
            // Kept in captchaInput, then passed as the second of the four strings
            // VerifyCaptchaTask expects, with needCaptcha as the text "false" and the verify type.
            captchaInput = captchaEdit.getText().toString().trim();
            if (validateCaptcha(captchaInput)) {
                VerifyCaptchaTask verifyCaptchaTask = new VerifyCaptchaTask();
                verifyCaptchaTask.executeOnExecutor(ExecutorUtil.defaultExecutor, userAccount, captchaInput, Boolean.FALSE.toString(), String.valueOf(verifyType));
            }
        }
    }

    Handler handler = new ForgotPwdFeedbackHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.init_forgot_pwd_feedback);
        context = this;
        parentLayout = findViewById(R.id.parent_view);
        codeImage = findViewById(R.id.code_authenticate_iv);
        instructText = findViewById(R.id.init_forgotpwd_instruct_tv);
        captchaEdit = findViewById(R.id.init_forgotpwd_captcha_tv);
        completeButton = findViewById(R.id.common_complete_btn);
        backToLoginText = findViewById(R.id.backto_login_text);
        durationTimeText = findViewById(R.id.duration_time_tip_text);
        errLayout = findViewById(R.id.authenticate_err_layout);
        errorText = findViewById(R.id.authenticate_error_tv);

        parentLayout.setOnClickListener(this);
        // setAlpha takes 0 to 255, so 25 leaves both backgrounds at about a tenth of full opacity.
        completeButton.getBackground().setAlpha(25);
        errLayout.getBackground().setAlpha(25);
        completeButton.setOnClickListener(this);
        backToLoginText.setOnClickListener(this);
        durationTimeText.setOnClickListener(this);

        captchaEdit.addTextChangedListener(captchaWatcher);
        initData();
        // Runs once here to set the button for the still empty box, since no text change has fired
        // yet.
        updateConfirmButton();
    }

    @Override
    protected void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        // The task is cancelled first, then the Timer is cancelled, purged and released, so no
        // further ticks run after destruction.
        cancelCountdown();
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }

        countdownTask = null;
        // With context null, handleVerifyResult and handleSendResult return early if an AsyncTask
        // finishes after the activity is gone.
        context = null;
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        // Runs on every start, so coming back refreshes the instruction and resend text; a null
        // email or phone is formatted as an empty string.
        if (verifyType == 1) {
            instructText.setText(String.format(getString(R.string.login_forgotpwd_send_instruct_msg3), email != null ? email : ""));
            codeImage.setImageResource(R.drawable.uc_login_forget_pwd_email_icon);
        } else {
            instructText.setText(String.format(getString(R.string.login_forgotpwd_send_instruct_msg1), phoneNumber != null ? phoneNumber : ""));
        }

        updateResendButton();
        // focus the captcha input when the activity starts
        captchaEdit.requestFocus();
        super.onStart();
    }

    /**
     * Because the caller trims first, a box holding only spaces counts as empty: a message dialog
     * is shown, focus returns to the box, and false stops the verify task from starting.
     */
    private boolean validateCaptcha(String captcha) {
        if (!TextUtils.isEmpty(captcha)) {
            captchaEdit.setError(null);
        } else {
            DialogUtil2.showMessage(this.getString(R.string.login_captcha_empty_msg), context, true);
            requestFocus(captchaEdit);
            return false;
        }
        return true;
    }

    /**
     * Called from VerifyCaptchaTask.onPostExecute on the UI thread. The error banner is hidden
     * first so an old message does not stay beside a new result; only 20136 shows it again, other
     * known codes use dialogs. On success the next step is tied to the tip's dismissal through
     * CaptchaVerifiedDismissListener. Codes not listed, including 101 from a short argument list,
     * are only logged.
     */
    void handleVerifyResult(ReturnMessage returnMsg) {
        if (context == null) {
            LogUtil.warn(TAG, "handleResult->activity has been destroyed");
            return;
        }
        errLayout.setVisibility(View.GONE);

        switch (returnMsg.errorCode) {
            case 0: {
                // 验证码验证成功
                DialogUtil2.showTip(context, context.getString(R.string.common_sendok_msg), Toast.LENGTH_SHORT, new CaptchaVerifiedDismissListener(this));
                break;
            }
            case 20114: {
                // 验证码输入错误
                DialogUtil2.showAlert(null, this.getString(R.string.login_forgotpwd_code_input_error), context);
                break;
            }
            case 20137: {
                // 验证码过期
                DialogUtil2.showAlert(null, getString(R.string.login_forgotpwd_code_expire_error), context);
                break;
            }
            case 20136: {
                // 短时间内验证码发送频繁（1小时）
                errorText.setText(getString(R.string.login_forgotpwd_send_frequently_inhour_error));
                showErrorLayout();
                break;
            }
            default: {
                LogUtil.warn(TAG, "unknown resultCode = %d", returnMsg.errorCode);
                break;
            }
        }
    }

    /**
     * Same pattern as handleVerifyResult, but unknown codes, including 101, are also shown through
     * CommonErrorHandler.showNetworkError. Both 20109 and 20136 use the inline banner instead of a
     * dialog, and success continues through CaptchaResendDismissListener when the tip closes.
     */
    void handleSendResult(ReturnMessage returnMsg) {
        if (context == null) {
            LogUtil.warn(TAG, "handleResult->activity has been destroyed");
            return;
        }
        errLayout.setVisibility(View.GONE);

        switch (returnMsg.errorCode) {
            case 0: {
                // 验证码发送成功
                DialogUtil2.showTip(context, context.getString(R.string.common_sendok_msg), Toast.LENGTH_SHORT, new CaptchaResendDismissListener(this));
                break;
            }
            case 10426: {
                // 验证码发送失败
                DialogUtil2.showAlert(null, getString(R.string.login_forgotpwd_code_send_error), context);
                break;
            }
            case 20109: {
                // 验证码发送频繁
                errorText.setText(getString(R.string.login_forgotpwd_send_frequently_msg));
                showErrorLayout();
                break;
            }
            case 20103: {
                // 无效的账号
                DialogUtil2.showAlert(null, getString(R.string.login_forgotpwd_account_errormsg), context);
                break;
            }
            case 20136: {
                // 短时间内验证码发送频繁（1小时）
                errorText.setText(getString(R.string.login_forgotpwd_send_frequently_inhour_error));
                showErrorLayout();
                break;
            }
            default: {
                CommonErrorHandler.showNetworkError(context, returnMsg.errorCode, null);
                LogUtil.warn(TAG, "unknown resultCode = %d", returnMsg.errorCode);
                break;
            }
        }
    }

    /**
     * Inner task that reads context and countryCode from the activity; the typed text is captured
     * at construction, while the params carry the account and verify type as strings.
     */
    class SendCodeTask extends AsyncTask<String, Void, ReturnMessage> {
        Dialog progressDialog;
        String inputText;  //验证码输入
        boolean needCaptcha = true;

        public SendCodeTask(String text) {
            this.inputText = text;
        }

        @Override
        protected ReturnMessage doInBackground(String... params) {
            // Fewer than two params yields ReturnMessage(101) without a network call, which
            // handleSendResult sends to its default branch.
            if (params == null || params.length < 2) {
                return new ReturnMessage(101);
            }
            String account = params[0];
            // Integer.valueOf throws NumberFormatException on non-numeric text; onClick passes
            // String.valueOf of an int, so the value comes back unchanged.
            int verifyType = Integer.valueOf(params[1]);
            return SessionManager2.getInstance().authenticateForgotPwd(account, inputText, needCaptcha, verifyType, countryCode);
        }

        @Override
        protected void onPreExecute() {
            // Shown on the UI thread before doInBackground starts; onPostExecute dismisses it
            // before handling the result.
            progressDialog = DialogUtil2.showProgressDialog(context.getString(R.string.common_waiting_msg), context, null);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(ReturnMessage result) {
            super.onPostExecute(result);
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            handleSendResult(result);
        }
    }

    /**
     * Unlike SendCodeTask, every input arrives through the four string params: account, typed
     * code, needCaptcha as text, verify type.
     */
    class VerifyCaptchaTask extends AsyncTask<String, Void, ReturnMessage> {
        private final String tag = "VerifyCaptchaTask";
        Dialog progressDialog;

        @Override
        protected ReturnMessage doInBackground(String... strings) {
            // Fewer than four params yields ReturnMessage(101) without a network call;
            // handleVerifyResult only logs it.
            if (strings == null || strings.length < 4) {
                return new ReturnMessage(101);
            }
            String account = strings[0];
            String inputText = strings[1];
            // Boolean.parseBoolean is true only for "true" in any case, so the "false" sent by
            // onClick gives false.
            Boolean needCaptcha = Boolean.parseBoolean(strings[2]);
            int verifyType = Integer.valueOf(strings[3]);
            return SessionManager2.getInstance().authenticateForgotPwd(account, inputText, needCaptcha, verifyType, countryCode);
        }

        @Override
        protected void onPreExecute() {
            progressDialog = DialogUtil2.showProgressDialog(context.getString(R.string.common_waiting_msg), context, null);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(ReturnMessage result) {
            super.onPostExecute(result);
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            handleVerifyResult(result);
        }
    }
}
