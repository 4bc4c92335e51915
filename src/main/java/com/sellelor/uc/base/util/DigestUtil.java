/*
 * Produces hex MD5 digests of strings or byte arrays and dash-free random UUID strings, and
 * compares the MD5 of the app's signature bytes against a fixed digest. Both md5 overloads hash
 * through MessageDigest and format the 16-byte result with toHex. They return null for null input,
 * and the string overload also returns null for an empty string. Both return null when MD5 is
 * unavailable.
 */
package com.sellelor.uc.base.util;

import android.content.Context;
import android.text.TextUtils;

import com.sellelor.uc.base.log.LogUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class DigestUtil
{
    private final static String TAG = "Na";
    
    public static String generateUuid()
    {
        UUID uuid = UUID.randomUUID();
        String uidStr = uuid.toString();
        // Drops the four dashes at indices 8, 13, 18 and 23 of the 36-character canonical form,
        // leaving 32 hex characters.
        String str =
                uidStr.substring(0, 8) + uidStr.substring(9, 13) + uidStr.substring(14, 18)
                        + uidStr.substring(19, 23) + uidStr.substring(24);
        return str;
    }
    
    private static String toHex(byte[] bytes)
    {
        final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        char[] chars = new char[32];
        int pos = 0;
        // Reads exactly 16 bytes, the MD5 digest length, writing the high nibble then the low
        // nibble of each, so 0x3C becomes "3c"; masking with 0xF after the shift discards
        // sign-extension bits, so negative bytes map correctly.
        for (int i = 0; i < 16; i++)
        {
            int c = bytes[i] >>> 4 & 0xF;
            chars[pos++] = HEX_DIGITS[c];
            c = bytes[i] & 0xF;
            chars[pos++] = HEX_DIGITS[c];
        }
        return new String(chars);
    }
    
    public static String md5(String str)
    {
        String md5Str = null;
        if (TextUtils.isEmpty(str))
        {
            return null;
        }
        // Encodes with the platform default charset before hashing.
        byte[] bytes = str.getBytes();
        MessageDigest md;
        try
        {
            md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            md5Str = toHex(md.digest());
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        return md5Str;
    }
    
    public static String md5(byte[] bytes)
    {
        if (bytes == null)
        {
            return null;
        }
        
        MessageDigest md;
        try
        {
            md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            return toHex(md.digest());
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
            return null;
        }
    }
    
    public static boolean isSecondPack(Context context)
    {
        try
        {
            byte[] bytes = DeviceInfoUtil.getSignatureBytes(context);
            String digest = md5(bytes);
            if (digest == null)
            {
                return false;
            }
            
            // True when the signature digest differs from the fixed value, ignoring case; a null
            // digest or any exception yields false instead.
            return !"AE5DAD8E3E06432C659E42A0380353E3".equalsIgnoreCase(digest);
        }
        catch (Exception e)
        {
            LogUtil.info(TAG, "isSecondPack->exception: %s", e.getMessage());
            return false;
        }
    }
}
