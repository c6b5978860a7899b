/*
 * Callbacks receiving a SessionEvent on start, stop, pause and resume.
 */
package com.zalviria.sdk;

public interface EventListener {

    void onStart(SessionEvent event);

    void onStop(SessionEvent event);

    void onPause(SessionEvent event);

    void onResume(SessionEvent event);

}
