/*
 * Serializable conference location record: a label, address text, coordinates, last update time
 * and a use count. isPreset reports addressType 1, and toString prints addressType as "type" and
 * updateTime as "updTime".
 */
package com.sellelor.uc.biz.conf;

import java.io.Serializable;

/**
 * <p/>
 * <b>Summary: conference address</>
 */
public class ConfAddress implements Serializable
{
    public long id;
    public int addressType;
    public String name;
    public String address;
    public double latitude;
    public double longitude;
    public long updateTime;
    public int usedCount;

    public boolean isPreset()
    {
        return addressType == 1;
    }

    @Override
    public String toString()
    {
        return "ConfAddress{" + "id=" + id + ", type=" + addressType + ", name='" + name + '\'' + ", address='"
                + address + '\'' + ", latitude=" + latitude + ", longitude=" + longitude + ", updTime=" + updateTime
                + ", usedCount=" + usedCount + '}';
    }
}
