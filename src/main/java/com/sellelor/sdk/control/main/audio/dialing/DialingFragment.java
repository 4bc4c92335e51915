/*
 * Builds a phone number from dial-pad taps, lets the user pick an area code in another activity,
 * and returns the prefixed number to the hosting activity as its result. Digit keys append to the
 * edit text through updateShowPhoneNumber, and the delete key trims it. The dial button validates
 * area code plus number, saves the bare number to a per-user history in preferences, then finishes
 * with RESULT_OK. initData loads the history once into a list whose items refill the field.
 * mAreaCode is shared by the area-code result handler, getRegionCode and the dial button, and
 * presenter callbacks about conferences and connections go to base-class helpers or open
 * PTZActivity.
 */
package com.sellelor.sdk.control.main.audio.dialing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CUserLoginJSON;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.LoginInfoData;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.core.base.BaseFragment;
import com.sellelor.sdk.control.core.base.IPresenter;
import com.sellelor.sdk.control.main.audio.SelectAreaCodeActivity;
import com.sellelor.sdk.control.ptz.PTZActivity;
import com.sellelor.sdk.control.util.DensityUtil;
import com.sellelor.sdk.control.util.LocaleUtils;
import com.sellelor.sdk.control.util.PromptUtil;
import com.sellelor.sdk.control.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Locale;

public class DialingFragment extends BaseFragment implements DialingContract.View, View.OnClickListener, AdapterView.OnItemClickListener {
    private static final String TAG = "DialingFragment";

    /**
     * Area code in effect until the user picks another; a picked code equal to this string shows
     * the default title text instead of the raw code.
     */
    private static final String DEFAULT_AREA_CODE = "+86";
    private static final int MAX_HISTORY = 3; // 电话历史记录的最大记录数。
    private EditText tv_dailing = null;
    private ImageView image_dailing = null;
    private TextView tv_num1 = null, tv_num2 = null, tv_num3 = null, tv_num4 = null, tv_num5 = null;
    private TextView tv_num6 = null, tv_num7 = null, tv_num8 = null, tv_num9 = null;
    private TextView tv_num_p1 = null, tv_num0 = null, tv_num_p2 = null;
    private ImageView tv_num_p3 = null;
    private DialingContract.Presenter mPresenter = null;
    /**
     * Dial history, newest first and capped at MAX_HISTORY; it is loaded in initData and is also
     * the list backing the history adapter, so onItemClick can index it by position.
     */
    private ArrayList<String> mPhoneNumberList;
    private ListView mListView;
    /**
     * Holds the code with its leading plus, e.g. "+86"; the dial button prefixes it unchanged to
     * the number, and getRegionCode converts it to a country code.
     */
    private String mAreaCode = DEFAULT_AREA_CODE;
    private PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    /**
     * Built at construction for the device locale's country; onActivityResult sets it to null
     * after a new area code, so getFormatter rebuilds it for that code's region.
     */
    private AsYouTypeFormatter formatter = phoneUtil.getAsYouTypeFormatter(Locale.getDefault().getCountry());


    /**
     * 更新缓存电话号码列表
     */
    private void cachePhoneNumberList(String phoneNum) {
        Gson gson = new Gson();
        // A number already in the list is ignored, so redialing it neither moves it to the front
        // nor rewrites preferences; a null list, as before initData runs, also skips saving.
        if (mPhoneNumberList != null && !mPhoneNumberList.contains(phoneNum)) {
            // Trimming before inserting keeps the size at most MAX_HISTORY: with [a, b, c] and new
            // d, c is removed and the list becomes [d, a, b].
            if (mPhoneNumberList.size() >= MAX_HISTORY) {
                mPhoneNumberList.remove(mPhoneNumberList.size() - 1);
            }
            mPhoneNumberList.add(0, phoneNum);
            String phoneNumberListJson = gson.toJson(mPhoneNumberList);
            if (!TextUtils.isEmpty(phoneNumberListJson)) {
                // Saved as JSON under a key derived from the login user id, so each user keeps a
                // separate history.
                StringUtils.setPreferencesValue(getActivity(), getLoginUserOfEmail(), phoneNumberListJson);
            }
        }
    }

