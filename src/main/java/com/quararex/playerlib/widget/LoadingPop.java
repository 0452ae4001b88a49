package com.quararex.playerlib.widget;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.quararex.playerlib.R;

/** The blocking "parsing" popup shown while an episode's page is parsed. */
public class LoadingPop extends CenterPopupView {

    public LoadingPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_loading_pop;
    }
}
