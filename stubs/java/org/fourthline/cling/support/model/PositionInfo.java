// Stand-in for Cling (org.fourthline.cling, UPnP): a renderer's GetPositionInfo answer.
package org.fourthline.cling.support.model;

public class PositionInfo {
    private final String trackURI;
    private final String relTime;

    public PositionInfo(String trackURI, String relTime) {
        this.trackURI = trackURI;
        this.relTime = relTime;
    }

    public String getTrackURI() {
        return trackURI;
    }

    /** Position in the track, H:MM:SS. */
    public String getRelTime() {
        return relTime;
    }
}
