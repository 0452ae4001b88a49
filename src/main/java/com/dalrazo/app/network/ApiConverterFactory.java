package com.dalrazo.app.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads every answer of the app server through ApiResponseBodyConverter, which unwraps its {ret,msg,data} envelope.
 */
public class ApiConverterFactory extends Converter.Factory {

    public static Converter.Factory create() {
        return new ApiConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ApiResponseBodyConverter<>(type);
    }
}
