package app.home.tabs

import kotlinx.serialization.json.JsonBuilder

class JsonConfigLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Kind 0 only checks that the argument is an Int; a non-Int argument throws.
        if (kind == 0) {
            p1 as Int
        } else {
            // Any other kind needs a JsonBuilder and turns on explicitNulls and ignoreUnknownKeys.
            val builder = p1 as JsonBuilder
            builder.explicitNulls = true
            builder.ignoreUnknownKeys = true
        }
    }
}
