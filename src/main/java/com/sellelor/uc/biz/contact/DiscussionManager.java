/*
 * Coordinates discussion-group data between the local discussion DAO from SessionManager2 and
 * server calls through UcApi, reached through a lazily created singleton. Reads go to the DAO
 * first. loadDiscussionInfo falls back to fetchDiscussion when the stored record is absent or has
 * no member ids. Writes call the server and update the DAO only after a successful reply.
 * getDiscussionsFromServer pages through the group list from a stored sync timestamp, saves each
 * page and then starts a ContacterRefreshTask. After member changes, ContacterManager loads the
 * contacters behind the stored member ids, and the object also holds the current group id and a
 * sync status flag.
 */
package com.sellelor.uc.biz.contact;

import android.text.TextUtils;

import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.msgmgr.SessionMgr;

import java.util.List;

/**
 * Singleton entry point for discussion data; it combines the local DAO with server calls. A
 * rejected argument is reported as ReturnMessage with code 101.
 */
public class DiscussionManager {
    private volatile int currentGroupId = 0;// 临时讨论组列表中，当前讨论组的ID

    /** 讨论组同步状态：0 未同步（或失败），1 同步中，2 已同步 */
    private volatile int syncStatus = 0;

    /**
     * The holder class is initialized on the first getInstance call, and class initialization runs
     * only once. So exactly one instance is created, even when several threads make the first call
     * at the same time.
     */
    private static class DiscussionManagerHolder {
        private static DiscussionManager INSTANCE = new DiscussionManager();
    }

    public static DiscussionManager getInstance() {
        return DiscussionManagerHolder.INSTANCE;
    }

    public ReturnMessage getNullResult() {
        return null;
    }

    /**
     * 获取讨论组信息
     * 
     * @param grpID
     * @param version
     * @return
     */
    public ReturnMessage loadDiscussionInfo(int grpID, int version) {
        // Rejects only when both values are non-positive. A zero grpID with a positive version
        // still reaches the DAO, as does a positive grpID with version 0 from getDiscussionInfo.
        if (grpID <= 0 && version <= 0) {
            return new ReturnMessage(101);
        }
        ReturnMessage message = SessionManager2.getDiscussionDao().getDiscussion(grpID, version);
        ReturnMessage dateShow = null;
        Discussion discussion = (Discussion) message.body;
        if (message.isSuccess()) {
            // On a successful read, the stored Discussion is enriched from the extra string kept
            // under its discussionId.
            ReturnMessage msgTime = SessionManager2.getDiscussionDao().getDiscussionExtra(discussion.discussionId);
            if (msgTime.isSuccess()) {
                // 以"#"分隔：第一个与最后一个"#"之间为maxMembers，最后一个"#"之后为lastMsgTime
                String parser = (String) msgTime.body;
                int start = parser.lastIndexOf("#") + 1;
                int end = parser.length();
                int max = parser.indexOf("#") + 1;
                int limitMemberCount = parser.lastIndexOf("#");
                if (discussion != null && parser != null) {
                    // For an extra of "x#12#345", lastIndexOf gives 4, so start is 5, and indexOf
                    // gives 1, so max is 2. The result is maxMembers parsed from "12" and
                    // lastMsgTime from "345".
                    discussion.lastMsgTime = Integer.parseInt(parser.substring(start, end));
                    discussion.maxMembers = Integer.parseInt(parser.substring(max, limitMemberCount));
                }
            }
        }
        // A server fetch replaces the local result when no Discussion was stored, or when one
        // reports members but has no member id array. The version argument is passed on as
        // fetchDiscussion's second parameter.
        if (discussion == null || (discussion.memberIds == null && discussion.memberCount > 0)) {
            dateShow = fetchDiscussion(grpID, version);
            message = dateShow;
        } else {
            return message;
        }
        return message;
    }

    /**
     * 获取讨论组信息
     * 
     * @param grpID
     * @return
     */
    public ReturnMessage getDiscussionInfo(int grpID) {
        if (grpID <= 0) {
            return new ReturnMessage(101);
        }
        // Delegates with version 0, so the grpID check above is the only thing that decides
        // rejection here.
        return loadDiscussionInfo(grpID, 0);
    }

