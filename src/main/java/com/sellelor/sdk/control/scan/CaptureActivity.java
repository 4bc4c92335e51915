/*
 * Scans a QR code, either from live camera preview frames or from an image picked in an album
 * result, and passes the decoded text to the ScanContract presenter to connect to a box. Then it
 * answers the presenter's outcome with dialogs, prompts or navigation. onResume starts the
 * presenter, checks camera permission and opens the camera through QRCodeManager once the
 * SurfaceView's surface exists. Each preview frame goes to onPreviewFrame, which decodes it on a
 * DecodeThread that reports to mDecodeListener: a failure requests the next frame, and a success
 * stops the 15 s scanWaitTimer and calls connectBox. Dialog button clicks come back through
 * DialogListener, keyed by request code. onPause stops the presenter, quits the handler and closes
 * the camera driver.
 */
package com.sellelor.sdk.control.scan;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfRoomInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CUserLoginJSON;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.LoginInfoData;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.components.QsAlertDialog;
import com.sellelor.sdk.control.core.base.BaseNotFullScreenActivity;
import com.sellelor.sdk.control.core.base.IPresenter;
import com.sellelor.sdk.control.freeEntry.FreeEntryActivity;
import com.sellelor.sdk.control.ptz.PTZActivity;
import com.sellelor.sdk.control.scan.camera.PreviewFrameShotListener;
import com.sellelor.sdk.control.scan.camera.QRCodeManager;
import com.sellelor.sdk.control.scan.camera.Size;
import com.sellelor.sdk.control.scan.decode.DecodeListener;
import com.sellelor.sdk.control.scan.decode.DecodeThread;
import com.sellelor.sdk.control.scan.decode.LuminanceSource;
import com.sellelor.sdk.control.scan.decode.PlanarYUVLuminanceSource;
import com.sellelor.sdk.control.scan.decode.RGBLuminanceSource;
import com.sellelor.sdk.control.scan.util.CameraPermissionUtils;
import com.sellelor.sdk.control.scan.util.DocumentUtil;
import com.sellelor.sdk.control.scan.view.CaptureView;
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.util.LocaleUtils;
import com.sellelor.sdk.control.util.PromptUtil;
import com.sellelor.sdk.control.util.StringUtils;
import com.sellelor.sdk.control.util.ViewUtil;
import com.sellelor.sdk.control.view.LoadingDialog;
import com.sellelor.sdk.control.view.SimpleDialogFragment;
import com.sellelor.sdk.control.zbar.lib.decode.CaptureActivityHandler;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Acts as the presenter's view, the SurfaceView callback that decides when the camera may open,
 * the provider of the shared dialog listener and the receiver of raw preview frames.
 */
