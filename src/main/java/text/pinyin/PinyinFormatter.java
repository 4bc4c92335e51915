/*
 * Converts text to pinyin, joining units with a separator given by the caller. With a trie and a
 * filter, dictionary words found in the text become their uppercased dictionary pinyin. Every
 * other character goes through PinyinHelper2.charToPinyin. Without a trie and filter, each
 * character is converted alone. IntervalComparator sets the order, longest first within one start,
 * used both by OverlapFilter and for walking the matches.
 */
package text.pinyin;

import org.ahocorasick.trie.Trie;
import org.ahocorasick.trie.Emit;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 拼音格式化
 */
final class PinyinFormatter {
    /**
     * 区间大小比较
     */
    static final Comparator<Emit> COMPARATOR = new IntervalComparator();

    /**
     * @param text       待拼音化的字符序列
     * @param trie       Trie树
     * @param dictList   词典列表
     * @param token      单个拼音音节的分隔符, 参见 {@link PinyinHelper2#format}
     * @param tokenizer  词组分词器
     *
     * @return 带拼音的字符序列
     */
    static String format(String text, Trie trie, List<PinyinDict> dictList, String token, IntervalFilter tokenizer) {
        if (text == null || text.length() == 0)
            return text;

        // 分词器为空, 则按单字输出, 避免使用Trie树
        if (trie != null && tokenizer != null) {
            // 解析区间
            List<Emit> part = tokenizer.filter(trie.parseText(text));
            // 区间排序
            Collections.sort(part, COMPARATOR);

            StringBuffer buf = new StringBuffer();
            // 原文指针
            int p=0;
            // p walks the text and k the sorted matches. Because the matches do not overlap, p
            // reaches each one's start. Example with token "-" and a dictionary mapping "XY" to
            // {"p","q"}: for text "XYz", the code writes "P-Q", jumps p to 2, then appends "-" and
            // "z", giving "P-Q-z".
            for (int k=0; p<text.length();) {
                // 区间匹配拼音, 区间未遍历完毕
                if (k < part.size() && p == part.get(k).getStart()) {
                    // Throws IllegalArgumentException when no dictionary lists part.get(k).getKeyword(), so
                    // the trie must be built from the same dictionaries.
                    String[] pinyinOfWord = pinyinOfWord(part.get(k).getKeyword(), dictList);
                    for (int i=0; i<pinyinOfWord.length; i++) {
                        buf.append(pinyinOfWord[i].toUpperCase());
                        if (i != pinyinOfWord.length - 1)
                            buf.append(token);
                    }
                    // Emit.size() counts both ends of the inclusive interval, so p lands on the
                    // first character after the word.
                    p+=part.get(k).size();
                    k++;
                }
                // 无词组匹配, 单字输出
                else {
                    buf.append(PinyinHelper2.charToPinyin(text.charAt(p)));
                    p++;
                }
                // 添加分隔符
                if (p != text.length())
                    buf.append(token);
            }

            return buf.toString();
        }

        // Character mode is used before init or when no trie could be built. The separator goes
        // between characters, never after the last one.
        StringBuffer buf = new StringBuffer();
        for (int i=0; i<text.length(); i++) {
            buf.append(PinyinHelper2.charToPinyin(text.charAt(i)));
            if (i != text.length() - 1)
                buf.append(token);
        }
        return buf.toString();
    }

    /**
     * 获取词组拼音
     *
     * @param word 词组
     * @param dictionaries 词典列表
     * @return 词组拼音
     *
     * @throws IllegalArgumentException 在所有词典中均无词组, 抛出非法参数异常
     */
    static String[] pinyinOfWord(String word, List<PinyinDict> dictionaries) {
        // Dictionaries are searched in list order, so the first one holding the word decides its
        // pinyin. Null dictionaries and null word sets are skipped.
        if (dictionaries != null) {
            for (PinyinDict dict : dictionaries) {
                if (dict != null && dict.words() != null && dict.words().contains(word))
                    return dict.toPinyin(word);
            }
        }
        throw new IllegalArgumentException("No pinyin dict contains word: " + word);
    }

    /**
     * Orders by ascending start, and at equal starts puts the larger interval first, so [0,1]
     * sorts before [0,0].
     */
    static final class IntervalComparator implements Comparator<Emit> {
        @Override
        public int compare(Emit lhs, Emit rhs) {
            if (lhs.getStart() == rhs.getStart()) {
                if (lhs.size() < rhs.size())
                    return 1;
                else if (lhs.size() == rhs.size())
                    return 0;
                else
                    return -1;
            }

            if (lhs.getStart() < rhs.getStart())
                return -1;
            else if (lhs.getStart() == rhs.getStart())
                return 0;
            else
                return 1;
        }
    }
}
