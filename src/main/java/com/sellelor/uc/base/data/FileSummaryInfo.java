/*
 * Mutable bean for one file_summary_info row. It holds the file id, fs_url, name, suffix and
 * count, and these are read and written through getters and setters.
 */
package com.sellelor.uc.base.data;

import androidx.annotation.Keep;

/**
 * @ClassName: com.sellelor.uc.base.data.FileSummaryInfo
 * @Description: 文件概览
 */
@Keep
public class FileSummaryInfo {

  private int fileId;
  private String fsUrl;
  private String fileName;
  private String fileSuffix;
  private int count;


  public int getCount() {
    return count;
  }

  public int getFileId() {
    return fileId;
  }

  public String getFileName() {
    return fileName;
  }

  public String getFileSuffix() {
    return fileSuffix;
  }

  public String getFsUrl() {
    return fsUrl;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setFileId(int fileId) {
    this.fileId = fileId;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public void setFileSuffix(String fileSuffix) {
    this.fileSuffix = fileSuffix;
  }

  public void setFsUrl(String fsUrl) {
    this.fsUrl = fsUrl;
  }

  /**
   * A fileId of zero or below is ignored and the field stays 0: -3 leaves fileId at 0, while 7
   * stores 7. The other arguments are copied as given.
   */
  public FileSummaryInfo(int fileId, String FsUrl, String fileName, String fileSuffix, int count) {
    if (fileId > 0) {
      this.fileId = fileId;
    }

    this.fsUrl = FsUrl;
    this.fileName = fileName;
    this.fileSuffix = fileSuffix;
    this.count = count;
  }

  /**
   * Leaves every field at its default: the id and count are 0 and the strings are null.
   */
  public FileSummaryInfo() {
  }
}
