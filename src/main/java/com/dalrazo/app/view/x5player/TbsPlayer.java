/*
 * Launches and customizes a full-screen video activity built on the SDK's VideoActivity, passing
 * the URL, title, start offset and Referer through an intent bundle. onCreate reads the episode
 * list and video data from Transmitter statics. Once the player's views exist, it looks them up by
 * numeric id and adds episode and route buttons. A global layout listener spots the retry label
 * and relaunches on the first untried parse result. Episode and route changes finish this instance
 * and call start again with saved progress. Leaving reads the on-screen time into a Room history
 * row, and a DLNA dialog offers casting.
 */
package com.dalrazo.app.view.x5player;

import android.animation.Animator;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quararex.com.common.GlobalConstants;
import app.quararex.com.common.MD5Utils;
import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.HistoryDao;
import app.quararex.com.common.room.data.HistoryInfo;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.quararex.playerlib.PlayerApplication;
import com.quararex.playerlib.adapter.PlayListAdapter;
import com.quararex.playerlib.cover.ControllerCover;
import com.quararex.playerlib.cover.OnItemClickedListener;
import com.quararex.playerlib.dlna.DLNADialog;
import com.quararex.playerlib.dlna.DLNAPlayer;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.HistoryVo;
import com.quararex.playerlib.model.IParser;
import com.quararex.playerlib.model.ParseResultEvent;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.model.parse.ParsePlayFactory;
import com.quararex.playerlib.util.DateTools;
import com.quararex.playerlib.util.PUtil;
import com.quararex.playerlib.util.ToastUtil;
import com.quararex.playerlib.util.Transmitter;
import com.quararex.playerlib.widget.MaterialDialog;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.tencent.smtt.sdk.VideoActivity;
import com.dalrazo.app.MyApplication;
import com.dalrazo.app.R;
import com.dalrazo.app.view.widget.ParserRouteDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.support.model.MediaInfo;
import org.fourthline.cling.support.model.PositionInfo;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Each route or episode change finishes this instance and starts a new one, so per-instance fields
 * last for one URL only. Cross-instance state lives in Transmitter, ControllerCover.CurrentIndex
 * and the static fields here.
 */
public class TbsPlayer extends VideoActivity {

    /**
     * Decor view, used as the target for post/postDelayed and as the Snackbar anchor.
     */
    private View root;
    /**
     * Episode index taken from the "vod_list_position" extra; the episode listener copies it back
     * into ControllerCover.CurrentIndex when a parse fails.
     */
    private int position;
    /**
     * Flattened snapshot of the decor view tree, refreshed on every layout pass and in root.post;
     * getCurrentProgress depends on its order.
     */
    private List<View> childViews;
    /**
     * Episode list from Transmitter.videoVos, written back to Transmitter before every relaunch so
     * the next instance reads the same list.
     */
    private ArrayList<VideoVo> seriList;
    private CommonVideoVo commonVideoVo;
    /**
     * The "videoUrl" extra; saveHistory writes nothing while it is empty.
     */
    private String currUrl;
    /**
     * Headers gathered during an automatic route switch; putAll overwrites duplicate keys, and
     * only the Referer entry survives into the next intent.
     */
    private Map<String, String> headerMap;
    /**
     * Bound to the background looper; it stays null until that thread has run Looper.prepare.
     */
    private Handler handler;
    /**
     * Static, so start can set it and later instances, the episode listener and DLNA casting can
     * read it.
     */
    private static String title;
    private TextView seriBt;
    private TextView lineBt;
    private static Dialog dialog;
    /**
     * Global layout fires many times, so this flag limits the automatic route switch to one
     * attempt per instance.
     */
    private boolean haveError;

