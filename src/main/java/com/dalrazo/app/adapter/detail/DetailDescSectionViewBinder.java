/*
 * Fills the detail page header from a CommonVideoVo: title, an area and year line, director and
 * actor lines, an update tag, an expandable synopsis and the poster. Clicks on the area and year
 * line or on the poster go back through the section's OnShowMoreListener, carrying the synopsis or
 * the poster URL with its image view. When videoVo is null nothing is bound, so a recycled holder
 * keeps its earlier content.
 */
package com.dalrazo.app.adapter.detail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.dalrazo.app.R;
import com.dalrazo.app.view.widget.CoverImageView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Description: 详情页面-简介
 */
public class DetailDescSectionViewBinder extends ItemViewBinder<DetailDescSection, DetailDescSectionViewBinder.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.online_detail_head_holder_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, DetailDescSection section) {
        // 详情页面-简介
        if (section.videoVo != null) {
            // The line is built as area, then " | ", then year; if only the area is present, the
            // line ends with the separator.
            StringBuilder headDescSb = new StringBuilder();
            if (!TextUtils.isEmpty(section.videoVo.getMovArea())) {
                headDescSb.append(section.videoVo.getMovArea());
                headDescSb.append(" | ");
            }
            if (!TextUtils.isEmpty(section.videoVo.getMovYear())) {
                // Only the first run of four digits is kept, e.g. "2019-05-01" becomes "2019"; a
                // year without such a run is appended unchanged.
                Pattern p = Pattern.compile("\\d{4}");
                Matcher m = p.matcher(section.videoVo.getMovYear());

                if (m.find()) {
                    headDescSb.append(m.group(0));
                } else {
                    headDescSb.append(section.videoVo.getMovYear());
                }
            }

            // Each present field adds a labelled line ending in a newline, so the text ends with a
            // line break whenever either field exists.
            StringBuilder headShortDescSb = new StringBuilder();
            if (!TextUtils.isEmpty(section.videoVo.getMovDirector())) {
                headShortDescSb.append("导演：");
                headShortDescSb.append(section.videoVo.getMovDirector());
                headShortDescSb.append("\n");
            }
            if (!TextUtils.isEmpty(section.videoVo.getMovActor())) {
                headShortDescSb.append("演员：");
                headShortDescSb.append(section.videoVo.getMovActor());
                headShortDescSb.append("\n");
            }

            holder.mv_title.setText(section.videoVo.getMovName());
            holder.head_desc.setText(headDescSb.toString());
            holder.head_short_desc.setText(headShortDescSb);
            holder.mv_update_tag.setText(TextUtils.isEmpty(section.videoVo.getMovRemark()) ? "" : section.videoVo.getMovRemark());

            // Text and visibility both follow the remark, so a recycled row never shows a stale
            // tag.
            if (TextUtils.isEmpty(section.videoVo.getMovRemark())) {
                holder.mv_update_tag.setVisibility(View.GONE);
            } else {
                holder.mv_update_tag.setVisibility(View.VISIBLE);
            }

            // 影片简介
            final ExpandableTextView descTextView = holder.itemView.findViewById(R.id.line_desc);
            // The content is cleared even when the block is hidden, so a recycled row does not
            // keep the previous synopsis.
            if (!TextUtils.isEmpty(section.videoVo.getMovDesc())) {
                holder.layout_desc.setVisibility(View.VISIBLE);
                descTextView.setContent(section.videoVo.getMovDesc());
            } else {
                holder.layout_desc.setVisibility(View.GONE);
                descTextView.setContent("");
            }

            // 封面
            CoverImageView imageView = holder.itemView.findViewById(R.id.line_detail_poster);
            imageView.load(section.videoVo.getMovPoster(), section.videoVo.getMovName(), "");

            // 点击查看更多
            holder.itemView.findViewById(R.id.head_area_year_type).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The area and year view doubles as the show-more trigger and passes the full
                    // synopsis, not the composed header text.
                    if (section.showMoreListener != null) {
                        section.showMoreListener.onShow(section.videoVo.getMovDesc());
                    }
                }
            });

            // 点击查看大图
            imageView.setOnClickListener((view) -> {
                // Passes the clicked image view along with the poster URL, so the receiver gets
                // both.
                if (section.showMoreListener != null) {
                    section.showMoreListener.onPictureClick(imageView, section.videoVo.getMovPoster());
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mv_title;
        TextView head_desc;
        TextView head_short_desc;
        TextView mv_update_tag;
        LinearLayout layout_desc;

        ViewHolder(View view) {
            super(view);
            mv_title = view.findViewById(R.id.mv_title);
            // The click listener for showing more is attached to this same view in
            // onBindViewHolder.
            head_desc = view.findViewById(R.id.head_area_year_type);
            head_short_desc = view.findViewById(R.id.head_short_desc);
            mv_update_tag = view.findViewById(R.id.mv_update_tag);
            layout_desc = view.findViewById(R.id.layout_desc);
        }
    }
}
