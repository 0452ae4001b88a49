package com.dalrazo.app.view;

import static com.quararex.playerlib.PlayerTestSupport.layout;
import static com.quararex.playerlib.PlayerTestSupport.searchFromLauncher;
import static com.quararex.playerlib.PlayerTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrazo.app.R;
import com.dalrazo.app.adapter.OnlineSearchResultAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** A search from the launcher over the rule sources of the app's config (two describe the local video site). */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

    @Test
    public void searchShowsOneTabPerSourceAndATabFiltersTheList() throws Exception {
        NewSearchActivity search = searchFromLauncher("快递");
        RecyclerView tabs = search.findViewById(R.id.sx), list = search.findViewById(R.id.rvlist);
        OnlineSearchResultAdapter results = (OnlineSearchResultAdapter) list.getAdapter();
        // two titles of the site hold the keyword, and each of its two rule sources finds both
        waitFor(() -> results.getItemCount() == 4);
        assertEquals(2, tabs.getAdapter().getItemCount());
        assertEquals(1, search.flKeyword.getChildCount());
        assertEquals("快递", ((TextView) search.flKeyword.getChildAt(0)).getText().toString());

        assertEquals(Set.of("来源：片库网页", "来源：片库接口"), origins(search, list));
        TextView first = (TextView) tabs.getLayoutManager().findViewByPosition(0);
        first.performClick();
        assertEquals(2, results.getItemCount());
        assertEquals(Set.of("来源：" + first.getText()), origins(search, list));
        first.performClick();
        assertEquals(4, results.getItemCount());
    }

    /** The sources named by the result rows shown. */
    private static Set<String> origins(NewSearchActivity search, RecyclerView list) {
        layout(search.getWindow().getDecorView());
        Set<String> origins = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++)
            origins.add(((TextView) list.getChildAt(i).findViewById(R.id.vod_origin)).getText().toString());
        return origins;
    }
}
