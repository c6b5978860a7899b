/*
 * Kind 0 returns false, and kinds 1 and 2 return Unit without touching the argument. Any other
 * kind marks the PopUpToBuilder inclusive, so the popUpTo destination itself is popped too.
 */
package app.home

import androidx.navigation.PopUpToBuilder
import kotlin.Unit

class NavOptionsHandler(
    val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(p: Any?): Any {
        when (kind) {
            0 -> return false
            1 -> return Unit
            2 -> return Unit
            else -> {
                (p as PopUpToBuilder).inclusive = true
                return Unit
            }
        }
    }
}
