package com.quararex.playerlib.model.parse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.quararex.com.common.room.data.RuleSourceInfo;

import com.kk.taurus.playerbase.assist.RelationAssist;
import com.kk.taurus.playerbase.player.IPlayer;
import com.quararex.playerlib.PlayKey;
import com.quararex.playerlib.PlayerbaseActivity;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.IParser;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.rule.model.content.WebBook;
import com.quararex.playerlib.rule.model.content.WebBookTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.schedulers.Schedulers;

/** An episode page of a local source (parser type 3) goes through the config's parser APIs and plays. */
@RunWith(RobolectricTestRunner.class)
public class PageParseJobTest {
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(true, condition.getAsBoolean());
    }

    @Test
    public void episodePagePlaysThroughTheParserList() throws Exception {
        PlayKey.ParseRes = null; // left by other tests; the start's config, still queued, sets it again
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 10));
        RuleSourceInfo source = WebBookTest.siteSources()[0];
        source.setParserType("3");
        source.setPlayUrl("@abs:href"); // the parser APIs need the page's whole address
        WebBook book = WebBook.getInstance(source.getSourceUrl(), source);
        CommonVideoVo movie = book.getBookInfo(book.searchBook("星河旅人", 1).subscribeOn(Schedulers.io()).blockingFirst().get(0))
                .subscribeOn(Schedulers.io()).blockingFirst();
        VideoVo episode = movie.getGroupVideos().get(0).get(1);
        String site = System.getProperty("host.site");
        assertEquals(site + "/play/1/0/1.html", episode.getPlayUrl());

        waitFor(() -> PlayKey.ParseRes != null); // the parser list of the config that the app's start fetched
        String[] found = new String[1];
        ParsePlayFactory.doParse(episode, new IParser.OnResponseListener() {
            public void onResult(String url, HashMap<String, String> headers) { found[0] = url; }
            public void onFail(String msg) { found[0] = "fail " + msg; }
        });
        waitFor(() -> found[0] != null);
        assertEquals(site + "/media/1/0/1.m3u8", found[0]);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerbaseActivity.class)
                .putExtra("movie.data", movie).putExtra("curr_videovo", episode).putExtra("curr_play_url", found[0]);
        PlayerbaseActivity activity = Robolectric.buildActivity(PlayerbaseActivity.class, intent).setup().get();
        RelationAssist player = ReflectionHelpers.callInstanceMethod(
                ReflectionHelpers.getField(activity, "playerPresenter"), "getPlayer");
        waitFor(() -> player.getState() == IPlayer.STATE_STARTED);
        assertEquals(found[0], player.getReceiverGroup().getGroupValue().getString("online_play_key"));
    }
}
