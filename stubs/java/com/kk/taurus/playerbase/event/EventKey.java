// Stand-in for PlayerBase (player framework): bundle keys of its events.
package com.kk.taurus.playerbase.event;

public final class EventKey {
    /** Seek, retry and replay positions (ms). */
    public static final String INT_DATA = "int_data";
    public static final String INT_ARG1 = "int_arg1";
    public static final String INT_ARG2 = "int_arg2";
    public static final String INT_ARG3 = "int_arg3";
}
