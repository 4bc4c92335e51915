/*
 * Extends Contacter with the signed-in user's session, product state, server addresses and
 * configuration. Per-account file names derive from an MD5 of the account name plus the
 * configuration server host. updateFrom copies profile fields from another Contacter for the same
 * user, and getConfig rebuilds a missing UserConfig. Checks such as isInvalid,
 * needModifyInitialPwd and isLockedProduct read the stored fields. urlInfo, authToken and
 * toCompleteTagList are transient, so Java serialization drops them and they come back null.
 */
package com.sellelor.uc.biz.settings;

import android.text.TextUtils;

import com.sellelor.imlib.thrift.JID;
import com.sellelor.imlib.thrift.PresenceType;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CalendarSdkUtil;
import com.sellelor.uc.base.util.DigestUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterDetail;
import com.sellelor.uc.biz.contact.CustomTag;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * 用户信息</br>
 */
public class UserInfo extends Contacter implements Serializable
{
    private static final long serialVersionUID = -3495784754310536221L;

    // 用户登录密码MD5加密串
    public String password;

    // 登录session ID
    public String loginSessionId;

    // 帐户状态：0-普通用户，1-VIP用户
    public int accountStatus;

    // 产品状态：0-正常，9-过期，1-未支付，25-额度用完，26-设备不足，31-人数超限，41-欠费没交，51-版本不支持，61-禁用
    public int productStatus;

    // 客户编码，如正式账号上的#XXX
    public String customCode;

    // 人员userkey，人员唯一编码
    public String userKey;

    // 设备类型编码
    public int resourceId;

    // 密码过期天数/距离过期天数
    public int pwdExpiredDays = 99;

    // 是否是首次登录云会议应用
    public boolean firstLoginApp = false;
    // 是否受后台管理控制需要强制修改初始密码，默认不需要强制修改密码
    public boolean needInitialPwdModify = false;

    // 是否需要确认手机号
    public boolean needConfirmPhoneNumber;

    // 国家的国际区号
    public String countryCode;

    //当前会议ID
    public int confIdInMeeting;

    //进入会议前的在线状态
    public int statusBeforeMeeting;

    //最后退出应用的时间
    public long lastLogoutTime;

    //接入小号
    public String accessNumber;

    //当前是否处于会议中
    public boolean inRoom;

    // 是否 ldap方式登录
    public boolean ldap;

    // 是否允许修改密码
    public boolean allowChangePwd;

    //是否自动登录
    public boolean autoLogin;

    //ucas 地址:<域名>:端口
    public String ucasAddress;

    //ucas 地址:<ip>:端口
    public String ucasAddressIp;

    //ucas https地址:https://<域名>:端口
    public String ucasHttpsAddress;

    // 用户演示直播的密钥
    public String token;

    // 用户演示直播的直播间名称
    public String channelName;

    //FileServer地址
    public String fsAddress;

    //relayAddress地址
    public String relayAddress;

    public String portalAddress;

    /** The domain of the to-do task server. */
    public String sessionKey;

    public transient CustomUrlInfo urlInfo;
    public transient AuthTokenInfo authToken;
    /**
     * Prefer getConfig, which replaces a null value with defaults.
     */
    public UserConfig config;

    public BBSConfig bbsConfig;

    public VersionConfig versionConfig;

    public AdConfig adConfig;

    public WikiConfig wikiConfig;

    // 应用配置标签列表
    public List<String> tabList;

    // 配置导航栏
    public List<Navigation> navigations;

    // 需要时才主动补充完整的资源标签列表
    public transient volatile Collection<CustomTag> toCompleteTagList;

    public String emojiAddress;
    public String appCenterAddress;
    public String adminAddress;
    public String webAddress;
    public String mobileAddress;

    public List<MsgAppInfo> msgAppList;

    public MeetingManager meetingManager;

    /* 用户当前使用登录的jid */
    private JID curJid = new JID();

    /**
     * detail and config are non-null from the start. statusBeforeMeeting defaults to Online's
     * value, to be restored after a meeting.
     */
    public UserInfo()
    {
        super();

        this.detail = new ContacterDetail();
        this.config = new UserConfig();
        this.statusBeforeMeeting = PresenceType.Online.getValue();
    }

