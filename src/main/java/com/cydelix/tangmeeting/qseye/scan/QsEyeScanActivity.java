/*
 * Shows a rotating scan animation while a started QsEyeService looks for cameras, and lists each
 * newly reported camera in a HardwareContainer, keyed by serial number, so the user can pick one.
 * Picking a camera fades the list out and shows HardwareConnectLayout. It also sends a use event
 * and arms a 12-second connect timeout. When the matching online event arrives, the page waits 2
 * seconds, then returns the camera's IP, serial, firmware and model with result code 10. If no
 * camera appears within 20 seconds, the page opens QsEyeConnectActivity instead. One Handler runs
 * every delay, and isConnecting and isPause decide which timeouts and navigation still act.
 */
package com.cydelix.tangmeeting.qseye.scan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import androidx.collection.SimpleArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.cydelix.core.base.BaseToolbarActivity;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.components.AppBarNew;
import com.cydelix.tangmeeting.components.ErrorTipNew;
import com.cydelix.tangmeeting.qseye.CameraInfo;
import com.cydelix.tangmeeting.qseye.connect.QsEyeConnectActivity;
import com.cydelix.tangmeeting.qseye.event.CameraOfflineEvent;
import com.cydelix.tangmeeting.qseye.event.CameraOnlineEvent;
import com.cydelix.tangmeeting.qseye.event.CameraReleaseEvent;
import com.cydelix.tangmeeting.qseye.event.CameraScannedEvent;
import com.cydelix.tangmeeting.qseye.event.CameraUseEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.c;
import org.greenrobot.eventbus.l;

public class QsEyeScanActivity extends BaseToolbarActivity {
    private ErrorTipNew mScanTip;
    private static final String TAG = "QsEyeScan";
    private View scanView;

    private Handler handler;
    private HardwareContainer hardwareCtn;
    private HardwareConnectLayout hardwareLayout;
    private View scanViewLayout;
    private TextView scanStatus;

    private String ssid;
    private String password;

    /**
     * True from the moment a camera is picked until cancel or a matching online event. The scan
     * timeout stays quiet while it is set, and the connect timeout and online handling only act
     * while it is set.
     */
    private boolean isConnecting = false;
    private boolean isFromMeeting = false;

