/*
 * Reports a throwable twice: its stack trace to standard error, then through Logger2, tagged by
 * its truncated class name.
 */
package app.settings

import app.nav.Logger2
import app.support.getTruncatedClassName

class ErrorLogger {
    fun log(throwable: Throwable) {
        throwable.printStackTrace()
        Logger2.d(throwable.getTruncatedClassName(), throwable)
    }
}
