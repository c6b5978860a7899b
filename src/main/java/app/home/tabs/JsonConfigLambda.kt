package app.home.tabs

import ws.e_2

class JsonConfigLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Kind 0 only checks that the argument is an Int; a non-Int argument throws.
        if (kind == 0) {
            p1 as Int
        } else {
            // Any other kind needs an e_2 and turns on b and c.
            val builder = p1 as e_2
            builder.b = true
            builder.c = true
        }
    }
}
