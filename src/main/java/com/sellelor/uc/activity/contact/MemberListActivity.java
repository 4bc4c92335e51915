/*
 * Shows the members of a group or project discussion and lets a permitted user add or remove them.
 * onCreate reads intent extras, binds views and then starts LoadMembersTask. That task sorts
 * loaded members into owner, tagged and ordinary groups off the main thread and hands a flat row
 * list to setupAdapter. The owner, tagged and selected lists, together with the tag loading flags,
 * are shared state that startSelectContacter later reads to fill the picker's extras. Removal goes
 * through a swipe menu and a kick task, while tags named in the discussion notice are fetched by a
 * contact search after members load.
 */
package com.sellelor.uc.activity.contact;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.activity.msgmgr.GroupKickMemberTask;
import com.sellelor.uc.activity.select.ContactSearchTask;
import com.sellelor.uc.activity.select.SelectContacterActivity;
import com.sellelor.uc.activity.select.SelectFromGrpAddMember;
import com.sellelor.uc.adapter.MemberListAdapter;
import com.sellelor.uc.base.common.CommonErrorHandler;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DefaultSwipeMenuCreator;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.widget.ListActionListener;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.DiscussionManager;
import com.sellelor.uc.biz.contact.HighLevelTag;
import com.sellelor.uc.biz.contact.MemberInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import external.swipe.listview.SwipeMenuListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 项目或群组成员列表
 */
