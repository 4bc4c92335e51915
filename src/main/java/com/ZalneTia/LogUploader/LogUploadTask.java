/*
 * Zips log files into a temp folder and starts an upload of them, reporting the outcome to a
 * LogUploaderManager. All state is static: init stores the context, the manager and a FormData
 * once, and configure sets the URL, the log folder, the temp folder and the zip name parts.
 * setAutoUploadDays chooses between zipping every log and zipping only files changed since a
 * cutoff time. run zips according to that choice and then calls upload, which checks readiness and
 * network before handing the temp folder to LogUploadManager. Result codes are 1 for not ready, 2
 * for no network, 3 for upload started, and 4 for a zip or start failure.
 */
package com.ZalneTia.LogUploader;

import android.content.Context;
import android.util.Log;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.lingala.zip4j.exception.ZipException;

public class LogUploadTask implements Runnable {
	/**
	 * When true, run zips only files at or after lastModifiedThreshold; otherwise it zips the
	 * whole log folder.
	 */
	private static boolean autoUploadMode;
	private static String logDirectory = "/mnt/internal_sd/QSAppLogs/log";
	private static String uploadUrl;
	private static String fileNamePrefix;
	private static String fileNameSuffix;

	private static String zipName;
	private static String zipPath;
	/**
	 * Holds the zip and its split parts; these are deleted before each zip and after any upload
	 * that didn't start.
	 */
	private static String tempDirectory = "/mnt/internal_sd/QSAppLogs/temp/";
	/**
	 * Set only by the first init with a non-null context; upload refuses with code 1 until then.
	 */
	private static boolean initialized;
	private static Context context;
	private static FormData formData;
	/**
	 * Epoch milliseconds; it stays 0 until a threshold is set, and isRecentFile then accepts every
	 * file.
	 */
	private static long lastModifiedThreshold;
	
	private static LogUploaderManager manager;
	
	/**
	 * Last status text, passed to the manager along with the result code.
	 */
	private static String resultMessage;
	private static final String TAG = "f";
	
	public static boolean isInitialized() {
		return initialized;
	}
	
	/**
	 * Only the first call with a non-null context has any effect; later calls keep the first
	 * context and manager.
	 */
	public static void init(Context c, LogUploaderManager h) {
		if (c == null) {
			return;
		}
		if (initialized) {
			return;
		}
		manager = h;
		
		context = c;
		formData = new FormData();
		Log.i(TAG, "--------====LogUploadTask initialized.");
		
		// The manager is registered with LogUploadManager before initialized is set.
		LogUploadManager.getInstance(c).setConfig(h);
		initialized = true;
	}
	
	/**
	 * More than 7 days switches back to full upload instead of setting a cutoff; a negative count
	 * is treated as 1 day. Example: 3 sets the cutoff to this time of day, three days ago.
	 */
	private void updateThreshold(int offsetDays) {
		if (offsetDays > 7) {
			setAutoUploadDays(0);
			return;
		}
		
		if (offsetDays < 0) {
			offsetDays = 1;
		}
		
		lastModifiedThreshold = daysAgoMillis(offsetDays);
	}

	/**
	 * Subtracts from the day of the month and lets the lenient Calendar roll into earlier months,
	 * keeping the time of day. Example: the 2nd of March with offset 5 sets the day to -3, which
	 * normalizes to the 25th of February in a 28-day year.
	 */
	private static long daysAgoMillis(int offsetDays) {
		Date date = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int field = calendar.get(Calendar.DATE);
		offsetDays = field-offsetDays;
		calendar.set(Calendar.DATE, offsetDays);
		date = calendar.getTime();
		long time = date.getTime();

		return time;
	}
	
	/**
	 * A suffix given without a prefix is dropped. Example: prefix "box" and suffix "v1" give
	 * "box_<date>_v1.zip".
	 */
	private String buildZipName() {
		String date = DateFormatter.format(new Date(), 1);

		if (fileNamePrefix != null && fileNameSuffix != null) {
			// 前缀，时间戳，后缀三种齐全
			return fileNamePrefix + "_" + date + "_" + fileNameSuffix + ".zip";
		} else if (fileNamePrefix != null) {
			// 只有前缀和时间戳
			return fileNamePrefix + "_" + date + ".zip";
		} else {
			// 只有时间戳
			return date + ".zip";
		}
	}
	
	/**
	 * Clears first so repeated uploads don't pile up duplicate fields.
	 */
	private void setupUploadForm(){
		formData.clear();
		formData.add("sessionKey", "YOUR_SESSION_KEY");
		formData.add("tangLogFolder", "ExampleBox");
		formData.add("Content-Type", "multipart/form-data; boundary=---------------------------7db4452f0e0e");
	}

