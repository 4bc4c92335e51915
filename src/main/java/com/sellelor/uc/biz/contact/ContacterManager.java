/*
 * Keeps an in-memory cache of contacters (a list plus a map keyed by userID) in a single shared
 * instance, and fills it from the local database through SessionManager2 or from the server
 * through ContacterRequester. Reads look in the map first, then fall back to the database or the
 * server, and store what they find back into the cache with cacheContacter. The server results are
 * also written to the database. Relation and card-update messages, and deletes, change a
 * contacter's local flag and its list membership, then send the "newContacter" local broadcast.
 * syncContacters pages through server changes since the saved sync time and ends by reloading the
 * cache from the database.
 */
package com.sellelor.uc.biz.contact;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import com.sellelor.imlib.thrift.CardUpdateContent;
import com.sellelor.imlib.thrift.ContacterRelationUpdateMessageId;
import com.sellelor.uc.activity.contact.ContacterInfoTask;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.db.ContacterDAO;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.contact.request.ContacterRequester;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;


/**
 * Manages the contacter cache and the contacter requests to the server and the local database.
 */
public class ContacterManager {
    private static final String TAG = "c";

    /**
     * Synchronized set of user IDs added by addConcern. clearCache sets it to null, so isConcern
     * returns false after a reset or reload until addConcern recreates the set.
     */
    private Set<Integer> concernIds = Collections.synchronizedSet(new HashSet<Integer>());
    /**
     * Shared list returned by getContacters. reloadCache fills it from the database, and
     * cacheContacter only appends contacters whose hidden flag is true.
     */
    private List<Contacter> contacterList;
    /**
     * Lookup by userID for every cached contacter, including ones that are not in contacterList.
     * It is null until reloadCache or cacheContacter creates it.
     */
    private SparseArray<Contacter> contacterMap;

    /**
     * Starts at 0 and resetState puts it back to 0. Reads and writes go through getSyncStatus and
     * setSyncStatus, which lock on the TAG string.
     */
    private volatile int syncStatus = 0;

    public static ContacterManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ContacterManager() {
    }

    /**
     * Locks the singleton, the same monitor that reloadCache takes, so a reset does not interleave
     * with a cache rebuild.
     */
    public synchronized void resetState() {
        clearCache();
        this.syncStatus = 0;
    }

    /**
     * Drops the concern set as well as the list and the map. Later reads see null and either
     * reload (getContacters) or fall back to the database (findContacter).
     */
    public void clearCache() {
        this.concernIds = null;
        this.contacterList = null;
        this.contacterMap = null;
    }

    /**
     * do NOT modify result list !
     */
    public List<Contacter> getContacters() {
        // Loads the cache from the database on first use. The caller gets the cache's own list,
        // not a copy.
        if(contacterList == null) {
            reloadCache();
        }
        return contacterList;
    }

    /**
     * Looks in the cache, then in the local database. A hit from the database is stored back with
     * cacheContacter. This method never calls the server, and a database miss returns null.
     */
    public Contacter findContacter(int userID) {
        if(contacterMap != null) {
            Contacter contacter = contacterMap.get(userID);
            if(contacter != null) {
                return contacter;
            }
        }

        ReturnMessage retHandle = SessionManager2.getInstance().queryContacter(userID);
        if(retHandle.isSuccess()) {
            Contacter contacter = (Contacter)retHandle.body;
            cacheContacter(contacter.userID, contacter);
            return contacter;
        }
        return null;
    }

    public int getSyncStatus() {
        synchronized (TAG) {
            return syncStatus;
        }
    }

    public void setSyncStatus(int syncStatus) {
        synchronized (TAG) {
            this.syncStatus = syncStatus;
        }
    }

    /**
     * Get Contacter by ID
     */
    public Contacter getContacter(int userId) {
        return fetchContacter(userId, false);
    }
    
    /**
     * Reads only the cache and returns the contacter's avatarUrl field. It returns null when the
     * map is missing or has no entry.
     */
    public String getContacterName(int userID) {
    	String name = null;
		if (contacterMap != null) {
			Contacter contacter = contacterMap.get(userID);
			if (contacter != null) {
				name = contacter.avatarUrl;
			}
		}
		return name;
    }

    /**
     * Resolves in three stages: the cached realName, then findContacter (cache, then database),
     * then a type-1 server query whose result loadContacterListInRange saves and caches. It
     * returns null if all three stages fail.
     */
    public String getContacterDisplayName(int userID){
    	String ret = getContacterLabel(userID);
    	if(TextUtils.isEmpty(ret)){
    		Contacter contacter = findContacter(userID);
    		if (contacter == null) {
                ReturnMessage retHandle = loadContacterListByType(new int[]{userID}, 1);
                if (retHandle.isSuccess()) {
                    List<Contacter> list = null == retHandle.body ? null : (List<Contacter>) retHandle.body;
                    contacter = (list != null && list.size() > 0) ? list.get(0) : null;
                }				
			}   		
    		if (contacter != null) {
    			ret = contacter.realName;
    		}    		
    	}
		return ret;
    }
    
