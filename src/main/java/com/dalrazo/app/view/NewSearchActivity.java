/*
 * Runs keyword searches and keeps their history. The typed text, a history chip and a subject
 * passed in the intent all go through search. search trims the keyword, moves it to the front of
 * the stored history, redraws the chips and hands the keyword to the single SearchListFragment
 * inside the pager. The pager stays hidden behind the tips panel until a search runs, and again
 * after the text is cleared. The history list lives in Hawk, so it outlasts the screen.
 */
package com.dalrazo.app.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrazo.app.R;
import com.dalrazo.app.ad.AdUtil;
import com.dalrazo.app.adapter.SearchTabFragmentPagerAdapter;
import com.dalrazo.app.view.online.SearchListFragment;
import com.orhanobut.hawk.Hawk;
import com.yang.flowlayoutlibrary.FlowLayout;

import java.util.ArrayList;

/**
 * Search over every enabled rule source: a keyword typed in, or one of the past keywords (kept in Hawk under
 * HISTORY_KEY, newest first), goes to the results page SearchListFragment.
 */
public class NewSearchActivity extends AppCompatActivity {
    public static final String SUBJECT = "subject";
    static final String HISTORY_KEY = "search_history";
    /**
     * The most keywords kept; entries beyond this count are dropped from the end, where the oldest
     * sit.
     */
    private static final int HISTORY_SIZE = 20;

    @BindView(R.id.back_pre)
    ImageView backPre;
    @BindView(R.id.clear_et)
    Button clearEt;
    @BindView(R.id.clear_history)
    TextView clearHistory;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_history)
    FlowLayout flKeyword;
    @BindView(R.id.list_title)
    TextView listTitle;
    @BindView(R.id.ll_search_layout)
    RelativeLayout llSearchLayout;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.search_now)
    TextView searchNow;
    @BindView(R.id.onlinepager)
    ViewPager searchPager;
    @BindView(R.id.search_tips)
    RelativeLayout searchTips;
    @BindView(R.id.ll_search)
    LinearLayout llContent;

    private Unbinder unbinder;
    private SearchListFragment searchListFragment;

    /** Opens the search for a title picked elsewhere (a catalogue poster) and searches it at once. */
    public static void startForSubject(Context context, String subject) {
        Intent intent = new Intent(context, NewSearchActivity.class);
        intent.putExtra(SUBJECT, subject);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_search);
        unbinder = ButterKnife.bind(this);
        // When AdUtil.getAdShow returns false, the ll_search block is removed from the layout.
        if (!AdUtil.getAdShow(this)) llContent.setVisibility(View.GONE);

        searchListFragment = SearchListFragment.newInstance();
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(searchListFragment);
        searchPager.setAdapter(new SearchTabFragmentPagerAdapter(getSupportFragmentManager(), fragments));

        backPre.setOnClickListener(v -> finish());
        searchNow.setOnClickListener(v -> search(etSearch.getText().toString()));
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action triggers a search; returning false for other
            // actions leaves them to the default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            search(etSearch.getText().toString());
            return true;
        });
        // Clearing the field also hides the results and shows the tips panel again, as before any
        // search.
        clearEt.setOnClickListener(v -> {
            etSearch.setText("");
            searchPager.setVisibility(View.INVISIBLE);
            searchTips.setVisibility(View.VISIBLE);
        });
        clearHistory.setOnClickListener(v -> {
            Hawk.delete(HISTORY_KEY);
            showHistory();
        });
        showHistory();

        String subject = getIntent().getStringExtra(SUBJECT);
        // The results page makes its view when the pager first lays out; the search waits for it.
        if (!TextUtils.isEmpty(subject)) searchPager.post(() -> search(subject));
    }

    private void search(String keyword) {
        keyword = keyword.trim();
        // Blank or whitespace-only input does nothing, so no empty keyword reaches the history.
        if (keyword.isEmpty()) return;
        // Chip taps and intent subjects put their keyword into the field. It is only set when it
        // differs, so text already equal to it is left untouched.
        if (!keyword.equals(etSearch.getText().toString())) etSearch.setText(keyword);
        ArrayList<String> history = Hawk.get(HISTORY_KEY, new ArrayList<>());
        // Removing first and then inserting at 0 keeps each keyword once and moves a repeat to the
        // front: [a, b, c] searched with b becomes [b, a, c]. A 21st entry pushes the oldest off
        // the end.
        history.remove(keyword);
        history.add(0, keyword);
        while (history.size() > HISTORY_SIZE) history.remove(history.size() - 1);
        Hawk.put(HISTORY_KEY, history);
        showHistory();
        searchTips.setVisibility(View.GONE);
        searchPager.setVisibility(View.VISIBLE);
        // The fragment runs the actual search. The pager is made visible first, so its results
        // page is on screen.
        searchListFragment.getSearch(keyword);
    }

    /** One chip per past keyword; a tap searches it again. */
    private void showHistory() {
        ArrayList<String> history = Hawk.get(HISTORY_KEY, new ArrayList<>());
        flKeyword.removeAllViews();
        for (String keyword : history) {
            TextView chip = (TextView) getLayoutInflater().inflate(R.layout.item_search_history, flKeyword, false);
            chip.setText(keyword);
            // Each chip's listener captures its own keyword, so a tap replays exactly that string.
            chip.setOnClickListener(v -> search(keyword));
            flKeyword.addView(chip);
        }
        // The clear button shows only when there is something to clear.
        clearHistory.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings once the activity is torn down.
        unbinder.unbind();
    }
}
