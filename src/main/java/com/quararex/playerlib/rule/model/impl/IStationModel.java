package com.quararex.playerlib.rule.model.impl;

import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.VideoVo;

import java.util.List;

import io.reactivex.Observable;

/**
 * One site model: a rule source read by the rule engine, or a site with its own protocol.
 */
public interface IStationModel {

    Observable<List<CommonVideoVo>> findBook(String url, int page);

    Observable<List<CommonVideoVo>> searchBook(String key, int page);

    Observable<CommonVideoVo> getBookInfo(CommonVideoVo commonVideoVo);

    Observable<VideoVo> getPlayUrl(VideoVo videoVo);
}
