/*
 * Describes one downloadable app version. Equality and hashing use only versionName, so two
 * records with the same name but different codes or files are equal, and a hash set keeps only one
 * of them.
 */
package com.sellelor.uc.biz.settings;

import java.io.Serializable;

public class VersionInfo implements Serializable
{
    public static final long serialVersionUID = -2613098381092652166L;

    /* 版本号 */
    public int versionCode;

    /* 版本显示号，eg:2.0.0.build008 */
    public String versionName;

    /* 应用名 */
    public String appName;

    /* apk文件名 */
    public String apkName;

    /* 包名 */
    public String packageName;

    /* 支持最小Android系统 */
    public int minSdkVersion;

    /* 支持最大Android系统 */
    public int maxSdkVersion;

    /* 支持Android系统版本号 */
    public int targetSdkVersion;

    /* apk文件大小 */
    public long size;

    /* 版本描述, 如更新内容 */
    public String description;

    /* apk下载路径 */
    public String url;

    /* apk md5校验值 */
    public String checkSum;

    /* 发布时间timestamp */
    public long timestamp;

    /* 是否强制升级 */
    public boolean isForceUpgrade;
    
    /* 是否可以自动提示升级 */
    public boolean canAutoPrompt = true;

    /**
     * 两个版本号完全一致才认为是同一版本信息
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof VersionInfo))
        {
            return false;
        }

        // Two null names are equal. A null name never equals a set one, and versionCode is
        // ignored.
        return (this.versionName != null) ? this.versionName.equals(((VersionInfo) o).versionName) : (((VersionInfo) o).versionName == null);
    }

    @Override
    public int hashCode()
    {
        // Returns 0 for a null name. This matches equals, which treats all null names alike.
        return versionName != null ? versionName.hashCode() : 0;
    }

    @Override
	public String toString() {
		return "VersionInfo [versionCode=" + versionCode + ", versionName="
				+ versionName + ", appName=" + appName + ", apkName=" + apkName
				+ ", packageName=" + packageName + ", minSdkVersion="
				+ minSdkVersion + ", maxSdkVersion=" + maxSdkVersion
				+ ", targetSdkVersion=" + targetSdkVersion + ", size=" + size
				+ ", description=" + description + ", url=" + url
				+ ", checkSum=" + checkSum + ", timestamp=" + timestamp
				+ ", isForceUpgrade=" + isForceUpgrade + ", canAutoPrompt="
				+ canAutoPrompt + "]";
	}
}
