package text.pinyin;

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
    static final Comparator<f.a.a.a_2> COMPARATOR = new PinyinFormatter.IntervalComparator();

    @Override
    public List<f.a.a.a_2> filter(Collection<f.a.a.a_2> tokens) {
        if (tokens == null)
            return null;

        // Sorts a copy, so the caller's collection is not reordered or shrunk.
        List<f.a.a.a_2> list = new ArrayList<f.a.a.a_2>(tokens);
        Collections.sort(list, COMPARATOR);

        // 最近的上个区间终点, 当前区间起点大于该值, 则无重叠
        int last = -1;
        Set<f.a.a.a_2> remove = new TreeSet<f.a.a.a_2>();
        for (f.a.a.a_2 cur : list) {
            // A later interval is dropped when its e() or g() does not exceed the last kept g().
            // With longest-first ordering, the longest interval at a position is kept.
            if (cur.e() <= last || cur.g() <= last)
                remove.add(cur);
            else
                last = cur.g();
        }

        list.removeAll(remove);
        return list;
    }
}
