package com.quararex.playerlib.cover;

/** An episode picked in a play list. */
public interface OnItemClickedListener {
    void clicked(String url, int position);
}
