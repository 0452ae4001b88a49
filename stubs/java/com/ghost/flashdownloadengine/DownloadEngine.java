// Stand-in for the aria2 download engine com.ghost.flashdownloadengine (native, not here): it runs no
// task, so stopping one does nothing.
package com.ghost.flashdownloadengine;

public class DownloadEngine {

    public static void stopTask(int taskId) {
    }
}
