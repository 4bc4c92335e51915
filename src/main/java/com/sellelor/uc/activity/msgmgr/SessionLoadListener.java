/*
 * Fills in a session-list row once the session's peer item has been loaded. It picks a branch by
 * the item's runtime type (contact, discussion, conference or app), copies a title and an avatar
 * into the SessionInfo, and writes the title into the row only while the view holder still shows
 * that session. Items of any other type are logged and ignored.
 */
package com.sellelor.uc.activity.msgmgr;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.adapter.SessionListAdapter;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.data.AppInfo;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.msgmgr.SessionInfo;

public class SessionLoadListener<T> implements ItemCallback<T> {
    /**
     * The SessionInfo is updated in place, so the new title and avatar persist even when the row
     * is not repainted.
     */
    private SessionInfo sessionInfo;
    private SessionListAdapter.ViewHolder viewHolder;

    public SessionLoadListener(SessionListAdapter.ViewHolder viewHolder, SessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onItem(T result) {
        // T is unconstrained, so the branch is picked by instanceof. A null item matches no branch
        // and is logged as invalid.
        if (result instanceof Contacter) {
            this.updateContacter((Contacter) result);
        } else if (result instanceof Discussion) {
            this.updateDiscussion((Discussion) result);
        } else if (result instanceof Conference) {
            this.updateConference((Conference) result);
        } else if (result instanceof AppInfo) {
            this.updateAppInfo((AppInfo) result);
        } else {
            LogUtil.warn("SessionLoadListener", "onFinish->invalid result type: %s", result);
        }

    }

    private void updateContacter(Contacter contacter) {
        // The current user's own contact is titled with the localized "you" string instead of the
        // real name.
        if (SessionManager3.getInstance().getUserId() == contacter.userID) {
            this.sessionInfo.sessionTitle = MyApplication.getAppContext().getString(R.string.you);
        } else {
            this.sessionInfo.sessionTitle = contacter.realName;
        }

        this.sessionInfo.avatarUri = contacter.avatarUrl;
        // The title is written only while the holder's sessionId equals this session's id and the
        // title view exists. A holder that now shows another session keeps its text.
        if (this.sessionInfo.getChatSessionId() == this.viewHolder.sessionId && this.viewHolder.titleTv != null) {
            this.viewHolder.titleTv.setText(this.sessionInfo.sessionTitle);
        }

    }

    private void updateAppInfo(AppInfo info) {
        // the BBS app shows a localized title instead of its own name
        if (info.appId == 10488557) {
            this.sessionInfo.sessionTitle = MyApplication.getAppContext().getString(R.string.uc_session_bbs_title);
        } else {
            this.sessionInfo.sessionTitle = info.name;
        }

        this.sessionInfo.avatarUri = info.logoUrl;
        if (this.sessionInfo.getChatSessionId() == this.viewHolder.sessionId) {
            // Status "0" puts the app_close_msg text before the title and colours that prefix
            // gray. Example: a 4-character prefix and the title "Chat" give an 8-character string
            // in which characters 0 to 3 are gray.
            if ("0".equals(info.status)) {
                String title = MyApplication.getAppContext().getText(R.string.app_close_msg) + this.sessionInfo.getSessionTitle();
                int prefixLength = MyApplication.getAppContext().getText(R.string.app_close_msg).length();
                SpannableStringBuilder builder = new SpannableStringBuilder(title);
                builder.clearSpans();
                // INCLUSIVE_INCLUSIVE lets the gray span also cover text later inserted at either
                // edge of the prefix.
                builder.setSpan(new ForegroundColorSpan(Color.GRAY), 0, prefixLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                this.viewHolder.titleTv.setText(builder);
            } else {
                this.viewHolder.titleTv.setText(this.sessionInfo.sessionTitle);
            }
        }

    }

    /**
     * Discussions copy name and avatarUrl as they are. Unlike the contact path, no title is
     * substituted.
     */
    public void updateDiscussion(Discussion discussion) {
        this.sessionInfo.sessionTitle = discussion.name;
        this.sessionInfo.avatarUri = discussion.avatarUrl;
        if (this.sessionInfo.getChatSessionId() == this.viewHolder.sessionId && this.viewHolder.titleTv != null) {
            this.viewHolder.titleTv.setText(this.sessionInfo.sessionTitle);
        }

    }

    private void updateConference(Conference conference) {
        // A null conference leaves both the SessionInfo and the row untouched.
        if (conference == null) {
            return;
        }
        this.sessionInfo.sessionTitle = conference.confName;
        // The avatar value comes from AvatarUtil.getConferenceAvatarKey, not from a field of the
        // conference.
        this.sessionInfo.avatarUri = AvatarUtil.getConferenceAvatarKey(conference);

        // Besides matching the session id, the title view's tag must be this SessionInfo or unset,
        // so a row tagged for another session is left alone.
        if (this.viewHolder.sessionId == this.sessionInfo.getChatSessionId() && (this.viewHolder.titleTv.getTag() == this.sessionInfo || this.viewHolder.titleTv.getTag() == null)) {
            this.viewHolder.titleTv.setText(this.sessionInfo.sessionTitle);
            // Conference rows also redraw the avatar area, which needs every conference-specific
            // view from the holder.
            AvatarUtil.setSessionAvatar(this.sessionInfo, this.sessionInfo.avatarUri, this.viewHolder.confLogoArea, this.viewHolder.confAvatarIv, this.viewHolder.groupAvatarView, this.viewHolder.confPhoneIv, this.viewHolder.confStartDateTv, this.viewHolder.titleTv);
        }

    }
}
