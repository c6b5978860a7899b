/*
 * Renders a toolbar text button that dispatches clicks to onEvent and greys out its label along
 * with the button when disabled.
 */
package createclaim.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.eldaren.ActionDispatcher
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

class AppToolbarContent(
    val onEvent: (CreateClaimEvent) -> Unit,
    val enabled: Boolean,
    val title: String,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // remember keyed on onEvent keeps one dispatcher across recompositions and builds a new
        // one only when onEvent changes.
        TextButton(
            onClick = remember(onEvent) { ActionDispatcher(onEvent, 3) } as () -> Unit,
            enabled = enabled,
            content = { TextButtonContent(title, enabled)(this) },
        )
    }
}
