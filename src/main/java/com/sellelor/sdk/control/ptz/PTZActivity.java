/*
 * Runs the PTZ control screen. A PTZFragment fills content_frame, a left drawer holds a
 * layout-adjust/attendee-management fragment, and an overlay in audio_choose_frame lets the user
 * pick how audio is carried. The audio path goes from showAudioChoose, which branches on the
 * fragment's getAllowUserVideo value, to setAudioType. setAudioType posts a SwitchAudioEvent and
 * then either adds a VoIP animation fragment or starts DialingActivity; the dialing result adds a
 * PSTN animation fragment and calls switchAudio. EventBus events open and close the drawer and
 * flag audio waits. Connection state arrives as intent extras in onNewIntent, is acted on in
 * onResume and is cleared in onPause.
 */
package com.sellelor.sdk.control.ptz;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.LoginInfoData;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.core.base.BaseActivity;
import com.sellelor.sdk.control.core.base.BaseFragment;
import com.sellelor.sdk.control.core.base.IPresenter;
import com.sellelor.sdk.control.main.IMain;
import com.sellelor.sdk.control.main.audio.AudioChooseActionListener;
import com.sellelor.sdk.control.main.audio.AudioChooseFragment;
import com.sellelor.sdk.control.main.audio.AudioChoosePresenter;
import com.sellelor.sdk.control.main.audio.PstnAnimFragment;
import com.sellelor.sdk.control.main.audio.VoipAnimFragment;
import com.sellelor.sdk.control.main.audio.dialing.DialingActivity;
import com.sellelor.sdk.control.ptz.layoutAttendee.LayoutAdjustAttendeeManageFragment;
import com.sellelor.sdk.control.ptz.layoutAttendee.LayoutAdjustAttendeeManagePresenter;
import com.sellelor.sdk.control.ptz.mettingmanage.MeetingManageFragment;
import com.sellelor.sdk.control.util.ActivityUtils;
import com.sellelor.sdk.control.util.DensityUtil;
import com.sellelor.sdk.control.util.SDKCoreEvents;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import org.apache.commons.lang.StringUtils;

public class PTZActivity extends BaseActivity implements IMain, DrawerLayout.DrawerListener, AudioChooseActionListener {

    public static final String EXTRA_TASK_ID = "TASK_ID";
    private static final String TAG = "PTZActivity";

    /**
     * Codes stored in audioType; AUDIO_TYPE_NONE is the starting value and means no audio path has
     * been chosen.
     */
    public static final int AUDIO_TYPE_PSTN = 1;
    public static final int AUDIO_TYPE_VOIP = 0;
    public static final int AUDIO_TYPE_NONE = -1;

    /**
     * Request code for DialingActivity; onActivityResult only reacts to results that carry it.
     */
    private static final int REQUEST_CODE_DIALING = 1;

    private DrawerLayout mDrawerLayout;
    private View mLeftFrame;
    private VoipAnimFragment mVoipAnimFragment;
    private PstnAnimFragment mPstnAnimFragment;

    private PTZFragment ptzBase;

    private LayoutAdjustAttendeeManageFragment mLayoutAttendeeFragment;
    private LayoutAdjustAttendeeManagePresenter mLayoutAdjustAttendeeManagePresenter;

    /**
     * Set by onNewIntent when an ERROR_CODE extra is present and reset in onPause, so they only
     * affect the onResume that follows the new intent.
     */
    private boolean mIsDisconnected;
    private long mErrorCode;
    /**
     * Read from the launch intent in onCreate and cleared in onPause; while true, onResume leaves
     * fragment visibility alone.
     */
    private boolean mIsFirstLogin;
    private int audioType = AUDIO_TYPE_NONE;
    private AudioChooseFragment audioChooseFragment;
    /**
     * Set by a ShowAudioWait event and cleared by closeAudioAnim and disConnectBox; onResume
     * removes leftover animation fragments only while it is true.
     */
    private boolean isShowAudioWait = false;
    private GestureDetector gestureDetector;

    /**
     * Posted with a 500 ms delay by onMaskViewClicked and removed in onDestroy. The null check
     * covers the time before setViewsValue assigns ptzBase.
     */
    final Runnable showHideVoiceTips = new Runnable() {
        @Override
        public void run() {
            if (ptzBase != null) {
                ptzBase.showHideChooseVoiceTips(true);
            }
        }
    };

