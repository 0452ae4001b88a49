/*
 * Declares a Retrofit endpoint that POSTs a form-encoded service field to the base URL and emits
 * an AppUpdate.
 */
package com.dalrazo.app.network;

import com.quararex.playerlib.rule.bean.AppUpdate;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {

    /**
     * 更新记录
     */
    @FormUrlEncoded
    @POST("/")
    Observable<AppUpdate> update(@Field("service") String service);

}
