package com.sellelor.uc.base.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The MIME type of a file from its name's extension, and whether it is a picture, a video or a sound.
 */
public final class MimeTypeHelper {

    /** A known extension (with its dot) and its MIME type. */
    public static class MimeTypeInfo {
        public final String extension;
        public final String mimeType;

        MimeTypeInfo(String extension, String mimeType) {
            this.extension = extension;
            this.mimeType = mimeType;
        }
    }

    private static final Map<String, MimeTypeInfo> TYPES = new HashMap<>();

    static {
        String[][] table = {
                {".jpg", "image/jpeg"}, {".jpeg", "image/jpeg"}, {".png", "image/png"}, {".gif", "image/gif"},
                {".bmp", "image/bmp"}, {".webp", "image/webp"}, {".heic", "image/heic"},
                {".mp4", "video/mp4"}, {".3gp", "video/3gpp"}, {".mov", "video/quicktime"}, {".avi", "video/x-msvideo"},
                {".mkv", "video/x-matroska"}, {".wmv", "video/x-ms-wmv"}, {".flv", "video/x-flv"}, {".rmvb", "video/vnd.rn-realvideo"},
                {".mp3", "audio/mpeg"}, {".amr", "audio/amr"}, {".wav", "audio/x-wav"}, {".aac", "audio/aac"},
                {".m4a", "audio/mp4"}, {".ogg", "audio/ogg"}, {".wma", "audio/x-ms-wma"}, {".flac", "audio/flac"},
                {".zip", "application/zip"}, {".rar", "application/x-rar-compressed"}, {".xml", "text/xml"},
                {".htm", "text/html"}, {".csv", "text/csv"},
        };
        for (String[] row : table) {
            TYPES.put(row[0], new MimeTypeInfo(row[0], row[1]));
        }
    }

    private MimeTypeHelper() {
    }

    /** The type of an extension given with its dot (".png"), null when it is not known. */
    public static MimeTypeInfo getMimeTypeInfo(String extension) {
        return extension == null ? null : TYPES.get(extension.toLowerCase(Locale.US));
    }

    private static String typeOf(String fileName) {
        if (fileName == null) {
            return null;
        }
        int query = fileName.indexOf('?');
        String name = query >= 0 ? fileName.substring(0, query) : fileName;
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot < name.lastIndexOf('/')) {
            return null;
        }
        MimeTypeInfo info = getMimeTypeInfo(name.substring(dot));
        return info == null ? null : info.mimeType;
    }

    public static boolean isImage(String fileName) {
        String type = typeOf(fileName);
        return type != null && type.startsWith("image/");
    }

    public static boolean isImageFile(String fileName) {
        return isImage(fileName);
    }

    public static boolean isVideo(String fileName) {
        String type = typeOf(fileName);
        return type != null && type.startsWith("video/");
    }

    public static boolean isAudio(String fileName) {
        String type = typeOf(fileName);
        return type != null && type.startsWith("audio/");
    }
}
