/*
 * Guest login screen that either joins a conference it was launched for or joins by a typed name
 * and passcode. readIntentExtras decides the mode from a non-empty confPwd; initData then
 * pre-fills and locks the password in conference mode, or restores the last guest name from
 * ConfigManager otherwise. doLogin validates, shows a rotating logo and calls
 * JoinConfUtil.joinConference, whose dismiss callback hides the logo again; only the
 * non-conference path saves the name and clears the company and SSO login flags.
 */
package com.sellelor.uc.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.TextView;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ClickUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.conf.JoinConfUtil;

/**
 * desc: 游客账号登录
 */
public class GuestAccountLoginActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Set to this in onCreate and passed to dialogs and JoinConfUtil.
     */
    private Context context;
    //界面控件
    private View rootView;
    EditText userAccountEdit;
    EditText pwdEdit;
    private TextView returnLoginText;
    private Button loginButton;
    private ImageButton clearAccountButton;
    ImageButton clearPwdButton;
    private ImageView logoImage;
    private TextWatcher accountWatcher;
    private TextWatcher pwdWatcher;

    //变量参数
    String userName;
    String passcode;
    /**
     * True only when the intent carries a non-empty confPwd; it decides how initData fills the
     * form and which joinConference call doLogin makes.
     */
    private boolean fromConference = false;
    int confId;
    int userId;
    String confPwd;
    boolean showInputName;
    String email;
    String sensorsFrom;
    int joinType;

    /**
     * Both watchers exist before onCreate so initListener can attach them.
     */
    public GuestAccountLoginActivity() {
        accountWatcher = new AccountTextWatcher(this);
        pwdWatcher = new GuestAccountTextWatcher(this);
    }

    /**
     * Checks the userName and passcode fields rather than the edit boxes, so a blank or null value
     * in either blocks login with an alert.
     */
    private boolean validateInput() {
        if (TextHelper.isNullOrBlank(userName) || TextHelper.isNullOrBlank(passcode)) {
            DialogUtil2.showAlert(null, getString(R.string.login_accountpwd_empty_msg), context);
            return false;
        }
        return true;
    }

    private void initData() {
        if (fromConference) {
            passcode = confPwd;
            pwdEdit.setText(passcode);
            pwdEdit.setEnabled(false);
        } else {
            String lastLoginName = ConfigManager.getInstance().getStringValue("guest_lastconf_login_name");
            if (!TextHelper.isNullOrBlank(lastLoginName)) {
                userName = lastLoginName;
                userAccountEdit.setText(lastLoginName);
                userAccountEdit.setSelection(lastLoginName.length());
                // Called directly because the listeners are attached later in onCreate, so this
                // setText does not reach accountWatcher.
                updateClearButtons();
            }
        }
    }

    private void initListener() {
        rootView.setOnClickListener(this);
        returnLoginText.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        userAccountEdit.addTextChangedListener(accountWatcher);
        pwdEdit.addTextChangedListener(pwdWatcher);
        // Only the password box gets the editor listener, so the keyboard's done action triggers
        // login from there.
        pwdEdit.setOnEditorActionListener(this);
        clearAccountButton.setOnClickListener(this);
        clearPwdButton.setOnClickListener(this);
    }

    private void initView() {
        rootView = findViewById(R.id.rootview);
        userAccountEdit = (EditText) findViewById(R.id.guest_login_user_account_edt);
        pwdEdit = (EditText) findViewById(R.id.guest_login_pwd_edt);
        returnLoginText = (TextView) findViewById(R.id.guest_login_returnlogin);
        loginButton = (Button) findViewById(R.id.init_login_btn);
        clearAccountButton = (ImageButton) findViewById(R.id.guest_login_user_account_clear);
        clearPwdButton = (ImageButton) findViewById(R.id.guest_login_pwd_edt_clear);
        logoImage = (ImageView) findViewById(R.id.init_logo_animation_img);

        // The runnable runs on the UI thread about 100 ms after initView, once the layout has been
        // posted.
        rootView.postDelayed(new CloseLinkLoadingRunnable(this), 100);
    }

    private void readIntentExtras() {
        confPwd = getIntent().getStringExtra("confPwd");
        fromConference = !TextUtils.isEmpty(confPwd);
        // Outside conference mode the other extras are not read, so confId, userId and joinType
        // stay 0 and the strings stay null.
        if (fromConference) {
            confId = getIntent().getIntExtra("confId", 0);
            userId = getIntent().getIntExtra("userId", 0);
            showInputName = getIntent().getBooleanExtra("isShowInputName", false);
            email = getIntent().getStringExtra("email");
            sensorsFrom = getIntent().getStringExtra("sensorsFrom");
            joinType = getIntent().getIntExtra("joinType", 0);
        }
    }

    /**
     * Only the account clear button follows the text here; it then refreshes the login button as
     * well.
     */
    final void updateClearButtons() {
        int visibility = (userAccountEdit.length() > 0) ? View.VISIBLE : View.GONE;
        clearAccountButton.setVisibility(visibility);
        updateLoginButton();
    }

    final void updateLoginButton() {
        // Example: account "bob" with an empty password gives false, so the button is unclickable
        // with the normal drawable until both boxes hold text.
        boolean buttonClickable = (userAccountEdit.length() > 0) && (pwdEdit.length() > 0);
        loginButton.setClickable(buttonClickable);
        if (buttonClickable) {
            loginButton.setBackground(getResources().getDrawable(R.drawable.login_button_pressed));
        } else {
            loginButton.setBackground(getResources().getDrawable(R.drawable.login_button_normal));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.init_login_btn) {
            doLogin(id);
        } else if (id == R.id.guest_login_user_account_clear) {
            userAccountEdit.setText("");
            clearAccountButton.setVisibility(View.GONE);
        } else if (id == R.id.guest_login_pwd_edt_clear) {
            pwdEdit.setText("");
            clearPwdButton.setVisibility(View.GONE);
        } else if (id == R.id.guest_login_returnlogin) {  //返回登录界面
            onBackPressed();
        } else if (id == R.id.rootview) {  //隐藏输入法
            hideInputMethodPanel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.info("GuestAccountLoginActivity", "start Guest Login");
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.guest_account_login);
        context = this;

        // Order matters: fromConference must be known before initData, the views must exist before
        // initData writes to them, and listeners come last so the pre-filled text does not trigger
        // the watchers.
        readIntentExtras();
        initView();
        initData();
        initListener();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {  //软键盘提交按钮作为快速登录
            doLogin(R.id.init_login_btn);
        }
        // Returning false leaves the action unconsumed, so the default keyboard handling still
        // runs after the login attempt.
        return false;
    }

    private void doLogin(int id) {
        // Shared by the button and the keyboard action through the same id, so a second trigger
        // that ClickUtil reports as repeated within the 2000 argument is dropped.
        if (ClickUtil.isRepeatedClick(id, 2000)) {
            return;
        }
        LogUtil.info("GuestAccountLoginActivity", "name: " + userName);
        if (!validateInput()) {
            LogUtil.error("GuestAccountLoginActivity", "input invalidate");
            return;
        }
        // The spinning logo stays visible until joinConference invokes the dismiss callback below.
        final Animation rotateAnim = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.rotate_loading);
        rotateAnim.setInterpolator(new LinearInterpolator());
        logoImage.setVisibility(View.VISIBLE);
        logoImage.startAnimation(rotateAnim);

        if (fromConference) {
            // All conference details come from the intent; the typed name is the only user input
            // used.
            JoinConfUtil.joinConference(context, confId, userId, userName, confPwd, "", showInputName, email, dialog -> {
                logoImage.setVisibility(View.GONE);
                logoImage.clearAnimation();
            }, sensorsFrom, joinType);
        } else {
            // Passes 0 for both ids, the typed passcode as password, and fixed source and join
            // type values.
            JoinConfUtil.joinConference(context, 0, 0, userName, passcode, "", true, "", dialog -> {
                logoImage.setVisibility(View.GONE);
                logoImage.clearAnimation();
            }, "spacejoin", 2);
            // Saved only on this path, so initData can restore the name the next time the screen
            // opens outside conference mode.
            ConfigManager.getInstance().setString("guest_lastconf_login_name", userName);
            ConfigManager.getInstance().setBoolean("login_by_company", false);
            ConfigManager.getInstance().setBoolean("login_by_sso", false);
        }
    }

    /**
     * Always puts a confPwd extra; a null or empty one makes readIntentExtras treat the launch as
     * non-conference and ignore the other extras.
     */
    public static void launch(Context context, int confId, int userId, String confPwd, boolean isShowInputName, String email, String sensorsFrom, int joinType) {
        Intent intent = new Intent(context, GuestAccountLoginActivity.class);
        intent.putExtra("confId", confId);
        intent.putExtra("userId", userId);
        intent.putExtra("confPwd", confPwd);
        intent.putExtra("isShowInputName", isShowInputName);
        intent.putExtra("email", email);
        intent.putExtra("sensorsFrom", sensorsFrom);
        intent.putExtra("joinType", joinType);
        context.startActivity(intent);
    }
}
