package filetransportstub;

import android.content.ContentValues;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sellelor.uc.base.file.FileTransportFS;
import com.sellelor.uc.base.file.FileTransportManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the UC file transport's native library (libfiletransport), which can't be had here: a Robolectric
 * shadow of {@link FileTransportFS} (named in robolectric.properties). An upload posts the local file's bytes to the
 * file server at the given server URL ({@code /ucfserver/upload}, on the stand-in server: FileServerRoutes) and a
 * download fetches the URL's bytes to the local path; each runs on a thread of its own after the call has answered
 * its task id (error_code 0, task_id), and reports once done through {@code FileTransportFS.fsUploadCallBack} /
 * {@code fsDownloadCallBack}, as the library does: status 0 with percent 100 and the download URL and MD5, or status
 * 1 when the transfer failed. {@code fsGetDownloadUrl} asks the file server for a file id's URL. The other natives
 * keep Robolectric's default (nothing, 0, null).
 */
@Implements(value = FileTransportFS.class, isInAndroidSdk = false)
public class ShadowFileTransportFS {
    private static final AtomicLong NEXT_TASK = new AtomicLong(1);

    private static ContentValues started(long taskId) {
        ContentValues values = new ContentValues();
        values.put("error_code", "0");
        values.put("task_id", String.valueOf(taskId));
        return values;
    }

    /** Waits (up to 5 s) until the caller has filed the task's callback, which it does once the call answered. */
    private static void awaitFiled(long taskId, boolean upload) {
        FileTransportManager m = FileTransportManager.instance();
        for (int i = 0; i < 100 && (upload ? m.getFsUploadTask(taskId) : m.getFsDownloadTask(taskId)) == null; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static String fileServer(String serverUrl) throws IOException {
        URL url = new URL(serverUrl);
        return url.getProtocol() + "://" + url.getAuthority() + "/ucfserver";
    }

    @Implementation
    protected static ContentValues fsUpload(String serverUrl, String localPath, long userId, String token,
            int filetype, int respDownload, int fileshare) {
        return upload(serverUrl, localPath, userId, false);
    }

    @Implementation
    protected static ContentValues fsUploadEx(String serverUrl, String localPath, long userId, String token,
            int filetype, int respDownload, int fileshare) {
        return upload(serverUrl, localPath, userId, true);
    }

    private static ContentValues upload(String serverUrl, String localPath, long userId, boolean ex) {
        long taskId = NEXT_TASK.getAndIncrement();
        new Thread(() -> {
            awaitFiled(taskId, true);
            String url = null;
            String fid = null;
            String md5 = null;
            try {
                File file = new File(localPath);
                HttpURLConnection c = (HttpURLConnection) new URL(fileServer(serverUrl) + "/upload?user_id=" + userId
                        + "&name=" + URLEncoder.encode(file.getName(), StandardCharsets.UTF_8)).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    Files.copy(file.toPath(), out);
                }
                try (InputStream in = c.getInputStream()) {
                    JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                            .getAsJsonObject();
                    url = answer.get("url").getAsString();
                    fid = answer.get("fid").getAsString();
                    md5 = answer.get("md5").getAsString();
                }
            } catch (IOException | RuntimeException e) {
                url = null;
            }
            int status = url == null ? 1 : 0;
            int percent = url == null ? 0 : 100;
            if (ex) {
                FileTransportFS.fsUploadCallBack(taskId, serverUrl, localPath, status, percent, url, md5, fid);
            } else {
                FileTransportFS.fsUploadCallBack(taskId, serverUrl, localPath, status, percent, url, md5);
            }
        }, "fs-upload-" + taskId).start();
        return started(taskId);
    }

    @Implementation
    protected static ContentValues fsDownload(String url, String fileMD5, String localSavePath,
            FileTransportFS.FSDownloadCallBack callBack) {
        long taskId = NEXT_TASK.getAndIncrement();
        new Thread(() -> {
            awaitFiled(taskId, false);
            boolean done = false;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                File target = new File(localSavePath);
                if (target.getParentFile() != null) {
                    target.getParentFile().mkdirs();
                }
                try (InputStream in = c.getInputStream()) {
                    Files.copy(in, target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
                done = true;
            } catch (IOException | RuntimeException e) {
                done = false;
            }
            FileTransportFS.fsDownloadCallBack(taskId, url, localSavePath, done ? 0 : 1, done ? 100 : 0);
        }, "fs-download-" + taskId).start();
        return started(taskId);
    }

    @Implementation
    protected static ContentValues fsGetDownloadUrl(String fsServerUrl, String fileId, long userId) {
        ContentValues values = new ContentValues();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(fileServer(fsServerUrl) + "/url?fid="
                    + URLEncoder.encode(fileId, StandardCharsets.UTF_8)).openConnection();
            try (InputStream in = c.getInputStream()) {
                JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getAsJsonObject();
                values.put("error_code", answer.get("code").getAsString());
                if (answer.has("url")) {
                    values.put("download_url", answer.get("url").getAsString());
                }
            }
        } catch (IOException | RuntimeException e) {
            values.put("error_code", "1");
        }
        return values;
    }
}
