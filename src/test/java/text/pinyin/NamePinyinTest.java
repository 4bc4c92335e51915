package text.pinyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sellelor.common.utils.pinyin.PinyinUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

public class NamePinyinTest {
    @Test
    public void namesGetTheirPinyinForSortingAndSearch() {
        assertEquals("ZHANGSAN", PinyinUtils.name2pinyin("张三"));
        List<String> names = new ArrayList<>(Arrays.asList("王五", "李四", "张三"));
        names.sort(Comparator.comparing(PinyinUtils::name2pinyin));
        assertEquals(Arrays.asList("李四", "王五", "张三"), names);
        // search by what the user types
        assertTrue(PinyinUtils.name2pinyin("李四").startsWith("LI"));
    }

    @Test
    public void surnameReadingsAndMixedText() {
        // 单 and 曾 as surnames take the dictionary reading
        assertEquals("SHANTIANFANG", PinyinUtils.name2pinyin("单田芳"));
        assertEquals("Tom2LI", PinyinHelper2.format("Tom2李", ""));
        assertEquals("LI SI", PinyinHelper2.format("李四", " "));
        assertEquals(null, PinyinUtils.name2pinyin(null));
    }

    @Test
    public void characterClasses() {
        assertTrue(PinyinUtils.isChinese('中'));
        assertFalse(PinyinUtils.isChinese('a'));
        assertTrue(PinyinUtils.isLetter('Q'));
        assertTrue(PinyinUtils.isNumber('7'));
        assertTrue(PinyinUtils.isSpecial('#'));
        assertFalse(PinyinUtils.isSpecial('中'));
    }
}
