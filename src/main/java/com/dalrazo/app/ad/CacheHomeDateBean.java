/*
 * One titled group of videos, stored as an element of CacheHomeBean's list.
 */
package com.dalrazo.app.ad;

import com.quararex.playerlib.model.CommonVideoVo;

import java.util.ArrayList;

public class CacheHomeDateBean {
    public String title;
    public ArrayList<CommonVideoVo> commonVideoVos;
}
