/*
 * Edits the name of a group or discussion and saves it on a background thread. onCreate wires the
 * buttons, text watcher and editor action listener, and reads the group id, current name and
 * update type from the intent. submitName validates the trimmed input and starts an
 * UpdateNameTask, whose onPostExecute passes the server's error code to handleResult. handleResult
 * either returns the new name to the caller through setResult or shows an error dialog. The
 * context field is set in onCreate and cleared in onDestroy, and handleResult checks it so that a
 * reply arriving after destruction is ignored.
 */
package com.sellelor.uc.activity.msgmgr;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.contact.DiscussionManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DiscussionNameUpdateActivity extends BaseActivity implements
    View.OnClickListener
{
    final String TAG = DiscussionNameUpdateActivity.class.getSimpleName();

    Context context;
    int groupId;
    String groupName;
    /**
     * Trimmed text saved by onStop and put back by onStart; it is null until the first stop.
     */
    String draftName;
    /**
     * A value of 1 or 2 chooses the title, and 2 also sets a hint, in onCreate. Any other value,
     * including the default 0, keeps the layout's title.
     */
    int nameUpdateType;

    private ImageView backButton;
    private TextView titleText;
    private Button completeButton;
    private EditText nameEdit;
    ImageView clearButton;

    private void addNameTextWatcher()
    {
        NameTextWatcher nameTextWatcher = new NameTextWatcher(this);
        nameEdit.addTextChangedListener(nameTextWatcher);
    }

    final void submitName()
    {
        // Trimming means leading or trailing spaces alone never count as a change and are never
        // sent.
        String name = nameEdit.getText().toString().trim();

        // An unchanged name closes the screen without a request or a result. groupName has to be
        // non-null here, and it is set only from the extra_group_name extra.
        if (name.equals(groupName.trim()))
        {
            finish();
        }
        else
        {
            LogUtil.debug(TAG, "group.length() = %d  ", groupName.length());

            // The checks run in order: empty first, then more than 100 characters. For example,
            // 101 characters shows the length toast, while exactly 100 is accepted.
            if (TextUtils.isEmpty(name))
            {
                DialogUtil2.showToastWithContext(getString(R.string.discussion_name_empty_msg),
                    context,
                    false);
            }
            else if (name.length() > 100)
            {
                DialogUtil2.showToastWithContext(getString(R.string.discussion_name_length_msg),
                    context,
                    false);
            }
            else
            {
                // Only a non-empty, changed name of at most 100 characters reaches the server.
                new UpdateNameTask(name).executeOnExecutor(ExecutorUtil.THREAD_POOL);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        int id = v.getId();

        if (id == R.id.common_complete_btn)
        {
            // The complete button and the editor action listener both lead here.
            submitName();
        }
        else if (id == R.id.common_back_btn)
        {
            // Back leaves through super.onBackPressed without setting a result.
            super.onBackPressed();
        }
        else if (id == R.id.common_search_clear_btn)
        {
            // Clearing goes through setText, so the name text watcher also sees the change.
            nameEdit.setText("");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discussion_name_update);
        // Kept as a field so that handleResult and the task can tell whether the activity is still
        // alive.
        context = this;

        backButton = (ImageView) this.findViewById(R.id.common_back_btn);
        titleText = (TextView) this.findViewById(R.id.common_title_tv);
        clearButton = (ImageView) this.findViewById(R.id.common_search_clear_btn);
        nameEdit = (EditText) this.findViewById(R.id.discussion_name_tv);
        completeButton = (Button) this.findViewById(R.id.common_complete_btn);
        completeButton.setText(R.string.chatoption_group_save_title);
        completeButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);

        addNameTextWatcher();
        nameEdit.setOnEditorActionListener(new NameEditorActionListener(this));

        // When the extras are missing, the group id and update type default to 0 and groupName
        // stays null.
        groupId = getIntent().getIntExtra("extra_group_id", 0);
        groupName = getIntent().getStringExtra("extra_group_name");
        nameUpdateType = getIntent().getIntExtra("extra_nameupdate_type", 0);

        if (nameUpdateType == 1)
        {
            titleText.setText(getString(R.string.chatoption_group_modifyname_title));
        }
        else if (nameUpdateType == 2)
        {
            titleText.setText(getString(R.string.chatoption_multichat_modifyname_title));
            nameEdit.setHint(getString(R.string.chat_mutilchat_edit_name_hint));
        }
    }

    @Override
    protected void onDestroy()
    {
        LogUtil.info(TAG, "onDestroy");
        // Cleared before super.onDestroy so that a task result arriving later sees null and
        // returns early in handleResult.
        context = null;
        super.onDestroy();
    }

    @Override
    protected void onStart()
    {
        // Refills the field from the saved draft, or from groupName on first start, and puts the
        // cursor at the end. onStop saves the trimmed text as the draft, so typed text survives a
        // stop and start, minus surrounding spaces.
        String text = draftName != null ? draftName : groupName;
        if (text != null)
        {
            nameEdit.setText(text);
            Selection.setSelection(nameEdit.getText(), text.length());
        }
        super.onStart();
    }

    @Override
    protected void onStop()
    {
        // Saved on every stop so that onStart restores what the user typed rather than the
        // original groupName.
        draftName = nameEdit.getText().toString().trim();
        super.onStop();
    }

    /**
     * Runs the rename off the main thread and shows a progress dialog from onPreExecute until
     * onPostExecute. Only the errorCode of the reply is carried back.
     */
    class UpdateNameTask extends AsyncTask<Void, Void, Integer>
    {
        String newName;
        Dialog waitingDialog;

        public UpdateNameTask(String newName)
        {
            this.newName = newName;
        }

        @Override
        protected Integer doInBackground(Void... params)
        {
            // The result is the errorCode from updateDiscussionName for the activity's groupId and
            // the trimmed new name.
            return DiscussionManager.getInstance()
                .updateDiscussionName(groupId, newName).errorCode;
        }

        @Override
        protected void onPreExecute()
        {
            // Reads the activity's context field, so the task has to be started while that field
            // is still set.
            waitingDialog = DialogUtil2.showProgressDialog(context.getString(R.string.common_waiting_msg),
                context,
                null);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Integer result)
        {
            if (waitingDialog != null)
            {
                waitingDialog.dismiss();
                waitingDialog = null;
            }

            // The dialog is dismissed before handleResult, so it is gone whether the screen then
            // finishes or shows an error dialog.
            handleResult(result, newName);
            super.onPostExecute(result);
        }
    }

    /**
     * Maps the code as follows. 0 puts the new name in extra_group_name with RESULT_OK and
     * finishes. 170 shows the network error message with code 170. Any other code shows the
     * timeout message with code -1.
     */
    void handleResult(Integer result, String newName)
    {
        if (this.context == null)
        {
            LogUtil.warn(TAG, "handleResult->activity has been destroyed");
            return;
        }

        switch (result)
        {
            case 0:
                Intent retIntent = new Intent();
                retIntent.putExtra("extra_group_name", newName);
                setResult(RESULT_OK, retIntent);
                finish();
                break;

            case 170:
                DialogUtil2.showErrorDialog(context,
                    context.getString(R.string.common_network_error_msg),
                    170,
                    null);
                break;

            default:
                DialogUtil2.showErrorDialog(context,
                    context.getString(R.string.login_network_timeout_msg),
                    -1,
                    null);
                break;
        }
    }
}
