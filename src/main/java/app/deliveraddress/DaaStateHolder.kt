/*
 * Holds one DefaultDaaState as an immutable value with data-class equality.
 */
package app.deliveraddress

data class DaaStateHolder<T>(val value: DefaultDaaState)
