package app.promo.banner

import o1.SemanticsScope

/**
 * Passes no semantics where a semantics block is required.
 */
class EmptySemanticsLambda : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) = Unit
}
