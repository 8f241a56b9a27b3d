/*
 * Stores simple values in one private SharedPreferences file named after the app. initialize must
 * run before put or get, because both use the static sp it sets. put picks the typed setter from
 * the value's runtime type and saves with apply. get picks the typed getter from the default's
 * type, so reading a key with a default of a different type than the stored one throws
 * ClassCastException.
 */
package com.dorrerel.base.utils.system;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrerel.base.utils.constant.ConstantUtil;

/**
 * SharedPreferences store. A value is read back with a default of the type it was put with.
 */
public final class SPUtil {
    /**
     * Stays null until initialize runs; it is taken from the application context so it holds no
     * reference to an activity.
     */
    private static SharedPreferences sp;

    private SPUtil() {
    }

    public static void initialize(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(ConstantUtil.APP_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other value, such as a Double, is stored as its toString text; for example, 1.5
            // becomes "1.5" and must be read back with a String default. A null value removes the
            // key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after a put sees the new value.
        editor.apply();
    }

    /**
     * Returns an Integer, Boolean, Long, Float or String, after the type of defaultValue.
     */
    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null default returns null for a missing key; a Double default also lands here and
        // returns the stored text as a String.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
