/*
 * Lets the user set a meeting's date, start time and duration while seeing, on a timeline, the
 * busy periods of its participants and of at most one meeting room. Starting data comes from the
 * launching intent or from saved state. initData turns contacts, email and phone contacts and the
 * room into the ConferenceRecord rows in busyItems, keeping the room row last. queryBusyTimes then
 * loads that day's busy periods through EditConferTimeLoadTask, and buildBusyArrays flattens the
 * loaded maps into millisecond pairs per row. The pickers and the timeline all rewrite startTime
 * and endTime (seconds) and meetingDuration (minutes), and going back hands these and the member
 * lists to the caller.
 */
package com.sellelor.uc.activity.conf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.sellelor.uc.R;
import com.sellelor.uc.adapter.ConferAvatarAdapter;
import com.sellelor.uc.adapter.ConflictModeAdapter;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.activity.select.SelectContacterActivity;
import com.sellelor.uc.activity.select.SelectFromBusyFree;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.DensityUtil2;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.base.util.ViewUtil2;
import com.sellelor.uc.base.widget.IntervalTimePickDialog;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceRecord;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.ExternalContact;
import com.sellelor.uc.biz.contact.PhoneContacter;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.view.MyScrollView;
import com.sellelor.uc.view.TimeLineScrollView;
import com.sellelor.uc.view.TimeLineView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联会时间段选择和日程忙闲冲突检测界面
 */
