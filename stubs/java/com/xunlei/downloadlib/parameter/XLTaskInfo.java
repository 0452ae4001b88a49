// Stand-in for the Xunlei download library (com.xunlei.downloadlib): the state of a task.
package com.xunlei.downloadlib.parameter;

public class XLTaskInfo {
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_STOPPED = 4;

    public long mTaskId;
    public int mTaskStatus;
}