    public String getContacterLabel(int userID){
    	Contacter contacter = contacterMap != null ? contacterMap.get(userID) : null;
		return contacter == null ? null : contacter.realName;
    }

    /**
     * Get contacter name pair from cache
     */
    public String[] getContacterNamesById(int userID) {
        if(contacterMap != null) {
            Contacter contacter = contacterMap.get(userID);
            if(contacter != null) return getNamePair(contacter);
        }
        return null;
    }


    public boolean isConcern(final int userID) {
        return (concernIds != null) ? concernIds.contains(userID) : false;
    }

    public void addConcern(final int userID) {
        if(concernIds == null) {
            concernIds = Collections.synchronizedSet(new HashSet<Integer>());
        }
        concernIds.add(userID);
    }

    /**
     * Removes the contacter from the list only. Its map entry stays, so findContacter still
     * returns it. The broadcast is sent only when the contacter was present.
     */
    public synchronized void removeContacter(final int userID) {
        if((contacterList != null) && (contacterMap != null)) {
            Contacter contacter = contacterMap.get(userID);
            if(contacter != null) {
                contacterList.remove(contacter);
                // (the list is handed on as it is)
                BroadcastHelper.sendLocalBroadcast(new Intent("com.sellelor.uc.action.newContacter"));
            }
        }
    }

    /**
     * Deletes the contacter on the server, then clears its flag locally and removes it from the cache.
     */
    public ReturnMessage deleteContacter(int contacterID) {
        ReturnMessage result = ContacterRequester.getInstance().deleteContacter(contacterID);
        if(result.isSuccess()) {
            // 1. 修改flag
            SessionManager2.getInstance().setContacterFlag(contacterID, false);
            // 2. 直接从list cache中移除
            removeContacter(contacterID);
        }
        return result;
    }
    
    /**
     * Pages through server changes since last_contactersync_time, 200 per page, and saves each
     * page. Each contacter is flagged as "mine" unless its sourceType is 1. If the last page
     * succeeded, it then pulls tags for every contacter flagged "mine" in the database and saves
     * them. The sync time advances only when the tag sync succeeds.
     */
    public ReturnMessage syncContacters() {
        long lastSyncTime = ConfigManager.getUserInstance().getLongValue("last_contactersync_time");
        long currSyncTime = 0;
        ReturnMessage finalRet = null;
        int pageIndex = 1;
        int total = 0;
        boolean changed = false;
        do {
            // pageIndex is post-incremented, so it already points at the next page after this
            // call. Pages requested: 1, 2, 3, and so on.
            finalRet = ContacterRequester.getInstance().getContacterList(pageIndex++, 200, lastSyncTime);
            if (finalRet.isSuccess()) {
                List<Contacter> list = null == finalRet.body ? null : (List<Contacter>) finalRet.body;
                total = null == list ? 0 : list.size();
                // The whole page is saved to the database before any flag is set, so
                // setMyContacterFlag works on rows that already exist.
                SessionManager2.getInstance().saveContacterList(list);
                if (total > 0) {
                    changed = true;
                    List<Integer> includeTagUserID = new ArrayList<>(total / 2);
                    List<Integer> excludeTagUserID = new ArrayList<>(total / 2);
                    for (Contacter contacter : list) {
                        // sourceType 1 goes to the "not mine" group and every other sourceType
                        // goes to the "mine" group. For example, a page with sourceTypes {1, 0, 2}
                        // flags one user false and two users true.
                        if (contacter.sourceType == 1) {
                            excludeTagUserID.add(contacter.userID);
                        } else {
                            includeTagUserID.add(contacter.userID);
                        }
                    }

                    // 将这些标识为通讯录好友/非通讯录好友
                    if (!includeTagUserID.isEmpty()) {
                        int[] userIDs = new int[includeTagUserID.size()];
                        int i = 0;
                        for (int userID : includeTagUserID) {
                            userIDs[i] = userID;
                            i++;
                        }
                        SessionManager2.getInstance().setMyContacterFlag(userIDs, true);
                    }
                    if (!excludeTagUserID.isEmpty()) {
                        int[] userIDs = new int[excludeTagUserID.size()];
                        int i = 0;
                        for (int userID : excludeTagUserID) {
                            userIDs[i] = userID;
                            i++;
                        }
                        SessionManager2.getInstance().setMyContacterFlag(userIDs, false);
                    }
                }

                // 保存服务器返回的第一次同步时间（拉取通讯录最早的时间）
                if (pageIndex == 2) {
                    // The first page's errorMessage carries the server time. If it does not parse,
                    // the previous sync time is kept.
                    currSyncTime = TextHelper.parseLongOrDefault(finalRet.errorMessage, lastSyncTime);
                }
            } else {
                LogUtil.error(TAG, "getContactersFromServer->error code:%d", finalRet.errorCode);
                total = 0;
            }
            // A full page of 200 means more may follow. For example, 450 changes fetch pages of
            // 200, 200 and 50, and the loop stops after the third. A failed page sets total to 0,
            // which also ends the loop.
            if (total < 200) {
                break;
            }
        } while (true);

        // finalRet holds the last page's result, so a failure on any page skips the tag sync and
        // leaves the saved sync time unchanged.
        if (finalRet.isSuccess()) {
            // 第二步，最后将“我的通讯录”中所有联系人（其中包含标签修改的联系人）的标签拉下来
            ReturnMessage mineRet = SessionManager2.getInstance().getMyContacterIds();
            if (mineRet.isSuccess()) {
                int[] myContacterIds = (int[]) mineRet.body;
                // Passes the old lastSyncTime, not currSyncTime, so the tags changed since the
                // previous sync are included.
                finalRet = ContacterRequester.getInstance().syncTagList(myContacterIds, lastSyncTime);
                if (finalRet.isSuccess()) {
                    SessionManager2.getInstance().saveContacters((List<Contacter>) finalRet.body);
                    // 服务器返回的时间要大于0（后台时间正常），才更新本地保存
                    if (currSyncTime > 0) {
                        ConfigManager.getUserInstance().setLong("last_contactersync_time", currSyncTime);
                    }
                }
            }
            // Reloads only when any page fetched had entries.
            if (changed) { // 表示有新的更新，需要清除通讯录缓存
                reloadCache();
            }
        }
        return finalRet;
    }

