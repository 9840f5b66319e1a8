package com.lanlatra.matchmake.utils;

import org.json.JSONObject;

/**
 * JSON helpers of the legacy requests.
 */
public class JsonUtil {

    /** Whether the object has the key with a value that is not null. */
    public static boolean canGet(JSONObject json, String key) {
        return json != null && json.has(key) && !json.isNull(key);
    }
}
