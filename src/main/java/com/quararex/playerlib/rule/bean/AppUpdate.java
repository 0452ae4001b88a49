/*
 * A mutable update bean with a getter and a setter per field and no checks. An absent field stays
 * null, or 0 for versionCode.
 */
package com.quararex.playerlib.rule.bean;

/**
 * The app server's answer to the update check: the newest release.
 */
public class AppUpdate {
    /**
     * An int, so it can be compared numerically, unlike versionName.
     */
    private int versionCode;
    private String versionName;
    private String notes;
    /**
     * Not validated here, so an absent or relative value passes through unchanged.
     */
    private String apkUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }
}
