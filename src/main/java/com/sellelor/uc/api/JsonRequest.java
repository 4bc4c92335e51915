/*
 * JSON request whose parameters live in one JSONObject, sent as its text as the POST body. The
 * common parameters userId and sessionId are taken from the current user and put into that object.
 * Before a resend, stripCommonParams removes them together with user_id.
 */
package com.sellelor.uc.api;

import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.settings.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequest extends BaseRequest
{
    protected JSONObject params;

    public JsonRequest(String url, JSONObject params, String method)
    {
        this.params = params;
        this.url = url;
        this.method = method;
        bodyType = 1;
    }

    @Override
    public boolean hasParam(String key)
    {
        if (params == null)
        {
            return false;
        }
        if (key == null)
        {
            return false;
        }
        return params.has(key);
    }

    @Override
    public void stripCommonParams()
    {
        // A null object has nothing to strip. Otherwise user_id, userId and sessionId are removed;
        // the last two are the keys addCommonParams writes, and absent keys are ignored by
        // JSONObject.remove.
        if (params == null)
        {
            return;
        }
        // remove common params
        params.remove("user_id");
        params.remove("userId");
        params.remove("sessionId");
    }

    @Override
    public String getBodyString()
    {
        // A null object yields an empty body, which gives a Content-Length of 0.
        return params != null ? params.toString() : "";
    }

    @Override
    public void addCommonParams()
    {
        if (params == null)
        {
            params = new JSONObject();
        }
        UserInfo currentUser = SessionManager3.getInstance().getCurrentUser();
        // With no current user, the object is still created if it was null, but no common keys are
        // added.
        if (currentUser == null)
        {
            LogUtil.warn("UCJSONRequest", "setCommonParams->invalid current user null");
            return;
        }
        try
        {
            // A JSONException here is logged, and the request goes out with whatever was put so
            // far.
            params.put("userId", currentUser.userID);
            params.put("sessionId", currentUser.loginSessionId);
        }
        catch (JSONException e)
        {
            LogUtil.info("UCJSONRequest", "setCommonParams->json exception: %s", e.getMessage());
        }
    }

    @Override
    public String toString()
    {
        String paramsLogStr = params != null ? params.toString() : null;
        return "UCJSONRequest{" + "url=" + url + "\n method=" + method + ", resendTimes = " + resendTimes + "\n params:" + paramsLogStr + "}";
    }

}
