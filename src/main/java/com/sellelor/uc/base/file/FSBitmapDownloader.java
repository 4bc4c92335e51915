/*
 * Downloads a file from the file server over HTTP into memory, capped at mMaxFileSize, and can
 * save it to a path. A request succeeds only with HTTP 200 and a zero result header. Other
 * statuses go to handleHttpErrorCode. A non-zero result header goes to handleFSErrorCode, which
 * may follow a replacement URL from a header by calling getFromHttp again. Failures return null,
 * and some record an attempt through updateHttpTriedTimes.
 */
package com.sellelor.uc.base.file;

import android.text.TextUtils;
import android.util.Log;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.NetworkUtil2;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 从FS服务器下载图片
 */
public class FSBitmapDownloader extends SimpleDownloader implements FSDownloader
{
    private static final String TAG = "FSBitmapDownloader";

    @Override
    protected byte[] getFromHttp(String urlString)
    {
        byte[] result = null;

        if (TextUtils.isEmpty(urlString))
        {
            Log.e(TAG, "getFromHttp->Invalid param of urlString:" + urlString);
            return null;
        }

        HttpURLConnection urlConnection = null;
        FilterInputStream in = null;
        try
        {
            URL url = new URL(urlString);
            urlConnection = (HttpURLConnection)url.openConnection();
            NetworkUtil2.configureSsl(urlConnection);
            // Both timeouts are in milliseconds, so connecting and each read wait up to ten
            // seconds.
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            int statusCode = urlConnection.getResponseCode();

            // 通过返回码处理不同情况
            if (statusCode != HttpURLConnection.HTTP_OK)
            {
                // http code非200，按http错误码处理
                result = handleHttpErrorCode(urlString, urlConnection, statusCode);
                return result;
            }
            // A missing result header defaults to 0 and so counts as success.
            int fsResult = urlConnection.getHeaderFieldInt(HEADER_KEY_FS_RESULT, 0);
            // 如果fsResult非0，则视为失败
            if (fsResult != FS_RESULT_OK)
            {
                // fs result非0，但http code却为200，则无需更新次数
                result = handleFSErrorCode(urlString, urlConnection);
                return result;
            }
            else
            {
                // 获取大小，如果已经超过上限则忽略
                int maxSize = urlConnection.getContentLength();
                if (maxSize > mMaxFileSize)
                {
                    updateHttpTriedTimes(urlString, 3, false);
                    result = null;
                    return result;
                }
                in = new FlushedInputStream(new BufferedInputStream(urlConnection.getInputStream(), 8 * 1024));
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                int b;
                while ((b = in.read()) != -1)
                {
                    output.write(b);
                    // The check follows each write, so reading stops once the buffer is one byte
                    // past the cap. For example, with a cap of 1000, the 1001st byte triggers it.
                    if (output.size() > mMaxFileSize)
                    {
                        updateHttpTriedTimes(urlString, 3, false);
                        result = null;
                        return result;
                    }
                }
                result = output.toByteArray();
            }
        }
        catch (IOException e)
        {
            // An I/O error may still leave a readable response code, which is then handled like
            // any other HTTP status. If reading that code also fails, the error is logged and null
            // is returned.
            try
            {
                if (urlConnection != null)
                {
                    int statusCode = urlConnection.getResponseCode();
                    result = handleHttpErrorCode(urlString, urlConnection, statusCode);
                    return result;
                }
            }
            catch (IOException es)
            {
                Log.e(TAG, "GetResponseCode Error - " + urlString + " : " + e);
            }
            Log.e(TAG, "Error in downloadBitmap - " + urlString + " : " + e);
        }
        finally
        {
            // Runs after every return above. With a replacement URL, the outer connection is
            // therefore closed only after the nested download finishes. Errors on close are
            // ignored.
            if (urlConnection != null)
            {
                urlConnection.disconnect();
            }
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (final IOException e)
                {
                }
            }
        }
        return result;
    }

    @Override
    public int download(String urlString, String localSavePath)
    {
        byte[] buffer = getFromHttp(urlString);
        int result = -1;
        if (buffer != null)
        {
            boolean saveResult = FileUtil.writeBytesToFile(buffer, localSavePath);
            LogUtil.info(TAG, "download->saveResult: %b", saveResult);
            if (saveResult)
            {
                result = 0;
            }
        }
        return result;
    }

    /**
     * Only a 404 records a tried attempt; every status returns null.
     */
    private byte[] handleHttpErrorCode(String urlString, HttpURLConnection urlConnection, int code)
    {
        LogUtil.info(TAG, "handleHttpErrorCode->download bitmap error, code = " + code + ", urlString = " + urlString);
        switch (code)
        {
            // 404，错误地址，需要更新下载次数
            case 404:
            {
                updateHttpTriedTimes(urlString, 3, false);
                break;
            }
        }
        return null;
    }

    /**
     * Data comes back only for FS_ERRORCODE_NEWURL with a non-null replacement header, through a
     * fresh request that goes through all the same checks.
     */
    private byte[] handleFSErrorCode(String urlString, HttpURLConnection urlConnection)
    {
        int errorCode = urlConnection.getHeaderFieldInt(HEADER_KEY_FS_ERRORCODE, 0);
        LogUtil.info(TAG, "handleFSErrorCode->errorCode = %d", errorCode);
        switch (errorCode)
        {
            // 需要更新地址
            case FS_ERRORCODE_NEWURL:
            {
                String newUrl = urlConnection.getHeaderField(HEADER_KEY_FS_NEW_URL);
                LogUtil.info(TAG, "handleFSErrorCode->newUrl = %s", newUrl);
                if (newUrl != null)
                {
                    return getFromHttp(newUrl);
                }
                else
                {
                    LogUtil.warn(TAG, "handleFSErrorCode->newUrl is null");
                }
                break;
            }
        }
        return null;
    }

}
