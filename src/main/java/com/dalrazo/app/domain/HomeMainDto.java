package com.dalrazo.app.domain;

import java.util.List;

/**
 * The catalogue's j/search_subjects answer: {"subjects":[{"title", "cover", "rate", ...}]}.
 */
public class HomeMainDto {
    public List<DataBean> subjects;

    /** A subject, read like a j/new_search_subjects item. */
    public static class DataBean extends CategoryDto.DataBean {
    }
}