    /**
     * Clear and reload cache from Database
     */
    public ReturnMessage reloadCache() {
        // The database query runs outside the lock, and only the swap of the list and map is
        // locked on the singleton. This is the same monitor that the synchronized methods use.
        ReturnMessage retHandle = SessionManager2.getInstance().queryContacterList();
        synchronized(getInstance()) {
            clearCache();
            // A null body becomes an empty list, so after a reload the list and the map are both
            // non-null.
            contacterList = (null == retHandle.body) ? new ArrayList<Contacter>(0) : (List<Contacter>)retHandle.body;
            if(contacterList != null) {
                contacterMap = new SparseArray<Contacter>(contacterList.size());
                for(Contacter contacter : contacterList) {
                    // If a userID appears twice, the later row wins in the map, while both rows
                    // stay in the list.
                    contacterMap.put(contacter.userID, contacter);
                }
                // (the list is handed on as it is)
            }
        }
        return retHandle;
    }
    
    /**
	 * 获取联系人列表信息
	 */
	public ReturnMessage loadContacterListByType(int[] userIds, final int type) {
		return loadContacterListInRange(userIds, type, 0);
	}
	
	public ReturnMessage loadContacterList(int[] userIds) {
		return loadContacterListByType(userIds, 0);
	}

	/**
	 * 从本地获取联系人多人
	 */
	public ReturnMessage getContacterListLocalFirst(int[] userIds) {
		// Null or empty ids return error code 101 without any query.
		if (userIds == null || userIds.length <= 0) {
			return new ReturnMessage(101);
		}
		ReturnMessage ret = SessionManager2.getInstance().queryContactersByUserIds(userIds);
		// The local result is accepted only if it has at least as many rows as ids were asked for.
		// Otherwise all the ids, not just the missing ones, are fetched from the server with type
		// 0.
		if (ret.isSuccess() && ((List<Contacter>) ret.body).size() >= userIds.length) {
			return ret;
		} else {
			return loadContacterList(userIds);
		}
	}
    
    /**
     * Index 0 is avatarUrl and index 1 is realName. Returns null for a null contacter.
     */
    public String[] getNamePair(Contacter contacter) {
        if(contacter == null) return null;
        return new String[] {contacter.avatarUrl, contacter.realName};
    }
    
	/**
	 * Unwraps the first contacter of a one-id query into body, or sets body to null when the list
	 * is empty or missing. This happens only on success.
	 */
	public ReturnMessage loadSingleContacter(int userId, int type, int retType) {
		ReturnMessage retHandle = loadContacterListInRange(new int[] { userId }, type, retType);
		if (retHandle.isSuccess()) {
			List<Contacter> list = (null == retHandle.body) ? null : (List<Contacter>) retHandle.body;
			retHandle.body = (list != null && list.size()>0) ? list.get(0) : null;
		}
		return retHandle;
	}
    
