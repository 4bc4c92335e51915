/*
 * Holds a shared, reusable DELETE that removes history_account rows for one user_account; callers
 * bind the account at position 1 before executing it.
 */
package com.sellelor.uc.base.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class HistoryAccountDeleteAdapter extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "DELETE FROM history_account WHERE user_account = ?";
    }

    HistoryAccountDeleteAdapter(HistoryAccountDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    final HistoryAccountDaoImpl dao;
}
