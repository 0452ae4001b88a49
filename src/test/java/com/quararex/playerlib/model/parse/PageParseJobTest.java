package com.quararex.playerlib.model.parse;

import static com.quararex.playerlib.PlayerTestSupport.parse;
import static com.quararex.playerlib.PlayerTestSupport.player;
import static com.quararex.playerlib.PlayerTestSupport.title;
import static com.quararex.playerlib.PlayerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.quararex.com.common.room.data.RuleSourceInfo;

import com.kk.taurus.playerbase.player.IPlayer;
import com.quararex.playerlib.PlayKey;
import com.quararex.playerlib.PlayerbaseActivity;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.rule.model.content.WebBookTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** An episode page of a local source (parser type 3) goes through the config's parser APIs and plays. */
@RunWith(RobolectricTestRunner.class)
public class PageParseJobTest {

    @Test
    public void episodePagePlaysThroughTheParserList() throws Exception {
        PlayKey.ParseRes = null; // left by other tests; the start's config, still queued, sets it again
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 10));
        RuleSourceInfo source = WebBookTest.siteSources()[0];
        source.setParserType("3");
        source.setPlayUrl("@abs:href"); // the parser APIs need the page's whole address
        CommonVideoVo movie = title(source, "星河旅人");
        VideoVo episode = movie.getGroupVideos().get(0).get(1);
        String site = System.getProperty("host.site");
        assertEquals(site + "/play/1/0/1.html", episode.getPlayUrl());

        waitFor(() -> PlayKey.ParseRes != null); // the parser list of the config that the app's start fetched
        String found = (String) parse(episode)[0];
        assertEquals(site + "/media/1/0/1.m3u8", found);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerbaseActivity.class)
                .putExtra("movie.data", movie).putExtra("curr_videovo", episode).putExtra("curr_play_url", found);
        PlayerbaseActivity activity = Robolectric.buildActivity(PlayerbaseActivity.class, intent).setup().get();
        waitFor(() -> player(activity).getState() == IPlayer.STATE_STARTED);
        assertEquals(found, player(activity).getReceiverGroup().getGroupValue().getString("online_play_key"));
    }
}
