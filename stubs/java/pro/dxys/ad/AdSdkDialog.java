// Stand-in for the pro.dxys.ad ad SDK (an ad service, not rebuilt): an interstitial ad dialog that never
// has an ad, so it shows nothing and reports that to its listener, if any.
package pro.dxys.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdSdkDialog {

    static final String NO_AD = "no ad to show";

    public interface OnAdSdkDialogListener {
        void onError(String msg);
    }

    private final OnAdSdkDialogListener listener;

    public AdSdkDialog(Context context, OnAdSdkDialogListener listener) {
        this(context, 0, listener);
    }

    /** width: the dialog's width in dp. */
    public AdSdkDialog(Context context, int width, OnAdSdkDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_AD));
    }

    public void dismiss() {
    }
}
