/*
 * Static helpers for the local file system and for opening files with other apps. They delete,
 * list, copy and move files and directories, read and write bytes and streams, measure sizes, and
 * map extensions to MIME types and type codes. Directory walks go through
 * listFiles/listFilesFiltered, copies and moves end in copyFileStream, and deletes fall back to
 * the shell command "rm" when File.delete fails. Viewing a file goes showFileView, then
 * createViewIntent, then startActivity, with a failure dialog when no intent results. The only
 * shared field is the log tag, and every method is static.
 */
package com.sellelor.uc.base.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.log.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.ArrayUtils;

/**
 * 功能简述:文件相关辅助方法
 */
public class FileUtil
{

    /**
     * Log tag passed as the first argument to the LogUtil calls in this class.
     */
    private static final String TAG = "FileUtil";

    /**
     * Empties a directory recursively but keeps the directory itself. A null path, a missing path
     * or a plain file is ignored apart from a log line.
     */
    public static void clearDirectory(String directory)
    {
        if (directory == null)
        {
            return;
        }

        File dir = new File(directory);
        if (!dir.exists())
        {
            LogUtil.i(TAG, "clearDir->dir of %s not exists", directory);
            return;
        }
        else if (dir.isFile())
        {
            LogUtil.i(TAG, "clearDir->file of %s not directory", directory);
            return;
        }

        // listFiles returns null for an unreadable directory, so the null check below is needed as
        // well as the length check.
        File[] files = listFiles(directory);
        File file;

        LogUtil.log(TAG, 4, "clearDir->clear log on the disk");
        if ((files != null) && (files.length > 0))
        {
            for (int i = 0; i < files.length; i++)
            {
                file = files[i];
                // Each entry has its own try, so one entry that throws does not stop the rest of
                // the loop.
                try
                {
                    // Child directories are emptied first because File.delete fails on a directory
                    // that still has entries.
                    if (file.isDirectory())
                    {
                        clearDirectory(file.getAbsolutePath());
                    }
                    // When File.delete still fails, "rm -r" is started as a separate process and
                    // not waited on, so the entry may still exist when the next one is handled.
                    if (!file.delete())
                    {
                        Runtime.getRuntime().exec(new String[] {"rm", "-r", file.getAbsolutePath()});
                    }
                    LogUtil.i(TAG, "clearDir->file: %s", file.getAbsolutePath());
                }
                catch (Exception e)
                {
                    LogUtil.e(TAG, "clearDir->exception: %s", e.getMessage());
                }
            }
        }
    }

    /**
     * Unlike clearDirectory, this removes the directory itself with "rm -r" and waits for it. A
     * plain file is removed with File.delete, and a missing path is only logged. The outcome is
     * logged, never returned.
     */
    public static void removeDirectory(String directory)
    {
        if (directory == null)
        {
            return;
        }

        File dir = new File(directory);
        if (!dir.exists())
        {
            LogUtil.i(TAG, "clearDir->dir of %s not exists", directory);
        }
        else if (dir.isFile())
        {
            dir.delete();
        }
        else
        {
            try
            {
                Process p = Runtime.getRuntime().exec(new String[] {"rm", "-r", directory});
                // waitFor blocks the calling thread until rm exits. Any non-zero exit code is
                // logged as a failure.
                if ((p == null) || (p.waitFor() != 0))
                {
                    LogUtil.i(TAG, "clearDir->command of \"rm -r %s\" execute failure", directory);
                }
                else
                {
                    LogUtil.i(TAG, "clearDir->%s success", directory);
                }
            }
            catch (IOException e)
            {
                LogUtil.w(TAG, "clearDir->io exception: \"rm -r %s\"", directory);
            }
            catch (InterruptedException e)
            {
                LogUtil.w(TAG, "clearDir-> interrupt exception: \"rm -r %s\"", directory);
            }
        }
    }

