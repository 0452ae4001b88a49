/*
 * Extends WebView to load video pages, drop ad requests, collect media addresses and show
 * full-screen video. The WebViewClient set in initView handles each GET over http or https in this
 * order: it records the request, answers ad matches with an empty body, passes media-looking paths
 * to sniffer, and refetches HTML documents through OkHttp in proxyHttp so that two asset scripts
 * are injected into them. The injected scripts report iframe and video sources back through the
 * mSnifferWeb and webSettings JavaScript interfaces. Found videos collect in videoUrl with their
 * headers and are posted on the RxBus "onSniffer" channel, and each loadUrl overload resets that
 * per-page state through clearSniffer. The host context must be a WebPluginActivity, because setup
 * and full-screen handling cast it to one.
 */
package com.dalrazo.app.view.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.hwangjr.rxbus.RxBus;
import com.dalrazo.app.utils.WindowUtil;
import com.dalrazo.app.view.online.WebPluginActivity;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import ren.yale.android.retrofitcachelibrx2.intercept.CacheForceInterceptorNoNet;
import ren.yale.android.retrofitcachelibrx2.intercept.CacheInterceptorOnNet;

/**
 * 视频网页专用的WebView
 */

public class VideoWebView extends WebView {
    /**
     * Process-wide cookie store obtained in setWebviewSteting; syncCookie, proxyHttp, addVideoUrl
     * and addVideoSrc all use it, so setup must run before any of them.
     */
    private CookieManager cookieManager;
    /**
     * Default user agent captured at setup, so modifyUA can restore it when it is passed an empty
     * type.
     */
    private String userAgent;
    /**
     * When true, load errors are posted as "playerFail" events; only setWebPlayer changes it.
     */
    private boolean isWebPlayer;
    /**
     * Address of the last page passed to loadUrl. proxyHttp throws while it is null, and
     * addIframeSrc uses its scheme and host to resolve relative iframe sources.
     */
    private Uri currentPageUrl;
    /**
     * Sniffed media addresses mapped to the headers needed to fetch them. The same map object is
     * posted on each new find and is cleared when a new page loads.
     */
    private ConcurrentHashMap<String, HashMap<String, String>> videoUrl = new ConcurrentHashMap<>();
    /**
     * Every intercepted GET over http or https, keyed by trimmed URL, so addVideoSrc can reuse the
     * original request headers for a source that script reports; clearSniffer does not clear it.
     */
    private Map<String, WebResourceRequest> webResourceRequestMaps = new ConcurrentHashMap<>();
    /**
     * Substrings checked by isAdUri; clearSniffer replaces it with a new empty list on each load.
     */
    private List<String> adUrlList;
    /**
     * Rules from the bundled filter list, filled by the thread that initView starts; until that
     * thread finishes it is null and isAdBlock matches nothing.
     */
    private List<String> adBlocks;
    /**
     * Script text read from assets by injectCode and inserted into each HTML page that proxyHttp
     * returns, crossFire ahead of inject_Code.
     */
    private String crossFire;
    private String inject_Code;
    /**
     * URLs whose HTML is refetched through proxyHttp even without a text/html Accept header: the
     * page passed to loadUrl plus iframe sources reported by script.
     */
    private List<String> iframeUrls = new CopyOnWriteArrayList<>();
    /**
     * Referer to send for an iframe URL when WebView's own request has none; isHtml and
     * addIframeSrc fill it.
     */
    private Map<String, String> iframeUrlReferers = new ConcurrentHashMap<>();
    /**
     * Base client created lazily in getHttpClient; each call builds a configured copy from it
     * through newBuilder.
     */
    private OkHttpClient okHttpClient;
    /**
     * Disk cache shared by all instances, created once under a class lock in getHttpClient.
     */
    private static Cache cache;
    /**
     * Referrer mode read from meta tags by analyzeMeta. Only 0 stops referers from being recorded;
     * 1 and the starting value -1 both allow them.
     */
    private int addReferer = -1;
    /**
     * URL of the last page analyzeMeta saw while addReferer was not 0; it becomes the Referer for
     * iframes found afterwards.
     */
    private String referer = null;
    /**
     * Fill-parent layout used both to add videoView to the content root and to add the full-screen
     * player view into videoView.
     */
    private FrameLayout.LayoutParams params;
    /**
     * Full-screen state: videoView is the container placed over android.R.id.content, mCustomView
     * is the player view from onShowCustomView, and mCustomViewCallback must be invoked when that
     * view is hidden.
     */
    private VideoView videoView;
    /**
     * Non-null only while a full-screen view is shown; onShowCustomView tests it to refuse a
     * second view.
     */
    private View mCustomView;
    private ViewGroup contentView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    /**
     * Each of the three constructors runs initView after the platform constructor, so getSettings
     * is available when setup configures it.
     */
    public VideoWebView(Context context) {
        super(context);
        initView();
    }

