/*
 * Turns JSON replies from the contact and group server calls into model objects: departments,
 * contacts, discussions, tags, the signed-in user's profile and phone contacts. Each public method
 * reads a "data" field, mostly the first element of a "data" array, and fills new objects field by
 * field. Keys read with get* are required and throw JSONException when absent, while opt* keys
 * fall back to 0, an empty string or a given default. parseLoginResponse and parseCustomTags catch
 * that exception themselves. Apart from the log tag the methods share no state, and they read the
 * current user's id and site id from the session singleton.
 */
package com.sellelor.uc.contact.request;

import android.text.TextUtils;

import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterDetail;
import com.sellelor.uc.biz.contact.CustomTag;
import com.sellelor.uc.biz.contact.Department;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.HighLevelTag;
import com.sellelor.uc.biz.contact.MemberInfo;
import com.sellelor.uc.biz.contact.PhoneContacter;
import com.sellelor.uc.biz.settings.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The parser has no fields beyond its log tag, so each call builds its result only from the JSON
 * passed in and the session values it reads.
 */
public class ContactResponseParser {
    /**
     * Tag given to each LogUtil call in this class; it holds the class's simple name.
     */
    private String logTag = ContactResponseParser.class.getSimpleName();

    /**
     * Reads one level of the organisation tree from the first element of "data". That element's
     * "dept_list" object describes the current department, its members and its sub-departments.
     * The returned map holds four entries: "org_current_info", "need_cache_stafflist",
     * "need_cache_deptlist" and "org_child_list". A missing "data", "dept_list", org_id, org_name
     * or parent_id throws JSONException before the map is returned.
     */
    public Map<String, Object> parseOrgInfo(JSONObject response, boolean needMemberList) throws JSONException {
        Map<String, Object> contactList = new HashMap(2);
        JSONArray dataJson = response.getJSONArray("data");
        JSONObject orgJson = dataJson.getJSONObject(0);
        Department orgInfo = new Department();
        JSONObject orgList = orgJson.getJSONObject("dept_list");
        orgInfo.deptId = orgList.getLong("org_id");
        orgInfo.deptName = orgList.getString("org_name");
        orgInfo.parentId = orgList.getLong("parent_id");
        orgInfo.totalNum = orgList.optInt("total");
        orgInfo.staffNum = orgList.optInt("count");
        contactList.put("org_current_info", orgInfo);
        // orgChildlist mixes Contacter and Department objects in display order. The two cache
        // lists keep staff and departments apart.
        List orgChildlist = new ArrayList();
        List needCacheDepartList = new ArrayList(0);
        List needCacheStaffList = new ArrayList(0);
        // The current department always opens the department cache list, even when it has no
        // sub-departments.
        needCacheDepartList.add(orgInfo);
        JSONArray memberArr = orgList.optJSONArray("member_list");
        // Members are parsed only when the caller asks for them. Otherwise the staff cache list
        // stays empty and the child list holds only departments.
        if ((memberArr != null) && (memberArr.length() > 0) && (needMemberList)) {
            int arrSize = memberArr.length();
            Contacter leader = null;
            for (int i = 0; i < arrSize; i++) {
                JSONObject elementObj = memberArr.getJSONObject(i);
                Contacter contact = new Contacter();
                ContacterDetail contactDetail = new ContacterDetail();
                // user_id, card_version and display_name are read with get*, so a member missing
                // any of them aborts the whole parse rather than skipping that member.
                contact.userID = elementObj.getInt("user_id");
                contact.cardVersion = elementObj.getLong("card_version");
                contact.realName = contact.displayName = elementObj.getString("display_name");
                contact.namePinyin = elementObj.optString("name_pinyin");
                contact.position = elementObj.optString("position");
                contactDetail.phone = elementObj.optString("mobile");
                contactDetail.email = elementObj.optString("email");
                contact.detail = contactDetail;
                contact.avatarUrl = elementObj.optString("avatar");
                // A member without a "status" key is shown with the offline presence constant, not
                // 0.
                contact.statusInfo.state = elementObj.optInt("status", Constants2.presenceOffline);
                contact.statusInfo.device = elementObj.optInt("device");
                contact.accountName = elementObj.optString("user_account");
                contact.avatarUrl = elementObj.optString("avatar");
                // Members take the current department's id, narrowed from long to int, because the
                // member entries carry only a department name.
                contact.deptId = (int) orgInfo.deptId;
                contact.deptName = elementObj.optString("department");
                contact.openProductStatus = elementObj.optInt("open_product_status");

                int isAdmin = elementObj.optInt("is_admin");

                // An admin is held back instead of being appended. If several entries have
                // is_admin 1, the variable ends up holding the last one seen.
                if (isAdmin == 1) {
                    leader = contact;
                } else {
                    orgChildlist.add(contact);
                    needCacheStaffList.add(contact);
                }

            }

            // the department leader is put at the head of both lists
            if (leader != null) {
                // The leader is inserted only after the loop, so it lands ahead of every other
                // member. For example, members B, A (admin), C give the order [A, B, C] in both
                // lists.
                orgChildlist.add(0, leader);
                needCacheStaffList.add(0, leader);
            } else {
                // With no admin among the members, nothing is inserted and the server order stays
                // as it is. The missing leader is only logged.
                LogUtil.info(this.logTag, "the leader of this department isn't exist, dept_id: %d", new Object[]{Long.valueOf(orgInfo.deptId)});
            }

        }

        // This "dept_list" array sits inside the "dept_list" object read above. It is required, so
        // a reply without it throws even after the members were parsed.
        JSONArray deptList = orgList.getJSONArray("dept_list");

        Department myDept = new Department();
        // Only the first "my_dept" entry is used. It is marked boss and placed after the members
        // and before the sub-departments.
        JSONArray departArr = orgJson.optJSONArray("my_dept");
        if ((departArr != null) && (departArr.length() > 0)) {
            JSONObject elementObj = departArr.getJSONObject(0);
            myDept.deptId = elementObj.getLong("org_id");
            myDept.deptName = elementObj.getString("org_name");
            myDept.parentId = elementObj.getLong("parent_id");
            myDept.onlineNum = elementObj.optInt("online");
            myDept.staffNum = elementObj.optInt("count");
            myDept.boss = true;
            orgChildlist.add(myDept);
            needCacheDepartList.add(myDept);
        }

        // Sub-departments are appended in server order. Each one needs org_id, org_name,
        // "parend_id" and count, or the parse throws.
        int listSize = deptList.length();
        for (int i = 0; i < listSize; i++) {
            JSONObject elementObj = deptList.getJSONObject(i);
            Department depart = new Department();
            depart.deptId = elementObj.getLong("org_id");
            depart.deptName = elementObj.getString("org_name");
            depart.parentId = elementObj.getInt("parend_id");
            depart.staffNum = elementObj.getInt("count");
            // Only the value 1 marks the sub-department as the user's own; a missing key gives 0
            // and so false.
            depart.myDept = (elementObj.optInt("is_mydept") == 1);
            orgChildlist.add(depart);
            needCacheDepartList.add(depart);
        }

        // The final child list order is: leader, other members, the my_dept entry, then the
        // sub-departments.
        contactList.put("need_cache_stafflist", needCacheStaffList);
        contactList.put("need_cache_deptlist", needCacheDepartList);
        contactList.put("org_child_list", orgChildlist);

        return contactList;
    }

