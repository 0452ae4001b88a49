/*
 * Binds saved watch-history rows to list items and turns a tap on a row into playback. Each bind
 * decodes the row's stored JSON into a HistoryVo, fills the poster, title, episode, time and
 * watched duration, and wires a tap to initAd and a long press to the outside listener. initAd
 * either goes straight to getNewReword or first offers a dialog and a rewarded ad through
 * showRewordAd, which reaches getNewReword only after a rewarded close. getNewReword resolves
 * online entries through ParsePlayFactory, with a torrent-selection step for magnet or torrent
 * results, and passes the final URL to showReword, which starts one of two players; other entries
 * open a local-file activity directly.
 */
package com.dalrazo.app.adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.quararex.com.common.GlobalConstants;
import app.quararex.com.common.SharePreferencesUtil;
import app.quararex.com.common.StringUtils;
import app.quararex.com.common.room.data.HistoryInfo;

import com.google.gson.Gson;
import com.quararex.playerlib.AppConfig;
import com.quararex.playerlib.ChoseSingleTorrentDialog;
import com.quararex.playerlib.DownLoadPresenter;
import com.quararex.playerlib.PlayerApplication;
import com.quararex.playerlib.PlayerbaseActivity;
import com.quararex.playerlib.SimplebaseActivity;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.HistoryVo;
import com.quararex.playerlib.model.IParser;
import com.quararex.playerlib.model.parse.ParsePlayFactory;
import com.quararex.playerlib.rule.utils.NetworkUtils;
import com.quararex.playerlib.util.DateTools;
import com.quararex.playerlib.util.FileUtils;
import com.quararex.playerlib.util.ToastUtil;
import com.quararex.playerlib.util.Transmitter;
import com.quararex.playerlib.widget.LoadingPop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.xunlei.downloadlib.parameter.TorrentInfo;
import com.dalrazo.app.R;
import com.dalrazo.app.ad.AdStaticDate;
import com.dalrazo.app.ad.AdUtil;
import com.dalrazo.app.holder.HistoryHolder;
import com.dalrazo.app.view.HistoryActivity;
import com.dalrazo.app.view.x5player.TbsPlayer;

import java.util.HashMap;
import java.util.List;

import pro.dxys.ad.AdSdkReward;
import pro.dxys.ad.listener.OnAdSdkRewardListener;

public class HistoryAdapter extends RecyclerView.Adapter {

    /**
     * The history activity; it inflates rows, builds dialogs, reads preferences and starts every
     * player activity.
     */
    private HistoryActivity context;
    /**
     * Held by reference, not copied, so setData and clear change the same list the caller passed
     * in.
     */
    private List<HistoryInfo> info;
    /**
     * One Gson instance is reused for the JSON decode of every bound row.
     */
    private final Gson gson = new Gson();

    private OnItemLongClickListener clickListener;

    private LoadingPopupView popupView;
    /**
     * Shown while a parse of type 3 or 4 runs, and dismissed from either parse callback.
     */
    private BasePopupView loadingPop;

