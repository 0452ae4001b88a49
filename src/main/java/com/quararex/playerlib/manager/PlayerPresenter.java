/*
 * Couples an Activity to one playerbase RelationAssist and steers its playback, layout, covers,
 * casting and watch history. init builds the assist, the receiver group, the event dispatcher and
 * a system float window. setData must run next: it attaches the player to the host container,
 * publishes the episode list into the receiver group and plays the chosen URL, seeking to any
 * stored resume position once prepared. After that, cover events arrive through eventHandler and
 * drive fullscreen and float-window switches, next-episode parsing, GIF and screenshot capture,
 * speed, DLNA casting and history saves. Covers and this class share state through the receiver
 * group's group value under string keys such as current_play_index and online_play_key, and the
 * host forwards its lifecycle and configuration callbacks here.
 */
package com.quararex.playerlib.manager;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.quararex.com.common.GlobalConstants;
import app.quararex.com.common.MD5Utils;
import app.quararex.com.common.StringUtils;
import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.HistoryDao;
import app.quararex.com.common.room.data.HistoryInfo;

import com.google.gson.Gson;
import com.quararex.playerlib.AppConfig;
import com.quararex.playerlib.ChoseSingleTorrentDialog;
import com.quararex.playerlib.DownLoadPresenter;
import com.quararex.playerlib.PlayerApplication;
import com.quararex.playerlib.PlayerbaseActivity;
import com.quararex.playerlib.R;
import com.quararex.playerlib.cover.CloseCover;
import com.quararex.playerlib.cover.ControllerCover;
import com.quararex.playerlib.cover.GestureCover;
import com.quararex.playerlib.cover.SmallControllerCover;
import com.quararex.playerlib.dlna.DLNADialog;
import com.quararex.playerlib.dlna.DLNAPlayer;
import com.quararex.playerlib.manager.ivew.IPlayerView;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.HistoryVo;
import com.quararex.playerlib.model.IParser;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.model.parse.ParsePlayFactory;
import com.quararex.playerlib.rule.utils.NetworkUtils;
import com.quararex.playerlib.util.DateTools;
import com.quararex.playerlib.util.FileUtils;
import com.quararex.playerlib.util.GSYVideoGifSaveListener;
import com.quararex.playerlib.util.GifCreateHelper;
import com.quararex.playerlib.util.NetSpeedUtil;
import com.quararex.playerlib.util.OrientationSensor;
import com.quararex.playerlib.util.PUtil;
import com.quararex.playerlib.util.ToastUtil;
import com.quararex.playerlib.util.WindowPermissionCheck;
import com.quararex.playerlib.widget.LoadingPop;
import com.quararex.playerlib.widget.MaterialDialog;
import com.quararex.playerlib.widget.MoreSettingPop;
import com.kk.taurus.playerbase.assist.AssistPlay;
import com.kk.taurus.playerbase.assist.OnAssistPlayEventHandler;
import com.kk.taurus.playerbase.assist.RelationAssist;
import com.kk.taurus.playerbase.config.AppContextAttach;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.EventDispatcher;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.render.AspectRatio;
import com.kk.taurus.playerbase.render.IRender;
import com.kk.taurus.playerbase.render.RenderTextureView;
import com.kk.taurus.playerbase.window.FloatWindow;
import com.kk.taurus.playerbase.window.FloatWindowParams;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.xunlei.downloadlib.parameter.TorrentInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.support.model.MediaInfo;
import org.fourthline.cling.support.model.PositionInfo;

import pro.dxys.ad.AdSdkDialog;

public class PlayerPresenter implements OnPlayerEventListener {
    /**
     * Created on the first refreshNetSpeed call and reused for later readings.
     */
    private NetSpeedUtil util;
    /**
     * System overlay window that hosts mWindowVideoContainer; windowPlay moves the player into it,
     * and normalPlay and closeWindow take it back down.
     */
    private FloatWindow mFloatWindow;
    /**
     * The only player; attachContainer moves its view between container and mWindowVideoContainer,
     * so one playback carries on across fullscreen, portrait and float-window modes.
     */
    private RelationAssist mAssist;
    /**
     * Built on mReceiverGroup, so the receiver events it sends reach the covers attached to
     * mAssist.
     */
    private EventDispatcher dispatcher;
    /**
     * Shown by checkPlayNext while parse types 3 or 4 resolve; dismissed in every parse callback
     * path.
     */
    private BasePopupView loadingPop;
    private CommonVideoVo commonVideoVo;
    /**
     * Set only in setData, so checkPlayNext always judges the parse type of that entry, not of the
     * episode being parsed.
     */
    private VideoVo currentVideoVo;
    private String title;
    /**
     * Episode list indexed by current_play_index; both saveHistory overloads write the current
     * position into its entries before serializing the whole list.
     */
    private ArrayList<VideoVo> currVideos;
    /**
     * Updated only by onConfigurationChanged; the orientation listener follows the sensor only
     * while this is true.
     */
    private boolean isLandScape;
    /**
     * Portrait height of container, computed once in setData and reapplied by
     * onConfigurationChanged.
     */
    private int mVideoContainerH;
    private FrameLayout mWindowVideoContainer;
    private Activity context;
    private OrientationSensor mOrientationSensor;
    private GifCreateHelper helper;
    private ReceiverGroup mReceiverGroup;
    /**
     * Shown by gifRecordStop while a GIF is merged, and dismissed by the helper's result callback.
     */
    private LoadingPopupView loadingPopupView;
    /**
     * Null until setData; most callbacks post their UI work through it, so events before setData
     * must not reach those paths.
     */
    private ViewGroup container;
    private IPlayerView iPlayerView;
    private FrameLayout webContent;

