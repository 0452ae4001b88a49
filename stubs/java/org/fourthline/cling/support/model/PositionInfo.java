// Stand-in for Cling (org.fourthline.cling, UPnP): a renderer's GetPositionInfo answer.
package org.fourthline.cling.support.model;

public class PositionInfo {
    private final String trackURI;

    /** relTime (the position) is not kept: no caller reads it. */
    public PositionInfo(String trackURI, String relTime) {
        this.trackURI = trackURI;
    }

    public String getTrackURI() {
        return trackURI;
    }
}
