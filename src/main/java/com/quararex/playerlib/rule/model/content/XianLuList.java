/*
 * Turns a fetched line page into a CommonVideoVo that holds named groups of playable videos,
 * driven by the rule strings of a RuleSourceInfo. analyzeBookInfo wraps the work in an Observable.
 * It picks group elements in one of three ways, then calls addCodeList once for each group.
 * addCodeList appends to the shared groupFlags, vos and headermap fields and sets both lists on
 * the result, so each call sees what earlier calls added. analyzeBookInfo clears the two lists at
 * the start of each subscription, but headermap keeps its entries.
 */
package com.quararex.playerlib.rule.model.content;

import app.quararex.com.common.GlobalConstants;
import app.quararex.com.common.StringUtils;
import app.quararex.com.common.room.data.RuleSourceInfo;

import com.google.gson.Gson;
import com.quararex.playerlib.Params;
import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.VideoVo;
import com.quararex.playerlib.rule.model.analyzeRule.AnalyzeRule;
import com.quararex.playerlib.rule.utils.NetworkUtils;
import com.xunlei.downloadlib.XLDownloadManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * 分析获取视频线路列表
 */

class XianLuList {

    private final Debug debug = new Debug();
    private String tag;
    private RuleSourceInfo bookSourceBean;
    /**
     * Set once a play-list rule starts with "-". Nothing here sets it back to false, so later
     * groups on this instance are reversed too.
     */
    private boolean reverseOrder = false;
    /**
     * groupFlags and vos grow together across addCodeList calls: each group appends one name and
     * one video list at the same position.
     */
    private ArrayList<String> groupFlags;
    private ArrayList<ArrayList<VideoVo>> vos;
    private String baseUrl;
    /**
     * Collects headers from the caller's map and from header blocks found in the play-url rule.
     * Every video built here is handed this field's map.
     */
    public HashMap<String, String> headermap = new HashMap<>();

    XianLuList(String tag, RuleSourceInfo bookSourceBean) {
        this.tag = tag;
        this.bookSourceBean = bookSourceBean;
    }

