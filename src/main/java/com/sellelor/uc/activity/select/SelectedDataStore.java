/*
 * Holds, as one process-wide instance, the state of a contact selection in progress. It keeps the
 * objects the user picked, a flattened list that is shown and counted, member lists cached per
 * discussion and department, and phone contacts, external contacts, phone-book groups and
 * high-level tag selections. The add methods expand a discussion or department into its members,
 * skipping excluded user ids and entries already present; removeItem reverses this but keeps
 * members still reached through another selection. The static count methods combine these lists
 * with an array of existing member ids to get a head count, which checkMemberLimit compares with
 * Constants2.maxSize. reset empties everything between selection sessions.
 */
package com.sellelor.uc.activity.select;

import android.content.Context;

import com.sellelor.uc.R;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Department;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.ExternalContact;
import com.sellelor.uc.biz.contact.HighLevelTag;
import com.sellelor.uc.biz.contact.PhoneBookManager;
import com.sellelor.uc.biz.contact.PhoneContacter;
import com.sellelor.uc.biz.contact.SortableContact;
import com.sellelor.uc.biz.settings.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 联系人选择数据存储器
 */
public class SelectedDataStore implements Serializable {
    private static final long serialVersionUID = 232656943935093490L;
    /**
     * Static, so it is shared by every caller and survives reset only as false; while true, the
     * count methods and addSelfIfSelected treat the logged-in user as part of the selection.
     */
    public static boolean selectMode;
    /**
     * Objects chosen directly, such as Contacter, Discussion, Department, ExternalContact or
     * PhoneContacter; collectSelectedContacts expands them to find contacts that are still covered
     * by some selection.
     */
    private ArrayList<Object> selectedItems;
    /**
     * Flattened items without repeats, with departments and discussions expanded to their members
     * and excluded user ids kept out; countSelected starts from its size, so it is the main head
     * count.
     */
    private ArrayList<Object> displayItems;
    /**
     * Member lists cached per discussion id, read back through getMembers with type 1.
     */
    private HashMap<Integer, ArrayList<Contacter>> discussionMembers;
    /**
     * Member lists cached per department id, read back through getMembers with type 2.
     */
    private HashMap<Long, ArrayList<Contacter>> departmentMembers;
    private List<ExternalContact> externalContacts;
    /**
     * Contacts looked up by id; countRemaining adds those of them that are not already counted
     * elsewhere.
     */
    private List<Contacter> queryResult;
    private List<Contacter> pendingContacters;
    private List<SortableContact> groups;
    private List<PhoneContacter> phoneContacters;
    /**
     * One item list per tag, created on demand by getHighLevelItems.
     */
    private Map<HighLevelTag, List<Object>> highLevelSelections;

    /**
     * User ids that must never enter displayItems; null means nothing is excluded.
     */
    private int[] excludedUserIds;
    private int discussionCount;
    private String subject;
    private String title;
    /**
     * Read by countMembersWithSelf and countListMembers, separately from phoneContacters, so the
     * two phone lists are counted independently.
     */
    private List<PhoneContacter> phoneSelection;
    private List<SortableContact> groupList;
    private List<ExternalContact> externalList;

    /**
     * Only the holder class calls this; fields not set here start as null and are filled lazily by
     * their getters or by setters.
     */
    private SelectedDataStore() {
        selectedItems = new ArrayList<>();
        displayItems = new ArrayList<>();
        discussionMembers = new HashMap<>();
        departmentMembers = new HashMap<>();
        highLevelSelections = new HashMap<>();
    }

    public static SelectedDataStore getInstance() {
        return SelectedDataStoreHolder.instance;
    }

    public static boolean isSelectMode() {
        return selectMode;
    }

    public static void setSelectMode(boolean selectMode) {
        SelectedDataStore.selectMode = selectMode;
    }

    /**
     * Same as countMembersWithSelf with ignoreSelf true, so in select mode the current user adds
     * one when absent from userIds.
     */
    public static int countAllMembers(int[] userIds) {
        return countMembersWithSelf(userIds, true);
    }

