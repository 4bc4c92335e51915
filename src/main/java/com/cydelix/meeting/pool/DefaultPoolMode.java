/*
 * Keeps the paged list of conference views (videos, shares and overall views) that a UI displays,
 * and hands the current page to a MediaListUpdateHandler. Adds, removes, swaps and voice-activity
 * updates run as AsyncTasks on one static single-thread executor, which rewrite viewPageList,
 * currentPage, viewCount and the share, inspire and large instances; their onPostExecute then
 * calls notifyMediaListChanged, which builds a fresh page and delivers it. initList (or refresh)
 * must run first: until InitMediaListSyncTask finishes, addMedia only queues into tempList and
 * notifyMediaListChanged delivers nothing, and afterwards the queued adds are replayed. While a
 * share is present, page 0 is shown from the separate firstPage, which holds the share plus a
 * voice-activity or main-speaker view. Page turning, layout changes and hideVideo edit the pages
 * directly on the calling thread.
 */
package com.cydelix.meeting.pool;

import android.os.AsyncTask;

import com.sellelor.common.utils.LogUtil;
import com.cydelix.meeting.pool.comparator.ViewInstanceComparator;
import com.cydelix.meeting.pool.overall.SpeakingInfo;
import com.cydelix.service.bean.GNetUser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 默认加入直播会议模式
 *
 * 注意：所有同步任务, Boolean doInBackground值false表示没有成功执行任务，不应用结果更新
 *
 * 注意：如果是共享视图, 第一页第一个为共享视图, 第二个为声纹视图或主讲视图
 */
public class DefaultPoolMode implements IPoolMode {

    /**
     * Log tag shared by this class and its nested tasks, so one filter shows every page change.
     */
    private static final String TAG = "DefaultExecutor";

    /**
     * Set by initList and refresh; it supplies the initial list, the per-user sequence used in
     * addMedia, VIP index updates and the init-complete listener, and release() releases it.
     */
    private ViewInstanceInitializer viewInstanceInitializer;

    /**
     * Receives the page built by notifyMediaListChanged; while it is null, pages are still
     * computed and remembered but nobody is told.
     */
    private MediaListUpdateHandler handler;

    /**
     * 共享视图本地实例备份
     */
    private ViewInstance shareInstance;

    /**
     * 声纹视图, 显示当前最后的声纹视图
     */
    private ViewInstance inspireInstance;

    /**
     * 声纹信息, 如有变化则进行视图通知
     */
    private SpeakingInfo speakingInfo;

    /**
     * 主讲(导播) 大窗视图
     */
    private ViewInstance largeInstance;

    /**
     * 会议VIP用户ID列表
     */
    private volatile List<Long> conferenceVips;

    /**
     * Holds views added before initComplete; InitMediaListSyncTask drops those already in the init
     * list and replays the rest through addMedia.
     */
    private CopyOnWriteArrayList<ViewInstance> tempList = new CopyOnWriteArrayList<>();

    /**
     * Number of counted views, compared against VIDEO_MAX; overall views and uncounted re-adds
     * (doCount false) leave it unchanged, while full rebuilds and init set it to the total size of
     * their list.
     */
    private int viewCount = 0;

    /**
     * 当前页数, 从0开始
     */
    private int currentPage = 0;

    /**
     * 共享桌面情况下的第一页, 容量为2
     */
    private ViewPage firstPage = ViewPage.createEmptyPage();

    /**
     * Copy of the source page last delivered; notifyMediaListChanged compares against it to skip a
     * delivery when nothing changed.
     */
    private ViewPage currentViewPage = ViewPage.createEmptyPage();

    /**
     * Layout from the last delivery; LIST_4 here tells fetchNextPage and fetchPrevPage that
     * largeInstance must be put back before leaving the page.
     */
    private int currentLayout = PoolLayoutType.FULLSCREEN;

    /**
     * 用户手动隐藏共享页中的视频(详见 hideVideo())
     */
    private boolean userHideVideo = false;

    /**
     * 记录用户视频对应的流信息(userId -> groupId)
     */
    private Map<Long, Long> userStreamMap = new ConcurrentHashMap<>();

    /**
     * Cap on viewCount; at or above it, AddMediaSyncTask refuses common videos and makes other
     * videos displace the last entry.
     */
    private static int VIDEO_MAX = 25;

    /**
     * Capacity given back to a page when it leaves large-window mode or loses a share.
     */
    private static int VIEW_SIZE = 6;

    /**
     * 初始化完毕后，才处理添加与页面刷新
     */
    private boolean initComplete = false;

    /**
     * 强制刷新页面， 改变视图层级、布局 or 刷新页面内容
     */
    private boolean forceRefresh = false;

    /**
     * Once set by release(), notifyMediaListChanged returns at once, so tasks that finish later
     * deliver nothing.
     */
    private boolean isReleased = false;

    /**
     * Static and single-threaded, so every task from every instance runs one at a time in
     * submission order; changeMediaPosition relies on each remove finishing before its re-add
     * starts.
     */
    private static volatile Executor defaultExecutor = Executors.newSingleThreadExecutor();

    /**
     * Last task started; initList and release only cancel it when it is an InitMediaListSyncTask,
     * so pending add and remove tasks still run.
     */
    private AsyncTask currentAsyncTask;

    private ViewInstanceComparator viewInstanceComparator;

    /**
     * 分页后的视图列表
     */
    private CopyOnWriteArrayList<ViewPage> viewPageList = new CopyOnWriteArrayList<>();

    /**
     * Starts with one empty page so get(0) and get(currentPage) have a target before init
     * completes; firstPage capacity 2 leaves room for the share plus one video.
     */
    public DefaultPoolMode() {
        ViewPage viewPage = new ViewPage();
        viewPage.setMediaList(new ArrayList<ViewInstance>());
        viewPageList.add(viewPage);
        this.conferenceVips = new ArrayList<>();
        this.viewInstanceComparator = new ViewInstanceComparator();
        firstPage.setCapacity(2);
    }

    /**
     * Looks at the first entry of page 0 and page 1 only, returning a copy when that entry is a
     * main-speaker video; notifyMediaListChanged uses it for the share page's second slot when no
     * inspire view exists.
     */
    private ViewInstance findMainSpeaker() {
        if (viewPageList.size() > 0) {
            int searchPage = 0;
            while (searchPage < viewPageList.size()) {
                ViewPage viewPage = viewPageList.get(searchPage);
                ViewInstance instance = viewPage.getMediaList().get(0);
                if (instance.isVideo() && instance.getUser().isRoleMainSpeaker()) {
                    return ViewInstance.copy(instance);
                }

                if (searchPage == 1) { //主视图只可能出现在前面的两个page里面
                    return null;
                }

                searchPage++;
            }
        }
        return null;
    }

    /**
     * Reads index 0 without a size check, so it relies on viewPageList holding at least one page.
     */
    private ViewPage getFirstPage() {
        return viewPageList.get(0);
    }

    private ViewPage getLastPage() {
        int pageSize = viewPageList.size();

        ViewPage lastPage;

        if (pageSize > 0) {
            lastPage = viewPageList.get(pageSize - 1);
            List<ViewInstance> mediaList = lastPage.getMediaList();

            boolean lastPageFull;
            if (mediaList.size() > 0 && mediaList.size() < lastPage.getCapacity()) {
                lastPageFull = false;
            }else {
                lastPageFull = true;
            }

            if (lastPageFull) { // last page is full
                lastPage = new ViewPage();
                lastPage.setMediaList(new ArrayList<ViewInstance>());
                viewPageList.add(lastPage);
            }
        }else {
            lastPage = new ViewPage();
            lastPage.setMediaList(new ArrayList<ViewInstance>());
            viewPageList.add(lastPage);
        }

        return lastPage;
    }

    /**
     * 获取指定页
     */
    private synchronized ViewPage getPage(int nextPage) {
        // An index inside the list returns the live page, so callers that change its media list
        // change viewPageList itself.
        ViewPage viewPage = nextPage < viewPageList.size() ? viewPageList.get(nextPage) : null;
        if (viewPage == null) {
            viewPage = new ViewPage();
            viewPage.setMediaList(new ArrayList<ViewInstance>());
            // Only a page right after the last one is kept; past that an empty page is returned.
            if (nextPage == viewPageList.size()) {
                viewPageList.add(viewPage);
            }
        }

        return viewPage;
    }

    /**
     * 是否为主会场普通音视频
     */
    private boolean isCommon(ViewInstance info) {
        // Null views and views without a user count as common; main speaker, master, self, joint
        // host and invited speaker do not, which AddMediaSyncTask uses to decide whether a video
        // may be refused at the cap.
        if (info != null && info.getUser() != null) {
            GNetUser user = info.getUser();
            return !(user.isRoleMainSpeaker() || user.isRoleMaster() || user.isMySelf() || user.isJointHost() || user.isInviteSpeaking());
        }else {
            return true;
        }
    }

