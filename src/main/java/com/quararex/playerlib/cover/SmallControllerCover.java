/*
 * Shows a compact controller over the portrait player. The play button toggles through
 * ControllerCover.togglePlay, the two other buttons post receiver events to the group, and the
 * seek bar requests a seek when the user lets go. Timer updates keep the bar and the time text in
 * step, and start, resume, pause and completion events switch the play button's label.
 */
package com.quararex.playerlib.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.quararex.playerlib.R;

/** The portrait player's small controller: play/pause, progress, settings and full screen. */
public class SmallControllerCover extends BaseCover {
    private TextView play, time;
    private SeekBar seekBar;

    public SmallControllerCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_small_controller_cover, null);
    }

    @Override
    public int getCoverLevel() {
        // Sets which layer of the player's cover container this view is placed in.
        return COVER_LEVEL_MEDIUM;
    }

    @Override
    public void onReceiverBind() {
        play = findViewById(R.id.small_play);
        time = findViewById(R.id.small_time);
        seekBar = findViewById(R.id.small_seek);
        play.setOnClickListener(v -> ControllerCover.togglePlay(this, getPlayer()));
        // These buttons only post event codes 1025 and 1007 to the receiver group; this cover does
        // not act on them itself.
        findViewById(R.id.small_full).setOnClickListener(v -> notifyReceiverEvent(1025, null));
        findViewById(R.id.small_more).setOnClickListener(v -> notifyReceiverEvent(1007, null));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // The progress uses the same millisecond unit that the timer update sets, so it is
                // passed straight through as the seek position.
                Bundle bundle = new Bundle();
                bundle.putInt(EventKey.INT_DATA, bar.getProgress());
                requestSeek(bundle);
            }
        });
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        // Timer updates carry the position in INT_ARG1 and the duration in INT_ARG2. The max is
        // set first so that setProgress does not clamp the position to an older, smaller max.
        if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE) {
            seekBar.setMax(bundle.getInt(EventKey.INT_ARG2));
            seekBar.setProgress(bundle.getInt(EventKey.INT_ARG1));
            time.setText(ControllerCover.formatTime(bundle.getInt(EventKey.INT_ARG1)));
        } else if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_START
                || eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_RESUME) {
            // The label shows the action a tap will take: pause while playing, play after a pause
            // or completion.
            play.setText("暂停");
        } else if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE
                || eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE) {
            play.setText("播放");
        }
    }

    /**
     * Errors and receiver events are ignored.
     */
    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }
}
