package app.ship.ui

import androidx.compose.ui.focus.FocusRequester as E_2
import androidx.compose.ui.focus.FocusProperties
import kotlin.jvm.internal.Ref

class FocusPropertiesApplier(
    private val enterFocusRef: Ref.ObjectRef<*>,
    private val exitFocusRef: Ref.ObjectRef<*>
) : (FocusProperties) -> Unit {

    /**
     * Each focus target is applied only when its ref holds a non-null element. An empty ref leaves
     * that property untouched.
     */
    override fun invoke(fp: FocusProperties) {
        if (enterFocusRef.element as E_2? != null) {
            fp.previous = enterFocusRef.element as E_2
        }
        if (exitFocusRef.element as E_2? != null) {
            fp.next = exitFocusRef.element as E_2
        }
    }
}
