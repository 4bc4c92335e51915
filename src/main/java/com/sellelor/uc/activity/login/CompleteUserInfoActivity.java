/*
 * Builds a form with one label-and-input row per tag in the current user's toCompleteTagList,
 * checks that required rows are filled, and sends the entered values to saveCustomTags on a
 * background executor. tagViewMap links each CustomTag to its row views; attemptSubmit reads it,
 * onNewIntent grows it and onDestroy clears it. onCreate must run initViews before initData,
 * because the rows are added to itemContainer. When the submission result arrives, handleResult
 * reports a failure or shows a tip. showNextActivity opens MainActivity only when the starting
 * intent's extra_flag was true, and it finishes this screen in either case.
 */
package com.sellelor.uc.activity.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.base.common.CommonErrorHandler;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.contact.CustomTag;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CompleteUserInfoActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = CompleteUserInfoActivity.class.getSimpleName();
    private Context context;
    /**
     * Read from the boolean "extra_flag" extra in initData. ConfirmPhoneNumberActivity sets it to
     * true, so showNextActivity goes on to MainActivity.
     */
    private boolean fromLoginFlag;    // 是否从登录页面跳转过来

    private LinearLayout itemContainer; // 完善信息容器
    private Button confirmButton; // 确定按钮
    private TextView titleTextView; // 标题

    // <标签项 ，<标题 ，输入框>>
    private Map<CustomTag, TagItemViews> tagViewMap;

    /**
     * Holds the two views of one inflated row, so attemptSubmit can read the input without looking
     * it up again.
     */
    class TagItemViews {
        public TextView label;
        public EditText input;
    }

    /**
     * 提交信息
     */
    private void attemptSubmit() {
        // A null map means initData found no tags, so the user is sent on without anything being
        // submitted.
        if (tagViewMap == null || tagViewMap.size() < 0) {
            LogUtil.warn(TAG, "attempSubmit->tagMap is null or empty");
            showNextActivity(); //直接跳转
            return;
        }

        Set<CustomTag> tags = tagViewMap.keySet();

        // Stops at the first required tag whose trimmed input is empty. Tags visited earlier in
        // this loop have already had their value overwritten. Iteration follows HashMap order, not
        // the order in which rows appear on screen.
        for (CustomTag tag : tags) {
            String content = tagViewMap.get(tag).input.getText().toString().trim();
            if (tag.isRequired() && TextUtils.isEmpty(content)) {
                DialogUtil2.showToast(getString(R.string.login_complete_userinfo_empty_msg), context, true);
                return;
            }
            tag.value = content;
        }
        // Passes a copy of the map's key set, not the live view.
        new SubmitInfoTask().executeOnExecutor(ExecutorUtil.defaultExecutor, new ArrayList<CustomTag>(tags));
    }

    private void initData() {
        // Defaults to false, in which case showNextActivity only finishes this screen.
        fromLoginFlag = getIntent().getBooleanExtra("extra_flag", false);
        // 获取待完善信息标签项列表
        List<CustomTag> tags = (List) SessionManager3.getInstance().getUser().toCompleteTagList;
        // Each tag gets its own row: the label shows tag.name and the hint marks whether the field
        // is required. All rows share one LayoutParams with full width and content height.
        if (tags != null && tags.size() > 0) {
            tagViewMap = new HashMap<CustomTag, TagItemViews>(tags.size());
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.TOP;

            for (CustomTag tag : tags) {
                View newItem = layoutInflater.inflate(R.layout.init_complete_userinfo_item, null);
                TagItemViews tagItemViews = new TagItemViews();
                tagItemViews.label = (TextView) newItem.findViewById(R.id.init_complete_info_label);
                tagItemViews.input = (EditText) newItem.findViewById(R.id.init_complete_info_tv);
                tagItemViews.label.setText(tag.name);
                tagItemViews.input.setHint(tag.isRequired() ? R.string.common_tv_notnull_hint : R.string.common_tv_optional_hint);
                itemContainer.addView(newItem, lp);
                tagViewMap.put(tag, tagItemViews);
            }
            // Empties the list read from toCompleteTagList once every tag in it has a row.
            tags.clear();
        } else {
            LogUtil.warn(TAG, "initData->tagList is null or empty");
            // With nothing to fill in, the screen shows a toast and leaves at once through
            // showNextActivity.
            DialogUtil2.showToast(getString(R.string.login_complete_userinfo_notags_msg), context, false);
            showNextActivity();
        }
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        confirmButton.setOnClickListener(this);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        confirmButton = (Button) findViewById(R.id.common_complete_btn);
        titleTextView = (TextView) findViewById(R.id.common_title_tv);
        itemContainer = (LinearLayout) findViewById(R.id.init_complete_container);
        // The title bar's confirm button is made visible here; initListener then routes its clicks
        // to onClick.
        confirmButton.setVisibility(View.VISIBLE);
        titleTextView.setText(R.string.login_complete_userinfo_title);
    }

    /**
     * Called from onNewIntent. Unlike initData, it keeps existing rows and adds rows only for tags
     * that are not already keys in tagViewMap (by CustomTag equals/hashCode). It does not leave
     * the screen when the list is empty.
     */
    private void initNewIntentData() {
        // 获取待完善信息标签项列表
        List<CustomTag> tags = (List) SessionManager3.getInstance().getUser().toCompleteTagList;
        if (tags != null && tags.size() > 0) {
            if (tagViewMap == null) tagViewMap = new HashMap<CustomTag, TagItemViews>(tags.size());

            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.TOP;

            for (CustomTag tag : tags) {
                if (tagViewMap.containsKey(tag)) {
                    LogUtil.info(TAG, "initNewIntentData->tagMap has already contains tag: %s", tag);
                    continue;
                }

                View newItem = layoutInflater.inflate(R.layout.init_complete_userinfo_item, null);
                TagItemViews tagItemViews = new TagItemViews();
                tagItemViews.label = (TextView) newItem.findViewById(R.id.init_complete_info_label);
                tagItemViews.input = (EditText) newItem.findViewById(R.id.init_complete_info_tv);
                tagItemViews.label.setText(tag.name);
                tagItemViews.input.setHint(tag.isRequired() ? R.string.common_tv_notnull_hint : R.string.common_tv_optional_hint);
                itemContainer.addView(newItem, lp);
                tagViewMap.put(tag, tagItemViews);
            }
            // Requests a redraw of the container after the new rows are appended.
            itemContainer.invalidate();
            tags.clear();
        } else {
            LogUtil.warn(TAG, "initNewIntentData->tagList is null or empty");
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        LogUtil.debug(TAG, "onClick->v.id = %d", v.getId());
        // Only the confirm button starts a submission, but the click of any view is reported to
        // SensorsDataAutoTrackHelper.
        if (v.getId() == R.id.common_complete_btn) {
            attemptSubmit();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.init_complete_userinfo);

        // initViews must come first, since initData adds rows to itemContainer and may already
        // call showNextActivity.
        initViews();
        initData();
        initListener();
        LogUtil.debug(TAG, "onCreate");
    }

    @Override
    protected void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        // Setting context to null here is what handleResult checks in order to ignore a result
        // that arrives after destruction.
        if (tagViewMap != null) {
            tagViewMap.clear();
            tagViewMap = null;
        }

        itemContainer = null;
        context = null;
        super.onDestroy();
    }

    /**
     * 拦截back键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, and moveTaskToBack() runs in its place, so the
        // default back handling never runs. Other keys go to the superclass.
        if (event.KEYCODE_BACK == keyCode) {
            LogUtil.debug(TAG, "onKeyDown->back btn pressed");

            moveTaskToBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtil.debug(TAG, "onNewIntent");
        // New tags from the session are merged in before the superclass handles the intent. The
        // intent itself is not read, so fromLoginFlag keeps the value it got in onCreate.
        initNewIntentData();
        super.onNewIntent(intent);
    }

    public void showNextActivity() {
        Intent intent;
        // When fromLoginFlag is true, MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP;
        // otherwise nothing is started and this screen just finishes.
        if (fromLoginFlag) {
            intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    /**
     * 处理提交结果
     */
    public void handleResult(ReturnMessage result) {
        // context is null only after onDestroy, so a late result from SubmitInfoTask is dropped
        // with a log entry.
        if (context == null) {
            LogUtil.error(TAG, "handleResult->activity has been destroyed");
            return;
        }

        // On failure the error code goes to CommonErrorHandler.showNetworkError and the form stays
        // open for another try. On success a short tip is shown with a ShowNextActivityListener
        // bound to this activity.
        if (!result.isSuccess()) {
            CommonErrorHandler.showNetworkError(context, result.errorCode, null);
        } else {
            DialogUtil2.showTip(context, context.getString(R.string.common_sendok_msg),
                    Toast.LENGTH_SHORT, new ShowNextActivityListener(CompleteUserInfoActivity.this));
        }
    }

    /**
     * Runs saveCustomTags off the main thread on the collection passed as its first argument, and
     * shows a progress dialog from start until the result arrives.
     */
    class SubmitInfoTask extends AsyncTask<Collection<CustomTag>, Integer, ReturnMessage> {
        private Dialog progressDialog;

        @Override
        protected ReturnMessage doInBackground(Collection<CustomTag>... params) {
            // A missing collection yields ReturnMessage(101) without calling the session manager.
            if (params == null || params.length <= 0) {
                LogUtil.error(TAG, "submitTask->param is empty");
                return new ReturnMessage(101);
            }
            Collection<CustomTag> tags = params[0];
            return SessionManager2.getUserSessionManager().saveCustomTags(tags, false);
        }

        @Override
        protected void onPreExecute() {
            LogUtil.debug(TAG, "onPreExecute");
            progressDialog = DialogUtil2.showProgressDialog(context.getString(R.string.common_sending_msg), context, null);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(ReturnMessage result) {
            LogUtil.debug(TAG, "onPreExecute, result = %s", result);
            // The dialog is dismissed and its reference dropped before handleResult runs.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            handleResult(result);
            super.onPostExecute(result);
        }
    }
}
