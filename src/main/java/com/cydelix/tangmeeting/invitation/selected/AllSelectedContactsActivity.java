/*
 * Lists every contact in the shared ContactCollection and lets the user confirm the invitation
 * from there. initData reads the contact list and registers for events, and setViewsValue shows
 * the joined and added counts and builds the list adapter. renderCount updates the added count,
 * the invite button state, the used/cap label and limitCount, and runs again on each
 * InvitationCountEvent. The invite button either shows the PSTN cap dialog, when limitCount is
 * negative, or returns RESULT_OK with action "all_selected_contacts", which the search and
 * selected-contacts pages use to finish as well.
 */
package com.cydelix.tangmeeting.invitation.selected;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cydelix.core.base.BaseToolbarActivity;
import com.cydelix.core.base.IPresenter;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.invitation.ContactCollection.BeanCollection;
import com.cydelix.tangmeeting.invitation.ContactCollection.ContactCollection;
import com.cydelix.tangmeeting.invitation.InvitationFragment;
import com.cydelix.tangmeeting.invitation.adapter.AllSelectedContactsAdapter;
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

public class AllSelectedContactsActivity extends BaseToolbarActivity {

    /**
     * Replaced in initData by ContactCollection's getContacts result, which the adapter is then
     * built on.
     */
    private List<BeanCollection> list = new ArrayList<>();

    private TextView joinedCountTv;
    private TextView addedCountTv;
    private ListView allContactLv;
    private TextView btnInvitation;
    private TextView showCountTv;

    private AllSelectedContactsAdapter adapter;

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
        return R.layout.gnet_activity_all_selected_contacts;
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
        // Read before getViews and setViewsValue run, because the adapter is built from this list.
        list = ContactCollection.getInstance().getContacts();

        EventBus.getDefault().register(this);
    }

    protected void getViews() {
        joinedCountTv = (TextView) findViewById(R.id.id_all_selected_joined_con_count_tv);
        addedCountTv = (TextView) findViewById(R.id.id_all_selected_added_count_tv);
        allContactLv = (ListView) findViewById(R.id.id_all_selected_contact_lv);
        btnInvitation = (TextView) findViewById(R.id.id_invitation_count_choose_tv);
        showCountTv = (TextView) findViewById(R.id.id_invitation_count_show_tv);
    }

    protected void setViewsValue() {
        // The joined count comes from the static InvitationFragment.joinUserCount and is set only
        // here, while renderCount keeps rewriting the added count on events.
        String joinedCount = getString(R.string.gnet_recent_call_record_joined_con_count, InvitationFragment.joinUserCount);
        int selectedCount = ContactCollection.getInstance().getInvitationContractSet().size();
        String addedCount = getString(R.string.gnet_recent_call_record_added_count, selectedCount);
        joinedCountTv.setText(joinedCount);
        addedCountTv.setText(addedCount);
        // Logs each contact's name under the tag "setViewsValue"; it has no effect on the display.
        for (BeanCollection beanCollection : list) {
            LogUtil.i("setViewsValue",beanCollection.getName() + "  ");
        }
        adapter = new AllSelectedContactsAdapter(this, list);
        allContactLv.setAdapter(adapter);
        // Also sets limitCount, which the invite button reads.
        renderCount();
    }

    protected void setListeners() {
        // The title bar's right item closes the page without setting a result.
        findViewById(R.id.id_title_bar_right_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        btnInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Negative means selected plus joined exceeds getConfscalePSTN; the dialog shows
                // and the page stays open.
                if (limitCount < 0) {
                    LimitCountContext.getInstance().showMaxInvitePSTNDialog(AllSelectedContactsActivity.this);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("action", "all_selected_contacts");
                    setResult(RESULT_OK, intent);
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInvitationCount(InvitationCountEvent event) {
        if (event != null) {
            renderCount();
        }
    }

    private void renderCount() {
        int selectedCount = ContactCollection.getInstance().getInvitationContractSet().size();
        String addedCount = getString(R.string.gnet_recent_call_record_added_count, selectedCount);
        addedCountTv.setText(addedCount);
        btnInvitation.setEnabled(selectedCount > 0);

        // Example: 5 selected plus 3 joined against a cap of 6 shows "8/6" and sets limitCount to
        // -2, so the invite button shows the cap dialog.
        int limitedCountTemp = selectedCount + InvitationFragment.joinUserCount;
        showCountTv.setText(String.valueOf(limitedCountTemp + "/" + LoginContext.getInstance().getConfscalePSTN()));

        // 剩余可邀请人数
        limitCount = LoginContext.getInstance().getConfscalePSTN() - limitedCountTemp;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initData.
        EventBus.getDefault().unregister(this);
    }
}
