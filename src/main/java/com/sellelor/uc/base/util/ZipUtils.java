/*
 * Zips files into one archive and extracts archives into a directory. Zipping walks each given
 * file or directory recursively and names entries by their path below the given root. Extraction
 * goes entry by entry through extractEntry. It rejects entries that resolve outside the target,
 * repairs existing paths of the wrong type or that cannot be written, and creates missing parent
 * directories through createFileOrDir.
 */
package com.sellelor.uc.base.util;

import com.sellelor.uc.base.log.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * 与压缩有关的工具类
 *
 */
public class ZipUtils {

    /**
     * 把一组文件zip打包
     */
    public static void zipFiles(Collection<File> files, File zipFile) throws IOException {
        // Each given file is added with an empty root, so its own name becomes the first path
        // element; the stream is closed even on failure.
        ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), 1024 * 1024));
        try {
            for (File file : files)
            {
                addToZip(file, out, "");
            }
        } finally {
            out.close();
        }
    }

    /**
     * 把zip内容解压出来到指定的目录
     */
    public static String unzipFile(File zipPath, String descDir) throws IOException {
        // Returns the directory actually used, which differs from descDir when the first entry
        // forced a retry.
        String unzipDir = descDir;
        File descDirFile = new File(unzipDir);
        if (!descDirFile.exists())
        {
            descDirFile.mkdirs();
        }

        ZipFile zipFile = new ZipFile(zipPath);
        try {
            Enumeration<?> entries = zipFile.entries();
            int zipCount = 0;
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                try
                {
                    /*
                     * 进行解压缩
                     */
                    extractEntry(zipFile, entry, unzipDir);
                }
                catch (Exception e)
                {
                    LogUtil.error("ZipUtil", "unZipFile->exception: %s, try again...", e.getMessage());
                    // Only a failure on the first entry moves extraction into a new UUID-named
                    // subdirectory; later failures retry once in the current directory, and a
                    // second failure propagates and stops extraction.
                    if (zipCount == 0) {
                        // 再次解压 如果出现因文件已存在无法覆盖的，改为解压到新建的子目录
                        String uuid = DigestUtil.generateUuid();
                        unzipDir = unzipDir + File.separatorChar + uuid;
                    }
                    extractEntry(zipFile, entry, unzipDir);
                }
                // 记录
                zipCount++;
            }
        } finally {
            zipFile.close();
        }
        return unzipDir;
    }

    /**
     * 解压一个zip条目到指定目录
     */
    private static void extractEntry(ZipFile zipFile, ZipEntry entry, String dir) throws IOException {
        String entryName;
        int count;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = zipFile.getInputStream(entry);
            // Dir "/out" and entry "a/b.txt" give "/out/a/b.txt"; an entry "../x" resolves outside
            // the target and throws IOException.
            String outPath = (dir + File.separator + entry.getName());
            /* 判断路径是否存在,不存在则创建文件路径 */
            entryName = outPath;
            boolean isDir = entry.isDirectory();
            File tmpFile = new File(entryName);
            String basePath = dir + File.separator;
            if (!isInsideDir(new File(basePath), tmpFile)) {
                throw new IOException("zip entry is outside of the target dir: " + entry.getName());
            }
            if (!tmpFile.exists()) {
                createFileOrDir(tmpFile, isDir);
            } else {
                // 文件模式不一致则修改
                if (tmpFile.isDirectory() != isDir) {
                    tmpFile.delete();
                    createFileOrDir(tmpFile, isDir);
                } else if (!tmpFile.canWrite() && !tmpFile.setWritable(true)) {
                    tmpFile.delete();
                    createFileOrDir(tmpFile, isDir);
                }
            }

            // Directories need no content, so they are done once created.
            if (isDir) {
                return;
            }
            out = new FileOutputStream(tmpFile);
            byte[] buffer = new byte[1024 * 1024];
            // Copies in 1 MiB chunks; FileOutputStream truncates any existing content first.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }

        } finally {
            if (in != null)
                try {
                    in.close();
                } catch (IOException e) {
                }
            if (out != null)
                try {
                    out.close();
                } catch (IOException e) {
                }
        }

    }


    /**
     * 判断文件是否位于指定目录之内
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // The trailing separator stops sibling prefixes from matching: "/out/bc" is not inside
        // "/out/b", while "/out/b" itself counts as inside.
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return filePath.equals(dirPath) || filePath.startsWith(prefix);
    }

    /**
     * 根据是否为文件夹权限创建文件或文件夹
     */
    private static void createFileOrDir(File file, boolean isDir) throws IOException {

        // Missing parents are created recursively, from the nearest existing ancestor down.
        File parentFile = file.getParentFile();
        // 如果父文件夹不存在，则先创建
        if (!parentFile.exists()) {
            createFileOrDir(parentFile, true);
        }
        // 若存在同名文件，则删除后创建同名文件夹
        else if (parentFile.isFile()) {
            // A plain file where the parent directory should be is deleted and replaced by a
            // directory of the same name.
            boolean result = parentFile.delete();
            createFileOrDir(parentFile, true);
            LogUtil.info("ZipUtil", "createNewFile->delete [%s], result [%b]", parentFile.getAbsolutePath(), result);
        }

        if (isDir) {
            file.mkdir();
        } else {
            file.createNewFile();
        }
        LogUtil.info("ZipUtil", "createNewFile->file: %s, isDir = %b", file.getAbsolutePath(), isDir);
    }

    /**
     * 增加一个新的文件到指定的目录到一个zip流
     */
    private static void addToZip(File resFile, ZipOutputStream zipOut, String rootPath) throws IOException {
        LogUtil.info("ZipUtil", "rootPath: " + rootPath.trim() + ", resFile: " + resFile.getName());
        // The entry name is rootPath + separator + name, with no prefix at the root, e.g. dir
        // "logs" holding "a.txt" gives "logs/a.txt".
        String resName = rootPath + (rootPath.trim().length() == 0 ? "" : File.separator) + resFile.getName();
        // Directories produce no entry of their own, only entries for the files under them, so
        // empty directories are left out.
        if (resFile.isDirectory()) {
            File fileList[] = resFile.listFiles();
            for (File file : fileList) {
                addToZip(file, zipOut, resName);
            }
        } else {
            byte buffer[] = new byte[1024 * 1024];
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(resFile), 1024 * 1024);
            zipOut.putNextEntry(new ZipEntry(resName));
            int realLength;
            while ((realLength = in.read(buffer)) != -1) {
                zipOut.write(buffer, 0, realLength);
            }
            in.close();
            // Each file's input stream is closed before its entry is closed and the next entry
            // starts.
            zipOut.flush();
            zipOut.closeEntry();
        }
    }

}
