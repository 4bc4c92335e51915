/*
 * Queues dialogs and shows them one at a time, on the main looper of the current activity, and
 * also offers pass-through toast helpers. showDialog enqueues and starts the chain when idle;
 * addDialog only enqueues, and the entry waits until check runs; showDialogImmediately pushes a
 * dialog ahead of the one on screen. showNext is the single advance step: it pops the head, shows
 * it, and then arranges its own next call through either a delayed runnable or the dialog's
 * dismiss listener. The showing flag, the current item, the handler and the runnable are state
 * that the entry points read and reset.
 */
package com.cydelix.tangmeeting.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;

import com.cydelix.net.utils.LogUtil;
import com.cydelix.tangmeeting.components.QsToast;
import com.cydelix.tangmeeting.util.ActivityManager;

import java.util.ArrayDeque;

/**
 * 1、Dialog & Toast 列队显示；
 * 2、Dialog 支持定时消失、自动显示下一个和立刻插入到当前 Dialog 前面；
 * 3、以队列方式顺序显示所有弹窗，在弹窗还没有消失或者时机还没到时，支持在弹窗后面插入弹窗。
 */
public class AlertManager {

    private static final String TAG = "AlertManager";

    /**
     * 私有构造器
     */
    private AlertManager() {
    }

    private static AlertManager instance = null;

    /**
     * Lazily creates the single manager, and takes the lock only while instance is still null.
     */
    public static AlertManager getInstance() {
        if (instance == null) {
            synchronized (AlertManager.class) {
                if (instance == null) {
                    instance = new AlertManager();
                }
            }
        }
        return instance;
    }

    private ArrayDeque<AlertAction> queue = new ArrayDeque<>();
    /**
     * True from the moment a chain of showNext calls starts until one call finds the queue empty;
     * it stops showDialog and check from starting a second chain.
     */
    private boolean showing = false;
    private AlertAction isShowingDialog;

    private Handler currentHandler;
    private Runnable currentRunnable;

    /**
     * 将一个 Dialog 添加到队列尾部，如果此时有弹窗正在显示，该 Dialog 会在当前弹窗 delay 时间之后显示
     *
     * @param dialog        要显示的 Dialog
     */
    public void addDialog(Dialog dialog, long delay) {
        // Only enqueues; a dialog added while idle is not shown until showDialog or check starts
        // the chain.
        queue.add(new AlertAction(delay, dialog));
    }

    /**
     * 将一个 Dialog 添加到队列尾部，如果此时有弹窗正在显示，该 Dialog 会在当前弹窗 delay 时间之后显示
     *
     * @param dialog        要显示的 Dialog
     */
    public void showDialog(Dialog dialog, long delay) {
        synchronized (this) {
            AlertAction action = new AlertAction(delay, dialog);
            queue.add(action);
            // Starts the chain only when idle; otherwise the new entry waits behind the current
            // one.
            if (!showing) {
                showing = true;
                showNext();
            }
        }
    }

    /**
     * 显示一个 Toast。
     *
     * @param message       要显示的 Toast 消息
     */
    public void showToast(String message) {
        QsToast.show(ActivityManager.getInstance().getCurrentActivity(), message);
    }

    public void showToastShort(String message) {
        QsToast.showLastShort(ActivityManager.getInstance().getCurrentActivity(), message);
    }

    /**
     * 将一个 Dialog 添加到队列头部，并立刻显示
     *
     * @param dialog        要显示的 Dialog
     * @return              是否打断了当前正在显示的弹窗
     */
    public boolean showDialogImmediately(Dialog dialog, long delay) {
        if (showing) {
            // The listener is removed first so that dismissing the interrupted dialog does not
            // itself call showNext and skip ahead.
            isShowingDialog.getDialog().setOnDismissListener(null);
            if (currentHandler != null) {
                currentHandler.removeCallbacks(currentRunnable);
            }
            safeDismiss(isShowingDialog.getDialog());
            // The interrupted dialog goes back to the head and the new one in front of it, so the
            // old one reappears with its original delay once the new one finishes. For example,
            // with A showing and [B] queued, the queue becomes [N, A, B].
            queue.addFirst(isShowingDialog);
            queue.addFirst(new AlertAction(delay, dialog));
            showNext();
            return true;
        } else {
            showDialog(dialog, delay);
            return false;
        }
    }

    /**
     * 消息转发，收到前一个 Alert 消失的消息，转发给下一个 Alert，take care!
     */
    private void showNext() {
        isShowingDialog = queue.poll();
        if (isShowingDialog != null) {
            final AlertAction action = isShowingDialog;

            // type 0: dialog, otherwise toast
            if (isShowingDialog.getType() == 0) {
                safeShow(isShowingDialog.getDialog());
            } else {
                QsToast.show(ActivityManager.getInstance().getCurrentActivity(), isShowingDialog.getMessage());
            }

            currentHandler = new Handler(ActivityManager.getInstance().getCurrentActivity().getMainLooper());

            currentRunnable = new Runnable() {
                @Override
                public void run() {
                    if (action.getType() == 0) {
                        safeDismiss(action.getDialog());
                    }
                    showNext();
                }
            };

            // A positive delay auto-dismisses after that many milliseconds; 3000 hides the dialog
            // after three seconds. Zero or less leaves the dialog up until the user dismisses it,
            // and the dismiss listener then advances the queue.
            if (action.getDelay() > 0) {
                currentHandler.postDelayed(currentRunnable, action.getDelay());
            } else {
                action.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        showNext();
                    }
                });
            }
        } else {
            showing = false;
        }
    }

    /**
     * 处理队列前发现队列非空的情况，检查一次队列是否应该继续
     */
    public void check() {
        if (!showing && !queue.isEmpty()) {
            showing = true;
            showNext();
        }
    }

    /**
     * 让管理器取消所有任务，队列清空，当前所有 Dialog 都被消失
     */
    public void clear() {
        showing = false;
        if (isShowingDialog != null) {
            if (isShowingDialog.getType() == 0) {
                if (isShowingDialog.getDialog().isShowing()) {
                    safeDismiss(isShowingDialog.getDialog());
                }
            }
        }

        queue.clear();

        if (currentHandler != null) {
            currentHandler.removeCallbacks(currentRunnable);
            currentHandler = null;
        }

        currentRunnable = null;
    }

    public void clearToast() {
        showing = false;
        if (currentHandler != null) {
            currentHandler.removeCallbacks(currentRunnable);
        }
        // drop the toasts (type 1) at the head of the queue
        while (!queue.isEmpty() && queue.peekFirst().getType() == 1) {
            queue.pop();
        }
    }

    private static void safeShow(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        try {
            dialog.show();
        } catch (Exception e) {
            LogUtil.w(TAG, "safeShow failed -> " + e);
            safeDismiss(dialog);
        }
    }

    private static void safeDismiss(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (Exception e) {
            LogUtil.w(TAG, "safeDismiss failed -> " + e);
        }
    }
}
