/*
 * Runs the contact picker screen: it fills a list with contacters or recent chat sessions, records
 * what the user ticks in the shared SelectedDataStore singleton, enforces a member limit, and
 * passes the chosen items to the SelectFromWhere object's doneSelect. onCreate must call
 * initFromIntent first, because every later step reads selectFrom and the flags it sets. It then
 * calls initViews, initListener, initData and initHeaderBar, since the listeners and data setup
 * use views found in initViews. The store is reset when data is initialised and again in
 * onDestroy. onResume re-marks list rows from the store each time the screen returns to the
 * foreground, and confirm counts the selection before submitSelection hands it over.
 */
package com.sellelor.uc.activity.select;

import com.tbruyelle.rxpermissions2.RxPermissions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.imlib.thrift.DiscussionClose;
import com.sellelor.imlib.thrift.DocumentContent;
import com.sellelor.imlib.thrift.GroupMemberDelContent;
import com.sellelor.imlib.thrift.GroupMemberKickContent;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.imlib.thrift.SummaryCreateContent;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.chat.QueryDiscussionTask;
import com.sellelor.uc.activity.contact.ContacterInfoTask;
import com.sellelor.uc.activity.contact.OrganizationActivity;
import com.sellelor.uc.activity.contact.SideBar;
import com.sellelor.uc.activity.msgmgr.SessionListActivity;
import com.sellelor.uc.adapter.SelectBarAdapter;
import com.sellelor.uc.adapter.SelectContacterAdapter;
import com.sellelor.uc.AnalyticsTracker;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ContactCache;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.db.ConferenceDAO;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ClickUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.widget.HorizontalListView;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceManager2;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.contact.Department;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.ExternalContact;
import com.sellelor.uc.biz.contact.HighLevelTag;
import com.sellelor.uc.biz.contact.PhoneBookManager;
import com.sellelor.uc.biz.contact.PhoneContacter;
import com.sellelor.uc.biz.contact.SortableContact;
import com.sellelor.uc.biz.msgmgr.SessionInfo;
import com.sellelor.uc.biz.msgmgr.SessionMgr;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.config.AppConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Listens for list-row clicks, view clicks and SelectCallbackListener results; onSelected and most
 * completion paths end in selectFrom.doneSelect with this activity as the context.
 */
public class SelectContacterActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        View.OnClickListener, SelectCallbackListener {
    private static final String TAG = "SelectContacterActivity";
    private static final long serialVersionUID = 4674169780827741305L;
    /**
     * Request codes for screens started with startActivityForResult; onActivityResult acts on ORG,
     * SELECT_GROUP and CHATHISTORY, while results under MULTI_CHAT and SELECT_STAR_CONTACTER reach
     * its default branch.
     */
    private static final int ORG_REQUEST_CODE = 1;
    private static final int MULTI_CHAT_REQUEST_CODE = 2;
    private static final int SELECT_GROUP_REQUEST_CODE = 3;
    private static final int SELECT_STAR_CONTACTER_REQUEST_CODE = 4;
    private static final int CHATHISTORY_REQUEST_CODE = 5;
    // 选人来源
    SelectFromWhere selectFrom;
    /**
     * Set for the message-forward and system-share sources. selectWithLimit then counts one more
     * item instead of merging members, addDiscussion stores a discussion without members, and
     * initData does not put the current user into the store.
     */
    private boolean isSelectSession;
    // 群组或讨论组ID
    int groupId;
    /**
     * Read from extra_share_id. When it is above zero, initData does not add the current user to
     * the store. It is passed to the list adapter and to the organisation, my-department and
     * star-contact screens.
     */
    int shareId;
    /**
     * Read for wiki and conference sources; loadConferenceMembers does nothing unless it is above
     * zero, and conference sources send it with their analytics events.
     */
    private long eventId;
    /**
     * Conference id, read only for conference sources and used only in the share-page analytics
     * calls.
     */
    private int confId;
    // 默认选中的联系人ID
    int[] userIds;
    /**
     * Default group ids from selectFrom; forwarded to the discussion and star-contact pickers and
     * not otherwise read here.
     */
    int[] groupIds;
    // 是否隐藏群聊选项
    private boolean isGroupSend;
    /**
     * Set for cloud add-member, MF and task sources. The list then comes from LoadContacterTask,
     * and the multi-chat row is hidden.
     */
    private boolean isCloudAddMember;
    // 是否是会话记录
    private boolean isSessionMode;
    /**
     * When true and shareId is not positive, initData turns on the store's select mode and adds
     * the current user. Wiki, MF/task, group-send and JSAPI sources clear it.
     */
    private boolean showSelectedBar = true;
    // 是否隐藏组织架构
    private boolean hideOrgTree;
    // 是否隐藏我的部门
    private boolean hideMyDept = true;
    /**
     * Set for both wiki sources; it changes the sub-group header text in initViews.
     */
    boolean isWikiShare = false;
    /**
     * Set only for SelectFromWikiTask and passed to the list adapter. For that source, onResume
     * only re-marks rows and confirm skips the over-30 dialog.
     */
    private boolean isWikiTask = false;
    // 规模限制
    int memberCountLimit;
    /**
     * Stays 0 unless the source is cloud add-member (1) or an MF/task source (2).
     * LoadContacterTask picks its ContacterManager request from it, and the organisation,
     * my-department and high-level screens receive it.
     */
    private int filterType;
    /**
     * Shows the high-level tag row. It is set for start-chat, for group add-member when chatType
     * equals the user's id, and for JSAPI when singleSelect is set.
     */
    private boolean showHighLevel;
    /**
     * Set only for conference sources, when the user config reports both conference and report
     * features and the app config enables phone contacters; it shows the phone-contacter row.
     */
    private boolean showPhoneContacter;
    // 不在会话列表中显示的会话ID
    List<Integer> excludedIds;
    // 当前登录用户
    private UserInfo currentUser;
    /**
     * Copy of selectFrom.isConfirmRequired(). When false, a tapped contacter row goes straight to
     * doneSelect, so no ticking or confirm step happens.
     */
    private boolean isDirectSend = true;
    ViewGroup parentView;
    /**
     * Filled at the end of onCreate; addContacters uses its heightPixels as the end point of the
     * selection animation.
     */
    DisplayMetrics screenMetrics;
    /**
     * Enables the analytics calls on the org-tree, phone-contacter and external-contact rows.
     */
    private boolean isConfSharePage;    //是否是从会议分享页面添加参会人员跳转过来的
    private boolean filterProductFlag = false;
    /**
     * Read from the intent for conference sources; with SelectFromConfForward the count button
     * shows this number instead of the store's count.
     */
    private int hasSelectedCount = 0;       //从会议分享页面跳转过来的，同一页面已经选择参会人员的数量
    // 窗口可见区域顶部偏移
    int statusBarTop;

    // TopBar
    public TextView titleTv;
    TextView selectAllBtn;
    TextView selectedCountBtn;
    TextView confirmBtn;
    private ImageView backBtn;

    private RelativeLayout selectedArea;
    /**
     * Its header views are, in order, the search bar, the header bar and the sub-group bar (only
     * the first for at-user and transfer-group sources), so onItemClick offsets row positions by
     * getHeaderViewsCount.
     */
    ListView contacterListView;
    HorizontalListView selectedBar;
    /**
     * Adapter of the horizontal selected bar. It starts empty, and updateButtons calls
     * notifyDataSetChanged on it after each change.
     */
    public SelectBarAdapter<Object> selectedAdapter;
    /**
     * Holds either Contacter rows or, in session mode, SessionInfo rows. It also keeps a per-row
     * state list that onItemClick and the refresh methods read and write by index.
     */
    public SelectContacterAdapter contacterAdapter;

    // view 组件
    private View selectedRl;
    private EditText searchEdit;
    SideBar sideBar;
    private TextView sideBarDialog;

    //"群聊" "选择组织架构" 等固定选项的listview头
    LinearLayout headerBar;
    /**
     * Inflated without a parent and added as the first list header; it contains hiddenBar,
     * calculateViewHeight and the search field.
     */
    private LinearLayout searchBar;
    // 群组选择的布局
    LinearLayout subGroupBar;
    /**
     * initData registers a ContacterTopAligner pre-draw listener on this view.
     */
    LinearLayout calculateViewHeight;
    /**
     * While it is GONE, list taps and the multi-chat, org-tree and external-contact rows do
     * nothing; onResume sets it VISIBLE again.
     */
    LinearLayout hiddenBar;
    RelativeLayout starContactArea;
    // 组织架构
    RelativeLayout orgTreeArea;
    RelativeLayout multiChatArea;
    RelativeLayout outContacterRl;
    RelativeLayout highLevelRl;
    RelativeLayout phoneContacterRl;
    RelativeLayout myDeptArea;
    // 已选 view
    private View selectedAreaView;
    /**
     * Set to this activity at the start of onCreate, before any init step that uses it to build
     * intents, inflate views or read strings.
     */
    private Context context;

    /**
     * Target of select-all and deselect-all; while it is null, those two only refresh the buttons.
     */
    List<Contacter> contacterList;

