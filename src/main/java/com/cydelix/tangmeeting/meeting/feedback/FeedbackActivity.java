/*
 * Lets a user in a meeting write feedback, give a phone number and upload both together with the
 * app's logs. The submit button is enabled only while the feedback and phone fields both hold
 * text, and the phone field is filled from login data at start. doUpload builds a LogSubmitReq
 * from user details and a MeetingData taken from the command line and the stored meeting info. It
 * then shows a FeedbackProgressDialog and hands both to TangInterface.uploadLogs. Success shows a
 * dialog whose OK closes the screen; failure shows a toast.
 */
package com.cydelix.tangmeeting.meeting.feedback;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.cydelix.TangSdkApp;
import com.cydelix.core.base.BaseToolbarActivity;
import com.cydelix.http.biz.req.LogSubmitReq;
import com.cydelix.net.http.resp.bean.MeetingInfoResp;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.sdk.BaseResp;
import com.cydelix.sdk.MeetingData;
import com.cydelix.sdk.TangCallback;
import com.cydelix.sdk.TangInterface;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.components.EndMeetingDialog;
import com.cydelix.tangmeeting.components.QsAlertDialog;
import com.cydelix.tangmeeting.components.QsToast;
import com.cydelix.tangmeeting.rxbus.event.EndMeetingEvent;
import com.cydelix.tangmeeting.rxbus.event.FinishMeetingEvent;
import com.cydelix.tangmeeting.state.LoginContext;
import com.cydelix.tangmeeting.util.NetworkUtil;
import com.cydelix.tangmeeting.util.SharedUtil.SpfUtil;
import com.cydelix.tangmeeting.util.SystemUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.l;

/*
* FeedbackActivity 反馈activity
*/
public class FeedbackActivity extends BaseToolbarActivity {

    private static final String TAG = "FeedbackActivity";
    private EditText contentEt;
    private EditText phoneEt;
    private ImageView delIv;
    private TextView feedbackTv;

    @Override
    protected int getContentLayoutID() {
        return R.layout.gnet_activity_meeting_feedback;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        LogUtil.i(TAG, "onCreate -> In Conf");
        contentEt = findViewById(R.id.id_feedback_content_et);
        phoneEt = findViewById(R.id.id_meeting_phone_et);
        delIv = findViewById(R.id.id_meeting_feed_back_img_del);
        feedbackTv = findViewById(R.id.id_feedback_tv);
        feedbackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                doUpload();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Each watcher checks the new text of its own field against the current text of the other,
        // so the button follows whichever field changed last. For example, typing into an empty
        // feedback field while a phone number is present enables it.
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(phoneEt.getText().toString()) && !TextUtils.isEmpty(charSequence)) {
                    feedbackTv.setEnabled(true);
                } else {
                    feedbackTv.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(contentEt.getText().toString()) && !TextUtils.isEmpty(charSequence)) {
                    feedbackTv.setEnabled(true);
                } else {
                    feedbackTv.setEnabled(false);
                }
                // The clear icon shows only while the phone field has text.
                delIv.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        delIv.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // Setting empty text fires the phone watcher, which hides this icon and disables
                // the submit button.
                phoneEt.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // This runs after the watchers are attached, so setText fires the phone watcher. A stored
        // mobile therefore shows the clear icon but leaves submit disabled until feedback is
        // typed.
        String mobile = LoginContext.getInstance().getMobile();
        phoneEt.setText(TextUtils.isEmpty(mobile)?"":mobile);


