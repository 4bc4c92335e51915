/*
 * Converts characters and text to pinyin using static state set by init. init stores the builder's
 * dictionaries, a trie built from all their words, and the builder's filter. format passes these
 * three to PinyinFormatter, and converts character by character when there is no trie. A single
 * character's offset from U+4E00 selects one of three code tables, which yields an index into
 * PinyinTable.PINYINS. Every caller shares this state, so an init call affects all later format
 * calls.
 */
package text.pinyin;

import org.ahocorasick.trie.Trie;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * PinyinHelper服务类
 */
public final class PinyinHelper2 {
    static Trie trie;
    static IntervalFilter tokenizer;
    static List<PinyinDict> dictionaries;

    /**
     * 重置拼音帮助类
     * @param builder 拼音服务构建器
     *                设置为null为清空内存
     */
    public static void init(PinyinBuilder builder) {
        if (builder == null) {
            dictionaries = null;
            trie = null;
            tokenizer = null;
            return;
        }

        // A builder with no dictionaries leaves the earlier state untouched, while a null builder
        // clears it.
        if (!builder.isReady())
            return;

        // 词典列表
        dictionaries = Collections.unmodifiableList(builder.getDictionaries());
        // Trie树
        trie = TrieBuilder.buildTrie(builder.getDictionaries());
        // 词组分词器
        tokenizer = builder.getTokenizer();
    }

    /**
     * 检查是否为中文
     *
     * @param c 字符
     * @return true 是中文, false 非中文
     */
    public static boolean isChinese(char c) {
        // A table index of 0 counts as not Chinese. The range test runs first, so tableIndex only
        // sees characters from U+4E00 to U+9FA5.
        return ('\u4e00' <= c && c <= '\u9fa5' && tableIndex(c) > 0) || '\u3007' == c;
    }

    /**
     * 单字转拼音
     *
     * @param c 被转换的字
     * @return 拼音
     */
    public static String charToPinyin(char c) {
        if (isChinese(c)) {
            if ('\u3007' == c)
                return "LING";

            int index=tableIndex(c);
            return PinyinTable.PINYINS[index];
        }

        return String.valueOf(c);
    }

    private static int tableIndex(char c) {
        // 19968 is U+4E00. Offsets 0 to 6999, 7000 to 13999 and the rest each go to their own
        // table, with the offset rebased to start at 0.
        int t=(int)c-19968;
        if (0<=t&&t<7000)
            return readEntry(CodeTable1.HIGH_BITS,CodeTable1.LOW_BYTES,t);
        else if (7000<=t&&t<14000)
            return readEntry(CodeTable2.HIGH_BITS,CodeTable2.LOW_BYTES,t-7000);
        else
            return readEntry(CodeTable3.HIGH_BITS,CodeTable3.LOW_BYTES,t-14000);
    }

    /**
     * Builds a 9-bit index. The low 8 bits are the unsigned byte at position, and the ninth comes
     * from mask byte position/8 tested with BIT_MASKS[position%8]. For position 10, mask byte 1 is
     * tested, and a set bit adds 0x100 to the low byte.
     */
    private static short readEntry(byte[] mask,byte[] index, int position) {
        int rem=position/8;
        int xiang=position%8;
        short t= (short) (index[position]&0xff);
        if ((mask[rem]&PinyinTable.BIT_MASKS[xiang]) != 0)
            t|=0x0100;
        return t;
    }

    /**
     * 获取Pinyin构建器
     * @return Pinyin构建器
     */
    public static PinyinBuilder builder() {
        // The builder starts with no dictionaries, so isReady stays false until addDictionary has
        // added one.
        return new PinyinBuilder(null);
    }

    /**
     * 将字符串中的中文部分替换成拼音
     * @param text 需要被翻译的文本
     * @param token 单个拼音音节的分隔符
     *              常用的如: 分隔拼音替换每个原中文字符
     *                       空格: " "
     *                       换行: "\n"
     *                       无: ""
     * @return 转换拼音后的字符串
     */
    public static String format(String text, String token) {
        return PinyinFormatter.format(text, trie, dictionaries, token, tokenizer);
    }

    public static final class PinyinBuilder {
        List<PinyinDict> dictionaries;
        IntervalFilter tokenizer;

        /**
         * 构建指定拼音帮助类
         */
        private PinyinBuilder(List<PinyinDict> dictionaries) {
            // The list passed in is copied, and the default filter is always set, so readiness
            // depends only on the dictionaries.
            if (dictionaries != null)
                this.dictionaries = new ArrayList<PinyinDict>(dictionaries);

            // 设置默认词组分词器
            tokenizer = new OverlapFilter();
        }

        /**
         * 添加拼音词典
         *
         * @param dict 拼音词典
         * @return this
         */
        public PinyinBuilder addDictionary(PinyinDict dict) {
            // Null dictionaries and ones already in the list, by equals, are ignored. The order of
            // adding decides which dictionary wins in pinyinOfWord.
            if (dict != null) {
                if (dictionaries == null) {
                    dictionaries = new ArrayList<PinyinDict>();
                    dictionaries.add(dict);
                } else if (!dictionaries.contains(dict)) {
                    dictionaries.add(dict);
                }
            }

            return this;
        }

        List<PinyinDict> getDictionaries() {
            return dictionaries;
        }

        IntervalFilter getTokenizer() {
            return tokenizer;
        }


        boolean isReady() {
            return getDictionaries() != null && getTokenizer() != null;
        }
    }
}
