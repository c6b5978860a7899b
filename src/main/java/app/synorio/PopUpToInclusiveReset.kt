/*
 * Makes popUpTo keep its target destination on the back stack.
 */
package app.synorio

import androidx.navigation.PopUpToBuilder
class PopUpToInclusiveReset : (PopUpToBuilder) -> Unit {

    override operator fun invoke(builds: PopUpToBuilder) {
        builds.inclusive = false
    }
}
