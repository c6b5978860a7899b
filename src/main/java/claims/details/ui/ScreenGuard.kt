package claims.details.ui

import kotlin.jvm.internal.Intrinsics
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
/**
 * Throws if receiver is null, naming parameterName, before setting the label on labelTarget and
 * defaults on target.
 */
fun assertScreenState(receiver: SemanticsScope?, parameterName: String, labelTarget: SemanticsScope, label: String, target: SemanticsScope) {
    Intrinsics.checkNotNullParameter(receiver, parameterName)
    SemanticsHelper.i(label, labelTarget)
    SemanticsHelper.d(target)
}
