/*
 * Hosts the conference details screen: it keeps the screen on and full-screen, inflates a layout
 * with one fragment slot and, when that slot is empty, fills it with a ConferenceInfoFragment
 * wired to a new ConferenceInfoPresenter. The fragment does the work, while the activity passes on
 * back-key presses and pause and resume visibility, and turns disconnections into a jump to
 * PTZActivity.
 */
package com.sellelor.sdk.control.ptz.conferenceInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.bean.ConferenceBean;
import com.sellelor.sdk.control.core.base.BaseActivity;
import com.sellelor.sdk.control.core.base.BaseFragment;
import com.sellelor.sdk.control.core.base.IPresenter;
import com.sellelor.sdk.control.ptz.PTZActivity;
import com.sellelor.sdk.control.util.ActivityUtils;
import com.sellelor.sdk.control.util.LocaleUtils;

public class ConferenceInfoActivity extends BaseActivity {

    private ConferenceInfoFragment meetingInfoFragment;
    private ConferenceBean conference;

    private void initView() {
        // A fragment already in the slot, restored by the fragment manager after recreation, is
        // reused as is, so the arguments and presenter below are set up only when the slot is
        // empty.
        meetingInfoFragment = (ConferenceInfoFragment) getFragmentManager().findFragmentById(R.id.fragment_meeting_info);
        if (meetingInfoFragment == null) {
            meetingInfoFragment = ConferenceInfoFragment.newInstance();

            Bundle bundle = new Bundle();
            bundle.putSerializable("conference", conference);
            meetingInfoFragment.setArguments(bundle);

            ActivityUtils.addFragmentToActivity(getFragmentManager(), meetingInfoFragment, R.id.fragment_meeting_info);
            new ConferenceInfoPresenter(meetingInfoFragment);
        }
    }

    /**
     * The error code travels under the extra "ERROR_CODE", and this activity is not finished here;
     * NO_USER_ACTION keeps onUserLeaveHint from being called on it.
     */
    public void disconnected(long errorCode) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("ERROR_CODE", errorCode);
        intent.setClass(this,PTZActivity.class);
        startActivity(intent);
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so any locale it applies is in place when the layout
        // inflates.
        LocaleUtils.changeAppLanguage(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gsdk_control_layout_meeting_info);
        initView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getViews() {
    }

    @Override
    protected void setViewsValue() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected View getSnackbarOfParentView() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled: the conference info fragment makes back
        // close the whole activity, any other BaseFragment gets backKeyClick, and both consume the
        // event; default handling runs only for an empty slot or other keys.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            BaseFragment fragment = (BaseFragment) getFragmentManager().findFragmentById(R.id.fragment_meeting_info);
            if (fragment != null) {
                if (fragment instanceof ConferenceInfoFragment) {
                    finish();
                    return true;
                }
                fragment.backKeyClick();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (meetingInfoFragment != null) {
            meetingInfoFragment.setVisible(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (meetingInfoFragment != null) {
            meetingInfoFragment.setVisible(true);
        }
    }
}