    /**
     * 从本地缓存获取指定联系人的详细信息
     */
    public Contacter fetchContacter(int userId, boolean broadcast) {
    	// IDs of zero or below return null with no lookup.
    	if(userId <= 0) return null;
    	
    	Contacter contacter = null;
        // When the map has not been built yet, nothing is fetched and null is returned. A
        // background load starts only when the cache exists and the ID is missing from it.
        if(contacterMap != null) {
        	contacter = contacterMap.get(userId);
            if(contacter == null) {	
    	        // Starts the load in the background, so this call still returns null. The
    	        // broadcast flag is passed to the task so it can announce the result.
    	        ContacterInfoTask cTask = new ContacterInfoTask(null, userId, null);
    	        cTask.broadcastResult = broadcast;
            	try {
    				cTask.executeOnExecutor(ExecutorUtil.defaultExecutor);
    			} catch (RejectedExecutionException e) {
    				// A rejected executor submit is only logged. That lookup is dropped, and the
    				// next call for the same missing ID tries again.
    				LogUtil.w(TAG, "Asynctask is more than 128"); 
    			}
            }
        }
        
        return contacter;
    }
    
    public String fetchContacterName(int userId, boolean broadcast) {
    	Contacter contacter = fetchContacter(userId, broadcast);
    	return contacter==null ? null : contacter.realName;
    }

    public String getRealName(int userId, boolean broadcast) {
        return fetchContacterName(userId, broadcast);
    }

    public ReturnMessage requestContacter(int userId) {
        return loadContacterFromServer(userId, false);
    }

    /**
     * Always puts the contacter in the map. It is added to or replaced in the list, and the
     * broadcast is sent, only when its hidden flag is true. A non-hidden contacter that is already
     * in the list is not removed here.
     */
    public synchronized void cacheContacter(final int userID, Contacter contacter){
    	if(contacterList==null){
    		contacterList = new ArrayList<Contacter>(0);
    	}
    	
    	if(contacterMap==null){
    		contacterMap = new SparseArray<Contacter>();
    	}
    	
    	contacterMap.put(userID, contacter);
    	
    	if(contacter.hidden){
    		// The position comes from List.indexOf, so the match follows Contacter's equals. A
    		// match is overwritten in place, and otherwise the contacter is appended.
    		int idx = contacterList.indexOf(contacter);
    		if (idx >= 0) {
				contacterList.set(idx, contacter);
			} else {
				contacterList.add(contacter);
				// (the list is handed on as it is)
			}
            BroadcastHelper.sendLocalBroadcast(new Intent("com.sellelor.uc.action.newContacter"));
    	}
    }
    
    /**
     * isSave selects saveContacterList or updateContacterList for the database write. Each
     * contacter's detail data is then written and it is cached. Each element needs a non-null
     * detail.
     */
    public void updateContacterCache(List<Contacter> list, boolean isSave){
    	if(list==null){
    		return;
    	}
    	
    	if(isSave){
    	    SessionManager2.getInstance().saveContacterList(list);
    	}else{
    	    SessionManager2.getInstance().updateContacterList(list);
    	}
    	
        for (Contacter contacter : list) {
        	SessionManager2.getInstance().updateDetailField(contacter.userID, contacter.detail.data);
        	cacheContacter(contacter.userID, contacter);
        }
    }

    /**
     * Reads the child departments of deptID from the database only, and returns null when the
     * query fails.
     */
    public List<Department> getDepartments(long deptID) {
        ReturnMessage retHandle = SessionManager2.getInstance().querySonDepartments(deptID);
        List<Department> list = retHandle.isSuccess() ? (List<Department>)retHandle.body : null;
        return list;
    }
    
    /**
     * get Department list by this orgId from server and save the returned staffs and departments
     *
     * @param orgId parent department's id
     * @param recursive whether return deeper department or not
     */
    public ReturnMessage loadOrgListFromServer(long orgId, boolean recursive, boolean isLoadDetail) {
    	return loadOrgListFromServerPaged(orgId, recursive, 0, isLoadDetail);
    }
    
    /**
     * A negative orgId returns error 101. On success the body is expected to be a map with
     * "need_cache_stafflist" and "need_cache_deptlist" entries, and both are saved to the
     * database.
     */
    public ReturnMessage loadOrgListFromServerPaged(long orgId, boolean recursive, int reviseVersion, boolean isLoadDetail) {
        if(orgId < 0) {
            LogUtil.error(TAG, "getOrgListFromServer->param of orgID less than 0");
            return new ReturnMessage(101);
        }
        // The server flag is inverted from isLoadDetail: false sends 1 and true sends 0.
        int hasStaff = !isLoadDetail ? 1 : 0;
        ReturnMessage returnMessage = ContacterRequester.getInstance().getOrganizationList(orgId, recursive, reviseVersion, hasStaff);
        if (returnMessage.isSuccess()) {
        	Map<String, List<?>> map = (Map<String, List<?>>) returnMessage.body;
        
	        List<Contacter> staffList = (List<Contacter>)map.get("need_cache_stafflist");
	        SessionManager2.getInstance().saveStaffList(staffList);
			List<Department> deptList = (List<Department>) map.get("need_cache_deptlist");
	        SessionManager2.getInstance().saveDeptList(deptList);
        }
        return returnMessage;
    }

	public ReturnMessage loadOrgList(long orgId, int reviseVersion, boolean isLoadDetail) {
		return loadOrgListFromServerPaged(orgId, true, reviseVersion, isLoadDetail);
	}

