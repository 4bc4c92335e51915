/*
 * Builds and shows the app's dialogs, toasts and popup windows, and plays the animation that moves
 * a picked contact, department or discussion item toward a counter view. Many alert helpers end in
 * showCustomAlertMessage, which checks the context and message, fills a CustomDialog.Builder and
 * posts show() to the main looper, so its dialog is returned before it appears. The
 * AlertDialog-based helpers call show() first and only then set size, transparency and the
 * inflated content view. Several helpers cap a layout's width using the screen width cached under
 * "global_screen_widthpx". The later methods are thin aliases that forward their arguments
 * unchanged to the core helpers.
 */
package com.sellelor.uc.base.util;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.DialogClickCallback;
import com.sellelor.uc.activity.chat.PopupCallback2;
import com.sellelor.uc.adapter.ChatMenuAdapter;
import com.sellelor.uc.base.common.ActivityStack;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.widget.CircleImageView;
import com.sellelor.uc.base.widget.CommonAlertDialog;
import com.sellelor.uc.base.widget.CommonAlertFrom;
import com.sellelor.uc.base.widget.CustomDialog;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Department;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.PhoneContacter;
import com.sellelor.uc.biz.settings.UserSessionManager;

import java.util.List;

/**
 * Every member is static and the class keeps no field besides TAG, so helpers called from
 * different screens share no state between calls.
 */
public class DialogUtil2 {

    /**
     * Tag passed as the first argument of each LogUtil call in this class.
     */
    static final String TAG = "xa";

    /**
     * Inflates the help layout, wires its confirm button to close the dialog, and returns the
     * dialog already showing with a half-dimmed backdrop and a transparent window background.
     */
    public static Dialog createHighLevelHelpDialog(Context context) {
        AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.uc_high_level_help, null);

        final AlertDialog confirmDialog = confirmBuilder.create();
        // 确定
        Button confirmButton = (Button) view.findViewById(R.id.confirm_btn);
        // The listener holds this dialog, so the confirm button closes the same instance that is
        // returned to the caller.
        confirmButton.setOnClickListener(new DialogDismissOnClickListener(confirmDialog));
        confirmBuilder.setCancelable(true);
        // show() has to come first: AlertDialog installs its own layout when first shown, so
        // calling setContentView afterwards is what replaces that layout with the inflated view;
        // in the reverse order the custom view would be overwritten.
        confirmDialog.show();
        confirmDialog.setContentView(view);

