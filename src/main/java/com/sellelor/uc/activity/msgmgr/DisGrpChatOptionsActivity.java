/*
 * Drives the settings screen for one discussion group, whose id comes from the launching intent.
 * onCreate binds the views with every switch disabled. DataLoadTask then fetches the discussion
 * remotely, falls back to the locally stored copy, and pushes the discussion, its member list and
 * the display-scope flag to the UI through progress updates; only when it finishes are the switch
 * listeners attached and the switches enabled. Owner status comes from comparing
 * discussion.version with the current user id, and it gates renaming, avatar changes and whether
 * the bottom row ends or quits the group. Reminder and do-not-disturb changes are written to the
 * local DAO first, reflected on screen, then sent to the server. onDestroy nulls context, and the
 * async callbacks check it before touching views.
 */
package com.sellelor.uc.activity.msgmgr;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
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

import com.sellelor.imlib.thrift.AlertRuleType;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.chat.task.SessionFirstPageTask;
import com.sellelor.uc.activity.chat.task.SessionNextPageTask;
import com.sellelor.uc.activity.conf.AddConferenceActivity;
import com.sellelor.uc.activity.contact.MemberListActivity;
import com.sellelor.uc.activity.contact.SetReminderTimeActivity;
import com.sellelor.uc.activity.search.SearchFromSpecifiedMsg;
import com.sellelor.uc.adapter.MemberListAdapter;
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
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.DensityUtil2;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.DigestUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sellelor.uc.base.util.TimerUtil2;
import com.sellelor.uc.base.widget.OptionsMenuPanel;
import com.sellelor.uc.base.widget.OverScrollView;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.DiscussionManager;
import com.sellelor.uc.biz.contact.MemberInfo;
import com.sellelor.uc.biz.msgmgr.ChatSessionHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 讨论组聊天设置Activity<br>
 * 功能：<br>
 * 1.查看成员列表<br>
 * 2.修改讨论组名、讨论组头像<br>
 * 3.设置提醒、免打扰、置顶、显示范围<br>
 * 4.发起会议、发起聊天<br>
 * 5.搜索聊天记录<br>
 * 6.结束、退出讨论组
 */
