// Stand-in for RetrofitCache (ren.yale.android.retrofitcachelibrx2): a network interceptor that marks each
// successful response (that the cache listener allows) storable but stale at once, so OkHttp keeps it for use
// without network while every request made on the network still fetches afresh.
package ren.yale.android.retrofitcachelibrx2.intercept;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import ren.yale.android.retrofitcachelibrx2.RetrofitCache;

public class CacheInterceptorOnNet implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        RetrofitCache.CacheInterceptorListener listener = RetrofitCache.getInstance().getCacheInterceptorListener();
        if (!response.isSuccessful() || listener != null && !listener.canCache(chain.request(), response)) {
            return response;
        }
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=0")
                .build();
    }
}
