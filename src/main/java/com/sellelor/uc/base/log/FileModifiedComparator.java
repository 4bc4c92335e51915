/*
 * Sorts files newest-modified first, with null files after all others.
 */
package com.sellelor.uc.base.log;

import java.io.File;
import java.util.Comparator;

/** 文件最近修改时间比较器 */
class FileModifiedComparator implements Comparator<File> {

    final LogUploader task;

    FileModifiedComparator(LogUploader task) {
        this.task = task;
    }

    /*
     * Reversed comparer, newer files first, older files come last; nulls last
     */
    @Override
    public int compare(File file1, File file2) {
        if (file1 == null) {
            return 1;
        }

        if (file2 == null) {
            return -1;
        }

        // Mapping the long difference to ±1 avoids truncating it to int; e.g. file1 at 2000 and
        // file2 at 1000 gives -1000, so file1 sorts first.
        long lastModify = file2.lastModified() - file1.lastModified();
        if (lastModify > 0) {
            return 1;
        } else if (lastModify < 0) {
            return -1;
        }

        return 0;
    }

}
