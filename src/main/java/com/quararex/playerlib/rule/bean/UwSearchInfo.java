/*
 * Read-only beans for a decrypted search answer. data wraps a list of hits, each with an int id
 * and text fields. There are no setters, and absent keys leave null, or 0 for the id.
 */
package com.quararex.playerlib.rule.bean;

import java.util.List;

/** A decrypted Uw search answer. */
public class UwSearchInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when data has no list key, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * An int, so an absent id reads as 0.
             */
            private int vi_id;
            private String vi_title;
            private String vi_coverUrl;
            private String vi_intro;

            public int getVi_id() {
                return vi_id;
            }

            public String getVi_title() {
                return vi_title;
            }

            public String getVi_coverUrl() {
                return vi_coverUrl;
            }

            public String getVi_intro() {
                return vi_intro;
            }
        }
    }
}
