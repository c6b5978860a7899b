/*
 * A callable with two modes chosen by kind. Kind 0 passes a semantics scope to SemanticsHelper2.d
 * and SemanticsHelper.d and returns Unit. Any other kind rebuilds a TextFieldValue from a saved
 * two-element list.
 */
package app.home

import app.input.TextFieldValue
import app.richtext.TaldaRelRepository
import app.richtext.SavedLong
import app.richtext.SaverFactory
import o1.E_2 as SemanticsHelper
import o1.E_2 as SemanticsHelper2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SaveableStateRestorer(
    val kind: Int
) : Function1<Any, Any> {
    override fun invoke(it: Any): Any {
        when (kind) {
            0 -> {
                val scope = it as SemanticsPropertyReceiver
                SemanticsHelper2.d(scope)
                SemanticsHelper.d(scope)
                return Unit
            }
            else -> {
                val values = it as List<Any?>
                val raw0 = values[0]
                val repositorySaver = SaverFactory.repositorySaver
                // An entry of null or false becomes null, and the !! then throws
                // NullPointerException, so both saved entries must be present. A list shorter than
                // two throws on indexing.
                val str = (if (raw0 == false || raw0 == null) null else repositorySaver.restore(raw0) as TaldaRelRepository?)!!
                val raw1 = values[1]
                val savedLongSaver = SaverFactory.savedLongSaver
                val i = (if (raw1 == false || raw1 == null) null else savedLongSaver.restore(raw1) as SavedLong?)!!
                return TextFieldValue(str, i.value, null)
            }
        }
    }
}