    /**
     * init runs before the constructor returns, and field initializers such as eventHandler and
     * mAspectRatio run before the constructor body, so init can use both.
     */
    public PlayerPresenter(Activity context, IPlayerView iPlayerView) {
        this.context = context;
        this.iPlayerView = iPlayerView;
        init();
    }

    private void init() {
        loadingPop = new XPopup.Builder(context)
                .asCustom(new LoadingPop(context));
        loadingPopupView = new XPopup.Builder(context)
                .asLoading("正在合成，请稍等");
        mAssist = new RelationAssist(context);
        // The render type is fixed here; GIF recording and screenshots later need a TextureView
        // render and are refused otherwise.
        if (AppConfig.getInstance().isSurfaceRenders()) {
            mAssist.setRenderType(IRender.RENDER_TYPE_SURFACE_VIEW);
        } else {
            mAssist.setRenderType(IRender.RENDER_TYPE_TEXTURE_VIEW);
        }
        mAssist.getSuperContainer().setBackgroundColor(Color.TRANSPARENT);
        mAssist.setEventAssistHandler(eventHandler);
        // mAspectRatio is still AspectRatio_FIT_PARENT at this point; later changes from the
        // settings pop go straight to mAssist.
        mAssist.setAspectRatio(mAspectRatio);
        mAssist.setOnPlayerEventListener(this);
        mReceiverGroup = ReceiverGroupManager.get().getLiteReceiverGroup(context);
        // Sets the network_resource flag in the group value that every cover reads.
        mReceiverGroup.getGroupValue().putBoolean("network_resource", true);
        dispatcher = new EventDispatcher(mReceiverGroup);
        mAssist.setReceiverGroup(mReceiverGroup);
        //初始化悬浮窗
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // The float window takes 88% of screen width at 16:9; a 1080 px wide screen gives 950 px
        // wide (950.4 truncated) and 950 * 9 / 16 = 534 px high.
        width = (int) (width * 0.88f);
        int height = width * 9 / 16;
        // TYPE_PHONE is used below Android O; from O on an overlay window must use
        // TYPE_APPLICATION_OVERLAY.
        int windowType = WindowManager.LayoutParams.TYPE_PHONE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        mWindowVideoContainer = new FrameLayout(context);
        // The window opens at x 100, y 400 with the size computed above.
        FloatWindowParams params = new FloatWindowParams()
                .setWindowType(windowType)
                .setX(100)
                .setY(400)
                .setWidth(width)
                .setHeight(height);
        mFloatWindow = new FloatWindow(context, mWindowVideoContainer, params);
        mFloatWindow.setBackgroundColor(Color.BLACK);
        // Starts in normal mode, so the gesture cover is attached and window_mode is false before
        // any playback.
        changeMode(false);
    }

    /**
     * Entry point for each play request: stores the movie, episode list and views, publishes
     * index, episode list JSON and movie JSON into the group value, attaches the player to
     * container, then plays playUrl with headers.
     */
    public void setData(
            int index,
            String playUrl,
            CommonVideoVo dataVo,
            VideoVo vo,
            ArrayList<VideoVo> videoVos,
            String title, ViewGroup container,
            FrameLayout webContent, HashMap<String, String> headers) {
        this.container = container;
        // The portrait height: the layout's own, else 16:9 of the screen's portrait width.
        int layoutH = container.getLayoutParams().height;
        DisplayMetrics screen = context.getResources().getDisplayMetrics();
        // For a layout height of MATCH_PARENT or WRAP_CONTENT (both negative) on a 1080 x 2340
        // screen, the height is 1080 * 9 / 16 = 607 px.
        mVideoContainerH = layoutH > 0 ? layoutH : Math.min(screen.widthPixels, screen.heightPixels) * 9 / 16;
        this.commonVideoVo = dataVo;
        this.currentVideoVo = vo;
        this.webContent = webContent;
        this.currVideos = videoVos;
        // An empty title falls back to a fixed default, so DataSource and current_play_title are
        // never given an empty title from here.
        if (!TextUtils.isEmpty(title)) {
            this.title = title;
        } else {
            this.title = "播放";
        }
        Gson gson = new Gson();
        mReceiverGroup.getGroupValue().putInt("current_play_index", index);
        HistoryVo historyVo = new HistoryVo();
        historyVo.setVideoVos(currVideos);
        // Covers read the episode list from this JSON; it is written only here, so progress later
        // set on the list entries does not reach this copy.
        mReceiverGroup.getGroupValue().putString("current_play_videos", gson.toJson(historyVo));
        mReceiverGroup.getGroupValue().putString("online_movie_info", gson.toJson(dataVo));
        mAssist.attachContainer(container);
        // Fullscreen is requested before playback starts; when the activity is on top this
        // switches to landscape.
        enterFullScreen();
        initPlayData(playUrl, index, headers);
    }

