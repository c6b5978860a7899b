/*
 * Generic event whose string form is fixed and always shows null type and payload.
 */
package app.core.event;

public final class Event<T> {
    public final String toString() {
        return "Event{type: null, payload: null}";
    }
}