    public VideoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Splits a header-style cookie string on semicolons and stores each pair for url; empty input
     * does nothing. For example "a=1; b=2" becomes setCookie(url, "a=1;") and setCookie(url,
     * "b=2;").
     */
    public void syncCookie(String url, String cookies) {
        if(TextUtils.isEmpty(cookies)) return;
        cookieManager.setAcceptCookie(true);
        for (String ck : cookies.split(";")) {
            // Every space is removed, including any inside a value, not only the ones after
            // separators.
            ck = ck.replace(" ", "");
            ck += ";";
            cookieManager.setCookie(url, ck);
        }
        // flush writes the new cookies to persistent storage right away.
        cookieManager.flush();
    }

    private void initView() {
        // Skips setup in the layout editor preview, so the activity casts and asset reads below
        // are not reached there.
        if (isInEditMode()) return;
        // The filter list is parsed off the UI thread; the field is assigned only when parsing
        // ends, and requests intercepted before then get no rule check.
        new Thread() {
            @Override
            public void run() {
                adBlocks = getAdBlocks(getContext());
            }
        }.start();
        adUrlList = new ArrayList<>();
        params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The cast means this view can only be created inside a WebPluginActivity; any other
        // context throws ClassCastException here.
        contentView = ((WebPluginActivity) getContext()).findViewById(android.R.id.content);
        videoView = new VideoView(getContext());
        videoView.setVideoWebView(this);
        // Asset scripts are loaded before any page, since proxyHttp inserts them into every HTML
        // response it builds.
        injectCode();
        // Also fetches cookieManager, which every later cookie call in this class depends on.
        setWebviewSteting();
        // 添加js交互接口类，并起别名 webSettings
        this.removeJavascriptInterface("webSettings");
        // Exposes modifyUA so page script can switch the user agent.
        this.addJavascriptInterface(new WebViewSettings(), "webSettings");
        // 添加js交互接口类，并起别名 mSnifferWeb
        this.removeJavascriptInterface("mSnifferWeb");
        // Exposes addIframeSrc and addVideoSrc so the injected scripts can report sources found in
        // the page's DOM, such as iframes and video elements.
        this.addJavascriptInterface(new SnifferWebInject(), "mSnifferWeb");
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returns true for every link, so WebView does not navigate on its own: http and
                // https links are reloaded through loadUrl, which also resets sniffer state, and
                // links with any other scheme are dropped.
                Uri uri = Uri.parse(url);
                if (uri != null && !TextUtils.isEmpty(uri.getScheme()) && !TextUtils.isEmpty(url)
                        && ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))) {
                    loadUrl(url);
                }
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Runs on a WebView worker thread, which is why the shared collections are
                // concurrent types. Requests without a scheme or method, non-GET requests and
                // non-http schemes pass through unchanged.
                if (request == null || request.getUrl() == null || TextUtils.isEmpty(request.getUrl().getScheme())) {
                    return super.shouldInterceptRequest(view, request);
                } else {
                    if (TextUtils.isEmpty(request.getMethod())) {
                        return super.shouldInterceptRequest(view, request);
                    } else if (request.getMethod().equalsIgnoreCase("GET")) {
                        if ("http".equalsIgnoreCase(request.getUrl().getScheme()) || "https".equalsIgnoreCase(request.getUrl().getScheme())) {
                            // Recorded before the ad check, so blocked requests are stored too.
                            webResourceRequestMaps.put(request.getUrl().toString().trim(), request);
                            if (isAdUri(request.getUrl()) || isAdBlock(request.getUrl())) {
                                // Ads are answered with an empty script body, so the page receives
                                // a response but nothing executes.
                                return new WebResourceResponse("application/javascript", "utf-8", new ByteArrayInputStream("".getBytes()));
                            }
                            if (!TextUtils.isEmpty(request.getUrl().getPath())) {
                                try {
                                    // A sniffing failure is printed and does not stop the request.
                                    sniffer(request);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            try {
                                // The page itself, reported iframes and any request asking for
                                // text/html are refetched for script injection; isHtml may also
                                // record an iframe referer. If proxying throws, WebView loads the
                                // resource itself.
                                if (iframeUrls.contains(request.getUrl().toString().trim()) || isHtml(request))
                                    return proxyHttp(request);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return super.shouldInterceptRequest(view, request);
                        } else {
                            return super.shouldInterceptRequest(view, request);
                        }
                    } else {
                        return super.shouldInterceptRequest(view, request);
                    }
                }
            }

            @SuppressLint("CheckResult")
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // When offline, -1 is sent on onWebProgress, a value outside the 0 to 100 range
                // that onProgressChanged sends.
                if (!isNetworkConnected(getContext())) {
                    RxBus.get().post("onWebProgress", -1);
                }
                Uri uri = Uri.parse(url);
                if (!TextUtils.isEmpty(url) && ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))
                        && !TextUtils.isEmpty(uri.getHost())) {
                    // The fixed home index address is reported as an empty string, the same rule
                    // clearSniffer applies.
                    if (!url.equalsIgnoreCase("http://api.home.example/home/index.php")) {
                        RxBus.get().post("onWebLoadUrl", url);
                    } else {
                        RxBus.get().post("onWebLoadUrl", "");
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Load errors are forwarded only in web-player mode, with the description or an
                // empty string as payload.
                if (isWebPlayer) {
                    RxBus.get().post("playerFail", TextUtils.isEmpty(error.getDescription()) ? "" : error.getDescription());
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Sends 0 to 100 on the same channel onPageFinished uses for -1.
                RxBus.get().post("onWebProgress", newProgress);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);

                // A show request while a view is already displayed is refused at once by telling
                // WebView the new view is hidden.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                mCustomView = view;
                // Hides the system bars, stacks the player on a black videoView over the activity
                // content and forces landscape; the callback is stored for onHideCustomView.
                if (contentView != null && mCustomView != null && videoView != null) {
                    WindowUtil.hideStatusBar(getContext());
                    WindowUtil.hideNavKey(getContext());
                    contentView.addView(videoView, params);
                    videoView.setBackgroundColor(Color.BLACK);
                    videoView.addView(mCustomView, 0, params);
                    mCustomViewCallback = callback;
                    ((WebPluginActivity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }

            @Override
            public void onHideCustomView() {
                // Nothing to undo unless a full-screen view is showing.
                if (mCustomView == null || contentView == null || videoView == null) {
                    return;
                }
                // Hide the custom view.
                WindowUtil.showStatusBar(getContext());
                WindowUtil.showNavKey(getContext());
                // Order matters: the player leaves videoView before videoView leaves the content
                // root, then the stored callback tells WebView the view is gone.
                mCustomView.setVisibility(View.GONE);
                // Remove the custom view from its container.
                videoView.removeView(mCustomView);
                contentView.removeView(videoView);
                mCustomViewCallback.onCustomViewHidden();
                // Clearing the field lets the next onShowCustomView proceed; portrait orientation
                // is restored after it.
                mCustomView = null;
                ((WebPluginActivity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                super.onHideCustomView();
            }

        });
        // Downloads go to an external browsable activity instead of being saved here;
        // startActivity throws ActivityNotFoundException if no app can handle the address.
        setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.addCategory(Intent.CATEGORY_BROWSABLE);
            i.setData(Uri.parse(url));
            getContext().startActivity(i);
        });
    }

    private void injectCode() {
        try {
            // Each asset is read in 1 KB chunks in its own try block, so one failing read leaves
            // only its own field unset.
            InputStream is = getContext().getAssets().open("js/SnifferWeb_CrossFire.js");
            final byte[] buffer = new byte[1024];
            int offset = -1;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while ((offset = is.read(buffer)) > 0) {
                baos.write(buffer, 0, offset);
            }
            // toString decodes the bytes with the platform default charset.
            crossFire = baos.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            InputStream is = getContext().getAssets().open("js/inject_code.js");
            final byte[] buffer = new byte[1024];
            int offset = -1;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while ((offset = is.read(buffer)) > 0) {
                baos.write(buffer, 0, offset);
            }
            inject_Code = baos.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides from the Accept header whether a request is for an HTML document, checking the exact
     * spellings "Accept" and then "accept"; "text/html,application/xhtml+xml" matches because this
     * is a substring test. When referers are allowed and one is known, it maps this URL to it for
     * proxyHttp, except that an http URL under an https referer returns true with no mapping.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private boolean isHtml(WebResourceRequest request) {
        if (request.getUrl() == null) return false;
        if (TextUtils.isEmpty(request.getUrl().toString())) return false;
        // The fixed home index address is not proxied.
        if (request.getUrl().toString().equalsIgnoreCase("http://api.home.example/home/index.php"))
            return false;
        Map<String, String> requestHeaderMap = request.getRequestHeaders();
        if (requestHeaderMap != null && requestHeaderMap.size() > 0) {
            if (requestHeaderMap.containsKey("Accept") && !TextUtils.isEmpty(requestHeaderMap.get("Accept")) && requestHeaderMap.get("Accept").toLowerCase().contains("text/html")) {
                if (addReferer != 0) {
                    if (!TextUtils.isEmpty(referer)) {
                        if (request.getUrl().toString().startsWith("http://") && referer.startsWith("https://"))
                            return true;
                        iframeUrlReferers.put(request.getUrl().toString(), referer);
                    }
                }
                return true;
            } else if (requestHeaderMap.containsKey("accept") && !TextUtils.isEmpty(requestHeaderMap.get("accept")) && requestHeaderMap.get("accept").toLowerCase().contains("text/html")) {
                if (addReferer != 0) {
                    if (!TextUtils.isEmpty(referer)) {
                        if (request.getUrl().toString().startsWith("http://") && referer.startsWith("https://"))
                            return true;
                        iframeUrlReferers.put(request.getUrl().toString(), referer);
                    }
                }
                return true;
            }
        }
        return false;
    }

    private WebResourceResponse proxyHttp(WebResourceRequest request) throws Exception {
        // Throws before any page has been loaded; the caller catches it and lets WebView fetch the
        // resource itself.
        if (request == null || request.getUrl() == null || TextUtils.isEmpty(request.getUrl().toString()) || currentPageUrl == null)
            throw new Exception("null");
        String url = request.getUrl().toString().trim();
        Response response = null;
        String charset = "UTF-8";
        // proxy true keeps the system proxy setting; redirect false returns a 3xx response as it
        // is, with its headers passed on to WebView.
        OkHttpClient httpClient = getHttpClient(getContext(), null, null, true, false);
        Request.Builder builder = new Request.Builder().url(url);
        String cookie = cookieManager.getCookie(url);
        if (!TextUtils.isEmpty(cookie)) {
            builder.addHeader("Cookie", cookie);
        }
        // A Referer already sent by WebView is kept; the stored iframe referer is added only when
        // the request has none.
        if (request.getRequestHeaders().containsKey("Referer")) {
        } else if (iframeUrlReferers != null && iframeUrlReferers.size() > 0 && iframeUrlReferers.containsKey(url) && !TextUtils.isEmpty(iframeUrlReferers.get(url))) {
            builder.addHeader("Referer", iframeUrlReferers.get(url));
        }
        // All of WebView's headers are then added as well; addHeader keeps earlier values, so a
        // header present in both places is sent twice.
        if (request.getRequestHeaders() != null && request.getRequestHeaders().size() > 0) {
            for (Map.Entry<String, String> entry : request.getRequestHeaders().entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        response = httpClient.newCall(builder.build()).execute();
        // Repeated header names collapse to their last value in this map, which is why Set-Cookie
        // values are collected separately below.
        Map<String, String> responseHeaderMap = new ConcurrentHashMap<>();
        for (int i = 0; i < response.headers().size(); i++) {
            responseHeaderMap.put(response.headers().name(i), response.headers().value(i));
        }
        List<String> cookies = response.headers().values("Set-Cookie");
        if (cookies.size() > 0) {
            responseHeaderMap.put("Set-Cookie", cookies.toString());
            // 这里同步cookie
            ((Activity) getContext()).runOnUiThread(() -> {
                for (String ck : cookies) cookieManager.setCookie(url, ck);
                cookieManager.flush();
            });
        }
        String htmlSource = null;
        // The body is read once into bytes so it can be decoded again if the page declares another
        // charset.
        byte[] bt = response.body().bytes();
        htmlSource = new String(bt, "UTF-8");
        Document document = Jsoup.parse(htmlSource);
        if (document == null) throw new Exception("null");
        // Decoding happens at most twice: first as UTF-8 to read meta tags, then with the declared
        // charset. A page with meta charset=gbk returns GBK, so the bytes are decoded again as GBK
        // and analyzeMeta runs once more on the new document.
        charset = analyzeMeta(url, document);
        if (!charset.equalsIgnoreCase("UTF-8")) {
            htmlSource = new String(bt, charset);
            document = Jsoup.parse(htmlSource);
            charset = analyzeMeta(url, document);
        }
        // With both closing tags present, every "</head>" is replaced twice, leaving the crossFire
        // script, then the inject_Code script, just before it. Otherwise Jsoup appends crossFire
        // to head and inject_Code to body, and the document is serialized again.
        if (htmlSource.contains("</head>") && htmlSource.contains("</body>")) {
            htmlSource = htmlSource.replace("</head>", "<script type=\"text/javascript\">" + crossFire + "</script>\n" + "</head>");
            htmlSource = htmlSource.replace("</head>", "<script type=\"text/javascript\">" + inject_Code + "</script>\n" + "</head>");
        } else {
            if (document.head() == null || document.body() == null) throw new Exception("null");
            document.head().append("<script type=\"text/javascript\">" + crossFire + "</script>");
            document.body().append("<script type=\"text/javascript\">" + inject_Code + "</script>");
            htmlSource = document.html();
        }
        // The server's status code is returned with the fixed reason "OK"; the body is encoded
        // again in the detected charset, or UTF-8 when that is empty.
        return new WebResourceResponse("text/html", TextUtils.isEmpty(charset) ? "UTF-8" : charset, response.code(), "OK", responseHeaderMap, new ByteArrayInputStream(htmlSource.getBytes(TextUtils.isEmpty(charset) ? "UTF-8" : charset)));
    }

    /**
     * Scans every meta tag, and later tags override earlier ones. A charset attribute, or a
     * content value containing "charset", sets the encoding with everything up to the last
     * "charset=" removed, so "text/html; charset=gb2312" yields GB2312 after upper-casing. Other
     * content values are matched against referrer keywords.
     */
    private String analyzeMeta(String url, Document document) {
        Elements metas = document.select("meta");
        String charset = "UTF-8";
        for (Element meta : metas) {
            String metaContent = meta.attr("content");
            if (!TextUtils.isEmpty(meta.attr("charset")))
                charset = meta.attr("charset");
            if (!TextUtils.isEmpty(metaContent)) {
                if (metaContent.contains("charset")) {
                    charset = metaContent.replaceAll("(.*)charset=", "");
                } else {
                    // origin and never set addReferer to 0; default sets 1 for https pages and -1
                    // otherwise; always sets -1. An unknown value leaves addReferer unchanged,
                    // including the value from an earlier page.
                    switch (metaContent) {
                        case "origin":
                            addReferer = 0;
                            break;
                        case "never":
                            addReferer = 0;
                            break;
                        case "default":
                            if (url.startsWith("https://")) {
                                addReferer = 1;
                            } else {
                                addReferer = -1;
                            }
                            break;
                        case "always":
                            addReferer = -1;
                            break;
                    }
                }
            }

        }
        // The page becomes the referer for its iframes only while referers are allowed.
        if (addReferer != 0) referer = url;
        // One hard-coded host fragment forces UTF-8 whatever its meta tags say.
        if (url.contains(".myzyzy.com/")) charset = "UTF-8";
        return charset.toUpperCase();
    }

    public void videoPauseOrPlay() {
        // Calls native_call_pause_or_play in the page; no result callback is passed.
        this.evaluateJavascript("javascript:native_call_pause_or_play();", null);
    }

    public void videoSeek(int currentTime) {
        // The integer is placed straight into the call text, so 90 becomes
        // native_call_change_video_seek(90);.
        this.evaluateJavascript("javascript:native_call_change_video_seek(" + currentTime + ");", null);
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        // Both loadUrl overloads reset the per-page sniffer state after starting the load.
        clearSniffer(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        clearSniffer(url);
    }

    public void setWebPlayer(boolean webPlayer) {
        isWebPlayer = webPlayer;
    }

    @SuppressLint("CheckResult")
    private void clearSniffer(String url) {
        // Clears the results of the previous page before recording the new page address.
        adUrlList = new ArrayList<>();
        videoUrl.clear();
        iframeUrls.clear();
        iframeUrlReferers.clear();
        currentPageUrl = Uri.parse(url);
        // The home index address is reported as empty and kept out of iframeUrls, so it is not
        // proxied; any other page is added so its HTML is refetched and injected.
        if (!url.equalsIgnoreCase("http://api.home.example/home/index.php")) {
            RxBus.get().post("onWebLoadUrl", url);
            iframeUrls.add(url.trim());
        } else {
            RxBus.get().post("onWebLoadUrl", "");
        }
    }

    @SuppressLint("CheckResult")
    private void sniffer(WebResourceRequest request) throws Exception {
        // Only URLs not yet recorded that have a host and a path are checked. Two listed host
        // suffixes and paths ending in page, script, style, image or segment extensions are
        // skipped; what remains counts as video if the path ends in .m3u8 or passes isMedia. For
        // example /hls/index.m3u8 is recorded and /hls/seg1.ts is not.
        String url = request.getUrl().toString();
        if (!videoUrl.containsKey(url) && !TextUtils.isEmpty(request.getUrl().getHost()) && !TextUtils.isEmpty(request.getUrl().getPath())) {
            // 去除明显不是视频播放地址的请求如统计代码
            if (!request.getUrl().getHost().toLowerCase().endsWith(".51.la") && !request.getUrl().getHost().toLowerCase().endsWith(".umeng.com") && !request.getUrl().getPath().toLowerCase().endsWith(".php") && !request.getUrl().getPath().toLowerCase().endsWith(".html")
                    && !request.getUrl().getPath().toLowerCase().endsWith(".gif") && !request.getUrl().getPath().toLowerCase().endsWith(".js") && !request.getUrl().getPath().toLowerCase().endsWith(".css")
                    && !request.getUrl().getPath().toLowerCase().endsWith(".png") && !request.getUrl().getPath().toLowerCase().endsWith(".jpg") && !request.getUrl().getPath().toLowerCase().endsWith(".ts")
                    && !request.getUrl().getPath().toLowerCase().endsWith(".tft")) {
                if (request.getUrl().getPath().toLowerCase().endsWith(".m3u8") || isMedia(request.getUrl().getPath().toLowerCase())) {
                    addVideoUrl(request);
                }
            }
        }
    }

    private void addVideoUrl(WebResourceRequest request) {
        // Copies the request headers a player needs to fetch the video, leaving out Range so the
        // player is not limited to the byte span WebView asked for.
        HashMap<String, String> requestHeaders = new HashMap<>();
        if (request.getRequestHeaders() != null && request.getRequestHeaders().size() > 0) {
            for (Map.Entry<String, String> entry : request.getRequestHeaders().entrySet()) {
                if (TextUtils.equals(entry.getKey(), "Range") || TextUtils.equals(entry.getKey(), "range"))
                    continue;
                requestHeaders.put(entry.getKey(), entry.getValue());
            }
        }
        // Current cookies for the address are stored under "Cookie", replacing a header with that
        // exact key copied from the request.
        String video_cookie = cookieManager.getCookie(request.getUrl().toString());
        if (!TextUtils.isEmpty(video_cookie)) {
            requestHeaders.put("Cookie", video_cookie);
        }
        videoUrl.put(request.getUrl().toString(), requestHeaders);
        // The whole map is posted, so subscribers get every video found on this page so far.
        RxBus.get().post("onSniffer", videoUrl);
    }

    @SuppressLint("JavascriptInterface")
    private void setWebviewSteting() {
        // Taking the CookieManager here makes setup order matter, since every cookie call in this
        // class uses this field.
        cookieManager = CookieManager.getInstance();
        final WebSettings webSettings = getSettings();
        if (webSettings == null) return;
        userAgent = webSettings.getUserAgentString();
        // Media does not start playing without a user gesture.
        webSettings.setMediaPlaybackRequiresUserGesture(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Lets https pages load http subresources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        // With multiple windows off and script window opening disabled, links aimed at new windows
        // load in this view.
        webSettings.setSupportMultipleWindows(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCachePath(getContext().getDir("appcache", Context.MODE_PRIVATE).getPath());
        webSettings.setDatabasePath(getContext().getDir("databases", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationDatabasePath(getContext().getDir("geolocation", Context.MODE_PRIVATE).getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    private boolean isAdUri(Uri uri) {
        // Case-insensitive substring match against adUrlList; an empty list gives false.
        if (uri == null || TextUtils.isEmpty(uri.toString())) return false;
        if (currentPageUrl != null && !TextUtils.isEmpty(currentPageUrl.getHost()) && !TextUtils.isEmpty(uri.getHost())) {
            if (currentPageUrl.getHost().equalsIgnoreCase(uri.getHost())) {
            }
        }
        String adUrl = uri.toString().toLowerCase();
        for (String ad : adUrlList) {
            if (adUrl.toLowerCase().contains(ad)) {
                return true;
            }
        }
        return false;
    }

    private boolean isAdBlock(Uri uri) {
        if (uri == null || TextUtils.isEmpty(uri.toString())) return false;
        // Returns false while the rule list is still loading or is empty.
        if (adBlocks == null || adBlocks.size() == 0) return false;
        for (String ad : adBlocks) {
            // Rules containing "(.*)" are compiled as regular expressions on each call and
            // searched anywhere in the URL; all others are case-sensitive substring tests.
            if (ad.contains("(.*)")) {
                Pattern p = Pattern.compile(ad);
                if (p.matcher(uri.toString()).find()) return true;
            } else if (uri.toString().contains(ad)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void destroy() {
        try {
            // Detaches from the parent first, then stops loading, disables script and clears
            // history and children before the platform destroy; any exception is printed and
            // swallowed.
            ViewParent parent = getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(this);
            }

            stopLoading();
            getSettings().setJavaScriptEnabled(false);
            clearHistory();
            clearView();
            removeAllViews();
            super.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OkHttpClient getHttpClient(Context context, CookieJar cookieJar, Interceptor interceptor, boolean proxy, boolean redirect) {
        // Each call returns a new client built from one shared base, so settings chosen here do
        // not carry over between calls. proxy false bypasses the system proxy, and redirect
        // decides whether OkHttp follows 3xx responses.
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        if (!proxy) {
            builder.proxy(Proxy.NO_PROXY);
        }
        if (cookieJar != null) {
            builder.cookieJar(cookieJar);
        }
        builder.readTimeout(15, TimeUnit.SECONDS);
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        builder.followRedirects(redirect);
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        // With a context, the caching library's two interceptors and the shared disk cache under
        // the app cache directory are attached; without one the client has no cache.
        if (context != null) {
            try {
                builder.addInterceptor(new CacheForceInterceptorNoNet());
                builder.addNetworkInterceptor(new CacheInterceptorOnNet());
            } catch (Exception e) {
                e.printStackTrace();
            }
            final File baseDir = new File(context.getCacheDir(), "httpcache");
            // 200 * 1024 * 1024 = 209,715,200 bytes; the int product fits before it widens to
            // long.
            final long cacheSize = 200 * 1024 * 1024;
            // The cache is static, so it is created by the first call and reused by every
            // instance, whatever context later calls pass.
            synchronized (VideoWebView.class) {
                if (cache == null) cache = new Cache(baseDir, cacheSize);
            }
            return builder.cache(cache).build();
        } else {
            return builder.build();
        }
    }

    public boolean isNetworkConnected(Context context) {
        // True only when a context is given and the active network reports itself available; no
        // active network gives false.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager
                    .getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    public List<String> getAdBlocks(Context context) {
        // Turns Adblock-style filter lines into substrings for isAdBlock. Comments, section
        // headers, exception rules, element-hiding rules and option-only lines are dropped, as are
        // rules with a wildcard, a leading dot or slash, an option or ">>>". Anchors are stripped,
        // so "||adhost^" becomes "adhost/" and is kept.
        List<String> ads = new ArrayList<>();
        try {
            InputStream is = context.getAssets().open("ad/adt-chinalist-easylist");
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line = null;
            while ((line = br.readLine()) != null) {
                if (TextUtils.isEmpty(line))
                    continue;
                String rule = line.trim();
                if (TextUtils.isEmpty(rule))
                    continue;
                if (rule.startsWith("!"))
                    continue;
                if (rule.startsWith("["))
                    continue;
                if (rule.startsWith("@@"))
                    continue;
                if (rule.contains("##"))
                    continue;
                if (rule.contains("#@#"))
                    continue;
                if (rule.contains("#?#"))
                    continue;
                if (rule.startsWith("$"))
                    continue;
                if (rule.startsWith("||"))
                    rule = rule.substring(2);
                if (rule.startsWith("|"))
                    rule = rule.substring(1);
                // A trailing ^ turns every ^ into /; otherwise any ^ is deleted.
                if (rule.endsWith("^"))
                    rule = rule.replace("^", "/");
                if (rule.contains("^"))
                    rule = rule.replace("^", "");
                if (rule.contains("*")) {
                    rule.replace("*", "(.*)");
                    continue;
                } else if (rule.startsWith("."))
                    continue;
                else if (rule.startsWith("/"))
                    continue;
                else if (rule.contains("$"))
                    continue;
                else if (rule.contains(">>>"))
                    continue;
                // Remaining pipes, such as an end anchor, are removed before the rule is stored.
                rule = rule.replace("|", "");
                ads.add(rule);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ads;
    }

    class WebViewSettings {
        @JavascriptInterface
        public void modifyUA(String type) {
            ((WebPluginActivity) getContext()).runOnUiThread(() -> {
                // JavaScript interface calls arrive off the UI thread, so the settings change is
                // posted to it; an empty type restores the default agent.
                getSettings().setUserAgentString(TextUtils.isEmpty(type) ? userAgent : type);
            });
        }
    }

    class SnifferWebInject {
        @JavascriptInterface
        public void addIframeSrc(String src) {
            // Resolves an iframe source reported by script against the current page: "//cdn/x"
            // gets the page scheme prepended, "/p/x" gets scheme and host, and other forms are
            // kept as given. Sources are ignored until a page has been loaded.
            if (TextUtils.isEmpty(src) || currentPageUrl == null) return;
            src = src.trim();
            if (TextUtils.isEmpty(currentPageUrl.getScheme()) || TextUtils.isEmpty(currentPageUrl.getHost())) {
            } else {
                if (src.startsWith("//")) {
                    src = currentPageUrl.getScheme() + ":" + src;
                }
                if (src.startsWith("/")) {
                    src = currentPageUrl.getScheme() + "://" + currentPageUrl.getHost() + src;
                }
            }
            if (!iframeUrls.contains(src)) {
                iframeUrls.add(src);
            }
            // The referer is recorded unless referers are off, none is known yet, or it would send
            // an https referer to an http iframe.
            if (addReferer != 0) {
                if (!TextUtils.isEmpty(referer)) {
                    if (src.startsWith("http://") && referer.startsWith("https://")) return;
                    iframeUrlReferers.put(src, referer);
                }
            }
        }

        @SuppressLint("CheckResult")
        @JavascriptInterface
        public void addVideoSrc(String src) {
            // Empty sources, blob: addresses and the literal "undefined" are ignored, as are
            // sources already recorded. A source seen earlier by shouldInterceptRequest reuses
            // that request's headers through addVideoUrl; otherwise only the cookie is stored
            // before posting.
            if (TextUtils.isEmpty(src)) return;
            if (src.startsWith("blob:") || src.startsWith("BLOB:")) return;
            if (src.equalsIgnoreCase("undefined")) return;
            final String url = src.trim();
            if (videoUrl.containsKey(url)) return;
            if (webResourceRequestMaps.containsKey(url)) {
                addVideoUrl(webResourceRequestMaps.get(url));
            } else {
                HashMap<String, String> requestHeaders = new HashMap<>();
                String video_cookie = cookieManager.getCookie(url);
                if (!TextUtils.isEmpty(video_cookie)) {
                    requestHeaders.put("Cookie", video_cookie);
                }
                videoUrl.put(url, requestHeaders);
                RxBus.get().post("onSniffer", videoUrl);
            }
        }
    }
    /**
     * Suffix test against the listed video extensions after lower-casing and trimming, so a path
     * ending in /v/clip.MP4 matches.
     */
    public synchronized boolean isMedia(String src) {

        String[] extensions = {".rmvb", ".avi", ".mkv", ".flv", ".mp4",
                ".rm", ".vob", ".wmv", ".mov", ".3gp", ".asf", "mpg",
                "mpeg", "mpe"};

        List<String> mediaStr = new ArrayList<>(Arrays.asList(extensions));

        for (int i = 0; i < mediaStr.size(); i++) {
            if (src.toLowerCase().trim().endsWith(mediaStr.get(i))) {
                return true;
            }
        }

        return false;
    }
}
