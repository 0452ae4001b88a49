/*
 * Retrofit GET calls whose @Url argument is the full address, overriding the base, with headers
 * per call; Response<String> keeps status and headers with the body.
 */
package com.quararex.playerlib.rule.model.impl;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface IHttpGetApi {

    @GET
    Observable<Response<String>> get(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Observable<Response<String>> getMap(@Url String url, @QueryMap Map<String, String> queryMap,
                                        @HeaderMap Map<String, String> headers);
}
