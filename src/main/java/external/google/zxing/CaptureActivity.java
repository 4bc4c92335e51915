/*
 * Runs a barcode scanning screen. onCreate checks camera permission, initialises CameraManager2,
 * reads the capture action from the intent and registers a connection-state receiver. Opening the
 * camera needs both an existing surface and a resumed activity: hasSurface and paused are shared
 * between the lifecycle callbacks and the surface callbacks, and whichever of onResume or
 * surfaceCreated comes second calls initCamera, which opens the driver and creates the
 * CaptureActivityHandler. Decoded results come back through onDecodeResult, which gives feedback
 * and then either returns the text to the caller or, for APPCENTER, sends it through a
 * ScanProcessTask. onPause and onDestroy quit the handler and stop the preview.
 */
package external.google.zxing;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.QrCodeUtil;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.ImServiceFacade;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.common.RequestTask;
import com.sellelor.uc.biz.common.ScanProcessTask;
import com.sellelor.uc.receiver.ConnStateReceiver;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.Vector;

/**
 * This activity opens the camera and scans barcodes. It draws a viewfinder
 * to help the user place the barcode correctly and handles the decoded
 * result according to the requested capture action.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {
    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepCompletionListener = new BeepCompletionListener(this);
    /**
     * Null whenever the camera is not running; getHandler returns it, so restartPreview does
     * nothing until initCamera creates a new one.
     */
    private CaptureActivityHandler captureHandler;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; onResume uses it to decide whether to
     * open the camera at once or register as the surface callback and wait.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    /**
     * Recomputed on every onResume: true only while the ringer mode is normal.
     */
    private boolean playBeep;
    private boolean vibrate;
    private ViewfinderView viewfinderView;
    String TAG = CaptureActivity.class.getSimpleName();
    /**
     * Starts true; handleConnState sets it, and APPCENTER results are only sent on while it is
     * true.
     */
    private boolean hasNetwork = true;
    Context context;
    /**
     * Passed to the ScanProcessTask that processes APPCENTER results.
     */
    String sourceTag;
    /**
     * Kept so that a later connection-state change or onDestroy can dismiss the dialog already on
     * screen.
     */
    Dialog networkDialog;
    ConnStateReceiver connStateReceiver;
    //扫码操作，默认跳转不同处理
    private CaptureAction captureAction = CaptureAction.DEFAULT;

    /**
     * 网络状态变更
     *
     * @param state 变更状态
     */
    final void handleConnState(int state) {
        //网络不可用
        if (state == 0) {
            // Only states 0 and 2 change anything; any other state leaves the flag, the dialog and
            // the preview as they are.
            hasNetwork = false;
            // Dismissing first keeps at most one network dialog on screen when state 0 arrives
            // twice in a row.
            if (networkDialog != null && networkDialog.isShowing()) {
                networkDialog.dismiss();
            }
            networkDialog = DialogUtil2.showDialog(null, getString(R.string.common_nonetwork_msg_scan), context,
                    new NetworkDialogListener(this), null, false);
            //网络可以用，并重启扫码进程
        } else if (state == 2) {
            if (networkDialog != null && networkDialog.isShowing()) {
                networkDialog.dismiss();
            }
            hasNetwork = true;
            // restartPreview sends nothing while captureHandler is null, so when this runs from
            // onStart before the camera is open, no restart happens.
            restartPreview();
        }
    }

    /**
     * 取配置，最早到这个界面时有做调用
     */
    private void requestConfig() {
        new ScanProcessTask(context, new ConfigTaskListener(this), false, ScanProcessTask.ScanTaskAction.GETCONFIG).execute();
    }

    /**
     * Initialize the {@link #mediaPlayer}
     * based on the current setting in the {@link #playBeep playBeep} field.
     */
    private void initBeepPlayer() {
        // The null check keeps repeated onResume calls from creating a second player; a non-normal
        // ringer mode skips creating it at all.
        if (playBeep && mediaPlayer == null) {
            // Routes the hardware volume keys to the music stream the beep plays on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = MediaPlayer.create(this, R.raw.beep);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepCompletionListener);
            // If setting the volume throws, the field is cleared so playBeepAndVibrate skips the
            // beep.
            try {
                mediaPlayer.setVolume(0.1F, 0.1F);
            } catch (Exception e) {
                mediaPlayer = null;
            }
        }
    }

    /**
     * 播放提示音并振动
     */
    private void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        // vibrate is set true on every onResume, so each decode vibrates for 200 ms whatever the
        // ringer mode.
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(200);
        }
    }

    /**
     * 重启扫码预览
     */
    final void restartPreview() {
        // Without a running handler there is no target for the R.id.restart_preview message, so
        // the request is dropped.
        if (getHandler() == null) {
            return;
        }
        Message message = Message.obtain(getHandler(), R.id.restart_preview);
        message.sendToTarget();
    }

    /**
     * 注册网络广播监听器
     */
    private void registerConnStateReceiver() {
        // Listens for the app's local connection-state broadcast; the receiver is unregistered in
        // onDestroy.
        IntentFilter connStateFilter = new IntentFilter("com.sellelor.uc.action.connState");
        connStateReceiver = new ConnStateReceiver();
        connStateReceiver.setCallback(new ConnStateListener(this));
        BroadcastHelper.registerLocalReceiver(connStateReceiver, connStateFilter);
    }

    public Handler getHandler() {
        return captureHandler;
    }

    /**
     * Dropping the result bitmap makes the viewfinder shade with maskColor again on its next draw.
     */
    public void refreshViewfinder() {
        viewfinderView.clearResultBitmap();
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public void onBackPressed() {
        // When hosted as a child of another activity, back is handed to the parent.
        if (getParent() != null) {
            getParent().onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * OnCreate page
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LogUtil.info(TAG, "onCreate");
        context = this;
        setContentView(R.layout.scan);
        // Permission is checked before CameraManager2.init, so a denied camera permission finishes
        // the activity without touching the camera, the timer or the receiver; onDestroy
        // null-checks those for this case.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            Toast.makeText(context, context.getString(R.string.chat_media_no_camera_permission_title), Toast.LENGTH_SHORT)
                    .show();
            finish();
            return;
        }
        CameraManager2.init(this);
        // Must run before any decode result arrives, since handleResult switches on captureAction.
        readCaptureAction(getIntent());
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        // The surface does not exist yet here; surfaceCreated or onResume opens the camera once it
        // does.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        ImageView backbtn = (ImageView) findViewById(R.id.button_back);
        backbtn.setOnClickListener(new BackClickListener(this));
        requestConfig();
        registerConnStateReceiver();
    }

    @Override
    protected void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        // onPause has normally already quit and cleared the handler, so these checks make running
        // the same teardown again harmless.
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        if (CameraManager2.getInstance() != null) {
            CameraManager2.getInstance().stopPreview();
        }

        if (inactivityTimer != null) {
            inactivityTimer.cancel();
        }
        if (connStateReceiver != null) {
            BroadcastHelper.unregisterReceiver(connStateReceiver);
        }
        if (networkDialog != null && networkDialog.isShowing()) {
            networkDialog.dismiss();
        }
        // Releasing frees the player; clearing the field stops later code from using the released
        // instance.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Handle the back button
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the key here returns RESULT_CANCELED with an empty intent and finishes, so the
        // key is not passed on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 暂停页面
     */
    @Override
    protected void onPause() {
        super.onPause();
        // paused stops surfaceCreated from opening the camera while the activity is in the
        // background.
        paused = true;
        // The handler is dropped so that the next initCamera builds a fresh one.
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        if (CameraManager2.getInstance() != null) {
            CameraManager2.getInstance().stopPreview();
        }
    }

    /**
     * 唤醒页面
     */
    @Override
    protected void onResume() {
        super.onResume();
        //首先检查硬件权限
        if (!DeviceInfoUtil.hasCamera()) {
            Toast.makeText(context, context.getString(R.string.chat_media_no_camera_permission_title), Toast.LENGTH_SHORT)
                    .show();
            finish();
            return;
        }
        // Cleared before the surface check so that surfaceCreated, if it fires after this, opens
        // the camera.
        paused = false;
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // If the surface survived the pause, the camera opens now; otherwise surfaceCreated opens
        // it once the surface exists.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // decodeFormats and characterSet are never given a non-null value in this class, so the
        // handler always receives null for both.
        decodeFormats = null;
        characterSet = null;
        // The beep defaults to on and is turned off in any ringer mode other than normal.
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepPlayer();
        vibrate = true;
    }

    @Override
    protected void onStart() {
        LogUtil.debug(TAG, "onStart");
        super.onStart();
        // Applies the current connection state on every start, not only when a broadcast arrives.
        int connState = ImServiceFacade.getConnectionState();
        handleConnState(connState);
    }

    /**
     * Surface创建后，若页面未暂停则初始化相机
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The hasSurface guard makes a repeated surfaceCreated open the camera at most once; while
        // paused, only the flag is set and onResume opens the camera later.
        if (!hasSurface) {
            hasSurface = true;
            if (!paused) {
                initCamera(holder);
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing it makes the next onResume wait for surfaceCreated instead of opening the
        // camera on a surface that is gone.
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Shared by onPause, onResume and surfaceCreated to decide which of them opens the camera.
     */
    private boolean paused = false;
    private String characterSet;

    /**
     * A valid barcode has been found; handle it according to the capture action.
     *
     * @param rawResult   The contents of the barcode.
     * @param barcode     A greyscale bitmap of the camera data which was decoded.
     */
    private void handleResult(Result rawResult, Bitmap barcode) {
        // Only DEFAULT and APPCENTER are handled here; LOAD and TEST do nothing with the result.
        switch (captureAction) {
            case DEFAULT:
                // Example: a QR code holding the text abc returns scan_type QR_CODE and
                // scan_result abc with RESULT_OK, then the activity finishes.
                Intent resultIntent = new Intent();
                resultIntent.putExtra("scan_type", rawResult.getBarcodeFormat().name());
                resultIntent.putExtra("scan_result", rawResult.getText());
                setResult(RESULT_OK, resultIntent);
                finish();
                break;
            case APPCENTER:
                // Without network the result is only logged and the preview is not restarted;
                // scanning resumes through handleConnState when state 2 arrives.
                if (hasNetwork) {
                    new ScanProcessTask(context, (response) -> {
                        // A null or failed response restarts the preview so the user can scan
                        // again; a success with a null body does nothing further.
                        if (response != null && response.isSuccess()) {
                            if (response.body != null) {
                                String qrText = (String) response.body;
                                // Promotion URLs become a RequestTask built from their query
                                // parameters; any other text is shown in a confirm dialog.
                                if (QrCodeUtil.isPromotionUrl(qrText)) {
                                    Uri uri = Uri.parse(qrText);
                                    String customerCode = uri.getQueryParameter("customer_code");
                                    String profileId = uri.getQueryParameter("profile_id");
                                    String siteId = uri.getQueryParameter("site_id");
                                    String clientType = uri.getQueryParameter("client_type");
                                    String clientId = uri.getQueryParameter("client_id");
                                    String productName = uri.getQueryParameter("product_name");
                                    String macAddr = uri.getQueryParameter("mac");
                                    // Numeric parameters go through TextHelper.toIntOrZero; string
                                    // parameters missing from the URL are passed as null, which is
                                    // what getQueryParameter returns for them.
                                    RequestTask requestTask = new RequestTask(customerCode, TextHelper.toIntOrZero(profileId), TextHelper.toIntOrZero(siteId),
                                            TextHelper.toIntOrZero(clientType), clientId, macAddr, productName, new RequestTaskCallback(this));
                                    requestTask.executeOnExecutor(ExecutorUtil.defaultExecutor);
                                } else {
                                    // One listener serves as both the positive and the negative
                                    // button handler, and it is given the scanned text.
                                    ScanResultListener l = new ScanResultListener(this, qrText);
                                    DialogUtil2.showConfirmDialog(getString(R.string.scan_result_title),
                                            getString(R.string.scan_result_prefix) + qrText,
                                            getString(R.string.scan_result_positive_note), getString(R.string.common_cancel_btn_title),
                                            context, l, l, false);
                                }
                            }
                        } else {
                            restartPreview();
                        }
                    }, true, ScanProcessTask.ScanTaskAction.PROCESSDATA, sourceTag, rawResult).execute();
                } else {
                    LogUtil.error(TAG, "APPCENTER STATE has no network!");
                }
                break;
        }
    }

    /**
     * 读取扫描操作
     */
    private void readCaptureAction(Intent intent) {
        // An intent without the extra falls back to DEFAULT's code 0; codes other than 0, 1, 2 and
        // 100 make fromCode return null.
        int actionCode = intent.getIntExtra("capture_action_str", CaptureAction.DEFAULT.getCode());
        captureAction = CaptureAction.fromCode(actionCode);
    }

    /**
     * Initializes the camera and starts the handler to begin decoding.
     *
     * @param surfaceHolder The surface object which the camera will draw preview frames
     *                      into.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // An IOException or RuntimeException from opening the driver returns early with no
            // handler created, so no decoding starts and restartPreview stays a no-op.
            CameraManager2.getInstance().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }

        // Reuses an existing handler so a second initCamera call does not start another one.
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    public void onDecodeResult(Result rawResult, Bitmap barcode) {
        // The inactivity timer is told first, then feedback plays, and only then is the result
        // acted on, which may finish the activity.
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        handleResult(rawResult, barcode);
    }

    /**
     * 扫码操作
     */
    public enum CaptureAction {
        /**
         * These codes are the values callers put in the capture_action_str extra; fromCode maps
         * them back.
         */
        DEFAULT(0), LOAD(1), APPCENTER(2), TEST(100);
        private final int code;

        CaptureAction(int c) {
            this.code = c;
        }

        public int getCode() {
            return code;
        }

        public static CaptureAction fromCode(int code) {
            switch (code) {
                case 0:
                    return DEFAULT;
                case 1:
                    return LOAD;
                case 2:
                    return APPCENTER;
                case 100:
                    return TEST;
            }
            // Unknown codes yield null rather than DEFAULT.
            return null;
        }
    }

    private Vector<BarcodeFormat> decodeFormats;
}
