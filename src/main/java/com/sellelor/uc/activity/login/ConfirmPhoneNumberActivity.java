/*
 * Asks the signed-in user to confirm a phone number. The field is prefilled from the user's detail
 * name with a leading "+86" removed, and the country code defaults to "+86". The code is picked in
 * CountryCodeSelectActivity, whose result comes back through onActivityResult with request code 0.
 * On confirm the input is checked, then VerifyPhoneTask sets the number on the login manager and
 * calls confirmPhoneNumber with the code on a background executor. On errorCode 0, handleResult
 * shows a tip and refreshes the stored history account; showNextActivity then picks the next
 * screen, and back clears the logged-in flag and returns to LoginActivity.
 */
package com.sellelor.uc.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.base.common.ActivityStack;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.data.CountryCode;
import com.sellelor.uc.base.data.HistoryAccount;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DataRepositoryProvider;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.biz.settings.UserSessionManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ConfirmPhoneNumberActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    Context context;

    LinearLayout rootLayout;
    EditText countryCodeText;
    EditText phoneEditText;
    Button confirmButton;
    ImageView clearButton;
    View backButton;
    TextView titleTextView;
    /**
     * selectedCountryCode is the code shown in countryCodeText and is written back into it on
     * every onStart.
     */
    String selectedCountryCode;
    /**
     * Set only when the picker returns a CountryCode object; it is then handed back to the picker
     * the next time it opens.
     */
    CountryCode selectedCountry;
    final String TAG = ConfirmPhoneNumberActivity.class.getSimpleName();
    final int requestCode = 0;
    private LinearLayout localNumLayout;

    /**
     * Prefills only when the user and its detail exist and detail.name is non-empty. A leading
     * "+86" is cut off before trimming, so "+86 12345" becomes "12345".
     */
    private void initData() {
        Contacter contacter = SessionManager3.getInstance().getUser();
        String phoneNumber = "";
        if (contacter != null && contacter.detail != null) {
            phoneNumber = contacter.detail.name;
            LogUtil.debug(TAG, "initData->get phone number %s from user", phoneNumber);
        }
        if (!TextUtils.isEmpty(phoneNumber)) {
            LogUtil.info(TAG, "initData->set phone number %s", phoneNumber);
            if(phoneNumber.startsWith("+86")){
                phoneNumber = phoneNumber.substring(3);
            }
            phoneEditText.setText(phoneNumber.trim());
        }
    }

    /**
     * 注册登录相关页面
     */
    private void registerLoginActivities() {
        // Hands the five login-flow activity classes to ActivityStack.registerActivities. Only the
        // MainActivity branch of showNextActivity calls this.
        List<Class> activityList = new ArrayList<Class>();
        activityList.add(CompanyAccountLoginActivity.class);
        activityList.add(CompanyDomainInputActivity.class);
        activityList.add(CompanyEmailInputActivity.class);
        activityList.add(LoginActivity.class);
        activityList.add(PreLoginActivity.class);
        ActivityStack.getInstance().registerActivities(activityList);
    }

    /**
     * 登录确认完成之后更新该用户的登录返回结果
     */
    private void updateConfirmResult() {
        LogUtil.info(TAG, "updateConfirmResult");
        Contacter contacter = SessionManager3.getInstance().getUser();
        // Looks up the stored HistoryAccount by the user's accountName and, when found, passes it
        // to saveHistoryAccount. A failed lookup only logs a warning.
        ReturnMessage ret = DataRepositoryProvider.instance.getHistoryAccountRepository().getAccount(contacter.accountName);
        if (ret.isSuccess()) {
            HistoryAccount account = (HistoryAccount) ret.body;
            DataRepositoryProvider.instance.getHistoryAccountRepository().saveHistoryAccount(account);
            LogUtil.info(TAG, "updateConfirmResult->account (%s) confirm phone success", contacter.accountName);
        } else {
            LogUtil.warn(TAG, "updateConfirmResult->can't found history account");
        }
    }

    /**
     * 检验手机号码。（客户端）
     */
    private boolean validatePhoneInput() {

        String phoneNumber = phoneEditText.getText().toString().trim();
        // Blank input fails first, with its own toast.
        if (TextHelper.isNullOrBlank(phoneNumber)) {
            DialogUtil2.showToast(context.getString(R.string.login_confirmphone_empty_msg), context, true);
            return false;
        }

        // The mobile-number format check applies only when the code field reads exactly "+86".
        // With any other code, any non-blank number passes.
        if(countryCodeText.getText().toString().trim().equals("+86")){
            if (!CollectionUtil.isMobileNumber(phoneNumber)) {
                DialogUtil2.showToast(context.getString(R.string.tel_phone_format_error), context, true);
                return false;
            }
        }

        return true;
    }

    /**
     * 提交手机号码
     */
    void submitPhoneNumber() {
        // The two strings are passed as country code first, then number, which is the order
        // VerifyPhoneTask reads them in.
        if (validatePhoneInput()) {
            String phoneNumber = phoneEditText.getText().toString().trim();
            String countryCode = countryCodeText.getText().toString().trim();
            new VerifyPhoneTask().executeOnExecutor(ExecutorUtil.defaultExecutor, countryCode, phoneNumber);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.debug(TAG, "onActivityResult->requestCode = %d, resultCode = %d, data = %s", requestCode, resultCode, data);
        // Only request code 0, the one used for the country picker, is handled. A cancelled pick
        // or missing data is only logged.
        if (data != null && resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    Object extra = data.getSerializableExtra("extra_country_code");
                    // The picker may return either a serialized CountryCode or a plain string
                    // under the same key, and the object takes priority. A string result leaves
                    // selectedCountry unchanged and is trimmed only for selectedCountryCode, not
                    // for the text field.
                    CountryCode countryCode = extra instanceof CountryCode ? (CountryCode) extra : null;
                    if (countryCode != null) {
                        LogUtil.debug(TAG, "onActivityResult->" + " return countryCode object");
                        selectedCountry = countryCode;
                        selectedCountryCode = selectedCountry.countryCode;
                        countryCodeText.setText(selectedCountryCode);
                    } else {
                        String code = data.getStringExtra("extra_country_code");
                        if (!TextUtils.isEmpty(code)) {
                            LogUtil.debug(TAG, "onActivityResult-> return selectedCode: %s", code);
                            selectedCountryCode = code.trim();
                            countryCodeText.setText(code);
                        }

                    }
                    break;
            }
        } else {
            LogUtil.error(TAG, "no data from activity result");
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the hardware back key through the same logout path as the title bar's back
        // button.
        backButton.performClick();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        LogUtil.debug(TAG, "onClick->view.id = %d", v.getId());
        int id = v.getId();
        // Hides the soft keyboard, then validates and submits.
        if (id == R.id.common_complete_btn) {
            hideSoftInputPanel(rootLayout);
            submitPhoneNumber();
        } else if (id == R.id.init_confirm_country_tv) {
            String currentCode = countryCodeText.getText().toString();
            Intent intent = new Intent(context, CountryCodeSelectActivity.class);
            // A previously picked CountryCode is sent back to the picker; otherwise the raw text
            // of the code field is sent under the same extra key.
            if (selectedCountry != null) {
                intent.putExtra("extra_country_code", selectedCountry);
            } else {
                intent.putExtra("extra_country_code", currentCode);
            }

            startActivityForResult(intent, 0);
        } else if (id == R.id.init_confirmphone_clear_btn) {
            phoneEditText.setText("");
        } else if (id == R.id.layout_view) {
            hideSoftInputPanel(rootLayout);
        } else if (id == R.id.common_back_btn) {
            // back to LoginActivity
            UserSessionManager.getInstance().setLoggedIn(false);
            // The logged-in flag has already been cleared at this point. CLEAR_TOP brings back an
            // existing LoginActivity in this task and removes the screens above it.
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.init_phone_confirm);
        context = this;

        rootLayout = (LinearLayout) findViewById(R.id.layout_view);
        countryCodeText = (EditText) findViewById(R.id.init_confirm_country_tv);
        phoneEditText = (EditText) findViewById(R.id.init_confirm_phone_tv);
        confirmButton = (Button) findViewById(R.id.common_complete_btn);
        confirmButton.setVisibility(View.VISIBLE);
        titleTextView = (TextView) findViewById(R.id.common_title_tv);
        titleTextView.setText(R.string.setting_base_local_number);
        backButton = findViewById(R.id.common_back_btn);
        backButton.setOnClickListener(this);
        backButton.setVisibility(View.VISIBLE);
        clearButton = (ImageView) findViewById(R.id.init_confirmphone_clear_btn);
        localNumLayout = (LinearLayout) findViewById(R.id.local_num_ly);

        rootLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        countryCodeText.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        phoneEditText.setOnFocusChangeListener(this);
        phoneEditText.addTextChangedListener(phoneTextWatcher);

        // A KeyboardVisibilityListener bound to this activity is told of every global layout
        // change of the root view.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));

        initData();
    }

    @Override
    protected void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        context = null;
        super.onDestroy();
    }

    /**
     * Field initializers run at construction, before onCreate, so the watcher already exists when
     * onCreate attaches it to phoneEditText.
     */
    private TextWatcher phoneTextWatcher = new PhoneNumberWatcher(this);

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        LogUtil.debug(TAG, "onFocusChange->view.id = %d, hasFocus = %s", v.getId(), hasFocus);
        if (v.getId() == R.id.init_confirm_phone_tv) {
            // Validation runs only when the field loses focus with text in it. A failure puts an
            // error on the field and shows a toast; a pass clears the error. The focus colors
            // change either way.
            if (!hasFocus && !TextUtils.isEmpty(phoneEditText.getText().toString())) {
                if(validatePhoneInput()){
                    phoneEditText.setError(null);
                }else {
                    Spanned text = Html.fromHtml(String.format("<font color=#3b4f61>%s</font>", getString(R.string.tel_phone_length_error)));
                    phoneEditText.setError(text);
                    Toast.makeText(context, getString(R.string.tel_phone_length_error), Toast.LENGTH_SHORT).show();
                }
            }
            updateFocusStyle(v, hasFocus);
        }
    }

    /**
     * When focused, the number row and field turn dark blue with white text; when unfocused, they
     * go back to white with dark blue text. Each state has its own hint color.
     */
    private void updateFocusStyle(View v, boolean hasFocus) {
        if (v instanceof EditText) {
            EditText eText = (EditText) v;
            if (hasFocus) {
                localNumLayout.setBackgroundColor(getResources().getColor(R.color.base_bg_dark_blue));
                eText.setBackgroundColor(getResources().getColor(R.color.base_bg_dark_blue));
                eText.setTextColor(getResources().getColor(R.color.base_bg_white));
                eText.setHintTextColor(getResources().getColor(R.color.base_divider_bg_grey_2));
            } else {
                localNumLayout.setBackgroundColor(getResources().getColor(R.color.base_bg_white));
                eText.setBackgroundColor(getResources().getColor(R.color.base_bg_white));
                eText.setTextColor(getResources().getColor(R.color.base_bg_dark_blue));
                eText.setHintTextColor(getResources().getColor(R.color.base_text_hint_grey_color));
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Defaults the code to "+86" on the first start; later starts reapply whichever code was
        // chosen.
        if (selectedCountryCode == null) {
            selectedCountryCode = "+86";
        }

        countryCodeText.setText(selectedCountryCode);
        // Because the code field is not focusable, a tap goes to onClick, which opens the country
        // picker, instead of starting text entry.
        countryCodeText.setFocusable(false);

        // 有输入时显示清除按钮
        if (phoneEditText.length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
        // Places the cursor after the last character, for example at index 5 for "12345".
        phoneEditText.setSelection(phoneEditText.getEditableText().toString().length());
    }

    /**
     * 确认手机号码并跳转下一新界面
     */
    class VerifyPhoneTask extends AsyncTask<String, Void, ReturnMessage> {

        @Override
        protected ReturnMessage doInBackground(String... params) {
            ReturnMessage ret;
            // Expects at least a country code and a number; fewer yields ReturnMessage(101). The
            // number is set on the login manager before confirmPhoneNumber runs, since that call
            // is given only the country code.
            if (params != null && params.length >= 2) {
                String countryCode = params[0];
                String phoneNumber = params[1];
                SessionManager2.getLoginManager().setPhoneNumber(phoneNumber);
                ret = SessionManager2.getLoginManager().confirmPhoneNumber(countryCode);
            } else {

                ret = new ReturnMessage(101);
            }
            return ret;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(ReturnMessage ret) {
            super.onPostExecute(ret);
            handleResult(ret);
        }
    }

    /**
     * The first match wins. If an initial password change is needed, it goes to
     * InitialPwdModifyActivity; else unfinished user info goes to CompleteUserInfoActivity with
     * extra_flag true; else it registers the login activities and goes to MainActivity. This
     * screen is finished in every case.
     */
    void showNextActivity() {
        Intent nextActivity;
        UserInfo userInfo = SessionManager3.getInstance().getUser();
        if (userInfo.needModifyInitialPwd()) {
            nextActivity = new Intent(this, InitialPwdModifyActivity.class);
            // The int extra_flag is chosen in this order: 1 when firstLoginApp is set, 2 when
            // needInitialPwdModify is set, 3 when pwdExpiredDays <= 0. With firstLoginApp true and
            // pwdExpiredDays 0 the flag is 1; if none of these hold, no extra is added.
            if(userInfo.firstLoginApp) {
                nextActivity.putExtra("extra_flag", 1);
            }else if(userInfo.needInitialPwdModify){
                nextActivity.putExtra("extra_flag", 2);
            }else if(userInfo.pwdExpiredDays <= 0){
                nextActivity.putExtra("extra_flag", 3);
            }
        } else if (userInfo.needCompleteInfo()) { // 完善用户信息
            nextActivity = new Intent(context, CompleteUserInfoActivity.class);
            nextActivity.putExtra("extra_flag", true); // 完善用户信息后跳转到 MainActivity
        } else {
            // 注册各登录相关页面
            registerLoginActivities();
            nextActivity = new Intent(context, MainActivity.class);
        }
        startActivity(nextActivity);
        finish();
    }

    /**
     * 处理确认手机号码结果
     */
    void handleResult(ReturnMessage ret) {
        // context is set to null in onDestroy, so a result arriving afterwards is dropped.
        if (this.context == null) {
            LogUtil.error(TAG, "handleResult->activity has been destroyed");
            return;
        }

        // Only errorCode 0 counts as success. The tip then gets a NextActivityListener bound to
        // this activity, and updateConfirmResult runs right away on the main thread. Any other
        // code is logged, and a generic error tip is shown with duration -1 and no listener.
        switch (ret.errorCode) {
            case 0:
                DialogUtil2.showTip(context, context.getString(R.string.common_sendok_msg), Toast.LENGTH_SHORT, new NextActivityListener(
                        ConfirmPhoneNumberActivity.this));
                // 修改已登录的用户的登录状态
                updateConfirmResult();
                break;
            default:
                LogUtil.error(TAG, "unknown resultCode = %d", ret.errorCode);
                DialogUtil2.showTip(context, context.getString(R.string.common_db_operate_error), -1, null);
                break;
        }
    }
}