    /**
     * 确保目录存在，不存在则创建
     * 
     * @param dirPath
     */
    public static boolean ensureDirectory(String dirPath)
    {
        // An existing path returns true without checking that it is a directory, so a plain file
        // at dirPath also yields true. mkdirs creates missing parents too and returns false if
        // creation fails.
        if (dirPath == null)
        {
            return false;
        }
        File dir = new File(dirPath);
        if (!dir.exists())
        {
            return dir.mkdirs();
        }
        else
        {
            return true;
        }
    }

    /**
     * Unfiltered listing. It returns null for a null or missing path, and File.listFiles also
     * returns null when the path is a plain file.
     */
    public static File[] listFiles(String directory)
    {
        return listFilesFiltered(directory, null);
    }

    /**
     * The filter is optional. With null, every entry is returned.
     */
    public static File[] listFilesFiltered(String directory, FilenameFilter filter)
    {
        if (directory == null)
        {
            return null;
        }

        File dir = new File(directory);
        if (!dir.exists())
        {
            return null;
        }
        else
        {
            if (filter != null)
            {
                return dir.listFiles(filter);
            }
            else
            {
                return dir.listFiles();
            }
        }
    }

    /**
     * Copies only the direct entries of sourceDir into targetDir under the same names, without
     * descending into subdirectories. A missing source or a target that cannot be created stops
     * the copy before any file is written.
     */
    public static void copyDirectory(String sourceDir, String targetDir, boolean overwrite)
    {
        File[] files = listFiles(sourceDir);
        if (files == null)
        {
            LogUtil.w(TAG, "copyDir->no file exist in sourcepath: %s", sourceDir);
            return;
        }
        if (!ensureDirectory(targetDir))
        {
            LogUtil.e(TAG, "copyDir->targetDir can't be create: %s", targetDir);
            return;
        }
        // A separator is appended when missing, so names can be joined directly: "/a/b" becomes
        // "/a/b/", then "/a/b/x.txt".
        char separatorChar = File.separatorChar;
        if (!targetDir.endsWith(File.separator))
        {
            targetDir = targetDir + separatorChar;
        }
        int count = 0;
        for (File file : files)
        {
            String absolutePath = file.getAbsolutePath();
            if (file.exists())
            {
                // The file name is the text after the last separator, so "/src/docs/x.txt" gives
                // "x.txt".
                String targetPath = targetDir + absolutePath.substring(absolutePath.lastIndexOf(separatorChar) + 1);
                File targetFile = new File(targetPath);
                // Existing targets are skipped unless overwrite is set. count counts attempted
                // copies, because the result of copyFileStream is not checked.
                if (!targetFile.exists() || overwrite)
                {
                    copyFileStream(file, targetFile, overwrite);
                    count++;
                }
            }
        }
        LogUtil.i(TAG, "copyDir->sourceDir: %s\n targetDir: %s, \n count = %d", sourceDir, targetDir, Integer.valueOf(count));
    }

    /**
     * Null arguments return false; otherwise the work is done by copyFileStream.
     */
    public static boolean copyFile(String sourceFile, String targetFile, boolean overwrite)
    {
        if ((sourceFile == null) || (targetFile == null))
        {
            LogUtil.w(TAG, "copyFile->Invalid param of sourceFile %s or targetFile %s", sourceFile, targetFile);
            return false;
        }
        File src = new File(sourceFile);
        File dst = new File(targetFile);

        return copyFileStream(src, dst, overwrite);
    }

    /**
     * Tries File.renameTo first, which works without copying when both paths are on the same file
     * system. Otherwise it copies and then deletes the source. Returns false when the source is
     * missing or both steps fail.
     */
    public static boolean moveFile(String sourceFile, String targetFile)
    {
        if ((sourceFile == null) || (targetFile == null))
        {
            LogUtil.w(TAG, "copyFile->Invalid param of sourceFile %s or targetFile %s", sourceFile, targetFile);
            return false;
        }
        File src = new File(sourceFile);
        File dst = new File(targetFile);

        if (src.exists())
        {
            if (src.renameTo(dst))
            {
                return true;
            }
            else if (copyFileStream(src, dst, false))
            {
                deleteFile(sourceFile);
                return true;
            }
            else
            {
                LogUtil.i(TAG, "moveFile->%s to %s failed", sourceFile, targetFile);
            }
        }

        return false;
    }

