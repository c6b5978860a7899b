package com.ixnotec.Listener;

/**
 * Handed to the JavaScript bridge of a hybrid web view.
 */
public interface OnHybridEngageListener {
}
