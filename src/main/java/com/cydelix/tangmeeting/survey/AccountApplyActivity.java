/*
 * Account application form with name, phone, company and optional email fields. Each
 * QsValidateEditText gets a validator that records failures by index in errorInfoList, and
 * checkErrorInfo turns that list into the visible error tip and the enabled state of the commit
 * button. When the page is set up, an "open" survey is sent. The throttled commit button sends a
 * "commit" survey with the field texts through SurveyService; on status 0 the application is saved
 * locally and a success dialog ends the screen. If an end-meeting event arrives, the end-meeting
 * dialog is shown, and a FinishMeetingEvent follows when the activity finishes.
 */
package com.cydelix.tangmeeting.survey;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.a.b.a_2;
import com.cydelix.core.base.BaseToolbarActivity;
import com.cydelix.http.biz.req.FeedbackRequest;
import com.cydelix.http.biz.resp.BaseResponse;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.components.AppBar;
import com.cydelix.tangmeeting.components.EndMeetingDialog;
import com.cydelix.tangmeeting.components.QsValidateEditText;
import com.cydelix.tangmeeting.dialog.AccountApplySuccessDialog;
import com.cydelix.tangmeeting.dialog.AlertManager;
import com.cydelix.tangmeeting.meeting.MeetingContext;
import com.cydelix.tangmeeting.rxbus.event.EndMeetingEvent;
import com.cydelix.tangmeeting.rxbus.event.FinishMeetingEvent;
import com.cydelix.tangmeeting.util.ActivityManager;
import com.cydelix.tangmeeting.util.SharedUtils;
import com.cydelix.tangmeeting.util.VerifyUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.c;
import org.greenrobot.eventbus.l;

import rx.functions.Action1;

@Deprecated
public class AccountApplyActivity extends BaseToolbarActivity implements View.OnClickListener {

    private AppBar appBar;
    private QsValidateEditText editTextName;
    private QsValidateEditText editTextPhone;
    private QsValidateEditText editTextCompany;
    private QsValidateEditText editTextEmail;
    private LinearLayout errorTipCtn;
    private TextView errorTipTxt;
    private View commitBtn;

    /**
     * One entry per field, looked up by position; the ids passed to addErrorInfo and afterValidate
     * are these positions.
     */
    private List<ErrorInfo> errorInfoList;
    /**
     * The views that checkErrorInfo scans for required fields that are still empty.
     */
    private List<QsValidateEditText> editTexts;

    /**
     * Set by endMeeting and read in onPause to decide whether a FinishMeetingEvent goes out.
     */
    boolean isMeetingFinished = false;

    @Override
    protected int getContentLayoutID() {
        return R.layout.gnet_layout_account_apply;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        initEvents();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: index 0 is name, 1 is phone, 2 is company, 3 is email. Arrays.asList
        // gives a fixed-size list, but its entries are changed in place through state and message.
        errorInfoList = Arrays.asList(
                new ErrorInfo(0,"",0,true),
                new ErrorInfo(1,"",0,true),
                new ErrorInfo(2,"",0,true),
                new ErrorInfo(3,"",0,false));
        editTexts = Arrays.asList(
                editTextName,
                editTextPhone,
                editTextCompany,
        editTextCompany);
        ImmersionBar.with(this).keyboardEnable(true).init();
    }

