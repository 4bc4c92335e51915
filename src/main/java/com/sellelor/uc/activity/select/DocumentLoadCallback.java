/*
 * Second stage of a system share. It takes the compressed media result, adds it to the list that
 * already holds the document contents, and starts a FileUploadTask for the owner's selected
 * targets.
 */
package com.sellelor.uc.activity.select;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.ExecutorUtil;

import java.util.ArrayList;

class DocumentLoadCallback implements ItemCallback<ReturnMessage> {
    final MediaDocumentCallback owner;
    final ArrayList contents;

    DocumentLoadCallback(MediaDocumentCallback owner, ArrayList contents) {
        this.owner = owner;
        this.contents = contents;
    }

    @Override
    public void onItem(ReturnMessage ret) {
        // On failure no upload starts, and the owner's listener dismisses the owner's dialog with
        // the failed result.
        if (ret.isSuccess()) {
            ArrayList doc_list = (ArrayList) ret.body;
            contents.addAll(doc_list);

            // SystemShareResultCallback dismisses that same dialog once the upload reports back.
            new FileUploadTask(owner.context, owner.selected, contents, new SystemShareResultCallback(this))
                    .executeOnExecutor(ExecutorUtil.defaultExecutor);
        } else {
            owner.listener.dismissDialog(owner.context, owner.dialog, ret);
        }
    }
}
