/*
 * Applies a downloaded configuration. It stores the whole object as JSON in preferences, copies
 * enabled API entries and several keys into global fields, and seeds the rule-source table.
 * Seeding runs when the table is empty or when the config's version is greater than the one stored
 * in preferences. That version is then saved, so a later call with the same config skips seeding.
 */
package com.dalrazo.app.viewmodel;

import app.quararex.com.common.GlobalConstants;
import app.quararex.com.common.HostSettings;
import app.quararex.com.common.SharePreferencesUtil;
import app.quararex.com.common.room.AppDbManager;
import app.quararex.com.common.room.RuleSourceDao;
import app.quararex.com.common.room.data.RuleSourceInfo;

import com.google.gson.Gson;
import com.quararex.playerlib.PlayKey;
import com.quararex.playerlib.model.Res;
import com.quararex.playerlib.model.ResDataBean;
import com.dalrazo.app.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class TabInfoBuilder {


    public static void build(Res parserRes){
        // The config is saved before the null check, so even a null or data-less object is
        // serialized and stored.
        save2Local(parserRes);
        if (parserRes !=null && parserRes.getData()!=null){
            // Fresh lists replace the old ones, so entries from an earlier config never linger.
            // The two lists stay index-aligned, holding the URL and name of each enabled entry.
            GlobalConstants.lstApi = new ArrayList<>();
            GlobalConstants.lstName = new ArrayList<>();
            for (ResDataBean item : parserRes.getData().getJsapi()) {
                if (item.isEnable()){
                    GlobalConstants.lstApi.add(item.getUrl());
                    GlobalConstants.lstName.add(item.getName());
                }
            }
            PlayKey.ParseRes = parserRes.getData().getParserjson();
            GlobalConstants.caokey = parserRes.getCaokey();
            GlobalConstants.caokey2 = parserRes.getCaokey2();
            GlobalConstants.gurl = parserRes.getGurl();
            GlobalConstants.Jxpai = parserRes.getJxpai();
            GlobalConstants.nxflvenc = parserRes.getNxflvenc();
            GlobalConstants.nxflvdec = parserRes.getNxflvdec();

            final RuleSourceDao ruleSourceDao = AppDbManager.getInstance(MyApplication.APPLICATION).ruleSourceDao();
            // Returns -1 when no version was ever stored, so on a first run any non-negative
            // config version counts as newer.
            int sharedPreferenceVersion = SharePreferencesUtil.getIntSharePreferences(MyApplication.getContext(), "Version", -1);
            List<RuleSourceInfo> ruleSourceInfoS = ruleSourceDao.getAll();
            // seed the sources when the table is empty or the remote config is newer
            if ((null==ruleSourceInfoS||ruleSourceInfoS.size()<=0)||(parserRes.getVersion() > sharedPreferenceVersion)) {
                RuleSourceInfo ruleSourceInfo = new RuleSourceInfo();
                ruleSourceInfo.setSourceName("示例资源");
                ruleSourceInfo.setSourceUrl(HostSettings.url("seed", "http://203.0.113.10"));
                ruleSourceInfo.setEnable(true);
                ruleSourceInfo.setParserType("");
                ruleSourceInfo.setEnableFind(false);
                ruleSourceDao.insert(ruleSourceInfo);
                for (ResDataBean item : parserRes.getData().getJsapi()) {
                    if (item.isEnable()){
                        ruleSourceInfo = new RuleSourceInfo();
                        ruleSourceInfo.setSourceName(item.getName());
                        ruleSourceInfo.setSourceUrl("http://"+item.getUrl());
                        ruleSourceInfo.setEnable(true);
                        ruleSourceInfo.setParserType("");
                        ruleSourceInfo.setEnableFind(false);
                        ruleSourceDao.insert(ruleSourceInfo);
                    }
                }
                // The version is recorded before the soRule rows are inserted, so if one of those
                // inserts throws, the next call does not retry seeding.
                SharePreferencesUtil.setIntSharePreferences(MyApplication.getContext(), "Version", parserRes.getVersion());
                for (RuleSourceInfo item : parserRes.getData().getSoRule()) {
                    ruleSourceDao.insert(item);
                }
            }
        }
    }
    private static void save2Local(Res parserRes) {
        SharePreferencesUtil.setStringSharePreferences(
                MyApplication.getContext(),
                "RES_PARSER_INFO",
                new Gson().toJson(parserRes)
        );
    }
}
