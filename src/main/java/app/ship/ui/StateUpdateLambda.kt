package app.ship.ui

import androidx.compose.runtime.Composer
import F0.U0_2.a as updateChangedFlags

/**
 * Two-argument callback. The form built with an int re-runs [ShipContent] with the given
 * composer; the no-argument form ignores its two strings.
 */
class StateUpdateLambda : (Any?, Any?) -> Unit {
    private val variant: Int

    constructor() {
        variant = 1
    }

    /**
     * The int argument is never read; only the choice of constructor picks the variant.
     */
    constructor(unused: Int) {
        variant = 0
    }

    override fun invoke(first: Any?, second: Any?) {
        when (variant) {
            0 -> {
                // Variant 0 assumes the first argument is a Composer and throws ClassCastException
                // otherwise.
                val composer = first as Composer
                ShipContent(composer, updateChangedFlags(1))
            }

            else -> {
            }
        }
    }
}
