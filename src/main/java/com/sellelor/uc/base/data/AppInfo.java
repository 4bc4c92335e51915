/*
 * Serializable record of one app entry, either fetched from a server or local with resource ids,
 * with a derived permission level and an ordering by index. copyFromOther and valueEqual cover
 * nearly the same server fields, and both leave the local-only fields alone.
 */
package com.sellelor.uc.base.data;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * app激活info module info体
 */
@Keep
public class AppInfo implements Serializable, Comparable<AppInfo> {
    private static final long serialVersionUID = 8124064277491370382L;

    /**
     * code records each level's number, but getPermission derives the level from status and
     * access, not from code.
     */
    public static enum PermissionType {
        NONE(0), RESTRICT(1), ALL(2);

        int code = 0;

        PermissionType(int code) {
            this.code = code;
        }
    }

    public int appId;// appid

    public String name;// appname

    public String desc;// desc

    public String logoUrl;// logo地址

    public String androidUrl;// url

    public String status;// 状态

    public boolean enableSendMessage = false;// 是否支持发送消息

    public int eventCount = -1; // 事件总数 为-1时表示没有有效的事件总数值

    public boolean displayCount; // 是否显示事件总数

    public String checkEventURL; // 查询事件总数的URL

    public int access; // 是否是受限app权限 1　正常可使用 0 受限使用

    /**
     * Defaults to Integer.MAX_VALUE, so entries without an index sort after indexed ones.
     */
    public int index = Integer.MAX_VALUE; // Comparable子实现用的

    public boolean isLocal; // 是否是本地app

    public int imgId; // 本地app的资源id 只有isLocal为true时才有效

    public int txtId; // 本地app的txt id 只有isLocal为true时才有效

    /**
     * Null-safe string equality: two nulls are equal, and null against non-null is not.
     */
    private boolean stringEuqal(String str1, String str2) {
        if (str1 == null) {
            return str2 == null;
        }
        return str1.equals(str2);
    }

    /**
     * Copies every server field, including index, but not isLocal, imgId or txtId, so a local
     * entry keeps its resources.
     */
    public void copyFromOther(AppInfo other) {
        appId = other.appId;
        name = other.name;
        desc = other.desc;
        logoUrl = other.logoUrl;
        androidUrl = other.androidUrl;
        status = other.status;
        enableSendMessage = other.enableSendMessage;
        eventCount = other.eventCount;
        displayCount = other.displayCount;
        checkEventURL = other.checkEventURL;
        access = other.access;
        index = other.index;
    }

    /**
     * status "0" wins over access; otherwise access 0 means RESTRICT. For example, status "1" with
     * access 0 gives RESTRICT, and status "1" with access 1 gives ALL.
     */
    public PermissionType getPermission() {
        if ("0".equals(status)) {
            return PermissionType.NONE;
        }
        if (access == 0) {
            return PermissionType.RESTRICT;
        }

        return PermissionType.ALL;
    }

    @Override
    public String toString() {
        return "AppInfo{" +
                "appId=" + appId +
                ", name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", androidUrl='" + androidUrl + '\'' +
                ", status='" + status + '\'' +
                ", enableSendMessage=" + enableSendMessage +
                ", eventCount=" + eventCount +
                ", displayCount=" + displayCount +
                ", checkEventURL='" + checkEventURL + '\'' +
                ", access=" + access +
                ", isLocal=" + isLocal +
                ", imgId=" + imgId +
                ", txtId=" + txtId +
                '}';
    }

    /**
     * index is not compared, so two entries that differ only in position count as equal.
     */
    public boolean valueEqual(AppInfo other) {
        return this.appId == other.appId && stringEuqal(name, other.name)
                && stringEuqal(desc, other.desc) && stringEuqal(logoUrl, other.logoUrl)
                && stringEuqal(androidUrl, other.androidUrl)
                && stringEuqal(status, other.status)
                && enableSendMessage == other.enableSendMessage
                && eventCount == other.eventCount
                && displayCount == other.displayCount
                && stringEuqal(checkEventURL, other.checkEventURL)
                && access == other.access;
    }

    @Override
    public int compareTo(AppInfo other) {
        // Orders ascending by index: index 2 against 5 gives -3, so the first sorts earlier.
        return this.index - other.index;
    }

    public AppInfo() {

    }

    /**
     * Local entries get status "-1" and keep access at 0, so getPermission returns RESTRICT for
     * them.
     */
    public AppInfo(int imgId, int txtId) {
        this.txtId = txtId;
        this.imgId = imgId;
        eventCount = 0;
        status = "-1";
        isLocal = true;
    }

}
