/*
 * Listener for desktop sharing identified by shareId: share start and stop, stream add and remove,
 * view size and rectangle, resize with rotation, and device status. It also carries the annotation
 * events of CommentCallBack, keyed by shareId, plus undo and redo availability and a rob-share
 * status inherited from IRobShareStatus.
 */
package com.cydelix.sdk.callback;

import com.tang.meetingsdk.IAddGraphicsData;
import com.tang.meetingsdk.IRemoveGraphicsData;
import com.tang.meetingsdk.Rect;
import com.tang.meetingsdk.Size;

public interface DesktopCallBack extends IRobShareStatus {
    void OnAddFigure(long shareId, IAddGraphicsData data);

    void OnCanRedoChanged(long shareId, boolean canRedo);

    void OnCanUndoChanged(long shareId, boolean canUndo);

    void OnClear(long shareId, long pageId);

    void OnDelFigure(long shareId, IRemoveGraphicsData data);

    void OnDeleteLaserPointer(long shareId, long userId);

    void OnDesktopShareRect(long shareId, Rect rect);

    void OnDesktopShareStopFailed(long shareId, long userId, long errorCode);

    void OnDesktopViewSize(long shareId, Size size);

    void OnPageAdd(long shareId, long userId, long pageId, int result, int width, int height);

    void OnPageRemove(long shareId, long userId, long pageId, int result);

    void OnResize(long shareId, int width, int height, int rotation);

    /**
     * Redeclares the inherited IRobShareStatus method; implementers write one body that serves
     * both.
     */
    @Override
    void OnRobShareStatus(long status);

    void OnTurnToPage(long shareId, long userId, long pageId, int result);

    void OnUpdateLaserPointer(long shareId, long userId, int x, int y);

    void onDesktopCommentClosed(long shareId);

    /**
     * Reports the comment session opened on this share, with the user and the size.
     */
    void onDesktopCommentOpened(long shareId, long commentId, long userId, long width, long height);

    void onDesktopDeviceStatus(long shareId, int status);

    void onDesktopShareStarted(long shareId, long userId, long streamId, long width, long height);

    void onDesktopShareStopped(long shareId);

    void onDesktopStreamAdded(long streamId);

    void onDesktopStreamRemoved(long streamId);
}
