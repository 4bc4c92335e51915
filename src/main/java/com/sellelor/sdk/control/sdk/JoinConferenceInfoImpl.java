package com.sellelor.sdk.control.sdk;

import android.text.TextUtils;

public class JoinConferenceInfoImpl implements Cloneable {
    private String mName = "";
    private String mPcode = "";
    private String mMobile = "";
    private String mCountryCode = "86";
    private String mBoxId = "";
    private long mConferenceId = 0;

    public JoinConferenceInfoImpl(String name, String pcode, String moblie){
        if(!TextUtils.isEmpty(name))
            mName=name;
        if(!TextUtils.isEmpty(pcode))
            mPcode = pcode;
        if(!TextUtils.isEmpty(moblie))
            mMobile = moblie;
    }

    public Object clone() throws CloneNotSupportedException {

        JoinConferenceInfoImpl copy = (JoinConferenceInfoImpl) super.clone();
        // Box id and conference id are not reassigned here; the field copy done by super.clone
        // already carries them over.
        if (copy != null) {
            copy.setPcode(this.getPcode());
            copy.setMobile(this.getMobile());
            copy.setName(this.getName());
            copy.setCountryCode(this.getCountryCode());
        }
        return copy;
    }

    public String getBoxId() {
        return this.mBoxId;
    }

    public long getConferenceId() {
        return this.mConferenceId;
    }

    public String getCountryCode() {
        return this.mCountryCode;
    }

    public String getMobile() {
        return this.mMobile;
    }

    public String getName() {
        return this.mName;
    }

    public String getPcode() {
        return mPcode;
    }

    public void setBoxId(String boxId) {
        mBoxId = boxId;
    }

    public void setConferenceId(long id) {
        mConferenceId = id;
    }

    /**
     * setCountryCode(null) keeps the current code, which is "86" until changed.
     */
    public void setCountryCode(String country) {
        if(!TextUtils.isEmpty(country)) {
            mCountryCode = country;
        }
    }

    public void setMobile(String mobile) {
        if(!TextUtils.isEmpty(mobile)){
            mMobile = mobile;
        }
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPcode(String pcode) {
        if(!TextUtils.isEmpty(pcode)){
            mPcode = pcode;
        }
    }
}
