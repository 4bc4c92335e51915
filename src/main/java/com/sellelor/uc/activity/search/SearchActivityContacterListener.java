/*
 * Callback that puts the returned contact's real name into the search activity's title view; the
 * extra params argument is ignored.
 */
package com.sellelor.uc.activity.search;

import com.sellelor.uc.activity.ResultPairCallback;
import com.sellelor.uc.biz.contact.Contacter;

class SearchActivityContacterListener implements ResultPairCallback<Contacter> {
    final MutiSearchMsgActivity activity;

    SearchActivityContacterListener(MutiSearchMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Contacter contacter, Object params) {
        this.activity.titleView.setText(contacter.realName);
    }
}
