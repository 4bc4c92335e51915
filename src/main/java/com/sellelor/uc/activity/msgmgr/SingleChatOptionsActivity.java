/*
 * Settings screen for a one-to-one chat. onCreate sets the layout and then calls initView,
 * initListener and initData in that order, because the later steps use the views that initView
 * finds. initData reads the contact id, top flag and message flag from the intent and shows the
 * contact from the ContacterManager cache, or loads it with LoadContacterTask. Flipping the switch
 * starts a task that sets or cancels the top state, and going back returns the switch state to the
 * caller. A local receiver is registered in initView and unregistered in onDestroy.
 */
package com.sellelor.uc.activity.msgmgr;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.chat.task.GetLastMsgTask;
import com.sellelor.uc.activity.chat.task.SessionFirstPageTask;
import com.sellelor.uc.activity.chat.task.SessionNextPageTask;
import com.sellelor.uc.activity.search.SearchFromSpecifiedMsg;
import com.sellelor.uc.activity.select.SelectContacterActivity;
import com.sellelor.uc.activity.select.SelectFromSingleChatAdd;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 单人聊天设置界面（聊天设置）
 */
public class SingleChatOptionsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    Context context;
    ImageView backButton;
    TextView titleView;

    TextView nameView;       // 联系人名称
    ImageView avatarView;      // 联系人头像
    Switch sessionTopSwitch;

    Contacter contacter; //联系人
    RelativeLayout contactInfoLayout;
    RelativeLayout startGroupChatLayout;
    RelativeLayout searchChatLayout;

    int contacterId;
    final String TAG = SingleChatOptionsActivity.class.getSimpleName();
    /**
     * Initial switch state, read from "extra_session_top"; it defaults to false.
     */
    private boolean sessionTop;
    /**
     * Chooses which path onCheckedChanged takes when the switch is turned on.
     */
    private boolean ucMessage;
    /**
     * Created in registerReceiver and released in onDestroy.
     */
    private BroadcastReceiver receiver;

    private void initData() {
        backButton.setVisibility(View.VISIBLE);
        titleView.setText(R.string.chat_setting_label);

        Intent intent = getIntent();
        // Missing extras fall back to 0 and false. An id of 0 still reaches the lookup and the
        // tasks, but the search row ignores it because it needs an id above 0.
        contacterId = intent.getIntExtra("extra_contacter_id", 0);
        sessionTop = intent.getBooleanExtra("extra_session_top", false);
        ucMessage = intent.getBooleanExtra("extra_uc_message", false);

        // The state is set before the listener is attached below, so this initial value does not
        // trigger onCheckedChanged or start a task.
        sessionTopSwitch.setChecked(sessionTop);

        contacter = ContacterManager.getInstance().findContacter(contacterId);
        // On a cache miss, the name and avatar stay empty until LoadContacterTask fills them in
        // onPostExecute.
        if (contacter == null) {  // 刷新联系人信息
            LoadContacterTask task = new LoadContacterTask();
            task.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
        } else {                         // 更新联系人界面显示
            nameView.setText(contacter.realName);
            AvatarUtil.setAvatarByUrl(avatarView, null, contacter.avatarUrl);
        }

        sessionTopSwitch.setOnCheckedChangeListener(this);
    }

    private void initListener() {
        backButton.setOnClickListener(this);
        contactInfoLayout.setOnClickListener(this);
        startGroupChatLayout.setOnClickListener(this);
        searchChatLayout.setOnClickListener(this);
    }

    private void initView() {
        backButton = (ImageView) this.findViewById(R.id.common_back_btn);
        titleView = (TextView) this.findViewById(R.id.common_title_tv);

        nameView = (TextView) this.findViewById(R.id.contactor_name_tv);
        avatarView = (ImageView) this.findViewById(R.id.single_avatar__iv);

        contactInfoLayout = (RelativeLayout) this.findViewById(R.id.show_contact_info_rl);
        startGroupChatLayout = (RelativeLayout) this.findViewById(R.id.start_group_chat_rl);
        searchChatLayout = (RelativeLayout) this.findViewById(R.id.search_chat_content_rl);
        sessionTopSwitch = (Switch) this.findViewById(R.id.sessiontop_switch);
        // Registration happens during initView, so the receiver already exists when initData may
        // start the load task.
        registerReceiver();
    }

    private void registerReceiver() {
        receiver = new ContacterQueryReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sellelor.uc.action.querycontacter");
        BroadcastHelper.registerLocalReceiver(receiver, filter);
    }

    private void startSelectContacter() {
        Intent intent = new Intent(context, SelectContacterActivity.class);
        // Two ids, the contact's and the current user's, are passed as "extra_userid_list".
        int userIds[] = new int[]{contacterId, SessionManager3.getInstance().getUserId()};
        intent.putExtra("extra_userid_list", userIds);

        // If the contact has not loaded yet, a placeholder with only the id and an empty name is
        // built and kept in the field. A later successful LoadContacterTask replaces it.
        if (contacter == null) {
            contacter = new Contacter();
            contacter.userID = contacterId;
            contacter.realName = "";
        }

        SelectFromSingleChatAdd singleChatAdd = new SelectFromSingleChatAdd(contacterId, contacter);
        intent.putExtra("extra_select_from", singleChatAdd);
        startActivity(intent);
    }

    private void startContacterInfo() {
        Intent intent = new Intent(Constants2.actionViewContacter);
        // SINGLE_TOP makes Android reuse an instance of the target that is already at the top of
        // the stack instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("extra_contacter_id", contacterId);
        // The intent is resolved by action, so when no activity handles it the exception is logged
        // instead of crashing the screen.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            LogUtil.error(TAG, "onClick->contacter activity not found, exception: %s", ex.getMessage());
        }
    }

    public void setSessionTop() {
        // Gets this activity, the contact id, 0 and null, with a SingleChatTopFailListener that
        // holds this activity.
        SessionFirstPageTask task = new SessionFirstPageTask(this, contacterId, 0, null, new SingleChatTopFailListener(this));     // 设置置顶
        task.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The result carries the switch's current state, which may differ from the starting extra
        // if the user toggled it. setResult must come before super.onBackPressed finishes the
        // activity, or the result is not delivered.
        intent.putExtra("extra_is_top", sessionTopSwitch.isChecked());
        setResult(RESULT_OK, intent);
        super.onBackPressed();
        // Plays no enter animation and push_bottom_out as the exit animation for the closing
        // screen.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Three paths: on without the message flag calls setSessionTop directly; on with it first
        // runs GetLastMsgTask with both user ids, 0 and "0"; off runs SessionNextPageTask with an
        // untop listener.
        if (isChecked) {
            if (!ucMessage) {
                setSessionTop();
            } else {
                GetLastMsgTask task = new GetLastMsgTask(SessionManager3.getInstance().getUserId(), contacterId, 0, "0", new SingleChatTopResultListener(this));
                task.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
            }
        } else {
            SessionNextPageTask task = new SessionNextPageTask(this, contacterId, 0, null, new SingleChatUntopResultListener(this));         // 取消置顶
            task.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
        }
        // Every change is tracked, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int viewId = view.getId();
        // Both the add button and the start-group row lead to startSelectContacter, and both the
        // avatar and the contact-info row lead to startContacterInfo.
        if (viewId == R.id.chat_member_add_btn) {  // 添加群组成员
            startSelectContacter();
        } else if (viewId == R.id.chat_member_avatar_iv) { // 显示用户详细信息
            startContacterInfo();
        } else if (viewId == R.id.common_back_btn) {
            this.onBackPressed();
        } else if (viewId == R.id.show_contact_info_rl) {
            startContacterInfo();
        } else if (viewId == R.id.start_group_chat_rl) {
            startSelectContacter();
        } else if (viewId == R.id.search_chat_content_rl) {
            // Search opens only for a positive contact id, which is passed to
            // SearchFromSpecifiedMsg with -1.
            if (contacterId > 0) {
                SearchFromSpecifiedMsg from = new SearchFromSpecifiedMsg(contacterId, -1);
                IntentUtil2.openSearch(context, from);
            }
        }
        // Runs for every click, including ids that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_singlechat_options);
        // Set before the init calls, because startSelectContacter and the search branch build
        // their intents with this field.
        context = this;
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in initView.
        BroadcastHelper.unregisterReceiver(receiver);
    }

    /**
     * 获取联系人信息
     */
    class LoadContacterTask extends AsyncTask<Integer, Integer, ReturnMessage> {
        ProgressDialog progressDialog = null;

        @Override
        protected ReturnMessage doInBackground(Integer... params) {
            // Ignores its params and reads the outer contacterId. It runs on a worker thread, so
            // no view is touched here.
            return ContacterManager.getInstance().requestContacter(contacterId);
        }

        @Override
        protected void onPostExecute(ReturnMessage result) {
            if (null != progressDialog) {
                progressDialog.dismiss();
            }

            // Only a successful result replaces the field. A successful result with a null body
            // sets contacter to null and leaves the name and avatar unchanged. A failure leaves
            // both the field and the views as they were, so startSelectContacter would still build
            // its placeholder.
            if (result.isSuccess()) {
                contacter = (Contacter) result.body;
                if (contacter != null) {  // 更新界面
                    nameView.setText(contacter.realName);
                    AvatarUtil.setAvatarByUrl(avatarView, null, contacter.avatarUrl);
                }
            }
            super.onPostExecute(result);
        }

    }

}