    /**
     * 对帐号进行加密
     * @param accountNum
     * @return
     */
    public static String encrypt(String accountNum)
    {
        // The host is mixed in, so the same account gives different ids, and therefore different
        // database and XML names, on different configuration servers. A null account hashes the
        // text "null" plus the host.
        return DigestUtil.md5(accountNum + Constants2.getConfigServerHost());
    }

    public void updateFrom(Contacter u)
    {
        if (u == null)
        {
            return;
        }

        // Copies only into an unset user (id 0 or below) or into the same user. With this.userID 7
        // and u.userID 9, nothing changes. detail is assigned by reference, so both objects share
        // one ContacterDetail afterwards.
        if (this.userID <= 0 || this.userID == u.userID)
        {
            this.userID = u.userID;
            this.accountName = u.accountName;
            this.realName = u.realName;
            this.nickName = u.nickName;
            this.avatarUrl = u.avatarUrl;
            this.updateTime = u.updateTime;
            this.mobilePhone = u.mobilePhone;
            this.officePhone = u.officePhone;
            this.hidden = u.hidden;
            this.email = u.email;
            this.lastLoginTime = u.lastLoginTime;
            this.joinTime = u.joinTime;
            this.statusInfo = u.statusInfo;
            this.personalSign = u.personalSign;
            this.jobTitle = u.jobTitle;
            this.level = u.level;
            this.gender = u.gender;
            this.detail = u.detail;
        }
    }

    public String getEncryptedId()
    {
        return encrypt(this.accountName);
    }

    /**
     * The database and XML names both derive from getEncryptedId, so they change with the account
     * and with the host.
     */
    public String getDbName()
    {
        return buildDbName(getEncryptedId());
    }

    /**
     * Lazily replaces a null config with defaults, so callers always get an object.
     */
    public UserConfig getConfig()
    {
        if (this.config == null)
        {
            this.config = new UserConfig();
        }

        return this.config;
    }

    public String getXmlFileName()
    {
        return buildXmlName(getEncryptedId());
    }

    /**
     * 用户产品是否被锁定<br>
     * @return
     */
    public Boolean isLockedProduct()
    {
        // A boxed Boolean, built from a comparison, so it is never null. Only status 61 counts.
        return this.productStatus == 61;
    }

    /**
     * 判断当前产品是否过期
     * @return
     */
    public Boolean isExpiredProduct()
    {
        // Only status 9 counts. Other non-normal statuses, such as unpaid, return false.
        return this.productStatus == 9;
    }

    /**
     * 是否需要填写个人资料
     * @return
     */
    public boolean needCompleteInfo()
    {
        boolean value = false;
        // True only when the on-demand tag list is set and has at least one entry.
        if (this.toCompleteTagList != null && this.toCompleteTagList.size() > 0)
        {
            value = true;
        }

        LogUtil.info("UserInfo", "needCompleteInfo->value = true");
        return value;
    }

    /**
     * 是否需要强制修改初始密码
     * @return
     */
    public boolean needModifyInitialPwd()
    {
        LogUtil.info("UserInfo",
            "needModifyInitialPwd->isAllowChangePwd = %b, firstLoginApp = %b, forceModify = %b, expiredDays = %d",
            this.allowChangePwd,
            this.firstLoginApp,
            this.needInitialPwdModify,
            this.pwdExpiredDays);
        // allowChangePwd gates everything. After it, a first login, a forced change or a
        // non-positive day count each suffice. With the default 99 days and both flags false the
        // result is false. At 0 days it is true.
        if (allowChangePwd && (firstLoginApp || needInitialPwdModify || pwdExpiredDays <= 0))
        {
            return true;
        }
        return false;
    }

