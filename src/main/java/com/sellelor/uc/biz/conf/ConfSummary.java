/*
 * Serializable summary of a conference event's notes or attached document. Each of its three
 * factories reads one kind of message content: a summary update, an uploaded document or a deleted
 * document. equals identifies instances by summaryId alone. status holds a small code read through
 * the isStatus helpers, which test 0, 1, 2, 3 and 5.
 */
package com.sellelor.uc.biz.conf;

import com.sellelor.imlib.thrift.ConfDelDocContent;
import com.sellelor.imlib.thrift.ConfSummaryContent;
import com.sellelor.imlib.thrift.ConfUploadContent;
import com.sellelor.uc.biz.msgmgr.ConfVideoInfo;
import com.sellelor.uc.biz.msgmgr.DocumentInfo;

import java.io.Serializable;

public class ConfSummary implements Serializable
{
    /**
     * A fixed id keeps serialized copies readable after compatible changes to the class; changing
     * the value makes stored copies fail to load.
     */
    private static final long serialVersionUID = -3967955450438145L;

    public long lastUpdateTime;

    public long createTime;

    public int operatorId;

    public int state;

    public String subject;

    public String confName;

    public long startTime;

    public int confId;

    public int sortOrder;

    public long eventId;

    public long summaryId;

    public DocumentInfo document;
    
    public ConfVideoInfo videoInfo;

    /**
     * Starts at 0, the value isStatusNone tests for; fromUploadContent and fromDelDocContent set
     * it to 2, so isStatusActive is true for their results.
     */
    public int status = 0;

    public int conferenceId;

    public int groupId;

    /**
     * Copies the content's update time into both createTime and lastUpdateTime, so hasUpdate() is
     * false for a fresh instance. The subject, document and status keep their defaults, and a null
     * argument throws NullPointerException.
     */
    public static ConfSummary fromSummaryContent(ConfSummaryContent conent)
    {
        ConfSummary confSummary = new ConfSummary();

        confSummary.eventId = conent.eventId;
        confSummary.confId = conent.confId;
        confSummary.summaryId = conent.summary_id;
        confSummary.operatorId = conent.operatorid;
        confSummary.createTime = conent.updateTime;
        confSummary.lastUpdateTime = conent.updateTime;
        confSummary.startTime = conent.startTime;
        confSummary.state = conent.state;
        confSummary.confName = conent.confName;

        return confSummary;
    }

    public boolean isStatusClosed()
    {
    	return status == 5;
    }
    public boolean isStatusDone()
    {
        return status == 3;
    }

    public boolean isStatusActive()
    {
        return status == 2;
    }

    public boolean isStatusPending()
    {
        return status == 1;
    }

    public boolean isStatusNone()
    {
        return status == 0;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        // The exact class match means instances of a subclass are never equal.
        if (o.getClass() != ConfSummary.class)
        {
            return false;
        }
        ConfSummary sum = (ConfSummary) o;
        // Only summaryId counts, so instances from different events with the same summaryId are
        // equal.
        return summaryId == sum.summaryId;
    }

    public boolean hasUpdate()
    {
        // True only once lastUpdateTime has moved past createTime: 1000 and 1500 give true, while
        // equal values give false.
        return lastUpdateTime > createTime;
    }

    /**
     * Unlike the other two factories, a null argument yields null instead of throwing.
     */
    public static ConfSummary fromUploadContent(ConfUploadContent content)
    {
        if (content == null)
        {
            return null;
        }
        ConfSummary confSummary = new ConfSummary();
        confSummary.eventId = content.eventId;
        confSummary.summaryId = content.contentId;
        confSummary.status = 2;
        // The (int) cast keeps only the low 32 bits if operatorid is wider than int.
        confSummary.operatorId = (int) content.operatorid;
        DocumentInfo docInfo = new DocumentInfo();
        docInfo.title = content.doc_name;
        docInfo.url = content.down_url;
        docInfo.uploadUserId = (int) content.operatorid;
        docInfo.size = content.size;
        docInfo.id = content.contentId;
        confSummary.document = docInfo;
        return confSummary;
    }

    public static ConfSummary fromDelDocContent(ConfDelDocContent content)
    {
        // The document gets only a title, uploader and id; url and size stay unset.
        ConfSummary summary = new ConfSummary();
        summary.eventId = content.eventId;
        summary.summaryId = content.contentId;
        summary.operatorId = (int) content.operatorid;
        summary.status = 2;
        DocumentInfo docInfo = new DocumentInfo();
        docInfo.title = content.doc_name;
        docInfo.uploadUserId = (int) content.operatorid;
        docInfo.id = content.contentId;
        summary.document = docInfo;
        return summary;
    }
}
