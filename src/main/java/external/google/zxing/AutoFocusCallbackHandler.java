/*
 * Forwards one camera auto-focus result to a Handler: setHandler arms it with a target and a
 * message code, and onAutoFocus posts the success flag as the message object 1.5 seconds later.
 */
package external.google.zxing;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 自动聚焦
 */
final class AutoFocusCallbackHandler implements Camera.AutoFocusCallback {

    private static final String TAG = "b";
    private Handler handler;
    private int messageWhat;

    void setHandler(Handler handler, int message) {
        this.handler = handler;
        this.messageWhat = message;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (handler != null) {
            Message message = handler.obtainMessage(messageWhat, Boolean.valueOf(success));
            // Send the focus result to the handler after a delay.
            handler.sendMessageDelayed(message, 1500L);
            // Clearing the handler makes each setHandler call good for one callback; a later
            // callback without a new setHandler only logs.
            handler = null;
        } else {
            Log.d(TAG, "Got auto-focus callback, but no handler for it");
        }
    }

}
