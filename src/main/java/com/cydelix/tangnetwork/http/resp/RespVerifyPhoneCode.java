/*
 * Turns a verification response into returnCode, the raw text and LoginData contents. HttpBaseData
 * parses the envelope, and only a status of 0 leads to LoginData parsing its result part.
 */
package com.cydelix.tangnetwork.http.resp;

import com.cydelix.tangnetwork.http.HttpBaseData;
import com.cydelix.tangnetwork.http.resp.bean.LoginData;

import org.json.JSONException;

public class RespVerifyPhoneCode
{
    private LoginData contents;
    private String errorMsg;
    private String resultString;
    private int returnCode;
    
    public static RespVerifyPhoneCode parseJsonString(final String resultString)
        throws JSONException
    {

        // Null from HttpBaseData is passed straight back, so callers must null-check.
        HttpBaseData baseResult = HttpBaseData.parseJsonString(resultString);
        if (null == baseResult)
        {
            return null;
        }
        
        RespVerifyPhoneCode result = new RespVerifyPhoneCode();
        result.returnCode = baseResult.status;
        result.resultString = resultString;
        // On any non-zero status contents stays null; status 2, for instance, gives returnCode 2
        // and the raw text only.
        if (result.returnCode != 0)
        {
            //失败
            return result;
        }else
        {
            result.contents = LoginData.parseJsonString(baseResult.result);
        }
        
        return result;
    }
    
    public LoginData getContents()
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
}