public class EditConferTimeActivity extends BaseActivity implements View.OnClickListener,
        View.OnTouchListener, TimeLineView.OnTimeChangedListener, DurationPickerDialog.OnDurationSetListener,
        DatePickerDialog.OnDateSetListener {

    /** 参会人选择标识 */
    private static final int REQUEST_SELECT = 0x20;
    
    /** 网络会议室选择标识 */
    private static final int REQUEST_NETWORK_ROOM = 0x1d;
    
    /** 忙闲中联会主体 */
    Conference conference;
    
    /** 主持人信息 */
    private Contacter authorizeUser;
    
    /** 联会日期格式 */
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat timeFormat;
    
    /** 当前年份 */
    private int currentYear;
    
    /** 开会开始时间  精确到秒 */
    long startTime;
    
    /** 开会结束时间  精确到秒 */
    long endTime;
    
    /** 会议时长，单位：分钟 */
    int meetingDuration;
    
    /** 联会是否为云端视频联会 */
    private boolean isCloud;
    
    /** 查询忙闲的当天起始时间，精确到秒 */
    long dayStartTime;
    
    /** 查询忙闲的当天结束时间，精确到秒 */
    long dayEndTime;


    /** 上下文 */
    private Context context;
    
    
    /** 会议主持人id */
    int ownerId;
    
    /** 选中的联会成员 */
    private Map<Integer, Object> selectedContacters = new HashMap<Integer, Object>();
    
    /** 选中的成员列表 */
    private List<Object> contacterList = new ArrayList<Object>();
    /**
     * Email and phone contacts are kept apart from contacterList. addSelectedContacters appends to
     * them only entries not already present by equals, and each one becomes a subject-only row
     * merged into busyItems.
     */
    private List<ExternalContact> emailContactList = new ArrayList<ExternalContact>();
    private List<PhoneContacter> phoneContactList = new ArrayList<PhoneContacter>();
    
    /** 成员用户ID列表 */
    List<Integer> userIdList = new ArrayList<Integer>();
    
    /** 联会时间轴 */
    TimeLineView timeLineView;

    /** 加成员和加会议室弹出层 */
    PopupWindow addPopupWindow;
    private TextView addParticipantTv;
    private TextView addRoomTv;
    private LinearLayout addItemLayout;

    /** 联会成员列表 */
    private ListView listView;
    int bufferCount = 0;

    /** 滚动显示的日期 */
    private TextView scrollDateTv;
    /** 联会时间选择区域 */
    private TextView startDateTv;
    /**
     * Its tag holds the same formatted time text it shows, and showStartTimePicker reads the tag
     * rather than the text to preset the picker.
     */
    TextView startTimeTv;
    private TextView meetingTimeTv;
    /**
     * Passed to both the start-time and duration pickers as their minute step; it is lowered to 1
     * at the end of initData on some devices.
     */
    private int minuteInterval = 5;    //联会时间间隔
    /**
     * Row order is contacters first, then deduplicated email and phone rows, then the room row
     * last when roomInfo is set. buildBusyArrays and handleContacterResult both depend on the room
     * being the final element.
     */
    List<ConferenceRecord> busyItems = new ArrayList<ConferenceRecord>(); //联会成员列表
    
    /**
     * Rebuilt by each buildBusyArrays call from the rows that actually got busy data back, in
     * busyItems order, with the room row after all people.
     */
    List<ConferenceRecord> conflictItems = new ArrayList<ConferenceRecord>(); //有冲突的联会成员列表
    /** 加成员和加会议室图标按钮 */
    private ImageView optionBtn;
    
    /** 会议室信息，只包含一个会议室信息 */
    ConferenceRoomInfo roomInfo;
    
    /** 获取联会成员忙闲时间  */
    HashMap<Integer, List<ConferenceRecord>> busyTimesByUser;
    /** 获取会议室出席状态  */
    HashMap<Long, List<ConferenceRecord>> busyTimesByRoom;
    
    /** 冲突检验的方式 */
    TextView conflictModeTv;
    /** 冲突检验的列表显示 */
    private ListView conflictListView;
    private LinearLayout conflictListLayout;
    /** 冲突检验的数据列表 */
    private ConflictModeAdapter conflictAdapter;
    /** 遮幕罩 */
    View listMaskView;
    /**
     * A new instance is created on every showConflictMenu call and simply replaces the previous
     * one.
     */
    PopupWindow conflictPopupWindow;
    /** 参与者头像显示 */
    ConferAvatarAdapter busyFreeAdapter;
    /** 原始联会成员列表 */
    List<ConferenceRecord> originalItems = new ArrayList<ConferenceRecord>(); //原始联会成员列表
    /** 忙闲时间段数组 */
    List<long[]> busyArrays = new ArrayList<long[]>();
    /** 会议室 */
    List<ConferenceRecord> roomItems = new ArrayList<ConferenceRecord>(); //会议室


    /**
     * 初始化数据
     */
    private void initData() {

        // The shared title-bar option button is turned into the add button. Its clicks reach
        // onClick as common_option_btn and open showAddMenu.
        optionBtn.setImageResource(R.drawable.uc_conf_conflict_add_icon);
        optionBtn.setVisibility(View.VISIBLE);
        dateFormat = new SimpleDateFormat(getString(R.string.dateformat_mm_dd));
        timeFormat = new SimpleDateFormat("HH:mm");
        if (null != authorizeUser) {
            ownerId = authorizeUser.userID;
        }

        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);

        // Converts seconds to whole minutes. For 09:00 to 10:30 the difference is 5400 and the
        // duration is 90; leftover seconds are dropped by integer division.
        meetingDuration = (int) (endTime - startTime) / 60;
        timeLineView.setConfStartTime(startTime * 1000);
        timeLineView.setMeetingTime(meetingDuration);
        // Must run before the next line, because getStartTimeMillis parses the date and time back
        // out of startDateTv and startTimeTv.
        refreshTimeViews();
        
        dayStartTime = DateTimeUtil.getDayStartTime(getStartTimeMillis() / 1000);
        // The window ends one second before the value addDaysInSeconds returns for the following
        // day, so both ends are inclusive second stamps for that single day.
        dayEndTime = DateTimeUtil.addDaysInSeconds(dayStartTime, 1) - 1;
        timeLineView.setOriginalTime(dayStartTime * 1000);
        
        conflictAdapter = new ConflictModeAdapter(context);
        // Only Contacter entries contribute user ids and map entries. The map is keyed by userID,
        // so a repeated user keeps a single entry.
        userIdList.addAll(collectContacterIds(contacterList));
        for (int i = 0; i < sizeOf(contacterList); i++) {
            Object obj = contacterList.get(i);
            if (obj instanceof Contacter) {
                Contacter contacter = (Contacter) obj;
                selectedContacters.put(contacter.userID, contacter);
            }

        }
        busyFreeAdapter = new ConferAvatarAdapter(context);
        // Contacters go in first. Email and phone rows are then merged one by one, and each is
        // skipped if an existing row already has an equal subject. originalItems keeps this
        // snapshot taken before the room is added.
        busyItems.addAll(toBusyItems(contacterList));
        mergeBusyItems(toEmailItems(emailContactList));
        mergeBusyItems(toPhoneItems(phoneContactList));
        originalItems.addAll(busyItems);
        
        // The room row uses status 2 to tell it apart from people. collectBusyUserIds skips such
        // rows, and buildBusyArrays expects this row as the last element.
        if (roomInfo != null) {
            ConferenceRecord confMember = new ConferenceRecord();
            confMember.subject = roomInfo.roomName;
            confMember.conferenceId = roomInfo.roomId;
            confMember.status = 2; // 会议室条目
            busyItems.add(confMember);
            roomItems.add(confMember);
        }

        busyFreeAdapter.setMembers(busyItems);
        listView.setAdapter(busyFreeAdapter);
        // Starts the busy-time load with isSave false and no callback. The list and timeline only
        // receive busy periods once EditConferTimeLoadTask reports back.
        queryBusyTimes(dayStartTime, dayEndTime, userIdList, roomInfo, false, null);

        // 判断是否是miui系统并且版本在7.0以上，如果是，精确到分
        if (DeviceInfoUtil.isManufacturer("xiaomi") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            minuteInterval = 1;
        } 
    }

    private void initListener() {
        
        optionBtn.setOnClickListener(this);
        
        // Touch listeners rather than click listeners open the three pickers; see onTouch.
        startDateTv.setOnTouchListener(this);
        startTimeTv.setOnTouchListener(this);
        meetingTimeTv.setOnTouchListener(this);
        conflictModeTv.setOnClickListener(this);
        
        TimeLineScrollView scrollView = (TimeLineScrollView) findViewById(R.id.timeline_sc);
        scrollView.setOnScrollChangedListener(new TimeLineScrollListener(this));
        MyScrollView myScrollView = (MyScrollView)findViewById(R.id.scrollview);
        myScrollView.setOnScrollChangedListener(new EditConferScrollListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The conflict filter label is reset to show all for every returned result, cancelled ones
        // included, before the request code is even checked.
        conflictModeTv.setText(R.string.uc_conf_conflict_show_all);
        switch (requestCode) {
            case REQUEST_SELECT:
                if (Activity.RESULT_OK == resultCode && data != null) {
                    handleContacterResult(data);
                }
                break;
            case REQUEST_NETWORK_ROOM: {
                if (Activity.RESULT_OK == resultCode && data != null) {
                    // The room arrives under extra_conf_room, the same key onBackPressed uses.
                    // readIntent, by contrast, reads the starting room from
                    // extra_default_conf_rooms.
                    roomInfo = (ConferenceRoomInfo) data.getSerializableExtra("extra_conf_room");
                    if (roomInfo == null) {
                        LogUtil.error("AddConferAndTimeActivity", "no room info!");
                        return;
                    }
                    
                    ConferenceRecord confMember = new ConferenceRecord();
                    confMember.conferenceId = roomInfo.roomId;
                    confMember.subject = roomInfo.roomName;
                    confMember.status = 2;
                    // The previous room record is dropped from busyItems, the new one goes at the
                    // end, and roomItems is replaced with it below.
                    busyItems.removeAll(roomItems);
                    busyItems.add(confMember);
                    busyFreeAdapter.setMembers(busyItems);
                    // Busy times are requested again so the new room's occupancy replaces the old
                    // one; the user id list is unchanged.
                    queryBusyTimes(dayStartTime, dayEndTime, userIdList, roomInfo, false, null);
                    roomItems.clear();
                    roomItems.add(confMember);
                }
                break;
            }
            default:
                break;

        }
    }

    @Override
    public void onBackPressed() {

        // The result carries the times in seconds and the three member lists as Serializable, so
        // the caller sees every change made here. The room key is only set when a room exists, and
        // leaving by back always reports RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("extra_conf_startTime", startTime);
        intent.putExtra("extra_conf_endTime", endTime);
        intent.putExtra("extra_contacter_list", (Serializable) contacterList);
        intent.putExtra("extra_email_phone_list", (Serializable) emailContactList);
        intent.putExtra("extra_phone_contacter_list", (Serializable) phoneContactList);
        if(roomInfo!= null){
            intent.putExtra("extra_conf_room", roomInfo);
        }
        setResult(RESULT_OK, intent);
        this.finish();
        
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        
        int viewId = v.getId();
        if(R.id.common_back_btn == viewId){
            onBackPressed();
        } else  if (R.id.common_option_btn == viewId) {
            showAddMenu(v);
        } else if(R.id.conflict_mode_tv == viewId){
            showConflictMenu(v);
        }
        // The analytics helper runs after every branch, including for view ids this method does
        // not handle.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_confer_time);
        context = this;
        
        initViews();
        // Saved state takes precedence over the intent, so a recreated screen keeps its edits.
        // Both paths fill the same fields, and initData must come after them because it reads
        // those fields and needs the views found by initViews.
        if(savedInstanceState != null){
            restoreState(savedInstanceState);
        }else{
            readIntent();
        }
        
        initData();

        initListener();
        
    }
    
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
      
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // c keeps the current time of day, so this seconds value is the picked date at the clock
        // time of now. It is checked against zero and an upper limit before anything is changed.
        long startDateTime = c.getTimeInMillis() / 1000;
        if (startDateTime <= 0) {
            DialogUtil2.showMessage(getString(R.string.common_starttime_too_small_msg), false);
            return;
        }

        // Stamps above this fixed limit in seconds are rejected with a message, just as
        // non-positive ones are above.
        if (startDateTime > 2145929460L) {
            DialogUtil2.showMessage(getString(R.string.common_starttime_too_large_msg), false);
            return;
        }
        
        // The date label and its tag are updated before the day window is recomputed, because
        // getStartTimeMillis reads the date back from this label.
        startDateTv.setText(DateTimeUtil.formatDateWithWeekday(context, startDateTime, '/'));
        startDateTv.setTag(startDateTime);
        
        dayStartTime = DateTimeUtil.getDayStartTime(getStartTimeMillis() / 1000);
        dayEndTime = DateTimeUtil.addDaysInSeconds(dayStartTime, 1) - 1;
        
        // A second calendar starts from the existing startTime so the chosen hour and minute
        // survive; only year, month and day are replaced. endTime is then shifted by the same
        // meeting length, so 14:00 for 60 minutes moved to another day stays 14:00 to 15:00.
        Calendar tarc = Calendar.getInstance();
        tarc.setTimeInMillis(startTime * 1000);
        tarc.set(Calendar.YEAR, year);
        tarc.set(Calendar.MONTH, monthOfYear);
        tarc.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        startTime = tarc.getTimeInMillis() / 1000;
        endTime = startTime + meetingDuration * 60;
        
        scrollDateTv.setText(dateFormat.format(new Date(startTime * 1000)));
        timeLineView.setConfStartTime(startTime * 1000);
        timeLineView.setOriginalTime(dayStartTime * 1000);
        
        // A new day means a new query window, so busy times for all users and the room are fetched
        // again.
        queryBusyTimes(dayStartTime, dayEndTime, userIdList, roomInfo, false, null);
        
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        // Reuses handleContacterResult so a selection delivered by a new intent is applied the
        // same way as one returned through onActivityResult.
        handleContacterResult(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read in restoreState. The room is stored even when it is null.
        outState.putSerializable("key_store_conference", conference);
        outState.putSerializable("key_store_authorize_user", authorizeUser);
        outState.putLong("key_store_start_time", startTime);
        outState.putLong("key_store_end_time", endTime);
        outState.putBoolean("key_store_is_cloud", isCloud);
        outState.putSerializable("key_store_contacter_list", (Serializable) contacterList);
        outState.putSerializable("key_store_email_list", (Serializable) emailContactList);
        outState.putSerializable("key_store_phone_list", (Serializable) phoneContactList);
        outState.putSerializable("key_store_roominfo", roomInfo);
    }
    
    @Override
    public void onTimeChanged(long startTime, int duration) {
        
        // The timeline reports milliseconds and minutes, while startTime is kept in seconds with
        // endTime derived from it. For example, 36000000 ms with 30 minutes gives startTime 36000
        // and endTime 37800.
        this.startTime = startTime /1000;
        this.meetingDuration = duration;
        this.endTime = this.startTime + this.meetingDuration * 60;
        refreshTimeViews();
        
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int viewId = v.getId();
        if (R.id.start_date_tv == viewId) {
            showDatePicker();
        } else if (R.id.start_time_tv == viewId) {
            showStartTimePicker();
        } else if (R.id.mettingtime == viewId) {
            showDurationPicker();
        }
        // Returning false leaves the event unconsumed, so the view still handles it itself.
        return false;
    }
    
    /**
     * A null-safe size used by the loops over lists that may have arrived from extras as null.
     */
    private <T> int sizeOf(List<T> list) {

        return (list == null) ? 0 : list.size();
    }

    private List<ConferenceRecord> toBusyItems(List<Object> selectedList) {
        
        List<ConferenceRecord> brResult = new ArrayList<ConferenceRecord>();
        for (int i = 0; i < sizeOf(selectedList); i++) {
            Object obj = selectedList.get(i);
            ConferenceRecord confMember = new ConferenceRecord();
            if (obj instanceof Contacter) {
                Contacter contacter = (Contacter) obj;
                // The owner is authorizeUser when set, otherwise the logged-in user. The owner's
                // row takes the owner's name (or the fixed string resource) and is locked; any
                // other user's row takes that user's realName.
                int ownerId;
                if(authorizeUser != null){
                    ownerId = authorizeUser.userID;
                    confMember.subject = authorizeUser.realName;
                }else{
                    ownerId = SessionManager3.getInstance().getUserId();
                    confMember.subject = getString(R.string.ower);
                }
                if (contacter.userID == ownerId) {
                    confMember.isLocked = true;
                }else{
                    confMember.subject = contacter.realName;
                }

                // For person rows conferenceId holds the user id, which buildBusyArrays matches
                // against busyTimesByUser keys. Email and phone rows leave it at its default.
                confMember.conferenceId = contacter.userID;

            } else if (obj instanceof ExternalContact) {
                ExternalContact externalcontact = (ExternalContact) obj;
                confMember.subject = externalcontact.getContent();
            } else if (obj instanceof PhoneContacter) {
                PhoneContacter phoneContacter = (PhoneContacter) obj;
                confMember.subject = phoneContacter.getDisplayName();
            }

            brResult.add(confMember);
        }
        return brResult;

    }
    
    /**
     * Returns the ids of every non-null row except room rows (status 2), narrowing the long
     * conferenceId to int.
     */
    List<Integer> collectBusyUserIds(List<ConferenceRecord> cmList) {
        
        List<Integer> idList = new ArrayList<Integer>();
        for (int i = 0; i < sizeOf(cmList); i++) {
            ConferenceRecord cm = cmList.get(i);
            if(null != cm && cm.status != 2){
                idList.add((int)cm.conferenceId);
            }
        }
        return idList;
       
    }
    
    private List<Integer> collectContacterIds(List<Object> contacterList) {
        
        List<Integer> idList = new ArrayList<Integer>();
        for (int i = 0; i < sizeOf(contacterList); i++) {
            Object obj = contacterList.get(i);
            if (obj instanceof Contacter) {
                Contacter contacter = (Contacter) obj;
                idList.add(contacter.userID);
            }
        }
        return idList;

    }
    
    private List<ConferenceRecord> toEmailItems(List<ExternalContact> emailContactList) {

        List<ConferenceRecord> confMemberList = new ArrayList<ConferenceRecord>();
        for (int i = 0; i < sizeOf(emailContactList); i++) {
            ConferenceRecord conMember = new ConferenceRecord();
            ExternalContact externalContact = emailContactList.get(i);
            if(null != externalContact){
                // Null entries are skipped rather than producing empty rows. toPhoneItems follows
                // the same pattern using the display name.
                conMember.subject = externalContact.getContent();
                confMemberList.add(conMember);
            }
        }

        return confMemberList;
    }
    
    private List<ConferenceRecord> toPhoneItems(List<PhoneContacter> phoneContactList) {
        
        List<ConferenceRecord> confMemberList = new ArrayList<ConferenceRecord>();
        for(int i = 0; i < sizeOf(phoneContactList); i++){
            ConferenceRecord conMember = new ConferenceRecord();
            PhoneContacter phoneContact = phoneContactList.get(i);
            if(null != phoneContact){
                conMember.subject = phoneContact.getDisplayName();
                confMemberList.add(conMember);
            }
        }
        
        return confMemberList;
    }
    
    private void initViews() {
        ((TextView) findViewById(R.id.common_title_tv)).setText(getString(R.string.uc_conf_show_busyfree_title));
        View backBtn = findViewById(R.id.common_back_btn);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);
        optionBtn = (ImageView) findViewById(R.id.common_option_btn);

        listView = (ListView) findViewById(R.id.add_confer_time_listview);
        scrollDateTv = (TextView) findViewById(R.id.add_confer_time_scroll_date);
        timeLineView = (TimeLineView) findViewById(R.id.timeLineView);
        timeLineView.setTimeChangedListener(this);
        conflictModeTv = (TextView) findViewById(R.id.conflict_mode_tv);
        listMaskView = findViewById(R.id.list_mask_view);
        startDateTv = (TextView) findViewById(R.id.start_date_tv);
        startTimeTv = (TextView) findViewById(R.id.start_time_tv);
        meetingTimeTv = (TextView) findViewById(R.id.mettingtime);
        Drawable rightDrawable = getResources().getDrawable(R.drawable.more_calendar);
        // Shows the drawable at half its intrinsic size. setCompoundDrawables needs these bounds
        // set beforehand, unlike the WithIntrinsicBounds variant.
        rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth() / 2, rightDrawable.getIntrinsicHeight() / 2);
        conflictModeTv.setCompoundDrawables(null,null,rightDrawable,null);
    }

    private long getStartTimeMillis(){
        String dateStr = startDateTv.getText().toString();
        String timeStr = startTimeTv.getText().toString();
        // Keeps only the date text before the first space, dropping whatever follows it, then
        // joins it with the trimmed time text for parseShortDate.
        String dateTime = dateStr.split(" ")[0] + " " + timeStr.trim();
        Date startDate = DateTimeUtil.parseShortDate(dateTime);
        return startDate.getTime();
    }
    
    private void readIntent() {

        Intent intent = getIntent();
        // With no intent, the fields keep their defaults. Otherwise every list is replaced by its
        // extra, which is null whenever the caller did not send it.
        if (intent == null) {
            return;
        }
        conference = (Conference) intent.getSerializableExtra("extra_conference");
        authorizeUser = (Contacter) intent.getSerializableExtra("extra_authorize_user");
        startTime = intent.getLongExtra("extra_conf_startTime", 0);
        endTime = intent.getLongExtra("extra_conf_endTime", 0);
        isCloud = intent.getBooleanExtra("extra_gnet_check_status", false);

        contacterList = (List<Object>) intent.getSerializableExtra("extra_contacter_list");
        emailContactList = (List<ExternalContact>) intent.getSerializableExtra("extra_email_phone_list");
        phoneContactList = (List<PhoneContacter>) intent.getSerializableExtra("extra_phone_contacter_list");
        roomInfo = (ConferenceRoomInfo) intent.getSerializableExtra("extra_default_conf_rooms");

    }

    private void showDatePicker() {
        
        // The tag holds the start date in seconds, as set by refreshTimeViews or onDateSet. With
        // no tag, or a zero tag, the picker opens on today.
        Long startDateTime = (Long) startDateTv.getTag();
        
        Calendar c = Calendar.getInstance();
        if (startDateTime != null && startDateTime != 0) {
            c.setTimeInMillis(startDateTime*1000);
        }

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(context,
                AlertDialog.THEME_HOLO_LIGHT,  this, year, month, day);
        if(dialog.isShowing()){
            dialog.dismiss();
        }
        dialog.show();
        ViewUtil2.styleDialog(dialog);
        
    }
    
    private void refreshTimeViews() {
        startDateTv.setText(DateTimeUtil.formatDateWithWeekday(context, startTime, '/'));
        startDateTv.setTag(startTime);
        String startTimeTxt = DateTimeUtil.formatHourMinute(startTime, false, context);
        startTimeTv.setText(startTimeTxt);
        startTimeTv.setTag(startTimeTxt);
        meetingTimeTv.setText(DateTimeUtil.formatDurationLocalized(context, meetingDuration));
        scrollDateTv.setText(dateFormat.format(new Date(startTime * 1000)));
        
    }

    final void startRoomSelect() {
        /** 周期性联会不添加会议室 */
        if(conference.recurrentProp!=null){
            DialogUtil2.showMessage(getString(R.string.conf_room_cycle_not_allow_schedule_room), false);
            return;
        }
        
        Intent intent = new Intent(this, ConferenceRoomDeviceActivity.class);
        intent.putExtra("extra_conf_startTime", startTime);
        intent.putExtra("extra_conf_endTime", endTime);
        intent.putExtra("extra_event_id", conference.eventId);
        intent.putExtra("extra_from_busyfree_conflict", true);
        intent.putExtra("extra_gnet_check_status", isCloud);
        startActivityForResult(intent, REQUEST_NETWORK_ROOM);
        
    }

    final void startContacterSelect() {
        Intent intent = new Intent();
        intent.setClass(this, SelectContacterActivity.class);
        // The selection screen is given this activity as the source and the owner id as share id.
        // The member limit from Constants2 is added only for large-group conferences.
        intent.putExtra("extra_select_from", new SelectFromBusyFree(EditConferTimeActivity.class));
        intent.putExtra("extra_share_id", ownerId);
        if (null != conference && conference.isLargeGroup) {
            int maxSize = Constants2.maxSize;
            LogUtil.info("AddConferAndTimeActivity", "startSelectContacter -> big group, set max num: %d", maxSize);
            intent.putExtra("extra_member_count_limit", maxSize);
        }
        
        if (selectedContacters != null) {
            int size = selectedContacters.size();
            intent.putExtra("extra_has_selected_count", size);
        }

        // Selected ids are split into a user array and a discussion array, each sent only when
        // non-empty, alongside any email and phone contacts.
        List<Integer> userIDList = new ArrayList<Integer>(10); // 成员列表
        List<Integer> discussionIDList = new ArrayList<Integer>(5); // 群组列表
        // 从已选联系人的列表中，抽取群和好友
        for (Object guestObject : selectedContacters.values()) {
            if (guestObject instanceof Contacter) {
                userIDList.add(((Contacter) guestObject).userID);
            } else if (guestObject instanceof Discussion) {
                discussionIDList.add(((Discussion) guestObject).discussionId);
            }
        }
        if (!CollectionUtil.isEmpty(userIDList)) {
            int[] argArr = TextHelper.listToIntArray(userIDList);
            intent.putExtra("extra_userid_list", argArr);
        }
        if (!CollectionUtil.isEmpty(discussionIDList)) {
            int[] argArr = TextHelper.listToIntArray(discussionIDList);
            intent.putExtra("extra_groupid_list", argArr);
        }
        if (!CollectionUtil.isEmpty(emailContactList)) {
            intent.putExtra("extra_email_phone_list", (Serializable) emailContactList);
        }
        if (!CollectionUtil.isEmpty(phoneContactList)) {
            intent.putExtra("extra_phone_contacter_list", (Serializable) phoneContactList);
        }
        startActivityForResult(intent, REQUEST_SELECT);
    }
    
    
    /**
     * 显示会议时长选择对话框
     */
    public void showDurationPicker() {

        String timeStr = meetingTimeTv.getText().toString().trim();
        int[] hourMin = DateTimeUtil.parseDuration(timeStr);
        // Falls back to 1 hour 0 minutes when the label does not parse into exactly two numbers.
        int hour = 1, min = 0;
        if (hourMin.length == 2) {
            hour = hourMin[0];
            min = hourMin[1];
        }
        TimePickerDialog timePickDialog = new IntervalTimePickDialog(context, AlertDialog.THEME_HOLO_LIGHT,
                new EditConferTimeSetListener(this), hour, min, true, minuteInterval);
        timePickDialog.setTitle(getString(R.string.add_confrence_duration_dialog_title));
        timePickDialog.show();
        ViewUtil2.styleDialog(timePickDialog);
    }
    
    public void showStartTimePicker(){

        String startTime = (String) startTimeTv.getTag();
        int hour = 0;
        int minute = 0;
        if (TextUtils.isEmpty(startTime)) {
            Calendar now = Calendar.getInstance();
            // With no tag, the picker starts at the rounded future time from DateTimeUtil.
            // Otherwise the tag's text is split on the colon, so "09:05" gives hour 9 and minute
            // 5.
            now.setTimeInMillis(DateTimeUtil.getRoundedFutureMillis());
            hour = now.get(Calendar.HOUR_OF_DAY);
            minute = now.get(Calendar.MINUTE);
        } else {
            String[] strtime = startTime.split(":");
            hour = Integer.parseInt(strtime[0]);
            minute = Integer.parseInt(String.format("%d", Integer.parseInt(strtime[1])));
        }
        final TimePickerDialog timePickDialog = new IntervalTimePickDialog(context, AlertDialog.THEME_HOLO_LIGHT,
                new EditConferTimeChangedListener(this), hour, minute, true, minuteInterval);
        timePickDialog.setCanceledOnTouchOutside(true);
        timePickDialog.setTitle(getString(R.string.add_conference_start_time_dialog_title));
        timePickDialog.show();
        ViewUtil2.styleDialog(timePickDialog);
    }
    
    /**
     * 合并忙闲的参会人
     */
    private void mergeBusyItems(List<ConferenceRecord> confMembers) {
        for (int i = 0; i < sizeOf(confMembers); i++) {
            boolean isExit = false;
            ConferenceRecord cm = confMembers.get(i);
            if(null == cm){
                continue;
            }
            // Duplicates are detected by subject only, so two contacts with the same display text
            // end up as one row.
            for (int j = 0; j < busyItems.size(); j++) {
                ConferenceRecord cm1 = busyItems.get(j);
                if (cm1 != null && TextHelper.isEqualNullable(cm1.subject, cm.subject)) {
                    isExit = true;
                    break;
                }
            }
            if(!isExit){
                busyItems.add(cm);
            }
        }
    }
    
    /**
     * 检查会议是否是主持人
     * @param userId
     * @return true:他人，false:主持人
     */
    private boolean isOtherUser(int userId) {
        
        // An ownerId of 0 means no authorizing user was given, so the logged-in user is treated as
        // owner. The method returns false only for the owner.
        boolean status = true;
        if (ownerId != 0) {
            status = ownerId == userId ? false : true;
        } else {
            int localUserId = SessionManager3.getInstance().getUserId();
            status = userId == localUserId ? false : true;
        }
        return status;
    }
    
    private void restoreState(Bundle savedInstanceState) {
        conference = (Conference) savedInstanceState.getSerializable("key_store_conference");
        authorizeUser = (Contacter) savedInstanceState.getSerializable("key_store_authorize_user");
        startTime = savedInstanceState.getLong("key_store_start_time", 0);
        endTime = savedInstanceState.getLong("key_store_end_time", 0);
        isCloud = savedInstanceState.getBoolean("key_store_is_cloud", false);
        contacterList = (List<Object>) savedInstanceState.getSerializable("key_store_contacter_list");
        emailContactList = (List<ExternalContact>) savedInstanceState.getSerializable("key_store_email_list");
        phoneContactList = (List<PhoneContacter>) savedInstanceState.getSerializable("key_store_phone_list");
        roomInfo = (ConferenceRoomInfo) savedInstanceState.getSerializable("key_store_roominfo");
    }
    
    /**
     * 显示冲突检验方式的 PopupWindow
     */
    private void showConflictMenu(View v) {

        // The layout and popup are built anew on each call. The conflict adapter is reused, so its
        // selection carries over between openings.
        conflictListLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.conf_conflict_list_layout, null);
        conflictListView = (ListView) conflictListLayout.findViewById(R.id.conflist_mode_list);
        conflictPopupWindow = new PopupWindow(conflictListLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        conflictPopupWindow.setTouchable(true);
        conflictPopupWindow.setOutsideTouchable(true);
        conflictPopupWindow.setBackgroundDrawable(new ColorDrawable());
        List<String> stringList = new ArrayList<String>();
        stringList.add(getString(R.string.uc_conf_conflict_show_all));
        stringList.add(getString(R.string.uc_conf_conflict_mode_participant));
        // The room option exists only when there is a room, which shifts every later position. The
        // highlighted position is therefore found by matching the label text, and if nothing
        // matches the adapter keeps its earlier selection.
        if(roomInfo != null){
            stringList.add(getString(R.string.uc_conf_conflict_mode_room));
        }
        stringList.add(getString(R.string.uc_conf_conflict_mode_time));
        String tabText = conflictModeTv.getText().toString();
        for (int i = 0; i < stringList.size(); i++) {
            if (tabText.equals(stringList.get(i))) {
                conflictAdapter.setSelectedPosition(i);
                break;
            }
        }
        conflictAdapter.setItems(stringList);
        conflictListView.setAdapter(conflictAdapter);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fading_visibility_in);
        // The mask fades in together with the popup, and ConferTimeDismissListener receives this
        // activity when the popup closes.
        listMaskView.setVisibility(View.VISIBLE);
        listMaskView.setAnimation(animation);
        conflictPopupWindow.setOnDismissListener(new ConferTimeDismissListener(this));
        conflictAdapter.setOnItemClickListener(new ConflictModeListener(this));
        conflictPopupWindow.showAsDropDown(v, 0, 1);

    }
    
    private void addSelectedContacters(List<Object> partyList) {

        if (partyList == null || partyList.size() == 0) {
            LogUtil.warn("AddConferAndTimeActivity", "partyList is null");
            return;
        }

        for (int i = 0; i < partyList.size(); i++) {

            Object object = partyList.get(i);
            if (object instanceof Contacter) {
                Contacter contacter = (Contacter) object;
                // The owner is never put into the selection map, and any other user replaces an
                // earlier entry with the same id.
                if(isOtherUser(contacter.userID)){
                    selectedContacters.put(contacter.userID, contacter);
                }
            } else if (object instanceof ExternalContact) {
                ExternalContact externalContact = (ExternalContact) object;
                if (!emailContactList.contains(externalContact)) {
                    emailContactList.add(externalContact);
                }
            } else if (object instanceof PhoneContacter) {
                PhoneContacter phoneContacter = (PhoneContacter) object;
                if (!phoneContactList.contains(phoneContacter)) {
                    phoneContactList.add(phoneContacter);
                }
            }
        }
        
    }
    
    /**
     * 获取联会成员忙闲时间
     */
    final void queryBusyTimes(long startTime, long endTime, List<Integer> userIDList, ConferenceRoomInfo roomInfo,
                         boolean isSave, ItemCallback itemCallback) {
        // At most one room id is sent; an empty list means there is no room.
        List<Long> roomIdList = new ArrayList<Long>();
        if (roomInfo != null) {
            roomIdList.add(roomInfo.roomId);
        }
        // Runs on ExecutorUtil's executor with the window start and end in seconds as its
        // parameters. isSave and itemCallback are passed to the task unchanged.
        new EditConferTimeLoadTask(this, userIDList, roomIdList, isSave, itemCallback).executeOnExecutor(
                ExecutorUtil.DEFAULT_EXECUTOR, startTime, endTime);
    }
    
    /**
     * 处理参会人选择结果
     */
    private void handleContacterResult(Intent data) {
        
        List<Object> partyList = (List<Object>) data.getSerializableExtra("extra_contacter_list");
        if (partyList == null) {
            return;
        }

        // The selection map and the email and phone lists are updated first. All picked entries
        // are then appended to contacterList so they appear in the back result.
        addSelectedContacters(partyList);
        contacterList.addAll(partyList);
        if(roomInfo != null){
            // With a room, new rows are inserted just before the last element so the room row
            // stays at the end. For example, rows [A, B, Room] plus C become [A, B, C, Room].
            busyItems.addAll(busyItems.size() - 1, toBusyItems(partyList));
        }else{
            busyItems.addAll(toBusyItems(partyList));
        }
        // originalItems receives a separate set of records built from the same list, not the
        // records just put into busyItems.
        originalItems.addAll(toBusyItems(partyList));
        busyFreeAdapter.setMembers(busyItems);
        // Only Contacter ids extend the query, because email and phone rows have no busy data to
        // fetch.
        userIdList.addAll(collectContacterIds(partyList));
        queryBusyTimes(dayStartTime, dayEndTime, userIdList, roomInfo, false, null);
    }

    private void showAddMenu(View v) {
        addItemLayout = (LinearLayout)getLayoutInflater().inflate(R.layout.conf_busyfree_add_item_layout, null);
        addParticipantTv = (TextView)addItemLayout.findViewById(R.id.add_participant_tv);
        addRoomTv = (TextView)addItemLayout.findViewById(R.id.add_room_tv);
        LinearLayout addRoomLy = (LinearLayout)addItemLayout.findViewById(R.id.add_room_ly);
        UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
        if (null != userInfo) {
            // The add-room entry is hidden when the user's config disables conference rooms;
            // without user info, both entries stay visible.
            if (!userInfo.getConfig().isConfRoomEnabled()) {
                addRoomLy.setVisibility(View.GONE);
            }
        }
        // The popup is 140 dp wide, converted to pixels, and focusable. Its empty ColorDrawable
        // background lets outside touches dismiss it.
        addPopupWindow = new PopupWindow(addItemLayout, DensityUtil2.dpToPx(140), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        addPopupWindow.setTouchable(true);
        addPopupWindow.setOutsideTouchable(true);
        addPopupWindow.setBackgroundDrawable(new ColorDrawable());
        addPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        addParticipantTv.setOnClickListener(new PopupDismissClickListener(this));
        addRoomTv.setOnClickListener(new MoreRoomClickListener(this));
        addPopupWindow.showAsDropDown(v, 0, 0);
    }
    
    /**
     * 合并忙闲数据，方便显示
     */
    void buildBusyArrays(boolean isOriginal) {
        // Both outputs are rebuilt from scratch on every call, from busyTimesByUser and
        // busyTimesByRoom.
        busyArrays.clear();
        conflictItems.clear();
        if (busyTimesByUser != null) {
            // With a room, the last row is left out here because the room block below handles it.
            int itemSize = busyItems.size();
            if(roomInfo != null){
                itemSize = busyItems.size() - 1;
            }
            for (int i = 0; i < itemSize; i++) {
                ConferenceRecord em = busyItems.get(i);
                if(em == null){
                    continue;
                }
                long[] userBusyArray = new long[0];
                // Each busy record becomes two slots: createTime and then startTime, both scaled
                // from seconds to milliseconds. A list of 3 records gives a 6-long array, and a
                // null record leaves its pair at 0 and 0.
                for (Map.Entry<Integer, List<ConferenceRecord>> entry : busyTimesByUser.entrySet()) {
                    int userId = entry.getKey();
                    if(em.conferenceId == userId){
                        conflictItems.add(em);
                        List<ConferenceRecord> busyList = entry.getValue();
                        userBusyArray = new long[busyList.size() * 2];
                        for (int k = 0; k < busyList.size(); k++) {
                            ConferenceRecord busy = busyList.get(k);
                            if (busy != null) {
                                userBusyArray[k * 2] = busy.createTime * 1000L;
                                userBusyArray[k * 2 + 1] = busy.startTime * 1000L;
                            }
                        }
                        
                        // When isOriginal is true, only rows that have a map entry add an array,
                        // so busyArrays can be shorter than the row list. When it is false, every
                        // row adds one, empty when no data came back, which keeps busyArrays
                        // index-aligned with the rows.
                        if(isOriginal){
                            busyArrays.add(userBusyArray);
                        }
                    }
                }
                if(!isOriginal){
                    busyArrays.add(userBusyArray);
                }
                
            }
        }
        if(roomInfo != null && busyTimesByRoom != null){
            long[] userBusyArray = new long[0];
            for (Map.Entry<Long, List<ConferenceRecord>> entry : busyTimesByRoom.entrySet()) {
                Long roomId = entry.getKey();
                // The matching room's row is taken as the last busyItems element and listed after
                // all people in conflictItems. Its array uses the same pair layout and follows the
                // same isOriginal rule.
                if(roomInfo.roomId == roomId){
                    conflictItems.add(busyItems.get(busyItems.size() - 1));
                    List<ConferenceRecord> busyRoomList = entry.getValue();
                    userBusyArray = new long[busyRoomList.size() * 2];
                    for (int k = 0; k < busyRoomList.size(); k++) {
                        ConferenceRecord busy = busyRoomList.get(k);
                        if (busy != null) {
                            userBusyArray[k * 2] = busy.createTime * 1000L;
                            userBusyArray[k * 2 + 1] = busy.startTime * 1000L;
                        }
                    }
                    
                    if(isOriginal){
                        busyArrays.add(userBusyArray);
                    }
                }
            }
            if(!isOriginal){
                busyArrays.add(userBusyArray);
            }
        }
    }
    
    @Override
    public void onDateChanged(long date) {
    }
    
    @Override
    public void onDurationSet(DurationPicker view, int hourOfDay, int minute) {
        // A zero duration becomes 15 minutes and 23:59 becomes 23:45, each with a toast. For
        // example, 1 hour 30 gives 90 minutes and endTime = startTime + 5400.
        if (hourOfDay == 0 && minute == 0) {
            Toast.makeText(context, context.getString(R.string.conf_time_no_zero), Toast.LENGTH_SHORT).show();
            minute = 15;
        } else if (hourOfDay == 23 && minute == 59) {
            Toast.makeText(context, context.getString(R.string.conf__max_time), Toast.LENGTH_SHORT).show();
            minute = 45;
        }
        meetingTimeTv.setText(DateTimeUtil.formatDurationLocalized(context, hourOfDay * 60 + minute));
        endTime = startTime + hourOfDay * 60 * 60 + minute * 60;
        int meetingTime = hourOfDay * 60 + minute;
        meetingDuration = meetingTime;
        // The timeline receives the new length and is redrawn, while startTime stays as it was.
        timeLineView.setMeetingTime(meetingTime);
        timeLineView.refresh();
    }
}
