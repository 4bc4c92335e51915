/*
 * Fetches busy times for the given users and rooms over a time range in the background and feeds
 * them into the edit activity's time line. execute takes the start and end as Longs. On success
 * the user and room maps are stored on the activity, its busy arrays are rebuilt and shown, and
 * the callback is called with a null item.
 */
package com.sellelor.uc.activity.conf;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.conf.parser.ConferenceApiClient;

import java.util.HashMap;
import java.util.List;

class EditConferTimeLoadTask extends AsyncTask<Object, Void, ReturnMessage>
{
    final ItemCallback callback;
    final boolean needRefresh;
    final List roomList;
    final List userList;
    final EditConferTimeActivity activity;

    EditConferTimeLoadTask(EditConferTimeActivity activity, List userList, List roomList, boolean needRefresh, ItemCallback callback)
    {
        this.activity = activity;
        this.userList = userList;
        this.roomList = roomList;
        this.needRefresh = needRefresh;
        this.callback = callback;
    }


    @Override
    protected void onPostExecute(ReturnMessage result)
    {
        // On failure or a null body nothing changes and the callback is not called.
        if ((result != null) && (result.isSuccess()) && (result.body != null))
        {
            // The body holds a map under "user" and one under "room", each mapping an Integer key
            // to a list of Long values.
            HashMap<String, HashMap<Integer, List<Long>>> map = (HashMap)result.body;
            this.activity.busyTimesByUser = ((HashMap)map.get("user"));
            this.activity.busyTimesByRoom = ((HashMap)map.get("room"));
            // The maps must be stored on the activity before buildBusyArrays runs, because the
            // time line is then given the activity's busyArrays.
            this.activity.buildBusyArrays(this.needRefresh);
            this.activity.timeLineView.setUserTime(this.activity.busyArrays);
            if (this.callback != null) {
                this.callback.onItem(null);
            }
        }
    }

    @Override
    protected ReturnMessage doInBackground(Object... params)
    {
        long startTime = ((Long)params[0]).longValue();
        long endTime = ((Long)params[1]).longValue();
        return ConferenceApiClient.getInstance().getConfBusyFree(this.activity.ownerId, this.activity.conference.eventId, startTime, endTime, this.userList, this.roomList, null);
    }
}
