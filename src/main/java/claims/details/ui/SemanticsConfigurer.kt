package claims.details.ui

import kotlin.jvm.functions.Function1

/**
 * Semantics block that only passes the scope on to o1.E_2.d.
 */
class SemanticsConfigurer : Function1<o1.I_2, Unit> {
    override fun invoke(semanticsScope: o1.I_2) {
        o1.E_2.d(semanticsScope)
    }
}
