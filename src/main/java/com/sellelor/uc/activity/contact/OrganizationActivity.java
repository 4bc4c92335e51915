/*
 * Shows one level of an organization tree, a mix of departments and contacts, in a list. The list
 * is used either for browsing, where tapping a contact opens its card, or for picking members for
 * the flow described by a SelectFromWhere. Opening a department starts a new instance of this
 * activity, with its settings passed as intent extras. Every instance reads the breadcrumb path
 * from SessionManager3 under "extra_navigation_entity". OrgLoadTask may first publish cached local
 * data and then always delivers the loadOrgList result; both pass through handleOrgResult, which
 * fills the adapter, title and breadcrumb bar. Picked contacts and departments go into the
 * SelectedDataStore singleton, updateSelectedState mirrors that store in the counter and confirm
 * button, and confirmSelection hands the gathered items to the selector.
 */
package com.sellelor.uc.activity.contact;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.contact.task.DepartmentLoadTask;
import com.sellelor.uc.activity.select.SelectFromAddConfPart;
import com.sellelor.uc.activity.select.SelectFromFactory;
import com.sellelor.uc.activity.select.SelectFromGroupSendMsg;
import com.sellelor.uc.activity.select.SelectFromTaskTracker;
import com.sellelor.uc.activity.select.SelectFromTudouExecutor;
import com.sellelor.uc.activity.select.SelectFromWhere;
import com.sellelor.uc.activity.select.SelectFromWikiShare;
import com.sellelor.uc.activity.select.SelectFromWikiTask;
import com.sellelor.uc.activity.select.SelectedDataStore;
import com.sellelor.uc.activity.select.SelectedListActivity;
import com.sellelor.uc.adapter.DepartmentAdapter;
import com.sellelor.uc.adapter.OrganizationListAdapter;
import com.sellelor.uc.base.common.ActivityStack;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.DensityUtil2;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.MainHandler;
import com.sellelor.uc.base.util.ViewUtil2;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterDetail;
import com.sellelor.uc.biz.contact.Department;
import com.sellelor.uc.biz.contact.PhoneBookManager;
import com.sellelor.uc.biz.contact.PhoneContacter;
import com.sellelor.uc.biz.contact.SortableContact;
import com.sellelor.uc.biz.settings.UserInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener, list item listener and adapter action listener, so the page's
 * taps, info-area taps and check-area taps all come back to the methods below.
 */
public class OrganizationActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, OrganizationListAdapter.OnItemActionListener {

    static final String TAG = "OrganizationActivity";

    Context ctx;
    TextView titleTv, titleHintTv;
    ImageView backBtn;
    ListView listView;
    private View selectedRl;
    TextView selectedContactBtn, confirmBtn;
    RelativeLayout selectedAreaLayout;
    LinearLayout searchBar;
    LinearLayout groupItemView;
    LinearLayout hiddenBar;
    HorizontalScrollView slidePickBar;
    EditText searchEdit;
    ImageView backToContactTab;
    RelativeLayout guideScrollView;
    OrganizationListAdapter adapter;
    DepartmentAdapter deptPopAdapter;
    /**
     * isFirstPage marks the root page, which loads the top-level department. isSelectOrg switches
     * between picking mode and browsing mode. onlyShowMyDept shows the current department as a
     * single row and skips the breadcrumb bar.
     */
    boolean isFirstPage, isSelectOrg, onlyShowMyDept;
    /**
     * Department whose children are loaded; 0 when the extra is absent.
     */
    long orgId;
    String orgName;
    /**
     * Rows handed to the adapter; null until handleOrgResult runs. onItemClick indexes it by the
     * item id, and the check-area and info-area callbacks index it by adapter position.
     */
    List<Object> currentList;
    List<Contacter> selectedContacters = new ArrayList<>(10);
    /**
     * Breadcrumb path. Every page reads it from SessionManager3 under the same key, pages add
     * their department to it as results arrive, and onDestroy removes entries again.
     */
    List<Department> navigationDepts;// for Layout Container
    private LinearLayout navContainer;
    /**
     * Keeps initLayoutContainer to one build per page, even though handleOrgResult can run twice
     * (once for cached data, once for the loaded result).
     */
    private boolean navInited; // guide view is init
    Department curOrg;
    private DisplayMetrics screenMetrics;
    /**
     * Top of the visible window frame, measured on the first selection animation; 0 means not
     * measured yet.
     */
    private int statusBarTop;
    private ViewGroup rootLayout;
    /**
     * Cleared while a department check is being processed so that repeated taps on check areas are
     * ignored until that selection finishes.
     */
    private boolean clickLock = true;
    private int shareId;
    private boolean nextPageAllChecked; //是否下一个页面的全选checkbox状态为选中状态
    private final int pageType = 2;
    /**
     * Largest number of members that may be selected, resolved in processExtraData.
     * Integer.MAX_VALUE hides the "/limit" part of the counter.
     */
    private int memberCountLimit;
    private boolean isWikiNormal, isWikiTask;
    SelectFromWhere selectFrom;

    /**
     * Time of the last accepted row tap, used for the 800 ms debounce in browsing mode.
     */
    private long lastClickTime;
    private boolean isSelectSession;// 是否是从会话进入
    private int[] userIdList;// 已选中的联系人列表
    /**
     * Forwarded to loadOrgList, to DepartmentLoadTask and to child pages.
     */
    private int filterType;// 筛选类型
    private boolean isGroupSendFrom;
    private boolean filterProductIdFlag; // 是否过滤具有产品类型的人员
    private boolean isAddConfPart; // 是否是添加部分与会人
    /**
     * Together with isWikiNormal and isFirstPage, turns the back button into a cancel icon and
     * seeds the breadcrumb with an address-book root.
     */
    private boolean onlyOneOrgActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.info(TAG, "onCreate");
        this.setContentView(R.layout.addressbook_organization);

        // Must run before initViews and initData, because both read the flags and the selector it
        // sets.
        processExtraData();

        // Set before initViews, which inflates headers through LayoutInflater.from(ctx) and may
        // read strings from it in createAddressBookRoot.
        ctx = this;

        initViews();
        initData();
        initListener();

