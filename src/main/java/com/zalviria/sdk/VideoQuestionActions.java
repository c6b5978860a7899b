package com.zalviria.sdk;

import android.graphics.SurfaceTexture;

/**
 * What the video question screen asks of its manager.
 */
public interface VideoQuestionActions {
    void onCameraSurface(SurfaceTexture surfaceTexture);

    void onPrepareRecording();

    void onNextAction();

    void onSkip();

    void onRecordingStarted();

    void onUploadRequested();
}
