/*
 * HomeMainDto.DataBean extends DataBean, so both catalogue answers are read through the same
 * title, cover and rate getters. rate stays a string, as given.
 */
package com.dalrazo.app.domain;

import java.util.List;

/**
 * The catalogue's j/new_search_subjects answer: {"data":[{"title", "cover", "rate", ...}]}.
 */
public class CategoryDto {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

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