    /**
     * Starts a background looper thread, quit at onDestroy. Runnables posted to its handler run off
     * the main thread; handleMessage adds nothing of its own.
     */
    private void createMessageHandleThread() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The no-argument Handler constructor binds to the current thread's looper, so
                // prepare must come first or construction throws.
                Looper.prepare();
                handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                    }
                };
                // Blocks this thread, running posted work until onDestroy quits the looper.
                Looper.loop();
            }
        }.start();
    }

    /**
     * Builds the launch intent; the SDK settings and URL go in the "extraData" bundle, and the
     * episode index goes in a separate extra.
     */
    public static void start(Context context, String videoUrl, String title, int listPosition, int position, Map<String, String> header) {
        Intent intent = new Intent(context, TbsPlayer.class);
        // Required when context is not an Activity, because starting an activity from a
        // non-activity context needs a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("vod_list_position", listPosition);
        Bundle bundle = new Bundle();
        // 存储播放链接
        bundle.putInt("screenMode", 102);
        bundle.putBoolean("standardFullScreen", true);
        bundle.putBoolean("supportLiteWnd", true);
        bundle.putString("videoUrl", videoUrl);
        // Only the Referer entry of the header map is forwarded; all other headers are dropped
        // here.
        if (header != null && header.get("Referer") != null) {
            bundle.putString("referer", header.get("Referer"));
        }
        // A zero or negative offset leaves the "position" key out, so playback starts from the
        // beginning.
        if (position > 0) {
            bundle.putInt("position", position);
        }
        intent.setPackage(context.getPackageName());
        // 存储信息
        intent.putExtra("extraData", bundle);
        // 存储动态修改键
        TbsPlayer.title = title;
        // listPosition 0 gives the plain title; listPosition 2 with title "X" gives "X 第3集", the
        // index plus one.
        bundle.putString("title", TbsPlayer.title + (listPosition > 0 ? " 第" + (listPosition + 1) + "集" : ""));

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on and hides the status bar while the video plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Registers onParseResult for "parse_result" events; onDestroy unregisters it.
        RxBus.get().register(this);
        createMessageHandleThread();
        root = getWindow().getDecorView();
        position = getIntent().getIntExtra("vod_list_position", 0);
        // Shares the current episode index with the episode grid and saveHistory.
        ControllerCover.CurrentIndex = position;
        // The caller must fill Transmitter.videoVo and videoVos before calling start, because they
        // are read only here.
        commonVideoVo = Transmitter.videoVo;
        seriList = Transmitter.videoVos;
        Bundle extras = getIntent().getBundleExtra("extraData");
        if (extras != null) {
            currUrl = extras.getString("videoUrl");
        }
        // The buttons are built now but inserted later, in root.post, once the SDK's control bar
        // exists.
        initSeriButton();
        initLineButton();
        // Runs after every layout pass and scans the whole view tree for a TextView containing the
        // retry label "重试", which the player shows after an error.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                childViews = getAllChildViews(getWindow().getDecorView());

                for (int i = 0; i < childViews.size(); i++) {
                    if (childViews.get(i) instanceof TextView) {
                        if (((TextView) childViews.get(i)).getText().toString().contains("重试")) {
                            if (!haveError) {
                                haveError = true;
                                // Picks the first parse result not yet tried and marks it before
                                // relaunching; the list is static, so the mark carries to the next
                                // instance. With [A tried, B, C], B is chosen; if B also fails,
                                // the new instance picks C; once all are tried nothing happens.
                                if (Transmitter.resultLists != null && Transmitter.resultLists.size() > 0) {
                                    for (int j = 0; j < Transmitter.resultLists.size(); j++) {
                                        final String playUrl = Transmitter.resultLists.get(j).getPlayUrl();
                                        if (!Transmitter.resultLists.get(j).isHaveTry()) {
                                            Transmitter.resultLists.get(j).setHaveTry(true);
                                            ToastUtil.showMessage(MyApplication.appInstance(), "当前线路出错，正在切换下一线路");
                                            // The new instance's onCreate reads these statics, so
                                            // they must be restored before start.
                                            Transmitter.videoVos = seriList;
                                            Transmitter.videoVo = commonVideoVo;
                                            GlobalConstants.nowPlayUrl = playUrl;
                                            Map<String, String> head = Transmitter.resultLists.get(j).getHeader();
                                            if (head != null) {
                                                if (headerMap == null) {
                                                    headerMap = new HashMap<String, String>();
                                                }
                                                headerMap.putAll(head);
                                            }
                                            // finish comes before start so this instance leaves
                                            // while the replacement opens at the history offset
                                            // for the new URL.
                                            finish();
                                            start(TbsPlayer.this, playUrl, commonVideoVo.getMovName(), position, getHistoryProgress(commonVideoVo, playUrl, position), headerMap);
                                            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                                            // Leaves only the inner loop; the outer scan
                                            // continues, but haveError is now true, so no second
                                            // switch happens.
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        if (root != null) {
            // Posted so it runs after the first layout, when the SDK's views can be found by id;
            // each missing view ends the setup early.
            root.post(new Runnable() {
                @Override
                public void run() {
                    childViews = getAllChildViews(getWindow().getDecorView());
                    // 关闭上一集、下一集
                    View topContrilBar = findViewById(59);
                    if (topContrilBar == null) {
                        return;
                    }
                    // Hides the view with id 59 and adds the custom buttons to its parent
                    // LinearLayout; the episode button is added only when there is more than one
                    // episode.
                    topContrilBar.setVisibility(View.GONE);
                    if (seriList != null && seriList.size() > 1) {
                        ((LinearLayout) (topContrilBar.getParent())).addView(seriBt);
                    }
                    ((LinearLayout) (topContrilBar.getParent())).addView(lineBt);
                    lineBt.setVisibility(View.GONE);
                    // The route button shows only when more than one parse result exists;
                    // onParseResult can reveal it later.
                    if (Transmitter.resultLists != null && Transmitter.resultLists.size() > 1) {
                        lineBt.setVisibility(View.VISIBLE);
                    }
                    View returnBtn = findViewById(32);
                    if (returnBtn == null) {
                        return;
                    }
                    // Replaces the click handler of view 32. getCurrentProgress must run before
                    // saveHistory, because saveHistory writes the progress field that it sets.
                    returnBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            root.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getCurrentProgress();
                                    saveHistory(DateTools.getCurrentTime());
                                    finish();
                                    PlayerApplication.stopAllTask("");
                                }
                            }, 200);
                        }
                    });

                    // Shows views 83 and 33, then turns 33 into an icon-only button with
                    // R.drawable.dlan_pic that opens the DLNA dialog.
                    TextView videoTitle = findViewById(83);
                    videoTitle.setVisibility(View.VISIBLE);
                    TextView layoutPlay = findViewById(33);
                    layoutPlay.setVisibility(View.VISIBLE);
                    layoutPlay.setText("");
                    Drawable drawable = getResources().getDrawable(R.drawable.dlan_pic);
                    layoutPlay.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    layoutPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDlan();
                        }
                    });
                }
            });
        }
    }

    /**
     * Text size is set on the paint in pixels from sp2px; margins are 20dp left and 10dp right,
     * mirroring the route button. A click opens the episode grid.
     */
    private void initSeriButton() {
        seriBt = new TextView(this);
        seriBt.setText("选集");
        seriBt.setTextColor(Color.WHITE);
        seriBt.getPaint().setTextSize(PUtil.sp2px(this, 16));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.rightMargin = PUtil.dip2px(this, 10);
        layoutParams.leftMargin = PUtil.dip2px(this, 20);
        seriBt.setLayoutParams(layoutParams);
        seriBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChoseListWindow();
            }
        });
    }

    /**
     * Same styling as the episode button with the margins swapped; a click opens the route picker.
     */
    private void initLineButton() {
        lineBt = new TextView(this);
        lineBt.setText("线路");
        lineBt.setTextColor(Color.WHITE);
        lineBt.getPaint().setTextSize(PUtil.sp2px(this, 16));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.rightMargin = PUtil.dip2px(this, 20);
        layoutParams.leftMargin = PUtil.dip2px(this, 10);
        lineBt.setLayoutParams(layoutParams);
        lineBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLineParseDialog();
            }
        });
    }

    /**
     * Right-side route picker; a chosen result relaunches at the same episode with its URL and
     * headers. onFail does nothing, so the current playback continues.
     */
    private void showLineParseDialog() {
        new XPopup.Builder(this).popupPosition(PopupPosition.Right).asCustom(new ParserRouteDialog(this, new ParserRouteDialog.OnParseListener() {
            @Override
            public void onResult(ParseResultEvent event) {
                Transmitter.videoVos = seriList;
                Transmitter.videoVo = commonVideoVo;
                finish();
                start(TbsPlayer.this, event.getPlayUrl(), commonVideoVo.getMovName(), position, getHistoryProgress(commonVideoVo, event.getPlayUrl(), position), event.getHeader());
                overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
            }

            @Override
            public void onFail() {
            }
        }
        )).show();
    }

    /**
     * Collects parse results arriving on the main thread, deduplicated by play URL. With [A]
     * stored and events A then B, the list becomes [A, B].
     */
    @Subscribe(tags = {@Tag(value = "parse_result")}, thread = EventThread.MAIN_THREAD)
    public void onParseResult(ParseResultEvent event) {
        if (event == null) {
            return;
        }
        boolean known = false;
        if (Transmitter.resultLists == null) {
            Transmitter.resultLists = new ArrayList<ParseResultEvent>();
        }
        // Holds the class lock while scanning and adding, because the static list is shared across
        // instances.
        synchronized (TbsPlayer.class) {
            for (int i = 0; i < Transmitter.resultLists.size(); i++) {
                if (Transmitter.resultLists.get(i).getPlayUrl().equals(event.getPlayUrl())) {
                    known = true;
                }
            }
            if (!known) {
                Transmitter.resultLists.add(event);
            }
        }
        // Any stored result reveals the route button; lineBt is null only before onCreate builds
        // it.
        if (Transmitter.resultLists.size() > 0) {
            if (lineBt != null) {
                lineBt.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the episode grid in a layer sliding in from the right.
     */
    private void showChoseListWindow() {
        AnyLayer anyLayer = AnyLayer.with(this)
                .contentView(R.layout.play_list_layout)
                .gravity(Gravity.RIGHT)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createRightInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createRightOutAnim(target);
                    }
                });
        anyLayer.show();
        RecyclerView playList = (RecyclerView) anyLayer.getView(R.id.play_list);
        // A picked episode goes to clickListener, which parses it and relaunches; the layer closes
        // right away.
        PlayListAdapter adapter = new PlayListAdapter(seriList, TbsPlayer.this, new OnItemClickedListener() {
            @Override
            public void clicked(String url, int pos) {
                // The index is updated before parsing starts, so the grid and saved history
                // already refer to the picked episode; a failed parse sets it back.
                ControllerCover.CurrentIndex = pos;
                if (clickListener != null) {
                    clickListener.clicked(seriList.get(pos), pos);
                }
                anyLayer.dismiss();
            }
        });

        // Six columns per row, so an index of 13 sits in row 3, column 2.
        playList.setLayoutManager(new GridLayoutManager(TbsPlayer.this, 6));
        playList.setAdapter(adapter);
        // Posted so scrolling happens after the adapter has laid out its items.
        playList.post(new Runnable() {
            @Override
            public void run() {
                playList.smoothScrollToPosition(ControllerCover.CurrentIndex);
            }
        });
        // A release below the list's bottom edge closes the layer. With the list top at 100 px and
        // height 800, a release at y 950 dismisses but one at 850 does not. Returning true
        // consumes every touch, so none reach the player behind it.
        anyLayer.getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (anyLayer.isShow()) {
                        float y = event.getRawY();
                        int[] location = new int[2];
                        View playView = anyLayer.getView(R.id.play_list);
                        playView.getLocationInWindow(location);
                        if (y > (location[1] + playView.getHeight())) {
                            anyLayer.dismiss();
                        }
                    }
                }
                return true;
            }
        });
    }

    /**
     * Looks up the platform's status_bar_height dimension and returns 0 when the resource is
     * absent.
     */
    private int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * Exit needs two back presses within 2000 ms. A press at 0 ms shows the hint, one at 1500 ms
     * exits, and one at 2500 ms counts as a first press again.
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - mExitTime > 2000) {
            View bt = findViewById(32);
            if (bt != null) {
                // When view 32 is hidden, a MENU key is sent on the background handler, because
                // Instrumentation's sync key methods throw on the main thread.
                if (!bt.isShown()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            new Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_MENU);
                        }
                    });
                }
            }
            Snackbar.make(root, "再按一次退出播放~", Snackbar.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            // Saves progress and history after 200 ms, while super.onBackPressed runs immediately.
            root.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getCurrentProgress();
                    saveHistory(DateTools.getCurrentTime());
                    finish();
                    PlayerApplication.stopAllTask("");
                }
            }, 200);
            super.onBackPressed();
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // BACK is consumed on both down and up, but onBackPressed runs only on up, so one physical
        // press counts once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onBackPressed();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Starting at 0 makes the first press always take the hint branch.
     */
    private long mExitTime = 0;

    private void preForProgress() {
        try {
            new ProcessBuilder("input", "tap", "" + getWindowManager().getDefaultDisplay().getWidth() / 2, "" + (getStatusBarHeight(this) + 10)).start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Returns the saved offset for an episode index, or 0 when there is no video, an empty URL, no
     * row or an index past the stored list. The URL is only checked for emptiness and is not part
     * of the key.
     */
    private int getHistoryProgress(CommonVideoVo videoVo, String url, int position) {
        HistoryDao mHistory = AppDbManager.getInstance(PlayerApplication.getAppContext()).historyDao();
        if (videoVo == null) {
            return 0;
        }
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        List<HistoryInfo> infos = null;
        String idk = "";
        // The key is the MD5 of name + tagurl + movId, or noteUrl when movId is empty; it must
        // match saveHistory's key or saved progress is never found.
        if (!TextUtils.isEmpty(videoVo.getMovId())) {
            idk = MD5Utils.stringToMD5(videoVo.getMovName() + videoVo.getTagurl() + videoVo.getMovId());
        } else {
            idk = MD5Utils.stringToMD5(videoVo.getMovName() + videoVo.getTagurl() + videoVo.getNoteUrl());
        }
        infos = mHistory.getById(idk);
        if (infos != null && infos.size() > 0) {
            Gson gson = new Gson();
            HistoryVo data = gson.fromJson(infos.get(0).getMovieData(), HistoryVo.class);
            if (data.getVideoVos() != null && position < data.getVideoVos().size()) {
                return (int) data.getVideoVos().get(position).getProgress();
            }
        }
        return 0;
    }

    /**
     * Last value read by getCurrentProgress and written by saveHistory; it stays 0 if nothing was
     * read.
     */
    private int progress = 0;

    /**
     * Reads the elapsed-time text from the view just before id 1000 in the flattened tree.
     */
    private void getCurrentProgress() {
        try {
            View progresstime = findViewById(1000);
            if (progresstime != null) {
                int i = childViews.indexOf(progresstime);
                // 当前播放时间
                View currProTime = childViews.get(i - 1);
                if (currProTime instanceof TextView) {
                    String pro = ((TextView) currProTime).getText().toString();
                    // A two-part time is padded to three parts: "12:34" becomes "00:12:34" before
                    // conversion, and the result is multiplied by 1000.
                    int length = pro.split(":").length;
                    if (length == 2) {
                        pro = "00:" + pro;
                    }
                    progress = (int) (DateTools.fromTimeString(pro) * 1000l);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Static, so dialog is shared by every instance; nulling it lets the next show build a new
     * one.
     */
    private static void closeDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        dialog = null;
    }

    /**
     * Created on the first showDlan call and reused afterwards; mPlayer belongs to this instance.
     */
    private DLNADialog dlnaDialog = null;
    private final DLNAPlayer mPlayer = new DLNAPlayer();
    private DLNADialog.OnSelectDLNAListener onSelectDLNAListener = null;

    /**
     * Points at the same dialog that showProgressDialog last built, so closing either field's
     * dialog closes that one.
     */
    private static Dialog progressDialog;

    public static void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Each call closes the previous dialog first, so repeated calls replace the message rather
     * than stack dialogs. The layout's second child holds the text.
     */
    public static void showProgressDialog(Context context, String text) {
        closeDialog();
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.layout_dlnaloading, null);
        layout.setGravity(Gravity.LEFT);
        ((TextView) layout.getChildAt(1)).setText(text);

        dialog = new MaterialDialog(context, layout);
        progressDialog = dialog;
        ((MaterialDialog) dialog).setTitleVisble(View.GONE);
        ((MaterialDialog) dialog).setButtonVisble(View.GONE);
        dialog.show();
    }

    /**
     * The first call registers dlnaListener and builds the dialog; later calls only show it if it
     * is hidden.
     */
    private void showDlan() {
        if (dlnaDialog == null) {
            mPlayer.addListener(dlnaListener);
            dlnaDialog = new DLNADialog(TbsPlayer.this);
            if (onSelectDLNAListener == null) {
                // that be implick that some Activity don't
                // implements OnSelectDLNAListener
                // use default listener
                onSelectDLNAListener = defaultDLNAListener;
            }
            dlnaDialog.setOnSelectDLNAListener(onSelectDLNAListener);
        }
        if (!dlnaDialog.isShowing()) {
            dlnaDialog.show();
        }
    }

    /**
     * Depth-first pre-order list of all descendants, excluding the view itself. For root → [A →
     * [A1], B], the result is [A, A1, B]; a view that is not a ViewGroup gives an empty list.
     */
    private List<View> getAllChildViews(View view) {
        List<View> allchildren = new ArrayList<View>();
        if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            for (int i = 0; i < vp.getChildCount(); i++) {
                View viewchild = vp.getChildAt(i);
                allchildren.add(viewchild);
                allchildren.addAll(getAllChildViews(viewchild));
            }
        }
        return allchildren;
    }

    /**
     * Reads the URL from this instance's original intent, not from later route changes. Only http
     * or https URLs are sent to the device; otherwise the "connected" dialog stays until a player
     * event closes it.
     */
    private DLNADialog.OnSelectDLNAListener defaultDLNAListener = new DLNADialog.OnSelectDLNAListener() {
        @Override
        public void onSelectDLNA(Device device, ControlPoint box) {
            TbsPlayer.showProgressDialog(TbsPlayer.this, "正在投屏,请稍后...");
            mPlayer.setUp(device, box);
            Bundle extras = getIntent().getBundleExtra("extraData");
            String url = extras.getString("videoUrl");
            String dlnaTitle = String.format("已连接：%s", device.getDetails().getFriendlyName());
            TbsPlayer.showProgressDialog(TbsPlayer.this, dlnaTitle);
            if (TextUtils.isEmpty(url)) {
                ToastUtil.showMessage("投屏功能暂不可用");
                TbsPlayer.showProgressDialog(TbsPlayer.this, "投屏功能暂不可用.");
            } else {
                if (url.startsWith("https://") || url.startsWith("http://"))
                    mPlayer.play(TbsPlayer.title, url);
            }
        }
    };

    /**
     * Every device event closes the progress dialog; onPlay also shows a toast and pauses local
     * playback through onPause.
     */
    private DLNAPlayer.EventListener dlnaListener = new DLNAPlayer.EventListener() {
        @Override
        public void onGetMediaInfo(MediaInfo mediaInfo) {
            closeProgressDialog();
        }

        @Override
        public void onPlay() {
            ToastUtil.showMessage("投屏成功，请到DLNA设备上观看视频");
            TbsPlayer.this.onPause();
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
        public void onVolumeChanged(int value) {
            closeProgressDialog();
        }

        @Override
        public void onSeekCompleted() {
            closeProgressDialog();
        }

        @Override
        public void onMuteStatusChanged(boolean mute) {
            closeProgressDialog();
        }

        @Override
        public void onTimelineChanged(PositionInfo positionInfo) {
            closeProgressDialog();
        }

        @Override
        public void onPlayerError() {
            ToastUtil.showMessage("投屏失败");
            closeProgressDialog();
        }
    };

    /**
     * Callback the episode grid uses, receiving the episode object and its index.
     */
    public interface OnItemClickListener {
        void clicked(VideoVo url, int position);
    }

    /**
     * Parses the picked episode. On success it clears the route results, which belong to the old
     * episode, and relaunches at that episode's saved offset. On failure it restores CurrentIndex
     * to this instance's episode.
     */
    OnItemClickListener clickListener = new OnItemClickListener() {
        @Override
        public void clicked(VideoVo vo, int position) {
            ToastUtil.showMessage("正在换集请稍后...");
            ParsePlayFactory.doParse(vo, new IParser.OnResponseListener() {
                @Override
                public void onResult(String url, HashMap<String, String> header) {
                    TbsPlayer.this.finish();
                    Transmitter.videoVos = seriList;
                    Transmitter.videoVo = commonVideoVo;
                    if (Transmitter.resultLists != null && Transmitter.resultLists.size() > 0) {
                        Transmitter.resultLists.clear();
                    }
                    start(TbsPlayer.this, url, TbsPlayer.title, position, getHistoryProgress(commonVideoVo, url, position), header);
                    overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                }

                @Override
                public void onFail(String errMsg) {
                    ControllerCover.CurrentIndex = TbsPlayer.this.position;
                    ToastUtil.showMessage(errMsg + "，请再试一次");
                }
            });
        }
    };

    /**
     * Unregisters from RxBus and quits the looper, which ends the background thread.
     */
    @Override
    protected void onDestroy() {
        onStop();
        RxBus.get().unregister(this);
        if (handler != null) {
            handler.getLooper().quit();
        }
        super.onDestroy();
    }

    /**
     * Writes the current episode's progress into seriList and stores the list, episode index,
     * video data and progress string as JSON under the same MD5 key as getHistoryProgress. It
     * updates an existing row or inserts a new "history_type_online" row.
     */
    private void saveHistory(String addTime) {
        if (commonVideoVo == null) {
            return;
        }
        HistoryDao mHistory = AppDbManager.getInstance(PlayerApplication.getAppContext()).historyDao();
        // Nothing is saved when CurrentIndex is outside the list; with 3 episodes, an index of 3
        // returns here.
        if (seriList == null || seriList.size() <= ControllerCover.CurrentIndex) {
            return;
        }
        Gson gson = new Gson();
        if (TextUtils.isEmpty(currUrl)) {
            return;
        }
        List<HistoryInfo> infos = null;
        String idk = "";
        if (!TextUtils.isEmpty(commonVideoVo.getMovId())) {
            idk = MD5Utils.stringToMD5(commonVideoVo.getMovName() + commonVideoVo.getTagurl() + commonVideoVo.getMovId());
        } else {
            idk = MD5Utils.stringToMD5(commonVideoVo.getMovName() + commonVideoVo.getTagurl() + commonVideoVo.getNoteUrl());
        }
        infos = mHistory.getById(idk);
        Log.e("getcurrProgress", "" + progress);
        if (infos != null && infos.size() > 0) {
            //有数据，更新
            HistoryVo data = new HistoryVo();
            seriList.get(ControllerCover.CurrentIndex).setProgress(progress);
            data.setCurrVo(seriList.get(ControllerCover.CurrentIndex));
            data.setVideoVos(seriList);
            data.setCurrIndex(ControllerCover.CurrentIndex);
            data.setVoData(commonVideoVo);
            data.setProgress(progress + "");
            infos.get(0).setMovieData(gson.toJson(data));
            infos.get(0).setAddTime(addTime);
            mHistory.update(infos.get(0));
        } else {
            HistoryVo data = new HistoryVo();
            seriList.get(ControllerCover.CurrentIndex).setProgress(progress);
            data.setCurrVo(seriList.get(ControllerCover.CurrentIndex));
            data.setVoData(commonVideoVo);
            data.setCurrIndex(ControllerCover.CurrentIndex);
            data.setVideoVos(seriList);
            data.setProgress(progress + "");
            HistoryInfo info = new HistoryInfo();
            info.setMovieData(gson.toJson(data));
            info.setAddTime(addTime);
            info.setUrlMd5(idk);
            info.setResType("history_type_online");
            mHistory.insert(info);
        }
    }

}
