/*
 * Builds and runs a two-layer popup menu shown at an anchor view: a background popup whose height
 * shrinks for each hidden item, and a menu popup with chat, conference, yunku and scan items plus
 * a close button. The constructor reads feature flags from the session's user info, then creates
 * both popups and all animations. togglePopup shows both popups and starts the close button's
 * rotate-in, whose listener staggers the item animations. Dismissing either popup plays the
 * rotate-out, closes the other popup and fades the overlay. Listener classes in this package read
 * and write the package-private fields directly.
 */
package com.sellelor.uc.base.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.conf.AddConferenceActivity;
import com.sellelor.uc.activity.select.SelectContacterActivity;
import com.sellelor.uc.activity.select.SelectFromStartChat;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DensityUtil2;
import com.sellelor.uc.base.util.PermissionUtil2;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import external.google.zxing.CaptureActivity;

public class PopupWindowCreator implements View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Full-screen cover that fades in with the panel; FadeOutAnimationListener sets it to GONE,
     * and the dismiss listeners check its visibility.
     */
    View overlayView;
    private ImageView anchorView;
    private ImageView closeButton;
    private RotateAnimation closeRotateIn;
    private RotateAnimation closeRotateOut;
    /**
     * One set per item, started by PanelOpenAnimationListener. The durations grow by 100 ms from
     * set to set, so the items arrive one after another.
     */
    AnimationSet columnAnimationSet1;
    AnimationSet columnAnimationSet2;
    AnimationSet columnAnimationSet3;
    AnimationSet columnAnimationSet4;
    /**
     * Background layer; its dismiss listener also dismisses menuPopup.
     */
    PopupWindow backgroundPopup;
    /**
     * Holds the item rows and close button; its dismiss listener also dismisses backgroundPopup.
     */
    PopupWindow menuPopup;
    RelativeLayout startChatItem;
    /**
     * addConfItem and yunkuItem stay null when compactMenu is true.
     */
    RelativeLayout addConfItem;
    RelativeLayout yunkuItem;
    RelativeLayout scanItem;
    private AlphaAnimation fadeIn;
    AlphaAnimation fadeOut;
    /**
     * Set when the rotate-out starts and cleared by showPanelAnimation, so the rotate-out plays at
     * most once per opening.
     */
    private boolean closeAnimationRunning;
    private int layoutResId;
    private int contentLayoutResId;
    private int statusBarHeight;// 状态栏高度
    /**
     * Taken from the constructor's fullscreen argument; when true, the conference and yunku rows
     * are neither looked up nor wired.
     */
    boolean compactMenu;
    /**
     * Show flags settled in initState; each false flag takes 60 dp off the background popup's
     * height.
     */
    boolean showAddConfMenu;
    boolean showYunkuMenu;
    boolean showScanMenu;
    boolean showChatMenu;

    /**
     * PopupWindowCreator Constructor: initialize objects
     *
     * @param context
     *            caller context
     * @param layoutResId
     *            layout ID of background view of PopupWindow
     * @param contentLayoutResId
     *            content layout ID of PopupWindow
     * @param overlayView
     *            The background that completely covers the view
     * @param anchorView
     *            view the popups are shown at
     * @param statusBarHeight
     *            the current phone's statusbar height
     * @param fullscreen
     *            if true, the conference and yunku items are not set up
     */
    public PopupWindowCreator(Context context, int layoutResId, int contentLayoutResId, View overlayView,
                              ImageView anchorView, int statusBarHeight, boolean fullscreen) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.layoutResId = layoutResId;
        this.contentLayoutResId = contentLayoutResId;
        this.overlayView = overlayView;
        this.anchorView = anchorView;
        this.statusBarHeight = statusBarHeight;
        compactMenu = fullscreen;

        // Must run last, because it inflates layouts with inflater and reads layoutResId,
        // contentLayoutResId, statusBarHeight and compactMenu, which are all assigned above.
        initState();
    }

    /**
     * @Description 初始化
     */
    private void initState() {
        // These defaults stand when there is no user info or config; nothing in this class sets
        // showYunkuMenu to true.
        showYunkuMenu = false;
        showAddConfMenu = true;
        showScanMenu = true;
        showChatMenu = true;

        UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
        // When a config exists: the conference item follows isCalendarEnabled, scan follows
        // isEmailEnabled, and chat follows isSecureEnabled.
        if (userInfo != null && userInfo.config != null) {
            showAddConfMenu = userInfo.config.isCalendarEnabled();
            showScanMenu = userInfo.config.isEmailEnabled();
            showChatMenu = userInfo.config.isSecureEnabled();
        }

        // Flags must be final before initPopupWindows, because it sizes the background popup from
        // them.
        initPopupWindows();
        initAnimations();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int vId = v.getId();

        // The close area only starts the rotate-out; DelayedFadeOutListener then dismisses the
        // menu 400 ms later.
        if (vId == R.id.close_btn_area) {
            playCloseAnimation();
        }
        else if (vId == R.id.conf_iv || vId == R.id.msg_menu_addconf) {
            // Dismissing fires ContentPopupDismissListener, which also closes the background popup
            // and fades the overlay before the new activity starts.
            menuPopup.dismiss();
            Intent openNewMeet = new Intent(context, AddConferenceActivity.class);
            openNewMeet.putExtra("extra_share_id", 0);
            context.startActivity(openNewMeet);
        }
        else if (vId == R.id.chat_iv || vId == R.id.msg_menu_startchat) {
            // Same dismiss-then-start order as the conference item, opening the contact picker in
            // start-chat mode.
            menuPopup.dismiss();
            Intent startSelectContacter = new Intent(context, SelectContacterActivity.class);
            startSelectContacter.putExtra("extra_select_from", new SelectFromStartChat());
            context.startActivity(startSelectContacter);
        }
        else if (vId == R.id.msg_menu_yunku) {
            // no action for this item
        }
        else if (vId == R.id.msg_menu_scan) {
            // 请求访问相机权限
            RxPermissions permissions = new RxPermissions(((Activity) context).getParent());
            // context is cast to Activity just above, so a non-Activity context throws
            // ClassCastException on a scan click. The menu stays open until the camera permission
            // result arrives.
            permissions.request(new String[] { Manifest.permission.CAMERA }).subscribe(granted -> {
                if (granted) {
                    menuPopup.dismiss();
                    Intent intent = new Intent(context, CaptureActivity.class);
                    intent.putExtra("capture_action_str", CaptureActivity.CaptureAction.APPCENTER.getCode());
                    context.startActivity(intent);
                }
                else {
                    // On denial the menu stays open and only a log line and a permission toast are
                    // produced.
                    LogUtil.e("PopupWindowCreator", "onCreate -> showDeniedToast(UCPermission.REQ_CODE.CAMERA)");
                    PermissionUtil2.showPermissionToast(6);
                }
            });
        }
        // Runs for every click, including the yunku row, which does nothing else.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * @Description 初始化动画效果
     */
    private void initAnimations() {
        /************************************ column animations *************************************/
        columnAnimationSet1 = new AnimationSet(true);
        columnAnimationSet2 = new AnimationSet(true);
        columnAnimationSet3 = new AnimationSet(true);
        columnAnimationSet4 = new AnimationSet(true);

        // Each item slides 30 dp to the right from its layout position, with no vertical movement.
        TranslateAnimation columnTranslateAnimation1 = new TranslateAnimation(0f, DensityUtil2.dpToPx(30), 0f, 0f);
        TranslateAnimation columnTranslateAnimation2 = new TranslateAnimation(0f, DensityUtil2.dpToPx(30), 0f, 0f);
        TranslateAnimation columnTranslateAnimation3 = new TranslateAnimation(0f, DensityUtil2.dpToPx(30), 0f, 0f);
        TranslateAnimation columnTranslateAnimation4 = new TranslateAnimation(0f, DensityUtil2.dpToPx(30), 0f, 0f);
        // Slides take 300, 400, 500 and 600 ms and fades take 500 to 800 ms, so items started
        // together finish one after another.
        columnTranslateAnimation1.setDuration(300);
        columnTranslateAnimation2.setDuration(400);
        columnTranslateAnimation3.setDuration(500);
        columnTranslateAnimation4.setDuration(600);

        AlphaAnimation alphaAnimation1 = new AlphaAnimation(0, 1);
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(0, 1);
        AlphaAnimation alphaAnimation3 = new AlphaAnimation(0, 1);
        AlphaAnimation alphaAnimation4 = new AlphaAnimation(0, 1);
        alphaAnimation1.setDuration(500);
        alphaAnimation2.setDuration(600);
        alphaAnimation3.setDuration(700);
        alphaAnimation4.setDuration(800);

        columnAnimationSet1.addAnimation(columnTranslateAnimation1);
        columnAnimationSet2.addAnimation(columnTranslateAnimation2);
        columnAnimationSet3.addAnimation(columnTranslateAnimation3);
        columnAnimationSet4.addAnimation(columnTranslateAnimation4);

        columnAnimationSet1.addAnimation(alphaAnimation1);
        columnAnimationSet2.addAnimation(alphaAnimation2);
        columnAnimationSet3.addAnimation(alphaAnimation3);
        columnAnimationSet4.addAnimation(alphaAnimation4);

        AccelerateInterpolator interpolator = new AccelerateInterpolator();

        columnAnimationSet1.setInterpolator(interpolator);
        columnAnimationSet2.setInterpolator(interpolator);
        columnAnimationSet3.setInterpolator(interpolator);
        columnAnimationSet4.setInterpolator(interpolator);

        // fillAfter keeps each item at the end offset and full opacity instead of snapping back
        // when its set ends.
        columnAnimationSet1.setFillAfter(true);
        columnAnimationSet2.setFillAfter(true);
        columnAnimationSet3.setFillAfter(true);
        columnAnimationSet4.setFillAfter(true);

        // Only set 1 carries a listener; it makes the enabled items visible when that set starts.
        columnAnimationSet1.setAnimationListener(new PanelShowAnimationListener(this));

        /************************************ close button animations *************************************/
        closeRotateIn = new RotateAnimation(0, 1485, TranslateAnimation.RELATIVE_TO_SELF, 0.5f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.5f);
        // The rotate-in spins 1485 degrees (4 × 360 + 45) and leaves the icon at 45 degrees. The
        // rotate-out starts at 1125 (3 × 360 + 45), the same visible angle, and unwinds to 0. Both
        // pivot on the icon's center.
        closeRotateOut = new RotateAnimation(1125, 0, TranslateAnimation.RELATIVE_TO_SELF, 0.5f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.5f);
        closeRotateIn.setDuration(600);
        closeRotateOut.setDuration(400);
        closeRotateIn.setFillAfter(true);
        closeRotateOut.setFillAfter(true);
        // The rotate-in's end starts the item animations; the rotate-out's start schedules the
        // menu dismissal.
        closeRotateIn.setAnimationListener(new PanelOpenAnimationListener(this));
        closeRotateOut.setAnimationListener(new DelayedFadeOutListener(this));

        /************************************ fade animations *************************************/
        fadeIn = new AlphaAnimation(0, 1);
        // The fades use 500 ms; their listeners switch overlayView between VISIBLE and GONE.
        fadeOut = new AlphaAnimation(1, 0);
        fadeIn.setDuration(500);
        fadeOut.setDuration(500);
        fadeIn.setAnimationListener(new FadeInAnimationListener(this));
        fadeOut.setAnimationListener(new FadeOutAnimationListener(this));
    }

    /**
     * @Description 初始化 PopupWindow
     */
    private void initPopupWindows() {
        // create backgroundPopup window
        int hiddenItemCount = 0;
        // Counts disabled items. showYunkuMenu is false after initState, so at least one item
        // counts as hidden.
        if (!showChatMenu) {
            hiddenItemCount += 1;
        }

        if (!showYunkuMenu) {
            hiddenItemCount += 1;
        }

        if (!showAddConfMenu) {
            hiddenItemCount += 1;
        }

        if (!showScanMenu) {
            hiddenItemCount += 1;
        }

        // Example: chat and scan on, conference and yunku off gives 2 hidden items, so the height
        // is dpToPx(350) minus 2 × dpToPx(60), about 230 dp in pixels.
        int popHeight = DensityUtil2.dpToPx(350) - DensityUtil2.dpToPx(60) * hiddenItemCount;
        View popView = inflater.inflate(layoutResId, null);
        popView.setDrawingCacheEnabled(false);
        backgroundPopup = new PopupWindow(popView, LayoutParams.MATCH_PARENT, popHeight);
        backgroundPopup.setFocusable(true);
        backgroundPopup.setOutsideTouchable(true);
        // A non-null background drawable lets outside touches dismiss a PopupWindow on older
        // Android releases.
        backgroundPopup.setBackgroundDrawable(new BitmapDrawable());
        backgroundPopup.setAnimationStyle(R.style.popwindow_bg_anim_style);
        backgroundPopup.setOnDismissListener(new PanelPopupDismissListener(this));

        // create content popup window
        View contentView = inflater.inflate(contentLayoutResId, null);
        contentView.setDrawingCacheEnabled(false);

        // set status bar height
        RelativeLayout statusBarArea = (RelativeLayout) contentView.findViewById(R.id.status_bar_area);
        // The spacer's height is set to statusBarHeight, so the rows start below it.
        statusBarArea.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, statusBarHeight));

        // init groups
        RelativeLayout closeButtonArea = (RelativeLayout) contentView.findViewById(R.id.close_btn_area);
        closeButton = (ImageView) contentView.findViewById(R.id.close_btn);
        closeButton.setDrawingCacheEnabled(false);

        startChatItem = (RelativeLayout) contentView.findViewById(R.id.msg_menu_startchat);
        startChatItem.setDrawingCacheEnabled(false);
        ImageView startchativ = (ImageView) startChatItem.findViewById(R.id.chat_iv);
        // The close area, chat row and scan row are wired in every mode.
        closeButtonArea.setOnClickListener(this);
        startChatItem.setOnClickListener(this);
        scanItem = (RelativeLayout) contentView.findViewById(R.id.msg_menu_scan);
        scanItem.setOnClickListener(this);
        // The chat icon gets the listener too; onClick treats chat_iv like its row.
        startchativ.setOnClickListener(this);

        // In compact mode these rows stay null, and PanelOpenAnimationListener and
        // PanelShowAnimationListener check compactMenu before using them.
        if (!compactMenu) {
            addConfItem = (RelativeLayout) contentView.findViewById(R.id.msg_menu_addconf);
            addConfItem.setDrawingCacheEnabled(false);
            addConfItem.setOnClickListener(this);
            ImageView confiv = (ImageView) addConfItem.findViewById(R.id.conf_iv);
            confiv.setOnClickListener(this);

            yunkuItem = (RelativeLayout) contentView.findViewById(R.id.msg_menu_yunku);
            yunkuItem.setDrawingCacheEnabled(false);
            yunkuItem.setOnClickListener(this);
        }

        // initialize menu popup window
        menuPopup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, so an outside tap or back press dismisses the popup and
        // fires its dismiss listener.
        menuPopup.setOutsideTouchable(true);
        menuPopup.setFocusable(true);
        menuPopup.setBackgroundDrawable(new BitmapDrawable());
        menuPopup.setAnimationStyle(R.style.popwindow_content_anim_style);
        menuPopup.setOnDismissListener(new ContentPopupDismissListener(this));
    }

    /**
     * @Description 播放关闭界面动画
     */
    public void playCloseAnimation() {
        // The close button and both dismiss listeners can all call this; the flag stops later
        // calls from restarting the rotation and scheduling a second dismissal.
        if (!closeAnimationRunning) {
            closeButton.startAnimation(closeRotateOut);
            closeAnimationRunning = true;
        }
    }

    /**
     * @Description 播放显示界面动画
     */
    private void showPanelAnimation() {
        // Runs only if both popups actually appeared, and clears closeAnimationRunning so the next
        // close can play.
        if (backgroundPopup.isShowing() && menuPopup.isShowing()) {
            closeButton.startAnimation(closeRotateIn);
            // Made visible before the fade-in starts; FadeInAnimationListener sets it again when
            // the fade begins.
            overlayView.setVisibility(View.VISIBLE);
            overlayView.startAnimation(fadeIn);
            closeAnimationRunning = false;
        }
    }

    /**
     * @Description PopupWindow显示或关闭
     *
     * @param close
     *            if true, the menu popup is dismissed
     */
    public void togglePopup(boolean close) {
        // With close false and the menu hidden, there are two cases. If the background is hidden
        // too, both popups are shown and the open animation runs. If only the background is up, it
        // is dismissed. Every other call dismisses the menu.
        if (!close && (null == menuPopup || !menuPopup.isShowing())) {
            if (null == backgroundPopup || !backgroundPopup.isShowing()) {
                // Both popups use the same 0, 60 offset with no gravity, so the menu lines up over
                // the background.
                backgroundPopup.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 60);
                menuPopup.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 60);

                // show popup animation
                showPanelAnimation();

            }
            else {
                // Its dismiss listener plays the rotate-out and fades out the overlay.
                backgroundPopup.dismiss();
            }
        }
        else {
            // Fires ContentPopupDismissListener, which also closes the background popup and fades
            // the overlay.
            menuPopup.dismiss();
        }
    }
}
