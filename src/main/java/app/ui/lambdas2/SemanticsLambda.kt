package app.ui.lambdas2

/**
 * A map callback that has nothing to do (kind 1, the route map's point-of-interest tap): the map
 * keeps its own handling of the tap.
 */
class SemanticsLambda(val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) = Unit
}
