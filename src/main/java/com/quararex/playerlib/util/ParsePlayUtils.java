/*
 * Loads a video page in an off-screen WebView and sniffs the stream address it requests, then
 * reports it to one OnPlayUrlFindListener. toParsePlay resets the shared state, configures the
 * WebView and starts a 15 s timeout through setTime. The WebViewClient answers stylesheets, images
 * and known script names from local assets and passes other requests to newLink, which keeps the
 * links that look like video. For bde4.cc pages, the page HTML is instead pushed through the
 * local_obj bridge into showBde, which builds the address from a token lookup. Every address found
 * goes through returnUrl, which either loads it as a further page or reports success and releases
 * the WebView. Because the class is a singleton, its timer, WebView and flags belong to one parse
 * at a time.
 */
package com.quararex.playerlib.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.quararex.com.common.GlobalConstants;
import app.quararex.com.common.StringUtils;

import com.google.gson.Gson;
import com.quararex.playerlib.PlayerApplication;
import com.quararex.playerlib.model.ParseResultEvent;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.rule.bean.Bdeplay;
import com.quararex.playerlib.rule.net.BaseModelImpl;
import com.hwangjr.rxbus.RxBus;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

/**
 * 深度解析工具
 */

public class ParsePlayUtils extends BaseModelImpl {
    /**
     * Set in toParsePlay and read by newLink for per-link cookies, so newLink relies on a parse
     * having been started.
     */
    private CookieManager cookieManager;
    private WebView webView;
    private Timer timer;
    /**
     * The current request; shouldInterceptRequest may overwrite its play URL before handing it
     * back through onFindOrigin.
     */
    private VideoVo videoVo;
    /**
     * Sent as the referer header with addresses reported by onVideo.
     */
    private String pageUrl = "";
    /**
     * The timer task checks this flag and does not fire the timeout while it is true; returnUrl
     * sets it, and clears it again when it follows a url= address.
     */
    private boolean parseSucceeded;
    private OnPlayUrlFindListener findListener;
    /**
     * Host pool used by showBde to rebuild addresses; it is shuffled in place on each call, so its
     * order changes between calls.
     */
    static String[] sites = new String[]{"http://tj-ctfs.ftn.qq.com", "http://xg-ctfs.ftn.qq.com", "http://sz-ctfs.ftn.qq.com", "http://cd-ctfs.ftn.qq.com", "http://sh-ctfs.ftn.qq.com", "http://sz-download.ftn.qq.com"};
    /**
     * Main-thread handler; work coming from the timer thread, JavaScript bridge threads and
     * request-intercept threads that touches the WebView is posted here.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by showBde; while it is true, onProgressChanged does not inject the HTML grab.
     */
    private boolean bdeParsed=false;
    /**
     * Counter into sites; it grows by one for each rebuilt address and is taken modulo the pool
     * length.
     */
    private int index = 0;
    /**
     * Last link newLink accepted, so an identical consecutive request is skipped.
     */
    private String mlink;
    /**
     * Set to true at the start of each parse and cleared after the first embedded origin address
     * is handed back, so only one request triggers onFindOrigin.
     */
    public static boolean findOrigin = true;
    /**
     * The timer task posts this to the main thread; it releases the WebView before reporting the
     * timeout and expects findListener to be set.
     */
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            releaseWebView();
            findListener.onError("解析超时");
        }
    };

    /**
     * Cancels the timer, then pauses and stops the WebView and loads about:blank before destroying
     * it so pending page work halts; any exception is printed and swallowed. It touches the
     * WebView, so callers on other threads post it through handler.
     */
    public void releaseWebView() {
        try {
            if (timer != null){
                timer.cancel();
                timer.purge();
                timer = null;
            }
            if (webView != null) {
                webView.onPause();
                webView.stopLoading();
                webView.loadUrl("about:blank");
                webView.destroy();
                webView.removeAllViews();
            }
            webView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static volatile ParsePlayUtils instance;

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static ParsePlayUtils getInstance() {
        if (instance == null) {
            synchronized (ParsePlayUtils.class) {
                if (instance == null) {
                    instance = new ParsePlayUtils();
                }
            }
        }
        return instance;
    }


    /**
     * Swaps the last slot with a random index len times, in place. Example with len 3: each pass
     * picks r from 0 to 2 and exchanges args[2] with args[r]. An empty array is left unchanged.
     */
    public static void shuffle(String[] args) {
        Random rd = new Random();
        int len = args.length;
        for (int i = 0; i < len; i++) {
            int r = rd.nextInt(len);
            String t = args[len - 1];
            args[len - 1] = args[r];
            args[r] = t;
        }

    }

    //页面源码回调，根据ptoken请求拼接播放地址
    @JavascriptInterface
    public void showBde(String html) {
        // Replaces the 15 s timeout from toParsePlay with 12 s, which covers the HTTP lookup below
        // and any follow-up load.
        setTime(12000);
        bdeParsed = true;
        RxBus.get().post("vod_event_console_log", "通过请求拼接获取地址");
        // Captures the text after `ptoken = "` up to the last quote on the same line, because .*
        // is greedy and does not cross line breaks; if nothing matches, nothing happens and the
        // timer ends the parse.
        Matcher matcher = Pattern.compile("(?<=ptoken = \").*(?=\")").matcher(html);
        if (matcher.find()) {
            try {
                // Blocking call made on the JavaScript bridge thread; a network failure or missing
                // body ends up in the catch below.
                String json = BaseModelImpl.getClientInstance(8L)
                        .newCall(new Request.Builder().url("https://bde4.com/god/" + matcher.group(0) + "?sg=").get()
                                .addHeader("User-Agent",
                                        "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.108 Mobile Safari/537.36")
                                .build()).execute().body().string();
                // A reply that is empty or not JSON is dropped without a report, leaving the
                // timeout to end the parse.
                if (!StringUtils.isEmpty(json) && StringUtils.isJsonType(json)) {
                    Bdeplay bdeplay = new Gson().fromJson(json, Bdeplay.class);
                    String url = bdeplay.getUrl();
                    // If "handler" occurs after position 0, a timestamped .mp4 segment is
                    // appended; a ?rkey query gets the timestamp and .mp4 inserted before it, and
                    // each https becomes http. Example: .../x?rkey=a becomes
                    // .../x<millis>.mp4?ver=6010&rkey=a.
                    String playUrl = (url.indexOf("handler") > 0 ? url + "/" + new Date().getTime() + ".mp4" : url)
                            .replace("?rkey", new Date().getTime() + ".mp4?ver=6010&rkey").replace("https", "http");
                    // fileName keeps its leading slash, so appending it to a bare host gives a
                    // full path.
                    String fileName = playUrl.substring(playUrl.lastIndexOf("/"));
                    shuffle(sites);
                    // Addresses without bde4 after position 0 are moved onto a host from the
                    // shuffled pool; those containing it are kept as built.
                    String finalUrl = playUrl.indexOf("bde4") <= 0 ? sites[index++ % sites.length] + fileName : playUrl;
                    HashMap<String, String> cookieMap = new HashMap<>();
                    cookieMap.put("Cookie", bdeplay.getCookie());
                    returnUrl(finalUrl, cookieMap);
                }
            } catch (Exception e) {
                // Reports first, then posts the release, since this runs on the bridge thread.
                findListener.onError("解析出错");
                handler.post(ParsePlayUtils.this::releaseWebView);
            }
        }
    }

    //H5 video属性回调
    @JavascriptInterface
    public final void onVideo(String videoUrl) {
        // Page script calls this with a video element's source. Empty values, the literal
        // "undefined", blob: addresses that exist only inside the page and values matched by
        // StringUtils.huan against GlobalConstants.Jxpai are ignored; accepted ones carry the page
        // URL as referer.
        RxBus.get().post("vod_event_console_log", "通过H5 video属性获取地址");
        if (!TextUtils.isEmpty(videoUrl) && !videoUrl.equals("undefined") && !videoUrl.startsWith("blob:")
                && !StringUtils.huan(videoUrl, GlobalConstants.Jxpai)) {
            HashMap<String, String> refererMap = new HashMap<>();
            refererMap.put("referer", pageUrl);
            returnUrl(videoUrl, refererMap);
        }
    }

    /**
     * Callbacks can arrive off the main thread: onFindUrl from bridge or intercept threads through
     * returnUrl, onFindOrigin from an intercept thread, and onError from the main or bridge
     * thread.
     */
    public interface OnPlayUrlFindListener {
        void onError(String error);

        void onFindOrigin(VideoVo videoVo);

        void onFindUrl(String url, Map<String, String> map);
    }

    /**
     * Must run on the main thread because it creates a WebView. It releases any earlier WebView
     * and timer first, so a new call drops the previous parse without notifying its listener.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void toParsePlay(final VideoVo vo, OnPlayUrlFindListener findListener) {
        this.findListener = findListener;
        this.videoVo = vo;
        findOrigin = true;
        releaseWebView();
        if (webView == null) {
            webView = new WebView(PlayerApplication.getAppContext());
        }
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setMediaPlaybackRequiresUserGesture(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBlockNetworkImage(false);
        // Images are not loaded automatically, and getMyWebRes answers image requests from local
        // data anyway.
        webSettings.setLoadsImagesAutomatically(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setLoadWithOverviewMode(true);
        // Reads the User-Agent from the header map, so vo must have a non-null header map; newLink
        // reads the same entry.
        webSettings.setUserAgentString(vo.getHeaderMap().get("User-Agent"));
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Exposes showBde and onVideo to page script as window.local_obj; only methods marked
        // @JavascriptInterface can be called.
        webView.addJavascriptInterface(this, "local_obj");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // For bde4.cc pages, at 50% progress the running timer is stopped and the full
                // HTML is passed into showBde, which starts its own 12 s timer; the null check
                // limits this to the first such progress event.
                if (newProgress >= 50) {
                    if (timer!=null && vo.getPlayUrl().contains("bde4.cc") && !bdeParsed){
                        timer.cancel();
                        timer.purge();
                        timer = null;
                        //WebView获取完整源码
                        view.evaluateJavascript("window.local_obj.showBde('<head>'+"+
                                        "document.getElementsByTagName('html')[0].innerHTML+'</head>');",
                                null);
                    }else if (parseSucceeded){
                    }
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error reported here ends the parse and releases the WebView.
                if (findListener!=null){
                    findListener.onError("请求出错");
                    handler.post(ParsePlayUtils.this::releaseWebView);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load on any certificate error; nothing is reported here,
                // so the timeout ends the parse.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps redirects and link clicks inside this WebView; the headers from vo are not
                // sent again on these loads.
                view.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Called on a WebView background thread for each resource request; a local asset
                // answer takes priority over the other checks.
                String url = request.getUrl().toString();
                WebResourceResponse androidMyWebResponse = getMyWebRes(url);
                if (androidMyWebResponse != null){
                    return androidMyWebResponse;
                }else if (vo.getPlayUrl().contains("bde4.cc")){
                    return super.shouldInterceptRequest(view, request);
                }else if (findOrigin && url.startsWith("http") && StringUtils.huan(url, GlobalConstants.gurl) && url.contains("=http") && !StringUtils.huan(url, videoVo.getRequrl())) {
                    String originUrl = url.substring(url.indexOf("=http") + 1);
                    findOrigin = false;
                    handler.post(ParsePlayUtils.this::releaseWebView);
                    videoVo.setPlayUrl(originUrl);
                    findListener.onFindOrigin(videoVo);
                } else {
                    newLink(url, request);
                }
                // The intercepted request is still loaded normally.
                return super.shouldInterceptRequest(view, request);
            }
        });
        pageUrl = vo.getPlayUrl();
        parseSucceeded = false;
        setTime(15000);
        webView.loadUrl(vo.getPlayUrl(), vo.getHeaderMap());
    }

    /**
     * Replaces any running timer with one that posts timeoutRunnable after `times` ms unless
     * parseSucceeded is set. The task uses the local timer, so it cancels its own Timer even after
     * the field points to a newer one.
     */
    public void setTime(int times) {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer.purge();
            this.timer = null;
        }
        final Timer timer = new Timer();
        this.timer = timer;
        TimerTask task = new TimerTask() {
            public void run() {
                if (!parseSucceeded) {
                    timer.cancel();
                    timer.purge();
                    handler.post(timeoutRunnable);
                }
            }
        };
        // With a 1 ms period, the task keeps running while parseSucceeded stays true, until
        // releaseWebView or another setTime cancels the timer.
        timer.schedule(task, times, 1L);
    }

    /**
     * Checks run in order: css extension, then image and font extensions, then known script names
     * in the URL; the first match wins. When ParserTool.getFileExt returns null, no script names
     * are checked and the request goes to the network.
     */
    private WebResourceResponse getMyWebRes(String url) {
        String extension = ParserTool.getFileExt(url);
        if (extension == null){
            return null;
        }else if (extension.equals("css")) {
            return getWebResourceResponse("js/a.css");
        } else if (extension.equals("gif") || extension.equals("ico") || extension.equals("jpg") || extension.equals("png") ||
                extension.equals("woff") || extension.equals("woff2")) {
            return getWebResourceResponse("js/a.png");
        }
        else if (url.contains("play.v3.js")){
            return getWebResourceResponse("js/bd4js.js");
        }  else if (url.contains("jquery.md5.js")){
            return getWebResourceResponse("js/jquery.md5.js");
        }   else if (url.contains("hls.min.js")){
            return getWebResourceResponse("js/hls.min.js");
        }   else if (url.contains("flv.min.js")){
            return getWebResourceResponse("js/flv.min.js");
        }  else if (url.contains("btjsonplayer.min.js")){
            return getWebResourceResponse("js/btjsonplayer.min.js");
        }  else if (url.contains("btjson.min.js")){
            return getWebResourceResponse("js/btjson.min.js");
        }  else if (url.contains("btjsonplayer.min.css")){
            return getWebResourceResponse("js/btjsonplayer.min.css");
        }  else if (url.contains("crypto-js.js")){
            return getWebResourceResponse("js/crypto-js.js");
        }  else if (url.contains("/jhplayer")){
            return getWebResourceResponse("js/jhplayer.js");
        } else{
            return null;
        }
    }

    private WebResourceResponse getWebResourceResponse(String path) {
        InputStream stream;
        try {
            // Paths with .js or .min.css are read from the app assets; the other two paths,
            // js/a.css and js/a.png, are passed to ParserTool.strToInputStream instead.
            if (path.contains(".js") || path.contains(".min.css")){
                stream = PlayerApplication.getAppContext().getResources().getAssets().open(path);
            }else{
                stream = ParserTool.strToInputStream(path);
            }
            return new WebResourceResponse("*", "UTF-8", stream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An IOException gives null, so getMyWebRes also returns null and the request goes to the
        // network.
        return null;
    }

    private void returnUrl(String m3uUrl, HashMap<String, String> m3uHeaderMap) {
        parseSucceeded = true;
        //判断是否继续解析
        Pattern pattern = Pattern.compile("(?<=url=).+");
        Matcher matcher = pattern.matcher(m3uUrl);
        if (matcher.find()) {
            parseSucceeded = false;
            setTime(5000);
            handler.post(() -> webView.loadUrl(m3uUrl, m3uHeaderMap));
        }else{
            findListener.onFindUrl(m3uUrl, m3uHeaderMap);
            RxBus.get().post("vod_event_console_log", "解析成功");
            RxBus.get().post("parse_result", new ParseResultEvent(m3uUrl, m3uHeaderMap));
            handler.post(ParsePlayUtils.this::releaseWebView);
        }
    }

    /**
     * Filters in order: links under 5 characters or equal to the last accepted one, links matched
     * by the exclude or Jxpai checks, then a missing listener. Only after these checks is mlink
     * updated.
     */
    private void newLink(final String mUrl, WebResourceRequest request) {
        RxBus.get().post("vod_event_console_log", mUrl);
        if (mUrl.length()<5 || mUrl.equals(mlink))return;
        if (StringUtils.huan(mUrl,videoVo.getExclude())||StringUtils.huan(mUrl,GlobalConstants.Jxpai))return;
        if (findListener == null)return;
        mlink=mUrl;
        final HashMap<String, String> newHeaderMap = new HashMap<>();
        if (videoVo.getHeaderMap() != null) {
            newHeaderMap.putAll(videoVo.getHeaderMap());
        }
        //兼容高版本 getRequestHeaders
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request.getRequestHeaders() != null) {
            // The request's own headers override same-named entries from vo; Range is removed in
            // both cases so a reported address carries no fixed byte range.
            newHeaderMap.putAll(request.getRequestHeaders());
            newHeaderMap.remove("Range");
            newHeaderMap.remove("range");
        }
        String cookie = cookieManager.getCookie(mUrl);
        if (!TextUtils.isEmpty(cookie)) {
            newHeaderMap.put("Cookie", cookie);
        }
        String link=mUrl;
        if (link.contains("jx.126c.cn")) {
            // Removes each "//jx.126c.cn" occurrence from the link before the checks below.
            link = link.replace("//jx.126c.cn", "");
        }
        try {
            //指定视频链接
            if(!TextUtils.isEmpty(videoVo.getDiscern())){
                if(StringUtils.huan(link,videoVo.getDiscern())){
                    returnUrl(link, newHeaderMap);
                    return;
                }
            }
            //分情况嗅探视频
            String extension = ParserTool.getFileExt(link);
            // With an extension, only ParserTool.isVideoHz decides. Without one, the content type
            // from Util.getContent decides, and "video" or "mpegurl" counts as a stream.
            if (!TextUtils.isEmpty(extension)) {
                if (ParserTool.isVideoHz(extension)) {
                    returnUrl(link, newHeaderMap);
                }
            } else {
                String contentType = Util.getContent(link, request, videoVo.getHeaderMap().get("User-Agent"), cookie);
                if ((contentType.toLowerCase().contains("video")) || contentType.toLowerCase().contains("mpegurl")) {
                    returnUrl(link, newHeaderMap);
                }
            }
        } catch (Exception e) {
            // Any exception here, including a null content type, is printed and the link is
            // ignored.
            e.printStackTrace();
        }
    }

}
