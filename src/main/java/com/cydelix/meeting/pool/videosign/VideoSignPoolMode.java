/*
 * Pool mode for the video sign-in screen, holding at most two entries. Slot 0 is a full-screen
 * view of the user being signed in, or a placeholder; slot 1 is an optional floating view of the
 * local user's own video. addViewInstanceManual rebuilds the list, while addMedia and removeMedia
 * only act on entries matching slot 0's user or the local user. Every change goes through
 * notifyMediaListChanged, which snapshots the list into a ViewPage with a layout code for the
 * handler, so addUpdateHandler must be called before any change. Paging, position and sync methods
 * do nothing.
 */
package com.cydelix.meeting.pool.videosign;

import com.cydelix.meeting.pool.IPoolMode;
import com.cydelix.meeting.pool.MediaListUpdateHandler;
import com.cydelix.meeting.pool.ViewInstance;
import com.cydelix.meeting.pool.ViewInstanceInitializer;
import com.cydelix.meeting.pool.ViewPage;
import com.cydelix.service.bean.GNetUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Description  :视频签到poolMode
 */
public class VideoSignPoolMode implements IPoolMode {

    private List<ViewInstance> instances = new ArrayList<>();
    private MediaListUpdateHandler handler;
    //用户手动关闭视频
    private boolean userClosedVideo = false;
    /**
     * Last layout code computed by notifyMediaListChanged: 1, 7 or 0.
     */
    private int currentLayout;

    @Override
    public boolean acceptSelfDesktop() {
        return false;
    }

    @Override
    public void addMedias(List<ViewInstance> mediaList) {

    }

    @Override
    public ViewPage addMedia(ViewInstance viewInstance) {
        GNetUser mySelf = getMySelf();
        GNetUser user = viewInstance.getUser();
        long myId = mySelf.getUserId();

        // With an empty list nothing is added, so initList or addViewInstanceManual must run
        // first. If the incoming user is both slot 0's user and the local user, the slot 0
        // replacement branch wins.
        if (instances.size() == 0) {
            return null;
        } else {
            //既不是当前签到用户也不是自己，忽略
            if (instances.get(0).getUserId() == user.getUserId() || user.getUserId() == myId) {
                //如果存在，则替换
                if (instances.get(0).getUserId() == user.getUserId()) {
                    // The copy is made from viewInstance, so fields of the incoming instance are
                    // applied to slot 0; slot 0 keeps its own view mode.
                    ViewInstance copy = ViewInstance.copy(viewInstance);
                    copy.setViewMode(instances.get(0).getViewMode());
                    instances.set(0, copy);
                } else {
                    //是自己的视频
                    if (user.getUserId() == getMySelf().getUserId()) {
                        // Receiving the local video again undoes an earlier hideVideo.
                        userClosedVideo = false;
                        ViewInstance myVideo = new ViewInstance.ViewInstanceBuilder()
                                .setUserId(user.getUserId())
                                .setUser(user)
                                .setType(1)
                                .setViewMode(ViewInstance.ViewMode.FLOAT)
                                .build();
                        // Replacing slot 1 instead of appending keeps the list at two entries at
                        // most.
                        if (instances.size() == 2) {
                            instances.set(1, myVideo);
                        } else {
                            instances.add(myVideo);
                        }
                    }
                }
                notifyMediaListChanged();
            }
            return null;
        }
    }

    @Override
    public void changeMediaPosition(ViewInstance viewInstance, ViewInstance dest) {

    }

    @Override
    public void fetchNextPage() {

    }

    @Override
    public void fetchPrevPage() {

    }

    @Override
    public boolean canLoadPrevPage() {
        return false;
    }

    @Override
    public boolean canLoadNextPage() {
        return false;
    }

    @Override
    public void changeLayoutType(ViewInstance viewInstance) {

    }

    @Override
    public void updateViewConfig(GNetUser user) {

    }

    @Override
    public void sendSyncMessage(boolean full) {

    }

    //设置handle
    @Override
    public void addUpdateHandler(MediaListUpdateHandler handler) {
        this.handler = handler;
    }

    //初始化
    @Override
    public void initList(ViewInstanceInitializer builder) {
        // The builder argument is not used; the list is seeded from a fresh ViewInstance through
        // addViewInstanceManual.
        ViewInstance init = new ViewInstance();
        addViewInstanceManual(init);
    }

    @Override
    public void switchView() {

    }

