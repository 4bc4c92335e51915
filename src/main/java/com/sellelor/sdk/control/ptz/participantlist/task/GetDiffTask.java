/*
 * Computes a DiffUtil result between an old and a new entity list on a background thread, using
 * DiffCallBack. When the task finishes on the main thread, the result is handed to a Handler as a
 * message with code ADJUST_UPDATE_REFRESH and the DiffResult in obj. The activity is held only
 * through a weak reference, so the task does not keep it alive. If the activity has been collected
 * by then, or the result is null, nothing is sent.
 */
package com.sellelor.sdk.control.ptz.participantlist.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.DiffUtil;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sellelor.sdk.control.ptz.participantlist.diffcallback.DiffCallBack;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GetDiffTask extends AsyncTask<Void, Integer, DiffUtil.DiffResult> {
    /**
     * Message code the receiving Handler checks to recognise a finished diff.
     */
    public static final int ADJUST_UPDATE_REFRESH = 0x02;
    ArrayList<MultiItemEntity> mOldList;
    private WeakReference<Activity> weakAty;
    private Handler mHandler;
    private List<MultiItemEntity> mNewList;
    private static final String TAG = "GetDiffTask";


    public GetDiffTask(Activity aty, Handler handler, List<MultiItemEntity> mNewList, ArrayList<MultiItemEntity> mOldList) {
        weakAty = new WeakReference<Activity>(aty);
        mHandler = handler;
        this.mOldList = mOldList;
        this.mNewList = mNewList;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        CLogCatAdapter.info(TAG, "GetDiffTask cancelled");
    }

    @Override
    protected DiffUtil.DiffResult doInBackground(Void... voids) {
        // Passing true makes DiffUtil also detect moved items, which costs extra time on large
        // lists.
        return DiffUtil.calculateDiff(new DiffCallBack(mOldList, mNewList), true);
    }

    @Override
    protected void onPostExecute(DiffUtil.DiffResult diffResult) {
        if (weakAty.get() == null || diffResult == null) {
            return;
        }
        if (mHandler != null) {
            Message message = mHandler.obtainMessage(ADJUST_UPDATE_REFRESH);
            message.obj = diffResult;
            message.sendToTarget();
        }
    }
}
