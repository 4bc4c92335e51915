/*
 * Serializable, cloneable model of a calendar conference: metadata, sync bookkeeping, schedule,
 * host and access settings, parts and recurrence data. Identity depends on isRecurrent: a one-off
 * conference is matched by eventId, while a recurrent one is matched by eventId together with
 * startTime. hashCode uses eventId only, so it agrees with both kinds of match. compareTo sorts by
 * startTime and then by eventId. clone returns a shallow copy, so the lists and nested objects are
 * shared with the source.
 */
package com.sellelor.uc.biz.conf;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.conf.recurrent.RecurrentConfExclude;
import com.sellelor.uc.biz.conf.recurrent.RecurrentConfProperty;
import com.sellelor.uc.biz.conf.recurrent.RecurrentConfTime;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * <p/>
 * <b>Summary:</> 会议基本信息
 */
public class Conference implements Serializable, Comparable<Conference>, Cloneable
{
    /**
     * A fixed id keeps stored serialized conferences loadable; changing it makes those copies fail
     * to deserialize.
     */
    private static final long serialVersionUID = 4693981652476538833L;
    /**
     * Log tag used on clone's fallback path.
     */
    public static final String TAG = "Conference";
    // -------------------------------META INFO
    // --BEGIN---------------------------------------------/
    public long createTime;
    public long updateTime;
    public int confId;
    public long eventId;
    public long parentEventId;
    /**
     * Every new instance starts at 1 rather than 0, and the clone fallback copies the value
     * across.
     */
    public int confNodeType = 1;
    public boolean isDeleted;
    // --END------------------------------------------------/
    // -------------------------------SYNC INFO
    // --BEGIN----------------------------------------------/
    public boolean isSyncable = true;
    public long lastSyncDate;
    public String externalId;
    /**
     * Starts at 0 and is printed by both toBriefString and toString.
     */
    public int eventSource = 0;
    public long localUpdateTime;
    public String streamId;
    // --END------------------------------------------------/

    // -------------------------------CONF INFO
    // --BEGIN-----------------------------------------------/
    public String confName;
    /**
     * 会议日期
     */
    public long confDate;
    /**
     * 会议开始时间
     */
    public long startTime;
    /**
     * 会议结束时间
     */
    public long endTime;
    public int hosterId;
    public String hosterName;
    public String hosterPwd;
    public String confPwd;
    /**
     * 会议地址
     */
    public String confAddressText;
    public String confDesc;
    public String timezone;
    public int subState;
    public int confState;
    public int relateDiscussionId;
    public boolean isGnetConf;
    public boolean isAllowHardware;
    public boolean isAllowBox;
    public boolean isAllowLync;
    public boolean isWholeDayConf;
    /**
     * Switches equals between matching by eventId alone and matching by eventId plus startTime.
     */
    public boolean isRecurrent;
    public boolean isInstantConf;
    public boolean isHidden = false;
    public boolean isVideoMode = false;
    public boolean isLargeGroup = false;
    public int speakerUserId;
    /**
     * Shared rather than copied by clone; toString prints it element by element when it is
     * non-null.
     */
    public List<ConferencePart> parts;
    public RecurrentConfProperty recurrentProp;
    public List<RecurrentConfExclude> excludeList;
    public List<RecurrentConfTime> recurrentTimeList;
    public int roomType;
    /**
     * 锁定状态
     */
    public int lockState;
    /**
     * 会议是否已被锁定, True: 锁定, False:未锁定,
     */
    public boolean isLocked;
    public int billingCode;
    public int ownerId;
    public long recurrentStartTime;
    public long recurrentStopTime;
    public String rooms;
    public String location;
    public String remark;
    public int maxMembers;
    /**
     * Starts as an empty string rather than null, and so does streamPwd.
     */
    public String streamUrl = "";
    public String streamPwd = "";
    public ConfAddress addressInfo;
    public int reminderMinutes;
    // --END-------------------------------------------------/
    public int sequence;

    public long lastModifiedTime;
    // Fields the conference calls (create/update/forward answers), the calendar import and the screens set and read.
    public int conferenceId;
    public int confHostId;
    public int updateFlag;
    public long forwardEventId;
    public String extras;
    public String extrasInfo;
    public long ownerTs;
    public long recurrentEndTime;
    public int inviteType;
    public boolean isImportant;
    public int userId;
    public int durationType;
    public boolean allowExternalAttend;
    public String meetingRoom;
    public String roomId;
    public int category;
    public long oriStartTime;

