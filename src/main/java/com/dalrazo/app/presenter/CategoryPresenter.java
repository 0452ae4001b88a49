/*
 * Fetches one page of films from the douban new_search_subjects endpoint and hands the mapped list
 * to an IView. getCategoryList turns the filter list and page index into query parameters and
 * sends a GET through the shared string Retrofit. Each result is mapped to a CommonVideoVo tagged
 * 豆瓣. Page 0 results go to onResult and later pages to onLoadMore, while empty or failed loads go
 * to loadEmpty or an empty onLoadMore. cancel disposes the most recent request.
 */
package com.dalrazo.app.presenter;

import android.text.TextUtils;

import app.quararex.com.common.GlobalConstants;
import app.quararex.com.common.HostSettings;

import com.google.gson.Gson;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.rule.model.impl.IHttpGetApi;
import com.quararex.playerlib.rule.net.BaseModelImpl;
import com.quararex.playerlib.rule.utils.NetworkUtils;
import com.quararex.playerlib.rule.utils.RxUtils;
import com.dalrazo.app.domain.CategoryDto;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class CategoryPresenter {
    public IView iView;
    /**
     * Only the latest subscription is kept: starting another request overwrites it, so cancel
     * stops only the most recent one.
     */
    private Disposable disposable;


    public CategoryPresenter(IView iView) {
        this.iView = iView;
    }

    /**
     * categoryTypes is read by position according to its size. Six entries fill every filter, one
     * is a tag with a fixed sort and range, two are tag and country, and any other size sends only
     * the offset. start is a zero-based page index.
     */
    public void getCategoryList(ArrayList<String> categoryTypes, int start) {

        // When a VPN is in use and GlobalConstants.iszhua is set, the view is told empty and no
        // request is sent.
        if (NetworkUtils.isVpnUsed() && GlobalConstants.iszhua) {
            iView.loadEmpty();
        } else {
            Map<String, String> map = new HashMap<>();
            if (categoryTypes.size() == 6) {
                map.put("sort", categoryTypes.get(0));
                map.put("range", categoryTypes.get(1));
                map.put("tags", categoryTypes.get(2));
                map.put("year_range", categoryTypes.get(3));
                map.put("countries", categoryTypes.get(4));
                map.put("genres", categoryTypes.get(5));
            } else if (categoryTypes.size() == 1) {
                map.put("sort", "U");
                map.put("range", "0,10");
                map.put("tags", categoryTypes.get(0));
            } else if (categoryTypes.size() == 2) {
                map.put("tags", categoryTypes.get(0));
                map.put("countries", categoryTypes.get(1));
            }
            // The offset is the page index times 20; for example, start 2 sends "40".
            map.put("start", String.valueOf(start * 20));

            Map<String, String> headers = new HashMap<>();

            String url = HostSettings.url("douban", "https://movie.douban.com");
            BaseModelImpl.getInstance().getRetrofitString(url, 15L)
                    .create(IHttpGetApi.class)
                    .getMap(url + "/j/new_search_subjects", map, headers)
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe(new Observer<Response<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(Response<String> response) {
                            String body = response.body();

                            // A blank body goes to loadEmpty whatever the page index.
                            if (!TextUtils.isEmpty(body)) {
                                CategoryDto categoryDto = new Gson()
                                        .fromJson(body, CategoryDto.class);
                                // Non-empty data is mapped and routed by page: start above 0
                                // appends through onLoadMore, and start 0 goes to onResult.
                                if (categoryDto != null && categoryDto.getData() != null && categoryDto.getData().size() > 0) {
                                    ArrayList<CommonVideoVo> array = getArray(categoryDto.getData());
                                    if (iView != null) {
                                        if (start > 0) {
                                            iView.onLoadMore(array);
                                        } else {
                                            iView.onResult(array);
                                        }
                                    }
                                } else if (start > 0 && iView != null) {
                                    iView.onLoadMore(new ArrayList<>());
                                } else if (iView != null) {
                                    iView.onResult(null);
                                }
                            } else {
                                iView.loadEmpty();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (iView != null) {
                                // Errors follow the same page split: the first page shows empty,
                                // and later pages get an empty onLoadMore.
                                if (start == 0) {
                                    iView.loadEmpty();
                                } else {
                                    iView.onLoadMore(new ArrayList<>());
                                }
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Keeps the input order and copies only title, cover and rate into each item.
     */
    public ArrayList<CommonVideoVo> getArray(List<CategoryDto.DataBean> data) {

        ArrayList<CommonVideoVo> list = new ArrayList<>();

        for (CategoryDto.DataBean bean : data) {

            CommonVideoVo commonVideoVo = new CommonVideoVo();

            commonVideoVo.setOriginTag("豆瓣");
            commonVideoVo.setMovName(bean.getTitle());
            commonVideoVo.setMovPoster(bean.getCover());
            commonVideoVo.setScore(bean.getRate());

            list.add(commonVideoVo);
        }

        return list;
    }

    /**
     * Receives the outcomes of getCategoryList; onResult can receive null when the first page has
     * no data.
     */
    public interface IView {

        void loadEmpty();

        void onResult(ArrayList<CommonVideoVo> list);

        void onLoadMore(ArrayList<CommonVideoVo> list);
    }

    /**
     * Does nothing before any request or once the latest one is already disposed, so repeated
     * calls have no further effect.
     */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
