/*
 * Shares content from outside the app into picked chats. With share targets set, doneSelect shows
 * a waiting dialog and loads the targets with DocumentLoadTask, whose callback gets the dialog and
 * the picked sessions. Picking a discussion asks for confirmation and then opens its group chat
 * with the payload. The default listener keeps a reference to this object, and its dismissDialog
 * posts a ShareResultRunnable through TimerUtil2 with the dialog and result. The no-argument
 * constructor sets neither listener nor targets, so with it a finished pick or a confirmed
 * discussion does nothing beyond the dialog.
 */
package com.sellelor.uc.activity.select;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.TimerUtil2;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.msgmgr.ChatSessionHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectFromSystemShare extends SelectFromWhere {

  String TAG4 = "SelectFromSystemShare";

  protected Serializable payload;
  private List<String> shareTargets;
  protected OnSystemShareListener shareListener;


  public SelectFromSystemShare() {
    super(6, new SelectScope(false, false, false, false, false, false));
  }

  /**
   * Only this constructor installs the default listener.
   */
  public SelectFromSystemShare(List<String> shareTargets) {
    super(6, new SelectScope(false, false, false, false, false, false));
    this.shareTargets = shareTargets;
    this.shareListener = new OnDefaultSystemShareListener();
  }



  @Override
  public boolean isListenerMode() {
    return true;
  }

  @Override
  public String getOverLimitMessage() {
    return MyApplication.getAppContext().getResources().getString(R.string.msg_forward_max_count);
  }

  /**
   * Empty or over-limit picks stop here, before the listener runs.
   */
  @Override
  public <T> void doneSelect(final Context context, ArrayList<T> selectedList) {
    if (CollectionUtil.isEmpty(selectedList)) {
      LogUtil.warn(TAG4, "doneSelect->Invalid param of selectedList null or empty");
      return;
    }

    if (isOverMaximumMemberCount(context, selectedList))
      return;

    if (shareListener != null) {
      shareListener.shareToTargets(context, selectedList, shareTargets);
    }
  }

  @Override
  public int getMaximumCount() {
    return 9;
  }

  @Override
  public boolean isMultiSelectable() {
    return false;
  }

  /**
   * The confirmation text is the group-forward string formatted with the discussion name.
   */
  @Override
  public void onSelectDiscussion(Context context, Discussion foundDiscussion) {
    String description = context.getString(R.string.chat_forward_group_msg);
    description = String.format(description, foundDiscussion.name);
    DialogUtil2.showDialog(null, description, context, new SystemShareConfirmListener(context, foundDiscussion),
        new SystemShareCancelListener(), false);
  }


  private class SystemShareCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
      if (dialogInterface != null) {
        dialogInterface.dismiss();
      }
    }
  }



  /**
   * Hands the discussion and payload to the listener only when one is set, then dismisses the
   * dialog.
   */
  class SystemShareConfirmListener implements DialogInterface.OnClickListener {
    Context context;
    Discussion discussion;

    public SystemShareConfirmListener(Context context, Discussion discussion) {
      this.context = context;
      this.discussion = discussion;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
      if(shareListener!=null){
        shareListener.forwardDiscussion(this.context, this.discussion, payload);
      }
      if (dialogInterface != null) {
        dialogInterface.dismiss();
      }
    }
  }

  /**
   * Finishes the activity only after dismissing a non-null dialog, so a null dialog leaves the
   * activity open.
   */
  class SystemShareCancelDialogListener implements DialogInterface.OnClickListener {
    Context context;

    public SystemShareCancelDialogListener(Context context) {
      this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
      if (dialogInterface != null) {
        dialogInterface.dismiss();
        if (context instanceof Activity) {
          ((Activity) context).finish();
        }
      }
    }
  }

  /**
   * Finishes the activity first and then dismisses the dialog; the activity is finished even when
   * the dialog is null.
   */
  class ShareFinishDialogListener implements DialogInterface.OnClickListener {
    Context context;

    public ShareFinishDialogListener(Context context) {
      this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
      if (context instanceof Activity) {
        ((Activity) context).finish();
      }
      if (dialogInterface != null) {
        dialogInterface.dismiss();
      }
    }
  }

  /**
   * 系统分享监听器接口
   */
  public interface OnSystemShareListener extends Serializable {
    void forwardDiscussion(Context context, Discussion discussion, Serializable serializable);

    <T> void shareToTargets(Context context, ArrayList<T> arrayList, List<String> shareTargets);
  }

  /**
   * A non-static inner class, so each instance is tied to its SelectFromSystemShare; share holds
   * that outer object.
   */
  public class OnDefaultSystemShareListener implements OnSystemShareListener {
    private static final long serialVersionUID = 1434283594408177331L;

    final SelectFromSystemShare share = SelectFromSystemShare.this;

    @Override
    public void forwardDiscussion(Context context, Discussion discussion, Serializable payload) {
      ChatSessionHelper.startGroupChat(context, discussion, payload);
    }


    /**
     * The fully qualified SystemShareCancelDialogListener names the package-level class, not the
     * nested class of the same simple name declared above. Any exception while showing the dialog
     * or starting the task is caught and only logged.
     */
    @Override
    public <T> void shareToTargets(Context context, ArrayList<T> sendToSessionList, List<String> shareTargetList) {
      try {
        final Dialog dialog = DialogUtil2.showWaitingDialog(context.getString(R.string.common_waiting_msg), context,
            new com.sellelor.uc.activity.select.SystemShareCancelDialogListener(this, context));
        DocumentLoadTask documentLoadTask = new DocumentLoadTask(context, new com.sellelor.uc.activity.select.MediaDocumentCallback(this, context, dialog, sendToSessionList));
        documentLoadTask.executeOnExecutor(ExecutorUtil.defaultExecutor, shareTargetList);
      } catch (Exception e) {
        LogUtil.error(TAG4, " onSystemShare failed");
      }
    }

    void dismissDialog(Context context, Dialog dialog, ReturnMessage result){
      TimerUtil2.post2(new ShareResultRunnable(this, dialog, context, result));
    }


  }



}
