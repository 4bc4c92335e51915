/*
 * Holds one page of pool tiles with its chosen layout, a capacity limit, and reverse and
 * force-layout flags. setMediaList copies whatever it receives into a CopyOnWriteArrayList, so the
 * page never aliases a caller's list, and iteration tolerates concurrent edits. equals compares
 * the flags, capacity and each slot through ViewInstance.isSame; hashCode hashes the list through
 * ViewInstance.hashCode, which stays consistent because isSame implies the same type and groupId.
 */
package com.cydelix.meeting.pool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ViewPage {

  /**
   * Capacities chosen by ViewPageHelper: 1 for a share-only first page, 2 for a share-led first
   * page in sync mode, 4 or 6 for video pages.
   */
  public static final int CAPACITY_ONLY_SHARE = 1;
  public static final int CAPACITY_ONLY_VIDEO_4 = 4;
  public static final int CAPACITY_WITH_SHARE = 2;
  public static final int CAPACITY_ONLY_VIDEO = 6;

  public static final int CAPACITY_LIST_4 = 3;

  /**
   * Null until setMediaList runs, so a page from new ViewPage() has no list, unlike
   * createEmptyPage.
   */
  private CopyOnWriteArrayList<ViewInstance> mediaList;
  private int layout = PoolLayoutType.FULLSCREEN;
  private boolean reverse = false;
  private boolean forceLayout = false;
  // mediasinkview 是否更新
  private boolean isUpdated = false;

  /**
   * Defaults to 6; isFull compares the list size against it.
   */
  private int capacity = CAPACITY_ONLY_VIDEO;

  /**
   * Copies the list container but not its tiles, so a mode change made through one page shows in
   * the other; the updated flag is not copied. another and its list must be non-null.
   */
  public static ViewPage copy(ViewPage another) {
    ViewPage p = new ViewPage();
    p.setCapacity(another.capacity);
    p.setForceLayout(another.forceLayout);
    p.setLayout(another.layout);
    p.setReverse(another.reverse);
    p.setMediaList(new ArrayList<ViewInstance>(another.getMediaList()));
    return p;
  }

  /**
   * Checks only the first two tiles: [video, share] gives true, while [video, video, share] gives
   * false because the loop stops after two.
   */
  public boolean containsShare() {
    if (mediaList == null || mediaList.size() == 0) {
      return false;
    }

    int count = 0;
    for (ViewInstance vi : mediaList) {
      if (vi.isShare()) {
        return true;
      }
      count++;
      if (count >= 2) {
        break;
      }
    }
    return false;
  }

  /**
   * 创建一个空的ViewPage
   */
  public static ViewPage createEmptyPage() {
    // Gives a mutable empty list, so ViewPageHelper can add tiles through getMediaList().
    ViewPage viewPage = new ViewPage();
    viewPage.setMediaList(new ArrayList<ViewInstance>());
    return viewPage;
  }

  /**
   * Compares slot by slot in order, so the same tiles in a different order are unequal; isUpdated
   * is ignored, and both lists must be non-null.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || ViewPage.class != o.getClass()) {
      return false;
    }
    ViewPage other = (ViewPage) o;
    if (layout != other.layout) {
      return false;
    }
    if (reverse != other.reverse) {
      return false;
    }
    if (forceLayout != other.forceLayout) {
      return false;
    }
    if (capacity != other.capacity) {
      return false;
    }
    if (mediaList.size() != other.mediaList.size()) {
      return false;
    }

    int size = mediaList.size();
    if (size == 0) {
      return true;
    } else {
      boolean res = true;
      for (int i = 0; i < size; i++) {
        if (!mediaList.get(i).isSame(other.mediaList.get(i))) {
          res = false;
          break;
        }
      }
      return res;
    }
  }

  public int getCapacity() {
    return capacity;
  }


  public int getLayout() {
    return layout;
  }

  /**
   * Returns the live internal list, not a copy; ViewPageHelper fills and pads pages through it.
   */
  public List<ViewInstance> getMediaList() {
    return mediaList;
  }

  /**
   * Uses the same two-tile window as containsShare, limited to shares from a PC user.
   */
  public boolean hasShareFromPC() {
    if (mediaList == null || mediaList.size() == 0) {
      return false;
    }

    int count = 0;
    for (ViewInstance vi : mediaList) {
      if (vi.isShare() && vi.getUser() != null && vi.getUser().isPC()) {
        return true;
      }
      count++;
      if (count >= 2) {
        break;
      }
    }
    return false;
  }

  /**
   * Phone counterpart of hasShareFromPC, with the same two-tile window.
   */
  public boolean hasShareFromPhone() {
    if (mediaList == null || mediaList.size() == 0) {
      return false;
    }

    int count = 0;
    for (ViewInstance vi : mediaList) {
      if (vi.isShare() && vi.getUser() != null && vi.getUser().isPhone()) {
        return true;
      }
      count++;
      if (count >= 2) {
        break;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = mediaList != null ? mediaList.hashCode() : 0;
    result = 31 * result + layout;
    result = 31 * result + (reverse ? 1 : 0);
    result = 31 * result + (forceLayout ? 1 : 0);
    result = 31 * result + capacity;
    return result;
  }

  public boolean isForceLayout() {
    return forceLayout;
  }

  /**
   * False when there is no list; e.g. capacity 2 with two tiles gives true.
   */
  public boolean isFull() {
    return mediaList != null && mediaList.size() >= capacity;
  }

  public boolean isReverse() {
    return reverse;
  }

  public boolean isUpdated() {
    return isUpdated;
  }

  public void setCapacity(int capacity) {
    this.capacity = capacity;
  }

  public void setForceLayout(boolean forceLayout) {
    this.forceLayout = forceLayout;
  }

  public void setLayout(int layout) {
    this.layout = layout;
  }

  /**
   * Copies the argument, so later edits to it do not reach the page; the argument must be
   * non-null.
   */
  public void setMediaList(List<ViewInstance> mediaList) {
    // 增加线程安全的处理
    this.mediaList = new CopyOnWriteArrayList<>(mediaList);
  }

  public void setReverse(boolean reverse) {
    this.reverse = reverse;
  }

  public void setUpdated(boolean updated) {
    isUpdated = updated;
  }

  /**
   * Labelled MediaListConfig and prints only the list and the layout.
   */
  @Override
  public String toString() {
    return "MediaListConfig{" +
            "mediaList=" + mediaList +
            ", layout=" + layout +
            '}';
  }
}
