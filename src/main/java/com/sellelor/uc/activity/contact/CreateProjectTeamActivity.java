/*
 * Builds the member list for a new project team from two selector paths, onActivityResult and
 * onNewIntent. Each path merges contacters into members without duplicates and then redraws
 * through refreshMemberViews. refreshMemberViews enables Complete only when members is non-empty
 * and the trimmed name is not blank. groupName carries the typed name across onStop and onStart,
 * and it is also what the selector receives, so it can lag the live text. A broadcast receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.sellelor.uc.activity.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.common.ContactCache;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.msgmgr.GroupChatStartTask;
import com.sellelor.uc.activity.select.SelectContacterActivity;
import com.sellelor.uc.activity.select.SelectFromCreateProjectTeam;
import com.sellelor.uc.activity.select.SelectedDataStore;
import com.sellelor.uc.activity.select.SelectedListActivity;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Creates a project team. It collects members and a name, then starts a group chat. The current
 * user is added only to the copy of the member list sent when Complete is pressed.
 */
public class CreateProjectTeamActivity extends BaseActivity implements View.OnClickListener {
    final static String TAG = CreateProjectTeamActivity.class.getSimpleName();
    /**
     * Set to this in onCreate and cleared in onDestroy. openSelectedList builds its intent from
     * it.
     */
    public Context activityContext;
    private ImageView backButton;
    private TextView titleText;
    private LinearLayout projectNameLayout;
    EditText projectNameEdit;
    ImageView clearButton;
    TextView completeButton;

    private ImageView addPersonImage;
    private TextView personListText;
    private TextView memberCountText;
    private TextView ownerText;
    private TextView addPersonTitle;
    private LinearLayout attenderArea;
    private ImageView attenderImage;
    /**
     * The picked contacters. The current user is added only to a copy on Complete. Starts empty in
     * initData, which onCreate runs after initView.
     */
    ArrayList<Contacter> members;
    /**
     * Trimmed team name saved in onStop and on Complete. It is null until then and is restored
     * into the edit box in onStart.
     */
    private String groupName;
    private BroadcastReceiver selectionReceiver;

    private void initData() {
        members = new ArrayList<Contacter>(0);
    }

    private void initView() {
        backButton = ((ImageView) findViewById(R.id.common_back_btn));
        titleText = ((TextView) findViewById(R.id.common_title_tv));
        projectNameLayout = ((LinearLayout) findViewById(R.id.input_project_name_layout));
        projectNameEdit = ((EditText) findViewById(R.id.project_name_et));
        clearButton = ((ImageView) findViewById(R.id.common_clear_btn));
        completeButton = ((TextView) findViewById(R.id.common_complete_btn));
        addPersonImage = ((ImageView) findViewById(R.id.add_project_person_img));
        ownerText = ((TextView) findViewById(R.id.person_title_text));
        addPersonTitle = ((TextView) findViewById(R.id.add_conference_person_title));
        personListText = ((TextView) findViewById(R.id.person_list_text));
        memberCountText = ((TextView) findViewById(R.id.conf_detail_member_count));
        attenderArea = ((LinearLayout) findViewById(R.id.attender_area));
        attenderImage = ((ImageView) findViewById(R.id.attender_img));

        backButton.setVisibility(View.VISIBLE);
        titleText.setText(R.string.project_team_new_create);
        backButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        addPersonImage.setOnClickListener(this);
        attenderArea.setOnClickListener(this);
        attenderImage.setOnClickListener(this);

        bindNameListeners(projectNameEdit);
    }

    private void exitToPrevious() {
        super.onBackPressed();
    }

