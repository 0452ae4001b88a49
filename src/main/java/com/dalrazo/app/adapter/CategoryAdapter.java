/*
 * Binds a list of videos to items that show poster, name, score text and a star rating, and opens
 * a search for the video's name on tap. The list is held by reference, so changes the caller makes
 * to it appear after a notify call.
 */
package com.dalrazo.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quararex.playerlib.model.CommonVideoVo;
import com.dalrazo.app.R;
import com.dalrazo.app.view.NewSearchActivity;
import com.dalrazo.app.view.widget.CoverImageView;
import com.dalrazo.app.view.widget.RatingStarsView;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<CommonVideoVo> datas;

    public CategoryAdapter(Context context, ArrayList<CommonVideoVo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CateHolder(LayoutInflater.from(context).inflate(R.layout.item_cate_main, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CateHolder){
            String poster = datas.get(position).getMovPoster();
            String title = datas.get(position).getMovName();
            String score = datas.get(position).getScore();
            CateHolder cateHolder = (CateHolder) holder;
            cateHolder.imgPoster.load(poster, title, "");
            cateHolder.title.setText(title);
            cateHolder.score.setText(score);
            // The score text is set before the default applies, so an empty score shows blank text
            // but still rates as 6.6. The ten-point score is halved for the stars, so 8.4 gives
            // 4.2.
            score = TextUtils.isEmpty(score) ? "6.6" : score;
            cateHolder.ratingStarsView.setRating(Float.parseFloat(score)/2);

            cateHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the item view's own context rather than the adapter's field, together
                    // with the title captured at bind time.
                    NewSearchActivity.startForSubject(cateHolder.itemView.getContext(), title);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * Caches the four views found in item_cate_main, so binding does not repeat the lookups.
     */
    public class CateHolder extends RecyclerView.ViewHolder{

        TextView title;
        TextView score;
        CoverImageView imgPoster;
        RatingStarsView ratingStarsView;

        public CateHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.post_title);
            score = itemView.findViewById(R.id.score);
            imgPoster = itemView.findViewById(R.id.post_img);
            ratingStarsView = itemView.findViewById(R.id.rating);
        }
    }
}
