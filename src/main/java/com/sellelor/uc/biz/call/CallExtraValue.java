/*
 * Plain holder for the two sides of a call, each with an id, a display name and a user-type code.
 * The contact-based constructors fix the codes from the argument classes: the caller is always 1,
 * and the callee is 1 for a Contacter or 2 for a PhoneContacter.
 */
package com.sellelor.uc.biz.call;

import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.PhoneContacter;

public class CallExtraValue
{
    public int fid;
    public String fUName;
    public int fUType;
    public int tid;
    public String tUName;
    public int tUType;
    
    
    @Override
    public String toString()
    {
        // Leaves out fUType and tUType, so two values that differ only in type print the same.
        return "CallExtraValue{" + "fid=" + fid + ", fUName=" + fUName + ", tid=" + tid + ", tUName=" + tUName + '}';
    }
    public CallExtraValue()
    {
        super();
    }
    
    public CallExtraValue(int fid, String fUName, int fUType, int tid, String tUName,int tUType)
    {
        super();
        this.fid = fid;
        this.fUName = fUName;
        this.fUType = fUType;
        this.tid = tid;
        this.tUName = tUName;
        this.tUType = tUType;
    }
    
    /**
     * Both arguments are read without null checks, so a null contact throws NullPointerException.
     */
    public CallExtraValue(Contacter fromContacter,Contacter toContacter)
    {
        super();
        this.fid = fromContacter.userID;
        this.fUName = fromContacter.realName;
        this.fUType = 1;
        this.tid = toContacter.userID;
        this.tUName = toContacter.realName;
        this.tUType = 1;
    }
    
    public CallExtraValue(Contacter fromContacter,PhoneContacter toContacter)
    {
        super();
        this.fid = fromContacter.userID;
        this.fUName = fromContacter.realName;
        this.fUType = 1;
        // For a phone contact, the id comes from contacterId rather than userID, and the name
        // comes from getDisplayName().
        this.tid = toContacter.contacterId;
        this.tUName = toContacter.getDisplayName();
        this.tUType = 2;
    }

}
