/*
 * Lets the user type external contacts into an email-style input and commits them to the shared
 * SelectedDataStore. On creation it reads the selection source, member limit and extra count from
 * the intent and collects the external contacts already selected. It then hands those contacts to
 * the input, which reports count changes and text edits back through the listener callbacks. The
 * complete button replaces the earlier external contacts in the store with those now in the input
 * and closes the page. It does not do so when an add-conference-participant source would go over
 * the member limit.
 */
package com.sellelor.uc.activity.select;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.widget.EmailEditText;
import com.sellelor.uc.base.widget.EmailEditTextImpl;
import com.sellelor.uc.biz.contact.ExternalContact;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ExternalContactsActivity extends BaseActivity implements View.OnClickListener,
        EmailEditText.OnExternalsUpdateListener, TextView.OnEditorActionListener, EmailEditText.OnKeyEventListener {
    /**
     * Points at this activity from onCreate until onDestroy clears it.
     */
    public Context instance;

    private TextView titleView;
    private ImageView backButton;
    private Button completeButton;
    EmailEditTextImpl inputView;

    private SelectFromWhere source;
    /**
     * Read from extra_member_count_limit, 0 when absent, and checked only for
     * SelectFromAddConfPart sources.
     */
    private int memberLimit;
    /**
     * Read from extra_data, 0 when absent, and added on top of the store's count in countSelected.
     */
    private int extraCount;

    /**
     * Holds the external contacts that were already in the store when the page opened;
     * submitSelection removes them before adding the new set.
     */
    private List<ExternalContact> contacts = new ArrayList<>(0);

    private void initData() {
        // Must run after initView, since inputView is null until then.
        inputView.setExternalContacts(contacts);
    }

    private void initView() {
        backButton = (ImageView) findViewById(R.id.common_back_btn);
        titleView = (TextView) findViewById(R.id.common_title_tv);
        inputView = (EmailEditTextImpl) findViewById(R.id.input_et);
        completeButton = (Button) findViewById(R.id.common_complete_btn);

        completeButton.setText(R.string.add_external_contact_text);
        completeButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);
        inputView.setOnEditorActionListener(this);
        inputView.setOnKeyEventListener(this);
        inputView.setExternalsUpdateListener(this);
        inputView.addTextChangedListener(new ExternalInputTextWatcher(this));
    }

    private void submitSelection() {
        List<ExternalContact> newSet = inputView.getAllExternalContactList();

        // Example: a limit of 10, a countSelected of 8 and 3 entered contacts give 11 > 10, so the
        // dialog appears and nothing is stored.
        if (source instanceof SelectFromAddConfPart && countSelected() + newSet.size() > memberLimit) {
            String content = String.format(getString(R.string.uc_conf_contact_member_limit_count_msg), memberLimit);
            String okText = getString(R.string.call_iknow_text);
            DialogUtil2.showDialog(null, content, okText, null, this, new ExternalDismissListener(this), null, false);

            return;
        }

        //点击完成按钮
        for (ExternalContact e : contacts) {
            SelectedDataStore.getInstance().removeSelection(e);
        }

        for (ExternalContact e : newSet) {
            SelectedDataStore.getInstance().addItem(e);
            SelectedDataStore.getInstance().addSelection(e);
        }

        finish();
    }

    private void loadSelectedExternalContacts() {
        List itemList = SelectedDataStore.getInstance().getDisplayItems();
        // With nothing selected, contacts stays empty.
        if (CollectionUtil.isEmpty(itemList)) {
            return;
        }
        for (Object obj : itemList) {
            if (obj instanceof ExternalContact) {
                contacts.add((ExternalContact) obj);
            }
        }
    }

    private void readIntentExtras() {
        source = (SelectFromWhere) getIntent().getSerializableExtra("extra_select_from");
        memberLimit = getIntent().getIntExtra("extra_member_count_limit", 0);
        extraCount = getIntent().getIntExtra("extra_data", 0);

        // Runs before initView, so contacts is filled by the time initData passes it to the input.
        loadSelectedExternalContacts();
    }

    @Override
    public void onCountChanged(int allCount) {
        // Blank input, even if it is only spaces, shows a zero count whatever the input reports.
        if (TextUtils.isEmpty(inputView.getText().toString().trim())) {
            updateCountView(0);
        } else {
            updateCountView(allCount);
        }
    }

    public void updateCountView(int count) {
        // A positive count enables the complete button and puts the number in the title; zero or
        // less disables the button and shows the plain title.
        if (count > 0) {
            completeButton.setEnabled(true);
            titleView.setText(String.format(getString(R.string.external_contact_count), count));
        } else {
            completeButton.setEnabled(false);
            titleView.setText(R.string.external_contact);
        }
    }

    @Override
    public void onInputChanged() {
        String input = inputView.getText().toString();
        if (!TextUtils.isEmpty(input)) {
            int len = input.length();
            // Three trailing spaces after other text switch the input to last-span delete mode;
            // shorter input and other endings go to handleInput with true as the first flag, and
            // empty input does nothing.
            if (len >= 3) {
                String lastThreeStr = input.substring(len - 3, len);
                // 边界
                if ("   ".equals(lastThreeStr) && !input.equals(lastThreeStr)) {
                    inputView.setLastSpanDeleteMode(true);
                    inputView.handleInput(false, false);
                } else {
                    boolean isInputTextEqSpan = inputView.isInputTextEqualsSpan();
                    inputView.handleInput(true, isInputTextEqSpan);
                }
            } else {
                inputView.handleInput(true, false);
            }
        }
    }

    protected int countSelected() {
        List displayItems = SelectedDataStore.getInstance().getDisplayItems();
        // Example: the store counts 5, two display items are external contacts and extraCount is
        // 1, giving 5 − 2 + 1 = 4.
        int count = SelectedDataStore.countSelected((int[]) null);

        // 减去外部联系人
        for (Object item : displayItems) {
            if (item instanceof ExternalContact) {
                count--;
            }
        }

        return count + extraCount;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.common_back_btn) {
            onBackPressed();
        } else if (id == R.id.common_complete_btn) {
            submitSelection();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.debug("ExternalContactsActivity", "onCreate");
        setContentView(R.layout.add_external_contacts);
        instance = this;

        // Order matters: the extras and the preselected contacts must be read before initView and
        // initData wire them into the input.
        readIntentExtras();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        LogUtil.debug("ExternalContactsActivity", "onDestroy");
        instance = null;
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int id = v.getId();
        LogUtil.debug("ExternalContactsActivity", "onEditorAction -> view.id = %d, actionId = " + "%d", id, actionId);
        // Only the done action is handled; any other action is consumed by returning true.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String lastEndStr = inputView.getText().toString();
            int len = lastEndStr.length();
            // Empty text returns false so the editor's default done handling applies, while 1 or 2
            // characters are consumed without processing.
            if (len == 0) {
                return false;
            }
            if (len < 3) {
                return true;
            }
            boolean isDeleteSpan = false;
            // A pending delete mode is cleared here and passed on as the second handleInput flag.
            if (inputView.getLastSpanDeleteMode()) {
                inputView.setLastSpanDeleteMode(false);
                isDeleteSpan = true;
            }

            if (!inputView.handleInput(false, isDeleteSpan)) {
                return false;
            }

            // When handling succeeds, three spaces are appended unless the text already ends with
            // them.
            String endStr = lastEndStr.substring(len - 3, len);
            if ("   ".equals(endStr)) {
                return true;
            } else {
                inputView.append("   ");
            }
        }
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every start refreshes the title and button from the contacts currently in the input.
        onCountChanged(inputView.getAllExternalContactList().size());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
