/*
 * Shows a centered custom toast whose layout holds the message text. The latest toast is kept in a
 * static field, so each new message first cancels the previous one and cancel() can hide it.
 */
package com.cydelix.components;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cydelix.tangmeeting.R;

/**
 * Toast
 *
 */
public class QsToast {
    private static final String TAG = "QsToast";
    /**
     * The most recent toast, shared by all calls.
     */
    private static Toast toast;

    private QsToast() {
    }

    /**
     * display Toast
     *
     * @param context  context to show the toast in
     * @param message  text to show; nothing is shown when empty
     * @param duration toast duration
     */
    public static void show(Context context, String message, int duration) {
        // An empty or null message, or a null context, shows nothing and leaves any earlier toast
        // on screen.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (context == null){
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.gnet_layout_qs_toast, null);
        TextView tvContent = rootView.findViewById(R.id.tv_content);
        tvContent.setText(message);

        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.setView(rootView);
        toast.show();
    }

    /**
     * Uses Toast.LENGTH_LONG, while showLastShort uses LENGTH_SHORT.
     */
    public static void show(Context context, String message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    public static void showLastShort(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }

}
