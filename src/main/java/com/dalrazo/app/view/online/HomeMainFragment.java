/*
 * Builds a home screen of six sections, each a title row over a three-column grid of videos. When
 * the Hawk entry under the key 主页 is dated the same day, onCreateView rebuilds every section from
 * it. Otherwise getCategoryList asks the douban search endpoint for one section at a time. Each
 * good answer appends that section, records it in cacheHomeDateBeans, advances index and starts
 * the next request. After the sixth answer the whole set is stored under 主页 with the current time.
 * A failed request or empty body swaps the shown sections for the stored ones, and onDestroyView
 * disposes the running request and resets the chain state.
 */
package com.dalrazo.app.view.online;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.quararex.com.common.GlobalConstants;
import app.quararex.com.common.HostSettings;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.rule.model.impl.IHttpGetApi;
import com.quararex.playerlib.rule.net.BaseModelImpl;
import com.quararex.playerlib.rule.utils.NetworkUtils;
import com.quararex.playerlib.rule.utils.RxUtils;
import com.orhanobut.hawk.Hawk;
import com.dalrazo.app.R;
import com.dalrazo.app.ad.AdUtil;
import com.dalrazo.app.ad.CacheHomeBean;
import com.dalrazo.app.ad.CacheHomeDateBean;
import com.dalrazo.app.adapter.home.BaseDelegateAdapter;
import com.dalrazo.app.adapter.home.TitleAdapter;
import com.dalrazo.app.adapter.home.VideosAdapter;
import com.dalrazo.app.domain.HomeMainDto;
import com.dalrazo.app.utils.CacheUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class HomeMainFragment extends Fragment {

    @BindView(R.id.cate_list)
    RecyclerView cateList;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, after the request is
     * disposed.
     */
    Unbinder unbinder;
    @BindView(R.id.statusView)
    MultipleStatusView statusView;
    /**
     * Hidden when AdUtil.getAdShow returns false, and otherwise left visible.
     */
    @BindView(R.id.ll)
    LinearLayout llContent;

    /**
     * Sub-adapters appear on screen in the order they are added, so each section adds its title
     * adapter first and then its grid adapter.
     */
    private BaseDelegateAdapter baseDelegateAdapter;
    /**
     * Position n holds the title for request index n, from 0 to 5. onNext reads the title of each
     * new section from here, so this order must match the branches in getCategoryList.
     */
    private ArrayList<String> sectionTitles;

    /**
     * Gains one entry for each section loaded by the running chain, in load order. At six entries
     * it is copied into the stored CacheHomeBean. onDestroyView clears it so a new view does not
     * append to an old chain.
     */
    ArrayList<CacheHomeDateBean> cacheHomeDateBeans=new ArrayList<>();

    public static HomeMainFragment getInstance() {
        return new HomeMainFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.online_home_main_layout, container, false);
        // Binding must come first because initAd and initData both use the bound views.
        unbinder = ButterKnife.bind(this, view);
        initAd();
        initData();

        return view;
    }

    private void initAd() {

        if (AdUtil.getAdShow(getActivity()) == false){
            llContent.setVisibility(View.GONE);
            return;
        }

        llContent.post(new Runnable() {
            @Override
            public void run() {


            }
        });
    }

    private void initData() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());
        cateList.setLayoutManager(virtualLayoutManager);
        cateList.setItemAnimator(null);
        // The adapter gets the same VirtualLayoutManager the list uses, so each sub-adapter is
        // placed by its own helper: a linear one for titles and a three-column grid for videos.
        baseDelegateAdapter = new BaseDelegateAdapter(virtualLayoutManager);
        cateList.setAdapter(baseDelegateAdapter);

        sectionTitles=new ArrayList<>();
        sectionTitles.add("热门");
        sectionTitles.add("国产剧");
        sectionTitles.add("美剧");
        sectionTitles.add("韩剧");
        sectionTitles.add("日剧");
        sectionTitles.add("港剧");

        // Use today's cached home sections if present, otherwise load them one by one
        if (Hawk.contains("主页")) {
            CacheHomeBean cacheHomeBean=Hawk.get("主页");
            // A stored set from an earlier day is ignored here and reloaded from the network,
            // though the error paths below still fall back to it.
            if (CacheUtils.isSameDayOfMillis(cacheHomeBean.time)) {

                ArrayList<CacheHomeDateBean> cacheHomeDateBean = cacheHomeBean.cacheHomeDateBean;

                for (int i = 0; i < cacheHomeDateBean.size(); i++) {
                    CacheHomeDateBean section = cacheHomeDateBean.get(i);
                    // Six stored sections give twelve sub-adapters in stored order, and no request
                    // or loading view is started.
                    baseDelegateAdapter.addAdapter(new TitleAdapter(new LinearLayoutHelper(), section.title));
                    baseDelegateAdapter.addAdapter(new VideosAdapter(this, 3, new GridLayoutHelper(3), section.commonVideoVos));
                }
            } else {
                // The loading view stays until the first answer, the one for index 0, calls
                // showContent.
                statusView.showLoading();
                getCategoryList();
            }
        } else {
            statusView.showLoading();
            getCategoryList();
        }
    }

    @Override
    public void onDestroyView() {
        // The running request is disposed before the views are unbound, because its answer writes
        // to those views; a new view starts the sections again from the first.
        if (request != null) request.dispose();
        index = 0;
        cacheHomeDateBeans.clear();
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Index of the next section to request, 0 to 5. It also picks the title in onNext, and goes
     * back to 0 once all six are loaded or the view is destroyed.
     */
    int index = 0;

    /** The section request that is running, disposed when the view goes. */
    private Disposable request;

    public void getCategoryList() {
        // All six sections have been loaded
        if (index==6){
            index=0;
            return;
        }
        // When NetworkUtils reports a VPN and GlobalConstants.iszhua is set, the empty view shows
        // and no request is made.
        if (NetworkUtils.isVpnUsed()&& GlobalConstants.iszhua){
            statusView.showEmpty();
            return;
        }
        // The base address comes from HostSettings under the key douban, with the public douban
        // movie site as the second argument.
        String url = HostSettings.url("douban", "https://movie.douban.com");
        final String urlEnd = "/j/search_subjects";
        Map<String, String> params = new HashMap<>();
        // Index 0 asks for movies and 1 to 5 ask for TV. Each tag equals sectionTitles.get(index).
        if (index == 0) {
            params.put("type", "movie");
            params.put("tag", "热门");
            params.put("sort", "recommend");
        } else if (index == 1) {
            params.put("type", "tv");
            params.put("tag", "国产剧");
            params.put("sort", "recommend");
        } else if (index == 2) {
            params.put("type", "tv");
            params.put("tag", "美剧");
            params.put("sort", "recommend");
        } else if (index == 3) {
            params.put("type", "tv");
            params.put("tag", "韩剧");
            params.put("sort", "recommend");
        } else if (index == 4) {
            params.put("type", "tv");
            params.put("tag", "日剧");
            params.put("sort", "recommend");
        } else if (index == 5) {
            params.put("sort", "recommend");
            params.put("type", "tv");
            params.put("tag", "港剧");
        }
        // Every section asks for the first six items, so each grid holds at most two rows of
        // three.
        params.put("page_limit", "6");
        params.put("page_start", "0");
        Map<String, String> headers = new HashMap<>();
        // The headers map is sent empty; the Retrofit instance is built for string bodies from the
        // same base address.
        IHttpGetApi iHttpGetApi = BaseModelImpl.getInstance().getRetrofitString(url, 15L).create(IHttpGetApi.class);
        iHttpGetApi.getMap(url + urlEnd, params, headers)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroyView can cancel an answer that would otherwise
                        // write to unbound views.
                        request = d;
                    }

                    @Override
                    public void onNext(Response<String> response) {

                        // Only the first section switches from loading to content; later answers
                        // leave the status view as it is.
                        if (index == 0) {
                            statusView.showContent();
                        }
                        String result = response.body();
                        // An empty body falls back to the stored sections whatever their date, in
                        // place of the sections shown so far, and the request chain stops here.
                        if (TextUtils.isEmpty(result)) {

                            if (Hawk.contains("主页")){
                                statusView.showContent();
                                ArrayList<CacheHomeDateBean> cacheHomeDateBean = ((CacheHomeBean) Hawk.get("主页")).cacheHomeDateBean;
                                baseDelegateAdapter.clear();

                                for (int i = 0; i <cacheHomeDateBean.size(); i++) {

                                    CacheHomeDateBean section = cacheHomeDateBean.get(i);
                                    baseDelegateAdapter.addAdapter(new TitleAdapter(new LinearLayoutHelper(), section.title));
                                    baseDelegateAdapter.addAdapter(new VideosAdapter(HomeMainFragment.this, 3, new GridLayoutHelper(3), section.commonVideoVos));
                                }
                            }else {
                                statusView.showEmpty();
                            }
                            return;
                        }
                        Gson gson=new Gson();
                        // When the parse yields null or no subjects, nothing is added, index does
                        // not move and the chain stops without storing anything.
                        HomeMainDto homeMainDto=gson.fromJson(result,HomeMainDto.class);

                        if (homeMainDto!=null){
                            List<HomeMainDto.DataBean> subjects = homeMainDto.subjects;
                            if (subjects!=null&&subjects.size()>0){
                                // getArray keeps the order and size of subjects, so the grid shows
                                // them in the order returned.
                                ArrayList<CommonVideoVo> videoVoArrayList=getArray(subjects);
                                baseDelegateAdapter.addAdapter(new TitleAdapter(new LinearLayoutHelper(), sectionTitles.get(index)));
                                baseDelegateAdapter.addAdapter(new VideosAdapter(HomeMainFragment.this, 3, new GridLayoutHelper(3), videoVoArrayList));
                                CacheHomeDateBean cacheHomeDateBean=new CacheHomeDateBean();
                                cacheHomeDateBean.title=sectionTitles.get(index);
                                cacheHomeDateBean.commonVideoVos=new ArrayList<>();
                                // The stored section gets its own list rather than the one handed
                                // to VideosAdapter.
                                cacheHomeDateBean.commonVideoVos.addAll(videoVoArrayList);
                                cacheHomeDateBeans.add(cacheHomeDateBean);
                                // The index is advanced only after the title was read with
                                // sectionTitles.get(index), so the title matches this response.
                                index++;
                                if (index==6){
                                    // Example: after the answer for index 5, index becomes 6 and
                                    // all six sections are stored with the current time, so
                                    // initData on a later view that same day reads them instead of
                                    // requesting.
                                    CacheHomeBean cacheHomeBean=new CacheHomeBean();
                                    cacheHomeBean.time=System.currentTimeMillis();
                                    cacheHomeBean.cacheHomeDateBean=new ArrayList<>();
                                    cacheHomeBean.cacheHomeDateBean.addAll(cacheHomeDateBeans);
                                    Hawk.put("主页",cacheHomeBean);
                                    index=0;
                                }else {
                                    // The next request starts only after this answer is handled,
                                    // so sections are added in title order.
                                    getCategoryList();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same fallback as an empty body: stored sections of any date replace
                        // the shown ones.
                        if (Hawk.contains("主页")){
                            statusView.showContent();
                            ArrayList<CacheHomeDateBean> cacheHomeDateBean = ((CacheHomeBean) Hawk.get("主页")).cacheHomeDateBean;
                            baseDelegateAdapter.clear();

                            for (int i = 0; i < cacheHomeDateBean.size(); i++) {

                                CacheHomeDateBean section = cacheHomeDateBean.get(i);
                                baseDelegateAdapter.addAdapter(new TitleAdapter(new LinearLayoutHelper(), section.title));
                                baseDelegateAdapter.addAdapter(new VideosAdapter(HomeMainFragment.this, 3, new GridLayoutHelper(3), section.commonVideoVos));
                            }
                        }else {
                            // With nothing stored, the empty view shows only when the first
                            // section failed; sections already shown stay as they are.
                            if (index == 0) {
                                statusView.showEmpty();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Maps each item to a CommonVideoVo tagged with the origin tag 豆瓣, taking the title as name,
     * the cover as poster and the rate as score. An empty list gives an empty result.
     */
    public ArrayList<CommonVideoVo> getArray(List<HomeMainDto.DataBean> array) {
        ArrayList<CommonVideoVo> commonVideoVos = new ArrayList<>();
        for (HomeMainDto.DataBean dataBean : array) {
            CommonVideoVo videoVo = new CommonVideoVo();
            videoVo.setOriginTag("豆瓣");
            videoVo.setMovName(dataBean.getTitle());
            videoVo.setMovPoster(dataBean.getCover());
            videoVo.setScore(dataBean.getRate());
            commonVideoVos.add(videoVo);
        }
        return commonVideoVos;
    }
}
