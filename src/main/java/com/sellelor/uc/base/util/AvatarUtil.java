/*
 * Binds avatars, file-type icons, conference badges and presence text onto Android views for
 * contacts, discussions, groups and conference sessions. Single avatars end in setHybridAvatar,
 * which loads the key with Glide and can show an initial-letter TextView, coloured from the name's
 * last character, when the key is in the shared avatarKeys set. Group and session avatars read
 * member ids from a comma list or a JSON array and take names or URLs cached in ContacterManager
 * for up to four members. When any of those are missing, they start background tasks on
 * ExecutorUtil.fileExecutor. Conference state travels as a "flag#flag#startSeconds" string built
 * by getConferenceAvatarKey and decoded by setSessionAvatar, setSessionAvatarWithText and
 * setConferenceAvatar. Many public methods are alternate names that forward to these same
 * implementations.
 */
package com.sellelor.uc.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.imlib.thrift.ConfMessageType;
import com.sellelor.imlib.thrift.PresenceType;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.activity.ResultPairCallback;
import com.sellelor.uc.activity.contact.ContacterAvatarLoadTask;
import com.sellelor.uc.activity.contact.ContacterInfoTask;
import com.sellelor.uc.activity.contact.ContacterLoadTask;
import com.sellelor.uc.activity.contact.DiscussionAvatarTask;
import com.sellelor.uc.activity.contact.GroupAvatarLoadTask;
import com.sellelor.uc.adapter.SessionListAdapter;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.data.AppInfo;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceManager2;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.DiscussionManager;
import com.sellelor.uc.biz.contact.MemberInfo;
import com.sellelor.uc.biz.msgmgr.MessageHelper;
import com.sellelor.uc.biz.msgmgr.SessionInfo;
import com.sellelor.uc.view.SessionGroupAvatar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Has only static members, so its two static fields are shared by every caller in the process.
 */
public class AvatarUtil
{
    /**
     * Avatar keys for which setHybridAvatar shows the initial-letter name view. Membership is
     * tested with the exact key string, or with the empty string when defaultAvatar is false. The
     * set is a plain HashSet, so it has no synchronisation of its own.
     */
    public static HashSet<String>           avatarKeys           = new HashSet<String>();
    /**
     * Decoded at most once by getDefaultPortrait and then reused. volatile lets the double-checked
     * lock publish the finished Bitmap to other threads.
     */
    private static volatile Bitmap      defaultPortrait      = null;

    /**
     * The call chain is setAvatarAndName, then setAvatarWithName, then setHybridAvatar with no
     * name view, the 2dp background and defaultAvatar true. img_url therefore becomes the Glide
     * load key. The name argument is not passed down this chain.
     */
    public static void setAvatarByUrl(ImageView image_view, String name, String img_url)
    {
        setAvatarAndName(image_view, img_url, null, null);
    }

    /**
     * Passes isTwoDp and defaultAvatar as true, so the key is kept as given and any letter badge
     * gets the 2dp-corner background.
     */
    public static void setAvatarWithName(ImageView icon_view, String avatar_key, TextView name_view, String name)
    {
        setHybridAvatar(icon_view, avatar_key, name_view, name, true, true);
    }

    public static void setAvatar(ImageView image_view, String img_url, TextView name_view, String name)
    {
        setAvatarAndName(image_view, img_url, name_view, name);
    }

    /**
     * Forwards img_url in the avatar-key position of setAvatarWithName, so a URL and an avatar key
     * are handled the same way from here on.
     */
    public static void setAvatarAndName(ImageView image_view, String img_url, TextView name_view, String name)
    {
        setAvatarWithName(image_view, img_url, name_view, name);
    }

    /**
     * Returns at once for a null icon view. When a name view is given, that view is reset on every
     * call: its tag becomes the name and it is hidden, then shown again only for a listed key. The
     * image is always requested through Glide with the default single avatar as placeholder and
     * error image.
     */
    public static void setHybridAvatar(ImageView icon_view, String avatar_key, TextView name_view, String name,
            boolean isTwoDp, boolean defaultAvatar)
    {
        if (icon_view == null)
        {
            return;
        }
        // With defaultAvatar false the key is replaced by the empty string, for both the
        // avatarKeys lookup and the Glide load.
        String avatarKey = defaultAvatar ? avatar_key : "";
        Context context = icon_view.getContext();
        if (name_view != null)
        {
            // Hiding first matters for recycled list rows: a badge left visible by an earlier bind
            // stays hidden unless this call's key qualifies.
            name_view.setTag(name);
            name_view.setVisibility(View.GONE);
            String name_string;
            if (!TextUtils.isEmpty(name))
            {
                // Only the first character is shown, upper-cased; for example, "maria" gives "M".
                // The text is set even when the badge stays hidden.
                name_string = "" + name.charAt(0);
                name_view.setText(name_string.toUpperCase());
                // The badge becomes visible only when the name is non-empty and the key is in
                // avatarKeys.
                if (avatarKey != null && avatarKeys.contains(avatarKey))
                {
                    name_view.setVisibility(View.VISIBLE);
                    if (!defaultAvatar)
                    {
                        name_view.setBackgroundResource(getAvatarBackground2dp(name));
                    }
                    // This assignment runs last and decides the background: 2dp corners when
                    // isTwoDp is true, 1dp otherwise. Both tables index by the name's last
                    // character, so a name keeps the same colour in either size.
                    name_view.setBackgroundResource(isTwoDp ? getAvatarBackground2dp(name)
                            : getAvatarBackground1dp(name));
                }
            }
        }

        try
        {
            // The request asks Glide for a Bitmap, not a Drawable, which lets the custom
            // BitmapTarget receive the decoded image.
            com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(context).asBitmap();
            request = request.load(avatarKey);
            // The listener is built with the same key, name view, name and flags as this call, so
            // it sees exactly what this bind used.
            request = request.listener(new HybridAvatarListener(avatarKey, context, name_view, name, defaultAvatar, isTwoDp));
            // R.drawable.uc_single_default_avatar is shown while loading and again if the load
            // fails, so the view is never left empty by a failed request.
            request.placeholder(R.drawable.uc_single_default_avatar)
                    .error(R.drawable.uc_single_default_avatar).into(new BitmapTarget(icon_view, icon_view));
        }
        catch (IllegalArgumentException e)
        {
            // Failures while building the request are only logged, and nothing is rethrown to the
            // caller. The view keeps whatever it showed before.
            LogUtil.warn("AvatarUtil", "setHybridAvatar -> exception: ", e);
        }
        catch (Exception e)
        {
            LogUtil.warn("AvatarUtil", "setHybridAvatar -> exception: ", e);
        }
    }

    public static void setDiscussionAvatar(ImageView image_view, int discuId, ItemCallback<Discussion> callback)
    {
        // The view is tagged with the discussion id under group_avatar_tag before the task starts,
        // so the tag records which discussion this view was last bound to.
        image_view.setTag(R.id.group_avatar_tag, discuId);
        image_view.setVisibility(View.VISIBLE);
        DiscussionAvatarTask task = new DiscussionAvatarTask(image_view, discuId, callback);
        // The discussion lookup and avatar load run on the shared file executor rather than the
        // calling thread.
        task.executeOnExecutor(ExecutorUtil.fileExecutor);
    }

