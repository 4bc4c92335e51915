/*
 * Orders room names by their pinyin spelling, ignoring case, so Chinese names sort by
 * pronunciation; the held activity is never used.
 */
package com.sellelor.uc.activity.conf;

import com.sellelor.uc.base.util.TextHelper;

import java.util.Comparator;

/**
 * 根据拼音排序
 */
class RoomNameComparator implements Comparator<String> {
    final ConferenceRoomDeviceActivity activity;

    RoomNameComparator(ConferenceRoomDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(String o1, String o2) {
        return TextHelper.toPinyin(o1, false).compareToIgnoreCase(TextHelper.toPinyin(o2, false));
    }
}