    /**
     * Receives the whole list along with the position, so the caller can read or remove the
     * pressed entry.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(List<HistoryInfo> info, int position);
    }

    /**
     * Both popups are built once here, so they stay tied to this activity for the adapter's
     * lifetime.
     */
    public HistoryAdapter(HistoryActivity context, List<HistoryInfo> info, OnItemLongClickListener listener) {
        this.context = context;
        this.info = info;
        this.clickListener = listener;
        popupView = new XPopup.Builder(context).asLoading("正在解析，请稍后...");
        loadingPop = new XPopup.Builder(context)
                .asCustom(new LoadingPop(context));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new HistoryHolder(LayoutInflater.from(context).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows with empty JSON, JSON decoding to null, or no video data return before any view or
        // listener is set in this pass.
        String data = info.get(position).getMovieData();
        if (TextUtils.isEmpty(data)) {
            return;
        }
        HistoryVo historyVo = gson.fromJson(data, HistoryVo.class);
        if (historyVo == null) {
            return;
        }
        CommonVideoVo voData = historyVo.getVoData();
        if (voData == null) {
            return;
        }

        String poster = voData.getMovPoster();
        String title = voData.getMovName();

        ((HistoryHolder) holder).itemimg.load(poster, title, "");
        ((HistoryHolder) holder).itemtitle.setText(title);
        // Only online entries show an episode line; the stored index is zero-based, so index 2
        // reads as episode 3, while index 0 hides the line.
        if (info.get(position).getResType().equals("history_type_online")) {
            int lastIdx = historyVo.getCurrIndex();
            if (lastIdx > 0) {
                ((HistoryHolder) holder).seriIndex.setVisibility(View.VISIBLE);
                ((HistoryHolder) holder).seriIndex.setText("观看至第" + (lastIdx + 1) + "集");
            } else {
                ((HistoryHolder) holder).seriIndex.setVisibility(View.INVISIBLE);
            }
        } else {
            ((HistoryHolder) holder).seriIndex.setVisibility(View.INVISIBLE);
        }

        // The add time is set inside a try so a failure here does not stop the rest of the
        // binding.
        try {
            ((HistoryHolder) holder).exitTime.setText(info.get(position).getAddTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The progress number is turned to text here and parsed back to a long for formatDuring
        // below.
        String progress = String.valueOf(historyVo.getProgress());
        ((HistoryHolder) holder).movTag.setText("" + voData.getOriginTag());
        ((HistoryHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initAd(voData, position, historyVo, holder);
            }
        });

        if (!TextUtils.isEmpty(progress)) {
            String watch_time = DateTools.formatDuring(Long.parseLong(progress));
            ((HistoryHolder) holder).timeProgress.setText("已观看" + watch_time);
        }

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no tap follows on release.
                if (clickListener == null) {
                    // With no listener set, returning false leaves the long press unconsumed.
                    return false;
                }
                clickListener.onItemLongClick(info, position);
                return true;
            }
        });
    }

    /**
     * Chooses the player: type 3 uses TbsPlayer, any other type launches PlayerbaseActivity with
     * the video data, URL, optional headers and current episode as extras; position is accepted
     * but not read.
     */
    public void showReword(String finalPlayUrl, CommonVideoVo voData,
                            int position, HistoryVo historyVo, HashMap<String, String> headerMap) {
        if (AppConfig.getInstance().getPlayerType() == 3) {
            // TbsPlayer takes the video data through static Transmitter fields, and get(0) needs
            // at least one video group to exist.
            Transmitter.videoVo = voData;
            Transmitter.videoVos = voData.getGroupVideos().get(0);
            // The current episode's progress is cast to int before it is handed to TbsPlayer as
            // the start position.
            TbsPlayer.start(context, finalPlayUrl, voData.getMovName(), historyVo.getCurrIndex(), (int) historyVo.getCurrVo().getProgress(),headerMap);
            context.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        } else {
            // One specific origin tag, or a URL containing a fixed marker, forces player mode 1
            // regardless of the configured type.
            if (voData.getOriginTag().contains("优五影视") || finalPlayUrl.contains("xkvideo")) {
                PlayerApplication.swich(1);
            } else {
                PlayerApplication.swich(AppConfig.getInstance().getPlayerType());
            }

            Intent intent = new Intent(context, PlayerbaseActivity.class);
            intent.putExtra("movie.data", voData);
            intent.putExtra("curr_play_url", finalPlayUrl);
            // Headers are copied into a Bundle; only a non-null, non-empty map adds the extra, so
            // the player sees no header bundle otherwise.
            if (headerMap != null && headerMap.size() > 0) {
                Bundle bundle = new Bundle();
                for (String key : headerMap.keySet()) {
                    bundle.putString(key, headerMap.get(key));
                }
                intent.putExtra("movie_header_map", bundle);
            }
            intent.putExtra("curr_videovo", historyVo.getCurrVo());
            context.startActivity(intent);
        }
    }

    /**
     * Resolves the entry to a playable URL; only "history_type_online" entries go through parsing,
     * others play their stored path.
     */
    private void getNewReword(CommonVideoVo voData, int position, HistoryVo historyVo,
                               RecyclerView.ViewHolder holder) {
        try {
            if (info.get(position).getResType().equals("history_type_online")) {
                // Parse types 4 and 3 get the blocking loading popup; every other type only shows
                // a toast while parsing.
                if (historyVo.getCurrVo().getParseType()==4||historyVo.getCurrVo().getParseType()==3) {
                    if (!loadingPop.isShow()) {
                        loadingPop.show();
                    }
                }else {
                    ToastUtil.showMessage("正在解析，请稍后");
                }
                // Both callbacks post their UI work to the item view, which runs it on the main
                // thread.
                ParsePlayFactory.doParse(historyVo.getCurrVo(), new IParser.OnResponseListener() {
                    @Override
                    public void onResult(String playUrl, HashMap<String, String> headerMap) {
                        // The popup is dismissed only when showing, so a toast-only parse
                        // dismisses nothing.
                        if (loadingPop.isShown()) {
                            holder.itemView.post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingPop.dismiss();
                                }
                            });
                        }

                        // Magnet links, matched by a case-insensitive prefix, and URLs with a
                        // torrent extension go through file selection; anything else plays
                        // directly.
                        if (playUrl.toLowerCase().startsWith("magnet") || StringUtils.getExtNameNoFile(playUrl).compareToIgnoreCase("torrent") == 0) {
                            new XPopup.Builder(holder.itemView.getContext())
                                    .asCustom(new ChoseSingleTorrentDialog(holder.itemView.getContext(), playUrl, new ChoseSingleTorrentDialog.OnChoseListener() {
                                        @Override
                                        public void onChose(TorrentInfo torrentInfo, String path) {
                                            try {
                                                // The save directory is resolved first; the checks
                                                // and task creation then run on the main looper.
                                                String saveDir = FileUtils.isExistDir(GlobalConstants.XunLeiPath);
                                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Path, save directory and chosen file are checked
                                                        // in that order, and the first missing one stops
                                                        // with a toast.
                                                        if (TextUtils.isEmpty(path)) {
                                                            ToastUtil.showMessage("种子文件路径异常");
                                                            return;
                                                        }
                                                        if (TextUtils.isEmpty(saveDir)) {
                                                            ToastUtil.showMessage("保存路径未定义");
                                                            return;
                                                        }
                                                        if (torrentInfo == null) {
                                                            ToastUtil.showMessage("未选择下载文件");
                                                            return;
                                                        }

                                                        String streamUrl = DownLoadPresenter.addTorrentTask(path, saveDir, torrentInfo);
                                                        String urlResult = streamUrl.replace("127.0.0.1", NetworkUtils.getLocalIPAddress().getHostAddress());
                                                        //跳转播放
                                                        holder.itemView.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // The headers returned by the original parse are
                                                                // passed along with the torrent stream URL.
                                                                showReword(urlResult, voData, position, historyVo, headerMap);
                                                            }
                                                        });

                                                    }
                                                });

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }


                                        }
                                    })).show();

                        } else {
                            //跳转播放
                            holder.itemView.post(new Runnable() {
                                @Override
                                public void run() {
                                    showReword(playUrl, voData, position, historyVo, headerMap);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // On failure the popup is closed the same way as on success, then the
                        // parser's message is toasted.
                        if (loadingPop.isShown()) {
                            holder.itemView.post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingPop.dismiss();
                                }
                            });
                        }
                        ToastUtil.showMessage(message);
                    }
                });

            } else {
                String originUrl = historyVo.getCurrVo().getPlayUrl();
                if (!TextUtils.isEmpty(originUrl)) {
                    if (originUrl.startsWith("file://")) {
                        originUrl = originUrl.substring(7);
                    }
                }
                SimplebaseActivity.start(context, originUrl, voData.getMovName());
            }
        } catch (Exception e) {
            // Any exception in the chain, such as a missing current episode, is only printed, and
            // the tap then does nothing.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return info == null ? 0 : info.size();
    }

    /**
     * Replaces the held list's contents in place and redraws every row.
     */
    public void setData(List<HistoryInfo> info) {
        this.info.clear();
        this.info.addAll(info);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list; no notify call happens here, so the view updates only when the
     * caller triggers one.
     */
    public void clear() {
        if (info.size() > 0) {
            info.clear();
        }
    }


    /**
     * Holds the loading dialog between showLoadDialog and hindLoadDialog.
     */
    ProgressDialog dialog;

    /**
     * Decides whether a rewarded-ad offer comes before playback; any failed check goes straight to
     * getNewReword.
     */
    private void initAd(CommonVideoVo voData, int position, HistoryVo historyVo,
                        RecyclerView.ViewHolder holder) {
        // Both flags default to false when the preference has never been written.
        boolean showAd = SharePreferencesUtil.getBooleanSharePreferences(context, AdStaticDate.showAdFront, false);
        boolean isShowed = SharePreferencesUtil.getBooleanSharePreferences(context, AdStaticDate.showAdFront1, false);
        if (!AdUtil.getAdShow(context)) {
            getNewReword(voData, position, historyVo, holder);
            return;
        }
        if (!showAd) {
            getNewReword(voData, position, historyVo, holder);
            return;
        }
        if (!AdUtil.getIsShowHomeReword(context)) {
            getNewReword(voData, position, historyVo, holder);
            return;
        }
        // Confirming dismisses the dialog and starts the rewarded ad instead of playback.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示：");
        builder.setMessage("观看一段视频，可去除当天应用内所有弹窗广告，享受极致观影体验，点击确定开始观看");
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showRewordAd(voData, position, historyVo, holder);
            }
        });
        // The cancel button exists only while showAdFront1 is false; otherwise the dialog offers
        // confirm alone, and a back press dismisses it without playback.
        if (!isShowed) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    getNewReword(voData, position, historyVo, holder);
                }
            });
        }

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Shows a rewarded ad; playback continues only after the ad closes with a reward.
     */
    private void showRewordAd(CommonVideoVo voData, int position, HistoryVo historyVo,
                               RecyclerView.ViewHolder holder) {

        // The loading dialog covers the ad load and closes on load, show or error.
        showLoadDialog();
        OnAdSdkRewardListener listener = new OnAdSdkRewardListener() {
            @Override
            public void onAdLoad() {
                hindLoadDialog();
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onAdShow() {
                hindLoadDialog();
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose(boolean isRewarded) {
                // A rewarded close records the reward through saveReword, then continues to
                // playback; an unrewarded close starts nothing.
                if (isRewarded) {
                    AdUtil.saveReword(context);
                    getNewReword(voData, position, historyVo, holder);
                }
            }

            @Override
            public void onReward() {

            }

            @Override
            public void onError(String msg) {
                hindLoadDialog();
            }
        };
        AdSdkReward reward = new AdSdkReward(context, listener);
        reward.show();
    }

    /**
     * Non-cancelable, so only hindLoadDialog closes it; each call replaces the field with a new
     * dialog.
     */
    private void showLoadDialog() {
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.setMessage("正在加载中");
        dialog.show();
    }

    /**
     * Nulling the field makes later calls no-ops, since onAdLoad and onAdShow both call this.
     */
    private void hindLoadDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
