/*
 * Splits an ordered list of tiles into ViewPage objects and chooses each page's layout and
 * per-tile view modes. The two construct methods set page capacities and treat a share in first
 * place specially. calculateLayoutType then trims a page to its capacity, writes viewMode into the
 * shared ViewInstance objects and returns a PoolLayoutType code. For portrait six-slot grids it
 * pads the page with placeholders from a static cache, so the same placeholder objects recur
 * across pages and calls.
 */
package com.cydelix.meeting.pool;

import android.util.SparseArray;

import com.sellelor.common.utils.LogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ViewPageHelper {

    /**
     * Static cache of placeholders keyed by slot position; nothing in this class removes entries.
     */
    private static SparseArray<ViewInstance> holderList = new SparseArray<>();

    /**
     * 计算列表的布局方式
     * 例如：横屏、竖屏、float、列表，栅格布局
     */
    public static int calculateLayoutType(ViewPage page, boolean isLandscape) {
        // Changes the page as well as returning a code: it overwrites view modes, cuts an
        // oversized list and pads portrait grids.
        List<ViewInstance> pageMedias = page.getMediaList();
        int size = pageMedias.size();
        int layout = PoolLayoutType.FULLSCREEN;

        // An empty page gets 0, not FULLSCREEN, and is left untouched.
        if (size <= 0) {
            return 0;
        }

        // Forced layout ignores size and orientation: tile 0 is LARGE, the rest are SMALL, the
        // layout is LIST_4, and nothing is trimmed or padded.
        if (page.isForceLayout()) {
            for (ViewInstance ins : pageMedias) {
                ins.setViewMode(ViewInstance.ViewMode.SMALL);
            }
            ViewInstance ins = pageMedias.get(0);
            ins.setViewMode(ViewInstance.ViewMode.LARGE);
            layout = PoolLayoutType.LIST_4;
        } else {

            // Trims before choosing; e.g. 4 tiles on a page of capacity 2 keep the first 2 and are
            // laid out as a pair. setMediaList copies the subList, so the page no longer depends
            // on the old list.
            if (size > page.getCapacity()) {
                LogUtil.i("PoolContainer", "size over capacity !!!");
                size = page.getCapacity();
                page.setMediaList(page.getMediaList().subList(0, page.getCapacity()));
                pageMedias = page.getMediaList();
            }

            ViewInstance ins = pageMedias.get(0);

            // Portrait: 1 to 6 non-share tiles use the six-slot AVERAGE_6 grid. A share alone is
            // FULLSCREEN. When a share is among two tiles, tile 0 goes full screen and tile 1
            // floats, even if the share is tile 1.
            if (!isLandscape) {
                switch (size) {
                    case 6:
                    case 5:
                    case 4:
                    case 3: {
                        for (ViewInstance in : pageMedias) {
                            in.setViewMode(ViewInstance.ViewMode.AVERAGE);
                        }
                        layout = PoolLayoutType.AVERAGE_6;
                        break;
                    }
                    case 2: {
                        ViewInstance ins1 = pageMedias.get(1);
                        if (ins.isShare() || ins1.isShare()) {
                            pageMedias.get(0).setViewMode(ViewInstance.ViewMode.FULLSCREEN);
                            pageMedias.get(1).setViewMode(ViewInstance.ViewMode.FLOAT);
                            layout = PoolLayoutType.AVERAGE_FLOAT_2;
                        } else {
                            for (ViewInstance in : pageMedias) {
                                in.setViewMode(ViewInstance.ViewMode.AVERAGE);
                            }
                            layout = PoolLayoutType.AVERAGE_6;
                        }
                        break;
                    }
                    case 1: {
                        if (ins.isShare()) {
                            pageMedias.get(0).setViewMode(ViewInstance.ViewMode.FULLSCREEN);
                            layout = PoolLayoutType.FULLSCREEN;
                        } else {
                            ins.setViewMode(ViewInstance.ViewMode.AVERAGE);
                            layout = PoolLayoutType.AVERAGE_6;
                        }
                        break;
                    }
                    // Reached only when the capacity is above 6 and more than 6 tiles remain; the
                    // result is 0.
                    default: {
                        layout = 0;
                        break;
                    }
                }
            } else {
                // Landscape: 3 or 4 tiles use the four-slot grid, 5 or 6 use AVERAGE_6, two
                // non-share tiles use AVERAGE_2, and a single tile is full screen whether or not
                // it is a share.
                switch (size) {
                    case 4:
                    case 3: {
                        for (ViewInstance in : pageMedias) {
                            in.setViewMode(ViewInstance.ViewMode.AVERAGE);
                        }
                        layout = PoolLayoutType.AVERAGE_4;
                        break;
                    }
                    case 6:
                    case 5: {
                        for (ViewInstance in : pageMedias) {
                            in.setViewMode(ViewInstance.ViewMode.AVERAGE);
                        }
                        layout = PoolLayoutType.AVERAGE_6;
                        break;
                    }
                    case 2: {
                        ViewInstance ins1 = pageMedias.get(1);
                        if (ins.isShare() || ins1.isShare()) {
                            pageMedias.get(0).setViewMode(ViewInstance.ViewMode.FULLSCREEN);
                            pageMedias.get(1).setViewMode(ViewInstance.ViewMode.FLOAT);
                            layout = PoolLayoutType.AVERAGE_FLOAT_2;
                        } else {
                            for (ViewInstance in : pageMedias) {
                                in.setViewMode(ViewInstance.ViewMode.AVERAGE);
                            }
                            layout = PoolLayoutType.AVERAGE_2;
                        }
                        break;
                    }
                    case 1: {
                        pageMedias.get(0).setViewMode(ViewInstance.ViewMode.FULLSCREEN);
                        layout = PoolLayoutType.FULLSCREEN;
                        break;
                    }
                    default: {
                        layout = 0;
                        break;
                    }
                }
            }
        }

        // 竖屏栅格布局时用占位视图填满6个窗口
        if (!isLandscape && layout == PoolLayoutType.AVERAGE_6 && pageMedias.size() < 6) {
            // Adds 6 - size placeholders from position 0 upward; e.g. 2 tiles get holders 0 to 3,
            // making 6. pageMedias is the page's live list, so the padding lands in the page
            // itself.
            for (int i = 0; i < (6 - size); i++) {
                ViewInstance ins = getHolderViewInstance(i);
                pageMedias.add(ins);
            }
        }

        return layout;
    }

    /**
     * 分页关系，首页容量由windowNum决定（1为6个，否则4个），首个为共享时首页2个，其余页最多6个
     */
    public static CopyOnWriteArrayList<ViewPage> constructSyncViewPageList(CopyOnWriteArrayList<ViewInstance> medias, int windowNum) {
        // Only the first tile decides the share case. E.g. 9 tiles with windowNum 2 and a video
        // first give pages of 4 and 5; with a share first they give 2, 6 and 1. Pages hold the
        // same ViewInstance objects as medias.
        CopyOnWriteArrayList<ViewPage> lists = new CopyOnWriteArrayList<>();

        int size = medias.size();

        // Empty input still yields one empty page, so callers always get at least one page.
        if (size <= 0) {
            // 没有任何数据，占位
            ViewPage page = ViewPage.createEmptyPage();
            lists.add(page);
            return lists;
        }

        int capacity = windowNum == 1 ? ViewPage.CAPACITY_ONLY_VIDEO : ViewPage.CAPACITY_ONLY_VIDEO_4;

        int tmpPage = 0;
        int flag = 0;
        ViewInstance ins = medias.get(flag);

        boolean isFirstShare = ins.isShare();
        // flag walks medias once, each pass filling one page up to its capacity, so only the last
        // page can be short.
        while (flag < size) {
            if (tmpPage == 0) {
                if (isFirstShare) {
                    capacity = ViewPage.CAPACITY_WITH_SHARE;
                }
            } else {
                capacity = ViewPage.CAPACITY_ONLY_VIDEO;
            }
            ViewPage page = ViewPage.createEmptyPage();
            page.setCapacity(capacity);
            int count = 0;
            while (count < capacity && flag < size) {
                ViewInstance instance = medias.get(flag);
                page.getMediaList().add(instance);
                flag++;
                count++;
            }
            lists.add(page);
            tmpPage++;
        }

        return lists;
    }

    /**
     * 分页关系，每页最多6个；首个为共享时首页只放共享
     */
    public static CopyOnWriteArrayList<ViewPage> constructViewPageList(CopyOnWriteArrayList<ViewInstance> medias, boolean isLandscape) {
        // E.g. 8 tiles give pages of 1, 6 and 1 when the first is a share, and 6 and 2 otherwise.
        CopyOnWriteArrayList<ViewPage> lists = new CopyOnWriteArrayList<>();

        int size = medias.size();

        // Gives the same single empty page as the sync variant.
        if (size <= 0) {
            // 没有任何数据，占位
            ViewPage page = ViewPage.createEmptyPage();
            lists.add(page);
            return lists;
        }

        // 首页有共享的专门处理
        int INT_CAPACITY_ONLY_VIDEO = ViewPage.CAPACITY_ONLY_VIDEO;

        int tmpPage = 0;
        int flag = 0;
        ViewInstance ins = medias.get(flag);

        boolean isFirstShare = ins.isShare();
        while (flag < size) {
            int capacity = INT_CAPACITY_ONLY_VIDEO;

            // 第一页，有共享的专门处理
            if (tmpPage == 0 && isFirstShare) {
                capacity = ViewPage.CAPACITY_ONLY_SHARE;
            }

            ViewPage page = ViewPage.createEmptyPage();
            page.setCapacity(capacity);

            int count = 0;
            while (count < capacity && flag < size) {
                ViewInstance instance = medias.get(flag);
                page.getMediaList().add(instance);
                flag++;
                count++;
            }

            lists.add(page);
            tmpPage++;
        }

        return lists;
    }

    /**
     * 获取指定位置的占位视图，已创建的会复用
     * @param position 位置
     * @return viewInstance
     */
    public static ViewInstance getHolderViewInstance(int position) {
        // Creates one placeholder per position on first use, with groupId equal to the position;
        // later calls return that same object, so one placeholder can sit on several pages at
        // once.
        ViewInstance viewInstance = holderList.get(position);

        if (viewInstance == null) {
            viewInstance = ViewInstance.newHolderInstance(position);
            holderList.put(position, viewInstance);
        }
        return viewInstance;
    }


    /**
     * 修改page对应的容量
     */
    public void updateViewPageCapacity(ViewPage viewPage, boolean isLandscape) {
        // Sets capacity 2 (the share-led value) when tile 0 is a share and 6 otherwise; an empty
        // page keeps its capacity.
        List<ViewInstance> viewInstanceList = viewPage.getMediaList();
        int size = viewInstanceList.size();
        if (size > 0) {
            if (viewInstanceList.get(0).isShare()) {
                viewPage.setCapacity(2);
            } else {
                viewPage.setCapacity(6);
            }
        }
    }
}
