/*
 * Maps the first character of a string to a one-character index key. An ideograph in the range
 * U+4E00 to U+9FA5 becomes the first letter of its lowercase, toneless pinyin through pinyin4j,
 * and an ASCII letter becomes its lowercase form. Anything else keeps the fallback value 124.
 * getChineseInitial trims the input and boxes that key as a Character, returning null for null or
 * blank input.
 */
package com.FenteFen.RemoteControllerModel.RCCommonBase;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class CChineseUtil {
    final private static String TAG = "CChineseUtil";

    static public final char chineseToPinyinInitial(char in_cPinyin)
    {
        // 124 lies above 'z' (122), so when keys are sorted by char these fallback entries come
        // after a to z.
        char cRslt = 124;       //认定为数字等符号
        HanyuPinyinOutputFormat clFormat;

        // Tests one char only, so ideographs outside this block and surrogate halves go to the
        // else branch and, not being ASCII letters, keep 124.
        if (String.valueOf(in_cPinyin).matches("[\\u4E00-\\u9FA5]+"))
        {
            clFormat = new HanyuPinyinOutputFormat();
            clFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);                 //小写英文
            clFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);              //不带拼音声调
            // WITH_V spells ü as v, so readings use plain ASCII letters instead of that vowel.
            clFormat.setVCharType(HanyuPinyinVCharType.WITH_V);                  //带字母V
            try
            {
                // A character with several readings yields several strings; the loop takes the
                // first non-empty one, so its initial comes from whichever reading the library
                // lists first.
                String[] acPinYinArray = PinyinHelper.toHanyuPinyinStringArray
                                             (in_cPinyin, clFormat);
                if (null != acPinYinArray)
                {
                    for (int lLoop = 0; lLoop < acPinYinArray.length; ++lLoop)
                    {
                        if (acPinYinArray[lLoop].toLowerCase().length() > 0)
                        {
                            cRslt = acPinYinArray[lLoop].charAt(0);
                            break;
                        }
                    }
                }
            }
            catch (BadHanyuPinyinOutputFormatCombination excep)
            {
                // On a bad format combination the char keeps the 124 fallback, and this log line
                // is the only trace of the failure.
                CLogCatAdapter.error(TAG, "CChineseUtil.chineseToPinyin: " +
                                     in_cPinyin + " change failed!");
            }
        }
        else
        {
            if (('A' <= in_cPinyin) && ('Z' >= in_cPinyin) ||
                ('a' <= in_cPinyin) && ('z' >= in_cPinyin))
                cRslt = Character.toLowerCase(in_cPinyin);
        }
        return cRslt;
    }

    static public final Character getChineseInitial(String in_clSource)
    {
        Character chRslt = null;
        char      acCharArray[];
        String    clSource;
        if ((null != in_clSource) && (in_clSource.length() > 0))
        {
            // Leading whitespace is removed first, so "  abc" keys on 'a', while a string of only
            // whitespace trims to empty and returns null.
            clSource = in_clSource.trim();
            if ((null != clSource) && (clSource.length() > 0))
            {
                if ((null != (acCharArray = clSource.toCharArray())) &&
                    (acCharArray.length > 0))
                {
                    chRslt = new Character(chineseToPinyinInitial(
                                           acCharArray[0]));
                }
            }
        }
        return chRslt;
    }
}
