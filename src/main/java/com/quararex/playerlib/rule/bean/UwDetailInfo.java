/*
 * Nested read-only beans: data wraps the title's text facts and a video_list of episodes. Each
 * episode is one title string and one play-address string. Nothing has a setter, and any absent
 * key leaves its field null, the episode list included.
 */
package com.quararex.playerlib.rule.bean;

import java.util.List;

/** A decrypted Uw detail answer: the title's facts and its episodes. */
public class UwDetailInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String vi_years;
        private String vi_director;
        private String vi_staring;
        private String vi_classifyTypeList;
        private String vi_intro;
        /**
         * Null when the answer has no episode key; an empty array gives an empty list.
         */
        private List<VideoListBean> video_list;

        public String getVi_years() {
            return vi_years;
        }

        public String getVi_director() {
            return vi_director;
        }

        public String getVi_staring() {
            return vi_staring;
        }

        public String getVi_classifyTypeList() {
            return vi_classifyTypeList;
        }

        public String getVi_intro() {
            return vi_intro;
        }

        public List<VideoListBean> getVideo_list() {
            return video_list;
        }

        public static class VideoListBean {
            private String formatTitle;
            /**
             * The address exactly as the answer gives it. Nothing here checks its form or makes it
             * absolute.
             */
            private String vl_m3u8PlayUrl;

            public String getFormatTitle() {
                return formatTitle;
            }

            public String getVl_m3u8PlayUrl() {
                return vl_m3u8PlayUrl;
            }
        }
    }
}
