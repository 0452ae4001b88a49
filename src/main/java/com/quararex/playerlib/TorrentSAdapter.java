/*
 * Shows a torrent's files in a RecyclerView for single selection. Each row shows a file name and
 * formatted size and mirrors the checked flag in the TorrentInfo sub-file array. Tapping a row
 * flips that flag and clears every other one, so at most one file is checked, and the list rebinds
 * 300 ms later. Names ending in "txt" cannot be picked. The selection lives in the shared
 * TorrentInfo, so the caller reads it from there.
 */
package com.quararex.playerlib;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quararex.playerlib.util.FileUtils;
import com.quararex.playerlib.util.ToastUtil;
import com.xunlei.downloadlib.parameter.TorrentInfo;

import java.text.MessageFormat;

public class TorrentSAdapter extends RecyclerView.Adapter<TorrentSAdapter.TorrentHolder> {
    /**
     * May be null, in which case getItemCount returns 0 and no rows are bound.
     */
    private TorrentInfo infos;

    public TorrentSAdapter(TorrentInfo infos) {
        this.infos = infos;
    }

    @NonNull
    @Override
    public TorrentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TorrentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.torrent_single_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TorrentHolder holder, int position) {
        holder.name.setText(MessageFormat.format("{0} {1}", infos.mSubFileInfo[position].mFileName, FileUtils.convertFileSize(infos.mSubFileInfo[position].mFileSize)));
        holder.check.setChecked(infos.mSubFileInfo[position].checked);
        // endsWith is case-sensitive, so "a.TXT" stays enabled, while any name ending in "txt",
        // even without a dot, is disabled.
        if (infos.mSubFileInfo[position].mFileName.endsWith("txt")) {
            holder.check.setEnabled(false);
        } else {
            holder.check.setEnabled(true);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; the delayed full rebind below refreshes
                // it.
                if (infos.mSubFileInfo[position].mFileName.endsWith("txt")) {
                    ToastUtil.showMessage("该文件是文本文件，无法播放");
                    return;
                }
                // Example: with three files and file 1 checked, tapping file 2 gives
                // [false,false,true]; tapping file 2 again gives all false.
                for (int i = 0; i < infos.mSubFileInfo.length; i++) {
                    if (i == position) {
                        if (infos.mSubFileInfo[i].checked) {
                            infos.mSubFileInfo[i].checked = false;
                        } else {
                            infos.mSubFileInfo[i].checked = true;
                        }
                    } else {
                        infos.mSubFileInfo[i].checked = false;
                    }
                }
                // The Handler uses the binding thread's looper, which is the main thread here, and
                // rebinds every row after 300 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                }, 300);
            }
        });
        // With the checkbox not clickable, taps fall through to the row listener, which owns the
        // state change.
        holder.check.setClickable(false);
    }

    @Override
    public int getItemCount() {
        if (infos == null) return 0;
        return infos.mSubFileInfo.length;
    }

    public class TorrentHolder extends RecyclerView.ViewHolder {
        TextView name;
        CheckBox check;
        ImageView tag;

        public TorrentHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_text);
            check = itemView.findViewById(R.id.check);
            tag = itemView.findViewById(R.id.iv_image);
        }
    }
}
