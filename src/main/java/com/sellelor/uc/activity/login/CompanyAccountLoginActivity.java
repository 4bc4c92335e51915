/*
 * Handles company-account login: the user account and password come from the fields, and the
 * server site URL comes from intent extras or a chosen history entry. doLogin starts a LoginTask
 * that calls SessionManager2.login off the main thread, and handleLoginResult maps the returned
 * error code to an inline tip, a dialog or a follow-up screen. On success, credentials are saved
 * and fetchScreenSize starts a server-info query whose callback receives the screen size.
 * showNextActivity then routes to phone confirmation, password change, profile completion or the
 * main screen. The loggingIn flag and the non-null loginTask field together keep a second login
 * from starting while one is in flight.
 */
package com.sellelor.uc.activity.login;

import android.animation.ObjectAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.activity.login.logo.QueryServerInfoTask;
import com.sellelor.uc.adapter.AccountHistoryAdapter;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ActivityStack;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.data.HistoryAccount;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AnimationHelper;
import com.sellelor.uc.base.util.DensityUtil2;
import com.sellelor.uc.base.util.DesCipherUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.biz.login.applyaccount.ApplyAccountRepository;
import com.sellelor.uc.biz.settings.AppBootstrap;
import com.sellelor.uc.biz.settings.StringHolder;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.StatisticsUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业帐号登入
 */