    /**
     * Returns false when the source is missing or any read or write throws. An existing target is
     * truncated before writing.
     */
    public static boolean copyFileStream(File sourceFile, File targetFile, boolean overwrite)
    {
        InputStream inBuff = null;
        OutputStream outBuff = null;

        try
        {
            // Check to see if source exists.
            if (!sourceFile.exists())
            {
                LogUtil.e(TAG, "Copy file failure, sourceFile " + sourceFile.getAbsolutePath() + " not exist!");
                return false;
            }

            String targetPath = targetFile.getAbsolutePath();

            LogUtil.i(TAG, "targetPath: " + targetPath);
            // Create an array of bytes, most file I/O is done with bytes.
            int byteread = 0;
            // totalRead is used only in the log line after the copy.
            long totalRead = 0;

            // Create buffered input stream for reading.
            inBuff = new BufferedInputStream(new FileInputStream(sourceFile));

            // Create buffered output stream for writing.
            outBuff = new BufferedOutputStream(new FileOutputStream(targetFile));

            // Copy file
            byte[] data = new byte[1024];
            LogUtil.d(TAG, "Begin copy ...");

            // read returns -1 at the end, and only byteread bytes are written because the last
            // chunk may be short: a 2500-byte file reads 1024, 1024, then 452.
            while ((byteread = inBuff.read(data)) != -1)
            {
                outBuff.write(data, 0, byteread);
                totalRead += byteread;
            }
            // Flushing pushes the buffered bytes into the FileOutputStream before true is
            // returned. The finally block still runs after that return.
            outBuff.flush();

            LogUtil.d(TAG, "copyFile->copy successful1! Total bytes of copy Content: " + totalRead + "B");

            return true;
        }
        catch (IOException e)
        {
            LogUtil.e(TAG, "copyFile->Exception in copy file method. " + e);
        }
        finally
        {
            // Each stream is closed in its own try, so a failure closing the input does not skip
            // closing the output.
            try
            {
                if (inBuff != null)
                {
                    inBuff.close();
                }
            }
            catch (IOException exp)
            {
                LogUtil.w(TAG, exp.getMessage());
            }

            try
            {
                if (outBuff != null)
                {
                    outBuff.close();
                }
            }
            catch (IOException exp)
            {
                LogUtil.w(TAG, exp.getMessage());
            }
        }
        return false;
    }

    /**
     * Tries File.delete first. If that fails, it starts "rm -r -f" without waiting for it, so the
     * path may still exist when this returns. A null or missing path does nothing.
     */
    public static void deleteFile(String path)
    {
        if (path == null)
        {
            return;
        }

        File file = new File(path);
        if (file.exists() && !file.delete())
        {
            try
            {
                Runtime.getRuntime().exec(new String[] {"rm", "-r", "-f", path});
            }
            catch (IOException e)
            {
                LogUtil.w(TAG, "deleteFile->delete file by rm: %s", e.getMessage());
            }
        }
    }

    /**
     * Null gives false; otherwise it is a plain existence check on disk.
     */
    public static boolean fileExists(String filepath)
    {
        if (filepath == null)
        {
            return false;
        }
        return new File(filepath).exists();
    }

    /**
     * 功能描述：是否存在此本地文件
     * @param path
     * @return
     */
    public static boolean isExistingLocalFile(String path)
    {
        if (TextHelper.isNullOrBlank(path))
        {
            return false;
        }
        return isLocalPath(path) && fileExists(path.startsWith("file://") ? path.substring("file://".length()) : path);
    }

    public static boolean isLocalPath(String path)
    {
        if (TextHelper.isNullOrBlank(path))
        {
            return false;
        }
        return path.startsWith("file://") || path.startsWith("/");
    }

    /**
     * Uses File.isAbsolute, which looks only at the path text and not at the disk.
     */
    public static boolean isAbsolutePath(String path)
    {
        if (path == null)
        {
            return false;
        }

        File file = new File(path);
        return file.isAbsolute();
    }

