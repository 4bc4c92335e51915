/*
 * Shows the contacts passed in the "RecordList" extra and lets the user toggle each one into or
 * out of the shared ContactCollection. initData converts each BeanCollection into a
 * BeanContactInvitation for the list adapter. A tap rebuilds a BeanCollection from the row's name
 * and phone, flips its membership, then posts InvitationCountEvent and DelInvitationRecordEvent so
 * this page and other registered pages recount and redraw. renderCount keeps limitCount as the
 * PSTN cap minus the selected and joined counts, and the invite button checks it. Confirming here,
 * or in AllSelectedContactsActivity, returns RESULT_OK with action "selected_contacts".
 */
package com.cydelix.tangmeeting.invitation.selected;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydelix.core.base.BaseToolbarActivity;
import com.cydelix.core.base.IPresenter;
import com.cydelix.db.bean.BeanContactInvitation;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.components.AppBar;
import com.cydelix.tangmeeting.invitation.ContactCollection.BeanCollection;
import com.cydelix.tangmeeting.invitation.ContactCollection.ContactCollection;
import com.cydelix.tangmeeting.invitation.InvitationFragment;
import com.cydelix.tangmeeting.invitation.adapter.InvitationRecordSelectedAdapter;
import com.cydelix.tangmeeting.rxbus.event.DelInvitationRecordEvent;
import com.cydelix.tangmeeting.rxbus.event.InvitationCountEvent;
import com.cydelix.tangmeeting.state.LimitCountContext;
import com.cydelix.tangmeeting.state.LoginContext;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectedContactsActivity extends BaseToolbarActivity {

    private AppBar mAppbar;
    private ListView selectLv;
    private TextView btnInvitation;
    private TextView showCountTv;

    private InvitationRecordSelectedAdapter adapter;

    /**
     * Raw contacts from the "RecordList" extra; dataList holds their converted rows in the same
     * order.
     */
    private List<BeanCollection> contactList;
    private List<BeanContactInvitation> dataList;

    private int limitCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        getViews();
        setViewsValue();
        setListeners();
    }

    @Override
    protected int getContentLayoutID() {
        return R.layout.gnet_activity_selected_contacts;
    }

    @Override
    protected int getMode() {
        return 0;
    }

    @Override
    protected IPresenter getPresenter() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    protected void initData() {
        EventBus.getDefault().register(this);
        dataList = new ArrayList<>();

        // A missing extra leaves dataList empty and skips the loop and the limitCount assignment
        // below; renderCount in setViewsValue sets limitCount in either case.
        contactList = (List<BeanCollection>) getIntent().getSerializableExtra("RecordList");
        if (contactList == null) {
            return;
        }

        for (BeanCollection bean : contactList) {
            // Only email, name, phone and avatar are copied into each row.
            BeanContactInvitation record = new BeanContactInvitation();
            record.setEmail(bean.getEmail());
            record.setName(bean.getName());
            record.setPhone(bean.getPhone());
            record.setAvatar(bean.getAvatar());
            dataList.add(record);
        }

        limitCount = LoginContext.getInstance().getConfscalePSTN();
    }

    protected void getViews() {
        mAppbar = (AppBar) findViewById(R.id.id_selected_appbar);
        selectLv = (ListView) findViewById(R.id.id_selected_contact_lv);
        btnInvitation = (TextView) findViewById(R.id.id_invitation_count_choose_tv);
        showCountTv = (TextView) findViewById(R.id.id_invitation_count_show_tv);
    }

    protected void setViewsValue() {
        mAppbar.setTitle(getString(R.string.gnet_recent_call_all_details));
        adapter = new InvitationRecordSelectedAdapter(this, dataList);
        selectLv.setAdapter(adapter);
        renderCount();
    }

    protected void setListeners() {
        selectLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BeanContactInvitation record = (BeanContactInvitation) adapter.getItem(position);
                // The bean passed to haveContact and removeContact holds only name and phone, with
                // empty strings in its other three fields.
                BeanCollection bean = new BeanCollection("", record.getName(), record.getPhone(), "", "");
                if (ContactCollection.getInstance().haveContact(bean)) {
                    ContactCollection.getInstance().removeContact(bean);
                } else {
                    // Only beans being added are marked with setFrom(1).
                    bean.setFrom(1);
                    ContactCollection.getInstance().addContact(bean);
                }
                // Every row is redrawn because each row's selected state is read from
                // ContactCollection; the two events then refresh counts and lists in every
                // subscribed page, including this one.
                adapter.notifyDataSetChanged();
                EventBus.getDefault().post(new InvitationCountEvent());
                EventBus.getDefault().post(new DelInvitationRecordEvent());
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        showCountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Opens the full list only when ContactCollection holds at least one contact;
                // request code 1 is matched in onActivityResult.
                if (ContactCollection.getInstance().getContacts().size() > 0) {
                    Intent intent = new Intent(SelectedContactsActivity.this, AllSelectedContactsActivity.class);
                    startActivityForResult(intent, 1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        btnInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Negative means selected plus joined exceeds the cap; the dialog shows and the
                // page stays open.
                if (limitCount < 0) {
                    LimitCountContext.getInstance().showMaxInvitePSTNDialog(SelectedContactsActivity.this);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                Intent intent = new Intent();
                // This action string tells the caller the selection was confirmed from this page.
                intent.putExtra("action", "selected_contacts");
                setResult(RESULT_OK, intent);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void renderCount() {
        int selectedCount = ContactCollection.getInstance().getInvitationContractSet().size();
        btnInvitation.setEnabled(selectedCount > 0);
        int limitedCountTemp = selectedCount + InvitationFragment.joinUserCount;
        showCountTv.setText(String.valueOf(limitedCountTemp + "/" + LoginContext.getInstance().getConfscalePSTN()));
        // 剩余可邀请人数
        limitCount = LoginContext.getInstance().getConfscalePSTN() - limitedCountTemp;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInvitationCount(InvitationCountEvent event) {
        if (event != null) {
            renderCount();
        }
    }

    /**
     * Redraws rows after any page toggles a record; adapter is null until setViewsValue runs,
     * which comes after the registration in initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRecord(DelInvitationRecordEvent event) {
        if (event == null) {
            return;
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list page returns "all_selected_contacts" from its invite button, after its own cap
        // check. This page then passes on its own "selected_contacts" result and finishes too.
        if (RESULT_OK == resultCode && 1 == requestCode && data != null
                && "all_selected_contacts".equals(data.getStringExtra("action"))) {
            // This path passes the result on without reading this page's limitCount.
            Intent intent = new Intent();
            intent.putExtra("action", "selected_contacts");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register at the start of initData.
        EventBus.getDefault().unregister(this);
    }
}