        // keyboardEnable(true) has ImmersionBar adjust the window for the soft keyboard.
        ImmersionBar.with(this).keyboardEnable(true).init();
    }

    /**
     * Returns without any message when the feedback is empty. The phone field is not checked here,
     * only through the button state.
     */
    private void doUpload() {
        String feekbackStr = contentEt.getText().toString();
        if (TextUtils.isEmpty(feekbackStr)) {
            return;
        }

        //初始化uplog请求
        LogSubmitReq req = new LogSubmitReq(
                LoginContext.getInstance().getMeetingUserId() + "",
                LoginContext.getInstance().getSelfName(),
                LoginContext.getInstance().getEmail(),
                phoneEt.getText().toString());


        //以前存进去的会议信息
        MeetingInfoResp netData = SpfUtil.getInstance(TangSdkApp.getAppContext()).getMeetingInfoData();

        //初始化uplog请求中 需要设置的MeetingData
        MeetingData data = new MeetingData();
        // MeetingData values come from three sources: fixed codes set here, the command line held
        // by TangSdkApp, and the stored meeting info read above.
        data.setMeetStatus(2);
        data.setConferenceId(TangSdkApp.getmCmdLine().getCid());
        data.setTempConferenceId(TangSdkApp.getmCmdLine().getConfId());

        // pcode1 is sent only when the command line marks this as the user's own meeting; pcode2
        // is always taken from the stored info.
        if (TangSdkApp.getmCmdLine().isMyConf()) {
            data.setPcode1(TangSdkApp.getmCmdLine().getPcode());
        }

        data.setPcode2(netData.getPcode2());
        // A missing title is sent as an empty string rather than null.
        data.setConfTitle(netData.getConferenceTitle() != null ? netData.getConferenceTitle() : "");
        data.setHostUserId(TangSdkApp.getmCmdLine().getHuid());
        data.setOsVersion(SystemUtils.getPhoneInfo());
        data.setOsLanguage(SystemUtils.getLanguage(this));
        data.setFormSDK(1);
        data.setPlatFromVersion(SystemUtils.getGNetTangVersion());
        data.setNetWorkConnetType(NetworkUtil.isWifi(this) ? "2" : "3");    //2为wifi 3为其他网络
        //附加MeetingData
        req.setData(data);

        //上传进度dialog
        FeedbackProgressDialog progressDialog = new FeedbackProgressDialog(this);
        // Shown before the upload starts; it is also handed to uploadLogs and closed in the
        // callback.
        progressDialog.show();

        //上传日志包
        TangInterface.uploadLogs(req, feekbackStr, progressDialog, new TangCallback<String>() {
            @Override
            public void onCallback(final BaseResp<String> resp) {
                // Once the activity is destroyed, the result is dropped and the dialog is left as
                // it is.
                if (isDestroyed()) {
                    LogUtil.i(TAG, "uploadLogs -> onCallback: isDestroyed, return");
                    return;
                }

                // runOnUiThread puts the dialog and toast work on the main thread, which Android
                // view calls require.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // dismissSafely skips the dismiss if the activity is already finishing or
                        // destroyed.
                        progressDialog.dismissSafely();
                        if (resp.getResult()) {
                            showAlertDialog(getResources().getString(R.string.gnet_submit_success));
                        } else {
                            QsToast.show(FeedbackActivity.this, getString(R.string.gnet_submit_failed));
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds a dialog with no title and the given message; its OK button closes both the dialog
     * and this activity.
     */
    private void showAlertDialog(String messStr) {
        final QsAlertDialog.Builder localBuilder = new QsAlertDialog.Builder(this);
        localBuilder.setTitle("");
        localBuilder.setMessage(messStr);
        localBuilder.setPositiveButton(R.string.gnet_dialog_ok, new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                finish();
                SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            }
        });
        localBuilder.create().show();
    }

    /**
     * Shows the shared EndMeetingDialog for the event; a null event is ignored.
     */
    @l(a = ThreadMode.MAIN)
    public void endMeeting(EndMeetingEvent endMeetingEvent) {
        if (endMeetingEvent != null) {
            EndMeetingDialog.getInstance().showDialog(this, endMeetingEvent);
        }
    }

    /**
     * Closes the feedback screen when the meeting is finished; a null event is ignored.
     */
    @l(a = ThreadMode.MAIN)
    public void finishMeeting(FinishMeetingEvent finishMeetingEvent) {
        if (finishMeetingEvent != null) {
            finish();
        }
    }
}
