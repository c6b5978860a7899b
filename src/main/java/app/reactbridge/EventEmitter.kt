package app.reactbridge

/**
 * Emits named events; a [Subscription.Listener] is what a [app.reactnative.ReactHostDelegate]
 * registers for one event name through registerEventListener.
 */
interface EventEmitter {
    interface Subscription {
        interface Listener
    }
}
