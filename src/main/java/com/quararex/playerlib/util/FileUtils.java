package com.quararex.playerlib.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

/** Folders of the player's files and file sizes for people. */
public class FileUtils {

    /** Makes the folder (and its parents) when it is missing; its absolute path. */
    public static String isExistDir(String dir) throws IOException {
        File file = new File(dir);
        if (!file.isDirectory() && !file.mkdirs()) {
            throw new IOException("无法创建文件夹 " + dir);
        }
        return file.getAbsolutePath();
    }

    /** "1.50 GB", "300.0 MB", "12 KB", "100 B". */
    public static String convertFileSize(long size) {
        long kb = 1024, mb = kb * 1024, gb = mb * 1024;
        if (size >= gb) return String.format("%.2f GB", (float) size / gb);
        if (size >= mb) return new DecimalFormat("0.0").format((float) size / mb) + " MB";
        if (size >= kb) return size / kb + " KB";
        return size + " B";
    }

    /** Whole units only: "1 GB", "15 MB", "3 KB", "100 bytes". */
    public static String byteCountToDisplaySize(long size) {
        long kb = 1024, mb = kb * 1024, gb = mb * 1024;
        if (size >= gb) return size / gb + " GB";
        if (size >= mb) return size / mb + " MB";
        if (size >= kb) return size / kb + " KB";
        return size + " bytes";
    }

    /** Where GIFs and screenshots are saved (the public Pictures folder), made when missing. */
    public static String getPath() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
