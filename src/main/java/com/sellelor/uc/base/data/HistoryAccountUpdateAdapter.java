/*
 * Holds a shared, reusable UPDATE that sets avatar_url for history_account rows matching a
 * user_account; the new url is bound at position 1 and the account at position 2.
 */
package com.sellelor.uc.base.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class HistoryAccountUpdateAdapter extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "UPDATE history_account SET avatar_url = ? WHERE user_account = ?";
    }

    HistoryAccountUpdateAdapter(HistoryAccountDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    final HistoryAccountDaoImpl dao;
}
