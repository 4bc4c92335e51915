/*
 * Pairs a timestamp with a list of ConfBriefBean entries as one serializable response.
 */
package com.sellelor.uc.biz.conf;

import java.io.Serializable;
import java.util.List;

public class ConfBriefResponse implements Serializable
{
    public long timestamp;
    public List<ConfBriefBean> briefs;
}
