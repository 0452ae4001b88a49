/*
 * Builds and holds the app's single Retrofit Api and the OkHttp setup behind it. init must run
 * first: it stores the context, creates the Api once and prepares RetrofitCache, and getApi
 * returns null until then. Every client comes from getHttpClient, which derives a fresh builder
 * from one shared base client. That builder gets the platform trust manager, 15-second timeouts,
 * the given interceptor and, when a context is given, a 200 MB disk cache. Io moves a stream's
 * work onto the io scheduler.
 */
package com.dalrazo.app.network;

import android.content.Context;

import app.quararex.com.common.HostSettings;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.Proxy;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import ren.yale.android.retrofitcachelibrx2.RetrofitCache;
import ren.yale.android.retrofitcachelibrx2.intercept.CacheForceInterceptorNoNet;
import ren.yale.android.retrofitcachelibrx2.intercept.CacheInterceptorOnNet;
import ren.yale.android.retrofitcachelibrx2.transformer.CacheTransformer;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * OKHttp3 请求工具类
 */
public enum OKHttpUtils {
    INSTANCE;

    /**
     * Shared base client that every getHttpClient call builds from, so the resulting clients share
     * its connection pool and dispatcher but keep their own interceptors and settings.
     */
    private static OkHttpClient okHttpClient;
    private static Api api;
    /**
     * Created lazily on the first getHttpClient call. It stays null if the protocol is
     * unavailable, and clients then keep OkHttp's default socket factory.
     */
    private static SSLContext sslContext;

    private Context mContext;

    public void init(Context context) {
        // Must be assigned before the Api is built, because retrofit() passes it to getHttpClient,
        // and a non-null context is what gives the client its disk cache.
        mContext = context;
        // The Api is built only once. Later init calls replace the context and re-initialise
        // RetrofitCache but keep the first Api and its client.
        if (api == null) {
            api = retrofit(Api.class, HostSettings.url("appserver", "http://appserver.example"), ApiConverterFactory.create(), new ApiInterceptor());
        }

        RetrofitCache.getInstance().init(context);

        // The listener answers true for every request and response pair it is given.
        RetrofitCache.getInstance().setCacheInterceptorListener((request, response) -> true);
    }

    /**
     * Applies CacheTransformer's empty transformer first, then runs subscription work on the io
     * pool and delivers results on the given scheduler.
     */
    public <T> ObservableTransformer<T, T> Io(final Scheduler scheduler) {
        return observable -> observable
                .compose(CacheTransformer.emptyTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(scheduler);
    }

    /**
     * Clients built here never use a proxy and always follow redirects, because getHttpClient is
     * called with useProxy false and redirect true.
     */
    private <T> T retrofit(Class<T> tClass, String baseUrl, Converter.Factory converterFactory, Interceptor interceptor) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getHttpClient(mContext, interceptor, false, true))
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        RetrofitCache.getInstance().addRetrofit(retrofit);
        return retrofit.create(tClass);
    }

    public Api getApi() {
        return api;
    }

    /**
     * Returns a new client on each call, so the interceptor and cache apply only to that client.
     * With useProxy false, Proxy.NO_PROXY bypasses any system proxy.
     */
    public static OkHttpClient getHttpClient(Context context, Interceptor interceptor, boolean useProxy, boolean redirect) {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        OkHttpClient.Builder builder = okHttpClient.newBuilder();

        if (sslContext == null) {
            try {
                sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, trustManagers, new SecureRandom());
            } catch (NoSuchAlgorithmException | KeyManagementException e) {
                e.printStackTrace();
            }
        }

        if (!useProxy) {
            builder.proxy(Proxy.NO_PROXY);
        }

        if (sslContext != null) {
            // trustManagers[0] is the same platform manager sslContext was initialised with, so
            // certificates are checked against the system trust store.
            builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0]);
        }

        builder.readTimeout(15, TimeUnit.SECONDS);
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);

        builder.retryOnConnectionFailure(true);
        builder.followRedirects(redirect);

        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }

        // 缓存设置
        if (context != null) {
            // The caller's interceptor was added first, so it runs before
            // CacheForceInterceptorNoNet on each request. CacheInterceptorOnNet is a network
            // interceptor, so it only sees calls that reach the network.
            try {
                // 同样支持配置有网络时的缓存策略
                builder.addInterceptor(new CacheForceInterceptorNoNet());
                builder.addNetworkInterceptor(new CacheInterceptorOnNet());
            } catch (Exception e) {
                e.printStackTrace();
            }

            //200MB 的磁盘缓存空间
            File file = new File(context.getCacheDir(), "httpcache"); //设置缓存路径
            // 200 * 1024 * 1024 = 209,715,200 bytes, stored in the httpcache folder under the app
            // cache directory.
            Cache cache = new Cache(file, 200 * 1024 * 1024);   //设置缓存 200M
            return builder.cache(cache).build();
        }

        return builder.build();
    }

    /**
     * Filled once during class initialisation with exactly one element, which is why getHttpClient
     * can read index 0 as the X509 manager.
     */
    final static TrustManager[] trustManagers = new TrustManager[]{platformTrustManager()};

    /**
     * Initialising the factory with a null KeyStore loads the system's default trust anchors, and
     * the first X509TrustManager found is returned. If none is found it throws
     * IllegalStateException, and because this runs during static initialisation, the class then
     * fails to load.
     */
    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

}
