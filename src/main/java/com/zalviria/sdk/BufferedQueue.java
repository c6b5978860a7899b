package com.zalviria.sdk;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Gathers JSON items and hands them to a listener in batches, on size or every flushDelayMs.
 */
public class BufferedQueue {
    // Defaults
    private final int minBatchSize = 1;
    private final int defaultDelayMs = 5000;
    private final int defaultBatchSize = 20;

    // Configured values
    protected int flushDelayMs = defaultDelayMs;
    protected int batchSize = defaultBatchSize;
    protected final String queueName = "UZBufferedQueue";
 
    private List<JSONObject> pendingItems;
    private Handler handler;
    private Runnable flushRunnable;
    private BatchListener listener;

    public interface BatchListener {
        void onBatch(JSONArray array);
    }

    /**
     * Schedule flush() to run after flushDelayMs
     */
    private void scheduleFlush() {
        // Cancel existing flush if any
        cancelScheduledFlush();

        // Schedule to execute after the delay
        handler.sendEmptyMessageDelayed(1, flushDelayMs);
    }

    public void flush() {
        // Cancel existing flush if any
        cancelScheduledFlush();

        // Prepare JSONArray
        JSONArray array = new JSONArray();

        // Copy and clear under the lock so items added meanwhile go to the next batch.
        synchronized (pendingItems) {
            // Copy all
            for (JSONObject o: pendingItems) {
                array.put(o);
            }
            // Clear
            pendingItems.clear();
        }

        // If has listener
        if (listener != null) {
            // Only call if at least 1 item.
            if (array.length() > 0) {
                // Call event listener
                listener.onBatch(array);
            }
        }

        // Schedule again
        scheduleFlush();
    }


    public void start(BatchListener listener) {
        // Initialize
        pendingItems = Collections.synchronizedList(new ArrayList<JSONObject>());

        // Runnable to execute flush on bg thread
        flushRunnable = new Runnable() {
            @Override
            public void run() {
                flush();
            }
        };

        // Handler to fire flushRunnable
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The flush runs on a new thread, so onBatch is not called on the handler thread.
                new Thread(flushRunnable).start();
            }
        };

        // Store listener
        this.listener = listener;

        // Schedule first one
        scheduleFlush();
    }
    /**
     * start must run first, or pendingItems is null. Flushes exactly at batchSize, 20 by default.
     */
    public void add(JSONObject data) {
        // Add to buffer
        pendingItems.add(data);

        // Buffer reached the batch size
        // Need to flush now
        if (pendingItems.size() == batchSize) {
            // Execute
            flush();
        }
    }

    /**
     * Creates the handler on first use, so the first scheduleFlush can post without a prior start.
     */
    public void cancelScheduledFlush() {
        // Create the handler if missing
        if (handler == null) {
            handler = new Handler();
        } else {
            // Remove pending flush messages
            handler.removeMessages(1);
        }
    }
}
