/*
 * Robolectric tests of WebPluginActivity, the site browser. Each test starts it from the intent
 * the 播放 tab's "片库播放" shortcut sends. Robolectric's WebView shadow loads nothing, so the tests
 * call the page's WebViewClient and WebChromeClient callbacks themselves, with requests built by
 * PlayerTestSupport.request. The activity holds two web views: webview, which shows the page, and
 * VideoWebView, which fetches pages to find media. What the sniffer finds shows in the ll_xiutan
 * bar and is played in PlayerbaseActivity. The tests also cover ad blocking, cookies passed with
 * sniffed media, thunder links, the offline error view, and bookmarks stored under the Hawk key
 * "tipLike".
 */
package com.dalrazo.app.view.online;

import static com.quararex.playerlib.PlayerTestSupport.layout;
import static com.quararex.playerlib.PlayerTestSupport.player;
import static com.quararex.playerlib.PlayerTestSupport.waitFor;
import static com.quararex.playerlib.PlayerTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrazo.app.MainActivity;
import com.dalrazo.app.R;
import com.dalrazo.app.bean.WebTipLike;
import com.dalrazo.app.view.widget.VideoWebView;
import com.kk.taurus.playerbase.player.IPlayer;
import com.orhanobut.hawk.Hawk;
import com.quararex.playerlib.PlayerTestSupport;
import com.quararex.playerlib.PlayerbaseActivity;
import com.quararex.playerlib.model.VideoVo;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer;

/** The site browser, opened from the launcher's site list: a page's video is sniffed into the bar and played, ad hosts are blocked, pages are bookmarked. */
@RunWith(RobolectricTestRunner.class)
public class WebPluginTest {
    /**
     * The site's base comes from the "host.site" system property. The shortcut has to point at
     * exactly this page.
     */
    private final String page = System.getProperty("host.site") + "/play/1/0/0.html";

