/*
 * Tests ChoseSingleTorrentDialog inside the player and shown alone on a blank activity. Inside the
 * player, the episode after a short clip is a .torrent link. torrentNext builds a two-episode
 * title on the stub server, starts PlayerbaseActivity at the first episode and waits for the
 * torrent file list. show() records the listener's info, path and a flag in chose. The
 * GlobalConstants torrent fields are static shared state, which the first test checks are set
 * while playing and emptied after leaving.
 */
package com.quararex.playerlib;

import static com.quararex.playerlib.PlayerTestSupport.values;
import static com.quararex.playerlib.PlayerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.xunlei.downloadlib.XLTaskHelper;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.rule.utils.NetworkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import app.quararex.com.common.GlobalConstants;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TorrentChoiceTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Holds info, path and a flag; the flag shows the listener ran even when info is null.
     */
    private final Object[] chose = new Object[3];

    private BasePopupView show(String url) {
        return new XPopup.Builder(activity).asCustom(new ChoseSingleTorrentDialog(activity, url, (info, path) -> {
            chose[0] = info;
            chose[1] = path;
            chose[2] = true;
        })).show();
    }

    private static void tap(RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        // Gives the 300 ms of looper time after each tap for the check state to update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static boolean checked(RecyclerView list, int row) {
        return ((CheckBox) list.getChildAt(row).findViewById(R.id.check)).isChecked();
    }

    /**
     * The next episode is a .torrent link: its three files are listed, one at a time is checked (never the .txt),
     * the player plays the engine's URL of the chosen file, and leaving the player stops the task, deletes its
     * files and clears the task fields.
     */
    @Test
    public void torrentEpisodePlaysTheChosenFile() throws Exception {
        PlayerbaseActivity player = torrentNext(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.torrent_list);
        waitFor(() -> list.getChildCount() == 3);
        // Row 2 is the .txt file: a tap doesn't check it and its box is disabled.
        tap(list, 2);
        assertFalse(checked(list, 2));
        assertFalse(list.getChildAt(2).findViewById(R.id.check).isEnabled());
        tap(list, 0);
        tap(list, 1);
        assertFalse(checked(list, 0));
        // Checking row 1 after row 0 leaves only row 1 checked, so the choice is single.
        assertTrue(checked(list, 1));
        dialog.findViewById(R.id.torrent_ok).performClick();

        String file = GlobalConstants.XunLeiPath + "/show/ep02.mkv";
        // The expected play URL is http on the local IP address, port 38127, with the chosen
        // file's path under XunLeiPath.
        String url = "http://" + NetworkUtils.getLocalIPAddress().getHostAddress() + ":38127" + file;
        waitFor(() -> url.equals(values(player).getString("online_play_key")));
        assertEquals(1, values(player).getInt("current_play_index"));
        assertEquals(file, GlobalConstants.XunLeifileNamePath);
        long taskId = Long.parseLong(GlobalConstants.XunLeiTid);
        File torrent = new File(GlobalConstants.TMP_TORRENT_FILE_PATH);
        File part = new File(file);
        // The test creates the part file itself so it can check its deletion. mkdirs returns false
        // when the show folder already exists, so that folder must not be there beforehand.
        assertTrue(torrent.isFile() && part.getParentFile().mkdirs() && part.createNewFile());

        player.findViewById(R.id.cover_back).performClick();
        // The engine drops the task info once leaving has stopped the task.
        waitFor(() -> XLTaskHelper.instance().getTaskInfo(taskId) == null);
        assertFalse(part.exists() || torrent.exists());
        // The concatenation equals "" only when all three fields are empty strings; a null would
        // add the text "null".
        assertEquals("", GlobalConstants.XunLeiTid + GlobalConstants.XunLeifileNamePath + GlobalConstants.TMP_TORRENT_FILE_PATH);
    }

    /** The player at an episode of this parse type, a short clip; the next one is a .torrent link, whose file list shows. */
    private PlayerbaseActivity torrentNext(int parseType) {
        // A 3000 ms clip, so the first episode ends and the torrent episode follows soon.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 10));
        String files = StubServer.base() + "/files/";
        VideoVo first = episode("第1集", files + "clip.m3u8", "");
        // Only the first episode gets this parse type; episode() gives the torrent episode type 1.
        first.setParseType(parseType);
        CommonVideoVo movie = new CommonVideoVo();
        movie.setMovName("种子片");
        movie.setNoteUrl(files);
        movie.setGroupVideos(new ArrayList<>(Collections.singletonList(new ArrayList<>(Arrays.asList(
                first, episode("第2集", files + "three.torrent", "磁力"))))));
        Intent intent = new Intent(activity, PlayerbaseActivity.class).putExtra("movie.data", movie)
                .putExtra("curr_videovo", first).putExtra("curr_play_url", first.getPlayUrl());
        PlayerbaseActivity player = Robolectric.buildActivity(PlayerbaseActivity.class, intent).setup().get();
        // Waits until the latest dialog is one holding torrent_list, which is the torrent chooser.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.torrent_list) != null);
        return player;
    }

    /** After an episode parsed with the loading popup (parse type 3), the popup is gone when the torrent's file list shows. */
    @Test
    public void torrentAfterAParsedEpisodeTakesTheLoadingPopupAway() {
        PlayerbaseActivity player = torrentNext(3);
        // Lets any queued dismissal run before the popup is checked.
        shadowOf(Looper.getMainLooper()).idle();
        BasePopupView loading = ReflectionHelpers.getField(ReflectionHelpers.getField(player, "playerPresenter"), "loadingPop");
        assertFalse(loading.isShow());
    }

    private static VideoVo episode(String title, String url, String tag) {
        VideoVo vo = new VideoVo();
        vo.setTitle(title);
        vo.setPlayUrl(url);
        vo.setTag(tag);
        vo.setParseType(1);
        return vo;
    }

    /** With no file checked the listener gets no info; a magnet whose torrent can't be had is reported. */
    @Test
    public void nothingChosenAndMagnetFailure() {
        // The dialog alone, with no player, lists the same three-file torrent.
        BasePopupView dialog = show(StubServer.base() + "/files/three.torrent");
        RecyclerView list = dialog.findViewById(R.id.torrent_list);
        waitFor(() -> list.getChildCount() == 3);
        // Confirming with nothing checked still calls the listener, with null info.
        dialog.findViewById(R.id.torrent_ok).performClick();
        assertEquals(true, chose[2]);
        assertNull(chose[0]);

        BasePopupView magnet = show("magnet:?xt=urn:btih:0123456789abcdef0123456789abcdef01234567");
        TextView status = magnet.findViewById(R.id.torrent_status);
        // Waits for the status text to start with the failure message before checking the state of
        // the OK button.
        waitFor(() -> status.getText().toString().startsWith("种子获取失败"));
        assertFalse(magnet.findViewById(R.id.torrent_ok).isEnabled());
    }
}
