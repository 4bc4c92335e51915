/*
 * Shared update statement that writes server_url, site_url, site_id and custom_code; with no WHERE
 * clause it applies to every history_account row.
 */
package com.sellelor.uc.base.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateServerInfoQuery extends SharedSQLiteStatement {

    final HistoryAccountDaoImpl dao;
    UpdateServerInfoQuery(HistoryAccountDaoImpl self, RoomDatabase database) {
        super(database);
        this.dao = self;
    }

    @Override
    public String createQuery() {
        // The leading newline and spaces only format the text; SQLite ignores them.
        String _query = "\n        UPDATE history_account\n        SET "
                + "server_url = ?, site_url = ?, site_id = ?, custom_code = ?";
        return _query;
    }
}