    /**
     * Builds a Discussion from the first element of "data". It then copies the current user's own
     * member settings onto it and works out the member ids and count from the member list. An
     * empty "data" array throws JSONException, and so does a missing "data" key or group_id.
     */
    public Discussion parseGroupInfo(JSONObject result) throws JSONException {
        JSONArray dataJson = result.getJSONArray("data");
        Discussion discussion = null;
        if ((dataJson != null) && (dataJson.length() > 0)) {
            JSONObject groupJson = dataJson.getJSONObject(0);
            discussion = new Discussion();

            discussion.discussionId = groupJson.getInt("group_id");
            // A missing group_name gives null here, unlike the other string fields, which default
            // to an empty string.
            discussion.name = groupJson.optString("group_name", null);
            discussion.createTime = groupJson.optLong("created", 0L);
            discussion.isDisplay = groupJson.optInt("is_display");

            discussion.namePinyin = groupJson.optString("group_pinyin");

            discussion.siteId = groupJson.optInt("site_id", 0);
            // name_flag is narrowed to a byte, so only its low eight bits are kept.
            discussion.nameFlag = (byte) groupJson.optInt("name_flag", 0);
            discussion.state = groupJson.optInt("group_status");
            // This server value is replaced later by the count of joined members worked out from
            // the member list.
            discussion.memberCount = groupJson.optInt("member_count");
            discussion.onlyAdminInvite = groupJson.optInt("onlyAdminInvite");
            discussion.reachCountLimit = groupJson.optInt("reachCountLimit");
            discussion.externalType = groupJson.optInt("external_type");

            // tag_info is stored as its raw JSON text, and only when the array has entries;
            // otherwise the field keeps its default.
            JSONArray arr = groupJson.optJSONArray("tag_info");
            if (arr != null && arr.length() > 0) {
                discussion.tagInfo = arr.toString();
            }

            // A missing member_list gives an empty list, so the loop below simply does not run and
            // the discussion has no member ids.
            List memberInfos = parseMemberInfoList(groupJson.optJSONArray("member_list"));

            discussion.members = memberInfos;

            // ids of members whose join state is 0; the group's member count is their number
            int realUserCount = 0;
            // The array is sized for every member and trimmed once the joined count is known.
            int[] tmp = new int[memberInfos.size()];
            int selfUid = SessionManager3.getInstance().getUserId();
            for (Iterator iterator = memberInfos.iterator(); iterator.hasNext(); ) {
                MemberInfo info = (MemberInfo) iterator.next();
                // Only join state 0 counts as a member. For example, states 0, 1, 0 for users 7,
                // 8, 9 leave tmp as [7, 9, 0] with realUserCount 2.
                if (info.joinState == 0) {
                    tmp[(realUserCount++)] = info.userId;
                }
                // Per-user settings come from the current user's own member entry. If the user is
                // not in the list, these fields keep their defaults and joined stays at its
                // default.
                if (info.userId == selfUid) {
                    discussion.rule = info.rule;
                    discussion.remindTime = info.remindTime;
                    discussion.isDisturb = info.isDisturb;
                    discussion.joined = (info.joinState == 0);
                    discussion.remind = info.remind;
                    discussion.isTop = (info.isTop);
                }

                // exited is true only for join state 1. A user with any other non-zero state is
                // neither joined nor exited.
                if (info.userId == selfUid) {
                    discussion.currentUserExited = (info.joinState == 1);
                }
            }

            // subarray copies the first realUserCount slots, dropping the unused tail; in the
            // example above the result is [7, 9].
            discussion.memberIds = ArrayUtils.subarray(tmp, 0, realUserCount);
            discussion.memberCount = realUserCount;

            discussion.currentUserId = SessionManager3.getInstance().getUserId();
            // A group type prefers the server's group_chat_logo. When that is empty, AvatarUtil
            // builds a logo from the discussion, which by now carries its members and ids. Other
            // types use group_logo as given.
            if (discussion.isGroupType()) {
                String logoUrl = groupJson.optString("group_chat_logo");
                if (!TextUtils.isEmpty(logoUrl)) {
                    discussion.avatarUrl = logoUrl;
                } else {
                    discussion.avatarUrl = AvatarUtil.getDiscussionLogo(discussion);
                }
            } else {
                discussion.avatarUrl = groupJson.optString("group_logo");
            }

            // The mount id is taken from the nested cloud_library_info object when present,
            // otherwise from a top-level mount_id; both default to 0.
            JSONObject mountObj = groupJson.optJSONObject("cloud_library_info");
            if (mountObj != null) {
                discussion.mountId = mountObj.optInt("mount_id");
            } else {
                discussion.mountId = groupJson.optInt("mount_id");
            }

        } else {
            // An empty "data" array is treated as a failed parse, so callers never get a null
            // discussion back from a normal return.
            throw new JSONException("no group info response");
        }

        return discussion;
    }

