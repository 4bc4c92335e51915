/*
 * Fetches conference information for an account on a background thread and passes the result to
 * the callback on the UI thread. The server link comes from one of two places. A configured short
 * link is resolved first through the conference client. If no short link is configured and a user
 * is logged in, the cluster URL is used instead. If neither route yields a link, the callback
 * receives the initial empty ReturnMessage unchanged.
 */
package com.sellelor.uc.activity.login.logo;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.conf.parser.ConferenceApiClient;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DigestUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.settings.AppBootstrap;

public class ObtainConfInfoTask extends AsyncTask<Void, Void, ReturnMessage> {
    private ItemCallback<ReturnMessage> callback;
    private String account;
    /**
     * Starts as a fresh empty message, so a failed or skipped link lookup still hands the callback
     * a non-null result.
     */
    private ReturnMessage result=new ReturnMessage();

    public ObtainConfInfoTask(String account, int selHostRadioIndex, ItemCallback<ReturnMessage> callback) {
        this.account=account;
        this.callback=callback;
    }

    @Override
    protected ReturnMessage doInBackground(Void... params) {
        long timestamp=DateTimeUtil.getCurrentMillis();
        // The request carries both the timestamp and this MD5 digest of a fixed prefix joined with
        // it, so both must come from the same timestamp value.
        String serialNumber=DigestUtil.md5("YOUR_SIGN_SECRET-" + timestamp);

        String conf_short_link_url=SessionManager3.getInstance().getConfigValues().getAsString("conf_short_link_url");
        // The short link takes priority. The logged-in cluster route is reached only when this
        // config value is null or blank.
        if (!TextHelper.isNullOrBlank(conf_short_link_url)) {
            ReturnMessage returnMessage2=ConferenceApiClient.getInstance()
                    .queryCurrentEnvByShortLink(conf_short_link_url);
            if (null != returnMessage2 && returnMessage2.isSuccess()) {
                LogUtil.info("ObtainConfInfoTask", "queryCurrentEnvByShortLink succ");
                // On success the resolved link is carried in body, which is cast to String here.
                String link=(String) returnMessage2.body;
                result=ConferenceApiClient.getInstance().getConferenceInfoByKey(this.account, timestamp, serialNumber,
                        link);
            } else {
                LogUtil.error("ObtainConfInfoTask", "queryCurrentEnvByShortLink failed");
            }
        } else if (AppBootstrap.hasLoggedInUser()) {
            LogUtil.info("ObtainConfInfoTask", "isAlreadyLogin");
            String link=Constants2.getClusterUrl();
            result=ConferenceApiClient.getInstance().getConferenceInfoByKey(this.account, timestamp, serialNumber,
                    link);
        } else {
            LogUtil.error("ObtainConfInfoTask", "query current env failed, link is null");
        }

        return result;
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        if (null != callback) {
            callback.onItem(result);
        }
    }
}
