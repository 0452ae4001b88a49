/*
 * Wraps one read-only episode list field, null until assigned.
 */
package com.quararex.playerlib.model;

import java.util.List;

public class PlayModel {
    private List<VideoVo> arrayList;

    public List<VideoVo> getArrayList() {
        return arrayList;
    }
}
