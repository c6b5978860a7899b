/*
 * Declares an open/close/flush/dispose lifecycle that implementers must supply.
 */
package pool2

internal interface PoolOperations {
    fun open()

    fun close()

    fun isOpen(): Boolean

    fun flush()

    fun dispose()
}
