package com.sellelor.uc.activity.conf;

import android.os.AsyncTask;
import android.widget.PopupWindow;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceManager;

import java.util.List;

/**
 * Editing one occurrence of a series: loads the series (the parent event) first, keeps it as the
 * conference to edit, then opens the edit screen.
 */
class LoadDetailTask extends AsyncTask<Void, Void, ReturnMessage> {
    final ConferenceMsgActivity activity;
    final PopupWindow popupWindow;

    LoadDetailTask(ConferenceMsgActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    protected ReturnMessage doInBackground(Void... voids) {
        return ConferenceManager.getInstance().requestConfDetailByEventId(activity.sharedId, 0L, 0L,
                activity.conference.parentEventId);
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (result != null && result.isSuccess()) {
            Object body = result.body;
            if (body instanceof List && !((List<?>) body).isEmpty()) {
                body = ((List<?>) body).get(0);
            }
            if (body instanceof Conference) {
                activity.pendingConference = (Conference) body;
            }
        }
        activity.openEditConf(0);
    }
}
