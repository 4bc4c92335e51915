/*
 * Builds one Aho-Corasick trie from the words of all dictionaries, skipping null dictionaries and
 * null word sets. It gathers the words in a TreeSet first so each distinct word is added once. It
 * returns null when there are no dictionaries or none yields a word.
 */
package text.pinyin;

import org.ahocorasick.trie.Trie;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Trie构建器
 */
final class TrieBuilder {
    /**
     * 构建Trie树
     * @param dictionaries 词典列表
     * @return 等效于词典的Trie树
     */
    static Trie buildTrie(List<PinyinDict> dictionaries) {
        Set<String> words=new TreeSet<String>();
        //使用字符串构造Trie树,词组/汉字 - 防止重复词组计入构造Trie树
        Trie.TrieBuilder build= Trie.builder();
        if (dictionaries!=null) {
            for (PinyinDict dict : dictionaries) {
                if (dict!=null&&dict.words()!=null)
                    words.addAll(dict.words());
            }

            if (words.size()>0) {
                for (String token : words)
                    build.addKeyword(token);

                return build.build();
            }
        }

        return null;
    }
}
