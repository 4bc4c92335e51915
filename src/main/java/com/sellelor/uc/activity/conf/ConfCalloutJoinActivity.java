/*
 * Shows a waiting screen while a conference call-out rings, with a wave animation and a cancel
 * button, and closes itself on hang-up, after a 40-second timeout, or when no conference was
 * passed in. onCreate fixes the order of setup: it binds the views, registers the call-out result
 * receiver and the two phone receivers, reads the intent extras, and then starts the animation and
 * the timeout. The receivers, the wave listener and the click listener are each given this
 * activity. onDestroy unregisters every receiver that was registered.
 */
package com.sellelor.uc.activity.conf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.widget.WaveImageView;
import com.sellelor.uc.biz.conf.ConfCallOutResultInfo;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.receiver.PhoneStateReceiver;

public class ConfCalloutJoinActivity extends BaseActivity {
    String TAG = ConfCalloutJoinActivity.class.getSimpleName();
    private Context context;
    private WaveImageView waveView;
    ImageView centerAvatar;
    private BroadcastReceiver resultReceiver;
    private BroadcastReceiver callStateReceiver;
    private PhoneStateReceiver phoneStateReceiver;

    private Conference conference;
    ConfCallOutResultInfo callOutInfo;

    private Button cancelButton;
    boolean hasJoined = false;

    private void registerResultReceiver() {
        resultReceiver = new ConfCalloutStateReceiver(this);
        BroadcastHelper.registerCallOutStateReceiver(context, resultReceiver);
    }

    private void registerPhoneReceivers() {
        phoneStateReceiver = new PhoneStateReceiver();
        BroadcastHelper.registerReceiver(phoneStateReceiver);

        callStateReceiver = new ConfCalloutPhoneStateReceiver(this);
        BroadcastHelper.registerReceiver(callStateReceiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conf_call_out_join);
        context = ConfCalloutJoinActivity.this;
        initView();
        registerResultReceiver();
        registerPhoneReceivers();
        loadIntentData();
        startWaveAnimation();
        startTimeoutCheck();
    }

    private void initView() {
        waveView = (WaveImageView) findViewById(R.id.call_out_wave_view);
        centerAvatar = (ImageView) findViewById(R.id.call_out_center_avatar);
        cancelButton = (Button) findViewById(R.id.cancel_call_out_btn);
        // Both listeners hold this activity. initView must run before startWaveAnimation, because
        // that method dereferences waveView.
        waveView.setOnWaveIncreaseListener(new ConfCalloutWaveListener(this));
        cancelButton.setOnClickListener(new ConfCalloutJoinClickListener(this));
    }

    private void loadIntentData() {
        conference = (Conference) getIntent().getSerializableExtra("extra_conference");
        callOutInfo  = (ConfCallOutResultInfo) getIntent().getSerializableExtra("extra_conf_dial_info");
        // finish() only schedules the close, so the rest of onCreate still runs, including the
        // animation and the timeout.
        if (null == conference) {
            finish();
        }
    }

    /**
     * Without dial info there is no call to end, so the screen just closes. Otherwise a
     * ConfCallOutTask runs on the shared executor with the code 2002, the conference and the dial
     * info, and its callback closes the screen whatever the outcome.
     */
    final void hangUp() {
        if (null == callOutInfo) {
            finish();
            return;
        }
        new ConfCallOutTask(this, 2002, conference, callOutInfo, result -> {
            // A null or unsuccessful result shows the hang-up failure toast before finishing.
            // callOutInfo is non-null here because of the early return above.
            if (null != callOutInfo && null == result || !result.isSuccess()) {
                DialogUtil2.showToast(context.getString(R.string.conf_hang_up_fail), context, true);
            }
            finish();
        }).executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each receiver is unregistered only if it was created, and its field is then cleared, so
        // a repeated pass does nothing.
        if (null != resultReceiver) {
            BroadcastHelper.unregisterReceiver(resultReceiver);
        }
        resultReceiver = null;
        if (null != callStateReceiver) {
            BroadcastHelper.unregisterReceiver(callStateReceiver);
        }
        callStateReceiver = null;
        if (null != phoneStateReceiver) {
            BroadcastHelper.unregisterReceiver(phoneStateReceiver);
        }
        phoneStateReceiver = null;
    }

    private void startTimeoutCheck() {
        // The Handler posts to the looper of the thread running onCreate. The runnable runs once
        // after 40 000 ms, logs, and calls finish().
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtil.info(TAG, "40s timeout, call no response");
                finish();
            }
        }, 40000L);
    }

    private void startWaveAnimation() {
        waveView.start();
    }
}
