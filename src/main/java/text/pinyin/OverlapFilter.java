/*
 * Keeps a non-overlapping subset of trie matches, preferring the longest match at each start and
 * then the earliest start, and returns them in ascending start order.
 */
package text.pinyin;

import org.ahocorasick.trie.Emit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 过滤区间重叠, 保留区间为按开始位置的升序最小集
 */
final class OverlapFilter implements IntervalFilter {
    static final Comparator<Emit> COMPARATOR = new PinyinFormatter.IntervalComparator();

    @Override
    public List<Emit> filter(Collection<Emit> tokens) {
        if (tokens == null)
            return null;

        List<Emit> list = new ArrayList<Emit>(tokens);
        Collections.sort(list, COMPARATOR);

        // 最近的上个区间终点, 当前区间起点大于该值, 则无重叠
        int last = -1;
        // Example: the sorted intervals are [0,1], [0,0], [1,2], [2,3]. [0,1] is kept and sets
        // last=1. [0,0] and [1,2] start at or before 1 and are dropped. [2,3] is kept, giving
        // [0,1], [2,3].
        Set<Emit> remove = new TreeSet<Emit>();
        for (Emit cur : list) {
            if (cur.getStart() <= last || cur.getEnd() <= last)
                remove.add(cur);
            else
                last = cur.getEnd();
        }

        list.removeAll(remove);
        return list;
    }
}
