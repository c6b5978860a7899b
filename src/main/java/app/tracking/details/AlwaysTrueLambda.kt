package app.tracking.details

import androidx.compose.material3.SheetValue
/**
 * Returns true for every SheetValue value, but still throws if the argument is some other type.
 */
class AlwaysTrueLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val receiver = p1 as SheetValue
        return java.lang.Boolean.TRUE
    }
}
