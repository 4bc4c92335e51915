package com.sellelor.uc.biz.conf.recurrent;

import java.io.Serializable;

/**
 * One occurrence taken out of a recurring conference: the conference and the start of the occurrence left out.
 */
public class RecurrentConfExclude implements Serializable {

    public long eventId;

    /** The excluded occurrence's start (seconds). */
    public long excludeTime;

    public RecurrentConfExclude() {
    }

    public RecurrentConfExclude(long eventId, long excludeTime) {
        this.eventId = eventId;
        this.excludeTime = excludeTime;
    }
}
