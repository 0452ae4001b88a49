/*
 * Callbacks from the detail binders: the synopsis on a header click, a retry from the play row,
 * the full episode list from show-all, and poster taps together with their view.
 */
package com.dalrazo.app.adapter.detail;

import android.widget.ImageView;

import com.quararex.playerlib.model.VideoVo;

import java.util.ArrayList;

public interface OnShowMoreListener {
    void onShow(String detail);
    void refresh();
    void showPlayList(ArrayList<VideoVo> videoList);
    void onPictureClick(ImageView imageView, String movieImageUrl);
}
