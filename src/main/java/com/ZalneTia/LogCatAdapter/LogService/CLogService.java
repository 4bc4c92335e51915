package com.ZalneTia.LogCatAdapter.LogService;

import android.content.ContextWrapper;
import android.util.Log;

import com.ZalneTia.LogCatAdapter.LogCatBackend;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Backend of the service mode of {@link com.ZalneTia.LogCatAdapter.CLogCatAdapter}: each line goes to logcat and is
 * appended to "Log.log" in the log directory.
 */
public class CLogService implements LogCatBackend {
    private File logFile;

    @Override
    public boolean init(ContextWrapper ctx, String logPath) {
        if (ctx == null || logPath == null || logPath.isEmpty())
            return false;
        logFile = new File(logPath, "Log.log");
        return true;
    }

    @Override
    public void i(String tag, String msg) {
        Log.i(tag, msg);
        write("I", tag, msg);
    }

    @Override
    public void v(String tag, String msg) {
        Log.v(tag, msg);
        write("V", tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        Log.w(tag, msg);
        write("W", tag, msg);
    }

    @Override
    public void d(String tag, String msg) {
        Log.d(tag, msg);
        write("D", tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        Log.e(tag, msg);
        write("E", tag, msg);
    }

    private synchronized void write(String level, String tag, String msg) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter out = new FileWriter(logFile, true)) {
            out.write(time + " " + level + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.e("CLogService", "write failed", e);
        }
    }
}
