/*
 * Contract for a video source that searches by keyword, fetches an item's details and says whether
 * it handles a source tag.
 */
package com.dalrazo.app.viewmodel;

import com.quararex.playerlib.model.CommonVideoVo;

public interface IResEngine {

    void doSearch(String keyword, IResponseListener listener);

    void doGetDetail(CommonVideoVo videoVo, IResponseListener listener);

    boolean canParse(String sourceTag);

    interface IResponseListener {

        void onResponse(CommonVideoVo commonVideoVo);

        void onError();

    }

}