    /**
     * 页面视图是否有改變，通知UI刷新
     */
    private synchronized void notifyMediaListChanged(String from) {
        // from is only used in the logs, to name the caller of each delivery.
        LogUtil.i(TAG, "notifyMediaListChanged from: " + from);

        if (isReleased) {
            LogUtil.i(TAG, "notifyMediaListChanged() after isReleased");
            return;
        }

        // Nothing is delivered until InitMediaListSyncTask.onPostExecute sets initComplete and
        // calls this method itself.
        if (initComplete) {
            // A page index past the list, left after pages were removed, delivers nothing until a
            // later call finds a valid index.
            if (currentPage >= viewPageList.size()) { // 如果页面删除
                LogUtil.e(TAG, "turn to page error");
                return;
            }

            ViewPage currentPageView = new ViewPage();

            ViewInstance share = null;

            // A copy is taken so this pass uses one fixed share value while tasks may replace
            // shareInstance.
            if (shareInstance != null) {
                share = ViewInstance.copy(shareInstance);
            }

            // 本次要显示的源页面
            ViewPage sourcePage;

            if (currentPage == 0 && share != null) {
                // Slot 0 is only filled here when empty; replacing an existing share in slot 0 is
                // done by AddMediaSyncTask.
                if (firstPage.getMediaList().isEmpty()) {
                    firstPage.getMediaList().add(share);
                }

                // userHideVideo is set by hideVideo and cleared only when a share is removed, so a
                // hidden second slot stays empty across voice-activity changes.
                if (!userHideVideo) {
                    if (inspireInstance != null) {
                        if (firstPage.getMediaList().size() == 1) {
                            firstPage.getMediaList().add(ViewInstance.copy(inspireInstance));
                        }else {
                            firstPage.getMediaList().set(1, ViewInstance.copy(inspireInstance));
                        }
                    }else {
                        // 主讲和声纹共用同一个位置, 没有声纹视图时显示主讲
                        ViewInstance mainSpeaker = findMainSpeaker();
                        if (mainSpeaker != null) {
                            if (firstPage.getMediaList().size() == 1) {
                                firstPage.getMediaList().add(mainSpeaker);
                            }else {
                                firstPage.getMediaList().set(1, mainSpeaker);
                            }
                        }
                    }
                }

                sourcePage = firstPage;
            }else {
                // With no tracked video stream and no share, every page is dropped and replaced by
                // one empty page; entries that are not in userStreamMap do not keep the pages
                // alive.
                if (userStreamMap.isEmpty() && share == null) {
                    sourcePage = ViewPage.createEmptyPage();
                    viewPageList.clear();
                    viewPageList.add(ViewPage.createEmptyPage());
                    viewCount = 0;
                    currentPage = 0;
                    LogUtil.i(TAG, from + ", all clear");
                }else {
                    sourcePage = viewPageList.get(currentPage);
                }
            }

            // Delivers only when forced, when the source differs from the last delivered page by
            // ViewPage.equals, or when the source is empty, so an emptied page is always
            // announced.
            if (forceRefresh || !currentViewPage.equals(sourcePage) || sourcePage.getMediaList().size() == 0) {
                forceRefresh = false;
                // 创建新的对象列表, 有可能为空列表
                List<ViewInstance> newList = new ArrayList<>(sourcePage.getMediaList());
                for (int ix = 0; ix < newList.size(); ix++) {
                    newList.set(ix, ViewInstance.copy(newList.get(ix)));
                }

                currentPageView.setMediaList(newList);

                currentPageView.setForceLayout(sourcePage.isForceLayout());
                currentPageView.setReverse(sourcePage.isReverse());

                for (ViewInstance viewInstance : currentPageView.getMediaList()) {
                    LogUtil.i(TAG, from + ", media list changed: " + viewInstance);
                }

                // The large view is only added to the delivered list, never to the source page, so
                // it sits at index 0 for the UI but is left out of the currentViewPage comparison.
                if (currentPageView.isForceLayout() && largeInstance != null) {
                    LogUtil.i(TAG, from + ", add large instance: " + largeInstance);
                    currentPageView.getMediaList().add(0, largeInstance);
                }

                // The layout is computed from the delivered page, which already includes the large
                // view when one is present.
                int layout = updateLayoutType(currentPageView);

                currentLayout = layout;
                currentPageView.setLayout(currentLayout);

                // The source page, not the delivered one, is remembered, matching what the
                // comparison above checks next time.
                currentViewPage = ViewPage.copy(sourcePage);

                LogUtil.i(TAG, from + ", viewCount:" + viewCount + ", current page: " + currentPage + ", pageSize: " + viewPageList.size());

                // currentViewPage has already been updated, so with no handler this content will
                // not be offered again unless it changes or forceRefresh is set.
                if (handler != null) handler.onMediaListChanged(currentPageView);
            }
        }else {
            LogUtil.i(TAG, "init not complete");
        }

    }

    /**
     * Keeps pages before page as they are, gathers every entry from page onward, sorts them with
     * ViewInstanceComparator and has ViewPageHelper paginate them again; for example, pages of 6,
     * 3 and 4 entries with page 1 regroup the last 7 entries.
     */
    private void reconstructViewPageList(int page) {
        List<ViewInstance> viewInstances = new ArrayList<>();
        int size = viewPageList.size();
        for (int ix = page; ix < size; ix++) {
            ViewPage viewPage = viewPageList.get(ix);
            viewInstances.addAll(viewPage.getMediaList());
        }

        Collections.sort(viewInstances, new ViewInstanceComparator());
        CopyOnWriteArrayList<ViewPage> viewPages = ViewPageHelper.constructViewPageList(new CopyOnWriteArrayList<>(viewInstances), false);

        // The subList view of the old list is read before viewPageList is replaced and copied into
        // the new list.
        List<ViewPage> oldViewPages = viewPageList.subList(0, page);
        CopyOnWriteArrayList<ViewPage> newViewPageList = new CopyOnWriteArrayList<>();
        newViewPageList.addAll(oldViewPages);
        newViewPageList.addAll(viewPages);
        // The field is replaced rather than edited, so a task holding the previous list in a local
        // variable keeps working on the old pages.
        viewPageList = newViewPageList;
    }

    /**
     * 添加一个视图对象
     */
    @Override
    public ViewPage addMedia(ViewInstance viewInstance) {
        // Every path returns null; the page change arrives later through notifyMediaListChanged.
        LogUtil.i(TAG, "addMedia(), " + viewInstance);
        if (!initComplete) {
            LogUtil.i(TAG, "init not ok, add into temp list");
            tempList.add(viewInstance);
            return null;
        }

        long userId = viewInstance.getUserId();
        // Only positive user ids are looked up, and a null or negative sequence leaves the view's
        // priority as it was.
        if (userId > 0) {
            Integer sequence = viewInstanceInitializer.sequence(userId);
            if (sequence != null && sequence >= 0) {
                viewInstance.getPriority().setSequence(sequence);
            }
        }

        // The stream is recorded here on the calling thread, before the task decides whether the
        // view is placed, so notifyMediaListChanged's all-clear check already sees it.
        if (viewInstance.isVideo()) {
            userStreamMap.put(viewInstance.getUserId(), viewInstance.getGroupId());
        }

        currentAsyncTask = new AddMediaSyncTask(this).executeOnExecutor(defaultExecutor, viewInstance);

        return null;
    }

    /**
     * Places one view into the priority-sorted pages. postResult decides whether onPostExecute
     * notifies and doCount whether VIDEO_MAX applies and viewCount grows; the weak reference lets
     * the pool be collected while tasks wait.
     */
    private static class AddMediaSyncTask extends AsyncTask<ViewInstance, Void, Boolean> {

        /**
         * False for the first half of a swap, so only the last task of changeMediaPosition
         * triggers a delivery.
         */
        private boolean postResult = true;

        /**
         * False for re-adds in changeMediaPosition, whose removals also skip the decrement
         * (postResult false), so a swap leaves viewCount unchanged.
         */
        private boolean doCount = true;

        private WeakReference<DefaultPoolMode> reference;

        /**
         * Used for the final re-add of a swap: it notifies but skips the cap check and the count.
         */
        public static AddMediaSyncTask postResultWithoutCountTask(DefaultPoolMode executor) {
            return new AddMediaSyncTask(executor, true, false);
        }

