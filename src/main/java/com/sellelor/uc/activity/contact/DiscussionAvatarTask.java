/*
 * Loads one discussion off the UI thread, then on the UI thread draws its avatar into an image
 * view and passes the discussion to an optional callback. doInBackground asks the
 * DiscussionManager singleton for the discussion and returns null on any failure, so onPostExecute
 * does nothing in that case. Before drawing, the view's group_avatar_tag is compared with the
 * requested id, so a view now tagged with another discussion is not overwritten.
 */
package com.sellelor.uc.activity.contact;

import android.os.AsyncTask;
import android.widget.ImageView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.DiscussionManager;

public class DiscussionAvatarTask extends AsyncTask<Object, Integer, Discussion> {

    private static final String LOG_TAG = "J";

    private ImageView avatarView;
    /**
     * Id of the discussion to fetch; onPostExecute also compares it with the view's tag.
     */
    private int discussionId;
    private ItemCallback<Discussion> callback;

    public DiscussionAvatarTask(ImageView avatarView, int discussionId, ItemCallback<Discussion> callback) {
        this.avatarView = avatarView;
        this.discussionId = discussionId;
        this.callback = callback;
    }

    @Override
    protected Discussion doInBackground(Object... params) {
        LogUtil.info(LOG_TAG, "doInBackground, discussionID = %d", discussionId);
        ReturnMessage message = DiscussionManager.getInstance().getDiscussion(discussionId);
        // A successful message with a null body also counts as failure and yields null.
        if (message.isSuccess() && message.body != null) {
            return (Discussion) message.body;
        }

        LogUtil.warn(LOG_TAG, "getDiscussionGroup->get discussion failed: errorCode = %d", message.errorCode);
        return null;
    }

    @Override
    protected void onPostExecute(Discussion dis) {
        if (dis != null) {
            Integer tagId = (Integer) avatarView.getTag(R.id.group_avatar_tag);
            // A missing tag lets the draw go ahead; a tag with another id, e.g. tag 12 while
            // discussionId is 7, skips the draw and only logs it.
            if (tagId == null || discussionId == tagId) { // 放在tag中的群id与当前处理的一致
                LogUtil.info(LOG_TAG, "is_display =" + dis.type);
                // A discussion that is neither group nor project type leaves the view unchanged.
                if (dis.isGroupType()) { // 群组
                    AvatarUtil.setGroupAvatar(avatarView, dis.avatarUrl);
                } else if (dis.isProjectType()) { // 项目
                    AvatarUtil.setProjectAvatar(avatarView, dis.avatarUrl);
                }
            } else {
                LogUtil.info(LOG_TAG, "onPostExecute->tag of view not match: tagId = %s, discussionId = %d", tagId,
                    discussionId);
            }

            // The callback runs even when the tag did not match, so the caller still gets the
            // discussion when its avatar was not drawn.
            if (callback != null) {
                callback.onItem(dis);
            }
        }
    }

}
