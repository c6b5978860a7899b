/*
 * Groups the callbacks a search tab raises into one value, and every field has a default so
 * callers set only the events they handle.
 */
package app.function.action

import app.accesspoint.DefaultUnitLambda
import app.callbacks2.NoOpFunction
import capability.CapabilityMatchResult

/**
 * The query default ignores its text, and both click defaults built with kind 0 cast their
 * argument to CapabilityMatchResult and return Unit.
 */
data class SearchTabEvents(
    val onBackClick: () -> Unit = NoOpFunction(1) as () -> Unit,
    val onQueryChange: (String) -> Unit = IgnoreStringAction(),
    val onResultClick: (CapabilityMatchResult) -> Unit = DispatchingFunction(0) as (CapabilityMatchResult) -> Unit,
    val onPopularClick: (CapabilityMatchResult) -> Unit = UnitResultFunction(0) as (CapabilityMatchResult) -> Unit,
    val onSupportClick: () -> Unit = DefaultUnitLambda(1) as () -> Unit,
    val onManagePaymentConfirm: () -> Unit = ClearAction() as () -> Unit,
    val onManagePaymentDecline: () -> Unit = ResetAction() as () -> Unit,
    val onManagePaymentDismiss: () -> Unit = DismissAction() as () -> Unit
)
