/*
 * Shows one category tab as a three-column grid that pages through CategoryPresenter, with each
 * page stored in Hawk under the tab name plus the page index. initData shows page 0 from a stored
 * same-day page or asks the presenter. A load-more raises index, then appends the stored page or
 * asks the presenter again. The presenter answers through three callbacks: onResult replaces the
 * list, onLoadMore appends to it, and loadEmpty falls back to stored pages. index, videoVos and
 * tab tie these paths together, and refreshData turns the tab into the presenter's parameters.
 */
package com.dalrazo.app.view.online;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.classic.common.MultipleStatusView;
import com.quararex.playerlib.model.CommonVideoVo;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dalrazo.app.R;
import com.dalrazo.app.ad.CacheBean;
import com.dalrazo.app.adapter.CategoryAdapter;
import com.dalrazo.app.presenter.CategoryPresenter;
import com.dalrazo.app.utils.CacheUtils;
import com.dalrazo.app.utils.NetworkUtils;

import java.util.ArrayList;

public class HomeOtherFragment extends Fragment {

    @BindView(R.id.cate_list)
    RecyclerView cateList;
    @BindView(R.id.pull_refresh)
    SmartRefreshLayout pullRefresh;
    Unbinder unbinder;
    @BindView(R.id.statusView)
    MultipleStatusView statusView;
    /**
     * Read from the arguments in onCreateView. It is both the prefix of every Hawk key and the
     * switch in refreshData; for example tab 美剧 at page 2 uses the key 美剧2.
     */
    private String tab;

    private CategoryPresenter presenter;
    private ArrayList<String> params;
    /**
     * Given to CategoryAdapter at creation, so every update changes this list in place and then
     * notifies the adapter.
     */
    public ArrayList<CommonVideoVo> videoVos;
    CategoryAdapter categoryAdapter;

    /**
     * The page being shown or requested, starting at 0; the load-more listener raises it before
     * fetching.
     */
    private int index;

    public static HomeOtherFragment getInstance(String tab) {
        Bundle bundle = new Bundle();
        // The tab travels in the arguments bundle, where onCreateView reads it back.
        bundle.putString("tab", tab);
        HomeOtherFragment fragment = new HomeOtherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.online_home_other_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        tab = getArguments().getString("tab");
        initView();
        return view;
    }

