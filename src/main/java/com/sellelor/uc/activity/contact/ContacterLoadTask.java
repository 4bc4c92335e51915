/*
 * Turns a list of user ids into contacters off the UI thread and hands the result to an optional
 * callback on the UI thread. Ids are first looked up in ContacterManager's local store, unless
 * setLookupLocal(false) was called before execution. Only the ids not found there are requested
 * through loadContacterList.
 */
package com.sellelor.uc.activity.contact;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;

import java.util.ArrayList;
import java.util.List;

public class ContacterLoadTask extends AsyncTask<Void, Void, ReturnMessage> {
    private List<Integer> userIds;
    private ItemCallback<ReturnMessage> callback;
    private boolean lookupLocal = true;

    public ContacterLoadTask(List<Integer> userIds, ItemCallback<ReturnMessage> callback) {
        this.userIds = userIds;
        this.callback = callback;
    }

    /**
     * Empty input gives code -1 with no body. Otherwise the result is always code 0, even when the
     * remote load fails; the body then holds only the local hits. Example: ids [1,2,3] with 2
     * cached gives body [c2], followed by whatever loadContacterList returns for {1,3}.
     */
    protected ReturnMessage doInBackground(Void... params) {
        if (CollectionUtil.isEmpty(userIds)) {
            return new ReturnMessage(-1);
        }
        List<Contacter> list = new ArrayList<Contacter>();
        List<Integer> localLeft = new ArrayList<Integer>();
        if (lookupLocal) {
            Contacter contacter;
            for (Integer id : userIds) {
                if ((contacter = ContacterManager.getInstance().findContacter(id)) == null) {
                    localLeft.add(id);
                } else {
                    list.add(contacter);
                }
            }
        } else {
            localLeft.addAll(userIds);
        }
        if (!CollectionUtil.isEmpty(localLeft)) {
            int[] ids = new int[localLeft.size()];
            int i = 0;
            // Duplicate ids are kept, so a repeated id is added or requested twice.
            for (Integer id : localLeft) {
                ids[i++] = id;
            }
            ReturnMessage ret = ContacterManager.getInstance().loadContacterList(ids);
            if (ret.isSuccess()) {
                List<Contacter> l = (List<Contacter>) ret.body;
                if (!CollectionUtil.isEmpty(l)) {
                    list.addAll(l);
                }
            }
        }
        ReturnMessage retMsg = new ReturnMessage(0);
        retMsg.body = list;
        return retMsg;
    }

    public void setLookupLocal(boolean lookupLocal) {
        this.lookupLocal = lookupLocal;
    }

    protected void onPostExecute(ReturnMessage result) {
        if (callback != null) {
            callback.onItem(result);
        }
    }
}
