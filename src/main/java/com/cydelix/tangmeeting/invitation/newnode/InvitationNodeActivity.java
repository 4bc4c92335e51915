/*
 * Hosts InvitationNodeFragment for the node id and name taken from the intent, and builds an
 * InvitationNodePresenter around it. onCreate reads the extras, then attaches or reuses the
 * fragment, then registers with EventBus. onDestroy unregisters. While registered, an end-meeting
 * event shows a dialog on the main thread, and a finish-meeting event closes this screen.
 */
package com.cydelix.tangmeeting.invitation.newnode;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.cydelix.core.base.BaseToolbarActivity;
import com.cydelix.core.base.IPresenter;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.components.EndMeetingDialog;
import com.cydelix.tangmeeting.rxbus.event.EndMeetingEvent;
import com.cydelix.tangmeeting.rxbus.event.FinishMeetingEvent;
import com.cydelix.tangmeeting.util.ActivityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvitationNodeActivity extends BaseToolbarActivity {

    /**
     * 0 and "" remain whenever the intent lacks "node_id" or "node_name".
     */
    private long mNodeId = 0;
    private String mNodeName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setViewsValue, because the fragment and presenter are built from mNodeId
        // and mNodeName.
        initData();
        setViewsValue();
        EventBus.getDefault().register(this);
    }

    protected void initData() {
        Intent bundle = getIntent();
        if (bundle != null) {
            if (bundle.hasExtra("node_name")) {
                mNodeName = bundle.getStringExtra("node_name");
            }
            if (bundle.hasExtra("node_id")) {
                mNodeId = bundle.getLongExtra("node_id", 0);
            }
        }
    }

    protected void setViewsValue() {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        boolean isChecked = getIntent().getBooleanExtra("isChecked", false);
        // An InvitationNodeFragment already in content_frame, for example after re-creation, is
        // reused so that no second copy is added. In every other case a new one is created and
        // added.
        if (fragment == null || !(fragment instanceof InvitationNodeFragment)) {
            fragment = InvitationNodeFragment.newInstance(mNodeId, mNodeName, isChecked);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content_frame);
        }
        // A presenter is built on each call with the fragment and node id. This activity keeps no
        // reference to it.
        new InvitationNodePresenter(this, (InvitationNodeFragment) fragment, mNodeId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void endMeeting(EndMeetingEvent endMeetingEvent) {
        if (endMeetingEvent != null) {
            EndMeetingDialog.getInstance().showDialog(this, endMeetingEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishMeeting(FinishMeetingEvent finishMeetingEvent) {
        if (finishMeetingEvent != null) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected IPresenter getPresenter() {
        // No presenter comes from here; the node presenter is the one built in setViewsValue.
        return null;
    }

    @Override
    protected int getContentLayoutID() {
        return R.layout.gnet_activity_invitation;
    }

    @Override
    protected int getMode() {
        return 1;
    }
}
