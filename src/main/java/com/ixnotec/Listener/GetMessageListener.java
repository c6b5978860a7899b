package com.ixnotec.Listener;

/**
 * Receives the polled chat messages, then the end of a transcript restore.
 */
public interface GetMessageListener<T> extends OnSuccessListener<T> {
    void onRestoreFinished();
}