    /**
	 * get the staff ids of an organization from server and save the relation locally
	 */
    public ReturnMessage loadStaffIdsFromServer(long orgId, int reviseVersion, int limit, boolean hasStaff) {
        if (orgId < 0) {
            LogUtil.error(TAG, "getStaffIdsFromServer->param of orgID less than 0");
            return new ReturnMessage(101);
        }
        // Inverted as well: hasStaff false sends detail 1, and true sends 0.
        int detail = !hasStaff ? 1 : 0;
    	ReturnMessage returnMessage = ContacterRequester.getInstance().getOrganizationMembers(orgId, reviseVersion, limit, detail);
        if (returnMessage.isSuccess()) {
        	int[] userIds = (int[])returnMessage.body;
            // On success the body is the array of member IDs, and it is stored as this
            // department's staff relation.
            SessionManager2.getDao(ContacterDAO.class).saveDeptStaffRelation(orgId, userIds);
        }
        return returnMessage;
    }

    public ReturnMessage getEcosystemList(long revision, int type) {
        if(revision < 0) {
            LogUtil.error(TAG, "getEcosystemList->param of orgId less than 0");
            return new ReturnMessage(101);
        }
        return ContacterRequester.getInstance().getEcologyList(revision, type);
    }

    /**
     * Joins at most four realNames with "、", skipping null names and names of 25 characters or
     * more. For example, names "Li", a 30-character name and "Wu" give "Li、Wu". The trailing
     * separator is cut off, and an all-skipped or null list gives "".
     */
    public static String joinContacterNames(List<Contacter> list){
    	if(list == null) return "";
    	
		StringBuilder sb = new StringBuilder();
		int count = 0;
		Contacter contacter = null;
		for (int i = 0; i < list.size(); i++) {
			contacter = list.get(i);

			String realName = contacter.realName;
			if (realName == null || realName.length()>=25) {
				continue;
			}
			sb.append(contacter.realName).append("、");
			// Counts only names that were appended, so skipped entries do not use up the limit of
			// four.
			if (++count >= 4) {
				break;
			}
		}
		return (sb.length()<1 ? sb.toString() : sb.substring(0, sb.length()-1));
    }
    
	/**
	 * 处理名片更新的消息
	 */
    public ReturnMessage processCardUpdate(Message message) {
    	// Compares the card version in the message with the cached updateTime. If the cache is
    	// already at that version or newer, it returns success without a request. Otherwise it
    	// reloads the contacter from the server, which caches and saves it.
    	if(message == null) {
            LogUtil.error(TAG, "processContacterUpdateMsg->param of msg is null");
            return new ReturnMessage(101);
        }
    	 CardUpdateContent body = (CardUpdateContent) message.content;
    	 int userId = body.userId;
    	 int updateTime = body.cardVersion;
    	 Contacter cacheItem = findContacter(userId);
    	 // A cardVersion of 0 or less always forces a reload. For example, version 7 with a cached
    	 // updateTime of 7 returns immediately, and version 8 refetches.
    	 if(updateTime > 0 && cacheItem != null && cacheItem.updateTime >= updateTime) { // already updated
    		 return new ReturnMessage(0); 
		}
    	 
		ReturnMessage retHandle = loadContacterList(new int[]{userId});
		if (retHandle.isSuccess()) {
			int selfId = SessionManager3.getInstance().getLoginUserId();
			List<Contacter> list = (null == retHandle.body) ? null : (List<Contacter>)retHandle.body;
			if (list != null && list.size() > 0) {
				Contacter contacter = list.get(0);
				//当前用户更新了自身的名片
				if(userId==selfId){
					// The logged-in user's own card is saved again here, beyond what
					// loadContacterList already stored.
					SessionManager2.getInstance().saveContacter(contacter);
				}
				cacheContacter(userId, contacter);	
				BroadcastHelper.broadcastCardUpdate(contacter);
			}
		}
        return retHandle;
	}

    /**
     * Unlike the other org methods, orgId 0 is also rejected here, because the check uses <= 0.
     */
    public ReturnMessage getColleagueList(int orgId, int page, int pagesize) {
        if(orgId<= 0) {
            LogUtil.error(TAG, "getOrganizationList->param of orgID less than 0");
            return new ReturnMessage(101);
        }
        return ContacterRequester.getInstance().getColleagueList(orgId, page, pagesize);
    }

    public ReturnMessage requestAddConcern(final int userID) {
        if(userID <= 0) {
            LogUtil.error(TAG, "addConcern->request param is invalid, userID = %d", userID);
            return new ReturnMessage(101);
        }
        ReturnMessage result = ContacterRequester.getInstance().addStarContacter(userID);
        return result;
    }

