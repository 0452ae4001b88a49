/*
 * Shows a filterable, paged grid of videos. Rows of horizontal tab lists, four sort tabs and a
 * score-range popup each set one request field, reset the page index to 0 and start a
 * pull-to-refresh. The refresh listener calls refreshData, which packs the fields into an ordered
 * parameter list and asks CategoryPresenter for that page. The presenter's IView callbacks replace
 * or extend videoVos and end the refresh or load-more state. Load-more raises index by one, and
 * the callbacks step it back on an empty page.
 */
package com.dalrazo.app.view.online;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quararex.com.common.SharePreferencesUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.classic.common.MultipleStatusView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quararex.playerlib.model.CommonVideoVo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalrazo.app.R;
import com.dalrazo.app.adapter.CateTabAdapter;
import com.dalrazo.app.adapter.CategoryAdapter;
import com.dalrazo.app.adapter.category.FiveTabSectionn;
import com.dalrazo.app.adapter.category.FiveTabSectionnViewBinder;
import com.dalrazo.app.adapter.category.InnerSectionViewBinder;
import com.dalrazo.app.adapter.category.InnerSectionn;
import com.dalrazo.app.presenter.CategoryPresenter;
import com.dalrazo.app.utils.NetworkUtils;
import com.dalrazo.app.view.widget.ScoreSettingPop;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

