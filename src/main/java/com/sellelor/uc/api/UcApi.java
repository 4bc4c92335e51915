/*
 * Sends the client's account, settings, group, message, file, expression and presence requests to
 * the servers and turns each reply into a ReturnMessage. Most methods follow one path: build a
 * NameValuePair list or JSON body, take a URL from Constants2, send it through the shared
 * HttpSender, and copy the reply's "code" into errorCode. On success they have ResponseParser or
 * inline code fill the body. A missing reply is reported as 173 and a JSON failure mostly as 174.
 * Login can switch the cluster URL stored in Constants2 for all later requests. Some calls write
 * confirmed values into the SessionManager2 or SessionManager3 caches, so those caches change only
 * after the server accepts.
 */
package com.sellelor.uc.api;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.sellelor.imlib.thrift.PresenceType;
import com.sellelor.imlib.thrift.SessionType;
import com.sellelor.imlib.thrift.UnreadType;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.activity.chat.task.MessageTranslateTask;
import com.sellelor.uc.activity.search.SearchScope;
import com.sellelor.uc.base.common.CommonErrorHandler;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.data.Expression;
import com.sellelor.uc.base.data.HistoryAccount;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.base.util.VersionXmlParser;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.CustomTag;
import com.sellelor.uc.biz.login.sso.SsoAccount;
import com.sellelor.uc.biz.login.sso.SsoUrlResponse;
import com.sellelor.uc.biz.msgmgr.DocumentInfo;
import com.sellelor.uc.biz.settings.AuthTokenInfo;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.biz.settings.VersionInfo;
import com.sellelor.uc.config.AppConfig;
import com.sellelor.uc.core.presence.PresenceManager;
import com.google.gson.Gson;

import java.io.File;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.james.mime4j.stream.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-call state beyond its three helper fields, so one instance serves every caller.
 * Each public method blocks until its HTTP exchange ends and hands back a fresh ReturnMessage.
 * Callers must therefore keep these calls off the UI thread.
 */
public class UcApi {
   /**
    * Log tag shared by every method here; it is assigned in the static block at the end of the
    * class, not at the declaration.
    */
   private static final String TAG;
   /**
    * Volatile so the unsynchronized first check in getInstance cannot see a reference to an object
    * whose constructor has not finished.
    */
   private static volatile UcApi instance;
   /**
    * Transport shared by every request in this class; it is taken from HttpSender's own singleton
    * when the instance is built.
    */
   private HttpSender cluster = HttpSender.getInstance();
   /**
    * Turns successful JSON replies into the typed bodies placed in ReturnMessage.body.
    */
   private ResponseParser jsonParser = new ResponseParser();
   /**
    * Builds the form parameter lists for the requests whose parameters are more than a few fixed
    * pairs.
    */
   private RequestParamBuilder paramBuilder = new RequestParamBuilder();

   /**
    * Protected rather than private, so subclasses can still be created, while getInstance stays
    * the normal way in.
    */
   protected UcApi() {
   }

   /**
    * Double-checked locking: the lock is taken only while instance is still null, and the second
    * check inside it stops two threads that both passed the first check from building two objects.
    */
   public static UcApi getInstance() {
      if(instance == null) {
         synchronized(UcApi.class) {
            if(instance == null) {
               instance = new UcApi();
            }
         }
      }

      return instance;
   }

