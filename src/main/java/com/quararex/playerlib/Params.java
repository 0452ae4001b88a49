package com.quararex.playerlib;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class Params {
    /** Gson type of a string-to-string map (headers carried as JSON). */
    public static final Type MAP_STRING = new TypeToken<Map<String, String>>() {
    }.getType();
}
