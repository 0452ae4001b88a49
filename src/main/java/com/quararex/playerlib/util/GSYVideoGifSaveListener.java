package com.quararex.playerlib.util;

import java.io.File;

/** Progress and end of writing a GIF (GifCreateHelper.stopGif); called on a worker thread. */
public interface GSYVideoGifSaveListener {
    /** curPosition of total frames written. */
    void process(int curPosition, int total);

    void result(boolean success, File file);
}
