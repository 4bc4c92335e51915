/*
 * Holds a name and a sort key. Ordering uses only the sort key's first character, while equality
 * and hashing use only the name.
 */
package com.sellelor.uc.biz.contact;

public class SortableContact implements Comparable<SortableContact> {
    public String name;
    public String sortKey;

    public SortableContact(String name) {
        this.name = name;
    }

    @Override
    public int compareTo(SortableContact o) { // 重写比较器
        // A null key sorts before any non-null key. Two non-null keys compare by first character
        // only, so "Bob" against "Alice" gives 'B' - 'A' = 1, and "Ann" against "Amy" gives 0.
        if (this.sortKey != null) {
            if (o.sortKey != null) {
                int result = this.sortKey.charAt(0) - o.sortKey.charAt(0);
                return result;
            } else {
                return 1;
            }

        } else {
            return o.sortKey == null ? 0 : -1;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SortableContact && name != null && name.equals(((SortableContact) o).name);
    }

    @Override
    public int hashCode() {
        int result = 31;
        if (name != null) {
            result += name.hashCode();
        }
        return result;
    }
}
