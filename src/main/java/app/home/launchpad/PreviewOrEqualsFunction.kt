/*
 * A two-argument function whose behaviour is fixed by its constructor: the no-argument constructor
 * gives an equality test, the Int constructor renders iconRow.
 */
package app.home.launchpad

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import F0.U0_2

class PreviewOrEqualsFunction : Function2<Any?, Any?, Any?> {
    val mode: Int

    constructor() {
        mode = 1
    }

    // Any argument selects mode 0.
    constructor(ignored: Int) {
        mode = 0
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (mode) {
            0 -> {
                val content: @Composable () -> Unit = { iconRow() }
                (content as (Composer, Int) -> Unit)(
                    first as Composer,
                    U0_2.a(1)
                )
                Unit
            }

            else -> {
                // Uses ==, so two nulls compare equal and otherwise first's equals decides.
                first == second
            }
        }
    }
}