    /**
     * Reads the ecosystem view, where "data" is a single object, not an array. It returns null,
     * after a warning, when "data" is absent. All keys are optional, so missing fields fall back
     * to defaults instead of throwing. Members come first in "org_child_list", followed by the
     * "eco_list" organisations.
     */
    public Map<String, Object> parseEcosystemList(JSONObject response) throws JSONException {
        Map<String, Object> contactList = new HashMap(2);

        JSONObject data = response.optJSONObject("data");
        if (data == null) {
            LogUtil.warn(this.logTag, "get ecosystemList from server error, this data is null", new Object[0]);
            return null;
        }
        Department orgInfo = new Department();
        orgInfo.deptId = data.optLong("org_id");
        orgInfo.deptName = data.optString("org_name");
        orgInfo.totalNum = data.optInt("total");
        contactList.put("org_current_info", orgInfo);
        List orgChildlist = new ArrayList();

        JSONArray memberArr = data.optJSONArray("member_list");
        if ((memberArr != null) && (memberArr.length() > 0)) {
            int arrSize = memberArr.length();
            for (int i = 0; i < arrSize; i++) {
                JSONObject elementObj = memberArr.optJSONObject(i);
                Contacter member = new Contacter();
                member.userID = elementObj.optInt("user_id");
                member.cardVersion = elementObj.optLong("card_version");
                member.realName = member.displayName = elementObj.optString("display_name");
                member.namePinyin = elementObj.optString("name_pinyin");
                member.position = elementObj.optString("position");
                member.statusInfo.state = elementObj.optInt("status", Constants2.presenceOffline);
                member.statusInfo.device = elementObj.optInt("device");
                member.accountName = elementObj.optString("user_account");
                // The member's department name comes from "organizationName" here, not
                // "department" as in the other parsers.
                member.deptName = elementObj.optString("organizationName");
                member.avatarUrl = elementObj.optString("avatar");
                orgChildlist.add(member);
            }
        }

        JSONArray deptArr = data.optJSONArray("eco_list");
        // A missing "eco_list" gives a size of 0, so no organisations are added.
        int listSize = (deptArr == null) ? 0 : deptArr.length();
        for (int i = 0; i < listSize; i++) {
            JSONObject elementObj = deptArr.optJSONObject(i);
            Department depart = new Department();
            depart.deptId = elementObj.optLong("org_id");
            depart.deptName = elementObj.optString("org_name");
            depart.parentId = elementObj.optLong("parent_id");
            // The organisation's "count" goes into totalNum here, whereas parseOrgInfo stores the
            // same key in staffNum.
            depart.totalNum = elementObj.optInt("count");
            orgChildlist.add(depart);
        }

        contactList.put("org_child_list", orgChildlist);

        return contactList;
    }

