/*
 * Base screen for dialing a phone number in a meeting: a keypad builds the number in tv_dailing, a
 * text watcher mirrors it into tv_dailing_text and shows the delete button, and the title shows
 * the chosen country code. The country code comes from the host app's preference, then the locally
 * stored value, then the command-line default, and can be changed through AreaCodeActivity.
 * Subclasses hook in through keepScreenOn, afterInitView and onDailBtnClick, and build the
 * dialable number with getCurrentPhoneText and getPhoneNumber. EventBus meeting-end events show a
 * dialog or close the screen.
 */
package com.cydelix.tangmeeting.meeting.call;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydelix.TangSdkApp;
import com.cydelix.core.base.BaseToolbarActivity;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.reference.skin.manager.utils.SkinResourcesUtils;
import com.cydelix.sdk.TangInterface;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.components.EndMeetingDialog;
import com.cydelix.tangmeeting.invitation.areacode.AreaCodeActivity;
import com.cydelix.tangmeeting.invitation.areacode.SortModel;
import com.cydelix.tangmeeting.rxbus.event.EndMeetingEvent;
import com.cydelix.tangmeeting.rxbus.event.FinishMeetingEvent;
import com.cydelix.tangmeeting.util.SharedUtils;
import com.cydelix.tangmeeting.util.SystemUtils;
import com.cydelix.tangmeeting.util.Util;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseDailActivity extends BaseToolbarActivity implements View.OnClickListener {
    private TextView titleTv;
    /**
     * Request code matched in onActivityResult for the country picker.
     */
    private final static int REQUSET_AREA_CODE = 1;
    private ImageView image_del;
    private TextView tv_dailing;
    /**
     * tv_dailing holds the number at all times; tv_dailing_text only displays a copy once it is
     * non-empty.
     */
    private TextView tv_dailing_text;

    @Override
    protected int getContentLayoutID() {
        return R.layout.gnet_activity_phone_call;
    }

    @Override
    protected void initViewsAndEvents() {
        // Subclasses return true from keepScreenOn to keep the display awake while dialing.
        if (keepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        titleTv = findViewById(R.id.appbar_title);
        tv_dailing = findViewById(R.id.tv_dailing);
        tv_dailing_text = findViewById(R.id.tv_dailing_text);
        ImageView image_dailing = findViewById(R.id.image_dailing);
        image_del = findViewById(R.id.image_del);
        TextView tv_num1 = findViewById(R.id.tv_num1);
        TextView tv_num2 = findViewById(R.id.tv_num2);
        TextView tv_num3 = findViewById(R.id.tv_num3);
        TextView tv_num4 = findViewById(R.id.tv_num4);
        TextView tv_num5 = findViewById(R.id.tv_num5);
        TextView tv_num6 = findViewById(R.id.tv_num6);
        TextView tv_num7 = findViewById(R.id.tv_num7);
        TextView tv_num8 = findViewById(R.id.tv_num8);
        TextView tv_num9 = findViewById(R.id.tv_num9);
        TextView tv_num_p1 = findViewById(R.id.tv_num_p1);
        TextView tv_num_dot = findViewById(R.id.tv_num_dot);
        TextView tv_num0 = findViewById(R.id.tv_num0);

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
        tv_num_dot.setOnClickListener(this);
        tv_num0.setOnClickListener(this);
        image_del.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                String tempString = tv_dailing.getText().toString();
                int len = tempString.length();
                // Removes the last character; on empty text it does nothing.
                if (len > 0) {
                    tv_dailing.setText(tempString.substring(0, len - 1));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        image_del.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tv_dailing.setText("");
                // Returning false leaves the long press unconsumed, so the click may still fire on
                // release; on the now-empty text it removes nothing.
                return false;
            }
        });
        image_dailing.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                onDailBtnClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        tv_dailing.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // tv_dailing stays the source of truth even when hidden: non-empty text swaps it
                // for tv_dailing_text and shows the delete icon, empty text swaps back and hides
                // the icon with INVISIBLE so the layout keeps its place.
                if (!TextUtils.isEmpty(tv_dailing.getText().toString())) {
                    tv_dailing.setVisibility(View.GONE);
                    tv_dailing_text.setVisibility(View.VISIBLE);
                    image_del.setVisibility(View.VISIBLE);
                    tv_dailing_text.setText(tv_dailing.getText().toString());
                } else {
                    tv_dailing.setVisibility(View.VISIBLE);
                    tv_dailing_text.setVisibility(View.GONE);
                    image_del.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Tapping either number view offers to paste digits from the clipboard; showPasteTip does
        // nothing when nothing usable is copied.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                showPasteTip(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };

        tv_dailing_text.setOnClickListener(onClickListener);
        tv_dailing.setOnClickListener(onClickListener);

        titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                Intent intent = new Intent(BaseDailActivity.this, AreaCodeActivity.class);
                startActivityForResult(intent, REQUSET_AREA_CODE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        Drawable drawable = SkinResourcesUtils.getDrawable(R.drawable.gnet_arrow_down);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; the arrow marks the title as a picker.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleTv.setCompoundDrawables(null, null, drawable, null);
        titleTv.setCompoundDrawablePadding(10);
        // The title gets its country code before afterInitView, so subclasses can rely on it
        // there.
        initCountryCode();
        afterInitView();
    }

    private void initCountryCode() {
        // Precedence: a non-empty code from the host app's preference overwrites the stored one;
        // the stored one is then read back, and only when it is empty too is the command-line
        // default shown. Example: the host gives "+1" while "+44" was stored, so "+1" is stored
        // and shown.
        String countryCode = "";
        if (TangInterface.getPreferenceInterface() != null) {
            Object object = TangInterface.getPreferenceInterface().providePreference("gnet_country_code");
            if (object != null) {
                countryCode = object.toString();
            }
            if (!TextUtils.isEmpty(countryCode)) {
                LogUtil.i("BaseDailActivity", "app country code is: " + countryCode);
                SharedUtils.put("gnet_country_code", countryCode);
            }
        }
        String spCountryCode = (String) SharedUtils.get("gnet_country_code", "");
        if (TextUtils.isEmpty(spCountryCode)) {
            // 如果国家代码为空，则取对应环境的国家代码为初始国家
            setTitleTv(TangSdkApp.getmCmdLine().getCallCountryCode());
        } else {
            setTitleTv(spCountryCode);
        }
    }

    protected boolean keepScreenOn() {
        return false;
    }

    protected String getCurrentPhoneText() {
        // Returns the raw keypad text, or an empty string before the views are bound.
        return null != tv_dailing ? tv_dailing.getText().toString() : "";
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int tvId = view.getId();
        // Each key appends one character to the current text: digits as themselves, tv_num_p1 as
        // '#', tv_num_dot as ','. Any other id leaves the text unchanged, but setText still runs
        // and re-fires the text watcher.
        String tempStr = tv_dailing.getText().toString();
        if (tvId == R.id.tv_num0) {
            tempStr = tempStr + "0";
        } else if (tvId == R.id.tv_num1) {
            tempStr = tempStr + "1";
        } else if (tvId == R.id.tv_num2) {
            tempStr = tempStr + "2";
        } else if (tvId == R.id.tv_num3) {
            tempStr = tempStr + "3";
        } else if (tvId == R.id.tv_num4) {
            tempStr = tempStr + "4";
        } else if (tvId == R.id.tv_num5) {
            tempStr = tempStr + "5";
        } else if (tvId == R.id.tv_num6) {
            tempStr = tempStr + "6";
        } else if (tvId == R.id.tv_num7) {
            tempStr = tempStr + "7";
        } else if (tvId == R.id.tv_num8) {
            tempStr = tempStr + "8";
        } else if (tvId == R.id.tv_num9) {
            tempStr = tempStr + "9";
        } else if (tvId == R.id.tv_num_p1) {
            tempStr = tempStr + "#";
        } else if (tvId == R.id.tv_num_dot) {
            tempStr = tempStr + ",";
        }
        tv_dailing.setText(tempStr);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Called at the end of initViewsAndEvents, after listeners and the country title are set;
     * empty by default.
     */
    protected void afterInitView() {
    }

    /**
     * btn 对应的方法
     */
    protected void onDailBtnClick() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick from the country picker counts; other results go straight to the
        // superclass.
        if (requestCode == REQUSET_AREA_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                SortModel sortModel = (SortModel) data.getSerializableExtra("AREA_CODE_SORT_MODEL");
                setTitleTv(sortModel.getCode());
                // setTitleTv ignores an empty code; a non-empty one is stored locally and also
                // passed to the host app's preference interface when one exists.
                if (!TextUtils.isEmpty(sortModel.getCode())) {
                    SharedUtils.put("gnet_country_code", sortModel.getCode());
                    if (TangInterface.getPreferenceInterface() != null) {
                        TangInterface.getPreferenceInterface().onPreferenChanged("gnet_country_code", sortModel.getCode());
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getMode() {
        return 2;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void endMeeting(EndMeetingEvent event) {
        if (event != null) {
            // Both meeting events are delivered on the main thread, so the dialog and finish can
            // touch UI directly.
            EndMeetingDialog.getInstance().showDialog(this, event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishMeeting(FinishMeetingEvent event) {
        if (event != null) {
            finish();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering from the default EventBus stops endMeeting and finishMeeting from being
        // called on a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置号码国家代码
     *
     * @param text
     */
    private void setTitleTv(String text) {
        // An empty code leaves the current title unchanged.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // "+86" or "86" is shown as the localized China name only on a Chinese system; otherwise
        // the code text itself is shown, which getPhoneNumber later uses as the prefix.
        if ((TextUtils.equals("+86", text) || TextUtils.equals("86", text))
                && SystemUtils.isZh(TangSdkApp.getAppContext())) {
            titleTv.setText(getString(R.string.gnet_china));
        } else {
            titleTv.setText(text);
        }
    }

    /**
     * 拼接带国家代码的完整号码
     *
     * @param message
     */
    protected String getPhoneNumber(String message) {
        message = Util.removeLongNumberPrefix(message);
        // The prefix is read back from the title text rather than kept in a separate field.
        String currentCountry = titleTv.getText().toString();
        String phoneNumber = "";
        // Examples: with the China name in the title, message "123" gives "+86123"; with any other
        // title, "00441234" is kept as typed; with title "+1", message "5551234" gives
        // "+15551234".
        if (TextUtils.equals(getString(R.string.gnet_china), currentCountry)) {
            //选择的中国
            phoneNumber = "+86" + message;
        } else if (message.startsWith("00")) {
            //输入带国号的号码
            phoneNumber = message;
        } else {
            phoneNumber = currentCountry + message;
        }
        return phoneNumber;
    }

    private void showPasteTip(View view) {
        // Empty clipboard content means no popup is shown.
        final String pasteText = getPasteContent();
        if (TextUtils.isEmpty(pasteText)) {
            return;
        }

        View contentView = LayoutInflater.from(this).inflate(R.layout.gnet_layout_paste_tip, null);
        // The last constructor argument makes the popup focusable; with a background drawable and
        // outside touch enabled, a tap outside dismisses it.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        TextView pasteTipTxt = contentView.findViewById(R.id.gnet_paste_tip_txt);
        pasteTipTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Appends rather than replaces, then closes the popup.
                pasteNumber(pasteText);
                popupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view);
    }

    private String getPasteContent() {
        String content = "";
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = clipboardManager.getPrimaryClip();
        // Only the first clipboard item is read, and only its text; an item without text gives an
        // empty string.
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
            CharSequence cs = item.getText();
            if (null != cs) {
                String pasteStr = cs.toString();
                // Every character other than a digit or '#' is stripped, e.g. "Tel: 138-0000 #12"
                // becomes "1380000#12"; commas, which the keypad can enter, are stripped from
                // pasted text too.
                content = Pattern.compile("[^0-9#]").matcher(pasteStr).replaceAll("").trim();
                LogUtil.i("PhoneCallActivity", "--> paste text: " + content);
            }
        }
        return content;
    }

    private void pasteNumber(String text) {
        String tempString = tv_dailing.getText().toString();
        tv_dailing.setText(tempString + text);
    }

}
