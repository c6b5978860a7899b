/*
 * Sets the previous and next focus targets on a FocusProperties block from two refs read at call
 * time, so requesters assigned after construction take effect. A ref that still holds null leaves
 * that direction untouched.
 */
package app.ship.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusProperties
import kotlin.jvm.internal.Ref

class FocusPropertiesApplier(
    private val enterFocusRef: Ref.ObjectRef<*>,
    private val exitFocusRef: Ref.ObjectRef<*>
) : (FocusProperties) -> Unit {

    override fun invoke(fp: FocusProperties) {
        if (enterFocusRef.element as FocusRequester? != null) {
            fp.previous = enterFocusRef.element as FocusRequester
        }
        if (exitFocusRef.element as FocusRequester? != null) {
            fp.next = exitFocusRef.element as FocusRequester
        }
    }
}
