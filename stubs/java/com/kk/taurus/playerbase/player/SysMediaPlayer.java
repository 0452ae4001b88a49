// Stand-in for the playerbase player framework (com.kk.taurus.playerbase): the decoder, over
// android.media.MediaPlayer. It keeps the IPlayer state and reports OnPlayerEventListener events
// (and a timer update every second while playing) and OnErrorEventListener errors.
package com.kk.taurus.playerbase.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;

public class SysMediaPlayer implements IPlayer {

    private final Context context;
    private final OnPlayerEventListener events;
    private final OnErrorEventListener errors;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mp;
    private int state = STATE_IDLE;
    private int startPos;
    private int bufferPercent;
    private float speed = 1f;
    private Surface surface;

    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            if (state != STATE_STARTED) return;
            events.onPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE,
                    args(getCurrentPosition(), getDuration(), bufferPercent));
            handler.postDelayed(this, 1000);
        }
    };

    public SysMediaPlayer(Context context, OnPlayerEventListener events, OnErrorEventListener errors) {
        this.context = context;
        this.events = events;
        this.errors = errors;
    }

    /** Opens the source (a path or a URI, with its extra as request headers) and starts it at msc. */
    public void open(DataSource source, int msc) {
        release();
        startPos = msc;
        bufferPercent = 0;
        MediaPlayer p = new MediaPlayer();
        mp = p;
        p.setOnPreparedListener(this::onPrepared);
        p.setOnCompletionListener(m -> {
            if (m != mp) return;
            state = STATE_PLAYBACK_COMPLETE;
            events.onPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, null);
        });
        p.setOnErrorListener(this::onError);
        p.setOnInfoListener(this::onInfo);
        p.setOnVideoSizeChangedListener((m, w, h) -> {
            if (m == mp) events.onPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE, args(w, h, 0));
        });
        p.setOnSeekCompleteListener(m -> {
            if (m == mp) events.onPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE, null);
        });
        p.setOnBufferingUpdateListener((m, percent) -> bufferPercent = percent);
        try {
            String data = source.getData();
            Uri uri = Uri.parse(data);
            if (uri.getScheme() == null) {
                p.setDataSource(data);
            } else {
                p.setDataSource(context, uri, source.getExtra());
            }
            if (surface != null) p.setSurface(surface);
            state = STATE_INITIALIZED;
            p.prepareAsync();
        } catch (Exception e) {
            onError(p, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    private void onPrepared(MediaPlayer m) {
        if (m != mp) return;
        state = STATE_PREPARED;
        events.onPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, args(m.getVideoWidth(), m.getVideoHeight(), 0));
        if (m != mp || state != STATE_PREPARED) return;
        if (startPos > 0) m.seekTo(startPos);
        m.start();
        state = STATE_STARTED;
        applySpeed(false);
        events.onPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_START, null);
        startTimer();
    }

    private boolean onError(MediaPlayer m, int what, int extra) {
        if (m != mp) return true;
        state = STATE_ERROR;
        errors.onErrorEvent(OnErrorEventListener.ERROR_EVENT_COMMON, args(what, extra, 0));
        return true;
    }

    private boolean onInfo(MediaPlayer m, int what, int extra) {
        if (m != mp) return true;
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            events.onPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START, null);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            events.onPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START, null);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            events.onPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END, null);
        }
        return true;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        if (mp != null && state != STATE_ERROR) {
            try {
                mp.setSurface(surface);
            } catch (Exception ignored) {
                // the surface went away while it was being set
            }
        }
    }

    public void pause() {
        if (state != STATE_STARTED) return;
        mp.pause();
        state = STATE_PAUSED;
        events.onPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, null);
    }

    public void resume() {
        if (state != STATE_PAUSED) return;
        mp.start();
        state = STATE_STARTED;
        applySpeed(false);
        events.onPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, null);
        startTimer();
    }

    public void stop() {
        if (isInPlaybackState()) {
            mp.stop();
        } else if (state == STATE_INITIALIZED) {
            mp.reset();
        } else {
            return;
        }
        state = STATE_STOPPED;
        events.onPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, null);
    }

    public void reset() {
        if (mp == null) return;
        mp.reset();
        state = STATE_IDLE;
        events.onPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESET, null);
    }

    public void destroy() {
        release();
        state = STATE_END;
        events.onPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY, null);
    }

    /** Before the source is prepared, the position is where it will start. */
    public void seekTo(int msc) {
        if (isInPlaybackState()) {
            mp.seekTo(msc);
            Bundle b = new Bundle();
            b.putInt(EventKey.INT_DATA, msc);
            events.onPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO, b);
        } else if (state == STATE_INITIALIZED) {
            startPos = msc;
        }
    }

    /** Kept for later sources too; a paused player takes it on resume. */
    public void setSpeed(float speed) {
        this.speed = speed;
        if (state == STATE_STARTED) applySpeed(true);
    }

    private void applySpeed(boolean always) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (!always && speed == 1f)) return;
        try {
            mp.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        } catch (Exception ignored) {
            // this source or device cannot change speed
        }
    }

    private void startTimer() {
        handler.removeCallbacks(timer);
        handler.postDelayed(timer, 1000);
    }

    private void release() {
        handler.removeCallbacks(timer);
        if (mp != null) {
            MediaPlayer p = mp;
            mp = null;
            p.release();
        }
    }

    private static Bundle args(int arg1, int arg2, int arg3) {
        Bundle b = new Bundle();
        b.putInt(EventKey.INT_ARG1, arg1);
        b.putInt(EventKey.INT_ARG2, arg2);
        b.putInt(EventKey.INT_ARG3, arg3);
        return b;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public boolean isInPlaybackState() {
        return mp != null && (state == STATE_PREPARED || state == STATE_STARTED
                || state == STATE_PAUSED || state == STATE_PLAYBACK_COMPLETE);
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? mp.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return isInPlaybackState() ? mp.getDuration() : 0;
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercent;
    }
}
