/*
 * Each call gets a fresh Retrofit built over one shared OkHttp client, with String bodies and
 * RxJava 2 Observables; setCookie takes such a response, stores its cookies and re-emits it.
 */
package com.quararex.playerlib.rule.net;

import app.quararex.com.common.room.data.RuleSourceInfo;

import com.quararex.playerlib.rule.model.analyzeRule.AnalyzeHeaders;
import com.quararex.playerlib.rule.model.analyzeRule.AnalyzeUrl;
import com.quararex.playerlib.rule.model.impl.IHttpGetApi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** HTTP for the site models: Retrofit with String bodies and RxJava 2 calls. */
public class BaseModelImpl {
    /**
     * Clients made from it by newBuilder share its connection pool and dispatcher, so per-call
     * timeouts cost no new pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static BaseModelImpl instance;

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized BaseModelImpl getInstance() {
        if (instance == null) {
            instance = new BaseModelImpl();
        }
        return instance;
    }

    /** One shared connection pool; timeout in seconds for connect, read and write. */
    public static OkHttpClient getClientInstance(long timeout) {
        return CLIENT.newBuilder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .build();
    }

    public Retrofit getRetrofitString(String url, long timeout) {
        return builder(url, timeout).addConverterFactory(ScalarsConverterFactory.create()).build();
    }

    /** Bodies decoded with the given charset, whatever the answer declares. */
    public Retrofit getRetrofitString(String url, String charset, long timeout) {
        return builder(url, timeout).addConverterFactory(new Converter.Factory() {
            @Override
            public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                // Returning null for other types lets Retrofit try the next converter; bytes()
                // reads the whole body before decoding.
                return type == String.class ? (Converter<ResponseBody, String>) body -> new String(body.bytes(), charset) : null;
            }
        }).build();
    }

    public Observable<Response<String>> getResponseO(AnalyzeUrl analyzeUrl, long timeout) {
        // The base is only the site root, since the @Url argument replaces it; HttpUrl.get throws
        // on an address it cannot parse, which AnalyzeUrl already rejects.
        return getRetrofitString(HttpUrl.get(analyzeUrl.getUrl()).resolve("/").toString(), timeout)
                .create(IHttpGetApi.class)
                .get(analyzeUrl.getUrl(), analyzeUrl.getHeaderMap());
    }

    /** Keeps the cookies the answer sets for the source (AnalyzeHeaders sends them) and passes it on. */
    public Observable<Response<String>> setCookie(Response<String> response, String tag, RuleSourceInfo rule) {
        // Emits the same response once and completes; with no Set-Cookie header nothing is stored.
        // Cookies are keyed by the rule's source URL, or by tag when rule is null.
        return Observable.create(e -> {
            List<String> cookies = response.headers().values("Set-Cookie");
            if (!cookies.isEmpty()) {
                AnalyzeHeaders.saveCookies(rule != null ? rule.getSourceUrl() : tag, cookies);
            }
            e.onNext(response);
            e.onComplete();
        });
    }

    private Retrofit.Builder builder(String url, long timeout) {
        HttpUrl base = HttpUrl.get(url);
        // Retrofit rejects a base URL whose path does not end in "/"; adding an empty segment
        // turns a path "/api" into "/api/".
        if (!base.encodedPath().endsWith("/")) {
            base = base.newBuilder().addPathSegment("").build();
        }
        return new Retrofit.Builder()
                .baseUrl(base)
                .client(getClientInstance(timeout))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }
}
