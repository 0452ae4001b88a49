// Stand-in for the pro.dxys.ad ad SDK (an ad service, not rebuilt): an interstitial ad dialog that never
// has an ad, so it shows nothing. The callers pass no listener.
package pro.dxys.ad;

import android.content.Context;

public class AdSdkDialog {

    public interface OnAdSdkDialogListener {
    }

    public AdSdkDialog(Context context, OnAdSdkDialogListener listener) {
    }

    /** width: the dialog's width in dp. */
    public AdSdkDialog(Context context, int width, OnAdSdkDialogListener listener) {
    }

    public void show() {
    }

    public void dismiss() {
    }
}