    /**
     * Passes groupName and the user ids already in members to SelectContacterActivity with request
     * code 32. The ids extra is left out while members is empty.
     */
    final void openContacterSelector() {
        Intent intent = new Intent(this, SelectContacterActivity.class);
        intent.putExtra("extra_group_name", groupName);
        SelectFromCreateProjectTeam selectFrom = new SelectFromCreateProjectTeam(CreateProjectTeamActivity.class, groupName);
        intent.putExtra("extra_select_from", selectFrom);
        if (!CollectionUtil.isEmpty(members)) {
            List<Integer> userIdList = new ArrayList<Integer>();
            for (Contacter contacter : members) {
                userIdList.add(contacter.userID);
            }
            if (!CollectionUtil.isEmpty(userIdList)) {
                int[] userIds = toIntArray(userIdList);
                intent.putExtra("extra_userid_list", userIds);
            }
        }
        startActivityForResult(intent, 32);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Does nothing when there are no members. Otherwise each member goes into the shared
     * SelectedDataStore as both a selection and an item before SelectedListActivity starts. The
     * intent itself carries only a flag and the title.
     */
    private void openSelectedList() {
        if (CollectionUtil.isEmpty(members)) {
            return;
        }
        Intent intent = new Intent(this.activityContext, SelectedListActivity.class);
        for (Contacter contacter : members) {
            SelectedDataStore.getInstance().addSelection(contacter);
            SelectedDataStore.getInstance().addItem((Object) contacter);
        }
        intent.putExtra("extra_is_start_from_select", false);
        intent.putExtra("extra_actionbar_title", R.string.contact_selected);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, 0);
    }

    /**
     * With no members, it resets the header to the owner-only text and disables Complete.
     * Otherwise Complete follows the trimmed name, each name gets a trailing "、", and the count
     * adds one for the current user. Members A and B show "A、B、" and a count of 3.
     */
    final void refreshMemberViews() {
        StringBuilder listPerson = new StringBuilder();
        int size = members.size();
        if (size <= 0) {
            addPersonTitle.setVisibility(View.VISIBLE);
            ownerText.setText(getString(R.string.ower));
            personListText.setVisibility(View.GONE);
            memberCountText.setVisibility(View.GONE);
            completeButton.setEnabled(false);
            return;
        }
        if (TextUtils.isEmpty(projectNameEdit.getText().toString().trim())) {
            completeButton.setEnabled(false);
        } else {
            completeButton.setEnabled(true);
        }
        int i = 0;

        // The loop ends through the j >= size branch, which fills the views after the last name
        // has been appended.
        for (int j = i; ; ++j) {
            if (j >= size) {
                Log.i(TAG, "listPerson: " + listPerson);
                ownerText.setText(getString(R.string.ower_and));
                addPersonTitle.setVisibility(View.GONE);
                personListText.setText(listPerson);
                personListText.setVisibility(View.VISIBLE);
                memberCountText.setVisibility(View.VISIBLE);
                memberCountText.setText(String.format(getString(R.string.chatoption_group_member_count), Integer.valueOf(members.size() + 1)));
                return;
            }
            listPerson.append(members.get(j).realName + "、");
        }
    }

