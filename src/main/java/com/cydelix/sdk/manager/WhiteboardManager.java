/*
 * Connects the meeting SDK's native whiteboard stream to application listeners. The constructor
 * calls resetMeeting, which keeps the meeting's stream service and registers this object as its
 * whiteboard event handler. Each native event is then passed to every listener in a copy-on-write
 * list. The command methods look up the whiteboard stream from that service on every call, most by
 * stream id 0 and the recording and stream-specific comment methods by the caller's id, then
 * convert it and forward the call. The listener list is the shared state, and releaseOnQuit
 * empties it when the meeting ends.
 */
package com.cydelix.sdk.manager;

import com.cydelix.sdk.callback.WhiteboardCallBack;
import com.tang.meetingsdk.IAddGraphicsData;
import com.tang.meetingsdk.IComment;
import com.tang.meetingsdk.IMeeting;
import com.tang.meetingsdk.IMeetingGroup;
import com.tang.meetingsdk.IQSStream;
import com.tang.meetingsdk.IQSStreamHelper;
import com.tang.meetingsdk.IQSStreamService;
import com.tang.meetingsdk.IQSStreamVector;
import com.tang.meetingsdk.IQSWhiteboardStream;
import com.tang.meetingsdk.IQSWhiteboardStreamEvent;
import com.tang.meetingsdk.IRemoveGraphicsData;
import com.tang.meetingsdk.PixelFormat;
import com.tang.meetingsdk.PointerHelper;
import com.tang.meetingsdk.QSStreamType;
import com.tang.meetingsdk.ReferenceHelper;
import com.tang.meetingsdk.SWIGTYPE_p_unsigned_short;
import com.tang.meetingsdk.bean.CommentInfo;
import com.tang.meetingsdk.bean.StreamInfo;
import com.tang.meetingsdk.utils.TangLogUtil;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Acts both as the native whiteboard event sink, by extending the SDK event class, and as the
 * Java-side command facade; the events it receives come only from the service it registered with
 * in resetMeeting.
 */
public class WhiteboardManager extends IQSWhiteboardStreamEvent implements IManager {
    /**
     * Set only by resetMeeting; it can become null when a meeting has no stream service, and all
     * command methods except getWhiteboardStream dereference it directly, so they require a
     * successful resetMeeting first.
     */
    private IQSStreamService streamService;
    /**
     * Copy-on-write lets the dispatch loops iterate over a snapshot while listeners are added or
     * removed from another thread, without ConcurrentModificationException.
     */
    private List<WhiteboardCallBack> whiteboardCallBackList = new CopyOnWriteArrayList<>();

    //region ===============构造管理实例================

    WhiteboardManager(IMeeting meeting) {
        // resetMeeting fails for a null meeting or one without a stream service; throwing here
        // means no instance exists without being registered for whiteboard events.
        if (!resetMeeting(null, meeting)) {
            throw new RuntimeException(WhiteboardManager.class.getName());
        }
    }

    //endregion ===============构造管理实例================

    //region===========获取回调的集合==============

    private List<WhiteboardCallBack> getWhiteboardCallBackList() {
        // Recreates the list if it is ever null, so every caller can add, remove and iterate
        // without its own null check.
        if (null == whiteboardCallBackList) {
            whiteboardCallBackList = new CopyOnWriteArrayList<>();
        }
        return whiteboardCallBackList;
    }

    //endregion===========获取回调的集合==============

    //region ===============回调================

    @Override
    public void OnAddFigure(long lStreamId, IAddGraphicsData d) {
        // Every event handler follows this pattern: the event goes to each registered listener in
        // registration order, and null entries are skipped.
        for (WhiteboardCallBack callBack : getWhiteboardCallBackList()) {
            if (null != callBack) {
                callBack.OnAddFigure(lStreamId, d);
            }
        }
    }

    /**
     * Fires when redo becomes possible or impossible on the given stream; bCan carries the new
     * state.
     */
    @Override
    public void OnCanRedoChanged(long lStreamId, boolean bCan) {
        for (WhiteboardCallBack callBack : getWhiteboardCallBackList()) {
            if (null != callBack) {
                callBack.OnCanRedoChanged(lStreamId, bCan);
            }
        }
    }

    @Override
    public void OnCanUndoChanged(long lStreamId, boolean bCan) {
        for (WhiteboardCallBack callBack : getWhiteboardCallBackList()) {
            if (null != callBack) {
                callBack.OnCanUndoChanged(lStreamId, bCan);
            }
        }
    }

