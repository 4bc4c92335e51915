/*
 * Keeps the meeting's video tiles split into pages, each ViewPage holding a visible media list
 * plus forward and backward overflow lists, and tracks which page is shown. Add, remove and
 * initial-load requests are queued as AsyncTasks. Their background step locks this object, edits
 * viewPageList and re-sorts the affected pages through rebuildPageRange. Their onPostExecute
 * pushes a copy of the current page, with its computed layout type, to the registered
 * MediaListUpdateHandler. Sequence and VIP-index priorities are written onto instances before they
 * are queued, so the comparator orders them consistently.
 */
package com.cydelix.tangmeeting.meeting.pool;

import android.os.AsyncTask;
import androidx.annotation.NonNull;

import com.cydelix.client.bean.CbTangUser;
import com.cydelix.client.tangsdkwapper.MainBusiness;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.tangmeeting.meeting.pool.comparator.ViewInstanceComparator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 会议视频池模式：默认情况下的媒体分页管理
 */
public class DefaultPoolMode implements IPoolMode {
    /**
     * Tag for every log line written by this class and its nested tasks.
     */
    private static final String TAG = "DefaultExecutor";
    private static int VIDEO_MAX = 25;
    /**
     * Capacity given to every rebuilt page except a first page that holds a share.
     */
    private static int VIEW_SIZE = 6;

    /**
     * Receives every page snapshot; it must be set through addUpdateHandler before any task posts
     * a result, because notifyMediaListChanged dereferences it without a check.
     */
    private MediaListUpdateHandler handler;

    /**
     * Total count of media-list entries across all pages, recomputed at the end of each rebuild;
     * forward and backward lists are not counted.
     */
    private int viewCount = 0;
    private int currentPage = 0;
    private int currentLayout = 1;

    /**
     * Set when the user hides a tile; while true a first page holding a share gets capacity 1
     * instead of 2. It is cleared when a share is removed or a main speaker is added.
     */
    private boolean userHideVideo = false;
    /**
     * True only while removeDocBeforeDesktopAdded removes an old share, so that removal does not
     * trigger the doc re-add in restoreDocAfterDesktopRemoved.
     */
    private boolean replacingShare = false;
    private List<ViewPage> viewPageList = new ArrayList<>();

    /**
     * Ordered VIP user ids; an id's position here decides its VIP index in updateVipIndex.
     */
    private List<Long> conferenceVips;
    private ViewInstanceComparator viewInstanceComparator;

    private ViewInstanceInitializer viewInstanceInitializer;

    /**
     * Starts with one empty page so currentPage 0 and getPage(0) are valid before initList
     * finishes.
     */
    public DefaultPoolMode() {
        ViewPage viewPage = new ViewPage();
        viewPage.setMediaList(new ArrayList<ViewInstance>());
        viewPageList.add(viewPage);
        conferenceVips = new ArrayList<>();
        viewInstanceComparator = new ViewInstanceComparator();
        viewInstanceInitializer = new ViewInstanceInitializer();
    }

    @Override
    public void initList() {
        LogUtil.i(TAG, "ZXCVV initList join order:" + getParticipantOrder() + " " + Thread.currentThread());

        // Only the VIP index is applied here; sequence values come from the initializer itself.
        List<ViewInstance> viewInstances = viewInstanceInitializer.initPage();
        updateVipIndex(viewInstances);

        InitMediaListSyncTask initTask = new InitMediaListSyncTask(this);
        initTask.execute(viewInstances);
    }

    @Override
    public ViewPage addMedia(@NonNull ViewInstance instance) {
        // Priorities are written before queuing so the background sort sees them. For a share, any
        // share already at the head of page 0 is removed first; its remove task is queued before
        // this add task.
        updateSequence(Collections.singletonList(instance));
        updateVipIndex(Collections.singletonList(instance));
        removeDocBeforeDesktopAdded(instance);

        LogUtil.i(TAG, "ZXCVV addMedia " + instance + " " + Thread.currentThread());
        AddMediaSyncTask addTask = new AddMediaSyncTask(this);
        addTask.execute(instance);
        // The updated page is delivered later through the handler, not returned.
        return null;
    }

    @Override
    public void addMedias(List<ViewInstance> viewInstancesToAdd) {
    }

