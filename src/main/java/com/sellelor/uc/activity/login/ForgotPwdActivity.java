/*
 * Runs the forgot-password screen: it takes an account (phone or email, optionally joined with a
 * company name) from the incoming Intent or from the user, checks it locally, and asks the account
 * API to send a verification code off the UI thread. onCreate must build the views before reading
 * the extras, because readIntentExtras writes into those views; it then sets the hints and the
 * submit button state. The chosen country code lives in selectedCountryCode. It comes from
 * settings, from the selection screen's result under request code 1001, or from the +86 fallback
 * in onStart, and SendCodeTask reads it when it sends. SendCodeTask passes every result, never
 * null, to handleResult, which maps error codes to dialogs or to the inline error bar.
 */
package com.sellelor.uc.activity.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.CommonErrorHandler;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.data.CountryCode;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AnimationHelper;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 忘记密码页面：
 * 校验输入的手机号或邮箱帐号，通过后请求后台发送验证码或重置密码邮件。
 */
public class ForgotPwdActivity extends BaseActivity implements OnClickListener
{
    static final String TAG = "ForgotPwdActivity";

    Context context;

    private RelativeLayout rootView;
    RelativeLayout errorLayout;
    TextView errorText;

    EditText accountInput;
    TextView backButton;
    Button submitButton;

    String userAccount;// 其他页面传入的帐号
    /**
     * readIntentExtras replaces this initial 2 with the Intent value, or with 0 when the extra is
     * absent. submit validates as a phone number only for 2, and updateHints uses the email texts
     * only for 1.
     */
    int verifyType = 2;// 账号处理的方式：1-邮箱，2-手机

    // 国家区号相关
    private CountryCode countryCode;

    private RelativeLayout countryCodeLayout;
    private TextView countryCodeText;
    /**
     * Sent with every verification request. SendCodeTask reads it on its worker thread, so the
     * request carries whatever code is current when the task runs. onDestroy clears it to null.
     */
    String selectedCountryCode;
    private String localCountryCode;

    // 提示、图标及企业帐号相关控件
    private TextView tipsText;
    private ImageView accountImage;
    /**
     * When true, submit joins the two inputs into one address, and the submit button needs both
     * fields to be non-empty.
     */
    private boolean isCompanyAccount;
    String companyAccount;
    EditText companyAccountInput;

    /** 输入控件输入监听 */
    private TextWatcher textWatcher = new TextWatcher() { // 数据变化的监听器，用于及时更新发送按钮的状态
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(final Editable s) {
            // Re-evaluated after every edit of either input, since this one watcher is attached to
            // both.
            updateSubmitState();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.init_forgot_pwd);
        context = this;

        // initView must run first: readIntentExtras writes text, hints and input type into the
        // views it looks up, and initListener registers on them.
        initView();
        readIntentExtras();
        initListener();
        // The hints depend on verifyType, so they are set only after the extras are read. The
        // explicit updateSubmitState is needed because the watcher was added after
        // readIntentExtras prefilled the inputs, so those setText calls did not fire it.
        updateHints();
        updateSubmitState();
    }

    /**
     * 1.初始化控件监听
     */
    private void initListener() {
        rootView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        countryCodeLayout.setOnClickListener(this);
        accountInput.addTextChangedListener(this.textWatcher);// 监听输入控件的数据变化
        companyAccountInput.addTextChangedListener(this.textWatcher);

    }

    /**
     * 3.界面视图初始化
     */
    private void initView() {
        rootView = (RelativeLayout)findViewById(R.id.forget_rootview);

        accountInput = (EditText)findViewById(R.id.init_forgotpwd_account_tv);
        countryCodeLayout = (RelativeLayout)findViewById(R.id.find_pwd_choose_country_code);
        countryCodeText = (TextView)findViewById(R.id.find_pwd_country_code);
        localCountryCode = SessionManager2.getSettingsManager().getStringSetting("local_countrycode");// 初始化国家区号
        // Falls back to +86 when the stored setting is null or empty; the label shows this value
        // until the user picks another code.
        selectedCountryCode = TextUtils.isEmpty(localCountryCode) ? "+86" : localCountryCode;
        countryCodeText.setText(selectedCountryCode);

        if (!TextUtils.isEmpty(userAccount)) {
            accountInput.setText(userAccount);
        }

        accountImage = (ImageView)findViewById(R.id.find_password_acccout_img);
        companyAccountInput = (EditText)findViewById(R.id.init_forgotpwd_company_account_tv);

        tipsText = (TextView)findViewById(R.id.input_account_tips_tv);
        submitButton = (Button)findViewById(R.id.init_forgotpwd_submitbtn);

        backButton = (TextView)findViewById(R.id.common_back_btn);

        errorLayout = (RelativeLayout)findViewById(R.id.authenticate_err_layout);
        errorText = (TextView)findViewById(R.id.authenticate_error_tv);

        accountInput.requestFocus();
    }

