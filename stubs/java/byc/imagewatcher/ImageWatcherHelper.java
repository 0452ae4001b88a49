// Stand-in for ImageWatcher (byc.imagewatcher): opens an ImageWatcher over the activity's window for the picture
// of the tapped view, and closes it on back.
package byc.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ImageWatcherHelper {
    private final Activity activity;
    private final ImageWatcher.Loader loader;
    private int statusBarHeight;
    private int errorRes;
    private ImageWatcher watcher;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    /** The status bar's height, kept clear at the top of the overlay. */
    public ImageWatcherHelper setTranslucentStatus(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
        return this;
    }

    public ImageWatcherHelper setErrorImageRes(int errorRes) {
        this.errorRes = errorRes;
        return this;
    }

    /** Shows urls[key of clicked in imageGroup]: each ImageView of the group sits at its picture's index. */
    public void show(ImageView clicked, SparseArray<ImageView> imageGroup, List<Uri> urls) {
        if (urls == null || urls.isEmpty()) return;
        int at = imageGroup == null ? -1 : imageGroup.indexOfValue(clicked);
        int index = at < 0 ? 0 : Math.min(imageGroup.keyAt(at), urls.size() - 1);
        if (watcher == null) watcher = new ImageWatcher(activity);
        watcher.dismiss();
        watcher.setPadding(0, statusBarHeight, 0, 0);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(watcher,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        watcher.show(clicked == null ? null : clicked.getDrawable(), urls.get(index), loader, errorRes);
    }

    /** Closes an open picture; false when none is open, so the activity handles back itself. */
    public boolean handleBackPressed() {
        return watcher != null && watcher.dismiss();
    }
}
