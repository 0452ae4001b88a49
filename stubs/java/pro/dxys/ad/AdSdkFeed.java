// Stand-in for the pro.dxys.ad ad SDK (an ad service, not rebuilt): a feed ad that never has an ad, so
// nothing is added to the container; the listener, if any, is told.
package pro.dxys.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class AdSdkFeed {

    public interface OnAdSdkFeedListener {
        void onError(String msg);
    }

    public static void showOne(Context context, ViewGroup container, OnAdSdkFeedListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onError(AdSdkDialog.NO_AD));
    }
}
