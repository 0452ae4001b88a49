/*
 * A plain watch-history bean read and written only through paired getters and setters, with no
 * checks or defaults. A field that is never set stays null, and currIndex stays 0.
 */
package com.quararex.playerlib.model;

import java.util.ArrayList;

/** One watch-history entry, kept as JSON in HistoryInfo.movieData. */
public class HistoryVo {
    private ArrayList<VideoVo> videoVos;
    private VideoVo currVo;
    private CommonVideoVo voData;
    /**
     * Defaults to 0 when never set, so an unset entry cannot be told apart from one set to 0.
     */
    private int currIndex;
    /**
     * Stored as text here, while VideoVo keeps its progress as a long.
     */
    private String progress;

    public ArrayList<VideoVo> getVideoVos() {
        return videoVos;
    }

    public void setVideoVos(ArrayList<VideoVo> videoVos) {
        this.videoVos = videoVos;
    }

    public VideoVo getCurrVo() {
        return currVo;
    }

    public void setCurrVo(VideoVo currVo) {
        this.currVo = currVo;
    }

    public CommonVideoVo getVoData() {
        return voData;
    }

    public void setVoData(CommonVideoVo voData) {
        this.voData = voData;
    }

    public int getCurrIndex() {
        return currIndex;
    }

    public void setCurrIndex(int currIndex) {
        this.currIndex = currIndex;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
