/*
 * Supplies device and app details for the login SDK: a persistent client ID, the app's version
 * name, and whether the locale is Simplified Chinese. The client ID comes from preferences first.
 * If it is absent, the system Android ID is read and swapped for a random UUID when it is empty or
 * on the invalid list. The result is then stored, so later calls return the same value.
 */
package com.sellelor.sdk.login.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.sellelor.common.utils.LogUtil;
import com.sellelor.sdk.LoginSdk;
import com.sellelor.sdk.login.resp.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class DeviceUtil {
  private static final String TAG = DeviceUtil.class.getSimpleName();
  /**
   * Android ID values rejected as client IDs; compared after lowercasing.
   */
  private static final List<String> mInvalidAndroidId = new ArrayList<String>() {
    {
      add("9774d56d682e549c");
      add("0123456789abcdef");
    }
  };

  public static String getAndroidID() {
    String androidID = PreferenceManager.INSTANCE.getString("sp_key_client_id");

    // A stored ID is returned as is, without being checked again.
    if (TextUtils.isEmpty(androidID)) {
      androidID = getAndroidID(getContext());

      if (!isValidAndroidId(androidID)) {
        androidID = UUID.randomUUID().toString();
      }

      PreferenceManager.INSTANCE.setString("sp_key_client_id", androidID);
    }

    return androidID;
  }

  /**
   * 获取客户端版本
   */
  public static String getClientVersionName() {
    // Stays empty if the package lookup throws.
    String clientVersion = "";

    try {
      PackageInfo packageInfo = getContext().getPackageManager()
            .getPackageInfo(getContext().getPackageName(), 0);
      clientVersion = packageInfo.versionName;
    } catch (Exception e) {
      LogUtil.e(TAG, "getClientVersionName->exception", e);
    }

    return clientVersion;
  }

  public static Context getContext() {
    return LoginSdk.INSTANCE.getAppContext();
  }

  public static boolean isValidAndroidId(String androidID) {
    if (TextUtils.isEmpty(androidID)) {
      return false;
    }

    // 比较是否为非法字符
    return !mInvalidAndroidId.contains(androidID.toLowerCase());
  }

  public static boolean isZh(Context context) {
    Locale locale = context.getResources()
            .getConfiguration().locale;
    String language = locale.toString();
    // Simplified Chinese prints as "zh_CN", so "zh_CN" matches but "zh_TW" and bare "zh" do not.
    return language.startsWith(Locale.SIMPLIFIED_CHINESE.toString());
  }

  public static String getAndroidID(Context context) {
    // Stays empty on failure, which getAndroidID() treats as invalid.
    String androidID = "";

    try {
      androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
      LogUtil.i(TAG, "getAndroidID -> " + androidID);
    } catch (Exception e) {
      LogUtil.w(TAG, "getAndroidID -> " + e);
    }

    return androidID;
  }
}
