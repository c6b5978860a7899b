package app.tracking.details

import androidx.compose.material3.SheetValue as k6_2
/**
 * Returns true for every k6_2 value, but still throws if the argument is some other type.
 */
class AlwaysTrueLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val receiver = p1 as k6_2
        return java.lang.Boolean.TRUE
    }
}
