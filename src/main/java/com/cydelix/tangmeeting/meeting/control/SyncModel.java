/*
 * Describes a sync message: a meeting mode type, a user ID, and two lists of MediaList layouts
 * called main and normal, each holding MediaModel items. MediaList maps its raw layout code to one
 * of the two Layout constants. MediaModel reports its kind by comparing its type with the
 * MediaType constants. MediaModel equality and hashing use only userId, mobileIndex and type, so
 * two models that differ only in groupId count as the same media.
 */
package com.cydelix.tangmeeting.meeting.control;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * 会议sync同步参数
 */
public class SyncModel {

    //会议模式
    public static final int MODE_FREE = 0;
    public static final int MODE_SPEECH = 1;
    public static final int MODE_SYNC = 2;

    private int type;
    private long uid;
    /**
     * MediaList is package-private, so code outside this package can get these lists but cannot
     * name their element type.
     */
    private List<MediaList> main;
    private List<MediaList> normal;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public List<MediaList> getMain() {
        return main;
    }

    public void setMain(List<MediaList> main) {
        this.main = main;
    }

    public List<MediaList> getNormal() {
        return normal;
    }

    public void setNormal(List<MediaList> normal) {
        this.normal = normal;
    }

    @Override
    public String toString() {
        return "SyncModel{" +
                "type=" + type +
                ", uid=" + uid +
                ", main=" + main +
                ", normal=" + normal +
                '}';
    }

    //内部UI布局模型
    static class MediaList {
        private int index;
        /**
         * Raw layout code from the sync data; it is read only through getLayout's mapping.
         */
        private int layout;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        //layout为8-15时为列表布局，其余为普通布局
        public int getLayout() {
            // Both ends are inclusive: 8 and 15 give LIST (2), while 7, 16 or the default 0 give
            // NORMAL (1).
            if (layout <= 15 && layout >= 8) {
                return Layout.LIST;
            }
            return Layout.NORMAL;
        }

        public void setLayout(int layout) {
            this.layout = layout;
        }

        private List<MediaModel> list;

        public List<MediaModel> getList() {
            return list;
        }

        public void setList(List<MediaModel> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "MediaList{" +
                    "index=" + index +
                    ", layout=" + layout +
                    ", list=" + list +
                    '}';
        }
    }

    //sync数据模型
    public static class MediaModel {
        private int type;
        private long groupId;
        private long userId;
        /**
         * Defaults to -1, so a model whose index was never set still takes part in equals and
         * hashCode with that value.
         */
        private long mobileIndex = -1;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getGroupId() {
            return groupId;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        /**
         * Each is* method checks type against one MediaType constant; a type of NONE (0) or any
         * unknown value makes all four return false.
         */
        public boolean isDesktop() {
            return type == MediaType.DESKTOP;
        }

        public boolean isDocument() {
            return type == MediaType.DOC;
        }

        public boolean isVideo() {
            return type == MediaType.VIDEO;
        }

        public boolean isWhiteboard() {
            return type == MediaType.WHITEBOARD;
        }

        public long getMobileIndex() {
            return mobileIndex;
        }

        public void setMobileIndex(long mobileIndex) {
            this.mobileIndex = mobileIndex;
        }

        @Override
        public String toString() {
            return "MediaModel{" +
                    "type=" + type +
                    ", groupId=" + groupId +
                    ", userId=" + userId +
                    ", mobileIndex=" + mobileIndex +
                    '}';
        }

        /**
         * 以下三项相同即视为同一个media
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            // A null argument is unequal, and groupId takes no part in the comparison.
            if (obj == null) return false;
            MediaModel mediaModel = (MediaModel) obj;
            return mediaModel.getUserId() == this.getUserId()
                    && mediaModel.getMobileIndex() == this.getMobileIndex()
                    && mediaModel.getType() == this.getType()
                    ;
        }

        @Override
        public int hashCode() {
            // Folds each long into an int by XOR of its high and low 32 bits, then combines the
            // parts with 31 as multiplier. It uses the same three fields that equals compares, so
            // equal models hash equally.
            int result = (int) (userId ^ (userId >>> 32));
            result = 31 * result + (int) (mobileIndex ^ (mobileIndex >>> 32));
            result = 31 * result + type;
            return result;
        }
    }

    /**
     * 布局类型
     */
    public static class Layout {
        /**
         * The two values MediaList.getLayout can return.
         */
        public static final int NORMAL = 1;
        public static final int LIST = 2;
    }

    /**
     * 传过来type数值含义
     */
    public static class MediaType {
        /**
         * Type codes checked by the MediaModel is* methods and copied into ViewInstance by
         * MasterControlPoolMode.
         */
        public static final int NONE = 0;
        public static final int VIDEO = 1; //视频
        public static final int DESKTOP = 2; //桌面
        public static final int DOC = 3; //文档
        public static final int WHITEBOARD = 4; //白板
    }
}
