/*
 * Shows one phone-book contact passed in the intent extra "extra_phone_details". It fills in the
 * avatar, name, company and a list of numbers and email. onCreate runs initViews before initData
 * because initData fills views and uses the context that initViews sets. The add-conference entry
 * appears only when the user config has both the report and calendar features on. Tapping it opens
 * AddConferenceActivity with this contact as the only invitee.
 */
package com.sellelor.uc.activity.contact;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.conf.AddConferenceActivity;
import com.sellelor.uc.adapter.PhoneNumberAdapter;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.widget.CircleImageView;
import com.sellelor.uc.biz.contact.PhoneContacter;
import com.sellelor.uc.biz.settings.UserConfig;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class PhoneBookDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static String TAG = "PhoneBookDetailActivity";
    /**
     * Set to this activity in initViews; the adapter is built with it.
     */
    private Context context;

    private ImageView backButton;
    private TextView titleView;

    private CircleImageView avatarView;
    private TextView avatarTextView;
    private TextView nameView;
    private TextView companyView;
    private ListView listView;
    private PhoneNumberAdapter adapter;

    private View addConferenceView;

    /**
     * Null until initData reads the intent; it stays null if the extra is missing, and the
     * add-conference click then does nothing.
     */
    private PhoneContacter phoneContacter;

    private void initViews() {
        context = this;

        backButton = (ImageView) findViewById(R.id.common_back_btn);
        titleView = (TextView) findViewById(R.id.common_title_tv);

        avatarView = (CircleImageView) findViewById(R.id.head_circle_img);
        avatarTextView = (TextView) findViewById(R.id.head_show_text);
        nameView = (TextView) findViewById(R.id.contacter_name_tv);
        companyView = (TextView) findViewById(R.id.company_text);
        listView = (ListView) findViewById(R.id.telephone_listview);

        backButton.setVisibility(View.VISIBLE);
        titleView.setText(getString(R.string.contact_phoneuser_detail));
        addConferenceView = findViewById(R.id.add_conference);
        addConferenceView.setOnClickListener(this);

        // Both flags stay false when there is no user info or config, which keeps the
        // add-conference entry hidden.
        boolean isCheckCalendarEnabled = false;
        boolean isCheckReportEnabled = false;
        UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
        if (userInfo != null && userInfo.config != null) {
            isCheckReportEnabled = userInfo.config.isReportEnabled();
            isCheckCalendarEnabled = userInfo.config.isCalendarEnabled();
        }

        boolean showAddConference = isCheckReportEnabled && isCheckCalendarEnabled;
        // The entry is only ever made visible here, so when the features are off it keeps the
        // visibility set in the layout.
        if (showAddConference) {
            addConferenceView.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        // The back listener is set before the intent checks, so back still works when the intent
        // or contact is missing.
        backButton.setOnClickListener(this);
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }

        phoneContacter = (PhoneContacter) intent.getSerializableExtra("extra_phone_details");
        // With no contact the screen stays empty: name, company and numbers are not filled in.
        if (phoneContacter == null) {
            LogUtil.error(TAG, "phoneDetail is null");
            return;
        }

        // 显示头像
        if (!TextUtils.isEmpty(phoneContacter.getRemark()) && phoneContacter.getAvatarBitmap() != null) {// 头像
            // The bitmap is used only when the contact has a non-empty remark and a bitmap.
            // Otherwise the initials and a colour from the pinyin are shown.
            avatarTextView.setVisibility(View.GONE);
            avatarView.setImageBitmap(phoneContacter.getAvatarBitmap());
        }
        else {
            avatarTextView.setVisibility(View.VISIBLE);
            String nameAbbreviation = AvatarUtil.getNameAbbreviation(phoneContacter.getDisplayName());
            avatarTextView.setText(nameAbbreviation);
            // The colour comes from the pinyin, so the same contact always gets the same
            // placeholder colour.
            ColorDrawable colorDrawable = new ColorDrawable(AvatarUtil.getHeadPortraitColor(phoneContacter.getPinyin()));
            avatarView.setImageDrawable(colorDrawable);
        }

        nameView.setText(phoneContacter.getDisplayName());// 名称
        companyView.setText(phoneContacter.getCompany());// 所在公司

        adapter = new PhoneNumberAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // 添加联系人号码
        adapter.setNumbers(phoneContacter.getPhoneList());
        if (!TextUtils.isEmpty(phoneContacter.getEmail())) {
            // The email is appended as one more row after the phone numbers, in the same list.
            adapter.addNumber(phoneContacter.getEmail());// email，
        }
        if (!TextUtils.isEmpty(phoneContacter.remark)) {
            // The remark is passed to the adapter as a prefix only when it is non-empty.
            adapter.setPrefix(phoneContacter.remark);
        }
        // A single refresh after numbers, email and prefix are all set.
        adapter.notifyDataSetChanged();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.common_back_btn) {
            onBackPressed();
        }
        else if (id == R.id.add_conference) {
            if (phoneContacter != null) {
                Intent intent = new Intent(this, AddConferenceActivity.class);
                // The invitee list holds exactly one entry, this contact, under the
                // "extra_phone_contacter_data" key.
                ArrayList<Object> inviteeData = new ArrayList<Object>(1);
                inviteeData.add(phoneContacter);
                intent.putExtra("extra_phone_contacter_data", inviteeData);
                startActivity(intent);
            }
        }
        // Tracking runs for every click, including ids that match neither branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addressbook_phone_detail_layout);
        initViews();
        initData();
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.debug(TAG, "onItemClick->start calling id: " + id);
        // The tapped position is passed to the adapter; apart from the debug log, nothing else
        // happens on a tap here.
        adapter.isSelectedPosition(position);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

}
