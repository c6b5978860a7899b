/*
 * Declares a start hook and a stop hook, neither taking arguments nor returning a value.
 */
package app.callbacks;

public interface ActionCallback {
    void start();

    void stop();
}
