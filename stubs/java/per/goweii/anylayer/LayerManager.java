// Stand-in for AnyLayer (per.goweii.anylayer): holds the animation hook of a layer's content.
package per.goweii.anylayer;

import android.animation.Animator;
import android.view.View;

public class LayerManager {
    /** Makes the animators that bring a layer's content in and out; null for none. */
    public interface IAnim {
        Animator inAnim(View target);

        Animator outAnim(View target);
    }
}
