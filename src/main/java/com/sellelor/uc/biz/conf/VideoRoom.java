/*
 * Holds video room data as public fields and converts it into a Conference. toConference copies
 * the stream, name, host and password fields and sets isGnetConf to true. It also resolves the
 * host's display name through ContacterManager and parses the billing code and conference number
 * from text.
 */
package com.sellelor.uc.biz.conf;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;

import java.io.Serializable;

/**
 * 类描述：视频会议室信息<br>
 */
@SuppressWarnings("serial")
public class VideoRoom implements Serializable {
    public String streamId;
    public String confName;
    public int hosterId;
    public long eventId;
    public long startTime;
    public int subState;
    public int lockState;
    public String timezone;
    public int[] partIds;
    public String roomPassword;
    public int roomType;

    public String confPwd; //会议密码
    public String hosterPwd; //主持人密码
    public int confState; //会议状态
    public String billingCodeText; //cnf组织者计费码号
    public String confIdText; //cnf组织者会议号
    public String roomId;
    public long endTime;
    public int defaultAttendsVisible;
    public int defaultAttendsJoin;
    public int isSetPassword;
    public int orgId;
    public String remarks;
    public String pcode1;
    public String pcode2;

    /**
     * 将VideoRoom对象转为Conference对象
     */
    public Conference toConference() {
        ContacterManager crtMgr = ContacterManager.getInstance();

        Conference conference = new Conference();
        conference.streamId = streamId;
        conference.confName = confName;
        conference.isGnetConf = true;
        conference.hosterId = hosterId;
        conference.hosterPwd = hosterPwd;
        conference.confPwd = confPwd;
        conference.hosterName = crtMgr.fetchContacterName(conference.hosterId, false);
        // When fetchContacterName gives null, the contacter's realName is tried; if no contacter
        // is found, the name stays null.
        if (conference.hosterName == null) {
            Contacter host = crtMgr.findContacter(conference.hosterId);
            if (host != null) {
                conference.hosterName = host.realName;
            }
        }

        // Both parses share one try, so a bad billingCodeText leaves confId unset, while a bad
        // confIdText keeps the billing code already parsed. Null text also lands in the catch.
        try {
            conference.billingCode = Integer.valueOf(billingCodeText);
            conference.confId = Integer.valueOf(confIdText);
        } catch (Exception e) {
            LogUtil.warn("VideoRoom", "toConference ->   err to convert to integer number " + billingCodeText + "/ " + confIdText);
        }
        return conference;
    }
}
