/*
 * Serializable, cloneable record of one call entry: the number, direction, result, timing and the
 * user it belongs to. compareTo orders records by timestamp, while equals and hashCode look only
 * at userId and contactType. A HashSet therefore keeps one record per user and contact type,
 * whatever the call times. clone gives a shallow field copy.
 */
package com.sellelor.uc.biz.call;

import java.io.Serializable;

/**
 * <p/>
 * <b>Summary:</> 记录呼叫记录
 */
public class CallRecord implements Serializable, Comparable<CallRecord>, Cloneable
{
    /** 记录ID */
    public int id;
    /** 呼叫模式 */
    public byte callMode;
    /** 电话号码 */
    public String phoneNumber;
    /** 呼叫类型（呼入呼出） */
    public byte callType;
    /** 呼叫结果 */
    public byte callResult;
    /** 时间戳 */
    public long timestamp;
    /** 通话时长 */
    public int duration;
    /** 用户ID */
    public int userId;
    /** 用户的名字 */
    public String userName;
    /** Call UUID*/
    public String callUuid;
    /** 记录类型 */
    public int recordType;
    /**
     * Every new record starts with 1 until a caller overwrites it.
     */
    public int callSource = 1;
    /** 记录是否为视频类型 */
    public boolean hasVideo;
    /** 记录联系人类型 */
    public int contactType;

    /**
     * Ascending by timestamp: 1000 against 2000 gives a negative value. Long.compare avoids the
     * overflow that casting a difference of two longs to int could produce. A null argument ranks
     * below this record.
     */
    @Override
    public int compareTo(CallRecord callLog)
    {
        if (callLog == null)
        {
            return 1;
        }
        else
        {
            return Long.compare(this.timestamp, callLog.timestamp);
        }
    }

    public boolean isContactTypeZero()
    {
        return contactType == 0;
    }

    public boolean isContactTypeOne()
    {
        return contactType == 1;
    }

    @Override
    public Object clone()
    {
        CallRecord obj = null;
        try
        {
            obj = (CallRecord) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Object.clone throws this only when Cloneable is missing, and this class implements
            // it, so null is not returned in practice.
            e.printStackTrace();
        }
        return obj;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        
        // The exact class check means an instance of a subclass is never equal to a CallRecord.
        if (o == null || o.getClass() != CallRecord.class)
        {
            return false;
        }
        
        CallRecord other = (CallRecord) o;
        if (userId != other.userId || contactType != other.contactType)
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Uses the same two fields that equals compares, so equal records hash alike. For example,
        // userId 7 and contactType 1 give 7 * 31 + 1 = 218.
        return userId * 31 + contactType;
    }

    @Override
    public String toString()
    {
        return "CallRecord{" + "id=" + id + ", callMode=" + callMode + ", phoneNumber='" + phoneNumber + '\''
                + ", callType=" + callType + ", callResult=" + callResult + ", timestamp=" + timestamp + ", duration="
                + duration + ", userId=" + userId + ", userName='" + userName + '\'' + ", callUUID='" + callUuid + '\'' + ", recordType="
                + recordType + ", hasVideo=" + hasVideo + ", contactType=" + contactType + '}';
    }

    /** A record with a number can be dialled again. */
    public boolean canRedial() {
        // trim() makes a number made only of spaces, such as "  ", count as absent.
        return phoneNumber != null && !phoneNumber.trim().isEmpty();
    }
}
