/*
 * Mutable record of one captured moment. Page name, frame index and timestamp come through the
 * constructor into private fields, while URL, event type, reason, new-page flag, capture flags,
 * rotation and finger coordinates are public fields filled in directly by VideoManager.
 */
package com.zalviria.sdk;

public class RecordedEvent {

    public String url;
    /**
     * 0 means no gesture occurred since the previous event.
     */
    public int eventType = 0;
    public String reason = "";
    public boolean newPage;

    public boolean recordingEnabled;
    public boolean touchEnabled;
    public boolean scrollEnabled;
    public boolean clickEnabled;
    public boolean gzipped;
    public int rotation;
    /**
     * Flattened x,y pairs, one pair per touch point.
     */
    public int[] fingers;
    private String pageName;
    private String title;
    private double timestamp;
    private int frameIndex;

    public RecordedEvent(String pageName, int tick, double lastTickTimeMillis) {
        this.setPageName(pageName);
        this.setFrameIndex(tick);
        this.setTimestamp(lastTickTimeMillis);
    }

    public String getPageName() {
        return pageName;
    }

    public void setTimestamp(double t) {
        this.timestamp = t;
    }

    public void setFrameIndex(int i) {
        this.frameIndex = i;
    }

    public void setPageName(String p) {

        this.pageName = p;
    }

    public String getTitle() {

        return title;
    }

    public void setTitle(String title) {

        this.title = title;
    }
}