    /**
     * 2.读入其他Activity传入的Intent参数
     */
    private void readIntentExtras() {
        userAccount = getIntent().getStringExtra("extra_user_account");
        // A missing extra yields 0, which matches neither the email value 1 nor the phone value 2.
        verifyType = getIntent().getIntExtra("extra_verify_type", 0);// 验证类型
        isCompanyAccount = getIntent().getBooleanExtra("extra_is_company_account", false);

        // Company mode shows the company input and its divider line, and fills in the company name
        // passed by the caller.
        if (isCompanyAccount) {
            companyAccount = getIntent().getStringExtra("extra_company_account");
            companyAccountInput.setText(companyAccount);
            findViewById(R.id.input_company_accout_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.line).setVisibility(View.VISIBLE);
        }

        // The passed account is prefilled only when its check for the current verify type returns
        // 0, so an invalid account leaves the field empty. The cursor is moved to the end so that
        // typing appends.
        if ((!TextUtils.isEmpty(userAccount)) && (verifyType == 2)
            && (CollectionUtil.checkPhoneAccount(this, userAccount) == 0)) {
            accountInput.setText(userAccount);
            accountInput.setSelection(userAccount.length());// 移动光标到末尾
        }
        else if ((!TextUtils.isEmpty(userAccount)) && (verifyType == 1)
            && (CollectionUtil.checkEmailAccount(this, userAccount) == 0)) {
            accountInput.setText(userAccount);
            accountInput.setSelection(userAccount.length());// 移动光标到末尾
        }

        // Only type 2 switches the keyboard to phone input; every other type keeps the layout's
        // input type and gets the email hint.
        if (verifyType == 2) {
            accountInput.setHint(R.string.login_useraccount_iv_hint1);
            accountInput.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            accountInput.setHint(R.string.login_useraccount_iv_hint2);
        }
    }

    /** 4.根据输入内容更新发送按钮的状态. */
    final void updateSubmitState() {
        // Example: in company mode, an account of "138" with an empty company input gives false,
        // so the button is not clickable and gets the normal background. setClickable is used, so
        // the view itself stays enabled.
        boolean submitBtnState = accountInput.length() > 0;
        if (isCompanyAccount) {
            submitBtnState = submitBtnState && (companyAccountInput.length() > 0);
        }

        submitButton.setClickable(submitBtnState);

        if (submitBtnState) {
            submitButton.setBackground(getResources().getDrawable(R.drawable.login_button_pressed));
        } else {
            submitButton.setBackground(getResources().getDrawable(R.drawable.login_button_normal));
        }
    }

    private void showErrorLayout() {
        errorLayout.setVisibility(View.VISIBLE);
        AnimationHelper.slideAndFadeIn(errorLayout);
    }

