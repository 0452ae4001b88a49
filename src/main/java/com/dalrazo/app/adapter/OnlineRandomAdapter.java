/*
 * Shows a list of recommended videos in a RecyclerView. Each row is bound from a CommonVideoVo in
 * the shared datas list, showing the poster, title, origin tag, an optional remark and a "new"
 * tag. The date string computed once in the constructor decides whether that tag shows. Tapping
 * the poster serialises the item to JSON with Gson and opens the online detail page.
 */
package com.dalrazo.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.quararex.playerlib.model.CommonVideoVo;
import com.dalrazo.app.R;
import com.dalrazo.app.holder.CommonHolder;
import com.dalrazo.app.view.online.OnlineDetailNewPageActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OnlineRandomAdapter extends RecyclerView.Adapter {

    /**
     * Today's date as yyyy-MM-dd, captured once at construction. An adapter kept alive past
     * midnight still compares against the day it was created.
     */
    private final String time;
    private Context context;
    /**
     * Typed as Object, but onBindViewHolder casts every element to CommonVideoVo, so only that
     * type may be stored.
     */
    private List<Object> datas;
    private String replace;
    private final Gson gson;

    public OnlineRandomAdapter(Context context, List<Object> datas) {
        this.context = context;
        this.datas = datas;
        this.gson = new Gson();
        // Zero-padded year-month-day, for example four digits, dash, two digits, dash, two digits,
        // matching the form expected in movUpdateTime.
        this.time = new SimpleDateFormat("yyyy-MM-dd").format(new Date().getTime());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_recommend_main,parent,false);
        return new CommonHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (datas==null) return;

        final CommonVideoVo data = (CommonVideoVo) datas.get(position);

        String picurl=data.getMovPoster();

        String itemtitle=data.getMovName();


        CommonHolder holderImg=(CommonHolder) holder;

        holderImg.upTime.setText(data.getOriginTag());

        // INVISIBLE rather than GONE keeps the remark's space, so rows with and without a remark
        // keep the same layout.
        if(TextUtils.isEmpty(data.getMovRemark())){
            holderImg.updateRemarks.setVisibility(View.INVISIBLE);
        }else{
            holderImg.updateRemarks.setVisibility(View.VISIBLE);
            holderImg.updateRemarks.setText(data.getMovRemark());
        }

        // The tag shows only on an exact string match. An update time that carries a time of day
        // after the date never matches.
        if(time.equals(data.getMovUpdateTime())){
            holderImg.itemTag.setVisibility(View.VISIBLE);
        }else{
            holderImg.itemTag.setVisibility(View.INVISIBLE);
        }

        // The placeholder drawable stays until the poster loads, then a 300 ms cross-fade replaces
        // it.
        RequestOptions options=new RequestOptions();

        options.placeholder(R.drawable.holder);

        Glide.with(context).load(picurl)
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .apply(options)
                .into(holderImg.itemimg);

        holderImg.itemtitle.setText(itemtitle);

        // The listener captures the position passed to this bind. Any exception from serialising
        // or starting the activity is printed instead of crashing the list.
        holderImg.itemimg.setOnClickListener(view -> {
            try {
                toDetailPage(position);
            }catch (Exception e){
                e.printStackTrace();
            }
        });


    }

    /**
     * Passes the whole item as a Gson JSON string, so the detail activity rebuilds it from text
     * rather than receiving the object.
     */
    private void toDetailPage(int position) {
        OnlineDetailNewPageActivity.start(context,gson.toJson(datas.get(position)));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


}
