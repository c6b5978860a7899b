package claims.details.ui

import kotlin.jvm.internal.Intrinsics
import semantics.SemanticsHelper
import semantics.SemanticsScope

/**
 * Throws if receiver is null, naming parameterName, before setting the label on labelTarget and
 * defaults on target.
 */
fun assertScreenState(receiver: SemanticsScope?, parameterName: String, labelTarget: SemanticsScope, label: String, target: SemanticsScope) {
    Intrinsics.checkNotNullParameter(receiver, parameterName)
    SemanticsHelper.applyLabel(label, labelTarget)
    SemanticsHelper.applyDefaults(target)
}
