/*
 * Loads one contact off the UI thread and hands it back on the UI thread. doInBackground looks in
 * the local ContacterManager store first, unless useLocalCache was turned off. If nothing is found
 * there, it asks the server for a single-id list. onPostExecute sends a found contact to the
 * result listener together with the optional UI holder, and can also send it as a local broadcast.
 * A missing contact goes to the not-found callback instead. The holder and listener are dropped
 * after delivery.
 */
package com.sellelor.uc.activity.contact;

import android.content.Intent;
import android.os.AsyncTask;

import com.sellelor.uc.activity.ResultPairCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BaseViewHolder2;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;

import java.io.Serializable;
import java.util.List;

/**
 * <P>
 * Description: (获取服务器联系人信息的异步接口,默认优先从本地读取，若本地无数据再查询服务器)
 */
public class ContacterInfoTask<T extends BaseViewHolder2> extends AsyncTask<Object, Integer, Contacter> {
    private static final String TAG = "E";
    /**
     * 联系人ID
     */
    private int contacterId;
    /**
     * 结果回调接口
     */
    private ResultPairCallback<Contacter> resultListener;
    /**
     * Optional UI holder that is passed back unchanged to the listener along with the result.
     */
    private T param = null;
    /**
     * 默认优先从本地获取数据, 可以设置不使用本地缓存
     */
    private boolean useLocalCache = true;
    /**
     * 当未从服务器获取到信息时调用的回调方法
     */
    private NotFoundCallback cancelCallback;
    /**
     * 查询结果是否通过广播发送(当组织结构存在多个使用联系人信息的Activity时)
     */
    public boolean broadcastResult;

    /**
     * Contruction
     * 
     * @param contacterId 联系人ID
     * @param listener 结果回调接口
     */
    public ContacterInfoTask(int contacterId, ResultPairCallback<Contacter> listener) {
        this.contacterId = contacterId;
        this.resultListener = listener;
    }

    /**
     * Contruction
     * 
     * @param param UI对象
     * @param contacterId 联系人ID
     * @param listener 结果回调接口
     */
    public ContacterInfoTask(T param, int contacterId, ResultPairCallback<Contacter> listener) {
        this.param = param;
        if (this.param != null) {
            // Tags the holder with the requested id, stored as an Integer, so the holder records
            // which contact it asked for.
            this.param.setTag(Integer.valueOf(contacterId));
        }
        this.contacterId = contacterId;
        this.resultListener = listener;
    }

    /**
     * 设置是否使用本地缓存
     * 
     * @param useLocalCache
     */
    public void setUseLocalCache(boolean useLocalCache) {
        this.useLocalCache = useLocalCache;
    }

    @Override
    protected Contacter doInBackground(Object... params) {
        LogUtil.debug("GetInfoTask", "doInBackground, contactId = %s", Integer.valueOf(contacterId));

        // 优先从本地获取信息
        Contacter contact = null;
        // When this is false, contact stays null, so the server query below always runs.
        if (useLocalCache) {
            contact = ContacterManager.getInstance().findContacter(contacterId);
        }

        // 从服务器获取数据
        if (contact == null) {
            // The server call takes an array of ids, so the single id is wrapped in a one-element
            // array.
            int[] contacterIds = {contacterId};
            ReturnMessage returnMsg = ContacterManager.getInstance().loadContacterListByType(contacterIds, 1);
            // A failed call leaves contact null, so onPostExecute takes the not-found branch.
            if (returnMsg.isSuccess()) {
                List<Contacter> cacterList = (List<Contacter>) returnMsg.body;
                // Only the first entry is used; a null or empty list gives null, the same as not
                // found.
                contact = (cacterList != null && cacterList.size() > 0) ? cacterList.get(0) : null;
            }
        }

        return contact;
    }

    @Override
    protected void onPostExecute(Contacter contact) {
        if (contact != null) {
            if (resultListener != null) {
                resultListener.onResult(contact, param);
            }
            // The local broadcast lets other listeners receive the same contact; the cast requires
            // the Contacter instance to be Serializable.
            if (broadcastResult) {
                Intent intent = new Intent("com.sellelor.uc.action.querycontacter");
                intent.putExtra("extra_contacter", (Serializable) contact);
                BroadcastHelper.sendLocalBroadcast(intent);
            }
        } else {
            if (cancelCallback != null) {
                cancelCallback.onNotFound();
            }
            LogUtil.warn(TAG, "doInBackground->not found contacter or contact.avatarUrl from local and server");
        }
        // Clearing these after delivery releases the UI holder and listener, so the task keeps no
        // reference to them once finished.
        param = null;
        resultListener = null;
        super.onPostExecute(null);
    }

    /**
     * 当未从服务器获取到信息时调用的方法
     */
    public interface NotFoundCallback {
        void onNotFound();
    }

}
