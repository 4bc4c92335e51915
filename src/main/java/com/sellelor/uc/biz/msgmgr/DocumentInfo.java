/*
 * Describes a shared document or cloud file and converts between it and the message content types.
 * Factory methods build an instance from summary, document or code content, or from a chat message
 * that wraps one of these. toMsgContent turns an instance back into the content object chosen by
 * cloudType and contentType. Instances sort by the later of create and update time, while equality
 * and hash go by id alone. The format helpers fall back to the title's extension when format is
 * empty.
 */
package com.sellelor.uc.biz.msgmgr;

import android.text.TextUtils;

import com.sellelor.imlib.thrift.CloudFileContent;
import com.sellelor.imlib.thrift.CloudFileDetailType;
import com.sellelor.imlib.thrift.CloudType;
import com.sellelor.imlib.thrift.CodeCreateContent;
import com.sellelor.imlib.thrift.DocumentContent;
import com.sellelor.imlib.thrift.FSDetailType;
import com.sellelor.imlib.thrift.SummaryCreateContent;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.biz.contact.ContacterManager;

import java.io.Serializable;

public class DocumentInfo implements Serializable, Comparable<DocumentInfo> {
    private static final long serialVersionUID = -4509222093201610824L;

    public long id;//文档id
    public String title;//文档名称
    public String format;//文档格式
    public String url;//下载地址
    public long size;//大小
    public int groupId;
    public long createTime;
    public long updateTime;

    public int state;
    /**
     * Cached file type code, filled lazily from format by getDocType; it is private so reads go
     * through that getter.
     */
    private int docType;
    public int uploadUserId;
    public String uploadUserName;
    public int lines;
    /**
     * Detail type within the cloud source; for FS, toMsgContent treats 0 as a plain document and 1
     * as a code document.
     */
    public int contentType;
    public String description;
    public String contentThumb;
    public int commentsCount;
    /**
     * Selects the cloud source; toMsgContent handles only CloudType.FS and CloudType.GoKuai.
     */
    public int cloudType;
    public String detailContent;
    /**
     * 1 marks a directory; any other value is treated as a file.
     */
    public byte isDir;
    public int mountId;
    public String hash;
    public int  version = 1;

    /**
     * Orders newest first by the later of createTime and updateTime, and places null after any
     * instance. Example: a has create 100 and update 0, giving 100; b has create 50 and update
     * 200, giving 200; a.compareTo(b) returns 1, so b sorts first.
     */
    @Override
    public int compareTo(DocumentInfo that) {
        if(that == null) {
            return -1;
        }

        long selfUpdateTime = Math.max(this.createTime, this.updateTime);
        long thatUpdateTime = Math.max(that.createTime, that.updateTime);
        return selfUpdateTime > thatUpdateTime ? -1 : (selfUpdateTime < thatUpdateTime ? 1 : 0);
    }

    /**
     * Uses format when it is non-empty, otherwise the extension FileUtil finds in title, with null
     * turned into an empty string so the result is never null.
     */
    public String getLowerFormat() {
        String format = "";
        if(TextUtils.isEmpty(this.format)) {
            format = FileUtil.getFileExtension(this.title);
            if(format == null) {
                format = "";
            }
        } else {
            format = this.format;
        }

        return format.toLowerCase();
    }

    /**
     * Makes the same choice as getLowerFormat but upper-cases the result; the summary and document
     * factories use it to fill format from the title.
     */
    public String getUpperFormat() {
        String format = "";
        if(TextUtils.isEmpty(this.format)) {
            format = FileUtil.getFileExtension(this.title);
            if(format == null) {
                format = "";
            }
        } else {
            format = this.format;
        }

        return format.toUpperCase();
    }

    /**
     * Unlike the two helpers above, there is no fallback to the title here; only format is passed
     * to FileUtil.
     */
    public String getNormalizedFormat() {
        return FileUtil.getMimeType(this.format);
    }