    /**
     * Page clears are reported per stream and page index.
     */
    @Override
    public void OnClear(long lStreamId, long lPageIdx) {
        for (WhiteboardCallBack callBack : getWhiteboardCallBackList()) {
            if (null != callBack) {
                callBack.OnClear(lStreamId, lPageIdx);
            }
        }
    }

    @Override
    public void OnDelFigure(long lStreamId, IRemoveGraphicsData d) {
        for (WhiteboardCallBack callBack : getWhiteboardCallBackList()) {
            if (null != callBack) {
                callBack.OnDelFigure(lStreamId, d);
            }
        }
    }

    @Override
    public void OnDeleteLaserPointer(long lStreamId, long lLaserId) {
        for (WhiteboardCallBack callBack : getWhiteboardCallBackList()) {
            if (null != callBack) {
                callBack.OnDeleteLaserPointer(lStreamId, lLaserId);
            }
        }
    }

    /**
     * All six native arguments are passed through unchanged, so listeners interpret page type and
     * numbering themselves.
     */
    @Override
    public void OnPageAdd(long lStreamId, long lPageIdx, long UserId2, int nType, int nShowPageNum, int nPageType) {
        for (WhiteboardCallBack callBack : getWhiteboardCallBackList()) {
            if (null != callBack) {
                callBack.OnPageAdd(lStreamId, lPageIdx, UserId2, nType, nShowPageNum, nPageType);
            }
        }
    }

    @Override
    public void OnPageRemove(long lStreamId, long lPageIdx, long UserId2, int nPageCount) {
        for (WhiteboardCallBack callBack : getWhiteboardCallBackList()) {
            if (null != callBack) {
                callBack.OnPageRemove(lStreamId, lPageIdx, UserId2, nPageCount);
            }
        }
    }

    @Override
    public void OnResize(long lStreamId, int nPageIndex, int cx, int cy) {
        for (WhiteboardCallBack callBack : getWhiteboardCallBackList()) {
            if (null != callBack) {
                callBack.OnResize(lStreamId, nPageIndex, cx, cy);
            }
        }
    }

    @Override
    public void OnStreamAdded(QSStreamType ns, long lStreamId) {
        // Read on each event, so a change of the service's filter mode takes effect for the next
        // stream addition.
        int streamFilterMode = TangService.getInstance().getStreamFilterMode();
        // Only whiteboard additions are forwarded, and none are forwarded while the filter mode is
        // 3.
        if (ns == QSStreamType.whiteboard && 3 != streamFilterMode) {
            for (WhiteboardCallBack callBack : getWhiteboardCallBackList()) {
                if (null != callBack) {
                    callBack.OnWhiteboardStreamAdded(lStreamId);
                }
            }
        }
    }

    @Override
    public void OnStreamRemoved(QSStreamType ns, long lStreamId) {
        // Removal is not filtered by mode, so with mode 3 listeners can see a removal with no
        // matching addition.
        if (ns == QSStreamType.whiteboard) {
            for (WhiteboardCallBack callBack : getWhiteboardCallBackList()) {
                if (null != callBack) {
                    callBack.OnWhiteboardStreamRemoved(lStreamId);
                }
            }
        }
    }

    /**
     * Both the long page id and the int page index are forwarded; listeners choose which to use.
     */
    @Override
    public void OnTurnToPage(long lStreamId, long lPageIdx, long UserId2, int nPageIdx) {
        for (WhiteboardCallBack callBack : getWhiteboardCallBackList()) {
            if (null != callBack) {
                callBack.OnTurnToPage(lStreamId, lPageIdx, UserId2, nPageIdx);
            }
        }
    }

    @Override
    public void OnUpdateLaserPointer(long lStreamId, long lLaserId, int x, int y) {
        for (WhiteboardCallBack callBack : getWhiteboardCallBackList()) {
            if (null != callBack) {
                callBack.OnUpdateLaserPointer(lStreamId, lLaserId, x, y);
            }
        }
    }

    @Override
    public void OnWhiteboardInstanceAdded(long lStreamId, long lInstanceId, long lPageId, long lUserId, IComment comment) {
        for (WhiteboardCallBack callBack : getWhiteboardCallBackList()) {
            if (null != callBack) {
                callBack.OnWhiteboardInstanceAdded(lStreamId, lInstanceId, lPageId, lUserId, comment);
            }
        }
    }

