/*
 * Implements PinyinDict over the Map returned by mapping(): a word's pinyin is a key lookup, and
 * the words are the key set. A null map gives null from both, and the formatter and trie builder
 * skip such a dictionary.
 */
package text.pinyin;

import java.util.Map;
import java.util.Set;

/**
 * 基于Map的拼音词典
 */
public abstract class MappingDict implements PinyinDict {
    @Override
    public String[] toPinyin(String word) {
        return mapping() != null ? mapping().get(word) : null;
    }

    @Override
    public Set<String> words() {
        return mapping() != null ? mapping().keySet() : null;
    }

    /**
     * 获取词典Map
     *
     * @return Map
     */
    public abstract Map<String,String[]> mapping();
}
