/*
 * Lays out a list of videos in a grid, one cell per entry in the list, binding poster, name and
 * score into each cell. Tapping a cell's poster passes that video's name to
 * NewSearchActivity.startForSubject with the fragment's context.
 */
package com.dalrazo.app.adapter.home;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.quararex.playerlib.model.CommonVideoVo;
import com.dalrazo.app.R;
import com.dalrazo.app.view.NewSearchActivity;
import com.dalrazo.app.view.widget.CoverImageView;
import com.dalrazo.app.view.widget.RatingStarsView;

import java.util.ArrayList;

public class VideosAdapter extends BaseAdapter<BaseHolder, ArrayList<CommonVideoVo>> {

    private ArrayList<CommonVideoVo> videos;
    private GridLayoutHelper layoutHelper;
    private Fragment fragment;

    public VideosAdapter(Fragment fragment, int viewType, GridLayoutHelper layoutHelper, ArrayList<CommonVideoVo> videos) {
        super(R.layout.item_cate_main, videos);
        // Auto-expand is turned off so cells in a short last row keep the normal column width
        // instead of stretching.
        layoutHelper.setAutoExpand(false);
        this.layoutHelper = layoutHelper;
        this.videos = videos;
        this.fragment = fragment;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // All three values come from the same list element; the final locals let the click
        // listener below keep the name.
        final String poster = videos.get(position).getMovPoster();
        final String name = videos.get(position).getMovName();
        final String score = videos.get(position).getScore();
        holder.getView(R.id.poster).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewSearchActivity.startForSubject(fragment.getContext(), name);
            }
        });
        ((CoverImageView) holder.getView(R.id.post_img)).load(poster, name, "");
        holder.setText(R.id.post_title, name);
        // The score text is shown as given, and the star rating below is derived from it: for
        // example 8.4 gives 4.2 stars, a null score counts as empty and gives 3.3, and text that
        // is not a number makes Float.parseFloat throw NumberFormatException.
        holder.setText(R.id.score, score);
        // 无评分时按 6.6 分显示星级，星级为十分制的一半
        String doubleScore = TextUtils.isEmpty(score) ? "6.6" : score;
        ((RatingStarsView) holder.getView(R.id.rating)).setRating(Float.parseFloat(doubleScore) / 2);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
