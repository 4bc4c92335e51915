package com.sellelor.sdk.control.main.audio;

import java.util.Comparator;

/**
 * Orders area codes by their index letter (written from its callers): "#" after every letter, then by name.
 */
public class PinyinComparator implements Comparator<SortModel> {
    @Override
    public int compare(SortModel a, SortModel b) {
        String la = a.getSortLetters() == null ? "#" : a.getSortLetters();
        String lb = b.getSortLetters() == null ? "#" : b.getSortLetters();
        if (la.equals(lb)) {
            return String.valueOf(a.getName()).compareTo(String.valueOf(b.getName()));
        }
        if ("#".equals(la)) {
            return 1;
        }
        if ("#".equals(lb)) {
            return -1;
        }
        return la.compareTo(lb);
    }
}
