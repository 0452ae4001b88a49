package com.dalrazo.app.domain;

import java.util.List;

/**
 * The catalogue's j/search_subjects answer: {"subjects":[{"title", "cover", "rate", ...}]}.
 */
public class HomeMainDto {
    public List<DataBean> subjects;

    public static class DataBean {
        private String title;
        private String cover;
        private String rate;

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getRate() {
            return rate;
        }
    }
}
