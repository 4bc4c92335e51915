/*
 * Mutable record of one history_account row: the account, its avatar, site and server details,
 * login times, stored password and login category. It supports cloning.
 */
package com.sellelor.uc.base.data;

import androidx.annotation.Keep;

@Keep
public class HistoryAccount implements Cloneable {

  public static int LOGIN_CATEGORY_NORMAL = 0;

  public static int LOGIN_CATEGORY_COMPANY = 1;

  public static int LOGIN_CATEGORY_SSO = 2;

  public String userAccount;

  public String avatarUrl;

  public long loginTime;

  public int siteId;

  public String siteUrl;

  /**
   * New accounts start in the normal category (0); the company and SSO categories are 1 and 2.
   */
  public int loginCategory = LOGIN_CATEGORY_NORMAL;

  public String customCode;

  public String serverUrl;

  /**
   * serverIP has no column in the history_account table that onValidateSchema checks.
   */
  public String serverIP;

  public long lastManualLoginTime;

  public String password;

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public String toString() {
    // The text leaves out the password field.
    return "HistoryAccount{" +
        "userAccount='" + userAccount + '\'' +
        ", avatarUrl='" + avatarUrl + '\'' +
        ", loginTime=" + loginTime +
        ", siteId=" + siteId +
        ", siteUrl='" + siteUrl + '\'' +
        ", loginCategory='" + loginCategory + '\'' +
        ", customCode='" + customCode + '\'' +
        ", serverUrl='" + serverUrl + '\'' +
        ", serverIP='" + serverIP + '\'' +
        ", lastManualLoginTime=" + lastManualLoginTime +
        '}';
  }
}
