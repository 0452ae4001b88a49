/*
 * Fills a CommonVideoVo from an already-fetched detail page by running the detail rules of a
 * RuleSourceInfo through AnalyzeRule. analyzeBookInfo loads the page into a new AnalyzeRule, reads
 * director, actor, area, year, status, description and cover in turn, and writes each only when
 * the rule gave text and the field is still empty, so values set earlier win. It then chooses the
 * note URL and keeps the page HTML on the entry only when that URL is the page's own address.
 */
package com.quararex.playerlib.rule.model.content;

import app.quararex.com.common.StringUtils;
import app.quararex.com.common.room.data.RuleSourceInfo;

import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.rule.model.analyzeRule.AnalyzeRule;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 获取详情页信息
 */
class VideoInfo {
    private final String tag;
    /**
     * One Debug instance is shared by all calls on this object.
     */
    private final Debug debug = new Debug();
    /**
     * Supplies every detail rule read below, so it must be non-null before analyzeBookInfo runs.
     */
    private final RuleSourceInfo bookSourceBean;

    VideoInfo(String tag, RuleSourceInfo bookSourceBean) {
        this.tag = tag;
        this.bookSourceBean = bookSourceBean;
    }

    //获取详情页信息
    Observable<CommonVideoVo> analyzeBookInfo(String infoHtml, final CommonVideoVo vodBean) {
        return Observable.create(new ObservableOnSubscribe<CommonVideoVo>() {
            @Override
            public void subscribe(ObservableEmitter<CommonVideoVo> e) throws Exception {
                // Read before the note URL is overwritten, so it still holds the page's own
                // address for the comparison at the end.
                String baseUrl =  vodBean.getNoteUrl();
                if (StringUtils.isEmpty(infoHtml)) {
                    e.onError(new Throwable("获取详情页失败" + baseUrl));
                    return;
                }
                debug.printLog(tag, "┌成功获取详情页");
                debug.printLog(tag, "└" + baseUrl);
                vodBean.setTagurl(tag);
                AnalyzeRule analyzeRule = new AnalyzeRule();
                analyzeRule.setContent(infoHtml, tag);
                String value;

                debug.printLog(tag, "┌获取导演");
                // Director, actor and description are stripped of HTML with delHtml; area, year
                // and status are stored as the rule returns them.
                value = StringUtils.delHtml(analyzeRule.getString(bookSourceBean.getDetailDirector()));
                if (!StringUtils.isEmpty(value)&&StringUtils.isEmpty(vodBean.getMovDirector())) {
                    vodBean.setMovDirector(value);
                }
                debug.printLog(tag, "└" + vodBean.getMovDirector());

                debug.printLog(tag, "┌获取演员");
                value = StringUtils.delHtml(analyzeRule.getString(bookSourceBean.getDetailActor()));
                if (!StringUtils.isEmpty(value)&&StringUtils.isEmpty(vodBean.getMovActor())) {
                    vodBean.setMovActor(value);
                }
                debug.printLog(tag, "└" + vodBean.getMovActor());

                debug.printLog(tag, "┌获取地区");
                value = analyzeRule.getString(bookSourceBean.getDetailArea());
                if (!StringUtils.isEmpty(value)&&StringUtils.isEmpty(vodBean.getMovArea())) {
                    vodBean.setMovArea(value);
                }
                debug.printLog(tag,111, "└" + vodBean.getMovArea());

                debug.printLog(tag, "┌获取年份");
                value = analyzeRule.getString(bookSourceBean.getDetailYear());
                if (!StringUtils.isEmpty(value)&&StringUtils.isEmpty(vodBean.getMovYear())) {
                    vodBean.setMovYear(value);
                }
                debug.printLog(tag,111, "└" + vodBean.getMovYear());

                debug.printLog(tag, "┌获取状态");
                value = analyzeRule.getString(bookSourceBean.getDetailRemark());
                if (!StringUtils.isEmpty(value)&&StringUtils.isEmpty(vodBean.getMovRemark())) {
                    vodBean.setMovRemark(value);
                }
                debug.printLog(tag, "└" + vodBean.getMovRemark());

                debug.printLog(tag, "┌获取简介");
                value = StringUtils.delHtml(analyzeRule.getString(bookSourceBean.getDetailDesc()));
                if (!StringUtils.isEmpty(value)&&StringUtils.isEmpty(vodBean.getMovDesc())) {
                    vodBean.setMovDesc(value);
                }
                debug.printLog(tag,1, "└" + vodBean.getMovDesc(), true,true);

                debug.printLog(tag, "┌获取封面");
                // Cover and note URL use the two-argument getString form; the other fields use the
                // single-argument one.
                value = analyzeRule.getString(bookSourceBean.getDetailImg(), true);
                if (!StringUtils.isEmpty(value)&&StringUtils.isEmpty(vodBean.getMovPoster())) {
                    vodBean.setMovPoster(value);
                }
                debug.printLog(tag, "└" + vodBean.getMovPoster());

                debug.printLog(tag, 1, "┌获取线路网址");
                value = analyzeRule.getString(bookSourceBean.getDetailNoteUrl(), true);
                // Unlike the fields above, a non-empty note URL always overwrites, and the cached
                // page HTML is cleared because it belongs to the old address.
                if (!StringUtils.isEmpty(value)) {
                    vodBean.setBookInfoHtml("");
                    vodBean.setNoteUrl(value);
                } else {
                    vodBean.setNoteUrl(baseUrl);
                }
                debug.printLog(tag, 1, "└" + vodBean.getNoteUrl());

                // keep the fetched page only when the detail page itself is the line page
                if (baseUrl.equals(vodBean.getNoteUrl())) {
                    vodBean.setBookInfoHtml(infoHtml);
                }
                debug.printLog(tag, "≡详情页解析完成");
                // Emits the same mutated vodBean object that was passed in, then completes.
                e.onNext(vodBean);
                e.onComplete();
            }
        });
    }
}
