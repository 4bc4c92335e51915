package com.sellelor.sdk.control.sdk;

import android.text.TextUtils;

public class JoinConferenceInfo implements Cloneable {
    private String mName = "";
    private String mPcode = "";
    private String mMobile = "";
    private String mCountryCode = "86";
    private String mBoxId = "";
    private long mConferenceId = 0;

    /**
     * Null or empty arguments are skipped, so new JoinConferenceInfo(null, "123", "") keeps name
     * and mobile as "".
     */
    public JoinConferenceInfo(String name, String pcode, String Mobile){
        if(!TextUtils.isEmpty(name))
            mName=name;
        if(!TextUtils.isEmpty(pcode))
            mPcode = pcode;
        if(!TextUtils.isEmpty(Mobile))
            mMobile = Mobile;
    }

    /**
     * Unlike the three-argument constructor, assigns without checks, so null can be stored in any
     * of the four fields.
     */
    public JoinConferenceInfo(String name,String pcode,String Mobile,String boxID){
        mName = name;
        mPcode = pcode;
        mMobile = Mobile;
        mBoxId = boxID;
    }

    public Object clone() throws CloneNotSupportedException {

        JoinConferenceInfo copy = (JoinConferenceInfo)super.clone();
        // super.clone already copied every field; these setters reassign the same references, and
        // the empty checks in setPcode, setMobile and setCountryCode change nothing here.
        if(copy != null){
            copy.setBoxId(this.getBoxId());
            copy.setPcode(this.getPcode());
            copy.setMobile(this.getMobile());
            copy.setName(this.getName());
            copy.setCountryCode(this.getCountryCode());
            copy.setConferenceId(this.getConferenceId());
        }
        return copy;
    }

    public String getBoxId(){
        return this.mBoxId;
    }
    public long getConferenceId(){
        return this.mConferenceId;
    }
    public String getCountryCode(){
        return this.mCountryCode;
    }
    public String getMobile(){
        return this.mMobile;
    }
    public String getName(){
        return this.mName;
    }

    public String getPcode() {
        return mPcode;
    }

    public void setBoxId(String boxId){
        mBoxId = boxId;
    }
    public void setConferenceId(long id){
        mConferenceId = id;
    }
    public void setCountryCode(String country){
        if(!TextUtils.isEmpty(country)){
            mCountryCode = country;
        }
    }
    public void setMobile(String mobile){
        if(!TextUtils.isEmpty(mobile))
        mMobile = mobile;
    }

    public void setName(String name){
        mName = name;
    }

    public void setPcode(String pcode) {
        if(!TextUtils.isEmpty(pcode))
        mPcode = pcode;
    }

}
