/*
 * Shows a list of episode or download entries and turns a tap into playback. Each row is either a
 * play button or a download link with a scheme icon, and the row type depends on the detail UI of
 * the shared CommonVideoVo. A tap passes through initAd, which may first demand a rewarded ad, and
 * then reaches getNewReword. getNewReword resolves the entry through ParsePlayFactory.doParse and
 * sends magnet or torrent results through a file chooser and a local download task. getReword then
 * opens either PlayerbaseActivity or TbsPlayer. The loading popups and the ProgressDialog field
 * are shared across these calls.
 */
package com.dalrazo.app.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.quararex.com.common.GlobalConstants;
import app.quararex.com.common.MD5Utils;
import app.quararex.com.common.SharePreferencesUtil;
import app.quararex.com.common.StringUtils;
import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.data.HistoryInfo;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.quararex.playerlib.AppConfig;
import com.quararex.playerlib.ChoseSingleTorrentDialog;
import com.quararex.playerlib.DownLoadPresenter;
import com.quararex.playerlib.PlayerApplication;
import com.quararex.playerlib.PlayerbaseActivity;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.HistoryVo;
import com.quararex.playerlib.model.IParser;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.model.parse.ParsePlayFactory;
import com.quararex.playerlib.model.parse.PlayParser;
import com.quararex.playerlib.rule.utils.NetworkUtils;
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
import com.dalrazo.app.holder.MagnetPlayHolder;
import com.dalrazo.app.holder.OnlinePlayHolder;
import com.dalrazo.app.view.online.OnlineDetailNewPageActivity;
import com.dalrazo.app.view.x5player.TbsPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pro.dxys.ad.AdSdkReward;
import pro.dxys.ad.listener.OnAdSdkRewardListener;

/**
 * The context passed in must be an Activity, because goToTBS casts it. showRewordAd casts it
 * further to OnlineDetailNewPageActivity, so the ad path works only when the adapter is hosted
 * there.
 */
