package com.quararex.playerlib.rule.bean;

/** A NanGua answer: its data carries the encoded response_key (NanguaTVUtil.decode). */
public class NanguaModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String response_key;

        public String getResponse_key() {
            return response_key;
        }
    }
}
