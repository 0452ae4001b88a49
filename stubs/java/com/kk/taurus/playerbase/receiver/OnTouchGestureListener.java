// Stand-in for the playerbase player framework (com.kk.taurus.playerbase): touch gestures on the player
// area that no cover view consumed, given to every receiver that implements this.
package com.kk.taurus.playerbase.receiver;

import android.view.MotionEvent;

public interface OnTouchGestureListener {

    void onSingleTapUp(MotionEvent event);

    void onDoubleTap(MotionEvent event);

    void onDown(MotionEvent event);

    void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    /** The finger left the screen (up or cancel). */
    void onEndGesture();
}
