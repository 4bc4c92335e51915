/*
 * Holds one member's data inside a group: identity, profile, role and per-member reminder
 * settings. Equality and hashing use userId alone with an exact class match. Only eight fields are
 * written to a Parcel, and they are read back by MemberInfoCreator.
 */
package com.sellelor.uc.biz.contact;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MemberInfo implements Serializable, Parcelable {

    private static final long serialVersionUID = -5922799353925884921L;

    /**
     * 用户ID
     */
    public int userId;
    
    /**
     * 部门名
     */
    public String department;

    /**
     * 用户排序值
     */
    public int sortIndex;

    public int lastActiveTime;

    public String realName;

    /**
     * 角色类型
     */
    public int roleType;
    
    public String displayName;
    
    public int status;
    
    /**
     * 账号
     */
    public String account;
    
    /**
     * 用户头像地址
     */
    public String avatar;

    /**
     * 部门ID
     */
    public int deptId;

    /**
     * 优先级
     */
    public int priority;

    /**
     * 在线状态
     */
    public int online;

    public int level;

    public int sex;

    public int age;

    /**
     * 用户邮箱
     */
    public String email;

    public int joinTime;

    /** 0: 在群中, 1: 已退出 */
    public int joinState;

    public int rule;

    public int remindTime;

    public int isDisturb;

    public int isTop;

    public int remind;

    public int displayScope;

    public int memberStatus;

    public MemberInfo() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // An exact class check, so subclass instances never compare equal; after that only userId
        // decides, and hashCode gives 31 + userId to match.
        if (MemberInfo.class != o.getClass()) {
            return false;
        }
        MemberInfo other = (MemberInfo) o;
        if (userId != other.userId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 31 + userId;
    }

    public static final Parcelable.Creator<MemberInfo> CREATOR = new MemberInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes userId, realName, account, department, email, avatar, sortIndex and online in this
     * order, and the CREATOR has to read them in the same sequence because a Parcel carries no
     * field names. Every other field, such as roleType, joinState and displayName, is left out of
     * the Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeString(realName);
        dest.writeString(account);
        dest.writeString(department);
        dest.writeString(email);
        dest.writeString(avatar);
        dest.writeInt(sortIndex);
        dest.writeInt(online);
    }
}
