package com.zalviria.sdk;

/**
 * Told when the closed-app notification is tapped while a study is running.
 */
public interface ClosedAppListener {

    void onClosedApp();
}
