/*
 * Holds one contact's profile as plain public fields and moves it between components as a Parcel
 * or by Java serialization. Identity rests on userID alone: equals and hashCode ignore every other
 * field, so two copies with different names still match in sets and maps. Sorting follows sortKey,
 * with empty keys last and "#" after all other keys. writeToParcel fixes the field order that
 * ContacterCreator reads back, and the constructor's offline status is the value hasDefaultStatus
 * tests for.
 */
package com.sellelor.uc.biz.contact;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.biz.conf.ConferencePart;

import java.io.Serializable;

public class Contacter implements Parcelable, Serializable, Comparable<Contacter> {

    private static final long serialVersionUID = 4912498133213482949L;

    /**
     * 用户ID
     */
    public int userID = 0;

    /** The site (company) the contact belongs to. */
    public int siteId;
    
    /**
     * 账号
     */
    public String accountName;

    /** The sub-account under the account, as the conference part list shows it. */
    public String subAccount;
    
    /**
     * 真实姓名
     */
    public String realName;
    
    /**
     * 显示名称
     */
    public String nickName;
    
    /**
     * 用户加入时间
     */
    public long joinTime;
    
    /**
     * 头像的url
     */
    public String avatarUrl;
    
    /**
     * 邮箱地址
     */
    public String email;
    
    /**
     * 更新时间
     */
    public long updateTime;
    
    /**
     * 个人说明
     */
    public String personalSign;
    
    /**
     * 职称
     */
    public String jobTitle;
    
    /**
     * 性别
     */
    public int gender;
    
    /**
     * 移动电话
     */
    public String mobilePhone;
    
    /**
     * 是否隐藏
     */
    public boolean hidden;
    
    /**
     * 上次登录时间
     */
    public long lastLoginTime;
    
    /**
     * 用于排序的元素
     */
    public String sortKey;
    
    /**
     * 是否为星标联系人
     */
    public boolean starred;
    
    /**
     * 用户级别
     */
    public int level;
    
    /**
     * 用户自定义标签
     */
    public String[] tagNames; 
    
    /**
     * 开通产品状态，默认为1
     */
    public int openProductStatus = 1;
    
    public boolean checked = false;
    
    /**
     * 是否在线
     */
    public boolean online;
    
    public String officePhone;

    /** 显示名称（服务器的display_name） */
    public String displayName;

    /** 姓名拼音 */
    public String namePinyin;

    /** 英文姓名 */
    public String realNameEn;

    /** 英文姓名的首字母，A-Z之外为"#" */
    public String firstLetter;

    /** 职位 */
    public String position;

    public int deptId;

    public String deptName;

    /** 名片版本 */
    public long cardVersion;

    public String description;

    /** 是否为"我的联系人" */
    public boolean myContacter;

    /** 头像的本地路径 */
    public String avatarLocalPath;
    
    /**
     * 来源
     */
    public int sourceType;
    
    /**
     * 联系人状态信息
     */
    public ContacterStatus statusInfo = new ContacterStatus();
    
    /**
     * 联系人的详细信息
     */
    public ContacterDetail detail;

    /** 部门路径，每条形如 "A - B" */
    public String[] deptPath;

    /** 是否已删除（服务器的is_delete） */
    public int deleteFlag;

    /** 加入通讯录的时间 */
    public long addTime;

    /** 只有ID和姓名 */
    public boolean basicInfoOnly;

    /** 来自组织架构 */
    public boolean fromOrganization;
    
    /**
     * Every contact starts with presence set to offline, including those rebuilt by
     * ContacterCreator, and hasDefaultStatus reports that state as the default.
     */
    public Contacter(){
        //默认值
        statusInfo.state = Constants2.presenceOffline;
    }
    