        /**
         * Rebuilds all pages from scratch: the new view, every page's entries and a largeInstance
         * not already among them are sorted and paginated, viewCount becomes the total and the
         * view returns to page 0; 14 existing entries plus one new give viewCount 15.
         */
        private void reConstructListPage(ViewInstance viewInstance) {
            DefaultPoolMode executor = reference.get();
            if (executor != null) {
                List<ViewPage> viewPages = executor.viewPageList;
                int pageSize = viewPages.size();
                List<ViewInstance> allInstance = new ArrayList<>();
                allInstance.add(viewInstance);
                for (int page = 0; page < pageSize; page++) {
                    ViewPage viewPage = viewPages.get(page);
                    allInstance.addAll(viewPage.getMediaList());
                }

                // When the large view is merged back this way, largeInstance is cleared, which
                // ends the large-window mode from the pool's side.
                if (executor.largeInstance != null && !allInstance.contains(executor.largeInstance)) {
                    allInstance.add(executor.largeInstance);
                    executor.largeInstance = null;
                }
                Collections.sort(allInstance, new ViewInstanceComparator());
                executor.viewPageList = ViewPageHelper.constructViewPageList(new CopyOnWriteArrayList<>(allInstance), false);

                executor.viewCount = allInstance.size();
                executor.currentPage = 0;
            }
        }


        /**
         * Neither notifies nor counts; used for a swap's first re-add when a second re-add
         * follows.
         */
        public static AddMediaSyncTask unPostResultTask(DefaultPoolMode executor) {
            return new AddMediaSyncTask(executor, false, false);
        }

        @Override
        public String toString() {
            return "AddMediaSyncTask@" + Integer.toHexString(hashCode());
        }

        /**
         * Default form used by addMedia: postResult and doCount are both true.
         */
        public AddMediaSyncTask(DefaultPoolMode reference) {
            this.reference = new WeakReference<>(reference);
            LogUtil.i(TAG, "init, " + toString());
        }

        private AddMediaSyncTask(DefaultPoolMode reference, boolean postResult) {
            this.reference = new WeakReference<>(reference);
            this.postResult = postResult;
        }

        private AddMediaSyncTask(DefaultPoolMode reference, boolean postResult, boolean doCount) {
            this.reference = new WeakReference<>(reference);
            this.postResult = postResult;
            this.doCount = doCount;
            LogUtil.i(TAG, "init, " + toString() + ", post: " + postResult + ", doCount: " + doCount);
        }

        @Override
        protected Boolean doInBackground(ViewInstance... params) {
            LogUtil.i(TAG, toString() + " doInBackground");
            DefaultPoolMode executor = reference.get();
            if (executor == null) {
                LogUtil.i(TAG, "reference is null");
                return false;
            }

            /*
             * 分页逻辑: 某一页装满, 下一页继续添加
             */
            ViewInstance viewInstance = params[0];

            // The VIP index is updated before any placement below, so comparisons see the new
            // view's current standing.
            if (executor.viewInstanceInitializer != null) {
                executor.viewInstanceInitializer.updateVipIndex(Collections.singletonList(viewInstance));
            }

            /*
             * 如果视频流达到上限, 则普通视频(非主讲、非与会者)不予以添加
             */
            int vc = executor.viewCount;
            // currentPage is read once; only the share branch below writes the pool's currentPage.
            int currentPage = executor.currentPage;

            List<ViewPage> viewPages = executor.viewPageList;

            /**
             * 视频数到达上限
             */
            boolean videoMax = false;
            /**
             * 是否为默认组普通视频
             */
            boolean isCommonVideo = executor.isCommon(viewInstance) && viewInstance.isVideo();
            /**
             * 是否为非默认组普通视频
             */
            boolean isCommonOtherGroupVideo = !isCommonVideo && viewInstance.isVideo();

            LogUtil.i(TAG, toString() +", current view count: " + vc);

            // VIDEO_MAX limits counted views. Past it, common main-room videos are rejected
            // outright, except an uncounted re-add (doCount false). Other videos still get in by
            // displacing an entry, unless they are invited speakers or shares.
            if (vc >= VIDEO_MAX && doCount) {
                if (isCommonVideo) {
                    LogUtil.i(TAG, "video count is full, return");
                    return Boolean.FALSE;
                }else {
                    /*
                     * 上台用户如果不是主会场普通音视频，则进行替换由主讲插入的用户
                     */
                    if (!viewInstance.getUser().isInviteSpeaking() && !viewInstance.isShare()) {
                        // Marks that after insertion the last entry of the final page is dropped
                        // and the count reduced, keeping viewCount at its value.
                        videoMax = true;
                    }
                }
            }

            // 逐页检测是否已经添加
            for (ViewPage viewPage : viewPages) {
                // Duplicates are found with List.contains on each page and rejected before
                // anything is counted.
                if (viewPage.getMediaList().contains(viewInstance)) {
                    return Boolean.FALSE;
                }
            }

            int size = viewPages.size();
            LogUtil.i(TAG, toString() + ", page size : " + size);

            if (!viewInstance.isShare()) {
                // An inspire view that is this user's overall view becomes a video view on the new
                // group, so the share page shows the new stream.
                if (executor.inspireInstance != null
                        && executor.inspireInstance.isOverAll() && executor.inspireInstance.getUserId() == viewInstance.getUserId()) {
                    executor.inspireInstance = ViewInstance.newVideoInstance(viewInstance.getUser(), viewInstance.getGroupId());
                }

                /*
                 * 非共享桌面视图
                 */
                if (viewInstance.isVideo() && viewInstance.getUser().isInviteSpeaking()) {
                    // 由主讲上台的用户，需要替换主会场画面
                    int page = 0;
                    // Removes this user's overall entries from the first page where the user
                    // appears; a non-overall entry for the user ends the scan, so only one page is
                    // changed. For example, user 42's overall entry is removed when 42's
                    // invited-speaker video arrives, and the video is then placed by priority
                    // below.
                    while (page < size) {
                        ViewPage viewPage = viewPages.get(page);
                        boolean remove = false;

                        int i = 0;
                        while (i < viewPage.getMediaList().size()) {
                            ViewInstance instance = viewPage.getMediaList().get(i);
                            if (viewInstance.getUserId() == instance.getUserId()) {
                                if (!instance.isOverAll()) {
                                    remove = true;
                                    break;
                                }else {
                                    viewPage.getMediaList().remove(i);
                                    remove = true;
                                }
                            }
                            i++;
                        }

                        if (remove) {
                            break;
                        }
                        page++;
                    }
                }

                /*
                 * 情况1, 如果添加的是自己或主讲视图, 所有视图需要重新确定优先级。
                 * 情况2, 不是主讲视图和自己视图，按照优先级判定应该添加的页面位置
                 */
                if (viewInstance.isVideo() && (viewInstance.isMySelf() || viewInstance.isMainSpeaker())) {
                    // Self and main-speaker videos rebuild the whole list and return before the
                    // increment at the end, since reConstructListPage sets viewCount itself.
                    reConstructListPage(viewInstance);
                    return true;
                }else {
                    // Searches from the last page backward for a target: an empty page, page 0
                    // while not full, a page whose first and last entries bracket the new view, or
                    // the gap between a page's last entry and the next page's first. With pages
                    // [a..f] and [g,h] and x between g and h, page 1 is chosen.
                    int insertPage = -1;
                    int sIndex = size - 1;
                    int page = sIndex;
                    while (page >= 0) {
                        ViewPage viewPage = viewPages.get(page);
                        List<ViewInstance> instances = viewPage.getMediaList();
                        if (instances.isEmpty()) {
                            insertPage = page;
                            break;
                        }

                        // Page 0 with room takes the view whatever its order, since the page is
                        // sorted after insertion.
                        if (0 == page && !viewPage.isFull()) { // page 0未满
                            insertPage = 0;
                            break;
                        }

                        // First and last entries serve as the page's bounds, which holds only
                        // because every insert below sorts the page.
                        ViewInstance small = instances.get(0);
                        ViewInstance large = instances.get(instances.size() - 1);

                        if (ViewInstanceComparator.compareInstance(small, viewInstance) < 0 &&
                                ViewInstanceComparator.compareInstance(viewInstance, large) < 0) {
                            insertPage = page;
                            break;
                        }

                        // 如果后边还有页面, 比较大小
                        if (page < sIndex) {
                            // The sIndex check above makes sure a next page exists before its
                            // first entry is read.
                            ViewPage next = viewPages.get(page + 1);
                            ViewInstance nextSmall = next.getMediaList().get(0);
                            if (ViewInstanceComparator.compareInstance(large, viewInstance) < 0 &&
                                    ViewInstanceComparator.compareInstance(viewInstance, nextSmall) < 0) {
                                insertPage = page + 1;
                                break;
                            }
                        }

                        page--;
                    }

                    // Fallback when no bracket matched, for example on equal comparisons: a view
                    // before page 0's first entry goes to page 0, one after the last page's last
                    // entry goes to the last page, anything else leaves insertPage at -1.
                    if (insertPage < 0) {
                        if (ViewInstanceComparator.compareInstance(viewInstance, viewPages.get(0).getMediaList().get(0)) < 0) {
                            insertPage = 0;
                        }else {
                            List<ViewInstance> l = viewPages.get(sIndex).getMediaList();
                            if (ViewInstanceComparator.compareInstance(viewInstance, l.get(l.size() - 1)) > 0) {
                                insertPage = sIndex;
                            }
                        }
                    }
                    if (insertPage < 0) return false; // 不应该发生次此情况, 流程错误
                    // Inserting into the current page or a later one keeps capacities: after
                    // sorting, the entry at index capacity moves to the front of the next page,
                    // and this repeats until a page stays within capacity. With capacity 6, page 1
                    // holding 7 pushes one into page 2; if page 2 then holds 7, the chain goes on.
                    if (insertPage >= currentPage) { // 插入当前页或之后的页面, 溢出的视图依次后移
                        ViewPage viewPage = viewPages.get(insertPage);
                        viewPage.getMediaList().add(viewInstance);
                        Collections.sort(viewPage.getMediaList(), new ViewInstanceComparator());

                        if (viewPage.getMediaList().size() > viewPage.getCapacity()) { // 多出一位需要移动
                            while (insertPage < sIndex) {
                                ViewPage cPage = viewPages.get(insertPage);
                                ViewPage nextPage = viewPages.get(insertPage + 1);
                                nextPage.getMediaList().add(0, cPage.getMediaList().get(cPage.getCapacity()));
                                cPage.getMediaList().remove(cPage.getCapacity());
                                if (nextPage.getMediaList().size() <= nextPage.getCapacity()) {
                                    break;
                                }

                                insertPage ++;
                            }

                            // 尾页可能满员
                            ViewPage last = viewPages.get(sIndex);
                            if (last.getMediaList().size() > last.getCapacity()) {
                                last = ViewPage.createEmptyPage();
                                last.getMediaList().add(viewPages.get(sIndex).getMediaList().get(viewPages.get(sIndex).getCapacity()));
                                viewPages.get(sIndex).getMediaList().remove(viewPages.get(sIndex).getCapacity());
                                viewPages.add(last);
                            }
                        }

                    } else {
                        // Pages before the current one just take the view and are sorted without a
                        // capacity check; fetchPrevPage moves the overflow on when the user
                        // returns to such a page.
                        List<ViewInstance> instances = viewPages.get(insertPage).getMediaList();
                        instances.add(viewInstance);
                        Collections.sort(instances, new ViewInstanceComparator());
                    }

                    /*
                     * 替换由主讲上台的画面
                     */
                    if (videoMax && doCount) {
                        // The entry removed is whatever sorts last on the final page, which may be
                        // the view just added; together with the increment at the end, viewCount
                        // stays the same, for example 25 before and after.
                        List<ViewInstance> l = viewPages.get(viewPages.size() - 1).getMediaList();
                        if (!l.isEmpty()) {
                            l.remove(l.size() - 1);
                            executor.viewCount--;
                        }
                    }

                }
            }else {
                /*
                 * 添加共享视图
                 */
                executor.shareInstance = viewInstance;

                // Slot 0 of firstPage always holds the newest share, which notifyMediaListChanged
                // shows on page 0.
                if (executor.firstPage.getMediaList().isEmpty()) {
                    executor.firstPage.getMediaList().add(viewInstance);
                }else {
                    executor.firstPage.getMediaList().set(0, viewInstance);
                }

                // In large-window layout the share triggers a full rebuild, which also folds the
                // large view back into the pages.
                if (viewPages.get(currentPage).isForceLayout()) {
                    reConstructListPage(viewInstance);
                    return true;
                }else {
                    // The share is also placed in viewPageList page 0: an empty page 0 becomes a
                    // capacity-1 share page, an existing share is replaced in place (returning
                    // before the count), otherwise a new capacity-1 page is inserted in front and
                    // the other pages shift back by one.
                    ViewPage viewPage = executor.getFirstPage();
                    if (viewPage.getMediaList().isEmpty()) {
                        viewPage.getMediaList().add(0, viewInstance);
                        viewPage.setCapacity(1);

                    }else {
                        if (viewPage.containsShare()) {
                            LogUtil.i(TAG, "first page has share instance, replace it ** ");
                            viewPage.getMediaList().set(0, viewInstance);
                            return true;
                        }else {
                            ViewPage newShare = ViewPage.createEmptyPage();
                            newShare.getMediaList().add(0, viewInstance);
                            viewPages.add(0, newShare);
                            newShare.setCapacity(1);
                        }
                    }

                    // Returns to page 0 so the new share is what the next delivery shows.
                    executor.currentPage = 0;
                }
            }

            // Shares count like videos here; only overall views and uncounted re-adds are skipped.
            if (!viewInstance.isOverAll() && doCount) {
                executor.viewCount ++;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            LogUtil.i(TAG, toString() + " onPostExecute");
            // Delivery needs all three: a posting task, a successful placement and a live pool.
            if (postResult && aBoolean && reference.get() != null) {
                reference.get().notifyMediaListChanged(toString());
            }
        }
    }

