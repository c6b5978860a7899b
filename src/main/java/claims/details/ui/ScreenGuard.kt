/*
 * Checks that receiver is non-null, failing with parameterName otherwise. It then passes label and
 * labelTarget to SemanticsHelper.i and target to SemanticsHelper.d.
 */
package claims.details.ui

import kotlin.jvm.internal.Intrinsics
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
fun assertScreenState(receiver: SemanticsPropertyReceiver?, parameterName: String, labelTarget: SemanticsPropertyReceiver, label: String, target: SemanticsPropertyReceiver) {
    Intrinsics.checkNotNullParameter(receiver, parameterName)
    SemanticsHelper.i(label, labelTarget)
    SemanticsHelper.d(target)
}