    /**
     * Only the instance id arrives here, so listeners must map it back to the stream and page they
     * stored from OnWhiteboardInstanceAdded.
     */
    @Override
    public void OnWhiteboardInstanceRemoved(long lInstanceId) {
        for (WhiteboardCallBack callBack : getWhiteboardCallBackList()) {
            if (null != callBack) {
                callBack.OnWhiteboardInstanceRemoved(lInstanceId);
            }
        }
    }

    //endregion ===============回调================

//region *************************************************************************************************************

    /**
     * 绘画请求
     *
     * @param nPageIndex   页索引
     * @param strGraphData 图形数据
     * @return 请求结果 true 成功 false 失败
     */
    public boolean addFigure(long nPageIndex, String strGraphData) {
        // The stream is fetched again on each call rather than cached, so it follows whatever
        // whiteboard stream the service currently holds at id 0; the result is used without a null
        // check.
        IQSWhiteboardStream IQSWhiteboardStream = IQSStreamHelper.convert2IQSWhiteboardStream(streamService.GetStream(QSStreamType.whiteboard, 0));
        return IQSWhiteboardStream.AddFigure(nPageIndex, strGraphData);
    }

    /**
     * 插入页面
     *
     * @param nPageType 页面类型id
     * @param nCurrPage 当前页id
     * @return 成功标志
     */
    public boolean addPage(int nPageType, int nCurrPage) {
        // nCurrPage is passed with the page type so the native side can place the new page
        // relative to it.
        IQSWhiteboardStream IQSWhiteboardStream = IQSStreamHelper.convert2IQSWhiteboardStream(streamService.GetStream(QSStreamType.whiteboard, 0));
        return IQSWhiteboardStream.AddPage(nPageType, nCurrPage);
    }

    /**
     * 添加回调监听
     */

    public void addWhiteboardCallBackList(WhiteboardCallBack whiteboardCallBack) {
        // Duplicates are ignored (compared with equals), so a listener added twice still gets each
        // event once.
        if (!getWhiteboardCallBackList().contains(whiteboardCallBack)) {
            getWhiteboardCallBackList().add(whiteboardCallBack);
        }
    }
//endregion *************************************************************************************************************


    /**
     * 清空当前页面
     *
     * @param nPageIndex 页索引
     * @return 清除标志
     */
    public boolean clearPage(int nPageIndex, int nType) {
        // nType is forwarded unchanged and selects the native clear mode.
        IQSWhiteboardStream IQSWhiteboardStream = IQSStreamHelper.convert2IQSWhiteboardStream(streamService.GetStream(QSStreamType.whiteboard, 0));
        return IQSWhiteboardStream.ClearPage(nPageIndex, nType);
    }

    /*
     * 清除数据白板回调接口
     * */
    public void clearWhiteboardCallBackList() {
        // Also called from releaseOnQuit; after this no events reach any listener until new ones
        // are added.
        getWhiteboardCallBackList().clear();
    }

    /**
     * 删除图形
     *
     * @param figureId 图形id
     * @return 删除标志
     */
    public boolean delFigure(long figureId) {
        IQSWhiteboardStream IQSWhiteboardStream = IQSStreamHelper.convert2IQSWhiteboardStream(streamService.GetStream(QSStreamType.whiteboard, 0));
        // The figure id is global to the stream, so no page index is needed.
        return IQSWhiteboardStream.DelFigure(figureId);
    }

    @Override
    public synchronized void delete() {
        long cPtr = IQSWhiteboardStreamEvent.getCPtr(this);
        // After super.delete() the pointer held by the base object may no longer be valid, which
        // is why it is read into cPtr first.
        super.delete();
        // The native pointer, read before the base delete, is logged in hex after it, so the log
        // line comes after native release.
        TangLogUtil.w(String.format(Locale.getDefault(), "%s delete:ox%s", this.getClass().getSimpleName(), Long.toHexString(cPtr)), true);
    }

    @Override
    protected void finalize() {
        super.finalize();
        // Unlike delete, the pointer is read after the base finalize, so the logged value is
        // whatever the base class leaves behind.
        TangLogUtil.w(String.format(Locale.getDefault(), "%s finalize:ox%s", WhiteboardManager.class.getSimpleName(), Long.toHexString(IQSWhiteboardStreamEvent.getCPtr(this))), true);
    }

