/*
 * Shows the microphone settings screen of a meeting: a one-row list with the current input device,
 * a no-microphone panel, and a press-and-hold test button. Pressing the button starts a recording
 * through the presenter, shows a popup and arms a 10-second timer; releasing the button stops the
 * recording and hides the popup. If the timer fires first, a handler stops the recording, and a
 * short-lived thread hides the popup 3 seconds later. After any stop the button stays disabled
 * until the presenter calls finishPlayRecord. onDestroyView cancels a pending timer task.
 */
package com.sellelor.sdk.control.meetingSetting.mic;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxConfigInfo;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MeetingMicFragment extends BaseSettingFragment implements MeetingSettingContract.View, View.OnClickListener,
        AdapterView.OnItemClickListener, View.OnTouchListener {

    @SuppressWarnings("unused")
    private LayoutInflater inflater;// 布局填充器

    private ListView mMicList;

    private Button mTestMic;

    private ImageView mTestMicImg; // popwindow show record prompt

    private TextView mTestMicPrompt;// popwindow show playing prompt

    /**
     * Used as the anchor whose window the test popup is centered in, and hidden along with the
     * other mic controls.
     */
    private ImageView mTestMicTipImg;

    private LinearLayout mNoMic;

    private MeetingSettingContract.Presenter mMettingSettingPresenter;

    private SettingCommonAdapter mSettingMicAdapter;

    /**
     * A daemon timer, so its thread does not keep the process alive; it is shared by every press,
     * and each press schedules a fresh RecordTimerTask on it.
     */
    private Timer mTimer = new Timer(true);

    /**
     * Only the latest scheduled task is kept; a new press cancels the previous one before arming
     * its own.
     */
    private RecordTimerTask mTimerTask;

    /**
     * Counted in seconds and multiplied by 1000 when scheduling, giving a 10000 ms limit.
     */
    private static final int PLAY_RECORD_TIME = 10; //录制定时

    /**
     * Seconds the finish prompt stays up, slept as 3000 ms by ThreadWaitRecordFinish.
     */
    private static final int PLAY_RECORD_TIME_FINISH = 3; //录制完成后等待时间

    /**
     * Created lazily on first show and reused afterwards; mTestMicImg and mTestMicPrompt are bound
     * only at that moment.
     */
    private PopupWindow mTestMicPopupWindow;

    @SuppressWarnings({"rawtypes", "unchecked"})
    private final record_Handler_finish mRecordHandlerFinish = new record_Handler_finish(this);

    @SuppressWarnings({"rawtypes", "unchecked"})
    private final record_Handler mRecordHandler = new record_Handler(this);

    /**
     * Set to 0 while the button is held and to 1 after release. The timeout handler acts only
     * while it is 0, so after a release before 10 s a late timer message does nothing.
     */
    private int isPlayState = 0;

    /**
     * Presenter callback that ends a test cycle by re-enabling the button that was disabled on
     * release or timeout.
     */
    @Override
    public void finishPlayRecord() {
        boxFinishPlayRecord();
    }

    public static MeetingMicFragment newInstance() {
        Bundle args = new Bundle();
        MeetingMicFragment fragment = new MeetingMicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getMode() {
        return 0;
    }

    @Override
    protected String getTitle() {
        return QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_setting_mic);
    }

    @Override
    protected BaseFragment.TOOL_BAR_TYPE getToolBar() {
        return BaseFragment.TOOL_BAR_TYPE.COMMON_TOOL_BAR;
    }

    @Override
    protected IPresenter getPresenter() {
        return mMettingSettingPresenter;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup superView) {
        return inflater.inflate(R.layout.gsdk_control_fragment_setting_mic, contentFrame);
    }

    @Override
    protected void getViews(View view) {
        if (view == null) {
            return;
        }

        mTestMic = (Button) view.findViewById(R.id.test_mic);
        mTestMicTipImg = (ImageView) view.findViewById(R.id.test_mic_img);

        mMicList = (ListView) view.findViewById(R.id.mic_list);
        mNoMic = (LinearLayout) view.findViewById(R.id.no_mic);
    }

    @Override
    protected void setViewsValue() {
        updateState();
    }

    @Override
    protected void onBackKeyClick() {

        EventBus.getDefault().post(new SDKCoreEvents.CloseMenuEvent(3));
    }

    @Override
    protected void onLeftBackButtonClick() {
        EventBus.getDefault().post(new SDKCoreEvents.CloseMenuEvent(3));
    }

    @Override
    protected void onRightButtonClick() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while no presenter has been injected yet.
        if (mMettingSettingPresenter != null) {
            mMettingSettingPresenter.start();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling the pending task keeps a timeout message from reaching the handler after the
        // views are gone.
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        super.onDestroyView();
    }

    @Override
    protected void initData() {
        // The list is rebuilt from scratch on every call, so an audio-input sync replaces the
        // adapter with a fresh single row named by getAudioInputDeviceName and selected as id 0.
        List<SettingCommonBean> data = new ArrayList();
        SettingCommonBean bean = new SettingCommonBean();
        bean.id = 0;
        bean.title = getAudioInputDeviceName();
        data.add(bean);
        mSettingMicAdapter = new SettingCommonAdapter(getActivity(), data);
        mSettingMicAdapter.setSelectedID(0);
        mMicList.setAdapter(mSettingMicAdapter);

        // Visibility is recomputed here as well as in setViewsValue, so a config sync that reruns
        // initData also updates the panels.
        updateState();
    }

    @Override
    protected void setListeners() {
        // Touch drives the test rather than click, because recording follows the press and the
        // release.
        mTestMic.setOnTouchListener(this);
        mMicList.setOnItemClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == mTestMic) {
            mTestMic.setText(getActivity().getResources().getString(R.string.gsdk_control_test_mic_up));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setPresenter(MeetingSettingContract.Presenter presenter) {
        CommonUtil.checkNotNull(presenter);
        mMettingSettingPresenter = presenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SettingCommonBean bean = mSettingMicAdapter.getItem(position);
        mSettingMicAdapter.setSelectedID(bean.id);
        mSettingMicAdapter.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Press path: the button is re-enabled, the state is reset to held, recording starts, and
        // the popup shows in recording mode. Then any earlier timeout is cancelled and a new one
        // is set for PLAY_RECORD_TIME * 1000 = 10000 ms.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mTestMic.setEnabled(true);
            isPlayState = 0;
            mMettingSettingPresenter.startPlayRecord();
            mTestMic.setText(QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_test_mic_up));
            showTestingMicPopupWindow(1);
            if (mTimer != null) {
                if (mTimerTask != null) {
                    mTimerTask.cancel();
                }
                mTimerTask = new RecordTimerTask();
                mTimer.schedule(mTimerTask, PLAY_RECORD_TIME * 1000);
            }

        }

        // Release or cancel path: setting state 1 first makes any pending timeout do nothing; the
        // button stays disabled until finishPlayRecord re-enables it.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            isPlayState = 1;
            mTestMic.setEnabled(false);
            mMettingSettingPresenter.stopPlayRecord();
            mTestMic.setText(QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_test_mic_start));
            hideTestingMicPopupWindow();
        }

        // Returning false leaves the event unconsumed, so the button still gets its normal pressed
        // and click handling.
        return false;
    }

    /**
     * Runs on the Timer thread, so it only posts a message; all view work happens in
     * record_Handler.
     */
    private class RecordTimerTask extends TimerTask {

        @Override
        public void run() {
            Message msg = new Message();
            msg.arg1 = 1;
            mRecordHandler.sendMessage(msg);
        }
    }

    // stops the recording once the record time is over while the button is still held
    private static class record_Handler extends Handler {
        private final WeakReference<MeetingMicFragment> mActivity;

        public record_Handler(MeetingMicFragment activity) {
            mActivity = new WeakReference(activity);

        }

        @Override
        public void handleMessage(Message msg) {
            // A message that arrives after the fragment has been collected is dropped.
            final MeetingMicFragment activity = mActivity.get();
            if (activity != null) {
                // Acts only while the button is still held: it stops the recording, grays and
                // disables the button, and switches the popup to the finish prompt, which starts
                // the 3-second hide.
                if (activity.isPlayState == 0) {
                    activity.mMettingSettingPresenter.stopPlayRecord();
                    activity.mTestMic.setEnabled(false);
                    activity.mTestMic.setTextColor(ContextCompat.getColor(activity.getActivity(), R.color.gsdk_control_button_gray));
                    activity.mTestMic.setText(activity.getResources().getString(R.string.gsdk_control_test_mic_start));
                    activity.showTestingMicPopupWindow(2);
                }
            }
        }
    }

    @Override
    public void disconnected(long boxId) {
        disConnectedBox(boxId);
    }

    public void boxFinishPlayRecord() {
        mTestMic.setEnabled(true);

    }

    @Override
    public void controlKickout() {
        super.controlKickOut();
    }

    @Override
    public void reConnected() {
    }

    @Override
    public void audioDeviceChange(boolean isChange) {
        showAudioDeviceChangeTips(isChange);
    }

    @Override
    public void cameraDeviceChange(boolean isChange) {
        showCameraDeviceChangeTips(isChange);
    }

    @Override
    public void recentUploadBoxState(long ret) {
    }

    private void updateState() {
        // The mic controls are hidden only when a config exists and its audio input is empty; a
        // null config falls to the else branch and shows them. For example, an audio input of ""
        // gives the no-mic panel, and any non-empty name gives the list and test button.
        if (getBoxConfigInfo() != null && TextUtils.isEmpty(getBoxConfigInfo().getAudioInput())) {
            mMicList.setVisibility(View.GONE);
            mTestMic.setVisibility(View.GONE);
            mTestMicTipImg.setVisibility(View.GONE);
            mNoMic.setVisibility(View.VISIBLE);
        } else {
            mMicList.setVisibility(View.VISIBLE);
            mTestMic.setVisibility(View.VISIBLE);
            mTestMicTipImg.setVisibility(View.VISIBLE);
            mNoMic.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateBoxConfigInfo(CBoxConfigInfo configInfo) {
        // Only audio-input syncs rebuild the list; other config updates leave the screen as it is.
        if (configInfo != null && configInfo.isSyncAudioInput()) {
            initData();
        }
    }

    public void hideTestingMicPopupWindow() {
        // Does nothing when the popup was never created or is already dismissed.
        if (mTestMicPopupWindow != null && mTestMicPopupWindow.isShowing()) {
            mTestMicPopupWindow.dismiss();
        }
    }

    public void showTestingMicPopupWindow(int state) {
        // initialize the popup window
        if (mTestMicPopupWindow == null) {
            // Inflated with the SDK context and no parent, so the WRAP_CONTENT sizes decide its
            // size; the popup is touchable and also receives touches outside it.
            View view = LayoutInflater.from(QSRemoteControllerSDK.getContext())
                    .inflate(R.layout.gsdk_control_popup_test_mic, null);

            mTestMicPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mTestMicPopupWindow.setTouchable(true);
            mTestMicPopupWindow.setOutsideTouchable(true);
            mTestMicImg = (ImageView) view.findViewById(R.id.test_mic_img);
            mTestMicPrompt = (TextView) view.findViewById(R.id.test_mic_prompt);
        }

        // State 1 shows the recording image and prompt. State 2 hides the image, shows the finish
        // prompt and starts a thread that hides the popup after 3000 ms. Any other value just
        // reshows the last content.
        if (state == 1) {
            mTestMicImg.setVisibility(View.VISIBLE);
            mTestMicPrompt.setText(R.string.gsdk_control_record_prompt_ing);
        } else if (state == 2) {
            mTestMicImg.setVisibility(View.INVISIBLE);
            mTestMicPrompt.setText(R.string.gsdk_control_record_prompt_finish);
            ThreadWaitRecordFinish threadWaitRecordFinish = new ThreadWaitRecordFinish();
            new Thread((threadWaitRecordFinish)).start();
        }
        mTestMicPopupWindow.showAtLocation(mTestMicTipImg, Gravity.CENTER, 0, 0);
    }

    // hides the popup 3s after the record finish prompt is shown
    private class ThreadWaitRecordFinish implements Runnable {
        @Override
        public void run() {
            try {
                // Sleeping on its own thread keeps the handler's thread free; if the sleep throws,
                // the trace is printed and the hide message is still sent.
                Thread.sleep(PLAY_RECORD_TIME_FINISH * 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Message msg = new Message();
            msg.arg1 = 1;
            // Dismissal is handed to record_Handler_finish so the popup is closed on the handler's
            // looper, not on this worker thread.
            mRecordHandlerFinish.sendMessage(msg);
        }
    }

    /**
     * Holds the fragment weakly, like record_Handler; its only job is to dismiss the test popup.
     */
    private static class record_Handler_finish extends Handler {
        private final WeakReference<MeetingMicFragment> mActivity;

        public record_Handler_finish(MeetingMicFragment activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final MeetingMicFragment activity = mActivity.get();
            if (activity != null) {
                activity.hideTestingMicPopupWindow();
            }
        }

    }
}
