// Stand-in for RetrofitCache (ren.yale.android.retrofitcachelibrx2): the transformer that passes a call's
// stream through unchanged (caching is done by the interceptors).
package ren.yale.android.retrofitcachelibrx2.transformer;

import io.reactivex.ObservableTransformer;

public class CacheTransformer {
    public static <T> ObservableTransformer<T, T> emptyTransformer() {
        return upstream -> upstream;
    }
}
