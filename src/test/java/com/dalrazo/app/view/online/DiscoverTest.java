/*
 * Robolectric tests that drive the launcher's discover page over the rule sources the app seeds
 * into its Room database. Each test starts with discover(), which empties the source table,
 * launches MainActivity, waits for the "Version" preference to read 1, and then waits until the
 * page shows the expected number of groups. row() and shown() lay out the window before they read
 * rvFindList's children, so the rows they return are the ones currently shown. One test follows a
 * preview tap and a group tap into ChoiceActivity's paged tabs. The other edits and then deletes a
 * source in SourceEditActivity, handing each result back to the launcher by hand.
 */
package com.dalrazo.app.view.online;

import static com.dalrazo.app.view.online.CatalogueTest.page;
import static com.quararex.playerlib.PlayerTestSupport.layout;
import static com.quararex.playerlib.PlayerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.quararex.com.common.SharePreferencesUtil;
import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.RuleSourceDao;
import app.quararex.com.common.room.data.RuleSourceInfo;

import com.dalrazo.app.MainActivity;
import com.dalrazo.app.R;
import com.dalrazo.app.adapter.ChoiceAdapter;
import com.dalrazo.app.view.SourceEditActivity;
import com.quararex.playerlib.model.CommonVideoVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Discover on the launcher over the sources of the app's config: two of them describe the local site's categories. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    /**
     * The three preview titles each seeded group shows, in order. They are also the whole list of
     * the category page's first tab.
     */
    private static final List<String> FILMS = List.of("星光下的约定", "星际快递", "海底迷城");
    /**
     * The database is an app-wide singleton, so rows left by an earlier test stay unless
     * discover() deletes them.
     */
    private final RuleSourceDao dao = AppDbManager.getInstance(RuntimeEnvironment.getApplication()).ruleSourceDao();
    /**
     * Set by discover(). row(), edit(), back() and shown() all read it, so discover() must run
     * first.
     */
    private MainActivity main;

    /** The launcher after the config's sources are seeded, on its discover page with its groups loaded. */
    private PublicFragment discover(int groups) throws Exception {
        // Every source is removed before launch, so the groups counted afterwards come only from
        // what the launch itself puts in.
        for (RuleSourceInfo source : dao.getAll()) dao.delete(source);
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The test treats the launcher writing 1 under "Version" as the point where seeding is
        // done.
        waitFor(() -> SharePreferencesUtil.getIntSharePreferences(main, "Version", -1) == 1);
        PublicFragment discover = page(main, PublicFragment.class);
        // Both counts must match: the adapter can report its items before the rows are laid out,
        // and shown() only sees rows that exist.
        waitFor(() -> discover.rvFindList.getAdapter().getItemCount() == groups && shown(discover).size() == groups);
        return discover;
    }

    @Test
    public void groupsWithPreviewsOpenTheirCategoriesPaged() throws Exception {
        PublicFragment discover = discover(2);
        // Each entry is the group name followed by the preview list's toString, for example
        // "片库接口[星光下的约定, 星际快递, 海底迷城]".
        assertEquals(List.of("片库网页" + FILMS, "片库接口" + FILMS), shown(discover));

        ((ViewGroup) row(discover, 0).findViewById(R.id.find_previews)).getChildAt(1).performClick();
        // The preview at index 1 is "星际快递", so the detail intent's "movie.data" must carry that
        // title.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(OnlineDetailNewPageActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("movie.data").contains("星际快递"));

        // A tap on the row body, not on a preview, asks for the category page. Robolectric only
        // records that intent, so the activity is built from it on the next line.
        row(discover, 1).performClick();
        ChoiceActivity choice = Robolectric.buildActivity(ChoiceActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        assertEquals("片库接口", choice.toolbar.getTitle().toString());
        assertEquals(2, choice.tabLayout.getTabCount());
        assertEquals("剧集", choice.tabLayout.getTabAt(1).getText().toString());
        // Each tab's page is taken to be a RecyclerView child of the pager, in tab order.
        RecyclerView films = (RecyclerView) choice.viewPager.getChildAt(0);
        // The footer changes to "没有更多了" only once loading has ended, so the names are compared
        // after that.
        waitFor(() -> footer(films).equals("没有更多了"));
        assertEquals(FILMS, names(films));
        choice.tabLayout.getTabAt(1).select();
        RecyclerView series = (RecyclerView) choice.viewPager.getChildAt(1);
        // five a page: the second page comes as the list's end shows, the empty third ends it
        waitFor(() -> footer(series).equals("没有更多了"));
        // The six names are the five of the first page plus the one of the second.
        assertEquals(List.of("星河旅人", "追星少年", "流星雨之夜", "寻星记", "山海之间", "夏日快递员"), names(series));
    }

    @Test
    public void longPressEditsOrDeletesTheSource() throws Exception {
        PublicFragment discover = discover(2);
        // The first find-enabled source is taken to be the first row. Its URL is kept as the key,
        // because the name under it is about to change.
        String url = dao.getAllFindEnabled().get(0).getSourceUrl();
        SourceEditActivity edit = edit(discover);
        ((EditText) edit.findViewById(R.id.source_name)).setText("我的片库");
        edit.findViewById(R.id.source_save).performClick();
        back(edit);
        // The lookup by the unchanged URL shows that the rename updated the existing row and did
        // not add a new one.
        assertEquals("我的片库", dao.getUrl(url).getSourceName());
        // The list refreshes only after back() delivers the result, so the new name is awaited
        // rather than asserted at once.
        waitFor(() -> shown(discover).get(0).equals("我的片库" + FILMS));

        edit = edit(discover);
        edit.findViewById(R.id.source_delete).performClick();
        back(edit);
        // After the delete, no source is left under that URL, and the second group is the only one
        // still shown.
        assertNull(dao.getUrl(url));
        waitFor(() -> shown(discover).size() == 1);
        assertEquals("片库接口" + FILMS, shown(discover).get(0));
    }

    /** The editor that a long press on the first group opens. */
    private SourceEditActivity edit(PublicFragment discover) {
        // A long press starts the editor for a result. That is why the intent is read with
        // getNextStartedActivityForResult, not getNextStartedActivity.
        row(discover, 0).performLongClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SourceEditActivity.class.getName(), started.intent.getComponent().getClassName());
        // The editor is set up but not made visible, which is enough for the clicks the tests
        // make.
        return Robolectric.buildActivity(SourceEditActivity.class, started.intent).setup().get();
    }

    /** Hands the editor's result back to the launcher. */
    private void back(SourceEditActivity edit) {
        // Save and delete must both finish the editor with RESULT_OK. Otherwise the launcher would
        // not be told to reload.
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // receiveResult matches the editor's intent to the request the launcher made and calls its
        // onActivityResult with the editor's code and data.
        shadowOf(main).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    private View row(PublicFragment discover, int i) {
        layout(main.getWindow().getDecorView());
        // The index is a child index. It matches the adapter position only while the list is not
        // scrolled.
        return discover.rvFindList.getChildAt(i);
    }

    /** Each group as shown: its name followed by its previews' titles. */
    private List<String> shown(PublicFragment discover) {
        // Without this layout pass, rows that were just added or changed could be missing or stale
        // among the children.
        layout(main.getWindow().getDecorView());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < discover.rvFindList.getChildCount(); i++) {
            View row = discover.rvFindList.getChildAt(i);
            List<String> previews = new ArrayList<>();
            ViewGroup strip = row.findViewById(R.id.find_previews);
            for (int j = 0; j < strip.getChildCount(); j++)
                previews.add(((TextView) strip.getChildAt(j).findViewById(R.id.itemtitle)).getText().toString());
            // The name and the toString of the preview titles are joined with nothing between
            // them, which is the form the assertions compare against.
            shown.add(((TextView) row.findViewById(R.id.find_group_name)).getText() + previews.toString());
        }
        return shown;
    }

    /** The text of the list's last row, once scrolled to the end. */
    private static String footer(RecyclerView list) {
        // This scrolls to the last adapter item so that the last child is the footer row, if it is
        // there yet.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        View last = list.getChildAt(list.getChildCount() - 1);
        // A last child that is not a TextView gives "", so the waitFor around this call keeps
        // polling.
        return last instanceof TextView ? ((TextView) last).getText().toString() : "";
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // This reads the adapter's data rather than views, so items scrolled out of sight are
        // counted too.
        for (CommonVideoVo vo : ((ChoiceAdapter) list.getAdapter()).getSearchBooks()) names.add(vo.getMovName());
        return names;
    }
}