    @Override
    public void addMedias(List<ViewInstance> instances) {
        // Voice-activity lists go through the same executor, so they apply after any pending add
        // or remove.
        currentAsyncTask = new VoiceInspireSyncTask(this).executeOnExecutor(defaultExecutor, instances);
    }

    @Override
    public void addUpdateHandler(MediaListUpdateHandler handler) {
        this.handler = handler;
    }

    /**
     * Picks which user fills the second slot of the share page from a list of active speakers; it
     * changes nothing and returns false while no share is present.
     */
    private static class VoiceInspireSyncTask extends AsyncTask<List<ViewInstance>, Void, Boolean> {

        private WeakReference<DefaultPoolMode> reference;

        public VoiceInspireSyncTask(DefaultPoolMode executor) {
            reference = new WeakReference<>(executor);
        }

        @Override
        public String toString() {
            return "VoiceInspireSyncTask@" + Integer.toHexString(hashCode());
        }

        @Override
        protected Boolean doInBackground(List<ViewInstance>... params) {

            List<ViewInstance> instances = params[0];

            // All state is read through the weak reference and written back at the end, so a
            // speaker change is kept only by the assignments there.
            ViewInstance share = reference.get().shareInstance;
            ViewInstance oldInspire = reference.get().inspireInstance;
            SpeakingInfo speakingInfo = reference.get().speakingInfo;
            Map<Long, Long> userStreamMap = reference.get().userStreamMap;

            if (share != null) {
                ViewInstance newInspire = oldInspire;
                // True only when both a speaker record and an inspire view already exist;
                // otherwise the first listed user is taken directly.
                boolean oldIsFull = speakingInfo != null && oldInspire != null;

                // 当前正在显示声纹视图
                boolean isOnShow = false;
                int otherUserIdx = -1;
                int total = instances.size();
                // An empty list marks the current speaker as silent and delivers nothing.
                if (total == 0) {
                    if (oldInspire != null && speakingInfo.getSpeaking()) {
                        speakingInfo.setSpeaking(false);
                    }
                    return false;
                }

                // With earlier state, a listed current speaker keeps the slot and is marked
                // speaking again with a new time; otherwise the last other listed user wins. For
                // speaker 7 and list [9, 12], user 12 takes over; with [9, 7, 12], user 7 stays.
                for (int i = 0; i < total; i++) {
                    ViewInstance instance = instances.get(i);
                    if (!oldIsFull) {
                        isOnShow = true;
                        speakingInfo = new SpeakingInfo(instance.getUserId(), System.currentTimeMillis(), true);
                        if (userStreamMap.containsKey(instance.getUserId())) {
                            newInspire = ViewInstance.newVideoInstance(instance.getUser(), userStreamMap.get(instance.getUserId()));
                        }else {
                            newInspire = ViewInstance.newOverAllViewInstance(instance.getUser());
                        }
                        break;
                    }else {
                        // 判断是否为音量最高的用户
                        if (speakingInfo.getUserId() == instance.getUserId()) {
                            isOnShow = true;
                            if (!speakingInfo.getSpeaking()) {
                                speakingInfo.setSpeaking(true);
                                speakingInfo.setSpeakTime(System.currentTimeMillis());
                            }
                        }else {
                            //计算出新的最高音量
                            otherUserIdx = i;
                        }
                    }
                }

                // A new speaker gets a video view when their stream is in userStreamMap, else an
                // overall view of the user.
                if (!isOnShow && otherUserIdx >= 0) {
                    ViewInstance instance = instances.get(otherUserIdx);
                    speakingInfo = new SpeakingInfo(instance.getUserId(), System.currentTimeMillis(), true);
                    if (userStreamMap.containsKey(instance.getUserId())) {
                        newInspire = ViewInstance.newVideoInstance(instance.getUser(), userStreamMap.get(instance.getUserId()));
                    }else {
                        newInspire = ViewInstance.newOverAllViewInstance(instance.getUser());
                    }
                }

                // Both fields are written even when unchanged, and returning true lets
                // onPostExecute request a delivery, which notifyMediaListChanged skips if the page
                // did not change.
                reference.get().speakingInfo = speakingInfo;
                reference.get().inspireInstance = newInspire;
                return true;
            }

            return false;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // Only page 0 shows the inspire view, so other pages are not refreshed; the stored
            // inspire view appears once page 0 is shown again.
            if (aBoolean && reference.get().currentPage == 0) {
                reference.get().notifyMediaListChanged(toString());
            }
        }
    }

