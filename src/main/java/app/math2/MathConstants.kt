package app.math2

import kotlin.jvm.JvmField

internal object MathConstants {
    /**
     * Exposed as a static field so Java callers read it directly.
     */
    @JvmField
    public val LN2: Double = Math.log(2.0)

    init {
        // Computed for its side effect only; the result is not kept
        Math.sqrt(Math.sqrt(Math.ulp(1.0)))
    }
}
