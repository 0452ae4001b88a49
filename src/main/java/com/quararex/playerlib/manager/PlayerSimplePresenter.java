/*
 * Runs a RelationAssist-based video player inside a host Activity. It attaches the player to a
 * page container and moves it between inline portrait, fullscreen landscape and a floating overlay
 * window. It also turns receiver-event codes sent by the covers into actions such as next episode,
 * GIF recording, screenshot, speed change, decoder switch and DLNA casting. Covers and this class
 * share state through the receiver group's group value, using keys such as "online_play_key",
 * "window_mode" and "speed_up_chose". The constructor runs init, and setData must follow before
 * playback or any method that touches container. The host forwards its lifecycle and configuration
 * callbacks to the public on* methods.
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
import android.text.TextUtils;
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

import com.quararex.playerlib.PlayerApplication;
import com.quararex.playerlib.R;
import com.quararex.playerlib.SimplebaseActivity;
import com.quararex.playerlib.cover.CloseCover;
import com.quararex.playerlib.cover.ControllerCover;
import com.quararex.playerlib.cover.GestureCover;
import com.quararex.playerlib.cover.SmallControllerCover;
import com.quararex.playerlib.dlna.DLNADialog;
import com.quararex.playerlib.dlna.DLNAPlayer;
import com.quararex.playerlib.manager.ivew.IPlayerView;
import com.quararex.playerlib.model.IParser;
import com.quararex.playerlib.model.PlayModel;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.model.parse.ParsePlayFactory;
import com.quararex.playerlib.util.FileUtils;
import com.quararex.playerlib.util.GSYVideoGifSaveListener;
import com.quararex.playerlib.util.GifCreateHelper;
import com.quararex.playerlib.util.NetSpeedUtil;
import com.quararex.playerlib.util.OrientationSensor;
import com.quararex.playerlib.util.PUtil;
import com.quararex.playerlib.util.ToastUtil;
import com.quararex.playerlib.util.WindowPermissionCheck;
import com.quararex.playerlib.widget.MaterialDialog;
import com.quararex.playerlib.widget.MoreSettingPop;
import com.kk.taurus.playerbase.assist.AssistPlay;
import com.kk.taurus.playerbase.assist.OnAssistPlayEventHandler;
import com.kk.taurus.playerbase.assist.RelationAssist;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.EventDispatcher;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.render.AspectRatio;
import com.kk.taurus.playerbase.render.RenderTextureView;
import com.kk.taurus.playerbase.window.FloatWindow;
import com.kk.taurus.playerbase.window.FloatWindowParams;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.File;
import java.util.HashMap;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.support.model.MediaInfo;
import org.fourthline.cling.support.model.PositionInfo;

/**
 * Implements OnPlayerEventListener so that prepared and render-start events from mAssist come back
 * to onPlayerEvent.
 */
public class PlayerSimplePresenter implements OnPlayerEventListener {
    private Activity context;
    private ViewGroup container;
    private PlayModel playUrlBean;
    private boolean isLandScape;
    private String title;
    private VideoVo currentVideoVo;
    private FrameLayout mWindowVideoContainer;
    private FrameLayout webContent;
    private GifCreateHelper helper;
    private NetSpeedUtil util;
    private LoadingPopupView loadingPopupView;
    /**
     * URL most recently handed to the player. It starts empty, so enterFullScreen launches nothing
     * and decoder switching reloads nothing before setData has run.
     */
    String shouldPlayUrl = "";

    // 倍速等级
    private final float[] speedItem = new float[]{1.0f, 1.3f, 1.5f, 1.8f, 2.0f};

    private OrientationSensor mOrientationSensor;
    private RelationAssist mAssist;
    private ReceiverGroup mReceiverGroup;

    // 悬浮窗
    private FloatWindow mFloatWindow;
    // 事件派发
    private EventDispatcher dispatcher;


