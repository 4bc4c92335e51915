/*
 * Lets the user type or pick a short box ID, turns it into a full 16-character ID, and connects to
 * that box through a ScanContract presenter. The presenter is created in onCreate, started in
 * onResume and stopped in onPause. It reports back through the ScanContract.View callbacks
 * implemented here, such as boxAccountStatus, showBindStatus, showEnterConferenceFailed and
 * showMainActivity. A connect request goes through checkBoxAccountStatus, then connectBox once the
 * account is reported to exist, and on success ends in PTZActivity with the ID saved to a per-user
 * history in preferences. When the intent marks a join launched from outside (the
 * "joinConferenceWithBoxId" extra), failures are passed to LoginInfoData through finishView and
 * the screen closes instead of showing a dialog.
 */
package com.sellelor.sdk.control.scan;

import android.Manifest;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfRoomInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CUserLoginJSON;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.LoginInfoData;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.adapter.ConnectBoxInfoAdapter;
import com.sellelor.sdk.control.bean.ConnectBoxInfo;
import com.sellelor.sdk.control.components.AppBar;
import com.sellelor.sdk.control.components.TangAutoCompleteTextView;
import com.sellelor.sdk.control.core.base.BaseNotFullScreenActivity;
import com.sellelor.sdk.control.core.base.IPresenter;
import com.sellelor.sdk.control.ptz.PTZActivity;
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.util.LocaleUtils;
import com.sellelor.sdk.control.util.PromptUtil;
import com.sellelor.sdk.control.util.StringUtils;
import com.sellelor.sdk.control.view.SimpleDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.MessageFormat;
import java.util.ArrayList;