    /**
     * Returns lightweight contacts holding only an id and a name from the first "data" element's
     * member_list. It returns null when "data" or member_list is empty, and throws when either
     * key, user_id or user_name is missing.
     */
    public List<Contacter> parseMemberContacters(JSONObject result) throws JSONException {
        JSONArray dataArray = result.getJSONArray("data");
        if ((dataArray != null) && (dataArray.length() > 0)) {
            JSONObject dataObj = dataArray.getJSONObject(0);
            JSONArray memberArr = dataObj.getJSONArray("member_list");
            if ((memberArr != null) && (memberArr.length() > 0)) {
                List members = new ArrayList(memberArr.length());
                for (int i = 0; i < memberArr.length(); i++) {
                    JSONObject memberObj = memberArr.getJSONObject(i);
                    Contacter contacter = new Contacter();
                    contacter.userID = memberObj.getInt("user_id");
                    contacter.realName = contacter.displayName = memberObj.getString("user_name");
                    // The flag tells later code that only id and name were filled, so the rest of
                    // the card is not loaded.
                    contacter.basicInfoOnly = true;
                    members.add(contacter);
                }
                return members;
            }
        }
        return null;
    }

    /**
     * Returns an empty array, not null, when "data" is missing or its first element is not an
     * object. Otherwise it converts "member_ids" with TextHelper and logs how many ids came back.
     */
    public int[] parseStaffUserIds(JSONObject result) throws JSONException {
        JSONArray dataJson = result.optJSONArray("data");
        JSONObject jsonObj = (dataJson == null) ? null : dataJson.optJSONObject(0);

        if (jsonObj == null)
            return new int[0];

        JSONArray memberIds = jsonObj.optJSONArray("member_ids");
        int[] userIds = TextHelper.jsonToIntArray(memberIds);
        LogUtil.info(this.logTag, "parseStaffUseridsResponse->size of userid: %d", new Object[]{Integer.valueOf(userIds.length)});
        return userIds;
    }

    /**
     * Parses each "data" element into a tag with its list of values. tag_id, tag_name,
     * tag_code_name and tag_value_list are required, so a tag missing any of them aborts the whole
     * list.
     */
    public List<HighLevelTag> parseHighLevelTags(JSONObject result) throws JSONException {
        JSONArray tagList = result.getJSONArray("data");
        if (tagList != null) {
            List tags = new ArrayList(tagList.length());
            for (int i = 0; i < tagList.length(); i++) {
                JSONObject tagJson = tagList.getJSONObject(i);
                HighLevelTag tag = new HighLevelTag();
                tag.tagId = tagJson.getInt("tag_id");
                tag.name = tagJson.getString("tag_name");
                tag.codeName = tagJson.getString("tag_code_name");

                JSONArray valueList = tagJson.getJSONArray("tag_value_list");
                // An empty value list leaves tag.values as the constructor set it, so a tag with
                // no values has no list allocated here.
                if ((valueList != null) && (valueList.length() > 0)) {
                    tag.values = new ArrayList(valueList.length());
                    for (int j = 0; j < valueList.length(); j++) {
                        // Value is an inner class, so each value is created through, and bound to,
                        // the tag it belongs to.
                        HighLevelTag.Value value = tag.new Value();
                        JSONObject valueJson = valueList.getJSONObject(j);
                        value.valueId = valueJson.getInt("tag_value_id");
                        value.name = valueJson.getString("tag_value");
                        tag.values.add(value);
                    }
                }
                tags.add(tag);
            }
            return tags;
        }
        return null;
    }