    /**
     * 分析线路页
     *
     * @param html      线路页内容
     * @param commonvo  视频信息
     * @param headermap 请求头
     * @return 线路解析结果
     */
    Observable<CommonVideoVo> analyzeBookInfo(String html, CommonVideoVo commonvo, Map<String, String> headermap) {
        debug.printLog(String.format("%s ≡开始获取线路页", debug.getDoTime()));
        // Runs only on subscribe. An exception thrown inside, such as a non-numeric parser type or
        // detailUi, reaches the subscriber through onError.
        return Observable.create(e -> {
            // baseUrl is the base passed when each name element is read in the named-group mode.
            baseUrl = commonvo.getNoteUrl();//获取传过来的url并赋值
            if (!StringUtils.isEmpty(html)) {
                debug.printLog(tag, "┌成功获取线路页");
                debug.printLog(tag, "└" + baseUrl);
            } else {
                // An empty page ends the stream with an error and emits no value.
                e.onError(new Throwable("获取线路页失败" + baseUrl));
                return;
            }
            commonvo.setTagurl(tag);
            // Placeholder result. Every addCodeList call returns the commonvo passed in, so after
            // the first group vo is the caller's object with groups filled in.
            CommonVideoVo vo = new CommonVideoVo();
            AnalyzeRule analyzeRule = new AnalyzeRule();
            analyzeRule.setContent(html, tag);
            groupFlags = new ArrayList<>();
            vos = new ArrayList<>();
            // Three modes: a name rule plus a url rule, a url rule alone, or the whole page as one
            // group named 源1.
            if (!StringUtils.isEmpty(bookSourceBean.getSortNameList())) {
                //分类
                List<Object> sortNameList = analyzeRule.getElements(bookSourceBean.getSortNameList());
                List<Object> sortUrlList = analyzeRule.getElements(bookSourceBean.getSortUrlList());
                if (sortNameList != null && sortUrlList != null) {
                    // index advances only for non-null url elements, so the i-th non-null url
                    // element pairs with name i. For example, urls [a, null, b] pair a with name 0
                    // and b with name 1.
                    int index = 0;
                    int nosortcount = 0;
                    for (Object o : sortUrlList) {
                        if (o != null) {
                            analyzeRule.setContent(sortNameList.get(index), baseUrl);
                            String group = analyzeRule.getString(bookSourceBean.getSortName());
                            if (!StringUtils.isEmpty(group)) {
                                // Groups whose name contains 网盘 are dropped, but index still moves
                                // so the next name lines up.
                                if (group.contains("网盘")) {
                                    index++;
                                    continue;
                                }
                                vo = addCodeList(commonvo, o, group, bookSourceBean, analyzeRule, headermap);
                            } else {
                                // Unnamed groups are counted apart from named ones. Names ["A",
                                // "", ""] give A, 源1, 源2.
                                nosortcount++;
                                vo = addCodeList(commonvo, o, "源" + nosortcount, bookSourceBean, analyzeRule, headermap);
                            }
                            index++;
                        }
                    }
                }
            } else if (!StringUtils.isEmpty(bookSourceBean.getSortUrlList())) {
                List<Object> sortUrlList = analyzeRule.getElements(bookSourceBean.getSortUrlList());
                if (sortUrlList != null) {
                    int index = 0;
                    for (Object o : sortUrlList) {
                        if (o != null) {
                            // index is incremented before use, so labels start at 源1.
                            index++;
                            vo = addCodeList(commonvo, o, "源" + index, bookSourceBean, analyzeRule, headermap);
                        }
                    }
                }
            } else {
                // The raw page string itself becomes the content element.
                vo = addCodeList(commonvo, html, "源1", bookSourceBean, analyzeRule, headermap);
            }

            debug.printLog(tag, "┌获取线路名称");
            // This read needs at least one group; otherwise it throws before onNext. A first group
            // without videos is kept, and its first video is not logged.
            debug.printLog(tag, "└" + vo.getGroupFlag().get(0));
            if (!vo.getGroupVideos().get(0).isEmpty()) {
                debug.printLog(tag, "┌获取视频名称");
                debug.printLog(tag, "└" + vo.getGroupVideos().get(0).get(0).getTitle());
                debug.printLog(tag, "┌获取视频地址");
                debug.printLog(tag, "└" + vo.getGroupVideos().get(0).get(0).getPlayUrl());
            }
            debug.printLog(tag, "≡线路页解析完成");
            // Emits the filled result and then completes.
            e.onNext(vo);
            e.onComplete();
        });
    }

    /**
     * Removes the first headerPattern match from the url and reads the JSON after its first 8
     * characters into headermap. If that JSON does not parse, the map is left unchanged, but the
     * url is still returned stripped.
     */
    private String analyzeHeader(String url) {
        Matcher matcher = NetworkUtils.headerPattern.matcher(url);
        if (matcher.find()) {
            String header = matcher.group(0);
            url = url.replace(header, "");
            header = header.substring(8);
            try {
                Map<String, String> map = new Gson().fromJson(header, Params.MAP_STRING);
                headermap.putAll(map);

            } catch (Exception ignored) {

            }
        }
        return url;
    }

