/*
 * Fills one conversation row in search results, using the view fields inherited from the session
 * list's view holder. createView inflates the row and stores the holder as its tag. bindView then
 * writes the time and a content line with the first keyword match colored. It next picks the title
 * and avatar from the high part of the chat session id. When a title or avatar is not yet known,
 * it starts an asynchronous load that reports back through a SessionLoadListener holding this
 * holder and the item; conference rows may use loadConference for this. useMsgContent switches
 * rows from describing the session to describing the last message and its sender. showTime,
 * useMsgContent and keyword only take effect at the next bindView.
 */
package com.sellelor.uc.activity.search;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.ChatMessageId;
import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.uc.R;
import com.sellelor.uc.adapter.SessionListAdapter;
import com.sellelor.uc.activity.msgmgr.SessionLoadListener;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.CodecUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.widget.EmojiTextView;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.MessageHelper;
import com.sellelor.uc.biz.msgmgr.SessionInfo;

/**
 * ViewHolder class.
 */
public class SearchSessionHolder extends SessionListAdapter.ViewHolder implements SearchItemView<SessionInfo> {
    /**
     * This flag only decides whether time text is written; bindView sets the time view's
     * visibility separately.
     */
    private boolean showTime = true;

    /**
     * When true, several branches read item.lastMsg and its sender directly, so a last message is
     * expected on every bound item.
     */
    private boolean useMsgContent;
    /**
     * This field is stored but not read anywhere in this class.
     */
    public boolean mainSearch;

    /**
     * A null keyword turns off highlighting.
     */
    private String keyword;

    public SearchSessionHolder(boolean mainSearch) {
        super();
        this.mainSearch = mainSearch;
    }

    /**
     * 加载会议信息
     */
    public void loadConference(SessionInfo item) {
        // An iCalendar payload takes priority. Without one, the conference is loaded by ids
        // derived from the last message, or from the session id when there is no message.
        String strIcal = MessageHelper.getIcalendar(item.lastMsg);
        SessionLoadListener<Conference> conferenceLoadListener = new SessionLoadListener<>(this, item);
        if (!TextUtils.isEmpty(strIcal)) {
            new com.sellelor.uc.activity.conf.ConferenceLoadTask(strIcal, item.lastMsg, conferenceLoadListener)
                .executeOnExecutor(ExecutorUtil.fileExecutor);
        } else {
            // The chat's user id goes to both id-based loads below.
            int userID = item.getChatJID().userID;
            Message msg = item.lastMsg;
            long confId;
            // With no message, the low half stays 0. For example, a session low part of 5 gives
            // confId 5 << 32, which is split back into 5 and 0 below.
            if (msg == null) {
                // 会议Id的高32位取chatSessionId的低32位
                confId = (long) item.getChatSessionIdLow() << 32;
            } else {
                // A positive transferProgress is passed as the first id with 0L as the second, and
                // the method returns before the id-based load.
                int logMarkId = msg.transferProgress;
                if (logMarkId > 0) {
                    new com.sellelor.uc.activity.conf.ConferenceLoadTask(logMarkId, 0L, userID, conferenceLoadListener)
                        .executeOnExecutor(ExecutorUtil.fileExecutor);
                    return;
                }
                confId = MessageHelper.getConfId(msg);
            }
            // The 64-bit id is split into two ints: the shifted value gives the high 32 bits and
            // the plain cast gives the low 32 bits.
            new com.sellelor.uc.activity.conf.ConferenceLoadTask((int) (confId >> 32), (int) confId, userID,
                conferenceLoadListener).executeOnExecutor(ExecutorUtil.fileExecutor);
        }
    }

