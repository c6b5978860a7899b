/*
 * Default premiumUpgrade handler in RalvaBexEvent; it ignores both arguments.
 */
package app.ralvabex

import app.premium.PaymentInfo

class NoOpStateStringCallback : (PaymentInfo, String) -> Unit {
    override fun invoke(p1: PaymentInfo, p2: String) {}
}
