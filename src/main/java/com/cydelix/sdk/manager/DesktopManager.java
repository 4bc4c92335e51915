/*
 * Handles desktop sharing on top of the meeting's stream service. It registers itself as the
 * desktop stream event sink, plus an inner share-event listener under stream type none, and passes
 * each native event on to registered DesktopCallBack listeners. Each command obtains the stream
 * service again through getStreamService and looks up a desktop stream before calling it: stream
 * id 0 for calls that take no id, the given id otherwise. Viewing is coordinated with
 * RenderManager, keyed by stream id, and with TangHandler timers, so a delayed stopView can be
 * cancelled by a later startDesktopView of the same stream. The constructor requires a non-null
 * meeting.
 */
package com.cydelix.sdk.manager;

import com.cydelix.sdk.bean.ShareCheckBean;
import com.cydelix.sdk.callback.DesktopCallBack;
import com.cydelix.sdk.render.MemoryRender;
import com.cydelix.sdk.utils.CommonUtil;
import com.cydelix.sdk.utils.DesktopShareUtil;
import com.cydelix.sdk.utils.TangHandler;
import com.cydelix.sdk.widget.TangGLSurfaceView;
import com.tang.meetingsdk.IAddGraphicsData;
import com.tang.meetingsdk.IComment;
import com.tang.meetingsdk.IMeeting;
import com.tang.meetingsdk.IMeetingGroup;
import com.tang.meetingsdk.IMemeoryRender;
import com.tang.meetingsdk.IQSDesktopStream;
import com.tang.meetingsdk.IQSDesktopStreamEvent;
import com.tang.meetingsdk.IQSShareEvent;
import com.tang.meetingsdk.IQSStream;
import com.tang.meetingsdk.IQSStreamHelper;
import com.tang.meetingsdk.IQSStreamService;
import com.tang.meetingsdk.IQSStreamVector;
import com.tang.meetingsdk.IRemoveGraphicsData;
import com.tang.meetingsdk.QSStreamType;
import com.tang.meetingsdk.Rect;
import com.tang.meetingsdk.ReferenceHelper;
import com.tang.meetingsdk.SWIGTYPE_p_unsigned_int;
import com.tang.meetingsdk.Size;
import com.tang.meetingsdk.bean.DesktopShareParam;
import com.tang.meetingsdk.bean.StreamInfo;
import com.tang.meetingsdk.utils.TangLogUtil;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 屏幕共享相关逻辑.
 */

public class DesktopManager extends IQSDesktopStreamEvent implements IManager {


    /**
     * Created on first use by the synchronized getter below. Being copy-on-write, every dispatch
     * loop iterates a snapshot, so listeners may add or remove callbacks from inside an event.
     */
    private List<DesktopCallBack> desktopCallBackList;

    /**
     * Synchronized so that threads racing on first use create a single list; after that the same
     * instance is always returned.
     */
    private synchronized List<DesktopCallBack> getDesktopCallBackList() {
        if (desktopCallBackList == null) {
            desktopCallBackList = new CopyOnWriteArrayList<>();
        }
        return desktopCallBackList;
    }

    /**
     * Holds the most recently fetched stream service and is refreshed by getStreamService and
     * resetMeeting. checkShare and the delayed stopView read this field directly rather than
     * fetching it again.
     */
    private IQSStreamService streamService;
    private IMeeting iMeeting;
    /**
     * Registered under QSStreamType.none in resetMeeting, separately from this object's desktop
     * registration. It forwards OnRobShareStatus to the same callback list.
     */
    private QSShareEvent mQSShareEvent = new QSShareEvent();

    DesktopManager(IMeeting iMeeting) {
        // Setup is delegated to resetMeeting, so a null meeting makes it return false and
        // construction fails with a RuntimeException whose message is the class name.
        if (!resetMeeting(null, iMeeting)) {
            throw new RuntimeException(DesktopManager.class.getName());
        }
    }

    private boolean startView(long streamId, IMemeoryRender iMemeoryRender) {
        IQSDesktopStream iqsDesktopStream = IQSStreamHelper.convert2IQSDesktopStream(getStreamService().GetStream(QSStreamType.desktop, streamId));
        // Returns false when the service has no desktop stream for this id. startDesktopView then
        // releases and deletes the render it has just created.
        if (iqsDesktopStream == null) return false;
        boolean ret = iqsDesktopStream.StartView(iMemeoryRender);
        TangLogUtil.i(String.format(Locale.getDefault(),
                "startDesktopView:%d render=0x%s result=%s", streamId, CommonUtil.getSwigPointer(iMemeoryRender), ret), true);
        return ret;
    }

