/*
 * Retrofit POST calls to a full address given per call, with per-call headers; the answer keeps
 * status and headers.
 */
package com.quararex.playerlib.rule.model.impl;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface IHttpPostApi {

    /**
     * Sends the map as form fields, URL-encoded in the body.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<String>> postMap(@Url String url, @FieldMap Map<String, String> fieldMap,
                                         @HeaderMap Map<String, String> headers);

    /**
     * The body goes as given, with its own content type.
     */
    @POST
    Observable<Response<String>> postJson(@Url String url, @Body RequestBody body,
                                          @HeaderMap Map<String, String> headers);
}