public class InputBoxIDConnectActivity extends BaseNotFullScreenActivity implements ScanContract.View,
        SimpleDialogFragment.SimpleDialogListenerProvider, ConnectBoxInfoAdapter.OnItemClickListener {
    private static final String TAG = InputBoxIDConnectActivity.class.getSimpleName();

    /**
     * Request codes that tell the shared DialogListener which dialog a button press came from;
     * each dialog passes its own code when it is built.
     */
    private static final int NETWORK_CHECK_REQUEST_CODE = 101;
    private static final int NETWORK_INTERRUPT_REQUEST_CODE = 102;
    private static final int CONNECT_FAIL_REQUEST_CODE = 103;
    private static final int B_DEV_GET_SERVER_LIST_FAILED = 104;
    private static final int DIFFERENT_ACCOUNT_PASSWORD_REQUEST_CODE = 105;
    private static final int USE_OTHER_PCODE1_REQUEST_CODE = 106;
    private static final int USE_SELF_PCODE2_REQUEST_CODE = 107;
    private static final int ARREARS_DISABLE_REQUEST_CODE = 108;
    private static final int INVALID_NETWORK_REQUEST_CODE = 109;

    /**
     * Passed to the adapter and used by cacheBoxIDList to trim the saved history.
     */
    private static final int MAX_HISTORY = 5;

    private ScanContract.Presenter mPresenter;
    private ConnectBoxInfoAdapter mAdapter;
    private ArrayList<ConnectBoxInfo> mBoxIDList;
    /**
     * Set when a history entry is tapped in the dropdown and cleared by the dismiss listener after
     * it hides the keyboard, so the keyboard is only dismissed after a pick from the list.
     */
    private boolean meetingCodeChanged = false;

    private TangAutoCompleteTextView mBoxId;
    private TextView mBtnConnectBox;
    private ImageView mDropDownButton;
    private ImageView delIv;
    private ImageView mImgTips;
    /**
     * Tracks whether the dropdown arrow is in its rotated, open position, so each rotate animation
     * runs only once per state change.
     */
    private boolean dropDownBtnShowing = false;

    /**
     * Starts true so that onResume may jump to the main screen; showMainActivity sets it false so
     * a later resume does not open PTZActivity a second time.
     */
    private boolean isConnecting = true;

    /**
     * Read from the "GetControl" intent extra in getViews and forwarded on every connectBox call.
     */
    private boolean mGetControl = false;

    /**
     * Posted with a delay from onResume and removed in onDestroy, so it cannot run after the
     * activity is destroyed.
     */
    final Runnable goToMain = new Runnable() {
        @Override
        public void run() {
            showMainActivity();
        }
    };

    private SimpleDialogFragment.SimpleDialogListener DialogListener = new SimpleDialogFragment.SimpleDialogListener() {
        @Override
        public void onNeutralButtonClicked(int requestCode) {
            // Both the different-account dialog and the use-other-pcode dialog treat the neutral
            // button as giving up, so the binding to the box is released.
            if ((DIFFERENT_ACCOUNT_PASSWORD_REQUEST_CODE == requestCode) ||
                    (USE_OTHER_PCODE1_REQUEST_CODE == requestCode)) {
                mPresenter.unBindFromBox();
            }
        }

        @Override
        public void onPositiveButtonClicked(int requestCode) {
            // For the different-account dialog, the progress spinner is shown only if the
            // presenter reports that the remote-control request went through.
            if (requestCode == DIFFERENT_ACCOUNT_PASSWORD_REQUEST_CODE) {
                if (mPresenter.getRemoteControl()) {
                    showDialog();
                }
            } else if (USE_OTHER_PCODE1_REQUEST_CODE == requestCode) {
                // The use-other-pcode positive button retries as join type 2 through
                // getIgnorePcodeAttendee; the self-pcode branch below retries as join type 1. Both
                // reconnect and then show the spinner.
                getIgnorePcodeAttendee();
                showDialog();
            } else if (USE_SELF_PCODE2_REQUEST_CODE == requestCode) {
                getIgnorePcodeCompere();
                showDialog();
            } else if (requestCode == B_DEV_GET_SERVER_LIST_FAILED) {
                // The server-list failure dialog leaves the SDK with code 1000 and closes this
                // screen.
                LoginInfoData.getInstance().leaveSDK(1000L);
                finish();
            } else if (requestCode == ARREARS_DISABLE_REQUEST_CODE) {
                gotoContactCustomerService();
            } else if (requestCode == INVALID_NETWORK_REQUEST_CODE) {
                // Opens the system wireless settings so the user can fix the network that
                // invalidNetwork reported.
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        }
    };

    public InputBoxIDConnectActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new ScanPresenter(this, this);
    }

    @Override
    protected View getSnackbarOfParentView() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getMode() {
        return 2;
    }

    @Override
    protected void getViews() {
        // The layout must be inflated before any findViewById below; the GetControl extra is read
        // here once and kept for all later connects.
        setContentView(R.layout.gsdk_control_activity_input_box_id_connect);
        mGetControl = getIntent().getBooleanExtra("GetControl", false);
        AppBar appBar = (AppBar) findViewById(R.id.input_box_id_toolbar);
        setSupportActionBar(appBar.getToolbar());
        appBar.setAppBarActionListener(new AppBar.AppBarActionListener() {
            @Override
            public void onUpButtonClicked() {
                goBack();
            }
        });

        mBoxId = findViewById(R.id.input_box_id);
        mBtnConnectBox = findViewById(R.id.btn_connect_box);
        // Starts disabled; the text watcher set in setListeners enables it once the field has
        // text.
        mBtnConnectBox.setEnabled(false);
        mDropDownButton = findViewById(R.id.img_dropdown);

        mImgTips = findViewById(R.id.img_tips);
        delIv = findViewById(R.id.img_del);

        PercentRelativeLayout root = findViewById(R.id.root);
        // A touch-down anywhere outside the box ID field's on-screen rectangle clears its focus
        // and hides the keyboard. Returning false lets the touch still reach other views.
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mBoxId.isFocused()) {
                        Rect outRect = new Rect();
                        mBoxId.getGlobalVisibleRect(outRect);
                        if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            mBoxId.clearFocus();
                            InputMethodManager inputMgr = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                }
                return false;
            }
        });

        // Posted to the field so it runs after the view is attached. It handles an automatic
        // connect when the intent carries the "joinConferenceWithBoxId" marker with a box ID, and
        // does nothing otherwise.
        mBoxId.post(new Runnable() {
            @Override
            public void run() {
                if (getIntent().getStringExtra("joinConferenceWithBoxId") != null
                        && getIntent().getStringExtra("joinConferenceWithBoxId").equals("joinConferenceWithBoxId")) {
                    if (getIntent().getStringExtra("joinConference_BoxId") != null) {
                        mBoxId.setText(getIntent().getStringExtra("joinConference_BoxId"));
                        // An empty box ID from the intent fails the join at once with code 0 and
                        // closes the screen.
                        if (TextUtils.isEmpty(mBoxId.getText())) {
                            finishView(0, QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_please_enter_box_id));
                        } else {
                            if (getBoxId() != null) {
                                // 99 is the default used to detect a missing "getRemoteControl"
                                // extra. Value 0 reconnects with enter type 1, 1 with join type 1,
                                // and 2 with join type 2. Any other value does nothing. With no
                                // extra, the normal account check runs, and its result comes back
                                // through boxAccountStatus.
                                if (getIntent().getIntExtra("getRemoteControl", 99) != 99) {
                                    switch (getIntent().getIntExtra("getRemoteControl", 99)) {
                                        case 0:
                                            getIgnoreRemoteControl();
                                            showDialog();
                                            break;
                                        case 1:
                                            getIgnorePcodeCompere();
                                            showDialog();
                                            break;
                                        case 2:
                                            getIgnorePcodeAttendee();
                                            showDialog();
                                            break;
                                    }
                                } else {
                                    mPresenter.checkBoxAccountStatus(getBoxId());
                                }
                            }

                        }
                    }
                }
            }
        });
    }

    @Override
    protected void setListeners() {
        mDropDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Opens the history list unless it is already open. The arrow is disabled until
                // the popup closes, which keeps repeated taps from stacking animations.
                if (!mBoxId.isPopupShowing()) {
                    showBoxIDList();
                }
                mDropDownButton.setEnabled(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        delIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Clearing the text fires the text watcher, which disables the connect button and
                // hides this clear icon again.
                mBoxId.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mBoxId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus opens the history list and shows the cursor; losing focus only
                // hides the cursor.
                if (hasFocus) {
                    if (!mBoxId.isPopupShowing()) {
                        showBoxIDList();
                    }
                    mBoxId.setCursorVisible(true);
                } else {
                    mBoxId.setCursorVisible(false);
                    if (dropDownBtnShowing) {
                    }

                }
            }
        });

        // Rotates the arrow and hides the tips image while the popup is open. When the popup
        // closes, the tips return at once, and the arrow rotates back and is re-enabled 100 ms
        // later.
        mBoxId.setOnPopupWindowStateChangeListener(new TangAutoCompleteTextView.OnPopupWindowStateChangeListener() {
            @Override
            public void onStateChanged(boolean isShowing) {
                if (isShowing) {
                    showDropDownBtnShowAnim();
                    updateTipsLayout(false);
                } else {
                    updateTipsLayout(true);
                    QSRemoteControllerSDK.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showDropDownBtnHideAnim();
                            mDropDownButton.setEnabled(true);
                        }
                    }, 100);
                }
            }
        });

        // mAdapter is created in setViewsValue, so that must already have run; otherwise this line
        // throws NullPointerException. Tapping an entry only marks the choice here, and the
        // dismiss listener acts on it.
        mAdapter.setClickListener(new ConnectBoxInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(ConnectBoxInfo connectBoxInfo) {
                meetingCodeChanged = true;
            }
        });
        // setOnDismissListener exists only from API 17, so older devices rely on the popup state
        // listener above alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mBoxId.setOnDismissListener(new AutoCompleteTextView.OnDismissListener() {
                @Override
                public void onDismiss() {
                    updateTipsLayout(true);
                    QSRemoteControllerSDK.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showDropDownBtnHideAnim();
                            mDropDownButton.setEnabled(true);
                            // After a history entry was picked, the keyboard is hidden and focus
                            // cleared, so the chosen ID is left ready to connect.
                            if (meetingCodeChanged) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                getCurrentFocus().clearFocus();
                                meetingCodeChanged = false;
                            }
                        }
                    }, 100);
                }
            });
        }

        mBoxId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The connect button and clear icon follow the text length: both are off for an
                // empty field and on for any text.
                if (s.length() == 0) {
                    mBtnConnectBox.setEnabled(false);
                    delIv.setVisibility(View.GONE);
                } else {
                    mBtnConnectBox.setEnabled(true);
                    delIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBtnConnectBox.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // An empty field only takes focus, which opens the history list through the focus
                // listener. Otherwise focus and keyboard are dropped and the tips are shown before
                // the account check starts. getBoxId returns null for a bad ID and shows the error
                // itself, so no check is made then.
                if (TextUtils.isEmpty(mBoxId.getText())) {
                    mBoxId.requestFocus();
                } else {
                    mBoxId.clearFocus();
                    if (mImgTips.getVisibility() != View.VISIBLE) {
                        mImgTips.setVisibility(View.VISIBLE);
                    }
                    hideInputMethodPanel();
                    if (getBoxId() != null) {
                        mPresenter.checkBoxAccountStatus(getBoxId());
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    protected void setViewsValue() {
        mBoxId.setThreshold(0);
        // Loads the saved history before the adapter is built, so the adapter gets the list for
        // the current user.
        getLocalCacheBoxIDList();

        // The dropdown arrow is hidden only when a history list exists and is empty.
        if (mBoxIDList == null || mBoxIDList.size() > 0) {
            mDropDownButton.setVisibility(View.VISIBLE);
        } else {
            mDropDownButton.setVisibility(View.GONE);
        }
        WindowManager wm = (WindowManager) QSRemoteControllerSDK.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        CommonUtil.getPixelFromDp(this, 80);
        mBoxId.setDropDownHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mAdapter = new ConnectBoxInfoAdapter(this, MAX_HISTORY, mBoxIDList);

        mBoxId.setAdapter(mAdapter);
        mBoxId.setDropDownBackgroundResource(R.drawable.gsdk_control_gray_corner_bg);

        // The tips image is chosen by locale: the Chinese image for a Chinese locale, the English
        // one otherwise.
        if (LocaleUtils.isZh(this)) {
            mImgTips.setImageResource(R.drawable.gsdk_control_input_box_id_tips);
        } else {
            mImgTips.setImageResource(R.drawable.gsdk_control_input_box_id_tips_en);
        }
    }

    /**
     * Sets enter type 1 in the shared login data and reconnects with the current field's full ID.
     * Nothing is sent if the ID cannot be built.
     */
    private void getIgnoreRemoteControl() {
        LoginInfoData.getInstance().setEnterType(1);
        String str = getBoxId();
        if (!TextUtils.isEmpty(str)) {
            connectBox(str);
        }
    }

    /**
     * Sets join type 1 and reconnects; the attendee variant below differs only in using join type
     * 2.
     */
    private void getIgnorePcodeCompere() {
        LoginInfoData.getInstance().setJoinType(1);
        String str = getBoxId();
        if (!TextUtils.isEmpty(str)) {
            connectBox(str);
        }

    }

    private void getIgnorePcodeAttendee() {
        LoginInfoData.getInstance().setJoinType(2);
        String str = getBoxId();
        if (!TextUtils.isEmpty(str)) {
            connectBox(str);
        }
    }

    /**
     * ACTION_CALL needs CALL_PHONE, so without that permission this returns silently and does not
     * ask for it.
     */
    void gotoContactCustomerService() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:000-000-0000"));
        InputBoxIDConnectActivity.this.startActivity(intent);
    }

    /**
     * The tips image is shown only when asked for and the field does not have focus; every other
     * case hides it.
     */
    private void updateTipsLayout(boolean isShow) {
        if (isShow && !mBoxId.hasFocus()) {
            if (mImgTips.getVisibility() != View.VISIBLE) {
                mImgTips.setVisibility(View.VISIBLE);
            }
        } else {
            mImgTips.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the JSON history saved under the current user's key. An empty value or a JSON syntax
     * error leaves an empty list, and the error is logged.
     */
    private void getLocalCacheBoxIDList() {
        ArrayList<ConnectBoxInfo> list = new ArrayList<>();
        Gson gson = new Gson();
        String value = StringUtils.getPreferencesValue(QSRemoteControllerSDK.getContext(), getLoginUserOfEmail());
        try {

            if (!TextUtils.isEmpty(value)) {
                list = gson.fromJson(value, new TypeToken<ArrayList<ConnectBoxInfo>>() {
                }.getType());
            }

        } catch (JsonSyntaxException e) {
            CLogCatAdapter.info(TAG, "getLocalCachePhoneNumberList:" + e.getMessage());
        }

        mBoxIDList = list;
    }

    /**
     * Moves newItem to the front of the history and saves it under the user's key. An entry equal
     * to it (by ConnectBoxInfo.equals) is removed first, so no ID appears twice. When the size
     * reaches MAX_HISTORY one entry is dropped from the tail: 4 saved entries plus a new one make
     * 5, the last is removed, and 4 are stored. Nothing happens for an empty item or a null list.
     */
    private void cacheBoxIDList(String newItem) {
        Gson gson = new Gson();

        if (!TextUtils.isEmpty(newItem)) {
            ConnectBoxInfo info = new ConnectBoxInfo(newItem, LoginInfoData.getInstance().getNickName());
            if (mBoxIDList != null) {
                int index = mBoxIDList.indexOf(info);
                if (index > -1) {
                    mBoxIDList.remove(index);
                }
                mBoxIDList.add(0, info);
                if (mBoxIDList.size() >= MAX_HISTORY) {
                    mBoxIDList.remove(mBoxIDList.size() - 1);
                }
                String value = gson.toJson(mBoxIDList);
                if (!TextUtils.isEmpty(value)) {
                    StringUtils.setPreferencesValue(this, getLoginUserOfEmail(), value);
                }
            }
        }
    }
    /**
     * The preference key is the string form of the user ID. The fixed fallback name is used only
     * if that string is empty.
     */
    private String getLoginUserOfEmail(){
        String sUserEmail ="getLoginUserOfEmail";
        if (!TextUtils.isEmpty(String.valueOf(LoginInfoData.getInstance().getUserId()))){
            sUserEmail = String.valueOf(LoginInfoData.getInstance().getUserId());
        }
        return sUserEmail;
    }

    /**
     * The adapter's items are refreshed before the popup opens, so the list shows the current
     * history.
     */
    private void showBoxIDList() {
        mAdapter.setmItems();
        mBoxId.showDropDown();
    }

    private void showDropDownBtnHideAnim() {
        if (!dropDownBtnShowing) {
            return;
        }

        // Rotates the arrow from 180 back to 360 degrees around its centre over 200 ms. fillAfter
        // keeps it at the final angle once the animation ends.
        RotateAnimation hideAnim = new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        hideAnim.setDuration(200);
        hideAnim.setInterpolator(new DecelerateInterpolator(1.0f));
        hideAnim.setFillAfter(true);
        mDropDownButton.startAnimation(hideAnim);

        dropDownBtnShowing = false;
    }

    private void showDropDownBtnShowAnim() {
        if (dropDownBtnShowing) {
            return;
        }

        // Rotates the arrow from 0 to 180 degrees to mark the list as open, with the same timing
        // and fill as the hide animation.
        RotateAnimation hideAnim = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        hideAnim.setDuration(200);
        hideAnim.setInterpolator(new DecelerateInterpolator(1.0f));
        hideAnim.setFillAfter(true);
        mDropDownButton.startAnimation(hideAnim);

        dropDownBtnShowing = true;
    }

    /**
     * Builds the full upper-case box ID, always 16 characters, or returns null and shows an error.
     * A 7-character input gets the "GN3288BOX" prefix, so "abc1234" becomes "GN3288BOXABC1234". A
     * 9-character input gets "GN3288V". A 16-character input is accepted only if it already starts
     * with one of these prefixes. Any other length, or empty text, is rejected. Each call shows
     * the error again on bad input.
     */
    private String getBoxId() {
        String Id = null;

        if (!TextUtils.isEmpty(mBoxId.getText())) {
            if (mBoxId.getText().length() == 7) {
                Id = "GN3288BOX" + mBoxId.getText().toString().toUpperCase();
            } else if (mBoxId.getText().length() == 9) {
                Id = "GN3288V" + mBoxId.getText().toString().toUpperCase();
            } else if (mBoxId.getText().length() == 16) {
                if (mBoxId.getText().toString().toUpperCase().startsWith("GN3288V") ||
                        mBoxId.getText().toString().toUpperCase().startsWith("GN3288BOX")) {
                    Id = mBoxId.getText().toString().toUpperCase();
                } else {
                    showErrorMessage(QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_please_enter_correct_box_id));
                }
            } else {
                showErrorMessage(QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_please_enter_correct_box_id));
            }
        } else {
            showErrorMessage(QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_please_enter_correct_box_id));
        }
        return Id;
    }

    private void connectBox(String boxId) {
        // Marks the screen as connecting, so a later onResume with conference data ready opens the
        // main screen.
        isConnecting = true;
        mPresenter.connectBoxWitchBoxID(boxId, mGetControl);
    }

    @Override
    public void setPresenter(ScanContract.Presenter presenter) {
        // Rejects a null presenter before replacing the one created in onCreate.
        CommonUtil.checkNotNull(presenter);
        mPresenter = presenter;
    }

    @Override
    public void onItemClicked(ConnectBoxInfo item) {

    }

    @Override
    public void showQsAlertMessage(String title, String message) {
        super.showAlertDialog("", message, R.string.gsdk_control_i_know);
    }

    /**
     * Reports the failure code and reason to the shared login data, then closes the screen after
     * 500 ms, posted on the connect button.
     */
    @Override
    public void finishView(long code, String reason) {
        LoginInfoData.getInstance().joinConferenceWithBoxIdFailed(code, reason);
        mBtnConnectBox.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputBoxIDConnectActivity.this.finish();
            }
        }, 500);
    }

    /**
     * Bind status 1 and 2 each have their own message, and any other value gets the general
     * connect-failure message. In the external join mode the status is reported through finishView
     * and the screen closes. Otherwise a close-only dialog is shown with the matching request
     * code.
     */
    @Override
    public void showBindStatus(long status) {
        if (status == 1) {
            if (LoginInfoData.isJoinConferenceWithBoxId()) {
                finishView(status, QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_connect_prompt_str_findfail));
            } else {
                SimpleDialogFragment dialog = SimpleDialogFragment.makeClose(
                        NETWORK_CHECK_REQUEST_CODE, 0,
                        R.string.gsdk_control_connect_prompt_str_findfail,
                        QSRemoteControllerSDK.getContext(),
                        false);

                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                dialog.show(transaction, "dialog");
            }
        } else if (status == 2) {
            if (LoginInfoData.isJoinConferenceWithBoxId()) {
                finishView(status, QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_connect_prompt_str_kerrortvboxfail));
            } else {
                SimpleDialogFragment dialog = SimpleDialogFragment.makeClose(
                        NETWORK_INTERRUPT_REQUEST_CODE, 0,
                        R.string.gsdk_control_connect_prompt_str_kerrortvboxfail,
                        QSRemoteControllerSDK.getContext(),
                        false);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                dialog.show(transaction, "dialog");
            }

        } else {
            if (LoginInfoData.isJoinConferenceWithBoxId()) {
                finishView(status, QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_connect_prompt_str_connectfail));
            } else {
                SimpleDialogFragment dialog = SimpleDialogFragment.makeClose(
                        CONNECT_FAIL_REQUEST_CODE, 0,
                        R.string.gsdk_control_connect_prompt_str_connectfail,
                        QSRemoteControllerSDK.getContext(),
                        false);

                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                dialog.show(transaction, "dialog");
            }

        }
    }

    @Override
    public void cancelDialog() {
        stopProgressDialog();
    }

    @Override
    public void showDialog() {
        // Shows a progress spinner with the "finding box" text; false is passed as the second
        // argument on every call here.
        startProgressDialog(getResources().getString(R.string.gsdk_control_progress_prompt_findbox), false);
    }

    /**
     * These ScanContract.View conference callbacks are left empty, so those events have no effect
     * on this screen.
     */
    @Override
    public void enterConference(ArrayList<CConfUserInfo> val) {

    }

    @Override
    public void boxQuitConference(CUserLoginJSON val) {

    }

    @Override
    public void shareTips(long val) {

    }

    @Override
    public void monitorByMaster() {

    }

    @Override
    public void audioDeviceChange(boolean exit) {

    }

    @Override
    public void cameraDeviceChange(boolean exit) {

    }

    @Override
    public void controlKickout() {

    }

    @Override
    public void invalidNetwork() {
        // Offers to open network settings; the positive button is handled in DialogListener under
        // INVALID_NETWORK_REQUEST_CODE.
        SimpleDialogFragment alertDialog = SimpleDialogFragment.makeConfirmCancel(INVALID_NETWORK_REQUEST_CODE, R.string.gsdk_control_prompt_connect_new, QSRemoteControllerSDK.getContext(), false, R.string.gsdk_control_go_setting, R.string.gsdk_control_common_cancel_btn_title);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        alertDialog.setListener(DialogListener);
        alertDialog.show(transaction, "dialog");
    }

    @Override
    public void quitConference(String reason, long code, boolean kickByMaster) {

    }

    @Override
    public void disconnected(long code) {

    }

    @Override
    public void reConnected() {

    }

    public boolean onKeyDown(int keyCode, KeyEvent event) { // 捕捉返回事件按钮
        switch (keyCode) {
            // Back sets RESULT_CANCELED and goes through goBack, and the key is consumed. All
            // other keys go to the default handling.
            case KeyEvent.KEYCODE_BACK:
                setResult(RESULT_CANCELED);
                goBack();
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * Launches marked by the "joinConferenceWithBoxId" or "camera_permission_flag" extra leave the
     * SDK with code 1001 and close. Any other launch returns to CaptureActivity. In every case
     * this screen is finished.
     */
    private void goBack() {
        if (getIntent().getStringExtra("joinConferenceWithBoxId") != null && getIntent().getStringExtra("joinConferenceWithBoxId").equals("joinConferenceWithBoxId")) {
            LoginInfoData.getInstance().leaveSDK(1001L);
            finish();
        } else if (getIntent().getStringExtra("camera_permission_flag") != null && getIntent().getStringExtra("camera_permission_flag").equals("camera_permission_flag")) {
            LoginInfoData.getInstance().leaveSDK(1001L);
            finish();
        } else {
            Intent intent = new Intent(this, CaptureActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void confSyncTips(CConfRoomInfo val) {

    }

    @Override
    public void entryBigConfMode(boolean entry, boolean force) {

    }

    @Override
    public void switchBigConfMode(int reasonMode) {

    }

    @Override
    public void confMonitorTips(CConfRoomInfo val) {

    }

    @Override
    public void tipsSelfMute() {

    }

    @Override
    public void tipsAllMute() {

    }

    @Override
    public void audioOverrunSixteenMix() {

    }

    /**
     * Called with the result of checkBoxAccountStatus. The connect goes ahead only if the account
     * exists and the field still holds a valid ID. A false result does nothing here.
     */
    @Override
    public void boxAccountStatus(boolean isExist) {
        if (isExist) {
            if (getBoxId() != null) {
                connectBox(getBoxId());
            }
        }
    }

    @Override
    public void boxHadUsed() {
        boxHadUser();
    }

    @Override
    protected void onPause() {
        // The presenter is stopped before the base class pauses, and in onResume it is started
        // after the base class resumes.
        mPresenter.stop();

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.start();

        // If the presenter already has conference data while a connect is in progress, the main
        // screen opens after 500 ms through goToMain.
        if (mPresenter.isConferenceDataReady() && isConnecting) {
            QSRemoteControllerSDK.getHandler().postDelayed(goToMain, 500);
        }
    }

    @Override
    protected void onDestroy() {
        QSRemoteControllerSDK.getHandler().removeCallbacks(goToMain);
        super.onDestroy();
    }

    @Override
    public void showMainActivity() {
        // Clearing isConnecting first stops a later onResume from posting goToMain again. The ID
        // is then saved to history, which calls getBoxId again and reads the current field text.
        isConnecting = false;
        cacheBoxIDList(getBoxId());

        // Resets these tip and speaker preference values to "0", and clears the all-mute flag,
        // before the main screen opens.
        StringUtils.setPreferencesValue(QSRemoteControllerSDK.getContext(), "selfMuteTipsTime", "0");
        StringUtils.setPreferencesValue(QSRemoteControllerSDK.getContext(), "bigModeTipsTime", "0");
        StringUtils.setPreferencesValue(QSRemoteControllerSDK.getContext(), "allMuteTipsTime", "0");
        StringUtils.setPreferencesValue(QSRemoteControllerSDK.getContext(), "entryBigModeTipsTime", "0");
        StringUtils.setPreferencesValue(QSRemoteControllerSDK.getContext(), "bigModeOperationTipsTime", "0");
        StringUtils.setPreferencesValue(QSRemoteControllerSDK.getContext(), "transferSpeaker", "0");
        StringUtils.setPreferencesValue(QSRemoteControllerSDK.getContext(), "firstEntryBigModeTipsTime", "0");
        if (QSRemoteControllerSDK.isDoneAllMute()) {
            QSRemoteControllerSDK.setDoneAllMute(false);
        }

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        // PTZActivity is told this is a first login, and this screen finishes so Back does not
        // return to it.
        intent.putExtra("isFirstLogin", true);
        intent.setClass(this, PTZActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected IPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public SimpleDialogFragment.SimpleDialogListener getDialogListener() {
        return DialogListener;
    }

    @Override
    public void showErrorMessage(String message) {
        PromptUtil.prompt(this, message, Integer.MAX_VALUE, null);
    }

    @Override
    public void showBDevGetServerListFailed() {
        // The positive button of this dialog leaves the SDK with code 1000 and closes the screen,
        // through DialogListener.
        SimpleDialogFragment alertDialog = SimpleDialogFragment.makeClose(B_DEV_GET_SERVER_LIST_FAILED, 0, R.string.gsdk_control_account_is_not_opened, QSRemoteControllerSDK.getContext(), false,
                R.string.gsdk_control_i_know, R.color.gsdk_control_dark_gray);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        alertDialog.setListener(DialogListener);
        alertDialog.show(transaction, "dialog");
    }

    @Override
    public void showArrearsDisable() {
        // The positive button places a call through gotoContactCustomerService; the second button
        // only closes the dialog.
        SimpleDialogFragment alertDialog = SimpleDialogFragment.makeConfirmCancel(ARREARS_DISABLE_REQUEST_CODE,
                0, R.string.gsdk_control_arrears_disable, QSRemoteControllerSDK.getContext(),
                false,
                R.string.gsdk_control_contact_customer_service,
                R.color.gsdk_control_tip_msg_yellow,
                R.string.gsdk_control_i_know,
                R.color.gsdk_control_dark_gray);
        FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
        alertDialog.setListener(DialogListener);
        alertDialog.show(transaction, "dialog");
    }

    /**
     * Maps a join failure code to a dialog, a message or a close. The first branches cover 7,
     * 1002, 1044, 1045, 1003 and 1004. Each of them except 7 returns early in the external join
     * mode, after reporting through finishView. Every other code unbinds from the box and sets a
     * message. At the end the message goes to finishView in the external join mode, or is shown as
     * a prompt when not empty.
     */
    @Override
    public void showEnterConferenceFailed(final long reason, String userDeviceId) {
        String message = null;
        if (reason == 7) {
            message = getString(R.string.gsdk_control_login_error);
            // Code 7 keeps the login-error message for the prompt at the end and releases the box
            // binding.
            mPresenter.unBindFromBox();
        } else if (reason == 1002) {
            if (LoginInfoData.isJoinConferenceWithBoxId()) {
                finishView(reason, getString(R.string.gsdk_control_only_interrup_remote_control));
                mPresenter.unBindFromBox();
                return;
            } else {
                SimpleDialogFragment dialog = SimpleDialogFragment.makeClose(0, 0,
                        R.string.gsdk_control_only_interrup_remote_control,
                        QSRemoteControllerSDK.getContext(),
                        false,
                        R.string.gsdk_control_i_know);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                dialog.show(transaction, "dialog");
                mPresenter.unBindFromBox();
            }
        } else if (reason == 1044) {
            if (LoginInfoData.isJoinConferenceWithBoxId()) {
                finishView(reason, null);
                mPresenter.unBindFromBox();
                return;
            } else {
                mPresenter.unBindFromBox();
                // The binding is released before the choice is offered. The positive button
                // reconnects as join type 2 through DialogListener.
                SimpleDialogFragment alertDialog = SimpleDialogFragment.makeConfirmCancel(USE_OTHER_PCODE1_REQUEST_CODE, 0,
                        R.string.gsdk_control_membership_recommended_for_membership,
                        QSRemoteControllerSDK.getContext(),
                        false,
                        R.string.gsdk_control_used_as_participant,
                        R.string.gsdk_control_i_know);

                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                alertDialog.setListener(DialogListener);
                alertDialog.show(transaction, "dialog");
            }
        } else if (reason == 1045) {
            if (LoginInfoData.isJoinConferenceWithBoxId()) {
                finishView(reason, null);
                mPresenter.unBindFromBox();
                return;
            } else {
                mPresenter.unBindFromBox();
                // The positive button reconnects as join type 1 through DialogListener, after the
                // binding was released here.
                SimpleDialogFragment alertDialog = SimpleDialogFragment.makeConfirmCancel(USE_SELF_PCODE2_REQUEST_CODE, 0,
                        R.string.gsdk_control_sdk_error_use_self_pcode2_message,
                        QSRemoteControllerSDK.getContext(),
                        false,
                        R.string.gsdk_control_sdk_error_use_self_pcode2_positivebuttontext,
                        R.string.gsdk_control_i_know);

                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                alertDialog.setListener(DialogListener);
                alertDialog.show(transaction, "dialog");
            }
        } else if (reason == 1003 || reason == 1004) {
            if (LoginInfoData.isJoinConferenceWithBoxId()) {
                mPresenter.unBindFromBox();
                finishView(reason, getString(R.string.gsdk_control_remote_control_box));
                return;
            } else {
                // The prompt fills the other device's ID into the message. Unlike the other
                // branches, this one keeps the binding, because the positive button asks the
                // presenter to take over remote control.
                String prompt = MessageFormat.format(getString(R.string.gsdk_control_remote_control_box), userDeviceId);
                SimpleDialogFragment alertDialog = SimpleDialogFragment.makeConfirmCancel(DIFFERENT_ACCOUNT_PASSWORD_REQUEST_CODE, 0, prompt, QSRemoteControllerSDK.getContext(), false,
                        R.string.gsdk_control_get_the_remote_control,
                        R.string.gsdk_control_temporary_remote_control);

                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                alertDialog.setListener(DialogListener);
                alertDialog.show(transaction, "dialog");
            }
        } else {
            // Every code from here on releases the box binding before its message is chosen.
            mPresenter.unBindFromBox();
            switch ((int) reason) {
                // codes that only get the system error alert, no prompt
                case 1:
                case 3:
                case 4:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 1002:
                case 1006:
                case 1007:
                case 1009:
                case 1011:
                case 1012:
                case 1013:
                case 1024:
                case 1030:
                case 1031:
                case 1032:
                case 1033:
                case 1035:
                case 1100:
                case 1101:
                    // These codes show the system-error alert with the code filled in and leave
                    // message null. In the external join mode finishView therefore gets a null
                    // reason, and no prompt is shown otherwise.
                    showAlertDialog("", String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()),
                            QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_system_error), reason), R.string.gsdk_control_i_know);
                    break;
                case 1026:
                    message = getString(R.string.gsdk_control_mater_email_pw_error);
                    break;
                case 1027:
                    message = getString(R.string.gsdk_control_authcode_error);
                    break;
                case 1008:
                case 1051:
                    message = getString(R.string.gsdk_control_account_disable);
                    break;
                case 1050:
                    message = String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()),
                            QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_conference_password_invalid_ask_manager), reason);
                    break;
                case 1017:
                    message = getString(R.string.gsdk_control_conference_unexist);
                    break;
                case 1018:
                    message = getString(R.string.gsdk_control_conference_ended);
                    break;
                case 1019:
                    message = QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_errorcode_conference_enter_early);
                    break;
                case 1014:
                case 1020:
                    message = getString(R.string.gsdk_control_master_existed);
                    break;
                case 1021:
                    message = getString(R.string.gsdk_control_confuser_existed);
                    break;
                case 1022:
                    message = getString(R.string.gsdk_control_conference_locked);
                    break;
                case 1023:
                    message = getString(R.string.gsdk_control_confuser_overflow);
                    break;
                case 1041:
                    message = getString(R.string.gsdk_control_acc_box_in_conf);
                    break;
                case 1039:
                    message = getString(R.string.gsdk_control_box_auth_failed);
                    break;
                case 1040:
                    message = getString(R.string.gsdk_control_conf_code_error);
                    break;
                case 1000:
                case 1001:
                case 1005:
                    // Formats the failure-to-join text with the code, using the user's locale, so
                    // 1005 shows that number.
                    message = String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()),
                            QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_failure_to_join), reason);
                    break;
                case 1102:
                case 1103:
                    message = String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()),
                            QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_no_network), reason);
                    break;
                case 1034:
                    message = getString(R.string.gsdk_control_conference_record_unexist);
                    break;
                case 50737:
                case 52232:
                    message = getString(R.string.gsdk_control_nonsupport_audio_meeting_account);
                    break;
                case 53040:
                    message = String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()),
                            QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_time_check_err), reason);
                    break;
                default:
                    message = String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()),
                            QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_system_error), reason);

                    // Outside the external join mode the default error is shown as an alert. The
                    // message is then cleared so the prompt at the end does not show it a second
                    // time. In the external join mode it is kept as the finishView reason.
                    if (!LoginInfoData.isJoinConferenceWithBoxId()) {
                        showAlertDialog("", message, R.string.gsdk_control_i_know);
                        message = null;
                    }
                    break;
            }
        }
        // In the external join mode every path that reaches here closes the screen with the code
        // and a message, which may be null.
        if (LoginInfoData.isJoinConferenceWithBoxId()) {
            finishView(reason, message);
        } else {
            if (!TextUtils.isEmpty(message)) {
                PromptUtil.prompt(this, message, Integer.MAX_VALUE, null);
            }
        }

    }
}
