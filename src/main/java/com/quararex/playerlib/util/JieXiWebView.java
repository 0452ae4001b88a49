/*
 * Resolves a playable video address for one VideoVo using a parser entry. The result is reported
 * through the static listener `mBackListener`. `startParse` chooses the route from the parser
 * type. The "only" and "json" types send an HTTP request through `getJsonResult`. Any other type
 * loads the parser page in an off-screen WebView, where `shouldInterceptRequest` swaps static
 * files for local content via `getMyWebRes` and passes every other request to `newLink`, which
 * decides whether it is a video. Both routes end in `returnFindUrl`, which normalises the address
 * before calling the listener; `releaseWebView` cancels the timer and request and destroys the
 * WebView.
 */
package com.quararex.playerlib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.CookieManager;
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
import com.quararex.playerlib.Params;
import com.quararex.playerlib.PlayerApplication;
import com.quararex.playerlib.model.JxPlayBase;
import com.quararex.playerlib.model.ResDataBean;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.rule.model.analyzeRule.AnalyzeUrl;
import com.quararex.playerlib.rule.net.BaseModelImpl;
import com.quararex.playerlib.rule.net.observer.MyObserver;
import com.quararex.playerlib.rule.utils.NetworkUtils;
import com.quararex.playerlib.rule.utils.RxUtils;
import com.quararex.playerlib.rule.utils.UrlEncoderUtils;
import com.hwangjr.rxbus.RxBus;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

public class JieXiWebView {
    /**
     * Static, so headers parsed by `analyzeHeader` in one instance stay for later instances; keys
     * already present are overwritten by newer values.
     */
    public static HashMap<String, String> headerMap = new HashMap<>();

    /**
     * Static, so each constructor call replaces the listener that every instance's `returnFindUrl`
     * reports to.
     */
    public static JieXiUtils.OnPlayUrlFindListener mBackListener;
    /**
     * Created with no explicit Looper, so it posts to the thread that constructed this object;
     * `releaseWebView` is sent through it from the timer thread.
     */
    private final Handler handler = new Handler();
    private WebView webView;
    private Disposable disposable;
    private final VideoVo videoVo;
    private CookieManager cookieManager;
    /**
     * Last URL accepted by `newLink`; an identical request arriving next is skipped.
     */
    private String mlink;
    private Timer timer;    //设置一个定时器
    private TimerTask timerTask;   //设置一个定时任务


    /**
     * The WebView is created and configured before `startParse` can load anything, and `countNum`
     * is reset so the timeout count starts from zero.
     */
    public JieXiWebView(Context context, VideoVo videoVo, JieXiUtils.OnPlayUrlFindListener listener) {
        if (webView == null) {
            webView = new WebView(context);
        }
        this.videoVo = videoVo;
        mBackListener = listener;
        countNum = 0;
        initSetting();
    }

    /**
     * Each step is wrapped in one try block, so a failure (for example destroying an already
     * destroyed WebView) is logged instead of reaching the caller.
     */
    public void releaseWebView() {
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }

            // Cancels a pending `getJsonResult` request so its callbacks no longer report a URL
            // after teardown.
            if (disposable != null) {
                disposable.dispose();
            }

