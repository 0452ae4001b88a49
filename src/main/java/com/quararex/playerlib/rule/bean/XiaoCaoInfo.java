/*
 * Read-only beans for a decrypted detail answer. result carries the title's text facts and
 * vod_collection, whose episodes are title and vod_url pairs. Nothing has a setter, and an absent
 * key leaves its field null, the episode list included.
 */
package com.quararex.playerlib.rule.bean;

import java.util.List;

/** A decrypted XiaoCao detail answer: the title's facts and its episodes. */
public class XiaoCaoInfo {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String vod_year;
        private String vod_actor;
        private String vod_area;
        private String vod_director;
        private String vod_blurb;
        /**
         * Keeps the order the answer gives; nothing here sorts or removes duplicates.
         */
        private List<VodCollectionBean> vod_collection;

        public String getVod_year() {
            return vod_year;
        }

        public String getVod_actor() {
            return vod_actor;
        }

        public String getVod_area() {
            return vod_area;
        }

        public String getVod_director() {
            return vod_director;
        }

        public String getVod_blurb() {
            return vod_blurb;
        }

        public List<VodCollectionBean> getVod_collection() {
            return vod_collection;
        }

        public static class VodCollectionBean {
            private String title;
            /**
             * Kept as given; nothing here checks its scheme or makes it absolute.
             */
            private String vod_url;

            public String getTitle() {
                return title;
            }

            public String getVod_url() {
                return vod_url;
            }
        }
    }
}
