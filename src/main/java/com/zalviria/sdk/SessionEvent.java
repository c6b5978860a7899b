package com.zalviria.sdk;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A damped spring that moves a value toward its end value. Its Observer advances it frame by
 * frame while it moves. Listeners hear onPause when it starts moving, onStart on every frame,
 * onResume when the end value changes and onStop when it comes to rest.
 */
public class SessionEvent {
    private static final double REST_THRESHOLD = 0.005;
    private static final double MAX_STEP_SECONDS = 0.064;
    private static final double SOLVER_STEP_SECONDS = 0.001;

    private final Observer system;
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private Margins config = Margins.DEFAULT;
    private double currentValue;
    private double endValue;
    private double velocity;
    private boolean wasAtRest = true;

    SessionEvent(Observer system) {
        this.system = system;
    }

    public SessionEvent addListener(EventListener listener) {
        listeners.add(listener);
        return this;
    }

    public double getCurrentValue() {
        return currentValue;
    }

    /** Moves the spring to the value at once, at rest there. */
    public SessionEvent setCurrentValue(double value) {
        currentValue = value;
        endValue = value;
        velocity = 0;
        for (EventListener listener : listeners) {
            listener.onStart(this);
        }
        return this;
    }

    /** Starts moving toward the value. */
    public SessionEvent setEndValue(double value) {
        if (endValue == value && isAtRest()) {
            return this;
        }
        endValue = value;
        system.activate(this);
        for (EventListener listener : listeners) {
            listener.onResume(this);
        }
        return this;
    }

    /** Stops where it is. */
    public SessionEvent setAtRest() {
        endValue = currentValue;
        velocity = 0;
        return this;
    }

    public boolean isAtRest() {
        return Math.abs(velocity) <= REST_THRESHOLD && Math.abs(endValue - currentValue) <= REST_THRESHOLD;
    }

    /**
     * Advances the spring by the elapsed time (tension from the config's width, friction from its
     * height) and tells the listeners.
     */
    void advance(double elapsedSeconds) {
        boolean atRest = isAtRest();
        if (atRest && wasAtRest) {
            return;
        }
        if (wasAtRest) {
            wasAtRest = false;
            for (EventListener listener : listeners) {
                listener.onPause(this);
            }
        }
        double remaining = Math.min(elapsedSeconds, MAX_STEP_SECONDS);
        while (remaining > 0 && !atRest) {
            double step = Math.min(SOLVER_STEP_SECONDS, remaining);
            double acceleration = config.width * (endValue - currentValue) - config.height * velocity;
            velocity += acceleration * step;
            currentValue += velocity * step;
            remaining -= step;
            atRest = isAtRest();
        }
        if (atRest) {
            currentValue = endValue;
            velocity = 0;
        }
        for (EventListener listener : listeners) {
            listener.onStart(this);
        }
        // A listener may have stopped the spring with setAtRest.
        if (isAtRest()) {
            wasAtRest = true;
            for (EventListener listener : listeners) {
                listener.onStop(this);
            }
        }
    }
}