public class OnlinePlayM3u8Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Adapter positions index this list directly, and the same position is reused as the episode
     * index for history lookup; getItemCount treats a null list as empty.
     */
    private ArrayList<VideoVo> playList;
    public CommonVideoVo commonVideoVo;
    private LoadingPopupView popupView;
    /**
     * Shown before parsing entries whose parse type is 3 or 4, and dismissed from both onResult
     * and onFail so it does not outlive the parse.
     */
    private BasePopupView loadingPop;
    /**
     * Progress dialog shown while a rewarded ad loads; hindLoadDialog nulls it, so later dismiss
     * calls from other ad callbacks do nothing.
     */
    ProgressDialog dialog;
    public Context activity;

    /**
     * Both popups are built once here, so every later isShow, show and dismiss call acts on the
     * same instance.
     */
    public OnlinePlayM3u8Adapter(Context context, CommonVideoVo commonVideoVo, ArrayList<VideoVo> list) {
        this.activity = context;
        this.playList = list;
        this.commonVideoVo = commonVideoVo;
        popupView = new XPopup.Builder(activity)
                .asLoading("正在解析，请稍后...");
        loadingPop = new XPopup.Builder(activity)
                .asCustom(new LoadingPop(activity));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 1001 is the value getItemViewType returns for detail UI 2, so every row becomes a
        // download-link row.
        if (viewType == 1001) {
            return new MagnetPlayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.magnet_item, null));
        }
        return new OnlinePlayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.online_play_item,null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Play-button rows pass isMa false, so getNewReword takes the branch that shows loading
        // feedback; a long press opens the copy dialog with the parsed URL.
        if (holder instanceof OnlinePlayHolder) {
            OnlinePlayHolder h = (OnlinePlayHolder) holder;
            h.btPlayText.setText(playList.get(position).getTitle());
            h.itemView.setOnClickListener(v -> {
                initAd(position, h, false);
            });
            h.itemView.setOnLongClickListener(v -> {
                showListDialog(position);
                return true;
            });
        } else {
            String playUrl = playList.get(position).getPlayUrl();
            MagnetPlayHolder h = (MagnetPlayHolder) holder;
            if (playUrl.toLowerCase().startsWith("ed2k://")) {
                h.tvdown.setText(playList.get(position).getTitle());
                Glide.with(h.itemView.getContext()).load(R.drawable.ic_dl_emule).into(h.donwIconPic);
            } else if (playUrl.toLowerCase().startsWith("magnet:?")) {
                h.tvdown.setText(playList.get(position).getTitle());
                Glide.with(h.itemView.getContext()).load(R.drawable.ic_dl_magnet).into(h.donwIconPic);
            } else if (playUrl.toLowerCase().startsWith("http") && !playUrl.toLowerCase().contains("pan.baidu")) {
                h.tvdown.setText(playList.get(position).getTitle());
                Glide.with(h.itemView.getContext()).load(R.drawable.ic_dl_mp4).into(h.donwIconPic);
                if (playUrl.toLowerCase().endsWith("mkv")) {
                    Glide.with(h.itemView.getContext()).load(R.drawable.ic_dl_mkv).into(h.donwIconPic);
                }
            } else if (playUrl.toLowerCase().startsWith("ftp://")) {
                h.tvdown.setText(playList.get(position).getTitle());
                Glide.with(h.itemView.getContext()).load(R.drawable.ic_dl_ftp).into(h.donwIconPic);
            } else if (playUrl.toLowerCase().endsWith("torrent")) {
                h.tvdown.setText(playList.get(position).getTitle());
                Glide.with(h.itemView.getContext()).load(R.drawable.ic_dl_torrent).into(h.donwIconPic);
            } else {
                h.tvdown.setText(playList.get(position).getTitle());
                Glide.with(h.itemView.getContext()).load(R.drawable.ic_dl_video).into(h.donwIconPic);
            }

            // Copies the raw entry URL without parsing it. The toast shows before the copy, and
            // copyUrl also stops running parse and download tasks.
            h.playIcon.setOnLongClickListener(v -> {
                ToastUtil.showMessage("下载地址已拷贝");
                copyUrl(h.itemView.getContext(), playUrl);
                return true;
            });
            // isMa true makes getNewReword parse without the loading popup or toast.
            h.playIcon.setOnClickListener(v -> {
                initAd(position, holder, true);
            });
        }

    }

    /**
     * Routes an already resolved URL: player type 3 goes to TbsPlayer and every other type goes to
     * PlayerbaseActivity with the entry at this position. Callers post this onto the row view, so
     * it runs on the main thread.
     */
    public void getReword(String playUrl, int position, HashMap<String, String> headerMap) {
        if (AppConfig.getInstance().getPlayerType() != 3) {
            goToPlay(playList.get(position), playUrl, headerMap);
        } else {
            goToTBS(playUrl, position, headerMap);
        }
    }

    /**
     * The history key is the MD5 of name + tagurl + movId, and noteUrl replaces movId when movId
     * is empty. It must match the key used when history is saved, or progress reads as 0. Returns
     * the stored progress of the episode at this position. Returns 0 when there is no row or no
     * saved episode at this position.
     */
    private int getHistoryProgress(CommonVideoVo mPlayVo, int position) {

        String key = !TextUtils.isEmpty(mPlayVo.getMovId()) ?
                MD5Utils.stringToMD5(mPlayVo.getMovName() + mPlayVo.getTagurl() + mPlayVo.getMovId())
                : MD5Utils.stringToMD5(mPlayVo.getMovName() + mPlayVo.getTagurl() + mPlayVo.getNoteUrl());

        List<HistoryInfo> historyInfoList = AppDbManager.getInstance(PlayerApplication.getAppContext()).historyDao().getById(key);
        if (historyInfoList != null) {
            if (historyInfoList.size() > 0) {

                // Only the first matching row is read. Its JSON movie data is parsed into
                // HistoryVo and the progress is cast to int. For example, position 3 with only 2
                // saved episodes gives 0.
                HistoryVo mHistoryVo = new Gson().fromJson(historyInfoList.get(0).getMovieData(), HistoryVo.class);
                if (mHistoryVo.getVideoVos() != null && position < mHistoryVo.getVideoVos().size()) {
                    return (int) mHistoryVo.getVideoVos().get(position).getProgress();
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        } else {
            return 0;
        }

    }

    @Override
    public int getItemCount() {
        if (playList != null) {
            return playList.size();
        }
        return 0;
    }

    /**
     * The type depends only on the shared CommonVideoVo and not on the position, so every row in
     * one list has the same type.
     */
    @Override
    public int getItemViewType(int position) {
        // detail UI 2 lists download links (magnet, ed2k, ftp...) instead of play buttons
        if (commonVideoVo.getDetailUi() == 2) {
            return 1001;
        }
        return 0;
    }

    private void showListDialog(int position) {

        //pop for select
        showMoreChoicePop(position);
    }

    /**
     * Parses before building the dialog so the copied text is the resolved play URL rather than
     * the stored entry URL. The single item at index 0 is the copy action, and a failed parse only
     * shows a toast.
     */
    private void showMoreChoicePop(int position) {
        final String[] listItems = {"复制播放链接"};
        AlertDialog.Builder listDialog = new AlertDialog.Builder(activity);
        listDialog.setTitle("选择播放方式");
        listDialog.setIcon(R.mipmap.icon);
        if (playList == null || playList.get(position) == null) {
            return;
        }
        ParsePlayFactory.doParse(playList.get(position), new IParser.OnResponseListener() {
            @Override
            public void onResult(String playUrl, HashMap<String, String> headerMap) {
                listDialog.setItems(listItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            copyUrl(activity, playUrl);
                            ToastUtil.showMessage("链接已拷贝");
                        }
                    }
                });
                listDialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // The dialog is shown on the main thread, whichever thread runs onResult.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listDialog.create().show();
                    }
                });
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.showMessage(msg + "，请再试一次");
            }
        });
    }

    /**
     * The clip is set only when the clipboard service is available. Every copy then posts a task
     * to the download daemon's looper that calls PlayParser.onClose and
     * PlayerApplication.stopAllTask.
     */
    public void copyUrl(Context activity, String palyUrl) {
        ClipboardManager myClipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText(null, palyUrl);
        if (myClipboard != null) {
            myClipboard.setPrimaryClip(myClip);
        }
        new Handler(com.xunlei.downloadlib.Daemon.looper()).post(new Runnable() { public void run() { PlayParser.onClose();PlayerApplication.stopAllTask(""); }});
    }

    /**
     * Transmitter's static fields receive the movie and the whole list before start, so the player
     * can read the other episodes. The start offset comes from getHistoryProgress for this
     * position.
     */
    private void goToTBS(String palyUrl, int position, HashMap<String, String> headerMap) {
        Transmitter.videoVo = commonVideoVo;
        Transmitter.videoVos = playList;
        TbsPlayer.start(activity, palyUrl, commonVideoVo.getMovName(), position, getHistoryProgress(commonVideoVo, position), headerMap);
        ((Activity) activity).overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    /**
     * The player engine is switched before launch. Engine 1 is forced for one origin tag or one
     * URL substring, and otherwise the configured player type is used.
     */
    private void goToPlay(VideoVo videoVo, String palyUrl, HashMap<String, String> headerMap) {
        if (commonVideoVo.getOriginTag().contains("优五影视") || palyUrl.contains("xkvideo")) {
            PlayerApplication.swich(1);
        } else {
            PlayerApplication.swich(AppConfig.getInstance().getPlayerType());
        }
        Intent intent = new Intent(activity, PlayerbaseActivity.class);
        intent.putExtra("movie.data", commonVideoVo);
        intent.putExtra("curr_videovo", videoVo);
        // Headers are copied into a Bundle only when present, so a missing movie_header_map extra
        // means the request needs no headers.
        if (headerMap != null && headerMap.size() > 0) {
            Bundle bundle = new Bundle();
            for (String key : headerMap.keySet()) {
                bundle.putString(key, headerMap.get(key));
            }
            intent.putExtra("movie_header_map", bundle);
        }
        intent.putExtra("curr_play_url", palyUrl);
        activity.startActivity(intent);
    }

    private void initMagnetAd(int position, MagnetPlayHolder holder) {
    }

    /**
     * Goes straight to getNewReword when ads are off, when the showAdFront preference is false, or
     * when the home reward is not due, checked in that order. Otherwise a prompt offers a rewarded
     * ad. Confirming plays it, and the cancel button exists only while showAdFront1 is false.
     */
    private void initAd(int position, RecyclerView.ViewHolder holder, boolean isMa) {
        boolean isLookAd = SharePreferencesUtil.getBooleanSharePreferences(activity, AdStaticDate.showAdFront, false);
        boolean isLookAd1 = SharePreferencesUtil.getBooleanSharePreferences(activity, AdStaticDate.showAdFront1, false);
        if (!AdUtil.getAdShow(activity)) {
            getNewReword(position, holder, isMa);
            return;
        }
        if (!isLookAd) {
            getNewReword(position, holder, isMa);
            return;
        }
        if (!AdUtil.getIsShowHomeReword(activity)) {
            getNewReword(position, holder, isMa);
            return;
        }

        // The prompt is cancelable, so back or an outside tap closes it without playing anything.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("提示：")
                .setMessage("观看一段视频，可去除当天应用内所有弹窗广告，享受极致观影体验，点击确定开始观看")
                .setCancelable(true)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showRewordAd(position, holder, isMa);
                    }
                });
        if (!isLookAd1) {
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    getNewReword(position, holder, isMa);
                }
            });
        }
        AlertDialog dialog1 = dialog.create();
        dialog1.show();
    }

    private void getNewReword(int position, RecyclerView.ViewHolder holder, boolean isMa) {

        // Download-link rows parse without loading feedback and then follow the same magnet,
        // torrent and direct flow as play rows.
        if (isMa) {
            ParsePlayFactory.doParse(playList.get(position), new IParser.OnResponseListener() {
                @Override
                public void onResult(String playUrl, HashMap<String, String> headerMap) {
                    // The check is true for a result starting with "magnet" in any case or whose
                    // extension equals "torrent" ignoring case; for example "magnet:?xt=..." or
                    // "x/a.TORRENT".
                    if (playUrl.toLowerCase().startsWith("magnet") || StringUtils.getExtNameNoFile(playUrl).compareToIgnoreCase("torrent") == 0) {
                        new XPopup.Builder(holder.itemView.getContext())
                                .asCustom(new ChoseSingleTorrentDialog(holder.itemView.getContext(), playUrl, new ChoseSingleTorrentDialog.OnChoseListener() {
                                    @Override
                                    public void onChose(TorrentInfo torrentInfo, String torrentPath) {
                                        try {
                                            // The save directory is resolved on the callback
                                            // thread. The checks run on the main thread in order,
                                            // torrent path, save path, then chosen file, and the
                                            // first failure shows its toast and stops.
                                            String savePath = FileUtils.isExistDir(GlobalConstants.XunLeiPath);
                                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (TextUtils.isEmpty(torrentPath)) {
                                                        ToastUtil.showMessage("种子文件路径异常");
                                                        return;
                                                    }
                                                    if (TextUtils.isEmpty(savePath)) {
                                                        ToastUtil.showMessage("保存路径未定义");
                                                        return;
                                                    }
                                                    if (torrentInfo == null) {
                                                        ToastUtil.showMessage("未选择下载文件");
                                                        return;
                                                    }
                                                    // The task returns a local stream URL. Its loopback
                                                    // host is swapped for the device address so the
                                                    // player reaches it over the network interface.
                                                    String playUrl = DownLoadPresenter.addTorrentTask(torrentPath, savePath, torrentInfo);
                                                    // make the local stream reachable through the device's network address
                                                    playUrl = playUrl.replace("127.0.0.1", NetworkUtils.getLocalIPAddress().getHostAddress());
                                                    String finalPlayUrl = playUrl;
                                                    // Posting onto the row view queues getReword on the
                                                    // main thread after this runnable finishes.
                                                    holder.itemView.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            getReword(finalPlayUrl, position, headerMap);
                                                        }
                                                    });
                                                }
                                            });
                                        } catch (Exception exception) {
                                            exception.printStackTrace();
                                        }
                                    }
                                })).show();
                    } else {
                        holder.itemView.post(new Runnable() {
                            @Override
                            public void run() {
                                getReword(playUrl, position, headerMap);
                            }
                        });
                    }
                }

                @Override
                public void onFail(String msg) {
                    ToastUtil.showMessage(msg);
                }
            });
        } else {
            // Parse types 4 and 3 get the blocking popup, shown only if it is not already up, so
            // repeated taps do not stack it; other types get only a toast.
            if (playList.get(position).getParseType() == 4 || playList.get(position).getParseType() == 3) {
                if (!loadingPop.isShow()) {
                    loadingPop.show();
                }
            } else {
                ToastUtil.showMessage("正在解析，请稍后");
            }
            ParsePlayFactory.doParse(playList.get(position), new IParser.OnResponseListener() {
                @Override
                public void onResult(String playUrl, HashMap<String, String> headerMap) {
                    // Dismissal is posted onto the row view because this callback may arrive off
                    // the main thread.
                    if (loadingPop.isShown()) {
                        holder.itemView.post(new Runnable() {
                            @Override
                            public void run() {
                                loadingPop.dismiss();
                            }
                        });
                    }
                    // Same torrent path as in the isMa branch: choose a file, start a local task,
                    // rewrite the loopback host, then play.
                    if (playUrl.toLowerCase().startsWith("magnet") || StringUtils.getExtNameNoFile(playUrl).compareToIgnoreCase("torrent") == 0) {
                        new XPopup.Builder(holder.itemView.getContext())
                                .asCustom(new ChoseSingleTorrentDialog(holder.itemView.getContext()
                                        , playUrl
                                        , new ChoseSingleTorrentDialog.OnChoseListener() {
                                    @Override
                                    public void onChose(TorrentInfo torrentInfo, String torrentPath) {
                                        try {
                                            String savePath = FileUtils.isExistDir(GlobalConstants.XunLeiPath);
                                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (TextUtils.isEmpty(torrentPath)) {
                                                        ToastUtil.showMessage("种子文件路径异常");
                                                        return;
                                                    }
                                                    if (TextUtils.isEmpty(savePath)) {
                                                        ToastUtil.showMessage("保存路径未定义");
                                                        return;
                                                    }
                                                    if (torrentInfo == null) {
                                                        ToastUtil.showMessage("未选择下载文件");
                                                        return;
                                                    }
                                                    String playUrl = DownLoadPresenter.addTorrentTask(torrentPath, savePath, torrentInfo);
                                                    playUrl = playUrl.replace("127.0.0.1", NetworkUtils.getLocalIPAddress().getHostAddress());
                                                    String finalPlayUrl = playUrl;
                                                    holder.itemView.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            getReword(finalPlayUrl, position, headerMap);
                                                        }
                                                    });
                                                }
                                            });
                                        } catch (Exception exception) {
                                            exception.printStackTrace();
                                        }
                                    }
                                })).show();
                    } else {
                        holder.itemView.post(new Runnable() {
                            @Override
                            public void run() {
                                getReword(playUrl, position, headerMap);
                            }
                        });
                    }
                }

                @Override
                public void onFail(String msg) {
                    // The popup is cleared on failure as well, otherwise it would stay on screen
                    // after the error toast.
                    if (loadingPop.isShown()) {
                        holder.itemView.post(new Runnable() {
                            @Override
                            public void run() {
                                loadingPop.dismiss();
                            }
                        });
                    }
                    ToastUtil.showMessage(msg);
                }
            });
        }
    }

    /**
     * The progress dialog covers the time until the ad loads, shows or fails. Only a close with
     * isFinish true records the reward and continues to playback. A close before the end does
     * nothing more, and the remaining callbacks are intentionally empty.
     */
    private void showRewordAd(int position, RecyclerView.ViewHolder holder, boolean isMa) {
        showLoadDialog();
        AdSdkReward adsdk = new AdSdkReward((OnlineDetailNewPageActivity) activity, new OnAdSdkRewardListener() {
            @Override
            public void onAdLoad() {
                hindLoadDialog();
            }

            @Override
            public void onAdShow() {
                hindLoadDialog();
            }

            @Override
            public void onAdClose(boolean isFinish) {
                // saveReword runs before playback, so the next initAd check can skip the prompt
                // when AdUtil reports the reward as no longer due.
                if (isFinish) {
                    AdUtil.saveReword(activity);
                    getNewReword(position, holder, isMa);
                }
            }

            @Override
            public void onError(String msg) {
                hindLoadDialog();
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onReward() {

            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onVideoComplete() {

            }
        });
        adsdk.show();
    }

    /**
     * Each call creates a new dialog in the field. It cannot be cancelled by the user, so only
     * hindLoadDialog closes it.
     */
    private void showLoadDialog() {
        dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
        dialog.setMessage("正在加载中");
        dialog.show();
    }

    private void hindLoadDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
