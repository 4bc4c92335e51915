/*
 * Plain holder for the codes, user details and conference id that are carried when joining a
 * conference.
 */
package com.sellelor.uc.biz.conf;

public class ConfJoinInfo
{
    public String pcode;
    public String pcode2;
    public String uname;
    public String wemail;
    public String inviteCode;
    public String pcode1;
    public int wuserId;
    public String conferenceId;
    public int hostId;
    public String confPassword;
    @Override
    public String toString()
    {
        // The text omits inviteCode and confPassword.
        return "pcode :" + pcode + ";pcode1 :" + pcode1+";pcode2 :"+pcode2+";"+" uname :" + uname + "; wemail " + wemail + "; wuserId :" + wuserId+"; conferenceId :"+ conferenceId +";hostId :"+hostId;
    }
    
    
}
