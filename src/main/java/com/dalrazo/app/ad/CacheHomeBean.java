/*
 * Pairs titled video groups with a long time value for caching.
 */
package com.dalrazo.app.ad;

import java.util.ArrayList;

public class CacheHomeBean {
    public long time;
    public ArrayList<CacheHomeDateBean> cacheHomeDateBean;
}
