/*
 * Sends each message to logcat, to an optional listener and to a remote upload queue, and each
 * destination is gated separately. The level methods check the console level before writing to
 * logcat and the remote level before queueing. Queued entries are built by LogEntry, limited per
 * message code and collected by the transport. The transport passes batches to onBatch, which
 * hands each batch to a LogUploader. start registers this logger with the transport, stop flushes
 * the transport, and logSkippedSummary reports and resets the per-code counts.
 */
package com.zalviria.sdk.log;

import android.util.Log;

import com.zalviria.sdk.BufferedQueue;
import com.zalviria.sdk.SurveyManager;
import javax.inject.Provider;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;

public class Logger implements BufferedQueue.BatchListener
{
    BufferedQueue transport;
    SurveyManager retryHandler;
    Provider<LogEntry> entryProvider;
    Provider<LogUploader> senderProvider;
    private Map<String, Integer> skipCounts;
    private LogListener listener;
    /**
     * The value is random for each Logger instance and seeded with the current time, and every
     * entry this logger queues carries it as its session name.
     */
    private int sessionId;
    private LOG_LEVEL consoleLevel;
    private LOG_LEVEL remoteLevel;
    
    public Logger(final LogListener listener) {
        this.skipCounts = new HashMap<>();
        this.sessionId = new Random(System.currentTimeMillis()).nextInt();
        this.consoleLevel = LOG_LEVEL.SILENT;
        // Console output is off by default. Remote upload accepts INFO and above, and nothing in
        // this class changes that level.
        this.remoteLevel = LOG_LEVEL.INFO;
        this.listener = listener;
    }
    
    private void enqueueLog(final int ll, final String id, final String msg) {
        // Codes outside the exempt list are sent at most five times.
        if (this.isLoggable(id)) {
            Integer streak = this.skipCounts.get(id);
            if (streak == null) {
                streak = 0;
            }
            // Example: the seventh call with one code gives a count of 7, so entries one to five
            // were queued and six and seven were dropped.
            streak = streak + 1;
            this.skipCounts.put(id, streak);
            if (streak > 5) {
                return;
            }
        }
        final LogEntry entry = this.entryProvider.get();
        if (entry != null) {
            entry.populate(String.valueOf(this.sessionId), ll, id, msg);
            this.transport.add(entry.toJson());
        }
    }
    
    private boolean isLoggable(final String id) {
        return !Arrays
                .asList(new String[] {
                        "L00E024", "L01E003", "L01E008", "L01E010"
                })
                .contains(id);
    }
    
    private String formatMessage(final String id, final String message) {
        return id + " - " + message;
    }
    
    public void logSkippedSummary() {
        if (this.skipCounts.size() > 0) {
            String summary = "";
            for (final String key : this.skipCounts.keySet()) {
                final Integer val = this.skipCounts.get(key);
                // Only codes that went past five, and so had entries dropped, are reported.
                if (val > 5) {
                    // Example: two codes counted 7 and 9 give "A (7 times),B (9 times)," in no set
                    // order, and the trailing comma is cut below.
                    summary = summary + key + " (" + val.toString() + " times),";
                }
            }
            // The summary is empty when no code went past five, and then no warning is logged.
            if (summary.length() > 1) {
                this.logWarning("UZLog",
                        "L09E009",
                        "Some logs were skipped: " + summary.substring(0, summary.length() - 1));
            }
            // When the summary warning is queued, this clear also erases the count it just added
            // for L09E009.
            this.skipCounts.clear();
        }
    }
    
    public void setConsoleLevel(final LOG_LEVEL ll) {
        this.consoleLevel = ll;
    }
    
    public void logDeveloper(final String tag, final String message) {
        final String defaultTag = "UZLog";
        final String logTag = (tag == null) ? defaultTag : tag;
        // Only a console level of DEVELOPER (value 1) passes this test, and developer messages are
        // never queued for upload.
        if (this.consoleLevel.getNumVal() <= LOG_LEVEL.DEVELOPER.getNumVal() && this.consoleLevel != LOG_LEVEL.SILENT) {
            String extractTag = logTag;
            // An empty tag falls back to UZLog for logcat, but the listener still receives the
            // empty tag.
            if (logTag.equalsIgnoreCase("")) {
                extractTag = defaultTag;
            }
            Log.d(extractTag, message);
        }
        if (this.listener != null) {
            this.listener.onLog(logTag, message);
        }
    }
    
