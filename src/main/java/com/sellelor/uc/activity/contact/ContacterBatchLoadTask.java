/*
 * Loads contacters for an int[] of ids in the background, sending the requests in chunks of at
 * most 100 ids, and passes a successful ReturnMessage to the callback on the main thread.
 */
package com.sellelor.uc.activity.contact;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.biz.contact.ContacterManager;

public class ContacterBatchLoadTask extends AsyncTask<Object, Integer, ReturnMessage> {

    private ItemCallback callback;

    public ContacterBatchLoadTask(ItemCallback itemCallback) {
        callback = itemCallback;
    }

    @Override
    protected ReturnMessage doInBackground(Object... objects) {
        // The caller must pass the id array as the first argument to execute.
        int[] uis = (int[]) objects[0];
        ReturnMessage result = new ReturnMessage(0);

        // Example: 250 ids give two full chunks (indexes 0–99 and 100–199) and then a remainder of
        // 50. Exactly 100 or fewer ids take the single-call branch.
        if (uis.length > 100) {
            int length = uis.length / 100;
            int[] temp;
            for (int i = 0; i < length; i++) {
                temp = new int[100];
                System.arraycopy(uis, i * 100, temp, 0, temp.length);
                // result is overwritten on each call, so the value returned is the last chunk's.
                result = ContacterManager.getInstance().loadContacterList(temp);
            }

            if(uis.length % 100 != 0){
                temp = new int[uis.length - 100 * length];
                System.arraycopy(uis, 100 * length, temp, 0, temp.length);
                result = ContacterManager.getInstance().loadContacterList(temp);
            }

        }else {
            result = ContacterManager.getInstance().loadContacterList(uis);
        }
        return result;
    }

    @Override
    protected void onPostExecute(ReturnMessage returnMessage2) {
        super.onPostExecute(returnMessage2);
        // A null or failed result never reaches the callback.
        if(returnMessage2 != null && returnMessage2.isSuccess()){
            if(callback != null){
                callback.onItem(returnMessage2);
            }
        }
    }
}