    @Override
    public void OnAddFigure(long l, IAddGraphicsData iAddGraphicsData) {
        // Every On* override follows this pattern and skips null entries, since
        // addDesktopCallBackList does not reject null. Some events change name on the way through,
        // for example OnDesktopCommentClosed reaches onDesktopCommentClosed.
        for (DesktopCallBack desktopCallBack : getDesktopCallBackList()) {
            if (desktopCallBack != null) {
                desktopCallBack.OnAddFigure(l, iAddGraphicsData);
            }
        }
    }

    @Override
    public void OnCanRedoChanged(long l, boolean b) {
        for (DesktopCallBack desktopCallBack : getDesktopCallBackList()) {
            if (desktopCallBack != null) {
                desktopCallBack.OnCanRedoChanged(l, b);
            }
        }
    }

    @Override
    public void OnCanUndoChanged(long l, boolean b) {
        for (DesktopCallBack desktopCallBack : getDesktopCallBackList()) {
            if (desktopCallBack != null) {
                desktopCallBack.OnCanUndoChanged(l, b);
            }
        }
    }

    @Override
    public void OnClear(long l, long l1) {
        for (DesktopCallBack desktopCallBack : getDesktopCallBackList()) {
            if (desktopCallBack != null) {
                desktopCallBack.OnClear(l, l1);
            }
        }
    }

    @Override
    public void OnDelFigure(long l, IRemoveGraphicsData iRemoveGraphicsData) {
        for (DesktopCallBack desktopCallBack : getDesktopCallBackList()) {
            if (desktopCallBack != null) {
                desktopCallBack.OnDelFigure(l, iRemoveGraphicsData);
            }
        }
    }

    @Override
    public void OnDeleteLaserPointer(long l, long l1) {
        for (DesktopCallBack desktopCallBack : getDesktopCallBackList()) {
            if (desktopCallBack != null) {
                desktopCallBack.OnDeleteLaserPointer(l, l1);
            }
        }
    }

    @Override
    public void OnDesktopCommentClosed(long l) {
        for (DesktopCallBack desktopCallBack : getDesktopCallBackList()) {
            if (desktopCallBack != null) {
                desktopCallBack.onDesktopCommentClosed(l);
            }
        }
    }

    @Override
    public void OnDesktopCommentOpened(long l, long l1, long l2, long l3, long l4) {
        for (DesktopCallBack desktopCallBack : getDesktopCallBackList()) {
            if (desktopCallBack != null) {
                desktopCallBack.onDesktopCommentOpened(l, l1, l2, l3, l4);
            }
        }
    }

    @Override
    public void OnDesktopDeviceStatus(long l, int i) {
        for (DesktopCallBack desktopCallBack : getDesktopCallBackList()) {
            if (desktopCallBack != null) {
                desktopCallBack.onDesktopDeviceStatus(l, i);
            }
        }
    }

    @Override
    public void OnDesktopShareRect(long l, Rect rect) {
        for (DesktopCallBack desktopCallBack : getDesktopCallBackList()) {
            if (desktopCallBack != null) {
                desktopCallBack.OnDesktopShareRect(l, rect);
            }
        }
    }

    @Override
    public void OnDesktopShareStarted(long l, long l1, long l2, long l3, long l4) {
        for (DesktopCallBack desktopCallBack : getDesktopCallBackList()) {
            if (desktopCallBack != null) {
                desktopCallBack.onDesktopShareStarted(l, l1, l2, l3, l4);
            }
        }
    }

    @Override
    public void OnDesktopShareStopFailed(long l, long l1, long l2) {
        for (DesktopCallBack desktopCallBack : getDesktopCallBackList()) {
            if (desktopCallBack != null) {
                desktopCallBack.OnDesktopShareStopFailed(l, l1, l2);
            }
        }
    }

    @Override
    public void OnDesktopShareStopped(long l) {
        for (DesktopCallBack desktopCallBack : getDesktopCallBackList()) {
            if (desktopCallBack != null) {
                desktopCallBack.onDesktopShareStopped(l);
            }
        }
    }

