/*
 * Full-screen player activity launched through start with a URL and title in the intent. It keeps
 * the screen on, hands the data and views to PlayerSimplePresenter, and forwards configuration,
 * back-key and lifecycle callbacks to it. A one-second interval on the main thread drives
 * presenter.notifyTimer until onDestroy disposes it.
 */
package com.quararex.playerlib;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.quararex.playerlib.manager.PlayerSimplePresenter;
import com.quararex.playerlib.manager.ivew.IPlayerView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/** The simple player: one URL or a local file, full screen, through PlayerSimplePresenter. */
public class SimplebaseActivity extends AppCompatActivity implements IPlayerView {
    private PlayerSimplePresenter presenter;
    private Disposable timer;

    /**
     * The "url" and "title" extras are the only inputs onCreate reads; a missing extra arrives as
     * null.
     */
    public static void start(Activity context, String url, String title) {
        Intent intent = new Intent(context, SimplebaseActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ijk_and_media_player);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        FrameLayout container = findViewById(R.id.player_container);
        presenter = new PlayerSimplePresenter(this, this);
        // The presenter is built and its orientation sensor configured before setData passes it
        // the URL, the title and both containers.
        presenter.configOrientationSensor(this);
        presenter.setData(getIntent().getStringExtra("url"), getIntent().getStringExtra("title"),
                container, findViewById(R.id.web_content));
        // The first tick comes after one second; ticks are observed on the main thread, so
        // notifyTimer runs on the UI thread.
        timer = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> presenter.notifyTimer());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        presenter.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // The presenter gets the back key first; only when it returns false does the activity
        // handle it as usual.
        if (!presenter.onBackPressed()) super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        // The timer is disposed before the presenter is destroyed, so no later tick calls into a
        // torn-down presenter.
        timer.dispose();
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * The IPlayerView callbacks need no action in this activity.
     */
    @Override
    public void onPlayStart() {
    }

    @Override
    public void onPlayFinish() {
    }
}
