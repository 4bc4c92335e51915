/*
 * Declares the whiteboard events an implementer receives: figures added or deleted, undo and redo
 * availability changes, page clears, additions, removals and turns, resizes, laser pointer updates
 * and deletions, and whiteboard instances and streams arriving or leaving. Most methods take the
 * whiteboard id first; the instance callbacks key on a document id and the stream callbacks on a
 * stream id.
 */
package com.cydelix.sdk.callback;

import com.tang.meetingsdk.IAddGraphicsData;
import com.tang.meetingsdk.IComment;
import com.tang.meetingsdk.IRemoveGraphicsData;

public interface WhiteboardCallBack {

    void OnAddFigure(long uWhiteboardID, IAddGraphicsData pAddGraphicsData);

    void OnCanRedoChanged(long uWhiteboardID, boolean bCanRedo);

    void OnCanUndoChanged(long uWhiteboardID, boolean bCanUndo);

    void OnClear(long uWhiteboardID, long uPageID);

    void OnDelFigure(long uWhiteboardID, IRemoveGraphicsData pRemoveGraphics);

    void OnDeleteLaserPointer(long uWhiteboardID, long uID);

    void OnPageAdd(long uWhiteboardID, long uInstanceID, long uPageID, int dwLeftNum, int dwRightNum, int dwPageCount);

    void OnPageRemove(long uWhiteboardID, long uInstanceID, long uPageID, int dwPageCount);

    void OnResize(long uWhiteboardID, int nWidth, int nHeight, int nPageCount);

    void OnTurnToPage(long uWhiteboardID, long uInstanceID, long uPageID, int dwPageCount);

    void OnUpdateLaserPointer(long uWhiteboardID, long uID, int eBoundaryType, int dwPageCount);

    void OnWhiteboardInstanceAdded(long uDocID, long uWhiteboardID, long uName, long uLDU, IComment pIComment);

    void OnWhiteboardInstanceRemoved(long uDocID);

    void OnWhiteboardStreamAdded(long uStreamID);

    void OnWhiteboardStreamRemoved(long uStreamID);

}
