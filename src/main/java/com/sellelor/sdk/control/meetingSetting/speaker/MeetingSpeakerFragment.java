/*
 * Shows the speaker setting: a one-row list naming the current audio output device, and a button
 * that asks the presenter to play a test tone. The button then stays disabled during a five-second
 * countdown. setViewsValue swaps the list and button for a no-speaker placeholder when the box
 * configuration reports an empty audio output. A CountDownTimer drives the button label through
 * updateSecs and restores it when it finishes. goBack and onDestroyView cancel the timer so it
 * stops writing to the view, and configuration updates from the presenter can rebuild the list
 * through initData.
 */
package com.sellelor.sdk.control.meetingSetting.speaker;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxConfigInfo;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.adapter.SettingCommonAdapter;
import com.sellelor.sdk.control.bean.Setting.SettingCommonBean;
import com.sellelor.sdk.control.core.base.BaseFragment;
import com.sellelor.sdk.control.core.base.BaseSettingFragment;
import com.sellelor.sdk.control.core.base.IPresenter;
import com.sellelor.sdk.control.meetingSetting.MeetingSettingContract;
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.util.SDKCoreEvents;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class MeetingSpeakerFragment extends BaseSettingFragment implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = "MeetingSpeakerFragment";
    /**
     * Countdown length and tick period in milliseconds; onTick divides by 1000 to show whole
     * seconds.
     */
    private static final long MILLIS_IN_FUTURE = 5000; // 5s
    private static final long COUNT_DOWN_INTERVAL = 1000; // 1s
    private Button mPlayTestSound;
    private ListView mSpeakerList;
    private LinearLayout mNoSpeaker;
    private SettingCommonAdapter mSettingSpeakerAdapter;
    private MeetingSettingContract.Presenter mMeetingSettingPresenter;

    public MeetingSpeakerFragment() {
        super();
    }

    @Override
    protected int getMode() {
        return 0;
    }

    public static MeetingSpeakerFragment newInstance() {
        Bundle bundle = new Bundle();
        MeetingSpeakerFragment settingFragment = new MeetingSpeakerFragment();
        settingFragment.setArguments(bundle);
        return settingFragment;
    }

    @Override
    protected String getTitle() {
        return QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_setting_speaker);
    }

    @Override
    protected TOOL_BAR_TYPE getToolBar() {
        return BaseFragment.TOOL_BAR_TYPE.COMMON_TOOL_BAR;
    }

    @Override
    protected void setViewsValue() {
        // The placeholder shows only when a config exists and its audio output is empty; a null
        // config falls to the else branch and shows the list and test button. Example:
        // getAudioOutput() returning an empty string hides the list.
        if ((getBoxConfigInfo() != null) && TextUtils
                .isEmpty(getBoxConfigInfo().getAudioOutput())) {
            mSpeakerList.setVisibility(View.GONE);
            mPlayTestSound.setVisibility(View.GONE);
            mNoSpeaker.setVisibility(View.VISIBLE);
        } else {
            mSpeakerList.setVisibility(View.VISIBLE);
            mPlayTestSound.setVisibility(View.VISIBLE);
            mNoSpeaker.setVisibility(View.GONE);
        }
    }

    @Override
    protected IPresenter getPresenter() {
        return mMeetingSettingPresenter;
    }

    @Override
    protected void setListeners() {
        mPlayTestSound.setOnClickListener(this);
        mSpeakerList.setOnItemClickListener(this);
    }

    @Override
    protected void getViews(View rootView) {
        if (rootView == null) {
            return;
        }
        mPlayTestSound = (Button) rootView.findViewById(R.id.play_test_sound);
        // The button starts deselected; updateSecs and the timer later drive its enabled state and
        // label.
        mPlayTestSound.setSelected(false);
        mSpeakerList = (ListView) rootView.findViewById(R.id.speaker_list);
        mNoSpeaker = (LinearLayout) rootView.findViewById(R.id.no_speaker);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(
                R.layout.gsdk_control_fragment_setting_speaker, contentFrame);
        return rootView;
    }

    @Override
    protected void onLeftBackButtonClick() {
        goBack();
    }

    @Override
    protected void onRightButtonClick() {
    }

    @Override
    protected void onBackKeyClick() {
        goBack();
    }

    @Override
    protected void initData() {
        List<SettingCommonBean> list = new ArrayList<SettingCommonBean>();

        SettingCommonBean bean = new SettingCommonBean();
        bean.id = 0;
        // The only row holds the name from getAudioOutputDeviceName, so this list offers no other
        // outputs to pick.
        bean.title = getAudioOutputDeviceName();
        list.add(bean);

        mSettingSpeakerAdapter = new SettingCommonAdapter(getActivity(), list);
        // Always selects id 0, the single row; when updateBoxConfigInfo runs this method again, a
        // fresh adapter replaces the earlier one.
        mSettingSpeakerAdapter.setSelectedID(0);
        mSpeakerList.setAdapter(mSettingSpeakerAdapter);
    }

    private void goBack() {
        // Cancels before leaving so that onFinish, which calls getActivity(), does not run after
        // the fragment is gone.
        waitTimer.cancel();
        EventBus.getDefault()
                .post(new SDKCoreEvents.CloseMenuEvent(2));
    }

    /**
     * Created once with the fragment, so every tap on the test button reuses this same timer.
     */
    CountDownTimer waitTimer = new CountDownTimer(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL) {
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction: 4987 ms gives 4, so the label counts down from
            // 4 after the initial 5 that onClick sets.
            int count = (int) (millisUntilFinished / 1000);
            CLogCatAdapter.info(TAG, "downTimer=" + count);
            updateSecs(count);
        }

        ;

        public void onFinish() {
            // Restores the idle label and re-enables the button that updateSecs disabled.
            mPlayTestSound.setText(getActivity().getString(R.string.gsdk_control_play_sound));
            mPlayTestSound.setEnabled(true);
        }

        ;
    };

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view == mPlayTestSound) {
            // Sets the label to 5 and disables the button at once, before the timer's first tick
            // rewrites it; the disabled button also blocks further taps until onFinish.
            updateSecs(5);
            waitTimer.start();

            waitTimer.start();
            playTestTone();

        }
        // Tracks every click that reaches this listener, not only clicks on the test button.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    private void playTestTone() {
        mMeetingSettingPresenter.playTestTone();
    }

    private void updateSecs(int count) {
        // Disables the button on every call, so each tick keeps it locked until onFinish
        // re-enables it.
        mPlayTestSound.setEnabled(false);
        mPlayTestSound.setText(MessageFormat.format(
                QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_playing), count));
    }

    @Override
    public void audioDeviceChange(boolean isSwitch) {
        showAudioDeviceChangeTips(isSwitch);
    }

    @Override
    public void cameraDeviceChange(boolean isSwitch) {
        showCameraDeviceChangeTips(isSwitch);
    }

    @Override
    public void disconnected(long reason) {
        disConnectedBox(reason);
    }

    @Override
    public void reConnected() {

    }

    @Override
    public void controlKickout() {
        super.controlKickOut();
    }

    @Override
    public void recentUploadBoxState(long state) {
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown before the view is torn down, because onTick and onFinish write to
        // mPlayTestSound.
        waitTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void updateBoxConfigInfo(CBoxConfigInfo boxConfigInfo) {
        if (boxConfigInfo == null) {
            return;
        }
        // Rebuilds the list only when isSyncAudioInput() is true; a null config or a false flag
        // leaves the list as it is.
        if (boxConfigInfo.isSyncAudioInput()) {
            initData();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        SettingCommonBean bean = mSettingSpeakerAdapter.getItem(position);
        // The selection changes only in the adapter and no presenter call is made, so tapping the
        // single row only redraws it.
        mSettingSpeakerAdapter.setSelectedID(bean.id);
        mSettingSpeakerAdapter.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against onResume running before setPresenter has supplied a presenter.
        if (mMeetingSettingPresenter != null) {
            mMeetingSettingPresenter.start();
        }
    }

    @Override
    public void setPresenter(MeetingSettingContract.Presenter presenter) {
        CommonUtil.checkNotNull(presenter);
        mMeetingSettingPresenter = presenter;
    }
}