    /**
     * 返回已选列表中的联系人
     *
     * @return 当前已选择的联系人列表
     */
    private List<Contacter> getSelectedContacters() {
        // Filters the store's selected items down to Contacter instances and drops every other
        // type. When the store returns null, an empty list comes back, so callers never get null.
        List<Contacter> result = new ArrayList<>();
        List<?> selectedList = SelectedDataStore.getInstance().getSelectedItems();
        if (selectedList != null) {
            result = new ArrayList<>(selectedList.size());
            for (Object object : selectedList) {
                if (object instanceof Contacter) {
                    result.add((Contacter) object);
                }
            }
        }
        return result;
    }

    /**
     * 修改选中的CheckBox
     */
    private void updateSelectedFlags() {
        // Session mode fills the adapter with SessionInfo rows, and the Contacter cast below would
        // fail on them.
        if (isSessionMode) {
            return;
        }

        List<Contacter> selectedList = getSelectedContacters();
        List<Integer> states = contacterAdapter.getStates();
        int count = contacterAdapter.getCount();
        // Rows of an excluded type keep their current state. Every other row is set to 1 when the
        // store holds an equal Contacter and to 0 otherwise.
        for (int i = 0; i < count; i++) {
            Contacter contacter = (Contacter) contacterAdapter.getItem(i);
            if (contacterAdapter.isExcludedType(contacter.userID)) {
                continue;
            }
            if (selectedList.contains(contacter)) {
                states.set(i, 1);
            } else {
                states.set(i, 0);
            }
        }

        if (selectedList != null) {
            // Each selected, non-excluded contacter is then also passed to selectItem, so the
            // adapter's own selection matches the store.
            for (Contacter contacter : selectedList) {
                if (contacterAdapter.isExcludedType(contacter.userID)) {
                    continue;
                }
                contacterAdapter.selectItem(contacter);
            }
        }
    }

    /**
     * Marks every contacter in contacterList through the adapter and rewrites the count text;
     * deselectAll below does the reverse.
     */
    private void selectAll() {
        if (contacterAdapter != null && contacterList != null) {
            contacterAdapter.selectContacters(contacterList);
        }
        updateButtons(false);
    }

    private void deselectAll() {
        if (contacterAdapter != null && contacterList != null) {
            contacterAdapter.deselectContacters(contacterList);
        }
        updateButtons(false);
    }

    /**
     * 初始化选中联系人及列表数据
     */
    @SuppressWarnings("unchecked")
    protected void initData() {
        // userIds are the preselected ids. They go to the adapter, to the store as excluded ids,
        // and to every SelectedDataStore count call.
        userIds = selectFrom.getDefaultUserIds();
        groupIds = selectFrom.getDefaultGroupIds();

        // Task executor and manager sources that need no confirmation hide the selected area,
        // because a tap then finishes selection at once.
        if (selectFrom instanceof SelectFromTaskExecutor || selectFrom instanceof SelectFromTaskManager) {
            if (!selectFrom.isConfirmRequired()) {
                selectedAreaView.setVisibility(View.GONE);
            }
        }

        // With no preselected ids, cloud add-member preselects the logged-in user when that user's
        // id is positive.
        if ((null == userIds || userIds.length == 0) && selectFrom instanceof SelectFromCloudAddMember) {
            int userId = SessionManager3.getInstance().getUserId();
            if (userId > 0) {
                userIds = new int[] {userId};
            }
        }

        // 初始化选中联系人
        SelectedDataStore.getInstance().reset();
        // The store was reset just above, so earlier selections do not carry over, and tags from
        // extra_tag_list are restored into it. Values of the tag described as tag_u_g_department
        // become Department objects with the value's id and name. Other tags keep their raw
        // values, and tags without values are skipped.
        List<HighLevelTag> tagList = (List<HighLevelTag>) getIntent().getSerializableExtra("extra_tag_list");
        if (null != tagList) {
            List<HighLevelTag.Value> values;
            for (HighLevelTag tag : tagList) {
                values = tag.values;
                if (values == null) {
                    continue;
                }
                if ("tag_u_g_department".equals(tag.description)) {
                    List<Department> deptList = new ArrayList<>(values.size());
                    for (HighLevelTag.Value value : values) {
                        Department dept = new Department();
                        dept.deptId = value.valueId;
                        dept.deptName = value.name;
                        deptList.add(dept);
                    }
                    SelectedDataStore.getInstance().getHighLevelItems(tag).addAll(deptList);
                } else {
                    SelectedDataStore.getInstance().getHighLevelItems(tag).addAll(values);
                }
            }
        }
        // updateButtons compares the store's title with this subject snapshot to decide whether
        // tag changes alone enable confirm.
        SelectedDataStore.getInstance().setSubject(HighLevelActivity.getSelectedTagsJson());

        // 初始化通过高级搜索选中的联系人
        List<Contacter> tagMemberList = (List<Contacter>) getIntent().getSerializableExtra("extra_tag_member_list");
        // Tag-search members are stored as both the query result and the pending list; confirm
        // later subtracts the pending count from the selected count.
        if (null != tagMemberList) {
            SelectedDataStore.getInstance().setQueryResult(tagMemberList);
            SelectedDataStore.getInstance().setPendingContacters(tagMemberList);
        }

        // 初始化通过手机通讯录选中的联系人
        List<PhoneContacter> phoneContacts = ContactCache.getInstance().getContacts();
        // Phone contacts cached in ContactCache take priority over the intent extra; the extra may
        // be null and is passed on as it is. onDestroy clears the cache.
        if (!CollectionUtil.isEmpty(phoneContacts)) {
            SelectedDataStore.getInstance().setPhoneSelection(phoneContacts);
        } else {
            phoneContacts = (List<PhoneContacter>) getIntent().getSerializableExtra("extra_phone_contacter_list");
            SelectedDataStore.getInstance().setPhoneSelection(phoneContacts);
        }

        // 初始化邮箱/电话联系人
        List allContacters = (List) getIntent().getSerializableExtra("extra_email_phone_list");
        // Stored only when non-empty; conference sources read the same extra again below as
        // ExternalContact items.
        if (!CollectionUtil.isEmpty(allContacters)) {
            SelectedDataStore.getInstance().setExternalList(allContacters);
        }

        // 当前登录账号是选择成员中的一个
        final UserInfo user = currentUser;
        // The current user is added as a selected item only outside session selection, with a
        // non-positive shareId and the selected bar shown.
        SelectedDataStore.getInstance().setExcludedUserIds(userIds);
        if (!isSelectSession) {
            if (shareId <= 0 && showSelectedBar) {
                SelectedDataStore.setSelectMode(showSelectedBar);
                SelectedDataStore.getInstance().addItem(user);
            }

            // Conference sources also mark each external contact from that extra as a selected
            // item.
            if (selectFrom instanceof SelectFromAddConfPart || selectFrom instanceof SelectFromConfForward ||
                    selectFrom instanceof SelectFromConfMsg) {
                List<ExternalContact> externalContactList = (List<ExternalContact>) getIntent().getSerializableExtra("extra_email_phone_list");
                if (null != externalContactList) {
                    SelectedDataStore.getInstance().setExternalContacts(externalContactList);
                    for (ExternalContact contact : externalContactList) {
                        SelectedDataStore.getInstance().addItem(contact);
                    }
                }
            }
        }

        // Default title; initHeaderBar replaces it for several sources.
        titleTv.setText(R.string.contact_select_members_title);

        // 初始化侧边工具栏
        sideBar = (SideBar) findViewById(R.id.common_side_bar);
        // SideBar letters appear in this dialog view; the letter listener is attached further
        // down, after the list branch has run.
        sideBarDialog = (TextView) findViewById(R.id.common_sidebar_dialog);
        sideBar.setTextView(sideBarDialog);

        // 列表控件的适配器
        contacterAdapter = new SelectContacterAdapter(SelectContacterActivity.this, R.layout.addressbook_contacter_select_item, userIds, shareId,
                isDirectSend, isWikiTask);

        // Exactly one loader runs: group members for at-user and transfer-group, conference
        // members for wiki sources, sessions in session mode, a ContacterManager request for cloud
        // and task sources, and otherwise the cached contacters synchronously. The first two
        // branches do not set the list adapter here.
        if (selectFrom instanceof SelectFromAtUser || selectFrom instanceof SelectFromTransferGroup) {
            loadGroupMembers(groupId, selectFrom instanceof SelectFromAtUser);
        } else if (selectFrom instanceof SelectFromWikiShare || selectFrom instanceof SelectFromWikiTask) {
            loadConferenceMembers(eventId);
        } else if (isSessionMode) {
            sideBar.setVisibility(View.GONE);
            contacterListView.setAdapter(contacterAdapter);
            new LoadSessionTask().executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
        } else if (isCloudAddMember) {
            // 直接从服务器加载成员列表
            contacterListView.setAdapter(contacterAdapter);
            new LoadContacterTask().executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
        } else {
            contacterAdapter.setContacters(ContacterManager.getInstance().getContacters());
            contacterListView.setAdapter(contacterAdapter);
            // The side bar is hidden when the cached list is empty; LoadContacterTask does the
            // same after loading asynchronously.
            if (contacterAdapter.getCount() <= 0) {
                sideBar.setVisibility(View.GONE);
            }

        }

        // 已选择的联系人适配器
        selectedAdapter = new SelectBarAdapter<Object>(SelectContacterActivity.this, new ArrayList<>(0), new ContacterItemBinder(SelectContacterActivity.this));
        // The selected bar starts with an empty list, and ContacterItemBinder binds each selected
        // object.
        selectedBar.setAdapter(selectedAdapter);
        calculateViewHeight.getViewTreeObserver().addOnPreDrawListener(new ContacterTopAligner(SelectContacterActivity.this));

        // 注册侧边栏字母监听
        sideBar.setOnTouchingLetterChangedListener(new ContacterLetterListener(this));

        // Staff passed from an organisation screen are keyed by userID, so duplicates collapse to
        // the last one. Only those unknown to ContacterManager are added, grouped under the
        // current department name through sortKey and starred. Example: entries for ids 7, 7 and
        // 9, where 9 is cached, add a single row for 7.
        Map<Integer, Contacter> chooseContacters = new HashMap<Integer, Contacter>();
        String curDeptName = getIntent().getStringExtra("extra_cur_deptname");
        ArrayList<Contacter> chooseFromOrgStaffs = getIntent().getParcelableArrayListExtra("extra_contacter_list");
        if (chooseFromOrgStaffs == null || chooseFromOrgStaffs.size() == 0) {
            LogUtil.d(TAG, "chooseFromOrgStaffs is null");
        } else {
            for (int i = 0, size = chooseFromOrgStaffs.size(); i < size; i++) {
                Contacter contacterTmp = chooseFromOrgStaffs.get(i);
                if (ContacterManager.getInstance().getContacter(contacterTmp.userID) == null) {
                    contacterTmp.sortKey = curDeptName;
                    contacterTmp.starred = true;
                    chooseContacters.put(contacterTmp.userID, contacterTmp);
                }
            }
            contacterAdapter.addAll(chooseContacters.values());
        }
    }

