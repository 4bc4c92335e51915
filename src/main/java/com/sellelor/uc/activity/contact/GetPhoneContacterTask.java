/*
 * Loads the phone's contacts in the background and keeps PhoneBookManager's contacter count in
 * step with the load: onPreExecute sets it to 1, and onPostExecute sets 2 when contacts came back,
 * 0 when the list is null or empty, and on failure chooses between 0 and the value saved before a
 * refresh. The ReturnMessage then goes to the optional callback either way.
 */
package com.sellelor.uc.activity.contact;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.PhoneBookManager;
import com.sellelor.uc.biz.contact.PhoneContacter;

import java.util.List;

public class GetPhoneContacterTask extends AsyncTask<Void, Void, ReturnMessage> {
    private ItemCallback callback;
    private boolean isRefresh = false;//是否是刷新操作
    /**
     * Count read from PhoneBookManager before a refresh; stays 0 when isRefresh is false.
     */
    private int contacterState;



    public GetPhoneContacterTask(ItemCallback callback, boolean isRefresh) {
        this.callback = callback;
        this.isRefresh = isRefresh;
    }

    @Override
    protected ReturnMessage doInBackground(Void... params) {
        ReturnMessage retMsg = null;
        try {
            // Any exception becomes a ReturnMessage with code -1, so a throw reaches
            // onPostExecute as an ordinary failure.
            retMsg = PhoneBookManager.getInstance().loadMobileContacters(isRefresh);
        } catch (Exception e) {
            LogUtil.error("GetPhoneContacterTask", "doInBackground->exception: %s", e);
            retMsg = new ReturnMessage(-1);
        }

        return retMsg;
    }

    @Override
    protected void onPostExecute(ReturnMessage retMsg) {
        LogUtil.info("GetPhoneContacterTask", "onPostExecute, result code: " + retMsg.errorCode);

        // On failure the count is set to 0, unless a refresh had loaded contacts before; then the saved state is restored.
        if (!retMsg.isSuccess()) {//失败
            // Example: a refresh that started at 2 and fails goes back to 2; one that started at 0
            // or 1 ends at 0, and a non-refresh failure uses the default 0.
            if (isRefresh && contacterState != 2) {
                PhoneBookManager.getInstance().setContacterCount(0);
            } else {
                PhoneBookManager.getInstance().setContacterCount(contacterState);
            }

        } else {
            List<PhoneContacter> contacters = (List<PhoneContacter>) retMsg.body;
            //若获取到的通信录列表不为空，设置PhoneBookManager的状态为2
            if (null == contacters || contacters.isEmpty()) {//无通信录
                LogUtil.info("GetPhoneContacterTask", "contacters is null");
                PhoneBookManager.getInstance().setContacterCount(0);
            } else {
                //有联系人
                PhoneBookManager.getInstance().setContacterCount(2);
            }

        }

        if (callback != null) {
            callback.onItem(retMsg);
        }

    }

    @Override
    protected void onPreExecute() {
        if (isRefresh) {
            // Must be read before the next line overwrites it with 1.
            contacterState = PhoneBookManager.getInstance().getContacterCount();
        }

        PhoneBookManager.getInstance().setContacterCount(1);
    }

}
