/*
 * Holds one participant's login request for a conference, which Gson maps to the JSON keys shown,
 * and checks it against presented credentials. The set...LoginInfo methods store the credentials,
 * choose a login type and report isValid(). isValid() checks the ranges of the enter and login
 * types. For a user who has not yet entered, it also checks the fields that login type needs and
 * that the conference code is not empty. Each compare...LoginInfo method first requires its own
 * login type and a valid object, and returns 3 when either fails. It then returns 1003 for a wrong
 * auth code, 1004 for wrong credentials and 0 on a match. String setters keep null as null and
 * otherwise store a new String.
 */
package com.FenteFen.QSShareDefinition.ShareRemoteController;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CUserLoginJSON implements Serializable
{
    /* Definition declare */
    public class CAllowUserVideo
    {
        public static final long AUV_PSTN_AND_VOIP = 0;
        public static final long AUV_PSTN = 1;
        public static final long AUV_VOIP = 2;
        public static final long AUV_VOIP_AND_LOC = 3;
    }
    
    /**
     * Enter types. isValid() accepts only these two values, 0 and 1, and ENTT_USER_ENTERED skips
     * every credential check.
     */
    public class CEnterType
    {
        public static final long ENTT_USER_LOGIN = 0;
        public static final long ENTT_USER_ENTERED = 1;
    }
    
    public class CIdentity
    {
        public static final int NORMARL_IDENTITY = 0;
        public static final int ACCOUNT_IDENTITY = 1;        
    }
    
    /**
     * Join types. Any value other than DEFAULT makes adjustLoginInfo switch to LGNT_UMSUSERID_EX,
     * and it can let compareUMSUserIDExLoginInfo match without an auth code.
     */
    public class CJoinType
    {
        public static final int DEFAULT = 0;
        public static final int IGNORE_PCODE_MASTER = 1;
        public static final int IGNORE_PCODE_ATTENDEE = 2;        
    }
    
    /**
     * Login types. isValid() rejects any value outside 0 to 5, and each compare method answers
     * only for its own type.
     */
    public class CLoginType
    {
        public static final long LGNT_USER_NORMAL = 0;
        public static final long LGNT_USER_ENTERPRISE = 1;
        public static final long LGNT_IMMEDIATELY = 2;
        public static final long LGNT_USER_PHONE = 3;
        public static final long LGNT_UMSUSERID = 4;
        public static final long LGNT_UMSUSERID_EX = 5;        
    }
    
    /* Protected members declare */
    @SerializedName("EnterpriseURL")
    protected String m_clENPURL = null;
    @SerializedName("Phone")
    protected String m_clPhone = null;
    @SerializedName("CountryCode")
    protected String m_clCountryCode = null;
    @SerializedName("User")
    protected String m_clUserName = null;
    @SerializedName("Pwd")
    protected String m_clUserPW = null;
    @SerializedName("ConfCode")
    protected String m_clConferenceCode = null;
    @SerializedName("NickName")
    protected String m_clNickName = null;
    @SerializedName("CurConfTitle")
    protected String m_clCurConfTitle = null;
    @SerializedName("From")
    protected String m_clFrom = null;
    @SerializedName("UCDomain")
    protected String m_clUCDomain = null;
    /**
     * Serves as the identity for phone and UMS logins. In both UMS compare methods, 0 on either
     * side acts as a wildcard.
     */
    @SerializedName("UMSUserID")
    protected long m_lUMSUserID = 0;
    /**
     * Separate from the UMS user ID. Only isValidEx requires it to be above 0, together with the
     * conference ID.
     */
    @SerializedName("UserID")
    protected long m_lUserID = 0;
    @SerializedName("ConferenceID")
    protected long m_lConfID = 0;
    @SerializedName("LoginType")
    protected long m_lLoginType = CLoginType.LGNT_USER_NORMAL;
    @SerializedName("EnterType")
    protected long m_lEnterType = CEnterType.ENTT_USER_LOGIN;
    @SerializedName("JoinType")
    protected int m_iJoinType = CJoinType.DEFAULT;   
    @SerializedName("LeaveConfReason")
    protected long m_lLeaveConfReason = 0;
    /**
     * The default is ACCOUNT_IDENTITY, not NORMARL_IDENTITY, so an object built without a value
     * reports identity 1.
     */
    @SerializedName("Identity")
    protected int m_iIdentity = CIdentity.ACCOUNT_IDENTITY;
    @SerializedName("AUV")
    protected long m_lAllowUserVideo = CAllowUserVideo.AUV_PSTN_AND_VOIP;
    
    /* Public2 members declare */
    public final long getLoginType()
    {
    	return m_lLoginType;
    }
    
    /* Public methods declare */
        
    public CUserLoginJSON adjustLoginInfo()
    {
        // With a DEFAULT join type nothing changes, and the stored login type is left as it is.
        if (m_iJoinType != CJoinType.DEFAULT)
        {
            setLoginType(CLoginType.LGNT_UMSUSERID_EX);
        }
        
        // Returns the same object so the call can be chained.
        return this;
    }
    
    public long compareEnterpriseLoginInfo(String clEnpURL, String clUserName, String clUserPW, String clAuthCode)
    {
        // The result stays 3 when the stored login type is not enterprise or isValid() fails, and
        // the presented values are then never looked at.
        long lCompareRet = 3;
        
        if ((CLoginType.LGNT_USER_ENTERPRISE == m_lLoginType) && isValid())
        {
            // The auth code is checked before the credentials, so a wrong code gives 1003 even
            // when the credentials also differ.
            if (clAuthCode != null && clAuthCode.equals(m_clConferenceCode))
            {
                // All three values must be non-null and equal to the stored ones. A null argument
                // counts as a mismatch even when the stored field is also null.
                if ((clEnpURL != null && clEnpURL.equals(m_clENPURL))
                        && (clUserName != null && clUserName.equals(m_clUserName))
                        && (clUserPW != null && clUserPW.equals(m_clUserPW)))
                {
                    lCompareRet = 0;
                }
                else
                {
                    lCompareRet = 1004;
                }
            }
            else
            {
                lCompareRet = 1003;
            }
        }
        
        return lCompareRet;
    }
    
    public long compareImmediatelyLoginInfo(String clAuthCode)
    {
        long lCompareRet = 3;
        
        if ((CLoginType.LGNT_IMMEDIATELY == m_lLoginType) && isValid())
        {
            // Only the auth code is compared, because an LGNT_IMMEDIATELY login stores no user
            // credentials.
            if (clAuthCode != null && clAuthCode.equals(m_clConferenceCode))
            {
                lCompareRet = 0;
            }
            else
            {
                lCompareRet = 1003;
            }
        }
        
        return lCompareRet;
    }
    
    public long compareNormalLoginInfo(String clUserName, String clUserPW, String clAuthCode)
    {
        long lCompareRet = 3;
        
        if ((CLoginType.LGNT_USER_NORMAL == m_lLoginType) && isValid())
        {
            if (clAuthCode != null && clAuthCode.equals(m_clConferenceCode))
            {
                // Same rule as the enterprise check, without the URL: user name and password must
                // both be non-null and equal.
                if ((clUserName != null && clUserName.equals(m_clUserName))
                        && (clUserPW != null && clUserPW.equals(m_clUserPW)))
                {
                    lCompareRet = 0;
                }
                else
                {
                    lCompareRet = 1004;
                }
            }
            else
            {
                lCompareRet = 1003;
            }
        }
        
        return lCompareRet;
    }
    
    public long comparePhoneLoginInfo(String clPhone, String clUserPW, String clCountryCode, long lUserID, String clAuthCode)
    {
        long lCompareRet = 3;
        
        if ((CLoginType.LGNT_USER_PHONE == m_lLoginType) && isValid())
        {
            if (clAuthCode != null && clAuthCode.equals(m_clConferenceCode))
            {                     
                // A positive lUserID replaces the phone, password and country code check with a
                // comparison against the stored UMS user ID. For example, 42 against a stored 42
                // gives 0, and 42 against a stored 7 gives 1004.
                if (lUserID <= 0)
                {
                    if ((clPhone != null && clPhone.equals(m_clPhone))
                            && (clUserPW != null && clUserPW.equals(m_clUserPW))
                            && (clCountryCode != null && clCountryCode.equals(m_clCountryCode)))
                    {
                        lCompareRet = 0;
                    }
                    else
                    {
                        lCompareRet = 1004;
                    }
                }
                else
                {
                    if (lUserID == m_lUMSUserID)
                    {
                        lCompareRet = 0;
                    }
                    else
                    {
                        lCompareRet = 1004;
                    }
                }
            }
            else
            {
                lCompareRet = 1003;
            }
        }
        
        return lCompareRet;
    }
    
    public long compareUMSUserIDExLoginInfo(long lUserID, int iJoinType, String clAuthCode)
    {
        long lCompareRet = 3;
        
        if ((CLoginType.LGNT_UMSUSERID_EX == m_lLoginType) && isValid())
        {
            // When both the stored and the presented join types are non-default, the result is 0
            // without looking at the auth code or the user ID.
            if ((m_iJoinType != CJoinType.DEFAULT) && (iJoinType != CJoinType.DEFAULT))
            {
                lCompareRet = 0;
            }
            else
            {
                if (clAuthCode != null && clAuthCode.equals(m_clConferenceCode))
                {
                    // A 0 on either side matches any ID. An lUserID of 0 against a stored 42 gives
                    // 0, 42 against a stored 0 gives 0, and 7 against a stored 42 gives 1004.
                    if ((0 == lUserID) || (0 == m_lUMSUserID) || (lUserID == m_lUMSUserID))
                    {
                        lCompareRet = 0;
                    }
                    else
                    {
                        lCompareRet = 1004;
                    }
                }
                else
                {
                    lCompareRet = 1003;
                }                
            }
        }
        
        return lCompareRet;
    }
    
    public long compareUMSUserIDLoginInfo(long lUserID, String clAuthCode)
    {
        long lCompareRet = 3;
        
        if ((CLoginType.LGNT_UMSUSERID == m_lLoginType) && isValid())
        {
            if (clAuthCode != null && clAuthCode.equals(m_clConferenceCode))
            {
                // Same ID rule as in compareUMSUserIDExLoginInfo, but with no join-type shortcut,
                // so the auth code must always match first.
                if ((0 == lUserID) || (0 == m_lUMSUserID) || (lUserID == m_lUMSUserID))
                {
                    lCompareRet = 0;
                }
                else
                {
                    lCompareRet = 1004;
                }
            }
            else
            {
                lCompareRet = 1003;
            }
        }
        
        return lCompareRet;
    }
    
    public long getAUV()
    {
        return m_lAllowUserVideo;
    }
    
    public long getConfID()
    {
        return m_lConfID;
    }
    
    public String getConferenceCode()
    {
        return m_clConferenceCode;
    }
    
    public String getCountryCode()
    {
        return m_clCountryCode;
    }
    
    public String getCurConfTitle()
    {
        return m_clCurConfTitle;
    }
    
    public String getENPURL()
    {
        return m_clENPURL;
    }
    
    public long getEnterType()
    {
        return m_lEnterType;
    }
    
    public String getFrom()
    {
        // Null is turned into an empty string, so callers get a non-null result even when From was
        // never set or was absent from the JSON.
        String clFrom = m_clFrom;
        if (clFrom == null)
        {
            clFrom = "";
        }
        
        return clFrom;
    }
    
    public int getIdentity()
    {
        return m_iIdentity;
    }
    
    public int getJoinType()
    {
        return m_iJoinType;
    }
    
    public long getLeaveConfReason()
    {
        return m_lLeaveConfReason;
    }
    
    public String getNickName()
    {
        return m_clNickName;
    }
    
    public String getPhone()
    {
        return m_clPhone;
    }
    
    public String getUCDomain()
    {
        // Same null handling as getFrom: a missing UC domain comes back as an empty string.
        String clUCDomain = m_clUCDomain;
        if (clUCDomain == null)
        {
            clUCDomain = "";
        }
        
        return clUCDomain;
    }
    
    public long getUMSUserID()
    {
        return m_lUMSUserID;
    }
    
    public long getUserID()
    {
        return m_lUserID;
    }
    
    public String getUserName()
    {
        return m_clUserName;
    }
    
    public String getUserPW()
    {
        return m_clUserPW;
    }
    
    public boolean isValid()
    {
        // The enter type must be ENTT_USER_LOGIN or ENTT_USER_ENTERED. Any other value fails
        // whatever the credentials are.
        if ((m_lEnterType < 0) || (m_lEnterType > 1))
        {
            return false;
        }
        
        // The login type must be one of the six CLoginType values, 0 to 5. Any value outside that
        // range fails before any credential is looked at.
        if ((m_lLoginType < 0) || (m_lLoginType > 5))
        {
            return false;
        }
            
        // An already entered user needs no credential checks
        if (CEnterType.ENTT_USER_ENTERED != m_lEnterType)
        {
            if (CLoginType.LGNT_USER_NORMAL == m_lLoginType)
            {
                // A normal login needs a non-empty user name and password. The empty branch passes
                // on to the conference-code check below.
                if ((m_clUserName != null) && !m_clUserName.isEmpty()
                        && (m_clUserPW != null) && !m_clUserPW.isEmpty())
                {
                }
                else
                {
                    return false;
                }
            }
            else if (CLoginType.LGNT_USER_ENTERPRISE == m_lLoginType)
            {
                // An enterprise login needs a non-empty enterprise URL as well as a user name and
                // password.
                if ((m_clENPURL != null) && !m_clENPURL.isEmpty()
                        && (m_clUserName != null) && !m_clUserName.isEmpty()
                        && (m_clUserPW != null) && !m_clUserPW.isEmpty())
                {
                }
                else
                {
                    return false;
                }
            }
            else if (CLoginType.LGNT_USER_PHONE == m_lLoginType)
            {
                // For a phone login, a positive UMS user ID is enough. Without one, the phone,
                // password and country code must all be non-empty.
                if (m_lUMSUserID > 0)
                {
                }
                else if ((m_clPhone != null) && !m_clPhone.isEmpty()
                        && (m_clUserPW != null) && !m_clUserPW.isEmpty()
                        && (m_clCountryCode != null) && !m_clCountryCode.isEmpty())
                {
                }
                else
                {
                    return false;
                }
            }
            else if ((CLoginType.LGNT_UMSUSERID == m_lLoginType)
                    || (CLoginType.LGNT_UMSUSERID_EX == m_lLoginType))
            {
                // Both UMS login types need a positive UMS user ID. LGNT_IMMEDIATELY has no branch
                // here, so it needs only the conference code below.
                if (m_lUMSUserID > 0)
                {
                }
                else
                {
                    return false;
                }
            }
            
            // Every login type needs a non-empty conference code while the user has not yet
            // entered.
            if ((m_clConferenceCode == null) || m_clConferenceCode.isEmpty())
            {
                return false;
            }
        }
        
        return true;
    }
    
    public boolean isValidEx()
    {
        // Adds two rules to isValid(): the user ID and the conference ID must both be above 0. For
        // example, a valid login with user ID 5 and conference ID 0 gives false.
        boolean boValid = isValid();
        
        if (boValid)
        {
            if (m_lUserID > 0)
            {
                if (m_lConfID > 0)
                {
                }
                else
                {
                    boValid = false;
                }
            }
            else
            {
                boValid = false;
            }
        }
        
        return boValid;
    }
    
    public void setAUV(long lAUV)
    {
        m_lAllowUserVideo = lAUV;
    }
    
    public void setConferenceCode(String clConferenceCode)
    {
        if (null == clConferenceCode)
        {
            m_clConferenceCode = null;
        }
        else
        {
            // Stores a new String with the same characters. A null is kept as null, and isValid()
            // treats it like an empty code.
            m_clConferenceCode = new String(clConferenceCode);
        }
    }
    
    public void setConferenceID(long lConfID)
    {
        m_lConfID = lConfID;
    }
    
    public void setCountryCode(String clCountryCode)
    {
        if (null == clCountryCode)
        {
            m_clCountryCode = null;
        }
        else
        {
            m_clCountryCode = new String(clCountryCode);
        }
    }
    
    public void setCurConfTitle(String clConfTitle)
    {
        if (null == clConfTitle)
        {
            m_clCurConfTitle = null;
        }
        else
        {
            m_clCurConfTitle = new String(clConfTitle);
        }
    }
    
    public void setENPURL(String clENPURL)
    {
        if (null == clENPURL)
        {
            m_clENPURL = null;
        }
        else
        {
            m_clENPURL = new String(clENPURL);
        }
    }
    
    public void setEnterType(long lEnterType)
    {
        m_lEnterType = lEnterType;
    }
    
    public boolean setEnterpriseLoginInfo(String clEnpURL, String clUserName, String clUserPW, String clAuthCode)
    {
        // These fields stay set even when the method returns false, so a failed call still
        // overwrites earlier credentials.
        setENPURL(clEnpURL);
        setUserName(clUserName);
        setUserPW(clUserPW);
        setConferenceCode(clAuthCode);
        
        // The login type is set last, just before isValid() reads it to decide which fields to
        // check.
        setLoginType(CLoginType.LGNT_USER_ENTERPRISE);
        
        return isValid();
    }
    
    public void setFrom(String clFrom)
    {
        if (null == clFrom)
        {
            m_clFrom = null;
        }
        else
        {
            m_clFrom = new String(clFrom);
        }
    }
    
    public void setIdentity(int iIdentity)
    {
        m_iIdentity = iIdentity;
    }
    
    public boolean setImmediatelyLoginInfo(String clAuthCode)
    {
        // Only the conference code is stored. Any user name, password or phone set earlier stays
        // in the object.
        setConferenceCode(clAuthCode);
        
        setLoginType(CLoginType.LGNT_IMMEDIATELY);
        
        return isValid();
    }
    
    public void setJoinType(int iJoinType)
    {
        m_iJoinType = iJoinType;
    }
    
    public void setLeaveConfReason(long lLeaveConfReason)
    {
        m_lLeaveConfReason = lLeaveConfReason;
    }
    
    public void setLoginType(long lLoginType)
    {
        m_lLoginType = lLoginType;
    }
    
    public void setNickName(String clNickName)
    {
        if (null == clNickName)
        {
            m_clNickName = null;
        }
        else
        {
            m_clNickName = new String(clNickName);
        }
    }
    
    public boolean setNormalLoginInfo(String clUserName, String clUserPW, String clAuthCode)
    {
        setUserName(clUserName);
        setUserPW(clUserPW);
        setConferenceCode(clAuthCode);
        
        setLoginType(CLoginType.LGNT_USER_NORMAL);
        
        // Returns false when the user name, password or conference code is null or empty, unless
        // the enter type is ENTT_USER_ENTERED.
        return isValid();
    }
    
    public void setPhone(String clPhone)
    {
        if (null == clPhone)
        {
            m_clPhone = null;
        }
        else
        {
            m_clPhone = new String(clPhone);
        }
    }
    
    public boolean setPhoneLoginInfo(String clPhone, String clUserPW, String clCountryCode, long lUserID, String clAuthCode)
    {
        setPhone(clPhone);
        setUserPW(clUserPW);
        setCountryCode(clCountryCode);
        // lUserID becomes the UMS user ID. When it is above 0, isValid() accepts it in place of
        // the phone, password and country code.
        setUMSUserID(lUserID);
        setConferenceCode(clAuthCode);
        
        setLoginType(CLoginType.LGNT_USER_PHONE);
        
        return isValid();
    }
    
    public void setUCDomain(String clUCDomain)
    {
        if (null == clUCDomain)
        {
            m_clUCDomain = null;
        }
        else
        {
            m_clUCDomain = new String(clUCDomain);
        }
    }
    
    public void setUMSUserID(long lUserID)
    {
        m_lUMSUserID = lUserID;
    }
    
    public boolean setUMSUserIDExLoginInfo(long lUserID, int iJoinType, String clAuthCode)
    {
        setUMSUserID(lUserID);
        setJoinType(iJoinType);
        setConferenceCode(clAuthCode);
        
        setLoginType(CLoginType.LGNT_UMSUSERID);
        
        return isValid();
    }
    
    public boolean setUMSUserIDLoginInfo(long lUserID, String clAuthCode)
    {
        setUMSUserID(lUserID);
        setConferenceCode(clAuthCode);
        
        setLoginType(CLoginType.LGNT_UMSUSERID);
        
        // Returns false when lUserID is 0 or below or the code is empty, unless the user has
        // already entered.
        return isValid();
    }
    
    public void setUserID(long lUserID)
    {
        m_lUserID = lUserID;
    }
    
    public void setUserName(String clUserName)
    {
        if (null == clUserName)
        {
            m_clUserName = null;
        }
        else
        {
            m_clUserName = new String(clUserName);
        }
    }
    
    public void setUserPW(String clUserPW)
    {
        if (null == clUserPW)
        {
            m_clUserPW = null;
        }
        else
        {
            m_clUserPW = new String(clUserPW);
        }
    }
    
    @Override
    public String toString()
    {
        String clValue = "";
        
        // Gives the user name and conference code joined by an underscore, for example u1 and c9
        // give u1_c9. This happens only for a valid login that has not yet entered; otherwise the
        // result is an empty string. A null user name, which phone, UMS and immediate logins
        // allow, is printed as null.
        if (isValid())
        {
            if (CEnterType.ENTT_USER_LOGIN == m_lEnterType)
            {
                clValue = m_clUserName + "_" + m_clConferenceCode;
            }
        }
        
        return clValue;
    }
}