    public static void setContacterAvatarById(ImageView image_view, int contacter_id)
    {
        if (image_view == null)
        {
            return;
        }

        // A cached URL is used directly with no background work.
        String avatarUrl = ContacterManager.getInstance().getAvatarUrl(contacter_id);
        // A background load runs only when nothing is cached and the id is positive. With id 0 or
        // a negative id and no cached URL, the else branch loads a null URL, which shows the
        // default avatar.
        if (avatarUrl == null && contacter_id > 0)
        {
            ContacterAvatarLoadTask avatarLoadTask = new ContacterAvatarLoadTask(image_view, contacter_id, null);
            avatarLoadTask.executeOnExecutor(ExecutorUtil.fileExecutor);
        }
        else
        {
            // The tag is reset to 0 on the synchronous path, so the view no longer carries a
            // contact id from an earlier bind.
            image_view.setTag(Integer.valueOf(0));
            setAvatarByUrl(image_view, null, avatarUrl);
        }
    }

    /**
     * Loads contact data for a view holder on the executor the caller supplies, unlike the other
     * methods here, which always use ExecutorUtil.fileExecutor.
     */
    public static <T extends BaseViewHolder2> void loadContacterInBackground(T holder, int userId,
            ResultPairCallback<Contacter> callback, Executor executor)
    {
        ContacterInfoTask<T> task = new ContacterInfoTask<T>(holder, userId, callback);
        task.executeOnExecutor(executor);
    }

    public static void setContacterAvatarWithCallback(ImageView img, int contacterId, ItemCallback<Contacter> callback)
    {
        ContacterAvatarLoadTask avatarLoadTask = new ContacterAvatarLoadTask(img, contacterId, callback);
        avatarLoadTask.executeOnExecutor(ExecutorUtil.fileExecutor);
    }

    public static void setContacterAvatarWithName(ImageView img, TextView nameTv, int contacterId,
            ItemCallback<Contacter> callback)
    {
        ContacterAvatarLoadTask avatarLoadTask = new ContacterAvatarLoadTask(img, nameTv, contacterId, callback, true);
        avatarLoadTask.executeOnExecutor(ExecutorUtil.fileExecutor);
    }

    /**
     * Picks a large file-type icon from the file name's extension. For media and unknown types it
     * also shows the extension text in type_view. Checks run in a fixed order, and the first match
     * wins.
     */
    public static void setFileIcon(ImageView icon_view, TextView type_view, String filename)
    {
        boolean isDisplay = false;
        String type = "";
        int file_icon = R.drawable.file_type_default;
        // The extension is the text after the last dot, compared without regard to case. For
        // example, "backup.tar.gz" gives "gz". A name with no dot, or an empty or null name,
        // leaves type as "".
        if (!TextUtils.isEmpty(filename) && filename.lastIndexOf('.') >= 0)
        {
            type = filename.substring(filename.lastIndexOf('.') + 1);
        }

        // 文档
        if ("DOC".equalsIgnoreCase(type) || "DOCX".equalsIgnoreCase(type) || "RTF".equalsIgnoreCase(type))
        {
            file_icon = R.drawable.file_type_word;
        }
        // 电子表格
        else if ("XLS".equalsIgnoreCase(type) || "XLSX".equalsIgnoreCase(type))
        {
            file_icon = R.drawable.file_type_xls;
        }
        // 演示文稿
        else if ("PPT".equalsIgnoreCase(type) || "PPTX".equalsIgnoreCase(type))
        {
            file_icon = R.drawable.file_type_ppt;
        }
        // 图像
        else if (MimeTypeHelper.isImage(filename))
        {
            // The image, video and audio checks get the whole file name, not the extracted
            // extension. These three types, along with unknown ones, set isDisplay so the type
            // label is shown.
            file_icon = R.drawable.file_type_image;
            isDisplay = true;
        }
        // 视频
        else if (MimeTypeHelper.isVideo(filename))
        {
            file_icon = R.drawable.file_type_video;
            isDisplay = true;
        }
        // 音频
        else if (MimeTypeHelper.isAudio(filename))
        {
            file_icon = R.drawable.file_type_audio;
            isDisplay = true;
        }
        // 代码
        else if (FileUtil.isCodeFile(MyApplication.getAppContext(), type))
        {
            file_icon = R.drawable.file_type_code;
        }
        // 文本
        else if ("TXT".equalsIgnoreCase(type))
        {
            file_icon = R.drawable.file_type_txt;
        }
        // PDF
        else if ("PDF".equalsIgnoreCase(type))
        {
            file_icon = R.drawable.file_type_pdf;
        }
        // DMG
        else if ("DMG".equalsIgnoreCase(type))
        {
            file_icon = R.drawable.file_type_dmg;
        }
        // ISO
        else if ("ISO".equalsIgnoreCase(type))
        {
            file_icon = R.drawable.file_type_iso;
        }
        // IPA
        else if ("IPA".equalsIgnoreCase(type))
        {
            file_icon = R.drawable.file_type_ipa;
        }
        // APK
        else if ("APK".equalsIgnoreCase(type))
        {
            file_icon = R.drawable.file_type_apk;
        }
        // gknote
        else if ("GKNOTE".equalsIgnoreCase(type))
        {
            file_icon = R.drawable.file_type_gknote;
        }
        // MD
        else if ("MD".equalsIgnoreCase(type))
        {
            file_icon = R.drawable.file_type_markdown;
        }
        // CDR
        else if ("CDR".equalsIgnoreCase(type))
        {
            file_icon = R.drawable.file_type_cdr;
        }
        // AI
        else if ("AI".equalsIgnoreCase(type))
        {
            file_icon = R.drawable.file_type_ai;
        }
        // PSD
        else if ("PSD".equalsIgnoreCase(type))
        {
            file_icon = R.drawable.file_type_psd;
        }
        // 未知类型
        else
        {
            // Unrecognised extensions keep the default icon but show the extension text. A name
            // with no dot therefore shows an empty label.
            isDisplay = true;
        }

        // 类型视图是否显示
        if (type_view != null && isDisplay)
        {
            // For example, "song.mp3" would show the label "MP3" if MimeTypeHelper classes it as
            // audio. "notes.docx" hides the label because Word types leave isDisplay false.
            type_view.setVisibility(View.VISIBLE);
            type_view.setText(type.toUpperCase());
        }
        else if (type_view != null)
        {
            type_view.setVisibility(View.GONE);
        }

        // icon_view is used without a null check, so callers must pass a real view. type_view
        // alone may be null.
        icon_view.setImageResource(file_icon);
    }

    public static void setFileIconOnly(ImageView icon_view, String filename)
    {
        setFileIcon(icon_view, null, filename);
    }

