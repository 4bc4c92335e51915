/*
 * Models one page of the meeting view grid. The media list holds the instances shown on the page,
 * while the forward and backward lists hold instances kept off the page before and after it.
 * Capacity is the number of shown instances that makes the page full. ViewPageHelper sets it to 1
 * or 2 for a share-led first page and to 6 otherwise. createEmptyPage is the builder that gives a
 * usable page, because the plain constructor leaves the media list null.
 */
package com.cydelix.tangmeeting.meeting.pool;

import java.util.ArrayList;
import java.util.List;

/**
 * <p><b>描述：</b> 视频页面的数据结构 </p>
 */

public class ViewPage {
    /**
     * These are the capacities for a share alone on a page, a share paired with the main speaker,
     * and a page of videos only.
     */
    public static final int CAPACITY_ONLY_SHARE = 1;
    public static final int CAPACITY_WITH_SHARE = 2;
    public static final int CAPACITY_ONLY_VIDEO = 6;

    /**
     * 页面布局类型
     */
    private int layout = 0x01;

    /**
     * 页面内容的容量
     */
    private int capacity = CAPACITY_ONLY_VIDEO;

    /**
     * 页面内的视频容器，按添加顺序排列
     */
    private List<ViewInstance> mediaList;

    /**
     * 未展示的视频(向前加入优先级)
     */
    private List<ViewInstance> forwardMediaList;
    /**
     * 未展示的视频(向后加入优先级)
     */
    private List<ViewInstance> backwardMediaList;

    /**
     * Only the two side lists are created here, so the media list stays null until it is set.
     * firstMedia, lastMedia and isFull cope with that, but getFullMediaList and
     * removeFullMediaList need the media list set first.
     */
    public ViewPage() {
        this.forwardMediaList = new ArrayList<>();
        this.backwardMediaList = new ArrayList<>();
    }

    public ViewInstance firstMedia() {
        return (mediaList != null && !mediaList.isEmpty()) ? mediaList.get(0) : null;
    }

    public ViewInstance lastMedia() {
        return (mediaList != null && !mediaList.isEmpty()) ? mediaList.get(mediaList.size() - 1) : null;
    }

    /**
     * Returns a new list in forward, shown, backward order, so adding to or removing from it
     * leaves the page's own lists unchanged.
     */
    public List<ViewInstance> getFullMediaList() {
        List<ViewInstance> viewInstances = new ArrayList<>();
        viewInstances.addAll(getForwardMediaList());
        viewInstances.addAll(getMediaList());
        viewInstances.addAll(getBackwardMediaList());
        return viewInstances;
    }

    /**
     * Clears the page's own lists in place, so anyone still holding one of them sees it empty
     * afterwards.
     */
    public void removeFullMediaList() {
        getForwardMediaList().clear();
        getMediaList().clear();
        getBackwardMediaList().clear();
    }


    public List<ViewInstance> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<ViewInstance> mediaList) {
        this.mediaList = mediaList;
    }

    public List<ViewInstance> getForwardMediaList() {
        return forwardMediaList;
    }

    public void setForwardMediaList(List<ViewInstance> forwardMediaList) {
        this.forwardMediaList = forwardMediaList;
    }

    public List<ViewInstance> getBackwardMediaList() {
        return backwardMediaList;
    }

    public void setBackwardMediaList(List<ViewInstance> backwardMediaList) {
        this.backwardMediaList = backwardMediaList;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getCapacity() {
        return capacity;
    }

    /**
     * A page with no media list is never full. For example, capacity 2 with two shown instances
     * counts as full.
     */
    public boolean isFull() {
        if (mediaList != null) {
            return mediaList.size() >= capacity;
        }
        return false;
    }

    @Override
    public String toString() {
        // Prints only the shown list and the layout; the side lists and capacity are left out.
        return "MediaListConfig{" +
                "mediaList=" + mediaList +
                ", layout=" + layout +
                '}';
    }

    public static ViewPage createEmptyPage() {
        ViewPage viewPage = new ViewPage();
        viewPage.setMediaList(new ArrayList<ViewInstance>());
        return viewPage;
    }
}
