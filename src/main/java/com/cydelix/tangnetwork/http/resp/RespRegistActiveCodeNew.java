/*
 * Turns a raw server response into a return code plus ValidRegistActiveCodeInfo contents.
 * HttpBaseData parses the shared envelope first, its status becomes returnCode, and the untouched
 * text is kept as resultString. Only a status of 0 leads to the envelope's result part being
 * parsed into contents.
 */
package com.cydelix.tangnetwork.http.resp;

import com.cydelix.tangnetwork.http.HttpBaseData;
import com.cydelix.tangnetwork.http.resp.bean.ValidRegistActiveCodeInfo;

import org.json.JSONException;

public class RespRegistActiveCodeNew
{
    private ValidRegistActiveCodeInfo contents;
    private String errorMsg;
    private String resultString;
    private int returnCode;
    
    public static RespRegistActiveCodeNew parseJsonString(final String resultString)
        throws JSONException
    {

        // A null envelope makes this method return null, so callers must null-check before reading
        // returnCode.
        HttpBaseData baseResult = HttpBaseData.parseJsonString(resultString);
        if (null == baseResult)
        {
            return null;
        }
        
        RespRegistActiveCodeNew result = new RespRegistActiveCodeNew();
        result.returnCode = baseResult.status;
        result.resultString = resultString;
        // Any non-zero status returns early with contents still null; status 3, for example,
        // yields returnCode 3 and the raw text only.
        if (result.returnCode != 0)
        {
            //失败
            return result;
        }else
        {
            result.contents = ValidRegistActiveCodeInfo.parseJsonString(baseResult.result);
        }
        
        return result;
    }
    
    public ValidRegistActiveCodeInfo getContents()
    {
        return contents;
    }
    
    public String getErrorMsg()
    {
        return errorMsg;
    }
    
    public String getResultString()
    {
        return resultString;
    }

    public int getReturnCode()
    {
        return returnCode;
    }
    
    public void setContents(ValidRegistActiveCodeInfo contents)
    {
        this.contents = contents;
    }


}
