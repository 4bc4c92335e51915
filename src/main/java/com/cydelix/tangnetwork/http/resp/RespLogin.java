/*
 * Parses a login response into a status, the raw text and a LoginData. contents starts as an empty
 * LoginData, and setContents replaces null with a fresh one. As a result, an error status, which
 * skips parsing, still leaves getContents returning an object.
 */
package com.cydelix.tangnetwork.http.resp;

import com.cydelix.tangnetwork.http.HttpBaseData;
import com.cydelix.tangnetwork.http.resp.bean.LoginData;

import org.json.JSONException;

/**
 * 具体的数据解析类，解析http请求的基础字段，然后具体的数据实体保存在contents中
 */
public class RespLogin {

    private int returnCode;         //returnCode 返回  0 为正确
    private String errorMsg;        //错误信息
    private String resultString;    //具体请求结果，json串格式
    /**
     * Created eagerly so that the early return on a nonzero status leaves an empty LoginData
     * rather than null.
     */
    private LoginData contents = new LoginData();     // 接口对应的实体;

    /**
     * @param jsonString 服务器端接口返回的json字符串
     * @return 失败返回NULL，成功则数据都解析出来。
     * @Describe 先解析基础字段，然后判断如果成功了则解析实体内容{@link HttpBaseData#parseJsonString}
     */
    public static RespLogin parseJsonString(String jsonString) throws JSONException {
        HttpBaseData base = HttpBaseData.parseJsonString(jsonString);
        if (base != null) {
            RespLogin resp = new RespLogin();
            resp.returnCode = base.status;
            resp.resultString = jsonString;
            if (resp.returnCode != 0) {
                return resp;
            }
            // Replaces the default instance with whatever LoginData.parseJsonString returns.
            resp.contents = LoginData.parseJsonString(base.result);
            return resp;
        }
        return null;
    }

    public LoginData getContents() {
        return contents;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getResultString() {
        return resultString;
    }


    public int getReturnCode() {
        return returnCode;
    }

    /**
     * Null is swapped for a new empty LoginData so the two setters below always have an object to
     * write into.
     */
    public void setContents(LoginData contents) {
        if (contents == null) {
            this.contents = new LoginData();
        } else {
            this.contents = contents;
        }
    }

    /**
     * Writes into the current contents object, which changes the same LoginData a caller may
     * already hold from getContents.
     */
    public void setIconUrl(String iconUrl) {
        this.contents.setIcon_url(iconUrl);
    }

    public void setUserName(String userName) {
        this.contents.setUserName(userName);
    }
}
