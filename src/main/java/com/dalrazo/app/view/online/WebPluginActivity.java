/*
 * Runs an in-app browser that loads the intent's URL, drops requests that match ad rules, and
 * feeds each started page to a second web view to detect a playable media link. Ad rules come from
 * two sources: substrings stored in Hawk under "adUrl", and filter lines read from an asset file
 * on a background thread. Links with thunder, magnet, ed2k or embedded ftp addresses skip the
 * browser and go to ParsePlayFactory. The parsed result is either played directly or, for magnet
 * or torrent results, turned into a torrent task whose local stream URL is played. Detection
 * results arrive through the RxBus "onSniffer" event into shared fields (xiutanUrl and the two
 * sniffer flags), and a type of 3 turns that whole path off. The bus registration in onCreate must
 * be matched by the unregister in onDestroy.
 */
package com.dalrazo.app.view.online;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.quararex.com.common.GlobalConstants;
import app.quararex.com.common.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.quararex.playerlib.AppConfig;
import com.quararex.playerlib.ChoseSingleTorrentDialog;
import com.quararex.playerlib.DownLoadPresenter;
import com.quararex.playerlib.PlayerApplication;
import com.quararex.playerlib.PlayerbaseActivity;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.IParser;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.model.parse.ParsePlayFactory;
import com.quararex.playerlib.rule.utils.NetworkUtils;
import com.quararex.playerlib.util.FileUtils;
import com.quararex.playerlib.util.ToastUtil;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.lxj.xpopup.XPopup;
import com.orhanobut.hawk.Hawk;
import com.xunlei.downloadlib.parameter.TorrentInfo;
import com.dalrazo.app.MyApplication;
import com.dalrazo.app.R;
import com.dalrazo.app.ad.AdUtil;
import com.dalrazo.app.bean.WebTipLike;
import com.dalrazo.app.view.widget.MagicProgressBar;
import com.dalrazo.app.view.widget.VideoWebView;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pro.dxys.ad.AdSdkDialog;
import pro.dxys.ad.AdSdkReward;
import pro.dxys.ad.listener.OnAdSdkRewardListener;

/**
 * Activity whose bound views must be attached in onCreate after setContentView, because initView
 * uses them right away.
 */
public class WebPluginActivity extends BaseActivity {
    /**
     * Progress bar fed by onProgressChanged; it stays visible until a page reports 100.
     */
    @BindView(R.id.pr_web)
    MagicProgressBar mPrWeb;

    /**
     * Second web view used only for media detection; startSniffer loads pages into it, and the
     * handler resets it to a black page.
     */
    @BindView(R.id.video_webview)
    VideoWebView videoWebView;

    /**
     * Main browsing view that receives the ad-filtering WebViewClient and the shared
     * webChromeClient.
     */
    @BindView(R.id.webview)
    WebView webView;

    /**
     * Error layout shown when a main-frame load fails or no network is available; it replaces the
     * main view until the next successful finish.
     */
    @BindView(R.id.LLError)
    LinearLayout llError;

    @BindView(R.id.IvRefresh)
    ImageView ivRefresh;

    @BindView(R.id.flVideoContainer)
    FrameLayout flVideoContainer;

    /**
     * Bottom control bar, hidden while a page's video is shown fullscreen through
     * onShowCustomView.
     */
    @BindView(R.id.ll_control)
    LinearLayout llControl;

    /**
     * Panel that shows the detected media URL with close and play buttons; the back key closes it
     * before anything else.
     */
    @BindView(R.id.ll_xiutan)
    LinearLayout llXiutan;

    @BindView(R.id.fl_home)
    FrameLayout flHome;
    @BindView(R.id.fl_more)
    FrameLayout flMore;
    @BindView(R.id.fl_next)
    FrameLayout flNext;
    @BindView(R.id.fl_pre)
    FrameLayout flPre;
    @BindView(R.id.fl_xiutan)
    FrameLayout flXiutan;

    @BindView(R.id.tvxiutan)
    TextView tvXiutan;

