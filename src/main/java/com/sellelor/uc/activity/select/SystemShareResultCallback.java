/*
 * Last step of the system-share upload chain: whatever the upload result, it reaches the
 * MediaDocumentCallback through the stored DocumentLoadCallback and dismisses that callback's
 * dialog, passing the result along.
 */
package com.sellelor.uc.activity.select;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;

class SystemShareResultCallback implements ItemCallback<ReturnMessage> {
    final DocumentLoadCallback callerHolder;

    SystemShareResultCallback(DocumentLoadCallback callerHolder) {
        this.callerHolder = callerHolder;
    }

    @Override
    public void onItem(ReturnMessage ret) {
        callerHolder.owner.listener.dismissDialog(callerHolder.owner.context, callerHolder.owner.dialog, ret);
    }
}
