package text.pinyin;

/**
 * Entries of block 2 (7000 characters from U+4E00 + 1*7000) for PinyinHelper2.tableIndex: low
 * byte and ninth bit of each entry into PinyinTable.PINYINS.
 */
final class CodeTable2 {
    static final byte[] HIGH_BITS = PinyinTable.highBits(1);
    static final byte[] LOW_BYTES = PinyinTable.lowBytes(1);
}
