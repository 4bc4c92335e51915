package com.sellelor.sdk.control.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.sellelor.sdk.control.R;

/**
 * The wait dialog of the box-control screens (written from its callers): a spinner and a message. Closing it by the
 * back key tells the listener it was cancelled by hand; closeDismiss, used when the wait runs out, tells it the
 * dialog closed by itself.
 */
public class LoadingDialog extends Dialog {
    /** Told when the user closes the dialog. */
    public interface OnLoadingDialogListener {
        /** The user closed it. */
        void onManualCancel();

        /** It closed itself after its wait ran out (closeDismiss). */
        void onAutoCancel();
    }

    private final String message;
    private OnLoadingDialogListener listener;

    public LoadingDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gsdk_control_loading_dialog);
        ((TextView) findViewById(R.id.loading_message)).setText(message);
    }

    public void setOnLoadingDialogListener(OnLoadingDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (listener != null) {
            listener.onManualCancel();
        }
    }

    /** Shows the dialog for at most the given milliseconds, then closes it as timed out. */
    public void show(int timeoutMs) {
        show();
        if (timeoutMs > 0) {
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
                if (isShowing()) {
                    closeDismiss();
                }
            }, timeoutMs);
        }
    }

    /** Closes the dialog when its wait ran out. */
    public void closeDismiss() {
        dismiss();
        if (listener != null) {
            listener.onAutoCancel();
        }
    }
}