    @Override
    public ViewPage addViewInstanceManual(ViewInstance viewInstance) {
        return null;
    }

    /**
     * 删除一个视图对象
     *
     * 关联维护 ---> changeMediaPosition
     */
    @Override
    public ViewPage removeMedia(ViewInstance viewInstance) {
        // The share flag, stream map, firstPage and tempList are updated at once on the calling
        // thread; the page list is changed later by RemoveMediaSyncTask, which notifies.
        LogUtil.i(TAG, "removeMedia(), " + viewInstance);

        // 移除共享视图时, userHideVideo重置为false
        if (viewInstance.isShare()) {
            userHideVideo = false;
        }else {
            userStreamMap.remove(viewInstance.getUserId());
            firstPage.getMediaList().remove(viewInstance);
        }

        // Removing from tempList cancels an add that was queued before init completed.
        tempList.remove(viewInstance);
        currentAsyncTask = new RemoveMediaSyncTask(this).executeOnExecutor(defaultExecutor, viewInstance);
        return null;
    }

    /**
     * 切换大窗布局: viewMode 2 为进入大窗, 4 为取消大窗
     */
    @Override
    public void changeLayoutType(ViewInstance viewInstance) {
        // AVERAGE moves the given view into largeInstance and gives the current page a 3-slot
        // LIST_4 layout; LARGE puts it back and restores VIEW_SIZE. Pages before the current one
        // are left as they are in both cases.
        LogUtil.i(TAG, "changeLayoutType()");
        if (viewInstance != null) {
            if (viewInstanceInitializer != null) {
                viewInstanceInitializer.updateVipIndex(Collections.singletonList(viewInstance));
            }

            int size = viewPageList.size();

            if (viewInstance.getViewMode() == ViewInstance.ViewMode.AVERAGE) {
                largeInstance = ViewInstance.copy(viewInstance);
                ViewPage viewPage = viewPageList.get(currentPage);
                viewPage.setForceLayout(true);
                viewPage.setLayout(PoolLayoutType.LIST_4);
                viewPage.setCapacity(3);

                List<ViewInstance> mediaList = viewPage.getMediaList();
                mediaList.remove(viewInstance);

                // 大窗页只保留3个小窗, 多余的移到后面的页面
                CopyOnWriteArrayList<ViewInstance> spareList = new CopyOnWriteArrayList<>();
                if (mediaList.size() > 3) {
                    spareList.addAll(mediaList.subList(3, mediaList.size()));
                    mediaList.removeAll(spareList);
                }

                CopyOnWriteArrayList<ViewPage> newViewPageList = new CopyOnWriteArrayList<>();
                // Entries past the third slot and all later pages' entries are paginated again
                // after the current page; for example, page 1 with 5 entries left and page 2 with
                // 4 gives 6 spare entries to regroup.
                if (currentPage < size - 1) {
                    for (int ix = currentPage + 1; ix < size; ix++) {
                        spareList.addAll(viewPageList.get(ix).getMediaList());
                    }
                    newViewPageList.addAll(ViewPageHelper.constructViewPageList(spareList, false));
                }else if (!spareList.isEmpty()) {
                    newViewPageList = ViewPageHelper.constructViewPageList(spareList, false);
                }

                // The current page goes in front and earlier pages before it, so currentPage still
                // points at the large-window page.
                newViewPageList.add(0, viewPage);
                if (currentPage > 0) {
                    newViewPageList.addAll(0, viewPageList.subList(0, currentPage));
                }
                viewPageList = newViewPageList;
            }else if (viewInstance.getViewMode() == ViewInstance.ViewMode.LARGE) {
                // The large view rejoins the current page, which is sorted and regrouped with all
                // later pages' entries, so the old page object is replaced by the newly built
                // pages.
                ViewPage viewPage = viewPageList.get(currentPage);
                viewPage.setForceLayout(false);
                viewPage.setCapacity(VIEW_SIZE);
                viewPage.getMediaList().add(0, largeInstance);
                Collections.sort(viewPage.getMediaList(), new ViewInstanceComparator());

                List<ViewInstance> allInstance = new ArrayList<>();
                allInstance.addAll(viewPage.getMediaList());

                CopyOnWriteArrayList<ViewPage> newViewPageList = new CopyOnWriteArrayList<>();
                if (currentPage < size - 1) {
                    for (int ix = currentPage + 1; ix < size; ix++) {
                        allInstance.addAll(viewPageList.get(ix).getMediaList());
                    }
                    Collections.sort(allInstance, new ViewInstanceComparator());
                    newViewPageList.addAll(ViewPageHelper.constructViewPageList(new CopyOnWriteArrayList<>(allInstance), false));
                }else {
                    newViewPageList = ViewPageHelper.constructViewPageList(new CopyOnWriteArrayList<>(allInstance), false);
                }

                if (currentPage > 0) {
                    newViewPageList.addAll(0, viewPageList.subList(0, currentPage));
                }
                viewPageList = newViewPageList;
                largeInstance = null;
            }

            // Delivered for any non-null view, even when the view mode was neither of the two
            // handled.
            notifyMediaListChanged("changeLayoutType");
        }
    }

    /**
     * 交换两个视图的位置: 先移除, 再按优先级重新添加
     */
    @Override
    public void changeMediaPosition(ViewInstance first, ViewInstance second) {
        // Each valid view is removed and re-added so it sorts into its place by the priority
        // updated above; the single-thread executor runs them in the order submitted.
        LogUtil.i(TAG, "changeMediaPosition");
        if (viewInstanceInitializer != null) {
            viewInstanceInitializer.updateVipIndex(Arrays.asList(first, second));
        }

        if (first != null && second != null) {
            LogUtil.i(TAG, "changeMediaPosition, " + first + ", " + second);
            if (first.getGroupId() > 0 && first.getUserId() > 0) {
                // A view is valid here when both group id and user id are positive; the removal
                // neither posts nor changes viewCount.
                RemoveMediaSyncTask.unPostResultTask(this).executeOnExecutor(defaultExecutor, first);
                if (second.getGroupId() > 0 && second.getUserId() > 0) {
                    AddMediaSyncTask.unPostResultTask(this).executeOnExecutor(defaultExecutor, first);
                }else {
                    AddMediaSyncTask.postResultWithoutCountTask(this).executeOnExecutor(defaultExecutor, first);
                }
            }
            // When both views are valid, the second view's re-add is the only task that notifies,
            // after the first view is already placed.
            if (second.getGroupId() > 0 && second.getUserId() > 0) {
                RemoveMediaSyncTask.unPostResultTask(this).executeOnExecutor(defaultExecutor, second);
                AddMediaSyncTask.postResultWithoutCountTask(this).executeOnExecutor(defaultExecutor, second);
            }
        }else if (first != null) {
            LogUtil.i(TAG, "changeMediaPosition, " + first);
            if (first.getGroupId() > 0) {
                RemoveMediaSyncTask.unPostResultTask(this).executeOnExecutor(defaultExecutor, first);
                AddMediaSyncTask.postResultWithoutCountTask(this).executeOnExecutor(defaultExecutor, first);
            }
        }else if (second != null) {
            LogUtil.i(TAG, "changeMediaPosition, " + second);
            if (second.getGroupId() > 0) {
                RemoveMediaSyncTask.unPostResultTask(this).executeOnExecutor(defaultExecutor, second);
                AddMediaSyncTask.postResultWithoutCountTask(this).executeOnExecutor(defaultExecutor, second);
            }
        }

        // Set at once, so the delivery that follows the swap happens even if the page compares
        // equal.
        forceRefresh = true;
    }

