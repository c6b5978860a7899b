package events

/**
 * What a react.view.ViewManagerBase hands out to send its events; each subclass supplies its own.
 */
interface EventEmitter
