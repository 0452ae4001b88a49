/*
 * Searches a remote video service and loads one title's episodes by posting AES-encrypted JSON to
 * two endpoints on port 8081 of the base address held in tag. searchBook builds the encrypted
 * request with a fresh random device id and the page number, posts it with fixed headers, and
 * hands the reply to analyzeSearchBook, which decrypts it into CommonVideoVo entries whose note
 * URL points at the detail endpoint. getBookInfo then posts an entry's id to that note URL, and
 * analyzeBookInfo decrypts the reply and fills the same entry with details and one group of
 * episodes. The instance's tag, name and weight are stamped on the entries it builds or fills;
 * findBook and getPlayUrl return null.
 */
package com.quararex.playerlib.rule.model.content;

import app.quararex.com.common.GlobalConstants;
import app.quararex.com.common.StringUtils;
import app.quararex.com.common.room.data.RuleSourceInfo;

import com.google.gson.Gson;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.rule.bean.UwDetailInfo;
import com.quararex.playerlib.rule.bean.UwSearchInfo;
import com.quararex.playerlib.rule.model.impl.IHttpPostApi;
import com.quararex.playerlib.rule.model.impl.IStationModel;
import com.quararex.playerlib.rule.net.BaseModelImpl;
import com.quararex.playerlib.rule.utils.AesEncryptionUtils;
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
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class Uw extends BaseModelImpl implements IStationModel {
    /**
     * Base address of the service, also the key passed to every debug log call and the prefix of
     * both endpoints, so it is expected to carry no port and no trailing path.
     */
    public String tag;
    /**
     * Display name stamped as origin tag: the source name when a RuleSourceInfo is given,
     * otherwise the host parsed from tag, otherwise tag itself.
     */
    private String name;
    /**
     * Copied from the RuleSourceInfo; stays 0 when none is given.
     */
    private int weight;

    /**
     * The source name overrides the parsed host whenever sourceBean is non-null, even if tag
     * parsed fine.
     */
    private Uw(String tag, RuleSourceInfo sourceBean) {
        this.tag = tag;
        try {
            URL realUrl = new URL(tag);
            name = realUrl.getHost();
        } catch (MalformedURLException ignored) {
            name = tag;
        }
        if (sourceBean != null) {
            weight = sourceBean.getWeight();
            name = sourceBean.getSourceName();
        }
    }
    /**
     * Draws 16 characters, each uniformly from the 16 hex digits, so every call yields a new
     * lowercase hex id; a new Random is created per call.
     */
    private String getdid() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            int number = random.nextInt(16);
            sb.append("abcdef0123456789".charAt(number));
        }
        return sb.toString();
    }
    /**
     * Each call builds a new instance; nothing is cached or shared between calls.
     */
    public static Uw getInstance(String tag, RuleSourceInfo sourceBean) {
        return new Uw(tag, sourceBean);
    }

    /**
     * Returns a new map on each call, used for both POST requests; Accept-Encoding identity asks
     * the server not to compress the body.
     */
    public static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("channel", "");
        headers.put("token", "YOUR_API_TOKEN");
        headers.put("beta", "0");
        headers.put("Accept-Encoding", "identity");
        return headers;
    }

    /**
     * Markers in the inner template are replaced in order: DID by a random id, the page into
     * currentPage, then the escaped query into content, so text typed by the user is never itself
     * substituted; for page 2 the field reads "currentPage":"2". The result is encrypted and
     * becomes the data string of the outer JSON.
     */
    @Override
    public Observable<List<CommonVideoVo>> searchBook(String content, int page) {
        // escape the search text so it stays inside its JSON string
        String safeContent = content.replace("\\", "\\\\").replace("\"", "\\\"");
        // The outer template's marker is replaced only after the inner string is fully built and
        // encrypted, so the two identical markers never interfere.
        String data = "{\"data\":\"&&&&\"}".replace("&&&&",AesEncryptionUtils.Enc("{\"_app_version\":\"1.1.0\",\"_device_type\":\"HUAWEI MLA-AL10\",\"_device_id\":\"DID\",\"_device_version\":\"7.0\",\"currentPage\":\"&&&&\",\"_sdk_version\":\"24\",\"_phone_type\":\"ANDROID\",\"content\":\"@@@@\"}"
                .replace("DID", getdid()).replace("&&&&", String.valueOf(page)).replace("@@@@", safeContent)));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        // When both checks hold, no request is sent and a single empty list is emitted; the body
        // built above is discarded.
        if (NetworkUtils.isVpnUsed() && GlobalConstants.iszhua) {
            return Observable.create(emitter -> {
                emitter.onNext(new ArrayList<>());
                emitter.onComplete();
            });
        }
        // The reply goes through flatMap into analyzeSearchBook, so its errors surface to the
        // subscriber of this Observable.
        return BaseModelImpl.getInstance().getRetrofitString(tag, 15L)
                .create(IHttpPostApi.class)
                .postJson(tag + ":8081/api/video/searchVideoInfo", body, getHeaders())
                .flatMap(response -> analyzeSearchBook(response));
    }

    /**
     * A null or empty body becomes an error carrying the request URL; otherwise the body is
     * decrypted, parsed with Gson and mapped, and a parse result with no data gives an empty list
     * rather than an error.
     */
    private Observable<List<CommonVideoVo>> analyzeSearchBook(final Response<String> response) {
        return Observable.create(new ObservableOnSubscribe<List<CommonVideoVo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CommonVideoVo>> emitter) throws Exception {
                Debug debug = new Debug();
                String url = NetworkUtils.getUrl(response);
                String strResponse = response.body();
                if (StringUtils.isEmpty(strResponse)) {
                    emitter.onError(new Throwable("搜索列表空" + url));
                } else {
                    debug.printLog(tag, "┌成功获取搜索结果");
                    debug.printLog(tag, "└" + url);
                    debug.printLog(tag, "┌解析搜索列表");

                    List<CommonVideoVo> vodBeanList = new ArrayList<>();
                    UwSearchInfo searchInfo = new Gson().fromJson(AesEncryptionUtils.Dec(strResponse), UwSearchInfo.class);
                    if (searchInfo!=null){
                        if (searchInfo.getData() != null) {
                            // Every entry gets the fixed detail endpoint as note URL, which
                            // getBookInfo later posts to, and the numeric id is turned into text
                            // with String.valueOf.
                            for (UwSearchInfo.DataBean.ListBean bookSearch : searchInfo.getData().getList()) {
                                CommonVideoVo vodBean = new CommonVideoVo();
                                vodBean.setTagurl(tag);
                                vodBean.weight = weight;
                                vodBean.setOriginTag(name);
                                vodBean.setMovName(bookSearch.getVi_title());
                                vodBean.setMovId(String.valueOf(bookSearch.getVi_id()));
                                vodBean.setMovPoster(bookSearch.getVi_coverUrl());
                                vodBean.setMovDesc(bookSearch.getVi_intro());
                                vodBean.setNoteUrl(tag + ":8081/api/video/getOne");
                                vodBeanList.add(vodBean);
                            }
                        }
                    }
                    // Only the first entry is logged in detail; director, actor, area, year and
                    // status are not set by the search mapping, so their log lines show what
                    // CommonVideoVo holds by default.
                    debug.printLog(tag, "└找到 " + vodBeanList.size() + " 个匹配的结果");
                    if (!vodBeanList.isEmpty()) {
                        CommonVideoVo vodBean = vodBeanList.get(0);
                        debug.printLog(tag, 1,"┌获取名称");
                        // This local shadows the name field; the entries above were already
                        // stamped with the field's value.
                        String name = vodBean.getMovName();
                        debug.printLog(tag,1, "└" + name);
                        if (!StringUtils.isEmpty(name)) {
                            debug.printLog(tag, "┌获取导演");
                            debug.printLog(tag, "└" + vodBean.getMovDirector());
                            debug.printLog(tag, "┌获取演员");
                            debug.printLog(tag,111, "└" + vodBean.getMovActor());
                            debug.printLog(tag, "┌获取地区");
                            debug.printLog(tag,111, "└" + vodBean.getMovArea());
                            debug.printLog(tag, "┌获取年代");
                            debug.printLog(tag,111, "└" + vodBean.getMovYear());
                            debug.printLog(tag, "┌获取状态");
                            debug.printLog(tag, "└" + vodBean.getMovRemark());
                            debug.printLog(tag, "┌获取简介");
                            debug.printLog(tag,1, "└" + vodBean.getMovDesc(), true,true);
                            debug.printLog(tag, "┌获取封面");
                            debug.printLog(tag, "└" + vodBean.getMovPoster());
                            debug.printLog(tag, "┌获取网址");
                            debug.printLog(tag, "└" + vodBean.getNoteUrl());
                        }
                    }
                    debug.printLog(tag, "≡列表解析结束");
                    // Exactly one list is emitted, possibly empty, then the stream completes.
                    emitter.onNext(vodBeanList);
                    emitter.onComplete();
                }
            }
        });
    }
    /**
     * The movie id from the search entry fills vi_id and a new random device id fills DID, then
     * the encrypted payload is posted to the entry's note URL.
     */
    @Override
    public Observable<CommonVideoVo> getBookInfo(CommonVideoVo vodBean) {
        String data = "{\"data\":\"&&&&\"}".replace("&&&&",AesEncryptionUtils.Enc("{\"_app_version\":\"1.1.0\",\"_device_type\":\"HUAWEI MLA-AL10\",\"_device_id\":\"DID\",\"_device_version\":\"7.0\",\"vi_id\":\"&&&&\",\"_sdk_version\":\"24\",\"_phone_type\":\"ANDROID\"}"
                .replace("&&&&",vodBean.getMovId()).replace("DID",getdid())));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        // Same short-circuit as the search, but it emits a blank CommonVideoVo instead of the one
        // passed in.
        if (NetworkUtils.isVpnUsed() && GlobalConstants.iszhua) {
            return Observable.create(emitter -> {
                emitter.onNext(new CommonVideoVo());
                emitter.onComplete();
            });
        }
        return BaseModelImpl.getInstance().getRetrofitString(tag, 15L)
                .create(IHttpPostApi.class)
                .postJson(vodBean.getNoteUrl(), body, getHeaders())
                .flatMap(response -> analyzeBookInfo(response, vodBean));
    }

    /**
     * Mutates the passed vodBean in place and emits that same object, so the caller's entry and
     * the emitted one are identical.
     */
    private Observable<CommonVideoVo> analyzeBookInfo(final Response<String> response, final CommonVideoVo vodBean) {
        return Observable.create(new ObservableOnSubscribe<CommonVideoVo>() {
            @Override
            public void subscribe(ObservableEmitter<CommonVideoVo> emitter) throws Exception {
                Debug debug = new Debug();
                String url = NetworkUtils.getUrl(response);
                String vodInfoHtml = response.body();
                if (StringUtils.isEmpty(vodInfoHtml)) {
                    emitter.onError(new Throwable("获取详情页出错" + url));
                } else {
                    debug.printLog(tag, "┌成功获取详情页");
                    debug.printLog(tag, "└" + url);
                    //处理详情页
                    UwDetailInfo detailInfo = new Gson().fromJson(AesEncryptionUtils.Dec(vodInfoHtml), UwDetailInfo.class);
                    UwDetailInfo.DataBean data = detailInfo.getData();
                    if (data!=null) {
                        if (data.getVideo_list()!=null) {
                            // All episodes go into a single inner list, so groupVideos ends up
                            // with exactly one group, possibly empty.
                            ArrayList<ArrayList<VideoVo>> tabVideosList = new ArrayList<>();
                            ArrayList<VideoVo> episodes = new ArrayList<>();
                            for (UwDetailInfo.DataBean.VideoListBean bookChapterBean : data.getVideo_list()) {
                                VideoVo bookChapter = new VideoVo();
                                // Each episode is tagged "zhi" with parse type 1, and its play URL
                                // is the m3u8 field of the reply.
                                bookChapter.setTag("zhi");
                                bookChapter.setTagurl(tag);
                                bookChapter.setParseType(1);
                                bookChapter.setTitle(bookChapterBean.getFormatTitle());
                                bookChapter.setPlayUrl(bookChapterBean.getVl_m3u8PlayUrl());
                                episodes.add(bookChapter);
                            }
                            // Metadata and episodes are written only when the reply has a video
                            // list; the area comes from the classify type list field.
                            vodBean.setTagurl(tag);
                            vodBean.weight = weight;
                            vodBean.setOriginTag(name);
                            vodBean.setMovYear(data.getVi_years());
                            vodBean.setMovDirector(data.getVi_director());
                            vodBean.setMovActor(data.getVi_staring());
                            vodBean.setMovArea(data.getVi_classifyTypeList());
                            vodBean.setMovDesc(data.getVi_intro());
                            // setGroupVideos replaces any groups already on vodBean rather than
                            // appending.
                            tabVideosList.add(episodes);
                            vodBean.setGroupVideos(tabVideosList);
                        }
                    }
                    debug.printLog(tag, "┌获取导演");
                    debug.printLog(tag, "└" + vodBean.getMovDirector());
                    debug.printLog(tag, "┌获取演员");
                    debug.printLog(tag,111, "└" + vodBean.getMovActor());
                    debug.printLog(tag, "┌获取地区");
                    debug.printLog(tag,111, "└" + vodBean.getMovArea());
                    debug.printLog(tag, "┌获取年代");
                    debug.printLog(tag,111, "└" + vodBean.getMovYear());
                    debug.printLog(tag, "┌获取状态");
                    debug.printLog(tag, "└" + vodBean.getMovRemark());
                    debug.printLog(tag, "┌获取简介");
                    debug.printLog(tag,1, "└" + vodBean.getMovDesc(), true,true);
                    // A line without episodes is kept and not logged; a reply without data stays an error here.
                    if (!vodBean.getGroupVideos().get(0).isEmpty()) {
                        debug.printLog(tag, "┌获取视频名称");
                        debug.printLog(tag, "└" + vodBean.getGroupVideos().get(0).get(0).getTitle());
                        debug.printLog(tag, "┌获取视频地址");
                        debug.printLog(tag, "└" + vodBean.getGroupVideos().get(0).get(0).getPlayUrl());
                    }
                    debug.printLog(tag, "≡详情页解析完成");
                    emitter.onNext(vodBean);
                    emitter.onComplete();
                }
            }
        });
    }

    @Override
    public Observable<List<CommonVideoVo>> findBook(String content, int page) {
        return null;
    }

    @Override
    public Observable<VideoVo> getPlayUrl(VideoVo videoVo) {
        return null;
    }
}
