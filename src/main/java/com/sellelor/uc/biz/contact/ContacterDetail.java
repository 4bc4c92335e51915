/*
 * Holds a contact's extended detail as public fields serialized with the contact, and looks up one
 * of its custom tags by name.
 */
package com.sellelor.uc.biz.contact;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ContacterDetail implements Serializable {

    private static final long serialVersionUID = -5628055323552403524L;

    public String url;

    /** The detail's extended fields as the server sent them (JSON text). */
    public String data;

    /** The detail's version at the server; 0 until the full detail was loaded. */
    public int version;
    
    public String name;
    
    public String pinyin;
    
    public int type;
    
    public int sex;
    
    /**
     * 标签ID 
     */
    public int tagId;
    /**
     * Marked transient, so Java serialization skips it and a deserialized detail has null here,
     * which findCustomTag treats as having no tags.
     */
    public transient List<CustomTag> customTags;
    
    public String remark;
    public String signature;
    public String address;
    
    public long createTime;
    
    /**
     * 来源
     */
    public int source;
    
    public boolean verified;
    
    public int privacyLevel = 1;
    
    public int level;
    
    public long birthday;
    
    public String phone;
    public String department;
    
    public int priority;

    public String email;

    /** 固话 */
    public String landline;

    public int leaderId;

    public String leaderName;

    public String leaderAvatar;

    /** 同事人数 */
    public int fellowCount;

    public long entryDate;

    public boolean isLdap;

    public int todoTaskStatus;

    public int isEcologyUser;

    public String pbxCode;

    public int pbxStatus;
    
    /**
     * 根据标签名称查找自定义标签
     */
    public CustomTag findCustomTag(String tagName) {
        // A null or empty name never matches and returns null.
        if (TextUtils.isEmpty(tagName)) {
            return null;
        }
        if (customTags != null && customTags.size() > 0) {
            // Linear scan that returns the first tag whose name equals tagName exactly,
            // case-sensitive, skipping null entries. For example, two tags named "VIP" yield the
            // first one.
            for (CustomTag customTag : customTags) {
                if (customTag != null && tagName.equals(customTag.name)) {
                    return customTag;
                }
            }
        }
        // Reached when the list is null or empty, or when no tag matches.
        return null;
    }
}
