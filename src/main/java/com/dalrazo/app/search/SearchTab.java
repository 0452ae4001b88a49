package com.dalrazo.app.search;

import com.quararex.playerlib.model.CommonVideoVo;

import java.util.ArrayList;
import java.util.List;

/** One tab of the search results' source strip: a source's tag, its weight, and whether it filters the list. */
public class SearchTab {
    public int weight;
    public String tag;
    public boolean selected;
    public OnTabClickListener listener;
    private final List<CommonVideoVo> vos = new ArrayList<>();

    public SearchTab(int weight, String tag, boolean selected, OnTabClickListener listener) {
        this.weight = weight;
        this.tag = tag;
        this.selected = selected;
        this.listener = listener;
    }

    public List<CommonVideoVo> getVos() {
        return vos;
    }

    public interface OnTabClickListener {
        void onClick(SearchTab tab);
    }
}