    public ReturnMessage getDiscussion(int grpID) {
        return getDiscussionInfo(grpID);
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    /** 从服务端同步讨论组列表 */
    public ReturnMessage syncDiscussions() {
        return getDiscussionsFromServer();
    }

    /**
     * 获取讨论组列表
     * 
     * @return
     */
    public synchronized List<Discussion> getDiscussionList(int version) {
        // Returns the DAO's list on success and null on failure, so callers must handle null
        // rather than expect an empty list.
        ReturnMessage message = SessionManager2.getDiscussionDao().getDiscussions(version);
        if (message.isSuccess()) {
            List<Discussion> list = (List<Discussion>) message.body;
            return list;
        }
        return null;
    }

    /**
     * 获取全部讨论组列表
     * 
     * @return
     */
    public synchronized List<Discussion> getAllDiscussions() {
        // Passes version -1 to the DAO. The nested call to getDiscussionList needs the same
        // monitor this synchronized method already holds, so it proceeds without blocking.
        return getDiscussionList(-1);
    }

    /**
     * 获取临时讨论组
     * 
     * @return
     */
    public Discussion getCachedDiscussion(int grpID) {
        ReturnMessage message = SessionManager2.getDiscussionDao().getCachedDiscussion(grpID);
        if (message.isSuccess()) {
            return (Discussion) message.body;
        }
        return null;
    }

    /**
     * 根据关键字过滤讨论组列表
     * 
     * @param key
     * @return
     */
    public ReturnMessage searchDiscussions(String key) {

        // Restricts the search to types 2 and 1. A null key yields an empty ReturnMessage without
        // querying.
        return queryMembersByKey(key, new int[] { 2, 1 });
    }

    private boolean syncMembers(int grpID) {
        // Returns false only for a non-positive grpID. Otherwise it returns true whether or not
        // the contacter load succeeds, and a group with no stored member ids loads nothing.
        if (grpID <= 0) {
            LogUtil.debug("DiscussionMgr", "getDiscussionMember->param of grpID less or equal than 0");
            return false;
        }

        int[] accountArr = SessionManager2.getDiscussionDao().getMemberIds(grpID); // 取出讨论组成员UserID的array
        if ((accountArr != null) && (accountArr.length > 0)) {
            ContacterManager.getInstance().loadContacterList(accountArr);
        }
        return true;
    }

    /**
     * <加载讨论组成员信息>
     * 
     * @param grpID
     * @return
     */
    public ReturnMessage loadMembers(int grpID) {
        // The contacter load for the group's member ids finishes before the DAO member query below
        // runs.
        boolean ret = syncMembers(grpID);
        if (!ret) {
            return new ReturnMessage(101);
        }

        // 然后查数据库，返回
        return SessionManager2.getDiscussionDao().getMembers(grpID);
    }

    /**
     * <加载指定讨论组所有成员信息并重试>
     * 
     * @param grpID
     */
    public void syncMembersWithRetry(int grpID) {
        // Makes at most three loadContacterList calls and stops at the first success. Fail, fail,
        // succeed uses all three calls; three failures end the loop silently, because the method
        // returns nothing.
        int[] accountArr = SessionManager2.getDiscussionDao().getMemberIds(grpID); // 取出讨论组成员UserID的array
        if ((accountArr != null) && (accountArr.length > 0)) {
            ReturnMessage syncContacterMsg;
            int retry = 0;
            do {
                syncContacterMsg = ContacterManager.getInstance().loadContacterList(accountArr);
                retry++;
            } while ((retry < 3) && (!syncContacterMsg.isSuccess()));
        }
    }

    /**
     * 分页（每页200个）加载所有讨论组成员信息
     */
    public void syncDiscussionMembers() {
        // Member ids stored under group 0 are sent in chunks, so each loadContacterList call
        // receives at most 200 ids.
        int[] accountArr = SessionManager2.getDiscussionDao().getMemberIds(0);
        if (accountArr != null) {
            // For 450 ids, pageCount is 2 + 1 = 3. Pages 1 and 2 copy 200 ids from offsets 0 and
            // 200, and page 3 copies 450 - 400 = 50 from offset 400. An empty array gives 0 pages
            // and no call.
            int pageCount = accountArr.length / 200 + (accountArr.length % 200 > 0 ? 1 : 0);
            for (int page = 1; page <= pageCount; page++) {
                int size;
                if (page < pageCount) {
                    size = 200;
                } else {
                    size = accountArr.length - (page - 1) * 200;
                }
                int[] tempIds = new int[size];
                System.arraycopy(accountArr, (page - 1) * 200, tempIds, 0, size);
                LogUtil.info("DiscussionMgr", "syncDiscussionMembers->tempIds: %s, page = %d", TextHelper.intArrayToString(tempIds),
                        Integer.valueOf(page));
                ContacterManager.getInstance().loadContacterList(tempIds);
            }
        }
    }

    /**
     * 从服务端查询讨论组信息，并保存到本地
     * 
     * @param grpID
     * @param discussType
     * @return
     */
    public ReturnMessage fetchDiscussion(int grpID, int discussType) {
        // discussType is sent to the server unchanged. The DAO is written only after a successful
        // reply, and the extra (maxMembers and lastMsgTime) only when the Discussion's creatorId
        // is 1.
        ReturnMessage ret = UcApi.getInstance().fetchGroupInfo(grpID, discussType);
        if (ret.isSuccess()) {
            Discussion discussInfo = (Discussion) ret.body;
            SessionManager2.getDiscussionDao().saveDiscussion(discussInfo);
            if (discussInfo.creatorId == 1) {
                SessionManager2.getDiscussionDao().saveDiscussionExtra(discussInfo.discussionId, discussInfo.maxMembers, String.valueOf(discussInfo.lastMsgTime));
            }
        }
        return ret;
    }

    /**
     * 分页从服务端同步讨论组列表，并保存到本地
     * 
     * @return
     */
    public ReturnMessage getDiscussionsFromServer() {
        long startTime = System.currentTimeMillis();
        // Each request asks for pages of 100 groups relative to this stored timestamp, which is
        // cast to int for the API call.
        long lastSyncTime = ConfigManager.getInstance().getLong("last_discussionsync_time");
        new ReturnMessage();
        long syncTime = 0L;
        int page = 0;
        ReturnMessage message;
        int count;
        // Requests continue while a page returns 100 or more groups. For example, 230 groups take
        // requests of 100, 100 and 30, while exactly 200 need a third request that returns none. A
        // failed request sets count to 0 and ends the loop.
        do {
            UcApi api = UcApi.getInstance();
            page++;
            message = api.fetchGroupList(page, 100, (int) lastSyncTime);
            if (message.isSuccess()) {
                List list = (List) message.body;
                if (list == null) {
                    count = 0;
                } else {
                    count = list.size();
                }
                // Groups and their members are both saved before clear() empties the list held in
                // message.body. The message returned for a non-empty final page therefore carries
                // an empty list.
                if (count > 0) {
                    SessionManager2.getDiscussionDao().saveDiscussions(list);
                    SessionManager2.getDiscussionDao().saveDiscussionMembers(list);
                    list.clear();
                }
                // The sync timestamp comes from the first page's extra only, with the previous sync
                // time as the default.
                if (page == 1) {
                    syncTime = TextHelper.parseLong(message.extra, lastSyncTime);
                }
            } else {
                LogUtil.error("DiscussionMgr", "getDiscussionsFromServer error, error code:%d", Integer.valueOf(message.errorCode));
                count = 0;
            }
        } while (count >= 100);
        // The timestamp is stored and ContacterRefreshTask is started only if the last request
        // succeeded. After an error, the next call starts again from the previous timestamp.
        if (message.isSuccess()) {
            LogUtil.debug("DiscussionMgr", "serverload(one) -> qurey group list use time %d ms",
                    Long.valueOf(System.currentTimeMillis() - startTime));
            ConfigManager.getInstance().putLong("last_discussionsync_time", syncTime);
            ExecutorUtil.execute(new ContacterRefreshTask(this));
        }
        LogUtil.debug("DiscussionMgr", "serverload(two) -> qurey group list use time %d ms",
                Long.valueOf(System.currentTimeMillis() - startTime));
        return message;
    }

    /**
     * 退出指定讨论组
     * 
     * @param grpID
     */
    public ReturnMessage quitDiscussion(int grpID) {
        if (grpID <= 0) {
            LogUtil.error("DiscussionMgr", "quitDiscussion->param of grpID less or equal than 0");
            return new ReturnMessage(101);
        }

        ReturnMessage quitMessage = UcApi.getInstance().quitGroup(grpID);
        if (quitMessage.isSuccess()) {
            // The group's record stays in the DAO; it is stamped with the current session version
            // and marked as not joined.
            long version = SessionManager3.getInstance().getVersion();
            SessionManager2.getDiscussionDao().updateVersion(grpID, version);
            SessionManager2.getDiscussionDao().updateJoined(grpID, false);
        }

        return quitMessage;
    }

    /**
     * 结束讨论组
     * 
     * @param grpID 讨论组ID
     */
    public ReturnMessage endDiscussion(int grpID) {
        if (grpID <= 0) {
            LogUtil.error("DiscussionMgr", "endDiscussion->param of grpID less or equal than 0");
            return new ReturnMessage(101);
        }

        ReturnMessage msg = UcApi.getInstance().endGroup(grpID);
        if (msg.isSuccess()) {
            // Status 1 is written locally only after the server accepts the end request.
            SessionManager2.getDiscussionDao().updateStatus(grpID, 1);
        }
        return msg;
    }

    /**
     * add members into the specified discussion
     * 
     * @param groupId
     * @param contacters
     * @return
     */
    public ReturnMessage addMembers(int groupId, List<Contacter> contacters) {
        // A null list is rejected, but an empty list still goes to the server.
        if ((groupId <= 0) || (contacters == null)) {
            return new ReturnMessage(101);
        }

        ReturnMessage result = UcApi.getInstance().addGroupMember(groupId, contacters);
        if (result.isSuccess()) {
            Discussion info = (Discussion) result.body;
            int len = info.memberIds == null ? 0 : info.memberIds.length;
            int[] uid = new int[len];
            for (int i = 0; i < len; i++) {
                uid[i] = info.memberIds[i];
            }
            // The reply is a Discussion whose member ids replace the stored ones only when
            // present. Contacters are then loaded for whatever ids the DAO holds for the group.
            if (info.memberIds != null) {
                SessionManager2.getDiscussionDao().updateDiscussionMembers(info);
            }
            int[] accountArr = SessionManager2.getDiscussionDao().getMemberIds(groupId); // 取出讨论组成员UserID的array
            if ((accountArr != null) && (accountArr.length > 0)) {
                ContacterManager.getInstance().loadContacterList(accountArr);
            }
        }
        return result;
    }

    /**
     * remove members from the specified discussion
     * 
     * @param groupId
     * @param memberIds
     * @param mode
     * @return
     */
    public ReturnMessage removeMembers(int groupId, List<Integer> memberIds, int mode) {
        if (groupId <= 0) {
            return new ReturnMessage(101);
        }
        // An empty member list returns code 0 without any server call.
        if (CollectionUtil.isEmpty(memberIds)) {
            return new ReturnMessage(0);
        }
        ReturnMessage result = UcApi.getInstance().kickGroupMember(groupId, memberIds, mode);
        // The local removal happens only when the reply is non-null and successful.
        if (result != null && result.isSuccess()) {
            SessionManager2.getDiscussionDao().removeMembers(groupId, memberIds);
        }
        return result;
    }

    /**
     * To set the group remind state for all the members in the discussion
     * 
     * @param remindType
     * @param groudId
     * @param memberId
     * @param remink
     */
    public ReturnMessage setGroupRemind(int remindType, int groudId, String memberId, int remink) {
        if (groudId <= 0) {
            LogUtil.error("DiscussionMgr", "setGroupRemind->param of grpID less or equal than 0");
            return new ReturnMessage(101);
        }
        // The server call takes the group, remind value, member and remind type in a different
        // order than this method's parameters.
        ReturnMessage msg = UcApi.getInstance().setDiscussionRemind(groudId, remink, memberId, remindType);
        if (!msg.isSuccess()) {
            LogUtil.warn("DiscussionMgr", "setGroupRemind -> set group remind to (%d) failed", remink);
            // A failure is retried exactly once, and the second reply is returned whatever its
            // outcome.
            msg = UcApi.getInstance().setDiscussionRemind(groudId, remink, memberId, remindType);
        } else {
            LogUtil.info("DiscussionMgr", "setGroupRemind -> set group remind to (%d) success", Integer.valueOf(remink));
        }
        return msg;
    }

    /**
     * set the not-disturb state of a group, retry once on failure.
     * 
     * @param groupId
     * @param state
     * @return
     */
    public ReturnMessage groupSetNotDisturb(int groupId, int state) {
        new ReturnMessage();
        if (groupId <= 0) {
            LogUtil.error("DiscussionMgr", "groupSetNotDisturb->param of groupid is null");
            return new ReturnMessage(101);
        }
        ReturnMessage msg = UcApi.getInstance().updateNoDisturb(groupId, state);
        if (!msg.isSuccess()) {
            LogUtil.warn("DiscussionMgr",
                    "groupSetNotDisturb -> set group not disturb to (%d) failed , will retry one time", state);
            // Single retry; this second reply is returned even if it also fails.
            msg = UcApi.getInstance().updateNoDisturb(groupId, state);
        } else {
            LogUtil.info("DiscussionMgr", "groupSetNotDisturb -> set group not disturb to (%d) success",
                    Integer.valueOf(state));
        }
        return msg;
    }

    /**
     * update group logo.
     * @param grpId group id
     * @param iconUrl logo url
     * @return the result message
     */
    public ReturnMessage updateGroupLogo(int grpId, String iconUrl) {
        // A non-positive id or an empty URL is rejected before any server call. The avatar is
        // stored locally only after the server accepts it.
        if (grpId <= 0 || TextUtils.isEmpty(iconUrl)) {
            LogUtil.warn("DiscussionMgr", "updateGroupLogo->Invalid param of groupId = %d and avatarUrl = %s", grpId, iconUrl);
            return new ReturnMessage(101);
        }

        ReturnMessage msg = UcApi.getInstance().updateGroupLogo(grpId, iconUrl);
        if (msg.isSuccess()) {
            SessionManager2.getDiscussionDao().updateAvatar(grpId, iconUrl);
        }
        return msg;
    }

    /**
     * create a discussion
     * 
     * @param contacters
     * @param name
     * @param isPublic
     * @param type
     * @param intro
     * @param attr
     * @param vaildVerify
     * @param extraAttr
     * @return
     */
    public ReturnMessage createDiscussion(List<Contacter> contacters, String name, int isPublic, int type, String intro, int attr, boolean vaildVerify,
            String extraAttr) {
        // A null or empty contacter list is rejected before the server is called.
        if ((contacters == null) || (contacters.size() < 1)) {
            return new ReturnMessage(101);
        }
        ReturnMessage message = UcApi.getInstance().createDiscussion(contacters, name, isPublic, type, intro, attr, vaildVerify, extraAttr);
        if (message.isSuccess()) {
            Discussion disInfo = (Discussion) message.body;
            int[] accounts = disInfo.memberIds;
            // When the reply carries no member ids, they are rebuilt from the given contacters'
            // userIDs in list order.
            if (accounts == null) {
                accounts = new int[contacters.size()];
                int i = 0;
                for (Contacter contact : contacters) {
                    accounts[i] = contact.userID;
                    i++;
                }
                disInfo.memberIds = accounts;
            }
            // A non-positive createTime from the server is replaced with the current time in
            // milliseconds, and an empty name with the requested one.
            if (disInfo.createTime <= 0) {
                disInfo.createTime = System.currentTimeMillis();
            }

            if (TextUtils.isEmpty(disInfo.name)) {
                disInfo.name = name;
            }
            disInfo.joined = true;
            // The session version is truncated to int to become the local version. The creator is
            // marked as joined, and the requested type overrides the reply's type.
            long order = SessionManager3.getInstance().getVersion();
            disInfo.version = (int) order;
            disInfo.type = type;
            // retry saving once if the first attempt fails
            if (!SessionManager2.getDiscussionDao().saveDiscussion(disInfo).isSuccess()) {
                SessionManager2.getDiscussionDao().saveDiscussion(disInfo);
            }

            // Ids are read back from the DAO by discussionId, so contacters load only if the save
            // stored members.
            int[] accountArr = SessionManager2.getDiscussionDao().getMemberIds(disInfo.discussionId); // 取出讨论组成员UserID的array
            if ((accountArr != null) && (accountArr.length > 0)) {
                ContacterManager.getInstance().loadContacterList(accountArr);
            }
            message.body = disInfo;
        }
        return message;
    }

    /**
     * 更新讨论组的主题
     * 
     * @param grpID
     * @param name
     */
    public ReturnMessage updateDiscussionName(int grpID, String name) {

        if (grpID <= 0) {
            return new ReturnMessage(101);
        }

        ReturnMessage message = UcApi.getInstance().updateDiscussionName(grpID, name);
        if (!message.isSuccess()) {
            return message;
        }

        Discussion buddy = (Discussion) message.body;
        // The DAO stores the server's returned Discussion. The chat session is renamed with the
        // name argument, using the session id taken from that reply.
        SessionManager2.getDiscussionDao().saveDiscussion(buddy);

        long chatSessionId = ((Discussion) message.body).getChatSessionId();
        SessionMgr.getInstance().updateSessionName(chatSessionId, name);

        return message;
    }

    /**
     * 当前会话中讨论组列表需要显示的成员名称
     * 
     * @param user_ids
     * @return
     */
    public static String getContacterNames(String user_ids) {
        String names = "";
        if (TextUtils.isEmpty(user_ids)) {
            return names;
        }
        // For "12,34", each id is looked up in the contacter DAO and found names are joined with
        // "、", giving for example "A、B". Ids whose lookup fails are skipped and leave no separator
        // behind.
        String[] user_idss = user_ids.split(",");
        int size = user_idss.length;

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            ReturnMessage contactMessage = SessionManager2.getContacterDao().queryContacter(TextHelper.parseIntOrZero(user_idss[i]));
            if (contactMessage.isSuccess()) {
                if (builder.length() > 0) {
                    builder.append("、");
                }
                String name = ((Contacter) contactMessage.body).realName;
                builder.append(name);
            }

        }
        names = builder.toString();
        return names;
    }

