// Stand-in for the Xunlei download library (com.xunlei.downloadlib): one file in a torrent.
package com.xunlei.downloadlib.parameter;

public class TorrentFileInfo {
    /** Index in the torrent's file list, as addTorrentTask takes it. */
    public int mFileIndex;
    public String mFileName;
    public long mFileSize;
    /** Folders between the torrent's base folder and the file ("" if none). */
    public String mSubPath;
    /** Chosen by the user. */
    public boolean checked;
}
