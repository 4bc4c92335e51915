package com.sellelor.sdk.control.zbar.lib.decode;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.scan.CaptureActivity;

/**
 * The scanner's main-thread handler (written from its callers): it runs the ZBar decode worker (DecodeHandler on
 * its own thread, fed with "decode" messages) and hands a decoded text to the activity.
 */
public final class CaptureActivityHandler extends Handler {
    private final CaptureActivity activity;
    private final HandlerThread decodeThread = new HandlerThread("zbar-decode");
    private final Handler decodeHandler;

    public CaptureActivityHandler(CaptureActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            private DecodeHandler worker;

            @Override
            public void handleMessage(Message msg) {
                if (worker == null) {
                    worker = new DecodeHandler(CaptureActivityHandler.this.activity);
                }
                worker.handleMessage(msg);
            }
        };
    }

    /** The decode worker: send it R.id.gsdk_control_decode with the frame (obj) and its size (arg1, arg2). */
    public Handler getDecodeHandler() {
        return decodeHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == R.id.gsdk_control_decode_succeeded && msg.obj != null) {
            activity.handleDecode((String) msg.obj);
        }
    }

    /** Stops the decode worker and drops pending results. */
    public void quitSynchronously() {
        decodeThread.quit();
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(R.id.gsdk_control_decode_succeeded);
        removeMessages(R.id.gsdk_control_decode_failed);
    }
}
