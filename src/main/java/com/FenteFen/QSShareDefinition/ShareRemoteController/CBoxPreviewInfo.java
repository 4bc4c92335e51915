/*
 * Describes a video layout as a layout-type code plus an ordered list of per-cell user preview
 * entries, which Gson reads and writes under the keys "Layout" and "PreviewList". Callers fill it
 * through the add, remove and set methods, tidy it with filterInfoList, compare two instances with
 * equals, and use getVideoDifference to find entries of this instance that have no equal in a
 * newer one. clone yields a copy with its own list of cloned entries, so adding to or removing
 * from the copy's list leaves the source list unchanged.
 */
package com.FenteFen.QSShareDefinition.ShareRemoteController;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

//!< 小盒子使用 视频布局信息定义
public class CBoxPreviewInfo implements Cloneable
{
    // 视频布局信息类型定义
    public class CPreviewLayoutType {
        public static final long FULL_SCREEN   = 0;    // PC 端使用的视频布局，PC认为此布局类型是全屏
        public static final long BALANCE_SCREEN = 1;    // PC 端使用的视频布局，PC认为此布局类型是均分
    };

    /**
     * Defaults to BALANCE_SCREEN, and clear() restores this same default.
     */
    @SerializedName("Layout")
    protected long m_lPreviewLayoutType = CPreviewLayoutType.BALANCE_SCREEN;    //!< 视频模板定义

    /**
     * Order is significant: equals compares the lists position by position, and
     * getFirstPreviewInfo reads index 0.
     */
    @SerializedName("PreviewList")
    protected ArrayList<CConfUserPreviewInfo> m_clPreviewInfoList = new ArrayList<>();   //!< 自定义布局每个格子对应的用户

    public void addUserPreviewInfo(CConfUserPreviewInfo clUserPreviewInfo)
    {
        m_clPreviewInfoList.add(clUserPreviewInfo);
    }

    public void clear()
    {
        m_lPreviewLayoutType = CPreviewLayoutType.BALANCE_SCREEN;
        m_clPreviewInfoList.clear();
    }

