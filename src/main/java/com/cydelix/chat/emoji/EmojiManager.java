/*
 * Maps emoji keys to image asset names read from an XML definition, then turns keys into bitmaps
 * and inline image spans for text. loadEmojiPackage must run first, because it fills the ordered
 * key list and the key-to-name map that lookups depend on. Bitmaps are decoded lazily from assets
 * and cached at full size, and a scaled copy is cached separately; spans are built from the scaled
 * copy. One shared instance holds all this state, and each reload clears it.
 */
package com.cydelix.chat.emoji;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class EmojiManager {

    /**
     * Target height in pixels for the scaled icons; width follows the source aspect ratio.
     */
    public static final int SMALL_ICON_SIZE = 60;

    private String emojiDir = "";

    // Map<Key, IconName>
    private Map<String, String> mEmojiNameMap = new HashMap<String, String>();

    // Map<Key, Bitmap>
    private Map<String, Bitmap> mEmojiBmpMap = new HashMap<String, Bitmap>();
    /**
     * Scaled copies, keyed like the full-size map. Only non-null bitmaps are stored here.
     */
    private Map<String, Bitmap> mEmojiSmallBmpMap = new HashMap<String, Bitmap>();

    /**
     * Keys in definition order; the public index-based methods refer to this order. A key saved
     * twice appears twice here, while the name map keeps only its last value.
     */
    private List<String> mEmojiList = new LinkedList<String>();
    /**
     * Zero means the bound is not yet set; both bounds are reset on each load.
     */
    private int mMinKeyLength = 0;
    private int mMaxKeyLength = 0;
    /**
     * Only the set of first characters matters here; the values are left null.
     */
    private Map<Character, String> mKeyPreMap = new HashMap<Character, String>();

    private static EmojiManager mInstance = null;

    private EmojiManager() {
        super();
    }

    /**
     * Returns the cached bitmap, or decodes the asset at emojiDir/name and caches it. A failed
     * decode is not cached, so it is retried on the next call. A key missing from the name map
     * returns null without opening any asset.
     */
    private Bitmap getBitmapByKey(Context context, String key) {
        Bitmap bitmap = null;

        // load from map
        if (mEmojiBmpMap.containsKey(key)) {
            bitmap = mEmojiBmpMap.get(key);
            if (null == bitmap) {
                return null;
            } else {
                return bitmap;
            }
        }

        // load from asset
        String val = getIconName(key);
        if (null == val) {
            return null;
        }

        bitmap = getImageFromAssetFile(context, emojiDir.concat("/").concat(val));
        if (null == bitmap) {
            return null;
        } else {
            mEmojiBmpMap.put(key, bitmap);
            return bitmap;
        }
    }

    /**
     * An exception while opening or decoding is printed and gives null. BitmapFactory can also
     * return null for data it cannot decode.
     */
    public static Bitmap getImageFromAssetFile(Context context, String name) {
        Bitmap image = null;
        try {
            AssetManager am = context.getAssets();
            InputStream is = am.open(name);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return image;
    }

    /**
     * The second null check, made inside the class lock, keeps two racing threads from each
     * creating an instance.
     */
    public static EmojiManager getInstance() {
        if (null == mInstance) {
            synchronized (EmojiManager.class) {
                if (null == mInstance) {
                    mInstance = new EmojiManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * Scales uniformly so the height becomes SMALL_ICON_SIZE. For example, a 120x90 image gets a
     * scale of 60/90, about 0.667, which gives 80x60. Each key is scaled once per load.
     */
    private Bitmap getSmallBitmapByKey(Context context, String key) {
        Bitmap smallIcon = null;

        // load from map
        if (mEmojiSmallBmpMap.containsKey(key)) {
            smallIcon = mEmojiSmallBmpMap.get(key);
            return smallIcon;
        }

        Bitmap bitmap = getBitmapByKey(context, key);
        if (null == bitmap) {
            return null;
        }

        Matrix matrix = new Matrix(); // 创建操作图片用的矩阵对象
        int width = bitmap.getWidth(); // 获取图片宽度
        int height = bitmap.getHeight(); // 获取图片高度
        // The float cast avoids integer division, which would give 0 for any height above 60.
        float scaleValue = (float) SMALL_ICON_SIZE / height;
        matrix.postScale(scaleValue, scaleValue);
        smallIcon = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        mEmojiSmallBmpMap.put(key, smallIcon);
        return smallIcon;
    }

    /**
     * Builds a new span on each call from the cached scaled icon; returns null when no icon is
     * available.
     */
    private ImageSpan getSpanByKey(Context context, String key) {
        Bitmap smallIcon = getSmallBitmapByKey(context, key);
        if (null == smallIcon) {
            return null;
        }
        ImageSpan span = new ImageSpan(context, smallIcon);
        return span;
    }

    /**
     * Saves a pair only when both parts are non-empty. This lets the parser call it after either
     * tag, and the pair is stored once the second part arrives. The first saved key sets the
     * maximum length, the second sets the minimum, and later keys widen whichever bound they
     * exceed.
     */
    private boolean saveKeyValue(String key, String val) {
        if (key.length() > 0 && val.length() > 0) {
            mEmojiList.add(key);
            mEmojiNameMap.put(key, val);

            int length = key.length();
            if (0 == mMaxKeyLength) {
                mMaxKeyLength = length;
            } else if (0 == mMinKeyLength) {
                mMinKeyLength = length;
            } else {
                if (length > mMaxKeyLength) {
                    mMaxKeyLength = length;
                } else if (length < mMinKeyLength) {
                    mMinKeyLength = length;
                }
            }

            char key0 = key.charAt(0);
            if (!mKeyPreMap.containsKey(key0)) {
                mKeyPreMap.put(key0, null);
            }

            return true;
        }

        return false;
    }

    /**
     * Covers indexes beginIndex to beginIndex+count-1, clipped to the list end. With 10 keys, a
     * beginIndex of 8 and a count of 5 give indexes 8 and 9. A negative beginIndex yields an empty
     * list. An entry is null where its asset fails to load.
     */
    public List<Bitmap> getEmojiBitmapList(Context context, int beginIndex, int count) {
        List<Bitmap> list = new LinkedList<Bitmap>();
        int len = mEmojiList.size();
        for (int i = beginIndex; i >= 0 && i < beginIndex + count && i < len; i++) {
            list.add(getBitmapByKey(context, mEmojiList.get(i)));
        }
        return list;
    }

    public int getEmojiCount() {
        return mEmojiList.size();
    }

    /**
     * The returned text is the key itself, with the span covering all of it. Returns null for an
     * out-of-range index or an icon that fails to load.
     */
    public SpannableString getEmojiSpannableString(Context context, int index) {
        SpannableString spanString = null;
        if (0 <= index && index < getEmojiCount()) {
            String key = mEmojiList.get(index);
            ImageSpan span = getSpanByKey(context, key);
            if (null == span) {
                return null;
            }
            spanString = new SpannableString(key);
            spanString.setSpan(span, 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spanString;
    }

    public String getIconName(String key) {
        return mEmojiNameMap.get(key);
    }

    /**
     * Clears keys, names and the full-size and scaled bitmaps, then parses
     * emojiDirName/emojiDefinationFile.
     * Parse or read errors are printed and keep the pairs read so far.
     */
    public void loadEmojiPackage(String emojiDirName, String emojiDefinationFile, Context context) {
        emojiDir = emojiDirName;

        // Everything is reset before parsing, so nothing from an earlier package survives, even if
        // this definition file fails to open.
        mEmojiBmpMap.clear();
        mEmojiSmallBmpMap.clear();
        mEmojiNameMap.clear();
        mEmojiList.clear();
        mKeyPreMap.clear();
        mMinKeyLength = 0;
        mMaxKeyLength = 0;

        InputStream is = null;
        try {

            XmlPullParserFactory pullFactory = XmlPullParserFactory.newInstance();
            String emojiDefinationFilePath = emojiDirName.concat("/").concat(emojiDefinationFile);
            is = context.getAssets().open(emojiDefinationFilePath);

            // Set before newPullParser, because the factory's settings apply to the parsers it
            // creates afterward.
            pullFactory.setNamespaceAware(true);
            XmlPullParser parser = pullFactory.newPullParser();
            parser.setInput(is, null);

            int eventType = parser.getEventType();

            // These hold a half-read pair across events and are reset only after saveKeyValue
            // accepts it. A key followed by another key before any string is therefore replaced by
            // the later one.
            String key = "";
            String val = "";

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;

                case XmlPullParser.START_TAG:
                    if ("key".equalsIgnoreCase(parser.getName())) {
                        // nextText leaves the parser on the end tag, so the next() below moves
                        // past it.
                        key = parser.nextText();
                        if (saveKeyValue(key, val)) {
                            key = "";
                            val = "";
                        }
                    } else if ("string".equalsIgnoreCase(parser.getName())) {
                        val = parser.nextText();
                        if (saveKeyValue(key, val)) {
                            key = "";
                            val = "";
                        }
                    }
                    break;

                default:
                    break;
                }
                eventType = parser.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Finds each slash followed by two lowercase letters. In 'hi /ab', the match '/ab' at 3 gets a
     * span from 3 to 6 if it is a loaded key with a loadable icon; other matches stay plain text.
     */
    public SpannableString stringToExpression(Context context, String inputStr) {
        SpannableString spanString = new SpannableString(inputStr);
        String regex = "/[a-z][a-z]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(spanString);
        while (m.find()) {
            String key = m.group();
            int start = m.start();
            ImageSpan imageSpan = getSpanByKey(context, key);
            if (null != imageSpan) {
                spanString.setSpan(imageSpan, start, start + key.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spanString;
    }

    /**
     * Matches square brackets around one or more CJK ideographs or word characters, such as
     * '[ab]'. The brackets are part of the key that is looked up.
     */
    public SpannableString stringToExpression1(Context context, String inputStr) {
        SpannableString spanString = new SpannableString(inputStr);
        String regex = "\\[([\u4e00-\u9fa5\\w])+\\]";// 正则表达式：表情符如："[好]"
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(spanString);
        while (m.find()) {
            String key = m.group();
            int start = m.start();
            ImageSpan imageSpan = getSpanByKey(context, key);
            if (null != imageSpan) {
                spanString.setSpan(imageSpan, start, start + key.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spanString;
    }

}
