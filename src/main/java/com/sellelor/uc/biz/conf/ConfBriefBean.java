/*
 * Short form of a conference with its timestamps. It sorts by startTime and then by confId, so
 * conferences that start at the same moment still get a fixed order.
 */
package com.sellelor.uc.biz.conf;

import java.io.Serializable;

public class ConfBriefBean implements Serializable, Comparable<ConfBriefBean>
{
    public long confId;
    public long createTime;
    public long lastUpdateTime;
    public long startTime;
    public long endTime;
    public long originalStart;
    public long parentId;
    
    @Override
    public int compareTo(ConfBriefBean other)
    {
        // Start 100 against 200 gives -1; equal starts with confId 8 against 5 give 1; the result
        // is 0 only when both fields match. A null argument throws NullPointerException.
        int ret;
        if (startTime < other.startTime)
        {
            ret = -1;
        }
        else if (startTime > other.startTime)
        {
            ret = 1;
        }
        else
        {
            if (confId < other.confId)
            {
                ret = -1;
            }
            else if (confId > other.confId)
            {
                ret = 1;
            }
            else
            {
                ret = 0;
            }
        }
        return ret;
    }
}
