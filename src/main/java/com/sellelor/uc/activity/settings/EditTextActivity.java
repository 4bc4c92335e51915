/*
 * Single-field text editor that gets a title, a length limit and starting text from its intent
 * extras, saves the edited text through UcApi and hands it back as the activity result. onCreate
 * sets up the views, then the editor-action listener, then fills the field from the extras. The
 * save button and the keyboard Done action both check the counter against the limit before calling
 * submit. submit closes unchanged text without a request, or runs SaveSignatureTask, which
 * finishes with RESULT_OK or shows an error dialog.
 */
package com.sellelor.uc.activity.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.sellelor.uc.R;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.widget.ClearEditText;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.UnsupportedEncodingException;

public class EditTextActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    static final String TAG = EditTextActivity.class.getSimpleName();

    Context context;
    View backButton;
    Button completeButton;
    TextView titleView;
    ClearEditText editText;
    private String originalContent;
    /**
     * Trimmed text captured in onStop; it is null until the first stop, so the first onStart falls
     * back to originalContent.
     */
    private String draftContent;

    /**
     * Set from the "edit_text_max" extra, 50 when absent; saving is refused with a toast only
     * while currentCount is above it, so a count equal to the limit is accepted.
     */
    int maxCount = 50;
    int currentCount = 0;

    /**
     * Registered on the field in initViews and given this activity; because it is attached before
     * initData fills the field, it also sees the starting text.
     */
    private TextWatcher textWatcher = new SignLengthWatcher(this);

    private void initData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("edit_text_title");
        maxCount = intent.getIntExtra("edit_text_max", 50);
        if (title != null) {
            titleView.setText(title);
        }
        originalContent = intent.getStringExtra("edit_text_content");
        if (originalContent != null) {
            editText.setText(originalContent);
            // Puts the cursor after the last character so typing appends to the existing text.
            editText.setSelection(editText.getText().length());
        }
    }

    private void initListener() {
        editText.setOnEditorActionListener(this);
    }

    private void initViews() {
        backButton = findViewById(R.id.common_back_btn);
        backButton.setOnClickListener(this);

        completeButton = (Button) findViewById(R.id.common_complete_btn);
        completeButton.setText(R.string.chatoption_group_save_title);
        completeButton.setVisibility(View.VISIBLE);
        completeButton.setOnClickListener(this);

        backButton.setVisibility(View.VISIBLE);
        editText = (ClearEditText) findViewById(R.id.txt_edit);
        editText.addTextChangedListener(textWatcher);

        titleView = (TextView) findViewById(R.id.common_title_tv);
    }

    public void submit() {
        String st = editText.getText().toString().trim();
        // Compares the trimmed text with the launch value; when they match, no request is sent and
        // the screen closes through onBackPressed.
        if (originalContent.equals(st)) {
            onBackPressed();
        } else {
            // The task receives the text as typed, without trimming, and returns that same string
            // to the caller on success.
            new SaveSignatureTask(editText.getText().toString()).executeOnExecutor(ExecutorUtil.defaultExecutor);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.common_back_btn) {
            onBackPressed();
        } else if (id == R.id.common_complete_btn) {
            // Example: with the default limit of 50, a count of 51 shows the over-count toast,
            // while 50 goes on to submit.
            if (currentCount > maxCount) {
                Toast.makeText(context, getString(R.string.modify_user_sign_over_count), Toast.LENGTH_SHORT).show();
            } else {
                submit();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_text_view);
        context = this;
        initViews();
        initListener();
        // initData must come after initViews because it writes into titleView and editText, which
        // initViews looks up.
        initData();
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        LogUtil.debug(TAG, "onEditorAction -> view.id = %d, actionId = %d", view.getId(), actionId);
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (currentCount > maxCount) {
                Toast.makeText(context, getString(R.string.modify_user_sign_over_count), Toast.LENGTH_SHORT).show();
            } else {
                submit();
            }
            // Returning true consumes the Done action even when the toast blocks saving; any other
            // action falls through to default handling.
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onStart() {
        // onStop stores the trimmed current text as the draft, so after a stop/start cycle the
        // field is refilled with that text; submit still compares against the launch value.
        String text = draftContent != null ? draftContent : originalContent;
        if (text != null) {
            editText.setText(text);
            editText.setSelection(editText.getText().length());
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        draftContent = editText.getText().toString().trim();
        super.onStop();
    }

    /**
     * Counts display width per character: a character whose UTF-8 form takes 3 bytes counts as 2,
     * any other as 1, so "ab中" gives 1 + 1 + 2 = 4. Null or empty input gives 0, and a character
     * that fails to encode adds nothing.
     */
    final int getStringWidth(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        int width = 0;
        int length = str.length();

        for (int i = 0; i < length; ++i) {
            String sl = str.substring(i, i + 1);
            try {
                if (sl.getBytes("utf-8").length == 3) {
                    width += 2;
                } else {
                    ++width;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return width;
    }

    /**
     * Saves the text through UcApi.updatePersonSign on the shared executor, with a loading dialog
     * shown on the UI thread while the call runs.
     */
    class SaveSignatureTask extends AsyncTask<Void, Void, ReturnMessage> {

        public Dialog loadingDialog;
        public String content;

        public SaveSignatureTask(String content) {
            this.content = content;
        }

        @Override
        protected ReturnMessage doInBackground(Void... voids) {
            return UcApi.getInstance().updatePersonSign(content);
        }

        @Override
        protected void onPreExecute() {
            loadingDialog = DialogUtil2.showLoadingDialog(getString(R.string.setting_modifying_person_sign), context, null);
        }

        @Override
        protected void onPostExecute(ReturnMessage result) {
            // A finishing activity gets no dialog and no result; the loading dialog is left as it
            // is.
            if (EditTextActivity.this.isFinishing()) {
                LogUtil.info(TAG, " Activity isFinishing do nothing ");
                return;
            }

            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }

            if (result.isSuccess()) {
                Intent intent = new Intent();
                // The caller reads the saved text back from the same extra key that supplied the
                // starting text.
                intent.putExtra("edit_text_content", content);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                showError(result.errorCode);
            }
        }

        private void showError(int errorCode) {
            // Maps 10151 to the parameter-error message, 170 to the network-error message, and any
            // other code to the timeout message with code -1.
            switch (errorCode) {
                case 10151:
                    DialogUtil2.showErrorDialog(context, context.getString(R.string.common_param_error_msg), 10151, null);
                    break;
                case 170:
                    DialogUtil2.showErrorDialog(context, context.getString(R.string.common_network_error_msg), 170, null);
                    break;
                default:
                    DialogUtil2.showErrorDialog(context, context.getString(R.string.login_network_timeout_msg), -1, null);
                    break;
            }
        }
    } // SaveSignatureTask
}
