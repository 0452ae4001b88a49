/*
 * Turns touches on the cover view into player actions through a GestureDetector. onDown resets the
 * mode, a confirmed single tap sends ControllerCover.EVENT_TOGGLE to the other receivers, a double
 * tap pauses or resumes, and scrolls go to scroll(). The first scroll step of a gesture fixes its
 * mode from its direction and start point and records the start position, volume or brightness.
 * Later steps apply the whole offset from the touch-down point to that start value, so the result
 * does not drift. The seek is requested only when the finger lifts or the gesture is cancelled,
 * which also hides the info text.
 */
package com.quararex.playerlib.cover;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.quararex.playerlib.R;

import java.util.Locale;

/**
 * Gestures over the video: a tap shows or hides the controller, a double tap pauses or resumes, a
 * horizontal swipe seeks (the whole width is two minutes), a vertical swipe sets the volume on the right
 * half and the screen brightness on the left half.
 */
public class GestureCover extends BaseCover {
    /**
     * Gesture mode: chosen on the first scroll step, and reset to NONE on each touch down and on
     * lift or cancel.
     */
    private static final int NONE = 0, SEEK = 1, VOLUME = 2, BRIGHTNESS = 3;
    private TextView info;
    private GestureDetector detector;
    /**
     * The start values are snapshots taken when the mode is chosen; seekTarget is the last
     * computed seek position, which is sent on lift.
     */
    private int mode, startPosition, seekTarget, startVolume;
    private float startBrightness;

    public GestureCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_gesture_cover, null);
    }

    @Override
    public void onReceiverBind() {
        info = findViewById(R.id.gesture_info);
        // onDown must return true, or the detector drops the rest of the gesture and no scroll or
        // tap callbacks arrive.
        detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mode = NONE;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                notifyReceiverEvent(ControllerCover.EVENT_TOGGLE, null);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                IPlayer player = getPlayer();
                // Only the started and paused states toggle; in any other state, or with no
                // player, the double tap is still consumed but does nothing.
                if (player != null && player.getState() == IPlayer.STATE_STARTED) requestPause(null);
                else if (player != null && player.getState() == IPlayer.STATE_PAUSED) requestResume(null);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // e1 can be null when the detector did not see the down event; such scrolls are
                // left unhandled.
                if (e1 == null) return false;
                scroll(e1, e2);
                return true;
            }
        });
        // Every event goes to the detector first, and then lift and cancel are handled here,
        // because the detector has no callback for the end of a scroll.
        getView().setOnTouchListener((v, event) -> {
            boolean handled = detector.onTouchEvent(event);
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Only a seek acts on lift; volume and brightness were already applied on every
                // step.
                if (mode == SEEK) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(EventKey.INT_DATA, seekTarget);
                    requestSeek(bundle);
                }
                mode = NONE;
                info.setVisibility(View.GONE);
            }
            return handled;
        });
    }

    private void scroll(MotionEvent e1, MotionEvent e2) {
        View view = getView();
        // dy is start minus current y, so it is positive upward and swiping up raises volume or
        // brightness.
        float dx = e2.getX() - e1.getX(), dy = e1.getY() - e2.getY();
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        IPlayer player = getPlayer();
        if (mode == NONE) {
            // Mostly horizontal motion seeks, and only while the player is in a playback state;
            // otherwise the mode stays NONE and the next step tries again.
            if (Math.abs(dx) > Math.abs(dy)) {
                if (player == null || !player.isInPlaybackState()) return;
                mode = SEEK;
                startPosition = player.getCurrentPosition();
            } else if (e1.getX() > view.getWidth() / 2f) {
                mode = VOLUME;
                startVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            } else if (getContext() instanceof Activity) {
                mode = BRIGHTNESS;
                float b = ((Activity) getContext()).getWindow().getAttributes().screenBrightness;
                // A negative screenBrightness means the window follows the system setting, so 0.5
                // is taken as the starting point.
                startBrightness = b < 0 ? 0.5f : b;
            } else {
                return;
            }
        }
        info.setVisibility(View.VISIBLE);
        if (mode == SEEK) {
            // The full view width equals 120000 ms. Example: a 270 px drag right on a 1080 px view
            // adds 30000 ms, so a start of 60000 gives 90000, clamped to 0..duration.
            seekTarget = Math.max(0, Math.min(player.getDuration(), startPosition + (int) (dx / view.getWidth() * 120000)));
            info.setText(ControllerCover.formatTime(seekTarget) + " / " + ControllerCover.formatTime(player.getDuration()));
        } else if (mode == VOLUME) {
            int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // The full view height spans the whole volume range. Example: with max 15 and a 1920
            // px view, a 640 px upward drag adds round(5.0) = 5 steps, clamped to 0..max.
            int volume = Math.max(0, Math.min(max, startVolume + Math.round(dy / view.getHeight() * max)));
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            // The max > 0 check avoids dividing by zero when reporting the percentage.
            info.setText(String.format(Locale.getDefault(), "音量 %d%%", max > 0 ? volume * 100 / max : 0));
        } else {
            WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow().getAttributes();
            // The full height spans one whole brightness unit, clamped to 0.01..1. Example: start
            // 0.5 and a 480 px upward drag on a 1920 px view gives 0.75.
            lp.screenBrightness = Math.max(0.01f, Math.min(1f, startBrightness + dy / view.getHeight()));
            ((Activity) getContext()).getWindow().setAttributes(lp);
            info.setText(String.format(Locale.getDefault(), "亮度 %d%%", (int) (lp.screenBrightness * 100)));
        }
    }

    /**
     * Player, error and receiver events are all ignored; this cover reacts only to touches.
     */
    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }
}
