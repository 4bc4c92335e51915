/*
 * Abstract base for the controller's conference screens. onCreate inflates a shared shell layout
 * with toolbars, title, reconnect banner and a sliding tips bar, then onCreateView lets the
 * subclass build and bind its own view through initView, getViews, setViewsValue and setListeners
 * while returning the shell. Lifecycle callbacks start and stop the presenter according to the
 * mode returned by getMode(). Entry, quit and device tips go into a bounded queue that a handler
 * loop drains into the tips bar every 3 seconds. A Timer animates dots on the reconnect banner
 * through the SDK handler, and dialog request codes route button clicks back to the presenter or
 * out of the SDK.
 */
package com.sellelor.sdk.control.core.base;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.percentlayout.widget.PercentRelativeLayout;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfRoomInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.LoginInfoData;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.bean.TipsMessage;
import com.sellelor.sdk.control.components.MultiTipsDialogFragment;
import com.sellelor.sdk.control.components.QsAlertDialog;
import com.sellelor.sdk.control.components.QsDialog;
import com.sellelor.sdk.control.ptz.PTZActivity;
import com.sellelor.sdk.control.scan.CaptureActivity;
import com.sellelor.sdk.control.util.DensityUtil;
import com.sellelor.sdk.control.util.PromptUtil;
import com.sellelor.sdk.control.util.StringUtils;
import com.sellelor.sdk.control.view.IconButton;
import com.sellelor.sdk.control.view.LoadingDialog;
import com.sellelor.sdk.control.view.ShowcaseView;
import com.sellelor.sdk.control.view.SimpleDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseFragment extends Fragment {

	private static final String TAG = "BaseFragment";

	/**
	 * 没有主业务
	 */
	protected static final int MAIN_BUSSINESS_MODE_NONE = 1;

	/**
	 * 存在需要直播的主业务直播
	 */
	protected static final int MAIN_BUSSINESS_MODE_LIVE = 2;

	/**
	 * 存在需要更新所有主业务的主业务都更新
	 */
	protected static final int MAIN_BUSSINESS_MODE_ALL = 3;

	private static final int DISCONNECTED_REQUEST_CODE = 1000; // 断开连接，点击重连

	private static final int CONFERENCE_KICKOUT_REQUEST_CODE = 1001; // 会议重要信息,被踢出会议

	private static final int CONTROL_KICKOUT_REQUEST_CODE = 1002; // 控制端被踢出

	/**
	 * Only mMultiTipsDialogListener reacts to this code; dialogListener has no branch for it.
	 */
	private static final int BIG_MODE_TIP_REQUEST_CODE = 1003;

	/**
	 * Used by the dialog from tipsAllMute; its positive button asks the presenter to mute
	 * everyone.
	 */
	private static final int TIP_ALL_MUTE_REQUEST_CODE = 1004;

	private static final int SELF_MUTE_REQUEST_CODE = 1005; // 建议自己静音提示

	/**
	 * transferIdentityToPC shows its dialog without attaching dialogListener, so no click handler
	 * in this class sees this code.
	 */
	private static final int TRANSFER_IDENTITY_REQUEST_CODE = 1006; // 用户使用pc端登录转移身份

	private static final int BOX_ALREADY_OCCUPIED_REQUEST_CODE = 1007; // 控制端占用，点击确定退出当前会议

	/**
	 * Cap on queued tips: when 20 are already waiting, addTipsToMessageQueue drops the oldest
	 * before appending, so the 21st arrival evicts index 0 and the queue stays at 20.
	 */
	private static final int MAX_SHOW_MESSAGES = 20; // 显示信息最大缓存数量

	/**
	 * Static, so every instance of every subclass shares one dot phase; getDot cycles it through
	 * 0, 1 and 2.
	 */
	private static int timerIndex = 0;

	/**
	 * 基类fragment存在的栏目类型
	 */
	public static enum TOOL_BAR_TYPE {
		/**
		 * 不存在工具栏
		 */
		NO_TOOL_BAR,
		/**
		 * 只存在普通工具栏
		 */
		COMMON_TOOL_BAR,
		/**
		 * 存在与会人员工具栏
		 */
		ATTENDEES_TOOL_BAR,
		/**
		 * 存在会议管理栏
		 */
		METTING_MANAGE_TOOL_BAR,

		/**
		 * 控制模式
		 */
		PTZ_TOOL_BAR;
	}

	/**
	 * 基类fragment的工具栏
	 */
	private RelativeLayout commonToolbar;

	/**
	 * 基类fragment的与会人员工具栏
	 */
	private PercentRelativeLayout attendeesToolbar;

	/**
	 * 基类fragment的会议管理栏
	 */
	private RelativeLayout meetingManageToolBar;

	/**
	 * 内容区
	 */
	protected LinearLayout contentFrame;

	/**
	 * 重新连接区块
	 */
	protected LinearLayout mReconnectArea;

	/**
	 * 在线与会人员
	 */
	protected TextView onlineAttendees = null;

	/**
	 * 简单的引导操作提示
	 */
	protected ShowcaseView mShowcaseView;

	/**
	 * 新入会 提示
	 */
	protected TextView mNewAttendeeTips;

	/**
	 * voip底部提示
	 */
	protected TextView mVoipTips;

	/**
	 * 底部snackbar提示
	 */
	protected ViewGroup tipsView;

	/**
	 * 底部snackbar提示内容
	 */
	protected TextView mMessageTips;

	/**
	 * topbar 显示方式
	 */
	protected IconButton showMode;

	/**
	 * topbar 退出
	 */
	protected TextView topBackbn;

	/**
	 * topbar外的退出
	 */
	protected IconButton meeting_tool_back;

	/**
	 * 标题
	 */
	protected TextView topTitle;

	/**
	 * Set in onAttach only when the host is a BaseActivity; otherwise it stays null.
	 */
	protected BaseActivity mBaseActivity;

	/**
	 * Recorded by setCommonToolBarType; setLeftText switches on it, so it must be non-null,
	 * meaning getToolBar must have returned a value, before that call.
	 */
	private TOOL_BAR_TYPE mType;

	protected LayoutInflater mInflater = null;

	/**
	 * 业务模式，取值见MAIN_BUSSINESS_MODE_NONE、MAIN_BUSSINESS_MODE_LIVE、MAIN_BUSSINESS_MODE_ALL
	 */
	protected int mode = MAIN_BUSSINESS_MODE_NONE;

	/**
	 * Shell layout inflated in onCreate with no parent and returned from onCreateView; every
	 * shared view below is looked up inside it.
	 */
	private ViewGroup topContentView;

	private PopupWindow mPop;

	/**
	 * mTimer and mTimerTask are created together by startReConnectTimer and cancelled and nulled
	 * together by stopReConnectTime, so at most one pair exists at a time.
	 */
	private Timer mTimer;

	private TimerTask mTimerTask;

	private TextView reConnectText;

	MultiTipsDialogFragment mMultiTips;

	/**
	 * 信息队列
	 */
	private ArrayList<TipsMessage> mMessageList = null;

	/**
	 * The Timer thread posts this onto the SDK handler so the banner text is changed on that
	 * handler's looper, not on the Timer thread; onDestroy and stopReConnectTime remove pending
	 * posts.
	 */
	final Runnable updateDotAnim = new Runnable() {

		@Override
		public void run() {
			updateReConnectTips();
		}
	};

	/**
	 * Created with the fragment; any message it receives, whatever its what value, restarts the
	 * tips loop.
	 */
	private final MyHandler mHandler = new MyHandler(this);

	/**
	 * Holds the fragment only weakly, so a queued message does not keep a finished fragment
	 * reachable; if the fragment is gone the message is dropped.
	 */
	private static class MyHandler extends Handler {
		private final WeakReference<BaseFragment> mFragment;

		public MyHandler(BaseFragment fragment) {
			mFragment = new WeakReference<>(fragment);
		}

		@Override
		public void handleMessage(Message msg) {
			BaseFragment fragment = mFragment.get();
			if (null != fragment) {
				fragment.startMessageLoop();
			}
		}

	}

	/**
	 * Each run shows and removes the queue head, then re-posts itself 3000 ms later; on an empty
	 * queue it stops and slides the bar away. With three tips queued at once they appear at 0, 3
	 * and 6 seconds and the bar hides at 9. A null queue, as left by clearMessageList, ends the
	 * chain without hiding.
	 */
	private final Runnable mRunnable = new Runnable() {
		public void run() {
			if (mMessageList == null) {
				return;
			}
			if (mMessageList.size() > 0) {
				showTopMessage();
				mHandler.postDelayed(mRunnable, 3000);
			} else {
				stopMessageLoop();
				hiddenSnackbar();
			}
		}
	};

	/**
	 * 用户交互工具接口回调
	 */
	private MultiTipsDialogFragment.MultiTipsDialogListener mMultiTipsDialogListener = new MultiTipsDialogFragment.MultiTipsDialogListener() {

		@Override
		public void onPositiveButtonClicked(int requestCode) {
			// Asks the presenter to switch conference mode with value 1; other request codes are
			// ignored here.
			if (requestCode == BIG_MODE_TIP_REQUEST_CODE && getPresenter() != null) {
				getPresenter().switchConfMode(1L);
			}
		}

		@Override
		public void onNeutralButtonClicked(int requestCode) {
			// The cancel path still lets the presenter re-check automatic muting.
			if (requestCode == BIG_MODE_TIP_REQUEST_CODE) {
				if (getPresenter() != null) {
					getPresenter().checkAutoMute();
				}
				CLogCatAdapter.info(TAG, "switch big conf cancel");
			}
		}

	};

	/**
	 * 用户交互工具接口回调
	 */
	private SimpleDialogFragment.SimpleDialogListener dialogListener = new SimpleDialogFragment.SimpleDialogListener() {

		@Override
		public void onPositiveButtonClicked(int requestCode) {
			// Dispatch on which dialog was confirmed; codes without a branch do nothing.
			if (requestCode == DISCONNECTED_REQUEST_CODE) {
				CLogCatAdapter.info(TAG, "reconnect button clicked");
				reConnectBox();

			} else if (requestCode == CONFERENCE_KICKOUT_REQUEST_CODE) {
				forceQuitConference();
			} else if (requestCode == CONTROL_KICKOUT_REQUEST_CODE) {
				// Control kick-out and box-occupied both leave the SDK, each with its own code,
				// then finish the host activity.
				LoginInfoData.getInstance().leaveSDK(1003L);
				getActivity().finish();
			} else if (requestCode == BOX_ALREADY_OCCUPIED_REQUEST_CODE) {
				LoginInfoData.getInstance().leaveSDK(1002L);
				getActivity().finish();
			} else if (requestCode == TIP_ALL_MUTE_REQUEST_CODE) {
				if (getPresenter() != null) {
					getPresenter().allMute();
				}
			} else if (requestCode == SELF_MUTE_REQUEST_CODE) {
				if (getPresenter() != null) {
					getPresenter().selfMute();
				}
			}

		}

		@Override
		public void onNeutralButtonClicked(int requestCode) {
			// Cancelling the reconnect dialog opens the scan screen and closes the current
			// activity; other codes do nothing on neutral.
			if (requestCode == DISCONNECTED_REQUEST_CODE) {
				CLogCatAdapter.info(TAG, "cancle button clicked");
				Intent intent = new Intent(getActivity(),
						CaptureActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
				getActivity().startActivity(intent);
				getActivity().finish();
			}
		}

	};

	/**
	 * The reconnect dialog currently shown; showReConnectedDialog dismisses it before replacing
	 * it, so at most one is tracked.
	 */
	SimpleDialogFragment newFragment;

	protected QsDialog mQsDialog = null;

	/**
	 * Shared by both startProgressDialog overloads; stopProgressDialog nulls it so the next start
	 * builds a new one with its message.
	 */
	protected LoadingDialog progressDialog;

	/**
	 * 关闭旋转等待框
	 */
	final Runnable closeDismissRunnable = new Runnable() {
		// Safety timeout posted by startProgressDialog 60 seconds ahead, so a spinner left open is
		// closed through closeDismiss.
		public void run() {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.closeDismiss();
			}
		}
	};

	/**
	 * 关闭提示弹窗
	 */
	final Runnable closeTips = new Runnable() {
		public void run() {
			if (mPop.isShowing()) {
				mPop.dismiss();
			}
		}
	};

	/**
	 * Whether the page is shown; the activity sets it when it pauses and resumes or covers the page.
	 */
	protected boolean mIsPageVisible = true;

	/**
	 * Only stores the flag; nothing else in this class reads it.
	 */
	public void setVisible(boolean visible) {
		mIsPageVisible = visible;
	}

	protected abstract String getTitle();

	protected abstract int getMode();

	/**
	 * 获取会议数据处理
	 */
	protected abstract IPresenter getPresenter();

	protected abstract TOOL_BAR_TYPE getToolBar();

	protected abstract void getViews(View parentView);

	protected abstract void setViewsValue();

	protected abstract void setListeners();

	protected abstract void initData();

	protected abstract void onBackKeyClick();

	protected abstract void onRightButtonClick();

	protected abstract void onLeftBackButtonClick();

	/**
	 * Public entry that only forwards to the subclass's onBackKeyClick.
	 */
	public void backKeyClick() {
		onBackKeyClick();
	}

	@Override
	@SensorsDataInstrumented
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof BaseActivity) {
			mBaseActivity = (BaseActivity) activity;
		}
	}

	protected abstract View initView(LayoutInflater inflater, ViewGroup container);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Mode is read once here and drives the presenter: ALL starts it now and stops it in
		// onDestroy, LIVE starts it in onResume and stops it in onPause, NONE never starts it from
		// this class. onDestroyView stops any non-null presenter whatever the mode.
		mode = getMode();
		if (mode == MAIN_BUSSINESS_MODE_ALL && getPresenter() != null) {
			getPresenter().start();
		}
		// Shell views must be found here, before onCreateView, because subclass hooks such as
		// getViews and setViewsValue can use these fields.
		topContentView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(
				R.layout.gsdk_control_fragment_base, null);
		mShowcaseView = topContentView.findViewById(R.id.showcaseView);
		mNewAttendeeTips = topContentView.findViewById(R.id.new_attendee_tips);
		reConnectText = topContentView.findViewById(R.id.reconnect_text);
		mVoipTips = topContentView.findViewById(R.id.voip_tips);
		contentFrame = topContentView.findViewById(R.id.content_frame);
		mReconnectArea = topContentView.findViewById(R.id.reconnect_area);
		commonToolbar = topContentView.findViewById(R.id.common_tool_bar);
		tipsView = topContentView.findViewById(R.id.tips_view);
		attendeesToolbar = topContentView.findViewById(R.id.attendes_tool_bar);
		meetingManageToolBar = topContentView.findViewById(R.id.metting_manage_tool_bar);
		onlineAttendees = topContentView.findViewById(R.id.online_attendees);
		mMessageTips = topContentView.findViewById(R.id.message_tips);
		showMode = topContentView.findViewById(R.id.show_mode);

		// All three back controls and the mode button only forward to subclass hooks, then report
		// the click to the analytics helper.
		showMode.setOnClickListener(new View.OnClickListener() {

			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				onRightButtonClick();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}

		});
		topBackbn = topContentView.findViewById(R.id.back);
		topBackbn.setOnClickListener(new View.OnClickListener() {

			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				onLeftBackButtonClick();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}

		});
		topContentView.findViewById(R.id.back_area).setOnClickListener(
				new View.OnClickListener() {

					@Override
					@SensorsDataInstrumented
					public void onClick(View v) {
						onLeftBackButtonClick();
						SensorsDataAutoTrackHelper.trackViewOnClick(v);
					}
				});
		meeting_tool_back =
				topContentView.findViewById(R.id.metting_tool_back);
		meeting_tool_back.setOnClickListener(new View.OnClickListener() {

			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				onLeftBackButtonClick();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}

		});
		topTitle = topContentView.findViewById(R.id.title_tv);
		String title = getTitle();
		// A null or empty title becomes an empty string, so setText never receives null.
		if (TextUtils.isEmpty(title)) {
			title = "";
		}
		topTitle.setText(title);
		// Picks which toolbar is visible before the view is returned; a null type leaves the
		// layout's own visibility.
		TOOL_BAR_TYPE type = getToolBar();
		setCommonToolBarType(type);
		initPopWindow();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// Order matters: initView builds the subclass view, getViews binds it, setViewsValue fills
		// it, setListeners wires it; the shell view, not initView's result, is returned.
		getViews(initView(inflater, container));
		setViewsValue();
		setListeners();
		return topContentView;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onDestroy() {
		// Pending closeTips and dot updates are removed before destruction so neither runs against
		// a destroyed fragment.
		if (mPop != null) {
			mPop.dismiss();
		}
		QSRemoteControllerSDK.getHandler().removeCallbacks(closeTips);
		QSRemoteControllerSDK.getHandler().removeCallbacks(updateDotAnim);
		super.onDestroy();
		// Only ALL mode stops here, matching the start in onCreate; onDestroyView has already
		// stopped any non-null presenter, so stop is reached again in this mode.
		if (mode == MAIN_BUSSINESS_MODE_ALL && getPresenter() != null) {
			getPresenter().stop();
		}
		CLogCatAdapter.info(TAG, getClass().getSimpleName() + ":BaseFragment onDestroy");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancels the progress timeout, hides tips, stops the presenter whatever the mode, closes
		// the spinner and tears down the reconnect timer and banner.
		QSRemoteControllerSDK.getHandler().removeCallbacks(closeDismissRunnable);
		hiddenSnackbar();
		if (getPresenter() != null) {
			getPresenter().stop();
		}
		stopProgressDialog();
		stopReConnectTime();
		hidePopReConnect();
		CLogCatAdapter.info(TAG, getClass().getName() + ":onDestroyView");
	}

	@Override
	public void onPause() {
		super.onPause();
		CLogCatAdapter.info(TAG, getClass().getSimpleName() + ":BaseFragment onPause,mode=" + mode);
		// LIVE mode pairs this stop with the start in onResume.
		if (mode == MAIN_BUSSINESS_MODE_LIVE && getPresenter() != null) {
			getPresenter().stop();
		}
		// Drops every queued tip; nothing restores them on resume.
		stopShowMessage();
	}

	@Override
	@SensorsDataInstrumented
	public void onResume() {
		super.onResume();
		CLogCatAdapter.info(TAG, getClass().getSimpleName() + ":BaseFragment onResume,mode=" + mode);
		// LIVE mode restarts the presenter each time the page comes back.
		if (mode == MAIN_BUSSINESS_MODE_LIVE && getPresenter() != null) {
			getPresenter().start();
		}

		SensorsDataAutoTrackHelper.trackFragmentResume(this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	@SensorsDataInstrumented
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
	}

	@Override
	@SensorsDataInstrumented
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
	}

	/**
	 * Leaves at most one toolbar visible: COMMON, ATTENDEES and METTING_MANAGE each show their own
	 * bar and hide the others, while NO_TOOL_BAR and PTZ_TOOL_BAR hide all three. A null type
	 * changes nothing, including mType.
	 */
	private void setCommonToolBarType(TOOL_BAR_TYPE type) {
		if (type == null) {
			return;
		}
		mType = type;
		switch (mType) {
			case NO_TOOL_BAR:
				meetingManageToolBar.setVisibility(View.GONE);
				attendeesToolbar.setVisibility(View.GONE);
				commonToolbar.setVisibility(View.GONE);
				break;
			case COMMON_TOOL_BAR:
				meetingManageToolBar.setVisibility(View.GONE);
				attendeesToolbar.setVisibility(View.GONE);
				commonToolbar.setVisibility(View.VISIBLE);
				break;
			case ATTENDEES_TOOL_BAR:
				commonToolbar.setVisibility(View.GONE);
				meetingManageToolBar.setVisibility(View.GONE);
				attendeesToolbar.setVisibility(View.VISIBLE);
				break;
			case METTING_MANAGE_TOOL_BAR:
				commonToolbar.setVisibility(View.GONE);
				attendeesToolbar.setVisibility(View.GONE);
				meetingManageToolBar.setVisibility(View.VISIBLE);
				break;
			case PTZ_TOOL_BAR:
				commonToolbar.setVisibility(View.GONE);
				attendeesToolbar.setVisibility(View.GONE);
				meetingManageToolBar.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}

	protected void setLeftText(String left) {
		// Only the attendees toolbar shows this text; for other types, or an empty string, the old
		// text stays.
		switch (mType) {
			case ATTENDEES_TOOL_BAR:
				if (!TextUtils.isEmpty(left)) {
					onlineAttendees.setText(left);
				}
				break;
		}
	}

	/**
	 * Returns a three-character dot string so the banner width stays steady: index 0 gives ".  "
	 * and moves to 1, 1 gives ".. " and moves to 2, 2 gives "..." and wraps back to 0.
	 */
	private String getDot() {
		String dot = "";
		if (timerIndex == 0) {
			dot = ".  ";
		} else if (timerIndex == 1) {
			dot = ".. ";
		} else {
			dot = "...";
		}
		timerIndex++;
		if (timerIndex > 2) {
			timerIndex = 0;
		}
		CLogCatAdapter.verbose(TAG, getClass().getSimpleName() + ":timerIndex=" + timerIndex);
		return dot;
	}

	protected void setTopTitle(String title) {
		if (title == null) {
			return;
		}
		// Titles over 12 characters keep their first 11 and get "..." appended; a 15-character
		// title becomes 14 characters. Null is ignored; a valid title also makes the view visible
		// again after hideTopTitle.
		if (title.length() > 12) {
			title = title.substring(0, 11) + "...";
		}
		topTitle.setText(title);
		topTitle.setVisibility(View.VISIBLE);
	}

	protected void hideTopTitle() {
		topTitle.setVisibility(View.GONE);
	}

	protected void gotoMainActivity() {
		// Requires a non-null presenter, whose last leave reason is passed on before the host
		// activity finishes.
		LoginInfoData.getInstance().leaveSDK(
				getPresenter().getLastLeaveConfReason());
		getActivity().finish();
	}

	protected void gotoPtz() {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		intent.setClass(getActivity(), PTZActivity.class);
		startActivity(intent);
	}

	/**
	 * Uses the screen width reported by DensityUtil for the SDK context.
	 */
	protected int getActivityWidth() {
		DensityUtil densityUtil = DensityUtil.instance(
				QSRemoteControllerSDK.getContext());
		return densityUtil.getScreenWidth();
	}

	/**
	 * 方法描述：显示提示信息
	 * @param message - 要显示的消息
	 * @see BaseFragment
	 */
	private void showTips(String message) {
		// Empty or null text is ignored instead of opening an empty bar.
		if (!TextUtils.isEmpty(message)) {
			showSnackbar(message);
		}
	}

	private void showTopMessage() {
		// Shows and removes the head only when it is non-null; called from mRunnable on mHandler's
		// looper.
		if (mMessageList != null && mMessageList.size() > 0) {
			if (mMessageList.get(0) != null) {
				showSnackbar(mMessageList.get(0));
				mMessageList.remove(0);
			}
		}
	}

	public void showSnackbar(TipsMessage msg) {
		if (msg == null) {
			return;
		}
		// The bar is slid in first; the content update is posted so it runs on the view's queue
		// after that, and the text is set only if the bar is then shown on screen.
		slideFromTopToBottom(tipsView, View.VISIBLE);
		tipsView.post(new Runnable() {

			@Override
			public void run() {
				ImageView image = topContentView.findViewById(R.id.tips_image);
				if (image != null && msg.isShowImage) {
					image.setVisibility(View.VISIBLE);
				} else {
					image.setVisibility(View.GONE);
				}
				if (tipsView != null && !TextUtils.isEmpty(msg.message)) {
					if (tipsView.isShown()) {
						setMaxShowMessagesTips(msg.message);
					}
				}
			}
		});
	}

	/**
	 * 显示snackbar
	 *
	 * @param message
	 *            显示信息内容
	 */
	public void showSnackbar(final String message) {
		// Same as the TipsMessage overload but leaves the tips image as it was.
		slideFromTopToBottom(tipsView, View.VISIBLE);
		tipsView.post(new Runnable() {

			@Override
			public void run() {
				if (tipsView != null && !TextUtils.isEmpty(message)) {
					if (tipsView.isShown()) {
						setMaxShowMessagesTips(message);
					}
				}
			}
		});
	}

	/**
	 * 设置snackbar显示文本
	 *
	 * @param message
	 *            显示的文字
	 */
	private void setMaxShowMessagesTips(String message) {
		if (!TextUtils.isEmpty(message)) {
			// Slides the bar in again if the text view is not on screen, so a message never lands
			// in a hidden bar.
			if (!mMessageTips.isShown()) {
				slideFromTopToBottom(tipsView, View.VISIBLE);
			}
			mMessageTips.setText(message);
		}
	}

	public void hiddenSnackbar() {
		// Animates only from VISIBLE, so repeated calls do not replay the hide animation.
		if (tipsView.getVisibility() == View.VISIBLE) {
			slideFromBottomToTop(tipsView, View.GONE);
		}
	}

	/**
	 * 方法描述：开始消息监听循环
	 *
	 * @see BaseFragment
	 */
	public void startMessageLoop() {
		// Starts a new chain; the chain keeps itself alive by re-posting from mRunnable.
		mHandler.post(mRunnable);
	}

	/**
	 * 方法描述：停止消息监听循环
	 *
	 * @see BaseFragment
	 */
	private void stopMessageLoop() {
		mHandler.removeCallbacks(mRunnable);
	}

	/**
	 * 停止消息循环
	 */
	private void stopShowMessage() {
		// Stops the chain before hiding and clearing, so no pending run re-shows the bar.
		stopMessageLoop();
		hiddenSnackbar();
		clearMessageList();
	}

	/**
	 * 方法描述：添加信息到队列
	 *
	 * @param message - 消息
	 * @param isShowImage
	 *            是否显示图片，功能里面新增或减少音频设备和视频设备时显示
	 * @see BaseFragment
	 */
	private void addTipsToMessageQueue(final String message, boolean isShowImage) {
		// The queue is created lazily. A tip entering an empty queue starts the loop only while
		// the bar is hidden; otherwise it relies on an already scheduled mRunnable to pick it up.
		// Once 20 tips are waiting, the oldest is evicted before the new one is added.
		if (mMessageList == null) {
			mMessageList = new ArrayList<>();
		}
		TipsMessage msg = new TipsMessage();
		msg.message = message;
		msg.isShowImage = isShowImage;
		if (mMessageList.size() == 0) {
			mMessageList.add(msg);
			if (!tipsView.isShown()) {
				mHandler.sendEmptyMessage(0);
			}
		} else {
			if (mMessageList.size() >= MAX_SHOW_MESSAGES) {
				mMessageList.remove(0);
			}
			mMessageList.add(msg);
		}
	}

	/**
	 * 方法描述：显示会议等待框
	 *
	 * @param message
	 *            - 弹出框消息
	 * @see BaseFragment
	 */
	protected void startProgressDialog(String message, boolean cancelable) {
		// An existing dialog is reused, so a new message is not applied to it. Each call posts
		// another 60-second timeout; stopProgressDialog's removeCallbacks clears all of them.
		if (progressDialog == null) {
			progressDialog = new LoadingDialog(getActivity(), message);
		}
		progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND
				| WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		progressDialog.setCancelable(cancelable);
		progressDialog.setCanceledOnTouchOutside(cancelable);
		QSRemoteControllerSDK.getHandler().postDelayed(closeDismissRunnable,
				60 * 1000);
		progressDialog.show();
	}

	/**
	 * Same as the two-argument form, but the interval is handed to LoadingDialog.show.
	 */
	protected void startProgressDialog(String message, boolean cancelable, int interval) {
		if (progressDialog == null) {
			progressDialog = new LoadingDialog(getActivity(), message);
		}
		progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND
				| WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		progressDialog.setCancelable(cancelable);
		progressDialog.setCanceledOnTouchOutside(cancelable);
		QSRemoteControllerSDK.getHandler().postDelayed(closeDismissRunnable,
				60 * 1000);
		progressDialog.show(interval);

	}

	/**
	 * 方法描述：关闭等待框并关闭点击等待框取消事件
	 *
	 * @see BaseFragment
	 */
	@SuppressWarnings("deprecation")
	protected void stopProgressDialog() {
		CLogCatAdapter.info(TAG, getClass().getSimpleName() + ":stopProgressDialog");
		// Acts only on a showing dialog: it removes the timeout, detaches the cancel listener and
		// drops the instance so the next start creates a fresh one.
		if (progressDialog != null && progressDialog.isShowing()) {
			QSRemoteControllerSDK.getHandler().removeCallbacks(closeDismissRunnable);
			progressDialog.dismiss();
			progressDialog.setOnCancelListener(null);
			progressDialog = null;
		}
	}

	/**
	 * 不支持声音混流混入16方
	 */
	public void audioOverrunSixteenMix() {
		// Shows the overrun message through PromptUtil with Integer.MAX_VALUE as its numeric
		// argument and no callback.
		PromptUtil.prompt(getActivity(),
				QSRemoteControllerSDK.getContext().getString(
						R.string.gsdk_control_could_not_remove_mute_audio_overrun_sixteen_mix), Integer.MAX_VALUE,
				null);
	}

	/**
	 * 包厢被占用
	 */
	public void boxHadUser() {
		// Its confirm button reaches dialogListener, which leaves the SDK and finishes the
		// activity.
		SimpleDialogFragment newFragment1 = SimpleDialogFragment.makeClose(BOX_ALREADY_OCCUPIED_REQUEST_CODE, 0,
				R.string.gsdk_control_box_already_occupied,
				QSRemoteControllerSDK.getContext(), false, R.string.gsdk_control_i_know);
		FragmentTransaction transaction = getFragmentManager()
				.beginTransaction();
		newFragment1.setListener(dialogListener);
		newFragment1.show(transaction, "dialog");
	}

	/**
	 * 显示信息提示对话框，只有一个确定按钮
	 *
	 * @param title - 对话框标题
	 * @param message - 对话框消息
	 */
	protected void showAlertDialog(String title, String message) {
		// One-button dialog whose OK only dismisses it.
		QsAlertDialog.Builder builder = new QsAlertDialog.Builder(getActivity());
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.gsdk_control_dialog_ok,
				new DialogInterface.OnClickListener() {

					@Override
					@SensorsDataInstrumented
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						SensorsDataAutoTrackHelper.trackDialog(dialog, which);
					}
				});
		builder.create().show();
	}

	/**
	 * 显示信息提示对话框，只有一个确定按钮
	 *
	 * @param title - 对话框标题
	 * @param message - 对话框消息
	 * @param listener - 确定回调
	 */
	protected void showAlertDialog(String title, String message, DialogInterface.OnClickListener listener) {
		QsAlertDialog.Builder builder = new QsAlertDialog.Builder(getActivity());
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.gsdk_control_dialog_ok, listener);
		builder.create().show();
	}

	/**
	 * 显示信息提示对话框1个按钮
	 *
	 * @param title - 对话框标题
	 * @param message - 对话框消息
	 * @param btnText - 按钮文字
	 */
	protected void showAlertDialog(String title, String message, int btnText) {
		// A non-positive resource id shows nothing at all.
		if (btnText > 0) {
			QsAlertDialog.Builder builder = new QsAlertDialog.Builder(getActivity());
			builder.setTitle(title);
			builder.setMessage(message);
			builder.setPositiveButton(btnText,
					new DialogInterface.OnClickListener() {

						@Override
						@SensorsDataInstrumented
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							SensorsDataAutoTrackHelper.trackDialog(dialog, which);
						}
					});
			builder.create().show();
		}
	}

	/**
	 * 显示提示信息对话框，带确定，取消2个按钮
	 *
	 * @param title
	 *            - 对话框标题
	 * @param msg
	 *            - 对话框消息
	 * @param confirm - 确定回调
	 * @param cancel - 取消回调
	 */
	protected void showAlertDialog(String title, String msg, DialogInterface.OnClickListener confirm,
	                               DialogInterface.OnClickListener cancel) {
		QsAlertDialog.Builder builder = new QsAlertDialog.Builder(getActivity());
		builder.setTitle(title);
		builder.setMessage(msg);
		builder.setPositiveButton(R.string.gsdk_control_dialog_sure, confirm);
		builder.setNegativeButton(R.string.gsdk_control_dialog_cancel, cancel);
		builder.create().show();
	}

	/**
	 * 显示提示信息对话框，带确定，取消2个按钮
	 * @param title - 对话标题
	 * @param msg -对话框消息
	 * @param leftBtn - 大于0时才显示对话框
	 * @param rightBtn - 大于0时才显示对话框
	 * @param confirm - 确定回调
	 * @param cancel - 取消回调
	 */
	protected void showAlertDialog(String title, String msg, int leftBtn, int rightBtn,
	                               DialogInterface.OnClickListener confirm, DialogInterface.OnClickListener cancel) {
		// Shown only when both button ids are positive; the first becomes the positive button, the
		// second the negative.
		if (leftBtn > 0 && rightBtn > 0) {
			QsAlertDialog.Builder builder = new QsAlertDialog.Builder(getActivity());
			builder.setTitle(title);
			builder.setMessage(msg);
			builder.setPositiveButton(leftBtn, confirm);
			builder.setNegativeButton(rightBtn, cancel);
			builder.create().show();
		}
	}

	public void showInputMethodPanel() {
		// The input manager is used without a null check; a forced show on the focused view is
		// followed by a toggle.
		InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.showSoftInput(getActivity().getCurrentFocus(),
				InputMethodManager.SHOW_FORCED);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	public void hideInputMethodPanel() {
		InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		// Needs both the input manager and a focused view, since the window token comes from that
		// view.
		if (imm != null && getActivity().getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
					.getWindowToken(), 0);
		}
	}

	protected void slideFromBottomToTop(final View view, final int visiblity) {
		// Moves the view up by its own height over 500 ms and keeps the end position; visibility
		// is set right after the animation starts, and the animation is cleared when it ends.
		TranslateAnimation hideAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
		hideAnimation.setDuration(500);
		hideAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				view.clearAnimation();
			}
		});
		hideAnimation.setFillAfter(true);
		view.startAnimation(hideAnimation);
		view.setVisibility(visiblity);
	}

	protected void slideFromTopToBottom(final View view, final int visiblity) {
		// Mirror of the hide slide: starts one own height above and settles at the view's place in
		// 500 ms.
		TranslateAnimation showAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
		showAnimation.setDuration(500);
		showAnimation.setFillAfter(true);
		showAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				view.clearAnimation();
			}
		});
		view.startAnimation(showAnimation);
		view.setVisibility(visiblity);

	}

	protected void hidePopReConnect() {
		// Stops the dot timer first so no late update rewrites the text, then animates only a
		// visible banner.
		stopReConnectTime();
		if (mReconnectArea != null && mReconnectArea.getVisibility() == View.VISIBLE) {
			slideFromBottomToTop(mReconnectArea, View.GONE);
		}
	}

	private void initPopWindow() {
	}

	protected void showPopReConnect() {
		// Animates and resets the text only from GONE, formatting the reconnecting string with an
		// empty dot part; the timer restarts on every call.
		if (mReconnectArea.getVisibility() == View.GONE) {
			slideFromTopToBottom(mReconnectArea, View.VISIBLE);
			reConnectText.setText(MessageFormat.format(QSRemoteControllerSDK.getContext()
					.getString(R.string.gsdk_control_reconnecting), ""));
		}
		startReConnectTimer();
	}

	private void startReConnectTimer() {
		// Any old timer is stopped first so two never run. Timer(true) runs on a daemon thread,
		// and the task only posts updateDotAnim, first at once and then every 500 ms.
		stopReConnectTime();
		mTimer = new Timer(true);
		mTimerTask = new TimerTask() {

			@Override
			public void run() {
				QSRemoteControllerSDK.getHandler().post(updateDotAnim);
			}
		};
		mTimer.schedule(mTimerTask, 0, 500);
	}

	private void updateReConnectTips() {
		// The animation stops itself once the banner is off screen or the presenter reports
		// conference data ready.
		if (reConnectText != null && reConnectText.isShown()) {
			if (getPresenter() != null && getPresenter().isConferenceDataReady()) {
				stopReConnectTime();
			} else {
				reConnectText.setText(MessageFormat.format(QSRemoteControllerSDK.getContext()
						.getString(R.string.gsdk_control_reconnecting), getDot()));
			}
		} else {
			stopReConnectTime();
		}
	}

	private void stopReConnectTime() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}
		// Also removes updates the Timer already posted but the handler has not yet run.
		QSRemoteControllerSDK.getHandler().removeCallbacks(updateDotAnim);
	}

	private void clearMessageList() {
		// Only a non-empty queue is cleared and nulled; an empty list stays allocated.
		if (mMessageList != null && mMessageList.size() > 0) {
			mMessageList.clear();
			mMessageList = null;
		}
	}

	protected void showToast(String message) {
		Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
	}

	protected void cancelDialog() {
		if (mQsDialog != null && mQsDialog.isShowing()) {
			mQsDialog.cancel();
		}
	}

	protected void conferenceKickOutConf(long reasonid) {
		// Reason codes 4000 to 4003 each pick a message; any other reason leaves -1, and no dialog
		// appears. The local newFragment does not touch the tracked reconnect dialog.
		int dialogStringId = -1;
		if (4000L == reasonid) {
			dialogStringId = R.string.gsdk_control_host_end_meeting;
		} else if (4001L == reasonid) {
			dialogStringId = R.string.gsdk_control_chairpersons_from_conference;
		} else if (4002L == reasonid) {
			dialogStringId = R.string.gsdk_control_server_stopped;
		} else if (4003L == reasonid) {
			dialogStringId = R.string.gsdk_control_network_disconnect;
		}
		if (dialogStringId > 0) {
			SimpleDialogFragment newFragment = SimpleDialogFragment.makeClose(CONFERENCE_KICKOUT_REQUEST_CODE, 0,
					dialogStringId,
					QSRemoteControllerSDK.getContext(), false,
					R.string.gsdk_control_i_know, R.color.gsdk_control_dark_gray);
			FragmentTransaction transaction = getFragmentManager()
					.beginTransaction();
			newFragment.setListener(dialogListener);
			newFragment.show(transaction, "dialog");
		}
	}

	protected void controlKickOut() {
		// Confirming leaves the SDK and finishes the activity through dialogListener.
		SimpleDialogFragment newFragment = SimpleDialogFragment.makeClose(CONTROL_KICKOUT_REQUEST_CODE, 0,
				R.string.gsdk_control_connect_prompt_str_outbyanother,
				QSRemoteControllerSDK.getContext(), false, R.string.gsdk_control_i_know);
		FragmentTransaction transaction = getFragmentManager()
				.beginTransaction();
		newFragment.setListener(dialogListener);
		newFragment.show(transaction, "dialog");
	}

	/**
	 * 共享状态提示
	 */
	public void shareTips(long shareType) {
		String tips = "";
		// Share types 10 and 11 insert the document or whiteboard label into the same template;
		// any other type leaves the text empty and no prompt appears.
		if (10L == shareType) {
			tips = MessageFormat.format(QSRemoteControllerSDK.getContext()
					.getString(R.string.gsdk_control_attendee_share_doc_wboard_type),
					getString(R.string.gsdk_control_share_doc));
		} else if (11L == shareType) {
			tips = MessageFormat.format(QSRemoteControllerSDK.getContext()
					.getString(R.string.gsdk_control_attendee_share_doc_wboard_type),
					getString(R.string.gsdk_control_share_wboard));
		}
		if (!TextUtils.isEmpty(tips)) {
			PromptUtil.prompt(getActivity(), tips, Integer.MAX_VALUE - 1, null);
		}
	}

	protected void forceQuitConference() {
		// Requires a non-null presenter, like gotoMainActivity.
		LoginInfoData.getInstance().leaveSDK(
				getPresenter().getLastLeaveConfReason());
		getActivity().finish();
	}

	public void tipsAllMute() {
		int time = StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(),
				"allMuteTipsTime");
		// A positive stored count means the tip was already shown; an all-muted presenter also
		// skips it, but a null presenter does not.
		if (time > 0) {
		} else {
			if (getPresenter() != null && getPresenter().isAllMute()) {
			} else {
				SimpleDialogFragment newFragment = SimpleDialogFragment.makeConfirmCancel(TIP_ALL_MUTE_REQUEST_CODE, 0,
						R.string.gsdk_control_suggest_open_all_mute,
						QSRemoteControllerSDK.getContext(), false,
						R.string.gsdk_control_all_mute, R.color.gsdk_control_tip_msg_yellow,
						R.string.gsdk_control_i_know, R.color.gsdk_control_dark_gray);
				FragmentTransaction transaction = getFragmentManager()
						.beginTransaction();
				newFragment.setListener(dialogListener);
				newFragment.show(transaction, "dialog");
				// Storing "1" makes the check above stop this tip on every later call.
				StringUtils.setPreferencesValue(QSRemoteControllerSDK.getContext(),
						"allMuteTipsTime", "1");
			}
		}
	}

	public void tipsSelfMute() {
		int time = StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(),
				"selfMuteTipsTime");
		// Shown at most once: the stored flag, or a presenter that is self-muted, in packet
		// display, all-muted or not an attendee, suppresses it. A null presenter does not suppress
		// it.
		if (time > 0) {
			return;
		}
		if (getPresenter() != null && (getPresenter().isSelfMute()
				|| getPresenter().isPacketDisplay()
				|| getPresenter().isAllMute() || !getPresenter().getSelfAttendee())) {
			return;
		}
		SimpleDialogFragment newFragment = SimpleDialogFragment.makeConfirmCancel(SELF_MUTE_REQUEST_CODE, 0,
				R.string.gsdk_control_suggest_self_mute,
				QSRemoteControllerSDK.getContext(), false,
				R.string.gsdk_control_self_mute, R.color.gsdk_control_tip_msg_yellow,
				R.string.gsdk_control_i_know, R.color.gsdk_control_dark_gray);
		FragmentTransaction transaction = getFragmentManager()
				.beginTransaction();
		newFragment.setListener(dialogListener);
		newFragment.show(transaction, "dialog");
		StringUtils.setPreferencesValue(QSRemoteControllerSDK.getContext(),
				"selfMuteTipsTime", "1");
	}

	public void entryBigConfMode(boolean entryMode, boolean showCancel) {

	}

	public void switchBigConfMode(int switchMode) {
	}

	public void monitorByMaster() {
		// Masters and auto-monitored conferences get no prompt; with a null presenter the prompt
		// is shown.
		if (getPresenter() != null && (getPresenter().getSelfMaster() || getPresenter().isAutoMonitor())) {
			return;
		}
		PromptUtil.prompt(getActivity(), QSRemoteControllerSDK.getContext().getString(
				R.string.gsdk_control_host_is_watching_your_video), Integer.MAX_VALUE, null);
	}

	public void changeSpeaker(CConfUserInfo speaker) {
		if (speaker == null) {
			return;
		}
		// A speaker without a name is skipped; otherwise the prompt is queued without an image.
		if (!TextUtils.isEmpty(speaker.getUserName())) {
			addTipsToMessageQueue(MessageFormat.format(QSRemoteControllerSDK.getContext().getString(
					R.string.gsdk_control_set_speaker_prompt), speaker.getUserName()), false);
		}
	}

	private void showReConnectedDialog(int message) {
		// The banner is hidden first. The old dialog's listener is cleared before dismissal so a
		// late click on it cannot reach dialogListener, then a retry/cancel dialog replaces it.
		reConnectingBox(false);
		SimpleDialogFragment newFragment = this.newFragment;
		if (newFragment != null) {
			newFragment.setListener(null);
			this.newFragment.dismiss();
			this.newFragment = null;
		}
		this.newFragment = SimpleDialogFragment.makeConfirmCancel(DISCONNECTED_REQUEST_CODE, 0,
				message,
				QSRemoteControllerSDK.getContext(), false,
				R.string.gsdk_control_retry_connect, R.string.gsdk_control_common_cancel_btn_title);
		FragmentTransaction transaction = getFragmentManager()
				.beginTransaction();
		this.newFragment.setListener(dialogListener);
		this.newFragment.show(transaction, "dialog");
	}

	protected void reConnectingBox(boolean isConnecting) {
		if (isConnecting) {
			showPopReConnect();
		} else {
			CLogCatAdapter.info(TAG, getClass().getSimpleName() + ":reConnectingBox isConnecting:" + isConnecting);
			hidePopReConnect();
		}
	}

	protected void disConnectingBox(long reason) {
		CLogCatAdapter.debug(TAG, getClass().getSimpleName() + ":disConnectingBox:" + reason);
		// The presenter is dereferenced here without a null check. Reason 3, or a reconnect
		// already in progress, shows the banner.
		if (getPresenter().isReconnectingToBox()
				|| 3L == reason) {
			reConnectingBox(true);
		}
		if (1L == reason) {
			if (getPresenter() == null) {

			} else {
				CLogCatAdapter.debug(TAG, getClass().getSimpleName() +
						":isReconnectingToBox:" + getPresenter().isReconnectingToBox()
				+ ",isBindedToBox:" + getPresenter().isBindedToBox()
				+ ",isConferenceDataReady:" + getPresenter().isConferenceDataReady());
				// For reason 1: if still bound but the conference data is not ready, it re-enters
				// the conference with no dialog; otherwise it shows the connect-failure dialog.
				// Reasons 2 and 5 show the box-failure dialog, and other reasons show no dialog.
				if (getPresenter().isBindedToBox() && !getPresenter().isConferenceDataReady()) {
					getPresenter().enterConference();
				} else {
					showReConnectedDialog(R.string.gsdk_control_connect_prompt_str_connectfail);
				}
			}
		} else if (2L == reason
				|| 5L == reason) {
			showReConnectedDialog(R.string.gsdk_control_connect_prompt_str_kerrortvboxfail);
		}
	}

	protected void reConnectedSuccess() {
		hidePopReConnect();
	}

	protected void reConnectBox() {
		// The banner appears before the presenter is asked to reconnect, which requires a non-null
		// presenter.
		reConnectingBox(true);
		getPresenter().reConnect();
	}

	// 音视频设备变化时显示消息
	protected void showAudioDeviceChangeTips(boolean changed) {
		String message = null;
		// True selects the plugged-in text, false the unplugged text; the tip is queued with the
		// image shown.
		if (changed) {
			message = QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_audiodev_plugin);
		} else {
			message = QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_audiodev_plugout);
		}
		if (message != null) {
			addTipsToMessageQueue(message, true);
		}
	}

	protected void showCameraDeviceChangeTips(boolean changed) {
		String message = null;
		// Same pattern as the audio variant, using the camera texts.
		if (changed) {
			message = QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_camera_plugin);
		} else {
			message = QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_camera_plugout);
		}
		if (message != null) {
			addTipsToMessageQueue(message, true);
		}
	}

	protected void showDialog() {
		// Built once as non-cancelable and shown only if not already showing, so repeated calls do
		// not stack.
		if (mQsDialog == null) {
			mQsDialog = new QsDialog(getActivity());
			mQsDialog.setCancelable(false);
			mQsDialog.setCanceledOnTouchOutside(false);
		}
		if (!mQsDialog.isShowing()) {
			mQsDialog.show();
		}
	}

	public void enterConferenceMessage(ArrayList<CConfUserInfo> details) {
		CConfUserInfo userInfo = null;
		StringBuffer userName = null;
		// 入会人员中是否有主持人或主讲人
		boolean isRoleMaster = false;
		// Trace for [self, A, B]: the local user is first, so A is used and the name becomes "A"
		// plus the attendee count template formatted with 3, the size of the whole list.
		if (details != null && details.size() > 0) {
			userInfo = details.get(0);
			String enter = QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_enter_conf);
			if (userInfo != null) {
				userName = new StringBuffer();
				// When the first entry is the local user, the second entry is used instead; a list
				// holding only the local user produces no tip.
				if (getPresenter() != null && userInfo.getUserID() == getPresenter().getLocalUserID()) {
					// 当前自己入会，那么就只判断第二条
					if (details.size() > 1) {
						userInfo = details.get(1);
					} else if (details.size() == 1) { // 只有自己入会的提示
						return;
					}
				}
				// Entries whose index is below the local user's index are ignored; this line needs
				// a non-null presenter.
				if (userInfo.getIndex() < getPresenter().getLocalUserIndex()) {
					return; // 重入会附带消息处理忽略
				}
				userName.append(userInfo.getUserName());
				if (details.size() > 1) {
					userName.append(MessageFormat.format(QSRemoteControllerSDK.getContext()
							.getString(R.string.gsdk_control_attendees_list), details.size()));
				}
				// Checks every entry, not just the announced one, for a master or main-speaker
				// role.
				for (CConfUserInfo user : details) {
					if (user != null && (user.isRoleMaster() || user.isRoleMainSpeaker())) {
						isRoleMaster = true;
						break;
					}
				}
			}
			// In packet display or when the user count is overrun, an entry is announced only if
			// it includes a master or main speaker.
			if (getPresenter() != null
					&& (getPresenter().isPacketDisplay() || getPresenter().isConfUserOverruned())) {
				if (!isRoleMaster) {
					return;
				}
			}
			if (userName != null) {
				addTipsToMessageQueue(MessageFormat.format(QSRemoteControllerSDK.getContext()
						.getString(R.string.gsdk_control_enter_quit_conf),
						userName.toString(), enter), false);
			}
		}
	}

	/**
	 * 进出提示
	 */
	protected void showEntryQuitTips(String userName, boolean quit) {
		// Empty names are skipped; quit picks the quit text, otherwise the enter text.
		if (!TextUtils.isEmpty(userName)) {
			String entryOrQuit = QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_enter_conf);
			if (quit) {
				entryOrQuit = QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_quit_conf);
			}
			addTipsToMessageQueue(MessageFormat.format(QSRemoteControllerSDK.getContext()
					.getString(R.string.gsdk_control_enter_quit_conf), userName, entryOrQuit), false);
		}
	}

	/**
	 * 退出会议提示
	 * @param userName userName
	 * @param quit quit
	 */
	public void quitConferenceMessage(String userName, boolean quit) {
		// In packet display or overrun, quit=true is suppressed; otherwise the tip always uses the
		// quit text, and quit only controls suppression.
		if (getPresenter() != null && (getPresenter().isPacketDisplay() || getPresenter().isConfUserOverruned())) {
			if (quit) {
				return;
			}
		}
		addTipsToMessageQueue(MessageFormat.format(QSRemoteControllerSDK.getContext()
						.getString(R.string.gsdk_control_enter_quit_conf), userName,
				getString(R.string.gsdk_control_quit_conf)), false);
	}

	public void confMonitorTips(CConfRoomInfo roomInfo) {
		if (roomInfo == null) {
			return;
		}
		// Prompts only on a change, and never to the local master. Auto monitoring gives the
		// watching text, manual monitoring gives on or off by isConfMonitor, and any other state
		// gives the shut-down text.
		if (roomInfo.isConfMonitorChanged()) {
			if (getPresenter() != null && getPresenter().getSelfMaster()) {
				return;
			}
			int textRes = -1;
			if (CConfRoomInfo.CConferenceMonitorStatus.isAutoMonitor(roomInfo.getConfMonitor())) {
				// 自动监控- 正在被主持人观看
				textRes = R.string.gsdk_control_on_monitor_watching_your_video;
			} else if (CConfRoomInfo.CConferenceMonitorStatus.isManulMonitor(roomInfo.getConfMonitor())) {
				// 手动监控
				if (roomInfo.isConfMonitor()) {
					textRes = R.string.gsdk_control_host_has_turned_on_monitor;
				} else {
					textRes = R.string.gsdk_control_host_has_shut_down_monitoring;
				}
			} else {
				// NONE-主持人已取消监视
				textRes = R.string.gsdk_control_host_has_shut_down_monitoring;
			}
			if (textRes > 0) {
				PromptUtil.prompt(getActivity(), QSRemoteControllerSDK.getContext().getString(textRes),
						Integer.MAX_VALUE, null);
			}
		}
	}

	/**
	 * 同步提示
	 */
	public void confSyncTips(CConfRoomInfo roomInfo) {
		if (roomInfo == null) {
			return;
		}
		// Prompts only on a change and needs a presenter. Role precedence is master, then speaker,
		// then attendee; a user with none of these keeps 0, and no prompt appears.
		if (roomInfo.isConfSyncChanged()) {
			if (getPresenter() == null) {
				return;
			}
			int textRes = 0;
			if (getPresenter().getSelfMaster()) {
				if (roomInfo.isConfSync()) {
					textRes = R.string.gsdk_control_sync_success_synchronize_speaker_actions;
				} else {
					textRes = R.string.gsdk_control_cancel_synchronization;
				}
			} else if (getPresenter().getSelfSpeaker()) {
				if (roomInfo.isConfSync()) {
					textRes = R.string.gsdk_control_synchronize_to_everyone_will_be_synchronized_to_all;
				} else {
					textRes = R.string.gsdk_control_host_has_shut_down_synchronization;
				}
			} else if (getPresenter().getSelfAttendee()) {
				if (roomInfo.isConfSync()) {
					textRes = R.string.gsdk_control_host_has_turned_on_synchronization;
				} else {
					textRes = R.string.gsdk_control_host_has_shut_down_synchronization;
				}
			}
			if (textRes > 0) {
				PromptUtil.prompt(getActivity(), QSRemoteControllerSDK.getContext().getString(textRes),
						Integer.MAX_VALUE, null);
			}
		}
	}

	/**
	 * 转移身份
	 */
	public void transferIdentityToPC(long transferReason) {
		int message = 0;
		// Reasons 15 and 16 each pick a message; any other reason shows nothing.
		if (transferReason == 15L) {
			message = R.string.gsdk_control_pc_login_transfer_master_pc;
		} else if (transferReason == 16L) {
			message = R.string.gsdk_control_pc_login_transfer_master_speaker_pc;
		}
		if (message > 0) {
			SimpleDialogFragment newFragment1 = SimpleDialogFragment.makeClose(TRANSFER_IDENTITY_REQUEST_CODE, 0,
					message, QSRemoteControllerSDK.getContext(), false,
					R.string.gsdk_control_i_know);
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			newFragment1.show(transaction, "dialog");
		}
	}

}
