/*
 * Describes one tile of the media pool: its ViewType, owning user, group id, display mode and a
 * priority scored by ViewInstancePriorityHelper. Static factories feed ViewInstanceBuilder, whose
 * build computes the first score once every field is set. Identity depends on purpose: equals,
 * hashCode and key use only type and groupId, while isSame also compares userId and viewMode,
 * which ViewPage.equals relies on. ViewPageHelper rewrites viewMode in place, so a tile shared by
 * two pages shows the last mode written.
 */
package com.cydelix.meeting.pool;

import com.cydelix.service.bean.GNetUser;

public class ViewInstance {


  /**
   * One of the ViewType codes; with groupId it forms the identity used by equals, hashCode and
   * key.
   */
  private int type;
  private long userId;
  /**
   * Set per factory: the meeting series id for desktop and document, the user id for overall and
   * DATA tiles, the slot position for placeholders.
   */
  private long groupId;
  /**
   * One of the ViewMode codes, overwritten by ViewPageHelper.calculateLayoutType on each layout
   * pass.
   */
  private int viewMode;
  /**
   * The builder never sets this; only setDeviceId and copy fill it.
   */
  private String deviceId;

  // 是否被更新过
  private boolean updated = false;

  /**
   * Builder-made instances always have one, because build creates it when none was given.
   */
  private ViewInstancePriority priority;
  private GNetUser user;

  /**
   * Shallow copy: user and priority are the same objects as the source's, so rescoring the copy
   * also changes the source's score. The updated flag is not carried over and starts false; null
   * input gives null.
   */
  public static ViewInstance copy(ViewInstance other) {
    if (other == null) {
      return null;
    }
    ViewInstance instance = new ViewInstance();
    instance.setType(other.getType());
    instance.setViewMode(other.getViewMode());
    instance.setGroupId(other.getGroupId());
    instance.setUser(other.getUser());
    instance.setPriority(other.getPriority());
    instance.setUserId(other.getUserId());
    instance.setDeviceId(other.getDeviceId());
    return instance;
  }

  /**
   * Accepts a null user, giving userId 0. Every desktop tile in one series shares the same equals
   * identity.
   */
  public static ViewInstance newDesktopViewInstance(GNetUser u, long meetingSeriesId) {
    ViewInstance instance =
        new ViewInstanceBuilder()
            .setUser(u)
            .setType(ViewType.DESKTOP)
            .setUserId(u != null ? u.getUserId() : 0)
            .setGroupId(meetingSeriesId)
            .build();
    return instance;
  }

  /**
   * Calls u.getUserId() directly, so unlike the desktop and whiteboard factories it needs a
   * non-null user.
   */
  public static ViewInstance newDocumentViewInstance(GNetUser u, long meetingSeriesId) {
    ViewInstance instance =
        new ViewInstanceBuilder()
            .setUser(u)
            .setType(ViewType.DOC)
            .setUserId(u.getUserId())
            .setGroupId(meetingSeriesId)
            .build();
    return instance;
  }

  /**
   * 占位视图Id
   */
  public static ViewInstance newHolderInstance(int groupId) {
    // The slot position becomes groupId, so placeholders at different positions are unequal; there
    // is no user, and mode is AVERAGE.
    ViewInstance instance =
        new ViewInstanceBuilder()
            .setUser(null)
            .setType(ViewType.PLACEHOLDER)
            .setViewMode(ViewMode.AVERAGE)
            .setGroupId(groupId)
            .setUserId(0)
            .build();
    return instance;
  }

  /**
   * Group id is the user id, so one user has a single OVERALL identity; the user must be non-null.
   */
  public static ViewInstance newOverAllViewInstance(GNetUser u) {
    ViewInstance instance =
        new ViewInstanceBuilder()
            .setUser(u)
            .setType(ViewType.OVERALL)
            .setUserId(u.getUserId())
            .setGroupId(u.getUserId())
            .build();
    return instance;
  }

  /**
   * Keeps the caller's priority object, but build overwrites its score.
   */
  public static ViewInstance newOverAllViewInstance(GNetUser u, ViewInstancePriority prio) {
    ViewInstance instance =
        new ViewInstanceBuilder()
            .setUser(u)
            .setType(ViewType.OVERALL)
            .setViewInstancePriority(prio)
            .setUserId(u.getUserId())
            .setGroupId(u.getUserId())
            .build();
    return instance;
  }
  
  /**
   * Starts in AVERAGE mode; a null user gives userId 0.
   */
  public static ViewInstance newVideoInstance(GNetUser u, long groupId) {
    ViewInstance instance =
        new ViewInstanceBuilder().setUser(u)
            .setType(ViewType.VIDEO)
            .setViewMode(ViewMode.AVERAGE)
            .setGroupId(groupId)
            .setUserId(u == null ? 0 : u.getUserId())
            .build();
    return instance;
  }

