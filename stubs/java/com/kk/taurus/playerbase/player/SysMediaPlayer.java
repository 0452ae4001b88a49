// Stand-in for PlayerBase (player framework): the decoder, over android.media.MediaPlayer. It keeps the
// IPlayer state and reports OnPlayerEventListener events (a timer update every second while playing) and
// OnErrorEventListener errors to its subclass.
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

import static com.kk.taurus.playerbase.event.OnPlayerEventListener.*;

/**
 * This class is abstract here and reports its player and error events only to the subclass's two
 * hooks. In PlayerBase, SysMediaPlayer is a concrete decoder that sends its events to registered
 * listeners.
 */
public abstract class SysMediaPlayer implements IPlayer {

    private final Context context;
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
            onPlayerEvent(PLAYER_EVENT_ON_TIMER_UPDATE, args(getCurrentPosition(), getDuration(), bufferPercent));
            handler.postDelayed(this, 1000);
        }
    };

    protected SysMediaPlayer(Context context) {
        this.context = context;
    }

    protected abstract void onPlayerEvent(int eventCode, Bundle bundle);

    protected abstract void onErrorEvent(int eventCode, Bundle bundle);

    /** Opens the source (a path or a URI, with its extra as request headers) and starts it at msc. */
    protected void open(DataSource source, int msc) {
        release();
        startPos = msc;
        bufferPercent = 0;
        MediaPlayer p = mp = new MediaPlayer();
        p.setOnPreparedListener(this::onPrepared);
        p.setOnCompletionListener(m -> {
            if (m != mp) return;
            state = STATE_PLAYBACK_COMPLETE;
            onPlayerEvent(PLAYER_EVENT_ON_PLAY_COMPLETE, null);
        });
        p.setOnErrorListener(this::onError);
        p.setOnInfoListener((m, what, extra) -> {
            if (m == mp && what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                onPlayerEvent(PLAYER_EVENT_ON_VIDEO_RENDER_START, null);
            }
            return true;
        });
        p.setOnVideoSizeChangedListener((m, w, h) -> {
            if (m == mp) onPlayerEvent(PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE, args(w, h, 0));
        });
        p.setOnBufferingUpdateListener((m, percent) -> bufferPercent = percent);
        try {
            Uri uri = Uri.parse(source.getData());
            if (uri.getScheme() == null) p.setDataSource(source.getData());
            else p.setDataSource(context, uri, source.getExtra());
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
        onPlayerEvent(PLAYER_EVENT_ON_PREPARED, args(m.getVideoWidth(), m.getVideoHeight(), 0));
        if (m != mp || state != STATE_PREPARED) return;
        if (startPos > 0) m.seekTo(startPos);
        m.start();
        started(PLAYER_EVENT_ON_START);
    }

    private boolean onError(MediaPlayer m, int what, int extra) {
        if (m != mp) return true;
        state = STATE_ERROR;
        onErrorEvent(OnErrorEventListener.ERROR_EVENT_COMMON, args(what, extra, 0));
        return true;
    }

    private void started(int eventCode) {
        state = STATE_STARTED;
        if (speed != 1f) applySpeed();
        onPlayerEvent(eventCode, null);
        handler.removeCallbacks(timer);
        handler.postDelayed(timer, 1000);
    }

    protected void setSurface(Surface surface) {
        this.surface = surface;
        try {
            if (mp != null && state != STATE_ERROR) mp.setSurface(surface);
        } catch (Exception ignored) {
            // the surface went away while it was being set
        }
    }

    public void pause() {
        if (state != STATE_STARTED) return;
        mp.pause();
        state = STATE_PAUSED;
        onPlayerEvent(PLAYER_EVENT_ON_PAUSE, null);
    }

    public void resume() {
        if (state != STATE_PAUSED) return;
        mp.start();
        started(PLAYER_EVENT_ON_RESUME);
    }

    /** A source still being prepared is dropped. */
    public void stop() {
        if (isInPlaybackState()) mp.stop();
        else if (state == STATE_INITIALIZED) mp.reset();
        else return;
        state = STATE_STOPPED;
        onPlayerEvent(PLAYER_EVENT_ON_STOP, null);
    }

    public void reset() {
        if (mp == null) return;
        mp.reset();
        state = STATE_IDLE;
    }

    public void destroy() {
        release();
        state = STATE_END;
    }

    /** Before the source is prepared, the position is where it will start. */
    public void seekTo(int msc) {
        if (isInPlaybackState()) {
            mp.seekTo(msc);
        } else if (state == STATE_INITIALIZED) {
            startPos = msc;
        }
    }

    /** Kept for later sources too; a paused player takes it on resume. */
    public void setSpeed(float speed) {
        this.speed = speed;
        if (state == STATE_STARTED) applySpeed();
    }

    private void applySpeed() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        try {
            mp.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        } catch (Exception ignored) {
            // this source or device cannot change speed
        }
    }

    private void release() {
        handler.removeCallbacks(timer);
        MediaPlayer p = mp;
        mp = null;
        if (p != null) p.release();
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
        return mp != null && state >= STATE_PREPARED && state != STATE_STOPPED;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? mp.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return isInPlaybackState() ? mp.getDuration() : 0;
    }
}
