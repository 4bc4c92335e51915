/*
 * Completion callback that copies a loaded conference's name and avatar key into a session row's
 * SessionInfo. If the row's view holder still shows that session, it also repaints the title and
 * avatar. onComplete casts its result to Conference before handing it on.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.activity.CompletionCallback;
import com.sellelor.uc.adapter.SessionListAdapter;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.msgmgr.SessionInfo;

public class ConferenceSessionCallback<T> implements CompletionCallback<T> {
    private SessionInfo sessionInfo;
    private SessionListAdapter.ViewHolder viewHolder;

    public ConferenceSessionCallback(SessionListAdapter.ViewHolder holder, SessionInfo info) {
        this.sessionInfo = info;
        this.viewHolder = holder;
    }

    private void updateSessionView(Conference conf, boolean isSuccess, String avatarUri) {
        // A null conference leaves both the session data and the row untouched.
        if (conf == null) {
            return;
        }
        sessionInfo.sessionTitle = conf.confName;
        sessionInfo.avatarUri = AvatarUtil.getConferenceAvatarKey(conf);
        // Holders can be reused for other rows, so the view is repainted only if it still has this
        // session id and its title tag is this SessionInfo or unset. The SessionInfo fields are
        // updated either way.
        if (viewHolder.sessionId == sessionInfo.getChatSessionId() &&
                (viewHolder.titleTv.getTag() == sessionInfo || viewHolder.titleTv.getTag() == null)) {
            viewHolder.titleTv.setText(sessionInfo.sessionTitle);
            // On success the avatar is drawn using the avatarUri passed in. Otherwise the plain
            // path is used, which also gets the phone icon view.
            if (isSuccess) {
                AvatarUtil.setSessionAvatarWithText(sessionInfo, sessionInfo.avatarUri, viewHolder.confLogoArea, viewHolder.confAvatarIv, viewHolder.groupAvatarView, viewHolder.confStartDateTv, viewHolder.titleTv, avatarUri);
            } else {
                AvatarUtil.setSessionAvatar(sessionInfo, sessionInfo.avatarUri, viewHolder.confLogoArea, viewHolder.confAvatarIv, viewHolder.groupAvatarView, viewHolder.confPhoneIv, viewHolder.confStartDateTv, viewHolder.titleTv);
            }
        }
    }

    @Override
    public void onComplete(T conference, boolean isSuccess, String avatarUri) {
        updateSessionView((Conference) conference, isSuccess, avatarUri);
    }
}