    /**
     * Removes one view from the pages and fills the gap; every path returns null, so onPostExecute
     * only uses the call as a trigger.
     */
    private static class RemoveMediaSyncTask extends AsyncTask<ViewInstance, Void, ViewPage> {

        private WeakReference<DefaultPoolMode> reference;

        /**
         * Working copy of the pool's page index, lowered as earlier pages disappear and written
         * back at the end; the early returns for the large view and the invited speaker do not
         * write it back.
         */
        private int currentPage;

        private boolean postResult = true;

        /**
         * Used by changeMediaPosition: no delivery, no viewCount decrement and no change to the
         * inspire view.
         */
        public static RemoveMediaSyncTask unPostResultTask(DefaultPoolMode executor) {
            return new RemoveMediaSyncTask(executor, false);
        }

        @Override
        public String toString() {
            return "RemoveMediaSyncTask@" + Integer.toHexString(hashCode());
        }

        public RemoveMediaSyncTask(DefaultPoolMode reference) {
            this.reference = new WeakReference<>(reference);
            LogUtil.i(TAG, "init, " + toString());
        }

        private RemoveMediaSyncTask(DefaultPoolMode reference, boolean postResult) {
            this.reference = new WeakReference<>(reference);
            this.postResult = postResult;
            LogUtil.i(TAG, "init, " + toString() + ", postResult: " + postResult);
        }

        @Override
        protected ViewPage doInBackground(ViewInstance... param) {
            LogUtil.i(TAG, toString() + " doInBackground()");
            if (reference.get() == null) {
                LogUtil.i(TAG, "reference is null");
                return null;
            }

            DefaultPoolMode executor = reference.get();
            ViewInstance viewInstance = param[0];
            LogUtil.i(TAG, toString() + " remove media: " + viewInstance);
            currentPage = executor.currentPage;

            List<ViewPage> viewPageList1 = executor.viewPageList;

            int size = viewPageList1.size();

            LogUtil.i(TAG, toString() + ", page size : " + size + ", view count: " + reference.get().viewCount);

            // The search starts from the current page even though the view may sit on another
            // page.
            ViewPage viewPage = viewPageList1.get(currentPage);

            List<ViewInstance> currentMediaList = viewPage.getMediaList();

            // Removing the large view ends large-window mode; if later pages exist, entries from
            // the current page onward are paginated again.
            if (viewPage.isForceLayout() && executor.largeInstance.equals(viewInstance)) { //移除大窗
                viewPage.setForceLayout(false);
                viewPage.setCapacity(VIEW_SIZE);

                viewPage.getMediaList().remove(executor.largeInstance); //从列表移除
                executor.largeInstance = null;

                if (currentPage < size - 1) { //后面存在视图
                    CopyOnWriteArrayList<ViewInstance> insList = new CopyOnWriteArrayList<>();
                    for (int i = currentPage; i < size; i++) {
                        insList.addAll(viewPageList1.get(i).getMediaList());
                    }
                    CopyOnWriteArrayList<ViewPage> newList = ViewPageHelper.constructViewPageList(insList, false);
                    CopyOnWriteArrayList<ViewPage> allList = new CopyOnWriteArrayList<>();
                    allList.addAll(viewPageList1.subList(0, currentPage));
                    allList.addAll(newList);
                    executor.viewPageList = allList;
                }

                return null;
            }

            // Share state is cleared only when page 0 starts with this very share, under the class
            // lock; the page removal itself happens in the shared code below.
            if (viewInstance.isShare()) {

                synchronized (DefaultPoolMode.class) {
                    ViewPage firstPag = executor.getFirstPage();
                    if (!firstPag.getMediaList().isEmpty() && firstPag.getMediaList().get(0).equals(viewInstance)) {
                        executor.shareInstance = null;
                        executor.inspireInstance = null;
                        executor.firstPage.getMediaList().clear();
                    }
                }

            }else { // 非共享

                if (postResult) {
                    // A video inspire view of the leaving user drops back to that user's overall
                    // view so the slot stays filled; otherwise the view leaves firstPage and an
                    // equal inspire view is cleared.
                    if (executor.inspireInstance != null && executor.inspireInstance.isVideo() && executor.inspireInstance.getUserId() == viewInstance.getUserId()) {
                        executor.inspireInstance = ViewInstance.newOverAllViewInstance(viewInstance.getUser());
                    }else {
                        executor.firstPage.getMediaList().remove(viewInstance);
                        if (viewInstance.equals(executor.inspireInstance)) {
                            executor.inspireInstance = null;
                        }
                    }

                    // An invited speaker leaving keeps their place: the first video entry of the
                    // user is replaced at the same index by a copy with a reset type and group id,
                    // viewCount drops and the task returns with no regrouping.
                    if (viewInstance.getUser().isInviteSpeaking()) {
                        /*
                         * 删除主会场下麦的与会者，需要处理替换位
                         */
                        for (int page = 0; page < size; page++) {
                            ViewPage viewPage1 = viewPageList1.get(page);
                            for (int i = 0; i < viewPage1.getMediaList().size(); i++) {
                                ViewInstance instance = viewPage1.getMediaList().get(i);
                                if (instance.isVideo() && viewInstance.getUserId() == instance.getUserId()) {
                                    // 以新的视图对象替换原视频视图
                                    ViewInstance instance1 = ViewInstance.copy(viewInstance);
                                    instance1.setType(7);
                                    instance1.setGroupId(viewInstance.getUserId());
                                    viewPage1.getMediaList().remove(instance);
                                    viewPage1.getMediaList().add(i, instance1);
                                    reference.get().viewCount--;
                                    return null;
                                }
                            }
                        }
                    }
                }
            }

            /*
             * 遍历总列表，查找补位页面与对象
             */
            if (!currentMediaList.contains(viewInstance)) {
                // When the view is on another page, the first page holding it loses it; a page it
                // empties is removed, and the current index moves back one if that page came
                // earlier. With currentPage 2 and page 1 emptied, currentPage becomes 1 on the
                // same page.
                int emptyPage = -1;
                for (int i = 0; i < size; i++) {
                    if (i != currentPage) {
                        ViewPage viewPage1 = viewPageList1.get(i);
                        if (viewPage1.getMediaList().contains(viewInstance)) {
                            LogUtil.i(TAG, "delete page: " + i);
                            viewPage1.getMediaList().remove(viewInstance);
                            if (!viewInstance.isOverAll() && postResult) {
                                reference.get().viewCount--;
                            }
                            if (viewInstance.isShare()) {
                                viewPage1.setCapacity(VIEW_SIZE);
                            }
                            if (viewPage1.getMediaList().isEmpty()) {
                                if (currentPage > i) {
                                    currentPage--; //回到前一页
                                }
                                emptyPage = i;
                            }
                            break;
                        }
                    }
                }

                if (emptyPage >= 0) {
                    LogUtil.i(TAG, "empty page: " + emptyPage);
                    viewPageList1.remove(emptyPage);
                }
            }else { // contain
                // Removing from the current page may empty it or leave a gap that the following
                // pages fill.
                currentMediaList.remove(viewInstance);

                if (viewPage.getMediaList().isEmpty()) { // 如果剩余列表为空

                    // An emptied page that still has a large view takes it back as its only entry
                    // and leaves large-window mode.
                    if (reference.get().largeInstance != null) {

                        ViewInstance instance = ViewInstance.copy(reference.get().largeInstance);

                        viewPage.getMediaList().add(instance);
                        viewPage.setForceLayout(false);
                        reference.get().largeInstance = null;

                    }else {
                        /*
                         * 如果当前页是最小页总是保证至少有一页存在
                         */
                        if (currentPage < --size) {
                            // The size check above has already decremented size: an emptied page
                            // that is not last is dropped and the next one slides into its index;
                            // an emptied last page is dropped and the view moves back one; a lone
                            // page stays as an empty page.
                            viewPageList1.remove(currentPage);
                        }else if (currentPage > 0) {
                            viewPageList1.remove(currentPage);
                            currentPage--;
                        }
                    }
                }else {
                    //如果为共享桌面，则整体页面往上移
                    if (viewInstance.isShare()) {
                        // A share removed from a page that still has entries drops page 0, and an
                        // empty page is added if none remain so later get(0) calls have a target.
                        viewPageList1.remove(0);
                        if (viewPageList1.size() == 0) {
                            viewPageList1.add(ViewPage.createEmptyPage());
                        }
                    }else {
                        //填补中间页的视图, 当前页为尾页时不处理
                        int tempTotal = viewPageList1.size();
                        int tempPage = currentPage;
                        if (tempTotal > tempPage + 1) {
                            while (tempPage < tempTotal - 1 && !viewPageList1.get(tempPage + 1).getMediaList().isEmpty()) {
                                viewPageList1.get(tempPage).getMediaList().add(viewPageList1.get(tempPage + 1).getMediaList().get(0));
                                viewPageList1.get(tempPage + 1).getMediaList().remove(0);
                                tempPage++;
                            }

                            /*
                             * 处理尾页
                             */
                            ViewPage l = viewPageList1.get(tempTotal - 1);
                            if (l.getMediaList().isEmpty()) {
                                viewPageList1.remove(tempTotal - 1);
                            }
                        }
                    }
                }

                // Unposted removals, paired with uncounted re-adds, leave the count alone.
                if (!viewInstance.isOverAll() && postResult) {
                    reference.get().viewCount--;
                }
            }

            // The adjusted index becomes the pool's current page only here, after all page
            // removals.
            reference.get().currentPage = currentPage;

            return null;
        }