    /**
     * 会议与会人员创建联系人属性
     */
    public static Contacter fromConferencePart(ConferencePart part) {
        // When part is null the result is this fresh contact with only defaults. Otherwise it is
        // dropped and replaced by the body ContacterManager returns for part.userId, cast to
        // Contacter.
        Contacter contacter = new Contacter();
        if (part != null) {
            contacter = (Contacter)ContacterManager.getInstance().requestContacter(part.userId).body;
        }

        return contacter;
    }
    
    /**
     * 查看是否有默认的状态信息
     */
    public boolean hasDefaultStatus(){
        // True while the state still holds the constructor's offline value, whether it was never
        // set or was set back to offline.
        return statusInfo.state == Constants2.presenceOffline;
    }

    /**
     * Presence record serialized along with the contact; its state starts at the offline value set
     * by the Contacter constructor.
     */
    public static class ContacterStatus implements Serializable {

        private static final long serialVersionUID = 3990977345618272117L;

        public int mode;

        /** 在线的设备类型 */
        public int device;
        
        /**
         * 用户在线状态
         */
        public int state;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o){
            return true;
        }
        if(o == null){
            return false;
        }
        // Because this uses instanceof, a subclass instance equals a Contacter with the same
        // userID.
        if(!(o instanceof Contacter)){
            return false;
        }
        Contacter contacter = (Contacter)o;
        if(userID != contacter.userID){
            return false;
        }
        return true; 
    }

    @Override
    public int hashCode(){
        // Depends only on userID so it stays consistent with equals; for example, userID 5 gives
        // 36.
        return 31 + userID;
    }
    
    @Override
    public String toString() {
        return "realName: " + realName + ", userID: " + userID + ", open_product_status: " + openProductStatus;
    }
    
    public static final Parcelable.Creator<Contacter> CREATOR = new ContacterCreator();

    public int describeContents() {
        return 0;
    }

    /**
     * Writes a subset of the fields in a fixed order, and ContacterCreator.createFromParcel must
     * read them in the same sequence. Booleans go as 1 or 0 and tagNames as a string array. Fields
     * not written, such as siteId, displayName, deptId, detail and statusInfo, come back as
     * constructor defaults after unparcelling.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userID);
        dest.writeString(accountName);
        dest.writeString(realName);
        dest.writeString(nickName);
        dest.writeLong(joinTime);
        dest.writeString(avatarUrl);
        dest.writeString(email);
        dest.writeLong(updateTime);
        dest.writeString(personalSign);
        dest.writeString(jobTitle);
        dest.writeInt(gender);
        dest.writeString(mobilePhone);
        dest.writeString(officePhone);
        dest.writeInt(hidden ? 1 : 0);
        dest.writeLong(lastLoginTime);
        dest.writeString(sortKey);
        dest.writeInt(starred ? 1 : 0);
        dest.writeInt(level);
        dest.writeStringArray(tagNames);
        dest.writeInt(openProductStatus);
        dest.writeInt(checked ? 1 : 0);
        dest.writeInt(online ? 1 : 0);
        dest.writeInt(sourceType);
    }

    public int getUserID() {
        return userID;
    }

    @Override
    public int compareTo(Contacter another) {
        // A non-null contact sorts before null.
        if (another == null) {
            return -1;
        }
        // Empty sort keys sort after all non-empty ones and are equal to each other.
        if (TextUtils.isEmpty(sortKey)) {
            return TextUtils.isEmpty(another.sortKey) ? 0 : 1;
        }
        if (TextUtils.isEmpty(another.sortKey)) {
            return -1;
        }
        if (sortKey.equals(another.sortKey)) {
            return 0;
        }
        // "#" sorts after every other non-empty key; for example, keys "#" and "Z" give 1, so "#"
        // goes last.
        if (sortKey.equals("#")) {
            return 1;
        }
        if (another.sortKey.equals("#")) {
            return -1;
        }
        // Remaining keys compare ignoring case, so "a" and "A" give 0 and "b" sorts after "A".
        return sortKey.compareToIgnoreCase(another.sortKey);
    }
}
