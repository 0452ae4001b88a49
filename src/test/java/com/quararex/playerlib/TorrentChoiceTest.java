package com.quararex.playerlib;

import static com.quararex.playerlib.dlna.DLNATest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.xunlei.downloadlib.parameter.TorrentInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import app.quararex.com.common.GlobalConstants;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TorrentChoiceTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static boolean checked(RecyclerView list, int row) {
        return ((CheckBox) list.getChildAt(row).findViewById(R.id.check)).isChecked();
    }

    /** A .torrent link's three files are listed; one at a time is checked, never the .txt; its local URL comes back. */
    @Test
    public void chooseOneFileOfTorrentLink() {
        BasePopupView dialog = show(StubServer.base() + "/files/three.torrent");
        RecyclerView list = dialog.findViewById(R.id.torrent_list);
        waitFor(() -> list.getChildCount() == 3);
        tap(list, 2);
        assertFalse(checked(list, 2));
        assertFalse(list.getChildAt(2).findViewById(R.id.check).isEnabled());
        tap(list, 0);
        tap(list, 1);
        assertFalse(checked(list, 0));
        assertTrue(checked(list, 1));
        dialog.findViewById(R.id.torrent_ok).performClick();

        TorrentInfo info = (TorrentInfo) chose[0];
        String torrentPath = (String) chose[1];
        assertTrue(new File(torrentPath).isFile());
        String saveDir = activity.getCacheDir() + "/xunlei";
        String url = DownLoadPresenter.addTorrentTask(torrentPath, saveDir, info);
        assertEquals("http://127.0.0.1:38127" + saveDir + "/show/ep02.mkv", url);
        assertEquals(saveDir + "/show/ep02.mkv", GlobalConstants.XunLeifileNamePath);
        assertEquals(torrentPath, GlobalConstants.TMP_TORRENT_FILE_PATH);
        assertNotNull(GlobalConstants.XunLeiTid);
    }

    /** With no file checked the listener gets no info; a magnet whose torrent can't be had is reported. */
    @Test
    public void nothingChosenAndMagnetFailure() {
        BasePopupView dialog = show(StubServer.base() + "/files/three.torrent");
        RecyclerView list = dialog.findViewById(R.id.torrent_list);
        waitFor(() -> list.getChildCount() == 3);
        dialog.findViewById(R.id.torrent_ok).performClick();
        assertEquals(true, chose[2]);
        assertNull(chose[0]);

        BasePopupView magnet = show("magnet:?xt=urn:btih:0123456789abcdef0123456789abcdef01234567");
        TextView status = magnet.findViewById(R.id.torrent_status);
        waitFor(() -> status.getText().toString().startsWith("种子获取失败"));
        assertFalse(magnet.findViewById(R.id.torrent_ok).isEnabled());
    }
}
