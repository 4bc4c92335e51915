/*
 * Lets the user pick a conference room, and look at its devices, from a list the server returns
 * for the meeting's time range. Starting a load (on attach, or on resume when nothing is loaded)
 * runs LoadRoomsTask, which stores every room in allRooms, copies it into displayedRooms and calls
 * filterRooms. filterRooms narrows displayedRooms by the search keyword and then either applies
 * the current filter indexes (applyRoomFilters) or first works out a default city and status
 * (loadIntelligentData). The filter popups and header buttons change the shared index fields that
 * applyRoomFilters reads, and the result is sorted and pushed into the list adapter. Leaving the
 * screen either returns the chosen room to the caller in the result intent or, in attendee-update
 * mode, starts a submit task.
 */
package com.sellelor.uc.activity.conf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.AnalyticsTracker;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.contact.ContacterInfoTask;
import com.sellelor.uc.adapter.ConfRoomAdapter;
import com.sellelor.uc.adapter.FilterAdapter;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DensityUtil2;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.base.util.ViewUtil2;
import com.sellelor.uc.base.widget.DeviceEditText;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.settings.UserConfig;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.conf.parser.ConferenceApiClient;
import com.sellelor.uc.view.DialogHelper;
import com.sellelor.uc.view.MaxListView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the header, the four filter bars and the free remote video
 * entry. Fields and methods that are not private can be reached from other classes in the package,
 * such as the listener objects built with this activity.
 */
public class ConferenceRoomDeviceActivity extends BaseActivity implements View.OnClickListener, ConfMarkerInterface {
    // ~ Static fields/initializers
    // =====================================
    static String TAG = "ConferenceRoomDeviceActivity";

    /**
     * Every room from the last successful load, replaced as a whole in LoadRoomsTask. It is the
     * source for keyword matching, device filter options, the special room and the free remote
     * video check.
     */
    private List<ConferenceRoomInfo> allRooms = new ArrayList<>();
    /**
     * Rooms left after keyword matching in filterRooms. applyRoomFilters, buildCityList and
     * countRoomsInCity all read this list, not allRooms.
     */
    private List<ConferenceRoomInfo> displayedRooms = new ArrayList<ConferenceRoomInfo>();
    /**
     * readIntentExtras overwrites this with the preset room from the intent, so it can be null
     * after onCreate.
     */
    ConferenceRoomInfo selectedRoom = new ConferenceRoomInfo();
    /**
     * First room in allRooms whose selected flag is set, found after each load.
     * loadIntelligentData uses its host name as the fallback default city.
     */
    private ConferenceRoomInfo specialRoom;

    /**
     * Built by buildCityList: index 0 is the "no limit" entry, index 1 is the remote entry when
     * remoteSupported is set, then the distinct host names. cityIndex points into this list.
     */
    private List<String> cityNames;
    List<String> statusNames;
    List<String> deviceNames;
    private final String deviceTag = "@_UCDEVICETAG_@";
    PopupWindow filterPopup;
    View listMaskView;
    ConfRoomAdapter roomAdapter;
    /**
     * startTime, endTime and eventId come from the intent and are passed unchanged to the room
     * list request, together with shareId.
     */
    long startTime;
    long endTime;
    long eventId;
    int shareId;
    int hostId;
    boolean checkStatus;
    ConferenceRoomInfo presetRoom;
    String searchKeyword = "";

    /**
     * Set true in initData (during onCreate) and false right after onAttachedToWindow starts a
     * load. onResume therefore starts another load only on later resumes, for example after
     * returning from another screen.
     */
    private boolean dataLoaded = false;

    private DeviceEditText searchEdit;
    private ImageView backButton;
    private TextView titleText;
    private Button completeButton;
    private ListView roomListView;

    private LinearLayout cityFilterLayout;
    private LinearLayout capacityFilterLayout;
    private LinearLayout deviceFilterLayout;
    private LinearLayout statusFilterLayout;

    private LinearLayout noDataLayout;
    TextView capacityFilterText;
    TextView deviceFilterText;
    TextView statusFilterText;
    private TextView noRoomDataText;
    private Button showAllRoomsButton;

    ImageButton clearSearchButton;
    private ImageButton capacityArrow;
    private ImageButton deviceArrow;

    /**
     * applyRoomFilters reads this as one entry per position in deviceNames, where a value of 0
     * means that option is not chosen.
     */
    List<Integer> deviceSelections = new ArrayList<Integer>();
    private List<Integer> statusSelections = new ArrayList<Integer>();

    /**
     * Each filter is an index: cityIndex into cityNames; capacityIndex 0–4 in the order of the
     * capacity options; deviceIndex 0 means no device filter; statusIndex 0 is no limit, 1 keeps
     * priority 0 rooms and 2 keeps priority 1 rooms. Status starts at 1, the others at 0.
     */
    private int cityIndex = 0;
    int capacityIndex = 0;
    int deviceIndex = 0;
    int statusIndex = 1;
    private boolean fromDetailInfo = false;
    Context context;
    private TextView cityFilterText;

    /**
     * Set to false only for the duration of the setText call inside setSearchText.
     */
    boolean suppressTextWatcher = true;
    boolean fromConfMessage = false;
    String defaultCity;

    /**
     * When either flag is set, or a search keyword is active, filterRooms keeps the user's current
     * filters instead of recomputing the default city and status in loadIntelligentData.
     */
    boolean cityFilterDirty = false;
    boolean searchCleared = false;
    private boolean showAllActive = false;
    private RelativeLayout freeRemoteVideoLayout;
    private TextView remoteVideoNoticeText;
    private boolean remoteSupported = false;
    /**
     * Controls whether free remote rooms other than the preset room pass the remote checks in
     * applyRoomFilters.
     */
    boolean includeOtherRooms = false;
    /**
     * When true, applyRoomFilters selects the first row of a non-empty result through
     * notifyRoomClick(0).
     */
    boolean resetScrollToTop = false;
    boolean freeRemoteEnabled = true;

    private boolean attendeeUpdateRoom;
    private ImageButton statusMoreButton;
    /**
     * Static, so the double-click window is shared by every instance of this activity.
     */
    private static long lastClickTime;
    /**
     * True until the first applyRoomFilters run. During that run, a city filter other than "no
     * limit" also lets eligible remote rooms through, even if the chosen entry is not the remote
     * one.
     */
    private boolean initialFilterPending = true;

    // ~ Methods ===========================================================================
    public static synchronized boolean isDoubleClick(int interval) {
        // Returns true when called again within interval milliseconds of the last accepted click.
        // Only accepted clicks move the timestamp: with an interval of 500, clicks at 1000, 1300
        // and 1600 give false, true and false, because 1600 is measured from 1000.
        boolean flag = false;
        long curTime = System.currentTimeMillis();
        long timeD = curTime - lastClickTime;
        if (timeD < interval) {
            flag = true;
        } else {
            flag = false;
            lastClickTime = curTime;
        }
        return flag;
    }