    @Override
    public ViewPage removeMedia(@NonNull ViewInstance instance) {
        // Priorities are refreshed even on removal because the same instance object may be
        // re-added later, as in changeMediaPosition.
        updateSequence(Collections.singletonList(instance));
        updateVipIndex(Collections.singletonList(instance));

        // Removing a share clears the hidden-video flag, so the next share page can again reserve
        // a slot for the main speaker.
        if (instance.isShare()) {
            userHideVideo = false;
        }

        LogUtil.i(TAG, "ZXCVV removeMedia " + instance + " " + Thread.currentThread());
        RemoveMediaSyncTask removeTask = new RemoveMediaSyncTask(this);
        removeTask.execute(instance);
        // This is called after the remove task is queued, so any re-add runs after the removal.
        // Only a type-2 share with doc sharing active, not being replaced by an added share, leads
        // to the doc sharer being re-added as a type-3 instance in group 0.
        restoreDocAfterDesktopRemoved(instance);
        return null;
    }

    @Override
    public ViewPage addViewInstanceManual(ViewInstance viewInstance) {
        return null;
    }

    /**
     * Runs on the caller's thread under the same lock as the tasks, moving the tile out of the
     * current page without going through the comparator.
     */
    @Override
    public synchronized void hideVideo(ViewInstance instance) {
        userHideVideo = true;
        viewPageList.get(currentPage).getMediaList().remove(instance);

        // On a middle page the tile is put at the head of the next page's media list and the pages
        // from there on are re-sorted. On the last page a new page is appended holding only that
        // tile.
        if (currentPage != viewPageList.size() - 1) {
            viewPageList.get(currentPage + 1).getMediaList().add(0, instance);    // 刷新，让instance补齐到下一页
            rebuildPageRange(currentPage + 1);
        } else {
            ViewPage lastPage = ViewPage.createEmptyPage();
            lastPage.getMediaList().add(instance);
            viewPageList.add(lastPage);
        }

        String[] flagInfo = printPages(viewPageList);
        LogUtil.i(TAG, "ZXCVV hideVideo[" + flagInfo[0] + "] " + instance + " " + flagInfo[1]);
        notifyMediaListChanged();
    }

    @Override
    public void changeMediaPosition(ViewInstance fromMedia, ViewInstance toMedia) {
        // All four steps run on AsyncTask's default serial executor, so the removals finish before
        // the re-adds sort the instances under their refreshed priorities. Only the final add
        // posts a result, so the handler gets one snapshot instead of four.
        updateSequence(Arrays.asList(fromMedia, toMedia));
        updateVipIndex(Arrays.asList(fromMedia, toMedia));

        if (fromMedia != null && toMedia != null) {
            RemoveMediaSyncTask fromMediaSyncTask = RemoveMediaSyncTask.unPostResultTask(this);
            fromMediaSyncTask.execute(fromMedia);
            RemoveMediaSyncTask toMediaSyncTask = RemoveMediaSyncTask.unPostResultTask(this);
            toMediaSyncTask.execute(toMedia);
            AddMediaSyncTask fromTask = AddMediaSyncTask.unPostResultTask(this);
            fromTask.execute(fromMedia);
            AddMediaSyncTask toTask = AddMediaSyncTask.postResultTask(this);
            toTask.execute(toMedia);
        } else if (fromMedia != null) {
            RemoveMediaSyncTask mediaSyncTask = RemoveMediaSyncTask.unPostResultTask(this);
            mediaSyncTask.execute(fromMedia);
            AddMediaSyncTask addTask = AddMediaSyncTask.postResultTask(this);
            addTask.execute(fromMedia);
        } else if (toMedia != null) {
            RemoveMediaSyncTask removeTask = RemoveMediaSyncTask.unPostResultTask(this);
            removeTask.execute(toMedia);
            AddMediaSyncTask mediaSyncTask = AddMediaSyncTask.postResultTask(this);
            mediaSyncTask.execute(toMedia);
        }
    }

    @Override
    public ViewPage changeLayoutType(ViewInstance fromMedia) {
        return null;
    }

    @Override
    public int getMediaCount() {
        // Counts only the visible media list of the page being shown, not its forward or backward
        // lists.
        return getPage(currentPage).getMediaList().size();
    }

    @Override
    public int getRealMediaCount() {
        return getMediaCount();
    }

    @Override
    public boolean containShareInstance() {
        // A share is recognised only at the head of page 0, which is where rebuildPageRange and
        // the add task place it.
        if (viewPageList.isEmpty()) {
            return false;
        }
        return viewPageList.get(0).getMediaList().size() > 0 && viewPageList.get(0).getMediaList().get(0).isShare();
    }