    /**
     * Plays the episode at index after a completion: only entries inside the list with a non-empty
     * tag are parsed, and the parser's URL is played through initPlayData, or through torrent file
     * selection first.
     */
    private void checkPlayNext(int index) {
        if (currVideos != null && currVideos.size() > index) {
            if (!TextUtils.isEmpty(currVideos.get(index).getTag())) {
                if (currVideos.get(index) != null) {
                    // Parse types 3 and 4 show the loading popup once; any other type only shows a
                    // toast while parsing.
                    if (currentVideoVo.getParseType() == 4 || currentVideoVo.getParseType() == 3) {
                        if (!loadingPop.isShow())
                            loadingPop.show();
                    } else {
                        ToastUtil.showMessage("正在解析，请稍后");
                    }
                    // The callbacks post their UI work to the main thread through container or a
                    // main-looper Handler before touching views or the player.
                    ParsePlayFactory.doParse(currVideos.get(index), new IParser.OnResponseListener() {
                        @Override
                        public void onResult(String shouldUrl, HashMap<String, String> header) {
                            // Magnet links and .torrent files first go through torrent file
                            // selection, with the loading popup gone; any other result plays directly.
                            if (shouldUrl.toLowerCase().startsWith("magnet") || StringUtils.getExtNameNoFile(shouldUrl).compareToIgnoreCase("torrent") == 0) {
                                // The popup is dismissed before the torrent selection dialog
                                // opens, so the two never show together.
                                container.post(() -> loadingPop.dismiss());
                                new XPopup.Builder(context).asCustom(
                                        new ChoseSingleTorrentDialog(context
                                                , shouldUrl
                                                , new ChoseSingleTorrentDialog.OnChoseListener() {
                                            @Override
                                            public void onChose(TorrentInfo fileInfo, String torrentFilePath) {
                                                try {
                                                    // The save directory comes from
                                                    // FileUtils.isExistDir; an empty result stops the
                                                    // task below with a toast.
                                                    String path = FileUtils.isExistDir(GlobalConstants.XunLeiPath);
                                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // The three checks run on the main thread and each
                                                            // ends with a toast and no playback.
                                                            if (TextUtils.isEmpty(torrentFilePath)) {
                                                                ToastUtil.showMessage("种子文件路径异常");
                                                                return;
                                                            }
                                                            if (TextUtils.isEmpty(path)) {
                                                                ToastUtil.showMessage("保存路径未定义");
                                                                return;
                                                            }
                                                            if (fileInfo == null) {
                                                                ToastUtil.showMessage("未选择下载文件");
                                                                return;
                                                            }
                                                            String url = DownLoadPresenter.addTorrentTask(
                                                                    torrentFilePath, path, fileInfo
                                                            ).replace("127.0.0.1",
                                                                    NetworkUtils.getLocalIPAddress().getHostAddress()
                                                            );
                                                            container.post(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    // Plays the torrent stream at the same index with
                                                                    // the headers from the parse result.
                                                                    initPlayData(url, index, header);
                                                                }
                                                            });
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        })
                                ).show();
                            } else {
                                container.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingPop.dismiss();
                                        initPlayData(shouldUrl, index, header);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFail(String message) {
                            // A failed parse dismisses the popup and shows the parser's message
                            // with a retry suffix; playback stays stopped.
                            container.post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingPop.dismiss();
                                    ToastUtil.showMessage(message + "，请再试一次");
                                }
                            });
                        }
                    });
                }
            }
        }
    }

    /**
     * Handles events sent by the covers; the default handling in the superclass runs first and
     * each case below adds its own action.
     */
    private OnAssistPlayEventHandler eventHandler = new OnAssistPlayEventHandler() {
        @Override
        public void onAssistHandle(AssistPlay assist, int eventCode, Bundle bundle) {
            super.onAssistHandle(assist, eventCode, bundle);
            switch (eventCode) {
                case 221://显示悬浮窗
                    // Without overlay permission the event is ignored; with it the home screen is
                    // started, the float window shown, orientation set to portrait and the player
                    // moved into the window.
                    if (WindowPermissionCheck.checkPermission(context)) {
                        Intent back = new Intent(Intent.ACTION_MAIN);
                        back.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        back.addCategory(Intent.CATEGORY_HOME);
                        context.startActivity(back);
                        mFloatWindow.setVisibility(View.VISIBLE);
                        quitFullScreen();
                        windowPlay();
                    }
                    break;
                case -111:
                    // Stops playback without changing the layout or mode.
                    mAssist.stop();
                    break;
                case -100://返回键
                    // Finishes the activity, then posts stopAllTask to webContent, which must have
                    // been set by setData.
                    context.finish();
                    webContent.post(new Runnable() {
                        @Override
                        public void run() {
                            PlayerApplication.stopAllTask("");
                        }
                    });
                    break;
                case 1004://关闭按鈕
                    preloadExitAnim();
                    break;
                case 1025://全屏
                    enterFullScreen();
                    break;
                case 1026://退出全屏
                    quitFullScreen();
                    break;
                // Reset so the next entry does not seek to this entry's resume point once prepared;
                // initPlayData sets progress again only if history holds a position for the new
                // index.
                case 212://播放完成
                    progress = 0;
                    // The bundle's current_play_index is passed unchanged to checkPlayNext, which
                    // plays the entry at that index.
                    int currentIndex = bundle.getInt("current_play_index");
                    checkPlayNext(currentIndex);
                    break;
                case 1007://小窗下点击更多设置按鈕的逻辑
                    showMoreSettingPop();
                    break;
                case 1020:
                    // A GIF needs frames from a TextureView render, which depends on the render
                    // type chosen in init.
                    if (mAssist.getRender() instanceof TextureView) {
                        initGifRecord(bundle);
                        gifRecordStart();
                    } else {
                        ToastUtil.showMessage("当前渲染器不支持");
                    }
                    break;
                case 1021:
                    gifRecordStop();
                    break;
                case 1024:
                    lockOrientation();
                    break;
                case 1009:
                    if (mAssist.getRender() instanceof TextureView) {
                        takeScreenShot();
                    } else {
                        ToastUtil.showMessage("当前渲染器不支持");
                    }
                    break;
                case 1011:
                    // The chosen index picks a rate from speedItem, e.g. 3 gives 1.8f; it must lie
                    // in 0 to 4.
                    int speedIndex = bundle.getInt("speed_up_chose", 0);
                    mAssist.setSpeed(speedItem[speedIndex]);
                    break;
                case 1001://dlna
                    showDlan();
                    break;
                case 1003:
                    // Saves history for the index given in the bundle, not for current_play_index.
                    saveHistory(bundle.getInt("should_save_index"), DateTools.getCurrentTime());
                    break;
                case 1005:
                    mAssist.play();
                    break;
            }
        }

        @Override
        public void requestRetry(AssistPlay assist, Bundle bundle) {
            // A retry is passed on only while this activity is on top, so a backgrounded page does
            // not restart loading.
            if (PUtil.isTopActivity(context)) {
                super.requestRetry(assist, bundle);
            }
        }
    };

    /**
     * Builds a GifCreateHelper on the current TextureView render with rate, quality and scale from
     * the bundle, defaulting to 100, 1 and 1.
     */
    private void initGifRecord(Bundle bundle) {
        if (mAssist != null && mAssist.getReceiverGroup() != null && mAssist.getReceiverGroup().getGroupValue() != null) {
            int recordRate = bundle.getInt("record_rate", 100);
            int recordQuality = bundle.getInt("record_quality", 1);
            int recordScale = bundle.getInt("record_scale", 1);
            // The cast relies on the TextureView check made by the caller before this method runs.
            helper = new GifCreateHelper(((RenderTextureView) mAssist.getRender()), new GSYVideoGifSaveListener() {
                @Override
                public void process(final int curPosition, final int total) {
                    if (mAssist != null && mAssist.getReceiverGroup() != null && mAssist.getReceiverGroup().getGroupValue() != null) {
                        // Progress is stored as a whole percent for the covers; 3 of 12 frames
                        // gives (int) (3 / 12 * 100) = 25.
                        mAssist.getReceiverGroup().getGroupValue()
                                .putInt("gif_merge_progress", (int) (curPosition * 1.0f / total * 100));
                    }
                }

                @Override
                public void result(boolean success, final File file) {
                    // The result is posted to the main thread; the merge popup closes either way,
                    // and only a successful, non-null file produces the toast with path and size.
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            loadingPopupView.dismiss();
                            if (success && file != null)
                                Toast.makeText(context, "录制完成,已保存到文件夹 " + file.getPath()
                                        + "  文件体积：" + FileUtils.byteCountToDisplaySize(file.length()), Toast.LENGTH_LONG).show();
                        }
                    });

                }
            }, 0, recordQuality, recordScale, recordRate);
        }
    }

    /**
     * Locking only turns off the sensor; the orientation already requested stays in place.
     */
    private void lockOrientation() {
        disableOrientationSensor();
    }

    private void takeScreenShot() {
        if (mAssist != null && mAssist.getRender() != null) {
            // Saves one frame from the TextureView render; the caller has already checked the
            // render type.
            GifCreateHelper.saveShotPicture(((TextureView) mAssist.getRender()));
        }
    }

    /**
     * Does nothing until initGifRecord has created a helper; otherwise it ends recording into a
     * time-stamped .gif under FileUtils.getPath() and shows the merge popup until the result
     * callback dismisses it.
     */
    private void gifRecordStop() {
        if (helper != null) {
            helper.stopGif(new File(FileUtils.getPath(), "ZX-" + System.currentTimeMillis() + ".gif"));
            if (loadingPopupView != null && !loadingPopupView.isShown()) {
                loadingPopupView.show();
            }
        }
    }

    /**
     * Creates the movie_gif directory under external storage with a single mkdir, then starts
     * recording with that directory.
     */
    private void gifRecordStart() {
        if (mAssist != null && helper != null) {
            String path = Environment.getExternalStorageDirectory().getPath() + "/movie_gif/";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdir();
            }
            helper.startGif(file);
        }
    }

    /**
     * Opens the settings pop from the right; aspect ratio changes go straight to the player, and
     * the GIF and seek items are sent as receiver events 1022, 1023, 1030 and 1031 for the covers.
     */
    private void showMoreSettingPop() {
        new XPopup.Builder(context)
                .popupPosition(PopupPosition.Right)
                .asCustom(new MoreSettingPop(context, new MoreSettingPop.OnItemClickListener() {
                    @Override
                    public void clicked(AspectRatio aspectRatio) {
                        if (mAssist != null) {
                            mAssist.setAspectRatio(aspectRatio);
                        }
                    }

                    @Override
                    public void showGif() {
                        if (dispatcher != null) {
                            dispatcher.dispatchReceiverEvent(1022, null);
                        }
                    }

                    @Override
                    public void closeGif() {
                        if (dispatcher != null) {
                            dispatcher.dispatchReceiverEvent(1023, null);
                        }
                    }

                    @Override
                    public void replay(int params) {
                    }

                    @Override
                    public void showSeek() {
                        if (dispatcher != null) {
                            dispatcher.dispatchReceiverEvent(1030, null);
                        }
                    }

                    @Override
                    public void closeSeek() {
                        if (dispatcher != null) {
                            dispatcher.dispatchReceiverEvent(1031, null);
                        }
                    }
                }))
                .show();
    }

    /**
     * Shrinks the float window vertically from full height to zero over 200 ms, then hides it,
     * moves the player back to container and requests fullscreen.
     */
    private void preloadExitAnim() {
        final ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.addUpdateListener(animation -> {
            if (mFloatWindow != null) {
                mFloatWindow.setScaleY((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mFloatWindow.setVisibility(View.INVISIBLE);
                // Scale is reset to 1 after hiding, so the next time the window is shown it
                // appears at full height.
                mFloatWindow.setScaleY(1.0f);
                normalPlay();
                enterFullScreen();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(200);
        animator.start();
    }

    /**
     * Static, so one dialog is shared by all presenters; showProgressDialog points dialog and
     * progressDialog at the same instance.
     */
    private static Dialog dialog;

    private static Dialog progressDialog;

    /**
     * Playback rates indexed by speed_up_chose; index 0 is normal speed.
     */
    private final float[] speedItem = new float[]{1.0f, 1.3f, 1.5f, 1.8f, 2.0f};

    /**
     * Dismisses only a showing dialog but always clears the reference.
     */
    private static void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public static void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Closes any earlier dialog first, so repeated calls replace the message instead of stacking
     * dialogs; child 1 of the inflated layout must be the TextView for the message.
     */
    public static void showProgressDialog(Context context, String message) {
        closeDialog();
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_dlnaloading, null);
        layout.setGravity(Gravity.LEFT);
        ((TextView) layout.getChildAt(1)).setText(message);
        MaterialDialog mMaterialDialog = new MaterialDialog(context, layout);
        dialog = mMaterialDialog;
        progressDialog = dialog;
        mMaterialDialog.setTitleVisble(View.GONE);
        mMaterialDialog.setButtonVisble(View.GONE);
        mMaterialDialog.show();
    }

    /**
     * Last URL given to initPlayData; enterFullScreen passes it to PlayerbaseActivity.
     */
    String shouldPlayUrl = "";
    private DLNADialog dlnaDialog = null;
    private DLNAPlayer dlnaPlayer = new DLNAPlayer();
    /**
     * Stays null unless assigned elsewhere, in which case showDlan falls back to
     * defaultDLNAListener.
     */
    private DLNADialog.OnSelectDLNAListener onSelectDLNAListener = null;
    private AspectRatio mAspectRatio = AspectRatio.AspectRatio_FIT_PARENT;
    /**
     * Created on each stop or pause event and dismissed on render start, onResume and onDestroy.
     */
    AdSdkDialog adSdkDialog;

    /**
     * The dialog and the dlnaListener registration are created once, on the first call; later
     * calls only show the existing dialog if it is hidden.
     */
    private void showDlan() {
        if (dlnaDialog == null) {
            dlnaPlayer.addListener(dlnaListener);
            dlnaDialog = new DLNADialog(context);
            if (onSelectDLNAListener == null) {
                onSelectDLNAListener = defaultDLNAListener;
            }
            dlnaDialog.setOnSelectDLNAListener(onSelectDLNAListener);
        }
        if (!dlnaDialog.isShowing()) {
            dlnaDialog.show();
        }
    }

    private DLNADialog.OnSelectDLNAListener defaultDLNAListener = new DLNADialog.OnSelectDLNAListener() {

        // Casts the URL and title that initPlayData stored in the group value; the progress dialog
        // first shows the connecting text, then the device name, and http and https URLs start the
        // cast.
        @Override
        public void onSelectDLNA(Device device, final ControlPoint controlPoint) {
            showProgressDialog(context, "正在投屏,请稍后...");
            final String shouldUrl = mReceiverGroup.getGroupValue().getString("online_play_key");
            final String title = mReceiverGroup.getGroupValue().getString("current_play_title");
            dlnaPlayer.setUp(device, controlPoint);
            String message = String.format("已连接：%s", device.getDetails().getFriendlyName());
            showProgressDialog(context, message);
            // With no URL stored, a toast and an unavailable message appear and nothing is cast; a
            // URL with another scheme also starts nothing.
            if (TextUtils.isEmpty(shouldUrl)) {
                ToastUtil.showMessage("投屏功能暂不可用");
                showProgressDialog(context, "投屏功能暂不可用.");
            } else if (shouldUrl.startsWith("https://") || shouldUrl.startsWith("http://")) {
                dlnaPlayer.play(title, shouldUrl);
            }
        }
    };

    /**
     * Every device callback closes the shared progress dialog; onPlay also pauses local playback
     * so only the device plays.
     */
    private DLNAPlayer.EventListener dlnaListener = new DLNAPlayer.EventListener() {
        @Override
        public void onGetMediaInfo(MediaInfo mediaInfo) {
            closeProgressDialog();
        }

        @Override
        public void onPlay() {
            // The context check comes before the toast, so no message is shown once context is
            // gone.
            if (context == null) {
                return;
            }
            ToastUtil.showMessage("投屏成功，请到DLNA设备上观看视频");
            if (mAssist.isInPlaybackState()) {
                mAssist.pause();
            }
            closeProgressDialog();
        }

        @Override
        public void onPaused() {
            closeProgressDialog();
        }

        @Override
        public void onStop() {
            closeProgressDialog();
        }

        @Override
        public void onVolumeChanged(int volume) {
            closeProgressDialog();
        }

        @Override
        public void onTimelineChanged(PositionInfo positionInfo) {
            closeProgressDialog();
        }

        @Override
        public void onMuteStatusChanged(boolean mute) {
            closeProgressDialog();
        }

        @Override
        public void onSeekCompleted() {
            closeProgressDialog();
        }

        @Override
        public void onPlayerError() {
            if (context == null) {
                return;
            }
            ToastUtil.showMessage("投屏失败");
            closeProgressDialog();
        }
    };


    /**
     * Stop and pause both show the ad dialog and save history, and the first rendered frame closes
     * that dialog again. Prepared seeks to the stored resume position.
     */
    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_STOP:
            case OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE:
                // A new dialog is created for each stop or pause, replacing the reference to any
                // earlier one.
                adSdkDialog = new AdSdkDialog(context, 300, null);
                adSdkDialog.show();
                saveHistory(DateTools.getCurrentTime());
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START:
                if (iPlayerView != null) {
                    iPlayerView.onPlayStart();
                }
                if (adSdkDialog != null) {
                    adSdkDialog.dismiss();
                }
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED:
                if (progress > 0) {
                    // Seeks to the resume value read by initPlayData, in the units
                    // getCurrentPosition returns when saveHistory stores it.
                    mAssist.seekTo((int) progress);
                    ToastUtil.showMessage("正在跳转到上次观看位置");
                }
                break;
        }
    }

    /**
     * Resume position read from history, stored from getCurrentPosition by saveHistory. Zero or
     * less means no seek once prepared.
     */
    private long progress;

    /**
     * Looks up history by an MD5 key of movie name + tag URL + movie id, or + note URL when the id
     * is empty; saveHistory builds the same key, so reads and writes meet on one row. Requires
     * setData to have set commonVideoVo.
     */
    private void initPlayData(String playUrl, int index, HashMap<String, String> headers) {
        shouldPlayUrl = playUrl;
        if (!TextUtils.isEmpty(shouldPlayUrl)) {
            HistoryDao dao = AppDbManager.getInstance(context).historyDao();
            String urlMd5 = "";
            if (!TextUtils.isEmpty(commonVideoVo.getMovId())) {
                urlMd5 = MD5Utils.stringToMD5(commonVideoVo.getMovName() + commonVideoVo.getTagurl() + commonVideoVo.getMovId());
            } else {
                urlMd5 = MD5Utils.stringToMD5(commonVideoVo.getMovName() + commonVideoVo.getTagurl() + commonVideoVo.getNoteUrl());
            }
            List<HistoryInfo> list = dao.getById(urlMd5);
            // progress changes only when history holds an entry at index; otherwise it keeps its
            // current value.
            if (list != null && list.size() > 0) {
                Gson gson = new Gson();
                HistoryVo data = gson.fromJson(list.get(0).getMovieData(), HistoryVo.class);
                if (data.getVideoVos() != null && data.getVideoVos().size() > index) {
                    if (data.getVideoVos().get(index) != null) {
                        progress = data.getVideoVos().get(index).getProgress();
                    }
                }
            }
        }
        DataSource dataSource = new DataSource(shouldPlayUrl);
        // Request headers travel with the source as its extra.
        dataSource.setExtra(headers);
        dataSource.setTitle(title);
        // online_play_key is the value read by DLNA casting, both saveHistory overloads and
        // getCurrentPlayUrl.
        mReceiverGroup.getGroupValue().putString("online_play_key", shouldPlayUrl);
        if (!TextUtils.isEmpty(title)) {
            mReceiverGroup.getGroupValue().putString("current_play_title", title);
        }
        // reset clears the previous source before the new one is set and played on the same
        // player.
        mAssist.reset();
        mAssist.setDataSource(dataSource);
        mAssist.play();
        // The rate choice lives in the group value, so it is reapplied to each new source; index 0
        // (normal speed) is skipped.
        int speedChose = mAssist.getReceiverGroup().getGroupValue().getInt("speed_up_chose", 0);
        if (speedChose > 0) {
            mAssist.setSpeed(speedItem[speedChose]);
        }
    }

    /**
     * Same steps as initPlayData, except current_play_title is stored even when title is empty.
     */
    private void initPlayNextData(String playUrl, int index, HashMap<String, String> headers) {
        shouldPlayUrl = playUrl;
        if (!TextUtils.isEmpty(shouldPlayUrl)) {

            HistoryDao dao = AppDbManager.getInstance(context).historyDao();
            String urlMd5 = "";
            if (!TextUtils.isEmpty(commonVideoVo.getMovId())) {
                urlMd5 = MD5Utils.stringToMD5(commonVideoVo.getMovName() + commonVideoVo.getTagurl() + commonVideoVo.getMovId());
            } else {
                urlMd5 = MD5Utils.stringToMD5(commonVideoVo.getMovName() + commonVideoVo.getTagurl() + commonVideoVo.getNoteUrl());
            }
            List<HistoryInfo> list = dao.getById(urlMd5);
            if (list != null && list.size() > 0) {
                Gson gson = new Gson();
                HistoryVo data = gson.fromJson(list.get(0).getMovieData(), HistoryVo.class);
                if (data.getVideoVos() != null && data.getVideoVos().size() > index) {
                    if (data.getVideoVos().get(index) != null) {
                        progress = data.getVideoVos().get(index).getProgress();
                    }
                }
            }
        }
        DataSource dataSource = new DataSource(shouldPlayUrl);
        dataSource.setExtra(headers);
        dataSource.setTitle(title);
        mReceiverGroup.getGroupValue().putString("online_play_key", shouldPlayUrl);
        mReceiverGroup.getGroupValue().putString("current_play_title", title);
        mAssist.reset();
        mAssist.setDataSource(dataSource);
        mAssist.play();
        int speedChose = mAssist.getReceiverGroup().getGroupValue().getInt("speed_up_chose", 0);
        if (speedChose > 0) {
            mAssist.setSpeed(speedItem[speedChose]);
        }
    }

    /**
     * Portrait mode drops the fullscreen flag and swaps the full controller for the small one
     * under its own key.
     */
    private void potraitCover() {
        //竖屏小窗
        context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mReceiverGroup.removeReceiver("controller_cover");
        mReceiverGroup.addReceiver("small_controller_cover", new SmallControllerCover(context));
    }

    /**
     * The full controller is added before the small one is removed.
     */
    private void horizontalCover() {
        //全屏
        mReceiverGroup.addReceiver("controller_cover", new ControllerCover(context));
        mReceiverGroup.removeReceiver("small_controller_cover");
    }

    /**
     * Landscape fills the parent with the full controller; portrait is a strip mVideoContainerH
     * high with the small controller. isLandScape also gates the orientation sensor.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        isLandScape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // The cast requires container's parent to give it FrameLayout.LayoutParams; an orientation
        // that is neither landscape nor portrait leaves the sizes unchanged.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
            horizontalCover();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = mVideoContainerH;
            potraitCover();
        }
        container.setLayoutParams(params);
    }

    /**
     * Only requests portrait; the resize and cover swap happen when the host forwards the
     * resulting configuration change to onConfigurationChanged.
     */
    private void quitFullScreen() {
        context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * When the window is not yet showing, switches covers to window mode, adds shadow and rounded
     * corners (Lollipop and up), shows it and moves the player into it; container is painted black
     * either way.
     */
    private void windowPlay() {
        if (!mFloatWindow.isWindowShow()) {
            changeMode(true);
            mFloatWindow.setElevationShadow(20);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mFloatWindow.setRoundRectShape(10);
            }
            mFloatWindow.show();
            mAssist.attachContainer(mWindowVideoContainer);
        }
        container.setBackgroundColor(Color.parseColor("#000000"));
    }

    public void enterFullScreen() {
        // When this activity is not on top (for example, playback is in the float window), the
        // player pauses and PlayerbaseActivity is started with the current movie, episode and URL. This
        // needs setData to have run first; otherwise nothing happens.
        if (PUtil.isTopActivity(context)) {
            context.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            if (currVideos != null && commonVideoVo != null) {
                mAssist.pause();
                Intent intent = new Intent(AppContextAttach.getApplicationContext(), PlayerbaseActivity.class);
                intent.putExtra("movie.data", commonVideoVo);
                // getCurrentIndex must point inside currVideos for this extra.
                intent.putExtra("curr_videovo", currVideos.get(getCurrentIndex()));
                intent.putExtra("curr_play_url", shouldPlayUrl);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Returns covers to normal mode, closes the float window and reattaches the player to
     * container after a 100 ms delay.
     */
    private void normalPlay() {
        changeMode(false);
        closeWindow();
        container.postDelayed(() -> {
            mAssist.attachContainer(container);
        }, 100);
        container.setBackgroundColor(Color.parseColor("#000000"));
    }

    /**
     * Closing is skipped when the window is not showing.
     */
    private void closeWindow() {
        if (mFloatWindow.isWindowShow()) {
            mFloatWindow.close();
        }
    }

    /**
     * Window mode replaces the gesture cover with the close cover and turns off
     * controller_top_enable; normal mode reverses both, and window_mode tells covers which mode is
     * active.
     */
    private void changeMode(boolean isWindowMode) {
        if (context == null) {
            return;
        }
        if (isWindowMode) {
            mReceiverGroup.removeReceiver("gesture_cover");
            mReceiverGroup.getGroupValue().putBoolean("window_mode", true);
            mReceiverGroup.addReceiver("close_cover", new CloseCover(context));
        } else {
            mReceiverGroup.removeReceiver("close_cover");
            mReceiverGroup.getGroupValue().putBoolean("window_mode", false);
            mReceiverGroup.addReceiver("gesture_cover", new GestureCover(context));
        }
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", !isWindowMode);
    }

    /**
     * Exposes the assist itself, so callers can control the same player this presenter drives.
     */
    public AssistPlay getPlayer() {
        return mAssist;
    }

    public void setDlanPresenter() {

    }

    /**
     * Creates and enables a new sensor on each call; enableOrientation and
     * disableOrientationSensor act on the latest one.
     */
    public void configOrientationSensor(Activity activity) {
        mOrientationSensor = new OrientationSensor(activity, onOrientationListener);
        mOrientationSensor.enable();
    }

    public void enableOrientation() {
        if (mOrientationSensor != null) {
            mOrientationSensor.enable();
        }
    }

    public void disableOrientationSensor() {
        if (mOrientationSensor != null) {
            mOrientationSensor.disable();
        }
    }

    private OrientationSensor.OnOrientationListener onOrientationListener = new OrientationSensor.OnOrientationListener() {
        @Override
        public void onLandScape(int orientation) {
            // Applies the sensor's landscape orientation only while playing and while the layout
            // is already landscape.
            if (mAssist.isInPlaybackState() && isLandScape) {
                context.setRequestedOrientation(orientation);
            }
        }

        @Override
        public void onPortrait(int orientation) {
            // Portrait readings change nothing.
            mAssist.isInPlaybackState();
        }
    };

    /**
     * A completed playback is left untouched. While the float window is showing, playback goes on in the
     * background. Otherwise a playing source is paused, and anything else is stopped.
     */
    public void onPause() {
        // Returning here keeps a finished playback as it is, so onResume's complete check leaves
        // it alone too.
        if (mAssist.getState() == IPlayer.STATE_PLAYBACK_COMPLETE) {
            return;
        }
        if (mFloatWindow.isWindowShow()) {
            return;
        }
        if (mAssist.isInPlaybackState()) {
            mAssist.pause();
        } else {
            mAssist.stop();
        }
    }

    /**
     * Dismisses the ad first; a completed playback stays finished, a paused or playing one
     * resumes, and any other state restarts the source with rePlay(0).
     */
    public void onResume() {
        if (adSdkDialog != null) {
            adSdkDialog.dismiss();
        }
        if (mAssist.getState() == IPlayer.STATE_PLAYBACK_COMPLETE) {
            return;
        }
        if (mAssist.isInPlaybackState()) {
            mAssist.resume();
        } else {
            //这时候需要使用 rePlay(int time)。
            mAssist.rePlay(0);
        }
    }

    /**
     * History is saved before the player is destroyed, so getCurrentPosition still reports the
     * position being saved.
     */
    public void onDestroy(String addTime) {
        if (adSdkDialog != null) {
            adSdkDialog.dismiss();
        }
        saveHistory(addTime);
        closeWindow();
        mAssist.destroy();
    }

    /**
     * Saves the episode at current_play_index; it does nothing without an application context, a
     * stored play URL, or an index inside currVideos, and otherwise updates the matching row or
     * inserts a new online row.
     */
    private void saveHistory(String addTime) {
        if (PlayerApplication.getAppContext() == null) {
            return;
        }
        HistoryDao dao = AppDbManager.getInstance(PlayerApplication.getAppContext()).historyDao();
        if (mAssist != null && mAssist.getReceiverGroup() != null) {
            int currentIndex = mAssist.getReceiverGroup().getGroupValue().getInt("current_play_index");
            if (currVideos != null && currVideos.size() > currentIndex) {
                Gson gson = new Gson();
                if (TextUtils.isEmpty(mAssist.getReceiverGroup().getGroupValue().getString("online_play_key"))) {
                    return;
                }
                String urlMd5 = "";
                if (!TextUtils.isEmpty(commonVideoVo.getMovId())) {
                    urlMd5 = MD5Utils.stringToMD5(commonVideoVo.getMovName() + commonVideoVo.getTagurl() + commonVideoVo.getMovId());
                } else {
                    urlMd5 = MD5Utils.stringToMD5(commonVideoVo.getMovName() + commonVideoVo.getTagurl() + commonVideoVo.getNoteUrl());
                }
                List<HistoryInfo> list = dao.getById(urlMd5);
                if (list != null && list.size() > 0) {
                    HistoryVo vo = new HistoryVo();
                    // Writing the position into the list entry serializes it with the whole list,
                    // which is where initPlayData reads it back by index.
                    currVideos.get(currentIndex).setProgress(mAssist.getCurrentPosition());
                    vo.setCurrVo(currVideos.get(currentIndex));
                    vo.setVideoVos(currVideos);
                    vo.setVoData(commonVideoVo);
                    vo.setCurrIndex(currentIndex);
                    vo.setProgress(String.valueOf(mAssist.getCurrentPosition()));
                    list.get(0).setMovieData(gson.toJson(vo));
                    list.get(0).setAddTime(addTime);
                    dao.update(list.get(0));
                } else {
                    // Only the insert path logs.
                    Log.e("gethistorytitme", "yes insert : " + addTime);
                    HistoryVo vo = new HistoryVo();
                    currVideos.get(currentIndex).setProgress(mAssist.getCurrentPosition());
                    vo.setCurrVo(currVideos.get(currentIndex));
                    vo.setVoData(commonVideoVo);
                    vo.setCurrIndex(currentIndex);
                    vo.setVideoVos(currVideos);
                    vo.setProgress(String.valueOf(mAssist.getCurrentPosition()));
                    HistoryInfo historyInfo = new HistoryInfo();
                    historyInfo.setMovieData(gson.toJson(vo));
                    historyInfo.setAddTime(addTime);
                    historyInfo.setUrlMd5(urlMd5);
                    historyInfo.setResType("history_type_online");
                    dao.insert(historyInfo);
                }
            }
        }
    }

    /**
     * Same as the other saveHistory but for an explicit index, and without its check for a missing
     * application context.
     */
    private void saveHistory(int index, String addTime) {
        HistoryDao dao = AppDbManager.getInstance(PlayerApplication.getAppContext()).historyDao();
        if (mAssist != null && mAssist.getReceiverGroup() != null) {
            if (currVideos != null && currVideos.size() > index) {
                Gson gson = new Gson();
                if (TextUtils.isEmpty(mAssist.getReceiverGroup().getGroupValue().getString("online_play_key"))) {
                    return;
                }
                String urlMd5 = "";
                if (!TextUtils.isEmpty(commonVideoVo.getMovId())) {
                    urlMd5 = MD5Utils.stringToMD5(commonVideoVo.getMovName() + commonVideoVo.getTagurl() + commonVideoVo.getMovId());
                } else {
                    urlMd5 = MD5Utils.stringToMD5(commonVideoVo.getMovName() + commonVideoVo.getTagurl() + commonVideoVo.getNoteUrl());
                }
                List<HistoryInfo> list = dao.getById(urlMd5);
                if (list != null && list.size() > 0) {
                    HistoryVo vo = new HistoryVo();
                    currVideos.get(index).setProgress(mAssist.getCurrentPosition());
                    vo.setCurrVo(currVideos.get(index));
                    vo.setVideoVos(currVideos);
                    vo.setCurrIndex(index);
                    vo.setVoData(commonVideoVo);
                    vo.setProgress(String.valueOf(mAssist.getCurrentPosition()));
                    list.get(0).setMovieData(gson.toJson(vo));
                    list.get(0).setAddTime(addTime);
                    dao.update(list.get(0));
                } else {
                    HistoryVo vo = new HistoryVo();
                    currVideos.get(index).setProgress(mAssist.getCurrentPosition());
                    vo.setCurrVo(currVideos.get(index));
                    vo.setVoData(commonVideoVo);
                    vo.setCurrIndex(index);
                    vo.setVideoVos(currVideos);
                    vo.setProgress(String.valueOf(mAssist.getCurrentPosition()));
                    HistoryInfo historyInfo = new HistoryInfo();
                    historyInfo.setMovieData(gson.toJson(vo));
                    historyInfo.setAddTime(addTime);
                    historyInfo.setUrlMd5(urlMd5);
                    historyInfo.setResType("history_type_online");
                    dao.insert(historyInfo);
                }
            }
        }
    }

    /**
     * Stopping only turns off the orientation sensor; playback state is handled by onPause.
     */
    public void onStop() {
        disableOrientationSensor();
    }

    /**
     * Each call measures the network speed once and sends it to the covers as event 1211 under
     * event_net_speed.
     */
    public void notifyTimer() {
        if (dispatcher != null) {
            Bundle bundle = new Bundle();
            bundle.putString("event_net_speed", refreshNetSpeed());
            dispatcher.dispatchReceiverEvent(1211, bundle);

        }
    }

    private String refreshNetSpeed() {
        if (util == null) {
            util = new NetSpeedUtil();
        }
        return util.getNetSpeed(context);
    }

    /**
     * Always false, so the host handles back presses itself.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Falls back to 0 when there is no receiver group or no index stored.
     */
    public int getCurrentIndex() {
        return mReceiverGroup != null ? mReceiverGroup.getGroupValue().getInt("current_play_index", 0) : 0;
    }

    /**
     * Returns the URL last stored by initPlayData, or an empty string without a receiver group.
     */
    public String getCurrentPlayUrl() {
        return mReceiverGroup != null ? mReceiverGroup.getGroupValue().getString("online_play_key") : "";
    }

    private final int VIEW_INTENT_FULL_SCREEN = 1;
}