    /**
     * Two-button confirm dialog; each button's behaviour lives in a listener object built with
     * this activity.
     */
    private void showNoFreeRemoteVideoDialog() {
        DialogHelper.INSTANCE.showUserConfirmDialog(getFragmentManager(), R.drawable.pei_tu_dan_chuang_lian_xi_guan_li_yuan_hui_yi_shi,
                getString(R.string.uc_conf_conf_room_no_free_remote_video_message), getString(R.string.uc_conf_notify_manager),
                getString(R.string.uc_conf_ignore), true, new DeviceDialogClickListener(this), new NotifyAdminClickListener(this));

    }

    /**
     * The notice text is set in filterRooms, so comparing it with the two strings decides which
     * dialog fits the current free remote room state. Any other text does nothing.
     */
    private void onRemoteVideoNoticeClick() {
        if (remoteVideoNoticeText.getText().equals(getString(R.string.uc_conf_conf_room_no_normal_remote_video))) {
            showUseFreeRemoteVideoDialog();
        } else if (remoteVideoNoticeText.getText().equals(getString(R.string.uc_conf_conf_room_no_free_remote_video))) {
            showNoFreeRemoteVideoDialog();
        }
    }

    /**
     * Clears the status and city indexes without resetting their label texts, then re-filters and
     * scrolls the list to its last row.
     */
    final void showAllRooms() {
        showAllActive = true;
        statusIndex = 0;
        cityIndex = 0;
        filterRooms();
        roomListView.setSelection(roomAdapter.getCount() - 1);
    }

