/*
 * Variant 0 makes a PopUpToBuilder inclusive. Variant 1 casts to a nullable PlacementScope, so
 * null passes. Other variants cast to String, which rejects null.
 */
package app.ui2

import androidx.compose.ui.layout.Placeable
import androidx.navigation.PopUpToBuilder
import kotlin.Unit
import kotlin.jvm.functions.Function1

class PopUpOrIgnoreLambda(val variant: Int) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?): Unit {
        when (variant) {
            0 -> (p0 as PopUpToBuilder).inclusive = true
            1 -> p0 as Placeable.PlacementScope?
            else -> p0 as String
        }
    }
}
