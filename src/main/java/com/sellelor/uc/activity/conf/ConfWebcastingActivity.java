/*
 * Shows how to watch a conference webcast. The stream URL and password come from the intent, and
 * the copy button puts the URL on the clipboard. initView must run before initData because
 * initData sets up the views it finds. parseIntent must also run before initData, which reads the
 * password. The URL itself is never displayed, only copied.
 */
package com.sellelor.uc.activity.conf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.TextHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ConfWebcastingActivity extends BaseActivity implements View.OnClickListener {

	private String streamUrl;
	private String streamPassword;

	// UI
	private TextView titleTV;
	private ImageView backBtn;
	private TextView pwdTV;
	private Button copyBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.conf_webcasting_layout);
		initView();
		parseIntent();
		initData();
	}

	private void parseIntent() {
		Intent intent = getIntent();
		// With no intent, both the URL and the password stay null.
		if (intent == null) {
			return;
		}
		this.streamUrl = intent.getStringExtra("extra_conf_stream_url");
		this.streamPassword = intent.getStringExtra("extra_conf_stream_password");
	}

	private void initData() {
		// The password row is made visible and filled only when the password is not null or blank.
		if (!TextHelper.isNullOrBlank(streamPassword)) {
			pwdTV.setVisibility(View.VISIBLE);
			String pwdText = String.format(getString(R.string.uc_conf_webcasting_watching_pwd), streamPassword);
			pwdTV.setText(pwdText);
		}
		this.backBtn.setVisibility(View.VISIBLE);
		this.backBtn.setOnClickListener(this);
		this.copyBtn.setOnClickListener(this);
	}

	private void initView() {
		this.titleTV = findViewById(R.id.common_title_tv);
		this.backBtn = findViewById(R.id.common_back_btn);
		this.pwdTV = findViewById(R.id.webcasting_pwd_tv);
		this.copyBtn = findViewById(R.id.webcasting_copy_btn);
		this.titleTV.setText(getString(R.string.uc_conf_webcasting_show_label));
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		int vId = v.getId();
		if (R.id.common_back_btn == vId) {
			onBackPressed();
		} else if (R.id.webcasting_copy_btn == vId) {
			ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			// streamUrl can be null here if the intent lacked the extra.
			ClipData clipData = ClipData.newPlainText("webcastingUrl", streamUrl);
			// If the clipboard service is unavailable, nothing is copied and no toast appears.
			if (cmb != null) {
				cmb.setPrimaryClip(clipData);
				DialogUtil2.showToast(getString(R.string.uc_conf_webcasting_copy_succ), true);
			}
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
