/*
 * Turns the meeting's synced media list into pages of views and sends the page in view to a
 * MediaListUpdateHandler. The constructor registers with ControlService. Each sync list the
 * service delivers is converted to ViewInstance objects, split into pages by ViewPageHelper and
 * shown from page 0. initList only asks the service to send the list again. viewPageList and
 * currentPage are the state that paging, hideVideo and user updates all read and change.
 * addUpdateHandler must be called before the first list arrives, because each notification calls
 * the handler directly.
 */
package com.cydelix.tangmeeting.meeting.control;

import androidx.annotation.NonNull;

import com.cydelix.client.bean.CbTangUser;
import com.cydelix.client.tangsdkwapper.MainBusiness;
import com.cydelix.tangmeeting.meeting.pool.IPoolMode;
import com.cydelix.tangmeeting.meeting.pool.MediaListUpdateHandler;
import com.cydelix.tangmeeting.meeting.pool.ViewInstance;
import com.cydelix.tangmeeting.meeting.pool.ViewPage;
import com.cydelix.tangmeeting.meeting.pool.ViewPageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 主控sync分页模式
 */
public class MasterControlPoolMode implements IPoolMode {

    /**
     * Pages built by ViewPageHelper from the last sync list. The whole list is replaced on each
     * update, while hideVideo and updateViewConfig change the pages inside it.
     */
    private List<ViewPage> viewPageList = new ArrayList<>();
    private MediaListUpdateHandler handler;
    /**
     * Index into viewPageList of the page shown; reset to 0 whenever a new list arrives.
     */
    private int currentPage = 0;
    /**
     * Layout of the page last sent to the handler, as computed by
     * ViewPageHelper.calculateLayoutType.
     */
    private int currentLayout = 1;
    /**
     * Once hideVideo sets it, nothing here clears it, and it is passed to ViewPageHelper on every
     * later sync so repaging keeps the hidden state.
     */
    private boolean userHideVideo = false; //true的时候会隐藏视频流

    public MasterControlPoolMode() {
        //注册控制service的回调
        ControlService.getService().registerCallback(new ControlServiceCallback() {
            @Override
            public void onSyncListChanged(List<SyncModel.MediaModel> list) {
                //原sync数据格式是MediaModel，转换为PoolMode能直接使用的ViewInstance
                List<ViewInstance> instances = convertViewInstance(list);
                addMedias(instances);
            }
        });
    }

    @Override
    public void initList() {
        //主动请求sync数据
        ControlService.getService().refreshSyncList();
    }

    /**
     * Maps each sync MediaModel to a ViewInstance carrying its user ID, group ID and media type,
     * plus the user that MainBusiness looks up by that ID. Output order follows the input list,
     * and the model's mobileIndex is not carried over.
     */
    private List<ViewInstance> convertViewInstance(List<SyncModel.MediaModel> list) {
        List<ViewInstance> instances = new ArrayList<>();
        for (SyncModel.MediaModel media : list) {
            long userId = media.getUserId();
            long groupId = media.getGroupId();
            int type = media.getType();

            CbTangUser user = MainBusiness.getInstance().getUserByID(userId);

            ViewInstance.ViewInstanceBuilder builder = new ViewInstance.ViewInstanceBuilder()
                    .setUserId(userId)
                    .setUser(user)
                    .setType(type)
                    .setGroupId(groupId);
            instances.add(builder.build());
        }
        return instances;
    }

    @Override
    public void addMedias(List<ViewInstance> list) {
        //使用静态工具方法将list转ViewPage
        List<ViewPage> pages = ViewPageHelper.constructViewPageList(list, userHideVideo);
        viewPageList.clear();
        viewPageList.addAll(pages);
        // A new list always starts from the first page, so the page position from before the sync
        // is lost.
        currentPage = 0;

        //回调通知外部调用者数据变化了
        notifyMediaListChanged();
    }

    /**
     * Sends the handler a fresh ViewPage holding a copy of the current page's media list, so the
     * handler cannot change viewPageList through it. The layout is recomputed from that copy and
     * kept in currentLayout.
     */
    private void notifyMediaListChanged() {
        ViewPage viewPage = new ViewPage();
        List<ViewInstance> instanceList = new ArrayList<>(viewPageList.get(currentPage).getMediaList());
        viewPage.setMediaList(instanceList);
        currentLayout = updateLayoutType(instanceList);
        viewPage.setLayout(currentLayout);
        handler.onMediaListChanged(viewPage);
    }

