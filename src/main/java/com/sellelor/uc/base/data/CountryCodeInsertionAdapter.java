/*
 * Writes CountryCode objects into country_code with INSERT OR REPLACE, so a value whose _id
 * already exists replaces that row; CountryCodeDaoImpl uses it for batch inserts.
 */
package com.sellelor.uc.base.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class CountryCodeInsertionAdapter extends EntityInsertionAdapter<CountryCode> {
  final CountryCodeDaoImpl countryCodeDao;

  CountryCodeInsertionAdapter(CountryCodeDaoImpl countryCodeDao, RoomDatabase database) {
    super(database);
    this.countryCodeDao = countryCodeDao;
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `country_code` (`_id`,`country_en_name`,`country_ch_name`,`pinyin`,`country_code`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, CountryCode value) {
    // Placeholders follow the column order in createQuery: index goes into _id at 1 and the four
    // text fields fill 2 to 5. Each null text field is bound with bindNull, so the column stores
    // NULL instead of a string.
    statement.bindLong(1, value.index);
    if (value.countryENName == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.countryENName);
    }
    if (value.countryCHName == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.countryCHName);
    }
    if (value.pinyin == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.pinyin);
    }
    if (value.countryCode == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.countryCode);
    }
  }
}
