/*
 * Routes tagged log messages through one process-wide backend: CLogService in SERVICE_MODE,
 * otherwise Log4jAdapter. init resolves a relative directory under the LogStorage root and creates
 * it, while initWithPath hands a file path straight to the backend. Both end in
 * instantiateWithPath, which installs the writer under a write lock. The level methods fetch the
 * shared writer under the read lock and drop messages silently until one is installed, and once a
 * writer is set every later init call returns false.
 */
package com.ZalneTia.LogCatAdapter;

import android.content.ContextWrapper;

import com.ZalneTia.LogCatAdapter.LogService.CLogService;
import com.ZalneTia.LogCatAdapter.backend.Log4jAdapter;
import com.ZalneTia.LogCatAdapter.storage.LogStorage;

import java.io.File;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class CLogCatAdapter {

    /**
     * Guards logWriter: the write lock covers installing it, the read lock covers checking or
     * fetching it.
     */
    private static final ReentrantReadWriteLock logLock = new ReentrantReadWriteLock();
    private static String logPath = null;
    private static LogCatBackend logWriter = null;
    /**
     * Threshold compared by debug (>0), verbose (>1) and info (>2), while warn and error never
     * consult it; at the initial 0 every level passes.
     */
    private static int logLevel = 0;

    public enum _LOGCAT_MODE_ {
        SERVICE_MODE,
        NON_SERVICE_MODE
    }

    /**
     * Returns false for a null context, a null or empty relPath, an existing backend, or a failure
     * to create the directory or start the backend.
     */
    public static boolean init(_LOGCAT_MODE_ mode, ContextWrapper ctx, String relPath) {
        if (ctx == null || relPath == null || relPath.isEmpty())
            return false;
        if (isInitialized())
            return false;

        boolean ret = false;
        switch (mode) {
            case SERVICE_MODE:
                ret = instantiateWithDir(CLogService.class, ctx, relPath);
                break;
            default:
                ret = instantiateWithDir(Log4jAdapter.class, ctx, relPath);
                break;
        }
        return ret;
    }

    public static boolean initWithPath(_LOGCAT_MODE_ mode, ContextWrapper ctx, String logFile) {
        if (ctx == null || logFile == null || logFile.isEmpty())
            return false;
        if (isInitialized())
            return false;

        boolean ret = false;
        switch (mode) {
            case SERVICE_MODE:
                ret = instantiateWithPath(CLogService.class, ctx, logFile);
                break;
            default:
                ret = instantiateWithPath(Log4jAdapter.class, ctx, logFile);
                break;
        }
        return ret;
    }

    public static void info(String tag, String msg) {
        // Info is suppressed only when logLevel is 3 or higher.
        if (logLevel > 2)
            return;

        LogCatBackend writer = getLogWriter();
        if (writer != null)
            writer.i(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        if (logLevel > 1)
            return;

        LogCatBackend writer = getLogWriter();
        if (writer != null)
            writer.v(tag, msg);
    }

    public static void warn(String tag, String msg) {
        LogCatBackend writer = getLogWriter();
        if (writer != null)
            writer.w(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (logLevel > 0)
            return;

        LogCatBackend writer = getLogWriter();
        if (writer != null)
            writer.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        LogCatBackend writer = getLogWriter();
        if (writer != null)
            writer.e(tag, msg);
    }

    /**
     * Requires a public no-argument constructor on clazz; instantiation errors are swallowed and
     * yield false, as does a null logFile from a failed buildLogPath.
     */
    private static boolean instantiateWithPath(Class<? extends LogCatBackend> clazz, ContextWrapper ctx, String logFile) {
        if (isInitialized() || ctx == null)
            return false;
        boolean ret = false;

        logPath = logFile;
        if (logPath == null)
            return ret;
        logLock.writeLock().lock();
        try {
            // Re-checked under the write lock so that, if two callers passed the earlier
            // isInitialized check, only the first installs a backend.
            if (logWriter == null) {
                try {
                    logWriter = clazz.newInstance();
                    if (logWriter != null) {
                        // A backend whose init fails is discarded, so logging stays off and a
                        // later init call may retry.
                        if (!(ret = logWriter.init(ctx, logPath)))
                            logWriter = null;
                    }
                } catch (InstantiationException | IllegalAccessException e) {

                }
            }
        } finally {
            logLock.writeLock().unlock();
        }
        return ret;
    }

    private static boolean instantiateWithDir(Class<? extends LogCatBackend> clazz, ContextWrapper ctx, String relDir) {
        if (isInitialized() || ctx == null)
            return false;

        return instantiateWithPath(clazz, ctx, buildLogPath(relDir));
    }

    private static boolean isInitialized() {
        boolean ret = false;

        logLock.readLock().lock();
        ret = logWriter != null;
        logLock.readLock().unlock();
        return ret;
    }

    private static LogCatBackend getLogWriter() {
        LogCatBackend ret = null;

        logLock.readLock().lock();
        // The writer is used after the lock is released, and callers must handle null.
        ret = logWriter != null ? logWriter : null;
        logLock.readLock().unlock();
        return ret;
    }

    // Resolves the relative path against the log root and makes sure the directory exists
    private static String buildLogPath(String relPath) {
        String ret = null;

        if (relPath == null || relPath.isEmpty())
            return ret;

        // relPath is appended with no separator, so either the root must end with one or relPath
        // must begin with one.
        ret = LogStorage.getLogDirectory() + relPath;
        if (!ensureDirectory(ret))
            ret = null;
        return ret;
    }

    private static boolean ensureDirectory(String absPath) {
        boolean ret = false;

        if (absPath == null || absPath.isEmpty())
            return ret;

        File dir = new File(absPath);
        if (dir.exists() && dir.isDirectory())
            return true;

        // mkdirs is tried a second time if the first fails; a path that exists as a regular file
        // fails both and yields false.
        ret = dir.mkdirs();
        if (!ret)
            ret = dir.mkdirs();
        return ret;
    }

    /**
     * Builds the message followed by one tab-indented line per stack frame; a null Throwable
     * yields an empty buffer, and a null message is appended as "null".
     */
    public static StringBuffer getStackTraceString(Throwable e) {
        StringBuffer ret = new StringBuffer(300);
        if (e == null)
            return ret;

        ret.append(e.getMessage());
        ret.append("\n");
        StackTraceElement traceElements[] = e.getStackTrace();
        for (int i = 0, len = traceElements.length; i < len; i++) {
            ret.append("\t");
            ret.append(traceElements[i].toString());
            ret.append("\n");
        }

        return ret;
    }
}
