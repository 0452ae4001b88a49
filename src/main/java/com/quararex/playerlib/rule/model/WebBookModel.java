package com.quararex.playerlib.rule.model;

import app.quararex.com.common.room.data.RuleSourceInfo;

import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.rule.model.content.WebBook;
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
     * tag: the site's root address. Every source goes by its rules (WebBook); a site with its own
     * protocol (NanGua, Uw, XiaoCao) would take one branch here returning its getInstance(tag, rule).
     */
    private IStationModel getStation(String tag) {
        return WebBook.getInstance(tag, rule);
    }

    public Observable<List<CommonVideoVo>> searchBook(String key, int page, String tag) {
        return getStation(tag).searchBook(key, page);
    }

    public Observable<CommonVideoVo> getBookInfo(CommonVideoVo commonVideoVo, String tag) {
        return getStation(tag).getBookInfo(commonVideoVo);
    }
}
