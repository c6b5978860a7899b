package holder

/**
 * Holds the receiver that a function reference reads on each call.
 */
interface ReceiverHolder {
    fun get(): Any?
}
