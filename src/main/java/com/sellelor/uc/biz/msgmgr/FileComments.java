/*
 * Holds one comment on a file; equality and hash use fileId alone, so two comments on the same
 * file compare equal.
 */
package com.sellelor.uc.biz.msgmgr;

import java.io.Serializable;

/**
 * Comment Message 数据存储类
 *
 */
public class FileComments implements Serializable {
    private static final long serialVersionUID = -705124185903644514L;

    public long fileId;
    public long   createTime;
    public long   updateTime;
    public int commentType;
    public String    userName;
    public String    content;


    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o == null) {
            return false;
        }
        if(FileComments.class != o.getClass()) {
            return false;
        }
        FileComments other = (FileComments)o;
        if(this.fileId != other.fileId) {
            return false;
        }
        return true;
    }

    /**
     * Starts from 31 and adds the folded fileId, for example fileId 5 gives 36, which stays
     * consistent with equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
		result = prime * result
		  + (int) (this.fileId ^ (this.fileId >>> 32));
        return result;
    }

}
