/*
 * Drives the favourites screen end to end. The favourites table is emptied, then two FavorInfo
 * rows are written straight through FavorDao. MainActivity's 我的收藏 link opens FavorActivity from
 * the intent it started, and the RecyclerView is checked for order, for a tap and for long
 * presses. keep builds each row's data as JSON and returns it, so the tap's extra can be compared
 * with it exactly. Each removal is confirmed through the AlertDialog's positive button, and the
 * main looper is idled before the final empty-table check.
 */
package com.dalrazo.app.view;

import static com.quararex.playerlib.PlayerTestSupport.hold;
import static com.quararex.playerlib.PlayerTestSupport.rowTitle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.FavorDao;
import app.quararex.com.common.room.data.FavorInfo;

import com.dalrazo.app.AppStartTest;
import com.dalrazo.app.MainActivity;
import com.dalrazo.app.R;
import com.dalrazo.app.view.online.OnlineDetailNewPageActivity;
import com.google.gson.Gson;
import com.quararex.playerlib.model.CommonVideoVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The favourites the detail page keeps (the launcher's link): listed newest first, a tap opens the detail page, a long press removes. */
@RunWith(RobolectricTestRunner.class)
public class FavorActivityTest {

    @Test
    public void favouritesListOpenAndRemove() {
        FavorDao dao = AppDbManager.getInstance(RuntimeEnvironment.getApplication()).favorDao();
        // Rows left by other tests would shift the positions and counts checked below, so the
        // table is emptied first.
        for (FavorInfo row : dao.getAll()) dao.delete(row);
        String first = keep(dao, "星河旅人");
        keep(dao, "追星少年");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStartTest.clickLink(main, "我的收藏");
        FavorActivity activity = Robolectric.buildActivity(FavorActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_favor_list);
        // The title kept last comes first: 追星少年 was kept after 星河旅人.
        assertEquals("追星少年", rowTitle(list, 0));
        assertEquals("星河旅人", rowTitle(list, 1));

        list.getChildAt(1).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnlineDetailNewPageActivity.class.getName(), open.getComponent().getClassName());
        // Row 1 holds the first kept title, so the extra must equal the JSON that keep returned
        // for it.
        assertEquals(first, open.getStringExtra("movie.data"));

        hold(list.getChildAt(0));
        assertNull(shadowOf(activity).getNextStartedActivity()); // the long press opens nothing
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the first removal only 星河旅人 is left, now at position 0.
        assertEquals("星河旅人", rowTitle(list, 0));
        list.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The last removal settles only once queued main-looper work has run, so the table count
        // and the list's GONE state are checked after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, dao.getAll().size());
        assertEquals(View.GONE, list.getVisibility());
    }

    /** Saves the title as the detail page's favourite toggle does; returns its data. */
    private static String keep(FavorDao dao, String name) {
        CommonVideoVo vo = new CommonVideoVo();
        vo.setMovName(name);
        vo.setOriginTag("本地站");
        FavorInfo info = new FavorInfo();
        info.setMovieData(new Gson().toJson(vo));
        // The urlMd5 column here is simply the name followed by the origin tag, which differs for
        // each title kept by this test.
        info.setUrlMd5(name + vo.getOriginTag());
        info.setMovieType(1);
        dao.insert(info);
        return info.getMovieData();
    }
}
