package com.lenovo.anyshare;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON through Gson: objects to text, text to an object or to a list of objects. Text that does
 * not parse gives null (or an empty list).
 */
public class ImageListJson {
    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            Logger.warn("ImageListJson", "fromJson", e);
            return null;
        }
    }

    public static <T> List<T> parseList(String json, Class<T> type) {
        List<T> list = new ArrayList<>();
        try {
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                list.add(GSON.fromJson(element, type));
            }
        } catch (Exception e) {
            Logger.warn("ImageListJson", "parseList", e);
        }
        return list;
    }
}
