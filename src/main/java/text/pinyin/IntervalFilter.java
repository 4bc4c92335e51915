/*
 * Reduces the trie matches found in a text to the intervals the formatter turns into pinyin.
 */
package text.pinyin;

import org.ahocorasick.trie.Emit;
import java.util.Collection;
import java.util.List;

/**
 * 区间过滤器
 */
interface IntervalFilter {
    List<Emit> filter(Collection<Emit> tokens);
}
