/*
 * Unwraps an envelope-style JSON response into the requested type. fastjson parses the body, and a
 * null parse or a ret other than 200 becomes an ApiException. Empty data becomes error 9999, and
 * only after these checks is data converted.
 */
package com.dalrazo.app.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class ApiResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Type type;

    public ApiResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody body) throws IOException {
        JSONObject jsonObject = JSONObject.parseObject(body.string());
        if (jsonObject == null) {
            throw new ApiException(600, "null");
        }
        if (jsonObject.getIntValue("ret") != 200) {
            throw new ApiException(jsonObject.getIntValue("ret"), jsonObject.getString("msg"));
        }

        // Data counts as empty when it is null, an empty string, "{}" or "[]", so an empty list
        // from the server surfaces as an error rather than an empty result.
        if (jsonObject.get("data") == null
                || TextUtils.isEmpty(jsonObject.get("data").toString())
                || jsonObject.get("data").toString().equals("{}")
                || jsonObject.get("data").toString().equals("[]")) {
            throw new ApiException(9999, "没有数据");
        }

        Class<?> rawType = $Gson$Types.getRawType(type);
        // A String target gets the data JSON text as is, without parsing it.
        if (rawType == String.class) {
            return (T) rawType.cast(jsonObject.get("data").toString());
        }

        return JSON.parseObject(jsonObject.get("data").toString(), type);
    }
}
