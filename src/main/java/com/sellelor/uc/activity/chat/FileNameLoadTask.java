/*
 * Finds the display file name in the background, then starts the matching receive path on the UI
 * thread. For non-URL files, a path helper supplies the name and an FSFileRecv transfer is created
 * and started. For URL files, the name is the last path segment. The file is marked received if it
 * already exists in the docs directory, and is downloaded otherwise. The URL and path parameters
 * are kept in fields between the two steps.
 */
package com.sellelor.uc.activity.chat;

import android.os.AsyncTask;

import com.sellelor.uc.base.common.AppDirectories;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.file.FSFileRecv;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.msgmgr.FilePathHelper;

class FileNameLoadTask extends AsyncTask<String, Void, ReturnMessage> {
  final FileReceiveActivity activity;

  FileNameLoadTask(FileReceiveActivity activity) {
    this.activity = activity;
  }

  String fileUrl = "";
  String filePath = "";

  @Override
  protected ReturnMessage doInBackground(String... params) {
    ReturnMessage result = new ReturnMessage();
    // Fewer than two parameters gives error code -1, which onPostExecute ignores.
    if ((params == null) || (params.length <= 1)) {
      result.errorCode = -1;
      return result;
    }
    this.fileUrl = params[0];
    this.filePath = params[1];

    String fileName = null;
    if (!activity.isUrlType) {
      FilePathHelper helper = new FilePathHelper();
      fileName = helper.getFileSummaryPath(fileUrl, filePath);
    } else {
      if (filePath != null) {
        // Example: a/b/report.pdf splits into three parts and gives report.pdf.
        String[] temp = filePath.split("/");
        fileName = temp[temp.length - 1];
      }
    }

    result.body = fileName;
    result.errorCode = 0;
    return result;
  }

  @Override
  protected void onPostExecute(ReturnMessage result) {
    try {
    // An error result, a blank name or any exception ends the task here with at most a log entry,
    // so no receive or download starts.
    if ((result == null) || (result.errorCode != 0) || (result.body == null)) {
      return;
    }

    String fileName = (String) result.body;
    if (TextHelper.isNullOrBlank(fileName)) {
      return;
    }

    if (!activity.isUrlType) {
      activity.fileRecv = new FSFileRecv(filePath, fileName);
      activity.fileRecv.setListener(activity);
      activity.receiveFile();
    } else {
      activity.filePath = AppDirectories.getDocsDir() + fileName;

      if (FileUtil.fileExists(activity.filePath)) {
        activity.isReceived = true;
        activity.onProgressUpdate(0, 100);
      } else {
        activity.isReceived = false;
        activity.downloadUrl = this.filePath;
        activity.downloadFileName = fileName;
        activity.downloadFile(this.filePath, fileName);
      }
    }

    super.onPostExecute(result);
    } catch (Exception e) {
      LogUtil.error("FileReceiveActivity","onPostExecute-> exception: " + e);
    }
  }
}
