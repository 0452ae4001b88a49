/*
 * Resolves a playable URL for one episode by applying a rule source's play rule to a fetched page.
 * The Response overload stores the reply's URL in baseUrl, then calls the String overload. That
 * overload falls back to the episode's parser URL when baseUrl is still empty, runs AnalyzeRule
 * against that base, and writes the URL and any headers onto the VideoVo it emits. baseUrl is
 * instance state, so a reused instance keeps the first URL it set.
 */
package com.quararex.playerlib.rule.model.content;

import android.text.TextUtils;

import app.quararex.com.common.StringUtils;
import app.quararex.com.common.room.data.RuleSourceInfo;

import com.google.gson.Gson;
import com.quararex.playerlib.Params;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.rule.model.analyzeRule.AnalyzeRule;
import com.quararex.playerlib.rule.utils.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;

import retrofit2.Response;

class PlayUrl {
    private final String tag;
    private final String rulePlay;
    private final Debug debug = new Debug();
    private final RuleSourceInfo SourceBean;
    /**
     * Set by the Response overload, or lazily from the parser URL; once non-empty, the String
     * overload never changes it.
     */
    private String baseUrl;

    /**
     * sourceBean must be non-null, since its play rule is read here.
     */
    PlayUrl(String tag, RuleSourceInfo sourceBean) {
        this.tag = tag;
        this.SourceBean = sourceBean;
        rulePlay = sourceBean.getPlay();
    }

    Observable<VideoVo> analyzePlayUrl(Response<String> response, final VideoVo videoInfoBean) {
        baseUrl = NetworkUtils.getUrl(response);
        return analyzePlayUrl(response.body(), videoInfoBean);
    }

    Observable<VideoVo> analyzePlayUrl(final String body, final VideoVo videoInfoBean) {
        return Observable.create(new ObservableOnSubscribe<VideoVo>() {
            @Override
            public void subscribe(ObservableEmitter<VideoVo> emitter) throws Exception {
                if (TextUtils.isEmpty(baseUrl)) {
                    baseUrl = videoInfoBean.getParserurl();
                }
                if (StringUtils.isEmpty(body)) {
                    emitter.onError(new Throwable("获取解析链接失败" + baseUrl));
                    return;
                }
                debug.printLog(tag, "┌规则解析，成功获取解析链接");
                debug.printLog(tag, "└" + baseUrl);
                videoInfoBean.setTagurl(tag);
                AnalyzeRule analyzeRule = new AnalyzeRule();

                analyzeRule.setContent(body, baseUrl);
                String realUrl = analyzeRule.getString(rulePlay);
                String headers = analyzeRule.getString(SourceBean.getPlayHeader());
                if (!StringUtils.isEmpty(headers)) {
                    HashMap<String, String> map = new HashMap<>();
                    if (StringUtils.isJsonObject(headers)) {
                        // Params.MAP_STRING supplies the map type for Gson.
                        map.putAll(new Gson().fromJson(headers, Params.MAP_STRING));
                    } else {
                        map.put("Referer", headers);
                    }
                    videoInfoBean.setExtra(map);
                } else {
                    // Clearing the extras keeps headers from an earlier parse of the same VideoVo
                    // from carrying over.
                    videoInfoBean.setExtra(null);
                }
                if (!StringUtils.isEmpty(realUrl)) {
                    videoInfoBean.setPlayUrl(realUrl);
                } else {
                    emitter.onError(new Throwable(""));
                }
                emitter.onNext(videoInfoBean);
                emitter.onComplete();
            }
        });
    }

}