    /**
     * 获取
     *
     * @return 批注
     */
    public IComment getComment() {
        IQSWhiteboardStream IQSWhiteboardStream = IQSStreamHelper.convert2IQSWhiteboardStream(streamService.GetStream(QSStreamType.whiteboard, 0));
        return IQSWhiteboardStream.GetComment();
    }

    /**
     * 获取批注信息
     *
     * @param streamId 白板id
     * @param PageId   页面id
     * @return 批注信息
     */
    public CommentInfo getCommentInfo(long streamId, int PageId) {
        // Uses the stream-specific lookup, so a missing stream yields null here instead of an
        // exception.
        IComment comment = getComment(streamId);
        if (comment != null) {
            // Three native UINT16 out-parameters are allocated for GetPageInfoByID to fill, then
            // read back as Java ints.
            SWIGTYPE_p_unsigned_short x = ReferenceHelper.CreateUINT16();
            SWIGTYPE_p_unsigned_short y = ReferenceHelper.CreateUINT16();
            SWIGTYPE_p_unsigned_short pageType = ReferenceHelper.CreateUINT16();
            comment.GetPageInfoByID(PageId, x, y, pageType);
            return new CommentInfo(ReferenceHelper.Value4UINT16(x), ReferenceHelper.Value4UINT16(y), ReferenceHelper.Value4UINT16(pageType));
        } else {
            // With no comment object the caller still gets an object, all three fields zero, so
            // callers need no null check.
            return new CommentInfo(0, 0, 0);
        }
    }

    /**
     * 获取当前页面
     *
     * @return 返回当前页面id
     */
    public long getCurrentPageIndex() {
        IQSWhiteboardStream IQSWhiteboardStream = IQSStreamHelper.convert2IQSWhiteboardStream(streamService.GetStream(QSStreamType.whiteboard, 0));
        return IQSWhiteboardStream.GetCurrentPageIndex();
    }

    /*下一个图形id*/
    public long getNextSerial() {
        IQSWhiteboardStream IQSWhiteboardStream = IQSStreamHelper.convert2IQSWhiteboardStream(streamService.GetStream(QSStreamType.whiteboard, 0));
        return IQSWhiteboardStream.GetNextSerial();
    }

    /**
     * 获取页面总数
     *
     * @return 返回页面总数
     */
    public long getPageCount() {
        IQSWhiteboardStream IQSWhiteboardStream = IQSStreamHelper.convert2IQSWhiteboardStream(streamService.GetStream(QSStreamType.whiteboard, 0));
        return IQSWhiteboardStream.GetPageCount();
    }

    /**
     * Returns the first whiteboard stream in the service's list, or null when there is no service
     * or no whiteboard stream.
     */
    public StreamInfo getWhiteboardStream() {
        StreamInfo whiteboardStream = null;
        if (null != streamService) {
            IQSStreamVector qsStreams = streamService.LoadStreamList();
            if (qsStreams.Count() > 0) {
                for (int i = 0; i < qsStreams.Count(); i++) {
                    IQSStream iqsStream = qsStreams.GetAt(i);
                    if (iqsStream.GetStreamType() == QSStreamType.whiteboard) {
                        whiteboardStream = new StreamInfo(iqsStream.GetStreamType(), iqsStream.GetStreamId(), iqsStream.GetSourceId());
                        break;
                    }
                }
            }
            // Destroy runs after the loop whether it broke early or found nothing, so the native
            // vector is released on every path through a non-null service.
            qsStreams.Destroy();
        }
        return whiteboardStream;
    }

    public void pushRecordData(long streamId, byte[] frameBuffer, long width_, long height_, long timestamp, PixelFormat pixelFmt) {
        // Looked up by the caller's stream id; if none exists the frame is silently dropped.
        IQSWhiteboardStream IQSWhiteboardStream = IQSStreamHelper.convert2IQSWhiteboardStream(streamService.GetStream(QSStreamType.whiteboard, streamId));
        if (null != IQSWhiteboardStream) {
            // The Java byte array is converted to a native unsigned-char pointer before the push.
            IQSWhiteboardStream.PushRecordData(streamId, PointerHelper.UnsignedChar4ByteArray(frameBuffer), width_, height_, timestamp, pixelFmt);
        }
    }

    @Override
    public boolean releaseOnQuit() {
        // Only the listeners are dropped; the native event registration made in resetMeeting stays
        // in place. The result is always true.
        clearWhiteboardCallBackList();
        TangLogUtil.d("WhiteboardManager releaseOnQuit", true);
        return true;
    }

