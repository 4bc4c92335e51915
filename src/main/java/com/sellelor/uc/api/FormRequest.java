/*
 * Form-encoded request whose parameters are an ordered list of name/value pairs. The list is
 * serialized as a UTF-8 query string for either the POST body or the URL. The common parameters
 * user_id and session_id are appended from the current session. They are removed again before a
 * resend so the list does not collect duplicates.
 */
package com.sellelor.uc.api;

import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.Contacter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.james.mime4j.stream.NameValuePair;

public class FormRequest extends BaseRequest
{
    protected List<NameValuePair> params;

    public FormRequest(String url, List<NameValuePair> params, String method)
    {
        this.params = params;
        this.url = url;
        this.method = method;
        // Marks the body as form encoded, which HttpSender uses to choose the Content-Type.
        bodyType = 0;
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
        return FormEncoder.hasParameter(params, key);
    }

    @Override
    public void stripCommonParams()
    {
        if (params == null)
        {
            return;
        }
        // Removes every user_id and session_id entry, duplicates included. It goes through the
        // iterator so the list can be changed while walking it.
        for (Iterator<NameValuePair> it = params.iterator(); it.hasNext();)
        {
            NameValuePair param = it.next();
            if ("user_id".equals(param.getName()) || "session_id".equals(param.getName()))
            {
                it.remove();
                continue;
            }
        }
    }

    @Override
    public String getBodyString()
    {
        if (params == null)
        {
            // A null list serializes like an empty one rather than failing.
            return FormEncoder.buildQueryString(new ArrayList<NameValuePair>(0), "UTF-8");
        }
        return FormEncoder.buildQueryString(params, "UTF-8");
    }

    @Override
    public void addCommonParams()
    {
        if (params == null)
        {
            params = new ArrayList<NameValuePair>(2);
        }
        Contacter currentUser = SessionManager3.getInstance().getCurrentUser();
        // Without a current user nothing is appended, though a null list has already been replaced
        // by an empty one above.
        if (currentUser == null)
        {
            LogUtil.warn("UCFormRequest", "setCommonParams->invalid current user null");
            return;
        }
        params.add(new NameValuePair("user_id", String.valueOf(currentUser.userID)));
        params.add(new NameValuePair("session_id", String.valueOf(SessionManager3.getInstance().getSessionId())));
    }

    @Override
    public String toString()
    {
        String paramsLogStr = FormEncoder.buildLogString(params);
        return "UCFormRequest{" + "url=" + url + "\n method=" + method + ", resendTimes = " + resendTimes + "\n params:" + paramsLogStr + "}";
    }

}
