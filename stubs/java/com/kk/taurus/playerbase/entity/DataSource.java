// Stand-in for PlayerBase (player framework): what to play.
package com.kk.taurus.playerbase.entity;

import java.io.Serializable;
import java.util.HashMap;

public class DataSource implements Serializable {

    private String data;
    /** Request headers sent with a network URL. */
    private HashMap<String, String> extra;

    public DataSource(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    /** This stand-in shows no title. */
    public void setTitle(String title) {
    }

    public HashMap<String, String> getExtra() {
        return extra;
    }

    public void setExtra(HashMap<String, String> extra) {
        this.extra = extra;
    }
}
