/*
 * Callback contract for task lifecycle moments: start, resume, pause, stop and finish.
 */
package com.zalviria.sdk;

public interface TaskEventListener {
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onFinish();
}
