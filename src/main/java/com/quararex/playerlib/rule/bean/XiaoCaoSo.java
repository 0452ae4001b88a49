/*
 * Read-only beans for a decrypted search answer. result is the top-level list of hits, each an int
 * id with string facts. There are no setters, and absent keys stay null, or 0 for id.
 */
package com.quararex.playerlib.rule.bean;

import java.util.List;

/** A decrypted XiaoCao search answer. */
public class XiaoCaoSo {
    /**
     * A top-level list rather than one wrapped in data; null when the key is absent.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * An int, so an absent id reads as 0.
         */
        private int id;
        private String vod_name;
        private String vod_pic;
        private String vod_year;
        private String vod_director;
        private String vod_actor;
        private String vod_area;

        public int getId() {
            return id;
        }

        public String getVod_name() {
            return vod_name;
        }

        public String getVod_pic() {
            return vod_pic;
        }

        public String getVod_year() {
            return vod_year;
        }

        public String getVod_director() {
            return vod_director;
        }

        public String getVod_actor() {
            return vod_actor;
        }

        public String getVod_area() {
            return vod_area;
        }
    }
}
