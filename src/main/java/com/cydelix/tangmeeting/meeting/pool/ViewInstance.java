/*
 * Describes one tile in the video pool: its type (1 video, 2 desktop, 3 document, 4 also treated
 * as share), user, group id, view mode and priority. Identity is type plus group id only: equals,
 * hashCode and key all agree, so two instances for different users with the same type and group
 * are equal. The builder fills a ViewInstancePriority from the user's role for video types and
 * marks shares with priority type 0. The static factories and copy all go through the builder.
 */
package com.cydelix.tangmeeting.meeting.pool;

import androidx.annotation.Nullable;

import com.cydelix.client.bean.CbTangUser;

public class ViewInstance {

    public static final class ViewInstanceBuilder {

        private int type;

        private long userId;

        private long groupId;

        private int viewMode;

        private CbTangUser user;

        private ViewInstancePriority viewInstancePriority;

        public ViewInstanceBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public ViewInstanceBuilder setUserId(long userId) {
            this.userId = userId;
            return this;
        }

        public ViewInstanceBuilder setGroupId(long userInstanceId) {
            this.groupId = userInstanceId;
            return this;
        }

        public ViewInstanceBuilder setViewMode(int viewMode) {
            this.viewMode = viewMode;
            return this;
        }

        public ViewInstanceBuilder setUser(CbTangUser user) {
            this.user = user;
            return this;
        }

        public ViewInstanceBuilder setViewInstancePriority(ViewInstancePriority viewInstancePriority) {
            this.viewInstancePriority = viewInstancePriority;
            return this;
        }

        /**
         * A priority passed in is stored by reference and then modified here, so copy shares the
         * origin's priority object rather than getting its own. Without a user, the priority is
         * left as created.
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
            // 设置优先级别
            if (user != null) {
                // Roles are checked in order speaker, master, self, common; a user who is both
                // main speaker and master gets SPEAKER. Type -1 is ranked like video.
                switch (type) {
                    case -1:
                    case 1:
                        // 视频
                        viewInstancePriority.type = 1;
                        if (user.isRoleMainSpeaker()) {
                            viewInstancePriority.roleIndex = Priority.SPEAKER;
                        } else if (user.isRoleMaster()) {
                            viewInstancePriority.roleIndex = Priority.MASTER;
                        } else if (user.isMySelf()) {
                            viewInstancePriority.roleIndex = Priority.MYSELF;
                        } else {
                            viewInstancePriority.roleIndex = Priority.COMMON;
                        }
                        break;
                    case 2:
                    case 3:
                    case 4:
                        // 共享
                        viewInstancePriority.type = 0;
                        break;
                    default:
                }
            }

            return viewInstance;
        }

    }

    /**
     * Of the modes shown, only the video factory sets one (AVERAGE); desktop and document tiles
     * keep 0.
     */
    public static class ViewMode {
        public static final int FULLSCREEN = 1;
        public static final int AVERAGE = 2;
        public static final int SMALL = 3;
        public static final int LARGE = 4;
        public static final int FLOAT = 5;
    }

    /**
     * build never assigns SHARE; share tiles get priority type 0 instead.
     */
    public static class Priority {

        // 共享
        public static final int SHARE = 1;

        // 主讲
        public static final int SPEAKER = 2;

        // 主持人
        public static final int MASTER = 3;

        // 自己
        public static final int MYSELF = 4;

        // 普通
        public static final int COMMON = 5;


    }

    private int type;

    private long userId;

    private long groupId;

    private int viewMode;

    private CbTangUser user;

    private ViewInstancePriority priority;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public int getViewMode() {
        return viewMode;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public CbTangUser getUser() {
        return user;
    }

    public void setUser(CbTangUser user) {
        this.user = user;
    }

    public ViewInstancePriority getPriority() {
        return priority;
    }

    public void setPriority(ViewInstancePriority priority) {
        this.priority = priority;
    }

    public String getUserName() {
        return user != null ? user.getUserName() : "";
    }

    public String getAvatarUrl() {
        return user != null ? user.getImagePath() : "";
    }

    public boolean isVideo() {
        return getType() == 1;
    }

    public boolean isShare() {
        return getType() == 2
                || getType() == 3
                || getType() == 4;
    }

    /**
     * Reads the priority, which every builder-made instance has; a bare new ViewInstance() has
     * none.
     */
    public boolean isMainSpeaker() {
        return getType() == 1 && getPriority().roleIndex == Priority.SPEAKER;
    }

    // ---------------扩展字段----------------------

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    public boolean isUpdated() {
        return this.updated;
    }

    private boolean updated = false;

    /**
     * Returns null for null input; the copy keeps type, view mode, group, user and user id.
     */
    public static ViewInstance copy(ViewInstance origin) {
        if (origin == null) return null;
        return new ViewInstanceBuilder()
                .setType(origin.getType())
                .setViewMode(origin.getViewMode())
                .setGroupId(origin.getGroupId())
                .setUser(origin.getUser())
                .setViewInstancePriority(origin.getPriority())
                .setUserId(origin.getUserId())
                .build();
    }

    /**
     * The user must be non-null, since its id is read; only the document factory allows a null
     * user, giving user id 0.
     */
    public static ViewInstance newVideoInstance(CbTangUser user, long groupId) {
        return new ViewInstance.ViewInstanceBuilder().setUser(user)
                .setType(1)
                .setViewMode(ViewMode.AVERAGE)
                .setGroupId(groupId)
                .setUserId(user.getUserId())
                .build();
    }

    public static ViewInstance newDesktopViewInstance(CbTangUser user, long groupId) {
        return new ViewInstance.ViewInstanceBuilder().setUser(user)
                .setType(2)
                .setUserId(user.getUserId())
                .setGroupId(groupId)
                .build();
    }

    public static ViewInstance newDocumentViewInstance(CbTangUser user, long groupId) {
        return new ViewInstance.ViewInstanceBuilder()
                .setUser(user)
                .setType(3)
                .setUserId(user == null ? 0 : user.getUserId())
                .setGroupId(groupId)
                .build();
    }

    // instance 唯一标识
    public String key() {
        return type + "-" + groupId;
    }

    @Override
    public String toString() {
        return "ViewInstance{" +
                "type=" + type +
                ", uid=" + userId +
                ", gid=" + groupId +
                ", name=" + getUserName() +
                ", role=" + priority.getRoleIndex() +
                ", seq=" + priority.getSequence() +
                ", viewMode=" + viewMode +
                '}';
    }

    @Override
    public boolean equals(@Nullable Object viewInstance) {
        if (viewInstance == null) return false;
        ViewInstance instance = (ViewInstance) viewInstance;
        return instance.getGroupId() == getGroupId()
                && instance.getType() == getType();
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit group id into an int the same way Long.hashCode does, then combines it
        // as 31 * h + type, which matches equals.
        return 31 * (int) (groupId ^ (groupId >>> 32)) + type;
    }

}
