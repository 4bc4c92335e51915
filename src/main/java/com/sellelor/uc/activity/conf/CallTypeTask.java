/*
 * Reads the stored "access_type" flag off the UI thread and inverts it into a call-enabled answer.
 * The answer goes to the callback on the UI thread, wrapped in a ReturnMessage with errorCode 0.
 */
package com.sellelor.uc.activity.conf;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;

/**
 * 判断用户是否可以发起呼叫
 */
public class CallTypeTask extends AsyncTask<Void, Void, ReturnMessage> {
    private String tag = CallTypeTask.class.getSimpleName();
    private ItemCallback<ReturnMessage> callback;

    public CallTypeTask(ItemCallback<ReturnMessage> callback){
        this.callback = callback;
    }

    @Override
    protected ReturnMessage doInBackground(Void... params) {
        // 获取呼叫type
        boolean callType = SessionManager2.getInstance().getBooleanValue("access_type");
        // 计算是否可以发起呼叫
        boolean isCallEnabled = !callType;
        // The log prints the inverted value, so a stored true shows here as "callType is false".
        LogUtil.d(tag,"callType is "+isCallEnabled);
        ReturnMessage returnMessage2 = new ReturnMessage();
        // errorCode is set to 0 on every path; the yes/no answer travels only in body, as a boxed
        // Boolean.
        returnMessage2.errorCode = 0;
        returnMessage2.body = isCallEnabled;
        return returnMessage2;
    }

    @Override
    protected void onPostExecute(ReturnMessage result){
        // With a null callback the result is computed and then dropped.
        if(callback!=null){
            callback.onItem(result);
        }
    }
    
}
