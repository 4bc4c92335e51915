/*
 * Shows a contact screen with phone and email rows that open the dialer or a mail app.
 * startActivity is overridden so that, for intents whose text contains mailto, tel or http, the
 * package manager is queried first. If nothing can handle the intent, a message dialog is shown
 * instead of starting it.
 */
package com.sellelor.uc.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ContactUsActivity extends BaseActivity implements View.OnClickListener {

    TextView titleText;
    /**
     * Used as the dialog context in startActivity and cleared in onDestroy.
     */
    Context context;
    ImageView backButton;
    RelativeLayout phoneLayout;
    RelativeLayout emailLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_contact_us);
        context = this;
        initView();
    }


    private void initView() {
        titleText = findViewById(R.id.common_title_tv);
        backButton = findViewById(R.id.common_back_btn);

        titleText.setText(R.string.setting_base_contact_us);
        phoneLayout = findViewById(R.id.service_phone);
        emailLayout = findViewById(R.id.service_email);

        backButton.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(this);
        emailLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.common_back_btn) {
            onBackPressed();
        } else if (id == R.id.service_phone) {
            // Only opens the dialer with the number filled in. ACTION_DIAL places no call and
            // needs no call permission.
            Uri phoneUri = Uri.parse("tel:" + getString(R.string.setting_base_contact_us_phone_detail));
            Intent intent = new Intent(Intent.ACTION_DIAL, phoneUri);
            startActivity(intent);
        } else if (id == R.id.service_email) {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mail
            // addresses.
            Uri emailUri = Uri.parse("mailto:" + getString(R.string.setting_base_contact_us_email));
            Intent intent = new Intent(Intent.ACTION_SENDTO, emailUri);
            startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        LogUtil.info(ContactUsActivity.class.getSimpleName(), "onDestroy");
        context = null;
        super.onDestroy();
    }

    @Override
    public void startActivity(Intent intent) {
        // The check is a plain substring search on the intent's text, so only intents containing
        // one of these words are resolved first; others go straight to the system.
        if (intent.toString().indexOf("mailto") != -1 || intent.toString().indexOf("tel") != -1 || intent.toString().indexOf("http") != -1) {
            List<ResolveInfo> activities = this.getPackageManager().queryIntentActivities(intent, 0);
            // With no matching activity, starting the intent would throw
            // ActivityNotFoundException, so this returns after showing a message.
            if (null == activities || activities.size() == 0) {
                LogUtil.warn(ContactUsActivity.class.getSimpleName(), "can't found activity for this intent->%s",
                        intent.toString());
                DialogUtil2.showMessage(context, getString(R.string.setting_no_email_client_found), -1, null);
                return;
            }
        }
        // Also reached for intents started by the base class or by other code in this activity,
        // not only the two rows above.
        super.startActivity(intent);
    }
}
