package app.reactbridge

/**
 * The options a [app.reactnative.ReactHostDelegate] is handed through setReactOptions.
 */
class CardComposables