    @Override
    public void OnDesktopViewSize(long l, Size size) {
        for (DesktopCallBack desktopCallBack : getDesktopCallBackList()) {
            if (desktopCallBack != null) {
                desktopCallBack.OnDesktopViewSize(l, size);
            }
        }
    }

    @Override
    public void OnPageAdd(long l, long l1, long l2, int i, int i1, int i2) {
        for (DesktopCallBack desktopCallBack : getDesktopCallBackList()) {
            if (desktopCallBack != null) {
                desktopCallBack.OnPageAdd(l, l1, l2, i, i1, i2);
            }
        }
    }

    @Override
    public void OnPageRemove(long l, long l1, long l2, int i) {
        for (DesktopCallBack desktopCallBack : getDesktopCallBackList()) {
            if (desktopCallBack != null) {
                desktopCallBack.OnPageRemove(l, l1, l2, i);
            }
        }
    }

    @Override
    public void OnResize(long l, int i, int i1, int i2) {
        for (DesktopCallBack desktopCallBack : getDesktopCallBackList()) {
            if (desktopCallBack != null) {
                desktopCallBack.OnResize(l, i, i1, i2);
            }
        }
    }

    @Override
    public void OnStreamAdded(QSStreamType qsStreamType, long l) {
        // The mode is read on every event, so a change in TangService applies from the next
        // notification. Streams of any other type are never forwarded.
        int mode = TangService.getInstance().getStreamFilterMode();
        // filter mode 3 suppresses desktop stream notifications
        if (qsStreamType == QSStreamType.desktop && mode != 3) {
            for (DesktopCallBack desktopCallBack : getDesktopCallBackList()) {
                if (desktopCallBack != null) {
                    desktopCallBack.onDesktopStreamAdded(l);
                }
            }
        }
    }

    @Override
    public void OnStreamRemoved(QSStreamType qsStreamType, long l) {
        // Unlike OnStreamAdded, removal is forwarded whatever the filter mode, so listeners may be
        // told a desktop stream was removed when they never heard it added.
        if (qsStreamType == QSStreamType.desktop) {
            for (DesktopCallBack desktopCallBack : getDesktopCallBackList()) {
                if (desktopCallBack != null) {
                    desktopCallBack.onDesktopStreamRemoved(l);
                }
            }
        }
    }

    @Override
    public void OnTurnToPage(long l, long l1, long l2, int i) {
        for (DesktopCallBack desktopCallBack : getDesktopCallBackList()) {
            if (desktopCallBack != null) {
                desktopCallBack.OnTurnToPage(l, l1, l2, i);
            }
        }
    }

    @Override
    public void OnUpdateLaserPointer(long l, long l1, int i, int i1) {
        for (DesktopCallBack desktopCallBack : getDesktopCallBackList()) {
            if (desktopCallBack != null) {
                desktopCallBack.OnUpdateLaserPointer(l, l1, i, i1);
            }
        }
    }

    public void addDesktopCallBackList(DesktopCallBack desktopCallBack) {
        // Keeps each listener registered once; a second add of the same callback changes nothing.
        if (!getDesktopCallBackList().contains(desktopCallBack)) {
            getDesktopCallBackList().add(desktopCallBack);
        }
    }


    public ShareCheckBean checkShare() {
        // Creates a native uint32 out-parameter that CheckShare fills with a device id.
        SWIGTYPE_p_unsigned_int device_id = ReferenceHelper.CreateUINT32();
        long l = streamService.CheckShare(device_id);
        // The device id is read only on a zero result. For example, a result of 0 gives
        // ShareCheckBean(deviceId, 0), while a nonzero result r gives ShareCheckBean(0, r) without
        // reading the out-parameter.
        if (l == 0) {
            long value = ReferenceHelper.Value4UINT32(device_id);
            return new ShareCheckBean(value, l);
        }
        return new ShareCheckBean(0L, l);
    }

    public void clearDesktopCallBackList() {
        getDesktopCallBackList().clear();
    }


    public boolean closeComment() {
        // Uses stream id 0, like every other command here that takes no stream id.
        IQSDesktopStream desktopStream = IQSStreamHelper.convert2IQSDesktopStream(getStreamService().GetStream(QSStreamType.desktop, 0));
        return desktopStream.CloseComment();
    }


