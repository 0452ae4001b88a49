/*
 * Rule-based engine that searches every enabled rule source from the database and fetches one
 * item's detail through that item's source. A search runs sixteen chains on a fresh fixed pool.
 * Each chain claims the next source index, waits for that source's result, then claims another,
 * until the list runs out. A timestamp taken when a search starts is checked in every callback, so
 * results of an older search are dropped once a newer one begins. Disposables and the executor are
 * static, so a new search or onClose cancels work begun by any instance.
 */
package com.dalrazo.app.viewmodel.iEngine;

import app.quararex.com.common.StringUtils;
import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.RuleSourceDao;
import app.quararex.com.common.room.data.RuleSourceInfo;

import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.rule.model.WebBookModel;
import com.quararex.playerlib.rule.utils.RxUtils;
import com.dalrazo.app.MyApplication;
import com.dalrazo.app.viewmodel.IResEngine;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RuleEngine implements IResEngine {

    public static  String TAG = "Rule2Engine";
    /**
     * Static, so every instance shares it; it is cleared and replaced at the start of each search.
     */
    private static CompositeDisposable compositeDisposable;
    private static CompositeDisposable detailDisposables;

    private int searchEngineIndex;
    private final List<SearchEngine> searchEngineS = new ArrayList<>();
    private static ExecutorService executorService;
    private Scheduler scheduler;
    private int threadsNum;
    private int page = 1;
    private long startThisSearchTime;

    /**
     * Cancels pending search and detail subscriptions and stops the pool from accepting new tasks.
     * Tasks already queued still finish.
     */
    public static void onClose() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        if (RuleEngine.detailDisposables != null) {
            RuleEngine.detailDisposables.clear();
        }
        ExecutorService executor = executorService;
        if (executor != null) {
            executor.shutdown();
        }
    }

    @Override
    public void doSearch(String keyword, IResponseListener listener) {
        //同步搜索的引擎数量
        threadsNum = 16;
        // The previous pool is shut down rather than reused, so its queued tasks still finish but
        // no new work lands on it.
        if (executorService != null) {
            executorService.shutdown();
        }
        executorService = Executors.newFixedThreadPool(threadsNum);
        //创建观察调度器
        scheduler = Schedulers.from(executorService);
        if (compositeDisposable != null) compositeDisposable.clear();
        compositeDisposable = new CompositeDisposable();
        //重置初始时间,用于检测是否是最新搜索
        startThisSearchTime = System.currentTimeMillis();

        //开始准备搜索源
        RuleSourceDao ruleSourceDao = AppDbManager.getInstance(MyApplication.getContext()).ruleSourceDao();
        List<RuleSourceInfo> enabledSources = ruleSourceDao.getAllEnabled();//根据用户选择的搜索源查找内容
        searchEngineS.clear();//清空搜索引擎
        // With no enabled source, search never starts and the listener receives nothing, not even
        // onError.
        if (enabledSources != null && enabledSources.size() > 0) {
            for (RuleSourceInfo item : enabledSources) {
                if (!StringUtils.isEmpty(item.getSourceUrl())) {
                    SearchEngine searchEngine = new SearchEngine();
                    searchEngine.setTag(item.getSourceUrl());
                    // Each source starts a new search as able to return results. A chain marks it
                    // false once it returns an empty list or fails.
                    searchEngine.setHasMore(true);
                    searchEngine.setRule(item);
                    searchEngineS.add(searchEngine);//把规则导入搜索引擎
                }
            }
            search(keyword, startThisSearchTime, listener);
        }
    }

    public void search(String content, long searchTime, IResponseListener resultResponseListener) {
        // A caller passing an older timestamp is ignored, so only the latest doSearch runs.
        if (searchTime != startThisSearchTime) {
            return;
        }
        if (page == 0) {
            page = 1;
        }
        if (searchEngineS.size() == 0) {
            return;
        }
        // Resetting to -1 lets the first call claim index 0. Each of the threadsNum calls starts
        // one chain. With 3 sources, the first three calls claim indexes 0 to 2, and the other
        // thirteen find the index past the end and stop.
        searchEngineIndex = -1;
        for (int i = 0; i < threadsNum; i++) {
            searchOnEngine(content, searchTime, resultResponseListener);
        }
    }

    /**
     * 在下一个搜索源上搜索，完成后继续下一个
     */
    private synchronized void searchOnEngine(String content, long searchTime, IResponseListener resultResponseListener) {
        // Synchronized so that two concurrent callers never claim the same index. Each call claims
        // exactly one index, then either launches a request or skips ahead.
        if (searchTime != startThisSearchTime) {
            return;
        }
        searchEngineIndex++;
        if (searchEngineIndex < searchEngineS.size()) {
            SearchEngine searchEngine = searchEngineS.get(searchEngineIndex);
            if (searchEngine.getHasMore()) {
                // The request runs on the search pool and its result arrives on the main thread,
                // where the chain continues.
                WebBookModel.getInstance(searchEngine.getRule()).searchBook(content, page, searchEngine.getTag()).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<CommonVideoVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<CommonVideoVo> list) {
                        // Results arriving after a newer search started are dropped, and this
                        // chain ends here.
                        if (searchTime != startThisSearchTime) {
                            return;
                        }
                        if (list.size() > 0) {
                            // Each item reaches the listener separately on the main thread.
                            Observable.fromIterable(list)
                                    .subscribeOn(Schedulers.computation())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnNext(resultResponseListener::onResponse)
                                    .subscribe();
                        } else {
                            searchEngine.setHasMore(false);
                        }
                        // Whether or not the list was empty, the chain moves on to the next
                        // unclaimed source.
                        searchOnEngine(content, searchTime, resultResponseListener);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failing source is marked exhausted and the chain continues, so one
                        // error never stalls the whole search.
                        searchEngine.setHasMore(false);
                        searchOnEngine(content, searchTime, resultResponseListener);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            } else {
                // A source already marked exhausted is skipped without a request.
                searchOnEngine(content, searchTime, resultResponseListener);
            }
        }
    }

    @Override
    public void doGetDetail(CommonVideoVo searchContent, IResponseListener resultResponseListener) {
        // Only one detail request stays alive: starting another cancels the previous one.
        if (detailDisposables != null) {
            detailDisposables.clear();
        }
        detailDisposables = new CompositeDisposable();
        // The rule is looked up by the item's origin tag, the same value that canParse compares
        // with the source name.
        RuleSourceInfo ruleSourceInfo = AppDbManager.getInstance(MyApplication.getContext())
                .ruleSourceDao().getName(searchContent.getOriginTag());
        WebBookModel.getInstance(ruleSourceInfo)
                .getBookInfo(searchContent, ruleSourceInfo.getSourceUrl())
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new Observer<CommonVideoVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        detailDisposables.add(d);
                    }

                    @Override
                    public void onNext(CommonVideoVo resultsBean) {
                        if (null != resultResponseListener) {
                            resultResponseListener.onResponse(resultsBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != resultResponseListener) {
                            resultResponseListener.onError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public boolean canParse(String sourceTag) {
        RuleSourceInfo ruleSourceInfo = AppDbManager.getInstance(MyApplication.getContext())
                .ruleSourceDao().getName(sourceTag);
        if (null!=ruleSourceInfo&&ruleSourceInfo.getSourceName().equals(sourceTag)){
            TAG = ruleSourceInfo.getSourceName();
            return true;
        }
        return false;
    }

    /**
     * Per-search state for one enabled source: its URL as tag, its rule, and whether it may still
     * return results.
     */
    private static class SearchEngine {
        private String tag;
        private RuleSourceInfo rule;
        private Boolean hasMore;

        public RuleSourceInfo getRule() {
            return rule;
        }

        public void setRule(RuleSourceInfo rule) {
            this.rule = rule;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        Boolean getHasMore() {
            return hasMore;
        }

        void setHasMore(Boolean hasMore) {
            this.hasMore = hasMore;
        }

    }


}
