/*
 * Builds a mute or unmute notice as text: toString puts the prefix onMuteChange, a comma, then a
 * JSON object holding the operator, which is host by default, and the operation chosen in the
 * constructor.
 */
package com.cydelix.data;

import com.sellelor.common.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UserMuteEvent {
  private static String OPERATOR_ADMIN = "admin";
  private static String OPERATOR_HOST = "host";
  private String operator = OPERATOR_HOST;
  private String operation;

  public UserMuteEvent(boolean isMute) {
    operation = isMute ? "mute" : "unmute";
  }

  @Override public String toString() {
    JSONObject object = new JSONObject();
    // Stays empty if building the JSON fails, so callers get an empty string instead of an
    // exception.
    String result = "";
    try {
      object.put("operator", operator);
      object.put("operation", operation);
      StringBuilder sb = new StringBuilder();
      sb.append("onMuteChange");
      sb.append(",");
      sb.append(object.toString());
      result = sb.toString();
    } catch (JSONException e) {
      LogUtil.e("UserMuteEvent", "construct json string error", e);
    }
    return result;
  }
}