    @Override
    public synchronized void delete() {
        long cPtr = getCPtr(this);
        super.delete();
        TangLogUtil.w(String.format(Locale.getDefault(), "%s delete:ox%s", getClass().getSimpleName(),
                Long.toHexString(cPtr)), true);
    }

    public boolean enableWatermark(Boolean enable) {
        IQSDesktopStream desktopStream = IQSStreamHelper.convert2IQSDesktopStream(getStreamService().GetStream(QSStreamType.desktop, 0));
        // The && short-circuits, so with no desktop stream the result is false and the stream is
        // never called.
        return desktopStream != null && desktopStream.EnableWatermark(enable);
    }

    @Override
    protected void finalize() {
        super.finalize();
        TangLogUtil.w(String.format(Locale.getDefault(), "%s finalize:ox%s", DesktopManager.class.getSimpleName(),
                Long.toHexString(getCPtr(this))), true);
    }

    public IComment getComment(long streamid) {
        IQSDesktopStream desktopStream = IQSStreamHelper.convert2IQSDesktopStream(getStreamService().GetStream(QSStreamType.desktop, streamid));
        // Returns the annotation object of the given desktop stream, or null when the stream is
        // absent.
        return desktopStream != null ? desktopStream.GetComment() : null;
    }

    public StreamInfo getDesktopStream() {
        IQSStreamService iqsStreamService = getStreamService();
        StreamInfo streamInfo = null;
        if (iqsStreamService != null) {
            // Calls getStreamService again rather than using the local, which fetches the service
            // anew and re-registers this sink.
            IQSStreamVector streamVector = getStreamService().LoadStreamList();

            // Picks the first desktop-type stream in list order. The StreamInfo is built from
            // values read before the vector is destroyed below, and the result is null when no
            // desktop stream exists.
            if (streamVector.Count() > 0) {
                for (long i = 0; i < streamVector.Count(); i++) {
                    IQSStream iQSStream = streamVector.GetAt(i);
                    if (iQSStream.GetStreamType() == QSStreamType.desktop) {
                        streamInfo = new StreamInfo(iQSStream.GetStreamType(),
                                iQSStream.GetStreamId(),
                                iQSStream.GetSourceId());
                        break;
                    }
                }
            }
            // Destroy runs whether or not a match was found, including on an empty list.
            streamVector.Destroy();
        }
        return streamInfo;
    }

    public long getDesktopStreamId() {
        IQSStreamService iqsStreamService = getStreamService();
        if (iqsStreamService == null) return 0;
        long streamId = 0;
        // Same scan as getDesktopStream, returning only the id. For example, a list of one video
        // stream and then a desktop stream with id 7 yields 7, and a list with no desktop stream
        // yields 0.
        IQSStreamVector streamVector = getStreamService().LoadStreamList();

        if (streamVector.Count() > 0) {
            for (long i = 0; i < streamVector.Count(); i++) {
                IQSStream iQSStream = streamVector.GetAt(i);
                if (iQSStream.GetStreamType() == QSStreamType.desktop) {
                    streamId = iQSStream.GetStreamId();
                    break;
                }
            }
        }
        streamVector.Destroy();
        return streamId;
    }

    public IQSStreamService getStreamService() {
        // iMeeting is never null here: the constructor fails without one, and resetMeeting rejects
        // null before assigning. Every command that goes through this method fetches the service
        // and calls AddStreamEvent again.
        streamService = iMeeting.GetStreamService();
        streamService.AddStreamEvent(QSStreamType.desktop, this);
        return streamService;
    }

    public boolean isCommentOn(long streamid) {
        IQSDesktopStream iqsDesktopStream = IQSStreamHelper.convert2IQSDesktopStream(getStreamService().GetStream(QSStreamType.desktop, streamid));
        // False both when the stream is absent and when its annotation is off.
        return iqsDesktopStream != null && iqsDesktopStream.IsCommentOn();
    }

    public boolean isWatermarkOn() {
        IQSDesktopStream iqsDesktopStream = IQSStreamHelper.convert2IQSDesktopStream(getStreamService().GetStream(QSStreamType.desktop, 0));
        return iqsDesktopStream != null && iqsDesktopStream.IsWatermarkOn();
    }

