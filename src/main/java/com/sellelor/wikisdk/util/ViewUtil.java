package com.sellelor.wikisdk.util;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sellelor.wikisdk.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewUtil {

    /**
     * Holds the last toast so that a new one cancels it instead of queuing behind it.
     */
    private static Toast sToast;

    public static float convertDipToPx(float dip) {
        DisplayMetrics dm = ContextHolderKt.getAppContext().getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, dm);
    }

    public static int getScreenWidth() {
        return ContextHolderKt.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static SpannableStringBuilder highlight(String content, String keyword, int color) {
        SpannableStringBuilder sb = new SpannableStringBuilder(content);
        if (TextUtils.isEmpty(keyword)) return sb;
        // The keyword is compiled as a regular expression, not matched literally. Every match gets
        // its own color span.
        Pattern pattern = Pattern.compile(keyword);
        Matcher m = pattern.matcher(content);
        while (m.find()) {
            sb.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /**
     * Any context that is not an Activity, including null, counts as dead. From API 17 on, the
     * destroyed state is checked; before that, only finishing is checked.
     */
    public static boolean isActivityDead(Context context) {
        if (context == null || !(context instanceof Activity)) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            return ((Activity) context).isDestroyed();
        else
            return ((Activity) context).isFinishing();
    }

    /**
     * 判断点击的位置是否需要隐藏输入法（点击位置在输入框之外）
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Only EditText views are tested; for any other view this returns false. Event coordinates
        // are compared with the view's window position, and the edges are exclusive, so a touch
        // exactly on the border counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 设置TextView高亮文字
     */
    public static void setHighlightText(TextView tv, String keyword, int color) {
        String s = tv.getText().toString();
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(s)) {
            tv.setText(s);
        } else {
            tv.setText(highlight(s, keyword, color));
        }
    }

    /**
     * 设置有关小红点的TextView背景，红点数目超过99显示"99+"
     */
    public static void setNumTV(TextView tv, int count, boolean showNumber) {
        if (tv == null) {
            return;
        }
        // Text size and background are reset first, so the 9sp size or badge from a previous call
        // does not carry over.
        tv.setTextSize(11);
        tv.setBackgroundResource(0);
        if (count > 0) {
            ViewGroup.MarginLayoutParams mLayoutParams = null;
            if (tv.getLayoutParams() != null) {
                // Existing layout params must be MarginLayoutParams, or the cast throws.
                mLayoutParams = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
            } else {
                mLayoutParams = new LinearLayout.LayoutParams(0, 0);
            }

            if (showNumber) {
                String countStr;
                // Counts above 99 show "99+" at 9sp. Counts of 10 or more wrap their width on the
                // wide background. Single digits get an 18dp square, for example 36 px at density
                // 2.
                if (count > 99) {
                    countStr = "99+";
                } else {
                    countStr = String.valueOf(count);
                }
                if ("99+".equals(countStr)) {
                    tv.setTextSize(9);
                }
                tv.setText(countStr);
                int bgSideLen = (int) convertDipToPx(18);
                if (count >= 10) {
                    mLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    tv.setBackgroundResource(R.drawable.wk_unread_count_bg);
                } else {
                    mLayoutParams.width = bgSideLen;
                    tv.setBackgroundResource(R.drawable.wk_unread_count_bg_small);
                }
                mLayoutParams.height = bgSideLen;
                mLayoutParams.rightMargin = 0;
                mLayoutParams.topMargin = 0;
            } else {
                // Without a number, the badge becomes a 10dp dot with 2dp top and right margins.
                int topMargin_dp = 2;
                int size_dp = 10;
                int topMargin = (int) convertDipToPx(topMargin_dp);
                int size = (int) convertDipToPx(size_dp);
                mLayoutParams.height = mLayoutParams.width = size;
                mLayoutParams.rightMargin = topMargin;
                mLayoutParams.topMargin = topMargin;
                tv.setText("");
                tv.setBackgroundResource(R.drawable.wk_new_msg_not_show_num_bg);
            }
            tv.setLayoutParams(mLayoutParams);
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    public static void toast(int resid) {
        cancelToast();
        // The toast is created with empty text and then set, so the same path serves both resource
        // IDs and strings.
        sToast = Toast.makeText(ContextHolderKt.getAppContext(), "", Toast.LENGTH_SHORT);
        sToast.setText(resid);
        sToast.show();
    }

    public static void toast(String message) {
        cancelToast();
        sToast = Toast.makeText(ContextHolderKt.getAppContext(), "", Toast.LENGTH_SHORT);
        sToast.setText(message);
        sToast.show();
    }

    private static void cancelToast() {
        if (sToast != null) {
            sToast.cancel();
        }
    }

    public static void copyTextToClipboard(String text) {
        // Null or empty text leaves the clipboard unchanged.
        if (!TextUtils.isEmpty(text)) {
            ClipboardManager clipboardManager = (ClipboardManager) ContextHolderKt.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(text);
        }
    }
}
