/*
 * Fetches a URL's content as bytes, with an adjustable size cap.
 */
package com.sellelor.uc.base.file;

/**
 *
 *
 * 下载接口
 *
 */
public interface Downloader
{
    public abstract byte[] download(String urlString);

    public abstract void updateMaxFileSize(int maxFileSize);
}