    /**
     * 按类型查询讨论组
     * 
     * @param groupId
     * @return
     */
    public ReturnMessage queryMembers(int[] groupId) {
        // The array goes to the DAO's queryByTypes as type values.
        return SessionManager2.getDiscussionDao().queryByTypes(groupId);
    }

    /**
     * 查询类型为1、2的讨论组
     * 
     * @return
     */
    public ReturnMessage queryDefaultDiscussions() {
        return queryMembers(new int[] { 1, 2 });
    }

    /**
     * 根据关键字和类型过滤讨论组
     * 
     * @param key
     * @param type
     * @return
     */
    public ReturnMessage queryMembersByKey(String key, int[] type) {
        ReturnMessage message = new ReturnMessage();
        // Any non-null key, including an empty one, is sent to searchByKey together with the given
        // types.
        if (key != null) {
            message = SessionManager2.getDiscussionDao().searchByKey(key, type);
        }
        return message;
    }

    /**
     * 设置当前正在进行的讨论
     * 
     * @param grpId
     */
    public void setCurrentGroupId(int grpId) {
        // The lock is the interned string literal, so it is shared with any other code that
        // synchronizes on the same literal.
        synchronized (("DiscussionMgr")) {
            currentGroupId = grpId;
        }
    }

    /**
     * 获取正在进行的讨论
     * 
     * @return
     */
    public int getCurrentGroupId() {
        synchronized (("DiscussionMgr")) {
            return currentGroupId;
        }
    }

