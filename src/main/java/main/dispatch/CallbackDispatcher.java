package main.dispatch;

import listener.Listener;

/**
 * Base for dispatchers that queue callbacks; the shared instance is a HandlerDispatcher.
 */
public abstract class CallbackDispatcher {
    public static HandlerDispatcher instance;

    public abstract void remove(Listener listener);

    public interface Callback {
        void run();
    }
}
