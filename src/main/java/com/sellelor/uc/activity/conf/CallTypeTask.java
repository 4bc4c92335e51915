package com.sellelor.uc.activity.conf;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage2;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;

/**
 * 判断用户是否可以发起呼叫
 */
public class CallTypeTask extends AsyncTask<Void, Void, ReturnMessage2> {
    private String tag = CallTypeTask.class.getSimpleName();
    private ItemCallback<ReturnMessage2> callback;

    public CallTypeTask(ItemCallback<ReturnMessage2> callback){
        this.callback = callback;
    }

    /**
     * The stored access_type flag is inverted: when it is true, calls cannot be started.
     */
    @Override
    protected ReturnMessage2 doInBackground(Void... params) {
        // 获取呼叫type
        boolean callType = SessionManager2.getInstance().getBooleanValue("access_type");
        // 计算是否可以发起呼叫
        boolean isCallEnabled = !callType;
        LogUtil.d(tag,"callType is "+isCallEnabled);
        // Error code is always 0 and the body is always a Boolean, so callers must read the body,
        // not the code.
        ReturnMessage2 returnMessage2 = new ReturnMessage2();
        returnMessage2.errorCode = 0;
        returnMessage2.body = isCallEnabled;
        return returnMessage2;
    }

    @Override
    protected void onPostExecute(ReturnMessage2 result){
        if(callback!=null){
            callback.onItem(result);
        }
    }
    
}