    /**
     * Matching is case-insensitive. DOC, DOCX and RTF share one Word type. Any other extension,
     * including null, which turns into ".null", is looked up through MimeTypeHelper with a leading
     * dot. When that lookup returns null, the generic "application/octet-stream" is used.
     */
    public static String getMimeType(String ext)
    {
        if ("DOC".equalsIgnoreCase(ext) || "DOCX".equalsIgnoreCase(ext))
        {
            return "application/msword";
        }
        else if ("XLS".equalsIgnoreCase(ext) || "XLSX".equalsIgnoreCase(ext))
        {
            return "application/vnd.ms-excel";
        }
        else if ("PPT".equalsIgnoreCase(ext) || "PPTX".equalsIgnoreCase(ext))
        {
            return "application/vnd.ms-powerpoint";
        }
        else if ("PDF".equalsIgnoreCase(ext))
        {
            return "application/pdf";
        }
        else if ("RTF".equalsIgnoreCase(ext))
        {
            return "application/msword";
        }
        else if ("HTML".equalsIgnoreCase(ext))
        {
            return "text/html";
        }
        else if ("APK".equalsIgnoreCase(ext))
        {
            return "application/vnd.android.package-archive";
        }
        else if ("TXT".equalsIgnoreCase(ext))
        {
            return "text/plain";
        }
        else if ("GKNOTE".equalsIgnoreCase(ext))
        {
            return "text/gknote";
        }
        else
        {
            MimeTypeHelper.MimeTypeInfo mimeTypeInfo = MimeTypeHelper.getMimeTypeInfo("." + ext);
            return (mimeTypeInfo != null) ? mimeTypeInfo.mimeType : "application/octet-stream";
        }
    }

    public static String toFileUri(String absFilePath)
    {
        return "file://" + absFilePath;
    }

    /**
     * With no separator, lastIndexOf gives -1 and the substring starts at 0, so the whole string
     * comes back. A null argument throws.
     */
    public static String getFileName(String absFilePath)
    {
        return absFilePath.substring(absFilePath.lastIndexOf(File.separatorChar) + 1);
    }

    /**
     * Returns 0 for a null or missing path, so an empty file and an absent one cannot be told
     * apart here.
     */
    public static long getFileLength(String filePath)
    {
        if (filePath == null)
        {
            return 0;
        }

        File file = new File(filePath);
        return file.exists() ? file.length() : 0;
    }

    /**
     * Cuts at the last dot anywhere in the string: "a.tar.gz" gives "a.tar", and "/d.v/f" gives
     * "/d". With no dot the input is returned unchanged.
     */
    public static String getFileNameWithoutExtension(String s)
    {
        if (s == null)
        {
            return null;
        }
        int i = s.lastIndexOf('.');
        if (i < 0)
        {
            return s;
        }
        else
        {
            return s.substring(0, i);
        }
    }

    /**
     * Returns the text after the last dot: "a.tar.gz" gives "gz". No dot, or a trailing dot as in
     * "a.", gives null.
     */
    public static String getFileExtension(String s)
    {
        if (s == null)
        {
            return null;
        }
        int i = s.lastIndexOf('.');
        if (i < 0)
        {
            return null;
        }
        if (s.length() > i + 1)
        {
            return s.substring(i + 1);
        }
        return null;
    }

    // 类型码：2为DOC/DOCX/RTF，3为XLS/XLSX，4为PPT/PPTX，其余为1
    public static int getFileTypeCode(String type)
    {
        int fileType = 1;
        if (("DOC".equalsIgnoreCase(type)) || ("DOCX".equalsIgnoreCase(type)) || ("RTF".equalsIgnoreCase(type)))
        {
            fileType = 2;
        }
        else if (("PDF".equalsIgnoreCase(type)) || ("HTML".equalsIgnoreCase(type)))
        {
            fileType = 1;
        }
        else if (("XLS".equalsIgnoreCase(type)) || ("XLSX".equalsIgnoreCase(type)))
        {
            fileType = 3;
        }
        else if (("PPT".equalsIgnoreCase(type)) || ("PPTX".equalsIgnoreCase(type)))
        {
            fileType = 4;
        }

        return fileType;
    }

