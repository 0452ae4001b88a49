/*
 * Read-only beans for the decoded search answer: a list of ListBeanX hits, each with an int vod_id
 * and string facts. No field has a setter, and an absent value stays null, or 0 for vod_id.
 */
package com.quararex.playerlib.rule.bean;

import java.util.List;

/** A decoded NanGua search answer: the titles found. */
public class NanguaDecode {
    /**
     * Null when the answer has no list key, and empty when it has an empty one.
     */
    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public static class ListBeanX {
        /**
         * An int, so a missing id reads as 0 and cannot be told apart from a real 0.
         */
        private int vod_id;
        private String vod_name;
        private String vod_year;
        private String vod_addtime;
        private String vod_actor;
        private String vod_area;
        private String vod_scroe;
        /**
         * Kept as given; nothing here makes it absolute.
         */
        private String vod_pic;

        public int getVod_id() {
            return vod_id;
        }

        public String getVod_name() {
            return vod_name;
        }

        public String getVod_year() {
            return vod_year;
        }

        public String getVod_addtime() {
            return vod_addtime;
        }

        public String getVod_actor() {
            return vod_actor;
        }

        public String getVod_area() {
            return vod_area;
        }

        public String getVod_scroe() {
            return vod_scroe;
        }

        public String getVod_pic() {
            return vod_pic;
        }
    }
}
