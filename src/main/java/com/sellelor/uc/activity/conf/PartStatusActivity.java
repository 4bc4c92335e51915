/*
 * Shows the participant list of one conference passed in through the intent, and lets the user add
 * members to it. refreshPartList sorts the conference's parts into groups, fills missing contact
 * details from the contact cache or database, and writes the ordered result into the parts list
 * shared with the adapter. Ids it cannot resolve go to a batch loader that redraws the list when
 * done. The option button opens a contact selector, and the chosen contacts, returned by result or
 * by a new intent, are forwarded to the conference through ForwardConferenceTask. A receiver keyed
 * by the event id is registered on create and unregistered on destroy.
 */
package com.sellelor.uc.activity.conf;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.contact.ContacterBatchLoadTask;
import com.sellelor.uc.activity.select.SelectContacterActivity;
import com.sellelor.uc.activity.select.SelectFromConfMsg;
import com.sellelor.uc.adapter.ConferencePartAdapter;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ContactCache;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.db.MessageDAO;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferencePart;
import com.sellelor.uc.biz.conf.ConferenceManager2;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ExternalContact;
import com.sellelor.uc.biz.contact.PhoneContacter;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import external.swipe.listview.SwipeMenuListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartStatusActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    public static final String TAG = "PartStatusActivity";

    ImageView backBtn;
    TextView titleView;
    SwipeMenuListView listView;
    BroadcastReceiver receiver;

    Conference conference;      // 该参会人信息所属会议
    /**
     * The adapter is given this same list instance, so refreshPartList clears and refills it
     * rather than replacing it.
     */
    List<ConferencePart> parts = new ArrayList<>();
    ConferencePartAdapter adapter;
    /**
     * Read from the intent and passed to the adapter when the adapter is first created.
     */
    private boolean isHostInConference = false;// 当前主持人是否参会
    /**
     * Read from the intent and passed through to ForwardConferenceTask when contacts are added.
     */
    private int shareId;// 共享ID
    private ImageView optionBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.part_conf_status);
        // Must run first: initView calls refreshPartList, and both it and registerReceiver read
        // the conference set here.
        processExtraData();
        initView();
        initListener();
        registerReceiver();
    }

    private void initView() {
        backBtn = (ImageView) findViewById(R.id.common_back_btn);
        backBtn.setVisibility(View.VISIBLE);
        titleView = (TextView) findViewById(R.id.common_title_tv);
        listView = (SwipeMenuListView) findViewById(R.id.conf_party_list_lv);
        optionBtn = (ImageView) findViewById(R.id.common_option_btn);
        optionBtn.setVisibility(View.VISIBLE);
        optionBtn.setImageResource(R.drawable.add_conf_new_member_icon);

        refreshPartList();
    }

    private void initListener() {
        backBtn.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        optionBtn.setOnClickListener(this);
    }

    /**
     * Reloads the conference by event id and retries the query once if the first attempt fails. On
     * success it updates the state of the matching meeting message in the background, then on the
     * main thread replaces the conference and rebuilds the list.
     */
    class LoadConferenceTask extends AsyncTask<Void, Void, ReturnMessage> {
        @Override
        protected ReturnMessage doInBackground(Void... params) {
            ReturnMessage rm = new ReturnMessage();
            if (conference == null) {
                return rm;
            }

            rm = ConferenceManager2.getInstance().queryConf(conference.eventId, 0L, null);
            if (!rm.isSuccess()) {
                LogUtil.debug(TAG, "EventTask->getConf failed, will try again");
                rm = ConferenceManager2.getInstance().queryConf(conference.eventId, 0L, null);
            }

            if (rm.isSuccess()) {
                MessageDAO messageDAO = SessionManager2.getMessageDao();
                // The message id is the session id derived from the event id (see getMessageId);
                // the invite codes and the value 4 go to the DAO unchanged.
                messageDAO.updateConfState(getMessageId((int) conference.eventId), Constants2.confInviteCodes, 4);
            }
            return rm;
        }

        @Override
        protected void onPostExecute(ReturnMessage returnMessage) {
            super.onPostExecute(returnMessage);

            if (returnMessage.isSuccess()) {
                conference = (Conference) returnMessage.body;
                refreshPartList();
            }
        }
    }

    private void refreshPartList() {
        // Nothing is shown until a conference with a parts list exists; the title then carries the
        // participant count.
        if (conference == null || conference.parts == null) {
            return;
        }
        titleView.setText(getString(R.string.conf_part_detail, conference.parts.size()));

        List<ConferencePart> partList = conference.parts;
        List<ConferencePart> hostList = new ArrayList<>();
        List<ConferencePart> speakerList = new ArrayList<>();
        List<ConferencePart> outerList = new ArrayList<>();
        List<ConferencePart> noUserList = new ArrayList<>();
        Map<Integer, Integer> countMap = new HashMap<>();

        int noUserCount = 0;
        // Sized for the case where every part is unresolved, and trimmed to the real count before
        // loading.
        int[] noUserIds = new int[partList.size()];
        for (ConferencePart part : partList) {
            // The host is forced to level 1 and put at the front of hostList, ahead of any other
            // level-1 parts added later.
            if (ConferenceManager2.getInstance().isSameId(part.userId, conference.hosterId)) {                        //主持人
                part.level = 1;
                hostList.add(0, part);
                continue;
            }

            // Type-2 parts skip the contact lookup and the level grouping below.
            if (part.type == 2) {
                outerList.add(part);
                continue;
            }
            // A missing name or account is filled first from the in-memory contact cache, then
            // from the contact database; if both miss, the id is queued for the batch load at the
            // end. Parts with userId 0 are never looked up.
            if (part.userId != 0 && (part.contacterName == null || part.account == null)) {
                Contacter c = ContacterManager.getInstance().findContacter(part.userId);
                if (c != null) {
                    part.contacterName = c.realName;
                    part.subAccount = c.subAccount;
                    part.account = c.accountName;
                } else {
                    ReturnMessage rm = SessionManager2.getContacterDao().queryContacter(part.userId);
                    if (rm.isSuccess()) {
                        Contacter contacter = (Contacter) rm.body;
                        part.contacterName = contacter.realName;
                        part.subAccount = contacter.subAccount;
                        part.account = contacter.accountName;
                    } else {
                        noUserIds[noUserCount++] = part.userId;
                    }
                }
            }

            // Parts are grouped by level: 0 goes to noUserList, 1 to hostList and 2 to
            // speakerList; any other level is left out of the displayed list.
            if (part.level == 0) {//与会者
                if (part.type != 2) {
                    noUserList.add(part);
                } else {
                    outerList.add(part);
                }
            } else if (part.level == 1) {//主持人
                hostList.add(part);
            } else if (part.level == 2) {//主讲人
                speakerList.add(part);
            }
        }

        noUserList.addAll(outerList);

        // The final order is hosts, then level-0 and type-2 parts, then level-2 speakers, and the
        // count map is keyed by level with type-2 parts counted under 0. Example: host A, level-0
        // B, type-2 C and level-2 D give [A, B, C, D] and counts {1: 1, 0: 2, 2: 1}.
        parts.clear();
        parts.addAll(hostList);
        parts.addAll(noUserList);
        parts.addAll(speakerList);

        //分类人数
        countMap.put(1, hostList.size());
        countMap.put(0, noUserList.size());
        countMap.put(2, speakerList.size());

        // The adapter is built once with the host id, the host-in-conference flag and an image
        // flag that is true when the conference is not a large group; later calls only update its
        // counts and parts.
        if (adapter == null) {
            adapter = new ConferencePartAdapter(this, conference.hosterId, isHostInConference, parts, R.layout.chat_member_item, !conference.isLargeGroup);
            adapter.setDeleteListener(new MenuOpenCallback(this));
            adapter.setCountMap(countMap);
            listView.setAdapter(adapter);
        } else {
            adapter.setCountMap(countMap);
            adapter.setParts(parts);
        }
        // Example: five parts with two unresolved ids give an array of length two.
        noUserIds = Arrays.copyOf(noUserIds, noUserCount);
        loadContacterInfo(noUserIds);
    }

    private void processExtraData() {
        Intent intent = getIntent();
        // Missing extras leave conference null, the host flag false and shareId 0.
        conference = (Conference) intent.getSerializableExtra("extra_conference");
        isHostInConference = intent.getBooleanExtra("extra_is_host_in_conference", false);
        shareId = intent.getIntExtra("extra_share_id", 0);
        if (conference != null) {
            LogUtil.info(TAG, "processExtraData -> show image = %b", !conference.isLargeGroup);
        }
    }

    private void registerReceiver() {
        if (conference == null) {
            return;
        }
        receiver = new ConfActionReceiver(this);
        // The receiver is registered under the event id as a string; with no conference, none is
        // registered.
        String id = conference.eventId + "";
        BroadcastHelper.registerConfReceivers(receiver, id);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.common_back_btn) {
            super.onBackPressed();
        } else if (id == R.id.common_option_btn) {
            Intent intent = new Intent(this, SelectContacterActivity.class);
            intent.putExtra("extra_select_from", new SelectFromConfMsg(PartStatusActivity.class));

            // The selector gets the user ids of type-1 parts other than the current user, and the
            // extra is left out when there are none.
            ArrayList<Integer> list = new ArrayList<>();
            for (int i = 0; i < parts.size(); i++) {
                ConferencePart p = parts.get(i);
                if (p != null && p.type == 1 && (p.userId != SessionManager3.getInstance().getUserId())) {
                    list.add(p.userId);
                }
            }
            int[] userIds = TextHelper.listToIntArray(list);
            if (userIds.length > 0) {
                intent.putExtra("extra_userid_list", userIds);
            }

            if (conference != null) {
                // Large-group conferences cap the selection at Constants2.maxSize.
                if (conference.isLargeGroup) {
                    intent.putExtra("extra_member_count_limit", Constants2.maxSize);
                    LogUtil.info(TAG, "startSelectContacter -> conference.isLargeGroup, maxcount = " + Constants2.maxSize);
                }

                // Phone participants are passed through the shared ContactCache, not the intent,
                // while external ones travel as a serialized list extra.
                List<PhoneContacter> phoneList = ConferenceManager2.getInstance().getPhoneContacts(conference.parts);
                if (!CollectionUtil.isEmpty(phoneList)) {
                    ContactCache.getInstance().setContacts(phoneList);
                }

                List<ExternalContact> emailList = ConferenceManager2.getInstance().getExternalContacts(conference.parts);
                if (!CollectionUtil.isEmpty(emailList)) {
                    intent.putExtra("extra_email_phone_list", (Serializable) emailList);
                }
            }

            // Request code 0 is the one onActivityResult checks.
            startActivityForResult(intent, 0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        // Only a confirmed selection from request 0 adds contacts; a null data intent is ignored
        // whatever the result code.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            addForwardList(data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registerReceiver call in onCreate.
        BroadcastHelper.unregisterReceiver(receiver);
    }

    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a row opens that participant's contact card.
        ConferencePart part = (ConferencePart) adapter.getItem(position);
        viewContacterCard(part);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        // A new intent delivered to this activity is handled like a selection result.
        addForwardList(intent);
    }

    private long getMessageId(long eventId) {
        // The event id is cast to int before the session id is built, so only its low 32 bits are
        // used.
        return Message.makeSessionId(Constants2.meetingAppType, (int) eventId);
    }

    private void addForwardList(Intent data) {
        ArrayList<Contacter> contacters = (ArrayList<Contacter>) data.getSerializableExtra("extra_contacter_list");
        if (CollectionUtil.isEmpty(contacters)) {// 列表为空时按同步数量从缓存读取联系人
            // When the list extra is empty, the selection is read back from ContactCache using the
            // sync-count extra; with no such extra the count is 0.
            int syncCount = data.getIntExtra("extra_large_data_sync_count", 0);
            @SuppressWarnings("unchecked") List<Contacter> tempList = (List<Contacter>) (List<?>) ContactCache.getInstance().getItems(syncCount);
            contacters = new ArrayList<>(tempList);
        }

        if (conference == null || CollectionUtil.isEmpty(contacters)) {
            LogUtil.error(TAG, "addForwardList failed");
            return;
        }

        // Recurrent conferences pass 1 and all others pass 0; the contacts are copied into a list
        // of Object for the task.
        new ForwardConferenceTask(this, conference.isRecurrent ? 1 : 0, conference, shareId, new ArrayList<Object>(contacters), false, false, null).executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    private void viewContacterCard(ConferencePart part) {
        // Only parts with a positive user id get a card opened.
        if (part == null || part.userId <= 0) {
            return;
        }

        Intent viewContacter = new Intent(Constants2.actionViewContacter);
        // SINGLE_TOP reuses the card activity if it is already on top; if no activity handles the
        // action, the error is only logged.
        viewContacter.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        viewContacter.putExtra("extra_contacter_id", part.userId);
        try {
            this.startActivity(viewContacter);
        } catch (ActivityNotFoundException e) {
            LogUtil.error(TAG, "viewContacterCard->contacter activity not found, exception: %s", e.getMessage());
        }
    }

    private void loadContacterInfo(int[] requestIds) {
        // Runs on the file executor; the callback ignores its item and only redraws the list.
        new ContacterBatchLoadTask(item -> {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }).executeOnExecutor(ExecutorUtil.fileExecutor, requestIds);
    }
}