    /**
     * Computes the code from format on first use and caches it; a result of zero or below is not
     * treated as cached, so it is computed again on the next call.
     */
    public int getDocType() {
        if(this.docType <= 0) {
            this.docType = FileUtil.getFileTypeCode(this.format);
        }
        return this.docType;
    }

    /**
     * Both ids must be positive and equal, so two instances with unset ids are equal only when
     * they are the same object.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o == null) {
            return false;
        }
        if(o.getClass() != DocumentInfo.class) {
            return false;
        }
        DocumentInfo other = (DocumentInfo)o;
        if(this.id <= 0) {
            return false;
        }
        if(other.id <= 0) {
            return false;
        }
        if(other.id != this.id) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (int)(this.id ^ (this.id >>> 32));
    }

    /**
     * True only for FS documents whose contentType equals FSDetailType.Code.
     */
    public boolean isCodeDocument() {
        return this.cloudType == CloudType.FS.getValue() && this.contentType == FSDetailType.Code.getValue(); //当cloudtype为fs且detailtype为code时，证明该文档为代码类型
    }

    public boolean isDirectory() {
        return this.isDir == 1;
    }

    /**
     * Builds the message content that matches cloudType and contentType; any other pair logs a
     * warning and returns null.
     */
    public Serializable toMsgContent() {
        if(this.cloudType == CloudType.FS.getValue()) {
            if(this.contentType == 0) {
                DocumentContent content = new DocumentContent();
                content.setContentId(this.id);
                content.setDoc_name(this.title);
                content.setDown_url(this.url);
                content.setOperatorid(this.uploadUserId);
                // The cast keeps only the low 32 bits, so sizes above Integer.MAX_VALUE do not
                // survive.
                content.setSize((int)this.size);

                return content;
            } else if(this.contentType == 1) { //代码文档
                CodeCreateContent content = new CodeCreateContent();
                content.setContentId(this.id);
                content.setTitle(this.title);
                content.setSize((int)this.size);
                content.setDownUrl(this.url);
                content.setDesc(this.description);
                // A null thumbnail is sent as an empty string.
                content.setContentHead(this.contentThumb != null ? this.contentThumb : "");
                content.setCreateTime(this.createTime);
                content.setLangType(this.format);
                content.setOperatorid(this.uploadUserId);
                content.setOperatorName(this.uploadUserName);
                content.setTotalLines(this.lines);
                return content;
            } else {
                LogUtil.warn("DocumentInfo", "toMsgContent->unknown fs content type: %d", this.contentType);
            }
        } else if(this.cloudType == CloudType.GoKuai.getValue()) { //如果是gokuai云盘的文档
            if(this.contentType == CloudFileDetailType.GoKuaiCreate.getValue()) {
                CloudFileContent content = new CloudFileContent();
                content.setContentId(this.id);
                content.setFileName(this.title);
                content.setSize(this.size);
                content.setCreateTime(this.createTime);
                content.setOperatorId(this.uploadUserId);
                // The operator name comes from uploadUserName, then from ContacterManager; if both
                // are empty the name stays unset and an error is logged.
                if(!TextUtils.isEmpty(this.uploadUserName)) {
                    content.setOperatorName(this.uploadUserName);
                } else {
                    String name = ContacterManager.getInstance().fetchContacterName(this.uploadUserId,false);
                    if(!TextUtils.isEmpty(name)) {
                        content.setOperatorName(name);
                    } else {
                        LogUtil.error("DocumentInfo","toMsgContent-> no name for id："+this.uploadUserId);
                    }
                }
                // The cast through byte keeps only the low 8 bits, sign-extended, so for example
                // 200 would become -56.
                content.setCloudType((short)(byte)this.cloudType);
                content.setDetailType((byte)this.contentType);
                content.setDetailContent(this.detailContent);
                content.setIsDir(this.isDir);
                // The file count is always set to 1.
                content.setFileCounts(1);
                return content;
            } else {
                LogUtil.warn("DocumentInfo", "toMsgContent->unknown gokuai content type: %d", this.contentType);
            }
        } else {
            LogUtil.warn("DocumentInfo", "toMsgContent->unknown cloud type: %d", this.cloudType);
        }

        return null;
    }

