/*
 * Shows the device phone book either as a flat contact list with a letter sidebar or, when the
 * load result carries an organisation name, as group rows keyed by each contact's nickName
 * followed by the contacts that have none. Loading runs on the RxJava io scheduler, and results
 * come back on the main thread into onPhoneBookLoaded, which picks showContacts or showItems; each
 * of those attaches its own adapter to the one list view. In edit mode, taps toggle selections
 * held in the shared SelectedDataStore singleton, and the bottom bar tracks counts against
 * memberCountLimit. confirmSelection gathers the selected people and groups and hands them to the
 * SelectFromWhere that came with the intent. Opening a group pushes onto a breadcrumb path, and
 * back pops it.
 */
package com.sellelor.uc.activity.contact;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.contact.task.PhoneSyncTask;
import com.sellelor.uc.activity.select.SelectFromAddConfPart;
import com.sellelor.uc.activity.select.SelectFromWhere;
import com.sellelor.uc.activity.select.SelectedDataStore;
import com.sellelor.uc.activity.select.SelectedListActivity;
import com.sellelor.uc.adapter.ContactListAdapter;
import com.sellelor.uc.adapter.PhoneContactAdapter;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.DialogUtil3;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.MainHandler;
import com.sellelor.uc.biz.contact.PhoneBookManager;
import com.sellelor.uc.biz.contact.PhoneContacter;
import com.sellelor.uc.biz.contact.SortableContact;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import external.pulltorefresh.library.PullToRefreshListView;
import external.swipe.listview.SwipeMenuListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Implements the click, list-item and group-check callbacks itself, so all three kinds of event
 * arrive at this one instance.
 */
public class PhoneBookActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ContactListAdapter.CheckChangedListener
{
    static String TAG = "PhoneBookActivity";

    private final int typeNone = -1;

    private final int typeOrg = 0;

    private final int typeContact = 1;

    Context context;

    private ImageView backButton;

    private TextView titleView;

    private EditText searchEdit;

    PullToRefreshListView pullRefreshView;

    SwipeMenuListView listView;

    PhoneContactAdapter phoneAdapter;

    private View emptyView;

    ContactListAdapter orgAdapter;

    private ViewGroup mainLayout;

    private Button syncButton;

    private View moreButton;

    LinearLayout searchBar;

    LinearLayout hiddenBar;

    /**
     * Top-level rows of the grouped mode: the sorted group rows, then the sorted ungrouped
     * contacts. onBackPressed puts it back into orgAdapter when leaving a group.
     */
    List<Object> displayList;

    private View selectedArea;

    private TextView selectedCountView;

    private TextView confirmButton;

    private TextView optionView;

    private RelativeLayout orgGuideView;

    private LinearLayout orgGuideContainer;

    /**
     * Breadcrumb entries shown in the guide strip. showItems resets it to the contacts title plus
     * orgName, and opening a group appends a third entry, so a size above 2 means a group is open.
     */
    List<SortableContact> orgPath;

    HorizontalScrollView slideScrollView;

    private DisplayMetrics displayMetrics;

    private TextView sidebarDialog;

    private SideBar sideBar;

    private BroadcastReceiver phoneDataReceiver;

    /**
     * Read from the "is_edit_mode" extra. It decides whether a contact tap toggles its selection
     * or opens the detail screen, and whether the selection bar is shown at all.
     */
    boolean isEditMode;

    /**
     * Default user ids from selectFrom, set only in edit mode; every SelectedDataStore count in
     * this class is taken against them.
     */
    private int[] userIds;

    /**
     * Upper bound on selected members, from the intent; Integer.MAX_VALUE makes formatLimitSuffix
     * drop the "/limit" part.
     */
    private int memberCountLimit;

    private SelectFromWhere selectFrom;

    /**
     * State of the select-all toggle. Reloads do not reset it, and showItems and showContacts read
     * it to label the option text.
     */
    private boolean allSelected;

    /**
     * Set when a group row is opened, so that the next back press returns to displayList instead
     * of closing the screen.
     */
    boolean inSubGroup;

    Dialog loadingDialog;

    private String contactsTitle;

    /**
     * Cached top of the window's visible display frame; 0 means it has not been measured yet, and
     * addContacter measures it on first use.
     */
    int statusBarOffset;

    /** 组织机构名称 */
    public String orgName;

    /**
     * Bucket for contacts whose nickName is empty. It never appears as a row: its members are
     * listed one by one after the groups, and select-all adds them one by one instead of as a
     * group.
     */
    public final SortableContact otherGroup = new SortableContact("#1");

    /** 电话簿分组联系人 */
    private HashMap<SortableContact, List<PhoneContacter>> groupedContacts;

