/*
 * Describes one HTTP call for HttpSender: the URL, the method, the body encoding and a resend
 * counter. Subclasses own the parameters and how they are serialized. The sender adds common
 * session parameters, builds the URL and writes a POST body. On each retry it strips those
 * parameters, increments the counter and resends while canRetry holds.
 */
package com.sellelor.uc.api;

import java.net.MalformedURLException;
import java.net.URL;

public abstract class BaseRequest
{
    /** 0 for form encoded body, 1 for json body */
    protected int    bodyType;

    protected String url;

    protected String method;

    protected int    resendTimes;

    public abstract boolean hasParam(String key);

    public abstract void stripCommonParams();

    /**
     * generate the struct of send request params,the common params must be set in
     * it.
     */
    public abstract void addCommonParams();

    public abstract String getBodyString();

    public abstract String toString();

    public void setResendTimes(int resendTimes)
    {
        this.resendTimes = resendTimes;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    /**
     * @return the method
     */
    public String getMethod()
    {
        return method;
    }

    public byte[] getBodyBytes()
    {
        String body = getBodyString();
        // Uses the default charset; a null body yields an empty array, so Content-Length becomes
        // 0.
        return body != null ? body.getBytes() : new byte[0];
    }

    /**
     * @return the resendTimes
     */
    public int getResendTimes()
    {
        return resendTimes;
    }

    public URL toUrl() throws MalformedURLException
    {
        if (isPost())
        {
            return new URL(getUrl());
        }
        else
        {
            // Other methods put the parameters in the query string, so body a=1 gives url?a=1.
            return new URL(getUrl() + "?" + getBodyString());
        }
    }

    public String getUrl()
    {
        return url;
    }

    public void incrementResendTimes()
    {
        resendTimes++;
    }

    public boolean isFormEncoded()
    {
        return bodyType == 0;
    }

    public boolean isJson()
    {
        return bodyType == 1;
    }

    public boolean isPost()
    {
        return "POST".equalsIgnoreCase(method);
    }

    public boolean canRetry()
    {
        // Counts 0, 1 and 2 allow a resend, so at most three resends follow the first send.
        return resendTimes < 3;
    }
}
