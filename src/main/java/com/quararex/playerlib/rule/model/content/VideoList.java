/*
 * Turns one fetched list page into CommonVideoVo items, using one RuleSourceInfo's list and field
 * rules; isFind chooses between the source's find rules and its search rules. analyzeSearchBook
 * does the work inside an Observable. It checks the body, calls initRule to load the rule strings
 * into the instance fields, and strips the prefix flags from the list rule. It then builds items
 * in one of three ways: chained regex passes in matchSearchListRegex, script objects read by
 * getItemAllInOne, or per-element AnalyzeRule evaluation in getItemInList. The field rules are
 * shared instance state, so initRule must run before any item builder. An empty body and an empty
 * result both end as an error, not as an empty list.
 */
package com.quararex.playerlib.rule.model.content;

import app.quararex.com.common.StringUtils;
import app.quararex.com.common.room.data.RuleSourceInfo;

import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.rule.model.analyzeRule.AnalyzeByRegex;
import com.quararex.playerlib.rule.model.analyzeRule.AnalyzeRule;
import com.quararex.playerlib.rule.utils.NetworkUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mozilla.javascript.NativeObject;

import retrofit2.Response;

/**
 * 搜索结果
 */
public class VideoList {

    /**
     * List rule as loaded by initRule. It may start with the flags '-', '+' and ':', which
     * analyzeSearchBook strips from this field itself; initRule reloads it on each call.
     */
    private String ruleList;
    /**
     * Field rules filled by initRule. In regex mode each is a template of literal text and $n
     * group references. In '+' mode each is a property key on a script object. Otherwise each is a
     * rule string that AnalyzeRule evaluates against one element.
     */
    private String rulename;
    private String ruleimg;
    private String ruledesc;
    private String rulearea;
    private String ruleactor;
    private String ruledirector;
    private String ruleremark;
    private String ruleyear;
    private String ruleNoteUrl;
    /**
     * Source key: stored on every item, used as the log tag, and in '+' mode used as the base for
     * making cover URLs absolute.
     */
    private final String tag;
    private final String sourceName;
    private final RuleSourceInfo ruleSourceInfo;
    /**
     * True selects the find rules in initRule, but only when the source's find list rule is
     * non-empty.
     */
    private final boolean isFind;
    private final Debug debug = new Debug();


    public VideoList(String tag, String sourceName, RuleSourceInfo ruleSourceInfo, boolean isFind) {
        this.tag = tag;
        this.sourceName = sourceName;
        this.ruleSourceInfo = ruleSourceInfo;
        this.isFind = isFind;
    }

