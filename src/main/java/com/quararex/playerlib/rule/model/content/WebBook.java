/*
 * Implements IStationModel for one rule source by chaining HTTP requests through BaseModelImpl and
 * handing each response to a parser. findBook and searchBook fetch a list page for VideoList.
 * getBookInfo fetches or reuses a detail page for VideoInfo, then a line page for XianLuList.
 * getPlayUrl fetches a play page for PlayUrl. Each request is built by AnalyzeUrl with the
 * source's header map, is passed to getResponseO with 15L, and goes through setCookie before
 * parsing. When NetworkUtils.isVpnUsed() and GlobalConstants.iszhua are both true, each method
 * emits an empty result without sending a request.
 */
package com.quararex.playerlib.rule.model.content;

import app.quararex.com.common.GlobalConstants;
import app.quararex.com.common.StringUtils;
import app.quararex.com.common.room.data.RuleSourceInfo;

import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.rule.model.analyzeRule.AnalyzeHeaders;
import com.quararex.playerlib.rule.model.analyzeRule.AnalyzeUrl;
import com.quararex.playerlib.rule.model.impl.IStationModel;
import com.quararex.playerlib.rule.net.BaseModelImpl;
import com.quararex.playerlib.rule.utils.NetworkUtils;

import io.reactivex.Observable;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WebBook extends BaseModelImpl implements IStationModel {
    private String tag;
    private String name;
    private final RuleSourceInfo SourceBean;
    /**
     * Built only when a source is given. Every method returns before use when the source is null,
     * so a null map is never read.
     */
    private Map<String, String> headerMap;

    public static WebBook getInstance(String tag, RuleSourceInfo SourceBean) {
        return new WebBook(tag, SourceBean);
    }

    /**
     * name becomes the host of tag when tag parses as a URL, otherwise tag itself. A non-null
     * source then replaces it with the source's own name.
     */
    private WebBook(String tag, RuleSourceInfo SourceBean) {
        this.tag = tag;
        try {
            name = new URL(tag).getHost();
        } catch (MalformedURLException e) {
            name = tag;
            e.printStackTrace();
        }
        this.SourceBean = SourceBean;
        if (this.SourceBean != null) {
            name = this.SourceBean.getSourceName();
            headerMap = AnalyzeHeaders.getMap(this.SourceBean);
        }
    }


    @Override
    public Observable<List<CommonVideoVo>> findBook(String findurl, int page) {
        // A missing source is an error here, while searchBook returns an empty list instead.
        if (this.SourceBean == null) {
            return Observable.error(new NoSourceThrowable(tag));
        } else {
            if (NetworkUtils.isVpnUsed() && GlobalConstants.iszhua) {
                return Observable.create(e -> {
                    e.onNext(new ArrayList<>());
                    e.onComplete();
                });
            }
            // true makes VideoList use the source's find rules whenever its find list rule is
            // non-empty.
            VideoList videoList = new VideoList(tag, name, SourceBean, true);
            try {
                // The request uses findurl and page with no search key. Any exception while
                // building the AnalyzeUrl becomes an error that names findurl.
                return getResponseO(new AnalyzeUrl(findurl, null, page, headerMap, tag), 15L)
                        .flatMap(response -> setCookie(response, tag, SourceBean))
                        .flatMap(videoList::analyzeSearchBook);
            } catch (Exception e) {
                return Observable.error(new Throwable(String.format("%s错误:%s", findurl, e
                        .getLocalizedMessage())));
            }
        }

    }


    @Override
    public Observable<List<CommonVideoVo>> searchBook(String key, int page) {

        // A missing source or an empty search URL yields an empty list rather than an error.
        if (SourceBean == null || StringUtils.isEmpty(SourceBean.getSearchUrl())) {
            return Observable.create(e -> {
                e.onNext(new ArrayList<>());
                e.onComplete();
            });
        } else {
            if (NetworkUtils.isVpnUsed() && GlobalConstants.iszhua) {
                return Observable.create(e -> {
                    e.onNext(new ArrayList<>());
                    e.onComplete();
                });
            }
            VideoList videoList = new VideoList(tag, name, SourceBean, false);
            try {
                return getResponseO(new AnalyzeUrl(SourceBean.getSearchUrl(), key, page, headerMap, tag), 15L)
                        .flatMap(response -> setCookie(response, tag, SourceBean))
                        .flatMap(videoList::analyzeSearchBook);
            } catch (Exception e) {
                // The exception is emitted unchanged, whereas findBook wraps it in a message with
                // the URL.
                return Observable.error(e);
            }
        }
    }


    @Override
    public Observable<CommonVideoVo> getBookInfo(CommonVideoVo commonVideoVo) {
        if (this.SourceBean == null) {

            return Observable.error(new NoSourceThrowable(tag));
        } else {

            if (NetworkUtils.isVpnUsed() && GlobalConstants.iszhua) {
                return Observable.create(e -> {
                    e.onNext(new CommonVideoVo());
                    e.onComplete();
                });
            }

            // Non-empty info HTML, which VideoList leaves when an item had no detail URL, is
            // parsed directly as the detail page, with no request.
            if (!StringUtils.isEmpty(commonVideoVo.getBookInfoHtml()) ) {
                VideoInfo bookInfo = new VideoInfo(tag, SourceBean);
                return bookInfo
                        .analyzeBookInfo(commonVideoVo.getBookInfoHtml(), commonVideoVo)
                        .flatMap(vodVo -> {
                            try {
                                XianLuList xianLuList = new XianLuList(tag, SourceBean);
                                // The stored HTML is parsed for lines only when it is present and
                                // the note URL is empty. Otherwise the note URL is fetched, even
                                // if HTML is also stored.
                                if (!StringUtils.isEmpty(vodVo.getBookInfoHtml()) && StringUtils.isEmpty(vodVo
                                        .getNoteUrl())) {
                                    return xianLuList.analyzeBookInfo(vodVo.getBookInfoHtml(), vodVo,headerMap);
                                }

                                AnalyzeUrl analyzeUrl = new AnalyzeUrl(vodVo.getNoteUrl(), headerMap, tag);
                                return this.getResponseO(analyzeUrl, 15L)
                                        .flatMap(response -> setCookie(response, tag, SourceBean))
                                        .flatMap(response -> xianLuList.analyzeBookInfo(response.body(), vodVo,analyzeUrl.getHeaderMap()));
                            } catch (Exception e) {
                                // Any exception while building or starting the line request
                                // becomes an error naming the note URL.
                                return Observable.error(new Throwable(String.format("目录网址url错误:%s", vodVo.getNoteUrl())));
                            }

                        });
            } else {
                AnalyzeUrl analyzeUrl;
                try {
                    // Usual path: fetch the detail page from the note URL, parse it, then go on to
                    // the line page.
                    analyzeUrl = new AnalyzeUrl(commonVideoVo.getNoteUrl(), headerMap, tag);
                    VideoInfo videoInfo = new VideoInfo(tag, SourceBean);
                    return getResponseO(analyzeUrl, 15L)
                            .flatMap(response -> setCookie(response, tag, SourceBean))
                            .flatMap(response -> videoInfo.analyzeBookInfo(response.body(), commonVideoVo))
                            .flatMap(vodVo -> {
                                try {
                                    // lineUrl is built before the branch, so a note URL that
                                    // AnalyzeUrl rejects gives an error even when stored HTML
                                    // would have been parsed.
                                    AnalyzeUrl lineUrl = new AnalyzeUrl(vodVo.getNoteUrl(), headerMap, tag);
                                    XianLuList xianLuList = new XianLuList(tag, SourceBean);
                                    // When detail parsing left info HTML, it is reused with
                                    // lineUrl's headers and no second request is sent.
                                    if (!StringUtils.isEmpty(vodVo.getBookInfoHtml())) {
                                        return xianLuList.analyzeBookInfo(vodVo.getBookInfoHtml(), vodVo, lineUrl.getHeaderMap());
                                    } else {
                                        return getResponseO(lineUrl, 15L)
                                                .flatMap(response -> setCookie(response, tag, SourceBean))
                                                .flatMap(response -> xianLuList.analyzeBookInfo(response.body(), vodVo, lineUrl.getHeaderMap()));
                                    }

                                } catch (Exception e) {
                                    return Observable.error(new Throwable(String.format("目录网址url错误:%s", vodVo.getNoteUrl())));
                                }
                            });
                } catch (Exception e) {
                    // Only failures while building the first AnalyzeUrl or starting the chain land
                    // here; later failures arrive as Observable errors.
                    return Observable.error(new Throwable(String.format("详情网址url错误:%s", commonVideoVo.getNoteUrl())));
                }

            }

        }
    }

    /**
     * The play page comes from videoVo's parser URL, and PlayUrl receives the full Response rather
     * than just its body.
     */
    @Override
    public Observable<VideoVo> getPlayUrl(VideoVo videoVo) {
        if (this.SourceBean == null) {

            return Observable.error(new NoSourceThrowable(tag));
        } else {
            if (NetworkUtils.isVpnUsed() && GlobalConstants.iszhua) {
                return Observable.create(e -> {
                    e.onNext(new VideoVo());
                    e.onComplete();

                });
            }
            PlayUrl playUrl = new PlayUrl(tag, SourceBean);
            AnalyzeUrl analyzeUrl;
            try {
                analyzeUrl = new AnalyzeUrl(videoVo.getParserurl(), headerMap, tag);
                return getResponseO(analyzeUrl, 15L)
                        .flatMap(response -> setCookie(response, tag, SourceBean))
                        .flatMap(response -> playUrl.analyzePlayUrl(response, videoVo));
            } catch (Exception e) {
                return Observable.error(new Throwable(String.format("url错误:%s", videoVo.getParserurl())));
            }

        }
    }

    //网站不在规则源中
    public static class NoSourceThrowable extends Throwable {
        private static final long serialVersionUID = 587094697738539318L;

        /**
         * The message is tag followed by the fixed not-configured text, so it names the source
         * that was looked up.
         */
        NoSourceThrowable(String tag) {
            super(String.format("%s没有找到配置", tag));
        }
    }


}
