/*
 * Observable source that, when subscribed, fetches all contacters through ContacterRequester and
 * emits that one result. The request runs inside subscribe, so it happens on whatever thread the
 * subscription uses.
 */
package com.sellelor.uc.activity.contact;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.contact.request.ContacterRequester;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 通讯录联系人加载数据类
 */
class PhoneBookLoader implements ObservableOnSubscribe<ReturnMessage> {

    final PhoneBookActivity activity;

    PhoneBookLoader(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<ReturnMessage> emitter) throws Exception {
        ReturnMessage result = ContacterRequester.getInstance().getAllContacters();
        emitter.onNext(result);
    }
}