	/**
	 * Code 3 means the upload was handed off, so the temp zips are kept for it and no result is
	 * reported here; every other code, including a zip failure (4), deletes nothing or the temp
	 * files and reports to the manager.
	 */
	@Override
	public void run() {
		boolean hasZipped;
		if (autoUploadMode) {
			hasZipped = zipRecentLogs();
		} else {
			hasZipped = zipAllLogs();
		}
		
		if (hasZipped) {
			int result = upload(false);
			
			if (result != 3){
				deleteTempFiles(tempDirectory);
				manager.onUploadFinished(result,resultMessage);
			}
		} else {
			resultMessage = "Failed to zip log files, upload terminated.";
			Log.e(TAG, resultMessage);
			manager.onUploadFinished(4, resultMessage);
		}
	}

	/**
	 * 压缩分割的文件
	 */
	private void compressSplitFiles(String tempDirectory) {
		List<String> useless = new ArrayList<String>();
		File[] file = new File(tempDirectory).listFiles();
		boolean bHasZ0 = false;
		
		if (file != null) {
	        for (File frile : file) {
	    		if (!frile.isDirectory()) {
	    			if (frile.getName().contains(".z0")) {
	    				bHasZ0 = true;
	    				break;
	    			}
	    		}  
	        }
		}
        
        // A single unsplit zip is left as it is.
        if (!bHasZ0){
        	return;
        }
        
        // 发现分割文件才需要再做一次压缩
        Log.d(TAG, "Found splitted compress file, do compress more...");
        // Walks the listing taken before any wrapping, so newly created wrappers aren't wrapped
        // again.
        for (File frile : file){
        	if (!frile.isDirectory()) {
    			if (frile.getName().contains(".z0") || frile.getName().contains(".zip")) {
    				try {
    					ZipFile zipFile = new ZipFile(frile.getAbsolutePath()+".zip");
    					ZipParameters parameters = new ZipParameters();
    					parameters.setCompressionLevel(5);
    					parameters.setCompressionMethod(8);
    					//压缩操作
    					zipFile.addFile(frile.getAbsoluteFile(),parameters);
    					Log.d(TAG, "Compress done: " + frile.getAbsolutePath());
    					// Only originals that were wrapped without error are deleted; a failed one
    					// stays in place.
    					useless.add(frile.getAbsolutePath());
    				} catch (ZipException e) {
    					e.printStackTrace();
    				}
    			}
    		}
        }
        
        for (int i=0; i<useless.size(); i++){
        	Log.d(TAG, "Remove original compress file : " + useless.get(i));
        	File frile = new File(useless.get(i));
        	frile.delete();
        }
	}

	/**
	 * The temp folder is a sibling "temp" folder of directory. Example: "/a/QSAppLogs/log" gives
	 * "/a/QSAppLogs/temp/", while "/a/log/" gives "/a/log/temp/". directory must contain a
	 * separator, or substring throws.
	 */
	public boolean configure(String url, String directory, String prefix, String suffix){
		// 设定为非自动上传默认模式
		setAutoUploadDays(0);
		String tempPath = directory.substring(0,directory.lastIndexOf(File.separator)) + File.separator + "temp" + File.separator;
		Log.d(TAG, "temp zip path: " + tempPath);
		
		File f = new File(directory);
		// Creates the folder when it doesn't exist; false means mkdirs failed and no setting below
		// was changed.
		if (!(f.exists() || f.isDirectory())){
			Log.e(TAG, "Not found this path : " + directory + ", try to create it.");
			if (!f.mkdirs()) {
				Log.e(TAG, "Failed to create :" + directory +", did you have permission to write this location?");
				return false;
			}
		}
		
		f = new File(tempPath);
		if (!(f.exists() || f.isDirectory())){
			Log.e(TAG, "Not found this path : " + tempPath + ", try to create it.");
			if (!f.mkdirs()) {
				Log.e(TAG, "Failed to create :" + tempPath +", did you have permission to write this location?");
				return false;
			}
		}

		if (prefix == null){
			fileNamePrefix = null;
		} else{
			fileNamePrefix = prefix;
		}
		
		if (suffix == null){
			fileNameSuffix = null;
		} else{
			fileNameSuffix = suffix;
		}
		
		uploadUrl = url;
		logDirectory = directory;
		tempDirectory = tempPath;
		autoUploadMode = false;
		
		return true;
	}

