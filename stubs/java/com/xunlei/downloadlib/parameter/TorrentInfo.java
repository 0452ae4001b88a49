// Stand-in for the Xunlei download library (com.xunlei.downloadlib): the files of a torrent.
package com.xunlei.downloadlib.parameter;

public class TorrentInfo {
    /** The folder of a torrent with several files (its name); "" for a single file. */
    public String mMultiFileBaseFolder;
    public TorrentFileInfo[] mSubFileInfo;
}
