/*
 * Shows the details of one conference room passed in the intent, and on leaving returns the room
 * id and the adapter's device list to the caller. onCreate binds views, sets the back listener,
 * reads the extras, and then builds the page in initData. Which rows appear depends on
 * roomInfo.isReal(): real rooms show devices, city, approval and photos, and other rooms show a
 * location and a fixed picture. Manager contacts and, for priority 1 rooms, busy/free hosts are
 * fetched with AsyncTasks on the shared executor and handed back through callbacks that get this
 * activity. bindContacterSpans turns a contact list into tappable names, and photo taps open the
 * image viewer over imageUrls.
 */
package com.sellelor.uc.activity.conf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.activity.chat.ViewImageActivity;
import com.sellelor.uc.adapter.DeviceListAdapter;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DensityUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.conf.ConferenceRecord;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.msgmgr.ChatSessionHelper;
import com.sellelor.uc.conf.parser.ConferenceApiClient;
import com.sellelor.uc.view.MaxListView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConfRoomDetailActivty extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    TextView managerText;
    TextView optionText;
    private TextView titleView;
    /**
     * The room being shown. It is null when the intent carries none, and then initData builds
     * nothing.
     */
    ConferenceRoomInfo roomInfo;

    private MaxListView deviceListView;
    private DeviceListAdapter deviceAdapter;
    /**
     * Passed to the busy/free query in QueryRoomHostsTask. It defaults to 0.
     */
    private int shareId;
    private LinearLayout deviceSelectLayout;
    private LinearLayout roomPicLayout;
    /**
     * Photo sources in display order: the room's remark first, then each available device's model
     * value, or else the saved default image path. The viewer is opened over this whole list.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Searched by findDeviceInfo to attach a device id to contact spans.
     */
    private List<ConferenceRecord> deviceInfoList = new ArrayList<>();

    private LinearLayout deviceLabelLayout;
    private LinearLayout capacityLayout;
    private LinearLayout cityLayout;
    private LinearLayout locationLayout;
    private LinearLayout managerLayout;
    LinearLayout scheduledLayout;
    private LinearLayout needApproveLayout;

    private TextView resPicCountText;
    private TextView needApproveType;
    private TextView deviceLabelText;
    private TextView capacityText;
    private TextView cityText;
    private TextView locationText;
    TextView scheduleText;
    Context context;

    ImageView roomPic1;
    ImageView roomPic2;
    ImageView roomPic3;

    private long eventId;
    private long endTime;
    long startTime;
    private boolean gnetCheckStatus;

    /**
     * The first contact bound with type 1. The feedback option starts a chat only once this is
     * set.
     */
    Contacter feedbackContacter;
    private final int typeNormal = 1;
    private final int typeSafe = 2;
    private boolean isDataLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conf_room_detail_layout);
        context = this;
        initView();
        initListener();
        readIntentExtras();
        initData();
    }

    private void initData() {
        if (null == roomInfo) {
            return;
        }
        // The adapter needs gnetCheckStatus from the intent, which is why initData runs after
        // readIntentExtras.
        deviceListView.setListViewHeight(DensityUtil2.dpToPx(180));
        deviceAdapter = new DeviceListAdapter(this, gnetCheckStatus);
        deviceListView.setAdapter(deviceAdapter);

        // The device picker shows only for a real room that has devices, whose priority is not 1,
        // and that has at least one device that is not unavailable. In every other case it is
        // hidden.
        if (roomInfo.isReal()) {
            if (roomInfo.deviceList.size() > 0 && roomInfo.priority != 1) {
                if (!areAllDevicesHidden(roomInfo)) {
                    deviceSelectLayout.setVisibility(View.VISIBLE);
                    // roomInfo.deviceList is sorted in place, by its natural order, before it
                    // reaches the adapter.
                    Collections.sort(roomInfo.deviceList);
                    deviceAdapter.setDevices(roomInfo.deviceList);
                } else {
                    deviceSelectLayout.setVisibility(View.GONE);
                }
            } else {
                deviceSelectLayout.setVisibility(View.GONE);
            }
        } else {
            deviceSelectLayout.setVisibility(View.GONE);
        }

        deviceAdapter.notifyDataSetChanged();

        titleView.setText(roomInfo.roomName);

        // Device names skip blank names and unavailable devices and are joined with "、", so
        // devices A and B give "A、B". The label row shows only for real rooms with a non-empty
        // result.
        List<String> deviceNames = new ArrayList<String>();
        for (int i = 0; i < roomInfo.deviceList.size(); i++) {
            ConferenceRoomInfo.DeviceInfoBean deviceInfoBean = roomInfo.deviceList.get(i);
            if (!TextHelper.isNullOrBlank(deviceInfoBean.deviceName) && !ConferenceRoomInfo.isDeviceUnavailable(deviceInfoBean)) {
                deviceNames.add(deviceInfoBean.deviceName);
            }
        }

        String devices = TextHelper.joinList(deviceNames, "、");
        if (roomInfo.isReal()) {
            if (!TextHelper.isNullOrBlank(devices)) {
                deviceLabelLayout.setVisibility(View.VISIBLE);
                deviceLabelText.setText(devices);
            } else {
                deviceLabelLayout.setVisibility(View.GONE);
            }
        } else {
            deviceLabelLayout.setVisibility(View.GONE);
        }

        // A rank of 0 or less leaves the capacity row as the layout defines it. From 1000 up, the
        // formatted count is replaced by the max capacity text, so 12 shows the formatted 12 and
        // 1500 shows the max text.
        if (roomInfo.rank > 0) {
            capacityLayout.setVisibility(View.VISIBLE);
            capacityText.setText(String.format(getString(R.string.uc_meeting_res_people_capacity_num), roomInfo.rank));
            if (roomInfo.rank >= 1000) {
                capacityText.setText(getString(R.string.conf_room_max_capacity_text));
            }
        }

        if (roomInfo.isReal()) {
            if (!TextHelper.isNullOrBlank(roomInfo.hostName)) {
                cityLayout.setVisibility(View.VISIBLE);
                cityText.setText(roomInfo.hostName);
            } else {
                cityLayout.setVisibility(View.GONE);
            }
        } else {
            cityLayout.setVisibility(View.GONE);
        }

        // Location is shown only for rooms that are not real. It is roomCode alone, or roomCode
        // plus a floor suffix built from flag when flag is non-zero; code A with flag 3 gives "A "
        // followed by the floor text filled with "3".
        if (!roomInfo.isReal()) {
            if (!TextHelper.isNullOrBlank(roomInfo.roomCode)) {
                locationLayout.setVisibility(View.VISIBLE);
                String location = roomInfo.roomCode;
                if (roomInfo.flag != 0) {
                    location = roomInfo.roomCode + " " + String.format(getString(R.string.conf_room_location_floor_txt), String.valueOf(roomInfo.flag));
                }
                locationText.setText(location);
            } else {
                locationLayout.setVisibility(View.GONE);
            }
        } else {
            locationLayout.setVisibility(View.GONE);
        }

        if (roomInfo.isReal()) {
            needApproveLayout.setVisibility(View.VISIBLE);
            // state 0 shows the no-approval label, and any other value shows the need-approval
            // label.
            if (roomInfo.state == 0) {
                needApproveType.setText(getString(R.string.uc_conf_room_no_need_approve_label));
            } else {
                needApproveType.setText(getString(R.string.uc_conf_room_need_approve_label));
            }
        } else {
            needApproveLayout.setVisibility(View.GONE);
        }

        List<Integer> userIdList = new ArrayList<Integer>();
        List<ConferenceRoomInfo.ManagerInfoBean> managerInfoList = roomInfo.managerList;
        if (null != managerInfoList && managerInfoList.size() > 0) {
            managerLayout.setVisibility(View.VISIBLE);
            // Each manager's role value is used as a user id for the lookup, and null entries are
            // skipped.
            for (int k = 0; k < roomInfo.managerList.size(); k++) {
                ConferenceRoomInfo.ManagerInfoBean managerInfoBean = roomInfo.managerList.get(k);
                if (null != managerInfoBean) {
                    userIdList.add(Integer.valueOf(managerInfoBean.role));
                }
            }

            // The user id list is the task's only parameter. ConfRoomMembersCallback gets this
            // activity so the results can be bound here.
            new QueryUserInfoTask(new ConfRoomMembersCallback(this)).executeOnExecutor(ExecutorUtil.defaultExecutor, userIdList);
        }

        List<Long> resourceIdList = new ArrayList<Long>();
        resourceIdList.add(roomInfo.roomId);

        // Only priority 1 rooms query hosts. The four parameters must stay in the order
        // doInBackground reads them: resource ids, event id, start time, end time.
        if (roomInfo.priority == 1) {
            new QueryRoomHostsTask(new RoomDetailLoadCallback(this)).executeOnExecutor(ExecutorUtil.defaultExecutor, resourceIdList, eventId, startTime, endTime);
        }

        if (roomInfo.isReal()) {
            if (!TextHelper.isNullOrBlank(roomInfo.remark)) {
                imageUrls.add(roomInfo.remark);
            }

            for (int i = 0; i < roomInfo.deviceList.size(); i++) {
                ConferenceRoomInfo.DeviceInfoBean deviceInfoBean = roomInfo.deviceList.get(i);
                if (!TextHelper.isNullOrBlank(deviceInfoBean.deviceModel) && !ConferenceRoomInfo.isDeviceUnavailable(deviceInfoBean)) {
                    imageUrls.add(deviceInfoBean.deviceModel);
                }
            }

            // Slots 0, 1 and 2 each load the URL at the same index. With fewer than three URLs,
            // get throws and the catch logs it; loads already started for earlier slots keep
            // going, but the count text is skipped.
            if (!CollectionUtil.isEmpty(imageUrls)) {
                try {
                    if (!TextHelper.isNullOrBlank(imageUrls.get(0))) {
                        roomPic1.setOnClickListener(this);
                        ((RequestBuilder) Glide.with(this).load(imageUrls.get(0))
                                .placeholder(R.drawable.uc_conf_room_default_pic))
                                .into(new RoomDetailImageTarget(this));
                    }

                    if (!TextHelper.isNullOrBlank(imageUrls.get(1))) {
                        roomPic2.setOnClickListener(this);
                        ((RequestBuilder) Glide.with(this).load(imageUrls.get(1))
                                .placeholder(R.drawable.uc_conf_room_default_pic))
                                .into(new DeviceImageTarget(this));
                    }

                    if (!TextHelper.isNullOrBlank(imageUrls.get(2))) {
                        roomPic3.setOnClickListener(this);
                        ((RequestBuilder) Glide.with(this).load(imageUrls.get(2))
                                .placeholder(R.drawable.uc_conf_room_default_pic))
                                .into(new RoomBannerImageTarget(this));
                    }

                    // With more than three images the total is shown, so 5 URLs give the count
                    // text filled with "5".
                    if (imageUrls.size() > 3) {
                        resPicCountText.setText(String.format(getString(R.string.conf_room_res_count_text), String.valueOf(imageUrls.size())));
                        resPicCountText.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    LogUtil.error("ConfRoomDetailActivty", "get image url invalid: " + e.getMessage());
                }
            } else {
                //若没有图片则使用默认图片。
                roomPic1.setOnClickListener(this);
                // Putting the default image's file path at index 0 gives openRoomImage something
                // to show for slot 0.
                saveDefaultRoomImage(0);
                Glide.with(this).load(Integer.valueOf(R.drawable.uc_conf_room_default_pic)).into(roomPic1);
            }
        } else {
            // Rooms that are not real get a fixed picture and no click listener.
            Glide.with(this).load(Integer.valueOf(R.drawable.pei_tu_yuan_cheng_shi_pin_hui_yi_shi)).into(roomPic1);
        }
    }

    /**
     * Writes the default room drawable to room_default.png in the image directory, only when that
     * file does not exist yet, and then stores the path at index. An existing entry at that index
     * is replaced; an index past the end appends, so an empty list with index 0 gets the path as
     * its only entry. If saving throws, the failure is logged and imageUrls is left unchanged.
     */
    final void saveDefaultRoomImage(int index) {
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.uc_conf_room_default_pic);
        String path = AppDirectories.getImageDir() + "room_default.png";
        File recordsFile = new File(path);

        Bitmap bitmap;
        try {
            if (null == drawable) {
                return;
            }
            bitmap = drawable.getBitmap();
            if (!recordsFile.exists()) {
                BitmapUtil.saveBitmap(bitmap, path);
            }
            if (imageUrls.size() > 0 && imageUrls.size() > index) {
                imageUrls.set(index, path);
            } else {
                imageUrls.add(path);
            }
        } catch (Exception e) {
            LogUtil.error("ConfRoomDetailActivty", "saveImage failed: " + e);
        }
    }

    private void initListener() {
        backButton.setOnClickListener(this);
    }

    private void initView() {
        backButton = (ImageView) findViewById(R.id.common_back_btn);
        titleView = (TextView) findViewById(R.id.common_title_tv);
        backButton.setVisibility(View.VISIBLE);

        optionText = (TextView) findViewById(R.id.common_option_tv);
        optionText.setText(getString(R.string.uc_conf_meeting_room_feedback_label));

        deviceSelectLayout = (LinearLayout) findViewById(R.id.conf_select_device_layout);
        deviceListView = (MaxListView) findViewById(R.id.device_list_lv);
        roomPic1 = (ImageView) findViewById(R.id.room_pic_1);
        roomPic2 = (ImageView) findViewById(R.id.room_pic_2);
        roomPic3 = (ImageView) findViewById(R.id.room_pic_3);
        roomPicLayout = (LinearLayout) findViewById(R.id.room_pic_showing_ly);

        deviceLabelLayout = (LinearLayout) findViewById(R.id.device_label_list_layout);
        capacityLayout = (LinearLayout) findViewById(R.id.capacity_num_layout);
        cityLayout = (LinearLayout) findViewById(R.id.room_city_layout);
        locationLayout = (LinearLayout) findViewById(R.id.room_location_layout);
        managerLayout = (LinearLayout) findViewById(R.id.room_manager_layout);
        scheduledLayout = (LinearLayout) findViewById(R.id.conf_room_scheduled_layout);
        needApproveLayout = (LinearLayout) findViewById(R.id.room_need_approve_layout);

        needApproveType = (TextView) findViewById(R.id.conf_need_approve_type_label);
        deviceLabelText = (TextView) findViewById(R.id.conf_room_device_tv);
        capacityText = (TextView) findViewById(R.id.conf_room_capacity_tv);
        cityText = (TextView) findViewById(R.id.conf_room_in_city_tv);
        locationText = (TextView) findViewById(R.id.conf_room_in_location_tv);
        managerText = (TextView) findViewById(R.id.conf_room_manage_tv);
        scheduleText = (TextView) findViewById(R.id.conf_room_schedule_people_tv);
        resPicCountText = (TextView) findViewById(R.id.room_res_pic_count_tv);
    }

    @Override
    public void onBackPressed() {
        if (null == roomInfo || null == deviceAdapter) {
            finish();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("extra_from_detail_info", true);
        // roomInfo and deviceAdapter are set only when the intent carried a room; otherwise no result is set.
        intent.putExtra("extra_device_update_data", (Serializable) deviceAdapter.getDevices());
        intent.putExtra("extra_res_room_id", roomInfo.roomId);
        // The result is set before finish() so that it reaches the caller.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Image taps open the viewer at 0, 1 or 2, matching the index each slot loaded. The
        // feedback option opens a chat with feedbackContacter, pre-filled with a reply built from
        // that contact's name and the room name, and does nothing until that contact is set.
        int id = v.getId();
        if (id == R.id.common_back_btn) {
            onBackPressed();
        } else if (id == R.id.room_pic_1) {
            openRoomImage(0);
        } else if (id == R.id.room_pic_2) {
            openRoomImage(1);
        } else if (id == R.id.room_pic_3) {
            openRoomImage(2);
        } else if (id == R.id.common_option_tv && null != feedbackContacter) {
            String autoReplyMsg = String.format(getString(R.string.uc_conf_feedback_auto_reply_template), feedbackContacter.realName, roomInfo.roomName);
            ChatSessionHelper.startTypedChat(context, feedbackContacter.userID, feedbackContacter.realName,
                    0, feedbackContacter.gender, null, true, autoReplyMsg);
        }
        // Every click is tracked, including clicks that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Fetches busy/free data for the given rooms in the background. On the main thread it then
     * passes the set of host ids to its callback.
     */
    public class QueryRoomHostsTask extends AsyncTask<Object, Void, ReturnMessage> {
        private ItemCallback callback;

        public QueryRoomHostsTask(ItemCallback callback) {
            this.callback = callback;
        }

        @Override
        protected void onPostExecute(ReturnMessage ret) {
            // A null result, a result without a body, or a body with no "room" entry leaves the
            // callback uncalled.
            if (null != ret && ret.hasBody()) {
                HashMap<String, HashMap<String, List<ConferenceRecord>>> hashMap = (HashMap<String, HashMap<String, List<ConferenceRecord>>>) ret.body;
                Set<Long> hostIDSet = new HashSet<Long>();
                HashMap<String, List<ConferenceRecord>> roomMap = hashMap.get("room");
                if (roomMap == null) {
                    return;
                }
                for (List<ConferenceRecord> recordList : roomMap.values()) {
                    for (int j = 0; j < recordList.size(); j++) {
                        ConferenceRecord conferenceRecord = recordList.get(j);
                        if (null != conferenceRecord) {
                            // The host id is duration when that is non-zero, otherwise updateTime,
                            // so duration 0 with updateTime 42 gives 42. The set collapses the
                            // same host across several records.
                            long hostId = conferenceRecord.duration == 0 ? conferenceRecord.updateTime : conferenceRecord.duration;
                            hostIDSet.add(Long.valueOf(hostId));
                            LogUtil.info("ConfRoomDetailActivty", "room hostId: " + hostId);
                        }
                    }
                }

                if (null != callback) {
                    callback.onItem(hostIDSet);
                    // Clearing the callback after the call means it fires at most once and no
                    // longer holds the activity.
                    callback = null;
                }
            }
        }

        @Override
        protected ReturnMessage doInBackground(Object... params) {
            // Parameters are read by position and cast, so callers must pass a List<Long> and then
            // three Long values in this order.
            List<Long> resourceIds = (List<Long>) params[0];
            long eventId = (long) params[1];
            long startTime = (long) params[2];
            long endTime = (long) params[3];
            // shareId comes from the outer activity's intent extras.
            return ConferenceApiClient.getInstance().getConfBusyFree(shareId, eventId, startTime, endTime, null, resourceIds, null);
        }
    }


    /**
     * Wraps every image URL as an image MediaContent so the viewer can page through all of them,
     * starting at position.
     */
    private void openRoomImage(int position) {
        List<MediaContent> mediaContentList = new ArrayList<MediaContent>();
        for (int j = 0; j < imageUrls.size(); j++) {
            MediaContent mediaContent = new MediaContent();
            mediaContent.media_down_url = imageUrls.get(j);
            mediaContent.media_type = ChatMediaType.MediaTypeImage;
            mediaContentList.add(mediaContent);
        }

        Intent intent = new Intent(context, ViewImageActivity.class);
        intent.putExtra("extra_is_show_title", true);
        intent.putExtra("extra_current_index", position);
        intent.putExtra("extra_clip_Msg_Flag", false);
        intent.putExtra("extra_need_data", false);
        intent.putExtra("extra_media_content_list", (Serializable) mediaContentList);
        startActivity(intent);
    }

    /**
     * Missing extras default to 0 for the ids and times and to true for the check status. With no
     * intent every field keeps its default and roomInfo stays null.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        roomInfo = (ConferenceRoomInfo) intent.getSerializableExtra("extra_conf_room");
        eventId = intent.getLongExtra("extra_event_id", 0L);
        startTime = intent.getLongExtra("extra_conf_startTime", 0L);
        endTime = intent.getLongExtra("extra_conf_endTime", 0L);
        gnetCheckStatus = intent.getBooleanExtra("extra_gnet_check_status", true);
        shareId = intent.getIntExtra("extra_share_id", 0);
    }

    /**
     * Returns true for a null room, an empty device list, or a list where every device is null or
     * unavailable. The first usable device found returns false.
     */
    private boolean areAllDevicesHidden(ConferenceRoomInfo conferenceRoomInfo) {
        if (null == conferenceRoomInfo) {
            return true;
        }
        for (int i = 0; i < conferenceRoomInfo.deviceList.size(); i++) {
            ConferenceRoomInfo.DeviceInfoBean deviceInfoBean = conferenceRoomInfo.deviceList.get(i);
            if (null != deviceInfoBean && !ConferenceRoomInfo.isDeviceUnavailable(deviceInfoBean)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Joins the names with "、" and records, for each contact, a span covering just its name. For
     * example, Ann and Bo give "Ann、Bo" with spans 0–3 and 4–6: nameOffset keeps the separator out
     * of the span, and membersStart moves past it. With type 1 the first contact also becomes
     * feedbackContacter. A null or empty list leaves the text view untouched.
     */
    final void bindContacterSpans(TextView textView, List<Contacter> contacters, int type) {
        if (contacters == null) {
            return;
        }
        if (type == 1 && contacters.size() > 0) {
            feedbackContacter = contacters.get(0);
        }
        List<ContactSpanInfo> membersList = null;
        StringBuilder membersBuilder = null;
        int membersStart = 0;
        membersBuilder = new StringBuilder();
        if (contacters.size() <= 0) {
            return;
        }
        membersList = new ArrayList<ContactSpanInfo>(contacters.size());
        for (int i = 0, len = contacters.size(); i < len; i++) {
            Contacter contacter = contacters.get(i);
            if (contacter != null) {
                int nameOffset = 0;
                if (i < (len - 1)) {
                    membersBuilder.append(contacter.realName);
                    membersBuilder.append("、");
                    nameOffset = 1;
                } else {
                    membersBuilder.append(contacter.realName);
                }

                ContactSpanInfo memberSpanInfo = new ContactSpanInfo();
                memberSpanInfo.start = membersStart;
                memberSpanInfo.end = membersBuilder.length() - nameOffset;
                memberSpanInfo.contacterId = contacter.userID;
                memberSpanInfo.displayName = contacter.realName;
                memberSpanInfo.contacterType = contacter.gender;
                memberSpanInfo.mode = type;

                // deviceId is filled only when a record in deviceInfoList matches the contact's
                // user id.
                ConferenceRecord deviceInfo = findDeviceInfo(contacter.userID);
                if (null != deviceInfo) {
                    memberSpanInfo.deviceId = deviceInfo.createTime;
                }

                membersStart = membersBuilder.length();
                membersList.add(memberSpanInfo);
            }
        }

        SpannableStringBuilder spb = new SpannableStringBuilder(membersBuilder.toString());
        int linkColor = getResources().getColor(R.color.base_text_color_blue);
        // Both spans cover the same range, so each name is tappable and drawn in the link color.
        // LinkMovementMethod lets the text view pass taps on to the spans.
        for (ContactSpanInfo info : membersList) {
            spb.setSpan(new ScheduleReplyClickSpan(this, info), info.start, info.end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spb.setSpan(new ForegroundColorSpan(linkColor), info.start, info.end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spb);
    }

    /**
     * Linear search that returns the first non-null record whose updateTime equals the contact id,
     * or null when none matches.
     */
    private ConferenceRecord findDeviceInfo(int contacterId) {
        for (int i = 0; i < deviceInfoList.size(); i++) {
            ConferenceRecord uconferenceRecord = deviceInfoList.get(i);
            if (null != uconferenceRecord) {
                if (uconferenceRecord.updateTime == contacterId) {
                    return uconferenceRecord;
                }
            }
        }
        return null;
    }

    /**
     * Per-name span data handed to ScheduleReplyClickSpan. start and end index the joined text,
     * mode carries the type passed to bindContacterSpans, and the other fields identify the
     * contact.
     */
    class ContactSpanInfo {
        long deviceId;
        int contacterId;
        int contacterType;
        String displayName;
        int start;
        int end;
        int mode;
    }
}
