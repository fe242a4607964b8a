package org.fenlario.utils.gson;

import com.google.gson.Gson;

/** Stand-in for the platform's JSON helper over Gson (the host program is not part of this plugin). */
public class JSONObjectUtil {
    private static final Gson gson = new Gson();

    public static String toJsonString(Object obj) {
        return gson.toJson(obj);
    }

    public static <T> T toObject(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