    public void logError(final String id, final String title, final String message) {
        final String defaultTag = "UZLog";
        // Here id is the logcat tag, while title is the message code that enqueueLog limits and
        // that LogEntry sends as ec.
        final String logMessage = (id == null) ? defaultTag : id;
        // The test passes when the console level's value is 50 or less; for example, INFO (30)
        // prints errors and SILENT (1000) prints nothing.
        if (this.consoleLevel.getNumVal() <= LOG_LEVEL.ERROR.getNumVal() && this.consoleLevel != LOG_LEVEL.SILENT) {
            String extractID = logMessage;
            if (extractID.equalsIgnoreCase("")) {
                extractID = defaultTag;
            }
            Log.e(extractID, this.formatMessage(title, message));
        }
        if (this.remoteLevel.getNumVal() <= LOG_LEVEL.ERROR.getNumVal()) {
            this.enqueueLog(LOG_LEVEL.ERROR.getNumVal(), title, message);
        }
        if (this.listener != null) {
            // The listener gets the unformatted message, without the code prefix that logcat
            // shows.
            this.listener.onLog(logMessage, message);
        }
    }
    
    @Override
    public void onBatch(final JSONArray logs) {
        // The batch becomes the uploader's payload before the uploader is enqueued, because its
        // upload step reads that payload.
        final LogUploader sender = this.senderProvider.get();
        sender.setPayload(logs);
        this.retryHandler.enqueue(sender);
    }
    
    public void start() {
        // Without an injected transport, start and stop do nothing.
        if (this.transport != null) {
            this.transport.start(this);
        }
    }
    
    public void logInfo(final String id, final String title, final String message) {
        final String defaultTag = "UZLog";
        final String logMessage = (id == null) ? defaultTag : id;
        if (this.consoleLevel.getNumVal() <= LOG_LEVEL.INFO.getNumVal() && this.consoleLevel != LOG_LEVEL.SILENT) {
            String extractID = logMessage;
            if (extractID.equalsIgnoreCase("")) {
                extractID = defaultTag;
            }
            Log.i(extractID, this.formatMessage(title, message));
        }
        if (this.remoteLevel.getNumVal() <= LOG_LEVEL.INFO.getNumVal()) {
            this.enqueueLog(LOG_LEVEL.INFO.getNumVal(), title, message);
        }
        if (this.listener != null) {
            this.listener.onLog(logMessage, message);
        }
    }
    
    public void stop() {
        if (this.transport != null) {
            this.transport.flush();
        }
    }
    
    public void logVerbose(final String id, final String title, final String message) {
        final String defaultTag = "UZLog";
        final String logMessage = (id == null) ? defaultTag : id;
        if (this.consoleLevel.getNumVal() <= LOG_LEVEL.VERBOSE.getNumVal() && this.consoleLevel != LOG_LEVEL.SILENT) {
            String extractID = logMessage;
            if (extractID.equalsIgnoreCase("")) {
                extractID = defaultTag;
            }
            Log.v(extractID, this.formatMessage(title, message));
        }
        if (this.remoteLevel.getNumVal() <= LOG_LEVEL.VERBOSE.getNumVal()) {
            // With the default remote level INFO (30) this test fails, so verbose messages reach
            // only logcat and the listener.
            this.enqueueLog(LOG_LEVEL.VERBOSE.getNumVal(), title, message);
        }
        if (this.listener != null) {
            this.listener.onLog(logMessage, message);
        }
    }
    
    public void logWarning(final String id, final String title, final String message) {
        final String defaultTag = "UZLog";
        final String logMessage = (id == null) ? defaultTag : id;
        if (this.consoleLevel.getNumVal() <= LOG_LEVEL.WARNING.getNumVal() && this.consoleLevel != LOG_LEVEL.SILENT) {
            String extractID = logMessage;
            if (extractID.equalsIgnoreCase("")) {
                extractID = defaultTag;
            }
            Log.w(extractID, this.formatMessage(title, message));
        }
        if (this.remoteLevel.getNumVal() <= LOG_LEVEL.WARNING.getNumVal()) {
            // Warnings pass the default remote level, and they count toward the five-per-code
            // limit like any other non-exempt code.
            this.enqueueLog(LOG_LEVEL.WARNING.getNumVal(), title, message);
        }
        if (this.listener != null) {
            this.listener.onLog(logMessage, message);
        }
    }
}
