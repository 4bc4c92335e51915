/*
 * Defines shared constants for the file server's response header names, result values and error
 * codes. It also declares a download contract that either saves to a path and returns a status, or
 * returns the raw bytes.
 */
package com.sellelor.uc.base.file;

public abstract interface FSDownloader
{
    public static final String HEADER_KEY_FS_RESULT = "X-Tang-Result";
    public static final String HEADER_KEY_FS_ERRORCODE = "X-Tang-Error-Code";
    public static final String HEADER_KEY_FS_NEW_URL = "X-Tang-New-URL";

    public static final int FS_RESULT_OK = 0;
    public static final int FS_RESULT_FAILURE = 1;
    
    public static final int FS_ERRORCODE_NEWURL = 18;    //新的URL
    public static final int FS_ERRORCODE_DELETED = 22;   //文件已被删除

    public abstract int download(String urlString, String localSavePath);

    public abstract byte[] download(String urlString);

    public abstract void updateMaxFileSize(int maxFileSize);
}
