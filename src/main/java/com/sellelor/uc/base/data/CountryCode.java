package com.sellelor.uc.base.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A country's dialling code, a row of the device database's `country_code` table (filled from the
 * assets' ws_country_codes.json).
 */
@Entity(tableName = "country_code")
public class CountryCode implements Serializable {

    @PrimaryKey
    @ColumnInfo(name = "_id")
    public int index;

    @ColumnInfo(name = "country_en_name")
    public String countryENName;

    @ColumnInfo(name = "country_ch_name")
    public String countryCHName;

    @ColumnInfo(name = "pinyin")
    public String pinyin;

    @ColumnInfo(name = "country_code")
    public String countryCode;

    @Override
    public String toString() {
        return "CountryCode [index=" + index + ", countryENName=" + countryENName + ", countryCHName="
                + countryCHName + ", countryCode=" + countryCode + "]";
    }
}
