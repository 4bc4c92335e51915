/*
 * Lets the user pick discussion groups from a list, either delivering one tap straight to the
 * SelectFromWhere flow or, when the flow requires confirmation, toggling many picks into the
 * shared SelectedDataStore singleton. onCreate reads the intent extras, builds the views, wires
 * the listeners and then starts LoadDiscussionsTask, which fills DiscussionAdapter2 off the main
 * thread behind a waiting dialog. Each selection change goes through the store and then
 * updateButtons, which recomputes the count, enables or disables the selected-list and confirm
 * buttons, and re-applies the store's picks to the row checkboxes. Confirming merges the store's
 * display items with phone contacters and phone-book groups before notifying the flow.
 */
package com.sellelor.uc.activity.select;

import android.app.Dialog;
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

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.contact.GroupSideBar;
import com.sellelor.uc.adapter.DiscussionAdapter2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.DiscussionManager;
import com.sellelor.uc.biz.contact.PhoneBookManager;
import com.sellelor.uc.biz.contact.PhoneContacter;
import com.sellelor.uc.biz.contact.SortableContact;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for list rows and for the back, selected-list and confirm
 * buttons; onClick dispatches on the view id.
 */
public class SelectDiscussionActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    Context context;
    ListView listView;
    DiscussionAdapter2 adapter;
    /**
     * Read from the extra_select_from intent extra; it decides whether taps are single or multiple
     * picks and receives the final result.
     */
    SelectFromWhere selectFrom;
    private ImageView backButton;
    private LinearLayout searchBar;
    private EditText searchEdit;
    private TextView titleView;
    LinearLayout hiddenBar;
    TextView selectedButton;
    TextView confirmButton;
    LinearLayout calculateView;
    LinearLayout topRow;
    /**
     * Upper bound on selected members, shown after a slash in the count text; readIntentExtras
     * replaces a missing or non-positive value.
     */
    int memberCountLimit;
    /**
     * Passed unchanged to the adapter constructor in initData.
     */
    private int[] groupIds;
    boolean isSelectSession; // 标读是否为选择会话成员
    private ViewGroup parentView; // 父容器
    /**
     * Measured lazily by showSelectPopup; zero means it has not been measured yet.
     */
    private int statusBarTop; // 状态栏的高度
    private DisplayMetrics metrics;
    private boolean multiSelect = false; // 多人讨论组选择为可兼容单选或多选

    /**
     * Passed to each SelectedDataStore count call and forwarded to SelectedListActivity.
     */
    int[] userIds;
    private View selectedRow;

    /**
     * Example: a limit of 200 yields "/200", so the count text reads like "3/200";
     * Integer.MAX_VALUE counts as no limit and yields an empty suffix.
     */
    private String memberLimitSuffix() {
        String subTitle = "";
        if (memberCountLimit < Integer.MAX_VALUE) {
            subTitle = "/" + memberCountLimit;
        }
        return subTitle;
    }

    /**
     * Keeps only the Discussion instances among the store's selected items; a null list from the
     * store gives an empty result.
     */
    private List<Discussion> getSelectedDiscussions() {
        List<Discussion> ret = new ArrayList<Discussion>(0);
        List sortables = SelectedDataStore.getInstance().getSelectedItems();
        if (sortables != null) {
            for (Object sc : sortables) {
                if (sc instanceof Discussion) {
                    ret.add((Discussion) sc);
                }
            }
        }
        return ret;
    }

    /**
     * Must run before initViews and initData, since the adapter is built from multiSelect and
     * groupIds read here. Example: with no extra_member_count_limit the value is 0, so the limit
     * falls back to groupMemberLimit from the session user's config, or to 200 when there is no
     * user or config.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        selectFrom = (SelectFromWhere) intent.getSerializableExtra("extra_select_from");
        multiSelect = selectFrom.isConfirmRequired(); // 多人讨论组选择为可兼容单选或多选
        groupIds = intent.getIntArrayExtra("extra_groupid_list");
        memberCountLimit = intent.getIntExtra("extra_member_count_limit", 0);
        isSelectSession = intent.getBooleanExtra("extra_is_select_session", false);
        userIds = intent.getIntArrayExtra("extra_userid_list");
        if (memberCountLimit <= 0) {
            UserInfo login = SessionManager3.getInstance().getUserInfo();
            if (login != null && (login.getConfig() != null)) {
                memberCountLimit = login.getConfig().groupMemberLimit;
            } else {
                memberCountLimit = 200;
            }
        }
    }

    /**
     * Clears every check state first, then re-checks each discussion still in the store, so rows
     * no longer in the store lose their check mark.
     */
    private void syncAdapterWithSelection() {
        List<Discussion> pending = getSelectedDiscussions();
        adapter.refreshStates();
        for (Discussion discussion : pending) {
            adapter.checkItem(discussion);
        }
    }

    /**
     * Runs after initViews, so the search bar and subgroup bar headers are already in the list
     * when the adapter is set.
     */
    protected void initData() {
        titleView.setText(R.string.contact_select_members_title);
        headView.setText(R.string.multi_chat);
        adapter = new DiscussionAdapter2(this, R.layout.addressbook_discussion_items, multiSelect, groupIds);
        listView.setAdapter(adapter);
        // Type 3 makes the task call queryDefaultDiscussions.
        LoadDiscussionsTask task = new LoadDiscussionsTask(3);
        task.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
    }

    protected void initListener() {
        backButton.setOnClickListener(this);
        selectedButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);

        // One listener object handles taps on both the search bar header and its edit field; the
        // field gets TYPE_NULL in initViews, so a tap does not bring up a keyboard.
        DiscussionSearchClickListener listener = new DiscussionSearchClickListener(this);
        searchBar.setOnClickListener(listener);
        searchEdit.setOnClickListener(listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or data-less results are logged and ignored, leaving the selection unchanged.
        if (data == null || resultCode != RESULT_OK) {
            LogUtil.warn("SelectDiscussionActivity", "invalid resultCode or empty data from activity result.resultCode= %d", resultCode);
            return;
        }

        // Request code 1 returns one discussion under extra_return_discussion. In single-select
        // mode it is delivered at once; in multi-select mode it is toggled in only when the store
        // does not already hold its id, and no portrait view is passed, so no animation plays.
        if (requestCode == 1) {
            Discussion discussion = (Discussion) data.getSerializableExtra("extra_return_discussion");
            if (!multiSelect) {// 多人讨论组选择为可兼容单选或多选
                if (discussion != null) {
                    deliverSelection(discussion);
                }
            } else {
                if (discussion != null && !adapter.isInSelectedStore(discussion.discussionId)) {
                    toggleDiscussion(discussion, null);
                } else {
                    LogUtil.warn("SelectDiscussionActivity", "the group selected from search result is null");
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.common_back_btn) {
            onBackPressed();
        } else if (id == R.id.confirm_btn) {
            // The prompt counts only extra members: the selected count minus self, as counted by
            // countMembersWithSelf, minus pending contacters. Example: 35 selected, 1 for self and
            // 2 pending gives 32, which is over 30, so a confirmation dialog shows first; 30 or
            // fewer confirms at once.
            int selfCount = SelectedDataStore.countMembersWithSelf(userIds, false);
            int count = SelectedDataStore.countSelected(userIds);
            count -= selfCount;
            if (SelectedDataStore.getInstance().getPendingContacters() != null) {
                count -= SelectedDataStore.getInstance().getPendingContacters().size();
            }
            if (count > 30) {
                String title = getString(R.string.common_prompt_dialog_title);
                String msg = String.format(getString(R.string.uc_contact_confirm_member_count_msg), count);
                String posBtnTitle = getString(R.string.common_confirm_btn_title);
                String negBtnTitle = getString(R.string.common_cancel_btn_title);
                DialogUtil2.showConfirmDialog(title, msg, posBtnTitle, negBtnTitle, context, new ExitDialogClickListener(this), new DismissDialogClickListener(this), true);
            } else {
                confirmSelection();
            }
        } else if (id == R.id.selected_contact_btn || id == R.id.selected_rl) {
            // The button and the whole selected row both open SelectedListActivity with the same
            // flow, preset ids and limit; onResume refreshes the buttons when the user comes back.
            Intent intent = new Intent(context, SelectedListActivity.class);
            intent.putExtra("extra_select_from", selectFrom);
            intent.putExtra("extra_userid_list", userIds);
            intent.putExtra("extra_member_count_limit", memberCountLimit);
            startActivity(intent);
            overridePendingTransition(R.anim.push_bottom_in, 0);
        }
        // Tracking runs after every branch, the back button included.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addressbook_select_discussion);
        context = this;
        readIntentExtras();
        initViews();
        initListener();
        initData();

        // Read after initData; the metrics are only used by showSelectPopup, which runs on later
        // taps.
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    @Override
    protected void onDestroy() {
        LogUtil.info("SelectDiscussionActivity", "onDestroy");
        // Clearing and nulling the adapter also makes a still-running LoadDiscussionsTask skip its
        // UI updates.
        if (adapter != null) {
            adapter.clear();
            adapter = null;
        }
        super.onDestroy();
    }

    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row taps are ignored while the search bar's hidden bar is gone; onResume makes it
        // visible again.
        if (hiddenBar.getVisibility() == View.GONE) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }

        if (multiSelect) {// 多人讨论组选择为可兼容单选或多选
            // List positions include the two header views, so they are subtracted; a tap on a
            // header gives a negative index and is ignored.
            int index = position - listView.getHeaderViewsCount();
            if (index < 0) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                return;
            }

            // 获取对应的adapter中CheckBox
            RelativeLayout rl = (RelativeLayout) ((LinearLayout) view).getChildAt(1);
            // The row is taken to be a LinearLayout whose second child is a RelativeLayout holding
            // the CheckBox first; changing addressbook_discussion_items breaks these casts.
            CheckBox checkBox = (CheckBox) rl.getChildAt(0);
            Discussion item = adapter.getItem(index);
            // Discussions that isIdSelected reports stay untouched; otherwise a checked row is
            // removed from the store and unchecked, and an unchecked row is added through
            // toggleDiscussion with its portrait for the animation.
            if (!adapter.isIdSelected(item.discussionId)) {
                if (checkBox.isChecked()) {
                    SelectedDataStore.getInstance().removeSelection(item);
                    adapter.uncheckItem(item);
                    updateButtons(false);
                } else {
                    View imgView = view.findViewById(R.id.common_portrait_iv);
                    toggleDiscussion(item, imgView);
                }
            }
        } else {
            // Single-select mode passes the row id reported by the list to getItem and delivers
            // that discussion straight away.
            Discussion discussion = adapter.getItem((int) id);
            if (discussion != null) {
                deliverSelection(discussion);
            } else {
                LogUtil.warn("SelectDiscussionActivity", "onItemClick->selected discussion is null ");
            }
        }

        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables row taps and rereads the store so the count and buttons match any change made
        // elsewhere.
        hiddenBar.setVisibility(View.VISIBLE);
        updateButtons(false);
    }

    /**
     * Multi-selectable flows add the discussion through LoadDiscussionMembersTask in the
     * background. Other flows add it directly; with isSelectSession set, the add is refused with a
     * limit dialog once countSelected reaches memberCountLimit. Example: with a limit of 200, 199
     * selected still adds, 200 shows the dialog. A null img skips the popup and lets updateButtons
     * write the count text.
     */
    private void toggleDiscussion(final Discussion discussion, View img) {
        boolean redOption = !selectFrom.isMultiSelectable();
        if (!redOption) {
            addDiscussionInBackground(discussion, img); // 增加异步处理(群组成员加载)
        } else {
            int selectedCount;
            boolean imgIsNull = img == null;
            if (isSelectSession) { // 是否为选择会话成员
                selectedCount = SelectedDataStore.countSelected(userIds);
                if (selectedCount < memberCountLimit) {
                    SelectedDataStore.getInstance().addDiscussion(discussion);
                    adapter.checkItem(discussion);
                    // 显示动画
                    if (!imgIsNull) {
                        showSelectPopup(img, discussion);
                    }
                    // With an animation running, true tells updateButtons to leave the count text
                    // alone, since the animation carries its own subtitle.
                    updateButtons(!imgIsNull);
                } else {
                    String alertMessage = String.format(getString(R.string.uc_contact_sessions_limit_count_msg), memberCountLimit);
                    DialogUtil2.showConfirmDialog(null, alertMessage, getString(R.string.call_iknow_text), null, this, new DiscussionDialogClickListener(this), null, false);
                }
            } else {
                SelectedDataStore.getInstance().addDiscussion(discussion);
                adapter.checkItem(discussion);
                // 显示动画
                if (!imgIsNull) {
                    showSelectPopup(img, discussion);
                }
                updateButtons(!imgIsNull);
            }
        }
    }

    /**
     * Does nothing when the store holds no display items, no title, no phone contacters and no
     * groups. Otherwise it appends the phone contacters and the contacters of each selected
     * phone-book group to the list from getDisplayItems, then hands the combined list to the
     * flow's notifyListener.
     */
    final void confirmSelection() {
        ArrayList pending = SelectedDataStore.getInstance().getDisplayItems();
        List<SortableContact> groups = SelectedDataStore.getInstance().getGroups(); // 需要加载群组成员
        if (!CollectionUtil.isEmpty(pending) || !TextUtils.isEmpty(SelectedDataStore.getInstance().getTitle()) || !SelectedDataStore.getInstance().getPhoneContacters().isEmpty() || !groups.isEmpty()) {
            if (!SelectedDataStore.getInstance().getPhoneContacters().isEmpty()) {
                pending.addAll(SelectedDataStore.getInstance().getPhoneContacters());
            }

            if (!groups.isEmpty() && PhoneBookManager.getInstance().getContacterGroups() != null) {
                for (SortableContact group : groups) {
                    // A group with no entry in PhoneBookManager's map adds nothing.
                    List<PhoneContacter> contacters = PhoneBookManager.getInstance().getContacterGroups().get(group);
                    if (contacters != null) {
                        pending.addAll(contacters);
                    }
                }
            }
            selectFrom.notifyListener(context, pending);
        }
    }

    private void initViews() {
        parentView = (ViewGroup) findViewById(R.id.parent);
        titleView = (TextView) findViewById(R.id.common_title_tv);
        backButton = (ImageView) findViewById(R.id.common_back_btn);
        backButton.setVisibility(View.VISIBLE);
        listView = (ListView) findViewById(R.id.addressbook_select_discussion_list_view);
        searchBar = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.common_search_bar, null);
        hiddenBar = (LinearLayout) searchBar.findViewById(R.id.hidden_bar);
        calculateView = (LinearLayout) this.searchBar.findViewById(R.id.calculate_view_height);
        sideBar = (GroupSideBar) findViewById(R.id.common_sidebar);
        sideDialog = (TextView) findViewById(R.id.common_sidebar_dialog);
        sideBar.setTextView(sideDialog);
        // The sidebar starts hidden; LoadDiscussionsTask shows it only after a successful load
        // with at least one row.
        sideBar.setVisibility(View.GONE);
        calculateView.getViewTreeObserver().addOnPreDrawListener(new DiscussionTopAligner(this));
        sideBar.setOnTouchingLetterChangedListener(new DiscussionLetterListener(this));

        searchEdit = (EditText) searchBar.findViewById(R.id.common_search_btn);
        searchEdit.setInputType(InputType.TYPE_NULL);

        selectedRow = findViewById(R.id.selected_rl);
        selectedRow.setOnClickListener(this);
        selectedButton = (TextView) findViewById(R.id.selected_contact_btn);
        confirmButton = (TextView) findViewById(R.id.confirm_btn);

        topRow = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.contact_subgroup_bar, null);
        headView = (TextView) topRow.findViewById(R.id.swipe_item_head);
        // Both buttons start disabled until updateButtons finds a change in the store.
        selectedButton.setEnabled(false);
        confirmButton.setEnabled(false);
        // Headers are added here, before initData sets the adapter; onItemClick subtracts their
        // count from each position.
        listView.addHeaderView(searchBar);
        listView.addHeaderView(topRow);
    }

    void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    TextView headView;
    GroupSideBar sideBar;
    TextView sideDialog;


    /**
     * @param view 要显示的动画的View
     * @brief 显示动画
     */
    void showSelectPopup(View view, final Discussion discussion) {
        // The status bar height is measured once from the visible display frame, so y is the
        // portrait's top measured from just below the status bar.
        if (statusBarTop == 0) {
            Rect frame = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            statusBarTop = frame.top;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int y = location[1] - statusBarTop;
        // Example: 4 selected with a limit of 200 gives the subtitle "4/200" for the animated
        // count.
        final String subTitle = SelectedDataStore.countSelected(userIds) + memberLimitSuffix();
        final int offsetY = metrics.heightPixels - view.getHeight();
        DialogUtil2.showSelectAnimation(parentView, view, selectedButton, subTitle, discussion, location[0], y, offsetY);
    }

    /**
     * 增加讨论组到选择数据存储后台处理，异步处理群组成员加载
     *
     * @param discussion 讨论组
     * @param img        要显示动画的View
     */
    private void addDiscussionInBackground(Discussion discussion, View img) {
        // The discussion goes to the task both through its constructor and as the execute
        // argument.
        LoadDiscussionMembersTask task = new LoadDiscussionMembersTask(this, discussion, img);
        task.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, discussion);
    }

    private void deliverSelection(Discussion discussion) {
        selectFrom.onSelectDiscussion(context, discussion);
    }

    /**
     * The buttons are enabled when countSelected exceeds countAllMembers for the preset ids, or
     * when the store's subject is non-null and differs from its title. Example: 3 selected against
     * 2 gives enabled buttons; equal counts with a matching subject keep them disabled at 0.4
     * alpha.
     */
    protected void updateButtons(boolean enableAnim) {
        int selectedSize = SelectedDataStore.countSelected(userIds);
        int allMembersSize = SelectedDataStore.countAllMembers(userIds);
        String subject = SelectedDataStore.getInstance().getSubject();
        String title = SelectedDataStore.getInstance().getTitle();
        boolean state = (selectedSize > allMembersSize || (subject != null && !subject.equals(title)));
        if (state) {
            selectedButton.setEnabled(true);
            confirmButton.setEnabled(true);
            confirmButton.setAlpha(1);
            selectedRow.setEnabled(true);
        } else {
            selectedButton.setEnabled(false);
            confirmButton.setEnabled(false);
            confirmButton.setAlpha(0.4f);
            selectedRow.setEnabled(false);
        }
        // Skipped during the select animation, because showSelectPopup passes its own subtitle.
        if (!enableAnim) {
            // 显示已选数量(如0/200)
            selectedButton.setText(selectedSize + memberLimitSuffix());
        }


        // Re-applies the store to the checkboxes on every call, then redraws the list.
        syncAdapterWithSelection();
        adapter.notifyDataSetChanged();

    }

    /**
     * type 3 loads by type, 4 syncs from the server, 5 runs queryDiscussions. Any other value
     * returns a fresh ReturnMessage. A waiting dialog covers the load.
     */
    class LoadDiscussionsTask extends AsyncTask<Void, Integer, ReturnMessage> {
        /**
         * Created in onPreExecute on the main thread and dismissed in onPostExecute.
         */
        Dialog waitDialog = null;
        int type;

        public LoadDiscussionsTask(int type) {
            this.type = type;
        }

        @Override
        protected ReturnMessage doInBackground(Void... params) {
            ReturnMessage result = new ReturnMessage();
            switch (type) {
                case 3:
                    result = DiscussionManager.getInstance().queryDefaultDiscussions();
                    break;
                case 4:
                    result = DiscussionManager.getInstance().syncDiscussions();
                    break;
                case 5:
                    result = queryDiscussions();
                    break;
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            waitDialog = DialogUtil2.showWaitingDialog(context.getString(R.string.common_waiting_msg), context, null);

            super.onPreExecute();
        }

        /**
         * Returns getNullResult when the adapter already has rows, otherwise a fresh
         * ReturnMessage.
         */
        public ReturnMessage queryDiscussions() {
            ReturnMessage result = new ReturnMessage();
            if (adapter != null) {
                if (adapter.getCount() > 0) {
                    return DiscussionManager.getInstance().getNullResult();
                }
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void onPostExecute(ReturnMessage result) {

            super.onPostExecute(result);
            // onDestroy has cleared the adapter, so the activity and its window are gone.
            if (adapter == null) {
                waitDialog = null;
                return;
            }
            if (waitDialog != null) {
                waitDialog.dismiss();
                waitDialog = null;
            }
            // On success the body is read as a list of Discussion and appended, then the current
            // selection is re-applied so earlier picks show as checked. The sidebar appears only
            // when the adapter has rows; a failed result hides it.
            if (result.isSuccess()) {
                List<Discussion> discussions = (List<Discussion>) result.body;
                adapter.addDiscussions(discussions);
                syncAdapterWithSelection();
                notifyAdapterChanged();
                if (adapter.getCount() <= 0) {
                    sideBar.setVisibility(View.GONE);
                } else {
                    sideBar.setVisibility(View.VISIBLE);
                }
            } else {
                sideBar.setVisibility(View.GONE);
            }
        }
    }
}
