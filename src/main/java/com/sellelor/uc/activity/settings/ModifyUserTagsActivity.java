/*
 * Edits the value of one custom user tag. The caller passes a title and a CustomTag, and the text
 * box starts with the tag's value. Saving checks the text by tag code before SaveUserTagTask sends
 * it through UcApi.updateCustomTags off the main thread. On success the updated tag goes back as
 * the activity result under "edit_text_content" and the screen closes; on failure a dialog is
 * chosen by error code.
 */
package com.sellelor.uc.activity.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.widget.ClearEditText;
import com.sellelor.uc.biz.contact.CustomTag;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class ModifyUserTagsActivity extends BaseActivity implements View.OnClickListener {
    final static String TAG = ModifyUserTagsActivity.class.getSimpleName();

    View backButton;

    Button completeButton;

    ClearEditText contentEdit;

    TextView titleView;

    private CustomTag tag;

    /**
     * Replaced in initData by the tag's own tagValueLength when that is above 0. onClick blocks
     * saving while inputCount exceeds it.
     */
    int maxLength = 25;

    int inputCount = 0;

    private TextWatcher textWatcher = new SignLengthWatcher2(this);

    private void initData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("edit_text_title");
        titleView.setText(title);
        tag = (CustomTag) intent.getSerializableExtra("edit_text_content");
        // Without a tag there is nothing to edit, so the screen shows a parameter error and
        // closes. The return keeps the rest of initData from using the null tag.
        if (tag == null) {
            LogUtil.error(TAG, "tag is null");
            DialogUtil2.showToast(getString(R.string.common_param_error_msg), false);
            finish();
            return;
        }

        maxLength = (tag.tagValueLength <= 0) ? maxLength : tag.tagValueLength;
        if(tag.value != null) {
            // The sex tag holds "1" or "2"; these become the localized man or woman word, and any
            // other value becomes an empty string. This rewrites tag.value itself, so save's
            // unchanged check compares against the displayed word.
            if("tag_u_sex".equals(tag.tagCode)) {
                if("1".equals(tag.value)) {
                    tag.value = getString(R.string.uc_common_man);
                }else if("2".equals(tag.value)) {
                    tag.value = getString(R.string.uc_common_woman);
                }else {
                    tag.value = "";
                }
            }
            contentEdit.setText(tag.value);
            contentEdit.setSelection(contentEdit.getText().length());
        }
    }

    private void initViews() {
        backButton = findViewById(R.id.common_back_btn);
        backButton.setOnClickListener(this);
        completeButton = (Button) findViewById(R.id.common_complete_btn);
        completeButton.setText(R.string.chatoption_group_save_title);
        completeButton.setVisibility(View.VISIBLE);
        completeButton.setOnClickListener(this);
        backButton.setVisibility(View.VISIBLE);
        contentEdit = findViewById(R.id.txt_edit);
        contentEdit.addTextChangedListener(textWatcher);
        titleView = findViewById(R.id.common_title_tv);
    }

    public void save() {
        String temp = contentEdit.getText().toString().trim();
        // 值没变化则不提交
        if (temp.equals(tag.value)) {
            onBackPressed();
            return;
        }
        // The untrimmed text is what gets sent, while the unchanged check and the validation use
        // the trimmed copy.
        String username = contentEdit.getText().toString();
        if("tag_u_mobile".equals(tag.tagCode)) {
            // Mobile values must be numeric, and email values must make checkEmail return 0;
            // otherwise a toast is shown and nothing is sent. Other tag codes are not checked.
            if(! CollectionUtil.isNumeric(temp)) {
                DialogUtil2.showToast(getString(R.string.only_number), false);
                return;
            }
        }else if("tag_u_email".equals(tag.tagCode)) {
            if(CollectionUtil.checkEmail(this, temp) != 0) {
                DialogUtil2.showToast(getString(R.string.conf_add_contact_input_invalid_email), false);
                return;
            }
        }

        new SaveUserTagTask(this, username, tag).executeOnExecutor(ExecutorUtil.defaultExecutor);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.common_back_btn) {
            onBackPressed();
        } else if (id == R.id.common_complete_btn) {
            if (this.inputCount > this.maxLength) {
                Toast.makeText(this, getString(R.string.modify_user_sign_over_count), Toast.LENGTH_SHORT).show();
            } else {
                save();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before initData, which writes into titleView and contentEdit.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_text_view);
        initViews();
        initData();
    }

    /**
     * Counts one unit per UTF-16 char, or two when that char encodes to three UTF-8 bytes. For
     * example, "ab中" gives 1 + 1 + 2 = 4, while a two-byte char such as é counts 1. Empty or null
     * input returns 0.
     */
    final int calcLength(String chars) {
        int len = 0;
        if (TextUtils.isEmpty(chars)) {
            return len;
        }
        for (int i = 0, size = chars.length(); i < size; i++) {
            String itemValue = chars.substring(i, i + 1);
            try {
                if (itemValue.getBytes("utf-8").length == 3) {
                    len += 2;
                } else {
                    len++;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return len;
    }


    /**
     * Runs the tag update with a progress dialog shown from onPreExecute until onPostExecute. It
     * works on the activity's own CustomTag object, so a successful save leaves the new value in
     * that object.
     */
    public static class SaveUserTagTask extends AsyncTask<Void, Void, ReturnMessage> {

        public Dialog progressDialog;

        public String username;

        Activity activity;

        CustomTag tag;

        public SaveUserTagTask(Activity activity, String userName, CustomTag tag) {
            this.username = userName;
            this.activity = activity;
            this.tag = tag;
        }

        @Override
        protected void onPostExecute(ReturnMessage result) {
            // Nothing is updated once the activity is finishing.
            if (activity.isFinishing()) {
                LogUtil.info(TAG, " Activity isFinishing do nothing ");
                return;
            }
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            // Returns the tag, now holding the new value, to the caller with RESULT_OK.
            if (result.isSuccess()) {
                Intent intent = new Intent();
                intent.putExtra("edit_text_content", tag);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                showError(result.errorCode);
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = DialogUtil2.showProgressDialog(activity.getString(R.string.setting_modifying_person_tag), activity, null);
        }

        @Override
        protected ReturnMessage doInBackground(Void... params) {
            List<CustomTag> tags = new ArrayList<>(1);
            // The new text is written into tag before the call because the request sends the tag
            // object. On failure the previous value is put back, so the tag stays as it was.
            String oldValue = tag.value;
            tag.value = username;
            tags.add(tag);
            ReturnMessage result = UcApi.getInstance().updateCustomTags(tags);
            if (!result.isSuccess()) {
                tag.value = oldValue;
            }
            return result;
        }
        // 创建对话框
        private void showError(int errorCode) {
            // 170 maps to the network error message. 10124 and 10151 share the parameter error
            // message, both shown with code 10151. Any other code gets the generic failure message
            // with -1.
            switch (errorCode) {
                case 170: {
                    DialogUtil2.showErrorDialog(activity, activity.getString(R.string.common_network_error_msg), 170, null);
                    break;
                }
                case 10124:
                case 10151:{
                    DialogUtil2.showErrorDialog(activity, activity.getString(R.string.common_param_error_msg), 10151, null);
                    break;
                }
                default: {
                    DialogUtil2.showErrorDialog(activity, activity.getString(R.string.common_operate_fail), -1, null);
                    break;
                }
            }
        }

    }
}
