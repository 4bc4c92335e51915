/*
 * Runs queryConfRecords for the session user, room, page index and page size off the main thread.
 * It then hands the whole ReturnMessage to the ItemCallback on the main thread, whether or not it
 * succeeded, so the callback must check isSuccess itself.
 */
package com.sellelor.uc.activity.conf;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.biz.conf.ConferenceManager2;

public class ConfRoomTask extends AsyncTask<Void, Void, ReturnMessage>
{
    private final String className = ConfRoomTask.class.getSimpleName();
    private long roomId;
    private int pageIndex;
    private int pageSize;
    private ItemCallback callback;

    public ConfRoomTask(long roomId, int pageIndex, int pageSize, ItemCallback callback)
    {
        this.roomId = roomId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    @Override
    protected ReturnMessage doInBackground(Void... voids)
    {
        // The user id is read on the background thread when the task runs, not when it is
        // constructed.
        int userId = SessionManager3.getInstance().getUserId();
        return ConferenceManager2.getInstance().queryConfRecords(userId, roomId, pageIndex, pageSize);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(ReturnMessage returnMessage2)
    {
        if (!returnMessage2.isSuccess())
        {
            int errorCode = returnMessage2.errorCode;
        }

        // With a null callback the result is dropped after the request has already been made.
        if (callback != null)
        {
            callback.onItem(returnMessage2);
        }

        super.onPostExecute(returnMessage2);
    }
}