    /**
     * 全屏播放
     */
    public void enterFullScreen() {
        // When the host Activity is not on top, for example after the floating window sent the
        // user home, the current URL is paused here and reopened in SimplebaseActivity. Otherwise
        // the window goes fullscreen and rotates to landscape, which onConfigurationChanged then
        // handles if the host forwards it.
        if (!PUtil.isTopActivity(context)) {
            if (!TextUtils.isEmpty(shouldPlayUrl)) {
                mAssist.pause();
                SimplebaseActivity.start(context, shouldPlayUrl, title);
            }
        } else {
            context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * iPlayerView is assigned before init. The field initializers for eventHandler and
     * mAspectRatio have already run at this point, so init can hand both to the assist.
     */
    public PlayerSimplePresenter(Activity context, IPlayerView iPlayerView) {
        this.context = context;
        this.iPlayerView = iPlayerView;
        init();
    }

    private void init() {
        // One loading popup is built here and reused for every GIF merge; gifRecordStop shows it
        // and the result callback dismisses it.
        loadingPopupView = new XPopup.Builder(context).asLoading("正在合成，请稍等");
        mAssist = new RelationAssist(context);
        // 透明背景
        mAssist.getSuperContainer().setBackgroundColor(Color.TRANSPARENT);
        // 关联事件处理器
        mAssist.setEventAssistHandler(eventHandler);
        // mAspectRatio is still its declared default, FIT_PARENT, here; MoreSettingPop can later
        // change the ratio directly on mAssist.
        mAssist.setAspectRatio(mAspectRatio);
        // 设置事件监听
        mAssist.setOnPlayerEventListener(this);
        // 配置接收器
        mReceiverGroup = ReceiverGroupManager.get().getLocalLiteReceiverGroup(context);
        // 是否为网络资源
        mReceiverGroup.getGroupValue().putBoolean("network_resource", true);
        // The dispatcher targets this same receiver group; it pushes the GIF toggles 1022/1023 and
        // the 1211 net-speed updates to the covers.
        dispatcher = new EventDispatcher(mReceiverGroup);
        mAssist.setReceiverGroup(mReceiverGroup);
        // 配置悬浮窗资源
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.88f);
        // Overlay windows need TYPE_APPLICATION_OVERLAY from Android O onward; older versions use
        // TYPE_PHONE.
        int windowType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        mWindowVideoContainer = new FrameLayout(context);
        mFloatWindow = new FloatWindow(context, mWindowVideoContainer,
                new FloatWindowParams()
                        .setWindowType(windowType)
                        .setX(100)
                        .setY(400)
                        .setWidth(width)
                        .setHeight(width * 9 / 16));
        mFloatWindow.setBackgroundColor(Color.BLACK);

        // Starts in inline mode: the gesture cover is installed, window_mode is false and the top
        // controller bar is enabled.
        changeMode(false);

    }

    /**
     * Height of the inline container after layout. onConfigurationChanged restores it when
     * returning to portrait; it stays 0 until the posted read in setData runs.
     */
    private int mVideoContainerH;

    public void setData(String shouldPlayUrl, String title, ViewGroup container, FrameLayout webContent) {
        this.container = container;
        this.webContent = webContent;
        this.title = title;
        // Posted so that getHeight is read after the container has been laid out; read
        // immediately, it could still be 0.
        container.post(() -> {
            mVideoContainerH = container.getHeight();
        });
        this.shouldPlayUrl = shouldPlayUrl;
        // The player is attached to the page container before fullscreen and playback start, so
        // the first frame renders there. Headers are null for this first URL.
        mAssist.attachContainer(container);
        this.enterFullScreen();
        initPlayData(this.shouldPlayUrl, title, null);
    }

    private void initGifRecord(Bundle bundle) {
        if (mAssist == null || mAssist.getReceiverGroup() == null || mAssist.getReceiverGroup().getGroupValue() == null) {
            return;
        }
        // Defaults used when the cover sends no values: scale 1, rate 100, quality 1.
        int scale = bundle.getInt("record_scale", 1);
        int rate = bundle.getInt("record_rate", 100);
        int quality = bundle.getInt("record_quality", 1);
        // The render is cast to RenderTextureView, so recording relies on the assist using a
        // texture-view render.
        helper = new GifCreateHelper((RenderTextureView) mAssist.getRender(), new GSYVideoGifSaveListener() {
            @Override
            public void process(int curPosition, int total) {
                if (mAssist != null && mAssist.getReceiverGroup() != null && mAssist.getReceiverGroup().getGroupValue() != null) {
                    // Merge progress is stored as a percentage for the covers to read. For
                    // example, frame 30 of 120 gives 30 / 120 * 100 = 25.
                    mAssist.getReceiverGroup().getGroupValue().putInt("gif_merge_progress", (int) (curPosition * 1.0f / total * 100));
                }
            }

            @Override
            public void result(boolean success, File file) {
                // Posted to the container so that dismissing the popup and showing the toast run
                // on the main thread whatever thread delivers the result. No toast is shown when
                // the merge fails or returns no file.
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingPopupView.dismiss();
                        if (success && file != null)
                            Toast.makeText(context, "录制完成,已保存到文件夹 " + file.getPath() + "  文件体积：" + FileUtils.byteCountToDisplaySize(file.length()), Toast.LENGTH_LONG).show();
                    }
                });
            }
        }, 0, quality, scale, rate);
    }

    /**
     * Plays the playlist entry at index. An entry with an empty tag plays its URL directly. Any
     * other entry is first resolved asynchronously by ParsePlayFactory, and playback only starts
     * inside onResult. The method returns early when playUrlBean or its list is null or empty.
     */
    private void checkPlayNext(int index) {
        if (this.playUrlBean == null || this.playUrlBean.getArrayList() == null || this.playUrlBean.getArrayList().size() <= 0) {
            return;
        }
        String playUrl = playUrlBean.getArrayList().get(index).getPlayUrl();
        if (TextUtils.isEmpty(playUrlBean.getArrayList().get(index).getTag())) {//不需要解析
            initPlayNextData(playUrl, null);
        } else {//解析地址
            ParsePlayFactory.doParse(playUrlBean.getArrayList().get(index), new IParser.OnResponseListener() {
                @Override
                public void onResult(String shouldPlayUrl, HashMap<String, String> header) {
                    // Stored before initPlayNextData, which stores the same value again; later
                    // decoder switches and fullscreen relaunches use this resolved URL.
                    PlayerSimplePresenter.this.shouldPlayUrl = shouldPlayUrl;
                    initPlayNextData(shouldPlayUrl, header);
                }

                @Override
                public void onFail(String msg) {
                    // On a parse failure only a toast is shown, and the current video keeps
                    // playing.
                    ToastUtil.showMessage(msg + "，请再试一次");
                }
            });
        }
    }

    /**
     * Locking only disables the orientation sensor; enableOrientation turns it back on.
     */
    private void lockOrientation() {
        disableOrientationSensor();
    }

    private void takeScreenShot() {
        if (mAssist == null || mAssist.getRender() == null) {
            return;
        }
        // Grabs the current frame from the texture-view render; nothing happens while no render
        // exists.
        GifCreateHelper.saveShotPicture((TextureView) mAssist.getRender());
    }

    private void gifRecordStop() {
        if (helper != null) {
            // Only stops a recording that was started through event 1020, since helper is created
            // there. The output file is named "ZX-" plus the current milliseconds, and the loading
            // popup stays up until the result callback dismisses it.
            helper.stopGif(new File(FileUtils.getPath(), "ZX-" + System.currentTimeMillis() + ".gif"));
            if (loadingPopupView != null && !loadingPopupView.isShown()) {
                loadingPopupView.show();
            }
        }
    }

    private void gifRecordStart() {
        if (mAssist == null) {
            return;
        }
        if (helper == null) {
            return;
        }
        // Ensures a movie_gif folder exists under external storage before recording starts. mkdir
        // creates only this last level.
        String storagePath = Environment.getExternalStorageDirectory().getPath() + "/movie_gif/";
        File fileDic = new File(storagePath);
        if (!fileDic.exists()) {
            fileDic.mkdir();
        }
        helper.startGif(fileDic);
    }

    /**
     * Opens the settings panel from the right edge. An aspect-ratio choice applies at once, and
     * the GIF show/close choices are relayed to the covers as receiver events 1022 and 1023.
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
                    public void replay(int type) {
                    }

                    @Override
                    public void showSeek() {
                    }

                    @Override
                    public void closeSeek() {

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
                }))
                .show();

    }

    private void preloadExitAnim() {
        // Collapses the floating window vertically from full height to zero over 200 ms before
        // switching back to inline playback.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        valueAnimator.addUpdateListener(animation -> {
            if (mFloatWindow != null) {
                mFloatWindow.setScaleY((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Order matters here: the window is hidden first and its scale is reset
                // afterwards, so the next windowPlay shows it at full size without a visible jump.
                // Playback then returns to the page and enterFullScreen runs.
                mFloatWindow.setVisibility(View.INVISIBLE);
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
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    /**
     * Static, so the dialogs are shared by every presenter instance. showProgressDialog points
     * both fields at the same dialog, so either close method can dismiss it.
     */
    private static Dialog dialog, progressDialog;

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

    public static void showProgressDialog(Context context, String title) {
        // Dismissing the previous dialog first lets repeated calls replace the message instead of
        // stacking dialogs. The DLNA flow calls this up to three times in a row.
        closeDialog();
        LinearLayout view = (LinearLayout) LinearLayout.inflate(context, R.layout.layout_dlnaloading, null);
        view.setGravity(Gravity.LEFT);
        ((TextView) view.getChildAt(1)).setText(title);
        dialog = new MaterialDialog(context, view);
        progressDialog = dialog;
        ((MaterialDialog) dialog).setTitleVisble(View.GONE);
        ((MaterialDialog) dialog).setButtonVisble(View.GONE);
        dialog.show();
    }

    private DLNADialog dlnaDialog = null;
    /**
     * Created eagerly. Its listener is added only on the first showDlan, because the dialog is
     * cached after that.
     */
    private DLNAPlayer dlnaPlayer = new DLNAPlayer();

    private DLNADialog.OnSelectDLNAListener onSelectDLNAListener = null;
    private AspectRatio mAspectRatio = AspectRatio.AspectRatio_FIT_PARENT;
    private final int VIEW_INTENT_FULL_SCREEN = 0x01;//进入全屏

    private IPlayerView iPlayerView;

    /**
     * Builds the device-picker dialog and registers the DLNA listener once, falling back to
     * defaultDLNAListener when no listener was set. Later calls just reshow the cached dialog.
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


    /**
     * Maps the event codes raised by the covers to presenter actions. super runs first, so the
     * assist's default handling still applies before the switch.
     */
    private OnAssistPlayEventHandler eventHandler = new OnAssistPlayEventHandler() {
        @Override
        public void onAssistHandle(AssistPlay assistPlay, int eventCode, Bundle bundle) {
            super.onAssistHandle(assistPlay, eventCode, bundle);
            switch (eventCode) {
                case -100: { // 请求返回
                    context.finish();
                    break;
                }
                case 212: {  //请求下一集
                    // Resets the saved position so that the next episode's prepared event does not
                    // seek.
                    progress = 0;
                    int index = bundle.getInt("current_play_index");
                    checkPlayNext(index);
                    break;
                }
                case 1020: {    //请求开始录制
                    // A new GifCreateHelper is built from this event's bundle every time recording
                    // starts, so each recording uses its own settings.
                    initGifRecord(bundle);
                    gifRecordStart();
                    break;
                }
                case 1021: {    //请求结束录制
                    gifRecordStop();
                    break;
                }
                case 1009: {  //请求截图
                    takeScreenShot();
                    break;
                }
                case 1024: {  //请求禁止旋转
                    lockOrientation();
                    break;
                }
                case 1011: // 变速播放
                    // The bundle value indexes speedItem: 0 plays at 1.0x and 3 at 1.8x. A value
                    // outside 0 to 4 throws ArrayIndexOutOfBoundsException.
                    int speedIndex = bundle.getInt("speed_up_chose", 0);
                    mAssist.setSpeed(speedItem[speedIndex]);
                    break;
                case 1029:
                    if (mAssist != null) {
                        // 切换解码模式
                        mAssist.switchDecoder(PlayerApplication.PLAN_ID_MEDIA);
                        Log.e("getplayurlis", shouldPlayUrl);
                        if (!TextUtils.isEmpty(shouldPlayUrl)) {
                            ToastUtil.showMessage("正在尝试其他解码");
                            DataSource dataSource = new DataSource(shouldPlayUrl);
                            mAssist.setDataSource(dataSource);
                            mAssist.play();
                        }
                    }
                    break;
                case 1007: {

                    showMoreSettingPop();
                    break;
                }
                case 1001: {

                    showDlan();
                    break;
                }
                case 1005: {  //请求播放
                    mAssist.play();
                    break;
                }
                case -111: {  //请求停止
                    mAssist.stop();
                    break;
                }
                case 1025: { //进入全屏
                    enterFullScreen();
                    break;
                }
                case 1026: { //退出全屏
                    quitFullScreen();
                    break;
                }
                case 221: { // 进入悬浮窗
                    // Runs only when checkPermission reports overlay permission. The home screen
                    // is launched so the Activity goes to the background, and the window is then
                    // shown while playback continues in it.
                    if (WindowPermissionCheck.checkPermission(context)) {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        context.startActivity(intent);
                        // 开启悬浮窗
                        mFloatWindow.setVisibility(View.VISIBLE);
                        // 退出全屏
                        quitFullScreen();
                        // 悬浮窗播放
                        windowPlay();
                    }
                    break;
                }
                // Leaving the floating window goes through preloadExitAnim, which ends by calling
                // normalPlay and enterFullScreen.
                case 1004: // 退出悬浮窗
                    // 在悬浮窗过渡动画消失
                    preloadExitAnim();
                    break;
            }
        }

        @Override
        public void requestRetry(AssistPlay player, Bundle bundle) {
            // A retry is passed on only while the Activity is on top, so a page in the background
            // does not restart playback.
            if (PUtil.isTopActivity(context)) {
                super.requestRetry(player, bundle);
            }
        }
    };

    /**
     * Portrait and landscape each keep exactly one controller cover: each method removes the other
     * key and adds its own.
     */
    private void potraitCover() {//竖屏
        context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mReceiverGroup.removeReceiver("controller_cover");

        mReceiverGroup.addReceiver("small_controller_cover", new SmallControllerCover(context));
    }

    private void horizontalCover() {//横屏
        mReceiverGroup.addReceiver("controller_cover", new ControllerCover(context));
        mReceiverGroup.removeReceiver("small_controller_cover");
    }

    /**
     * Position passed to seekTo when the next source is prepared; 0 means no seek.
     */
    private long progress;

    @Override
    public void onPlayerEvent(int code, Bundle bundle) {
        switch (code) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED:// 恢复播放进度

                if (progress > 0) {
                    // The long is narrowed to int because seekTo takes an int position.
                    mAssist.seekTo((int) progress);
                }
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START:
                if (iPlayerView != null) {
                    iPlayerView.onPlayStart();
                }
                break;
        }
    }

    /**
     * The URL and title are also written to the group value, where covers and the DLNA picker read
     * them as online_play_key and current_play_title.
     */
    private void initPlayData(String url, String title, HashMap<String, String> headers) {
        DataSource dataSource = new DataSource(url);
        dataSource.setExtra(headers);
        dataSource.setTitle(title);
        mReceiverGroup.getGroupValue().putString("online_play_key", url);
        mReceiverGroup.getGroupValue().putString("current_play_title", title);
        mAssist.setDataSource(dataSource);
        mAssist.play();
    }

    /**
     * Used for episode changes: it keeps the title from setData, resets the player before loading
     * the new source, and then reapplies any speed other than the default stored under
     * speed_up_chose.
     */
    private void initPlayNextData(String url, HashMap<String, String> headers) {
        shouldPlayUrl = url;
        DataSource dataSource = new DataSource(shouldPlayUrl);
        dataSource.setExtra(headers);
        dataSource.setTitle(title);
        mReceiverGroup.getGroupValue().putString("online_play_key", shouldPlayUrl);
        // reset clears the previous source's state before the new DataSource is set.
        mAssist.reset();
        mAssist.setDataSource(dataSource);
        mAssist.play();
        int speedIndex = mAssist.getReceiverGroup().getGroupValue().getInt("speed_up_chose", 0);
        if (speedIndex > 0) mAssist.setSpeed(speedItem[speedIndex]);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape fills the parent, and portrait restores the height captured in setData. Other
        // orientation values leave the layout params unchanged, but they are still reapplied. The
        // cast requires container to sit in a FrameLayout.
        isLandScape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container
                .getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {// 切换为横屏
            lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
            lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//切换为竖屏

            lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
            lp.height = mVideoContainerH;
        }
        container.setLayoutParams(lp);
        // Published so that covers can adapt to the orientation. isLandScape also gates
        // sensor-driven rotation in onOrientationListener.
        mReceiverGroup.getGroupValue().putBoolean("isLandscape", isLandScape);
    }

    /**
     * 悬浮窗播放
     */
    private void windowPlay() {
        // The window is set up only when it is not already showing, so a repeated 221 event does
        // not re-attach the player. The player is attached to the window container after show,
        // moving rendering into the overlay.
        if (!mFloatWindow.isWindowShow()) {
            changeMode(true);
            mFloatWindow.setElevationShadow(20);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mFloatWindow.setRoundRectShape(10f);
            }
            mFloatWindow.show();
            mAssist.attachContainer(mWindowVideoContainer);
        }
        // Leaves the now-empty page slot black.
        container.setBackgroundColor(Color.parseColor("#000000"));
    }

    private void quitFullScreen() {
        context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 正常播放
     */
    private void normalPlay() {
        // Switches the covers back to inline mode and closes the overlay before the player is
        // re-attached to the page.
        changeMode(false);
        // 收起悬浮窗
        closeWindow();
        // 延迟 100ms 后重新关联到页面容器
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAssist.attachContainer(container);
            }
        }, 100);
        container.setBackgroundColor(Color.parseColor("#000000"));
    }

    private void closeWindow() {
        // Guarded so that close is called only on a window that is actually shown; onDestroy
        // relies on this as well.
        if (mFloatWindow.isWindowShow()) {
            mFloatWindow.close();
        }
    }

    /**
     * 修改播放器模式
     *
     * @param windowMode 是否为悬浮窗模式
     */
    private void changeMode(boolean windowMode) {
        // Swaps the covers for the mode. Window mode drops gestures and adds the close cover, and
        // inline mode does the reverse. Both modes write window_mode and controller_top_enable;
        // for example, windowMode true stores controller_top_enable false.
        if (context == null) {
            return;
        }
        if (windowMode) {
            // 悬浮窗，禁用手势
            mReceiverGroup.removeReceiver("gesture_cover");
            // 配置悬浮窗模式状态机
            mReceiverGroup.getGroupValue().putBoolean("window_mode", true);
            // 配置关闭接收器
            mReceiverGroup.addReceiver("close_cover", new CloseCover(context));
        } else {
            // 正常播放，配置手势
            mReceiverGroup.removeReceiver("close_cover");
            mReceiverGroup.getGroupValue().putBoolean("window_mode", false);
            mReceiverGroup.addReceiver("gesture_cover", new GestureCover(context));
        }
        // 悬浮窗模式下禁用顶部控制栏
        boolean topVisible = !windowMode;
        mReceiverGroup.getGroupValue().putBoolean("controller_top_enable", topVisible);
    }

    /**
     * Exposes the assist so the host can query or control playback directly.
     */
    public AssistPlay getPlayer() {
        return mAssist;
    }

    public void setDlanPresenter() {

    }

    public void configOrientationSensor(Activity context) {
        // Each call creates and enables a new sensor. enableOrientation and
        // disableOrientationSensor do nothing until this has run.
        mOrientationSensor = new OrientationSensor(context, onOrientationListener);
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

    /**
     * Casting reads the URL and title that initPlayData or initPlayNextData stored, connects to
     * the chosen device and updates the progress text. Only http or https URLs are sent. A
     * non-empty URL with another scheme is not cast, and the "connected" dialog stays up.
     */
    private DLNADialog.OnSelectDLNAListener defaultDLNAListener = new DLNADialog.OnSelectDLNAListener() {
        @Override
        public void onSelectDLNA(Device device, ControlPoint controlPoint) {
            PlayerSimplePresenter.showProgressDialog(context, "正在投屏,请稍后...");
            String dlnaUrl = mReceiverGroup.getGroupValue().getString("online_play_key");
            String dlnaTitle = mReceiverGroup.getGroupValue().getString("current_play_title");
            dlnaPlayer.setUp(device, controlPoint);
            PlayerSimplePresenter.showProgressDialog(context, String.format("已连接：%s", device.getDetails().getFriendlyName()));
            if (TextUtils.isEmpty(dlnaUrl)) {
                ToastUtil.showMessage("投屏功能暂不可用");
                PlayerSimplePresenter.showProgressDialog(context, "投屏功能暂不可用.");
            } else {
                if (dlnaUrl.startsWith("https://") || dlnaUrl.startsWith("http://")) {
                    dlnaPlayer.play(dlnaTitle, dlnaUrl);
                }
            }
        }
    };

    /**
     * Every DLNA event closes the progress dialog. Only a successful onPlay also pauses local
     * playback, so audio does not run on both devices.
     */
    private DLNAPlayer.EventListener dlnaListener = new DLNAPlayer.EventListener() {

        @Override
        public void onPlay() {
            if (context == null) {
                return;
            }
            ToastUtil.showMessage("投屏成功，请到DLNA设备上观看视频");
            if (mAssist.isInPlaybackState())
                mAssist.pause();
            PlayerSimplePresenter.closeProgressDialog();
        }

        @Override
        public void onPaused() {
            PlayerSimplePresenter.closeProgressDialog();
        }

        @Override
        public void onStop() {
            PlayerSimplePresenter.closeProgressDialog();
        }

        @Override
        public void onPlayerError() {
            if (context == null) {
                return;
            }
            ToastUtil.showMessage("投屏失败");
            PlayerSimplePresenter.closeProgressDialog();
        }

        @Override
        public void onVolumeChanged(int volume) {
            PlayerSimplePresenter.closeProgressDialog();
        }

        @Override
        public void onTimelineChanged(PositionInfo positionInfo) {
            PlayerSimplePresenter.closeProgressDialog();
        }

        @Override
        public void onMuteStatusChanged(boolean mute) {
            PlayerSimplePresenter.closeProgressDialog();
        }

        @Override
        public void onGetMediaInfo(MediaInfo mediaInfo) {
            PlayerSimplePresenter.closeProgressDialog();
        }

        @Override
        public void onSeekCompleted() {
            PlayerSimplePresenter.closeProgressDialog();
        }
    };


    private OrientationSensor.OnOrientationListener onOrientationListener = new OrientationSensor.OnOrientationListener() {
        @Override
        public void onLandScape(int orientation) {
            // Rotation follows the sensor only while playing and already in landscape, so it can
            // flip between the two landscape directions without rotating a portrait page.
            // onPortrait does nothing.
            if (mAssist.isInPlaybackState() && isLandScape) {
                context.setRequestedOrientation(orientation);
            }
        }

        @Override
        public void onPortrait(int orientation) {
            if (mAssist.isInPlaybackState()) {

            }
        }
    };

    /**
     * A completed playback returns early. While the floating window is shown, playback keeps running in the
     * background. Otherwise playback pauses, or stops if nothing is playing.
     */
    public void onPause() {
        if (mAssist.getState() == IPlayer.STATE_PLAYBACK_COMPLETE) return;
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
     * A completed video is left as it is. Otherwise playback resumes if it was paused, or restarts
     * from position 0 after onPause stopped it.
     */
    public void onResume() {
        if (mAssist.getState() == IPlayer.STATE_PLAYBACK_COMPLETE) return;
        if (mAssist.isInPlaybackState()) {
            mAssist.resume();
        } else {
            mAssist.rePlay(0);
        }
    }


    /**
     * 销毁播放器
     */
    public void onDestroy() {
        // The overlay is closed before the player is destroyed, so no floating window is left
        // without a player.
        closeWindow();
        mAssist.destroy();
    }


    public void onStop() {
        // Only the sensor is disabled here. enableOrientation is needed to turn it back on.
        disableOrientationSensor();
    }

    /**
     * 该方法需要通过外部传入定时器才能正常使用
     */
    public void notifyTimer() {
        // 通知网速
        if (dispatcher != null) {
            // The host's timer drives this. Each tick sends the current speed string to the covers
            // as event 1211 under event_net_speed.
            Bundle bundle = new Bundle();
            bundle.putString("event_net_speed", refreshNetSpeed());
            dispatcher.dispatchReceiverEvent(1211, bundle);
        }
    }

    private String refreshNetSpeed() {
        // The speed helper is created on first use and reused on later ticks.
        if (util == null) {
            util = new NetSpeedUtil();
        }
        return util.getNetSpeed(context);
    }

    public int getCurrentIndex() {
        if (mReceiverGroup != null) {
            // Index the covers keep under current_play_index, or 0 when none was stored.
            return mReceiverGroup.getGroupValue().getInt("current_play_index", 0);
        }
        return 0;
    }

    public String getCurrentPlayUrl() {
        if (mReceiverGroup != null) {
            // Last URL stored by initPlayData or initPlayNextData. Bundle.getString returns null
            // when the key was never written.
            return mReceiverGroup.getGroupValue().getString("online_play_key");
        }
        return "";
    }

    public boolean onBackPressed() {
        // Always false, so the host performs its own back handling.
        return false;
    }
}
