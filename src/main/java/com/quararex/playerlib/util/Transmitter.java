package com.quararex.playerlib.util;

import com.quararex.playerlib.model.CommonVideoVo;
import com.quararex.playerlib.model.ParseResultEvent;
import com.quararex.playerlib.model.VideoVo;

import java.util.ArrayList;

/** Hands the movie, its episodes and the parsed lines to the player screen that is started next. */
public class Transmitter {
    public static CommonVideoVo videoVo;
    public static ArrayList<VideoVo> videoVos;
    public static ArrayList<ParseResultEvent> resultLists;
}