    public boolean openComment(IMemeoryRender iMemeoryRender) {
        IQSDesktopStream desktopStream = IQSStreamHelper.convert2IQSDesktopStream(getStreamService().GetStream(QSStreamType.desktop, 0));
        // The render is handed to the stream's OpenComment unchanged.
        return desktopStream.OpenComment(iMemeoryRender);
    }

    @Override
    public boolean releaseOnQuit() {
        // Only the listeners are cleared; both sinks stay registered with the stream service, so
        // later events are dispatched to nobody. The result is always true.
        clearDesktopCallBackList();
        TangLogUtil.d("DesktopManager releaseOnQuit", true);
        return true;
    }

    public void removeDesktopCallBackList(DesktopCallBack desktopCallBack) {
        if (getDesktopCallBackList().contains(desktopCallBack)) {
            getDesktopCallBackList().remove(desktopCallBack);
        }
    }



    @Override
    public boolean isMeetingRelated() {
        // Meeting-related but not group-related, so rebinding arrives through resetMeeting with a
        // new meeting; the group argument is never read.
        return true;
    }

    @Override
    public boolean isMeetingGroupRelated() {
        return false;
    }

    @Override
    public boolean resetMeeting(IMeetingGroup iMeetingGroup, IMeeting iMeeting) {
        if (iMeeting == null) {
            // On null, the previous meeting and service are left in place.
            return false;
        }
        this.iMeeting = iMeeting;
        streamService = iMeeting.GetStreamService();
        // Both sinks are registered on the new service: this object for desktop stream events and
        // the share listener for type none. The previous service is not touched here.
        streamService.AddStreamEvent(QSStreamType.desktop, this);
        streamService.AddStreamEvent(QSStreamType.none, mQSShareEvent);
        return true;
    }

    public boolean setWatermarkContent(String content) {
        IQSDesktopStream iqsDesktopStream = IQSStreamHelper.convert2IQSDesktopStream(getStreamService().GetStream(QSStreamType.desktop, 0));
        // False without a call when there is no desktop stream with id 0.
        return iqsDesktopStream != null && iqsDesktopStream.SetWatermarkContent(content);
    }

    public boolean setWatermarkParams(String content, long interval, long color, float alpha, long offsetX, long offsetY) {
        IQSDesktopStream iqsDesktopStream = IQSStreamHelper.convert2IQSDesktopStream(getStreamService().GetStream(QSStreamType.desktop, 0));
        return iqsDesktopStream != null && iqsDesktopStream.SetWatermarkParams(content, interval, color, alpha, offsetX, offsetY);
    }

    /**
     * @return 2 if an existing render was reattached, 1 if the view was started, 0 on failure
     */
    public int startDesktopView(long streamId, TangGLSurfaceView surfaceView) {
        // Cancels any pending delayed stopView for this stream before reuse. For example,
        // stopView(5, 3000) followed within three seconds by startDesktopView(5, v) cancels the
        // timer, finds the render, swaps in v and returns 2.
        TangHandler.getInstance().stopTimer((int) streamId);
        MemoryRender memoryRender = RenderManager.getInstance().findRender(streamId);
        int ret;
        if (memoryRender != null) {
            memoryRender.setSurfaceView(surfaceView);
            ret = 2;
        } else {
            // The render is created before the view is started; on failure it is released and
            // deleted, so RenderManager keeps no render for a stream that has no view.
            ret = startView(streamId, RenderManager.getInstance().createRender(streamId, surfaceView, QSStreamType.desktop)) ? 1 : 0;
            if (ret == 0) {
                RenderManager.getInstance().releaseRender(streamId);
                RenderManager.getInstance().deleteRender(streamId);
            }
        }
        return ret;
    }

    public boolean startShare(long type, long hwnd, long extra, String extraInfo) {
        IQSDesktopStream iqsDesktopStream = IQSStreamHelper.convert2IQSDesktopStream(getStreamService().GetStream(QSStreamType.desktop, 0));
        // The result is logged with hwnd first, followed by type and the extra values.
        boolean ret = iqsDesktopStream.StartShare(type, hwnd, extra, extraInfo);
        TangLogUtil.i(String.format(Locale.getDefault(), "startShareScreen:%d type=%d extra=%d-%s",
                hwnd, type, extra, extraInfo), true);
        return ret;
    }

