/*
 * Runs WebBook search, detail and play against the rule sources read from StubServer's
 * config.json, editing a rule in place to reach one branch. siteSources builds new RuleSourceInfo
 * objects on every call, so one test's edits do not reach another test or the other test classes
 * that use it. run subscribes on the io scheduler and blocks for the first item, so an Observable
 * error surfaces as a thrown exception.
 */
package com.quararex.playerlib.rule.model.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.quararex.com.common.room.data.RuleSourceInfo;

import com.google.gson.Gson;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.Res;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.rule.model.analyzeRule.AnalyzeHeaders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import stubs.server.StubServer;

/** The rule kinds and branches of search, detail and play, on the local video site. */
@RunWith(RobolectricTestRunner.class)
public class WebBookTest {

    /** The two rule sources of the local site (CSS, then JSON), as the config stand-in's soRule list has them. */
    public static RuleSourceInfo[] siteSources() throws Exception {
        // The {host} placeholders in config.json take the server's host and port without the
        // scheme.
        String host = StubServer.base().substring("http://".length());
        return new Gson().fromJson(StubServer.data("config.json").replace("{host}", host), Res.class).getData().getSoRule().toArray(new RuleSourceInfo[0]);
    }

    /**
     * blockingFirst rethrows an emitted error, wrapping checked exceptions in RuntimeException.
     */
    private static <T> T run(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).blockingFirst();
    }

    @Test
    public void regexListModeWithPutAndGet() throws Exception {
        RuleSourceInfo source = siteSources()[0];
        // In regex list mode the part before && cuts out the results block, and the second
        // pattern's groups become $1 to $4 for each item.
        source.setSearchList(":<ul class=\"results\">[\\s\\S]*?</ul>&&<li class=\"item\" data-id=\"(\\d+)\">"
                + "<a[^>]*>([^<]+)</a><img src=\"([^\"]+)\"><span class=\"year\">(\\d+)");
        // @put stores group 1 under "id" for the item, so the later @get:{id} turns the note URL
        // into "/site/lines/9.html".
        source.setSearchName("$2@put:{id:$1}");
        source.setSearchImg("$3");
        // Literal text after a group reference is kept, giving "2024年".
        source.setSearchYear("$4年");
        source.setSearchNoteUrl("/site/lines/@get:{id}.html");
        List<CommonVideoVo> list = run(WebBook.getInstance(source.getSourceUrl(), source).searchBook("快递", 1));
        assertEquals(2, list.size());
        assertEquals("夏日快递员", list.get(1).getMovName());
        assertEquals("2024年", list.get(1).getMovYear());
        // In this mode the poster stays relative; it is not resolved against the site.
        assertEquals("/site/img/9.png", list.get(1).getMovPoster());
        assertEquals("/site/lines/9.html", list.get(1).getNoteUrl());
        assertEquals("片库网页", list.get(1).getOriginTag());
        // Each found item carries the source's weight.
        assertEquals(source.getWeight(), list.get(1).weight);
    }

    @Test
    public void pagingHeadersAndCookies() throws Exception {
        RuleSourceInfo[] sources = siteSources();
        List<CommonVideoVo> page2 = run(WebBook.getInstance(sources[0].getSourceUrl(), sources[0]).searchBook("星", 2));
        assertEquals(1, page2.size());
        assertEquals("寻星记", page2.get(0).getMovName());
        assertEquals(System.getProperty("host.site") + "/detail/6.html", page2.get(0).getNoteUrl());
        // After the search, the source's stored Cookie holds the last search word,
        // percent-encoded.
        assertTrue(AnalyzeHeaders.getMap(sources[0]).get("Cookie").contains("last_wd=%E6%98%9F"));

        // The JSON interface answers only with the header that the search URL rule adds.
        assertEquals(5, run(WebBook.getInstance(sources[1].getSourceUrl(), sources[1]).searchBook("星", 1)).size());
        // Removing the @Header part makes the JSON interface refuse the request, and the error
        // reaches run as a RuntimeException.
        sources[1].setSearchUrl(sources[1].getSearchUrl().replaceAll("@Header:.*", ""));
        try {
            run(WebBook.getInstance(sources[1].getSourceUrl(), sources[1]).searchBook("星", 1));
            fail();
        } catch (RuntimeException expected) {
        }
    }

    /** A first line whose links are all left out keeps the detail and the other line's episode. */
    @Test
    public void firstLineWithoutEpisodesKeepsTheOthers() throws Exception {
        RuleSourceInfo source = siteSources()[0];
        source.setPlayList("li a[href*=/4/1/]"); // the second line's links only
        WebBook book = WebBook.getInstance(source.getSourceUrl(), source);
        CommonVideoVo detail = run(book.getBookInfo(run(book.searchBook("星际快递", 1)).get(0)));
        assertEquals(0, detail.getGroupVideos().get(0).size());
        // Episode links keep the relative parser URL taken from the page.
        assertEquals("/site/play/4/1/0.html", detail.getGroupVideos().get(1).get(0).getParserurl());
    }

    @Test
    public void playRulesGiveMediaUrlAndHeaders() throws Exception {
        RuleSourceInfo[] sources = siteSources();
        String site = System.getProperty("host.site");
        // pages[i] goes with sources[i]: the HTML play page for the CSS source and the API address
        // for the JSON source.
        String[] pages = {"/site/play/4/1/0.html", "/site/api/play?id=4&line=1&ep=0"};
        for (int i = 0; i < 2; i++) {
            VideoVo vo = new VideoVo();
            vo.setParserurl(pages[i]);
            vo = run(WebBook.getInstance(sources[i].getSourceUrl(), sources[i]).getPlayUrl(vo));
            assertEquals(site + "/media/4/1/0.m3u8", vo.getPlayUrl());
            // The page's Referer travels in the VideoVo's extra map.
            assertEquals(site + "/", vo.getExtra().get("Referer"));
        }
        // A play rule that finds nothing is an error, and no result follows it.
        sources[0].setPlay("audio@src");
        VideoVo vo = new VideoVo();
        vo.setParserurl(pages[0]);
        // onErrorResumeNext swallows the error, so an empty list proves that no item was emitted
        // before it.
        List<VideoVo> results = WebBook.getInstance(sources[0].getSourceUrl(), sources[0]).getPlayUrl(vo)
                .subscribeOn(Schedulers.io()).onErrorResumeNext(Observable.empty()).toList().blockingGet();
        assertTrue(results.isEmpty());
    }
}
