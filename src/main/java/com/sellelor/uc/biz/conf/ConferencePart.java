/*
 * Models one conference participant whose type decides which fields identify it: type 1 by userId,
 * type 2 by name and type 3 by a PhoneContacter. Static factories build participants from a
 * contacter, a JSON phone entry, an external contact or a bare user id. equals and toString branch
 * on the same type values. compareTo orders participants by getSortPriority, so the current user
 * sorts first, then roles 2 and 3, then creators, then everyone else.
 */
package com.sellelor.uc.biz.conf;

import android.text.TextUtils;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterDetail;
import com.sellelor.uc.biz.contact.ExternalContact;
import com.sellelor.uc.biz.contact.PhoneContacter;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：会议参与者信息
 */
public class ConferencePart implements Serializable, Comparable<ConferencePart> {
    public static final String TAG = ConferencePart.class.getSimpleName();
    private static final long serialVersionUID = -396795572150438297L;

    /**
     * Chooses how equals and toString identify the participant; the factories here set 1 or 3, or
     * copy the external contact's type.
     */
    public byte type;             // 参与者身份
    public int userId;            // 终端用户ID
    public String account;        // 账号
    public String name;           // 拼音
    public String nickname;
    public PhoneContacter phoneContacter;        // 手机联系人

    public String subAccount;   // 子账号
    public String contacterName;    // 联系人名称
    public String detailName;   // 联系人详细名称
    public String detailTitle;
    /**
     * Values 2 and 3 raise the participant's rank in getSortPriority.
     */
    public byte role;              // 参与者角色

    public boolean isCreator;         // 是否创建者

    public int level;
    /**
     * Defaults to 1; fromContacter overwrites it with the contacter's openProductStatus, and
     * ConferencePartUtil filters on it.
     */
    public int productStatus = 1;  // 产品状态
    // As the calendar import (attendee type, e-mail) and the part table name them; its PARTSTAT is level.
    public int partType;
    public String email;
    public String avatarUrl;
    public String mobilePhone;
    public String workPhone;
    public String position;
    public String deptName;

    /**
     * 根据Contacter转换为Participant对象
     */
    public static ConferencePart fromContacter(Contacter contacter) {
        ConferencePart participant = new ConferencePart();
        participant.userId = contacter.userID;
        LogUtil.info(TAG, "fromContacter ===>" + contacter.userID + ":" + contacter.realName + ", product_status: " + contacter.openProductStatus);

        // Without a loaded detail, the name fields come from the contacter store. On success only
        // non-empty detail values are copied, so missing ones stay null, while a failed query sets
        // all three to empty strings.
        if (null == contacter.detail) {
            ReturnMessage detailRet = SessionManager2.getContacterStore().queryContacterDetail(contacter.userID);
            if (detailRet.isSuccess()) {
                ContacterDetail contactDetail = (ContacterDetail) detailRet.body;
                if (!TextUtils.isEmpty(contactDetail.name)) {
                    participant.detailName = contactDetail.name;
                }
                if (!TextUtils.isEmpty(contactDetail.remark)) {
                    participant.detailTitle = contactDetail.remark;
                }
                if (!TextUtils.isEmpty(contactDetail.pinyin)) {
                    participant.name = contactDetail.pinyin;
                }
                LogUtil.info(TAG, "fromContacter ==null  contacter.detail=>" + participant.detailName + ":" + participant.detailTitle);
            } else {
                participant.name = "";
                participant.detailName = "";
                participant.detailTitle = "";
            }
        } else {
            participant.name = contacter.detail.pinyin == null ? "" : contacter.detail.pinyin;
            participant.detailName = contacter.detail.name == null ? "" : contacter.detail.name;
            participant.detailTitle = contacter.detail.remark == null ? "" : contacter.detail.remark;
            LogUtil.info(TAG, "fromContacter ===>" + participant.detailName + ":" + participant.detailTitle);
        }
        // Account takes the office phone, and a null source becomes an empty string here.
        participant.account = contacter.officePhone == null ? "" : contacter.officePhone;
        participant.contacterName = contacter.realName == null ? "" : contacter.realName;
        participant.type = 1;
        participant.productStatus = contacter.openProductStatus;
        return participant;
    }

    /**
     * 根据Phone构建ConferencePart
     */
    public static final ConferencePart fromPhone(String content, String phoneList) {
        ConferencePart part1 = new ConferencePart();
        part1.type = 3;
        JSONObject object;
        // phoneList must be a JSON object; a parse failure leaves phoneContacter null but still
        // returns a type 3 part. optString yields an empty string for a missing tel or email key.
        try {
            object = new JSONObject(phoneList);
            part1.phoneContacter = new PhoneContacter();
            part1.phoneContacter.setDisplayName(content);
            part1.phoneContacter.phones.add(object.optString("tel"));
            part1.phoneContacter.setEmail(object.optString("email"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return part1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (ConferencePart.class != obj.getClass()) {
            return false;
        }
        ConferencePart other = (ConferencePart) obj;
        if (type != other.type) {
            return false;
        }
        // Parts of any type other than 1, 2 and 3 are equal as soon as their types match.
        switch (type) {
            case 2:
                if (name == null) {
                    if (other.name != null) {
                        return false;
                    }
                } else if (!name.equals(other.name)) {
                    return false;
                }
                break;
            case 1:
                if (userId != other.userId) {
                    return false;
                }
                break;
            case 3:
                // Two separate type 3 parts that have no PhoneContacter are not equal, though an
                // object still equals itself through the identity check above.
                if (phoneContacter == null || other.phoneContacter == null) {
                    return false;
                }
                return phoneContacter.equals(other.phoneContacter);
        }
        return true;
    }

    @Override
    public String toString() {
        switch (type) {
            case 1:
                return String.valueOf(userId);
            case 2:
                return String.valueOf(name);
            case 3:
                if (phoneContacter != null)
                    return String.valueOf(phoneContacter.getDisplayName());
        }
        // Reached for a type 3 part without a PhoneContacter and for any other type.
        return String.valueOf(userId);
    }

    public static final ConferencePart fromExternalContact(ExternalContact contact) {
        ConferencePart part1 = new ConferencePart();
        part1.type = contact.getType();
        part1.name = contact.getContent();
        return part1;
    }

    public static final ConferencePart fromUserId(int userId) {
        ConferencePart part1 = new ConferencePart();
        part1.type = 1;
        part1.userId = userId;
        return part1;
    }

    public long getSortPriority() {
        // Lower numbers sort first. For example, the current user with role 3 still gets 1, and a
        // creator with role 2 gets 2, because the role checks come before isCreator.
        if (userId == SessionManager3.getInstance().getUserId()) {
            return 1;
        }
        if (2 == role) {
            return 2;
        }
        if (3 == role) {
            return 3;
        }
        if (isCreator) {
            return 4;
        }
        if (!isCreator) {
            return 5;
        }
        return Long.MAX_VALUE;
    }

    @Override
    public int compareTo(ConferencePart another) {
        final long a = getSortPriority();
        final long b = another.getSortPriority();
        // Ascending priority; parts with equal priority compare as 0 and stay tied.
        return a < b ? -1 : a == b ? 0 : 1;
    }
}