    /**
     * A missing file gives 0 and an error log rather than an exception.
     */
    private static long getFileSize(File file) throws Exception
    {
        long size = 0;
        if (file.exists())
        {
            size = file.length();
        }
        else
        {
            LogUtil.e(TAG, "getFileSize failed");
        }
        return size;
    }

    /**
     * Recursive byte total for getFileOrFilesSize. listFiles is not null-checked here, so an
     * unreadable directory throws a NullPointerException. getFileOrFilesSize catches it and
     * reports 0.
     */
    private static long calculateDirSize(File f) throws Exception
    {
        long size = 0;
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++)
        {
            if (flist[i].isDirectory())
            {
                size = size + calculateDirSize(flist[i]);
            }
            else
            {
                size = size + getFileSize(flist[i]);
            }
        }
        return size;
    }

    // 递归求取目录文件大小
    public static long getFolderSize(File f)
    {
        // When listFiles returns null, as for a plain file or an unreadable directory, that level
        // contributes 0. Passing a plain file therefore returns 0, not its length.
        long size = 0;
        File flist[] = f.listFiles();
        if (flist == null)
        {
            return 0;
        }
        for (int i = 0; i < flist.length; i++)
        {
            if (flist[i].isDirectory())
            {
                size = size + getFolderSize(flist[i]);
            }
            else
            {
                size = size + flist[i].length();
            }
        }
        return size;
    }

    /**
    *
    * @param filePath 文件路径
    * @param sizeType 获取文件大小单位1为B、2为KB、3为MB、4为GB;
    *<1:B><2:KB><3:MB><4:GB>
    */
    public static double getFileOrFilesSize(String filePath, int sizeType)
    {
        File file = new File(filePath);
        long blockSize = 0;
        try
        {
            // A directory is summed recursively and anything else is sized as a single file. Any
            // exception leaves blockSize at 0, so the result is 0.
            if (file.isDirectory())
            {
                blockSize = calculateDirSize(file);
            }
            else
            {
                blockSize = getFileSize(file);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            LogUtil.e(TAG, "getFileOrFilesSize failed");
        }
        return formatSize(blockSize, sizeType);
    }

    /**
    *
    * @param size:文件大小，单位为B
    * @param sizeType:获取文件大小单位1为B、2为KB、3为MB、4为GB;
    *<1:B><2:KB><3:MB><4:GB>
    */
    public static double formatSize(long size, int sizeType)
    {
        // US symbols keep '.' as the decimal separator, so Double.valueOf can parse the text in
        // any device locale. "#.00" rounds to two places with DecimalFormat's default half-even
        // rounding.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        double fileSizeLong = 0;
        switch (sizeType)
        {
            case 1:
                fileSizeLong = Double.valueOf(df.format((double) size));
                break;
            case 2:
                // Example: 1536 bytes with sizeType 2 gives 1536 / 1024 = 1.5, formatted "1.50",
                // returned as 1.5. A sizeType outside 1 to 4 returns 0.
                fileSizeLong = Double.valueOf(df.format((double) size / 1024));
                break;
            case 3:
                // 1048576 is 1024 * 1024, and 1073741824 below is 1024 * 1024 * 1024.
                fileSizeLong = Double.valueOf(df.format((double) size / 1048576));
                break;
            case 4:
                fileSizeLong = Double.valueOf(df.format((double) size / 1073741824));
                break;
            default:
                break;
        }
        return fileSizeLong;
    }

    /**
     * 功 能 描 述：创建查看指定类型文件的启动意图
     * @param context
     * @param localPath
     * @return
     */
    public static Intent createViewIntent(Context context, String localPath, String mimeType)
    {
        Intent chosenIntent = null;
        // baseIntent is used only to ask the PackageManager which activities handle the data. The
        // intents put in the chooser are built again without its category and flag.
        Intent baseIntent = new Intent(Intent.ACTION_VIEW);
        baseIntent.addCategory(Intent.CATEGORY_DEFAULT);
        baseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 从7.0开始file://格式的路径需要转换成FileProvider的路径
        Uri uri;
        if (DeviceInfoUtil.getSdkVersion() < Build.VERSION_CODES.N)
        {
            uri = Uri.fromFile(new File(localPath));
        }
        else
        {
            // The authority must match a FileProvider declared with that exact name. getUriForFile
            // throws IllegalArgumentException for a file outside the provider's configured paths,
            // and showFileView catches that.
            uri = FileProvider.getUriForFile(context, context.getPackageName() +
                    ".FileReceiveActivity.fileprovider", new File(localPath));
        }

        // With no MIME type only the URI is set, and resolution relies on the URI alone.
        if (TextUtils.isEmpty(mimeType))
        {
            baseIntent.setData(uri);
        }
        else
        {
            baseIntent.setDataAndType(uri, mimeType);
        }

        PackageManager packMan = context.getPackageManager();
        List<ResolveInfo> resolveInfoLs = packMan.queryIntentActivities(baseIntent, 0);
        String mPackageName;
        try
        {
            // The app's own package name is read so its own activities are left out of the offered
            // list.
            mPackageName = packMan.getPackageInfo(context.getPackageName(), 0).packageName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // A null result makes showFileView show the open-failure dialog.
            return null;
        }
        List<Intent> additionLs = new ArrayList<Intent>();
        for (ResolveInfo resoveInfo : resolveInfoLs)
        {
            String packageName = resoveInfo.activityInfo.packageName;
            if (!mPackageName.equals(packageName))
            {
                // 在7.0及以上系统授权uri访问权限
                if (DeviceInfoUtil.getSdkVersion() >= Build.VERSION_CODES.N)
                {
                    // A content URI from FileProvider is readable only after an explicit grant, so
                    // each target package is granted read access. Before Android 7.0 a file URI is
                    // used and no grant is made.
                    context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                // Each intent is bound to one package with setPackage, so choosing it opens that
                // app directly.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if (TextUtils.isEmpty(mimeType))
                {
                    intent.setData(uri);
                }
                else
                {
                    intent.setDataAndType(uri, mimeType);
                }
                intent.setPackage(packageName);
                additionLs.add(intent);
            }
        }

        // The first intent becomes the chooser's main target and the rest go in
        // EXTRA_INITIAL_INTENTS. For example, three handlers where one is this app give two
        // intents: one main and one extra. If there are none, null is returned.
        if (additionLs.size() > 0)
        {
            chosenIntent = Intent.createChooser(additionLs.remove(0), context.getString(R.string.common_choose_openmode_title));
            chosenIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, additionLs.toArray(new Parcelable[0]));
        }

        return chosenIntent;
    }

    /**
     * 功 能 描 述：打开文件查看
     * @param context
     * @param localPath
     */
    public static void showFileView(Context context, String localPath, String mimeType)
    {
        LogUtil.i(TAG, "showFileViewIntent->localPath = %s, mimeType = %s", localPath, mimeType);
        try
        {
            // Any exception, whether from URI creation or startActivity, falls through to the same
            // failure dialog as a null intent.
            Intent intent = createViewIntent(context, localPath, mimeType);
            if (intent == null)
            {
                LogUtil.w(TAG, "showFileViewIntent->not found correct intent");
                showOpenFailureDialog(context);
                return;
            }
            context.startActivity(intent);
        }
        catch (Exception ex)
        {
            LogUtil.w(TAG, "showFileViewIntent->exception: %s", ex.getMessage());
            showOpenFailureDialog(context);
        }
    }

    /**
     * 通过流保存文件
     * @param is
     * @param target_path
     */
    public static long saveStreamToFile(InputStream is, String target_path)
    {
        // Passes -1 as the total with a null callback, so no progress is computed.
        return saveStreamToFileWithProgress(is, target_path, -1f, null);
    }

    /**
     * 通过流保存文件
     * @param is
     * @param target_path
     * @param totalLen
     */
    public static long saveStreamToFileWithProgress(InputStream is, String target_path, float totalLen, ItemCallback<Float> progressUpdateCallback)
    {
        if (is == null)
        {
            return 0;
        }

        // 保证目录存在
        String downloadPath = new File(target_path).getParent();
        FileUtil.ensureDirectory(downloadPath);

        int length = 0;
        long saveLen = 0; // 保存的长度

        FileOutputStream fos = null;
        try
        {
            fos = new FileOutputStream(target_path);
            byte[] buf = new byte[1024];
            // Each 1 KB chunk is flushed right after it is written.
            while ((length = is.read(buf)) != -1)
            {
                fos.write(buf, 0, length);
                fos.flush();
                saveLen = saveLen + length;

                if (progressUpdateCallback != null)
                {
                    // Progress is the fraction saveLen / totalLen: 512 of 2048 bytes reports 0.25.
                    // Callers that pass a callback must give the expected total length in bytes.
                    progressUpdateCallback.onItem(saveLen / totalLen);
                }
            }
        }
        catch (FileNotFoundException e)
        {
            LogUtil.e(TAG, e.getMessage());
        }
        catch (IOException e)
        {
            LogUtil.e(TAG, e.getMessage());
        }
        finally
        {
            if (fos != null)
            {
                try
                {
                    fos.close();
                }
                catch (IOException e)
                {

                }
            }
        }
        // Returns the bytes written so far even after an IOException, so a value below the
        // expected length means an incomplete file. The input stream is not closed here.
        return saveLen;
    }

    public static byte[] readFileBytes(String filePath)
    {
        File file = new File(filePath);
        if (file.exists() && !file.isDirectory())
        {
            byte[] buffer = null;
            BufferedInputStream stream = null;

            try
            {
                stream = new BufferedInputStream(new FileInputStream(file));
                // The file length is only an initial capacity; the buffer grows if the file is
                // larger.
                ByteArrayOutputStream baos = new ByteArrayOutputStream((int)file.length());
                byte[] tmpbuf = new byte[1024];
                int readLen = 0;
                // The loop ends on the first read that returns 0 or less, which for
                // BufferedInputStream means end of stream at -1.
                while (true)
                {
                    readLen = stream.read(tmpbuf);
                    if (readLen > 0)
                    {
                        baos.write(tmpbuf, 0, readLen);
                    }
                    if (readLen <= 0)
                    {
                        break;
                    }
                }
                buffer = baos.toByteArray();
            }
            catch (IOException e)
            {
                // After an IOException, buffer stays null, so the caller gets the same null as for
                // a missing file or a directory.
                LogUtil.e(TAG, "Error reading file : " + filePath, e);
            }
            finally
            {
                // Catching Exception also covers stream still being null when opening the file
                // failed, which would otherwise throw from close.
                try
                {
                    stream.close();
                }
                catch (Exception e)
                {

                }
            }

            return buffer;
        }
        return null;
    }

    /**
     * 根据图片的下载路径生成本地存储路径
     * @param downUrl
     */
    public static String getImageLocalPath(String downUrl)
    {
        String storageFile;
        // MD5 of the URL makes the name stable, so the same URL always maps to the same path in
        // the docs directory. The directory and name are joined with no separator added.
        String md5Str = DigestUtil.md5(downUrl);
        if (!TextUtils.isEmpty(md5Str))
        {
            storageFile = AppDirectories.getDocsDir() + md5Str + ".html";
        }
        else
        {
            LogUtil.w(TAG, "getImageLocalPath->invalid fileKey null, downUrl = %s", downUrl);
            // When the digest is empty, a random UUID names the file, so repeated calls for that
            // URL do not share a path.
            String uuid = DigestUtil.generateUuid();
            storageFile = AppDirectories.getDocsDir() + uuid + ".html";
        }
        return storageFile;
    }

    /**
     * 判断后缀名是否属于代码文件
     * @param extension
     * @return
     */
    public static boolean isCodeFile(Context context, String extension)
    {
        if (extension == null)
        {
            return false;
        }
        // 统一后缀名
        if (!extension.startsWith("."))
        {
            extension = "." + extension;
        }
        if (ArrayUtils.contains(context.getResources().getStringArray(R.array.code_suffix_array), extension.toLowerCase()))
        {
            return true;
        }

        return false;
    }

    /**
     * 功 能 描 述：使用io流拷贝drawable文件夹下的图片资源
     * @param drawable drawable的图片资源
     * @param savePath 文件保存目录
     * @param saveName 文件保存名称
     * @return true是拷贝成功，false拷贝失败
     */
    public static boolean copyDrawableToSdcard(int drawable, String savePath, String saveName)
    {
        FileOutputStream fos = null;
        try
        {
            // Resources come from the application context, not from a caller-supplied context.
            Context mcontext = MyApplication.getAppContext();
            @SuppressWarnings("deprecation")
            Drawable d = mcontext.getResources().getDrawable(drawable);
            if (d == null)
            {
                LogUtil.e(TAG, "drawable is null");
                return false;
            }
            // The cast throws ClassCastException for drawables that are not bitmaps, such as shape
            // drawables. The catch below turns that into false.
            BitmapDrawable bd = (BitmapDrawable)d;
            Bitmap bm = bd.getBitmap();
            File file = new File(savePath, saveName);
            // An existing file counts as success and is not rewritten, even if it came from
            // another drawable.
            if (file.exists())
            {
                return true;
            }
            // savePath is not created here. If it is missing, FileOutputStream throws and the
            // method returns false.
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        catch (Exception e)
        {
            LogUtil.e(TAG, "copyDrawableToSDCard exception: " + e.getMessage());
            return false;
        }
        finally
        {
            if (fos != null)
            {
                try
                {
                    fos.close();
                }
                catch (IOException e)
                {
                    LogUtil.e(TAG, "copyDrawableToSDCard finally exception: " + e);
                }
            }
        }

        return true;
    }

    /**
     * 功 能 描 述：直接通过二进制流保存文件
     * @param bytes
     * @param saveFilePath
     * @return
     */
    public static boolean writeBytesToFile(byte[] bytes, String saveFilePath)
    {
        FileOutputStream fos = null;
        try
        {
            // An existing file is truncated and replaced. The parent directory must already exist.
            fos = new FileOutputStream(saveFilePath);
            fos.write(bytes);
            fos.flush();
        }
        catch (FileNotFoundException e)
        {
            // The external storage state is logged with the error, since an unmounted card is one
            // way to get FileNotFoundException here.
            LogUtil.e(TAG, "storage state: " + Environment.getExternalStorageState() + ", exception: " + e);
            return false;
        }
        catch (IOException e)
        {
            LogUtil.e(TAG, "IOException: " + e);
            return false;
        }
        finally
        {
            if (fos != null)
            {
                try
                {
                    fos.close();
                }
                catch (IOException e)
                {
                    LogUtil.e(TAG, "fos close: " + e);
                }
            }
        }
        return true;
    }

    /**
     * 功 能 描 述：显示打开文件失败对话框
     * @param context
     */
    private static void showOpenFailureDialog(Context context)
    {
        // Shows a prompt with the shared title and the open-failure message, using the given
        // context.
        DialogUtil2.show(context.getString(R.string.common_prompt_dialog_title), context.getString(R.string.common_choose_open_failure_msg), context);
    }

    // ---- the names the core calls these by ----

    public static boolean exists(String path)
    {
        // These aliases delegate with no checks of their own, so null handling and return values
        // are those of the methods they call.
        return fileExists(path);
    }

    public static boolean ensureDir(String dirPath)
    {
        return ensureDirectory(dirPath);
    }

    public static void delete(String path)
    {
        deleteFile(path);
    }

    public static boolean copy(String sourceFile, String targetFile, boolean overwrite)
    {
        return copyFile(sourceFile, targetFile, overwrite);
    }

    /**
     * Behaves like ensureDir: both return ensureDirectory's result, including true for an existing
     * plain file.
     */
    public static boolean createDirectory(String dirPath) {
        return ensureDirectory(dirPath);
    }
}
