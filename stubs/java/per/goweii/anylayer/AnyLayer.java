// Stand-in for AnyLayer (per.goweii.anylayer): a layout shown over the whole activity window (in its decor view),
// placed by gravity, animated in and out. The full-screen layer takes all touches meant for the screen below.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AnyLayer {
    private final Activity activity;
    private int layoutId;
    private int gravity = Gravity.CENTER;
    private LayerManager.IAnim anim;
    private FrameLayout layer;
    private View content;
    private boolean showing;

    private AnyLayer(Activity activity) {
        this.activity = activity;
    }

    public static AnyLayer with(Activity activity) {
        return new AnyLayer(activity);
    }

    public AnyLayer contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public AnyLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public AnyLayer contentAnim(LayerManager.IAnim anim) {
        this.anim = anim;
        return this;
    }

    public View getContentView() {
        if (content == null) {
            layer = new FrameLayout(activity);
            // Touches on the empty area are simply swallowed and the back key is not handled, so
            // only dismiss() takes the layer down; this stub has no setting to close on an outside
            // tap or on back, as AnyLayer offers.
            layer.setClickable(true);
            content = LayoutInflater.from(activity).inflate(layoutId, layer, false);
            ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = gravity;
            layer.addView(content);
        }
        return content;
    }

    public View getView(int id) {
        return getContentView().findViewById(id);
    }

    public void show() {
        if (showing) return;
        getContentView();
        if (layer.getParent() != null) ((ViewGroup) layer.getParent()).removeView(layer);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layer,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        Animator in = anim == null ? null : anim.inAnim(content);
        if (in != null) in.start();
    }

    public boolean isShow() {
        return showing;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        Animator out = anim == null ? null : anim.outAnim(content);
        if (out == null) {
            remove();
            return;
        }
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!showing) remove();
            }
        });
        out.start();
    }

    private void remove() {
        if (layer.getParent() != null) ((ViewGroup) layer.getParent()).removeView(layer);
    }
}
