/*
 * Runs search and detail lookups against one video site's JSON API and turns its encrypted replies
 * into the player's video models. searchBook posts a keyword and page, decrypts the reply with
 * decryptDesede, and maps each result to a CommonVideoVo whose note URL points at the detail
 * endpoint. getBookInfo then posts that item's id to that URL and fills the same object with
 * details and one group of episodes. Both calls share the site root in tag, the display name in
 * name and the request headers in headerMap. While a VPN is detected and GlobalConstants.iszhua is
 * set, both emit an empty result without sending a request.
 */
package com.quararex.playerlib.rule.model.content;

import android.util.Base64;

import app.quararex.com.common.GlobalConstants;
import app.quararex.com.common.StringUtils;
import app.quararex.com.common.room.data.RuleSourceInfo;

import com.google.gson.Gson;
import com.quararex.playerlib.PlayerApplication;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.rule.bean.XiaoCaoInfo;
import com.quararex.playerlib.rule.bean.XiaoCaoSo;
import com.quararex.playerlib.rule.model.analyzeRule.AnalyzeHeaders;
import com.quararex.playerlib.rule.model.impl.IHttpPostApi;
import com.quararex.playerlib.rule.model.impl.IStationModel;
import com.quararex.playerlib.rule.net.BaseModelImpl;
import com.quararex.playerlib.rule.utils.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import retrofit2.Response;