    /**
     * 初始化界面事件
     */
    protected void initListener() {
        // The views must already exist, so this runs after initViews; initHeaderBar attaches the
        // header rows' click listeners instead.
        backBtn.setOnClickListener(this);
        selectAllBtn.setOnClickListener(this);
        selectedCountBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        contacterListView.setOnItemClickListener(this);
        selectedBar.setOnItemClickListener(new ContacterItemClickListener(SelectContacterActivity.this));
    }

    /**
     * activity返回事件
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without data are only logged.
        if (data == null || resultCode != RESULT_OK) {
            LogUtil.e(TAG, "invalid resultCode or empty data from activity result");
            return;
        }

        ArrayList<Contacter> retList;
        switch (requestCode) {
            case ORG_REQUEST_CODE:
                // The org screen can return single contacters, one phone contacter, a department's
                // members, a discussion and the department itself. Nothing happens unless one of
                // the first three is present.
                retList = data.getParcelableArrayListExtra("extra_return_contacter");
                PhoneContacter phoneContacter = (PhoneContacter) data.getSerializableExtra("extra_return_phone_contacter");
                ArrayList<Contacter> selectedContacterList = data.getParcelableArrayListExtra("extra_return_dept_contacter");
                Discussion discussion = (Discussion) data.getSerializableExtra("extra_discussion");
                Department dept = (Department) data.getSerializableExtra("extra_return_dept");
                if (CollectionUtil.isEmpty(retList) && phoneContacter == null && CollectionUtil.isEmpty(selectedContacterList)) {
                    LogUtil.e(TAG, "select contacter is null");
                    return;
                }
                // Without a confirm step, only retList is handed over; the phone contacter,
                // department and discussion are not used on this path.
                if (!selectFrom.isConfirmRequired()) {
                    selectFrom.doneSelect(context, retList);
                } else {
                    if (dept != null && !CollectionUtil.isEmpty(selectedContacterList)) {
                        // A department is stored together with its member list only when both came
                        // back.
                        SelectedDataStore.getInstance().addDepartmentWithMembers(dept, selectedContacterList);
                    }
                    // The phone contacter is appended once; an equal one already in the list is
                    // not added again.
                    if (phoneContacter != null && !SelectedDataStore.getInstance().getPhoneContacters().contains(phoneContacter)) {
                        SelectedDataStore.getInstance().getPhoneContacters().add(phoneContacter);
                    }
                    // A non-null discussion makes selectWithLimit store it with retList as its
                    // members; otherwise retList is added as contacters. Both paths are subject to
                    // the member limit.
                    selectWithLimit(discussion, retList, null);
                }
                break;

            case SELECT_GROUP_REQUEST_CODE:
                // Group and chat-history results finish the selection directly, with no confirm
                // step or limit check.
                retList = data.getParcelableArrayListExtra("extra_contacter_list");
                selectFrom.doneSelect(this, retList);
                break;

            case CHATHISTORY_REQUEST_CODE:
                retList = data.getParcelableArrayListExtra("extra_contacter_list");
                selectFrom.doneSelect(this, retList);
                break;

            default:
                break;
        }
    }

    /**
     * Dispatches by view id. Every path, including each early return, calls trackViewOnClick
     * exactly once before leaving.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.common_back_btn) {
            onBackPressed();//手机返回
        } else if (viewId == R.id.selected_contact_btn || viewId == R.id.selected_rl) {
            //点击已选联系人
            Intent intent = new Intent(context, SelectedListActivity.class);
            // The selected-list screen receives the source, the limit and the preselected ids, and
            // is started without expecting a result.
            intent.putExtra("extra_select_from", selectFrom);
            intent.putExtra("extra_member_count_limit", memberCountLimit);
            intent.putExtra("extra_userid_list", userIds);
            startActivity(intent);
            overridePendingTransition(R.anim.push_bottom_in, 0);
        } else if (viewId == R.id.confirm_btn) {
            // A second confirm on the same view within 3000 ms is dropped.
            if (ClickUtil.isRepeatedClick(view.getId(), 3000)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The count leaves out preselected ids, pending tag members, phone selections and
            // members of selected phone groups. Example: 40 counted, 2 preselected, 5 pending, 3
            // phone and no groups gives 30, which submits directly; one more gives 31 and asks
            // first.
            int selectedCount = SelectedDataStore.countSelected(userIds);
            if (null != userIds) {
                selectedCount -= userIds.length;
            }
            if (null != SelectedDataStore.getInstance().getPendingContacters()) {
                selectedCount -= SelectedDataStore.getInstance().getPendingContacters().size();
            }

            if (null != SelectedDataStore.getInstance().getPhoneSelection()) {
                selectedCount -= SelectedDataStore.getInstance().getPhoneSelection().size();
            }

            List<SortableContact> contacterGroupsList = SelectedDataStore.getInstance().getGroupList();
            if (null != contacterGroupsList && null != PhoneBookManager.getInstance().getContacterGroups()) {
                for (SortableContact sortableContact : contacterGroupsList) {
                    List<PhoneContacter> list = PhoneBookManager.getInstance().getContacterGroups().get(sortableContact);
                    if (null != list) {
                        selectedCount -= list.size();
                    }
                }
            }

            // Above 30, wiki tasks submit without asking; other sources show a confirm dialog
            // whose listeners decide what happens next.
            if (selectedCount > 30) {
                if (selectFrom instanceof SelectFromWikiTask) {
                    submitSelection();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                String message = String.format(getString(R.string.uc_contact_confirm_member_count_msg), selectedCount);
                DialogUtil2.showDialog(getString(R.string.common_prompt_dialog_title), message, getString(R.string.common_confirm_btn_title),
                        getString(R.string.common_cancel_btn_title), context, new ContacterClearListener(this),
                        new ContacterCancelListener(this), true);
            } else {
                submitSelection();
            }
        } else if (viewId == R.id.multi_chat_area) {//点击多人聊天
            // Here the limit is checked before the hidden-bar guard; the external-contact row
            // checks them in the opposite order.
            if (checkMemberLimit()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (hiddenBar.getVisibility() == View.GONE) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            Intent intent = new Intent(context, SelectDiscussionActivity.class);
            intent.putExtra("extra_select_from", selectFrom);
            // The share id is read from the intent again, from the same extra that filled shareId.
            intent.putExtra("extra_share_id", getIntent().getIntExtra("extra_share_id", 0));
            intent.putExtra("extra_groupid_list", groupIds);
            intent.putExtra("extra_userid_list", userIds);
            intent.putExtra("extra_member_count_limit", memberCountLimit);
            intent.putExtra("extra_is_select_session", isSelectSession);
            startActivityForResult(intent, MULTI_CHAT_REQUEST_CODE);
        } else if (viewId == R.id.org_tree_area) {//点击"选择组织架构"
            // Share-page analytics fire before the limit check, so they are sent even when the
            // limit blocks the move.
            if (isConfSharePage) {
                AnalyticsTracker.INSTANCE.trackShareConference(confId, eventId, "企业通讯录");
            }
            if (checkMemberLimit()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (hiddenBar.getVisibility() == View.GONE) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            Intent intent = new Intent(context, OrganizationActivity.class);
            intent.putExtra("is_first_page", true);
            intent.putExtra("is_select_org", true);
            intent.putExtra("extra_select_from", selectFrom);
            intent.putExtra("extra_userid_list", userIds);
            intent.putExtra("extra_share_id", shareId);
            intent.putExtra("extra_member_count_limit", memberCountLimit);
            intent.putExtra("extra_is_select_session", isSelectSession);
            intent.putExtra("extra_filter_type", filterType);
            intent.putExtra("extra_filter_product_id_flag", filterProductFlag);
            // One pseudo department from buildAddressBookDept is stored in SessionManager3's data
            // under extra_navigation_entity for the organisation screen.
            SessionManager3.getInstance().putData("extra_navigation_entity", buildAddressBookDept());
            startActivity(intent);
        } else if (viewId == R.id.my_dept_area) {//点击我的部门
            if (checkMemberLimit()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // My-department opens the organisation screen at the user's deptId; with no current
            // user, the id extra is left out.
            Intent intent = new Intent(context, OrganizationActivity.class);
            Contacter curUser = currentUser;
            if (curUser != null) {
                intent.putExtra("extra_organization_id", (long) curUser.deptId);
            }
            intent.putExtra("only_show_mydept", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("extra_select_from", selectFrom);
            intent.putExtra("extra_userid_list", userIds);
            intent.putExtra("extra_share_id", shareId);
            intent.putExtra("is_select_org", true);
            intent.putExtra("extra_member_count_limit", memberCountLimit);
            intent.putExtra("extra_is_select_session", isSelectSession);
            intent.putExtra("extra_filter_type", filterType);
            startActivity(intent);

        } else if (viewId == R.id.star_contact_area) {//点击星级联系人
            // Star contacts open without a limit or hidden-bar check and are started for a result
            // under SELECT_STAR_CONTACTER_REQUEST_CODE.
            Intent intent = new Intent(context, SelectStarContacterActivity.class);
            intent.putExtra("extra_select_from", selectFrom);
            intent.putExtra("extra_share_id", shareId);
            intent.putExtra("extra_groupid_list", groupIds);
            intent.putExtra("extra_userid_list", userIds);
            intent.putExtra("extra_member_count_limit", memberCountLimit);
            intent.putExtra("extra_is_select_session", isSelectSession);
            startActivityForResult(intent, SELECT_STAR_CONTACTER_REQUEST_CODE);
        } else if (viewId == R.id.high_level_rl) {    //点击高级标签查询界面
            // The high-level tag screen also opens without a limit or hidden-bar check.
            Intent intent = new Intent(this, HighLevelActivity.class);
            intent.putExtra("extra_filter_type", filterType);
            intent.putExtra("extra_member_count_limit", memberCountLimit);
            intent.putExtra("extra_userid_list", userIds);
            intent.putExtra("extra_select_from", selectFrom);
            startActivity(intent);
        } else if (viewId == R.id.phone_contacter_rl) {    //点击手机通讯录
            if (isConfSharePage) {
                AnalyticsTracker.INSTANCE.trackShareConference(confId, eventId, "我的通讯录");
            }
            if (checkMemberLimit()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Requests the three contact and account permissions through RxPermissions;
            // PhoneBookPermissionHandler receives the grant result.
            RxPermissions rxPermissions = new RxPermissions(SelectContacterActivity.this);
            rxPermissions.request("android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS",
                    "android.permission.GET_ACCOUNTS")
                    .subscribe(new PhoneBookPermissionHandler(SelectContacterActivity.this));
        } else if (viewId == R.id.out_contacter_rl) {    //点击外部联系人
            if (isConfSharePage) {
                AnalyticsTracker.INSTANCE.trackShareConference(confId, eventId, "外部联系人");
            }
            LogUtil.d(TAG, "externalContsBar->onClick");
            if (hiddenBar.getVisibility() == View.GONE) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (checkMemberLimit()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The external-contact screen receives the source, the limit and, when userIds is set,
            // how many ids are preselected.
            Intent intent = new Intent(context, ExternalContactsActivity.class);
            // 传递加载类型
            intent.putExtra("extra_select_from", selectFrom);
            //传递人数限制
            intent.putExtra("extra_member_count_limit", memberCountLimit);
            //传递已选人数
            if (null != userIds) {
                intent.putExtra("extra_data", userIds.length);
            }
            startActivity(intent);
        } else if (viewId == R.id.tv_select_all) {//全选
            LogUtil.i(TAG, "tv_select_all->onClick");
            // The button's tag holds whether everything is selected, and a missing tag counts as
            // false. Example: tag true deselects all and stores false, so the label returns to
            // select-all; no tag selects all and stores true.
            Object flag = selectAllBtn.getTag();
            boolean newState = true;
            if (flag instanceof Boolean) {
                boolean isSelectAll = (boolean) flag;
                if (isSelectAll) {
                    deselectAll();
                } else {
                    selectAll();
                }
                newState = !isSelectAll;
            } else {
                selectAll();
            }
            setSelectAllState(newState);

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * activity生命周期
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addbressbook_contacter_select);
        context = SelectContacterActivity.this;

        // Order matters: initFromIntent sets selectFrom and the flags, initViews finds the views
        // that initListener and initData use, and initHeaderBar adds the last two list headers
        // after initData has built the adapter.
        initFromIntent();
        initViews();
        initListener();
        initData();
        initHeaderBar(selectFrom);

        // Display metrics are read last because only addContacters uses them, later, on a tap.
        screenMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);
    }

    /**
     * Clears the shared store and the phone-contact cache, so the next picker starts empty.
     */
    @Override
    protected void onDestroy() {
        LogUtil.i(TAG, "onDestroy");
        SelectedDataStore.getInstance().reset();
        ContactCache.getInstance().setContacts(null);
        super.onDestroy();
    }

