/*
 * Receives search results one by one from SearchViewModel and keeps two lists. allVos takes every
 * result, while infos, which backs the result adapter, takes a new result at once only while no
 * tab is selected. Each result with a new origin tag adds a tab, kept in descending weight order,
 * and choosing a tab rebuilds infos from allVos. getSearch resets lists and tabs before handing
 * the shared listener to the view model. After each result, and on any error, the state listener
 * gets the current number of results.
 */
package com.dalrazo.app.view.online;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quararex.playerlib.model.CommonVideoVo;
import com.dalrazo.app.R;
import com.dalrazo.app.adapter.OnlineSearchResultAdapter;
import com.dalrazo.app.search.SearchTab;
import com.dalrazo.app.search.SearchTabViewBinder;
import com.dalrazo.app.viewmodel.SearchViewModel;
import com.dalrazo.app.viewmodel.iEngine.RuleEngine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Shows streamed search results. Above them sits a tab strip (sx) with one tab per origin tag,
 * which filters the list. infos is what is displayed; allVos holds every result of the current
 * search.
 */
public class SearchListFragment extends Fragment {

    @BindView(R.id.rvlist)
    RecyclerView rvlist;
    @BindView(R.id.sx)
    RecyclerView sx;

    public OnlineSearchResultAdapter adapter;
    private ArrayList<CommonVideoVo> infos = new ArrayList<>();
    private Unbinder unbinder;
    private SearchViewModel searchViewModel;
    /**
     * Kept in arrival order and never sorted; it is the source every filter copies from, and its
     * size is the count reported to the listener.
     */
    private ArrayList<CommonVideoVo> allVos;
    LinearLayoutManager layoutManager;
    private OnSearchStateListener searchStateListener;
    private MultiTypeAdapter lineAdapter;
    /**
     * tabItemVos is the very list the tab adapter displays, so each change to it needs a notify
     * call; tabTexts holds the same tags to detect duplicates quickly.
     */
    private ArrayList<SearchTab> tabItemVos;
    private ArrayList<String> tabTexts;

    public void setOnSearchListener(OnSearchStateListener onSearchListener) {
        searchStateListener = onSearchListener;
    }

    public interface OnSearchStateListener{
        void onDone(int count);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_movie_list_layout, container, false);
        // The Unbinder is kept so onDestroy can null the bound views.
        unbinder = ButterKnife.bind(this, view);
        // initView has to run after binding because it configures sx and rvlist directly.
        initView();
        initData();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public static SearchListFragment newInstance(){
        return new SearchListFragment();
    }

    private void initView(){
        lineAdapter = new MultiTypeAdapter();
        lineAdapter.register(SearchTab.class, new SearchTabViewBinder());
        tabItemVos = new ArrayList<>();
        allVos = new ArrayList<>();
        tabTexts = new ArrayList<>();
        LinearLayoutManager tabLayoutManager = new LinearLayoutManager(getContext());
        tabLayoutManager.setOrientation(RecyclerView.VERTICAL);
        sx.setLayoutManager(tabLayoutManager);
        // The tab adapter is given tabItemVos itself, not a copy, so later adds and sorts on that
        // list are what it shows.
        lineAdapter.setItems(tabItemVos);
        sx.setAdapter(lineAdapter);
        searchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        // The result adapter is built over infos, so changes to infos show up only through the
        // notify calls made after them.
        adapter = new OnlineSearchResultAdapter(getContext(), infos);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvlist.setLayoutManager(layoutManager);
        rvlist.setAdapter(adapter);
        // An error also ends the wait for the caller: it receives how many results arrived before
        // the failure.
        searchViewModel.getError().observe(getViewLifecycleOwner(), s -> {
            if (searchStateListener!=null)searchStateListener.onDone(allVos.size());
        });

    }

    private void initData(){

    }

    public void clear(){
    }