    public boolean stopShare(long streamid) {
        IQSDesktopStream iqsDesktopStream = IQSStreamHelper.convert2IQSDesktopStream(getStreamService().GetStream(QSStreamType.desktop, streamid));
        // The result is logged with the stream id.
        boolean ret = iqsDesktopStream.StopShare();
        TangLogUtil.i(String.format(Locale.getDefault(), "stopShare:%d result=%s", streamid, ret), true);
        return ret;
    }

    public boolean stopView(long streamid) {
        IQSDesktopStream iqsDesktopStream = IQSStreamHelper.convert2IQSDesktopStream(getStreamService().GetStream(QSStreamType.desktop, streamid));
        // With no stream found, the result is false and the render is left untouched.
        if (iqsDesktopStream == null) return false;

        // The order is release render, then StopView, then delete render; the timed path in the
        // delayed stopView repeats the same order.
        RenderManager.getInstance().releaseRender(streamid);
        boolean bRet = iqsDesktopStream.StopView();
        RenderManager.getInstance().deleteRender(streamid);
        TangLogUtil.i(String.format(Locale.getDefault(), "stopDesktopView:%d result=%s", streamid, bRet), true);
        return bRet;
    }

    public boolean updateBackground() {
        IQSDesktopStream iqsDesktopStream = IQSStreamHelper.convert2IQSDesktopStream(getStreamService().GetStream(QSStreamType.desktop, 0));
        return iqsDesktopStream.UpdateBackground();
    }

    class QSShareEvent extends IQSShareEvent {
        @Override
        public void OnRobShareStatus(long streamID) {
            for (DesktopCallBack desktopCallBack : getDesktopCallBackList()) {
                if (desktopCallBack != null) {
                    desktopCallBack.OnRobShareStatus(streamID);
                }
            }
        }
    }

    public boolean startShare(long streamId, DesktopShareParam param) {
        // The device side is started first. A nonzero errno returns false without touching any
        // stream; on zero, the stream with id 0 is started with type 1, the given streamId in the
        // hwnd position, extra 0 and empty extra info.
        int errno = DesktopShareUtil.startDesktopShare(param);
        if (errno == 0) {
            IQSDesktopStream iqsDesktopStream = IQSStreamHelper.convert2IQSDesktopStream(getStreamService().GetStream(QSStreamType.desktop, 0));
            boolean ret = iqsDesktopStream.StartShare(1L, streamId, 0, "");
            TangLogUtil.i(String.format(Locale.getDefault(), "startShareScreen:%d type=%d dev=%s %d*%d fmt=%d",
                    streamId, param.getType(), param.getDeviceId(), param.getWidth(), param.getHeight(), param.getFormat()), true);
            return ret;
        }
        return false;
    }

    public void stopView(final long streamId, long delay) {
        // Returns without scheduling anything when no stream service has been stored.
        if (streamService == null) return;
        MemoryRender memoryRender = RenderManager.getInstance().findRender(streamId);
        // With no render for this stream nothing is scheduled and the view keeps running.
        // Otherwise the surface is detached at once while the native view lives on until the timer
        // fires, so a startDesktopView within the delay can reattach it and return 2.
        if (memoryRender != null) {
            memoryRender.setSurfaceView(null);
            // The timer key is the stream id cast to int, so ids that differ only above the low 32
            // bits share a key: 0x100000005 and 5 both map to key 5.
            TangHandler.getInstance().startTimer((int) streamId, delay, new TangHandler.Callback() {
                @Override
                public void OnTimeOut(int requestCode) {
                    // requestCode is the (int) streamId passed to startTimer; the full streamId
                    // captured from the enclosing call is used for the stream and render.
                    long timerStreamId = streamId;
                    IQSDesktopStream iqsDesktopStream = IQSStreamHelper.convert2IQSDesktopStream(getStreamService().GetStream(QSStreamType.desktop, timerStreamId));
                    if (iqsDesktopStream == null) return;
                    // Same release, stop and delete order as the immediate stopView, applied once
                    // the delay expires.
                    RenderManager.getInstance().releaseRender(timerStreamId);
                    boolean bRet = iqsDesktopStream.StopView();
                    RenderManager.getInstance().deleteRender(timerStreamId);
                    TangLogUtil.i(String.format(Locale.getDefault(), "stopDesktopView:%d result=%s", timerStreamId, bRet), true);
                }
            });
        }
    }
}
