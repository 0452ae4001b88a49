/*
 * Holds one video's display fields and its episode lines as a Serializable value, so it can be put
 * whole into a Bundle or Intent. groupFlag and groupVideos are parallel: entry i of groupFlag
 * labels the episode list at index i of groupVideos. The two-argument constructor records the
 * source, setSearchInfo fills the fields a search yields, and the rest are set one by one through
 * plain accessors.
 */
package com.quararex.playerlib.model;

import java.io.Serializable;
import java.util.ArrayList;

/** A video (a search result or a detail) with its episode lines: groupFlag names each group of groupVideos. */
public class CommonVideoVo implements Serializable {
    private String movName;
    private String movPoster;
    private String movId;
    private String movYear;
    private String movArea;
    private String movActor;
    private String movDirector;
    private String movDesc;
    private String movRemark;
    private String movUpdateTime;
    private String originTag;
    /**
     * tagurl and originTag arrive together through the two-argument constructor.
     */
    private String tagurl;
    /**
     * Filled by setSearchInfo along with the other search fields.
     */
    private String noteUrl;
    private String score;
    private String bookInfoHtml;
    /**
     * Stays 0 unless set.
     */
    private int detailUi;
    /**
     * Both lists are null until set, so readers must handle null as well as empty.
     */
    private ArrayList<String> groupFlag;
    private ArrayList<ArrayList<VideoVo>> groupVideos;

    /** Sort key of a search result: the weight of the rule source that found it. */
    public int weight;

    /**
     * Leaves every reference field null and the ints at 0.
     */
    public CommonVideoVo() {
    }

    /**
     * Sets only the source fields; the rest is filled later, for example by setSearchInfo.
     */
    public CommonVideoVo(String tagurl, String originTag) {
        this.tagurl = tagurl;
        this.originTag = originTag;
    }

    /** Fills the fields that a search rule yields, in the order VideoList reads them. */
    public void setSearchInfo(String name, String poster, String desc, String area, String actor, String director,
                              String remark, String year, String noteUrl) {
        // The parameter order differs from the field order (desc is third and year eighth), so
        // callers must pass values in exactly this order.
        this.movName = name;
        this.movPoster = poster;
        this.movDesc = desc;
        this.movArea = area;
        this.movActor = actor;
        this.movDirector = director;
        this.movRemark = remark;
        this.movYear = year;
        this.noteUrl = noteUrl;
    }

    public String getMovName() {
        return movName;
    }

    public void setMovName(String movName) {
        this.movName = movName;
    }

    public String getMovPoster() {
        return movPoster;
    }

    public void setMovPoster(String movPoster) {
        this.movPoster = movPoster;
    }

    public String getMovId() {
        return movId;
    }

    public void setMovId(String movId) {
        this.movId = movId;
    }

    public String getMovYear() {
        return movYear;
    }

    public void setMovYear(String movYear) {
        this.movYear = movYear;
    }

    public String getMovArea() {
        return movArea;
    }

    public void setMovArea(String movArea) {
        this.movArea = movArea;
    }

    public String getMovActor() {
        return movActor;
    }

    public void setMovActor(String movActor) {
        this.movActor = movActor;
    }

    public String getMovDirector() {
        return movDirector;
    }

    public void setMovDirector(String movDirector) {
        this.movDirector = movDirector;
    }

    public String getMovDesc() {
        return movDesc;
    }

    public void setMovDesc(String movDesc) {
        this.movDesc = movDesc;
    }

    public String getMovRemark() {
        return movRemark;
    }

    public void setMovRemark(String movRemark) {
        this.movRemark = movRemark;
    }

    public String getMovUpdateTime() {
        return movUpdateTime;
    }

    public void setMovUpdateTime(String movUpdateTime) {
        this.movUpdateTime = movUpdateTime;
    }

    public String getOriginTag() {
        return originTag;
    }

    public void setOriginTag(String originTag) {
        this.originTag = originTag;
    }

    public String getTagurl() {
        return tagurl;
    }

    public void setTagurl(String tagurl) {
        this.tagurl = tagurl;
    }

    public String getNoteUrl() {
        return noteUrl;
    }

    public void setNoteUrl(String noteUrl) {
        this.noteUrl = noteUrl;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getBookInfoHtml() {
        return bookInfoHtml;
    }

    public void setBookInfoHtml(String bookInfoHtml) {
        this.bookInfoHtml = bookInfoHtml;
    }

    public int getDetailUi() {
        return detailUi;
    }

    public void setDetailUi(int detailUi) {
        this.detailUi = detailUi;
    }

    /**
     * The stored list is returned, not a copy, so edits through it change this object and must
     * keep it matched with groupVideos.
     */
    public ArrayList<String> getGroupFlag() {
        return groupFlag;
    }

    public void setGroupFlag(ArrayList<String> groupFlag) {
        this.groupFlag = groupFlag;
    }

    /**
     * Returned without copying; each inner list holds the episodes of the group named at the same
     * index of groupFlag.
     */
    public ArrayList<ArrayList<VideoVo>> getGroupVideos() {
        return groupVideos;
    }

    /**
     * Replaces the reference only; the caller keeps its size in step with groupFlag.
     */
    public void setGroupVideos(ArrayList<ArrayList<VideoVo>> groupVideos) {
        this.groupVideos = groupVideos;
    }

}
