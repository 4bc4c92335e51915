/*
 * Hosts the participant-list fragment in a full-screen, keep-awake window and routes back presses
 * and disconnect errors. onCreate sets the window flags before the base setup, then initView
 * attaches the fragment to content_frame once. The back key either closes the activity or goes to
 * whichever fragment is showing, and disconnected() passes an error code on to PTZActivity.
 */
package com.sellelor.sdk.control.ptz.participantlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.core.base.BaseActivity;
import com.sellelor.sdk.control.core.base.BaseFragment;
import com.sellelor.sdk.control.core.base.IPresenter;
import com.sellelor.sdk.control.ptz.PTZActivity;
import com.sellelor.sdk.control.util.ActivityUtils;

public class ParticipantListActivity extends BaseActivity {

    private ParticipantListFragment mParticipantListFragment;

    @Override
    protected void getViews() {
        setContentView(R.layout.gsdk_control_activity_participant_list);
    }

    @Override
    protected int getMode() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    /**
     * The activity has no presenter of its own.
     */
    @Override
    protected IPresenter getPresenter() {
        return null;
    }

    @Override
    protected void setViewsValue() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle bundle) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        this.initView();
    }

    @Override
    protected View getSnackbarOfParentView() {
        return null;
    }

    private void initView() {
        // Reuses a fragment the framework restored into content_frame, for example after a
        // configuration change, and adds a new one only if none exists, so no second copy is
        // stacked.
        mParticipantListFragment = (ParticipantListFragment) getFragmentManager().findFragmentById(R.id.content_frame);
        if (mParticipantListFragment == null) {
            mParticipantListFragment = ParticipantListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(this.getFragmentManager(), mParticipantListFragment, R.id.content_frame);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on the list fragment closes the activity; on any other fragment it calls
        // backKeyClick(). Either way the key is consumed, and with no fragment the key falls
        // through to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            BaseFragment fragment = (BaseFragment) this.getFragmentManager().findFragmentById(R.id.content_frame);
            if (fragment != null) {
                if (fragment instanceof ParticipantListFragment) {
                    this.finish();
                } else {
                    fragment.backKeyClick();
                }

                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    public void disconnected(long errorCode) {
        // Starts PTZActivity with the code under ERROR_CODE; this activity itself is not finished
        // here.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("ERROR_CODE", errorCode);
        intent.setClass(this, PTZActivity.class);
        startActivity(intent);
    }

}
