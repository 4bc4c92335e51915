/*
 * Shared update statement that sets login_category for one user_account; updateAccountState binds
 * the category at position 1 and the account at position 2.
 */
package com.sellelor.uc.base.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateLoginCategoryQuery extends SharedSQLiteStatement {

    final HistoryAccountDaoImpl dao;
    UpdateLoginCategoryQuery(HistoryAccountDaoImpl self, RoomDatabase database) {
        super(database);
        this.dao = self;
    }

    @Override
    public String createQuery() {
        final String _query = "UPDATE history_account SET login_category = ? WHERE user_account = ?";
        return _query;
    }
}