    /**
     * Builds the groups for element o. A play-list rule gives one group per call. Without one, the
     * play-url rule alone gives one or more groups. Each call returns vo with the shared lists set
     * on it.
     */
    private CommonVideoVo addCodeList(CommonVideoVo vo, Object o, String group, RuleSourceInfo bookSourceBean, AnalyzeRule analyzeRule, Map<String, String> headermap) throws Exception {
        analyzeRule.setContent(o, tag);
        String playlist = bookSourceBean.getPlayList();
        // The caller's headers are merged on every call, so they land in the shared map.
        if (headermap != null) this.headermap.putAll(headermap);
        if (!StringUtils.isEmpty(playlist)) {
            //选集列表处理
            if (playlist.startsWith("-")) {
                reverseOrder = true;
                playlist = playlist.substring(1);
            }
            List<Object> playList = analyzeRule.getElements(playlist);
            if (playList != null) {
                ArrayList<VideoVo> videolist = new ArrayList<>();
                int num = 0;
                // The name is added before any entries are read, so a group whose entries are all
                // skipped still keeps its name next to an empty list.
                groupFlags.add(group);

                for (Object code : playList) {
                    // Blank elements are skipped without using up a number.
                    if (!StringUtils.isEmpty(code.toString())) {
                        VideoVo video = new VideoVo();
                        analyzeRule.setContent(code, tag);
                        video.setTag(bookSourceBean.getSourceName());
                        int type = Integer.parseInt(bookSourceBean.getParserType());
                        String url = bookSourceBean.getPlayUrl();
                        // Header blocks are removed before the rule is evaluated, so they never
                        // reach the play url.
                        url = analyzeHeader(url);
                        // The trailing "+" is stripped here. It is checked again on the unstripped
                        // rule further down.
                        if (url.endsWith("+")) {
                            url = url.substring(0, url.length() - 1);
                        }
                        url = analyzeRule.getString(url);
                        // Links starting with "thunder", in any case, are converted by the
                        // download manager before the checks below.
                        if (url.toLowerCase().startsWith("thunder")) {
                            url = XLDownloadManager.getInstance().parserThunderUrl(url);
                        }
                        // Links containing pan.baidu are skipped and do not use up a title number.
                        if (url.contains("pan.baidu")) continue;
                        if (StringUtils.startWithIgnoreCase(url, "@jx")) {
                            url = url.substring(3);
                            type = 3;
                        }
                        if (StringUtils.startWithIgnoreCase(url, "@zh")) {
                            url = url.substring(3);
                            type = 1;
                        }
                        if (url.startsWith("http")) {
                            if (StringUtils.huan(url, GlobalConstants.gurl)) {
                                url = url.substring(url.indexOf("=http") + 1);
                                type = 3;
                            }
                        }
                        video.setParseType(type);
                        video.setPlayUrl(url);

                        // This tests the source's declared type, not the type overridden above.
                        if (Integer.parseInt(bookSourceBean.getParserType()) == 2) {
                            if (bookSourceBean.getPlayUrl().endsWith("+")) {
                                video.setParserurl(url + analyzeRule.getString(bookSourceBean.getParserUrl()));
                                video.setPlayUrl(url + analyzeRule.getString(bookSourceBean.getParserUrl()));
                            } else {
                                video.setParserurl(analyzeRule.getString(bookSourceBean.getParserUrl()));
                            }
                        }

                        video.setExclude(bookSourceBean.getExclude());
                        video.setDiscern(bookSourceBean.getDiscern());
                        video.setRequrl(bookSourceBean.getReqUrl());
                        video.setHeaderMap(this.headermap);
                        video.setTagurl(tag);
                        String title = bookSourceBean.getPlayName();
                        title = analyzeRule.getString(title);
                        // Untitled entries are numbered 1, 2, … in list order, counting only
                        // untitled ones.
                        if (StringUtils.isEmpty(title)) {
                            num++;
                            title = num + "";
                        }
                        video.setTitle(title);
                        videolist.add(video);
                    }

                }
                // Reversal happens after numbering, so numbered titles come out in descending
                // order.
                if (reverseOrder) Collections.reverse(videolist);//反序
                // This sits inside the same null check as the name added above, so names and lists
                // stay aligned.
                vos.add(videolist);
                vo.setGroupFlag(groupFlags);
                vo.setGroupVideos(vos);
            }
        } else {//支持直接单资源处理
            String url = bookSourceBean.getPlayUrl();
            url = analyzeHeader(url);
            // With "@T", the rule after the prefix is evaluated, its last character is dropped,
            // and the rest is split on ";". "a;b;" yields a and b, titled 1 and 2.
            if (url.startsWith("@T")) {//@T 前缀：分号分隔的地址列表
                url = analyzeRule.getString(url.substring(2));
                url = url.substring(0, url.length() - 1);
                ArrayList<VideoVo> videolist = new ArrayList<>();
                groupFlags.add("源1");
                String[] urls = url.split(";");
                for (int i = 0; i < urls.length; i++) {
                    VideoVo video = new VideoVo();
                    video.setTag(bookSourceBean.getSourceName());
                    video.setParseType(1);
                    video.setPlayUrl(urls[i]);
                    video.setTitle((i + 1) + "");
                    video.setExclude(bookSourceBean.getExclude());
                    video.setDiscern(bookSourceBean.getDiscern());
                    video.setRequrl(bookSourceBean.getReqUrl());
                    video.setHeaderMap(this.headermap);
                    video.setTagurl(tag);
                    videolist.add(video);
                }
                vos.add(videolist);
                vo.setGroupFlag(groupFlags);
                vo.setGroupVideos(vos);
            } else {
                url = analyzeRule.getString(url);
                // The format is groups, then a comma, then names, each separated by "$$$".
                // "A$u1#B$u2$$$C$u3,HD$$$SD" gives HD: [A, B] and SD: [C].
                String[] sources = url.split("[,]");
                String[] groupSources = sources[0].split("[$][$][$]");
                String[] groupNames = null;
                if (sources.length > 1) groupNames = sources[1].split("[$][$][$]");
                int index = 0;
                for (String source : groupSources) {
                    if (groupNames != null) {
                        groupFlags.add(groupNames[index]);
                    } else {
                        // Without a names part, groups are labelled 源1, 源2, … by position.
                        groupFlags.add("源" + (index + 1));
                    }
                    ArrayList<VideoVo> videolist = new ArrayList<>();
                    // CRLF and CR become LF, then entries are split on runs of "#" or LF. Each
                    // entry is "title$url". Entries without "$" or without a url part are skipped.
                    if (source.contains("#") || source.contains("\r\n") || source.contains("\r") || source.contains("\n")) {//多资源处理
                        String sourcenew = source.replaceAll("\r\n", "\n");
                        sourcenew = sourcenew.replaceAll("\r", "\n");
                        String[] entries = sourcenew.split("([#\n])+");
                        for (String entry : entries) {
                            if (entry.contains("$")) {
                                String[] parts = entry.split("[$]");
                                if (parts.length > 1) {
                                    VideoVo video = new VideoVo();
                                    video.setTag(bookSourceBean.getSourceName());
                                    // The type is chosen from the url text. ".htm" gives 3 and
                                    // ".m3u8" or ".mp4" gives 1, otherwise the source's type is
                                    // used. Because ".htm" is checked first, "x.html?f=.mp4" gets
                                    // 3.
                                    if (parts[1].contains(".htm")) {
                                        video.setParseType(3);
                                    } else if (parts[1].contains(".m3u8") || parts[1].contains(".mp4")) {
                                        video.setParseType(1);
                                    } else {
                                        video.setParseType(Integer.parseInt(bookSourceBean.getParserType()));
                                    }
                                    video.setPlayUrl(parts[1]);
                                    video.setTitle(parts[0]);
                                    video.setExclude(bookSourceBean.getExclude());
                                    video.setDiscern(bookSourceBean.getDiscern());
                                    video.setRequrl(bookSourceBean.getReqUrl());
                                    video.setHeaderMap(this.headermap);
                                    video.setTagurl(tag);
                                    videolist.add(video);
                                }
                            }
                        }
                    } else {
                        //单视频处理
                        if (source.contains("$")) {
                            // A single entry follows the same "title$url" rule as the multi-entry
                            // case.
                            String[] parts = source.split("[$]");
                            if (parts.length > 1) {
                                VideoVo video = new VideoVo();
                                video.setTag(bookSourceBean.getSourceName());

                                if (parts[1].contains(".htm")) {
                                    video.setParseType(3);
                                } else if (parts[1].contains(".m3u8") || parts[1].contains(".mp4")) {
                                    video.setParseType(1);
                                } else {
                                    video.setParseType(Integer.parseInt(bookSourceBean.getParserType()));
                                }
                                video.setPlayUrl(parts[1]);
                                video.setTitle(parts[0]);
                                video.setExclude(bookSourceBean.getExclude());
                                video.setDiscern(bookSourceBean.getDiscern());
                                video.setRequrl(bookSourceBean.getReqUrl());
                                video.setHeaderMap(this.headermap);
                                video.setTagurl(tag);
                                videolist.add(video);
                            }
                        }
                    }
                    index++;
                    // The list is added even when empty, so vos stays index-aligned with
                    // groupFlags.
                    vos.add(videolist);
                }
                vo.setGroupFlag(groupFlags);
                vo.setGroupVideos(vos);
            }
        }

        // detailUi is parsed on every call and overwrites the previous value.
        vo.setDetailUi(Integer.parseInt(bookSourceBean.getDetailUi()));
        return vo;
    }
}
