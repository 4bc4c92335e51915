/*
 * Shows Android toasts in two ways: the showToast overloads all funnel into the
 * string-and-Duration form, which builds a standard toast centred on screen and returns it so the
 * caller can cancel it, while toastMessage inflates a custom layout with an icon, white text and a
 * chosen background. Resource ids are resolved to text through the context first.
 */
package com.sellelor.sdk.control.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sellelor.sdk.control.R;

/**
 * Toast统一管理类
 * 
 */
public class ToastUtils {

    private ToastUtils() {
        /** cannot be instantiated **/
        throw new AssertionError();
    }

    /**
     * 显示Toast
     * 
     * @param context 上下文环境
     * @param message 消息
     * @param duration 显示时长
     */
    public static Toast showToast(Context context, String message, Duration duration) {
        // Any value other than SHORT, null included, maps to LENGTH_LONG.
        Toast toast = Toast.makeText(context, message, (duration == Duration.SHORT ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG));       
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }

    /**
     * 显示Toast
     * 
     * @param context 上下文环境
     * @param resId 消息
     */
    public static Toast showToast(Context context, int resId) {
        return showToast(context, resId, Duration.SHORT);
    }

    /**
     * 显示Toast
     * 
     * @param context 上下文环境
     * @param resId 消息
     * @param duration 显示时长
     */
    public static Toast showToast(Context context, int resId, Duration duration) {
        return showToast(context, context.getString(resId), duration);
    }

    /**
     * 显示Toast
     * 
     * @param context 上下文
     * @param message 消息
     */
    public static Toast showToast(Context context, String message) {
        return showToast(context, message, Duration.SHORT);
    }

    /**
     * Toast显示时长
     * 
     */
    public enum Duration {
        SHORT, LONG
    }

    public static void toastMessage(Activity activity, String msg, int iconId, int bgId) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with no parent, so the root's XML layout params are not applied; each view
        // looked up below must exist in this layout.
        View layout=inflater.inflate(R.layout.gsdk_control_custome_toast_layout,null);

        ImageView imageView=layout.findViewById(R.id.ivForToast);
        LinearLayout toast_layout_root=layout.findViewById(R.id.toast_layout_root);
        toast_layout_root.setBackgroundResource(bgId);
        imageView.setBackgroundResource(iconId);
        TextView text=layout.findViewById(R.id.tvForToast);
        text.setText(msg);
        text.setTextColor(Color.WHITE);
        // Inflation used the activity's inflater, so the view keeps the activity theme; nothing is
        // returned, so the caller cannot cancel this toast.
        Toast toast=new Toast(activity.getApplicationContext());

        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setView(layout);
        toast.show();
    }
}
