/*
 * BaseLogger subclass adding a method that always throws NullPointerException.
 */
package logger

class UnsupportedLogger : BaseLogger() {

    fun unsupported(): Unit {
        throw NullPointerException()
    }
}
