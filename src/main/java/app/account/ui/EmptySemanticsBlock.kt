/*
 * A semantics block that adds no properties, for places needing a semantics lambda.
 */
package app.account.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class EmptySemanticsBlock : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) = Unit
}
