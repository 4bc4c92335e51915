/*
 * Helpers for building request strings: an MD5 digest rendered as 32 lowercase hex characters, and
 * a local-time stamp with a random letter suffix. generateMD5 hashes the input and hands the
 * 16-byte digest to byteToHexString.
 */
package com.sellelor.common.mvvm.http.intercept;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class URLUtil {

    /**
     * Reads exactly the first 16 bytes, so the array must hold at least 16; each byte becomes two
     * hex digits, e.g. byte 0xA3 (-93) gives 'a' then '3'.
     */
    public static String byteToHexString(byte[] tmp) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        String s;
        // 用字节表示就是 16 个字节
        char str[] = new char[16 * 2]; // 每个字节用 16 进制表示的话，使用两个字符，
        // 所以表示成 16 进制需要 32 个字符
        int k = 0; // 表示转换结果中对应的字符位置
        for (int i = 0; i < 16; i++) { // 从第一个字节开始，对 MD5 的每一个字节
            byte byte0 = tmp[i]; // 取第 i 个字节
            str[k++] = hexDigits[byte0 >>> 4 & 0xf]; // 取字节中高 4 位的数字转换,
            // >>> 为逻辑右移，将符号位一起右移
            str[k++] = hexDigits[byte0 & 0xf]; // 取字节中低 4 位的数字转换
        }
        s = new String(str); // 换后的结果转换为字符串
        return s;
    }

    public static String generateMD5(String s) {
        // Null or empty input returns null, as does a missing MD5 provider; the bytes come from
        // the platform default charset.
        if (TextUtils.isEmpty(s)) return null;
        String result = null;
        byte[] btInput = s.getBytes();
        MessageDigest mdInst;
        try {
            mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(btInput);
            byte[] md = mdInst.digest();
            result = byteToHexString(md);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取时间戳字符串，后面附加5个随机大写字母
     * @param timestamp
     * @return
     */
    public static String getUrlCurrentTime(long timestamp) {
        Date date = new Date(timestamp);
        // Yields 19 characters: 14 digits in the default time zone, then five letters each picked
        // by (int)(Math.random()*26), which stays within 0..25.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(date) +
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt((int) (Math.random() * 26)) +
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt((int) (Math.random() * 26)) +
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt((int) (Math.random() * 26)) +
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt((int) (Math.random() * 26)) +
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt((int) (Math.random() * 26));
    }
}
