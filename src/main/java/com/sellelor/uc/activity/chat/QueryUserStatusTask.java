/*
 * Background task that queries the presence of a set of users, then on the main thread hands the
 * raw result to an optional callback and, on success, writes every returned entry into the
 * presence manager. Users listed in updateIds also get an individual updateOne call with their
 * returned presence.
 */
package com.sellelor.uc.activity.chat;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.core.presence.PresenceManager;

import java.util.List;

public class QueryUserStatusTask extends AsyncTask<Void, Void, ReturnMessage> {
    private ItemCallback callback;
    int[] userIds;
    boolean notifyFlag;
    int[] statusTypes;
    int[] updateIds;

    public QueryUserStatusTask(int[] userIds, int[] updateIds, int[] statusTypes, boolean notifyFlag) {
        this.userIds = userIds;
        this.updateIds = updateIds;
        this.statusTypes = statusTypes;
        this.notifyFlag = notifyFlag;
    }

    @Override
    protected ReturnMessage doInBackground(Void... params) {
        return UcApi.getInstance().queryUserStatus(userIds, updateIds, statusTypes, notifyFlag);
    }

    @Override
    protected void onPostExecute(ReturnMessage returnMessage) {

        if (callback != null) {
            callback.onItem(returnMessage);
        }
        // Cleared after one use so the task no longer holds the callback.
        this.callback = null;

        boolean isSucess = returnMessage.isSuccess();
        if (!isSucess) {
            LogUtil.warn("QueryUserStatusTask", "onPostExecute -\u300breturnMessage error" + returnMessage);
            return;
        }
        // On success the body is taken to be a list of presence entries.
        List<PresenceManager.PresenceInfo> infoList = (List<PresenceManager.PresenceInfo>) returnMessage.body;
        PresenceManager.getInstance().updateAll(false, infoList);

        if (updateIds == null) {
            return;
        }
        // For each update id, the first entry with the same user id is applied and ids with no
        // entry are skipped; updateIds {5, 9} with entries for users 5 and 7 updates only user 5.
        for (int userId : updateIds) {
            for (PresenceManager.PresenceInfo info : infoList) {
                if (userId == info.userId) {
                    PresenceManager.getInstance().updateOne(info.userId, info.presenceType);
                    break;
                }
            }
        }
    }
}
