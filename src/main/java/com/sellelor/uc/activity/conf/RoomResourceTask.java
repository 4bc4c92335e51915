package com.sellelor.uc.activity.conf;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage2;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.biz.conf.ConferenceManager;

import java.util.ArrayList;
import java.util.List;

public class RoomResourceTask extends AsyncTask<Void, Void, ReturnMessage2> {
    private ItemCallback<ReturnMessage2> callback;
    private List<Integer> ids = new ArrayList<Integer>();

    /**
     * Only positive ids are kept, so an id of zero or less leaves the list empty and a load with 0
     * runs instead.
     */
    public RoomResourceTask(int id, ItemCallback<ReturnMessage2> callback) {
        if (id > 0) {
            ids.add(id);
        }
        this.callback = callback;
    }

    @Override
    protected ReturnMessage2 doInBackground(Void... params) {
        ReturnMessage2 result = new ReturnMessage2();
        // Only the empty-list load result is returned. Per-id loads discard theirs, so the
        // callback then receives a new, unfilled ReturnMessage2.
        if (CollectionUtil.isEmpty(ids)) {
            result = ConferenceManager.getInstance().loadAllRecurrenceConf(0);
        }
        else {
            for (Integer id : ids) {
                if (id <= 0) {
                    ConferenceManager.getInstance().loadAllRecurrenceConf(0);
                }
                else {
                    ConferenceManager.getInstance().loadAllRecurrenceConf(id);
                }
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(ReturnMessage2 result) {
        super.onPostExecute(result);
        if (callback != null) {
            callback.onItem(result);
        }
    }

}