    @Override
    public void addUpdateHandler(MediaListUpdateHandler handler) {
        this.handler = handler;
    }

    /**
     * The media list is copied under the lock, so the handler gets a snapshot that later
     * background edits cannot change; the layout is then computed from that copy and kept in
     * currentLayout.
     */
    private void notifyMediaListChanged() {
        ViewPage newPageList = new ViewPage();
        List<ViewInstance> mediaList;
        synchronized (this) {
            mediaList = new ArrayList<>(viewPageList.get(currentPage).getMediaList());
        }
        newPageList.setMediaList(mediaList);

        currentLayout = updateLayoutType(mediaList);
        newPageList.setLayout(currentLayout);
        handler.onMediaListChanged(newPageList);
    }

    @Override
    public int updateLayoutType(List<ViewInstance> currentList) {
        return ViewPageHelper.calculateLayoutType(currentList);
    }

    @Override
    public boolean canLoadPrevPage() {
        return false;
    }

    @Override
    public boolean canLoadNextPage() {
        // True only when more than one page exists and the shown page is not the last.
        return viewPageList.size() > 1 && currentPage < viewPageList.size() - 1;
    }

    /**
     * Searches only the media lists of all pages and swaps in the new user object for every entry
     * with that user id. Only a match on the shown page marks the entry as updated and triggers a
     * notification.
     */
    @Override
    public void updateViewConfig(CbTangUser modifiedUser) {
        boolean needUpdate = false;

        if (viewPageList.size() > 0) {
            for (int j = 0; j < viewPageList.size(); j++) {
                ViewPage viewPage = viewPageList.get(j);
                if (!viewPage.getMediaList().isEmpty()) {
                    int size = viewPage.getMediaList().size();
                    for (int i = 0; i < size; i++) {
                        if (viewPage.getMediaList().get(i).getUserId() == modifiedUser.getUserId()) {
                            viewPage.getMediaList().get(i).setUser(modifiedUser);
                            if (j == currentPage) {
                                needUpdate = true;
                                viewPage.getMediaList().get(i).setUpdated(true);
                            }
                        }
                    }
                }
            }
        }

        if (needUpdate) {
            notifyMediaListChanged();
        }
    }

    @Override
    public void release() {
        viewInstanceInitializer.release();
    }

    @Override
    public void notifyConferenceVips(List<Long> vips) {
        // A list whose ids are all already stored is ignored, even if its order differs, so it
        // neither reorders nor trims the stored VIP list.
        if (vips == null || vips.isEmpty() || conferenceVips.containsAll(vips)) {
            return;
        }

        LogUtil.i(TAG, "notifyConferenceVips " + vips);
        conferenceVips.clear();
        conferenceVips.addAll(vips);
    }

    /**
     * Applies only when a share is being added while page 0 already starts with a share. The old
     * one is removed with replacingShare set, so the doc sharer is not re-added in between.
     */
    private void removeDocBeforeDesktopAdded(ViewInstance addingInstance) {
        if (!addingInstance.isShare() || viewPageList.get(0).getMediaList().isEmpty()) {
            return;
        }

        ViewInstance removeInstance = viewPageList.get(0).getMediaList().get(0);
        if (!removeInstance.isShare()) {
            return;
        }
        replacingShare = true;
        removeMedia(removeInstance);
        replacingShare = false;
    }

    private void restoreDocAfterDesktopRemoved(ViewInstance viewInstance) {
        if (replacingShare || !viewInstance.isShare() || viewInstance.getType() != 2 || !MainBusiness.getInstance().hasDocSharing()) {
            return;
        }

        // The doc sharer is looked up through MainBusiness; if no user is found, nothing is
        // re-added.
        long docSharingUserId = MainBusiness.getInstance().getSharingDocUserId();
        CbTangUser docUser = MainBusiness.getInstance().getUserByID(docSharingUserId);
        if (docUser != null) {
            addMedia(new ViewInstance.ViewInstanceBuilder().setUser(docUser).setUserId(docUser.getUserId()).setGroupId(0L).setType(3).build());
        }
    }

