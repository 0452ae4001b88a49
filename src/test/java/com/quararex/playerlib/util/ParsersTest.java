/*
 * Tests the two deep-parse paths. ParsePlayUtils sniffs the resource requests of its hidden
 * WebView, and JieXiUtils runs the page through the parser APIs placed in PlayKey.ParseRes. The
 * WebView shadow loads nothing, so request reads the private webView field and calls its client's
 * shouldInterceptRequest directly. Listener callbacks collect into found, headers and errors, and
 * tests drain the main looper before returning.
 */
package com.quararex.playerlib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import app.quararex.com.common.GlobalConstants;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quararex.playerlib.PlayKey;
import com.quararex.playerlib.PlayerTestSupport;
import com.quararex.playerlib.model.ResDataBean;
import com.quararex.playerlib.model.VideoVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.StubServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The deep parse: a page sniffed in the hidden WebView, and a page run through the parser APIs. */
@RunWith(RobolectricTestRunner.class)
public class ParsersTest {
    /**
     * Site address supplied as a system property; the page and media addresses derive from it.
     */
    private final String site = System.getProperty("host.site");
    private final String page = site + "/play/1/0/2.html";
    private final String media = site + "/media/1/0/2.m3u8";
    private final List<String> found = new ArrayList<>();
    private final List<Map<String, String>> headers = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();

    /**
     * Builds the episode page with its exclude and discern words and a User-Agent that must
     * reappear in the headers of any found URL.
     */
    private VideoVo page(String exclude, String discern) {
        VideoVo vo = new VideoVo();
        vo.setPlayUrl(page);
        vo.setExclude(exclude);
        vo.setDiscern(discern);
        HashMap<String, String> h = new HashMap<>();
        h.put("User-Agent", "test-agent");
        vo.setHeaderMap(h);
        return vo;
    }