    @Override
    public View createView(Context context) {
        // The row is inflated without a parent, and the found views are stored in the fields
        // inherited from the base holder.
        View view = LayoutInflater.from(context).inflate(R.layout.msg_session_search_item, null);
        portraitView = ((ImageView) view.findViewById(R.id.common_portrait_iv));
        userStateView = ((ImageView) view.findViewById(R.id.common_userstate_iv));
        newNumView = ((TextView) view.findViewById(R.id.session_item_newnum_tv));
        contentView = ((EmojiTextView) view.findViewById(R.id.session_item_content_tv));
        timeView = ((TextView) view.findViewById(R.id.session_item_time_tv));
        titleView = ((TextView) view.findViewById(R.id.session_item_title_tv));
        avatarArea = view.findViewById(R.id.common_avatar_area);
        groupAvatarArea = view.findViewById(R.id.common_group_avatar);
        ownerAvatarView = (ImageView) view.findViewById(R.id.group_owner_avatar);
        firstMemberAvatarView = (ImageView) view.findViewById(R.id.group_first_member_avatar);
        confMsgArea = view.findViewById(R.id.conf_msg_logo_area);
        confAvatarView = (ImageView) view.findViewById(R.id.conf_avatar_iv);
        confPhoneAvatarView = (ImageView) view.findViewById(R.id.conf_avatar_phone_iv);
        confStartDateView = (TextView) view.findViewById(R.id.conf_start_date_tv);
        arrowView = (ImageView) view.findViewById(R.id.arrow_iv);
        // The tag lets an adapter get this holder back from a recycled row.
        view.setTag(this);
        return view;
    }

