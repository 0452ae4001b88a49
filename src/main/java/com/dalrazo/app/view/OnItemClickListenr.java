/*
 * Callbacks an item view uses to report a tap on its entry, its play control, or its cover image.
 */
package com.dalrazo.app.view;

import android.widget.ImageView;

public interface OnItemClickListenr {

    /**
     * 条目点击
     */
    void clicked(String title, String type);

    /**
     * 点击播放
     */
    void clickPlay(String url, int position);

    /**
     * 封面图片
     */
    void clickedPic(ImageView picView, String url);
}
