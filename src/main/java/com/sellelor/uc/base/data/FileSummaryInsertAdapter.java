/*
 * Binds a FileSummaryInfo's five values, read through its getters, into the upsert that
 * FileSummaryDao2.insertFileSummary runs inside its transaction.
 */
package com.sellelor.uc.base.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class FileSummaryInsertAdapter extends EntityInsertionAdapter<FileSummaryInfo> {
    @Override
    public void bind(SupportSQLiteStatement stmt, FileSummaryInfo value) {
        // Position 1 is the value wrapped by nullif in the SQL below, so the id is bound as a
        // plain long and the zero check happens in SQLite.
        stmt.bindLong(1, value.getFileId());
        // Null strings become NULL because bindString does not accept null; positions 2 to 4
        // follow the column order fs_url, file_name, file_suffix.
        if (value.getFsUrl() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getFsUrl());
        }
        if (value.getFileName() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getFileName());
        }
        if (value.getFileSuffix() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getFileSuffix());
        }
        // count is a number and is always bound.
        stmt.bindLong(5, value.getCount());
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) inserts NULL when fileId is 0. OR REPLACE overwrites a conflicting
        // row with the new values.
        return "INSERT OR REPLACE INTO `file_summary_info` (`file_id`,`fs_url`,`file_name`,`file_suffix`,`count`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    FileSummaryInsertAdapter(FileSummaryDao2 dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    final FileSummaryDao2 dao;
}
