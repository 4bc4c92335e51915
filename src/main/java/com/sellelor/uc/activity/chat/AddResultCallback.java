/*
 * Handles the result of one custom-expression upload for ExpressionManagerActivity: it first
 * dismisses the upload task's progress dialog, then updates the owner and may reload the custom
 * emoji list. A positive owner.totalCount means a batch, so each result only bumps successCount or
 * failCount and lets checkUploadResult decide whether to reload. With totalCount of zero or less,
 * a single success reloads the list at once and a single failure shows a toast.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;

class AddResultCallback  implements ItemCallback<ReturnMessage> {
    final ExpressionManagerActivity.MediaUploadTask activity;

    AddResultCallback(ExpressionManagerActivity.MediaUploadTask activity) {
        this.activity = activity;
    }

    @Override
    public void onItem(ReturnMessage result) {
        if ((activity.progressDialog != null) && (activity.progressDialog.isShowing())) {
            activity.progressDialog.dismiss();
        }

        // Besides isSuccess, this branch accepts errorCode 12000; either way owner.changed is set
        // before any reload is started.
        if (result.isSuccess() || result.errorCode == 12000) { // 成功，错误码 12000 也按成功处理
            activity.owner.changed = true;

            // In a batch the reload runs only when checkUploadResult returns true after the
            // increment, so most successful items in a batch do not reload the list themselves.
            if (activity.owner.totalCount > 0) {
                activity.owner.successCount++;
                if (activity.owner.checkUploadResult()) {
                    activity.owner.new LoadCustomEmojiTask().executeOnExecutor(ExecutorUtil.defaultExecutor, new Boolean[]{false, true});
                }
            } else {
                activity.owner.new LoadCustomEmojiTask().executeOnExecutor(ExecutorUtil.defaultExecutor, new Boolean[]{false, true});
            }
        } else {
            // A failed batch item is only counted; checkUploadResult's return value is ignored, so
            // a failure never starts a reload and never shows the toast.
            if (activity.owner.totalCount > 0) {
                activity.owner.failCount++;
                activity.owner.checkUploadResult();
            } else {
                DialogUtil2.showToast(activity.owner.getString(R.string.common_contact_adding_fail_msg), false);
            }
        }
    }
}