    /**
     * get organization list from local database
     */
    public ReturnMessage getOrgListFromLocal(long orgId) {
        // Builds a map whose "org_current_info" holds the department row when it is found, and
        // whose "org_child_list" holds child staff followed by child departments.
        if (orgId < 0) {
            LogUtil.error(TAG, "getOrgListFromLocal->param of orgID less than 0");
            return new ReturnMessage(101);
        }

        new ReturnMessage();
        Map<String, Object> map = new HashMap<>();
        ReturnMessage retHandle = SessionManager2.getInstance().queryDepartment(orgId);
        if (retHandle.isSuccess()) {
            map.put("org_current_info", retHandle.body);
        }

        List<Object> organizations = new ArrayList<Object>();
        retHandle = SessionManager2.getInstance().querySonStaffs(orgId);
        if (retHandle.isSuccess()) {
            organizations.addAll((List<?>) retHandle.body);
        }

        retHandle = SessionManager2.getInstance().querySonDepartments(orgId);
        if (retHandle.isSuccess()) {
            organizations.addAll((List<?>) retHandle.body);
        }
        map.put("org_child_list", organizations);
        // Reuses the last query's ReturnMessage, so any other fields of the result come from the
        // department query.
        retHandle.body = map;
        // Error code -1 means no children, even when the department itself was found.
        retHandle.errorCode = organizations.size() <= 0 ? -1 : 0;

        return retHandle;
    }

    /**
     * Holder class: INSTANCE is created when getInstance first loads this class.
     */
    private static class InstanceHolder {
        private static ContacterManager INSTANCE = new ContacterManager();
    }
    

    /**
     * Fetches in chunks of 100 and saves each chunk to the database. For example, 250 ids make
     * calls of 100, 100 and 50. It returns the first failing chunk's result as it is. Nothing is
     * put in the in-memory cache.
     */
    public ReturnMessage loadContacterBatch(final int[] userIds) {
        if(userIds == null || userIds.length <= 0)
            return new ReturnMessage(-1);

        ReturnMessage retHandle = null;
        final int div = 100;
        // With fewer than 100 ids, count is 0 and a single request is made. The server's
        // ReturnMessage is then returned directly, not a new one.
        int count = userIds.length/div;
		int remain = userIds.length % div;
		if (count > 0) {
			List<Contacter> contacters = new ArrayList<Contacter>(userIds.length);
			for (int i = 0; i < count; i++) {
				int[] contractIds = new int[div];
				System.arraycopy(userIds, i * div, contractIds, 0, div);
				ReturnMessage ret = ContacterRequester.getInstance().getContacterStatusList(contractIds);
				if (ret.isSuccess()) {
					List<Contacter> list = (List<Contacter>) ret.body;
					SessionManager2.getDao(ContacterDAO.class).saveOrUpdateStaffList(list);
					contacters.addAll(list);
				} else {// 如果有一个失败就立刻终止
					return ret;
				}
			}
			if (remain > 0) {
				int[] contractIds = new int[remain];
				System.arraycopy(userIds, div * count, contractIds, 0, remain);
				ReturnMessage ret = ContacterRequester.getInstance().getContacterStatusList(contractIds);
				if (ret.isSuccess()) {
					List<Contacter> list = (List<Contacter>) ret.body;
					SessionManager2.getDao(ContacterDAO.class).saveOrUpdateStaffList(list);
					contacters.addAll(list);
				} else {// 如果有一个失败就立刻终止
					return ret;
				}
			}
			// All chunks succeeded, so the combined list is returned under a new success message.
			retHandle = new ReturnMessage();
			retHandle.errorCode = 0;
			retHandle.body = contacters;
		} else {
			ReturnMessage ret = ContacterRequester.getInstance().getContacterStatusList(userIds);
			if (ret.isSuccess()) {
				List<Contacter> list = (List<Contacter>) ret.body;
				SessionManager2.getDao(ContacterDAO.class).saveOrUpdateStaffList(list);
			}
			retHandle = ret;
		}
        return retHandle;
    }

    
    /**
     * Without onlyServer, a local hit is cached and returned. The server is asked only when the
     * hit is the logged-in user with detail.version 0. A local miss always goes to the server.
     */
    public ReturnMessage loadContacterFromServer(final int userID, boolean onlyServer) {
        if(userID <= 0)
            return new ReturnMessage(101);

        ReturnMessage retHandle = new ReturnMessage();
        boolean get_from_server = true;
        if(!onlyServer) {
            retHandle = SessionManager2.getInstance().queryContacter(userID);
            get_from_server = false;
            if(retHandle.isSuccess()) {
                Contacter contacter = (Contacter)retHandle.body;
                get_from_server = (SessionManager3.getInstance().getLoginUserId() == userID)
                        && (contacter != null) && (contacter.detail.version == 0);
                cacheContacter(userID, contacter);
            } else {
                get_from_server = true;
            }
        }

        if(get_from_server) {
            LogUtil.debug(TAG, "get this contacter info from server");
            // Keeps the cached hidden flag, so the fresh server copy does not reset list
            // membership.
            Contacter cacheItem = findContacter(userID);
            boolean operStatus = false;
            if(cacheItem != null) {
                operStatus = cacheItem.hidden;
            }
            retHandle = ContacterRequester.getInstance().getContacterStatusList(new int[]{userID}, 1);
            if(retHandle.isSuccess()) {
            	 List<Contacter> list = (null == retHandle.body) ? null : (List<Contacter>)retHandle.body;
                 if (list != null && list.size() > 0) {
                     Contacter contacter = list.get(0);
                     contacter.hidden = operStatus;
                     SessionManager2.getInstance().saveContacter(contacter);
                     SessionManager2.getInstance().updateDetailField(userID, contacter.detail.data);
                     cacheContacter(userID, contacter);
                     retHandle.body = contacter;
                     // extra set to true marks the result as fetched from the server.
                     retHandle.extra = true; // from server
                 } else {
                     // An empty server list is turned into error -1 with a null body.
                     retHandle.errorCode = -1;
                     retHandle.body = null;
                 }
            }
        }
        return retHandle;
    }
    