    /**
     * Lazily recreates the shared formatter after it has been cleared, using the region of the
     * current area code; callers must clear it between numbers because it keeps state across
     * inputDigit calls.
     */
    private AsYouTypeFormatter getFormatter() {
        if (formatter == null)
            formatter = phoneUtil.getAsYouTypeFormatter(getRegionCode());
        return formatter;
    }

    /**
     * 获取本地缓存电话号码
     */
    private ArrayList<String> getLocalCachePhoneNumberList() {
        // Starts empty so that a missing preference or a JSON syntax error returns an empty list,
        // which initData then reads with size().
        ArrayList<String> phoneNumberList = new ArrayList<String>();
        Gson gson = new Gson();
        String phoneNumberListJson = StringUtils.getPreferencesValue(getActivity(), getLoginUserOfEmail());
        try {
            if (!TextUtils.isEmpty(phoneNumberListJson)) {
                phoneNumberList = gson.fromJson(phoneNumberListJson, new TypeToken<ArrayList<String>>() {
                }.getType());
            }
        } catch (JsonSyntaxException e) {
            // A corrupt stored value is only logged; the history then appears empty until a new
            // number overwrites the entry.
            CLogCatAdapter.info(TAG, "getLocalCachePhoneNumberList:" + e.getMessage());
        }
        return phoneNumberList;
    }

    /**
     * 获取登录用户的登录凭证key
     */
    private String getLoginUserOfEmail() {
        String userId = String.valueOf(LoginInfoData.getInstance().getUserId());
        // When the id text is empty, this fixed string becomes the preference key, so such
        // sessions share one history.
        return !TextUtils.isEmpty(userId) ? userId : "getLoginUserOfEmail";
    }


    @Override
    public void cancelQsDialog() {
        cancelDialog();
    }

    @Override
    public void showQsDialog() {
        showDialog();
    }

    private String getRegionCode() {
        // The area code is converted with 86 as the fallback, then mapped to a region code; a null
        // region falls back to the device locale's country.
        int countryCode = StringUtils.getInt(mAreaCode, 86);
        String regionCode = phoneUtil.getRegionCodeForCountryCode(countryCode);
        return regionCode != null ? regionCode : Locale.getDefault().getCountry();
    }

    public static DialingFragment newInstance() {
        DialingFragment fragment = new DialingFragment();
        return fragment;
    }

    @Override
    public void controlKickout() {
        super.controlKickOut();
    }

    @Override
    protected void getViews(View rootView) {
        // A null root leaves every view field null, so setListeners and setViewsValue would fail
        // on them afterwards.
        if (rootView == null)
            return;

        mListView = (ListView) rootView.findViewById(R.id.listView);
        tv_dailing = (EditText) rootView.findViewById(R.id.et_dailing);
        image_dailing = (ImageView) rootView.findViewById(R.id.image_dailing);
        tv_num1 = (TextView) rootView.findViewById(R.id.tv_num1);
        tv_num2 = (TextView) rootView.findViewById(R.id.tv_num2);
        tv_num3 = (TextView) rootView.findViewById(R.id.tv_num3);
        tv_num4 = (TextView) rootView.findViewById(R.id.tv_num4);
        tv_num5 = (TextView) rootView.findViewById(R.id.tv_num5);
        tv_num6 = (TextView) rootView.findViewById(R.id.tv_num6);
        tv_num7 = (TextView) rootView.findViewById(R.id.tv_num7);
        tv_num8 = (TextView) rootView.findViewById(R.id.tv_num8);
        tv_num9 = (TextView) rootView.findViewById(R.id.tv_num9);
        tv_num_p1 = (TextView) rootView.findViewById(R.id.tv_num_p1);
        tv_num0 = (TextView) rootView.findViewById(R.id.tv_num0);
        tv_num_p2 = (TextView) rootView.findViewById(R.id.tv_num_p2);
        tv_num_p3 = (ImageView) rootView.findViewById(R.id.tv_num_p3);
    }