    /**
     * Emits one non-empty list and completes, or emits an error when the body is empty or no item
     * was built. Exceptions thrown inside the create lambda, such as those from getItemInList,
     * reach the subscriber through onError.
     */
    public Observable<List<CommonVideoVo>> analyzeSearchBook(Response<String> response) {
        return Observable.create(emitter -> {
            String baseUrl = NetworkUtils.getUrl(response);
            if (StringUtils.isEmpty(response.body())) {
                emitter.onError(new Throwable("搜索列表为空"));
                return;
            }
            debug.printLog(tag, "┌成功获取搜索结果");
            debug.printLog(tag, "└" + baseUrl);
            String body = response.body();

            List<CommonVideoVo> searchBookList = new ArrayList<>();
            AnalyzeRule analyzeRule = new AnalyzeRule();
            // The full body is set first so the list rule runs against the whole page. In
            // per-element mode the content is later replaced by each element in turn.
            analyzeRule.setContent(body, baseUrl);
            initRule();
            //是否倒序
            boolean reverse = false;
            // Flags are tested in the fixed order '-', '+', ':'. So '-+path' sets both reverse and
            // allInOne, while '+-path' sets only allInOne and leaves '-path' as the rule.
            if (ruleList.startsWith("-")) {
                reverse = true;
                ruleList = ruleList.substring(1);
            }
            boolean allInOne = false;

            if (ruleList.startsWith("+")) {
                allInOne = true;
                ruleList = ruleList.substring(1);
            }
            // ':' selects regex mode. The rest is split on '&&' into successive patterns, and the
            // allInOne flag has no effect on this path.
            if (ruleList.startsWith(":")) {
                ruleList = ruleList.substring(1);
                debug.printLog(tag, "┌解析搜索列表");
                matchSearchListRegex(body, ruleList.split("&&"), 0, analyzeRule, searchBookList);
            } else {
                debug.printLog(tag, "┌解析搜索列表");
                // In '+' mode each element is cast to a script NativeObject; otherwise each
                // element becomes the AnalyzeRule content in turn.
                List<Object> elements = analyzeRule.getElements(ruleList);
                if (elements.size() == 0) {
                    debug.printLog(tag, "└搜索列表为空");
                } else {
                    debug.printLog(tag, "└找到 " + elements.size() + " 个匹配的结果");
                    if (allInOne) {
                        for (int j = 0; j < elements.size(); j++) {
                            // Only the first element (j == 0) is logged field by field, which
                            // keeps the log to one sample item.
                            CommonVideoVo item = getItemAllInOne(elements.get(j), body, j == 0);
                            if (item != null) {
                                searchBookList.add(item);
                            }
                        }
                    } else {
                        for (int j = 0; j < elements.size(); j++) {
                            analyzeRule.setContent(elements.get(j), baseUrl);
                            CommonVideoVo item = getItemInList(analyzeRule, body, j == 0);
                            if (item != null) {
                                searchBookList.add(item);
                            }
                        }
                    }
                }
            }

            // Reversal runs after every mode, regex mode included; a list of one item is left as
            // it is.
            if (searchBookList.size() > 1 && reverse) {
                Collections.reverse(searchBookList);
            }
            // Elements whose name came out empty were skipped, so a page where every element lacks
            // a name also ends here as an error.
            if (searchBookList.isEmpty()) {
                emitter.onError(new Throwable("未找到视频"));
                return;
            }
            debug.printLog(tag, "≡列表解析结束");
            emitter.onNext(searchBookList);
            emitter.onComplete();
        });
    }

    //初始化规则
    private void initRule() {
        // Example: with isFind true but an empty find list rule, a discovery page is parsed with
        // the search rules.
        if (isFind && !StringUtils.isEmpty(ruleSourceInfo.getFindList())) {
            ruleList = ruleSourceInfo.getFindList();
            rulename = ruleSourceInfo.getFindName();
            ruleimg = ruleSourceInfo.getFindImg();
            ruledesc = ruleSourceInfo.getFindDesc();
            rulearea = ruleSourceInfo.getFindArea();
            ruleactor = ruleSourceInfo.getFindActor();
            ruledirector = ruleSourceInfo.getFindDirector();
            ruleremark = ruleSourceInfo.getFindRemark();
            ruleyear = ruleSourceInfo.getFindYear();
            ruleNoteUrl = ruleSourceInfo.getFindNoteUrl();
        } else {
            ruleList = ruleSourceInfo.getSearchList();
            rulename = ruleSourceInfo.getSearchName();
            ruleimg = ruleSourceInfo.getSearchImg();
            ruledesc = ruleSourceInfo.getSearchDesc();
            rulearea = ruleSourceInfo.getSearchArea();
            ruleactor = ruleSourceInfo.getSearchActor();
            ruledirector = ruleSourceInfo.getSearchDirector();
            ruleremark = ruleSourceInfo.getSearchRemark();
            ruleyear = ruleSourceInfo.getSearchYear();
            ruleNoteUrl = ruleSourceInfo.getSearchNoteUrl();
        }
    }

