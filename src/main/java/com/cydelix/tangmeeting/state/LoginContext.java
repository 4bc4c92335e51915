/*
 * Serves login and account state through one shared instance created when the class loads. Apart
 * from getConfscalePSTN and the three derived checks, each getter returns a constant, and every
 * setter except setConfscalePSTN keeps nothing. The derived checks therefore evaluate against
 * those constants. Only the PSTN conference scale round-trips, written and read through DataStore
 * under the key "ConfscalePSTN".
 */
package com.cydelix.tangmeeting.state;

import android.text.TextUtils;

import com.sellelor.common.utils.store.DataStore;

/***********************************************************************************
 * 用户登录状态信息。
 ************************************************************************************/
public class LoginContext {

    /**
     * Built at class load, so getInstance needs no locking and never returns null.
     */
    private static LoginContext instance = new LoginContext();

    private String mUsername = "USERNAME";

    private String mSelfName = "SELF_NAME";

    private String mIconUrl = "ICON_URL";

    private String mLoginUserId = "USER_ID";

    private String mPCode1 = "P_CODE1";
    private String mPCode2 = "P_CODE2";

    private String mMobile = "MOBILE";

    private String mEmail = "EMAIL";

    private String mEmailVerify = "EMAIL_VERIFY";

    private String mDeployment = "DEPLOYMENT";

    private String mIsLogin = "IS_LOGIN";

    private String mPassword = "PASSWORD";

    private String mUpdatePasswdTip = "UPDATE_PASSWORD_TIP";

    private String mLoginType = "LOGIN_TYPE";

    //异常状态 0=试用过期，-1=非法用户 方式1(-4 = 未购买主会方版 )方式2(91 = 未购买会议版)
    private String mUserStatus = "USER_STATUS";

    //0号码过期，1号码正常，2方式1(非法账号)方式2（未购买会议版或主会方版）
    //-1为备注。表示登录过没有失败记录，但是因为token过期引起掉线的。
    private String mIdentity = "IDENTITY";

    // 账户未设置密码
    private String mUnSetPwd = "NO_PASSWORD_SET";

    private String mAreaCode = "AREA_CODE";

    // 申请使用
    private String mIsApplyed = "IS_APPLYED";

    private String mNewRegister = "NEW_REGISTER";

    // 允许主持人呼叫
    private String mAllowHostCall = "ALLOW_HOST_CALL";

    // 微信登录
    private String mWXState = "WX_STATE";
    private String mWxUnionid = "WX_UNIONID";
    private String mWxNickName = "WX_NICKNAME";
    private String mNewWx = "NEW_WX";
    private String mRegistered = "REGISTERED";

    // PSTN PC端与会规模
    private String mConfscalePSTN = "CONFSCALE_PSTN";
    private String mConfscalePC = "CONFSCALE_PC";

    // 支持多种产品 -1 显示“方式1”，1 这里显示“峰会版”
    private String mSummit = "SUMMIT";

    // 同步联系人是否完成
    private String mSyncContact = "SYNC_CONTACT_UN_COMPLETE";

    // 首次请求联系人
    private String mFirstRequestContact = "SYNC_FIRST_REQUEST_CONTACT";

    // 余额不足。0 余额不足; 1 余额足够
    private String mBalanceEnough = "BALANCE_ENOUGH";

    // 访客模式体验用户
    private String mVisitorName = "VISITOR_NAME";
    private String mVisitorBoxName = "VISITOR_BOX_NAME";
    private String mVisitorQsEyeName = "VISITOR_QSEYE_NAME";

    // 计费 code
    private String mBillingCode = "BILLING_CODE";

    // 客户 code
    private String mCustomerCode = "CUSTOMER_CODE";

    // 客户名称
    private String mCustomerName = "CUSTOMER_NAME";

    // 站点标识
    private String mSiteId = "SITE_ID";

    // 产品类型
    private String mProductType = "PRODUCT_TYPE";

    // 用于ABROAD站点显示试用剩余天数
    private String mExpireday = "EXPIREDAY";
    private String mDaysLeft = "DAYS_LEFT";

    private String mAttendeeJoinUrl = "ATTENDEE_JOIN_URL";

    public static LoginContext getInstance() {
        return instance;
    }

    private LoginContext() {
    }

    /**
     * Reads the scale that setConfscalePSTN stored, defaulting to 3 when nothing was saved; the
     * result is cast to Integer, so whatever sits under that key must be an Integer.
     */
    public int getConfscalePSTN() {
        return (Integer) DataStore.get("ConfscalePSTN", 3);
    }

    public boolean isShowMeetingCode() {
        // Requires identity 1, both pCodes non-empty and product type 0; with the fixed getters
        // below, identity is -1, so the check stops at the first test and returns false.
        return this.getIdentity() == 1 && !TextUtils.isEmpty(this.getpCode1()) && !TextUtils.isEmpty(this.getpCode2()) && getProductType() == 0;
    }

    public boolean isTrailUser() {
        return false;
    }

    public boolean isTrailExpired() {
        // Expired when user status is 91 or identity is 0; with status -1 and identity -1 from the
        // getters below it returns false.
        return this.getUserStatus() == 91 || this.getIdentity() == 0;
    }

    public boolean sameAccount(int userId) {
        // Compares against the shared instance's id; since getLoginUserId returns 0,
        // sameAccount(0) is true and any other id gives false.
        return userId == getInstance().getLoginUserId();
    }

    public boolean getApplyed() {
        return false;
    }

    public void setApplyed(boolean applyed) {
    }

    public String getAreaCode() {
        // Fixed at "86"; setAreaCode stores nothing, so a read after a set still returns "86".
        return "86";
    }