    /**
     * Ends with a newline, so the results of consecutive calls join into one conference per line.
     */
    public String toBriefString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(" eventId=").append(eventId).append(" eventSource=").append(eventSource);
        sb.append(",externalId=").append(externalId);
        sb.append(",confName=").append(confName).append("\n");
        return sb.toString();
    }

    @Override
    public Object clone()
    {
        Conference conference = null;
        try
        {
            // Object.clone copies every field shallowly, so parts, excludeList, recurrentTimeList,
            // recurrentProp and addressInfo refer to the same objects as the original.
            conference = (Conference) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Object.clone throws only when Cloneable is missing, and this class implements it, so
            // this branch does not run in practice. It copies the listed fields by hand; every
            // other field keeps the default of a new Conference.
            LogUtil.warn(TAG, "clone failed", e);
            conference = new Conference();
            conference.roomType = this.roomType;
            conference.confAddressText = this.confAddressText;
            conference.confDate = this.confDate;
            conference.confDesc = this.confDesc;
            conference.confId = this.confId;
            conference.confName = this.confName;
            conference.confPwd = this.confPwd;
            conference.confState = this.confState;
            conference.endTime = this.endTime;
            conference.eventId = this.eventId;
            conference.hosterId = this.hosterId;
            conference.hosterName = this.hosterName;
            conference.hosterPwd = this.hosterPwd;
            conference.isGnetConf = this.isGnetConf;
            conference.isInstantConf = this.isInstantConf;
            conference.isLocked = this.isLocked;
            conference.isRecurrent = this.isRecurrent;
            conference.isWholeDayConf = this.isWholeDayConf;
            conference.subState = this.subState;
            conference.createTime = this.createTime;
            conference.parts = this.parts;
            conference.excludeList = this.excludeList;
            conference.recurrentProp = this.recurrentProp;
            conference.relateDiscussionId = this.relateDiscussionId;
            conference.speakerUserId = this.speakerUserId;
            conference.startTime = this.startTime;
            conference.timezone = this.timezone;
            conference.lockState = this.lockState;
            conference.localUpdateTime = this.localUpdateTime;
            conference.streamId = this.streamId;
            conference.isDeleted = this.isDeleted;
            conference.isSyncable = this.isSyncable;
            conference.rooms = this.rooms;
            conference.isAllowHardware = this.isAllowHardware;
            conference.isAllowBox = this.isAllowBox;
            conference.isAllowLync = this.isAllowLync;
            conference.streamUrl = this.streamUrl;
            conference.streamPwd = this.streamPwd;
            conference.isVideoMode = this.isVideoMode;
            conference.isLargeGroup = this.isLargeGroup;
            conference.confNodeType = this.confNodeType;
        }
        return conference;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        // The exact class test comes before the identity check, so subclass instances never
        // compare equal.
        if (o.getClass() != Conference.class)
        {
            return false;
        }
        
        if (this == o)
        {
            return true;
        }
        
        Conference other = (Conference) o;
        // A recurrent and a non-recurrent conference are never equal, even when they share an
        // eventId.
        if ((!other.isRecurrent && this.isRecurrent) || (other.isRecurrent && !this.isRecurrent))
        {
            return false;
        }
        
        if (!other.isRecurrent) // 非周期会议直接比较eventId
        {
            return other.eventId == eventId;
        }
        else // 周期会议比较两个字段
        {
            // For recurrent conferences startTime is compared as well, so eventId 42 starting at
            // 1000 and eventId 42 starting at 2000 are different.
            return other.eventId == eventId && other.startTime == startTime;
        }
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Folds the 64-bit eventId into an int: the low half plus 31, times 31, plus the high
        // half. For example, eventId 5 gives (5 + 31) * 31 + 0 = 1116. Every equal pair shares an
        // eventId, so the hashes agree under both equals modes.
        int result = (int) eventId + prime;
        result = prime * result + (int) (eventId >> 32);
        return result;
    }

    @Override
    public String toString()
    {
        // Lists are printed element by element through toArray, and the text ends with a newline.
        return "Conference [" + "confID=" + confId + ", parentEventID=" + parentEventId + ", eventID=" + eventId
                + ", externalId=" + externalId + ", eventSource=" + eventSource + ", lastSyncDate=" + lastSyncDate
                + ", confName=" + confName + ", confDate=" + confDate + ", startTime=" + startTime + ", endTime="
                + endTime + ", hosterID=" + hosterId + ", hosterName=" + hosterName + ", hosterPwd=" + hosterPwd
                + ", confPwd=" + confPwd + ", confAddress=" + confAddressText + ", confDesc=" + confDesc + ", timezone="
                + timezone + ", confState=" + confState + ", relateDiscussionID=" + relateDiscussionId + ", isGnetConf="
                + isGnetConf + ", isAllowHardware=" + isAllowHardware + ", isAllowBox=" + isAllowBox + ", isAllowLync="
                + isAllowLync + ", isWholeDayConf=" + isWholeDayConf + ", isRecurrent=" + isRecurrent
                + ", isInstantConf=" + isInstantConf + ", isLocked=" + isLocked + ", speakerUserID=" + speakerUserId
                + ", recurrentprop=" + recurrentProp + ", billingCode=" + billingCode + ", localUpdateTime="
                + localUpdateTime + ", partList="
                + (parts != null ? Arrays.toString(parts.toArray()) : null) + ", reConfExcludeList="
                + (excludeList != null ? Arrays.toString(excludeList.toArray()) : null) + ", rooms=" + rooms
                + ", streamUrl=" + streamUrl + ", streamPwd=" + streamPwd + ", isVideoMode=" + isVideoMode
                + ", isLargeGroup=" + isLargeGroup + ", confNodeType=" + confNodeType + "]\n";
    }

    @Override
    public int compareTo(Conference other)
    {
        // A null argument returns -1. Start 100 against 200 gives -1, and start 200 against 100
        // gives 1. Equal starts compare eventId, so 7 against 9 gives -1; equal start and eventId
        // give 0.
        if (other != null && this.startTime >= other.startTime)
        {
            if (this.startTime > other.startTime)
            {
                return 1;
            }
            else
            {
                if (this.eventId < other.eventId)
                {
                    return -1;
                }
                else if (this.eventId > other.eventId)
                {
                    return 1;
                }
                else
                {
                    return 0;
                }
            }
        }
        else
        {
            return -1;
        }
    }
}
