/*
 * Describes a media stream by its QSStreamType, stream id and source id, with an optional device
 * id. Both constructors set the first three, but only the four-argument one sets the device id.
 * Otherwise it stays null until setDeviceId is called.
 */
package com.tang.meetingsdk.bean;

import com.tang.meetingsdk.QSStreamType;

public class StreamInfo {
    private String deviceId;
    private QSStreamType streamType;
    /**
     * The ids are boxed Long rather than long, so they may be null, and unboxing a null id throws
     * NullPointerException.
     */
    private Long streamId;
    private Long sourceId;

    public StreamInfo(QSStreamType streamType, Long streamId, Long sourceId) {
        this.streamType = streamType;
        this.streamId = streamId;
        this.sourceId = sourceId;
    }

    public StreamInfo(QSStreamType streamType, Long streamId, Long sourceId, String deviceId) {
        this.streamType = streamType;
        this.streamId = streamId;
        this.sourceId = sourceId;
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public Long getStreamId() {
        return streamId;
    }

    public QSStreamType getStreamType() {
        return streamType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setStreamId(Long streamId) {
        this.streamId = streamId;
    }

    public void setStreamType(QSStreamType streamType) {
        this.streamType = streamType;
    }
}
