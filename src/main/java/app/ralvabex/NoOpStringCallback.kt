/*
 * Default applyPremiumPromoCode handler in RalvaBexEvent; the given code is ignored.
 */
package app.ralvabex

class NoOpStringCallback : (String) -> Unit {
    override fun invoke(p1: String) {}
}