        @Override
        protected void onPostExecute(ViewPage viewPage) {
            LogUtil.i(TAG, toString() + " onPostExecute");
            // Only posting tasks deliver, so the first half of a swap stays invisible.
            if (reference.get() != null && postResult) {
                reference.get().notifyMediaListChanged(toString());
            }
        }
    }

    /**
     * 获取当前页媒体对象数量
     */
    @Override
    public int getMediaCount() {
        // Page 0 with a share reports firstPage's size, 1 or 2 slots.
        if (shareInstance != null && currentPage == 0) {
            return firstPage.getMediaList().size();
        }else {
            int size = getPage(currentPage).getMediaList().size();
            // The large view lives outside the page's list, so one is added when the last
            // delivered page used a forced layout; getPage may append an empty page when
            // currentPage equals the page count.
            return currentViewPage.isForceLayout() ? size + 1 : size;
        }
    }

    /**
     * 当前页没有视图时返回总视图数
     */
    @Override
    public int getRealMediaCount() {
        // For an empty current page, the total counted views stand in.
        int realMediaCount = getMediaCount();
        return realMediaCount == 0 ? viewCount : realMediaCount;
    }

    /**
     * 隐藏共享页面中的第二个视图
     *
     * @param viewInstance 视图对象<br>
     */
    @Override
    public void hideVideo(ViewInstance viewInstance) {
        LogUtil.i(TAG, "hideVideo(), " + viewInstance);
        // The flag outlives this call: until the share is removed, notifyMediaListChanged leaves
        // the second slot empty.
        userHideVideo = true;

        // The slot is removed only while page 0 shows both the share and a second view.
        if (currentPage == 0 && firstPage.getMediaList().size() == 2) {
            firstPage.getMediaList().remove(1);
        }

        notifyMediaListChanged("hideView");
    }

    /**
     * 初始化列表, 之后所有的添加删除都提交到线程池执行
     */
    @Override
    public void initList(final ViewInstanceInitializer renderer) {
        LogUtil.i(TAG, "init list()");
        // Only a pending init task is cancelled; add and remove tasks already queued run before
        // the new init task.
        if (currentAsyncTask != null && currentAsyncTask instanceof InitMediaListSyncTask) {
            LogUtil.i(TAG, "init, cancel current asyncTask, " + currentAsyncTask);
            currentAsyncTask.cancel(true);
        }

        viewInstanceInitializer = renderer;
        viewInstanceInitializer.setVips(conferenceVips);
        List<ViewInstance> initList = renderer.initPage();
        // The new list replaces all pages when the task runs; initComplete stays false until its
        // onPostExecute, so addMedia queues until then.
        currentAsyncTask = new InitMediaListSyncTask(this).executeOnExecutor(defaultExecutor, initList);
    }

    @Override
    public void notifyConferenceVips(List<Long> vips) {
        // The list is only replaced when vips holds an id not yet present; receiving [2] while
        // holding [1, 2, 3] changes nothing, receiving [2, 4] replaces it with [2, 4].
        if (vips != null && vips.isEmpty() == false && conferenceVips.containsAll(vips) == false) { // 不必反复配置
            this.conferenceVips.clear();
            this.conferenceVips.addAll(vips);
            if (viewInstanceInitializer != null) {
                viewInstanceInitializer.setVips(conferenceVips);
            }
        }
    }

    @Override
    public void refresh(ViewInstanceInitializer renderer) {
        // Unlike initList, no pending task is cancelled and initComplete is already set, so adds
        // made meanwhile become tasks queued after this rebuild.
        viewInstanceInitializer = renderer;

        viewInstanceInitializer.setVips(conferenceVips);

        List<ViewInstance> initList = renderer.initPage();

        currentAsyncTask = new InitMediaListSyncTask(this).executeOnExecutor(defaultExecutor, initList);
    }

    @Override
    public void release() {
        // Set first, so any task finishing after release delivers nothing through
        // notifyMediaListChanged.
        isReleased = true;

        LogUtil.i(TAG, "release()");

        if (currentAsyncTask != null && currentAsyncTask instanceof InitMediaListSyncTask) {
            LogUtil.i(TAG, "release, cancel current asyncTask, " + currentAsyncTask);
            currentAsyncTask.cancel(true);
        }

        if (viewInstanceInitializer != null) {
            viewInstanceInitializer.release();
        }
    }

    @Override
    public void switchView() {
        // Only the two-view float layouts on page 0 can swap; the reverse flag is passed on by
        // notifyMediaListChanged.
        if (currentPage == 0 && (currentLayout == PoolLayoutType.FLOAT_2 || currentLayout == PoolLayoutType.AVERAGE_FLOAT_2)) {
            firstPage.setReverse(!firstPage.isReverse());
            notifyMediaListChanged("switchView");
        }
    }

    /**
     * 是否可以翻到下一页
     */
    @Override
    public boolean canLoadNextPage() {
        // True only while a page exists after the current one.
        return viewPageList.size() > 1 && currentPage < viewPageList.size() - 1;
    }

    @Override
    public void fetchNextPage() {

        List<ViewPage> viewPages = viewPageList;

        int size = viewPages.size();

        if (currentPage < viewPageList.size() - 1) {

            // A large view is returned to the current page and the forced layout ends, so it is
            // not lost when the page changes.
            if (currentLayout == PoolLayoutType.LIST_4) { //重置大窗视图，放回当前页
                ViewPage viewPage = viewPageList.get(currentPage);
                viewPage.setForceLayout(false);
                viewPage.setCapacity(VIEW_SIZE);
                viewPage.getMediaList().add(largeInstance);
                largeInstance = null;
                Collections.sort(viewPage.getMediaList(), new ViewInstanceComparator());
            }

            currentPage++;

            ViewPage viewPage = viewPageList.get(currentPage);

            // 说明翻页后不是尾页, 需要重新按照优先级排布页面
            if (currentPage < --size && !viewPage.isFull()) { //整合所有页面，转换为列表，重新排序
                // A page that is not last yet has room is filled by regrouping entries from it
                // onward; pages of 6, 3 and 4 turning to page 1 regroup the last 7.
                reconstructViewPageList(currentPage);
            }

            // getPage may append an empty page; an empty page is not delivered.
            if (!getPage(currentPage).getMediaList().isEmpty()) {
                notifyMediaListChanged("fetchNextPage");
            }

            LogUtil.i(TAG, "current page: " + currentPage);
        }
    }

    /**
     * 是否可以翻到上一页
     */
    @Override
    public boolean canLoadPrevPage() {
        return currentPage > 0;
    }

