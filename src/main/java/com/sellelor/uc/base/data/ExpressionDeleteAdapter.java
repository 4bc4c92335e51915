/*
 * Deletes expression rows for ExpressionDao2.deleteExpression by matching the indexs column; only
 * the entity's index field is bound, so all other fields of the passed Expression are ignored.
 */
package com.sellelor.uc.base.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ExpressionDeleteAdapter extends EntityDeletionOrUpdateAdapter<Expression> {
    ExpressionDeleteAdapter(ExpressionDao2 dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    final ExpressionDao2 dao;

    @Override
    public void bind(SupportSQLiteStatement stmt, Expression value) {
        stmt.bindLong(1, value.index);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `expression` WHERE `indexs` = ?";
    }
}
