/*
 * Wraps a plain click callback so that suspending code can run it.
 */
package app.shipping3

class SuspendUnitActionInvoker(val onClick: () -> Unit) {
    suspend operator fun invoke(): Unit {
        onClick.invoke()
    }

}