    /**
     * Starts from the existing ids, adds self when needed, then query results, phone selection,
     * external list and phone-book group members. Example: userIds {5, 7}, current user 9, select
     * mode on gives 2 then 3; no query results keeps 3; two phone selections give 5; one selected
     * group holding 4 phone contacts gives 9.
     */
    public static int countMembersWithSelf(int[] userIds, boolean ignoreSelf) {
        int count = 0;
        if (userIds != null) {
            count = userIds.length;
        }

        // 如果当前用户不在列表中，自己将计算在内
        if (ignoreSelf && isSelectMode() && !containsCurrentUserIn(userIds)) {
            count++;
        }
        // Adds only the query results that are neither displayed nor among userIds.
        count = countRemaining(userIds, count);

        // 手机联系人
        List<PhoneContacter> phoneContacters = SelectedDataStore.getInstance().getPhoneSelection();
        if (phoneContacters != null) {
            count += phoneContacters.size();
        }

        // 外部联系人
        List<ExternalContact> extContacts = SelectedDataStore.getInstance().getExternalList();
        if (extContacts != null) {
            count += extContacts.size();
        }

        // 群组
        List<SortableContact> groups = SelectedDataStore.getInstance().getGroupList();
        // A selected group missing from the phone-book map, or a null map, adds nothing.
        HashMap<SortableContact, List<PhoneContacter>> containerGroups = PhoneBookManager.getInstance().getContacterGroups();
        if (groups != null && containerGroups != null) {
            for (SortableContact sortableContact : groups) {
                List<PhoneContacter> group = containerGroups.get(sortableContact);
                if (group != null) {
                    count += group.size();
                }
            }
        }
        return count;
    }

    /**
     * Counts the given list plus existing ids, subtracting one when the current user is in both so
     * they count once. Example: 3 objects including user 9 and userIds {9, 4} give 3 + 2 - 1 = 4,
     * before query results, both phone lists and group members are added. objects must not be
     * null.
     */
    public static int countListMembers(List<?> objects, int[] userIds) {
        int count = objects.size();
        if (userIds != null) {
            count += userIds.length;
        }

        // 如果当前用户在列表中，且通讯录包含当前用户，则不应重复计算
        if (containsCurrentUserIn(userIds) && containsCurrentUser(objects)) {
            count--;
        }
        count = countRemaining(userIds, count);

        List<PhoneContacter> phoneContacters = SelectedDataStore.getInstance().getPhoneContacters();
        if (phoneContacters != null) {
            count += phoneContacters.size();
        }

        List<PhoneContacter> phoneSelection = SelectedDataStore.getInstance().getPhoneSelection();
        if (phoneSelection != null) {
            count += phoneSelection.size();
        }

        List<SortableContact> groups = SelectedDataStore.getInstance().getGroups();
        HashMap<SortableContact, List<PhoneContacter>> containerGroups = PhoneBookManager.getInstance().getContacterGroups();
        if (groups != null && containerGroups != null) {
            for (SortableContact sortableContact : groups) {
                List<PhoneContacter> group = containerGroups.get(sortableContact);
                if (group != null) {
                    count += group.size();
                }
            }
        }
        return count;
    }

    /**
     * Applies countListMembers to the store's displayItems; checkMemberLimit and the selected-list
     * screen both count through here.
     */
    public static int countSelected(int[] userIds) {
        List<Object> objects = SelectedDataStore.getInstance().getDisplayItems();
        return countListMembers(objects, userIds);
    }