public class CategoryFragment extends Fragment {
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.area_cat_tab)
    RecyclerView areaCatTab;
    @BindView(R.id.cate_list)
    RecyclerView cateList;
    @BindView(R.id.pull_refresh)
    SmartRefreshLayout pullRefresh;
    @BindView(R.id.statusView)
    MultipleStatusView statusView;
    @BindView(R.id.inner_cat_tab)
    RecyclerView innerCatTab;
    @BindView(R.id.main_cat_tab)
    RecyclerView mainCatTab;
    @BindView(R.id.request_tv)
    TextView requestTv;
    @BindView(R.id.scoresort)
    TextView scoresort;
    @BindView(R.id.tab_sort_R)
    TextView tabSortR;
    @BindView(R.id.tab_sort_S)
    TextView tabSortS;
    @BindView(R.id.tab_sort_T)
    TextView tabSortT;
    @BindView(R.id.tab_sort_U)
    TextView tabSortU;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.type_cat_tab)
    RecyclerView typeCatTab;
    @BindView(R.id.year_cat_tab)
    RecyclerView yearCatTab;
    Unbinder unbinder;
    /**
     * Each tab array holds its catch-all label at position 0. The tab callbacks turn position 0
     * into an empty filter instead of sending that label's text.
     */
    String[] areaTabMov = new String[]{"全部", "中国大陆", "美国", "中国香港", "中国台湾", "英国", "日本", "泰国", "韩国", "法国", "德国", "西班牙", "加拿大", "意大利", "印度", "俄罗斯", "伊朗", "澳大利亚", "爱尔兰", "瑞典", "巴西", "丹麦"};
    String[] categoryTab = new String[]{"全部", "经典", "青春", "文艺"};
    String[] mainTab = new String[]{"全部", "电影", "电视剧", "动漫", "综艺", "纪录片", "短片"};
    String[] typeTabMv = new String[]{"全部", "剧情", "喜剧", "动作", "爱情", "科幻", "动画", "悬疑", "惊悚", "恐怖", "犯罪", "同性", "音乐", "歌舞", "传记", "历史", "战争", "西部", "奇幻", "冒险", "灾难", "武侠", "情色"};
    String[] yearTab = new String[]{"全部", "2021", "2020", "2019", "2010年代", "2000年代", "90年代", "80年代", "70年代", "60年代", "更早"};
    /**
     * yearTab and yearTabReal are parallel arrays of 11 entries each. A tap on a yearTab position
     * sends the range string at the same position, so position 4 sends "2010,2019" and position 0
     * sends an empty string.
     */
    String[] yearTabReal = new String[]{"", "2021,2021", "2020,2020", "2019,2019", "2010,2019", "2000,2010", "1990,1999", "1980,1990", "1970,1979", "1960,1969", "1,1969"};
    /**
     * Zero-based page number sent with every request. Any filter change or pull-to-refresh sets it
     * back to 0.
     */
    private int index;
    /**
     * The request fields are set in initData: sort "U", score "0,10", and empty strings for the
     * rest. An empty string means that filter is not applied.
     */
    private String requestSortType;
    private String requestScoreRange;
    private String requestMain;
    private String requestType;
    private String requestArea;
    private String requestYear;
    /**
     * Backing list for the grid adapter. The presenter callbacks clear or extend it in place and
     * then notify the adapter.
     */
    public ArrayList<CommonVideoVo> videoVos;
    /**
     * Items of the custom-tag row. Tags are always inserted at size - 1, so the InnerSectionn add
     * item stays last.
     */
    public ArrayList<Object> inners;
    public MultiTypeAdapter innerFiveAdapter;
    private CateTabAdapter typeTwoTabAdapter;
    private CategoryPresenter presenter;
    private ScoreSettingPop settingPop;
    private CateTabAdapter areaThreeTabAdapter;
    private CateTabAdapter yearFourTabAdapter;
    /**
     * Reused for every request: refreshData clears it and refills it in a fixed order.
     */
    private ArrayList<String> params;
    private String requestInner;

    public CategoryFragment() {
    }

    /**
     * Returns a new fragment with no arguments. All state is set up later, when the view is
     * created.
     */
    public static CategoryFragment getInstance() {
        return new CategoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.online_category_layout, container,false);
        // Binding must happen before initData, because initData uses every bound view field.
        unbinder = ButterKnife.bind(this, root);
        initData();
        return root;
    }

    private void initData() {
        // Without a context, the whole setup is skipped, and the views get no adapters or
        // listeners.
        if (getContext() == null) return;
        // The stored score bounds are reset to 0 and 10 each time the view is built, so the popup
        // starts from the same range as requestScoreRange "0,10".
        SharePreferencesUtil.setIntSharePreferences(getContext(), ScoreSettingPop.LEFT_KEY, 0);
        SharePreferencesUtil.setIntSharePreferences(getContext(), ScoreSettingPop.RIGHT_KEY, 10);
        params = new ArrayList<>();
        videoVos = new ArrayList<>();
        requestSortType = "U";
        requestScoreRange = "0,10";
        requestMain = "";
        requestType = "";
        requestArea = "";
        requestYear = "";
        requestInner = "";
        // Sort tab U starts selected, matching the initial requestSortType.
        tabSortU.setSelected(true);
        tabSortU.setOnClickListener(view -> {
            // Clearing all four sort tabs before selecting the tapped one keeps exactly one of
            // them selected.
            resetAllTab();
            tabSortU.setSelected(true);
            requestSortType = "U";
            index = 0;
            // autoRefresh starts the refresh animation and fires the refresh listener set below,
            // which makes the actual request.
            pullRefresh.autoRefresh();
        });
        tabSortT.setOnClickListener(view -> {
            resetAllTab();
            tabSortT.setSelected(true);
            requestSortType = "T";
            index = 0;
            pullRefresh.autoRefresh();
        });
        tabSortS.setOnClickListener(view -> {
            resetAllTab();
            tabSortS.setSelected(true);
            requestSortType = "S";
            index = 0;
            pullRefresh.autoRefresh();
        });
        tabSortR.setOnClickListener(view -> {
            resetAllTab();
            tabSortR.setSelected(true);
            requestSortType = "R";
            index = 0;
            pullRefresh.autoRefresh();
        });
        scoresort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping toggles the popup: it builds and shows a new popup when none exists or
                // the last one is hidden, and dismisses it otherwise.
                if (settingPop == null || !settingPop.isShown()) {
                    settingPop = new ScoreSettingPop(getContext(), new ScoreSettingPop.OnSeekListener() {
                        @Override
                        public void onFinish(String value) {
                            // An unchanged range sends no new request.
                            if (!requestScoreRange.equals(value)) {
                                requestScoreRange = value;
                                index = 0;
                                pullRefresh.autoRefresh();
                            }
                        }
                    });
                    // Anchored to the app bar and placed below it.
                    new XPopup.Builder(getContext())
                            .atView(appBar)
                            .popupPosition(PopupPosition.Bottom)
                            .asCustom(settingPop)
                            .show();
                } else {
                    settingPop.dismiss();
                }
            }
        });
        index = 0;
        CateTabAdapter mainAdapter = new CateTabAdapter(mainTab, new CateTabAdapter.OnTabSelected() {
            @Override
            public void onTabSelected(int pos, String text) {
                // Position 0 clears this filter. Any other position sends the tab's label text.
                requestMain = pos == 0 ? "" : text;
                index = 0;
                pullRefresh.autoRefresh();
            }
        });
        typeTwoTabAdapter = new CateTabAdapter(typeTabMv, new CateTabAdapter.OnTabSelected() {
            @Override
            public void onTabSelected(int pos, String text) {
                requestType = pos == 0 ? "" : text;
                index = 0;
                pullRefresh.autoRefresh();
            }
        });
        areaThreeTabAdapter = new CateTabAdapter(areaTabMov, new CateTabAdapter.OnTabSelected() {
            @Override
            public void onTabSelected(int pos, String text) {
                requestArea = pos == 0 ? "" : text;
                index = 0;
                pullRefresh.autoRefresh();
            }
        });
        yearFourTabAdapter = new CateTabAdapter(yearTab, new CateTabAdapter.OnTabSelected() {
            @Override
            public void onTabSelected(int pos, String text) {
                // Sends the range string from yearTabReal, not the visible label.
                requestYear = yearTabReal[pos];
                index = 0;
                pullRefresh.autoRefresh();
            }
        });
        innerFiveAdapter = new MultiTypeAdapter();
        inners = new ArrayList<>();
        // Both item classes must be registered before setItems, or the adapter cannot bind them.
        innerFiveAdapter.register(FiveTabSectionn.class, new FiveTabSectionnViewBinder());
        innerFiveAdapter.register(InnerSectionn.class, new InnerSectionViewBinder());
        FiveTabSectionnViewBinder.OnTabClickedListener listener = new FiveTabSectionnViewBinder.OnTabClickedListener() {
            @Override
            public void onClicked(String item) {
                // Matches on the label text, not the position, so a custom tag typed as "全部" also
                // clears the filter.
                requestInner = "全部".equals(item) ? "" : item;
                index = 0;
                pullRefresh.autoRefresh();
            }
        };
        // One input popup is built here and shown again each time the add item is tapped.
        InputConfirmPopupView confirmPopupView = new InputConfirmPopupView(getActivity());
        confirmPopupView
                .setTitleContent("提示", "输入你想要检索的标签，如 漫威、励志、校园…… 。", "请输入标签");
        confirmPopupView
                .setListener(new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        // Empty input is ignored. The same tag can be added more than once.
                        if (!TextUtils.isEmpty(text)) {
                            // new tags go before the trailing "add" item
                            inners.add(inners.size() - 1, new FiveTabSectionn(text, listener));
                            // After the insert, the new tag sits at size - 2. For example, 5 items
                            // get the tag at index 4, size becomes 6, and position 4 is notified.
                            innerFiveAdapter.notifyItemInserted(inners.size() - 2);
                        }
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
        // Initial row: the catch-all tag, categoryTab entries 1 to 3, and the add item last.
        inners.add(new FiveTabSectionn("全部", listener));
        inners.add(new FiveTabSectionn(categoryTab[1], listener));
        inners.add(new FiveTabSectionn(categoryTab[2], listener));
        inners.add(new FiveTabSectionn(categoryTab[3], listener));
        inners.add(new InnerSectionn(new InnerSectionViewBinder.OnAddWordListener() {
            @Override
            public void onClicked() {
                new XPopup.Builder(getActivity())
                        .asCustom(confirmPopupView)
                        .show();

            }
        }));
        innerFiveAdapter.setItems(inners);
        CategoryAdapter adapter = new CategoryAdapter(getContext(), videoVos);
        // The results grid has three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        LinearLayoutManager mainLayoutManager = new LinearLayoutManager(getContext());
        LinearLayoutManager typeLayoutManager = new LinearLayoutManager(getContext());
        LinearLayoutManager areaLayoutManager = new LinearLayoutManager(getContext());
        LinearLayoutManager yearLayoutManager = new LinearLayoutManager(getContext());
        mainLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        typeLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        areaLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        yearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mainCatTab.setLayoutManager(mainLayoutManager);
        typeCatTab.setLayoutManager(typeLayoutManager);
        areaCatTab.setLayoutManager(areaLayoutManager);
        yearCatTab.setLayoutManager(yearLayoutManager);
        innerCatTab.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        cateList.setLayoutManager(gridLayoutManager);
        mainCatTab.setAdapter(mainAdapter);
        typeCatTab.setAdapter(typeTwoTabAdapter);
        areaCatTab.setAdapter(areaThreeTabAdapter);
        yearCatTab.setAdapter(yearFourTabAdapter);
        innerCatTab.setAdapter(innerFiveAdapter);
        cateList.setAdapter(adapter);
        presenter =new CategoryPresenter(new CategoryPresenter.IView() {
            @Override
            public void onResult(ArrayList<CommonVideoVo> result) {
                // A null result shows the empty state. The refresh is only finished there when
                // statusView is still bound.
                if(result!=null){
                    // A refresh is always for page 0, so it replaces the whole list instead of
                    // appending.
                    videoVos.clear();
                    videoVos.addAll(result);
                    adapter.notifyDataSetChanged();
                    pullRefresh.finishRefresh();
                    statusView.showContent();
                }else{
                    if(statusView!=null){
                        statusView.showEmpty();
                        pullRefresh.finishRefresh();
                    }
                }
            }

            @Override
            public void onLoadMore(ArrayList<CommonVideoVo> result) {
                // Appends to the pages already shown. result must be non-null, since addAll throws
                // on null. An empty page (past the end, or failed) steps index back, so the next
                // load-more asks for that page again.
                videoVos.addAll(result);
                adapter.notifyDataSetChanged();
                pullRefresh.finishLoadMore();
                if (result.isEmpty()) index -= 1;
            }
            @Override
            public void loadEmpty() {
                // A failed load-more ends as an empty page does.
                if (index > 0) {
                    onLoadMore(new ArrayList<>());
                    return;
                }
                if(statusView!=null){
                    statusView.showEmpty();
                    pullRefresh.finishRefresh();
                }
            }
        });
        pullRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Without a network, the no-network state is shown and the refresh ends. index and
                // the list stay as they were.
                if (!NetworkUtils.isNetAvailable(getContext())) {
                    statusView.showNoNetwork();
                    pullRefresh.finishRefresh();
                } else {
                    index = 0;
                    refreshData();
                }
            }
        });
        pullRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!NetworkUtils.isNetAvailable(getContext())) {
                    statusView.showNoNetwork();
                    pullRefresh.finishLoadMore();
                } else {
                    // Load-more is only attempted when the list already has items. Otherwise the
                    // spinner just stops.
                    if(videoVos!=null&&videoVos.size()>0){
                        // For example, index 2 becomes 3 here. If page 3 comes back empty,
                        // onLoadMore steps it back to 2.
                        index += 1;
                        refreshData();
                    }else{
                        pullRefresh.finishLoadMore();
                    }
                }
            }
        });
        // Posting delays the first request until the view has been attached and laid out. It shows
        // the loading state and calls refreshData directly for page 0, bypassing the refresh
        // listener.
        mainCatTab.post(() -> {
            statusView.showLoading();
            refreshData();
        });

        appBar.addOnOffsetChangedListener(new MyOffsetChangedListener());
    }


    private void resetAllTab() {
        tabSortT.setSelected(false);
        tabSortR.setSelected(false);
        tabSortU.setSelected(false);
        tabSortS.setSelected(false);
    }


    @Override
    public void onDestroyView() {
        // The request is cancelled before the views are unbound, because its answer writes to
        // those views.
        if (presenter != null) presenter.cancel();
        super.onDestroyView();
        unbinder.unbind();
    }

    private void refreshData() {
        // Main and custom tags are joined with a comma only when both are set. For example, "电影"
        // and "经典" give "电影,经典", while "" and "经典" give "经典".
        String requestTags=(!TextUtils.isEmpty(requestMain)&&!TextUtils.isEmpty(requestInner))?requestMain+","+requestInner:requestMain+requestInner;
        params.clear();
        params.add(requestSortType);
        params.add(requestScoreRange);
        params.add(requestTags);
        params.add(requestYear);
        params.add(requestArea);
        params.add(requestType);
        // The presenter receives the filters in this order: sort, score range, tags, year, area,
        // type, plus the page index.
        presenter.getCategoryList(params,index);
        // Builds the summary shown in the collapsed bar. For example, tags "电影", type "喜剧" and
        // year "2010,2019" with no area give "电影/喜剧/2010,2019".
        requestTv.setText((TextUtils.isEmpty(requestTags)?"":requestTags)
                + (TextUtils.isEmpty(requestType) ? "" : "/" + requestType)
                + (TextUtils.isEmpty(requestArea) ? "" : "/" + requestArea)
                + (TextUtils.isEmpty(requestYear) ? "" : "/" + requestYear));

    }


    private class MyOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // rate is the fraction of the app bar that has collapsed. With a scroll range of 500
            // and an offset of -400, rate is 0.8 and the summary shows. With a range of 0 and an
            // offset of 0, rate is NaN, so the comparison fails and the summary stays invisible.
            float rate = Math.abs(verticalOffset) * 1.0f / appBarLayout.getTotalScrollRange();
            if (rate >= 0.8) {
                requestTv.setVisibility(View.VISIBLE);
            } else {
                requestTv.setVisibility(View.INVISIBLE);
            }
        }
    }
}
