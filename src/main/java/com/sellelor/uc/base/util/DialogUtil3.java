/*
 * Builds and shows a standard alert dialog from string resource ids, then restyles its title,
 * message and buttons. showDialog treats an id of 0 as absent: a title or message of 0 is skipped,
 * and a button is added only when its text or its listener is given. applyCustomStyle runs after
 * show, so getButton and the controller's view fields are read from a dialog that has been shown.
 * It reads those views through reflection on the dialog's internal controller. Any failure while
 * showing or styling is only logged.
 */
package com.sellelor.uc.base.util;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;

import java.lang.reflect.Field;

public class DialogUtil3 {

  /**
   * 弹出对话框，并统一标题、内容和按钮的样式
   *
   * @param context 上下文
   * @param title 标题
   * @param message 消息(内容)
   * @param positiveBtnText 确定按钮的标题
   * @param positiveButtonListener 确定按钮点击后执行的动作
   * @param negativeBtnText 取消按钮标题
   * @param negativeButtonListener 取消按钮点击后执行的动作
   */
  public static void showDialog(Context context, @StringRes int title, @StringRes int message,
      @StringRes int positiveBtnText, final DialogInterface.OnClickListener positiveButtonListener,
      @StringRes int negativeBtnText,
      final DialogInterface.OnClickListener negativeButtonListener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    if (0 != title) {
      builder.setTitle(title);
    }
    if (0 != message) {
      builder.setMessage(message);
    }
    // A button appears when either its text id or its listener is set. For example, text 0 with a
    // non-null listener gives a button labelled with the common confirm string, while 0 with null
    // omits the button.
    if (0 != positiveBtnText || null != positiveButtonListener) {
      if (0 == positiveBtnText) {
        positiveBtnText = R.string.common_confirm_btn_title;
      }

      builder.setPositiveButton(positiveBtnText, positiveButtonListener);
    }
    if (0 != negativeBtnText || null != negativeButtonListener) {
      if (0 == negativeBtnText) {
        negativeBtnText = R.string.common_cancel_btn_title;
      }
      builder.setNegativeButton(negativeBtnText, negativeButtonListener);
    }
    AlertDialog dialog = builder.create();
    // Dimming and showing share one try, so a failure in either is only logged. The styling call
    // below still runs either way.
    try {
      dialog.getWindow().setDimAmount(0.3f);
      dialog.show();
    } catch (Exception e) {
      LogUtil.d("Dialog", "alert -> exception: ", e);
    }

    applyCustomStyle(context, dialog);
  }

  /**
   * Reads the private mAlert controller of AlertDialog, then its mTitleView and mMessageView
   * fields, by reflection. If any field lookup throws, the rest of the restyle, including the
   * button colors, is skipped and the exception is logged.
   */
  private static void applyCustomStyle(Context context, AlertDialog dialog) {
    try {
      Field field = AlertDialog.class.getDeclaredField("mAlert");
      field.setAccessible(true);
      Object mAlert = field.get(dialog);
      Field fTitle = mAlert.getClass().getDeclaredField("mTitleView");
      fTitle.setAccessible(true);
      TextView titleView = (TextView) fTitle.get(mAlert);
      // Either view may come back null, so each is checked before it is styled.
      if (null != titleView) {
        titleView.setTextColor(context.getResources().getColor(R.color.black_88));
        titleView.setTextSize(18);
      }

      Field fMessage = mAlert.getClass().getDeclaredField("mMessageView");
      fMessage.setAccessible(true);
      TextView messageView = (TextView) fMessage.get(mAlert);
      if (null != messageView) {
        messageView.setTextColor(context.getResources().getColor(R.color.black_54));
        messageView.setLineSpacing(7, 1);
        // Only the top padding is replaced, with 10dp converted to pixels. The left, right and
        // bottom padding are kept.
        messageView
            .setPadding(messageView.getPaddingLeft(), DeviceInfoUtil.dpToPx(context, 10.0f),
                messageView.getPaddingRight(), messageView.getPaddingBottom());
      }

      // Each button is checked for null before it is recolored.
      Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
      if (null != button) {
        button.setTextColor(context.getResources().getColor(R.color.clear_blue));
      }
      button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
      if (null != button) {
        button.setTextColor(context.getResources().getColor(R.color.clear_blue));
      }
    } catch (Exception e) {
      LogUtil.d("Dialog", "customStyle -> exception: ", e);
    }
  }
}
