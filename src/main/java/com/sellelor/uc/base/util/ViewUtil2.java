/*
 * Provides window and view helpers for activities and dialogs. They tint a translucent status bar,
 * read window flags and the status bar height, find the Activity behind a Context and check
 * whether it is gone, detect touches outside an EditText, and resize a view to the soft keyboard's
 * height. The status bar height is read once from the platform dimension and cached in static
 * fields. adjustViewHeight uses it to ignore height changes that only reflect the status bar. The
 * last five methods are alternative names that delegate to the others.
 */
package com.sellelor.uc.base.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.sellelor.uc.R;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

public class ViewUtil2
{
    /**
     * This default is used until the platform dimension is found; once a resource id is found the
     * value is replaced and the flag stops further lookups.
     */
    private static int statusBarHeight = 50;
    private static boolean statusBarHeightFetched;
    
    /**
     * 设置沉浸式状态栏
     * 
     * @param activity
     * @param SBRolor
     */
    public static void setTranslucentStatus(Activity activity, int SBRolor)
    {
        if (activity == null)
        {
            return;
        }
        
        // Does nothing in full-screen windows or before KitKat, where the translucent status flag
        // is unavailable.
        if (isFullScreen(activity))
        {
            return;
        }
        
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            return;
        }
        
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decorViewGroup = activity.getWindow().getDecorView();
        int windowBackground = android.R.id.content;
        View content = decorViewGroup.findViewById(windowBackground);
        if (!(content instanceof ViewGroup))
        {
            return;
        }
        // Takes the first child of the content frame, the activity's own root layout, and makes it
        // fit system windows so its content is padded below the translucent bar. If the tree is
        // not shaped as expected, the bar is left translucent but untinted.
        View parent = ((ViewGroup)content).getChildAt(0);
        if (!(parent instanceof ViewGroup))
        {
            return;
        }
        parent.setFitsSystemWindows(true);
        ViewGroup contentView = (ViewGroup)parent;
        // 减小内容布局区域高度,使其可见
        contentView.setClipToPadding(true);
        // 设置背景颜色值
        SystemBarTintManager systemBartint = new SystemBarTintManager(activity);
        systemBartint.setStatusBarTintEnabled(true);
        systemBartint.setNavigationBarTintEnabled(true);
        // The same colour tints both the status bar and the navigation bar.
        systemBartint.setTintColor(SBRolor);
    }
    
    public static boolean isFullScreen(Activity activity)
    {
        if (activity == null)
        {
            return false;
        }
        
        return (activity.getWindow().getAttributes().flags & (WindowManager.LayoutParams.FLAG_FULLSCREEN)) != 0;
    }
    
    /** Whether the device has a hardware menu key. */
    public static boolean hasMenuKey(Activity activity)
    {
        return ViewConfiguration.get(activity).hasPermanentMenuKey();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isTranslucentStatus(Activity activity)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            return false;
        }
        
        if ((activity.getWindow().getAttributes().flags & (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)) != 0)
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * Synchronized so concurrent first calls agree on the cached state; if the dimension is
     * absent, the lookup repeats on each call and 50 is returned.
     */
    public static synchronized int getStatusBarHeight(Context context)
    {
        if (!statusBarHeightFetched)
        {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0)
            {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
                statusBarHeightFetched = true;
                Log.d("ViewUtil", String.format("Get status bar height %d", statusBarHeight));
            }
        }
        
        return statusBarHeight;
    }
    
    public static Activity getActivity(Context context)
    {
        // Unwraps ContextWrapper layers until an Activity is found; a null context or a base
        // context that is not a wrapper ends the loop with null.
        while (context instanceof ContextWrapper)
        {
            if (context instanceof Activity)
            {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }
    
    public static boolean isActivityFinished(Context activityContext)
    {
        Activity activity = getActivity(activityContext);
        if (activityContext == null || activity == null)
        {
            return true;
        }
        
        // From API 17 only isDestroyed is checked, so a finishing but not yet destroyed activity
        // counts as alive there; older versions rely on isFinishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            if (activity.isDestroyed())
            {
                return true;
            }
        }
        else if (activity.isFinishing())
        {
            return true;
        }
        
        return false;
    }
    
    public static boolean isOutsideEditText(View v, MotionEvent event)
    {
        boolean ret = false;
        if (v != null && v instanceof EditText)
        {
            // 判断焦点是否落在 EditText 上面
            int[] inputRect = {0, 0};
            // Bounds are strict, so a touch exactly on an edge counts as outside; for example,
            // left 10 and width 100 count as inside only for 10 < x < 110. A null or non-EditText
            // view always gives false.
            v.getLocationInWindow(inputRect);
            int left = inputRect[0];
            int top = inputRect[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom)
            {
                // 点击位置 在 EditText 上面
                ret = false;
            }
            else
            {
                // 点击位置 在 EditText 外面
                ret = true;
            }
        }
        
        return ret;
    }
    
    public static boolean adjustViewHeight(View view, int val)
    {
        // Skipped in layout editor previews.
        if (view.isInEditMode())
        {
            return false;
        }
        
        Log.d("ViewUtil", String.format("refresh Height %d %d", view.getHeight(), val));
        if (view.getHeight() == val)
        {
            return false;
        }
        
        // A change equal to the status bar height is treated as the bar appearing or hiding, not
        // the keyboard, and is ignored.
        if (Math.abs(view.getHeight() - val) == getStatusBarHeight(view.getContext()))
        {
            return false;
        }
        
        // The new height is the keyboard height from KeyboardUtil, not val; val only decides
        // whether to resize.
        int realHeight = KeyboardUtil.getKeyboardHeight(view.getContext());
        ViewGroup.LayoutParams lps = view.getLayoutParams();
        if (lps == null)
        {
            // Without layout params the view gets full width and the keyboard height; existing
            // params are changed in place and need requestLayout to take effect.
            lps = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, realHeight);
            view.setLayoutParams(lps);
        }
        else
        {
            lps.height = realHeight;
            view.requestLayout();
        }
        
        return true;
    }
    
    /**
     * 
     * isFitsSystemWindows 用来判断该页面内容根布局是否适应系统窗口<br/>
     * 这个属性的表面含义是 控制当前的 View 是否能够适应窗口，通俗点的解释就是 true 表示该View 不占用系统窗口，false 表示该 view 会占用系统窗口
     * 
     * @param activity
     */
    @TargetApi(16)
    static boolean isFitsSystemWindows(Activity activity)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            // Assumes the content frame has at least one child; from API 16 it returns that root's
            // fitsSystemWindows, and false on older versions.
            ViewGroup content = (ViewGroup)activity.findViewById(android.R.id.content);
            View rootView = content.getChildAt(0);
            return rootView.getFitsSystemWindows();
        }
        
        return false;
    }
    
    public static void setDialogTitleColor(Dialog dialog)
    {
        if (dialog == null)
        {
            return;
        }
        
        // Looks up the platform alert title id by name; if the dialog has no such view, the colour
        // is left unchanged.
        int dividerId = dialog.getContext().getResources().getIdentifier("android:id/alertTitle", null, null);
        TextView dividerTextView = (TextView)dialog.findViewById(dividerId);
        if (dividerTextView != null)
        {
            dividerTextView.setTextColor(dialog.getContext().getResources().getColor(R.color.holo_blue_light));
        }
    }

    // ---- the names the screens call these by ----

    public static boolean shouldHideInput(View v, MotionEvent event)
    {
        return isOutsideEditText(v, event);
    }

    public static boolean isDestroyed(Context context)
    {
        return isActivityFinished(context);
    }

    public static boolean isContextDestroyed(Context context)
    {
        return isActivityFinished(context);
    }

    public static void setStatusBarColor(Activity activity, int color)
    {
        setTranslucentStatus(activity, color);
    }

    /** A date or time picker dialog in the app's title colour. */
    public static void styleDialog(Dialog dialog)
    {
        setDialogTitleColor(dialog);
    }
}
