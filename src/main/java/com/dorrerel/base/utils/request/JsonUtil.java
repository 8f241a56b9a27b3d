/*
 * Converts objects to and from JSON with one shared Gson instance, returning null instead of
 * throwing when parsing fails.
 */
package com.dorrerel.base.utils.request;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static String toString(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Returns null for null or unparsable JSON.
     */
    public static <T> T getObject(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            // Malformed JSON or a type mismatch returns null, so callers must check for null.
            return null;
        }
    }

    public static <T> List<T> getList(String json, Class<T> cls) {
        try {
            // Builds the type List<cls>, so each element is deserialised as cls rather than as a
            // generic map.
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }
}
