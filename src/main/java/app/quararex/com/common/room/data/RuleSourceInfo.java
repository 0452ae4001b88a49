/*
 * Holds one rule source as a flat bean of text rules plus a few numbers and flags. Room maps each
 * field to a rule_sources column of the same name, and Gson maps it to a JSON key of the same
 * name. Renaming a field therefore changes the column, the SQL that names it, and the JSON format
 * all at once.
 */
package app.quararex.com.common.room.data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A rule source: a video site described by rules (search, find, detail, episode lines, play). The table and
 * column names are the ones RuleSourceDao_Impl's SQL uses; Gson (de)serializes it by its field names.
 */
@Entity(tableName = "rule_sources")
public class RuleSourceInfo {
    /**
     * The primary key, so two sources cannot share a url, and RuleSourceDao.delete(String) and
     * getUrl look rows up by it.
     */
    @PrimaryKey
    @NonNull
    private String sourceUrl = "";
    /**
     * The find* and search* fields use the same suffixes (List, Name, Url, Img, Desc, Area, Actor,
     * Director, Remark, Year, NoteUrl), so a change to one group usually needs the matching change
     * in the other. detail* shares every suffix except List, Name and Url.
     */
    private String sourceName;
    private String sourceGroup;
    private String parserType;
    private String detailUi;
    private String exclude;
    private String discern;
    private String reqUrl;
    private String loginUrl;
    private String loginText;
    /**
     * Primitive ints default to 0 when a JSON source or a row leaves them out.
     */
    private int serialNumber;
    private int weight;
    /**
     * Boxed, so null means unset and is not the same as false. Unboxing getEnable() or
     * getEnableFind() straight into a boolean throws NullPointerException when the value is null.
     */
    private Boolean enable;
    private Boolean enableFind;
    private String httpUserAgent;
    private String findList;
    private String findName;
    private String findUrl;
    private String findImg;
    private String findDesc;
    private String findArea;
    private String findActor;
    private String findDirector;
    private String findRemark;
    private String findYear;
    private String findNoteUrl;
    private String searchList;
    private String searchName;
    private String searchUrl;
    private String searchImg;
    private String searchDesc;
    private String searchArea;
    private String searchActor;
    private String searchDirector;
    private String searchRemark;
    private String searchYear;
    private String searchNoteUrl;
    private String detailDesc;
    private String detailArea;
    private String detailActor;
    private String detailDirector;
    private String detailRemark;
    private String detailYear;
    private String detailImg;
    private String detailNoteUrl;
    private String sortNameList;
    private String sortName;
    private String sortUrlList;
    private String playList;
    private String playName;
    private String playUrl;
    /**
     * Kept apart from playUrl, so a source can hold both a play rule and a parser url.
     */
    private String parserUrl;
    private String play;
    private String playHeader;

