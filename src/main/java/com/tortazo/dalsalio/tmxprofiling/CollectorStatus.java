/*
 * Keeps one shared, process-wide record of collector activity: an event count, the time of the
 * latest event, and a status message and code. recordEvent bumps the count and stamps the time.
 * setStatus records the new status and also freezes the last event time, so getStatusDuration can
 * report how long after that event the status was set.
 */
package com.tortazo.dalsalio.tmxprofiling;

import com.tortazo.dalsalio.TMXStatusCode;

public class CollectorStatus {

    private static final CollectorStatus INSTANCE = new CollectorStatus();
    private int count = 0;
    private long lastTimestamp = 0;
    private long previousTimestamp = 0;
    private long statusTimestamp = 0;
    private String statusMessage = null;
    private TMXStatusCode statusCode = TMXStatusCode.TMX_OK;

    public static CollectorStatus getInstance() {
        return INSTANCE;
    }

    public long getTimeSinceLast() {
        return Clock2.now() - this.lastTimestamp;
    }

    public void recordEvent() {
        this.count++;
        this.lastTimestamp = Clock2.now();
    }

    public TMXStatusCode getStatusCode() {
        return this.statusCode;
    }

    public int getCount() {
        return this.count;
    }

    public String getStatusMessage() {
        return this.statusMessage;
    }

    public void setStatus(String msg, TMXStatusCode code) {
        this.previousTimestamp = this.lastTimestamp;
        this.statusTimestamp = Clock2.now();
        this.statusMessage = msg;
        this.statusCode = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns 0 until setStatus has run once; otherwise it is the status time minus the last event
     * time copied at that moment, e.g. an event at 1000 and a status at 1500 give 500.
     */
    public long getStatusDuration() {
        if (this.statusTimestamp == 0) {
            return 0;
        }
        return this.statusTimestamp - this.previousTimestamp;
    }

    public long getLastTimestamp() {
        return this.lastTimestamp;
    }
}
