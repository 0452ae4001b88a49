/*
 * Full-screen screen that plays one episode from a grouped list and hands playback logic to
 * PlayerPresenter. start passes the show and the current episode as Serializable extras. onCreate
 * reads them, plus an optional play URL and header Bundle, finds the episode's group and index,
 * and gives all of it to the presenter. A one-second Rx interval drives presenter.notifyTimer, and
 * lifecycle callbacks reach the presenter only when it exists. If either extra is missing, no
 * presenter or timer is created.
 */
package com.quararex.playerlib;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.quararex.playerlib.manager.PlayerPresenter;
import com.quararex.playerlib.manager.ivew.IPlayerView;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.VideoVo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * 类描述：播放器可以取通用视频封装数据类
 */
public class PlayerbaseActivity extends AppCompatActivity implements IPlayerView {
    /**
     * Request code that start passes to startActivityForResult.
     */
    public final static int RESULT_CODE = 1111;
    private PlayerPresenter playerPresenter;
    /**
     * Episodes of the group that holds the current episode. getCurrIndexOfVos sets it, and it
     * stays null when nothing matches.
     */
    private ArrayList<VideoVo> videoVos;
    private SimpleDateFormat dateFormat;
    /**
     * Created only together with the presenter, which is why onDestroy unsubscribes it inside the
     * same null check.
     */
    private Subscription subscribe;

    private Date startTime;


    public static void start(Activity context, CommonVideoVo videoVo, VideoVo curr_videoVo) {
        Intent intent = new Intent(context, PlayerbaseActivity.class);
        intent.putExtra("movie.data", videoVo);
        intent.putExtra("curr_videovo", curr_videoVo);
        context.startActivityForResult(intent, RESULT_CODE);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ijk_and_media_player);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Formats the end time that onDestroy passes to the presenter.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startTime = new Date();

        HashMap<String, String> headers = new HashMap<>();
        CommonVideoVo videoVo = (CommonVideoVo) getIntent().getSerializableExtra("movie.data");
        VideoVo curr_videoVo = (VideoVo) getIntent().getSerializableExtra("curr_videovo");
        String curr_play_url = getIntent().getStringExtra("curr_play_url");
        Bundle headerBundle = getIntent().getBundleExtra("movie_header_map");
        // Each Bundle value is read with getString, which returns null for a value that is not a
        // String, so that key maps to null.
        if (headerBundle != null && headerBundle.size() > 0) {
            for (String key : headerBundle.keySet()) {
                headers.put(key, headerBundle.getString(key));
            }
        }
        if (videoVo != null && curr_videoVo != null) {
            String title = videoVo.getMovName();

            // Must run before setData because it also fills videoVos.
            int currIndex = getCurrIndexOfVos(curr_videoVo, videoVo);

            FrameLayout playerContainer = findViewById(R.id.player_container);
            FrameLayout webContent = findViewById(R.id.web_content);
            playerPresenter = new PlayerPresenter(this, this);
            playerPresenter.configOrientationSensor(this);
            playerPresenter.setData(currIndex, curr_play_url, videoVo, curr_videoVo, videoVos, title, playerContainer, webContent, headers);
            // Observable.interval first emits after one second and keeps emitting until
            // unsubscribed.
            initInterval();
            initDlan();

            //隐藏虚拟按键
            hideBottomUIMenu();
        }
    }

    /**
     * Scans every group for an item whose play URL equals the current one. The first match sets
     * videoVos to that group and returns the item's index. Example: groups [[a,b],[c,d]] with d's
     * URL gives videoVos [c,d] and 1. Null groups or no match give 0.
     */
    private int getCurrIndexOfVos(VideoVo curr_videoVo, CommonVideoVo videoVo) {
        if (videoVo.getGroupVideos() == null) return 0;
        for (ArrayList<VideoVo> group : videoVo.getGroupVideos()) {
            for (VideoVo item : group) {
                if (item.getPlayUrl().equals(curr_videoVo.getPlayUrl())) {
                    videoVos = group;
                    return group.indexOf(item);
                }
            }
        }
        return 0;
    }

    private void initDlan() {
        playerPresenter.setDlanPresenter();
    }

    private void initInterval() {
        // In RxJava 1, interval emits on the computation scheduler by default, so notifyTimer runs
        // off the main thread.
        subscribe = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribe(longObserver);
    }


    Observer<Long> longObserver = new Observer<Long>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Long aLong) {
            if (playerPresenter != null)
                playerPresenter.notifyTimer();
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (playerPresenter != null) {
            playerPresenter.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onBackPressed() {
        if (playerPresenter != null) {
            if (!playerPresenter.onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playerPresenter != null) {
            playerPresenter.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // The end time is taken before the presenter tears down. longObserver.onCompleted is
        // empty, so unsubscribe is what stops the ticks.
        if (playerPresenter != null) {
            String end_time = dateFormat.format(new Date());
            playerPresenter.onDestroy(end_time);
            longObserver.onCompleted();
            subscribe.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (playerPresenter != null) {
            playerPresenter.onStop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playerPresenter != null) {
            playerPresenter.onPause();
        }
    }

    /**
     * Applies the UI flags through the window attributes. On API 19 and above, both bars are
     * hidden with sticky immersive mode, so they come back only briefly after a swipe. Older
     * versions get only the hide-navigation and immersive flags.
     */
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            attrs.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            attrs.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        }
        window.setAttributes(attrs);
    }

    /**
     * The two IPlayerView callbacks do nothing here.
     */
    @Override
    public void onPlayStart() {

    }

    @Override
    public void onPlayFinish() {

    }
}
