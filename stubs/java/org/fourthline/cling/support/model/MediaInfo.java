// Stand-in for Cling (org.fourthline.cling, UPnP): a renderer's GetMediaInfo answer.
package org.fourthline.cling.support.model;

public class MediaInfo {
    private final String currentURI;
    private final String currentURIMetaData;

    public MediaInfo(String currentURI, String currentURIMetaData) {
        this.currentURI = currentURI;
        this.currentURIMetaData = currentURIMetaData;
    }

    public String getCurrentURI() {
        return currentURI;
    }

    /** DIDL-Lite XML that names the item (dc:title). */
    public String getCurrentURIMetaData() {
        return currentURIMetaData;
    }
}
