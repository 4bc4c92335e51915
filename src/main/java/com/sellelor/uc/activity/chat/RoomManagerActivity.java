/*
 * Lists a user's room approval records page by page from ConferenceApiClient in a pull-to-refresh
 * list. LoadRoomsTask has three modes: 0 reloads page one, 1 appends the next page, and 2
 * acknowledges records as read. Tapping an unread record acknowledges it and lowers the unread
 * count. If the user has meeting-manager rights and the record's statuses allow it, the tap also
 * opens WebViewActivity on the manager address with query parameters that include an
 * AES-encrypted, hex-encoded session token. A local receiver is registered in onCreate and
 * unregistered in onDestroy, and leaving sends a local broadcast.
 */
package com.sellelor.uc.activity.chat;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.common.WebViewActivity;
import com.sellelor.uc.adapter.RoomManagerAdapter;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.conf.ApprovalRecord;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.conf.parser.ConferenceApiClient;

import external.pulltorefresh.library.PullToRefreshBase;
import external.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class RoomManagerActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {
    private static final String TAG = "RoomManagerActivity";
    /**
     * Current page number, shared with background tasks: mode 0 resets it to 1, mode 1 increments
     * it before requesting, and a failed mode 1 decrements it so the next pull asks for the same
     * page.
     */
    private int page = 1;
    private PullToRefreshListView listView;
    private View backButton;
    private TextView titleView;
    RoomManagerAdapter adapter;

    private BroadcastReceiver receiver;
    long sessionId;

    private void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.bbs_board_listview);
        backButton = findViewById(R.id.common_back_btn);
        backButton.setVisibility(View.VISIBLE);
        titleView = TextView.class.cast(findViewById(R.id.common_title_tv));

        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        backButton.setOnClickListener(this);

        adapter = new RoomManagerAdapter(this);
        listView.setAdapter(adapter);
    }

    private void initData() {
        titleView.setText(getString(R.string.uc_room_manager));
        loadData(0);

        if (getIntent() != null) {
            // sessionId stays 0 when the intent carries no such extra.
            sessionId = getIntent().getLongExtra("extra_session_id", 0L);
        }
    }

    private void registerReceiver() {
        // Registered with the local broadcast helper for the contact-query action and removed in
        // onDestroy.
        receiver = new ContacterQueryReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sellelor.uc.action.querycontacter");
        BroadcastHelper.registerLocalReceiver(receiver, filter);
    }

    @Override
    public void onBackPressed() {
        // The local broadcast is sent before the activity finishes, so listeners hear about it on
        // every back press, including from the back button.
        BroadcastHelper.sendLocalBroadcast(new Intent("com.sellelor.uc.action.roommanager.msg"));
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_back_btn) {
            onBackPressed();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.room_manager);
        LogUtil.info(TAG, "onCreate");

        initViews();
        initData();
        registerReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            BroadcastHelper.unregisterReceiver(receiver);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The pull-to-refresh list counts its header views in position. With one header, a tap at
        // position 1 maps to item 0.
        position = position - listView.getRefreshableView().getHeaderViewsCount();
        ApprovalRecord item = (ApprovalRecord) adapter.getItem(position);
        if (item == null) {
            return;
        }

        // 消除未读标志
        if (item.readFlag == 0) {
            // An unread record is acknowledged through a mode 2 task with a one-element list, and
            // the unread count is lowered on the executor. readFlag only flips to 1 when that task
            // finishes.
            List<ApprovalRecord> records = new ArrayList<ApprovalRecord>(1);
            records.add(item);
            loadData(2, records);
            ExecutorUtil.execute(new UnreadCountDecrementTask(this));
        }

        // 打开网页，进行会议管理
        UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
        UserInfo.MeetingManager meetingManager;
        // Without user info, a meeting manager, or with managerType -1, a dialog is shown and
        // nothing opens.
        if (userInfo == null || (meetingManager = userInfo.meetingManager) == null || meetingManager.managerType == -1) {
            DialogUtil2.showDialog(null, getString(R.string.uc_room_no_permission), getString(R.string.meeting_record_known), null, this, new RoomManagerDialogClickListener(this), null, false);
            return;
        }

        // Records with approvalStatus 2 or eventStatus 3 are still marked read above but open no
        // page.
        if (item.approvalStatus == 2) {
            return;
        }

        if (item.eventStatus == 3) {
            return;
        }

        String manageAddr = meetingManager.managerName;
        String encodeManageAddr = null;
        try {
            // If encrypt returns null, toHex throws, the catch below logs it, and no page opens.
            String token = toHex(encrypt(userInfo.loginSessionId.getBytes()));

            encodeManageAddr = manageAddr +"?"+"roomId=" + item.roomId + "&eventId=" + item.eventId + "&from=bee_client&userId=" + userInfo.userID + "&sessionId=" + token + "&lang=" + DeviceInfoUtil.getLanguageCode(this);

            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("extra_data", encodeManageAddr);
            intent.putExtra("extra_title", getString(R.string.uc_room_manager));
            intent.putExtra("extra_enable_webview_cache", false);
            startActivity(intent);
        } catch (Exception e) {
            LogUtil.error(TAG, e.getMessage());
        }
    }

    /**
     * Writes two lowercase hex digits per byte. Masking with 0xFF turns -1 into 255, giving "ff",
     * and a leading 0 pads small values, so 0x0A gives "0a".
     */
    public static String toHex(byte[] bytes) {
        StringBuffer strBuffer = new StringBuffer(bytes.length);
        String hexStr = "";
        for (int i = 0; i < bytes.length; i++) {
            hexStr = Integer.toHexString(bytes[i] & 0xFF);
            if (hexStr.length() < 2) strBuffer.append(0);
            strBuffer.append(hexStr);
        }
        return strBuffer.toString();
    }


    /**
     * @param content 待加密文本内容
     * @return 返回加密后的byte[]
     */
    public static byte[] encrypt(byte[] content) {
        try {
            SecretKeySpec key = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec("1234567890123456".getBytes()));
            byte[] result = cipher.doFinal(content);
            return result;
        } catch (Exception e) {
            LogUtil.warn(TAG, e.getMessage());
        }
        return null;
    }

    // 下拉刷新：重新加载第一页
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadData(0);
    }

    // 上拉：加载下一页
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadData(1);
    }

    /**
     * Runs the task on the shared default executor, passing params through to doInBackground. Mode
     * 2 expects a record list as its first parameter.
     */
    private void loadData(int taskType, Object... params) {
        LoadRoomsTask task = new LoadRoomsTask(taskType);
        task.executeOnExecutor(ExecutorUtil.defaultExecutor, params);
    }

    class LoadRoomsTask extends AsyncTask<Object, Integer, ReturnMessage> {
        /**
         * Set only by mode 2 in the background and read in onPostExecute to flip read flags.
         */
        private List<ApprovalRecord> rooms;
        private int taskType = 0;

        public LoadRoomsTask(int taskType) {
            this.taskType = taskType;
        }

        /**
         * Always stops the refresh indicator first. In mode 1, a successful null body means no
         * more pages, and a failure rolls page back. Mode 2 marks its records read whenever they
         * were set, whatever rm reports.
         */
        protected void onPostExecute(ReturnMessage rm) {
            listView.onRefreshComplete();
            switch (taskType) {
                case 1:
                    if (rm.isSuccess()) {
                        if (rm.body != null) {
                            adapter.getItems().addAll((List<ApprovalRecord>) rm.body);
                            adapter.notifyDataSetChanged();
                        } else {
                            DialogUtil2.showToast(getString(R.string.chat_no_more_msg), false);
                        }
                    } else {
                        page--;
                        DialogUtil2.showToast(getString(R.string.common_loading_failure_msg), false);
                    }
                    break;
                case 0:
                    if (rm.isSuccess()) {
                        if (rm.body != null) {
                            adapter.setItems((List<ApprovalRecord>) rm.body);
                            adapter.notifyDataSetChanged();
                        } else {
                            LogUtil.warn(TAG, "no data");
                        }
                    } else {
                        DialogUtil2.showToast(getString(R.string.common_loading_failure_msg), false);
                    }
                    break;
                case 2:
                    if (rooms != null) {
                        for (ApprovalRecord item : rooms) {
                            item.readFlag = 1;
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ReturnMessage doInBackground(Object... params) {
            switch (taskType) {
                case 1:
                    // The pre-increment requests the page after the current one, for example page
                    // 2 when page is 1.
                    return ConferenceApiClient.getInstance().getRecordPage(++page);
                case 0:
                    page = 1;
                    return ConferenceApiClient.getInstance().getRecordPage(page);
                case 2:
                    rooms = (List<ApprovalRecord>) params[0];
                    return ConferenceApiClient.getInstance().ackRecordRead(rooms);

            }
            return null;
        }
    }

}