    /**
     * From the "extra_flag" extra; when true, initData starts with a dialog-backed sync instead of
     * the plain load.
     */
    private boolean extraFlag;

    @SensorsDataInstrumented
    @Override
    public void onClick(View view)
    {
        // Dispatches on the clicked view's id; the tracking call at the end runs for every branch.
        int id = view.getId();
        if (id == R.id.common_back_btn)
        {
            onBackPressed();
        }
        else if (id == R.id.common_more_btn)
        { // 电话簿右上角-菜单更多
            // The menu rows appear in the order these string ids are added, and the dialog
            // listener receives the choice together with this activity.
            List<Integer> contents = new ArrayList<Integer>();
            contents.add(R.string.uc_sync_local);
            contents.add(R.string.uc_sync_server);
            contents.add(R.string.uc_delete_phone_mobile_title);
            contents.add(R.string.msg_cancel_menu_title);

            DialogUtil2.showMenuDialog(null, contents, null, this, new PhoneBookDialogListener(this), false);
        }
        else if (id == R.id.phone_contacter_sync)
        {
            syncContacts(0);
        }
        else if (id == R.id.selected_rl)
        { // 已选联系人列表
            Intent intent = new Intent(PhoneBookActivity.this, SelectedListActivity.class);
            intent.putExtra("extra_select_from", selectFrom);
            intent.putExtra("extra_member_count_limit", memberCountLimit);
            intent.putExtra("extra_userid_list", userIds);

            startActivity(intent);
            overridePendingTransition(R.anim.push_bottom_in, 0);
        }
        else if (id == R.id.confirm_btn)
        { // 完成按钮

            // The count shown to the user excludes the user themself and the pending contacters.
            // Example: 35 selected, 1 self and 3 pending give 31, which is above 30 and so asks
            // first; 33 selected give 29 and confirm directly.
            int selfCount = SelectedDataStore.countMembersWithSelf(userIds, false);
            int selectedSize = SelectedDataStore.countSelected(userIds);
            int count = selectedSize - selfCount;
            if (null != SelectedDataStore.getInstance().getPendingContacters())
            {
                count -= SelectedDataStore.getInstance().getPendingContacters().size();
            }
            // Above 30 people a confirmation dialog is shown instead of confirming at once; its OK
            // and Cancel listeners are handed this activity.
            if (count > 30)
            { // 选择人数>30的提示
                String title = getString(R.string.common_prompt_dialog_title);
                String msg = String.format(getString(R.string.uc_contact_confirm_member_count_msg), count);
                String ok = getString(R.string.common_confirm_btn_title);
                String cancel = getString(R.string.common_cancel_btn_title);
                DialogUtil2.showConfirmDialog(title, msg, ok, cancel, this, new PhoneBookOkListener(this),
                        new PhoneBookCancelListener(this), true);

            }
            else
            {
                confirmSelection();
            }
        }
        else if (id == R.id.common_option_tv)
        { // 全选/全不选
            // Which mode is active is judged by orgAdapter having rows, because showContacts
            // empties orgAdapter and showItems empties phoneAdapter.
            if (allSelected)
            {
                allSelected = false;
                optionView.setText(getString(R.string.uc_common_all_select));
                if (orgAdapter.getCount() > 0)
                {
                    // Deselecting clears the whole group and phone-contacter lists in the shared
                    // store, not only the rows visible here.
                    SelectedDataStore.getInstance().getGroups().clear();
                    SelectedDataStore.getInstance().getPhoneContacters().clear();
                    orgAdapter.notifyDataSetChanged();
                }
                else
                {
                    SelectedDataStore.getInstance().getPhoneContacters().clear();
                    phoneAdapter.notifyDataSetChanged();
                }
            }
            else
            {
                allSelected = true;
                optionView.setText(getString(R.string.uc_common_all_unselect));
                if (orgAdapter.getCount() > 0)
                { // 全部选择
                    // In grouped mode, select-all uses the manager's group map stored by
                    // onPhoneBookLoaded. Ungrouped contacts are added as individuals and every
                    // other group as a group, with contains checks keeping the lists free of
                    // duplicates.
                    HashMap<SortableContact, List<PhoneContacter>> groupedContacters = PhoneBookManager.getInstance()
                            .getContacterGroups();

                    if (groupedContacters != null)
                    {
                        List<PhoneContacter> others = groupedContacters.get(otherGroup);
                        if (others != null)
                        {
                            List<PhoneContacter> selected = SelectedDataStore.getInstance().getPhoneContacters();

                            for (PhoneContacter tmp : others)
                            {
                                if (!selected.contains(tmp))
                                    selected.add(tmp);
                            }
                        }

                        Set<SortableContact> groups = groupedContacters.keySet();
                        List<SortableContact> selectedGroups = SelectedDataStore.getInstance().getGroups();
                        for (SortableContact tmp : groups)
                        {
                            if (!otherGroup.equals(tmp) && !selectedGroups.contains(tmp))
                            {
                                selectedGroups.add(tmp);
                            }
                        }
                    }
                    orgAdapter.notifyDataSetChanged();
                }
                else
                {
                    // In flat mode every contact currently in phoneAdapter is added unless it is
                    // already selected.
                    List<PhoneContacter> selected = SelectedDataStore.getInstance().getPhoneContacters();

                    List<PhoneContacter> items = phoneAdapter.getContacts();
                    if (items != null)
                    {
                        for (PhoneContacter tmp : items)
                        {
                            if (!selected.contains(tmp))
                                selected.add(tmp);
                        }
                    }

                    phoneAdapter.notifyDataSetChanged();
                }
            }
            // Passing false rewrites the count text as well as the enabled state.
            updateSelectedBar(false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // initViews must run before initData, because initData sets listeners on the views and
        // builds adapters with the context that initViews assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addressbook_phone_contacter_layout);
        initViews();
        initData();
        // Registered last and removed in onDestroy, so the receiver lives only as long as this
        // activity.
        registerPhoneDataReceiver();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unregisters the receiver created in registerPhoneDataReceiver.
        BroadcastHelper.unregisterReceiver(phoneDataReceiver);
    }

    private void initData()
    {
        // Both adapters exist for the whole life of the screen; only the one chosen by the load
        // result is set on the list.
        phoneAdapter = new PhoneContactAdapter(context, isEditMode);
        orgAdapter = new ContactListAdapter(context, isEditMode);
        orgAdapter.setCheckListener(this);

        listView.setOnItemClickListener(this);
        backButton.setOnClickListener(this);

        PhoneBookSearchClickListener listener = new PhoneBookSearchClickListener(
            this);
        searchBar.setOnClickListener(listener);
        searchEdit.setOnClickListener(listener);
        sideBar.setTextView(sidebarDialog);
        sideBar.setOnTouchingLetterChangedListener(new PhoneBookLetterListener(
                this));
        pullRefreshView.setOnRefreshListener(new PhoneBookRefreshListener(this));

        // With extraFlag set the first load goes through loadWithDialog, which runs
        // GetPhoneContacterTask, instead of the Rx loader.
        if (!extraFlag)
        {
            loadContacts(true); // 显示加载进度
        }
        else
        {
            syncContacts(0);
        }

        updateSelectedBar(false);

        // These metrics are read only by addContacter, which uses the screen height as the end
        // point of the fly animation.
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    final void showSyncDialog()
    {
        int title = R.string.uc_phone_sync_dialog_title;
        int ok = R.string.uc_sync_title;
        int cancel = R.string.cancel;

        // Shows a dialog whose confirm and cancel actions are the clear and delete listeners, each
        // given this activity.
        DialogUtil3.showDialog(PhoneBookActivity.this, 0, title, ok, new PhoneBookClearListener(
            this), cancel, new PhoneBookDeleteListener(this));
    }

    final void startPhoneSync()
    {
        // The task receives whatever phoneAdapter currently holds; showItems sets that to null in
        // grouped mode.
        PhoneSyncTask task = new PhoneSyncTask(PhoneBookActivity.this,
                new PhoneSyncResultCallback(this), true);
        task.executeOnExecutor(ExecutorUtil.defaultExecutor, new List[] { phoneAdapter.getContacts() });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are logged and ignored.
        if (data == null || resultCode != RESULT_OK)
        {
            LogUtil.e(TAG, "invalid resultCode or empty data from activity result");
            return;
        }
        switch (requestCode)
        {

        // Request code 1 returns a PhoneContacter in "extra_data". It is toggled with a null view,
        // so addContacter skips the fly animation.
        case 1:
        {
            PhoneContacter contacter = (PhoneContacter) data.getSerializableExtra("extra_data");
            toggleContacter(null, contacter);

            break;
        }
        default:
            break;
        }
    }

    @Override
    public void onBackPressed()
    {
        // Leaving a group restores the top-level rows and drops the last breadcrumb, e.g. [title,
        // org, group] becomes [title, org]. Only one level can be open, since opening a group
        // always adds one entry and back removes one.
        if (inSubGroup)
        {
            orgAdapter.setSelectedOrg(null);
            orgAdapter.setItems(displayList);
            orgPath.remove(orgPath.size() - 1);
            refreshOrgGuide();
            inSubGroup = false;
        }
        else
        {
            super.onBackPressed();
        }
    }

    /** 加载手机联系人 */
    void loadContacts(boolean showLoading)
    {
        // The dialog is kept in the field, unlike loadWithDialog, which passes its dialog straight
        // to its callback.
        if (showLoading)
        {
            loadingDialog = DialogUtil2.showLoadingDialog(getString(R.string.common_loading_label), this, null);
        }
        // PhoneBookLoader does its work on an io thread, and the callback is delivered on the main
        // thread, where the list views may be changed.
        io.reactivex.Observable.create(new PhoneBookLoader(this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhoneBookLoadCallback(this));
    }

    /**
     * Always loads without the server check; the title resource is passed on to
     * PhoneBookLoadCallback2 (0 from the sync button and from initData).
     */
    final void syncContacts(int dialogTitleResId)
    {
        loadWithDialog(false, dialogTitleResId);
    }

    final void fetchPhoneBook()
    {
        // Subscribed with no observer, so nothing here reacts to what PhoneBookSyncer emits; with
        // RxJava 2, any error it emits goes to the RxJavaPlugins global error handler.
        io.reactivex.Observable observable = io.reactivex.Observable.create(new PhoneBookSyncer(this));
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    final void confirmSelection()
    {
        // 初始化选人的结果
        ArrayList<Object> result = SelectedDataStore.getInstance().getDisplayItems();
        // Group selections are kept apart from individual contacts and are expanded into their
        // members below.
        List<SortableContact> selectedGroups = SelectedDataStore.getInstance().getGroups();
        // Nothing is dispatched when there are no display items, no title, no phone contacters and
        // no groups.
        if (CollectionUtil.isEmpty(result) && TextUtils.isEmpty(SelectedDataStore.getInstance().getTitle())
                && SelectedDataStore.getInstance().getPhoneContacters().isEmpty() && selectedGroups.isEmpty())
        {
            // 未选择任何内容
        }
        else
        {
            // Individually selected phone contacts are appended to the display items.
            if (!SelectedDataStore.getInstance().getPhoneContacters().isEmpty())
            {
                result.addAll(SelectedDataStore.getInstance().getPhoneContacters());
            }

            // Each selected group is expanded into its members from the manager's map; a group
            // missing from the map adds nobody.
            if (!selectedGroups.isEmpty() && PhoneBookManager.getInstance().getContacterGroups() != null)
            {
                for (SortableContact group : selectedGroups)
                {
                    List<PhoneContacter> contacters = PhoneBookManager.getInstance().getContacterGroups().get(group);
                    if (null != contacters)
                    {
                        result.addAll(contacters);
                    }
                }
            }

            // The SelectFromWhere received in the intent decides what happens with the gathered
            // result.
            selectFrom.dispatchSelect(this, result);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The position counts header rows (the search bar, plus the guide strip in grouped mode),
        // so the header count is subtracted to index the adapter that currently has rows.
        Object item = null;
        if (phoneAdapter.getCount() > 0)
        {
            item = phoneAdapter.getItem(position - listView.getHeaderViewsCount());
        }
        else if (orgAdapter.getCount() > 0)
        {
            item = orgAdapter.getItem(position - listView.getHeaderViewsCount());
        }
        // Header taps and taps with no resolvable item are only tracked.
        if (item == null)
        {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }

        // A group row opens that group: its members from groupedContacts replace the rows, and it
        // becomes the last breadcrumb.
        if (item instanceof SortableContact)
        {
            inSubGroup = true;
            orgAdapter.setSelectedOrg((SortableContact) item);
            orgAdapter.setItems(groupedContacts.get(item));
            orgPath.add((SortableContact) item);
            refreshOrgGuide();
        }
        else
        {
            // In edit mode a tap toggles the selection and passes the row view for the fly
            // animation; otherwise the detail screen opens with SINGLE_TOP.
            if (isEditMode)
            {
                toggleContacter(view, (PhoneContacter) item);
            }
            else
            {
                Intent intent = new Intent(context, PhoneBookDetailActivity.class);
                intent.putExtra("extra_phone_details", (PhoneContacter) item);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        }

        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        hiddenBar.setVisibility(View.VISIBLE);

        // Refreshing both adapters and the bar shows changes made to the shared SelectedDataStore
        // while another screen, such as SelectedListActivity, was on top.
        if (phoneAdapter != null)
        {
            phoneAdapter.notifyDataSetChanged();
        }

        if (orgAdapter != null)
        {
            orgAdapter.notifyDataSetChanged();
        }

        updateSelectedBar(false);
    }

    private void initViews()
    {
        context = this;
        Intent intent = getIntent();
        // Edit-mode settings come from the intent. In edit mode selectFrom is dereferenced at
        // once, so that extra must be present.
        isEditMode = intent.getBooleanExtra("is_edit_mode", false);
        extraFlag = getIntent().getBooleanExtra("extra_flag", false);
        if (isEditMode)
        {
            selectFrom = (SelectFromWhere) getIntent().getSerializableExtra("extra_select_from");
            userIds = selectFrom.getDefaultUserIds();
            memberCountLimit = getIntent().getIntExtra("extra_member_count_limit", 0);
        }

        mainLayout = (ViewGroup) findViewById(R.id.main_layout);
        backButton = (ImageView) findViewById(R.id.common_back_btn);
        titleView = (TextView) findViewById(R.id.common_title_tv);
        pullRefreshView = (PullToRefreshListView) findViewById(R.id.phone_contacter_listview);
        listView = (SwipeMenuListView) pullRefreshView.getRefreshableView();
        sideBar = (SideBar) findViewById(R.id.common_sidebar);
        sidebarDialog = (TextView) findViewById(R.id.common_sidebar_dialog);

        // The search bar is inflated without a parent and added as a list header. Its edit field
        // has TYPE_NULL input, so tapping it does not open a keyboard and is handled by the search
        // click listener instead.
        searchBar = (LinearLayout) LayoutInflater.from(context).inflate(
            R.layout.common_search_bar, null);
        hiddenBar = (LinearLayout) searchBar.findViewById(R.id.hidden_bar);
        searchEdit = (EditText) searchBar.findViewById(R.id.common_search_btn);
        searchEdit.setInputType(InputType.TYPE_NULL);

        backButton.setVisibility(View.VISIBLE);

        // The same title string is later used as the first breadcrumb entry in showItems.
        titleView.setText(contactsTitle = getString(R.string.contact_telephone_contacts));

        listView.addHeaderView(searchBar);
        moreButton = findViewById(R.id.common_more_btn);
        moreButton.setVisibility(View.VISIBLE);
        moreButton.setOnClickListener(this);

        emptyView = findViewById(R.id.empty);
        syncButton = (Button) findViewById(R.id.phone_contacter_sync);
        syncButton.setOnClickListener(this);

        selectedArea = findViewById(R.id.selected_area_ly);
        // The selection bar exists only in edit mode; updateSelectedBar returns early otherwise.
        selectedArea.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        selectedCountView = (TextView) selectedArea.findViewById(R.id.selected_contact_btn);
        confirmButton = (TextView) selectedArea.findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(this);
        selectedArea.findViewById(R.id.selected_rl).setOnClickListener(this);

        optionView = (TextView) findViewById(R.id.common_option_tv);
        optionView.setOnClickListener(PhoneBookActivity.this);
    }

    /** 人数上限的后缀 */
    private String formatLimitSuffix()
    {
        // With a limit of 50 this returns "/50", so the bar reads "(3/50)"; with Integer.MAX_VALUE
        // it returns "" and the bar reads "(3)".
        if (memberCountLimit < Integer.MAX_VALUE)
        {
            return "/" + memberCountLimit;
        }
        return "";
    }

    final void refreshOrgGuide()
    {
        // The strip is rebuilt from scratch on every call. Each entry's click listener gets its
        // own index, and the last entry is highlighted with its arrow hidden.
        orgGuideContainer.removeAllViews();
        orgGuideContainer.setVisibility(View.VISIBLE);

        for (int i = 0; i < orgPath.size(); i++)
        {
            SortableContact tmpOrg = orgPath.get(i);

            LinearLayout.LayoutParams viewItemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            viewItemParams.gravity = Gravity.CENTER;

            RelativeLayout orgDeptLayout = (RelativeLayout) LayoutInflater.from(this).inflate(
                    R.layout.addressbook_org_guide_item, null);
            ImageView divide = (ImageView) orgDeptLayout.findViewById(R.id.iv_dept_arrow);
            TextView orgDept = (TextView) orgDeptLayout.findViewById(R.id.tv_dept_name);
            orgDept.setText(tmpOrg.name);
            orgDept.setOnClickListener(new PhoneBookItemClickListener(this, i));
            if (i == orgPath.size() - 1)
            {
                orgDept.setTextColor(getResources().getColor(R.color.btn_dept_guide_current_text));
                divide.setVisibility(View.GONE);
            }
            orgGuideContainer.addView(orgDeptLayout, i, viewItemParams);
        }
        orgGuideView.setVisibility(View.VISIBLE);
        // With more than two entries a group is open; the scroll is posted so that it runs after
        // the new entries are laid out.
        if (orgPath.size() > 2)
        {
            ScrollToPositionRunnable2 update = new ScrollToPositionRunnable2(this);
            MainHandler.getMainHandler().post(update);
        }
        // In edit mode the select-all option is hidden while inside a group, because select-all
        // acts only on the top level.
        if (isEditMode)
        {
            if (orgPath.size() > 2)
            {
                optionView.setVisibility(View.GONE);
            }
            else
            {
                optionView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void registerPhoneDataReceiver()
    {
        phoneDataReceiver = new PhoneDataReceiver(this);
        // Listens for the phone-data-updated action through BroadcastHelper rather than through
        // the context.
        BroadcastHelper.registerActionReceiver(phoneDataReceiver, "com.sellelor.uc.action.phonedata_updated");
    }

    final void showEmptyState()
    {
        // Used when a load fails and no reload via the "delete_phone_contacter" flag is pending.
        emptyView.setVisibility(View.VISIBLE);
        pullRefreshView.setVisibility(View.GONE);
        sideBar.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
    }

    /** 按机构分组显示 */
    private void showItems(List<Object> items)
    {
        // A non-empty list switches to grouped mode. The previous guide header is removed and a
        // new one inflated and added before the adapter is set, and the breadcrumb restarts at
        // [title, orgName].
        if (items != null && !items.isEmpty())
        {
            listView.removeHeaderView(orgGuideView);
            pullRefreshView.setVisibility(View.VISIBLE);
            orgAdapter.setItems(items);
            // Emptying phoneAdapter is what makes onClick and onItemClick treat the screen as
            // grouped.
            phoneAdapter.setContacts(null);
            orgGuideView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.addressbook_org_guide_scroll_view, null);

            slideScrollView = (HorizontalScrollView) orgGuideView.findViewById(R.id.slide_pick_bar);
            orgGuideContainer = (LinearLayout) orgGuideView.findViewById(R.id.horizontal_slip_container);
            listView.addHeaderView(orgGuideView);

            listView.setAdapter(orgAdapter);

            // inSubGroup is reset because the freshly built path has no group entry.
            orgPath = new ArrayList<SortableContact>(3);
            inSubGroup = false;
            orgPath.add(new SortableContact(contactsTitle)); // 通讯录

            if (orgAdapter != null)
            {
                orgPath.add(new SortableContact(orgName));
            }
            refreshOrgGuide();

            emptyView.setVisibility(View.GONE);
            sideBar.setVisibility(View.GONE);

            if (isEditMode)
            {
                optionView.setVisibility(View.VISIBLE);
                optionView.setText(getString(allSelected ? R.string.uc_common_all_unselect : R.string.uc_common_all_select));
                moreButton.setVisibility(View.GONE); // 选择模式隐藏'同步'按钮
            }
            else
            {
                moreButton.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            pullRefreshView.setVisibility(View.GONE);
            sideBar.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            optionView.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);
        }
    }

    private void loadWithDialog(boolean checkServer, int dialogTitleResId)
    {
        // The count is set to 1 before the loading task starts.
        PhoneBookManager.getInstance().setContacterCount(1);

        // This dialog is local and goes to PhoneBookLoadCallback2 together with the title
        // resource; the loadingDialog field is not touched.
        Dialog loadingDialog = DialogUtil2.showLoadingDialog(getString(R.string.common_loading_label), this, null);
        new GetPhoneContacterTask(new PhoneBookLoadCallback2(this, loadingDialog, dialogTitleResId), checkServer).executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    /** 显示手机联系人列表 */
    void showContacts(List<PhoneContacter> contacters)
    {
        // A non-empty list switches to flat mode: orgAdapter is emptied, the guide header removed,
        // and the sidebar shown.
        if (contacters != null && !contacters.isEmpty())
        {
            pullRefreshView.setVisibility(View.VISIBLE);
            phoneAdapter.setContacts(contacters);
            orgAdapter.setItems((List<?>) null);
            listView.removeHeaderView(orgGuideView); // 移除机构路径导航条
            listView.setAdapter(phoneAdapter);

            emptyView.setVisibility(View.GONE);
            sideBar.setVisibility(View.VISIBLE);

            if (isEditMode)
            {
                optionView.setVisibility(View.VISIBLE);
                optionView.setText(getString(allSelected ? R.string.uc_common_all_unselect : R.string.uc_common_all_select));
                moreButton.setVisibility(View.GONE); // 选择模式隐藏'同步'按钮
            }
            else
            {
                moreButton.setVisibility(View.VISIBLE);
            }
        }
        else if (ConfigManager.getUserInstance().getBooleanValue("delete_phone_contacter"))
        {
            loadWithDialog(DeviceInfoUtil.getSdkVersion() >= 18, -1);
        }
        else
        {
            pullRefreshView.setVisibility(View.GONE); // 无匹配或无手机联系人
            sideBar.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            optionView.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);
        }
    }

    /** 处理手机联系人的加载结果 */
    final void onPhoneBookLoaded(ReturnMessage result)
    {
        // A String in result.extra becomes orgName, cut at its first dot, e.g. "abc.def" gives
        // "abc". Without such an extra, orgName keeps the value from an earlier load.
        if (result.isSuccess() && result.body != null)
        {
            if (result.extra != null && result.extra instanceof String)
            {
                orgName = (String) result.extra;
                int p = orgName.indexOf(".");
                if (p != -1)
                    orgName = orgName.substring(0, p);
            }
            List<PhoneContacter> contacts = (List<PhoneContacter>) result.body;
            // An empty orgName means flat mode; any other value builds the grouped view.
            if (TextUtils.isEmpty(orgName))
            {
                showContacts(contacts);
            }
            else
            { // 企业号
                // Grouped mode: every contact is copied into the manager's list and bucketed by
                // nickName, with empty nicknames going to otherGroup.
                groupedContacts = new HashMap<SortableContact, List<PhoneContacter>>();
                displayList = new ArrayList<Object>(contacts.size() + 3);

                // 保存手机电话簿
                PhoneBookManager.getInstance().getContacters().clear();
                for (PhoneContacter tmp : contacts)
                {
                    PhoneBookManager.getInstance().getContacters().add(tmp);
                    if (TextUtils.isEmpty(tmp.nickName))
                    {
                        List<PhoneContacter> list = groupedContacts.get(otherGroup);
                        if (list == null)
                        {
                            list = new ArrayList<PhoneContacter>(1);
                            groupedContacts.put(otherGroup, list);
                        }
                        list.add(tmp);
                    }
                    else
                    {
                        // A new key is made per contact, carrying the contact's address as its
                        // sortKey. The existing bucket is found through the map's equals/hashCode
                        // lookup on SortableContact.
                        SortableContact sc = new SortableContact(tmp.nickName);
                        sc.sortKey = tmp.address;
                        List<PhoneContacter> list = groupedContacts.get(sc);
                        if (list == null)
                        {
                            list = new ArrayList<PhoneContacter>(1);
                            groupedContacts.put(sc, list);
                        }
                        list.add(tmp);
                    }
                }
                // The map is stored in the manager, where confirmSelection and select-all read it.
                PhoneBookManager.getInstance().setContacterGroups(groupedContacts);

                // Group keys other than otherGroup are sorted and listed first, and the ungrouped
                // contacts are sorted and appended, so the rows are group rows followed by contact
                // rows.
                Set<SortableContact> contactSet = groupedContacts.keySet();
                List<SortableContact> _contacts = new ArrayList<SortableContact>();
                for (SortableContact item : contactSet)
                {
                    if (!item.equals(otherGroup))
                    {
                        _contacts.add(item);
                    }
                }
                Collections.sort(_contacts);
                displayList.addAll(_contacts);

                List<PhoneContacter> otherContacts = groupedContacts.get(otherGroup);
                if (otherContacts != null)
                {
                    Collections.sort(otherContacts);
                    displayList.addAll(otherContacts);
                }

                showItems(displayList);

                // The reload flag is cleared only after a grouped load succeeds.
                ConfigManager.getUserInstance().setBoolean("delete_phone_contacter", false);
            }
        }
        else if (ConfigManager.getUserInstance().getBooleanValue("delete_phone_contacter"))
        {
            loadWithDialog(DeviceInfoUtil.getSdkVersion() >= 18, -1);
        }
        else
        {
            showEmptyState();
        }
    }

    private void toggleContacter(View view, PhoneContacter contacter)
    {
        // A contact with no phone numbers and no email cannot be selected; a tip is shown instead.
        if ((contacter.getPhoneList() == null || contacter.getPhoneList().isEmpty())
                && TextUtils.isEmpty(contacter.getEmail()))
        {
            DialogUtil2.showTip(getString(R.string.uc_phone_contacter_no_number), false);
            return;
        }

        // If the contact's group, matched by a SortableContact built from its nickName, is already
        // selected, the tap does nothing.
        List<SortableContact> selectedGroups = SelectedDataStore.getInstance().getGroups();
        if (selectedGroups != null
                && selectedGroups.contains(new SortableContact(contacter.nickName)))
        {
            return;
        }

        // Contacts present in the store's phone selection list are left untouched; all others
        // toggle in getPhoneContacters.
        List<PhoneContacter> pendingContacters = SelectedDataStore.getInstance().getPhoneSelection();
        List<PhoneContacter> contacters = SelectedDataStore.getInstance().getPhoneContacters();
        if (pendingContacters == null || !pendingContacters.contains(contacter))
        {
            // An already selected contact is removed; otherwise it is added through the limit
            // check, with the portrait view as the animation start when a row view is given.
            int index = contacters.indexOf(contacter);
            if (index > -1)
            {
                contacters.remove(index);
                updateSelectedBar(false);
            }
            else
            {

                addContacterWithLimit(view != null ? view.findViewById(R.id.common_portrait_iv) : null, contacter);
                // true keeps the count text as it is; the limit dialog path still calls this.
                updateSelectedBar(true);
            }
            // Whichever adapter has rows is refreshed, so both list modes redraw their check
            // marks.
            if (phoneAdapter.getCount() > 0)
            {
                phoneAdapter.notifyDataSetChanged();
            }
            if (orgAdapter.getCount() > 0)
            {
                orgAdapter.notifyDataSetChanged();
            }
        }
    }

    /** 人数动态检测 */
    private void addContacterWithLimit(View button, PhoneContacter contacter)
    {
        // When the selected count has reached the limit, the contact is not added and a dialog
        // quotes the limit. Example: limit 50 with 50 selected shows the dialog. Conference
        // selection uses its own message.
        int selectedSize = SelectedDataStore.countSelected(userIds);
        if (selectedSize >= memberCountLimit)
        {
            int msgRes = (selectFrom instanceof SelectFromAddConfPart) ? R.string.uc_conf_contact_member_limit_count_msg
                    : R.string.uc_contact_member_limit_count_msg;
            DialogUtil2.showConfirmDialog(null, String.format(getString(msgRes), memberCountLimit), getString(R.string.call_iknow_text), null,
                    this, new PhoneBookDismissClickListener(this),
                    null, false);
        }
        else
        {
            addContacter(button, contacter);
        }
    }

    protected void updateSelectedBar(boolean append)
    {
        // Outside edit mode the selection bar is hidden, so there is nothing to update.
        if (!isEditMode)
        {
            return;
        }
        // 更新选择状态栏
        int selectedCount = SelectedDataStore.countSelected(userIds);
        int pendingCount = SelectedDataStore.countAllMembers(userIds);
        if (selectedCount <= pendingCount && TextUtils.isEmpty(SelectedDataStore.getInstance().getTitle()))
        {
            selectedCountView.setEnabled(false);
            confirmButton.setEnabled(false);
            confirmButton.setAlpha(0.4f);
            selectedArea.setEnabled(false);
        }
        else
        {
            selectedCountView.setEnabled(true);
            confirmButton.setEnabled(true);
            confirmButton.setAlpha(1);
            selectedArea.setEnabled(true);
        }
        // With append true the count text is left alone; addContacter passes the new count text to
        // the fly animation instead.
        if (!append)
        {
            selectedCountView.setText("(" + selectedCount + formatLimitSuffix() + ")");
        }
    }

    @Override
    public void onCheckChanged(boolean checked, Object item, View view)
    {
        // A checked group is added first and removed again if checkMemberLimit returns true, in
        // which case the early return skips the adapter and bar refresh.
        if (checked)
        {
            if (!SelectedDataStore.getInstance().getGroups().contains(item))
            {
                SelectedDataStore.getInstance().getGroups().add((SortableContact) item);
            }
            // 人数限制
            if (SelectedDataStore.getInstance().checkMemberLimit(context, userIds))
            { // 选中失败，移除掉
                SelectedDataStore.getInstance().getGroups().remove(item);
                return;
            }
        }
        else
        {
            SelectedDataStore.getInstance().getGroups().remove(item);
        }
        orgAdapter.notifyDataSetChanged();
        updateSelectedBar(false);
    }

    private void addContacter(View button, PhoneContacter contacter)
    {
        // Without a view the contact is simply added. With a view, its window position is taken
        // and the cached status bar offset subtracted from y before the fly animation, e.g. window
        // y 420 with offset 60 starts at 360.
        if (button != null)
        {
            int[] beginLocation = new int[2];
            button.getLocationInWindow(beginLocation);// 获取图片在窗口中的坐标（x,y）
            if (statusBarOffset == 0)
            { // 首次使用时获取状态栏高度
                Rect frame = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                statusBarOffset = frame.top;
            }

            // The contact is added before the animation, so the count text passed along already
            // includes it.
            SelectedDataStore.getInstance().getPhoneContacters().add(contacter);
            DialogUtil2.showFlyAnimation(mainLayout, button, selectedCountView, SelectedDataStore.countSelected(userIds) + formatLimitSuffix(), contacter, beginLocation[0],
                    beginLocation[1] - statusBarOffset, displayMetrics.heightPixels - button.getHeight());
            updateSelectedBar(true);
        }
        else
        {
            SelectedDataStore.getInstance().getPhoneContacters().add(contacter);
            updateSelectedBar(false);
        }
        // Only phoneAdapter is refreshed here; toggleContacter refreshes both adapters after
        // calling this.
        phoneAdapter.notifyDataSetChanged();
    }
}