  /**
   * Same as above, but reuses the caller's priority object, whose score build resets.
   */
  public static ViewInstance newVideoInstance(GNetUser u, long groupId, ViewInstancePriority instancePriority) {
    ViewInstance instance =
            new ViewInstanceBuilder().setUser(u)
                    .setType(ViewType.VIDEO)
                    .setViewMode(ViewMode.AVERAGE)
                    .setViewInstancePriority(instancePriority)
                    .setGroupId(groupId)
                    .setUserId(u == null ? 0 : u.getUserId())
                    .build();
    return instance;
  }


  /**
   * Produces a DATA-typed tile keyed by the user id; the user must be non-null.
   */
  public static ViewInstance newVoiceViewInstance(GNetUser u) {
    ViewInstance instance =
        new ViewInstanceBuilder()
            .setUser(u)
            .setType(ViewType.DATA)
            .setUserId(u.getUserId())
            .setGroupId(u.getUserId())
            .build();
    return instance;
  }

  /**
   * Accepts a null user like the desktop factory; the caller supplies groupId.
   */
  public static ViewInstance newWhiteBoardViewInstance(GNetUser u, long groupId) {
    ViewInstance instance =
        new ViewInstanceBuilder()
            .setUser(u)
            .setType(ViewType.WHITEBOARD)
            .setUserId(u != null ? u.getUserId() : 0)
            .setGroupId(groupId)
            .build();
    return instance;
  }

  /**
   * Compares only groupId and type, so tiles of different users in one group are equal. A non-null
   * obj that is not a ViewInstance makes the cast throw ClassCastException.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }

    ViewInstance other = (ViewInstance) obj;
    return (other.getGroupId() == getGroupId() && other.getType() == getType());
  }

  /**
   * Matches equals by mixing type with both halves of groupId; e.g. type 1 and groupId 5 give 31 *
   * 1 + 5 = 36.
   */
  @Override
  public int hashCode() {
    return 31 * type + (int) (groupId ^ (groupId >>> 32));
  }

  /**
   * Without a user this gives an empty string, not null; getUserName does the same.
   */
  public String getAvatarUrl() {
    return user != null ? user.getImagePath() : "";
  }

  public String getDeviceId() {
    return deviceId;
  }

  public long getGroupId() {
    return groupId;
  }

  public ViewInstancePriority getPriority() {
    return priority;
  }

  public int getType() {
    return type;
  }

  public GNetUser getUser() {
    return user;
  }

  public long getUserId() {
    return userId;
  }

  public String getUserName() {
    return user != null ? user.getUserName() : "";
  }

  public int getViewMode() {
    return viewMode;
  }

  public boolean isInvite() {
    return user != null && user.isInviteSpeaking();
  }

  /**
   * A share counts as landscape for a PC user and as portrait (isPortraitShare) for a phone user;
   * both are false without a user.
   */
  public boolean isLandscapeShare() {
    if (user == null) {
      return false;
    }
    return isShare() && user.isPC();
  }

  /**
   * Only VIDEO tiles qualify, so that user's share returns false.
   */
  public boolean isMainSpeaker() {
    if (user == null) {
      return false;
    }
    return (getType() == ViewType.VIDEO && user.isRoleMainSpeaker());
  }

  public boolean isMySelf() {
    return user != null && user.isMySelf();
  }

  public boolean isOverAll() {
    return getType() == ViewType.OVERALL;
  }

  public boolean isPortraitShare() {
    if (user == null) {
      return false;
    }
    return isShare() && user.isPhone();
  }

  /**
   * Stricter than equals, because it also needs equal userId and viewMode; other must be non-null.
   * ViewPage.equals uses it per slot, so a change of viewMode alone makes two pages differ.
   */
  public boolean isSame(ViewInstance other) {
    if (userId == other.userId && groupId == other.groupId && type == other.type && viewMode == other.viewMode) {
      return true;
    }
    return false;
  }

  /**
   * These three types decide page capacity and the floating two-tile layout in ViewPageHelper.
   */
  public boolean isShare() {
    return (getType() == ViewType.DESKTOP || getType() == ViewType.DOC || getType() == ViewType.WHITEBOARD);
  }

  public boolean isUpdated() {
    return updated;
  }

  public boolean isVideo() {
    return (getType() == ViewType.VIDEO);
  }