    @Override
    protected void initData() {
        // mInflater is a base-class field; it is assigned here because this fragment does not keep
        // the inflater passed to initView.
        mInflater = getActivity().getLayoutInflater();
        mPhoneNumberList = getLocalCachePhoneNumberList();
        // The adapter and item listener are attached only when history exists; with an empty
        // history the list view is left without an adapter.
        if (mPhoneNumberList.size() > 0) {
            mListView.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.gsdk_control_dialing_history_item, mPhoneNumberList));
            mListView.setOnItemClickListener(this);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflates into the base class's contentFrame with attachToRoot true, so the returned view
        // is contentFrame itself rather than the layout's root.
        View rootView = inflater.inflate(R.layout.gsdk_control_fragment_dailing, contentFrame, true);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled; request code 1 is the area-code picker started from
        // the title click in onClick.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1:
                    // Proceeds only when data is non-null and carries a "country_code" extra.
                    if (!(data == null || !data.hasExtra("country_code"))) {
                        // Stored even when empty; in that case neither the title nor the formatter
                        // changes, and the dial button then sends the number with no prefix.
                        mAreaCode = data.getStringExtra("country_code");
                        if (!TextUtils.isEmpty(mAreaCode)) {
                            // Forces getFormatter to build a formatter for the newly chosen region
                            // on its next use.
                            formatter = null;
                            if (DEFAULT_AREA_CODE.equals(mAreaCode)) {
                                this.topTitle.setText(R.string.gsdk_control_default_area_code);
                            } else {
                                this.topTitle.setText(mAreaCode);
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.tv_num0) {
            updateShowPhoneNumber("0");
        } else if (id == R.id.tv_num1) {
            updateShowPhoneNumber("1");
        } else if (id == R.id.tv_num2) {
            updateShowPhoneNumber("2");
        } else if (id == R.id.tv_num3) {
            updateShowPhoneNumber("3");
        } else if (id == R.id.tv_num4) {
            updateShowPhoneNumber("4");
        } else if (id == R.id.tv_num5) {
            updateShowPhoneNumber("5");
        } else if (id == R.id.tv_num6) {
            updateShowPhoneNumber("6");
        } else if (id == R.id.tv_num7) {
            updateShowPhoneNumber("7");
        } else if (id == R.id.tv_num8) {
            updateShowPhoneNumber("8");
        } else if (id == R.id.tv_num9) {
            updateShowPhoneNumber("9");
        } else if (id == R.id.tv_num_p1) {
            updateShowPhoneNumber("#");
        } else if (id == R.id.tv_num_p2) {
            updateShowPhoneNumber(",");
        } else if (id == R.id.tv_num_p3) {
            // Delete key: removes the last character, or the last two when the last is a space, so
            // a trailing separator goes together with the digit before it; "123 " becomes "12".
            String numStr = tv_dailing.getText().toString();
            if (numStr != null && numStr.length() > 0) {
                if (!" ".equals(numStr.substring(numStr.length() - 1))) {
                    int end = numStr.length() - 1 < 0 ? 0 : numStr.length() - 1;
                    tv_dailing.setText(numStr.substring(0, end));
                } else {
                    int end = numStr.length() - 2 < 0 ? 0 : numStr.length() - 2;
                    tv_dailing.setText(numStr.substring(0, end));
                }

            }

            // The delete key is hidden once the field is empty; the next digit or history pick
            // shows it again.
            if (tv_dailing.getText().toString().length() == 0)
                tv_num_p3.setVisibility(View.GONE);
        } else if (id == R.id.title_tv) {
            // Opens the area-code picker; its answer arrives in onActivityResult under request
            // code 1.
            Intent intent = new Intent(getActivity(), SelectAreaCodeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivityForResult(intent, 1);
        }
        // Reached after every branch, so each click on this listener is reported to the analytics
        // helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void updateShowPhoneNumber(String phone) {
        tv_num_p3.setVisibility(View.VISIBLE);
        // Appends the key's text to the current field text; the "%s%s" format is plain
        // concatenation under the user's locale, e.g. "12" and "3" give "123".
        tv_dailing.setText(String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()), "%s%s", tv_dailing.getText().toString(), phone));
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mPhoneNumberList directly because the adapter was built on this
        // same list.
        String phoneNumber = mPhoneNumberList.get(position);
        tv_num_p3.setVisibility(View.VISIBLE);
        // Replaces whatever was typed with the saved number, which is stored without spaces or
        // area code.
        tv_dailing.setText(phoneNumber);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    protected void onLeftBackButtonClick() {
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setListeners() {
        tv_num1.setOnClickListener(this);
        tv_num2.setOnClickListener(this);
        tv_num3.setOnClickListener(this);
        tv_num4.setOnClickListener(this);
        tv_num5.setOnClickListener(this);
        tv_num6.setOnClickListener(this);
        tv_num7.setOnClickListener(this);
        tv_num8.setOnClickListener(this);
        tv_num9.setOnClickListener(this);
        tv_num_p1.setOnClickListener(this);
        tv_num0.setOnClickListener(this);
        tv_num_p2.setOnClickListener(this);
        tv_num_p3.setOnClickListener(this);
        this.topTitle.setOnClickListener(this);
        image_dailing.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Spaces are stripped and the area code prefixed, so "138 0013" with the default
                // code becomes "+861380013".
                String phoneNumber = tv_dailing.getText().toString().replace(" ", "");
                String areaCode = mAreaCode;
                if (TextUtils.isEmpty(mAreaCode)) {
                    areaCode = "";
                }
                String formatPhoneNumber = String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()), "%s%s", areaCode, phoneNumber);
                // Blank input only records the click and leaves the screen open.
                if (StringUtils.isBlank(phoneNumber)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                } else {
                    // Validation runs on the prefixed string; any nonzero code blocks dialing, but
                    // only 3009 shows a message, and the prompt is given Integer.MAX_VALUE as its
                    // duration argument.
                    int err_code_phoneNum = StringUtils.isPhoneNumValid(getActivity(), formatPhoneNumber);
                    if (err_code_phoneNum != 0) {
                        switch (err_code_phoneNum) {
                            case 3009:
                                String errMsg = QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_phone_number_contains_illegal_error);
                                PromptUtil.prompt(getActivity(), errMsg, Integer.MAX_VALUE, null);
                                break;
                        }
                    } else {
                        // add new phone number
                        cachePhoneNumberList(tv_dailing.getText().toString().replace(" ", ""));
                        // History keeps the bare number while the caller receives the prefixed one
                        // under "phone", with action "dialing", and this screen closes.
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        intent.putExtra("action", "dialing");
                        intent.putExtra("phone", formatPhoneNumber);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }
        });
    }

    /**
     * Text watcher that rewrites the dial field with the shared AsYouTypeFormatter's grouping as
     * the text changes; text containing '#' is left as typed.
     */
    public class PhoneNumberTextWatcher implements TextWatcher {
        private boolean isInAfterTextChanged = false;
        private String formattedPhoneNumber;
        private String unformattedPhoneNumber;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public synchronized void onTextChanged(CharSequence s, int start, int before, int count) {
            // setText below fires onTextChanged again; the flag makes that nested call return at
            // once instead of reformatting endlessly.
            if (isInAfterTextChanged) {
                return;
            }
            isInAfterTextChanged = true;

            if (s.length() > 0) {
                CLogCatAdapter.info("AsYouTypeFormatter - source", s.toString());
                // Text with '#' is written back unchanged, since the formatter is only fed digits.
                if (s.toString().contains("#")) {
                    tv_dailing.setText(s.toString());
                } else {
                    // Keeps digits and dots, feeds each character to the formatter and keeps only
                    // its last output, e.g. "1380013" fed one digit at a time yields the
                    // formatter's grouping of all seven digits.
                    unformattedPhoneNumber = s.toString().replaceAll("[^\\d.]", "");
                    for(int i=0 ;i < unformattedPhoneNumber.length() ;i++) {
                        formattedPhoneNumber = getFormatter().inputDigit(unformattedPhoneNumber.charAt(i));
                        CLogCatAdapter.info("AsYouTypeFormatter - formatted", formattedPhoneNumber);
                    }
                    CLogCatAdapter.info("AsYouTypeFormatter - source after loop", s.toString());
                    tv_dailing.setText(formattedPhoneNumber);
                    // Clearing resets the formatter so the next change is formatted from its first
                    // digit; without it digits from earlier edits would pile up.
                    getFormatter().clear();
                }
            }
            // Reset so a later call with empty text cannot reuse an old formatted value, and the
            // guard is released for the next real edit.
            formattedPhoneNumber = null;
            isInAfterTextChanged = false;
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    protected void setViewsValue() {

        // The field cannot take focus, so text comes only from the dial pad, history items and the
        // formatter.
        tv_dailing.setFocusable(false);

        // 给输入框的hint设置一个大小
        String inputData = getString(R.string.gsdk_control_please_enter_the_phone_number);
        SpannableString s = new SpannableString(inputData);
        // Size 19 with dip set to true means the hint is drawn at 19 density-independent pixels.
        AbsoluteSizeSpan spannableStringSize = new AbsoluteSizeSpan(19, true);

        s.setSpan(spannableStringSize, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_dailing.setHint(s);

        // 设置顶部区域地区区号下拉功能
        topTitle.post(new Runnable() {
            @Override
            public void run() {
                Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.gsdk_control_drop_triangle); //获取这个图片
                drawable.setBounds(150, (topTitle.getHeight() - drawable.getMinimumHeight()) / 2 - 10, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // Adds 5 dp, converted to pixels, between the title text and the drop-down
                // triangle on its right.
                topTitle.setCompoundDrawablePadding(DensityUtil.instance(getActivity()).dip2px(5));
                topTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }

        });
    }

    @Override
    protected BaseFragment.TOOL_BAR_TYPE getToolBar() {
        return TOOL_BAR_TYPE.COMMON_TOOL_BAR;
    }

    @Override
    protected int getMode() {
        return 2;
    }

    @Override
    protected String getTitle() {
        // The first title is the default area code text, matching DEFAULT_AREA_CODE;
        // onActivityResult replaces it after a pick.
        return QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_default_area_code);
    }

    @Override
    public void setPresenter(DialingContract.Presenter presenter) {
        // The presenter set here is what getPresenter returns, and setVisible reads its last leave
        // reason.
        this.mPresenter = presenter;
    }

    @Override
    protected IPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void enterConference(ArrayList<CConfUserInfo> mConfParticipants) {
        enterConferenceMessage(mConfParticipants);
    }

    @Override
    public void quitConference(String confJid, long code, boolean isTerminalConf) {
        quitConferenceMessage(confJid, isTerminalConf);
    }

    @Override
    public void disconnected(long errorCode) {
        // Starts PTZActivity with the error code under "ERROR_CODE"; this fragment's activity is
        // not finished here.
        Intent servIntent = new Intent();
        servIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        servIntent.putExtra("ERROR_CODE", errorCode);
        servIntent.setClass(getActivity(), PTZActivity.class);
        startActivity(servIntent);
    }

    @Override
    public void reConnected() {

    }

    @Override
    public void boxQuitConference(CUserLoginJSON info) {
        // Leaving a conference from the box side sends the user to the PTZ screen.
        gotoPtz();
    }

    @Override
    public void audioDeviceChange(boolean exist) {
        // Forwards the device presence flag to the base-class tip display.
        showAudioDeviceChangeTips(exist);
    }

    @Override
    public void cameraDeviceChange(boolean exist) {
        showCameraDeviceChangeTips(exist);
    }

    @Override
    protected void onRightButtonClick() {
    }

    @Override
    protected void onBackKeyClick() {
    }

    @Override
    public void setVisible(boolean visible) {
        // 根据最后离开会议的原因，决定是否切换到ptz界面。
        if (visible && getPresenter() != null && getPresenter().getLastLeaveConfReason() != 0L) {
            gotoPtz();
        } else {
            super.setVisible(visible);
        }
    }
}
