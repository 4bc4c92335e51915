package com.sellelor.common.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.sellelor.common.popup.animator.PopupAnimator;
import com.sellelor.common.popup.core.AttachPopupView;
import com.sellelor.common.popup.core.BasePopupView;
import com.sellelor.common.popup.core.BottomPopupView;
import com.sellelor.common.popup.core.CenterPopupView;
import com.sellelor.common.popup.core.PopupInfo;
import com.sellelor.common.popup.core.PositionPopupView;
import com.sellelor.common.popup.enums.PopupAnimation;
import com.sellelor.common.popup.enums.PopupPosition;
import com.sellelor.common.popup.enums.PopupType;
import com.sellelor.common.popup.impl.AttachListPopupView;
import com.sellelor.common.popup.impl.BottomListPopupView;
import com.sellelor.common.popup.impl.CenterListPopupView;
import com.sellelor.common.popup.impl.CheckConfirmPopupView;
import com.sellelor.common.popup.impl.ConfirmNewPopupView;
import com.sellelor.common.popup.impl.ConfirmPopupView;
import com.sellelor.common.popup.impl.InputConfirmPopupView;
import com.sellelor.common.popup.impl.LoadingPopupView;
import com.sellelor.common.popup.interfaces.OnCancelListener;
import com.sellelor.common.popup.interfaces.OnCheckConfirmListener;
import com.sellelor.common.popup.interfaces.OnConfirmListener;
import com.sellelor.common.popup.interfaces.OnInputConfirmListener;
import com.sellelor.common.popup.interfaces.OnMoreListener;
import com.sellelor.common.popup.interfaces.OnSelectListener;
import com.sellelor.common.popup.interfaces.PopupCallback;
import com.sellelor.common.popup.util.XPermission;

/**
 * The static settings below are process-wide. Every popup reads the same color and duration
 * values, so a change affects all popups created afterwards.
 */
public class GNetPopup {

  private static int primaryColor = Color.parseColor("#121212");

  /**
   * Defaults to 350. setAnimationDuration refuses negative values, so this never goes below 0.
   */
  private static int animationDuration = 350;

  public static int statusBarShadowColor = Color.parseColor("#55000000");

  private static int shadowBgColor = Color.parseColor("#9F000000");

  /**
   * Not instantiable; the class only holds static settings and the Builder.
   */
  private GNetPopup(){}


  public static int getAnimationDuration() {
    return animationDuration;
  }

  /**
   * 获取主题背景色
   * @return
   */
  public static int getPrimaryColor() {
    return primaryColor;
  }

  /**
   * 阴影背景色
   * @return
   */
  public static int getShadowBgColor() {
    return shadowBgColor;
  }

