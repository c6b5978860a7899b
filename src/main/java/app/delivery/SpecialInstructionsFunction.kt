/*
 * Default instruction callback that discards the text it is given.
 */
package app.delivery

internal class SpecialInstructionsFunction : Function1<String, Unit> {
    override fun invoke(p1: String) {}
}
