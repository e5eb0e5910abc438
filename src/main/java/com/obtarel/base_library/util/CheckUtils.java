package com.obtarel.base_library.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * 校验工具
 */
public class CheckUtils {

    /**
     * True when the text is a JSON object, the form the callers then read into a bean with Gson.
     * Plain text (and null) gives false.
     */
    public static boolean isJsonStrByGson(String str) {
        if (str == null) return false;
        try {
            JsonElement element = JsonParser.parseString(str);
            return element.isJsonObject();
        } catch (JsonParseException e) {
            return false;
        }
    }
}
