/*
 * Keeps a local conference store in step with the conference server, for the session user or for a
 * sharing user, and answers calendar queries from that store. A user id of zero or below is
 * resolved to the session user, and sync progress is tracked per resolved user in four places: the
 * 'f' timestamp (the server cursor for incremental changes), the 'r' timestamp (recurring
 * conferences loaded), ConfUpdateTimeDao ranges (time spans already fetched) and the in-memory
 * updatedFlags map (incremental sync already done). Read paths first try an incremental sync
 * through getChangedConfInfoList, and fall back to a full fetch or a server page when no cursor or
 * range applies. Fetched conferences are saved through saveOrUpdateConferenceList, then read back
 * from the database after calculateRecurrentTime has expanded recurring series. Conferences of the
 * session user are also pushed to the system calendar through CalendarSync.
 */
package com.sellelor.uc.biz.conf;

import app.calendar.CalendarManager;

import com.sellelor.uc.activity.conf.RoomResourceTask;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.db.ConfUpdateTimeDao;
import com.sellelor.uc.base.db.ConferenceDAO;
import com.sellelor.uc.base.db.TimestampDAO;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CalendarSdkUtil;
import com.sellelor.uc.base.util.CalendarSync;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.conf.recurrent.RecurrentConfCalculator;
import com.sellelor.uc.biz.conf.recurrent.RecurrentConfExclude;
import com.sellelor.uc.biz.conf.recurrent.RecurrentConfTime;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.conf.parser.ConferenceApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ConferenceManager
{
    /**
     * Log tag passed to every LogUtil call in this class.
     */
    private static String TAG = "h";
    /**
     * Keyed by resolved user id; true once getChangedConfInfoList has applied server changes for
     * that user, so later calls return at once. A missing key reads as null and is treated the
     * same as false. The map is static, so it is shared by every caller of the singleton.
     */
    private static Map<Integer, Boolean> updatedFlags = new HashMap<Integer, Boolean>();
    private static Map<Integer, Boolean> flagCache = new HashMap<Integer, Boolean>();
    /**
     * Passed as updateType to requestConfList; any value other than FLAG_NONE makes it request the
     * page with reverse set to true, so FLAG_NONE is used for older pages and FLAG_UPDATED for
     * newer ones.
     */
    private static int FLAG_NONE = 0;
    private static int FLAG_UPDATED = 1;
    
    /**
     * InstanceHolder is initialized by the JVM on the first call, so the instance is created
     * lazily and exactly once.
     */
    public static ConferenceManager getInstance() {
        return InstanceHolder.INSTANCE;
    }
    
    /**
     * Returns the stored start dates for [start, end]. When a recorded update time exists for that
     * range, an incremental sync runs and the database is read. If there is no record or the
     * incremental sync fails, a full fetch of the range is done instead.
     */
    public ReturnMessage loadEventIds(long start, long end, int otherUserId){
        int realUserId = getRealUserId(otherUserId);
        LogUtil.info(TAG, " loadEventIds-> startTime=%d,endTime=%d,realUserId=%d", start, end, realUserId);
        // The range lookup uses the resolved id, while getChangedConfInfoList gets the raw id and
        // resolves it itself, so both refer to the same user's cursor.
        ReturnMessage queryResult = SessionManager2.getDao(ConfUpdateTimeDao.class).queryUpdateTime(start, end, getRealUserId(otherUserId));
        
        if ((null != queryResult && queryResult.isSuccess() && (queryResult.body) != null)) {
            queryResult = getChangedConfInfoList(otherUserId, start);
            if (null != queryResult && queryResult.isSuccess()) {
                LogUtil.info(TAG, " loadEventIds-> changed-update success.calculateRecurrentTime");
                LogUtil.info(TAG, " loadEventIds-> changed-update success.queryExistConfDates");
                // getConferenceList expands recurring series up to end before querying, so
                // recurring occurrences in the window are included.
                return ConferenceManager.getInstance().getConferenceList(realUserId, start, end);
            }
        }
        
        if ((null != queryResult && queryResult.isSuccess() && queryResult.body != null)) {
            return queryResult;
        }
        
        LogUtil.info(TAG, " loadEventIds-> changed-update failed.getAllConfInfoList startTime=%d,endTime=%d,realUserId=%d", start, end, realUserId);
        // Full path: it refetches every brief in the range, records the range and seeds the 'f'
        // cursor if it is missing, so the next call can take the incremental path.
        return getAllConfInfoList(otherUserId, start, end);
    }
    

    public ReturnMessage getConfBriefList(int otherUserId, long start, long end)
    {
        LogUtil.info(TAG, " getConfBriefList-> start.shareUserId = %d,startTime = %d,endTime=%d", new Object[] { Integer.valueOf(otherUserId), Long.valueOf(start), Long.valueOf(end) });
        ReturnMessage result = null;
        result = ConferenceApiClient.getInstance().getConfBriefList(otherUserId, start, end);
        LogUtil.info(TAG, " getConfBriefList-> end");
        return result;
    }
    
    // Stores the new action time and drops the older 'f' timestamps when it was stored.
    public ReturnMessage resetActionTime(int otherUserId, long actionTime){
        // The message returned is a fresh ReturnMessage whatever either DAO call reports, so
        // callers cannot detect a storage failure here.
        ReturnMessage result = new ReturnMessage();
        TimestampDAO timestampDao = SessionManager2.getTimestampDao();
        if (timestampDao.insertOrUpdate('f', otherUserId, actionTime)) {
            // Runs only when the insert reports success, so a failed write never removes the
            // previous cursor. Example: actionTime 5000 deletes 'f' entries from 0 to 4999 and
            // keeps the new 5000 entry.
            SessionManager2.getTimestampDao().deleteRange('f', otherUserId, 0, actionTime - 1);
        }
        return result;
    }
    
    /**
     * Despite its name, this inserts a ConfUpdateTime record for [start, end]. That record is what
     * queryUpdateTime and queryExistUpdateTime later look up to treat the span as already fetched.
     */
    public ReturnMessage queryConfUpdateTime(int realUserId, long start, long end){
        ConfUpdateTimeDao confUpdateTimeDao = SessionManager2.getDao(ConfUpdateTimeDao.class);
        return confUpdateTimeDao.insertConfUpdateTime(start, end, realUserId);
    }
    
    private ConferenceManager() {
    }
    
    /**
     * Holder-class idiom: INSTANCE is built only when getInstance first touches this class.
     */
    private static class InstanceHolder {
        private static ConferenceManager INSTANCE = new ConferenceManager();
    }
    
    /**
     * Full fetch of a range: server briefs, then batched details (saved as a side effect), then a
     * local read. When the brief request fails, that failed message is returned unchanged. Once it
     * succeeds, the database result is returned even if the detail fetch failed.
     */
    public ReturnMessage getAllConfInfoList(int otherUserId, long start, long end)
    {
        LogUtil.info(TAG, " getAllConfInfoList-> startTime=%d,endTime=%d", start, end);
        ReturnMessage result = null;
        result = getConfBriefList(otherUserId, start, end);
        TimestampDAO timeStampDao;
        if (result != null && result.isSuccess() && result.body != null)
        {
            ConfBriefResponse confBriefResponse = (ConfBriefResponse)result.body;
            // The brief list's details are fetched and stored in batches; the returned message
            // only says whether every batch succeeded.
            result = getConfDetailByBrief(otherUserId, confBriefResponse.briefs, start, end);
            int realUserId = getRealUserId(otherUserId);
            // The range is recorded as fetched only when every detail batch succeeded, so a
            // partial fetch leaves no range record.
            if (result != null && result.isSuccess())
                queryConfUpdateTime(realUserId, start, end);
            timeStampDao = SessionManager2.getDao(TimestampDAO.class);
            long actionTime = timeStampDao.queryLatest('f', realUserId);
            // No 'f' cursor yet means this user has never synced. The brief response's server
            // timestamp becomes the cursor for later incremental calls, and every recurring
            // conference is loaded once.
            if ((actionTime == 0))
            {
                LogUtil.info(TAG, "getAllConfInfoList-> actionTime is 0");
                resetActionTime(realUserId, confBriefResponse.timestamp);
                // Same request as loadAllRecurrenceConf. Its result only decides whether the 'r'
                // stamp is written; the method still returns the database list below.
                result = ConferenceApiClient.getInstance().getAllRecurrenceConf(otherUserId, 0, 0);
                if (result != null && result.isSuccess() && result.body != null)
                {
                    List<Conference> conferences = (List<Conference>)result.body;
                    if (!CollectionUtil.isEmpty(conferences))
                        result = SessionManager2.getConfDao().saveConferences(conferences);
                    if (result != null && result.isSuccess())
                        SessionManager2.getTimestampDao().insertOrUpdate('r', realUserId, System.currentTimeMillis());
                }
                else
                {
                    LogUtil.error(TAG, "getAllConfInfoList-> failed");
                }
            }
            return getInstance().getConferenceList(realUserId, start, end);
        }
        else
        {
            return result;
        }
    }
    
    /**
     * Zero or a negative id means the session user. Example: 0 resolves to SessionManager3's user
     * id, while 57 stays 57.
     */
    private int getRealUserId(int otherUserId){
        int realUserId = otherUserId;
        if (otherUserId <= 0) {
            realUserId = SessionManager3.getInstance().getUserId();
        }
        
        return realUserId;
    }
    
    /**
     * Parameter is named otherUserId, but every caller here passes an already-resolved id, and it
     * is used unresolved.
     */
    public ReturnMessage getConferenceList(int otherUserId, long startTime, long endTime)
    {
        // Must run before the query: it writes occurrence times for recurring series into the
        // store, and queryStartDates reads them.
        calculateRecurrentTime(otherUserId, startTime, endTime);
        ReturnMessage result = SessionManager2.getDao(ConferenceDAO.class)
            .queryStartDates(otherUserId, startTime, endTime);
        return result;
    }
    
    /**
     * Refreshes the list of users sharing conferences, then returns ConferenceManager2's
     * participant list including self. The selected id is set to 1 before the request, to 2 after
     * success and to 0 after failure.
     */
    public ReturnMessage syncAllConfInfo(){
        ConferenceManager2.getInstance().setSelectedId(1);
        
        ReturnMessage message = ConferenceApiClient.getInstance()
            .getShareList();
        
        if(message.isSuccess()){
            if(message.body != null ){
                List shareUserList  = (List)message.body;
                // Both an empty list and a null body clear the stored share users, so the store
                // never keeps users the server no longer reports.
                if(!CollectionUtil.isEmpty(shareUserList)){
                    SessionManager2.getConfDao().saveShareList(shareUserList);
                }else{
                    SessionManager2.getConfDao().clearShareUsers();
                }
            }else{
                SessionManager2.getConfDao().clearShareUsers();
            }
            
            ConferenceManager2.getInstance().setSelectedId(2);
            
            // On success the share-list message itself is not returned; the caller gets
            // ConferenceManager2's participant result.
            return ConferenceManager2.getInstance().getParticipantsWithSelf();
        }
        ConferenceManager2.getInstance().setSelectedId(0);
        
        return message;
    }
    
    /**
     * Drops this user's recorded fetched ranges and calls deleteRange on the 'f' and 'r'
     * timestamps with bounds 0, 0. The flag reset makes the next getChangedConfInfoList go past
     * its early return.
     */
    private ReturnMessage resetAllTimeStamp(int otherUserId){
        ReturnMessage result = null;
        LogUtil.info(TAG, " resetAllTimeStamp-> start.realUserId = %d", otherUserId);
        result = new ReturnMessage();
        SessionManager2.getDao(ConfUpdateTimeDao.class)
        .deleteConfUpdateTime(otherUserId);
        SessionManager2.getDao(TimestampDAO.class)
        .deleteRange('f', otherUserId, 0, 0);
        SessionManager2.getTimestampDao().deleteRange('r', otherUserId, 0, 0);
        setUpdatedFlag(otherUserId, false);
        LogUtil.info(TAG, " resetAllTimeStamp-> end.realUserId = %d", otherUserId);
        return result;
    }
    
    /**
     * For each recurring series returned by queryMaxRecurrentConfList in the window, occurrence
     * times up to endTime are calculated and saved. The returned message is that query's result,
     * not the result of the saves, so a failed save is not reported.
     */
    public ReturnMessage calculateRecurrentTime(int otherUserId, long startTime, long endTime)
    {
        ReturnMessage message = SessionManager2.getConfDao().queryMaxRecurrentConfList(otherUserId, startTime, endTime, 0);
        if (message != null && message.isSuccess() && message.body != null)
        {
            List<Conference> maxRecurrentConfList = (List<Conference>)message.body;
            if (CollectionUtil.isEmpty(maxRecurrentConfList))
                return message;
            for (Conference maxRecurrentConf : maxRecurrentConfList)
            {
                LogUtil.info(TAG, "calculateRecurrentTime-> need calculate.maxRecurrentConf= %s", maxRecurrentConf.toString());
                // Occurrences are bounded by endTime only; the calculator receives no start bound.
                List<RecurrentConfTime> recurrentTimeList = RecurrentConfCalculator.getInstance().getRecurrences(maxRecurrentConf, endTime);
                if (!CollectionUtil.isEmpty(recurrentTimeList))
                    SessionManager2.getConfDao().saveRecurrentConfTimes(recurrentTimeList);
                
            }
        }
        return message;
    }
    
    /**
     * Returns up to 100 of today's conferences in ascending order, or null when the query fails.
     * curTime is only logged; the window always comes from DateTimeUtil's current day. userId goes
     * to the DAO as given, and recurrences are not expanded first.
     */
    public List<Conference> getTodayConfList(int userId, long curTime)
    {
        LogUtil.info(TAG, "getTodayConfList userId: " + userId + ", curTime: " + curTime);
        long startTime = DateTimeUtil.getDayStartSeconds();
        long endTime = DateTimeUtil.getDayEndSeconds();
        ReturnMessage returnMessage = SessionManager2.getConfDao().queryConferencePage(userId, startTime, endTime, 100, true, 0);
        List<Conference> todayConfList = null;
        if (returnMessage != null &&  returnMessage.isSuccess() && returnMessage.body != null)
        {
            todayConfList = (List<Conference>)returnMessage.body;
        }
        return todayConfList;
    }
    
    /**
     * Incremental sync: fetches briefs changed since the stored 'f' cursor, then saves their
     * details for a window starting at userTime. A success with errorCode 0 means the changes are
     * applied; errorCode -1 means there is no cursor and a full fetch is needed.
     */
    public ReturnMessage getChangedConfInfoList(int otherUserId, long userTime)
    {
        LogUtil.info(TAG, " getChangedConfInfoList-> start.shareUserId = %d", otherUserId);
        ReturnMessage result = new ReturnMessage();
        int realUserId = getRealUserId(otherUserId);
        Boolean confUpdateValue = getUpdatedFlag(realUserId);
        // Already synced this session for this user: returns errorCode 0 with no body, and no
        // request is made.
        if (null != confUpdateValue && confUpdateValue)
        {
            LogUtil.info(TAG, " getChangedConfInfoList-> confUpdateValue = true. already updated,return.");
            result.errorCode = 0;
            return result;
        }
        
        TimestampDAO timestampDao = SessionManager2.getDao(TimestampDAO.class);
        long actionTime = timestampDao.queryLatest('f', realUserId);
        LogUtil.info(TAG, " getChangedConfInfoList-> TimestampDAO MAX ActionTime = %d", actionTime);
        // Zero means the 'f' cursor was never stored; loadEventIds reacts to this failure by
        // falling back to getAllConfInfoList.
        if (actionTime == 0)
        {
            result.errorCode = -1;
            return result;
        }
        
        LogUtil.info(TAG, " getChangedConfInfoList-> getChangedConfBriefList begin.");
        result = getChangedConfBriefList(otherUserId, actionTime);
        if (result != null && result.isSuccess() && (result.body) != null)
        {
            ConfBriefResponse confBriefResponse = (ConfBriefResponse)result.body;
            LogUtil.info(TAG, " getChangedConfInfoList-> getConfDetailByBrief begin.returnCurServerTime = %d", confBriefResponse.timestamp);
            // userTime 0 means today. Example: userTime 0 gives start = today's start in seconds,
            // and end is that plus 180 days. A nonzero userTime is used as given and must be in
            // the same unit.
            long start = userTime == 0 ? DateTimeUtil.getDayStartSeconds() : userTime;
            
            long end = DateTimeUtil.addDaysInSeconds(start, 180);
            
            result = getConfDetailByBrief(otherUserId, confBriefResponse.briefs, start, end);
            if (result != null && result.isSuccess())
            {
                LogUtil.info(TAG, " getChangedConfInfoList-> getConfDetailByBrief success.update CurServerTime = %d",
                    confBriefResponse.timestamp);
                // The cursor advances only after every detail batch was saved, so a failed run
                // retries from the old cursor next time.
                resetActionTime(realUserId, confBriefResponse.timestamp);
                LogUtil.info(TAG, " getChangedConfInfoList-> update ConfUpdateKey = true");
                // Marks the user as synced, so further calls in this process return at once until
                // the flag is cleared, removed or reset.
                setUpdatedFlag(realUserId, true);
            }
            LogUtil.info(TAG, " getChangedConfInfoList-> end.shareUserId = %d,errorCode=%d", new Object[] { otherUserId, result.errorCode });
            return result;
        }
        
        if (null != result)
        {
            LogUtil.error(TAG, " getChangedConfInfoList-> getChangedConfBriefList failed.errorCode=%d.return", result.errorCode);
            // For error 4055 from the changed-brief request, all sync state for the user is
            // cleared and a RoomResourceTask is started on the default executor. Other error codes
            // are only logged and returned.
            if(result.errorCode == 4055){
                resetAllTimeStamp(realUserId);
                new RoomResourceTask(otherUserId, null)
                    .executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR,
                        new Void[] {});
            }
        }
        return result;
    }
    
    /**
     * Thin wrapper over the API client; actionTime is the 'f' cursor value.
     */
    public ReturnMessage getChangedConfBriefList(int otherUserId, long actionTime)
    {
        LogUtil.info(TAG, " getChangedConfBriefList-> start.shareUserId = %d,actionTime = %d", otherUserId, actionTime);
        ReturnMessage result = ConferenceApiClient.getInstance().getChangedConfBriefList(otherUserId, actionTime);
        LogUtil.info(TAG, " getChangedConfBriefList-> end.");
        return result;
    }
    
    /**
     * Fetches and stores details for every distinct positive confId, at most 200 ids per request,
     * and returns all conferences sorted. Any batch failure returns errorCode -1 at once; batches
     * already completed stay saved. An empty or null brief list succeeds with an empty list.
     */
    public ReturnMessage getConfDetailByBrief(int otherUserId, List<ConfBriefBean> confBriefList, long start, long end)
    {
        ReturnMessage result = new ReturnMessage();
        if (CollectionUtil.isEmpty(confBriefList))
        {
            result.errorCode = 0;
            result.body = new ArrayList<Conference>();
            return result;
        }
        LogUtil.info(TAG, " getConfDetailByBrief-> begin.size=%d", confBriefList.size());
        List<Conference> allConferenceList = new ArrayList<Conference>();
        List<Long> eventIdList = new ArrayList<Long>();
        List<Long> allEventIdList = new ArrayList<Long>();
        for (ConfBriefBean confBrief : confBriefList)
        {
            // Ids of zero or below are skipped and never sent to the server.
            if(confBrief.confId <= 0){
                continue;
            }
            
            // allEventIdList keeps every id seen and is never cleared, so a duplicate is dropped
            // even after its batch was sent; eventIdList holds only the current batch.
            if (!allEventIdList.contains(confBrief.confId))
            {
                eventIdList.add(confBrief.confId);
                allEventIdList.add(confBrief.confId);
            }
            
            // Example: 450 distinct ids send two batches of 200 inside the loop and the remaining
            // 50 after it.
            if (eventIdList.size() >= 200)
            {
                ReturnMessage batchResult = requestBatchConfDetailByIds(otherUserId, start, end, eventIdList);
                if (null != batchResult && batchResult.isSuccess())
                {
                    if (null != batchResult.body)
                        allConferenceList.addAll((List<Conference>)batchResult.body);
                    // The batch is cleared only on success; on failure the method returns before
                    // any further id is read.
                    eventIdList.clear();
                }else{
                    result.errorCode = -1;
                    return result;
                }
            }
        }
        
        if (eventIdList.size() > 0)
        {
            ReturnMessage batchResult = requestBatchConfDetailByIds(otherUserId, start, end, eventIdList);
            if (batchResult == null || !batchResult.isSuccess())
            {
                result.errorCode = -1;
                return result;
            }
            if (batchResult.body != null)
                allConferenceList.addAll((List<Conference>)batchResult.body);
        }
        // Ordering comes from Conference's own compareTo.
        Collections.sort(allConferenceList);
        result.errorCode = 0;
        result.body = allConferenceList;
        return result;
    }
    
    /**
     * After removal, getUpdatedFlag returns null, which getChangedConfInfoList treats as not yet
     * synced.
     */
    public void removeUpdatedFlag(Integer key)
    {
        if (CollectionUtil.isEmpty(updatedFlags))
        {
            return;
        }
        updatedFlags.remove(key);
    }
    
    // First and last non-recurrent conferences of the sorted list.
    private Conference[] getBoundaryConferences(List<Conference> conferenceList)
    {
        if (CollectionUtil.isEmpty(conferenceList))
        {
            return null;
        }
        // Sorts the caller's list in place, so the list passed in is reordered.
        Collections.sort(conferenceList);
        
        Conference firstConf = null;
        // Scans from the front for the first entry that is non-null and not recurrent; recurring
        // series are not used as boundaries.
        for (int index = 0; index < conferenceList.size(); index++)
        {
            Conference conf = conferenceList.get(index);
            if (null != conf && !conf.isRecurrent)
            {
                firstConf = conf;
                break;
            }
        }
        Conference lastConf = null;
        // Same scan from the back. Either slot stays null when the list holds no non-recurrent
        // entry, so callers must check each slot.
        for (int index = conferenceList.size() - 1; index >= 0; index--)
        {
            Conference conf = conferenceList.get(index);
            if (null != conf && !conf.isRecurrent)
            {
                lastConf = conf;
                break;
            }
        }
        
        Conference[] conferenceArray = new Conference[2];
        conferenceArray[0] = firstConf;
        conferenceArray[1] = lastConf;
        return conferenceArray;
    }
    
    /**
     * Loads the page of conferences before startTime, with up to 12 returned from the database in
     * descending order. If a fetched range is recorded and holds 12 or more local conferences
     * after an incremental sync, those are returned without a server request. Otherwise 12 older
     * conferences are requested from the server first.
     */
    public ReturnMessage pullDownHistoryConfList(long startTime, int otherUserId, long eventIdFilter)
    {
        int realUserId = getRealUserId(otherUserId);
        long requestEventIdFilter = 0;
        long end = startTime;
        
        // Looks for a recorded fetched range for startTime; only then can local data be trusted,
        // so without one the server is always asked, ending at startTime.
        ReturnMessage queryResult = SessionManager2.getDao(ConfUpdateTimeDao.class).queryExistUpdateTime(startTime, realUserId);
        if ((null != queryResult && queryResult.isSuccess() && queryResult.body != null))
        {
            ConfUpdateTime confUpdateTime = (ConfUpdateTime)queryResult.body;
            LogUtil.info(TAG, "pullDownHistoryConfList-> Exist conf " + confUpdateTime.toString());
            queryResult = getChangedConfInfoList(otherUserId, startTime);
            if (null != queryResult && queryResult.isSuccess())
            {
                // Reads up to 50 local conferences between the range start and startTime.
                queryResult = queryConferenceListFromDB(realUserId, confUpdateTime.startTime, startTime, 50, false, eventIdFilter);
                if (null != queryResult && queryResult.isSuccess() && (queryResult.body) != null)
                {
                    List<Conference> existConferences = (List<Conference>)queryResult.body;
                    if (!CollectionUtil.isEmpty(existConferences))
                    {
                        // Example: 5 local results are under 12, so the server is asked for
                        // conferences up to the first result's startTime, filtered by its eventId;
                        // 12 or more are returned directly.
                        if (existConferences.size() < 12)
                        {
                            end = existConferences.get(0).startTime;
                            requestEventIdFilter = existConferences.get(0).eventId;
                        }
                        else
                        {
                            return queryResult;
                        }
                    }
                    else
                    {
                        // Nothing local inside the range, so the server request ends at the range
                        // start.
                        end = confUpdateTime.startTime;
                    }
                }
            }
            else
            {
                // Resetting eventIdFilter here also removes the filter from the final database
                // query at the end.
                end = confUpdateTime.startTime;
                eventIdFilter = 0;
            }
        }

        // startTime 0 and FLAG_NONE make this a non-reverse request of 12 conferences ending at
        // end; the result is saved before returning.
        ReturnMessage response = requestConfList(otherUserId, 0, end, FLAG_NONE, requestEventIdFilter, 12);
        if (null != response && response.isSuccess() && response.body != null)
        {
        	List<Conference> conferences = (List<Conference>)response.body;
            Conference[] conferenceArray = getBoundaryConferences(conferences);
            if (null != conferenceArray && conferenceArray.length == 2)
            {
                Conference firstConf = conferenceArray[0];
                if (null != firstConf)
                {
                    // Records the span from the first non-recurrent fetched conference up to end
                    // as fetched, so the next pull down for that span can be answered locally.
                    queryConfUpdateTime(realUserId, firstConf.startTime, end);
                }
            }
        }
        
        // The returned page always comes from the database, so the server result above only
        // matters through what it saved.
        return queryConferenceListFromDB(realUserId, 0, startTime, 12, false, eventIdFilter);
    }
    
    /**
     * Returns the first conference of a window query starting now (in seconds) with a limit of 2,
     * or null when the query fails or finds nothing.
     */
    public Conference getLatestConference(int otherUserId)
    {
    	int realUserId = getRealUserId(otherUserId);
        long startTime = DateTimeUtil.currentTimeSeconds();
        long endTime = 0;
        ReturnMessage result = SessionManager2.getDao(ConferenceDAO.class)
            .queryConferenceWindow(false, false, realUserId, startTime, endTime, 2);
        
        Conference conference = null;
        if (null != result && result.isSuccess() 
        		&& null != result.body)
        {
            List<Conference> conferences = (List<Conference>)result.body;
            if (!CollectionUtil.isEmpty(conferences))
                conference = conferences.get(0);
        }
        return conference;
    }
    
    /**
     * Loads the page of conferences from startTime forward in ascending order. Local results are
     * used when a recorded range covers startTime and either it yields pageCount conferences or
     * endTime cuts the range short. Otherwise the server is asked, starting after the last local
     * conference or at the range end.
     */
    public ReturnMessage pullUpUpdateConfList(long startTime, long endTime, int otherUserId, long eventIdFilter, int pageCount)
    {
        LogUtil.info(TAG, "pullUpUpdateConfList-> enter. startTime=%d,eventIdFilter=%d", startTime, eventIdFilter);
        long beginTime = System.currentTimeMillis();
        
        ReturnMessage response = null;
        int realUserId = getRealUserId(otherUserId);
        long curTime = startTime;
        long start = startTime;
        long requestEventIdFilter = 0;
        
        ReturnMessage queryResult = SessionManager2.getDao(ConfUpdateTimeDao.class).queryExistUpdateTime(curTime, realUserId);
        if ((null != queryResult && queryResult.isSuccess() && queryResult.body != null))
        {
            ConfUpdateTime confUpdateTime = (ConfUpdateTime)queryResult.body;
            LogUtil.info(TAG, "pullUpUpdateConfList-> Exist conf " + confUpdateTime.toString());
            queryResult = getChangedConfInfoList(otherUserId, startTime);
            if (null != queryResult && queryResult.isSuccess())
            {
                long end = 0;
                // The local read stops at the smaller of endTime and the range end. Example: range
                // [100, 500] with endTime 300 reads up to 300; endTime 0 reads up to 500.
                if(endTime > 0){
                	end = confUpdateTime.endTime > endTime ? endTime : confUpdateTime.endTime;
                }else{
                	end = confUpdateTime.endTime;
                }
                
                queryResult = queryConferenceListFromDB(realUserId, curTime, end, 50, true, eventIdFilter);
                if (null != queryResult && queryResult.isSuccess() && queryResult.body != null)
                {
                    List<Conference> existConferences = (List<Conference>)queryResult.body;
                    if (!CollectionUtil.isEmpty(existConferences))
                    {
                        // Continues to the server only when the page is short and the whole
                        // recorded range was read. Example: with range end 500 and endTime 300,
                        // end is 300, so a short page is still returned.
                        if (existConferences.size() < pageCount && end >= confUpdateTime.endTime)
                        {
                            // The last local conference and its eventId become the server start
                            // and filter, so the request continues after it.
                            start = existConferences.get(existConferences.size() - 1).startTime;
                            requestEventIdFilter = existConferences.get(existConferences.size() - 1).eventId;
                        }
                        else
                        {
                            LogUtil.info(TAG, "pullUpUpdateConfList-> getChangedConfInfoList success.existConfSize = %d",
                                new Object[] { existConferences.size() });
                            return queryResult;
                        }
                    }
                    else
                    {
                        // Nothing local in the range, so the server request starts at the range
                        // end.
                        start = confUpdateTime.endTime;
                    }
                }
            }
            else
            {
                LogUtil.info(TAG, " pullUpUpdateConfList-> getChangedConfInfoList failed!");
                start = confUpdateTime.endTime;
            }
        }
        
        LogUtil.info(TAG, " pullUpUpdateConfList-> requestConfList count=12.startTime = %d,eventIdFilter = %d",
            new Object[] { start, eventIdFilter });
        // FLAG_UPDATED sets reverse to true for the server request; the page is saved before
        // returning.
        response = requestConfList(otherUserId, start, endTime, FLAG_UPDATED, requestEventIdFilter, pageCount);
        if (null != response && response.isSuccess() && response.body != null)
        {
        	List<Conference> conferences = (List<Conference>)response.body;
            Conference[] conferenceArray = getBoundaryConferences(conferences);
            if (null != conferenceArray && conferenceArray.length == 2)
            {
                Conference lastConf = conferenceArray[1];
                if (null != lastConf)
                {
                    LogUtil.info(TAG, " pullUpUpdateConfList-> updateConfUpdateTime startTime = %d,endTime=%d",
                        (Object)start, (Object)lastConf.startTime);
                    // Records the span from start to the last non-recurrent fetched conference as
                    // fetched.
                    queryConfUpdateTime(realUserId, start, lastConf.startTime);
                }
            }
        }
        
        LogUtil.info(TAG, " pullUpUpdateConfList-> queryConferenceListFromDB .end");
        // The final read uses endTime 0 and a fixed limit of 12 regardless of pageCount, ascending
        // from the original startTime.
        ReturnMessage result = queryConferenceListFromDB(realUserId, startTime, 0, 12, true, eventIdFilter);
        long endTs = System.currentTimeMillis();
        LogUtil.debug(TAG, " pullUpUpdateConfList-> time diff =  %d (ms)", endTs - beginTime);
        return result;
    }
    
    /**
     * Null for users never flagged; callers compare against null before unboxing.
     */
    public Boolean getUpdatedFlag(Integer key)
    {
        return updatedFlags.get(key);
    }
    
    /**
     * Recreates the map when it is null before storing the value.
     */
    public void setUpdatedFlag(Integer key, Boolean value)
    {
        if (updatedFlags == null)
        {
            updatedFlags = new HashMap<Integer, Boolean>();
        }
        updatedFlags.put(key, value);
    }
    
    /**
     * Clears the flags of all users, so every user's next getChangedConfInfoList contacts the
     * server again.
     */
    public void clearUpdatedFlags()
    {
        updatedFlags.clear();
    }
    
    /**
     * Requests one page of conferences, saves it, and on a successful save returns the save
     * message with its body replaced by the fetched list. A failed request is returned as is; a
     * failed save is returned without the list.
     */
    public ReturnMessage requestConfList(int otherUserId, long startTime, long endTime, int updateType, long eventIdFilter, int pageCount)
    {
        int realUserId = getRealUserId(otherUserId);
        
        LogUtil.info(TAG, " requestConfList->begin refresh " + realUserId + " start Time:" + startTime
            + " endTime:" + endTime + " limit: " + pageCount);
        boolean reverse = updateType != FLAG_NONE;
        ReturnMessage response = ConferenceApiClient.getInstance()
            .getConferenceList(otherUserId, startTime, endTime, 0, pageCount, eventIdFilter, reverse);
        if (null != response && response.isSuccess())
        {
        	List<Conference> conferenceList = (List<Conference>)response.body;
            // A null body reaches the save as an empty list, which succeeds without touching the
            // database, so callers get success with a null body.
            ReturnMessage saveResult = saveOrUpdateConferenceList(otherUserId, conferenceList);
            if(saveResult != null && saveResult.isSuccess()){
                saveResult.body = conferenceList;
            }
            return saveResult;
        }
        return response;
    }
    
    public ReturnMessage requestConfDetailByEventId(int otherUserId, long start, long end, long eventId)
    {
        ReturnMessage result = null;
        LogUtil.info(TAG, "requestConfDetailByEventId->shareUderId=%d,startTime=%d,endTime=%d,eventId=%d",
            otherUserId, start, end, eventId);
        // A single id is sent through the batch path as its decimal string, so it is saved the
        // same way as batch results.
        result = requestBatchConfDetail(otherUserId, start, end, String.valueOf(eventId));
        LogUtil.info(TAG, "requestConfDetailByEventId->saveConference end");
        return result;
    }
    
    /**
     * Joins the positive ids with ';'. Example: [12, -1, 34] gives "12;34". A null or empty list,
     * or one with no positive id, sends an empty string.
     */
    public ReturnMessage requestBatchConfDetailByIds(int otherUserId, long start, long end, List<Long> eventIdList)
    {
        StringBuffer eventIdBuffer = new StringBuffer();
        String eventIds = "";
        if (!CollectionUtil.isEmpty(eventIdList))
        {
            Iterator<Long> iterator = eventIdList.iterator();
            while (iterator.hasNext())
            {
                Long eventId = iterator.next();
                if(eventId <= 0){
                    continue;
                }
                eventIdBuffer.append(eventId);
                eventIdBuffer.append(";");
            }
            
            eventIds = eventIdBuffer.toString();
            // Removes the separator appended after the last id.
            if (eventIds.endsWith(";"))
            {
                eventIds = eventIds.substring(0, eventIds.length() - 1);
            }
        }
        return requestBatchConfDetail(otherUserId, start, end, eventIds);
    }
    
    /**
     * Fetches details for a ';'-separated id string, saves them, and returns the save message with
     * the fetched list as its body. A failure or a null body returns the raw response instead.
     */
    public ReturnMessage requestBatchConfDetail(int otherUserId, long start, long end, String eventIds)
    {
        LogUtil.debug(TAG, "requestBatchConfDetail->start request conference detail.shareUserId = %d, eventIds = %s, startTime = %d, endTime = %d, eventId = %s",
            otherUserId, eventIds, start, end, eventIds);
        ReturnMessage response = ConferenceApiClient.getInstance().getConferenceInfoByIds(otherUserId, start, end, eventIds);
        // A successful response with a null body skips saving and is returned as is, so
        // getConfDetailByBrief treats it as a success that adds nothing.
        if (null != response && response.isSuccess() && response.body != null)
        {
        	List<Conference> conferenceList = (List<Conference>)response.body;
            ReturnMessage saveResult = saveOrUpdateConferenceList(otherUserId, conferenceList);
            if(saveResult != null && saveResult.isSuccess()){
                saveResult.body = conferenceList;
            }
            return saveResult;
        }
        LogUtil.info(TAG, "requestBatchConfDetail-> no conf return for");
        return response;
    }
    
    /**
     * Local page query with the same rule as getConferenceList: recurrences are expanded up to
     * endTime first, so recurring occurrences in the window appear in the page. Both steps are
     * timed and logged at debug level.
     */
    public ReturnMessage queryConferenceListFromDB(int uid, long startTime, long endTime, int limit, boolean isAscOrder, long eventIdFilter)
    {
        long beginTs = System.currentTimeMillis();
        calculateRecurrentTime(uid, startTime, endTime);
        long calcTs = System.currentTimeMillis();
        LogUtil.debug(TAG, "queryConferenceListFromDB->calculateRecurrentTime time diff = %d", calcTs - beginTs);
        ReturnMessage result = SessionManager2.getConfDao().queryConferencePage(uid, startTime, endTime, limit, isAscOrder, eventIdFilter);
        long endTs = System.currentTimeMillis();
        LogUtil.debug(TAG, "queryConferenceListFromDB->queryConferenceList time diff = %d", endTs - calcTs);
        
        return result;
    }
    
    /**
     * Synchronized on the singleton, so concurrent single-conference saves are serialized. A null
     * conference returns error -1 without touching the store. For the session user, a successful
     * save is also written to the system calendar together with the parent series of an exclusion.
     */
    public synchronized ReturnMessage saveOrUpdateConference(int otherUserId, Conference conference, RecurrentConfExclude confExclude)
    {
        LogUtil.debug(TAG, "saveOrUpdateConference--------------");
        ReturnMessage response = null;
        Conference parentConference = null;
        if (null == conference)
        {
            return new ReturnMessage(-1);
        }
        // A recurring conference without occurrence times gets them calculated with an end of 0
        // before it is stored.
        if(conference.isRecurrent){
        	if(CollectionUtil.isEmpty(conference.recurrentTimeList)){
        		conference.recurrentTimeList = RecurrentConfCalculator.getInstance().getRecurrences(conference, 0);
        	}
        }
        response = SessionManager2.getConfDao().saveConference(conference);
        
        if (confExclude != null)
        {
            // When an exclusion is given, response is replaced by the exclusion save's result, so
            // the success check below reflects that save.
            response = SessionManager2.getConfDao().saveRecurrentExcept(confExclude);
            if (response != null && response.isSuccess())
            {
                // Loads the series the exclusion belongs to, so the calendar update below can
                // include the parent as well.
                ReturnMessage pMsg = SessionManager2.getConfDao().queryConference(confExclude.eventId, 0);
                if (pMsg != null && pMsg.isSuccess())
                {
                    parentConference = (Conference)pMsg.body;
                }
            }
        }
        

        // Conferences linked to this event as parent are cancelled after the save, depending on
        // ConferenceManager2's check.
        if(ConferenceManager2.getInstance().hasRecurrentFlag(conference)){
        	SessionManager2.getConfDao().cancelConfByParentEventId(conference.eventId);
        }
        
        if (response != null && response.isSuccess() && otherUserId <= 0)
        {
            List<Conference> conferences = new ArrayList<Conference>();
            conferences.add(conference);
            if (parentConference != null)
            {
                conferences.add(parentConference);
            }
            
            // In standalone calendar-SDK mode without a calendar login, the system calendar is
            // skipped and the save result is returned.
            if(CalendarSdkUtil.isCalendarSdkAlone()){
                if(!CalendarManager.getInstance().getConfig().isLoggedIn()){
                    LogUtil.warn(TAG, "sdk don't write system calendar");
                    return response;
                }
            }
            
            CalendarSync.submitConferencesWithFlag(conferences, false);
        }
        
        return response;
    }
    
    /**
     * Saves a list in one DAO call; an empty or null list returns success code 0 without touching
     * the database. Successful saves for the session user (id zero or below) are also submitted to
     * the system calendar.
     */
    public ReturnMessage saveOrUpdateConferenceList(int otherUserId, List<Conference> conferenceList)
    {
        LogUtil.info(TAG, "saveOrUpdateConferenceList enter");
        if (CollectionUtil.isEmpty(conferenceList))
        {
            return new ReturnMessage(0);
        }
        
        ReturnMessage response = SessionManager2.getConfDao().saveConferences(conferenceList);
        if (response != null && response.isSuccess() && otherUserId <= 0)
        {
            CalendarSync.submitConferences(conferenceList);
        }
        
        return response;
    }
    
    /**
     * Loads every recurring conference once per resolved user, guarded by the 'r' timestamp. A
     * stamp above zero returns errorCode 0 at once; a failed or empty request is logged and the
     * response, which may be null, is returned.
     */
    public ReturnMessage loadAllRecurrenceConf(int otherUserId)
    {
        LogUtil.info(TAG, " loadAllRecurrenceConf-> shareUserId= %d", otherUserId);
        int realUserId = getRealUserId(otherUserId);
        
        long actionTime = SessionManager2.getTimestampDao().queryLatest('r', realUserId);
        ReturnMessage result = new ReturnMessage();
        if (actionTime > 0)
        {
            LogUtil.info(TAG, " loadAllRecurrenceConf-> actionTime= %d.already loaded.return", actionTime);
            result.errorCode = 0;
            return result;
        }
        
        ReturnMessage response = ConferenceApiClient.getInstance().getAllRecurrenceConf(otherUserId, 0, 0);
        if (response != null && response.isSuccess() && response.body != null)
        {
        	List<Conference> conferences = (List<Conference>)response.body;
            if (!CollectionUtil.isEmpty(conferences))
                response = SessionManager2.getConfDao().saveConferences(conferences);
            // An empty but successful list still writes the 'r' stamp, so it is not requested
            // again.
            if (response != null && response.isSuccess())
                SessionManager2.getTimestampDao().insertOrUpdate('r', realUserId, System.currentTimeMillis());
            return response;
        }
        else
        {
            LogUtil.error(TAG, "loadAllRecurrenceConf-> failed");
        }
        return response;
    }
    
    /**
     * A recurring conference with an updateTime above zero is one occurrence: it is excluded from
     * its series instead of cancelled, and nothing reaches the system calendar. Otherwise the
     * event is cancelled, the session user's calendar is updated, and for a series every linked
     * occurrence is cancelled too.
     */
    public ReturnMessage deleteConference(int otherUserId, Conference conference)
    {
        ReturnMessage result = null;
        result = new ReturnMessage();
        if (conference.isRecurrent && conference.updateTime > 0)
        {
            RecurrentConfExclude except = new RecurrentConfExclude(conference.eventId, conference.updateTime);
            result = SessionManager2.getConfDao().saveRecurrentExcept(except);
            return result;
        }
        
        result = SessionManager2.getConfDao().cancelConference(conference.eventId);
        if (result != null && result.isSuccess() && otherUserId <= 0)
        {
            CalendarSync.submitConference(conference);
        }
        
        // Runs whether or not the cancel succeeded.
        if (conference.isRecurrent)
        {
            SessionManager2.getConfDao().cancelConfByParentEventId(conference.eventId);
        }
        
        return result;
    }
    
    /**
     * Loads recurring conferences for each non-null contact in turn, each with its own server
     * request when not yet loaded.
     */
    public void syncContacterConfs(List<Contacter> contacterList)
    {
        if (CollectionUtil.isEmpty(contacterList))
        {
            return;
        }
        for (Contacter contacter : contacterList)
        {
            if(contacter == null){
                continue;
            }
            
            int userId = contacter.userID;
            // The session user's own id is mapped to 0, which getRealUserId resolves back to the
            // session user, so the same 'r' stamp is checked as for a self request.
            if(userId == SessionManager3.getInstance().getUserId()){
                userId = 0;
            }
            getInstance().loadAllRecurrenceConf(userId);
        }
    }
}
