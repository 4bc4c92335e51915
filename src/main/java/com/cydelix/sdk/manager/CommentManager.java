/*
 * Wraps one annotation object, and all page, laser-pointer and graphics commands are forwarded
 * straight to the held IComment. It also registers itself as that object's event sink, so each
 * native event is passed on to every registered CommentCallBack. The constructor and reset both
 * attach the sink and throw NullEventException on null, so the forwarding methods can dereference
 * iComment without checks. Listeners live in a copy-on-write list, and releaseOnQuit detaches the
 * sink. The manager reports no tie to a meeting or meeting group, so rebinding goes through reset
 * rather than resetMeeting.
 */
package com.cydelix.sdk.manager;

import com.cydelix.sdk.callback.CommentCallBack;
import com.tang.meetingsdk.IAddGraphicsData;
import com.tang.meetingsdk.IComment;
import com.tang.meetingsdk.ICommentEvent;
import com.tang.meetingsdk.IMeeting;
import com.tang.meetingsdk.IMeetingGroup;
import com.tang.meetingsdk.IMemeoryRender;
import com.tang.meetingsdk.IRemoveGraphicsData;
import com.tang.meetingsdk.exception.NullEventException;
import com.tang.meetingsdk.utils.TangLogUtil;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 批注相关逻辑.
 */

public class CommentManager extends ICommentEvent implements IManager {


    /**
     * Copy-on-write, so each On* loop iterates a snapshot: a callback that registers or
     * unregisters another during dispatch affects only later events, and no
     * ConcurrentModificationException can occur.
     */
    private List<CommentCallBack> commentCallBackList = new CopyOnWriteArrayList<>();

    /**
     * Each public command method dereferences this without a null check, relying on the
     * constructor and reset having rejected null.
     */
    private IComment iComment;

    /**
     * Created with the manager; every add, remove and dispatch path goes through this getter and
     * never through the raw field.
     */
    private List<CommentCallBack> getCommentCallBackList() {
        if (commentCallBackList == null) {
            commentCallBackList = new CopyOnWriteArrayList<>();
        }
        return commentCallBackList;
    }

    CommentManager(IComment comment) {
        this.iComment = comment;
        if (this.iComment != null) {
            // Registering this object is what makes the native side invoke the On* overrides
            // below; without it no events reach the callbacks.
            this.iComment.SetEvent(this);
        } else {
            throw new NullEventException();
        }
    }

    public boolean AddPage(int i, int i1) {
        return iComment.AddPage(i, i1);
    }

    public long AssociateID() {
        return iComment.AssociateID();
    }

    public boolean ClearPage(int i, int i1) {
        return iComment.ClearPage(i, i1);
    }

    public int CurrentPage() {
        return iComment.CurrentPage();
    }

    public boolean DeleteLaserPoint() {
        return iComment.DeleteLaserPoint();
    }

    public boolean DeletePage(int i) {
        return iComment.DeletePage(i);
    }

    public long GetNextSerial() {
        return iComment.GetNextSerial();
    }

    public long GroupID() {
        return iComment.GroupID();
    }

    @Override
    public void OnAddFigure(long l, IAddGraphicsData iAddGraphicsData) {
        // Every dispatch method follows this pattern. Null entries are skipped because
        // addCommentCallBackList does not reject null, though its contains check allows at most
        // one null entry.
        for (CommentCallBack commentCallBack : getCommentCallBackList()) {
            if (commentCallBack != null) {
                commentCallBack.OnAddFigure(l, iAddGraphicsData);
            }
        }
    }

    @Override
    public void OnAddPageResult(long l, long l1, long l2, int i, int i1, int i2) {
        for (CommentCallBack commentCallBack : getCommentCallBackList()) {
            if (commentCallBack != null) {
                commentCallBack.OnAddPageResult(l, l1, l2, i, i1, i2);
            }
        }
    }

    @Override
    public void OnClear(long l, long l1) {
        for (CommentCallBack commentCallBack : getCommentCallBackList()) {
            if (commentCallBack != null) {
                commentCallBack.OnClear(l, l1);
            }
        }
    }

    @Override
    public void OnDelFigure(long l, IRemoveGraphicsData iRemoveGraphicsData) {
        for (CommentCallBack commentCallBack : getCommentCallBackList()) {
            if (commentCallBack != null) {
                commentCallBack.OnDelFigure(l, iRemoveGraphicsData);
            }
        }
    }

