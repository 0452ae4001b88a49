package com.dalrazo.app.view;

import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.data.RuleSourceInfo;

import com.dalrazo.app.MyApplication;

/** The rule sources the app keeps (Room). */
public class SourceManager {

    /** The source with this URL, or null. */
    public static RuleSourceInfo getSourceByUrl(String url) {
        return AppDbManager.getInstance(MyApplication.getContext()).ruleSourceDao().getUrl(url);
    }
}