    /**
     * Returns null only for a null reply. Otherwise it always returns a UserInfo with an empty
     * detail object. A JSONException is logged and the partly filled object is still returned.
     * Only the "data" lookup and its first element can throw here, so a reply without "data"
     * yields a UserInfo whose fields are all defaults.
     */
    public UserInfo parseLoginResponse(JSONObject result) {
        if (result == null) {
            return null;
        }
        int selfSiteId = SessionManager3.getInstance().getSiteId();
        UserInfo userInfo = new UserInfo();
        userInfo.detail = new ContacterDetail();
        try {
            JSONArray jsonArray = result.getJSONArray("data");
            JSONObject jsonObject = jsonArray.getJSONObject(0);

            userInfo.userID = jsonObject.optInt("user_id");
            userInfo.accountName = jsonObject.optString("user_account");
            userInfo.realName = userInfo.displayName = jsonObject.optString("display_name");
            userInfo.namePinyin = jsonObject.optString("name_pinyin");
            userInfo.position = jsonObject.optString("position");
            userInfo.deptId = jsonObject.optInt("department_id");
            userInfo.deptName = jsonObject.optString("department");
            userInfo.avatarUrl = jsonObject.optString("avatar");
            userInfo.cardVersion = jsonObject.optLong("card_version");
            // The personal signature is sent URL-encoded and is decoded before it is stored.
            userInfo.personalSign = TextHelper.urlDecode(jsonObject.optString("personal_sign"));
            // A profile without "site_id" is assigned the session's site.
            userInfo.siteId = jsonObject.optInt("site_id", selfSiteId);
            userInfo.openProductStatus = jsonObject.optInt("open_product_status");
            userInfo.detail.email = jsonObject.optString("email");
            userInfo.detail.sex = jsonObject.optInt("sex");
            userInfo.detail.phone = jsonObject.optString("mobile");
            userInfo.detail.landline = jsonObject.optString("fix_tel");
            userInfo.detail.leaderId = jsonObject.optInt("leader_id");
            userInfo.detail.leaderName = jsonObject.optString("leader_name");
            userInfo.detail.leaderAvatar = jsonObject.optString("leader_avatar");
            userInfo.detail.fellowCount = jsonObject.optInt("colleague_num");
            userInfo.detail.entryDate = jsonObject.optLong("entry_date");
            // Any non-zero is_ldap value counts as true.
            userInfo.detail.isLdap = (jsonObject.optInt("is_ldap") != 0);
            userInfo.detail.todoTaskStatus = jsonObject.optInt("todotask_status");
            userInfo.detail.pbxCode = jsonObject.optString("pbx_code");
            userInfo.detail.pbxStatus = jsonObject.optInt("pbx_status");

            JSONArray arr = jsonObject.optJSONArray("user_tags");
            // Entries in user_tags that are not JSON objects are skipped. Each kept tag is stamped
            // with this user's id so it can be matched back to its owner.
            if (arr != null) {
                List tags = new ArrayList(5);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject objTag = arr.optJSONObject(i);
                    if (objTag == null)
                        continue;
                    CustomTag customTag = new CustomTag();
                    customTag.tagId = objTag.optInt("tag_id");
                    customTag.name = objTag.optString("tag_name");
                    customTag.value = objTag.optString("tag_value");
                    customTag.isEdit = objTag.optInt("is_edit");
                    customTag.tagOrder = objTag.optInt("tag_order");
                    customTag.tagValueLength = objTag.optInt("tag_value_length");
                    customTag.userId = userInfo.userID;
                    tags.add(customTag);
                }
                userInfo.detail.customTags = tags;
            }

            // A missing "status" means offline presence rather than 0.
            userInfo.statusInfo.state = jsonObject.optInt("status", Constants2.presenceOffline);
            userInfo.statusInfo.device = jsonObject.optInt("device");

            LogUtil.debug(this.logTag, "userID = %d....status= %d....device = %d", new Object[]{Integer.valueOf(userInfo.userID), Integer.valueOf(userInfo.statusInfo.state), Integer.valueOf(userInfo.statusInfo.device)});
        } catch (JSONException e) {
            LogUtil.warnException(this.logTag, "parseLoginResponse->json parse error", e);
        }
        return userInfo;
    }

    /**
     * Reads colleagues and leaders from the first "data" element. With no "data" key the map comes
     * back empty. With an empty "data" array only "colleague_count" 0 and an empty "colleague"
     * list are set, with no "leader" entries. Otherwise colleague_count, the colleague and leader
     * arrays, and each entry's user_id, display_name and avatar are required.
     */
    public Map<String, Object> parseWorkMateResponse(JSONObject result) throws JSONException {
        Map ret = new HashMap(4);
        if (!result.has("data")) {
            return ret;
        }
        JSONArray dataArray = result.getJSONArray("data");
        if (dataArray.length() <= 0) {
            ret.put("colleague_count", Integer.valueOf(0));
            ret.put("colleague", new ArrayList(0));
            return ret;
        }
        JSONObject dataObj = dataArray.getJSONObject(0);
        ret.put("colleague_count", Integer.valueOf(dataObj.getInt("colleague_count")));
        // leader_count is optional and defaults to 0, unlike colleague_count, which throws when
        // missing.
        ret.put("leader_count", Integer.valueOf(dataObj.optInt("leader_count")));

        JSONArray mateList = dataObj.getJSONArray("colleague");
        int size = mateList.length();
        LogUtil.info(this.logTag, "parseWorkMateResponse->size of mateList: %d", new Object[]{Integer.valueOf(size)});

        List members = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            JSONObject memberObj = mateList.getJSONObject(i);
            Contacter contacter = new Contacter();
            contacter.userID = memberObj.getInt("user_id");
            contacter.realName = contacter.displayName = memberObj.getString("display_name");
            contacter.avatarUrl = memberObj.getString("avatar");
            contacter.cardVersion = memberObj.optLong("card_version");
            contacter.position = memberObj.optString("position");
            contacter.deptName = memberObj.optString("department");
            // Signatures arrive URL-encoded and are decoded the same way as in the login profile.
            contacter.personalSign = TextHelper.urlDecode(memberObj.optString("personal_sign"));
            members.add(contacter);
        }

        ret.put("colleague", members);

        // Leaders are parsed field for field like colleagues and stored under "leader".
        JSONArray leaderList = dataObj.getJSONArray("leader");
        size = leaderList.length();
        LogUtil.info(this.logTag, "parseWorkMateListResponse->size of leaders: %d", new Object[]{Integer.valueOf(size)});

        List leaders = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            JSONObject memberObj = leaderList.getJSONObject(i);
            Contacter contacter = new Contacter();
            contacter.userID = memberObj.getInt("user_id");
            contacter.realName = contacter.displayName = memberObj.getString("display_name");
            contacter.avatarUrl = memberObj.getString("avatar");
            contacter.cardVersion = memberObj.optLong("card_version");
            contacter.position = memberObj.optString("position");
            contacter.deptName = memberObj.optString("department");
            contacter.personalSign = TextHelper.urlDecode(memberObj.optString("personal_sign"));
            leaders.add(contacter);
        }

        ret.put("leader", leaders);
        return ret;
    }

    /**
     * Turns a group's member_list into MemberInfo objects; a null array yields an empty list.
     * user_id, join_time and join_state are required, and the rest default to 0.
     */
    private List<MemberInfo> parseMemberInfoList(JSONArray memberList) throws JSONException {
        int arrSize = (memberList == null) ? 0 : memberList.length();
        List memberInfos = new ArrayList(arrSize);
        for (int i = 0; i < arrSize; i++) {
            JSONObject elementObj = memberList.getJSONObject(i);
            MemberInfo memberInfo = new MemberInfo();
            memberInfo.userId = elementObj.getInt("user_id");
            memberInfo.joinTime = elementObj.getInt("join_time");
            // parseGroupInfo reads join state 0 as joined and 1 as exited.
            memberInfo.joinState = elementObj.getInt("join_state");
            memberInfo.rule = elementObj.optInt("rule");
            memberInfo.remindTime = elementObj.optInt("remindtime");
            memberInfo.isDisturb = elementObj.optInt("is_disturb");
            memberInfo.isTop = elementObj.optInt("is_top");
            memberInfo.remind = elementObj.optInt("remind");
            memberInfo.displayScope = elementObj.optInt("display_scope");
            memberInfo.memberStatus = elementObj.optInt("member_status");
            memberInfos.add(memberInfo);
        }
        return memberInfos;
    }

    /**
     * Returns null when the array is null, and also when any element is not a JSON object. In that
     * case the exception is logged and the tags already parsed are discarded.
     */
    public List<CustomTag> parseCustomTags(JSONArray tagJsonArray, boolean loginTags) {
        if (tagJsonArray == null) {
            LogUtil.debug(this.logTag, "parseCustomTags->custom tag array is null", new Object[0]);
            return null;
        }
        try {
            int size = tagJsonArray.length();
            // Tags keep the array's order; no sorting is applied here.
            List customTags = new ArrayList();

            for (int i = 0; i < size; i++) {
                CustomTag customTag = new CustomTag();
                JSONObject objTag = tagJsonArray.getJSONObject(i);
                customTag.tagId = objTag.optInt("tag_id");
                customTag.name = objTag.optString("tag_name");
                customTag.value = objTag.optString("tag_value");
                // without an explicit scope, login tags get scope 2 and others 0
                if (objTag.has("tag_scope")) {
                    customTag.scope = objTag.optInt("tag_scope");
                } else {
                    customTag.scope = (loginTags ? 2 : 0);
                }
                customTag.type = objTag.optInt("tag_type");
                customTag.state = objTag.optInt("tag_flag");
                // Unlike the tag loops in the login and contact parsers, the owner id comes from
                // the tag's own user_id key.
                customTag.userId = objTag.optInt("user_id");
                customTag.tagValueLength = objTag.optInt("tag_value_length");
                customTag.isEdit = objTag.optInt("is_edit");
                customTag.tagOrder = objTag.optInt("tag_order");
                customTags.add(customTag);
            }

            return customTags;
        } catch (JSONException e) {
            LogUtil.error(this.logTag, "parseCustomTags->exception: %s", new Object[]{e.getLocalizedMessage()});
        }
        return null;
    }

    /**
     * Parses the full contact card of each "data" element. A missing "data" yields an empty list
     * instead of throwing. Almost every field is optional. The "name" of each department-path
     * entry is the exception: it is required.
     */
    public List<Contacter> parseContacterList(JSONObject result) throws JSONException {
        JSONArray dataArray = result.optJSONArray("data");
        int size;
        if (dataArray == null) {
            size = 0;
        } else {
            size = dataArray.length();
        }

        int selfSiteId = SessionManager3.getInstance().getSiteId();
        List contacters = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            Contacter contacter = new Contacter();
            JSONObject objUser = dataArray.optJSONObject(i);
            contacter.detail = new ContacterDetail();
            contacter.userID = objUser.optInt("user_id");
            contacter.accountName = objUser.optString("user_account");
            String firstName = objUser.optString("first_name");
            String middleName = objUser.optString("middle_name");
            String lastName = objUser.optString("last_name");
            String displayName = objUser.optString("display_name");
            // When display_name is empty, the name is built as last + first + middle with no
            // separators. For example, last "Doe", first "Jane" and an empty middle name give
            // "DoeJane".
            if (TextUtils.isEmpty(displayName)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(lastName);
                stringBuilder.append(firstName);
                stringBuilder.append(middleName);
                contacter.realName = contacter.displayName = stringBuilder.toString();
                LogUtil.warn(this.logTag, "displayName of this user[%d] is empty, new displayName is %s ", new Object[]{Integer.valueOf(contacter.userID), contacter.displayName});
            } else {
                contacter.realName = contacter.displayName = displayName;
            }

            contacter.namePinyin = objUser.optString("name_pinyin");
            // index letter: upper-case first pinyin letter, otherwise "#"
            if ((contacter.namePinyin != null) && (!"".equals(contacter.namePinyin)) && (contacter.namePinyin.substring(0, 1).toUpperCase().matches("[A-Z]"))) {
                // For example, pinyin "zhang" gives "Z", while "1abc" or an empty string gives
                // "#".
                contacter.firstLetter = contacter.namePinyin.substring(0, 1).toUpperCase();
            } else {
                contacter.firstLetter = "#";
            }
            contacter.position = objUser.optString("position");
            contacter.deptId = objUser.optInt("department_id");
            contacter.deptName = objUser.optString("department");
            contacter.avatarUrl = objUser.optString("avatar");
            contacter.cardVersion = objUser.optLong("card_version");
            contacter.personalSign = TextHelper.urlDecode(objUser.optString("personal_sign"));
            contacter.description = objUser.optString("description");
            // A contact without "site_id" is taken to belong to the current session's site.
            contacter.siteId = objUser.optInt("site_id", selfSiteId);
            contacter.openProductStatus = objUser.optInt("open_product_status");
            contacter.detail.address = objUser.optString("office");
            contacter.detail.email = objUser.optString("email");
            contacter.detail.sex = objUser.optInt("sex");
            contacter.detail.phone = objUser.optString("mobile");
            contacter.detail.landline = objUser.optString("fix_tel");
            contacter.detail.leaderId = objUser.optInt("leader_id");
            contacter.detail.leaderName = objUser.optString("leader_name");
            contacter.detail.leaderAvatar = objUser.optString("leader_avatar");
            contacter.detail.fellowCount = objUser.optInt("colleague_num");
            contacter.detail.birthday = objUser.optLong("birthday");
            contacter.detail.entryDate = objUser.optLong("entry_date");
            contacter.detail.isLdap = (objUser.optInt("is_ldap") != 0);
            contacter.detail.todoTaskStatus = objUser.optInt("todotask_status");
            contacter.detail.isEcologyUser = objUser.optInt("is_ecology_user");
            contacter.detail.pbxCode = objUser.optString("pbx_code");
            contacter.detail.pbxStatus = objUser.optInt("pbx_status");
            contacter.statusInfo.state = objUser.optInt("status", Constants2.presenceOffline);
            contacter.statusInfo.device = objUser.optInt("device");
            // is_delete is copied as a raw flag; deleted contacts are still added to the result.
            contacter.deleteFlag = objUser.optInt("is_delete");

            // each department path is joined as "name - name - ..."
            JSONArray deptArray = objUser.optJSONArray("department_path");
            // For example, [[{"name":"HQ"},{"name":"Sales"}],[{"name":"Lab"}]] gives deptPath ["HQ
            // - Sales", "Lab"]. No separator follows the last name in a path.
            if ((deptArray != null) && (deptArray.length() > 0)) {
                contacter.deptPath = new String[deptArray.length()];
                StringBuilder builder = new StringBuilder();
                for (int j = 0; j < deptArray.length(); j++) {
                    JSONArray nameArray = deptArray.getJSONArray(j);
                    for (int k = 0; k < nameArray.length(); k++) {
                        JSONObject objDept = nameArray.getJSONObject(k);
                        builder.append(objDept.getString("name"));
                        if (k != nameArray.length() - 1) {
                            builder.append(" - ");
                        }
                    }
                    contacter.deptPath[j] = builder.toString();
                    // The builder is cleared after each path so one path's names do not run into
                    // the next.
                    builder.setLength(0);
                }
            }
            contacter.addTime = objUser.optLong("add_time");

            // Non-object entries are skipped, as in the login parser. These tags also carry
            // tag_code and dialout_able, and each is stamped with the contact's id.
            JSONArray tags = objUser.optJSONArray("user_tags");
            if (tags != null) {
                List customTags = new ArrayList(tags.length());
                for (int j = 0; j < tags.length(); j++) {
                    JSONObject objTag = tags.optJSONObject(j);
                    if (objTag == null) {
                        continue;
                    }
                    CustomTag customTag = new CustomTag();
                    customTag.tagId = objTag.optInt("tag_id");
                    customTag.name = objTag.optString("tag_name");
                    customTag.value = objTag.optString("tag_value");
                    customTag.isEdit = objTag.optInt("is_edit");
                    customTag.tagOrder = objTag.optInt("tag_order");
                    customTag.tagValueLength = objTag.optInt("tag_value_length");
                    customTag.tagCode = objTag.optString("tag_code");
                    customTag.dialoutAble = objTag.optBoolean("dialout_able");
                    customTag.userId = contacter.userID;
                    customTags.add(customTag);
                }
                contacter.detail.customTags = customTags;
            }
            contacters.add(contacter);
        }

        // The count logged is the number of "data" entries, which equals the size of the returned
        // list.
        LogUtil.info(this.logTag, "parseContacterListResponse->size of contacters: %d", new Object[]{Integer.valueOf(size)});

        return contacters;
    }

    /**
     * Converts a non-null array of phone-contact objects; every element must be a JSON object or
     * the call throws. All fields are optional, and a non-empty mobile number is also added to the
     * contact's phone list.
     */
    public List<PhoneContacter> parsePhoneContacters(JSONArray contacts) throws JSONException {
        int contactSize = contacts.length();
        List phoneContacters = new ArrayList(contactSize);

        for (int i = 0; i < contactSize; i++) {
            JSONObject objUser = contacts.getJSONObject(i);
            PhoneContacter contacter = new PhoneContacter();
            contacter.contacterId = objUser.optInt("user_id");
            contacter.displayName = objUser.optString("display_name");
            contacter.email = objUser.optString("email");
            contacter.phoneNum = objUser.optString("mobile");
            contacter.countryCode = objUser.optString("country_code");
            // An empty mobile is not added, so a contact without a number keeps an empty phone
            // list.
            if (!TextUtils.isEmpty(contacter.phoneNum)) {
                contacter.getPhoneList().add(contacter.phoneNum);
            }
            contacter.position = objUser.optString("position");
            contacter.deleteFlag = objUser.optInt("is_delete");
            contacter.pinyin = objUser.optString("name_pinyin");
            contacter.company = objUser.optString("company_name");
            contacter.orgName = objUser.optString("org_name");
            contacter.orgNamePinyin = objUser.optString("org_name_pinyin");
            phoneContacters.add(contacter);
        }
        return phoneContacters;
    }
}
