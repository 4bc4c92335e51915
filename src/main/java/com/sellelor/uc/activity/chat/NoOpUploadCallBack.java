/*
 * Upload callback for messages sent from ChatMediaListener: the message goes to
 * DefaultFSUploadCallBack, and callBack has an empty body, so transfer reports do nothing here.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.base.file.DefaultFSUploadCallBack;
import com.sellelor.uc.biz.msgmgr.Message;

class NoOpUploadCallBack extends DefaultFSUploadCallBack {
    final ChatMediaListener owner;

    NoOpUploadCallBack(ChatMediaListener owner, Message msg) {
        super(msg);
        this.owner = owner;
    }

    @Override
    public void callBack(long key, String path, String url, int state, int percent, String code, String _msg) {
    }
}