    /**
     * 列表项点击：选中或取消选中
     */
    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Taps are ignored while the search bar's hidden part is GONE.
        if (hiddenBar.getVisibility() == View.GONE) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }

        List<Integer> states = contacterAdapter.getStates();
        // List positions include header views. Example: with the search bar, header bar and
        // sub-group bar, position 3 is adapter index 0; with only the search bar (at-user,
        // transfer-group), it is index 2. Taps on headers give a negative index and are ignored.
        int index = position - contacterListView.getHeaderViewsCount();
        if (index < 0) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        // Rows whose state is 2 do not respond; only states 0 and 1 toggle here.
        if (states.get(index) == 2) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }

        // Relies on the row layout: a LinearLayout whose second child is a RelativeLayout holding
        // the CheckBox first. Changing that item layout breaks these casts.
        RelativeLayout parentLayout = (RelativeLayout) (((LinearLayout) view).getChildAt(1));
        CheckBox box = (CheckBox) (parentLayout.getChildAt(0));
        Object object = contacterAdapter.getItem(index);
        if (object instanceof Contacter) {//普通人员
            Contacter contacter = (Contacter) object;
            // Without a confirm step, the tapped contacter alone goes straight to doneSelect.
            if (!isDirectSend) {
                ArrayList<Contacter> selected = new ArrayList<>();
                selected.add(contacter);
                selectFrom.doneSelect(context, selected);

                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                return;
            }

            // Rows the adapter reports as unselectable are ignored.
            if (contacterAdapter.isUnselectable(contacter.userID)) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                return;
            }
            // The box decides the direction. A ticked row is cleared in the state list and removed
            // from the store; an unticked one goes through the limit check with its portrait for
            // the animation.
            if (box.isChecked()) {
                states.set(index, 0);
                SelectedDataStore.getInstance().removeSelection(contacter);
                updateButtons(false);
                contacterAdapter.notifyDataSetChanged();
            } else {
                ArrayList<Contacter> contacters = new ArrayList<>(1);
                contacters.add(contacter);
                selectWithLimit(null, contacters, view.findViewById(R.id.common_portrait_iv));
            }
        } else if (object instanceof SessionInfo) {//会话
            SessionInfo sessionInfo = (SessionInfo) object;

            // The session's high id picks the kind: group, discussion and meeting sessions map to
            // a Discussion, and normal chats map to a Contacter, all keyed by the chat JID's
            // userID.
            int chatSessionIdHigh = sessionInfo.getChatSessionIdHigh();
            if (box.isChecked()) {
                states.set(index, 0);
                if (chatSessionIdHigh == Constants2.chatGroupType || chatSessionIdHigh == Constants2.chatDiscussionType) {  //移除已选择的群
                    Discussion discussion = new Discussion();
                    discussion.discussionId = sessionInfo.getChatJID().userID;
                    SelectedDataStore.getInstance().removeSelection(discussion);
                } else if (chatSessionIdHigh == Constants2.chatNormalType) { //移除已选择的单聊用户
                    Contacter contacter = new Contacter();
                    contacter.userID = sessionInfo.getChatJID().userID;
                    SelectedDataStore.getInstance().removeSelection(contacter);
                } else if (chatSessionIdHigh == Constants2.meetingAppType) { //移除已选择的会议
                    Discussion discussion = new Discussion();
                    discussion.discussionId = sessionInfo.getChatJID().userID;
                    SelectedDataStore.getInstance().removeSelection(discussion);
                }

                updateButtons(false);
                contacterAdapter.notifyDataSetChanged();
            } else {
                // Group sessions and meetings query their discussion first, and a normal chat
                // looks the user up first. Both paths check the limit before querying, and their
                // callbacks receive the row index and portrait view.
                if (chatSessionIdHigh == Constants2.chatGroupType || chatSessionIdHigh == Constants2.chatDiscussionType) {  //选择群
                    selectSession(view.findViewById(R.id.common_portrait_iv), (SessionInfo) object, index);
                } else if (chatSessionIdHigh == Constants2.chatNormalType) {    //选择单聊
                    selectOrgStaff(view.findViewById(R.id.common_portrait_iv), sessionInfo.getChatJID().userID, index);
                } else if (chatSessionIdHigh == Constants2.meetingAppType) {   //选择会议
                    // A meeting whose avatarUri's first '#'-separated field parses to 1 shows a
                    // message and is not selected; a null avatarUri lets it be selected.
                    String avatarUri = sessionInfo.avatarUri;
                    boolean isAccess = false;
                    if (avatarUri != null) {
                        String[] split = avatarUri.split("#");
                        if (Integer.parseInt(split[0]) == 1) {
                            isAccess = true;
                        }
                    }
                    if (isAccess) {
                        DialogUtil2.showMessage(getString(R.string.uc_forward_session_conf_cancled_invald), false);
                    } else {
                        selectSession(view.findViewById(R.id.common_portrait_iv), sessionInfo, index);
                    }
                }
            }
        }

        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i(TAG, "onResume");
        // Session rows re-read their selection through the adapter's refreshSelection; contact
        // rows are re-marked from the store, which may have changed while another screen was on
        // top.
        if (isSessionMode) {
            contacterAdapter.refreshSelection();
        }

        // Wiki tasks only re-mark rows; other sources also append selected contacters that are
        // missing from the list.
        if (selectFrom instanceof SelectFromWikiTask){
            updateSelectedFlags();
        } else {
            refreshContacterItems();
        }
        contacterAdapter.notifyDataSetChanged();
        updateButtons(false);
        // Makes list and header taps active again.
        hiddenBar.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the state in the tag that onClick reads and labels the button accordingly; true shows
     * the unselect-all text.
     */
    private void setSelectAllState(boolean selectAll) {
        selectAllBtn.setTag(selectAll);
        if (selectAll) {
            selectAllBtn.setText(R.string.uc_common_all_unselect);
        } else {
            selectAllBtn.setText(R.string.uc_common_all_select);
        }
    }

    /**
     * 刷新账号列表
     */
    private void refreshContacterItems() {
        // Works on contact rows only, because session rows are not Contacter objects.
        if (isSessionMode) {
            return;
        }

        List<Contacter> selectedList = getSelectedContacters();
        List<Contacter> selectedNewList = new ArrayList<>();
        // 标记选中的item
        List<Integer> states = contacterAdapter.getStates();
        int count = contacterAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Contacter contacter = (Contacter) contacterAdapter.getItem(i);
            if (contacterAdapter.isExcludedType(contacter.userID)) {
                continue;
            }
            if (selectedList.contains(contacter)) {
                states.set(i, 1);
            } else {
                states.set(i, 0);
            }
        }

        // 把列表中没有的已选item加入列表
        if (selectedList != null) {
            // Selected contacters absent from the adapter are collected and appended, then given
            // the select-from-org sort key, starred and marked, so selections made elsewhere
            // appear as rows.
            for (Contacter contacter : selectedList) {
                if (!contacterAdapter.containsContacter(contacter)) {
                    selectedNewList.add(contacter);
                }
                if (contacterAdapter.isExcludedType(contacter.userID)) {
                    continue;
                }
                contacterAdapter.selectItem(contacter);
            }
            this.contacterAdapter.addAll(selectedNewList);
            for (Contacter contacter : selectedNewList) {
                contacter.sortKey = getString(R.string.contact_select_from_org);
                contacter.starred = true;
                this.contacterAdapter.selectItem(contacter);
            }
        }
        // The extra_selected_entity entry in SessionManager3's data is dropped once the rows
        // reflect the store.
        SessionManager3.getInstance().removeData("extra_selected_entity");
    }

    /**
     * 检测已选用户是否超过限制上限
     *
     * @return 超过限制，返回true; 否则返回false
     */
    private boolean checkMemberLimit() {
        // Checks whether one more member would exceed the limit. Example: limit 9 with 9 counted
        // gives 10 > 9, so a dialog appears and true blocks the caller; 8 counted passes.
        // Conference sources use the conference wording.
        int count = SelectedDataStore.countSelected(userIds);
        if ((count + 1) > memberCountLimit) {
            int resId = R.string.uc_contact_member_limit_count_msg;
            if (selectFrom instanceof SelectFromAddConfPart || selectFrom instanceof SelectFromBusyFree ||
                selectFrom instanceof SelectFromConfForward) {
                resId = R.string.uc_conf_contact_member_limit_count_msg;
            }
            String message = String.format(getString(resId), memberCountLimit);
            DialogUtil2.showDialog(null, message, getString(R.string.call_iknow_text), null,
                    this, new ContacterDismissListener(this), null, false);
            return true;
        }
        return false;
    }

    /**
     * 通讯录icon默认部门
     *
     * @return 部门列表
     */
    private List<Department> buildAddressBookDept() {
        // Builds a single pseudo department with id -1, named by the address_book string, for the
        // organisation screen's navigation data.
        List<Department> tagList = new ArrayList<>(0);
        Department dept = new Department();
        dept.deptId = -1;
        dept.deptName = context.getString(R.string.address_book);
        tagList.add(dept);
        return tagList;
    }

    /**
     * 保存选中
     */
    final void submitSelection() {
    	// Nothing is submitted when there are no display items, no title, no phone contacters and
    	// no phone groups. Otherwise, phone contacters and the members of each selected phone
    	// group from PhoneBookManager are appended to the display list, which then goes to
    	// doneSelect.
    	ArrayList selectedList = SelectedDataStore.getInstance().getDisplayItems();
        List<SortableContact> groupList = SelectedDataStore.getInstance().getGroups();
        
        if (CollectionUtil.isEmpty(selectedList)
                && TextUtils.isEmpty(SelectedDataStore.getInstance().getTitle())
                && SelectedDataStore.getInstance().getPhoneContacters().isEmpty()
                && groupList.isEmpty()) {
            return;
        }
        
        if (!SelectedDataStore.getInstance().getPhoneContacters().isEmpty()) {
        	selectedList.addAll(SelectedDataStore.getInstance().getPhoneContacters());
        }
        
        // Groups without a member list in PhoneBookManager add nothing.
        if (!groupList.isEmpty() && null != PhoneBookManager.getInstance().getContacterGroups()) {
            for (SortableContact sortableContact : groupList) {
            	List<PhoneContacter> list = PhoneBookManager.getInstance().getContacterGroups().get(sortableContact);
                if (null != list) {
                	selectedList.addAll(list);
                }
            }
        }
        
        selectFrom.doneSelect(context, selectedList);
    }

    /**
     * 获取选中人数文本后缀
     */
    final String getCountSuffix() {
        // Example: a limit of 200 gives "/200", so the button reads (3/200); Integer.MAX_VALUE
        // gives no suffix.
        if (memberCountLimit < Integer.MAX_VALUE) {
            return "/" + memberCountLimit;
        }
        return "";
    }

    /**
     * 更新已选择好友的显式及确认按钮状态
     *
     * @param ignoreCount true: 不进行更新内容文本, false: 更新内容文本
     */
    protected void updateButtons(boolean ignoreCount) {

        // Confirm and the selected controls are enabled when the selected count exceeds what
        // countAllMembers returns, when the title differs from the subject snapshot, or when a
        // subject exists but the title is null. Example: 3 counted against 2 enables them; equal
        // counts with a null title and null subject disable them.
        int selectedCount = SelectedDataStore.countSelected(userIds);
        int totalCount = SelectedDataStore.countAllMembers(userIds);

        String historyTitle = SelectedDataStore.getInstance().getSubject();
        String title = SelectedDataStore.getInstance().getTitle();

        if ((selectedCount > totalCount) || (title != null && !title.equals(historyTitle))
                || (null != historyTitle
                && title == null)) {
            selectedCountBtn.setEnabled(true);
            confirmBtn.setEnabled(true);
            confirmBtn.setBackground(getResources().getDrawable(R.drawable.orange_btn_bg));
            confirmBtn.setTextColor(getResources().getColor(R.color.white));
            selectedRl.setEnabled(true);
        } else {
            selectedCountBtn.setEnabled(false);
            confirmBtn.setBackground(getResources().getDrawable(R.drawable.white_disable_btn_bg));
            confirmBtn.setEnabled(false);
            confirmBtn.setTextColor(getResources().getColor(R.color.black_30));
            selectedRl.setEnabled(false);
        }
        // addContacters passes true while it animates the new count text, so the text is not
        // rewritten then. Conference forwards show hasSelectedCount instead of the store count.
        if (!ignoreCount) {
            if (selectFrom instanceof SelectFromConfForward) {
                String text = "(" + hasSelectedCount + getCountSuffix() + ")";
                selectedCountBtn.setText(text);
            } else {
                selectedCountBtn.setText("(" + selectedCount + getCountSuffix() + ")");
            }
        }
        selectedAdapter.notifyDataSetChanged();
    }

    protected void initViews() {
        parentView = (ViewGroup) findViewById(R.id.parent);
        // top
        titleTv = (TextView) findViewById(R.id.common_title_tv);
        selectAllBtn = (TextView) findViewById(R.id.tv_select_all);
        backBtn = (ImageView) findViewById(R.id.common_back_btn);
        backBtn.setVisibility(View.VISIBLE);

        contacterListView = (ListView) findViewById(R.id.addressbook_contacter_select_list_view);
        //初始化分组选择界面
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent. Its heading changes for session mode and wiki sharing, and
        // initHeaderBar adds it as the last list header.
        subGroupBar = (LinearLayout) inflater.inflate(R.layout.contact_subgroup_bar, null);

        if (isSessionMode) {
            TextView textView = subGroupBar.findViewById(R.id.swipe_item_head);
            textView.setText(getString(R.string.contact_sessions_record));
        }
        if (isWikiShare) {
            TextView textView = subGroupBar.findViewById(R.id.swipe_item_head);
            textView.setText(getString(R.string.contact_select_sharewiki));
        }
        // selectedAreaView and selectedArea refer to the same view id; initData hides it through
        // the first and initHeaderBar through the second.
        selectedAreaView = findViewById(R.id.selected_area_ly);
        selectedRl = findViewById(R.id.selected_rl);
        selectedRl.setOnClickListener(this);
        selectedCountBtn = (TextView) findViewById(R.id.selected_contact_btn);
        confirmBtn = (TextView) findViewById(R.id.confirm_btn);
        // Both start disabled, and updateButtons sets their state later.
        selectedCountBtn.setEnabled(false);
        confirmBtn.setEnabled(false);

        searchBar = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.common_search_bar_new, null);
        hiddenBar = (LinearLayout) searchBar.findViewById(R.id.hidden_bar);
        calculateViewHeight = (LinearLayout) searchBar.findViewById(R.id.calculate_view_height);
        searchEdit = (EditText) searchBar.findViewById(R.id.common_search_btn);
        selectedArea = (RelativeLayout) findViewById(R.id.selected_area_ly);

        // 搜索区域的点击事件
        SearchBarClickListener searchClick = new SearchBarClickListener(this);
        searchBar.setOnClickListener(searchClick);
        searchEdit.setOnClickListener(searchClick);
        // With no input type, the field does not take text input and acts as a button; taps on it
        // and on the bar go to SearchBarClickListener.
        searchEdit.setInputType(InputType.TYPE_NULL);
        // Added before initHeaderBar's views, so it is the first header.
        contacterListView.addHeaderView(searchBar);

        // 底部已选择bar
        selectedBar = (HorizontalListView) findViewById(R.id.common_select_bar);
    }

    /**
     * 读取启动参数
     */
    protected void initFromIntent() {
        // currentUser comes from SessionManager3 and may be null; the config reads below check for
        // that.
        currentUser = SessionManager3.getInstance().getUser();
        Intent intent = getIntent();
        // 从哪里选人.必填参数
        selectFrom = (SelectFromWhere) intent.getSerializableExtra("extra_select_from");

        // The integer type is the fallback when no SelectFromWhere object was sent;
        // SelectFromFactory builds one from it.
        int selectFromType = intent.getIntExtra("extra_select_from_type", 0);
        if (null == selectFrom && selectFromType != 0) {
            selectFrom = SelectFromFactory.createSelectFrom(selectFromType);
            LogUtil.i(TAG, "processExtraData->create select from by type:%d",
                       selectFromType);
        }

        // Without a source, every field keeps its default.
        if (selectFrom == null) {
            return;
        }

        // 加载特定处理来源的额外数据
        selectFrom.loadExtraData(intent);

        // Source-specific extras are loaded first; the chain below then sets flags for the first
        // matching source kind.
        shareId = intent.getIntExtra("extra_share_id", 0);
        if (selectFrom instanceof SelectFromAtUser || selectFrom instanceof SelectFromTransferGroup) {
            //@
            groupId = intent.getIntExtra("extra_group_id", 0);
        } else if (selectFrom instanceof SelectFromWikiShare || selectFrom instanceof SelectFromWikiTask) {
            // Wiki sources hide the selected bar, set the product-filter flag sent to the
            // organisation screen, and take multi-chat, my-department and org-tree visibility from
            // the source's scope.
            eventId = intent.getLongExtra("extra_event_id", 0);
            isWikiShare = true;
            isWikiTask = (selectFrom instanceof SelectFromWikiTask);
            showSelectedBar = false;
            filterProductFlag = true;
            isGroupSend = !selectFrom.scope.showMultiChat();
            hideMyDept = !selectFrom.scope.showMyDept();
            hideOrgTree = !selectFrom.scope.showOrgTree();
        } else if (selectFrom instanceof SelectFromMsgForward || selectFrom instanceof SelectFromSystemShare || selectFrom instanceof SelectFromSystemLinkShare) {
            isSessionMode = true;
            isSelectSession = true;
            hideOrgTree = !selectFrom.scope.showOrgTree();
        } else if (selectFrom instanceof SelectFromCloudAddMember) {
            //增加成员
            isCloudAddMember = true;
            filterType = 1;
        } else if (selectFrom instanceof SelectFromMFAddMember || selectFrom instanceof SelectFromTaskExecutor
                || selectFrom instanceof SelectFromTaskAttentions || selectFrom instanceof SelectFromTaskManager
                || selectFrom instanceof SelectFromTaskInboxRuleManager) {
            isCloudAddMember = true;
            filterType = 2;
            showSelectedBar = false;
        } else if (selectFrom instanceof SelectFromGroupSendMsg) {
            showSelectedBar = false;
            isGroupSend = true;
        } else if (selectFrom instanceof SelectFromStartChat) {
            showHighLevel = true;
        } else if (selectFrom instanceof SelectFromGrpAddMember) {
            //从群成员添加联系人界面进入
            SelectFromGrpAddMember selectFromGrpAddMember = (SelectFromGrpAddMember) selectFrom;
            // The high-level row appears only when the source's chatType equals the logged-in
            // user's id.
            int myUserId = SessionManager3.getInstance().getUserId();
            showHighLevel = (selectFromGrpAddMember.chatType == myUserId);
        } else if (selectFrom instanceof SelectFromAddConfPart || selectFrom instanceof SelectFromConfForward
                   || selectFrom instanceof SelectFromBusyFree || selectFrom instanceof SelectFromConfMsg) {
            // Phone contacts need isConfEnabled, isReportEnabled and the app config flag together.
            // The share-page flag, conference id, event id and prior selected count also come from
            // the intent here.
            boolean haveBuyReport = false;
            boolean haveBuyCommunicate = false;
            if (null != currentUser && null != currentUser.config) {
                haveBuyReport = currentUser.config.isConfEnabled();
                haveBuyCommunicate = currentUser.config.isReportEnabled();
            }

            if (haveBuyCommunicate && haveBuyReport && AppConfig.INSTANCE.get().getPhoneContacterEnable()) {
                showPhoneContacter = true;
            }

            isConfSharePage = intent.getBooleanExtra("extra_conf_share_page", false);
            confId = intent.getIntExtra("extra_conf_id", 0);
            eventId = intent.getLongExtra("extra_event_id", 0L);
            hasSelectedCount = intent.getIntExtra("extra_has_selected_count", 0);
        } else if (selectFrom instanceof SelectFromJSAPI) {        //jsapi选人
            // JSAPI hides the selected bar, shows the high-level row for single select, and takes
            // row visibility from its scope.
            SelectFromJSAPI selectFromJSAPI = (SelectFromJSAPI) selectFrom;
            showSelectedBar = false;
            showHighLevel = selectFromJSAPI.singleSelect;
            isGroupSend = !selectFrom.scope.showMultiChat();
            hideMyDept = !selectFrom.scope.showMyDept();
            hideOrgTree = !selectFrom.scope.showOrgTree();
        }

        UserInfo userInfo = currentUser;
        // For every source, a user whose config has meetings disabled loses the org-tree row.
        if (userInfo != null && !userInfo.getConfig().isMeetingEnabled()) {
            hideOrgTree = true;
        }

        isDirectSend = (selectFrom.isConfirmRequired());
        // A missing or non-positive limit falls back to 9 for message forward and system share, to
        // getMaximumCount for task attentions and wiki sources, and otherwise to the config's
        // history limit, or 200 without a user or config. Example: a start-chat with no user gives
        // 200.
        memberCountLimit = intent.getIntExtra("extra_member_count_limit", 0);
        if (memberCountLimit <= 0) {
            if (selectFrom instanceof SelectFromMsgForward) {
                memberCountLimit = 9;
            } else if (selectFrom instanceof SelectFromTaskAttentions || selectFrom instanceof SelectFromWikiTask || selectFrom instanceof SelectFromWikiShare) {
                memberCountLimit = selectFrom.getMaximumCount();
            } else if (selectFrom instanceof SelectFromSystemShare) {
                memberCountLimit = 9;
            } else {
                if (currentUser != null && currentUser.getConfig() != null) {
                    memberCountLimit = currentUser.getConfig().getHistoryLimit();
                } else {
                    memberCountLimit = 200;
                }
            }
        }
    }

    private void loadConferenceMembers(long eventId) {
        // Event ids at or below zero, and events with no stored conference, load nothing.
        if (eventId <= 0) {
            return;
        }
        List conferenceList = (List) SessionManager2.getDao(ConferenceDAO.class).queryByEventId(eventId).body;
        if (CollectionUtil.isEmpty(conferenceList)) {
            return;
        }

        // Builds contacters from the conferences on an io thread and delivers them to
        // ContacterLoadConsumer on the main thread; errors go to ContacterLoadErrorConsumer.
        io.reactivex.Observable.create(new ConferenceContacterSource(SelectContacterActivity.this, conferenceList))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ContacterLoadConsumer(SelectContacterActivity.this), new ContacterLoadErrorConsumer(SelectContacterActivity.this));
    }

    /**
     * 加载群成员
     *
     * @param group 群ID
     * @param isAt 是否为@选人
     */
    private void loadGroupMembers(int group, boolean isAt) {
        // Non-positive group ids load nothing. Otherwise, QueryDiscussionTask runs on the default
        // executor with isAt passed through and reports to ContacterLoadCallback.
        if (group <= 0) {
            return;
        }
        new QueryDiscussionTask(group, true, isAt,
                new ContacterLoadCallback(this)).executeOnExecutor(
                ExecutorUtil.DEFAULT_EXECUTOR);
    }

    /**
     * 初始化头部元素栏
     */
    public void initHeaderBar(SelectFromWhere from) {
        // At-user and transfer-group return right after setting the title and hiding the selected
        // area, so they get neither the header bar nor the sub-group bar.
        if (from instanceof SelectFromAtUser) {
            titleTv.setText(R.string.chat_select_at_title);
            selectedArea.setVisibility(View.GONE);
            return;
        } else if (from instanceof SelectFromAddConfPart) {
            titleTv.setText(R.string.contact_select_parts_title);
        } else if (from instanceof SelectFromConfMsg) {
            titleTv.setText(R.string.contact_add_parts_title);
        } else if (from instanceof SelectFromConfForward) {
            titleTv.setText(getString(R.string.contactt_forword_parts_title));
        } else if (from instanceof SelectFromTransferGroup) {
            titleTv.setText(R.string.contact_transfer_group_title);
            selectedArea.setVisibility(View.GONE);
            return;
        } else if (from instanceof SelectFromJSAPI) {
            // JSAPI replaces the title with resultKey and the confirm text with resultValue when
            // each is non-empty.
            SelectFromJSAPI selectFromJSAPI = (SelectFromJSAPI) from;
            if (!TextUtils.isEmpty(selectFromJSAPI.resultKey)) {
                titleTv.setText(selectFromJSAPI.resultKey);
            }
            if (!TextUtils.isEmpty(selectFromJSAPI.resultValue)) {
                confirmBtn.setText(selectFromJSAPI.resultValue);
            }
        } else if (from instanceof SelectFromWikiTask) {
            titleTv.setText(R.string.contact_wikitask_group_title);
        } else if (from instanceof SelectFromWikiShare) {
            titleTv.setText(R.string.contact_wikishare_group_title);
        }

        LayoutInflater inflater = getLayoutInflater();
        headerBar = (LinearLayout) inflater.inflate(R.layout.addressbook_header_bar, null);
        // The external-contact row needs both the source's scope and the app config flag.
        if (from.scope.showExternalContacts() && AppConfig.INSTANCE.get().getExternalContacterEnable()) {
            outContacterRl = (RelativeLayout) headerBar.findViewById(R.id.out_contacter_rl);
            outContacterRl.setVisibility(View.VISIBLE);
            outContacterRl.setOnClickListener(this);
        }
        multiChatArea = (RelativeLayout) headerBar.findViewById(R.id.multi_chat_area);
        multiChatArea.setOnClickListener(this);

        orgTreeArea = (RelativeLayout) headerBar.findViewById(R.id.org_tree_area);
        orgTreeArea.setOnClickListener(this);

        myDeptArea = (RelativeLayout) headerBar.findViewById(R.id.my_dept_area);
        myDeptArea.setOnClickListener(this);

        starContactArea = (RelativeLayout) headerBar.findViewById(R.id.star_contact_area);
        highLevelRl = (RelativeLayout) headerBar.findViewById(R.id.high_level_rl);
        UserInfo userInfo = SessionManager3.getInstance().getUser();
        // Star contacts appear only in session mode, and not for the two system-share sources.
        if (isSessionMode && !(from instanceof SelectFromSystemShare) && !(from instanceof SelectFromSystemLinkShare)) {
            starContactArea.setVisibility(View.VISIBLE);
            headerBar.findViewById(R.id.line).setVisibility(View.VISIBLE);
            starContactArea.setOnClickListener(this);
        }
        // 隐藏群聊及其分隔线
        if (isCloudAddMember || isGroupSend || userInfo != null && !userInfo.config.isSecureEnabled()) {
            // The multi-chat row and its divider are hidden for cloud/task sources, group send, or
            // a user whose config has security disabled. Because && binds before ||, the null
            // check guards only the config clause.
            multiChatArea.setVisibility(View.GONE);
            headerBar.findViewById(R.id.line1).setVisibility(View.GONE);
        }

        if (hideMyDept) {
            myDeptArea.setVisibility(View.GONE);
        }

        if (hideOrgTree) {
            orgTreeArea.setVisibility(View.GONE);
        }

        if (showHighLevel) {
            headerBar.findViewById(R.id.line4).setVisibility(View.VISIBLE);
            highLevelRl.setVisibility(View.VISIBLE);
            highLevelRl.setOnClickListener(this);
        }

        if (showPhoneContacter) {
            headerBar.findViewById(R.id.line5).setVisibility(View.VISIBLE);
            phoneContacterRl = (RelativeLayout) headerBar.findViewById(R.id.phone_contacter_rl);
            phoneContacterRl.setVisibility(View.VISIBLE);
            phoneContacterRl.setOnClickListener(this);
        }

        // The header bar and then the sub-group bar follow the search bar, giving three headers.
        contacterListView.addHeaderView(headerBar);
        contacterListView.addHeaderView(subGroupBar);
    }

    private void selectSession(final View avatarImage, SessionInfo sessionInfo, final int position) {
        // Blocks when the count already reaches the limit, so the dialog shows before any lookup.
        // Example: limit 9 with 9 counted is blocked.
        if (SelectedDataStore.countSelected(userIds) >= memberCountLimit) {
            String errMessage = getString(R.string.uc_contact_sessions_limit_count_msg);
            String message = String.format(errMessage, memberCountLimit);
            DialogUtil2.showDialog(null, message, getString(R.string.call_iknow_text), null,
                    SelectContacterActivity.this, new SelectContacterDismissListener(SelectContacterActivity.this), null, false);
            return;
        }

        // The discussion is looked up by the chat JID's userID and fetched when missing;
        // DiscussionInfoCallback receives the session, the row index and the portrait.
        QueryDiscussionTask task = new QueryDiscussionTask(sessionInfo.getChatJID().userID,
                false, false, new DiscussionInfoCallback(SelectContacterActivity.this, sessionInfo,
                position, avatarImage));
        task.setFetchOnMissing(true);
        task.executeOnExecutor(
                ExecutorUtil.DEFAULT_EXECUTOR);
    }

    /**
     * 查找用户信息并选中
     */
    private void selectOrgStaff(final View avatarImage, final int userId, final int position) {

        // Uses the same limit rule as selectSession; ContacterInfoTask then looks the user up, and
        // ContacterItemSelectCallback receives the row index and portrait.
        if (SelectedDataStore.countSelected(userIds) >= memberCountLimit) {
            String errMessage = getString(R.string.uc_contact_sessions_limit_count_msg);
            String message = String.format(errMessage, memberCountLimit);
            DialogUtil2.showDialog(null, message, getString(R.string.call_iknow_text), null,
                    SelectContacterActivity.this, new DismissDialogListener(SelectContacterActivity.this), null, false);
            return;
        }
        new ContacterInfoTask<>(null, userId,
                new ContacterItemSelectCallback(SelectContacterActivity.this, position, avatarImage))
                .executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
    }

    private void selectWithLimit(Discussion discussion, ArrayList<Contacter> contacterList, View avatarImage) {
        int selectedCount;
        // Session selection counts the current selection plus the one being added.
        if (isSelectSession) {
            selectedCount = SelectedDataStore.countSelected(userIds) + 1;
        } else {
            // Otherwise, a clone of the display items receives each new contacter not already in
            // it. Excluded contacters are removed from the caller's list instead, so they are
            // neither counted nor added later.
            @SuppressWarnings("unchecked")
            ArrayList<Contacter> pendingList = (ArrayList<Contacter>)SelectedDataStore.getInstance().getDisplayItems().clone();
            if (contacterList != null) {
                Iterator<Contacter> it = contacterList.iterator();
                while (it.hasNext()) {
                     Contacter contact = it.next();
                     if (!SelectedDataStore.getInstance().isExcluded(contact)) {
                         if (!pendingList.contains(contact)) {
                             pendingList.add(contact);
                         }
                     } else {
                         it.remove();
                     }
                }
            }
            // The merged list is counted with the preselected ids passed along. Example: limit 5,
            // four display items and two new contacters: if the count comes to 6, the dialog shows
            // and nothing is added.
            selectedCount = SelectedDataStore.countListMembers(pendingList, userIds);
        }
        if (selectedCount > memberCountLimit) {
            int resId = isSelectSession ? R.string.uc_contact_sessions_limit_count_msg :
                    ((selectFrom instanceof SelectFromAddConfPart || selectFrom instanceof SelectFromBusyFree
                            || selectFrom instanceof SelectFromConfForward) ?
                            R.string.uc_conf_contact_member_limit_count_msg : R.string.uc_contact_member_limit_count_msg);
            String msg = String.format(getString(resId), memberCountLimit);
            DialogUtil2.showDialog(null, msg, getString(R.string.call_iknow_text), null,
                    this, (dialog, which) -> {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }, null, false);
            return;
        }

        // A discussion is stored with its members; plain contacters go through addContacters.
        if (discussion != null) {
            addDiscussion(discussion, contacterList);
            return;
        }
        addContacters(avatarImage, contacterList);
    }

    /**
     * 加成员到已选列表中
     */
    private void addContacters(final View avatarImage, List<Contacter> itemList) {
        if (avatarImage != null) {
            // When a portrait is given, its window position is the start point of an animation
            // toward the count button.
            int[] offset = new int[2];
            avatarImage.getLocationInWindow(offset);
            // The status bar top is read once and cached, then subtracted from the portrait's y
            // coordinate for the animation start.
            if (statusBarTop == 0) {
                Rect frame = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                statusBarTop = frame.top;
            }
            if (itemList != null) {
                // Each contacter is added to the store twice, as a selection and as a display
                // item, and is marked in the adapter.
                for (Contacter contacter : itemList) {
                    SelectedDataStore.getInstance().addSelection(contacter);
                    SelectedDataStore.getInstance().addItem(contacter);
                    contacterAdapter.selectItem(contacter);
                }
            }
            // Uses the first item, so a call with a portrait expects a non-empty list; the new
            // count text is passed to the animation.
            DialogUtil2.animateSelection(parentView, avatarImage, selectedCountBtn, SelectedDataStore.countSelected
                    (userIds) + getCountSuffix(), itemList.get(0), false, offset[0], (offset[1] -
                    statusBarTop), screenMetrics.heightPixels - avatarImage.getHeight());
            // The count text is left alone here because the animation supplies it.
            updateButtons(true);
        } else {
            if (itemList != null) {
                for (Contacter contacter : itemList) {
                    SelectedDataStore.getInstance().addSelection(contacter);
                    SelectedDataStore.getInstance().addItem(contacter);
                    contacterAdapter.selectItem(contacter);
                }
            }
            updateButtons(false);
        }
        contacterAdapter.notifyDataSetChanged();
    }

    /**
     * 加讨论组到已选列表中
     */
    private void addDiscussion(Discussion discussionInfo, ArrayList<Contacter> items) {
        if (isSelectSession) {
            // Session selection stores the discussion alone; otherwise its member list is stored
            // with it.
            SelectedDataStore.getInstance().addDiscussion(discussionInfo);
        } else {
            SelectedDataStore.getInstance().addDiscussionWithMembers(discussionInfo, items);
        }
        updateButtons(false);
        contacterAdapter.notifyDataSetChanged();
    }

    @Override
	public <T> void onSelected(Context context, ArrayList<T> resultList) {
		// The passed context is not used; the activity's own context goes to doneSelect.
		selectFrom.doneSelect(SelectContacterActivity.this.context, resultList);
	}

    /**
     * Runs the ContacterManager request chosen by filterType off the main thread and loads the
     * result's body into the adapter.
     */
    class LoadContacterTask extends AsyncTask<Void, Void, ReturnMessage> {

        @Override
        protected ReturnMessage doInBackground(Void... params) {
            if (filterType == 1) {
                return ContacterManager.getInstance().requestContacterListOfType1();
            }
            if (filterType == 2) {
                return ContacterManager.getInstance().requestContacterListOfType2();
            }
            // filterType 0 reloads the contacter cache instead.
            return ContacterManager.getInstance().reloadCache();
        }

        @Override
        protected void onPostExecute(ReturnMessage ret) {
            // On failure, the list stays as it is and only the error code is logged.
            if (ret.isSuccess()) {
                contacterAdapter.setContacters((List<Contacter>) ret.body);
                if (contacterAdapter.getCount() <= 0) {
                    sideBar.setVisibility(View.GONE);
                }
            } else {
                LogUtil.w(TAG, "LoadUserTask->error code:%d", ret.errorCode);
            }
        }

    }

    /**
     * Loads recent sessions off the main thread, puts pinned ones first, drops those that cannot
     * be picked, and then hands the rest to the adapter.
     */
    class LoadSessionTask extends AsyncTask<Void, Void, ReturnMessage> {

        @Override
        protected ReturnMessage doInBackground(Void... params) {
            // Calls loadSessionList with 0L, Long.MAX_VALUE and 40. A failure, or a body that is
            // not an ArrayList, returns null, which onPostExecute ignores.
            ReturnMessage result = SessionMgr.getInstance()
                    .loadSessionList(0L, Long.MAX_VALUE, 40);
            if (!result.isSuccess() || !(result.body instanceof ArrayList)) {
                return null;
            }

            ArrayList<SessionInfo> sessionList = (ArrayList<SessionInfo>) result.body;
            // 置顶会话加到列表最前面
            List<SessionInfo> topSessionList = SessionListActivity.getSessions();
            // Pinned sessions from SessionListActivity replace equal entries in the loaded list
            // and move to its front. Example: loaded A, B, C with pinned C gives C, A, B.
            if (topSessionList != null && !topSessionList.isEmpty()) {
                removeDuplicateSessions(topSessionList, sessionList);
                sessionList.addAll(0, topSessionList);
            }

            Iterator<SessionInfo> it = sessionList.iterator();
            // Forwarding an image, video, summary or document fills excludedIds with the ids
            // returned by queryIdsByType(4); other payloads and sources leave it unchanged.
            if (selectFrom instanceof SelectFromMsgForward) {
                SelectFromMsgForward selectFromMsgForward = (SelectFromMsgForward) selectFrom;
                Serializable payload = selectFromMsgForward.payload;
                if (payload instanceof MediaContent) {
                    MediaContent mediaContent = (MediaContent) payload;
                    ChatMediaType mediaType = mediaContent.media_type;
                    if (mediaType == ChatMediaType.MediaTypeImage || mediaType == ChatMediaType.MediaTypeVideo) {
                        excludedIds = SessionManager2.getSessionDao().queryIdsByType(4);
                    }
                } else if (payload instanceof SummaryCreateContent || payload instanceof DocumentContent) {
                    excludedIds = SessionManager2.getSessionDao().queryIdsByType(4);
                }
            }
            int myUserID = SessionManager3.getInstance().getUserId();
            // Removes meetings that ConferenceManager2 marks invalid for this user and sessions of
            // any type other than meeting, normal, discussion or group. It also removes sessions
            // whose last message closes or deletes the group, sessions whose last message kicks
            // this user, and sessions whose low id is excluded.
            while (it.hasNext()) {
                SessionInfo session = it.next();
                int side = session.getChatSessionIdHigh();
                // 会议应先过滤不可见会议
                if (side == Constants2.meetingAppType) {
                    // Meetings whose conference cannot be loaded are not removed by this check.
                    ReturnMessage convReturn = SessionManager2.getConferenceDao().queryConference(session.getChatSessionIdLow(), 0L);
                    if (convReturn.isSuccess() && null != convReturn.body) {
                        Conference conference = (Conference) convReturn.body;
                        if (ConferenceManager2.getInstance().isConfInvalidFor(myUserID, conference)) {
                            it.remove();
                            continue;
                        }
                    }
                } else if (side != Constants2.chatNormalType && side != Constants2.chatDiscussionType && side != Constants2.chatGroupType) {
                    it.remove();
                    continue;
                }

                IMMessage lastMsg = session.lastMsg;
                if (null != lastMsg) {
                    Object content = lastMsg.content;
                    if (content instanceof DiscussionClose || content instanceof GroupMemberDelContent) { //讨论组、群组解散
                        it.remove();
                        continue;
                    }

                    if (content instanceof GroupMemberKickContent) {
                        GroupMemberKickContent groupKick = (GroupMemberKickContent) content;
                        int myId = SessionManager3.getInstance().getUserId();
                        List<Integer> memberList = groupKick.memberList;
                        if (null != memberList && memberList.contains(myId)) { //被踢出群
                            it.remove();
                            continue;
                        }
                    }
                }

                // 过滤排除的会话
                if (excludedIds != null && excludedIds.indexOf(session.getChatSessionIdLow()) != -1) {
                    it.remove();
                }
            }

            // sessionList is the same object as result.body, so the insertions and removals reach
            // onPostExecute.
            return result;
        }

        private void removeDuplicateSessions(List<SessionInfo> pinnedSessionList, List<SessionInfo> arrayList) {
            for (SessionInfo sessionInfo : pinnedSessionList) {
                // Each pinned session removes only the first equal entry.
                int index = arrayList.indexOf(sessionInfo);
                if (index != -1) {
                    arrayList.remove(index);
                }
            }
        }

        @Override
        protected void onPostExecute(ReturnMessage ret) {
            if (ret == null || !ret.isSuccess()) {
                return;
            }

            // The adapter receives the session list only when it exists.
            if (null != contacterAdapter) {
                contacterAdapter.setSessions((ArrayList) ret.body);
            }
        }

    }
}
