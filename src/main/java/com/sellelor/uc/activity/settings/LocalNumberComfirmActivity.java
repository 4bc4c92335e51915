/*
 * Lets the user set the device's own phone number and country code. initView fills the screen from
 * values kept in SessionManager2, and onClick routes the confirm text, the country picker, the
 * clear icon and background taps. onActivityResult copies a picked code back into countryCode, cc
 * and the label. On confirm the number is checked, saved through SessionManager2 and returned to
 * the caller with RESULT_OK, while losing focus on the number field runs a validity check and
 * restyles it.
 */
package com.sellelor.uc.activity.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sellelor.common.baselib_tmp.ui.TitleBar;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.login.CountryCodeSelectActivity;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.data.CountryCode;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * add reason:设置本机号码
 */
public class LocalNumberComfirmActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    public static String TAG = "LocalNumberComfirmActivity";

    Context context;

    // and reason:区号选择textview
    TextView countrySelectText;

    // and reason:清除键
    ImageView deleteNumImage;

    // and reason:选择后的区号
    String countryCode;
    /**
     * Country picked as a CountryCode object; once set, it is sent back to the picker on the next
     * open instead of the label text.
     */
    CountryCode cc;

    // and reason:保存在本地的区号和号码
    String localCountryCode;
    /**
     * Number read at start-up; loadLocalNumber makes it "" rather than null when none was saved,
     * so confirmLocalNumber can compare against it.
     */
    String localNumber;

    // and reason:本机号码edittext
    EditText localNumEdit;

    // and reason:本机号码描述
    TextView describeText;
    // add reason:背景点击区域
    private View phoneView;
    // add reason:标题栏
    private TitleBar titleBar;

    // add reason:本机号码背景显示
    private LinearLayout localNumLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_local_number);
        context = this;
        // initView must run after setContentView, because every field it fills comes from
        // findViewById.
        initView();
    }

    /**
     * and reason:设置edittext焦点样式
     *
     * @param view
     * @param hasFocus
     */
    private void setEditFocusStyle(View view, boolean hasFocus) {
        // Uses localNumLayout, which initView binds before it attaches the focus listener, so this
        // never runs on an unbound layout.
        if (view instanceof EditText) {
            EditText edittext = (EditText) view;
            if (hasFocus) {
                localNumLayout.setBackgroundColor(getResources().getColor(R.color.base_bg_dark_blue));
                edittext.setBackgroundColor(getResources().getColor(R.color.base_bg_dark_blue));
                edittext.setTextColor(getResources().getColor(R.color.base_bg_white));
                edittext.setHintTextColor(getResources().getColor(R.color.base_divider_bg_grey_2));
            } else {
                localNumLayout.setBackgroundColor(getResources().getColor(R.color.base_bg_white));
                edittext.setBackgroundColor(getResources().getColor(R.color.base_bg_white));
                edittext.setTextColor(getResources().getColor(R.color.base_bg_dark_blue));
                edittext.setHintTextColor(getResources().getColor(R.color.base_text_hint_grey_color));
            }
        }
    }

    /**
     * and reason:读取本地存储的号码
     *
     * @return
     */
    private String loadLocalNumber() {
        // Also switches describeText between two hints depending on whether a number was saved, so
        // describeText must be bound before this call.
        String localNumber = SessionManager2.getInstance().getString("local_number");
        if (TextUtils.isEmpty(localNumber)) {
            describeText.setText(R.string.login_confirmphone_tv_hint);
            return "";
        }
        describeText.setText(R.string.setting_base_local_number_describe);
        return localNumber;
    }

    /**
     * and reason:初始化数据
     */
    private void initView() {
        // and reason:初始化控件
        phoneView = findViewById(R.id.phone_view);
        describeText = (TextView) findViewById(R.id.describe);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        countrySelectText = (TextView) findViewById(R.id.country_sel);
        deleteNumImage = (ImageView) findViewById(R.id.delete_num_image);
        // and
        // reason:读取本地存服的区号信息，如果为空，区号显示为默认的中国区号+86
        localCountryCode = SessionManager2.getInstance().getString("local_countrycode");
        countryCode = TextUtils.isEmpty(localCountryCode) ? "+86" : localCountryCode;
        countrySelectText.setText(countryCode);
        localNumEdit = (EditText) findViewById(R.id.local_num);
        // LengthFilter truncates longer input, so at most 16 characters can be typed or pasted.
        localNumEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
        // and reason:读取本地存服的号码信息
        localNumber = loadLocalNumber();
        localNumEdit.setText(localNumber);
        // The clear icon is made visible here only when a saved number was loaded; otherwise it
        // keeps its layout visibility.
        if (localNumber.length() > 0) {
            deleteNumImage.setVisibility(View.VISIBLE);
        }
        titleBar.setTitle(R.string.uc_cloud_dial_number_in_call);
        localNumLayout = (LinearLayout) findViewById(R.id.local_num_ly);
        countrySelectText.setOnClickListener(this);
        // The title bar's right text acts as the confirm button, and onClick matches it by
        // R.id.tv_right.
        titleBar.setTvRight(R.string.common_confirm_btn_title, this);
        deleteNumImage.setOnClickListener(this);
        // add reason:添加监听事件
        localNumEdit.setOnFocusChangeListener(this);
        phoneView.setOnClickListener(this);
        // add reason:输入框添加监听事件
        localNumEdit.addTextChangedListener(new LocalNumberTextWatcher(this));
    }

    /**
     * and reason:点击完成按钮 修改为调用此函数
     */
    private void confirmLocalNumber() {
        // The code is read from the label rather than the countryCode field, so whatever was last
        // displayed is what gets saved.
        String selectedCountryCode = countrySelectText.getText().toString();
        String comfirmedNumber = localNumEdit.getText().toString();

        // and reason:如果区号和号码没有修改,则直接退出
        if (selectedCountryCode.equals(localCountryCode) && comfirmedNumber.equals(localNumber)) {
            // When nothing was ever saved, localCountryCode is null and equals returns false, so a
            // first confirm always goes on to the checks below, even with the default +86 and an
            // empty number.
            finish();
        } else if (!TextHelper.isEmpty(comfirmedNumber)) {// and
            // reason:判断号码输入加不能为空

            if (selectedCountryCode.equals("+86")
                    && !CollectionUtil.isMainlandPhoneNumber(comfirmedNumber)) {// and reason:如果选择中国区号，对号码格式进行验证
                DialogUtil2.showMessage(context.getString(R.string.tel_phone_format_error), context, true);
                // Returning here keeps the screen open with nothing saved, so a +86 number that
                // fails isMainlandPhoneNumber never reaches SessionManager2.
                return;
            }

            // Number and code are stored as a pair, but the result intent below carries only the
            // number, under extra_local_number_value.
            SessionManager2.getInstance().setLocalNumber(comfirmedNumber);
            SessionManager2.getInstance().setLocalCountryCode(selectedCountryCode);

            Toast.makeText(context, this.getString(R.string.contact_comfire_success), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.putExtra("extra_local_number_value", comfirmedNumber);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {// and reason:如果为空弹出输入提示
            Toast.makeText(context, getString(R.string.tel_phone_length_none), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * is number valid boolean.
     *
     * @return the boolean
     */
    private boolean isNumberValid() {
        // get local number
        String localNumber = localNumEdit.getText().toString().trim();
        // This check trims the text first and calls isValidPhoneNumber whatever the country code;
        // it only drives the field's error hint when focus is lost.
        if (CollectionUtil.isValidPhoneNumber(localNumber)) {
            return true;
        }
        return false;
    }

    /**
     * onActivityResult
     *
     * @param requestCode 请求码
     * @param resultCode  取回码
     * @param data        数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the current code and label untouched.
        if (data == null || resultCode != Activity.RESULT_OK) {
            LogUtil.warn(TAG, "invalid resultCode or empty data from activity result");
            return;
        }

        switch (requestCode) {
            case 1001: {
                if (data != null) {
                    // The picker may answer with either a serialized CountryCode or a plain string
                    // under the same key; any extra that is not a CountryCode falls through to
                    // getStringExtra.
                    Object extra = data.getSerializableExtra("extra_country_code");
                    CountryCode countryCode = (extra instanceof CountryCode) ? (CountryCode)extra : null;
                    if (countryCode != null) {
                        LogUtil.debug(TAG, "onActivityResult-> return countryCode object");
                        cc = countryCode;
                        this.countryCode = cc.countryCode;
                        countrySelectText.setText(this.countryCode);
                    } else {
                        // The trimmed string goes into countryCode while the label shows it
                        // untrimmed, and cc keeps whatever object it held before.
                        String selectedCode = data.getStringExtra("extra_country_code");
                        if (!TextUtils.isEmpty(selectedCode)) {
                            LogUtil.debug(TAG, "onActivityResult-> return selectedCode: %s", selectedCode);
                            this.countryCode = selectedCode.trim();
                            countrySelectText.setText(selectedCode);
                        }
                    }
                }

                break;
            }
            default:
                break;
        }
    }

    /**
     * onClick
     *
     * @param v View
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        LogUtil.debug(TAG, "onClick---->v.id=%d", v.getId());
        int id = v.getId();
        if (id == R.id.tv_right) {
            confirmLocalNumber();
        } else if (id == R.id.country_sel) {
            String selectedCode = countrySelectText.getText().toString();
            Intent intent = new Intent(context, CountryCodeSelectActivity.class);
            // A previously picked CountryCode object is preferred; before any pick, the current
            // label text is sent under the same key.
            if (cc != null) {
                intent.putExtra("extra_country_code", cc);
            } else {
                intent.putExtra("extra_country_code", selectedCode);
            }

            // 1001 is the only request code onActivityResult acts on.
            startActivityForResult(intent, 1001);
        } else if (id == R.id.delete_num_image) {
            // Clearing goes through setText, so the attached text watcher sees the change like any
            // edit.
            localNumEdit.setText("");
        } else if (id == R.id.phone_view) {// and reason:点击空白退出键盘
            // 隐藏键盘
            hideSoftInputPanel(phoneView);
            // 输入框失去焦点
            localNumEdit.clearFocus();
            Log.d(TAG, "Hide keyboard");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * onDestroy
     */
    @Override
    protected void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        // Drops the context self-reference and the cached codes before handing off to
        // super.onDestroy.
        context = null;
        countryCode = null;
        cc = null;
        localCountryCode = null;
        localNumber = null;
        super.onDestroy();
    }

    /**
     * onFoucusChanged
     *
     * @param v
     * @param hasFocus
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        LogUtil.debug(TAG, "onFocusChange->view.id = %d, hasFocus = %s", v.getId(), hasFocus);
        if (v.getId() == R.id.local_num) {
            // and reason:判断edittext是否有焦点来修改样式，是否显示错误提示
            if (!hasFocus) {
                // Validation runs only when focus leaves the field. An invalid number gets both an
                // inline error and a toast, and a valid one clears any earlier error.
                if (isNumberValid()) {
                    localNumEdit.setError(null);
                } else {
                    localNumEdit.setError(getString(R.string.tel_phone_length_error));
                    Toast.makeText(context, getString(R.string.tel_phone_length_error), Toast.LENGTH_SHORT).show();
                }
            }
            // Styling is applied on both focus gain and loss, after any error has been set.
            setEditFocusStyle(v, hasFocus);
        }
    }

    /**
     * onStart
     */
    @Override
    protected void onStart() {
        // The label is rewritten from countryCode on every start, falling back to +86 if the field
        // is null.
        if (countryCode == null) {
            countryCode = "+86";
        }
        countrySelectText.setText(countryCode);
        countrySelectText.setFocusable(false);
        // Places the cursor after the last character of the current text.
        localNumEdit.setSelection(localNumEdit.getEditableText().toString().length());
        super.onStart();
    }

}
