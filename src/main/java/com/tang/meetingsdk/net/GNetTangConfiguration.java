/*
 * Resolves a path to a JSON configuration file. getConfigFile first looks for the file under
 * GNetTangSDK on external storage and returns that path if the file exists. Otherwise it reads the
 * bundled asset, writes it into the app's private files directory and returns the new path. When
 * both steps fail the result is the empty string, never null. A single instance is created on
 * first use and reused.
 */
package com.tang.meetingsdk.net;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

public class GNetTangConfiguration {

    private static GNetTangConfiguration m_instance = null;
    private final static String g_fileName = "Tang_Config_Data.json";

    public static GNetTangConfiguration getInstance() {
        if (null == m_instance) {
            // Created on the first call; later calls get the same object.
            m_instance = new GNetTangConfiguration();
        }
        return m_instance;
    }

    private String getConfigFileFromSDCard() {
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        String fileName = null;
        if (sdCardExist) {
            String saveFilePath = Environment.getExternalStorageDirectory().getPath();
            if (!saveFilePath.endsWith("/")) {
                saveFilePath += "/";
            }
            fileName = saveFilePath + "GNetTangSDK" + "/" + g_fileName;
        }
        if (fileName != null) {
            File file = null;
            try {
                file = new File(fileName);
                // Only existence is checked; an unmounted card and a missing file both yield null.
                if (!file.exists()) {
                    fileName = null;
                }
            } catch (Exception e) {
                fileName = null;
                System.err.println("check file whether exist in SD card error.");
            }
        }
        return fileName;
    }

    private String getConfigFileFromResPath(Context context) {
        // Built outside the try, so a null context throws here instead of falling back to null.
        String filePath = context.getFilesDir() + "/assets" + "/GNetTangSDKRes";
        String fileName = null;
        try {
            File dirFile = new File(filePath);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            File file = new File(filePath, g_fileName);
            // Truncates any earlier copy, so the asset is rewritten on every call.
            FileOutputStream outputStream = new FileOutputStream(file);
            String fileContent = loadConferenceConfig(context);
            // If the asset could not be read, an empty file is still created and its path
            // returned.
            if (fileContent != null) {
                outputStream.write(fileContent.getBytes());
            }
            outputStream.close();
            fileName = filePath + "/" + g_fileName;
        } catch (Exception e) {
            fileName = null;
            System.err.println("getConfigFile error.");
        }
        return fileName;
    }

    private String loadConferenceConfig(Context context) {
        try {
            InputStream stream = context.getAssets().open("GNetTangSDKRes/" + g_fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            String line;
            StringBuffer buffer = new StringBuffer();
            // readLine drops line terminators, so lines are joined with nothing between them;
            // bytes are decoded with the platform default charset.
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            String content = buffer.toString();
            stream.close();
            return content;
        } catch (Exception e) {
            System.err.println("loadConfig failed.");
        }
        // A missing asset or a read error ends here with null.
        return null;
    }

    public String getConfigFile(Context context) {
        String result = getConfigFileFromSDCard();
        if (result != null) {
            return result;
        }
        // Reached only when no external copy exists; a null context then throws from
        // getConfigFileFromResPath.
        result = getConfigFileFromResPath(context);
        if (result != null) {
            return result;
        }
        return "";
    }
}