    /**
     * Shrinks the current page to one item and pushes the rest forward. For example, with page 0
     * holding [A,B,C,D] and page 1 holding [E,F] at capacity 4, the loop moves B (the item at page
     * 0's new capacity index 1) to the front of page 1, giving [A,C,D] and [B,E,F]. Page 1 is then
     * within capacity, so the loop stops.
     */
    @Override
    public void hideVideo(ViewInstance instance) {
        userHideVideo = true;
        ViewPage viewPage = viewPageList.get(currentPage);
        // When the page holds one item or none, nothing moves, but the page is still re-sent to
        // the handler.
        if (viewPage.getMediaList().size() > 1) {
            ViewInstance instance1 = viewPage.getMediaList().get(1);
            viewPage.setCapacity(1);//主动隐藏后当前页的容量变为1
            if (viewPageList.size() > 1) {
                //每页溢出的一项依次挪到下一页的开头
                for (int i = currentPage, length = viewPageList.size() - 1; i < length; i++) {
                    ViewPage page = viewPageList.get(i);
                    ViewPage nextPage = viewPageList.get(i + 1);
                    nextPage.getMediaList().add(0, page.getMediaList().get(page.getCapacity()));
                    page.getMediaList().remove(page.getCapacity());
                    if (nextPage.getMediaList().size() <= nextPage.getCapacity()) {
                        break;
                    }
                }

                // If the shift overflowed the last page, the last page's item at its capacity
                // index moves to a new page appended at the end.
                ViewPage lastPage = viewPageList.get(viewPageList.size() - 1);
                if (lastPage.getMediaList().size() > lastPage.getCapacity()) {
                    ViewPage newPage = ViewPage.createEmptyPage();
                    newPage.getMediaList().add(lastPage.getMediaList().get(lastPage.getCapacity()));
                    lastPage.getMediaList().remove(lastPage.getCapacity());
                    viewPageList.add(newPage);
                }
            } else {
                // Only one page exists, so the second item is moved out to a new page of its own.
                viewPage.getMediaList().remove(instance1);
                ViewPage newPage = ViewPage.createEmptyPage();
                newPage.getMediaList().add(instance1);
                viewPageList.add(newPage);
            }
        }

        notifyMediaListChanged();
    }

    @Override
    public void addUpdateHandler(MediaListUpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public int updateLayoutType(List<ViewInstance> list) {
        return ViewPageHelper.calculateLayoutType(list);
    }

    @Override
    public ViewPage addMedia(@NonNull ViewInstance instance) {
        return null;
    }

    @Override
    public ViewPage addViewInstanceManual(ViewInstance instance) {
        return null;
    }

    @Override
    public void changeMediaPosition(ViewInstance from, ViewInstance to) {
        //主控没有此功能
    }

    @Override
    public ViewPage changeLayoutType(ViewInstance instance) {
        return null; //sync暂不支持此操作
    }

    @Override
    public ViewPage removeMedia(@NonNull ViewInstance instance) {
        return null;
    }

    /**
     * True only when more than one page exists and currentPage is not the last.
     */
    @Override
    public boolean canLoadNextPage() {
        if (viewPageList.size() <= 1) return false;
        if (currentPage < viewPageList.size() - 1) {
            return true;
        }
        return false;
    }

    /**
     * Always reports false, whatever currentPage is.
     */
    @Override
    public boolean canLoadPrevPage() {
        return false;
    }

    /**
     * Replaces the user object on the first instance per page whose user ID matches. The break
     * ends the inner loop only, so every page is still checked. Only a match on the current page
     * is flagged updated and triggers a notification; matches on other pages are refreshed without
     * one.
     */
    @Override
    public void updateViewConfig(CbTangUser tangUser) {
        boolean needNotifyChange = false;
        if (this.viewPageList.size() > 0) {
            for (int i = 0; i < viewPageList.size(); i++) {
                ViewPage viewPage = viewPageList.get(i);
                if (!viewPage.getMediaList().isEmpty()) {
                    int size = viewPage.getMediaList().size();
                    for (int j = 0; j < size; j++) {
                        ViewInstance viewInstance = viewPage.getMediaList().get(j);
                        if (viewInstance.getUserId() == tangUser.getUserId()) {
                            viewInstance.setUser(tangUser);
                            if (i == currentPage) {
                                viewInstance.setUpdated(true);
                                needNotifyChange = true;
                            }
                            break;
                        }
                    }
                }
            }
        }

        //需要通知变化
        if (needNotifyChange) {
            notifyMediaListChanged();
        }
    }

    /**
     * Does nothing on the last page; otherwise advances one page and re-sends.
     */
    @Override
    public void fetchNextPage() {
        if (currentPage < viewPageList.size() - 1) {
            currentPage++;

            notifyMediaListChanged();
        }
    }

    @Override
    public void fetchPrevPage() {
        if (currentPage > 0) {
            currentPage--;

            notifyMediaListChanged();
        }
    }

    /**
     * Counts only the current page's items, not the whole list.
     */
    @Override
    public int getMediaCount() {
        if (viewPageList.isEmpty()) {
            return 0;
        }
        return viewPageList.get(currentPage).getMediaList().size();
    }

    @Override
    public int getRealMediaCount() {
        return getMediaCount();
    }

    /**
     * Looks only at the first item of page 0, whatever page is shown.
     */
    @Override
    public boolean containShareInstance() {
        if (viewPageList.isEmpty()) {
            return false;
        }
        return viewPageList.get(0).getMediaList().size() > 0 && viewPageList.get(0).getMediaList().get(0).isShare();
    }

    @Override
    public void notifyConferenceVips(List<Long> list) {

    }

    @Override
    public void release() {

    }
}