   /**
    * Asks the CAS server for the default cluster settings and collects five strings into
    * ContentValues. fs_domain and uc_cluster_url come from "data", and the account-apply,
    * introduce and new-version URLs come from the nested "tb" object. A missing reply gives 173.
    */
   public ReturnMessage fetchDefaultCluster() {
      ReturnMessage retMsg = new ReturnMessage(0);
      ArrayList params = new ArrayList();
      params.add(new NameValuePair("product_type", "timebook"));
      String url = Constants2.getCasUrl("/auth/defaultcluster", true);
      FormRequest request = new FormRequest(url, params, "POST");
      // Goes through sendRequestWithToken with false, as fetchDnsNodes does, rather than the plain
      // sendRequest used by fetchAccountApplyUrl for the same endpoint.
      JSONObject jsonObj = this.cluster.sendRequestWithToken(request, false);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
            if(retMsg.errorCode == 0) {
               ContentValues values = new ContentValues();
               JSONObject jsonData = jsonObj.optJSONObject("data");
               values.put("fs_domain", jsonData.optString("fs_domain"));
               values.put("uc_cluster_url", jsonData.optString("uc_cluster_url"));
               JSONObject jsonTb = jsonData.optJSONObject("tb");
               values.put("account_apply_url", jsonTb.optString("account_apply_url"));
               values.put("tb_new_introduce_url", jsonTb.optString("tb_new_introduce_url"));
               values.put("tb_new_version_url", jsonTb.optString("tb_new_version_url"));
               retMsg.body = values;
            } else {
               // Any non-zero server code is replaced by -1 here, so callers cannot tell server
               // failures apart.
               retMsg.errorCode = -1;
            }
         } catch (JSONException e) {
            // Only JSONException is caught. errorCode keeps whatever was set before the throw, and
            // body stays unset.
            e.printStackTrace();
         }
      } else {
         LogUtil.error(TAG, "fetchClusterBeforeLogin jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Saves the auto-reply status and text through the user settings endpoint. The result carries
    * only the server code: 173 when no reply came, 174 when the reply had no readable code.
    */
   public ReturnMessage updateAutoReply(int status, String autoReply) {
      ReturnMessage retMsg = new ReturnMessage();
      // The status and reply text are packed by RequestParamBuilder. This method adds nothing to
      // that list.
      List params = this.paramBuilder.packAutoResponseParam(status, autoReply);
      String url = Constants2.getUccUrl("/user/settingUpdate", true);
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
         } catch (JSONException e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "updateAutoReply->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "updateAutoReply->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Posts a single "f" parameter to the download URL and reads the file path of the upgrade
    * package from the X-Tang-File-Path response header rather than from a JSON body. For example,
    * deviceType "a" and deviceMarker "b" are sent as f = "a:b".
    */
   public ReturnMessage requestUpgrade(String deviceType, String deviceMarker) {
      ReturnMessage retMsg = new ReturnMessage();
      ArrayList params = new ArrayList();
      params.add(new NameValuePair("f", deviceType + ":" + deviceMarker));
      String url = Constants2.getDownloadUrl();
      HttpURLConnection connection = null;

      try {
         FormRequest request = new FormRequest(url, params, "POST");
         // Opens a raw connection instead of using sendRequest, because the answer is in a header
         // and not in a JSON body.
         connection = this.cluster.openConnection4(request, true, false);
         if(connection != null) {
            int respCode = connection.getResponseCode();
            if(respCode == 200) {
               String xTangFilePath = connection.getHeaderField("X-Tang-File-Path");
               LogUtil.info(TAG, "requestUpgrade->xTangFilePath = %s", new Object[]{xTangFilePath});
               // A 200 reply without the header, or with it empty, still counts as failure (173).
               // Only a non-empty path gives 0 and becomes the body.
               if(TextUtils.isEmpty(xTangFilePath)) {
                  retMsg.errorCode = 173;
               } else {
                  retMsg.errorCode = 0;
                  retMsg.body = xTangFilePath;
               }
            } else {
               LogUtil.info(TAG, "requestUpgrade->invalid http code %d", new Object[]{Integer.valueOf(respCode)});
               // Any HTTP status other than 200 is reported as 178, separate from the 173 used
               // when no connection or path was obtained.
               retMsg.errorCode = 178;
            }
         } else {
            LogUtil.error(TAG, "requestUpgrade->response is null!");
            retMsg.errorCode = 173;
         }
      } catch (Exception e) {
         retMsg.errorCode = 173;
         LogUtil.error(TAG, "requestUpgrade->exception", e);
      } finally {
         // Disconnect runs on every path once a connection exists, so the socket is released even
         // after an exception.
         if(connection != null) {
            connection.disconnect();
         }

      }

      return retMsg;
   }

   /**
    * Sends the personal signature as the "personal_sign" field of a user update. updateSignature
    * forwards here.
    */
   public ReturnMessage updatePersonSign(String personSign) {
      ReturnMessage retMsg = new ReturnMessage();
      List params = this.paramBuilder.packUserUpdateParam("personal_sign", personSign);
      String url = Constants2.getUccUrl("/user/update", true);
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
         } catch (JSONException e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "updatePersonSign->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "updatePersonSign->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * GETs the user's settings with no parameters. On code 0 it parses them with
    * parseCallForSettings. A reply without an integer "code" gives 174, and no reply gives 173.
    */
   public ReturnMessage fetchSettingsMap() {
      ReturnMessage retMsg = new ReturnMessage();
      String url = Constants2.getUccUrl("/user/setting", true);
      FormRequest request = new FormRequest(url, (List)null, "GET");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
            if(retMsg.isSuccess()) {
               retMsg.body = this.jsonParser.parseCallForSettings(jsonObj);
            }
         } catch (JSONException e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "requestSettingsMap ----> json exception! ", e);
         }
      } else {
         LogUtil.error(TAG, "requestSettingsMap->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * POSTs an empty JSON request to the skin endpoint and, on code 0, turns the reply into the
    * welcome-page images list. Here every Exception, not only JSONException, maps to 174, so a
    * parser failure is reported like a bad reply.
    */
   public ReturnMessage fetchCustomerInfo() {
      ReturnMessage retMsg = new ReturnMessage();
      JsonRequest request = new JsonRequest(Constants2.getExtApiUrl("/skin/getcustomerinfo", true), (JSONObject)null, "POST");
      JSONObject jsonObj = this.cluster.sendJsonRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
            if(retMsg.errorCode == 0) {
               retMsg.body = this.jsonParser.parseWelcomePageImages(jsonObj);
            }
         } catch (Exception e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "requestAppList->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "requestAppList->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Sends a batch status change built from the current user id and session id held by
    * SessionManager3. The session type is fixed to ConferenceType and the unread type to
    * SysUnread, so the call only covers that one combination.
    */
   public ReturnMessage updateMultiMsgState() {
      ReturnMessage retMsg = new ReturnMessage();
      ArrayList params = new ArrayList();
      params.add(new NameValuePair("user_id", String.valueOf(SessionManager3.getInstance().getUserId())));
      params.add(new NameValuePair("session_id", String.valueOf(SessionManager3.getInstance().getSessionId())));
      params.add(new NameValuePair("session_type", String.valueOf(SessionType.ConferenceType.getValue())));
      params.add(new NameValuePair("unread_type", String.valueOf(UnreadType.SysUnread.getValue())));
      String url = Constants2.getUccV2Url("/message/statuschangebatch");
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
         } catch (Exception e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "requestUpdateMultiMsgState->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "requestUpdateMultiMsgState->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Queries the version server with the channel, current version, OS name and release, site id
    * and an optional language. The plain-text reply either starts with "needupdate=false"
    * (success, no body) or is XML parsed into a VersionInfo body.
    */
   public ReturnMessage checkVersion(String curVersion, String langID, String channel) {
      ReturnMessage retMsg = new ReturnMessage();
      ArrayList params = new ArrayList();
      params.add(new NameValuePair("a", channel));
      params.add(new NameValuePair("s", String.valueOf(50000)));
      params.add(new NameValuePair("sk", String.valueOf(1)));
      params.add(new NameValuePair("v", curVersion));
      params.add(new NameValuePair("os_type", "Android"));
      params.add(new NameValuePair("os_version", "android " + Build.VERSION.RELEASE));
      int siteId = SessionManager3.getInstance().getSiteId();
      // fall back to the site of the configured url when the session has none
      if(siteId == 0 && Constants2.getUrlInfo() != null) {
         siteId = Constants2.getUrlInfo().siteId;
      }

      // Example: with no site on the session (0) and a configured URL whose siteId is 7, "7" is
      // sent. If there is no URL info either, "0" is sent.
      params.add(new NameValuePair("siteId", String.valueOf(siteId)));
      // The lang parameter is left out entirely for a null or empty langID, rather than being sent
      // empty.
      if(!TextUtils.isEmpty(langID)) {
         params.add(new NameValuePair("lang", langID));
      }

      HttpURLConnection connection = null;
      String url = Constants2.getVersionUrl();
      FormRequest request = new FormRequest(url, params, "GET");

      try {
         connection = this.cluster.openConnection4(request, true, false);
         if(connection != null) {
            int respCode = connection.getResponseCode();
            if(respCode == 200) {
               // readStream is given the response's content encoding, so a compressed body is
               // decoded before it is read as UTF-8 text.
               byte[] content = HttpSender.readStream(connection.getInputStream(), connection.getContentEncoding());
               String vContent = new String(content, "UTF-8");
               LogUtil.info(TAG, "requestCheckVersion->content = %s", new Object[]{vContent});
               // A "needupdate=false" prefix means no upgrade. errorCode is 0 and body stays null,
               // so callers must treat a null body on success as "up to date".
               if(vContent.startsWith("needupdate=false")) {
                  retMsg.errorCode = 0;
               } else {
                  try {
                     // Any other 200 text must be parseable version XML. If parsing throws, the
                     // result is 173 even though the HTTP exchange succeeded.
                     VersionInfo vInfo = VersionXmlParser.parseVersionInfo(vContent);
                     retMsg.errorCode = 0;
                     retMsg.body = vInfo;
                     LogUtil.info(TAG, "requestCheckVersion->vInfo = %s", new Object[]{vInfo});
                  } catch (Exception e) {
                     LogUtil.error(TAG, "requestCheckVersion->exception: %s", new Object[]{e.getMessage()});
                     retMsg.errorCode = 173;
                  }
               }
            } else {
               LogUtil.info(TAG, "requestCheckVersion->invalid http code %d", new Object[]{Integer.valueOf(respCode)});
               retMsg.errorCode = 178;
            }
         } else {
            LogUtil.error(TAG, "requestCheckVersion->response is null!");
            retMsg.errorCode = 173;
         }
      } catch (Exception e) {
         retMsg.errorCode = 173;
         LogUtil.error(TAG, "requestCheckVersion->exception", e);
      } finally {
         // As in requestUpgrade, the connection is released on every exit path once it was opened.
         if(connection != null) {
            connection.disconnect();
         }

      }

      return retMsg;
   }

   /**
    * Fetches miscellaneous login data and, when "data" holds device_online_status, stores the PC
    * and Mac online status in SessionManager3. It then announces the change with a local
    * broadcast. The result carries only the server code.
    */
   public ReturnMessage fetchLoginMiscData() {
      ReturnMessage retMsg = new ReturnMessage();
      String url = Constants2.getUccUrl("/user/miscdata", true);
      FormRequest request = new FormRequest(url, (List)null, "GET");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
            if(retMsg.isSuccess()) {
               JSONObject dataObj = jsonObj.optJSONObject("data");
               if(dataObj != null) {
                  // getJSONObject throws when device_online_status is absent, so a code-0 reply
                  // without it ends as 174 and nothing is stored or broadcast.
                  JSONObject statusJsonObj = dataObj.getJSONObject("device_online_status");
                  if(statusJsonObj != null) {
                     // optInt gives 0 for a missing or non-numeric status, so a partial object
                     // still stores both values.
                     int pcOnlineStatus = statusJsonObj.optInt("pc_status");
                     int macOnlineStatus = statusJsonObj.optInt("mac_status");
                     SessionManager3.getInstance().putValue("pc_status", Integer.valueOf(pcOnlineStatus));
                     SessionManager3.getInstance().putValue("mac_status", Integer.valueOf(macOnlineStatus));
                     // The broadcast is sent after both values are stored, so receivers that read
                     // SessionManager3 on the pc_status_notify action see the new values.
                     BroadcastHelper.sendLocalBroadcast(new Intent("com.sellelor.uc.action.pc_status_notify"));
                  }
               }
            }
         } catch (JSONException e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "getLoginMiscData->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "getLoginMiscData->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Writes the access type as an "access_type" setting through the shared settings update
    * endpoint. The number is sent as its decimal string.
    */
   public ReturnMessage updateAccessType(int accessType) {
      ReturnMessage retMsg = new ReturnMessage();
      List params = this.paramBuilder.packCallForParam("access_type", String.valueOf(accessType));
      String url = Constants2.getUccUrl("/user/settingUpdate", true);
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
         } catch (JSONException e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "updateAccessType->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "updateAccessType->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Writes one conference setting nested under "conf". Type 1 sets alert_interval_time, type 2
    * sets meeting_duration, and any other type sends an empty conf object. Example: alertTime 15,
    * type 1 sends data = {"conf":{"alert_interval_time":15}}.
    */
   public ReturnMessage updateConfAlertTime(int alertTime, int type) {
      ReturnMessage retMsg = new ReturnMessage();
      ArrayList params = new ArrayList();
      JSONObject json = new JSONObject();

      try {
         JSONObject confJson = new JSONObject();
         if(type == 1) {
            confJson.put("alert_interval_time", alertTime);
         } else if(type == 2) {
            confJson.put("meeting_duration", alertTime);
         }

         json.put("conf", confJson);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      params.add(new NameValuePair("data", json.toString()));
      String url = Constants2.getUccUrl("/user/settingUpdate", true);
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
         } catch (JSONException e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "updateConfAlertTime->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "updateConfAlertTime->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Checks an account for password recovery and returns the contact points known for it. body is
    * a two-element Object array: index 0 holds the mobile and index 1 the email. An entry stays
    * null when its key is missing from the first "data" element.
    */
   public ReturnMessage verifyAccount(String userAccount, int verifyType, String countryCode) {
      ReturnMessage retMsg = new ReturnMessage();
      ArrayList params = new ArrayList();
      // client_type comes from the global settings here, while sendCodeVerify and
      // modifyInitialPassword send a fixed 2.
      params.add(new NameValuePair("client_type", String.valueOf(SessionManager3.getInstance().getGlobalSettings().getAsInteger("global_client_type"))));
      params.add(new NameValuePair("user_account", userAccount));
      params.add(new NameValuePair("verify_type", String.valueOf(verifyType)));
      params.add(new NameValuePair("product_type", "timebook"));
      // Only verify type 2 carries a country code, URL-encoded by TextHelper before it goes into
      // the form.
      if(verifyType == 2) {
         params.add(new NameValuePair("country_code", TextHelper.urlEncode(countryCode)));
      }

      String url = Constants2.getCasUrl("/auth/accountVerify", true);
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
            if(retMsg.errorCode == 0) {
               JSONArray dataArray = jsonObj.optJSONArray("data");
               // Only the first element of "data" is read. An empty or missing array leaves body
               // null even though errorCode is 0.
               if(dataArray != null && dataArray.length() > 0) {
                  JSONObject dataObj = dataArray.optJSONObject(0);
                  Object[] auth = new Object[2];
                  if(dataObj != null) {
                     if(dataObj.has("mobile")) {
                        auth[0] = dataObj.optString("mobile");
                     }

                     if(dataObj.has("email")) {
                        auth[1] = dataObj.optString("email");
                     }

                     retMsg.body = auth;
                  }
               }
            }
         } catch (JSONException e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "forgotPassword->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "forgotPassword->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Sets a group's watermark on the server. Only after code 0 does it write the same value into
    * SessionManager2, so the local cache never gets ahead of the server. Every Exception maps to
    * 174.
    */
   public ReturnMessage updateWatermark(int sessionID, int watermark) {
      ReturnMessage retMsg = new ReturnMessage();
      ArrayList params = new ArrayList(2);
      params.add(new NameValuePair("group_id", String.valueOf(sessionID)));
      params.add(new NameValuePair("watermark", String.valueOf(watermark)));
      String url = Constants2.getUccUrl("/group/watermark", true);
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
            if(retMsg.isSuccess()) {
               SessionManager2.getInstance().setWatermark(sessionID, watermark);
            }
         } catch (Exception e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "requestMsgList->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "requestMsgList->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Calls the same default-cluster endpoint as fetchDefaultCluster but keeps only
    * data.tb.account_apply_url as the body. There is no separate null check: a missing reply,
    * "data" or "tb" throws inside the try and is reported as 174, not 173.
    */
   public ReturnMessage fetchAccountApplyUrl() {
      ReturnMessage retMsg = new ReturnMessage();
      ArrayList params = new ArrayList();
      params.add(new NameValuePair("product_type", "timebook"));
      String url = Constants2.getCasUrl("/auth/defaultcluster", true);
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);

      try {
         // errorCode is set from the reply before the data is read, so a reply whose code is
         // non-zero and lacks "data" ends as 174.
         retMsg.errorCode = jsonObj.getInt("code");
         JSONObject dataObj = jsonObj.getJSONObject("data");
         JSONObject tb = dataObj.getJSONObject("tb");
         String name = tb.getString("account_apply_url");
         // An empty apply URL leaves body null while errorCode keeps the server's code.
         if(!TextUtils.isEmpty(name)) {
            retMsg.body = name;
         }
      } catch (Exception e) {
         retMsg.errorCode = 174;
         LogUtil.error(TAG, "requestAccountApplyUrl -> exception", e);
      }

      return retMsg;
   }

   /**
    * Sets a group's display scope. The result is the server code alone, with no local state
    * changed.
    */
   public ReturnMessage updateGroupScope(int groupId, int scope) {
      ReturnMessage retMsg = new ReturnMessage();
      ArrayList params = new ArrayList(2);
      params.add(new NameValuePair("group_id", String.valueOf(groupId)));
      params.add(new NameValuePair("display_scope", String.valueOf(scope)));
      String url = Constants2.getUccUrl("/group/setScope", true);
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
         } catch (Exception e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "requestMsgList->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "requestMsgList->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * POSTs an empty JSON request to the app list endpoint and parses the app list on code 0. Every
    * Exception, parsing included, becomes 174.
    */
   public ReturnMessage fetchAppList() {
      ReturnMessage retMsg = new ReturnMessage();
      JsonRequest request = new JsonRequest(Constants2.getExtApiUrl("/app/list", true), (JSONObject)null, "POST");
      JSONObject jsonObj = this.cluster.sendJsonRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
            if(retMsg.errorCode == 0) {
               retMsg.body = this.jsonParser.parseAppListResponse(jsonObj);
            }
         } catch (Exception e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "requestAppList->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "requestAppList->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * GETs conference settings. target_user_id is sent only for ids above 0, so 0 or a negative id
    * asks for the signed-in user's own settings. loadData forwards here.
    */
   public ReturnMessage fetchConfSettings(int targetUserID) {
      ReturnMessage retMsg = new ReturnMessage();
      String url = Constants2.getUccUrl("/user/confsetting", true);
      ArrayList params = new ArrayList();
      if(targetUserID > 0) {
         params.add(new NameValuePair("target_user_id", String.valueOf(targetUserID)));
      }

      FormRequest request = new FormRequest(url, params, "GET");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
            if(retMsg.isSuccess()) {
               retMsg.body = this.jsonParser.parseConfSettings(jsonObj);
            }
         } catch (JSONException e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "requestConfSettingsMap ----> json exception! ", e);
         }
      } else {
         LogUtil.error(TAG, "requestConfSettingsMap->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * POSTs an empty JSON object to the given URL and takes the reply's "version" string as the
    * body. This reply is not checked for a "code" field. A null URL returns -1 without any
    * request. A missing reply or version ends in the catch as 174.
    */
   public ReturnMessage fetchFeatureVersion(String url) {
      if(url == null) {
         return new ReturnMessage(-1);
      } else {
         ReturnMessage retMsg = new ReturnMessage();
         JsonRequest request = new JsonRequest(url, new JSONObject(), "POST");
         JSONObject jsonObj = this.cluster.sendJsonRequest(request);

         try {
            String version = jsonObj.getString("version");
            LogUtil.info(TAG, "requestFeatureVersion->version = %s", new Object[]{version});
            if(version != null) {
               retMsg.body = version;
            }
         } catch (Exception e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "requestFeatureVersion->json exception", e);
         }

         return retMsg;
      }
   }

   /**
    * Encrypts content with AES in ECB mode, using PKCS7 padding and a 256-bit key made from the
    * SHA-256 digest of key. The ciphertext comes back as Base64 text. login and requestToken pass
    * the account name as key. A null or empty content is encrypted as the empty string. Example:
    * "abc" (3 bytes) pads to one 16-byte block, which Base64 turns into 24 characters plus the
    * line break added by DEFAULT.
    */
   public String encryptPassword(String key, String content) {
      try {
         // AES key is the SHA-256 digest of the given key
         MessageDigest digest = MessageDigest.getInstance("SHA-256");
         // getBytes() without a charset uses the platform default, so the derived key depends on
         // that default for non-ASCII account names.
         byte[] messageDigest = digest.digest(key.getBytes());
         // The cipher lookup by this transformation name can throw on providers that lack it. That
         // lands in the catch and returns null.
         Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
         SecretKeySpec key_spec = new SecretKeySpec(messageDigest, "AES");
         cipher.init(Cipher.ENCRYPT_MODE, key_spec);
         byte[] encryptedBytes = cipher.doFinal((TextUtils.isEmpty(content)?"":content).getBytes("utf-8"));
         // Base64.DEFAULT appends a line terminator, so the returned string ends with a newline
         // that callers send as part of the value.
         encryptedBytes = Base64.encode(encryptedBytes, Base64.DEFAULT);
         return new String(encryptedBytes);
      } catch (Exception e) {
         LogUtil.error(TAG, "encryptUcPassword->error.", e);
         // Returning null rather than throwing lets login and requestToken fall back to the plain
         // password.
         return null;
      }
   }

   /**
    * Looks up one app by id through the JSON app endpoint and parses it on code 0. A missing reply
    * gives 173, and any exception gives 174.
    */
   public ReturnMessage fetchAppById(int appId) {
      ReturnMessage retMsg = new ReturnMessage();
      JSONObject jData = new JSONObject();

      try {
         jData.put("appId", appId);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      JsonRequest request = new JsonRequest(Constants2.getExtApiUrl("/app/get", true), jData, "POST");
      JSONObject jsonObj = this.cluster.sendJsonRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
            if(retMsg.errorCode == 0) {
               retMsg.body = this.jsonParser.parseAppInfoResponse(jsonObj);
            }
         } catch (Exception e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "requestAppList->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "requestAppList->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Sends the avatar value through the same user update endpoint as updatePersonSign. The field
    * layout comes from packAvatarParam.
    */
   public ReturnMessage updateHeadPortrait(String headPortrait) {
      ReturnMessage retMsg = new ReturnMessage();
      List params = this.paramBuilder.packAvatarParam(headPortrait);
      String url = Constants2.getUccUrl("/user/update", true);
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
         } catch (JSONException e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "updateHeadPortrait->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "updateHeadPortrait->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Stores the PC-notification switch through the settings update endpoint, with parameters
    * packed by packDndPushParam.
    */
   public ReturnMessage updatePcNotify(boolean pcNotifyEnabled) {
      ReturnMessage retMsg = new ReturnMessage();
      List params = this.paramBuilder.packDndPushParam(pcNotifyEnabled);
      String url = Constants2.getUccUrl("/user/settingUpdate", true);
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
         } catch (JSONException e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "updatePCNotify->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "updatePCNotify->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Submits the verification code received for an account. resend is sent as 1 when reSend is
    * true and 0 otherwise. A country code is added only for verify type 2. The result holds just
    * the server code.
    */
   public ReturnMessage sendCodeVerify(String userAccount, String verifyCode, boolean reSend, int verifyType, String countryCode) {
      ReturnMessage retMsg = new ReturnMessage();
      ArrayList params = new ArrayList();
      params.add(new NameValuePair("mobile_code", verifyCode));
      params.add(new NameValuePair("user_account", userAccount));
      params.add(new NameValuePair("client_type", String.valueOf(2)));
      params.add(new NameValuePair("resend", String.valueOf(reSend?1:0)));
      params.add(new NameValuePair("verify_type", String.valueOf(verifyType)));
      params.add(new NameValuePair("product_type", "timebook"));
      if(verifyType == 2) {
         params.add(new NameValuePair("country_code", TextHelper.urlEncode(countryCode)));
      }

      String url = Constants2.getCasUrl("/auth/codeVerify", true);
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
         } catch (JSONException e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "forgotPassword->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "forgotPassword->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Sets whether only admins may invite to a group and, only on success, mirrors the flag into
    * SessionManager2.
    */
   public ReturnMessage updateInviteStatus(int sessionID, int status) {
      ReturnMessage retMsg = new ReturnMessage();
      ArrayList params = new ArrayList(2);
      params.add(new NameValuePair("group_id", String.valueOf(sessionID)));
      params.add(new NameValuePair("onlyAdminInvite", String.valueOf(status)));
      String url = Constants2.getUccUrl("/group/invitestatus", true);
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
            if(retMsg.isSuccess()) {
               SessionManager2.getInstance().setOnlyAdminInvite(sessionID, status);
            }
         } catch (Exception e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "requestMsgList->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "requestMsgList->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Resolves an account to its cluster. On success the body is a HistoryAccount holding the
    * entered account and password with the customer code, corrected cluster URL, IP, site id and
    * site URL from the first "data" entry. A JSONException gives 174, and any other failure gives
    * 173.
    */
   public ReturnMessage lookUpAccount(String account, String password, String siteUrl) {
      ReturnMessage retMsg = new ReturnMessage();
      String url = Constants2.getCasUrl("/auth/lookUp", true);
      ArrayList params = new ArrayList(5);
      params.add(new NameValuePair("user_account", account));
      params.add(new NameValuePair("product_type", "timebook"));
      if(!TextUtils.isEmpty(siteUrl)) {
         params.add(new NameValuePair("site_url", siteUrl));
      }

      try {
         FormRequest request = new FormRequest(url, params, "POST");
         JSONObject jsonObj = this.cluster.sendRequest(request);
         if(jsonObj != null) {
            retMsg.errorCode = jsonObj.getInt("code");
            if(retMsg.isSuccess()) {
               HistoryAccount histrotyAccount = new HistoryAccount();
               histrotyAccount.userAccount = account;
               // The password is not part of the request. It is only copied into the result so the
               // caller can store it with the looked-up account.
               histrotyAccount.password = password;
               // getJSONArray and getJSONObject throw on a missing or empty array, so a code-0
               // reply without data ends as 174.
               JSONObject dataObj = jsonObj.getJSONArray("data").getJSONObject(0);
               histrotyAccount.customCode = dataObj.optString("customer_code");
               // uc_cluster_url and site_id are required (get*), while the customer code, IP and
               // site URL default to "" when absent.
               histrotyAccount.serverUrl = Constants2.correctServerUrl(dataObj.getString("uc_cluster_url"));
               histrotyAccount.serverIP = dataObj.optString("ip");
               histrotyAccount.siteId = dataObj.getInt("site_id");
               histrotyAccount.siteUrl = dataObj.optString("site_url", "");
               retMsg.body = histrotyAccount;
            }
         } else {
            LogUtil.error(TAG, "lookup->response of jsonObj is null!");
            retMsg.errorCode = 173;
         }
      } catch (JSONException e) {
         retMsg.errorCode = 174;
         LogUtil.error(TAG, "lookup->json exception", e);
      } catch (Exception e) {
         retMsg.errorCode = 173;
         LogUtil.error(TAG, "lookup->exception", e);
      }

      return retMsg;
   }

   /**
    * Transfers a group to another user. transfereeFlag is sent as "type", and only the server code
    * is returned.
    */
   public ReturnMessage transferGroup(int groupID, int userID, int transfereeFlag) {
      ReturnMessage retMsg = new ReturnMessage();
      ArrayList params = new ArrayList(3);
      params.add(new NameValuePair("group_id", String.valueOf(groupID)));
      params.add(new NameValuePair("transferee", String.valueOf(userID)));
      params.add(new NameValuePair("type", String.valueOf(transfereeFlag)));
      String url = Constants2.getUccUrl("/group/transfer", true);
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
         } catch (Exception e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "requestMsgList->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "requestMsgList->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Renames a group. If the builder returns null, the call stops with 176 and sends nothing. On
    * success the body is the updated group info from parseGroupInfoResponse.
    */
   public ReturnMessage updateDiscussionName(int groupID, String gName) {
      ReturnMessage retMsg = new ReturnMessage();
      List params = this.paramBuilder.packGroupNameUpdateParam(groupID, gName);
      if(params == null) {
         retMsg.errorCode = 176;
         return retMsg;
      } else {
         String url = Constants2.getUccUrl("/group/nameUpdate", true);
         FormRequest request = new FormRequest(url, params, "POST");
         JSONObject jsonObj = this.cluster.sendRequest(request);
         if(jsonObj != null) {
            try {
               retMsg.errorCode = jsonObj.getInt("code");
               if(retMsg.isSuccess()) {
                  retMsg.body = this.jsonParser.parseGroupInfoResponse(jsonObj);
               }
            } catch (JSONException e) {
               retMsg.errorCode = 174;
               LogUtil.error(TAG, "updateDiscussionName->json exception", e);
            }
         } else {
            LogUtil.error(TAG, "updateDiscussionName->response of jsonObj is null!");
            retMsg.errorCode = 173;
         }

         return retMsg;
      }
   }

   /**
    * Sets do-not-disturb for a group. A non-zero server code is passed through
    * CommonErrorHandler.normalizeErrorCode before it is returned, so callers see the normalized
    * code.
    */
   public ReturnMessage updateNoDisturb(int sessionID, int type) {
      ReturnMessage retMsg = new ReturnMessage();
      ArrayList params = new ArrayList(5);
      params.add(new NameValuePair("group_id", String.valueOf(sessionID)));
      params.add(new NameValuePair("type", String.valueOf(type)));
      String url = Constants2.getUccUrl("/group/nodisturb", true);
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
            if(!retMsg.isSuccess()) {
               retMsg.errorCode = CommonErrorHandler.normalizeErrorCode(retMsg.errorCode);
            }
         } catch (Exception e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "requestMsgList->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "requestMsgList->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Sets a new password for an account that has passed code verification. It sends both password
    * fields, the code, a fixed client_type 2 and, for verify type 2, the encoded country code.
    */
   public ReturnMessage modifyInitialPassword(String userAccount, String newPassword, String verifyNewPassword, String verifyCode, int verifyType, String countryCode) {
      ReturnMessage retMsg = new ReturnMessage();
      ArrayList params = new ArrayList();
      params.add(new NameValuePair("new_password", newPassword));
      params.add(new NameValuePair("confirm_password", verifyNewPassword));
      params.add(new NameValuePair("user_account", userAccount));
      params.add(new NameValuePair("client_type", String.valueOf(2)));
      params.add(new NameValuePair("mobile_code", verifyCode));
      params.add(new NameValuePair("product_type", "timebook"));
      params.add(new NameValuePair("verify_type", String.valueOf(verifyType)));
      if(verifyType == 2) {
         params.add(new NameValuePair("country_code", TextHelper.urlEncode(countryCode)));
      }

      String url = Constants2.getCasUrl("/auth/forgetPassword", true);
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
         } catch (JSONException e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "modifyInitialPassword->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "modifyInitialPassword->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Asks for the SSO login URL of a site or email address. An email that fails
    * CollectionUtil.isValidEmail gives 105 without a request. On any server code the first "data"
    * entry is mapped by Gson into an SsoUrlResponse body.
    */
   public ReturnMessage fetchSsoUrl(String siteUrl, String email) {
      ReturnMessage retMsg = new ReturnMessage();
      String url = Constants2.getCasUrl("/auth/ssourl", true);
      ArrayList params = new ArrayList(3);
      params.add(new NameValuePair("product_type", "timebook"));
      if(!TextUtils.isEmpty(siteUrl)) {
         params.add(new NameValuePair("site_url", siteUrl));
      }

      // A null or empty email is simply not sent, rather than rejected.
      if(!TextUtils.isEmpty(email)) {
         if(!CollectionUtil.isValidEmail(email)) {
            retMsg.errorCode = 105;
            LogUtil.warn(TAG, "requestSsoUrl->invalid email: " + email);
            return retMsg;
         }

         params.add(new NameValuePair("email", email));
      }

      try {
         FormRequest request = new FormRequest(url, params, "POST");
         JSONObject jsonObj = this.cluster.sendRequest(request);
         if(jsonObj != null) {
            retMsg.errorCode = jsonObj.getInt("code");
         } else {
            LogUtil.error(TAG, "requestSsoUrl->response of jsonObj is null!");
            retMsg.errorCode = 173;
            return retMsg;
         }

         // Parse failures are only logged. errorCode keeps the server's code while body stays
         // null, so success with a null body is possible.
         try {
            JSONObject dataObj = jsonObj.optJSONArray("data").getJSONObject(0);
            SsoUrlResponse ssoUrlResp = (new Gson()).fromJson(dataObj.toString(), SsoUrlResponse.class);
            retMsg.body = ssoUrlResp;
         } catch (Throwable t) {
            LogUtil.error(TAG, "requestSsoUrl->parse data to ssoUrlResp failed: ", t);
         }
      } catch (Exception e) {
         retMsg.errorCode = 173;
         LogUtil.error(TAG, "requestSsoUrl->exception", e);
      }

      return retMsg;
   }

   /**
    * Sets a group's logo URL. Any failure, including a missing reply, which throws when read, is
    * reported as 10450 rather than 173 or 174.
    */
   public ReturnMessage updateGroupLogo(int groupId, String logrUrl) {
      ArrayList params = new ArrayList(5);
      params.add(new NameValuePair("group_id", String.valueOf(groupId)));
      params.add(new NameValuePair("logo_url", logrUrl));
      String url = Constants2.getUccUrl("/group/logoUpdate", true);
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject json = this.cluster.sendRequest(request);
      ReturnMessage retMsg = new ReturnMessage();

      try {
         retMsg.errorCode = json.getInt("code");
      } catch (Exception e) {
         LogUtil.error(TAG, "requestUpdateGroupLogo->exception: %s", new Object[]{e.getMessage()});
         retMsg.errorCode = 10450;
      }

      return retMsg;
   }

   /**
    * Asks which users have not read the given message sequences. The long array is sent as a JSON
    * array string in "data", and null sends "[]". On success the body is the map built by
    * parseLongArrayMap, and failures are normalized.
    */
   public ReturnMessage fetchUnreadUsers(int chatType, long sessionID, long[] mSeqs) {
      ReturnMessage retMsg = new ReturnMessage();
      ArrayList params = new ArrayList(3);
      params.add(new NameValuePair("type", String.valueOf(chatType)));
      params.add(new NameValuePair("to_user_id", String.valueOf(sessionID)));
      JSONArray mSeqArray = new JSONArray();

      try {
         if(mSeqs != null) {
            for(int i = 0; i < mSeqs.length; ++i) {
               mSeqArray.put(mSeqs[i]);
            }
         }

         params.add(new NameValuePair("data", mSeqArray.toString()));
      } catch (Exception e) {
         LogUtil.error(TAG, "requestMsgUnreadUsers->packMSeqs->exception", e);
         retMsg.errorCode = 174;
         return retMsg;
      }

      String url = Constants2.getUccV2Url("/message/unreaduserlist");
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject json = this.cluster.sendRequest(request);
      if(json != null) {
         try {
            retMsg.errorCode = json.getInt("code");
            if(retMsg.isSuccess()) {
               retMsg.body = this.jsonParser.parseLongArrayMap(json);
            } else {
               LogUtil.error(TAG, "requestMsgUnreadUsers->error status code = %d", new Object[]{Integer.valueOf(retMsg.errorCode)});
               retMsg.errorCode = CommonErrorHandler.normalizeErrorCode(retMsg.errorCode);
            }
         } catch (Exception e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "requestMsgUnreadUsers->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "requestMsgUnreadUsers->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Logs in with an encrypted password and picks the SSO or plain login path by whether
    * ssoAccount is given. On code 0 the body is the parsed login info. 10152 and 10120 carry
    * upgrade info as the body. 301 or 302 means the server named another cluster, and the login is
    * sent again there.
    */
   public ReturnMessage login(String account, String password, SsoAccount ssoAccount, int clientType, String notifyToken, String currentTimestamp) {
      String pwd = this.encryptPassword(account, password);
      // isMD5 only tells packLoginRequestParam whether pwd holds the encrypted form or the plain
      // password.
      boolean isMD5 = true;
      // send the plain password if it could not be encrypted
      if(pwd == null) {
         pwd = password;
         isMD5 = false;
      }

      List params = this.paramBuilder.packLoginRequestParam(account, pwd, ssoAccount, clientType, notifyToken, currentTimestamp, isMD5);
      String url = null;
      boolean isSsoVerify = ssoAccount != null;
      if(isSsoVerify) {
         // The first attempt uses getUccApiUrl with the account, while the redirected attempt
         // below builds its URL from the cluster URL just stored.
         url = Constants2.getUccApiUrl(account, "/user/ssologin", true);
      } else {
         url = Constants2.getUccApiUrl(account, "/user/login", true);
      }

      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      ReturnMessage retMsg = new ReturnMessage();
      if(jsonObj == null) {
         LogUtil.error(TAG, "loginUC->response of jsonObj is null!");
         retMsg.errorCode = 173;
         return retMsg;
      }

      try {
         retMsg.errorCode = jsonObj.getInt("code");
         if(retMsg.isSuccess()) {
            retMsg.body = this.jsonParser.parseLoginResponse(jsonObj);
         } else if(retMsg.errorCode != 302 && retMsg.errorCode != 301) {
            if(retMsg.errorCode == 10152) {
               retMsg.body = this.jsonParser.parseUpgradeInfo(jsonObj);
            } else if(retMsg.errorCode == 10120) {
               retMsg.body = this.jsonParser.parseMeetingUpgradeUrlResponse(jsonObj);
            }
         } else {
            // the account belongs to another cluster: retry the login there
            String clusterUrl = jsonObj.getString("uc_cluster_url");
            if(clusterUrl != null) {
               String cur = Constants2.correctServerUrl(clusterUrl);
               // The previous cluster URL is kept so it can be put back if the forwarded login
               // fails.
               String prev = Constants2.getClusterUrl();
               // The new cluster URL is stored before the forward URL is built and stays in
               // Constants2 after a successful forward, so later requests go to the new cluster.
               Constants2.setClusterServerUrl(cur);
               if(isSsoVerify) {
                  url = Constants2.getUccUrl("/user/ssologin", false);
               } else {
                  url = Constants2.getUccUrl("/user/login", false);
               }

               FormRequest forwardRequest = new FormRequest(url, params, "POST");
               JSONObject forwardResponse = this.cluster.sendRequest(forwardRequest);
               // A missing forward reply counts as 173, which then takes the restore path below
               // like any other failing code.
               retMsg.errorCode = forwardResponse == null ? 173 : forwardResponse.getInt("code");
               if(retMsg.isSuccess()) {
                  retMsg.body = this.jsonParser.parseLoginResponse(forwardResponse);
               } else {
                  LogUtil.info(TAG, "loginUC->forward login failure,restore old serverUrl: %s", new Object[]{prev});
                  // Restoring keeps later requests on the cluster in use before the redirect when
                  // the new one refused the login.
                  Constants2.setClusterServerUrl(prev);
               }
            } else {
               LogUtil.warn(TAG, "loginUC->forward url is null");
               retMsg.errorCode = 178;
            }
         }
      } catch (JSONException e) {
         LogUtil.debug(TAG, "loginUC->exception.", e);
         retMsg.errorCode = 174;
      }

      return retMsg;
   }

   /**
    * POSTs an empty JSON request to any URL and, on code 0, returns the whole reply object as the
    * body for the caller to read.
    */
   public ReturnMessage fetchJson(String url) {
      ReturnMessage retMsg = new ReturnMessage();
      JsonRequest request = new JsonRequest(url, (JSONObject)null, "POST");
      JSONObject jsonObj = this.cluster.sendJsonRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
            if(retMsg.errorCode == 0) {
               retMsg.body = jsonObj;
            }
         } catch (Exception e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "requestAppList->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "requestAppList->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Saves the user's custom tags in one request, packed by packCustomTagParam. A missing reply
    * gives 173 without a log line.
    */
   public ReturnMessage updateCustomTags(Collection<CustomTag> tags) {
      ReturnMessage retMsg = new ReturnMessage();
      List params = this.paramBuilder.packCustomTagParam(tags);
      String url = Constants2.getUccUrl("/user/tagUpdate", true);
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
         } catch (JSONException e) {
            LogUtil.debug(TAG, "loginUC->exception.", e);
            retMsg.errorCode = 174;
         }
      } else {
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Leaves a group, reporting the server code; no local cache is touched here.
    */
   public ReturnMessage quitGroup(int groupID) {
      ReturnMessage retMsg = new ReturnMessage();
      ArrayList params = new ArrayList(4);
      params.add(new NameValuePair("group_id", String.valueOf(groupID)));
      String url = Constants2.getUccUrl("/group/quit", true);
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
         } catch (JSONException e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "quitDiscussion->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "quitDiscussion->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Logs the given user out on the server and reports only the server code.
    */
   public ReturnMessage logout(int userID, String notifyToken) {
      ReturnMessage retMsg = new ReturnMessage();
      ArrayList params = new ArrayList();
      params.add(new NameValuePair("user_id", String.valueOf(userID)));
      String url = Constants2.getUccUrl("/user/logout", true);
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
         } catch (JSONException e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "loginout->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "loginout->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Changes the signed-in user's password. The old password and both copies of the new one are
    * sent as entered, without the encryption login applies.
    */
   public ReturnMessage resetPassword(String oldPassword, String password, String verifyPassword) {
      ReturnMessage retMsg = new ReturnMessage();
      ArrayList params = new ArrayList();
      params.add(new NameValuePair("old_password", oldPassword));
      params.add(new NameValuePair("new_password", password));
      params.add(new NameValuePair("confirm_password", verifyPassword));
      String url = Constants2.getUccUrl("/user/resetPassword", true);
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
         } catch (JSONException e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "updateUserState->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "updateUserState->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Stores the login-notification switch through the settings update endpoint.
    */
   public ReturnMessage updateLoginNotify(boolean loginNotifyEnabled) {
      ReturnMessage retMsg = new ReturnMessage();
      List params = this.paramBuilder.packLoginNotifyParam(loginNotifyEnabled);
      String url = Constants2.getUccUrl("/user/settingUpdate", true);
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
         } catch (JSONException e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "updateLoginNotify->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "updateLoginNotify->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Copies each key and value of values into one JSON object and sends it as "data". For example,
    * {alert=10} becomes data={"alert":10}. target_user_id is added only for ids above 0.
    */
   public ReturnMessage updateConfSetting(int targetUserID, ContentValues values) {
      ReturnMessage retMsg = new ReturnMessage();
      ArrayList params = new ArrayList();
      JSONObject json = new JSONObject();

      try {
         for(Map.Entry<String, Object> entry : values.valueSet()) {
            json.put(entry.getKey(), entry.getValue());
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      params.add(new NameValuePair("data", json.toString()));
      if(targetUserID > 0) {
         params.add(new NameValuePair("target_user_id", String.valueOf(targetUserID)));
      }

      String url = Constants2.getUccUrl("/user/confsettingupdate", true);
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
         } catch (JSONException e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "updateConfSetting->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "updateConfSetting->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Pulls a page of session summaries together with contact and group change times. On success
    * the body is the parsed sync data, errorMessage holds the reply's "msg" text, and a positive
    * server timestamp updates SessionManager3.
    */
   public ReturnMessage fetchSessionMsgList(int type, int pageSize, long mSeqStart, long mSeqEnd, long lastContactUpdateTime, long lastGroupUpdateTime, int top) {
      ReturnMessage retMsg = new ReturnMessage();
      ArrayList params = new ArrayList();
      params.add(new NameValuePair("count", String.valueOf(pageSize)));
      params.add(new NameValuePair("start_time", String.valueOf(mSeqStart)));
      // end_time is sent only for a positive end, so 0 leaves the range open at that side.
      if(mSeqEnd > 0L) {
         params.add(new NameValuePair("end_time", String.valueOf(mSeqEnd)));
      }

      params.add(new NameValuePair("last_contact_time", String.valueOf(lastContactUpdateTime)));
      params.add(new NameValuePair("last_group_time", String.valueOf(lastGroupUpdateTime)));
      params.add(new NameValuePair("top", String.valueOf(top)));
      String path = "/v2/message/briefsessions";
      // Type 1 selects the meeting session list. Type 0 and any other value keep the brief session
      // list, so type 2 also goes to briefsessions.
      if(type != 0) {
         if(type == 1) {
            path = "/v2/message/meetingsessions";
         }
      }

      String url = Constants2.getUccUrl(path, true);
      FormRequest request = new FormRequest(url, params, "GET");
      JSONObject json = this.cluster.sendRequest(request);
      if(json != null) {
         try {
            retMsg.errorCode = json.getInt("code");
            if(retMsg.isSuccess()) {
               retMsg.body = this.jsonParser.parseMsgSyncResponse(json);
               // On success errorMessage is reused to carry the server's "msg" text, not an error.
               retMsg.errorMessage = json.optString("msg");
               long timestamp = json.optLong("timestamp", 0L);
               // Only a positive timestamp is stored. optLong gives 0 for a missing one, and that
               // leaves SessionManager3 unchanged.
               if(timestamp > 0L) {
                  SessionManager3.getInstance().updateTimestamp(timestamp);
               }
            } else {
               LogUtil.error(TAG, "requestSessionMsgList->error status code = %d", new Object[]{Integer.valueOf(retMsg.errorCode)});
               retMsg.errorCode = CommonErrorHandler.normalizeErrorCode(retMsg.errorCode);
            }
         } catch (Exception e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "requestSessionMsgList->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "requestSessionMsgList->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Fetches messages around one sequence number in a chat. The seq goes out as a one-element JSON
    * array, and the same seq is passed to parseMessageListExcluding. On success errorMessage holds
    * the reply's "msg".
    */
   public ReturnMessage fetchMessagesBySeq(long seq, long sessionID, long chatType) {
      ReturnMessage retMsg = new ReturnMessage();
      ArrayList params = new ArrayList(2);
      JSONArray jsonArray = new JSONArray();
      jsonArray.put(seq);
      params.add(new NameValuePair("data", jsonArray.toString()));
      params.add(new NameValuePair("to_user_id", sessionID + ""));
      params.add(new NameValuePair("type", chatType + ""));
      String url = Constants2.getUccV2Url("/message/contentbyseq");
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject json = this.cluster.sendRequest(request);
      if(json != null) {
         try {
            retMsg.errorCode = json.getInt("code");
            if(retMsg.isSuccess()) {
               retMsg.body = this.jsonParser.parseMessageListExcluding(json, seq);
               retMsg.errorMessage = json.optString("msg");
            } else {
               LogUtil.error(TAG, "requestMessagesBySeq->error status code = %d", new Object[]{Integer.valueOf(retMsg.errorCode)});
               retMsg.errorCode = CommonErrorHandler.normalizeErrorCode(retMsg.errorCode);
            }
         } catch (Exception e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "requestMessagesBySeq->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "requestMessagesBySeq->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * GETs one group's info. mount_id is sent only for a positive syncMSeq. Failures are logged and
    * normalized, and any exception becomes 174.
    */
   public ReturnMessage fetchGroupInfo(int sessionID, int syncMSeq) {
      ReturnMessage retMsg = new ReturnMessage();
      ArrayList params = new ArrayList(4);
      params.add(new NameValuePair("group_id", String.valueOf(sessionID)));
      if(syncMSeq > 0) {
         params.add(new NameValuePair("mount_id", String.valueOf(syncMSeq)));
      }

      String url = Constants2.getUccUrl("/group/info", true);
      FormRequest request = new FormRequest(url, params, "GET");
      JSONObject json = this.cluster.sendRequest(request);
      if(json != null) {
         try {
            retMsg.errorCode = json.getInt("code");
            if(retMsg.errorCode == 0) {
               retMsg.body = this.jsonParser.parseDiscussionResponse(json);
            } else {
               LogUtil.error(TAG, "requestMsgList->error status code = %d", new Object[]{Integer.valueOf(retMsg.errorCode)});
               retMsg.errorCode = CommonErrorHandler.normalizeErrorCode(retMsg.errorCode);
            }
         } catch (Exception e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "requestMsgList->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "requestMsgList->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Same as fetchMsgListByIdPaged with page 0.
    */
   public ReturnMessage fetchMsgListById(int type, long sessionID, int size, long mSeqStart, long mSeqEnd, int time, int syncMode) {
      return this.fetchMsgListByIdPaged(type, sessionID, size, mSeqStart, mSeqEnd, time, syncMode, 0);
   }

   /**
    * GETs a page of chat history. All the range and mode arguments are packed by
    * packChatHistoryParam in the order given. The parsed message list is the body on success.
    */
   public ReturnMessage fetchMsgListByIdPaged(int type, long sessionID, int size, long mSeqStart, long mSeqEnd, int time, int syncMode, int page) {
      ReturnMessage retMsg = new ReturnMessage();
      List params = this.paramBuilder.packChatHistoryParam(type, sessionID, size, mSeqStart, mSeqEnd, time, syncMode, page);
      String url = Constants2.getUccV2Url("/message/contentbyid");
      FormRequest request = new FormRequest(url, params, "GET");
      JSONObject json = this.cluster.sendRequest(request);
      if(json != null) {
         try {
            retMsg.errorCode = json.getInt("code");
            if(retMsg.isSuccess()) {
               retMsg.body = this.jsonParser.parseMsgListResponse(json);
            } else {
               LogUtil.error(TAG, "requestMsgListById->error status code = %d", new Object[]{Integer.valueOf(retMsg.errorCode)});
               retMsg.errorCode = CommonErrorHandler.normalizeErrorCode(retMsg.errorCode);
            }
         } catch (Exception e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "requestMsgListById->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "requestMsgListById->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Asks for per-message unread counts. The sequences go out as a JSON array, and null sends
    * "[]". On success "data" is parsed by parseUnreadCounts. A reply without "data" throws and
    * becomes 174.
    */
   public ReturnMessage fetchUnreadCount(int chatType, long sessionID, long[] mSeqList) {
      ReturnMessage retMsg = new ReturnMessage();
      ArrayList params = new ArrayList(3);
      params.add(new NameValuePair("type", String.valueOf(chatType)));
      params.add(new NameValuePair("to_user_id", String.valueOf(sessionID)));
      JSONArray mSeqArray = new JSONArray();

      try {
         if(mSeqList != null) {
            for(int i = 0; i < mSeqList.length; ++i) {
               mSeqArray.put(mSeqList[i]);
            }
         }

         params.add(new NameValuePair("data", mSeqArray.toString()));
      } catch (Exception e) {
         LogUtil.error(TAG, "requestMsgUnreadCount->packMSeqs->exception", e);
         retMsg.errorCode = 174;
         return retMsg;
      }

      String url = Constants2.getUccV2Url("/message/unreadusercount");
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject json = this.cluster.sendRequest(request);
      if(json != null) {
         try {
            retMsg.errorCode = json.getInt("code");
            if(retMsg.isSuccess()) {
               retMsg.body = this.jsonParser.parseUnreadCounts(json.getJSONArray("data"));
            } else {
               LogUtil.error(TAG, "requestMsgUnreadCount->error status code = %d", new Object[]{Integer.valueOf(retMsg.errorCode)});
               retMsg.errorCode = CommonErrorHandler.normalizeErrorCode(retMsg.errorCode);
            }
         } catch (Exception e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "requestMsgUnreadCount->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "requestMsgUnreadCount->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Creates a discussion group. A null parameter list from packGroupCreateParam stops the call
    * with 176 before any request. On code 0 the body is the parsed discussion info.
    */
   public ReturnMessage createDiscussion(List<Contacter> userList, String discussionName, int type, int scope, String logoUrl, int joinMode, boolean onlyAdminInvite, String title) {
      ReturnMessage retMsg = new ReturnMessage();
      List params = this.paramBuilder.packGroupCreateParam(discussionName, userList, type, scope, logoUrl, joinMode, onlyAdminInvite, title);
      if(params == null) {
         retMsg.errorCode = 176;
         return retMsg;
      } else {
         String url = Constants2.getUccUrl("/group/create", true);
         FormRequest request = new FormRequest(url, params, "POST");
         JSONObject jsonObj = this.cluster.sendRequest(request);
         if(jsonObj != null) {
            try {
               retMsg.errorCode = jsonObj.getInt("code");
               if(retMsg.errorCode == 0) {
                  retMsg.body = this.jsonParser.parseDiscussionInfoResponse(jsonObj);
               }
            } catch (JSONException e) {
               retMsg.errorCode = 174;
               LogUtil.error(TAG, "requestCreateDiscussion->json exception", e);
            }
         } else {
            LogUtil.error(TAG, "requestCreateDiscussion->response of jsonObj is null!");
            retMsg.errorCode = 173;
         }

         return retMsg;
      }
   }

   /**
    * Adds members to a group and returns the updated group info on success. A failure code of
    * 10410 is returned unchanged, while every other failure is normalized.
    */
   public ReturnMessage addGroupMember(int groupId, List<Contacter> memberlist) {
      ReturnMessage retMsg = new ReturnMessage();
      List params = this.paramBuilder.packMemberAddParam(groupId, memberlist);
      if(params == null) {
         retMsg.errorCode = 176;
         return retMsg;
      } else {
         String url = Constants2.getUccUrl("/group/addMember", true);
         FormRequest request = new FormRequest(url, params, "POST");
         JSONObject jsonObj = this.cluster.sendRequest(request);
         if(jsonObj != null) {
            try {
               retMsg.errorCode = jsonObj.getInt("code");
               if(retMsg.isSuccess()) {
                  retMsg.body = this.jsonParser.parseGroupInfoResponse(jsonObj);
               } else if(retMsg.errorCode != 10410) {
                  retMsg.errorCode = CommonErrorHandler.normalizeErrorCode(retMsg.errorCode);
               }
            } catch (JSONException e) {
               retMsg.errorCode = 174;
               LogUtil.error(TAG, "requestAddMember->json exception", e);
            }
         } else {
            LogUtil.error(TAG, "requestAddMember->response of jsonObj is null!");
            retMsg.errorCode = 173;
         }

         return retMsg;
      }
   }

   /**
    * Removes members from a group on behalf of adminId. A null parameter list gives 176, and
    * failures are normalized.
    */
   public ReturnMessage kickGroupMember(int groupId, List<Integer> userList, int adminId) {
      ReturnMessage retMsg = new ReturnMessage();
      List params = this.paramBuilder.packMemberRemoveParam(groupId, userList, adminId);
      if(params == null) {
         retMsg.errorCode = 176;
         return retMsg;
      } else {
         String url = Constants2.getUccUrl("/group/kick", true);
         FormRequest request = new FormRequest(url, params, "POST");
         JSONObject jsonObj = this.cluster.sendRequest(request);
         if(jsonObj != null) {
            try {
               retMsg.errorCode = jsonObj.getInt("code");
               if(!retMsg.isSuccess()) {
                  retMsg.errorCode = CommonErrorHandler.normalizeErrorCode(retMsg.errorCode);
               }
            } catch (JSONException e) {
               retMsg.errorCode = 174;
               LogUtil.error(TAG, "requestAddMember->json exception", e);
            }
         } else {
            LogUtil.error(TAG, "requestAddMember->response of jsonObj is null!");
            retMsg.errorCode = 173;
         }

         return retMsg;
      }
   }

   /**
    * POSTs the owner, session and site ids as JSON to the sweep endpoint and, on code 0, parses
    * the returned scan URL data. A JSONException while building only prints, and the request is
    * still sent.
    */
   public ReturnMessage fetchScanConfig(int owerId, String sessionId, int siteId) {
      ReturnMessage retMsg = new ReturnMessage();
      JSONObject jData = new JSONObject();

      try {
         jData.put("userId", owerId);
         jData.put("sessionId", sessionId);
         jData.put("siteId", siteId);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      JsonRequest request = new JsonRequest(Constants2.getExtApiUrl("/sweep/get", true), jData, "POST");
      JSONObject json = this.cluster.sendJsonRequest(request);
      if(json != null) {
         try {
            retMsg.errorCode = json.getInt("code");
            if(retMsg.errorCode == 0) {
               retMsg.body = this.jsonParser.parseSweepUrlResponse(json);
            }
         } catch (Exception e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "requestScanConfig->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "requestScanConfig->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * GETs groups, optionally paged and filtered by last update time. page is sent for 0 and above,
    * while count and last_group_time are sent only when positive. On success errorMessage carries
    * the reply's "timestamp" as text.
    */
   public ReturnMessage fetchGroupList(int page, int pageSize, int lastTime) {
      ReturnMessage retMsg = new ReturnMessage();
      ArrayList params = new ArrayList();
      if(page >= 0) {
         params.add(new NameValuePair("page", String.valueOf(page)));
      }

      if(pageSize > 0) {
         params.add(new NameValuePair("count", String.valueOf(pageSize)));
      }

      if(lastTime > 0) {
         params.add(new NameValuePair("last_group_time", String.valueOf(lastTime)));
      }

      String url = Constants2.getUccUrl("/group/all", true);
      FormRequest request = new FormRequest(url, params, "GET");
      JSONObject json = this.cluster.sendRequest(request);
      if(json != null) {
         try {
            retMsg.errorCode = json.getInt("code");
            if(retMsg.isSuccess()) {
               retMsg.body = this.jsonParser.parseDiscussionListResponse(json);
               retMsg.errorMessage = json.optString("timestamp");
            }
         } catch (Exception e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "requestUserInfo->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "requestUserInfo->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Posts a status change for one chat by type and target id, reporting only the server code.
    */
   public ReturnMessage fetchUserStatusByIdInternal(int type, long sessionID) {
      ReturnMessage retMsg = new ReturnMessage();
      ArrayList params = new ArrayList();
      params.add(new NameValuePair("type", String.valueOf(type)));
      params.add(new NameValuePair("to_user_id", String.valueOf(sessionID)));
      String url = Constants2.getUccV2Url("/message/statuschangebyid");
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject json = this.cluster.sendRequest(request);
      if(json != null) {
         try {
            retMsg.errorCode = json.getInt("code");
         } catch (Exception e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "requestUserInfo->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "requestUserInfo->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Saves a document into a group through packDocumentSaveParam and returns the parsed document
    * on success. optInt reads a missing code as 0. JSON errors from building or parsing give 174,
    * and any other exception gives 173.
    */
   public ReturnMessage sendDocument(int groupId, int type, DocumentInfo document, int mycloudFile) {
      ReturnMessage retMsg = new ReturnMessage();
      String url = Constants2.getUccUrl("/group/meetingSave", true);

      try {
         List params = this.paramBuilder.packDocumentSaveParam(groupId, type, document, mycloudFile);
         FormRequest request = new FormRequest(url, params, "POST");
         JSONObject jsonObj = this.cluster.sendRequest(request);
         if(jsonObj != null) {
            retMsg.errorCode = jsonObj.optInt("code");
            if(retMsg.isSuccess()) {
               retMsg.body = this.jsonParser.parseDocumentResponse(jsonObj);
            } else {
               LogUtil.error(TAG, "requestSendDocument->send failure, erroCode %d", new Object[]{Integer.valueOf(retMsg.errorCode)});
            }
         } else {
            LogUtil.error(TAG, "requestSendDocument->response of jsonObj is null!");
            retMsg.errorCode = 173;
         }
      } catch (JSONException e) {
         retMsg.errorCode = 174;
         LogUtil.error(TAG, "requestSendDocument->json exception", e);
      } catch (Exception e) {
         retMsg.errorCode = 173;
         LogUtil.error(TAG, "requestSendDocument->exception", e);
      }

      return retMsg;
   }

   /**
    * GETs file info for a group file. On success the body is the document array parsed from the
    * reply.
    */
   public ReturnMessage fetchDocumentInfo(long groupId, int type, String contentId, int timestamp) {
      ReturnMessage retMsg = new ReturnMessage();
      List params = this.paramBuilder.packFileInfoParam(groupId, type, contentId, timestamp);
      String url = Constants2.getUccUrl("/group/fileInfo", true);
      FormRequest request = new FormRequest(url, params, "GET");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
            if(retMsg.isSuccess()) {
               retMsg.body = this.jsonParser.parseDocumentArrayResponse(jsonObj);
            }
         } catch (Exception e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "requestDocumentInfo->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "requestDocumentInfo->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Saves a document for a one-to-one chat. Only the server code is returned, and a non-zero code
    * is logged.
    */
   public ReturnMessage sendDocumentP2P(int groupId, int type, DocumentInfo document) {
      ReturnMessage retMsg = new ReturnMessage();
      String url = Constants2.getUccUrl("/p2p/file/save", true);

      try {
         List params = this.paramBuilder.packDocumentSendParam(groupId, type, document);
         FormRequest request = new FormRequest(url, params, "POST");
         JSONObject jsonObj = this.cluster.sendRequest(request);
         if(jsonObj != null) {
            retMsg.errorCode = jsonObj.optInt("code");
            if(!retMsg.isSuccess()) {
               LogUtil.error(TAG, "requestSendDocumentP2P->send failure, erroCode %d", new Object[]{Integer.valueOf(retMsg.errorCode)});
            }
         } else {
            LogUtil.error(TAG, "requestSendDocumentP2P->response of jsonObj is null!");
            retMsg.errorCode = 173;
         }
      } catch (JSONException e) {
         retMsg.errorCode = 174;
         LogUtil.error(TAG, "requestSendDocumentP2P->json exception", e);
      } catch (Exception e) {
         retMsg.errorCode = 173;
         LogUtil.error(TAG, "requestSendDocumentP2P->exception", e);
      }

      return retMsg;
   }

   /**
    * GETs the info of a one-to-one file by content id; the result carries only the server code,
    * with no body.
    */
   public ReturnMessage fetchDocumentP2P(long contentId) {
      ReturnMessage retMsg = new ReturnMessage();
      String url = Constants2.getUccUrl("/p2p/file/info", true);

      try {
         ArrayList params = new ArrayList(1);
         params.add(new NameValuePair("content_id", String.valueOf(contentId)));
         FormRequest request = new FormRequest(url, params, "GET");
         JSONObject jsonObj = this.cluster.sendRequest(request);
         if(jsonObj != null) {
            retMsg.errorCode = jsonObj.optInt("code");
            retMsg.isSuccess();
         } else {
            LogUtil.error(TAG, "getDocumentListP2P->response of jsonObj is null!");
            retMsg.errorCode = 173;
         }
      } catch (Exception e) {
         retMsg.errorCode = 173;
         LogUtil.error(TAG, "getDocumentListP2P->exception", e);
      }

      return retMsg;
   }

   /**
    * Ends a group on the server and reports its code.
    */
   public ReturnMessage endGroup(int groupId) {
      ReturnMessage retMsg = new ReturnMessage();
      ArrayList params = new ArrayList(4);
      params.add(new NameValuePair("group_id", String.valueOf(groupId)));
      String url = Constants2.getUccUrl("/group/end", true);
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
         } catch (JSONException e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "quitDiscussion->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "quitDiscussion->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Sets a group reminder: the rule, time text and type are sent as given, and only the server
    * code comes back.
    */
   public ReturnMessage setDiscussionRemind(int groupID, int rule, String remindTime, int type) {
      ReturnMessage retMsg = new ReturnMessage();
      String url = "/group/remind";
      ArrayList params = new ArrayList(0);
      params.add(new NameValuePair("group_id", String.valueOf(groupID)));
      params.add(new NameValuePair("rule", String.valueOf(rule)));
      params.add(new NameValuePair("remindtime", remindTime));
      params.add(new NameValuePair("type", String.valueOf(type)));
      url = Constants2.getUccUrl(url, true);
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
         } catch (JSONException e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "setDiscussionRemind->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "setDiscussionRemind->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Searches within the given scope. An empty keyword returns 101 without any request. On success
    * the body comes from parseSearchAllResponse.
    */
   public ReturnMessage search(String keyword, SearchScope scope, int sort, int order, long customerID) {
      if(TextUtils.isEmpty(keyword)) {
         LogUtil.debug(TAG, "requestSearch->param of keyword is null");
         return new ReturnMessage(101);
      } else {
         ReturnMessage retMsg = new ReturnMessage();
         List params = this.paramBuilder.packSearchParam(keyword, scope, sort, order, customerID);
         String url = Constants2.getUccUrl("/search/list", true);
         FormRequest request = new FormRequest(url, params, "GET");
         JSONObject jsonObj = this.cluster.sendRequest(request);
         if(jsonObj != null) {
            try {
               retMsg.errorCode = jsonObj.getInt("code");
               if(retMsg.isSuccess()) {
                  retMsg.body = this.jsonParser.parseSearchAllResponse(jsonObj);
               }
            } catch (JSONException e) {
               LogUtil.error(TAG, "requestSearch->json exception", e);
               retMsg.errorCode = 174;
            }
         } else {
            LogUtil.warn(TAG, "requestSearch->jsonObj is null");
            retMsg.errorCode = 173;
         }

         return retMsg;
      }
   }

   /**
    * Paged variant of search on the same endpoint and parser. It passes 0 as the customer id to
    * packGroupSearchParam.
    */
   public ReturnMessage searchPaged(String keyword, SearchScope scope, int page, int pageSize, int order, int startPos) {
      if(TextUtils.isEmpty(keyword)) {
         return new ReturnMessage(101);
      } else {
         ReturnMessage retMsg = new ReturnMessage();
         List params = this.paramBuilder.packGroupSearchParam(keyword, scope, page, pageSize, order, startPos, 0L);
         String url = Constants2.getUccUrl("/search/list", true);
         FormRequest request = new FormRequest(url, params, "GET");
         JSONObject jsonObj = this.cluster.sendRequest(request);
         if(jsonObj != null) {
            try {
               retMsg.errorCode = jsonObj.getInt("code");
               if(retMsg.isSuccess()) {
                  retMsg.body = this.jsonParser.parseSearchAllResponse(jsonObj);
               }
            } catch (JSONException e) {
               LogUtil.error(TAG, "requestSearch->json exception", e);
               retMsg.errorCode = 174;
            }
         } else {
            LogUtil.warn(TAG, "requestSearch->jsonObj is null");
            retMsg.errorCode = 173;
         }

         return retMsg;
      }
   }

   /**
    * Resolves host names to nodes. The names are sent as a JSON array in "dnl" by GET. On code 0
    * the reply's "data" array is returned unparsed as the body.
    */
   public ReturnMessage fetchDnsNodes(String ... hostNames) {
      ReturnMessage retMsg = new ReturnMessage();
      ArrayList paramList = new ArrayList(1);
      JSONArray jArray = new JSONArray();

      for(String host : hostNames) {
         jArray.put(host);
      }

      paramList.add(new NameValuePair("dnl", jArray.toString()));
      String url = "http://203.0.113.10/d";
      FormRequest request = new FormRequest(url, paramList, "GET");
      JSONObject jsonObj = this.cluster.sendRequestWithToken(request, false);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
            if(retMsg.errorCode == 0) {
               retMsg.body = jsonObj.optJSONArray("data");
            }
         } catch (Exception e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "requestIP->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "requestIP->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Download without progress reporting.
    */
   public ReturnMessage downloadFile(String url, String savePath) {
      return this.downloadFile(url, savePath, (ItemCallback)null);
   }

   /**
    * Downloads url to savePath through HttpSender, which reports progress to callback when one is
    * given. Empty url or path gives 101, and a parent directory that does not exist gives 104,
    * both before any transfer.
    */
   public ReturnMessage downloadFile(final String url, final String savePath, ItemCallback<Float> callback) {
      ReturnMessage retMsg = new ReturnMessage();
      if(!TextUtils.isEmpty(url) && !TextUtils.isEmpty(savePath)) {
         File file = new File(savePath);
         if(!file.getParentFile().exists()) {
            retMsg.errorCode = 104;
            return retMsg;
         } else {
            JSONObject jsonObj = this.cluster.downloadFile(url, savePath, callback);
            if(jsonObj != null) {
               try {
                  retMsg.errorCode = jsonObj.getInt("code");
                  // body is set to savePath as soon as a code is read, including non-zero codes,
                  // so callers must check errorCode before using the file.
                  retMsg.body = savePath;
               } catch (JSONException e) {
                  retMsg.errorCode = 174;
                  LogUtil.error(TAG, "downloadFile->json exception", e);
               }
            } else {
               LogUtil.error(TAG, "downloadFile->response of jsonObj is null!");
               retMsg.errorCode = 173;
            }

            return retMsg;
         }
      } else {
         retMsg.errorCode = 101;
         return retMsg;
      }
   }

   /**
    * Deletes a file on the file server. The outcome comes from response headers rather than a JSON
    * body: X-Tang-Result 0, or a missing header, means success, and otherwise errorCode is taken
    * from X-Tang-Error-Code. A non-200 status gives 178, and any exception gives 173.
    */
   public ReturnMessage deleteFsFile(int appId, long userId, String sessionId, String fileId) {
      ReturnMessage retMsg = new ReturnMessage();
      List params = this.paramBuilder.packShareParam(appId, userId, sessionId, fileId);
      FormRequest request = new FormRequest(Constants2.getFsUrl("/hddel", false), params, "POST");
      HttpURLConnection connection = null;

      try {
         connection = this.cluster.openConnection4(request, true, false);
         int responseCode = connection.getResponseCode();
         if(responseCode == 200) {
            int result = connection.getHeaderFieldInt("X-Tang-Result", 0);
            if(result == 0) {
               retMsg.errorCode = 0;
               LogUtil.info(TAG, "requestDeleteFSFile->del file success, a = %d, u = %d, k = %s, fid = %s", new Object[]{Integer.valueOf(appId), Long.valueOf(userId), sessionId, fileId});
            } else {
               retMsg.errorCode = connection.getHeaderFieldInt("X-Tang-Error-Code", 0);
               LogUtil.info(TAG, "requestDeleteFSFile->del file failure, errorcode = %d, a = %d, u = %d, k = %s, fid = %s", new Object[]{Integer.valueOf(retMsg.errorCode), Integer.valueOf(appId), Long.valueOf(userId), sessionId, fileId});
            }
         } else {
            LogUtil.warn(TAG, "requestDeleteFSFile->http response error, responseCode = %d, a = %d, u = %d, k = %s, fid = %s", new Object[]{Integer.valueOf(responseCode), Integer.valueOf(appId), Long.valueOf(userId), sessionId, fileId});
            retMsg.errorCode = 178;
         }
      } catch (Exception e) {
         LogUtil.error(TAG, "requestDeleteFSFile->exception, a = %d, u = %d, k = %s, fid = %s, msg = %s", new Object[]{Integer.valueOf(appId), Long.valueOf(userId), sessionId, fileId, e.getMessage()});
         retMsg.errorCode = 173;
      } finally {
         // The connection is disconnected on every exit path once it was opened.
         if(connection != null) {
            connection.disconnect();
         }

      }

      return retMsg;
   }

   /**
    * Reads and changes presence subscriptions in one call. Each non-empty id array is sent as a
    * JSON array, and unsuball is sent as "true" only when set. On success each "data" entry
    * becomes a PresenceInfo from its user_id and status.
    */
   public ReturnMessage queryUserStatus(int[] getUsers, int[] subUsers, int[] unSubUsers, boolean unSubAll) {
      ReturnMessage retMsg = new ReturnMessage();
      ArrayList params = new ArrayList(4);
      if(getUsers != null && getUsers.length > 0) {
         JSONArray getUserArray = new JSONArray();

         for(int userId : getUsers) {
            getUserArray.put(userId);
         }

         params.add(new NameValuePair("getusers", getUserArray.toString()));
      }

      if(subUsers != null && subUsers.length > 0) {
         JSONArray subUserArray = new JSONArray();

         for(int userId : subUsers) {
            subUserArray.put(userId);
         }

         params.add(new NameValuePair("subusers", subUserArray.toString()));
      }

      if(unSubUsers != null && unSubUsers.length > 0) {
         JSONArray unSubUserArray = new JSONArray();

         for(int userId : unSubUsers) {
            unSubUserArray.put(userId);
         }

         params.add(new NameValuePair("unsubusers", unSubUserArray.toString()));
      }

      if(unSubAll) {
         params.add(new NameValuePair("unsuball", "" + unSubAll));
      }

      String url = Constants2.getClusterUrl() + "/presenceserver/presenceapi/presence/status ";
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            retMsg.errorCode = jsonObj.getInt("code");
            if(!retMsg.isSuccess()) {
               retMsg.errorCode = CommonErrorHandler.normalizeErrorCode(retMsg.errorCode);
            } else {
               JSONArray dataArray = jsonObj.getJSONArray("data");
               ArrayList presenceInfos = new ArrayList(dataArray.length());

               for(int i = 0; i < dataArray.length(); ++i) {
                  JSONObject jsonObject = dataArray.getJSONObject(i);
                  // user_id and status are required, so one incomplete entry fails the whole call
                  // with 174 and no partial list is returned.
                  presenceInfos.add(new PresenceManager.PresenceInfo(jsonObject.getInt("user_id"), PresenceType.findByValue(jsonObject.getInt("status"))));
               }

               retMsg.body = presenceInfos;
               jsonObj.optString("request_id");
            }
         } catch (JSONException e) {
            retMsg.errorCode = 174;
            LogUtil.error(TAG, "queryUserstatus->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "queryUserstatus->response of jsonObj is null!");
         retMsg.errorCode = 173;
      }

      return retMsg;
   }

   /**
    * Uploads logs with the contact details and description. A null parameter list gives 176. A
    * custom app configuration sends to a fixed endpoint and forces zip on. zip picks
    * sendRequestWithToken(request, true) instead of sendRequest.
    */
   public ReturnMessage uploadLog(String email, String phone, String desc, boolean zip) {
      ReturnMessage result = new ReturnMessage();
      List params = this.paramBuilder.packUploadLogParam(email, phone, desc, zip);
      if(params == null) {
         result.errorCode = 176;
         return result;
      } else {
         FormRequest request;
         if(AppConfig.INSTANCE.get().isCustom()) {
            request = new FormRequest("https://workspace.example/uccserver/uccapi/common/logUpload", params, "POST");
            // Setting zip here makes the custom configuration always take the sendRequestWithToken
            // branch below.
            zip = true;
         } else {
            request = new FormRequest(Constants2.getUccUrl("/common/logUpload", true), params, "POST");
         }

         JSONObject jsonObj;
         if(zip) {
            jsonObj = this.cluster.sendRequestWithToken(request, true);
         } else {
            jsonObj = this.cluster.sendRequest(request);
         }

         if(jsonObj != null) {
            try {
               result.errorCode = jsonObj.getInt("code");
               if(!result.isSuccess()) {
                  result.errorCode = CommonErrorHandler.normalizeErrorCode(result.errorCode);
               }
            } catch (JSONException e) {
               result.errorCode = 174;
               LogUtil.error(TAG, "uploadLog->json exception", e);
            }
         } else {
            LogUtil.error(TAG, "uploadLog->response of jsonObj is null!");
            result.errorCode = 173;
         }

         return result;
      }
   }

   /**
    * Requests an authorization token with the same password encryption and plain fallback as
    * login. On code 0 the body is the parsed AuthTokenInfo. A code-0 reply that parses to null is
    * turned into -1.
    */
   public ReturnMessage requestToken(String userAccount, String password, String notifyToken, int clientType) {
      ReturnMessage result = new ReturnMessage();
      String pwd = this.encryptPassword(userAccount, password);
      boolean isMD5 = true;
      if(pwd == null) {
         pwd = password;
         isMD5 = false;
      }

      List params = this.paramBuilder.packGrantLoginParam(userAccount, pwd, notifyToken, clientType, isMD5);
      String url = Constants2.getUccUrl("/user/authorize", true);
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            result.errorCode = jsonObj.getInt("code");
            if(result.isSuccess()) {
               AuthTokenInfo tokenInfo = this.jsonParser.parseTokenResponse(jsonObj);
               if(tokenInfo != null) {
                  result.body = tokenInfo;
               } else {
                  result.errorCode = -1;
                  LogUtil.warn(TAG, "requestGetToken->Invalid token null");
               }
            } else {
               LogUtil.warn(TAG, "requestGetToken->invalid response Code: %d", new Object[]{Integer.valueOf(result.errorCode)});
            }
         } catch (Exception e) {
            result.errorCode = 174;
            LogUtil.error(TAG, "requestGetToken->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "requestGetToken->response of jsonObj is null!");
         result.errorCode = 173;
      }

      return result;
   }

   /**
    * Saves an expression with its name, description, URL, thumbnail and type. Only the server code
    * is returned.
    */
   public ReturnMessage saveExpression(String name, String desc, String url, String thumbnail, int type) {
      ReturnMessage result = new ReturnMessage();
      ArrayList params = new ArrayList(5);
      params.add(new NameValuePair("name", name));
      params.add(new NameValuePair("desc", desc));
      params.add(new NameValuePair("url", url));
      params.add(new NameValuePair("thumbnail", thumbnail));
      params.add(new NameValuePair("type", "" + type));
      String reqUrl = Constants2.getUccUrl("/expression/save", true);
      FormRequest request = new FormRequest(reqUrl, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            result.errorCode = jsonObj.getInt("code");
            result.isSuccess();
         } catch (JSONException e) {
            result.errorCode = 174;
         }
      } else {
         result.errorCode = 173;
      }

      return result;
   }

   /**
    * Lists expressions changed since updateTime. On success each "data" entry becomes an
    * Expression, and extra holds the reply's timestamp even when the list is empty. body stays
    * null for an empty array.
    */
   public ReturnMessage fetchExpressionList(long updateTime, int type) {
      ReturnMessage result = new ReturnMessage();
      ArrayList params = new ArrayList(5);
      params.add(new NameValuePair("timestamp", "" + updateTime));
      params.add(new NameValuePair("type", "" + type));
      String reqUrl = Constants2.getUccUrl("/expression/list", true);
      FormRequest request = new FormRequest(reqUrl, params, "GET");
      JSONObject response = this.cluster.sendRequest(request);
      if(response != null) {
         try {
            result.errorCode = response.getInt("code");
            if(result.isSuccess()) {
               JSONArray dataArray = response.getJSONArray("data");
               int len = dataArray.length();
               if(dataArray != null && len > 0) {
                  ArrayList list = new ArrayList(len);

                  for(int i = 0; i < len; ++i) {
                     JSONObject item = dataArray.getJSONObject(i);
                     Expression exp = new Expression();
                     exp.userId = item.optInt("user_id");
                     // index is the only required field, so one entry without it fails the whole
                     // list with 174, while the other fields default when absent.
                     exp.index = item.getInt("index");
                     exp.name = item.optString("name");
                     exp.describe = item.optString("describe");
                     exp.url = item.optString("url");
                     exp.thumbnail = item.optString("thumbnail");
                     exp.type = item.optInt("type");
                     exp.status = item.optInt("status");
                     exp.created = item.optLong("created");
                     exp.modified = item.optLong("modified");
                     list.add(exp);
                  }

                  result.body = list;
               }

               result.extra = response.optLong("timestamp");
            }
         } catch (JSONException e) {
            result.errorCode = 174;
         }
      } else {
         result.errorCode = 173;
      }

      return result;
   }

   /**
    * Deletes expressions whose ids are given preformatted in indexs, sent unchanged as "data".
    */
   public ReturnMessage deleteExpression(String indexs) {
      ReturnMessage result = new ReturnMessage();
      ArrayList params = new ArrayList(5);
      params.add(new NameValuePair("data", indexs));
      String reqUrl = Constants2.getUccUrl("/expression/delete", true);
      FormRequest request = new FormRequest(reqUrl, params, "POST");
      JSONObject jsonObj = this.cluster.sendRequest(request);
      if(jsonObj != null) {
         try {
            result.errorCode = jsonObj.getInt("code");
         } catch (JSONException e) {
            result.errorCode = 174;
         }
      } else {
         result.errorCode = 173;
      }

      return result;
   }

   /**
    * Sends the text list for translation and joins each result's "dst" with newlines. For example,
    * three entries a, b, c give "a\nb\nc". The body is a JSON string holding that text as "data"
    * and the target language from MessageTranslateTask as "lang".
    */
   public ReturnMessage translateText(JSONObject textList) {
      ReturnMessage msg = new ReturnMessage();
      List params = new ArrayList(1);
      params.add(new NameValuePair("data", textList.toString()));
      String url = Constants2.getUccUrl("/translate/text", true);
      FormRequest request = new FormRequest(url, params, "POST");
      JSONObject response = this.cluster.sendRequest(request);
      if(response != null) {
         try {
            msg.errorCode = response.getInt("code");
            if(msg.isSuccess()) {
               JSONArray dataArray = response.getJSONArray("data");
               StringBuilder translateText = new StringBuilder();

               for(int i = 0; dataArray != null && i < dataArray.length(); ++i) {
                  JSONObject text = dataArray.getJSONObject(i);
                  translateText.append(text.get("dst"));
                  if(i < dataArray.length() - 1) {
                     translateText.append("\n");
                  }
               }

               JSONObject resultJson = new JSONObject();
               resultJson.put("data", translateText.toString());
               resultJson.put("lang", MessageTranslateTask.getTargetLanguage());
               msg.body = resultJson.toString();
            }
         } catch (Exception e) {
            msg.errorCode = 174;
            LogUtil.error(TAG, "translate->json exception", e);
         }
      } else {
         LogUtil.error(TAG, "translate->response of jsonObj is null!");
         msg.errorCode = 173;
      }

      return msg;
   }

   /**
    * Posts QR code data to the signed-in user's adminAddress. This reply's outcome is read from
    * "status", not "code", and its "data" text becomes the body. Without a user the call returns
    * before any request with errorCode unset here. A zero id, type or blank code gives -1.
    */
   public ReturnMessage fetchQrCodeCollectInfo(String mCode, int sessionId, int sessionType, int urlType, String urlTitle, String urlPrompt, String customerCode) {
      ReturnMessage ret = new ReturnMessage();
      UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
      if(userInfo == null) {
         LogUtil.error(TAG, "requestQrCodeCollectInfo user is null");
         return ret;
      } else if(sessionId != 0 && sessionType != 0 && urlType != 0 && !TextHelper.isNullOrBlank(mCode) && !TextHelper.isNullOrBlank(customerCode)) {
         JSONObject qrcodeJson = this.paramBuilder.buildQrcodeJson(mCode, sessionId, sessionType, urlType, urlTitle, urlPrompt, customerCode);

         try {
            JsonRequest jsonRequest = new JsonRequest(userInfo.adminAddress, qrcodeJson, "POST");
            JSONObject response = this.cluster.sendJsonRequest(jsonRequest);
            if(response != null) {
               ret.errorCode = response.getInt("status");
               ret.body = response.optString("data");
            } else {
               LogUtil.error(TAG, "requestQrCodeCollectInfo response of jsonObj is null!");
               ret.errorCode = 173;
            }
         } catch (JSONException e) {
            ret.errorCode = 174;
            LogUtil.error(TAG, "requestQrCodeCollectInfo json exception", e);
         } catch (Exception e) {
            ret.errorCode = 173;
            LogUtil.error(TAG, "requestQrCodeCollectInfo exception", e);
         }

         return ret;
      } else {
         ret.errorCode = -1;
         return ret;
      }
   }

   static {
      // The tag is assigned here, so it is set once when the class is loaded, before any method
      // can log.
      TAG = "d";
   }

   // ---- the names the account and settings screens call the requests above by

   public ReturnMessage sendVerifyCode(String userAccount, int verifyType, String countryCode) {
      // Same request as verifyAccount, so the body is the two-element mobile and email array
      // described there.
      return verifyAccount(userAccount, verifyType, countryCode);
   }

   /**
    * Forwards to updatePersonSign, so the signature is sent as the personal_sign field.
    */
   public ReturnMessage updateSignature(String personSign) {
      return updatePersonSign(personSign);
   }

   /** A page of the chat's messages between startTime and endTime (mode 1: newer, 2: older). */
   public ReturnMessage queryMessages(int userId, int toUserId, int type, long startTime, long endTime, int page, int size, int mode) {
      // fetchMsgListByIdPaged hands its arguments on in packChatHistoryParam's order (from, to, type, ..., count, reverse)
      return fetchMsgListByIdPaged(userId, toUserId, type, startTime, endTime, 0, size, mode);
   }

   /** The conference settings of the user (0: the signed-in user, else the user whose calendar is shared). */
   public ReturnMessage loadData(int targetUserId) {
      // Forwards unchanged; ids of 0 or below leave out target_user_id.
      return fetchConfSettings(targetUserId);
   }

   /** An operation on a cloud file (8: delete it). */
   public ReturnMessage requestFileOperation(int op, int userId, String sessionId, String fileId) {
      // op is handed on as deleteFsFile's appId, so it travels as the app id in packShareParam's
      // parameters, and the result follows deleteFsFile's header rules.
      return deleteFsFile(op, userId, sessionId, fileId);
   }
}
