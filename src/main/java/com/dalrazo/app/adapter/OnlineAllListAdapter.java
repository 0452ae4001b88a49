/*
 * Lists the play sources of one video and starts playback or download for the one the user taps.
 * Rows come from playList, and the row layout depends on the video's detail UI value. A numbered
 * episode row or a download-link row sends its tap through initAd, which may first offer a reward
 * ad and then calls getNewReword. getNewReword resolves the entry with ParsePlayFactory.doParse. A
 * magnet or torrent result goes through a file chooser and a local download task. Any other
 * result, or the local task's URL, reaches getReword, which opens either the TBS player or
 * PlayerbaseActivity. The activity, the popups built in the constructor and the dialog field are
 * shared by these calls.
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
import com.xunlei.downloadlib.Daemon;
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

public class OnlineAllListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference as passed in, not copied. Every click handler reads playList.get(position)
     * at click time, so the list must still hold that position when a row is tapped.
     */
    private ArrayList<VideoVo> playList;
    /**
     * Progress dialog shown while a reward ad loads. hindLoadDialog sets it back to null, so later
     * ad callbacks find nothing to dismiss.
     */
    ProgressDialog dialog;
    private Activity activity;
    private CommonVideoVo commonVideoVo;
    private LoadingPopupView popupView;
    /**
     * Shown only on the non-magnet path for parse types 3 and 4, and dismissed when the parse
     * succeeds or fails.
     */
    private BasePopupView loadingPop;

    public OnlineAllListAdapter(Activity activity, CommonVideoVo commonVideoVo, ArrayList<VideoVo> lists) {
        this.activity = activity;
        this.playList = lists;
        this.commonVideoVo = commonVideoVo;
        // Both popups are built once for the host activity and reused on every click, so show and
        // dismiss toggle the same instance.
        loadingPop = new XPopup.Builder(this.activity)
                .asCustom(new LoadingPop(this.activity));
        popupView = new XPopup.Builder(this.activity)
                .asLoading("正在解析，请稍后...");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 1001 comes from getItemViewType and selects the download-link layout. Any other type
        // gets the numbered episode layout.
        switch (viewType) {
            case 1001:
                return new MagnetPlayHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.magnet_all_item, parent, false));
            default:
                return new OnlinePlayHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.online_all_play_item, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The holder class follows the view type. Because getItemViewType depends only on
        // commonVideoVo, every row in one adapter has the same holder class.
        if (holder instanceof OnlinePlayHolder) {
            final OnlinePlayHolder playHolder = (OnlinePlayHolder) holder;
            // Labels are 1-based. With one entry the label is "1". Otherwise position 2 shows "3".
            if (playList.size() == 1) {
                playHolder.btPlayText.setText("1");
            } else {
                playHolder.btPlayText.setText((position + 1) + "");
            }
            // isMagnet false sends the tap down the getNewReword branch that shows a loading popup
            // or toast before parsing.
            playHolder.itemView.setOnClickListener(v -> {
                initAd(position, playHolder, false);

            });
            // Returning true consumes the long press, so the normal click does not also fire.
            playHolder.itemView.setOnLongClickListener(v -> {
                showListDialog(position);
                return true;
            });
        } else {
            // The URL is tested in a fixed order: ed2k, magnet, http, ftp, torrent suffix, then a
            // generic icon. An http URL ending in "torrent" therefore gets a video icon, because
            // the http branch matches first.
            String url = playList.get(position).getPlayUrl();
            final MagnetPlayHolder playHolder = (MagnetPlayHolder) holder;
            if (url.toLowerCase().startsWith("ed2k://")) {
                playHolder.tvdown.setText(playList.get(position).getTitle());
                Glide.with(playHolder.itemView.getContext()).load(R.drawable.ic_dl_emule).into(playHolder.donwIconPic);
            } else if (url.toLowerCase().startsWith("magnet:?")) {
                playHolder.tvdown.setText(playList.get(position).getTitle());
                Glide.with(playHolder.itemView.getContext()).load(R.drawable.ic_dl_magnet).into(playHolder.donwIconPic);
            } else if (url.toLowerCase().startsWith("http") && !url.toLowerCase().contains("pan.baidu")) {
                playHolder.tvdown.setText(playList.get(position).getTitle());
                Glide.with(playHolder.itemView.getContext()).load(R.drawable.ic_dl_mp4).into(playHolder.donwIconPic);
                if (url.toLowerCase().endsWith("mkv"))
                    Glide.with(playHolder.itemView.getContext()).load(R.drawable.ic_dl_mkv).into(playHolder.donwIconPic);
                else if (url.toLowerCase().endsWith("rm"))
                    Glide.with(playHolder.itemView.getContext()).load(R.drawable.ic_dl_rm).into(playHolder.donwIconPic);
                else if (url.toLowerCase().endsWith("rmvb"))
                    Glide.with(playHolder.itemView.getContext()).load(R.drawable.ic_dl_rmvb).into(playHolder.donwIconPic);
                else if (url.toLowerCase().endsWith("flv"))
                    Glide.with(playHolder.itemView.getContext()).load(R.drawable.ic_dl_flv).into(playHolder.donwIconPic);
            } else if (url.toLowerCase().startsWith("ftp://")) {
                playHolder.tvdown.setText(playList.get(position).getTitle());
                Glide.with(playHolder.itemView.getContext()).load(R.drawable.ic_dl_ftp).into(playHolder.donwIconPic);
            } else if (url.toLowerCase().endsWith("torrent")) {
                playHolder.tvdown.setText(playList.get(position).getTitle());
                Glide.with(playHolder.itemView.getContext()).load(R.drawable.ic_dl_torrent).into(playHolder.donwIconPic);
            } else {
                playHolder.tvdown.setText(playList.get(position).getTitle());
                Glide.with(playHolder.itemView.getContext()).load(R.drawable.ic_dl_video).into(playHolder.donwIconPic);
            }
            // The long press copies the raw list URL, not a parsed one. copyUrl also posts the
            // parser close and task stop shown there.
            playHolder.playIcon.setOnLongClickListener(v -> {
                ToastUtil.showMessage("下载地址已拷贝");
                copyUrl(playHolder.itemView.getContext(), url);
                return true;
            });
            // isMagnet true sends the tap to the getNewReword branch that parses without a loading
            // indicator.
            playHolder.playIcon.setOnClickListener(v -> {
                initAd(position, playHolder, true);
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        if (playList != null) {
            return playList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is chosen per adapter, not per position. A detail UI value of 2 gives
        // download-link rows for every position.
        if (commonVideoVo.getDetailUi() == 2) {
            return 1001;
        } else {
            return 0;
        }
    }

    private void showListDialog(int position) {
        showMoreChoicePop(position);
    }

    /**
     * The single dialog item is filled only after the entry parses, so it copies the resolved play
     * URL rather than the raw list URL. On failure no dialog appears, only a toast with the
     * parser's message. A null list or a null entry makes this a no-op.
     */
    private void showMoreChoicePop(int position) {
        final String[] listItems = new String[1];
        listItems[0] = "复制播放链接";
        final AlertDialog.Builder listDialog =
                new AlertDialog.Builder(activity);
        listDialog.setTitle("选择播放方式");
        listDialog.setIcon(R.mipmap.icon);
        if (playList != null && playList.get(position) != null) {
            ParsePlayFactory.doParse(playList.get(position), new IParser.OnResponseListener() {
                @Override
                public void onResult(String playUrl, HashMap<String, String> headerMap) {
                    listDialog.setItems(listItems, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only index 0 exists in listItems, so any tap on the list reaches
                            // this case.
                            switch (which) {
                                case 0:
                                    copyUrl(activity, playUrl);
                                    ToastUtil.showMessage("链接已拷贝");
                                    break;
                            }
                        }
                    });
                    listDialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    // The dialog is shown on the main thread, whichever thread runs the callback.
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
    }

    /**
     * Player type 3 opens the TBS player with the list position. Any other type opens
     * PlayerbaseActivity with the VideoVo at that position. Callers in this class reach it through
     * holder.itemView.post, so it runs on the main thread.
     */
    public void getReword(String url, int position, HashMap<String, String> headerMap) {
        if (AppConfig.getInstance().getPlayerType() != 3) {
            goToPlay(playList.get(position), url, headerMap);
        } else {
            goToTBS(url, position, headerMap);
        }
    }

    /**
     * The history key is the MD5 of name + tag URL + movie id, or of name + tag URL + note URL
     * when the id is empty. The database read and the Gson parse happen on the calling thread.
     */
    private int getHistoryProgress(CommonVideoVo commonVideoVo, int position) {
        AppDbManager dbManager = AppDbManager.getInstance(PlayerApplication.getAppContext());
        List<HistoryInfo> historyInfoList;
        if (!TextUtils.isEmpty(commonVideoVo.getMovId())) {
            historyInfoList = dbManager.historyDao().getById(MD5Utils.stringToMD5(commonVideoVo.getMovName() + commonVideoVo.getTagurl() + commonVideoVo.getMovId()));
        } else {
            historyInfoList = dbManager.historyDao().getById(MD5Utils.stringToMD5(commonVideoVo.getMovName() + commonVideoVo.getTagurl() + commonVideoVo.getNoteUrl()));
        }
        // This returns 0 when there is no row or the stored list has no entry at this position.
        // Otherwise it returns the progress of the entry at the same position, cast to int.
        if (historyInfoList != null && historyInfoList.size() > 0) {
            // Only the first matching row is used. Its movie data JSON is parsed into a HistoryVo,
            // whose video list is indexed by the same position as playList.
            HistoryInfo historyInfo = historyInfoList.get(0);
            HistoryVo historyVo = new Gson().fromJson(historyInfo.getMovieData(), HistoryVo.class);
            if (historyVo.getVideoVos() != null && position < historyVo.getVideoVos().size()) {
                return (int) historyVo.getVideoVos().get(position).getProgress();
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * The clip is set only if the clipboard service is available, and its label is null.
     */
    private void copyUrl(Context context, String url) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(null, url);
        if (cmb != null) {
            cmb.setPrimaryClip(mClipData);
        }
        // Whether or not the copy happened, closing the parser and stopping all tasks is posted to
        // the looper returned by Daemon.looper(), not to the caller's thread.
        new android.os.Handler(Daemon.looper()).post(new Runnable() {
            @Override
            public void run() {
                PlayParser.onClose();
                PlayerApplication.stopAllTask("");
            }
        });
    }

    private void goToTBS(String next_url, int position, HashMap<String, String> headerMap) {
        // The static Transmitter fields are set before the player starts, so it can read the
        // current video and its full list.
        Transmitter.videoVo = commonVideoVo;
        Transmitter.videoVos = playList;
        // The start progress comes from getHistoryProgress and is 0 when there is no matching
        // history entry.
        TbsPlayer.start(activity, next_url, commonVideoVo.getMovName(), position, getHistoryProgress(commonVideoVo, position), headerMap);
        activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    private void goToPlay(VideoVo videoVo, String next_url, HashMap<String, String> headerMap) {
        // An origin tag containing the given marker, or a URL containing the given fragment,
        // forces player engine 1. Everything else uses the configured player type.
        if (commonVideoVo.getOriginTag().contains("优五影视") || next_url.contains("xkvideo")) {
            PlayerApplication.swich(1);
        } else {
            PlayerApplication.swich(AppConfig.getInstance().getPlayerType());
        }
        Intent intent = new Intent(activity, PlayerbaseActivity.class);
        intent.putExtra("movie.data", commonVideoVo);
        intent.putExtra("curr_videovo", videoVo);
        // Headers are copied into a Bundle as string extras. For a null or empty map the extra is
        // omitted entirely.
        if (headerMap != null && headerMap.size() > 0) {
            Bundle bundle = new Bundle();
            for (String key : headerMap.keySet()) {
                bundle.putString(key, headerMap.get(key));
            }
            intent.putExtra("movie_header_map", bundle);
        }
        intent.putExtra("curr_play_url", next_url);
        activity.startActivity(intent);
    }

    private void initAd(int position, RecyclerView.ViewHolder holder, boolean isMagnet) {
        // Both preference flags default to false when unset.
        boolean isShow = SharePreferencesUtil.getBooleanSharePreferences(activity, AdStaticDate.showAdFront, false);
        boolean isShow1 = SharePreferencesUtil.getBooleanSharePreferences(activity, AdStaticDate.showAdFront1, false);
        // Playback starts at once if ads are off, if the front flag is false, or if the home
        // reward check is false. Only when all three allow it is the reward prompt shown.
        if (!AdUtil.getAdShow(activity)) {
            //不需要广告
            getNewReword(position, holder, isMagnet);
        } else {
            if (!isShow) {
                //关闭广告
                getNewReword(position, holder, isMagnet);
            } else {
                if (!AdUtil.getIsShowHomeReword(activity)) {
                    getNewReword(position, holder, isMagnet);
                } else {
                    AlertDialog.Builder build = new AlertDialog.Builder(activity);
                    build.setTitle("提示：");
                    build.setMessage("观看一段视频，可去除当天应用内所有弹窗广告，享受极致观影体验，点击确定开始观看");
                    build.setCancelable(true);
                    build.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            showRewordAd(position, holder, isMagnet);
                        }
                    });
                    // With showAdFront1 true there is no negative button. The dialog stays
                    // cancelable, and dismissing it by back or outside touch starts nothing.
                    if (!isShow1) {
                        build.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getNewReword(position, holder, isMagnet);
                            }
                        });
                    }

                    build.create().show();
                }

            }
        }
    }


    /**
     * The progress dialog covers ad loading and closes on load, show or error. Playback continues
     * only from onAdClose with isVerify true, after the reward is saved. An unverified close or an
     * error ends the tap without playing.
     */
    private void showRewordAd(int position, RecyclerView.ViewHolder holder, boolean isMagnet) {
        showLoadDialog();
        // The cast requires the host activity to be an OnlineDetailNewPageActivity; any other
        // activity throws ClassCastException here.
        AdSdkReward reward = new AdSdkReward((OnlineDetailNewPageActivity) activity, new OnAdSdkRewardListener() {
            @Override
            public void onVideoCached() {

            }

            @Override
            public void onReward() {

            }

            @Override
            public void onAdLoad() {
                hindLoadDialog();
            }

            @Override
            public void onAdShow() {
                hindLoadDialog();
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onAdClose(boolean isVerify) {
                if (isVerify) {
                    AdUtil.saveReword(activity);
                    getNewReword(position, holder, isMagnet);
                }
            }

            @Override
            public void onError(String messste) {
                hindLoadDialog();
            }
        });
        reward.show();

    }

    private void showLoadDialog() {
        // Each call builds a new non-cancelable dialog and overwrites the field.
        dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
        dialog.setMessage("正在加载中");
        dialog.show();
    }

    private void hindLoadDialog() {
        // The null check plus reset makes repeated calls harmless, for example when onAdLoad is
        // followed by onAdShow.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Both branches parse the entry and route the result the same way. They differ only in the
     * loading feedback, which only the non-magnet branch gives.
     */
    private void getNewReword(int position, RecyclerView.ViewHolder holder, boolean isMagnet) {
        if (isMagnet) {
            ParsePlayFactory.doParse(playList.get(position), new IParser.OnResponseListener() {
                @Override
                public void onResult(String next_url, HashMap<String, String> headerMap) {
                    if (next_url.toLowerCase().startsWith("magnet") || StringUtils.getExtNameNoFile(next_url).compareToIgnoreCase("torrent") == 0) {
                        new XPopup.Builder(holder.itemView.getContext())
                                .asCustom(new ChoseSingleTorrentDialog(holder.itemView.getContext(), next_url, new ChoseSingleTorrentDialog.OnChoseListener() {
                                    @Override
                                    public void onChose(TorrentInfo torrentInfo, String mp4url) {
                                        try {
                                            // Only this call and the post are inside the try. The
                                            // checks below run later on the main thread, outside
                                            // the catch.
                                            String savePath = FileUtils.isExistDir(GlobalConstants.XunLeiPath);
                                            new Handler(Looper.getMainLooper()).post(() -> {
                                                // The checks run in order: an empty file URL, then
                                                // an empty save path, then a null torrent info each
                                                // show a toast and stop before a task is added.
                                                if (!TextUtils.isEmpty(mp4url)) {
                                                    if (!TextUtils.isEmpty(savePath)) {
                                                        if (torrentInfo != null) {
                                                            String url = DownLoadPresenter.addTorrentTask(mp4url, savePath, torrentInfo);
                                                            url = url.replace("127.0.0.1", NetworkUtils.getLocalIPAddress().getHostAddress());
                                                            // A separate final variable is needed because url is
                                                            // reassigned and the Runnable can only capture
                                                            // effectively final values.
                                                            String finalUrl = url;
                                                            holder.itemView.post(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    getReword(finalUrl, position, headerMap);
                                                                }
                                                            });
                                                        } else {
                                                            ToastUtil.showMessage("未选择下载文件");
                                                        }
                                                    } else {
                                                        ToastUtil.showMessage("保存路径未定义");
                                                    }
                                                } else {
                                                    ToastUtil.showMessage("种子文件路径异常");
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }))
                                .show();
                    } else {
                        // Posting through itemView runs getReword on the main thread, whatever
                        // thread delivers the parse result.
                        holder.itemView.post(new Runnable() {
                            @Override
                            public void run() {
                                getReword(next_url, position, headerMap);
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
            // Parse types 4 and 3 get the loading popup. Other types get a toast, and no indicator
            // stays on screen.
            if (playList.get(position).getParseType() == 4 || playList.get(position).getParseType() == 3) {
                if (!loadingPop.isShow()) {
                    loadingPop.show();
                }
            } else {
                ToastUtil.showMessage("正在解析，请稍后");
            }

            ParsePlayFactory.doParse(playList.get(position), new IParser.OnResponseListener() {
                @Override
                public void onResult(String next_url, HashMap<String, String> headerMap) {
                    // The dismiss is posted to the main thread, because the callback thread is not
                    // known.
                    if (loadingPop.isShown()) {
                        holder.itemView.post(new Runnable() {
                            @Override
                            public void run() {
                                loadingPop.dismiss();
                            }
                        });
                    }
                    // Routing matches the magnet branch above, after the loading popup has been
                    // handled.
                    if (next_url.toLowerCase().startsWith("magnet") || StringUtils.getExtNameNoFile(next_url).compareToIgnoreCase("torrent") == 0) {
                        new XPopup.Builder(holder.itemView.getContext())
                                .asCustom(new ChoseSingleTorrentDialog(holder.itemView.getContext(), next_url, new ChoseSingleTorrentDialog.OnChoseListener() {
                                    @Override
                                    public void onChose(TorrentInfo torrentInfo, String mp4url) {
                                        try {
                                            String savePath = FileUtils.isExistDir(GlobalConstants.XunLeiPath);
                                            new Handler(Looper.getMainLooper()).post(() -> {
                                                if (!TextUtils.isEmpty(mp4url)) {
                                                    if (!TextUtils.isEmpty(savePath)) {
                                                        if (torrentInfo != null) {
                                                            String url = DownLoadPresenter.addTorrentTask(mp4url, savePath, torrentInfo);
                                                            url = url.replace("127.0.0.1", NetworkUtils.getLocalIPAddress().getHostAddress());
                                                            String finalUrl1 = url;
                                                            holder.itemView.post(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    getReword(finalUrl1, position, headerMap);
                                                                }
                                                            });
                                                        } else {
                                                            ToastUtil.showMessage("未选择下载文件");
                                                        }
                                                    } else {
                                                        ToastUtil.showMessage("保存路径未定义");
                                                    }
                                                } else {
                                                    ToastUtil.showMessage("种子文件路径异常");
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }))
                                .show();
                    } else {
                        holder.itemView.post(new Runnable() {
                            @Override
                            public void run() {
                                getReword(next_url, position, headerMap);
                            }
                        });
                    }
                }

                @Override
                public void onFail(String msg) {
                    // On failure the popup is closed the same way before the parser's message is
                    // shown.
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
}