    /**
     * Reads each field by using its rule string as a key on the script object. Returns null when
     * the name is empty, and the caller skips it. body is the whole response body.
     */
    private CommonVideoVo getItemAllInOne(Object element, String body, boolean log) {
        CommonVideoVo commonVideoVo = new CommonVideoVo();
        // An element that is not a NativeObject throws ClassCastException here, and the error
        // surfaces through the Observable.
        NativeObject item = (NativeObject) element;
        //名称

        debug.printLog(tag, 1, "┌获取名称", log);
        // Markup is stripped from name, director, actor and description. Area, year and remark are
        // stored as read.
        String name = StringUtils.delHtml(valueOf(item.get(rulename)));
        debug.printLog(tag, 1, "└" + name, log);

        //如果名称为空,则不继续执行
        if (StringUtils.isEmpty(name)) {
            return null;
        }
        commonVideoVo.weight = ruleSourceInfo.getWeight();
        commonVideoVo.setTagurl(tag);
        commonVideoVo.setOriginTag(sourceName);
        commonVideoVo.setMovName(name);
        //导演
        debug.printLog(tag, 1, "┌获取导演", log);
        String movDirector = valueOf(item.get(ruledirector));
        movDirector = StringUtils.delHtml(movDirector);
        commonVideoVo.setMovDirector(movDirector);
        debug.printLog(tag, 1, "└" + commonVideoVo.getMovDirector(), log);


        //演员
        debug.printLog(tag, 1, "┌获取演员", log);
        String movActor = valueOf(item.get(ruleactor));
        movActor = StringUtils.delHtml(movActor);
        commonVideoVo.setMovActor(movActor);

        debug.printLog(tag, 1, "└" + commonVideoVo.getMovActor(), log);

        //地区
        debug.printLog(tag, 1, "┌获取地区", log);
        String movArea = valueOf(item.get(rulearea));
        commonVideoVo.setMovArea(movArea);
        debug.printLog(tag, 111, "└" + commonVideoVo.getMovArea(), log);

        //年代
        debug.printLog(tag, 1, "┌获取年代", log);
        String movYear = valueOf(item.get(ruleyear));
        commonVideoVo.setMovYear(movYear);
        debug.printLog(tag, 111, "└" + commonVideoVo.getMovYear(), log);

        //状态
        debug.printLog(tag, 1, "┌获取状态", log);
        String remark = valueOf(item.get(ruleremark));
        commonVideoVo.setMovRemark(remark);
        debug.printLog(tag, 1, "└" + commonVideoVo.getMovRemark(), log);

        //简介
        debug.printLog(tag, 1, "┌获取简介", log);
        String desc = valueOf(item.get(ruledesc));
        desc = StringUtils.delHtml(desc);
        commonVideoVo.setMovDesc(desc);
        debug.printLog(tag, 1, "└" + commonVideoVo.getMovDesc(), log, true);

        //封面
        debug.printLog(tag, 1, "┌获取封面", log);
        // The cover is read only when an image rule is set. The path is made absolute against tag,
        // not against the page URL used in the other modes.
        if (!StringUtils.isEmpty(ruleimg)) {
            String img = valueOf(item.get(ruleimg));
            img = NetworkUtils.getAbsoluteURL(tag, img);
            commonVideoVo.setMovPoster(img);
        }
        debug.printLog(tag, 1, "└" + commonVideoVo.getMovPoster(), log);

        //详情页Url
        debug.printLog(tag, 1, "┌获取详情网址", log);
        String bookUrl = valueOf(item.get(ruleNoteUrl));
        // Without a detail URL, the whole list-page body is kept as info HTML. WebBook.getBookInfo
        // then parses that text instead of fetching a detail page.
        if (StringUtils.isEmpty(bookUrl)) {
            commonVideoVo.setNoteUrl("");
            commonVideoVo.setBookInfoHtml(body);
        } else {
            commonVideoVo.setNoteUrl(bookUrl);
        }
        debug.printLog(tag, 1, "└" + commonVideoVo.getNoteUrl(), log);
        return commonVideoVo;
    }


