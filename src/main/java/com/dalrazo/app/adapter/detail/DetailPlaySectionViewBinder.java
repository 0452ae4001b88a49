/*
 * Binds the play section of the detail page. While the video has no episode groups it shows a
 * loading state, or a retry prompt after an error; once groups exist it lists the first group's
 * episodes horizontally. When there are several groups and group flags, a button opens a centered
 * list to switch groups, and the chosen group is rebuilt through initPlayData. Retry and show-all
 * requests leave through OnShowMoreListener.
 */
package com.dalrazo.app.adapter.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.dalrazo.app.R;
import com.dalrazo.app.adapter.OnlinePlayM3u8Adapter;
import com.dalrazo.app.view.widget.BetterRecyclerView;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Description: 详情页面-播放
 */
public class DetailPlaySectionViewBinder extends ItemViewBinder<DetailPlaySection, DetailPlaySectionViewBinder.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.online_detail_play_holder_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, DetailPlaySection section) {
        // 详情页面-播放
        CommonVideoVo commonVideoVo = section.commonVideoVo;
        // Missing or empty groups mean the data is not ready, and the method returns before any
        // episode list is built.
        if (commonVideoVo.getGroupVideos() == null || commonVideoVo.getGroupVideos().size() == 0) {
            if (viewHolder.statusView != null) {
                viewHolder.statusView.showLoading();
                // The loading view doubles as the error prompt: the spinner is hidden but keeps
                // its space, and a tap restores the loading text and asks the listener to refresh.
                // Without isError, no click listener is attached here.
                if (section.isError) {
                    viewHolder.loading.setVisibility(View.INVISIBLE);
                    viewHolder.tvLoading.setText("点击重试");
                    viewHolder.statusView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (section.showMoreListener != null) {
                                viewHolder.loading.setVisibility(View.VISIBLE);
                                viewHolder.tvLoading.setText("正在请求数据...");
                                section.showMoreListener.refresh();
                            }
                        }
                    });
                }
            }
            return;
        } else {
            if (viewHolder.statusView != null) {
                viewHolder.statusView.showContent();
            }
        }
        // The first group is shown by default, matching the first flag used as the button label
        // below.
        initPlayData(viewHolder, commonVideoVo, commonVideoVo.getGroupVideos().get(0), section.showMoreListener);

        // pop-播放源选择
        if (commonVideoVo.getGroupVideos() != null && commonVideoVo.getGroupVideos().size() > 1 && commonVideoVo.getGroupFlag() != null && commonVideoVo.getGroupFlag().size() > 0) {
            viewHolder.playGroupBt.setText("播放片源：" + commonVideoVo.getGroupFlag().get(0));

            // The picker position indexes both this flag array and getGroupVideos, so the two
            // lists must line up one to one; picking the second flag shows the second group.
            final String[] selectGroup = commonVideoVo.getGroupFlag().toArray(new String[0]);
            viewHolder.playGroupBt.setVisibility(View.VISIBLE);
            viewHolder.playGroupBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new XPopup.Builder(viewHolder.itemView.getContext())
                            .asCenterList("选择播放片源", selectGroup, new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    ToastUtil.showMessage("选择了" + text);
                                    viewHolder.playGroupBt.setText("播放片源：" + text);
                                    initPlayData(viewHolder, commonVideoVo, commonVideoVo.getGroupVideos().get(position), section.showMoreListener);
                                }
                            })
                            .show();
                }
            });
        }
    }

    /**
     * 初始化播放数据
     */
    public void initPlayData(ViewHolder viewHolder, CommonVideoVo commonVideoVo, ArrayList<VideoVo> videoList, OnShowMoreListener showMoreListener) {
        // A new adapter and horizontal layout manager are created on every call, so each group
        // switch replaces the list shown before.
        OnlinePlayM3u8Adapter onlinePlayM3u8Adapter = new OnlinePlayM3u8Adapter(viewHolder.itemView.getContext(), commonVideoVo, videoList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(viewHolder.itemView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        BetterRecyclerView recyclerView = viewHolder.itemView.findViewById(R.id.play_list2);
        TextView showAll = viewHolder.itemView.findViewById(R.id.show_all);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(onlinePlayM3u8Adapter);

        // An empty list hides the row and the show-all link and shows a toast; a null list only
        // makes show-all invisible and leaves the row's visibility as it was.
        if (videoList != null && videoList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            showAll.setVisibility(View.GONE);
            ToastUtil.showMessage("当前片源没有影片");
        } else if (videoList != null) {
            recyclerView.setVisibility(View.VISIBLE);

            // Show-all appears only for more than three episodes, e.g. four episodes show it and
            // three hide it; it hands the whole list to the listener.
            if (videoList.size() > 3) {
                showAll.setVisibility(View.VISIBLE);
                showAll.setOnClickListener((v) -> {
                    if (showMoreListener != null) {
                        showMoreListener.showPlayList(videoList);
                    }
                });
            } else {
                showAll.setVisibility(View.GONE);
            }
        } else {
            showAll.setVisibility(View.INVISIBLE);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView switchTv;
        TextView playGroupBt;
        MultipleStatusView statusView;
        TextView tvLoading;
        View loading;

        ViewHolder(View view) {
            super(view);
            switchTv = view.findViewById(R.id.parse_switch);
            playGroupBt = view.findViewById(R.id.play_group_bt);
            statusView = view.findViewById(R.id.item_stateview);
            // Both views are looked up inside the status view, so its loading layout must contain
            // these ids.
            tvLoading = statusView.findViewById(R.id.tv_loading);
            loading = statusView.findViewById(R.id.loading);
        }
    }
}