    public void setAreaCode(String areaCode) {
    }

    public String getUsername() {
        return "";
    }

    public void setUsername(String username) {
    }

    public String getIconUrl() {
        return "";
    }

    public void setIconUrl(String iconUrl) {
    }

    public int getLoginUserId() {
        return 0;
    }

    public void setLoginUserId(int userId) {
    }

    public String getpCode1() {
        return "";
    }

    public void setpCode1(String pcode1) {
    }

    public String getpCode2() {
        return "";
    }

    public void setpCode2(String pcode2) {
    }

    public String getEmail() {
        return "";
    }

    public void setEmail(String email) {
    }

    public String getMobile() {
        return "";
    }

    public void setMobile(String mobile) {
    }

    public int getDeployment() {
        return 0;
    }

    public void setDeployment(int deployment) {
    }

    public boolean isLogin() {
        return false;
    }

    public void setIsLogin(boolean isLogin) {
    }

    public String getSelfName() {
        return "";
    }

    public void setSelfName(String selfName) {
    }

    public String getPassword() {
        return "";
    }

    public void setPassword(String password) {
    }

    public String getMeetingUserId() {
        return "";
    }

    public boolean isEmailVerify() {
        return true;
    }

    public void setEmailVerify(boolean emailVerify) {
    }

    public int getLoginType() {
        return 0;
    }

    public void setLoginType(int type) {
    }

    public int getUpdatePasswdTip() {
        return -1;
    }

    public void setUpdatePasswdTip(int tip) {
    }

    /**
     * -1 never equals 91, so isTrailExpired turns only on getIdentity.
     */
    public int getUserStatus() {
        return -1;
    }

    public void setUserStatus(int status) {
    }

    /**
     * The fixed -1 is the case the field comment describes as a token-expiry drop with no failed
     * login; it keeps both isShowMeetingCode and isTrailExpired false.
     */
    public int getIdentity() {
        return -1;
    }

    public void setIdentity(int identiy) {
    }

    public boolean getUnSetPwd() {
        return false;
    }

    public void setUnSetPwd(boolean unSet) {
    }

    public void setConfscalePSTN(String pSTN) {
        // Starts at 3 so that unparsable input, including null (Integer.valueOf throws
        // NumberFormatException), falls back to this default.
        int confscalePSTN = 3;
        try {
            // Only an upper cap applies: "500" stores 400 and "120" stores 120, while "-5" stores
            // -5 unchanged.
            confscalePSTN = Integer.valueOf(pSTN);
            if (confscalePSTN > 400) {
                confscalePSTN = 400;
            }
        } catch (Exception e) {
        }
        // Runs even after a failed parse, so bad input replaces any earlier saved scale with 3.
        DataStore.put("ConfscalePSTN", confscalePSTN);
    }

    public int getConfscalePC() {
        // Fixed at 30 whatever setConfscalePSTN stored; the PC scale has no setter.
        return 30;
    }

    public boolean getNewRegister() {
        return false;
    }

    public void setNewRegister(boolean newRegister) {
    }

    public boolean isAllowHostCall() {
        return false;
    }

    public void setAllowHostCall(int allowHostCall) {
    }

    public String getWxState() {
        return "";
    }

    public void setWxState(String wxState) {
    }

    public String getWxUnionid() {
        return "";
    }

    public void setWxUnionid(String wxUnionid) {
    }

    public String getWxNickName() {
        return "";
    }

    public void setWxNickName(String wxNickName) {
    }

    // 微信登录新用户
    public boolean getNewWx() {
        return false;
    }

    public void setNewWx(boolean newWx) {
    }

    public String getRegistered() {
        return "0";
    }

    public void setRegistered(String registered) {
    }

    // 支持多种产品 -1 显示“方式1”，1 这里显示“峰会版”
    public int getSummit() {
        // Fixed at 1, the value the comment above ties to the summit edition label.
        return 1;
    }

    public void setSummit(int summit) {
    }

    public boolean isSyncContactUnComplete() {
        return false;
    }

    public void setSyncContactUnComplete(boolean synContactUnComplete) {
    }

    public boolean isFirstRequestContact() {
        // Always true, so any caller that gates the first contact request on it takes that branch
        // every time.
        return true;
    }

    public void setFirstRequestContact(boolean firstRequestContact) {
    }

    public boolean isNotBalanceEnough() {
        // saveBalanceEnough keeps nothing, so even passing 0 (insufficient) leaves this false.
        return false;
    }

    public void saveBalanceEnough(int balanceEnough) {
    }

    public String getVisitorName() {
        return "";
    }

    public void setVisitorName(String visitorName) {
    }

    public String getVisitorBoxName() {
        return "";
    }

    public void setVisitorBoxName(String visitorBoxName) {
    }

    public String getVisitorQsEyeName() {
        return "";
    }

    public void setVisitorQsEyeName(String visitorQsEyeName) {
    }

    public String getBillingCode() {
        return "";
    }

    public void setBillingCode(String billingCode) {
    }

    public String getCustomerCode() {
        return "";
    }

    public void setCustomerCode(String customerCode) {
    }

    public String getCustomerName() {
        return "";
    }

    public void setCustomerName(String customerName) {
    }

    public String getSiteId() {
        return "";
    }

    public void setSiteId(String siteId) {
    }

    public int getProductType() {
        return 0;
    }

    public void setProductType(int productType) {
    }

    public int getExpireday() {
        // Both trial-day counts are fixed at 15 and have no setters.
        return 15;
    }

    public int getDaysLeft() {
        return 15;
    }

    public String getAttendeeJoinUrl() {
        return "";
    }
}