    private void initView(){
        // appbar
        appBar = (AppBar) findViewById(R.id.gnet_account_apply_toolbar);
        appBar.setAppBarActionListener(new AppBar.AppBarActionListener() {
            @Override
            public void onUpButtonClicked() {
                finish();
            }
        });
        editTextName = (QsValidateEditText) findViewById(R.id.gnet_account_apply_name);
        editTextPhone = (QsValidateEditText) findViewById(R.id.gnet_account_apply_phone);
        editTextCompany = (QsValidateEditText) findViewById(R.id.gnet_account_apply_company);
        editTextEmail = (QsValidateEditText) findViewById(R.id.gnet_account_apply_email);

        errorTipCtn = (LinearLayout) findViewById(R.id.gnet_account_apply_error_ctn);
        errorTipTxt = (TextView) findViewById(R.id.gnet_account_apply_error_txt);
        commitBtn = findViewById(R.id.gnet_btn_account_apply);
        // Stays disabled until checkErrorInfo finds no error and no empty required field.
        commitBtn.setEnabled(false);
        // throttleFirst passes only the first event in each 500 ms window, which stops a quick
        // double tap from submitting twice.
        a_2.a(commitBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Disabled before submitting; only the failure branch of the commit callback turns
                // it back on.
                commitBtn.setEnabled(false);
                onClick(commitBtn);
            }
        });

        editTextName.setValidater(new QsValidateEditText.QsValidater() {
            @Override
            public boolean validate(EditText et, String text) {
                boolean result = false;
                // An empty name and an invalid name get different messages; both record the error
                // at index 0.
                if(TextUtils.isEmpty(text))
                    addErrorInfo(0, getString(R.string.gnet_account_apply_error_info_5));
                else if(!VerifyUtil.isVaildUserName(text))
                    addErrorInfo(0, getString(R.string.gnet_account_apply_error_info_1));
                else
                    result = true;
                return result;
            }

            @Override
            public void afterValidate(int state) {
                // Stores the state the edit text reports after validation, then recomputes the tip
                // and the button. Per addErrorInfo, 2 is the error state.
                errorInfoList.get(0).state = state;
                checkErrorInfo();
            }
        });

        editTextPhone.setValidater(new QsValidateEditText.QsValidater() {
            @Override
            public boolean validate(EditText et, String text) {
                boolean result = false;
                // The number must be exactly 11 characters before VerifyUtil is asked. For
                // example, 10 digits fail here without the verifier running; an 11-digit number
                // passes only if isPhoneNumValid returns 0.
                if(!TextUtils.isEmpty(text) && text.length() == 11){
                    int res = VerifyUtil.isPhoneNumValid(AccountApplyActivity.this,text);
                    if(res != 0){
                        addErrorInfo(1, getString(R.string.gnet_account_apply_error_info_2));
                    }else
                        result = true;
                }else
                    addErrorInfo(1, getString(R.string.gnet_account_apply_error_info_2));
                return result;
            }

            @Override
            public void afterValidate(int state) {
                errorInfoList.get(1).state = state;
                checkErrorInfo();
            }
        });

        editTextCompany.setValidater(new QsValidateEditText.QsValidater() {
            @Override
            public boolean validate(EditText et, String text) {
                boolean result = false;
                if(TextUtils.isEmpty(text))
                    addErrorInfo(2, getString(R.string.gnet_account_apply_error_info_6));
                else if(!VerifyUtil.isVaildUserName(text)){
                    addErrorInfo(2, getString(R.string.gnet_account_apply_error_info_3));
                }else
                    result = true;
                return result;
            }

            @Override
            public void afterValidate(int state) {
                errorInfoList.get(2).state = state;
                checkErrorInfo();
            }
        });

        editTextEmail.setValidater(new QsValidateEditText.QsValidater() {
            @Override
            public boolean validate(EditText et, String text) {
                // Email is optional: empty text passes and records no error.
                if(TextUtils.isEmpty(text))
                    return true;
                else {
                    int res = VerifyUtil.isEmailValid(text);
                    // Any nonzero result from isEmailValid counts as invalid.
                    if(res != 0){
                        addErrorInfo(3,getString(R.string.gnet_account_apply_error_info_4));
                        return false;
                    }
                    return true;
                }
            }

            @Override
            public void afterValidate(int state) {
                errorInfoList.get(3).state = state;
                checkErrorInfo();
            }
        });
    }

    private void initEvents(){
        findViewById(R.id.gnet_account_apply_container).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the background moves focus off the inputs and hides the keyboard.
                // Returning false leaves the touch unconsumed.
                v.requestFocus();
                hideInputMethodPanel();
                return false;
            }
        });

        // Sends the "open" survey once the views are set up.
        sendEmptyRequest();
    }

    /**
     * id is the errorInfoList index. The entry's message is overwritten and its state set to the
     * error value before the display is refreshed.
     */
    private void addErrorInfo(int id,String msg){
        ErrorInfo info = errorInfoList.get(id);
        info.message = msg;
        // 2: error state
        info.state = 2;
        checkErrorInfo();
    }

    /**
     * The first loop shows the message of the first entry in list order whose state is 2. For
     * example, with both the name and the phone in error, the name message is shown.
     */
    private void checkErrorInfo(){
        boolean hasError = false;
        for(ErrorInfo info : errorInfoList){
            if(info.state == 2){
                hasError = true;
                errorTipCtn.setVisibility(View.VISIBLE);
                errorTipTxt.setText(info.message);
                break;
            }
        }
        boolean hasEmptyData = false;
        for(QsValidateEditText et : editTexts){
            // A field counts as missing only while its state is 0, it is required and it is empty.
            if(et.getState() == 0 && et.isRequired() && et.isEmpty()){
                hasEmptyData = true;
                break;
            }
        }

        // Any error disables the button; with no error, the button is enabled only if nothing
        // required is missing, and the tip is hidden.
        if(hasError)
            commitBtn.setEnabled(false);
        else{
            if(hasEmptyData)
                commitBtn.setEnabled(false);
            else
                commitBtn.setEnabled(true);
            errorTipCtn.setVisibility(View.INVISIBLE);
        }
    }

    @l(a = ThreadMode.MAIN)
    public void endMeeting(EndMeetingEvent event) {
        if (event != null) {
            EndMeetingDialog.getInstance().showDialog(this, event,false);
            isMeetingFinished = true;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        c.a().c(this);
    }


    @Override
    protected boolean isBindEventBusHere() {
        // 返回 true 表示需要绑定 eventBus
        return true;
    }


    @Override
    public void onPause() {
        super.onPause();
        // The work runs only when the activity is really finishing, not on an ordinary pause.
        if (isFinishing()) {
            ActivityManager.getInstance().removeActivity(this);
            if (isMeetingFinished) {
                c.a().d(new FinishMeetingEvent());
            }
        }
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Builds the commit request: survey type 3, action "commit", manual service 0, survey
        // times 1, plus the current text of the four fields.
        FeedbackRequest feedbackRequest = new FeedbackRequest();
        feedbackRequest.setSurveyType(3);
        feedbackRequest.setAction("commit");
        FeedbackRequest.SurveyInfo surveyInfo = new FeedbackRequest.SurveyInfo();
        surveyInfo.setManualService(0);
        surveyInfo.setSurveyTimes(1);
        surveyInfo.setApplyUserName(editTextName.getText());
        surveyInfo.setApplyPhone(editTextPhone.getText());
        surveyInfo.setApplyCompany(editTextCompany.getText());
        surveyInfo.setApplyEmail(editTextEmail.getText());
        feedbackRequest.setSurveyInfo(surveyInfo);
        // A progress dialog covers the request; each callback cancels it.
        showDialog();
        SurveyService.feedback(feedbackRequest, new SurveyService.FeedbackCallback() {
            @Override
            public void callback(BaseResponse<String> baseResponse) {
                cancelDialog();
                // Status 0 is success. The applied flag is saved both in SharedUtils
                // ("hasAppliedAccount") and in MeetingContext.
                if(baseResponse.getStatus() == 0){
                    SharedUtils.put(AccountApplyActivity.this,"hasAppliedAccount",true);
                    MeetingContext.context().setAccountApplied(true);
                    AccountApplySuccessDialog dialog = new AccountApplySuccessDialog(AccountApplyActivity.this);
                    // The success dialog cannot be cancelled, so leaving the screen goes through
                    // its dismissal, which finishes the activity.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
                    dialog.show();
                }else{
                    // Re-enabled so the user can retry after a failure; the server's result text
                    // is shown as a toast.
                    commitBtn.setEnabled(true);
                    LogUtil.i("UserSurvey","account apply fail, status:"+baseResponse.getStatus()+", msg:"+baseResponse.getResult());
                    AlertManager.getInstance().showToast(baseResponse.getResult());
                }
            }
        });
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sends survey type 3 with action "open", an empty evaluate-type array and no applicant
     * fields; the result is only logged.
     */
    private void sendEmptyRequest(){
        FeedbackRequest feedbackRequest = new FeedbackRequest();
        feedbackRequest.setSurveyType(3);
        FeedbackRequest.SurveyInfo surveyInfo = new FeedbackRequest.SurveyInfo();
        surveyInfo.setManualService(0);
        feedbackRequest.setAction("open");
        surveyInfo.setEvaluateType(new int[]{});
        surveyInfo.setSurveyTimes(1);
        feedbackRequest.setSurveyInfo(surveyInfo);
        SurveyService.feedback(feedbackRequest, new SurveyService.FeedbackCallback() {
            @Override
            public void callback(BaseResponse<String> baseResponse) {
                cancelDialog();
                if(baseResponse.getStatus() == 0){
                    LogUtil.i("AccountApply", "send survey when enter page, success");
                }else{
                    LogUtil.i("AccountApply", "send survey when enter page, fail, status:"+baseResponse.getStatus()+", msg:"+baseResponse.getResult());
                }
            }
        });
    }

    /**
     * Validation record for one field: message is the text to show, and state is the value last
     * set by afterValidate or by addErrorInfo.
     */
    class ErrorInfo{
        int id;
        String message;
        int state;
        boolean required;


        public ErrorInfo(int id, String message, int state, boolean required) {
            this.id = id;
            this.message = message;
            this.state = state;
            this.required = required;
        }

        @Override
        public boolean equals(Object o) {
            if(o instanceof ErrorInfo){
                return ((ErrorInfo) o).id == id;
            }
            return false;
        }
    }
}