    private void initView() {
        params = new ArrayList<>();
        videoVos = new ArrayList<>();
        index = 0;
        categoryAdapter = new CategoryAdapter(getContext(),videoVos);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        cateList.setLayoutManager(layoutManager);
        cateList.setAdapter(categoryAdapter);
        // Only load-more is enabled; the first page comes from initData.
        pullRefresh.setEnableRefresh(false);
        presenter = new CategoryPresenter(new CategoryPresenter.IView() {
            @Override
            public void onResult(ArrayList<CommonVideoVo> commonVideoVos) {
                // A non-null result replaces the whole list and is stored as page index. A null
                // result shows the empty view instead.
                if (commonVideoVos != null) {
                    videoVos.clear();
                    videoVos.addAll(commonVideoVos);
                    categoryAdapter.notifyDataSetChanged();
                    pullRefresh.finishRefresh();
                    statusView.showContent();

                    // Cache each page under the tab name plus page index
                    CacheBean cacheBean=new CacheBean();
                    cacheBean.time=System.currentTimeMillis();
                    cacheBean.commonVideoVos=new ArrayList<>();
                    cacheBean.commonVideoVos.addAll(commonVideoVos);
                    Hawk.put(tab+index,cacheBean);
                } else {
                    // statusView is null after unbind, so a late answer does not reach the views.
                    if (statusView != null) {
                        statusView.showEmpty();
                        pullRefresh.finishRefresh();
                    }
                }
            }
            @Override
            public void onLoadMore(ArrayList<CommonVideoVo> commonVideoVos) {
                // Pages are appended in arrival order, so page n follows page n-1 in the grid.
                videoVos.addAll(commonVideoVos);
                categoryAdapter.notifyDataSetChanged();
                pullRefresh.finishLoadMore();
                statusView.showContent();
                // An empty page (past the end, or failed) is not cached and steps the index back,
                // so the next load-more asks for that page again.
                if (commonVideoVos.isEmpty()) {
                    index--;
                    return;
                }

                CacheBean cacheBean=new CacheBean();
                cacheBean.time=System.currentTimeMillis();
                cacheBean.commonVideoVos=new ArrayList<>();
                cacheBean.commonVideoVos.addAll(commonVideoVos);
                Hawk.put(tab+index,cacheBean);
            }

            @Override
            public void loadEmpty() {
                // A failed load-more with no stored page ends as an empty page does.
                if (index > 0 && !Hawk.contains(tab+index)) {
                    onLoadMore(new ArrayList<>());
                    return;
                }
                // A stored page is used whatever its date and appended to the list; an empty
                // stored page changes nothing.
                if(Hawk.contains(tab+index)){
                    CacheBean cacheBean= Hawk.get(tab+index);
                    ArrayList<CommonVideoVo> commonVideoVos = cacheBean.commonVideoVos;
                    if (commonVideoVos.size()>0){
                        videoVos.addAll(commonVideoVos);
                        categoryAdapter.notifyDataSetChanged();
                        pullRefresh.finishRefresh();
                        pullRefresh.finishLoadMore();
                        statusView.showContent();
                    }
                }else {
                    if (statusView != null) {
                        statusView.showEmpty();
                        pullRefresh.finishRefresh();
                    }
                }
            }
        });
        pullRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!NetworkUtils.isNetAvailable(getContext())) {
                    statusView.showNoNetwork();
                    pullRefresh.finishLoadMore();
                } else {
                    // Load-more runs only once something is shown. index rises first so the key
                    // names the next page; after page 0 of tab 电影 it looks up 电影1.
                    if (videoVos != null && videoVos.size() > 0) {
                        index++;

                        if (Hawk.contains(tab+index)){
                            CacheBean cacheBean= Hawk.get(tab+index);
                            // A same-day stored page is appended without a request, and
                            // finishLoadMore runs even when that page is empty.
                            if (CacheUtils.isSameDayOfMillis(cacheBean.time)){
                                ArrayList<CommonVideoVo> commonVideoVos = cacheBean.commonVideoVos;
                                if (commonVideoVos.size()>0){
                                    videoVos.addAll(commonVideoVos);
                                    categoryAdapter.notifyDataSetChanged();
                                    statusView.showContent();
                                }
                                pullRefresh.finishLoadMore();
                            }else {
                                // An old or missing page is fetched for the raised index, and the
                                // answer arrives through onLoadMore or loadEmpty.
                                refreshData();
                            }
                        }else {
                            refreshData();
                        }

                    } else {
                        pullRefresh.finishLoadMore();
                    }
                }
            }
        });

        initData();
    }

    @Override
    public void onDestroyView() {
        // The presenter is cancelled before unbinding, so its callbacks stop reaching views that
        // are going away.
        presenter.cancel();
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initData() {
        statusView.showLoading();

        // index is 0 here because initView resets it just before.
        if (Hawk.contains(tab+index)){
            CacheBean cacheBean= Hawk.get(tab+index);
            // A stored first page counts only when it is from the same day and not empty;
            // otherwise the presenter is asked.
            if (CacheUtils.isSameDayOfMillis(cacheBean.time) && cacheBean.commonVideoVos.size()>0){
                ArrayList<CommonVideoVo> commonVideoVos = cacheBean.commonVideoVos;
                if (commonVideoVos.size()>0){
                    videoVos.clear();
                    videoVos.addAll(commonVideoVos);
                    categoryAdapter.notifyDataSetChanged();
                    pullRefresh.finishRefresh();
                    statusView.showContent();
                }
            }else {
                refreshData();
            }
        }else {
            refreshData();
        }
    }

    private void refreshData() {
        params.clear();
        // Each tab maps to one or two parameters; for example 国产 gives 电视剧 and 中国大陆. An unknown
        // tab sends an empty list.
        switch (tab) {
            case "电影":
                params.add("电影");
                break;
            case "国产":
                params.add("电视剧");
                params.add("中国大陆");
                break;
            case "美剧":
                params.add("电视剧");
                params.add("美国");
                break;
            case "韩剧":
                params.add("电视剧");
                params.add("韩国");
                break;
            case "日剧":
                params.add("电视剧");
                params.add("日本");
                break;
            case "泰剧":
                params.add("电视剧");
                params.add("泰国");
                break;
            case "动漫":
                params.add("动漫");
                break;
            case "综艺":
                params.add("综艺");
                break;
            case "纪录片":
                params.add("纪录片");
                break;
            default:
                break;
        }
        // The presenter gets the parameters and the current page index, and answers through the
        // IView callbacks.
        presenter.getCategoryList(params,index);
    }

}
