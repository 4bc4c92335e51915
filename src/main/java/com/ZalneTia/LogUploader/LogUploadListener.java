/*
 * Callback that receives an upload's numeric result code and its message.
 */
package com.ZalneTia.LogUploader;

public interface LogUploadListener {
	public void onLogUploadDone(int uploadCode, String uploadMsg);
}
