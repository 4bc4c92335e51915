/*
 * Parses a check-user-in-conference response and answers questions about the user's state.
 * HttpBaseData supplies the envelope, and the result is split between a parsed UserStatusData and
 * raw text. The three query methods report a positive answer only when status is 0, newResult is
 * present and its user status equals 1. In every other case they return an empty string or false.
 */
package com.cydelix.tangnetwork.http.resp;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.cydelix.tangnetwork.http.HttpBaseData;
import com.cydelix.tangnetwork.http.resp.bean.UserStatusData;

import org.json.JSONException;

public class RespCheckUserInConference {

    private int status;
    private String oldResult;
    private UserStatusData newResult;

    //result为json对象时解析到newResult，否则原样保存到oldResult
    public static RespCheckUserInConference parseJsonString(String jsonString) throws JSONException {
        HttpBaseData baseData = HttpBaseData.parseJsonString(jsonString);
        if (baseData != null) {
            RespCheckUserInConference resp = new RespCheckUserInConference();
            resp.status = baseData.status;
            JsonParser jsonParser = new JsonParser();
            JsonElement resultElement = baseData.result != null ? jsonParser.parse(baseData.result) : null;
            if (resultElement != null) {
                if (resultElement.isJsonObject()) {
                    resp.oldResult = null;
                    resp.newResult = UserStatusData.parseJsonString(resultElement.toString());
                } else {
                    resp.oldResult = resultElement.toString();
                    resp.newResult = null;
                }
            } else {
                resp.oldResult = null;
                resp.newResult = null;
            }
            return resp;
        }
        return null;
    }

    public UserStatusData getNewResult() {
        return newResult;
    }

    public String getOldResult() {
        return oldResult;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the temporary user id only for status 0 with user status 1. For example, status 0
     * with user status 0 gives "".
     */
    public String getTempUserID(){
        if (status== 0 &&newResult!=null){
            if (1==newResult.getUserStatus()){
                return newResult.getTempUserId();
            }
        }
        return "";
    }

    //  检查该用户是否在当前会议室
    public boolean isAlreadyInConf() {
        if (status== 0 &&newResult!=null){
            if (1==newResult.getUserStatus()){
                return true;
            }
        }

        return false;
    }

    /**
     * A null or empty pcode returns false at once. Otherwise the pcode matches if it equals either
     * getPcode1 or getPcode2 ignoring case, after String.valueOf turns each into text. For
     * example, "abc123" matches a stored "ABC123".
     */
    public boolean isSameConference(String pcode){
        if (pcode==null||pcode.length()<=0){
            return false;
        }
        if (status== 0&&newResult!=null){
            if (1 ==newResult.getUserStatus()
                    && (pcode.compareToIgnoreCase(String.valueOf(newResult.getPcode1()))==0
                    ||pcode.compareToIgnoreCase(String.valueOf(newResult.getPcode2()))==0)){
                return true;
            }
        }
        return false;
    }

    public void setNewResult(UserStatusData newResult) {
        this.newResult = newResult;
    }

    public void setOldResult(String oldResult) {
        this.oldResult = oldResult;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
