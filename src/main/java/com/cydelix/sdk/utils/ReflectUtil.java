/*
 * Writes a value into a named field by reflection. The field is always looked up among
 * ScaleGestureDetector's declared fields, so instance must be a ScaleGestureDetector. A null
 * instance or name does nothing, and lookup or set failures are only logged.
 */
package com.cydelix.sdk.utils;

import android.view.ScaleGestureDetector;

import com.tang.meetingsdk.utils.TangLogUtil;

import java.lang.reflect.Field;
import java.util.Locale;

public class ReflectUtil {

    public static void setFieldValue(Object instance, String fieldName, Object value) {
        if (instance == null || fieldName == null) {
            return;
        }
        try {
            Field field = ScaleGestureDetector.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(instance, value);
            field.setAccessible(false);
        } catch (Exception e) {
            TangLogUtil.e(String.format(Locale.getDefault(), "ScaleGestureDetector mMinSpan error=%s.",
                    e.getMessage()), e, true);
        }
    }
}
