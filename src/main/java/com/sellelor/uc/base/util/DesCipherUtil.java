/*
 * Encrypts and decrypts strings with DES using a key kept in a static field. encrypt turns the
 * UTF-8 bytes of the text into uppercase hex of the ciphertext, and decrypt reverses that by
 * parsing the hex, deciphering it and building a String. Both load the key through initDeskey,
 * which fills deskey only when it is null or empty. encrypt blanks the key first, so it is
 * reloaded on every call, while decrypt reuses whatever is cached.
 */
package com.sellelor.uc.base.util;

import android.content.Context;
import android.util.Log;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCipherUtil {
    private static final String TAG = "u";

    /**
     * Shared by every call; null or empty means the key is not loaded yet.
     */
    private static String deskey;

    public static String decrypt(Context context, String message) {
        if (CollectionUtil.isEmpty(message)) {
            return "";
        }

        initDeskey(context);

        Log.d(TAG, "decrypt->deskey ready");

        String result = null;
        try {
            // Hex text becomes bytes, then plaintext, then a String in the platform default
            // charset; odd length, a non-hex digit or a bad key throws and leaves result null.
            result = new String(desDecrypt(hexToBytes(message.getBytes("utf-8")), deskey.getBytes("utf-8")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String encrypt(Context context, String message) {
        if (CollectionUtil.isEmpty(message)) {
            return "";
        }

        // the key is cleared and reloaded before every encryption
        deskey = "";

        Log.d(TAG, "encrypt->deskeyShared===" + deskey);

        initDeskey(context);

        try {
            // Each ciphertext byte becomes two hex characters, so the output is twice the
            // ciphertext length.
            return bytesToHex(desEncrypt(message.getBytes("utf-8"), deskey.getBytes("utf-8")));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when encoding or the cipher throws.
        return null;
    }

    /**
     * 初始化KEY
     */
    private static void initDeskey(Context context) {
        if (deskey == null || deskey.equals("")) {
            deskey = getDesKeyFromLocal(context);

            Log.d(TAG, "init->getDesKeyFromLocal->deskey ready");

        }
    }

    private static String getDesKeyFromLocal(Context context) {
        // The Context is not consulted; the same constant key comes back every time.
        return "DES_KEY_PLACEHOLDER";
    }

    private static byte[] desEncrypt(byte[] src, byte[] key) throws Exception {
        SecureRandom sr = new SecureRandom();// 生成一个可信任的随机数源
        // DESKeySpec reads only the first 8 key bytes and throws if fewer exist.
        DESKeySpec dks = new DESKeySpec(key);// 从原始密钥数据创建DESKeySpec对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");// 创建一个密钥工厂，然后用它把DESKeySpec转换成SecretKey对象
        SecretKey securekey = keyFactory.generateSecret(dks);
        // Plain "DES" takes the provider's default mode and padding, so desDecrypt must request
        // the same string to match.
        Cipher cipher = Cipher.getInstance("DES");// Cipher对象实际完成加密操作
        cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);// 用密钥初始化Cipher对象
        return cipher.doFinal(src);// 现在，获取数据并加密 正式执行加密操作
    }

    private static byte[] desDecrypt(byte[] src, byte[] key) throws Exception {
        SecureRandom sr = new SecureRandom();// 生成一个可信任的随机数源
        DESKeySpec dks = new DESKeySpec(key);// 从原始密钥数据创建DESKeySpec对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");// 创建一个密钥工厂，然后用它把DESKeySpec转换成SecretKey对象
        SecretKey securekey = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("DES");// Cipher对象实际完成解密操作
        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);// 用密钥初始化Cipher对象
        return cipher.doFinal(src);// 真正开始解密操作
    }

    private static String bytesToHex(byte[] bytes) {
        String hexString = "";

        int BAND0XFF = 0xFF;
        for (int i = 0; i < bytes.length; i++) {
            // The mask stops sign extension: byte -1 would give "ffffffff", but masked it gives
            // "ff".
            String hex = Integer.toHexString(BAND0XFF & bytes[i]);
            if (hex.length() == 1) {
                // A byte such as 0x05 gives "5", which is padded to "05" so hexToBytes can split
                // the text into exact pairs.
                hexString += "0" + hex;
            } else {
                hexString += hex;
            }
        }

        return hexString.toUpperCase();
    }

    private static byte[] hexToBytes(byte[] bs) {
        // Two hex characters make one byte, so odd input cannot be decoded.
        if ((bs.length % 2) != 0) {
            throw new IllegalArgumentException("长度不是偶数");
        }

        byte[] bytes = new byte[bs.length / 2];
        for (int i = 0; i < bs.length; i += 2) {
            String item = new String(bs, i, 2);

            // "FF" parses to 255 and the cast makes it -1, undoing bytesToHex; lowercase digits
            // parse too.
            bytes[i / 2] = (byte) Integer.parseInt(item, 16);
        }

        return bytes;
    }
}