    /**
     * Copies each instance's join-order sequence from the initializer. Null entries, non-positive
     * user ids and missing or negative sequences are skipped and keep their current value.
     */
    private void updateSequence(List<ViewInstance> viewInstances) {
        if (viewInstances == null || viewInstances.isEmpty()) {
            return;
        }

        for (ViewInstance instance : viewInstances) {
            if (instance == null) {
                continue;
            }

            long userId = instance.getUserId();
            if (userId > 0) {
                Integer sequence = viewInstanceInitializer.sequence(userId);
                if (sequence != null && sequence >= 0) {
                    instance.getPriority().setSequence(sequence);
                }
            }
        }
    }

    private void updateVipIndex(List<ViewInstance> viewInstances) {
        if (viewInstances == null || viewInstances.isEmpty() || conferenceVips.isEmpty()) {
            return;
        }

        for (ViewInstance viewInstance : viewInstances) {
            if (viewInstance == null || viewInstance.getUser() == null) {
                continue;
            }

            // The index is the VIP position minus the list size, so it is always negative. With
            // three VIPs the first gets 0-3 = -3 and the last 2-3 = -1; non-VIP instances keep
            // their previous value.
            if (conferenceVips.contains(viewInstance.getUser().getUmsUserId())) {
                int vipIndex = conferenceVips.indexOf(viewInstance.getUser().getUmsUserId()) - conferenceVips.size();
                viewInstance.getPriority().setVipIndex(vipIndex);
            }
        }
    }

    /**
     * Builds the whole page list from the initial instances in the background. It replaces
     * viewPageList with a copy wholesale rather than merging, then notifies on the UI thread.
     */
    private static class InitMediaListSyncTask extends AsyncTask<List<ViewInstance>, Void, List<ViewPage>> {
        private WeakReference<DefaultPoolMode> reference;
        private int viewCount = 0;

        public InitMediaListSyncTask(DefaultPoolMode poolMode) {
            reference = new WeakReference<>(poolMode);
        }

        @Override
        protected List<ViewPage> doInBackground(List<ViewInstance>... params) {
            List<ViewInstance> viewInstances = params[0];

            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < viewInstances.size(); i++) {
                stringBuilder.append(viewInstances.get(i));
                if (i != viewInstances.size() - 1) {
                    stringBuilder.append(", ");
                }
            }

            LogUtil.i(TAG, "ZXCVV InitMediaListSyncTask doInBackground[" + viewInstances.size() + "] " + stringBuilder);
            viewCount = viewInstances.size();
            // Page construction takes the current hidden-video flag into account.
            List<ViewPage> pageList = ViewPageHelper.constructViewPageList(viewInstances, reference.get().userHideVideo);
            reference.get().viewCount = viewCount;
            reference.get().viewPageList = new ArrayList<>(pageList);
            return pageList;
        }