public class CaptureActivity extends BaseNotFullScreenActivity implements SurfaceHolder.Callback,
        ScanContract.View, SimpleDialogFragment.SimpleDialogListenerProvider, PreviewFrameShotListener
{
    private static final String TAG = CaptureActivity.class.getSimpleName();

    private SurfaceView previewSv;
    private CaptureView captureView;
    /**
     * Maps the overlay's frame rectangle into preview coordinates so decoding only looks at the
     * framed area. It is computed on the first preview frame, cached, and not recomputed
     * afterwards.
     */
    private Rect previewFrameRect = null;
    private QRCodeManager mQRCodeManager;

    /**
     * True between surfaceCreated and surfaceDestroyed. onResume and restartPreviewAfterDelay
     * check it to choose between opening the camera at once or registering this activity as the
     * surface callback and waiting.
     */
    private boolean hasSurface;
    /**
     * Created whenever the camera is opened. It is quit and set to null in onPause, on a camera
     * permission grant and in restartPreviewAfterDelay, so a stale instance is never reused.
     */
    private CaptureActivityHandler handler;

    private ImageButton mSwitchInputBoxID;

    private EditText mNickName;
    private SeekBar mZoomBar = null;
    /**
     * True from onResume until onPause. It gates the scan-timeout dialog, restartPreviewAfterDelay
     * and lazy handler creation in getHandler.
     */
    private boolean mIsDisplay;
    /**
     * Read once from the "GetControl" intent extra, defaulting to false. It is passed to every
     * presenter connectBox call, and when true it hides the nickname area.
     */
    private boolean mGetControl;
    private ScanContract.Presenter mPresenter;
    private DecodeThread mDecodeThread;
    /**
     * Holds the last decoded text so the participant and own-code retries can reconnect without
     * scanning again.
     */
    private String mQrCodeString;

    /**
     * The camera-permission dialog. While it is showing, checkCameraPermission and
     * showPermissionDialog both return early, so the dialog is never stacked.
     */
    private QsAlertDialog qsAlertDialog = null;

    private static final long VIBRATE_DURATION = 200L;
    /**
     * After startScanWaitTimer, scanTimeOut runs 15000 ms later, and a tick is logged every 1000
     * ms until then.
     */
    private static final long SCAN_MAX_TIMER = 15000L;
    private static final long COUNT_INTERVAL = 1000L;

    /**
     * Request code that onActivityResult matches before decoding a picked image.
     */
    private static final int REQUEST_CODE_ALBUM = 0;

    /**
     * Request codes 1 to 11 tell DialogListener which dialog a button belongs to.
     * PERMISSIONS_REQUEST_CAMERA_FLAG is also 1 but only reaches onRequestPermissionsResult, so
     * the two never meet in one switch.
     */
    private static final int NETWORK_CHECK_REQUEST_CODE = 1;
    private static final int NETWORK_INTERRUPT_REQUEST_CODE = 2;
    private static final int CONNECT_FAIL_REQUEST_CODE = 3;
    private static final int SCAN_FAILED_FAIL_REQUEST_CODE = 4;
    private static final int DIFFERENT_ACCOUNT_PASSWORD_REQUEST_CODE = 5;
    private static final int B_DEV_GET_SERVER_LIST_FAILED = 6;
    private static final int USE_OTHER_PCODE1_REQUEST_CODE = 7;
    private static final int USE_SELF_PCODE2_REQUEST_CODE = 8;
    private static final int BOX_HAD_USED_REQUEST_CODE = 9;
    private static final int ARREARS_DISABLE_REQUEST_CODE = 10;
    private static final int INVALID_NETWORK_REQUEST_CODE = 11;
    public static final int PERMISSIONS_REQUEST_CAMERA_FLAG = 1;

    /**
     * Receives DecodeThread results for both preview frames and album images. Success is the only
     * branch that ends the request-frame loop.
     */
    DecodeListener mDecodeListener = new DecodeListener()
    {
        @Override
        public void foundPossibleResultPoint(ResultPoint point)
        {
            // Candidate finder points are drawn on the overlay while decoding is still in
            // progress.
            captureView.addPossibleResultPoint(point);
        }

        @Override
        public void onDecodeFailed(LuminanceSource source)
        {
            // An RGBLuminanceSource only comes from an album image, so only that failure is
            // logged.
            if (source instanceof RGBLuminanceSource)
            {
                CLogCatAdapter.info(TAG, "onDecodeFailed");
            }

            // Asks the camera for one more frame, which arrives in onPreviewFrame and starts
            // another decode. This keeps the scan loop going, including after an album image
            // fails.
            mQRCodeManager.getCameraManager().requestPreviewFrameShot();
        }

        @Override
        public void onDecodeSuccess(Result result, LuminanceSource source, Bitmap bitmap)
        {
            // Cancelling the timer first keeps the timeout dialog from appearing while the
            // connection is in progress.
            scanWaitTimer.cancel();
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
            // The bitmap is recycled here, so nothing after this point may draw from it.
            bitmap.recycle();
            CLogCatAdapter.info(TAG, "zxing扫码结果:" + result.getText());

            // Saved before connecting so getIgnorePcodeAttendee and getIgnorePcodeCompere can
            // resend the same text.
            mQrCodeString = result.getText();
            connectBox(result.getText());
        }
    };

    /**
     * Steps zoom up by one within 0..10, the range set by mZoomBar.setMax(10). At progress 9 the
     * bar and camera move to 10. At progress 10, the test progress > 9 holds and only a prompt is
     * shown.
     */
    private void CameraZoomIncrease()
    {
        int progress = mZoomBar.getProgress();
        if (progress > 9)
        {
            Context context = QSRemoteControllerSDK.getContext();
            PromptUtil.prompt(CaptureActivity.this, context.getString(R.string.gsdk_control_Volume_Maximum), Integer.MAX_VALUE, null);
        }
        else
        {
            mZoomBar.setProgress(progress + 1);
            mQRCodeManager.getCameraManager().setZoom(progress + 1);
        }
    }

    /**
     * Steps zoom down by one. At progress 0 only a prompt appears, so zoom never goes below 0. At
     * progress 3, bar and camera both move to 2.
     */
    private void cameraZoomDecrease()
    {
        int progress = mZoomBar.getProgress();
        if (progress <= 0)
        {
            Context context = QSRemoteControllerSDK.getContext();
            PromptUtil.prompt(CaptureActivity.this, context.getString(R.string.gsdk_control_Volume_Minimum), Integer.MAX_VALUE, null);
        }
        else
        {
            mZoomBar.setProgress(progress - 1);
            mQRCodeManager.getCameraManager().setZoom(progress - 1);
        }
    }

    /**
     * Returns false when the permission dialog is already up, or when on API 21–22
     * CameraPermissionUtils reports no camera access (the settings dialog is then shown). On API
     * 23+ a missing grant starts a runtime request. Below API 21 no check is made. onResume uses
     * the result only to decide whether to start the scan timer.
     */
    private boolean checkCameraPermission()
    {
        if (qsAlertDialog != null && qsAlertDialog.isShowing())
        {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            /**权限判断**/
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            {
                // 申请相机权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAMERA_FLAG);
                // The grant or denial arrives later in onRequestPermissionsResult, which reopens
                // the camera and restarts the timer on a grant, or shows the settings dialog on a
                // denial.
                return true;
            }
        }
        else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP))
        {
            if (!CameraPermissionUtils.getCameraPermission())
            {
                showPermissionDialog();
                return false;
            }
        }
        return true;
    }

    /**
     * Stores the trimmed nickname, may record a download URL, then has the presenter connect with
     * mGetControl. For text "a/b?c=1", the part "a/b" before the first "?" is saved. Empty text,
     * text without "?" or a "?" at index 0 leaves the stored URL unchanged.
     */
    private void connectBox(String result)
    {
        CLogCatAdapter.info(TAG, "connectBox=" + result);

        // Unlike inputBoxID, an empty field is stored as-is here and does not fall back to the
        // saved nickname.
        String nickName = mNickName.getText().toString().trim();
        LoginInfoData.getInstance().setNickName(nickName);

        if (!TextUtils.isEmpty(result) && result.indexOf("?") > 0)
        {
            String controlDownloadUrl = result.substring(0, result.indexOf("?"));

            if (!TextUtils.isEmpty(controlDownloadUrl))
            {
                LoginInfoData.getInstance().setControlDownloadUrl(controlDownloadUrl);
            }
        }

        mPresenter.connectBox(result, mGetControl);
    }

    /**
     * Reconnects with the last scanned text after setting join type 2. It is reached from the
     * positive button of the USE_OTHER_PCODE1 dialog.
     */
    private void getIgnorePcodeAttendee()
    {
        int joinType = 2; //加入类型

        LoginInfoData.getInstance().setJoinType(joinType);

        connectBox(getQrCodeString());
    }

    /**
     * Same reconnect as getIgnorePcodeAttendee but with join type 1, from the USE_SELF_PCODE2
     * dialog.
     */
    private void getIgnorePcodeCompere()
    {
        int joinType = 1; //加入类型

        LoginInfoData.getInstance().setJoinType(joinType);

        connectBox(getQrCodeString());
    }

    /**
     * This holds the text last passed to handleDecode or decoded in onDecodeSuccess.
     */
    private String getQrCodeString()
    {
        return mQrCodeString;
    }

    // 跳转到首页
    private void gotoMain()
    {
        // Leaves the SDK with code 1001 and closes this screen. The back key, both back buttons,
        // the B_DEV failure path and error 1042 all end here.
        LoginInfoData.getInstance().leaveSDK(1001L);
        finish();
    }

    /**
     * A single shared countdown. startScanWaitTimer restarts it, and it is cancelled on decode
     * success, onDestroy, a missing permission and each failure report.
     */
    CountDownTimer scanWaitTimer = new CountDownTimer(SCAN_MAX_TIMER, COUNT_INTERVAL)
    {
        @Override
        public void onTick(long millisUntilFinished)
        {
            // Logs whole seconds left; for example, 14600 ms remaining is logged as 14.
            CLogCatAdapter.info(TAG, "onTick=" + (int) (millisUntilFinished / 1000));
        }

        @Override
        public void onFinish()
        {
            scanTimeOut();
        }

    };

    /**
     * Switches to manual box-ID entry. An empty field falls back to the saved nickname, so
     * entering this way never clears it. finish() removes the scanner from the back stack.
     */
    private void inputBoxID()
    {
        String nickName = mNickName.getText().toString().trim();

        if (TextUtils.isEmpty(nickName))
        {
            nickName = LoginInfoData.getInstance().getNickName();
        }

        LoginInfoData.getInstance().setNickName(nickName);

        Intent intent = new Intent(this, InputBoxIDConnectActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        startActivity(intent);
        finish();
    }

    /**
     * Only acts in the foreground. There it stops the preview and offers manual entry (positive)
     * or continued scanning (neutral, which restarts timer and preview). In the background it only
     * logs and the timer is not restarted; the next onResume starts a new one.
     */
    private void scanTimeOut()
    {
        if (mIsDisplay)
        {
            mQRCodeManager.getCameraManager().stopPreview();
            SimpleDialogFragment fragment = SimpleDialogFragment.makeConfirmCancel(SCAN_FAILED_FAIL_REQUEST_CODE, 0,
                    R.string.gsdk_control_scan_filed_please_box_id, QSRemoteControllerSDK.getContext(),
                    false, R.string.gsdk_control_input_box_id, R.color.gsdk_control_tip_msg_yellow,
                    R.string.gsdk_control_continue_scan, R.color.gsdk_control_dark_gray);

            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            fragment.setListener(DialogListener);
            fragment.show(transaction, "dialog");
        }
        else
        {
            CLogCatAdapter.info(TAG, "scanTimeOut background run:");
        }
    }

    /**
     * Builds a non-cancelable dialog, so the user must choose between the permission settings page
     * and manual box-ID entry. The early return keeps a second copy from appearing while one is
     * showing.
     */
    private void showPermissionDialog()
    {
        if (qsAlertDialog != null && qsAlertDialog.isShowing())
        {
            return;
        }

        QsAlertDialog.Builder builder = new QsAlertDialog.Builder((Context) CaptureActivity.this);
        builder.setTitle("");
        builder.setMessage(getString(R.string.gsdk_control_camera_error));
        builder.setPositiveButton(R.string.gsdk_control_go_setting, new DialogInterface.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which)
            {
                // The activity stays open. Leaving for settings triggers onPause, which dismisses
                // this dialog, and onResume then checks the permission again.
                CameraPermissionUtils.gotoPermissionEditPage(getApplicationContext());
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setNegativeButton(
                R.string.gsdk_control_input_box_id,
                new DialogInterface.OnClickListener()
                {

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which)
                    {
                        String nickName = mNickName.getText().toString().trim();

                        if (TextUtils.isEmpty(nickName))
                        {
                            nickName = LoginInfoData.getInstance().getNickName();
                        }

                        LoginInfoData.getInstance().setNickName(nickName);

                        Intent intent = new Intent(CaptureActivity.this, InputBoxIDConnectActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        // Adds the camera_permission_flag extra, which the plain inputBoxID path
                        // does not set.
                        intent.putExtra("camera_permission_flag", "camera_permission_flag");
                        startActivity(intent);
                        finish();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
        qsAlertDialog = builder.create();
        qsAlertDialog.setCancelable(false);
        qsAlertDialog.show();
    }

    /**
     * Cancel, then start, so every call begins a fresh 15 s countdown.
     */
    private void startScanWaitTimer()
    {
        scanWaitTimer.cancel();
        scanWaitTimer.start();
    }

    /**
     * Shown when the presenter reports the box as occupied. DialogListener's positive branch
     * restarts the preview for this request code.
     */
    @Override
    public void boxHadUsed()
    {
        SimpleDialogFragment fragment = SimpleDialogFragment.makeClose(BOX_HAD_USED_REQUEST_CODE, 0,
                R.string.gsdk_control_box_already_occupied, QSRemoteControllerSDK.getContext(),
                false, R.string.gsdk_control_i_know);

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        fragment.setListener(DialogListener);
        fragment.show(transaction, "dialog");
    }

    /**
     * SimpleDialogListener
     */
    private SimpleDialogFragment.SimpleDialogListener DialogListener = new SimpleDialogFragment.SimpleDialogListener()
    {
        @Override
        public void onPositiveButtonClicked(int requestCode)
        {
            // The network-check, network-interrupt, connect-fail and box-used positives only
            // reopen the camera. The scan timer is not restarted on these paths.
            if (requestCode == NETWORK_CHECK_REQUEST_CODE)
            {
                restartPreviewAfterDelay();
            }
            else if (requestCode == NETWORK_INTERRUPT_REQUEST_CODE)
            {
                restartPreviewAfterDelay();
            }
            else if (requestCode == CONNECT_FAIL_REQUEST_CODE)
            {
                restartPreviewAfterDelay();
            }
            else if (requestCode == BOX_HAD_USED_REQUEST_CODE)
            {
                restartPreviewAfterDelay();
            }
            else if (requestCode == DIFFERENT_ACCOUNT_PASSWORD_REQUEST_CODE)
            {
                // For the remote-control dialog, the progress dialog is shown only when the
                // presenter's getRemoteControl returns true.
                if (mPresenter.getRemoteControl())
                {
                    showDialog();
                }
            }
            else if (requestCode == USE_OTHER_PCODE1_REQUEST_CODE)
            {
                // Resends the last QR text first, then shows the progress dialog that waits for
                // the result.
                getIgnorePcodeAttendee();
                showDialog();
            }
            else if (requestCode == USE_SELF_PCODE2_REQUEST_CODE)
            {
                getIgnorePcodeCompere();
                showDialog();
            }
            else if (requestCode == SCAN_FAILED_FAIL_REQUEST_CODE)
            {
                inputBoxID();
            }
            else if (requestCode == B_DEV_GET_SERVER_LIST_FAILED)
            {
                gotoMain();
            }
            else if (requestCode == ARREARS_DISABLE_REQUEST_CODE)
            {
                gotoContactCustomerService();
            }
            else if (requestCode == INVALID_NETWORK_REQUEST_CODE)
            {
                // Opens the system wireless settings screen.
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        }

        // Every neutral click reopens the camera first. The remote-control and code dialogs also
        // unbind from the box and restart the timer, and the scan-failed dialog restarts timer and
        // preview.
        @Override
        public void onNeutralButtonClicked(int requestCode)
        {
            restartPreviewAfterDelay();
            if (requestCode == DIFFERENT_ACCOUNT_PASSWORD_REQUEST_CODE)
            {
                startScanWaitTimer();
                mPresenter.unBindFromBox();
            }

            if (requestCode == USE_OTHER_PCODE1_REQUEST_CODE ||
                    requestCode == USE_SELF_PCODE2_REQUEST_CODE)
            {
                mPresenter.unBindFromBox();
                startScanWaitTimer();
            }

            if (requestCode == SCAN_FAILED_FAIL_REQUEST_CODE)
            {
                startScanWaitTimer();
                mQRCodeManager.getCameraManager().startPreview();
            }
        }
    };

    /**
     * Creates the handler lazily only while displayed. It returns null after onPause until the
     * camera is reopened.
     */
    public Handler getHandler()
    {
        if (null == handler && mIsDisplay)
        {
            handler = new CaptureActivityHandler(CaptureActivity.this);
        }

        return handler;
    }

    /**
     * Inflates the layout and finds the views. It limits the nickname to 20 chars and rejects any
     * inserted chunk that contains a surrogate or OTHER_SYMBOL character.
     */
    @Override
    protected void getViews()
    {
        setContentView(R.layout.gsdk_control_capture);
        ViewUtil.setStatusBarBg(this, R.color.gsdk_control_white_title);

        previewSv = (SurfaceView) findViewById(R.id.preview_view);
        captureView = (CaptureView) findViewById(R.id.viewfinder_view);
        mSwitchInputBoxID = (ImageButton) findViewById(R.id.switch_input_box_id);
        mNickName = (EditText) findViewById(R.id.nick_name);

        mNickName.setFilters(new InputFilter[]{new InputFilter()
        {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
            {
                // Returning "" drops the whole inserted chunk. Pasting "ab" followed by an emoji
                // inserts nothing, not just "ab". Returning null accepts the input unchanged.
                for (int index = start; index < end; index++)
                {
                    int type = Character.getType(source.charAt(index));
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL)
                    {
                        return "";
                    }
                }
                return null;
            }
        }, new InputFilter.LengthFilter(20)});

        mZoomBar = (SeekBar) findViewById(R.id.seekbar_zoom);
        // Maximum 10 sets the zoom range that both zoom buttons and restartPreviewAfterDelay rely
        // on.
        mZoomBar.setMax(10);
        TextView titleTv = (TextView) findViewById(R.id.title_tv);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.gsdk_control_scan_title);

    }

    /**
     * Does nothing unless CALL_PHONE is already granted; the permission is not requested here.
     */
    void gotoContactCustomerService()
    {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
        {
            return;
        }

        this.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "400-000-0000")));
    }

    /**
     * A valid barcode has been found, so give an indication of success and
     * show the results.
     *
     * @param result The contents of the barcode.
     */
    public void handleDecode(String result)
    {
        mQrCodeString = result;

        scanWaitTimer.cancel();
        Vibrator vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        // This matches the zxing path: the timer stops, the device vibrates and connectBox runs,
        // and both paths record the QR text for later reconnects.
        vibrator.vibrate(VIBRATE_DURATION); // 震动200毫秒
        CLogCatAdapter.info(TAG, "zbar扫码结果:" + result);

        connectBox(result);
    }

    /**
     * Tells the user the network is unusable. Request code INVALID_NETWORK_REQUEST_CODE maps to
     * the wireless-settings action in DialogListener.
     */
    @Override
    public void invalidNetwork()
    {
        SimpleDialogFragment fragment = SimpleDialogFragment.makeConfirmCancel(INVALID_NETWORK_REQUEST_CODE,
                R.string.gsdk_control_prompt_connect_new, QSRemoteControllerSDK.getContext(),
                false, R.string.gsdk_control_go_setting,
                R.string.gsdk_control_common_cancel_btn_title);

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        fragment.show(transaction, "dialog");
    }

    /**
     * Decodes a picked image on API 19+; older versions ignore the result. The path is resolved to
     * a bitmap, its ARGB pixels are copied (a 640x480 image gives 307200 ints), and the result
     * goes to mDecodeListener just as a camera frame would.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == REQUEST_CODE_ALBUM)
        {
            if (resultCode == RESULT_OK && data != null)
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                {
                    final String imagePath = DocumentUtil.getPath(this, data.getData());
                    final Bitmap bitmap = DocumentUtil.getBitmap(imagePath);

                    if (bitmap != null)
                    {
                        if (mDecodeThread != null)
                        {
                            // Cancels any decode still running so two results can't both call
                            // connectBox.
                            mDecodeThread.cancel();
                        }

                        int bmpWidth = bitmap.getWidth();
                        int bmpHeight = bitmap.getHeight();

                        int[] pixels = new int[bmpWidth * bmpHeight];
                        bitmap.getPixels(pixels, 0, bmpWidth, 0, 0, bmpWidth, bmpHeight);
                        Size size = new Size(bmpWidth, bmpHeight);

                        LuminanceSource source = new RGBLuminanceSource(pixels, size);

                        mDecodeThread = new DecodeThread(source, mDecodeListener);
                        mDecodeThread.execute();
                    }
                }
            }
        }
    }

    @Override
    protected int getMode()
    {
        return 0;
    }

    /**
     * The base-class presenter hook is not used; the scan presenter is held in mPresenter instead.
     */
    @Override
    protected IPresenter getPresenter()
    {
        return null;
    }

    @Override
    protected View getSnackbarOfParentView()
    {
        return null;
    }

    @Override
    protected void initData()
    {

    }

    /**
     * requestWindowFeature must come before the content view is set, so it runs before
     * super.onCreate. The screen is kept on while scanning.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();
        mGetControl = intent.getBooleanExtra("GetControl", false);

        hasSurface = false;

        // Uses the ZBar variant with the application context, so the manager is not tied to this
        // activity instance.
        mQRCodeManager = QRCodeManager.getInstance(QRCodeManager.ZBar, getApplicationContext());
        // mPresenter is assigned only in setPresenter. onResume and onPause dereference it, so it
        // must be set before they run.
        new ScanPresenter(this, this);
    }

    @Override
    protected void onDestroy()
    {
        // Stops the countdown so scanTimeOut can't fire after the activity is gone.
        super.onDestroy();
        scanWaitTimer.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            // Consumes the back key and leaves through gotoMain, so the default back handling does
            // not also run.
            case KeyEvent.KEYCODE_BACK:
                setResult(Activity.RESULT_CANCELED);
                gotoMain();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets mIsDisplay false before anything else so getHandler and restartPreviewAfterDelay stop
     * acting. Then it quits the handler and releases the camera. The timer keeps running, but
     * scanTimeOut only logs while the activity is hidden.
     */
    @Override
    protected void onPause()
    {
        mPresenter.stop();
        mIsDisplay = false;

        if (handler != null)
        {
            handler.quitSynchronously();
            handler = null;
        }

        mQRCodeManager.getCameraManager().closeDriver();

        if (qsAlertDialog != null)
        {
            qsAlertDialog.dismiss();
        }

        super.onPause();
    }

    /**
     * Keeps one decode at a time by cancelling the previous one. It wraps the YUV frame with the
     * cached crop rectangle so only the framed area is decoded.
     */
    @Override
    public void onPreviewFrame(byte[] data, Size size)
    {
        if (mDecodeThread != null)
        {
            mDecodeThread.cancel();
        }

        if (previewFrameRect == null)
        {
            previewFrameRect = mQRCodeManager.getCameraManager().getPreviewFrameRect(captureView.getFrameRect());
        }

        LuminanceSource source = new PlanarYUVLuminanceSource(data, size, previewFrameRect);
        mDecodeThread = new DecodeThread(source, mDecodeListener);
        mDecodeThread.execute();
    }

    /**
     * On a grant it tears down the handler and camera, reopens them through
     * restartPreviewAfterDelay, then restarts the timer and preview. An empty grantResults, as
     * from an interrupted request, is treated the same as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {
            case PERMISSIONS_REQUEST_CAMERA_FLAG:
            {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    if (handler != null)
                    {
                        handler.quitSynchronously();
                        handler = null;
                    }

                    mQRCodeManager.getCameraManager().closeDriver();
                    restartPreviewAfterDelay();
                    startScanWaitTimer();
                    mQRCodeManager.getCameraManager().startPreview();
                }
                else
                {
                    // Permission Denied
                    showPermissionDialog();
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        mIsDisplay = true;

        CLogCatAdapter.info(TAG, "onresume");

        mPresenter.start();
        // The camera is still set up below when this is false. The result only decides whether the
        // timer starts at the end.
        boolean hasCameraPermission = checkCameraPermission();

        if (hasSurface)
        {
            // When the surface already exists, as on return from another screen, the camera opens
            // at once. Otherwise surfaceCreated does it.
            mQRCodeManager.initCamera(previewSv.getHolder(), this);

            if (handler == null)
            {
                handler = new CaptureActivityHandler(CaptureActivity.this);
            }
        }
        else
        {
            previewSv.getHolder().addCallback(this);
            // Required only on older platforms; newer ones ignore the type.
            previewSv.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        PercentRelativeLayout layoutNickArea = (PercentRelativeLayout) findViewById(R.id.nick_area);
        mNickName = (EditText) findViewById(R.id.nick_name);

        if (mGetControl)
        {
            layoutNickArea.setVisibility(View.GONE);
        }
        else
        {
            layoutNickArea.setVisibility(View.VISIBLE);
        }

        // Pre-fills the nickname field with the saved value when there is one.
        String nickName = LoginInfoData.getInstance().getNickName();
        if (!TextUtils.isEmpty(nickName))
        {
            mNickName.setText(nickName);
        }

        // Without camera permission no countdown runs, since a timeout dialog would be meaningless
        // before the camera can scan.
        if (!hasCameraPermission)
        {
            scanWaitTimer.cancel();
            return;
        }

        // The timer starts 500 ms after resume rather than immediately.
        captureView.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                startScanWaitTimer();
            }
        }, 500L);

    }

    /**
     * Synchronously closes and reopens the camera and resets zoom to 0 on both camera and bar. It
     * does nothing while the activity is not displayed.
     */
    public void restartPreviewAfterDelay()
    {
        if (!mIsDisplay)
        {
            return;
        }

        if (handler != null)
        {
            handler.quitSynchronously();
            handler = null;
        }

        mQRCodeManager.getCameraManager().closeDriver();

        if (hasSurface)
        {
            mQRCodeManager.initCamera(previewSv.getHolder(), this);

            if (handler == null)
            {
                handler = new CaptureActivityHandler(CaptureActivity.this);
            }
        }
        else
        {
            previewSv.getHolder().addCallback(this);
            previewSv.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        // Zoom is reset after reopening so the camera and mZoomBar agree on step 0.
        mQRCodeManager.getCameraManager().setZoom(0);
        mZoomBar.setProgress(0);
    }

    /**
     * Wires the back buttons, nickname clear button, zoom controls and manual-entry switch. Both
     * back controls unbind from the box before leaving, and only the text button cancels the timer
     * first; onDestroy cancels it in either case.
     */
    @Override
    protected void setListeners()
    {
        TextView back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View arg0)
            {
                if (mPresenter != null)
                {
                    mPresenter.unBindFromBox();
                }

                scanWaitTimer.cancel();
                gotoMain();

                if (LoginInfoData.getInstance().isFreeLogin())
                {
                    Intent intent = new Intent(CaptureActivity.this, FreeEntryActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
            }
        });

        findViewById(R.id.back_area).setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View arg0)
            {
                if (mPresenter != null)
                {
                    mPresenter.unBindFromBox();
                }

                gotoMain();

                if (LoginInfoData.getInstance().isFreeLogin())
                {
                    Intent intent = new Intent(CaptureActivity.this, FreeEntryActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
            }
        });

        ImageButton clearControl = (ImageButton) findViewById(R.id.delete_nick_name);
        clearControl.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View arg0)
            {
                // Clears only the field. The saved nickname remains until connectBox or inputBoxID
                // stores a new value.
                mNickName.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
            }
        });

        ImageButton cameraZoomIncrease = (ImageButton) findViewById(R.id.camera_zoom_increase);
        cameraZoomIncrease.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View arg0)
            {
                CameraZoomIncrease();
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
            }
        });

        LinearLayout cameraZoomIncreaseLayout = (LinearLayout) findViewById(R.id.camera_zoom_increase_area);
        cameraZoomIncreaseLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View arg0)
            {
                CameraZoomIncrease();
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
            }
        });

        ImageButton cameraZoomDecrease = (ImageButton) findViewById(R.id.camera_zoom_decrease);
        cameraZoomDecrease.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View arg0)
            {
                cameraZoomDecrease();
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
            }
        });

        LinearLayout cameraZoomDecreaseLayout = (LinearLayout) findViewById(R.id.camera_zoom_decrease_area);
        cameraZoomDecreaseLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View arg0)
            {
                cameraZoomDecrease();
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
            }
        });

        // Drags apply zoom directly. Programmatic setProgress calls from the zoom buttons already
        // call setZoom, so fromUser avoids a second call.
        mZoomBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {

                if (fromUser)
                {
                    mQRCodeManager.getCameraManager().setZoom(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                // Applies the final position when the drag ends.
                mQRCodeManager.getCameraManager().setZoom(seekBar.getProgress());
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

        mSwitchInputBoxID.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onClick(View arg0)
            {
                inputBoxID();
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
            }
        });
    }

    /**
     * Reports the account's arrears state. The positive button tries a phone call through
     * gotoContactCustomerService, and "i know" goes to the neutral branch, which reopens the
     * camera.
     */
    @Override
    public void showArrearsDisable()
    {
        SimpleDialogFragment fragment = SimpleDialogFragment.makeConfirmCancel(
                ARREARS_DISABLE_REQUEST_CODE,
                0,
                R.string.gsdk_control_arrears_disable,
                QSRemoteControllerSDK.getContext(),
                false,
                R.string.gsdk_control_contact_customer_service, R.color.gsdk_control_tip_msg_yellow,
                R.string.gsdk_control_i_know, R.color.gsdk_control_dark_gray
        );

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        fragment.setListener(DialogListener);
        fragment.show(transaction, "dialog");
    }

    /**
     * Leaves at once without a dialog, the same action the B_DEV request code takes in
     * DialogListener.
     */
    @Override
    public void showBDevGetServerListFailed()
    {
        gotoMain();
    }

    /**
     * Status 1 shows a find-failure notice, status 2 offers retry or cancel, and any other value
     * shows a general connect failure. Each request code reopens the camera from the positive
     * button.
     */
    @Override
    public void showBindStatus(long bindStatus)
    {
        if (bindStatus == 1)
        {
            SimpleDialogFragment.makeClose(NETWORK_CHECK_REQUEST_CODE, 0,
                    R.string.gsdk_control_connect_prompt_str_findfail,
                    QSRemoteControllerSDK.getContext(), false).show(getFragmentManager().beginTransaction(), "dialog");
        }
        else if (bindStatus == 2)
        {
            SimpleDialogFragment.makeConfirmCancel(NETWORK_INTERRUPT_REQUEST_CODE, 0,
                    R.string.gsdk_control_connect_prompt_str_kerrortvboxfail,
                    QSRemoteControllerSDK.getContext(), false, R.string.gsdk_control_retry_connect,
                    R.string.gsdk_control_common_cancel_btn_title).show(getFragmentManager().beginTransaction(), "dialog");
        }
        else
        {
            SimpleDialogFragment.makeClose(CONNECT_FAIL_REQUEST_CODE, 0,
                    R.string.gsdk_control_connect_prompt_str_connectfail,
                    QSRemoteControllerSDK.getContext(), false).show(getFragmentManager().beginTransaction(), "dialog");
        }
    }

    /**
     * Shows the progress dialog while the box is being found. Both a manual cancel and an auto
     * cancel unbind from the box, reopen the camera and restart the scan timer.
     */
    @Override
    public void showDialog()
    {
        startProgressDialog(getResources().getString(R.string.gsdk_control_progress_prompt_findbox), false);

        if (progressDialog != null)
        {
            progressDialog.setOnLoadingDialogListener(new LoadingDialog.OnLoadingDialogListener()
            {

                @Override
                public void onManualCancel()
                {
                    stopProgressDialog();

                    mPresenter.unBindFromBox();
                    restartPreviewAfterDelay();
                    startScanWaitTimer();
                }

                @Override
                public void onAutoCancel()
                {
                    String string = QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_failure_to_join);

                    // Fills the failure string's placeholder with code 1005 in the user's locale.
                    string = String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()),
                            string, 1005L);

                    PromptUtil.prompt(CaptureActivity.this, string, Integer.MAX_VALUE, null);
                    stopProgressDialog();

                    mPresenter.unBindFromBox();
                    restartPreviewAfterDelay();
                    startScanWaitTimer();
                }
            });
        }
    }

    /**
     * Maps a join failure code to a reaction. Most codes unbind and reopen the camera. 1003/1004,
     * 1044 and 1045 open a choice dialog, 1042 leaves, and a few codes show an alert dialog
     * instead of a prompt.
     */
    @Override
    public void showEnterConferenceFailed(long errorCode, String boxName)
    {
        String promptText = null;

        // Code 7 shows the login-error prompt, then reopens the camera and unbinds so scanning can
        // continue.
        if (errorCode == 7L) //密码错误，继续扫描
        {
            promptText = getString(R.string.gsdk_control_login_error);
            restartPreviewAfterDelay();

            mPresenter.unBindFromBox();

        }
        else if (errorCode == 1004L
                || errorCode == 1003L)
        {
            // MessageFormat inserts boxName at the {0} position of the resource text. The box is
            // not unbound here; the neutral button does that.
            String string = MessageFormat.format(
                    getString(R.string.gsdk_control_remote_control_box), boxName);
            SimpleDialogFragment fragment = SimpleDialogFragment.makeConfirmCancel(
                    DIFFERENT_ACCOUNT_PASSWORD_REQUEST_CODE,
                    0,
                    string,
                    QSRemoteControllerSDK.getContext(),
                    false, R.string.gsdk_control_get_the_remote_control,
                    R.string.gsdk_control_temporary_remote_control
            );

            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            fragment.setListener(DialogListener);
            fragment.show(transaction, "dialog");
        }
        else if (errorCode == 1044L)
        {
            // Unbinds before asking. A positive click reconnects as a participant (join type 2)
            // with the saved QR text.
            mPresenter.unBindFromBox();
            SimpleDialogFragment fragment = SimpleDialogFragment.makeConfirmCancel(
                    USE_OTHER_PCODE1_REQUEST_CODE,
                    0,
                    R.string.gsdk_control_membership_recommended_for_membership,
                    QSRemoteControllerSDK.getContext(),
                    false, R.string.gsdk_control_used_as_participant,
                    R.string.gsdk_control_i_know
            );

            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            fragment.setListener(DialogListener);
            fragment.show(transaction, "dialog");
        }
        else if (errorCode == 1045L)
        {
            // Unbinds before asking. A positive click reconnects with join type 1.
            mPresenter.unBindFromBox();
            SimpleDialogFragment fragment = SimpleDialogFragment.makeConfirmCancel(
                    USE_SELF_PCODE2_REQUEST_CODE,
                    0,
                    R.string.gsdk_control_sdk_error_use_self_pcode2_message,
                    QSRemoteControllerSDK.getContext(),
                    false, R.string.gsdk_control_sdk_error_use_self_pcode2_positivebuttontext,
                    R.string.gsdk_control_i_know
            );

            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            fragment.setListener(DialogListener);
            fragment.show(transaction, "dialog");
        }
        else if (errorCode == 1042L)
        {
            // Code 1042 leaves the SDK instead of staying on the scanner.
            restartPreviewAfterDelay();
            scanWaitTimer.cancel();
            gotoMain();
        }
        else
        {
            restartPreviewAfterDelay();
            mPresenter.unBindFromBox();

            // Every listed code fits in an int, so the cast does not change any of them.
            switch ((int) errorCode)
            {
                case 1000:
                case 1001:
                case 1005:
                    promptText = String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()),
                            QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_failure_to_join), errorCode);
                    break;
                case 1102:
                case 1103:
                    promptText = String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()),
                            QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_no_network), errorCode);
                    break;
                case 53040:
                    promptText = String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()),
                            QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_time_check_err), errorCode);
                    break;
                case 1041:
                    promptText = getString(R.string.gsdk_control_acc_box_in_conf);
                    break;
                case 1:
                case 3:
                case 4:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 1002:
                case 1006:
                case 1007:
                case 1009:
                case 1011:
                case 1012:
                case 1013:
                case 1024:
                case 1030:
                case 1031:
                case 1032:
                case 1033:
                case 1035:
                case 1100:
                case 1101:
                    // These codes and the default case show a blocking alert with the code filled
                    // in. promptText stays null, so the timer is not restarted below.
                    showAlertDialog("", String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()),
                            QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_system_error), errorCode)
                            , R.string.gsdk_control_i_know);
                    break;
                case 1017:
                    promptText = getString(R.string.gsdk_control_conference_unexist);
                    break;
                case 1018:
                    promptText = getString(R.string.gsdk_control_conference_ended);
                    break;
                case 1014:
                case 1020:
                    promptText = getString(R.string.gsdk_control_master_existed);
                    break;
                case 1021:
                    promptText = getString(R.string.gsdk_control_confuser_existed);
                    break;
                case 1022:
                    promptText = getString(R.string.gsdk_control_conference_locked);
                    break;
                case 1023:
                    promptText = getString(R.string.gsdk_control_confuser_overflow);
                    break;
                case 1034:
                    promptText = getString(R.string.gsdk_control_conference_record_unexist);
                    break;
                case 1019:
                    promptText = QSRemoteControllerSDK.getContext().getString( R.string.gsdk_control_errorcode_conference_enter_early);
                    break;
                case 52232:
                    promptText = getString(R.string.gsdk_control_nonsupport_audio_meeting_account);
                    break;
                case 1008:
                case 1051:
                    promptText = getString(R.string.gsdk_control_account_disable);
                    break;
                case 1050:
                    promptText = String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()),
                            QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_conference_password_invalid_ask_manager), errorCode);
                    break;
                case 1039:
                    promptText = getString(R.string.gsdk_control_box_auth_failed);
                    break;
                case 1040:
                    promptText = getString(R.string.gsdk_control_conf_code_error);
                    break;
                case 50737:
                    promptText = getString(R.string.gsdk_control_nonsupport_audio_meeting_account);
                    break;
                case 1027:
                    promptText = getString(R.string.gsdk_control_authcode_error);
                    break;
                case 1026:
                    promptText = getString(R.string.gsdk_control_mater_email_pw_error);
                    break;
                default:
                    showAlertDialog("", String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()),
                            QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_system_error), errorCode)
                            , R.string.gsdk_control_i_know);
                    break;
            }

        }

        // The timer is always stopped. It restarts only when a prompt was shown, while dialog
        // paths wait for a button to restart it.
        scanWaitTimer.cancel();
        if (!TextUtils.isEmpty(promptText))
        {
            PromptUtil.prompt(CaptureActivity.this, promptText, Integer.MAX_VALUE, null);

            startScanWaitTimer();
        }
    }

    /**
     * Reopens the camera first, so the prompt appears over a live scan.
     */
    @Override
    public void showErrorMessage(String text)
    {
        restartPreviewAfterDelay();

        PromptUtil.prompt(CaptureActivity.this, text, Integer.MAX_VALUE, null);
    }

    /**
     * Before opening PTZActivity, it resets seven tip preferences to "0", clears the all-mute
     * flag, and finishes so back does not return to the scanner.
     */
    @Override
    public void showMainActivity()
    {
        // 入会前清空各提示的显示时间
        StringUtils.setPreferencesValue(QSRemoteControllerSDK.getContext(), "selfMuteTipsTime", "0");
        StringUtils.setPreferencesValue(QSRemoteControllerSDK.getContext(), "bigModeTipsTime", "0");
        StringUtils.setPreferencesValue(QSRemoteControllerSDK.getContext(), "allMuteTipsTime", "0");
        StringUtils.setPreferencesValue(QSRemoteControllerSDK.getContext(), "entryBigModeTipsTime", "0");
        StringUtils.setPreferencesValue(QSRemoteControllerSDK.getContext(), "bigModeOperationTipsTime", "0");
        StringUtils.setPreferencesValue(QSRemoteControllerSDK.getContext(), "transferSpeaker", "0");
        StringUtils.setPreferencesValue(QSRemoteControllerSDK.getContext(), "firstEntryBigModeTipsTime", "0");

        if (QSRemoteControllerSDK.isDoneAllMute())
        {
            QSRemoteControllerSDK.setDoneAllMute(false);
        }

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("isFirstLogin", true);
        intent.setClass(CaptureActivity.this, PTZActivity.class);
        startActivity(intent);
        this.finish();
    }

    /**
     * Shows the message with an empty title and an "i know" button.
     */
    @Override
    public void showQsAlertMessage(String title, String message)
    {
        super.showAlertDialog("", message, R.string.gsdk_control_i_know);
    }

    /**
     * Only the first callback after a destroy opens the camera. hasSurface then lets onResume open
     * it directly on later resumes.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        if (!hasSurface)
        {
            hasSurface = true;
            mQRCodeManager.initCamera(holder, this);

            if (handler == null)
            {
                handler = new CaptureActivityHandler(CaptureActivity.this);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
    }

    /**
     * The camera itself is released in onPause, not here. This only makes the next resume wait for
     * surfaceCreated.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        hasSurface = false;
    }

    /**
     * Rejects null through CommonUtil.checkNotNull, then stores the presenter used by all connect
     * and unbind calls.
     */
    @Override
    public void setPresenter(ScanContract.Presenter presenter)
    {
        CommonUtil.checkNotNull(presenter);
        mPresenter = presenter;
    }

    /**
     * This and the following ScanContract.View callbacks have empty bodies, so these events have
     * no effect while the scanner is shown.
     */
    @Override
    public void boxAccountStatus(boolean isConnect)
    {
    }

    @Override
    public void audioDeviceChange(boolean produce)
    {
    }

    @Override
    public void cameraDeviceChange(boolean produce)
    {
    }

    @Override
    public void disconnected(long errorCode)
    {
    }

    @Override
    public void reConnected()
    {

    }

    /**
     * Closes the progress dialog opened by showDialog.
     */
    @Override
    public void cancelDialog()
    {
        stopProgressDialog();
    }

    @Override
    public void controlKickout()
    {
    }

    @Override
    public void enterConference(ArrayList<CConfUserInfo> listCast)
    {

    }

    @Override
    public void shareTips(long dwCastCNSType)
    {
    }

    @Override
    public void finishView(long errorCode, String szConfName)
    {
    }

    @Override
    public void quitConference(String szConfName,
                               long dwConfID,
                               boolean bGroupConf)
    {
    }

    @Override
    public void monitorByMaster()
    {

    }

    @Override
    public void boxQuitConference(CUserLoginJSON userLogin)
    {
    }

    @Override
    public void tipsSelfMute()
    {
    }

    @Override
    public void tipsAllMute()
    {
    }

    @Override
    public void entryBigConfMode(boolean requestCode, boolean isMaster)
    {

    }

    @Override
    public void changeSpeaker(CConfUserInfo currentSpeaker)
    {

    }

    @Override
    public void switchBigConfMode(int mode)
    {
    }

    @Override
    public void audioOverrunSixteenMix()
    {

    }

    @Override
    public void confMonitorTips(CConfRoomInfo CConfRoomInfoData)
    {

    }

    @Override
    public void confSyncTips(CConfRoomInfo CConfRoomInfoData)
    {
    }

    /**
     * Returns the same DialogListener that the dialogs created here are given.
     */
    @Override
    public SimpleDialogFragment.SimpleDialogListener getDialogListener()
    {
        return DialogListener;
    }

    @Override
    protected void setViewsValue()
    {
    }

}