    @BindView(R.id.ivxiutanClose)
    ImageButton ivxiutanClose;

    @BindView(R.id.ivxiutanPlay)
    ImageButton ivxiutanPlay;

    @BindView(R.id.xiutanView)
    View xiutanView;

    /**
     * Last title reported by onReceivedTitle and stored as the bookmark title; it is null if no
     * title has arrived yet.
     */
    private String currentTitle;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Set by onReceivedError for main-frame failures, then read and cleared in onPageFinished so
     * each load starts without the flag.
     */
    private boolean loadError;
    /**
     * Starting address from the intent, normalized once in initView; the home and refresh buttons
     * always return to it.
     */
    String url;
    /**
     * Mode from the intent, defaulting to 1; a value of 3 skips every sniffer step and the black
     * placeholder page.
     */
    int type;
    /**
     * Address to move forward to; it is set when flPre goes back, and an empty value makes flNext
     * do nothing.
     */
    String nextUrl = "";
    /**
     * URL of the last page that finished loading, which the home button compares with url to avoid
     * reloading the same page.
     */
    String endUrl = "";
    /**
     * URL of the last page that started loading, which flXiutan uses to run detection again.
     */
    String startUrl = "";
    /**
     * Media URL from the latest onSniffer event, shown in the panel and passed to the player.
     */
    String xiutanUrl = "";

    /**
     * Filter rules parsed from assets; the list stays null until the background thread in initView
     * finishes, and isAdBlock treats null as no rules.
     */
    private List<String> adBlocks;
    /**
     * Lowercase-compared substrings read from Hawk; an empty list makes isAdUri always return
     * false.
     */
    private List<String> adUrlList;

    /**
     * Becomes true once a non-.html media URL is detected, after which onSniffer ignores further
     * events until startSniffer clears it.
     */
    private boolean isEndSnifferPlayer;
    /**
     * Stays true after a successful detection, which lets flXiutan reopen the panel instead of
     * detecting again.
     */
    private boolean isSnifferSucceed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen flags are set before setContentView so the first layout already has no status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Registration lets onSniffer receive "onSniffer" events; onDestroy unregisters it.
        RxBus.get().register(this);

        setContentView(R.layout.activity_web_plugin);
        // initView calls startsWith on this value, so the intent must carry a "url" extra.
        url = getIntent().getStringExtra("url");
        type = getIntent().getIntExtra("type", 1);
        // Binding has to come after setContentView and before initView, which reads every bound
        // view.
        ButterKnife.bind(this);
        initView();

