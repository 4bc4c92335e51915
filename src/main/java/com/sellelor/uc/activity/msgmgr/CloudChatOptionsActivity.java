/*
 * Settings screen for a cloud group chat, showing the group's avatar and name, do-not-disturb and
 * pin-to-top switches, and an entry to message search. onCreate binds the views with both switches
 * disabled. It then reads the group id from the intent, registers a group-update receiver and
 * starts DataLoadTask. That task fills the discussion field and refreshes the views, and only
 * afterwards attaches the switch listeners and enables the switches. The discussion field is
 * shared by the load task, the do-not-disturb task and the views, and stays null until loading
 * succeeds. On back, the group id is returned to the caller, along with the name, pin state and an
 * ended-or-quit flag if the discussion has loaded.
 */
package com.sellelor.uc.activity.msgmgr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.chat.task.SessionFirstPageTask;
import com.sellelor.uc.activity.chat.task.SessionNextPageTask;
import com.sellelor.uc.activity.search.SearchFromSpecifiedMsg;
import com.sellelor.uc.base.common.CommonErrorHandler;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sellelor.uc.base.widget.OverScrollView;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.DiscussionManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CloudChatOptionsActivity extends BaseActivity
        implements View.OnClickListener, OverScrollView.OnOverScrollListener,
        CompoundButton.OnCheckedChangeListener {
    public static final String TAG="CloudChatOptionsActivity";
    /**
     * Set to this in onCreate and cleared in onDestroy. The background tasks check it for null so
     * they skip UI work once the screen is gone.
     */
    Context activity;//上下文
    /**
     * Null until DataLoadTask publishes a successful load. refreshViews, onBackPressed and
     * refreshGroupAvatar all check for that.
     */
    Discussion discussion;//群信息
    private boolean sessionTop;
    private int groupId;//群ID
    TextView groupNameView;//群名
    Switch notDisturbSwitch;//免打扰
    //返回按钮
    private ImageView backBtn;
    //标题
    private TextView titleView;
    //群的头像
    private ImageView groupAvatarView;//群头像
    //群置顶
    Switch setTopSwitch;
    /**
     * Registered in initData and unregistered in onDestroy. The unregister call is made even if
     * registration never happened.
     */
    private BroadcastReceiver groupUpdateReceiver;


    /**
     * Must run after initView, because it sets setTopSwitch, and after activity is assigned,
     * because the receiver registration passes that field.
     */
    private void initData() {
        Intent intent=getIntent();
        // Defaults to 0 when the extra is absent. The search entry only opens for ids above 0.
        groupId=intent.getIntExtra("extra_group_id", 0);
        sessionTop=intent.getBooleanExtra("extra_session_top",false);
        // Setting the checked state here starts no task, because the checked-change listener is
        // attached only when loading finishes.
        setTopSwitch.setChecked(sessionTop);

        registerGroupReceiver();
        // The load runs on the shared executor. Its results come back through onProgressUpdate and
        // onPostExecute on the UI thread.
        new DataLoadTask().executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, new Void[0]);
    }

    /**
     * 唤醒控件
     */
    private void initView() {

        backBtn=(ImageView) findViewById(R.id.common_back_btn);
        titleView=(TextView) findViewById(R.id.common_title_tv);
        titleView.setText(R.string.yunku_chat_setting);
        groupNameView=(TextView) findViewById(R.id.group_name_tv_0);//群名称
        notDisturbSwitch=(Switch) findViewById(R.id.notdisturb_switch);//免打扰
        groupAvatarView=(ImageView) findViewById(R.id.group_avatar_iv);//头像
        setTopSwitch=(Switch)findViewById(R.id.cloudchat_set_top_switch);//置顶
        RelativeLayout searchClicloudChat=(RelativeLayout)findViewById(R.id.search_cloud_chat_rl);//搜索聊天记录
        searchClicloudChat.setOnClickListener(this);
        // Both switches stay disabled until DataLoadTask's onPostExecute enables them, so they
        // cannot be toggled before their listeners exist.
        notDisturbSwitch.setClickable(false);
        notDisturbSwitch.setEnabled(false);
        setTopSwitch.setClickable(false);
        setTopSwitch.setEnabled(false);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);
    }

    /**
     * 刷新界面
     */
    private void refreshViews() {
        // Also called from onStart, which can run before loading finishes, so a null discussion
        // only logs a warning.
        if (null == discussion) {
            LogUtil.warn(TAG, "it maybe loading data in background or load failed");
        } else {
            AvatarUtil.setCloudGroupAvatar(groupAvatarView, discussion.avatarUrl);
            groupNameView.setText(discussion.name);
            // A state of 1 checks the switch and any other value unchecks it.
            // GroupSetNotDisturbTask writes 1 or 0 back to this field.
            notDisturbSwitch.setChecked(discussion.state == 1);
        }
    }

    /**
     * 设置群信息时，更新界面
     */
    private void registerGroupReceiver() {
        groupUpdateReceiver=new CloudChatGroupUpdateReceiver(this);
        // The action string ends in the group id, so the receiver only hears updates for this
        // group. For example, group 42 registers for the action ending in /group/update/42.
        String action="gnet://com.sellelor.uc/group/update/" + groupId;
        BroadcastHelper.registerGroupUpdateReceiver(activity, groupUpdateReceiver, action);
    }

    /**
     * Returns true, after showing a prompt dialog, when the chat cannot be used. It first checks
     * whether the session marks the group ended, then whether the discussion manager no longer
     * holds it. It returns false only when both checks pass.
     */
    public boolean checkChatAvailable() {
        if (SessionManager2.getInstance().isGroupEnded(this.groupId)) {
            DialogUtil2.showDialog(getString(R.string.common_prompt_dialog_title),
                    getString(R.string.chat_yunku_already_end), activity);
            return true;
        }

        if (!DiscussionManager.getInstance().hasDiscussion(this.groupId)) {
            DialogUtil2.showDialog(getString(R.string.common_prompt_dialog_title),
                    getString(R.string.chat_yunku_quit_msg), activity);
            return true;
        }

        return false;
    }

    // 注册群是否置顶监听器
    public void registerSetTopListener() {
        LogUtil.info(TAG, "start register listener for chatSettopSwitch.");

        setTopSwitch.setOnTouchListener(new CloudChatTouchListener(this));

        // This activity handles pin-state changes itself in onCheckedChanged.
        setTopSwitch.setOnCheckedChangeListener(this);
    }
    // 注册群消息免打扰监听器
    public void registerNotDisturbListener() {
        LogUtil.info(TAG, "start register listener for notdisturbBtn.");
        notDisturbSwitch.setOnTouchListener(new CloudChatOptionsTouchListener(this));
        notDisturbSwitch.setOnCheckedChangeListener(new CloudChatOptionsCheckedListener(this));
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("extra_group_id", groupId);
        // The result is set only once the discussion has loaded. Otherwise the caller receives the
        // default result with no extras.
        if (discussion != null) {
            intent.putExtra("extra_group_name", discussion.name);
            intent.putExtra("extra_is_top", setTopSwitch.isChecked());
            // A discussion with joined false is reported to the caller as ended or quit.
            intent.putExtra("extra_end_or_quit", !discussion.joined);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }
    /**
     * 群是否置顶
     * @param buttonView
     * @param isChecked
     */
    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the switch starts SessionFirstPageTask and unchecking it starts
        // SessionNextPageTask, both for this group with 1 and null as arguments. Each task has its
        // own result listener, and the switch is not reverted here.
        if (isChecked) {
            new SessionFirstPageTask(CloudChatOptionsActivity.this,
                    groupId, 1, null,
                    new CloudChatTopResultListener(this)).executeOnExecutor(
                    ExecutorUtil.DEFAULT_EXECUTOR, new Void[0]);
        } else {
            new SessionNextPageTask(CloudChatOptionsActivity.this, groupId, 1,
                    null, new CloudChatUntopResultListener(this)).executeOnExecutor(
                    ExecutorUtil.DEFAULT_EXECUTOR, new Void[0]);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * 点击事件
     * @param v
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id=v.getId();
        if (id == R.id.common_back_btn) {//返回按钮
            onBackPressed();
        } else if (id == R.id.search_cloud_chat_rl) {
            // When no group id was passed (0), tapping search does nothing.
            if (groupId > 0) {
                IntentUtil2.openSearch(this, new SearchFromSpecifiedMsg(groupId, 3));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     *调用时机：创建Activity的时候会被调用
     * 作用：
     * 主要用于初始化一些数据和调用自定义方法
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.info(TAG,"onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_cloudchat_options);

        // Must come before initData, which hands this field to the broadcast receiver
        // registration.
        activity=this;

        initView();

        initData();
    }

    @Override
    protected void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        // Unregisters the receiver before clearing activity. After this, pending task callbacks
        // find activity null and return early.
        BroadcastHelper.unregisterReceiver(groupUpdateReceiver);
        activity=null;

        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.info(TAG, "onStart");
        // Repaints from the cached discussion on every start, so edits made to it while the screen
        // was hidden show up.
        refreshViews();
    }

    @Override
    public void onFooterScroll() {
        LogUtil.info(TAG, "footer scroll");
    }

    @Override
    public void onHeaderScroll() {
        LogUtil.info(TAG, "header scroll");

    }

    /**
     * 刷新群头像
     * @param avatarUrl
     */
    public void refreshGroupAvatar(String avatarUrl) {
        // An empty or null URL, or a discussion that has not loaded yet, leaves both the cache and
        // the view unchanged.
        if (TextUtils.isEmpty(avatarUrl)) {
            LogUtil.info(TAG, "refreshGroupAvatar->invalid param of avatarUrl null");
            return;
        }
        if (discussion == null) {
            LogUtil.info(TAG, "refreshGroupAvatar->invalid discussion null");
            return;
        }
        // Updating the cached discussion stops a later refreshViews from putting the old avatar
        // back.
        discussion.avatarUrl = avatarUrl;
        AvatarUtil.setCloudGroupAvatar(groupAvatarView, avatarUrl);
    }


    /**
     * Loads the discussion for groupId off the UI thread. It publishes a successful result as
     * progress and returns the error code, where 0 means success.
     */
    class DataLoadTask extends AsyncTask<Void, ReturnMessage, Integer> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Integer doInBackground(Void... params) {
            LogUtil.debug(TAG, "dataLoad->get discussion info ...");
            ReturnMessage result=DiscussionManager.getInstance().getDiscussion(groupId);
            // Only a success is published. On failure, discussion stays null and only the error
            // code reaches onPostExecute.
            if (result.isSuccess()) {
                publishProgress(new ReturnMessage[] { result });
            }
            return Integer.valueOf(result.errorCode);
        }
        @Override
        protected void onProgressUpdate(ReturnMessage... values) {
            super.onProgressUpdate(values);
            Object obj=values[0].body;
            LogUtil.debug(TAG, "onProgressUpdate->obj: %s", obj);
            if (activity == null) {
                LogUtil.warn(TAG, "onProgressUpdate->activity has been destroyed");
                return;
            }
            // A successful message whose body is not a Discussion leaves the field unchanged.
            if (obj instanceof Discussion) {
                discussion=((Discussion) obj);
                refreshViews();
            }
        }
        @Override
        protected void onPostExecute(Integer resultCode) {
            if (activity == null) {
                LogUtil.warn(TAG, "onPostExecute->activity has been destroyed");
                return;
            }
            // A non-zero code shows a network error, but the listeners below are still attached
            // and both switches enabled.
            if (resultCode != 0) {
                LogUtil.error(TAG, "DataLoadTask->error resultcode = %d", resultCode);
                CommonErrorHandler.showNetworkError(activity, resultCode.intValue(), null);
            }
            registerNotDisturbListener();//群免打扰监听器
            registerSetTopListener();//群置顶监听器

            notDisturbSwitch.setClickable(true);
            notDisturbSwitch.setEnabled(true);
            setTopSwitch.setClickable(true);
            setTopSwitch.setEnabled(true);
            super.onPostExecute(resultCode);
        }
    }

    /**
     * Writes a group's do-not-disturb setting locally and then to the server. A notDisturbFlag of
     * 3 maps to 1 and any other value maps to 0, so 0 gives 0.
     */
    public class GroupSetNotDisturbTask extends AsyncTask<Void, ReturnMessage, Integer> {
        private Context context;
        private int notDisturbFlag;
        private int groupId;

        public GroupSetNotDisturbTask(Context context, int notDisturbFlag, int groupId) {
            this.context=context;
            this.notDisturbFlag=notDisturbFlag;
            this.groupId=groupId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(Void... params) {
            LogUtil.debug("GroupSetNotDisturbTask", "doInBackground->groupid = %d", groupId);
            ReturnMessage ret=SessionManager2.getDiscussionDAO()
                    .updateMsgNotDisturb(groupId, notDisturbFlag == 3 ? 1 : 0);
            // A failed local update is retried once. If the second try also fails, the task
            // returns -1 without contacting the server or updating the UI.
            if (!ret.isSuccess()) {
                ret=SessionManager2.getDiscussionDAO()
                        .updateMsgNotDisturb(groupId, notDisturbFlag == 3 ? 1 : 0);
                if (!ret.isSuccess()) {
                    LogUtil.warn("GroupSetNotDisturbTask",
                            "doInBackground -> update local group[%d] not disturb failed",
                            groupId);
                    return Integer.valueOf(-1);
                }
            }
            LogUtil.info("GroupSetNotDisturbTask",
                    "doInBackground -> update local group[%d] not disturb success , start commit to server",
                    groupId);
            // Publishing before the server call lets the UI and the broadcast follow the local
            // write without waiting for the server.
            publishProgress(new ReturnMessage[] { ret });
            // The server call's result is not used. The task's return code comes from the local
            // update.
            DiscussionManager.getInstance()
                    .groupSetNotDisturb(groupId, notDisturbFlag == 3 ? 1 : 0);
            return ret != null ? Integer.valueOf(ret.errorCode) : Integer.valueOf(171);
        }

        @Override
        protected void onProgressUpdate(ReturnMessage... values) {
            if ((values != null) && (values.length != 0)) {
                LogUtil.debug("GroupSetNotDisturbTask", "onProgressUpdate->resultCode = ", Integer.valueOf(values[0].errorCode));
                if (activity == null) {
                    LogUtil.warn("GroupSetNotDisturbTask", "onProgressUpdate->activity has been destroyed");
                    return;
                }

                if (values[0].errorCode != 0) {
                    LogUtil.warn("GroupSetNotDisturbTask", "onProgressUpdate -> update group[%d] not disturb failed", groupId);
                } else {
                    LogUtil.info("GroupSetNotDisturbTask", "onProgressUpdate -> update group[%d] not disturb success",
                            groupId);
                    // After a successful local write, the cached state (1 or 0) and a no-disturb
                    // broadcast for the screen's group follow the flag.
                    if (notDisturbFlag == 3) {
                        discussion.state=1;
                        BroadcastHelper.broadcastNoDisturb(true, CloudChatOptionsActivity.this.groupId);
                    } else {
                        discussion.state=0;
                        BroadcastHelper.broadcastNoDisturb(false, CloudChatOptionsActivity.this.groupId);
                    }
                }
            }
        }

        @Override
        protected void onPostExecute(Integer resultCode) {
            super.onPostExecute(resultCode);
        }
    }
}