    /**
     * 设置状态的值
     */
    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    @Override
    public void bindView(Context context, SessionInfo item) {
        // The session id is recorded on the holder before any content is bound.
        sessionId = item.getChatSessionId();
        // Time text is written only when there is a last message and showTime is set; the branches
        // below decide whether the time view is visible.
        if (item.lastMsg != null && showTime) {
            timeView.setText(DateTimeUtil.formatTimeOrMonthDay(context, item.getSortTime()));
        }
        String content = "";
        // A sessionType above 1 means several matches in one session. The content becomes a count,
        // the arrow shows and the time hides. For example, 4 is formatted into
        // search_msg_muti_result, and tapping leads to MutiSearchMsgActivity's per-message list.
        if (item.sessionType > 1) {
            content = String.format(context.getString(R.string.search_msg_muti_result), item.sessionType);
            arrowView.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.GONE);
        } else {
            arrowView.setVisibility(View.GONE);
            timeView.setVisibility(View.VISIBLE);
            // With useMsgContent the line is the last message's formatted text; otherwise it is
            // the session's own description.
            if (useMsgContent) {
                if (item.lastMsg != null) {
                    content = item.lastMsg.formatContent(true);
                }
            } else {
                content = item.getLastMsgDesc();
            }
            // Chat text messages and meeting text contents go through buildSpannableText and are
            // then turned back into a String, so only the plain text of the result is kept.
            if (item.lastMsg != null && item.lastMsg.appId == AppId.AppChat.getValue()
                && item.lastMsg.protocolId == ChatMessageId.TextContent.getValue()) {
                SpannableString buildSpannableText = CodecUtil.buildSpannableText(context, content, false);
                content = buildSpannableText.toString();
            }
            else if (item.lastMsg != null && item.lastMsg.appId == AppId.AppMeeting.getValue()) {
                Object msgBody = item.lastMsg.getContent();
                if (msgBody instanceof TextContent) {
                    TextContent textCMD = (TextContent) msgBody;
                    // For meeting messages the text body is appended to the content already chosen
                    // above.
                    content += textCMD.text;
                    SpannableString buildSpannableText = CodecUtil.buildSpannableText(context, content, false);
                    content = buildSpannableText.toString();
                }
            }
        }
        SpannableStringBuilder spannableBuilder = null;
        if (keyword != null && content != null) {
            if (content instanceof String) {
                // indexOf is case-sensitive and finds only the first match. For content "hello
                // world" and keyword "wor", characters 6 to 9 are colored.
                int co = content.indexOf(keyword);
                if (co != -1) {
                    spannableBuilder = new SpannableStringBuilder(content);
                    // An exclusive-exclusive span does not grow if text is later inserted at
                    // either edge of the match.
                    spannableBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.search_history_color)), co, co + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if ((Object) content instanceof SpannableString) {
                int co = content.toString().indexOf(keyword);
                if (co != -1) {
                    spannableBuilder = new SpannableStringBuilder(content);
                    spannableBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.search_history_color)), co, co + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        if (spannableBuilder != null) {
            contentView.setText(spannableBuilder);
        } else {
            contentView.setText(content);
        }
        // Rows are chosen by the high part of the chat session id. Each branch sets the visibility
        // of every avatar area, because a recycled holder may still show another type's layout.
        // Only a group row without its title or avatar hides the portrait.
        portraitView.setVisibility(View.VISIBLE);
        // For a one-to-one chat, the default portrait is shown first so a recycled row never keeps
        // another contact's image while loading.
        if (item.getChatSessionIdHigh() == Constants2.chatNormalType) {
            avatarArea.setVisibility(View.VISIBLE);
            groupAvatarArea.setVisibility(View.GONE);
            confMsgArea.setVisibility(View.GONE);
            portraitView.setImageResource(R.drawable.im_contacter_card_default_portrait);
            // The contact is the last message's sender when useMsgContent is set; otherwise it is
            // the low 32 bits of the session id, taken by the int cast.
            int contactID = 0;
            if (item.lastMsg != null && useMsgContent) {
                contactID = item.lastMsg.from.userID;
            } else {
                contactID = (int) item.getChatSessionId();
            }
            // The value from getContacterName is used as the avatar URL, and the label is used as
            // the display name.
            String avatarUrl = ContacterManager.getInstance().getContacterName(contactID);
            String displayName = ContacterManager.getInstance().getContacterLabel(contactID);
            if (!TextUtils.isEmpty(avatarUrl)) {
                item.avatarUri = avatarUrl;
            }
            // If either value is missing, the avatar is fetched with a callback and titleView is
            // not written on this path.
            if (TextUtils.isEmpty(avatarUrl) || TextUtils.isEmpty(displayName)) {
                AvatarUtil.setContacterAvatarWithCallback(portraitView, contactID, new SessionLoadListener(this, item));
            } else {
                AvatarUtil.setAvatarByUrl(portraitView, null, avatarUrl);
                titleView.setText(displayName);
            }
        } else if (item.getChatSessionIdHigh() == Constants2.chatDiscussionType) {
            if (useMsgContent) {
                avatarArea.setVisibility(View.VISIBLE);
                groupAvatarArea.setVisibility(View.GONE);
                confMsgArea.setVisibility(View.GONE);
                portraitView.setImageResource(R.drawable.im_contacter_card_default_portrait);
                String avatarUrl = ContacterManager.getInstance().getContacterName(item.lastMsg.from.getUserID());
                if (!TextUtils.isEmpty(avatarUrl)) {
                    item.avatarUri = avatarUrl;
                }
                // Writing the sender name into item.sessionTitle changes the item itself, so later
                // binds of the same item see it.
                item.sessionTitle = item.getLastMsgSenderName();
                if (TextUtils.isEmpty(item.avatarUri)) {
                    AvatarUtil.setContacterAvatarWithCallback(portraitView, item.lastMsg.from.getUserID(), new SessionLoadListener(this, item));
                } else {
                    AvatarUtil.setAvatarByUrl(portraitView, null, item.avatarUri);
                    titleView.setText(item.sessionTitle);
                }
            } else {
                avatarArea.setVisibility(View.VISIBLE);
                groupAvatarArea.setVisibility(View.GONE);
                confMsgArea.setVisibility(View.GONE);
                int groupID = (int) item.getChatSessionId();
                // An untitled discussion loads its avatar asynchronously by group id; a titled one
                // shows the default project avatar from avatarUri.
                if (TextUtils.isEmpty(item.sessionTitle)) {
                    AvatarUtil.setDiscussionAvatar(portraitView, groupID, new SessionLoadListener(this, item));
                } else {
                    AvatarUtil.setProjectDefaultAvatar(portraitView, item.avatarUri);
                    titleView.setText(item.sessionTitle);
                }
            }
        } else if (item.getChatSessionIdHigh() == Constants2.chatGroupType) {
            if (useMsgContent) {
                avatarArea.setVisibility(View.VISIBLE);
                groupAvatarArea.setVisibility(View.GONE);
                confMsgArea.setVisibility(View.GONE);
                portraitView.setImageResource(R.drawable.im_contacter_card_default_portrait);
                String avatarUrl = ContacterManager.getInstance().getContacterName(item.lastMsg.from.getUserID());
                if (!TextUtils.isEmpty(avatarUrl)) {
                    item.avatarUri = avatarUrl;
                }
                item.sessionTitle = item.getLastMsgSenderName();
                if (TextUtils.isEmpty(item.avatarUri)) {
                    AvatarUtil.setContacterAvatarWithCallback(portraitView, item.lastMsg.from.getUserID(), new SessionLoadListener(this, item));
                } else {
                    AvatarUtil.setAvatarByUrl(portraitView, null, item.avatarUri);
                    titleView.setText(item.sessionTitle);
                }
            } else {
                confMsgArea.setVisibility(View.GONE);
                int groupID = (int) item.getChatSessionId();
                // A group missing its title or avatar shows both areas with the portrait hidden,
                // while the multi-chat views are filled asynchronously.
                if (TextUtils.isEmpty(item.sessionTitle) || TextUtils.isEmpty(item.avatarUri)) {
                    avatarArea.setVisibility(View.VISIBLE);
                    groupAvatarArea.setVisibility(View.VISIBLE);
                    portraitView.setVisibility(View.GONE);
                    AvatarUtil.setMultiChatAvatarViews(groupAvatarArea, ownerAvatarView, firstMemberAvatarView, portraitView, groupID, new SessionLoadListener(this, item));
                } else {
                    // A comma in avatarUri, as in "a,b", means several member avatars and uses the
                    // group area; a single URL uses the single portrait.
                    if (item.avatarUri.contains(",")) {
                        avatarArea.setVisibility(View.GONE);
                        groupAvatarArea.setVisibility(View.VISIBLE);
                    } else {
                        avatarArea.setVisibility(View.VISIBLE);
                        groupAvatarArea.setVisibility(View.GONE);
                    }
                    AvatarUtil.setMultiChatAvatar(ownerAvatarView, firstMemberAvatarView, portraitView, item.avatarUri, groupID);
                    titleView.setText(item.sessionTitle);
                }
            }
        } else if (item.getChatSessionIdHigh() == Constants2.chatCloudFileType) {
            avatarArea.setVisibility(View.VISIBLE);
            groupAvatarArea.setVisibility(View.GONE);
            confMsgArea.setVisibility(View.GONE);
            portraitView.setImageResource(R.drawable.im_contacter_card_default_portrait);
            if (useMsgContent) {
                String avatarUrl = ContacterManager.getInstance().getContacterName(item.lastMsg.from.getUserID());
                if (!TextUtils.isEmpty(avatarUrl)) {
                    item.avatarUri = avatarUrl;
                }
                item.sessionTitle = item.getLastMsgSenderName();
                if (TextUtils.isEmpty(item.avatarUri)) {
                    AvatarUtil.setContacterAvatarWithCallback(portraitView, item.lastMsg.from.getUserID(), new SessionLoadListener(this, item));
                } else {
                    AvatarUtil.setAvatarByUrl(portraitView, null, item.avatarUri);
                    titleView.setText(item.sessionTitle);
                }
            } else {
                avatarArea.setVisibility(View.VISIBLE);
                groupAvatarArea.setVisibility(View.GONE);
                confMsgArea.setVisibility(View.GONE);
                int groupID = (int) item.getChatSessionId();
                if (TextUtils.isEmpty(item.sessionTitle)) {
                    LogUtil.info("SessionHolder", "cloud chat groupID: " + groupID);
                    // Untitled cloud-file sessions use the discussion avatar loader with the cloud
                    // group id.
                    AvatarUtil.setDiscussionAvatar(portraitView, groupID, new SessionLoadListener(this, item));
                } else {
                    AvatarUtil.setCloudGroupAvatar(portraitView, item.avatarUri);
                    titleView.setText(item.sessionTitle);
                }
            }
        } else if (item.getChatSessionIdHigh() == Constants2.notifyAppType) {
            avatarArea.setVisibility(View.VISIBLE);
            groupAvatarArea.setVisibility(View.GONE);
            confMsgArea.setVisibility(View.GONE);
            portraitView.setVisibility(View.VISIBLE);
            portraitView.setImageResource(R.drawable.msg_system);
            titleView.setText(item.getSessionTitle());
        } else if (item.getChatSessionIdHigh() == Constants2.organizationAppType) {
            avatarArea.setVisibility(View.VISIBLE);
            groupAvatarArea.setVisibility(View.GONE);
            confMsgArea.setVisibility(View.GONE);
            portraitView.setVisibility(View.VISIBLE);
            portraitView.setImageResource(R.drawable.msg_organize);
            titleView.setText(item.getSessionTitle());
        } else if (item.getChatSessionIdHigh() == Constants2.meetingAppType) {
            if (useMsgContent) {
                avatarArea.setVisibility(View.VISIBLE);
                groupAvatarArea.setVisibility(View.GONE);
                confMsgArea.setVisibility(View.GONE);
                String avatarUrl = ContacterManager.getInstance().getContacterName(item.lastMsg.from.getUserID());
                if (!TextUtils.isEmpty(avatarUrl)) {
                    item.avatarUri = avatarUrl;
                }
                item.sessionTitle = item.getLastMsgSenderName();
                if (TextUtils.isEmpty(item.avatarUri)) {
                    AvatarUtil.setContacterAvatarWithCallback(portraitView, item.lastMsg.from.getUserID(), new SessionLoadListener(this, item));
                } else {
                    AvatarUtil.setAvatarByUrl(portraitView, null, item.avatarUri);
                    titleView.setText(item.sessionTitle);
                }
            } else {
                // Conference sessions show only the conference logo area. avatarUri is passed to
                // setConferenceAvatar together with titleView.
                avatarArea.setVisibility(View.GONE);
                groupAvatarArea.setVisibility(View.GONE);
                confMsgArea.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.avatarUri)) {
                    AvatarUtil.setConferenceAvatar(item.avatarUri, confAvatarView, confPhoneAvatarView, confStartDateView, titleView);
                }
                String conferenceName = null;
                if (TextUtils.isEmpty(item.sessionTitle)) {
                    loadConference(item);
                } else {
                    conferenceName = item.sessionTitle;
                }
                // An untitled conference sets null here, which clears any text left from a
                // recycled row while loadConference runs.
                titleView.setText(conferenceName);
            }
        } else if (item.getChatSessionIdHigh() == Constants2.calendarShareType) {
            avatarArea.setVisibility(View.VISIBLE);
            groupAvatarArea.setVisibility(View.GONE);
            confMsgArea.setVisibility(View.GONE);
            portraitView.setVisibility(View.VISIBLE);
            portraitView.setImageResource(R.drawable.msg_conference);
            titleView.setText(item.getSessionTitle());
        } else if (item.getChatSessionIdHigh() == Constants2.audioUnfamiliarType) {
            titleView.setText(item.getSessionTitle());
            portraitView.setImageResource(R.drawable.msg_system);
            portraitView.setVisibility(View.VISIBLE);
            avatarArea.setVisibility(View.VISIBLE);
            groupAvatarArea.setVisibility(View.GONE);
            confMsgArea.setVisibility(View.GONE);
        } else if (item.getChatSessionIdHigh() == Constants2.apiAppType) {
            avatarArea.setVisibility(View.VISIBLE);
            groupAvatarArea.setVisibility(View.GONE);
            confMsgArea.setVisibility(View.GONE);
            portraitView.setImageResource(R.drawable.msg_apply);
            portraitView.setVisibility(View.VISIBLE);
            titleView.setText(item.getSessionTitle());
        } else {
            avatarArea.setVisibility(View.VISIBLE);
            groupAvatarArea.setVisibility(View.GONE);
            confMsgArea.setVisibility(View.GONE);
            portraitView.setImageResource(R.drawable.im_contacter_card_default_portrait);
            portraitView.setVisibility(View.VISIBLE);
            // This branch is the only one in this method that hides the user state icon.
            userStateView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置是否使用消息内容
     */
    public void setUseMsgContent(boolean useMsgContent) {
        // Takes effect at the next bindView, where it chooses between session-level and
        // last-message content and avatars.
        this.useMsgContent = useMsgContent;
    }

    @Override
    public void setKeyword(String keyword) {
        // Used at the next bindView to color the first match in the content line.
        this.keyword = keyword;
    }

    @Override
    public void onBound(SessionInfo data) {
    }
}