    /**
     * 获取文件状态信息
     * 
     * @param fileId
     * @return
     */
    public ReturnMessage getFileInfo(long fileId) {
        if (fileId <= 0) {
            LogUtil.error("DiscussionMgr", "getFileInfo->param of fileId less or equal than 0");
            return new ReturnMessage(101);
        }

        // Only the file id varies here; the other three arguments are fixed at 0, null and 0.
        return UcApi.getInstance().fetchDocumentInfo(fileId, 0, null, 0);
    }

    /**
     * set a group silent or not.
     * 
     * @param groupId the group id
     * @param silent if the group should be set silent.
     * @return
     */
    public ReturnMessage setGroupSilent(int groupId, boolean silent) {
        // Contacters for the group are loaded first. The silent flag is then set only in the local
        // DAO, with no server call.
        boolean ret = syncMembers(groupId);
        if (!ret) {
            return new ReturnMessage(101);
        }

        return SessionManager2.getDiscussionDao().setGroupSilent(groupId, silent);
    }

    public synchronized void clearCache() {
    }

    public synchronized void reset() {
        // clearCache has an empty body, so reset only zeroes currentGroupId and leaves syncStatus
        // unchanged.
        clearCache();
        currentGroupId = 0;
    }

    /**
     * 讨论组是否存在
     * @param groupId 群id.
     * @return 存在返回true，否则false.
     */
    public boolean hasDiscussion(int groupId) {
        boolean ret = SessionManager2.getDiscussionDao().hasDiscussion(groupId);
        return ret;
    }

    public ReturnMessage updateGroupAvatar(int groupId, String path) {
        return updateGroupLogo(groupId, path);
    }
}
