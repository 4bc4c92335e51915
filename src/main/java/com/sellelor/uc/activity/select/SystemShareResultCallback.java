package com.sellelor.uc.activity.select;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage2;

class SystemShareResultCallback implements ItemCallback<ReturnMessage2> {
    final DocumentLoadCallback callerHolder;

    SystemShareResultCallback(DocumentLoadCallback callerHolder) {
        this.callerHolder = callerHolder;
    }

    @Override
    public void onItem(ReturnMessage2 ret) {
        // Last step of the share chain: hands the upload result to the listener, which dismisses
        // the owner's dialog with it.
        callerHolder.owner.listener.dismissDialog(callerHolder.owner.context, callerHolder.owner.dialog, ret);
    }
}