    /**
     * Non-null because it returns the primary key; it only holds while no caller stores null
     * through the setter.
     */
    @NonNull
    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(@NonNull String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceGroup() {
        return sourceGroup;
    }

    public void setSourceGroup(String sourceGroup) {
        this.sourceGroup = sourceGroup;
    }

    public String getParserType() {
        return parserType;
    }

    public void setParserType(String parserType) {
        this.parserType = parserType;
    }

    public String getDetailUi() {
        return detailUi;
    }

    public void setDetailUi(String detailUi) {
        this.detailUi = detailUi;
    }

    public String getExclude() {
        return exclude;
    }

    public void setExclude(String exclude) {
        this.exclude = exclude;
    }

    public String getDiscern() {
        return discern;
    }

    public void setDiscern(String discern) {
        this.discern = discern;
    }

    public String getReqUrl() {
        return reqUrl;
    }

    public void setReqUrl(String reqUrl) {
        this.reqUrl = reqUrl;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public String getLoginText() {
        return loginText;
    }

    public void setLoginText(String loginText) {
        this.loginText = loginText;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Boolean getEnableFind() {
        return enableFind;
    }

    public void setEnableFind(Boolean enableFind) {
        this.enableFind = enableFind;
    }

    public String getHttpUserAgent() {
        return httpUserAgent;
    }

    public void setHttpUserAgent(String httpUserAgent) {
        this.httpUserAgent = httpUserAgent;
    }

    public String getFindList() {
        return findList;
    }

    public void setFindList(String findList) {
        this.findList = findList;
    }

    public String getFindName() {
        return findName;
    }

    public void setFindName(String findName) {
        this.findName = findName;
    }

    public String getFindUrl() {
        return findUrl;
    }

    public void setFindUrl(String findUrl) {
        this.findUrl = findUrl;
    }

    public String getFindImg() {
        return findImg;
    }

    public void setFindImg(String findImg) {
        this.findImg = findImg;
    }

    public String getFindDesc() {
        return findDesc;
    }

    public void setFindDesc(String findDesc) {
        this.findDesc = findDesc;
    }

    public String getFindArea() {
        return findArea;
    }

    public void setFindArea(String findArea) {
        this.findArea = findArea;
    }

    public String getFindActor() {
        return findActor;
    }

    public void setFindActor(String findActor) {
        this.findActor = findActor;
    }

    public String getFindDirector() {
        return findDirector;
    }

    public void setFindDirector(String findDirector) {
        this.findDirector = findDirector;
    }

    public String getFindRemark() {
        return findRemark;
    }

    public void setFindRemark(String findRemark) {
        this.findRemark = findRemark;
    }

    public String getFindYear() {
        return findYear;
    }

    public void setFindYear(String findYear) {
        this.findYear = findYear;
    }

    public String getFindNoteUrl() {
        return findNoteUrl;
    }

    public void setFindNoteUrl(String findNoteUrl) {
        this.findNoteUrl = findNoteUrl;
    }

    public String getSearchList() {
        return searchList;
    }

    public void setSearchList(String searchList) {
        this.searchList = searchList;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getSearchUrl() {
        return searchUrl;
    }

    public void setSearchUrl(String searchUrl) {
        this.searchUrl = searchUrl;
    }

    public String getSearchImg() {
        return searchImg;
    }

    public void setSearchImg(String searchImg) {
        this.searchImg = searchImg;
    }

    public String getSearchDesc() {
        return searchDesc;
    }

    public void setSearchDesc(String searchDesc) {
        this.searchDesc = searchDesc;
    }

    public String getSearchArea() {
        return searchArea;
    }

    public void setSearchArea(String searchArea) {
        this.searchArea = searchArea;
    }

    public String getSearchActor() {
        return searchActor;
    }

    public void setSearchActor(String searchActor) {
        this.searchActor = searchActor;
    }

    public String getSearchDirector() {
        return searchDirector;
    }

    public void setSearchDirector(String searchDirector) {
        this.searchDirector = searchDirector;
    }

    public String getSearchRemark() {
        return searchRemark;
    }

    public void setSearchRemark(String searchRemark) {
        this.searchRemark = searchRemark;
    }

    public String getSearchYear() {
        return searchYear;
    }

    public void setSearchYear(String searchYear) {
        this.searchYear = searchYear;
    }

    public String getSearchNoteUrl() {
        return searchNoteUrl;
    }

    public void setSearchNoteUrl(String searchNoteUrl) {
        this.searchNoteUrl = searchNoteUrl;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public String getDetailArea() {
        return detailArea;
    }

    public void setDetailArea(String detailArea) {
        this.detailArea = detailArea;
    }

    public String getDetailActor() {
        return detailActor;
    }

    public void setDetailActor(String detailActor) {
        this.detailActor = detailActor;
    }

    public String getDetailDirector() {
        return detailDirector;
    }

    public void setDetailDirector(String detailDirector) {
        this.detailDirector = detailDirector;
    }

    public String getDetailRemark() {
        return detailRemark;
    }

    public void setDetailRemark(String detailRemark) {
        this.detailRemark = detailRemark;
    }

    public String getDetailYear() {
        return detailYear;
    }

    public void setDetailYear(String detailYear) {
        this.detailYear = detailYear;
    }

    public String getDetailImg() {
        return detailImg;
    }

    public void setDetailImg(String detailImg) {
        this.detailImg = detailImg;
    }

    public String getDetailNoteUrl() {
        return detailNoteUrl;
    }

    public void setDetailNoteUrl(String detailNoteUrl) {
        this.detailNoteUrl = detailNoteUrl;
    }

    public String getSortNameList() {
        return sortNameList;
    }

    public void setSortNameList(String sortNameList) {
        this.sortNameList = sortNameList;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public String getSortUrlList() {
        return sortUrlList;
    }

    public void setSortUrlList(String sortUrlList) {
        this.sortUrlList = sortUrlList;
    }

    public String getPlayList() {
        return playList;
    }

    public void setPlayList(String playList) {
        this.playList = playList;
    }

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getParserUrl() {
        return parserUrl;
    }

    public void setParserUrl(String parserUrl) {
        this.parserUrl = parserUrl;
    }

    public String getPlay() {
        return play;
    }

    public void setPlay(String play) {
        this.play = play;
    }

    public String getPlayHeader() {
        return playHeader;
    }

    public void setPlayHeader(String playHeader) {
        this.playHeader = playHeader;
    }
}