public class CompanyAccountLoginActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    EditText accountEdit;
    EditText passwordEdit;
    private View companyAccountClear;
    View userAccountClear;
    View passwordClear;
    RecyclerView historyRecycler;
    RelativeLayout passwordSection;
    ImageButton foldButton;
    AccountHistoryAdapter historyAdapter;
    List<HistoryAccount> historyAccounts;
    private View topTipsLayout;
    ImageButton pwdStateButton;
    private TextView errorTipView;
    private ImageView logoAnimationView;
    /**
     * Non-null only while a login is running; doLogin refuses to start another, and onPostExecute
     * or onCancelled clear it.
     */
    private volatile LoginTask loginTask;
    private QueryServerInfoTask serverInfoTask;
    private Button loginButton;
    private View returnButton;
    /**
     * Set in doLogin and reset in handleLoginResult, except on success, where it stays true so
     * clicks and the back key remain blocked while the next screen is reached.
     */
    private boolean loggingIn;
    /**
     * Never null: initData turns a missing extra into "", and fillFromHistory may replace it; it
     * is sent to the login call as the server domain.
     */
    private String siteUrl = "";
    private String email = "";


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // While logging in, only the parent view (which just hides the keyboard) still responds;
        // other clicks are ignored but still tracked.
        if (this.loggingIn && v.getId() != R.id.parent) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int ViewId = v.getId();
        if (ViewId == R.id.company_login_returnlogin) {
            onBackPressed();
        } else if (ViewId == R.id.parent) {
            hideInputMethodPanel();
        } else if (ViewId == R.id.init_login_btn) {
            doLogin();
        } else if (ViewId == R.id.company_login_user_account_clear) {
            accountEdit.setText(null);
            // Recomputes the button state because clearing a field can disable login.
            updateLoginButtonState();
        } else if (ViewId == R.id.company_login_pwd_edt_clear) {
            this.passwordEdit.setText(null);
            updateLoginButtonState();
        } else if (ViewId == R.id.init_loginaccount_fold_btn) {
            toggleHistory();
        } else if (ViewId == R.id.forget_password) {
            showResetOptions();
        } else if (ViewId == R.id.btn_pwd_state) {
            // Toggles between masked and plain text, and the button icon is swapped to match the
            // new mode.
            if (passwordEdit.getTransformationMethod() instanceof PasswordTransformationMethod) {
                pwdStateButton.setBackgroundResource(R.drawable.uc_login_pwd_visble);
                passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                pwdStateButton.setBackgroundResource(R.drawable.uc_login_pwd_hide);
                passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            passwordEdit.setSelection(passwordEdit.length());// 将光标移至文字末尾
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.company_account_login);
        initViews();
        // Needs the views from initViews; the button starts disabled because both fields are
        // empty.
        updateLoginButtonState();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (serverInfoTask != null) {
            // Detaches the callback so a server-info query finishing after destruction does not
            // call back into this activity.
            serverInfoTask.setCallback(null);
        }
        super.onDestroy();
    }

    private void initData() {
        siteUrl = getIntent().getStringExtra("EXTRA_SITE_URL");
        if (siteUrl == null) {
            siteUrl = "";
        }
        email = getIntent().getStringExtra("EXTRA_EMAIL");
        if (email == null) {
            email = "";
        }
        // History is loaded only when neither extra was supplied; a given email pre-fills the
        // account field, while a site URL alone leaves the fields empty.
        if (TextUtils.isEmpty(siteUrl) && TextUtils.isEmpty(email)) {
            loadHistoryAccounts();
        } else {
            if (!TextUtils.isEmpty(email)) {
                setAccountText(email);
            }
        }
    }


    final void updateLoginButtonState() {
        // Enabled only when both fields have text. This changes only clickability and background;
        // doLogin re-checks emptiness because the keyboard's done action calls it directly.
        boolean enabled = (this.accountEdit.length() > 0) && (passwordEdit.length() > 0);
        this.loginButton.setClickable(enabled);
        if (enabled) {
            loginButton.setBackground(getResources().getDrawable(R.drawable.login_button_pressed));
        } else {
            loginButton.setBackground(getResources().getDrawable(R.drawable.login_button_normal));
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (v.getId() == R.id.company_login_company_account_edt) {
                requestFocus(accountEdit);
            } else if (v.getId() == R.id.company_login_user_account_edt) {
                requestFocus(passwordEdit);
            }
        } else if (actionId == EditorInfo.IME_ACTION_DONE) {
            doLogin();
        }
        // Returning true consumes every editor action, including ones not handled above.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Skipping super while logging in keeps the back key from closing the screen mid-login.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.loggingIn) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    void showNextActivity() {
        UserInfo userInfo = SessionManager3.getInstance().getUserInfo();

        // Routing order: phone confirmation first, then initial-password change, then profile
        // completion, otherwise the main screen. Each branch finishes this activity.
        if (!AppBootstrap.isPhoneConfirmed(userInfo.accountName)) {
            Intent intent = new Intent(this, ConfirmPhoneNumberActivity.class);
            startActivity(intent);
            finish();
        } else {
            if (userInfo.needModifyInitialPwd()) {
                Intent intent = new Intent(this, InitialPwdModifyActivity.class);
                // The flag gives the first matching reason: 1 for first login, 2 for
                // needInitialPwdModify, 3 when pwdExpiredDays is 0 or less. If none match, no flag
                // is sent.
                if (userInfo.firstLoginApp) {
                    intent.putExtra("extra_flag", 1);
                } else if (userInfo.needInitialPwdModify) {
                    intent.putExtra("extra_flag", 2);
                } else if (userInfo.pwdExpiredDays <= 0) {
                    intent.putExtra("extra_flag", 3);
                }
                startActivity(intent);
                finish();
            } else if (userInfo.needCompleteInfo()) {
                Intent intent2 = new Intent(this, CompleteUserInfoActivity.class);
                intent2.putExtra("extra_flag", true);
                startActivity(intent2);
                finish();
            } else {
                Intent intent2 = new Intent(this, MainActivity.class);
                // CLEAR_TOP plus finishing the listed login-flow activities through ActivityStack
                // leaves none of those screens behind the main screen.
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);
                finish();
                List<Class> activityNameList = new ArrayList();
                activityNameList.add(CompanyDomainInputActivity.class);
                activityNameList.add(CompanyEmailInputActivity.class);
                activityNameList.add(LoginActivity.class);
                activityNameList.add(PreLoginActivity.class);
                ActivityStack.getInstance().finishActivities(activityNameList);
            }
        }
    }

    private void saveLoginInfo(String userPwd) {
        UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
        // Without a session user nothing is saved, including the account history.
        if (userInfo == null) {
            return;
        }
        ConfigManager.getInstance().setString("last_login_user_account", userInfo.accountName);
        ConfigManager.getInstance().setString("last_login_user_siteurl", siteUrl);
        // The password is stored only in encrypted form. The flags that follow mark auto-login as
        // on and record company login instead of SSO.
        ConfigManager.getInstance().setString("last_login_user_pwd", DesCipherUtil.encrypt(this, userPwd));
        ConfigManager.getInstance().setLong("last_manual_login_time", System.currentTimeMillis());
        ConfigManager.getInstance().setBoolean("auto_login_app", true);
        ConfigManager.getInstance().setBoolean("login_by_company", true);
        ConfigManager.getInstance().setBoolean("login_by_sso", false);
        // Saving the account to history runs on a background executor, not the UI thread.
        ExecutorUtil.execute(new SaveCompanyAccountTask(this, userInfo));
    }

    private void setAccountText(String account) {
        accountEdit.setText(account);
        // Puts the cursor after the last character of the account.
        accountEdit.setSelection(account.length());
    }

    final void openOtherCompanyLogo(String companyAccount) {
        Intent intent = new Intent(this, OtherCompanyLogoActivity.class);
        intent.putExtra(Constants2.pathKey, companyAccount);
        startActivity(intent);
        finish();
    }

    /**
     * Opens password recovery with the typed account, the current site URL and the chosen verify
     * type.
     */
    void openForgotPassword(int verifyType) {
        Intent intent = new Intent(this, ForgotPwdActivity.class);
        intent.putExtra("extra_is_company_account", true);
        intent.putExtra("extra_user_account", accountEdit.getText().toString());
        intent.putExtra("extra_company_account", this.siteUrl);
        intent.putExtra("extra_verify_type", verifyType);
        startActivity(intent);
    }

    private void initViews() {
        findViewById(R.id.parent).setOnClickListener(this);
        loginButton = (Button) findViewById(R.id.init_login_btn);
        loginButton.setOnClickListener(this);
        returnButton = findViewById(R.id.company_login_returnlogin);
        returnButton.setOnClickListener(this);
        findViewById(R.id.forget_password).setOnClickListener(this);
        historyRecycler = (RecyclerView) findViewById(R.id.history_account_recyclerview_horizontal);
        LinearLayoutManager horizontalManager = new LinearLayoutManager(this);
        horizontalManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        historyRecycler.setLayoutManager(horizontalManager);
        passwordSection = (RelativeLayout) findViewById(R.id.password_relative_section);
        foldButton = (ImageButton) findViewById(R.id.init_loginaccount_fold_btn);
        foldButton.setOnClickListener(this);
        topTipsLayout = findViewById(R.id.top_tips_layout);
        errorTipView = (TextView) findViewById(R.id.err_tip_tv);
        logoAnimationView = (ImageView) findViewById(R.id.init_logo_animation_img);
        accountEdit = (EditText) findViewById(R.id.company_login_user_account_edt);
        passwordEdit = (EditText) findViewById(R.id.company_login_pwd_edt);
        passwordEdit.setTransformationMethod(new PasswordTransformationMethod());
        accountEdit.setOnEditorActionListener(this);
        passwordEdit.setOnEditorActionListener(this);
        companyAccountClear = findViewById(R.id.company_login_company_account_clear);
        userAccountClear = findViewById(R.id.company_login_user_account_clear);
        pwdStateButton = (ImageButton) findViewById(R.id.btn_pwd_state);
        passwordClear = findViewById(R.id.company_login_pwd_edt_clear);
        companyAccountClear.setOnClickListener(this);
        userAccountClear.setOnClickListener(this);
        passwordClear.setOnClickListener(this);
        pwdStateButton.setOnClickListener(this);
        accountEdit.setOnFocusChangeListener(new CompanyInputFocusListener(this));
        passwordEdit.setOnFocusChangeListener(new PasswordFocusListener(this));
        accountEdit.addTextChangedListener(new AccountTextWatcher(this));
        passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
    }

    private void fetchScreenSize() {
        int screenWidth;
        int screenHeight;
        try {
            ContentValues contentValues = SessionManager3.getInstance().getGlobalValues();
            // Cached global screen sizes are used only when both width and height are present;
            // otherwise the default display is measured.
            Integer screenWidthObj = contentValues.getAsInteger("global_screen_widthpx");
            Integer screenHeightObj = contentValues.getAsInteger("global_screen_heigthpx");
            if ((screenWidthObj != null) && (screenHeightObj != null)) {
                screenWidth = screenWidthObj;
                screenHeight = screenHeightObj;
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                screenWidth = displayMetrics.widthPixels;
                screenHeight = displayMetrics.heightPixels;
            }
        } catch (Exception e) {
            showNextActivity();
            return;
        }
        // The reference is kept so onDestroy can detach the callback.
        serverInfoTask = new QueryServerInfoTask(new CompanyLogoLoadCallback(this, screenWidth, screenHeight));
        serverInfoTask.executeOnExecutor(ExecutorUtil.defaultExecutor, new Void[0]);
    }

    private void doLogin() {
        hideSoftInputPanel(loginButton);
        topTipsLayout.setVisibility(View.GONE);
        String serverDomain = this.siteUrl;
        String userAccount = accountEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        // The account is checked trimmed but the password untrimmed, so a password of a single
        // space passes this check.
        if ((TextUtils.isEmpty(userAccount)) || (TextUtils.isEmpty(password))) {
            DialogUtil2.showDialog(null, getString(R.string.login_accountpwd_empty_msg), this);
            return;
        }
        if (loginTask != null) {
            LogUtil.info("CompanyAccountLoginActivity", "Logining ...");
            return;
        }
        // The button stays unclickable until LoginTask.onPostExecute re-enables it.
        loginButton.setClickable(false);
        loginTask = new LoginTask();
        // Parameters are passed in the order account, password, server domain, which
        // doInBackground reads by index.
        loginTask.executeOnExecutor(ExecutorUtil.defaultExecutor, new String[]{userAccount, password, serverDomain});
        this.loggingIn = true;
        StatisticsUtil.trackLogin();
    }

    private void showResetOptions() {
        // Menu entries in order: reset by phone, reset by email, cancel.
        List<Integer> optionRes = new ArrayList();
        optionRes.add(R.string.password_reset_by_phone);
        optionRes.add(R.string.password_reset_by_email);
        optionRes.add(R.string.msg_cancel_menu_title);
        DialogUtil2.showMenuDialog("", optionRes, this, new CompanyPasswordResetDialogListener(this), false);
    }

    private void toggleHistory() {
        // When the list is hidden, the password section slides down 120dp over 800 ms. When shown,
        // the list is hidden at once and the section slides back to 0.
        if (this.historyRecycler.getVisibility() == View.GONE) {
            float currentY = DensityUtil2.dpToPx(120);
            ObjectAnimator animator = ObjectAnimator.ofFloat(passwordSection, "TranslationY", currentY).setDuration(800);
            animator.start();
            animator.addListener(new ShowListAnimatorListener(this));
        } else {
            this.historyRecycler.setVisibility(View.GONE);
            float currentY = DensityUtil2.dpToPx(0);
            ObjectAnimator animator = ObjectAnimator.ofFloat(passwordSection, "TranslationY", currentY).setDuration(800);
            animator.start();
            animator.addListener(new ResetArrowAnimatorListener(this));
        }
    }

    public void loadHistoryAccounts() {
        // History is read on a background executor.
        ExecutorUtil.execute(new LoadHistoryAccountsTask(this));
    }

    void fillFromHistory(HistoryAccount historyAccount) {
        if (historyAccount == null || historyAccount.userAccount == null) {
            return;
        }
        // Only entries containing '@' are used. "alice@corp" splits into ["alice", "corp"] and
        // shows "alice" when the entry has a site URL, or "alice@corp" when it does not. "alice@"
        // splits into ["alice"] because trailing empty parts are dropped, so it is ignored.
        String[] accounts = historyAccount.userAccount.split("@");
        if (accounts.length >= 2) {
            // The entry's site URL replaces the current one even when it is empty.
            siteUrl = historyAccount.siteUrl;
            if (TextUtils.isEmpty(siteUrl)) {
                setAccountText(historyAccount.userAccount);
            } else {
                setAccountText(accounts[0]);
            }
            // The password is cleared because a different account was chosen, and focus moves
            // there for typing.
            passwordEdit.setText(null);
            requestFocus(passwordEdit);
        }
    }

    private void showErrorTip(String msg) {
        topTipsLayout.setVisibility(View.VISIBLE);
        errorTipView.setText(msg);
        AnimationHelper.slideAndFadeIn(topTipsLayout);
    }

    public static void start(Context context, String siteUrl, String email) {
        Intent intent = new Intent(context, CompanyAccountLoginActivity.class);
        // Extras are added only when non-empty; initData turns absent ones into "".
        if (!TextUtils.isEmpty(siteUrl)) {
            intent.putExtra("EXTRA_SITE_URL", siteUrl);
        }
        if (!TextUtils.isEmpty(email)) {
            intent.putExtra("EXTRA_EMAIL", email);
        }
        context.startActivity(intent);
    }

    public class LoginTask extends AsyncTask<String, Void, ReturnMessage> {
        String password;

        LoginTask() {
        }

        protected ReturnMessage doInBackground(String... params) {
            // Fewer than three parameters yields code 101, which handleLoginResult treats under
            // its default branch.
            if ((params == null) || (params.length < 3)) {
                return new ReturnMessage(101);
            }
            String userAccount = params[0];
            // The password is kept on the task so onPostExecute can hand it to handleLoginResult
            // for saving.
            password = params[1];
            String serverDomain = params[2];
            LogUtil.info("CompanyAccountLoginActivity", "doInBackground-> userAccount = %s", userAccount);
            ReturnMessage rm = SessionManager2.getInstance().login(userAccount, password, serverDomain, 1, false);
            return rm;
        }

        protected void onCancelled() {
            // Clearing the field lets a new login start; AsyncTask calls onCancelled instead of
            // onPostExecute after cancellation.
            CompanyAccountLoginActivity.this.loginTask = null;
        }

        protected void onPreExecute() {
            logoAnimationView.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.rotate_loading);
            animation.setInterpolator(new LinearInterpolator());
            // The loading spinner runs until handleLoginResult hides it.
            logoAnimationView.startAnimation(animation);
            LoginActivity.loginActive = true;
        }

        protected void onPostExecute(ReturnMessage returnValue) {
            loginButton.setClickable(true);
            // If the field was cleared before the result arrives, the result is dropped.
            if (loginTask == null) {
                LogUtil.info("CompanyAccountLoginActivity", "login task is cancle");
                return;
            }
            loginButton.setClickable(true);
            handleLoginResult(returnValue, this.password);
            // Cleared only after handling, so doLogin keeps refusing new attempts until the result
            // has been processed.
            loginTask = null;
        }
    }

    /**
     * Clears the directory named by the site URL, records the logo URL, then downloads the logo.
     * Any exception becomes errorCode -1, which leads to routing instead of the logo screen.
     */
    class LogoFetchTask extends AsyncTask<Void, Void, ReturnMessage> {
        String logoUrl;
        String companyAccount;
        String siteUrl;

        public LogoFetchTask(String logoUrl, String companyAccount, String siteUrl) {
            this.logoUrl = logoUrl;
            this.companyAccount = companyAccount;
            this.siteUrl = siteUrl;
        }

        protected ReturnMessage doInBackground(Void... voids) {
            try {
                FileUtil.clearDirectory(this.siteUrl);
                ConfigManager.getInstance().setString("company_logo_url", this.logoUrl);
                return UcApi.getInstance().downloadFile(this.logoUrl, this.companyAccount);
            } catch (Exception ex) {
            }
            ReturnMessage rm = new ReturnMessage();
            rm.errorCode = -1;
            return rm;
        }

        protected void onPostExecute(ReturnMessage rm) {
            if (rm.isSuccess()) {
                openOtherCompanyLogo(this.companyAccount);
            } else {
                showNextActivity();
            }
        }
    }



    void handleLoginResult(ReturnMessage returnValue, String userPwd) {
        // Stops the spinner and resets loggingIn before the code is examined.
        this.logoAnimationView.setVisibility(View.GONE);
        this.logoAnimationView.clearAnimation();
        LogUtil.info("CompanyAccountLoginActivity", "login resultCode: " + returnValue);
        String errorMessage = null;
        this.loggingIn = false;
        // Each code leads to one of three outcomes: an inline tip or dialog followed by return; a
        // message dialog followed by a non-forced upgrade check; or no message when the case only
        // breaks.
        switch (returnValue.errorCode) {
            case 0:
                // On success loggingIn is set back to true, so the screen stays locked while
                // credentials are saved and the next step starts.
                this.loggingIn = true;
                saveLoginInfo(userPwd);
                fetchScreenSize();
                break;
            case 170:
                showErrorTip(getString(R.string.uc_login_company_no_network_error_msg));
                return;
            case 171:
            case 178:
                // The error code is formatted into the message shown to the user.
                LoginActivity.showContactServiceDialog(this, getString(R.string.uc_login_company_unknown_error_msg, returnValue.errorCode));
                return;
            case 172:
            case 173:
                showErrorTip(getString(R.string.login_timeout_error));
                logoAnimationView.setVisibility(View.GONE);
                logoAnimationView.clearAnimation();
                return;
            case 1001:
                errorMessage = getString(R.string.login_account_expired_msg);
                break;
            case 1002:
                errorMessage = getString(R.string.login_password_pattern_errormsg);
                break;
            case 10120:
                Object body = returnValue.body;
                if (body instanceof StringHolder) {
                    StringHolder message = (StringHolder) body;
                    AppBootstrap.showMeetingNowUpgradeDialog(this, message);
                }
                break;
            case 10128:
                showErrorTip(getString(R.string.uc_login_company_pwd_error_msg));
                return;
            case 10134:
                errorMessage = getString(R.string.login_accountpwd_empty_msg);
                break;
            case 10135:
            case 10136:
            case 20103:
                errorMessage = getString(R.string.login_accountpwd_notcorrect_msg);
                break;
            case 10141:
            case 20106:
                showErrorTip(getString(R.string.uc_login_company_domain_error_msg));
                return;
            case 10143:
                showErrorTip(getString(R.string.login_account_not_opened_err));
                return;
            case 10144:
            case 10182:
            case 20110:
                // These codes start an account application for the trimmed account.
                applyAccount(accountEdit.getText().toString().trim());
                return;
            case 10152:
                // Without version info the old-version dialog is shown; otherwise a forced upgrade
                // is attempted.
                if (Constants2.versionInfo == null) {
                    AppBootstrap.showOldVersionUpdateDialog(this);
                } else {
                    AppBootstrap.tryUpgrade(this, true);
                }
                break;
            case 10193:
                errorMessage = getString(R.string.uc_white_list_err_msg);
                break;
            case 10200:
                showErrorTip(getString(R.string.login_account_not_opened_err_10200));
                return;
            case 10437:
                errorMessage = getString(R.string.login_siteurl_undefined_msg);
                break;
            case 14300:
                LoginActivity.showContactServiceDialog(this, getString(R.string.uc_login_company_forbid_error_msg));
                return;
            case 14301:
                LoginActivity.showContactServiceDialog(this, getString(R.string.uc_login_company_debt_error_msg));
                return;
            case 20104:
                errorMessage = getString(R.string.login_account_invalide_err);
                break;
            // Unlisted codes, including 101 from bad task parameters, show the generic failure
            // tip.
            default:
                showErrorTip(getString(R.string.login_fail_error));
                logoAnimationView.setVisibility(View.GONE);
                logoAnimationView.clearAnimation();
                return;
        }
        // Only cases that set errorMessage show this dialog; a success and codes such as 10120 or
        // 10152 reach here with it null.
        if (errorMessage != null) {
            DialogUtil2.showDialog(null, errorMessage, this);
            AppBootstrap.tryUpgrade(this, false);
        }
    }

    private void applyAccount(String userAccount) {
        // A duplicate account only shows an inline tip; otherwise the apply screen opens with the
        // account.
        if (ApplyAccountRepository.INSTANCE.isDuplicateAccount(userAccount)) {
            LogUtil.warn("CompanyAccountLoginActivity", "applyAccount -> isReduplicative account = %s", userAccount);
            showErrorTip(getString(R.string.uc_apply_account_error_tip));
        } else {
            AccountApplyActivity.start(this, userAccount);
        }
    }

}
