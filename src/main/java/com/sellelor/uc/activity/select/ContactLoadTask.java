/*
 * Loads the members behind one tag keyword on a background thread and hands them to a callback.
 * onPreExecute shows a loading dialog, doInBackground asks the ContacterRequester singleton for
 * the tag members, and onPostExecute dismisses the dialog, stores the keyword as the
 * SelectedDataStore title and forwards the result.
 */
package com.sellelor.uc.activity.select;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.contact.request.ContacterRequester;

public class ContactLoadTask extends AsyncTask<String, Void, ReturnMessage> {

    Context context;
    ItemCallback<ReturnMessage> callback;
    SelectFromWhere from;
    String keyword;
    Dialog dialog;

    public ContactLoadTask(Context context, ItemCallback<ReturnMessage> callback, SelectFromWhere from){
        this.context = context;
        this.callback = callback;
        this.from = from;
    }

    @Override
    protected ReturnMessage doInBackground(String... params) {
        // The keyword must be the first execute argument, and calling execute with none fails
        // here. It is kept in a field because onPostExecute reads it.
        keyword = params[0];
        ReturnMessage rm =ContacterRequester.getInstance().getTagMembers(keyword);
        return rm;
    }

    @Override
    protected void onPreExecute() {
        dialog = DialogUtil2.showLoadingDialog(context.getString(R.string.contact_start_loading_data), context, null);
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        if(callback != null){
            // The title is stored before the callback runs, so the callback can already read it.
            SelectedDataStore.getInstance().setTitle(keyword);
            callback.onItem(result);
        }
    }
}