public class XiaoCao
extends BaseModelImpl
implements IStationModel {
    /**
     * Site root given at construction; request URLs and the tag URL of every built item are formed
     * from it.
     */
    public String tag;
    /**
     * Stays null when no source info is given; otherwise it holds the default headers with the
     * source's own headers added over them.
     */
    private Map<String, String> headerMap;
    private RuleSourceInfo SourceBean;
    private String name;

    /**
     * The display name is chosen in priority order: the source name when a source is given, else
     * the URL host, else the raw tagUrl.
     */
    private XiaoCao(String tagUrl, RuleSourceInfo bean) {
        tag = tagUrl;
        try {
            // The host of a well-formed URL is the fallback name; a string that does not parse as
            // a URL is used whole.
            URL url = new URL(tagUrl);
            name = url.getHost();
        } catch (MalformedURLException ignored) {
            name = tagUrl;
        }
        SourceBean = bean;
        if (SourceBean != null) {
            name = SourceBean.getSourceName();
            headerMap = PlayerApplication.getXCHeaders();
            // Source headers are added after the defaults, so a source entry replaces a default
            // with the same key.
            headerMap.putAll(AnalyzeHeaders.getMap(SourceBean));
        }
    }

    public static XiaoCao getInstance(String tagUrl, RuleSourceInfo bean) {
        return new XiaoCao(tagUrl, bean);
    }

    /**
     * Reverses the site's reply encoding: Base64 text is decoded, then Triple DES in CBC mode with
     * PKCS5 padding is applied, using the key from GlobalConstants and a fixed IV.
     */
    public static String decryptDesede(String text) {
        String decrypted = text;
        try {
            // 创建秘钥工厂
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
            // key规则
            DESedeKeySpec desKeySpec = new DESedeKeySpec(GlobalConstants.caokey.getBytes());
            // 生成SecretKey
            SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
            // 创建算法cipher
            Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
            // 初始化cipher、指定为解码模式
            IvParameterSpec iv = new IvParameterSpec("01234567".getBytes());
            // CBC needs the 8-byte IV given here; a different IV would garble only the first
            // decrypted block.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
            // 执行解密
            byte[] result = cipher.doFinal(Base64.decode(text, Base64.NO_WRAP));
            decrypted = new String(result, "UTF-8");
        } catch (Exception e) {
            // Any failure, such as bad Base64, bad padding or a short key, is only printed, so the
            // input text comes back unchanged and Gson then parses the raw body.
            e.printStackTrace();
        }
        return decrypted;
    }

    @Override
    public Observable<List<CommonVideoVo>> findBook(String pageUrl, int page) {
        return null;
    }

    @Override
    public Observable<List<CommonVideoVo>> searchBook(String key, int page) {
        // Search is a form POST to a fixed path under the site root.
        String url = tag + "/api/search/result";
        HashMap<String, String> postMap= new HashMap<>();
        // pn carries the page number as given and kw the search text.
        postMap.put("pn", String.valueOf(page));
        postMap.put("kw", key);
        // Only when both conditions hold is the request skipped and an empty list emitted at once.
        if (NetworkUtils.isVpnUsed() && GlobalConstants.iszhua) {
            return Observable.create(e -> {
                e.onNext(new ArrayList<>());
                e.onComplete();
            });
        }
        // The client is built for the site root with the 15L value; the body arrives as a String
        // so it can be decrypted before JSON parsing.
        return BaseModelImpl.getInstance()
            .getRetrofitString(tag, 15L)
            .create(IHttpPostApi.class)
            .postMap(url, postMap, headerMap)
            .flatMap(this::analyzeSearchBook);
    }

    /**
     * Wraps one search reply into an Observable that emits the parsed list once or fails.
     */
    private Observable<List<CommonVideoVo>> analyzeSearchBook(final Response<String> response) {
        return Observable.create(new ObservableOnSubscribe<List<CommonVideoVo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CommonVideoVo>> e) throws Exception {
                List<CommonVideoVo> searchBeanList = new ArrayList<>();
                Debug debug = new Debug();
                String allUrl = NetworkUtils.getUrl(response);
                String html = response.body();
                // An empty body is an error carrying the request URL; a body that parses to
                // nothing is not an error and yields an empty list.
                if (StringUtils.isEmpty(html)) {
                    e.onError(new Throwable("搜索列表空" + allUrl));
                } else {
                    debug.printLog(tag, "┌成功获取搜索结果");
                    debug.printLog(tag, "└" + allUrl);
                    debug.printLog(tag, "┌解析搜索列表");
                    html = decryptDesede(html);
                    Gson gson = new Gson();
                    XiaoCaoSo bean;
                    // A null bean or a null result array skips the loop, so the list emitted below
                    // stays empty.
                    if ((bean = gson.fromJson(html, XiaoCaoSo.class)) != null && bean.getResult() != null) {
                        for (XiaoCaoSo.ResultBean beanbook : bean.getResult()) {
                            CommonVideoVo info = new CommonVideoVo();
                            info.setTagurl(tag);
                            // Each item takes its sort weight from the source info.
                            info.weight = SourceBean.getWeight();
                            info.setOriginTag(name);
                            info.setMovName(beanbook.getVod_name());
                            // The numeric id is stored as text; getBookInfo sends it back as
                            // vod_id.
                            info.setMovId(String.valueOf(beanbook.getId()));
                            info.setMovPoster(beanbook.getVod_pic());
                            info.setMovYear(beanbook.getVod_year());
                            info.setMovDirector(beanbook.getVod_director());
                            info.setMovActor(beanbook.getVod_actor());
                            info.setMovArea(beanbook.getVod_area());
                            // The note URL is the detail endpoint that getBookInfo posts to.
                            info.setNoteUrl(tag + "/api/vod/info");
                            searchBeanList.add(info);
                        }
                    }

                    debug.printLog(tag, "└找到 " + searchBeanList.size() + " 个匹配的结果");
                    // 仅在有结果时打印第一条的详细信息
                    if (!searchBeanList.isEmpty()) {
                        CommonVideoVo info = searchBeanList.get(0);
                        debug.printLog(tag,1,"┌获取名称");
                        String name = info.getMovName();
                        debug.printLog(tag,1,"└" + name);
                        if (!StringUtils.isEmpty(name)) {
                            debug.printLog(tag, "┌获取导演");
                            debug.printLog(tag, "└" + info.getMovDirector());
                            debug.printLog(tag, "┌获取演员");
                            debug.printLog(tag, 111,"└" + info.getMovActor());
                            debug.printLog(tag, "┌获取地区");
                            debug.printLog(tag, 111,"└" + info.getMovArea());
                            debug.printLog(tag, "┌获取年代");
                            debug.printLog(tag, 111,"└" + info.getMovYear());
                            debug.printLog(tag, "┌获取状态");
                            debug.printLog(tag, "└" + info.getMovRemark());
                            debug.printLog(tag, "┌获取简介");
                            debug.printLog(tag, 1,"└" + info.getMovDesc(),true,true);
                            debug.printLog(tag, "┌获取封面");
                            debug.printLog(tag, "└" + info.getMovPoster());
                            debug.printLog(tag, "┌获取网址");
                            debug.printLog(tag, "└" + info.getNoteUrl());
                        }
                    }
                    debug.printLog(tag,"≡列表解析结束");
                    // The whole list is emitted in one onNext, followed by completion.
                    e.onNext(searchBeanList);
                    e.onComplete();
                }
            }
        });
    }

    @Override
    public Observable<VideoVo> getPlayUrl(VideoVo videoVo) {
        return null;
    }

    //POST参数：vod_id
    @Override
    public Observable<CommonVideoVo> getBookInfo(CommonVideoVo bookInfo) {
        // The URL comes from the note URL that analyzeSearchBook set, so this expects an item
        // built by the search step.
        String url = bookInfo.getNoteUrl();
        HashMap<String, String> postMap= new HashMap<>();
        postMap.put("vod_id", bookInfo.getMovId());

        // Same bypass as in searchBook, here emitting a blank CommonVideoVo instead of the given
        // one.
        if (NetworkUtils.isVpnUsed() && GlobalConstants.iszhua) {
            return Observable.create(e -> {
                e.onNext(new CommonVideoVo());
                e.onComplete();
            });
        }
        return BaseModelImpl.getInstance()
            .getRetrofitString(tag, 15L)
            .create(IHttpPostApi.class)
            .postMap(url, postMap, headerMap)
            .flatMap(response -> {
                return this.analyzeBookInfo(
                    response, bookInfo
                );
            });
    }

    /**
     * Decrypts the detail reply and writes its fields and episodes into the given bookInfo, then
     * emits that same object.
     */
    private Observable<CommonVideoVo> analyzeBookInfo(final Response<String> response,
                                                      final CommonVideoVo bookInfo) {
        return Observable.create(new ObservableOnSubscribe<CommonVideoVo>() {
            @Override
            public void subscribe(ObservableEmitter<CommonVideoVo> e) {
                Debug debug = new Debug();
                String allUrl = NetworkUtils.getUrl(response);
                String html = response.body();
                if (StringUtils.isEmpty(html)) {
                    e.onError(new Throwable("获取详情页出错" + allUrl));
                } else {
                    debug.printLog(tag, "┌成功获取详情页");
                    debug.printLog(tag, "└" + allUrl);

                    html = decryptDesede(html);
                    Gson gson = new Gson();
                    // The decrypted text is parsed straight into XiaoCaoInfo; the result object
                    // may be absent.
                    XiaoCaoInfo bean = gson.fromJson(html, XiaoCaoInfo.class);
                    XiaoCaoInfo.ResultBean info = bean.getResult();

                    // Fields and episodes are set only when a result with a collection exists;
                    // otherwise bookInfo keeps what the search step gave it.
                    if (info != null && info.getVod_collection() != null) {
                        ArrayList<ArrayList<VideoVo>> movList = new ArrayList<>();
                        ArrayList<VideoVo> episodes = new ArrayList<>();
                        // Every collection entry becomes one episode in a single list, so the item
                        // ends up with exactly one group.
                        for (XiaoCaoInfo.ResultBean.VodCollectionBean beanbook : info.getVod_collection()) {
                            VideoVo video = new VideoVo();
                            // Each episode gets the fixed tag "zhi" and parse type 1, and its play
                            // URL is the entry's vod_url as given.
                            video.setTag("zhi");
                            video.setTagurl(tag);
                            video.setParseType(1);
                            video.setTitle(beanbook.getTitle());
                            video.setPlayUrl(beanbook.getVod_url());
                            episodes.add(video);
                        }

                        // Setters change the caller's object in place; the same instance is
                        // emitted below.
                        bookInfo.setTagurl(tag);
                        bookInfo.setOriginTag(name);
                        bookInfo.setMovYear(info.getVod_year());
                        bookInfo.setMovActor(info.getVod_actor());
                        bookInfo.setMovArea(info.getVod_area());
                        bookInfo.setMovDirector(info.getVod_director());
                        bookInfo.setMovDesc(info.getVod_blurb());
                        // The one episode list is wrapped as the only group, which is why the
                        // logging below reads group 0.
                        movList.add(episodes);
                        bookInfo.setGroupVideos(movList);
                    }

                    debug.printLog(tag, "┌获取导演");
                    debug.printLog(tag, "└" + bookInfo.getMovDirector());
                    debug.printLog(tag, "┌获取演员");
                    debug.printLog(tag, 111,"└" + bookInfo.getMovActor());
                    debug.printLog(tag, "┌获取地区");
                    debug.printLog(tag, 111,"└" + bookInfo.getMovArea());
                    debug.printLog(tag, "┌获取年代");
                    debug.printLog(tag, 111,"└" + bookInfo.getMovYear());
                    debug.printLog(tag, "┌获取状态");
                    debug.printLog(tag, "└" + bookInfo.getMovRemark());
                    debug.printLog(tag, "┌获取简介");
                    debug.printLog(tag, 1,"└" + bookInfo.getMovDesc(),true,true);
                    // A line without episodes is kept and not logged; a reply without a result stays an error here.
                    if (!bookInfo.getGroupVideos().get(0).isEmpty()) {
                        debug.printLog(tag, "┌获取视频名称");
                        debug.printLog(tag, "└" + bookInfo.getGroupVideos().get(0).get(0).getTitle());
                        debug.printLog(tag, "┌获取视频地址");
                        debug.printLog(tag, "└" + bookInfo.getGroupVideos().get(0).get(0).getPlayUrl());
                    }

                    debug.printLog(tag, "≡详情页解析完成");
                    // Emits the filled object once, then completes.
                    e.onNext(bookInfo);
                    e.onComplete();
                }
            }
        });
    }

}