    /**
     * One listener instance is kept in a field and passed to the view model on every getSearch.
     */
    private  final SearchViewModel.OnSearchListener onSearchListener = new SearchViewModel.OnSearchListener() {
        @Override
        public void onResponse(CommonVideoVo response) {
            if (infos!=null){
                // With a tab selected, the new result is stored in allVos but not shown, so the
                // filtered view keeps only that tab's items.
                if (!checkTabSelected()){
                    infos.add(response);
                    // Sorts descending by weight: with o1 of weight 3 and o2 of weight 7, t is 4,
                    // the comparator returns 1 and the weight-7 item comes first. Collections.sort
                    // is stable, so equal weights keep their arrival order.
                    Collections.sort(infos, new Comparator<CommonVideoVo>() {
                        @Override
                        public int compare(CommonVideoVo o1, CommonVideoVo o2) {
                            int t = o2.weight - o1.weight;
                            if (t > 0) return 1;
                            else if (t < 0) return -1;
                            return 0;
                        }
                    });
                    // The position after sorting is looked up so the insertion animates at the
                    // right row.
                    int position = infos.indexOf(response);
                    adapter.notifyItemInserted(position);
                    // New high-weight results may land at the top, so the list is scrolled there
                    // to keep them in view.
                    layoutManager.scrollToPosition(0);
                }
                allVos.add(response);
                checkItemVo(response);
            }
            if (searchStateListener!=null) {
                searchStateListener.onDone(allVos.size());
            }
        }
    };

    /**
     * Reports whether any tab in the strip is marked selected; false when the tab adapter has not
     * been created.
     */
    private boolean checkTabSelected(){
        if (lineAdapter != null){
            for (Object item : lineAdapter.getItems()){
                if ((item instanceof SearchTab) && ((SearchTab) item).selected){
                    return true;
                }
            }
        }
        return false;
    }

    private void checkItemVo(CommonVideoVo vo){
        // sx is null once the views are unbound, so results arriving after that only update the
        // lists.
        if (sx == null) return;
        // One tab per origin tag. Only the first result of a tag goes into the tab's own list, and
        // its weight sets the tab's order. Filtering reads allVos instead.
        if (!tabTexts.contains(vo.getOriginTag())){
            if (!sx.isShown()) sx.setVisibility(View.VISIBLE);
            // The tab's callback hands the tapped tab to filterByTab, which reads its selected
            // flag to decide between filtering and showing everything.
            SearchTab tabItem = new SearchTab(vo.weight, vo.getOriginTag(), false, selectedTab -> {
                filterByTab(selectedTab);
            });
            tabItem.getVos().add(vo);
            tabTexts.add(vo.getOriginTag());
            tabItemVos.add(tabItem);

            // 按权重降序排序
            Collections.sort(tabItemVos, new Comparator<SearchTab>() {
                @Override
                public int compare(SearchTab o1, SearchTab o2) {
                    int t = o2.weight - o1.weight;
                    if (t > 0) return 1;
                    else if (t < 0) return -1;
                    return 0;
                }
            });
            // The new tab is located after the sort so its insertion is announced at its sorted
            // place.
            int position = tabItemVos.indexOf(tabItem);
            lineAdapter.notifyItemInserted(position);

        }
    }

    /**
     * For a selected tab, every other tab is deselected and infos gets the results of allVos whose
     * origin tag equals the tab's, in allVos order. With allVos tagged A, B, A and tab A selected,
     * infos ends up with the two A results.
     */
    private void filterByTab(SearchTab tab){
        infos.clear();
        if (tab.selected){
            for (Object item : lineAdapter.getItems()){
                if (item instanceof SearchTab){
                    SearchTab otherTab = (SearchTab) item;
                    if (!otherTab.tag.equals(tab.tag)){
                        otherTab.selected = false;
                    }
                }
            }
            lineAdapter.notifyDataSetChanged();
            for (CommonVideoVo vo : allVos){
                if (vo.getOriginTag().equals(tab.tag)){
                    infos.add(vo);
                    adapter.notifyItemInserted(infos.size()-1);
                }
            }
        }
        if (adapter != null) {
            // An empty infos means the tab was deselected or had no matches, and then the whole
            // unfiltered set is shown again.
            if (infos.size() == 0){
                infos.addAll(allVos);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // RuleEngine.onClose is posted to the current thread's message loop, so it runs after
        // onDestroy has returned.
        new Handler().post(RuleEngine::onClose);
        unbinder.unbind();
    }

    public void getSearch(String keywords) {
        // Before initView has created the view model this call does nothing.
        if (searchViewModel != null){
            infos.clear();
            allVos.clear();
            tabTexts.clear();
            tabItemVos.clear();
            // Both adapters are told about the cleared lists before the new search can start
            // adding rows.
            lineAdapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
            searchViewModel.getSearchByKey(keywords,onSearchListener);
        }
    }

}
