/*
 * Binds all eleven Expression fields into the INSERT OR REPLACE used by
 * ExpressionDao2.insertExpression, so a row that conflicts on a key is overwritten rather than
 * rejected.
 */
package com.sellelor.uc.base.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ExpressionInsertAdapter extends EntityInsertionAdapter<Expression> {
    ExpressionInsertAdapter(ExpressionDao2 dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    final ExpressionDao2 dao;

    @Override
    public void bind(SupportSQLiteStatement stmt, Expression value) {
        // Placeholder positions 1 to 11 must follow the column list in createQuery; reordering one
        // without the other writes values into the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.userId);
        stmt.bindLong(3, value.index);
        // Null strings are bound as NULL because bindString does not accept null; the numeric
        // fields are primitives and are always bound as longs.
        if (value.name == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.name);
        }
        if (value.describe == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.describe);
        }
        if (value.url == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.url);
        }
        if (value.thumbnail == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.thumbnail);
        }
        stmt.bindLong(8, value.type);
        stmt.bindLong(9, value.status);
        stmt.bindLong(10, value.created);
        stmt.bindLong(11, value.modified);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `expression` (`id`,`user_id`,`indexs`,`name`,`describe`,`url`,`thumbnail`,`type`,`status`,`created`,`modified`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }
}
