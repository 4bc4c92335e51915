/*
 * Drives the settings screen for a multi-person chat: it shows the name, avatar, member count and
 * switches, and lets the user rename, search, transfer, quit or end the chat and change its
 * avatar. onCreate binds the views and disables every switch, then initData reads the group id,
 * registers the update receiver and starts DataLoadTask. DataLoadTask publishes the Discussion,
 * then the member list, then a display-scope value, and onProgressUpdate routes each by its body
 * type. Only when loading finishes are the switch listeners attached and the switches enabled, so
 * values set during loading never reach the handlers. Later results from other screens and
 * receivers update the shared discussion and memberList fields and redraw through
 * refreshDiscussionView or refreshGroupMembers.
 */
package com.sellelor.uc.activity.msgmgr;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.task.SessionFirstPageTask;
import com.sellelor.uc.activity.chat.task.SessionNextPageTask;
import com.sellelor.uc.activity.contact.MemberListActivity;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.search.SearchFromSpecifiedMsg;
import com.sellelor.uc.activity.select.SelectContacterActivity;
import com.sellelor.uc.activity.select.SelectFromTransferGroup;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.common.CommonErrorHandler;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.file.FileTransportManager;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DensityUtil2;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.DigestUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sellelor.uc.base.widget.OptionsMenuPanel;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.DiscussionManager;
import com.sellelor.uc.biz.contact.MemberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the click listener for every row and the avatar dialog buttons, and as the
 * checked-change listener for the top switch only.
 */
