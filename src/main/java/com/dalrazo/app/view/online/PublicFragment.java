/*
 * Shows the discovery list of groups and keeps it in step with the presenter and with the source
 * editor. The fragment builds a FindPresenterImpl, binds its views, shows the progress bar and
 * asks for data; results then arrive through the FindContract.View methods (updateUI, updateItem,
 * removeItem, showProgress, hideProgress), which drive the FindAdapter and the spinner. A tap on a
 * group opens ChoiceActivity, and a long press opens SourceEditActivity for the source whose URL
 * is the group's tag. A preview tap opens the detail page with the item as JSON. The editor's
 * result comes back in onActivityResult, which either drops the group here or asks the presenter
 * to reload that one source.
 */
package com.dalrazo.app.view.online;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quararex.playerlib.model.CommonVideoVo;
import com.dalrazo.app.R;
import com.dalrazo.app.adapter.FindAdapter;
import com.dalrazo.app.domain.MyFindKindGroupBean;
import com.dalrazo.app.presenter.FindPresenterImpl;
import com.dalrazo.app.presenter.contract.FindContract;
import com.dalrazo.app.view.NewSearchActivity;
import com.dalrazo.app.view.SourceEditActivity;
import com.dalrazo.app.view.SourceManager;

import java.util.List;

public class PublicFragment extends BaseFragment<FindContract.Presenter> implements FragmentTrigger, FindContract.View{

    /**
     * These three fields are filled by ButterKnife.bind in bindView and stay null before it.
     */
    @BindView(R.id.rv_find_list)
    RecyclerView rvFindList;
    @BindView(R.id.progress_bar)
    ContentLoadingProgressBar progressBar;
    @BindView(R.id.to_search)
    TextView toSearch;

    /**
     * Created in bindView; bindEvent, onRefresh and the view callbacks all dereference it, so they
     * depend on bindView having run first.
     */
    private FindAdapter mAdapter;

    @Override
    protected FindContract.Presenter initInjector() {
        return new FindPresenterImpl();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_find, container, false);
    }

    @Override
    protected void bindView() {
        ButterKnife.bind(this, view);
        showProgress();
        mPresenter.initData();
        // The assignment inside the call stores the adapter in mAdapter and installs it on the
        // list in one step.
        rvFindList.setAdapter(mAdapter = new FindAdapter(requireContext()));
    }

    @Override
    protected void bindEvent() {
        mAdapter.setOnMultiItemClickListener(new FindAdapter.OnMultiItemClickListener() {
            @Override
            public void onItemGroupClick(MyFindKindGroupBean findKindBean) {
                ChoiceActivity.startThis(getContext(), findKindBean);
            }

            @Override
            public void onItemGroupLongClick(MyFindKindGroupBean data) {
                // Passing the fragment as the starter routes the editor's result back to
                // onActivityResult below, and the group's tag is used as the source URL.
                SourceEditActivity.startThis(PublicFragment.this, SourceManager.getSourceByUrl(data.getTag()));
            }

            @Override
            public void onItemPreviewClick(CommonVideoVo data) {
                // The item is serialized with Gson because the detail screen is started with a
                // string.
                OnlineDetailNewPageActivity.start(getContext(), new Gson().toJson(data));
            }
        });
        toSearch.setOnClickListener(v->{
            startActivity(new Intent(getActivity(), NewSearchActivity.class));
        });
    }

    @Override
    protected void firstRequest() {
        mPresenter.initData();
    }

    @Override
    public void onRefresh() {
        // An empty list gets the full-screen spinner, while a filled one stays visible and only
        // jumps back to its top while reloading.
        if (mAdapter.getItemCount() == 0)
            showProgress();
        else rvFindList.scrollToPosition(0);
        mPresenter.initData();
    }

    @Override
    public void onRestore() {
        showProgress();
        mPresenter.initData();
    }

    @Override
    public void updateUI(List<MyFindKindGroupBean> item) {
        mAdapter.setItems(item);
    }

    @Override
    public void updateItem(MyFindKindGroupBean data) {
        mAdapter.updateItem(data);
    }

    @Override
    public void removeItem(MyFindKindGroupBean data) {
        mAdapter.removeItem(data);
    }

    @Override
    public void showProgress() {
        // INVISIBLE keeps the list's layout space while the spinner shows, so the screen does not
        // jump when it returns.
        rvFindList.setVisibility(View.INVISIBLE);
        progressBar.show();
    }

    @Override
    public void hideProgress() {
        progressBar.hide();
        rvFindList.setVisibility(View.VISIBLE);
    }

    /**
     * 在{@link SourceEditActivity}中进行源的删除或编辑后
     * 将在这里进行处理
     * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the edit screen's request code that report RESULT_OK and carry an
        // Intent are handled; anything else is ignored.
        if (requestCode == SourceEditActivity.REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            // A type of -1 marks a deletion; a missing extra reads as 0 and so takes the update
            // branch.
            int type = data.getIntExtra("type", 0);
            String url = data.getStringExtra("url");
            if (type == -1) {
                // A bean built from the URL alone is handed to the adapter to identify the group
                // to drop, with no new request to the presenter.
                removeItem(new MyFindKindGroupBean(url));
            }else {
                mPresenter.updateData(url);
            }
        }
    }

    @Override
    public void onReselected() {
        rvFindList.scrollToPosition(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // Returning false reports the back press as not handled by this fragment.
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false reports the touch event as not consumed here.
        return false;
    }
}
