/*
 * Provides function-typed handlers; two ignore their argument entirely.
 */
package app.label.ui

import androidx.navigation.PopUpToBuilder
import app.screen.compose.DataStateHolder

class NavigationCallback :
    (DataStateHolder) -> Unit {
    override fun invoke(
        data: DataStateHolder
    ) = Unit
}

class BooleanNoOp :
    (Boolean) -> Unit {
    override fun invoke(
        data: Boolean
    ) = Unit
}

class PopUpToInclusive :
    (PopUpToBuilder) -> Unit {
    override fun invoke(
        data: PopUpToBuilder
    ) {
        // Inclusive pops the popUpTo destination itself as well, not only the entries above it.
        data.inclusive = true
    }
}