    /**
     * Small-icon version of setFileIcon. It sets the view background instead of its image and
     * recognises fewer types, and anything else gets file_type_default_small.
     */
    public static void setFileTypeBackground(ImageView icon_view, String filename)
    {
        int file_icon = R.drawable.file_type_default_small;
        // Unlike setFileIcon, type stays null when there is no extension. equalsIgnoreCase(null)
        // is false, so every literal comparison below then fails.
        String type = null;
        if (!TextUtils.isEmpty(filename) && filename.lastIndexOf('.') >= 0)
        {
            type = filename.substring(filename.lastIndexOf('.') + 1);
        }

        // 文档
        if ("DOC".equalsIgnoreCase(type) || "DOCX".equalsIgnoreCase(type) || "RTF".equalsIgnoreCase(type))
        {
            file_icon = R.drawable.file_type_word_small;
        }
        // 电子表格
        else if ("XLS".equalsIgnoreCase(type) || "XLSX".equalsIgnoreCase(type))
        {
            file_icon = R.drawable.file_type_xls_small;
        }
        // 演示文稿
        else if ("PPT".equalsIgnoreCase(type) || "PPTX".equalsIgnoreCase(type))
        {
            file_icon = R.drawable.file_type_ppt_small;
        }
        // 图像
        else if (MimeTypeHelper.isImage(filename))
        {
            file_icon = R.drawable.file_type_image_small;
        }
        // 视频
        else if (MimeTypeHelper.isVideo(filename))
        {
            file_icon = R.drawable.file_type_video_small;
        }
        // 文本
        else if ("TXT".equalsIgnoreCase(type))
        {
            file_icon = R.drawable.file_type_txt_small;
        }
        // PDF
        else if ("PDF".equalsIgnoreCase(type))
        {
            file_icon = R.drawable.file_type_pdf_small;
        }
        // 代码
        else if (FileUtil.isCodeFile(MyApplication.getAppContext(), type))
        {
            // Here the code-file check comes after TXT and PDF, while setFileIcon tests code files
            // before them. An extension that FileUtil counts as code can therefore get different
            // icons in the two methods.
            file_icon = R.drawable.file_type_code_small;
        }

        // Uses setBackgroundResource, so any image already set on the view is drawn over this
        // icon.
        icon_view.setBackgroundResource(file_icon);
    }

    /**
     * The next three methods differ only in the drawable used as placeholder and error image for
     * the group kind.
     */
    public static void setCloudGroupAvatar(ImageView image_view, String img_url)
    {
        loadAvatarWithResource(image_view, img_url, R.drawable.cloud_group_default_icon);
    }

    public static void setGroupDefaultAvatar(ImageView image_view, String img_url)
    {
        loadAvatarWithResource(image_view, img_url, R.drawable.group_default_icon);
    }

    public static void setProjectDefaultAvatar(ImageView image_view, String img_url)
    {
        loadAvatarWithResource(image_view, img_url, R.drawable.group_project_default_icon);
    }

    public static void setMsgApplyAvatar(ImageView image_view, String img_url)
    {
        loadAvatarWithDefault(image_view, img_url, R.drawable.msg_apply);
    }

    public static void setAppInfoAvatar(ImageView image_view, int appThirdPartId, final ItemCallback<AppInfo> callback)
    {
    }

    /**
     * Decides how a conference session row looks. It either shows a grid of member avatars (group
     * mode) or a single conference icon, then sets the title colour, an optional strike-through on
     * the summary, and the title text as the conference date. An empty avatar string only logs an
     * error and changes nothing.
     */
    public static void setSessionAvatar(final SessionInfo sessionInfo, String avatar, final View linearLayout, ImageView confAvatarIv, SessionGroupAvatar sessionGroupAvatar, ImageView confPhoneIv, TextView titleTv, TextView summaryTv)
    {
        if (TextUtils.isEmpty(avatar))
        {
            LogUtil.error("AvatarUtil", "conference avater is null");
            return;
        }
        int confId = 0;

        // avatar is expected in the form built by getConferenceAvatarKey, such as
        // "0#1#1700000000": field 0 is the canceled flag, field 1 the GNet flag, field 2 the start
        // time in seconds. Fewer than two fields, or non-numeric flags, throw before any view is
        // touched.
        String[] confParams = avatar.split("#");
        boolean isGNetConf = Integer.parseInt(confParams[1]) == 1;
        boolean isCanceled = Integer.parseInt(confParams[0]) == 1;

        if (sessionInfo.lastMsg == null
                || (sessionInfo.lastMsg.protocolType == ConfMessageType.ConfChatMsg.getValue() || sessionInfo.lastMsg.protocolType == ConfMessageType.ConfSummaryMsg.getValue()
                        || sessionInfo.lastMsg.protocolType == ConfMessageType.ConfUploadMsg.getValue() || sessionInfo.lastMsg.protocolType == ConfMessageType.ConfDelDocMsg.getValue()
                        || sessionInfo.lastMsg.protocolType == ConfMessageType.ConfReportMsg.getValue() || sessionInfo.newMsgNum > 0))
        {
            // Group mode is used when there is no last message, when the last message is a
            // conference chat, summary, upload, document-delete or report message, or when there
            // are unread messages. Otherwise the else branch shows the conference icon.
            if (confAvatarIv != null)
            {
                confAvatarIv.setVisibility(View.GONE);
            }
            if (linearLayout != null)
            {
                linearLayout.setVisibility(View.GONE);
            }
            // If there is no group avatar view, the conference icon and its layout are shown again
            // instead, so the row still has an image.
            if (sessionGroupAvatar != null)
            {
                sessionGroupAvatar.setVisibility(View.VISIBLE);
            }
            else
            {
                if (linearLayout != null)
                {
                    linearLayout.setVisibility(View.VISIBLE);
                }
                if (confAvatarIv != null)
                {
                    confAvatarIv.setVisibility(View.VISIBLE);
                }
            }
            // Member ids come from the cached discussion's avatarUrl, read as a JSON array.
            // Without a chat JID, a cached discussion or an avatarUrl, the list stays empty and no
            // member avatars are loaded.
            List<Integer> participants = new ArrayList<Integer>();
            if(sessionInfo.getChatJID() != null){
                Discussion discuss = DiscussionManager.getInstance().getCachedDiscussion(sessionInfo.getChatJID().userID);
                if(discuss != null){
                    if(discuss.avatarUrl != null){
                        try
                        {
                            LogUtil.info("AvatarUtil", "groupId: "+sessionInfo.getChatJID().userID+",avatarUrl:"+discuss.avatarUrl);
                            // For example, "[12,34,56]" gives participants 12, 34 and 56. Each
                            // element is turned to text and parsed as an int.
                            JSONArray array = new JSONArray(discuss.avatarUrl);
                            for(int j=0; j< array.length(); j++){
                                participants.add(Integer.parseInt(array.get(j).toString()));
                            }
                        }
                        catch (JSONException e)
                        {
                            // A malformed array is printed and skipped. Ids parsed before the
                            // error stay in the list.
                            e.printStackTrace();
                        }
                    }
                    
                }
            }

            if(participants.size()>0){
                SparseArray<String[]> nameMap = new SparseArray<String[]>(participants.size());
                // Sends the member list out as "12,34,56," (joinIds keeps the trailing comma),
                // while the conference branch below sends the raw avatar string instead.
                BroadcastHelper.broadcastStorageConfAvatar(sessionInfo.getChatSessionIdLow(), joinIds(participants));
                boolean hasCached = true;
                // At most the first four participants are looked up, and nameMap is keyed by list
                // position 0 to 3. Ids of 0 or less are left out of the map.
                for (int i = 0; i < 4 && i < participants.size(); i++)
                {
                    if (participants.get(i) > 0)
                    {
                        String[] name = ContacterManager.getInstance().getContacterNamesById(participants.get(i));
                        nameMap.put(i, name);
                        // One missing cache entry is enough for the background member load to
                        // start after the grid is drawn with what is cached.
                        if (name == null)
                        {
                            hasCached = false;
                        }
                    }
                }
                if (sessionGroupAvatar != null)
                {
                    // Tags the grid with the session id under multichat_avatar_tag, so the view
                    // records which session it was bound to.
                    sessionGroupAvatar.setTag(R.id.multichat_avatar_tag, sessionInfo.getChatSessionId());
                    sessionGroupAvatar.load(nameMap);
                    if (!hasCached)
                    {
                        // Runs ContacterLoadTask for the whole participant list, not just the
                        // first four.
                        loadGroupMembersAvatars(participants, sessionGroupAvatar);
                    }
                }
            }

        }
        else
        {
            // Conference-icon mode: the grid is hidden, and the icon and layout are shown.
            if (sessionGroupAvatar != null)
            {
                sessionGroupAvatar.setVisibility(View.GONE);
            }
            if (linearLayout != null)
            {
                linearLayout.setVisibility(View.VISIBLE);
            }
            if (confAvatarIv != null)
            {
                confAvatarIv.setVisibility(View.VISIBLE);
            }

            // A canceled conference takes priority over the GNet flag. It gets the canceled icon,
            // greyish title, and confId 16 for strike-through.
            if (isCanceled)
            {
                if (confAvatarIv != null)
                    confAvatarIv.setImageResource(R.drawable.msg_conf_canceled_icon);
                if (titleTv != null)
                    titleTv.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.greyish));
                // 16 is Paint.STRIKE_THRU_TEXT_FLAG, so the summary text is struck through below.
                confId = 16;
            }
            else
            {
                if (isGNetConf)
                {
                    if (confAvatarIv != null)
                        confAvatarIv.setImageResource(R.drawable.msg_gnet_conf_icon);
                    if (titleTv != null)
                        titleTv.setTextColor(MyApplication.getAppContext().getResources()
                                .getColor(R.color.grapefruit));
                }
                else
                {
                    if (confAvatarIv != null)
                        confAvatarIv.setImageResource(R.drawable.msg_common_conf_icon);
                    if (titleTv != null)
                        titleTv.setTextColor(MyApplication.getAppContext().getResources()
                                .getColor(R.color.faded_blue));
                }
            }