    @Override
    public String toString() {
        return "DocumentInfo{" +
          "id=" + id +
          ", title='" + title + '\'' +
          ", format='" + format + '\'' +
          ", url='" + url + '\'' +
          ", state=" + state +
          ", groupId=" + groupId +
          ", doctype=" + docType +
          ", size=" + size +
          ", createTime=" + createTime +
          ", updateTime=" + updateTime +
          ", uploadUserId=" + uploadUserId +
          ", uploadUserName='" + uploadUserName + '\'' +
          ", lines=" + lines +
          ", contentType=" + contentType +
          ", desciption='" + description + '\'' +
          ", contentThumb='" + contentThumb + '\'' +
          ", commentsCount=" + commentsCount +
          ", cloudType=" + cloudType +
          ", detailContent='" + detailContent + '\'' +
          ", isDir=" + isDir +
          ", mountId=" + mountId +
          ", hash='" + hash +'\'' +
          '}';
    }

    /**
     * Only the upload id, title, url, size and id are copied; contentType is set to 0, and
     * cloudType and createTime stay 0.
     */
    public static DocumentInfo fromSummaryContent(SummaryCreateContent content) {
        DocumentInfo info = new DocumentInfo();
        info.uploadUserId = content.operatorid;
        info.title = content.summary_name;
        info.url = content.down_url;
        info.size = content.size;
        info.id = content.contentId;
        info.contentType = 0;
        // format is still null at this point, so getUpperFormat derives it from the title's
        // extension.
        info.format = info.getUpperFormat();
        info.uploadUserName = MessageHelper.getUserName(info.uploadUserId);
        return info;
    }

    public static DocumentInfo fromDocumentContent(DocumentContent content) {
        DocumentInfo info = new DocumentInfo();
        info.uploadUserId = content.operatorid;
        info.title = content.doc_name;
        info.url = content.down_url;
        info.size = content.size;
        info.id = content.contentId;
        info.contentType = 0;
        info.format = info.getUpperFormat();
        info.uploadUserName = MessageHelper.getUserName(info.uploadUserId);
        return info;
    }

    /**
     * Unlike the other two factories, format is taken from langType as given, without
     * upper-casing, and the operator name comes from the content rather than from a lookup.
     */
    public static DocumentInfo fromCodeContent(CodeCreateContent content) {
        DocumentInfo info = new DocumentInfo();

        info.uploadUserId = content.operatorid;
        info.title = content.title;
        info.url = content.downUrl;
        info.size = content.size;
        info.id = content.contentId;
        info.contentType = 1;
        info.format = content.langType;
        info.description = content.desc;
        info.contentThumb = content.contentHead;
        info.createTime = content.createTime;
        info.lines = content.totalLines;
        info.uploadUserName = content.operatorName;
        return info;
    }

    /**
     * Returns null when the wrapped content is not one of the types fromContent converts.
     */
    public static DocumentInfo fromChatMessage(Message message) {
        DocumentInfo info = fromContent(message.getContent());
        if(info != null) {
            // Integer division turns milliseconds into seconds, for example 1500 becomes 1.
            info.createTime = message.timestamp / 1000L; //msg的时间单位是ms
            info.groupId = message.to.userID;
        }

        return info;
    }

    /**
     * CloudFileContent yields null without logging; null and any other unhandled type are logged
     * and also yield null.
     */
    public static DocumentInfo fromContent(Object content) {
        if(content instanceof SummaryCreateContent) {
            return fromSummaryContent((SummaryCreateContent)content);
        } else if(content instanceof DocumentContent) {
            return fromDocumentContent((DocumentContent)content);
        } else if(content instanceof CodeCreateContent) {
            return fromCodeContent((CodeCreateContent)content);
        } else if(!(content instanceof CloudFileContent)) {
            LogUtil.info("DocumentInfo", "fromMessage->Unknown content: %s", content);
        }

        return null;
    }
}
