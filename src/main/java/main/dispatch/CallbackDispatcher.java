/*
 * Abstract dispatcher of no-argument callbacks that exposes one shared static HandlerDispatcher
 * instance.
 */
package main.dispatch;

public abstract class CallbackDispatcher {
    public static HandlerDispatcher instance;

    public abstract void remove(Callback listener);

    public interface Callback {
        void run();
    }
}
