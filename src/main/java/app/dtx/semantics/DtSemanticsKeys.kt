/*
 * Defines a Compose semantics property that lets a node carry a String action name.
 */
package app.dtx.semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

val actionNameKey: SemanticsPropertyKey<String> = SemanticsPropertyKey("DtActionName")

var SemanticsPropertyReceiver.dtActionName by actionNameKey
