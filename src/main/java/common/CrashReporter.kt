package common

import reporting.ErrorReporter

/** Reports an exception the ship screens caught. */
object CrashReporter {
    fun report(error: Throwable) = ErrorReporter.report(error.javaClass.simpleName, error)
}