    /**
     * Matches by userID rather than equals, and only for Contacter elements; with no logged-in
     * user nothing matches.
     */
    private static boolean containsCurrentUser(List<?> objects) {
        for (Object object : objects) {
            if (object instanceof Contacter) {
                Contacter contacter = (Contacter) object;
                Contacter logonUser = SessionManager3.getInstance().getUserInfo();
                if (logonUser == null) {
                    continue;
                }
                if (contacter.userID == logonUser.userID) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns false when either the logged-in user or the id array is null.
     */
    public static boolean containsCurrentUserIn(int[] userIds) {
        Contacter logonUser = SessionManager3.getInstance().getUserInfo();
        if (logonUser != null && userIds != null) {
            for (int userId : userIds) {
                if (userId == logonUser.userID) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adds every query result, then takes one back for each result already in displayItems (by
     * equals) and one for each whose userID is in userIds. Example: count 5 and three results, one
     * of them displayed, give 5 + 3 - 1 = 7. A null or empty result list returns count unchanged.
     */
    public static int countRemaining(int[] userIds, int count) {
        // 与已存在的成员相同时，不应该重复计算
        List<Contacter> queryResult = SelectedDataStore.getInstance().getQueryResult();
        if (queryResult == null || queryResult.isEmpty()) {
            return count;
        }
        count += queryResult.size();
        Iterator<Contacter> it = queryResult.iterator();
        ArrayList<Object> displayItems = SelectedDataStore.getInstance().getDisplayItems();
        while (it.hasNext()) {
            Contacter contacter = it.next();
            if (displayItems.contains(contacter)) {
                count--;
            }
            if (userIds != null) {
                for (int userId : userIds) {
                    if (userId == contacter.userID) {
                        count--;
                        break;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Returns true, after showing the limit message, only when the count strictly exceeds
     * Constants2.maxSize; a count equal to the limit passes.
     */
    public boolean checkMemberLimit(Context context, int[] exclude) {
        if (countSelected(exclude) > Constants2.maxSize) {
            String msg = String.format(context.getString(R.string.uc_conf_contact_member_limit_count_msg), Constants2.maxSize);
            DialogUtil2.showMessage(msg, false);
            return true;
        }
        return false;
    }

    /**
     * The main collections are cleared in place, so lists obtained earlier from getSelectedItems
     * or getDisplayItems stay usable but empty; the rest are set to null.
     */
    public void reset() {
        if (selectedItems != null) {
            selectedItems.clear();
        }
        if (displayItems != null) {
            displayItems.clear();
        }
        if (discussionMembers != null) {
            discussionMembers.clear();
        }
        if (departmentMembers != null) {
            departmentMembers.clear();
        }
        // getGroups creates the list when null, so this clear cannot hit a null reference.
        getGroups().clear();
        discussionCount = 0;
        selectMode = false;
        excludedUserIds = null;
        externalContacts = null;
        clearHighLevelSelections();
        setQueryResult(null);
        setTitle((String) null);
        setSubject((String) null);
        phoneContacters = null;
        setPhoneSelection(null);
        setExternalList(null);
        setGroupList(null);
    }

    /**
     * Does nothing for an item already displayed. A Discussion only raises discussionCount and is
     * not put into displayItems, an excluded Contacter is dropped, and any other object is
     * appended.
     */
    public void addItem(Object obj) {
        if (!displayItems.contains(obj)) {
            if (obj instanceof Discussion) {
                discussionCount++;
            } else if (obj instanceof Contacter) {
                if (!isExcluded((Contacter) obj)) {
                    displayItems.add(obj);
                }
            } else {
                displayItems.add(obj);
            }
        }
    }

    /**
     * The discussion always goes into selectedItems, even if already there, but is displayed and
     * counted only the first time.
     */
    public void addDiscussion(Discussion discussion) {
        selectedItems.add(discussion);
        if (!displayItems.contains(discussion)) {
            displayItems.add(discussion);
            discussionCount++;
        }
    }

    /**
     * Members are cached only for a new discussion id, so a later call for the same id keeps the
     * first list; each call still records the discussion and raises discussionCount.
     */
    public void addDiscussionWithMembers(Discussion discussion, ArrayList<Contacter> members) {
        if (!discussionMembers.containsKey(discussion.discussionId)) {
            discussionMembers.put(discussion.discussionId, members);
        }
        selectedItems.add(discussion);
        if (members != null) {
            for (Contacter member : members) {
                if (!displayItems.contains(member) && !isExcluded(member)) {
                    displayItems.add(member);
                }
            }
        }
        discussionCount++;
    }

    /**
     * Works like addDiscussionWithMembers for departments, caching by deptId, but keeps no count.
     */
    public void addDepartmentWithMembers(Department department, ArrayList<Contacter> members) {
        if (!departmentMembers.containsKey(department.deptId)) {
            departmentMembers.put(department.deptId, members);
        }
        selectedItems.add(department);
        if (members != null) {
            for (Contacter member : members) {
                if (!displayItems.contains(member) && !isExcluded(member)) {
                    displayItems.add(member);
                }
            }
        }
    }

    /**
     * Records a direct selection without touching displayItems.
     */
    public void addSelection(Object obj) {
        if (!selectedItems.contains(obj)) {
            selectedItems.add(obj);
        }
    }

    /**
     * First gathers the contacts still reached by the remaining selections, so a contact removed
     * through one discussion or department stays displayed if another selection still covers it.
     * Phone contacts are removed only from phoneContacters.
     */
    public void removeItem(Object obj) {
        HashSet<Object> questionableContacters = collectSelectedContacts();
        if (obj instanceof Contacter || obj instanceof ExternalContact) {
            if (!CollectionUtil.isEmpty(questionableContacters)) {
                if (!questionableContacters.contains(obj)) {
                    displayItems.remove(obj);
                }
            } else {
                displayItems.remove(obj);
            }
            // Puts the logged-in user back if the removal took them out while select mode is on.
            addSelfIfSelected();
        } else if (obj instanceof Department) {
            displayItems.remove(obj);
            ArrayList<Contacter> members = getMembers(2, ((Department) obj).deptId);
            if (CollectionUtil.isEmpty(members)) {
                // With no cached members the method returns here, before addSelfIfSelected.
                return;
            }
            if (!CollectionUtil.isEmpty(questionableContacters)) {
                for (Contacter contacter : members) {
                    if (!questionableContacters.contains(contacter)) {
                        displayItems.remove(contacter);
                    }
                }
            } else {
                displayItems.removeAll(members);
            }
            addSelfIfSelected();
        } else if (obj instanceof Discussion) {
            displayItems.remove(obj);
            // Decremented on each removal of a discussion, whether or not it was displayed.
            discussionCount--;
            ArrayList<Contacter> members = getMembers(1, ((Discussion) obj).discussionId);
            if (CollectionUtil.isEmpty(members)) {
                return;
            }
            if (!CollectionUtil.isEmpty(questionableContacters)) {
                for (Contacter contacter : members) {
                    if (!questionableContacters.contains(contacter)) {
                        displayItems.remove(contacter);
                    }
                }
            } else {
                displayItems.removeAll(members);
            }
            addSelfIfSelected();
        } else if (obj instanceof PhoneContacter) {
            getPhoneContacters().remove(obj);
        }
    }

    /**
     * Adds the logged-in user to displayItems only in select mode, when not excluded and not
     * already present.
     */
    private void addSelfIfSelected() {
        // 添加自己
        UserInfo logonUser = SessionManager3.getInstance().getUserInfo();
        if (logonUser != null && isSelectMode() && !isExcluded(logonUser) && !displayItems.contains(logonUser)) {
            displayItems.add(logonUser);
        }
    }

    public void removeSelection(Object obj) {
        // Dropping the object from selectedItems before removeItem keeps its own members out of
        // the covered set, so they are actually removed unless another selection covers them.
        selectedItems.remove(obj);
        removeItem(obj);
    }

    /**
     * Linear scan comparing userID with each excluded id.
     */
    public boolean isExcluded(Contacter contacter) {
        if (excludedUserIds != null) {
            for (int i = 0; i < excludedUserIds.length; i++) {
                if (contacter.userID == excludedUserIds[i]) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the store's own list, so changes made by callers change the store.
     */
    public ArrayList<Object> getSelectedItems() {
        return selectedItems;
    }

    public ArrayList<Object> getDisplayItems() {
        return displayItems;
    }

    /**
     * Flattens selectedItems into one set: direct contacts, cached members of each discussion
     * (type 1) and department (type 2), and external and phone contacts. A discussion or
     * department with no cached members adds nothing. Lookups rely on the equals and hashCode of
     * these types.
     */
    public HashSet<Object> collectSelectedContacts() {
        HashSet<Object> questionableContacters = new HashSet<>();
        for (int i = 0, len = selectedItems.size(); i < len; i++) {
            Object obj = selectedItems.get(i);
            if (obj instanceof Contacter) {
                questionableContacters.add((Contacter) obj);
            } else if (obj instanceof Discussion) {
                ArrayList<Contacter> curMembers = getMembers(1,
                        ((Discussion) obj).discussionId);
                if (!CollectionUtil.isEmpty(curMembers)) {
                    questionableContacters.addAll(curMembers);
                }
            } else if (obj instanceof Department) {
                ArrayList<Contacter> curMembers = getMembers(2,
                        ((Department) obj).deptId);
                if (!CollectionUtil.isEmpty(curMembers)) {
                    questionableContacters.addAll(curMembers);
                }
            } else if (obj instanceof ExternalContact || obj instanceof PhoneContacter) {
                questionableContacters.add(obj);
            }
        }
        return questionableContacters;
    }

    public void setExternalContacts(List<ExternalContact> externalContacts) {
        this.externalContacts = externalContacts;
    }

    public void setGroupList(List<SortableContact> groupList) {
        this.groupList = groupList;
    }

    public void clearHighLevelSelections() {
        highLevelSelections.clear();
    }

    public void setExcludedUserIds(int[] excludedUserIds) {
        this.excludedUserIds = excludedUserIds;
    }

    // type: 1 讨论组，2 部门
    public ArrayList<Contacter> getMembers(int type, long id) {
        ArrayList<Contacter> objects = null;
        if (type == 1) {
            objects = discussionMembers.get((int) id);
        } else if (type == 2) {
            objects = departmentMembers.get(id);
        }

        return objects;
    }

    public void setPendingContacters(List<Contacter> pendingContacters) {
        this.pendingContacters = pendingContacters;
    }

    public List<Contacter> getPendingContacters() {
        return this.pendingContacters;
    }

    /**
     * Never returns null; the list is created on first use and kept.
     */
    public List<SortableContact> getGroups() {
        if (groups == null) {
            groups = new ArrayList<>();
        }
        return groups;
    }

    public List<ExternalContact> getExternalContacts() {
        return externalContacts;
    }

    /**
     * Never returns null; created on first use and kept until reset sets it back to null.
     */
    public List<PhoneContacter> getPhoneContacters() {
        if (phoneContacters == null) {
            phoneContacters = new ArrayList<>();
        }
        return phoneContacters;
    }

    /**
     * An empty list is stored on first access, so items later added to the returned list appear in
     * getHighLevelSelections.
     */
    public List<Object> getHighLevelItems(HighLevelTag highLevelTag) {
        List<Object> items = this.highLevelSelections.get(highLevelTag);
        if (items == null) {
            items = new ArrayList<>();
            this.highLevelSelections.put(highLevelTag, items);
        }
        return items;
    }

    public Map<HighLevelTag, List<Object>> getHighLevelSelections() {
        return this.highLevelSelections;
    }

    public void setExternalList(List<ExternalContact> externalList) {
        this.externalList = externalList;
    }

    /**
     * Falls back to HighLevelActivity.getSelectedTagsJson() whenever no title is set, including
     * right after reset.
     */
    public String getTitle() {
        if (title != null) {
            return title;
        }

        return HighLevelActivity.getSelectedTagsJson();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public List<Contacter> getQueryResult() {
        return queryResult;
    }

    public void setQueryResult(List<Contacter> queryResult) {
        this.queryResult = queryResult;
    }

    public void setPhoneSelection(List<PhoneContacter> phoneSelection) {
        this.phoneSelection = phoneSelection;
    }

    public List<PhoneContacter> getPhoneSelection() {
        return phoneSelection;
    }

    /** The selected phone-book groups: the same list as getGroups(). */
    public List<SortableContact> getGroupList() {
        return getGroups();
    }

    public List<ExternalContact> getExternalList() {
        return externalList;
    }

    /**
     * Holder pattern: the instance is built when getInstance first touches this class, and class
     * initialization runs only once.
     */
    private static class SelectedDataStoreHolder {
        private static SelectedDataStore instance = new SelectedDataStore();
    }
}