    /** The hidden WebView asks for the page's resources: the WebView shadow loads nothing, so the test asks. */
    private void request(ParsePlayUtils utils, String url) throws Exception {
        // Reads the private field named "webView" by reflection.
        WebView webView = ReflectionHelpers.getField(utils, "webView");
        shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView,
                PlayerTestSupport.request(url, false, Collections.singletonMap("Referer", page)));
    }

    private ParsePlayUtils sniff(VideoVo vo) {
        ParsePlayUtils utils = ParsePlayUtils.getInstance();
        utils.toParsePlay(vo, new ParsePlayUtils.OnPlayUrlFindListener() {
            public void onError(String error) { errors.add(error); }
            // Origins are logged into errors with an "origin " prefix, so their order can be
            // checked by index.
            public void onFindOrigin(VideoVo v) { errors.add("origin " + v.getPlayUrl()); }
            public void onFindUrl(String url, Map<String, String> map) { found.add(url); headers.add(map); }
        });
        return utils;
    }

    @Test
    public void sniffCatchesTheMediaRequestButNotExcludedOnes() throws Exception {
        // Requests containing "/ad/" must be ignored even when they look like media.
        ParsePlayUtils utils = sniff(page("/ad/", ""));
        request(utils, page);
        request(utils, site + "/static/player.js");
        request(utils, site + "/ad/intro.mp4");
        // The page, the script and the excluded /ad/ mp4 report nothing.
        assertTrue(found.isEmpty());
        request(utils, media);
        // Only the m3u8 request is caught, and its headers combine the request's Referer with the
        // episode's User-Agent.
        assertEquals(Collections.singletonList(media), found);
        assertEquals(page, headers.get(0).get("Referer"));
        assertEquals("test-agent", headers.get(0).get("User-Agent"));
        assertTrue(errors.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sniffTakesAnAddressWithADiscernWord() throws Exception {
        ParsePlayUtils utils = sniff(page("", "getvideo"));
        // The discern word makes an address without a media extension count as found.
        request(utils, site + "/getvideo?id=1");
        assertEquals(Collections.singletonList(site + "/getvideo?id=1"), found);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sniffHandsOnTheOriginBehindAParserFrameEachTime() throws Exception {
        // Addresses containing this marker are handled as parser frames; the loop runs two new
        // sniffs and expects the origin from each, at errors index 0 and then 1.
        GlobalConstants.gurl = "url=http";
        for (int i = 0; i < 2; i++) {
            request(sniff(page("", "")), StubServer.base() + "/jx/?url=http://origin.example/v/" + i + ".html");
            assertEquals("origin http://origin.example/v/" + i + ".html", errors.get(i));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A page in the hidden WebViews (the sniffer's and each parser's) gets no file access through a file URL. */
    @Test
    public void hiddenWebViewsGiveFileUrlsNoFileAccess() throws Exception {
        WebView sniffer = ReflectionHelpers.getField(sniff(page("", "")), "webView");
        // waitForAnswer is false because only the parser's WebView has to exist.
        parse("[{'name':'j','url':'{p}/parser/?url=','parserType':'json','enable':true}]", false);
        // The parsers that JieXiUtils has started, read by reflection.
        List<JieXiWebView> parsers = ReflectionHelpers.getField(JieXiUtils.INSTANCE, "running");
        for (WebView webView : new WebView[]{sniffer, ReflectionHelpers.getField(parsers.get(0), "webView")}) {
            assertFalse(webView.getSettings().getAllowFileAccessFromFileURLs());
            assertFalse(webView.getSettings().getAllowUniversalAccessFromFileURLs());
        }
        // Stops the running parser so it cannot report into a later test.
        JieXiUtils.INSTANCE.stopGet();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void parse(String parsers, boolean waitForAnswer) throws Exception {
        // Gson reads the single-quoted JSON leniently, and {p} becomes the server's base address.
        PlayKey.ParseRes = new Gson().fromJson(parsers.replace("{p}", StubServer.base()),
                new TypeToken<List<ResDataBean>>() {
                }.getType());
        JieXiUtils.INSTANCE.startGet(page("", ""), new JieXiUtils.OnPlayUrlFindListener() {
            public void onFindUrl(String url, Map<String, String> h) { found.add(url); headers.add(h); }
            public void onFail(String error) { errors.add(error); }
        });
        // Waits only when asked, until the first success or failure arrives.
        if (waitForAnswer) PlayerTestSupport.waitFor(() -> !found.isEmpty() || !errors.isEmpty());
    }

    @Test
    public void jsonParserAnswer() throws Exception {
        parse("[{'name':'j','url':'{p}/parser/?url=','parserType':'json','enable':true}]", true);
        assertEquals(Collections.singletonList(media), found);
        assertEquals(page, headers.get(0).get("Referer"));
    }

    @Test
    public void failingParserMovesOnToTheNextOne() throws Exception {
        // The first parser sends page= instead of url= and fails; the second, of type "only", then
        // answers with the media URL.
        parse("[{'name':'bad','url':'{p}/parser/?page=','parserType':'json','enable':true},"
                + "{'name':'o','url':'{p}/parser/only?url=','parserType':'only','enable':true}]", true);
        assertEquals(Collections.singletonList(media), found);
        JieXiUtils.INSTANCE.stopGet();
    }

    @Test
    public void noParserAnswersFailsAfterTheTimeout() throws Exception {
        parse("[{'name':'bad','url':'{p}/parser/only?page=','parserType':'only','enable':true}]", false);
        // Advancing the main looper's clock by 16 seconds runs the pending timeout, which must
        // give exactly one failure and no URL.
        shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.SECONDS);
        assertTrue(found.isEmpty());
        assertEquals(Collections.singletonList("解析超时"), errors);
    }

    @Test
    public void fileExtensionRules() {
        // The extension comes from the path only, lowercased, with the query and fragment ignored:
        // B.M3U8?x=1.mp4#t gives "m3u8".
        assertEquals("m3u8", ParserTool.getFileExt("http://h/a/B.M3U8?x=1.mp4#t"));
        // An address with no path has no extension, and a dot in a directory name does not count.
        assertNull(ParserTool.getFileExt("http://h.example.com"));
        assertNull(ParserTool.getFileExt("http://h.example.com/v.d/play?id=1"));
        assertTrue(ParserTool.isVideoHz("mp4"));
        assertFalse(ParserTool.isVideoHz("html"));
    }
}