public class MemberListActivity extends BaseActivity implements
        View.OnClickListener, ListActionListener, ItemCallback<Discussion> {
    private static final String TAG = "MemberListActivity";

    /**
     * 主题区关联项目或群组
     */
    Discussion discussion;
    /**
     * 成员列表
     */
    List<MemberInfo> members;
    /**
     * 显示项目或群组成员的GV
     */
    SwipeMenuListView memberListView;
    /**
     * GV 的adapter
     */
    MemberListAdapter adapter;
    /**
     * member list 的返回键和右上角的添加按钮
     */
    ImageView backButton;
    private ImageView optionButton;
    /**
     * 主题区标题
     */
    TextView titleView;
    /**
     * Holds the non-owner, non-tagged members whose online field is 0, with the current user moved
     * to the front; it is set only after a successful load.
     */
    List<MemberInfo> selectedMembers;
    /**
     * Holds the members whose sortIndex is 2; startSelectContacter turns those whose online is not
     * 1 into Contacters for the picker.
     */
    private List<MemberInfo> tagMembers;
    /**
     * Holds the tag text from the last successful load, kept so startSelectContacter can call
     * loadTags again.
     */
    private String pendingTagId;
    /**
     * Raised by loadTags; while it is true, startSelectContacter shows a loading toast instead of
     * opening the picker.
     */
    boolean tagLoading;
    /**
     * When this and tagLoading are both false, startSelectContacter starts a fresh tag load.
     */
    boolean tagLoaded;
    List<HighLevelTag> tagList;
    /**
     * Flat adapter rows built by LoadMembersTask: the owner and an Integer marker, then optionally
     * an empty-list marker, the tagged members and a String marker, then the other members.
     */
    List<Object> listItems;
    /**
     * Read from the intent before initView, which attaches the add button's click handler only
     * when this is true.
     */
    private boolean showInviteIcon = true;
    /**
     * True only when the current user id equals discussion.version and the discussion is not
     * closed, as decided in setupAdapter.
     */
    private boolean canManage = false;
    /**
     * Number of tagged members, written on the background thread in LoadMembersTask.
     */
    private int tagCount = 0;
    /** 主题创建者 */
    private MemberInfo owner;

    /**
     * @see android.app.Activity#onCreate(Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addressbook_group_member_list);

        // Order matters here: initView reads showInviteIcon set by this call, and initData writes
        // the title through the view that initView binds.
        readIntentExtras();
        initView();  //视图组件的一些操作
        initData();
    }

    @Override
    protected void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back_btn:
                // 返回键退回之前界面
                this.onBackPressed();
                break;
            case R.id.common_option_btn:
                startSelectContacter();
                break;
        }
        // Every click, whatever its id, is reported to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 初始化
     */
    private void initData() {
        // The intent may carry a member list and the discussion; without a discussion, only the
        // title update is skipped here.
        this.members = getIntent().getParcelableArrayListExtra("extra_contacter_list");
        discussion = (Discussion) getIntent().getSerializableExtra("extra_discussion");
        if (discussion != null) {
            updateMemberCountTitle();
        }
        // 读取项目或群组成员基本信息
        new LoadMembersTask().executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
        List<MemberInfo> members = this.members;
        if (members != null) {
            // Member ids from the intent go to ContacterLoadTask together with a
            // MemberListCallback; with no member list extra, no contacter load starts.
            List<Integer> userIds = new ArrayList<Integer>(members.size());
            for (MemberInfo m : this.members) {
                userIds.add(m.userId);
            }
            new ContacterLoadTask(userIds, new MemberListCallback(this)).executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
        }
    }

    /**
     * 更新成员列表显示
     */
    private void setupAdapter() {

        // discussion.version is compared with the current user id, here and in LoadMembersTask, to
        // find the owner; only that user may manage members, and not in a closed discussion.
        if (SessionManager3.getInstance().getUserId() == discussion.version) {
            canManage = true;
            //如果是归档群还不能有删减成员的功能
            if (SessionManager2.getInstance().isDiscussionClosed(discussion.discussionId)) {
                canManage = false;
            }
        } else {
            // For other users, a sessionFlag of 1 hides the add-member button.
            if (discussion.sessionFlag == 1) {
                optionButton.setVisibility(View.GONE);
            }
        }
        if (!canManage) {
            // Without manage rights, the swipe menu set up in initView is removed, so rows offer
            // no swipe menu.
            memberListView.setMenuCreator(null);
        }

        MemberListAdapter adapter = this.adapter;
        // The adapter, its callback, its listeners and the member count are set once; later loads,
        // such as the one after onItem, only swap the items and redraw.
        if (adapter == null) {
            this.adapter = new MemberListAdapter(this, R.layout.chat_member_item, discussion.discussionId,
                    canManage, discussion.version);
            this.adapter.setItems(listItems);
            this.adapter.setCallback(this);
            this.adapter.setMemberCount(tagCount);
            this.adapter.setListener(new MemberListMenuOpener(this));
            memberListView.setAdapter(this.adapter);
            memberListView.setOnItemClickListener(new MemberListItemClickListener(this));
        } else {
            adapter.setItems(listItems);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * 视图组件的一些操作
     */
    private void initView() {
        // 初始化返回键并设为可见
        backButton = (ImageView) findViewById(R.id.common_back_btn);
        backButton.setVisibility(View.VISIBLE);
        titleView = (TextView) findViewById(R.id.common_title_tv);
        // 显示成员列表的GV
        memberListView = (SwipeMenuListView) findViewById(R.id.member_gv);
        memberListView.setDefaultAllSwipeAble(true);
        optionButton = (ImageView) findViewById(R.id.common_option_btn);
        optionButton.setImageResource(R.drawable.add_member);
        // When the invite icon is off, no click handler is attached, so the add button cannot open
        // the picker.
        if (showInviteIcon) {
            optionButton.setVisibility(View.VISIBLE);
            optionButton.setOnClickListener(this);
        }
        // 点击返回键退出当前界面
        backButton.setOnClickListener(this);

        DefaultSwipeMenuCreator creator = new DefaultSwipeMenuCreator(this);
        memberListView.setMenuCreator(creator);
        memberListView.setOnMenuItemClickListener(new MemberListSwipeListener(this));
    }

    private void readIntentExtras() {
        showInviteIcon = getIntent().getBooleanExtra("extra_show_invite_icon", true);
    }

    /**
     * 进入成员选择界面
     */
    private void startSelectContacter() {
        // A closed or left discussion shows a prompt instead of opening the picker.
        if (checkDiscussionEnded()) {
            return;
        }

        Intent intent = new Intent(this, SelectContacterActivity.class);

        int[] userIds = null;
        // Ids already present are sent with the owner first; for example, owner 10 with members 11
        // and 12 gives [10, 11, 12].
        if (selectedMembers != null) {
            int index = 0;
            if (owner != null) {
                userIds = new int[selectedMembers.size() + 1];
                userIds[index++] = owner.userId;
            } else {
                userIds = new int[selectedMembers.size()];
            }
            for (MemberInfo m : selectedMembers) {
                userIds[index++] = m.userId;
            }
            intent.putExtra("extra_userid_list", userIds);
        }
        if (tagMembers != null) {
            List<Contacter> tagContacters = new ArrayList<Contacter>(tagMembers.size());
            for (MemberInfo m : tagMembers) {
                // Tagged members whose online is 1 are left out. The rest are copied as account to
                // officePhone, department to email and email to avatarUrl, with online set to
                // true.
                if (m.online == 1) {
                    continue;
                }
                Contacter c = new Contacter();
                c.userID = m.userId;
                c.officePhone = m.account;
                c.email = m.department;
                c.realName = m.realName;
                c.avatarUrl = m.email;
                c.online = true;
                tagContacters.add(c);
            }
            intent.putExtra("extra_tag_member_list", (Serializable) tagContacters);
        }
        SelectFromGrpAddMember from = new SelectFromGrpAddMember(discussion.discussionId, userIds);
        from.chatType = discussion.version;
        intent.putExtra("extra_select_from", from);
        // No-disturb discussions raise the picker's member limit to 1000.
        if (discussion.isNoDisturb()) {
            intent.putExtra("extra_member_count_limit", 1000);
        }
        // A non-empty notice means tags are expected, which leads to one of three outcomes. If the
        // tag list exists, the picker opens with it. If a load is running, a toast is shown
        // instead. If no load has completed, one is started and the picker waits; if a load
        // finished without a list, the picker opens without tags.
        if (!TextUtils.isEmpty(discussion.notice)) {
            if (tagList != null) {
                intent.putExtra("extra_tag_list", (Serializable) tagList);
            } else {
                if (tagLoading) {
                    DialogUtil2.showToast(getString(R.string.uc_member_tag_loading), false);
                    return;
                } else if (!tagLoaded) {
                    DialogUtil2.showToast(getString(R.string.uc_member_tag_loading), false);
                    loadTags(pendingTagId);
                    return;
                }
            }
        }
        startActivity(intent);
    }

    /**
     * 读取主题区成员
     */
    public class LoadMembersTask extends AsyncTask<Void, ReturnMessage, ReturnMessage> {

        /**
         * Results are held on the task so the activity fields change only in onPostExecute, on the
         * main thread.
         */
        private MemberInfo loadedOwner;
        private List<MemberInfo> loadedTagMembers;
        private List<MemberInfo> loadedSelectedMembers;

        /**
         * Runs on a background thread, builds owner, tagMembers and selectedMembers locally and
         * writes tagCount directly; onPostExecute publishes the lists. Returns null on any failure
         * or an empty list, and onPostExecute only logs that.
         */
        @Override
        protected ReturnMessage doInBackground(Void... params) {
            ReturnMessage resultData = DiscussionManager.getInstance().loadMembers(discussion.discussionId);

            if (resultData == null || !resultData.isSuccess() || resultData.body == null) {
                return null;
            }

            @SuppressWarnings("unchecked")
            List<MemberInfo> list = (List<MemberInfo>) resultData.body;
            if (CollectionUtil.isEmpty(list)) {
                return null;
            }

            List<Object> tmpList = new ArrayList<Object>(list.size() + 2);
            List<MemberInfo> tagMembers = new ArrayList<MemberInfo>(list.size() / 2);
            List<MemberInfo> selectedMembers = new ArrayList<MemberInfo>(list.size());
            MemberInfo owner = null;

            Iterator<MemberInfo> memberIter = list.iterator();
            int userId = SessionManager3.getInstance().getUserId();
            // Example, with current user 5 and owner (version) 9: members 9, 7 (sortIndex 2), 5
            // (online 0), 3 (online 0) and 4 (online 1) give owner 9, tagMembers [7] and
            // selectedMembers [5, 3], and member 4 is dropped. The owner and tag checks come
            // first, so neither kind ever enters selectedMembers.
            while (memberIter.hasNext()) {
                MemberInfo memberInfo = memberIter.next();
                if (memberInfo.userId == discussion.version) {
                    owner = memberInfo;
                } else if (memberInfo.sortIndex == 2) {
                    tagMembers.add(memberInfo);
                } else if (memberInfo.userId == userId) {
                    if (memberInfo.online == 0) {
                        // The current user is inserted at index 0 so it is listed first among the
                        // ordinary members.
                        selectedMembers.add(0, memberInfo);
                    }
                } else if (memberInfo.online == 0) {
                    selectedMembers.add(memberInfo);
                }
            }

            // The Integer added after the owner is a marker row, not a member.
            if (owner != null) {
                tmpList.add(owner);
                tmpList.add(new Integer(1)); // place holder
            }
            // A notice that parses as a non-empty JSON array sets extra to the array's normalized
            // text; on a parse error, the stack trace is printed and extra keeps the value
            // loadMembers returned.
            if (!TextUtils.isEmpty(discussion.notice)) {
                try {
                    JSONArray tagArr = new JSONArray(discussion.notice);
                    if (tagArr.length() > 0) {
                        resultData.extra = tagArr.toString();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // With tags, the tagged members are framed by an empty-list marker and a String
            // marker. Without tags, tagged members are not listed and tagCount keeps its previous
            // value.
            if (resultData.extra != null) {
                tagCount = tagMembers.size();
                tmpList.add(new ArrayList<MemberInfo>()); // place holder
                tmpList.addAll(tagMembers);
                tmpList.add(new String()); // place holder
            }
            tmpList.addAll(selectedMembers);
            resultData.body = tmpList;
            loadedOwner = owner;
            loadedTagMembers = tagMembers;
            loadedSelectedMembers = selectedMembers;

            return resultData;
        }

        @Override
        protected void onPostExecute(ReturnMessage result) {
            if (result == null) {
                LogUtil.warn(TAG, "result is null");
                return;
            }

            if (result.isSuccess()) {
                // The lists are published here, on the main thread, before setupAdapter redraws.
                owner = loadedOwner;
                tagMembers = loadedTagMembers;
                selectedMembers = loadedSelectedMembers;
                listItems = (List<Object>) result.body;
                //更新内容显示
                setupAdapter();
                // extra holds the tag array text, which is kept as pendingTagId so
                // startSelectContacter can retry loadTags.
                if (result.extra != null) {
                    pendingTagId = (String) result.extra;
                    loadTags(pendingTagId);
                } else {
                    // Without tags, the first List row, if any, is replaced by a fresh empty list
                    // and the adapter is redrawn.
                    int index = 0;
                    for (Object o : listItems) {
                        if (o instanceof List) {
                            listItems.set(index, new ArrayList<MemberInfo>());
                            adapter.notifyDataSetChanged();
                            break;
                        }
                        ++index;
                    }
                }
            } else {
                CommonErrorHandler.showNetworkError(MemberListActivity.this, result.errorCode, null);
            }
        }

    }


    /**
     * 按成员数更新标题
     */
    final void updateMemberCountTitle() {
        // Only types 1 and 2 set a title; any other type keeps the current text. The count is the
        // length of memberIds, or 0 when it is null.
        switch (discussion.type) {
            case 1:
                titleView.setText(getString(R.string.project_team_memeber, discussion.memberIds != null ? discussion.memberIds.length : 0));
                break;
            case 2:
                titleView.setText(getString(R.string.project_multichat_memeber, discussion.memberIds != null ? discussion.memberIds.length : 0));
                break;
        }
    }

    // 供外部调用查看成员名片
    static void access$15400(MemberListActivity activity, MemberInfo member) {
        // Static forwarder to viewContacterCard for any code holding an activity reference.
        activity.viewContacterCard(member);
    }

    void viewContacterCard(MemberInfo member) {
        if (member != null) {
            //进入成员详细信息界面（点击成员头像进入成员名片）
            Intent intent = new Intent(Constants2.actionViewContacter);
            // SINGLE_TOP reuses the card screen when it is already on top, instead of stacking
            // another one.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("extra_contacter_id", member.userId);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                // When no activity handles the card action, the failure is only logged.
                LogUtil.error(TAG, "viewContacterCard->contacter activity not found, exception: %s", anfe.getMessage());
            }
        }
    }

    @Override
    public void onItem(Discussion item) {
        // A new discussion replaces the current one and its members, then the title and the member
        // rows are reloaded.
        this.discussion = item;
        this.members = discussion.members;
        updateMemberCountTitle();
        // 读取项目或群组成员基本信息
        new LoadMembersTask().executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
    }

    public static interface OnMemberSelectedListener {
        public abstract void onMemberSelected(int position);
    }

    public boolean checkDiscussionEnded() {
        // Two checks run in order: first whether the discussion is closed, then whether the
        // discussion manager still holds it. Either case shows a prompt and returns true, so
        // callers stop.
        if (SessionManager2.getInstance().isDiscussionClosed(discussion.discussionId)) {
            //此群已终结或被下级封闭,提示用户
            DialogUtil2.showPromptDialog(getString(R.string.common_prompt_dialog_title), getString(
                            discussion.type == 1 ? R.string.chatoption_group_end_msg : R.string.chat_multichat_already_end
                    ),
                    this);
            return true;
        }
        if (!DiscussionManager.getInstance().hasDiscussion(discussion.discussionId)) {
            //此群已退出,提示用户
            DialogUtil2.showPromptDialog(getString(R.string.common_prompt_dialog_title),
                    discussion.type == 1 ? getString(R.string.chatoption_group_quit_msg) : getString(R.string.chatoption_multichat_quit_msg),
                    this);

            return true;
        }

        return false;
    }

    /**
     * 移除成员
     */
    final void removeMember(int position) {
        if (checkDiscussionEnded()) {
            return;
        }

        // position must point at a member row, because marker rows cannot be cast to MemberInfo.
        MemberInfo member = (MemberInfo) adapter.getItem(position);
        // Removal is refused, and the open swipe menu is closed, when the adapter is not editable
        // or the row is the current user.
        if (!adapter.isEditable() || member.userId == SessionManager3.getInstance().getUserId()) { // editable && member != me
            memberListView.smoothCloseMenu(position);
            return;
        }

        List<Integer> mids = new ArrayList<Integer>(0);
        mids.add(member.userId);

        // The kick task is given a single id, and MemberRemoveListener is given the removed member
        // for the follow-up.
        new GroupKickMemberTask(this, discussion.discussionId, mids, new MemberRemoveListener(this, member)).executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
    }

    /**
     * Returns mids without the first occurrence of userId. remove(Integer.valueOf) removes by
     * value, not by index; for example, [5, 7, 9] with 7 gives [5, 9].
     */
    final int[] removeFromArray(int[] mids, int userId) {
        int len = mids.length;

        List<Integer> mlist = new ArrayList<Integer>();
        for (int i = 0; i < len; ++i) {
            mlist.add(mids[i]);
        }

        mlist.remove(Integer.valueOf(userId));

        return ArrayUtils.toPrimitive(mlist.toArray(new Integer[len - 1]));
    }

    private void loadTags(String tagId) {
        // tagLoading is raised before the search starts, so startSelectContacter holds back the
        // picker; the tag text is passed in as the search parameter.
        tagLoading = true;
        new ContactSearchTask(this, new MemberListLoadCallback(this)).executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, tagId);
    }

}
