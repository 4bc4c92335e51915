/*
 * Listener for annotation events within a comment session identified by commentId. It covers
 * figures added or deleted, pages cleared, the results of adding, deleting or switching pages for
 * a user, and laser pointer moves or removal.
 */
package com.cydelix.sdk.callback;

import com.tang.meetingsdk.IAddGraphicsData;
import com.tang.meetingsdk.IRemoveGraphicsData;

public interface CommentCallBack {
    void OnAddFigure(long commentId, IAddGraphicsData data);

    void OnAddPageResult(long commentId, long userId, long pageId, int result, int width, int height);

    void OnClear(long commentId, long pageId);

    void OnDelFigure(long commentId, IRemoveGraphicsData data);

    void OnDeleteLaserPointer(long commentId, long userId);

    void OnDeletePageResult(long commentId, long userId, long pageId, int result);

    void OnSwitchPageResult(long commentId, long userId, long pageId, int result);

    /**
     * x and y give the pointer position.
     */
    void OnUpdateLaserPointer(long commentId, long userId, int x, int y);
}