            // In this branch the raw avatar string is what gets stored, not a member-id list.
            BroadcastHelper.broadcastStorageConfAvatar(sessionInfo.getChatSessionIdLow(), avatar);

        }

        // Runs after either branch, so it decides the final title colour: greyish with
        // strike-through when canceled, otherwise grapefruit. This replaces the faded_blue set
        // above for non-GNet conferences, and it also applies in group mode.
        if (!TextUtils.isEmpty(avatar) && avatar.contains("#")
                && Integer.parseInt(avatar.split("#")[0]) == 1)
        {
            if (titleTv != null)
                titleTv.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.greyish));
            confId = 16;
        }
        else if (!TextUtils.isEmpty(avatar) && avatar.contains("#")
                && Integer.parseInt(avatar.split("#")[0]) != 1){
            if (titleTv != null)
                titleTv.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.grapefruit));
        }

        if (summaryTv != null)
        {
            // setFlags replaces every paint flag, so anti-aliasing has to be turned back on right
            // after. With confId 0 this also clears a strike-through left from an earlier bind.
            summaryTv.getPaint().setFlags(confId);
            summaryTv.getPaint().setAntiAlias(true);// 抗锯齿
        }

        if (titleTv != null)
        {
            // The third field is in seconds; multiplying by 1000 gives milliseconds, so 1700000000
            // becomes 1700000000000. A missing third field throws here.
            String time = confParams[2];
            long confTime = Long.parseLong(time) * 1000;
            String confDate = DateTimeUtil.formatDayWithTomorrow(MyApplication.getAppContext(), confTime);
            titleTv.setText(confDate);
        }
    }

    /**
     * Chooses the row style from text rather than from the last message. Text containing "#" is
     * read as conference flags, text containing "," as a member-id list. The final title colour,
     * strike-through and date come from avatar. Every view except summaryTv is used without a null
     * check.
     */
    public static void setSessionAvatarWithText(final SessionInfo sessionInfo, String avatar, final View linearLayout, ImageView confAvatarIv, SessionGroupAvatar sessionGroupAvatar, TextView titleTv, TextView summaryTv, String text)
    {
        if (TextUtils.isEmpty(text))
        {
            LogUtil.error("AvatarUtil", "conference avater is null");
            return;
        }
        boolean isGNetConf = false;
        boolean isCanceled = false;
        int confId = 0;
        String[] confParams = null;
        String[] memberIds = null;

        // "#" is tested before ",". A single id with neither separator matches neither branch, and
        // no icon or grid is set.
        if (text.contains("#"))
        {
            confParams = text.split("#");
        }
        else if (text.contains(","))
        {
            memberIds = text.split(",");
        }
        if (confParams != null && confParams.length > 0)
        {
            // The flags are read the same way as in setSessionAvatar: field 0 is canceled, field 1
            // is GNet. text needs at least two "#"-separated fields.
            isGNetConf = Integer.parseInt(confParams[1]) == 1;
            isCanceled = Integer.parseInt(confParams[0]) == 1;

            sessionGroupAvatar.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
            confAvatarIv.setVisibility(View.VISIBLE);
            if (isCanceled)
            {
                confAvatarIv.setImageResource(R.drawable.msg_conf_canceled_icon);
                titleTv.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.greyish));
                confId = 16;
            }
            else
            {
                if (isGNetConf)
                {
                    confAvatarIv.setImageResource(R.drawable.msg_gnet_conf_icon);
                    titleTv.setTextColor(MyApplication.getAppContext().getResources()
                            .getColor(R.color.grapefruit));
                }
                else
                {
                    confAvatarIv.setImageResource(R.drawable.msg_common_conf_icon);
                    titleTv.setTextColor(MyApplication.getAppContext().getResources()
                            .getColor(R.color.faded_blue));
                }
            }

        }
        else if (memberIds != null && memberIds.length > 0)
        {
            // Every element must parse as an int; for example, "12,34" gives [12, 34], and a blank
            // or non-numeric element throws NumberFormatException.
            List<Integer> participants = new ArrayList<Integer>();
            for (String userId : memberIds)
            {
                participants.add(Integer.parseInt(userId));
            }

            confAvatarIv.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
            sessionGroupAvatar.setVisibility(View.VISIBLE);

            if (participants.size() > 0)
            {
                SparseArray<String[]> nameMap = new SparseArray<String[]>(participants.size());
                boolean hasCached = true;
                // As in setSessionAvatar, only the first four members are looked up, keyed by
                // position, and one uncached name starts the background load. The member list is
                // not broadcast in this method.
                for (int i = 0; i < 4 && i < participants.size(); i++)
                {
                    if (participants.get(i) > 0)
                    {
                        String[] name = ContacterManager.getInstance().getContacterNamesById(
                                participants.get(i));
                        nameMap.put(i, name);
                        if (name == null)
                        {
                            hasCached = false;
                        }
                    }
                }

                sessionGroupAvatar.setTag(R.id.multichat_avatar_tag, sessionInfo.getChatSessionId());
                sessionGroupAvatar.load(nameMap);
                if (!hasCached)
                {
                    loadGroupMembersAvatars(participants, sessionGroupAvatar);
                }
            }
        }

        // The avatar string, not text, sets the final colour and strike-through. When avatar has
        // no "#", the colour chosen above stays and confId keeps its value.
        if (!TextUtils.isEmpty(avatar) && avatar.contains("#")
                && Integer.parseInt(avatar.split("#")[0]) == 1)
        {
            titleTv.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.greyish));
            confId = 16;
        }
        else if (!TextUtils.isEmpty(avatar) && avatar.contains("#")
                && Integer.parseInt(avatar.split("#")[0]) != 1){
            titleTv.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.grapefruit));
            confId = 0;
        }

        if (summaryTv != null)
        {
            summaryTv.getPaint().setFlags(confId);
            summaryTv.getPaint().setAntiAlias(true);// 抗锯齿
        }

        // With no avatar string the title keeps its current text. Otherwise avatar must have a
        // third "#" field holding the start time in seconds.
        if (TextUtils.isEmpty(avatar))
            return;
        String time = avatar.split("#")[2];
        long confTime = Long.parseLong(time) * 1000;
        String confDate = DateTimeUtil.formatDayWithTomorrow(MyApplication.getAppContext(), confTime);
        titleTv.setText(confDate);
    }

    /**
     * Marks a holder's row as a canceled conference: it shows the canceled icon and hides the
     * phone icon. If the session has no title, the title shows a number taken from the last
     * message's conference id.
     */
    public static void setCanceledSession(SessionListAdapter.ViewHolder holder, SessionInfo item)
    {
        holder.confAvatarIv.setImageResource(R.drawable.msg_conf_canceled_icon);
        holder.confPhoneIv.setVisibility(View.GONE);
        if (TextUtils.isEmpty(item.sessionTitle))
        {
            // Only the high 32 bits are kept. For example, a conference id of 0x0000000500000007
            // gives the title "5".
            int confId = (int) (MessageHelper.getConfId(item.lastMsg) >> 32);
            holder.titleTv.setText(String.valueOf(confId));
        }
    }

    /**
     * The background is picked from the name's last character, lower-cased, modulo 4, so a given
     * name always gets the same colour. For example, "Anna" ends in 'a' (97), 97 % 4 = 1, which
     * gives greeny_blue. An empty or null name uses char 0 and gets lightblue.
     */
    public static int getAvatarBackground2dp(String name)
    {
        int[] avatar_background = new int[]{R.drawable.lightblue_2dp_corner_bg,
                R.drawable.greeny_blue_2dp_corner_bg, R.drawable.peachy_pink_2dp_corner_bg,
                R.drawable.pale_purple_2dp_corner_bg};
        char c = TextUtils.isEmpty(name) ? (char) 0 : Character.toLowerCase(name.charAt(name.length() - 1));
        int background_color = avatar_background[c % avatar_background.length];
        return background_color;
    }

    public static int getAvatarBackground1dp(String name)
    {
        // 1dp圆角的背景
        int[] avatar_background = new int[]{R.drawable.lightblue_1dp_corner_bg,
                R.drawable.greeny_blue_1dp_corner_bg, R.drawable.peachy_pink_1dp_corner_bg,
                R.drawable.pale_purple_1dp_corner_bg};
        // Same mapping as the 2dp table, so one name gets the matching colour in both corner
        // sizes.
        char c = TextUtils.isEmpty(name) ? (char) 0 : Character.toLowerCase(name.charAt(name.length() - 1));
        int background_color = avatar_background[c % avatar_background.length];
        return background_color;
    }

    public static int getHeadPortraitColor(String name)
    {
        // The colour array comes from resources; it must be non-empty because the index is taken
        // modulo its length.
        int[] head_portrait_color = MyApplication.getAppContext().getResources()
                .getIntArray(R.array.head_portrait_color);
        char c = TextUtils.isEmpty(name) ? (char) 0 : Character.toLowerCase(name.charAt(name.length() - 1));
        int color = head_portrait_color[c % head_portrait_color.length];
        return color;
    }

    /*
     * 取出姓名的简写：超过两个字时，含中文取后两个字，否则取前两个字符
     */
    public static String getNameAbbreviation(String name)
    {
        // For example, "王小明" gives "小明", "Robert" gives "Ro", and "Bo" is returned unchanged. A
        // null or blank name gives "".
        String abbrname = "";

        if (TextHelper.isNullOrBlank(name))
        {
            return abbrname;
        }
        abbrname = name;
        if (TextHelper.containsChinese(name))
        {
            if (name.length() > 2)
            {
                abbrname = name.substring(name.length() - 2, name.length());
            }
            else
            {
                abbrname = name;
            }
        }
        else
        {
            if (name.length() > 2)
            {
                abbrname = name.substring(0, 2);
            }
            else
            {
                abbrname = name;
            }
        }

        return abbrname;
    }

    public static void setIconResource(ImageView image_view, int resId)
    {
        if (image_view == null)
        {
            return;
        }
        image_view.setVisibility(View.VISIBLE);
        // Clears the tag stored under BitmapUtil.tagKey before showing a fixed resource, so the
        // view no longer carries the key of an earlier bitmap load.
        image_view.setTag(BitmapUtil.tagKey, null);
        image_view.setImageResource(resId);
    }

    /**
     * Makes the view visible and clears its plain tag, then loads the URL with resId as both
     * placeholder and error image. Unlike loadAvatarWithDefault, a null view throws here.
     */
    public static void loadAvatarWithResource(ImageView image_view, String img_url, int resId)
    {
        image_view.setVisibility(View.VISIBLE);
        image_view.setTag(null);

        com.bumptech.glide.Glide.with(image_view.getContext()).load(img_url)
                .placeholder(resId).error(resId).into(image_view);
    }

    /**
     * Same load as loadAvatarWithResource, but a null view is ignored.
     */
    public static void loadAvatarWithDefault(ImageView image_view, String img_url, int resId)
    {
        if (image_view == null)
        {
            return;
        }
        image_view.setVisibility(View.VISIBLE);
        image_view.setTag(null);

        com.bumptech.glide.Glide.with(image_view.getContext()).load(img_url)
                .placeholder(resId).error(resId).into(image_view);
    }

    /**
     * Decodes the default portrait on first use and returns the same Bitmap on every later call.
     */
    public static Bitmap getDefaultPortrait()
    {
        if (defaultPortrait == null)
        {
            // The second null check inside the lock stops two threads that both saw null from
            // decoding the resource twice.
            synchronized (AvatarUtil.class)
            {
                if (defaultPortrait == null)
                {
                    defaultPortrait = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(),
                            R.drawable.im_contacter_card_default_portrait);
                }
            }
        }
        return defaultPortrait;
    }
    
    /**
     * Builds the three-field conference string read by the session and conference avatar methods.
     * Field 0 is "1" only when ConferenceManager2 judges this conference the same meeting as
     * SessionManager3's current one. Field 1 is "1" for a GNet conference. Field 2 is
     * conference.startTime as is.
     */
    public static String getConferenceAvatarKey(Conference conference)
    {
        String confAvatar = "";
        boolean isCancel = false;
        Conference currentConf = SessionManager3.getInstance().getCurrentConference();
        if(ConferenceManager2.getInstance().isSameMeeting(currentConf, conference))
            isCancel = true;
        confAvatar = isCancel ? "1#" : "0#";
        confAvatar += conference.isGnetConf ? "1#" : "0#";
        // For example, a GNet conference that is not the current one, starting at 1700000000,
        // gives "0#1#1700000000".
        confAvatar += conference.startTime;
        LogUtil.info("AvatarUtil", " conf init  avatar" + confAvatar);
        return confAvatar;
    }

    /**
     * Single-conference form of the decoding in setSessionAvatar: canceled takes priority over
     * GNet, and canceled adds strike-through on msg_view. imgHead and name_view must not be null,
     * and confAvatar needs all three fields.
     */
    public static void setConferenceAvatar(String confAvatar, ImageView imgHead, ImageView phone, TextView name_view, TextView msg_view)
    {
        if (TextUtils.isEmpty(confAvatar))
        {
            LogUtil.error("AvatarUtil", "conference avater is null");
            return;
        }
        String[] confParams = confAvatar.split("#");
        boolean isGnetConf = Integer.parseInt(confParams[1]) == 1;
        boolean isCancel = Integer.parseInt(confParams[0]) == 1;

        int confId = 0;
        if (isCancel)
        {
            imgHead.setImageResource(R.drawable.msg_conf_canceled_icon);
            name_view.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.greyish));
            confId = 16;
        }
        else
        {
            if (isGnetConf)
            {
                imgHead.setImageResource(R.drawable.msg_gnet_conf_icon);
                name_view.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.grapefruit));
            }
            else
            {
                imgHead.setImageResource(R.drawable.msg_common_conf_icon);
                name_view.setTextColor(MyApplication.getAppContext().getResources()
                        .getColor(R.color.faded_blue));
            }
        }
        if (msg_view != null)
        {
            msg_view.getPaint().setFlags(confId);
            msg_view.getPaint().setAntiAlias(true);// 抗锯齿
        }
        // The third field is seconds; the title shows it as a day label through
        // DateTimeUtil.formatDayWithTomorrow.
        name_view.setText(DateTimeUtil.formatDayWithTomorrow(MyApplication.getAppContext(),Long.parseLong(confParams[2]) * 1000));
    }

    /**
     * Loads contacts for all listed ids on the file executor. The GroupMembersCallback gets the
     * grid view that should receive them.
     */
    private static void loadGroupMembersAvatars(List<Integer> participants, SessionGroupAvatar sessionGroupAvatar){
        ContacterLoadTask memberAvatarTask = new ContacterLoadTask(participants, new GroupMembersCallback(sessionGroupAvatar));
        memberAvatarTask.executeOnExecutor(ExecutorUtil.fileExecutor);
    }
    
    /**
     * Every id is followed by a comma, including the last: [12, 34] gives "12,34,", and an empty
     * list gives "".
     */
    public static String joinIds(List<Integer> ids)
    {
        StringBuilder sb = new StringBuilder();
        for (int id : ids)
        {
            sb.append(id).append(",");
        }
        return sb.toString();
    }

    /**
     * Uses defaultAvatar true, so the avatar key is kept rather than replaced by the empty string.
     */
    public static void setContacterInfo(ImageView avatar_view, TextView short_name_view, TextView name_view, int userId,
            Object data)
    {
        setContacterInfo(avatar_view, short_name_view, name_view, userId, data, true);
    }

    /**
     * Fills a contact's name and avatar from the ContacterManager cache when it has an entry.
     * Otherwise it starts a single background load for that user. name_view is used without a null
     * check.
     */
    public static void setContacterInfo(ImageView avatar_view, TextView short_name_view, TextView name_view, int userId,
            Object data, boolean defaultAvatar)
    {
        // names[0] 为头像地址，names[1] 为姓名
        String[] names = ContacterManager.getInstance().getContacterNamesById(userId);
        if (names != null)
        {
            // The name view's tag is reset to 0 when the data came from cache. On a cache miss the
            // tag holds the user id instead, so the tag shows which case applied.
            name_view.setText(names[1]);
            name_view.setTag(Integer.valueOf(0));
            if (short_name_view == null)
            {
                setAvatarByUrl(avatar_view, null, names[0]);
            }
            else
            {
                // The letter badge here uses 1dp corners (isTwoDp false), unlike
                // setAvatarWithName.
                setHybridAvatar(avatar_view, names[0], short_name_view, names[1], false, defaultAvatar);
            }
        }
        else
        {
            name_view.setTag(Integer.valueOf(userId));
            // isAvatarTaskStarted and markAvatarTaskStarted keep repeated binds for the same user
            // from starting more than one load task. A later bind while that task is marked
            // started just returns and leaves the views as they are.
            if (ContacterManager.getInstance().isAvatarTaskStarted(userId))
            {
                LogUtil.info("AvatarUtil", "setContacterInfo->ContacterAvatarTask is already loaded, userID = %d",
                        Integer.valueOf(userId));
                return;
            }
            ContacterManager.getInstance().markAvatarTaskStarted(userId);
            LogUtil.info("AvatarUtil", "setContacterInfo->no cache found of userID = %d", Integer.valueOf(userId));
            // ContacterNameCallback is given the user id, name view and caller data, so the name
            // can be filled once the task has the contact.
            ContacterAvatarLoadTask avatarLoadTask = new ContacterAvatarLoadTask(avatar_view, short_name_view, userId,
                    new ContacterNameCallback(userId, name_view, data), defaultAvatar);
            avatarLoadTask.executeOnExecutor(ExecutorUtil.fileExecutor);
        }
    }

    public static String getStatusStr(Context context, PresenceType status)
    {
        String statusStr;
        // Switching on a null status throws NullPointerException, so callers must pass a value.
        switch (status)
        {
            case Online:
                statusStr = context.getString(R.string.common_userstatus_online);
                break;
            case Busy:
                statusStr = context.getString(R.string.common_userstatus_busy);
                break;
            case Meeting:
                statusStr = context.getString(R.string.common_userstatus_meeting);
                break;
            case Offline:
                statusStr = context.getString(R.string.common_userstatus_offline);
                break;
            // Call and both meeting-control states share the single "call" text.
            case Call:
            case Meeting_Ctrl:
            case Meeting_Phone:
                statusStr = context.getString(R.string.common_userstatus_call);
                break;
            // Any other presence value falls back to the online text and logs the value as an
            // error.
            default:
                statusStr = context.getString(R.string.common_userstatus_online);
                LogUtil.error("AvatarUtil", "getStatusStr -> err userStatus :" + status);
                break;
        }
        return statusStr;
    }

    /**
     * Clears the grid to four empty tiles for a group whose avatar string is not blank. The member
     * ids are split out, but each tile gets "". The grid is tagged with the group id before
     * loading.
     */
    public static void setEmptyMultiChatAvatar(SessionGroupAvatar groupAvatar, ImageView ownerIv, ImageView firstMemberIv,
            String avatarUrl, int groupId)
    {
        if (TextHelper.isNullOrBlank(avatarUrl))
        {
            return;
        }
        String[] memberIds = avatarUrl.split(",");
        if (memberIds == null)
        {
            return;
        }
        // Always adds exactly four empty URLs, however many ids the string holds.
        List<String> urls = new ArrayList<String>(memberIds.length);
        for (int i = 0; i < 4; i++)
        {
            urls.add("");
        }
        groupAvatar.setTag(R.id.multichat_avatar_tag, Integer.valueOf(groupId));
        groupAvatar.load(urls);
    }

    /**
     * Shows a two-picture group avatar when avatarUrl is a comma-separated member list, and a
     * single group image otherwise. Both ownerIv and firstMemberIv are required; if either is
     * null, the method only logs. groupIv must be non-null for the member-list path.
     */
    public static void setMultiChatAvatar(ImageView ownerIv, ImageView firstMemberIv, ImageView groupIv,
            String avatarUrl, int groupId)
    {
        if (TextHelper.isNullOrBlank(avatarUrl))
        {
            LogUtil.error("AvatarUtil", "setMultiChatAvatar-> avatarUrl=%s", avatarUrl);
            return;
        }
        if (ownerIv != null && firstMemberIv != null)
        {
            if (avatarUrl.contains(","))
            {
                ownerIv.setVisibility(View.VISIBLE);
                firstMemberIv.setVisibility(View.VISIBLE);
                groupIv.setVisibility(View.GONE);
                String[] memberIds = avatarUrl.split(",");
                ContacterManager contacterManager = ContacterManager.getInstance();
                List<String> urls = new ArrayList<String>(memberIds.length);
                boolean hasCached = true;
                // Only the first two ids are used, and ids of 0 or less are skipped. For example,
                // "0,34,56" yields a single URL for member 34, so setMemberAvatars gives the
                // second view the default portrait.
                for (int i = 0; i < 2; i++)
                {
                    if (i < memberIds.length)
                    {
                        int memberId = TextHelper.toInt(memberIds[i]);
                        if (memberId > 0)
                        {
                            String url = contacterManager.getAvatarUrl(memberId);
                            urls.add(url);
                            if (url == null)
                            {
                                hasCached = false;
                            }
                        }
                    }
                }
                // The group id goes on ownerIv under multichat_avatar_tag before loading, which
                // records which group the pair of views was bound to.
                ownerIv.setTag(R.id.multichat_avatar_tag, Integer.valueOf(groupId));
                setMemberAvatars(ownerIv, firstMemberIv, urls);
                if (!hasCached)
                {
                    // Started only when a member's avatar URL is not cached. It gets the full
                    // avatar string, not just the first two ids.
                    new GroupAvatarLoadTask(groupId, null, ownerIv, firstMemberIv, avatarUrl).executeOnExecutor(ExecutorUtil.fileExecutor);
                }
            }
            else if (groupIv != null)
            {
                ownerIv.setVisibility(View.GONE);
                firstMemberIv.setVisibility(View.GONE);
                groupIv.setVisibility(View.VISIBLE);
                // Without a comma, avatarUrl is treated as an image URL, with the default group
                // icon as placeholder and error image.
                loadAvatarWithResource(groupIv, avatarUrl, R.drawable.group_default_icon);
            }
            return;
        }
        LogUtil.error("AvatarUtil", "setMultiChatAvatar-> ownerIV or firMemIV is null");
    }

    /**
     * Skips any cached data: it tags ownerIv with the group id and leaves lookup and drawing to
     * GroupAvatarLoadTask on the file executor.
     */
    public static void setMultiChatAvatarById(ImageView ownerIv, ImageView firstMemberIv, ImageView groupIv, int groupId,
            ItemCallback<Discussion> callback)
    {
        ownerIv.setTag(R.id.multichat_avatar_tag, Integer.valueOf(groupId));
        new GroupAvatarLoadTask(ownerIv, firstMemberIv, groupIv, groupId, callback)
                .executeOnExecutor(ExecutorUtil.fileExecutor);
    }

    /** The search list's name for loading a group's combined avatar by its id. */
    public static void setMultiChatAvatarViews(View container, ImageView ownerIv, ImageView firstMemberIv,
            ImageView groupIv, int groupId, ItemCallback<Discussion> callback)
    {
        setMultiChatAvatarById(container, ownerIv, firstMemberIv, groupIv, groupId, callback);
    }

    /**
     * Same as the overload above, but also hands the container view to GroupAvatarLoadTask.
     */
    public static void setMultiChatAvatarById(View container, ImageView ownerIv, ImageView firstMemberIv,
            ImageView groupIv, int groupId, ItemCallback<Discussion> callback)
    {
        ownerIv.setTag(R.id.multichat_avatar_tag, Integer.valueOf(groupId));
        new GroupAvatarLoadTask(container, ownerIv, firstMemberIv, groupIv, groupId, callback)
                .executeOnExecutor(ExecutorUtil.fileExecutor);
    }

    /**
     * Draws a group avatar into the multi-tile view from a member-id string, or into groupIv when
     * the string is a plain image address. Blank strings and a null groupAvatar only log.
     */
    public static void setMultiChatGroupAvatar(SessionGroupAvatar groupAvatar, ImageView ownerIv,
            ImageView firstMemberIv, ImageView groupIv, String avatarUrl, int groupId)
    {
        boolean hasCached = true;
        if (TextHelper.isNullOrBlank(avatarUrl))
        {
            LogUtil.error("AvatarUtil", "setMultiChatAvatar-> avatarUrl=%s", avatarUrl);
            return;
        }
        if (groupAvatar == null)
        {
            LogUtil.error("AvatarUtil", "setMultiChatAvatar-> grpAvatar is null");
            return;
        }
        // 不是成员ID列表时按图片地址加载
        if (!avatarUrl.contains(",") && TextHelper.toInt(avatarUrl, 0) == 0)
        {
            // The image path applies only when there is no comma and toInt yields 0. A single
            // numeric id such as "123" goes to the member-id path as a one-member group.
            if (groupIv != null)
            {
                groupIv.setVisibility(View.VISIBLE);
                loadAvatarWithResource(groupIv, avatarUrl, R.drawable.group_default_icon);
            }
        }
        else
        {
            // As elsewhere, only the first four ids are looked up, and ids of 0 or less are
            // skipped.
            String[] memberIds = avatarUrl.split(",");
            SparseArray<String[]> nameMap = new SparseArray<String[]>(memberIds.length);
            for (int i = 0; i < 4 && i < memberIds.length; i++)
            {
                int memberId = TextHelper.toInt(memberIds[i]);
                if (memberId > 0)
                {
                    String[] name = ContacterManager.getInstance().getContacterNamesById(memberId);
                    // Unlike the session methods, nameMap here is keyed by member id: "12,34"
                    // gives keys 12 and 34, not 0 and 1.
                    nameMap.put(memberId, name);
                    if (name == null)
                    {
                        hasCached = false;
                    }
                }
            }
            groupAvatar.setTag(R.id.multichat_avatar_tag, Integer.valueOf(groupId));
            groupAvatar.load(nameMap);
            if (!hasCached)
            {
                new GroupAvatarLoadTask(groupId, groupAvatar, ownerIv, firstMemberIv, avatarUrl)
                        .executeOnExecutor(ExecutorUtil.fileExecutor);
            }
        }
    }

    /**
     * Derives a discussion's logo string from its active members: one id, or "firstId,secondId".
     * It returns null when the discussion is null, has no members, has a negative type, or has no
     * active members.
     */
    public static String getNewLogoFromMembers(Discussion discussion)
    {
        String logo = null;
        if (discussion != null && !CollectionUtil.isEmpty(discussion.members) && discussion.type >= 0)
        {
            List<MemberInfo> activeMembers = new ArrayList<MemberInfo>(0);
            for (MemberInfo member : discussion.members)
            {
                // Only members with status 0 count as active.
                if (member.status == 0)
                {
                    activeMembers.add(member);
                }
            }
            if (CollectionUtil.isEmpty(activeMembers))
            {
                return null;
            }
            int size = activeMembers.size();
            // With one active member, that member's id is the whole logo.
            if (size < 2)
            {
                return String.valueOf(activeMembers.get(0).userId);
            }
            int secondId = 0;
            int firstId = 0;
            for (int i = 0; i < size; i++)
            {
                MemberInfo member = activeMembers.get(i);
                // When ownerNotMember is set, the first two active members are used in list order,
                // so the loop stops after one pass if both ids are positive.
                if (discussion.ownerNotMember)
                {
                    firstId = member.userId;
                    if (i < size - 1)
                    {
                        secondId = activeMembers.get(i + 1).userId;
                    }
                }
                else
                {
                    // Otherwise the creator comes first and the second slot takes the first other
                    // active member. For example, creator 5 with active members [5, 9, 11] gives
                    // "5,9": pass one skips 5, and pass two sets 9 and breaks.
                    firstId = discussion.creatorId;
                    int memberId = member.userId;
                    if (memberId != firstId)
                    {
                        secondId = memberId;
                    }
                }
                if (firstId > 0 && secondId > 0)
                {
                    break;
                }
            }
            Object logoValue = null;
            if (firstId > 0)
            {
                logoValue = secondId > 0 ? (Object) (firstId + "," + secondId) : (Object) Integer.valueOf(firstId);
            }
            else if (secondId > 0)
            {
                logoValue = Integer.valueOf(secondId);
            }
            // If neither id ended up positive, logoValue stays null and String.valueOf turns it
            // into the text "null", not a null reference.
            logo = String.valueOf(logoValue);
            LogUtil.info("AvatarUtil", "getNewLogoFromMembers -> name:%s,avatar:%s", discussion.name, logo);
            return logo;
        }
        return logo;
    }

    /**
     * Always shows both views. An empty or null list gives two default portraits, and a
     * one-element list gives the second view the default. URLs go through setAvatarByUrl, so null
     * entries show the default avatar image.
     */
    public static void setMemberAvatars(ImageView ownerIv, ImageView firstMemberIv, List<String> urls)
    {
        ownerIv.setVisibility(View.VISIBLE);
        firstMemberIv.setVisibility(View.VISIBLE);
        if (CollectionUtil.isEmpty(urls))
        {
            ownerIv.setImageBitmap(getDefaultPortrait());
            firstMemberIv.setImageBitmap(getDefaultPortrait());
        }
        else
        {
            setAvatarByUrl(ownerIv, null, urls.get(0));
            if (urls.size() < 2)
            {
                firstMemberIv.setImageBitmap(getDefaultPortrait());
            }
            else
            {
                setAvatarByUrl(firstMemberIv, null, urls.get(1));
            }
        }
    }

    /**
     * Downloads an avatar into the app's avatar directory as a PNG. It returns the file's base
     * name on success, or null when the URL is empty or the download fails.
     */
    public static String downloadAvatar(String url, String key)
    {
        if (!TextUtils.isEmpty(url))
        {
            String fileName;
            // With a key, the name comes from FileNameUtil.getFileName(key). Otherwise a new name is
            // generated.
            if (!TextUtils.isEmpty(key))
            {
                fileName = FileNameUtil.getFileName(key);
            }
            else
            {
                fileName = NameUtil.randomName();
            }
            // The path is the avatar directory plus the name plus ".png". For example, name "ab12"
            // gives "<avatarDir>ab12.png".
            String filePath = AppDirectories.getAvatarDir() + fileName + ".png";
            if (UcApi.getInstance().downloadFile(url, filePath).isSuccess())
            {
                // Only the base name is returned, without ".png", so callers must add the
                // directory and extension again to find the file.
                return fileName;
            }
        }
        return null;
    }

    // ---- the names the screens call these by ----

    public static void setAvatar(ImageView image_view, String name, String img_url)
    {
        // The methods from here to the end only forward to the implementations above under other
        // names. They add no checks of their own.
        setAvatarByUrl(image_view, name, img_url);
    }

    public static void showAvatar(ImageView image_view, String img_url)
    {
        setAvatarByUrl(image_view, null, img_url);
    }

    public static void loadAvatar(ImageView image_view, String name, String img_url)
    {
        setAvatarByUrl(image_view, name, img_url);
    }

    /**
     * Same behaviour and null rules as setMultiChatAvatar.
     */
    public static void showGroupAvatar(ImageView ownerIv, ImageView firstMemberIv, ImageView groupIv, String avatarUrl,
            int groupId)
    {
        setMultiChatAvatar(ownerIv, firstMemberIv, groupIv, avatarUrl, groupId);
    }

    public static void setGroupAvatar(ImageView image_view, String img_url)
    {
        setGroupDefaultAvatar(image_view, img_url);
    }

    public static void setProjectAvatar(ImageView image_view, String img_url)
    {
        setProjectDefaultAvatar(image_view, img_url);
    }

    /**
     * Forwards to setMemberAvatars, so both views are always made visible.
     */
    public static void setTwoAvatars(ImageView ownerIv, ImageView firstMemberIv, List<String> urls)
    {
        setMemberAvatars(ownerIv, firstMemberIv, urls);
    }

    public static String getStatusString(Context context, PresenceType status)
    {
        return getStatusStr(context, status);
    }

    /**
     * Returns the same result as getNewLogoFromMembers, including null and the text "null".
     */
    public static String getDiscussionLogo(Discussion discussion)
    {
        return getNewLogoFromMembers(discussion);
    }

    public static void setContacterInfoWithFlag(ImageView avatar_view, TextView short_name_view, TextView name_view,
            int userId, Object data, boolean defaultAvatar)
    {
        setContacterInfo(avatar_view, short_name_view, name_view, userId, data, defaultAvatar);
    }
}
