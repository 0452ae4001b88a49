package com.dalrazo.app.domain;

import com.quararex.playerlib.model.CommonVideoVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One discover group: a rule source (its URL is the tag), its find categories and a preview of the first
 * category's first page. Groups are equal by tag.
 */
public class MyFindKindGroupBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /** A find category: its name and its URL rule ("{page}" stands for the page number). */
    public static class FindKindBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private final String name;
        private final String url;

        public FindKindBean(String name, String url) {
            this.name = name;
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    private final String tag;
    private String groupName;
    private List<FindKindBean> kinds = new ArrayList<>();
    private List<CommonVideoVo> previews = new ArrayList<>();

    public MyFindKindGroupBean(String url) {
        this.tag = url;
    }

    public String getTag() {
        return tag;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<FindKindBean> getKinds() {
        return kinds;
    }

    public void setKinds(List<FindKindBean> kinds) {
        this.kinds = kinds;
    }

    public List<CommonVideoVo> getPreviews() {
        return previews;
    }

    public void setPreviews(List<CommonVideoVo> previews) {
        this.previews = previews;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MyFindKindGroupBean && String.valueOf(tag).equals(((MyFindKindGroupBean) o).tag);
    }

    @Override
    public int hashCode() {
        return String.valueOf(tag).hashCode();
    }
}
