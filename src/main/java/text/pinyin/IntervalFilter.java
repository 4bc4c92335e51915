package text.pinyin;

import java.util.Collection;
import java.util.List;

/**
 * 区间过滤器
 */
interface IntervalFilter {
    /**
     * The returned order does not matter to PinyinFormatter, which sorts the result itself.
     */
    List<f.a.a.a_2> filter(Collection<f.a.a.a_2> tokens);
}
