/*
 * Wraps one read-only value; covariance lets holders of a subtype stand for holders of its
 * supertype.
 */
package app.accesspoint

data class StateHolder<out T>(val value: T)
