package com.sellelor.uc.base.file.util;

/**
 * Where the file-transport code's log lines go: an information line and a warning line.
 */
public interface Logger {
    void i(String tag, String msg);

    void w(String tag, String msg);
}