    /**
     * 删除页面
     *
     * @param nPageIndex 页索引
     * @return 删除标志
     */
    public boolean removePage(int nPageIndex) {
        IQSWhiteboardStream IQSWhiteboardStream = IQSStreamHelper.convert2IQSWhiteboardStream(streamService.GetStream(QSStreamType.whiteboard, 0));
        return IQSWhiteboardStream.RemovePage(nPageIndex);
    }

    public void removeWhiteboardCallBackList(WhiteboardCallBack whiteboardCallBack) {
        // Removing an absent listener is a no-op.
        if (getWhiteboardCallBackList().contains(whiteboardCallBack)) {
            getWhiteboardCallBackList().remove(whiteboardCallBack);
        }
    }

    @Override
    public boolean resetMeeting(IMeetingGroup meetingGroup, IMeeting meeting) {
        // A null meeting returns false without touching streamService, so the previous service
        // stays in use.
        if (null == meeting) {
            return false;
        }
        // Assigned before the null check, so a meeting without a stream service leaves
        // streamService null.
        streamService = meeting.GetStreamService();
        if (null != streamService) {
            // Registers this object as the whiteboard event handler of the new service; every
            // OnXxx callback above depends on this.
            streamService.AddStreamEvent(QSStreamType.whiteboard, this);
            return true;
        }
        return false;
    }

    /**
     * 重置页面尺寸
     *
     * @param nPageIndex 页索引
     * @param cx         宽度
     * @param cy         高度
     * @return 重置标志
     */
    public boolean resizePage(int nPageIndex, int cx, int cy) {
        IQSWhiteboardStream IQSWhiteboardStream = IQSStreamHelper.convert2IQSWhiteboardStream(streamService.GetStream(QSStreamType.whiteboard, 0));
        return IQSWhiteboardStream.ResizePage(nPageIndex, cx, cy);
    }

    /**
     * Returns false instead of throwing when no stream exists for the id; the second argument is
     * always passed as 0.
     */
    public boolean startRecord(long streamId) {
        IQSWhiteboardStream IQSWhiteboardStream = IQSStreamHelper.convert2IQSWhiteboardStream(streamService.GetStream(QSStreamType.whiteboard, streamId));
        return null != IQSWhiteboardStream && IQSWhiteboardStream.StartRecord(streamId, 0);
    }

    public boolean startShare(long streamId, long surfaceId, long shareTime) {
        // The stream is looked up by id 0 while streamId is only passed to StartShare itself.
        IQSWhiteboardStream IQSWhiteboardStream = IQSStreamHelper.convert2IQSWhiteboardStream(streamService.GetStream(QSStreamType.whiteboard, 0));
        return IQSWhiteboardStream.StartShare(streamId, surfaceId, shareTime);
    }

    public void stopRecord(long streamId) {
        // Silently does nothing when no stream matches streamId.
        IQSWhiteboardStream IQSWhiteboardStream = IQSStreamHelper.convert2IQSWhiteboardStream(streamService.GetStream(QSStreamType.whiteboard, streamId));
        if (null != IQSWhiteboardStream) {
            IQSWhiteboardStream.StopRecord();
        }
    }

    public boolean stopShare() {
        IQSWhiteboardStream IQSWhiteboardStream = IQSStreamHelper.convert2IQSWhiteboardStream(streamService.GetStream(QSStreamType.whiteboard, 0));
        return IQSWhiteboardStream.StopShare();
    }

    /**
     * 跳转页面
     *
     * @param nPageIndex 页索引
     * @return 设置标志
     */
    public boolean turnToPage(int nPageIndex) {
        IQSWhiteboardStream IQSWhiteboardStream = IQSStreamHelper.convert2IQSWhiteboardStream(streamService.GetStream(QSStreamType.whiteboard, 0));
        return IQSWhiteboardStream.TurnToPage(nPageIndex);
    }

    /**
     * 获取批注
     *
     * @param streamId 白板id
     * @return 批注
     */
    public IComment getComment(long streamId) {
        // Null-safe counterpart of getComment(): missing stream gives null rather than an
        // exception.
        IQSWhiteboardStream IQSWhiteboardStream = IQSStreamHelper.convert2IQSWhiteboardStream(streamService.GetStream(QSStreamType.whiteboard, streamId));
        return null != IQSWhiteboardStream ? IQSWhiteboardStream.GetComment() : null;
    }

    /**
     * Always returns false and frees nothing; native release goes through delete().
     */
    public boolean destroy() {
        return false;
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
