package com.dalrazo.app.presenter.contract;

import com.dalrazo.app.domain.MyFindKindGroupBean;

import java.util.List;

/** Discover: the rule sources that have find rules, one group each, with a preview of their first category. */
public interface FindContract {

    interface Presenter extends IPresenter {
        /** Loads every group. */
        void initData();

        /** Reloads the group of the source with this URL. */
        void updateData(String url);
    }

    interface View extends IView {
        void updateUI(List<MyFindKindGroupBean> item);

        void updateItem(MyFindKindGroupBean data);

        void removeItem(MyFindKindGroupBean data);

        void showProgress();

        void hideProgress();
    }
}
