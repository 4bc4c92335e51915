package com.sellelor.uc.activity.select;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.activity.chat.MediaInfo;
import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DigestUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.MimeTypeHelper;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.msgmgr.DocumentInfo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DocumentLoadTask extends AsyncTask<Object, Void, ReturnMessage> {
    private String TAG = DocumentLoadTask.class.getSimpleName();
    private Context context;
    private ItemCallback<ReturnMessage> callback;

    public DocumentLoadTask(Context context,ItemCallback<ReturnMessage> cb){
        this.context=context;
        this.callback=cb;
    }

    /**
     * Column order matters: doInBackground reads the cursor by index, 0 for the id, 1 for size, 2
     * for display name and 3 for the file path.
     */
    private final String[] PROJECTION = {MediaStore.Images.Media._ID, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
    private final String selection = null;

    /**
     * Copies a content URI's bytes into a new file in the temp directory and returns a
     * DocumentInfo pointing at that copy, with name and size taken from the provider's openable
     * columns. It returns null when the URI is null, the descriptor cannot be opened, the metadata
     * query fails or the copy throws. Once opened, the descriptor is closed on each of those
     * paths.
     */
    private DocumentInfo copyUriToDocument(Uri uri){

        if(uri == null){
            LogUtil.warn(TAG, "readFile -> uri is null");
            return null;
        }
        ContentResolver cr = MyApplication.getAppContext().getContentResolver();
        ParcelFileDescriptor ofd = null;
        try {
            ofd = cr.openFileDescriptor(uri, "r");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.error(TAG, "readFile -> ",e);
            return null;
        }

        ContentResolver fcr = MyApplication.getAppContext().getContentResolver();
        Cursor cursor = fcr.query(uri, null, null, null, null);
        if(cursor == null){
            LogUtil.warn(TAG, "cursor is null");
            closeQuietly(ofd);
            return null;
        }

        // Any failure reading the first row returns null, and the finally block closes the cursor
        // on both outcomes.
        int sizeType = cursor.getColumnIndex(OpenableColumns.SIZE);
        int nameType = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        String title;
        long size;
        try {
            cursor.moveToFirst();
            title = cursor.getString(nameType);
            size = cursor.getLong(sizeType);
        } catch (Exception e) {
            LogUtil.error(TAG, "readFile -> ",e);
            closeQuietly(ofd);
            return null;
        } finally {
            cursor.close();
        }

        DocumentInfo doc = null;
        BufferedOutputStream bis = null;
        FileInputStream bos = null;
        try{
            //只取文件名部分，防止写到临时目录之外
            String safeTitle = title != null ? new File(title).getName() : null;
            // The random UUID prefix keeps two picks with the same name from overwriting each
            // other, as in tempDir + uuid + report.pdf.
            String name = AppDirectories.getTempDir() + DigestUtil.generateUuid() + safeTitle;
            File tempFilekLocation = new File(name);
            tempFilekLocation.createNewFile();
            bis = new BufferedOutputStream(new FileOutputStream(tempFilekLocation));
            bos = new FileInputStream(ofd.getFileDescriptor());

            int i;
            // Copies in 1024-byte chunks, writing only the i bytes each read returned, until read
            // reports end of stream with -1.
            byte[] bufsize = new byte[1024];
            while ((i = bos.read(bufsize)) != -1)
                bis.write(bufsize, 0, i);
            bis.flush();
            bos.close();

            // The DocumentInfo is built only after a full copy, so a failure anywhere above leaves
            // doc null and the method returns null.
            doc = new DocumentInfo();
            doc.size = size;
            doc.title = title;
            doc.url = tempFilekLocation.getAbsolutePath();
        }catch (Exception e) {
            e.printStackTrace();
            LogUtil.error(TAG, "readFile -> ",e);
        }finally {
            if(bos != null){
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            closeQuietly(ofd);
        }
        return doc;

    }

    @Override
    protected ReturnMessage doInBackground(Object[] params) {
        // params[0] must be a List of strings; anything that is not a List fails on this cast.
        List<String> pathList = (List<String>) params[0];
        LogUtil.debug(TAG, "dataLoadTask->background");
        ReturnMessage rm = new ReturnMessage();
        if (context != null) {
            // A null or empty list, like a null context, yields errorCode -1 and no body.
            if (CollectionUtil.isEmpty(pathList)) {
                rm.errorCode = -1;
            }  else{
                // Collects MediaInfo and DocumentInfo entries in input order; the raw type lets
                // both kinds share one list.
                CopyOnWriteArrayList list = new CopyOnWriteArrayList<>();
                List<String> orignalList = pathList;
                for (final String uriString : orignalList) {
                    MediaInfo info;
                    if(TextUtils.isEmpty(uriString)){
                        LogUtil.warn(TAG, " doInBackground-> uriString is null");
                        continue;
                    }
                    String filePath = "";
                    String path="file://";
                    boolean filePrefix=uriString.startsWith(path);
                    if(uriString.startsWith("content://") && !filePrefix) {
                        try {
                            // Looks the URI up as a media row using PROJECTION. A
                            // SecurityException from the provider falls to the path-rebuilding
                            // catch below, and any other exception skips this entry.
                            Cursor cursor = context.getContentResolver().query(Uri.parse(uriString),
                                    PROJECTION,
                                    selection, null, null);
                            if(cursor != null && cursor.moveToFirst()){
                                info = new MediaInfo();

                                info.id = cursor.getInt(0);
                                info.size = cursor.getLong(1);
                                info.displayName = cursor.getString(2);
                                info.path = cursor.getString(3);
                                //displayName为空时，从路径中取文件名
                                if(TextUtils.isEmpty(info.displayName) && !TextUtils.isEmpty(info.path)){
                                    // For /sdcard/Download/c.pdf this yields c.pdf. A path without
                                    // a slash is used whole, since lastIndexOf returns -1 and the
                                    // substring starts at 0.
                                    info.displayName =  info.path.substring(info.path.lastIndexOf("/") + 1);
                                }
                                //过滤size=0的文件
                                if(info.size==0){
                                    LogUtil.warn(TAG, " doInBackground-> filesize = 0. %s", info.displayName);
                                    // Each early exit closes the cursor itself, since continue
                                    // skips the close further down.
                                    cursor.close();
                                    continue;
                                }
                                //非图片文件作为文档处理
                                if (!MimeTypeHelper.isImageFile(info.displayName)){
                                    LogUtil.debug(TAG, " doInBackground-> not image type file.%s", info.displayName);
                                    DocumentInfo docInfo = new DocumentInfo();
                                    docInfo.size=info.size;
                                    docInfo.title=info.displayName;
                                    docInfo.url=info.path;
                                    list.add(docInfo);
                                    cursor.close();
                                    continue;
                                }
                                if(!FileUtil.isExistingLocalFile(info.path)){
                                    LogUtil.warn(TAG, " doInBackground-> file not exist .%s", info.displayName);
                                    cursor.close();
                                    continue;
                                }
                                // Type 1 marks an image entry; only images that exist as local
                                // files get here.
                                info.type = 1;
                                list.add(info);
                                cursor.close();
                            }else {
                                if(cursor != null){
                                    cursor.close();
                                }
                                // No media row came back for this URI, so the bytes are copied
                                // through the content resolver instead; a null result drops the
                                // entry.
                                DocumentInfo doc= copyUriToDocument(Uri.parse(uriString));
                                if(doc != null){
                                    list.add(doc);
                                }
                            }
                        } catch (SecurityException e) {
                            try {
                                LogUtil.warn(TAG, " doInBackground-> enter SecurityException, filePath = %s", uriString);
                                // Rebuilds a file path from the URI text. The storage root is the
                                // app root directory with a fixed segment removed, and a fixed
                                // provider prefix is stripped from the URI before the rest is
                                // appended to that root.
                                String storageDir = AppDirectories.getRootDir().replace("G-Net/uc/", "");
                                filePath = storageDir + uriString.replace("content://cn.wps.moffice_eng.fileprovider/external/", "");
                                // Only the last path segment is URL-decoded; the directory part is
                                // kept as it appears in the URI.
                                String name = filePath.substring(filePath.lastIndexOf("/") + 1);
                                name = TextHelper.urlDecode(name);
                                filePath = filePath.substring(0, filePath.lastIndexOf("/") + 1) + name;
                                LogUtil.info(TAG, "filePath = %s", filePath);
                                File file = new File(filePath);
                                if (!file.exists()) {
                                    //可能路径为 /storage/...
                                    filePath = filePath.substring(filePath.lastIndexOf("/storage"));
                                    file = new File(filePath);
                                    if (!file.exists()) {
                                        LogUtil.warn(TAG, "file isn't exist");
                                        continue;
                                    }
                                    // Both candidate paths must resolve inside their base
                                    // directory after canonicalisation, so a path that climbs out
                                    // with .. is skipped.
                                    if (!isInsideDir(file, "/storage")) {
                                        LogUtil.warn(TAG, "file is outside of storage dir");
                                        continue;
                                    }
                                } else if (!isInsideDir(file, storageDir)) {
                                    LogUtil.warn(TAG, "file is outside of storage dir");
                                    continue;
                                }
                                DocumentInfo doc = new DocumentInfo();
                                doc.size = FileUtil.getFileLength(filePath);
                                doc.title = name;
                                doc.url = file.getAbsolutePath();
                                list.add(doc);
                            } catch (Exception exception) {
                                LogUtil.warn(TAG, " doInBackground-> query Exception.%s", uriString);
                            }
                        } catch (Exception e) {
                            LogUtil.warn(TAG, " doInBackground-> query Exception.%s", uriString);
                        }

                    }else {
                        String newUriStr=uriString;
                        if(filePrefix){
                            newUriStr=newUriStr.replaceFirst(path,"");
                        }

                        String decodePath= Uri.decode(newUriStr);
                        if(!FileUtil.isExistingLocalFile(decodePath)){
                            LogUtil.warn(TAG, " doInBackground-> file not exist .%s", decodePath);
                            continue;
                        }
                        if(FileUtil.getFileLength(decodePath) == 0){
                            LogUtil.warn(TAG, " doInBackground-> filesize = 0. %s", decodePath);
                            continue;
                        }

                        if (!MimeTypeHelper.isImageFile(decodePath)){
                            LogUtil.debug(TAG, " doInBackground-> not image type file.%s", decodePath);

                            DocumentInfo docInfo = new DocumentInfo();
                            docInfo.size=FileUtil.getFileLength(decodePath);
                            docInfo.title=FileUtil.getFileName(decodePath);
                            docInfo.url=decodePath;
                            list.add(docInfo);
                            continue;
                        }

                        info = new MediaInfo();
                        info.type = 1;
                        info.size = FileUtil.getFileLength(decodePath);
                        info.displayName = FileUtil.getFileName(decodePath);
                        info.path=decodePath;
                        list.add(info);
                    }

                }
                // This is success even if every entry was skipped, so the callback can receive an
                // empty list.
                rm.errorCode = 0;
                rm.body = list;
            }
        }else {
            rm.errorCode = -1;
        }
        return rm;
    }

    private static void closeQuietly(ParcelFileDescriptor pfd) {
        if (pfd == null) {
            return;
        }
        try {
            pfd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells whether file, after resolving .. and symbolic links, is baseDir itself or lies beneath
     * it. The separator is added so that a sibling with a shared prefix fails. With base /storage
     * the prefix is /storage/, so /storage/emulated/0/a.pdf passes and /storageX/a.pdf does not.
     */
    private static boolean isInsideDir(File file, String baseDir) throws IOException {
        String base = new File(baseDir).getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }

    @Override
    protected void onPostExecute(ReturnMessage rm) {
        super.onPostExecute(rm);
        // Failures and a null body reach no one; the callback is only called for a successful
        // result with a body.
        if(rm.isSuccess()){
            if(rm.body != null && callback != null){
                callback.onItem(rm);
            }
        }
    }
}
