package app.auth4

/**
 * Marker type with no members; implementers only tag themselves with it.
 */
interface NavigationCallback
