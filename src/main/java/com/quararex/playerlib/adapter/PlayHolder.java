/*
 * Holds a playlist row's title view, looked up once when the row is created so each bind can reuse
 * it.
 */
package com.quararex.playerlib.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quararex.playerlib.R;

public class PlayHolder extends RecyclerView.ViewHolder {
    final TextView index;

    public PlayHolder(View view) {
        super(view);
        index = view.findViewById(R.id.play_index);
    }
}
