/*
 * Lets the user type a phone number on on-screen digit buttons and returns it to the calling
 * activity. onCreate binds the views, loads each field's history into its auto-complete list, then
 * registers the activity as click, focus and text listener. The soft keyboard is suppressed, so
 * digits arrive only through onClick, which inserts them at the cursor of the field that last
 * gained focus (currentEdit). The country code comes from a picker started with request code 3.
 * Pressing call joins the parts, returns them under "extra_dialpad_number", saves history and
 * finishes.
 */
package com.sellelor.uc.activity.conf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.login.CountryCodeSelectActivity;
import com.sellelor.uc.base.data.CountryCode;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DialpadActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener, TextWatcher, View.OnFocusChangeListener {
	public static final String TAG = DialpadActivity.class.getSimpleName();
	public ImageView backButton;
	public TextView titleView;
	public RelativeLayout countryLayout;
	public TextView countryText;
	public AutoCompleteTextView areaCodeEdit;
	public AutoCompleteTextView phoneNumberEdit;
	public AutoCompleteTextView extensionEdit;
	public AutoCompleteTextView currentEdit;
	public Button oneButton;
	public Button twoButton;
	public Button threeButton;
	public Button fourButton;
	public Button fiveButton;
	public Button sixButton;
	public Button sevenButton;
	public Button eightButton;
	public Button nineButton;
	public Button zeroButton;
	public Button callButton;
	public Button deleteButton;
	
	public boolean initialized = false;
	
	public SharedPreferences historyPrefs;
	public SharedPreferences.Editor historyEditor;
	
	/**
	 * Joins the parts with no separators except a dash before a non-empty extension, and drops the
	 * area code's leading zeros. Example: country "+86", area "010", number "12345678", extension
	 * "99" give "+861012345678-99"; with an empty extension the result ends at the number.
	 */
	private String buildNumber(boolean forDial) {
		String cCode = countryText.getText().toString();
		String areacode = areaCodeEdit.getText().toString();
		String phoneNumber = phoneNumberEdit.getText().toString();
		String extension = extensionEdit.getText().toString();
		
		StringBuilder sb = new StringBuilder();
		sb.append(cCode);
		if (areacode != "") {
			sb.append(areacode.replaceAll("^(0+)", ""));
		}
		if (extension != null && !extension.equals("")) {
			extension = "-" + extension;
		}
		sb.append(phoneNumber);
		sb.append(extension);
		
		return sb.toString();
	}
	
	private void openCountrySelect() {
		Intent intent = new Intent(this, CountryCodeSelectActivity.class);
		// Request code 3 is the one onActivityResult checks for the picker's answer.
		startActivityForResult(intent, 3);
	}
	
	/**
	 * Must run after initView, because loadHistory fills the fields found there. It must also run
	 * before any saveHistory call, which writes through historyEditor.
	 */
	private void initData() {
		historyPrefs = getSharedPreferences("historyNum", Context.MODE_PRIVATE);
		historyEditor = historyPrefs.edit();
		
		loadHistory(areaCodeEdit, "AreacodeKey");
		loadHistory(phoneNumberEdit, "PhoneNumberKey");
		loadHistory(extensionEdit, "ExtensionKey");
	}

	/**
	 * Must run after initView so every view is bound; the activity is the single listener for all
	 * buttons and for focus and text changes on the three fields.
	 */
	private void initListener() {
		backButton.setOnClickListener(this);
		oneButton.setOnClickListener(this);
		twoButton.setOnClickListener(this);
		threeButton.setOnClickListener(this);
		fourButton.setOnClickListener(this);
		fiveButton.setOnClickListener(this);
		sixButton.setOnClickListener(this);
		sevenButton.setOnClickListener(this);
		eightButton.setOnClickListener(this);
		nineButton.setOnClickListener(this);
		zeroButton.setOnClickListener(this);
		callButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		countryLayout.setOnClickListener(this);
		
		areaCodeEdit.setOnFocusChangeListener(this);
		phoneNumberEdit.setOnFocusChangeListener(this);
		extensionEdit.setOnFocusChangeListener(this);
		
		areaCodeEdit.addTextChangedListener(this);
		phoneNumberEdit.addTextChangedListener(this);
		extensionEdit.addTextChangedListener(this);
	}
	
	private void initView() {
		
		backButton = (ImageView) this.findViewById(R.id.common_back_btn);
		backButton.setVisibility(View.VISIBLE);
		
		titleView = (TextView) this.findViewById(R.id.common_title_tv);
		titleView.setText(getString(R.string.conf_room_call_new_number));
		
		countryLayout = (RelativeLayout) findViewById(R.id.conf_meetng_dialpad_country_layout);
		countryText = (TextView) countryLayout.findViewById(R.id.conf_meeting_dialpad_country_tv);
		areaCodeEdit = (AutoCompleteTextView) findViewById(R.id.conf_meeting_dialpad_areacode_et);
		phoneNumberEdit = (AutoCompleteTextView) findViewById(R.id.conf_meeting_dialpad_phoneNumber_et);
		extensionEdit = (AutoCompleteTextView) findViewById(R.id.conf_meeting_dialpad_extension_et);
		
		// With the keyboard off, the dialpad buttons are the only input path.
		hideSoftInputMethod(areaCodeEdit);
		hideSoftInputMethod(phoneNumberEdit);
		hideSoftInputMethod(extensionEdit);
		
		phoneNumberEdit.setFocusable(true); 
		phoneNumberEdit.setFocusableInTouchMode(true); 
		phoneNumberEdit.requestFocus(); 
		phoneNumberEdit.requestFocusFromTouch(); 
		// currentEdit starts on the number field to match the focus just requested, so digit
		// presses land there before the user touches another field.
		currentEdit = phoneNumberEdit;
		
		oneButton = (Button) findViewById(R.id.conf_meeting_dialpad_one);
		twoButton = (Button) findViewById(R.id.conf_meeting_dialpad_two);
		threeButton = (Button) findViewById(R.id.conf_meeting_dialpad_three);
		fourButton = (Button) findViewById(R.id.conf_meeting_dialpad_four);
		fiveButton = (Button) findViewById(R.id.conf_meeting_dialpad_five);
		sixButton = (Button) findViewById(R.id.conf_meeting_dialpad_six);
		sevenButton = (Button) findViewById(R.id.conf_meeting_dialpad_seven);
		eightButton = (Button) findViewById(R.id.conf_meeting_dialpad_eight);
		nineButton = (Button) findViewById(R.id.conf_meeting_dialpad_nine);
		zeroButton = (Button) findViewById(R.id.conf_meeting_dialpad_zero);
		callButton = (Button) findViewById(R.id.conf_meeting_dialpad_call);
		deleteButton = (Button) findViewById(R.id.conf_meeting_dialpad_del);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the country picker's answer is handled. A cancelled pick or missing data leaves the
		// country text unchanged, and only the code string of the returned CountryCode is shown.
		if(requestCode == 3 && resultCode == RESULT_OK 
				&& null != data){
			CountryCode contryCode = (CountryCode) data.getSerializableExtra("extra_country_code");
			if(null == contryCode){
				LogUtil.warn(TAG, "no country return");
				return;
			}
			LogUtil.info(TAG, "return counrty code:" + contryCode.countryCode);
			countryText.setText(contryCode.countryCode);	
		}

	}
	
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		int id = v.getId();

		// Read before branching, so each digit or delete acts on the field that last gained focus,
		// at its current cursor position.
		Editable editable = currentEdit.getText();
		int charAmount = currentEdit.getSelectionStart();
		if (id == R.id.conf_meetng_dialpad_country_layout) {
			openCountrySelect();
		} else if (id == R.id.common_back_btn){
			onBackPressed();
		} else if (id == R.id.conf_meeting_dialpad_one) {
			editable.insert(charAmount, "1");
		} else if (id == R.id.conf_meeting_dialpad_two) {
			editable.insert(charAmount, "2");
		} else if (id == R.id.conf_meeting_dialpad_three) {
			editable.insert(charAmount, "3");
		} else if (id == R.id.conf_meeting_dialpad_four) {
			editable.insert(charAmount, "4");
		} else if (id == R.id.conf_meeting_dialpad_five) {
			editable.insert(charAmount, "5");
		} else if (id == R.id.conf_meeting_dialpad_six) {
			editable.insert(charAmount, "6");
		} else if (id == R.id.conf_meeting_dialpad_seven) {
			editable.insert(charAmount, "7");
		} else if (id == R.id.conf_meeting_dialpad_eight) {
			editable.insert(charAmount, "8");
		} else if (id == R.id.conf_meeting_dialpad_nine) {
			editable.insert(charAmount, "9");
		} else if (id == R.id.conf_meeting_dialpad_zero) {
			editable.insert(charAmount, "0");
		} else if (id == R.id.conf_meeting_dialpad_call) {
			// Only the number field is required; an empty area code or extension adds nothing to
			// the joined number.
			if(TextUtils.isEmpty(phoneNumberEdit.getText().toString())){
				DialogUtil2.showMessage(
						getString(R.string.inputphone), this, false);
			} else {
				String phoneNumber = buildNumber(false);
				Intent intent = new Intent();
				intent.putExtra("extra_dialpad_number", phoneNumber);
				// The result is set before finish so the caller receives it; history is saved only
				// on a successful call, not on back.
				setResult(RESULT_OK,intent);
				saveHistory(areaCodeEdit, "AreacodeKey");
				saveHistory(phoneNumberEdit, "PhoneNumberKey");
				saveHistory(extensionEdit, "ExtensionKey");
				finish();
			}
		} else if (id == R.id.conf_meeting_dialpad_del) {
			// Removes the one character before the cursor; an empty field or a cursor at position
			// 0 changes nothing.
			if((editable != null) && (editable.length() > 0) && (charAmount > 0) && (charAmount > 0))
			editable.delete(charAmount-1, charAmount);
		}
		// Reached after every branch, so each click, including back and country select, is
		// reported to the analytics helper.
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
	
	@Override
	public boolean onLongClick(View v) {		
		return false;
	}

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.conf_meeting_dialpad);
		initView();
		initData();
		initListener();
	}
	
	@Override
	protected void onDestroy() {
		LogUtil.info(TAG, "onDestroy");
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		LogUtil.debug(TAG, "onFocusChange->v.id = %d, hasFocus = %b", v.getId(), hasFocus);
		// Only gaining focus matters. Losing focus leaves currentEdit on the last field, so it
		// always points at one of the three.
		if(hasFocus){
			int id = v.getId();
			if(id == R.id.conf_meeting_dialpad_areacode_et){
				currentEdit = areaCodeEdit;
			}
			else if(id == R.id.conf_meeting_dialpad_phoneNumber_et){
				currentEdit = phoneNumberEdit;
			}
			else if(id == R.id.conf_meeting_dialpad_extension_et){
				currentEdit = extensionEdit;
			}
		}
		
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Runs on every edit of any of the three fields and checks limits in a fixed order:
		// country over 5, area over 5, number over 16, extension over 10 characters. Only the
		// first limit exceeded shows a message, and the text is not truncated. Example: a
		// 6-character area code with a 17-digit number shows only the area code message.
		if(countryText.getText().toString().length() > 5){
			DialogUtil2.showMessage(
					getString(R.string.mcountrycodetextmaxlenth), this, false);
		}
		else if(areaCodeEdit.getText().toString().length() > 5){
			DialogUtil2.showMessage(
					getString(R.string.mareacodetextmaxlenth), this, false);
		}
		else if(phoneNumberEdit.getText().toString().length() > 16){
			DialogUtil2.showMessage(
					getString(R.string.mphonenumbertextmaxlenth), this, false);
		}
		else if(extensionEdit.getText().toString().length() > 10){
			DialogUtil2.showMessage(
					getString(R.string.mextensiontextmaxlenth), this, true);
		}			
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}
	
	@Override
	public void afterTextChanged(Editable s) {
		
	}
	
	/**
	 * hide input method
	 */
	public void hideSoftInputMethod(EditText et) {
		int currentVersion = android.os.Build.VERSION.SDK_INT;
		// Up to SDK level 10, a null input type keeps the keyboard away. Later levels hide it for
		// the window and turn off show-on-focus for this field.
		if (currentVersion <= 10) {
			et.setInputType(InputType.TYPE_NULL);
		} else {
			this.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			try {
				Class<EditText> cls = EditText.class;
				Method setSoftInputShownOnFocus;
				// Looked up by reflection; if the method is absent or the call fails, the
				// exception is only printed and the field keeps its default keyboard behaviour.
				setSoftInputShownOnFocus = cls.getMethod("setShowSoftInputOnFocus",
						boolean.class);
				setSoftInputShownOnFocus.setAccessible(true);
				setSoftInputShownOnFocus.invoke(et, false);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void loadHistory(AutoCompleteTextView autoCompleteEdit, String preKey){
		SharedPreferences phoneNumberListPref = getSharedPreferences("historyNum", Context.MODE_PRIVATE);
		// History is one comma-joined string per key. A missing or empty entry splits into a
		// single empty string, so the list then offers one blank suggestion.
		String[] autoNumbers = phoneNumberListPref.getString(preKey, "").split(",");
		List<String> uniqueNumberList = new ArrayList<String>();
		// Keeps the first occurrence of each entry, and since saveHistory prepends, newer entries
		// come first. Example: "123,456,123," splits into 123, 456, 123, since split drops the
		// trailing empty piece, and becomes 123, 456.
		for(int index = 0; index < autoNumbers.length; index++){
			if(!uniqueNumberList.contains(autoNumbers[index])){
				uniqueNumberList.add(autoNumbers[index]);
			}
		}
		String[] uniqueNumbers = new String[uniqueNumberList.size()];
		uniqueNumbers = uniqueNumberList.toArray(uniqueNumbers);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.conf_auto_complete_list_show, uniqueNumbers);
		autoCompleteEdit.setAdapter(adapter);
	}
	
	public void saveHistory(AutoCompleteTextView autoCompleteEdit, String preKey){
		StringBuilder strBuilder = new StringBuilder();
		String temStr = null;
		// Puts the current text and a comma in front of the stored history; an empty field leaves
		// the stored value as it was. Example: stored "456," with field "123" gives "123,456,".
		// Duplicates stay in storage and are removed only on load.
		if(!TextUtils.isEmpty(String.valueOf(autoCompleteEdit.getText()))){
			temStr = String.valueOf(autoCompleteEdit.getText());
			strBuilder.append(temStr);
			strBuilder.append(",");
		}
		temStr = historyPrefs.getString(preKey, "");
		if(!TextUtils.isEmpty(temStr)){
			strBuilder.append(temStr);
		}
		
		historyEditor.putString(preKey, strBuilder.toString());
		// commit writes synchronously, so the history is stored before finish runs.
		historyEditor.commit();
	}
}