        // Only the selection animations read these metrics, and they run on later taps, so filling
        // them after initialization is enough.
        screenMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);
    }

    private void processExtraData() {
        // Each setting arrives as an intent extra. openSubOrganization writes the same keys for
        // child pages, so a key renamed here must be renamed there too.
        selectFrom = (SelectFromWhere) getIntent().getSerializableExtra("extra_select_from");
        orgId = getIntent().getLongExtra("extra_organization_id", 0L);
        isWikiNormal = this.getIntent().getBooleanExtra("extra_wiki_normal", false);
        isFirstPage = getIntent().getBooleanExtra("is_first_page", false);
        isSelectOrg = getIntent().getBooleanExtra("is_select_org", false);
        shareId = this.getIntent().getIntExtra("extra_share_id", 0);
        nextPageAllChecked = getIntent().getBooleanExtra("extra_next_page_all_checked", false);
        // The breadcrumb is not an intent extra; it is null when no page has stored it in the
        // session.
        navigationDepts = (List<Department>) SessionManager3.getInstance().get("extra_navigation_entity");
        onlyShowMyDept = getIntent().getBooleanExtra("only_show_mydept", false);
        memberCountLimit = getIntent().getIntExtra("extra_member_count_limit", 0);
        isSelectSession = getIntent().getBooleanExtra("extra_is_select_session", false);
        userIdList = getIntent().getIntArrayExtra("extra_userid_list");
        filterType = getIntent().getIntExtra("extra_filter_type", 0);
        filterProductIdFlag = getIntent().getBooleanExtra("extra_filter_product_id_flag", false);
        onlyOneOrgActivity = getIntent().getBooleanExtra("extra_ony_one_organization_activity", false);

        // A numeric selector type only rebuilds the selector through SelectFromFactory when no
        // serialized selector was passed; a serialized one takes precedence.
        int selectFromType = getIntent().getIntExtra("extra_select_from_type", 0);
        if (selectFrom == null && selectFromType != 0) {
            selectFrom = SelectFromFactory.createSelectFrom(selectFromType);
            LogUtil.info(TAG, "processExtraData->create select from by type:%d", selectFromType);
        }

        // Wiki share and wiki task selectors replace the limit from the extra with their own
        // maximum count.
        if (selectFrom instanceof SelectFromWikiShare) {
            memberCountLimit = selectFrom.getMaximumCount();
        }

        if (selectFrom instanceof SelectFromWikiTask) {
            memberCountLimit = selectFrom.getMaximumCount();
            isWikiTask = true;
        }

        // Adding conference participants turns off the product-id filter whatever the extra said,
        // and flags isAddConfPart for DepartmentLoadTask.
        if (selectFrom instanceof SelectFromAddConfPart) {
            filterProductIdFlag = false;
            isAddConfPart = true;
        }

        // A limit of zero or less falls back to the user's configured group member limit, or to
        // 200 when there is no user or config. For example, no extra and no logged-in user gives
        // 200.
        if (memberCountLimit <= 0) {
            UserInfo info = SessionManager3.getInstance().getUser();
            if (info != null && info.getConfig() != null) {
                memberCountLimit = info.getConfig().groupMemberLimit;
            } else {
                memberCountLimit = 200;
            }
        }
    }

    private void initViews() {
        rootLayout = (ViewGroup) findViewById(R.id.parent);
        titleTv = (TextView) this.findViewById(R.id.common_title_tv);
        titleHintTv = (TextView) this.findViewById(R.id.common_title_tv_hint);
        backBtn = (ImageView) this.findViewById(R.id.common_back_btn);
        backBtn.setVisibility(View.VISIBLE);
        selectedAreaLayout = (RelativeLayout) this.findViewById(R.id.selected_area_ly);
        selectedRl = findViewById(R.id.selected_rl);
        selectedRl.setOnClickListener(this);
        selectedContactBtn = (TextView) this.findViewById(R.id.selected_contact_btn);
        confirmBtn = (TextView) this.findViewById(R.id.confirm_btn);
        selectedContactBtn.setEnabled(false);
        confirmBtn.setEnabled(false);
        backToContactTab = (ImageView) this.findViewById(R.id.backto_contact_tab_btn);
        listView = (ListView) this.findViewById(R.id.addressbook_organization_list_view);
        // The search bar, group entry and breadcrumb view are inflated apart from the list and
        // added as header views below. Those headers shift list positions relative to adapter
        // indexes.
        searchBar = (LinearLayout) LayoutInflater.from(ctx).inflate(R.layout.common_search_bar_new, null);
        hiddenBar = (LinearLayout) searchBar.findViewById(R.id.hidden_bar);

        searchEdit = (EditText) searchBar.findViewById(R.id.common_search_btn);

        groupItemView = (LinearLayout) LayoutInflater.from(ctx).inflate(R.layout.addressbook_group_item, null);
        guideScrollView = (RelativeLayout) LayoutInflater.from(ctx).inflate(R.layout.addressbook_org_guide_scroll_view,
                null);
        slidePickBar = (HorizontalScrollView) guideScrollView.findViewById(R.id.slide_pick_bar);
        navContainer = (LinearLayout) guideScrollView.findViewById(R.id.horizontal_slip_container);

        SearchClickListener searchBarListener = new SearchClickListener(OrganizationActivity.this);
        searchBar.setOnClickListener(searchBarListener);
        searchEdit.setOnClickListener(searchBarListener);
        groupItemView.setOnClickListener(new EcosystemEntryClickListener(OrganizationActivity.this));

        // On the first page of a single-page wiki flow the button becomes a 30dp cancel icon, and
        // a new breadcrumb holding only the address-book root is stored in the session for child
        // pages to extend.
        if (isWikiNormal && isFirstPage && onlyOneOrgActivity) {
            backBtn.setImageResource(R.drawable.head_cancel_black_btn);
            ViewGroup.LayoutParams params = backBtn.getLayoutParams();
            params.height = DensityUtil2.dpToPx(30);
            backBtn.setLayoutParams(params);
            navigationDepts = createAddressBookRoot();
            SessionManager3.getInstance().put("extra_navigation_entity", navigationDepts);
        } else {
            backBtn.setImageResource(R.drawable.common_back_black_btn);
            ViewGroup.LayoutParams params = backBtn.getLayoutParams();
            params.height = DensityUtil2.dpToPx(25);
            backBtn.setLayoutParams(params);
        }

        // The header count is read before the search bar is added. On a freshly inflated list it
        // is 0, so the breadcrumb header is added unless onlyShowMyDept is set, in both modes.
        int headerViewCount = listView.getHeaderViewsCount();
        listView.addHeaderView(searchBar);
        if (!isSelectOrg) {
            if (headerViewCount < 2) {
                if (!onlyShowMyDept) {
                    listView.addHeaderView(guideScrollView);
                }
            }
        } else {
            if (headerViewCount < 1 && !onlyShowMyDept) {
                listView.addHeaderView(guideScrollView);
            }
        }
        // Kept hidden until initLayoutContainer has built at least the breadcrumb items and shows
        // it.
        guideScrollView.setVisibility(View.GONE);

        Contacter u = SessionManager3.getInstance().getUser();
        int userTag = 0;
        if (u != null) {
            ContacterDetail d = u.detail;
            if (d != null) {
                userTag = d.tagId;
            }
        }
        // The group entry header appears only on the root page and only for users whose detail
        // tagId is 1.
        if (isFirstPage && userTag == 1) {
            listView.addHeaderView(groupItemView);
        }
    }

    private void initData() {
        orgName = this.getIntent().getStringExtra("extra_organization_name");
        // 如果不是第一次选人, 或清空以前的数据
        if (isWikiNormal && isFirstPage) {
            // The store is reset only on the root page of a wiki flow, so deeper pages keep what
            // was picked on earlier pages.
            SelectedDataStore.getInstance().reset();
        }

        adapter = new OrganizationListAdapter(OrganizationActivity.this, R.layout.addressbook_contacter_pure_item,
                isSelectOrg, this.getIntent().getIntArrayExtra("extra_userid_list"), shareId,
                nextPageAllChecked, selectFrom, isWikiTask);
        listView.setAdapter(adapter);

        backToContactTab.setOnClickListener(this);
        selectedContactBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);

        // Picking mode dereferences selectFrom, so it expects a selector whenever isSelectOrg is
        // set. Single-select selectors hide the checkboxes and the selected-items bar.
        if (isSelectOrg) {
            updateSelectedState(false);
            adapter.setHideCheckBox(!selectFrom.isMultiSelectable());
            int visibility = selectFrom.isMultiSelectable() ? View.VISIBLE : View.GONE;
            selectedAreaLayout.setVisibility(visibility);
            backToContactTab.setVisibility(View.GONE);
        } else {
            selectedAreaLayout.setVisibility(View.GONE);
            backToContactTab.setVisibility(View.VISIBLE);
        }

        UserInfo info = SessionManager3.getInstance().getUser();
        // The organization loads unless the user's config explicitly hides it; a missing user or
        // config counts as shown.
        if (info == null || info.config == null || info.config.isShowOrganization()) {
            new OrgLoadTask().executeOnExecutor(ExecutorUtil.THREAD_POOL, orgId);
        } else {
            guideScrollView.setVisibility(View.GONE);
        }

        if (selectFrom instanceof SelectFromGroupSendMsg) {
            isGroupSendFrom = true;
        }

        if (selectFrom instanceof SelectFromTudouExecutor) {
            titleTv.setText(R.string.contact_wikitask_group_title);
            adapter.setHideCheckBox(true);
        }

        if (selectFrom instanceof SelectFromWikiTask) {
            titleTv.setText(R.string.contact_wikitask_group_title);
            // Wiki task selections start with the selector's user ids already marked as selected.
            loadContactsByIds(((SelectFromWikiTask)selectFrom).userIds);
        }

        if (selectFrom instanceof SelectFromWikiShare) {
            titleTv.setText(R.string.contact_wikishare_group_title);
        }
    }

    private void initListener() {
        backBtn.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        adapter.setOnItemActionListener(this);
    }

    /**
     * Builds a one-entry breadcrumb: a pseudo-department with id -1 named after the address-book
     * string.
     */
    private List<Department> createAddressBookRoot() {
        List<Department> navigationDepts = new ArrayList<Department>(0);
        Department dept = new Department();
        dept.deptId = -1;
        dept.deptName = ctx.getString(R.string.address_book);
        navigationDepts.add(dept);
        return navigationDepts;
    }

    /**
     * Does nothing when display items, title, phone contacts and phone-book groups are all empty.
     * Otherwise, phone contacts and the members of each selected group are appended to the list
     * returned by getDisplayItems, and that list is passed on.
     */
    final void confirmSelection() {
        ArrayList<Object> returnList = SelectedDataStore.getInstance().getDisplayItems();
        List<SortableContact> groupSet = SelectedDataStore.getInstance().getGroupList();
        if (!CollectionUtil.isEmpty(returnList) || !TextUtils.isEmpty(SelectedDataStore.getInstance().getTitle())
                || !SelectedDataStore.getInstance().getPhoneContacters().isEmpty() || !groupSet.isEmpty()) {
            if (!SelectedDataStore.getInstance().getPhoneContacters().isEmpty()) {
                returnList.addAll(SelectedDataStore.getInstance().getPhoneContacters());
            }
            // Group members are looked up in PhoneBookManager by their SortableContact key; groups
            // with no entry there are skipped.
            if (!groupSet.isEmpty() && PhoneBookManager.getInstance().getContacterGroups() != null) {
                for (SortableContact sortableContact : groupSet) {
                    List<PhoneContacter> phoneContacters = PhoneBookManager.getInstance()
                            .getContacterGroups().get(sortableContact);
                    if (phoneContacters != null) {
                        returnList.addAll(phoneContacters);
                    }
                }
            }

            // Wiki flows finish through finishSelect with false; every other flow goes through
            // dispatchSelect with this activity.
            if (isWikiNormal) {
                selectFrom.finishSelect(ctx, returnList, false);
            } else {
                selectFrom.dispatchSelect(this, returnList);
            }
        }
    }

    /**
     * For example, a limit of 200 yields "/200", so the counter reads "(5/200)"; Integer.MAX_VALUE
     * yields an empty suffix.
     */
    private String getMemberLimitSuffix() {
        return memberCountLimit < Integer.MAX_VALUE ? ("/" + memberCountLimit) : "";
    }

    private void initLayoutContainer() {
        if (navInited) {
            LogUtil.info(TAG, "initLayoutContainer->navigation bar already inited");
            return;
        }

        LogUtil.info(TAG, "init layout container");

        // Clears any previous crumbs so that entries are not doubled.
        navContainer.removeAllViews();

        /*
         * setup template view by the navigationDeptEntity items
         */
        if (navigationDepts == null) {
            navContainer.setVisibility(View.GONE);
            LogUtil.warn(TAG, "initLayoutContainer->invalid navigationDeptEntity null");
            return;
        } else {
            navContainer.setVisibility(View.VISIBLE);
        }

        int deptCount = navigationDepts.size();
        LogUtil.info(TAG, "initLayoutContainer->size of navigationDeptEntity: %d", deptCount);
        for (int i = 0; i < deptCount; i++) {
            Department e = navigationDepts.get(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;

            RelativeLayout contentView = (RelativeLayout) LayoutInflater.from(ctx).inflate(
                    R.layout.addressbook_org_guide_item, null);

            ImageView image = (ImageView) contentView.findViewById(R.id.iv_dept_arrow);
            TextView textView = (TextView) contentView.findViewById(R.id.tv_dept_name);
            textView.setText(e.deptName);

            // Tapping a crumb goes to that department and long-pressing it has its own handler,
            // with each crumb bound to its own Department.
            textView.setOnClickListener(new DepartmentClickListener(this, e));
            textView.setOnLongClickListener(new DepartmentLongClickListener(this, e));

            // Reads curOrg, so this build must only run after handleOrgResult has set it. The
            // current department is highlighted and its trailing arrow hidden.
            if (isCurrentDept(e.deptId)) {
                textView.setTextColor(getResources().getColor(R.color.btn_dept_guide_current_text));
                image.setVisibility(View.GONE);
            }
            navContainer.addView(contentView, i, params);
        }

        guideScrollView.setVisibility(View.VISIBLE);

        // With more than three crumbs, the scroll to the right end is posted so that it runs after
        // the new children are laid out, keeping the last crumb in view.
        if (deptCount > 3) {
            MainHandler.getMainHandler().post(new Runnable() {

                @Override
                public void run() {
                    slidePickBar.fullScroll(HorizontalScrollView.FOCUS_RIGHT);

                }
            });
        }
        navInited = true;
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        // onItemClick ignores taps while this bar is GONE, so it is shown again each time the page
        // resumes.
        hiddenBar.setVisibility(View.VISIBLE);
        // Another page, such as the selected list or a child page, may have changed the store, so
        // the counter and buttons are recomputed on return.
        updateSelectedState(false);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        // The root page owns the breadcrumb session entry and removes it. A child page removes
        // only its own department, matched by Department.equals, so the parent's breadcrumb no
        // longer lists it.
        if (isFirstPage) {
            SessionManager3.getInstance().remove("extra_navigation_entity");
        }

        if (!isFirstPage && !onlyShowMyDept && curOrg != null && navigationDepts != null) {
            boolean removed = navigationDepts.remove(curOrg);
            LogUtil.error(TAG, "removed curOrg.name = %s->%s", curOrg.deptName, removed);
        }
        super.onDestroy();
    }

    @Override
    public void onInfoAreaClick(int position) {
        // Casts the row at this adapter position to Department, so this callback must only come
        // from department rows.
        openSubOrganization((Department) currentList.get(position));
    }

    /**
     * Drops every breadcrumb entry whose index is greater than position. For example, [A, B, C, D]
     * with position 1 leaves [A, B]: after C is removed, D's index becomes 2, which is still
     * greater than 1. indexOf finds the first equal entry.
     */
    protected void removeNavigationAfter(int position) {
        if (navigationDepts == null) {
            return;
        }

        Iterator<Department> iterator = navigationDepts.iterator();
        while (iterator.hasNext()) {
            Department matchedDept = iterator.next();
            if (navigationDepts.indexOf(matchedDept) > position) {
                iterator.remove();
            }
        }
    }

    private void loadContactsByIds(List<Integer> ids) {
        // The callback runs on the UI thread after the query. It returns early when the activity
        // is already destroyed, so no views are touched after teardown.
        ContacterLoadTask contacterQueryTask = new ContacterLoadTask(ids, result -> {
            if (ViewUtil2.isDestroyed((Context) OrganizationActivity.this)) {
                return;
            }

            // Each loaded contact is recorded both as a selection and as a display item, matching
            // the way addContacterToSelection records a tapped contact.
            List<Contacter> contactorList = (List<Contacter>) result.body;
            if (contactorList != null) {
                for (Contacter contacter : contactorList) {
                    SelectedDataStore.getInstance().addSelection(contacter);
                    SelectedDataStore.getInstance().addItem((Object) contacter);
                }

                updateSelectedState(false);
            }
        });
        contacterQueryTask.executeOnExecutor(ExecutorUtil.THREAD_POOL);
    }

    /**
     * Walks ActivityStack from the top and finishes up to count activities whose class matches
     * ctx's class, stopping at the first one that differs. For example, with [Main, Org, Org, Org]
     * and count 2, index is 3 and max is 1, so the entries at 3 and 2 are finished.
     */
    public void finishRecentActivities(Context ctx, int count) {
        List<Activity> activities = ActivityStack.getInstance().getActivities();
        int index = activities.size() - 1;
        int max = index - count;
        for (int i = index; i > max; i--) {
            Activity activity = activities.get(i);
            if (!activity.getClass().getName().equals(ctx.getClass().getName())) {
                break;
            }
            activity.finish();
        }
    }

    private void handleOrgResult(ReturnMessage ret) {
        @SuppressWarnings("unchecked")
        Map<Object, Object> values = (Map<Object, Object>) ret.body;
        curOrg = (Department) values.get("org_current_info");
        if (adapter != null) {
            // With onlyShowMyDept the list holds just the current department instead of its
            // children.
            if (onlyShowMyDept) {
                currentList = new ArrayList<Object>(1);
                currentList.add(curOrg);
                adapter.setDataList(currentList);
            } else {
                currentList = (List<Object>) values.get("org_child_list");
                adapter.setDataList(currentList);
            }
        }
        // Collects every contact row of this result into selectedContacters and packs their user
        // ids into an array, in list order.
        if (currentList != null) {
            int arrayLength = currentList.size();
            int[] viewTypeInstanceArray = new int[arrayLength];
            int arrayIndex = 0;
            for (int i = 0; i < arrayLength; i++) {
                if (currentList.get(i) instanceof Contacter) {
                    Contacter ct = (Contacter) currentList.get(i);
                    selectedContacters.add(ct);
                    viewTypeInstanceArray[arrayIndex] = ct.userID;
                    arrayIndex++;
                }
            }
        }
        // Root page: the title shows curOrg.totalNum, so curOrg must be present. The crumb added
        // for it reuses curOrg's id under the organization title; contains relies on
        // Department.equals to avoid adding it twice when both the cached and the loaded result
        // arrive.
        if (isFirstPage) {
            titleTv.setText(String.format(getString(R.string.contact_org_count), curOrg.totalNum));
            Department stage = new Department();
            stage.deptId = curOrg.deptId;
            stage.deptName = getString(R.string.contact_organization_title);
            if (navigationDepts != null && !navigationDepts.contains(stage)) {
                navigationDepts.add(stage);
            }
            if (!onlyShowMyDept) {
                initLayoutContainer();
            }

            // Selector-specific titles override the count title set above.
            if (selectFrom instanceof SelectFromWikiTask || selectFrom instanceof SelectFromTudouExecutor) {
                titleTv.setText(R.string.contact_wikitask_group_title);
            } else if (selectFrom instanceof SelectFromWikiShare) {
                titleTv.setText(R.string.contact_wikishare_group_title);
            }

        } else {
            // A child page without a named current department keeps its title and breadcrumb and
            // only logs.
            if (curOrg != null && !TextUtils.isEmpty(curOrg.deptName)) {
                titleTv.setText(curOrg.deptName);
                titleHintTv.setText(getString(R.string.contact_count_3, curOrg.totalNum));
                if (navigationDepts != null && !navigationDepts.contains(curOrg)) {
                    navigationDepts.add(curOrg);
                }
                if (!onlyShowMyDept) {
                    initLayoutContainer();
                }
            } else {
                LogUtil.info(TAG, "handleResult->invalid curOrg: %s", curOrg);
            }
        }
        values.clear();
    }

    private void loadDeptChildren(Department dept) {
        // Loads the children of dept on the shared thread pool, keyed by its deptId.
        new SubDepartmentTask(OrganizationActivity.this, dept).executeOnExecutor(ExecutorUtil.THREAD_POOL, dept.deptId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.common_back_btn) {
            onBackPressed();
        } else if (id == R.id.confirm_btn) {
            // The number confirmed is the total selected minus the members counted with self,
            // minus any pending contacters. For example, 40 total, 5 counted with self and 3
            // pending gives 32, which is over 30, so a confirmation dialog is shown first; wiki
            // task selections skip the dialog.
            int chosenCount = SelectedDataStore.countMembersWithSelf(userIdList, false);
            int totalCount = SelectedDataStore.countSelected(userIdList);
            int confirmCount = totalCount - chosenCount;
            int apiExtraLength = SelectedDataStore.getInstance().getPendingContacters() != null
                    ? SelectedDataStore.getInstance().getPendingContacters().size() : 0;
            confirmCount -= apiExtraLength;
            if (confirmCount > 30) {
                if (selectFrom instanceof SelectFromWikiTask) {
                    confirmSelection();
                } else {
                    DialogUtil2.showConfirmDialog(getString(R.string.common_prompt_dialog_title), String.format(getString(R.string.uc_contact_confirm_member_count_msg),
                                    confirmCount), getString(R.string.common_confirm_btn_title), getString(R.string.common_cancel_btn_title),
                            ctx, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    confirmSelection();

                                }
                            }, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }, true);
                }
            } else {
                confirmSelection();
            }
        } else if (id == R.id.backto_contact_tab_btn) {
            ActivityStack.getInstance().backToMain(ctx);
        } else if (id == R.id.selected_contact_btn || id == R.id.selected_rl) {
            // The selected list receives the same selector, limit and preselected ids so that it
            // can apply the same rules, and it slides in from the bottom.
            Intent selectedIntent = new Intent(ctx, SelectedListActivity.class);
            selectedIntent.putExtra("extra_select_from", selectFrom);
            selectedIntent.putExtra("extra_member_count_limit", memberCountLimit);
            selectedIntent.putExtra("extra_wiki_normal", isWikiNormal);
            selectedIntent.putExtra("extra_userid_list", userIdList);
            startActivity(selectedIntent);
            overridePendingTransition(R.anim.push_bottom_in, 0);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored while the search bar's hidden area is GONE.
        if (hiddenBar.getVisibility() == View.GONE) {
            return;
        }
        // Browsing mode ignores a tap within 800 ms of the last accepted one. For example, taps at
        // 1000 ms and 1500 ms open only one page; picking mode has no debounce.
        if (!isSelectOrg) {
            long now = System.currentTimeMillis();
            if (now - lastClickTime < 800) {
                return;
            }

            lastClickTime = now;
        }
        // Rows are looked up by the item id, expected to equal the row's index in currentList,
        // rather than by position, which also counts header views.
        Object obj = currentList.get((int) id);
        if (obj instanceof Department) {
            // In picking mode, department rows only open when the selector's scope shows the org
            // tree.
            if (isSelectOrg && !selectFrom.scope.showOrgTree()) {
                // nothing to do

            } else {
                openSubOrganization((Department) currentList.get((int) id));

            }
        } else if (obj instanceof Contacter) {
            if (isSelectOrg) {
                // Subtracts the header views to turn the list position into an adapter index.
                int selectPos = position - listView.getHeaderViewsCount();
                // Assumes the row layout puts a RelativeLayout as the second child of the row,
                // with the CheckBox as its first child.
                RelativeLayout checkboxArea = (RelativeLayout) ((LinearLayout) view).getChildAt(1);
                CheckBox checkbox = (CheckBox) checkboxArea.getChildAt(0);
                Contacter ct = (Contacter) adapter.getItem(selectPos);
                // single choice: return the item directly
                if (!selectFrom.isMultiSelectable()) {
                    ArrayList<Contacter> contactList = new ArrayList<Contacter>();
                    contactList.add(ct);
                    if (isWikiNormal) {
                        selectFrom.finishSelect(ctx, contactList, false);
                    } else {
                        selectFrom.dispatchSelect(ctx, contactList);
                    }
                    return;
                }
                if (adapter.isDisabled(ct.userID)) {
                    return;// the item is disabled.
                }
                // Unchecking always succeeds. Checking is refused when checkMemberLimit reports
                // the limit as reached.
                if (checkbox.isChecked()) {
                    checkbox.setBackgroundResource(R.drawable.app_radio_not_checked);
                    checkbox.setChecked(false);
                    SelectedDataStore.getInstance().removeSelection(ct);
                    updateSelectedState(false);
                } else {
                    if (SelectedDataStore.getInstance().checkMemberLimit(ctx, userIdList)) {
                        LogUtil.info(TAG, "reach max limit conf member");
                        return;
                    }

                    ArrayList<Contacter> al = new ArrayList<Contacter>(1);
                    al.add(ct);
                    // A single contact also goes through selectContacters, with a null department,
                    // so the self-exclusion and limit rules apply; the portrait view is where the
                    // animation starts.
                    selectContacters(null, al, checkbox, view.findViewById(R.id.common_portrait_iv));
                }
            } else {
                Intent intent = new Intent(this, ContacterCardActivity.class);
                Contacter contacter = (Contacter) currentList.get((int) id);
                intent.putExtra("extra_contacter_id", contacter.userID);
                intent.putExtra("extra_cardversion", contacter.updateTime);
                // SINGLE_TOP reuses the card page when it is already on top instead of stacking a
                // second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        }
    }

    protected void updateSelectedState(boolean isAdjustPosition) {
        // The buttons are enabled only when the selected count exceeds the count from
        // countAllMembers, or when a subject exists that differs from the title. For example, 3
        // selected against 3 with a null subject leaves them disabled.
        int c2 = SelectedDataStore.countSelected(userIdList);
        int c1 = SelectedDataStore.countAllMembers(userIdList);
        String largeText = SelectedDataStore.getInstance().getSubject();
        String smallText = SelectedDataStore.getInstance().getTitle();
        if ((c2 <= c1) && (largeText == null || largeText.equals(smallText))) {
            selectedContactBtn.setEnabled(false);
            confirmBtn.setEnabled(false);
            selectedRl.setEnabled(false);
            confirmBtn.setBackground(getResources().getDrawable(R.drawable.white_disable_btn_bg));
            confirmBtn.setTextColor(getResources().getColor(R.color.black_30));
        } else {
            selectedContactBtn.setEnabled(true);
            confirmBtn.setEnabled(true);
            selectedRl.setEnabled(true);
            confirmBtn.setBackground(getResources().getDrawable(R.drawable.orange_btn_bg));
            confirmBtn.setTextColor(getResources().getColor(R.color.white));
        }
        // The add paths pass true and hand the new count text to their selection animation instead
        // of setting it here.
        if (!isAdjustPosition) {
            selectedContactBtn.setText("(" + c2 + getMemberLimitSuffix() + ")");
        }
        adapter.notifyDataSetChanged();
    }

    public Dialog showChooseDeptMenuDialog(Context ctx, final Department dept, List<Department> list) {
        // Returns null instead of building a dialog when no context is given.
        if (ctx == null) {
            LogUtil.error(TAG, "showChooseDeptMenuDialog-> execute error, param of context is null!");
            return null;
        }
        AlertDialog deptMenuDiaog = new AlertDialog.Builder(ctx, R.style.dialogViewStyle).create();
        // The dialog is shown before its window attributes, layout and content are set; the dim
        // amount of 0.4 applies to that shown window.
        deptMenuDiaog.show();
        WindowManager.LayoutParams params = deptMenuDiaog.getWindow().getAttributes();
        params.dimAmount = 0.4f;
        deptMenuDiaog.getWindow().setAttributes(params);
        LayoutInflater factory = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = factory.inflate(R.layout.common_choose_dept_dialog, null);
        ListView deptListView = (ListView) view.findViewById(R.id.choose_dept_listview);
        deptPopAdapter = new DepartmentAdapter(ctx, R.layout.addressbook_org_dept_pop_item, list, orgId);
        deptListView.setAdapter(deptPopAdapter);
        deptListView.setOnItemClickListener(new OrgItemClickListener(this, deptMenuDiaog, dept));

        // Width is 80% of the screen. Height is 60dp per department for up to five, and a fixed
        // 300dp beyond that. For example, 3 departments give 180dp and 8 give 300dp.
        int screenSize = DeviceInfoUtil.getScreenWidth(OrganizationActivity.this);
        int dept_pop_dialog_width = (int) (screenSize * 0.8);
        int size = list.size();
        int height_per_dept_item = 60;
        int max_dept_pop_height = 300;
        int dept_pop_dialog_height = size <= 5 ? (height_per_dept_item * size) : max_dept_pop_height;
        deptMenuDiaog.getWindow().setLayout(dept_pop_dialog_width, DeviceInfoUtil.dpToPixel(dept_pop_dialog_height));
        deptMenuDiaog.setContentView(view);
        deptMenuDiaog.setCancelable(true);
        return deptMenuDiaog;
    }

    /**
     * Fallback title for failed loads: a static title on the root page, the passed-in name on
     * child pages, then any selector-specific title, and an empty hint.
     */
    private void updateTitle() {
        if (isFirstPage) {
            titleTv.setText(R.string.contact_organization_title);
        } else {
            if (!TextUtils.isEmpty(orgName)) {
                titleTv.setText(orgName);
            }
        }


        if (selectFrom instanceof SelectFromWikiTask || selectFrom instanceof SelectFromTudouExecutor) {
            titleTv.setText(R.string.contact_wikitask_group_title);
        } else if (selectFrom instanceof SelectFromWikiShare) {
            titleTv.setText(R.string.contact_wikishare_group_title);
        }

        titleHintTv.setText("");
    }

    /**
     * Loads the department's rows off the UI thread. A cached result can be shown early through
     * progress updates, and the loadOrgList result then replaces it.
     */
    class OrgLoadTask extends AsyncTask<Long, ReturnMessage, ReturnMessage> {

        @Override
        protected ReturnMessage doInBackground(Long... orgId) {
            ReturnMessage ret = null;
            // The root page first asks for departments under parent 0 and uses the first one's id
            // for the local lookup, so a successful top-level result is expected to be non-empty.
            if (isFirstPage) {
                ReturnMessage orgLevelTopResult = SessionManager2.getInstance().querySonDepartments(0L);
                if (orgLevelTopResult.isSuccess()) {
                    List<Department> deptList = (List<Department>) orgLevelTopResult.body;
                    ReturnMessage localResult = ContacterManager.getInstance().getOrgListFromLocal(deptList.get(0).deptId);
                    if (localResult.isSuccess()) {
                        LogUtil.info(TAG, "doInBackground->get org list from local success");
                        publishProgress(localResult);
                    }
                }
            } else {
                ReturnMessage localResult = ContacterManager.getInstance().getOrgListFromLocal(orgId[0]);
                if (localResult.isSuccess()) {
                    LogUtil.info(TAG, "doInBackground->get org list from local success");
                    publishProgress(localResult);
                }

            }
            // Runs whether or not a cached result was published. It is called with the id passed
            // in, which is 0 on the root page when the extra is absent.
            ret = ContacterManager.getInstance().loadOrgList(orgId[0], filterType, filterProductIdFlag);
            return ret;
        }

        @Override
        protected void onProgressUpdate(ReturnMessage... result) {
            super.onProgressUpdate(result);
            // Runs on the UI thread and skips results that arrive after the activity is gone.
            if (ctx == null || adapter == null || ViewUtil2.isDestroyed((Context) OrganizationActivity.this)) {
                LogUtil.error(TAG, "onProgressUpdate->This Acitvity has been destroyed ~ ");
                return;
            }

            if (result[0].body != null) {
                OrganizationActivity.this.handleOrgResult(result[0]);
            } else {
                LogUtil.warn(TAG, "onProgressUpdate-> the return values is null");
            }
        }

        @Override
        protected void onPostExecute(ReturnMessage result) {
            if (ctx == null || adapter == null || ViewUtil2.isDestroyed((Context) OrganizationActivity.this)) {
                LogUtil.error(TAG, "onPostExecute->This Acitvity has been destroyed ~ ");
                return;
            }

            // Error code 0 shows the result. Code 170 shows a network error, and -1 a message
            // about the staff count. Any other code shows a generic failure; every failure path
            // resets the title.
            switch (result.errorCode) {
                case 0:
                    OrganizationActivity.this.handleOrgResult(result);
                    refreshAdapter();
                    break;
                case 170:
                    updateTitle();
                    DialogUtil2.showToast(OrganizationActivity.this.getString(R.string.common_network_error_msg),
                            OrganizationActivity.this.ctx, false);
                    break;
                case -1:
                    updateTitle();
                    DialogUtil2.showToast(OrganizationActivity.this.getString(R.string.choose_dept_staff_num_less_than_0),
                            OrganizationActivity.this.ctx, false);
                    break;
                default:
                    updateTitle();
                    DialogUtil2.showToast(OrganizationActivity.this.getString(R.string.common_query_fail), OrganizationActivity.this.ctx,
                            false);
                    break;
            }
        }

    }

    /**
     * Opens the same activity for dept, forwarding this page's settings under the keys that
     * processExtraData reads. A child page is never treated as the single-page wiki root.
     */
    void openSubOrganization(Department dept) {
        Intent organizationIntent = new Intent(this, OrganizationActivity.class);
        organizationIntent.putExtra("extra_organization_id", dept.deptId);
        organizationIntent.putExtra("extra_organization_name", dept.deptName);
        organizationIntent.putExtra("is_select_org", isSelectOrg);
        organizationIntent.putExtra("extra_select_from", selectFrom);
        organizationIntent.putExtra("extra_wiki_normal", isWikiNormal);
        organizationIntent.putExtra("extra_share_id", shareId);
        organizationIntent.putExtra("extra_userid_list",
                this.getIntent().getIntArrayExtra("extra_userid_list"));
        organizationIntent.putExtra("extra_message",
                this.getIntent().getSerializableExtra("extra_message"));
        organizationIntent.putExtra("extra_member_count_limit", memberCountLimit);
        organizationIntent.putExtra("extra_is_select_session", isSelectSession);
        organizationIntent.putExtra("extra_filter_type", filterType);
        organizationIntent.putExtra("extra_filter_product_id_flag", filterProductIdFlag);
        organizationIntent.putExtra("extra_ony_one_organization_activity", false);
        // Once a parent was entered fully checked, every deeper page stays fully checked.
        // Otherwise the adapter decides whether dept itself is fully checked.
        if (nextPageAllChecked) {
            organizationIntent.putExtra("extra_next_page_all_checked", true);
        } else {
            boolean allChecked = adapter.isAllChecked(dept.deptId);
            organizationIntent.putExtra("extra_next_page_all_checked", allChecked);
        }
        startActivity(organizationIntent);
    }

    @Override
    public void onCheckAreaClick(final int position, View contentView) {
        // Takes the lock. Each path below that completes a selection or an uncheck releases it,
        // directly or in the load callback.
        if (!clickLock) {
            return;
        } else {
            clickLock = false;
        }
        final CheckBox checkbox = (CheckBox) contentView.findViewById(R.id.check_ck);
        final View statusView = contentView.findViewById(R.id.addressbook_org_dept_item_name_tv);
        final Department selectedDept = (Department) currentList.get(position);

        // Unchecking removes the whole department from the store.
        if (checkbox.isChecked()) {
            checkbox.setBackgroundResource(R.drawable.app_radio_not_checked);
            checkbox.setChecked(false);
            SelectedDataStore.getInstance().removeSelection(selectedDept);
            updateSelectedState(false);
            clickLock = true;
        } else {
            if (selectedDept == null) {
                return;
            }
            // Members already held in the store are reused only when present and when the
            // department's sortOrder is a valid time. Otherwise they are loaded with
            // DepartmentLoadTask, whose callback releases the lock and selects them.
            ArrayList<Contacter> al = SelectedDataStore.getInstance().getMembers(2, selectedDept.deptId);
            if (CollectionUtil.isEmpty(al) || !DateTimeUtil.isValidTime(selectedDept.sortOrder)) {
                DepartmentLoadTask deptTask = new DepartmentLoadTask(ctx, filterType, selectedDept, currentList, data -> {
                    clickLock = true;
                    ReturnMessage result = (ReturnMessage) data;
                    if (result != null && result.isSuccess()) {
                        @SuppressWarnings("unchecked")
                        ArrayList<Contacter> contacterList = (ArrayList<Contacter>) result.body;
                        if (result.isSuccess()) {
                            selectContacters(selectedDept, contacterList, checkbox, statusView);
                        }
                    }
                });
                deptTask.setFilterProductId(filterProductIdFlag);
                deptTask.setAddConfPart(isAddConfPart);
                deptTask.executeOnExecutor(ExecutorUtil.THREAD_POOL);
            } else {
                selectContacters(selectedDept, al, checkbox, statusView);
                clickLock = true;
            }

            // Runs right away; when the members are still loading, the adapter refreshes again
            // through updateSelectedState once they are added.
            adapter.notifyDataSetChanged();
        }
    }

    public void selectContacters(Department selectedDept, ArrayList<Contacter> al, CheckBox checkbox, View statusView) {
        @SuppressWarnings("unchecked")
        ArrayList<Object> checkedContacters = (ArrayList<Object>) SelectedDataStore.getInstance().getDisplayItems().clone();
        Contacter hiddenContact = null;
        UserInfo currentUser = SessionManager3.getInstance().getUser();
        for (Contacter c1 : al) {
            if (!checkedContacters.contains(c1)) {
                // When picking for a session, the current user is left out of both the shown items
                // and the members to add.
                if (isSelectSession && c1.equals(currentUser)) {
                    hiddenContact = c1;
                    continue;
                }
                checkedContacters.add(c1);
            }
        }
        // the current user is not added when selecting for a session
        if (hiddenContact != null) {
            al.remove(hiddenContact);
        }
        // Group messages never include the current user.
        if (isGroupSendFrom) {
            al.remove(currentUser);
            checkedContacters.remove(currentUser);
        }
        // The request is rejected as a whole when it would pass the limit, and only a notice is
        // shown. For example, with a limit of 200 and 195 already selected, a department with 10
        // members (205) is refused.
        int atLeastUserCount = SelectedDataStore.countSelected(userIdList);
        if (al.size() + atLeastUserCount > memberCountLimit) {
            String msg = isSelectSession ?
                    String.format(getString(R.string.uc_contact_sessions_limit_count_msg), memberCountLimit) :
                    String.format(getString(selectFrom instanceof SelectFromAddConfPart?
                            R.string.uc_conf_contact_member_limit_count_msg : R.string.uc_contact_member_limit_count_msg), memberCountLimit);
            DialogUtil2.showConfirmDialog(null, msg, getString(R.string.call_iknow_text), null, OrganizationActivity.this,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                        }
                    }, null, false);
        } else {
            // A null department means a single-contact selection; it is empty when the only
            // contact was the current user removed above.
            if (selectedDept == null) {
                if (!al.isEmpty()) {
                    Contacter c = al.get(0);
                    addContacterToSelection(statusView, checkbox, c);
                }
            } else {
                addDeptToSelection(statusView, checkbox, selectedDept, al);
            }
        }
    }

    /**
     * Records the department with its members, checks the box, animates from the department name
     * toward the counter, then refreshes the buttons.
     */
    private void addDeptToSelection(View statusView, CheckBox checkbox, final Department selectedDept, ArrayList<Contacter> al) {
        SelectedDataStore.getInstance().addDepartmentWithMembers(selectedDept, al);
        if (checkbox != null) {
            checkbox.setBackgroundResource(R.drawable.app_radio_checked);
            checkbox.setChecked(true);
        }
        if (statusView != null) {
            int[] location = new int[2];
            statusView.getLocationInWindow(location);
            // The status bar offset is measured once and cached, and is subtracted because the
            // animation is placed below it.
            if (statusBarTop == 0) {
                Rect frame = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                statusBarTop = frame.top;
            }

            // The start x is moved 27dp to the left of the name view, and the travel height is the
            // screen height minus the view's height.
            DialogUtil2.showDeptSelectAnim(rootLayout, statusView, selectedContactBtn,
                    String.valueOf(SelectedDataStore.countSelected(userIdList)) + getMemberLimitSuffix(), selectedDept,
                    location[0] - DeviceInfoUtil.dipToPx(this, 27.0f), location[1] - statusBarTop, screenMetrics.heightPixels - statusView.getHeight());
        }
        updateSelectedState(true);
    }

    /**
     * Checks the box, records the contact as a selection and as a display item, animates from its
     * portrait toward the counter, then refreshes the buttons.
     */
    private void addContacterToSelection(View statusView, CheckBox checkbox, final Contacter c) {
        if (checkbox != null) {
            checkbox.setBackgroundResource(R.drawable.app_radio_checked);
            checkbox.setChecked(true);
        }
        SelectedDataStore.getInstance().addSelection(c);
        SelectedDataStore.getInstance().addItem((Object) c);
        if (statusView != null) {
            int[] location = new int[2];
            statusView.getLocationInWindow(location);
            if (statusBarTop == 0) {
                Rect frame = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                statusBarTop = frame.top;
            }
            // The true argument and the unshifted x differ from the department animation; the
            // count text already includes this contact.
            DialogUtil2.showContacterSelectAnim(rootLayout, statusView, selectedContactBtn,
                    SelectedDataStore.countSelected(userIdList) + getMemberLimitSuffix(), c, true,
                    location[0], location[1] - statusBarTop, screenMetrics.heightPixels - statusView.getHeight());
        }
        updateSelectedState(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request 2 returns either a single contact or a department with its members; both
                // go through selectContacters, without a checkbox or animation.
                case 2:
                    if (null != intent) {
                        Contacter contacter = (Contacter) intent
                                .getSerializableExtra("extra_contacter");
                        ArrayList<Contacter> al = intent
                                .getParcelableArrayListExtra("extra_return_dept_contacter");
                        Department resultDept = (Department) intent.getSerializableExtra("extra_return_dept");
                        // handle if user select contacter from department layer, then only add itself
                        if (contacter != null) {
                            ArrayList<Contacter> al2 = new ArrayList<Contacter>(1);
                            al2.add(contacter);
                            selectContacters(null, al2, null, null);
                            // For executor and tracker selectors, picking one contact finishes the
                            // whole selection at once, with true.
                            if (selectFrom instanceof SelectFromTudouExecutor
                                    || selectFrom instanceof SelectFromTaskTracker) {
                                selectFrom.finishSelect(ctx, al2, true);
                            }
                        } else {
                            if (resultDept != null && !CollectionUtil.isEmpty(al)) {
                                selectContacters(resultDept, al, null, null);
                            }
                        }

                    }
            }
        }

    }

    /**
     * Compares with curOrg's id, so curOrg must be set before this is called.
     */
    boolean isCurrentDept(long deptId) {
        return deptId == curOrg.deptId;
    }

}
