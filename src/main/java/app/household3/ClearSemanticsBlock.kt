/*
 * Shares one reusable semantics block that sets no properties.
 */
package app.household3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

val emptySemantics: SemanticsPropertyReceiver.() -> Unit = {}
