/*
 * Turns a file id into a downloadable URL when its type marks it as a file-server id, otherwise
 * returning the input unchanged.
 */
package com.sellelor.uc.base.util;

import com.sellelor.imlib.thrift.APIFileDetailType;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.file.FileTransportManager;
import com.sellelor.uc.base.log.LogUtil;

/**
 * file/url处理工具类
 */
public class FileUrlUtil
{
    private static final String TAG = "b";

    public static String resolveFileUrl(String fidUrl, short type)
    {
        if (type == APIFileDetailType.FSType.getValue())
        {
            ReturnMessage result = FileTransportManager.instance().fsGetUrlByFid(fidUrl);
            if (result.isSuccess())
            {
                return (String) result.body;
            }
            else
            {
                LogUtil.error(TAG, "getUrlByFid fail-> fid =" + fidUrl + " type =" + type);
            }
        }

        // Reached for non-matching types and for failed lookups, so in those cases the caller gets
        // the original string back.
        return fidUrl;
    }
}
