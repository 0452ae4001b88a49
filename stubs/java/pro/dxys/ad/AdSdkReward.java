// Stand-in for the pro.dxys.ad ad SDK (an ad service, not rebuilt): a rewarded video that never has an
// ad to show; show() reports that to the listener, later on the main thread, as the SDK would.
package pro.dxys.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import pro.dxys.ad.listener.OnAdSdkRewardListener;

public class AdSdkReward {

    private final OnAdSdkRewardListener listener;

    public AdSdkReward(Context context, OnAdSdkRewardListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError("no ad to show"));
        }
    }
}
