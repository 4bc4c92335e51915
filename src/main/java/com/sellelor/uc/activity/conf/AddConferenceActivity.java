/*
 * Runs the form for creating, editing or copying a conference. It builds one shared Conference
 * object from intent extras and the form widgets, and keeps the chosen attendees in three
 * collections: a map keyed by user or discussion id, a list of external contacts and a list of
 * phone contacts. onCreate must run initView, loadIntentData, initData, registerReceiver,
 * initListener and loadServerConfig in that order, because loadIntentData writes into the views
 * initView finds and initData uses the conference loadIntentData creates. Sub-activities return
 * their results to onActivityResult by request code. Submitting runs submitConference, then
 * sendConference, then fillConferenceFromForm, then runConferenceTask, and finally
 * ConferenceSubmitTask, whose type picks update or create.
 */
package com.sellelor.uc.activity.conf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sellelor.tudouservice.TudouRouter;
import com.sellelor.tudouservice.bean.UserPropertiesResponse;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.contact.ContacterLoadTask;
import com.sellelor.uc.activity.select.SelectContacterActivity;
import com.sellelor.uc.activity.select.SelectFromAddConfPart;
import com.sellelor.uc.activity.select.SelectedDataStore;
import com.sellelor.uc.activity.select.SelectedListActivity;
import com.sellelor.uc.activity.settings.LoadTask;
import com.sellelor.uc.activity.settings.SyncSettingsTask;
import com.sellelor.uc.adapter.AutoCompleteAdapter;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ContactCache;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.db.ConferenceDAO;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AnimationHelper;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.DialogUtil3;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.base.util.ViewUtil2;
import com.sellelor.uc.base.widget.IntervalTimePickDialog;
import com.sellelor.uc.biz.conf.ConfAddress;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceManager2;
import com.sellelor.uc.biz.conf.ConferencePartUtil;
import com.sellelor.uc.biz.conf.ConferenceRecord;
import com.sellelor.uc.biz.conf.MapQueryTask;
import com.sellelor.uc.biz.conf.SaveHistoryTask;
import com.sellelor.uc.biz.conf.artificialsupport.ArtificialSupportHelper;
import com.sellelor.uc.biz.conf.recurrent.RecurrentConfProperty;
import com.sellelor.uc.biz.conf.recurrent.RecurrentHelper;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.ExternalContact;
import com.sellelor.uc.biz.contact.PhoneContacter;
import com.sellelor.uc.biz.settings.UserConfig;
import com.sellelor.uc.biz.settings.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own callback for the date, time and duration pickers, editor actions,
 * clicks, touches and list item clicks, so each handler switches on the view id or request code.
 * The checked-change, focus-change and keyboard-state callbacks have empty bodies.
 */
