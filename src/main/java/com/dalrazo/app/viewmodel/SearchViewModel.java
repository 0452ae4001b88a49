/*
 * Starts a keyword search across all registered engines and passes each returned item both to a
 * LiveData and to the most recently supplied listener. The listener is stored on the view model,
 * so each new search replaces whichever listener receives later results.
 */
package com.dalrazo.app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quararex.playerlib.model.CommonVideoVo;

import timber.log.Timber;

public class SearchViewModel extends ViewModel{

    MutableLiveData<String> error = new MutableLiveData<>();
    MutableLiveData<CommonVideoVo> searchVoLiveData = new MutableLiveData<>();

    public MutableLiveData<String> getError() {
        return error;
    }

    public void getSearchByKey(String keyPath, OnSearchListener searchListener) {
        String keyword = "";
        // Only the first eight characters are searched: "abcdefghij" becomes "abcdefgh", while a
        // key of eight characters or fewer is used whole.
        if (keyPath.length()>8){
            keyword = keyPath.substring(0,8);
        }else {
            keyword = keyPath;
        }
        Timber.e("%s",keyword);
        this.searchListener = searchListener;
        ThirdPartEngine(keyword);
    }

    public OnSearchListener searchListener;
    public interface OnSearchListener{
        void onResponse(CommonVideoVo data);
    }

    private void ThirdPartEngine(String keyword) {
        ResEngineFactory.doGetResult(keyword,
                new IResEngine.IResponseListener() {
                    @Override
                    public void onResponse(CommonVideoVo vo) {
                        // postValue accepts calls from any thread and hands the value to observers
                        // on the main thread.
                        searchVoLiveData.postValue(vo);
                        if (searchListener!=null){
                            searchListener.onResponse(vo);
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });

    }


}
