/*
 * Appends a batch of lines to a log file on a background thread, then calls the listener with null
 * on the UI thread. Parameters are positional: the String array of lines, the target File, and the
 * ItemCallback. Before writing, LogService may start new log files.
 */
package com.sellelor.uc.base.log;

import android.os.AsyncTask;
import android.util.Log;

import com.sellelor.uc.activity.ItemCallback;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class LogWriterTask extends AsyncTask<Object, Void, Void> {
    private File logFile;
    private String[] logLines;
    private ItemCallback listener;

    @Override
    protected Void doInBackground(Object... params) {
        logLines = ((String[]) params[0]);
        logFile = ((File) params[1]);
        listener = ((ItemCallback) params[2]);
        if ((logFile == null) || (logLines == null))
            return null;
        if (LogService.needsNewLogFile()) {
            LogService.initLogFiles();
        }
        BufferedWriter out = null;
        try {
            // Opened in append mode, each line is followed by the platform line separator. Write
            // errors are only logged, and onPostExecute still notifies the listener.
            out = new BufferedWriter(new FileWriter(logFile, true), 1024);
            for (String line : logLines) {
                out.write(line);
                out.newLine();
            }
            out.flush();
        } catch (IOException e) {
            Log.e("LogWriterTask", "save->error saving log", e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.e("LogWriterTask", "save->error closing log", e);
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void v) {
        if (listener != null) {
            listener.onItem(null);
        }
    }
}