    public Object clone() throws CloneNotSupportedException
    {
        // super.clone() copies field references, so the copy would share this list; a new list is
        // built below. Null entries are skipped, so a source holding nulls clones to a shorter
        // list.
        CBoxPreviewInfo result = (CBoxPreviewInfo) super.clone();
        if (result != null)
        {
            result.setPreviewLayoutType(getPreviewLayoutType());
            if (m_clPreviewInfoList != null) {
                result.m_clPreviewInfoList = new ArrayList<>();
                if (result.m_clPreviewInfoList != null)
                {
                    for (int i = 0; i < m_clPreviewInfoList.size(); ++i)
                    {
                        CConfUserPreviewInfo clUserPreviewInfo = m_clPreviewInfoList.get(i);
                        if (clUserPreviewInfo != null)
                        {
                            result.addUserPreviewInfo((CConfUserPreviewInfo)clUserPreviewInfo.clone());
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Maps FULL_SCREEN (0) to 2, and every other value, BALANCE_SCREEN or unknown, to 1.
     */
    public long convertPreviewLayoutToPC()
    {
        if (CBoxPreviewInfo.CPreviewLayoutType.FULL_SCREEN == m_lPreviewLayoutType) {
            return 2;
        } else {
            return 1;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class classType = obj.getClass();
        // Requires an exact class match, so an instance of a subclass never compares equal.
        if (CBoxPreviewInfo.class != classType) {
            return false;
        }

        final CBoxPreviewInfo other = (CBoxPreviewInfo) obj;

        // 比较 布局模板
        if (m_lPreviewLayoutType != other.m_lPreviewLayoutType) {
            return false;
        }

        // 比较 每个格子的用户信息
        if (!m_clPreviewInfoList.equals(other.m_clPreviewInfoList)) {
            return false;
        }

        return true;
    }

    /**
     * Removes null entries and later duplicates in place, keeping the first of each by equals; i
     * advances only when the entry at i is kept. Example: [A, null, B, A, B] becomes [A, null, B,
     * B], then [A, B, B], then [A, B].
     */
    public void filterInfoList()
    {
        if (m_clPreviewInfoList != null) {
            for (int i = 0; i < m_clPreviewInfoList.size(); ) {
                CConfUserPreviewInfo lhs = m_clPreviewInfoList.get(i);
                if (lhs != null) {
                    for (int j = i+1; j < m_clPreviewInfoList.size(); ){
                        if (lhs.equals(m_clPreviewInfoList.get(j))){
                            m_clPreviewInfoList.remove(j);
                        }
                        else{
                            j++;
                        }
                    }
                    i++;
                } else {
                    m_clPreviewInfoList.remove(i);
                }
            }
        }
    }

    public CConfUserPreviewInfo getFirstPreviewInfo()
    {
        if (m_clPreviewInfoList != null && m_clPreviewInfoList.size() > 0) {
            return m_clPreviewInfoList.get(0);
        } else {
            return null;
        }
    }

    /**
     * Returns the live list, so changes made through it change this object.
     */
    public ArrayList<CConfUserPreviewInfo> getPreviewInfoList() {
        return m_clPreviewInfoList;
    }

    public long getPreviewLayoutType() {
        return m_lPreviewLayoutType;
    }

    /**
     * Returns entries of this instance that have no equal entry in the new one, keeping only those
     * whose getPreviewType() is 1. For old [A(type 1), B(type 2), C(type 1)] and new [C], the
     * result is [A]. A null argument returns this instance's own list, unfiltered.
     */
    public ArrayList<CConfUserPreviewInfo> getVideoDifference(CBoxPreviewInfo clNewBoxPreviewInfo)
    {
        if (clNewBoxPreviewInfo == null)
        {
            return this.m_clPreviewInfoList;
        } else {
            // 比较两个list 中 不同的 CConfUserPreviewInfo 且预览类型为 1
            ArrayList<CConfUserPreviewInfo> videoDifference = new ArrayList<>();
            for (CConfUserPreviewInfo lhs : this.m_clPreviewInfoList) {
                boolean isNeedAdd = true;
                if (lhs != null) {
                    for (CConfUserPreviewInfo rhs : clNewBoxPreviewInfo.m_clPreviewInfoList) {
                        if (lhs.equals(rhs)) {
                            isNeedAdd = false;
                            break;
                        }
                    }

                    if (isNeedAdd) {
                        long nConfVideoQosInfoId = lhs.getPreviewType();

                        if (1L == nConfVideoQosInfoId) {
                            videoDifference.add(lhs);
                        }
                    }
                }
            }
            return videoDifference;
        }
    }
    public void removeUserPreviewInfo(int nIndex)
    {
        m_clPreviewInfoList.remove(nIndex);
    }

    /**
     * Stores the given reference as is. After a null, getFirstPreviewInfo and filterInfoList still
     * return normally, but add, remove, clear, equals and getVideoDifference throw
     * NullPointerException.
     */
    public void setM_clPreviewInfoList(ArrayList<CConfUserPreviewInfo> m_clPreviewInfoList) {
        this.m_clPreviewInfoList = m_clPreviewInfoList;
    }

    public void setPreviewLayoutType(long lPreviewLayoutType)
    {
        m_lPreviewLayoutType = lPreviewLayoutType;
    }

    /**
     * Inserts at nIndex and shifts later cells back by one; nIndex must lie in 0..size.
     */
    public void addUserPreviewInfo(int nIndex, CConfUserPreviewInfo clUserPreviewInfo)
    {
        m_clPreviewInfoList.add(nIndex, clUserPreviewInfo);
    }

    /**
     * Removes only the first entry equal to the argument, whereas removeUserPreviewInfo(int)
     * removes by position.
     */
    public void removeUserPreviewInfo(CConfUserPreviewInfo clUserPreviewInfo)
    {
        m_clPreviewInfoList.remove(clUserPreviewInfo);
    }
}
