/*
 * Kind selects the behaviour. Kind 0 passes the argument to SemanticsHelper.d as a
 * SemanticsPropertyReceiver, and kinds 1 and 2 do nothing. Any other kind restores each list entry
 * into a LocaleHolder and returns them wrapped in a LocaleHolderList.
 */
package app.ui

import locale.LocaleHolder
import locale.LocaleHolderList
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import text.SaverFactory

class SwitchingFunction1(val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> SemanticsHelper.d(p1 as SemanticsPropertyReceiver)
            1 -> {}
            2 -> {}
            else -> return LocaleHolderList((p1 as List<Any?>).map {
                // A stored false counts as a missing entry, just like null.
                val restored = if (it == false || it == null) {
                    null
                } else {
                    SaverFactory.localeHolderSaver.restore(it) as LocaleHolder?
                }
                restored!!
            })
        }
        return Unit
    }
}