        @Override
        protected void onPostExecute(List<ViewPage> viewPages) {
            String[] flagInfo = printPages(viewPages);
            LogUtil.i(TAG, "ZXCVV InitMediaListSyncTask onPostExecute[" + flagInfo[0] + "] " + flagInfo[1]);
            reference.get().notifyMediaListChanged();
        }
    }

    private static class AddMediaSyncTask extends AsyncTask<ViewInstance, Void, Boolean> {
        private WeakReference<DefaultPoolMode> reference;
        private boolean postResult = true;

        public AddMediaSyncTask(DefaultPoolMode poolMode) {
            reference = new WeakReference<>(poolMode);
        }

        private AddMediaSyncTask(DefaultPoolMode poolMode, boolean postResult) {
            reference = new WeakReference<>(poolMode);
            this.postResult = postResult;
        }

        public static AddMediaSyncTask unPostResultTask(DefaultPoolMode poolMode) {
            return new AddMediaSyncTask(poolMode, false);
        }

        public static AddMediaSyncTask postResultTask(DefaultPoolMode poolMode) {
            return new AddMediaSyncTask(poolMode, true);
        }

        /**
         * Locks the same monitor as the synchronized methods, so adds, removals, rebuilds and page
         * fetches never interleave.
         */
        @Override
        protected Boolean doInBackground(ViewInstance... params) {
            DefaultPoolMode lock = reference.get();
            if (lock == null) {
                return addInBackground(params);
            }
            synchronized (lock) {
                return addInBackground(params);
            }
        }

        /**
         * Returns whether the shown page changed; a false result means nothing is posted to the
         * handler.
         */
        private Boolean addInBackground(ViewInstance... params) {
            if (reference.get() == null) {
                LogUtil.i(TAG, "reference is null");
                return false;
            }
            DefaultPoolMode poolMode = reference.get();

            ViewInstance newViewInstance = params[0];
            int currentPage = poolMode.currentPage;
            List<ViewPage> viewPageList = poolMode.viewPageList;
            int pageCount = viewPageList.size();
            ViewPage currentPageList = viewPageList.get(currentPage);

            LogUtil.i(TAG, "ZXCVV AddMediaSyncTask doInBackground " + newViewInstance + " currentPage=" + currentPage);

            // isCommonVideo is false only for main-speaker, master or own-user roles. A video
            // instance counts as common regardless of role.
            boolean isCommonVideo = poolMode.isCommonVideo(newViewInstance) || newViewInstance.isVideo();

            // Each page's full media list is checked, so an instance already parked in any forward
            // or backward list is also rejected as a duplicate.
            for (ViewPage viewPage : viewPageList) {
                if (viewPage.getFullMediaList().contains(newViewInstance)) {
                    LogUtil.w(TAG, "AddMediaSyncTask doInBackground media already exist.");
                    return false;
                }
            }

            // Special roles and the main speaker always go to page 0. Pages are re-sorted from
            // there and the view jumps back to page 0.
            if (!isCommonVideo || newViewInstance.isMainSpeaker()) {
                viewPageList.get(0).getMediaList().add(newViewInstance);
                if (newViewInstance.isMainSpeaker()) {
                    poolMode.userHideVideo = false;
                }

                poolMode.rebuildPageRange(0);
                poolMode.currentPage = 0;
                return true;
            }

            ViewInstance firstMedia = currentPageList.firstMedia();

            // The tile lands on the shown page when only one page exists, or when
            // compareInstance(firstMedia, new) is negative. On page 0 it also lands there when
            // compareInstance(new, firstMedia) is negative, so there only an equal comparison
            // falls through.
            if (pageCount == 1 || (firstMedia != null && ViewInstanceComparator.compareInstance(firstMedia, newViewInstance) < 0) || (currentPage == 0 && firstMedia != null && ViewInstanceComparator.compareInstance(newViewInstance, firstMedia) < 0)) {
                currentPageList.getMediaList().add(newViewInstance);
                poolMode.rebuildPageRange(currentPage);
                return true;
            }

            // Otherwise the tile is parked in the shown page's sorted forward list without
            // updating the view, unless all of these hold: a previous page exists, it is full,
            // this page has a first media and an empty forward list, and that first media compares
            // before the previous page's last media.
            if (currentPage < 1 || firstMedia == null || !viewPageList.get(currentPage - 1).isFull() || !currentPageList.getForwardMediaList().isEmpty() || ViewInstanceComparator.compareInstance(firstMedia, viewPageList.get(currentPage - 1).lastMedia()) >= 0) {
                currentPageList.getForwardMediaList().add(newViewInstance);
                Collections.sort(currentPageList.getForwardMediaList(), new ViewInstanceComparator());
                return false;
            }

            currentPageList.getMediaList().add(newViewInstance);
            poolMode.rebuildPageRange(currentPage);
            return true;
        }

        @Override
        protected void onPostExecute(Boolean needUpdate) {
            if (reference.get() != null) {
                String[] flagInfo = printPages(reference.get().viewPageList);
                LogUtil.i(TAG, "ZXCVV AddMediaSyncTask onPostExecute[" + flagInfo[0] + "] " + flagInfo[1]);
            }

            if (postResult && needUpdate && reference.get() != null) {
                reference.get().notifyMediaListChanged();
            }
        }
    }

    /**
     * Removes one instance from the first page that holds it and always posts a snapshot when
     * postResult is set, even if nothing was found.
     */
    private static class RemoveMediaSyncTask extends AsyncTask<ViewInstance, Void, ViewPage> {
        private WeakReference<DefaultPoolMode> reference;
        private boolean postResult = true;
        /**
         * Page index captured in the background step only so onPostExecute can log it.
         */
        private int currentPage;

        public RemoveMediaSyncTask(DefaultPoolMode poolMode) {
            reference = new WeakReference<>(poolMode);
        }

        private RemoveMediaSyncTask(DefaultPoolMode poolMode, boolean postResult) {
            reference = new WeakReference<>(poolMode);
            this.postResult = postResult;
        }

        public static RemoveMediaSyncTask unPostResultTask(DefaultPoolMode executor) {
            return new RemoveMediaSyncTask(executor, false);
        }

        @Override
        protected ViewPage doInBackground(ViewInstance... params) {
            DefaultPoolMode lock = reference.get();
            if (lock == null) {
                return removeInBackground(params);
            }
            synchronized (lock) {
                return removeInBackground(params);
            }
        }

        private ViewPage removeInBackground(ViewInstance... params) {
            if (reference.get() == null) {
                LogUtil.i(TAG, "reference is null");
                return null;
            }

            DefaultPoolMode poolMode = reference.get();
            ViewInstance removedViewInstance = params[0];

            currentPage = poolMode.currentPage;
            List<ViewPage> viewPageList = poolMode.viewPageList;

            LogUtil.i(TAG, "ZXCVV RemoveMediaSyncTask doInBackground " + removedViewInstance + " currentPage=" + currentPage);

            int pageSize = viewPageList.size();

            for (int i = 0; i < pageSize; i++) {
                if (!viewPageList.get(i).getFullMediaList().contains(removedViewInstance)) {
                    continue;
                }

                // The lists are tried in the order forward, media, backward, and removal stops at
                // the first list that held the instance. Only a removal from the shown page
                // re-sorts pages; other pages are left as they were.
                if (viewPageList.get(i).getForwardMediaList().remove(removedViewInstance) || viewPageList.get(i).getMediaList().remove(removedViewInstance) || viewPageList.get(i).getBackwardMediaList().remove(removedViewInstance)) {
                    if (i == currentPage) {
                        poolMode.rebuildPageRange(currentPage);
                    }

                    LogUtil.i(TAG, "ZXCVV remove " + removedViewInstance + " from " + i + " page, update=" + (i == currentPage));
                }
                break;
            }

            return null;
        }

        @Override
        protected void onPostExecute(ViewPage viewPage) {
            if (reference.get() != null) {
                String[] flagInfo = printPages(reference.get().viewPageList);
                LogUtil.i(TAG, "ZXCVV RemoveMediaSyncTask onPostExecute[" + flagInfo[0] + "] " + postResult + " " + currentPage + " " + flagInfo[1]);
            }

            if (postResult && reference.get() != null) {
                reference.get().notifyMediaListChanged();
            }
        }
    }

    /**
     * 重新构造currentPage及其后页的顺序，将混乱的媒体区域重新排序，填入viewPageList中
     *
     * @param currentPage 起始页
     */
    private synchronized void rebuildPageRange(int currentPage) {
        if (viewPageList == null || viewPageList.isEmpty()) {
            return;
        }

        if (currentPage < 0 || currentPage >= viewPageList.size()) {
            LogUtil.w(TAG, "rebuildPageRange with wrong page[" + currentPage + "] num.");
            return;
        }

        // Pages from the start page onward may hold at most maxCount entries minus those shown on
        // earlier pages. For example, with no share and a start page of 2 following two pages of
        // 6, startIndex is 12 and 25 - 12 = 13 entries fit; the rest overflow.
        int maxCount = 25;    // 有分享时多留一个位置给分享
        for (int i = 0; i < viewPageList.size(); i++) {
            for (ViewInstance viewInstance : viewPageList.get(i).getFullMediaList()) {
                if (viewInstance.isShare()) {
                    maxCount = 26;
                    break;
                }
            }
        }

        int startIndex = 0;
        for (int i = 0; i < currentPage; i++) {
            startIndex += viewPageList.get(i).getMediaList().size();
        }
        int canContain = maxCount - startIndex;

        List<ViewInstance> allList = new ArrayList<>();
        List<ViewInstance> forwardList = new ArrayList<>(viewPageList.get(currentPage).getForwardMediaList());
        List<ViewInstance> backwardList = new ArrayList<>();

        // The shown non-first page contributes only its media and backward lists, since its
        // forward list is carried over unchanged as forwardList. Every later page contributes its
        // full list; the contains check drops duplicates.
        for (int i = currentPage; i < viewPageList.size(); i++) {
            if (i == currentPage && currentPage > 0) {    // 仅非首页维护媒体区域重叠部分的顺序
                List<ViewInstance> partList = new ArrayList<>(viewPageList.get(i).getMediaList());
                partList.addAll(viewPageList.get(i).getBackwardMediaList());
                for (ViewInstance viewInstance : partList) {
                    if (!allList.contains(viewInstance)) {
                        allList.add(viewInstance);
                    }
                }
            } else {
                for (ViewInstance viewInstance : viewPageList.get(i).getFullMediaList()) {
                    if (!allList.contains(viewInstance)) {
                        allList.add(viewInstance);
                    }
                }
            }
        }

        updateVipIndex(allList);
        Collections.sort(allList, new ViewInstanceComparator());

        // If several entries are main speakers, the index of the last one found wins.
        int mainSpeakerIndex = -1;
        boolean containShare = false;
        boolean containMainSpeaker = false;
        for (ViewInstance listInstance : allList) {
            if (listInstance.isShare()) {
                containShare = true;
            }

            if (listInstance.isMainSpeaker()) {
                mainSpeakerIndex = allList.indexOf(listInstance);
                containMainSpeaker = true;
            }
        }
        // Example: a main speaker sorted to index 4 is moved to index 1, shifting the former
        // entries 1 to 3 one place right. Index 0 is left in place.
        if (mainSpeakerIndex > 1) {
            allList.add(1, allList.remove(mainSpeakerIndex));    // 主讲人移到第二个位置
        }

        // Entries beyond canContain are moved to backwardList, which ends up on the last rebuilt
        // page. With canContain 13 and 15 sorted entries, the last 2 overflow.
        if (allList.size() > canContain) {
            backwardList.addAll(allList.subList(canContain, allList.size()));
            allList.removeAll(backwardList);
        }

        List<ViewPage> listRange = new ArrayList<>();
        // The do-while always yields at least one page, so viewPageList never becomes empty.
        // Example without a share: 14 entries give pages of 6, 6 and 2. With a share, a main
        // speaker and 10 others, the first page takes 2 when video is not hidden, then 6 and 4.
        do {
            ViewPage viewPageInfo = ViewPage.createEmptyPage();
            if (listRange.isEmpty() && containShare) {
                viewPageInfo.setCapacity(1);
                if (containMainSpeaker && !userHideVideo) {
                    viewPageInfo.setCapacity(2);
                }
            } else {
                viewPageInfo.setCapacity(VIEW_SIZE);
            }
            while (!viewPageInfo.isFull() && !allList.isEmpty()) {
                viewPageInfo.getMediaList().add(allList.remove(0));
            }

            if (listRange.isEmpty()) {
                viewPageInfo.setForwardMediaList(forwardList);
            }

            if (allList.isEmpty()) {
                viewPageInfo.setBackwardMediaList(backwardList);
            }

            listRange.add(viewPageInfo);
        } while (!allList.isEmpty());

        // Every page from the start page on is replaced by the rebuilt range; earlier pages stay
        // untouched.
        List<ViewPage> needRemoveList = new ArrayList<>();
        for (int i = currentPage; i < viewPageList.size(); i++) {
            needRemoveList.add(viewPageList.get(i));
        }
        viewPageList.removeAll(needRemoveList);
        viewPageList.addAll(listRange);

        viewCount = 0;
        for (int i = 0; i < viewPageList.size(); i++) {
            viewCount += viewPageList.get(i).getMediaList().size();
        }

        // Trailing empty pages are dropped, but one page is always kept.
        while (viewPageList.size() > 1 && viewPageList.get(viewPageList.size() - 1).getMediaList().isEmpty()) {
            viewPageList.remove(viewPageList.size() - 1);
        }

        // The parameter shadows the field, so the shown page is clamped through this.currentPage
        // to stay within the possibly shorter list.
        while (this.currentPage >= viewPageList.size()) {
            this.currentPage--;
        }
    }

    @Override
    public synchronized void fetchNextPage() {
        rebuildPageRange(0);
        String[] flagInfo = printPages(viewPageList);
        LogUtil.i(TAG, "ZXCVV fetchNextPage[" + flagInfo[0] + "] " + currentPage + "/" + viewPageList.size() + " " + flagInfo[1]);

        if (currentPage < viewPageList.size() - 1) {
            currentPage++;
            if (!getPage(currentPage).getMediaList().isEmpty()) {
                notifyMediaListChanged();
            }
        }
    }

    @Override
    public synchronized void fetchPrevPage() {
        rebuildPageRange(0);
        String[] flagInfo = printPages(viewPageList);
        LogUtil.i(TAG, "ZXCVV fetchPrevPage[" + flagInfo[0] + "] " + currentPage + " " + viewPageList.size() + " " + flagInfo[1]);

        if (currentPage > 0) {
            currentPage--;
            notifyMediaListChanged();
        }
    }

    /**
     * A null instance or user is treated as a common video and goes through normal placement.
     */
    private boolean isCommonVideo(ViewInstance viewInstance) {
        if (viewInstance == null || viewInstance.getUser() == null) {
            return true;
        }

        CbTangUser user = viewInstance.getUser();

        if (user.isRoleMainSpeaker() || user.isRoleMaster() || user.isMySelf()) {
            return false;
        }

        return true;
    }

    /**
     * The index must already be in range, or get throws. A null slot is filled by inserting a new
     * empty page at that index, which shifts later pages up by one.
     */
    private synchronized ViewPage getPage(int index) {
        ViewPage viewPage = viewPageList.get(index);
        if (viewPage == null) {
            viewPage = new ViewPage();
            viewPage.setMediaList(new ArrayList<ViewInstance>());
            viewPageList.add(index, viewPage);
        }

        return viewPage;
    }

    private ViewPage getLastPage() {
        int size = viewPageList.size();

        if (size > 0) {
            ViewPage lastPage = viewPageList.get(size - 1);
            List<ViewInstance> viewList = lastPage.getMediaList();

            // An empty last page also counts as full here, so a fresh page is appended instead of
            // reusing it.
            boolean lastPageFull = viewList.size() <= 0 || viewList.size() >= lastPage.getCapacity();
            if (lastPageFull) {
                ViewPage viewPage = new ViewPage();
                viewPage.setMediaList(new ArrayList<ViewInstance>());
                viewPageList.add(viewPage);
                return viewPage;
            }

            return lastPage;
        } else {
            ViewPage viewPage = new ViewPage();
            viewPage.setMediaList(new ArrayList<ViewInstance>());
            viewPageList.add(viewPage);
            return viewPage;
        }
    }

    private ViewPage getFirstPage() {
        return viewPageList.get(0);
    }

    /**
     * Returns the total of media-list sizes as element 0 and a text dump as element 1. Each page
     * is written as index-media-forward-backward followed by its forward entries in angle
     * brackets, media entries, then backward entries in square brackets.
     */
    private static String[] printPages(List<ViewPage> viewPageList) {
        String[] flagInfo = new String[2];

        int mediaCount = 0;
        StringBuilder localBuilder = new StringBuilder();
        for (int index = 0; index < viewPageList.size(); index++) {
            ViewPage pageInfo = viewPageList.get(index);
            mediaCount += pageInfo.getMediaList().size();

            localBuilder.append("\n" + index + "-" + pageInfo.getMediaList().size() + "-" + pageInfo.getForwardMediaList().size() + "-" + pageInfo.getBackwardMediaList().size() + "{");

            localBuilder.append("<");
            for (int i = 0; i < pageInfo.getForwardMediaList().size(); i++) {
                localBuilder.append(pageInfo.getForwardMediaList().get(i));
                if (i != pageInfo.getForwardMediaList().size() - 1) {
                    localBuilder.append(", \n");
                }
            }
            localBuilder.append(">\n");

            for (int i = 0; i < pageInfo.getMediaList().size(); i++) {
                localBuilder.append(pageInfo.getMediaList().get(i));
                if (i != pageInfo.getMediaList().size() - 1) {
                    localBuilder.append(", \n");
                }
            }

            localBuilder.append("[");
            for (int i = 0; i < pageInfo.getBackwardMediaList().size(); i++) {
                localBuilder.append(pageInfo.getBackwardMediaList().get(i));
                if (i != pageInfo.getBackwardMediaList().size() - 1) {
                    localBuilder.append(", \n");
                }
            }
            localBuilder.append("]\n");

            localBuilder.append("} ");
        }

        flagInfo[0] = mediaCount + "";
        flagInfo[1] = localBuilder.toString();
        return flagInfo;
    }

    private static String getParticipantOrder() {
        int userSize = MainBusiness.getInstance().getConfUserSize();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < userSize; i++) {
            CbTangUser user = MainBusiness.getInstance().getUserByIndex(i);
            builder.append(user.getUserName() + "-" + user.getRoles());
            if (i != userSize - 1) {
                builder.append(", ");
            }

            // The break follows index 6 and each later multiple of 6, so the first line holds
            // seven users and later lines six.
            if (i != 0 && i % 6 == 0) {
                builder.append("\n");
            }
        }
        return builder.toString();
    }
}
