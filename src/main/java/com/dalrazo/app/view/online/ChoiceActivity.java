/*
 * Opens one discover group passed as a Serializable extra, finds its rule source by the group's
 * tag and builds a WebBook for it. The ViewPager holds one RecyclerView per category, built the
 * first time its page is needed and cached in pages. Every request goes into one
 * CompositeDisposable, and onDestroy disposes it, so no result reaches the lists after the screen
 * is gone.
 */
package com.dalrazo.app.view.online;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.quararex.com.common.room.data.RuleSourceInfo;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrazo.app.R;
import com.dalrazo.app.adapter.ChoiceAdapter;
import com.dalrazo.app.domain.MyFindKindGroupBean;
import com.dalrazo.app.view.NewSearchActivity;
import com.dalrazo.app.view.SourceManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.rule.model.content.WebBook;
import com.quararex.playerlib.rule.utils.RxUtils;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A discover group's categories: a tab each, each a paged poster list from the source's find rules
 * (WebBook.findBook). A tap opens the title's detail page, a long press searches its name.
 */
public class ChoiceActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private MyFindKindGroupBean group;
    private WebBook webBook;
    /**
     * One slot per category, filled lazily by instantiateItem and never cleared, so a page keeps
     * its list and loaded items across swipes.
     */
    private View[] pages;

    public static void startThis(Context context, MyFindKindGroupBean group) {
        context.startActivity(new Intent(context, ChoiceActivity.class).putExtra("group", group));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice);
        ButterKnife.bind(this);
        group = (MyFindKindGroupBean) getIntent().getSerializableExtra("group");
        toolbar.setTitle(group.getGroupName());
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        // The group's tag serves as the source URL. getSourceByUrl gives null if no stored source
        // has it, and the tag and the result are both handed to WebBook.
        RuleSourceInfo source = SourceManager.getSourceByUrl(group.getTag());
        webBook = WebBook.getInstance(group.getTag(), source);
        List<MyFindKindGroupBean.FindKindBean> kinds = group.getKinds();
        // Sized from the kinds list, so each position has its own cached page.
        pages = new View[kinds.size()];
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return kinds.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return kinds.get(position).getName();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A cached page is re-added rather than rebuilt, so its first request runs only
                // once per category.
                if (pages[position] == null) pages[position] = page(kinds.get(position).getUrl());
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Only detaches the view from the pager; the cached page and its adapter stay in
                // pages.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        // Builds one tab per page, each titled by getPageTitle with the category name.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /** A category's list: its first page now, each next one when the list's end comes into view. */
    private View page(String url) {
        RecyclerView list = new RecyclerView(this);
        // Three posters per row.
        list.setLayoutManager(new GridLayoutManager(this, 3));
        ChoiceAdapter adapter = new ChoiceAdapter(this);
        // A one-element array serves as a page counter the lambda can change. Page 1 is loaded
        // below, so the first load-more asks for page 2 and the next for page 3.
        int[] page = {1};
        adapter.setLoadMoreListener(() -> load(adapter, url, ++page[0]));
        adapter.setItemClickListener(new ChoiceAdapter.OnItemClickListener() {
            @Override
            public void clickItem(View view, CommonVideoVo vo) {
                // The poster is handed to the detail page as Gson JSON.
                OnlineDetailNewPageActivity.start(ChoiceActivity.this, new Gson().toJson(vo));
            }

            @Override
            public void clickToSearch(View view, CommonVideoVo vo) {
                // A long press opens the search screen with the title's name, which searches it at
                // once.
                NewSearchActivity.startForSubject(ChoiceActivity.this, vo.getMovName());
            }
        });
        list.setAdapter(adapter);
        load(adapter, url, 1);
        return list;
    }

    /** A page that fails or finds nothing ends the list. */
    private void load(ChoiceAdapter adapter, String url, int page) {
        disposables.add(RxUtils.toSimpleSingle(webBook.findBook(url, page)).subscribe(vos -> {
            // Page 1 replaces the list contents and later pages append, so reloading the first
            // page cannot duplicate items.
            if (page == 1) adapter.replaceAll(vos);
            else adapter.addAll(vos);
            // Items are added before finishLoadMore is called, so the adapter already holds the
            // new page when loading ends.
            adapter.finishLoadMore(false);
        }, e -> adapter.finishLoadMore(true)));
    }
}
