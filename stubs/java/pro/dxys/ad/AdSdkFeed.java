// Stand-in for the pro.dxys.ad ad SDK (an ad service, not rebuilt): a feed ad that never has an ad, so
// nothing is added to the container. The callers pass no listener.
package pro.dxys.ad;

import android.content.Context;
import android.view.ViewGroup;

public class AdSdkFeed {

    public interface OnAdSdkFeedListener {
    }

    public static void showOne(Context context, ViewGroup container, OnAdSdkFeedListener listener) {
    }
}
