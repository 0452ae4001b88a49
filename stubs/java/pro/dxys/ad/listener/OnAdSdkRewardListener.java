// Stand-in for the pro.dxys.ad ad SDK (an ad service, not rebuilt): rewarded-video callbacks.
package pro.dxys.ad.listener;

public interface OnAdSdkRewardListener {

    void onAdLoad();

    void onAdShow();

    void onAdClick();

    /** isReward: the video was watched to the end. */
    void onAdClose(boolean isReward);

    void onReward();

    void onVideoCached();

    void onVideoComplete();

    void onError(String msg);
}
