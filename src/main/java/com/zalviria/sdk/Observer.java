package com.zalviria.sdk;

import java.util.Observable;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Runs the springs it creates: while any of them moves, its Stage calls update once a frame with
 * the frame time in milliseconds, and the moving springs advance by the time since the last
 * frame.
 */
public class Observer implements java.util.Observer {
    private final Clock clock;
    private final Stage stage;
    private final CopyOnWriteArraySet<SessionEvent> activeSprings = new CopyOnWriteArraySet<>();
    private long lastFrameMillis = -1;
    private boolean idle = true;

    protected Observer(Clock clock, Stage stage) {
        this.clock = clock;
        this.stage = stage;
        stage.setObserver(this);
    }

    public SessionEvent createSpring() {
        return new SessionEvent(this);
    }

    /** Lets the spring move on the next frames, starting the stage when it was idle. */
    void activate(SessionEvent spring) {
        activeSprings.add(spring);
        if (idle) {
            idle = false;
            lastFrameMillis = -1;
            stage.start();
        }
    }

    @Override
    public void update(Observable source, Object frameTime) {
        long now = frameTime instanceof Number ? ((Number) frameTime).longValue() : clock.now();
        long elapsed = lastFrameMillis < 0 ? 0 : now - lastFrameMillis;
        lastFrameMillis = now;
        for (SessionEvent spring : activeSprings) {
            spring.advance(elapsed / 1000.0);
            if (spring.isAtRest()) {
                activeSprings.remove(spring);
            }
        }
        if (activeSprings.isEmpty()) {
            idle = true;
            stage.stop();
        }
    }
}
