/*
 * Picks local paths in the docs directory for downloaded files. getFileSummaryPath reuses a stored
 * summary with the same URL. Otherwise it records a new summary whose count is one above an
 * existing record with the same name and suffix, giving names like report(1).pdf. If saving fails,
 * it falls back to buildFilePath, which names the file by the MD5 of the URL.
 */
package com.sellelor.uc.biz.msgmgr;

import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.data.FileSummaryInfo;
import com.sellelor.uc.base.data.FileSummaryRepository;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DataRepositoryProvider;
import com.sellelor.uc.base.util.DigestUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.TextHelper;

/**
 * 用于生成本地没有重复的文件路径
 * 
 */
public class FilePathHelper
{
    private static final String TAG = "f";
    
    /**
     * 生成下载文件的本地路径
     * <br>
     * 未保存到数据库
     * 
     * @param sUrl 文件的下载地址
     * @param sSuffix 文件的后缀
     * @return 文件的本地路径
     */
    public String buildFilePath(String sUrl, String sSuffix)
    {
        // Nothing is recorded, so the same URL always yields the same path. For example, suffix
        // "PDF" gives "<md5>.pdf", and a null suffix leaves the name ending in a bare dot.
        StringBuilder sb = new StringBuilder();
        sb.append(AppDirectories.getDocsDir());
        sb.append(DigestUtil.md5(sUrl));
        sb.append(".");
        sb.append(sSuffix == null ? "" : stripDirectory(sSuffix).toLowerCase());
        return sb.toString();
    }
    
    private static String stripDirectory(String name)
    {
        if (name == null)
        {
            return null;
        }
        // Cuts after whichever of '/' or '\\' comes last. For example, "a/b\\c.txt" gives "c.txt",
        // and a name with neither separator is returned whole.
        int index = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        return index >= 0 ? name.substring(index + 1) : name;
    }
    
    /***
     * 生成收到的文件消息下载到本地的路径
     * 
     * @param sFileName 文件的文件名
     * @param sUrl 文件的下载地址
     * @return 文件的本地路径
     */
    public String getFileSummaryPath(String sFileName, String sUrl)
    {
        String sSuffix = "", sFile = "";
        sFileName = stripDirectory(sFileName);
        sSuffix = FileUtil.getFileExtension(sFileName);
        // Missing suffix, URL or base name become empty strings, so the repository lookups and the
        // new record never receive null.
        sSuffix = sSuffix == null ? "" : sSuffix.toLowerCase();
        sUrl = sUrl == null ? "" : sUrl;
        sFile = FileUtil.getFileNameWithoutExtension(sFileName);
        sFile = sFile == null ? "" : sFile;
        
        // 根据文件文件名和后缀查询是否有相同文件名的文件
        FileSummaryInfo result = null;
        final FileSummaryRepository fileSummaryRepository = DataRepositoryProvider.instance.getFileSummaryRepository();
        
        // 先检查url相同的文件是否存在，存在则直接返回
        result = fileSummaryRepository.getFileSummaryByUrl(sUrl);
        if (result != null)
        {
            return buildPathFromSummary(result);
        }
        
        // 检查是否有相同名称和后缀的文件
        result = fileSummaryRepository.getFileSummary(sFile, sSuffix);
        LogUtil.info(TAG, "getByFileNameAndSuffix -> " + sFile + ", " + sSuffix + "result = " + result);
        FileSummaryInfo fileSummaryInfo;
        if (result == null)
        { // 没有相同名称和同名后缀的文件将创建新的数据库记录数据
            // The first file with a given name and suffix gets count 0, so no "(n)" is added to
            // its path.
            fileSummaryInfo = new FileSummaryInfo(0, sUrl, sFile, sSuffix, 0);
        }
        else
        { // 有相同名称和同名后缀的文件，则索引值加一
            // Example: an existing report/pdf record with count 2 yields count 3, and the path
            // ends in report(3).pdf.
            int nIndex = result.getCount() + 1;
            fileSummaryInfo = new FileSummaryInfo(0, sUrl, sFile, sSuffix, nIndex);
        }
        
        // A return of -1 means the insert failed. The URL-hash name then needs no record to stay
        // distinct.
        if (fileSummaryRepository.saveFileSummary(fileSummaryInfo) == -1)
        { // 插入数据库失败 直接用URL生成文件名
            return buildFilePath(sUrl, sSuffix);
        }
        
        return buildPathFromSummary(fileSummaryInfo);
    }
    
    private String buildPathFromSummary(FileSummaryInfo summaryInfo)
    {
        StringBuffer sb = new StringBuffer();
        sb.append(AppDirectories.getDocsDir());
        sb.append(stripDirectory(summaryInfo.getFileName()));
        // Count 0 adds nothing, and a blank suffix drops the dot, so a file without an extension
        // keeps its bare name.
        if (summaryInfo.getCount() > 0)
        {
            sb.append("(" + summaryInfo.getCount() + ")");
        }
        if (!TextHelper.isNullOrBlank(summaryInfo.getFileSuffix()))
        {
            sb.append(".");
            sb.append(stripDirectory(summaryInfo.getFileSuffix()));
        }
        
        return sb.toString();
    }
    
}
