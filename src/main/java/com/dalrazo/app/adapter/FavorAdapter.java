/*
 * Shows saved favorites, each holding a movie type and movie data as JSON text. Items of type 1
 * are decoded with Gson into a video whose poster and name are shown, and a tap opens the detail
 * page with the raw JSON. Items of any other type get no content or tap handler here. A long press
 * on any item reports its position to the listener.
 */
package com.dalrazo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.quararex.com.common.room.data.FavorInfo;

import com.google.gson.Gson;
import com.quararex.playerlib.model.CommonVideoVo;
import com.dalrazo.app.R;
import com.dalrazo.app.holder.FavorHolder;
import com.dalrazo.app.view.online.OnlineDetailNewPageActivity;

import java.util.List;

public class FavorAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<FavorInfo> info;
    private onLongClickedListener listener;
    private final Gson gson = new Gson();

    public FavorAdapter(Context context, List<FavorInfo> info, onLongClickedListener listener) {
        this.context = context;
        this.info = info;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavorHolder(LayoutInflater.from(context).inflate(R.layout.item_favor, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String data = info.get(position).getMovieData();
        if(info.get(position).getMovieType() == 1){ // 在线
            CommonVideoVo vo = gson.fromJson(data, CommonVideoVo.class);
            String poster = vo.getMovPoster();
            String title = vo.getMovName();
            FavorHolder mHolder = (FavorHolder) holder;
            mHolder.itemimg.load(poster, title, "");
            mHolder.itemtitle.setText(title);
            // Passes the original JSON string, not the decoded object, to the detail page.
            mHolder.itemView.setOnClickListener(view -> OnlineDetailNewPageActivity.start(context, data));
        }

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(listener != null){
                    // Reports the position captured at bind time.
                    listener.onLongClick(position);
                }
                // Returning true consumes the long-press, so no tap follows on release.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return info.size();
    }

    public interface onLongClickedListener{
        void onLongClick(int position);
    }

    /**
     * Empties the list shared with the caller but does not notify the adapter, so the caller has
     * to refresh the view.
     */
    public void clear(){
        if(info.size() > 0)
            info.clear();
    }
}
