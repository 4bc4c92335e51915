/*
 * Base screen for the SDK's controller activities. onCreate applies the theme, the language and a
 * full-screen window, then runs the subclass hooks getViews, initData, setViewsValue and
 * setListeners, and finally builds the reconnect popup. getMode decides how the presenter from
 * getPresenter follows the lifecycle: for MAIN_BUSSINESS_MODE_ALL it is started once at creation,
 * and for MAIN_BUSSINESS_MODE_LIVE it is started on each resume and stopped on each pause.
 * Connection loss, box occupation and system errors appear as SimpleDialogFragment dialogs, and
 * their request codes route button clicks through one shared listener. A reconnect popup animates
 * a dot suffix on a 500 ms timer, and loading, alert and custom dialogs are offered as helpers.
 */
package com.sellelor.sdk.control.core.base;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.FenteFen.QSShareDefinition.ShareAnalytics.CUmengAnalyticsModel;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.LoginInfoData;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.components.QsAlertDialog;
import com.sellelor.sdk.control.components.QsDialog;
import com.sellelor.sdk.control.util.AppUtils;
import com.sellelor.sdk.control.util.DensityUtil;
import com.sellelor.sdk.control.util.LocaleUtils;
import com.sellelor.sdk.control.util.PackageUtils;
import com.sellelor.sdk.control.util.SystemBarTintManager;
import com.sellelor.sdk.control.view.LoadingDialog;
import com.sellelor.sdk.control.view.SimpleDialogFragment;

