/*
 * Splits an ordered list of view instances into pages and chooses a grid layout code for each
 * page. constructViewPageList walks the list once, filling each page up to its capacity. A leading
 * share gets a first page of its own, and the second instance joins it only when that instance is
 * the main speaker and users are not hidden. calculateLayoutType maps a page's instance count to a
 * layout number and sets each instance's view mode. updateViewPageCapacity applies the same share
 * rule to an existing page.
 */
package com.cydelix.tangmeeting.meeting.pool;

import com.cydelix.net.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p><b>描述：</b> 构建视频页的算法 </p>
 */

public class ViewPageHelper {

    /**
     * 分配最终展示的窗口数组
     *
     * @return 窗口数组信息
     */
    public static List<ViewPage> constructViewPageList(List<ViewInstance> viewInstances, boolean isUserHide) {
        List<ViewPage> viewPageList = new ArrayList<>();
        int size = viewInstances.size();
        LogUtil.i("ViewPageHelper", "constructViewPageList instances=" + size + " isUserHide=" + isUserHide);
        if (size > 0) {
            // Only the first instance is checked, so a share anywhere else in the list is paged
            // like a video.
            boolean isFirstShare = !viewInstances.get(0).isVideo();
            int index = 0, page = 0;
            //分页展示的窗口上限，超出部分放入最后一页的后备列表
            int pageLimit = isFirstShare ? 26 : 25;
            outer:
            while (index < size) {
                // Example with a leading share, the main speaker second and users shown: page 0
                // takes 2 and each later page takes 6, so 10 instances give pages of 2, 6 and 2.
                int pageVideoLimit = page == 0 && isFirstShare ?
                        (viewInstances.size() > 1 && viewInstances.get(1).isMainSpeaker() && !isUserHide ?
                                ViewPage.CAPACITY_WITH_SHARE :
                                ViewPage.CAPACITY_ONLY_SHARE) :
                        ViewPage.CAPACITY_ONLY_VIDEO;
                ViewPage viewPage = ViewPage.createEmptyPage();
                viewPage.setCapacity(pageVideoLimit);
                for (int i = 0; i < pageVideoLimit && index < size; i++) {
                    viewPage.getMediaList().add(viewInstances.get(index));
                    index++;
                    // Stops as soon as pageLimit instances are placed and adds the partly filled
                    // page here, because the normal add below is skipped. With no share, a limit
                    // of 25 gives four pages of 6 and a fifth page of 1.
                    if (index >= pageLimit) {
                        viewPageList.add(viewPage);
                        break outer;
                    }
                }
                LogUtil.i("ViewPageHelper", "constructViewPageList page=" + page + " media=" + viewPage.getMediaList().size());
                viewPageList.add(viewPage);
                page++;
            }
            // Instances past the limit appear on no page and are parked on the last page's
            // backward list; for example, 30 videos leave 5 there.
            if (size > pageLimit) {
                viewPageList.get(viewPageList.size() - 1).getBackwardMediaList().addAll(viewInstances.subList(pageLimit, size));
            }
            return viewPageList;
        } else {
            // An empty input still yields one empty page, so every call returns at least one page.
            viewPageList.add(ViewPage.createEmptyPage());
            return viewPageList;
        }
    }

    /**
     * Returns a layout code by count: 1 for a single instance; 2 for a pair led by a video; 7 for
     * a pair led by a share; 4 for three or four; 9 for five or six. For zero or more than six it
     * returns 0 and changes no view mode.
     */
    public static int calculateLayoutType(List<ViewInstance> viewInstances) {
        switch (viewInstances.size()) {
            case 1:
                viewInstances.get(0).setViewMode(1);
                return 1;
            case 2:
                if (viewInstances.get(0).isVideo()) {
                    for (ViewInstance viewInstance : viewInstances) {
                        viewInstance.setViewMode(2);
                    }
                    return 2;
                } else {
                    viewInstances.get(0).setViewMode(1);
                    viewInstances.get(1).setViewMode(3);
                    return 7;
                }
            case 3:
            case 4:
                for (ViewInstance viewInstance : viewInstances) {
                    viewInstance.setViewMode(2);
                }
                return 4;
            case 5:
            case 6:
                for (ViewInstance viewInstance : viewInstances) {
                    viewInstance.setViewMode(2);
                }
                return 9;
        }
        return 0;
    }

    /**
     * Applies constructViewPageList's first-page capacity rule to any page led by a share and
     * gives 6 to any other page. A page with nothing shown keeps its capacity, and the media list
     * must not be null.
     */
    public void updateViewPageCapacity(ViewPage viewPage, boolean isUserHide) {
        if (viewPage.getMediaList().size() > 0) {
            if (viewPage.getMediaList().get(0).isShare()) {
                viewPage.setCapacity(viewPage.getMediaList().size() > 1 && viewPage.getMediaList().get(1).isMainSpeaker() && !isUserHide ?
                        ViewPage.CAPACITY_WITH_SHARE :
                        ViewPage.CAPACITY_ONLY_SHARE);
            } else {
                viewPage.setCapacity(ViewPage.CAPACITY_ONLY_VIDEO);
            }
        }
    }
}
