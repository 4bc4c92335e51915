/*
 * A contact picker screen that lists the user's contacts, plus organization contacts passed in the
 * intent that are not already among them, and hands the ticked ones to the SelectFromWhere
 * strategy read from the intent. onCreate must run readIntentParams, initViews, initListener and
 * initData in that order, because initData relies on selectFrom, shareId and multiSelect and
 * listeners need the views. Selection state lives in the SelectedDataStore singleton, which
 * SelectedListActivity also receives ids for, so onResume re-reads it. Every add goes through
 * selectContacters, which enforces memberCountLimit before addContacters or addToDiscussion, and
 * both then call updateSelectionState to sync the buttons and counter.
 */
package com.sellelor.uc.activity.select;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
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
import com.sellelor.uc.activity.contact.SideBar;
import com.sellelor.uc.adapter.SelectBarAdapter;
import com.sellelor.uc.adapter.SelectContacterAdapter;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.widget.HorizontalListView;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectStarContacterActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    private DisplayMetrics displayMetrics;
    private ViewGroup parentView;
    public TextView titleView;
    private ImageView backButton;
    private LinearLayout searchBar;
    private EditText searchEdit;
    @SuppressWarnings("unused")
    private RelativeLayout selectedAreaLayout;
    /**
     * Window-relative status bar height, measured lazily in addContacters; 0 means it has not been
     * measured yet.
     */
    int statusBarHeight;
    Context context;
    SelectFromWhere selectFrom;
    ListView contacterListView;
    public SelectContacterAdapter contacterAdapter;
    private View selectedArea;
    private HorizontalListView selectBar;
    public SelectBarAdapter<Object> selectedAdapter;
    private TextView sideBarDialog;
    SideBar sideBar;
    int shareId;
    LinearLayout hiddenBar;
    LinearLayout calculateView;
    private int groupId;
    /**
     * Default ids from selectFrom; they are passed to the adapter and counted as already-present
     * members in countMembers and in the confirm count.
     */
    int[] selectedUserIds;
    int[] excludedUserIds;
    TextView selectedContactBtn;
    TextView confirmBtn;
    /**
     * Overwritten in readIntentParams by selectFrom.isMultiSelectable(), so the initializer only
     * matters before that call.
     */
    private boolean multiSelect = true;
    private int memberCountLimit;// 成员数量限制
    private boolean forwardingMsg; // 是否消息转发
    private boolean sessionMode;// session模式
    private UserInfo userInfo;
    /**
     * Static, so the confirm-button cooldown is shared by every instance of this screen; only
     * isFastClick reads or writes it.
     */
    private static long lastClickTime;

    /**
     * Builds the limit part of the counter text: a limit of 200 gives "/200", so the counter reads
     * like "3/200", while Integer.MAX_VALUE counts as no limit and gives an empty suffix.
     */
    private String memberLimitSuffix() {
        return memberCountLimit < Integer.MAX_VALUE ? "/" + memberCountLimit : "";
    }

    /**
     * Both action buttons start disabled and are only enabled by updateSelectionState once
     * something beyond the defaults is selected.
     */
    protected void initViews() {
        parentView = (ViewGroup) findViewById(R.id.parent);
        titleView = (TextView) findViewById(R.id.common_title_tv);
        backButton = (ImageView) findViewById(R.id.common_back_btn);
        backButton.setVisibility(View.VISIBLE);
        contacterListView = (ListView) findViewById(R.id.addressbook_contacter_select_list_view);
        selectedArea = findViewById(R.id.selected_rl);
        selectedArea.setOnClickListener(this);

        selectedContactBtn = (TextView) findViewById(R.id.selected_contact_btn);
        confirmBtn = (TextView) findViewById(R.id.confirm_btn);

        selectedContactBtn.setEnabled(false);
        confirmBtn.setEnabled(false);

        LayoutInflater inflater = LayoutInflater.from(SelectStarContacterActivity.this);
        // Inflated with no parent because it is attached below as a list header rather than into
        // the layout.
        searchBar = (LinearLayout) inflater.inflate(R.layout.common_search_bar, null);

        hiddenBar = (LinearLayout) searchBar.findViewById(R.id.hidden_bar);
        calculateView = (LinearLayout) searchBar.findViewById(R.id.calculate_view_height);

        searchEdit = (EditText) searchBar.findViewById(R.id.common_search_btn);
        selectedAreaLayout = (RelativeLayout) findViewById(R.id.selected_area_ly);
        View.OnClickListener clicker = new StarContacterSearchClickListener(this);
        searchBar.setOnClickListener(clicker);
        searchEdit.setOnClickListener(clicker);
        // With TYPE_NULL no soft keyboard opens, so a tap on the field reaches the shared search
        // click listener like a button press.
        searchEdit.setInputType(InputType.TYPE_NULL);
        // The header takes list position 0, which is why onItemClick subtracts
        // getHeaderViewsCount() before indexing the adapter.
        contacterListView.addHeaderView(searchBar);
        selectBar = (HorizontalListView) findViewById(R.id.common_select_bar);
    }

    protected void initData() {
        titleView.setText(R.string.contact_select_star_title);
        // excludedUserIds receives the same default array, so the two fields start out holding the
        // same ids.
        selectedUserIds = selectFrom.getDefaultUserIds();
        excludedUserIds = selectFrom.getDefaultUserIds();
        sideBar = (SideBar) findViewById(R.id.common_side_bar);
        sideBarDialog = (TextView) findViewById(R.id.common_sidebar_dialog);
        sideBar.setTextView(sideBarDialog);
        contacterAdapter = new SelectContacterAdapter(context, R.layout.addressbook_contacter_select_item,
                selectedUserIds, shareId, multiSelect, false);
        contacterAdapter.setContacters(ContacterManager.getInstance().getContacters());

        // 标记已选中的联系人
        ArrayList<Object> selectedList = SelectedDataStore.getInstance().getDisplayItems();
        // Re-ticks contacts already held in the shared store, so returning to this screen keeps
        // earlier choices visible.
        for (Object modle : selectedList) {
            if (modle instanceof Contacter) {
                contacterAdapter.selectItem((Contacter) modle);
            }
        }

        contacterListView.setAdapter(contacterAdapter);
        // Checked before the organization contacts are added below, so a list that only gets
        // entries from the intent still has its side bar hidden.
        if (contacterAdapter.getCount() <= 0) {
            sideBar.setVisibility(View.GONE);
        }
        selectedAdapter = new SelectBarAdapter<Object>(context, new ArrayList<Object>(0), new StarContacterViewBinder(this));
        selectBar.setAdapter(selectedAdapter);

        calculateView.getViewTreeObserver().addOnPreDrawListener(new StarContacterPreDrawListener(this));

        // 设置SideBar拖动的监听
        sideBar.setOnTouchingLetterChangedListener(new StarContacterLetterListener(this));

        // Keyed by userID, so duplicate ids in the intent list collapse to the last one, and
        // HashMap iteration does not keep the intent order when the values are added.
        Map<Object, Contacter> contacterMaps = new HashMap<Object, Contacter>();
        String deptName = getIntent().getStringExtra("extra_cur_deptname");
        List<Contacter> orgContacters = getIntent().getParcelableArrayListExtra("extra_contacter_list");
        if (orgContacters != null && orgContacters.size() != 0) {
            int size = orgContacters.size();
            for (int i = 0; i < size; i++) {
                Contacter contacter = orgContacters.get(i);
                Contacter friend = ContacterManager.getInstance().getContacter(contacter.userID);
                // Only people not already known to ContacterManager are added, tagged with the
                // department name and the organization flag; known contacts are already in the
                // list from getContacters().
                if (friend == null) {
                    contacter.deptName = deptName;
                    contacter.fromOrganization = true;
                    contacterMaps.put(contacter.userID, contacter);
                }
            }
            contacterAdapter.addAll(contacterMaps.values());
        } else {
            LogUtil.info("SelectStarContacterActivity", "chooseFromOrgStaffs is null");
        }

    }

    protected void initListener() {
        backButton.setOnClickListener(this);
        selectedContactBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        contacterListView.setOnItemClickListener(this);
        selectBar.setOnItemClickListener(new StarContacterItemClickListener(this));
    }

    /**
     * Precondition: the intent must carry a SelectFromWhere under "extra_select_from", because
     * loadExtraData is called on it without a null check.
     */
    protected void readIntentParams() {
        userInfo = SessionManager3.getInstance().getUserInfo();
        final Intent intent = getIntent();
        selectFrom = (SelectFromWhere) intent.getSerializableExtra("extra_select_from");
        selectFrom.loadExtraData(intent);
        shareId = intent.getIntExtra("extra_share_id", 0);
        if (selectFrom instanceof SelectFromAtUser) {
            groupId = intent.getIntExtra("extra_group_id", 0);
        } else if (selectFrom instanceof SelectFromMsgForward) {
            forwardingMsg = true;
            sessionMode = true;
        }
        multiSelect = selectFrom.isMultiSelectable();
        memberCountLimit = intent.getIntExtra("extra_member_count_limit", 0);
        // A missing or non-positive limit falls back: message forwarding gets 9, anything else
        // gets the configured groupMemberLimit, or 200 when there is no user info or config.
        if (memberCountLimit <= 0) {
            if (selectFrom instanceof SelectFromMsgForward) {
                memberCountLimit = 9;
            } else {
                memberCountLimit = (userInfo != null && userInfo.getConfig() != null) ? userInfo.getConfig().groupMemberLimit : 200;
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((data == null) || (resultCode != RESULT_OK)) {
            LogUtil.e("SelectStarContacterActivity", "invalid resultCode or empty data from activity result");
            return;
        }

        switch (requestCode) {
            case 1:
                ArrayList<Contacter> expandContacters = data.getParcelableArrayListExtra("extra_return_contacter");
                if ((expandContacters == null) || expandContacters.isEmpty()) {
                    LogUtil.e("SelectStarContacterActivity", "select contacter is null");
                    return;
                }

                Discussion discussion = (Discussion) data.getSerializableExtra("extra_discussion");
                selectContacters(discussion, expandContacters, null, null);
                break;
            default:
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        LogUtil.info("SelectStarContacterActivity", "onClick->v.id = %d", v.getId());
        int id = v.getId();
        if (id == R.id.common_back_btn) {
            onBackPressed();
        } else if (id == R.id.selected_contact_btn || id == R.id.selected_rl) {
            Intent intent = new Intent(context, SelectedListActivity.class);
            intent.putExtra("extra_select_from", selectFrom);
            intent.putExtra("extra_member_count_limit", memberCountLimit);
            intent.putExtra("extra_userid_list", selectedUserIds);
            startActivity(intent);
            // 第一个参数表示新Activity进入,第二个表示旧Activity退出
            overridePendingTransition(R.anim.push_bottom_in, 0);
        } else if (id == R.id.confirm_btn) {
            // A second confirm within 3000 ms of the last accepted one is ignored, which keeps
            // dispatchSelect from running twice.
            if (isFastClick(3000)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The count shown in the warning excludes the default ids and pending contacters; for
            // example 40 counted, 5 default ids and 3 pending gives 32, which exceeds 30 and opens
            // the confirmation dialog instead of dispatching.
            int selectedCount = SelectedDataStore.countSelected(selectedUserIds);
            if (selectedUserIds != null) {
                selectedCount -= selectedUserIds.length;
            }
            if (SelectedDataStore.getInstance().getPendingContacters() != null) {
                selectedCount -= SelectedDataStore.getInstance().getPendingContacters().size();
            }
            if (selectedCount > 30) {
                DialogUtil2.showConfirmDialog(getString(R.string.common_prompt_dialog_title), String.format(getString(R.string.uc_contact_confirm_member_count_msg), selectedCount), getString(R.string.common_confirm_btn_title), getString(R.string.common_cancel_btn_title), context,
                        new StarContacterConfirmListener(this), new StarContacterDismissListener(this), true);
            } else {
                ArrayList<Object> selectedList = SelectedDataStore.getInstance().getDisplayItems();
                // 有选中项时才确认
                if (!CollectionUtil.isEmpty(selectedList)
                        || !TextUtils.isEmpty(SelectedDataStore.getInstance().getTitle())
                        || !SelectedDataStore.getInstance().getPhoneContacters().isEmpty()) {
                    selectFrom.dispatchSelect(context, selectedList);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addbressbook_contacter_select);
        context = this;
        readIntentParams();
        initViews();
        initListener();
        initData();
        // Display metrics are only read later by the select animation in addContacters, so
        // gathering them after initData is early enough.
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    @Override
    @SensorsDataInstrumented
    @SuppressWarnings("unchecked")
    public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
        // Row clicks are ignored while the hidden bar is gone; onResume makes it visible again.
        if (hiddenBar.getVisibility() == View.GONE) {
            SensorsDataAutoTrackHelper.trackListView(arg0, view, arg2);
            return;
        }
        List<Integer> list = contacterAdapter.getStates();
        int position = arg2 - contacterListView.getHeaderViewsCount();
        // A negative position means the search header itself was tapped.
        if (position < 0) {
            SensorsDataAutoTrackHelper.trackListView(arg0, view, arg2);
            return;
        }
        int state = list.get(position);

        // Rows whose adapter state is 2 cannot be toggled.
        if (state == 2) {
            SensorsDataAutoTrackHelper.trackListView(arg0, view, arg2);
            return;
        }

        // Relies on the row layout: the root is a LinearLayout whose second child is a
        // RelativeLayout holding the CheckBox first; changing the item layout breaks these casts.
        RelativeLayout statusLayout = (RelativeLayout) ((LinearLayout) view).getChildAt(1);
        CheckBox checkBox = (CheckBox) statusLayout.getChildAt(0);
        Object element = contacterAdapter.getItem(position);
        if(element instanceof Contacter){
            Contacter contacter = (Contacter) element;
            // In single-select mode the tapped contact is dispatched at once and nothing is
            // written to the shared store.
            if(!multiSelect){ // 选择后直接返回
                ArrayList list1 = new ArrayList();
                list1.add(contacter);
                selectFrom.dispatchSelect(context, list1);
                SensorsDataAutoTrackHelper.trackListView(arg0, view, arg2);
                return;
            }
            
            // The current user can never be ticked or unticked from this list.
            if(!contacterAdapter.isCurrentUser(contacter.userID)){
                if(checkBox.isChecked()){ // 反选
                    // Unticking resets the row state to 0 and removes the contact from the shared
                    // store before the counter and buttons are refreshed.
                    list.set(position, 0);
                    SelectedDataStore.getInstance().removeSelection(contacter);
                    updateSelectionState(false);
                    contacterAdapter.notifyDataSetChanged();
                }else{ // 正选
                    ArrayList<Contacter> contacters = new ArrayList<Contacter>(1);
                    contacters.add(contacter);
                    // Ticking passes the portrait view so addContacters can animate the avatar
                    // into the counter button.
                    selectContacters(null, contacters, view.findViewById(R.id.common_portrait_iv), contacter.avatarUrl);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackListView(arg0, view, arg2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another screen may have changed the shared selection, so the adapter re-syncs before
        // redrawing.
        contacterAdapter.refreshSelection();
        contacterAdapter.notifyDataSetChanged();
        updateSelectionState(false);
        hiddenBar.setVisibility(View.VISIBLE);
    }

    @SuppressWarnings("unchecked")
    private void selectContacters(Discussion discussion, ArrayList<Contacter> contacters, View view, String deptName) {
        ArrayList<Object> tempSelectedList;
        int selectedCount;
        if (sessionMode) {
            selectedCount = SelectedDataStore.countSelected(selectedUserIds) + 1;
        } else {
            tempSelectedList = (ArrayList<Object>) SelectedDataStore.getInstance().getDisplayItems().clone();
            for (Contacter element : contacters) {
                if (!tempSelectedList.contains(element) && !SelectedDataStore.getInstance().getSelectedItems().contains(element)) {
                    tempSelectedList.add(element);
                }
            }
            selectedCount = countMembers(tempSelectedList);
        }
        if (selectedCount > memberCountLimit) {
            String msgTip;
            if (sessionMode) {
                msgTip = String.format(getString(R.string.uc_contact_sessions_limit_count_msg), memberCountLimit);
            } else {
                // Conference participant selection uses its own limit message; every other
                // non-session source shares the generic member message.
                if (selectFrom instanceof SelectFromAddConfPart) {
                    msgTip = String.format(getString(R.string.uc_conf_contact_member_limit_count_msg), memberCountLimit);
                } else {
                    msgTip = String.format(getString(R.string.uc_contact_member_limit_count_msg), memberCountLimit);
                }
            }

            DialogUtil2.showConfirmDialog(null, msgTip, getString(R.string.call_iknow_text), null, this, new StarContacterCancelListener(this), null, false);
        } else {
            if (discussion == null) {
                addContacters(view, contacters);
            } else {
                addToDiscussion(discussion, contacters);
            }
        }

    }

    /**
     * Returns true while less than cooldown ms have passed since the last accepted click; only
     * accepted clicks move lastClickTime, so repeated taps do not extend the window. With cooldown
     * 3000 and an accepted click at 0, a tap at 2000 is rejected and a tap at 3500 is accepted and
     * becomes the new stamp.
     */
    public static synchronized boolean isFastClick(int cooldown) {
        long now = System.currentTimeMillis();
        long elapsedTime = now - lastClickTime;
        if (elapsedTime < cooldown) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Adds the default ids to the candidate list, so they count toward memberCountLimit even
     * though they are never in the list itself.
     */
    protected int countMembers(List<Object> tempSelectedList) {
        int total = tempSelectedList.size();
        if (selectedUserIds != null) {
            total += selectedUserIds.length;
        }
        return total;
    }

    protected void updateSelectionState(boolean change) {
        int selectedCount = SelectedDataStore.countSelected(selectedUserIds);
        // Buttons stay disabled while the selection is no larger than the baseline of existing
        // members and no title has been set.
        if (selectedCount <= SelectedDataStore.countAllMembers(selectedUserIds) && TextUtils.isEmpty(SelectedDataStore.getInstance().getTitle())) {
            selectedContactBtn.setEnabled(false);
            confirmBtn.setEnabled(false);
            confirmBtn.setAlpha(0.4f);
            selectedArea.setEnabled(false);
        } else {
            selectedContactBtn.setEnabled(true);
            confirmBtn.setEnabled(true);
            confirmBtn.setAlpha(1.0f);
            selectedArea.setEnabled(true);
        }
        // When change is true the counter text is left alone because addContacters passes the new
        // text to playSelectAnimation instead.
        if(!change) {
            // UI上显示选择的成员数量
            selectedContactBtn.setText(selectedCount + memberLimitSuffix());
        }
        
        selectedAdapter.notifyDataSetChanged();
    }

    private void addContacters(View view, List<Contacter> contacters) {
        // A non-null view means a row tap: the avatar's window position is recorded so the
        // animation can start where the avatar sits.
        if (view != null) {
            int[] location = new int[2];
            view.getLocationInWindow(location); // 获取在当前窗口内的绝对坐标

            // getLocationInWindow includes the status bar, so its height is measured once from the
            // visible frame's top and subtracted from the y coordinate.
            if(statusBarHeight == 0){
                Rect frame = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(frame); // 获取状态栏高度
                statusBarHeight = frame.top;
            }
            
            for (Contacter contacter : contacters) {
                SelectedDataStore.getInstance().addSelection(contacter);
                SelectedDataStore.getInstance().addItem((Object) contacter);
                contacterAdapter.selectItem(contacter);
            }

            // contacters.get(0) requires a non-empty list; the only caller with a view passes
            // exactly one contact.
            DialogUtil2.playSelectAnimation(parentView, view, selectedContactBtn, SelectedDataStore.countSelected(selectedUserIds)+memberLimitSuffix(),
                    contacters.get(0), false, location[0], location[1] - statusBarHeight, displayMetrics.heightPixels - view.getHeight());
            updateSelectionState(true);
        } else {
            // Without a view, as for activity results, the contacts are stored and ticked with no
            // animation and the counter text is updated directly.
            for (Contacter contacter : contacters) {
                SelectedDataStore.getInstance().addSelection(contacter);
                SelectedDataStore.getInstance().addItem((Object) contacter);
                contacterAdapter.selectItem(contacter);
            }
            updateSelectionState(false);
        }
        contacterAdapter.notifyDataSetChanged();
    }

    private void addToDiscussion(Discussion discussion, ArrayList<Contacter> contacters) {
        // The discussion and its members are recorded together in the shared store rather than as
        // individual contacts.
        SelectedDataStore.getInstance().addDiscussionWithMembers(discussion, contacters);
        updateSelectionState(false);
        contacterAdapter.notifyDataSetChanged();
    }
}