    /**
     * The camera last picked. Cancel releases it, and online events are matched against its serial
     * number.
     */
    private CameraInfo currenConnectingCamera;
    /**
     * Scanned cameras keyed by serial number, so a repeated scan report for the same camera is
     * ignored. The same map is handed to hardwareCtn, and an empty map is what restarts the scan
     * timeout.
     */
    private SimpleArrayMap<String, CameraInfo> cameras;
    private ScanTimeoutRunnable scanTimeoutRunnable;
    private ConnectTimeoutRunnable connectTimeoutRunnable;

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_qs_eye_scan;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    /**
     * Set in onPause and cleared in onResume. While it is set, gotoConnect does nothing and a
     * camera going offline does not restart the scan timeout.
     */
    private boolean isPause = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qs_eye_scan);

        handler = new Handler();
        scanView = findViewById(R.id.scan_view);
        hardwareCtn = (HardwareContainer) findViewById(R.id.gnet_hardware_ctn);
        ImageView pageUpView = (ImageView) findViewById(R.id.gnet_scan_page_up);
        ImageView pageDownView = (ImageView) findViewById(R.id.gnet_scan_page_down);
        hardwareCtn.setPageView(pageDownView, pageUpView);
        hardwareLayout = (HardwareConnectLayout) findViewById(R.id.gnet_hardware_connect_layout);
        scanViewLayout = findViewById(R.id.gnet_qseye_scan_view);
        scanStatus = (TextView) findViewById(R.id.gnet_qs_eye_scan_status);
        mScanTip = (ErrorTipNew) findViewById(R.id.gnet_qseye_scan_tip);
        final AppBarNew abn = (AppBarNew) findViewById(R.id.gnet_qs_eye_scan_appbar);
        // The right app-bar button skips scanning and opens the manual connect page at once. The
        // pending scan timeout is stopped so it cannot open that page a second time.
        abn.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                gotoConnect(false);
                stopScanTimeout();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        abn.setAppBarActionListener(new AppBarNew.AppBarActionListener() {
            @Override
            public void onUpButtonClicked() {
                finish();
                stopScanTimeout();
            }
        });
        // Only the presence of the extra matters; its value is never read.
        if (getIntent().hasExtra("scan_from_meeting")) {
            isFromMeeting = true;
        }
        cameras = new SimpleArrayMap<>();

        c.a().a(this);

        // start the camera service a little after the page is shown
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intentService = new Intent(QsEyeScanActivity.this, QsEyeService.class);
                startService(intentService);
            }
        }, 1000);
        // Cancelling a connection reverses the fade: the list returns to full opacity and the
        // connect layout is hidden. The connect timeout is removed and the picked camera is
        // released, but isConnecting is cleared first so a late online event for that camera is
        // ignored.
        hardwareLayout.setActionListener(new HardwareConnectLayout.ActionListener() {
            @Override
            public void cancelClicked() {
                isConnecting = false;
                scanViewLayout.animate().alpha(1).setDuration(300).start();
                hardwareCtn.animate().alpha(1).setDuration(300).start();
                hardwareLayout.setVisibility(View.INVISIBLE);
                hardwareLayout.animate().alpha(0).setDuration(200).start();
                handler.removeCallbacks(connectTimeoutRunnable);
                sendReleaseCamera(currenConnectingCamera);
            }
        });
        mScanTip.hideLeftIcon();
        mScanTip.setContentText(R.string.gnet_qseye_connect_tip);
        mScanTip.setTextAlignCenter();
        // A tap on a listed camera fades the list out and the connect layout in. It then posts a
        // fresh ConnectTimeoutRunnable for 12 * 1000 = 12000 ms. The scan timeout is stopped
        // because a camera is now known.
        hardwareCtn.setCallback(new HardwareContainer.Callback() {
            @Override
            public void onViewClicked(CameraInfo camera, String model) {

                isConnecting = true;
                scanViewLayout.animate().alpha(0).setDuration(200).start();
                hardwareCtn.animate().alpha(0).setDuration(200).start();
                hardwareLayout.setAlpha(0);
                hardwareLayout.setVisibility(View.VISIBLE);
                hardwareLayout.animate().alpha(1).setDuration(300).start();
                currenConnectingCamera = camera;
                hardwareLayout.startConnect(model);
                connectTimeoutRunnable = new ConnectTimeoutRunnable();
                handler.postDelayed(connectTimeoutRunnable, 12 * 1000);

                sendUseCamera(camera);
                stopScanTimeout();
            }
        });
        hardwareCtn.setCameras(cameras);

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.gnet_white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected int getRootViewLayout() {
        return R.layout.gnet_base_toolbar_blue;
    }

    private void sendUseCamera(CameraInfo camera) {
        // Hands a CameraUseEvent carrying only the camera's IP address to c.a().d; the serial
        // number is not included.
        c.a().d(new CameraUseEvent(camera.getIpAddress()));
    }

    private void sendReleaseCamera(CameraInfo camera) {
        c.a().d(new CameraReleaseEvent(camera.getIpAddress()));
    }

    @Override
    protected void onStart() {
        // The rotation is restarted every time the page becomes visible again.
        startScanAnim();
        super.onStart();
    }

    @Override
    public void onResume() {
        isPause = false;
        // The scanning text and the 20-second timeout are only restarted when no camera is listed.
        // With at least one camera, the list stays as it was.
        if (cameras != null && cameras.size() <= 0) {
            scanStatus.setTextColor(ContextCompat.getColor(this, R.color.gnet_text_gray));
            scanStatus.setText(getString(R.string.gnet_qseye_scaning));
            startScanTimeout();
        }
        super.onResume();
    }

    private void startScanAnim() {
        // One full turn every 2000 ms, repeating forever at a constant speed, pivoting at half the
        // view's width and 45% of its height.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.45f);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setRepeatMode(RotateAnimation.RESTART);
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        scanView.startAnimation(rotateAnimation);
    }

    private void startScanTimeout() {
        // Each call makes a new runnable and overwrites the field, so stopScanTimeout reaches only
        // the most recent one.
        scanTimeoutRunnable = new ScanTimeoutRunnable();
        handler.postDelayed(scanTimeoutRunnable, 20 * 1000);
    }

    private void stopScanTimeout() {
        if (scanTimeoutRunnable != null) {
            // The cancel flag makes this instance do nothing even if it still runs after
            // removeCallbacks.
            scanTimeoutRunnable.setCanceled(true);
            handler.removeCallbacks(scanTimeoutRunnable);
        }
    }

    @l(a = ThreadMode.MAIN)
    public void onCameraScanned(CameraScannedEvent event) {
        CameraInfo camera = event.getCameraInfo();
        LogUtil.i(TAG, "--> camera scanned:" + camera.getSerialNumber());
        // A serial number already in the map is not added again, and the status text is left as it
        // is. The scan timeout is still stopped whenever any camera is reported.
        if (!cameras.containsKey(camera.getSerialNumber())) {
            cameras.put(camera.getSerialNumber(), camera);
            hardwareCtn.addHardware(camera);
            scanStatus.setTextColor(ContextCompat.getColor(this, R.color.gnet_text_gray));
            scanStatus.setText(getString(R.string.gnet_qseye_scan_result));
        }
        stopScanTimeout();
    }

    @l(a = ThreadMode.MAIN)
    public void onCameraOnline(final CameraOnlineEvent event) {
        final CameraInfo camera = event.getCameraInfo();
        LogUtil.i(TAG, "--> camera online:" + camera.getSerialNumber());
        // Only an online event whose serial number equals the camera being connected counts; other
        // cameras coming online are ignored. For example, picking serial A and then receiving an
        // online event for B changes nothing.
        if (isConnecting
                && currenConnectingCamera != null
                && TextUtils.equals(currenConnectingCamera.getSerialNumber(),
                camera.getSerialNumber())) {

            isConnecting = false;
            handler.removeCallbacks(connectTimeoutRunnable);
            // Status 1 is shown on success; ConnectTimeoutRunnable uses 2 for a timeout.
            hardwareLayout.updateConnectStatus(1);
            LogUtil.i(TAG, "--> camera online, stop connect");
            // Finishing waits 2000 ms so the success status stays visible. The caller receives
            // result code 10 with the qseye_ip, qseye_sn, qseye_version and qseye_model extras.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent data = new Intent();
                    data.putExtra("qseye_ip", camera.getIpAddress());
                    LogUtil.i(TAG, "--> ip:" + camera.getIpAddress());
                    data.putExtra("qseye_sn", camera.getSerialNumber());
                    data.putExtra("qseye_version", camera.getFw_version());
                    data.putExtra("qseye_model", event.getCameraInfo().getModelName());
                    setResult(10, data);
                    finish();
                }
            }, 2000);
        }
    }

    @l(a = ThreadMode.MAIN)
    public void onCameraOffline(CameraOfflineEvent event) {
        String serialNumber = event.getSerialNumber();
        if (cameras.containsKey(serialNumber)) {
            // The position is read before removal so hardwareCtn can drop the view at the same
            // index the camera had in the map.
            int index = cameras.indexOfKey(serialNumber);
            cameras.remove(serialNumber);
            hardwareCtn.onHaredwareRemoved(serialNumber, index);
            // When the last camera disappears while the page is in front, scanning starts counting
            // down again from 20 seconds.
            if (cameras.size() == 0 && !isPause) {
                startScanTimeout();
            }
        }
    }

    private class ScanTimeoutRunnable implements Runnable {
        private boolean isCanceled = false;

        public void setCanceled(boolean canceled) {
            isCanceled = canceled;
        }

        @Override
        public void run() {
            // Falls through to the manual connect page only if the timeout was not cancelled, no
            // connection is in progress, and still no camera is listed after the 20 seconds.
            if (!isCanceled && !isConnecting && cameras != null && cameras.size() <= 0) {
                LogUtil.i(TAG, "--> scan time out, go to connect new hardware");
                scanStatus.setTextColor(ContextCompat.getColor(QsEyeScanActivity.this,
                        R.color.gnet_color_warning));
                scanStatus.setText(getString(R.string.gnet_qseye_no_scaned));
                gotoConnect(true);
            }
        }
    }

    private class ConnectTimeoutRunnable implements Runnable {
        @Override
        public void run() {
            // If the matching online event arrived or the user cancelled, isConnecting is already
            // false and the timeout leaves the layout as it is.
            if (isConnecting) {
                LogUtil.i(TAG, "--> camera connect time out, stop connect");
                hardwareLayout.updateConnectStatus(2);
            }
        }
    }

    /**
     * isDelay true waits 2000 ms so the "no camera found" text can be read; false opens the page
     * immediately. Request code 256 is checked in onActivityResult.
     */
    private void gotoConnect(boolean isDelay) {
        if (isPause) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(QsEyeScanActivity.this, QsEyeConnectActivity.class);
                startActivityForResult(intent, 256);
            }
        }, isDelay ? 2000 : 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending runnable on this Handler: the service start, the scan
        // and connect timeouts, the delayed finish, and the delayed launch of
        // QsEyeConnectActivity.
        handler.removeCallbacksAndMessages(null);
        // The camera service is stopped only when isBackPressed() reports true; otherwise it keeps
        // running after this page is destroyed.
        if (isBackPressed()) {
            Intent intentService = new Intent(this, QsEyeService.class);
            stopService(intentService);
        }
        c.a().c(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 256) {
            // Result 10 from the connect page is passed through unchanged, with its data, to
            // whoever started this page. Result 12 closes this page without setting a result, and
            // any other code leaves it open.
            if (resultCode == 10) {
                setResult(resultCode, data);
                finish();
            } else if (resultCode == 12) {
                finish();
            }
        }
    }

}
