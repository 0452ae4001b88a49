package com.quararex.playerlib;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.data.RuleSourceInfo;

import com.kk.taurus.playerbase.assist.RelationAssist;
import com.kk.taurus.playerbase.receiver.GroupValue;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.IParser;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.model.parse.ParsePlayFactory;
import com.quararex.playerlib.rule.model.content.WebBook;
import com.quararex.playerlib.rule.model.content.WebBookTest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.schedulers.Schedulers;

/** A title of the local video site as the detail page has it, and the player's intent as its adapter makes it. */
class PlayerTestSupport {

    /** The site's first rule source, saved as the app keeps it, and the title "星河旅人" with its episode lines. */
    static CommonVideoVo title() throws Exception {
        RuleSourceInfo source = WebBookTest.siteSources()[0];
        AppDbManager.getInstance(RuntimeEnvironment.getApplication()).ruleSourceDao().insert(source);
        WebBook book = WebBook.getInstance(source.getSourceUrl(), source);
        CommonVideoVo found = book.searchBook("星河旅人", 1).subscribeOn(Schedulers.io()).blockingFirst().get(0);
        return book.getBookInfo(found).subscribeOn(Schedulers.io()).blockingFirst();
    }

    /** The episode parsed as the detail page does it: {url, headers}. */
    static Object[] parse(VideoVo episode) {
        Object[] result = new Object[2];
        ParsePlayFactory.doParse(episode, new IParser.OnResponseListener() {
            @Override
            public void onResult(String url, HashMap<String, String> headers) {
                result[0] = url;
                result[1] = headers;
            }

            @Override
            public void onFail(String msg) {
                throw new AssertionError(msg);
            }
        });
        waitFor(() -> result[0] != null);
        return result;
    }

    /** OnlinePlayM3u8Adapter.goToPlay's intent. */
    @SuppressWarnings("unchecked")
    static Intent playIntent(CommonVideoVo movie, VideoVo episode) {
        Object[] parsed = parse(episode);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerbaseActivity.class);
        intent.putExtra("movie.data", movie);
        intent.putExtra("curr_videovo", episode);
        Bundle headers = new Bundle();
        for (java.util.Map.Entry<String, String> e : ((HashMap<String, String>) parsed[1]).entrySet()) {
            headers.putString(e.getKey(), e.getValue());
        }
        intent.putExtra("movie_header_map", headers);
        intent.putExtra("curr_play_url", (String) parsed[0]);
        return intent;
    }

    static RelationAssist player(Object activity) {
        Object presenter = ReflectionHelpers.getField(activity,
                activity instanceof SimplebaseActivity ? "presenter" : "playerPresenter");
        return (RelationAssist) ReflectionHelpers.callInstanceMethod(presenter, "getPlayer");
    }

    static GroupValue values(Object activity) {
        return player(activity).getReceiverGroup().getGroupValue();
    }

    /** Runs the main looper (in steps of 50 ms of its clock) until the condition holds, for at most 10 s. */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }
}
