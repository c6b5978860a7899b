/*
 * Sets the previous and next focus targets on FocusProperties from two shared mutable refs.
 */
package app.entryfield.ui

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Ref

class FocusLinkLambda(
    private val previousFocus: Ref.ObjectRef<FocusRequester?>,
    private val nextFocus: Ref.ObjectRef<FocusRequester?>
) : Function1<FocusProperties, Unit> {
    override fun invoke(props: FocusProperties) {
        // The refs are read on each call, and a null element leaves that property unchanged.
        previousFocus.element?.let { props.previous = it }
        nextFocus.element?.let { props.next = it }
    }
}
