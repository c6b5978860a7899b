/*
 * Holds a semantics block that sets nothing on its receiver.
 */
package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private val EmptySemanticsBlock: SemanticsPropertyReceiver.() -> Unit = {}