    /**
     * The receiver is given this activity and listens for the selected-item-delete action.
     * onDestroy unregisters it.
     */
    private void registerReceiver() {
        this.selectionReceiver = new SelectedItemDeleteReceiver(this);
        BroadcastHelper.registerActionReceiver(this.selectionReceiver, "com.sellelor.uc.action.selectedItemDelete");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            LogUtil.warn(TAG, "no data from activity result");
            return;
        }
        ArrayList userIds = data.getParcelableArrayListExtra("extra_contacter_list");
        if ((userIds == null) || (userIds.size() == 0)) {
            LogUtil.warn(TAG, "contacters is null");
            return;
        }
        Iterator iterator = userIds.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Contacter contacter = (Contacter) iterator.next();
            // contains relies on Contacter equality, so a contacter already in members is skipped
            // instead of being listed twice.
            if (!members.contains(contacter)) {
                members.add(contacter);
            }
        }
        refreshMemberViews();
        Log.i(TAG, "start fresh ContacterList");
    }

    @Override
    public void onBackPressed() {
        // Goes straight to the default back handling through exitToPrevious.
        exitToPrevious();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.common_back_btn) {
            onBackPressed();
        }else if (id == R.id.common_clear_btn) {
            projectNameEdit.setText("");
        }else if (id == R.id.common_complete_btn) {
            // With no members, Complete does nothing, but the click is still tracked before the
            // early return.
            if (members.size() == 0) {
                Log.i(TAG, "memberlist size is 0");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            UserInfo currentUser = SessionManager3.getInstance().getUserInfo();
            // The current user is put first in a copy of the list. The contains check keeps
            // them from being added twice.
            ArrayList<Contacter> teamMembers = new ArrayList<Contacter>(members);
            if (!teamMembers.contains(currentUser)) {
                teamMembers.add(0, currentUser);
            }
            Log.i(TAG, "Member context2: " + teamMembers);
            // Saved into groupName so that a later onStart shows the trimmed name.
            groupName = projectNameEdit.getText().toString().trim();
            // The team list and name go to GroupChatStartTask on the shared executor, and this
            // activity stays open here.
            GroupChatStartTask task = new GroupChatStartTask(this, 0, 1, false);
            task.executeOnExecutor(ExecutorUtil.defaultExecutor, teamMembers, groupName, 1);

        }else if (id == R.id.add_project_person_img) {
            openContacterSelector();
        }else if ((id == R.id.attender_area) || (id == R.id.attender_img)) {
            openSelectedList();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.debug(TAG, "onCreate");
        setContentView(R.layout.create_new_project_team);
        this.activityContext = this;
        // Views are looked up first. initData then creates the empty members list that
        // refreshMemberViews and both merges depend on.
        initView();
        initData();
        registerReceiver();
    }

    protected void onDestroy() {
        LogUtil.debug(TAG, "onDestroy");
        // Pairs with registerReceiver in onCreate. activityContext is dropped afterwards.
        BroadcastHelper.unregisterReceiver(selectionReceiver);
        this.activityContext = null;
        super.onDestroy();
    }

    /**
     * Same merge as onActivityResult, but the list arrives through ContactCache on a relaunch.
     * Views refresh only after at least one contacter arrived.
     */
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The selector (SelectFromWhere.dispatchSelect, listener mode) leaves the picked people in ContactCache and
        // sends the ticket to read them with.
        List contacters = ContactCache.getInstance().getItems(intent.getIntExtra("extra_large_data_sync_count", 0));
        if ((contacters == null) || (contacters.isEmpty())) {
            LogUtil.warn(TAG, "contacters is null — onNewIntent");
            return;
        }
        Iterator iterator = contacters.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                refreshMemberViews();
                return;
            }
            Contacter contacter = (Contacter) iterator.next();
            // Same duplicate rule as onActivityResult: a contacter already present is skipped.
            if (members.contains(contacter)) continue;
            members.add(contacter);
        }
    }

    protected void onRestart() {
        super.onRestart();
    }

    protected void onStart() {
        // Restores the name saved in onStop and puts the cursor at its end. This is skipped before
        // the first stop or Complete.
        if (groupName != null) {
            projectNameEdit.setText(groupName);
            Selection.setSelection(projectNameEdit.getText(), projectNameEdit.length());
        }
        super.onStart();
    }

    protected void onStop() {
        // Trimmed, so leading or trailing spaces typed by the user are lost after leaving and
        // returning.
        groupName = projectNameEdit.getText().toString().trim();
        super.onStop();
    }

    /**
     * Attaches the text watcher, editor-action and focus listeners, each given this activity.
     */
    private void bindNameListeners(EditText nameEdit) {
        nameEdit.addTextChangedListener(new TeamNameWatcher(this));
        nameEdit.setOnEditorActionListener(new TeamEditorActionListener(this));
        nameEdit.setOnFocusChangeListener(new TeamFocusListener(this));
    }

    /**
     * Unboxes each id in list order; a null entry would throw NullPointerException.
     */
    private int[] toIntArray(List<Integer> userIdList) {
        int[] userIds = new int[userIdList.size()];
        for (int i = 0; i < userIdList.size(); i++) {
            userIds[i] = userIdList.get(i);
        }
        return userIds;
    }
}