public class MultiChatOptionsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private final static String TAG = "MultiChatOptionsActivity";

    /**
     * Read from the "extra_group_id" intent extra, defaulting to 0; it must be set before
     * registerGroupReceiver builds the group update URI from it.
     */
    int groupId; // 群组Id
    private TextView nameView; // 会话名称
    private TextView groupTitleView; // 群组名称
    private TextView memberCountView; // 成员计数

    private ImageView firstAvatarView, secondAvatarView, groupAvatarArea;
    private ImageView groupAvatarView;

    private ImageView backButton;
    private RelativeLayout nameLayout, memberLayout, searchLayout;
    private RelativeLayout quitLayout, inviteLayout, transferLayout, waterBgLayout;
    
    private Switch notDisturbSwitch;
    Switch topSwitch, displayScopeSwitch, inviteSwitch, waterBgSwitch;
    
    /**
     * Null until DataLoadTask publishes it, so every method that reads it checks for null or runs
     * only after loading. The code treats its version field as the owner's user id: it is compared
     * with currentUserId and overwritten with the chosen user after a transfer.
     */
    Discussion discussion; // 会话对象

    int currentUserId;

    /**
     * Initial top state passed in by the caller; it seeds topSwitch before the listener is
     * attached, so setting it does not trigger a top or untop task.
     */
    private boolean sessionTop;
    private BroadcastReceiver groupUpdateReceiver; // 监听群组更新的广播

    /**
     * Member list shown for the count; refreshGroupMembers only reloads members when this list is
     * already non-empty.
     */
    private List<MemberInfo> memberList; // 讨论组成员列表

    Context context;

    /**
     * Members from the fetchDiscussion result; the member row opens the member list only once this
     * is non-null.
     */
    List<MemberInfo> memberInfos;

    private Dialog avatarDialog; // 头像编辑选择框
    Dialog waitingDialog;
    CompoundButton.OnCheckedChangeListener displayScopeListener; // 可视范围控件监听器
    OptionsMenuPanel confirmDialog; // 提示对话框
    private TextView quitTextView;

    /**
     * Temp jpg path for the camera shot; a new name is made on every avatar tap, and the later
     * crop step reads the file from this same path.
     */
    private String shootImagePath; // 用于裁剪照片的临时路径
    
    CompoundButton.OnCheckedChangeListener inviteListener;
    CompoundButton.OnCheckedChangeListener waterBgListener;
    
    /**
     * Request codes for the rename, transfer and quit screens; onActivityResult matches on them,
     * so each must differ from the others and from the literal codes 2, 7 and 8 used for the image
     * flow.
     */
    public final int requestNameUpdate = 241;
    public final int requestTransferGroup = 242;
    public final int requestQuitGroup = 243;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.info(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_multichat_options);
        this.context = this;

        // initView must run first because initData sets topSwitch, which would be null before the
        // views are bound.
        initView();

        // Fetched before initData so DataLoadTask and the owner checks compare against the real
        // user id rather than the default 0.
        currentUserId = SessionManager3.getInstance().getCurrentUserId();

        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        groupId = intent.getIntExtra("extra_group_id", 0);
        sessionTop = intent.getBooleanExtra("extra_session_top", false);
        // No listener is attached yet, so this only sets the visual state.
        topSwitch.setChecked(sessionTop);

        // Registered before loading starts so update broadcasts that arrive during the load are
        // not lost.
        registerGroupReceiver();
        // 异步加载会话详情数据
        new DataLoadTask().executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    /**
     * Binds the views and wires the click listeners; the rows themselves stay clickable, while the
     * switches start disabled.
     */
    private void initView() {
        backButton = (ImageView) findViewById(R.id.common_back_btn);
        quitLayout = (RelativeLayout) findViewById(R.id.quit_multichat_rl);
        TextView title = (TextView) findViewById(R.id.common_title_tv);
        title.setText(R.string.multi_chat_setting);

        nameView = (TextView) findViewById(R.id.multichat_name_tv);
        groupAvatarView = (ImageView) findViewById(R.id.group_avatar_iv);
        firstAvatarView = (ImageView) findViewById(R.id.first_avatar__iv);
        secondAvatarView = (ImageView) findViewById(R.id.second_avatar__iv);
        groupAvatarArea = (ImageView) findViewById(R.id.group_avatar_operate_area);
        groupAvatarArea.setOnClickListener(this);
        searchLayout = (RelativeLayout) findViewById(R.id.search_chat_rl);
        searchLayout.setOnClickListener(this);
        transferLayout = (RelativeLayout) findViewById(R.id.transfer_group_rl);
        transferLayout.setOnClickListener(this);

        groupTitleView = (TextView) findViewById(R.id.multi_chat_name_tv);
        nameLayout = (RelativeLayout) findViewById(R.id.multichat_name_rl);
        memberLayout = (RelativeLayout) findViewById(R.id.multichat_memeber_rl);
        inviteLayout = (RelativeLayout) findViewById(R.id.multichat_set_invite_rl);
        waterBgLayout = (RelativeLayout) findViewById(R.id.water_bg_rl);

        quitTextView = (TextView) findViewById(R.id.quit_tv);
        notDisturbSwitch = (Switch) findViewById(R.id.notdisturb_switch);
        topSwitch = (Switch) findViewById(R.id.multichat_set_top_switch);
        displayScopeSwitch = (Switch) findViewById(R.id.multichat_display_scope_switch);
        inviteSwitch = (Switch) findViewById(R.id.multichat_invite_switch);
        waterBgSwitch = (Switch) findViewById(R.id.water_bg_switch);

        // 对开关按钮控件设置不可用，在会话完全加载完后再设置可用。
        memberCountView = (TextView) findViewById(R.id.multichat_member_count_tv);
        // Each switch is disabled here and enabled at the end of DataLoadTask.onPostExecute, which
        // prevents toggles while the discussion object is still null.
        notDisturbSwitch.setClickable(false);
        notDisturbSwitch.setEnabled(false);
        topSwitch.setClickable(false);
        topSwitch.setEnabled(false);
        displayScopeSwitch.setClickable(false);
        displayScopeSwitch.setEnabled(false);
        inviteSwitch.setClickable(false);
        inviteSwitch.setEnabled(false);
        waterBgSwitch.setClickable(false);
        waterBgSwitch.setEnabled(false);

        backButton.setVisibility(View.VISIBLE);

        memberLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        quitLayout.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
    }

    /**
     * Redraws from current state each time the screen becomes visible; on the first start
     * discussion is usually still null and the method returns early until DataLoadTask calls it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        refreshDiscussionView();
    }

    /**
     * Handles results from the rename, transfer and quit screens and the three-step avatar flow:
     * pick (8) or shoot (2), then crop (7), then upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the RESULT_OK test because here resultCode is 1 rather than RESULT_OK; in
        // that case the camera is opened again on the same temp path.
        if (requestCode == 7 && resultCode == 1) {
            BitmapUtil.takePhoto(this, shootImagePath);
            return;
        }
        if (resultCode == RESULT_OK) {
            // The new name is taken from the extra and redrawn at once, without reloading from
            // storage.
            if (requestCode == requestNameUpdate) {
                discussion.name = data.getStringExtra("extra_group_name");
                refreshDiscussionView();
            } else if (requestCode == requestTransferGroup) {
                // Storing the chosen user in version makes isCurrentUser false on the redraw, so
                // the transfer row and owner-only rows hide; 0 means no user was chosen and
                // nothing changes.
                int userId = data.getIntExtra("extra_user_id", 0);
                if (userId != 0 && discussion != null) {
                    discussion.version = userId;
                    refreshDiscussionView();
                }
            } else if (requestCode == requestQuitGroup) {
                // Marks the chat as left and hands ownership to the chosen user, then returns to
                // the main tab and closes this screen.
                int userId = data.getIntExtra("extra_user_id", 0);
                if (userId != 0 && discussion != null) {
                    discussion.joined = false;
                    discussion.version = userId;
                    IntentUtil2.openMainTab(context, -1, false, null);
                    finish();
                }
            } else if (requestCode == 8) {
                // Image pick result; a missing intent ends handling with no message.
                if (data == null) {
                    return;
                }
                // Some pickers return a bitmap directly in the "data" extra; that is cropped in
                // memory and skips the file lookups below.
                Bitmap photoBitmap = data.getParcelableExtra("data");
                if (photoBitmap != null) {
                    BitmapUtil.cropBitmap(MultiChatOptionsActivity.this, photoBitmap);
                } else {
                    // Path lookup order: the "extra_file_name" extra first, then the DATA column
                    // of the returned content URI; for example a URI row whose first column holds
                    // a file path yields that path.
                    String fileName = data.getStringExtra("extra_file_name");
                    if (CollectionUtil.isEmptyString(fileName)) {
                        Uri imageUri = data.getData();
                        if (imageUri == null) {
                            return;
                        }
                        // Only column 0, the DATA path, is read; the other two projected columns
                        // are not used.
                        String[] proj = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                                MediaStore.Images.Media.SIZE };
                        Cursor cursor = getContentResolver().query(imageUri, proj, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            // 获取图片路径
                            fileName = cursor.getString(0);
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                    }

                    // Covers both a null name and a path that no longer exists, showing the
                    // image-missing toast before any crop is attempted.
                    if (!FileUtil.fileExists(fileName)) {
                        DialogUtil2.showToast(context.getString(R.string.chat_image_resend_notexist_msg), true);
                        return;
                    } else {
                        try {
                            BitmapUtil.cropImage(MultiChatOptionsActivity.this, fileName);
                        } catch (Exception e) {
                            LogUtil.warn(TAG, "onActivityResult->exception", e);
                        }
                    }
                }
            } else if (requestCode == 2) {
                LogUtil.info(TAG, "take photo success, try to crop photo");
                // Camera result: the shot was written to shootImagePath, so it needs writable
                // external storage and an existing file before cropping.
                if (DeviceInfoUtil.isExternalStorageWritable()) {
                    if (!FileUtil.fileExists(shootImagePath)) {
                        return;
                    }

                    LogUtil.info(TAG, "shootImagePath:%s", shootImagePath);
                    // 拍照成功后也进入截图页面
                    BitmapUtil.cropImage(MultiChatOptionsActivity.this, shootImagePath);
                } else {
                    Toast.makeText(MultiChatOptionsActivity.this, getString(R.string.common_sdcard_notfound_msg), Toast.LENGTH_LONG).show();
                }
            } else if (requestCode == 7) {
                // Inside the RESULT_OK branch this test is always true; the cropped file path from
                // "extra_media_content" is handed to the upload.
                if (resultCode == RESULT_OK) {
                    LogUtil.info(TAG, "image crop sucess, try to upload avatar");
                    String imageFilePath = data.getStringExtra("extra_media_content");
                    uploadGroupAvatar(imageFilePath);
                } else if (resultCode == 1) {
                    BitmapUtil.takePhoto(this, shootImagePath);
                }
            }
        }
    }

    /**
     * Background task that sends a group logo update for a (groupId, filePath) pair and shows a
     * waiting dialog that cancels it.
     */
    class AvatarUploadTask extends AsyncTask<Object, Void, ReturnMessage> {
        Context context;

        @Override
        protected void onCancelled() {
            LogUtil.info(TAG, "cancel UCCserver task success!");
            if (waitingDialog != null) {
                waitingDialog.dismiss();
            }
            super.onCancelled();
        }

        /**
         * Cancelling the waiting dialog cancels the task, and onCancelled then dismisses the
         * dialog.
         */
        @Override
        protected void onPreExecute() {
            waitingDialog = DialogUtil2.showWaitingDialog(context.getString(R.string.common_waiting_msg), context, new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    cancel(true);
                }
            });
            super.onPreExecute();
        }

        AvatarUploadTask(Context context) {
            this.context = context;
        }

        /**
         * A null activity context is treated as destroyed, and no dialogs are shown.
         */
        @Override
        protected void onPostExecute(ReturnMessage result) {
            if (MultiChatOptionsActivity.this.context == null) {
                LogUtil.error(TAG, "onPostExecute -> Activity has been destroyed!");
                return;
            }
            if (waitingDialog != null && waitingDialog.isShowing()) {
                waitingDialog.dismiss();
            }
            waitingDialog = null;
            // Error code 0 shows success and redraws the avatar from the path carried in
            // result.body; 170 and 10151 show their own messages; any other code shows the timeout
            // text with code -1.
            switch (result.errorCode) {
                case 0:
                    DialogUtil2.showMessageDialog(context, getString(R.string.setting_upload_avatar_success), 0, null);
                    /** 头像上传成功后，需要刷新UI控件 */
                    refreshGroupAvatar((String)result.body);
                    break;
                case 170:
                    DialogUtil2.showMessageDialog(context, context.getString(R.string.common_network_error_msg), 170, null);
                    break;
                case 10151:
                    DialogUtil2.showMessageDialog(context, context.getString(R.string.common_param_error_msg), 10151, null);
                    break;
                default:
                    DialogUtil2.showMessageDialog(context, context.getString(R.string.login_network_timeout_msg), -1, null);
                    break;
            }
            super.onPostExecute(result);
        }

        /**
         * Expects arg0[0] as an Integer group id and arg0[1] as a String path; fewer than two
         * arguments returns code 101 without calling the manager.
         */
        @Override
        protected ReturnMessage doInBackground(Object... arg0) {
            if (arg0 == null || arg0.length < 2) {
                LogUtil.info(TAG, "doInBackground->Invalid params null");
                return new ReturnMessage(101);
            }
            int groupId = (Integer) arg0[0];
            String filePath = (String) arg0[1];
            ReturnMessage result = DiscussionManager.getInstance().updateGroupLogo(groupId, filePath);
            // The local path is put in the body so onPostExecute can pass it to
            // refreshGroupAvatar.
            result.body = filePath;
            return result;
        }
    }

    /**
     * 更新讨论（群）头像
     * 
     * @param filePath 头像路径
     */
    public void uploadGroupAvatar(String filePath) {
        // Starts the file upload with a callback bound to this activity and the path; the
        // callback, not this method, handles completion.
        MultiChatUploadCallback callback = new MultiChatUploadCallback(MultiChatOptionsActivity.this, filePath);

        // The second argument is a random whole number from 0 to 1000, made by rounding
        // Math.random() * 1000.0.
        ReturnMessage rt2 = FileTransportManager.instance().fsUpload(filePath, Math.round(Math.random() * 1000.0),
                81, callback);
        LogUtil.info(TAG, "try to call [fsUpload] jni api method");

        /** 确保调用jni接口后能够正常返回 */
        if (rt2.isSuccess()) {
            // On success the body holds the transfer id as a Long; the cancel listener gets it so
            // that closing the waiting dialog can target this upload.
            long msgId = (Long) rt2.body;
            waitingDialog = DialogUtil2.showWaitingDialog(context.getString(R.string.common_waiting_msg), context,
                    new AvatarUploadCancelListener(this, msgId));
        } else {
            DialogUtil2.showMessageDialog(context, getString(R.string.common_failure), -1, null);
        }
    }

    /**
     * 刷新群组数据及成员数据。
     * 
     * @param groupId 群组Id
     * @param groupName 群组最新名称
     */
    final void refreshGroupMembers(int groupId, String groupName) {
        // Runs only when members were already loaded, so an update broadcast that arrives before
        // the first load does not overwrite anything.
        if (memberList != null && memberList.size() > 0) {
            // 在中途异常的情况下，不对此数据加载任何数据
            if (discussion == null || discussion.memberIds == null) {
                return;
            }

            if (!TextUtils.isEmpty(groupName)) {
                discussion.name = groupName;
                nameView.setText(groupName);
            }

            // Members are re-read from the local discussion store by group id, and the list
            // replaces memberList and the member id array.
            ReturnMessage rt2 = SessionManager2.getDiscussionDAO().queryMemberInfos(groupId);
            if (rt2.isSuccess()) {
                List<MemberInfo> discussionMembers = (List<MemberInfo>) rt2.body;
                memberList = discussionMembers;
                int memberCount = discussionMembers.size();
                // Builds the id array while checking membership; for example members with ids 5
                // and 9 and currentUserId 9 give memberIds [5, 9] and isMember true.
                int[] members = new int[memberCount];
                boolean isMember = false;
                // 用新获取到的数据设置讨论组成员Id列表
                for (int i = 0; i < memberCount; i++) {
                    MemberInfo contacterInfo = discussionMembers.get(i);
                    members[i] = contacterInfo.userId;
                    if (members[i] == currentUserId) {
                        isMember = true;
                    }
                }
                discussion.memberIds = members;

                // 如果当前用户是群主，通知消息到来的时候需要将解散按钮变为可用状态
                if (isCurrentUser(discussion.version)) {
                    // The owner sees end or ended text; other users see ended, quit or
                    // already-quit text, with membership from the fresh list rather than
                    // discussion.joined.
                    setQuitButtonState(discussion.isTop());
                } else {
                    if (discussion.isTop()) {
                        quitTextView.setText(R.string.project_team_already_end);
                        quitTextView.setTextColor(context.getResources().getColor(R.color.swipe_delete_bg));
                    } else if (isMember) {
                        quitTextView.setText(R.string.multi_chat_quit);
                        quitTextView.setTextColor(context.getResources().getColor(R.color.swipe_delete_bg));
                    } else {
                        quitTextView.setText(R.string.multi_chat_already_quit);
                        quitTextView.setTextColor(context.getResources().getColor(R.color.common_border_color));
                    }
                }
                // 刷新会话名称及成员计数
                memberCountView.setText(context.getString(R.string.contact_count_1, memberCount));
                groupTitleView.setText(context.getString(R.string.contact_count_0, discussion.name, memberCount));
            } else {
                LogUtil.error(TAG, "refreshMemberList -> after receive a broadcast , try to load this group[%d] from db failed", groupId);
            }
        }
    }
    
    /**
     * The code passes discussion.version here to decide whether the current user owns the chat.
     */
    private boolean isCurrentUser(int userId){
        return userId == currentUserId;
    }
    
    /**
     * If userId is the current user, the end-group task runs; otherwise the quit task runs. Both
     * run on the default executor with callbacks bound to this activity.
     */
    final void updateMemberRole(int userId) {
        if (isCurrentUser(userId)) {
            new GroupEndTask(context, groupId, new MultiChatOptionCallback(this)).executeOnExecutor(ExecutorUtil.defaultExecutor);
        } else {
            new GroupQuitTask(context, groupId, new MultiChatNotifyCallback(this)).executeOnExecutor(ExecutorUtil.defaultExecutor);
        }
    }
    
    /** 刷新会话界面 */
    final void refreshDiscussionView() {
        // Safe to call at any time; with no discussion loaded it only logs.
        if (discussion == null) {
            LogUtil.error(TAG, "it maybe loading data in background or load failed");
            return;
        }
        // 如果当前用户是讨论组创建者，则通知消息到来的时候需要将结束按钮变为可用状态
        if(isCurrentUser(discussion.version)){
            // Owner view: the quit row shows end or ended text by isTop(), and the transfer row is
            // shown.
            setQuitButtonState(discussion.isTop());
            transferLayout.setVisibility(View.VISIBLE);
        } else {
            transferLayout.setVisibility(View.GONE);
            // 设置退出按钮状态，如果已经解散，按钮置为不可用状态,用于下次加载会话时
            if (discussion.isTop()) {
                quitTextView.setText(R.string.project_team_already_end);
                quitTextView.setTextColor(context.getResources().getColor(R.color.swipe_delete_bg));
            } else if(!discussion.joined){
                // 不是群主，不是群组成员
                quitTextView.setText(R.string.multi_chat_already_quit);
                quitTextView.setTextColor(context.getResources().getColor(R.color.common_border_color));
            } else {
                quitTextView.setText(R.string.multi_chat_quit);
                quitTextView.setTextColor(context.getResources().getColor(R.color.swipe_delete_bg));
            }
        }
        // 设置会话名称
        if (TextUtils.isEmpty(discussion.name)) {
            // With no name set, the title is built by DiscussionManager.getContacterNames from the
            // avatarUrl field.
            nameView.setText(DiscussionManager.getContacterNames(discussion.avatarUrl));
        } else {
            nameView.setText(discussion.name);
        }
        // A state of 1 checks the do-not-disturb switch; SetNotDisturbTask writes 1 or 0 into this
        // field.
        notDisturbSwitch.setChecked(discussion.state == 1);
        
        // The count falls back to 0 while members are unloaded, so the title reads the name with
        // 0.
        int count = !CollectionUtil.isEmpty(memberList) ? memberList.size() : 0;
        
        // 设置会话名称及成员计数
        groupTitleView.setText(context.getString(R.string.contact_count_0, discussion.name, count));

        // 设置头像显示
        AvatarUtil.setMultiChatAvatar(firstAvatarView, secondAvatarView, groupAvatarView, discussion.avatarUrl, discussion.discussionId);
        
        // 设置：邀请好友开关
        inviteLayout.setVisibility(discussion.version == currentUserId ? View.VISIBLE : View.GONE);
        // Like the invite row above, the watermark row shows only when the current user is the
        // owner.
        waterBgLayout.setVisibility(discussion.version == currentUserId ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts DiscussionLoadTask on the default executor with this activity as its argument.
     */
    final void reloadData() {
        new DiscussionLoadTask(this).executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    // 注册群事件通知广播接收器
    private void registerGroupReceiver() {
        // One receiver instance handles both the local actions and the group URI, and onDestroy
        // unregisters it.
        groupUpdateReceiver = new MultiChatUpdateReceiver(MultiChatOptionsActivity.this);

        // Listens for owner, tag, properties and watermark changes from the local broadcast
        // helper.
        IntentFilter groupFilter = new IntentFilter("com.sellelor.uc.action.groupOwnerUpdate");
        groupFilter.addAction("com.sellelor.uc.action.groupTagUpdate");
        groupFilter.addAction("com.sellelor.uc.action.groupproperties_notify");
        groupFilter.addAction("com.sellelor.uc.action.group_watermark_notify");

        BroadcastHelper.registerLocalReceiver(groupUpdateReceiver, groupFilter);
        // The URI ends with the group id, so the second registration covers updates for this group
        // only.
        String groupUri = "gnet://com.sellelor.uc/group/update/" + groupId;
        BroadcastHelper.registerGroupUpdateReceiver(context, groupUpdateReceiver, groupUri);
    }

    /**
     * 打开讨论组名称修改界面
     */
    private void openNameUpdate() {
        // Rename needs the loaded discussion for its name and type; with none loaded it logs and
        // returns.
        if (discussion == null) {
            LogUtil.error(TAG, "discussion is null");
            return;
        }
        // The result comes back under requestNameUpdate and is applied in onActivityResult.
        Intent intent = new Intent(context, DiscussionNameUpdateActivity.class);
        intent.putExtra("extra_group_id", groupId);
        intent.putExtra("extra_group_name", discussion != null ? discussion.name : "");
        intent.putExtra("extra_nameupdate_type", discussion.type);
        startActivityForResult(intent, requestNameUpdate);
    }

    /**
     * 弹出确认对话框，确认是否退出群
     */
    private void showQuitDialog() {
        // Without a loaded discussion there is no owner check, so no dialog is shown.
        if (discussion == null) {
            return;
        }
        // A new panel is built only when none is showing, so repeated taps do not stack dialogs.
        if (confirmDialog == null || !confirmDialog.isShowing()) {
            confirmDialog = new OptionsMenuPanel(this);
            confirmDialog.setCancelVisible(true);
            // The owner gets no title, an end action and an extra transfer-and-quit button; other
            // users get a confirm title and a single confirm button.
            boolean isOwner = isCurrentUser(discussion.version);
            confirmDialog.setTitle(isOwner ? null : getString(R.string.chatoption_groupquit_confirm_msg));
            confirmDialog.setMenuBtn1(getString(isOwner ? R.string.multi_chat_end_action : R.string.setting_base_status_confirm),
                    new MultiChatQuitClickListener(this, isOwner));
            if (isOwner) {
                confirmDialog.setMenuBtn2(getString(R.string.uc_chat_transfer_group_and_quit_msg), new MultiChatSelectContacterClickListener(this));
            }
            confirmDialog.show();
        }
    }
    
    /** 检验群是否可用 */
    public boolean isGroupUnavailable() {
        // The ended check runs before the membership check, so an ended chat shows the ended
        // prompt even if the user has left it; either case returns true after showing a prompt.
        if (SessionManager2.getDiscussionDAO().isDiscussionEnded(groupId)) {
            DialogUtil2.showPromptDialog(getString(R.string.common_prompt_dialog_title),
                    getString(R.string.chat_multichat_already_end), context);
            return true;
        } else if (!DiscussionManager.getInstance().hasDiscussion(groupId)) {
            // A group unknown to DiscussionManager is treated as already quit.
            DialogUtil2.showPromptDialog(getString(R.string.common_prompt_dialog_title),
                    getString(R.string.chatoption_multichat_quit_msg), context);
            return true;
        }
        return false;
    }

    /**
     * 注册会话置顶监听器
     * 
     */
    public void registerTopSwitchListener() {
        // Called only after loading so the initial setChecked from initData does not fire this
        // activity's onCheckedChanged.
        LogUtil.info(TAG, "start register listener for chatSettopSwitch.");

        topSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * The touch and checked listeners are separate objects; displayScopeListener is kept in a
     * field so it can be detached and reattached.
     */
    public void registerDisplayScopeListener(){
        // 可视范围控件布局
        displayScopeSwitch.setOnTouchListener(new MultiChatTouchListener(this));
        // Kept in a field so code that changes the switch state can remove this listener first.
        displayScopeListener = new MultiChatOptionsCheckedListener(this);
        displayScopeSwitch.setOnCheckedChangeListener(displayScopeListener);
    }

    /**
     * 注册会话“免打扰”监听器
     */
    public void registerNotDisturbListener() {
        LogUtil.info(TAG, "start register listener for notdisturbBtn.");

        // The do-not-disturb switch gets its own touch listener and check listener, neither kept
        // in a field.
        notDisturbSwitch.setOnTouchListener(new MultiChatTouchListener3(this));
        notDisturbSwitch.setOnCheckedChangeListener(new NotDisturbCheckListener(this));
    }

    /**
     * 注册会话“好友邀请”监听器
     * 
     */
    public void registerInviteListener() {
        // 群内邀请控件布局
        inviteSwitch.setOnTouchListener(new MultiChatTouchListener2(this));
        // Kept in a field so DataLoadTask can detach it while it syncs the switch to sessionFlag
        // and then reattach it.
        inviteListener = new MultiChatCheckedListener(this);
        inviteSwitch.setOnCheckedChangeListener(inviteListener);
    }
    
    /**
     * 注册会话“水印”监听器
     * 
     */
    public void registerWaterBgListener(){
        // The watermark switch listeners are set up the same way as the invite ones, with
        // waterBgListener kept for the detach-and-reattach during loading.
        waterBgSwitch.setOnTouchListener(new ChatEndedTouchListener(MultiChatOptionsActivity.this));
        waterBgListener = new MultiChatCheckedListener2(this);
        waterBgSwitch.setOnCheckedChangeListener(waterBgListener);
    }

    /**
     * 根据从数据库中获取到的讨论组消息免打扰设置，更改免打扰设置。
     * 
     */
    public class SetNotDisturbTask extends AsyncTask<Void, ReturnMessage, Integer> {
        /**
         * The value 3 maps to stored value 1 and any other value to 0; for example notDisturb 3
         * writes 1, sets discussion.state to 1 and broadcasts true.
         */
        private int notDisturb;

        private int groupId;
        private Context context;

        /**
         * Instantiates a new group set not disturb task.
         *
         * @param context the context
         * @param notDisturb the not disturb
         * @param groupId the group id
         */
        public SetNotDisturbTask(Context context, int notDisturb, int groupId) {
            this.context = context;
            this.notDisturb = notDisturb;
            this.groupId = groupId;
        }

        @Override
        protected Integer doInBackground(Void... params) {
            // The local write is tried twice; if both attempts fail the task returns -1 and the
            // server is not told.
            ReturnMessage rt2 = SessionManager2.getDiscussionDAO().updateMsgNotDisturb(groupId,
                    (notDisturb == 3) ? 1 : 0);

            if (!rt2.isSuccess()) {
                rt2 = SessionManager2.getDiscussionDAO().updateMsgNotDisturb(groupId, (notDisturb == 3) ? 1 : 0);
                if (!rt2.isSuccess()) {
                    LogUtil.error("GroupSetNotDisturbTask", "doInBackground -> update local group[%d] not disturb failed", this.groupId);
                    return -1;
                }
            }
            LogUtil.info("GroupSetNotDisturbTask", "doInBackground -> update local group[%d] not disturb success , start commit to server", groupId);
            // Publishing before the server call lets the UI state and broadcast change as soon as
            // the local write succeeds.
            publishProgress(rt2);
            
            // The server update result is not checked; the returned value comes from the local
            // write.
            DiscussionManager.getInstance().groupSetNotDisturb(groupId, notDisturb == 3 ? 1 : 0);

            // rt2 cannot be null here, so the local error code is returned.
            return rt2 != null ? rt2.errorCode : 171;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(ReturnMessage... args) {
            if (args == null || args.length == 0) {
                return;
            }
            // Stops if the activity context is null, so a destroyed screen is not touched.
            if (MultiChatOptionsActivity.this.context == null) {
                LogUtil.error("GroupSetNotDisturbTask", "onProgressUpdate->activity has been destroyed");
                return;
            }
            // A failed local write only logs, and discussion.state stays as it was.
            if (args[0].errorCode != 0) {
                // 设置免打扰失败
                LogUtil.error("GroupSetNotDisturbTask", "onProgressUpdate -> update group[%d] not disturb failed", this.groupId);
            } else {
                LogUtil.info("GroupSetNotDisturbTask", "onProgressUpdate -> update group[%d] not disturb success", this.groupId);
                // Updates the shared discussion state and broadcasts the change with the
                // activity's group id, not the task's own copy.
                if (notDisturb == 3) {
                    //调用update接口设置静音，改变本地的状态
                    discussion.state = 1;
                    BroadcastHelper.broadcastNoDisturb(true, MultiChatOptionsActivity.this.groupId);
                } else {
                    discussion.state = 0;
                    BroadcastHelper.broadcastNoDisturb(false, MultiChatOptionsActivity.this.groupId);
                }
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
        }
    }

    // 设置退出按钮是否可用
    void setQuitButtonState(boolean top) {
        // Owner-only quit row text: ended in the border color when top is true, otherwise the end
        // action in the delete color.
        if (top) {
            quitTextView.setText(R.string.project_team_already_end);
            quitTextView.setTextColor(context.getResources().getColor(R.color.common_border_color));
        } else {
            quitTextView.setText(R.string.multi_chat_end);
            quitTextView.setTextColor(context.getResources().getColor(R.color.swipe_delete_bg));
        }
    }

    /**
     * Loads the chat in stages and streams each stage to onProgressUpdate, whose body type picks
     * the handler.
     */
    class DataLoadTask extends AsyncTask<Void, ReturnMessage, Integer> {

        @Override
        protected Integer doInBackground(Void... params) {

            // Local stage: the discussion is published first, then its members, then the stored
            // display scope for the current user.
            ReturnMessage rt2 = DiscussionManager.getInstance().getDiscussion(groupId);
            int priority = -1;
            if (rt2.isSuccess()) {
                // Published before the member list so that the list handler can read
                // discussion.name.
                publishProgress(rt2);

                rt2 = DiscussionManager.getInstance().loadMembers(groupId);

                if (rt2.isSuccess()) {
                    publishProgress(rt2);
                }
                // A negative value means no stored scope; priority stays negative, so the server
                // comparison below will republish.
                priority = SessionManager2.getDiscussionDAO().getDisplayScope(groupId, currentUserId);
                if (priority >= 0) {
                    ReturnMessage rt = new ReturnMessage();
                    rt.body = priority;
                    publishProgress(rt);
                } else {
                    LogUtil.info(TAG, "dataLoad-> query display_scope is d% ,discussionID:d% , curUserId:d%", priority, groupId, currentUserId);
                }
            }

            // Remote stage: runs even when the local load failed, but its discussion is published
            // only if the last local step succeeded.
            ReturnMessage discussionResult = DiscussionManager.getInstance().fetchDiscussion(groupId, 0);
            if (discussionResult.isSuccess()) {
                memberInfos = ((Discussion) discussionResult.body).members;

                // rt2 is the member load result here when the discussion loaded, otherwise the
                // failed getDiscussion result.
                if (rt2.isSuccess()) {
                    publishProgress(discussionResult);
                }

                // Finds the current user among the fetched members and republishes the priority
                // only if it differs; for example a stored 0 and a fetched 1 publishes 1 and
                // checks the display scope switch.
                if (memberInfos != null) {
                    for (MemberInfo memberInfo : memberInfos) {
                        if (currentUserId == memberInfo.userId) {
                            if (priority != memberInfo.priority) {
                                ReturnMessage rt = new ReturnMessage();
                                rt.body = memberInfo.priority;
                                publishProgress(rt);
                            }
                            break;
                        }
                    }
                }
            }
            // The returned code is the last local result, not the remote fetch, so a failed remote
            // fetch alone is not reported.
            return rt2.errorCode;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(ReturnMessage... rs) {
            super.onProgressUpdate(rs);
            // rs always holds one element, since every publishProgress call passes exactly one
            // ReturnMessage.
            ReturnMessage rt = rs[0];
            Object object = rt.body;

            // A null activity context stops all view updates.
            if (context == null) {
                LogUtil.error(TAG, "onProgressUpdate->activity has been destroyed");
                return;
            }
            // Each switch's listener is removed before setChecked and restored after, so syncing
            // to stored values does not send change requests; on the first load the listeners are
            // still null.
            if (object instanceof Discussion) {
                discussion = (Discussion) object;
                inviteLayout.setVisibility(discussion.version == currentUserId ? View.VISIBLE : View.GONE);
                inviteSwitch.setOnCheckedChangeListener(null);
                inviteSwitch.setChecked(discussion.sessionFlag == 1);
                inviteSwitch.setOnCheckedChangeListener(inviteListener);
                waterBgLayout.setVisibility(discussion.version == currentUserId ? View.VISIBLE : View.GONE);
                waterBgSwitch.setOnCheckedChangeListener(null);
                waterBgSwitch.setChecked(discussion.archived == 1 ? true : false);
                waterBgSwitch.setOnCheckedChangeListener(waterBgListener);
                refreshDiscussionView();
            } else if (object instanceof List) {
                // 刷新讨论组成员列表
                memberList = (List<MemberInfo>) object;
                // The count is written to the count view and combined with the name in the title;
                // a list arriving while discussion is still null would fail on discussion.name.
                if (memberList != null) {
                    int count = memberList.size();
                    // 设置数目显示
                    memberCountView.setText(context.getString(R.string.contact_count_1, count));

                    // 更新会话名称及群组名称控件
                    groupTitleView.setText(context.getString(R.string.contact_count_0, discussion.name, count));
                }
            } else if (object instanceof Integer) {
                // Only 1 checks the display scope switch; any other value unchecks it.
                int checked = ((Integer) object).intValue();
                displayScopeSwitch.setChecked(checked == 1 ? true : false);
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            // Null activity context means nothing below runs, so the switches stay disabled.
            if (context == null) {
                LogUtil.error(TAG, "onPostExecute->activity has been destroyed");
                return;
            }
            // Code 158 shows zero members instead of an error dialog; other nonzero codes show the
            // common network error.
            if (result != 0) {
                LogUtil.warn(TAG, "DataLoadTask->error resultcode = %d", result);
                if (result == 158) {
                    memberCountView.setText(context.getString(R.string.contact_count_1, 0));
                    if (discussion != null) {
                        groupTitleView.setText(context.getString(R.string.contact_count_0, discussion.name, 0));
                    }
                } else {
                    CommonErrorHandler.showNetworkError(context, result, null);
                }
            }

            /** 会话加载完成后注册这些监听器 */
            registerNotDisturbListener();
            // Listeners are attached and the switches enabled even after a failed load, so the
            // user can still toggle them.
            registerTopSwitchListener();
            registerDisplayScopeListener();
            registerInviteListener();
            registerWaterBgListener();

            notDisturbSwitch.setClickable(true);
            notDisturbSwitch.setEnabled(true);
            topSwitch.setClickable(true);
            topSwitch.setEnabled(true);
            displayScopeSwitch.setClickable(true);
            displayScopeSwitch.setEnabled(true);
            inviteSwitch.setClickable(true);
            inviteSwitch.setEnabled(true);
            waterBgSwitch.setClickable(true);
            waterBgSwitch.setEnabled(true);
        }
    }

    /**
     * Returns the id, name, top state and whether the chat was left to the caller; with no
     * discussion loaded no result is set.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("extra_group_id", groupId);
        if (discussion != null) {
            intent.putExtra("extra_group_name", discussion.name);
            intent.putExtra("extra_is_top", topSwitch.isChecked());
            // true when the user is no longer joined, which covers both quitting and
            // transfer-and-quit.
            intent.putExtra("extra_end_or_quit", discussion.joined ? false : true);
            setResult(RESULT_OK, intent);
        }
        
        super.onBackPressed();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    @Override
    protected void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        // Removes the receiver registered in initData so broadcasts stop reaching a destroyed
        // activity.
        BroadcastHelper.unregisterReceiver(groupUpdateReceiver);
        super.onDestroy();
    }

    /** 刷新群头像图片 */
    public void refreshGroupAvatar(String avatarUrl) {
        // Empty paths and an unloaded discussion are ignored, so the stored avatarUrl is only
        // replaced by a real value.
        if (TextUtils.isEmpty(avatarUrl)) {
            LogUtil.info(TAG, "refreshGroupAvatar->invalid param of avatarUrl null");
            return;
        }
        if (discussion == null) {
            LogUtil.info(TAG, "refreshGroupAvatar->invalid discussion null");
            return;
        }

        discussion.avatarUrl = avatarUrl;

        // Shows the single group avatar and hides the two member avatars used for the default
        // composite.
        groupAvatarView.setVisibility(View.VISIBLE);
        firstAvatarView.setVisibility(View.GONE);
        secondAvatarView.setVisibility(View.GONE);
        // 下载群组头像
        AvatarUtil.setGroupDefaultAvatar(groupAvatarView, avatarUrl);
    }

    @Override
    public void onClick(View v) {
        // Rows that change the group first pass isGroupUnavailable, which shows its own prompt
        // when it blocks the action.
        int id = v.getId();
        if (id == R.id.common_back_btn) {
            onBackPressed();
        } else if (id == R.id.multichat_name_rl) {
            if (isGroupUnavailable()) {
                // 群不可用
            } else {
                openNameUpdate();
            }
        } else if (id == R.id.multichat_memeber_rl) {
            // Needs both the fetched members and the discussion, since both go into the bundle for
            // the member list.
            if (memberInfos == null || discussion == null) {
                return;
            }
            Intent intent = new Intent(MultiChatOptionsActivity.this, MemberListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_discussion", discussion);
            bundle.putParcelableArrayList("extra_contacter_list",
                    (ArrayList<? extends Parcelable>) memberInfos);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.quit_multichat_rl) {
            if (isGroupUnavailable()) {
                // 群不可用
            } else {
                showQuitDialog();
            }
        } else if (id == R.id.search_chat_rl) {
            // Search needs a positive group id; the default 0 from a missing extra skips it.
            if (groupId > 0) {
                // 进入查询界面
                IntentUtil2.openSearch(this, new SearchFromSpecifiedMsg(groupId, 2));
            }
        } else if (id == R.id.transfer_group_rl) {
            if (isGroupUnavailable()) {
                // 群不可用
            } else {
                if (discussion != null) {
                    // Transfer opens contact selection for this discussion, and the chosen user
                    // returns under requestTransferGroup.
                    Intent intent = new Intent(this, SelectContacterActivity.class);
                    intent.putExtra("extra_select_from", new SelectFromTransferGroup(discussion, null));
                    intent.putExtra("extra_group_id", discussion.discussionId);
                    startActivityForResult(intent, requestTransferGroup);
                }
            }
        } else if (id == R.id.group_avatar_operate_area) {
            if (isGroupUnavailable()) {
                // 群不可用
            } else {
                // A fresh UUID file name per tap keeps a new shot from reusing an older temp file.
                shootImagePath = AppDirectories.getTempDir() + DigestUtil.generateUuid() + ".jpg";
                if (avatarDialog != null) {
                    avatarDialog.show();
                } else {
                    // The dialog is built once, placed below the avatar area at its on-screen y
                    // plus 38dp, and reused on later taps.
                    int[] locations = new int[2];
                    groupAvatarArea.getLocationOnScreen(locations);
                    avatarDialog = DialogUtil2.showAvatarSelectDialog(0, (locations[1] + DensityUtil2.dpToPx(38)), context, this);
                }
            }
        } else if (id == R.id.choose_btn) {
            // These three ids belong to the avatar dialog, which was given this activity as its
            // click listener, so avatarDialog is set by the time they fire.
            avatarDialog.dismiss();
            BitmapUtil.pickImage(MultiChatOptionsActivity.this);

        } else if (id == R.id.taken_btn) {
            avatarDialog.dismiss();
            BitmapUtil.takePhoto(MultiChatOptionsActivity.this, shootImagePath);
        } else if (id == R.id.cancel_btn) {
            avatarDialog.dismiss();
            avatarDialog.cancel();
        }
    }

    /**
     * 监听会话置顶开关的变化
     *
     * @param compoundButton the compound button
     * @param check the check
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
        // Only topSwitch uses this listener; checking it runs SessionFirstPageTask and unchecking
        // it runs SessionNextPageTask, each with the group id, 1 and a callback bound to this
        // activity.
        if (check) {
            // 置顶
            new SessionFirstPageTask(MultiChatOptionsActivity.this, groupId, 1, null, new MultiChatUntopCallback(MultiChatOptionsActivity.this)).executeOnExecutor(ExecutorUtil.defaultExecutor);
        } else {
            // 取消置顶
            new SessionNextPageTask(this, groupId, 1, null, new MultiChatUntopResultListener(MultiChatOptionsActivity.this)).executeOnExecutor(ExecutorUtil.defaultExecutor);
        }
    }
}