public class DisGrpChatOptionsActivity extends BaseActivity implements View.OnClickListener,
        OverScrollView.OnOverScrollListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Log tag shared by the activity and its inner tasks.
     */
    public static final String TAG = DisGrpChatOptionsActivity.class
            .getSimpleName();
    private ImageView backBtn;
    private RelativeLayout clearMsgRl;
    private RelativeLayout endGroupRl;
    private RelativeLayout groupNameRl;
    private RelativeLayout memberRl;
    private RelativeLayout setTimeRl;
    private View divider;
    private RelativeLayout addConfBtn;
    private RelativeLayout startChatBtn;
    private Switch setRemindSwitch;
    private Switch notDisturbSwitch;
    Switch displayScopeSwitch;
    Switch setTopSwitch;
    private TextView remindWeekTv; // 提醒日期
    private TextView remindTimeTv; // 提醒时间
    TextView groupNameTv;
    TextView groupNameSubTv;
    private TextView titleTv;
    private TextView memberCountTv;
    private TextView quitTv;
    private ImageView groupAvatarIv;
    private ImageView avatarOperateArea;
    private ImageView groupNameArrowIm;
    /**
     * Null until DataLoadTask publishes a Discussion; most handlers return early or do nothing
     * while it is null.
     */
    Discussion discussion;
    /**
     * Set from a published List body or by refreshMemberList, and passed to MemberListActivity as
     * a parcelable list.
     */
    List<MemberInfo> memberList;
    private MemberListAdapter adapter;
    private BroadcastReceiver groupUpdateReceiver;
    private OptionsMenuPanel promptDialog;
    OptionsMenuPanel confirmDialog;
    /**
     * Regenerated on each owner tap of the avatar area, so each capture goes to a fresh file in
     * the temp directory; the photo result and the crop retry both read it back.
     */
    private String shootImagePath;
    private Dialog avatarDialog; // 个人头像更新对话框
    /**
     * Holds the display-scope switch listener created in registerDisplayScopeListener.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener;
    /**
     * Stays 0 when the launching intent has no group id; the search row ignores taps in that case,
     * and the update broadcast action is built from this value.
     */
    int groupId;
    /**
     * Set to this in onCreate and to null in onDestroy; the async callbacks treat null as the
     * activity being destroyed and stop.
     */
    Context context;
    private boolean sessionTop; // 标识该群组会是否已经置顶(来自上一级界面的传入值)
    /**
     * Reminder moment in seconds, since it is multiplied by 1000 before use as milliseconds. It
     * starts at the Monday 09:00 value computed in initData, is replaced by the value returned
     * from SetReminderTimeActivity, and is passed as an int to TimerUtil2.scheduleRemind.
     */
    private long remindTime;
    /**
     * Request code matched in onActivityResult for the rename screen; the reminder screen uses 11,
     * and the picture flow is matched on the plain codes 8, 2 and 7.
     */
    public final int nameUpdateRequestCode = 10;
    private final int remindTimeRequestCode = 11;
    /**
     * Together with remindSeconds, this default matches the Monday 09:00 used for remindTime in
     * initData; refreshInfo replaces both only when the discussion carries positive values.
     */
    private int remindRule = AlertRuleType
            .Monday.getValue(); // 提醒规则(默认为星期一)
    /**
     * Seconds since midnight; the default 9 * 3600 = 32400 means 09:00.
     */
    private int remindSeconds = 9 * 3600; // 提醒规则的秒数
    private int curUserId; // 当前用户Id
    /**
     * Shared by uploadAvatar and UploadAvatarTask; whichever ran last holds the reference.
     */
    Dialog progressDialog;// 上传头像进度

    /**
     * 视图点击事件的分发
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Single dispatcher for every view registered in initView plus the choose, taken and
        // cancel buttons. Each early return calls trackViewOnClick itself, because the shared call
        // at the end is reached only by falling through.
        LogUtil.debug(TAG, "onClick->v.getId = %d", v.getId());
        // 退回
        if (v.getId() == R.id.common_back_btn) {
            onBackPressed();
        } else if (v.getId() == R.id.group_name_rl) { //点击群名
            if (discussion == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Only the user whose id equals discussion.version may rename. isGroupUnavailable
            // shows its own prompt when it blocks the action.
            if (isOwner(discussion.version)) { // 拥有者更改群名
                if (!isGroupUnavailable()) {
                    startNameUpdate();
                }
            } else {
                DialogUtil2.showToastWithContext(getString(R.string.chatoption_group_no_permission_update_name),
                        context, false);
            }
        } else if (v.getId() == R.id.group_memeber_rl) {//点击群聊天成员条目
            // Both the members and the discussion must be loaded. The list is cast to ArrayList
            // for putParcelableArrayList, so the loaded list needs to be an ArrayList.
            if (memberList == null || discussion == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // 展示成员列表
            Intent intent = new Intent(this, MemberListActivity.class);
            Bundle data = new Bundle();
            data.putSerializable("extra_discussion", discussion);
            data.putParcelableArrayList("extra_contacter_list",
                    (ArrayList<? extends Parcelable>) memberList);
            intent.putExtras(data);
            startActivity(intent);
        } else if (v.getId() == R.id.group_set_time_rl) {//点击设置提醒的条目
            if (isGroupUnavailable()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Hands the current rule and seconds-of-day to the reminder screen; its answer comes
            // back under remindTimeRequestCode.
            Intent intent = new Intent(this, SetReminderTimeActivity.class);
            intent.putExtra("extra_voice", remindRule);
            intent.putExtra("remindtime", remindSeconds);
            startActivityForResult(intent, remindTimeRequestCode);
        } else if (v.getId() == R.id.end_group_rl) {//退出、结束讨论组的条目
            // 判断当前用户是不是讨论组管理员，如果是管理员，显示结束群组Menu
            // 如果不是管理员，则显示退出群组Menu
            if (!isGroupUnavailable()) {
                // showQuitDialog picks the end or quit wording from ownership.
                showQuitDialog();
            }
        } else if (v.getId() == R.id.add_conf_btn) { //添加讨论组会议条目
            if (isGroupUnavailable()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (discussion == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Intent intent = new Intent(this, AddConferenceActivity.class);
            intent.putExtra("extra_discussion", discussion);
            startActivity(intent);
        }
        // 发起聊天
        else if (v.getId() == R.id.start_chat_btn) {
            if (isGroupUnavailable()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (discussion == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            startChat();
        } else if (v.getId() == R.id.group_avatar_operate_area) {
            if (discussion == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Avatar changes follow the same owner rule as renaming; non-owners only get a toast.
            if (isOwner(discussion.version)) {
                if (isGroupUnavailable()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // 拍照保存路径
                shootImagePath = AppDirectories.getTempDir() + DigestUtil.generateUuid() + ".jpg";

                // The menu is built once, placed 38 dp below the top of the avatar area on screen,
                // and later taps just show it again.
                if (avatarDialog == null) {
                    int[] location = new int[2];
                    avatarOperateArea.getLocationOnScreen(location);
                    avatarDialog = DialogUtil2.showAvatarMenu(0,
                            location[1] + DensityUtil2.dpToPx(38), context, this);
                } else
                    avatarDialog.show();
            } else {
                DialogUtil2.showToastWithContext(getString(R.string.chatoption_group_no_permission_update_logo), context,
                        false);
            }
        } else if (v.getId() == R.id.choose_btn) {
            // The three menu buttons here work on avatarDialog, which the avatar-area branch
            // creates.
            avatarDialog.dismiss();
            BitmapUtil.choosePicture(this);
        } else if (v.getId() == R.id.taken_btn) {
            avatarDialog.dismiss();
            // The camera is told to write to shootImagePath, the path fixed when the avatar area
            // was tapped.
            BitmapUtil.takePhoto(this, shootImagePath);
        }
        else if (v.getId() == R.id.cancel_btn) {
            avatarDialog.dismiss();
            avatarDialog.cancel();
        }else if (v.getId() == R.id.search_group_chat_rl) {
            // Search needs a positive group id; with the default 0 the tap is only tracked.
            if (groupId > 0) {
                IntentUtil2.startSearch(this, new SearchFromSpecifiedMsg(groupId, 1));
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 向上一级页面传递数据
     */
    @Override
    public void onBackPressed() {
        // The group id is always returned, but RESULT_OK with the name, the pinned state and
        // !joined under the end-or-quit key is set only once the discussion has loaded; before
        // that the caller gets the default result.
        Intent data = new Intent();
        data.putExtra("extra_group_id", groupId);
        if (discussion != null) {
            data.putExtra("extra_group_name", discussion.name);
            data.putExtra("extra_is_top", setTopSwitch.isChecked());
            data.putExtra("extra_end_or_quit", !discussion.joined);
            setResult(Activity.RESULT_OK, data);
        }

        super.onBackPressed();
        // Called after super.onBackPressed so the slide to the bottom replaces the default exit
        // animation.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    /**
     * activity创建
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.msg_groupchat_options);
        context = this;

        // 视图初始化
        initView();

        // Must be set before initData starts DataLoadTask, which reads curUserId for the
        // display-scope query, and before any ownership check.
        this.curUserId = SessionManager3.getInstance().getUserId();

        // 数据加载
        initData();
    }

    /**
     * Opens the group chat for the loaded discussion; both callers check discussion for null
     * first.
     */
    private void startChat(){
        ChatSessionHelper.startGroupChat(context,  discussion, null);
    }
    
    /**
     * Looks up every view and routes clicks to this activity. The switch listeners are not
     * attached here; DataLoadTask.onPostExecute attaches them.
     */
    private void initView() {
        backBtn = (ImageView) findViewById(R.id.common_back_btn);
        clearMsgRl = (RelativeLayout) findViewById(R.id.clear_msg_rl);
        endGroupRl = (RelativeLayout) findViewById(R.id.end_group_rl);
        titleTv = (TextView) findViewById(R.id.common_title_tv);
        titleTv.setText(R.string.project_team_setting);
        groupNameTv = (TextView) findViewById(R.id.group_name_tv);
        groupNameSubTv = (TextView) findViewById(R.id.group_name_tv_0);
        groupNameRl = (RelativeLayout) findViewById(R.id.group_name_rl);
        memberRl = (RelativeLayout) findViewById(R.id.group_memeber_rl);
        setTimeRl = (RelativeLayout) findViewById(R.id.group_set_time_rl);
        divider = findViewById(R.id.line_8);
        quitTv = (TextView) findViewById(R.id.quit_tv);
        addConfBtn = (RelativeLayout) findViewById(R.id.add_conf_btn);
        startChatBtn = (RelativeLayout) findViewById(R.id.start_chat_btn);
        setRemindSwitch = (Switch) findViewById(R.id.set_remind_switch);
        notDisturbSwitch = (Switch) findViewById(R.id.notdisturb_switch);
        displayScopeSwitch = (Switch) findViewById(R.id.chat_display_scope_switch);
        setTopSwitch = (Switch) findViewById(R.id.chat_set_top_switch);
        memberCountTv = (TextView) findViewById(R.id.group_member_count_tv);
        remindWeekTv = (TextView) findViewById(R.id.remind_week_tv);
        remindTimeTv = (TextView) findViewById(R.id.remind_time_tv);
        avatarOperateArea = (ImageView) findViewById(R.id.group_avatar_operate_area);
        groupAvatarIv = (ImageView) findViewById(R.id.group_avatar_iv);
        groupNameArrowIm = (ImageView) findViewById(R.id.group_name_arrow_im);
        //搜索聊天记录
        RelativeLayout searchBtn = (RelativeLayout) findViewById(R.id.search_group_chat_rl);
        // The search row is wired here, separately from the other rows below, and lands in the
        // search branch of onClick.
        searchBtn.setOnClickListener(this);

        // The four switches stay disabled and unclickable until DataLoadTask.onPostExecute enables
        // them, so the user cannot flip them while loading sets their values.
        setRemindSwitch.setClickable(false);
        setRemindSwitch.setEnabled(false);
        notDisturbSwitch.setClickable(false);
        notDisturbSwitch.setEnabled(false);
        displayScopeSwitch.setClickable(false);
        displayScopeSwitch.setEnabled(false);
        setTopSwitch.setClickable(false);
        setTopSwitch.setEnabled(false);
        backBtn.setVisibility(View.VISIBLE);
        memberRl.setOnClickListener(this);
        setTimeRl.setOnClickListener(this);
        addConfBtn.setOnClickListener(this);
        startChatBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        clearMsgRl.setOnClickListener(this);
        endGroupRl.setOnClickListener(this);
        groupNameRl.setOnClickListener(this);
        avatarOperateArea.setOnClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        /* 0: 如果不存在此项Intent数据 */
        groupId = intent.getIntExtra("extra_group_id", 0);
        sessionTop = intent.getBooleanExtra("extra_session_top", false);
        // Shows the pinned state passed from the previous screen. No checked-change listener is
        // attached yet, so this starts no pin task.
        setTopSwitch.setChecked(sessionTop);
        // Registered before the load starts, so update broadcasts for this group that arrive
        // during loading are received.
        registerGroupUpdateReceiver();
        // Default reminder moment for Monday 09:00, consistent with the remindRule and
        // remindSeconds defaults.
        remindTime = DateTimeUtil.getNextOccurrence(9, 0, AlertRuleType.Monday.getValue());
        DataLoadTask dataLoadTask = new DataLoadTask();
        // Runs on the shared executor; results arrive through onProgressUpdate and onPostExecute
        // on the main thread.
        dataLoadTask.executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    /**
     * 用于响应activity启动后的回调方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtil.debug(TAG, "onActivityResult-> requestCode = %d", requestCode);
        // 群组名称更新
        if (requestCode == nameUpdateRequestCode) {
            if (resultCode == Activity.RESULT_OK) { // 更新成功,更新UI
                // The rename screen returns the new name, which is stored on the discussion before
                // refreshInfo redraws it.
                discussion.name = data.getStringExtra("extra_group_name");
                refreshInfo();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                LogUtil.debug(TAG, "onActivityResult-> update groupname canceled");
            }
        }
        // 群组提醒设置
        else if (requestCode == remindTimeRequestCode) {
            // A null intent means the reminder screen returned nothing, so the previous rule and
            // time stay.
            if (data == null)
                return;
            // A missing rule falls back to NoDay, for which getRemindRuleText shows the
            // set-reminder prompt.
            remindRule = data.getIntExtra("rule", AlertRuleType.NoDay.getValue());
            remindTime = data.getIntExtra("remindtime", 0);
            // 提醒时间
            Calendar cal = Calendar.getInstance();
            // remindTime is in seconds. Multiplying by 1000L keeps the arithmetic in long, because
            // an int holding seconds times 1000 overflows above about 2,147,483 seconds.
            cal.setTimeInMillis(remindTime * 1000L);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            // Only the hour and minute in the device time zone survive. A returned time of 14:45
            // gives 14 * 3600 + 45 * 60 = 53100.
            remindSeconds = hour * 60 * 60 + minute * 60;
            // The rule and seconds are stored in discussion.maxMembers and discussion.lastMsgTime,
            // the same fields refreshInfo and RemindTask read them back from.
            discussion.maxMembers = remindRule;
            discussion.lastMsgTime = remindSeconds;
            remindWeekTv.setText(getRemindRuleText(remindRule));
            remindTimeTv.setText(formatTime(hour, minute));
            // Type 3 makes RemindTask switch the reminder on; it reads remindRule and
            // remindSeconds from this activity when it runs.
            RemindTask task = new RemindTask(context, 3, groupId);
            task.executeOnExecutor(ExecutorUtil.defaultExecutor);
        } else if (requestCode == 8) {// 选择图片
            if (data == null) {
                return;
            }
            // A bitmap in the "data" extra is cropped directly. Otherwise a file path is taken
            // from the extra or resolved from the content URI.
            Bitmap bitmap = data.getParcelableExtra("data");
            if (bitmap != null) {
                BitmapUtil.cropBitmap(this, bitmap);
            } else {
                String filePath = data.getStringExtra("extra_file_name");//传递时的路径
                // Without a path extra, the content URI is queried through MediaStore, and the
                // DATA column, first of the three projected columns, gives the file path.
                if (CollectionUtil.isEmpty(filePath)) { //有可能data中的路径为null
                    Uri photoUri = data.getData();
                    if (photoUri == null) {
                        return;
                    }
                    ContentResolver cr = getContentResolver();
                    LogUtil.debug(TAG, "onActivityResult-> uri = %s", photoUri);
                    final String[] media = {MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.SIZE};
                    Cursor cursor = cr.query(photoUri, media, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        filePath = cursor.getString(0);
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                if (!FileUtil.fileExists(filePath)) {
                    DialogUtil2.showToast(context.getString(R.string.chat_image_resend_notexist_msg),
                            true);
                    return;
                }
                // A crop failure is logged and the flow stops without a message to the user.
                try {
                    BitmapUtil.cropImage(this, filePath);
                } catch (Exception e) {
                    LogUtil.error(TAG, "onActivityResult->exception", e);
                }
            }
        } else if (requestCode == 2) {//拍照
            LogUtil.info(TAG, "take photo success, try to crop photo");
            // The photo is cropped only when external storage is writable and the file at
            // shootImagePath exists; a missing file returns silently.
            if (DeviceInfoUtil.isExternalStorageWritable()) {//判断磁盘是否可用
                if (!FileUtil.fileExists(shootImagePath)) { //判断路径是否存在
                    return;
                }
                LogUtil.info(TAG, "shootImagePath:%s", shootImagePath);
                BitmapUtil.cropImage(this, shootImagePath);
            } else {
                Toast.makeText(this, getString(R.string.common_sdcard_notfound_msg), Toast.LENGTH_LONG)
                        .show();
            }
        } else if (requestCode == 7) {//图片裁剪
            // A successful crop returns the processed path, which is uploaded. Result code 1
            // restarts the camera with the same shootImagePath.
            if (resultCode == Activity.RESULT_OK) {
                LogUtil.info(TAG, "image crop sucess, try to upload avatar");
                String processedPicturePath = data.getStringExtra("extra_media_content");//处理后的路径
                uploadAvatar(processedPicturePath);//上传到服务器
            } else if (resultCode == 1) {
                BitmapUtil.takePhoto(this, shootImagePath);
            }
        }
    }

    /**
     * 注销广播并释放资源
     */
    @Override
    protected void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        // Releases the receiver and adapter set up earlier. Nulling context afterwards is the
        // signal the pending tasks check before touching views.
        BroadcastHelper.unregisterReceiver(groupUpdateReceiver);
        if (adapter != null) {
            adapter.clear();
            adapter = null;
        }

        // 清空上下文
        this.context = null;
        super.onDestroy();
    }

    /**
     * 刷新界面信息
     */
    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.info(TAG, "onStart");
        // On first start the discussion is still loading, so refreshInfo returns early; later
        // starts redraw from the loaded discussion.
        refreshInfo();
    }

    @Override
    protected void onStop() {
        LogUtil.info(TAG, "onStop");
        super.onStop();
    }

    /**
     * 更新视图：退出讨论组
     *
     * @param isOwnerOrMem
     */
    private void updateQuitText(boolean isOwnerOrMem) {
        // true shows the quit action in the swipe_delete_bg colour; false shows the already-exited
        // text in the border colour.
        if (isOwnerOrMem) {
            quitTv.setText(R.string.project_team_quit);
            quitTv.setTextColor(context.getResources().getColor(R.color.swipe_delete_bg));
        } else {
            quitTv.setText(R.string.project_team_already_exit);
            quitTv.setTextColor(context.getResources().getColor(R.color.common_border_color));
        }
    }

    /**
     * 判断当前用户是不是讨论组管理员
     *
     * @param groupOwnerId 群组管理员ID
     * @return true:是 false:否
     */
    private boolean isOwner(int groupOwnerId) {
        // Ownership is plain equality with curUserId; the callers in this class pass
        // discussion.version as the owner id.
        return groupOwnerId == curUserId;
    }

    /**
     * 退出、结束讨论组<br>
     * 管理员结束讨论组，非管理员退出讨论组
     */
    final void exitGroup(int ownerId) {
        // Owners get GroupEndTask and everyone else gets GroupQuitTask. Each task receives its own
        // callback wrapping this activity.
        if (isOwner(ownerId)) {
            GroupEndTask task = new GroupEndTask(context, groupId, new DisGrpChatOptionCallback(this));
            task.executeOnExecutor(ExecutorUtil.defaultExecutor);
        } else {
            GroupQuitTask task = new GroupQuitTask(context, groupId, new DisGrpChatMuteCallback(this));
            task.executeOnExecutor(ExecutorUtil.defaultExecutor);
        }
    }

    /**
     * 提醒开关监听
     */
    public void registerRemindListener() {
        // 设置提醒事项
        LogUtil.info(TAG, "start register listener for setTopBtn.");
        // The touch listener and the checked listener both wrap this activity; they are attached
        // only from DataLoadTask.onPostExecute.
        setRemindSwitch.setOnTouchListener(new DisGrpTouchListener3(this));
        setRemindSwitch.setOnCheckedChangeListener(new DisGrpChatCheckedChangeListener(this));
    }

    /**
     * 根据提醒规则，获得相应的文本<br>
     * 无匹配规则时返回设置提醒时间的提示<br>
     *
     * @param rule 提醒规则
     */
    private CharSequence getRemindRuleText(int rule) {
        // Compares the rule with each weekday value of AlertRuleType; NoDay or any other value
        // falls through to the set-reminder prompt.
        if (rule == AlertRuleType.Sunday.getValue()) {
            return getString(R.string.project_team_alert_every_sunday);
        } else if (rule == AlertRuleType.Monday.getValue()) {
            return getString(R.string.project_team_alert_every_monday);
        } else if (rule == AlertRuleType.Tuesday.getValue()) {
            return getString(R.string.project_team_alert_every_tuesday);
        } else if (rule == AlertRuleType.Wednesday.getValue()) {
            return getString(R.string.project_team_alert_every_wednesday);
        } else if (rule == AlertRuleType.Thursday.getValue()) {
            return getString(R.string.project_team_alert_every_thursday);
        } else if (rule == AlertRuleType.Friday.getValue()) {
            return getString(R.string.project_team_alert_every_friday);
        } else if (rule == AlertRuleType.Saturday.getValue()) {
            return getString(R.string.project_team_alert_every_saturday);
        }
        return getString(R.string.project_team_set_remindtime);
    }

    private void refreshInfo() {
        // Returns early while the discussion is null, which includes onStart before DataLoadTask
        // has published one.
        if (discussion == null) {
            LogUtil.warn(TAG, "it maybe loading data in background or load failed");
            return;
        }

        // Owners get end or ended wording chosen by isTop, plus the rename arrow and the avatar
        // edit area. Non-owners get ended wording when isTop is true, otherwise quit or
        // already-exited wording chosen by joined, and both edit controls are hidden.
        if (isOwner(discussion.version)) {// 是拥有者（管理员）
            updateEndGroupText(discussion.isTop());
            groupNameArrowIm.setVisibility(View.VISIBLE);
            avatarOperateArea.setVisibility(View.VISIBLE);
        } else {
            if (discussion.isTop()) {
                updateEndGroupText(true);
            } else {
                updateQuitText(discussion.joined);
            }
            groupNameArrowIm.setVisibility(View.GONE);
            avatarOperateArea.setVisibility(View.GONE);
        }
        AvatarUtil.setProjectDefaultAvatar(groupAvatarIv, discussion.avatarUrl);
        // An empty name falls back to DiscussionManager.getContacterNames applied to avatarUrl.
        String name = TextUtils.isEmpty(discussion.name) ? DiscussionManager.getContacterNames(discussion.avatarUrl) : discussion.name;
        groupNameTv.setText(name);

        // 初始化各开关状态
        LogUtil.info(TAG, "init switch status");
        // creatorId == 1 checks the reminder switch, and the same test shows or hides the
        // reminder-time row and its divider.
        setRemindSwitch.setChecked(discussion.creatorId == 1);
        notDisturbSwitch.setChecked(discussion.state == 1); // 0:发生提醒; 1:不发生提醒
        // 是否显示提醒时间设置
        if (discussion.creatorId == 1) { // 显示
            setTimeRl.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            setTimeRl.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        // The labels are redrawn only when both rule and seconds are positive; otherwise the
        // values from onActivityResult or the defaults stay. For 34200 seconds the hour is 34200 /
        // 3600 = 9 and the minute is 570 - 540 = 30, so the label shows 09:30.
        if (discussion.maxMembers > 0 && discussion.lastMsgTime > 0) {
            remindRule = discussion.maxMembers;
            remindSeconds = discussion.lastMsgTime;
            remindWeekTv.setText(getRemindRuleText(remindRule));
            remindTimeTv.setText(formatTime(discussion.lastMsgTime / 3600,
                    discussion.lastMsgTime / 60 - (discussion.lastMsgTime / 3600 * 60)));
        }
    }

    private CharSequence formatTime(int hour, int minute) {
        // Pads each part below 10 with a leading zero, so (9, 5) gives 09:05 and (14, 30) gives
        // 14:30; values are not range-checked.
        StringBuilder sb = new StringBuilder();
        sb.append(hour < 10 ? "0" + hour : hour);
        sb.append(":");
        sb.append(minute < 10 ? "0" + minute : minute);
        return sb.toString();
    }

    /**
     * 注册讨论组信息更新广播
     */
    private void registerGroupUpdateReceiver() {
        groupUpdateReceiver = new DisGrpUpdateReceiver(this);
        // The action ends with the group id, so the receiver hears only updates for this group;
        // with the default id 0 it ends in /0.
        String filterAction = "gnet://com.sellelor.uc/group/update/" + groupId;
        BroadcastHelper.registerGroupUpdateReceiver(context, groupUpdateReceiver, filterAction);
    }

    /**
     * 跳转至群组名称更新界面
     */
    private void startNameUpdate() {
        // Sends the id, the current name and the discussion type; the result comes back to
        // onActivityResult under nameUpdateRequestCode.
        Intent intent = new Intent(context, DiscussionNameUpdateActivity.class);
        intent.putExtra("extra_group_id", groupId);
        intent.putExtra("extra_group_name", discussion != null ? discussion.name : "");
        intent.putExtra("extra_nameupdate_type", discussion.type);
        startActivityForResult(intent, nameUpdateRequestCode);
    }

    /**
     * 结束、退出讨论组对话框<br>
     * 1.判断对话框是否显示<br>
     * 2.管理员显示结束群组菜单，非管理员显示退出群组菜单<br>
     */
    private void showQuitDialog() {
        if (discussion == null)
            return;
        // Any prompt panel is dismissed first. A new confirm panel is built only when none is
        // showing, so repeated taps do not stack panels.
        if (promptDialog != null) {
            promptDialog.dismiss();
            promptDialog = null;
        }
        if (confirmDialog == null || !confirmDialog.isShowing()) {
            confirmDialog = new OptionsMenuPanel(this);
            confirmDialog.setCancelVisible(true);
            // Non-owners get a confirmation title and a confirm button; owners get no title and
            // the end-group button. A click on that button goes to DisGrpChatClickListener.
            confirmDialog.setTitle(!isOwner(discussion.version) ? getString(R.string.chatoption_groupquit_confirm_msg) : null);
            confirmDialog
                    .setMenuBtn1(isOwner(discussion.version) ? getString(R.string.project_team_end_action)
                            : getString(R.string.setting_base_status_confirm), new DisGrpChatClickListener(this));
            confirmDialog.show();
        }
    }

    /**
     * 刷新群头像<br>
     * 1.刷新本地群头像信息<br>
     *
     * @param groupAvatar 新头像路径
     */
    public void refreshGroupAvatar(String groupAvatar) {
        // Empty paths and an unloaded discussion are ignored with a log line. Otherwise the path
        // replaces avatarUrl, so later refreshInfo calls draw the new image.
        if (TextUtils.isEmpty(groupAvatar)) {
            LogUtil.info(TAG, "refreshGroupAvatar->invalid param of avatarUrl null");
            return;
        }
        if (discussion == null) {
            LogUtil.info(TAG, "refreshGroupAvatar->invalid discussion null");
            return;
        }
        discussion.avatarUrl = groupAvatar;
        AvatarUtil.setProjectDefaultAvatar(groupAvatarIv, groupAvatar);
    }

    /**
     * 更新视图：结束讨论组
     *
     * @param isTop 讨论组是否已结束
     */
    void updateEndGroupText(boolean isTop) {
        // isTop true shows the already-ended text in the border colour; false shows the end action
        // in the swipe_delete_bg colour.
        if (isTop) {
            // 已结束
            quitTv.setText(R.string.project_team_already_end);
            quitTv.setTextColor(context.getResources().getColor(R.color.common_border_color));
        } else {
            //结束
            quitTv.setText(R.string.project_team_end);
            quitTv.setTextColor(context.getResources().getColor(R.color.swipe_delete_bg));
        }
    }

    /**
     * 更新头像<br>
     * 调用FileTransportManager：fsUpload，完成上传工作<br>
     *
     * @param avatarPath
     */
    public void uploadAvatar(String avatarPath) {
        AvatarUploadCallback callback = new AvatarUploadCallback(this, avatarPath);
        // The second argument is a random whole number from 0 to 1000. The callback receives this
        // activity and the path so it can act when the transfer reports back.
        ReturnMessage result = FileTransportManager.instance().fsUpload(avatarPath, Math.round(Math.random() * 1000.0), 81, callback);
        LogUtil.info(TAG, "try to call [fsUpload] jni api method");

        // On success the body holds the upload task id as a Long, which is handed to
        // UploadCancelListener with the waiting dialog. On failure a generic failure result is
        // shown and no dialog is stored.
        if (result.isSuccess()) {
            // 上传任务ID，用于取消上传
            long taskId = (Long) result.body;
            progressDialog = DialogUtil2.showWaitingDialog(context.getString(R.string.common_waiting_msg),
                    context, new UploadCancelListener(this, taskId));
        } else {
            DialogUtil2.showResult(context, getString(R.string.common_failure), -1, null);
        }
    }

    /**
     * 刷新成员列表及讨论组名
     *
     * @param groupId   讨论组ID
     * @param groupName 新的讨论组名
     */
    void refreshMemberList(int groupId, String groupName) {
        // Does nothing until both the member list and discussion.memberIds are loaded. A non-empty
        // name is applied first; members are then re-read from the local DAO, memberIds is rebuilt
        // and membership is found by scanning for curUserId. With three members, none of them the
        // current user, a non-owner sees the already-exited text and counts of 3.
        if (memberList != null && memberList.size() > 0) {
            if (discussion != null && discussion.memberIds != null) {
                if (!TextUtils.isEmpty(groupName)) {
                    if (discussion != null) {
                        discussion.name = groupName;
                        groupNameTv.setText(groupName);
                    }
                }
                // groupId here is the parameter, not the field.
                ReturnMessage result = SessionManager2.getDiscussionDAO().getMembers(groupId);
                if (result.isSuccess()) {
                    List<MemberInfo> members = (List<MemberInfo>) result.body;
                    memberList = members;
                    int count = members.size();
                    int[] memberIds = new int[count];
                    boolean isMember = false;
                    // isMember is set once any id matches curUserId, and the loop still runs to
                    // fill the whole array.
                    for (int i = 0; i < count; i++) {
                        memberIds[i] = members.get(i).userId;
                        if (memberIds[i] == curUserId) {
                            isMember = true;
                        }
                    }
                    discussion.memberIds = memberIds;
                    if (isOwner(discussion.version)) {
                        updateEndGroupText(discussion.isTop());
                    } else {
                        updateQuitText(isMember);
                    }
                    memberCountTv.setText(context.getString(R.string.contact_count_1, count));
                    groupNameSubTv.setText(context.getString(R.string.contact_count_0, discussion.name, count));
                } else {
                    LogUtil.warn(TAG,
                            "refreshMemberList -> after receive a broadcast , try to load this group[%d] from db failed",
                            groupId);
                }
            }
        }
    }

    /**
     * Pushes an avatar path to DiscussionManager.updateGroupAvatar off the main thread while a
     * waiting dialog is shown.
     */
    class UploadAvatarTask extends AsyncTask<Object, Void, ReturnMessage> {
        /**
         * Separate from the activity's context field; onPostExecute checks the activity's field to
         * detect destruction.
         */
        Context context;

        UploadAvatarTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onCancelled() {
            // Only dismisses the shared progress dialog; the avatar stays unchanged.
            LogUtil.info(TAG, "cancel UCCserver task success!");
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            super.onCancelled();
        }

        /**
         * The dialog's cancel listener is given this task.
         */
        @Override
        protected void onPreExecute() {
            // 显示进度对话框
            progressDialog = DialogUtil2.showWaitingDialog(context.getString(R.string.common_waiting_msg), context,
                    new UpdateAvatarCancelListener(this));

            super.onPreExecute();
        }

        /**
         * Expects the group id (Integer) and then the path (String); with fewer than two params,
         * error code 101 is returned without a call.
         */
        @Override
        protected ReturnMessage doInBackground(Object... params) {
            if (params == null || params.length < 2) {
                LogUtil.info(TAG, "doInBackground->Invalid params null");
                return new ReturnMessage(101);
            }

            int groupId = (Integer) params[0];
            String avatarPath = (String) params[1];

            ReturnMessage result = DiscussionManager.getInstance().updateGroupAvatar(groupId, avatarPath);
            // The body is replaced by the path so onPostExecute can pass it to refreshGroupAvatar
            // on success.
            result.body = avatarPath;
            return result;
        }

        @Override
        protected void onPostExecute(ReturnMessage result) {
            if (DisGrpChatOptionsActivity.this.context == null) {
                LogUtil.warn(TAG, "onPostExecute -> Activity has been destroyed!");
                return;
            }

            // The dialog is dismissed and its reference cleared before any result is shown.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
            // Only 0 refreshes the avatar. 170 and 10151 get their own messages, and any other
            // code, including 101 from bad params, gets the timeout message.
            switch (result.errorCode) { // 0成功，非0失败
                case 0: // 成功
                    DialogUtil2.showResult(context, getString(R.string.setting_upload_avatar_success),
                            0, null);
                    refreshGroupAvatar((String) result.body);
                    break;
                case 170: // 网络连接错误
                    DialogUtil2.showResult(context, context.getString(R.string.common_network_error_msg),
                            170, null);
                    break;
                case 10151: // 非法参数
                    DialogUtil2.showResult(context, context.getString(R.string.common_param_error_msg),
                            10151, null);
                    break;
                default: // 超时
                    DialogUtil2.showResult(context, context.getString(R.string.login_network_timeout_msg),
                            -1, null);
                    break;
            }
            super.onPostExecute(result);
        }

    }

    /**
     * 群组免打扰任务：修改本地群组免打扰状态并提交服务器
     */
    public class NotDisturbTask extends AsyncTask<Void, ReturnMessage, Integer> {
        /**
         * Type 3 turns do-not-disturb on with value 1; any other type turns it off with value 0.
         */
        private int type;
        private Context context;
        private int groupId;

        public NotDisturbTask(Context context, int type, int groupId) {
            this.context = context;
            this.type = type;
            this.groupId = groupId;
        }

        @Override
        protected Integer doInBackground(Void... params) {
            LogUtil.debug("GroupSetNotDisturbTask", "doInBackground->groupid = %d", groupId);
            // The local update is tried twice. A second failure returns -1 and skips both the UI
            // update and the server call.
            ReturnMessage result = SessionManager2.getDiscussionDAO().updateMsgNotDisturb(groupId,
                    type == 3 ? 1 : 0);
            if (!result.isSuccess()) {
                result = SessionManager2.getDiscussionDAO().updateMsgNotDisturb(groupId, type == 3 ? 1 : 0);
                if (!result.isSuccess()) {
                    LogUtil.warn("GroupSetNotDisturbTask",
                            "doInBackground -> update local group[%d] not disturb failed", groupId);
                    return -1;
                }
            }

            LogUtil.info("GroupSetNotDisturbTask",
                    "doInBackground -> update local group[%d] not disturb success , start commit to server",
                    groupId);

            // Progress is published before the server call, so the discussion state and the
            // broadcast follow the local write without waiting on the network.
            publishProgress(result);

            // The server call's result is not checked; the returned code is that of the local
            // update.
            DiscussionManager.getInstance().groupSetNotDisturb(groupId, type != 3 ? 0 : 1);
            return (result != null) ? result.errorCode : 171;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(ReturnMessage... result) {
            if (result == null || result.length == 0)
                return;
            LogUtil.debug("GroupSetNotDisturbTask", "onProgressUpdate->resultCode = ",
                    result[0].errorCode);
            if (DisGrpChatOptionsActivity.this.context == null) {
                LogUtil.warn("GroupSetNotDisturbTask", "onProgressUpdate->activity has been destroyed");
                return;
            }

            if (result[0].errorCode != 0) {
                LogUtil.warn("GroupSetNotDisturbTask",
                        "onProgressUpdate -> update group[%d] not disturb failed", groupId);
            } else {
                LogUtil.info("GroupSetNotDisturbTask",
                        "onProgressUpdate -> update group[%d] not disturb success", groupId);

                // State 1 matches the notDisturbSwitch test in refreshInfo. The broadcast carries
                // the activity's group id.
                if (type == 3) {
                    discussion.state = 1;
                    BroadcastHelper.broadcastNoDisturb(true, DisGrpChatOptionsActivity.this.groupId);

                } else {
                    discussion.state = 0;
                    BroadcastHelper.broadcastNoDisturb(false, DisGrpChatOptionsActivity.this.groupId);
                }
            }
        }

        @Override
        protected void onPostExecute(Integer resultCode) {

            super.onPostExecute(resultCode);
        }
    }

    /**
     * 群组提醒任务 作用：修改本地群组提醒状态并提交服务器
     */
    public class RemindTask extends AsyncTask<Void, ReturnMessage, Integer> {
        /**
         * As in NotDisturbTask, type 3 means on and any other type means off.
         */
        private int type;
        private Context context;
        private int groupId; // 群组ID

        public RemindTask(Context context, int type, int groupId) {
            this.context = context;
            this.type = type;
            this.groupId = groupId;
        }

        @Override
        protected Integer doInBackground(Void... params) {
            // The alert switch and the rule/time pair are each written locally with one retry;
            // either failing twice returns -1 before any progress or server call.
            ReturnMessage result = new ReturnMessage();
            result = SessionManager2.getDiscussionDAO().updateAlertSwitch(groupId,
                    type == 3 ? 1 : 0);
            if (!result.isSuccess()) {
                result = SessionManager2.getDiscussionDAO().updateAlertSwitch(groupId,
                        type == 3 ? 1 : 0);
                if (!result.isSuccess()) {
                    LogUtil.warn("GroupSetTopTask",
                            "doInBackground -> update local group[%d] remind failed", groupId);
                    return -1;
                }
            }

            // remindRule and remindSeconds are read from the activity when the task runs, so they
            // hold whatever onActivityResult or refreshInfo last stored. The seconds are saved as
            // a decimal string, such as "32400" for 09:00.
            result = SessionManager2.getDiscussionDAO().saveRemindInfo(groupId, remindRule,
                    String.valueOf(remindSeconds));
            if (!result.isSuccess()) {
                result = SessionManager2.getDiscussionDAO().saveRemindInfo(groupId, remindRule,
                        String.valueOf(remindSeconds));
                if (!result.isSuccess()) {
                    LogUtil.warn("GroupSetTopTask",
                            "doInBackground -> update local group[%d] remind failed", groupId);
                    return -1;
                }
            }

            LogUtil.info("GroupSetTopTask",
                    "doInBackground -> update local group[%d] remind success , start commit to server", groupId);

            // Publishes the saveRemindInfo result, then sends the rule, seconds and on/off flag to
            // the server; the server's answer is not used.
            publishProgress(result);

            DiscussionManager.getInstance().setGroupRemind(groupId, remindRule, String.valueOf(remindSeconds), type != 3 ? 0 : 1);
            return (result != null) ? result.errorCode : 171;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(ReturnMessage... result) {
            if (DisGrpChatOptionsActivity.this.context == null) {
                LogUtil.warn("GroupSetTopTask", "handleResult->activity has been destroyed");
                return;
            }

            if (result == null || result.length == 0)
                return;
            if (result[0].errorCode != 0) {
                LogUtil.warn("GroupSetTopTask",
                        "onProgressUpdate -> update group[%d] remind failed", groupId);
            } else {
                LogUtil.info("GroupSetTopTask",
                        "onProgressUpdate -> update group[%d] remind success", groupId);

                // Turning on copies the values into the discussion, redraws the labels when both
                // are positive, shows the time row and schedules a local reminder from remindTime
                // cast to int. Turning off clears creatorId, hides the row and cancels the
                // reminder for this group.
                if (type == 3) {
                    discussion.creatorId = 1;
                    discussion.maxMembers = remindRule;
                    discussion.lastMsgTime = remindSeconds;
                    if (discussion.maxMembers > 0 && discussion.lastMsgTime > 0) {
                        remindWeekTv.setText(getRemindRuleText(discussion.maxMembers));
                        remindTimeTv.setText(formatTime(discussion.lastMsgTime / 3600,
                                discussion.lastMsgTime / 60 - (discussion.lastMsgTime / 3600 * 60)));
                    }
                    setTimeRl.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                    TimerUtil2.scheduleRemind(DisGrpChatOptionsActivity.this.context, (int) remindTime, remindRule,
                            DisGrpChatOptionsActivity.this.groupId);
                } else {
                    discussion.creatorId = 0;
                    setTimeRl.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                    TimerUtil2.cancelRemind(context, DisGrpChatOptionsActivity.this.groupId);
                }
            }
        }

        @Override
        protected void onPostExecute(Integer resultCode) {

            super.onPostExecute(resultCode);
        }
    }

    /**
     * 数据加载任务
     *
     */
    class DataLoadTask extends AsyncTask<Void, ReturnMessage, Integer> {
        /**
         * Loads in two stages. If the remote getDiscussionInfo succeeds, it publishes the
         * discussion, then loadMembers' list, then the display scope from the DAO. The locally
         * stored discussion is then loaded; if the last remote result failed, its discussion and
         * members are published instead, and the current user's member priority is published when
         * it differs from the scope already sent.
         */
        @Override
        protected Integer doInBackground(Void... params) {
            ReturnMessage result;
            // -1 marks that no scope was read, so any local priority other than -1 is published
            // when the remote branch supplied none.
            int display_scope = -1;
            LogUtil.debug(TAG, "dataLoad->get discussion info ...");
            result = DiscussionManager.getInstance().getDiscussionInfo(groupId);
            if (result.isSuccess()) { // 讨论组信息查询成功
                publishProgress(result);

                LogUtil.debug(TAG, "dataLoad-> get discussion member infos ...");
                // result is reassigned here, so the later failure test and the returned code
                // follow the member load once the info load succeeded. With info succeeding and
                // members failing, the local discussion and members are still published.
                result = DiscussionManager.getInstance().loadMembers(groupId);
                if (result.isSuccess()) { // 获取成员成功
                    publishProgress(result);
                }

                // 获取聊天显示范围
                display_scope = SessionManager2.getDiscussionDAO().getDisplayScope(groupId, curUserId);
                // Only a non-negative scope is published; its Integer body routes it to the
                // display-scope switch.
                if (display_scope >= 0) {
                    // 更新开关
                    ReturnMessage scopeResult = new ReturnMessage();
                    scopeResult.body = display_scope;
                    publishProgress(scopeResult);
                } else {
                    LogUtil.info(TAG, "dataLoad-> query display_scope is d% ,discussionID:d% , curUserId:d%",
                            display_scope, groupId, curUserId);
                }
            }

            ReturnMessage localResult = DiscussionManager.getInstance().loadDiscussionInfo(groupId, 0);
            if (localResult.isSuccess()) {
                // 成员列表
                List<MemberInfo> memberInfos = ((Discussion) localResult.body).members;

                if (!result.isSuccess()) {
                    // 查询讨论组失败,仍要将结果展示到界面上
                    publishProgress(localResult);
                    ReturnMessage membersResult = new ReturnMessage();
                    membersResult.body = memberInfos;
                    publishProgress(membersResult);
                }

                // 同步聊天显示范围
                if (memberInfos != null) {
                    for (MemberInfo contacter : memberInfos) {
                        if (curUserId == contacter.userId) {
                            if (display_scope != contacter.priority) {
                                // 更新开关
                                ReturnMessage scopeResult = new ReturnMessage();
                                scopeResult.body = contacter.priority;
                                publishProgress(scopeResult);
                            }
                            break;
                        }
                    }
                }
            }
            // Returns the code of the last remote call, so a successful local fallback still
            // reports the remote failure to onPostExecute.
            return result.errorCode;
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(ReturnMessage... results) {
            super.onProgressUpdate(results);
            // Updates are dispatched on the body's type: Discussion, List or Integer. The List
            // branch reads discussion.name; doInBackground publishes a Discussion before any list.
            Object obj = results[0].body;
            LogUtil.debug(TAG, "onProgressUpdate->obj: %s", obj);
            if (context == null) {
                LogUtil.warn(TAG, "onProgressUpdate->activity has been destroyed");
                return;
            }

            if (obj instanceof Discussion) {
                discussion = (Discussion) obj;
                refreshInfo();
            } else if (obj instanceof List) {
                memberList = (List<MemberInfo>) obj;
                if (memberList != null) {
                    int count = memberList.size();
                    memberCountTv.setText(context.getString(R.string.contact_count_1, count));
                    groupNameSubTv.setText(context.getString(R.string.contact_count_0, discussion.name, count));
                }
            } else if (obj instanceof Integer) { // 聊天范围设置
                int _display_scope = (Integer) obj;
                // Scope 1 checks the switch; every other value unchecks it.
                displayScopeSwitch.setChecked(_display_scope == 1);
            }
        }

        @Override
        protected void onPostExecute(Integer resultCode) {
            if (context == null) {
                LogUtil.warn(TAG, "onPostExecute->activity has been destroyed");
                return;
            }
            // Code 158 sets the member counts to zero without an error dialog; other non-zero
            // codes go to CommonErrorHandler. Either way the listeners are registered and the
            // switches enabled below.
            if (resultCode != 0) {
                LogUtil.error(TAG, "DataLoadTask->error resultcode = %d", resultCode);
                if (resultCode == 158) {
                    memberCountTv.setText(context.getString(R.string.contact_count_1, 0));
                    if (discussion != null) {
                        groupNameSubTv.setText(context.getString(R.string.contact_count_0, discussion.name, 0));
                    }
                } else {
                    CommonErrorHandler.showNetworkError(context, resultCode, null);
                }
            }

            // 初始化好各开关后，注册响应
            registerRemindListener();
            // Listeners are attached only now, after every setChecked call made while loading, so
            // those programmatic changes start no tasks.
            registerNotDisturbListener();
            registerSetTopListener();
            registerDisplayScopeListener();
            setRemindSwitch.setClickable(true);
            setRemindSwitch.setEnabled(true);
            notDisturbSwitch.setClickable(true);
            notDisturbSwitch.setEnabled(true);
            setTopSwitch.setClickable(true);
            setTopSwitch.setEnabled(true);
            displayScopeSwitch.setClickable(true);
            displayScopeSwitch.setEnabled(true);
        }
    }

    /**
     * 显示范围监听
     */
    public void registerDisplayScopeListener() {
        // 设置显示范围
        displayScopeSwitch.setOnTouchListener(new DisGrpSwitchTouchListener(this));
        // The checked listener is kept in checkedChangeListener rather than created inline.
        checkedChangeListener = new DisGrpCheckedListener2(this);
        displayScopeSwitch.setOnCheckedChangeListener(checkedChangeListener);
    }

    /**
     * 设置置顶
     */
    public void registerSetTopListener() {
        // 聊天置顶
        LogUtil.info(TAG, "start register listener for chatSettopSwitch.");

        // This activity is the checked listener here, so onCheckedChanged below serves only the
        // pin switch.
        setTopSwitch.setOnTouchListener(new DisGrpInputTouchListener(this));
        setTopSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checking runs SessionFirstPageTask with DisGrpTopCallback and unchecking runs
        // SessionNextPageTask with DisGrpUntopCallback, both for this group id with 1 as the third
        // argument. onBackPressed later reports the switch state to the caller.
        if (isChecked) { // 设置会话置顶
            new SessionFirstPageTask(this, groupId, 1, null, new DisGrpTopCallback(this)).executeOnExecutor(ExecutorUtil.defaultExecutor);
        } else {// 撤销会话置顶
            new SessionNextPageTask(this, groupId, 1, null, new DisGrpUntopCallback(this)).executeOnExecutor(ExecutorUtil.defaultExecutor);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }

    /**
     * 设置免提醒监听
     */
    public void registerNotDisturbListener() {

        LogUtil.info(TAG, "start register listener for notdisturbBtn.");
        // Like the other switches, this one gets its own touch listener and checked listener, each
        // wrapping this activity.
        notDisturbSwitch.setOnTouchListener(new DisGrpChatOptionsTouchListener(this));
        notDisturbSwitch.setOnCheckedChangeListener(new DisGrpCheckedListener(this));

    }

    @Override
    public void onFooterScroll() {
        // Both over-scroll callbacks only log.
        LogUtil.info(TAG, "footer scroll");

    }

    /**
     * 滑动监听
     */
    @Override
    public void onHeaderScroll() {
        LogUtil.info(TAG, "header scroll");

    }

    /**
     * 判断群组是否可用，不可用时弹出提示
     *
     * @return true：表示不可用; false：可用
     */
    public boolean isGroupUnavailable() {
        // Checks the local ended flag first, then whether DiscussionManager still holds the group.
        // Each failing check shows its own prompt before returning true, so callers need not show
        // one.
        if (SessionManager2.getDiscussionDAO().isDiscussionEnded(groupId)) {
            DialogUtil2.showPromptDialog(getString(R.string.common_prompt_dialog_title),
                    getString(R.string.chatoption_group_end_msg), context);
            return true;
        } else if (!DiscussionManager.getInstance().hasDiscussion(groupId)) {
            // 已经退出该讨论组
            DialogUtil2.showPromptDialog(getString(R.string.common_prompt_dialog_title),
                    getString(R.string.chatoption_group_quit_msg), context);
            return true;
        }
        return false;
    }
}