  /**
   * 请求悬浮窗权限
   *
   * @param context  上下文对象
   */
  public static void requestOverlayPermission(Context context, XPermission.SimpleCallback callback) {
    // Below API 23, drawing overlays needs no runtime grant. On that path the callback reports
    // granted at once, on the calling thread.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      XPermission.create(context).requestDrawOverlays(callback);
    }else callback.onGranted();
  }

  public static void setAnimationDuration(int animationDuration) {
    // A negative value is ignored and the previous duration kept; zero is accepted.
    if(animationDuration >= 0) GNetPopup.animationDuration = animationDuration;
  }

  /**
   * 设置主题背景色
   * @param primaryColor
   */
  public static void setPrimaryColor(int primaryColor) {
    GNetPopup.primaryColor = primaryColor;
  }

  public static void setShadowBgColor(int shadowBgColor) {
    GNetPopup.shadowBgColor = shadowBgColor;
  }

  /**
   * Collects options into a single PopupInfo. Each as* method hands this same instance to the view
   * it creates, so changes made on the Builder afterwards still reach that view. Views built from
   * one Builder share one PopupInfo.
   */
  public static class Builder {

    private final PopupInfo popupInfo;
    private Context context;

    public Builder(Context context){
      // Every popup view this Builder creates is constructed with this context.
      this.context = context;
      this.popupInfo = new PopupInfo();
    }


    /**
     * 依附的View对象，建议使用TextView或者它的子类，如Button。会自动计算参照物View在屏幕中的位置，然后显示在它合适的地方
     * @param atView
     * @return
     */
    public Builder atView(View atView) {
      popupInfo.atView = atView;
      return this;
    }

    /**
     * 设置弹窗是否自动消失
     * @param autoDismiss
     * @return
     */
    public Builder autoDismiss(Boolean autoDismiss) {
      // Takes a boxed Boolean, like several setters here, so null can be passed and is stored as
      // is.
      popupInfo.autoDismiss = autoDismiss;
      return this;
    }

    /**
     * 是否让弹窗中的编辑框主动获取焦点（仅对于带有编辑框的弹窗）
     * @param autoFocusEditText
     * @return
     */
    public Builder autoFocusEditText(boolean autoFocusEditText) {
      popupInfo.autoFocusEditText = autoFocusEditText;
      return this;
    }

    /**
     * 是否自动显示键盘
     * @param autoOpenSoftInput
     * @return
     */
    public Builder autoOpenSoftInput(Boolean autoOpenSoftInput) {
      popupInfo.autoOpenSoftInput = autoOpenSoftInput;
      return this;
    }

    /**
     * 自定义动画器
     * @param customAnimator
     * @return
     */
    public Builder customAnimator(PopupAnimator customAnimator) {
      popupInfo.customAnimator = customAnimator;
      return this;
    }

    /**
     * 是否让弹窗点击返回按钮的时候消失
     * @param isDismissOnBackPressed
     * @return
     */
    public Builder dismissOnBackPressed(Boolean isDismissOnBackPressed) {
      popupInfo.isDismissOnBackPressed = isDismissOnBackPressed;
      return this;
    }

    /**
     * 是否让弹窗自动关闭，如果弹窗中还有编辑框，输入键盘的时候会自动弹下去
     * @param dismissOnKeyboard
     * @return
     */
    public Builder dismissOnKeyboard(Boolean dismissOnKeyboard) {
      popupInfo.dismissOnKeyboard = dismissOnKeyboard;
      return this;
    }

    /**
     * 是否让弹窗点击外部的时候消失
     * @param isDismissOnTouchOutside
     * @return
     */
    public Builder dismissOnTouchOutside(Boolean isDismissOnTouchOutside) {
      popupInfo.isDismissOnTouchOutside = isDismissOnTouchOutside;
      return this;
    }

    /**
     * 设置拖拽消失
     * @param enableDrag
     * @return
     */
    public Builder enableDrag(boolean enableDrag) {
      popupInfo.enableDrag = enableDrag;
      return this;
    }

    /**
     * App处于后台时是否允许显示弹窗
     * @param enableShowWhenAppBackground
     * @return
     */
    public Builder enableShowWhenAppBackground(boolean enableShowWhenAppBackground) {
      popupInfo.enableShowWhenAppBackground = enableShowWhenAppBackground;
      return this;
    }

    /**
     * 是否为背景添加模糊效果
     * @param hasBlurBg
     * @return
     */
    public Builder hasBlurBg(boolean hasBlurBg) {
      popupInfo.hasBlurBg = hasBlurBg;
      return this;
    }

    /**
     * 是否有导航栏
     * @param hasNavigationBar
     * @return
     */
    public Builder hasNavigationBar(boolean hasNavigationBar) {
      popupInfo.hasNavigationBar = hasNavigationBar;
      return this;
    }

    /**
     * 弹窗背景是否有半透明黑色阴影
     * @param hasShadowBg
     * @return
     */
    public Builder hasShadowBg(Boolean hasShadowBg) {
      popupInfo.hasShadowBg = hasShadowBg;
      return this;
    }

    /**
     * 是否有状态栏
     * @param hasStatusBar
     * @return
     */
    public Builder hasStatusBar(boolean hasStatusBar) {
      popupInfo.hasStatusBar = hasStatusBar;
      return this;
    }

    /**
     * 是否显示状态栏阴影
     * @param hasStatusBarShadow
     * @return
     */
    public Builder hasStatusBarShadow(boolean hasStatusBarShadow) {
      popupInfo.hasStatusBarShadow = hasStatusBarShadow;
      return this;
    }

    /**
     * 弹窗是否水平居中
     * @param isCenterHorizontal
     * @return
     */
    public Builder isCenterHorizontal(boolean isCenterHorizontal) {
      popupInfo.isCenterHorizontal = isCenterHorizontal;
      return this;
    }

    /**
     * 是否点击穿透
     * @param isClickThrough
     * @return
     */
    public Builder isClickThrough(boolean isClickThrough) {
      popupInfo.isClickThrough = isClickThrough;
      return this;
    }

    /**
     * 是否使用暗色调的主题
     * @param isDarkTheme
     * @return
     */
    public Builder isDarkTheme(boolean isDarkTheme) {
      popupInfo.isDarkTheme = isDarkTheme;
      return this;
    }

    /**
     * 是否在弹窗消失后，销毁弹窗从新创建
     * @param isDestroyOnDismiss
     * @return
     */
    public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
      popupInfo.isDestroyOnDismiss = isDestroyOnDismiss;
      return this;
    }

    /**
     * 弹窗是否请求焦点
     * @param isRequestFocus
     * @return
     */
    public Builder isRequestFocus(boolean isRequestFocus) {
      popupInfo.isRequestFocus = isRequestFocus;
      return this;
    }

    /**
     * 是否开启三维动画
     * @param isThreeDrag
     * @return
     */
    public Builder isThreeDrag(boolean isThreeDrag) {
      popupInfo.isThreeDrag = isThreeDrag;
      return this;
    }

    /**
     * 设置最大高度
     * @param maxHeight
     * @return
     */
    public Builder maxHeight(int maxHeight) {
      popupInfo.maxHeight = maxHeight;
      return this;
    }

    /**
     * 设置最大宽度
     * @param maxWidth
     * @return
     */
    public Builder maxWidth(int maxWidth) {
      popupInfo.maxWidth = maxWidth;
      return this;
    }

    /**
     * 弹窗是否移动到软键盘上面
     * @param isMoveUpToKeyboard
     * @return
     */
    public Builder moveUpToKeyboard(Boolean isMoveUpToKeyboard) {
      popupInfo.isMoveUpToKeyboard = isMoveUpToKeyboard;
      return this;
    }

    /**
     * 设置移动的X坐标
     * @param offsetX
     * @return
     */
    public Builder offsetX(int offsetX) {
      popupInfo.offsetX = offsetX;
      return this;
    }

    /**
     * 设置移动的Y坐标
     * @param offsetY
     * @return
     */
    public Builder offsetY(int offsetY) {
      popupInfo.offsetY = offsetY;
      return this;
    }


    public Builder popupAnimation(PopupAnimation popupAnimation) {
      popupInfo.popupAnimation = popupAnimation;
      return this;
    }

    public Builder popupPosition(PopupPosition popupPosition) {
      popupInfo.popupPosition = popupPosition;
      return this;
    }

    /**
     * Every as* method calls this itself, so a type set here is overwritten when the view is
     * created. Only asCustom keeps it, and only when the view matches none of its four base
     * classes.
     */
    public Builder popupType(PopupType popupType) {
      popupInfo.popupType = popupType;
      return this;
    }

    public Builder setPopupCallback(PopupCallback popupCallback) {
      popupInfo.xPopupCallback = popupCallback;
      return this;
    }

    /**
     * 自动监听View的触摸事件来给内部的Popup定位
     * @param watchView
     * @return
     */
    public Builder watchView(View watchView) {
      popupInfo.watchView = watchView;
      // Replaces any touch listener already set on watchView.
      popupInfo.watchView.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          //记录按下时的触摸位置
          if (popupInfo.touchPoint == null || event.getAction() == MotionEvent.ACTION_DOWN) {
            popupInfo.touchPoint = new PointF(event.getRawX(), event.getRawY());
          }
          // Returning false leaves the event unconsumed, so the watched view's own click and
          // long-press handling still runs.
          return false;
        }
      });
      return this;
    }


    /**
     * 构建加载窗
     * @param layoutId 自定义布局id
     * @param title 加载窗标题内容
     * @return
     */
    public LoadingPopupView asLoading(CharSequence title, int layoutId) {
      // Forces the Center type, whatever popupType was set before.
      popupType(PopupType.Center);
      LoadingPopupView popupView = new LoadingPopupView(context, layoutId)
          .setTitle(title);
      popupView.popupInfo = popupInfo;
      return popupView;
    }

    /**
     * 构建加载窗
     * @param title 加载窗标题内容
     * @return
     */
    public LoadingPopupView asLoading(CharSequence title) {
      return asLoading(title, 0);
    }

    /**
     * 构建加载窗
     * @return
     */
    public LoadingPopupView asLoading() {
      // Chains down with a null title and 0 as the layout id.
      return asLoading(null);
    }


    /**
     * 构建系统Attach风格弹窗
     * @param data 数据源
     * @param imageRes 图标资源
     * @param selectListener 点击选择回调
     * @param layoutId 自定义布局id
     * @param bindItemLayoutId 自定义布局itemLayoutId
     * @return
     */
    public AttachListPopupView asAttachList(String[] data, int[] imageRes, OnSelectListener selectListener, int layoutId, int bindItemLayoutId) {
      // Forces the AttachView type, whatever popupType was set before.
      popupType(PopupType.AttachView);
      AttachListPopupView popupView = new AttachListPopupView(context, layoutId, bindItemLayoutId)
          .setStringData(data, imageRes)
          .setOnSelectListener(selectListener);
      popupView.popupInfo = popupInfo;
      return popupView;
    }

    /**
     * 构建系统Attach风格弹窗
     * @param data 数据源
     * @param imageRes 图标资源
     * @param selectListener 点击选择回调
     * @return
     */
    public AttachListPopupView asAttachList(String[] data, int[] imageRes, OnSelectListener selectListener) {
      // Passes 0 for both the popup layout and the item layout.
      return asAttachList(data, imageRes, selectListener, 0, 0);
    }

    /**
     * 构建底部弹窗风格
     * @param title 列表标题内容
     * @param data  数据源
     * @param imageRes 图标资源
     * @param checkPosition 默认选中位置
     * @param enableCheck 是否开启选中效果
     * @param selectListener 点击回调
     * @param layoutId 自定义弹窗布局
     * @param bindLayoutId 自定义弹窗的bindItemLayoutId
     * @return
     */
    public BottomListPopupView asBottomList(CharSequence title, String[] data, int[] imageRes, int checkPosition, boolean enableCheck,
                                 OnSelectListener selectListener, int layoutId, int bindLayoutId) {
      // Forces the Bottom type, whatever popupType was set before.
      popupType(PopupType.Bottom);
      BottomListPopupView popupView = new BottomListPopupView(context, layoutId, bindLayoutId)
          .setStringData(title, data, imageRes)
          .setCheckedPosition(checkPosition)
          .setOnSelectListener(selectListener);
      popupView.popupInfo = popupInfo;
      return popupView;
    }

    /**
     * 构建底部弹窗风格
     * @param title 列表标题内容
     * @param data  数据源
     * @param imageRes 图标资源
     * @param checkPosition 默认选中位置
     * @param enableCheck 是否开启选中效果
     * @param selectListener 点击回调
     * @return
     */
    public BottomListPopupView asBottomList(CharSequence title, String[] data, int[] imageRes, int checkPosition, boolean enableCheck,
                                            OnSelectListener selectListener) {
      // Passes 0 for both the popup layout and the item layout.
      return asBottomList(title, data, imageRes, checkPosition, enableCheck, selectListener, 0, 0);
    }

    /**
     * 构建底部弹窗风格
     * @param title 列表标题内容
     * @param data  数据源
     * @param imageRes 图标资源
     * @param enableCheck 是否开启选中效果
     * @param selectListener 点击回调
     * @return
     */
    public BottomListPopupView asBottomList(CharSequence title, String[] data, int[] imageRes, boolean enableCheck,
                                            OnSelectListener selectListener) {
      // No checked position is given, so -1 is passed on.
      return asBottomList(title, data, imageRes, -1, enableCheck, selectListener);
    }

    /**
     * 构建底部弹窗风格
     * @param title 列表标题内容
     * @param data  数据源
     * @param imageRes 图标资源
     * @param selectListener 点击回调
     * @return
     */
    public BottomListPopupView asBottomList(CharSequence title, String[] data, int[] imageRes,
                                 OnSelectListener selectListener) {
      // Check styling is enabled, with -1 as the checked position.
      return asBottomList(title, data, imageRes, -1, true, selectListener);
    }

    /**
     * 构建底部弹窗风格
     * @param title 列表标题内容
     * @param data  数据源
     * @param imageRes 图标资源
     * @param checkPosition 默认选中位置
     * @param selectListener 点击回调
     * @return
     */
    public BottomListPopupView asBottomList(CharSequence title, String[] data, int[] imageRes,
                                            int checkPosition, OnSelectListener selectListener) {
      return asBottomList(title, data, imageRes, checkPosition, true, selectListener);
    }

    /**
     * 构建底部弹窗风格
     * @param data  数据源
     * @param selectListener 点击回调
     * @return
     */
    public BottomListPopupView asBottomList(CharSequence title, String[] data, OnSelectListener selectListener) {
      // No icons: imageRes reaches the view as null.
      return asBottomList(title, data, null, -1, true, selectListener);
    }

    /**
     * 构建中心弹窗风格
     * @param title 列表标题内容
     * @param data  数据源
     * @param imageRes 图标资源
     * @param checkPosition 默认选中位置
     * @param selectListener 点击回调
     * @param layoutId 自定义弹窗布局
     * @param bindLayoutId 自定义弹窗的bindItemLayoutId
     * @return
     */
    public CenterListPopupView asCenterList(CharSequence title, String[] data, int[] imageRes, int checkPosition,
                                 OnSelectListener selectListener, int layoutId, int bindLayoutId) {
      // Forces the Center type, whatever popupType was set before.
      popupType(PopupType.Center);
      CenterListPopupView popupView = new CenterListPopupView(context, layoutId, bindLayoutId)
          .setStringData(title, data, imageRes)
          .setCheckedPosition(checkPosition)
          .setOnSelectListener(selectListener);
      popupView.popupInfo = popupInfo;
      return popupView;
    }

    /**
     * 构建中心弹窗
     * @param title 列表标题内容
     * @param data  数据源
     * @param imageRes 图标资源
     * @param checkPosition 默认选中位置
     * @param selectListener 点击回调
     * @return
     */
    public CenterListPopupView asCenterList(CharSequence title, String[] data, int[] imageRes, int checkPosition,
                                 OnSelectListener selectListener) {

      // Passes 0 for both the popup layout and the item layout.
      return asCenterList(title, data, imageRes, checkPosition, selectListener, 0, 0);
    }

    /**
     * 构建中心弹窗
     * @param title 列表标题内容
     * @param data  数据源
     * @param imageRes 图标资源
     * @param selectListener 点击回调
     * @return
     */
    public CenterListPopupView asCenterList(CharSequence title, String[] data, int[] imageRes,
                                            OnSelectListener selectListener) {
      return asCenterList(title, data, imageRes, -1, selectListener);
    }

    /**
     * 构建中心弹窗
     * @param title 列表标题内容
     * @param data  数据源
     * @param selectListener 点击回调
     * @return
     */
    public CenterListPopupView asCenterList(CharSequence title, String[] data,
                                            OnSelectListener selectListener) {
      return asCenterList(title, data, null, -1, selectListener);
    }

    /**
     * 构建带复选框的弹窗
     * @param title 提示标题内容
     * @param content 复选框右侧的内容
     * @param checkContent 复选框内容
     * @param isCheck 复选框是否选中
     * @param checkConfirmListener  确认操作(点击确认回调)
     * @param cancelListener 取消操作(点击取消按钮回调)
     * @return
     */
    private CheckConfirmPopupView asCheckConfirm(CharSequence title, CharSequence content, CharSequence checkContent,
                                       Boolean isCheck, OnCheckConfirmListener checkConfirmListener, OnCancelListener cancelListener) {
      // Forces the Center type. Only the public overload reaches this, always with a null cancel
      // listener.
      popupType(PopupType.Center);
      CheckConfirmPopupView popupView = new CheckConfirmPopupView(context);
      // The third value is passed as an empty string, not null.
      popupView.setTitleContent(title, content, "");
      popupView.setCheckContent(checkContent);
      popupView.setChecked(isCheck);
      popupView.setCheckConfirmListener(checkConfirmListener);
      popupView.popupInfo = popupInfo;
      return popupView;
    }

    /**
     * 构建带复选框的弹窗
     * @param title 提示标题内容
     * @param content 复选框右侧的内容
     * @param checkContent 复选框内容
     * @param isCheck 复选框是否选中
     * @param checkConfirmListener  确认操作(点击确认回调)
     * @return
     */
    public CheckConfirmPopupView asCheckConfirm(CharSequence title, CharSequence content, CharSequence checkContent,
                                                Boolean isCheck, OnCheckConfirmListener checkConfirmListener) {
      return asCheckConfirm(title, content, checkContent, isCheck, checkConfirmListener, null);
    }

    /**
     * 构建带输入框的弹窗
     * @param title 标题内容
     * @param content   第二行内容
     * @param inputContent  提示框输入默认内容
     * @param placeholder  提示框默认输入提示内容
     * @param confirmListener   确认操作(点击确认回调)
     * @param cancelListener  取消操作(点击取消按钮回调)
     * @param layoutId xml自定义布局
     * @return
     */
    private InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent, CharSequence placeholder,
                                OnInputConfirmListener confirmListener, OnCancelListener cancelListener, int layoutId) {
      // Forces the Center type. Public overloads reach this with a null cancel listener and layout
      // 0.
      popupType(PopupType.Center);
      InputConfirmPopupView popupView = new InputConfirmPopupView(context, layoutId);
      // The placeholder travels as the third argument of setTitleContent, while inputContent is
      // set separately as the prefilled text.
      popupView.setTitleContent(title, content, placeholder);
      popupView.setInputContent(inputContent);
      popupView.setListener(confirmListener, cancelListener);
      popupView.popupInfo = popupInfo;
      return popupView;
    }

    /**
     * 构建带输入框的弹窗
     * @param title 标题内容
     * @param content   第二行内容
     * @param inputContent  提示框输入默认内容
     * @param placeholder  提示框默认输入提示内容
     * @param confirmListener   确认操作(点击确认回调)
     * @return
     */
    public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent, CharSequence placeholder,
                                OnInputConfirmListener confirmListener) {
      return asInputConfirm(title, content, inputContent, placeholder, confirmListener, null, 0);
    }

    /**
     * 构建带输入框的弹窗
     * @param title 标题内容
     * @param content   第二行内容
     * @param placeholder  提示框默认输入提示内容
     * @param confirmListener   确认操作(点击确认回调)
     * @return
     */
    public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence placeholder,
                            OnInputConfirmListener confirmListener) {
      return asInputConfirm(title, content, null, placeholder, confirmListener, null, 0);
    }

    /**
     * 构建带输入框的弹窗
     * @param title 标题内容
     * @param content   第二行内容
     * @param confirmListener   确认操作(点击确认回调)
     * @return
     */
    public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content,
                            OnInputConfirmListener confirmListener) {
      return asInputConfirm(title, content, null, null, confirmListener, null, 0);
    }

    /**
     * 构建确认弹窗
     * @param title 标题内容
     * @param content   第二行内容
     * @param cancelText    取消按钮文字内容（默认为取消）
     * @param confirmText   确定按钮文字内容（默认为确定）
     * @param listener    确定操作回调
     * @param cancelListener    取消操作回调
     * @param hideCancel    是否隐藏取消按钮
     * @param customLayoutRes   自定义布局
     * @return
     */
    public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText,
                                     OnConfirmListener listener, OnCancelListener cancelListener, boolean hideCancel, int customLayoutRes) {
      // Forces the Center type. This overload sets no more text and no more listener.
      popupType(PopupType.Center);
      ConfirmPopupView popupView = new ConfirmPopupView(context,customLayoutRes);
      // No placeholder for confirm popups, so null is passed.
      popupView.setTitleContent(title, content, null);
      popupView.setCancelText(cancelText);
      popupView.setConfirmText(confirmText);
      popupView.setListener(listener, cancelListener, null);
      popupView.setHideCancel(hideCancel);
      popupView.popupInfo = popupInfo;
      return popupView;
    }

    /**
     * 构建确认弹窗
     * @param title 标题内容
     * @param content   第二行内容
     * @param cancelText    取消按钮文字内容（默认为取消）
     * @param confirmText   确定按钮文字内容（默认为确定）
     * @param moreText   更多按钮文字内容, 非null时才显示（默认为null）
     * @param listener    确定操作回调
     * @param cancelListener    取消操作回调
     * @param moreListener    更多操作回调
     * @param hideCancel    是否隐藏取消按钮
     * @param customLayoutRes   自定义布局
     * @return
     */
    public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
                                      CharSequence cancelText, CharSequence confirmText, CharSequence moreText,
                                      OnConfirmListener listener, OnCancelListener cancelListener, OnMoreListener moreListener,
                                      boolean hideCancel, int customLayoutRes) {
      // Forces the Center type, whatever popupType was set before.
      popupType(PopupType.Center);
      ConfirmPopupView popupView = new ConfirmPopupView(context,customLayoutRes);
      popupView.setTitleContent(title, content, null);
      popupView.setCancelText(cancelText);
      popupView.setConfirmText(confirmText);
      popupView.setMoreText(moreText);
      popupView.setListener(listener, cancelListener, moreListener);
      popupView.setHideCancel(hideCancel);
      popupView.popupInfo = popupInfo;
      return popupView;
    }

    /**
     * 构建确认弹窗
     * @param title 标题内容
     * @param content   第二行内容
     * @param cancelText    取消按钮文字内容（默认为取消）
     * @param confirmText   确定按钮文字内容（默认为确定）
     * @param listener    确定操作回调
     * @param cancelListener    取消操作回调
     * @param hideCancel    是否隐藏取消按钮
     * @return
     */
    public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                      CharSequence confirmText, OnConfirmListener listener, OnCancelListener cancelListener, boolean hideCancel) {
      // Passes 0 as the custom layout.
      return asConfirm(title, content, cancelText, confirmText, listener, cancelListener, hideCancel, 0);
    }

    /**
     * 构建确认弹窗
     * @param title 标题内容
     * @param content   第二行内容
     * @param listener    确定操作回调
     * @param cancelListener    取消操作回调
     * @return
     */
    public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener listener, OnCancelListener cancelListener) {
      // Cancel and confirm texts are null, so the view's own defaults apply. The cancel button
      // stays visible.
      return asConfirm(title, content, null, null, listener, cancelListener, false, 0);
    }

    /**
     * 构建确认弹窗
     * @param title 标题内容
     * @param content   第二行内容
     * @param listener    确定操作回调
     * @return
     */
    public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener listener) {
      // Both the cancel listener and the button texts are null, and the cancel button stays
      // visible.
      return asConfirm(title, content, null, null, listener, null, false, 0);
    }

    /**
     * 构建确认弹窗
     * @param title 标题内容
     * @param cancelText    取消按钮文字内容（默认为取消）
     * @param confirmText   确定按钮文字内容（默认为确定）
     * @param listener    确定操作回调
     * @param hideCancel    是否隐藏取消按钮
     * @return
     */
    public ConfirmNewPopupView asNewConfirm(CharSequence title, CharSequence cancelText, CharSequence confirmText,
                                            OnConfirmListener listener, OnCancelListener cancelListener, boolean hideCancel, boolean hideCloseBtn, int customLayoutRes) {
      // Forces the Center type, whatever popupType was set before.
      popupType(PopupType.Center);
      ConfirmNewPopupView popupView = new ConfirmNewPopupView(context, customLayoutRes);
      popupView.setTitleContent(title);
      popupView.setCancelText(cancelText);
      popupView.setConfirmText(confirmText);
      popupView.setListener(listener, cancelListener);
      popupView.setHideCancel(hideCancel);
      popupView.setHideCloseBtn(hideCloseBtn);
      popupView.popupInfo = popupInfo;
      return popupView;
    }

    /**
     * 构建新确认弹窗
     * @param title   第二行内容
     * @param cancelText    取消按钮文字内容（默认为取消）
     * @param confirmText   确定按钮文字内容（默认为确定）
     * @param listener    确定操作回调
     * @param cancelListener    取消操作回调
     * @param hideCancel    是否隐藏取消按钮
     * @return
     */
    public ConfirmNewPopupView asNewConfirm(CharSequence title, CharSequence cancelText, CharSequence confirmText,
                                            OnConfirmListener listener, OnCancelListener cancelListener, boolean hideCancel, boolean hideCloseBtn) {
      // Passes 0 as the custom layout.
      return asNewConfirm(title, cancelText, confirmText, listener, cancelListener, hideCancel, hideCloseBtn, 0);
    }

    /**
     * 构建新确认弹窗
     * @param title   第二行内容
     * @param listener    确定操作回调
     * @param cancelListener    取消操作回调
     * @return
     */
    public ConfirmNewPopupView asNewConfirm(CharSequence title, OnConfirmListener listener, OnCancelListener cancelListener) {
      // Cancel and close buttons are both left visible, with null texts and layout 0.
      return asNewConfirm(title, null, null, listener, cancelListener, false, false, 0);
    }

    /**
     * 构建新确认弹窗
     * @param title   第二行内容
     * @param listener    确定操作回调
     * @return
     */
    public ConfirmNewPopupView asNewConfirm(CharSequence title, OnConfirmListener listener) {
      return asNewConfirm(title, null, null, listener, null, false, false, 0);
    }

    /**
     * 构建自定义弹窗
     * @param basePopupView 自定义弹窗view
     * @return
     */
    public BasePopupView asCustom(BasePopupView basePopupView) {
      // The type is chosen by the first matching base class, in this order. A view matching none
      // keeps whatever popupType was set on the Builder.
      if(basePopupView instanceof CenterPopupView) {
        popupType(PopupType.Center);
      }else if(basePopupView instanceof BottomPopupView) {
        popupType(PopupType.Bottom);
      }else if(basePopupView instanceof AttachPopupView) {
        popupType(PopupType.AttachView);
      }else if(basePopupView instanceof PositionPopupView) {
        popupType(PopupType.Position);
      }
      // The view's own popupInfo is replaced by the Builder's, so anything set on it before this
      // call is discarded.
      basePopupView.popupInfo = popupInfo;
      return basePopupView;
    }

  }
}