        // A dim amount of 0.5 sits halfway between no dimming (0) and a fully dark backdrop (1).
        confirmDialog.getWindow().setDimAmount(0.5f);
        // A transparent window background leaves only the inflated layout's own backgrounds
        // visible, so the default dialog frame does not show around it.
        confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        return confirmDialog;
    }

    /**
     * Same flow as createHighLevelHelpDialog with the video room hint layout and a
     * DismissClickListener2 on the confirm button, but it keeps the default dim amount and window
     * background.
     */
    public static Dialog createVideoRoomHintDialog(Context context) {
        AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.uc_video_room_hint, null);

        final AlertDialog confirmDialog = confirmBuilder.create();
        // 确定
        Button confirmButton = (Button) view.findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(new DismissClickListener2(confirmDialog));
        confirmBuilder.setCancelable(true);
        // Shown before setContentView for the same reason as in createHighLevelHelpDialog.
        confirmDialog.show();
        confirmDialog.setContentView(view);
        return confirmDialog;
    }

    /**
     * 显示自定义提示框，布局中有一个OK按钮
     *
     * @param title 标题
     * @param message 消息内容
     * @param context Context
     */
    public static void showAlertMessage(String title, String message, Context context) {
        // With both listeners null, showCustomAlertMessage adds no cancel item, so the dialog has
        // only the confirm button with the default text; cancelable is passed as false.
        DialogUtil2.showSimpleAlertMessage(title, message, context, null, null, false);
    }

    /**
     * 显示自定义提示框，按钮内容可以自定义或缺省
     *
     * @param title    标题
     * @param message  消息内容
     * @param okTitle  OK按钮名称
     * @param canTitle Canel按钮名称
     * @param context  Context
     * @param listener OK按钮响应事件
     * @param cancelListener Cancel按钮响应事件
     */
    public static Dialog showCustomAlertMessage(String title, String message,
                                                String okTitle, String canTitle, Context context,
                                                DialogInterface.OnClickListener listener,
                                                DialogInterface.OnClickListener cancelListener,
                                                boolean bcancel) {

        // Returns null, without showing anything, when the context is null or ViewUtil2 reports
        // its activity as finished; callers must null-check the result. The same log text is
        // written in both cases.
        if (context == null || ViewUtil2.isActivityFinished(context)) {
            LogUtil.error(TAG, "showCustomAlertMessage-> param of context is null!");
            return null;
        }
        // A null or empty message is also rejected with null; an empty title is allowed and is
        // simply skipped below.
        if (TextUtils.isEmpty(message)) {
            LogUtil.error(TAG, "showCustomAlertMessage-> param of message is null!");
            return null;
        }

        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        // The title is set only when non-empty, so a null title never reaches the builder.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);

        // 设置OK按钮
        if (TextUtils.isEmpty(okTitle)) {
            // Without an okTitle the confirm button takes the common confirm string resource; with
            // one it uses the text overload and passes 0 as its colour argument.
            builder.setPositiveButton(R.string.common_confirm_btn_title, listener);
        } else {
            builder.setPositiveButton(okTitle, 0, listener);
        }
        // 设置cancel按钮
        if (cancelListener != null) {
            // The cancel button exists only when a cancelListener is given; it is added as item 0
            // with the listener at index 0 of a parallel array, so the two arrays must keep the
            // same length. An empty canTitle falls back to the common cancel string.
            String[] btnlist;
            if (TextUtils.isEmpty(canTitle)) {
                btnlist = new String[]{context.getString(R.string.common_cancel_btn_title)};
            } else {
                btnlist = new String[]{canTitle};
            }
            builder.setItems(btnlist,
                    new DialogInterface.OnClickListener[]{cancelListener});
        } else {
            // Null items leave the dialog with only the confirm button; any canTitle is ignored in
            // this case.
            builder.setItems(null, null);
        }
        // bcancel is handed to the builder before create(), so the built dialog picks it up.
        builder.setCancelable(bcancel);
        final CustomDialog dialog = builder.create();
        try {
            // show() is posted to the main looper, so callers on any thread can use this method,
            // but the returned dialog is not yet showing: isShowing() right after the call is
            // false. The try covers only creating the handler and posting; an exception thrown by
            // show() itself surfaces later on the main thread.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(dialog::show);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.error(TAG,
                    "showCustomAlertMessage->exception: %s",e.getMessage());
        }
        return dialog;
    }


    /**
     * 显示自定义提示框，OK按钮内容可以自定义或缺省，另有两个按钮
     *
     * @param title     标题
     * @param message   消息内容
     * @param okTitle   OK按钮名称
     * @param canTitle1 第一个按钮名称
     * @param canTitle2 第二个按钮名称
     * @param context   Context
     * @param listener  OK按钮响应事件
     */
    public static Dialog showCustomAlertMessageWithThreeButtons(String title, String message,
                                                                String okTitle, String canTitle1, String canTitle2,
                                                                Context context,
                                                                DialogInterface.OnClickListener listener,
                                                                DialogInterface.OnClickListener cancelListener1,
                                                                DialogInterface.OnClickListener cancelListener2,
                                                                boolean bcancel) {

        // Same null-context, finished-activity and empty-message checks as showCustomAlertMessage,
        // with the same log text.
        if (context == null || ViewUtil2.isActivityFinished(context)) {
            LogUtil.error(TAG, "showCustomAlertMessage-> param of context is null!");
            return null;
        }
        if (TextUtils.isEmpty(message)) {
            LogUtil.error(TAG, "showCustomAlertMessage-> param of message is null!");
            return null;
        }

        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);

        // 设置OK按钮
        if (TextUtils.isEmpty(okTitle)) {
            builder.setPositiveButton(R.string.common_confirm_btn_title, listener);
        } else {
            builder.setPositiveButton(okTitle, 0, listener);
        }
        // Both extra titles are used as given, with no fallback text, and both items are always
        // added even when their listeners are null; canTitle1 pairs with cancelListener1 and
        // canTitle2 with cancelListener2 by index.
        String[] btnlist = {canTitle1, canTitle2};

        builder.setItems(btnlist, new DialogInterface.OnClickListener[]{cancelListener1, cancelListener2});
        builder.setCancelable(bcancel);
        final Dialog dialog = builder.create();
        try {
            // Unlike showCustomAlertMessage, show() runs directly on the calling thread, not
            // posted; a failure is logged and the unshown dialog is still returned.
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.error(TAG,
                    "showCustomAlertMessage->exception: %s",e.getMessage());
        }
        return dialog;
    }
    
    /**
     * 显示自定义提示框，按钮内容和颜色可以自定义或缺省
     * 
     * @param title 标题
     * @param message 消息内容
     * @param okTitle OK按钮名称
     * @param canTitle Canel按钮名称
     * @param context Context
     * @param listener OK按钮响应事件
     * @param cancelListener Cancel按钮响应事件
     */
    public static Dialog showCustomAlertMessageWithColor(String title, String message,
                                                         String okTitle, String canTitle, int okColor, int canColor,
                                                         Context context,
                                                         DialogInterface.OnClickListener listener,
                                                         DialogInterface.OnClickListener cancelListener,
                                                         boolean bcancel) {
        
        if (context == null || ViewUtil2.isActivityFinished(context)) {
            LogUtil.error(TAG, "showCustomAlertMessage-> param of context is null!");
            return null;
        }
        if (TextUtils.isEmpty(message)) {
            LogUtil.error(TAG, "showCustomAlertMessage-> param of message is null!");
            return null;
        }
        
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        
        // 设置OK按钮
        if (TextUtils.isEmpty(okTitle)) {
            builder.setPositiveButton(R.string.common_confirm_btn_title, listener);
        }
        else {
            // okColor reaches the button only when okTitle is non-empty; with an empty okTitle the
            // default confirm text is used and okColor is dropped.
            builder.setPositiveButton(okTitle, okColor, listener);
        }
        // 设置cancel按钮
        if (cancelListener != null) {
            String[] btnlist;
            if (TextUtils.isEmpty(canTitle)) {
                btnlist = new String[] { context.getString(R.string.common_cancel_btn_title) };
            }
            else {
                btnlist = new String[] { canTitle };
            }
            
            int[] colorlist;
            // A canColor of zero or below means no colour list at all, so the builder keeps its
            // default cancel colour; for example canColor 0 gives colorlist null, while a positive
            // resource id gives a one-element list matched to the single cancel item.
            if (canColor <= 0) {
                colorlist = null;
            }
            else {
                colorlist = new int[] { canColor };
            }
            // The three arrays line up by index: title 0, colour 0 and listener 0 describe the
            // same item.
            builder.setItems(btnlist, colorlist,
                    new DialogInterface.OnClickListener[] { cancelListener });
            
        }
        else {
            builder.setItems(null, null);
        }
        builder.setCancelable(bcancel);
        final Dialog dialog = builder.create();
        // show() runs synchronously with no try, so an exception while showing propagates to the
        // caller.
        dialog.show();
        return dialog;
    }
    
    /**
     * 显示自定义提示框，按钮内容、颜色和样式可以自定义或缺省
     * 
     * @param title 标题
     * @param message 消息内容
     * @param okTitle OK按钮名称
     * @param canTitle Canel按钮名称
     * @param context Context
     * @param listener OK按钮响应事件
     * @param cancelListener Cancel按钮响应事件
     */
    public static Dialog showCustomAlertMessageWithColors(String title, String message,
                                                         String okTitle, String canTitle, int okColor, int canColor,
                                                         int okStyle, int canStyle, Context context,
                                                         DialogInterface.OnClickListener listener,
                                                         DialogInterface.OnClickListener cancelListener,
                                                         boolean bcancel) {
        
        if (context == null || ViewUtil2.isActivityFinished(context)) {
            LogUtil.error(TAG, "showCustomAlertMessage-> param of context is null!");
            return null;
        }
        if (TextUtils.isEmpty(message)) {
            LogUtil.error(TAG, "showCustomAlertMessage-> param of message is null!");
            return null;
        }
        
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        
        // 设置OK按钮
        if (TextUtils.isEmpty(okTitle)) {
            builder.setPositiveButton(R.string.common_confirm_btn_title, listener);
        }
        else {
            // okColor and okStyle reach the button only when okTitle is non-empty, as in
            // showCustomAlertMessageWithColor.
            builder.setPositiveButton(okTitle, okColor, okStyle, listener);
        }
        // 设置cancel按钮
        if (cancelListener != null) {
            String[] btnlist;
            if (TextUtils.isEmpty(canTitle)) {
                btnlist = new String[] { context.getString(R.string.common_cancel_btn_title) };
            }
            else {
                btnlist = new String[] { canTitle };
            }
            
            int[] colorlist;
            if (canColor <= 0) {
                colorlist = null;
            }
            else {
                colorlist = new int[] { canColor };
            }
            // The style list always has one entry, even when the colour list is null because
            // canColor was zero or below.
            int[] stylelist = new int[] { canStyle };
            builder.setItems(btnlist, colorlist, stylelist,
                    new DialogInterface.OnClickListener[] { cancelListener });
            
        }
        else {
            builder.setItems(null, null);
        }
        builder.setCancelable(bcancel);
        final Dialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
    
    /**
     * 显示简单的提示框，使用默认的确定按钮
     * 
     * @param title 标题
     * @param message 消息内容
     * @param context Context
     * @param listener 确定按钮响应事件
     */
    public static Dialog showSimpleAlertMessage(String title, String message, Context context,
            DialogInterface.OnClickListener listener,
            DialogInterface.OnClickListener cancelListener, boolean bcancel) {
        // Passing null for both button titles makes showCustomAlertMessage fall back to the common
        // confirm and cancel string resources.
        return showCustomAlertMessage(title, message, null, null,
                context, listener, cancelListener, bcancel);
    }
    
    /**
     * 显示自定义view提示框，布局中有一个确定,一个取消按钮
     * 
     * @param title 标题
     * @param msg 消息内容
     * @param listener OnClickListener
     */
    public static Dialog showViewAlertDialog(String title, View msg, Context context,
            DialogInterface.OnClickListener listener) {
        // The caller's view becomes the dialog body; the context is used as given, without the
        // null or finished-activity check the CustomDialog helpers make.
        AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
        // A null or empty title leaves the dialog without a title.
        if (title != null && !"".equals(title)) {
            builder2.setTitle(title);
        }
        builder2.setView(msg);
        builder2.setPositiveButton(R.string.common_confirm_btn_title, listener);
        // The negative button has no listener: AlertDialog buttons close the dialog after their
        // click, so Cancel only closes it, while OK runs listener and then closes.
        builder2.setNegativeButton(R.string.common_cancel_btn_title, null);
        builder2.setCancelable(true);
        final AlertDialog dialog2 = builder2.create();
        dialog2.show();
        return dialog2;
    }
    
    public static Dialog showListDialog(String title, String[] items, Context context,
            DialogInterface.OnClickListener listener) {
        // Uses the Holo light theme; the listener receives the tapped row's index as its which
        // argument.
        AlertDialog.Builder builder2 = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
        
        if (title != null && !"".equals(title)) {
            builder2.setTitle(title);
        }
        builder2.setItems(items, listener);
        builder2.setCancelable(true);
        final AlertDialog dialog2 = builder2.create();
        dialog2.show();
        
        // The framework title view exists only after show(), so the lookup by the
        // "android:id/alertTitle" name has to follow it; when no such view is found the colour
        // step is skipped and the default title colour stays.
        final int alertTitleId = dialog2.getContext().getResources().getIdentifier("android:id/alertTitle",
                null, null);
        TextView titlecolor = (TextView) dialog2.findViewById(alertTitleId);
        if (titlecolor != null) {
            titlecolor.setTextColor(dialog2.getContext().getResources()
                    .getColor(R.color.holo_blue_light));
        }
        
        return dialog2;
    }
    
    public static Dialog showMsgMenu(String msg, List<Integer> items, Context context,
            DialogClickCallback callback, boolean hasTitle) {
        // Forwards with null subtitles, so the rows come from the item ids alone.
        return showMsgMenuWithSubtitles(msg, items, null, context, callback, hasTitle);
    }
    
    public static Dialog showMsgMenuWithSubtitles(String msg, List<Integer> items,
                                                   List<String> subTitles, Context context, DialogClickCallback callback,
                                                   boolean hasTitle) {
        // The cached screen width may be absent; null becomes 0, which turns off the width cap in
        // showMsgMenuWithWidth.
        Integer widthpx = SessionManager3.getInstance().getGlobalCache().getAsInteger("global_screen_widthpx");
        return showMsgMenuWithWidth(msg, items, subTitles, context, callback, hasTitle,
                widthpx == null ? 0 : widthpx);
    }
    
    public static Dialog showMsgMenuWithWidth(String msg, List<Integer> items,
                                               List<String> subTitles, Context context, DialogClickCallback callback,
                                               boolean hasTitle, int width) {
        // Returns null for a null context or a finished activity, as the alert helpers do.
        if (context == null || ViewUtil2.isActivityFinished(context)) {
            LogUtil.error(TAG,
                    "showMsgMenu-> execute error, param of context is null!");
            return null;
        }
        
        AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
        
        AlertDialog dialog2 = builder2.create();
        
        builder2.setCancelable(true);
        
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = inflater
                .inflate(R.layout.chat_msg_menu_dialog, null);
        // With hasTitle the title row is made visible and msg goes into its first child, which the
        // layout must keep as a TextView; without it msg is not shown anywhere.
        if (hasTitle) {
            LinearLayout menu_title_ll = (LinearLayout) view
                    .findViewById(R.id.menu_title_ll);
            menu_title_ll.setVisibility(View.VISIBLE);
            TextView tView = (TextView) menu_title_ll.getChildAt(0);
            tView.setText(msg);        }

        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The cap applies only when a positive width is given and the view is wider than that
        // width.
        if (width > 0 && view.getWidth() > width) {
            params.width = width;
        }
        
        // ChatMenuAdapter is given the dialog itself together with the item ids, subtitles and
        // callback.
        ChatMenuAdapter adapter = new ChatMenuAdapter(dialog2, items,
                subTitles, callback);
        ListView dialog_list = (ListView) view.findViewById(R.id.msg_menu_list);
        dialog_list.setAdapter(adapter);
        // Shown before setContentView so the inflated menu replaces the default AlertDialog layout
        // rather than being replaced by it.
        dialog2.show();
        
        // Height is one 60dp row per item, plus one row for the title, plus 10dp, converted to
        // pixels: 3 items with a title give (3 + 1) * 60 + 10 = 250dp. Width wraps the content.
        if (items != null) {
            dialog2.setContentView(
                    view,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            (int) DeviceInfoUtil.dipToPixels((items.size() + (hasTitle ? 1
                                    : 0)) * 60 + 10)));
        }
        else {
            // When items is null the row count comes from subTitles instead.
            dialog2.setContentView(
                    view,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            (int) DeviceInfoUtil.dipToPixels((subTitles.size() + (hasTitle ? 1
                                    : 0)) * 60 + 10)));
        }
        return dialog2;
    }

    /**
     * 显示Toast，提示内容较长时使用Toast.LENGTH_LONG
     * 
     * @param message message
     */
    public static void showToast(String message, boolean longDuration) {
        // Always uses the application context, so the toast does not depend on any activity being
        // alive.
        Context context = MyApplication.getAppContext();
        // LENGTH_LONG when longDuration is true, otherwise LENGTH_SHORT.
        int duration = longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast.makeText(context, message, duration).show();
    }

    /**
     * 使用应用上下文显示Toast，提示内容较长时使用Toast.LENGTH_LONG
     *
     * @param message
     * @param longDuration
     */
    public static void showToastWithContext(String message, Context context, boolean longDuration) {
        int duration = longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        // The toast is built from MyApplication.getAppContext(), as in showToast.
        Toast.makeText(MyApplication.getAppContext(), message, duration).show();
    }

    /**
     * 显示进度对话框，默认设置为不可取消的，显示转菊花
     * 
     * @param message 消息内容
     * @param context Context
     */
    public static Dialog showProgressMessage(String message, Context context,
            DialogInterface.OnCancelListener listener) {
        if (context == null || ViewUtil2.isActivityFinished(context)) {
            LogUtil.error(TAG,
                    "showProgressMessage-> execute error, param of context is null!");
            return null;
        }
        
        // A plain AlertDialog is created and shown empty; size, transparency and content are
        // applied afterwards to the now-showing window.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog = builder.create();
        
        // 显示对话框
        dialog.show();
        // Width and height come from the DialogWidth and DialogHeight dimension resources,
        // truncated to whole pixels.
        dialog.getWindow().setLayout(
                (int) context.getResources().getDimension(R.dimen.DialogWidth),
                (int) context.getResources().getDimension(R.dimen.DialogHeight));
        
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.alpha = 0.6f; // 这句就是设置窗口里控件的透明度的．０.０全透明．１.０不透明．
        dialog.getWindow().setAttributes(wl);
        
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.common_progress_dialog, null);
        
        //屏幕发生变化时,控制弹出窗口的大小
        Integer widthpx = SessionManager3.getInstance().getGlobalCache().getAsInteger("global_screen_widthpx");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The cap is 70% of the cached screen width, used only when that width is known and
        // positive: with 1080 px the limit is 756 px.
        if(widthpx != null && widthpx.intValue()> 0 && view.getWidth() > widthpx * 0.7){
            params.width = (int) (widthpx * 0.7);
        }

        ImageView progressBar = (ImageView) view.findViewById(R.id.common_progress_bar);
        TextView progressTV = (TextView) view.findViewById(R.id.common_progress_msg);
        // The progress ImageView's background must be an AnimationDrawable in the layout, or this
        // cast throws ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) progressBar.getBackground();
        
        progressTV.setText(message);
        dialog.setContentView(view);
        // A ProgressDismissListener is installed on every progress dialog; Dialog keeps one
        // dismiss listener, so a caller setting its own on the returned dialog replaces it.
        dialog.setOnDismissListener(new ProgressDismissListener());
        // A cancel listener makes the dialog cancelable and is called on cancel; without one the
        // user cannot cancel it and the caller must dismiss it.
        if (listener != null) {
            dialog.setCancelable(true);
            dialog.setOnCancelListener(listener);
        }
        else {
            dialog.setCancelable(false);
        }
        // The frame animation starts only after the view has been set as the dialog content.
        animationDrawable.start();
        return dialog;
    }
    
    public static PopupWindow showPopupMessage(Activity mActivity, String message) {
        // The decor view spans the whole window, so the popup ends up centred on the activity.
        View anchorView = mActivity.getWindow().getDecorView();
        return showPopupMessageAt(mActivity, anchorView, message);
    }

    public static PopupWindow showPopupMessageAt(Context context, View anchorView, String message) {
        // Reuses the progress dialog layout, so the same spinner and message views are looked up
        // below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.common_progress_dialog,null);
        // An alpha of 0.8 makes the popup content slightly see-through.
        contentView.setAlpha(0.8f);
        // The popup is a fixed square, 120dp on each side converted to pixels.
        int wh = DensityUtil2.dpToPx(120);
        PopupWindow popWindow = new PopupWindow(contentView,wh,wh);
        // Touchable and outside-touchable together with the background drawable set below let a
        // touch outside the popup close it.
        popWindow.setTouchable(true);
        popWindow.setOutsideTouchable(true);
        // 作为透明遮罩，点击其他地方取消
        popWindow.setBackgroundDrawable(new BitmapDrawable());

        ImageView progressBar = (ImageView) contentView.findViewById(R.id.common_progress_bar);
        TextView progressTV = (TextView) contentView.findViewById(R.id.common_progress_msg);
        AnimationDrawable animationDrawable = (AnimationDrawable) progressBar.getBackground();

        progressTV.setText(message);
        // For an Activity that is destroyed or finishing, the popup is returned unshown and its
        // animation is not started, so the caller gets a PopupWindow whose isShowing() is false;
        // other context types skip this check.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()||activity.isFinishing()){
                return popWindow;
            }

        }

        animationDrawable.start();
        // Centred in the anchor's window with no offset.
        popWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        return popWindow;
    }

    /**
     * Builds but does not show the dialog; the caller shows it and feeds progress values up to the
     * maximum of 100. The user cannot cancel it.
     */
    public static ProgressDialog createProgressDialog(Context context){
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        return progressDialog;
    }

    public static void showProgressResult(Context context, String msg, int result,
            DialogInterface.OnDismissListener listener) {
        // Same context check as the other helpers, but this method returns nothing, so the caller
        // gets no sign that nothing was shown.
        if (context == null || ViewUtil2.isActivityFinished(context)) {
            LogUtil.error(TAG, "showProgressResult->param of context is null");
            return;
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.common_alert_dialog, null);
        ImageView resultIv = (ImageView) view.findViewById(R.id.common_alert_iv);
        TextView msgTv = (TextView) view.findViewById(R.id.common_alert_msg);

        // Milliseconds the result stays up before the auto-dismiss task runs; failures keep 2000
        // ms, a success is shortened below.
        int showTintLen = 2000;
        //屏幕发生变化时,控制弹出窗口的大小
        Integer widthpx = SessionManager3.getInstance().getGlobalCache().getAsInteger("global_screen_widthpx");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if(widthpx != null && widthpx.intValue()> 0 && view.getWidth() > widthpx * 0.07){
            params.width = (int) (widthpx * 0.7);
        }

        // Net effect of these two blocks: result 0 shows the ok icon for 500 ms, and every other
        // value, -1 included, shows the error icon for 2000 ms. For example result -1 gets the
        // error icon in the first block and skips the second.
        if (result == 0) {
            showTintLen = 500;
            resultIv.setBackgroundResource(R.drawable.dialog_icon_ok);
        }
        else {
            resultIv.setBackgroundResource(R.drawable.dialog_icon_error);
        }
        if (result != -1) {
            if (result == 0) {
                resultIv.setBackgroundResource(R.drawable.dialog_icon_ok);
            }
            else {
                resultIv.setBackgroundResource(R.drawable.dialog_icon_error);
            }
        }
        msgTv.setText(msg);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog = builder.create();
        // 显示对话框
        try {
            // If show() throws, the method logs and returns, so neither the auto-dismiss task nor
            // the dismiss listener is set up.
            dialog.show();
        }
        catch (Exception e) {
            LogUtil.error(TAG,
                    "showProgressResult->exception: %s",e.getMessage());
            return;
        }
        // Same fixed size and 0.6 window alpha as showProgressMessage, applied after show().
        dialog.getWindow().setLayout(
                (int) context.getResources().getDimension(R.dimen.DialogWidth),
                (int) context.getResources().getDimension(R.dimen.DialogHeight));
        
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.alpha = 0.6f; // 这句就是设置窗口里控件的透明度的．０.０全透明．１.０不透明．
        dialog.getWindow().setAttributes(wl);
        
        dialog.setContentView(view);
        // TimerUtil2 runs a DialogDismissTask for this dialog after showTintLen milliseconds, e.g.
        // 500 ms after a success.
        TimerUtil2.postTask(new DialogDismissTask(dialog), showTintLen);
        // When given, the caller's listener becomes the dialog's only dismiss listener; with null
        // the dialog keeps none.
        if (listener != null) {
            dialog.setOnDismissListener(listener);
        }
        dialog.show();
    }
    
    /**
     * Raises a CommonAlertFrom through IntentUtil2 using the application context, so callers need
     * no activity reference. It only logs, without showing, when the CommonAlertDialog screen is
     * already on top, which keeps a second copy from stacking, or when DeviceInfoUtil says the
     * current activity is excluded.
     */
    public static void showBackgroundDialog(final CommonAlertFrom alert) {
        Application app = MyApplication.getAppContext();
        // The current activity is used only for the exclusion check and the log line.
        Context topActivity = ActivityStack.getInstance().getCurrentActivity();
        boolean isTopActivity = DeviceInfoUtil.isTopActivity(app, CommonAlertDialog.class.getName());
        if (isTopActivity) {
            LogUtil.warn(TAG, "showBackgroundDialog->alert dialog is already showing");
        }
        else {
            boolean showLoginActivity = DeviceInfoUtil.isNotExcludedActivity(topActivity);
            if (showLoginActivity) {
                IntentUtil2.showCommonAlert(app, alert);
            }
            else {
                LogUtil.warn(TAG, "showBackgroundDialog->not logined activity: %s",topActivity);
            }
        }
    }
    
    public static void showQuitDialog(String msg) {
        LogUtil.info(TAG, "showQuitDialog->msg = %s",msg);
        // The alert carries only the message, with null for the other fields and false for the
        // flag; confirming logs out through UserSessionManager and returns to the login screen.
        showBackgroundDialog(new CommonAlertFrom(null, msg, null, null, false) {
            @Override
            public void onConfirm() {
                LogUtil.info(TAG,
                        "showQuitDialog->will logout and show login activity");
                UserSessionManager.getInstance().logoutToLogin();
            }
        });
    }
    
    public static void showLogoutConfirm(Context context, String title, String message, String content) {
        // OK runs a CopyTextOnClickListener built around content, and the cancel item runs a
        // NoopDialogOnClickListener; passing a non-null cancel listener is what makes
        // showCustomAlertMessage add that item. The dialog is cancelable.
        DialogUtil2.showSimpleAlertMessage(title, message, context, new CopyTextOnClickListener(
                content), new NoopDialogOnClickListener(), true);
    }
    
    public static Dialog showChooseAvatarDialog(int x, int y, Context context, View.OnClickListener click) {
        if (context == null || ViewUtil2.isActivityFinished(context)) {
            LogUtil.error(TAG, "showChooseAvatarDialog-> execute error, param of context is null!");
            return null;
        }
        
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        
        // Shown first so the window attributes and content below are applied to the showing
        // window.
        dialog.show();
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        // With TOP gravity set below, y acts as an offset down from the top edge of the window
        // area.
        wl.x = x;
        wl.y = y;
        dialog.getWindow().setAttributes(wl);
        dialog.getWindow().setGravity(Gravity.TOP);
        
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.choose_avatar_dialog, null);
        
        Integer widthpx = SessionManager3.getInstance().getGlobalCache().getAsInteger("global_screen_widthpx");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Width is capped at the full cached screen width, when that width is known and positive.
        if (widthpx != null && widthpx.intValue() > 0 && view.getWidth() > widthpx) {
            params.width = widthpx.intValue();
        }
        
        View choose_btn = view.findViewById(R.id.choose_btn);
        View taken_btn = view.findViewById(R.id.taken_btn);
        View cancel_btn = view.findViewById(R.id.cancel_btn);
        // All three buttons share one listener, which must tell them apart by view id; none of
        // them closes the dialog by itself, and with a null listener the buttons do nothing.
        if (click != null) {
            choose_btn.setOnClickListener(click);
            taken_btn.setOnClickListener(click);
            cancel_btn.setOnClickListener(click);
        }
        
        // The content fills the dialog window's width and wraps its height.
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        
        return dialog;
    }
    
    public static void showAlertTip(View anchorView, CharSequence msg) {
        // Icon 0 means no icon.
        showAlertTipWithIcon(anchorView, msg, 0);
    }
    
    public static void showAlertTipWithIcon(View anchorView, CharSequence msg, int iconRes) {
        // The layout's root must be a RelativeLayout whose first child is the tip TextView.
        RelativeLayout contentView = (RelativeLayout) LayoutInflater.from(anchorView.getContext()).inflate(R.layout.alert_message, null);
        TextView tip = (TextView) contentView.getChildAt(0);
        tip.setText(msg);
        
        // A positive resource id sets a left compound drawable at its intrinsic size; 0 leaves the
        // tip without an icon.
        if (iconRes > 0) {
            Drawable d = anchorView.getContext().getResources().getDrawable(iconRes);
            tip.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        }

        // The tip stays hidden while the popup is placed and is made visible just before its
        // slide-in animation starts.
        tip.setVisibility(View.GONE);

        // Full width, with the height of the content.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        
        popupWindow.setTouchable(true);
        
        //  去掉PopupWindow出来和消失的动画
        popupWindow.setAnimationStyle(0);
        
        // 透明背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        
        try {
            // showAsDropDown places the popup right under the anchor; update() then applies the
            // current settings to the shown popup.
            popupWindow.showAsDropDown(anchorView);
            int offset = DensityUtil2.dpToPx(35);
            popupWindow.update();
            // Slides the tip down from 35dp above its place over 500 ms; at 3x density the offset
            // is 105 px, so it starts 105 px higher.
            TranslateAnimation animation = new TranslateAnimation(0, 0, -offset, 0);
            animation.setDuration(500);
            tip.setVisibility(View.VISIBLE);
            tip.startAnimation(animation);
            // After 3000 ms a PopupSlideOutTask receives the same offset, the popup and the tip.
            tip.postDelayed(new PopupSlideOutTask(offset, popupWindow,tip),3000);
        }
        catch (Exception e) {
            // Any exception while showing or animating is only printed; the caller is not told.
            e.printStackTrace();
        }
    }
    
    /**
     * 添加联系人
     * 
     * @param contentView
     * @param view
     * @param name
     * @param contacter
     * @param bPost
     * @param startx
     * @param starty
     * @param endY
     */
    public static void addContacterItem(ViewGroup contentView, View view, TextView tv, String name,
            Contacter contacter, boolean bPost, int startx, int starty, int endY) {
        // Builds a portrait item for the contact, places it at startx, starty inside contentView
        // and hands it to playItemAnimation.
        ViewGroup item = (ViewGroup) LayoutInflater.from(view.getContext()).inflate(R.layout.portrait, null);
        CircleImageView avatar = (CircleImageView) item.findViewById(R.id.common_portrait_iv);
        TextView nameTv = (TextView) item.findViewById(R.id.contact_add_item_name_tv);
        // With bPost the post text view shows the contact's email.
        if (bPost) {
            TextView emailTv = (TextView) item.findViewById(R.id.contact_add_item_post_tv);
            emailTv.setText(contacter.email);
        }
        
        nameTv.setText(contacter.realName);
        AvatarUtil.setAvatarByUrl(avatar, null, contacter.avatarUrl);
        
        // The item is added to contentView before setX and setY, so the start coordinates are in
        // contentView's space.
        contentView.addView(item);
        item.setX(startx);
        item.setY(starty);
        playItemAnimation(contentView, view, tv, item, name, startx, starty, endY);
    }
    
    /**
     * 添加手机联系人
     * 
     * @param contentView
     * @param view
     * @param name
     * @param contacter
     * @param startx
     * @param starty
     * @param endY
     */
    public static void addPhoneContacterItem(ViewGroup contentView, View view, TextView tv,
            String name, PhoneContacter contacter, int startx, int starty, int endY) {
        ViewGroup item = (ViewGroup) LayoutInflater.from(view.getContext()).inflate(R.layout.portrait, null);
        CircleImageView avatar = (CircleImageView) item.findViewById(R.id.common_portrait_iv);
        TextView nameTv = (TextView) item.findViewById(R.id.contact_add_item_name_tv);
        nameTv.setText(contacter.getDisplayName());


        TextView colorfulTv = (TextView)item.findViewById(R.id.colorful_show_text);
        colorfulTv.setVisibility(View.VISIBLE);
        // The avatar is a flat colour chosen from the pinyin, with the abbreviation of the display
        // name in the colourful text view on top of it.
        colorfulTv.setText(AvatarUtil.getNameAbbreviation(contacter.getDisplayName()));
        avatar.setImageDrawable(new ColorDrawable(AvatarUtil.getHeadPortraitColor(contacter.getPinyin())));
        
        contentView.addView(item);
        item.setX(startx);
        item.setY(starty);
        playItemAnimation(contentView, view, tv, item, name, startx, starty, endY);
    }
    
    public static void addDepartmentItem(ViewGroup contentView, View view, TextView tv, String name,
            Department department, int startx, int starty, int endY) {
        
        ViewGroup item = (ViewGroup) LayoutInflater.from(view.getContext()).inflate(R.layout.portrait, null);
        CircleImageView avatar = (CircleImageView) item.findViewById(R.id.common_portrait_iv);
        // Departments show no avatar image, only the department name.
        avatar.setVisibility(View.GONE);
        TextView nameTv = (TextView) item.findViewById(R.id.contact_add_item_name_tv);
        nameTv.setText(department.deptName);
        
        contentView.addView(item);
        item.setX(startx);
        item.setY(starty);
        playItemAnimation(contentView, view, tv, item, name, startx, starty, endY);
    }
    
    public static void addDiscussionItem(ViewGroup contentView, View view, TextView tv, String name,
            Discussion discuss, int startx, int starty, int endY) {
        
        ViewGroup item = (ViewGroup) LayoutInflater.from(view.getContext()).inflate(R.layout.portrait, null);
        ImageView avatar = (CircleImageView) item.findViewById(R.id.common_portrait_iv);
        TextView nameTv = (TextView) item.findViewById(R.id.contact_add_item_name_tv);
        // Three avatar cases: a positive referenceId shows the conference logo area, a group type
        // uses the project default avatar, and otherwise avatarUrl decides; a null avatarUrl
        // leaves the layout's default avatar.
        if (discuss.referenceId > 0) {
            avatar.setVisibility(View.GONE);
            ViewGroup conf_msg_logo_area = (ViewGroup) item.findViewById(R.id.conf_msg_logo_area);
            conf_msg_logo_area.setVisibility(View.VISIBLE);
            ImageView conf_avatar_iv = (ImageView) item.findViewById(R.id.conf_avatar_iv);
            ImageView conf_avatar_phone_iv = (ImageView) item.findViewById(R.id.conf_avatar_phone_iv);
            TextView conf_start_date_tv = (TextView) item.findViewById(R.id.conf_start_date_tv);
            AvatarUtil.setConferenceAvatar(discuss.avatarUrl, conf_avatar_iv, conf_avatar_phone_iv,
                    conf_start_date_tv, nameTv);
        }
        else if (discuss.isGroupType()) {
            AvatarUtil.setProjectDefaultAvatar(avatar, discuss.avatarUrl);
        }
        else {
            if (discuss.avatarUrl != null) {
                // A url without a comma is one image; with a comma, the two-image group avatar
                // area replaces the circle avatar and setMultiChatAvatar fills both images.
                if(!discuss.avatarUrl.contains(","))
                {
                    AvatarUtil.setGroupDefaultAvatar(avatar, discuss.avatarUrl);
                }else
                {
                    avatar.setVisibility(View.GONE);
                    ViewGroup common_group_avatar = (ViewGroup) item.findViewById(R.id.common_group_avatar);
                    common_group_avatar.setVisibility(View.VISIBLE);
                    ImageView iv1 = (ImageView) common_group_avatar.getChildAt(0);
                    ImageView iv2 = (ImageView) common_group_avatar.getChildAt(1);
                    AvatarUtil.setMultiChatAvatar(iv1, iv2, avatar, discuss.avatarUrl, discuss.discussionId);
                }

            }
            
        }
        // Set after the avatar helpers, so this name replaces any text setConferenceAvatar put
        // into nameTv.
        nameTv.setText(discuss.name);
        
        contentView.addView(item);
        item.setX(startx);
        item.setY(starty);
        playItemAnimation(contentView, view, tv, item, name, startx, starty, endY);
    }
    
    private static void playItemAnimation(ViewGroup contentView, View view, TextView view2,
            ViewGroup item, String name, int pw, int ph, int toY) {
        // yOffset is 30dp in pixels, e.g. 90 px at 3x density.
        int yOffset = DensityUtil2.dpToPx(30);
        
        // First phase, 150 ms: the item rises by yOffset while moving left by two thirds of it,
        // e.g. 90 px up and 60 px left.
        ValueAnimator startTranslateY = ValueAnimator.ofFloat(ph, ph - yOffset);
        // Values reach the item only through the update listener; setTarget on a plain
        // ValueAnimator does not animate anything itself.
        startTranslateY.setTarget(item);
        startTranslateY.setDuration(150);
        startTranslateY.setInterpolator(new LinearInterpolator());
        startTranslateY.addUpdateListener(new TranslateUpdateListener(item));
        
        ValueAnimator startTranslateX = ValueAnimator.ofFloat(pw, pw - yOffset * 2 / 3);
        startTranslateX.setTarget(item);
        startTranslateX.setDuration(150);
        startTranslateX.setInterpolator(new LinearInterpolator());
        startTranslateX.addUpdateListener(new TranslationXListener(item));
        
        // The fall's duration in ms is a third of the distance from the raised point to toY, in
        // int arithmetic: from ph 200 with yOffset 90 to toY 1100 is 990 px, so 330 ms.
        int duration = (toY - ph + yOffset) / 3;
        
        ValueAnimator endTranslateY = ValueAnimator.ofFloat(ph - yOffset, toY);
        endTranslateY.setTarget(item);
        endTranslateY.setDuration(duration);
        endTranslateY.setInterpolator(new LinearInterpolator());
        endTranslateY.addUpdateListener(new TranslationYListener(item));
        // ItemAnimationEndListener receives contentView and the item, and runs when the fall ends.
        endTranslateY.addListener(new ItemAnimationEndListener(contentView, item));
        
        // Fades from fully opaque to transparent in 30 ms.
        ValueAnimator fadeOut = ValueAnimator.ofFloat(1F, 0);
        fadeOut.setTarget(item);
        fadeOut.setDuration(30);
        fadeOut.setInterpolator(new LinearInterpolator());
        fadeOut.addUpdateListener(new AlphaListener(item));
        
        // The counter view scales 1, 1.5, 1 over 300 ms; ItemScaleEndListener receives it and name
        // for when that ends.
        ValueAnimator tv = ValueAnimator.ofFloat(1F, 1.5F, 1F);
        tv.setTarget(view2);
        tv.setDuration(300);
        tv.setInterpolator(new LinearInterpolator());
        tv.addUpdateListener(new ItemScaleUpdateListener(view2));
        
        tv.addListener(new ItemScaleEndListener(view2, name));
        
        // Timing from the set's start: both first-phase animators run 0 to 150 ms; the fall waits
        // for startTranslateX and for 150 ms; fade and scale wait for startTranslateX and for
        // duration + 70 ms. With duration 330 the fall runs 150 to 480 ms while fade and scale
        // start at 400 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(startTranslateY).with(startTranslateX);
        animatorSet.play(endTranslateY).after(startTranslateX).after(150);
        animatorSet.play(fadeOut).after(startTranslateX).after(duration + 70);
        animatorSet.play(tv).after(startTranslateX).after(duration + 70);
        animatorSet.start();
    }

    public static PopupWindow showEditTextPopup(Context context, View anchorView, String title, final PopupCallback2<String> callback) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.edittext_popwindow, null);

        PopupWindow popWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A focusable popup lets the EditText take keyboard input.
        popWindow.setFocusable(true);
        // 点击其他地方不取消
        popWindow.setOutsideTouchable(false);

        View cancleTv = contentView.findViewById(R.id.cancle);
        View confimTv = contentView.findViewById(R.id.confim);
        EditText editText = (EditText) contentView.findViewById(R.id.edittext);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.title);

        // Both listeners get the callback and the popup; the confirm one also gets the EditText to
        // read what was typed.
        cancleTv.setOnClickListener(new EditCancelClickListener(callback, popWindow));
        confimTv.setOnClickListener(new EditConfirmClickListener(callback, popWindow, editText));

        // A null title keeps whatever text the layout gives the title view.
        if (title != null){
            tvTitle.setText(title);
        }

        popWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        return popWindow;
    }

    /**
     * 显示广告提示
     */
    public static Dialog showADHint(final Context context, String imgUrl, String hintText) {
        LogUtil.info(TAG, "showADHint -> executed.");

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View view = LayoutInflater.from(context).inflate(R.layout.uc_ad_hint, null);
        final AlertDialog dialog = builder.create();

        final ImageView adImage = (ImageView) view.findViewById(R.id.iv_ad);
        // 关闭
        final View closeView = view.findViewById(R.id.iv_close);

        // The close view starts hidden; AdImageLoadTask, which is given the image view, the close
        // view, the context and the url, is queued on the image view's message queue.
        closeView.setVisibility(View.GONE);
        adImage.post(new AdImageLoadTask(adImage, closeView, context, imgUrl));

        // 点击关闭
        closeView.setOnClickListener(new AdCloseClickListener(dialog));
        // Shown before setContentView so the ad layout replaces the default AlertDialog layout;
        // touches outside do not dismiss it.
        dialog.show();
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    // ---- the names the screens call these by ----

    public static void showToast(String message, Context context, boolean longDuration) {
        // Adding a Context to showToast routes to showToastWithContext; the two-argument showToast
        // uses the app context directly.
        showToastWithContext(message, context, longDuration);
    }

    /** A short message at the bottom of the screen. */
    public static void showMessage(String message) {
        showToast(message, false);
    }

    public static void showMessage(String message, boolean longDuration) {
        showToast(message, longDuration);
    }

    /**
     * showTip, showToastMessage and show with (String, boolean) are all toasts; the same names
     * with other parameter lists show alerts, progress dialogs, result dialogs or tips, so the
     * argument types decide what appears.
     */
    public static void showTip(String message, boolean longDuration) {
        showToast(message, longDuration);
    }

    public static void showToastMessage(String message, boolean longDuration) {
        showToast(message, longDuration);
    }

    public static void show(String message, boolean longDuration) {
        showToast(message, longDuration);
    }

    public static void showMessage(String message, Context context, boolean longDuration) {
        showToastWithContext(message, context, longDuration);
    }

    public static void showToastMessage(String message, Context context, boolean longDuration) {
        showToastWithContext(message, context, longDuration);
    }

    /**
     * Despite the name, this overload and the (String, Context, boolean) forms of
     * showPromptDialog, showErrorDialog and showDialog show a toast, not a dialog.
     */
    public static void showMessageDialog(String message, Context context, boolean longDuration) {
        showToastWithContext(message, context, longDuration);
    }

    public static void showPromptDialog(String message, Context context, boolean longDuration) {
        showToastWithContext(message, context, longDuration);
    }

    public static void showErrorDialog(String message, Context context, boolean longDuration) {
        showToastWithContext(message, context, longDuration);
    }

    /** An error shown in an alert with only the confirm button (the SSO login screen's errors). */
    public static Dialog showErrorDialog(String title, String message, Context context) {
        // No listeners, so only the default confirm button appears; unlike showAlertMessage, this
        // alert is cancelable.
        return showCustomAlertMessage(title, message, null, null, context, null, null, true);
    }

    public static void showDialog(String message, Context context, boolean longDuration) {
        showToastWithContext(message, context, longDuration);
    }

    /** A titled alert with one OK button. */
    public static void showAlertDialog(String title, String message, Context context) {
        // Each (title, message, context) overload here becomes the single-button, non-cancelable
        // alert of showAlertMessage.
        showAlertMessage(title, message, context);
    }

    public static void show(String title, String message, Context context) {
        showAlertMessage(title, message, context);
    }

    public static void showAlert(String title, String message, Context context) {
        showAlertMessage(title, message, context);
    }

    public static void showMessage(String title, String message, Context context) {
        showAlertMessage(title, message, context);
    }

    public static void showMessageDialog(String title, String message, Context context) {
        showAlertMessage(title, message, context);
    }

    public static void showDialog(String title, String message, Context context) {
        showAlertMessage(title, message, context);
    }

    public static void showPromptDialog(String title, String message, Context context) {
        showAlertMessage(title, message, context);
    }

    /** An alert with OK and Cancel, each with its listener. */
    public static Dialog showDialog(String title, String message, Context context,
                                    DialogInterface.OnClickListener listener,
                                    DialogInterface.OnClickListener cancelListener, boolean cancelable) {
        // The cancel item appears only when cancelListener is non-null.
        return showSimpleAlertMessage(title, message, context, listener, cancelListener, cancelable);
    }

    public static Dialog showPromptDialog(String title, String message, Context context,
                                          DialogInterface.OnClickListener listener,
                                          DialogInterface.OnDismissListener dismissListener, boolean cancelable) {
        // A null cancel listener leaves only the confirm button; because showCustomAlertMessage
        // posts show(), the dismiss listener is already set when the dialog appears, and it
        // replaces any dismiss listener already on the dialog.
        Dialog dialog = showSimpleAlertMessage(title, message, context, listener, null, cancelable);
        if (dialog != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        return dialog;
    }

    /** An alert with the OK and Cancel texts given. */
    public static Dialog showDialog(String title, String message, String okTitle, String cancelTitle, Context context,
                                    DialogInterface.OnClickListener listener,
                                    DialogInterface.OnClickListener cancelListener, boolean cancelable) {
        // Empty button titles fall back to the common confirm and cancel strings.
        return showCustomAlertMessage(title, message, okTitle, cancelTitle, context, listener, cancelListener,
                cancelable);
    }

    public static Dialog showConfirmDialog(String title, String message, String okTitle, String cancelTitle,
                                           Context context, DialogInterface.OnClickListener listener,
                                           DialogInterface.OnClickListener cancelListener, boolean cancelable) {
        return showCustomAlertMessage(title, message, okTitle, cancelTitle, context, listener, cancelListener,
                cancelable);
    }

    /**
     * A confirm with two buttons of given texts and colours (colour resource ids): the first text goes with the first
     * listener (the secondary button), the second with the second (the main button).
     */
    public static Dialog showConfirmDialog(String title, String message, String firstText, String secondText,
                                           int firstColorRes, int secondColorRes, Context context,
                                           DialogInterface.OnClickListener firstListener,
                                           DialogInterface.OnClickListener secondListener, boolean cancelable) {
        // Context and message are checked in one condition, returning null with one log line for
        // either failure.
        if (context == null || ViewUtil2.isActivityFinished(context) || TextUtils.isEmpty(message)) {
            LogUtil.error(TAG, "showConfirmDialog-> param of context or message is null!");
            return null;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        // The second text and colour go to the positive button; no default text is substituted
        // when secondText is empty, unlike in showCustomAlertMessage.
        builder.setPositiveButton(secondText, secondColorRes, secondListener);
        // The first text is always added as the only item, with its colour and listener at index
        // 0, even when firstListener is null.
        builder.setItems(new String[]{firstText}, new int[]{firstColorRes},
                new DialogInterface.OnClickListener[]{firstListener});
        builder.setCancelable(cancelable);
        CustomDialog dialog = builder.create();
        // Shown synchronously, not posted to the main looper.
        dialog.show();
        return dialog;
    }

    /** An alert with only the confirm button, not cancelable. */
    public static void showSimpleAlert(String title, String message, Context context) {
        // The returned dialog is discarded; the alert has one confirm button and is not
        // cancelable.
        showCustomAlertMessage(title, message, null, null, context, null, null, false);
    }

    /** An alert with OK (and Cancel when a cancel listener is given), under the names the conference screens use. */
    public static Dialog show(String title, String message, Context context, DialogInterface.OnClickListener listener,
                              DialogInterface.OnClickListener cancelListener, boolean cancelable) {
        // Goes through showDialog to showSimpleAlertMessage, so default button texts are used.
        return showDialog(title, message, context, listener, cancelListener, cancelable);
    }

    public static Dialog showAlertDialog(String title, String message, Context context,
                                         DialogInterface.OnClickListener listener,
                                         DialogInterface.OnClickListener cancelListener, boolean cancelable) {
        return showDialog(title, message, context, listener, cancelListener, cancelable);
    }

    public static Dialog show(String title, String message, String okTitle, String cancelTitle, Context context,
                              DialogInterface.OnClickListener listener,
                              DialogInterface.OnClickListener cancelListener, boolean cancelable) {
        return showCustomAlertMessage(title, message, okTitle, cancelTitle, context, listener, cancelListener,
                cancelable);
    }

    public static Dialog showAlertDialog(String title, String message, String okTitle, String cancelTitle,
                                         Context context, DialogInterface.OnClickListener listener,
                                         DialogInterface.OnClickListener cancelListener, boolean cancelable) {
        return showCustomAlertMessage(title, message, okTitle, cancelTitle, context, listener, cancelListener,
                cancelable);
    }

    /**
     * A popup with a password field: the value given is shown as the hint; cancel goes to onPopupShown, the typed text
     * (trimmed) to onPopupResult.
     */
    public static PopupWindow showPasswordInputPopup(Context context, View anchorView, String value,
                                                     final com.sellelor.uc.activity.chat.InputPopupCallback<String> callback) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.edittext_popwindow, null);
        // Final because the click listeners below refer to the popup and the EditText.
        final PopupWindow popWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        final EditText editText = (EditText) contentView.findViewById(R.id.edittext);
        // The password variation masks the typed characters.
        editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT
                | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
        if (value != null) {
            // The value appears as a hint; the field itself starts empty.
            editText.setHint(value);
        }
        // Neither button closes the popup here: cancel calls onPopupShown and confirm
        // onPopupResult, both with the popup, so the callback has to dismiss it. With a null
        // callback both buttons do nothing.
        contentView.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onPopupShown(popWindow);
                }
            }
        });
        contentView.findViewById(R.id.confim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The text is trimmed before delivery: "  abc  " arrives as "abc", and a field
                    // of only spaces arrives as "".
                    callback.onPopupResult(popWindow, editText.getText().toString().trim());
                }
            }
        });
        popWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        return popWindow;
    }

    public static Dialog showConfirmDialog(String title, String message, Context context,
                                           DialogInterface.OnClickListener listener,
                                           DialogInterface.OnClickListener cancelListener, boolean cancelable) {
        return showSimpleAlertMessage(title, message, context, listener, cancelListener, cancelable);
    }

    public static void showContextToast(String message, Context context, boolean longDuration) {
        showToastWithContext(message, context, longDuration);
    }

    /** A waiting dialog with the message; cancellable when a cancel listener is given. */
    public static Dialog showProgressDialog(String message, Context context, DialogInterface.OnCancelListener listener) {
        // These (message, context, OnCancelListener) aliases all forward to showProgressMessage; a
        // non-null listener makes the dialog cancelable.
        return showProgressMessage(message, context, listener);
    }

    public static Dialog showWaitingDialog(String message, Context context, DialogInterface.OnCancelListener listener) {
        return showProgressMessage(message, context, listener);
    }

    public static Dialog showLoadingDialog(String message, Context context, DialogInterface.OnCancelListener listener) {
        return showProgressMessage(message, context, listener);
    }

    public static Dialog showWaitDialog(String message, Context context, DialogInterface.OnCancelListener listener) {
        return showProgressMessage(message, context, listener);
    }

    public static Dialog showCancelableDialog(String message, Context context, DialogInterface.OnCancelListener listener) {
        return showProgressMessage(message, context, listener);
    }

    /**
     * show with an OnCancelListener is a progress dialog, while show with (String, boolean) is a
     * toast and show with a title and message an alert.
     */
    public static Dialog show(String message, Context context, DialogInterface.OnCancelListener listener) {
        return showProgressMessage(message, context, listener);
    }

    /** A waiting popup over the activity. */
    public static PopupWindow showProgressPopup(Activity activity, String message) {
        // The Activity-only popup aliases centre on the activity's decor view; the forms taking an
        // anchor view centre in that anchor's window.
        return showPopupMessage(activity, message);
    }

    public static PopupWindow showLoadingPopup(Activity activity, String message) {
        return showPopupMessage(activity, message);
    }

    public static PopupWindow showProgress(Activity activity, String message) {
        return showPopupMessage(activity, message);
    }

    public static PopupWindow showWaitingDialog(Activity activity, String message) {
        return showPopupMessage(activity, message);
    }

    /**
     * Forwards straight to showPopupMessageAt, with the same check that leaves the popup unshown
     * for a finishing Activity.
     */
    public static PopupWindow showProgressPopup(Context context, View anchorView, String message) {
        return showPopupMessageAt(context, anchorView, message);
    }

    public static PopupWindow showRevocationPopup(Activity activity, View anchorView, String message) {
        return showPopupMessageAt(activity, anchorView, message);
    }

    /** The outcome of an operation, shown for a moment (result 0 a success). */
    public static void showErrorDialog(Context context, String message, int result, DialogInterface.OnDismissListener listener) {
        // Every (Context, String, int, OnDismissListener) overload below, whatever its name, shows
        // the timed result dialog: result 0 the ok icon for 500 ms, any other value the error icon
        // for 2000 ms.
        showProgressResult(context, message, result, listener);
    }

    public static void showErrorDialogAt(Context context, String message, int result, DialogInterface.OnDismissListener listener) {
        showProgressResult(context, message, result, listener);
    }

    public static void showError(Context context, String message, int result, DialogInterface.OnDismissListener listener) {
        showProgressResult(context, message, result, listener);
    }

    public static void showErrorMsg(Context context, String message, int result, DialogInterface.OnDismissListener listener) {
        showProgressResult(context, message, result, listener);
    }

    public static void showErrorMessage(Context context, String message, int result, DialogInterface.OnDismissListener listener) {
        showProgressResult(context, message, result, listener);
    }

    public static void showMessage(Context context, String message, int result, DialogInterface.OnDismissListener listener) {
        showProgressResult(context, message, result, listener);
    }

    public static void showMessageDialog(Context context, String message, int result, DialogInterface.OnDismissListener listener) {
        showProgressResult(context, message, result, listener);
    }

    public static void showPromptDialog(Context context, String message, int result, DialogInterface.OnDismissListener listener) {
        showProgressResult(context, message, result, listener);
    }

    public static void showResult(Context context, String message, int result, DialogInterface.OnDismissListener listener) {
        showProgressResult(context, message, result, listener);
    }

    public static void showResultDialog(Context context, String message, int result, DialogInterface.OnDismissListener listener) {
        showProgressResult(context, message, result, listener);
    }

    public static void showResultMessage(Context context, String message, int result, DialogInterface.OnDismissListener listener) {
        showProgressResult(context, message, result, listener);
    }

    public static void showTimedMessage(Context context, String message, int result, DialogInterface.OnDismissListener listener) {
        showProgressResult(context, message, result, listener);
    }

    public static void showTip(Context context, String message, int result, DialogInterface.OnDismissListener listener) {
        showProgressResult(context, message, result, listener);
    }

    /**
     * With this parameter list showAlertDialog is the timed result dialog, not an alert.
     */
    public static void showAlertDialog(Context context, String message, int result, DialogInterface.OnDismissListener listener) {
        showProgressResult(context, message, result, listener);
    }

    public static void show(Context context, String message, int result, DialogInterface.OnDismissListener listener) {
        showProgressResult(context, message, result, listener);
    }

    /** A tip sliding in under the view. */
    public static void showTip(View anchorView, String message) {
        // The tip aliases take no icon, except showTopTip, which passes its icon resource through.
        showAlertTip(anchorView, message);
    }

    public static void showTipView(View anchorView, String message) {
        showAlertTip(anchorView, message);
    }

    public static void showTopTip(View anchorView, String message, int iconRes) {
        showAlertTipWithIcon(anchorView, message, iconRes);
    }

    /** The menu of a message: one button a text id. */
    public static Dialog showMenuDialog(String title, List<Integer> items, Context context, DialogClickCallback callback,
                                        boolean hasTitle) {
        // Menu aliases: each row is a string resource id, with optional subtitles; null returns
        // follow showMsgMenuWithWidth's context check.
        return showMsgMenu(title, items, context, callback, hasTitle);
    }

    public static Dialog showMenuDialog(String title, List<Integer> items, List<String> subTitles, Context context,
                                        DialogClickCallback callback, boolean hasTitle) {
        return showMsgMenuWithSubtitles(title, items, subTitles, context, callback, hasTitle);
    }

    public static Dialog showListDialog(String title, List<Integer> items, Context context, DialogClickCallback callback,
                                        boolean hasTitle) {
        return showMsgMenu(title, items, context, callback, hasTitle);
    }

    public static Dialog showListDialog(String title, List<Integer> items, List<String> subTitles, Context context,
                                        DialogClickCallback callback, boolean hasTitle) {
        return showMsgMenuWithSubtitles(title, items, subTitles, context, callback, hasTitle);
    }

    /** Asks whether to copy the content, and copies it on OK. */
    public static void showCopyDialog(Context context, String title, String message, String content) {
        // Same as showLogoutConfirm: content goes to the CopyTextOnClickListener run on OK.
        showLogoutConfirm(context, title, message, content);
    }

    /** The choice of taking a photo or picking one, for an avatar. */
    public static Dialog showAvatarMenu(int x, int y, Context context, View.OnClickListener click) {
        // The avatar aliases forward x, y and the one click listener shared by all three buttons.
        return showChooseAvatarDialog(x, y, context, click);
    }

    public static Dialog showAvatarSelectDialog(int x, int y, Context context, View.OnClickListener click) {
        return showChooseAvatarDialog(x, y, context, click);
    }

    public static Dialog showPhotoMenuDialog(int x, int y, Context context, View.OnClickListener click) {
        return showChooseAvatarDialog(x, y, context, click);
    }

    public static Dialog showHighLevelHelp(Context context) {
        // Returns the help dialog already showing.
        return createHighLevelHelpDialog(context);
    }

    public static Dialog showVideoRoomRemind(Context context) {
        return createVideoRoomHintDialog(context);
    }

    public static Dialog showVideoRoomRemindDialog(Context context) {
        return createVideoRoomHintDialog(context);
    }

    public static Dialog showAdDialog(Context context, String imgUrl, String hintText) {
        // hintText is forwarded unchanged to showADHint.
        return showADHint(context, imgUrl, hintText);
    }

    /**
     * Dismisses only a non-null dialog that is showing, so calling it twice or with null does
     * nothing.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /*
     * The selection screens' "fly to the selected count" effect, under the names they call it by.
     */

    public static void playSelectAnimation(ViewGroup contentView, View view, TextView tv, String name,
            Discussion discuss, int startx, int starty, int endY) {
        // The overload is picked by entity type, Discussion, Contacter, PhoneContacter or
        // Department, and each builds its own portrait item before the shared playItemAnimation.
        addDiscussionItem(contentView, view, tv, name, discuss, startx, starty, endY);
    }

    public static void playSelectAnimation(ViewGroup contentView, View view, TextView tv, String name,
            Contacter contacter, boolean bPost, int startx, int starty, int endY) {
        addContacterItem(contentView, view, tv, name, contacter, bPost, startx, starty, endY);
    }

    public static void showSelectAnimation(ViewGroup contentView, View view, TextView tv, String name,
            Discussion discuss, int startx, int starty, int endY) {
        addDiscussionItem(contentView, view, tv, name, discuss, startx, starty, endY);
    }

    public static void animateSelection(ViewGroup contentView, View view, TextView tv, String name,
            Contacter contacter, boolean bPost, int startx, int starty, int endY) {
        addContacterItem(contentView, view, tv, name, contacter, bPost, startx, starty, endY);
    }

    public static void showContacterSelectAnim(ViewGroup contentView, View view, TextView tv, String name,
            Contacter contacter, boolean bPost, int startx, int starty, int endY) {
        addContacterItem(contentView, view, tv, name, contacter, bPost, startx, starty, endY);
    }

    public static void showFlyAnimation(ViewGroup contentView, View view, TextView tv, String name,
            PhoneContacter contacter, int startx, int starty, int endY) {
        addPhoneContacterItem(contentView, view, tv, name, contacter, startx, starty, endY);
    }

    public static void showDeptSelectAnim(ViewGroup contentView, View view, TextView tv, String name,
            Department department, int startx, int starty, int endY) {
        addDepartmentItem(contentView, view, tv, name, department, startx, starty, endY);
    }

    /** A menu of text ids to choose one from. */
    public static Dialog showChoiceDialog(String title, List<Integer> items, Context context, DialogClickCallback callback,
            boolean hasTitle) {
        // Goes through showMenuDialog to showMsgMenu, with null subtitles.
        return showMenuDialog(title, items, context, callback, hasTitle);
    }

    /** An alert whose OK and Cancel buttons take the given colours. */
    public static Dialog showCustomDialog(String title, String message, String okTitle, String canTitle, int okColor,
            int canColor, Context context, DialogInterface.OnClickListener listener,
            DialogInterface.OnClickListener cancelListener, boolean bcancel) {
        // Colours follow showCustomAlertMessageWithColor: okColor only with an okTitle, canColor
        // only when above zero.
        return showCustomAlertMessageWithColor(title, message, okTitle, canTitle, okColor, canColor, context, listener,
                cancelListener, bcancel);
    }

    public static Dialog showThreeButtonDialog(String title, String message, String okTitle, String canTitle1,
            String canTitle2, Context context, DialogInterface.OnClickListener listener,
            DialogInterface.OnClickListener cancelListener1, DialogInterface.OnClickListener cancelListener2,
            boolean bcancel) {
        // Both extra buttons are always added, with no fallback text when their titles are empty.
        return showCustomAlertMessageWithThreeButtons(title, message, okTitle, canTitle1, canTitle2, context, listener,
                cancelListener1, cancelListener2, bcancel);
    }
}
