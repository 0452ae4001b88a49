// Stand-in for AnyLayer (per.goweii.anylayer): ready-made content animations.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimHelper {
    private static float width(View target) {
        return target.getWidth() > 0 ? target.getWidth() : target.getResources().getDisplayMetrics().widthPixels;
    }

    /** Slides the view in from the right edge. */
    public static Animator createRightInAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_X, width(target), 0);
    }

    /** Slides the view out to the right edge. */
    public static Animator createRightOutAnim(View target) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_X, 0, width(target));
    }
}
