// Stand-in for Cling (org.fourthline.cling, UPnP): a renderer's GetPositionInfo answer.
package org.fourthline.cling.support.model;

public class PositionInfo {
    private final String trackURI;

    public PositionInfo(String trackURI) {
        this.trackURI = trackURI;
    }

    public String getTrackURI() {
        return trackURI;
    }
}