            webView.stopLoading();
            webView.destroy();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void startParse(ResDataBean parser) {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs once per tick; when `countNum` reaches 8, the timer is cancelled and
                // teardown is posted to `handler` so the WebView is destroyed on the thread that
                // created it.
                if (countNum >= 8) {    //超时自动停止
                    timer.cancel();
                    timerTask.cancel();
                    handler.post(JieXiWebView.this::releaseWebView);
                } else {
                    countNum++;
                }
            }
        };
        try {
            // "only" means the response body is itself the play address, which is why
            // `getJsonResult` is called with true.
            if (parser.getParserType().contains("only")) {  //只取第一个参数的播放地址
                String mUrl = parser.getUrl();
                String paramUrl = videoVo.getPlayUrl().substring(videoVo.getPlayUrl().indexOf("=http") + 1);
                if (mUrl.contains("yun.nxflv.com")) {

                    // For this host the "@@@@" placeholder in the parser URL is replaced by the
                    // URL-encoded result of `CodeUtil.enc1` over the episode address, and the
                    // plain address is still appended afterwards.
                    mUrl = mUrl.replace("@@@@", URLEncoder.encode(CodeUtil.enc1(GlobalConstants.nxflvenc, paramUrl), "UTF-8"));
                }
                if (UrlEncoderUtils.hasUrlEncoded(paramUrl))//自带编码的url不用再次编码
                    mUrl += paramUrl;
                else
                    mUrl += URLEncoder.encode(paramUrl, "UTF-8");
                getJsonResult(new AnalyzeUrl(mUrl), true);
            } else if (parser.getParserType().contains("json")) { //返回json调用

                String mUrl = parser.getUrl();
                String paramUrl = videoVo.getPlayUrl().substring(videoVo.getPlayUrl().indexOf("=http") + 1);
                if (mUrl.contains("yun.nxflv.com")) {

                    mUrl = mUrl.replace("@@@@", URLEncoder.encode(CodeUtil.enc1(GlobalConstants.nxflvenc, paramUrl), "UTF-8"));
                }
                if (UrlEncoderUtils.hasUrlEncoded(paramUrl))//自带编码的url不用再次编码
                    mUrl += paramUrl;
                else
                    mUrl += URLEncoder.encode(paramUrl, "UTF-8");
                getJsonResult(new AnalyzeUrl(mUrl), false);
            } else {
                // The WebView route first strips an inline header block from the parser URL into
                // `headerMap`, then sends those headers with the page load.
                String mUrl = analyzeHeader(parser.getUrl());
                String paramUrl = videoVo.getPlayUrl().substring(videoVo.getPlayUrl().indexOf("=http") + 1);
                if (UrlEncoderUtils.hasUrlEncoded(paramUrl))//自带编码的url不用再次编码
                    mUrl += paramUrl;
                else
                    mUrl += URLEncoder.encode(paramUrl, "UTF-8");
                webView.loadUrl(mUrl, headerMap);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * If `NetworkUtils.headerPattern` matches, the whole match is removed from the URL. The match
     * minus its first 8 characters is read as a JSON string map and merged into the static
     * `headerMap`. Invalid JSON is ignored, but the match is still removed. With no match the URL
     * is returned unchanged.
     */
    private String analyzeHeader(String mUrl) {
        Matcher matcher = NetworkUtils.headerPattern.matcher(mUrl);
        if (matcher.find()) {
            String header = matcher.group(0);
            mUrl = mUrl.replace(header, "");
            String jsonStr = header.substring(8);
            try {
                Map<String, String> map = new Gson().fromJson(jsonStr, Params.MAP_STRING);
                headerMap.putAll(map);
            } catch (Exception ignored) {
            }
        }
        return mUrl;
    }

    /**
     * Configures cookies (including third-party ones on API 21+), JavaScript, DOM storage and no
     * caching. Images are not loaded automatically, because only the requests the page makes
     * matter.
     */
    private void initSetting() {
        webView.setClickable(true);
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }


        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setMediaPlaybackRequiresUserGesture(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setLoadWithOverviewMode(true);

        // Read at construction, so the user agent comes from whatever an earlier `analyzeHeader`
        // call stored; this instance's own header block is parsed later in `startParse`.
        webSettings.setUserAgentString(headerMap.get("User-Agent"));
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Every navigation is loaded in this same WebView, so redirects keep passing through
            // `shouldInterceptRequest`.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String newUrl) {
                webView.loadUrl(newUrl);
                return true;
            }


            // Called on a WebView worker thread, not the UI thread, which lets `newLink` perform
            // its blocking content check here.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                WebResourceResponse webResourceResponse = getMyWebRes(url);
                // Substituted resources are returned directly and never reach `newLink`.
                if (webResourceResponse != null) {
                    return webResourceResponse;
                }

                newLink(url, request);

                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedError(WebView view,
                                        int errorCode,
                                        String description,
                                        String failingUrl) {
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Chooses a local response by extension: css gets "js/a.css", and image or font extensions get
     * "js/a.png". A URL containing "play.v3.js" gets the bundled asset "js/bd4js.js". Anything
     * else returns null and loads normally.
     */
    private WebResourceResponse getMyWebRes(String url) {
        String file_ext = ParserTool.getFileExt(url);
        if (file_ext == null) {
            return null;
        }
        if (file_ext.equals("css")) {
            return getWebResourceResponse("js/a.css");
        }
        if (file_ext.equals("gif") || file_ext.equals("ico") || file_ext.equals("jpg") || file_ext.equals("png") || file_ext.equals("woff") || file_ext.equals("woff2")) {
            return getWebResourceResponse("js/a.png");
        }
        if (url.contains("play.v3.js")) {           //替换为本地的bd4js脚本
            return getWebResourceResponse("js/bd4js.js");
        }
        return null;
    }

    /**
     * Only paths containing ".js" are opened from assets. "js/a.css" and "js/a.png" do not contain
     * ".js", so they go to `ParserTool.strToInputStream` instead. An IOException returns null,
     * which makes the request load from the network.
     */
    private WebResourceResponse getWebResourceResponse(String url) {
        try {
            InputStream inputStream;
            if (url.contains(".js")) {
                inputStream = PlayerApplication.getAppContext().getResources().getAssets().open(url);
            } else {
                inputStream = ParserTool.strToInputStream(url);
            }
            return new WebResourceResponse("*", "UTF-8", inputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    int countNum;

    /**
     * Every intercepted URL is first posted on the "vod_event_console_log" bus event, even ones
     * filtered out afterwards.
     */
    private void newLink(String url, WebResourceRequest request) {
        RxBus.get().post("vod_event_console_log", url);
        if (url.length() < 5) {
            return;
        }
        if (url.equals(mlink)) {          //防止重复
            return;
        }
        if (StringUtils.huan(url, videoVo.getExclude())) {     //排除项
            return;
        }
        if (StringUtils.huan(url, GlobalConstants.Jxpai)) {     //排除关键解析
            return;
        }
        // `mlink` is set before the video test, so a URL that fails the test is also skipped if it
        // repeats immediately.
        if (mBackListener != null) {
            mlink = url;
            Map<String, String> mheader = new HashMap<>();
            if (videoVo.getHeaderMap() != null)
                mheader.putAll(videoVo.getHeaderMap());
            String requestCookie;
            // Request headers override the video's own headers. Both spellings of Range are
            // removed so the reported address is not tied to the byte range of the sniffed
            // request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request.getRequestHeaders() != null) {
                mheader.putAll(request.getRequestHeaders());
                mheader.remove("Range");
                mheader.remove("range");
            }
            // The WebView cookie store is used rather than the request headers, and it overrides
            // any Cookie copied above.
            requestCookie = cookieManager.getCookie(url);
            if (!TextUtils.isEmpty(requestCookie)) {
                mheader.put("Cookie", requestCookie);
            }
            if (url.contains("mgtv.com")) {
                mheader.put("Referer", "https://pcvideoaliyun.titan.mgtv.com");
            }
            if (url.contains("jx.126c.cn")) {
                url = url.replace("//jx.126c.cn", "");
            }
            // A URL with an extension is reported only if `ParserTool.isVideoHz` accepts it. A URL
            // without one is reported if it matches the video's discern list. Otherwise its
            // content is fetched and accepted when it contains "video" or "mpegurl",
            // case-insensitively.
            try {
                String file_ext = ParserTool.getFileExt(url);
                if (!TextUtils.isEmpty(file_ext)) {
                    if (ParserTool.isVideoHz(file_ext))
                        returnFindUrl(url, mheader);
                } else {
                    if (StringUtils.huan(url, videoVo.getDiscern()))    //特征直接加载
                        returnFindUrl(url, mheader);
                    else {
                        String content = Util.getContent(url, request, videoVo.getHeaderMap() == null ? null : videoVo.getHeaderMap().get("User-Agent"), requestCookie);
                        if (content.toLowerCase().contains("video") || content.toLowerCase().contains("mpegurl"))
                            returnFindUrl(url, mheader);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The `isOnlyUrl` argument selects between treating the body as the address and parsing it as
     * `JxPlayBase`. Failures in `onError` are dropped, so the timer's teardown is the only outcome
     * when nothing is found.
     */
    private void getJsonResult(AnalyzeUrl analyzeUrl, boolean isOnlyUrl) {

        BaseModelImpl.getInstance().getResponseO(analyzeUrl, 8L).compose(RxUtils::toSimpleSingle)
                .subscribe(new MyObserver<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so `releaseWebView` can dispose the request.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        String json = response.body();

                        if (!StringUtils.isEmpty(json)) {
                            if (isOnlyUrl) {
                                if (mBackListener != null && !StringUtils.huan(json, GlobalConstants.Jxpai)) {
                                    // Headers are null on this path, so the listener receives no
                                    // Referer.
                                    returnFindUrl(json, null);
                                }
                            } else {

                                if (StringUtils.isJsonType(json)) {
                                    JxPlayBase jxPlayBase = new Gson().fromJson(json, JxPlayBase.class);
                                    if (jxPlayBase != null) {
                                        // Either field equal to 200 counts as success.
                                        if (jxPlayBase.getCode() == 200 || jxPlayBase.getCkflv() == 200) {
                                            String vUrl = jxPlayBase.getUrl();

                                            // `replace` removes every "AINX" in the string, not
                                            // just the leading one.
                                            if (!StringUtils.isEmpty(vUrl) && vUrl.startsWith("AINX")) {
                                                vUrl = vUrl.replace("AINX", "");
                                            }
                                            // For this host the returned address is decoded with
                                            // `CodeUtil.dec` before further checks.
                                            if (analyzeUrl.getUrl().contains("yun.nxflv.com")) {
                                                vUrl = CodeUtil.dec(GlobalConstants.nxflvdec, vUrl);
                                            }
                                            if (!StringUtils.isEmpty(vUrl)) {
                                                Pattern urlPattern = Pattern
                                                        .compile("(?<=url=).*");
                                                Matcher m = urlPattern.matcher(vUrl);
                                                if (m.find()) {
                                                    vUrl = m.group(0);
                                                }
                                            }
                                            if (!StringUtils.isEmpty(vUrl) && !StringUtils.huan(vUrl, GlobalConstants.Jxpai)) {
                                                Map<String, String> headMap = new HashMap<>();

                                                // The response's domain is sent as the Referer for
                                                // playback.
                                                if (!StringUtils.isEmpty(jxPlayBase.getDomain())) {
                                                    headMap.put("Referer", jxPlayBase.getDomain());
                                                }

                                                returnFindUrl(vUrl, headMap);
                                            }
                                        }
                                    }
                                }
                            }


                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                });


    }

    private void returnFindUrl(String url, Map<String, String> headMap) {
        if (isBase64(url)) {
            url = StringUtils.base64Decode(url);
        }
        if (!url.startsWith("http")) {
            url = "http:" + url;
        }
        if (UrlEncoderUtils.hasUrlEncoded(url)) {
            url = getURLDecoderString(url);
        }
        if (mBackListener != null)
            mBackListener.onFindUrl(url, headMap);
    }

    /**
     * Only strings made of letters, digits, '+' and '/' in groups of four, with optional '='
     * padding at the end, match. A normal URL contains ':' and '.', so it never matches, but a
     * plain word such as "abcd" does.
     */
    private boolean isBase64(String str) {
        String base64Pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";
        return Pattern.matches(base64Pattern, str);
    }

    /**
     * Returns "" for null input and also when UTF-8 decoding throws.
     */
    private String getURLDecoderString(String str) {
        String result = "";
        if (null == str) {
            return "";
        }
        try {
            result = URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }


}
