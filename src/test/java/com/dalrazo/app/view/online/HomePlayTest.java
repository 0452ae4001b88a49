/*
 * Robolectric tests of the launcher's 播放 tab (HomePlayFragment) against a local StubServer.
 * paste() types a link into the field and clicks play. It returns the activity started at once, or
 * null when the fragment only shows a popup, a chooser or a toast. grid() reads the vlayout
 * DelegateAdapter's sub-adapters by their data: a String is a group title and is recorded as
 * "#title", and a list of WebPluginDataDetail supplies site titles. The shortcut tests put the
 * user's own shortcuts under the Hawk key "findCreate" and the list address under "apiUrl" before
 * open(). delete() reports whether a long press brought up a confirmation.
 */
package com.dalrazo.app.view.online;

import static com.dalrazo.app.view.online.CatalogueTest.page;
import static com.quararex.playerlib.PlayerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.dalrazo.app.MainActivity;
import com.dalrazo.app.R;
import com.dalrazo.app.adapter.home.BaseAdapter;
import com.dalrazo.app.bean.WebPluginData;
import com.dalrazo.app.bean.WebPluginDataDetail;
import com.dalrazo.app.bean.WebPlugins;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.quararex.playerlib.PlayerbaseActivity;
import com.quararex.playerlib.rule.utils.NetworkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.quararex.com.common.GlobalConstants;
import stubs.server.StubServer;

