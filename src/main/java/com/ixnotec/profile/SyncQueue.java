/*
 * Batches SyncRequest objects and sends them on a background thread. addToQueue enqueues under a
 * shared lock and starts a worker if none is running. The worker waits up to tempInterval
 * milliseconds, sends every queued request with no listeners, and exits once the queue is empty.
 * flush cuts the current wait short.
 */
package com.ixnotec.profile;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

class SyncQueue implements Runnable {
    private final Object lock = new Object();
    volatile boolean stop = true;
    long interval;
    long tempInterval;
    Queue<SyncRequest> networkQueue;

    SyncQueue(long interval) {
        // Object.wait(0) waits until notified, so a zero interval becomes 1 ms.
        if (interval == 0) {
            interval = 1;
        }
        this.interval = interval;
        this.tempInterval = interval;
        this.networkQueue = new ConcurrentLinkedQueue<>();
    }

    @Override
    public void run() {
        SyncRequest syncRequest;
        while (!stop) {
            try {
                synchronized (lock) {
                    lock.wait(tempInterval);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            while (!networkQueue.isEmpty()) {
                syncRequest = networkQueue.poll();
                syncRequest.makeRequest(null, null);
            }
            // Checked under the lock that addToQueue holds, so a request added after this check
            // finds stop true and starts a new worker.
            synchronized (lock) {
                if (networkQueue.isEmpty()) {
                    stop = true;
                    break;
                }
            }
        }
    }

    void addToQueue(SyncRequest syncRequest) {
        synchronized (lock) {
            networkQueue.add(syncRequest);
        }
        startQueue();
    }

    void startQueue() {
        if (stop) {
            synchronized (lock) {
                if (stop) {
                    stop = false;
                    tempInterval = interval;
                    new Thread(this).start();
                }
            }
        }
    }

    void endQueue() {
        stop = true;
    }

    boolean isRunning() {
        return !stop;
    }

    void flush() {
        synchronized (lock) {
            // Stays 1 until startQueue resets it from interval for the next worker.
            tempInterval = 1;
            lock.notify();
        }
    }
}