    @Override
    public String toString()
    {
        StringBuilder ss = new StringBuilder("UserInfo{");
        ss.append("curJID=").append(curJid);
        ss.append(", password='").append(password).append('\'');
        ss.append(", loginSessionID='").append(loginSessionId).append('\'');
        ss.append(", accountStatus=").append(accountStatus);
        ss.append(", productStatus=").append(productStatus);
        ss.append(", customCode='").append(customCode).append('\'');
        ss.append(", userKey='").append(userKey).append('\'');
        ss.append(", resourceId=").append(resourceId);
        ss.append(", pwdExpiredDays=").append(pwdExpiredDays);
        ss.append(", firstLoginApp=").append(firstLoginApp);
        ss.append(", needInitialPwdModify=").append(needInitialPwdModify);
        ss.append(", needConfirmPhoneNumber=").append(needConfirmPhoneNumber);
        ss.append(", countryCode='").append(countryCode).append('\'');
        ss.append(", confIdInMeeting=").append(confIdInMeeting);
        ss.append(", statusBeforeMeeting=").append(statusBeforeMeeting);
        ss.append(", lastLogoutTime=").append(lastLogoutTime);
        ss.append(", accessNumber='").append(accessNumber).append('\'');
        ss.append(", isInRoom=").append(inRoom);
        ss.append(", isLdap=").append(ldap);
        ss.append(", isAllowChangePwd=").append(allowChangePwd);
        ss.append(", ucasAddress='").append(ucasAddress).append('\'');
        ss.append(", ucasAddressIP='").append(ucasAddressIp).append('\'');
        ss.append(", ucasHttpsAddress='").append(ucasHttpsAddress).append('\'');
        ss.append(", token='").append(token).append('\'');
        ss.append(", channelName='").append(channelName).append('\'');
        ss.append(", fsAddress='").append(fsAddress).append('\'');
        ss.append(", relayAddress='").append(relayAddress).append('\'');
        ss.append(", urlInfo=").append(urlInfo);
        ss.append(", authToken=").append(authToken);
        ss.append(", config=").append(config);
        ss.append(", toCompleteTagList=").append(toCompleteTagList);
        ss.append(", emojiAddress=").append(emojiAddress);
        ss.append("}");
        return ss.toString();
    }

    /**
     * 根据用户帐号构建数据库文件名前缀
     * @param userId
     * @return
    */
    public static String buildDbName(String userId)
    {
        StringBuilder sBuf = new StringBuilder();
        sBuf.append(userId).append("_");
        // For an encrypted id h this gives h_uc.db, or h_sdk_uc.db when the calendar SDK runs
        // alone, so the two modes keep separate databases.
        if (CalendarSdkUtil.isCalendarSdkAlone())
        {
            sBuf.append("sdk_");
        }
        sBuf.append("uc.db");
        return sBuf.toString();
    }

    public static String buildXmlName(String userId)
    {
        StringBuilder sBuf = new StringBuilder();
        // For h this gives h.xml. There is no SDK variant, unlike the database name.
        sBuf.append(userId).append(".xml");
        return sBuf.toString();
    }

    /** Signed in through the company's single sign-on. */
    public boolean ssoLogin;

    public boolean isSsoLogin()
    {
        return ssoLogin;
    }

    /** No session of the server stands behind this user (never signed in, or signed out). */
    public boolean isInvalid()
    {
        // Null and empty session ids both count as having no session.
        return TextUtils.isEmpty(loginSessionId);
    }

    public boolean isSessionValid()
    {
        return !isInvalid();
    }

    /** A user nobody signed in as (no account id). */
    public boolean isAnonymous()
    {
        // Any id of 0 or below counts.
        return userID <= 0;
    }

    @Override
    public boolean hasDefaultStatus()
    {
        // Widens the parent's rule: any user without a session id also reports the default status.
        return super.hasDefaultStatus() || TextUtils.isEmpty(loginSessionId);
    }

    /**
     * As a non-static inner class, each instance holds its enclosing UserInfo, and serialization
     * writes that out along with it. The same holds for MeetingManager.
     */
    public class Navigation implements Serializable
    {
        public String title;
        public int navId;
        public int order;
        public int level;
        public int navType;

        /**
         * Sub-entries, forming a tree of navigation items.
         */
        public List<Navigation> children;
    }

    public class MeetingManager implements Serializable
    {
        public String managerName;
        public int managerType;
    }
}
