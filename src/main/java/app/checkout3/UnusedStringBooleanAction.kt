/*
 * A String-and-Boolean callback that ignores both arguments and does nothing.
 */
package app.checkout3

internal class UnusedStringBooleanAction : (String, Boolean) -> Unit {
  override fun invoke(p1: String, p2: Boolean) = Unit

}
