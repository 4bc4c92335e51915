/*
 * Converts between Java values and the SWIG-wrapped types of the native meeting SDK. Lists and
 * arrays of longs become native int arrays, sets and vectors, strings and points become native
 * vectors, and tagged VariantValue results become typed Java values or JSON text. Reflection reads
 * a wrapper's swigCPtr field to test or fetch its native address. It also calls a GetPropertyValue
 * method on an arbitrary object and passes the filled VariantValue to getVariantValue. Timestamped
 * engine log paths are built here too.
 */
package com.cydelix.sdk.utils;

import com.tang.meetingsdk.PointVector;
import com.tang.meetingsdk.SWIGTYPE_p_std__setT_unsigned_int_t;
import com.tang.meetingsdk.SWIGTYPE_p_std__vectorT_Point_t;
import com.tang.meetingsdk.SWIGTYPE_p_std__vectorT_std__string_t;
import com.tang.meetingsdk.SWIGTYPE_p_std__vectorT_unsigned_int_t;
import com.tang.meetingsdk.SWIGTYPE_p_unsigned_int;
import com.tang.meetingsdk.StringVector;
import com.tang.meetingsdk.UINT32Set;
import com.tang.meetingsdk.UINT32Vector;
import com.tang.meetingsdk.VariantType;
import com.tang.meetingsdk.VariantValue;
import com.tang.meetingsdk.intArray;
import com.tang.meetingsdk.meetingsdk;
import com.tang.meetingsdk.utils.TangLogUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class CommonUtil {

    /**
     * Returns true only when t is non-null and its own class declares a non-zero swigCPtr.
     * getDeclaredField does not see inherited fields, so a wrapper that inherits the field prints
     * the exception and reports false.
     */
    public static <T> boolean checkSwigPointer(T t) {
        Field field = null;
        try {
            if (t == null) {
                return false;
            }

            field = t.getClass().getDeclaredField("swigCPtr");
            field.setAccessible(true);
            long swigCPtr = (long) field.get(t);
            return 0 != swigCPtr;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (field != null) {
                field.setAccessible(false);
            }
        }
        return false;
    }

    /**
     * Builds dir/AudioEngine_<stamp>.log, where the stamp follows yyyy-MM-dd[HH-mm-ss-SSS] in
     * local time, so names differ by the millisecond. A null or empty dir gives null. Only the
     * path is built; no file is created.
     */
    public static String getAudioEngineLogPath(String dir) {
        if (CommonUtil.isEmpty(dir)) {
            return null;
        }
        return new File(dir, String.format(Locale.getDefault(), "AudioEngine_%s.log",
                new SimpleDateFormat("yyyy-MM-dd[HH-mm-ss-SSS]", Locale.getDefault()).format(new Date())))
                .getAbsolutePath();
    }

    /**
     * Looks up GetPropertyValue(String, VariantValue) on ui's own class. When that method is
     * public and returns true, the filled value is converted to defValue's type. A missing method,
     * a non-public one, a false return or any thrown exception all yield defValue.
     */
    public static <M, T> T getPropertyValue(String key, M ui, T defValue) {
        if (ui == null) {
            return defValue;
        }
        try {

            Method method = ui.getClass().getDeclaredMethod("GetPropertyValue",
                    String.class, VariantValue.class);
            method.setAccessible(true);
            if (Modifier.isPublic(method.getModifiers())) {
                VariantValue value = new VariantValue();
                if ((boolean) method.invoke(ui, key, value)) {
                    T result = CommonUtil.getVariantValue(value, defValue);
                    meetingsdk.VariantValueClear(value);
                    return result;
                } else {
                    // The filled VariantValue is cleared after it has been read, or when the
                    // lookup fails.
                    meetingsdk.VariantValueClear(value);
                }
            }
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defValue;
    }

    /**
     * Unlike checkSwigPointer, this walks up the superclass chain until some class declares
     * swigCPtr, so wrappers that inherit the field still resolve. A null input, or no declaring
     * class below Object, gives 0.
     */
    public static <T> long getSwigPointer(T t) {
        if (t == null) {
            return 0;
        }
        Field field = null;
        try {
            Class<?> clazz = t.getClass();
            while (clazz != null && clazz != Object.class) {
                try {
                    field = clazz.getDeclaredField("swigCPtr");
                    field.setAccessible(true);
                    // The first class that declares the field ends the walk, and the finally block
                    // then turns its accessibility back off.
                    return (long) field.get(t);
                } catch (Exception e) {
                    if (field != null) {
                        field.setAccessible(false);
                    }
                }
                clazz = clazz.getSuperclass();
            }
            return 0;
        } finally {
            if (field != null) {
                field.setAccessible(false);
            }
        }
    }

    /**
     * def decides the result type. Each branch accepts only the variant tags listed for that Java
     * type and renders the value as text, which the type's valueOf later parses back. A Long
     * default takes vt_ui4, vt_ui8 or vt_i8 but not vt_i4. A tag that does not match leaves
     * realValue null.
     */
    public static <T> T getVariantValue(VariantValue value, T def) {
        if (value == null || value.getM_vt() == VariantType.vt_empty.swigValue()) {
            return def;
        }

        String realValue = null;
        if (def instanceof String) {
            if (value.getM_vt() == VariantType.vt_bstr.swigValue()) {
                realValue = value.getM_strVal();
            } else if ((value.getM_vt() & VariantType.vt_set.swigValue()) == VariantType.vt_set.swigValue()) {
                long size = meetingsdk.VariantValueSetSize(value);
                realValue = "";
                for (long i = 0; i < size; i++) {
                    VariantValue valueSet = new VariantValue();
                    meetingsdk.VariantValueSetAt(value, i, valueSet);
                    realValue = valueSet.getM_i4Val() + ";" + realValue;
                }
            }

        } else if (def instanceof Integer) {
            if (value.getM_vt() == VariantType.vt_i4.swigValue()) {
                realValue = String.valueOf(value.getM_i4Val());
            }
        } else if (def instanceof Long) {
            if (value.getM_vt() == VariantType.vt_ui4.swigValue()) {
                realValue = String.valueOf(value.getM_ui4Val());
            } else if (value.getM_vt() == VariantType.vt_ui8.swigValue()) {
                realValue = String.valueOf(value.getM_ui8Val().longValue());
            } else if (value.getM_vt() == VariantType.vt_i8.swigValue()) {
                realValue = String.valueOf(value.getM_i8Val());
            }
        } else if (def instanceof Float) {
            if (value.getM_vt() == VariantType.vt_r4.swigValue()) {
                realValue = String.valueOf(value.getM_r4Val());
            } else if (value.getM_vt() == VariantType.vt_r8.swigValue()) {
                realValue = String.valueOf(value.getM_r8Val());
            }
        } else if (def instanceof Double) {
            if (value.getM_vt() == VariantType.vt_r4.swigValue()) {
                realValue = String.valueOf(value.getM_r4Val());
            } else if (value.getM_vt() == VariantType.vt_r8.swigValue()) {
                realValue = String.valueOf(value.getM_r8Val());
            }
        } else if (def instanceof Boolean) {
            if (value.getM_vt() == VariantType.vt_bool.swigValue()) {
                realValue = String.valueOf(value.getM_bVal());
            }
        }

        try {
            Method m;
            // String uses String.valueOf(Object), which returns the text unchanged. Other types
            // use their valueOf(String) parser, for example Long.valueOf("42") gives 42L. For
            // String a null realValue returns def directly. For Integer, Long, Float and Double
            // the parser throws on null, and the catch returns def.
            if (def.getClass() == String.class) {
                if (realValue == null) {
                    return def;
                }
                m = def.getClass().getDeclaredMethod("valueOf", Object.class);
            } else {
                m = def.getClass().getDeclaredMethod("valueOf", String.class);
            }
            m.setAccessible(true);
            Object result = null;
            if (Modifier.isPublic(m.getModifiers()) && Modifier.isStatic(m.getModifiers())) {
                // valueOf is static, so the Class object passed as receiver is ignored.
                result = m.invoke(def.getClass(), realValue);
            }
            m.setAccessible(false);
            return (T) result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return def;
    }

    /**
     * Same as getAudioEngineLogPath but with the AVEngine_ prefix, e.g. dir/AVEngine_<stamp>.log.
     */
    public static String getVideoEngineLogPath(String dir) {
        if (CommonUtil.isEmpty(dir)) {
            return null;
        }
        return new File(dir, String.format(Locale.getDefault(), "AVEngine_%s.log",
                new SimpleDateFormat("yyyy-MM-dd[HH-mm-ss-SSS]", Locale.getDefault()).format(new Date())))
                .getAbsolutePath();
    }

    /**
     * Copies each Long into a new native array sized to the list, in list order. A null or empty
     * list gives null rather than an empty array.
     */
    public static intArray intArray4List(List<Long> stringList) {
        intArray intArray = null;
        if (stringList != null && !stringList.isEmpty()) {
            intArray = new intArray(stringList.size());
            for (int i = 0; i < stringList.size(); i++) {
                intArray.setitem(i, stringList.get(i));
            }
        }
        return intArray;
    }

    /**
     * Always creates a new native set, which is empty for an empty list. The list must be
     * non-null, because the for-each loop throws NullPointerException on null.
     */
    public static SWIGTYPE_p_std__setT_unsigned_int_t intSet4List(List<Long> stringList) {
        SWIGTYPE_p_std__setT_unsigned_int_t exclude = UINT32Set.CreateSet();
        for (Long userID : stringList) {
            UINT32Set.SetAdd(exclude, userID);
        }
        return exclude;
    }

    /**
     * Vector counterpart of intSet4List. It creates a new native vector and adds each ID, and it
     * has the same non-null requirement for the list.
     */
    public static SWIGTYPE_p_std__vectorT_unsigned_int_t intVector4List(List<Long> stringList) {
        SWIGTYPE_p_std__vectorT_unsigned_int_t exclude = UINT32Vector.CreateVector();
        for (Long userID : stringList) {
            UINT32Vector.VectorAdd(exclude, userID);
        }
        return exclude;
    }

    /**
     * Only null and the zero-length string count as empty; a string of spaces is treated as text.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.equals("");
    }

    /**
     * Copies the values into a new native array and returns its pointer form through cast(). A
     * null or zero-length argument gives a null pointer instead of an empty array.
     */
    public static SWIGTYPE_p_unsigned_int list2Vector(long... usersArray) {
        SWIGTYPE_p_unsigned_int userArray = null;
        if (usersArray != null && usersArray.length > 0) {
            intArray intUser = new intArray(usersArray.length);
            for (int i = 0; i < usersArray.length; i++) {
                intUser.setitem(i, usersArray[i]);
            }
            userArray = intUser.cast();
        }
        return userArray;
    }

    /**
     * Renders a VariantValue as JSON, with the tag name under "vt" and the payload under a key
     * named after the tag. Whether swigToEnum throws or returns null for an unknown raw tag, "vt"
     * records unknown(<raw>). In the throwing case the catch logs the message and the JSON holding
     * only "vt" is still returned.
     */
    public static String printVariantJsonValue(VariantValue variantValue) {
        if (variantValue == null) {
            return null;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            VariantType type;
            try {
                type = VariantType.swigToEnum(variantValue.getM_vt());
            } catch (Exception e) {
                // record the raw type before reporting the failure
                jsonObject.put("vt", "unknown(" + variantValue.getM_vt() + ")");
                throw e;
            }
            jsonObject.put("vt", type == null ? "unknown(" + variantValue.getM_vt() + ")" : type.toString());
            if (variantValue.getM_vt() == VariantType.vt_bstr.swigValue()) {
                jsonObject.put("vt_bstr", variantValue.getM_strVal());
            } else if (variantValue.getM_vt() == VariantType.vt_i4.swigValue()) {
                jsonObject.put("vt_i4", variantValue.getM_i4Val());
            } else if (variantValue.getM_vt() == VariantType.vt_ui4.swigValue()) {
                jsonObject.put("vt_ui4", variantValue.getM_ui4Val());
            } else if (variantValue.getM_vt() == VariantType.vt_i8.swigValue()) {
                jsonObject.put("vt_i8", variantValue.getM_i8Val());
            } else if (variantValue.getM_vt() == VariantType.vt_ui8.swigValue()) {
                jsonObject.put("vt_ui8", variantValue.getM_ui8Val());
            } else if (variantValue.getM_vt() == VariantType.vt_r4.swigValue()) {
                jsonObject.put("vt_r4", variantValue.getM_r4Val());
            } else if (variantValue.getM_vt() == VariantType.vt_r8.swigValue()) {
                jsonObject.put("vt_r8", variantValue.getM_r8Val());
            } else if (variantValue.getM_vt() == VariantType.vt_bool.swigValue()) {
                jsonObject.put("vt_bool", variantValue.getM_bVal());
            } else if (variantValue.getM_vt() == VariantType.vt_set.swigValue()) {
                jsonObject.put("vt_set", String.valueOf(variantValue.getM_pSetVal()));
            } else {
                jsonObject.put("vt_set", String.valueOf(variantValue.getM_pSetVal()));
            }
        } catch (Exception e) {
            TangLogUtil.e("printVariantJsonValue error, " + e.getMessage());
        }

        return jsonObject.toString();
    }

    /**
     * Adds each string to the caller-supplied vector in list order. The vector is not cleared
     * first, so repeated calls accumulate entries. A null or empty list leaves the vector
     * untouched.
     */
    public static void stringList2Vector(List<String> loginUrls, SWIGTYPE_p_std__vectorT_std__string_t urlVector) {
        if (loginUrls != null && loginUrls.size() > 0) {
            for (int i = 0; i < loginUrls.size(); i++) {
                StringVector.Add(urlVector, loginUrls.get(i));
            }
        }
    }

    /**
     * Reads the first size entries of the native array at video into a new list. Nothing here
     * checks size against the array's real length, so the caller must supply a correct count. A
     * null wrapper gives an empty list.
     */
    public static List<Long> vector2List(SWIGTYPE_p_unsigned_int video, long size) {
        List<Long> streams = new ArrayList<>();
        intArray output = intArray.frompointer(video);
        if (output != null) {
            for (int i = 0; i < size; i++) {
                streams.add(output.getitem(i));
            }
        }
        return streams;
    }

    /**
     * Adds one point per inner list, using its first and second integers. Null or shorter lists
     * are skipped and extra entries are ignored, so [[3,4],[5],[6,7,8]] adds (3,4) and (6,7). A
     * null outer list throws.
     */
    public static SWIGTYPE_p_std__vectorT_Point_t vector4Point(List<List<Integer>> pointList) {
        SWIGTYPE_p_std__vectorT_Point_t vector = PointVector.CreateVector();
        for (List<Integer> list : pointList) {
            if (list != null && list.size() >= 2) {
                PointVector.Add(vector, list.get(0), list.get(1));
            }
        }
        return vector;
    }

    /**
     * List form of the varargs overload above: it fills a new native array in list order and gives
     * a null pointer for a null or empty list.
     */
    public static SWIGTYPE_p_unsigned_int list2Vector(List<Long> usersArray) {
        SWIGTYPE_p_unsigned_int userArray = null;
        if (usersArray != null && usersArray.size() > 0) {
            intArray intUser = new intArray(usersArray.size());
            for (int i = 0; i < usersArray.size(); i++) {
                intUser.setitem(i, usersArray.get(i));
            }
            userArray = intUser.cast();
        }
        return userArray;
    }

    public static String checkLogPath(String path) {
        return null;
    }
}
