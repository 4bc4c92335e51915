/*
 * Holds one user's upgrade-related addresses and a site id. toString lists the version, package
 * and download addresses and the site id, but not upgradeInfoUrl.
 */
package com.sellelor.uc.biz.settings;

/**
 * 定制化用户信息地址
 */
public class CustomUrlInfo
{
    public String upgradeVersionUrl;

    public String upgradePackageUrl;

    public String upgradeDownloadUrl;

    public String upgradeInfoUrl;
    
    public int siteId;
    
    @Override
    public String toString()
    {
        StringBuilder ss = new StringBuilder("CustomURLInfo [");
        ss.append("upgradeVersionURL=").append(upgradeVersionUrl);
        ss.append(", upgradePackageURL=").append(upgradePackageUrl);
        ss.append(", upgradeDownloadURL=").append(upgradeDownloadUrl);
        ss.append(", siteId=").append(siteId);
        ss.append("]");

        return ss.toString();
    }
    
}
