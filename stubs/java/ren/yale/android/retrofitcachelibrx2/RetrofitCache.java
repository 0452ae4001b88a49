// Stand-in for RetrofitCache (ren.yale.android.retrofitcachelibrx2): keeps the context the cache interceptors
// ask about the network, and the listener that says which responses may be cached.
package ren.yale.android.retrofitcachelibrx2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;

public class RetrofitCache {
    /** Says whether a response fetched on the network may be kept for use without network. */
    public interface CacheInterceptorListener {
        boolean canCache(Request request, Response response);
    }

    private static final RetrofitCache INSTANCE = new RetrofitCache();
    private Context context;
    private CacheInterceptorListener listener;

    public static RetrofitCache getInstance() {
        return INSTANCE;
    }

    public RetrofitCache init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return this;
    }

    /** Per-method cache settings are not read: every response the listener allows is cached. */
    public RetrofitCache addRetrofit(Retrofit retrofit) {
        return this;
    }

    public void setCacheInterceptorListener(CacheInterceptorListener listener) {
        this.listener = listener;
    }

    public CacheInterceptorListener getCacheInterceptorListener() {
        return listener;
    }

    /** True when a network is connected, or when init was never called (nothing to ask). */
    public boolean isConnected() {
        if (context == null) return true;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
