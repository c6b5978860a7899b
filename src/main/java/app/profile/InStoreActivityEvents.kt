/*
 * Holds the callback that loads in-store activities. It does nothing unless a callback is
 * supplied.
 */
package app.profile

data class InStoreActivityEvents
constructor(
    val getPelvaVikActivities: () -> Unit = {}
)