/** The launcher's 播放 tab: a pasted link is played, and the web-plugin site grid with the user's own shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class HomePlayTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own launcher. It is created
     * before the test body runs, so any Hawk values a test sets are written after launch.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();

    private HomePlayFragment open() throws Exception {
        HomePlayFragment play = page(activity, HomePlayFragment.class);
        // open() returns only once the grid has at least one item, whatever the list's load
        // produced.
        waitFor(() -> play.recyclerView.getAdapter().getItemCount() > 0);
        return play;
    }

    private Intent paste(HomePlayFragment play, String link) {
        play.etSearch.setText(link);
        play.btPlay.performClick();
        // null means no activity was started directly by the click.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The grid as shown: "#group" for a title row, then its sites' titles. */
    private static List<String> grid(HomePlayFragment play) {
        // The grid is one DelegateAdapter made of sub-adapters. Each sub-adapter holds either a
        // group title or that group's sites.
        DelegateAdapter adapter = (DelegateAdapter) play.recyclerView.getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getAdaptersCount(); i++) {
            Object data = ((BaseAdapter) adapter.findAdapterByIndex(i)).getData();
            if (data instanceof String) shown.add("#" + data);
            else for (WebPluginDataDetail site : (List<WebPluginDataDetail>) data) shown.add(site.title);
        }
        return shown;
    }

    private static String shown(HomePlayFragment play, int position) {
        // findViewByPosition returns null for a position that is not laid out. That case gives "",
        // which keeps a surrounding waitFor polling.
        TextView view = (TextView) play.recyclerView.getLayoutManager().findViewByPosition(position);
        return view == null ? "" : view.getText().toString();
    }

    @Test
    public void pastedM3u8PlaysSitePageIsParsedOtherLinksAreRefused() throws Exception {
        HomePlayFragment play = open();
        // A direct .m3u8 link is handed straight to the player, with its URL unchanged in
        // "curr_play_url".
        String m3u8 = StubServer.base() + "/files/clip.m3u8";
        Intent player = paste(play, m3u8);
        assertEquals(PlayerbaseActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(m3u8, player.getStringExtra("curr_play_url"));

        // a page of a listed video site (its address names one) is parsed by the config's parsers behind a popup
        assertNull(paste(play, StubServer.base() + "/site/play/1/0/0.html?from=v.qq.com"));
        // The latest dialog is the loading popup shown while the page is parsed.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // What gets played is the media address the stub serves for that page, not the page
        // address itself.
        assertEquals(StubServer.base() + "/site/media/1/0/0.m3u8", shadowOf(activity).getNextStartedActivity().getStringExtra("curr_play_url"));
        // The popup closes only after the player has been started.
        waitFor(() -> !loading.isShowing());

        // A .txt link starts nothing. The expected result is a toast, and the field is cleared.
        assertNull(paste(play, StubServer.base() + "/files/notes.txt"));
        waitFor(() -> "播放类型不匹配，无法播放".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", play.etSearch.getText().toString());
    }

    /** A thunder link to a served .torrent: its files are listed, and the engine's URL of the chosen one is played. */
    @Test
    public void pastedTorrentLinkPlaysTheChosenFile() throws Exception {
        HomePlayFragment play = open();
        String torrent = StubServer.base() + "/files/three.torrent";
        assertNull(paste(play, "thunder://" + Base64.encodeToString(("AA" + torrent + "ZZ").getBytes(), Base64.NO_WRAP)));
        // The chooser appears only after the torrent has been fetched and read, so the test waits
        // for a dialog that contains torrent_list.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.torrent_list) != null);
        Dialog chooser = ShadowDialog.getLatestDialog();
        RecyclerView files = chooser.findViewById(R.id.torrent_list);
        // The torrent lists three files. The one at index 1 is chosen, and the main looper is
        // idled so the selection is recorded before OK is pressed.
        waitFor(() -> files.getChildCount() == 3);
        files.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chooser.findViewById(R.id.torrent_ok).performClick();

        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The URL played is the local engine's address built from the device IP, the given port
        // and XunLeiPath, followed by the chosen file's path.
        assertEquals("http://" + NetworkUtils.getLocalIPAddress().getHostAddress() + ":38127" + GlobalConstants.XunLeiPath + "/show/ep02.mkv",
                shadowOf(activity).getNextStartedActivity().getStringExtra("curr_play_url"));
    }

    @Test
    public void pluginGridShowsTheListsGroupsAndOpensASite() throws Exception {
        HomePlayFragment play = open();
        WebPlugins plugins = new Gson().fromJson(StubServer.data("web1.json")
                .replace("{host}", StubServer.base().substring("http://".length())), WebPlugins.class);
        List<String> expected = new ArrayList<>();
        // Expected order per group: "#name", then each site's title in list order.
        for (WebPluginData group : plugins.webPlugins) {
            expected.add("#" + group.name);
            for (WebPluginDataDetail site : group.data) expected.add(site.title);
        }
        // The size is awaited first, because the list loads asynchronously. The whole list is then
        // compared once.
        waitFor(() -> grid(play).size() == expected.size());
        assertEquals(expected, grid(play));
        // The list's adurl is stored under the Hawk key "adUrl", where the browser later reads it.
        assertEquals(plugins.adurl, Hawk.get("adUrl"));

        // the first group's third site sniffs nothing (snifferType 2): its page opens with type 3
        play.recyclerView.getLayoutManager().findViewByPosition(3).performClick();
        // Position 3 counts the first group's title row at 0, so it is the third site.
        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebPluginActivity.class.getName(), site.getComponent().getClassName());
        assertEquals(plugins.webPlugins.get(0).data.get(2).host, site.getStringExtra("url"));
        // The site's host goes out as "url", and type 3 is what this site's snifferType 2 is
        // expected to produce.
        assertEquals(3, site.getIntExtra("type", 0));
    }

    private static void add(HomePlayFragment play, String url, String name) {
        // flbt opens the input dialog. tv_ensure submits the url and name typed into et_url and
        // et_name.
        play.flbt.performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_url)).setText(url);
        ((EditText) input.findViewById(R.id.et_name)).setText(name);
        input.findViewById(R.id.tv_ensure).performClick();
    }

    /** Long-presses the shown item and answers the confirmation, if one comes; whether one came. */
    private static boolean delete(HomePlayFragment play, int position) throws Exception {
        // The position may not be laid out yet, so the long press waits for its view.
        waitFor(() -> play.recyclerView.getLayoutManager().findViewByPosition(position) != null);
        // The latest alert dialog is remembered. If the long press opens none, the same instance
        // comes back and the method returns false.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        play.recyclerView.getLayoutManager().findViewByPosition(position).performLongClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        if (confirm == before) return false;
        assertEquals("是否删除该收藏", shadowOf(confirm).getMessage().toString());
        // Confirming with the positive button removes the shortcut.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return true;
    }

    /** The user's own shortcuts show when the site list can't be had, and a new one joins them. */
    @Test
    public void shortcutsShowWhenTheSiteListFails() throws Exception {
        // A connection to port 1 on the local host is expected to fail, so the site list cannot be
        // loaded.
        HomePlayFragment play = shortcutsShowWith("http://127.0.0.1:1/");
        add(play, StubServer.base() + "/site/search?wd=&page=1", "另一个");
        // The added shortcut is expected ahead of the stored one, so the most recent addition
        // comes first.
        waitFor(() -> grid(play).equals(Arrays.asList("#我的收藏", "另一个", "我的片库")));
    }

    /** The same when the site list comes empty. */
    @Test
    public void shortcutsShowWhenTheSiteListIsEmpty() throws Exception {
        // This directory is expected to give an empty site list.
        shortcutsShowWith(StubServer.base() + "/files/empty/");
    }

    private HomePlayFragment shortcutsShowWith(String apiUrl) throws Exception {
        // The stored shortcut uses the same fields the site list uses: title, host and
        // snifferType.
        WebPluginDataDetail own = new WebPluginDataDetail();
        own.title = "我的片库";
        own.host = StubServer.base() + "/site/search?wd=&page=1";
        own.snifferType = -1;
        // The list is stored as an ArrayList under "findCreate", the key the fragment's own
        // shortcuts are read from.
        Hawk.put("findCreate", new ArrayList<>(Arrays.asList(own)));
        Hawk.put("apiUrl", apiUrl);
        HomePlayFragment play = open();
        // Only the own group shows: its "#我的收藏" title and the one stored shortcut.
        waitFor(() -> grid(play).equals(Arrays.asList("#我的收藏", "我的片库")));
        return play;
    }

    @Test
    public void shortcutsAreAddedOpenedAndDeleted() throws Exception {
        // With no stored shortcuts the grid starts with the site list's groups, and those are kept
        // as the baseline.
        Hawk.delete("findCreate");
        HomePlayFragment play = open();
        waitFor(() -> grid(play).size() > 1);
        List<String> groups = grid(play);
        // Position 1 is the first site of the first group, since position 0 is its title.
        assertFalse(delete(play, 1)); // the list's own sites can't be deleted

        // A blank url and an empty name give the "不能为空" toast, and the dialog stays open until it
        // is dismissed by hand.
        add(play, " ", "");
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        String url = StubServer.base() + "/site/search?wd=&page=1";
        add(play, url, "我的片库");
        // Appending "0" makes the URL distinct, so both entries are kept.
        add(play, url + "0", "另一个");
        // After valid input the dialog closes by itself.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The own group is placed before the site list's groups.
        List<String> withOwn = new ArrayList<>(Arrays.asList("#我的收藏", "另一个", "我的片库"));
        withOwn.addAll(groups);
        waitFor(() -> grid(play).equals(withOwn));
        assertEquals(2, ((List<?>) Hawk.get("findCreate")).size());

        // Position 0 is "#我的收藏" and 1 is "另一个", so 我的片库 sits at 2.
        waitFor(() -> shown(play, 2).equals("我的片库"));
        play.recyclerView.getLayoutManager().findViewByPosition(2).performClick();
        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals(url, site.getStringExtra("url"));
        // A shortcut added through the dialog opens with type -1.
        assertEquals(-1, site.getIntExtra("type", 0));

        // Position 1 holds "另一个". Deleting it leaves one stored shortcut, which moves up to
        // position 1.
        assertTrue(delete(play, 1));
        withOwn.remove("另一个");
        waitFor(() -> grid(play).equals(withOwn));
        assertEquals(1, ((List<?>) Hawk.get("findCreate")).size());
        waitFor(() -> shown(play, 1).equals("我的片库"));
        assertTrue(delete(play, 1));
        // Once the last shortcut is deleted, the own group vanishes and the "findCreate" key is
        // removed rather than left as an empty list.
        waitFor(() -> grid(play).equals(groups));
        assertFalse(Hawk.contains("findCreate"));
    }
}
