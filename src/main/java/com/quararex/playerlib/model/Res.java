package com.quararex.playerlib.model;

import app.quararex.com.common.room.data.RuleSourceInfo;

import java.util.List;

/** The remote config that the app fetches at its start (Gson model; TabInfoBuilder applies it). */
public class Res {
    private int version;
    private String caokey;
    private String caokey2;
    private String gurl;
    private String jxpai;
    private String nxflvenc;
    private String nxflvdec;
    private DataBean data;

    public int getVersion() {
        return version;
    }

    public String getCaokey() {
        return caokey;
    }

    public String getCaokey2() {
        return caokey2;
    }

    public String getGurl() {
        return gurl;
    }

    public String getJxpai() {
        return jxpai;
    }

    public String getNxflvenc() {
        return nxflvenc;
    }

    public String getNxflvdec() {
        return nxflvdec;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** The sites, each seeded as a rule source "http://" + url. */
        private List<ResDataBean> jsapi;
        /** The parser APIs. */
        private List<ResDataBean> parserjson;
        /** Rule sources to seed as they are. */
        private List<RuleSourceInfo> soRule;

        public List<ResDataBean> getJsapi() {
            return jsapi;
        }

        public List<ResDataBean> getParserjson() {
            return parserjson;
        }

        public List<RuleSourceInfo> getSoRule() {
            return soRule;
        }
    }
}
