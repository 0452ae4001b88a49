/*
 * Read-only nested beans with no setters. The top list holds one ListBean per line, and each
 * ListBean holds a content string and its episodes as key and value string pairs. An absent key
 * leaves its list null.
 */
package com.quararex.playerlib.rule.bean;

import java.util.List;

/** A decoded NanGua detail answer: one entry per line, each with its episodes. */
public class NaguaDetailModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String vod_use_content;
        /**
         * Null when the answer lacks this key, so check it before iterating.
         */
        private List<VodUrlArrBean> vod_urlArr;

        public String getVod_use_content() {
            return vod_use_content;
        }

        public List<VodUrlArrBean> getVod_urlArr() {
            return vod_urlArr;
        }

        /**
         * One episode as a vod_key and vod_val pair of strings.
         */
        public static class VodUrlArrBean {
            private String vod_key;
            private String vod_val;

            public String getVod_key() {
                return vod_key;
            }

            public String getVod_val() {
                return vod_val;
            }
        }
    }
}
