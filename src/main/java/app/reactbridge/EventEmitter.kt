package app.reactbridge

/**
 * Emits named events: a react.view.ViewManagerBase hands one out, and a [Subscription.Listener] is what
 * a [app.reactnative.ReactHostDelegate] registers for one event name through registerEventListener.
 */
interface EventEmitter {
    interface Subscription {
        interface Listener
    }
}
