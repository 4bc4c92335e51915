/*
 * Key, value and user id of one settings row, with factory methods that tag a value with the
 * current session's user id.
 */
package com.sellelor.uc.base.data;

import androidx.annotation.Keep;

import com.sellelor.uc.base.common.SessionManager3;

@Keep
public class SettingInfo {

  public String key;

  public String value;

  public int userId;

  public SettingInfo(String key, String value, int userId) {
    this.key = key;
    this.value = value;
    this.userId = userId;
  }

  public static SettingInfo ofCurrentUser(String key, String value) {
    // The user id is read from SessionManager3 at call time, so the record keeps whichever user
    // was current at that moment.
    return new SettingInfo(key, value, SessionManager3.getInstance().getUserId());
  }

  public static SettingInfo ofCurrentUser(String key, boolean value) {
    // Booleans are stored as text: true becomes "1" and false becomes "0".
    return new SettingInfo(key, value ? "1" : "0", SessionManager3.getInstance().getUserId());
  }

  public static SettingInfo ofCurrentUser(String key, int value) {
    // Integers are stored as their decimal text, so -42 becomes "-42".
    return new SettingInfo(key, String.valueOf(value), SessionManager3.getInstance().getUserId());
  }

  @Override
  public String toString() {
    return "SettingInfo{" +
        "key='" + key + '\'' +
        ", value='" + value + '\'' +
        ", userId=" + userId +
        '}';
  }
}
