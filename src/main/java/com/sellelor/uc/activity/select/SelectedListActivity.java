/*
 * Shows the current selection from SelectedDataStore as a swipe-to-delete list split into
 * sections: high-level tag selections, new members (selected items, phone-book groups, phone
 * contacts) and existing members passed in as ids, plus external and phone contacts in conference
 * flows. readIntent must run before initView and initData, since the views and sections depend on
 * its flags, old member ids and limit. Each deletion goes through removeItemAt, which updates the
 * store and the list and then calls updateConfirmState to refresh the count label and confirm
 * button. Confirm hands the display items, phone contacts and group members to the SelectFromWhere
 * strategy, asking first when more than 30 members are new.
 */
package com.sellelor.uc.activity.select;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.activity.contact.ContacterLoadTask;
import com.sellelor.uc.adapter.SelectedListAdapter;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DeleteMenuCreator;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.widget.ListActionListener;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ExternalContact;
import com.sellelor.uc.biz.contact.HighLevelTag;
import com.sellelor.uc.biz.contact.PhoneBookManager;
import com.sellelor.uc.biz.contact.PhoneContacter;
import com.sellelor.uc.biz.contact.SortableContact;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import external.swipe.listview.SwipeMenuListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 已选联系人列表界面
 */
public class SelectedListActivity extends BaseActivity implements View.OnClickListener, ListActionListener, AdapterView.OnItemClickListener, ItemCallback<ReturnMessage> {
    /**
     * Mixed rows: String section headers, selected objects, Integer ids of old members and, for
     * high-level selections, the map's entry set.
     */
    private List<Object> listItems;
    SelectedListAdapter adapter;
    SwipeMenuListView listView;
    private boolean isWikiNormal;
    private boolean isStartFromSelect = true;    // 是否从选择界面进入
    /**
     * Ids of members already present; they form the old section and are subtracted from the new
     * count on confirm.
     */
    private int[] oldMemberIds;
    /**
     * Shown after the selected count as "/limit"; readIntent replaces zero or negative values with
     * a fallback.
     */
    private int memberCountLimit;
    private SelectFromWhere fromWhere;
    private TextView selectedCountButton; // 已选人数按钮
    private TextView confirmButton; // 确定按钮
    private View bottomMenu; // 底部菜单栏(已选人数按钮及确定按钮)
    private View spaceView; // 空白区域
    private View actionBar; // 标题栏
    private UserInfo currentUser;
    /**
     * Stays null unless the new-members header was inserted; removeItemAt uses it to drop that
     * header.
     */
    private String newMembersLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Orientation is locked to portrait on every API level except 26 (Android 8.0).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // 触摸其他区域时结束此界面
        this.setFinishOnTouchOutside(true);
        setContentView(R.layout.selected_list);

        // 宽度占满整个屏幕
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        // Must come first: initView reads isStartFromSelect, and initData reads the old ids and
        // fromWhere.
        readIntent();

