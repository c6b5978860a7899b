/*
 * Callback interface with two notifications: a float progress value and a boolean visibility flag.
 */
package com.zalviria.sdk;

public interface ViewStateListener {
    void onProgressChanged(float progress);

    void onVisibilityChanged(boolean visible);
}