    /** The browser's start as the launcher's 播放 tab gives it: a tap on the site list's "片库播放" shortcut. */
    private Intent shortcut() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        HomePlayFragment play = CatalogueTest.page(main, HomePlayFragment.class);
        // The view that waitFor hands back, the grid item titled "片库播放", is clicked.
        waitFor(() -> withText(play.recyclerView, "片库播放")).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // URL and type are checked together: the shortcut must open this page with type 1.
        assertEquals(Arrays.asList(page, 1), Arrays.asList(intent.getStringExtra("url"), intent.getIntExtra("type", 0)));
        return intent;
    }

    private WebPluginActivity open() throws Exception {
        WebPluginActivity activity = Robolectric.buildActivity(WebPluginActivity.class, shortcut()).setup().get();
        // The WebView shadow loads nothing: the page client hears of the start as a WebView tells it.
        WebView web = activity.findViewById(R.id.webview);
        // The favicon argument is null, as it is for a page that has none.
        shadowOf(web).getWebViewClient().onPageStarted(web, page, null);
        return activity;
    }

    /** A GET request as the WebView hands it to its client. */
    private static WebResourceResponse request(WebView view, String url, String accept) {
        // Only an Accept header is passed. The tests rely on it to tell a page fetch from a media
        // fetch.
        return shadowOf(view).getWebViewClient().shouldInterceptRequest(view,
                PlayerTestSupport.request(url, false, Collections.singletonMap("Accept", accept)));
    }

    @Test
    public void videoOfAPageIsSniffedAndPlays() throws Exception {
        WebPluginActivity activity = open();
        VideoWebView sniffer = activity.findViewById(R.id.video_webview);
        // The sniffer is expected to load the same page the browser opened.
        assertEquals(page, shadowOf(sniffer).getLastLoadedUrl());

        // The sniffer fetches the page itself and injects its scripts; the page's video asks for its media.
        WebResourceResponse html = request(sniffer, page, "text/html");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = html.getData();
        // Reads one byte at a time until read() returns -1 at the end of the stream.
        for (int b; (b = in.read()) >= 0; ) body.write(b);
        String source = body.toString("UTF-8");
        assertTrue(source.contains("mSnifferWeb.addVideoSrc"));
        // The media address is the src of the page's first video element.
        String media = Jsoup.parse(source).selectFirst("video").attr("src");
        // The requests follow the order a page makes them: its player script first, then the
        // media.
        request(sniffer, page.replace("0.html", "player.js"), "*/*");
        request(sniffer, media, "*/*");

        View bar = activity.findViewById(R.id.ll_xiutan);
        // The bar shows only once the media request has been seen, and it shows that media
        // address.
        waitFor(() -> bar.getVisibility() == View.VISIBLE);
        assertEquals(media, ((TextView) activity.findViewById(R.id.tvxiutan)).getText().toString());

        activity.findViewById(R.id.ivxiutanPlay).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerbaseActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(media, play.getStringExtra("curr_play_url"));
        // Parse type 2 marks a sniffed address.
        assertEquals(2, ((VideoVo) play.getSerializableExtra("curr_videovo")).getParseType());

        // Robolectric's media player shadow gets a duration of 600000 ms and a preparation delay
        // of 10 ms, so the player can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(600000, 10));
        PlayerbaseActivity player = Robolectric.buildActivity(PlayerbaseActivity.class, play).setup().get();
        waitFor(() -> player(player).getState() == IPlayer.STATE_STARTED);
    }

    @Test
    public void adHostsAreBlocked() throws Exception {
        WebPluginActivity activity = open();
        WebView web = activity.findViewById(R.id.webview);
        // The page WebView refuses mixed content outright.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // The asset's host list is read in the background; the site list's ad addresses are stored at its load.
        WebResourceResponse blocked = waitFor(() -> request(web, "http://adserver.example.net/banner.js", "*/*"));
        // A blocked host gets a response with an empty body instead of the real file.
        assertEquals(0, blocked.getData().available());
        // An address under the site list's ad URL is also answered by the client rather than
        // passed through.
        assertNotNull(request(web, StubServer.base() + "/ads/pre.js", "*/*"));
        // null lets the WebView load the site's own script normally.
        assertNull(request(web, page.replace("0.html", "player.js"), "*/*"));
        WebViewClient client = shadowOf(web).getWebViewClient();
        // true means navigation to an ad host is stopped.
        assertTrue(client.shouldOverrideUrlLoading(web,
                PlayerTestSupport.request("http://ads.example.com/land.html", true, Collections.emptyMap())));

        // The sniffer skips ad media.
        VideoWebView sniffer = activity.findViewById(R.id.video_webview);
        // The sniffer's response to ad media is awaited, and the looper is then idled, so any
        // update it posted has run before the bar is checked.
        waitFor(() -> request(sniffer, "http://ads.example.com/pre.mp4", "*/*"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_xiutan).getVisibility());
    }

    /** A site's cookie is kept as it sets it, and goes with the media the sniffer finds on the WebView's own thread. */
    @Test
    public void cookiesOfASiteGoWithItsSniffedMedia() throws Exception {
        WebPluginActivity activity = open();
        VideoWebView sniffer = activity.findViewById(R.id.video_webview);
        String site = System.getProperty("host.site");
        // The stub's search page sets last_wd from the wd query, so wd=abc should be kept as
        // "last_wd=abc".
        request(sniffer, site + "/search?wd=abc", "text/html");
        assertEquals("last_wd=abc", CookieManager.getInstance().getCookie(site + "/search"));

        String media = site + "/media/1/0/0.m3u8";
        // WebView calls shouldInterceptRequest off the main thread, so the media request is made
        // from a new thread and joined before the check.
        Thread io = new Thread(() -> request(sniffer, media, "*/*"));
        io.start();
        io.join();
        // The private videoUrl field maps each sniffed media address to the headers sent with it.
        Map<String, Map<String, String>> sniffed = ReflectionHelpers.getField(sniffer, "videoUrl");
        assertEquals("last_wd=abc", sniffed.get(media).get("Cookie"));
    }

    /** A page's thunder link reaches the torrent chooser as the page gives it (its base64 keeps its case). */
    @Test
    public void thunderLinkOfAPageOpensTheTorrentChooser() throws Exception {
        WebPluginActivity activity = open();
        WebView web = activity.findViewById(R.id.webview);
        String link = "thunder://" + Base64.encodeToString(("AA" + StubServer.base() + "/files/three.torrent" + "ZZ").getBytes(), Base64.NO_WRAP);
        // true means the client handles the link itself instead of navigating to it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, PlayerTestSupport.request(link, true, Collections.emptyMap())));
        // The chooser appears asynchronously, so the test waits for a dialog that contains
        // torrent_list and then for its three files.
        RecyclerView files = waitFor(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.torrent_list));
        waitFor(() -> files.getChildCount() == 3);
        // a page's link that names the app's marker but no ftp address is an ordinary link
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                PlayerTestSupport.request(StubServer.base() + "/jp.app?id=1", true, Collections.emptyMap())));
    }

    /** Started with no network, the browser shows its error view; its forward button then does nothing. */
    @Test
    public void forwardWithNothingLoadedStays() throws Exception {
        Intent intent = shortcut();
        // The network is removed only after shortcut() has run, so the launcher starts online and
        // only the browser starts without a network.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WebPluginActivity activity = Robolectric.buildActivity(WebPluginActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.LLError).getVisibility());
        activity.findViewById(R.id.fl_next).performClick();
        // A null URL shows that the forward button loaded nothing.
        assertNull(((WebView) activity.findViewById(R.id.webview)).getUrl());
    }

    @Test
    public void bookmarkIsSavedListedReopenedAndDeleted() throws Exception {
        // Bookmarks are cleared so the saved count starts from zero.
        Hawk.delete("tipLike");
        WebPluginActivity activity = open();
        WebView web = activity.findViewById(R.id.webview);
        // The page title is delivered as the WebView would deliver it, and the bookmark takes it
        // as its title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "星河旅人");

        activity.findViewById(R.id.fl_more).performClick();
        // The first tap saves the bookmark. The second tap on the same page gives the
        // "该页面已存在书签列表中" toast and saves nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_tip).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_tip).performClick();
        assertEquals("该页面已存在书签列表中", ShadowToast.getTextOfLatestToast());
        List<WebTipLike> saved = Hawk.get("tipLike");
        assertEquals(1, saved.size());
        // ll_tips in the same menu opens the bookmark list.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_tips).performClick();
        Intent tips = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebTipLikesActivity.class.getName(), tips.getComponent().getClassName());

        WebTipLikesActivity list = Robolectric.buildActivity(WebTipLikesActivity.class, tips).setup().get();
        RecyclerView rows = list.findViewById(R.id.data_RecyclerView);
        View row = row(rows);
        assertEquals(Arrays.asList("星河旅人", page), Arrays.asList(
                ((TextView) row.findViewById(R.id.title)).getText().toString(),
                ((TextView) row.findViewById(R.id.title_sub)).getText().toString()));
        // A bookmark reopens the browser on its page with type 1.
        row.performClick();
        Intent reopen = shadowOf(list).getNextStartedActivity();
        assertEquals(WebPluginActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals(page, reopen.getStringExtra("url"));
        assertEquals(1, reopen.getIntExtra("type", 0));

        // A long press asks for confirmation, and the positive button deletes the bookmark. After
        // the looper is idled, the store and the adapter are both empty.
        row.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((List<?>) Hawk.get("tipLike")).size());
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    private static View row(RecyclerView list) {
        // The list's data can arrive through posted work, so the looper is idled before layout and
        // before the first row is read.
        shadowOf(Looper.getMainLooper()).idle();
        layout(list);
        return list.getChildAt(0);
    }
}