  /**
   * String form of the equals identity; e.g. type 1 and groupId 42 give "1-42".
   */
  public String key() {
    return type + "-" + groupId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setGroupId(long groupId) {
    this.groupId = groupId;
  }

  public void setPriority(ViewInstancePriority priority) {
    this.priority = priority;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setUpdated(boolean updated) {
    this.updated = updated;
  }

  public void setUser(GNetUser user) {
    this.user = user;
  }

  public void setUserId(long userId) {
    this.userId = userId;
  }

  public void setViewMode(int viewMode) {
    this.viewMode = viewMode;
  }

  @Override
  public String toString() {
    if (user != null) {
      return "ViewInstance{" +
          "type=" + type +
          ", userId=" + userId +
          ", user = " + user +
          ", viewMode=" + viewMode +
          ", groupId=" + groupId +
          ", priority=" + priority +
          '}';
    } else {
      return "ViewInstance{" +
          "type=" + type +
          ", userId=" + userId +
          ", user = null" +
          ", viewMode=" + viewMode +
          ", groupId=" + groupId +
          ", priority=" + priority +
          '}';
    }
  }

  /**
   * Rescores only when both user and priority exist, so placeholders, which have no user, keep
   * their build-time score.
   */
  public void updateRoleIndex() {
    if (user == null || priority == null) {
      return;
    }

    priority.setScore(ViewInstancePriorityHelper.INSTANCE.calculateScore(this));
  }

  /**
   * Rescores whether or not a user exists; priority must be non-null.
   */
  public void updateScore() {
    priority.setScore(ViewInstancePriorityHelper.INSTANCE.calculateScore(this));
  }

  /**
   * ViewMode相关的常量
   */
  public static class ViewMode {
    /**
     * ViewPageHelper uses FULLSCREEN and FLOAT for the share pair, AVERAGE for grids, and LARGE
     * for the first tile with SMALL for the rest in the forced list layout.
     */
    public static final int FULLSCREEN = 1;
    public static final int AVERAGE = 2;
    public static final int SMALL = 3;
    public static final int LARGE = 4;
    public static final int FLOAT = 5;
    public static final int FLOAT_2 = 6;
  }

  /**
   * 分数相关类
   */
  public static class Priority {
    /**
     * 共享
     */
    public static final double SHARE = 1.0;
    /**
     * 主讲人
     */
    public static final double SPEAKER = 2.0;


    /**
     * 是否说话中/ 是否控制人白板?
     * 屏幕同设
     */
    public static final double SPEAKING = 3.0;
    /**
     * 置顶
     */
    public static final double TOP = 4.0;
    /**
     * VIP视频分数
     */
    public static final double VIP = 5.0;
    /**
     * h323设备
     */
    public static final double H323 = 6.0;
    /**
     * master视频分数
     */
    public static final double MASTER = 7.0;
    /**
     * joint_master视频分数
     */
    public static final double JOINT_MASTER = 8.0;
    /**
     * 自己的视频分数
     */
    public static final double MYSELF = 9.0;
    /**
     * 普通视频分数
     */
    public static final double COMMON = 10.0;
  }

  /**
   * Collects fields and then creates a ViewInstance; fields left unset default to 0 or null.
   */
  public static final class ViewInstanceBuilder {
    private int type;
    private long userId;
    private GNetUser user;
    private int viewMode;
    private long groupId;
    private ViewInstancePriority viewInstancePriority;

    public ViewInstanceBuilder() {
    }

    /**
     * Sets every field before scoring, because calculateScore reads the finished instance. A
     * priority created here is stored back in the builder, so a second build shares that object
     * with the first result and rescores it.
     */
    public ViewInstance build() {
      ViewInstance viewInstance = new ViewInstance();
      viewInstance.setType(type);
      viewInstance.setUserId(userId);
      viewInstance.setGroupId(groupId);
      viewInstance.setViewMode(viewMode);
      viewInstance.setUser(user);
      if (viewInstancePriority == null) {
        viewInstancePriority = new ViewInstancePriority();
      }

      viewInstance.setPriority(viewInstancePriority);
      viewInstance.priority.setScore(ViewInstancePriorityHelper.INSTANCE.calculateScore(viewInstance));
      return viewInstance;
    }

    public ViewInstanceBuilder setGroupId(long groupId) {
      this.groupId = groupId;
      return this;
    }

    public ViewInstanceBuilder setType(int type) {
      this.type = type;
      return this;
    }

    public ViewInstanceBuilder setUser(GNetUser user) {
      this.user = user;
      return this;
    }

    public ViewInstanceBuilder setUserId(long userId) {
      this.userId = userId;
      return this;
    }

    public ViewInstanceBuilder setViewInstancePriority(ViewInstancePriority viewInstancePriority) {
      this.viewInstancePriority = viewInstancePriority;
      return this;
    }

    public ViewInstanceBuilder setViewMode(int viewMode) {
      this.viewMode = viewMode;
      return this;
    }
  }
}
