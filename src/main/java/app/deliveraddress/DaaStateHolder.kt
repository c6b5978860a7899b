package app.deliveraddress

/**
 * The type parameter T is never used by the held value.
 */
internal data class DAAStateHolder<T>(val value: DefaultDaaState)