    @Override
    public void fetchPrevPage() {
        if (currentPage > 0) {
            // With a large view, it goes back into the current page, the pages from here on are
            // regrouped, and the previous page is delivered.
            if (currentLayout == PoolLayoutType.LIST_4) { //导播大窗返回至上一页
                ViewPage viewPage = viewPageList.get(currentPage);
                viewPage.setForceLayout(false);
                viewPage.setCapacity(VIEW_SIZE);
                viewPage.getMediaList().add(largeInstance);
                largeInstance = null;
                reconstructViewPageList(currentPage);

                currentPage--; //回到前一页

                notifyMediaListChanged("fetchPrevPage");
                return;
            }

            --currentPage;
            LogUtil.i(TAG, "current page: " + currentPage);

            ViewPage viewPage = viewPageList.get(currentPage);
            List<ViewInstance> list = viewPage.getMediaList();

            List<ViewInstance> spareList = null;
            // A page that grew past capacity while not shown, through inserts in AddMediaSyncTask,
            // pushes its extra entries to the front of later pages; with capacity 6 and 8 entries,
            // 2 move to the next page, which passes on its own excess if it now exceeds 6.
            if (list.size() > viewPage.getCapacity()) {
                spareList = new ArrayList<>(list.subList(viewPage.getCapacity(), list.size()));
                list.removeAll(spareList);
                // 剩余视图列表从当前页开始往下填充
                for (int i = currentPage + 1; i < viewPageList.size(); i++) {
                    ViewPage nextPage = viewPageList.get(i); //后一页
                    nextPage.getMediaList().addAll(0, spareList);
                    spareList.clear();
                    if (nextPage.getMediaList().size() > nextPage.getCapacity()) { //列表需要后延
                        spareList = new ArrayList<>(nextPage.getMediaList().subList(nextPage.getCapacity(), nextPage.getMediaList().size()));
                        nextPage.getMediaList().removeAll(spareList);
                    }else {
                        break;
                    }
                }

                // Entries still left after the last page start a new page at the end.
                if (spareList != null && spareList.size() > 0) {
                    ViewPage emptyPage = ViewPage.createEmptyPage();
                    emptyPage.getMediaList().addAll(spareList);
                    viewPageList.add(emptyPage);
                }

            }else if (list.size() < viewPage.getCapacity()) { // 页面不足
                // A page short of entries takes whole following pages until full; removing a page
                // slides the next one into the same index. With 4 of 6 and a next page of 5, the
                // page holds 9, is sorted, and its 3 extra entries move forward again.
                int page = currentPage + 1; // 当前页缺失视图, 向后遍历, 补齐页面
                while (page < viewPageList.size()) {
                    if (viewPage.isFull()) { // 页面已经补充满员
                        break;
                    }else {
                        ViewPage nextPage = viewPageList.get(page);
                        viewPage.getMediaList().addAll(nextPage.getMediaList());
                        viewPageList.remove(page);
                    }
                }

                page = currentPage + 1;
                Collections.sort(list, new ViewInstanceComparator());
                if (list.size() > viewPage.getCapacity()) {
                    spareList = new ArrayList<>(list.subList(viewPage.getCapacity(), list.size()));
                    list.removeAll(spareList);

                    while (page < viewPageList.size()) {
                        ViewPage nextPage = viewPageList.get(page);
                        nextPage.getMediaList().addAll(0, spareList);
                        spareList.clear();
                        if (nextPage.getMediaList().size() > nextPage.getCapacity()) { //列表需要后延
                            spareList = new ArrayList<>(nextPage.getMediaList().subList(nextPage.getCapacity(), nextPage.getMediaList().size()));
                            nextPage.getMediaList().removeAll(spareList);
                            page++;
                        }else {
                            break;
                        }
                    }

                    if (spareList != null && spareList.size() > 0) {
                        ViewPage emptyPage = ViewPage.createEmptyPage();
                        emptyPage.getMediaList().addAll(spareList);
                        viewPageList.add(emptyPage);
                    }
                }
            }

            notifyMediaListChanged("fetchPrevPage");
        }
    }

    @Override
    public void sendSyncMessage(boolean isDoubleStream) {
        // do nothing
    }

    /**
     * 根据页面内容和是否为共享后的首个视频页计算布局类型
     */
    @Override
    public int updateLayoutType(ViewPage viewPage) {
        // The first video page is page 1 when page 0 holds a share and page 0 otherwise, which
        // calculateLayoutType receives as its flag.
        boolean shared = getFirstPage().containsShare();
        int layout = ViewPageHelper.calculateLayoutType(viewPage, (shared && currentPage == 1) || (!shared && currentPage == 0));
        return layout;
    }

    @Override
    public void updateViewConfig(GNetUser newUserInfo) {
        // Sets the new user info on every entry with the same user id on any page, but only forces
        // a delivery when the current page or the page-0 inspire view is affected.
        int pageCount = viewPageList.size();

        boolean needNotify = false;

        if (pageCount > 0) {
            for (int ix = 0; ix < viewPageList.size(); ix++) {
                ViewPage viewPage = viewPageList.get(ix);
                if (!viewPage.getMediaList().isEmpty()) {
                    int size = viewPage.getMediaList().size();
                    for (int jx = 0; jx < size; jx++) {
                        // 替换原本的用户信息
                        if (viewPage.getMediaList().get(jx).getUserId() == newUserInfo.getUserId()) {
                            viewPage.getMediaList().get(jx).setUser(newUserInfo);
                            if (ix == currentPage) {
                                forceRefresh = true;
                                needNotify = true;
                            }
                        }
                    }
                }
            }
        }

        if (currentPage == 0) {
            if (inspireInstance != null && inspireInstance.getUserId() == newUserInfo.getUserId()) {
                inspireInstance.setUser(newUserInfo);
                forceRefresh = true;
                needNotify = true;
            }
        }

        if (needNotify) {
            notifyMediaListChanged("updateViewConfig, user:" + newUserInfo.getUserId());
        }
    }

    @Override
    public boolean acceptSelfDesktop() {
        // This mode refuses the user's own desktop share.
        return false;
    }

    /**
     * 第一页是否包含他人的共享视图
     */
    @Override
    public boolean containShareInstance() {
        // Checks viewPageList page 0, not firstPage, for a share that is not the user's own.
        if (viewPageList.isEmpty()) return false;
        else if (viewPageList.get(0).getMediaList().size() > 0)  {
            for (ViewInstance instance : viewPageList.get(0).getMediaList()) {
                if (instance.isShare() && !instance.isMySelf()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds the whole pool from the initializer's list: stream map, share instance, pages,
     * count and page index, then marks init complete and replays queued adds.
     */
    private static class InitMediaListSyncTask extends AsyncTask<List<ViewInstance>, Void, List<ViewPage>> {

        private WeakReference<DefaultPoolMode> reference;

        private int viewCount = 0;

        private boolean containsMySelf;

        public InitMediaListSyncTask(DefaultPoolMode reference) {
            this.reference = new WeakReference<>(reference);
        }

        @Override
        protected List<ViewPage> doInBackground(List<ViewInstance>... params) {
            LogUtil.i(TAG, "InitMediaListSyncTask doInBackground()");
            List<ViewInstance> viewInstances = params[0];
            // Every listed entry counts, shares and overall views included, unlike the incremental
            // counting in AddMediaSyncTask.
            viewCount = viewInstances.size();

            // The stream map and large view are reset so only entries in the new list remain;
            // shareInstance is set only when the list contains a share.
            reference.get().userStreamMap.clear(); // 清空
            reference.get().largeInstance = null;

            for (ViewInstance viewInstance : viewInstances) {
                if (viewInstance.isShare()) {
                    reference.get().shareInstance = ViewInstance.copy(viewInstance);
                }else if (viewInstance.isVideo()) {
                    reference.get().userStreamMap.put(viewInstance.getUserId(), viewInstance.getGroupId());
                }

                // Queued views already in the init list are dropped so the replay does not add
                // them a second time.
                boolean remove = reference.get().tempList.remove(viewInstance);
                if (remove) {
                    LogUtil.i(TAG, "remove from temp: " + viewInstance);
                    if (reference.get().tempList.isEmpty()) {
                        LogUtil.i(TAG, "temp list cleared");
                    }
                }
            }

            // userHideVideo is passed so page building keeps the user's choice to hide the second
            // view.
            CopyOnWriteArrayList<ViewPage> newList = ViewPageHelper.constructViewPageList(new CopyOnWriteArrayList<>(viewInstances), reference.get().userHideVideo);

            reference.get().viewCount = viewCount;
            LogUtil.i(TAG, "init view count: " + reference.get().viewCount);

            reference.get().viewPageList = new CopyOnWriteArrayList<>(newList);

            // The current page index is clamped to the last page of the new list.
            if (reference.get().currentPage > newList.size() - 1) {
                reference.get().currentPage = newList.size() - 1;
            }

            return newList;
        }

        @Override
        protected void onPostExecute(List<ViewPage> viewPages) {
            LogUtil.i(TAG, "InitMediaListSyncTask onPostExecute()");

            // Set before the replay, so addMedia turns queued views into tasks instead of queuing
            // them again; those tasks run after this method returns.
            reference.get().initComplete = true;
            LogUtil.i(TAG, "initComplete=true");

            /**
             * 添加等待列表
             */
            if (reference.get().tempList.isEmpty() == false) {
                LogUtil.i(TAG, "add temp list");
                for (ViewInstance viewInstance : reference.get().tempList) {
                    reference.get().addMedia(viewInstance); //addMedia()一次只能添加一个
                }
                reference.get().tempList.clear();
            }
            // Queued adds refused at the cap post nothing, so the init pages are sent here too.
            reference.get().notifyMediaListChanged("initMedia");

            // The listener hears of completion after the first delivery has been requested.
            ViewInstanceInitializer renderer = reference.get().viewInstanceInitializer;
            if (renderer != null) {
                ViewInstanceInitializer.ViewInitListener initListener = renderer.getInitListener();
                if (initListener != null) {
                    initListener.onInitComplete();
                }
            }
        }
    }

}
