/*
 * Runs the account-and-password sign-in screen. On start it either logs in at once with
 * credentials left in the session, forwards to company or SSO entry screens based on saved flags,
 * or prefills the last normal account and its decrypted password. The login runs on a background
 * AsyncTask that locks the inputs and turns the login button into a cancel button. Its result
 * leads either to an inline tip or dialog, or, on success, to saving the login and querying server
 * info. onCreate must call initView, initListener and initData in that order, because the later
 * two use the views the first one finds.
 */
package com.sellelor.uc.activity.login;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.KeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.Display;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellelor.common.baselib_tmp.ui.TitleBar;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.adapter.AccountHistoryAdapter;
import com.sellelor.uc.activity.login.logo.QueryServerInfoTask;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.data.HistoryAccount;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AnimationHelper;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DataRepositoryProvider;
import com.sellelor.uc.base.util.DensityUtil2;
import com.sellelor.uc.base.util.DesCipherUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.ServerUrlUtil;
import com.sellelor.uc.base.widget.CircleImageView;
import com.sellelor.uc.biz.login.applyaccount.ApplyAccountRepository;
import com.sellelor.uc.biz.settings.AppBootstrap;
import com.sellelor.uc.biz.settings.StringHolder;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.config.AppConfig;
import com.sellelor.uc.StatisticsUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class LoginActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener,
        TextView.OnEditorActionListener, View.OnLayoutChangeListener {
    /**
     * Typed or restored credentials. startLogin overwrites both from the inputs, and onStart
     * copies both back into the inputs each time the activity starts.
     */
    String account;
    String password;
    EditText passwordInput;
    /**
     * Created when the activity is constructed, but attached only in initListener, after initView
     * has found the inputs.
     */
    private TextWatcher passwordWatcher = new LoginTextWatcher(this);
    private TextWatcher accountWatcher = new AccountTextWatcher2(this);
    RelativeLayout passwordSection;
    /**
     * Non-null from startLogin until resetLoginButton, a cancel click or a cancelled-task cleanup
     * clears it. While it is set and loggedIn is false, the login button cancels instead of
     * logging in.
     */
    AccountLoginTask loginTask = null;
    /**
     * Set in onCreate and cleared in onDestroy. handleLoginResult and
     * AccountLoginTask.doInBackground read null here as "activity destroyed" and stop early.
     */
    Context activityContext;
    private ImageButton accountClearButton;
    ImageButton passwordClearButton;
    ImageButton passwordStateButton;
    /**
     * When true, the fold button slides the form back down; when false, it slides it up.
     */
    boolean accountListExpanded = false;
    ImageButton accountFoldButton;
    RecyclerView historyAccountList;
    AccountHistoryAdapter historyAdapter;
    boolean extraFlag = false;
    /**
     * Tri-state taken from the session: null means no auto-login flag (normal start), true means
     * log in straight away with session credentials, false makes initData do nothing.
     */
    Boolean autoLogin = null;
    LoginCompleteTextView accountInput;
    private String pendingStatus = "";
    private CircleImageView logoImage;
    private ImageView loadingImage;

    String accountText;
    private Button domainButton;
    private Button loginButton;
    private TextView forgotPasswordLink;
    private long loginClickTime;
    private View rootView;
    /**
     * Holds the environment chooser once showEnvironmentDialog has run. Most result paths dismiss
     * it only if it is non-null and showing.
     */
    private AlertDialog dialog;
    private RelativeLayout topTipsLayout;
    private TextView errorTipText;
    private boolean isCustomClient;
    private String siteUrl;
    private LinearLayout companyLoginLayout;
    private QueryServerInfoTask screenInfoTask;

    /**
     * 登录任务进行中为true，期间忽略除根布局外的点击
     */
    private boolean loginInFlight;
    
    /**
     * Milliseconds used by both the slide-up and slide-down form animations.
     */
    static int animationDuration = 800;
    /**
     * Set true in AccountLoginTask.onPreExecute; static, so it is readable without this instance.
     */
    public static boolean loginActive = false;
    public static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Set only after MainActivity is launched. Once true, the login button always starts a new
     * login and never acts as cancel.
     */
    public boolean loggedIn = false;

    /**
     * Back opens PreLoginActivity and finishes this screen instead of just popping the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, PreLoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The activity itself is the focus, editor-action, click and layout listener for these views,
     * and onClick dispatches by view id. Every view here must already be found by initView, or
     * these calls throw a NullPointerException.
     */
    private void initListener() {
        accountInput.setOnFocusChangeListener(this);
        passwordInput.setOnFocusChangeListener(this);
        accountInput.setOnEditorActionListener(this);
        passwordInput.setOnEditorActionListener(this);

        accountInput.addTextChangedListener(accountWatcher);
        passwordInput.addTextChangedListener(passwordWatcher);

        domainButton.setOnClickListener(this);
        forgotPasswordLink.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        accountInput.setOnClickListener(this);
        accountClearButton.setOnClickListener(this);
        passwordClearButton.setOnClickListener(this);
        passwordStateButton.setOnClickListener(this);
        accountFoldButton.setOnClickListener(this);
        rootView.setOnClickListener(this);
        rootView.addOnLayoutChangeListener(this);
        companyLoginLayout.setOnClickListener(this);

        // Arms the five-quick-taps-on-logo gesture that opens the environment chooser; it does
        // nothing when the app_domain_switch resource is false.
        setupDomainSwitchGesture(logoImage);

        accountInput.setListener(new DropDownStateListener(this));
        rootView.setOnTouchListener(new DropDownTouchListener(this));
    }

    /**
     * Looks up every view field used elsewhere; the history list gets only a layout manager here,
     * and its adapter is attached by loadHistoryAccounts.
     */
    private void initView() {
        rootView = findViewById(R.id.common_root_view);
        logoImage = findViewById(R.id.init_loginlogo_iv);
        accountInput = findViewById(R.id.init_loginaccount_tv);
        passwordInput = findViewById(R.id.init_loginpwd_tv);
        // Password starts masked; the eye button swaps between this and
        // HideReturnsTransformationMethod.
        passwordInput.setTransformationMethod(new PasswordTransformationMethod());

        forgotPasswordLink = findViewById(R.id.init_forgotpwd_linkbtn);
        domainButton = findViewById(R.id.init_domain_btn);
        loginButton = findViewById(R.id.init_login_btn);
        accountClearButton = findViewById(R.id.init_loginaccount_clear_btn);
        passwordClearButton = findViewById(R.id.init_loginpwd_clear_btn);
        passwordStateButton = findViewById(R.id.btn_pwd_state);
        accountFoldButton = findViewById(R.id.init_loginaccount_fold_btn);
        loadingImage = findViewById(R.id.init_logo_animation_img);
        topTipsLayout = findViewById(R.id.top_tips_layout);
        errorTipText = findViewById(R.id.err_tip_tv);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setLeftClickListener(new BackClickListener(this))
                .setRightIcon(R.drawable.uc_login_feedback_icon);

        FeedbackHelper.setupFeedbackButton(this, titleBar.getIvRight());

        historyAccountList = findViewById(R.id.history_account_recyclerview_horizontal);
        passwordSection = findViewById(R.id.password_relative_section);
        // Horizontal list for history-account chips, shown and hidden by the fold-button slide
        // animations.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        historyAccountList.setLayoutManager(linearLayoutManager);
        // The spinner stays hidden until AccountLoginTask.onPreExecute shows and rotates it.
        loadingImage.setVisibility(View.GONE);

        companyLoginLayout = findViewById(R.id.company_login_ll);
    }

    /**
     * Picks screen dimensions in pixels and passes them to the server-info query. It uses the
     * saved session values only when both width and height are present, otherwise it reads the
     * default display's metrics.
     */
    private void fetchScreenSize() {
        int screenWidth, screenHeight;
        try {
            ContentValues sessionConent = SessionManager3.getInstance().getSessionValues();
            // These keys must match exactly the ones under which the session stores the sizes; a
            // missing key yields null and forces the display-metrics path.
            Integer savedWidth = sessionConent.getAsInteger("global_screen_widthpx");
            Integer savedHeight = sessionConent.getAsInteger("global_screen_heigthpx");
            if (savedWidth != null && savedHeight != null) {
                screenHeight = savedHeight;
                screenWidth = savedWidth;
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                screenWidth = displayMetrics.widthPixels;
                screenHeight = displayMetrics.heightPixels;
            }
        } catch (Exception e) {
            // If reading the session fails, no query starts and the flow jumps straight to
            // finishLoginFlow, which normally opens the next screen.
            this.finishLoginFlow();
            return;
        }

        // The callback carries the chosen dimensions. onDestroy detaches it with setCallback(null)
        // so a late result cannot reach a destroyed activity.
        this.screenInfoTask = new QueryServerInfoTask(new LogoLoadCallback(this, screenWidth, screenHeight));
        this.screenInfoTask.executeOnExecutor(ExecutorUtil.defaultExecutor, new Void[0]);
    }

    /**
     * readLaunchIntent must run first because it sets autoLogin, which picks the branch below.
     * initData runs before onStart, and onStart then writes account and password into the inputs.
     */
    private void initData() {
        readLaunchIntent();

        // Company is checked before SSO, so if both saved flags are true the company branch wins.
        if (autoLogin == null) {
            /** Not from scheme caller, may from other activity. */
            boolean lastLoginByCompany = ConfigManager.getInstance().getBooleanValue("login_by_company");
            boolean lastLoginBySso = ConfigManager.getInstance().getBooleanValue("login_by_sso");
            // The company branch opens the domain screen with the site suffix removed from the
            // last account. This screen stays open, and loadHistoryAccounts below may then fill
            // account and password from history.
            if (lastLoginByCompany) {
                Intent intent = new Intent(this, CompanyDomainInputActivity.class);
                String lastLoginUserAccount = ConfigManager.getInstance().getStringValue("last_login_user_account");
                intent.putExtra("extra_user_account", this.stripSiteSuffix(lastLoginUserAccount));
                startActivity(intent);
                LogUtil.info(TAG, "initData -> last is company login, will query last normal login account from db...");
            } else if (lastLoginBySso) {
                // A custom-client build with a configured site URL goes straight to SSO and closes
                // this screen; any other build goes to domain input instead.
                if (isCustomClient && !TextUtils.isEmpty(siteUrl)) {
                    SsoLoginActivity.launch(this, 1, false);
                    finish();
                } else {
                    Intent intent = new Intent(this, CompanyDomainInputActivity.class);
                    startActivity(intent);
                }
                LogUtil.info(TAG, "initData -> last is sso login");
            } else {
                // The stored password is encrypted by saveLastLoginInfo, so it is decrypted only
                // when non-empty; an empty value is left as is.
                this.account = ConfigManager.getInstance().getStringValue("last_login_user_account");
                this.password = ConfigManager.getInstance().getStringValue("last_login_user_pwd");
                LogUtil.info(TAG, "initData-> mAccount = " + this.account);
                if (!TextUtils.isEmpty(password)) {
                    password = DesCipherUtil.decrypt(this, password);
                }
            }
            // Runs for all three saved-login cases, but not for scheme auto-login.
            loadHistoryAccounts();
        } else if (autoLogin) {
            LogUtil.info(TAG, "scheme auto login");
            this.accountInput.setText(this.account);
            this.passwordInput.setText(this.password);
            this.loginButton.performClick();
        }
    }

    /**
     * Order matters: window feature, then content view, then the config flags that initData reads,
     * then views, listeners and data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.init_login);
        activityContext = this;

        // Both values are read before initData, whose SSO branch decides between SsoLoginActivity
        // and domain input using them.
        this.isCustomClient = getResources().getBoolean(R.bool.custom_client);
        this.siteUrl = AppConfig.INSTANCE.get().getSiteUrl();

        this.initView();
        this.initListener();
        this.initData();
    }

    /**
     * extraFlag comes from the launch intent, but the auto-login flag and credentials come from
     * shared session values. The session values are read only when an intent is present.
     */
    private void readLaunchIntent() {
        Intent intent = getIntent();
        // With no intent, autoLogin keeps its previous value, which is null on first creation.
        if (intent == null) {
            return;
        }

        extraFlag = intent.getBooleanExtra("extra_flag", false);
        ContentValues sessionInfo = SessionManager3.getInstance().getSessionValues();
        // ContentValues.getAsBoolean returns null when the key is absent, which gives the "not a
        // scheme launch" branch in initData.
        autoLogin = sessionInfo.getAsBoolean("global_ucmobile_auto_login");
        if (autoLogin != null && autoLogin) {
            account = sessionInfo.getAsString("global_ucmobile_login_account");
            password = sessionInfo.getAsString("global_ucmobile_login_password");
        }
    }

    /**
     * Non-OK results return early without reaching super. Request code 1 is the advanced-options
     * screen started by the domain button, and its returned domain is only logged.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (resultCode != RESULT_OK) {
            LogUtil.info(TAG, "onActivityResult->invalid resultCode = %d", resultCode);
            return;
        }
        if (requestCode == 1) {
            String advancedDomainStr = data.getStringExtra("extra_advanced_domain");
            LogUtil.warn(TAG, "onActivityResult->the function of advanced options has not finished: %s", advancedDomainStr);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles every click listener registered in initListener. Every path except the early return
     * reaches the analytics tracking call at the end, and that early return tracks the click
     * itself.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // During a login only the root view (to dismiss the keyboard) and the login button (to
        // cancel) respond; every other click is only tracked.
        if (loginInFlight && v.getId() != R.id.common_root_view && v.getId() != R.id.init_login_btn) {
            /* 记录神策统计 */
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        int i = v.getId();
        // Before login succeeds, the button toggles. With a task present it cancels that task and
        // restores the label that onPreExecute changed; otherwise it hides the keyboard and starts
        // a login.
        if (i == R.id.init_login_btn) {
            if (!loggedIn) {
                // cancel(true) leads to onCancelled rather than onPostExecute, and onCancelled
                // does not clear loginInFlight, so it is cleared here.
                if (loginTask != null) {
                    boolean cancelResult = loginTask.cancel(true);
                    LogUtil.info(TAG, "If stop mAuthTask is success? " + cancelResult);
                    loginInFlight = false;
                    loginTask = null;
                    loginButton.setText(getString(R.string.login_loginbtn_title));
                } else {
                    hideSoftInputPanel(rootView);
                    startLogin();
                }
            } else {
                hideSoftInputPanel(rootView);
                startLogin();
            }
        } else if (i == R.id.init_forgotpwd_linkbtn) {
            showForgotPasswordOptions();
        } else if (i == R.id.init_loginaccount_tv) {
        } else if (i == R.id.init_loginaccount_clear_btn) {
            // Clearing the account also clears the password, so a stale password is never left
            // under a different account.
            accountInput.setText("");
            passwordInput.setText("");
            accountClearButton.setVisibility(View.GONE);
        } else if (i == R.id.init_loginpwd_clear_btn) {
            passwordInput.setText("");
            passwordClearButton.setVisibility(View.GONE);
        } else if (i == R.id.btn_pwd_state) {
            if (passwordInput.getTransformationMethod() instanceof PasswordTransformationMethod) {
                passwordStateButton.setBackgroundResource(R.drawable.uc_login_pwd_visble);
                passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                passwordStateButton.setBackgroundResource(R.drawable.uc_login_pwd_hide);
                passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Moves the cursor to the end of the password after the display mode changes.
            passwordInput.setSelection(passwordInput.length());
        } else if (i == R.id.init_domain_btn) {
            Intent advancedIntent = new Intent(activityContext, AdvancedOptionsActivity.class);
            startActivityForResult(advancedIntent, 1);
        } else if (i == R.id.init_loginaccount_fold_btn) {
            // Direction follows accountListExpanded; accountText then snapshots the trimmed
            // account text as it stands at the toggle.
            if (accountListExpanded) {
                slideFormDown();
            } else {
                slideFormUp();
            }
            accountText = accountInput.getText().toString().trim();
        } else if (i == R.id.common_root_view) {
            hideSoftInputPanel(rootView);
        } else if (i == R.id.company_login_ll) {
            Intent intent = new Intent(this, CompanyDomainInputActivity.class);
            startActivity(intent);
        }

        /* 记录神策统计 */
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Background task that points the server URL at the given address, saves the logo URL, then
     * downloads the logo for the domain. Any exception becomes a ReturnMessage with errorCode -1
     * instead of escaping the task.
     */
    class CompanyLoginTask extends AsyncTask<Void, Void, ReturnMessage> {

        String logoUrl;
        String domain;
        String serverUrl;

        public CompanyLoginTask(String logoUrl, String domain, String serverUrl) {
	        this.logoUrl = logoUrl;
	        this.domain = domain;
	        this.serverUrl = serverUrl;
        }

        /**
         * The server URL is set first, before the logo URL is stored or the download starts.
         */
        @Override
        protected ReturnMessage doInBackground(Void... params) {
            try {
                ServerUrlUtil.setServerUrl(this.serverUrl);
                ConfigManager.getInstance().setString("company_logo_url", logoUrl);
                return UcApi.getInstance().downloadFile(logoUrl, domain);
            } catch (Exception e) {
                ReturnMessage result = new ReturnMessage();
                result.errorCode = -1;
                return result;
            }
        }

        /**
         * On success it opens the company logo screen for the domain. On failure it dismisses the
         * dialog, hides the spinner and either drops a cancelled login task or moves on to the
         * next screen.
         */
        @Override
        protected void onPostExecute(ReturnMessage out) {
            if (out.isSuccess()) {
                openOtherCompanyLogo(domain);
            } else {
                if (LoginActivity.this.dialog != null && LoginActivity.this.dialog.isShowing()) {
                    LoginActivity.this.dialog.dismiss();
                }
                LoginActivity.this.hideLoadingIndicator();
                if (loginTask != null && loginTask.isCancelled()) {
                    LoginActivity.this.loginTask = null;
                } else {
                    LoginActivity.this.showNextActivity();
                }
            }
        }
    }

    /**
     * Detaching the query callback and nulling activityContext lets in-flight work notice the
     * destroyed activity; see handleLoginResult and AccountLoginTask.doInBackground.
     */
    @Override
    protected void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        if (this.screenInfoTask != null) {
            this.screenInfoTask.setCallback(null);
        }
        this.activityContext = null;

        super.onDestroy();
    }

    /**
     * NEXT moves focus to the password and DONE starts a login. Returning false for any other
     * action leaves the editor's default handling in place.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean result = true;
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            requestFocus(passwordInput);
        } else if (actionId == EditorInfo.IME_ACTION_DONE) {
            startLogin();
            hideSoftInputPanel(rootView);
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Each clear button shows only while its field has focus and text. Focus on the account field
     * also refreshes the login button through updateAccountClearButton.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int i = v.getId();
        if (i == R.id.init_loginaccount_tv) {
            if (hasFocus) {
                updateAccountClearButton();
            } else {
                accountClearButton.setVisibility(View.GONE);
            }
        } else if (i == R.id.init_loginpwd_tv) {
            // Example: a focused password field holding "abc" shows the button, an empty one hides
            // it, and losing focus always hides it.
            int visibility = passwordInput.length() > 0 ? View.VISIBLE : View.GONE;
            if (hasFocus) {
                passwordClearButton.setVisibility(visibility);
            } else {
                passwordClearButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps the current config host to its position in R.array.envir. Any other host gives -1,
     * which leaves no item checked in the single-choice dialog.
     */
    private int getEnvironmentIndex() {
        int selectedIndex = -1;
        String host = Constants2.configServerHost;
        if ("test-server.example".equals(host)) {
            selectedIndex = 0;
        } else if ("server.example".equals(host)) {
            selectedIndex = 1;
        }
        return selectedIndex;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Display dis = getWindowManager().getDefaultDisplay();
        int threshold = dis.getHeight() / 3;
    }

    /**
     * loadHistoryAccounts  加载历史账号
     */
    public void loadHistoryAccounts(){
        // Loads normal-category history accounts. On failure or an empty list no adapter is
        // attached, so onStart later hides the fold button.
        ReturnMessage rm = DataRepositoryProvider.instance.getHistoryAccountRepository().loadAccounts(HistoryAccount.LOGIN_CATEGORY_NORMAL);
        if(rm.isSuccess()) {
            // body is untyped in ReturnMessage and is cast on the assumption that the repository
            // returns a list of HistoryAccount.
            @SuppressWarnings("unchecked")
            List<HistoryAccount> historyAccounts = (List<HistoryAccount>) rm.body;
            if (CollectionUtil.isEmpty(historyAccounts)) {
                return;
            }

            if (!historyAccounts.isEmpty()) {

                historyAdapter = new AccountHistoryAdapter(activityContext, historyAccounts, R.layout.init_history_account_item);

                historyAccountList.setAdapter(historyAdapter);

                historyAccountList.setItemAnimator(new DefaultItemAnimator());
                historyAdapter.setSelectionMode(false);
                historyAdapter.setItemClickListener(new HistoryAccountClickListener(this));

                // Only after a company login does the first history entry replace account and
                // password, so this screen prefills the latest normal account rather than the
                // company one.
                boolean lastLoginByCompany = ConfigManager.getInstance().getBooleanValue("login_by_company");

                if (lastLoginByCompany) {
                    HistoryAccount historyAccount = historyAccounts.get(0);
                    if (historyAccount == null) {
                        return;
                    }
                    this.account = historyAccount.userAccount;
                    this.password = historyAccount.password;
                    LogUtil.info(TAG, "initHistoryAccountsData -> last normal login account = %s", historyAccount);
                }
            }
        }
    }

    /**
     * Returns "" for null or empty input. With no saved site URL it returns the account unchanged,
     * otherwise the part before the first "@". Example: "user01@site" gives "user01" when a site
     * URL is saved, and "user01@site" when none is.
     */
    private String stripSiteSuffix(String account) {
        if (account == null || account.isEmpty()) {
            return "";
        }

        // The split happens up front, but its result is used only when a site URL is saved.
        String[] tempStrs = account.split("@");

        if (TextUtils.isEmpty(ConfigManager.getInstance().getStringValue("last_login_user_siteurl"))) {
            return account;
        }

        return tempStrs[0];
    }

    /**
     * Static so any activity can show it. The positive button (contact service) goes to
     * LogoutDialogClickListener, and the negative button (got it) does nothing.
     */
    public static void showContactServiceDialog(Activity activity, String actionString) {
        DialogUtil2.showConfirmDialog((String) null,
                actionString,
                activity.getString(R.string.uc_login_contact_customer_service),
                activity.getString(R.string.uc_login_got_it),
                R.color.dialog_complete_btn_bule_color,
                R.color.dialog_complete_btn_bule_color,
                activity,
                new LogoutDialogClickListener(activity),
                new EmptyDialogClickListener(),
                true);
    }

    /**
     * The dialog message is the fixed number text. Confirming goes to CallServiceClickListener,
     * and cancelling uses the default listener.
     */
    public static void showCallServiceDialog(Activity activity) {
        DialogUtil2.showConfirmDialog((String) null,
                "400-000-0000", activity.getString(R.string.make_call_text),
                activity.getString(R.string.common_cancel_btn_title),
                R.color.dialog_complete_btn_bule_color,
                R.color.dialog_cancel_btn_color,
                activity,
                new CallServiceClickListener(activity),
                new DefaultDialogClickListener(),
                true);
    }

    /**
     * Ends the login UI: it dismisses the dialog, stops the spinner, and then either discards a
     * cancelled task or advances with showNextActivity.
     */
    final void finishLoginFlow() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        this.hideLoadingIndicator();
        // A cancelled task stops the flow here, so a user who pressed cancel is not moved to
        // another screen.
        if (loginTask != null && loginTask.isCancelled()) {
            loginTask = null;
        } else {
            this.showNextActivity();
        }
    }

    /**
     * Routes the logged-in user to the first screen that applies, in this order: phone
     * confirmation, initial password change, profile completion, then main. Each branch finishes
     * this activity. A null user skips the checks and goes straight to main.
     */
    void showNextActivity() {
        UserInfo user = SessionManager3.getInstance().getUser();
        if (user != null && !AppBootstrap.isPhoneConfirmed(user.accountName)) {
            Intent intent = new Intent(this, ConfirmPhoneNumberActivity.class);
            startActivity(intent);
            finish();
        } else if (user != null && user.needModifyInitialPwd()) {
            Intent initIntent = new Intent(this, InitialPwdModifyActivity.class);
            // The first matching condition sets extra_flag to 1, 2 or 3. If needModifyInitialPwd
            // is true but none of these holds, no flag is added.
            if (user.needInitialPwdModify) {
                initIntent.putExtra("extra_flag", 1);
            } else if (user.pwdExpiredDays <= 0) {
                initIntent.putExtra("extra_flag", 2);
            } else if (user.firstLoginApp) {
                initIntent.putExtra("extra_flag", 3);
            }
            startActivity(initIntent);
            finish();
        } else if (user != null && user.needCompleteInfo()) {
            Intent intent = new Intent(this, CompleteUserInfoActivity.class);
            intent.putExtra("extra_flag", true);
            startActivity(intent);
            finish();
        } else {
            // Only this path sets loggedIn. CLEAR_TOP removes activities above an existing
            // MainActivity in the task.
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            this.loggedIn = true;
        }
    }

    /**
     * Resets cluster and extra URLs, persists the chosen host key and then switches the host. It
     * dismisses dialog without a null check, so it must run only after showEnvironmentDialog has
     * set it.
     */
    final void switchEnvironment(String url) {
        Constants2.setClusterServerUrl(null);
        Constants2.extraUrl = null;
        ConfigManager.getInstance().setString("uc_current_env_key", url);
        // History accounts are cleared whenever the environment changes.
        DataRepositoryProvider.instance.getHistoryAccountRepository().clear();
        Constants2.configServerHost = url;
        this.dialog.dismiss();
    }

    /**
     * Turns a login ReturnMessage into UI. A destroyed activity only gets its dialog and spinner
     * cleaned up.
     */
    void handleLoginResult(ReturnMessage result) {
        if (this.activityContext == null) {
            LogUtil.warn(TAG, "handleResult->activity has been destroyed");
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            this.hideLoadingIndicator();
            return;
        }

        LogUtil.info(TAG, "login resultCode: " + result);

        String errorMsg = null;
        // Failures take one of two routes. Cases that set errorMsg and break end in a modal dialog
        // plus an upgrade check. Cases that return show the inline top tip, which also hides the
        // spinner. Example: 10135 sets the "not correct" text, resets the button, and then the
        // block below dismisses the dialog, hides the spinner and shows the message dialog.
        switch (result.errorCode) {
            // Success saves the login, starts the server-info query, completes bootstrap, and
            // removes the session auto-login values so that readLaunchIntent does not repeat the
            // auto-login.
            case 0:
                saveLastLoginInfo();

                fetchScreenSize();

                AppBootstrap.completeFsLogin();

                SessionManager3.getInstance().getSessionValues().remove("global_ucmobile_auto_login");
                SessionManager3.getInstance().getSessionValues().remove("global_ucmobile_login_account");
                SessionManager3.getInstance().getSessionValues().remove("global_ucmobile_login_password");
                break;
            case 10134:
                errorMsg = this.activityContext.getString(R.string.login_accountpwd_empty_msg);
                this.resetLoginButton();
                break;
            case 1002:
                errorMsg = this.activityContext.getString(R.string.login_password_pattern_errormsg);
                this.resetLoginButton();
                break;
            case 10135:
            case 20103:
            case 10136:
                errorMsg = this.activityContext.getString(R.string.login_accountpwd_notcorrect_msg);
                this.resetLoginButton();
                break;
            // Network codes show the no-connection tip inline; no modal dialog and no upgrade
            // check follow.
            case 170:
            case 171:
            case 178:
                this.showErrorTip(this.activityContext.getString(R.string.login_network_noconnect_msg));
                this.resetLoginButton();
                return;
            case 10437:
                errorMsg = this.activityContext.getString(R.string.login_siteurl_undefined_msg);
                this.resetLoginButton();
                break;
            case 20104:
                errorMsg = this.getString(R.string.login_account_invalide_err);
                this.resetLoginButton();
                break;
            case 172:
            case 173:
                this.showErrorTip(this.activityContext.getString(R.string.login_timeout_error));
                this.resetLoginButton();
                return;
            case 180:
                errorMsg = this.getString(R.string.network_unkown_host_error);
                this.resetLoginButton();
                break;
            case 181:
                errorMsg = this.getString(R.string.uc_ssl_err_msg);
                this.resetLoginButton();
                break;
            case 10141:
            case 20106:
                this.showErrorTip(this.getString(R.string.uc_login_company_domain_error_msg));
                this.resetLoginButton();
                return;
            case 10128:
                this.showErrorTip(this.getString(R.string.uc_login_company_pwd_error_msg));
                this.resetLoginButton();
                return;
            // Breaks with errorMsg still null, so only the upgrade prompt appears. An old-style
            // dialog is used when no version info is known.
            case 10152:
                this.hideLoadingIndicator();
                if (Constants2.versionInfo == null) {
                    AppBootstrap.showOldVersionUpdateDialog(this.activityContext);
                } else {
                    AppBootstrap.tryUpgrade(this.activityContext, true);
                }
                this.resetLoginButton();
                break;
            case 1001:
                errorMsg = this.activityContext.getString(R.string.login_account_expired_msg);
                this.resetLoginButton();
                break;
            case 14300:
                showContactServiceDialog(this,
                        getString(R.string.uc_login_company_forbid_error_msg));
                this.hideLoadingIndicator();
                this.resetLoginButton();
                return;
            case 14301:
                showContactServiceDialog(this,
                        getString(R.string.uc_login_company_debt_error_msg));
                this.hideLoadingIndicator();
                this.resetLoginButton();
                return;
            case 10120:
                Object body = result.body;
                if (body instanceof StringHolder) {
                    AppBootstrap.showMeetingNowUpgradeDialog(this, (StringHolder) body);
                }
                this.resetLoginButton();
                break;
            case 10193:
                errorMsg = this.getString(R.string.uc_white_list_err_msg);
                this.resetLoginButton();
                break;
            case 10143:
                this.showErrorTip(this.getString(R.string.login_account_not_opened_err));
                this.resetLoginButton();
                return;
            case 10200:
                this.showErrorTip(this.getString(R.string.login_account_not_opened_err_10200));
                this.resetLoginButton();
                return;
            // Hides the spinner, resets the button and hands the trimmed account to applyAccount
            // instead of showing an error.
            case 10144:
            case 10182:
            case 20110:
                this.hideLoadingIndicator();
                this.resetLoginButton();

                this.applyAccount(this.accountInput.getText().toString().trim());
                return;
            // Any code not listed shows the timeout tip.
            default:
                this.showErrorTip(this.activityContext.getString(R.string.login_timeout_error));
                this.resetLoginButton();
                return;
        }

        // Reached only by break cases. 10152 and 10120 leave errorMsg null and skip this block.
        if (errorMsg != null) {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            this.hideLoadingIndicator();
            DialogUtil2.showMessageDialog(null, errorMsg, this.activityContext);
            AppBootstrap.tryUpgrade(this.activityContext, false);
        }
    }

    /**
     * A repeat application shows a tip and returns focus to the account field; otherwise it opens
     * the apply screen for this account.
     */
    private void applyAccount(String userAccount) {
        ApplyAccountRepository repository = ApplyAccountRepository.INSTANCE;
        if (repository.isDuplicateAccount(userAccount)) {
            LogUtil.warn(TAG, "applyAccount -> isReduplicative account = %s", userAccount);
            String tip = this.getString(R.string.uc_apply_account_error_tip);
            this.showErrorTip(tip);
            this.requestFocus(this.accountInput);
            return;
        }

        AccountApplyActivity.start(this, userAccount);
    }

    /**
     * A new non-empty extra_user_account replaces the stored account and blanks the password.
     * Session auto-login is then re-read.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        LogUtil.info(TAG, "onNewIntent");

        // The password is blanked only when a new account arrives; otherwise both keep their
        // values.
        String accountFromIntent = intent.getStringExtra("extra_user_account");
        if (!TextUtils.isEmpty(accountFromIntent)) {
            this.account = accountFromIntent;
            this.password = "";
        }

        // The auto-login values are read from the session, and extraFlag from getIntent(), which
        // onNewIntent does not replace here.
        readLaunchIntent();

        if (autoLogin != null && autoLogin) {
            this.accountInput.setText(this.account);
            this.passwordInput.setText(this.password);
            this.loginButton.performClick();
        }

        // This check runs after any auto-login click, so both can happen on the same new intent.
        boolean lastLoginByCompany = ConfigManager.getInstance().getBooleanValue("login_by_company");
        if (lastLoginByCompany) {
            Intent accountIntent = new Intent(this, CompanyAccountLoginActivity.class);
            startActivity(accountIntent);
            LogUtil.info(TAG, "onNewIntent -> last is company login, will go to company login");
        }
    }

    /**
     * Nulling the task makes the next login-button click start a login instead of trying to
     * cancel.
     */
    private void resetLoginButton() {
        loginTask = null;
        loginButton.setText(getString(R.string.login_loginbtn_title));
    }

    /**
     * Writes the current account and password into the inputs on every start, which also fires the
     * text watchers. A null value leaves the field empty and skips the cursor move.
     */
    @Override
    protected void onStart() {
        accountInput.setText(account);
        passwordInput.setText(password);

        if (account != null) {
            Selection.setSelection(accountInput.getText(), account.length());
        }
        if (password != null) {
            Selection.setSelection(passwordInput.getText(), password.length());
        }

        // The fold button appears only when history loaded at least one account; any open dropdown
        // is closed.
        if (historyAdapter != null && historyAdapter.getItemCount() > 0) {
            accountFoldButton.setVisibility(View.VISIBLE);
            accountInput.dismissDropDown();
        } else {
            accountFoldButton.setVisibility(View.GONE);
        }

        super.onStart();
    }

    /**
     * Example: an account "a" shows the clear button, an empty account hides it; either way the
     * login button state is refreshed.
     */
    final void updateAccountClearButton() {
        int visibility = accountInput.length() > 0 ? View.VISIBLE : View.GONE;
        accountClearButton.setVisibility(visibility);
        updateLoginButtonState();
    }

    /**
     * The button is clickable and uses the pressed-style background only when both fields have
     * text. Example: account "a" with an empty password gives a non-clickable, normal-style
     * button.
     */
    final void updateLoginButtonState() {
        boolean isActive = this.accountInput.length() > 0 && this.passwordInput.length() > 0;
        this.loginButton.setClickable(isActive);

        if (isActive) {
            loginButton.setBackground(getResources().getDrawable(R.drawable.login_button_pressed));
        } else {
            loginButton.setBackground(getResources().getDrawable(R.drawable.login_button_normal));
        }
    }

    /**
     * Animates the password section's translationY to 120dp over animationDuration; the listeners
     * receive the activity to react per frame and at the end.
     */
    private void slideFormUp() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(passwordSection, "TranslationY", DensityUtil2.dpToPx(120)).setDuration(animationDuration);
        animator.start();
        animator.addUpdateListener(new ClickableToggleListener(this));
        animator.addListener(new ShowViewAnimatorListener(this));
    }

    private void slideFormDown() {
        // The history list is hidden before the section animates back to zero offset.
        historyAccountList.setVisibility(View.GONE);

        ObjectAnimator animator = ObjectAnimator.ofFloat(this.passwordSection, "TranslationY", DensityUtil2.dpToPx(0)).setDuration(animationDuration);
        animator.start();
        animator.addUpdateListener(new LoginAnimationUpdateListener(this));
        animator.addListener(new LoginArrowAnimatorListener(this));
    }

    /**
     * 记录用户最近登录工号和密码
     */
    private void saveLastLoginInfo() {
        // Saves the account name from the session user, not the typed text, together with the
        // typed password encrypted. It clears the company and SSO flags so the next initData takes
        // the normal branch. Returns without saving when there is no session user.
        UserInfo user = SessionManager3.getInstance().getUser();
        if (user == null) {
            LogUtil.warn(TAG, "saveLastLoginInfo -> failed, user is null");
            return;
        }

        ConfigManager.getInstance().setString("last_login_user_account", user.accountName);
        LogUtil.info(TAG, "saveLastLoginInfo-> save account = " + user.accountName);
        // password is the raw text captured by startLogin; initData later decrypts this value with
        // the matching DesCipherUtil.decrypt.
        ConfigManager.getInstance().setString("last_login_user_pwd", DesCipherUtil.encrypt(activityContext, password));
        ConfigManager.getInstance().setLong("last_manual_login_time", System.currentTimeMillis());
        ConfigManager.getInstance().setBoolean("auto_login_app", true);
        ConfigManager.getInstance().setBoolean("login_by_company", false);
        ConfigManager.getInstance().setBoolean("login_by_sso", false);

        // The history write runs on the executor, off the main thread.
        ExecutorUtil.execute(new SaveAccountTask(this, user));
    }

    /**
     * One login attempt. onPreExecute (on the UI thread) shows the spinner, makes the inputs
     * read-only by removing their key listeners and relabels the button. doInBackground calls the
     * session login. onPostExecute or onCancelled puts the saved listeners back. Each listener
     * pair belongs to this task instance.
     */
    public class AccountLoginTask extends AsyncTask<String, Void, ReturnMessage> {
        private final String logTag = LoginActivity.TAG + "->" + AccountLoginTask.class.getSimpleName();
        private KeyListener accountKeyListener;
        private KeyListener passwordKeyListener;

        /**
         * A cancelled or destroyed state returns errorCode -1, and fewer than two params return
         * 101. Otherwise params[0] is the account and params[1] the password.
         */
        @Override
        protected ReturnMessage doInBackground(String... params) {
            if (isCancelled()) {
                return new ReturnMessage(-1);
            }

            if (LoginActivity.this.activityContext == null) {
                LogUtil.warn(logTag, "handleResult->activity has been destroyed");
                return new ReturnMessage(-1);
            }

            if (params == null || params.length < 2) {
                return new ReturnMessage(101);
            }

            String userAccount = params[0];
            String userPwd = params[1];
            LogUtil.info(logTag, "doInBackground-> userAccount = %s", userAccount);

            // The extra arguments are passed unchanged to the session login.
            return SessionManager2.getInstance().login(userAccount, userPwd, "", 1, false);
        }

        /**
         * executeOnExecutor calls this synchronously on the calling thread, so the inputs are
         * locked before the background work begins.
         */
        @Override
        protected void onPreExecute() {
            Context context = MyApplication.getAppContext();
            Animation rotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_loading);
            rotateAnim.setInterpolator(new LinearInterpolator());
            loadingImage.setVisibility(View.VISIBLE);
            loadingImage.startAnimation(rotateAnim);

            // The listeners must be saved before they are nulled; restoring them is what makes the
            // fields editable again.
            accountKeyListener = accountInput.getKeyListener();
            passwordKeyListener = passwordInput.getKeyListener();
            accountInput.setKeyListener(null);
            passwordInput.setKeyListener(null);

            // The login label changes to the cancel text, matching onClick's cancel path for a
            // non-null task.
            loginActive = true;
            loginButton.setText(getString(R.string.common_cancel_btn_title));

            super.onPreExecute();
        }

        /**
         * Runs instead of onPostExecute after cancel(). loginInFlight and the button label are
         * left to onClick's cancel branch.
         */
        @Override
        protected void onCancelled(ReturnMessage ret) {
            accountInput.setKeyListener(accountKeyListener);
            passwordInput.setKeyListener(passwordKeyListener);
            hideLoadingIndicator();
        }

        /**
         * Clears the in-flight flag before handling the result, so the button and fields respond
         * again whatever the outcome.
         */
        @Override
        protected void onPostExecute(ReturnMessage ret) {
            loginInFlight = false;

            accountInput.setKeyListener(accountKeyListener);
            passwordInput.setKeyListener(passwordKeyListener);

            handleLoginResult(ret);
        }
    }

    /**
     * Clearing the animation stops the rotation started in onPreExecute; hiding alone would leave
     * it attached.
     */
    private void hideLoadingIndicator() {
        loadingImage.setVisibility(View.GONE);
        loadingImage.clearAnimation();
    }

    /**
     * Closes the login UI and opens the company logo screen, passing the domain under
     * Constants2.pathKey; this screen finishes.
     */
    final void openOtherCompanyLogo(String domain) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        this.hideLoadingIndicator();
        Intent otherCompanyIntent = new Intent(this, OtherCompanyLogoActivity.class);
        otherCompanyIntent.putExtra(Constants2.pathKey, domain);
        startActivity(otherCompanyIntent);
        finish();
    }

    /**
     * The title shows the current environment name, and the current host's index is pre-checked.
     * The dialog is stored in dialog so switchEnvironment can dismiss it, and a tap outside does
     * not close it.
     */
    private void showEnvironmentDialog() {
        String[] envir = this.activityContext.getResources().getStringArray(R.array.envir);
        int selectItem = getEnvironmentIndex();
        String serverType = getEnvironmentName(envir);
        AlertDialog envirDialog = (new AlertDialog.Builder(this))
                .setTitle(String.format(this.getString(R.string.login_change_envir), serverType))
                .setSingleChoiceItems(envir, selectItem, new ServerSelectClickListener(this))
                .setNegativeButton(this.getString(R.string.common_cancel_btn_title), null)
                .show();
        this.dialog = envirDialog;
        envirDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Returns the array entry for index 0 or 1, and null for an unknown host.
     */
    private String getEnvironmentName(String[] envir) {
        int index = getEnvironmentIndex();
        switch (index) {
            case 0:
                return envir[0];
            case 1:
                return envir[1];
        }
        return null;
    }

    /**
     * Inline error banner that slides and fades in and stops the spinner; startLogin hides it
     * again on the next attempt.
     */
    private void showErrorTip(String msg) {
        topTipsLayout.setVisibility(View.VISIBLE);

        AnimationHelper.slideAndFadeIn(topTipsLayout);
        errorTipText.setText(msg);
        this.hideLoadingIndicator();
    }

    /**
     * Returns before subscribing when the feature resource is false, so the logo then has no click
     * stream at all.
     */
    private void setupDomainSwitchGesture(ImageView logoImages) {
        if (!getResources().getBoolean(R.bool.app_domain_switch)) {
            LogUtil.info(TAG, "setOnFiveClickListener->allowDomainSwitch value:" + false);
            return;
        }

        // share() gives the main chain and the debounce boundary a single shared click stream.
        Observable<Void> obVoid = RxView.clicks(logoImages).share();

        // 500ms内连续点击5次时弹出环境切换框
        obVoid.observeOn(AndroidSchedulers.mainThread()).doOnNext(consume -> hideSoftInputPanel(this.rootView))
                .buffer(obVoid.debounce(500, TimeUnit.MILLISECONDS))
                .map(voids -> voids.size()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    // buffer emits each time 500ms pass without a tap, and the count is that
                    // burst's size. Example: five quick taps and a pause give 5 and open the
                    // dialog; four or six taps give no dialog. Every tap also hides the keyboard.
                    LogUtil.debug(TAG, "连续点击" + String.valueOf(count) + "次");
                    if (count == 5) {
                        showEnvironmentDialog();
                    }
                });
    }

    /**
     * Three menu entries (phone, email, cancel); the chosen position is handled by
     * PasswordResetDialogListener.
     */
    private void showForgotPasswordOptions() {
        List<Integer> forget = new ArrayList();
        forget.add(R.string.password_reset_by_phone);
        forget.add(R.string.password_reset_by_email);
        forget.add(R.string.msg_cancel_menu_title);
        DialogUtil2.showMenuDialog("", forget, activityContext, new PasswordResetDialogListener(this), false);
    }

    /**
     * Opens the reset screen with the trimmed current account and the chosen verify type.
     */
    void openForgotPasswordPage(int action) {
        Intent toForget = new Intent(activityContext, ForgotPwdActivity.class);
        toForget.putExtra("extra_user_account", accountInput.getText().toString().trim());
        toForget.putExtra("extra_verify_type", action);
        startActivity(toForget);
    }

    /**
     * Captures the inputs (account trimmed, password as typed), hides any earlier tip and starts a
     * task only if verifyInput passes. The login click is counted even when validation fails.
     */
    private void startLogin() {
        loginClickTime = System.currentTimeMillis();
        account = this.accountInput.getText().toString().trim();
        // The password is left untrimmed so spaces stay part of it.
        password = this.passwordInput.getText().toString();
        topTipsLayout.setVisibility(View.GONE);
        topTipsLayout.clearAnimation();

        if (verifyInput()) {
            LogUtil.info(TAG, "start login task");
            loginTask = new AccountLoginTask();
            // The flag is set before execute, so onClick already treats the task as running while
            // onPreExecute locks the inputs.
            loginInFlight = true;
            loginTask.executeOnExecutor(ExecutorUtil.defaultExecutor, account, password);
        }

        StatisticsUtil.recordLoginClick();
    }

    /**
     * Only the password is checked here; the account goes to the server unchecked. 0 clears any
     * field error and passes, 3020 shows the empty-credentials dialog and focuses the password,
     * and 2021 also passes.
     */
    private boolean verifyInput() {
        int errorCode = CollectionUtil.verifyPassword(activityContext, password);
        if (errorCode == 0) {
            this.passwordInput.setError(null);
            return true;
        } else {
            switch (errorCode) {
                case 3020:
                    DialogUtil2.showMessageDialog(null, getString(R.string.login_accountpwd_empty_msg),
                            activityContext);
                    requestFocus(this.passwordInput);
                    return false;
                case 2021:
                    return true;
                // Any other code blocks the login with only a log line and no message to the user.
                default:
                    LogUtil.warn(TAG, "unknown verifyCode = %d", errorCode);
                    return false;
            }
        }
    }

}