    //用户手动操作变化
    @Override
    public ViewPage addViewInstanceManual(ViewInstance viewInstance) {
        GNetUser user = viewInstance.getUser();
        List<ViewInstance> result = new ArrayList<>();

        GNetUser mySelf = getMySelf();
        ViewInstance initViewInstance;
        // Slot 0 shows the given user full screen when the local user is not a common-role
        // participant, or is that user; otherwise it is a placeholder with id -1 and type -2. The
        // type is 1 when the user shares video and -1 when not.
        if (null != user && (!mySelf.isRoleCommon() || user.getUserId() == mySelf.getUserId())) {
            initViewInstance = new ViewInstance.ViewInstanceBuilder()
                    .setUserId(user.getUserId())
                    .setUser(user)
                    .setViewMode(ViewInstance.ViewMode.FULLSCREEN)
                    .build();
            if (user.isVideoShare()) {
                initViewInstance.setType(1);
            } else {
                //其他人的操作
                initViewInstance.setUser(user);
                initViewInstance.setType(-1);
            }
        } else {
            initViewInstance = new ViewInstance.ViewInstanceBuilder()
                    .setViewMode(ViewInstance.ViewMode.FULLSCREEN)
                    .setUserId(-1)
                    .setType(-2)
                    .build();
        }
        result.add(initViewInstance);

        //自己开着摄像头且未手动关闭时，追加自己的视频
        if (null == user || user.getUserId() != mySelf.getUserId()) {
            if ((mySelf.isVideoShare() && !userClosedVideo)) {
                ViewInstance registerView = new ViewInstance.ViewInstanceBuilder()
                        .setUserId(mySelf.getUserId())
                        .setUser(mySelf)
                        .setType(1)
                        .setViewMode(ViewInstance.ViewMode.FLOAT)
                        .build();
                result.add(registerView);
            }
        }
        // The list is replaced as a whole, not merged with the previous entries.
        instances.clear();
        instances.addAll(result);
        notifyMediaListChanged();
        return null;
    }


    /**
     * 手动隐藏id视频入口
     *
     * @param viewInstance 界面的类型
     */
    @Override
    public void hideVideo(ViewInstance viewInstance) {
        // The flag is set before removal, so later rebuilds leave out the local video.
        userClosedVideo = true;
        removeMedia(viewInstance);
    }

    /**
     * 移除
     *
     * @param instance
     */
    @Override
    public ViewPage removeMedia(ViewInstance instance) {
        GNetUser user = instance.getUser();
        long myId = getMySelf().getUserId();
        if (instances.size() == 0) {
            return null;
        } else {
            //既不是当前签到用户也不是自己，忽略
            if (instances.get(0).getUserId() == user.getUserId() || user.getUserId() == myId) {
                // Slot 0 is not removed: a copy keeps its user and view mode and only changes its
                // type to -1, so the full-screen slot stays in place.
                if (instances.get(0).getUserId() == user.getUserId()) {
                    ViewInstance copy = ViewInstance.copy(instances.get(0));
                    copy.setType(-1);
                    instances.set(0, copy);
                } else {
                    //是自己的视频
                    if (user.getUserId() == getMySelf().getUserId() && instances.size() > 1) {
                        instances.remove(1);
                    }
                }
                notifyMediaListChanged();
            }
            return null;
        }
    }

    @Override
    public void release() {
        // The list is cleared without notifying the handler, and the handler reference is kept.
        instances.clear();
    }

    @Override
    public void refresh(ViewInstanceInitializer builder) {

    }

    @Override
    public int getRealMediaCount() {
        // Returns the number of entries held, while getMediaCount always returns 0.
        return instances.size();
    }

    @Override
    public int getMediaCount() {
        return 0;
    }

    @Override
    public boolean containShareInstance() {
        return false;
    }

    @Override
    public void notifyConferenceVips(List<Long> vips) {

    }

    @Override
    public int updateLayoutType(ViewPage instance) {
        // This local variable shadows the field, so the count is taken from the page passed in.
        // One entry gives 1, two give 7, and any other count, including empty, gives 0.
        List<ViewInstance> instances = instance.getMediaList();
        if (instances.size() == 1) {
            return 1;
        } else {
            if (instances.size() == 2) {
                return 7;
            } else {
                return 0;
            }
        }
    }

    private GNetUser getMySelf() {
        return null;

    }

    private void notifyMediaListChanged() {
        //构造ViewPage
        ViewPage viewPage = new ViewPage();
        // The copy keeps the page handed to the handler from changing when instances is changed
        // later.
        viewPage.setMediaList(new ArrayList<>(instances));
        int result = updateLayoutType(viewPage);
        currentLayout = result;
        viewPage.setLayout(currentLayout);
        handler.onMediaListChanged(viewPage);
    }
}
