/*
 * Represents an entry from the device phone book, with several phone numbers, an email and a
 * pinyin-derived letter label used for sorting. Identity is not an id: equals first matches on
 * display name plus primary phone, then on primary phone when both names are empty, then on email
 * when neither has a phone. hashCode mixes the same fields, so equal entries hash alike.
 * getPrimaryPhone feeds both, preferring the first listed number over normalizedPhone, and the
 * lazily computed phonebook label drives compareTo.
 */
package com.sellelor.uc.biz.contact;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.TextHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhoneContacter implements Serializable, Comparable<PhoneContacter> {

    private static final long serialVersionUID = 8419423051905505410L;

    /**
     * 电话本联系人ID
     */
    public String phoneContacterId;

    public int contacterId;
    
    /**
     * 电话本联系人姓名
     */
    public String displayName;

    /**
     * 姓名拼音
     */
    public String pinyin;

    public String searchNumber;

    /**
     * 姓名首字母标签, 排序用
     */
    public String phonebookLabel;

    public String contactId;
    
    public String normalizedPhone;

    public String firstName;
    
    public String nickName;

    public String address;
    
    public String email;
    
    public String phoneNum;

    public String company;
    
    public int contactType;
    
    public byte[] avatar = null;
    
    /**
     * Starts as an empty list; setPhone and setPhoneList replace it.
     */
    public List<String> phones = new ArrayList<String>();
    
    /**
     * 备注
     */
    public String remark;

    public String countryCode;

    public String position;

    public int deleteFlag;

    public String orgName;

    public String orgNamePinyin;
    
    private int flag = 0;

    public List<String> getPhoneList() {
        return phones;
    }

    public PhoneContacter() {
        // Company starts as an empty string rather than null.
        this.company = "";
    }

    
    public void setPhoneList(List<String> phoneList) {
        // Stores the caller's list itself, so later changes to that list are seen by
        // getPrimaryPhone and joinPhones.
        this.phones = phoneList;
    }

    /** The contact's one number (a conference part dialled in, a calendar attendee). */
    public void setPhone(String phone) {
        this.phoneNum = phone;
        // A new one-entry list replaces any earlier numbers, so getPrimaryPhone then returns this
        // number.
        this.phones = new ArrayList<String>();
        this.phones.add(phone);
    }

    public int getNameLength() {
        return TextHelper.parseIntOrZero(phoneContacterId);
    }

    public String getPhoneContacterId() {
        return phoneContacterId;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getPrimaryPhone() {
        // Order of preference is the first entry of phones, then normalizedPhone, else null. For
        // example, phones ["123","456"] gives "123" even when normalizedPhone is set.
        if(!CollectionUtil.isEmpty(phones)) {
            return phones.get(0);
        } else if (!TextUtils.isEmpty(normalizedPhone)) {
            return normalizedPhone;
        } else {
            return null;
        }
    }

    public String joinPhones() {
        // Empty phones give an empty string; otherwise the numbers are joined with commas, for
        // example "123,456".
        return CollectionUtil.isEmpty(phones) ? "" : TextHelper.joinList(phones, ",");
    }

    @Override
    public boolean equals(Object o) {
        if(this == o){
            return true;
        }
        if(!(o instanceof PhoneContacter)){
            return false;
        }
        PhoneContacter contacter = (PhoneContacter)o;
        String primaryPhone = getPrimaryPhone();
        // 姓名和主号码相同
        if (!TextUtils.isEmpty(this.displayName) && this.displayName.equals(contacter.displayName) &&
            !TextUtils.isEmpty(primaryPhone) && primaryPhone.equals(contacter.getPrimaryPhone())) {
            return true;
        }
        // Second rule: when both display names are empty, the same non-empty primary phone is
        // enough. A name on only one side fails both this rule and the first.
        boolean flag = TextUtils.isEmpty(this.displayName) && TextUtils.isEmpty(contacter.displayName);
        if (flag && !TextUtils.isEmpty(primaryPhone) && primaryPhone.equals(contacter.getPrimaryPhone())) {
            return true;
        }
        // Third rule: when neither side has a primary phone, a matching non-empty email decides.
        // For example, two entries with no numbers and the same email are equal whatever their
        // names.
        if (TextUtils.isEmpty(primaryPhone) && TextUtils.isEmpty(contacter.getPrimaryPhone()) &&
            !TextUtils.isEmpty(this.email) && this.email.equals(contacter.email)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mirrors equals. With a primary phone the hash is 31 plus the phone's hash, plus the
        // name's hash when the name is non-empty. Without a phone it is 31 plus the email's hash,
        // and with neither it is 31.
        int result = 31;
        String primaryPhone = getPrimaryPhone();
        if(!TextUtils.isEmpty(primaryPhone)){
            if(!TextUtils.isEmpty(displayName)){
                result += displayName.hashCode();
            }
            result += primaryPhone.hashCode();
        } else if(!TextUtils.isEmpty(email)){
            result += email.hashCode();
        }
        return  result;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompany() {
        return company;
    }
    
    public String getEmail() {
        return email;
    }

    public void setPhoneContacterId(String phoneContacterId) {
        this.phoneContacterId = phoneContacterId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getSearchNumber() {
        return searchNumber;
    }

    public void setSearchNumber(String searchNumber) {
        this.searchNumber = searchNumber;
    }

    public void updatePhonebookLabel(String englishName) {
        // The label is the uppercased first character of pinyin when Character.isLetter accepts
        // it, else "#". For example, "zhang" gives "Z", "3d" gives "#" and empty pinyin gives "#",
        // so the result is never empty.
        String sortedString;
        if (TextUtils.isEmpty(this.pinyin)) {
            sortedString = "#";
        } else {
            char firstChar = (pinyin.substring(0, 1)).charAt(0);
            
            if (!Character.isLetter(firstChar)) {
                sortedString = "#";
            } else {
                // If the first letter is letter
                sortedString = (pinyin.substring(0, 1)).toUpperCase();
            }
        }

        phonebookLabel = sortedString;
    }
    
    public void setNormalizedPhone(String normalizedPhone) {
        this.normalizedPhone = normalizedPhone;
    }
    
    public String getNormalizedPhone() {
        return normalizedPhone;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPinyin() {
        return pinyin;
    }
    
    public String getPhonebookLabel() {
        // Computes the label on first use, so it reflects pinyin at that moment. A later setPinyin
        // leaves an existing label unchanged until updatePhonebookLabel runs again.
        if (TextUtils.isEmpty(phonebookLabel)) {
            updatePhonebookLabel(null);
        }
        return phonebookLabel;
    }

    @Override
    public int compareTo(PhoneContacter another) {
        if (another == null) {
            return -1;
        }
        // Calling getPhonebookLabel on both sides fills in missing labels, so sorting writes
        // phonebookLabel on the entries it compares.
        if (TextUtils.isEmpty(getPhonebookLabel())) {
            return 1;
        }
        if (TextUtils.isEmpty(another.getPhonebookLabel())) {
            return -1;
        }
        if (phonebookLabel.equals(another.phonebookLabel)) {
            return 0;
        }
        // "#" sorts after letter labels, equal labels compare 0, and other labels compare ignoring
        // case.
        if (phonebookLabel.equals("#")) {
            return 1;
        }
        if (another.phonebookLabel.equals("#")) {
            return -1;
        }
        return phonebookLabel.compareToIgnoreCase(another.phonebookLabel);
    }
    
    @Override
    public String toString() {
        return "PhoneContacter{" +
            "phone_contacterId='" + phoneContacterId + '\'' +
            ", displayName='" + displayName + '\'' +
            ", pinyin='" + pinyin + '\'' +
            ", phonebook_label='" + phonebookLabel + '\'' +
            ", phoneNum=" + phoneNum +
            ", company='" + company +'\''+
            ", searchNumber='"+ searchNumber +'\''+
            '}';
    }

    public Bitmap getAvatarBitmap(){
        // Null or empty avatar bytes give null, and BitmapFactory also returns null when the bytes
        // cannot be decoded.
        if(avatar != null && avatar.length > 0){
            return BitmapFactory.decodeByteArray(avatar, 0, avatar.length);
        }
        return null;
    }


    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
