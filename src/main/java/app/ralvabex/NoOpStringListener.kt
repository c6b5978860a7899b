/*
 * Default setPremiumPromoCode handler in RalvaBexEvent; the given code is ignored.
 */
package app.ralvabex

class NoOpStringListener : (String) -> Unit {
    override fun invoke(p1: String) {}
}