    /**
     * Shows the free remote video entry only when allRooms has at least one normal remote room and
     * all of them are occupied. In addition, the preset room must not itself be a free remote
     * room, freeRemoteEnabled must be set, and a user whose product has not expired must be logged
     * in. In every other case the entry is hidden.
     */
    final void updateFreeRemoteVideoEntry() {
        if (allRoomsOccupied(allRooms)) {
            if (presetRoom != null && presetRoom.isRemoteFree()) {
                freeRemoteVideoLayout.setVisibility(View.GONE);
            } else {
                if (freeRemoteEnabled) {
                    UserInfo user = SessionManager3.getInstance().getUserInfo();
                    if (user == null || user.isExpiredProduct()) {
                        freeRemoteVideoLayout.setVisibility(View.GONE);
                    } else {
                        freeRemoteVideoLayout.setVisibility(View.VISIBLE);
                        freeRemoteVideoLayout.setOnClickListener(ConferenceRoomDeviceActivity.this);
                    }
                } else {
                    freeRemoteVideoLayout.setVisibility(View.GONE);
                }
            }
        } else {
            freeRemoteVideoLayout.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // Marks data as loaded so the first onResume does not start a second load before
        // onAttachedToWindow starts its own.
        dataLoaded = true;

        if (presetRoom != null) {
            // Pre-fills the search box with "host—room name" (joined by an em dash) when the
            // preset room has a host name, otherwise with the room name alone.
            String text = !TextHelper.isNullOrBlank(presetRoom.hostName) ? presetRoom.hostName + "\u2014" + presetRoom.roomName : presetRoom.roomName;
            setSearchText(text);
        }

        int uid = 0;
        Contacter user = SessionManager3.getInstance().getUserInfo();
        // A share id from the intent takes precedence over the current user's id. No contact
        // lookup runs when both are zero.
        if (shareId > 0) {
            uid = shareId;
        } else if (user != null) {
            uid = user.userID;
        }

        if (uid != 0) {
            // Fetches contact info for that id, bypassing the local cache, and hands the result to
            // a callback built with this activity.
            ContacterInfoTask task = new ContacterInfoTask<>(null, uid,
                    new DefaultCityCallback(this));
            task.setUseLocalCache(false);
            task.executeOnExecutor(ExecutorUtil.defaultExecutor);
        }

        // remoteSupported is set here, in onCreate, before any load finishes, so buildCityList and
        // applyRoomFilters already see it on the first filtering pass.
        UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
        if (userInfo != null) {
            UserConfig userConfig = userInfo.config;
            if (userConfig != null) {
                remoteSupported = userConfig.isFileEnabled();
            }
        }
    }

    private void initListener() {
        backButton.setOnClickListener(this);
        cityFilterLayout.setOnClickListener(this);
        capacityFilterLayout.setOnClickListener(this);
        deviceFilterLayout.setOnClickListener(this);
        statusFilterLayout.setOnClickListener(this);
        completeButton.setOnClickListener(this);
        showAllRoomsButton.setOnClickListener(this);
        clearSearchButton.setOnClickListener(this);

        searchEdit.addTextChangedListener(new SearchTextWatcher(this));

        // Passes the preset room id to the adapter so that room starts as the current one; 0 means
        // none.
        if (presetRoom != null) {
            roomAdapter = new ConfRoomAdapter(context, presetRoom.roomId);
        } else {
            roomAdapter = new ConfRoomAdapter(context, 0L);
        }
        roomListView.setAdapter(roomAdapter);

        roomAdapter.setRoomSelectListener(new RoomSelectListener(this));
        roomAdapter.setClickListener(new RoomItemClickListener(this));
        roomAdapter.setPositionListener(new RoomDeviceClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without data intent is ignored for every request code.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case 27: {
                // Setting fromDetailInfo makes the following onResume skip its reload, so the
                // online flags merged below are not overwritten by fresh server data.
                fromDetailInfo = data.getBooleanExtra("extra_from_detail_info", false);
                List<ConferenceRoomInfo.DeviceInfoBean> updateDeviceList = (List<ConferenceRoomInfo.DeviceInfoBean>) data
                        .getSerializableExtra("extra_device_update_data");
                long roomId = data.getLongExtra("extra_res_room_id", 0);
                ConferenceRoomInfo roomInfo = new ConferenceRoomInfo();

                // Finds the displayed room with the returned id. If none matches, roomInfo stays a
                // fresh object and the merge below does nothing to the list.
                for (int i = 0; i < displayedRooms.size(); i++) {
                    ConferenceRoomInfo currentRoom = displayedRooms.get(i);
                    if (currentRoom != null && roomId == currentRoom.roomId) {
                        roomInfo = currentRoom;
                        break;
                    }
                }

                if (!CollectionUtil.isEmpty(roomInfo.deviceList) && !CollectionUtil.isEmpty(updateDeviceList)) {
                    for (int i = 0; i < roomInfo.deviceList.size(); i++) {
                        ConferenceRoomInfo.DeviceInfoBean oldDevice = roomInfo.deviceList.get(i);

                        for (int m = 0; m < updateDeviceList.size(); m++) {
                            ConferenceRoomInfo.DeviceInfoBean updateDevice = updateDeviceList.get(m);
                            if (oldDevice == null || updateDevice == null) {
                                continue;
                            }

                            // Only the online flag is copied, matched by device id. For example,
                            // an update for device 7 with online=true marks device 7 in the
                            // displayed room online and leaves its other devices as they were.
                            if (oldDevice.deviceId == updateDevice.deviceId) {
                                oldDevice.online = updateDevice.online;
                            }
                        }
                    }
                }

                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Every attach starts a fresh load. dataLoaded is then cleared so that a later onResume
        // loads again.
        LoadRoomsTask rooms = new LoadRoomsTask();
        rooms.executeOnExecutor(ExecutorUtil.defaultExecutor);
        dataLoaded = false;
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the complete button, so the current selection is still returned.
        finishWithResult();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.common_back_btn) {
            onBackPressed();
        } else if (viewId == R.id.common_complete_btn) {
            finishWithResult();
        } else if (viewId == R.id.subject_clear_btn) {
            // Clears the keyword and the adapter's current room. searchCleared makes filterRooms
            // keep the current filters rather than derive defaults again.
            setSearchText("");
            resetScrollToTop = false;
            searchCleared = true;
            searchKeyword = "";
            roomAdapter.setCurrentRoomId(0);
            filterRooms();
        } else if (viewId == R.id.city_select_layout) {
            showCityFilter();
        } else if (viewId == R.id.capacity_select_layout) {
            showCapacityFilter();
        } else if (viewId == R.id.device_select_layout) {
            showDeviceFilter();
        } else if (viewId == R.id.status_select_layout) {
            showStatusFilter();
        } else if (viewId == R.id.show_all_rooms_btn) {
            showAllRooms();
        } else if (viewId == R.id.rl_free_remote_video_conf_room) {
            // Besides opening the matching dialog, attaches analytics properties to the clicked
            // view; a JSON failure is only printed.
            onRemoteVideoNoticeClick();
            JSONObject properties = new JSONObject();
            try {
                properties.put("marketing_name", "中小-立即联系管理员");
                properties.put("disabled_state", "否");
                AnalyticsTracker.INSTANCE.setViewProperties(this, v, properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reports every click to the analytics helper, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /** {@inheritDoc} */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        setContentView(R.layout.conference_room_devices_layout);

        // member vars initialization
        searchEdit = (DeviceEditText) findViewById(R.id.input_et);
        titleText = (TextView) findViewById(R.id.common_title_tv);
        backButton = (ImageView) findViewById(R.id.common_back_btn);
        completeButton = (Button) findViewById(R.id.common_complete_btn);
        roomListView = (ListView) findViewById(R.id.conf_devices_listview);
        cityFilterLayout = (LinearLayout) findViewById(R.id.city_select_layout);
        capacityFilterLayout = (LinearLayout) findViewById(R.id.capacity_select_layout);
        deviceFilterLayout = (LinearLayout) findViewById(R.id.device_select_layout);
        statusFilterLayout = (LinearLayout) findViewById(R.id.status_select_layout);
        capacityFilterText = (TextView) findViewById(R.id.filter_capacity_tv);
        deviceFilterText = (TextView) findViewById(R.id.device_filter_tv);
        statusFilterText = (TextView) findViewById(R.id.status_filter_tv);
        noDataLayout = (LinearLayout) findViewById(R.id.filter_no_data_ly);
        noRoomDataText = (TextView) findViewById(R.id.room_no_data_tip_tv);
        showAllRoomsButton = (Button) findViewById(R.id.show_all_rooms_btn);
        clearSearchButton = (ImageButton) findViewById(R.id.subject_clear_btn);
        cityFilterText = (TextView) findViewById(R.id.filter_city_tv);
        freeRemoteVideoLayout = (RelativeLayout) findViewById(R.id.rl_free_remote_video_conf_room);
        remoteVideoNoticeText = (TextView) findViewById(R.id.tv_remote_video_room_notify);
        statusMoreButton = (ImageButton) findViewById(R.id.current_status_more_ib);
        listMaskView = findViewById(R.id.list_mask_view);

        // set view visibility
        backButton.setVisibility(View.VISIBLE);

        // set view value
        titleText.setText(getString(R.string.uc_conf_schedule_room_hint));

        // Order matters: the intent extras must be read before initListener builds the adapter
        // from presetRoom, and initData needs presetRoom for the search text.
        readIntentExtras();
        initListener();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Skips the reload when data is already loaded or when returning from the device detail
        // screen whose result was just merged.
        if (!dataLoaded && !fromDetailInfo) {
            LoadRoomsTask rooms = new LoadRoomsTask();
            rooms.executeOnExecutor(ExecutorUtil.defaultExecutor);
        }
        fromDetailInfo = false;
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        String keyword = searchEdit.getText().toString();
        // With a keyword typed but no selected room, the screen finishes without setResult, so the
        // caller receives the default cancelled result.
        if (!TextHelper.isNullOrBlank(keyword) && selectedRoom == null) {
            finish();
            return;
        }

        // In attendee-update mode the submit task takes over and this method does not finish the
        // activity itself.
        if (attendeeUpdateRoom) {
            new RoomDeviceSubmitTask(this).executeOnExecutor(ExecutorUtil.defaultExecutor);
        } else {
            // Swaps selectedRoom for the displayed instance with the same id, so the returned
            // object carries its current fields. With a blank keyword, RESULT_OK is returned with
            // no room extra.
            if (!TextHelper.isNullOrBlank(keyword)) {
                for (int i = 0; i < displayedRooms.size(); i++) {
                    ConferenceRoomInfo room = displayedRooms.get(i);
                    if (room != null && selectedRoom != null && room.roomId == selectedRoom.roomId) {
                        selectedRoom = room;
                        break;
                    }
                }
                intent.putExtra("extra_conf_room", selectedRoom);
            }
            setResult(Activity.RESULT_OK, intent);
            hideInputMethodPanel();
            finish();
        }
    }

    private void resetCapacityText() {
        capacityFilterText.setText(getString(R.string.conf_room_resource_capacity));
        capacityFilterText.setTextColor(getResources().getColor(R.color.black));
    }

    private void resetDeviceText() {
        deviceFilterText.setText(getString(R.string.conf_room_resource_device));
        deviceFilterText.setTextColor(getResources().getColor(R.color.black));
    }

    private void resetStatusText() {
        statusFilterText.setText(getString(R.string.conf_room_resource_current_status));
        statusFilterText.setTextColor(getResources().getColor(R.color.black));
    }

    private void showUseFreeRemoteVideoDialog() {
        DialogHelper.INSTANCE.showUserConfirmDialog(getFragmentManager(), R.drawable.pei_tu_dan_chuang_kai_fang_le_zhuan_shu_shi_pin_hui_yi_shi,
                getString(R.string.uc_conf_conf_room_use_free_remote_video_message), getString(R.string.uc_conf_use_now),
                getString(R.string.uc_conf_ignore), true, new RoomDeviceCancelListener(this), new RoomDeviceResetListener(this));


    }

    /**
     * index must be a valid position in cityNames; the label shows that city in blue to mark an
     * active filter.
     */
    final void selectCity(int index) {
        cityIndex = index;
        cityFilterText.setText(cityNames.get(index));
        cityFilterText.setTextColor(getResources().getColor(R.color.base_text_color_blue));
    }

    private void selectStatus(int index) {
        statusIndex = index;
        statusFilterText.setText(statusNames.get(index));
        statusFilterText.setTextColor(getResources().getColor(R.color.base_text_color_blue));
    }

    /**
     * The option order must match the capacityIndex cases in applyRoomFilters: 0 no limit, 1 under
     * 10, 2 from 10 to 20, 3 from 21 to 50, 4 over 50.
     */
    private void showCapacityFilter() {
        FilterAdapter adapter = new FilterAdapter(context, false);

        List<String> optionList = new ArrayList<String>();
        optionList.add(getString(R.string.conf_room_resource_no_limit));
        optionList.add(getString(R.string.conf_room_resource_less_10));
        optionList.add(getString(R.string.conf_room_resource_less_20_more_10));
        optionList.add(getString(R.string.conf_room_resource_less_50_more_21));
        optionList.add(getString(R.string.conf_room_resource_more_50));

        // The option whose text equals the current label is pre-checked. "No limit" is also
        // checked when no capacity filter is active.
        String curText = capacityFilterText.getText().toString();
        List<Integer> adapterCheckStates = adapter.getSelectedPositions();
        for (int i = 0; i < optionList.size(); i++) {
            if (curText.equals(optionList.get(i))) {
                adapterCheckStates.add(Integer.valueOf(i));
            }
        }

        if (capacityIndex == 0) {
            adapterCheckStates.add(Integer.valueOf(0));
        }

        adapter.setItems(optionList);
        adapter.setOnItemSelectedListener(new DeviceOptionSelectListener(this, optionList));
        showFilterPopup(capacityFilterLayout, capacityArrow, 0, 1, adapter);
    }

    /**
     * While the label still shows the placeholder, the check mark follows cityIndex; otherwise it
     * follows the label text. The list is scrolled to cityIndex.
     */
    private void showCityFilter() {
        FilterAdapter adapter = new FilterAdapter(context, false);
        String curText = cityFilterText.getText().toString();
        List<Integer> adapterCheckStates = adapter.getSelectedPositions();
        if (!curText.equals(getString(R.string.conf_room_resource_city))) {
            for (int i = 0; i < cityNames.size(); i++) {
                if (curText.equals(cityNames.get(i))) {
                    adapterCheckStates.add(Integer.valueOf(i));
                    break;
                }
            }
        } else {
            adapterCheckStates.add(Integer.valueOf(cityIndex));
        }

        adapter.setItems(cityNames);
        adapter.setOnItemSelectedListener(new DeviceSelectListener(this));
        showFilterPopup(cityFilterLayout, null, 0, 1, adapter, cityIndex);
    }

    private void showDeviceFilter() {
        FilterAdapter adapter = new FilterAdapter(context, true);

        // Rebuilt on every opening, from allRooms rather than the displayed rooms. Positions 0–5
        // are no limit plus five fixed type labels that applyRoomFilters compares with sortIndex.
        // Later positions are the distinct remarks of available devices with sortIndex 256, in
        // HashSet iteration order.
        deviceNames = new ArrayList<String>();
        Set<String> deviceRemarkSet = new HashSet<>();
        for (int h = 0; h < allRooms.size(); h++) {
            ConferenceRoomInfo roomInfo = allRooms.get(h);
            if (roomInfo != null) {
                for (int m = 0; m < roomInfo.deviceList.size(); m++) {
                    ConferenceRoomInfo.DeviceInfoBean deviceInfo = roomInfo.deviceList.get(m);
                    if (deviceInfo == null) {
                        continue;
                    }
                    if (deviceInfo.sortIndex == 256 && !ConferenceRoomInfo.isDeviceUnavailable(deviceInfo)) {
                        deviceRemarkSet.add(deviceInfo.deviceRemark);
                    }
                }
            }
        }
        deviceNames.add(getString(R.string.conf_room_resource_no_limit));
        deviceNames.add(getString(R.string.conf_room_device_box_label));
        deviceNames.add(getString(R.string.conf_room_device_hardware_label));
        deviceNames.add(getString(R.string.conf_room_device_projector_label));
        deviceNames.add(getString(R.string.conf_room_device_tv_touch_label));
        deviceNames.add(getString(R.string.conf_room_device_phone_label));
        for (String remark : deviceRemarkSet) {
            deviceNames.add(remark);
        }

        List<Integer> adapterCheckStates = adapter.getSelectedPositions();
        String curText = deviceFilterText.getText().toString();
        // A multi-choice label is joined by "/", so each part is matched back to its option. For
        // example, "A/B" pre-checks the first options named A and B.
        String[] strDeviceArray = curText.split("/");
        for (int i = 0; i < strDeviceArray.length; i++) {
            for (int j = 0; j < deviceNames.size(); j++) {
                if (strDeviceArray[i].equals(deviceNames.get(j))) {
                    adapterCheckStates.add(Integer.valueOf(j));
                    break;
                }
            }
        }

        if (deviceIndex == 0) {
            adapterCheckStates.add(Integer.valueOf(0));
        }

        adapter.setItems(deviceNames);
        adapter.setOnItemSelectedListener(new ResourceSelectListener(this, adapter));
        showFilterPopup(deviceFilterLayout, deviceArrow, 0, 1, adapter);
    }

    private void showStatusFilter() {
        FilterAdapter adapter = new FilterAdapter(context, false);

        statusNames = new ArrayList<String>();
        statusNames.add(getString(R.string.conf_room_resource_no_limit));
        statusNames.add(getString(R.string.conf_room_resource_can_schedule));
        statusNames.add(getString(R.string.conf_room_resource_can_not_schedule));

        String curText = statusFilterText.getText().toString();
        List<Integer> adapterCheckStates = adapter.getSelectedPositions();
        for (int i = 0; i < statusNames.size(); i++) {
            if (curText.equals(statusNames.get(i))) {
                adapterCheckStates.add(Integer.valueOf(i));
            }
        }

        // statusIndex is always added, even when the label already matched an option.
        adapterCheckStates.add(Integer.valueOf(statusIndex));
        statusSelections = adapter.getCheckStates();

        adapter.setItems(statusNames);
        adapter.setOnItemSelectedListener(new RoomDeviceSelectListener(this));
        showFilterPopup(statusFilterLayout, statusMoreButton, 0, 1, adapter);
    }

    /**
     * Returns cityNames[1] when it exists and is not blank. That is the remote entry when
     * remoteSupported is set, otherwise the first host name after sorting; otherwise null.
     */
    private String getRemoteCityName() {
        String remoteCityName = null;
        if (cityNames.size() > 1) {
            remoteCityName = !TextHelper.isNullOrBlank(cityNames.get(1)) ? cityNames.get(1) : null;
        }
        return remoteCityName;
    }

    /**
     * Returns the first non-null room with selected set, or null when there is none.
     */
    private ConferenceRoomInfo findSpecialRoom() {
        for (int i = 0; i < allRooms.size(); i++) {
            ConferenceRoomInfo room = allRooms.get(i);
            if (room == null) {
                continue;
            }

            if (!room.selected) {
                continue;
            }

            return room;
        }

        return null;
    }

    /**
     * Runs displayedRooms through five stages in order: remote eligibility, capacity by rank,
     * device options, status by priority, then city. A non-empty result is sorted and pushed to
     * the adapter. An empty displayedRooms returns an empty list without touching any views.
     */
    final List<ConferenceRoomInfo> applyRoomFilters() {
        List<ConferenceRoomInfo> capacityFiltered = new ArrayList<>();
        List<ConferenceRoomInfo> deviceFiltered = new ArrayList<>();
        List<ConferenceRoomInfo> statusFiltered = new ArrayList<>();
        List<ConferenceRoomInfo> filteredRooms = new ArrayList<>();

        if (CollectionUtil.isEmpty(displayedRooms)) {
            return new ArrayList<>();
        }

        List<ConferenceRoomInfo> roomData = new ArrayList<>();
        for (ConferenceRoomInfo room : displayedRooms) {
            // Remote rooms are all dropped when remote is not supported. A free remote room is
            // kept only when includeOtherRooms is set or it is the preset room; normal remote
            // rooms are kept. Rooms that are not remote always pass.
            if (room.isRemote()) {
                if (remoteSupported) {
                    if (room.isRemoteFree()) {
                        if (includeOtherRooms) {
                            roomData.add(room);
                        } else {
                            if (presetRoom != null && presetRoom.roomId == room.roomId) {
                                roomData.add(room);
                            }
                        }
                    } else {
                        roomData.add(room);
                    }
                }
            } else {
                roomData.add(room);
            }
        }

        LogUtil.debug(TAG, "capacity filter index: " + capacityIndex);
        // Bounds are inclusive as written: rank 20 falls only in case 2 and rank 21 only in case
        // 3. An unknown index leaves the list empty.
        switch (capacityIndex) {
            case 0:
                capacityFiltered.addAll(roomData);
                break;

            case 1:
                for (int i = 0; i < roomData.size(); i++) {
                    ConferenceRoomInfo room = roomData.get(i);
                    if (room != null && room.rank < 10) {
                        capacityFiltered.add(room);
                    }
                }
                break;

            case 2:
                for (int i = 0; i < roomData.size(); i++) {
                    ConferenceRoomInfo room = roomData.get(i);
                    if (room != null && room.rank >= 10 && room.rank <= 20) {
                        capacityFiltered.add(room);
                    }
                }
                break;

            case 3:
                for (int i = 0; i < roomData.size(); i++) {
                    ConferenceRoomInfo room = roomData.get(i);
                    if (room != null && room.rank >= 21 && room.rank <= 50) {
                        capacityFiltered.add(room);
                    }
                }
                break;
            case 4:
                for (int i = 0; i < roomData.size(); i++) {
                    ConferenceRoomInfo room = roomData.get(i);
                    if (room != null && room.rank > 50) {
                        capacityFiltered.add(room);
                    }
                }
                break;
            default:
                break;
        }

        // Chosen options are combined with OR, and the set keeps a room that matches several
        // options only once. For example, selections [0,1,0,0,0,0,1] keep rooms with an available
        // device of sortIndex 1 or with the remark at deviceNames[6]. The same i indexes
        // deviceSelections and deviceNames, so both must follow the option list from
        // showDeviceFilter.
        if (deviceIndex == 0) {
            deviceFiltered.addAll(capacityFiltered);
        } else {
            Set<ConferenceRoomInfo> deviceFilteredSet = new HashSet<>();
            for (int i = 0; i < deviceSelections.size(); i++) {
                if (deviceSelections.get(i) == 0) {
                    continue;
                }

                LogUtil.debug(TAG, "device type filter: " + deviceNames.get(i));
                for (int j = 0; j < capacityFiltered.size(); j++) {
                    ConferenceRoomInfo room = capacityFiltered.get(j);
                    for (int m = 0; room != null && m < room.deviceList.size(); m++) {
                        ConferenceRoomInfo.DeviceInfoBean deviceInfo = room.deviceList.get(m);
                        if (deviceInfo == null || deviceInfo.deviceRemark == null || ConferenceRoomInfo.isDeviceUnavailable(deviceInfo)) {
                            continue;
                        }

                        // the first six options match device types, the rest match device remarks
                        if ((i <= 5 && i == deviceInfo.sortIndex) || deviceInfo.deviceRemark.equals(deviceNames.get(i))) {
                            deviceFilteredSet.add(room);
                            break;
                        }
                    }
                }
            }
            deviceFiltered.addAll(deviceFilteredSet);
        }

        LogUtil.debug(TAG, "device use status index: " + statusIndex);
        // Index 1 keeps rooms with priority 0, index 2 keeps rooms with priority 1; an unknown
        // index leaves the list empty.
        switch (statusIndex) {
            case 0:
                statusFiltered.addAll(deviceFiltered);
                break;

            case 1:
                for (int j = 0; j < deviceFiltered.size(); j++) {
                    ConferenceRoomInfo room = deviceFiltered.get(j);
                    if (room != null && room.priority == 0) {
                        statusFiltered.add(room);
                    }
                }
                break;

            case 2:
                for (int j = 0; j < deviceFiltered.size(); j++) {
                    ConferenceRoomInfo room = deviceFiltered.get(j);
                    if (room != null && room.priority == 1) {
                        statusFiltered.add(room);
                    }
                }
                break;

            default:
                break;
        }

        LogUtil.debug(TAG, "city selected index: " + cityIndex);
        // A room passes the city filter when its host name equals the chosen city. Otherwise, on
        // the remote entry or on the first pass, normal remote rooms pass, and free remote rooms
        // pass under the same preset or includeOtherRooms rule as above.
        if (cityIndex == 0) {
            filteredRooms.addAll(statusFiltered);
        } else {
            for (int i = 0; i < statusFiltered.size(); i++) {
                ConferenceRoomInfo room = statusFiltered.get(i);
                if (room == null) {
                    continue;
                }

                if ((room.hostName != null) && (room.hostName.equals(cityNames.get(cityIndex)))) {
                    filteredRooms.add(room);
                } else if (remoteSupported && (cityNames.get(cityIndex).equals(getString(R.string.conf_room_resource_remote)) || initialFilterPending)) {
                    if (room.isRemoteNormal()) {
                        filteredRooms.add(room);
                    } else if (room.isRemoteFree()) {
                        if (includeOtherRooms) {
                            filteredRooms.add(room);
                        } else {
                            if (presetRoom != null && presetRoom.roomId == room.roomId) {
                                filteredRooms.add(room);
                            }
                        }
                    }
                }
            }
        }
        // Cleared after the first pass, so from then on remote rooms only pass the city filter
        // through the remote entry.
        initialFilterPending = false;

        if (filteredRooms.size() <= 0) {
            roomListView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            showAllRoomsButton.setVisibility(View.GONE);

            // show tips as no data
            noRoomDataText.setText(getString(R.string.conf_room_no_expectation_data));
        } else {
            roomListView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            // Sorts by ConferenceRoomInfo's natural ordering before handing the list to the
            // adapter.
            Collections.sort(filteredRooms);
            roomAdapter.setRooms(filteredRooms, true);
            // default room option selected
            if (resetScrollToTop) {
                roomAdapter.notifyRoomClick(0);
            }
        }

        return filteredRooms;
    }

    /**
     * Collects the distinct non-blank host names of displayedRooms, sorts them with the
     * comparator, then inserts "no limit" at 0 and, when remote is supported, the remote entry at
     * 1. For example, hosts A, B, A give [no limit, remote, A, B] in comparator order.
     */
    private void buildCityList() {
        cityNames = new ArrayList<String>();
        Set<String> citySet = new HashSet<>();

        for (int i = 0; i < displayedRooms.size(); i++) {
            ConferenceRoomInfo room = displayedRooms.get(i);
            if (!TextHelper.isNullOrBlank(room.hostName)) {
                citySet.add(room.hostName);
            }
        }

        cityNames.addAll(citySet);
        Collections.sort(cityNames, new RoomNameComparator(this));
        cityNames.add(0, getString(R.string.conf_room_resource_no_limit));
        if (remoteSupported) {
            cityNames.add(1, getString(R.string.conf_room_resource_remote));
        }
    }

    /**
     * Chooses a default city, then a default status: 1 (priority 0 only) when the city has more
     * than five priority 0 rooms, else 0. For example, 6 such rooms give status 1 and 5 give
     * status 0. Both choices are shown on the labels before filtering.
     */
    final List<ConferenceRoomInfo> loadIntelligentData() {
        buildCityList();
        buildStatusList();

        if (!TextHelper.isNullOrBlank(defaultCity)) {
            if (specialRoom != null) {
                // An index of 0 means the default city is not among the listed cities, so the
                // special room's host name is used instead.
                if (indexOfCity(defaultCity) == 0) {
                    defaultCity = specialRoom.hostName;
                }

                if (countRoomsInCity(defaultCity) > 5) {
                    statusIndex = 1;
                } else {
                    statusIndex = 0;
                }
            } else {
                if (countRoomsInCity(defaultCity) > 5) {
                    statusIndex = 1;
                } else {
                    statusIndex = 0;
                }
            }
        } else {
            if (specialRoom != null) {
                defaultCity = specialRoom.hostName;
                if (TextHelper.isNullOrBlank(defaultCity)) {
                    defaultCity = null;
                }
                int matchedRoomCount = countRoomsInCity(defaultCity);

                // && binds tighter than ||. A known city with more than five matches, or no city
                // with more than five available displayed rooms, gives status 1. Otherwise the
                // count is 0–5, because countRoomsInCity returns 0 for null, so status becomes 0.
                if (defaultCity != null && matchedRoomCount > 5 || defaultCity == null && ConferenceRoomInfo.countAvailable(displayedRooms) > 5) {
                    statusIndex = 1;
                } else if (matchedRoomCount >= 0 && matchedRoomCount <= 5) {
                    statusIndex = 0;
                }
            } else {
                // Without a default city or special room, falls back to cityNames[1]. Its room
                // count decides the status, and status 1 is used when there is no such entry.
                defaultCity = getRemoteCityName();
                int matchedRoomCount = countRoomsInCity(defaultCity);
                if (defaultCity != null) {
                    if (matchedRoomCount > 5) {
                        statusIndex = 1;
                    } else {
                        statusIndex = 0;
                    }
                } else {
                    statusIndex = 1;
                }
            }
        }

        LogUtil.info(TAG, "[initIntelligentData]defaultCity: " + defaultCity);
        // A default city that is not in cityNames selects index 0, "no limit".
        selectCity(indexOfCity(defaultCity));
        selectStatus(statusIndex);

        return applyRoomFilters();
    }

    private void buildStatusList() {
        statusNames = new ArrayList<>();
        statusNames.add(getString(R.string.conf_room_resource_no_limit));
        statusNames.add(getString(R.string.conf_room_resource_can_schedule));
        statusNames.add(getString(R.string.conf_room_resource_can_not_schedule));
    }

    /**
     * Missing extras fall back to zero ids, false flags, a null preset room, and true for
     * checkStatus.
     */
    private void readIntentExtras() {
        if (getIntent() == null) {
            return;
        }
        startTime = getIntent().getLongExtra("extra_conf_startTime", 0L);
        endTime = getIntent().getLongExtra("extra_conf_endTime", 0L);
        eventId = getIntent().getLongExtra("extra_event_id", 0L);
        shareId = getIntent().getIntExtra("extra_share_id", 0);
        hostId = getIntent().getIntExtra("extra_conf_host_id", 0);
        checkStatus = getIntent().getBooleanExtra("extra_gnet_check_status", true);
        fromConfMessage = getIntent().getBooleanExtra("extra_room_from_conf_msg", false);
        presetRoom = (ConferenceRoomInfo) getIntent().getSerializableExtra("extra_default_conf_rooms");
        attendeeUpdateRoom = getIntent().getBooleanExtra("extra_attendee_update_room", false);
        // The preset room also starts as the selection, so backing out without picking returns it.
        selectedRoom = presetRoom;
    }

    final void filterRooms() {
        List<ConferenceRoomInfo> matched = new ArrayList<>();
        boolean hasSearch = false;

        // The show-all button starts hidden on every pass; no branch below shows it again.
        showAllRoomsButton.setVisibility(View.GONE);

        // An empty load gets its own "no room data" tip, distinct from the "no match" tip used
        // when filters remove every room.
        if (CollectionUtil.isEmpty(allRooms)) {
            roomListView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noRoomDataText.setText(getString(R.string.conf_room_no_room_data_tip));
            return;
        }

        if (remoteSupported) {
            updateFreeRemoteVideoEntry();
        }

        // Unavailable rooms are always skipped. With a keyword, a room is kept when its name or
        // host name contains it, both ignoring case and both non-null, or when an available
        // device's remark or name contains it.
        for (ConferenceRoomInfo room : allRooms) {
            if (ConferenceRoomInfo.isUnavailable(room)) {
                continue;
            }

            // select all of rooms whose name or host name has matched with key word
            if (!TextHelper.isNullOrBlank(searchKeyword)) {
                hasSearch = true;
                String keyword = searchKeyword.toLowerCase();
                if (room.roomName != null && room.hostName != null && (room.roomName.toLowerCase().contains(keyword) || room.hostName.toLowerCase().contains(keyword))) {
                    matched.add(room);
                    continue;
                }

                // select rooms whose device remark or name has matched with key word
                boolean matchFound = false;
                for (int i = 0; i < room.deviceList.size(); i++) {
                    ConferenceRoomInfo.DeviceInfoBean currentDevice = room.deviceList.get(i);
                    if (currentDevice == null ||
                            currentDevice.deviceName == null  ||
                            currentDevice.deviceRemark == null ||
                            ConferenceRoomInfo.isDeviceUnavailable(currentDevice)) {
                        continue;
                    }

                    if (currentDevice.deviceRemark.toLowerCase().contains(keyword) || currentDevice.deviceName.toLowerCase().contains(keyword)) {
                        matchFound = true;
                        matched.add(room);
                        break;
                    }
                }

                if (matchFound) {
                    continue;
                }
            }

            // Runs only when no keyword is set, because hasSearch becomes true on the first room
            // checked against a non-blank keyword. For each free remote room, the notice text is
            // set to one of two messages, so the last such room decides the text.
            if (!hasSearch) {
                matched.add(room);
                if (room.isRemoteFree() && remoteSupported) {
                    if (room.isFreeRemoteAvailable()) {
                        remoteVideoNoticeText.setText(getString(R.string.uc_conf_conf_room_no_normal_remote_video));
                    } else {
                        remoteVideoNoticeText.setText(getString(R.string.uc_conf_conf_room_no_free_remote_video));
                    }
                }
            }
        }

        // displayedRooms is replaced by the keyword matches; every later filter and count reads
        // it.
        displayedRooms.clear();
        displayedRooms.addAll(matched);
        List<ConferenceRoomInfo> branchRooms;
        // An active search, an edited city filter or a cleared search keep the user's indexes.
        // Otherwise defaults are derived again from the new data.
        if (hasSearch || cityFilterDirty || searchCleared) {
            branchRooms = applyRoomFilters();
        } else {
            branchRooms = loadIntelligentData();
        }

        // Intersecting keeps the displayedRooms order and instances. Visibility is set here again
        // because applyRoomFilters returns early on an empty list without updating the views.
        List<ConferenceRoomInfo> finalMatched = intersectRooms(displayedRooms, branchRooms);
        if (finalMatched.size() <= 0) {
            roomListView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);

            // show tips as no data
            noRoomDataText.setText(getString(R.string.conf_room_no_expectation_data));
        } else {
            roomListView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
    }

    private void resetCapacityFilter() {
        capacityIndex = 0;
        resetCapacityText();
    }

    private void resetCityFilter() {
        cityIndex = 0;
        resetCityText();
    }

    private void resetCityText() {
        cityFilterText.setText(getString(R.string.conf_room_resource_city));
        cityFilterText.setTextColor(getResources().getColor(R.color.black));
    }

    private void resetDeviceFilter() {
        deviceIndex = 0;
        resetDeviceText();
    }

    /**
     * After a reset, statusIndex is 0 (no limit), not the starting value of 1.
     */
    final void resetAllFilters() {
        resetCityFilter();
        resetCapacityFilter();
        resetDeviceFilter();
        resetStatusFilter();
    }

    private void resetStatusFilter() {
        statusIndex = 0;
        resetStatusText();
    }

    /**
     * Static entry point that forwards an error code and its payload to handleRoomError on the
     * given activity.
     */
    static void notifyRoomError(ConferenceRoomDeviceActivity activity, int errorCode, Object object) {
        activity.handleRoomError(errorCode, object);
    }

    /**
     * Sets the search text programmatically; the flag is switched back right after setText
     * returns.
     */
    final void setSearchText(String keywords) {
        suppressTextWatcher = false;
        searchEdit.setText(keywords);
        suppressTextWatcher = true;
    }

    /**
     * Returns 0 for null. An empty name counts via countAvailable over displayedRooms. Otherwise
     * it counts displayed rooms with exactly that host name and priority 0.
     */
    private int countRoomsInCity(String cityName) {
        int matchedRoomCount = 0;
        if (cityName == null) {
            return matchedRoomCount;
        }

        if (cityName.equals("")) {
            matchedRoomCount = ConferenceRoomInfo.countAvailable(displayedRooms);
        } else {
            for (int i = 0; i < displayedRooms.size(); i++) {
                ConferenceRoomInfo room = displayedRooms.get(i);
                if (room == null) {
                    continue;
                }

                if (!cityName.equals(room.hostName) || room.priority != 0) {
                    continue;
                }

                matchedRoomCount++;
            }
        }

        return matchedRoomCount;
    }

    /**
     * Marks every non-null device in the room offline; roomInfo and its deviceList must not be
     * null.
     */
    public static void clearDeviceSelection(ConferenceRoomInfo roomInfo) {
        for (int j = 0; j < roomInfo.deviceList.size(); j++) {
            ConferenceRoomInfo.DeviceInfoBean deviceInfo = roomInfo.deviceList.get(j);
            if (deviceInfo != null) {
                deviceInfo.online = false;
            }
        }
    }

    /**
     * Keeps each room of rooms1, in order and as the same instance, whose id appears in rooms2. A
     * repeated id in rooms1 is kept each time.
     */
    private List<ConferenceRoomInfo> intersectRooms(List<ConferenceRoomInfo> rooms1, List<ConferenceRoomInfo> rooms2) {
        List<ConferenceRoomInfo> rooms = new ArrayList<>();
        for (int i = 0; i < rooms1.size(); i++) {
            ConferenceRoomInfo room1 = rooms1.get(i);
            for (int j = 0; j < rooms2.size(); j++) {
                ConferenceRoomInfo room2 = rooms2.get(j);
                if (room1 == null || room2 == null) {
                    continue;
                }
                if (room1.roomId == room2.roomId) {
                    rooms.add(room1);
                    break;
                }
            }
        }

        return rooms;
    }

    /**
     * True only when at least one normal remote room exists and every one has priority 1. For
     * example, three normal remote rooms all at priority 1 give true; one at priority 0 gives
     * false. An empty list gives false.
     */
    private boolean allRoomsOccupied(List<ConferenceRoomInfo> rooms) {
        int remoteRoomCount = 0;
        int remoteOccupiedCount = 0;

        if (rooms.isEmpty()) {
            return false;
        }

        for (ConferenceRoomInfo room : rooms) {
            if (room.isRemoteNormal()) {
                remoteRoomCount++;
                if (room.priority == 1) {
                    remoteOccupiedCount++;
                }
            }
        }

        if (remoteRoomCount == 0) {
            return false;
        }

        return remoteRoomCount == remoteOccupiedCount;
    }

    /**
     * Returns the position of defaultCity in cityNames, or 0 when it is null or not found.
     */
    private int indexOfCity(String cityName) {
        for (int i = 0; i < cityNames.size(); i++) {
            if (defaultCity != null && defaultCity.equals(cityNames.get(i))) {
                return i;
            }
        }
        return 0; // return default value: no limit
    }

    /**
     * Same popup with the list scrolled to the top.
     */
    private void showFilterPopup(View filterView, View clickedButton, int offset1, int offset2, FilterAdapter adapter) {
        showFilterPopup(filterView, clickedButton, offset1, offset2, adapter, 0);
    }

    /**
     * Builds a full-width drop-down below filterView with a list capped at 300dp and scrolled to
     * selectIndex. The mask view over the room list is shown and faded in. The background
     * drawable, together with outside touch and focus, lets a touch outside the popup dismiss it.
     */
    private void showFilterPopup(View filterView, View clickedButton, int offset1, int offset2, FilterAdapter adapter, int selectIndex) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.conf_resource_filter_list, null);
        MaxListView listView = (MaxListView) layout.findViewById(R.id.conf_resource_filter_listview);

        filterPopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        filterPopup.setOnDismissListener(new PopupDismissListener(this));

        listView.setListViewHeight(DensityUtil2.dpToPx(300));
        listView.setAdapter(adapter);
        listView.setSelection(selectIndex);

        Animation mFadingOut = AnimationUtils.loadAnimation(context, R.anim.fading_visibility_in);
        listMaskView.setVisibility(View.VISIBLE);
        listMaskView.startAnimation(mFadingOut);

        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        filterPopup.setOutsideTouchable(true);
        filterPopup.setFocusable(true);
        filterPopup.setContentView(layout);
        filterPopup.showAsDropDown(filterView, offset1, offset2);
    }

    void handleRoomError(int errorCode, Object object) {
        LogUtil.info(TAG, "errCode : " + errorCode);
        // For code 4020, the message names the disabled room when it is the selected one.
        // Otherwise it lists the selected room's devices whose ids appear in the payload, joined
        // by "/": selected devices A (id 1) and B (id 2) against a payload holding id 2 give "B".
        if (errorCode == 4020) {
            ConferenceRoomInfo result = (ConferenceRoomInfo) object;
            if (result == null || selectedRoom == null) {
                LogUtil.info(TAG, "check res failed");
                return;
            }

            String messageHint = "";
            if (result.roomId == selectedRoom.roomId) {
                messageHint = context.getString(R.string.uc_meeting_room_disable_err);
            } else {
                // Without both device lists there is nothing to compare, so no dialog is shown.
                if (selectedRoom.deviceList == null || result.deviceList == null) {
                    return;
                }

                for (int i = 0; i < selectedRoom.deviceList.size(); i++) {
                    ConferenceRoomInfo.DeviceInfoBean selectedDevice = selectedRoom.deviceList.get(i);
                    for (int j = 0; selectedDevice != null && j < result.deviceList.size(); j++) {
                        ConferenceRoomInfo.DeviceInfoBean returnedDevice = result.deviceList.get(j);
                        if (returnedDevice == null) {
                            continue;
                        }

                        if (selectedDevice.deviceId == returnedDevice.deviceId) {
                            messageHint += selectedDevice.deviceName + "/";
                        }
                    }
                }

                // Strips the trailing "/" left by the join loop. With no matching devices the
                // formatted message gets an empty name list.
                if (messageHint.endsWith("/")) {
                    messageHint = messageHint.substring(0, messageHint.length() - 1);
                }

                messageHint = String.format(context.getString(R.string.uc_meeting_device_disabled_err), messageHint);
            }

            DialogUtil2.showAlertDialog(null, messageHint, context, new RoomDeviceDialogClickListener(this), null, false);
        } else if ((errorCode == 6000) || (errorCode == 6217)) {
            ConferenceRoomInfo result = (ConferenceRoomInfo) object;
            if (result == null || selectedRoom == null) {
                LogUtil.info(TAG, "check res failed");
                return;
            }
            if (selectedRoom.roomId == result.roomId) {
                String messageHint = context.getString(R.string.uc_meeting_room_engaged_err);
                DialogUtil2.showAlertDialog(null, messageHint, context, new RoomDeviceDismissDialogListener(this), null, false);
            }
        } else {
            // Every other error code only shows a short failure toast.
            DialogUtil2.showToast(getString(R.string.conf_room_update_failed_tip), false);
        }
    }

    /**
     * Sends the notify request in the background and only logs the outcome. The response body is
     * cast to Integer, and 1 counts as success.
     */
    public class SendEmailTask extends AsyncTask<Void, Void, ReturnMessage> {
        @Override
        protected void onPreExecute() {
            // do nothing
        }

        @Override
        protected ReturnMessage doInBackground(Void... params) {
            return ConferenceApiClient.getInstance().getNotify();
        }

        @Override
        protected void onPostExecute(ReturnMessage rm) {
            super.onPostExecute(rm);
            if (rm == null || rm.body == null) {
                return;
            }

            if (rm.isSuccess()) {
                int result = (Integer) rm.body;
                if (result == 1) {
                    LogUtil.debug(TAG, "send email to admin for add free remote conf room sucess");
                } else {
                    LogUtil.error(TAG, "send email to admin for add free remote conf room failed: " + result);
                }
            }
        }
    }

    /**
     * Fetches the room list for the share id, time range and event id, with a loading popup while
     * it runs. On success it replaces allRooms, resets displayedRooms to all rooms and re-runs
     * filterRooms. A null or failed response keeps the previous data.
     */
    public class LoadRoomsTask extends AsyncTask<Void, Integer, ReturnMessage> {

        private PopupWindow loadingDialog;

        @Override
        protected void onPreExecute() {
            if (context != null) {
                loadingDialog = DialogUtil2.showLoadingPopup((Activity) context, getString(R.string.common_waiting_msg));
            }
        }

        @Override
        protected ReturnMessage doInBackground(Void... params) {
            ReturnMessage rm = ConferenceApiClient.getInstance().getAllDevice(shareId, startTime, endTime, eventId);
            return rm;
        }

        @Override
        protected void onPostExecute(ReturnMessage rm) {
            super.onPostExecute(rm);
            // The loading popup is dismissed only while the activity is still alive.
            if (loadingDialog != null && !ViewUtil2.isActivityFinished(context)) {
                loadingDialog.dismiss();
            }

            if (rm == null || rm.body == null) {
                return;
            }

            if (rm.isSuccess()) {
                allRooms = (List<ConferenceRoomInfo>) rm.body;
                // The list is post-processed first, so findSpecialRoom and the filters below see
                // the updated rooms.
                ConferenceRoomInfo.updateRoomList(allRooms);
                specialRoom = findSpecialRoom();
                displayedRooms.clear();
                displayedRooms.addAll(allRooms);
                filterRooms();
            }
        }
    }

}