    public void closeDrawer(){
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) { mDrawerLayout.closeDrawer(Gravity.LEFT); }
    }

    /**
     * The event is posted before audioType is updated so it carries both the old and the new type,
     * e.g. NONE to VoIP posts (-1, 0). Choosing NONE shows the voice tips instead of an animation.
     */
    @Override
    public void setAudioType(int type) {
        EventBus.getDefault().post(new SDKCoreEvents.SwitchAudioEvent(audioType, type));
        audioType = type;
        if (audioType != AUDIO_TYPE_NONE) {
            showAudioAnim(type);
        } else {
            if (ptzBase != null) {
                ptzBase.showHideChooseVoiceTips(true);
            }
        }
    }

    public int getAudioType() {
        return audioType;
    }

    /**
     * VoIP adds a new VoipAnimFragment over content_frame on every call. PSTN only starts
     * DialingActivity, and the PSTN animation is added later in onActivityResult once a number
     * comes back. Any other value does nothing.
     */
    public void showAudioAnim(int type) {
        if (type == AUDIO_TYPE_VOIP) { // VoIP
            mVoipAnimFragment = new VoipAnimFragment();
            ActivityUtils.addFragmentToActivity(getFragmentManager(), mVoipAnimFragment, R.id.content_frame);
        } else if (type == AUDIO_TYPE_PSTN) { // 电话
            Intent intent = new Intent(PTZActivity.this, DialingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            startActivityForResult(intent, REQUEST_CODE_DIALING);
        }
    }

    /**
     * With request true, the audio type is also reset to NONE, which posts a SwitchAudioEvent and
     * shows the voice tips.
     */
    public void closeAudioAnim(boolean request) {
        hiddenSelectAudioWait();
        if (request) {
            setAudioType(AUDIO_TYPE_NONE);
        }
        isShowAudioWait = false;
    }

    public void onEventMainThread(SDKCoreEvents.ShowAudioWait event) {
        isShowAudioWait = true;
    }

    /**
     * Only visible fragments are removed, and the fields keep their references, so later checks
     * rely on isVisible rather than on null.
     */
    public void hiddenSelectAudioWait () {
        if(null != mVoipAnimFragment && mVoipAnimFragment.isVisible()) {
            ActivityUtils.removeFragmentFromActivity(getFragmentManager(), mVoipAnimFragment);
            CLogCatAdapter.info(TAG, "VoipFragment remove");
        }
        if(null != mPstnAnimFragment && mPstnAnimFragment.isVisible()) {
            ActivityUtils.removeFragmentFromActivity(getFragmentManager(), mPstnAnimFragment);
            CLogCatAdapter.info(TAG, "PstnFragment remove");
        }
    }

    /**
     * True while either the VoIP or the PSTN animation fragment is visible.
     */
    public boolean isShowSelectAudioWait() {
        if(null != mVoipAnimFragment && mVoipAnimFragment.isVisible()) {
            return true;
        }

        if(null != mPstnAnimFragment && mPstnAnimFragment.isVisible()) {
            return true;
        }

        return false;
    }

    /**
     * Empty on this screen; the IMain callbacks here, in onAddressBook and in the invite, list and
     * multi-call methods do nothing.
     */
    @Override
    public void showConferList() {

    }

    @Override
    public void onAddressBook() {

    }


    /**
     * The type is set before the overlay is removed, so the VoIP animation is added while the
     * chooser is still up.
     */
    @Override
    public void onVoipClicked() {
        setAudioType(AUDIO_TYPE_VOIP);
        hideAudioChoose();
    }

    @Override
    public void onPstnClicked() {
        setAudioType(AUDIO_TYPE_PSTN);
        hideAudioChoose();
    }

    /**
     * Dismissing the overlay without choosing shows the voice tips 500 ms later on the SDK's
     * shared handler.
     */
    @Override
    public void onMaskViewClicked() {
        hideAudioChoose();
        QSRemoteControllerSDK.getHandler().postDelayed(showHideVoiceTips, 500);
    }

    @Override
    public void showInviteView() {

    }

    @Override
    public void hideInviteView() {

    }

    @Override
    public void hideConferList() {

    }

    @Override
    public void onMultCall() {

    }

    /**
     * The left drawer is sized to 85% of the screen width, e.g. 1080 px gives 918 px. The right
     * drawer stays locked closed, while the left drawer's lock is switched by lockDrawerLayout.
     */
    @Override
    public void getViews() {
        setContentView(R.layout.gsdk_control_activity_ptz);

        gestureDetector = new GestureDetector(this, new MainGestureDetectListener());

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mLeftFrame = findViewById(R.id.left_frame);

        mDrawerLayout.setDrawerShadow(R.color.gsdk_control_gray_half_transparenttransparent, Gravity.START);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);

        DrawerLayout.LayoutParams param = (DrawerLayout.LayoutParams) mLeftFrame.getLayoutParams();
        param.width = (int) (DensityUtil.instance(QSRemoteControllerSDK.getContext()).getScreenWidth() * 0.85);
        mLeftFrame.setLayoutParams(param);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setListeners() {
        mDrawerLayout.addDrawerListener(this);
    }

    @Override
    protected void setViewsValue() {
        // Reuses a PTZFragment the FragmentManager already holds on top of content_frame so a
        // second PTZFragment is not stacked on it.
        Fragment contentFragment = getFragmentManager().findFragmentById(R.id.content_frame);
        ptzBase = contentFragment instanceof PTZFragment ? (PTZFragment) contentFragment : null;
        if (ptzBase == null) {
            ptzBase = PTZFragment.newInstance();
        }
        openPZTFragment();

        // The presenter is wired to ptzBase and given this activity as IMain; no reference to it
        // is kept here.
        final PTZPresenter ptzPresenter = new PTZPresenter(ptzBase);
        ptzPresenter.setIMain(this);
        // The left drawer can't be swiped open; it only opens through an OpenMenuEvent and is
        // unlocked in onDrawerOpened.
        lockDrawerLayout(true); // 先锁定抽屉
    }

    @Override
    protected IPresenter getPresenter() {
        return null;
    }

    @Override
    protected int getMode() {
        return 2;
    }

    /**
     * The window feature and flags are set before super.onCreate, because requestWindowFeature
     * must come before content is set. The isRegistered check keeps EventBus from registering the
     * activity twice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mIsFirstLogin = getIntent().getBooleanExtra("isFirstLogin", false);
    }

    /**
     * Only menu ID 17 is handled: the left_frame fragment is shown or created first, and then the
     * drawer is opened. Other IDs are ignored.
     */
    public void onEventMainThread(SDKCoreEvents.OpenMenuEvent event) {
        if  (event.getMenuID() == 17) {
            openLayoutAdjustManage();
            mDrawerLayout.openDrawer(Gravity.LEFT);
        }
    }
    public void onEventMainThread(SDKCoreEvents.GotoAttendeeManage event) {

    }

    public void onEventMainThread(SDKCoreEvents.CloseDrawer event) {
        mDrawerLayout.closeDrawer(Gravity.LEFT);
    }

    /**
     * Without an ERROR_CODE extra the disconnect state is left as it was; an extra that can't be
     * read as a long gives 0.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        CLogCatAdapter.info(TAG, "onNewIntent");
        if (intent.hasExtra("ERROR_CODE")) {
            mIsDisconnected = true;
            mErrorCode = intent.getLongExtra("ERROR_CODE", 0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsDisconnected = false;
        mIsFirstLogin = false;
        mErrorCode = 0;
    }

    /**
     * Either the box connection is restored or visibility is brought back, then any leftover audio
     * animation is cleared.
     */
    @Override
    protected void onResume() {
        super.onResume();
        boolean isBindFromBox = false;
        if (ptzBase != null) {
            isBindFromBox = ptzBase.isBindFromBox();
        }
        CLogCatAdapter.info(TAG, "onResume mIsDisconnected=" + mIsDisconnected + ",isFirstLogin=" + mIsFirstLogin + ",mErrorCode=" + mErrorCode + ",isBindFromBox=" + isBindFromBox);

        // A disconnect or a fragment no longer bound to the box clears the overlay and drawer
        // first. It then reconnects with the stored error code when a connected box ID is known;
        // otherwise it unbinds and calls reOpenApp.
        if (mIsDisconnected || !isBindFromBox) {
            hideAudioChoose();
            closeDrawer();
            CLogCatAdapter.info(TAG, "getConnectedBoxID=" + LoginInfoData.getInstance().getConnectedBoxID());
            if (!TextUtils.isEmpty(LoginInfoData.getInstance().getConnectedBoxID())) {
                if (ptzBase != null) {
                    ptzBase.connectBox(mErrorCode);
                }
            } else {
                if (ptzBase != null)
                    ptzBase.unBindFromBox();
                reOpenApp();
            }
        } else {
            // On a normal resume the fragments are made visible again, except on the first login,
            // and the drawer fragment only while the drawer is open.
            if (ptzBase != null && !mIsFirstLogin) {
                ptzBase.setVisible(true);
            }

            if (null != mLayoutAttendeeFragment && isShowDrawer() && !mIsFirstLogin) {
                mLayoutAttendeeFragment.setVisible(true);
            }
        }

        // Animation fragments are removed only when a wait was flagged and one of them is still
        // visible.
        if(isShowAudioWait && isShowSelectAudioWait()) {
            CLogCatAdapter.info(TAG, "setVisible hiddenSelectAudioWait");
            hiddenSelectAudioWait();
        }
    }

    @Override
    protected View getSnackbarOfParentView() {
        return null;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    /**
     * Opening unlocks the left drawer so the user can swipe it shut; onDrawerClosed locks it
     * again.
     */
    @Override
    @SensorsDataInstrumented
    public void onDrawerOpened(View drawerView) {
        lockDrawerLayout(false); // 解锁左侧抽屉
        SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView);
    }

    @Override
    @SensorsDataInstrumented
    public void onDrawerClosed(View drawerView) {
        // Closing refreshes own-audio state and lets a layout-adjust fragment apply its layout via
        // switchLayout. The fragment is then hidden, not removed, so openLayoutAdjustManage can
        // show it again without recreating it.
        lockDrawerLayout(true); // 锁定左侧抽屉
        if (ptzBase != null) {
            ptzBase.refreshSelfAudio();
        }

        // Assumes whatever sits in left_frame is a BaseFragment.
        BaseFragment frm = (BaseFragment) getFragmentManager().findFragmentById(R.id.left_frame);
        if (frm != null) {
            if (frm instanceof LayoutAdjustAttendeeManageFragment) {
                ((LayoutAdjustAttendeeManageFragment)frm).switchLayout();
            }

            ActivityUtils.hideFragment(getFragmentManager(), frm);
        }
        SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView);
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    public boolean isShowDrawer() {
        return mDrawerLayout.isDrawerOpen(Gravity.LEFT);
    }

    /**
     * Only the left drawer is affected; true keeps it closed against swipes, false lets it be
     * swiped.
     */
    public void lockDrawerLayout(boolean isLock) {
        if (isLock) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
        } else {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending tips Runnable is removed so it cannot run against a destroyed activity.
        hideAudioChoose();
        QSRemoteControllerSDK.getHandler().removeCallbacks(showHideVoiceTips);


        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Back is always consumed. With the drawer open, a MeetingManageFragment handles it itself,
     * and a layout-adjust fragment closes the drawer only when isCanClose is true; any other
     * fragment closes it. With the drawer closed, a PTZFragment shows its exit prompt. Other keys
     * go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                BaseFragment frm = (BaseFragment)getFragmentManager().findFragmentById(R.id.left_frame);
                if (frm != null) {
                    if (frm instanceof MeetingManageFragment) {
                        frm.backKeyClick();
                    } else if (frm instanceof LayoutAdjustAttendeeManageFragment) {
                        LayoutAdjustAttendeeManageFragment fg = (LayoutAdjustAttendeeManageFragment) frm;
                        CLogCatAdapter.info(TAG, String.valueOf(fg.isCanClose()));
                        if (fg != null && fg.isCanClose()) {
                            mDrawerLayout.closeDrawer(Gravity.LEFT);
                        }
                    } else {
                        mDrawerLayout.closeDrawer(Gravity.LEFT);
                    }

                    return true;
                }
            } else {
                Fragment frm = getFragmentManager().findFragmentById(R.id.content_frame);

                if (frm instanceof PTZFragment) {
                    ((PTZFragment) frm).exit_prompt();
                }
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Branches on getAllowUserVideo. -1 does nothing, and 0 shows the chooser, reusing an existing
     * hidden fragment or adding a new one. 1 goes straight to PSTN, 2 or 3 straight to VoIP, and
     * any other value does nothing.
     */
    @Override
    public void showAudioChoose() {
        CLogCatAdapter.verbose(TAG, "getAllowUserVideo=" + ptzBase.getAllowUserVideo());
        if (ptzBase.getAllowUserVideo() == -1){
            return;
        }else if(ptzBase.getAllowUserVideo() == 0) {
            //没有语音
            if(audioChooseFragment == null) {
                audioChooseFragment = AudioChooseFragment.newInstance();
                audioChooseFragment.setActionListener(this);
                ActivityUtils.addFragmentToActivity(getFragmentManager(), audioChooseFragment, R.id.audio_choose_frame);
            } else {
                getFragmentManager().beginTransaction().show(audioChooseFragment).commitAllowingStateLoss();
            }

            // A new presenter is built around the chooser on every call and gets this activity as
            // its listener.
            AudioChoosePresenter audioChoosePresenter = new AudioChoosePresenter(audioChooseFragment);
            audioChoosePresenter.setListener(this);
        } else if(ptzBase.getAllowUserVideo() == 1 ) {
            //PSTN
            onPstnClicked();
        } else if(ptzBase.getAllowUserVideo() == 2 || ptzBase.getAllowUserVideo() == 3) {
            //VOIP
            onVoipClicked();
        }

    }

    /**
     * The fragment is removed and the field nulled only when it is visible. A hidden fragment is
     * kept, and showAudioChoose shows that instance again.
     */
    @Override
    public void hideAudioChoose() {
        if (audioChooseFragment != null && audioChooseFragment.isVisible()) {
            getFragmentManager().beginTransaction().remove(audioChooseFragment).commitAllowingStateLoss();
            audioChooseFragment = null;
        }
    }

    /**
     * True only while the chooser fragment exists and is visible.
     */
    public boolean isShowAudioChoose() {
        return audioChooseFragment != null && audioChooseFragment.isVisible();
    }

    /**
     * Any fragment already in left_frame is shown again. Only on first creation are
     * mLayoutAttendeeFragment and its presenter set, so onResume's visibility check depends on
     * that first creation.
     */
    private void openLayoutAdjustManage() {
        BaseFragment mFragment = (BaseFragment) getFragmentManager().findFragmentById(R.id.left_frame);
        if (mFragment != null) {
            ActivityUtils.showFragment(getFragmentManager(), mFragment);
        } else {
            mLayoutAttendeeFragment = LayoutAdjustAttendeeManageFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getFragmentManager(), mLayoutAttendeeFragment, R.id.left_frame);

            mLayoutAdjustAttendeeManagePresenter = new LayoutAdjustAttendeeManagePresenter(mLayoutAttendeeFragment);
        }
    }

    public void openPZTFragment() {
        openFragment(ptzBase, R.id.content_frame);
    }

    /**
     * Local audio and drawer UI are cleared first, then the fragment is told the error code.
     */
    public void openDisConnectAlert(final long error) {
        disConnectBox();
        if (ptzBase != null) {
            ptzBase.disconnected(error);
        }
    }

    /**
     * Clears the animation, drawer and chooser and drops the audio-wait flag, so the next onResume
     * does not remove animations again.
     */
    public void disConnectBox() {
        hiddenSelectAudioWait();
        closeDrawer();
        hideAudioChoose();
        isShowAudioWait = false;

    }

    /**
     * onDown returns true so that fling events are delivered. onFling returns true for a leftward
     * swipe of more than 100 px, e.g. x going from 400 to 250 gives 150.
     */
    private class MainGestureDetectListener extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            CLogCatAdapter.info(TAG, "e1.getX() - e2.getX()="+(e1.getX() - e2.getX()));

            return e1.getX() - e2.getX() > 100;
        }
    }

    /**
     * On RESULT_OK with action "dialing" and a non-empty phone, the PSTN animation is added with
     * the number under "mobile" and the fragment switches audio with it. On RESULT_CANCELED the
     * no-choice tips are updated, but only while the PTZ fragment is visible.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CLogCatAdapter.info(TAG, "onActivityResult resultCode:"+requestCode+",resultCode:"+resultCode);

        if (requestCode == REQUEST_CODE_DIALING && resultCode == Activity.RESULT_OK) {
                if (data.hasExtra("action") && StringUtils.equals(data.getStringExtra("action"), "dialing")
                        && data.hasExtra("phone")) {

                    String phone = data.getStringExtra("phone");

                    if (StringUtils.isNotEmpty(phone)) {
                        mPstnAnimFragment = new PstnAnimFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("mobile", phone);
                        mPstnAnimFragment.setArguments(bundle);
                        ActivityUtils.addFragmentToActivity(getFragmentManager(), mPstnAnimFragment, R.id.content_frame);
                        ptzBase.switchAudio(1 , phone);
                    }
                }
        }

        if (requestCode == REQUEST_CODE_DIALING && resultCode == Activity.RESULT_CANCELED) {
            if(ptzBase != null && ptzBase.isVisible()) {
                ptzBase.updateNoChoseVoiceTips();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