import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseActivity extends AppCompatActivity {
    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Values getMode may return. Only LIVE and ALL make the base class call the presenter; NONE
     * leaves it alone.
     */
    protected static final int MAIN_BUSSINESS_MODE_NONE = 1;
    protected static final int MAIN_BUSSINESS_MODE_LIVE = 2;
    protected static final int MAIN_BUSSINESS_MODE_ALL = 3;

    /**
     * Request codes tell dialogListener which dialog a clicked button belongs to. The occupied
     * code is protected so subclasses can match it as well.
     */
    private static final int DISCONNECTED_REQUEST_CODE = 1000;//连接断开
    private static final int RE_OPEN_APP_REQUEST_CODE = 1001;//重启App
    protected static final int BOX_ALREADY_OCCUPIED_REQUEST_CODE = 100;//盒子已被占用
    /**
     * Created lazily by showDialog and reused after that.
     */
    protected QsDialog mQsDialog = null;
    /**
     * Kept across startProgressDialog calls until stopProgressDialog sets it back to null.
     */
    protected LoadingDialog progressDialog;
    /**
     * Read from getMode once in onCreate; onPause and onResume compare against this stored value.
     */
    protected int mode = MAIN_BUSSINESS_MODE_NONE;
    /**
     * Built in initPopWindow at the end of onCreate, so it is null before onCreate completes.
     */
    private PopupWindow popupWindow;
    private Timer mTimer;
    /**
     * Static, so every instance shares one animation step; getDot cycles it through 0, 1 and 2.
     */
    private static int timerIndex = 0;
    private TimerTask mTimerTask;
    private TextView reConnectText;


    /**
     * Posted by startProgressDialog to close a loading dialog after 60 seconds. stopProgressDialog
     * and onDestroy remove it so a pending post does not run after the dialog is gone or the
     * screen is destroyed.
     */
    final Runnable closeDismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.closeDismiss();
            }
        }
    };

    /**
     * onCreate calls these four hooks in declaration order, always after getMode has been read.
     */
    protected abstract void getViews();

    protected abstract void initData();

    protected abstract void setViewsValue();

    protected abstract void setListeners();

    protected abstract int getMode();

    //当前业务主模组，如果返回null，则不自动处理进入后台，进入前台的代码
    protected abstract IPresenter getPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set after super.onCreate but before any subclass hook runs.
        super.onCreate(savedInstanceState);
        this.setTheme(R.style.GnetControlAppTheme);
        LocaleUtils.changeAppLanguage(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Mode is fixed here. With MAIN_BUSSINESS_MODE_ALL the presenter starts before the view
        // hooks run, and onPause never stops it.
        mode = getMode();
        if (mode == MAIN_BUSSINESS_MODE_ALL) {
            if (getPresenter() != null) {
                getPresenter().start();
            }
        }
        getViews();
        initData();
        setViewsValue();
        setListeners();
        // Runs last, so showPopReConnect and reConnectingBox(true) depend on onCreate having
        // completed.
        initPopWindow();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending 60-second auto-close and stops the reconnect popup and its timer
        // before the activity is torn down.
        QSRemoteControllerSDK.getHandler().removeCallbacks(closeDismissRunnable);
        hidePopReConnect();
        super.onDestroy();
        // Runs after super.onDestroy, once the framework teardown is done.
        AppUtils.fixInputMethodManagerLeak(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        CUmengAnalyticsModel.onPause(this);
        CLogCatAdapter.info(TAG, "BaseActivity onPause");
        // Only LIVE mode ties the presenter to visibility: it is stopped here and started again in
        // onResume.
        if (mode == MAIN_BUSSINESS_MODE_LIVE) {
            if (getPresenter() != null) {
                getPresenter().stop();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CUmengAnalyticsModel.onResume(this);
        if (mode == MAIN_BUSSINESS_MODE_LIVE) {
            if (getPresenter() != null) {
                getPresenter().start();
            }
        }
        CLogCatAdapter.info(TAG, "BaseActivity onResume:" + getClass().getSimpleName());
        // Stops the notify service that onUserLeaveHint started when the user left.
        PackageUtils.stopNotifyService(QSRemoteControllerSDK.getContext());

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onUserLeaveHint() {
        CLogCatAdapter.info(TAG, "BaseActivity onUserLeaveHint:" + getClass().getSimpleName());
        // Started when the user navigates away from the screen; onResume stops it again.
        PackageUtils.startNotifyService(QSRemoteControllerSDK.getContext());
        super.onUserLeaveHint();
    }

    /**
     * Returns one, two or three dots for timerIndex 0, 1 and 2, then advances the index and wraps
     * it after 2. For example, three calls starting at 0 give ".", ".." and "..." and leave the
     * index at 0.
     */
    private static String getDot() {
        String dot = "";
        if (timerIndex == 0) {
            dot = ".";
        } else if (timerIndex == 1) {
            dot = "..";
        } else {
            dot = "...";
        }
        timerIndex++;
        if (timerIndex > 2) {
            timerIndex = 0;
        }
        CLogCatAdapter.verbose(TAG, "timerIndex=" + timerIndex);
        return dot;
    }

    private boolean isTipsUpdate() {

        return false;
    }

    /**
     * 切换扬声器和听筒
     */
    public void changeSpeaker(CConfUserInfo device) {

    }

    public void transferIdentityToPC(long confId) {

    }

    /**
     * 盒子已经被占用
     */
    public void boxHadUser() {
        // The positive button of this close dialog makes dialogListener leave the SDK and finish
        // the screen.
        int requestCode = BOX_ALREADY_OCCUPIED_REQUEST_CODE;//盒子占用处理为强制退出会议SDK
        SimpleDialogFragment dialog = SimpleDialogFragment.makeClose(requestCode, 0, R.string.gsdk_control_box_already_occupied,
                QSRemoteControllerSDK.getContext(), false, R.string.gsdk_control_i_know);
        dialog.setListener(dialogListener);
        dialog.show(getFragmentManager().beginTransaction(), "dialog");
    }

    protected void cancelDialog() {
        if (mQsDialog != null && mQsDialog.isShowing()) {
            mQsDialog.cancel();
        }
    }

    /**
     * 断开连接
     */
    protected void disConnectingBox(long reason) {
        // Reason 1 selects the connect-fail text; any other value selects the TV box failure text.
        int toast = R.string.gsdk_control_connect_prompt_str_kerrortvboxfail;
        if (1 == reason) {
            toast = R.string.gsdk_control_connect_prompt_str_connectfail;
        }
        // Hides any showing reconnect popup and stops its timer before the retry/cancel dialog
        // appears.
        reConnectingBox(false);
        // Retry is the positive button, which dialogListener turns into a new reconnect attempt.
        // Cancel has no handling there.
        SimpleDialogFragment dialog = SimpleDialogFragment.makeConfirmCancel(DISCONNECTED_REQUEST_CODE, 0, toast,
                QSRemoteControllerSDK.getContext(), false, R.string.gsdk_control_retry_connect, R.string.gsdk_control_common_cancel_btn_title);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        dialog.setListener(dialogListener);
        dialog.show(fragmentTransaction, "dialog");
    }

    /**
     * 隐藏键盘
     */
    public void hideInputMethodPanel() {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs a focused view for its window token, so nothing happens when no view has focus.
        if ((imm != null) && (getCurrentFocus() != null)) {

            imm.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }

    /**
     * Works even when nothing is showing: the dismiss is skipped, but the timer is still stopped.
     */
    protected void hidePopReConnect() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        stopReConnectTime();
    }

    /**
     * 屏蔽软键盘显示
     */
    protected void hideSoftInputMethod(EditText editText) {
        // On API 10 and below the field gets TYPE_NULL. Later versions hide the window's soft
        // input and turn off show-on-focus for the field through reflection.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            this.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Reflection errors are printed and ignored, leaving only the window-level hiding in
            // effect.
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus",
                        boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 隐藏输入键盘
     */
    protected void hideSoftInputPanel(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Routes dialog button clicks by request code. Clicks with any other code do nothing.
     */
    private SimpleDialogFragment.SimpleDialogListener dialogListener = new SimpleDialogFragment.SimpleDialogListener() {

        @Override
        public void onNeutralButtonClicked(int requestCode) {
            if (requestCode == DISCONNECTED_REQUEST_CODE) {
                // Neutral on the disconnect dialog opens system settings in a new task and closes
                // this screen.
                Intent intent = new Intent("android.settings.SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                startActivity(intent);
                finish();
            }
        }

        @Override
        public void onPositiveButtonClicked(int requestCode) {
            if (requestCode == DISCONNECTED_REQUEST_CODE) {
                // Shows the reconnect popup, then asks the presenter to reconnect. This path
                // relies on getPresenter returning non-null.
                reConnectingBox(true);
                getPresenter().reConnect();
            } else if (requestCode == RE_OPEN_APP_REQUEST_CODE) {
                CLogCatAdapter.verbose(TAG, "reopenApp");
                // Positive on the system-error dialog reopens the app.
                AppUtils.reopenApp(BaseActivity.this);
            } else if (requestCode == BOX_ALREADY_OCCUPIED_REQUEST_CODE) {
                // Leaves the SDK with code 1002 and closes this screen.
                LoginInfoData.getInstance().leaveSDK(1002);
                finish();
            }
        }

    };

    /**
     * moveTaskToBack(false) moves the task only when this activity is its root. If that returns
     * false, the call is repeated with true, which moves the task whatever this activity's
     * position.
     */
    protected void moveTaskToBack() {
        if (!moveTaskToBack(false)) {
            moveTaskToBack(true);
        }
    }

    /**
     * Replaces whatever is in content_frame with the fragment and adds the change to the back
     * stack, so Back restores the previous fragment. commitAllowingStateLoss lets this run even
     * after state has been saved, though the change may then be lost on restore.
     */
    protected void openFragment(Fragment fragment, int add_to_backstack) {
        FragmentTransaction tr = getFragmentManager().beginTransaction();
        tr.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        tr.addToBackStack(null);
        tr.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        tr.replace(R.id.content_frame, fragment);
        tr.commitAllowingStateLoss();
    }

    /**
     * Anchor for the reconnect popup. Returning null makes showPopReConnect show nothing.
     */
    protected abstract View getSnackbarOfParentView();

    /**
     * 正在重连
     */
    public void reConnectingBox(boolean isReConnect) {
        // true shows the popup and starts the dot timer; false hides it and stops the timer.
        if (isReConnect) {
            showPopReConnect(getSnackbarOfParentView());
        } else {
            hidePopReConnect();
        }
    }

    /**
     * 重开App
     */
    protected void reOpenApp() {
        int requestCode = RE_OPEN_APP_REQUEST_CODE;
        // The system-error string is formatted in the user's locale with 1 as its argument.
        SimpleDialogFragment dialog = SimpleDialogFragment.makeClose(requestCode, 0, String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()), QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_system_error), 1L),
                QSRemoteControllerSDK.getContext(), false, R.string.gsdk_control_i_know);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        dialog.setListener(dialogListener);
        dialog.show(fragmentTransaction, "dialog");
    }

    protected void requestFocus(View v){
        v.requestFocus();
    }
    public void setStatusBarColor(int colorId) {
        // From KITKAT upward the status bar is made translucent and a tint is painted with the
        // given colour resource. Below KITKAT nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(colorId);
        }
    }

    public void setStatusBarColorForKitkat(int colorId) {
        // Same steps as setStatusBarColor, but applied only when the version is exactly KITKAT.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(colorId);
        }
    }

    protected void showAlertDialog(String title, String message) {
        QsAlertDialog.Builder builder = new QsAlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        // The OK button only dismisses the dialog.
        builder.setPositiveButton(R.string.gsdk_control_dialog_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    protected void showAlertDialog(String title, String message, DialogInterface.OnClickListener listener) {
        QsAlertDialog.Builder builder = new QsAlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.gsdk_control_dialog_ok, listener);
        builder.create().show();
    }

    protected void showAlertDialog(String title, String message, int resId) {
        // Shows nothing when resId is zero or negative; otherwise resId labels a button that only
        // dismisses.
        if (resId > 0) {
            QsAlertDialog.Builder builder = new QsAlertDialog.Builder(this);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(resId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    protected void showAlertDialog(String title, String message, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        QsAlertDialog.Builder builder = new QsAlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        // Confirm and cancel buttons pass the given listeners to the builder unchanged.
        builder.setPositiveButton(R.string.gsdk_control_dialog_sure, positiveListener);
        builder.setNegativeButton(R.string.gsdk_control_dialog_cancel, negativeListener);
        builder.create().show();
    }

    /**
     * Keeps one QsDialog. init runs after each show, and a call does nothing while the dialog is
     * already showing.
     */
    protected void showDialog() {
        if (mQsDialog == null) {
            mQsDialog = new QsDialog(this);
        }
        if (!mQsDialog.isShowing()) {
            mQsDialog.show();
            mQsDialog.init();
        }
    }


    /**
     * Adds a full-screen overlay at 0.7 alpha directly to the given WindowManager, outside this
     * activity's view tree. The overlay does not take focus and is removed when tapped.
     */
    protected void showMsgGuideLayer(final Context context, final WindowManager wm) {

        // Inflated with the application context, so the overlay's context is not this activity.
        final View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.gsdk_control_msg_guide_layer, null);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any exception from removeView is ignored.
                    wm.removeView(view);
                } catch (Exception e) {

                }
            }
        });

        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
        );

        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.alpha = 0.7f;

        wm.addView(view, params);

    }

    /**
     * 展示重连PopWindow
     */
    protected void showPopReConnect(View parent) {
        // Without an anchor nothing is shown and no timer starts.
        if (parent == null) {
            return;
        }

        // Placed at the top, offset down by the status bar height plus 48 dp converted to pixels
        // by DensityUtil.
        popupWindow.showAtLocation(parent, Gravity.TOP, 0, DensityUtil.instance(QSRemoteControllerSDK.getContext()).getStatusBarHeight() + DensityUtil.instance(BaseActivity.this).dip2px(48));
        popupWindow.setAnimationStyle(R.style.AnimationFade);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Dismissing the popup, including by an outside touch, also stops the dot timer.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                stopReConnectTime();
            }
        });
        popupWindow.isShowing();
        // Starts the 500 ms dot animation, replacing any earlier timer.
        startReConnectTimer();


    }

    public void showSoftInputPanel(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Requests the keyboard only when the input method is not already active for v.
        if (!imm.isActive(v)) {
            imm.showSoftInput(v, imm.HIDE_NOT_ALWAYS);
        }
    }

    protected void showToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示加载Dialog
     */
    protected void startProgressDialog(String content, boolean canCancel) {
        CLogCatAdapter.info(TAG, "startProgressDialog:" + content);
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this, content);
        }
        // Cancelability is updated on every call, but content is used only when the dialog is
        // first created, so a reused dialog keeps its earlier text.
        progressDialog.setCancelable(canCancel);
        progressDialog.setCanceledOnTouchOutside(canCancel);
        // Each call posts another 60 000 ms auto-close; stopProgressDialog removes them all at
        // once.
        QSRemoteControllerSDK.getHandler().postDelayed(closeDismissRunnable, 1000 * 60);
        progressDialog.show();

    }

    /**
     * 隐藏加载Dialog
     */
    protected void stopProgressDialog() {
        CLogCatAdapter.info(TAG, "stopProgressDialog");
        if (progressDialog != null) {
            // removeCallbacks drops every pending copy of the runnable, not just the latest.
            QSRemoteControllerSDK.getHandler().removeCallbacks(closeDismissRunnable);
            if (progressDialog.isShowing()) {
                // Listeners are cleared before dismiss. The field is then reset so the next
                // startProgressDialog builds a new dialog with its own text.
                progressDialog.setOnCancelListener(null);
                progressDialog.setOnLoadingDialogListener(null);
                progressDialog.dismiss();
            }
            progressDialog = null;
        }

    }

    private void startReConnectTimer() {
        stopReConnectTime();
        // Daemon timer that fires at once and then every 500 ms on its own thread. Each tick is
        // therefore posted to the SDK handler, so the TextView is updated on that handler's
        // thread.
        mTimer = new Timer(true);
        mTimerTask = new TimerTask() {
            @Override
            public void run() {

                QSRemoteControllerSDK.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        updateReConnectTips();
                    }
                });
            }
        };
        mTimer.schedule(mTimerTask, 0, 500);

    }

    private void updateReConnectTips() {
        // Fills the reconnecting pattern with the next dot suffix from getDot.
        reConnectText.setText(MessageFormat.format(QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_reconnecting), getDot()));
    }

    private void stopReConnectTime() {
        // Cancels and clears both the timer and the task, so startReConnectTimer can be called
        // repeatedly without stacking timers.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    private void initPopWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.gsdk_control_reconnect, null);
        // Full width and 40 dp high, with a transparent background.
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.instance(QSRemoteControllerSDK.getContext()).dip2px(40));
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        reConnectText = (TextView) view.findViewById(R.id.text1);
        // Initial text shown until the first timer tick replaces it.
        reConnectText.setText(R.string.gsdk_control_reconnecting);

    }
}
