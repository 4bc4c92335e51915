/*
 * Screen that shows the current user's presence and lets the user switch between online and busy.
 * The starting status comes from the extra_data extra and is drawn by updateStatusView. While the
 * activity lives, it is registered with PresenceManager, so a change for the logged-in user
 * redraws the view. Tapping online or busy starts SetStatusTask; on success the task returns the
 * new status as the activity result and finishes the screen.
 */
package com.sellelor.uc.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.imlib.thrift.PresenceType;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.api.message.MessageService2;
import com.sellelor.uc.core.presence.PresenceManager;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class UserStatusActivity extends BaseActivity implements View.OnClickListener, PresenceManager.PresenceListener {
    static final String TAG = "UserStatusActivity";
    /**
     * The status currently drawn: set from the intent, then replaced by presence updates for this
     * user.
     */
    private PresenceType status;

    private ImageView backBtn;
    private TextView titleTv;
    private View line;
    private ImageView optionBtn1;
    private ImageView optionBtn2;

    private RelativeLayout onlineRl;
    private RelativeLayout busyRl;
    private RelativeLayout otherRl;

    private TextView busyTv;
    private TextView onlineTv;
    private TextView otherTv;

    /**
     * Only the back button gets its listener here; the online and busy rows get theirs from
     * updateStatusView, depending on the status.
     */
    private void initViews() {
        // 返回
        backBtn = findViewById(R.id.common_back_btn);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);

        titleTv = findViewById(R.id.common_title_tv);
        titleTv.setText(R.string.common_userstate_iv_hint);

        line = findViewById(R.id.line);

        optionBtn1 = findViewById(R.id.common_option_btn1);
        optionBtn2 = findViewById(R.id.common_option_btn2);

        onlineRl = findViewById(R.id.online_rl);
        busyRl = findViewById(R.id.busy_rl);
        otherRl = findViewById(R.id.other_rl);

        busyTv = findViewById(R.id.busy_tv);
        onlineTv = findViewById(R.id.online_tv);
        otherTv = findViewById(R.id.other_tv);
    }

    private void initData() {
        Intent intent = getIntent();
        // The extra must hold a PresenceType, because switching on a null enum in updateStatusView
        // throws a NullPointerException.
        status = (PresenceType) intent.getSerializableExtra("extra_data");
        updateStatusView();
    }

    /**
     * Style for the two selectable states. It restores clicks on the online and busy rows, draws
     * both with the active colour and icons, and hides the other-status row and its line, undoing
     * what the default branch sets.
     */
    private void applyStatusStyle() {
        onlineRl.setOnClickListener(this);
        busyRl.setOnClickListener(this);

        onlineTv.setTextColor(getResources().getColor(R.color.action_bar_bg));
        busyTv.setTextColor(getResources().getColor(R.color.action_bar_bg));

        onlineTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.user_status_online_bigicon),
                null, null, null);
        busyTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.user_status_busy_bigicon),
                null, null, null);

        otherRl.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
    }

    private void updateStatusView() {
        // Online and Busy mark their row with the matching option button. Every other presence
        // shows the other-status row, greys out both choices and disables their clicks.
        switch (status) {
            case Online:
                optionBtn1.setVisibility(View.VISIBLE);
                optionBtn2.setVisibility(View.GONE);
                applyStatusStyle();
                break;
            case Busy:
                optionBtn2.setVisibility(View.VISIBLE);
                optionBtn1.setVisibility(View.GONE);
                applyStatusStyle();
                break;
            default:
                onlineTv.setTextColor(getResources().getColor(R.color.base_text_hint_grey_color));
                onlineTv.setCompoundDrawablesWithIntrinsicBounds(
                        getResources().getDrawable(R.drawable.user_status_online_unavaible_bigicon),
                        null,
                        null,
                        null);

                busyTv.setTextColor(getResources().getColor(R.color.base_text_hint_grey_color));
                busyTv.setCompoundDrawablesWithIntrinsicBounds(
                        getResources().getDrawable(R.drawable.user_status_busy_unavaible_bigicon),
                        null,
                        null,
                        null);

                otherRl.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                otherTv.setText(AvatarUtil.getStatusString(this, status));
                optionBtn1.setVisibility(View.GONE);
                optionBtn2.setVisibility(View.GONE);

                // Call gets the call icon, and the three meeting types share the conference icon.
                // Any other status keeps its text, leaves the icon unchanged and logs a warning.
                if (status == PresenceType.Call) {
                    otherTv.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.drawable.user_status_call_bigicon),
                            null,
                            null,
                            null);
                } else if (status == PresenceType.Meeting || status == PresenceType.Meeting_Ctrl || status == PresenceType.Meeting_Phone) {
                    otherTv.setCompoundDrawablesWithIntrinsicBounds(
                            getResources().getDrawable(R.drawable.user_status_conf_bigicon),
                            null,
                            null,
                            null);
                } else {
                    LogUtil.warn(TAG, "setStatus-> err status :" + status);
                }

                // 不允许点击
                onlineRl.setOnClickListener(null);
                // With the listeners removed, the status cannot be changed while another status is
                // shown; applyStatusStyle puts them back when the status returns to Online or
                // Busy.
                busyRl.setOnClickListener(null);
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The option buttons move before the request so the choice shows at once; they are not
        // reset if the request fails.
        final int id = v.getId();
        if (id == R.id.online_rl) {
            optionBtn2.setVisibility(View.GONE);
            optionBtn1.setVisibility(View.VISIBLE);
            setStatus(PresenceType.Online);
        } else if (id == R.id.busy_rl) {
            optionBtn2.setVisibility(View.VISIBLE);
            optionBtn1.setVisibility(View.GONE);
            setStatus(PresenceType.Busy);
        } else if (id == R.id.common_back_btn) {
            onBackPressed();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_user_status);

        initViews();
        initData();
        // Paired with unregister in onDestroy; keep the two balanced.
        PresenceManager.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PresenceManager.getInstance().unregister(this);
    }

    @Override
    public void onPresenceChanged(boolean isOK, List<PresenceManager.PresenceInfo> result) {
        // Only the first entry of a successful, non-empty result is checked, and only when it is
        // for the logged-in user; changes for other users are ignored.
        if (isOK && result != null && !result.isEmpty()) {
            PresenceManager.PresenceInfo info = result.get(0);
            if (info.userId == SessionManager3.getInstance().getUserId()) {
                status = info.presenceType;
                updateStatusView();
            }
        }
    }

    public void setStatus(PresenceType status) {
        new SetStatusTask().executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, status);
    }

    /**
     * Inner task, so it can anchor its popup to onlineRl and set the activity's result and finish
     * it.
     */
    class SetStatusTask extends AsyncTask<PresenceType, Void, ReturnMessage> {
        PopupWindow popup;
        PresenceType status;

        @Override
        protected ReturnMessage doInBackground(PresenceType... params) {
            // Kept in a field because onPostExecute puts it in the result intent.
            status = params[0];
            return MessageService2.getInstance().setPresenceStatus(status);
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground.
            popup = DialogUtil2.showProgressPopup(UserStatusActivity.this, onlineRl, getString(R.string.msg_status_setting));
        }

        @Override
        protected void onPostExecute(ReturnMessage result) {
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
            // On success, the chosen status goes back under the status key with RESULT_OK and the
            // screen closes. On failure, a toast is shown and the screen stays open.
            if (result.isSuccess()) {
                Intent intent = new Intent();
                intent.putExtra("status", status);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                DialogUtil2.showToast(getString(R.string.msg_status_set_fail), false);
            }
        }
    }
}
