/*
 * Provides Compose modifiers and a remembered helper that connect a field to the autofill
 * framework. autofillPositioned keeps the node's bounding box in step with the layout, and
 * requestAutofill needs that box before it can run. autofillFocus asks for autofill each time the
 * field gains focus, and rememberAutofillRequester builds the node and its requester.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import kotlin.jvm.internal.Ref

/**
 * Stores the bounds of the layout in the window as the bounding box of the handler's autofill node.
 */
inline fun Modifier.autofillPositioned(handler: AutofillRequester): Modifier {
    // Uses kind 0 of ActionDispatcher, so each global positioning pass writes boundsInWindow into
    // the node's bounding box.
    return then(Modifier.onGloballyPositioned(ActionDispatcher(0, handler.autofillNode)))
}

inline fun Modifier.autofillFocus(handler: AutofillRequester): Modifier {
    return then(
        Modifier.onFocusChanged { focusState ->
            if (focusState.isFocused) {
                // Depends on autofillPositioned having run at least once, because requestAutofill
                // throws while the node has no bounding box.
                handler.requestAutofill()
            }
        },
    )
}

/**
 * Creates an [AutofillRequester] for an autofill node of [autofillTypes] and registers the node in the autofill tree.
 */
@ExperimentalComposeUiApi
@Composable
internal fun rememberAutofillRequester(
    autofillTypes: List<AutofillType>,
    onFill: (String) -> Unit,
): AutofillRequester {
    val localView = LocalView.current
    val context = LocalContext.current

    val boolRef = Ref.BooleanRef()
    boolRef.element = remember { false }
    val autofillNode =
        remember { AutofillNode(autofillTypes, onFill = FlagSettingCallback(boolRef, onFill)) }
    val autofill = LocalAutofill.current

    // Puts the node in the autofill tree under its id, so a later put with the same id replaces
    // the entry instead of adding a second one.
    LocalAutofillTree.current.let {
        autofillNode.also { itLocal ->
            it.children.put(itLocal.id, itLocal)
        }
    }

    // Passes in the same boolRef that the fill callback received, so the callback and requester
    // share one pending flag.
    val requester = remember { AutofillRequester(context, localView, autofillNode, boolRef, autofill) }

    return requester
}
