/*
 * Pairs a list of videos with a long time value for caching.
 */
package com.dalrazo.app.ad;

import com.quararex.playerlib.model.CommonVideoVo;

import java.util.ArrayList;

public class CacheBean {
    public long time;
    public ArrayList<CommonVideoVo> commonVideoVos;
}
