/*
 * Data for the detail play row: the video whose episode groups are listed, whether loading failed
 * so that a retry prompt should show, and the listener for retry and playlist callbacks.
 */
package com.dalrazo.app.adapter.detail;

import com.quararex.playerlib.model.CommonVideoVo;

public class DetailPlaySection {
    public CommonVideoVo commonVideoVo;
    public boolean isError;
    public OnShowMoreListener showMoreListener;

    public DetailPlaySection(CommonVideoVo commonVideoVo, boolean isError, OnShowMoreListener showMoreListener) {
        this.commonVideoVo = commonVideoVo;
        this.showMoreListener = showMoreListener;
        this.isError = isError;
    }
}