        // The ad dialog appears only when both AdUtil checks pass; this early return skips only
        // the ad, because the page is already loading.
        if (!AdUtil.getAdShow(this)) {
            return;
        }
        if (AdUtil.getIsShowADDialog(this)) {
            AdSdkDialog adSdkDialog = new AdSdkDialog(this, null);
            adSdkDialog.show();
        }
    }

    protected void initView() {
        // Reads the filter asset off the main thread; until the thread finishes, requests are
        // checked only against adUrlList.
        new Thread() {
            @Override
            public void run() {
                adBlocks = getAdBlocks(WebPluginActivity.this);
            }
        }.start();

        adUrlList = new ArrayList<>();
        // The stored list is copied so later edits here do not write back to Hawk.
        if (Hawk.contains("adUrl")) {
            adUrlList.addAll(Hawk.get("adUrl"));
        }

        // Settings are applied before any loadUrl call so the first page already uses them.
        initAdblockWebView();

        if (url.startsWith("www.")) {
            url = "http://" + url;
        } else if (url.contains("http://www.") || url.contains("https://www.") || url.startsWith("http") || url.startsWith("https") || url.startsWith("http://www.") || url.startsWith("https://www.") || url.startsWith("http://m.") || url.startsWith("https://m.")) {

        } else {
            url = "http://www." + url;
        }
        // Gives the detection view a black placeholder page, except in mode 3 where that view is
        // never used.
        if (type != 3) {
            videoWebView.loadDataWithBaseURL(null, "<body bgcolor=\"black\"></body>", "text/html", "utf-8", null);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every page start in the main view restarts detection on the same URL in the
                // second view.
                startUrl = url;
                startSniffer(startUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // URLs containing this host prefix are also handed to an external ACTION_VIEW
                // handler, but the rest of this method still runs.
                if (url.contains("https://pan.baidu.com/")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                endUrl = url;
                // Refresh is made clickable again once a load completes.
                ivRefresh.setClickable(true);
                // A main-frame error recorded during this load swaps in the error layout; clearing
                // the flag keeps the next successful load from showing it.
                if (loadError) {
                    if (webView != null) {
                        webView.setVisibility(View.GONE);
                    }
                    llError.setVisibility(View.VISIBLE);
                    loadError = false;
                } else {
                    if (webView != null) {
                        webView.setVisibility(View.VISIBLE);
                    }
                    llError.setVisibility(View.GONE);
                }


                super.onPageFinished(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the request, so the page does not load and no prompt is
                // shown.
                handler.cancel();
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count as a page error; failed images or scripts do not
                // show the error layout.
                if (request.isForMainFrame()) {
                    loadError = true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // A lowercase copy is used for the tests, and the original link is passed on so
                // mixed-case paths stay intact.
                String link = request.getUrl().toString();
                String url = link.toLowerCase();
                if (url.startsWith("thunder://") || url.startsWith("magnet:") || url.startsWith("ftp://") || url.startsWith("ed2k://")) {
                    if (url.contains("jp.app?") && url.contains("ftp://")) {
                        String[] parts = link.split("(?i)ftp://");
                        parseAndPlay("ftp://" + parts[1]);
                        return true;
                    }
                    parseAndPlay(link);
                    return true;
                } else if (url.contains("jp.app?") && url.contains("ftp://")) {
                    String[] parts = link.split("(?i)ftp://");
                    parseAndPlay("ftp://" + parts[1]);
                    return true;
                } else if (url.contains("ftp://")) {
                    String[] parts = link.split("(?i)ftp://");
                    parseAndPlay("ftp://" + parts[1]);
                    return true;
                } else {
                    // For ordinary links, returning true cancels navigation to an ad match, and
                    // returning false lets the main view load the page.
                    return isAdUri(request.getUrl()) || isAdBlock(request.getUrl());
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // WebView calls this off the UI thread; requests without a URL, scheme or method
                // go to the default handling.
                if (request == null || request.getUrl() == null || TextUtils.isEmpty(request.getUrl().getScheme())) {
                    return super.shouldInterceptRequest(view, request);
                }
                if (TextUtils.isEmpty(request.getMethod())) {
                    return super.shouldInterceptRequest(view, request);
                }
                // Only GET requests over http or https are filtered; POSTs and other schemes
                // always go to the default handling.
                if (request.getMethod().equalsIgnoreCase("GET") && ("http".equalsIgnoreCase(request.getUrl().getScheme()) || "https".equalsIgnoreCase(request.getUrl().getScheme()))) {
                    //按url判断是否为广告
                    if (isAdUri(request.getUrl()) || isAdBlock(request.getUrl())) {
                        // A matched ad gets an empty body labeled as JavaScript whatever the real
                        // resource type, so the page receives nothing from that URL.
                        return new WebResourceResponse("application/javascript", "utf-8", new ByteArrayInputStream("".getBytes()));
                        //这里写的是拦截的广告,无内容
                    } else {
                        return super.shouldInterceptRequest(view, request);
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }
        });
        // The chrome client is a field initialized when the activity is constructed, so it exists
        // before initView runs.
        webView.setWebChromeClient(webChromeClient);

        ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh reloads the original url, not the current page, and shows the error
                // layout when there is no network.
                if (!isNetworkConnected(WebPluginActivity.this)) {
                    llError.setVisibility(View.VISIBLE);
                } else {
                    ivRefresh.setClickable(true);
                    webView.loadUrl(url);
                }
            }
        });

        // The first load is skipped when offline, which leaves only the error layout until refresh
        // is tapped.
        if (!isNetworkConnected(this)) {
            llError.setVisibility(View.VISIBLE);
        } else {
            webView.loadUrl(url);
        }

        flMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet();
            }
        });
        flNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forward does nothing when already on nextUrl or when nextUrl is empty; nextUrl
                // is not cleared after use.
                if (nextUrl.equals(webView.getUrl())) {
                    return;
                }
                if (!TextUtils.isEmpty(nextUrl)) {
                    webView.loadUrl(nextUrl);
                }
            }
        });
        flPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back stores the current URL as the forward target; at the first page the
                // view is stopped and cleared, and the activity finishes.
                if (webView.canGoBack()) {
                    nextUrl = webView.getUrl();
                    webView.goBack();
                } else {
                    webView.stopLoading();
                    webView.getSettings().setJavaScriptEnabled(false);
                    webView.clearHistory();
                    webView.removeAllViews();
                    finish();
                }
            }
        });
        flHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home clears the forward target and reloads url unless the last finished page
                // already equals it, for example after a redirect.
                nextUrl = "";
                if (!endUrl.equals(url)) {
                    webView.loadUrl(url);
                }
            }
        });
        flXiutan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detection button: if no media was found yet, detection restarts on startUrl;
                // after a success it only reopens the panel.
                if (type != 3) {
                    if (!isEndSnifferPlayer) {
                        startSniffer(startUrl);
                    } else {
                        if (isSnifferSucceed) {
                            llXiutan.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        ivxiutanClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llXiutan.setVisibility(View.GONE);
            }
        });
        xiutanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llXiutan.setVisibility(View.GONE);
            }
        });
        ivxiutanPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a playback item for the detected URL and plays it directly. A ".M3U8"
                // ending (compared in lowercase) gets parse type 2, while video file endings or
                // download schemes get tag "解析" and parse type 1. Other URLs keep the parse type
                // VideoVo starts with.
                VideoVo videoVo = new VideoVo();
                videoVo.setPlayUrl(xiutanUrl);
                videoVo.setTag("");
                videoVo.setExclude("");
                videoVo.setDiscern("");
                String url = xiutanUrl.toLowerCase();
                if (url.endsWith(".m3u8")) {
                    videoVo.setParseType(2);
                } else if (url.endsWith(".mp4") || url.endsWith(".mkv") || url.endsWith(".mkv") || url.endsWith(".rmvb") || url.endsWith(".avi") || url.endsWith(".mov") || url.endsWith(".rm") || url.startsWith("thunder://") || url.startsWith("magnet:") || url.startsWith("ftp://") || url.startsWith("ed2k://")) {
                    videoVo.setTag("解析");
                    videoVo.setTagurl("");
                    videoVo.setParseType(1);
                }
                goToPlay(videoVo, xiutanUrl);
            }
        });

    }

    /**
     * Plays at once when ads are off or no reward is required; otherwise a dialog that cannot be
     * cancelled leads to the reward ad.
     */
    private void showVideoAd(VideoVo videoVo, String playUrl) {
        if (!AdUtil.getAdShow(this)) {
            goToPlay(videoVo, playUrl);
            return;
        }
        if (!AdUtil.getIsShowPlayReword(this)) {
            goToPlay(videoVo, playUrl);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示：");
        builder.setMessage("您需要观看一条广告才能观影，广告是为了永久免费，一天只需看一次");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showRewordAd(videoVo, playUrl);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * The loading dialog is hidden on load, show or error. Playback starts only when the ad closes
     * with isComplete true, after AdUtil records the reward.
     */
    private void showRewordAd(VideoVo videoVo, String playUrl) {
        showLoadDialog();
        AdSdkReward adSdkReward = new AdSdkReward(this, new OnAdSdkRewardListener() {
            @Override
            public void onAdLoad() {
                hindLoadDialog();
            }

            @Override
            public void onAdShow() {
                hindLoadDialog();
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onReward() {
            }

            @Override
            public void onError(String error) {
                hindLoadDialog();
            }

            @Override
            public void onAdClose(boolean isComplete) {
                if (isComplete) {
                    AdUtil.savePlayReword(WebPluginActivity.this);
                    goToPlay(videoVo, playUrl);
                }
            }
        });
        adSdkReward.show();
    }


    private void goToPlay(VideoVo videoVo, String playUrl) {
        // Switches the player implementation before the launch so PlayerbaseActivity uses the
        // configured type. The extras are an empty CommonVideoVo, the item and the URL.
        PlayerApplication.swich(AppConfig.getInstance().getPlayerType());
        Intent intent = new Intent(this, PlayerbaseActivity.class);
        CommonVideoVo commonVideoVo = new CommonVideoVo();
        intent.putExtra("movie.data", commonVideoVo);
        intent.putExtra("curr_videovo", videoVo);
        intent.putExtra("curr_play_url", playUrl);
        startActivity(intent);
    }


    /**
     * Every call inflates and shows a new sheet; the previous instance only gets its window flags
     * updated before the reference is replaced.
     */
    private void bottomSheet() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        bottomSheetDialog = null;
        View mRootView = LayoutInflater.from(this).inflate(R.layout.dialog_bottomsheet, null, false);
        mRootView.findViewById(R.id.ll_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bookmarks are unique by exact URL; a new entry goes to index 0 so the list stays
                // newest first, and a missing key starts a new list.
                if (Hawk.contains("tipLike")) {
                    ArrayList<WebTipLike> tipLikes = Hawk.get("tipLike");
                    for (int i = 0; i < tipLikes.size(); i++) {
                        if (tipLikes.get(i).url.equals(webView.getUrl())) {
                            Toast.makeText(MyApplication.getContext(), "该页面已存在书签列表中", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    WebTipLike webTipLike = new WebTipLike();
                    webTipLike.title = currentTitle;
                    webTipLike.url = webView.getUrl();
                    webTipLike.type = type;
                    tipLikes.add(0, webTipLike);
                    Hawk.put("tipLike", tipLikes);
                    Toast.makeText(MyApplication.getContext(), "添加书签成功", Toast.LENGTH_SHORT).show();
                } else {
                    ArrayList<WebTipLike> tipLikes = new ArrayList<>();
                    WebTipLike webTipLike = new WebTipLike();
                    webTipLike.title = currentTitle;
                    webTipLike.url = webView.getUrl();
                    webTipLike.type = type;
                    tipLikes.add(0, webTipLike);
                    Hawk.put("tipLike", tipLikes);
                    Toast.makeText(MyApplication.getContext(), "添加书签成功", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mRootView.findViewById(R.id.ll_tips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the field assigned further down, which is set before show(), so it is never
                // null when a click arrives.
                bottomSheetDialog.dismiss();
                Intent intent = new Intent(WebPluginActivity.this, WebTipLikesActivity.class);
                startActivity(intent);
            }
        });
        mRootView.findViewById(R.id.ll_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quit uses the same teardown as going back from the first page: stop, disable
                // JavaScript, clear history, remove child views and finish.
                webView.stopLoading();
                webView.getSettings().setJavaScriptEnabled(false);
                webView.clearHistory();
                webView.removeAllViews();
                finish();
            }
        });


        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setContentView(mRootView);
        // Translucent and fullscreen flags keep the sheet's window consistent with the fullscreen
        // activity.
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bottomSheetDialog.show();
    }


    /**
     * Main-thread handler. startSniffer posts what 2 with a 30 second delay, and a successful
     * detection removes it, so a detection with no result resets the second view to black after 30
     * seconds. A what of 3 shows a "not found" snackbar.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    videoWebView.loadDataWithBaseURL(null, "<body bgcolor=\"black\"></body>", "text/html", "utf-8", null);
                    break;

                case 3:
                    Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), "找不到该视频", Snackbar.LENGTH_LONG).show();
                    break;
            }
        }
    };

    /**
     * Chrome client shared with the main view; it handles progress, titles, geolocation prompts
     * and fullscreen video.
     */
    private final WebChromeClient webChromeClient = new WebChromeClient() {
        // Callback handed over when a page enters fullscreen; it is stored here but not called by
        // this class.
        WebChromeClient.CustomViewCallback mCallback;

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            AlertDialog.Builder builder = new AlertDialog.Builder(WebPluginActivity.this);
            builder.setTitle("提示：");
            builder.setMessage(origin + " 请求获取您的位置信息，是否允许？");
            builder.setCancelable(false);
            builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callback.invoke(origin, true, false);
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callback.invoke(origin, false, false);
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Keeps the latest title for bookmarks; a page with no title leaves the previous
            // value.
            currentTitle = title;
        }

        /**
         * 进度变化
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (mPrWeb == null) {
                return;
            }
            // Progress 0 to 100 becomes a fraction, for example 45 becomes 0.45; the bar hides
            // only at exactly 100.
            mPrWeb.setPercent(newProgress / 100f);
            if (newProgress == 100) {
                mPrWeb.setVisibility(View.GONE);
            } else {
                mPrWeb.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }

        //播放网页视频中，全屏播放的时候，切换横竖屏
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // fullScreen flips the orientation rather than forcing landscape, so a portrait phone
            // turns landscape. The browser, detection panel and control bar are hidden, and the
            // page's video view goes into the container.
            fullScreen();
            webView.setVisibility(View.GONE);
            llXiutan.setVisibility(View.GONE);
            llControl.setVisibility(View.GONE);
            flVideoContainer.setVisibility(View.VISIBLE);
            flVideoContainer.addView(view);
            mCallback = callback;
            super.onShowCustomView(view, callback);
        }

        //视频播放退出全屏，切换横竖屏
        @Override
        public void onHideCustomView() {
            // The second fullScreen call flips the orientation back, which relies on show and hide
            // arriving in pairs; the video view is removed, but the detection panel stays hidden.
            fullScreen();
            llControl.setVisibility(View.VISIBLE);
            webView.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            flVideoContainer.removeAllViews();
            super.onHideCustomView();
        }
    };

    @Override
    public void onBackPressed() {
        // Back closes the detection panel first, then walks history, and only at the first page
        // tears down the view and finishes.
        if (llXiutan.getVisibility() == View.VISIBLE) {
            llXiutan.setVisibility(View.GONE);
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            finish();
        }
    }

    /**
     * 配置AdblockWebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initAdblockWebView() {
        // Configures only the main view; the detection view keeps its own settings.
        WebSettings webSettings = webView.getSettings();

        // 设置混合内容模式：HTTPS 页面不加载 HTTP 内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, an HTTPS page never loads HTTP subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // A fixed mobile user-agent string is sent so sites return their mobile layouts.
        webSettings.setUserAgentString("Mozilla/5.0 (Linux; U; Android 8.0.0; zh-cn; Mi Note 2 Build/OPR1.170623.032) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/61.0.3163.128 Mobile Safari/537.36 XiaoMi/MiuiBrowser/10.1.1");
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setMediaPlaybackRequiresUserGesture(true);
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        //缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // JavaScript, DOM storage and databases are enabled because the pages and their embedded
        // players need them.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //启用定位
        webSettings.setGeolocationEnabled(true);
        // Cache, database and geolocation storage go to private app directories created by getDir.
        webSettings.setAppCachePath(this.getDir("appcache", Context.MODE_PRIVATE).getPath());
        webSettings.setDatabasePath(this.getDir("databases", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationDatabasePath(this.getDir("geolocation", Context.MODE_PRIVATE).getPath());

        //启动缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending 30 second reset and any snackbar message so they do not run after
        // teardown.
        if (mHandler != null) {
            mHandler.removeMessages(2);
            mHandler.removeMessages(3);
        }
        // The main view is only stopped and cleared here; destroy() is called only on the
        // detection view.
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.removeAllViews();
        if (videoWebView != null) {
            videoWebView.destroy();
        }

        // Any exception from unregistering is printed and ignored so the rest of the teardown is
        // not interrupted.
        try {
            RxBus.get().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void fullScreen() {
        // Flips between portrait and landscape based on the current configuration; it is called
        // once on entering and once on leaving fullscreen video.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private boolean isAdUri(Uri uri) {
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            return false;
        }
        // 匹配串
        String url = uri.toString().toLowerCase();
        for (String string : adUrlList) {
            if (url.toLowerCase().contains(string)) {
                return true;
            }
        }
        return false;
    }

    private boolean isAdBlock(Uri uri) {
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            return false;
        }
        if (adBlocks == null || adBlocks.size() == 0) {
            return false;
        }
        for (String adBlock : adBlocks) {
            if (adBlock.contains("(.*)")) {//支持正则的
                Pattern r = Pattern.compile(adBlock);
                Matcher m = r.matcher(uri.toString());
                if (m.find()) {
                    return true;
                }
            } else {
                if (uri.toString().contains(adBlock)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears the previous result, cancels the old 30 second reset and schedules a new one, then
     * loads the page into the detection view; mode 3 skips all of this.
     */
    public void startSniffer(String url) {
        if (type != 3) {
            xiutanUrl = "";
            isEndSnifferPlayer = false;
            isSnifferSucceed = false;
            mHandler.removeMessages(2);
            videoWebView.setWebPlayer(false);
            mHandler.sendEmptyMessageDelayed(2, 1000 * 30);
            videoWebView.loadUrl(url);
        }
    }

    @Subscribe(tags = {@Tag("onSniffer")})
    public void onSniffer(ConcurrentHashMap<String, HashMap<String, String>> listMap) {
        if (listMap == null || listMap.size() <= 0 || isEndSnifferPlayer) {
            return;
        }
        for (Map.Entry<String, HashMap<String, String>> entry : listMap.entrySet()) {
            xiutanUrl = entry.getKey();
            if (!xiutanUrl.endsWith(".html")) {
                isEndSnifferPlayer = true;
                isSnifferSucceed = true;
                mHandler.removeMessages(2);
                tvXiutan.setText(entry.getKey());
                llXiutan.setVisibility(View.VISIBLE);
            } else {
                isEndSnifferPlayer = false;
                isSnifferSucceed = false;
            }
            return;
        }
        if (!isEndSnifferPlayer) {
            videoWebView.loadDataWithBaseURL(null, "<body bgcolor=\"black\"></body>", "text/html", "utf-8", null);
        }
    }


    /**
     * Loading dialog shared by the reward-ad and parse paths; showLoadDialog overwrites it and
     * hindLoadDialog dismisses it and clears it.
     */
    ProgressDialog dialog;

    private void showLoadDialog() {
        // A second call before hiding replaces the reference, so only the newest dialog can be
        // dismissed through this field.
        dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage("正在解析该资源");
        dialog.show();
    }

    private void hindLoadDialog() {
        mHandler.removeMessages(0);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Wraps a download link as a parse-type 1 item tagged "解析" and shows the loading dialog until
     * ParsePlayFactory answers with either onResult or onFail.
     */
    private void parseAndPlay(String playUrl) {
        VideoVo videoVo = new VideoVo();
        videoVo.setPlayUrl(playUrl);
        videoVo.setExclude("");
        videoVo.setDiscern("");
        videoVo.setTag("解析");
        videoVo.setTagurl("");
        videoVo.setParseType(1);
        showLoadDialog();
        ParsePlayFactory.doParse(videoVo, new IParser.OnResponseListener() {
            @Override
            public void onResult(String url, HashMap<String, String> header) {
                hindLoadDialog();
                // Results starting with "magnet" (ignoring case), or whose StringUtils extension
                // value equals "torrent", open the torrent chooser; any other URL plays directly.
                if (url.toLowerCase().startsWith("magnet") || StringUtils.getExtNameNoFile(url).compareToIgnoreCase("torrent") == 0) {
                    new XPopup.Builder(getContext()).asCustom(new ChoseSingleTorrentDialog(getContext(), url, new ChoseSingleTorrentDialog.OnChoseListener() {
                        @Override
                        public void onChose(final TorrentInfo torrentInfo, String torrentPath) {
                            try {
                                // The save directory is resolved first, and the task is then
                                // started on the main looper. Missing torrent path, save path or
                                // selected file each stop with a toast.
                                String savePath = FileUtils.isExistDir(GlobalConstants.XunLeiPath);
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 准备下载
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
                                        String url = DownLoadPresenter.addTorrentTask(torrentPath, savePath, torrentInfo).replace("127.0.0.1", NetworkUtils.getLocalIPAddress().getHostAddress());
                                        goToPlay(videoVo, url);
                                    }
                                });

                            } catch (Exception e) {
                                // A failure while preparing the task is only printed; no message
                                // is shown.
                                e.printStackTrace();
                            }
                        }
                    })).show();
                } else {
                    goToPlay(videoVo, url);
                }
            }

            @Override
            public void onFail(String error) {
                // Parsing failures close the loading dialog and show the parser's error text.
                hindLoadDialog();
                ToastUtil.showMessage(error);
            }
        });
    }

    /**
     * Turns the asset filter list into plain substrings. For example "||ads.example.com^" loses
     * "||", its trailing caret becomes "/", and "ads.example.com/" is added. An IOException
     * returns whatever was read so far.
     */
    public List<String> getAdBlocks(Context context) {
        List<String> adBlocks = new ArrayList<>();
        String line;
        try {
            InputStream inputStream = context.getAssets().open("ad/adt-chinalist-easylist");
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    inputStream));
            while ((line = in.readLine()) != null) {
                // Blank lines are skipped both before and after trimming.
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                line = line.trim();
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                // Comments, header lines, "@@" exception rules, element-hiding rules and "$"-only
                // option lines are not kept.
                if (line.startsWith("!")) {//注释
                    continue;
                }
                if (line.startsWith("[")) {//[Adblock Plus 2.0]
                    continue;
                }
                if (line.startsWith("@@")) {//@@开头 为白名单
                    continue;
                }
                if (line.contains("##") || line.contains("#@#") || line.contains("#?#")) {//元素过滤规则

                    continue;
                }
                if (line.startsWith("$")) {//特殊规则 暂不支持
                    continue;
                }
                // Anchors are stripped in order: "||" first, then a single remaining "|".
                if (line.startsWith("||")) {
                    line = line.substring(2);
                }
                if (line.startsWith("|")) {
                    line = line.substring(1);
                }
                // When the line ends in a caret, every caret becomes "/", so "a^b^" gives "a/b/";
                // otherwise the next step simply deletes carets.
                if (line.endsWith("^")) {
                    line = line.replace("^", "/");
                }
                if (line.contains("^")) {
                    line = line.replace("^", "");
                }
                // Lines with a wildcard are not added to the list.
                if (line.contains("*")) {
                    line.replace("*", "(.*)");
                    continue;
                }

                // Rules starting with "." or "/", or carrying "$" options or ">>>", are dropped
                // because plain substring matching cannot express them.
                if (line.startsWith(".")) {
                    continue;
                }
                if (line.startsWith("/")) {//规则不支持正在匹配
                    continue;
                }
                if (line.contains("$")) {//规则不支持正在匹配
                    continue;
                }

                if (line.contains(">>>")) {//暂时不支持
                    continue;
                }

                // 删除多余的|
                line = line.replace("|", "");

                adBlocks.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return adBlocks;
    }

    /**
     * 检查网络是否可以
     */
    public boolean isNetworkConnected(Context context) {
        // A null context or no active network gives false; otherwise the result is the active
        // network's isAvailable().
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }


}
