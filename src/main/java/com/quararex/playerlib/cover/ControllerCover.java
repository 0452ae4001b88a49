/*
 * Player controller cover that shows and hides its top and bottom bars, keeps progress, title and
 * play label in step with player events and group values, and turns button taps into receiver
 * events for the presenters. An episode change takes two steps. requestEpisode stores pendingIndex
 * and sends event 212. When the group value "online_play_key" next updates, that index is written
 * to "current_play_index", which sets the static CurrentIndex and refreshes the list. A
 * main-thread Handler hides the bars five seconds after the last show, except while the seek bar
 * is being dragged.
 */
package com.quararex.playerlib.cover;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.GroupValue;
import com.quararex.playerlib.R;
import com.quararex.playerlib.adapter.PlayListAdapter;
import com.quararex.playerlib.model.HistoryVo;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.util.ToastUtil;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The player's controller: a top bar (back, title, net speed, cast, float window, screenshot, rotation
 * lock, settings), a bottom bar (play/pause, progress, next episode, speed, episode list, full screen),
 * and the GIF and seek panels. It sends the presenters' event codes and keeps the current episode
 * (CurrentIndex and the group value "current_play_index").
 */
public class ControllerCover extends BaseCover implements View.OnClickListener,
        GroupValue.OnGroupValueUpdateListener {
    /** The episode playing now, in the list of "current_play_videos". */
    public static int CurrentIndex;

    /** A receiver event of the gesture cover: show or hide the bars. */
    public static final int EVENT_TOGGLE = 1100;
    /**
     * Speeds cycled by the speed button; the presenters receive the index into this array, so
     * index 2 is labelled 1.5X.
     */
    private static final float[] SPEEDS = {1.0f, 1.3f, 1.5f, 1.8f, 2.0f};
    /**
     * Milliseconds the bars stay up after the last show call.
     */
    private static final int HIDE_DELAY = 5000;

    private View top, bottom, gifPanel, seekPanel;
    private TextView title, netSpeed, play, time, duration, speed, gifStart, screen;
    private SeekBar seekBar;
    private RecyclerView playList;
    private Handler handler;
    private ArrayList<VideoVo> videos;
    private String movieTitle;
    private int speedIndex;
    /**
     * -1 means no episode change is waiting for confirmation.
     */
    private int pendingIndex;
    private boolean dragging;
    /**
     * False keeps the top bar hidden even while the bottom bar shows.
     */
    private boolean topEnabled;
    private boolean showSpeed;

    public ControllerCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_controller_cover, null);
    }

    @Override
    public int getCoverLevel() {
        return COVER_LEVEL_MEDIUM;
    }

    @Override
    public void onReceiverBind() {
        // The Handler is bound to the main looper, so the hide runnable always runs on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());
        pendingIndex = -1;
        topEnabled = true;
        top = findViewById(R.id.cover_top);
        bottom = findViewById(R.id.cover_bottom);
        gifPanel = findViewById(R.id.cover_gif_panel);
        seekPanel = findViewById(R.id.cover_seek_panel);
        title = findViewById(R.id.cover_title);
        netSpeed = findViewById(R.id.cover_net_speed);
        play = findViewById(R.id.cover_play);
        time = findViewById(R.id.cover_time);
        duration = findViewById(R.id.cover_duration);
        speed = findViewById(R.id.cover_speed);
        gifStart = findViewById(R.id.cover_gif_start);
        screen = findViewById(R.id.cover_screen);
        seekBar = findViewById(R.id.cover_seek);
        playList = findViewById(R.id.cover_play_list);
        playList.setLayoutManager(new LinearLayoutManager(getContext()));
        int[] buttons = {R.id.cover_back, R.id.cover_dlna, R.id.cover_float, R.id.cover_shot, R.id.cover_lock,
                R.id.cover_more, R.id.cover_play, R.id.cover_next, R.id.cover_speed, R.id.cover_list,
                R.id.cover_screen, R.id.cover_gif_start, R.id.cover_gif_stop, R.id.cover_seek_back,
                R.id.cover_seek_forward};
        // Every listed button goes through onClick, which calls show first, so any tap restarts
        // the hide countdown.
        for (int id : buttons) findViewById(id).setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags update the time label here; timer updates set the label
                // themselves.
                if (fromUser) time.setText(formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                dragging = true;
                // Auto-hide is cancelled for the length of the drag; hide also returns early while
                // dragging is set.
                handler.removeCallbacks(hide);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                dragging = false;
                // The seek happens once, when the finger lifts, not on every progress change.
                seekTo(bar.getProgress());
                show();
            }
        });
        // Registration comes after the views are found, because onValueUpdate writes to them.
        getGroupValue().registerOnGroupValueUpdateListener(this);
        show();
    }

    @Override
    public void onReceiverUnBind() {
        getGroupValue().unregisterOnGroupValueUpdateListener(this);
        // Drops any pending hide so it cannot run after the cover is unbound.
        handler.removeCallbacks(hide);
    }

    @Override
    public String[] filterKeys() {
        // Only updates to these keys reach onValueUpdate.
        return new String[]{"current_play_title", "current_play_videos", "current_play_index", "online_play_key",
                "controller_top_enable", "network_resource", "gif_merge_progress"};
    }

    @Override
    public void onValueUpdate(String key, Object value) {
        switch (key) {
            case "current_play_title":
                movieTitle = (String) value;
                break;
            case "current_play_videos":
                // The value is a JSON string of HistoryVo; a null parse result clears videos and
                // removes the list's adapter.
                HistoryVo vo = new Gson().fromJson((String) value, HistoryVo.class);
                videos = vo != null ? vo.getVideoVos() : null;
                playList.setAdapter(videos == null ? null
                        : new PlayListAdapter(videos, getContext(), (url, position) -> playEpisode(position)));
                break;
            case "current_play_index":
                // Set by the "online_play_key" branch below; redrawing the list moves the
                // highlight to the new current row.
                CurrentIndex = (Integer) value;
                if (playList.getAdapter() != null) playList.getAdapter().notifyDataSetChanged();
                break;
            case "online_play_key":
                // The presenter plays the episode asked for: it becomes the current one.
                if (pendingIndex >= 0) {
                    // Read and reset first, so a later "online_play_key" update with nothing
                    // pending changes nothing.
                    int index = pendingIndex;
                    pendingIndex = -1;
                    getGroupValue().putInt("current_play_index", index);
                }
                break;
            case "controller_top_enable":
                topEnabled = (Boolean) value;
                // The top bar shows only if it is allowed and the bottom bar is currently up, so a
                // change made while the bars are hidden keeps them hidden.
                top.setVisibility(topEnabled && bottom.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                break;
            case "network_resource":
                showSpeed = (Boolean) value;
                netSpeed.setVisibility(showSpeed ? View.VISIBLE : View.GONE);
                break;
            case "gif_merge_progress":
                // Shows the merge percentage; a value of 42 displays as "合成42%".
                gifStart.setText(String.format(Locale.getDefault(), "合成%d%%", (Integer) value));
                break;
        }
        // The title is rebuilt after every update: the movie title plus the current episode's
        // title when the index lies inside the list. "Show" with episode "E02" gives "Show E02"; a
        // missing or empty episode title leaves just "Show".
        String episode = videos != null && CurrentIndex < videos.size() ? videos.get(CurrentIndex).getTitle() : null;
        String head = movieTitle == null ? "" : movieTitle;
        title.setText(TextUtils.isEmpty(episode) ? head : head + " " + episode);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE:
                // Timer updates are dropped during a drag, so the thumb is not pulled back under
                // the finger.
                if (dragging) return;
                int position = bundle.getInt(EventKey.INT_ARG1), total = bundle.getInt(EventKey.INT_ARG2);
                seekBar.setMax(total);
                seekBar.setProgress(position);
                // ARG3 is read as a percentage of the total: a total of 600000 ms with 50 gives a
                // secondary progress of 300000.
                seekBar.setSecondaryProgress(total * bundle.getInt(EventKey.INT_ARG3) / 100);
                time.setText(formatTime(position));
                duration.setText(formatTime(total));
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_RESUME:
                play.setText("暂停");
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE:
            case OnPlayerEventListener.PLAYER_EVENT_ON_STOP:
                play.setText("播放");
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                play.setText("播放");
                // Completion advances on its own without saving first (byUser false), and stays
                // silent after the last episode.
                playNext(false);
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        // Any error resets the button label to its play text.
        play.setText("播放");
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case 1211:
                // The speed text is updated only while "network_resource" has turned the label on.
                if (showSpeed) netSpeed.setText(bundle.getString("event_net_speed"));
                break;
            case 1022:
            case 1023:
                // 1022 shows the GIF panel and 1023 hides it; 1030 and 1031 do the same for the
                // seek panel below.
                gifPanel.setVisibility(eventCode == 1022 ? View.VISIBLE : View.GONE);
                break;
            case 1030:
            case 1031:
                seekPanel.setVisibility(eventCode == 1030 ? View.VISIBLE : View.GONE);
                break;
            case EVENT_TOGGLE:
                // The toggle goes by the bottom bar's visibility; hiding uses the same runnable as
                // the timed hide.
                if (bottom.getVisibility() == View.VISIBLE) hide.run();
                else show();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any tap restarts the auto-hide countdown before the action runs.
        show();
        // Each top-bar button sends its own receiver event code with no bundle; the screen button
        // sends 1026 in landscape and 1025 in portrait.
        if (id == R.id.cover_back) notifyReceiverEvent(-100, null);
        else if (id == R.id.cover_dlna) notifyReceiverEvent(1001, null);
        else if (id == R.id.cover_float) notifyReceiverEvent(221, null);
        else if (id == R.id.cover_shot) notifyReceiverEvent(1009, null);
        else if (id == R.id.cover_lock) notifyReceiverEvent(1024, null);
        else if (id == R.id.cover_more) notifyReceiverEvent(1007, null);
        else if (id == R.id.cover_play) togglePlay(this, getPlayer());
        else if (id == R.id.cover_next) playNext(true);
        else if (id == R.id.cover_speed) nextSpeed();
        else if (id == R.id.cover_list) playList.setVisibility(playList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        else if (id == R.id.cover_screen) notifyReceiverEvent(isLandscape() ? 1026 : 1025, null);
        else if (id == R.id.cover_gif_start) {
            // The recording settings travel in the bundle of event 1020; the label shows the
            // recording text until stop resets it or a merge-progress update overwrites it.
            Bundle bundle = new Bundle();
            bundle.putInt("record_rate", 100);
            bundle.putInt("record_quality", 1);
            bundle.putInt("record_scale", 2);
            notifyReceiverEvent(1020, bundle);
            gifStart.setText("录制中");
        } else if (id == R.id.cover_gif_stop) {
            notifyReceiverEvent(1021, null);
            gifStart.setText("录GIF");
        } else if (id == R.id.cover_seek_back || id == R.id.cover_seek_forward) {
            IPlayer player = getPlayer();
            // Jumps 10 s back or forward from the current position; seekTo clamps a negative
            // target, so stepping back from 4 s goes to 0.
            if (player != null) seekTo(player.getCurrentPosition() + (id == R.id.cover_seek_back ? -10000 : 10000));
        }
    }

    /** Pauses or resumes the player; before it plays, asks the presenter to play (event 1005). */
    static void togglePlay(BaseCover cover, IPlayer player) {
        // A missing player counts as idle, so the tap asks the presenter to start playing.
        int state = player != null ? player.getState() : IPlayer.STATE_IDLE;
        if (state == IPlayer.STATE_STARTED) cover.requestPause(null);
        else if (state == IPlayer.STATE_PAUSED) cover.requestResume(null);
        else cover.notifyReceiverEvent(1005, null);
    }

    private void nextSpeed() {
        // Wraps around: from index 4 (2.0X) the next tap gives index 0 (1.0X).
        speedIndex = (speedIndex + 1) % SPEEDS.length;
        // The same index is both stored as a group value and sent as event 1011.
        getGroupValue().putInt("speed_up_chose", speedIndex);
        Bundle bundle = new Bundle();
        bundle.putInt("speed_up_chose", speedIndex);
        notifyReceiverEvent(1011, bundle);
        speed.setText(SPEEDS[speedIndex] + "X");
    }

    private void seekTo(int position) {
        Bundle bundle = new Bundle();
        // Only the lower bound is clamped; the upper end is left to the player.
        bundle.putInt(EventKey.INT_DATA, Math.max(0, position));
        requestSeek(bundle);
    }

    /** The episode after the current one, if the list has it; byUser: the current one's position is saved first. */
    private void playNext(boolean byUser) {
        // Nothing to advance to when no list is loaded or the current episode is the last; only a
        // user tap shows the toast.
        if (videos == null || CurrentIndex + 1 >= videos.size()) {
            if (byUser) ToastUtil.showMessage("已经是最后一集");
            return;
        }
        // A user-requested next first sends event 1003 with the current episode's index, so it is
        // saved before the switch.
        if (byUser) saveCurrent();
        requestEpisode(CurrentIndex + 1);
    }

    private void playEpisode(int position) {
        // A pick from the list always saves the current episode first, then hides the list.
        saveCurrent();
        requestEpisode(position);
        playList.setVisibility(View.GONE);
    }

    private void saveCurrent() {
        Bundle bundle = new Bundle();
        bundle.putInt("should_save_index", CurrentIndex);
        notifyReceiverEvent(1003, bundle);
    }

    private void requestEpisode(int index) {
        // The index is committed to "current_play_index" only when "online_play_key" next updates.
        pendingIndex = index;
        Bundle bundle = new Bundle();
        bundle.putInt("current_play_index", index);
        notifyReceiverEvent(212, bundle);
    }

    private boolean isLandscape() {
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void show() {
        // The label follows the orientation at the moment of showing: in landscape it offers the
        // portrait text.
        screen.setText(isLandscape() ? "竖屏" : "全屏");
        bottom.setVisibility(View.VISIBLE);
        top.setVisibility(topEnabled ? View.VISIBLE : View.GONE);
        // Removing before posting keeps a single pending hide, so each show restarts the full
        // five-second countdown.
        handler.removeCallbacks(hide);
        handler.postDelayed(hide, HIDE_DELAY);
    }

    private final Runnable hide = () -> {
        // While a drag is in progress the bars stay up; onStopTrackingTouch then calls show, which
        // schedules a fresh hide.
        if (dragging) return;
        top.setVisibility(View.GONE);
        bottom.setVisibility(View.GONE);
        playList.setVisibility(View.GONE);
    };

    /** mm:ss, or h:mm:ss from an hour on. */
    static String formatTime(int ms) {
        // Negative input counts as zero and milliseconds are truncated to whole seconds: 65000
        // gives 01:05, and 3725000 gives 1:02:05.
        int s = Math.max(0, ms) / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
