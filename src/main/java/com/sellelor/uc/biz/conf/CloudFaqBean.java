package com.sellelor.uc.biz.conf;

import java.io.Serializable;
import java.util.ArrayList;

public class CloudFaqBean implements Serializable
{
    public String title;
    public String content;
    public int type;
    public long createTime;
    /**
     * Starts as an empty list, so a new bean never has null tagIds.
     */
    public ArrayList<Integer> tagIds = new ArrayList<Integer>();
    // Length in minutes and language of the suggested conference.
    public int duration;
    public String locale;
}