    /**
     * 5.处理国家区号选择页面返回的结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or missing data are logged and ignored, so the current country code
        // stays.
        if (data == null || resultCode != RESULT_OK) {
            LogUtil.e(TAG, "invalid resultCode or empty data from activity result");
            return;
        }

        if (requestCode == 1001 && data != null) {
            // The selection screen may return either a CountryCode object or a plain string under
            // the same key. The object is preferred and remembered, so the next launch from
            // onClick passes it back.
            Object extra = data.getSerializableExtra("extra_country_code");
            CountryCode cc = (extra instanceof CountryCode) ? (CountryCode)extra : null;
            if (cc != null) {
                LogUtil.debug(TAG, "onActivityResult-> return countryCode object");
                countryCode = cc;
                selectedCountryCode = countryCode.countryCode;
                countryCodeText.setText(selectedCountryCode);
            } else {
                String code = data.getStringExtra("extra_country_code");
                if (!TextUtils.isEmpty(code)) {
                    LogUtil.debug(TAG, "onActivityResult-> return selectedCode: %s", code);
                    // Stored trimmed for requests, while the label shows the string exactly as
                    // returned.
                    selectedCountryCode = code.trim();
                    countryCodeText.setText(code);
                }
            }
        }
    }

    /**
     * 6.清空变量值
     */
    @Override
    protected void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        // Clearing context lets handleResult detect, after the activity is gone, that a late
        // SendCodeTask result must be dropped.
        this.context = null;
        this.selectedCountryCode = null;
        this.countryCode = null;
        this.localCountryCode = null;
        super.onDestroy();
    }

    /**
     * 7.重新更新国家区号，重新更新相关信息，显示焦点到帐号上.
     */
    @Override
    protected void onStart() {
        // Guards against a null code, which onDestroy can leave behind, before writing the label;
        // +86 is the same fallback initView uses.
        if (selectedCountryCode == null) {
            selectedCountryCode = "+86";// 默认是中国区号
        }
        countryCodeText.setText(selectedCountryCode);

        // Unlike readIntentExtras, this restores the passed account only when the input is empty,
        // so text the user typed survives a stop and restart.
        if ((accountInput.length() == 0) && (!TextUtils.isEmpty(userAccount)) && (verifyType == 2)
            && (CollectionUtil.checkPhoneAccount(this, userAccount) == 0)) {
            accountInput.setText(userAccount);
            accountInput.setSelection(userAccount.length());// 移动光标到末尾
        }
        else if ((accountInput.length() == 0) && (!TextUtils.isEmpty(userAccount)) && (verifyType == 1)
            && (CollectionUtil.checkEmailAccount(this, userAccount) == 0)) {
            accountInput.setText(userAccount);
            accountInput.setSelection(userAccount.length());// 移动光标到末尾
        }

        accountInput.requestFocus();
        super.onStart();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.init_forgotpwd_submitbtn) {
            submit();
        } else if (id == R.id.common_back_btn){ // 返回操作
            onBackPressed();
        }else if (id == R.id.forget_rootview){ // 点击空白处隐藏键盘
            hideSoftInputPanel(rootView);
        }else if (id == R.id.find_pwd_choose_country_code) {//「国际/地区」选择页面

            String code = countryCodeText.getText().toString();
            //打开新页面
            Intent intent = new Intent(context, CountryCodeSelectActivity.class);
            if (countryCode != null) {//已选择过区号对象时传入对象，否则传入当前显示的区号
                intent.putExtra("extra_country_code", countryCode);
            } else {
                intent.putExtra("extra_country_code", code);
            }
            // Request code 1001 is the one onActivityResult checks before it reads the returned
            // code.
            startActivityForResult(intent, 1001);
        }
        // Runs after every branch, including taps on the root view, so each click is reported to
        // the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 8.根据验证类型（邮箱或手机）更新提示文字、图标和按钮文字。
     */
    private void updateHints() {

        // Only type 1 hides the country code label and sets the email icon. Every other type gets
        // the phone tip and button title and keeps the layout's icon.
        if (verifyType == 1) {
            tipsText.setText(context.getString(R.string.login_forgotpwd_instruct_msg_by_email));
            accountImage.setImageResource(R.drawable.uc_login_forget_pwd_email_icon);
            countryCodeText.setVisibility(View.GONE);
        } else {
            tipsText.setText(context.getString(R.string.login_forgotpwd_instruct_msg_by_phone));
            submitButton.setText(context.getString(R.string.login_forgotpwd_submitbtn_title_by_phone));
        }


    }

    /**
     * 9.校验帐号后提交发送请求
     */
    private void submit() {
        String account;
        if (isCompanyAccount) {
            account = accountInput.getText().toString().trim() + "@" +
                companyAccountInput.getText().toString().trim() + ".com";
        } else {
            account = accountInput.getText().toString().trim();
        }
        int errcode;
        if (verifyType == 2)// 手机号校验
        {
            errcode = CollectionUtil.checkPhoneAccount(this, account);
        }
        else {
            errcode = CollectionUtil.checkEmailAccount(this, account);
        }

        // Each nonzero code shows a message dialog and stops; only 0 starts the request. Codes
        // 3007 to 3010 share one message, and unlisted codes get a message chosen by verifyType.
        switch (errcode)
        {
            case 3001: // 帐号为空
                DialogUtil2.showMessageDialog(null, getString(R.string.login_useraccount_empty_msg), context);
                return;
            case 3004: // 帐号格式不合法
            case 3005:
                DialogUtil2.showMessageDialog(null, getString(R.string.login_useraccount_pattern_errormsg), context);
                return;

            case 3006:
                DialogUtil2.showMessageDialog(null, getString(R.string.tel_phone_length_none), context);
                return;
            case 3007:
            case 3008:
            case 3009:
            case 3010:
                DialogUtil2.showMessageDialog(null, getString(R.string.tel_phone_length_error), context);
                return;

            case 0: // 帐号校验通过，进入发送环节
                accountInput.setError(null);
                // verifyType is boxed into an Integer, which doInBackground unboxes from
                // params[1]. The task runs on ExecutorUtil's executor rather than the AsyncTask
                // default.
                new SendCodeTask().executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, account, verifyType);
                return;
            default: // 未能处理的其他case，都认为错误
                if (verifyType == 2) {
                    DialogUtil2.showMessageDialog(null, getString(R.string.tel_phone_length_error), context);
                } else {
                    DialogUtil2.showMessageDialog(null, getString(R.string.login_useraccount_pattern_errormsg), context);
                }
                LogUtil.debug(TAG, "unknown verifyCode = %d", errcode);
                return;
        }
    }

    /**
     * 10.发送验证码的异步任务
     */
    class SendCodeTask extends AsyncTask<Object, Void, ReturnMessage> {
        /**
         * The progress dialog is shown in onPreExecute and dismissed in onPostExecute. account is
         * set in doInBackground and read back in onPostExecute for handleResult.
         */
        Dialog dialog;
        String account;

        @Override
        protected void onPostExecute(ReturnMessage result) {
            super.onPostExecute(result);
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            handleResult(result, account);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = DialogUtil2.showProgressDialog(context.getString(R.string.common_sending_msg), context, null);
        }

        @Override
        protected ReturnMessage doInBackground(Object... params) {
            ReturnMessage returnMessage = null;
            if (params == null || params.length < 1) {
                returnMessage = null;
            } else {
                account = (String)params[0];
                int verifyType = (Integer)params[1];
                // selectedCountryCode is read at this point, on the worker thread, not at the
                // moment submit was tapped.
                returnMessage = SessionManager2.getAccountApi().sendVerifyCode(account, verifyType, selectedCountryCode);
            }

            // 请求没有返回结果时，错误码为171
            if (returnMessage == null) {
                // 171 is not a case in handleResult, so a missing response falls to its default
                // branch and is reported through CommonErrorHandler.
                returnMessage = new ReturnMessage(171);
            }
            return returnMessage;
        }
    }

    /**
     * 11.发送验证码的页面处理结果
     */
    void handleResult(ReturnMessage result, final String account) {
        // context is nulled in onDestroy, so a result that arrives after the screen has closed is
        // logged and dropped before any view is touched.
        if (context == null) {
            LogUtil.e(TAG, "handleResult->activity has been destroyed");
            return;
        }

        // Hides any inline error left from an earlier attempt; only the two rate-limit codes show
        // it again.
        errorLayout.setVisibility(View.GONE);
        String errMsg = null;
        LogUtil.info(TAG, "errCode: " + result.errorCode);
        switch (result.errorCode) {
            case 0: // 发送成功
                Context ctx = context;
                // On success a prompt is shown, and ForgotPwdDismissListener is given this
                // activity, the result and the account that was sent.
                DialogUtil2.showPromptDialog(ctx, ctx.getString(R.string.common_sendok_msg), 0,
                    new ForgotPwdDismissListener(this, result, account));
                errMsg = null;
            break;

            case 20125:
                errMsg = getString(R.string.uc_forget_pwd_forphone);
                break;

            case 20144:
            case 50000:
                errMsg = getString(R.string.uc_forget_pwd_foremail);
                break;

            case 20103: // 帐号错误
                errMsg = getString(R.string.login_forgotpwd_account_errtip);
                break;

            case 20143: // 邮件发送失败
                errMsg = getString(R.string.login_forgotpwd_send_email_failed);
                break;

            case 20142: // 短信验证码发送失败
                errMsg = getString(R.string.login_forgotpwd_send_sms_failed);
                break;

            case 20109: // 发送过于频繁
                // The rate-limit codes show the inline error bar instead of a dialog, and return
                // before the shared message dialog at the end.
                showErrorLayout();
                errorText.setText(getString(R.string.login_forgotpwd_send_frequently_msg));
                return;

            case 20136: // 1小时内发送过于频繁
                showErrorLayout();
                errorText.setText(getString(R.string.login_forgotpwd_send_frequently_inhour_error));
                return;

            case 20145: // 邮箱未验证
                errMsg = getString(R.string.login_forgotpwd_email_not_verified);
                break;

            case 20146: // 手机未验证
                errMsg = getString(R.string.login_forgotpwd_mobile_not_verified);
                break;

            case 20104:
            case 20110:
                // These two codes pick the phone or email message from verifyType, and any value
                // other than 2 gets the email text.
                if (verifyType == 2) {
                    errMsg = getString(R.string.uc_forget_pwd_forphone);
                } else {
                    errMsg = getString(R.string.uc_forget_pwd_foremail);
                }
                break;

            case 20113:
                errMsg = getString(R.string.authorize_user_can_not_modify_pwd);
                break;

            case 10155:
            case 20139:
                errMsg = getString(R.string.ldap_authorize_user_can_not_modify_pwd);
                break;

            default:
                // Codes not listed here go to the shared network error handler and skip the
                // message dialog below.
                CommonErrorHandler.showNetworkError(context, result.errorCode, null);
                LogUtil.e(TAG, "unknown resultCode = %d", result.errorCode);
                return;
        }// switch

        // errMsg stays null only on success, which has already shown its own prompt.
        if (errMsg != null) {
            DialogUtil2.showMessageDialog(null, errMsg, context);
        }
    }

}
