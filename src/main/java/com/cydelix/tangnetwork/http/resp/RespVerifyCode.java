/*
 * Reads a response envelope through HttpBaseData and keeps only its status as returnCode and the
 * raw text as resultString. verifyCode and errorMsg are not filled by parsing and hold values only
 * if a caller sets them. The setters also let callers overwrite returnCode and resultString.
 */
package com.cydelix.tangnetwork.http.resp;

import com.cydelix.tangnetwork.http.HttpBaseData;

import org.json.JSONException;

public class RespVerifyCode
{
	private String errorMsg;

	private String resultString;

	private int returnCode;

	private String verifyCode;

	public static RespVerifyCode parseJsonString(final String resultString)
			throws JSONException
	{

		// Returns null, not an error object, when HttpBaseData gives no envelope.
		HttpBaseData baseResult = HttpBaseData.parseJsonString(resultString);
		if (null == baseResult)
		{
			return null;
		}

		RespVerifyCode result = new RespVerifyCode();
		result.returnCode = baseResult.status;
		result.resultString = resultString;
		
		return result;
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

	public String getVerifyCode()
	{
		return verifyCode;
	}

	public void setErrorMsg(String errorMsg)
	{
		this.errorMsg = errorMsg;
	}

	public void setResultString(String resultString)
	{
		this.resultString = resultString;
	}

	public void setReturnCode(int returnCode)
	{
		this.returnCode = returnCode;
	}

	public void setVerifyCode(String verifyCode)
	{
		this.verifyCode = verifyCode;
	}

}
