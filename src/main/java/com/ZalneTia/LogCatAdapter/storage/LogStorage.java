/*
 * Builds the log folder path from the external storage root's absolute path plus a QSAppLogs
 * folder. The path ends with a separator so a file name can be appended directly.
 */
package com.ZalneTia.LogCatAdapter.storage;

import android.os.Environment;

import java.io.File;

/**
 * 专门用于存放日志文件的存储定义类
 */
 
public final class LogStorage {
    
    public static String getLogDirectory() {
    	StringBuilder logPathBuilder = new StringBuilder();
		logPathBuilder.append(Environment.getExternalStorageDirectory().getAbsolutePath())
			.append(File.separator).append("QSAppLogs").append(File.separator);
    	return logPathBuilder.toString();
    }
}
