package text.pinyin;

import java.util.Set;

/**
 * 拼音词典接口
 * <li>该类定义 词组-拼音 对应关系, 词组为单字时等效于单字词典 </li>
 */
public interface PinyinDict {
    /**
     * 获取词组的拼音
     *
     * @param word 待查词组
     * @return 词组拼音序列
     */
    String[] toPinyin(String word);

    /**
     * 获取所有词组
     *
     * @return 字符串集合
     */
    Set<String> words();
}
