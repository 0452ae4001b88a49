package com.dalrazo.app.presenter;

import app.quararex.com.common.StringUtils;
import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.data.RuleSourceInfo;

import com.dalrazo.app.MyApplication;
import com.dalrazo.app.domain.MyFindKindGroupBean;
import com.dalrazo.app.presenter.contract.FindContract;
import com.dalrazo.app.view.SourceManager;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.rule.model.content.WebBook;
import com.quararex.playerlib.rule.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Discover's data: the rule sources with find enabled and a find URL (Room), one group each. A source's
 * findUrl lists its categories as "name::url", separated by "&&" or new lines; the group's preview is the first
 * page of its first category (WebBook.findBook), or nothing when that fails.
 */
public class FindPresenterImpl extends BasePresenterImpl<FindContract.View> implements FindContract.Presenter {
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void initData() {
        disposables.add(RxUtils.toSimpleSingle(Observable.fromCallable(() -> AppDbManager.getInstance(MyApplication.getContext())
                        .ruleSourceDao().getAllFindEnabled())
                .flatMapIterable(sources -> sources)
                .concatMapEager(FindPresenterImpl::group)
                .toList().toObservable())
                .subscribe(groups -> {
                    if (mView == null) return;
                    mView.updateUI(groups);
                    mView.hideProgress();
                }, e -> {
                    if (mView != null) mView.hideProgress();
                }));
    }

    @Override
    public void updateData(String url) {
        // A source that is gone or has no find rules any more comes back as a blank one: its group is removed.
        disposables.add(RxUtils.toSimpleSingle(Observable.fromCallable(() -> {
                    RuleSourceInfo source = SourceManager.getSourceByUrl(url);
                    boolean finds = source != null && Boolean.TRUE.equals(source.getEnableFind()) && !StringUtils.isBlank(source.getFindUrl());
                    return finds ? source : new RuleSourceInfo();
                })
                .flatMap(source -> source.getSourceUrl().isEmpty() ? Observable.just(new MyFindKindGroupBean(url)) : group(source)))
                .subscribe(group -> {
                    if (mView == null) return;
                    if (group.getGroupName() == null) mView.removeItem(group);
                    else mView.updateItem(group);
                }, Throwable::printStackTrace));
    }

    @Override
    public void detachView() {
        disposables.clear();
        mView = null;
        super.detachView();
    }

    /** The group of a source, with its preview. */
    private static Observable<MyFindKindGroupBean> group(RuleSourceInfo source) {
        MyFindKindGroupBean group = new MyFindKindGroupBean(source.getSourceUrl());
        group.setGroupName(source.getSourceName());
        group.setKinds(kinds(source.getFindUrl()));
        if (group.getKinds().isEmpty()) return Observable.just(group);
        return WebBook.getInstance(source.getSourceUrl(), source).findBook(group.getKinds().get(0).getUrl(), 1)
                .onErrorReturnItem(new ArrayList<>())
                .map(previews -> {
                    group.setPreviews(new ArrayList<CommonVideoVo>(previews));
                    return group;
                });
    }

    /** The categories of a findUrl: "name::url" items separated by "&&" or new lines; an item without "::" is skipped. */
    public static List<MyFindKindGroupBean.FindKindBean> kinds(String findUrl) {
        List<MyFindKindGroupBean.FindKindBean> kinds = new ArrayList<>();
        if (findUrl == null) return kinds;
        for (String item : findUrl.split("&&|\n")) {
            String[] parts = item.trim().split("::", 2);
            if (parts.length == 2 && !parts[0].trim().isEmpty() && !parts[1].trim().isEmpty()) {
                kinds.add(new MyFindKindGroupBean.FindKindBean(parts[0].trim(), parts[1].trim()));
            }
        }
        return kinds;
    }
}
