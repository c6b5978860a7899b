/*
 * A semantics callback whose invoke leaves the receiver unchanged, adding no properties.
 */
package app.login.ui3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class SemanticsBlock : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(
        semantics: SemanticsPropertyReceiver,
    ) {
        // Sets no semantics properties.
    }
}
