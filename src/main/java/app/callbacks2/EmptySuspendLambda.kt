/*
 * Provides a callable whose invocation does nothing and returns Unit.
 */
package app.callbacks2

internal class EmptySuspendLambda {
    operator fun invoke() = Unit
}
