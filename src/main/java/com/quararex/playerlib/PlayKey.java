package com.quararex.playerlib;

import com.quararex.playerlib.model.ResDataBean;

import java.util.List;

public class PlayKey {
    /** The parser APIs of the remote config (its parserjson list). */
    public static List<ResDataBean> ParseRes;
}
