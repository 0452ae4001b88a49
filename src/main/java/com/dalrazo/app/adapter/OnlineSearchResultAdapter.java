/*
 * Renders search results as horizontal cards from a list of CommonVideoVo. Each card gets a
 * poster, title, optional remark, source label and a multi-line description built from whichever
 * of year, area, actors, director or synopsis are present. A click opens the detail page with the
 * item serialised to JSON at bind time. notifyData swaps the list contents and reports removal and
 * insertion, while clear empties it without any notification.
 */
package com.dalrazo.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.util.ToastUtil;
import com.dalrazo.app.R;
import com.dalrazo.app.holder.SearchHorizonHolder;
import com.dalrazo.app.view.online.OnlineDetailNewPageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OnlineSearchResultAdapter extends RecyclerView.Adapter {

    /**
     * The caller's own list object: clear and notifyData mutate it in place, so the caller sees
     * the same changes.
     */
    private ArrayList<CommonVideoVo> info;
    private Context context;
    private final Gson gson;

    public OnlineSearchResultAdapter(Context context, ArrayList<CommonVideoVo> info) {

        this.context = context;
        this.info = info;
        gson = new Gson();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_horizontal, parent, false);
        return new SearchHorizonHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(info==null || info.size()==0 || holder == null)return;

        if (info.size() < position) {
            return;
        }
        if (holder instanceof SearchHorizonHolder) {
            final CommonVideoVo moviceInfo = info.get(position);
            SearchHorizonHolder holderSearch=(SearchHorizonHolder) holder;
            holderSearch.itemimg.load(moviceInfo.getMovPoster(),moviceInfo.getMovName(),"");
            holderSearch.itemtitle.setText(moviceInfo.getMovName());

            // The JSON is built once per bind, so a click sends the item as it was when bound. If
            // serialisation throws, a toast reports the problem and no new listener is set on this
            // card.
            try {
                String json = gson.toJson(info.get(position));
                holderSearch.itemView.setOnClickListener(view -> toDetailPage(json));

            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showMessage("发生了点小意外，这个可能点不了");
            }

            // GONE, unlike the INVISIBLE used in the random list, removes the remark's space
            // entirely.
            if(!TextUtils.isEmpty(moviceInfo.getMovRemark())){
                holderSearch.vodMark.setVisibility(View.VISIBLE);
                holderSearch.vodMark.setText(moviceInfo.getMovRemark());
            } else {
                holderSearch.vodMark.setVisibility(View.GONE);
            }

            // The text is laid out as line one "year area", line two actors, and line three the
            // director, or the synopsis when no director is given.
            StringBuilder sb = new StringBuilder();

            if (!TextUtils.isEmpty(moviceInfo.getMovYear())) {//有的年份给的的是发布时间 2018-01-01，有的则是 2018，所做匹对
                Pattern compile = Pattern.compile("\\d{4}");
                Matcher matcher = compile.matcher(moviceInfo.getMovYear());
                // Examples: "2018-01-01" yields "2018", and "2018" yields itself. A value with no
                // run of four digits is appended whole.
                if (matcher.find()) {
                    sb.append("年代:");
                    sb.append(matcher.group(0));
                } else {
                    sb.append("年代:");
                    sb.append(moviceInfo.getMovYear());
                }
                sb.append(" ");
            }

            if (!TextUtils.isEmpty(moviceInfo.getMovArea())) {
                sb.append("地区:");
                sb.append(moviceInfo.getMovArea());
                sb.append("\n");
            } else {
                // The newline is added even without an area, so the actor line always starts on
                // the second line.
                sb.append("\n");
            }

            if (!TextUtils.isEmpty(moviceInfo.getMovActor())) {
                sb.append("演员：");
                sb.append(moviceInfo.getMovActor());
                sb.append("\n");
            }

            if (!TextUtils.isEmpty(moviceInfo.getMovDirector())) {
                sb.append("导演：");
                sb.append(moviceInfo.getMovDirector());
            }else if (!TextUtils.isEmpty(moviceInfo.getMovDesc())) {
                sb.append("简介：");
                sb.append(moviceInfo.getMovDesc());
            }

            holderSearch.desc.setText(sb.toString());

            holderSearch.vodOrigin.setText("来源："+moviceInfo.getOriginTag());
        }


    }

    private void toDetailPage(String json) {
        OnlineDetailNewPageActivity.start(context,json);
    }

    @Override
    public int getItemCount() {
        return info==null?0:info.size();
    }

    /**
     * Clears without notifying the RecyclerView, so the caller must refresh the view afterwards.
     */
    public void clear() {
        if(info!=null&&info.size()>0){
            info.clear();
        }
    }

    /**
     * A null list is ignored. Example: with 5 old items and 3 new ones, positions 0 to 4 are
     * reported removed, then 0 to 2 are reported inserted.
     */
    public void notifyData(List<CommonVideoVo> list) {
        if(list!=null){
            int oldSize = info.size();
            info.clear();
            notifyItemRangeRemoved(0,oldSize);
            info.addAll(list);
            notifyItemRangeInserted(0,list.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same SearchHorizonHolder layout.
        return 0;
    }
}
