/*
 * Observable source whose subscription only asks ContacterRequester to clear its contacters; no
 * result is passed to the emitter.
 */
package com.sellelor.uc.activity.contact;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.contact.request.ContacterRequester;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 强制刷新加载数据类
 */
class PhoneBookSyncer implements ObservableOnSubscribe<ReturnMessage> {

    final PhoneBookActivity activity;

    PhoneBookSyncer(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<ReturnMessage> emitter) throws Exception {
        ContacterRequester.getInstance().clearContacters();
    }
}
