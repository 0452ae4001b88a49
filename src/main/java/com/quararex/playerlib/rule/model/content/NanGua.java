/*
 * Searches one video source by keyword and loads a title's episode lists through a JSON API whose
 * requests and replies are wrapped by NanguaTVUtil. searchBook and getBookInfo each build fixed
 * form fields plus an encoded request_key, post them through the shared Retrofit client with the
 * source's headers, and pass the raw reply to a private parser. Each parser decodes response_key
 * and maps the result onto CommonVideoVo objects. The tag, weight, name and header map set in the
 * constructor are stamped onto the results. Search results carry the note URL that getBookInfo
 * posts to, so a detail lookup needs a movie id and note URL like those searchBook produces.
 */
package com.quararex.playerlib.rule.model.content;

import android.text.TextUtils;

import app.quararex.com.common.GlobalConstants;
import app.quararex.com.common.MD5Utils;
import app.quararex.com.common.StringUtils;
import app.quararex.com.common.room.data.RuleSourceInfo;

import com.google.gson.Gson;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.rule.bean.NaguaDetailModel;
import com.quararex.playerlib.rule.bean.NanguaDecode;
import com.quararex.playerlib.rule.bean.NanguaModel;
import com.quararex.playerlib.rule.model.analyzeRule.AnalyzeHeaders;
import com.quararex.playerlib.rule.model.impl.IHttpPostApi;
import com.quararex.playerlib.rule.model.impl.IStationModel;
import com.quararex.playerlib.rule.net.BaseModelImpl;
import com.quararex.playerlib.rule.utils.NanguaTVUtil;
import com.quararex.playerlib.rule.utils.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class NanGua extends BaseModelImpl implements IStationModel {

    /**
     * Base URL of the source: request paths are appended to it, and it is copied onto each result
     * as its tag URL.
     */
    public String tag;
    /**
     * Copied from the rule source; stays 0 when none is given.
     */
    public int weight;
    /**
     * Display name: the rule source's name if there is one, else the host of tag, else tag itself
     * when it is not a valid URL.
     */
    private String name;
    /**
     * Headers sent with every post; null when no rule source is given.
     */
    private Map<String, String> headerMap;

    private NanGua(String tag, RuleSourceInfo sourceBean) {
        this.tag = tag;
        try {
            URL url = new URL(tag);
            name = url.getHost();
        } catch (MalformedURLException e) {
            name = tag;
        }
        if (sourceBean != null) {
            weight = sourceBean.getWeight();
            name = sourceBean.getSourceName();
            headerMap = AnalyzeHeaders.getMap(sourceBean);
        }
    }

    /**
     * Builds a new instance on each call; nothing is cached or shared between sources.
     */
    public static NanGua getInstance(String baseUrl, RuleSourceInfo sourceBean) {
        return new NanGua(baseUrl, sourceBean);
    }

    @Override
    public Observable<List<CommonVideoVo>> searchBook(String key, int page) {
        // The search template: NT, NS and &&&& are filled below, and the keyword goes inside a
        // JSON string.
        String json = "{\"keywords\":\"&&&&\",\"order_val\":\"1\",\"nt\": \"NT\",\"ns\": \"NS\"}";
        // Seconds since the epoch, sent as nt.
        String nt = String.valueOf(System.currentTimeMillis() / 1000);
        String ns = MD5Utils.stringToMD5("YOUR_NS_SECRET");
        // The keyword is inserted last, so NT or NS inside it are left alone; escaping backslashes
        // before quotes keeps it valid JSON, so a"b becomes a\"b.
        json = json.replace("NT", nt).replace("NS", ns).replace("&&&&", key.replace("\\", "\\\\").replace("\"", "\\\""));

        Map<String, String> params = new HashMap<>();
        params.put("token", GlobalConstants.NAGUA_TOKEN);
        params.put("token_id", GlobalConstants.NAGUA_TID);
        params.put("app_id", "1");
        params.put("phone_type", "1");
        params.put("ad_version", "1");
        params.put("versions_code", "1401");
        // The JSON travels only inside request_key, encoded by NanguaTVUtil; the other fields go
        // as plain form fields.
        params.put("request_key", NanguaTVUtil.encodeSting(json));
        // When NetworkUtils reports a VPN and GlobalConstants.iszhua is set, the search completes
        // with an empty list and sends no request; the braceless if governs only this return.
        if (NetworkUtils.isVpnUsed() && GlobalConstants.iszhua)
        return Observable.create(new ObservableOnSubscribe<List<CommonVideoVo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CommonVideoVo>> emitter) throws Exception {
              emitter.onNext(new ArrayList<>());
              emitter.onComplete();
            }
        });


        // Posts the form to the search path under tag and hands the string reply to
        // analyzeSearchBook.
        return getInstance().getRetrofitString(tag, 15)
                .create(IHttpPostApi.class)
                .postMap(tag + "/App/Index/findMoreVod", params, headerMap)
                .flatMap(new Function<Response<String>, ObservableSource<List<CommonVideoVo>>>() {
                    @Override
                    public ObservableSource<List<CommonVideoVo>> apply(Response<String> response) throws Exception {
                        return analyzeSearchBook(response);

                    }
                });
    }

    /**
     * An empty body is the only error; a null model, missing data, empty response_key or a null
     * decoded list each just yield an empty list. Each decoded entry becomes a CommonVideoVo
     * stamped with tag, weight and name, with the numeric vod_id turned into a string id. The rest
     * only writes debug logs before the list is emitted.
     */
    private Observable<List<CommonVideoVo>> analyzeSearchBook(Response<String> response) {

        return Observable.create(new ObservableOnSubscribe<List<CommonVideoVo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CommonVideoVo>> emitter) throws Exception {
                Debug debug = new Debug();
                String url = NetworkUtils.getUrl(response);
                if (StringUtils.isEmpty(response.body())) {
                    emitter.onError(new Throwable("搜索列表空" + url));
                    return;
                }
                debug.printLog(tag, "┌成功获取搜索结果");
                debug.printLog(tag, "└" + url);
                debug.printLog(tag, "┌解析搜索列表");
                String result = response.body();
                ArrayList<CommonVideoVo> movies = new ArrayList<>();
                NanguaModel nanguaModel = new Gson().fromJson(result, NanguaModel.class);
                if (nanguaModel != null) {
                    if (nanguaModel.getData() != null) {
                        String key = nanguaModel.getData().getResponse_key();
                        if (!TextUtils.isEmpty(key)) {
                            String decode = NanguaTVUtil.decode(key);
                            NanguaDecode nanguaDecode = new Gson().fromJson(decode, NanguaDecode.class);
                            if (nanguaDecode != null) {
                                List<NanguaDecode.ListBeanX> list = nanguaDecode.getList();
                                if (list != null) {
                                    for (NanguaDecode.ListBeanX listBeanX : list) {
                                        CommonVideoVo searchBean = new CommonVideoVo();
                                        searchBean.setTagurl(tag);
                                        searchBean.weight = weight;
                                        searchBean.setOriginTag(name);
                                        searchBean.setMovName(listBeanX.getVod_name());
                                        searchBean.setMovId(String.valueOf(listBeanX.getVod_id()));
                                        searchBean.setMovYear(listBeanX.getVod_year());
                                        searchBean.setMovUpdateTime(listBeanX.getVod_addtime());
                                        searchBean.setMovActor(listBeanX.getVod_actor());
                                        searchBean.setMovArea(listBeanX.getVod_area());
                                        searchBean.setScore(listBeanX.getVod_scroe());
                                        searchBean.setMovPoster(listBeanX.getVod_pic());
                                        // Every result gets the same detail path; getBookInfo
                                        // posts there with the movie id.
                                        searchBean.setNoteUrl(tag + "/App/UserInfo/indexPlay");
                                        movies.add(searchBean);
                                    }
                                }
                            }
                        }
                    }
                }
                debug.printLog(tag, "└找到 " + movies.size() + " 个匹配的结果");
                // The first item is used only for the debug log that follows; with none, a blank one logs no fields.
                CommonVideoVo videoInfoBean = movies.isEmpty() ? new CommonVideoVo() : movies.get(0);
                debug.printLog(tag, 1, "┌获取名称");
                String bookName = videoInfoBean.getMovName();
                debug.printLog(tag, 1, "└" + bookName);
                // An empty name skips only the per-field log lines; the list is emitted either
                // way.
                if (StringUtils.isEmpty(bookName)) {
                } else {
                    debug.printLog(tag, "┌获取导演");
                    debug.printLog(tag, "└" + videoInfoBean.getMovDirector());
                    debug.printLog(tag, "┌获取演员");
                    debug.printLog(tag, 111, "└" + videoInfoBean.getMovActor());
                    debug.printLog(tag, "┌获取地区");
                    debug.printLog(tag, 111, "└" + videoInfoBean.getMovArea());
                    debug.printLog(tag, "┌获取年代");
                    debug.printLog(tag, 111, "└" + videoInfoBean.getMovYear());
                    debug.printLog(tag, "┌获取状态");
                    debug.printLog(tag, "└" + videoInfoBean.getMovRemark());
                    debug.printLog(tag, "┌获取简介");
                    debug.printLog(tag, 1, "└" + videoInfoBean.getMovDesc(), true, true);
                    debug.printLog(tag, "┌获取封面");
                    debug.printLog(tag, "└" + videoInfoBean.getMovPoster());
                    debug.printLog(tag, "┌获取网址");
                    debug.printLog(tag, "└" + videoInfoBean.getNoteUrl());
                }
                debug.printLog(tag, "≡列表解析结束");
                emitter.onNext(movies);
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<CommonVideoVo> getBookInfo(final CommonVideoVo videoInfoBean) {
        // params is the detail request's JSON body; it is serialised and encoded into request_key,
        // while query holds the form fields that are posted.
        Map<String, String> params = new HashMap<>();
        params.put("vod_id", videoInfoBean.getMovId());
        params.put("token", GlobalConstants.NAGUA_TOKEN);
        params.put("token_id", GlobalConstants.NAGUA_TID);
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // mobile_key is the MD5 of the same seconds value sent as mobile_time, joined to a fixed
        // salt, so both must come from one timestamp.
        String key = time + "YOUR_MOBILE_KEY_SALT";
        key = MD5Utils.stringToMD5(key);
        params.put("mobile_time", time);
        params.put("mobile_key", key);
        params.put("nt", time);
        params.put("ns", MD5Utils.stringToMD5("YOUR_NS_SECRET"));
        Map<String, String> query = new HashMap<>();
        query.put("token", GlobalConstants.NAGUA_TOKEN);
        query.put("token_id", GlobalConstants.NAGUA_TID);
        query.put("app_id", "1");
        params.put("ad_version", "1");
        query.put("phone_type", "1");
        query.put("versions_code", "1401");
        // Serialised after all puts; a field added to params below this line would not reach
        // request_key.
        String body = new Gson().toJson(params);
        query.put("request_key", NanguaTVUtil.encodeSting(body));

        // Same VPN check as in search, but it emits an empty CommonVideoVo instead of a list.
        if (NetworkUtils.isVpnUsed() && GlobalConstants.iszhua)
            return Observable.create(new ObservableOnSubscribe<CommonVideoVo>() {
                @Override
                public void subscribe(ObservableEmitter<CommonVideoVo> emitter) throws Exception {
                    emitter.onNext(new CommonVideoVo());
                    emitter.onComplete();
                }
            });

        return getInstance().getRetrofitString(tag, 15)
                .create(IHttpPostApi.class)
                .postMap(videoInfoBean.getNoteUrl(), query, headerMap)
                .flatMap(new Function<Response<String>, ObservableSource<CommonVideoVo>>() {
                    @Override
                    public ObservableSource<CommonVideoVo> apply(Response<String> response) throws Exception {
                        return analyzeBookInfo(response, videoInfoBean);

                    }
                });
    }

    /**
     * Decodes response_key into a NaguaDetailModel and turns each ListBean into one group of
     * VideoVo episodes. The title comes from vod_key, the play URL from vod_val, with parse type 0
     * and the "极速" tag. The passed-in bean is changed in place and emitted, not copied.
     */
    private Observable<CommonVideoVo> analyzeBookInfo(final Response<String> response, final CommonVideoVo videoInfoBean) {
        return Observable.create(new ObservableOnSubscribe<CommonVideoVo>() {
            @Override
            public void subscribe(final ObservableEmitter<CommonVideoVo> emitter) {
                Debug debug = new Debug();
                String url = NetworkUtils.getUrl(response);
                String result = response.body();
                if (StringUtils.isEmpty(result)) {
                    emitter.onError(new Throwable("获取详情页出错" + url));
                    return;
                }
                debug.printLog(tag, "┌成功获取详情页");
                debug.printLog(tag, "└" + url);
                NanguaModel nanguaModel = new Gson().fromJson(result, NanguaModel.class);
                if (nanguaModel != null) {
                    if (nanguaModel.getData() != null) {
                        String key = nanguaModel.getData().getResponse_key();
                        if (!TextUtils.isEmpty(key)) {
                            String decode = NanguaTVUtil.decode(key);
                            ArrayList<ArrayList<VideoVo>> arrayLists = new ArrayList<>();
                            NaguaDetailModel nanguaDetailModel = new Gson().fromJson(decode, NaguaDetailModel.class);
                            List<NaguaDetailModel.ListBean> beans = nanguaDetailModel.getList();
                            for (NaguaDetailModel.ListBean bean : beans) {
                                ArrayList<VideoVo> videoVos = new ArrayList<>();
                                List<NaguaDetailModel.ListBean.VodUrlArrBean> list = bean.getVod_urlArr();
                                for (NaguaDetailModel.ListBean.VodUrlArrBean arrBean : list) {
                                    VideoVo videoVo = new VideoVo();
                                    videoVo.setTag("极速");
                                    videoVo.setParseType(0);
                                    videoVo.setTagurl(tag);
                                    videoVo.setTitle(arrBean.getVod_key());
                                    videoVo.setPlayUrl(arrBean.getVod_val());
                                    videoVos.add(videoVo);
                                }
                                // Runs once per group, so the description ends up from the last
                                // group: with two groups, the second one's vod_use_content wins.
                                videoInfoBean.setTagurl(tag);
                                videoInfoBean.setOriginTag(name);
                                videoInfoBean.weight = weight;
                                videoInfoBean.setMovDesc(bean.getVod_use_content());
                                arrayLists.add(videoVos);
                            }
                            // The groups are replaced only when a key decodes; otherwise the bean
                            // keeps whatever groups it already had.
                            videoInfoBean.setGroupVideos(arrayLists);
                        }
                    }
                }
                debug.printLog(tag, "┌获取导演");
                debug.printLog(tag, "└" + videoInfoBean.getMovDirector());
                debug.printLog(tag, "┌获取演员");
                debug.printLog(tag, 111, "└" + videoInfoBean.getMovActor());
                debug.printLog(tag, "┌获取地区");
                debug.printLog(tag, 111, "└" + videoInfoBean.getMovArea());
                debug.printLog(tag, "┌获取年代");
                debug.printLog(tag, 111, "└" + videoInfoBean.getMovYear());
                debug.printLog(tag, "┌获取状态");
                debug.printLog(tag, "└" + videoInfoBean.getMovRemark());
                debug.printLog(tag, "┌获取简介");
                debug.printLog(tag, 1, "└" + videoInfoBean.getMovDesc(), true, true);
                // A line without episodes is kept and not logged; a reply without lines stays an error here.
                if (!videoInfoBean.getGroupVideos().get(0).isEmpty()) {
                    debug.printLog(tag, "┌获取视频名称");
                    debug.printLog(tag, "└" + videoInfoBean.getGroupVideos().get(0).get(0).getTitle());
                    debug.printLog(tag, "┌获取视频地址");
                    debug.printLog(tag, "└" + videoInfoBean.getGroupVideos().get(0).get(0).getPlayUrl());
                }
                debug.printLog(tag, "≡详情页解析完成");
                emitter.onNext(videoInfoBean);
                emitter.onComplete();
            }
        });
    }

    /**
     * Returns null instead of an Observable, so callers must not subscribe to it for this source.
     */
    @Override
    public Observable<List<CommonVideoVo>> findBook(String url, int page) {
        return null;
    }

    /**
     * Also returns null; this source gives no play-URL step.
     */
    @Override
    public Observable<VideoVo> getPlayUrl(VideoVo videoInfoBean) {
        return null;
    }

}