	/**
	 * Deletes old zips first, then zips the whole log folder with deflate (method 8) at level 5,
	 * splitting at 18 * 1024 * 1024 = 18,874,368 bytes. Returns true only if no ZipException was
	 * thrown.
	 */
	public boolean zipAllLogs(){
		zipName = buildZipName();
		zipPath = tempDirectory + zipName;
		
		Log.v(TAG, "Create log zip file : " + zipPath);
		
		//先删除多余的文件，也是为了清理已有的文件
		deleteTempFiles(tempDirectory);
		
		try {
			ZipFile zipFile = new ZipFile(zipPath);
			ZipParameters parameters = new ZipParameters();
			parameters.setCompressionLevel(5);
			parameters.setCompressionMethod(8);
            // 源文件 如果文件大于 18m 就分割压缩文件(文件一kb 约等于 1024byte)
			zipFile.createZipFileFromFolder(logDirectory, parameters, true, 18874368L);
			compressSplitFiles(tempDirectory);
            return true;
		} catch (ZipException e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Like zipAllLogs, except the input is the flat list of recent files gathered from the whole
	 * log folder tree.
	 */
	public boolean zipRecentLogs() {
		zipName = buildZipName();
		zipPath = tempDirectory + zipName;
		
		Log.v(TAG, "Create log zip file : " + zipPath);
		
		deleteTempFiles(tempDirectory);
		
		// 压缩文件
		try {
			ZipFile zipFile = new ZipFile(zipPath);
			ZipParameters parameters = new ZipParameters();
			parameters.setCompressionLevel(5);
			parameters.setCompressionMethod(8);
			
			ArrayList<File> list = new ArrayList<File>();
			list.addAll(listRecentFiles(new File(logDirectory)));
			// 源文件 如果文件大于 18m 就分割压缩文件(文件一kb 约等于 1024byte)
			zipFile.createZipFile(list, parameters, true, 18874368L);
			compressSplitFiles(tempDirectory);
            return true;
		} catch (ZipException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 如果offsetDays > 0
	 * 则为自动上传模式，自动上传offsetDays以内的log;
	 * 如果offsetDays <= 0
	 * 则为手动上传模式，上传所有的log。
	 */
	public void setAutoUploadDays(int offsetDays) {
		if (offsetDays > 0) {
			autoUploadMode = true; 
			// The cutoff is computed now, not when run executes, so a later run still uses this
			// call's time.
			updateThreshold(offsetDays);
		} else {
			autoUploadMode = false;
		}
	}

	/**
	 * Deletes only plain files whose names contain ".z0" or ".zip", which also catches wrapped
	 * parts such as "x.z01.zip"; failed deletions are ignored.
	 */
	public void deleteTempFiles(String tempPath){
		List<String> useless = new ArrayList<String>();
		File[] file = new File(tempPath).listFiles();
		if (file != null) {
	        for (File frile : file) {
	        	if (!frile.isDirectory()) {
	        		if (frile.getName().contains(".z0") || frile.getName().contains(".zip")) {
	        			useless.add(frile.getAbsolutePath());
	        		}
	        	}
	        }
		}
        
        for (int i=0; i<useless.size(); i++){
        	Log.d(TAG, "delete useless file: " + useless.get(i));
        	File frile = new File(useless.get(i));
        	frile.delete();
        }
	}
	
	/**
	 * Depth-first through every subfolder; returns an empty list for a missing path and never
	 * returns null.
	 */
	private List<File> listRecentFiles(File path) {
		List<File> list = new ArrayList<File>();
		
		if (!(path.exists() || path.isDirectory())) return list;
		
        File files[] = path.listFiles();
        if (files != null) {
    		for (int i = 0; i < files.length; i++) {
    			if (files[i].isDirectory()) {
    				List<File> tmp = listRecentFiles(files[i]);
    				if (tmp != null && tmp.size() > 0) {
    					list.addAll(tmp);
    				}
    			} else {
    				if (isRecentFile(files[i])) {
        				list.add(files[i]);
        			}
    			}
    			
    		}
        }
        
        return list;
	}
	
	private boolean isRecentFile(File file) {
		return file.isFile() && file.lastModified() >= lastModifiedThreshold;
	}


	/**
	 * Checks run in order: initialized with a URL (1), any network (2), Wi-Fi when wifiOnly is set
	 * (2), then the start of the upload (4 on failure, 3 on success).
	 */
	public int upload(boolean wifiOnly) {
		int ret;
		if (!initialized || context == null || uploadUrl == null){
			resultMessage = "Cannot upload until you initialized LogUploadTask.";
			Log.e(TAG, resultMessage);
			ret = 1;
		} else if (!NetworkUtils.isNetworkConnected(context)) {
			resultMessage = "Cannot upload until network is connected.";
			Log.w(TAG, resultMessage);
			ret = 2;
		} else {
			boolean isWifi = NetworkUtils.isWifiConnected(context);
			if (wifiOnly && !isWifi) {
				resultMessage = "Cannot upload until network is connected.";
				Log.w(TAG, resultMessage);
				ret = 2;
			} else {
				setupUploadForm();
				// Hands over the whole temp folder, so every zip or wrapped part left there is
				// included.
				if (!LogUploadManager.getInstance(context).start(tempDirectory, uploadUrl, formData)) {
					resultMessage = "Something wrong when starting upload thread.";
					Log.w(TAG, resultMessage);
					ret = 4;
				} else {
					resultMessage = "Upload thread is started successfully.";
					Log.v(TAG, resultMessage);
					ret = 3;
				}
			}
			
		}
		
		return ret;
	}
}