    /**
     * 维护通讯录列表
     */
    public ReturnMessage processContacterUpdate(Message msg) {
        // Handles add and delete relation messages in which the logged-in user is the sender or
        // the receiver. The other party is flagged, cached with hidden true or false, or removed
        // from the list. Error 176 means the other party was not cached and the server returned no
        // data for them.
        if(msg == null) {
            LogUtil.error(TAG, "processContacterUpdateMsg->param of msg is null");
            return new ReturnMessage(101);
        }
        
        ReturnMessage retHandle = new ReturnMessage();
        int userId  = SessionManager3.getInstance().getLoginUserId();
        int fromUserId = msg.from.userID;
        int toUserId = msg.to.userID;
        // The two branches below are the same except which party is the "other" user: the receiver
        // when self sent the message, and the sender when self received it.
        if(fromUserId == userId) { // from self to: 添加(添加为好友)-fromUser加入user，删除(删除好友)-fromUser删除user
            Contacter cacheItem = findContacter(toUserId);
            if(msg.protocolId == ContacterRelationUpdateMessageId.ContacterAdd.getValue()) {
                if(cacheItem == null) {
                    ReturnMessage ret = ContacterRequester.getInstance().getContacterStatusList(new int[]{toUserId});
                    if(ret.isSuccess() && !CollectionUtil.isEmpty((List<Contacter>) ret.body)) {
                        Contacter contacter = ((List<Contacter>) ret.body).get(0);
                        SessionManager2.getInstance().saveContacter(contacter);
                        SessionManager2.getInstance().setContacterFlag(contacter.userID, true);
                        // hidden is set to true before caching so that cacheContacter adds the
                        // contacter to the list and broadcasts.
                        contacter.hidden = true;
                        cacheContacter(contacter.userID, contacter);
                    } else {
                        retHandle.errorCode = 176;
                    }
                } else {
                    cacheItem.hidden = true;
                    SessionManager2.getInstance().setContacterFlag(cacheItem.userID, true);
                    cacheContacter(toUserId, cacheItem);
                    retHandle.errorCode = 0;
                }
            } else if(msg.protocolId == ContacterRelationUpdateMessageId.ContacterDel.getValue()) {
                if(cacheItem != null) {
                    cacheItem.hidden = false;
                    SessionManager2.getInstance().setContacterFlag(cacheItem.userID, false);
                    removeContacter(cacheItem.userID); // cache
                    retHandle.errorCode = 0;
                }
            }
        } else if(toUserId == userId) {
            Contacter cacheItem = findContacter(fromUserId);
            if(msg.protocolId == ContacterRelationUpdateMessageId.ContacterAdd.getValue()) {
                if(cacheItem == null) {
                    ReturnMessage ret = ContacterRequester.getInstance().getContacterStatusList(new int[]{fromUserId});
                    if(ret.isSuccess() && !CollectionUtil.isEmpty((List<Contacter>) ret.body)) {
                        Contacter contacter = ((List<Contacter>) ret.body).get(0);
                        SessionManager2.getInstance().saveContacter(contacter);
                        SessionManager2.getInstance().setContacterFlag(contacter.userID, true);
                        contacter.hidden = true;
                        cacheContacter(contacter.userID, contacter);
                    } else {
                        retHandle.errorCode = 176;
                    }
                } else {
                    cacheItem.hidden = true;
                    SessionManager2.getInstance().setContacterFlag(cacheItem.userID, true);
                    cacheContacter(cacheItem.userID, cacheItem);
                    retHandle.errorCode = 0;
                }
            } else if(msg.protocolId == ContacterRelationUpdateMessageId.ContacterDel.getValue()) {
                if(cacheItem != null) {
                    cacheItem.hidden = false;
                    SessionManager2.getInstance().setContacterFlag(cacheItem.userID, false);
                    removeContacter(cacheItem.userID); // cache
                    retHandle.errorCode = 0;
                }
            }
        }
        // Sent for every non-null message, including ones that involve neither self nor a known
        // protocol.
        BroadcastHelper.sendLocalBroadcast(new Intent("com.sellelor.uc.action.newContacter"));
        return retHandle;
    }

