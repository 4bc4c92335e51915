/*
 * Uploads a list of phone contacts in the background through ContacterRequester and passes the
 * returned ReturnMessage to a callback when done. When showProgress is set, onPreExecute opens a
 * syncing dialog, and onPostExecute closes it, if it is still showing, before the callback runs.
 */
package com.sellelor.uc.activity.contact.task;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.contact.PhoneContacter;
import com.sellelor.uc.contact.request.ContacterRequester;

import java.util.List;

/**
 * @Desc 上传手机联系人的异步任务
 */
public class PhoneSyncTask extends AsyncTask<List<PhoneContacter>, Void, ReturnMessage> {
    /**是否显示进度条*/
    boolean showProgress;
    /**进度条*/
    Dialog dialog;
    /**
     * Used to load the syncing text and to host the progress dialog.
     */
    Context context;
    /**执行任务的回调接口*/
    ItemCallback<ReturnMessage> callback;

    /**
     * 初始化
     *
     * @param ctx
     * @param cb
     * @param sp
     */
    public PhoneSyncTask(Context ctx, ItemCallback<ReturnMessage> cb, boolean sp) {
        this.context = ctx;
        this.callback = cb;
        this.showProgress = sp;
    }

    /**
     * 执行任务
     *
     * @param args
     * @return
     */
    @Override
    protected ReturnMessage doInBackground(List<PhoneContacter>... args) {
        // Only the first list passed to execute is uploaded; further lists are ignored, and
        // calling execute with no list throws.
        return ContacterRequester.getInstance().uploadPhoneContacts(args[0]);
    }

    /**
     * 显示进度条
     */
    @Override
    protected void onPreExecute() {
        if (showProgress) {
            dialog = DialogUtil2.showWaitingDialog(context.getString(R.string.uc_phone_syncing), context, null);
        }
    }

    /**
     * 关闭进度条，并把结果交给回调
     *
     * @param result 服务器请求结果
     */
    @Override
    protected void onPostExecute(ReturnMessage result) {
        // With showProgress false, dialog stays null, so this check also covers the no-progress
        // case; the isShowing test skips a dialog that is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // A null callback is allowed, and the result is then dropped.
        if (callback != null) {
            callback.onItem(result);
        }
    }
}