    /** A key the script object lacks reads as empty text. */
    private static String valueOf(Object value) {
        // Any other value, such as a number, becomes its String.valueOf text.
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Same field order and null-on-empty-name rule as getItemAllInOne, but analyzeRule evaluates
     * each rule against the current element. body is the whole response body.
     */
    private CommonVideoVo getItemInList(AnalyzeRule analyzeRule, String body, boolean log) throws Exception {
        CommonVideoVo commonVideoVo = new CommonVideoVo();
        //名称

        debug.printLog(tag, 1, "┌获取名称", log);
        // Unlike the script path, getString may throw here; the exception leaves analyzeSearchBook
        // as an Observable error.
        String name = StringUtils.delHtml(analyzeRule.getString(rulename));
        debug.printLog(tag, 1, "└" + name, log);
        //如果名称为空,则不继续执行
        if (StringUtils.isEmpty(name)) {
            return null;
        }
        commonVideoVo.setTagurl(tag);
        commonVideoVo.weight = ruleSourceInfo.getWeight();
        commonVideoVo.setOriginTag(sourceName);
        commonVideoVo.setMovName(name);

        //导演
        debug.printLog(tag, 1, "┌获取导演", log);
        String movDirector = analyzeRule.getString(ruledirector);
        movDirector = StringUtils.delHtml(movDirector);
        commonVideoVo.setMovDirector(movDirector);
        debug.printLog(tag, 1, "└" + commonVideoVo.getMovDirector(), log);


        //演员
        debug.printLog(tag, 1, "┌获取演员", log);
        String movActor = analyzeRule.getString(ruleactor);
        movActor = StringUtils.delHtml(movActor);
        commonVideoVo.setMovActor(movActor);

        debug.printLog(tag, 1, "└" + commonVideoVo.getMovActor(), log);

        //地区
        debug.printLog(tag, 1, "┌获取地区", log);
        String movArea = analyzeRule.getString(rulearea);
        commonVideoVo.setMovArea(movArea);
        debug.printLog(tag, 111, "└" + commonVideoVo.getMovArea(), log);

        //年代
        debug.printLog(tag, 1, "┌获取年代", log);
        String movYear = analyzeRule.getString(ruleyear);
        commonVideoVo.setMovYear(movYear);
        debug.printLog(tag, 111, "└" + commonVideoVo.getMovYear(), log);

        //状态
        debug.printLog(tag, 1, "┌获取状态", log);
        String remark = analyzeRule.getString(ruleremark);
        commonVideoVo.setMovRemark(remark);
        debug.printLog(tag, 1, "└" + commonVideoVo.getMovRemark(), log);

        //简介
        debug.printLog(tag, 1, "┌获取简介", log);
        String desc = analyzeRule.getString(ruledesc);
        desc = StringUtils.delHtml(desc);
        commonVideoVo.setMovDesc(desc);
        debug.printLog(tag, 1, "└" + commonVideoVo.getMovDesc(), log, true);

        //封面
        debug.printLog(tag, 1, "┌获取封面", log);
        // The extra true argument is passed only for the cover and detail URL rules. The
        // all-in-one path resolves the cover against tag instead.
        String img = analyzeRule.getString(ruleimg, true);
        commonVideoVo.setMovPoster(img);
        debug.printLog(tag, 1, "└" + commonVideoVo.getMovPoster(), log);

        //详情页Url
        debug.printLog(tag, 1, "┌获取网址", log);
        // As in the other modes, an empty detail URL keeps the full page body as info HTML for the
        // detail step.
        String bookUrl = analyzeRule.getString(ruleNoteUrl, true);
        if (StringUtils.isEmpty(bookUrl)) {
            commonVideoVo.setNoteUrl("");
            commonVideoVo.setBookInfoHtml(body);
        } else {
            commonVideoVo.setNoteUrl(bookUrl);
        }

        debug.printLog(tag, 1, "└" + commonVideoVo.getNoteUrl(), log);
        return commonVideoVo;
    }

    /**
     * Applies the '&&'-separated patterns in turn. Each pattern before the last collects the text
     * of all its matches, and that text becomes the input for the next pattern. The last pattern
     * yields one item per match. Example: for '<ul.*?</ul>&&<li>(.*?)</li>', the first pass keeps
     * only the ul blocks and the second makes one item per li. Unlike the other modes, every final
     * match becomes an item, even when its name is empty.
     */
    private void matchSearchListRegex(String res, String[] regs, int index, AnalyzeRule analyzeRule, List<CommonVideoVo>
            searchBookList) {
        Pattern pattern = Pattern.compile(regs[index]);

        Matcher matcher = pattern.matcher(res);

        analyzeRule.getBaseUrl();

        // Recursion stops at the last pattern; n patterns give n-1 narrowing passes before items
        // are built.
        if (index + 1 == regs.length) {
            //获取规则字段
            String[] rules = new String[]{rulename, ruleimg, ruledesc, rulearea, ruleactor, ruledirector, ruleremark, ruleyear, ruleNoteUrl};

            //分解法则
            List<String[]> regexs = new ArrayList<>();
            // The order of rules must match the parameter order of setSearchInfo below, where index 8
            // is the detail URL. hasKeys marks rules containing @put or @get.
            List<Boolean> hasKeys = new ArrayList<>();
            // Each field rule is split once, before any matching, into literal pieces and $n
            // references, and the pieces are reused for every match.
            for (String rule : rules) {
                regexs.add(AnalyzeByRegex.splitRegexRule(rule));
                hasKeys.add(!StringUtils.isEmpty(rule) && (rule.contains("@put") || rule.contains("@get")));
            }
            while (matcher.find()) {

                // The pattern's group count is the same for every match. A $n reference above it
                // is appended as literal text rather than throwing; for example, '$3' with two
                // groups appends the text '$3'.
                int count = matcher.groupCount();

                //按照规则获取数值
                String[] bookInfos = new String[rules.length];
                for (int i = 0; i < bookInfos.length; i++) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String reg : regexs.get(i)) {
                        int group;
                        //如果匹配规则为int表示
                        if (reg.startsWith("$") && (group = AnalyzeByRegex.string2Int(reg)) <= count) {
                            // Group text is trimmed before appending, so whitespace captured
                            // around a value is dropped.
                            stringBuilder.append(StringUtils.trim(matcher.group(group)));
                        } else {
                            stringBuilder.append(reg);
                        }
                    }
                    bookInfos[i] = hasKeys.get(i) ? AnalyzeByRegex.checkKeys(stringBuilder.toString(), analyzeRule)
                            : stringBuilder.toString();
                }
                CommonVideoVo commonVideoVo = new CommonVideoVo(tag, sourceName);
                commonVideoVo.weight = ruleSourceInfo.getWeight();

                // Arguments follow the rules array: name, image, desc, area, actor, director,
                // remark, year, detail URL.
                commonVideoVo.setSearchInfo(bookInfos[0], bookInfos[1], bookInfos[2], bookInfos[3], bookInfos[4], bookInfos[5], bookInfos[6], bookInfos[7], bookInfos[8]);

                // Without a detail URL, the current input text res is kept as info HTML. After a
                // narrowing pass, that is the joined matches of the previous pattern, not the full
                // body.
                if (StringUtils.isEmpty(bookInfos[8])) {
                    commonVideoVo.setNoteUrl("");
                    commonVideoVo.setBookInfoHtml(res);
                } else {
                    commonVideoVo.setNoteUrl(bookInfos[8]);
                }
                searchBookList.add(commonVideoVo);
            }
            // The count covers the whole shared list, which in regex mode holds only the items
            // added by this call.
            debug.printLog(tag, "└找到 " + searchBookList.size() + " 个匹配的结果");
            // Only the first item is logged, field by field, once all matches are done.
            if (!searchBookList.isEmpty()) {
                debug.printLog(tag, "┌获取名称");
                debug.printLog(tag, "└" + searchBookList.get(0).getMovName());
                debug.printLog(tag, "┌获取导演");
                debug.printLog(tag, "└" + searchBookList.get(0).getMovDirector());

                debug.printLog(tag, "┌获取演员");
                debug.printLog(tag, 111, "└" + searchBookList.get(0).getMovActor());

                debug.printLog(tag, "┌获取地区");
                debug.printLog(tag, 111, "└" + searchBookList.get(0).getMovArea());

                debug.printLog(tag, "┌获取年代");
                debug.printLog(tag, 111, "└" + searchBookList.get(0).getMovYear());

                debug.printLog(tag, "┌获取状态");
                debug.printLog(tag, "└" + searchBookList.get(0).getMovRemark());

                debug.printLog(tag, "┌获取简介");
                debug.printLog(tag, 1, "└" + searchBookList.get(0).getMovDesc(), true, true);

                debug.printLog(tag, "┌获取封面");
                debug.printLog(tag, "└" + searchBookList.get(0).getMovPoster());

                debug.printLog(tag, "┌获取网址");
                debug.printLog(tag, "└" + searchBookList.get(0).getNoteUrl());
            }

        } else {
            // Matches are joined with no separator. If none match, the next pattern runs on an
            // empty string, yields no items, and analyzeSearchBook reports an error.
            StringBuilder resNext = new StringBuilder();
            while (matcher.find()) {
                resNext.append(matcher.group());
            }
            matchSearchListRegex(resNext.toString(), regs, index + 1, analyzeRule, searchBookList);
        }
    }

}
