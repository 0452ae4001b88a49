// Stand-in for ImageWatcher (byc.imagewatcher): a full-screen black overlay showing one picture, loaded through
// the app's Loader; a tap closes it.
package byc.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ImageWatcher extends FrameLayout {
    /** Loads a picture and reports it through the callback. */
    public interface Loader {
        void load(Context context, Uri uri, LoadCallback callback);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    private final ImageView image;

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> dismiss());
    }

    /**
     * Shows one picture, fitted, with no zoom, paging or opening animation, unlike the library's
     * viewer, which pages through the picture group and zooms by gesture.
     */
    void show(Drawable placeholder, Uri uri, Loader loader, int errorRes) {
        image.setImageDrawable(placeholder);
        loader.load(getContext(), uri, new LoadCallback() {
            @Override
            public void onResourceReady(Drawable resource) {
                image.setImageDrawable(resource);
            }

            @Override
            public void onLoadStarted(Drawable drawable) {
                if (drawable != null) image.setImageDrawable(drawable);
            }

            @Override
            public void onLoadFailed(Drawable drawable) {
                if (drawable != null) image.setImageDrawable(drawable);
                else if (errorRes != 0) image.setImageResource(errorRes);
            }
        });
    }

    /** Closes the overlay; false if it was not open. */
    public boolean dismiss() {
        if (getParent() == null) return false;
        ((ViewGroup) getParent()).removeView(this);
        return true;
    }
}