        initView();
        initListener();
        initData();
    }

    /**
     * Removes the row at position from the store and from listItems, then recounts and redraws.
     */
    final void removeItemAt(final int position) {
        Object object = adapter.getItem(position);
        if (!isStartFromSelect) {
            // Outside the select flow other components are told through a broadcast; the row
            // object is cast to Serializable for it.
            BroadcastHelper.broadcastSelectedItemDelete((Serializable) object);
        }
        // Phone-book groups live in getGroups rather than selectedItems, so they are removed there
        // directly.
        if (object instanceof SortableContact) {
            SelectedDataStore.getInstance().getGroups().remove(object);
        } else {
            SelectedDataStore.getInstance().removeSelection(object);
        }
        if (listItems != null) {
            listItems.remove(object);
            // When the new section is empty, its header is directly followed by another String
            // header. Example: rows ["new", "old", 5, 7] have size 4 > 2 and a String at index 1,
            // so "new" is removed.
            if (newMembersLabel != null && listItems.size() > 2 && listItems.get(1) instanceof String) {// 剔除多余的标题
                listItems.remove(newMembersLabel);
            }
        }
        updateConfirmState();
        adapter.notifyDataSetChanged();
    }

    private void initData() {
        // ArrayList.clone makes a shallow copy, so removing rows leaves the store's selectedItems
        // list alone while the item objects stay shared.
        listItems = (List<Object>) SelectedDataStore.getInstance().getSelectedItems().clone();
        // get groups
        List<SortableContact> groups = SelectedDataStore.getInstance().getGroups();
        if (groups != null && !groups.isEmpty()) {
            for (SortableContact group : groups) {
                listItems.add(group);
            }
        }
        // get phone contacter
        List<PhoneContacter> phoneContacters = SelectedDataStore.getInstance().getPhoneContacters();
        if (phoneContacters != null && !phoneContacters.isEmpty()) {
            listItems.addAll(phoneContacters);
        }

        // The new-members header is shown only in the select flow and only when there is something
        // under it.
        if (!listItems.isEmpty() && isStartFromSelect) {
            newMembersLabel = getString(R.string.contact_selected_new_members);
            listItems.add(0, newMembersLabel);
        }

        // maxPosition is the index of the old-members header, -1 when there is none; headerCount
        // counts the rows in that section.
        int maxPosition = -1;
        int headerCount = 0;
        boolean hasOldMembersTitle = false;
        if (oldMemberIds != null && oldMemberIds.length > 0) {// 可能没有成员
            listItems.add(getString(R.string.contact_selected_old_members));
            maxPosition = listItems.size() - 1;
            for (int oldMemberId : oldMemberIds) {
                // Old members are stored as Integer ids, not contact objects.
                listItems.add(oldMemberId);
            }
            headerCount = oldMemberIds.length;
            hasOldMembersTitle = true;
        }

        List<ExternalContact> externalContacters = SelectedDataStore.getInstance().getExternalContacts();
        List<PhoneContacter> phoneSelection = SelectedDataStore.getInstance().getPhoneSelection();
        // In the add-participant and forward flows, external contacts move into the old section;
        // each is removed first so it appears only once.
        if (fromWhere instanceof SelectFromAddConfPart || fromWhere instanceof SelectFromConfForward) {
            if (externalContacters != null) {
                if (!hasOldMembersTitle) {
                    listItems.add(getString(R.string.contact_selected_old_members));
                    maxPosition = listItems.size() - 1;
                    hasOldMembersTitle = true;
                }
                for (ExternalContact externalContact : externalContacters) {
                    listItems.remove(externalContact);
                    listItems.add(externalContact);
                    headerCount++;
                }
            }

            if (phoneSelection != null) {
                if (!hasOldMembersTitle) {
                    listItems.add(getString(R.string.contact_selected_old_members));
                    maxPosition = listItems.size() - 1;
                }
                for (PhoneContacter phoneContacter : phoneSelection) {
                    listItems.add(phoneContacter);
                    headerCount++;
                }
            }
        }

        Map<HighLevelTag, List<Object>> highLevelMap = SelectedDataStore.getInstance().getHighLevelSelections();
        boolean hasHighLevelItems = false;

        Set<Map.Entry<HighLevelTag, List<Object>>> entries = highLevelMap.entrySet();
        for (Map.Entry<HighLevelTag, List<Object>> highLevelListEntry : entries) {
            List<Object> contactList = highLevelListEntry.getValue();
            if (contactList != null && !contactList.isEmpty()) {
                hasHighLevelItems = true;
                break;
            }
        }

        // Inserting the header at 0 and the entry set at 1 shifts every later row by two, so the
        // old-members header index moves with them.
        if (hasHighLevelItems) {
            listItems.add(0, getString(R.string.uc_high_level));
            listItems.add(1, entries);
            if (maxPosition >= 0) {
                maxPosition += 2;
            }

            List<Contacter> contacters = SelectedDataStore.getInstance().getQueryResult();
            if (contacters != null && !contacters.isEmpty()) {
                // Query results are reloaded by user id on the default executor, with a
                // SelectedListRefreshCallback wrapping this activity.
                List<Integer> userIds = new ArrayList<>(contacters.size());
                for (Contacter contacter : contacters) {
                    userIds.add(contacter.userID);
                }
                new ContacterLoadTask(userIds, new SelectedListRefreshCallback(this)).executeOnExecutor(ExecutorUtil.defaultExecutor);
            }
        }

        // set adapter
        adapter = new SelectedListAdapter(this, 0, listItems, fromWhere);
        // Passes the section boundary and size computed above to the adapter.
        adapter.maxPosition = maxPosition;
        adapter.headerCount = headerCount;
        adapter.setOnRemoveListener(new SelectedListMenuOpener(this));
        listView.setAdapter(adapter);
        // Sets the initial count label and confirm state.
        updateConfirmState();
    }

    private void initListener() {
        selectedCountButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    private void initView() {
        actionBar = findViewById(R.id.action_bar);
        bottomMenu = findViewById(R.id.bottom_menu);
        listView = (SwipeMenuListView) findViewById(R.id.selected_list_view);
        listView.setDefaultAllSwipeAble(true);
        DeleteMenuCreator creator = new DeleteMenuCreator(this);
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new SelectedMenuItemListener(this));
        selectedCountButton = (TextView) findViewById(R.id.selected_contact_btn);
        confirmButton = (TextView) findViewById(R.id.confirm_btn);
        confirmButton.setEnabled(false);
        spaceView = findViewById(R.id.space);
        spaceView.setOnClickListener(this);

        if (isStartFromSelect) {
            bottomMenu.setVisibility(View.VISIBLE);
        } else {
            bottomMenu.setVisibility(View.GONE);
            spaceView.setVisibility(View.GONE);
            actionBar.setVisibility(View.VISIBLE);
            findViewById(R.id.shadow).setVisibility(View.VISIBLE);
            View backView = findViewById(R.id.common_back_btn);
            backView.setVisibility(View.VISIBLE);
            backView.setOnClickListener(this);
            TextView titleView = (TextView) findViewById(R.id.common_title_tv);
            titleView.setText(getIntent().getStringExtra("extra_title"));
        }
    }

    /**
     * Does nothing when display items, title, phone contacts and groups are all empty.
     */
    final void submitSelection() {
        ArrayList<Object> contactersAndDiscussions = SelectedDataStore.getInstance().getDisplayItems();
        List<SortableContact> selectedGroups = SelectedDataStore.getInstance().getGroups();
        if (!CollectionUtil.isEmpty(contactersAndDiscussions) || !TextUtils.isEmpty(SelectedDataStore.getInstance().getTitle())
                || !SelectedDataStore.getInstance().getPhoneContacters().isEmpty() || !selectedGroups.isEmpty()) { // 判断选中的人员不为空
            if (!SelectedDataStore.getInstance().getPhoneContacters().isEmpty()) {
                contactersAndDiscussions.addAll(SelectedDataStore.getInstance().getPhoneContacters());
            }
            // Each selected group is expanded to its phone contacts from the phone-book map;
            // groups without an entry add nothing.
            if (!selectedGroups.isEmpty() && PhoneBookManager.getInstance().getContacterGroups() != null) {
                for (SortableContact sortableContact : selectedGroups) {
                    // 添加群组中的联系人
                    List<PhoneContacter> phoneContacters = PhoneBookManager.getInstance().getContacterGroups().get(sortableContact);
                    if (phoneContacters != null) {
                        contactersAndDiscussions.addAll(phoneContacters);
                    }
                }
            }
            // isWikiNormal chooses finishSelect (with false) instead of
            // notifyListenerAndCloseSelector.
            if (isWikiNormal) {
                fromWhere.finishSelect(this, contactersAndDiscussions, false);
            } else {
                fromWhere.notifyListenerAndCloseSelector(this, contactersAndDiscussions);
            }

        }
    }

    /**
     * Baseline head count before any new selection: old ids, phone selection and external list,
     * plus query results not already counted. Example: 3 old ids, one phone selection and no query
     * results give 4.
     */
    private int countSelectedMembers() {
        int memberCount = 0;
        if (oldMemberIds != null) {
            memberCount = oldMemberIds.length;
        }

        // 手机联系人
        List<PhoneContacter> phoneContacters = SelectedDataStore.getInstance().getPhoneSelection();
        if (phoneContacters != null) {
            memberCount += phoneContacters.size();
        }

        // 外部联系人
        List<ExternalContact> extContacts = SelectedDataStore.getInstance().getExternalList();
        if (extContacts != null) {
            memberCount += extContacts.size();
        }

        return SelectedDataStore.countRemaining(oldMemberIds, memberCount);
    }

    /**
     * Example: a limit of 200 gives "/200", so 12 selected shows "12/200"; Integer.MAX_VALUE means
     * no limit and no suffix.
     */
    private String formatLimitSuffix() {
        if (memberCountLimit < Integer.MAX_VALUE) {
            return "/" + memberCountLimit;
        }

        return "";
    }

    /**
     * Defaults: started from select true, wiki mode false, limit 0, which triggers the fallback
     * below.
     */
    private void readIntent() {
        isStartFromSelect = getIntent().getBooleanExtra("extra_is_start_from_select", true);
        fromWhere = (SelectFromWhere) getIntent().getSerializableExtra("extra_select_from");
        oldMemberIds = getIntent().getIntArrayExtra("extra_userid_list");
        isWikiNormal = getIntent().getBooleanExtra("extra_wiki_normal", false);
        memberCountLimit = getIntent().getIntExtra("extra_member_count_limit", 0);
        currentUser = SessionManager3.getInstance().getUserInfo();
        // Uses the logged-in user's groupMemberLimit, or 200 when there is no user or config.
        if (memberCountLimit <= 0) {
            if (currentUser == null || currentUser.getConfig() == null) {
                memberCountLimit = 200;
            } else {
                memberCountLimit = currentUser.getConfig().groupMemberLimit;
            }

        }
    }

    protected int getSelectedCount() {
        return SelectedDataStore.countSelected(oldMemberIds);
    }

    /**
     * Confirm is enabled only when the selection adds people beyond the baseline or the subject
     * differs from the title. Example: baseline 3 and selected 5 enable it and show "5/200";
     * selected 3 with a null subject disables it and dims the button to 40%.
     */
    public void updateConfirmState() {
        int selectedCount = getSelectedCount();
        int curCount = countSelectedMembers();
        String strSubject = SelectedDataStore.getInstance().getSubject();
        String strOriginSubject = SelectedDataStore.getInstance().getTitle();

        if (!(selectedCount > curCount || (strSubject != null && !strSubject.equals(strOriginSubject)))) {
            selectedCountButton.setEnabled(false);
            confirmButton.setEnabled(false);
            confirmButton.setAlpha(0.4f);
        } else {
            selectedCountButton.setEnabled(true);
            confirmButton.setEnabled(true);
            confirmButton.setAlpha(1f);
        }
        selectedCountButton.setText(selectedCount + formatLimitSuffix());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        final int curCount;
        final int oldCount;
        final int newCount;
        int id = v.getId();
        if (id == R.id.confirm_btn) {
            curCount = getSelectedCount();
            oldCount = oldMemberIds != null ? oldMemberIds.length : 0;
            // Example: 10 old members and 45 selected give 35 new, above 30, so the dialog is
            // shown unless the flow is SelectFromWikiTask.
            newCount = curCount - oldCount;

            // 微盘点击确定时，不限制数量
            if (newCount > 30) { // 批量加人限制
                if ((fromWhere instanceof SelectFromWikiTask)) {
                    submitSelection();
                } else {
                    DialogUtil2.showConfirmDialog(getString(R.string.common_prompt_dialog_title),
                            String.format(getString(R.string.uc_contact_confirm_member_count_msg), newCount),
                            getString(R.string.common_confirm_btn_title),
                            getString(R.string.common_cancel_btn_title),
                            this,
                            new SelectedListClearListener(this),
                            new SelectedListCancelListener(this),
                            true);
                }
            } else {
                submitSelection();
            }
        } else if (id == R.id.space) {
            onBackPressed();
        } else if (id == R.id.common_back_btn) {
            onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onItem(final ReturnMessage returnMessage) {
        if (returnMessage.isSuccess()) {
            List<Contacter> contacterList = (List<Contacter>) returnMessage.body;
            SelectedDataStore.getInstance().setQueryResult(contacterList);
            // 人员信息查询到后，更新按钮状态
            updateConfirmState();
            adapter.reloadSelected();//用户信息更新之后，更新已选列表状态
            adapter.notifyDataSetChanged();
        } else {
            DialogUtil2.showMessage(getString(R.string.common_query_fail), false);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
