package com.quararex.playerlib.model;

import java.util.List;

public class PlayModel {
    private List<VideoVo> arrayList;

    public List<VideoVo> getArrayList() {
        return arrayList;
    }

    public void setArrayList(List<VideoVo> arrayList) {
        this.arrayList = arrayList;
    }
}
