/*
 * Reads stream information for one meeting through that meeting's stream service. resetMeeting
 * stores the meeting and fetches the service, and the constructor throws when no meeting is given.
 * While the service is null, the queries return "0", null or an empty list instead. getStreamList
 * turns the native stream vector into StreamInfo objects, adds a device ID to video streams and
 * keeps only the types selected by TangService's stream filter mode.
 */
package com.cydelix.sdk.manager;

import com.tang.meetingsdk.IMeeting;
import com.tang.meetingsdk.IMeetingGroup;
import com.tang.meetingsdk.IQSStream;
import com.tang.meetingsdk.IQSStreamHelper;
import com.tang.meetingsdk.IQSStreamService;
import com.tang.meetingsdk.IQSStreamVector;
import com.tang.meetingsdk.IQSVideoStream;
import com.tang.meetingsdk.QSStreamType;
import com.tang.meetingsdk.bean.StreamInfo;

import java.util.ArrayList;
import java.util.List;

public class StreamManager implements IManager {
    /**
     * Stored by resetMeeting; the query methods here use only streamService.
     */
    private IMeeting iMeeting;
    private IQSStreamService streamService;

    StreamManager(IMeeting iMeeting) {
        if (!resetMeeting(null, iMeeting)) {
            // Thrown with the class name as its message when iMeeting is null.
            throw new RuntimeException(StreamManager.class.getName());
        }
    }

    @Override
    public boolean releaseOnQuit() {
        return true;
    }

    @Override
    public boolean resetMeeting(IMeetingGroup iMeetingGroup, IMeeting iMeeting) {
        if (null == iMeeting) {
            return false;
        }
        this.iMeeting = iMeeting;
        // Fetched again on every reset, so queries use the service of the meeting passed last. The
        // service may be null, and each query checks for that.
        streamService = iMeeting.GetStreamService();
        return true;
    }

    /**
     * Returns "0" for non-video types and when the stream cannot be converted to a video stream.
     * A null streamService also gives "0".
     */
    public String getStreamDeviceId(QSStreamType streamType, long streamId) {
        if (streamType == QSStreamType.video && streamService != null) {
            IQSStream stream = streamService.GetStream(streamType, streamId);
            IQSVideoStream videoStream = IQSStreamHelper.convert2IQSVideoStream(stream);
            if (videoStream != null) {
                return videoStream.GetDeviceId();
            }
        }
        return "0";
    }

    public IQSStream getStreamInfo(QSStreamType type, long streamId) {
        if (streamService != null) {
            // Returns null when no stream service is held.
            return streamService.GetStream(type, streamId);
        }
        return null;
    }

    public List<StreamInfo> getStreamList() {
        List<StreamInfo> streamInfos = new ArrayList<>();
        if (streamService == null) {
            // Returns an empty list, never null, when there is no stream service.
            return streamInfos;
        }
        IQSStreamVector iqsStreamVector = streamService.LoadStreamList();
        if (iqsStreamVector.Count() > 0) {
            // Read once per call, and only when the vector has at least one entry.
            int streamFilterMode = TangService.getInstance().getStreamFilterMode();
            for (long i = 0; i < iqsStreamVector.Count(); i++) {
                IQSStream iqsStream = iqsStreamVector.GetAt(i);
                StreamInfo streamInfo = new StreamInfo(iqsStream.GetStreamType(), iqsStream.GetStreamId(), iqsStream.GetSourceId());

                if (iqsStream.GetStreamType() == QSStreamType.video) {
                    // The listed stream is fetched again as a video stream to read its device ID.
                    // If the conversion yields null, StreamInfo keeps the device ID it was built
                    // with.
                    IQSStream stream = streamService.GetStream(QSStreamType.video, iqsStream.GetStreamId());
                    IQSVideoStream videoStream = IQSStreamHelper.convert2IQSVideoStream(stream);
                    if (videoStream != null) {
                        streamInfo.setDeviceId(videoStream.GetDeviceId());
                    }
                }

                // Mode 1 keeps desktop and whiteboard streams plus video streams whose source
                // TangService.isSpeaker accepts. Mode 2 keeps only desktop and whiteboard, mode 3
                // keeps only video, and any other value keeps every stream. A desktop, a speaker
                // video and a non-speaker video give two entries in mode 1, one in mode 2, two in
                // mode 3 and three otherwise.
                if (streamFilterMode == 1) {
                    if (streamInfo.getStreamType() == QSStreamType.desktop || streamInfo.getStreamType() == QSStreamType.whiteboard) {
                        streamInfos.add(streamInfo);
                    }

                    if (streamInfo.getStreamType() == QSStreamType.video) {
                        if (TangService.getInstance().isSpeaker(streamInfo.getSourceId())) {
                            streamInfos.add(streamInfo);
                        }
                    }
                } else if (streamFilterMode == 2) {
                    if (streamInfo.getStreamType() == QSStreamType.desktop || streamInfo.getStreamType() == QSStreamType.whiteboard) {
                        streamInfos.add(streamInfo);
                    }
                } else if (streamFilterMode == 3) {
                    if (streamInfo.getStreamType() == QSStreamType.video) {
                        streamInfos.add(streamInfo);
                    }
                } else {
                    streamInfos.add(streamInfo);
                }
            }
        }
        // Destroys the native vector after the loop, including when it had no entries.
        iqsStreamVector.Destroy();
        return streamInfos;
    }

    @Override
    public boolean isMeetingGroupRelated() {
        return false;
    }

    @Override
    public boolean isMeetingRelated() {
        return true;
    }
}
