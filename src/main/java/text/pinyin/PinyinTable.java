package text.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼音表: the readings PinyinHelper2 indexes with the 9-bit entries of CodeTable1..3. The readings
 * are taken from pinyin4j (first, toneless, upper-case reading of each character U+4E00..U+9FA5);
 * entry 0 stands for a character without a reading.
 */
final class PinyinTable {
    static final byte[] BIT_MASKS = {1, 2, 4, 8, 16, 32, 64, (byte) 0x80};

    static final String[] PINYINS;

    /** Entry of each character from U+4E00, in blocks of 7000 (see PinyinHelper2.tableIndex). */
    private static final short[] ENTRIES = new short[21000];

    static {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        List<String> pinyins = new ArrayList<String>();
        Map<String, Integer> index = new HashMap<String, Integer>();
        pinyins.add("");
        for (char c = '\u4e00'; c <= '\u9fa5'; c++) {
            String[] readings;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (Exception e) {
                readings = null;
            }
            if (readings == null || readings.length == 0)
                continue;
            Integer i = index.get(readings[0]);
            if (i == null) {
                i = pinyins.size();
                index.put(readings[0], i);
                pinyins.add(readings[0]);
            }
            ENTRIES[c - '\u4e00'] = (short) (int) i;
        }
        PINYINS = pinyins.toArray(new String[0]);
    }

    static byte[] lowBytes(int block) {
        byte[] low = new byte[7000];
        for (int i = 0; i < low.length; i++)
            low[i] = (byte) ENTRIES[block * 7000 + i];
        return low;
    }

    static byte[] highBits(int block) {
        byte[] high = new byte[875];
        for (int i = 0; i < 7000; i++) {
            if ((ENTRIES[block * 7000 + i] & 0x100) != 0)
                high[i / 8] |= BIT_MASKS[i % 8];
        }
        return high;
    }
}