    @Override
    public void OnDeleteLaserPointer(long l, long l1) {
        for (CommentCallBack commentCallBack : getCommentCallBackList()) {
            if (commentCallBack != null) {
                commentCallBack.OnDeleteLaserPointer(l, l1);
            }
        }
    }

    @Override
    public void OnDeletePageResult(long l, long l1, long l2, int i) {
        for (CommentCallBack commentCallBack : getCommentCallBackList()) {
            if (commentCallBack != null) {
                commentCallBack.OnDeletePageResult(l, l1, l2, i);
            }
        }
    }

    @Override
    public void OnSwitchPageResult(long l, long l1, long l2, int i) {
        for (CommentCallBack commentCallBack : getCommentCallBackList()) {
            if (commentCallBack != null) {
                commentCallBack.OnSwitchPageResult(l, l1, l2, i);
            }
        }
    }

    @Override
    public void OnUpdateLaserPointer(long l, long l1, int i, int i1) {
        for (CommentCallBack commentCallBack : getCommentCallBackList()) {
            if (commentCallBack != null) {
                commentCallBack.OnUpdateLaserPointer(l, l1, i, i1);
            }
        }
    }

    public int PageCount() {
        return iComment.PageCount();
    }

    public long ProviderID() {
        return iComment.ProviderID();
    }

    public void PullGraphics(int i) {
        iComment.PullGraphics(i);
    }

    public boolean RemoveGraphic(long l) {
        return iComment.RemoveGraphic(l);
    }

    public void SetRender(IMemeoryRender iMemeoryRender) {
        iComment.SetRender(iMemeoryRender);
    }

    public boolean SwitchPage(int i) {
        return iComment.SwitchPage(i);
    }

    public boolean UpdateLaserPointer(double v, double v1) {
        return iComment.UpdateLaserPointer(v, v1);
    }

    public boolean UpdateShapeInfo(long l, String string) {
        return iComment.UpdateShapeInfo(l, string);
    }

    /**
     * The contains check keeps each callback registered once: adding the same listener twice
     * leaves one entry, so it still receives each event exactly once.
     */
    public void addCommentCallBackList(CommentCallBack commentCallBack) {
        if (!getCommentCallBackList().contains(commentCallBack)) {
            getCommentCallBackList().add(commentCallBack);
        }
    }

    public void clearDesktopCallBackList() {
        // Only the listeners are dropped; the native sink stays attached, so later events are
        // received and dispatched to nobody until a callback is added again.
        getCommentCallBackList().clear();
    }

    /**
     * Logs after the native delete, tagged with the proxy pointer value read by getCPtr before it.
     */
    @Override
    public synchronized void delete() {
        long cPtr = getCPtr(this);
        super.delete();
        TangLogUtil.w(String.format(Locale.getDefault(), "%s delete:ox%s", getClass().getSimpleName(),
                Long.toHexString(cPtr)), true);
    }

    @Override
    protected void finalize() {
        // Unlike delete, the pointer is read after super.finalize has run, so the log shows
        // whatever value the proxy holds at that point.
        super.finalize();
        TangLogUtil.w(String.format(Locale.getDefault(), "%s finalize:ox%s", CommentManager.class.getSimpleName(),
                Long.toHexString(getCPtr(this))), true);
    }

    @Override
    public boolean isMeetingGroupRelated() {
        // Returning false for both the meeting-group and meeting checks, together with the no-op
        // resetMeeting below, leaves reset as the only way to rebind this manager.
        return false;
    }

    @Override
    public boolean isMeetingRelated() {
        return false;
    }

    @Override
    public boolean releaseOnQuit() {
        if (iComment != null) {
            // Detaching the sink stops native events from calling into this object, while the
            // callback list is left intact; the result is true even when iComment is null.
            iComment.SetEvent(null);
        }
        return true;
    }

    @Override
    public boolean resetMeeting(IMeetingGroup iMeetingGroup, IMeeting iMeeting) {
        return false;
    }

    public void removeCommentCallBackList(CommentCallBack commentCallBack) {
        // Removing a callback that was never registered is a no-op.
        if (getCommentCallBackList().contains(commentCallBack)) {
            getCommentCallBackList().remove(commentCallBack);
        }
    }

    void reset(IComment comment) {
        // The field is assigned before the null check, so a null argument leaves iComment null and
        // then throws. Registered callbacks are kept, so existing listeners receive events from
        // the new object.
        this.iComment = comment;
        if (this.iComment != null) {
            this.iComment.SetEvent(this);
        } else {
            throw new NullEventException();
        }
    }

}