public class AddConferenceActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener, DurationPickerDialog.OnDurationSetListener,
        TextView.OnEditorActionListener, InputMethodRelativeLayout.OnKeyboardStateListener,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, View.OnTouchListener, AdapterView.OnItemClickListener, View.OnFocusChangeListener {
    static final String TAG = AddConferenceActivity.class.getSimpleName();
    /**
     * editMode and copyConf together choose the mode: isCreateMode is true only when both are
     * false. Both are read from the launching intent in loadIntentData.
     */
    private boolean editMode = false;
    private boolean copyConf = false;
    /**
     * The single Conference being built. loadIntentData creates it, and edit mode replaces it with
     * the one passed in the intent. Click and result handlers change its flags directly.
     * fillConferenceFromForm copies the form values into it just before submit.
     */
    Conference conference;
    private View rootView;
    private View titleBar;
    private ImageView backBtn;
    private TextView titleTv;
    private TextView confirmBtn;
    private LinearLayout addConfLayout;
    private ScrollView scrollView;
    RelativeLayout subjectRelative;
    AutoCompleteTextView subjectEt;
    ImageButton subjectClearBtn;
    private TextView cloudStateTv;
    TextView safeStateTv;
    private TextView remoteVideoRoomConfigTv;
    TextView addressEt;
    private RelativeLayout addressLayout;
    EditText startDateEt;
    EditText startTimeEt;
    EditText durationEt;
    private LinearLayout addendersLayout;
    private ImageView operationImg;
    private TextView personTitleTv;
    private TextView memberCountTv;
    private TextView personListTv;
    private TextView personTitleLabel;
    AutoCompleteTextView remarkEt;
    ImageButton remarksClearBtn;
    RelativeLayout remarksLayout;
    private ProgressDialog progressDialog;
    Context context;
    private int currentYear;
    Switch importanceSwitch;
    private Switch wholeDaySwitch;
    /**
     * Chosen internal attendees. Contacter entries are keyed by userID and Discussion entries by
     * discussionId, so both kinds share one key space. onDestroy clears it and sets it to null,
     * which is why later callbacks null-check it.
     */
    Map<Integer, Object> choosedContacters = new HashMap<Integer, Object>();
    /**
     * External contacts and phone contacts are kept in separate lists. Every add path checks
     * contains() first, so an entry equal to an existing one is not added twice.
     */
    List<ExternalContact> externalContacters = new ArrayList<ExternalContact>(0);
    List<PhoneContacter> phoneContacters = new ArrayList<PhoneContacter>();

    /**
     * Server settings loaded asynchronously by LoadTask in initData. The field stays null until
     * that callback succeeds with errorCode 0. isVideoModeEnabled reads "video_conf_mode" and
     * "video_conf_mode_set" from it, and result 28 overwrites the second key.
     */
    private ContentValues settingValues;
    private TextView confDeviceTv;
    LinearLayout userConflictLayout;
    TextView busyConflictInfoTv;
    /**
     * Read from the "edit_type" extra in edit mode. With 0 on a recurring conference, the start
     * time is rewound to the series start. With 1, parentEventId is set, and
     * refreshTimeZoneAndRepeat then hides and drops the recurrence settings.
     */
    private int editType = 0;
    private boolean isFromPlan;
    private Discussion chatDiscussion;
    /**
     * In create mode, the first opening of either cloud-settings screen sends a gnet check status
     * of true and clears this flag. Later openings send conference.isGnetConf.
     * applyAutoCompleteHistory also applies the stored node type only while this is still true.
     */
    boolean firstCheck = true;
    private Contacter authorizeContacter;
    private String ownerName = "";
    private ImageButton resourceShowBtn;
    private TextView confResourceCountTv;
    RelativeLayout cloudConferenceLayout;
    RelativeLayout cloudConferenceSafe;
    private LinearLayout advancedSettingLy;
    private LinearLayout advancedSettingDetailLy;
    private ImageView tipsArrow;
    private RelativeLayout timeZoneLy;
    private TextView timeZoneTv;
    private RelativeLayout cyclePropertyLy;
    private TextView cyclePropertyTv;
    private RelativeLayout cycleEndDateLy;
    private TextView repeatEndTimeTv;
    private RelativeLayout advancedTipsLy;
    private boolean defaultCheckStatus = true;
    private View shadowBg;
    private boolean fromChatRoom;
    private RelativeLayout confDeviceLy;
    /**
     * When nonzero, this id stands in for the logged-in user as host and owner. It is used to
     * exclude the owner from attendees, to key the last-use state and to set hosterId.
     */
    int shareId;
    private TextWatcher subjectWatcher = new SubjectWatcher(this);
    private TextWatcher fieldWatcher = new RemarkWatcher(this);
    private BroadcastReceiver refreshReceiver;
    /**
     * Owner first, then each chosen Contacter. It is rebuilt whenever attendees change, fed to
     * updateBusyState for conflict checks and handed to EditConferTimeActivity.
     */
    List<Contacter> contacterList = new ArrayList<Contacter>();
    private RelativeLayout remoteVideoRoomLayout;
    private boolean pendingSubmit = false;
    private boolean pendingRoomCheck = false;
    private boolean roomChanged = false;
    /**
     * In edit mode, a clone of a recurring conference taken before any change. Its recurrence
     * property is copied field by field with new day and weekday lists, so later edits to
     * conference.recurrentProp leave it untouched for the isSameRecurrence comparison in
     * sendConference.
     */
    private Conference originalConference;
    private Conference copyConference;

    /**
     * Selected meeting room, or null. updateRoomDeviceInfo turns its usable devices into the JSON
     * stored in conference.remark. clearRoomIfRecurring drops it whenever a recurrence is set.
     */
    ConferenceRoomInfo roomInfo;
    //默认5分钟
    private int timeStepMinutes = 5;
    /**
     * While true, fillConferenceFromForm keeps the existing conference.isVideoMode instead of
     * recomputing it from settings. Create-task completion resets it to false.
     */
    private boolean settingUpdated = false;
    /**
     * Set by the LoadTask callback whether or not loading succeeded. The confirm button refuses to
     * submit until it is true.
     */
    private boolean settingsLoaded = false;
    boolean isLoadingContacters;
    private boolean forResult;

    /**
     * Keys of the autocomplete history. MapQueryTask loads them and saveSubjectHistory writes
     * them, and both switch on these exact strings, so renaming one breaks the round trip.
     */
    public static final String[] autoCompleteKeys = {
            "confsubject", "confadress", "confcuntompart", "confremark", "confNodeType"};
    /**
     * Captured once, when the activity is constructed. Later calls to saveUserInfo in
     * submitConference change this same object.
     */
    UserInfo currentUser = SessionManager3.getInstance().getCurrentUser();
    HashMap<Long, List<ConferenceRecord>> memberListByDiscussionId;
    HashMap<Integer, List<ConferenceRecord>> memberListByUserId;
    /**
     * Set true when a date, time or duration picker opens. onTouch ignores touches on those fields
     * while it is set, so one touch sequence cannot open a second dialog. Each dialog's dismiss
     * listener receives the activity.
     */
    boolean pickerShowing;
    /**
     * Date text without the weekday. getStartSeconds uses it to build the submitted start time.
     * loadIntentData, onDateSet and result 30 keep it in step with the date field's tags.
     */
    String startDateRaw = "";
    private boolean pendingReload = false;

    final boolean isCreateMode() {
        return !editMode && !copyConf;
    }

    /**
     * Edit mode trusts the flag already on the conference. Otherwise both setting keys must equal
     * 1. For example, video_conf_mode 1 with video_conf_mode_set 0 gives false, and so does a
     * missing settings object.
     */
    private boolean isVideoModeEnabled() {
        if (editMode) {
            if (conference != null) {
                return conference.isVideoMode;
            }
            return false;
        }
        if (settingValues == null) {
            return false;
        }
        int configVideoMode = settingValues.getAsInteger("video_conf_mode");
        int confVideoMode = settingValues.getAsInteger("video_conf_mode_set");
        boolean videoMode = (configVideoMode == 1 && confVideoMode == 1);

        return videoMode;
    }

    /**
     * Background worker whose taskType picks the job. Type 1 updates an existing conference and
     * type 2 creates one, each behind a progress dialog. Type 5 loads contacters for an int[] of
     * user ids. Types 3 and 4 do no background work and pass a freshly constructed ReturnMessage
     * to onPostExecute.
     */
    class ConferenceSubmitTask extends AsyncTask<Object, Void, ReturnMessage> {
        final AddConferenceActivity activity = AddConferenceActivity.this;
        Dialog progressDialog;
        int taskType;

        public ConferenceSubmitTask(int taskType) {
            this.taskType = taskType;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            switch (taskType) {
                case 1:
                    progressDialog = DialogUtil2.show(context.getString(R.string.conf_updating_msg), context, null);
                    break;
                case 2:
                    progressDialog = DialogUtil2.show(context.getString(R.string.conf_creating_msg), context, null);
                    break;
                default:
                    break;
            }
        }

        @Override
        protected ReturnMessage doInBackground(Object... params) {
            ReturnMessage rm = new ReturnMessage();
            int currentUserId = SessionManager3.getInstance().getUserId();

            switch (taskType) {
                case 1:
                    // edit mode
                    rm = ConferenceManager2.getInstance().updateConf(currentUserId, shareId, conference,
                            resolveContacters(choosedContacters), externalContacters, phoneContacters, editType);
                    break;
                case 2:
                    rm = ConferenceManager2.getInstance().createConf(currentUserId, shareId, conference,
                            resolveContacters(choosedContacters), null, externalContacters, phoneContacters);
                    break;
                case 5: {
                    int[] regard = (int[]) params[0];
                    rm = ContacterManager.getInstance().getContacterListLocalFirst(regard);
                    break;
                }
                default:
                    break;
            }

            return rm;
        }

        @Override
        protected void onPostExecute(ReturnMessage rm) {
            super.onPostExecute(rm);
            switch (taskType) {
                case 1: {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    // An update counts as successful only with a non-null body, which is cast to
                    // the saved Conference and used to build the result intent.
                    if (rm.isSuccess() && rm.body != null) {
                        Conference editConference = (Conference) rm.body;
                        Toast.makeText(context, R.string.edit_confrence_success, Toast.LENGTH_SHORT).show();

                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("extra_event_id", editConference.eventId);
                        // A recurring conference edited as a whole series (editType 0) reports no
                        // single start time: 0 when bit 0x4 of sequence is set, otherwise -1. For
                        // example, sequence 5 gives 5 & 4 = 4, so 0; sequence 3 gives 0, so -1.
                        // Any other edit returns the real startTime.
                        if (editConference.isRecurrent && editType == 0) {
                            resultIntent.putExtra("extra_conference_start_time", (editConference.sequence & 0x4) > 0 ? 0L : -1L);
                        } else {
                            resultIntent.putExtra("extra_conference_start_time", editConference.startTime);
                        }
                        // The confirm button is disabled before finishing, so a second tap during
                        // shutdown cannot submit again.
                        disableSubmit();
                        setResult(RESULT_OK, resultIntent);
                        saveLastUseState();
                        finish();
                        return;
                    }
                    showErrorDialog(rm.errorCode, rm.body);
                    break;
                }
                case 2: {
                    // On success the create path saves the last-use cloud flags and passes control
                    // to ArtificialSupportHelper with ConfCreatedCallback. The progress dialog is
                    // dismissed in this method only on failure.
                    if (rm.isSuccess()) {
                        disableSubmit();
                        // A result code is set only when the caller launched with
                        // "extra_for_result".
                        if (forResult) {
                            setResult(RESULT_OK);
                        }
                        saveLastUseState();
                        boolean isGnetConf = conference != null && conference.isGnetConf;
                        ArtificialSupportHelper.showSupportPageIfNeeded(AddConferenceActivity.this, isGnetConf,
                                new ConfCreatedCallback(this));
                    } else {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                        showErrorDialog(rm.errorCode, rm.body);
                    }
                    // Runs after both outcomes, so the next fillConferenceFromForm recomputes
                    // video mode from settings.
                    settingUpdated = false;
                    break;
                }
                case 3:
                case 4:
                // All three contact types merge their Contacter list through
                // addSelectedContacters, which drops the owner, refreshes the name list and starts
                // a busy check. The map is checked for null because onDestroy nulls it.
                case 5: {
                    if (rm.isSuccess()) {
                        List<Contacter> objs = (List<Contacter>) rm.body;
                        if (choosedContacters != null && objs != null) {
                            addSelectedContacters(objs);
                        }
                    } else {
                        LogUtil.e(TAG, "query discussion member failure, errorCode: %d", rm.errorCode);
                    }
                    break;
                }
                default:
                    break;
            }
        }

        /**
         * Maps each server error code to a message resource. Several codes share one branch, and
         * the number passed as the third argument to DialogUtil2.show is a separate value
         * forwarded with the dialog. Code 1060 finishes the activity without a dialog. Any
         * unlisted code gets the network-timeout message.
         */
        private void showErrorDialog(int errCode, Object object) {
            LogUtil.i(TAG, ("errCode : " + errCode));
            switch (errCode) {
                case 150:
                case 155:
                case 156:
                case 157:
                    //数据库查询异常
                    DialogUtil2.show(context, context.getString(R.string.common_query_db_fail), 157, null);
                    break;
                case 170:
                    //网络异常
                    DialogUtil2.show(context, context.getString(R.string.common_network_error_msg), 170, null);
                    break;
                case 1051:
                    //没有权限
                    DialogUtil2.show(context, context.getString(R.string.conference_no_perssion), 50505, null);
                    break;
                case 1055:
                    DialogUtil2.show(context, context.getString(R.string.conf_cancel_meeting_join_msg), 1055, null);
                    break;
                case 1060:
                    finish();
                    break;
                case 4019:
                    DialogUtil2.show(context, context.getString(R.string.uc_meeting_check_ums_failed), -1, null);
                    break;
                case 4020: {
                    // The body is the room the server rejected. Without it, or without a selected
                    // room, nothing is shown.
                    ConferenceRoomInfo failRoom = (ConferenceRoomInfo) object;
                    if (failRoom == null || roomInfo == null) {
                        LogUtil.i(TAG, "check res failed");
                        return;
                    }

                    String disabledStr = context.getString(R.string.uc_meeting_room_disable_err);
                    // When the rejected room id differs from the selected one, the message names
                    // the selected devices whose ids appear in the rejected device list. For
                    // example, selected devices A(7) and B(9) with rejected ids [9] give "B".
                    // Matching room ids use the room-disabled message instead.
                    if (failRoom.roomId != roomInfo.roomId) {
                        String disabledDeviceId = "";
                        if (roomInfo.deviceList == null || failRoom.deviceList == null) {
                            return;
                        }

                        for (int i = 0; i < roomInfo.deviceList.size(); i++) {
                            ConferenceRoomInfo.DeviceInfoBean deviceInfoBean = roomInfo.deviceList.get(i);
                            for (int j = 0; deviceInfoBean != null && j < failRoom.deviceList.size(); j++) {
                                ConferenceRoomInfo.DeviceInfoBean resultInfoBean = failRoom.deviceList.get(j);
                                if (resultInfoBean == null) {
                                    continue;
                                }
                                if (deviceInfoBean.deviceId == resultInfoBean.deviceId) {
                                    disabledDeviceId += deviceInfoBean.deviceName + "/";
                                }
                            }
                        }

                        // Removes the final separator, turning "A/B/" into "A/B".
                        if (disabledDeviceId.endsWith("/")) {
                            disabledDeviceId = disabledDeviceId.substring(0, disabledDeviceId.length() - 1);
                        }

                        disabledStr = String.format(context.getString(R.string.uc_meeting_device_disabled_err), disabledDeviceId);
                    }
                    DialogUtil2.show(null, disabledStr, context, new RoomDisabledCallback(this), null, false);
                    break;
                }
                case 6000:
                case 6217: {
                    // The engaged-room dialog appears only when a room is selected.
                    // RoomEngagedCallback receives this task.
                    if (roomInfo == null) {
                        LogUtil.i(TAG, "check res failed");
                        return;
                    }
                    DialogUtil2.show(null, context.getString(R.string.uc_meeting_room_engaged_err), context,
                            new RoomEngagedCallback(this), null, false);
                    break;
                }
                case 6040:
                    DialogUtil2.show(context, context.getString(R.string.conf_add_outcontacter_limit), -1, null);
                    break;
                case 6041:
                    DialogUtil2.show(context, context.getString(R.string.conf_cannot_invint_ext_attend), -1, null);
                    break;
                case 10387:
                    DialogUtil2.show(context, context.getString(R.string.conf_part_reach_limit), 50505, null);
                    break;
                case 10443:
                    DialogUtil2.show(context, context.getString(R.string.common_conf_name_too_large), 10443, null);
                    break;
                case 50311:
                    DialogUtil2.show(context, context.getString(R.string.uc_meeting_no_host_permission_err), -1, null);
                    break;
                case 50502://开始时间错误
                case 50803:
                    DialogUtil2.show(context, context.getString(R.string.common_startime_msg), 50502, null);
                    break;
                case 50503:
                    DialogUtil2.show(context, context.getString(R.string.add_confrence_failed), 50505, null);
                    break;
                case 50505:
                    //结束时间错误
                    DialogUtil2.show(context, context.getString(R.string.error_end_date_error), 50505, null);
                    break;
                case 50801:
                    DialogUtil2.show(context, context.getString(R.string.conf_detail_edit_fail), 50505, null);
                    break;
                case 50802:
                    DialogUtil2.show(context, context.getString(R.string.conf_out_of_date), 50505, null);
                    break;
                case 50804:
                    DialogUtil2.show(context, context.getString(R.string.conf_is_started), 50505, null);
                    break;
                case 50805:
                    DialogUtil2.show(context, context.getString(R.string.edit_conf_is_not_exist), 50505, null);
                    break;
                case 50806:
                    DialogUtil2.show(context, context.getString(R.string.edit_conf_is_over), 50505, null);
                    break;
                case 100000:
                    DialogUtil2.show(context, context.getString(R.string.conf_cycle_has_no_event), -1, null);
                    break;
                default:
                    DialogUtil2.show(context, context.getString(R.string.login_network_timeout_msg), -1, null);
                    break;
            }

        }
    }

    /**
     * Counts chosen map entries plus external and phone contacts, without the owner, so each
     * discussion counts as one entry. If, say, 3 + 1 + 1 = 5 exceeds Constants2.maxSize, a dialog
     * shows and submit stops.
     */
    private boolean checkMemberLimit() {
        if ((choosedContacters.size() + externalContacters.size() + phoneContacters.size()) > Constants2.maxSize) {
            DialogUtil2.show(String.format(getString(R.string.uc_conf_contact_member_limit_count_msg), Constants2.maxSize), true);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 保存上次使用的云会议安全会议状态
     */
    private void saveLastUseState() {
        int shareUserId = getShareUserId();
        if (conference != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("last_use_box_state", conference.isAllowBox);
                jsonObject.put("last_use_hardware_video_state", conference.isAllowHardware);
                jsonObject.put("last_use_lync_state", conference.isAllowLync);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ConfigManager.getUserInstance().setString(String.valueOf(shareUserId), jsonObject.toString());
        }
    }

    /**
     * A shareId of 0 means no delegation, so the logged-in user's id is used.
     */
    private int getShareUserId() {
        return shareId == 0 ? SessionManager3.getInstance().getUserId() : shareId;
    }

    /**
     * Focus listeners are attached after loadIntentData has filled the subject and remark text.
     */
    private void initFocusListeners() {
        subjectEt.setOnFocusChangeListener(new AddConferenceFocusListener(this));
        remarkEt.setOnFocusChangeListener(new ConferenceFocusListener(this));
    }


    /**
     * Opens on the date stored in the timestamp tag, which is in seconds and so is multiplied by
     * 1000. When that tag is missing or 0, as after initView, it falls back to today.
     */
    private void showStartDatePicker() {
        pickerShowing = true;
        // 弹出日期选择对话框
        Long currentTimestamp = (Long) startDateEt.getTag(R.id.tag_conf_timestamp);
        Calendar startDate = Calendar.getInstance();
        if (currentTimestamp != null && currentTimestamp != 0) {
            startDate.setTimeInMillis(currentTimestamp * 1000);
        }
        int year = startDate.get(Calendar.YEAR);
        int monthOfYear = startDate.get(Calendar.MONTH);
        int dayOfMonth = startDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dpd = new DatePickerDialog(context,
                AlertDialog.THEME_HOLO_LIGHT, this, year, monthOfYear,
                dayOfMonth);
        if (dpd.isShowing()) {
            dpd.dismiss();
        }
        dpd.setOnDismissListener(new AddConferenceDismissFlagListener(this));
        dpd.show();
        ViewUtil2.setDialogTitleColor(dpd);
    }

    /**
     * With no attendees, only the owner label shows. Otherwise the names of Contacters, external
     * contacts and phone contacts are joined with "、", and the displayed count adds 1 for the
     * owner. For example, two Contacters A, B and one email C give "A、B、C" and a count of 4.
     * Discussion entries are counted but not named.
     */
    final void refreshPersonList() {

        if (CollectionUtil.isEmpty(choosedContacters)
                && CollectionUtil.isEmpty(externalContacters)
                && CollectionUtil.isEmpty(phoneContacters)) {
            personTitleLabel.setVisibility(View.VISIBLE);
            personTitleTv.setText(getString(R.string.ower));
            personListTv.setVisibility(View.GONE);
            memberCountTv.setVisibility(View.GONE);
            LogUtil.i(TAG, "mapSize less than 1");
            return;
        }
        StringBuilder listPerson = new StringBuilder();
        if (!CollectionUtil.isEmpty(choosedContacters)) {
            // 添加内部联系人
            for (Entry<Integer, Object> entity : choosedContacters.entrySet()) {
                if (!(entity.getValue() instanceof Contacter)) {
                    continue;
                }
                Contacter contacter = (Contacter) entity.getValue();
                listPerson.append(contacter.realName + "、");
            }
        }

        if (!CollectionUtil.isEmpty(externalContacters)) {
            // 添加外部邮箱或电话联系人
            int size = externalContacters.size();
            for (int i = 0; i < size; i++) {
                ExternalContact externalContacter = externalContacters.get(i);
                if (externalContacter != null) {
                    listPerson.append(externalContacter.getContent() + "、");
                }
            }
        }

        if (!CollectionUtil.isEmpty(phoneContacters)) {
            // 添加外部手机联系人
            int size = phoneContacters.size();
            for (int i = 0; i < size; i++) {
                PhoneContacter phoneContacter = phoneContacters.get(i);
                listPerson.append(phoneContacter.getDisplayName() + "、");
            }
        }

        // Drops the trailing "、". A single name "A、" has length 2, so it becomes "A".
        if (listPerson.length() > 1) {
            listPerson.setLength(listPerson.length() - 1);
        }
        LogUtil.i(TAG, "listPerson: " + listPerson);
        personTitleTv.setText(getString(R.string.ower_and));
        personTitleLabel.setVisibility(View.GONE);
        personListTv.setVisibility(View.VISIBLE);
        personListTv.setText(listPerson);
        memberCountTv.setVisibility(View.VISIBLE);
        int count = choosedContacters.size() + externalContacters.size() + phoneContacters.size();
        memberCountTv.setText(String.format(getString(R.string.chatoption_group_member_count), (count+1)));
    }

    /**
     * A recurring conference cannot hold a room. If one is set, the label, roomInfo and the room
     * JSON in conference.remark are cleared, cloud visibility is rechecked and a dialog explains
     * why. Both recurrence results call this.
     */
    private void clearRoomIfRecurring() {
        if (conference != null && conference.recurrentProp != null && roomInfo != null) {
            confDeviceTv.setText("");
            roomInfo = null;
            conference.remark = "";
            updateVideoRoomVisibility();
            DialogUtil2.show(getString(R.string.conf_room_cycle_not_allow_schedule_room), false);
        }
    }

    /**
     * The configured refresh interval is passed as minutes, the same unit onDurationSet uses when
     * it passes hours * 60 + minutes.
     */
    private void showDefaultDuration() {
        if (currentUser != null && currentUser.config != null) {
            durationEt.setText(DateTimeUtil.formatDurationLocalized(context, currentUser.config.getRefreshInterval()));
        }
    }

    final void updateSubjectClear() {
        subjectClearBtn.setVisibility(subjectEt.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Leaves the label untouched when there is no room or its name is blank. An unavailable room
     * clears the label and shows nothing. Otherwise the room name is drawn as a chip, using a busy
     * background when priority is 1.
     */
    final void refreshRoomLabel() {
        if (roomInfo == null || TextHelper.isNullOrBlank(roomInfo.roomName)) {
            return;
        }
        confDeviceTv.setText("");
        if (ConferenceRoomInfo.isUnavailable(roomInfo)) {
            return;
        }
        RoomDeviceSpan
                roomSpan;
        if (roomInfo.priority == 1) {
            roomSpan = RoomDeviceSpan.create(this, confDeviceTv, roomInfo.roomName, null
                    , R.drawable.device_edittext_item_busy_bg);
        } else {
            roomSpan = RoomDeviceSpan.create(this, confDeviceTv, roomInfo.roomName, null
                    , R.drawable.device_edittext_item_bg);
        }

        // The two-character placeholder carries the span across both characters, so RoomDeviceSpan
        // draws the room chip in place of the text.
        SpannableString ss = new SpannableString("[]");
        ss.setSpan(roomSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        confDeviceTv.append(ss);
        confDeviceTv.setVisibility(View.VISIBLE);
    }

    /**
     * Whole-day conferences show time and duration in the tip color. onTouch also ignores those
     * fields then, because the whole day replaces them.
     */
    private void refreshTextColors() {
        if (conference.isWholeDayConf) {
            startTimeEt.setTextColor(context.getResources().getColor(R.color.add_conf_tip_color));
            durationEt.setTextColor(context.getResources().getColor(R.color.add_conf_tip_color));
        } else {
            startTimeEt.setTextColor(context.getResources().getColor(R.color.add_conf_context_color));
            durationEt.setTextColor(context.getResources().getColor(R.color.add_conf_context_color));
        }
    }

    /**
     * Sets the picker step, the cloud defaults and visibility, then starts the settings loads. It
     * relies on loadIntentData having already created the conference.
     */
    private void initData() {
        // 小米和魅族在android7.0以上分钟可选择间隔为1分钟
        if ((DeviceInfoUtil.isManufacturer("xiaomi") || DeviceInfoUtil.isManufacturer("meizu"))
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            timeStepMinutes = 1;
        }
        if (isCreateMode()) {
            conference.isGnetConf = true;
        }


        UserInfo userInfo = SessionManager3.getInstance().getCurrentUser();
        // When mail is disabled or file is enabled, the cloud rows are hidden and isGnetConf is
        // forced false. This runs after the create-mode default, so it overrides it.
        if (userInfo != null && userInfo.config != null &&
                (!userInfo.config.isMailEnabled() || userInfo.config.isFileEnabled())) {
            // 设置云会议状态不可见
            cloudConferenceLayout.setVisibility(View.GONE);
            cloudConferenceSafe.setVisibility(View.GONE);
            findViewById(R.id.line_5).setVisibility(View.GONE);
            conference.isGnetConf = false;
        }
        // The callback marks settings as loaded even on failure, so submit is not blocked forever.
        // settingValues is stored only on success with errorCode 0.
        LoadTask task = new LoadTask( shareId);
        task.setCallback(value -> {
            settingsLoaded = true;
            ReturnMessage message = ((ReturnMessage) value);
            if (message != null && message.isSuccess()) {
                if (message.errorCode == 0) {
                    ContentValues settingValues = (ContentValues) message.body;
                    AddConferenceActivity.this.settingValues = settingValues;
                }
            }
        });
        task.executeOnExecutor(ExecutorUtil.defaultExecutor);

        if (isCreateMode()) {
            // Create mode only. A "meeting_duration" from the server replaces the user's refresh
            // interval, redisplays the default duration and reruns the conflict check, because the
            // end time has changed.
            SyncSettingsTask secondTask = new SyncSettingsTask(value -> {
                ContentValues values = (ContentValues) ((ReturnMessage) value).body;
                if (values.containsKey("meeting_duration")) {
                    if (userInfo != null && userInfo.config != null) {
                        userInfo.config.refreshInterval = values.getAsInteger("meeting_duration");
                        showDefaultDuration();
                        updateBusyState(contacterList, roomInfo);
                    }
                }
            }, null);
            secondTask.executeOnExecutor(ExecutorUtil.defaultExecutor);
        }


    }

    /**
     * Called after loadIntentData in onCreate, so the text set while loading does not reach
     * subjectWatcher or fieldWatcher.
     */
    private void initListener() {
        cloudStateTv.setOnClickListener(this);
        safeStateTv.setOnClickListener(this);
        remoteVideoRoomLayout.setOnClickListener(this);
        wholeDaySwitch.setOnCheckedChangeListener(this);
        startTimeEt.setOnTouchListener(this);
        startDateEt.setOnTouchListener(this);
        durationEt.setOnTouchListener(this);
        operationImg.setOnClickListener(this);
        addendersLayout.setOnClickListener(this);
        subjectEt.setOnEditorActionListener(this);
        addressLayout.setOnClickListener(this);
        confDeviceLy.setOnClickListener(this);
        remarkEt.setOnEditorActionListener(this);
        backBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        subjectClearBtn.setOnClickListener(this);
        remarksClearBtn.setOnClickListener(this);
        scrollView.setOnTouchListener(this);
        userConflictLayout.setOnClickListener(this);
        subjectEt.addTextChangedListener(subjectWatcher);
        advancedSettingLy.setOnClickListener(this);
        timeZoneLy.setOnClickListener(this);
        cyclePropertyLy.setOnClickListener(this);
        cycleEndDateLy.setOnClickListener(this);
        addConfLayout.setOnTouchListener(this);
        startDateEt.addTextChangedListener(fieldWatcher);
        startTimeEt.addTextChangedListener(fieldWatcher);
        durationEt.addTextChangedListener(fieldWatcher);
    }

    /**
     * Finds every view and sets creation defaults: the current time, today's date and the
     * weekday-formatted date tag that getStartTimestamp splits. The timestamp tag is left unset,
     * so the date picker opens on today.
     */
    private void initView() {
        // title
        titleBar = findViewById(R.id.addor_edit_conf_title);
        backBtn = (ImageView) titleBar.findViewById(R.id.button_back);
        backBtn.setImageResource(R.drawable.head_cancel_black_btn);
        titleTv = (TextView) titleBar.findViewById(R.id.title_tv);
        titleTv.setText(R.string.add_conference_title);
        confirmBtn = (TextView) titleBar.findViewById(R.id.confirm_btn);
        confirmBtn.setVisibility(View.VISIBLE);
        confirmBtn.setText(R.string.common_send_btn_title);

        addConfLayout = (LinearLayout) findViewById(R.id.add_conf_linerlayout);
        importanceSwitch = (Switch) findViewById(R.id.importance_switch);
        rootView = findViewById(R.id.add_conf_relativelayout);
        scrollView = (ScrollView) findViewById(R.id.add_conf_scrollview);
        subjectRelative = (RelativeLayout) findViewById(R.id.conf_subject_relative);
        subjectClearBtn = (ImageButton) findViewById(R.id.subject_clear_btn);
        subjectEt = (AutoCompleteTextView) findViewById(R.id.add_conf_subject_et);
        subjectEt.setDropDownBackgroundResource(R.drawable.menu_dropdown_panel_holo_light);
        cloudStateTv = (TextView) findViewById(R.id.cloud_current_state_tv);
        safeStateTv = (TextView) findViewById(R.id.safe_current_state_tv);
        wholeDaySwitch = (Switch) findViewById(R.id.add_conf_whole_day_cb);
        addressEt = (TextView) findViewById(R.id.add_conf_address_et);
        addressLayout = (RelativeLayout) findViewById(R.id.address_relative);
        startDateEt = (EditText) findViewById(R.id.conference_start_date);
        startTimeEt = (EditText) findViewById(R.id.conference_start_time);
        durationEt = (EditText) findViewById(R.id.add_conf_duration_et);
        addendersLayout = (LinearLayout) findViewById(R.id.addenders_linearlayout);
        operationImg = (ImageView) findViewById(R.id.add_conf_operation_img);
        personTitleTv = (TextView) findViewById(R.id.person_title_text);
        memberCountTv = (TextView) findViewById(R.id.conf_detail_member_count);
        personListTv = (TextView) findViewById(R.id.person_list_text);
        personTitleLabel = (TextView) findViewById(R.id.add_conference_person_title);
        remarkEt = (AutoCompleteTextView) findViewById(R.id.add_conf_remark);
        remarksClearBtn = (ImageButton) findViewById(R.id.remarks_clear_btn);
        remarksLayout = (RelativeLayout) findViewById(R.id.remarks_relative);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.common_waiting_msg));
        progressDialog.setCancelable(false);
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        cloudConferenceLayout = (RelativeLayout) findViewById(R.id.cloud_conference_layout);
        cloudConferenceSafe = (RelativeLayout) findViewById(R.id.cloud_conference_safe);
        remoteVideoRoomLayout = (RelativeLayout) findViewById(R.id.remote_video_room_layout);
        remoteVideoRoomConfigTv = (TextView) findViewById(R.id.remote_video_room_config_tv);
        advancedSettingLy = (LinearLayout) findViewById(R.id.advanced_setting_ly);
        advancedSettingDetailLy = (LinearLayout) findViewById(R.id.advanced_setting_detail_ly);
        timeZoneLy = (RelativeLayout) findViewById(R.id.time_zone_ly);
        timeZoneTv = (TextView) findViewById(R.id.time_zone_tv);
        cyclePropertyLy = (RelativeLayout) findViewById(R.id.cycle_property_ly);
        cyclePropertyTv = (TextView) findViewById(R.id.cycle_property_tv);
        cycleEndDateLy = (RelativeLayout) findViewById(R.id.cycle_property_end_date_ly);
        repeatEndTimeTv = (TextView) findViewById(R.id.repeat_end_time_tv);
        advancedTipsLy = (RelativeLayout) findViewById(R.id.advanced_setting_tips);

        cloudStateTv.setText(getString(R.string.conf_cloud_start_state_label));
        startTimeEt.setText(DateTimeUtil.getCurrentTimeText(context));

        startDateEt.setText(DateTimeUtil.formatDateString(context, 0, true, false));
        startDateEt.setTag(R.id.tag_conf_starttime, DateTimeUtil.formatDateWithWeekday(context, 0, '/'));
        tipsArrow = (ImageView) findViewById(R.id.tips_arrow);

        confDeviceLy = (RelativeLayout) findViewById(R.id.conf_device_ly);
        confDeviceTv = (TextView) findViewById(R.id.conf_device_tv);
        confResourceCountTv = (TextView) findViewById(R.id.conf_resource_count);
        resourceShowBtn = (ImageButton) findViewById(R.id.resource_show_img);

        userConflictLayout = (LinearLayout) findViewById(R.id.user_conflict_layout);
        busyConflictInfoTv = (TextView) findViewById(R.id.busy_conflict_info_tv);
        shadowBg = findViewById(R.id.shadow_bg);

        // Users with push disabled never see the room selection row.
        if (currentUser != null && !currentUser.getConfig().isPushEnabled()) {
            confDeviceLy.setVisibility(View.GONE);
        }

    }

    /**
     * Listens for the broadcast sent when a selected item is deleted. onDestroy unregisters the
     * receiver.
     */
    private void registerReceiver() {
        refreshReceiver = new ConferenceSelectionDeleteReceiver(this);
        BroadcastHelper.registerActionReceiver(refreshReceiver, "com.sellelor.uc.action.selectedItemDelete");
    }

    /**
     * Used when the launch type is 3. Subject and remark fill both the conference and the form,
     * and three long extras are copied into ownerTs, lastModifiedTime and recurrentEndTime as they
     * stand. Any party ids are loaded as contacters by task type 5.
     */
    private void fillFromShareIntent(Intent intent) {
        String subject = intent.getStringExtra("extra_conf_add_conf_name");
        String desc = intent.getStringExtra("extra_conf_add_remark");
        int[] cids = intent.getIntArrayExtra("extra_conf_add_party_ids");
        long ownerTs = intent.getLongExtra("extra_conf_add_third_app_id", 0);
        long lastModifiedTime = intent.getLongExtra("extra_conf_add_third_sub_type", 0);
        long recurrentEndTime = intent.getLongExtra("extra_conf_add_third_sub_id", 0);

        conference.confName = subject;
        conference.confDesc = desc;
        conference.ownerTs = ownerTs;
        conference.lastModifiedTime = lastModifiedTime;
        conference.recurrentEndTime = recurrentEndTime;
        subjectEt.setText(subject);
        remarkEt.setText(desc);
        if (cids != null && cids.length > 0) {
            new ConferenceSubmitTask(5).executeOnExecutor(ExecutorUtil.defaultExecutor, cids);
        }
    }

    private void loadCloudQuestion(String questionId) {
        new CloudFaqTask(this, questionId).executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    /**
     * Stores one JSON object in conference.remark, holding roomId and equipIdList with the ids of
     * devices that are online and not unavailable. For example, room 12 with device 3 online and
     * device 4 offline gives [{"roomId":12,"equipIdList":[3]}]. A null room clears both the label
     * and the remark.
     */
    private void updateRoomDeviceInfo(ConferenceRoomInfo roomInfo) {
        JSONArray roomInfoArray = new JSONArray();

        JSONObject roomInfoObj = new JSONObject();

        if (roomInfo == null) {

            confDeviceTv.setText("");
            conference.remark = "";
            return;
        }

        try {
            roomInfoObj.put("roomId", roomInfo.roomId);
            JSONArray deviceListArray = new JSONArray();
            for (int i = 0; i < roomInfo.deviceList.size(); i++) {
                ConferenceRoomInfo.DeviceInfoBean deviceInfoBean = roomInfo.deviceList.get(i);
                if (deviceInfoBean.online && !ConferenceRoomInfo.isDeviceUnavailable(deviceInfoBean)) {
                    deviceListArray.put(deviceInfoBean.deviceId);
                }
            }
            roomInfoObj.put("equipIdList", deviceListArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        roomInfoArray.put(roomInfoObj);
        LogUtil.d(TAG, "array:" + roomInfoArray + ", string: " + roomInfoArray.toString());
        conference.remark = roomInfoArray.toString();
    }

    /**
     * Returns early when there are neither users nor a room to check. Otherwise it derives the
     * time range from the date tag and time text and collects the ids of non-null Contacters. It
     * then runs ConflictCheckTask with the start and end seconds as parameters.
     */
    void updateBusyState(List<Contacter> contacterList, ConferenceRoomInfo roomInfo) {
        if ((contacterList == null && roomInfo == null) ||
                (contacterList != null && contacterList.size() == 0 && roomInfo == null)) {
            LogUtil.w(TAG, "no meeting resource to update busy state");
            return;
        }
        long startTime = getStartTimestamp();
        long endTime;
        // Whole day spans from the day's start to one second before the next day's start.
        // Otherwise a 09:30 start with a 1h30 duration gives end = start + 1 * 3600 + 30 * 60 =
        // start + 5400.
        if (wholeDaySwitch.isChecked()) {
            startTime = DateTimeUtil.getDayStartTime(startTime);
            endTime = DateTimeUtil.addDaysInSeconds(startTime, 1) - 1;
        } else {
            int[] time = DateTimeUtil.parseDuration(durationEt.getText().toString().trim());
            endTime = startTime + time[0] * 3600 + time[1] * 60;
        }

        List<Long> resource = new ArrayList<>();
        if (roomInfo != null) {
            resource.add(roomInfo.roomId);
        }


        List<Integer> userIds = new ArrayList<>();
        if (contacterList != null) {
            for (int i = 0; i < contacterList.size(); i++) {
                if (contacterList.get(i) instanceof Contacter) {
                    if (contacterList.get(i) != null) {
                        userIds.add(contacterList.get(i).userID);
                    }
                }
            }
        }

        new ConflictCheckTask(this, userIds, resource, roomInfo).executeOnExecutor(ExecutorUtil.defaultExecutor, startTime, endTime);
    }

    /**
     * Flattens the attendee map into Contacters by user id. Discussions are expanded by querying
     * their members, skipping the owner. Members already chosen directly keep their own Contacter
     * object, because existing keys are not overwritten.
     */
    private Map<Integer, Contacter> resolveContacters(
            Map<Integer, Object> objMap) {
        Map<Integer, Contacter> contacterMap = new HashMap<Integer, Contacter>();
        List<Integer> discussionIds = new ArrayList<Integer>();
        for (Entry<Integer, Object> entity : objMap.entrySet()) {
            Object obj = entity.getValue();
            Integer key = entity.getKey();
            if (obj instanceof Contacter) {
                if (!contacterMap.containsKey(key)) {
                    contacterMap.put(key, (Contacter) obj);
                }
            } else if (obj instanceof Discussion) {
                discussionIds.add(((Discussion) obj).discussionId);
            }
        }
        if (!CollectionUtil.isEmpty(discussionIds)) {
            ReturnMessage rm = SessionManager2.getInstance().queryDiscussionMembers(discussionIds);
            if (rm.isSuccess() && rm.body != null) {
                @SuppressWarnings("unchecked")
                Map<Integer, Contacter> resolveContacters = (Map<Integer, Contacter>) rm.body;
                if (!CollectionUtil.isEmpty(resolveContacters)) {
                    for (Entry<Integer, Contacter> entity : resolveContacters.entrySet()) {
                        int userId = entity.getKey();
                        if (isOtherContacter(userId)) {
                            if (!contacterMap.containsKey(userId)) {
                                contacterMap.put(userId, entity.getValue());
                            }
                        }
                    }
                }
            }
        }
        return contacterMap;
    }

    /**
     * The owner is shareId when delegating, otherwise the logged-in user. Every attendee filter
     * uses this check so the owner is never listed twice.
     */
    private boolean isOtherContacter(int userId) {
        if (shareId != 0) {
            return shareId != userId;
        } else {
            return userId != SessionManager3.getInstance().getUserId();
        }
    }

    /**
     * Keeps only the first space-separated token of startDateRaw, appends the time text and parses
     * the result to seconds. fillConferenceFromForm and onClick rely on this value.
     */
    private long getStartSeconds() {
        String[] tagArr = startDateRaw.trim().split(" ");
        long startTime = DateTimeUtil.parseShortDate(tagArr[0] + " " + startTimeEt.getText().toString().trim()).getTime() / 1000;
        return startTime;
    }

    /**
     * 获取rrule中的开始时间
     */
    private Calendar getRepeatStartCalendar() {
        long startTime = getStartSeconds();
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(conference.timezone));
        calendar.setTimeInMillis(startTime * 1000);
        return calendar;
    }

    /**
     * Counts the owner as 1 plus every chosen entry. For example, 2 map entries and 1 external
     * contact give 4. sendConference compares this against 500.
     */
    private int countMembers(){
        int memberCount = 1;
        if (choosedContacters != null) {
            memberCount += choosedContacters.size();
        }

        if (externalContacters != null) {
            memberCount += externalContacters.size();
        }

        if (phoneContacters != null) {
            memberCount += phoneContacters.size();
        }
        return memberCount;
    }
    /**
     * Merges the phone and external parts of an edited or copied conference. Non-owner Contacters
     * go into the map by userID, and other entries are added only when not already present.
     */
    private void updateContacterMap(List<Object> objs) {
        if (CollectionUtil.isEmpty(objs)) {
            LogUtil.e(TAG, "updateContacterMap partyList is null");
            return;
        }
        Object obj;
        int size = objs.size();
        for (int i = 0; i < size; i++) {
            obj = objs.get(i);
            if (obj instanceof Contacter) {
                Contacter contacter = (Contacter) obj;
                if (isOtherContacter(contacter.userID)) {
                    choosedContacters.put(contacter.userID, contacter);
                } else {
                    LogUtil.e(TAG, String.format("Exist contacter : %s", contacter.realName));
                }
            } else if (obj instanceof ExternalContact) {
                ExternalContact externalContact = (ExternalContact) obj;
                if (!externalContacters.contains(externalContact)) {
                    externalContacters.add((ExternalContact) obj);
                }
            } else if (obj instanceof PhoneContacter) {
                PhoneContacter phoneContacter = (PhoneContacter) obj;
                if (!phoneContacters.contains(phoneContacter)) {
                    phoneContacters.add((PhoneContacter) obj);
                }
            }
        }
    }

    /**
     * Copies the form into the conference just before submit. The subject is cut to 100
     * characters, the times are recomputed and the host id and name are set. isDeleted mirrors
     * importanceSwitch as the code stands.
     */
    private void fillConferenceFromForm(){
        String confSub = subjectEt.getText().toString().trim();
        if (confSub.length() > 100) {
            confSub = confSub.substring(0, 100);
        }
        conference.confName = confSub;
        conference.confAddressText = addressEt.getText().toString().trim();
        conference.isWholeDayConf = wholeDaySwitch.isChecked();

        conference.startTime = getStartSeconds();
        // A whole-day conference ends at day start + 1 day - 1, which on a 24-hour day is 86399
        // seconds after the start.
        if (conference.isWholeDayConf) {
            conference.startTime = DateTimeUtil.getDayStartTime(conference.startTime);
            conference.endTime = DateTimeUtil.addDaysInSeconds(conference.startTime, 1) - 1;
        } else {
            int[] time = DateTimeUtil.parseDuration(durationEt.getText().toString().trim());
            int durationSeconds = time[0] * 3600 + time[1] * 60;
            conference.endTime = conference.startTime + durationSeconds;
        }
        conference.isDeleted = importanceSwitch.isChecked();

        String dateText = startDateRaw.trim();
        LogUtil.i(TAG, "startDateTv: " + startDateEt.getText() + ", length: "
                + dateText.length() + ",rawDateString: " + dateText);

        conference.confDesc = remarkEt.getText().toString().trim();
        conference.hosterId = shareId == 0 ? SessionManager3.getInstance().getUserId() : shareId;
        Contacter contacter = ContacterManager.getInstance().findContacter(conference.hosterId);
        // If the host is not in the contact store, the logged-in user's name is used as the host
        // name.
        if (contacter == null) {
            // 搜索不到主持人，改为获取登录用户的name
            conference.hosterName = SessionManager3.getInstance().getCurrentUser().realName;
        } else {
            conference.hosterName = contacter.realName;
        }
        if (!settingUpdated) {
            conference.isVideoMode = isVideoModeEnabled();
        }
    }

    /**
     * build the conferece subject
     */
    private String buildSubjectText() {
        if (shareId > 0) {
            Contacter contacter = ContacterManager.getInstance().findContacter(shareId);
            ownerName = contacter != null ? contacter.realName : "";
            authorizeContacter = contacter;
        } else {
            Contacter userInfo = currentUser;
            if (userInfo != null) {
                ownerName = userInfo.realName;
            }
        }
        String subject = getString(R.string.whos_conferences_subject, ownerName);
        return subject;
    }

    /**
     * Unlike getStartSeconds, this reads the date from the weekday-formatted tag. initView sets
     * that tag, so it exists from creation, and every date change updates it together with
     * startDateRaw.
     */
    private long getStartTimestamp() {
        String[] tagArr = startDateEt.getTag(R.id.tag_conf_starttime).toString().split(" ");
        String dateStr = tagArr[0] + " " + startTimeEt.getText().toString().trim();
        long startTime = DateTimeUtil.parseShortDate(dateStr).getTime() / 1000;
        return startTime;
    }

    private boolean hasSubject() {
        return !TextUtils.isEmpty(subjectEt.getText().toString().trim());
    }

    private void disableSubmit() {
        confirmBtn.setEnabled(false);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        LogUtil.d(TAG, "onEditorAction -> view.id = %d, actionId = %d", v.getId(), actionId);
        if ((actionId == R.id.add_conf_subject_et)
                || (actionId == R.id.add_conf_remark)) {
            return true;
        }
        return false;
    }

    /**
     * With cloud on, the safe row shows only when SSO is enabled and the node type is copied from
     * conf, where 1 means normal. With cloud off, the row hides and the type is forced to 1. It
     * always writes into this.conference, even when conf is the copied one.
     */
    private void updateCloudState(Conference conf) {
        if (conf != null && conf.isGnetConf) {
            cloudStateTv.setText(getString(R.string.conf_cloud_start_state_label));
            cloudConferenceSafe.setVisibility(currentUser.config.isSsoEnabled() ? View.VISIBLE : View.GONE);
            conference.confNodeType = conf.confNodeType;
            safeStateTv.setText(getString(conf.confNodeType == 1 ? R.string.conf_cloud_normal : R.string.conf_cloud_safe));
        } else {
            cloudStateTv.setText(getString(R.string.conf_cloud_close_state_label));
            cloudConferenceSafe.setVisibility(View.GONE);
            conference.confNodeType = 1;
            safeStateTv.setText(getString(R.string.conf_cloud_normal));
        }
    }

    final void updateRemarkClear() {
        remarksClearBtn.setVisibility(remarkEt.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 启动会议参会人Activity
     */
    public void selectContacter() {
        Intent intent = new Intent();

        intent.setClass(AddConferenceActivity.this,
                SelectContacterActivity.class);

        int contactMaxcount;
        boolean hasReportPermission;

        if (editMode && conference != null) {
            hasReportPermission = conference.isSyncable;
            if (conference.isLargeGroup) {
                contactMaxcount = Constants2.maxSize;
                LogUtil.i(TAG, "startSelectContacter -> edit, conference.isLargeGroup, maxcount = 800");
            } else {
                contactMaxcount = 500;
                LogUtil.i(TAG, "startSelectContacter -> edit, conference.is not LargeGroup, maxcount = 500");
            }
        } else {
            contactMaxcount = Constants2.maxSize;             //Create Mode
            LogUtil.i(TAG, "startSelectContacter -> new conference, maxcount = 800");
            if (shareId > 0 && shareId != SessionManager3.getInstance().getUserId()) {
                hasReportPermission = SessionManager3.getInstance().isContact(shareId);
            } else {
                UserInfo userInfo = SessionManager3.getInstance().getCurrentUser();
                if (userInfo != null && userInfo.config != null) {
                    hasReportPermission = userInfo.config.isReportEnabled();
                } else {
                    hasReportPermission = true;
                }
            }
        }
        intent.putExtra("extra_member_count_limit", contactMaxcount);
        intent.putExtra("extra_select_from", new SelectFromAddConfPart(AddConferenceActivity.class, hasReportPermission));
        intent.putExtra("extra_share_id", shareId);
        if (choosedContacters != null) {
            // The selected count includes the owner, hence +1.
            intent.putExtra("extra_has_selected_count", choosedContacters.size() + 1) ;
        }
        // 已经参会联系人和部门
        List<Integer> userIds = new ArrayList<Integer>();
        List<Integer> groupIds = new ArrayList<Integer>();
        // The owner's id goes first into the excluded ids, so the picker never offers the owner.
        // Discussions go into the group id list.
        userIds.add(getShareUserId());//当前用户自己也要排除掉
        for (Object object : choosedContacters.values()) {
            if (object instanceof Contacter) {
                userIds.add(((Contacter) object).userID);
            } else if (object instanceof Discussion) {
                groupIds.add(((Discussion) object).discussionId);
            }

        }
        if (!CollectionUtil.isEmpty(userIds)) {
            intent.putExtra("extra_userid_list", toIntArray(userIds));
        }
        if (!CollectionUtil.isEmpty(groupIds)) {
            intent.putExtra("extra_groupid_list", toIntArray(groupIds));
        }

        if (!CollectionUtil.isEmpty(externalContacters)) {
            intent.putExtra("extra_email_phone_list", (Serializable) externalContacters);
        }
        if (!CollectionUtil.isEmpty(phoneContacters)) {
            // Phone contacts go through the ContactCache singleton instead of the intent.
            ContactCache.getInstance().setContacts(phoneContacters);
        }
        startActivityForResult(intent, 32);
    }

    private int[] toIntArray(List<Integer> intList) {
        int[] intArray = new int[intList.size()];
        for (int i = 0; i < intList.size(); i++) {
            intArray[i] = intList.get(i);
        }
        return intArray;
    }

    /**
     * 添加选中的部门与人员到list
     */
    private void addSelectedContacters(List<Contacter> addedObjs) {
        if (editMode) {
            for (Contacter contacter : addedObjs) {
                if (contacter == null) {
                    continue;
                }
                if (shareId > 0) {
                    if (contacter.userID != shareId) {
                        choosedContacters.put(contacter.userID, contacter);
                    }
                } else {
                    if (contacter.userID != SessionManager3.getInstance().getUserId()) {
                        choosedContacters.put(contacter.userID, contacter);
                    }
                }
            }
        } else if (copyConf) {
            for (Contacter contacter : addedObjs) {
                if (contacter == null) {
                    continue;
                }
                if (shareId > 0) {
                    if (contacter.userID != shareId) {
                        choosedContacters.put(contacter.userID, contacter);
                    }
                } else {
                    if (contacter.userID != SessionManager3.getInstance().getUserId()) {
                        choosedContacters.put(contacter.userID, contacter);
                    }
                }
            }
        } else if (isFromPlan) {
            for (Contacter contacter : addedObjs) {
                if (contacter != null && !ConferenceManager2.getInstance().isSameId(contacter.userID, copyConference.hosterId)) {
                    choosedContacters.put(contacter.userID, contacter);
                }
            }
        } else if (fromChatRoom) {
            for (Contacter contacter : addedObjs) {
                // 过滤主持人
                if (contacter.userID != SessionManager3.getInstance().getUserId()) {
                    choosedContacters.put(contacter.userID, contacter);
                }
            }
        } else {
            for (Contacter contacter : addedObjs) {
                if (contacter.userID != SessionManager3.getInstance().getUserId()) {
                    choosedContacters.put(contacter.userID, contacter);
                }
            }

        }
        refreshContacterList();
        contacterList.clear();
        contacterList.addAll(buildContacterList(choosedContacters));
        updateBusyState(contacterList, roomInfo);
    }

    /**
     * Skips the refresh once the activity is finishing or after onDestroy has nulled the map.
     */
    private void refreshContacterList() {
        if (ViewUtil2.isActivityFinished(this)) {
            LogUtil.i(TAG, "current activity isFinishing ..");
            return;
        }
        if (choosedContacters == null) {
            LogUtil.w(TAG, "refreshContacterList -> choosedContacters is empty");
            return;
        }
        refreshPersonList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.add_conference_activity);
        initView();
        loadIntentData();
        initData();
        registerReceiver();
        initListener();
        loadServerConfig();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            LogUtil.e(TAG, "no data from activity result");
            return;
        }

        if (requestCode == 2) {
            ConfAddress confAddress = (ConfAddress) data
                    .getSerializableExtra("extra_conf_address");
            addressEt.setText(confAddress.name);
            conference.addressInfo = confAddress;
            String addressJson = ConferenceManager2.getInstance().toAddressJson(conference).toString();
            // The address is kept both as an object and as URL-encoded JSON in location.
            conference.location = TextHelper.urlEncode(addressJson);
        } else if (requestCode == 4) {
            roomInfo = (ConferenceRoomInfo) data.getSerializableExtra("extra_conf_room");
            // After a room change the remark JSON, the label and the cloud visibility are updated,
            // and the conflict check is rerun with the new room.
            roomChanged = false;
            updateRoomDeviceInfo(roomInfo);
            refreshRoomLabel();
            updateVideoRoomVisibility();
            updateBusyState(contacterList, roomInfo);
        } else if (requestCode == 32) {
            onNewIntent(data);
        } else if (requestCode == 35) {
            conference.recurrentProp = (RecurrentConfProperty) data.getSerializableExtra("extra_recurrent_conf_property");
            // isRecurrent follows whether a property came back. The end-date label is refreshed,
            // and any room is dropped because recurring conferences cannot hold one.
            conference.isRecurrent = conference.recurrentProp != null;
            refreshTimeZoneAndRepeat();
            updateRepeatEndDate();
            clearRoomIfRecurring();
        } else if (requestCode == 36) {
            if (conference.recurrentProp != null) {
                conference.recurrentProp.repeatEndTime = data.getLongExtra("extra_repeat_end_time", 0);
                updateRepeatEndDate();
            }
            clearRoomIfRecurring();
        } else if (requestCode == 28) {
            conference.isGnetConf = data.getBooleanExtra("extra_gnet_check_status", false);
            conference.isAllowHardware = data.getBooleanExtra("extra_is_allow_hardware_video", false);
            conference.isAllowBox = data.getBooleanExtra("extra_is_allow_box", false);
            conference.isAllowLync = data.getBooleanExtra("extra_is_allow_lync", false);
            ContentValues settingValues = data.getParcelableExtra("extra_conf_setting_value");
            if (settingValues != null) {
                // The returned video setting sets the conference flag and is copied into
                // settingValues, so isVideoModeEnabled agrees afterwards.
                conference.isVideoMode = settingValues.getAsInteger("video_conf_mode_set") == 1;
                if (this.settingValues != null) {
                    this.settingValues.put("video_conf_mode_set", settingValues.getAsInteger("video_conf_mode_set"));
                }
            }
            updateCloudState(conference);
        } else if (requestCode == 30) {
            isLoadingContacters = true;
            long startTime = data.getLongExtra("extra_conf_startTime", 0);
            long endTime = data.getLongExtra("extra_conf_endTime", 0);
            List<Contacter> contacterList = (List<Contacter>) data.getSerializableExtra("extra_contacter_list");
            List<ExternalContact> externalContacterList = (List<ExternalContact>) data.getSerializableExtra("extra_email_phone_list");
            List<PhoneContacter> phoneContacterList = (List<PhoneContacter>) data.getSerializableExtra("extra_phone_contacter_list");
            ConferenceRoomInfo newRoom = (ConferenceRoomInfo) data.getSerializableExtra("extra_conf_room");

            startDateEt.setText(DateTimeUtil.formatDateWithWeekday(context, startTime, '/'));
            // Times arrive in seconds. The text, both tags and startDateRaw are all reset so that
            // getStartSeconds and getStartTimestamp agree. For example, end - start = 5400 shows
            // as 90 minutes.
            startDateEt.setTag(R.id.tag_conf_timestamp, startTime);
            startDateEt.setTag(R.id.tag_conf_starttime,
                    DateTimeUtil.formatDateWithWeekday(context, startTime, '/'));
            startDateRaw = DateTimeUtil.formatDateString(context, startTime, false, false);
            String timeStr = DateTimeUtil.formatHourMinute(startTime, false, context);
            startTimeEt.setText(timeStr);
            startTimeEt.setTag(timeStr);
            int durationMinutes = (int) (endTime - startTime) / 60;
            durationEt.setText(DateTimeUtil.formatDurationLocalized(context, durationMinutes));

            updateRoomDeviceInfo(newRoom);
            roomInfo = newRoom;

            refreshRoomLabel();
            updateVideoRoomVisibility();

            // The returned list replaces contacterList and drives the conflict check. It comes
            // back from EditConferTimeActivity, which received contacterList with the owner first.
            addContacterList(contacterList);
            this.contacterList.clear();
            this.contacterList.addAll(contacterList);
            updateBusyState(contacterList, roomInfo);

            addExternalAndPhoneContacters(externalContacterList, phoneContacterList);
            refreshPersonList();
            subjectClearBtn.setVisibility(View.GONE);
            isLoadingContacters = false;
        }
        // 多级安全会议
        else if (requestCode == 31) {
            int confNodeType = data.getIntExtra("confNodeType", 1);
            conference.confNodeType = confNodeType;
            safeStateTv.setText(getString(confNodeType == 1 ? R.string.conf_cloud_normal : R.string.conf_cloud_safe));
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onKeyboardStateChanged(boolean keyboardShown, int statusOffset, int bottomOffset) {
    }

    /**
     * Adds the time editor's returned attendees. The owner is skipped, Discussions are keyed by
     * discussionId, and other entries are added only when not already present.
     */
    private void addContacterList(List<Contacter> addedObjs) {
        if (CollectionUtil.isEmpty(addedObjs)) {
            LogUtil.e(TAG, "addContacterMap partyList is null");
            return;
        }
        Object obj;
        int size = addedObjs.size();
        for (int i = 0; i < size; i++) {
            obj = addedObjs.get(i);
            if (obj instanceof Contacter) {
                Contacter contacter = (Contacter) obj;
                if (contacter != null && isOtherContacter(contacter.userID)) {
                    LogUtil.i(TAG, "add contacter to chooseMap: " + contacter.toString());
                    choosedContacters.put(contacter.userID, contacter);
                } else {
                    LogUtil.e(TAG, String.format("Exist contacter : %s", contacter.realName));
                }
            } else if (obj instanceof Discussion) {
                choosedContacters.put(((Discussion) obj).discussionId, obj);
            } else if (obj instanceof ExternalContact) {
                ExternalContact externalContact = (ExternalContact) obj;
                if (externalContact != null && !externalContacters.contains(externalContact)) {
                    externalContacters.add((ExternalContact) obj);
                }
            } else if (obj instanceof PhoneContacter) {
                PhoneContacter phoneContacter = (PhoneContacter) obj;
                if (phoneContacter != null && !phoneContacters.contains(phoneContacter)) {
                    phoneContacters.add((PhoneContacter) obj);
                }
            }
        }
    }

    /**
     * Same merge as addContacterList, fed from ContactCache after the attendee picker returns.
     */
    private void handleAttendeeList(List<Object> partyList) {
        if (CollectionUtil.isEmpty(partyList)) {
            LogUtil.w(TAG, "handleAttendeeList partyList is empty");
            return;
        }

        Object obj;
        int size = partyList.size();
        for (int i = 0; i < size; i++) {
            obj = partyList.get(i);
            if (obj instanceof Contacter) {
                Contacter contacter = (Contacter) obj;
                if (contacter != null && isOtherContacter(contacter.userID)) {
                    choosedContacters.put(contacter.userID, contacter);
                } else {
                    LogUtil.i(TAG, String.format("Exist contacter : %s", contacter.realName));
                }
            } else if (obj instanceof Discussion) {
                choosedContacters.put(((Discussion) obj).discussionId, obj);
            } else if (obj instanceof ExternalContact) {
                ExternalContact externalContact = (ExternalContact) obj;
                if (externalContact != null && !externalContacters.contains(externalContact)) {
                    externalContacters.add((ExternalContact) obj);
                }
            } else if (obj instanceof PhoneContacter) {
                PhoneContacter phoneContacter = (PhoneContacter) obj;
                if (phoneContacter != null && !phoneContacters.contains(phoneContacter)) {
                    phoneContacters.add((PhoneContacter) obj);
                }
            }
        }
    }

    /**
     * Both lists must be non-null because their sizes are read directly. Null and already-present
     * entries are skipped.
     */
    private void addExternalAndPhoneContacters(List<ExternalContact> externalContacterList, List<PhoneContacter> phoneContacterList) {

        for (int i = 0; i < externalContacterList.size(); i++) {
            ExternalContact externalContact = externalContacterList.get(i);
            if (externalContact != null && !externalContacters.contains(externalContact)) {
                externalContacters.add(externalContact);
            }
        }

        for (int i = 0; i < phoneContacterList.size(); i++) {
            PhoneContacter phoneContacter = phoneContacterList.get(i);
            if (phoneContacter != null && !phoneContacters.contains(phoneContacter)) {
                phoneContacters.add(phoneContacter);
            }
        }


    }

    /**
     * The owner comes first: the delegating contact if set, otherwise the current user, followed
     * by every Contacter in the map. Discussions are left out. A null map returns null.
     */
    private List<Contacter> buildContacterList(Map<Integer, Object> objMap) {
        List<Contacter> contacterList = new ArrayList<>();
        if (objMap == null) {
            return null;
        }

        if (authorizeContacter != null) {
            contacterList.add(authorizeContacter);
        } else {
            UserInfo currentUser = SessionManager3.getInstance().getCurrentUser();
            if (currentUser != null) {
                contacterList.add(currentUser);
            }
        }


        for (Entry<Integer, Object> entity : objMap.entrySet()) {
            Object obj = entity.getValue();
            if (obj instanceof Contacter) {
                contacterList.add((Contacter)obj);
            }
        }
        return contacterList;
    }



    /**
     * If no resolved contacter is marked checked, submission starts at once. Otherwise fresh data
     * for those ids is loaded without using the local store, matching map entries are replaced and
     * then the task is submitted. If that load does not succeed, no submit task is started.
     */
    private void runConferenceTask(final int type) {
        List<Integer> listUserIds = collectSelectableIds(resolveContacters(choosedContacters));
        if (CollectionUtil.isEmpty(listUserIds)) {
            new ConferenceSubmitTask(type).executeOnExecutor(ExecutorUtil.defaultExecutor);
        } else {
            ContacterLoadTask contacterLoadTask = new ContacterLoadTask(listUserIds, rm -> {
                if (rm != null && rm.isSuccess()) {
                    @SuppressWarnings("unchecked")
                    List<Contacter> list = (List<Contacter>) rm.body;
                    for (int i = 0; i < list.size(); i++) {
                        Contacter contacter = list.get(i);
                        if (contacter != null) {
                            for (Entry<Integer, Object> entity : choosedContacters.entrySet()) {
                                int userId = entity.getKey();
                                Object obj = entity.getValue();
                                if (obj instanceof Contacter) {
                                    if (contacter.userID == userId) {
                                        choosedContacters.put(userId, contacter);
                                    }
                                }
                            }
                        }
                    }
                    new ConferenceSubmitTask(type).executeOnExecutor(ExecutorUtil.defaultExecutor);
                }
            });
            contacterLoadTask.setLookupLocal(false);
            contacterLoadTask.executeOnExecutor(ExecutorUtil.defaultExecutor);

        }
    }

    /**
     * Only contacters with checked set are collected.
     */
    private List<Integer> collectSelectableIds(Map<Integer, Contacter> imMap) {
        List<Integer> selectableIds = new ArrayList<Integer>();
        for (Entry<Integer, Contacter> entity : imMap.entrySet()) {
            Contacter contacter = entity.getValue();
            if (contacter != null && contacter.checked) {
                selectableIds.add(contacter.userID);
            }
        }
        return selectableIds;
    }

    @Override
    public void onClick(View v) {
        long startTime = getStartSeconds();
        String durationStr = durationEt.getText().toString().trim();
        int[] duration = DateTimeUtil.parseDuration(durationStr);
        long endTime = startTime + duration[0] * 60 * 60 + duration[1] * 60;
        boolean isGnetConf;
        if (isCreateMode() && firstCheck) {
            isGnetConf = true;
        } else {
           isGnetConf = conference.isGnetConf;
        }
        int id = v.getId();
        if (id == R.id.confirm_btn) {
            if (!checkMemberLimit()) {
                LogUtil.w(TAG, "create conf failed because restrictions");
                return;
            }
            // Submitting waits for LoadTask, because the video mode and other settings come from
            // its result.
            if (!settingsLoaded) {
                DialogUtil2.show(getString(R.string.uc_conf_loading_server_data_unfinished), false);
                return;
            }
            submitConference();
        } else if (id == R.id.user_conflict_layout) {
            Intent intent = new Intent(this, EditConferTimeActivity.class);
            intent.putExtra("extra_conference", conference);
            intent.putExtra("extra_conf_startTime", startTime);
            intent.putExtra("extra_conf_endTime", endTime);
            intent.putExtra("extra_gnet_check_status", isGnetConf);
            if (roomInfo != null) {
                intent.putExtra("extra_default_conf_rooms", roomInfo);
            }
            intent.putExtra("extra_contacter_list", (Serializable) contacterList);
            intent.putExtra("extra_email_phone_list", (Serializable) externalContacters);
            intent.putExtra("extra_phone_contacter_list", (Serializable) phoneContacters);
            if (authorizeContacter != null) {
                intent.putExtra("extra_authorize_user", (Serializable) authorizeContacter);
            }
            startActivityForResult(intent, 30);
        } else if (id == R.id.addenders_linearlayout) {
            // The current attendees are shown through the SelectedDataStore singleton, reset first
            // so earlier selections do not remain. No result is expected back.
            List<Object> selectedObjs = new ArrayList<Object>();
            selectedObjs.addAll(choosedContacters.values());
            selectedObjs.addAll(externalContacters);
            selectedObjs.addAll(phoneContacters);
            if (CollectionUtil.isEmpty(selectedObjs)) {
                return;
            }
            Intent intent = new Intent(context, SelectedListActivity.class);
            SelectedDataStore.getInstance().reset();
            for (Object obj : selectedObjs) {
                SelectedDataStore.getInstance().addSelection(obj);
                SelectedDataStore.getInstance().addItem(obj);
            }
            intent.putExtra("extra_is_start_from_select", false);
            intent.putExtra("extra_title", getString(R.string.contact_added_parts));
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, 0);
        } else if (id == R.id.button_back) {
            onBackPressed();
        } else if (id == R.id.add_conf_operation_img) {
            selectContacter();
        } else if (id == R.id.subject_clear_btn) {
            subjectClearBtn.setVisibility(View.GONE);
            subjectEt.setText("");
        } else if (id == R.id.remarks_clear_btn) {
            remarksClearBtn.setVisibility(View.GONE);
            remarkEt.setText("");
        } else if (id == R.id.conf_device_ly) {
            // Recurring conferences cannot book a room. For whole-day conferences, the query range
            // widens to the full day before the room picker opens.
            if (conference.recurrentProp != null) {
                DialogUtil2.show(getString(R.string.conf_room_cycle_not_allow_schedule_room), false);
                return;
            }
            if (wholeDaySwitch.isChecked()) {
                startTime = DateTimeUtil.getDayStartTime(startTime);
                endTime = DateTimeUtil.addDaysInSeconds(startTime, 1) - 1;
            }
            Intent intent = new Intent(this, ConferenceRoomDeviceActivity.class);
            intent.putExtra("extra_conf_startTime", startTime);
            intent.putExtra("extra_conf_endTime", endTime);
            intent.putExtra("extra_event_id", conference.eventId);
            // An unavailable room is not offered as the default selection.
            if (roomInfo != null && !ConferenceRoomInfo.isUnavailable(roomInfo)) {
                intent.putExtra("extra_default_conf_rooms", roomInfo);
            }
            intent.putExtra("extra_gnet_check_status", isGnetConf);
            startActivityForResult(intent, 4);
        } else if (id == R.id.advanced_setting_ly) {
            if (advancedSettingDetailLy.getVisibility() == View.VISIBLE) {
                AnimationHelper.startAnimationFillAfter(context, tipsArrow, R.anim.share_iv_down);
                advancedSettingDetailLy.setVisibility(View.GONE);
            } else {
                AnimationHelper.startAnimationFillAfter(context, tipsArrow, R.anim.share_iv_up);
                advancedSettingDetailLy.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.time_zone_ly) {

        } else if (id == R.id.cycle_property_ly) {
            Intent intent = new Intent();
            if (conference != null && conference.recurrentProp != null) {
                intent.putExtra("extra_recurrent_conf_property", conference.recurrentProp);
            }
            intent.putExtra("extra_repeat_start_time", getRepeatStartCalendar());
            intent.setClass(context, CycleRoleActivity.class);
            startActivityForResult(intent, 35);
        } else if (id == R.id.cycle_property_end_date_ly) {
            if (conference.recurrentProp == null) {
                return;
            }
            Intent intent = new Intent();
            if (conference != null && conference.recurrentProp != null) {
                intent.putExtra("extra_repeat_end_time", conference.recurrentProp.repeatEndTime);
            }
            intent.setClass(context, RepeatEndDateActivity.class);
            startActivityForResult(intent, 36);
        } else if (id == R.id.cloud_current_state_tv) {
            Intent intent = new Intent(this, ConfAllowMultipleInConfActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("extra_setting_config_value", settingValues);
            intent.putExtra("extra_share_id", shareId);
            intent.putExtra("extra_conf_current_mode", editMode);
            intent.putExtra("extra_conf_create_mode", isCreateMode());
            intent.putExtra("extra_title", getString(R.string.conf_join_conf_method_title));
            if (editMode && conference != null && conference.isRecurrent) {
                intent.putExtra("extra_is_recurrent", true);
                intent.putExtra("extra_conf_start_time", conference.startTime);
            }
            // The first visit in create mode consumes firstCheck. After that, the conference's own
            // cloud flag is sent.
            if (isCreateMode() && firstCheck) {
                intent.putExtra("extra_gnet_check_status", true);
                firstCheck = false;
            } else {
                intent.putExtra("extra_gnet_check_status", conference.isGnetConf);
            }

            if (conference != null) {
                if (conference.isRecurrent) {
                    intent.putExtra("extra_show_lync", false);
                }
                intent.putExtra("extra_is_allow_box", conference.isAllowBox);
                intent.putExtra("extra_is_allow_hardware_video", conference.isAllowHardware);
                intent.putExtra("extra_is_allow_lync", conference.isAllowLync);
            }
            startActivityForResult(intent, 28);
        } else if (id == R.id.safe_current_state_tv) {
            // Only ssoMode 1 lets the user choose a node type. The current label decides what is
            // passed: normal gives 1, anything else 0.
            if (currentUser.config.ssoMode == 1) {
                Intent intent = new Intent(this, ConfModeActivity.class);
                intent.putExtra("confNodeType", safeStateTv.getText().equals(getString(R.string.conf_cloud_normal)) ? 1 : 0);
                startActivityForResult(intent, 31);
            }
        } else if (id == R.id.remote_video_room_layout) {
            Intent intent = new Intent(this, ConfAllowMultipleInConfActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("extra_setting_config_value", settingValues);
            intent.putExtra("extra_remote_video_room_status", true);
            intent.putExtra("extra_conf_current_mode", editMode);
            intent.putExtra("extra_conf_create_mode", isCreateMode());
            if (isCreateMode() && firstCheck) {
                intent.putExtra("extra_gnet_check_status", true);
                firstCheck = false;
            } else {
                intent.putExtra("extra_gnet_check_status", conference.isGnetConf);
            }
            intent.putExtra("extra_title", getString(R.string.uc_conf_more_minor_join_conf));
            if (conference != null) {
                if (conference.isRecurrent) {
                    intent.putExtra("extra_show_lync", false);
                }
                intent.putExtra("extra_is_allow_box", conference.isAllowBox);
                intent.putExtra("extra_is_allow_hardware_video", conference.isAllowHardware);
                intent.putExtra("extra_is_allow_lync", conference.isAllowLync);
            }
            startActivityForResult(intent, 28);
        }
    }

    /**
     * A blank subject asks for confirmation first. Otherwise the router service's user properties
     * are fetched, and the new conferenceType and deploymentType are saved into the user config
     * before sendConference runs. saveSubjectHistory runs at once, before that response arrives.
     */
    private void submitConference() {
        if (!hasSubject()) {
            DialogUtil2.show(null,  getString(R.string.add_conference_ui_check),
                    context, new ConfirmSendCallback(AddConferenceActivity.this), new AddConferenceClickListener(this), false);
        }else {
            Dialog progressDialog = DialogUtil2.show(context.getString(R.string.common_loading_label), context, null);
            ARouter.getInstance().navigation(TudouRouter.class).getUserProperties(response -> {
                progressDialog.dismiss();
                if (response != null && response.getData() != null) {
                    UserPropertiesResponse userPropertiesResponse = response.getData();
                    //conferenceType: 1-保密会议和标准会议;2-仅保密会议;3-仅标准会议
                    int conferenceType = userPropertiesResponse.getConferenceType();
                    //deploymentType: 1-混合云标准版; 2-混合云mini版
                    int deploymentType = userPropertiesResponse.getDeploymentType();

                    UserConfig userConfig = currentUser.config;
                    userConfig.ssoMode = conferenceType;
                    userConfig.ssoEnabled = deploymentType;
                    SessionManager3.getInstance().saveUserInfo(currentUser);

                    LogUtil.d(TAG, "conferenceType[" + conferenceType + "]: 1-保密会议和标准会议;2-仅保密会议;3-仅标准会议(注意: **如果boss没设置,不返回这个属性**)");
                    LogUtil.d(TAG, "deploymentType[" + deploymentType + "]: 1-混合云标准版; 2-混合云mini版;(注意: **如果boss没设置,不返回这个属性**)");
                   // deploymentType 0 forces a normal conference. Otherwise conferenceType 1 keeps
                   // the user's choice, 2 forces safe (node type 0) and any other value forces
                   // normal (1). In each case the safe row is hidden.
                   if (deploymentType == 0) {
                       //deploymentType字段值等于0，则隐藏【安全会议描述及选择】
                       conference.confNodeType = 1;
                       cloudConferenceSafe.setVisibility(View.GONE);
                       safeStateTv.setText(getString(R.string.conf_cloud_normal));
                       sendConference();
                   }else {
                       if(conferenceType == 1) {

                       } else if(conferenceType == 2) {// 仅保密会议
                           conference.confNodeType = 0;
                           cloudConferenceSafe.setVisibility(View.GONE);
                           safeStateTv.setText(getString(R.string.conf_cloud_safe));
                       } else {// 标准会议
                           conference.confNodeType = 1;
                           cloudConferenceSafe.setVisibility(View.GONE);
                           safeStateTv.setText(getString(R.string.conf_cloud_normal));
                       }

                       sendConference();
                   }
                } else {
                    // Without a usable response, the conference is sent with the current settings.
                    sendConference();
                }
                return null;
            });
        }
        saveSubjectHistory();
    }
    /**
     * Create mode warns before large groups. For example, 499 chosen + 1 owner + 1 external = 501
     * > 500, which shows a continue/cancel dialog. Edit mode asks for confirmation when a
     * recurring conference with exceptions has its rule changed.
     */
    final void sendConference() {
        fillConferenceFromForm();
        if (!editMode) {

            int memCount = countMembers();
            if (memCount > 500) {
                LogUtil.i(TAG, "sendConference -> mem_count = %d, alert before create large group", memCount);
                DialogUtil3.showDialog(this,0, R.string.uc_conf_create_big_group_tip, R.string.common_continue_btn_title, (dialog, which) -> {
                    runConferenceTask(2);
                }, R.string.common_cancel_btn_title, (dialog, which) -> {
                });
                return;
            }
            runConferenceTask(2);

        } else {
            if (originalConference != null && conference != null && originalConference.isRecurrent && !CollectionUtil.isEmpty(originalConference.excludeList)) {
                // 原周期会议有例外周期，且周期规则被修改时提示
                if (!ConferenceManager2.getInstance().isSameRecurrence(originalConference, conference)) {
                    String postiveTitle = context.getString(R.string.common_confirm_btn_title);
                    String negativeTitle = context.getString(R.string.common_cancel_btn_title);
                    DialogUtil2.show(context.getString(R.string.common_prompt_dialog_title),
                            context.getString(R.string.conf_cycle_role_update_msg),
                            postiveTitle, negativeTitle, context, (dialog, which) -> {
                                runConferenceTask(1);
                            }, (dialog, which) -> {
                            }, false);
                    return;
                }
            }
            runConferenceTask(1);
        }
    }

    /**
     * Reads the mode, owner, attendees and times from the intent and populates the form. The early
     * returns for a missing edit or copy conference, or missing discussion members, skip the final
     * setup at the end of this method.
     */
    private void loadIntentData() {

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        conference = new Conference();
        forResult = getIntent().getBooleanExtra("extra_for_result", false);
        editMode = intent.getBooleanExtra("is_edit_mode", false);
        roomInfo = (ConferenceRoomInfo) intent.getSerializableExtra("extra_conf_room");
        fromChatRoom = intent.getBooleanExtra("extra_from_chat_room", false);
        shareId = getIntent().getIntExtra("extra_share_id", 0);
        // Must run before contacterList is built, because buildSubjectText sets
        // authorizeContacter.
        subjectEt.setText(buildSubjectText());
        subjectEt.setSelection(buildSubjectText().length());
        Contacter contacter = authorizeContacter != null ? authorizeContacter : SessionManager3.getInstance().getCurrentUser();
        if (contacter != null) {
            contacterList.clear();
            contacterList.add(contacter);
        }
        int platformType = getIntent().getIntExtra("extra_conf_add_from_type", 0);
        if (platformType == 3) {
            fillFromShareIntent(getIntent());
        } else if (platformType == 2) {
            loadCloudQuestionFromIntent(intent);
        }

        List<PhoneContacter> phoneContacterList = (List<PhoneContacter>) intent.getSerializableExtra("extra_phone_contacter_data");
        if (phoneContacterList != null) {
            phoneContacters.addAll(phoneContacterList);
        }

        if (isCreateMode()) {
            loadLastUseState();
        }

        if (editMode) {
            editType = intent.getIntExtra("edit_type", 0);
            conference = (Conference) intent.getSerializableExtra("extra_conference");
            if (conference == null) {
                return;
            }
            // Editing the whole series moves the start back to the series start and keeps the
            // duration. For example, a 3600-second duration stays 3600 seconds from
            // repeatStartTime.
            if (conference.isRecurrent && editType == 0) {
                long duration = conference.endTime - conference.startTime;
                conference.startTime = conference.recurrentProp.repeatStartTime;
                conference.endTime = conference.startTime + duration;
                originalConference = (Conference) conference.clone();
                if (this.conference.recurrentProp != null) {
                    RecurrentConfProperty cloneProperty = new RecurrentConfProperty();
                    cloneProperty.baseTime = this.conference.recurrentProp.baseTime;
                    cloneProperty.recurrentType = this.conference.recurrentProp.recurrentType;
                    cloneProperty.frequency = this.conference.recurrentProp.frequency;
                    cloneProperty.interval = this.conference.recurrentProp.interval;
                    if (this.conference.recurrentProp.dayNumbers != null) {
                        cloneProperty.dayNumbers = new ArrayList<>();
                        for (int i = 0; i < this.conference.recurrentProp.dayNumbers.size(); i++) {
                            cloneProperty.dayNumbers.add(this.conference.recurrentProp.dayNumbers.get(i));
                        }
                    }
                    if (this.conference.recurrentProp.weekDays != null) {
                        cloneProperty.weekDays = new ArrayList<>();
                        for (int i = 0; i < this.conference.recurrentProp.weekDays.size(); i++) {
                            cloneProperty.weekDays.add(this.conference.recurrentProp.weekDays.get(i));
                        }
                    }
                    cloneProperty.setPosition = this.conference.recurrentProp.setPosition;
                    cloneProperty.month = this.conference.recurrentProp.month;
                    cloneProperty.repeatEndTime = this.conference.recurrentProp.repeatEndTime;
                    cloneProperty.repeatStartTime = this.conference.recurrentProp.repeatStartTime;
                    cloneProperty.repeatCount = this.conference.recurrentProp.repeatCount;
                    originalConference.recurrentProp = cloneProperty;
                }
            } else {
                // A single-occurrence edit keeps its own id as parentEventId.
                // refreshTimeZoneAndRepeat then hides the recurrence settings.
                if (editType == 1) {
                    conference.parentEventId = conference.eventId;
                }
            }
            // The external and phone lists are replaced outright from the conference parts.
            externalContacters = ConferenceManager2.getInstance().getExternalContacts(conference.parts);
            phoneContacters = ConferenceManager2.getInstance().getPhoneContacts(conference.parts);


            conference.updateTime = conference.startTime;
            titleTv.setText(R.string.edit_confrence_title);
            if (!TextUtils.isEmpty(conference.confName)) {
                subjectEt.setText(conference.confName);
                subjectEt.setSelection(conference.confName.length());
            }else {
                subjectEt.setText(buildSubjectText());
                subjectEt.setSelection(buildSubjectText().length());
            }
            updateCloudState(conference);

            wholeDaySwitch.setChecked(conference.isWholeDayConf);
            refreshTextColors();
            importanceSwitch.setChecked(conference.isDeleted);
            addressEt.setText(conference.confAddressText);
            startDateEt.setText(DateTimeUtil
                    .formatDateString(context, conference.startTime, true, false));
            startDateEt.setTag(R.id.tag_conf_timestamp, conference.startTime);
            startDateEt.setTag(R.id.tag_conf_starttime,
                    DateTimeUtil.formatDateWithWeekday(context, conference.startTime, '/'));
            String timeStr = DateTimeUtil.formatHourMinute(conference.startTime, false, context);
            startTimeEt.setText(timeStr);
            startTimeEt.setTag(timeStr);
            int durationMinutes = (int) (conference.endTime - conference.startTime) / 60;
            durationEt.setText(DateTimeUtil.formatDurationLocalized(context, durationMinutes));

            remarkEt.setText(conference.confDesc);

            // The zone name is shown only when the conference has one. refreshTimeZoneAndRepeat
            // later supplies the device default otherwise.
            if (!CollectionUtil.isEmptyString(conference.timezone) && TimeZone.getTimeZone(conference.timezone) != null) {
                timeZoneTv.setText(TimeZone.getTimeZone(conference.timezone).getDisplayName());
            }

            // Internal members are fetched by task type 5 only when relateDiscussionId is nonzero.
            if (conference.relateDiscussionId != 0) {
                ConferenceSubmitTask task = new ConferenceSubmitTask(5);
                task.executeOnExecutor(ExecutorUtil.fileExecutor, ConferencePartUtil.getInstance().getContacterIds(conference.parts));
            }
            updateContacterMap(ConferencePartUtil.getInstance().getPhoneAndExternalContacts(conference.parts));

        }

        copyConf = intent.getBooleanExtra("extra_copy_conf", false);
        if (copyConf) {
            copyConference = (Conference) intent.getSerializableExtra("extra_conference");
            if (copyConference == null) {
                return;
            }
            if (!CollectionUtil.isEmpty(ConferenceManager2.getInstance().getExternalContacts(copyConference.parts))) {
                externalContacters = ConferenceManager2.getInstance().getExternalContacts(copyConference.parts);
            }
            if (!CollectionUtil.isEmpty(ConferenceManager2.getInstance().getPhoneContacts(copyConference.parts))) {
                phoneContacters = ConferenceManager2.getInstance().getPhoneContacts(copyConference.parts);
            }

            // The recurrence property is shared by reference with the copied conference. The start
            // time is not copied: only the duration, address and cloud flags are.
            if (copyConference.isRecurrent) {
                conference.recurrentProp = copyConference.recurrentProp;
                conference.isRecurrent = true;
            }
            addressEt.setText(copyConference.confAddressText);
            updateCloudState(copyConference);
            conference.isGnetConf = copyConference.isGnetConf;
            conference.isAllowHardware = copyConference.isAllowHardware;
            conference.isAllowBox = copyConference.isAllowBox;
            conference.isAllowLync = copyConference.isAllowLync;
            durationEt.setText(DateTimeUtil.formatDurationLocalized(
                    context, (int) (copyConference.endTime - copyConference.startTime) / 60));

            ConferenceSubmitTask task = new ConferenceSubmitTask(5);
            task.executeOnExecutor(ExecutorUtil.fileExecutor, ConferencePartUtil.getInstance().getContacterIds(copyConference.parts));
            updateContacterMap(ConferencePartUtil.getInstance().getPhoneAndExternalContacts(copyConference.parts));
        }

        // A discussion in the intent starts task type 3. Otherwise a plain contacter list, if
        // present, goes through addSelectedContacters.
        Serializable obj = intent.getSerializableExtra("extra_discussion");
        if (obj instanceof Discussion) {
            chatDiscussion = (Discussion) obj;
            if (chatDiscussion.memberIds == null || conference == null) {
                LogUtil.e(TAG, "chatDiscussion or memberis or editConference null");
                return;
            }
            ConferenceSubmitTask task = new ConferenceSubmitTask(3);
            task.executeOnExecutor(ExecutorUtil.defaultExecutor);
        } else {
            List<Contacter> chatMemberList = (List<Contacter>) intent.getSerializableExtra("extra_contacter_list");
            if (!CollectionUtil.isEmpty(chatMemberList)) {
                addSelectedContacters(chatMemberList);
            }
        }
        // Derived from conference.startTime so that getStartSeconds uses the same date the form
        // shows.
        startDateRaw = DateTimeUtil.formatDateString(context, conference.startTime, false, false);

        initFocusListeners();
        updateRemarkClear();
        refreshTimeZoneAndRepeat();
        updateRepeatEndDate();
        refreshTextColors();

        refreshPersonList();

        if (roomInfo != null) {
            updateRoomDeviceInfo(roomInfo);
        }
    }

    /**
     * Loads the autocomplete history for every key. ConfLoadCallback receives the result.
     */
    private void loadServerConfig() {

        MapQueryTask task = new MapQueryTask(autoCompleteKeys
                , new ConfLoadCallback(AddConferenceActivity.this));
        task.executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    private void loadCloudQuestionFromIntent(Intent intent) {
        String questionId = intent.getStringExtra("extra_conf_cloud_question");
        loadCloudQuestion(questionId);
    }

    /**
     * Attaches history adapters to the subject and remark fields. For the node type, on the first
     * create pass with the cloud row visible, ssoMode 2 forces safe, 3 forces normal, and any
     * other value restores the last saved label. The saved label is compared with the safe string.
     */
    void applyAutoCompleteHistory(ReturnMessage rm) {
        HashMap<String, List<String>> cacheMap = (HashMap<String, List<String>>) rm.body;
        if (CollectionUtil.isEmpty(cacheMap)) {
            return;
        }
        for (Entry<String, List<String>> cacheEntity : cacheMap.entrySet()) {
            String key = cacheEntity.getKey();
            List<String> cacheList = cacheEntity.getValue();
            if (CollectionUtil.isEmpty(cacheList)) {
                continue;
            }
            AutoCompleteAdapter adapter = new AutoCompleteAdapter(
                    AddConferenceActivity.this,
                    R.layout.common_autocomplete_item, cacheList);
            if (key.equals("confsubject")) {
                subjectEt.setAdapter(adapter);
            } else if (key.equals("confadress")) {
            } else if (key.equals("confcuntompart")) {
            } else if (key.equals("confremark")) {
                remarkEt.setAdapter(adapter);
            } else if (key.equals("confNodeType")) {
                //创建会议且第一次勾选云会议时，且云会议入口可见时
                if (isCreateMode() && firstCheck && cloudConferenceLayout.getVisibility() == View.VISIBLE) {
                    UserInfo user = currentUser;
                    if (user == null) {
                        continue;
                    }
                    boolean safeVisible = user.config.isSsoEnabled() ? true : false;
                    cloudConferenceSafe.setVisibility(safeVisible ? View.VISIBLE : View.GONE);
                    if (currentUser.config.ssoMode == 2) {
                        conference.confNodeType = 0;
                        safeStateTv.setText(getString(R.string.conf_cloud_safe));
                    } else if (currentUser.config.ssoMode == 3) {
                        conference.confNodeType = 1;
                        safeStateTv.setText(getString(R.string.conf_cloud_normal));
                    } else {
                        List<String> list = cacheEntity.getValue();
                        boolean hashHistory = list.size() > 0;
                        if (hashHistory) {
                            String history = list.get(0);
                            conference.confNodeType = history.equals(getString(R.string.conf_cloud_safe)) ? 0 : 1;
                            safeStateTv.setText(history);
                        } else {
                            conference.confNodeType = 1;
                            safeStateTv.setText(getString(R.string.conf_cloud_normal));
                        }
                    }
                }
            }
        }
    }

    /**
     * repeatEndTime is in seconds, so it is multiplied by 1000 for formatting. A value of 0 or no
     * recurrence shows the "no end date" hint in grey.
     */
    private void updateRepeatEndDate() {
        if (this.conference.recurrentProp != null && this.conference.recurrentProp.repeatEndTime > 0) {
            repeatEndTimeTv.setTextColor(context.getResources().getColor(R.color.base_bg_dark_blue));
            repeatEndTimeTv.setText(DateTimeUtil.formatMillis(this.conference.recurrentProp.repeatEndTime * 1000, 2));
        } else {
            repeatEndTimeTv.setText(context.getString(R.string.add_conference_not_repeat_end_date));
            repeatEndTimeTv.setTextColor(context.getResources().getColor(R.color.base_text_hint_grey_color));
        }
    }

    /**
     * Defaults the time zone to the device zone. Single-occurrence edits (editType 1 or
     * parentEventId > 0) hide the advanced settings and set recurrentProp to null before the
     * period description is built.
     */
    private void refreshTimeZoneAndRepeat() {
        if (conference == null) {
            return;
        }
        if (CollectionUtil.isEmptyString(conference.timezone)) {
            conference.timezone = TimeZone.getDefault().getID();
        }

        timeZoneTv.setText(TimeZone.getTimeZone(conference.timezone).getDisplayName());
        if ((editMode && editType == 1)
                || conference.parentEventId > 0) {
            advancedTipsLy.setVisibility(View.GONE);
            advancedSettingDetailLy.setVisibility(View.GONE);
            conference.recurrentProp = null;
        } else {
            advancedTipsLy.setVisibility(View.VISIBLE);
        }
        cyclePropertyTv.setText(RecurrentHelper.getPeriodDesc(context, conference.recurrentProp, getRepeatStartCalendar(), DeviceInfoUtil.isEnglishLocale(this)));
    }

    /**
     * Applies only when file is enabled. Without a remote room, the row is hidden and all four
     * cloud flags are cleared, so a room change can turn cloud features off.
     */
    final void updateVideoRoomVisibility() {
        UserInfo userInfo = SessionManager3.getInstance().getCurrentUser();
        if (userInfo != null && userInfo.config != null && userInfo.config.isFileEnabled()) {
            if (roomInfo != null && roomInfo.isRemote()) {
                remoteVideoRoomLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.line_11).setVisibility(View.VISIBLE);
            } else {
                remoteVideoRoomLayout.setVisibility(View.GONE);
                findViewById(R.id.line_11).setVisibility(View.GONE);
                if (conference != null) {
                    conference.isGnetConf = false;
                    conference.isAllowHardware = false;
                    conference.isAllowBox = false;
                    conference.isAllowLync = false;
                }
            }
        }
    }


    /**
     * The hardware flag comes from VoIP being enabled, not from saved state. Box and isAllowLync
     * are restored from the JSON saveLastUseState wrote, with optBoolean treating missing keys as
     * false.
     */
    private void loadLastUseState() {
        UserInfo userInfo = currentUser;
        if (userInfo != null && userInfo.getConfig().isVoipEnabled()) {
            conference.isAllowHardware = true;
        }
        int shareUserId = getShareUserId();
        String jsonConfig = ConfigManager.getUserInstance().getStringValue(String.valueOf(shareUserId));
        if (!TextHelper.isNullOrBlank(jsonConfig)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonConfig);
                conference.isAllowBox = jsonObject.optBoolean("last_use_box_state");
                conference.isAllowLync = jsonObject.optBoolean("last_use_lync_state");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    /**
     * Records an address in local history. An address already stored has its use count
     * incremented; a new one is saved with a count of 1 and the current time.
     */
    class SaveAddressTask extends AsyncTask<Void, Void, ReturnMessage> {
        private ConfAddress address;

        public SaveAddressTask(ConfAddress address) {
            this.address = address;
        }

        @Override
        protected ReturnMessage doInBackground(Void... params) {
            ReturnMessage rm;
            ConferenceDAO dao = SessionManager2.getService(ConferenceDAO.class);
            rm = dao.queryUsedLocation(address.name, address.address);
            if (rm.isSuccess() && rm.body != null) {
                ConfAddress resultAddress = (ConfAddress) rm.body;
                resultAddress.usedCount += 1;
                rm = dao.updateHistoryAddressUsed(resultAddress.id, resultAddress.usedCount);
            } else {
                address.usedCount = 1;//如果之前未保存地址，默认保存使用次数为1
                address.updateTime = DateTimeUtil.getCurrentMillis();
                rm = dao.saveHistoryAddress(address);
            }
            return rm;
        }

        @Override
        protected void onPostExecute(ReturnMessage result) {
            super.onPostExecute(result);
            if (result.isSuccess()) {
                LogUtil.i(TAG, "SaveHistoryAddressTask->save address success:" + address.toString());
            }
        }
    }

    /**
     * Collects the non-empty subject, address, remark and safe-state label into a history map and
     * saves it on a worker. The chosen address object is saved separately when one was picked and
     * the address text is non-empty.
     */
    public void saveSubjectHistory() {
        String[] keyList = autoCompleteKeys;
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        for (int i = 0; i < keyList.length; i++) {
            String key = keyList[i];
            String value = null;
            List<String> list = new ArrayList<String>();
            if (key.equals("confsubject")) {
                value = String.valueOf(subjectEt.getText()).trim();
            } else if (key.equals("confadress")) {
                value = String.valueOf(addressEt.getText()).trim();
            } else if (key.equals("confcuntompart")) {
            } else if (key.equals("confremark")) {
                value = String.valueOf(remarkEt.getText()).trim();
            } else if (key.equals("confNodeType"))  {
                value = String.valueOf(safeStateTv.getText()).trim();
            }

            if (!CollectionUtil.isEmptyString(value)) {
                if (key.equals("confcuntompart")) {
                    String[] nameList = value.split(";");
                    list = java.util.Arrays.asList(nameList);
                } else if (key.equals("confNodeType"))  {
                    list.add(0, value);
                } else  {
                    list.add(value);
                }
                map.put(key, list);
            }
        }

        if (CollectionUtil.isEmpty(map)) {
            return;
        }
        SaveHistoryTask task = new SaveHistoryTask(map);
        task.executeOnExecutor(ExecutorUtil.defaultExecutor);
        if (!TextUtils.isEmpty(addressEt.getText().toString().trim())) {
            if (conference.addressInfo != null) {
                SaveAddressTask saveAddressTask = new SaveAddressTask(
                        conference.addressInfo);
                saveAddressTask.executeOnExecutor(ExecutorUtil.defaultExecutor);
            }
        }

    }

    @Override
    public void onDurationSet(DurationPicker view, int hourOfDay, int minute) {
        if (hourOfDay == 0 && minute == 0) {
            Toast.makeText(context, context.getString(R.string.conf_time_no_zero), Toast.LENGTH_SHORT).show();
            hourOfDay = 0;
            minute = 15;
        } else if (hourOfDay == 23 && minute == 59) {
            Toast.makeText(context, context.getString(R.string.conf__max_time), Toast.LENGTH_SHORT).show();
            hourOfDay = 23;
            minute = 45;
        }

        String durationStr = DateTimeUtil.formatDurationLocalized(context, hourOfDay * 60 + minute);
        durationEt.setText(durationStr);
    }

    /**
     * 手动设置时长的对话框
     */
    public void showDurationPicker() {
        pickerShowing = true;
        // Launch Time Picker Dialog
        int[] time = DateTimeUtil.parseDuration(durationEt.getText().toString().trim());
        int hour = 1;
        int minute = 0;
        if (time.length == 2) {
            hour = time[0];
            minute = time[1];
        }

        TimePickerDialog timePickerDialog = new IntervalTimePickDialog(context,
                AlertDialog.THEME_HOLO_LIGHT, new AddConferenceStartTimeListener(AddConferenceActivity.this),
                hour, minute, true, timeStepMinutes);
        timePickerDialog
                .setTitle(getString(R.string.add_confrence_duration_dialog_title));

        timePickerDialog.setOnDismissListener(new AddConferenceDialogDismissListener(AddConferenceActivity.this));
        timePickerDialog.show();
        ViewUtil2.setDialogTitleColor(timePickerDialog);
    }

    /**
     * 手动设置时间的对话框
     */
    public void showStartTimePicker() {
        pickerShowing = true;
        // Launch Time Picker Dialog
        String startTimeStrTag = (String) startTimeEt.getTag();
        int startHour;
        int startMinute;
        if (TextUtils.isEmpty(startTimeStrTag)) {
            // 如果之前没有设置过，那么显示当前时间
            Calendar currentTime = Calendar.getInstance();
            long millis = DateTimeUtil.getRoundedFutureMillis();
            currentTime.setTimeInMillis(millis);
            startHour = currentTime.get(Calendar.HOUR_OF_DAY);
            startMinute = currentTime.get(Calendar.MINUTE);
        } else {
            String[] startTimeAry = startTimeStrTag.split(":");
            startHour = Integer.parseInt(startTimeAry[0]);
            int min = Integer.parseInt(startTimeAry[1]);
            startMinute = Integer.parseInt(String.format("%d", min));
        }
        TimePickerDialog timePickerDialog = new IntervalTimePickDialog(context,
                AlertDialog.THEME_HOLO_LIGHT, new AddConferenceEndTimeListener(AddConferenceActivity.this),
                startHour, startMinute, true, timeStepMinutes);
        timePickerDialog.setCanceledOnTouchOutside(true);
        timePickerDialog.setTitle(getString(R.string.add_conference_start_time_dialog_title));
        timePickerDialog.setOnDismissListener(new AddConferenceDismissResetListener(AddConferenceActivity.this));
        timePickerDialog.show();
        ViewUtil2.setDialogTitleColor(timePickerDialog);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // 时间控件无法选择秒显示
        String endTime = String.format("%s:%s", hourOfDay, String.format("%02d", minute));
        startTimeEt.setText(endTime.toString());
        startTimeEt.setTag(String.format("%s:%s", hourOfDay, minute));
    }

    @Override
    public void onDateSet(DatePicker view, int arg1, int arg2, int arg3) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, arg1);
        c.set(Calendar.MONTH, arg2);
        c.set(Calendar.DAY_OF_MONTH, arg3);
        boolean isCurrentYear = (currentYear == arg1);
        LogUtil.d(TAG, "currentYear: " + currentYear + ", arg1: " + arg1);
        long startTime = c.getTimeInMillis() / 1000;
        if (startTime <= 0) {
            String timeError = getString(R.string.common_starttime_too_small_msg);
            DialogUtil2.show(timeError, false);
            return;
        }

        if (startTime > 2145929460) {
            String timeError = getString(R.string.common_starttime_too_large_msg);
            DialogUtil2.show(timeError, false);
            return;
        }
        startDateEt.setText(
                DateTimeUtil.formatDateString(context, startTime, isCurrentYear, false));
        startDateEt.setTag(R.id.tag_conf_timestamp, startTime);
        startDateEt.setTag(R.id.tag_conf_starttime,
                DateTimeUtil.formatDateWithWeekday(context, startTime, '/'));
        startDateRaw = DateTimeUtil.formatDateString(context, startTime, false, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }

        int contacterCount = intent.getIntExtra("extra_large_data_sync_count", 0);

        handleAttendeeList(ContactCache.getInstance().getItems(contacterCount));
        refreshPersonList();
        contacterList.clear();
        contacterList.addAll(buildContacterList(choosedContacters));
        updateBusyState(contacterList, roomInfo);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (id == R.id.add_conf_scrollview) {
            hideSoftInputPanel(rootView);
        } else if (id == R.id.conference_start_time) {
            if (conference.isWholeDayConf) {
                return false;
            }
            if (pickerShowing) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                showStartTimePicker();
            }
        } else if (id == R.id.conference_start_date) {
            if (pickerShowing) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                showStartDatePicker();
            }
        } else if (id == R.id.add_conf_duration_et) {
            if (conference.isWholeDayConf) {
                return false;
            }
            if (pickerShowing) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                showDurationPicker();
            }
        } else if (id == R.id.add_conf_linerlayout) {
            // Making the container focusable and requesting focus draws focus away from the text
            // fields when the blank area is touched.
            addConfLayout.setFocusable(true);
            addConfLayout.setFocusableInTouchMode(true);
            addConfLayout.requestFocus();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        LogUtil.i(TAG, "onDestroy");
        super.onDestroy();
        BroadcastHelper.unregisterReceiver(refreshReceiver);

        if (choosedContacters != null) {
            choosedContacters.clear();
            choosedContacters = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            selectContacter();
            return;
        }
    }

}
