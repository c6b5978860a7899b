package com.zalviria.sdk;

import android.os.SystemClock;
import android.view.Choreographer;

/**
 * Builds the Stage that drives the springs: once started, it calls its observer on every display
 * frame of the main thread until stopped.
 */
public final class StageFactory {
    private StageFactory() {
    }

    public static Stage create() {
        return new FrameStage();
    }

    private static final class FrameStage extends Stage implements Choreographer.FrameCallback {
        private boolean running;

        @Override
        public void start() {
            if (!running) {
                running = true;
                Choreographer.getInstance().postFrameCallback(this);
            }
        }

        @Override
        public void stop() {
            running = false;
            Choreographer.getInstance().removeFrameCallback(this);
        }

        @Override
        public void doFrame(long frameTimeNanos) {
            if (!running) {
                return;
            }
            Choreographer.getInstance().postFrameCallback(this);
            observer.update(null, SystemClock.uptimeMillis());
        }
    }
}
