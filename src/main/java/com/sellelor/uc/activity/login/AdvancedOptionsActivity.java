/*
 * Lets the user enter a custom domain name, pre-filling the box from the value stored under
 * "advanced_domain_name" in ConfigManager. Tapping the complete button trims the input and rejects
 * it if empty. A non-empty value is saved back to ConfigManager and returned to the caller as
 * RESULT_OK with the extra "extra_advanced_domain". The back button or back key instead returns
 * RESULT_CANCELED.
 */
package com.sellelor.uc.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AdvancedOptionsActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "AdvancedOptionsActivity";

    //当前上下文
    Context context;

    //标题
    TextView titleView;

    //完成按钮
    ImageView optionButton;

    //返回按钮
    ImageView backButton;

    //域名输入框
    EditText domainInput;

    //域名提示
    TextView domainInstructView;

    //域名名称
    String domainName;

    //用户输入帐户
    String userAccount;


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        LogUtil.debug(TAG, "onClick-> v.id = %d", v.getId());
        int id = v.getId();
        if (id == R.id.common_back_btn) {
            onBackPressed();
        } else if (id == R.id.common_option_btn) {
            // Trimming happens before validation, so whitespace-only input counts as empty: "   "
            // becomes "" and fails validateDomain.
            domainName = domainInput.getText().toString().trim();
            if (validateDomain(domainName)) {
                // The value is saved before finishing so that initData pre-fills it the next time
                // this screen opens.
                ConfigManager.getInstance().setString("advanced_domain_name", domainName);
                Intent intent = new Intent();
                intent.putExtra("extra_advanced_domain", domainName);
                // The result must be set before finish() so the caller receives the domain in its
                // activity result.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
        // Tracking runs after either branch, including when validation fails.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBackPressed() {
        LogUtil.info(TAG, "onBackPressed");
        // The cancel result is set before super.onBackPressed(), which finishes the activity, so
        // the caller sees RESULT_CANCELED rather than the default.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.init_advanced_options);

        // The context is used by validateDomain's toast and is cleared in onDestroy.
        this.context = this;
        // initView must run first because initListener and initData both use the views it looks
        // up.
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        this.context = null;
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        LogUtil.debug(TAG, "onStart");
        // The domain box takes focus every time the screen becomes visible, not only on first
        // creation.
        domainInput.requestFocus();
        super.onStart();
    }

    @Override
    protected void onStop() {
        LogUtil.debug(TAG, "onStop");
        super.onStop();
    }

    private void initView() {
        domainInstructView = (TextView) findViewById(R.id.init_domain_instruct_tv);
        domainInput = (EditText) findViewById(R.id.init_domain_tv);

        optionButton = (ImageView) findViewById(R.id.common_option_btn);
        backButton = (ImageView) findViewById(R.id.common_back_btn);
        titleView = (TextView) findViewById(R.id.common_title_tv);
        titleView.setText(getString(R.string.login_advanced_title));

        optionButton.setImageResource(R.drawable.btn_complete_selector);
        optionButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
    }

    private void initListener() {
        optionButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    private void initData() {
        userAccount = getIntent().getStringExtra("extra_user_account");
        domainName = ConfigManager.getInstance().getStringValue("advanced_domain_name");
        // The stored value only replaces the layout's text when it is non-empty.
        if (!TextUtils.isEmpty(domainName)) {
            domainInput.setText(domainName);
        }
    }

    private boolean validateDomain(String domain) {
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(domain)) {
            DialogUtil2.showToast(getString(R.string.login_advanced_domain_empty_msg), context, true);
            requestFocus(domainInput);
            return false;
        }
        return true;
    }
}
