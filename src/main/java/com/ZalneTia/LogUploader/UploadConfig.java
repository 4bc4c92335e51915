/*
 * Public, non-final upload endpoint that uploadLog2 passes to LogUploadTask.configure.
 */
package com.ZalneTia.LogUploader;

public class UploadConfig {
	
	public static String UPLOAD_URL = "https://logs.example/log/formhandle.php?yhy_p=c";

}
