/*
 * Hosts the dialing screen. It keeps the display on, places a DialingFragment in content_frame
 * (reusing one already there) and builds a DialingPresenter around it. It forwards pause and
 * resume to that fragment as visibility changes. Every DialingContract.View callback it implements
 * has an empty body, as do setPresenter, initData and setListeners, and getPresenter returns null.
 */
package com.sellelor.sdk.control.main.audio.dialing;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfRoomInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CUserLoginJSON;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.core.base.BaseActivity;
import com.sellelor.sdk.control.core.base.BaseFragment;
import com.sellelor.sdk.control.core.base.IPresenter;
import com.sellelor.sdk.control.util.ActivityUtils;

import java.util.ArrayList;

public class DialingActivity extends BaseActivity implements DialingContract.View {

    /**
     * This stays null until setViewsValue runs, which is why onPause and onResume check it first.
     */
    private BaseFragment fragment;

    @Override
    protected void getViews() {
        setContentView(R.layout.gsdk_control_activity_dialing);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting FLAG_KEEP_SCREEN_ON on the window keeps the display awake while this activity is
        // showing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(fragment != null) fragment.setVisible(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(fragment != null) fragment.setVisible(true);
    }


    @Override
    protected void setViewsValue() {
        //初始化fragment
        fragment = (BaseFragment)getFragmentManager().findFragmentById(R.id.content_frame);
        // After recreation the fragment manager may already hold a fragment in content_frame. It
        // is reused only if it is a DialingFragment; otherwise a new one is added.
        if (fragment == null || !(fragment instanceof DialingFragment)) {
            fragment = DialingFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getFragmentManager(), fragment, R.id.content_frame);
        }
        // A new DialingPresenter is built around the fragment on every call, including when an
        // existing fragment was reused, and the activity keeps no reference to it.
        new DialingPresenter((DialingFragment)fragment);
    }

    @Override
    protected View getSnackbarOfParentView() {
        return null;
    }

    @Override
    protected int getMode() {
        return 2;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected IPresenter getPresenter() {
        // Returning null means the activity itself exposes no presenter; the only presenter
        // created here is the one built around the fragment.
        return null;
    }

    @Override
    public void setPresenter(DialingContract.Presenter presenter) {
    }

    @Override
    public void reConnected() {

    }

    @Override
    public void disconnected(long userId) {

    }

    @Override
    public void shareTips(long tips) {

    }

    @Override
    public void confMonitorTips(CConfRoomInfo confRoomInfo) {

    }

    @Override
    public void confSyncTips(CConfRoomInfo confRoomInfo) {

    }

    @Override
    public void tipsSelfMute() {

    }

    @Override
    public void tipsAllMute() {

    }

    @Override
    public void controlKickout() {

    }

    @Override
    public void showQsDialog() {

    }

    @Override
    public void cancelQsDialog() {

    }

    @Override
    public void boxQuitConference(CUserLoginJSON userInfo) {

    }

    @Override
    public void enterConference(ArrayList<CConfUserInfo> confUserInfoList) {

    }

    @Override
    public void quitConference(String userName, long userId, boolean bInCall) {

    }

    @Override
    public void audioDeviceChange(boolean isOpening) {

    }

    @Override
    public void audioOverrunSixteenMix() {

    }

    @Override
    public void cameraDeviceChange(boolean isOpening) {

    }

    @Override
    public void switchBigConfMode(int mode) {

    }

    @Override
    public void entryBigConfMode(boolean support, boolean start) {

    }

    @Override
    public void monitorByMaster() {

    }
}
