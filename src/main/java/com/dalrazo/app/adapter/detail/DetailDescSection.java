/*
 * Holds the video shown in the detail header and the listener that its synopsis and poster clicks
 * call.
 */
package com.dalrazo.app.adapter.detail;

import com.quararex.playerlib.model.CommonVideoVo;

public class DetailDescSection {
    public CommonVideoVo videoVo;
    public OnShowMoreListener showMoreListener;

    public DetailDescSection(CommonVideoVo videoVo, OnShowMoreListener showMoreListener) {
        this.showMoreListener = showMoreListener;
        this.videoVo = videoVo;
    }
}
