package external.google.zxing;

import com.sellelor.uc.receiver.ConnStateReceiver;

/** Connection state changes reach the scan screen (0: no network, 2: connected again). */
final class ConnStateListener implements ConnStateReceiver.StateCallback {
    private final CaptureActivity activity;

    ConnStateListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChange(int state) {
        activity.handleConnState(state);
    }
}