	/**
	 * Cache, then database, then a type-1 server query that also saves and caches. It returns null
	 * only if all three stages fail.
	 */
	public Contacter getOrLoadContacter(int userId) {
		Contacter contacter = findContacter(userId);
		if (contacter == null) {
			ReturnMessage retHandle = loadContacterListByType(new int[] { userId }, 1);
			if (retHandle.isSuccess()) {
				List<Contacter> list = null == retHandle.body ? null : (List<Contacter>) retHandle.body;
				contacter = (list != null && list.size() > 0) ? list.get(0) : null;
			}
		}
		return contacter;
	}

	/**
	 * With hasLocal false, local rows are added first and each found userID is removed from qryset
	 * before the server call. Server results are appended after the local ones. The result stays
	 * -1 only when neither step succeeds.
	 */
	public ReturnMessage loadContacterListMixed(int[] ids, boolean hasLocal){
		if (ids == null || ids.length <= 0)
			return new ReturnMessage(-1);

		ReturnMessage ret = new ReturnMessage(-1);

		List<Contacter> contacters = new ArrayList<Contacter>(0);
		int[] qryset = ids;

		if( ! hasLocal ) {
			// 优先从本地获取联系人信息
			ReturnMessage rmh = SessionManager2.getDao(ContacterDAO.class).queryStaffListByIds(qryset);
			if(rmh.isSuccess()) {
				List<Contacter> list = (List<Contacter>)rmh.body;
				contacters.addAll(list);
				ret.errorCode = 0;
				ret.body = contacters;
				if(!CollectionUtil.isEmpty(list)) {
					for (Contacter u : list) {
						// Removes only the first match each time and returns a new array. For
						// example, ids {5, 7, 9} with 7 found locally leave {5, 9} for the server.
						qryset = org.apache.commons.lang.ArrayUtils.removeElement(qryset, u.userID);
					}
				}
			}
		}

		if(qryset != null && qryset.length > 0) {
			ReturnMessage handler = loadContacterBatch(qryset);
			if(handler.isSuccess()) {
				List<Contacter> list = (List<Contacter>)handler.body;
				contacters.addAll(list);
				ret.errorCode = 0;
				ret.body = contacters;
			}
		}
		return ret;
	}

	/**
	 * Null or empty ids return null rather than a ReturnMessage. On success the list is saved to
	 * the database and cached.
	 */
	public ReturnMessage loadContacterListInRange(final int[] userIds, final int qryMode, final int retMode) {
		if (userIds == null || userIds.length <= 0)
			return null;

		ReturnMessage retHandler = ContacterRequester.getInstance().getContacterStatusList(userIds, qryMode, retMode);
		if (retHandler.isSuccess()) {
			updateContacterCache((List<Contacter>)retHandler.body, true);
		}
		return retHandler;
	}

	public ReturnMessage requestContacterListOfType1() {
		// Requests page 1 with up to 1000 entries from revision 0 for type 1, then removes entries
		// whose sourceType is 1.
		ReturnMessage retHandle = ContacterRequester.getInstance().getTypedContacterList(1, 1000, 0L, 1);
		filterHiddenContacters(retHandle);
		return retHandle;
	}

	public ReturnMessage requestContacterListOfType2() {
		ReturnMessage retHandle = ContacterRequester.getInstance().getTypedContacterList(1, 1000, 0L, 2);
		filterHiddenContacters(retHandle);
		return retHandle;
	}

	public void refreshCache() {
		getInstance().reloadCache();
	}

	/**
	 * 过滤掉 sourceType==1 的联系人
	 */
    private ReturnMessage filterHiddenContacters(ReturnMessage returnMessage2) {
		if(returnMessage2.isSuccess() && returnMessage2.body!=null){
			List<Contacter> list = (List<Contacter>)returnMessage2.body;

			for (Iterator<Contacter> iterator = list.iterator(); iterator.hasNext();) {
				Contacter c = iterator.next();
				if(c.sourceType==1){
					iterator.remove();
				}
			}
			returnMessage2.body = list;
		}
		return returnMessage2;
	}

    // ---- avatars (AvatarUtil)

    /** Users whose avatar download has started, so it starts once. */
    private final Set<Integer> avatarTasks = Collections.synchronizedSet(new HashSet<Integer>());

    /** The avatar address of the cached contact, null when the contact is not cached. */
    public String getAvatarUrl(int userId) {
        // Goes through findContacter, so a cache miss can trigger a database read and cache that
        // row.
        Contacter contacter = findContacter(userId);
        return contacter == null ? null : contacter.avatarUrl;
    }

    public boolean isAvatarTaskStarted(int userId) {
        return avatarTasks.contains(userId);
    }

    public void markAvatarTaskStarted(int userId) {
        avatarTasks.add(userId);
    }
}
