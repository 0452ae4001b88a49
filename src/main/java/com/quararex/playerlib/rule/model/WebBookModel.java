package com.quararex.playerlib.rule.model;

import app.quararex.com.common.StringUtils;
import app.quararex.com.common.room.data.RuleSourceInfo;

import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.rule.model.content.NanGua;
import com.quararex.playerlib.rule.model.content.Uw;
import com.quararex.playerlib.rule.model.content.WebBook;
import com.quararex.playerlib.rule.model.content.XiaoCao;
import com.quararex.playerlib.rule.model.impl.IStationModel;

import java.util.List;

import io.reactivex.Observable;

/** Hands a rule source to its site model. */
public class WebBookModel {
    private final RuleSourceInfo rule;

    private WebBookModel(RuleSourceInfo rule) {
        this.rule = rule;
    }

    public static WebBookModel getInstance(RuleSourceInfo rule) {
        return new WebBookModel(rule);
    }

    /**
     * tag: the site's root address. A site with its own protocol gets its model here; the rest go by the rules.
     * The sites with their own APIs come from the config's jsapi list as rows with only a name and an address
     * (TabInfoBuilder), so a row without a search rule goes by its name to the site's model.
     */
    private IStationModel getStation(String tag) {
        String name = rule == null || rule.getSourceName() == null ? "" : rule.getSourceName();
        if (rule != null && StringUtils.isEmpty(rule.getSearchUrl())) {
            if (name.contains("南瓜")) {
                return NanGua.getInstance(tag, rule);
            } else if (name.contains("小草")) {
                return XiaoCao.getInstance(tag, rule);
            } else if (name.toLowerCase().contains("uw")) {
                return Uw.getInstance(tag, rule);
            }
        }
        return WebBook.getInstance(tag, rule);
    }

    public Observable<List<CommonVideoVo>> searchBook(String key, int page, String tag) {
        return getStation(tag).searchBook(key, page);
    }

    public Observable<CommonVideoVo> getBookInfo(CommonVideoVo commonVideoVo, String tag) {
        return getStation(tag).getBookInfo(commonVideoVo);
    }
}
